/*
 * Mutable holder for a sending bill on its way out: sendgoodsCode identifies the bill, three
 * goodsReceipt fields describe the receiving side, and tenantCode comes last; nothing here splits,
 * joins or validates any value.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A goods-sending bill as pushed: its code, the receiving member ("name,code") and the tenant.
 */
public class SgSendgoodsDomain {

	private String sendgoodsCode;
	/**
	 * goodsReceiptMem, goodsReceiptCode and goodsReceiptArrdess are independent Strings, so
	 * keeping them consistent with each other is up to whoever sets them.
	 */
	private String goodsReceiptMem;
	private String goodsReceiptCode;
	private String goodsReceiptArrdess;
	private String tenantCode;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptCode() {
		return goodsReceiptCode;
	}

	public void setGoodsReceiptCode(String goodsReceiptCode) {
		this.goodsReceiptCode = goodsReceiptCode;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
