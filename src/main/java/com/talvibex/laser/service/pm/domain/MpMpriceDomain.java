/*
 * Holds price data in a bean that extends BaseDomain: names and codes, two BigDecimal amounts, a
 * date range, a version, a weight and two nested lists of MpMpriceConfDomain and
 * MpMpriceMemDomain. Getters return stored references, so the Dates and lists are shared with
 * callers. Nothing checks that the start date precedes the end date or that the lists are
 * non-null.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class MpMpriceDomain extends BaseDomain {
	/**
	 * A String here, while DisChannel keeps channelSort as an Integer. Moving a value between them
	 * needs Integer.valueOf, which throws NumberFormatException on non-numeric text.
	 */
	private String channelSort;
	/**
	 * Also a String, while DisChannel's channelType is an Integer, so the same parsing caution
	 * applies.
	 */
	private String channelType;
	private String memberMcode;
	/**
	 * Null until set. Callers must check it before iterating, and changes made through the
	 * returned list reach the bean.
	 */
	private List<MpMpriceConfDomain> mpMpriceConfDomainList;
	private List<MpMpriceMemDomain> mpMpriceMemDomainList;
	private Date mpriceEydate;
	private BigDecimal mpriceMprice;
	private String mpriceName;
	private String mpriceOpcode;
	/**
	 * mpricePrice and mpriceMprice are independent BigDecimals; no code here relates one to the
	 * other.
	 */
	private BigDecimal mpricePrice;
	private String mpricePro;
	/**
	 * A mutable Date returned by reference. Calling setTime on the result changes this bean's
	 * start date.
	 */
	private Date mpriceSydate;
	private String mpriceType;
	/**
	 * Boxed Integer, null until set. Unboxing it into int then throws NullPointerException.
	 */
	private Integer mpriceVer;
	/**
	 * Boxed Integer as well. Comparing weights with == compares references outside the small
	 * cached range, so use equals or compareTo.
	 */
	private Integer mpriceWeight;
	private String tenantCode;

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {
		return mpMpriceConfDomainList;
	}

	/**
	 * Stores the caller's list itself; no defensive copy is taken.
	 */
	public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {
		this.mpMpriceConfDomainList = mpMpriceConfDomainList;
	}

	public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {
		return mpMpriceMemDomainList;
	}

	public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {
		this.mpMpriceMemDomainList = mpMpriceMemDomainList;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}

	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public String getMpriceName() {
		return mpriceName;
	}

	public void setMpriceName(String mpriceName) {
		this.mpriceName = mpriceName;
	}

	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	public void setMpriceOpcode(String mpriceOpcode) {
		this.mpriceOpcode = mpriceOpcode;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}

	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}

	public Date getMpriceSydate() {
		return mpriceSydate;
	}

	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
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

	public Integer getMpriceWeight() {
		return mpriceWeight;
	}

	public void setMpriceWeight(Integer mpriceWeight) {
		this.mpriceWeight = mpriceWeight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stored unchanged; no check ties it to memberMcode.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
