/*
 * Holds one version record as a plain mutable bean with a getter and setter per field; nothing is
 * computed, and no setter validates, so any field may be null. Every String setter trims its
 * argument and keeps null as null, while Integer and Date setters store the value unchanged.
 * Because of that trimming, a String read back may differ from the one passed in.
 */
package com.talvibex.laser.service.ver.model;

import java.util.Date;

/**
 * Has no explicit constructor, so every field starts as null until a setter runs.
 */
public class VerVersion {
    private Integer versionId;

    /**
     * The three Date fields keep the reference passed to their setters, so changing a Date object
     * after setting it also changes what the getter returns.
     */
    private Date sendversionTime;

    private Date updateversionTime;

    private Date checkTime;

    private String beforeafter;

    private String versionName;

    private String updateContext;

    private String versionNumber;

    private String updateThe;

    private String updateOrg;

    private Integer dataStart;

    private String excName;

    private String updatejob;

    private String checkThe;

    private String orgCode;

    private Integer sqlType;

    private String serialNumber;

    private String tenantCode;


    /**
     * The fields from here down are all Integer except editionUrl, which is a String.
     */
    private Integer childType ;
    
    private Integer phoneOs;
    
    private String editionUrl;
    
    private Integer editionForce;
    
    private Integer packageType;
    
    private Integer editionIssue;
    
    private Integer editionSilence;

    public Integer getVersionId() {
        return versionId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public Date getSendversionTime() {
        return sendversionTime;
    }

    /**
     * Stores the caller's Date reference, not a copy; passing null clears the field.
     */
    public void setSendversionTime(Date sendversionTime) {
        this.sendversionTime = sendversionTime;
    }

    public Date getUpdateversionTime() {
        return updateversionTime;
    }

    public void setUpdateversionTime(Date updateversionTime) {
        this.updateversionTime = updateversionTime;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getBeforeafter() {
        return beforeafter;
    }

    public void setBeforeafter(String beforeafter) {
        // Trimming removes leading and trailing whitespace, so "  x  " is stored as "x" and "   "
        // is stored as "", not as null.
        this.beforeafter = beforeafter == null ? null : beforeafter.trim();
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? null : versionName.trim();
    }

    public String getUpdateContext() {
        return updateContext;
    }

    public void setUpdateContext(String updateContext) {
        this.updateContext = updateContext == null ? null : updateContext.trim();
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        // Trims surrounding whitespace only, so " 1.2 " is stored as "1.2" and inner spaces stay;
        // no format check is made on the number.
        this.versionNumber = versionNumber == null ? null : versionNumber.trim();
    }

    public String getUpdateThe() {
        return updateThe;
    }

    public void setUpdateThe(String updateThe) {
        this.updateThe = updateThe == null ? null : updateThe.trim();
    }

    public String getUpdateOrg() {
        return updateOrg;
    }

    public void setUpdateOrg(String updateOrg) {
        this.updateOrg = updateOrg == null ? null : updateOrg.trim();
    }

    public Integer getDataStart() {
        return dataStart;
    }

    /**
     * Stored as given, with no range check; null and negative values are both accepted.
     */
    public void setDataStart(Integer dataStart) {
        this.dataStart = dataStart;
    }

    public String getExcName() {
        return excName;
    }

    public void setExcName(String excName) {
        this.excName = excName == null ? null : excName.trim();
    }

    public String getUpdatejob() {
        return updatejob;
    }

    public void setUpdatejob(String updatejob) {
        this.updatejob = updatejob == null ? null : updatejob.trim();
    }

    public String getCheckThe() {
        return checkThe;
    }

    public void setCheckThe(String checkThe) {
        this.checkThe = checkThe == null ? null : checkThe.trim();
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode == null ? null : orgCode.trim();
    }

    public Integer getSqlType() {
        return sqlType;
    }

    public void setSqlType(Integer sqlType) {
        // Like the other Integer setters, this does not check which values are allowed.
        this.sqlType = sqlType;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        // Null stays null here instead of becoming an empty string, so code reading this value
        // must still handle null.
        this.serialNumber = serialNumber == null ? null : serialNumber.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public Integer getChildType() {
		return childType;
	}

	public void setChildType(Integer childType) {
		this.childType = childType;
	}

	public Integer getPhoneOs() {
		return phoneOs;
	}

	public void setPhoneOs(Integer phoneOs) {
		this.phoneOs = phoneOs;
	}

	public String getEditionUrl() {
		return editionUrl;
	}

	public void setEditionUrl(String editionUrl) {
		// Trimmed like the other strings, but the URL itself is not parsed or checked.
		this.editionUrl = editionUrl == null ? null : editionUrl.trim();
	}

	public Integer getEditionForce() {
		return editionForce;
	}

	public void setEditionForce(Integer editionForce) {
		// Stores the boxed value as is, so a null here is not the same as zero to callers that
		// compare values.
		this.editionForce = editionForce;
	}

	public Integer getPackageType() {
		return packageType;
	}

	public void setPackageType(Integer packageType) {
		this.packageType = packageType;
	}

	public Integer getEditionIssue() {
		return editionIssue;
	}

	public void setEditionIssue(Integer editionIssue) {
		this.editionIssue = editionIssue;
	}

	public Integer getEditionSilence() {
		return editionSilence;
	}

	public void setEditionSilence(Integer editionSilence) {
		// Last setter; like the other Integer setters it keeps null, so unboxing the getter's
		// result can throw a NullPointerException when no value was set.
		this.editionSilence = editionSilence;
	}
}
