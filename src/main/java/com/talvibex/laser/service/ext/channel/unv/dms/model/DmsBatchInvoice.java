/*
 * Holds three strings that tie a sales contract number to an invoice number and a batch number;
 * each starts as null and is read and written only through its getter and setter.
 */
package com.talvibex.laser.service.ext.channel.unv.dms.model;

/**
 * A DMS batch invoice of a contract.
 */
public class DmsBatchInvoice {

	/** 销售合同号 */
	private String contractNo;
	/** 发票号 */
	private String invoiceCiq;
	/** 批次号 */
	private String batchNo;

	public String getContractNo() {
		return contractNo;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	public String getInvoiceCiq() {
		return invoiceCiq;
	}

	public void setInvoiceCiq(String invoiceCiq) {
		this.invoiceCiq = invoiceCiq;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
}
