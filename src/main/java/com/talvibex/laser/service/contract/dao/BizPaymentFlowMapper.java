/*
 * Reads and writes payment flow rows for an order, with amounts held as Long counts of fen. Flows
 * are found by order number and channel, by flow number or by trace id. They are changed either
 * through updateStatus or through the full-row update.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.BizPaymentFlow;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BizPaymentFlowMapper {
    /**
     * The void return means success shows only as the absence of an exception; no row count comes
     * back.
     */
    void insert(BizPaymentFlow flow);

    /** 查该订单下处理中的流水，按渠道匹配 */
    BizPaymentFlow selectProcessingPayByOrderNo(@Param("orderNo") String orderNo, @Param("channel") String channel);

    /** 该订单累计已成功支付的分 */
    Long selectTotalPaidAmountByOrderNo(@Param("orderNo") String orderNo);

    /** 该订单累计已退（SUCCESS+PROCESSING）的分 */
    Long selectTotalRefundedAmountByOrderNo(@Param("orderNo") String orderNo);

    /** 只改状态 */
    void updateStatus(@Param("flowId") Long flowId, @Param("status") String status);

    /** 全量更新 */
    void update(BizPaymentFlow flow);

    List<BizPaymentFlow> selectByOrderNo(@Param("orderNo") String orderNo);
    BizPaymentFlow selectByFlowNo(@Param("flowNo") String flowNo);
    List<BizPaymentFlow> selectByTraceId(@Param("traceId") String traceId);

    /** 查「处理中」已超过截止时间的流水 */
    List<BizPaymentFlow> selectTimeoutProcessing(@Param("cutoffTime") LocalDateTime cutoffTime);

    /** 根据订单号和支付渠道查询成功的支付流水 */
    BizPaymentFlow selectSuccessFlowByOrderNo(@Param("orderNo") String orderNo, @Param("channel") String channel);
}
