/*
 * Carries one invoice-send API record as a mutable bean with two string codes, a numeric id, and
 * state, memo, tenant and timestamp fields. Each accessor reads or writes its field directly, with
 * no checks or defaults.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvsendApiDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * The Date objects passed to the setters are kept as is, so mutating them afterwards changes
	 * this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Same String type as channelsendApiApicode in InvChannelsendApiDomain but a different
	 * property name, so a name-based copy between the two beans leaves it unset.
	 */
	private String invsendApiApicode;
	private String invsendApiCode;
	/**
	 * The id is an Integer and may be null, so callers must check before unboxing.
	 */
	private Integer invsendApiId;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getInvsendApiApicode() {
		return invsendApiApicode;
	}

	public void setInvsendApiApicode(String invsendApiApicode) {
		this.invsendApiApicode = invsendApiApicode;
	}

	public String getInvsendApiCode() {
		return invsendApiCode;
	}

	public void setInvsendApiCode(String invsendApiCode) {
		this.invsendApiCode = invsendApiCode;
	}

	public Integer getInvsendApiId() {
		return invsendApiId;
	}

	public void setInvsendApiId(Integer invsendApiId) {
		this.invsendApiId = invsendApiId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
