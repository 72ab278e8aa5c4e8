/*
 * Holds one user classification-group row, per the class comment, as plain mutable fields with
 * getters and setters and no validation. Every field reads null until set, and all fields except
 * the Integer ID are Strings. Besides the group's own code, name, type, sort, remark, image and
 * external code, it carries ltypeCode, ltypePcode, ltypePname and ltypeName under the same labels
 * as in UlaLtypeDomain. It also carries the member, operator, tenant, channel and property-rights
 * fields found in UlaUsergrouplableDomain. Coded values are explained only by their @ColumnName
 * labels.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 用户分类组表
 */
public class UlaUserinfolabelDomain extends BaseDomain implements Serializable{

    /** 类组用户ID **/
	@ColumnName("ID")
    private Integer userinfolableId;
    /** 类组用户代码 **/
	@ColumnName("代码")
    private String userinfolableCode;
    /** 组代码 **/
	@ColumnName("组代码")
    private String lableCode;
    /** 组名 **/
	@ColumnName("组名")
    private String lableName;
    /** 类型0 **/
	@ColumnName("类型0")
    private String lableType;
    /** 0平台1运营2用户 **/
	@ColumnName("0平台1运营2用户")
    private String lableSort;
    /** 说明 **/
	@ColumnName("说明")
    private String lableRemark;
    /** 编码 **/
	@ColumnName("编码")
    private String ltypeCode;
    /** 父编码 **/
	@ColumnName("父编码")
    private String ltypePcode;
    /** 父名称 **/
	@ColumnName("父名称")
    private String ltypePname;
    /** 名称 **/
	@ColumnName("名称")
    private String ltypeName;
    /** 组图片 **/
	@ColumnName("组图片")
    private String lableUrl;
    /** 外系统代码 **/
	@ColumnName("外系统代码")
    private String lableOcode;
    /** 代码 **/
	@ColumnName("代码")
    private String userinfoCode;
    /** 会员名称 **/
	@ColumnName("会员名称")
    private String userinfoCompname;
    /** 操作员代码 **/
	@ColumnName("操作员代码")
    private String userCode;
    /** 操作员名称 **/
	@ColumnName("操作员名称")
    private String userName;
    /** 操作用户代码 **/
	@ColumnName("操作用户代码")
    private String memberCode;
    /** 操作用户名称 **/
	@ColumnName("操作用户名称")
    private String memberName;
    /** appcode **/
	@ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID **/
	@ColumnName("租户ID")
    private String tenantCode;
	/** 资源类别   **/
	@ColumnName("资源类别")
	private String goodsClass;
	/** 物权用户代码   **/
	@ColumnName("物权用户代码")
	private String memberMcode;
	/** 物权用户名称  **/
	@ColumnName("物权用户名称")
	private String memberMname;
	/** 分销渠道代码   **/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/** 分销渠道名称  **/
	@ColumnName("分销渠道名称")
	private String channelName;

    //setting and getting...

    public Integer getUserinfolableId(){
        return this.userinfolableId;
    }

    public void setUserinfolableId(Integer userinfolableId){
        this.userinfolableId = userinfolableId;
    }

    public String getUserinfolableCode(){
        // Shares the label text meaning code with userinfoCode, so the label alone cannot separate
        // the row's own code from userinfoCode.
        return this.userinfolableCode;
    }

    public void setUserinfolableCode(String userinfolableCode){
        this.userinfolableCode = userinfolableCode;
    }

    public String getLableCode(){
        // Labelled group code here, while the field of the same name in UlaLtypeRuleDomain carries
        // the plain label code.
        return this.lableCode;
    }

    public void setLableCode(String lableCode){
        this.lableCode = lableCode;
    }

    public String getLableName(){
        return this.lableName;
    }

    public void setLableName(String lableName){
        this.lableName = lableName;
    }

    public String getLableType(){
        // The label names only type 0 and lists no other value; the value is held as a String.
        return this.lableType;
    }

    public void setLableType(String lableType){
        this.lableType = lableType;
    }

    public String getLableSort(){
        // The label gives 0 platform, 1 operations, 2 user, the same coding as lableSort in
        // UlaUsergrouplableDomain.
        return this.lableSort;
    }

    public void setLableSort(String lableSort){
        this.lableSort = lableSort;
    }

    public String getLableRemark(){
        return this.lableRemark;
    }

    public void setLableRemark(String lableRemark){
        this.lableRemark = lableRemark;
    }

    public String getLtypeCode(){
        // These four fields match UlaLtypeDomain's ltypeCode, ltypePcode, ltypePname and ltypeName
        // in name, type and label. This class omits that table's ID, flags, sort, target and
        // level.
        return this.ltypeCode;
    }

    public void setLtypeCode(String ltypeCode){
        this.ltypeCode = ltypeCode;
    }

    public String getLtypePcode(){
        // Labelled parent code, with ltypePname as the parent name. Only the strings are stored,
        // with no link to a parent object.
        return this.ltypePcode;
    }

    public void setLtypePcode(String ltypePcode){
        this.ltypePcode = ltypePcode;
    }

    public String getLtypePname(){
        return this.ltypePname;
    }

    public void setLtypePname(String ltypePname){
        this.ltypePname = ltypePname;
    }

    public String getLtypeName(){
        return this.ltypeName;
    }

    public void setLtypeName(String ltypeName){
        this.ltypeName = ltypeName;
    }

    public String getLableUrl(){
        // Labelled group image, the same label as ltypeUrl in UlaLtypeDomain.
        return this.lableUrl;
    }

    public void setLableUrl(String lableUrl){
        this.lableUrl = lableUrl;
    }

    public String getLableOcode(){
        // Labelled external system code, as ltypeRuleOcode is in UlaLtypeRuleDomain.
        return this.lableOcode;
    }

    public void setLableOcode(String lableOcode){
        this.lableOcode = lableOcode;
    }

    public String getUserinfoCode(){
        return this.userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode){
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoCompname(){
        // Labelled member name.
        return this.userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname){
        this.userinfoCompname = userinfoCompname;
    }

    public String getUserCode(){
        // Operator code and name, distinct from memberCode and memberName, which are labelled
        // operating user.
        return this.userCode;
    }

    public void setUserCode(String userCode){
        this.userCode = userCode;
    }

    public String getUserName(){
        return this.userName;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public String getMemberCode(){
        return this.memberCode;
    }

    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }

    public String getMemberName(){
        return this.memberName;
    }

    public void setMemberName(String memberName){
        this.memberName = memberName;
    }

    public String getAppmanageIcode(){
        // The label is appcode.
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode){
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode(){
        // Tenant ID held as a String, as in the other three classes.
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }

    public String getGoodsClass() {
        // Resource category, followed by the property-rights user and distribution channel fields,
        // all with the same labels as in UlaUsergrouplableDomain.
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        // Labelled property-rights user code, separate from memberCode, which is labelled
        // operating user code.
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
        // Labelled distribution channel code; channelName holds its name.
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
}
