/*
 * Carries one class tree of a condition between the api layer and the services: its identifiers,
 * brand, name and number fields, plus the goods entries beneath it. PgConditionDomain nests a list
 * of these beans, and PgCclasstreeReDomain extends this one with audit fields.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * Transfer bean of PgCclasstree as the api codes take it.
 */
public class PgCclasstreeDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer cclasstreeId;
	private String cclasstreeCode;
	private String cclasstreeBrand;
	private String cclasstreeName;
	/**
	 * Integer, so an unset number stays null; unboxing it into an int throws NullPointerException.
	 */
	private Integer cclasstreeNum;
	private String conditionCode;
	/**
	 * Stays null until set, as no list is created here.
	 */
	private List<PgCclassgoodsDomain> pgCclassgoodsDomainList;
	private String tenantCode;
	private String userCode;

	public Integer getCclasstreeId() {
		return cclasstreeId;
	}

	public void setCclasstreeId(Integer cclasstreeId) {
		this.cclasstreeId = cclasstreeId;
	}

	public String getCclasstreeCode() {
		return cclasstreeCode;
	}

	public void setCclasstreeCode(String cclasstreeCode) {
		this.cclasstreeCode = cclasstreeCode;
	}

	public String getCclasstreeBrand() {
		return cclasstreeBrand;
	}

	public void setCclasstreeBrand(String cclasstreeBrand) {
		this.cclasstreeBrand = cclasstreeBrand;
	}

	public String getCclasstreeName() {
		return cclasstreeName;
	}

	public void setCclasstreeName(String cclasstreeName) {
		this.cclasstreeName = cclasstreeName;
	}

	public Integer getCclasstreeNum() {
		return cclasstreeNum;
	}

	public void setCclasstreeNum(Integer cclasstreeNum) {
		this.cclasstreeNum = cclasstreeNum;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	/**
	 * Returns the stored list itself, so adding to it changes the goods this bean carries.
	 */
	public List<PgCclassgoodsDomain> getPgCclassgoodsDomainList() {
		return pgCclassgoodsDomainList;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes by the caller show
	 * here.
	 */
	public void setPgCclassgoodsDomainList(List<PgCclassgoodsDomain> pgCclassgoodsDomainList) {
		this.pgCclassgoodsDomainList = pgCclassgoodsDomainList;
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
