/*
 * Holds one stored specification value, attached to a SPU and, through specValueBillno, to a bill
 * number. It copies the group code, spec code and spec name instead of referencing RsSpecDomain.
 * Its meaning depends on two String flags: specValueType decides how specValueValue is read, and
 * specValueFlag separates an SPU default from a goods-level value.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 *
 *商品规格值Domain
 */
public class RsSpecValueDomain extends BaseDomain implements Serializable {
    /**
     * Serialization version; changing it breaks reading older serialized values.
     */
    private static final long serialVersionUID = -155522125930907746L;

    private Integer specValueId;
    @ColumnName("代码")
    private String specValueCode;
    @ColumnName("SPU代码")
    private String spuCode;
    @ColumnName("规格组代码")
    private String specGroupCode;
    @ColumnName("规格代码")
    private String specCode;
    /**
     * A copy of the spec name; nothing here keeps it in step with RsSpecDomain.specName.
     */
    @ColumnName("规格名")
    private String specName;
    /**
     * Read this together with specValueType. With type "0" it holds a spec option code, comparable
     * to RsSpecOptionDomain.specOptionCode. With type "1" it holds the entered text as is, so a
     * typed 120cm stays that literal. The setter accepts either without checking the type.
     */
    @ColumnName("规格值（规格值类型0，存规格选项代码；1，存输入的值）")
    private String specValueValue;
    /**
     * A String flag, so tests compare against the text "0" or "1"; any other value passes
     * unchecked and fits neither reading of specValueValue.
     */
    @ColumnName("规格值类型，0：选择，1：输入")
    private String specValueType;
    @ColumnName("默认值标识，0：默认SPU值，1：普通商品规格值")
    private String specValueFlag;
    /**
     * Per the label, this holds either of two kinds of code, and the value alone does not show
     * which kind it is.
     */
    @ColumnName("相关单据号(CPU_CODE/GOODS_CODE)")
    private String specValueBillno;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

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
}
