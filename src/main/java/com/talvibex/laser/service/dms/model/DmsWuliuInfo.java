/*
 * Holds one logistics record, the element type that DmsWuliuInfoService.getdmsWuliuByContractNo
 * returns. It keeps eleven independent strings, including a contract number, an order number, an
 * item code and a memo. Every value, fhate included, is a String, so nothing here parses or checks
 * a format.
 */
package com.talvibex.laser.service.dms.model;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class DmsWuliuInfo {
	private String cDesc;
	/**
	 * Spelled contractNo, unlike the contactNo property of the Pmp beans.
	 */
	private String contractNo;
	private String eDesc;
	private String externalModule;
	private String fhate;
	private String invoiceCiq;
	private String itemCode;
	private String itemMemo;
	private String orderNo;
	private String packinStruction;
	private String qsdbarCode;

	/**
	 * With the lowercase c, the JavaBeans property these accessors define is cDesc, matching the
	 * field. A getCDesc name would give CDesc instead, because Introspector leaves a name
	 * unchanged when its first two letters are capitals. The eDesc accessors follow the same rule.
	 */
	public String getcDesc() {
		return cDesc;
	}

	public void setcDesc(String cDesc) {
		this.cDesc = cDesc;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String geteDesc() {
		return eDesc;
	}

	public void seteDesc(String eDesc) {
		this.eDesc = eDesc;
	}

	public String getExternalModule() {
		return externalModule;
	}

	public void setExternalModule(String externalModule) {
		this.externalModule = externalModule;
	}

	public String getFhate() {
		return fhate;
	}

	public void setFhate(String fhate) {
		this.fhate = fhate;
	}

	public String getInvoiceCiq() {
		return invoiceCiq;
	}

	public void setInvoiceCiq(String invoiceCiq) {
		this.invoiceCiq = invoiceCiq;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemMemo() {
		return itemMemo;
	}

	public void setItemMemo(String itemMemo) {
		this.itemMemo = itemMemo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPackinStruction() {
		return packinStruction;
	}

	public void setPackinStruction(String packinStruction) {
		this.packinStruction = packinStruction;
	}

	public String getQsdbarCode() {
		return qsdbarCode;
	}

	public void setQsdbarCode(String qsdbarCode) {
		this.qsdbarCode = qsdbarCode;
	}
}
