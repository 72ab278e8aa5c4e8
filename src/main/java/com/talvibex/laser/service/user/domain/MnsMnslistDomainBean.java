/*
 * Holds the fields of one mnslist entry: data tenant and tenant codes, a member code, an integer
 * mnschannelType, and strings for its busname, bustype, content, exp and subject. Unlike the
 * BaseDomain beans beside it, it only implements Serializable.
 */
package com.talvibex.laser.service.user.domain;

import java.io.Serializable;

public class MnsMnslistDomainBean implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Kept separately from tenantCode; setting one never changes the other.
	 */
	private String dataTenant;
	private String memberCode;
	/**
	 * Boxed Integer, so it is null until set; unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer mnschannelType;
	private String mnslistBusname;
	private String mnslistBustype;
	private String mnslistContent;
	private String mnslistExp;
	private String mnslistSubject;
	private String tenantCode;

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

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
