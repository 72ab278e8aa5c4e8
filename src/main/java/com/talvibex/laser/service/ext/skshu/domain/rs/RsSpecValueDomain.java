/*
 * Holds one specification value recorded against an SPU or goods code, as a serializable record
 * with plain, unchecked getters and setters over BaseDomain. According to its labels,
 * specValueType decides how specValueValue is read: for "0" it holds a specification option code,
 * and for "1" it holds the text that was typed in. specValueFlag separates the default SPU value
 * ("0") from an ordinary goods value ("1"). These codes are plain Strings that nothing in the
 * class enforces, so callers must keep the type and the value consistent with each other.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * SPU规格值DO
 */
public class RsSpecValueDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Changing it stops older serialized instances from loading.
     */
    private static final long serialVersionUID = -155522125930907746L;

    /**
     * A boxed Integer with no label; it stays null until set.
     */
    private Integer specValueId;

    @ColumnName(value = "代码")
    private String specValueCode;

    @ColumnName(value = "SPU代码")
    private String spuCode;

    @ColumnName(value = "规格组代码")
    private String specGroupCode;

    @ColumnName(value = "规格代码")
    private String specCode;

    @ColumnName(value = "规则名")
    private String specName;

    /**
     * Read it together with specValueType. With type "0" this string is an option code, and with
     * type "1" it is the entered text. A type other than "0" or "1" is stored without complaint.
     */
    @ColumnName(value = "规格值（规格值类型0，存规格选项代码；1，存输入的值）")
    private String specValueValue;

    @ColumnName(value = "规格值类型，0：选择，1：输入")
    private String specValueType;

    /**
     * Compared as a String, so "0" and "1" are distinct from numeric 0 and 1, and any other text
     * passes the setter.
     */
    @ColumnName(value = "默认值标识，0：默认SPU值，1：普通商品规格值")
    private String specValueFlag;

    /**
     * By its label, this holds either an SPU code or a goods code. The field itself does not
     * record which of the two it is.
     */
    @ColumnName(value = "相关单据号(SPU_CODE/GOODS_CODE)")
    private String specValueBillno;

    @ColumnName(value = "appcode")
    private String appmanageIcode;

    @ColumnName(value = "租户ID")
    private String tenantCode;

    /**
     * This field and specOptionNum1 share one label text. Both are Strings with no parsing or
     * range check, and they are set independently.
     */
    @ColumnName(value = "规格选项附加值")
    private String specOptionNum;
    @ColumnName(value = "规格选项附加值")
    private String specOptionNum1;

    public Integer getSpecValueId() {
        return specValueId;
    }

    public void setSpecValueId(Integer specValueId) {
        this.specValueId = specValueId;
    }

    public String getSpecValueCode() {
        return specValueCode;
    }

    public void setSpecValueCode(String specValueCode) {
        this.specValueCode = specValueCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }

    public String getSpecValueType() {
        return specValueType;
    }

    public void setSpecValueType(String specValueType) {
        this.specValueType = specValueType;
    }

    public String getSpecValueFlag() {
        return specValueFlag;
    }

    public void setSpecValueFlag(String specValueFlag) {
        this.specValueFlag = specValueFlag;
    }

    public String getSpecValueBillno() {
        return specValueBillno;
    }

    public void setSpecValueBillno(String specValueBillno) {
        this.specValueBillno = specValueBillno;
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

    public String getSpecOptionNum() {
        return specOptionNum;
    }

    public void setSpecOptionNum(String specOptionNum) {
        this.specOptionNum = specOptionNum;
    }

    public String getSpecOptionNum1() {
        return specOptionNum1;
    }

    public void setSpecOptionNum1(String specOptionNum1) {
        this.specOptionNum1 = specOptionNum1;
    }
}
