/*
 * Result holding one margin amount, returned by calculateOrderMargin in
 * OrderMarginRelationService.
 */
package com.talvibex.laser.service.potential.result.margin;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class OrderMarginRelationResponse {


    /**
     * 保证金金额
     */
    private BigDecimal marginAmount;

}
