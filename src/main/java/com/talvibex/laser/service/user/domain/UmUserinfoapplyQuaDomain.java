/*
 * Holds one row of the list that UmUserinfoapplyDomain carries, as a Serializable BaseDomain bean
 * with a getter and setter per field. Each accessor only reads or writes its own field, so values
 * are stored as given and unset ones read as null. The row repeats userinfoCode, userinfoCompname
 * and userinfoapplyCode, the same field names the parent uses. Next to them it holds a key, five
 * Url slots and three Vaule slots.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUserinfoapplyQuaReDomain extends this class without adding members.
 */
public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Set independently of the parent object; adding this row to a parent's list does not fill in
	 * these codes.
	 */
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoapplyCode;
	/**
	 * Boxed id, null until assigned.
	 */
	private Integer userinfoapplyQuaId;
	private String userinfoapplyQuaKey;
	/**
	 * Url through Url4 are five independent strings, with no order or count enforced; an empty
	 * slot is simply null.
	 */
	private String userinfoapplyQuaUrl;
	private String userinfoapplyQuaUrl1;
	private String userinfoapplyQuaUrl2;
	private String userinfoapplyQuaUrl3;
	private String userinfoapplyQuaUrl4;
	/**
	 * Vaule, Vaule1 and Vaule2 are likewise separate strings, each set and read on its own, with
	 * no link to the Url slots.
	 */
	private String userinfoapplyQuaVaule;
	private String userinfoapplyQuaVaule1;
	private String userinfoapplyQuaVaule2;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public Integer getUserinfoapplyQuaId() {
		return userinfoapplyQuaId;
	}

	public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
		this.userinfoapplyQuaId = userinfoapplyQuaId;
	}

	/**
	 * Returns the key string as stored; no lookup or uniqueness check happens here.
	 */
	public String getUserinfoapplyQuaKey() {
		return userinfoapplyQuaKey;
	}

	public void setUserinfoapplyQuaKey(String userinfoapplyQuaKey) {
		this.userinfoapplyQuaKey = userinfoapplyQuaKey;
	}

	public String getUserinfoapplyQuaUrl() {
		return userinfoapplyQuaUrl;
	}

	public void setUserinfoapplyQuaUrl(String userinfoapplyQuaUrl) {
		this.userinfoapplyQuaUrl = userinfoapplyQuaUrl;
	}

	public String getUserinfoapplyQuaUrl1() {
		return userinfoapplyQuaUrl1;
	}

	public void setUserinfoapplyQuaUrl1(String userinfoapplyQuaUrl1) {
		this.userinfoapplyQuaUrl1 = userinfoapplyQuaUrl1;
	}

	public String getUserinfoapplyQuaUrl2() {
		return userinfoapplyQuaUrl2;
	}

	public void setUserinfoapplyQuaUrl2(String userinfoapplyQuaUrl2) {
		this.userinfoapplyQuaUrl2 = userinfoapplyQuaUrl2;
	}

	public String getUserinfoapplyQuaUrl3() {
		return userinfoapplyQuaUrl3;
	}

	public void setUserinfoapplyQuaUrl3(String userinfoapplyQuaUrl3) {
		this.userinfoapplyQuaUrl3 = userinfoapplyQuaUrl3;
	}

	public String getUserinfoapplyQuaUrl4() {
		return userinfoapplyQuaUrl4;
	}

	public void setUserinfoapplyQuaUrl4(String userinfoapplyQuaUrl4) {
		this.userinfoapplyQuaUrl4 = userinfoapplyQuaUrl4;
	}

	public String getUserinfoapplyQuaVaule() {
		return userinfoapplyQuaVaule;
	}

	public void setUserinfoapplyQuaVaule(String userinfoapplyQuaVaule) {
		this.userinfoapplyQuaVaule = userinfoapplyQuaVaule;
	}

	public String getUserinfoapplyQuaVaule1() {
		return userinfoapplyQuaVaule1;
	}

	public void setUserinfoapplyQuaVaule1(String userinfoapplyQuaVaule1) {
		this.userinfoapplyQuaVaule1 = userinfoapplyQuaVaule1;
	}

	public String getUserinfoapplyQuaVaule2() {
		return userinfoapplyQuaVaule2;
	}

	public void setUserinfoapplyQuaVaule2(String userinfoapplyQuaVaule2) {
		this.userinfoapplyQuaVaule2 = userinfoapplyQuaVaule2;
	}
}
