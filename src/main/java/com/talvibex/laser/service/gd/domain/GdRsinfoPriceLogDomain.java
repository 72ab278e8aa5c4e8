/*
 * Carries one rsinfo price log entry as a serializable bean extending BaseDomain: the rsinfo and
 * log codes, the classtree, pntree, company and channel codes with their names, a change type, a
 * price date, and three BigDecimal prices. Every property is a plain field with a pass-through
 * getter and setter, and nothing computes one price from another or checks the codes against each
 * other.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class GdRsinfoPriceLogDomain extends BaseDomain implements Serializable {

	/**
	 * The serialization id is pinned to 1, so changing it makes earlier serialized copies
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String pntreeCode;
	private String classtreeCode;
	private String companyCode;
	private String rsinfoType;
	/**
	 * Names are stored beside their codes with no lookup, so a code changed without its name
	 * leaves the two out of step.
	 */
	private String classtreeName;
	private String companyName;
	private String pntreeName;
	private String channelCode;
	private String channelName;
	private String tenantCode;
	private String rsinfoCode;
	/**
	 * rsinfoNewNprice, rsinfoNprice and rsinfoOldNprice are each set independently, and no
	 * relation among the three is kept or checked here.
	 */
	private BigDecimal rsinfoNewNprice;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String rsinfoLogCode;
	/**
	 * A bare Integer with no change types defined in this class; it is null when unset, and
	 * unboxing it then throws NullPointerException.
	 */
	private Integer changeType;
	/**
	 * priceDate is a mutable Date that its getter returns as the stored instance, so callers that
	 * modify it change this entry.
	 */
	private Date priceDate;
	/**
	 * BigDecimal equals counts scale, so 5.0 and 5.00 differ there while compareTo returns 0;
	 * compare prices with compareTo.
	 */
	private BigDecimal rsinfoNprice;
	private BigDecimal rsinfoOldNprice;
	/**
	 * A numeric id beside rsinfoLogCode, and the bean does not tie the two together.
	 */
	private Integer rsinfoLogId;
	private String memo;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getRsinfoType() {
		return rsinfoType;
	}

	public void setRsinfoType(String rsinfoType) {
		this.rsinfoType = rsinfoType;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRsinfoCode() {
		return rsinfoCode;
	}

	public void setRsinfoCode(String rsinfoCode) {
		this.rsinfoCode = rsinfoCode;
	}

	public BigDecimal getRsinfoNewNprice() {
		return rsinfoNewNprice;
	}

	public void setRsinfoNewNprice(BigDecimal rsinfoNewNprice) {
		this.rsinfoNewNprice = rsinfoNewNprice;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getRsinfoLogCode() {
		return rsinfoLogCode;
	}

	public void setRsinfoLogCode(String rsinfoLogCode) {
		this.rsinfoLogCode = rsinfoLogCode;
	}

	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}

	public Date getPriceDate() {
		return priceDate;
	}

	public void setPriceDate(Date priceDate) {
		this.priceDate = priceDate;
	}

	public BigDecimal getRsinfoNprice() {
		return rsinfoNprice;
	}

	public void setRsinfoNprice(BigDecimal rsinfoNprice) {
		this.rsinfoNprice = rsinfoNprice;
	}

	public BigDecimal getRsinfoOldNprice() {
		return rsinfoOldNprice;
	}

	public void setRsinfoOldNprice(BigDecimal rsinfoOldNprice) {
		this.rsinfoOldNprice = rsinfoOldNprice;
	}

	public Integer getRsinfoLogId() {
		return rsinfoLogId;
	}

	public void setRsinfoLogId(Integer rsinfoLogId) {
		this.rsinfoLogId = rsinfoLogId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
