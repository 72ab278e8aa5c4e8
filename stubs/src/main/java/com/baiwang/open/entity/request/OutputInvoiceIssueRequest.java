// Stands in for com.baiwang.open.entity.request.OutputInvoiceIssueRequest of the Baiwang open-platform SDK (not served by Maven Central),
// with the members 006_wangdian's invoice service uses.
package com.baiwang.open.entity.request;

import com.baiwang.open.entity.request.node.OutputInvoiceIssuePreInvoice;

/**
 * An issue request: the seller's tax number, terminal, disc and org, the mode (isAsync) and the invoice.
 */
public class OutputInvoiceIssueRequest {

	private String taxNo;
	private String orgCode;
	private String isAsync;
	private String invoiceTerminalCode;
	private String taxDiskNo;
	private OutputInvoiceIssuePreInvoice data;

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getIsAsync() {
		return isAsync;
	}

	public void setIsAsync(String isAsync) {
		this.isAsync = isAsync;
	}

	public String getInvoiceTerminalCode() {
		return invoiceTerminalCode;
	}

	public void setInvoiceTerminalCode(String invoiceTerminalCode) {
		this.invoiceTerminalCode = invoiceTerminalCode;
	}

	public String getTaxDiskNo() {
		return taxDiskNo;
	}

	public void setTaxDiskNo(String taxDiskNo) {
		this.taxDiskNo = taxDiskNo;
	}

	public OutputInvoiceIssuePreInvoice getData() {
		return data;
	}

	public void setData(OutputInvoiceIssuePreInvoice data) {
		this.data = data;
	}

}
