/*
 * Adds a loosely typed sub-list and four text fields to everything OcRefundDomain holds, again as
 * plain stored references with no checks.
 */
package com.talvibex.laser.service.warehouse.domain;

import java.io.Serializable;
import java.util.List;

/** A OcRefund with what a query answers besides. */
public class OcRefundReDomain extends OcRefundDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Typed List<Object>, so readers must cast each element and nothing stops mixed element types.
	 * For Java serialization every element must still be serializable at run time.
	 */
	private List<Object> sgSendgoodsGoodsDomainList;
	private String memberCcode;
	private String goodsReceiptMem;
	private String goodsReceiptPhone;
	private String goodsReceiptArrdess;

	public List<Object> getSgSendgoodsGoodsDomainList() {
		return sgSendgoodsGoodsDomainList;
	}

	public void setSgSendgoodsGoodsDomainList(List<Object> sgSendgoodsGoodsDomainList) {
		this.sgSendgoodsGoodsDomainList = sgSendgoodsGoodsDomainList;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}
}
