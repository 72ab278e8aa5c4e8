/*
 * Holds one dictionary-rule row as plain mutable fields, each with a getter and a setter and no
 * validation, so every field reads null until set. Several fields carry coded values whose
 * meanings appear only in their @ColumnName labels. All fields except the Integer ID and the
 * Integer ltypeRuleGroupType are Strings.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 字典规则表
 */
public class UlaLtypeRuleDomain extends BaseDomain implements Serializable{

	@ColumnName("ID")
    private Integer ltypeRuleId;
	/**
	 * ltypeRuleCode and lableCode share the same label text, meaning code, so the label alone
	 * cannot tell them apart; use the field name instead.
	 */
	@ColumnName("代码")
    private String ltypeRuleCode;
	@ColumnName("代码")
    private String lableCode;
	@ColumnName("组名")
    private String lableName;
	@ColumnName("说明")
    private String ltypeRuleRemark;
	/**
	 * The label reads type 0 fill, 1 SQL; the value is held as the String "0" or "1".
	 */
	@ColumnName("类型0填充1SQL")
    private String ltypeRuleType;
	/**
	 * Despite the name, the label gives 0 public and 1 private. The value is a String, unlike the
	 * Integer ltypeSort in UlaLtypeDomain.
	 */
	@ColumnName("0公共1私有")
    private String ltypeRuleSort;
	/**
	 * The label reads value type 0 static, 1 dynamic, again coded as a String.
	 */
	@ColumnName("取值类型0静态1动态")
    private String ltypeRuleTypes;
	/**
	 * The label gives the dynamic frequency as yearly, monthly or daily, and ltypeRuleTypev is
	 * labelled as the value for that frequency. Both are free Strings with no format enforced
	 * here.
	 */
	@ColumnName("动态频率每年每月每日")
    private String ltypeRuleTyper;
	@ColumnName("频率对应的值")
    private String ltypeRuleTypev;
	@ColumnName("url")
    private String ltypeRuleUrl;
	/**
	 * The label reads external system code.
	 */
	@ColumnName("外系统代码")
    private String ltypeRuleOcode;
	@ColumnName("操作员代码")
    private String userCode;
	@ColumnName("操作员名称")
    private String userName;
	/**
	 * Labelled operating user code and name, kept separate from the operator code and name held in
	 * userCode and userName.
	 */
	@ColumnName("操作用户代码")
    private String memberCode;
	@ColumnName("操作用户名称")
    private String memberName;
	@ColumnName("appcode")
    private String appmanageIcode;
	@ColumnName("租户ID")
    private String tenantCode;
	/**
	 * Same label text as userCode and userName above, so only the field names distinguish the two
	 * pairs.
	 */
	@ColumnName("操作员代码")
    private String userMcode;
	@ColumnName("操作员名称")
    private String userMname;
    /**
     * The label reads operation source.
     */
    @ColumnName("操作源")
    private String ltypeRuleOperate;
    /**
     * The label gives 1 for AND and 2 for OR within a group. Unboxing a null value throws
     * NullPointerException.
     */
    @ColumnName("组内规则1-AND2-OR")
    private Integer ltypeRuleGroupType;
    @ColumnName("规则值")
    private String ltypeRuleValue;

    public Integer getLtypeRuleId(){
        return this.ltypeRuleId;
    }

    public void setLtypeRuleId(Integer ltypeRuleId){
        this.ltypeRuleId = ltypeRuleId;
    }

    public String getLtypeRuleCode(){
        return this.ltypeRuleCode;
    }

    public void setLtypeRuleCode(String ltypeRuleCode){
        this.ltypeRuleCode = ltypeRuleCode;
    }

    public String getLableCode(){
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

    public String getLtypeRuleRemark(){
        return this.ltypeRuleRemark;
    }

    public void setLtypeRuleRemark(String ltypeRuleRemark){
        this.ltypeRuleRemark = ltypeRuleRemark;
    }

    public String getLtypeRuleType(){
        return this.ltypeRuleType;
    }

    public void setLtypeRuleType(String ltypeRuleType){
        this.ltypeRuleType = ltypeRuleType;
    }

    public String getLtypeRuleSort(){
        return this.ltypeRuleSort;
    }

    public void setLtypeRuleSort(String ltypeRuleSort){
        this.ltypeRuleSort = ltypeRuleSort;
    }

    public String getLtypeRuleTypes(){
        return this.ltypeRuleTypes;
    }

    public void setLtypeRuleTypes(String ltypeRuleTypes){
        this.ltypeRuleTypes = ltypeRuleTypes;
    }

    public String getLtypeRuleTyper(){
        return this.ltypeRuleTyper;
    }

    public void setLtypeRuleTyper(String ltypeRuleTyper){
        this.ltypeRuleTyper = ltypeRuleTyper;
    }

    public String getLtypeRuleTypev(){
        return this.ltypeRuleTypev;
    }

    public void setLtypeRuleTypev(String ltypeRuleTypev){
        this.ltypeRuleTypev = ltypeRuleTypev;
    }

    public String getLtypeRuleUrl(){
        return this.ltypeRuleUrl;
    }

    public void setLtypeRuleUrl(String ltypeRuleUrl){
        this.ltypeRuleUrl = ltypeRuleUrl;
    }

    public String getLtypeRuleOcode(){
        return this.ltypeRuleOcode;
    }

    public void setLtypeRuleOcode(String ltypeRuleOcode){
        this.ltypeRuleOcode = ltypeRuleOcode;
    }

    public String getUserCode(){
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
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode){
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode(){
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }

    public String getUserMcode(){
        return this.userMcode;
    }

    public void setUserMcode(String userMcode){
        this.userMcode = userMcode;
    }

    public String getUserMname(){
        return this.userMname;
    }

    public void setUserMname(String userMname){
        this.userMname = userMname;
    }

    public String getLtypeRuleOperate() {
        return ltypeRuleOperate;
    }

    public void setLtypeRuleOperate(String ltypeRuleOperate) {
        this.ltypeRuleOperate = ltypeRuleOperate;
    }

    public Integer getLtypeRuleGroupType() {
        // Returns the boxed value as stored; Integer.valueOf(1).equals(getLtypeRuleGroupType())
        // tests for AND and yields false rather than throwing when the field is null.
        return ltypeRuleGroupType;
    }

    public void setLtypeRuleGroupType(Integer ltypeRuleGroupType) {
        this.ltypeRuleGroupType = ltypeRuleGroupType;
    }

    public String getLtypeRuleValue() {
        return ltypeRuleValue;
    }

    public void setLtypeRuleValue(String ltypeRuleValue) {
        this.ltypeRuleValue = ltypeRuleValue;
    }
}
