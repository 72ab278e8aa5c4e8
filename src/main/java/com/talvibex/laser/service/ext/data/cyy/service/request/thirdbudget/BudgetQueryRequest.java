/*
 * Request that names the budget to query by its key; the all-args constructor takes only that key,
 * and a no-arg constructor also exists.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class BudgetQueryRequest extends BaseApiRequest {
    private String budgetKey;
}
