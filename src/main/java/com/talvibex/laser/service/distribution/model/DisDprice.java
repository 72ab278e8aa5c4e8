/*
 * Holds twenty-five fields, two of them lists of conf entries (one of DisDpriceConf, one of
 * DisDpriceConfDomain), so one object can carry a header and its entries together. All access goes
 * through getter and setter pairs that store and return references as given. The class never
 * copies, sorts or validates the lists and never fills them itself. Seven fields are declared
 * after the first block of accessors, which Java allows, and they behave the same as the rest.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDprice {
	private String channelCode;
	private Integer dataState;
	/**
	 * Both lists start null, not empty; iterating either one without a null check throws
	 * NullPointerException. Nothing keeps the two lists in step with each other.
	 */
	private List<com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain> disDpriceConfDomainList;
	/**
	 * Entries are DisDpriceConf objects whose own dpriceCode field is not compared with this
	 * bean's dpriceCode by any code here.
	 */
	private List<DisDpriceConf> disDpriceConfList;
	private String dpriceCode;
	/**
	 * dpriceEydate and dpriceSydate are independent Dates; no code here checks their order or that
	 * either is set.
	 */
	private Date dpriceEydate;
	private Integer dpriceId;
	private String dpriceName;
	private String dpricePro;
	private Date dpriceSydate;
	private String dpriceSync;
	/**
	 * Any Integer, including null, is accepted; code that sorts by weight must decide where null
	 * falls.
	 */
	private Integer dpriceWeight;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String priceFlag;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain> getDisDpriceConfDomainList() {
		return disDpriceConfDomainList;
	}

	public void setDisDpriceConfDomainList(List<com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain> disDpriceConfDomainList) {
		this.disDpriceConfDomainList = disDpriceConfDomainList;
	}

	public List<DisDpriceConf> getDisDpriceConfList() {
		return disDpriceConfList;
	}

	/**
	 * Stores the caller's list itself, so adding or removing entries through the caller's
	 * reference later also changes what getDisDpriceConfList returns.
	 */
	public void setDisDpriceConfList(List<DisDpriceConf> disDpriceConfList) {
		this.disDpriceConfList = disDpriceConfList;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public Date getDpriceEydate() {
		return dpriceEydate;
	}

	public void setDpriceEydate(Date dpriceEydate) {
		this.dpriceEydate = dpriceEydate;
	}

	public Integer getDpriceId() {
		return dpriceId;
	}

	public void setDpriceId(Integer dpriceId) {
		this.dpriceId = dpriceId;
	}

	public String getDpriceName() {
		return dpriceName;
	}

	public void setDpriceName(String dpriceName) {
		this.dpriceName = dpriceName;
	}

	public String getDpricePro() {
		return dpricePro;
	}

	public void setDpricePro(String dpricePro) {
		this.dpricePro = dpricePro;
	}

	public Date getDpriceSydate() {
		return dpriceSydate;
	}

	public void setDpriceSydate(Date dpriceSydate) {
		this.dpriceSydate = dpriceSydate;
	}

	public String getDpriceSync() {
		return dpriceSync;
	}

	public void setDpriceSync(String dpriceSync) {
		this.dpriceSync = dpriceSync;
	}

	public Integer getDpriceWeight() {
		return dpriceWeight;
	}

	public void setDpriceWeight(Integer dpriceWeight) {
		this.dpriceWeight = dpriceWeight;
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

	public String getPriceFlag() {
		return priceFlag;
	}

	public void setPriceFlag(String priceFlag) {
		this.priceFlag = priceFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	private String dpriceOcode;
	/**
	 * dpriceOcode and dpriceOcode1 are two separate fields with separate accessors; neither setter
	 * touches the other.
	 */
	private String dpriceOcode1;
	private String departCode;
	private String departShortname;
	private String dgoodsCode;
	/**
	 * memberMcode and memberMname are distinct from memberCode and memberName above; each of the
	 * four has its own setter.
	 */
	private String memberMcode;
	private String memberMname;

	public String getDpriceOcode() {
		return dpriceOcode;
	}

	public void setDpriceOcode(String dpriceOcode) {
		this.dpriceOcode = dpriceOcode;
	}

	public String getDpriceOcode1() {
		return dpriceOcode1;
	}

	public void setDpriceOcode1(String dpriceOcode1) {
		this.dpriceOcode1 = dpriceOcode1;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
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
}
