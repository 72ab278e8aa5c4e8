/*
 * Holds one error entry as a serializable bean. It carries an id, a name, an error code, text
 * fields, and the appapiCode and appapiVersion pair that AppapiBean also declares. Each accessor
 * reads or writes one private field. setTenantCode alone trims its input.
 */
package com.talvibex.laser.html.appmanage.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class AppapiErrorBean extends HtmlInBean implements Serializable {
	/**
	 * Changing this stream id breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = -672091277612732640L;

	private String tenantCode;

    private Integer errorId;

    private String errorName;

    private String appapiCode;

    private String appapiVersion;

    private String errorRemark;

    private String errorAcmark;

    /**
     * The error code is held as a String, so text such as "007" keeps its leading zeros. No format
     * is checked.
     */
    private String errorCode;

    

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null passes through. Otherwise surrounding whitespace is removed, so " t01" becomes
        // "t01".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getErrorId() {
        return errorId;
    }

    public void setErrorId(Integer errorId) {
        this.errorId = errorId;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getErrorAcmark() {
        return errorAcmark;
    }

    public void setErrorAcmark(String errorAcmark) {
        this.errorAcmark = errorAcmark;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
