/*
 * Carries one confirm record of a condition between the api layer and the services: its
 * identifiers, title, owner fields and two nested lists, one of goods lines and one of pack sizes.
 * PgConditionDomain nests a list of these beans.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.List;

/**
 * Transfer bean of PgGconfirm as the api codes take it.
 */
public class PgGconfirmDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gconfirmId;
	private String gconfirmCode;
	/**
	 * Nothing here checks that it agrees with the enclosing PgConditionDomain.
	 */
	private String conditionCode;
	private String gconfirmTitle;
	/**
	 * Both lists start null and are stored and returned by reference, so a caller's later changes
	 * to a list show through this bean.
	 */
	private List<PgGcfmgoodsDomain> pgGcfmgoodsDomainList;
	private List<PgGcfmpacksizeDomain> pgGcfmpacksizeDomainList;
	private String tenantCode;
	private String userCode;
	private String userName;

	public Integer getGconfirmId() {
		return gconfirmId;
	}

	public void setGconfirmId(Integer gconfirmId) {
		this.gconfirmId = gconfirmId;
	}

	public String getGconfirmCode() {
		return gconfirmCode;
	}

	public void setGconfirmCode(String gconfirmCode) {
		this.gconfirmCode = gconfirmCode;
	}

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
	}

	public String getGconfirmTitle() {
		return gconfirmTitle;
	}

	public void setGconfirmTitle(String gconfirmTitle) {
		this.gconfirmTitle = gconfirmTitle;
	}

	/**
	 * Callers must null-check before iterating, since no empty list is supplied.
	 */
	public List<PgGcfmgoodsDomain> getPgGcfmgoodsDomainList() {
		return pgGcfmgoodsDomainList;
	}

	public void setPgGcfmgoodsDomainList(List<PgGcfmgoodsDomain> pgGcfmgoodsDomainList) {
		this.pgGcfmgoodsDomainList = pgGcfmgoodsDomainList;
	}

	public List<PgGcfmpacksizeDomain> getPgGcfmpacksizeDomainList() {
		return pgGcfmpacksizeDomainList;
	}

	public void setPgGcfmpacksizeDomainList(List<PgGcfmpacksizeDomain> pgGcfmpacksizeDomainList) {
		this.pgGcfmpacksizeDomainList = pgGcfmpacksizeDomainList;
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

	/**
	 * Stored as given; nothing here ties it to userCode.
	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
