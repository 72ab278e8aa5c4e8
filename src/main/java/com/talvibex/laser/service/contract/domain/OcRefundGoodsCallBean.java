/*
 * Plain bean for a refund goods line that holds its keys (refundCode, refundGoodsCode,
 * tenantCode), the dataState and oldDataState pair, and several packaging and contact values.
 * Unlike OcRefundGoodsDomain it does not extend BaseDomain, and it has no behaviour beyond field
 * access.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundGoodsCallBean {
	private Integer dataState;
	/**
	 * This field is kept beside dataState with no link between them: setting one never changes the
	 * other, and either may be null.
	 */
	private Integer oldDataState;
	private String refundCode;
	private String refundGoodsCode;
	private String tenantCode;
	/**
	 * This is a BigDecimal, so equals also compares scale (2.0 is not equal to 2.00); use
	 * compareTo when checking amounts.
	 */
	private BigDecimal contractGoodsBoxprice;
	private String packageBillno;
	private String packageMode;
	private String refundGoodsEmail;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}

	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	/**
	 * Stored as given, without any format check; an empty or null string is kept as it is.
	 */
	public String getRefundGoodsEmail() {
		return refundGoodsEmail;
	}

	public void setRefundGoodsEmail(String refundGoodsEmail) {
		this.refundGoodsEmail = refundGoodsEmail;
	}
}
