/*
 * Describes one goods record together with its parts: besides names, codes, channel, member,
 * class-tree and state values, it holds lists of RsSkuDomain, RsSpecValueDomain,
 * RsPropertiesValueDomain, RsGoodsFileDomain and RsGoodsRelDomain objects. Each of those is a
 * small code-and-id pair except the SKU, which repeats many goods fields and carries its own file,
 * relation, property and spec lists. Nothing here derives one field from another or checks a
 * value; each setter replaces one field, every reference type starts null, and lists and dates are
 * shared with the caller, not copied.
 */
package com.talvibex.laser.service.pm.domain.rs;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class RsResourceGoodsDomain extends BaseDomain {
	/**
	 * channelCode, channelName and saleChannel are three unrelated String fields; setting one does
	 * not fill in or check the others.
	 */
	private String channelCode;
	private String channelName;
	private String classtreeShopcode;
	private String classtreeShopname;
	/**
	 * These state values are boxed Integers, so an unset one is null rather than 0, and unboxing
	 * it into an int throws NullPointerException; no range is enforced.
	 */
	private Integer dataOpbillstate;
	private Integer dataOpnextbillstate;
	private Integer dataState;
	/**
	 * Stored as given and independent of goodsCode and goodsId; the three are never checked
	 * against each other.
	 */
	private String ginfoCode;
	private String goodsClass;
	private String goodsCode;
	/**
	 * Kept apart from goodsCode: setGoodsCode leaves this old code as it was, so keeping both in
	 * step is up to the caller.
	 */
	private String goodsCodeOld;
	private Integer goodsId;
	private String goodsName;
	/**
	 * goodsOdate and goodsThdate are java.util.Date objects returned as the same instance that was
	 * set, so a caller's setTime changes this record too; nothing orders one against the other.
	 */
	private Date goodsOdate;
	private String goodsOrigin;
	private String goodsPro;
	private String goodsProperty;
	private String goodsProperty3;
	private String goodsProperty4;
	private Date goodsThdate;
	private String goodsType;
	/**
	 * memberCcode and memberCname are separate fields from memberCode and memberName; no setter
	 * copies one pair into the other.
	 */
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Both prices are null until set; compare them with compareTo, since BigDecimal.equals sees
	 * 9.9 and 9.90 as different, and nothing here keeps one price above or below the other.
	 */
	private BigDecimal pricesetMakeprice;
	private BigDecimal pricesetNprice;
	/**
	 * Each list setter stores the caller's list object, so later adds through either reference
	 * show in both; a null list is kept as null, so readers must allow for it.
	 */
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;
	/**
	 * SKUs are held only here and not linked back: an RsSkuDomain in this list does not point at
	 * this goods record, and its goodsCode is never checked against this one's.
	 */
	private List<RsSkuDomain> rsSkuDomainList;
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	private String saleChannel;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsCodeOld() {
		return goodsCodeOld;
	}

	public void setGoodsCodeOld(String goodsCodeOld) {
		this.goodsCodeOld = goodsCodeOld;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Date getGoodsOdate() {
		return goodsOdate;
	}

	public void setGoodsOdate(Date goodsOdate) {
		this.goodsOdate = goodsOdate;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}

	public Date getGoodsThdate() {
		return goodsThdate;
	}

	public void setGoodsThdate(Date goodsThdate) {
		this.goodsThdate = goodsThdate;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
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

	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}

	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
	}

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
}
