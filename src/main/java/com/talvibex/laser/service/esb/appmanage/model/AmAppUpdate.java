/*
 * Holds one application release record as plain fields; unlike the domain beans beside it, it has
 * no base class and no Serializable marker. It combines the release's identity, the
 * appmanageAppkey it belongs to, type and otype strings, stop settings with their text, an Adate,
 * the acting user, tenant and audit fields, and an instanceCode. Accessors store and return values
 * exactly as given, so every field is null until set.
 */
package com.talvibex.laser.service.esb.appmanage.model;

import java.util.Date;

/**
 * 应用发布
 */
public class AmAppUpdate {

	private Integer appupdateId;
	private String appupdateCode;
	private String appmanageAppkey;
	private String appupdateType;
	private String appupdateOtype;
	/**
	 * appupdateInf, appupdateStop and appupdateStopCall are boxed Integers. Unset, they are null,
	 * and unboxing a null into an int throws NullPointerException.
	 */
	private Integer appupdateInf;
	private Integer appupdateStop;
	private Integer appupdateStopCall;
	/**
	 * appupdateStoptext is a free String, independent of appupdateStop; nothing here clears it
	 * when the stop value changes.
	 */
	private String appupdateStoptext;
	/**
	 * The Date is stored and returned as the same mutable object, so changes made through a
	 * caller's reference show up here.
	 */
	private Date appupdateAdate;
	/**
	 * userCode and userName are two independent strings; setting one does not update the other.
	 */
	private String userCode;
	private String userName;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/** 升级文件实例代码 (updateInstanceCodeByPrimaryKey) */
	private String instanceCode;

	public Integer getAppupdateId() {
		return appupdateId;
	}

	public void setAppupdateId(Integer appupdateId) {
		this.appupdateId = appupdateId;
	}

	public String getAppupdateCode() {
		return appupdateCode;
	}

	public void setAppupdateCode(String appupdateCode) {
		this.appupdateCode = appupdateCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getAppupdateType() {
		return appupdateType;
	}

	public void setAppupdateType(String appupdateType) {
		this.appupdateType = appupdateType;
	}

	public String getAppupdateOtype() {
		return appupdateOtype;
	}

	public void setAppupdateOtype(String appupdateOtype) {
		this.appupdateOtype = appupdateOtype;
	}

	public Integer getAppupdateInf() {
		return appupdateInf;
	}

	public void setAppupdateInf(Integer appupdateInf) {
		this.appupdateInf = appupdateInf;
	}

	public Integer getAppupdateStop() {
		return appupdateStop;
	}

	public void setAppupdateStop(Integer appupdateStop) {
		this.appupdateStop = appupdateStop;
	}

	public Integer getAppupdateStopCall() {
		return appupdateStopCall;
	}

	public void setAppupdateStopCall(Integer appupdateStopCall) {
		this.appupdateStopCall = appupdateStopCall;
	}

	public String getAppupdateStoptext() {
		return appupdateStoptext;
	}

	public void setAppupdateStoptext(String appupdateStoptext) {
		this.appupdateStoptext = appupdateStoptext;
	}

	public Date getAppupdateAdate() {
		return appupdateAdate;
	}

	public void setAppupdateAdate(Date appupdateAdate) {
		this.appupdateAdate = appupdateAdate;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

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

	/**
	 * Returns null until setInstanceCode has been called; nothing in this class fills it from
	 * other fields.
	 */
	public String getInstanceCode() {
		return instanceCode;
	}

	public void setInstanceCode(String instanceCode) {
		this.instanceCode = instanceCode;
	}
}
