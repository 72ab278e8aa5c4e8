/*
 * Records one points ledger movement for a user: its code, points kind, direction and amount, plus
 * snapshots of the frozen, available and total points before and after the movement. Audit
 * timestamps, a memo and a validity state complete the row. The class computes nothing, because
 * the before and after snapshots and the amount are independent fields. Nothing here makes the
 * after values agree with the before values and the amount; the code that fills the object must
 * keep them consistent.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.domain.upm;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName UpmUpointsList
 * @Description 用户积分增减流水
 */
public class UpmUpointsList {

    /**
     * 自增长主键
     */
    private Integer upointsListId;

    /**
     * 积分记录ID
     */
    private String upointsListCode;

    /**
     * 积分类型【营销积分Upoints|现金积分Cash】
     */
    private String upointsType;

    /**
     * 流水前冻结数
     */
    private BigDecimal upointsBflnum;

    /**
     * 流水前积分数
     */
    private BigDecimal upointsBfnum;

    /**
     * 流水前总积分数
     */
    private BigDecimal upointsBfonum;

    /**
     * 积分说明
     */
    private String upointsListOpmem;

    /**
     * 业务对象ID
     */
    private String upointsListOpcode;

    /**
     * 方向
     */
    private String upointsListDirection;

    /**
     * 积分数
     */
    private BigDecimal upointsListNum;

    /**
     * 流水后冻结数
     */
    private BigDecimal upointsAflnum;

    /**
     * 流水后积分数
     */
    private BigDecimal upointsAfnum;

    /**
     * 流水后总积分数
     */
    private BigDecimal upointsAfonum;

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
     * 数据状态【0无效,1有效】
     */
    private Integer dataState;

    /**
     * The Integer key is null until set, so unboxing it before a value is assigned throws
     * NullPointerException.
     */
    public Integer getUpointsListId() {
        return upointsListId;
    }

    public void setUpointsListId(Integer upointsListId) {
        this.upointsListId = upointsListId;
    }

    public String getUpointsListCode() {
        return upointsListCode;
    }

    public void setUpointsListCode(String upointsListCode) {
        this.upointsListCode = upointsListCode;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    /**
     * Fields prefixed Bf hold the balance before the movement and those prefixed Af the balance
     * after. The l variants are frozen amounts, the plain ones are available amounts and the o
     * variants are totals, matching the three amounts in UpmUpoints.
     */
    public BigDecimal getUpointsBflnum() {
        return upointsBflnum;
    }

    public void setUpointsBflnum(BigDecimal upointsBflnum) {
        this.upointsBflnum = upointsBflnum;
    }

    public BigDecimal getUpointsBfnum() {
        return upointsBfnum;
    }

    public void setUpointsBfnum(BigDecimal upointsBfnum) {
        this.upointsBfnum = upointsBfnum;
    }

    public BigDecimal getUpointsBfonum() {
        return upointsBfonum;
    }

    public void setUpointsBfonum(BigDecimal upointsBfonum) {
        this.upointsBfonum = upointsBfonum;
    }

    public String getUpointsListOpmem() {
        return upointsListOpmem;
    }

    public void setUpointsListOpmem(String upointsListOpmem) {
        this.upointsListOpmem = upointsListOpmem;
    }

    public String getUpointsListOpcode() {
        return upointsListOpcode;
    }

    public void setUpointsListOpcode(String upointsListOpcode) {
        this.upointsListOpcode = upointsListOpcode;
    }

    /**
     * The direction is free text with no allowed values fixed here; UpmUpointsClearDomain in this
     * package lists codes 0 to 8 for its own direction field.
     */
    public String getUpointsListDirection() {
        return upointsListDirection;
    }

    public void setUpointsListDirection(String upointsListDirection) {
        this.upointsListDirection = upointsListDirection;
    }

    /**
     * The movement amount is a BigDecimal, so compare amounts with compareTo, because equals
     * treats 5 and 5.00 as different.
     */
    public BigDecimal getUpointsListNum() {
        return upointsListNum;
    }

    public void setUpointsListNum(BigDecimal upointsListNum) {
        this.upointsListNum = upointsListNum;
    }

    public BigDecimal getUpointsAflnum() {
        return upointsAflnum;
    }

    public void setUpointsAflnum(BigDecimal upointsAflnum) {
        this.upointsAflnum = upointsAflnum;
    }

    public BigDecimal getUpointsAfnum() {
        return upointsAfnum;
    }

    public void setUpointsAfnum(BigDecimal upointsAfnum) {
        this.upointsAfnum = upointsAfnum;
    }

    public BigDecimal getUpointsAfonum() {
        return upointsAfonum;
    }

    public void setUpointsAfonum(BigDecimal upointsAfonum) {
        this.upointsAfonum = upointsAfonum;
    }

    /**
     * Returns the stored Date itself, so mutating it alters this record's creation time.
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
     * It follows the same 0 invalid, 1 valid convention as UpmUpoints, but as an Integer it may be
     * null.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
