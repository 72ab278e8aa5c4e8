/*
 * Request to look up one budget refund by its refund flow number; Lombok @Data generates its
 * accessors.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class BudgetRefundQueryRequest extends BaseApiRequest {
    /**
     * 预算退款流水号
     */
    private String sqtBudgetRefundFlowNo;
}
