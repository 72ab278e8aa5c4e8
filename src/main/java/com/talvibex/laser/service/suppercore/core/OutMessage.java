package com.talvibex.laser.service.suppercore.core;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer of a routed call. A system error (no service, failed invocation, routing) is kept in
 * errorCode/msg, a business error of the service (SupperApiException) in subCode/subMsg, the
 * result in reObj. ErrorConversion fills the op* fields from them: opErrorType "OK", "SERROR" or
 * "BERROR", with the (possibly re-mapped) code and message.
 */
public class OutMessage implements Serializable {

	private static final long serialVersionUID = -6383420498651364405L;

	/** key of the error object in the body written to the client */
	public static final String ERROR_RESPONSE = "error_response";

	private String errorCode;
	private String msg;
	private String subCode;
	private String subMsg;
	private Object reObj;
	private String opErrorType;
	private String opErrorCode;
	private String opErrorMsg;
	private InvokeId invokeId;

	public OutMessage() {
	}

	/**
	 * An answer carrying a system error.
	 */
	public OutMessage(String errorCode, String msg) {
		this.errorCode = errorCode;
		this.msg = msg;
	}

	/**
	 * True when a system error code is set.
	 */
	@JsonIgnore
	public boolean isError() {
		return StringUtils.isNotBlank(errorCode);
	}

	/**
	 * True when a business error code is set.
	 */
	@JsonIgnore
	public boolean isFail() {
		return StringUtils.isNotBlank(subCode);
	}

	/**
	 * True when neither a system nor a business error is set.
	 */
	@JsonIgnore
	public boolean isSuccess() {
		return !isError() && !isFail();
	}

	/**
	 * True when the error conversion found no error (opErrorType "OK").
	 */
	@JsonIgnore
	public boolean isOpSuccess() {
		return "OK".equals(opErrorType);
	}

	/**
	 * The text written to the client. On an error: {"error_response":{"errorCode":..,"msg":..,
	 * "subCode":..,"subMsg":..}}, unless the exception handler put a reply in its place. Otherwise
	 * the result: a String as it is, any other object as JSON, nothing as "".
	 */
	@JsonIgnore
	public String getBody() {
		if (!isSuccess() && null == reObj) {
			Map<String, Object> error = new LinkedHashMap<String, Object>();
			error.put("errorCode", errorCode);
			error.put("msg", msg);
			error.put("subCode", subCode);
			error.put("subMsg", subMsg);
			Map<String, Object> body = new LinkedHashMap<String, Object>();
			body.put(ERROR_RESPONSE, error);
			return JsonUtil.buildNormalBinder().toJson(body);
		}
		if (null == reObj) {
			return "";
		}
		if (reObj instanceof String) {
			return (String) reObj;
		}
		String json = JsonUtil.buildNormalBinder().toJson(reObj);
		return null == json ? String.valueOf(reObj) : json;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public void setSubMsg(String subMsg) {
		this.subMsg = subMsg;
	}

	public Object getReObj() {
		return reObj;
	}

	public void setReObj(Object reObj) {
		this.reObj = reObj;
	}

	public String getOpErrorType() {
		return opErrorType;
	}

	public void setOpErrorType(String opErrorType) {
		this.opErrorType = opErrorType;
	}

	public String getOpErrorCode() {
		return opErrorCode;
	}

	public void setOpErrorCode(String opErrorCode) {
		this.opErrorCode = opErrorCode;
	}

	public String getOpErrorMsg() {
		return opErrorMsg;
	}

	public void setOpErrorMsg(String opErrorMsg) {
		this.opErrorMsg = opErrorMsg;
	}

	public InvokeId getInvokeId() {
		return invokeId;
	}

	public void setInvokeId(InvokeId invokeId) {
		this.invokeId = invokeId;
	}

	@Override
	public String toString() {
		return "OutMessage[errorCode=" + errorCode + ",msg=" + msg + ",subCode=" + subCode + ",subMsg=" + subMsg
				+ ",opErrorType=" + opErrorType + ",opErrorCode=" + opErrorCode + ",reObj=" + reObj + "]";
	}
}
