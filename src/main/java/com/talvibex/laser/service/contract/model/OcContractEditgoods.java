/*
 * Carries one record that pairs a contractEditgoodsBillcode with a contractBillcode and a
 * contractEditCode, which are the same property names OcContractEdit exposes. The link between the
 * two beans is only equal string values, because nothing here checks or resolves it. Accessors
 * store and return values as given, and every field starts null.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractEditgoods {
	private String contractBillcode;
	private String contractEditCode;

	private String contractEditgoodsBillcode;
	/**
	 * The id and dataState are Integer rather than int, so null means unset. Compare them with
	 * equals rather than ==, because == checks object identity and can report two equal values as
	 * different outside the small cached range.
	 */
	private Integer contractEditgoodsId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractEditgoodsBillcode() {
		return contractEditgoodsBillcode;
	}

	public void setContractEditgoodsBillcode(String contractEditgoodsBillcode) {
		this.contractEditgoodsBillcode = contractEditgoodsBillcode;
	}

	public Integer getContractEditgoodsId() {
		return contractEditgoodsId;
	}

	public void setContractEditgoodsId(Integer contractEditgoodsId) {
		this.contractEditgoodsId = contractEditgoodsId;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractEditCode() {
		return contractEditCode;
	}

	public void setContractEditCode(String contractEditCode) {
		this.contractEditCode = contractEditCode;
	}
}
