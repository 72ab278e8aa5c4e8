/*
 * Describes one parameter of an app API as a serializable BaseDomain subclass. It records the
 * parameter's name in the data and its object property name, kind and class names, and its
 * position and direction. It also records a required flag, sample and default values, a
 * description, a length and an encryption service id. Values live in private fields behind getter
 * and setter pairs. Only the tenant code setter alters its input, by trimming it.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class AmPparamDomain extends BaseDomain implements Serializable {
    /**
     * Fixed stream version id. Changing it breaks deserialization of instances written under the
     * old value.
     */
    private static final long serialVersionUID = -2183500995537946008L;
    private Integer pparamId;
    @ColumnName(value = "数据中属性名")
    private String paramName;
    @ColumnName(value = "appKEY")
    private String appmanageIcode;
    @ColumnName(value = "对象属性名")
    private String paramRelname;
    /**
     * Label: 0 for a basic type, 1 for a data type.
     */
    @ColumnName(value = "类型说明0基本1数据")
    private Integer paramPtype;
    @ColumnName(value = "参数类型")
    private String paramType;
    /**
     * Position of the parameter. As an Integer it is null when not set, so any sort by it needs a
     * rule for nulls.
     */
    @ColumnName(value = "参数顺序")
    private Integer paramOrder;
    /**
     * Label: 0 for input, 1 for output. This is distinct from routerDire further down.
     */
    @ColumnName(value = "方向0输入1输出")
    private Integer paramDire;
    /**
     * For a two-type container, the label's map<paramClassName,paramListType> pattern puts the
     * first type's class name in paramClassname and the second type's here. For example, a map
     * from String to Integer keeps String there and Integer here.
     */
    @ColumnName(value = "第二个类型的classname如map<paramClassName,paramListType>")
    private String paramListtype;
    @ColumnName(value = "type对应的classname")
    private String paramClassname;
    @ColumnName(value = "加密SERVICEid")
    private String paramEserviceid;
    /**
     * Required flag held as an Integer. Null means it was never set and is neither 0 nor 1.
     */
    @ColumnName(value = "是否必输")
    private Integer paramInput;
    /**
     * Sample value and default value are both free text, with no conversion to paramType.
     */
    @ColumnName(value = "示例值")
    private String paramValue;
    @ColumnName(value = "默认值")
    private String paramDvalue;
    @ColumnName(value = "描述")
    private String paramRemark;
    @ColumnName(value = "参数长度")
    private Integer paramLength;
    /**
     * Unlabelled call-type number, stored as given.
     */
    private Integer paramCalltype;
    /**
     * Label: 0 for inner, 1 for outer. It is independent of the input/output direction in
     * paramDire.
     */
    @ColumnName(value = "方向0内1外")
    private Integer routerDire;
    private String tenantCode;

    public Integer getPparamId() {
        return pparamId;
    }

    public void setPparamId(Integer pparamId) {
        this.pparamId = pparamId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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

    public Integer getParamOrder() {
        return paramOrder;
    }

    public void setParamOrder(Integer paramOrder) {
        this.paramOrder = paramOrder;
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

    public Integer getParamLength() {
        return paramLength;
    }

    public void setParamLength(Integer paramLength) {
        this.paramLength = paramLength;
    }

    public Integer getParamCalltype() {
        return paramCalltype;
    }

    public void setParamCalltype(Integer paramCalltype) {
        this.paramCalltype = paramCalltype;
    }

    public Integer getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(Integer routerDire) {
        this.routerDire = routerDire;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace and passes null through, so " T01 " becomes "T01" and a
        // blank string becomes empty.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
