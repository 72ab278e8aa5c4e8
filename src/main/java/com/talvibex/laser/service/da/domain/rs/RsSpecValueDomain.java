/*
 * Holds one specification value row: the SPU, spec group and spec codes it belongs under, the
 * value itself with its type and flag, the related bill number, and the app and tenant codes. It
 * extends BaseDomain and is Serializable, and every field except the Integer key specValueId
 * carries a @ColumnName label. All state lives in private fields reached through plain getters and
 * setters that store and return values unchanged. There is no validation, no defaulting and no
 * cross-field check, so keeping type, flag and value consistent is left to the caller.
 */
package com.talvibex.laser.service.da.domain.rs;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 规格值
 */
public class RsSpecValueDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, and changing
	 * it makes Java deserialization of older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -155522125930907746L;

	/**
     * 主键
     */
    private Integer specValueId;

    /**
     * 代码
     */
    @ColumnName(value = "代码")
    private String specValueCode;

    /**
     * SPU代码
     */
    @ColumnName(value = "SPU代码")
    private String spuCode;

    /**
     * 规格组代码
     */
    @ColumnName(value = "规格组代码")
    private String specGroupCode;

    /**
     * 规格代码
     */
    @ColumnName(value = "规格代码")
    private String specCode;

    /**
     * 规则名
     */
    @ColumnName(value = "规则名")
    private String specName;

    /**
     * 规格值（规格值类型0，存规格选项代码；1，存输入的值）
     */
    @ColumnName(value = "规格值（规格值类型0，存规格选项代码；1，存输入的值）")
    private String specValueValue;

    /**
     * 规格值类型，0：选择，1：输入
     */
    @ColumnName(value = "规格值类型，0：选择，1：输入")
    private String specValueType;

    /**
     * 默认值标识，0：默认SPU值，1：普通商品规格值
     */
    @ColumnName(value = "默认值标识，0：默认SPU值，1：普通商品规格值")
    private String specValueFlag;

    /**
     * 相关单据号(SPU_CODE/GOODS_CODE)
     */
    @ColumnName(value = "相关单据号(SPU_CODE/GOODS_CODE)")
    private String specValueBillno;

    /**
     * appcode
     */
    @ColumnName(value = "appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;

    /**
     * 规格选项附加值
     */
    @ColumnName(value = "规格选项附加值")
    private String specOptionNum;

    /**
     * 规格选项附加值
     */
    @ColumnName(value = "规格选项附加值")
    private String specOptionNum1;

    /**
     * Get 主键
     *
     * @return 主键
     */
    public Integer getSpecValueId() {
        // Returns the boxed key, which stays null until it is set, and unboxing a null into an int
        // throws NullPointerException.
        return specValueId;
    }

    /**
     * Set 主键
     *
     * @param specValueId 主键
     */
    public void setSpecValueId(Integer specValueId) {
        this.specValueId = specValueId;
    }

    /**
     * From here on, accessors store and return values as given, with no trimming and no special
     * handling of empty strings.
     */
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

    /**
     * Get 规则名
     *
     * @return 规则名
     */
    public String getSpecName() {
        return specName;
    }

    /**
     * Set 规则名
     *
     * @param specName 规则名
     */
    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * Get 规格值（规格值类型0，存规格选项代码；1，存输入的值）
     *
     * @return 规格值（规格值类型0，存规格选项代码；1，存输入的值）
     */
    public String getSpecValueValue() {
        return specValueValue;
    }

    /**
     * Set 规格值（规格值类型0，存规格选项代码；1，存输入的值）
     *
     * @param specValueValue 规格值（规格值类型0，存规格选项代码；1，存输入的值）
     */
    public void setSpecValueValue(String specValueValue) {
        // The value is stored as given and is never checked against specValueType, so a caller
        // that changes the type must also reset this value.
        this.specValueValue = specValueValue;
    }

    /**
     * Get 规格值类型，0：选择，1：输入
     *
     * @return 规格值类型，0：选择，1：输入
     */
    public String getSpecValueType() {
        // Type codes are strings, so callers compare with "0".equals(type) rather than
        // numerically, and a null type matches neither code.
        return specValueType;
    }

    /**
     * Set 规格值类型，0：选择，1：输入
     *
     * @param specValueType 规格值类型，0：选择，1：输入
     */
    public void setSpecValueType(String specValueType) {
        this.specValueType = specValueType;
    }

    /**
     * Get 默认值标识，0：默认SPU值，1：普通商品规格值
     *
     * @return 默认值标识，0：默认SPU值，1：普通商品规格值
     */
    public String getSpecValueFlag() {
        // This is also a string code, and an unset flag returns null, which matches neither "0"
        // nor "1".
        return specValueFlag;
    }

    /**
     * Set 默认值标识，0：默认SPU值，1：普通商品规格值
     *
     * @param specValueFlag 默认值标识，0：默认SPU值，1：普通商品规格值
     */
    public void setSpecValueFlag(String specValueFlag) {
        this.specValueFlag = specValueFlag;
    }

    /**
     * Get 相关单据号(SPU_CODE/GOODS_CODE)
     *
     * @return 相关单据号(SPU_CODE/GOODS_CODE)
     */
    public String getSpecValueBillno() {
        // By its column label this may hold either an SPU code or a goods code, and the field
        // itself does not record which one.
        return specValueBillno;
    }

    /**
     * Set 相关单据号(SPU_CODE/GOODS_CODE)
     *
     * @param specValueBillno 相关单据号(SPU_CODE/GOODS_CODE)
     */
    public void setSpecValueBillno(String specValueBillno) {
        this.specValueBillno = specValueBillno;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * The tenant code has no default, so a row built without it carries null here.
     */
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

    /**
     * This field is separate from specOptionNum, and setting one never changes the other.
     */
    public String getSpecOptionNum1() {
        return specOptionNum1;
    }

    public void setSpecOptionNum1(String specOptionNum1) {
        this.specOptionNum1 = specOptionNum1;
    }

}
