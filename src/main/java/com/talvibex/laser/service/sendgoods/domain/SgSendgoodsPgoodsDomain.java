/*
 * Holds one send-goods Pgoods record as a Serializable bean extending BaseDomain. Its seven
 * private fields are id, code, tenant code, data state, memo and two timestamps, each stored and
 * returned unchanged by its own setter and getter.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsPgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * With the UID fixed at 1, adding fields keeps old serialized forms readable, while changing
	 * the value breaks them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is an Integer, so null means unset and differs from 0.
	 */
	private Integer sendgoodsPgoodsId;
	private String sendgoodsPgoodsCode;
	private String tenantCode;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getSendgoodsPgoodsId() {
		return sendgoodsPgoodsId;
	}

	public void setSendgoodsPgoodsId(Integer sendgoodsPgoodsId) {
		this.sendgoodsPgoodsId = sendgoodsPgoodsId;
	}

	public String getSendgoodsPgoodsCode() {
		return sendgoodsPgoodsCode;
	}

	public void setSendgoodsPgoodsCode(String sendgoodsPgoodsCode) {
		this.sendgoodsPgoodsCode = sendgoodsPgoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * gmtModified is never updated automatically; it holds only what a caller last set.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

}
