/*
 * Holds one row of the dictionary table named in the class comment as plain mutable fields, each
 * with a getter and a setter. There is no validation, no default and no derived value. Setters
 * store the argument as given, so every field reads back null until it is set, and an Integer
 * field can be unboxed only after a non-null value has been stored.
 */
package com.talvibex.laser.service.ula.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 字典表
 */
public class UlaLtypeDomain extends BaseDomain implements Serializable{

    /** ID **/
	private Integer ltypeId;
    /** 编码 **/
	@ColumnName("编码")
	private String ltypeCode;
    /** 父编码 **/
	@ColumnName("父编码")
	private String ltypePcode;
    /** 父名称 **/
	@ColumnName("父名称")
	private String ltypePname;
    /** 未级0是1不是 **/
	@ColumnName("未级0是1不是")
	private String ltypeLast;
    /** 隐藏1是0否 **/
	@ColumnName("隐藏1是0否")
	private String ltypeHide;
    /** 名称 **/
	@ColumnName("名称")
	private String ltypeName;
    /** 说明 **/
	@ColumnName("说明")
	private String ltypeRemark;
    /** 组图片 **/
	@ColumnName("组图片")
	private String ltypeUrl;
    /** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
    /** 操作员代码 **/
	@ColumnName("操作员代码")
	private String userCode;
    /** 操作员名称 **/
	@ColumnName("操作员名称")
	private String userName;
    /** 操作员代码 **/
	@ColumnName("操作员代码")
	private String userMcode;
    /** 操作员名称 **/
	@ColumnName("操作员名称")
	private String userMname;
    /** 排序 **/
	@ColumnName("排序")
	private Integer ltypeSort;
    /** 对象1-客户2-商品3-订单 **/
	@ColumnName("对象1-客户2-商品3-订单")
	private Integer ltypeTarget;
    /** 等级 **/
	@ColumnName("等级")
	private Integer ltypeLevel;

    //setting and getting...

    public Integer getLtypeId(){
        // ltypeId is the one field here without a @ColumnName label; the other sixteen fields each
        // carry one.
        return this.ltypeId;
    }

    public void setLtypeId(Integer ltypeId){
        this.ltypeId = ltypeId;
    }

    public String getLtypeCode(){
        return this.ltypeCode;
    }

    public void setLtypeCode(String ltypeCode){
        this.ltypeCode = ltypeCode;
    }

    public String getLtypePcode(){
        // Labelled parent code, with ltypePname as the parent name; only these two strings are
        // kept, with no link to a parent object.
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

    public String getLtypeLast(){
        // The label reads 0 for yes and 1 for no, the reverse of ltypeHide. The value is a String,
        // so compare it with "0" or "1" using equals.
        return this.ltypeLast;
    }

    public void setLtypeLast(String ltypeLast){
        this.ltypeLast = ltypeLast;
    }

    public String getLtypeHide(){
        // The label reads 1 for yes and 0 for no, the opposite coding to ltypeLast.
        return this.ltypeHide;
    }

    public void setLtypeHide(String ltypeHide){
        this.ltypeHide = ltypeHide;
    }

    public String getLtypeName(){
        return this.ltypeName;
    }

    public void setLtypeName(String ltypeName){
        this.ltypeName = ltypeName;
    }

    public String getLtypeRemark(){
        return this.ltypeRemark;
    }

    public void setLtypeRemark(String ltypeRemark){
        this.ltypeRemark = ltypeRemark;
    }

    public String getLtypeUrl(){
        return this.ltypeUrl;
    }

    public void setLtypeUrl(String ltypeUrl){
        this.ltypeUrl = ltypeUrl;
    }

    public String getTenantCode(){
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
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

    public String getUserMcode(){
        // Shares its label text (operator code) with userCode, as userMname does with userName
        // (operator name), so the labels alone cannot tell these pairs apart.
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

    public Integer getLtypeSort(){
        // Integer, so unboxing a null value, or calling compareTo with it, throws
        // NullPointerException.
        return this.ltypeSort;
    }

    public void setLtypeSort(Integer ltypeSort){
        this.ltypeSort = ltypeSort;
    }

    public Integer getLtypeTarget(){
        // The label gives 1 customer, 2 goods, 3 order.
        // Integer.valueOf(2).equals(getLtypeTarget()) is true for goods and false on null, whereas
        // getLtypeTarget() == 2 would throw NullPointerException on null.
        return this.ltypeTarget;
    }

    public void setLtypeTarget(Integer ltypeTarget){
        this.ltypeTarget = ltypeTarget;
    }

    public Integer getLtypeLevel(){
        return this.ltypeLevel;
    }

    public void setLtypeLevel(Integer ltypeLevel){
        this.ltypeLevel = ltypeLevel;
    }

}
