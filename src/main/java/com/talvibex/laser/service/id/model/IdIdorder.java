/*
 * Plain record for an order row, holding codes, names, API slots, flag, parameter and comment
 * slots, operator and member details, timestamps, a state, a tenant code, and old and new text.
 * Every String setter trims its input and maps null to null. The Integer and Date setters store
 * the value untouched. It names no supertype and does not implement Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
package com.talvibex.laser.service.id.model;

import java.util.Date;

public class IdIdorder {
    /**
     * The id is an Integer, so it reads as null until assigned.
     */
    private Integer idorderId;

    private String idorderCode;

    private String idorderName;

    private String idorderType;

    private String idorderApi;

    private String idorderApi2;

    private String idorderApi3;

    private String idorderApi1;

    private String dataFlag1;

    private String dataFlag3;

    private String dataFlag2;

    private String dataFlag;

    private String idorderOpcode;

    private String idorderOpname;

    private String memberCode;

    private String memberName;

    private String opuserCode;

    private String opuserName;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    private String dataParam1;

    private String dataCom1;

    private String dataParam3;

    private String dataCom3;

    private String dataParam2;

    private String dataCom2;

    private String dataParam;

    private String dataCom;

    private String idorderOldtxt;

    private String idorderNewtxt;

    public Integer getIdorderId() {
        return idorderId;
    }

    public void setIdorderId(Integer idorderId) {
        this.idorderId = idorderId;
    }

    public String getIdorderCode() {
        return idorderCode;
    }

    public void setIdorderCode(String idorderCode) {
        // This shows the rule every String setter here follows: null stays null, and otherwise
        // String.trim strips leading and trailing characters at or below U+0020. For example, "
        // A01 " becomes "A01" and "   " becomes "", not null. A full-width space U+3000 is above
        // U+0020 and is kept.
        this.idorderCode = idorderCode == null ? null : idorderCode.trim();
    }

    public String getIdorderName() {
        return idorderName;
    }

    public void setIdorderName(String idorderName) {
        this.idorderName = idorderName == null ? null : idorderName.trim();
    }

    public String getIdorderType() {
        return idorderType;
    }

    public void setIdorderType(String idorderType) {
        this.idorderType = idorderType == null ? null : idorderType.trim();
    }

    public String getIdorderApi() {
        return idorderApi;
    }

    public void setIdorderApi(String idorderApi) {
        // The four API slots are trimmed independently and none falls back to another; their field
        // order is Api, Api2, Api3, Api1.
        this.idorderApi = idorderApi == null ? null : idorderApi.trim();
    }

    public String getIdorderApi2() {
        return idorderApi2;
    }

    public void setIdorderApi2(String idorderApi2) {
        this.idorderApi2 = idorderApi2 == null ? null : idorderApi2.trim();
    }

    public String getIdorderApi3() {
        return idorderApi3;
    }

    public void setIdorderApi3(String idorderApi3) {
        this.idorderApi3 = idorderApi3 == null ? null : idorderApi3.trim();
    }

    public String getIdorderApi1() {
        return idorderApi1;
    }

    public void setIdorderApi1(String idorderApi1) {
        this.idorderApi1 = idorderApi1 == null ? null : idorderApi1.trim();
    }

    public String getDataFlag1() {
        return dataFlag1;
    }

    public void setDataFlag1(String dataFlag1) {
        this.dataFlag1 = dataFlag1 == null ? null : dataFlag1.trim();
    }

    public String getDataFlag3() {
        return dataFlag3;
    }

    public void setDataFlag3(String dataFlag3) {
        this.dataFlag3 = dataFlag3 == null ? null : dataFlag3.trim();
    }

    public String getDataFlag2() {
        return dataFlag2;
    }

    public void setDataFlag2(String dataFlag2) {
        this.dataFlag2 = dataFlag2 == null ? null : dataFlag2.trim();
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        // The flag slots are trimmed like the others; an all-blank flag ends up as an empty
        // string, which differs from null to any caller that checks for null.
        this.dataFlag = dataFlag == null ? null : dataFlag.trim();
    }

    public String getIdorderOpcode() {
        return idorderOpcode;
    }

    public void setIdorderOpcode(String idorderOpcode) {
        this.idorderOpcode = idorderOpcode == null ? null : idorderOpcode.trim();
    }

    public String getIdorderOpname() {
        return idorderOpname;
    }

    public void setIdorderOpname(String idorderOpname) {
        this.idorderOpname = idorderOpname == null ? null : idorderOpname.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName == null ? null : opuserName.trim();
    }

    /**
     * The getter returns the stored Date object itself, so mutating it changes this record's
     * timestamp.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date is stored by reference without a copy or trim, so a caller that later mutates the
     * same Date also changes gmtCreate.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * Like gmtCreate, the modified time is kept by reference; nothing here updates it when other
     * setters run.
     */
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

    /**
     * The state is stored as given; no range check limits it.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The tenant code is trimmed, so " T1 " is stored as "T1"; this differs from the domain
        // classes, which store it untrimmed.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getDataParam1() {
        return dataParam1;
    }

    public void setDataParam1(String dataParam1) {
        // Each parameter slot pairs by number with a comment slot, but the two setters are
        // independent and enforce no pairing.
        this.dataParam1 = dataParam1 == null ? null : dataParam1.trim();
    }

    public String getDataCom1() {
        return dataCom1;
    }

    public void setDataCom1(String dataCom1) {
        this.dataCom1 = dataCom1 == null ? null : dataCom1.trim();
    }

    public String getDataParam3() {
        return dataParam3;
    }

    public void setDataParam3(String dataParam3) {
        this.dataParam3 = dataParam3 == null ? null : dataParam3.trim();
    }

    public String getDataCom3() {
        return dataCom3;
    }

    public void setDataCom3(String dataCom3) {
        this.dataCom3 = dataCom3 == null ? null : dataCom3.trim();
    }

    public String getDataParam2() {
        return dataParam2;
    }

    public void setDataParam2(String dataParam2) {
        this.dataParam2 = dataParam2 == null ? null : dataParam2.trim();
    }

    public String getDataCom2() {
        return dataCom2;
    }

    public void setDataCom2(String dataCom2) {
        this.dataCom2 = dataCom2 == null ? null : dataCom2.trim();
    }

    public String getDataParam() {
        return dataParam;
    }

    public void setDataParam(String dataParam) {
        // The unnumbered parameter and comment slots follow the same null-and-trim rule as the
        // numbered ones.
        this.dataParam = dataParam == null ? null : dataParam.trim();
    }

    public String getDataCom() {
        return dataCom;
    }

    public void setDataCom(String dataCom) {
        this.dataCom = dataCom == null ? null : dataCom.trim();
    }

    public String getIdorderOldtxt() {
        return idorderOldtxt;
    }

    public void setIdorderOldtxt(String idorderOldtxt) {
        // Trimming applies to the old text as well, so leading or trailing whitespace or newlines
        // in it are lost on set.
        this.idorderOldtxt = idorderOldtxt == null ? null : idorderOldtxt.trim();
    }

    public String getIdorderNewtxt() {
        return idorderNewtxt;
    }

    public void setIdorderNewtxt(String idorderNewtxt) {
        // The new text is trimmed the same way, so comparing old and new text does not detect
        // changes that lie only in edge whitespace.
        this.idorderNewtxt = idorderNewtxt == null ? null : idorderNewtxt.trim();
    }
}
