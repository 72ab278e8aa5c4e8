/*
 * Serializable holder for a channel-partner number and a state code, with plain getters and
 * setters.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import java.io.Serializable;

/**
 * 合同
 */
public class AppContractReDomain implements Serializable {
	private String orgProperty1;//渠道商编号
	/**
	 * Declared as Integer, so null is a valid unset value.
	 */
	private Integer dataState;//状态
	public String getOrgProperty1() {
		return orgProperty1;
	}
	public void setOrgProperty1(String orgProperty1) {
		this.orgProperty1 = orgProperty1;
	}
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	
    
}
