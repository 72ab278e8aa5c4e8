/*
 * Carries one tenant's record as a flat bean: identity codes, company and contact strings, four
 * domain strings, three cert slots, sync and fee fields, merchant settings, a password, state,
 * memo and timestamps. Each property is a private field with a getter that returns it and a setter
 * that replaces it, with no validation, defaulting or copying, so any field is null until set. It
 * extends BaseDomain, so inherited state travels with these fields. No method reads one field to
 * set another, so keeping related fields consistent falls to whoever fills the bean.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TmTenantDomain extends BaseDomain {

	/**
	 * Fixed stream id; changing it breaks deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = 637119704977890770L;

	/**
	 * Boxed Integer rather than int, so an unset id stays null; unboxing that null into an int
	 * throws NullPointerException.
	 */
	private Integer tenantId;
	private String tenantCode;
	private String tenantCompname;
	/**
	 * Like tenantId, tenantTestsync, tenantProdsync, tenantFeestatus and dataState, this is a
	 * boxed Integer, so compare it with equals: == on two boxes outside the cached -128 to 127
	 * range compares references, not values.
	 */
	private Integer tenantType;
	/**
	 * tenantTel, tenantPhone and tenantConPhone are three separate strings; none is derived from
	 * another or format-checked.
	 */
	private String tenantTel;
	private String tenantOptype;
	private String tenantOpuser;
	private String tenantMember;
	private String tenantPhone;
	private String tenantCorp;
	private String tenantCoid;
	private String tenantEmail;
	private String tenantTaun;
	private String tenantCon;
	private String tenantConPhone;
	/**
	 * tenantDomain, tenantMdomain, tenantMdomain1 and tenantMdomain2 are independent strings; no
	 * setter checks their format or keeps them distinct.
	 */
	private String tenantDomain;
	private String tenantMdomain;
	private String tenantMdomain1;
	private String tenantMdomain2;
	/**
	 * The Cert, Cert1 and Cert2 groups each hold a No string and a Url string; nothing here ties a
	 * number to its url or requires both to be set.
	 */
	private String tenantCertNo;
	private String tenantCert1No;
	private String tenantCert2No;
	private String tenantCertUrl;
	private String tenantCert1Url;
	private String tenantCert2Url;
	private String tenantRemark;
	/**
	 * tenantEdate and tenantFeeedate hold mutable java.util.Date references, not copies.
	 */
	private Date tenantEdate;
	/**
	 * No value range is enforced on this field or on tenantProdsync; any int or null is accepted.
	 */
	private Integer tenantTestsync;
	private Integer tenantProdsync;
	private Integer tenantFeestatus;
	private Date tenantFeeedate;
	private String merchantType;
	/**
	 * BigDecimal keeps exact decimals. Its equals also compares scale, so 1.0 and 1.00 are
	 * unequal, while compareTo returns 0 for them.
	 */
	private BigDecimal merchantFee;
	private String tenantPublic;
	private String tenantSign;
	private String tenantPubliccode;
	private String password;
	private Integer dataState;
	private String memo;
	/**
	 * Nothing in this class fills gmtCreate or gmtModified; they stay null until a caller sets
	 * them.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getTenantId() {
		return tenantId;
	}

	public void setTenantId(Integer tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTenantCompname() {
		return tenantCompname;
	}

	public void setTenantCompname(String tenantCompname) {
		this.tenantCompname = tenantCompname;
	}

	public Integer getTenantType() {
		return tenantType;
	}

	public void setTenantType(Integer tenantType) {
		this.tenantType = tenantType;
	}

	public String getTenantTel() {
		return tenantTel;
	}

	public void setTenantTel(String tenantTel) {
		this.tenantTel = tenantTel;
	}

	public String getTenantOptype() {
		return tenantOptype;
	}

	public void setTenantOptype(String tenantOptype) {
		this.tenantOptype = tenantOptype;
	}

	public String getTenantOpuser() {
		return tenantOpuser;
	}

	public void setTenantOpuser(String tenantOpuser) {
		this.tenantOpuser = tenantOpuser;
	}

	public String getTenantMember() {
		return tenantMember;
	}

	public void setTenantMember(String tenantMember) {
		this.tenantMember = tenantMember;
	}

	public String getTenantPhone() {
		return tenantPhone;
	}

	public void setTenantPhone(String tenantPhone) {
		this.tenantPhone = tenantPhone;
	}

	public String getTenantCorp() {
		return tenantCorp;
	}

	public void setTenantCorp(String tenantCorp) {
		this.tenantCorp = tenantCorp;
	}

	public String getTenantCoid() {
		return tenantCoid;
	}

	public void setTenantCoid(String tenantCoid) {
		this.tenantCoid = tenantCoid;
	}

	public String getTenantEmail() {
		return tenantEmail;
	}

	public void setTenantEmail(String tenantEmail) {
		this.tenantEmail = tenantEmail;
	}

	public String getTenantTaun() {
		return tenantTaun;
	}

	public void setTenantTaun(String tenantTaun) {
		this.tenantTaun = tenantTaun;
	}

	public String getTenantCon() {
		return tenantCon;
	}

	public void setTenantCon(String tenantCon) {
		this.tenantCon = tenantCon;
	}

	public String getTenantConPhone() {
		return tenantConPhone;
	}

	public void setTenantConPhone(String tenantConPhone) {
		this.tenantConPhone = tenantConPhone;
	}

	public String getTenantDomain() {
		return tenantDomain;
	}

	public void setTenantDomain(String tenantDomain) {
		this.tenantDomain = tenantDomain;
	}

	public String getTenantMdomain() {
		return tenantMdomain;
	}

	public void setTenantMdomain(String tenantMdomain) {
		this.tenantMdomain = tenantMdomain;
	}

	public String getTenantMdomain1() {
		return tenantMdomain1;
	}

	public void setTenantMdomain1(String tenantMdomain1) {
		this.tenantMdomain1 = tenantMdomain1;
	}

	public String getTenantMdomain2() {
		return tenantMdomain2;
	}

	public void setTenantMdomain2(String tenantMdomain2) {
		this.tenantMdomain2 = tenantMdomain2;
	}

	public String getTenantCertNo() {
		return tenantCertNo;
	}

	public void setTenantCertNo(String tenantCertNo) {
		this.tenantCertNo = tenantCertNo;
	}

	public String getTenantCert1No() {
		return tenantCert1No;
	}

	public void setTenantCert1No(String tenantCert1No) {
		this.tenantCert1No = tenantCert1No;
	}

	public String getTenantCert2No() {
		return tenantCert2No;
	}

	public void setTenantCert2No(String tenantCert2No) {
		this.tenantCert2No = tenantCert2No;
	}

	public String getTenantCertUrl() {
		return tenantCertUrl;
	}

	public void setTenantCertUrl(String tenantCertUrl) {
		this.tenantCertUrl = tenantCertUrl;
	}

	public String getTenantCert1Url() {
		return tenantCert1Url;
	}

	public void setTenantCert1Url(String tenantCert1Url) {
		this.tenantCert1Url = tenantCert1Url;
	}

	public String getTenantCert2Url() {
		return tenantCert2Url;
	}

	public void setTenantCert2Url(String tenantCert2Url) {
		this.tenantCert2Url = tenantCert2Url;
	}

	public String getTenantRemark() {
		return tenantRemark;
	}

	public void setTenantRemark(String tenantRemark) {
		this.tenantRemark = tenantRemark;
	}

	public Date getTenantEdate() {
		return tenantEdate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object show through
	 * getTenantEdate.
	 */
	public void setTenantEdate(Date tenantEdate) {
		this.tenantEdate = tenantEdate;
	}

	public Integer getTenantTestsync() {
		return tenantTestsync;
	}

	public void setTenantTestsync(Integer tenantTestsync) {
		this.tenantTestsync = tenantTestsync;
	}

	public Integer getTenantProdsync() {
		return tenantProdsync;
	}

	public void setTenantProdsync(Integer tenantProdsync) {
		this.tenantProdsync = tenantProdsync;
	}

	public Integer getTenantFeestatus() {
		return tenantFeestatus;
	}

	public void setTenantFeestatus(Integer tenantFeestatus) {
		this.tenantFeestatus = tenantFeestatus;
	}

	public Date getTenantFeeedate() {
		return tenantFeeedate;
	}

	/**
	 * Stores the reference as given; it is not compared with tenantEdate or any other date.
	 */
	public void setTenantFeeedate(Date tenantFeeedate) {
		this.tenantFeeedate = tenantFeeedate;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public BigDecimal getMerchantFee() {
		return merchantFee;
	}

	/**
	 * Accepts any value, including null, negative or unscaled amounts; no rounding or range check
	 * is applied.
	 */
	public void setMerchantFee(BigDecimal merchantFee) {
		this.merchantFee = merchantFee;
	}

	public String getTenantPublic() {
		return tenantPublic;
	}

	public void setTenantPublic(String tenantPublic) {
		this.tenantPublic = tenantPublic;
	}

	public String getTenantSign() {
		return tenantSign;
	}

	public void setTenantSign(String tenantSign) {
		this.tenantSign = tenantSign;
	}

	public String getTenantPubliccode() {
		return tenantPubliccode;
	}

	public void setTenantPubliccode(String tenantPubliccode) {
		this.tenantPubliccode = tenantPubliccode;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * Stores the given string as is, null and empty included; getPassword returns that same value.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
