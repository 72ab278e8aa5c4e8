/*
 * Carries one scope condition row: a goods attribute type, a comparison term and a value, with a
 * display name, description, alternative name and code, picture and maximum amount. It also
 * carries channel user and tenant fields. DisDgoodsDomain holds a list of these rows. All fields
 * go through plain getters and setters that store and return values unchanged. Nothing here
 * evaluates the condition.
 */
package com.talvibex.laser.service.adapter.fuji.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized rows readable across builds, including rows
     * serialized as part of a DisDgoodsDomain list.
     */
    private static final long serialVersionUID = -3017988796706388028L;

    private Integer dgoodsScopelistId;

    /** 代码 **/
    @ColumnName("代码")
    private String dgoodsScopelistCode;

    /** 代码 **/
    @ColumnName("代码")
    private String dgoodsCode;

    /** 类别（goods属性名（大类品牌） **/
    @ColumnName("类别goods属性名大类品牌")
    private String dgoodsScopelistType;

    /** 条件(默认=) <> != **/
    @ColumnName("条件默认=<>!=")
    private String dgoodsScopelistTerm;

    /** 值 **/
    @ColumnName("值")
    private String dgoodsScopelistValue;

    /** 值显示名称 **/
    @ColumnName("值显示名称")
    private String dgoodsScopelistValuen;

    /** 对应数值描述 **/
    @ColumnName("对应数值描述")
    private String dgoodsScopelistDes;

    /** 对应数值其它名称 **/
    @ColumnName("对应数值其它名称")
    private String dgoodsScopelistValuename;

    /** 对应数值其它编码 **/
    @ColumnName("对应数值其它编码")
    private String dgoodsScopelistValueno;

    /** 对应数值图片 **/
    @ColumnName("对应数值图片")
    private String dgoodsScopelistPicurl;

    /** 最大量 **/
    @ColumnName("最大量")
    private BigDecimal dgoodsScopelistMax;

    /** 渠道用户代码 **/
    @ColumnName("渠道用户代码")
    private String memberCode;

    /** 渠道管理的用户代码 **/
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;

    /** 渠道管理的用户名称 **/
    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    /** 渠道用户名称 **/
    @ColumnName("渠道用户名称")
    private String memberName;

    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getDgoodsScopelistId() {
        return this.dgoodsScopelistId;
    }

    public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
        this.dgoodsScopelistId = dgoodsScopelistId;
    }

    /**
     * dgoodsScopelistCode and dgoodsCode share the label "代码", so they cannot be told apart by
     * label. DisDgoodsDomain also has a field named dgoodsCode.
     */
    public String getDgoodsScopelistCode() {
        return this.dgoodsScopelistCode;
    }

    public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
        this.dgoodsScopelistCode = dgoodsScopelistCode;
    }

    public String getDgoodsCode() {
        return this.dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    /**
     * Type, term and value make up one condition. The type names a goods attribute, such as
     * category or brand per its label; the term is the operator; and the value is what the
     * attribute is compared against.
     */
    public String getDgoodsScopelistType() {
        return this.dgoodsScopelistType;
    }

    public void setDgoodsScopelistType(String dgoodsScopelistType) {
        this.dgoodsScopelistType = dgoodsScopelistType;
    }

    public String getDgoodsScopelistTerm() {
        return this.dgoodsScopelistTerm;
    }

    /**
     * The term is free text. Its label gives "=" as the default and lists "<>" and "!=", but this
     * setter accepts any String or null, and no default is filled in here.
     */
    public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
        this.dgoodsScopelistTerm = dgoodsScopelistTerm;
    }

    public String getDgoodsScopelistValue() {
        return this.dgoodsScopelistValue;
    }

    public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
        this.dgoodsScopelistValue = dgoodsScopelistValue;
    }

    /**
     * dgoodsScopelistValuen is the display name for dgoodsScopelistValue. Valuename and Valueno
     * hold another name and another code for the same value.
     */
    public String getDgoodsScopelistValuen() {
        return this.dgoodsScopelistValuen;
    }

    public void setDgoodsScopelistValuen(String dgoodsScopelistValuen) {
        this.dgoodsScopelistValuen = dgoodsScopelistValuen;
    }

    public String getDgoodsScopelistDes() {
        return this.dgoodsScopelistDes;
    }

    public void setDgoodsScopelistDes(String dgoodsScopelistDes) {
        this.dgoodsScopelistDes = dgoodsScopelistDes;
    }

    public String getDgoodsScopelistValuename() {
        return this.dgoodsScopelistValuename;
    }

    public void setDgoodsScopelistValuename(String dgoodsScopelistValuename) {
        this.dgoodsScopelistValuename = dgoodsScopelistValuename;
    }

    public String getDgoodsScopelistValueno() {
        return this.dgoodsScopelistValueno;
    }

    public void setDgoodsScopelistValueno(String dgoodsScopelistValueno) {
        this.dgoodsScopelistValueno = dgoodsScopelistValueno;
    }

    public String getDgoodsScopelistPicurl() {
        return this.dgoodsScopelistPicurl;
    }

    public void setDgoodsScopelistPicurl(String dgoodsScopelistPicurl) {
        this.dgoodsScopelistPicurl = dgoodsScopelistPicurl;
    }

    /**
     * The maximum amount may be null. Compare it with compareTo rather than equals, because
     * BigDecimal.equals also compares scale: 2.0 and 2.00 are unequal under equals but compareTo
     * returns 0.
     */
    public BigDecimal getDgoodsScopelistMax() {
        return this.dgoodsScopelistMax;
    }

    public void setDgoodsScopelistMax(BigDecimal dgoodsScopelistMax) {
        this.dgoodsScopelistMax = dgoodsScopelistMax;
    }

    /**
     * memberCode and memberName are the channel's own user, and memberMcode and memberMname are
     * its managing user. These are the same four fields as in DisDgoodsDomain, set separately on
     * each row.
     */
    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberMcode() {
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * The tenant id is kept per row as a String, independent of the tenantCode of the
     * DisDgoodsDomain holding the row.
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
