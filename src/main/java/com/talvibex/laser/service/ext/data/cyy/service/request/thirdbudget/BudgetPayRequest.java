/*
 * Request describing one budget payment against an order. Lombok adds a no-argument constructor
 * and an all-fields constructor whose parameters follow field order, so reordering fields changes
 * that signature.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdbudget;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class BudgetPayRequest extends BaseApiRequest {
    private Long sqtOrderId;
    private Long sqtBizOrderId;
    private String serialNum;
    private String budgetKey;
    private String sqtBudgetPayFlowNo;
    /**
     * Amounts and pay time are held as strings, so this class does no numeric or date parsing.
     */
    private String entPayAmount;
    private String serviceFeeAmount;
    private String payTime;
}
