/*
 * Carries seven String values with no dates or numbers: a business type and name, a member code,
 * two tenant fields, mnslistExp and mnslistContent. Each value is read and written directly
 * through its own accessor pair.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class MnsMnslistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String mnslistBustype;
	private String mnslistBusname;
	private String memberCode;
	/**
	 * dataTenant and tenantCode are separate fields with separate setters; setting one never
	 * changes the other, so callers that need both must set both.
	 */
	private String dataTenant;
	private String tenantCode;
	private String mnslistExp;
	/**
	 * Plain String with no length or format check in the setter.
	 */
	private String mnslistContent;

	public String getMnslistBustype() {
		return mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMnslistBusname() {
		return mnslistBusname;
	}

	public void setMnslistBusname(String mnslistBusname) {
		this.mnslistBusname = mnslistBusname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMnslistExp() {
		return mnslistExp;
	}

	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

	public String getMnslistContent() {
		return mnslistContent;
	}

	public void setMnslistContent(String mnslistContent) {
		this.mnslistContent = mnslistContent;
	}
}
