package com.talvibex.laser.api;

import com.talvibex.laser.api.internal.mapping.ApiField;
import com.talvibex.laser.api.internal.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * What the router answered a request of the open-api client. An error answer
 * ({"error_response":{errorCode, msg, subCode, subMsg}}) fills the error fields; an answer of a
 * form api (sysRecode, msg, dataObj, success, as the html layer's HtmlJsonReBean) fills those;
 * the subclass's own @ApiField/@ApiListField fields take the rest. body is the answer's text,
 * params what was sent.
 */
public abstract class LaserResponse implements Serializable {

	private static final long serialVersionUID = 5014379068811962022L;

	@ApiField("errorCode")
	private String errorCode;

	@ApiField("msg")
	private String msg;

	@ApiField("subCode")
	private String subCode;

	@ApiField("subMsg")
	private String subMsg;

	@ApiField("sysRecode")
	private String sysRecode;

	@ApiField("success")
	private Boolean success;

	@ApiField("dataObj")
	private String dataObj;

	private String body;

	private Map<String, String> params;

	/**
	 * No error code, no service error code, and an answer that does not say success false.
	 */
	public boolean isSuccess() {
		return StringUtils.isEmpty(errorCode) && StringUtils.isEmpty(subCode) && !Boolean.FALSE.equals(success);
	}

	public boolean getSuccess() {
		return isSuccess();
	}

	public void setSuccess(Boolean success) {
		this.success = success;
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

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getDataObj() {
		return dataObj;
	}

	public void setDataObj(String dataObj) {
		this.dataObj = dataObj;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}
}
