/*
 * Holds one message record: codes and names for two users, a check flag, manual message code,
 * subject, type, content, exp, memo, tenant code, data state and create and modify timestamps.
 * Every String setter trims its argument and passes null through as null, while the Date and
 * Integer setters store the value unchanged.
 */
package com.talvibex.laser.service.cdp.model;

import java.util.Date;

public class ImsgImsg {
	private Integer imsgId;
	private String imsgCode;
	private String imsgSubject;
	private String imsgType;
	private String imsgSuserCode;
	private String imsgSuserName;
	private String imsgAuserCode;
	private String imsgAuserName;
	private String imsgCheckFlag;
	private String manualmsgCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	private String imsgContent;
	private String imsgExp;
	private String tenantCode;
	public Integer getImsgId() {
		return imsgId;
	}
	public void setImsgId(Integer imsgId) {
		this.imsgId = imsgId;
	}
	public String getImsgCode() {
		return imsgCode;
	}
	public void setImsgCode(String imsgCode) {
		// Trimming removes only leading and trailing whitespace: "  A1 " is stored as "A1", and a
		// string of spaces becomes empty rather than null.
		this.imsgCode = imsgCode == null ? null : imsgCode.trim();
	}
	public String getImsgSubject() {
		return imsgSubject;
	}
	public void setImsgSubject(String imsgSubject) {
		this.imsgSubject = imsgSubject == null ? null : imsgSubject.trim();
	}
	public String getImsgType() {
		return imsgType;
	}
	public void setImsgType(String imsgType) {
		this.imsgType = imsgType == null ? null : imsgType.trim();
	}
	public String getImsgSuserCode() {
		return imsgSuserCode;
	}
	public void setImsgSuserCode(String imsgSuserCode) {
		this.imsgSuserCode = imsgSuserCode == null ? null : imsgSuserCode.trim();
	}
	public String getImsgSuserName() {
		return imsgSuserName;
	}
	public void setImsgSuserName(String imsgSuserName) {
		this.imsgSuserName = imsgSuserName == null ? null : imsgSuserName.trim();
	}
	public String getImsgAuserCode() {
		return imsgAuserCode;
	}
	public void setImsgAuserCode(String imsgAuserCode) {
		this.imsgAuserCode = imsgAuserCode == null ? null : imsgAuserCode.trim();
	}
	public String getImsgAuserName() {
		return imsgAuserName;
	}
	public void setImsgAuserName(String imsgAuserName) {
		this.imsgAuserName = imsgAuserName == null ? null : imsgAuserName.trim();
	}
	public String getImsgCheckFlag() {
		return imsgCheckFlag;
	}
	public void setImsgCheckFlag(String imsgCheckFlag) {
		this.imsgCheckFlag = imsgCheckFlag == null ? null : imsgCheckFlag.trim();
	}
	public String getManualmsgCode() {
		return manualmsgCode;
	}
	public void setManualmsgCode(String manualmsgCode) {
		this.manualmsgCode = manualmsgCode == null ? null : manualmsgCode.trim();
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		// The Date is stored by reference and the getter returns that same object, so a caller who
		// later mutates it also changes this record.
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
		this.memo = memo == null ? null : memo.trim();
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		// dataState is an Integer stored as given, so it may be null and no range is checked.
		this.dataState = dataState;
	}
	public String getImsgContent() {
		return imsgContent;
	}
	public void setImsgContent(String imsgContent) {
		// Only the ends of the content are trimmed; line breaks and spacing inside the text are
		// kept.
		this.imsgContent = imsgContent == null ? null : imsgContent.trim();
	}
	public String getImsgExp() {
		return imsgExp;
	}
	public void setImsgExp(String imsgExp) {
		this.imsgExp = imsgExp == null ? null : imsgExp.trim();
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
	
	
}
