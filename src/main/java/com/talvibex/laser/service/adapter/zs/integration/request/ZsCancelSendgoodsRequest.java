/*
 * Cancel request for one sending bill: the five String fields are filled through setters and
 * returned by getBodyParams as a map keyed by the field names, and getResponseClass names
 * ZsCancelSendgoodsResponse as the class to build from the answer.
 */
package com.talvibex.laser.service.adapter.zs.integration.request;

import com.talvibex.laser.service.adapter.zs.integration.respone.ZsCancelSendgoodsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A cancel of a sending bill, with who cancelled it and why.
 */
public class ZsCancelSendgoodsRequest extends ZsRequest<ZsCancelSendgoodsResponse> {
	private String sendgoodsCode;
	private String tenantCode;
	private String sendgoodsRemark;
	private String userCode;
	private String userName;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	protected Map<String, Object> getBodyParams() {
		// A new map is built on every call, so changing the returned map does not touch this
		// request.
		Map<String, Object> bodyParam = new HashMap<String, Object>();
		// Fields left unset are still put, with null values, so all five keys are always present.
		bodyParam.put("sendgoodsCode", sendgoodsCode);
		bodyParam.put("tenantCode", tenantCode);
		bodyParam.put("sendgoodsRemark", sendgoodsRemark);
		bodyParam.put("userCode", userCode);
		bodyParam.put("userName", userName);
		return bodyParam;
	}

	@Override
	public Class<ZsCancelSendgoodsResponse> getResponseClass() {
		return ZsCancelSendgoodsResponse.class;
	}
}
