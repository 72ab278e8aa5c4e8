/*
 * Holds one parameter entry as a serializable bean. It carries the appapiCode and appapiVersion
 * pair, name fields, several Integer codes, a value and a separate paramDvalue, plus order, length
 * and state. Each accessor reads or writes one private field and shares no other state.
 * setTenantCode alone trims its input. No setter checks a value against another field.
 */
package com.talvibex.laser.html.appmanage.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class AppapiParamBean extends HtmlInBean implements Serializable {
	/**
	 * Changing this stream id breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = -6094067043127873815L;

	private String tenantCode;

    /**
     * It is null until set, and unboxing it earlier throws NullPointerException.
     */
    private Integer appapiParamId;

    private String appapiCode;

    private String appapiVersion;

    private String paramName;

    private String paramRelname;

    /**
     * paramPtype, paramDire and paramInput are Integers with no allowed set enforced here. Any
     * number, or null, is accepted.
     */
    private Integer paramPtype;

    private String paramType;

    private Integer paramDire;

    private String paramListtype;

    private String paramClassname;

    private String paramEserviceid;

    private Integer paramInput;

    /**
     * paramValue and paramDvalue are stored independently. Nothing here fills one from the other
     * when it is null.
     */
    private String paramValue;

    private String paramDvalue;

    private String paramRemark;

    /**
     * No range or uniqueness is enforced, so two params may share an order value or leave it null.
     */
    private Integer paramOrder;

    /**
     * No setter applies this to paramValue or paramDvalue. A value longer than paramLength is
     * stored unchanged.
     */
    private Integer paramLength;

    /**
     * It has the same name and type as AppapiBean's dataCstate, but the two are separate fields
     * with no link kept between them.
     */
    private Integer dataCstate;

    

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null passes through. Otherwise leading and trailing whitespace is removed, so "  t01 "
        // is stored as "t01".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getAppapiParamId() {
        return appapiParamId;
    }

    public void setAppapiParamId(Integer appapiParamId) {
        this.appapiParamId = appapiParamId;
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

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamRelname() {
        return paramRelname;
    }

    public void setParamRelname(String paramRelname) {
        this.paramRelname = paramRelname;
    }

    public Integer getParamPtype() {
        return paramPtype;
    }

    public void setParamPtype(Integer paramPtype) {
        this.paramPtype = paramPtype;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public Integer getParamDire() {
        return paramDire;
    }

    public void setParamDire(Integer paramDire) {
        this.paramDire = paramDire;
    }

    public String getParamListtype() {
        return paramListtype;
    }

    public void setParamListtype(String paramListtype) {
        this.paramListtype = paramListtype;
    }

    public String getParamClassname() {
        return paramClassname;
    }

    public void setParamClassname(String paramClassname) {
        this.paramClassname = paramClassname;
    }

    public String getParamEserviceid() {
        return paramEserviceid;
    }

    public void setParamEserviceid(String paramEserviceid) {
        this.paramEserviceid = paramEserviceid;
    }

    public Integer getParamInput() {
        return paramInput;
    }

    public void setParamInput(Integer paramInput) {
        this.paramInput = paramInput;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamDvalue() {
        return paramDvalue;
    }

    public void setParamDvalue(String paramDvalue) {
        this.paramDvalue = paramDvalue;
    }

    public String getParamRemark() {
        return paramRemark;
    }

    public void setParamRemark(String paramRemark) {
        this.paramRemark = paramRemark;
    }

    public Integer getParamOrder() {
        return paramOrder;
    }

    public void setParamOrder(Integer paramOrder) {
        this.paramOrder = paramOrder;
    }

    public Integer getParamLength() {
        return paramLength;
    }

    public void setParamLength(Integer paramLength) {
        this.paramLength = paramLength;
    }

    public Integer getDataCstate() {
        return dataCstate;
    }

    public void setDataCstate(Integer dataCstate) {
        this.dataCstate = dataCstate;
    }
}
