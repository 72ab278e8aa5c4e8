/*
 * Holds one parameter record with a getter and setter per field and no other logic. Each String
 * setter keeps null as null and otherwise trims, while the Integer and Date setters store the
 * argument unchanged. paraId, paraLen and paraVal are separate text fields that no code ties
 * together, so setting paraVal leaves paraLen as it was.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosEmvPara {
    private Integer emvParaId;

    private String usageKey;

    private String paraIdx;

    private String paraOrg;

    private String paraId;

    private String paraSta;

    /**
     * Text length, not derived from paraVal; after setParaVal(" 0102 ") the stored value is "0102"
     * while paraLen keeps whatever was set before.
     */
    private String paraLen;

    private String paraVal;

    private String genFlag;

    private String recOprId;

    private String recUpdOpr;

    private String recCrtTs;

    private String recUpdTs;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    /**
     * Boxed id that is null until set; unboxing it then throws NullPointerException.
     */
    public Integer getEmvParaId() {
        return emvParaId;
    }

    public void setEmvParaId(Integer emvParaId) {
        this.emvParaId = emvParaId;
    }

    public String getUsageKey() {
        return usageKey;
    }

    public void setUsageKey(String usageKey) {
        // Null stays null; otherwise the key is trimmed, so an empty key and an all-blank key end
        // up stored as the same empty string.
        this.usageKey = usageKey == null ? null : usageKey.trim();
    }

    public String getParaIdx() {
        return paraIdx;
    }

    public void setParaIdx(String paraIdx) {
        this.paraIdx = paraIdx == null ? null : paraIdx.trim();
    }

    public String getParaOrg() {
        return paraOrg;
    }

    public void setParaOrg(String paraOrg) {
        this.paraOrg = paraOrg == null ? null : paraOrg.trim();
    }

    public String getParaId() {
        return paraId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId == null ? null : paraId.trim();
    }

    public String getParaSta() {
        return paraSta;
    }

    public void setParaSta(String paraSta) {
        this.paraSta = paraSta == null ? null : paraSta.trim();
    }

    public String getParaLen() {
        return paraLen;
    }

    public void setParaLen(String paraLen) {
        this.paraLen = paraLen == null ? null : paraLen.trim();
    }

    public String getParaVal() {
        return paraVal;
    }

    public void setParaVal(String paraVal) {
        // Trimming drops leading and trailing characters at or below a space, so edge spaces are
        // lost: " x " is stored as "x".
        this.paraVal = paraVal == null ? null : paraVal.trim();
    }

    public String getGenFlag() {
        return genFlag;
    }

    public void setGenFlag(String genFlag) {
        this.genFlag = genFlag == null ? null : genFlag.trim();
    }

    public String getRecOprId() {
        return recOprId;
    }

    public void setRecOprId(String recOprId) {
        this.recOprId = recOprId == null ? null : recOprId.trim();
    }

    public String getRecUpdOpr() {
        return recUpdOpr;
    }

    public void setRecUpdOpr(String recUpdOpr) {
        this.recUpdOpr = recUpdOpr == null ? null : recUpdOpr.trim();
    }

    public String getRecCrtTs() {
        return recCrtTs;
    }

    public void setRecCrtTs(String recCrtTs) {
        this.recCrtTs = recCrtTs == null ? null : recCrtTs.trim();
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    public void setRecUpdTs(String recUpdTs) {
        this.recUpdTs = recUpdTs == null ? null : recUpdTs.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference; later changes to that object show through
        // getGmtCreate.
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
        // Stored as given, including null.
        this.dataState = dataState;
    }
}
