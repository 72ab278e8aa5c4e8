/*
 * Holds the one required refund flow id used to query a budget refund's status.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class BudgetRefundStatusQueryParam  {

    /**
     * 预算退款流水
     */
    @NotNull
    private Long outBudgetRefundId;

}
