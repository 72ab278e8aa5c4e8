package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget.param;

import com.sun.istack.internal.NotNull;
import lombok.Data;

/**
 * Status lookup keyed by a single numeric outBudgetPayId.
 */
@Data
public class BudgetPayStatusQueryParam {

    @NotNull
    private Long outBudgetPayId;

}
