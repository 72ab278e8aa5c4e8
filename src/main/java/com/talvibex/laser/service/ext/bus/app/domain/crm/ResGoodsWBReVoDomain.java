/*
 * Serializable BaseDomain subtype for one element of ResGoodsWBReDomain's OT_FIT list, holding
 * three String fields.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class ResGoodsWBReVoDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public ResGoodsWBReVoDomain() {
        super();
    }
    
    private String MERCHANT;
    private String B2B_MERCHANT;
    /**
     * QUANTITY is text, so a value such as "5" is never parsed or range-checked here.
     */
    private String QUANTITY;

	public String getMERCHANT() {
		return MERCHANT;
	}
	public void setMERCHANT(String mERCHANT) {
		MERCHANT = mERCHANT;
	}
	public String getB2B_MERCHANT() {
		return B2B_MERCHANT;
	}
	/**
	 * The parameter b2b_MERCHANT differs from the field B2B_MERCHANT only in case, so the
	 * assignment reaches the field without this.
	 */
	public void setB2B_MERCHANT(String b2b_MERCHANT) {
		B2B_MERCHANT = b2b_MERCHANT;
	}
	public String getQUANTITY() {
		return QUANTITY;
	}
	public void setQUANTITY(String qUANTITY) {
		QUANTITY = qUANTITY;
	}
	
    
}
