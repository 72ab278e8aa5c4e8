/*
 * Holds one case record as a plain bean. Each private field carries a @ColumnName label in Chinese
 * naming the column it stands for, and each field has a public getter and setter that read or
 * replace it directly, with no checks. The parties to the case are kept as three code-and-name
 * pairs, for seller, supplier and buyer. Beside them sit project details, a picture name and path,
 * two spare fields and a tenant code. No method depends on another, so setters and getters may be
 * called in any order and any field may stay null.
 */
package com.talvibex.laser.service.ext.skshu.domain.um;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Extends BaseDomain and is Serializable but declares no serialVersionUID, so the stream
 * identifier is computed from the class's shape and changes whenever a field or method is added,
 * removed or renamed.
 */
public class UmUcaseDomain extends BaseDomain implements Serializable {
	
	/**
	 * Boxed Integer, so an unset id reads as null rather than 0, and unboxing it to int at that
	 * point throws NullPointerException.
	 */
	@ColumnName("id")
	private Integer ucaseId;
	
	@ColumnName("代码")
	private String ucaseCode;
	
	/**
	 * The label points at USER_PCODE of um_user, so this holds a user's code, separate from
	 * ucaseCode above.
	 */
	@ColumnName("代码um_user(USER_PCODE)")
	private String userinfoCode;
	
	/**
	 * Seller, supplier and buyer each get a code field and a name field, and the setters treat
	 * them independently, so nothing ties a code to its matching name.
	 */
	@ColumnName("卖家代码")
	private String memberCode;
	
	@ColumnName("卖家名称")
	private String memberName;
	
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;
	
	@ColumnName("买家代码")
	private String memberBcode;
	
	@ColumnName("买家名称")
	private String memberBname;
	
	@ColumnName("名称项目")
	private String ucaseProname;
	
	@ColumnName("甲方单位")
	private String ucaseProfname;
	
	/**
	 * Labelled as the project cycle yet typed as one Date, so it holds a single point in time, not
	 * a start and end pair.
	 */
	@ColumnName("工程周期")
	private Date ucaseProcycle;
	
	/**
	 * Building area is a String, so the units and number format are whatever the caller stores,
	 * and any arithmetic needs parsing first.
	 */
	@ColumnName("建筑面积")
	private String ucaseProarea;
	
	@ColumnName("项目所在地")
	private String ucaseProsite;
	
	@ColumnName("项目状态")
	private String ucaseProastate;
	
	@ColumnName("施工范围")
	private String ucaseScope;
	
	@ColumnName("奖项荣誉")
	private String ucaseHonor;
	
	@ColumnName("项目描述")
	private String ucaseDescribe;
	
	@ColumnName("案例图片名称")
	private String ucasePicname;
	
	@ColumnName("案例图片地址")
	private String ucasePicpath;
	
	@ColumnName("服务日期")
	private Date ucaseProservicedate;
	
	@ColumnName("主要供应商品")
	private String ucaseProgoods;
	
	/**
	 * Two spare columns, labelled backup 1 and 2, whose meaning this class does not fix.
	 */
	@ColumnName("备用1")
	private String ucaseBackup1;
	
	@ColumnName("备用2")
	private String ucaseBackup2;
	
	@ColumnName("租户ID")
	private String tenantCode;


	public Integer getUcaseId() {
		return ucaseId;
	}

	public void setUcaseId(Integer ucaseId) {
		this.ucaseId = ucaseId;
	}

	public String getUcaseCode() {
		return ucaseCode;
	}

	public void setUcaseCode(String ucaseCode) {
		this.ucaseCode = ucaseCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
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

	public String getUcaseProname() {
		return ucaseProname;
	}

	public void setUcaseProname(String ucaseProname) {
		this.ucaseProname = ucaseProname;
	}

	public String getUcaseProfname() {
		return ucaseProfname;
	}

	public void setUcaseProfname(String ucaseProfname) {
		this.ucaseProfname = ucaseProfname;
	}

	/**
	 * Returns the stored Date itself, so a caller that changes it changes this bean too; the
	 * service date getter behaves the same way.
	 */
	public Date getUcaseProcycle() {
		return ucaseProcycle;
	}

	public void setUcaseProcycle(Date ucaseProcycle) {
		this.ucaseProcycle = ucaseProcycle;
	}

	public String getUcaseProarea() {
		return ucaseProarea;
	}

	public void setUcaseProarea(String ucaseProarea) {
		this.ucaseProarea = ucaseProarea;
	}

	public String getUcaseProsite() {
		return ucaseProsite;
	}

	public void setUcaseProsite(String ucaseProsite) {
		this.ucaseProsite = ucaseProsite;
	}

	public String getUcaseProastate() {
		return ucaseProastate;
	}

	public void setUcaseProastate(String ucaseProastate) {
		this.ucaseProastate = ucaseProastate;
	}

	public String getUcaseScope() {
		return ucaseScope;
	}

	public void setUcaseScope(String ucaseScope) {
		this.ucaseScope = ucaseScope;
	}

	public String getUcaseHonor() {
		return ucaseHonor;
	}

	public void setUcaseHonor(String ucaseHonor) {
		this.ucaseHonor = ucaseHonor;
	}

	public String getUcaseDescribe() {
		return ucaseDescribe;
	}

	public void setUcaseDescribe(String ucaseDescribe) {
		this.ucaseDescribe = ucaseDescribe;
	}

	public String getUcasePicname() {
		return ucasePicname;
	}

	public void setUcasePicname(String ucasePicname) {
		this.ucasePicname = ucasePicname;
	}

	public String getUcasePicpath() {
		return ucasePicpath;
	}

	public void setUcasePicpath(String ucasePicpath) {
		this.ucasePicpath = ucasePicpath;
	}

	public Date getUcaseProservicedate() {
		return ucaseProservicedate;
	}

	public void setUcaseProservicedate(Date ucaseProservicedate) {
		this.ucaseProservicedate = ucaseProservicedate;
	}

	public String getUcaseProgoods() {
		return ucaseProgoods;
	}

	public void setUcaseProgoods(String ucaseProgoods) {
		this.ucaseProgoods = ucaseProgoods;
	}

	public String getUcaseBackup1() {
		return ucaseBackup1;
	}

	public void setUcaseBackup1(String ucaseBackup1) {
		this.ucaseBackup1 = ucaseBackup1;
	}

	public String getUcaseBackup2() {
		return ucaseBackup2;
	}

	public void setUcaseBackup2(String ucaseBackup2) {
		this.ucaseBackup2 = ucaseBackup2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
