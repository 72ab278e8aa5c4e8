/*
 * Carries the rule settings of one promotion type: a type id and code, the owning promotion's code
 * and name, and a coupon batch. It also holds rule parameters such as threshold, free and
 * half-price ratios, a whole-order value, a self-pickup flag, and add-on minimum quantity, range
 * and amount. Every value except the Integer id is a String, so numeric and yes/no settings arrive
 * as text and are neither parsed nor validated here. Getters and setters are plain pass-throughs,
 * so any conversion or range check must happen in the code that reads or fills the bean.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PmPromotionTypeDomain extends BaseDomain implements Serializable {
	
	@ColumnName("id")
	private Integer	promotionTypeId; //	主键
	
	@ColumnName("代码")
	private String	promotionTypeCode; //	代码
	
	@ColumnName("营销编号")
	private String	promotionCode; //	营销编号
	
	@ColumnName("营销活动名字")
	private String	promotionName; //	营销活动名字
	
	@ColumnName("优惠批次")
	private String	couponBatchCode; //	优惠批次

	/**
	 * isgeometric and isnosend are yes/no settings held as text; which strings count as true is
	 * decided by the code that reads them, not here.
	 */
	@ColumnName("是否等比")
	private String	isgeometric; //	是否等比
	
	/**
	 * threshold, freerate and halfratio hold numbers as strings. A value like "0.5" stays the
	 * literal text "0.5" until a caller converts it, and a malformed value only surfaces at that
	 * conversion.
	 */
	@ColumnName("起订量")
	private String	threshold; //	起订量
	
	@ColumnName("单品多品分类")
	private String	multisingleprod; //	单品多品分类
	
	@ColumnName("免费比例")
	private String	freerate; //	免费比例
	
	@ColumnName("半价比例")
	private String	halfratio; //	半价比例
	
	@ColumnName("说明")
	private String	promotionRemark; //	说明
	
	@ColumnName("整单促销值")
	private String	wholenode; //	整单促销值
	
	@ColumnName("是否自提")
	private String	isnosend; //	是否自提
	
	/**
	 * The four address fields all carry the same label "url", so only the field names tell them
	 * apart. The declared order is promotionUrl, 2, 3, then 1.
	 */
	@ColumnName("url")
	private String	promotionUrl; //	地址
	
	@ColumnName("url")
	private String	promotionUrl2; //	地址2
	
	@ColumnName("url")
	private String	promotionUrl3; //	地址3
	
	@ColumnName("url")
	private String	promotionUrl1; //	地址1
	
	/**
	 * Per its label, isaddmoq says whether an additional minimum order quantity applies. The
	 * add-on fields after it are stored independently, and nothing here requires them to be set
	 * together.
	 */
	@ColumnName("是否附加起订量")
	private String	isaddmoq; //	是否附加起订量
	
	@ColumnName("附加促销范围")
	private String	addrange; //	附加促销范围
	
	@ColumnName("附加大中小类")
	private String	addcxdzxl; //	附加大中小类
	
	@ColumnName("附件起定金额")
	private String	condprice; //	附件起定金额
	
	@ColumnName("appcode")
	private String	appmanageIcode; //	appcode
	
	@ColumnName("租户ID")
	private String	tenantCode; //	租户ID
	
	

	/**
	 * The id is an Integer, so it is null when unset; unboxing it into an int would throw
	 * NullPointerException.
	 */
	public Integer getPromotionTypeId() {
		return promotionTypeId;
	}

	public void setPromotionTypeId(Integer promotionTypeId) {
		this.promotionTypeId = promotionTypeId;
	}

	public String getPromotionTypeCode() {
		return promotionTypeCode;
	}

	public void setPromotionTypeCode(String promotionTypeCode) {
		this.promotionTypeCode = promotionTypeCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public String getIsgeometric() {
		return isgeometric;
	}

	public void setIsgeometric(String isgeometric) {
		this.isgeometric = isgeometric;
	}

	public String getThreshold() {
		return threshold;
	}

	public void setThreshold(String threshold) {
		this.threshold = threshold;
	}

	public String getMultisingleprod() {
		return multisingleprod;
	}

	public void setMultisingleprod(String multisingleprod) {
		this.multisingleprod = multisingleprod;
	}

	public String getFreerate() {
		return freerate;
	}

	public void setFreerate(String freerate) {
		this.freerate = freerate;
	}

	public String getHalfratio() {
		return halfratio;
	}

	public void setHalfratio(String halfratio) {
		this.halfratio = halfratio;
	}

	public String getPromotionRemark() {
		return promotionRemark;
	}

	public void setPromotionRemark(String promotionRemark) {
		this.promotionRemark = promotionRemark;
	}

	public String getWholenode() {
		return wholenode;
	}

	public void setWholenode(String wholenode) {
		this.wholenode = wholenode;
	}

	public String getIsnosend() {
		return isnosend;
	}

	public void setIsnosend(String isnosend) {
		this.isnosend = isnosend;
	}

	public String getPromotionUrl() {
		return promotionUrl;
	}

	public void setPromotionUrl(String promotionUrl) {
		this.promotionUrl = promotionUrl;
	}

	public String getPromotionUrl2() {
		return promotionUrl2;
	}

	public void setPromotionUrl2(String promotionUrl2) {
		this.promotionUrl2 = promotionUrl2;
	}

	public String getPromotionUrl3() {
		return promotionUrl3;
	}

	public void setPromotionUrl3(String promotionUrl3) {
		this.promotionUrl3 = promotionUrl3;
	}

	public String getPromotionUrl1() {
		return promotionUrl1;
	}

	public void setPromotionUrl1(String promotionUrl1) {
		this.promotionUrl1 = promotionUrl1;
	}

	public String getIsaddmoq() {
		return isaddmoq;
	}

	public void setIsaddmoq(String isaddmoq) {
		this.isaddmoq = isaddmoq;
	}

	public String getAddrange() {
		return addrange;
	}

	public void setAddrange(String addrange) {
		this.addrange = addrange;
	}

	public String getAddcxdzxl() {
		return addcxdzxl;
	}

	public void setAddcxdzxl(String addcxdzxl) {
		this.addcxdzxl = addcxdzxl;
	}

	public String getCondprice() {
		return condprice;
	}

	public void setCondprice(String condprice) {
		this.condprice = condprice;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	

}
