/*
 * Holds one category record as a plain mutable bean: each field has a getter that returns it and a
 * setter that stores it, with no logic between them. Most fields carry a @ColumnName label, but
 * pntreeId and the two query strings do not. Nothing here checks the code format, the parent link
 * or the step against one another, so keeping them consistent is left to callers.
 */
package com.talvibex.laser.service.ext.skshu.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 分类
 *
 */
public class RsPntreeDomain extends BaseDomain implements Serializable{

    /**
     * The serial id is fixed so that serialized instances keep matching this class; changing it
     * makes earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -121891638912471026L;
    //分类ID
    private Integer pntreeId;

    /** 代码(每一级由2位数字组成,前面是父代码) */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;

    /** 名称 */
    @ColumnName("名称")
    private String pntreeName;

    /** 父代码 */
    @ColumnName("父代码")
    private String pntreeParentcode;

    /** 大类类型 */
    @ColumnName("大类类型")
    private String pntreeType;

    /** 层级 */
    @ColumnName("层级")
    private Integer pntreeStep;

    /** 说明 */
    @ColumnName("说明")
    private String pntreeRemark;
    /**appcode*/
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Labelled as the code used by an external system; its accessors sit between field
     * declarations, so accessor order here does not follow field order.
     */
    @ColumnName("外系统代码")
    private String pntreeEocode;

    public String getPntreeEocode() {
        return pntreeEocode;
    }

    public void setPntreeEocode(String pntreeEocode) {
        this.pntreeEocode = pntreeEocode;
    }

    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /** 图标 */
    @ColumnName("图标")
    private String pntreeUrl;
    /** 显示 */
    @ColumnName("显示")
    private Integer pntreeShow;

    //品牌代码字符串 查询用
    private String brandCodeStr;

    //规格组代码字符串 查询用
    private String specGroupCodeStr;

    /**
     * Query-only string of brand codes with no column label; it is stored as given, and nothing
     * here splits or parses it.
     */
    public String getBrandCodeStr() {
        return brandCodeStr;
    }

    public void setBrandCodeStr(String brandCodeStr) {
        this.brandCodeStr = brandCodeStr;
    }

    /**
     * Query-only like brandCodeStr; the spec-group codes are kept as one unparsed string.
     */
    public String getSpecGroupCodeStr() {
        return specGroupCodeStr;
    }

    public void setSpecGroupCodeStr(String specGroupCodeStr) {
        this.specGroupCodeStr = specGroupCodeStr;
    }

    public Integer getPntreeId() {
        return pntreeId;
    }

    public void setPntreeId(Integer pntreeId) {
        this.pntreeId = pntreeId;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    /**
     * Stored as given. Under the layout described for this field, a child of parent "01" would
     * have code "0101" and parent code "01", but nothing here derives one value from the other or
     * checks the two-digit rule.
     */
    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPntreeParentcode() {
        return pntreeParentcode;
    }

    /**
     * Set independently of pntreeCode, so making it equal the prefix of the code is up to the
     * caller.
     */
    public void setPntreeParentcode(String pntreeParentcode) {
        this.pntreeParentcode = pntreeParentcode;
    }

    public String getPntreeType() {
        return pntreeType;
    }

    public void setPntreeType(String pntreeType) {
        this.pntreeType = pntreeType;
    }

    public Integer getPntreeStep() {
        return pntreeStep;
    }

    public void setPntreeStep(Integer pntreeStep) {
        this.pntreeStep = pntreeStep;
    }

    public String getPntreeRemark() {
        return pntreeRemark;
    }

    public void setPntreeRemark(String pntreeRemark) {
        this.pntreeRemark = pntreeRemark;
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

    public String getPntreeUrl() {
        return pntreeUrl;
    }

    public void setPntreeUrl(String pntreeUrl) {
        this.pntreeUrl = pntreeUrl;
    }

    public Integer getPntreeShow() {
        return pntreeShow;
    }

    public void setPntreeShow(Integer pntreeShow) {
        this.pntreeShow = pntreeShow;
    }
}
