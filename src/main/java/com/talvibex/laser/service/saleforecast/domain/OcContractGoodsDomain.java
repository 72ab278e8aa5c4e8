/*
 * Mutable serializable bean for one order goods line in the sales forecast code, distinct from the
 * rpa model class of the same simple name. It holds eight strings and three BigDecimal values, and
 * nothing is derived.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Kept at 1L; changing it makes earlier serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String skuNo;
	/**
	 * goodsCamount and goodsCweight share their names with fields of GoodsDomain, but nothing here
	 * copies values between the two beans.
	 */
	private BigDecimal goodsCamount;
	private String memberBcode;
	private String contractGoodsGtype;
	private String tenantCode;
	/**
	 * OcContractDomain.goodsList holds beans of this class. The order code is stored per line and
	 * is not filled in from the enclosing order.
	 */
	private String contractBillcode;
	private String skuBarcode;
	private String contractGoodsCode;
	private String memberBname;
	private BigDecimal goodsCweight;
	/**
	 * BigDecimal and null until set, so multiplying it by goodsCamount needs both values to be
	 * non-null.
	 */
	private BigDecimal pricesetNprice;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
