/*
 * Carries codes, two Integer states, one BigDecimal amount and a String-to-String map between
 * callers, with plain getters and setters and no logic. Every field starts null.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundCtrlCflowDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * The map is stored and returned by reference, so every holder of this bean sees entries added
	 * after setMap or through the map returned by getMap. It is null until set.
	 */
	private Map<String, String> map;
	private Integer oldDataState;
	private String recflowCode;
	private String recflowNodeCode;
	private String recflowPprocessCode;
	private String refundCtrlSeqno;
	/**
	 * refundPaygmoney is a BigDecimal, whose equals also compares scale: 5.0 and 5.00 are unequal
	 * under equals, yet compareTo returns 0 for them.
	 */
	private BigDecimal refundPaygmoney;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Map<String, String> getMap() {
		return map;
	}

	public void setMap(Map<String, String> map) {
		this.map = map;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public String getRecflowPprocessCode() {
		return recflowPprocessCode;
	}

	public void setRecflowPprocessCode(String recflowPprocessCode) {
		this.recflowPprocessCode = recflowPprocessCode;
	}

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	public BigDecimal getRefundPaygmoney() {
		return refundPaygmoney;
	}

	public void setRefundPaygmoney(BigDecimal refundPaygmoney) {
		this.refundPaygmoney = refundPaygmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
