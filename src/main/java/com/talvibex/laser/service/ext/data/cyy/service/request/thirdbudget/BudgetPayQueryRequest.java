/*
 * Request to look up one budget payment by its payment flow number; Lombok @Data generates the
 * accessors.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class BudgetPayQueryRequest extends BaseApiRequest {
    /**
     * 预算支付流水号
     */
    private String sqtBudgetPayFlowNo;
}
