/*
 * Carries one goods entry of a class tree between the api layer and the services as a flat set of
 * nullable fields with plain getters and setters; PgCclasstreeDomain nests a list of these beans,
 * and PgCclassgoodsReDomain extends this one with audit fields.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgCclassgoods as the api codes take it.
 */
public class PgCclassgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so Java serialization keeps reading streams written before compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so an absent id stays null instead of defaulting to zero.
	 */
	private Integer cclassgoodsId;
	private String cclassgoodsCode;
	private String classtreeCode;
	private String conditionCode;
	private String skuCode;
	private String tenantCode;
	private String userCode;

	public Integer getCclassgoodsId() {
		return cclassgoodsId;
	}

	public void setCclassgoodsId(Integer cclassgoodsId) {
		this.cclassgoodsId = cclassgoodsId;
	}

	public String getCclassgoodsCode() {
		return cclassgoodsCode;
	}

	public void setCclassgoodsCode(String cclassgoodsCode) {
		this.cclassgoodsCode = cclassgoodsCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
