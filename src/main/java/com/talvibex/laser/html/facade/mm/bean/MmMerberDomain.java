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
}
