/*
 * Carries one row of ranking-tracking figures as a mutable bean: a date code and a date string, a
 * property code and name, four parallel sets of data-column type, name, code and value strings,
 * three BigDecimal amounts, a statistics dimension code and name, and app and tenant codes. Every
 * field except the Integer id has a @ColumnName label, and several fields share the same label
 * text. No method computes or checks anything: each getter returns its field and each setter
 * overwrites it. Any pairing between the numbered sets therefore depends on whatever fills them.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 排行跟踪
 */
public class DaOpsumOrderlistDomain extends BaseDomain  implements Serializable  {
	/**
	 * Pinning the serialization version keeps instances written earlier readable after a
	 * recompile, as long as field changes stay compatible; changing this number makes Java
	 * deserialization reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -6750766570352141421L;

	private Integer opsumOrderlistId;

	/**
	 * 单号
	 */
	@ColumnName("代码")
	private String opsumOrderlistCode;

	/**
	 * 日期代码
	 */
	@ColumnName("代码")
	private String opsumCode;

	/**
	 * 日期2019-05-01
	 */
	@ColumnName("日期2019-05-01")
	private String opsumDate;

	/**
	 * 属性code
	 */
	@ColumnName("属性code")
	private String opsetType;

	/**
	 * 属性名称
	 */
	@ColumnName("属性名称")
	private String opsetName;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatatype;

	/**
	 * 数据列名称
	 */
	@ColumnName("数据列名称")
	private String opsetDataname;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatacode;

	/**
	 * 数据列数值
	 */
	@ColumnName("数据列数值")
	private String opsetDatavalue;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatatype1;

	/**
	 * 数据列名称
	 */
	@ColumnName("数据列名称")
	private String opsetDataname1;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatacode1;

	/**
	 * 数据列数值
	 */
	@ColumnName("数据列数值")
	private String opsetDatavalue1;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatatype2;

	/**
	 * 数据列名称
	 */
	@ColumnName("数据列名称")
	private String opsetDataname2;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatacode2;

	/**
	 * 数据列数值
	 */
	@ColumnName("数据列数值")
	private String opsetDatavalue2;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatatype3;

	/**
	 * 数据列名称
	 */
	@ColumnName("数据列名称")
	private String opsetDataname3;

	/**
	 * 数据列CODE
	 */
	@ColumnName("数据列CODE")
	private String opsetDatacode3;

	/**
	 * 数据列数值
	 */
	@ColumnName("数据列数值")
	private String opsetDatavalue3;

	/**
	 * 属性数值
	 */
	@ColumnName("属性数值")
	private BigDecimal opsumListNum;

	/**
	 * 属性数值
	 */
	@ColumnName("属性数值")
	private BigDecimal opsumListNum1;

	/**
	 * 属性数值
	 */
	@ColumnName("属性数值")
	private BigDecimal opsumListNum2;

	/**
	 * 统计维度
	 */
	@ColumnName("统计维度")
	private String opsumDimcode;

	/**
	 * 统计维度名称
	 */
	@ColumnName("统计维度名称")
	private String opsumDimname;

