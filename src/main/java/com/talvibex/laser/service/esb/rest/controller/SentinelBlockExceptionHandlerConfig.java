/*
 * Turns Sentinel block exceptions raised during web request handling into fixed response bodies.
 * Spring sends each exception to the handler whose declared type is nearest in its class
 * hierarchy, so the five subtype handlers take precedence and the BlockException handler serves
 * only other block kinds. Each handler logs the blocking rule, then returns plain text or a
 * hand-built JSON string. Order zero ranks this advice ahead of advice beans with higher order
 * values.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.alibaba.csp.sentinel.slots.block.AbstractRule;
import com.alibaba.csp.sentinel.slots.block.BlockException;
import com.alibaba.csp.sentinel.slots.block.authority.AuthorityException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeException;
import com.alibaba.csp.sentinel.slots.block.flow.FlowException;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowException;
import com.alibaba.csp.sentinel.slots.system.SystemBlockException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.core.annotation.Order;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * sentinel 异常统一处理
 *
 * 可以返回json的格式错误信息
 */
@Order(value = 0)
@ControllerAdvice
public class SentinelBlockExceptionHandlerConfig {
    /**
     * One static logger shared by every handler; each entry is tagged with the class name.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(SentinelBlockExceptionHandlerConfig.class);

    /**
     * sentinel 拦截异常
     * 其他处理器未覆盖的拦截异常
     */
    @ExceptionHandler(value = BlockException.class)
    @ResponseBody
    public String sentinelBlockException(BlockException e) {
        AbstractRule rule=e.getRule();
        // String.valueOf writes "null" for a missing rule instead of throwing, so logging cannot
        // fail here.
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // Plain text rather than the JSON shape used below, so block kinds without their own
        // handler give clients a different body.
        return "Blocked by sentinel";
    }

    /**
     * 降级异常
     * 服务降级
     */
    @ExceptionHandler(value = DegradeException.class)
    @ResponseBody
    public String degradeBlockException(BlockException e) {
        // The parameter is declared as the supertype; Spring still passes the matched
        // DegradeException because it is assignable.
        AbstractRule rule=e.getRule();
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // opErrorType is always "block", while the other three codes repeat one value; edit all
        // together and keep the quotes escaped.
        return "{\"opErrorType\":\"block\",\"opErrorCode\":\"degradeBlock\",\"errorCode\":\"degradeBlock\",\"subCode\":\"degradeBlock\",\"msg\":\"服务降级\"}";
    }

    /**
     * 流控规则
     * 流量过大
     */
    @ExceptionHandler(value = FlowException.class)
    @ResponseBody
    public String flowBlockException(BlockException e) {
        AbstractRule rule=e.getRule();
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // Same shape as the degrade body, with code flowBlock.
        return "{\"opErrorType\":\"block\",\"opErrorCode\":\"flowBlock\",\"errorCode\":\"flowBlock\",\"subCode\":\"flowBlock\",\"msg\":\"流量过大\"}";
    }


    /**
     * 热点参数异常
     * 热点参数限流
     */
    @ExceptionHandler(value = ParamFlowException.class)
    @ResponseBody
    public String paramFlowBlockException(BlockException e) {
        AbstractRule rule=e.getRule();
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // This code is paramFlow, without the Block suffix the other codes carry.
        return "{\"opErrorType\":\"block\",\"opErrorCode\":\"paramFlow\",\"errorCode\":\"paramFlow\",\"subCode\":\"paramFlow\",\"msg\":\"热点参数限流的异常\"}";
    }

    /**
     * 授权规则异常
     * 授权规则
     */
    @ExceptionHandler(value = AuthorityException.class)
    @ResponseBody
    public String authorityBlockException(BlockException e) {
        AbstractRule rule=e.getRule();
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // Code authorityBlock, same shape.
        return "{\"opErrorType\":\"block\",\"opErrorCode\":\"authorityBlock\",\"errorCode\":\"authorityBlock\",\"subCode\":\"authorityBlock\",\"msg\":\"授权规则异常\"}";
    }

    /**
     * 服务保护规则
     * 系统规则
     */
    @ExceptionHandler(value = SystemBlockException.class)
    @ResponseBody
    public String systemBlockException(BlockException e) {
        AbstractRule rule=e.getRule();
        logger.error("SentinelBlockExceptionHandlerConfig",String.valueOf(rule));
        // Code systemBlock, same shape.
        return "{\"opErrorType\":\"block\",\"opErrorCode\":\"systemBlock\",\"errorCode\":\"systemBlock\",\"subCode\":\"systemBlock\",\"msg\":\"系统规则异常\"}";
    }

}
