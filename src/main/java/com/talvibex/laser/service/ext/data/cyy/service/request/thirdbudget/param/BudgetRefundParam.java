/*
 * Carries the input for refunding a budget payment. @NotNull marks the enterprise, scene type,
 * external refund id and refund amount as required when bean validation runs, and the amount must
 * be a plain decimal string.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import javax.validation.constraints.NotNull;
import lombok.Data;

import javax.validation.constraints.Pattern;

/**
 * Lombok generates accessors, equals, hashCode and toString. The amount pattern accepts "12" or
 * "12.5" but rejects "12.345", "-1" and ".5".
 */
@Data
public class BudgetRefundParam {

    /**
     * 商户Id
     */
    private Integer callerId;

    /**
     * 企业ID
     */
    @NotNull
    private Long entId;

    /**
     * 操作人ID
     */
    private Long staffId;

    /**
     * 场景类型
     */
    @NotNull
    private Integer sceneType;

    /**
     * 业务类型(如红包类型)
     */
    private Integer businessType;

    /**
     * 支付预算的key
     */
    private String budgetKey;

    /**
     * 预算流水ID
     */
    private Long budgetPayId;

    /**
     * 发起支付时候外部系统传过来的外部订单ID
     */
    private String outPayId;

    /**
     * 外部退款订单ID
     */
    @NotNull
    private String outRefundId;

    /**
     * 退款金额
     */
    @Pattern(regexp = "^[0-9]+(\\.[0-9]{1,2})?$", message = "金额格式不正确")
    @NotNull
    private String refundAmount;

    /**
     * 风控参数
     */
    private String riskParam;

    /**
     * 服务费退款
     */
    private String serviceFeeRefundAmount;

}
