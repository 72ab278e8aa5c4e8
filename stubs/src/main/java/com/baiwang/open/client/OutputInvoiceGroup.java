// Part of the stand-in for the Baiwang open-platform SDK (com.baiwang.open.*, not served by Maven Central):
// the output invoice api group; issue posts the request to <url>/output/invoice/issue with the token and app key.
package com.baiwang.open.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baiwang.open.entity.request.OutputInvoiceIssueRequest;
import com.baiwang.open.entity.response.OutputInvoiceIssueResponse;

public class OutputInvoiceGroup {

	private final BWRestClient client;

	OutputInvoiceGroup(BWRestClient client) {
		this.client = client;
	}

	public OutputInvoiceIssueResponse issue(OutputInvoiceIssueRequest request, String token) {
		JSONObject body = (JSONObject) JSON.toJSON(request);
		body.put("method", "baiwang.output.invoice.issue");
		body.put("appKey", client.getAppKey());
		body.put("token", token);
		JSONObject answer = BopHttp.post(client.getUrl() + "/output/invoice/issue", body);
		OutputInvoiceIssueResponse response = new OutputInvoiceIssueResponse();
		response.setSuccess(Boolean.TRUE);
		response.setResponse(JSON.toJavaObject(answer, OutputInvoiceIssueResponse.IssueResult.class));
		return response;
	}
}
