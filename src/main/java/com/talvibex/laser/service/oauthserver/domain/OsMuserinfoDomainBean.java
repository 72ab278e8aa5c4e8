/*
 * Holds one user-information record in a serializable object: an Integer id and type, a user code
 * and an info code, phone, email and other descriptive strings, three certificate number and URL
 * pairs, a remark and a tenant code. All fields are private, with one getter and one setter each.
 * The only setter that changes its input is setTenantCode, which trims it. The no-argument
 * constructor does nothing, so every field starts as null until set.
 */
package com.talvibex.laser.service.oauthserver.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OsMuserinfoDomainBean extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id, so serialized forms stay compatible only while this value and the
	 * field layout match.
	 */
	private static final long serialVersionUID = 5464160454097601943L;
	
    /**
     * Empty no-argument constructor, which lets reflection-based tools create an instance and then
     * fill it through the setters.
     */
    public OsMuserinfoDomainBean (){
    }

    /**
     * userinfoId is an Integer, unlike the two codes that follow, which are strings; all three
     * stay null until a setter runs.
     */
    private Integer userinfoId;
    
    private String userCode;

    private String userinfoCode;

    private String userinfoCompname;

    /**
     * userinfoType is an Integer, so an unset type reads as null rather than zero, and unboxing it
     * to int without a null check would throw.
     */
    private Integer userinfoType;

    private String userinfoTel;

    private String userinfoPhone;

    private String userinfoCorp;

    private String userinfoCoid;

    private String userinfoEmail;

    private String userinfoTaun;
    
    private String userinfoCon;
    
    private String userinfoConPhone;
    
    private String userinfoConQq;
    
    /**
     * The certificate fields form three parallel pairs: userinfoCertNo with userinfoCertUrl,
     * userinfoCert1No with userinfoCert1Url, and userinfoCert2No with userinfoCert2Url. Keep each
     * number matched with its URL when adding, copying or clearing them.
     */
    private String userinfoCertNo;
    
    private String userinfoCert1No;
    
    private String userinfoCert2No;
    
    private String userinfoCertUrl;
    
    private String userinfoCert1Url;
    
    private String userinfoCert2Url;
    
    private String userinfoRemark;
    
    /**
     * tenantCode is the only field whose setter normalises its input; every other value is stored
     * exactly as passed.
     */
    private String tenantCode;
    
	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCoid() {
		return userinfoCoid;
	}

	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoTaun() {
		return userinfoTaun;
	}

	public void setUserinfoTaun(String userinfoTaun) {
		this.userinfoTaun = userinfoTaun;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoConQq() {
		return userinfoConQq;
	}

	public void setUserinfoConQq(String userinfoConQq) {
		this.userinfoConQq = userinfoConQq;
	}

	public String getUserinfoCertNo() {
		return userinfoCertNo;
	}

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	public String getUserinfoCert1No() {
		return userinfoCert1No;
	}

	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	public String getUserinfoCert2No() {
		return userinfoCert2No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getUserinfoCert1Url() {
		return userinfoCert1Url;
	}

	public void setUserinfoCert1Url(String userinfoCert1Url) {
		this.userinfoCert1Url = userinfoCert1Url;
	}

	public String getUserinfoCert2Url() {
		return userinfoCert2Url;
	}

	public void setUserinfoCert2Url(String userinfoCert2Url) {
		this.userinfoCert2Url = userinfoCert2Url;
	}

	public String getUserinfoRemark() {
		return userinfoRemark;
	}

	public void setUserinfoRemark(String userinfoRemark) {
		this.userinfoRemark = userinfoRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Trims leading and trailing whitespace and keeps null as null, so " T01 " becomes "T01" and a
	 * null argument does not throw.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
    
}
