/*
 * Holds one member price as a bean with codes and names for the price, channel, member and user, a
 * weight, type and version, and three Date fields. It also carries several BigDecimal amounts,
 * eight mpriceOpcode fields plus mpriceOpcodeStr, and three nested collections. Configurations sit
 * in a list of MpMpriceConfDomain and member rows in a list of MpMpriceMemDomain. Stairs sit both
 * in a flat list and in a map from String keys to lists. All of these are independent fields:
 * setting one never updates another, and no method validates, orders or derives values.
 */
package com.talvibex.laser.service.memberprice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * MpMpriceDomain
 */
public class MpMpriceDomain extends BaseDomain implements Serializable {

	/**
	 * dataState is declared ahead of serialVersionUID, but Java gives field order no meaning, and
	 * default serialization matches fields by name, so moving these two lines changes nothing.
	 */
	private Integer dataState;
	/**
	 * A separate String, not built from mpriceOpcode through mpriceOpcode7; setting any of those
	 * leaves this one as it was, so it must be set on its own.
	 */
	private String mpriceOpcodeStr;

	/**
	 * Serialization identifier; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 849371244509721402L;

	private Integer mpriceId;
	private String mpriceCode;
	private String mpriceName;
	private String channelCode;
	private String channelName;
	private String channelType;
	private String channelSort;
	private String memberMcode;
	private String memberMname;
	private String memberCode;
	private String memberName;
	/**
	 * Integer, so it may be null. A comparator that unboxes it, or calls compareTo with a null
	 * argument, throws NullPointerException, so sorting by weight needs an explicit rule for unset
	 * values.
	 */
	private Integer mpriceWeight;
	private String mpriceType;
	/**
	 * Integer and null until set; compare versions only after a null check.
	 */
	private Integer mpriceVer;
	private String mpriceSync;
	/**
	 * mpriceEydate and mpriceSydate are stored independently, with no check of which comes first.
	 * Each setter keeps the caller's Date instance, so later changes to that object through the
	 * caller's reference show up here.
	 */
	private Date mpriceEydate;
	private Date mpriceSydate;
	private String mpricePro;
	/**
	 * Amounts are BigDecimal and may be null. For example, mpricePrice.add(mpriceMprice) throws
	 * NullPointerException if either is unset, and 1.5 and 1.50 differ under equals but not under
	 * compareTo.
	 */
	private BigDecimal mpricePrice;
	private BigDecimal mpriceMprice;
	private BigDecimal mpricePricedef;
	private BigDecimal mpriceMpricedef;
	/**
	 * dpriceMin and dpriceMax are stored as given, possibly null, and nothing ensures the minimum
	 * is not above the maximum.
	 */
	private BigDecimal dpriceMin;
	private BigDecimal dpriceMax;
	private String userCode;
	private String userName;
	private String mpriceAucode;
	private String mpriceAuname;
	/**
	 * Same Date instance stored and returned; nothing sets it when mpriceAucode or mpriceAuname
	 * changes.
	 */
	private Date mpriceAudate;
	private String tenantCode;
	/**
	 * mpriceOpcode, mpriceOpcode1 and mpriceOpcode2 are plain Strings, null until set, and no code
	 * here relates their values to each other.
	 */
	private String mpriceOpcode;
	private String mpriceOpcode1;
	private String mpriceOpcode2;
	private String mpriceRemark;
	private String goodsClass;
	/**
	 * The setters for the three lists and the map store the caller's collection itself, and the
	 * getters return that same object, so changes made through either side are shared. Each is
	 * null until set. Serializing this object succeeds only if each collection held, and every
	 * element in it, is serializable.
	 */
	private List<MpMpriceConfDomain> mpMpriceConfDomainList;
	private List<MpMpriceMemDomain> mpMpriceMemDomainList;
	/**
	 * The flat stair list and mpriceStairDomainListMap are separate fields with no code linking
	 * them. Each MpMpriceConfDomain in mpMpriceConfDomainList also carries its own stair list.
	 * Adding a stair to one of these collections therefore does not add it to the others.
	 */
	private List<MpMpriceStairDomain> mpMpriceStairDomainList;
	/**
	 * Keys are plain Strings chosen by whoever fills the map. Map.get on a key with no mapping
	 * returns null rather than an empty list, so readers need a null check on both the map and the
	 * looked-up value.
	 */
	private Map<String,List<MpMpriceStairDomain>> mpriceStairDomainListMap;

	public Integer getMpriceId() {
		return mpriceId;
	}

	public void setMpriceId(Integer mpriceId) {
		this.mpriceId = mpriceId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceName() {
		return mpriceName;
	}

	public void setMpriceName(String mpriceName) {
		this.mpriceName = mpriceName;
	}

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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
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

	public Integer getMpriceWeight() {
		return mpriceWeight;
	}

	public void setMpriceWeight(Integer mpriceWeight) {
		this.mpriceWeight = mpriceWeight;
	}

	public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	public Integer getMpriceVer() {
		return mpriceVer;
	}

	public void setMpriceVer(Integer mpriceVer) {
		this.mpriceVer = mpriceVer;
	}

	public String getMpriceSync() {
		return mpriceSync;
	}

	public void setMpriceSync(String mpriceSync) {
		this.mpriceSync = mpriceSync;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}

	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
	}

