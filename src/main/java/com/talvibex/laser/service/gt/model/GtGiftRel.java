/*
 * Holds one record tying a giftCode to goods and SKU data (codes, names, prices, weight,
 * quantities, pictures and classification codes) as a mutable bean with a getter and setter per
 * field. Names are stored beside their codes as plain strings, so nothing here keeps a name in
 * step with its code. No field is validated or computed from another, and every field starts null.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_rel: the properties the gt service reads and writes.
 */
public class GtGiftRel {

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftRelCode;
	private Integer giftRelId;
	private String tenantCode;
	private String memo;
	/**
	 * giftCode is the only field here that names a gift; the goods and SKU fields beside it are
	 * independent values, and this class does not enforce that skuCode belongs to goodsCode.
	 */
	private String giftCode;
	private String goodsCode;
	private String goodsName;
	private String skuCode;
	private String skuName;
	private String memberCcode;
	private String memberCname;
	private String skuNo;
	private String skuShowno;
	/**
	 * Three separate BigDecimal prices are stored with no relation enforced between them, and none
	 * is derived from another; because BigDecimal.equals compares scale, compare amounts with
	 * compareTo (10.0 and 10.00 are equal only under compareTo).
	 */
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetBaseprice;
	/**
	 * dataSort is a boxed Integer that is null until set, so sorting on it needs a null-aware
	 * comparator or a guard before unboxing.
	 */
	private Integer dataSort;
	/**
	 * goodsWeight and goodsNum accept any BigDecimal, including zero, negatives or null; no range
	 * is enforced.
	 */
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	/**
	 * dataPic and dataPicpath are two independent strings; setting one leaves the other unchanged.
	 */
	private String dataPic;
	private String dataPicpath;
	/**
	 * memberCode and memberName are separate from memberCcode and memberCname above; they are four
	 * independent strings, and none is filled from another.
	 */
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	/**
	 * goodsMinnum and goodsMinNum are two distinct fields whose names differ only in case, each
	 * with its own getter and setter; writing one never changes the other, so callers and any
	 * property mapping must pick the intended one explicitly.
	 */
	private BigDecimal goodsMinnum;
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String goodsSp;
	private String goodsPro;
	private String goodsClass;
	private String goodsType;
	/**
	 * channelName and channelCode are declared apart, with channelCode near the end, but they are
	 * still two unlinked strings.
	 */
	private String channelName;
	private String goodsShowno;
	private String pntreeCode;
	private String pntreeName;
	/**
	 * The pntree and classtree code and name pairs are stored as separate strings; nothing here
	 * keeps a name in step with its code.
	 */
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String channelCode;
	/**
	 * goodsSeNum is another unchecked BigDecimal, independent of goodsNum and of both minimum
	 * fields.
	 */
	private BigDecimal goodsSeNum;
	private BigDecimal goodsMinNum;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The Date getters return the stored instance itself, so calling setTime on the result changes
	 * this record's timestamp; copy the Date first if it must stay fixed.
	 */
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

	public String getGiftRelCode() {
		return giftRelCode;
	}

	public void setGiftRelCode(String giftRelCode) {
		this.giftRelCode = giftRelCode;
	}

	public Integer getGiftRelId() {
		return giftRelId;
	}

	public void setGiftRelId(Integer giftRelId) {
		this.giftRelId = giftRelId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}

	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}

	public Integer getDataSort() {
		return dataSort;
	}

	public void setDataSort(Integer dataSort) {
		this.dataSort = dataSort;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Returns the lowercase-n field only; getGoodsMinNum near the end reads the other one.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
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

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getGoodsSeNum() {
		return goodsSeNum;
	}

	public void setGoodsSeNum(BigDecimal goodsSeNum) {
		this.goodsSeNum = goodsSeNum;
	}

	/**
	 * Reads goodsMinNum, not goodsMinnum; for example, after only setGoodsMinnum(new
	 * BigDecimal("2")) has been called, this getter still returns null.
	 */
	public BigDecimal getGoodsMinNum() {
		return goodsMinNum;
	}

	public void setGoodsMinNum(BigDecimal goodsMinNum) {
		this.goodsMinNum = goodsMinNum;
	}
}
