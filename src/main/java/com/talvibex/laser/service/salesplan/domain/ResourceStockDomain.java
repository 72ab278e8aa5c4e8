/*
 * Holds a tenant code, an scontract code, a goods code and a BigDecimal goods count, each stored
 * and returned as given with no validation. All four read null until they are set. The BigDecimal
 * keeps the scale the caller passed, so 5 and 5.00 stay distinct under equals.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class ResourceStockDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private String scontractCode;
	private String goodsCode;
	private BigDecimal goodsNum;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
}
