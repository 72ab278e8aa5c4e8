/*
 * Holds one POS terminal stock record as a mutable bean: terminal and merchant identifiers,
 * classification and state codes, and an operator plus a date for stock-in, pick-up, shelving,
 * cancellation and sign-in, along with the last update. Every field is a boxed or String reference
 * left null until its setter runs, and no accessor validates, trims or converts a value. Dates are
 * kept as text; only the last-update timestamp carries a format annotation, so the other date
 * fields declare no pattern.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.annotation.DateTimeFormat;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * POS终端设备仓库库存表(正历史)
 */
public class PosTermStoreDomain extends BaseDomain implements Serializable{
    /**
     * Fixed serialization id; altering it breaks deserialization of instances written under the
     * previous value.
     */
    private static final long serialVersionUID = 1L;

    /** POS 终端管理 */
    private Integer termManagementId;
    /** 终端号  关联根表 */
    private String termNo;
    /** 商户号 */
    private String mechNo;
    /** 终端分类  01:入网终端 02:非入网订单 */
    private String termType;
    /** 状态 */
    private String state;
    /** 厂家 */
    private String manufaturer;
    /** 终端型号 */
    private String productCd;
    /** 终端类型 01:刷卡;02:涉密;03:pos一体机 */
    private String terminalType;
    /** 批次号 */
    private String batchNo;
    /** 入库操作员 */
    private String storOprId;
    /** 入库时间 */
    private String storDate;
    /** 领取操作员 */
    private String reciOprId;
    /** 领取时间 */
    private String reciDate;
    /** 上架操作员 */
    private String backOprId;
    /** 上架时间 */
    private String bankDate;
    /** 注销操作员 */
    private String invalidOprId;
    /** 注销日期 */
    private String invalidDate;
    /** 签到操作员 */
    private String signOprId;
    /** 签到日期 */
    private String signDate;
    /** 备注 */
    private String misc;
    /** 上一次更新操作员 */
    private String lastUpdOprId;
    /** 上一次更新日期时间 */
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String lastUpdTs;
    /** 密码键盘类型 */
    private String pinPad;

    /**
     * Returns null until set, since the id is a boxed Integer rather than an int.
     */
    public Integer getTermManagementId() {
        return termManagementId;
    }

    public void setTermManagementId(Integer termManagementId) {
        this.termManagementId = termManagementId;
    }

    public String getTermNo() {
        return termNo;
    }

    public void setTermNo(String termNo) {
        this.termNo = termNo;
    }

    public String getMechNo() {
        return mechNo;
    }

    public void setMechNo(String mechNo) {
        this.mechNo = mechNo;
    }

    public String getTermType() {
        return termType;
    }

    /**
     * Accepts any string; the field comment documents only the codes 01 and 02.
     */
    public void setTermType(String termType) {
        this.termType = termType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getManufaturer() {
        return manufaturer;
    }

    public void setManufaturer(String manufaturer) {
        this.manufaturer = manufaturer;
    }

    public String getProductCd() {
        return productCd;
    }

    public void setProductCd(String productCd) {
        this.productCd = productCd;
    }

    public String getTerminalType() {
        return terminalType;
    }

    /**
     * Like termType, any string is stored; only 01, 02 and 03 are documented.
     */
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getStorOprId() {
        return storOprId;
    }

    public void setStorOprId(String storOprId) {
        this.storOprId = storOprId;
    }

    public String getStorDate() {
        return storDate;
    }

    /**
     * The stock-in date is plain text with no format annotation, so the caller chooses its layout.
     */
    public void setStorDate(String storDate) {
        this.storDate = storDate;
    }

    public String getReciOprId() {
        return reciOprId;
    }

    public void setReciOprId(String reciOprId) {
        this.reciOprId = reciOprId;
    }

    public String getReciDate() {
        return reciDate;
    }

    public void setReciDate(String reciDate) {
        this.reciDate = reciDate;
    }

    public String getBackOprId() {
        return backOprId;
    }

    public void setBackOprId(String backOprId) {
        this.backOprId = backOprId;
    }

    public String getBankDate() {
        return bankDate;
    }

    /**
     * Holds the shelving time that pairs with backOprId; the accessor names follow the field name
     * bankDate as it stands.
     */
    public void setBankDate(String bankDate) {
        this.bankDate = bankDate;
    }

    public String getInvalidOprId() {
        return invalidOprId;
    }

    public void setInvalidOprId(String invalidOprId) {
        this.invalidOprId = invalidOprId;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public String getSignOprId() {
        return signOprId;
    }

    public void setSignOprId(String signOprId) {
        this.signOprId = signOprId;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getLastUpdOprId() {
        return lastUpdOprId;
    }

    public void setLastUpdOprId(String lastUpdOprId) {
        this.lastUpdOprId = lastUpdOprId;
    }

    /**
     * Returns the last-update timestamp as text; the field's DateTimeFormat annotation declares
     * the pattern yyyy-MM-dd HH:mm:ss, while the getter itself neither checks nor reformats the
     * value.
     */
    public String getLastUpdTs() {
        return lastUpdTs;
    }

    /**
     * Stores the timestamp as given; a value in another layout is kept and is not rejected here.
     */
    public void setLastUpdTs(String lastUpdTs) {
        this.lastUpdTs = lastUpdTs;
    }

    public String getPinPad() {
        return pinPad;
    }

    public void setPinPad(String pinPad) {
        this.pinPad = pinPad;
    }


}
