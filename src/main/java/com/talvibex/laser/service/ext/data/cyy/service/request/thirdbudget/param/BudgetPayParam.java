/*
 * Input for a budget payment; a Bean Validation run enforces the constraints below.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import javax.validation.constraints.NotNull;
import lombok.Data;

import javax.validation.constraints.Pattern;

@Data
public class BudgetPayParam {

    private Integer callerId;

    @NotNull
    private Long entId;

    private Long staffId;

    @NotNull
    private Integer sceneType;

    private Integer businessType;

    private String budgetKey;

    @NotNull
    private String outPayId;

    /**
     * Accepts digits with up to two decimals, so "12", "12.5" and "12.50" pass, while "12.", ".5",
     * "-1" and "12.345" fail.
     */
    @Pattern(regexp = "^[0-9]+(\\.[0-9]{1,2})?$", message = "金额格式不正确")
    @NotNull
    private String payAmount;

    private String riskParam;

    private Long tradeOrderId;

    private String serviceFeePayAmount;
}
