/*
 * Holds one condition row of a freight template: a property key, its display name, an operator and
 * five value slots, with the template referenced by code. The class only stores these strings.
 * Nothing here evaluates the condition, checks the operator or decides which value slots are used.
 * WlFreightExpDomain keeps rows of this type in its wlFreightExpdisDomainList.
 */
package com.talvibex.laser.service.ext.skshu.domain.wl;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WlFreightExpdisDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -3376712002493949808L;
    @ColumnName("自增列")
    private Integer freightExpdisId;
    @ColumnName("代码")
    private String freightExpdisCode;
    /**
     * The row's own code and freightExpCode share one label, and freightTemCode below is a third
     * code field. This class derives none of them from the others, so each must be set on its own.
     */
    @ColumnName("代码")
    private String freightExpCode;
    @ColumnName("模板代码")
    private String freightTemCode;
    @ColumnName("备注")
    private String freightExpRemark;
    /**
     * The label names goodsNo as the property, but the field is free text and the setter accepts
     * any key.
     */
    @ColumnName("属性goodsNo")
    private String freightExpdisPro;
    @ColumnName("属性名")
    private String freightExpdisName;
    /**
     * The operator is stored as text with no check against a fixed set. The code that evaluates
     * the row decides how many of the five value slots a given operator reads.
     */
    @ColumnName("条件=")
    private String freightExpdisOp;
    /**
     * All five value fields share one label and one type. They are declared in the order value, 2,
     * 3, 4, then 1, so the field name identifies each slot, not its position.
     */
    @ColumnName("值")
    private String freightExpdisValue;
    @ColumnName("值")
    private String freightExpdisValue2;
    @ColumnName("值")
    private String freightExpdisValue3;
    @ColumnName("值")
    private String freightExpdisValue4;
    @ColumnName("值")
    private String freightExpdisValue1;
    /**
     * The app code and tenant ID are stored per row as well as on the template. Nothing here
     * checks that a row's values match its template's.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFreightExpdisId() {
        return freightExpdisId;
    }

    public void setFreightExpdisId(Integer freightExpdisId) {
        this.freightExpdisId = freightExpdisId;
    }

    public String getFreightExpdisCode() {
        return freightExpdisCode;
    }

    public void setFreightExpdisCode(String freightExpdisCode) {
        this.freightExpdisCode = freightExpdisCode;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public String getFreightExpRemark() {
        return freightExpRemark;
    }

    public void setFreightExpRemark(String freightExpRemark) {
        this.freightExpRemark = freightExpRemark;
    }

    public String getFreightExpdisPro() {
        return freightExpdisPro;
    }

    public void setFreightExpdisPro(String freightExpdisPro) {
        this.freightExpdisPro = freightExpdisPro;
    }

    public String getFreightExpdisName() {
        return freightExpdisName;
    }

    public void setFreightExpdisName(String freightExpdisName) {
        this.freightExpdisName = freightExpdisName;
    }

    public String getFreightExpdisOp() {
        return freightExpdisOp;
    }

    public void setFreightExpdisOp(String freightExpdisOp) {
        this.freightExpdisOp = freightExpdisOp;
    }

    public String getFreightExpdisValue() {
        return freightExpdisValue;
    }

    public void setFreightExpdisValue(String freightExpdisValue) {
        this.freightExpdisValue = freightExpdisValue;
    }

    public String getFreightExpdisValue2() {
        return freightExpdisValue2;
    }

    public void setFreightExpdisValue2(String freightExpdisValue2) {
        this.freightExpdisValue2 = freightExpdisValue2;
    }

    public String getFreightExpdisValue3() {
        return freightExpdisValue3;
    }

    public void setFreightExpdisValue3(String freightExpdisValue3) {
        this.freightExpdisValue3 = freightExpdisValue3;
    }

    public String getFreightExpdisValue4() {
        return freightExpdisValue4;
    }

    public void setFreightExpdisValue4(String freightExpdisValue4) {
        this.freightExpdisValue4 = freightExpdisValue4;
    }

    public String getFreightExpdisValue1() {
        return freightExpdisValue1;
    }

    public void setFreightExpdisValue1(String freightExpdisValue1) {
        this.freightExpdisValue1 = freightExpdisValue1;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
