/*
 * Carries a budget payment query result: the sqt and external payment flow numbers, a payment
 * status code, and the enterprise and service-fee amounts as text.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdbudget;

import lombok.Data;

@Data
public class BudgetPayQueryRespBody {

    /**
     * sqt预算支付流水号
     */
    private String sqtBudgetPayFlowNo;

    /**
     * 外部预算支付流水号
     */
    private String outBudgetPayFlowNo;

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 企业预算支付金额
     */
    private String entPayAmount;

    /**
     * 服务费支付金额
     */
    private String serviceFeeAmount;

}
