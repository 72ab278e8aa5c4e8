/*
 * Serializable record of one verification rule for a named parameter of the api appapiCode: a rule
 * type, the rule text and a message text, scoped by tenant and data state. No method here applies
 * the rule or checks that the type and rule agree; the fields are plain holders that start as
 * null.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Verification rule of an api parameter (cache SmParamVerify-pro).
 */
public class ParamVerify implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer paramVerifyId;
	private String appapiCode;
	private String paramName;
	private String verifyType;
	/**
	 * Kept as free text; this class neither parses nor validates it, whatever verifyType holds.
	 */
	private String verifyRule;
	private String verifyMsg;
	private String tenantCode;
	private Integer dataState;

	public Integer getParamVerifyId() {
		return paramVerifyId;
	}

	public void setParamVerifyId(Integer paramVerifyId) {
		this.paramVerifyId = paramVerifyId;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getVerifyType() {
		return verifyType;
	}

	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}

	public String getVerifyRule() {
		return verifyRule;
	}

	public void setVerifyRule(String verifyRule) {
		this.verifyRule = verifyRule;
	}

	public String getVerifyMsg() {
		return verifyMsg;
	}

	public void setVerifyMsg(String verifyMsg) {
		this.verifyMsg = verifyMsg;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
