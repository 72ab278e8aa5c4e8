/*
 * Declares a service contract whose operations are exposed through ApiService and ApiMethod
 * annotations, each method bound to a dotted code under the hdbrpa prefix. Five methods take no
 * arguments, three take untyped Object state, and synchronousOrder alone accepts a JSON string and
 * returns a String; the others return nothing. The paramStr value names each method's parameters
 * in declaration order, so it must stay in step with the Java signatures.
 */
package com.talvibex.laser.service.rpa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * The id registers the whole interface; each method's code adds its own key, and a paramStr of two
 * names, as in "dataState,oldDateState", matches a two-argument method.
 */
@ApiService(id = "rpaOrderService", name = "示例RPA服务", description = "示例RPA服务")
public interface RpaOrderService {

    /**
     * 线上订单数据定时导出
     */
    @ApiMethod(code = "hdbrpa.order.exportOrderToHDBXs", name = "示例线上订单数据定时导出", paramStr = "", description = "示例线上订单数据定时导出")
    void exportOrderToHDBXs();

    /**
     * 线下订单数据定时导出
     */
    @ApiMethod(code = "hdbrpa.order.exportOrderToHDBXx", name = "示例线下订单数据定时导出", paramStr = "", description = "示例线下订单数据定时导出")
    void exportOrderToHDBXx();

    /**
     * rpa订单同步更新
     */
    @ApiMethod(code = "hdbrpa.order.synchronousOrder", name = "rpa订单同步更新", paramStr = "orderJsonStr", description = "rpa订单同步更新")
    String synchronousOrder(String orderJsonStr);

    /**
     * 支付时间超时
     */
    @ApiMethod(code = "hdbrpa.order.sendSavePayBack", name = "支付时间超时", paramStr = "dataState", description = "支付时间超时")
    void sendSavePayBack(Object dataState);

    /**
     * 咨询单确认单超时取消
     */
    @ApiMethod(code = "hdbrpa.order.sendCancelOrder", name = "咨询单确认单超时取消", paramStr = "dataState", description = "支付时间超时")
    void sendCancelOrder(Object dataState);

    /**
     * 合同过期下架
     */
    @ApiMethod(code = "hdbrpa.contract.sendContractRemoved", name = "合同过期下架", paramStr = "", description = "合同过期下架")
    void sendContractRemoved();

    /**
     * 线下合同过期下架
     */
    @ApiMethod(code = "hdbrpa.contract.sendOfflineContractRemoved", name = "线下合同过期下架", paramStr = "dataState,oldDateState", description = "线下合同过期下架")
    void sendOfflineContractRemoved(Object dataState, Object oldDateState);

    /**
     * 合同预警信息
     */
    @ApiMethod(code = "hdbrpa.contract.sendOfflineGiftUserToHDBWX", name = "合同预警信息", paramStr = "", description = "合同预警信息")
    void sendOfflineGiftUserToHDBWX() throws Exception;
    /**
     * 定时处理用户权益值
     */
    @ApiMethod(code = "hdbrpa.user.timingProcessingUser", name = "定时处理用户权益值", paramStr = "", description = "定时处理用户权益值")
    void timingProcessingUser();
}
