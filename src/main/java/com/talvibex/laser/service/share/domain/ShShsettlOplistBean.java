/*
 * Carries the operation fields of a settlement operation record together with seller and
 * commission-member codes and names. It leaves out the numeric id, settlement code and name, and
 * rate fields that ShShsettlOplistDomain holds. Each field is private and read or written only
 * through a plain getter and setter with no checks, so an unset field reads back as null.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShShsettlOplistBean extends BaseDomain  implements Serializable{

    /**
     * This has its own value, distinct from the other two classes; keeping it unchanged keeps
     * earlier serialized instances readable after compatible edits.
     */
    private static final long serialVersionUID = -4497383730816564331L;

	/** 业务代码 **/
    @ColumnName("业务代码")
    private String shsettlOplistOp;
    
	/** 业务代码流水 **/
    @ColumnName("业务代码流水")
    private String shsettlOplistOpnum;
    
	/** 业务名称 **/
    @ColumnName("业务名称")
    private String shsettlOplistOpname;
    
	/** 业务金额 **/
    @ColumnName("业务金额")
    private BigDecimal shsettlOplistOpamt;
    
	/** 业务备注 **/
    @ColumnName("业务备注")
    private String shsettlOplistOpremark;

	/** 备注说明 **/
    @ColumnName("备注说明")
    private String shsettlOplistRemark;

	/** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    
	/** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    /** 销售者会员代码（/供应商） **/
    @ColumnName("销售者会员代码（/供应商）")
    private String memberCode;
    
	/** 销售者会员名称 **/
    @ColumnName("销售者会员名称")
    private String memberName;
    
	/** 销售者会员代码（/供应商） **/
    @ColumnName("销售者会员代码（/供应商）")
    private String memberMcode;
    
	/** 当前分佣会员名称 **/
    @ColumnName("当前分佣会员名称")
    private String memberMname;

	/** 类型 **/
    @ColumnName("类型")
    private String shsettlType;

	/** 销售者会员代码 **/
    @ColumnName("销售者会员代码（/供应商）")
    private String memberCcode;
    
	/** 销售者会员名称 **/
    @ColumnName("销售者会员名称")
    private String memberCname;
    
	/** 当前分佣会员代码 **/
    @ColumnName("当前分佣会员代码")
    private String memberBcode;
    
	/** 当前分佣会员名称 **/
    @ColumnName("当前分佣会员名称")
    private String memberBname;
    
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
	/**
	 * shsettlType is a free String, and the setter accepts any value, null included.
	 */
	public String getShsettlType() {
		return shsettlType;
	}
	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}
	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp;
	}
	public String getShsettlOplistOpnum() {
		return shsettlOplistOpnum;
	}
	public void setShsettlOplistOpnum(String shsettlOplistOpnum) {
		this.shsettlOplistOpnum = shsettlOplistOpnum;
	}
	public String getShsettlOplistOpname() {
		return shsettlOplistOpname;
	}
	public void setShsettlOplistOpname(String shsettlOplistOpname) {
		this.shsettlOplistOpname = shsettlOplistOpname;
	}
	/**
	 * The amount is stored and returned without copying or rounding: a value set as 100.50 keeps
	 * scale 2 and is not equal under equals to 100.5, although compareTo gives 0.
	 */
	public BigDecimal getShsettlOplistOpamt() {
		return shsettlOplistOpamt;
	}
	public void setShsettlOplistOpamt(BigDecimal shsettlOplistOpamt) {
		this.shsettlOplistOpamt = shsettlOplistOpamt;
	}
	public String getShsettlOplistOpremark() {
		return shsettlOplistOpremark;
	}
	public void setShsettlOplistOpremark(String shsettlOplistOpremark) {
		this.shsettlOplistOpremark = shsettlOplistOpremark;
	}
	/**
	 * shsettlOplistRemark is separate from shsettlOplistOpremark; ShShsettlOplistDomain also has
	 * both, while ShShsettlListDomain has only the latter.
	 */
	public String getShsettlOplistRemark() {
		return shsettlOplistRemark;
	}
	public void setShsettlOplistRemark(String shsettlOplistRemark) {
		this.shsettlOplistRemark = shsettlOplistRemark;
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
