/*
 * Serializable bean extending BaseDomain that carries fourteen template fields through plain
 * accessors; values are stored and returned unchanged, with no checks or defaults, so each field
 * is null until set.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 消息模板（mns_mnstemplate）的传入对象。
 */
public class MnsMnstemplateDomainBean extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L, so field changes do not alter the serialization identity; fields absent from an
	 * older stream deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Boxed id: compare two values with equals, since == on Integer objects above 127 can be false
	 * even when the numbers match, e.g. 200 and 200.
	 */
	private Integer mnstemplateId;
	private String mnstemplateCode;
	private String dataTenant;
	/**
	 * Content is held as a single String exactly as set; this class does no substitution or length
	 * check on it.
	 */
	private String mnstemplateContent;
	private String memberName;
	private String mnstemplateName;
	private String mnstemplateMname;
	private String mnstemplateDes;
	/**
	 * mnstemplateKey, mnstemplatePrekey and mnstemplatePubkey are three independent strings; the
	 * bean neither checks nor links them.
	 */
	private String mnstemplateKey;
	private String mnstemplatePrekey;
	private String mnstemplatePubkey;
	private String mnstemplateOcode;
	/**
	 * Shares name and Integer type with the field of the same name in MnsMnsmemreDomain and
	 * MnsMnsblist; null when unset, and unboxing null throws NullPointerException.
	 */
	private Integer mnschannelType;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getMnstemplateId() {
		return mnstemplateId;
	}

	public void setMnstemplateId(Integer mnstemplateId) {
		this.mnstemplateId = mnstemplateId;
	}

	public String getMnstemplateCode() {
		return mnstemplateCode;
	}

	public void setMnstemplateCode(String mnstemplateCode) {
		this.mnstemplateCode = mnstemplateCode;
	}

	public String getDataTenant() {
		return dataTenant;
	}

	public void setDataTenant(String dataTenant) {
		this.dataTenant = dataTenant;
	}

	public String getMnstemplateContent() {
		return mnstemplateContent;
	}

	public void setMnstemplateContent(String mnstemplateContent) {
		this.mnstemplateContent = mnstemplateContent;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMnstemplateName() {
		return mnstemplateName;
	}

	public void setMnstemplateName(String mnstemplateName) {
		this.mnstemplateName = mnstemplateName;
	}

	public String getMnstemplateMname() {
		return mnstemplateMname;
	}

	public void setMnstemplateMname(String mnstemplateMname) {
		this.mnstemplateMname = mnstemplateMname;
	}

	public String getMnstemplateDes() {
		return mnstemplateDes;
	}

	public void setMnstemplateDes(String mnstemplateDes) {
		this.mnstemplateDes = mnstemplateDes;
	}

	public String getMnstemplateKey() {
		return mnstemplateKey;
	}

	public void setMnstemplateKey(String mnstemplateKey) {
		this.mnstemplateKey = mnstemplateKey;
	}

	public String getMnstemplatePrekey() {
		return mnstemplatePrekey;
	}

	public void setMnstemplatePrekey(String mnstemplatePrekey) {
		this.mnstemplatePrekey = mnstemplatePrekey;
	}

	public String getMnstemplatePubkey() {
		return mnstemplatePubkey;
	}

	public void setMnstemplatePubkey(String mnstemplatePubkey) {
		this.mnstemplatePubkey = mnstemplatePubkey;
	}

	public String getMnstemplateOcode() {
		return mnstemplateOcode;
	}

	public void setMnstemplateOcode(String mnstemplateOcode) {
		this.mnstemplateOcode = mnstemplateOcode;
	}

	public Integer getMnschannelType() {
		return mnschannelType;
	}

	public void setMnschannelType(Integer mnschannelType) {
		this.mnschannelType = mnschannelType;
	}
}
