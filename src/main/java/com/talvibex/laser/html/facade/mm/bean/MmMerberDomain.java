package com.talvibex.laser.html.facade.mm.bean;

/**
 * A member as the registration page sends it (mm.merber.saveMerber): the fields of
 * html.core.auth.MmMerberDomain and the phone, pay password, role and company name.
 */
public class MmMerberDomain extends com.talvibex.laser.html.core.auth.MmMerberDomain {

	private static final long serialVersionUID = -1395404716011233583L;

	private String merberPhone;
	private String paypw;
	private String roleCode;
	private String merberCompname;

	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public String getPaypw() {
		return paypw;
	}

	public void setPaypw(String paypw) {
		this.paypw = paypw;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	private String merberCode;

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	private Integer merberId;
	private Integer merberLevel;
	private String merberServerType;
	private String partnerCode;
	private com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain mbuser;
	private com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain mberextend;

	public Integer getMerberId() {
		return merberId;
	}

	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}

	public Integer getMerberLevel() {
		return merberLevel;
	}

	public void setMerberLevel(Integer merberLevel) {
		this.merberLevel = merberLevel;
	}

	public String getMerberServerType() {
		return merberServerType;
	}

	public void setMerberServerType(String merberServerType) {
		this.merberServerType = merberServerType;
	}

	/** the partner the member is opened under (027's member page sets it) */
	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	/** the operator account the member edit page sends beside the member */
	public com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain getMbuser() {
		return mbuser;
	}

	public void setMbuser(com.talvibex.laser.html.facade.mm.domain.MmMbuserDomain mbuser) {
		this.mbuser = mbuser;
	}

	/** the extended data the member edit page sends beside the member */
	public com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain getMberextend() {
		return mberextend;
	}

	public void setMberextend(com.talvibex.laser.html.facade.mm.domain.MmMberextendDomain mberextend) {
		this.mberextend = mberextend;
	}

	/** the member a store is opened under (the store pages; mm_merber keeps no parent) */
	private String parentMerberCode;

	public String getParentMerberCode() {
		return parentMerberCode;
	}

	public void setParentMerberCode(String parentMerberCode) {
		this.parentMerberCode = parentMerberCode;
	}

	/** the store's contact */
	private String merberCon;

	public String getMerberCon() {
		return merberCon;
	}

	public void setMerberCon(String merberCon) {
		this.merberCon = merberCon;
	}

	/** the store contact's phone */
	private String merberConPhone;

	public String getMerberConPhone() {
		return merberConPhone;
	}

	public void setMerberConPhone(String merberConPhone) {
		this.merberConPhone = merberConPhone;
	}

	/** the store's e-mail */
	private String merberEmail;

	public String getMerberEmail() {
		return merberEmail;
	}

	public void setMerberEmail(String merberEmail) {
		this.merberEmail = merberEmail;
	}

	/** certificate number (the member service keeps none) */
	private String merberCertNo;

	public String getMerberCertNo() {
		return merberCertNo;
	}

	public void setMerberCertNo(String merberCertNo) {
		this.merberCertNo = merberCertNo;
	}

	/** certificate, front */
	private String merberCertUrl;

	public String getMerberCertUrl() {
		return merberCertUrl;
	}

	public void setMerberCertUrl(String merberCertUrl) {
		this.merberCertUrl = merberCertUrl;
	}

	/** certificate, back */
	private String merberCert1Url;

	public String getMerberCert1Url() {
		return merberCert1Url;
	}

	public void setMerberCert1Url(String merberCert1Url) {
		this.merberCert1Url = merberCert1Url;
	}

	/** the user (um) the member stands for */
	private String umUserCode;

	public String getUmUserCode() {
		return umUserCode;
	}

	public void setUmUserCode(String umUserCode) {
		this.umUserCode = umUserCode;
	}

	/** the tenant of that user */
	private String umTenantCode;

	public String getUmTenantCode() {
		return umTenantCode;
	}

	public void setUmTenantCode(String umTenantCode) {
		this.umTenantCode = umTenantCode;
	}
}
