/*
 * Groups the inputs for buying a gift into one serializable bean: the buyer's code, the tenant,
 * the gift code and an amount. It only stores them, leaving every check to the code that receives
 * it.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class BuyGiftBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String tenantCode;
	private String giftCode;
	/**
	 * BigDecimal; nothing here rejects null, zero or negative amounts, and equals also compares
	 * scale.
	 */
	private BigDecimal buyAmount;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public BigDecimal getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(BigDecimal buyAmount) {
		this.buyAmount = buyAmount;
	}
}
