/*
 * Plain data holder for a budget refund call that extends BaseApiRequest; Lombok generates
 * accessors, equals, hashCode and toString. Amounts and the refund time are kept as strings, so
 * any parsing or formatting happens wherever the object is built or read.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class BudgetRefundRequest extends BaseApiRequest {
    /**
     * 外部订单ID
     */
    private Long sqtOrderId;

    /**
     * 内部业务订单ID
     */
    private Long sqtBizOrderId;

    /**
     * 流水号
     */
    private String serialNum;

    /**
     * 预算key
     */
    private String budgetKey;

    /**
     * 请求ID
     */
    private String refundId;

    /**
     * 预算支付流水号
     */
    private String sqtBudgetPayFlowNo;

    /**
     * 预算退款流水号
     */
    private String sqtBudgetRefundFlowNo;

    /**
     * 预算系统退款金额
     */
    private String refundAmount;

    /**
     * 预算系统退服务费金额
     */
    private String serviceFeeRefundAmount;

    /**
     * 退款时间
     */
    private String refundTime;
}
