/*
 * Carries one non-null outBudgetPayId for a budget payment status lookup.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class BudgetPayStatusQueryParam {

    @NotNull
    private Long outBudgetPayId;

}