	public Date getMpriceSydate() {
		return mpriceSydate;
	}

	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public BigDecimal getMpricePricedef() {
		return mpricePricedef;
	}

	public void setMpricePricedef(BigDecimal mpricePricedef) {
		this.mpricePricedef = mpricePricedef;
	}

	public BigDecimal getMpriceMpricedef() {
		return mpriceMpricedef;
	}

	public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
		this.mpriceMpricedef = mpriceMpricedef;
	}

	public BigDecimal getDpriceMin() {
		return dpriceMin;
	}

	public void setDpriceMin(BigDecimal dpriceMin) {
		this.dpriceMin = dpriceMin;
	}

	public BigDecimal getDpriceMax() {
		return dpriceMax;
	}

	public void setDpriceMax(BigDecimal dpriceMax) {
		this.dpriceMax = dpriceMax;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMpriceAucode() {
		return mpriceAucode;
	}

	public void setMpriceAucode(String mpriceAucode) {
		this.mpriceAucode = mpriceAucode;
	}

	public String getMpriceAuname() {
		return mpriceAuname;
	}

	public void setMpriceAuname(String mpriceAuname) {
		this.mpriceAuname = mpriceAuname;
	}

	public Date getMpriceAudate() {
		return mpriceAudate;
	}

	public void setMpriceAudate(Date mpriceAudate) {
		this.mpriceAudate = mpriceAudate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	public void setMpriceOpcode(String mpriceOpcode) {
		this.mpriceOpcode = mpriceOpcode;
	}

	public String getMpriceOpcode1() {
		return mpriceOpcode1;
	}

	public void setMpriceOpcode1(String mpriceOpcode1) {
		this.mpriceOpcode1 = mpriceOpcode1;
	}

	public String getMpriceOpcode2() {
		return mpriceOpcode2;
	}

	public void setMpriceOpcode2(String mpriceOpcode2) {
		this.mpriceOpcode2 = mpriceOpcode2;
	}

	public String getMpriceRemark() {
		return mpriceRemark;
	}

	public void setMpriceRemark(String mpriceRemark) {
		this.mpriceRemark = mpriceRemark;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {
		return mpMpriceConfDomainList;
	}

	public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
		this.mpMpriceConfDomainList = mpMpriceConfDomainList;
	}

	public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {
		return mpMpriceMemDomainList;
	}

	public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
		this.mpMpriceMemDomainList = mpMpriceMemDomainList;
	}

	public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {
		return mpMpriceStairDomainList;
	}

	public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {
		this.mpMpriceStairDomainList = mpMpriceStairDomainList;
	}

	/**
	 * Returns the stored map itself, not a copy, so putting or removing entries through the result
	 * changes this object's map.
	 */
	public Map<String,List<MpMpriceStairDomain>> getMpriceStairDomainListMap() {
		return mpriceStairDomainListMap;
	}

	public void setMpriceStairDomainListMap(Map<String,List<MpMpriceStairDomain>> mpriceStairDomainListMap) {
		this.mpriceStairDomainListMap = mpriceStairDomainListMap;
	}


	/**
	 * Integer, so it may be null until set, and unboxing it then throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMpriceOpcodeStr() {
		return mpriceOpcodeStr;
	}

	public void setMpriceOpcodeStr(String mpriceOpcodeStr) {
		this.mpriceOpcodeStr = mpriceOpcodeStr;
	}
	/**
	 * These five fields follow the same pattern as mpriceOpcode, mpriceOpcode1 and mpriceOpcode2:
	 * plain Strings, null until set, and unrelated in code to each other or to mpriceOpcodeStr.
	 * Their declaration after the accessors has no effect on behaviour or on default
	 * serialization.
	 */
	private String mpriceOpcode3;
	private String mpriceOpcode4;
	private String mpriceOpcode5;
	private String mpriceOpcode6;
	private String mpriceOpcode7;

	public String getMpriceOpcode3() {
		return mpriceOpcode3;
	}

	public void setMpriceOpcode3(String mpriceOpcode3) {
		this.mpriceOpcode3 = mpriceOpcode3;
	}

	public String getMpriceOpcode4() {
		return mpriceOpcode4;
	}

	public void setMpriceOpcode4(String mpriceOpcode4) {
		this.mpriceOpcode4 = mpriceOpcode4;
	}

	public String getMpriceOpcode5() {
		return mpriceOpcode5;
	}

	public void setMpriceOpcode5(String mpriceOpcode5) {
		this.mpriceOpcode5 = mpriceOpcode5;
	}

	public String getMpriceOpcode6() {
		return mpriceOpcode6;
	}

	public void setMpriceOpcode6(String mpriceOpcode6) {
		this.mpriceOpcode6 = mpriceOpcode6;
	}

	public String getMpriceOpcode7() {
		return mpriceOpcode7;
	}

	public void setMpriceOpcode7(String mpriceOpcode7) {
		this.mpriceOpcode7 = mpriceOpcode7;
	}
}
