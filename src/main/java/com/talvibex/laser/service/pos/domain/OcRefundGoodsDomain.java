/*
 * Holds one OcRefundGoods line's values as plain mutable state: each private field has a getter
 * returning it as stored and a setter assigning it, with no validation, defaults or calculation.
 * It repeats contract-goods fields such as codes, warehouse, channel and contract goods type.
 * Beside them it holds refund values (refundGoodsNum, refundGoodsWeight, refundGoodsPrice,
 * refundGoodsAmt) and the goodsTopnum and goodsTopweight values. None of these is derived from
 * another, so the class never checks a refund against the top values or the amount against price
 * times number.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The OcRefundGoods fields as a service call passes them. */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	private String skuBarcode;
	/**
	 * refundGoodsPrice and refundGoodsAmt below are set separately. For example, a price of 2.50
	 * and a number of 4 give an amount of 10.00 only if the caller stores that value, since
	 * nothing multiplies them here.
	 */
	private BigDecimal refundGoodsPrice;
	private String goodsProperty2;
	private String partsnameNumunit;
	/**
	 * The unit names for number and weight are held as text beside the BigDecimal quantities; no
	 * conversion between units happens here.
	 */
	private String partsnameWeightunit;
	private BigDecimal refundGoodsAmt;
	private String refundGoodsCode;

	private String memberBcode;
	/**
	 * contractType is a String here, as in OcContractGoodsDomain, but an Integer in
	 * OcContractDomain.
	 */
	private String contractType;
	private String warehouseCode;
	private String skuNo;
	private String tenantCode;
	/**
	 * refundGoodsType and contractGoodsType are Integers, so null means unset, and unboxing a null
	 * into an int throws NullPointerException.
	 */
	private Integer refundGoodsType;
	private String goodsPro;
	private String contractGoodsCode;
	/**
	 * goodsTopnum and goodsTopweight sit beside refundGoodsNum and refundGoodsWeight, but no
	 * comparison between them is made, so a refund number larger than the top number is stored
	 * without complaint.
	 */
	private BigDecimal goodsTopnum;
	private BigDecimal refundGoodsNum;
	private String warehouseName;
	private String memberContact;
	private String memberContactQq;
	private BigDecimal goodsTopweight;
	private BigDecimal refundGoodsWeight;
	private Integer contractGoodsType;
	private String contractGoodsGtype;
	private String channelCode;
	private String goodsCode;
	/**
	 * goodsCamount is a String here but a BigDecimal in OcContractGoodsDomain. Copying from the
	 * goods line needs formatting, for example via toPlainString, and copying back needs new
	 * BigDecimal(text), which throws NumberFormatException on non-numeric text.
	 */
	private String goodsCamount;
	/**
	 * pricesetNprice is a String here and in OcContractGoodsDomain, but a BigDecimal in
	 * RsSkuDomain.
	 */
	private String pricesetNprice;
	/**
	 * contractGoodsRefnum and goodsNum are independent BigDecimal fields; neither is updated when
	 * refundGoodsNum changes.
	 */
	private BigDecimal contractGoodsRefnum;
	private BigDecimal goodsNum;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	/**
	 * The Date getters return the stored instance, so mutating a returned Date alters this object.
	 */
	private Date gmtModified;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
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

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	public BigDecimal getRefundGoodsWeight() {
		return refundGoodsWeight;
	}

	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}

	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(String goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public String getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(String pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public BigDecimal getRefundGoodsPrice() {
		return refundGoodsPrice;
	}

	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public BigDecimal getRefundGoodsAmt() {
		return refundGoodsAmt;
	}

	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

}
