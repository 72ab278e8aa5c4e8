/*
 * Holds one record of merchant, terminal and institution identifiers with the key strings pik,
 * mak, zpik, zmak, zmk, ztmk, tpik, tmak and tmk plus audit fields; every String setter trims its
 * input and keeps null as null, while the Integer and Date setters store the value as given.
 */
package com.talvibex.laser.service.pos.kms.model;

import java.util.Date;

public class PosInstKeyInf {
    /**
     * An Integer rather than an int, so an unset id reads as null instead of 0.
     */
    private Integer instKeyInfId;

    private String merchId;

    private String termId;

    private String instId;

    private String instIdx;

    /**
     * arithmetic is not checked or normalised; any value, including null, is stored as passed.
     */
    private Integer arithmetic;

    /**
     * The key strings are kept as trimmed text, and nothing here checks their length or format.
     */
    private String pik;

    private String mak;

    private String zpik;

    private String zmak;

    private String zmk;

    private String reserved;

    private String ztmk;

    private String tpik;

    private String tmak;

    private String tmk;

    /**
     * Dates are stored by reference, so changing the passed Date object later also changes this
     * field.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataState is a plain Integer, and this class gives its values no meaning and does not check
     * them.
     */
    private Integer dataState;

    public Integer getInstKeyInfId() {
        return instKeyInfId;
    }

    public void setInstKeyInfId(Integer instKeyInfId) {
        this.instKeyInfId = instKeyInfId;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        // Example: " M01 " is stored as "M01", and null stays null rather than becoming an empty
        // string.
        this.merchId = merchId == null ? null : merchId.trim();
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId == null ? null : termId.trim();
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId == null ? null : instId.trim();
    }

    public String getInstIdx() {
        return instIdx;
    }

    public void setInstIdx(String instIdx) {
        this.instIdx = instIdx == null ? null : instIdx.trim();
    }

    public Integer getArithmetic() {
        return arithmetic;
    }

    /**
     * Unlike the String setters, this stores the value with no normalising.
     */
    public void setArithmetic(Integer arithmetic) {
        this.arithmetic = arithmetic;
    }

    public String getPik() {
        return pik;
    }

    public void setPik(String pik) {
        this.pik = pik == null ? null : pik.trim();
    }

    public String getMak() {
        return mak;
    }

    public void setMak(String mak) {
        this.mak = mak == null ? null : mak.trim();
    }

    public String getZpik() {
        return zpik;
    }

    public void setZpik(String zpik) {
        this.zpik = zpik == null ? null : zpik.trim();
    }

    public String getZmak() {
        return zmak;
    }

    public void setZmak(String zmak) {
        this.zmak = zmak == null ? null : zmak.trim();
    }

    public String getZmk() {
        return zmk;
    }

    public void setZmk(String zmk) {
        this.zmk = zmk == null ? null : zmk.trim();
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public String getZtmk() {
        return ztmk;
    }

    public void setZtmk(String ztmk) {
        this.ztmk = ztmk == null ? null : ztmk.trim();
    }

    public String getTpik() {
        return tpik;
    }

    public void setTpik(String tpik) {
        this.tpik = tpik == null ? null : tpik.trim();
    }

    public String getTmak() {
        return tmak;
    }

    public void setTmak(String tmak) {
        this.tmak = tmak == null ? null : tmak.trim();
    }

    public String getTmk() {
        return tmk;
    }

    public void setTmk(String tmk) {
        this.tmk = tmk == null ? null : tmk.trim();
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
        // memo is trimmed too, so spaces or line breaks at its ends are dropped.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
