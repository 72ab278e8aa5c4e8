/*
 * Answers requests that Sentinel blocks with a fixed JSON error body. The Spring component
 * implements Sentinel's Spring MVC BlockExceptionHandler. handle picks a message by the concrete
 * BlockException subclass and always sets status 500 with a UTF-8 JSON content type. It logs the
 * servlet path together with the message, then prints the message as the response body.
 */
package com.talvibex.laser.service.esb.rest.controller;

import com.alibaba.csp.sentinel.adapter.spring.webmvc.callback.BlockExceptionHandler;
import com.alibaba.csp.sentinel.slots.block.BlockException;
import com.alibaba.csp.sentinel.slots.block.authority.AuthorityException;
import com.alibaba.csp.sentinel.slots.block.degrade.DegradeException;
import com.alibaba.csp.sentinel.slots.block.flow.FlowException;
import com.alibaba.csp.sentinel.slots.block.flow.param.ParamFlowException;
import com.alibaba.csp.sentinel.slots.system.SystemBlockException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

/**
 * 流控降级错误信息处理
 */
@Component
public class SentinelExceptionHandler implements BlockExceptionHandler {
	
	private final static SupperLogUtil logger =new SupperLogUtil(SentinelExceptionHandler.class);
	
	@Override
	public void handle(HttpServletRequest request, HttpServletResponse response, BlockException ex) throws Exception {
		// msg stays null for a BlockException subclass not listed below. The log line and the body
		// then carry the text "null".
		String msg=null;
        // Each branch sets the same code in opErrorCode, errorCode and subCode, so clients can
        // read whichever field they use.
        if (ex instanceof FlowException) {
        	msg= "{\"success\":false,\"opErrorType\":\"block\",\"opErrorCode\":\"flowBlock\",\"errorCode\":\"flowBlock\",\"subCode\":\"flowBlock\",\"msg\":\"流量过大\"}";
        } else if (ex instanceof DegradeException) {
        	msg= "{\"success\":false,\"opErrorType\":\"block\",\"opErrorCode\":\"degradeBlock\",\"errorCode\":\"degradeBlock\",\"subCode\":\"degradeBlock\",\"msg\":\"服务降级\"}";
        } else if (ex instanceof ParamFlowException) {
        	msg="{\"success\":false,\"opErrorType\":\"block\",\"opErrorCode\":\"paramFlow\",\"errorCode\":\"paramFlow\",\"subCode\":\"paramFlow\",\"msg\":\"热点参数限流的异常\"}";
        } else if (ex instanceof AuthorityException) {
        	msg="{\"success\":false,\"opErrorType\":\"block\",\"opErrorCode\":\"authorityBlock\",\"errorCode\":\"authorityBlock\",\"subCode\":\"authorityBlock\",\"msg\":\"授权规则异常\"}";
        } else if (ex instanceof SystemBlockException) {
        	msg= "{\"success\":false,\"opErrorType\":\"block\",\"opErrorCode\":\"systemBlock\",\"errorCode\":\"systemBlock\",\"subCode\":\"systemBlock\",\"msg\":\"系统规则异常\"}";
        }
	    // Every block type gets status 500, including flow limiting and authority rejections.
	    response.setStatus(500);
	    response.setCharacterEncoding("utf-8");
		// The content type is set through both the header and setContentType, and the charset
		// matches the encoding set above.
		response.setHeader("Content-Type", "application/json;charset=utf-8");
		response.setContentType("application/json;charset=utf-8");
		String path=request.getServletPath();
		// The log line holds the servlet path and the exact body sent, which ties a rejected call
		// to its rule type.
		logger.info("SentinelExceptionHandler", String.format("接口[%s]%s", path,msg));
		response.getWriter().print(msg);
	}

}
