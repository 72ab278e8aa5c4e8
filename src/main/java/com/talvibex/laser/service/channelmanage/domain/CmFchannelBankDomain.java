/*
 * Holds one record keyed by the Integer fchannelBankId and the fchannelBankCode string, along with
 * tenant, channel, member, fchannel and proapp codes, an area, a bankWeight and two lists of child
 * values: CmFchannelBankconfigDomain entries and CmFchannelConfigDomain entries. Accessors pass
 * values straight through without copying, so the lists and Dates a caller sets are the very
 * objects later getters return, and a change made through either side is seen by both. Nothing
 * here fills the lists, so they stay null until set.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * CmFchannelBankDomain: the properties its callers get and set.
 */
public class CmFchannelBankDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fchannelBankId;
	private String tenantCode;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String fchannelBankCode;
	private String fchannelBankArea;
	private String fchannelCode;
	private Integer dataState;
	/**
	 * Null until setCmFchannelBankconfigList is called, so a caller that loops over the result
	 * must check for null first; an empty list and no list are different states here.
	 */
	private List<CmFchannelBankconfigDomain> cmFchannelBankconfigList;
	/**
	 * Handled like the list above; the two lists are independent, and setting one never touches
	 * the other.
	 */
	private List<CmFchannelConfigDomain> cmFchannelConfigDomainList;
	private Date gmtCreate;
	private Date gmtModified;
	private String proappCode;
	/**
	 * Boxed Integer, so it may be null, and unboxing it for arithmetic or a test such as
	 * bankWeight > 0 throws NullPointerException when unset. Also, == between two Integer objects
	 * compares references: it holds for 5 and 5 only because of the -128 to 127 cache, and not
	 * reliably for 500 and 500.
	 */
	private Integer bankWeight;
	private String memo;

	public Integer getFchannelBankId() {
		return fchannelBankId;
	}

	public void setFchannelBankId(Integer fchannelBankId) {
		this.fchannelBankId = fchannelBankId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getFchannelBankCode() {
		return fchannelBankCode;
	}

	public void setFchannelBankCode(String fchannelBankCode) {
		this.fchannelBankCode = fchannelBankCode;
	}

	public String getFchannelBankArea() {
		return fchannelBankArea;
	}

	public void setFchannelBankArea(String fchannelBankArea) {
		this.fchannelBankArea = fchannelBankArea;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<CmFchannelBankconfigDomain> getCmFchannelBankconfigList() {
		return cmFchannelBankconfigList;
	}

	public void setCmFchannelBankconfigList(List<CmFchannelBankconfigDomain> cmFchannelBankconfigList) {
		this.cmFchannelBankconfigList = cmFchannelBankconfigList;
	}

	public List<CmFchannelConfigDomain> getCmFchannelConfigDomainList() {
		return cmFchannelConfigDomainList;
	}

	public void setCmFchannelConfigDomainList(List<CmFchannelConfigDomain> cmFchannelConfigDomainList) {
		this.cmFchannelConfigDomainList = cmFchannelConfigDomainList;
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

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public Integer getBankWeight() {
		return bankWeight;
	}

	public void setBankWeight(Integer bankWeight) {
		this.bankWeight = bankWeight;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
