/*
 * Holds twelve strings for one goods line of the warehouse message, for the call to
 * sg.sendgoodsCall; nothing is checked or converted. It shares its simple name with the callbywo
 * class, which has eight of these fields and lacks warehouseCode, packageName, partsnameWeightunit
 * and partsnameNumunit, so imports must name the package.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.sendgoodsBean;

import java.io.Serializable;

/**
 * A send-goods call back as the warehouse's outbound message gives it (one per goods line), handed to sg.sendgoodsCall.callSendSgSendgoodsCall.
 */
public class SgSendgoodsCallDomain implements Serializable {

	/**
	 * Declared so serialization does not compute a version id that changes whenever the class is
	 * edited.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String sendgoodsCode;
	/**
	 * warehouseCode has no counterpart in the callbywo class, so code copying between the two must
	 * fill it separately.
	 */
	private String warehouseCode;
	private String packageBillno;
	private String tenantCode;
	private String sendgoodsApiCode;
	private String packageMode;
	private String sendgoodsGoodsCode;
	/**
	 * partsnameWeightunit and partsnameNumunit are plain text; this class places no list of
	 * allowed values on them.
	 */
	private String partsnameWeightunit;
	private String packageName;
	private String partsnameNumunit;
	/**
	 * As in the callbywo class, sendgoodsCallCon has no format set here.
	 */
	private String sendgoodsCallCon;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getSendgoodsCallCon() {
		return sendgoodsCallCon;
	}

	public void setSendgoodsCallCon(String sendgoodsCallCon) {
		this.sendgoodsCallCon = sendgoodsCallCon;
	}
}
