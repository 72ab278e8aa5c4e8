/*
 * Holds only the external budget refund flow number of a refund response.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdbudget;

import lombok.Data;

@Data
public class BudgetRefundRespBody {

    /**
     * 外部预算退款流水号
     */
    private String outBudgetRefundFlowNo;

}
