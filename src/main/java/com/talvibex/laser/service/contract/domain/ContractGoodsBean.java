/*
 * Carries rows for one contract bill code and tenant code as a list of string-keyed maps whose
 * values are untyped Objects, so readers must cast each value and may find any key absent. The
 * list is held by reference and may be null.
 */
package com.talvibex.laser.service.contract.domain;

import java.util.List;
import java.util.Map;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class ContractGoodsBean {
	private String contractBillcode;
	private List<Map<String,Object>> mapList;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public List<Map<String,Object>> getMapList() {
		return mapList;
	}

	public void setMapList(List<Map<String,Object>> mapList) {
		this.mapList = mapList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
