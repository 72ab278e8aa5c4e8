/*
 * Holds one balance row for a user's points of a given kind. It keeps frozen, available and total
 * amounts as BigDecimal, audit timestamps, a validity flag, and a name, description and validity
 * window for the points list. The class only stores values: getters return the stored object as
 * is, and setters keep whatever reference they are given, including null. Nothing here checks how
 * the three amounts relate to each other, or how the window bounds relate.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.upm;

import java.math.BigDecimal;
import java.util.Date;

public class UpmUpoints {

    /**
     * 用户积分类型【营销积分Upoints|现金积分Cash】
     */
    private String upointsType;

    /**
     * 积分冻结数量
     */
    private BigDecimal upointsLnum;

    /**
     * 积分可用数量
     */
    private BigDecimal upointsNum;

    /**
     * 积分总数
     */
    private BigDecimal upointsOnum;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 描述
     */
    private String memo;

    /**
     * 数据状态【0无效，1有效】
     */
    private Integer dataState;

    /**
     * 名称
     */
    private String pointsListName;

    /**
     * 积分类型名描述
     */
    private String pointsListDes;

    /**
     * 有效期开始时间
     */
    private Integer pointsListStart;

    /**
     * 有效期结束时间
     */
    private Integer pointsListEnd;

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    /**
     * The frozen amount is kept apart from the available amount returned by getUpointsNum, and
     * nothing here moves value between them.
     */
    public BigDecimal getUpointsLnum() {
        return upointsLnum;
    }

    public void setUpointsLnum(BigDecimal upointsLnum) {
        this.upointsLnum = upointsLnum;
    }

    public BigDecimal getUpointsNum() {
        return upointsNum;
    }

    public void setUpointsNum(BigDecimal upointsNum) {
        this.upointsNum = upointsNum;
    }

    public BigDecimal getUpointsOnum() {
        return upointsOnum;
    }

    public void setUpointsOnum(BigDecimal upointsOnum) {
        this.upointsOnum = upointsOnum;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this object's
     * creation time.
     */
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

    /**
     * This is an Integer rather than an int, so it is null until set; check for null before
     * unboxing or comparing.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getPointsListName() {
        return pointsListName;
    }

    public void setPointsListName(String pointsListName) {
        this.pointsListName = pointsListName;
    }

    public String getPointsListDes() {
        return pointsListDes;
    }

    public void setPointsListDes(String pointsListDes) {
        this.pointsListDes = pointsListDes;
    }

    /**
     * The validity start and end are plain Integers, not Dates, so their unit and format depend on
     * whoever sets them.
     */
    public Integer getPointsListStart() {
        return pointsListStart;
    }

    public void setPointsListStart(Integer pointsListStart) {
        this.pointsListStart = pointsListStart;
    }

    public Integer getPointsListEnd() {
        return pointsListEnd;
    }

    public void setPointsListEnd(Integer pointsListEnd) {
        this.pointsListEnd = pointsListEnd;
    }
}
