/*
 * Extends the customer relation domain with five plain string fields: remark, customer code,
 * channel code and name, and customer sort. Each is held by a getter and setter with no checks or
 * defaults.
 */
package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.customer.domain.CtCustrelDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class CtCustrelDomain extends com.talvibex.laser.service.customer.domain.CtCustrelDomain {

	/**
	 * A fixed serial version keeps serialized instances readable while the field set stays
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/** 备注 */
	private String custrelRemark;
	/** 客户编码 */
	private String custrelUicode;
	/** 渠道编码 */
	private String userinfoDischannelcode;
	/** 渠道名称 */
	private String userinfoDischannelname;
	/** 客户分类 */
	private String userinfoSort;

	public String getCustrelRemark() {
		return custrelRemark;
	}

	/**
	 * Stores the value exactly as given, so null and blank are both accepted.
	 */
	public void setCustrelRemark(String custrelRemark) {
		this.custrelRemark = custrelRemark;
	}

	public String getCustrelUicode() {
		return custrelUicode;
	}

	public void setCustrelUicode(String custrelUicode) {
		this.custrelUicode = custrelUicode;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}
}
