/*
 * Holds one order line as strings that stay null until set: the line's own code, the order's bill
 * code, goods and sku codes, the memberBcode and memberBname pair, and the tenant.
 */
package com.talvibex.laser.service.cd.domain;

import java.io.Serializable;

/**
 * An order line the card services read.
 */
public class OcContractGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String contractGoodsCode;
	/**
	 * Ties the line to an order only by value; OcContractDomain holds lines in goodsList, and the
	 * two bill codes are not compared anywhere here.
	 */
	private String contractBillcode;
	/**
	 * skuCode and goodsCode are separate fields, so nothing stops a line from naming a sku that
	 * does not belong to its goods code.
	 */
	private String skuCode;
	private String goodsCode;
	private String memberBcode;
	private String memberBname;
	private String tenantCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
