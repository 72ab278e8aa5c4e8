/*
 * Serializable record of one points rule configuration entry: codes linking it to a rule and a
 * points type, a key/value pair with a description, an Integer start and end pair, a BigDecimal
 * ratio, a tenant code, timestamps, memo and data state. Every setter assigns its argument as
 * given; none trims or validates, in contrast to the trimming setters on ShShsettlUser and
 * UpmUpointsClear.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UpmPointsRuleconf implements Serializable {
	/**
	 * Java serialization compares this value when reading, so changing it makes data written with
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 2144847849540157018L;

	private Integer pointsRuleconfId;

    private String pointsRuleCode;

    private String pointsRuleconfCode;

    private String pointsCode;

    private String levelUserqua;

    /**
     * Key and value are both plain Strings; any numeric meaning in the value has to be parsed by
     * whoever reads it.
     */
    private String pointsRuleconfKey;

    private String pointsRuleconfValue;

    private String pointsRuleconfDes;

    /**
     * Start and end are independent nullable Integers; nothing here ensures start is not greater
     * than end, so callers that treat them as a range have to check that themselves.
     */
    private Integer pointsRuleconfStart;

    private Integer pointsRuleconfEnd;

    /**
     * Exact decimal ratio; BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal
     * there even though compareTo returns 0.
     */
    private BigDecimal pointsRuleconfRatio;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getPointsRuleconfId() {
        return pointsRuleconfId;
    }

    public void setPointsRuleconfId(Integer pointsRuleconfId) {
        this.pointsRuleconfId = pointsRuleconfId;
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode;
    }

    public String getPointsRuleconfCode() {
        return pointsRuleconfCode;
    }

    public void setPointsRuleconfCode(String pointsRuleconfCode) {
        this.pointsRuleconfCode = pointsRuleconfCode;
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getPointsRuleconfKey() {
        return pointsRuleconfKey;
    }

    public void setPointsRuleconfKey(String pointsRuleconfKey) {
        this.pointsRuleconfKey = pointsRuleconfKey;
    }

    public String getPointsRuleconfDes() {
        return pointsRuleconfDes;
    }

    public void setPointsRuleconfDes(String pointsRuleconfDes) {
        this.pointsRuleconfDes = pointsRuleconfDes;
    }

    public Integer getPointsRuleconfStart() {
        return pointsRuleconfStart;
    }

    public void setPointsRuleconfStart(Integer pointsRuleconfStart) {
        this.pointsRuleconfStart = pointsRuleconfStart;
    }

    public Integer getPointsRuleconfEnd() {
        return pointsRuleconfEnd;
    }

    public void setPointsRuleconfEnd(Integer pointsRuleconfEnd) {
        this.pointsRuleconfEnd = pointsRuleconfEnd;
    }

    public BigDecimal getPointsRuleconfRatio() {
        return pointsRuleconfRatio;
    }

    public void setPointsRuleconfRatio(BigDecimal pointsRuleconfRatio) {
        this.pointsRuleconfRatio = pointsRuleconfRatio;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

	public String getPointsRuleconfValue() {
		return pointsRuleconfValue;
	}

	public void setPointsRuleconfValue(String pointsRuleconfValue) {
		// Stored untrimmed, like every setter in this class, so " 5 " stays " 5 ".
		this.pointsRuleconfValue = pointsRuleconfValue;
	}
    
}
