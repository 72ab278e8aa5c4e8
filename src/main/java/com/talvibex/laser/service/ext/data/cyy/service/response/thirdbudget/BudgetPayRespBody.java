/*
 * Holds only the external budget payment flow number of a payment response.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdbudget;

import lombok.Data;

@Data
public class BudgetPayRespBody {

    /**
     * 外部预算支付流水号
     */
    private String outBudgetPayFlowNo;

}
