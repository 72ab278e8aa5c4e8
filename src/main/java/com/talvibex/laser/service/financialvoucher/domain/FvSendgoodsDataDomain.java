/*
 * Plain bean for one sendgoods data entry: fourteen private properties with getters and setters,
 * no logic and no checks, so any of them may be null. Besides its own id and code, it carries
 * sendgoodsCode, channel, member and tenant codes, and sendgoodsDataDir, sendgoodsDataOpcode,
 * sendgoodsDataType and sendgoodsDataTxt. All are Strings except the id, the state and the two
 * Dates.
 */
package com.talvibex.laser.service.financialvoucher.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsDataDomain extends BaseDomain {
	private String channelCode;
	/**
	 * Boxed Integer, so an unset state reads as null, not 0.
	 */
	private Integer dataState;
	/**
	 * The Date accessors pass the same object, not a copy; changing a returned Date changes this
	 * bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memo;
	/**
	 * sendgoodsCode is separate from sendgoodsDataCode, and each is set on its own.
	 */
	private String sendgoodsCode;
	private String sendgoodsDataCode;
	private String sendgoodsDataDir;
	private Integer sendgoodsDataId;
	private String sendgoodsDataOpcode;
	/**
	 * sendgoodsDataTxt has no length check here, so the setter takes text of any size.
	 */
	private String sendgoodsDataTxt;
	/**
	 * Same property name as in FvSendgoodsApiDomain, so the value can be copied between the two
	 * beans by property name.
	 */
	private String sendgoodsDataType;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
	}

	public String getSendgoodsDataDir() {
		return sendgoodsDataDir;
	}

	public void setSendgoodsDataDir(String sendgoodsDataDir) {
		this.sendgoodsDataDir = sendgoodsDataDir;
	}

	public Integer getSendgoodsDataId() {
		return sendgoodsDataId;
	}

	public void setSendgoodsDataId(Integer sendgoodsDataId) {
		this.sendgoodsDataId = sendgoodsDataId;
	}

	public String getSendgoodsDataOpcode() {
		return sendgoodsDataOpcode;
	}

	public void setSendgoodsDataOpcode(String sendgoodsDataOpcode) {
		this.sendgoodsDataOpcode = sendgoodsDataOpcode;
	}

	public String getSendgoodsDataTxt() {
		return sendgoodsDataTxt;
	}

	public void setSendgoodsDataTxt(String sendgoodsDataTxt) {
		this.sendgoodsDataTxt = sendgoodsDataTxt;
	}

	public String getSendgoodsDataType() {
		return sendgoodsDataType;
	}

	public void setSendgoodsDataType(String sendgoodsDataType) {
		this.sendgoodsDataType = sendgoodsDataType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
