/*
 * Serializable BaseDomain subtype for one element of the IT_ITEMS lists, holding three String
 * fields.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrderItemVoDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public OrderItemVoDomain() {
        super();
    }
    
    private String FIT_ID;
    /**
     * Quantity and amount are text, so no number format, sign or scale is enforced. A value such
     * as "2" or "19.90" is kept exactly as given, and any arithmetic needs parsing by the caller.
     */
    private String ORD_QTY;
    private String PAY_AMOUNT;
    

	public String getFIT_ID() {
		return FIT_ID;
	}
	public void setFIT_ID(String fIT_ID) {
		FIT_ID = fIT_ID;
	}
	public String getORD_QTY() {
		return ORD_QTY;
	}
	public void setORD_QTY(String oRD_QTY) {
		ORD_QTY = oRD_QTY;
	}
	public String getPAY_AMOUNT() {
		return PAY_AMOUNT;
	}
	public void setPAY_AMOUNT(String pAY_AMOUNT) {
		PAY_AMOUNT = pAY_AMOUNT;
	}
    
    
}
