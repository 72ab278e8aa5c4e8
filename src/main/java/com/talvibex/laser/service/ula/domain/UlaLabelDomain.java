/*
 * Carries label data as a flat serializable bean that extends BaseDomain from the esb transformer
 * package, so whatever state that base holds travels with it. Each private field has a @ColumnName
 * value and a plain getter and setter. Integer fields hold ids, while String fields hold codes,
 * names and free text. No field is initialised, so an unset one reads as null. No method checks or
 * links fields, so callers must keep related values, such as an id and its name, in step
 * themselves.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or renaming a field changes it, and instances written before the
 * change then fail to deserialize.
 */
public class UlaLabelDomain extends BaseDomain implements Serializable {
    /**
     * A boxed Integer, so an absent id stays null rather than defaulting to 0; code that unboxes
     * it must check for null first.
     */
    @ColumnName(value = "ID")
    private Integer lableId;
    @ColumnName(value = "组代码")
    private String lableCode;
    @ColumnName(value = "组名")
    private String lableName;
    /**
     * Held as a String, so type values must be compared with equals, not ==, and no set of allowed
     * values is enforced here.
     */
    @ColumnName(value = "类型0")
    private String lableType;
    @ColumnName(value = "0平台1运营2用户")
    private String lableSort;
    @ColumnName(value = "说明")
    private String lableRemark;
    /**
     * ltypeCode, ltypePcode, ltypePname and ltypeName are independent of the lable fields above;
     * nothing here ties ltypePname to ltypePcode, so a caller that changes one must set the other
     * as well.
     */
    @ColumnName(value = "编码")
    private String ltypeCode;
    @ColumnName(value = "父编码")
    private String ltypePcode;
    @ColumnName(value = "父名称")
    private String ltypePname;
    @ColumnName(value = "名称")
    private String ltypeName;
    @ColumnName(value = "组图片")
    private String lableUrl;
    @ColumnName(value = "外系统代码")
    private String lableOcode;
    @ColumnName(value = "操作员代码")
    private String userCode;
    @ColumnName(value = "操作员名称")
    private String userName;
    @ColumnName(value = "操作用户代码")
    private String memberCode;
    @ColumnName(value = "操作用户名称")
    private String memberName;
    @ColumnName(value = "appcode")
    private String appmanageIcode;
    /**
     * Held as a String code, so tenant values are compared as text, not as numbers.
     */
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "资源类别")
    private String goodsClass;
    /**
     * memberMcode and memberMname form a second code-name pair beside memberCode and memberName,
     * and userMcode and userMname do the same for userCode and userName; the class keeps no link
     * between the pairs.
     */
    @ColumnName(value = "物权用户代码")
    private String memberMcode;
    @ColumnName(value = "物权用户名称")
    private String memberMname;
    @ColumnName(value = "分销渠道代码")
    private String channelCode;
    @ColumnName(value = "分销渠道名称")
    private String channelName;
    @ColumnName(value = "操作员代码")
    private String userMcode;
    @ColumnName(value = "操作员名称")
    private String userMname;
    @ColumnName(value = "英文名称")
    private String lableEngName;
    /**
     * lableFirId through lableThrName hold three id-name pairs, one per level; each level is a
     * separate set of fields, so any subset may be filled and each id may be null.
     */
    @ColumnName(value = "标签体系一级id")
    private Integer lableFirId;
    @ColumnName(value = "标签体系一级名称")
    private String lableFirName;
    @ColumnName(value = "标签体系二级id")
    private Integer lableSecId;
    @ColumnName(value = "标签体系二级名称")
    private String lableSecName;
    @ColumnName(value = "标签体系三级id")
    private Integer lableThrId;
    @ColumnName(value = "标签体系三级名称")
    private String lableThrName;

    /**
     * Accessors follow JavaBean naming, so reflection-based mapping finds each property through
     * these get and set names; renaming one changes the property name such a mapper sees.
     */
    public Integer getLableId() {
        return lableId;
    }

    /**
     * Setters assign directly with no validation, so null and empty values are stored exactly as
     * given.
     */
    public void setLableId(Integer lableId) {
        this.lableId = lableId;
    }

    public String getLableCode() {
        return lableCode;
    }

    public void setLableCode(String lableCode) {
        this.lableCode = lableCode;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getLableType() {
        return lableType;
    }

    public void setLableType(String lableType) {
        this.lableType = lableType;
    }

    public String getLableSort() {
        return lableSort;
    }

    public void setLableSort(String lableSort) {
        this.lableSort = lableSort;
    }

    public String getLableRemark() {
        return lableRemark;
    }

    public void setLableRemark(String lableRemark) {
        this.lableRemark = lableRemark;
    }

    public String getLtypeCode() {
        return ltypeCode;
    }

    public void setLtypeCode(String ltypeCode) {
        this.ltypeCode = ltypeCode;
    }

    public String getLtypePcode() {
        return ltypePcode;
    }

    public void setLtypePcode(String ltypePcode) {
        this.ltypePcode = ltypePcode;
    }

    public String getLtypePname() {
        return ltypePname;
    }

    public void setLtypePname(String ltypePname) {
        this.ltypePname = ltypePname;
    }

    public String getLtypeName() {
        return ltypeName;
    }

    public void setLtypeName(String ltypeName) {
        this.ltypeName = ltypeName;
    }

    public String getLableUrl() {
        return lableUrl;
    }

    public void setLableUrl(String lableUrl) {
        this.lableUrl = lableUrl;
    }

    public String getLableOcode() {
        return lableOcode;
    }

    public void setLableOcode(String lableOcode) {
        this.lableOcode = lableOcode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getUserMcode() {
        return userMcode;
    }

    public void setUserMcode(String userMcode) {
        this.userMcode = userMcode;
    }

    public String getUserMname() {
        return userMname;
    }

    public void setUserMname(String userMname) {
        this.userMname = userMname;
    }

    public String getLableEngName() {
        return lableEngName;
    }

    public void setLableEngName(String lableEngName) {
        this.lableEngName = lableEngName;
    }

    /**
     * Returns the boxed Integer, so a level that was never set comes back as null, not 0.
     */
    public Integer getLableFirId() {
        return lableFirId;
    }

    public void setLableFirId(Integer lableFirId) {
        this.lableFirId = lableFirId;
    }

    public String getLableFirName() {
        return lableFirName;
    }

    public void setLableFirName(String lableFirName) {
        this.lableFirName = lableFirName;
    }

    public Integer getLableSecId() {
        return lableSecId;
    }

    public void setLableSecId(Integer lableSecId) {
        this.lableSecId = lableSecId;
    }

    public String getLableSecName() {
        return lableSecName;
    }

    public void setLableSecName(String lableSecName) {
        this.lableSecName = lableSecName;
    }

    public Integer getLableThrId() {
        return lableThrId;
    }

    public void setLableThrId(Integer lableThrId) {
        this.lableThrId = lableThrId;
    }

    public String getLableThrName() {
        return lableThrName;
    }

    /**
     * lableThrName is stored apart from lableThrId, so setting one leaves the other unchanged.
     */
    public void setLableThrName(String lableThrName) {
        this.lableThrName = lableThrName;
    }
}
