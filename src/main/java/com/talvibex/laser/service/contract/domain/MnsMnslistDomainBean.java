/*
 * Holds one mnslist entry: a subject, content, business name and type, an exp text, a tenant code,
 * three Integer values (mnschannelType, mnslistPush and mnslistSource) and a push date. It does
 * not extend BaseDomain and only stores and returns what it is given.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class MnsMnslistDomainBean {
	private Integer mnschannelType;
	private String mnslistBusname;
	private String mnslistBustype;
	private String mnslistContent;
	private String mnslistExp;
	/**
	 * The Integer fields have no allowed values defined here and stay null until set, so switching
	 * on or unboxing one before it is set throws NullPointerException.
	 */
	private Integer mnslistPush;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's object, so changing that Date
	 * afterwards also changes the value this bean holds.
	 */
	private Date mnslistPushdate;
	private Integer mnslistSource;
	private String mnslistSubject;
	private String tenantCode;

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}

	public String getMnslistBusname() {
		return mnslistBusname;
	}

	public void setMnslistBusname(String mnslistBusname) {
		this.mnslistBusname = mnslistBusname;
	}

	public String getMnslistBustype() {
		return mnslistBustype;
	}

	public void setMnslistBustype(String mnslistBustype) {
		this.mnslistBustype = mnslistBustype;
	}

	public String getMnslistContent() {
		return mnslistContent;
	}

	public void setMnslistContent(String mnslistContent) {
		this.mnslistContent = mnslistContent;
	}

	public String getMnslistExp() {
		return mnslistExp;
	}

	public void setMnslistExp(String mnslistExp) {
		this.mnslistExp = mnslistExp;
	}

	public Integer getMnslistPush() {
		return mnslistPush;
	}

	public void setMnslistPush(Integer mnslistPush) {
		this.mnslistPush = mnslistPush;
	}

	public Date getMnslistPushdate() {
		return mnslistPushdate;
	}

	public void setMnslistPushdate(Date mnslistPushdate) {
		this.mnslistPushdate = mnslistPushdate;
	}

	public Integer getMnslistSource() {
		return mnslistSource;
	}

	public void setMnslistSource(Integer mnslistSource) {
		this.mnslistSource = mnslistSource;
	}

	public String getMnslistSubject() {
		return mnslistSubject;
	}

	public void setMnslistSubject(String mnslistSubject) {
		this.mnslistSubject = mnslistSubject;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
