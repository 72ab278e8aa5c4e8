/*
 * Describes one goods line of a send-goods record: the contract goods it comes from, its quantity,
 * a contact, its own line code and the warehouse. These are held as plain properties outside the
 * BaseDomain hierarchy.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoodsGoods {
	private String contractGoodsCode;
	/**
	 * goodsNum is the only numeric field. It is a BigDecimal and may be null, zero or negative,
	 * since the setter does not check it.
	 */
	private BigDecimal goodsNum;
	private String memberContact;
	private String memberContactQq;
	private String sendgoodsGoodsCode;
	private String warehouseCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
}
