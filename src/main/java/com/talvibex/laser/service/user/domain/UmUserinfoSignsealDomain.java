/*
 * Holds one record as plain mutable properties: tenant and app codes, a numeric id and string
 * code, a name, an Ocode, two free-form parameters, a remark, two type strings, a state flag, two
 * timestamps and a memo. Each getter returns its field as last set, and each setter stores its
 * argument without validation. The fixed version id makes the declared fields its serialized
 * shape.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmUserinfoSignsealDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so adding fields keeps old serialized streams readable, and the new fields come
	 * back null.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	/**
	 * Boxed Integer, so an unset state is null and must be checked before unboxing.
	 */
	private Integer dataState;
	/**
	 * Dates are stored by reference, so later changes to a passed-in Date show through the
	 * getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	/**
	 * The same property name also appears in UmUserinfoQuaDomain, but the two classes store their
	 * values separately.
	 */
	private String userinfoCompname;
	private String userinfoSignsealCode;
	private String userinfoSignsealGtype;
	/**
	 * Integer id alongside the string code userinfoSignsealCode. Neither is derived from the other
	 * here.
	 */
	private Integer userinfoSignsealId;
	private String userinfoSignsealName;
	private String userinfoSignsealOcode;
	/**
	 * Both parameter strings are kept exactly as given, and no format is parsed or checked.
	 */
	private String userinfoSignsealParam;
	private String userinfoSignsealParam1;
	private String userinfoSignsealRemark1;
	/**
	 * Gtype and Type are separate free strings, and no relation between them is enforced here.
	 */
	private String userinfoSignsealType;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Same as gmtCreate, this gives out the live Date object.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoSignsealCode() {
		return userinfoSignsealCode;
	}

	public void setUserinfoSignsealCode(String userinfoSignsealCode) {
		this.userinfoSignsealCode = userinfoSignsealCode;
	}

	public String getUserinfoSignsealGtype() {
		return userinfoSignsealGtype;
	}

	public void setUserinfoSignsealGtype(String userinfoSignsealGtype) {
		this.userinfoSignsealGtype = userinfoSignsealGtype;
	}

	public Integer getUserinfoSignsealId() {
		return userinfoSignsealId;
	}

	public void setUserinfoSignsealId(Integer userinfoSignsealId) {
		this.userinfoSignsealId = userinfoSignsealId;
	}

	public String getUserinfoSignsealName() {
		return userinfoSignsealName;
	}

	public void setUserinfoSignsealName(String userinfoSignsealName) {
		this.userinfoSignsealName = userinfoSignsealName;
	}

	public String getUserinfoSignsealOcode() {
		return userinfoSignsealOcode;
	}

	public void setUserinfoSignsealOcode(String userinfoSignsealOcode) {
		this.userinfoSignsealOcode = userinfoSignsealOcode;
	}

	public String getUserinfoSignsealParam() {
		return userinfoSignsealParam;
	}

	public void setUserinfoSignsealParam(String userinfoSignsealParam) {
		this.userinfoSignsealParam = userinfoSignsealParam;
	}

	public String getUserinfoSignsealParam1() {
		return userinfoSignsealParam1;
	}

	public void setUserinfoSignsealParam1(String userinfoSignsealParam1) {
		this.userinfoSignsealParam1 = userinfoSignsealParam1;
	}

	public String getUserinfoSignsealRemark1() {
		return userinfoSignsealRemark1;
	}

	public void setUserinfoSignsealRemark1(String userinfoSignsealRemark1) {
		this.userinfoSignsealRemark1 = userinfoSignsealRemark1;
	}

	public String getUserinfoSignsealType() {
		return userinfoSignsealType;
	}

	public void setUserinfoSignsealType(String userinfoSignsealType) {
		this.userinfoSignsealType = userinfoSignsealType;
	}
}
