/*
 * Holds one message template row as plain fields, each with a getter and a setter. Nothing here
 * validates, copies or derives a value, so later readers get exactly what a caller set.
 * MnstemplateService returns this type from lookups by ID and by template code plus tenant code,
 * and from its page and list queries.
 */
package com.talvibex.laser.service.mns.model;

import java.util.Date;

/**
 * 消息模板（mns_mnstemplate）。
 */
public class MnsMnstemplate {

	/**
	 * Together with mnstemplateCode, this is one of the two String arguments that
	 * MnstemplateService.getMnstemplate(String, String) takes to pick a single template.
	 */
	private String tenantCode;
	/**
	 * Both Date fields are stored and returned by reference with no copy, so changing a Date
	 * obtained from a getter also changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * The Integer fields may be null until set, and unboxing a null dataState, mnstemplateId or
	 * mnschannelType (for example by comparing it with an int) throws NullPointerException.
	 */
	private Integer dataState;
	private String mnstemplateCode;
	private String dataTenant;
	private String mnstemplateContent;
	private String memberName;
	private String mnstemplateName;
	private String mnstemplateMname;
	private String mnstemplateDes;
	private String mnstemplateKey;
	private String mnstemplatePrekey;
	private String mnstemplatePubkey;
	private String mnstemplateOcode;
	/**
	 * mnstemplateId is the key that getMnstemplate(Integer), updateMnstemplateState and
	 * deleteMnstemplate in MnstemplateService select by.
	 */
	private Integer mnstemplateId;
	private Integer mnschannelType;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMnstemplateCode() {
		return mnstemplateCode;
	}

	public void setMnstemplateCode(String mnstemplateCode) {
		this.mnstemplateCode = mnstemplateCode;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getMnstemplateContent() {
		return mnstemplateContent;
	}

	public void setMnstemplateContent(String mnstemplateContent) {
		this.mnstemplateContent = mnstemplateContent;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMnstemplateName() {
		return mnstemplateName;
	}

	public void setMnstemplateName(String mnstemplateName) {
		this.mnstemplateName = mnstemplateName;
	}

	public String getMnstemplateMname() {
		return mnstemplateMname;
	}

	public void setMnstemplateMname(String mnstemplateMname) {
		this.mnstemplateMname = mnstemplateMname;
	}

	public String getMnstemplateDes() {
		return mnstemplateDes;
	}

	public void setMnstemplateDes(String mnstemplateDes) {
		this.mnstemplateDes = mnstemplateDes;
	}

	public String getMnstemplateKey() {
		return mnstemplateKey;
	}

	public void setMnstemplateKey(String mnstemplateKey) {
		this.mnstemplateKey = mnstemplateKey;
	}

	public String getMnstemplatePrekey() {
		return mnstemplatePrekey;
	}

	public void setMnstemplatePrekey(String mnstemplatePrekey) {
		this.mnstemplatePrekey = mnstemplatePrekey;
	}

	public String getMnstemplatePubkey() {
		return mnstemplatePubkey;
	}

	public void setMnstemplatePubkey(String mnstemplatePubkey) {
		this.mnstemplatePubkey = mnstemplatePubkey;
	}

	public String getMnstemplateOcode() {
		return mnstemplateOcode;
	}

	public void setMnstemplateOcode(String mnstemplateOcode) {
		this.mnstemplateOcode = mnstemplateOcode;
	}

	public Integer getMnstemplateId() {
		return mnstemplateId;
	}

	public void setMnstemplateId(Integer mnstemplateId) {
		this.mnstemplateId = mnstemplateId;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}
}
