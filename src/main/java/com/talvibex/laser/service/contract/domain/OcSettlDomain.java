/*
 * Groups a settlement header's values with a list of OcSettlListDomain rows, and only stores and
 * returns them: it never loads, sorts or checks the list. This class and each row both have a
 * settlCode field, but nothing here keeps them equal, so a caller that builds the rows must copy
 * the code into each one itself.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;
import java.util.List;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSettlDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String settlCode;
	private List<OcSettlListDomain> settlDomainList;
	private Integer settlId;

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

	public String getSettlCode() {
		return settlCode;
	}

	public void setSettlCode(String settlCode) {
		this.settlCode = settlCode;
	}

	public List<OcSettlListDomain> getSettlDomainList() {
		return settlDomainList;
	}

	/**
	 * Keeps the given list reference, so the caller and this bean share one list; null is
	 * accepted, and getSettlDomainList then returns null, not an empty list.
	 */
	public void setSettlDomainList(List<OcSettlListDomain> settlDomainList) {
		this.settlDomainList = settlDomainList;
	}

	public Integer getSettlId() {
		return settlId;
	}

	public void setSettlId(Integer settlId) {
		this.settlId = settlId;
	}
}
