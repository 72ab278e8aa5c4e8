package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * A promotion of the marketing service as an initial load carries it; promotionOstate is the state
 * in words of the system it comes from.
 */
public class PmPromotionDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String promotionCode;
	private String promotionName;
	private String promotionOstate;
	private String tenantCode;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPromotionOstate() {
		return promotionOstate;
	}

	public void setPromotionOstate(String promotionOstate) {
		this.promotionOstate = promotionOstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
