/*
 * Mutable bean for one record holding mcc and mccName alongside destMcc and destInstId, plus an
 * Integer id, dataState, two Date timestamps and a memo. The String setters trim their input and
 * keep null as null.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosRuleMccInf {
    private Integer ruleMccInfId;

    private String mcc;

    private String mccName;

    /**
     * destMcc is a separate field from mcc; nothing here ties the two together or requires them to
     * differ.
     */
    private String destMcc;

    private String destInstId;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    public Integer getRuleMccInfId() {
        return ruleMccInfId;
    }

    public void setRuleMccInfId(Integer ruleMccInfId) {
        this.ruleMccInfId = ruleMccInfId;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        // Only whitespace is trimmed, and length and digits are not checked, so " 1234 " is stored
        // as "1234" and "ab" is kept as "ab".
        this.mcc = mcc == null ? null : mcc.trim();
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName == null ? null : mccName.trim();
    }

    public String getDestMcc() {
        return destMcc;
    }

    public void setDestMcc(String destMcc) {
        this.destMcc = destMcc == null ? null : destMcc.trim();
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        this.destInstId = destInstId == null ? null : destInstId.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The given Date is stored as passed, neither trimmed nor copied.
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
}