	/**
	 * The label here is the short appcode text rather than a description like the other fields
	 * carry, so it does not match the field name appmanageIcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns null when no id was set, so unboxing the result into an int throws
	 * NullPointerException.
	 */
	public Integer getOpsumOrderlistId(){
		return opsumOrderlistId;
	}
	public void setOpsumOrderlistId(Integer opsumOrderlistId){
		this.opsumOrderlistId=opsumOrderlistId;
	}
	public String getOpsumOrderlistCode(){
		return opsumOrderlistCode;
	}
	public void setOpsumOrderlistCode(String opsumOrderlistCode){
		this.opsumOrderlistCode=opsumOrderlistCode;
	}
	public String getOpsumCode(){
		return opsumCode;
	}
	public void setOpsumCode(String opsumCode){
		this.opsumCode=opsumCode;
	}
	/**
	 * The date is kept as a plain String; nothing here parses it or checks it against the
	 * year-month-day sample in its label.
	 */
	public String getOpsumDate(){
		return opsumDate;
	}
	public void setOpsumDate(String opsumDate){
		this.opsumDate=opsumDate;
	}
	public String getOpsetType(){
		return opsetType;
	}
	public void setOpsetType(String opsetType){
		this.opsetType=opsetType;
	}
	public String getOpsetName(){
		return opsetName;
	}
	public void setOpsetName(String opsetName){
		this.opsetName=opsetName;
	}
	/**
	 * The unsuffixed opsetData fields and their copies ending in 1, 2 and 3 make four independent
	 * sets of type, name, code and value. No accessor keeps the sets in step, so filling one set
	 * leaves the others null.
	 */
	public String getOpsetDatatype(){
		return opsetDatatype;
	}
	public void setOpsetDatatype(String opsetDatatype){
		this.opsetDatatype=opsetDatatype;
	}
	public String getOpsetDataname(){
		return opsetDataname;
	}
	public void setOpsetDataname(String opsetDataname){
		this.opsetDataname=opsetDataname;
	}
	public String getOpsetDatacode(){
		return opsetDatacode;
	}
	public void setOpsetDatacode(String opsetDatacode){
		this.opsetDatacode=opsetDatacode;
	}
	/**
	 * The data-column value is held as text even though the amounts further down are BigDecimal,
	 * so numeric use needs a parse by the caller.
	 */
	public String getOpsetDatavalue(){
		return opsetDatavalue;
	}
	public void setOpsetDatavalue(String opsetDatavalue){
		this.opsetDatavalue=opsetDatavalue;
	}
	public String getOpsetDatatype1(){
		return opsetDatatype1;
	}
	public void setOpsetDatatype1(String opsetDatatype1){
		this.opsetDatatype1=opsetDatatype1;
	}
	public String getOpsetDataname1(){
		return opsetDataname1;
	}
	public void setOpsetDataname1(String opsetDataname1){
		this.opsetDataname1=opsetDataname1;
	}
	public String getOpsetDatacode1(){
		return opsetDatacode1;
	}
	public void setOpsetDatacode1(String opsetDatacode1){
		this.opsetDatacode1=opsetDatacode1;
	}
	public String getOpsetDatavalue1(){
		return opsetDatavalue1;
	}
	public void setOpsetDatavalue1(String opsetDatavalue1){
		this.opsetDatavalue1=opsetDatavalue1;
	}
	public String getOpsetDatatype2(){
		return opsetDatatype2;
	}
	public void setOpsetDatatype2(String opsetDatatype2){
		this.opsetDatatype2=opsetDatatype2;
	}
	public String getOpsetDataname2(){
		return opsetDataname2;
	}
	public void setOpsetDataname2(String opsetDataname2){
		this.opsetDataname2=opsetDataname2;
	}
	public String getOpsetDatacode2(){
		return opsetDatacode2;
	}
	public void setOpsetDatacode2(String opsetDatacode2){
		this.opsetDatacode2=opsetDatacode2;
	}
	public String getOpsetDatavalue2(){
		return opsetDatavalue2;
	}
	public void setOpsetDatavalue2(String opsetDatavalue2){
		this.opsetDatavalue2=opsetDatavalue2;
	}
	public String getOpsetDatatype3(){
		return opsetDatatype3;
	}
	public void setOpsetDatatype3(String opsetDatatype3){
		this.opsetDatatype3=opsetDatatype3;
	}
	public String getOpsetDataname3(){
		return opsetDataname3;
	}
	public void setOpsetDataname3(String opsetDataname3){
		this.opsetDataname3=opsetDataname3;
	}
	public String getOpsetDatacode3(){
		return opsetDatacode3;
	}
	public void setOpsetDatacode3(String opsetDatacode3){
		this.opsetDatacode3=opsetDatacode3;
	}
	public String getOpsetDatavalue3(){
		return opsetDatavalue3;
	}
	public void setOpsetDatavalue3(String opsetDatavalue3){
		this.opsetDatavalue3=opsetDatavalue3;
	}
	/**
	 * BigDecimal is immutable, so handing out the stored reference exposes no mutable state. The
	 * result is null when unset, and calling arithmetic on it then throws NullPointerException.
	 */
	public BigDecimal getOpsumListNum(){
		return opsumListNum;
	}
	public void setOpsumListNum(BigDecimal opsumListNum){
		this.opsumListNum=opsumListNum;
	}
	public BigDecimal getOpsumListNum1(){
		return opsumListNum1;
	}
	public void setOpsumListNum1(BigDecimal opsumListNum1){
		this.opsumListNum1=opsumListNum1;
	}
	public BigDecimal getOpsumListNum2(){
		return opsumListNum2;
	}
	public void setOpsumListNum2(BigDecimal opsumListNum2){
		this.opsumListNum2=opsumListNum2;
	}
	/**
	 * The dimension code and name are separate fields that are set independently; nothing checks
	 * that a name matches its code.
	 */
	public String getOpsumDimcode(){
		return opsumDimcode;
	}
	public void setOpsumDimcode(String opsumDimcode){
		this.opsumDimcode=opsumDimcode;
	}
	public String getOpsumDimname(){
		return opsumDimname;
	}
	public void setOpsumDimname(String opsumDimname){
		this.opsumDimname=opsumDimname;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	/**
	 * Stores the value as given, null included, with no trimming or validation.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Like every setter here it overwrites the field, so a second call replaces the first tenant
	 * code.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
