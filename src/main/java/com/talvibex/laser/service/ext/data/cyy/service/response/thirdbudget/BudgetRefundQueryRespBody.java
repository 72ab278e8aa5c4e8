/*
 * Carries a budget refund query result: the sqt refund flow number, the external payment flow
 * number, a refund status code, and both refund amounts as text.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdbudget;

import lombok.Data;

@Data
public class BudgetRefundQueryRespBody {

    /**
     * sqt预算退款流水号
     */
    private String sqtBudgetRefundFlowNo;

    /**
     * 外部预算支付流水号
     */
    private String outBudgetPayFlowNo;

    /**
     * 退款状态
     */
    private Integer refundStatus;

    /**
     * 退款金额
     */
    private String refundAmount;

    /**
     * 服务费退款金额
     */
    private String serviceFeeRefundAmount;

}
