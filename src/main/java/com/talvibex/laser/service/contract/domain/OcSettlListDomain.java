/*
 * Holds one row under a settlement: its own settlListCode and settlListId, the settlCode of the
 * header, and a contractBillcode, all stored as given with no checks. Instances go into
 * OcSettlDomain's settlDomainList, which is the only link between the two types.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSettlListDomain extends BaseDomain {
	/**
	 * Plain String with no format or length check; an empty string and null are both kept as set.
	 */
	private String contractBillcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String settlCode;
	private String settlListCode;
	private Integer settlListId;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getSettlCode() {
		return settlCode;
	}

	public void setSettlCode(String settlCode) {
		this.settlCode = settlCode;
	}

	public String getSettlListCode() {
		return settlListCode;
	}

	public void setSettlListCode(String settlListCode) {
		this.settlListCode = settlListCode;
	}

	public Integer getSettlListId() {
		return settlListId;
	}

	public void setSettlListId(Integer settlListId) {
		this.settlListId = settlListId;
	}
}
