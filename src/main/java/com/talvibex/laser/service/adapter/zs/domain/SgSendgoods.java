/*
 * Mutable holder for a sending bill's id, code, state and tenant code; sendgoodsCode is the field
 * it shares with the other sending-bill classes.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A goods-sending bill as the sending-bill query answers it.
 */
public class SgSendgoods {

	/**
	 * Boxed Integer, like dataState, so an id absent from the answer is null, not 0.
	 */
	private Integer sendgoodsId;
	private String sendgoodsCode;
	private Integer dataState;
	private String tenantCode;

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
