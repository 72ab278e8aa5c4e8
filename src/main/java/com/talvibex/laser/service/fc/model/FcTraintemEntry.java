/*
 * Holds one record's values as a mutable bean with a getter and setter per field, and no logic
 * beyond the setters. Every String setter trims its argument and keeps null as null, so a stored
 * string never has leading or trailing whitespace. The Integer, BigDecimal and Date setters store
 * the argument exactly as passed. No getter or setter copies its value, so callers get back the
 * same objects they set.
 */
package com.talvibex.laser.service.fc.model;

import java.math.BigDecimal;
import java.util.Date;

public class FcTraintemEntry {
	/**
	 * Declared as Integer rather than int, so it stays null until set; nothing in this class
	 * assigns it.
	 */
	private Integer traintemEntryId;

    private String traintemCode;

    private String traintemEntryCode;

    private String traintemEntryName;

    private String traintemEntryType;

    /**
     * The three URL fields are independent slots, each trimmed on set; no setter fills one from
     * another.
     */
    private String traintemEntryUrl;
    private String traintemEntryUrl1;
    private String traintemEntryUrl2;
    private String investigateAreaCode;

    /**
     * BigDecimal keeps the amount exact, and the setter neither rounds nor rescales, so 1.50 and
     * 1.5 are each stored as passed.
     */
    private BigDecimal traintemEntryAmt;

    /**
     * Start and end are plain Integers set separately; this class enforces no order between them
     * and accepts null for either.
     */
    private Integer traintemEntryStart;

    private Integer traintemEntryEnd;

    /**
     * Date fields hold the caller's own Date instance, so changing that instance later also
     * changes what the getter returns.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Declared as Integer, so an unset state reads as null, not 0.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    private String traintemEntryInfo;

    public Integer getTraintemEntryId() {
        return traintemEntryId;
    }

    public void setTraintemEntryId(Integer traintemEntryId) {
        this.traintemEntryId = traintemEntryId;
    }

    public String getTraintemCode() {
        return traintemCode;
    }

    public void setTraintemCode(String traintemCode) {
        // Trim example: " T01 " is stored as "T01", while a blank "   " becomes the empty string,
        // not null.
        this.traintemCode = traintemCode == null ? null : traintemCode.trim();
    }

    public String getTraintemEntryCode() {
        return traintemEntryCode;
    }

    public void setTraintemEntryCode(String traintemEntryCode) {
        this.traintemEntryCode = traintemEntryCode == null ? null : traintemEntryCode.trim();
    }

    public String getTraintemEntryName() {
        return traintemEntryName;
    }

    public void setTraintemEntryName(String traintemEntryName) {
        this.traintemEntryName = traintemEntryName == null ? null : traintemEntryName.trim();
    }

    public String getTraintemEntryType() {
        return traintemEntryType;
    }

    public void setTraintemEntryType(String traintemEntryType) {
        this.traintemEntryType = traintemEntryType == null ? null : traintemEntryType.trim();
    }

    public String getTraintemEntryUrl() {
        return traintemEntryUrl;
    }

    public void setTraintemEntryUrl(String traintemEntryUrl) {
        this.traintemEntryUrl = traintemEntryUrl == null ? null : traintemEntryUrl.trim();
    }
    

    public String getTraintemEntryUrl1() {
		return traintemEntryUrl1;
	}

	public void setTraintemEntryUrl1(String traintemEntryUrl1) {
		this.traintemEntryUrl1 = traintemEntryUrl1 == null ? null : traintemEntryUrl1.trim();
	}

	public String getTraintemEntryUrl2() {
		return traintemEntryUrl2;
	}

	public void setTraintemEntryUrl2(String traintemEntryUrl2) {
		this.traintemEntryUrl2 = traintemEntryUrl2 == null ? null : traintemEntryUrl2.trim();
	}

	public String getInvestigateAreaCode() {
		return investigateAreaCode;
	}

	public void setInvestigateAreaCode(String investigateAreaCode) {
		this.investigateAreaCode = investigateAreaCode == null ? null : investigateAreaCode.trim();
	}

	public BigDecimal getTraintemEntryAmt() {
        return traintemEntryAmt;
    }

    public void setTraintemEntryAmt(BigDecimal traintemEntryAmt) {
        this.traintemEntryAmt = traintemEntryAmt;
    }

    public Integer getTraintemEntryStart() {
        return traintemEntryStart;
    }

    public void setTraintemEntryStart(Integer traintemEntryStart) {
        this.traintemEntryStart = traintemEntryStart;
    }

    public Integer getTraintemEntryEnd() {
        return traintemEntryEnd;
    }

    public void setTraintemEntryEnd(Integer traintemEntryEnd) {
        this.traintemEntryEnd = traintemEntryEnd;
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // The memo is trimmed like the other strings, so text loses its outer spaces but keeps its
        // inner ones.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getTraintemEntryInfo() {
        return traintemEntryInfo;
    }

    public void setTraintemEntryInfo(String traintemEntryInfo) {
        // The same trim rule applies here, so a value that is already trimmed comes back unchanged
        // after a get and set.
        this.traintemEntryInfo = traintemEntryInfo == null ? null : traintemEntryInfo.trim();
    }
}
