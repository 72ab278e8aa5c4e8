/*
 * Holds merchant and terminal identifiers with an mposIdx, an arithmetic number, the key strings
 * pik, mak, trk, zpik, zmak, ztrk and tmk, and audit fields, and can be built empty or from a
 * merchant and terminal pair.
 */
package com.talvibex.laser.service.pos.kms.model;

import java.util.Date;

public class PosKeyInf {
    /**
     * Leaves every field null, including the id, the dates and dataState.
     */
    public PosKeyInf() {
    }

    /**
     * Assigns both values directly, without the trimming the setters do. new PosKeyInf(" M01",
     * "T01 ") keeps the spaces, while setMerchId(" M01") would store "M01".
     */
    public PosKeyInf(String merchId, String termId) {
        this.merchId = merchId;
        this.termId = termId;
    }

    /**
     * Declared after the constructors, but fields without initialisers are set up before any
     * constructor body runs, so this order has no effect.
     */
    private Integer posKeyInfId;

    private String merchId;

    private String termId;

    private String mposIdx;

    /**
     * Stored as given, with no range check, like the other Integer fields.
     */
    private Integer arithmetic;

    private String pik;

    private String mak;

    /**
     * trk and ztrk appear here but not in PosInstKeyInf, which has ztmk, tpik and tmak instead.
     */
    private String trk;

    private String zpik;

    private String zmak;

    private String ztrk;

    private String tmk;

    private String reserved;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getPosKeyInfId() {
        return posKeyInfId;
    }

    public void setPosKeyInfId(Integer posKeyInfId) {
        this.posKeyInfId = posKeyInfId;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        // Trims surrounding whitespace and keeps null as null; every String setter in this class
        // follows the same rule.
        this.merchId = merchId == null ? null : merchId.trim();
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId == null ? null : termId.trim();
    }

    public String getMposIdx() {
        return mposIdx;
    }

    public void setMposIdx(String mposIdx) {
        this.mposIdx = mposIdx == null ? null : mposIdx.trim();
    }

    public Integer getArithmetic() {
        return arithmetic;
    }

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

    public String getTrk() {
        return trk;
    }

    public void setTrk(String trk) {
        this.trk = trk == null ? null : trk.trim();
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

    public String getZtrk() {
        return ztrk;
    }

    public void setZtrk(String ztrk) {
        this.ztrk = ztrk == null ? null : ztrk.trim();
    }

    public String getTmk() {
        return tmk;
    }

    public void setTmk(String tmk) {
        this.tmk = tmk == null ? null : tmk.trim();
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date object is stored by reference, not copied.
     */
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
