/*
 * Holds one archived push-message row as a mutable bean. It repeats every field of ImsgPushmsg
 * under the same name and type and adds transferBatchNum last, but it does not extend ImsgPushmsg.
 * An ImsgPushmsg therefore cannot be passed where this type is expected, and each value has to be
 * copied across through its setter. Setters store unchecked, getters return the field itself, and
 * every field starts null.
 */
package com.talvibex.laser.service.imsg.model;

import java.util.Date;

/**
 * 推送消息归档（imsg_pushmsg_history）：imsg_pushmsg 迁出的记录与归档批次号。
 */
public class ImsgPushmsgHistory {

	/**
	 * pushmsgId is a plain Integer field, and the bean holds no reference to any ImsgPushmsg, so
	 * after a copy the two rows change independently.
	 */
	private Integer pushmsgId;
	private String pushmsgCode;
	private String pushmsgSubject;
	private String pushmsgType;
	private String pushmsgSuserCode;
	private String pushmsgSuserName;
	private String pushmsgAuserCode;
	private String pushmsgAuserName;
	private String pushmsgCheckFlag;
	/**
	 * pushmsgSenddate, gmtCreate and gmtModified hold Date references. Copying one by passing an
	 * ImsgPushmsg getter's result to this bean's setter makes both beans share the same Date
	 * object, so mutating it through either bean changes both.
	 */
	private Date pushmsgSenddate;
	private String tenantCode;
	private String pushmsgContent;
	private String pushmsgExp;
	private String pushmsgJpushType;
	private Integer mnsMsgType;
	private String appmanageIcode;
	private Integer hasInstantPush;
	/**
	 * pushCount, validDay and hasInstantPush keep whatever Integer they are given, null included,
	 * with no range check.
	 */
	private Integer pushCount;
	private String callValidateUrl;
	private Integer validDay;
	private String memo;
	/**
	 * dataState is stored unchecked, so the archived state is whatever value was set, including
	 * null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * transferBatchNum is the only field ImsgPushmsg lacks. It is a free String that this class
	 * neither generates nor checks, so any uniqueness of batch numbers depends on the caller that
	 * sets it.
	 */
	private String transferBatchNum;

	public Integer getPushmsgId() {
		return pushmsgId;
	}

	public void setPushmsgId(Integer pushmsgId) {
		this.pushmsgId = pushmsgId;
	}

	public String getPushmsgCode() {
		return pushmsgCode;
	}

	public void setPushmsgCode(String pushmsgCode) {
		this.pushmsgCode = pushmsgCode;
	}

	public String getPushmsgSubject() {
		return pushmsgSubject;
	}

	public void setPushmsgSubject(String pushmsgSubject) {
		this.pushmsgSubject = pushmsgSubject;
	}

	public String getPushmsgType() {
		return pushmsgType;
	}

	public void setPushmsgType(String pushmsgType) {
		this.pushmsgType = pushmsgType;
	}

	public String getPushmsgSuserCode() {
		return pushmsgSuserCode;
	}

	public void setPushmsgSuserCode(String pushmsgSuserCode) {
		this.pushmsgSuserCode = pushmsgSuserCode;
	}

	public String getPushmsgSuserName() {
		return pushmsgSuserName;
	}

	public void setPushmsgSuserName(String pushmsgSuserName) {
		this.pushmsgSuserName = pushmsgSuserName;
	}

	public String getPushmsgAuserCode() {
		return pushmsgAuserCode;
	}

	public void setPushmsgAuserCode(String pushmsgAuserCode) {
		this.pushmsgAuserCode = pushmsgAuserCode;
	}

	public String getPushmsgAuserName() {
		return pushmsgAuserName;
	}

	public void setPushmsgAuserName(String pushmsgAuserName) {
		this.pushmsgAuserName = pushmsgAuserName;
	}

	public String getPushmsgCheckFlag() {
		return pushmsgCheckFlag;
	}

	public void setPushmsgCheckFlag(String pushmsgCheckFlag) {
		this.pushmsgCheckFlag = pushmsgCheckFlag;
	}

	public Date getPushmsgSenddate() {
		return pushmsgSenddate;
	}

	public void setPushmsgSenddate(Date pushmsgSenddate) {
		this.pushmsgSenddate = pushmsgSenddate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPushmsgContent() {
		return pushmsgContent;
	}

	public void setPushmsgContent(String pushmsgContent) {
		this.pushmsgContent = pushmsgContent;
	}

	public String getPushmsgExp() {
		return pushmsgExp;
	}

	public void setPushmsgExp(String pushmsgExp) {
		this.pushmsgExp = pushmsgExp;
	}

	public String getPushmsgJpushType() {
		return pushmsgJpushType;
	}

	public void setPushmsgJpushType(String pushmsgJpushType) {
		this.pushmsgJpushType = pushmsgJpushType;
	}

	public Integer getMnsMsgType() {
		return mnsMsgType;
	}

	public void setMnsMsgType(Integer mnsMsgType) {
		this.mnsMsgType = mnsMsgType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getHasInstantPush() {
		return hasInstantPush;
	}

	public void setHasInstantPush(Integer hasInstantPush) {
		this.hasInstantPush = hasInstantPush;
	}

	public Integer getPushCount() {
		return pushCount;
	}

	public void setPushCount(Integer pushCount) {
		this.pushCount = pushCount;
	}

	public String getCallValidateUrl() {
		return callValidateUrl;
	}

	public void setCallValidateUrl(String callValidateUrl) {
		this.callValidateUrl = callValidateUrl;
	}

	public Integer getValidDay() {
		return validDay;
	}

	public void setValidDay(Integer validDay) {
		this.validDay = validDay;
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

	/**
	 * getTransferBatchNum returns null until setTransferBatchNum is called, since nothing else
	 * assigns the field.
	 */
	public String getTransferBatchNum() {
		return transferBatchNum;
	}

	public void setTransferBatchNum(String transferBatchNum) {
		this.transferBatchNum = transferBatchNum;
	}
}
