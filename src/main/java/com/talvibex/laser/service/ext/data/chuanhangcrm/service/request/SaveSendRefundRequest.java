/*
 * Request bean with eight string fields. getTextParams copies each into a new map under its own
 * name, and getResponseClass ties the request to SaveSendRefundResponse.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.SaveSendRefundResponse;
import com.talvibex.laser.service.ext.data.request.SupperRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM's return of miles to a customer for an order (data.outUpm.saveSendRefund, saveSendFail,
 * saveSendFailTG), named by its approval code.
 */
public class SaveSendRefundRequest extends SupperRequest<SaveSendRefundResponse> {

	private String channelType;

	/**
	 * Like every field here, a String, so numeric values such as miles arrive already formatted by
	 * the caller.
	 */
	private String customerId;

	private String approvalCode;

	private String orderNumber;

	/**
	 * Kept as text and passed on unparsed. For example, "500" is sent as the string "500", and no
	 * sign or range check is made.
	 */
	private String refundMiles;

	/**
	 * The two flags are free strings; no value set is enforced here.
	 */
	private String voluntaryStatus;

	private String noDelayFlag;

	private String refundDescription;

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRefundMiles() {
		return refundMiles;
	}

	public void setRefundMiles(String refundMiles) {
		this.refundMiles = refundMiles;
	}

	public String getVoluntaryStatus() {
		return voluntaryStatus;
	}

	public void setVoluntaryStatus(String voluntaryStatus) {
		this.voluntaryStatus = voluntaryStatus;
	}

	public String getNoDelayFlag() {
		return noDelayFlag;
	}

	public void setNoDelayFlag(String noDelayFlag) {
		this.noDelayFlag = noDelayFlag;
	}

	public String getRefundDescription() {
		return refundDescription;
	}

	public void setRefundDescription(String refundDescription) {
		this.refundDescription = refundDescription;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// New map per call holding all eight keys. A field left unset appears as a key with a null
		// value, not as a missing key.
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("channelType", getChannelType());
		bodyParams.put("customerId", getCustomerId());
		bodyParams.put("approvalCode", getApprovalCode());
		bodyParams.put("orderNumber", getOrderNumber());
		bodyParams.put("refundMiles", getRefundMiles());
		bodyParams.put("voluntaryStatus", getVoluntaryStatus());
		bodyParams.put("noDelayFlag", getNoDelayFlag());
		bodyParams.put("refundDescription", getRefundDescription());
		return bodyParams;
	}

	@Override
	public Class<SaveSendRefundResponse> getResponseClass() {
		return SaveSendRefundResponse.class;
	}

	/**
	 * No validation: approvalCode or orderNumber may be null or empty when sent.
	 */
	public void check() throws ApiException {
	}
}
