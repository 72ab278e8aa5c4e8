/*
 * Pairs a budget key with its available balance, held as text.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdbudget;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the key first, then the balance, following field order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BudgetQueryRespBody {

    /**
     * 预算key值
     */
    private String budgetKey;

    /**
     * 可用余额
     */
    private String availableBalance;

}
