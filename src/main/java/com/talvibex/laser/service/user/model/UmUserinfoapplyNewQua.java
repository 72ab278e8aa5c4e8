package com.talvibex.laser.service.user.model;

import java.util.Date;

/**
 * 客户企业资质
 */
public class UmUserinfoapplyNewQua {
    private Integer userinfoapplyNewQuaId;

    private String userinfoapplyNewQuaCode;

    private String userinfoCode;

    private String userinfoCompname;

    private String qualityCode;

    /**
     * The key holds the qualification name, and up to three values and five image URLs sit in
     * fixed slots beside it; there is no list, so a sixth URL has no field to go into.
     */
    private String userinfoQuaKey;

    /**
     * The spelling "Vaule" is part of the getter and setter names, and renaming it changes the
     * property names any mapping or serialization sees.
     */
    private String userinfoQuaVaule;

    private String userinfoQuaVaule1;

    private String userinfoQuaVaule2;

    private String userinfoQuaUrl;

    private String userinfoQuaUrl1;

    private String userinfoQuaUrl2;

    private String userinfoQuaUrl3;

    private String userinfoQuaUrl4;

    private Date gmtCreate;

    private Date gmtModified;

    private Integer userinfoQuaLevel;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    /**
     * Tenant code is trimmed like the other codes, so lookups that pair it with a code match on
     * the trimmed text.
     */
    private String tenantCode;
    
    

    /**
	 * @return the userinfoapplyNewQuaId
	 */
	public Integer getUserinfoapplyNewQuaId() {
		// Id, level and state are boxed Integers, so an unset value reads back as null rather than
		// zero.
		return userinfoapplyNewQuaId;
	}

	/**
	 * @param userinfoapplyNewQuaId the userinfoapplyNewQuaId to set
	 */
	public void setUserinfoapplyNewQuaId(Integer userinfoapplyNewQuaId) {
		this.userinfoapplyNewQuaId = userinfoapplyNewQuaId;
	}

	/**
	 * @return the userinfoapplyNewQuaCode
	 */
	public String getUserinfoapplyNewQuaCode() {
		return userinfoapplyNewQuaCode;
	}

	/**
	 * @param userinfoapplyNewQuaCode the userinfoapplyNewQuaCode to set
	 */
	public void setUserinfoapplyNewQuaCode(String userinfoapplyNewQuaCode) {
		// String setters trim surrounding whitespace and keep null as null, so a padded code such
		// as " Q01 " is stored as "Q01"; this holds for every String field here, and an all-blank
		// value becomes an empty string rather than null.
		this.userinfoapplyNewQuaCode = userinfoapplyNewQuaCode == null ? null : userinfoapplyNewQuaCode.trim();
	}

	/**
	 * @return the userinfoCode
	 */
	public String getUserinfoCode() {
		return userinfoCode;
	}

	/**
	 * @param userinfoCode the userinfoCode to set
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
	}

	/**
	 * @return the userinfoCompname
	 */
	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	/**
	 * @param userinfoCompname the userinfoCompname to set
	 */
	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
	}

	/**
	 * @return the qualityCode
	 */
	public String getQualityCode() {
		return qualityCode;
	}

	/**
	 * @param qualityCode the qualityCode to set
	 */
	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode == null ? null : qualityCode.trim();
	}

	/**
	 * @return the userinfoQuaKey
	 */
	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	/**
	 * @param userinfoQuaKey the userinfoQuaKey to set
	 */
	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
	}

	/**
	 * @return the userinfoQuaVaule
	 */
	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	/**
	 * @param userinfoQuaVaule the userinfoQuaVaule to set
	 */
	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
	}

	/**
	 * @return the userinfoQuaVaule1
	 */
	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	/**
	 * @param userinfoQuaVaule1 the userinfoQuaVaule1 to set
	 */
	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
	}

	/**
	 * @return the userinfoQuaVaule2
	 */
	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}

	/**
	 * @param userinfoQuaVaule2 the userinfoQuaVaule2 to set
	 */
	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
	}

	/**
	 * @return the userinfoQuaUrl
	 */
	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}

	/**
	 * @param userinfoQuaUrl the userinfoQuaUrl to set
	 */
	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
	}

	/**
	 * @return the userinfoQuaUrl1
	 */
	public String getUserinfoQuaUrl1() {
		return userinfoQuaUrl1;
	}

	/**
	 * @param userinfoQuaUrl1 the userinfoQuaUrl1 to set
	 */
	public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
		this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
	}

	/**
	 * @return the userinfoQuaUrl2
	 */
	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}

	/**
	 * @param userinfoQuaUrl2 the userinfoQuaUrl2 to set
	 */
	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
	}

	/**
	 * @return the userinfoQuaUrl3
	 */
	public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}

	/**
	 * @param userinfoQuaUrl3 the userinfoQuaUrl3 to set
	 */
	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
	}

	/**
	 * @return the userinfoQuaUrl4
	 */
	public String getUserinfoQuaUrl4() {
		return userinfoQuaUrl4;
	}

	/**
	 * @param userinfoQuaUrl4 the userinfoQuaUrl4 to set
	 */
	public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
		this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
	}

	/**
	 * @return the gmtCreate
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * @param gmtCreate the gmtCreate to set
	 */
	public void setGmtCreate(Date gmtCreate) {
		// Date setters store the reference as given with no copy, so a caller that later mutates
		// the same Date object changes this model's gmtCreate as well.
		this.gmtCreate = gmtCreate;
	}

	/**
	 * @return the gmtModified
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * @param gmtModified the gmtModified to set
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * @return the userinfoQuaLevel
	 */
	public Integer getUserinfoQuaLevel() {
		return userinfoQuaLevel;
	}

	/**
	 * @param userinfoQuaLevel the userinfoQuaLevel to set
	 */
	public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
		// Integer fields are stored untouched and may stay null; callers reading userinfoQuaLevel
		// or dataState must not unbox them without a null check.
		this.userinfoQuaLevel = userinfoQuaLevel;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo == null ? null : memo.trim();
	}

	/**
	 * @return the dataState
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * @param dataState the dataState to set
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * @return the appmanageIcode
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * @param appmanageIcode the appmanageIcode to set
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

}
