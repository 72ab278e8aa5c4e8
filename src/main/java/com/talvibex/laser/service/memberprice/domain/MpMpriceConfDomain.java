/*
 * Holds one configuration entry of a member price as a bean: text fields, several BigDecimal
 * amounts, a tenant code and a nested list of MpMpriceStairDomain entries. It is the element type
 * of MpMpriceDomain's configuration list and the parent of MpMpriceConfReDomain, which adds
 * timestamps, memo and state. MpMpriceConflistDomain repeats most of these fields separately
 * rather than sharing them. No method computes or validates anything, so every relationship
 * between the amounts is left to the code that fills and reads them.
 */
package com.talvibex.laser.service.memberprice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * MpMpriceConfDomain
 */
public class MpMpriceConfDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization identifier for this class alone; MpMpriceConfReDomain has its own, and
	 * changing either breaks reading back that class's earlier serialized instances.
	 */
	private static final long serialVersionUID = 37056643902252541L;

	/**
	 * Boxed id, null until set; nothing in this class relates it to mpriceCode or mpriceConfCode.
	 */
	private Integer mpriceConfId;
	private String mpriceCode;
	private String mpriceConfCode;
	/**
	 * Integer, so reading it into an int while unset throws NullPointerException; a version
	 * comparison needs a null case first.
	 */
	private Integer mpriceConfVer;
	private String mpriceConfSync;
	private String mpriceConfType;
	private String mpriceConfTerm;
	private String mpriceConfValue;
	private String mpriceConfValue1;
	private String mpriceConfValuen;
	private String mpriceConfDes;
	private String mpriceConfValuename;
	private String mpriceConfValueno;
	private String mpriceConfPicurl;
	private String mpriceConfPro;
	/**
	 * The price amounts are BigDecimal, so compare them with compareTo rather than equals. For
	 * example, new BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales
	 * differ, while compareTo returns 0.
	 */
	private BigDecimal mpriceConfPrice;
	private BigDecimal mpriceConfMprice;
	private BigDecimal mpriceConfPricedef;
	private BigDecimal mpriceConfMpricedef;
	/**
	 * mpriceConfMin and mpriceConfMax are stored as given, each possibly null, with no check that
	 * the minimum is at or below the maximum. A range test on an amount must handle a missing
	 * bound itself.
	 */
	private BigDecimal mpriceConfMin;
	private BigDecimal mpriceConfMax;
	private String tenantCode;
	/**
	 * The setter keeps the caller's list itself, not a copy, and the getter returns that same
	 * list, so adding to the result changes this entry's stairs. The list is null until set.
	 * Serializing this object succeeds only if the list and every element in it are serializable.
	 */
	private List<MpMpriceStairDomain> mpMpriceStairDomainList;

	public Integer getMpriceConfId() {
		return mpriceConfId;
	}

	public void setMpriceConfId(Integer mpriceConfId) {
		this.mpriceConfId = mpriceConfId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceConfCode() {
		return mpriceConfCode;
	}

	public void setMpriceConfCode(String mpriceConfCode) {
		this.mpriceConfCode = mpriceConfCode;
	}

	public Integer getMpriceConfVer() {
		return mpriceConfVer;
	}

	public void setMpriceConfVer(Integer mpriceConfVer) {
		this.mpriceConfVer = mpriceConfVer;
	}

	public String getMpriceConfSync() {
		return mpriceConfSync;
	}

	public void setMpriceConfSync(String mpriceConfSync) {
		this.mpriceConfSync = mpriceConfSync;
	}

	public String getMpriceConfType() {
		return mpriceConfType;
	}

	public void setMpriceConfType(String mpriceConfType) {
		this.mpriceConfType = mpriceConfType;
	}

	public String getMpriceConfTerm() {
		return mpriceConfTerm;
	}

	public void setMpriceConfTerm(String mpriceConfTerm) {
		this.mpriceConfTerm = mpriceConfTerm;
	}

	public String getMpriceConfValue() {
		return mpriceConfValue;
	}

	public void setMpriceConfValue(String mpriceConfValue) {
		this.mpriceConfValue = mpriceConfValue;
	}

	public String getMpriceConfValue1() {
		return mpriceConfValue1;
	}

	public void setMpriceConfValue1(String mpriceConfValue1) {
		this.mpriceConfValue1 = mpriceConfValue1;
	}

	public String getMpriceConfValuen() {
		return mpriceConfValuen;
	}

	public void setMpriceConfValuen(String mpriceConfValuen) {
		this.mpriceConfValuen = mpriceConfValuen;
	}

	public String getMpriceConfDes() {
		return mpriceConfDes;
	}

	public void setMpriceConfDes(String mpriceConfDes) {
		this.mpriceConfDes = mpriceConfDes;
	}

	public String getMpriceConfValuename() {
		return mpriceConfValuename;
	}

	public void setMpriceConfValuename(String mpriceConfValuename) {
		this.mpriceConfValuename = mpriceConfValuename;
	}

	public String getMpriceConfValueno() {
		return mpriceConfValueno;
	}

	public void setMpriceConfValueno(String mpriceConfValueno) {
		this.mpriceConfValueno = mpriceConfValueno;
	}

	public String getMpriceConfPicurl() {
		return mpriceConfPicurl;
	}

	public void setMpriceConfPicurl(String mpriceConfPicurl) {
		this.mpriceConfPicurl = mpriceConfPicurl;
	}

	public String getMpriceConfPro() {
		return mpriceConfPro;
	}

	public void setMpriceConfPro(String mpriceConfPro) {
		this.mpriceConfPro = mpriceConfPro;
	}

	public BigDecimal getMpriceConfPrice() {
		return mpriceConfPrice;
	}

	public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
		this.mpriceConfPrice = mpriceConfPrice;
	}

	public BigDecimal getMpriceConfMprice() {
		return mpriceConfMprice;
	}

	public void setMpriceConfMprice(BigDecimal mpriceConfMprice) {
		this.mpriceConfMprice = mpriceConfMprice;
	}

	public BigDecimal getMpriceConfPricedef() {
		return mpriceConfPricedef;
	}

	public void setMpriceConfPricedef(BigDecimal mpriceConfPricedef) {
		this.mpriceConfPricedef = mpriceConfPricedef;
	}

	public BigDecimal getMpriceConfMpricedef() {
		return mpriceConfMpricedef;
	}

	public void setMpriceConfMpricedef(BigDecimal mpriceConfMpricedef) {
		this.mpriceConfMpricedef = mpriceConfMpricedef;
	}

	public BigDecimal getMpriceConfMin() {
		return mpriceConfMin;
	}

	public void setMpriceConfMin(BigDecimal mpriceConfMin) {
		this.mpriceConfMin = mpriceConfMin;
	}

	public BigDecimal getMpriceConfMax() {
		return mpriceConfMax;
	}

	public void setMpriceConfMax(BigDecimal mpriceConfMax) {
		this.mpriceConfMax = mpriceConfMax;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {
		return mpMpriceStairDomainList;
	}

	public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {
		this.mpMpriceStairDomainList = mpMpriceStairDomainList;
	}

	/**
	 * Declared after the accessors, which Java ignores. Default serialization matches fields by
	 * name, so moving this line changes nothing, but renaming it leaves the field null when
	 * reading older streams.
	 */
	private BigDecimal mpriceConfMpricedef1;

	public BigDecimal getMpriceConfMpricedef1() {
		return mpriceConfMpricedef1;
	}

	public void setMpriceConfMpricedef1(BigDecimal mpriceConfMpricedef1) {
		this.mpriceConfMpricedef1 = mpriceConfMpricedef1;
	}

	/**
	 * Unlike mpriceConfMpricedef1, this is held as a String rather than a BigDecimal. Arithmetic
	 * on it requires parsing first, and new BigDecimal(s) throws NumberFormatException on text
	 * that is not a number.
	 */
	private String mpriceConfMpricedef6n;

	public String getMpriceConfMpricedef6n() {
		return mpriceConfMpricedef6n;
	}

	public void setMpriceConfMpricedef6n(String mpriceConfMpricedef6n) {
		this.mpriceConfMpricedef6n = mpriceConfMpricedef6n;
	}
}
