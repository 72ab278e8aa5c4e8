// Stands in for com.baiwang.open.entity.response.OutputInvoiceIssueResponse of the Baiwang open-platform SDK (not served by Maven Central),
// with the members 006_wangdian's invoice service uses.
package com.baiwang.open.entity.response;

import java.util.List;

/**
 * The answer of an issue request: success, and the invoices issued and failed.
 */
public class OutputInvoiceIssueResponse {

	private Boolean success;
	private IssueResult response;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public IssueResult getResponse() {
		return response;
	}

	public void setResponse(IssueResult response) {
		this.response = response;
	}


	/** the invoices of an answer: issued (success) and refused (fail); the caller casts each to OutputInvoiceIssueInvoiceResult */
	public static class IssueResult {

		private List<com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult> success;
		private List<com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult> fail;

		public List getSuccess() {
			return success;
		}

		public void setSuccess(List<com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult> success) {
			this.success = success;
		}

		public List<com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult> getFail() {
			return fail;
		}

		public void setFail(List<com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult> fail) {
			this.fail = fail;
		}
	}
}
