/*
 * Holds one row linking a member to a classification group, per the class comment, as plain
 * mutable fields with getters and setters and no validation. Every field reads null until set, and
 * all fields except the Integer ID are Strings. Coded values are explained only by their
 * @ColumnName labels. The last five fields, resource category, property-rights user code and name,
 * and distribution channel code and name, repeat with the same labels in UlaUserinfolabelDomain.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 会员分类组用户表
 */
public class UlaUsergrouplableDomain extends BaseDomain implements Serializable{

    /** 分类组ID **/
	@ColumnName("ID")
    private Integer usergrouplableId;
    /** 分类组代码 **/
	@ColumnName("代码")
    private String usergrouplableCode;
    /** 组代码 **/
	@ColumnName("组代码")
    private String lgroupCode;
    /** 组名 **/
	@ColumnName("组名")
    private String lgroupName;
    /** 0平台1运营2用户 **/
	@ColumnName("0平台1运营2用户")
    private String lableSort;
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

    public Integer getUsergrouplableId(){
        return this.usergrouplableId;
    }

    public void setUsergrouplableId(Integer usergrouplableId){
        this.usergrouplableId = usergrouplableId;
    }

    public String getUsergrouplableCode(){
        // usergrouplableCode and userinfoCode share the label text meaning code, so the label
        // alone does not tell the row's own code from userinfoCode.
        return this.usergrouplableCode;
    }

    public void setUsergrouplableCode(String usergrouplableCode){
        this.usergrouplableCode = usergrouplableCode;
    }

    public String getLgroupCode(){
        // Labelled group code and group name, the same labels that lableCode and lableName carry
        // in UlaUserinfolabelDomain, though the fields are named lgroup here.
        return this.lgroupCode;
    }

    public void setLgroupCode(String lgroupCode){
        this.lgroupCode = lgroupCode;
    }

    public String getLgroupName(){
        return this.lgroupName;
    }

    public void setLgroupName(String lgroupName){
        this.lgroupName = lgroupName;
    }

    public String getLableSort(){
        // The label gives 0 platform, 1 operations, 2 user. The value is a String, so compare it
        // with "0", "1" or "2" using equals.
        return this.lableSort;
    }

    public void setLableSort(String lableSort){
        this.lableSort = lableSort;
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
        // Operator code and name, kept apart from the operating-user pair memberCode and
        // memberName and from the property-rights user pair memberMcode and memberMname.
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
        // Tenant ID held as a String.
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }

    public String getGoodsClass() {
        // The label reads resource category.
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberMcode() {
        // Labelled property-rights user code, distinct from memberCode, which is labelled
        // operating user code despite the similar name.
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
        // Labelled distribution channel code, paired with channelName for its name.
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
