// Stands in for com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult of the Baiwang open-platform SDK (not served by Maven Central),
// with the members 006_wangdian's invoice service uses.
package com.baiwang.open.entity.response.node;

import java.math.BigDecimal;

/**
 * An issued invoice of an issue answer: serial number, invoice code and number, total.
 */
public class OutputInvoiceIssueInvoiceResult {

	private String serialNo;
	private String invoiceCode;
	private String invoiceNo;
	private BigDecimal invoiceTotalPriceTax;

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getInvoiceCode() {
		return invoiceCode;
	}

	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public BigDecimal getInvoiceTotalPriceTax() {
		return invoiceTotalPriceTax;
	}

	public void setInvoiceTotalPriceTax(BigDecimal invoiceTotalPriceTax) {
		this.invoiceTotalPriceTax = invoiceTotalPriceTax;
	}

}
