/*
 * Carries one points-level setting record as a mutable bean with no behaviour beyond field access.
 * The points-list service declared alongside it returns this type from its get, page-query and
 * by-code lookups. Every field starts as null. Integer and Date values are stored exactly as
 * given, and every String setter trims its argument before storing it.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, and equals and hashCode are not overridden, so
 * two instances holding identical values still compare as different objects and are not merged by
 * a HashSet.
 */
public class UpmPointsList {
    /**
     * Integer key that the service's id-based get, delete and state-update calls take; it stays
     * null until set.
     */
    private Integer pointsListId;

    /**
     * Together with tenantCode this forms the lookup pair taken by the service's by-code get,
     * delete and state-update methods.
     */
    private String pointsListCode;

    private String pointsCode;

    private String pointsType;

    private Integer pointsListPoints;

    private String pointsListName;

    private String pointsListDes;

    /**
     * Held as Integer, unlike the String-typed pointsListOnestart and pointsListOneend further
     * down; null is allowed and the getter returns it unchanged.
     */
    private Integer pointsListStart;

    private Integer pointsListEnd;

    private String memberCode;

    private String memberName;

    private String pointsUserqua;

    private String pointsSort;

    private String pointsDatatype;

    private String pointsDatavalue;

    /**
     * The setter keeps the caller's Date reference and the getter hands back that same object, so
     * changing a returned Date alters this record's value too.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * The service's state-update calls carry both a new dataState and an oldDataState for this
     * field.
     */
    private Integer dataState;

    private String tenantCode;

    private Integer pointsListOk;

    private String pointsListOnestart;

    private String pointsListOneend;

    private String pointsListOneok;

    private String pointsListOnevalue;
    
    
    public Integer getPointsListId() {
        return pointsListId;
    }

    public void setPointsListId(Integer pointsListId) {
        this.pointsListId = pointsListId;
    }

    public String getPointsListCode() {
        return pointsListCode;
    }

    public void setPointsListCode(String pointsListCode) {
        // Trimming keeps a padded code from mismatching in later lookups: "  PL01 " is stored as
        // "PL01". Null stays null, and a whitespace-only string becomes an empty string rather
        // than null.
        this.pointsListCode = pointsListCode == null ? null : pointsListCode.trim();
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode == null ? null : pointsCode.trim();
    }

    public String getPointsType() {
        return pointsType;
    }

    public void setPointsType(String pointsType) {
        this.pointsType = pointsType == null ? null : pointsType.trim();
    }

    public Integer getPointsListPoints() {
        return pointsListPoints;
    }

    public void setPointsListPoints(Integer pointsListPoints) {
        // No range check is made, so negative or null points are stored as given; a caller that
        // unboxes a null result into int gets a NullPointerException.
        this.pointsListPoints = pointsListPoints;
    }

    public String getPointsListName() {
        return pointsListName;
    }

    public void setPointsListName(String pointsListName) {
        this.pointsListName = pointsListName == null ? null : pointsListName.trim();
    }

    public String getPointsListDes() {
        return pointsListDes;
    }

    public void setPointsListDes(String pointsListDes) {
        this.pointsListDes = pointsListDes == null ? null : pointsListDes.trim();
    }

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

    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua == null ? null : pointsUserqua.trim();
    }

    public String getPointsSort() {
        return pointsSort;
    }

    public void setPointsSort(String pointsSort) {
        this.pointsSort = pointsSort == null ? null : pointsSort.trim();
    }

    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype == null ? null : pointsDatatype.trim();
    }

    public String getPointsDatavalue() {
        return pointsDatavalue;
    }

    public void setPointsDatavalue(String pointsDatavalue) {
        this.pointsDatavalue = pointsDatavalue == null ? null : pointsDatavalue.trim();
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getPointsListOk() {
        return pointsListOk;
    }

    public void setPointsListOk(Integer pointsListOk) {
        this.pointsListOk = pointsListOk;
    }

    public String getPointsListOnestart() {
        return pointsListOnestart;
    }

    public void setPointsListOnestart(String pointsListOnestart) {
        // This value is stored as trimmed text even though its name parallels the Integer
        // pointsListStart, so any numeric use needs parsing by the caller, and that parsing fails
        // on non-numeric text.
        this.pointsListOnestart = pointsListOnestart == null ? null : pointsListOnestart.trim();
    }

    public String getPointsListOneend() {
        return pointsListOneend;
    }

    public void setPointsListOneend(String pointsListOneend) {
        this.pointsListOneend = pointsListOneend == null ? null : pointsListOneend.trim();
    }

    public String getPointsListOneok() {
        return pointsListOneok;
    }

    public void setPointsListOneok(String pointsListOneok) {
        this.pointsListOneok = pointsListOneok == null ? null : pointsListOneok.trim();
    }

    public String getPointsListOnevalue() {
        return pointsListOnevalue;
    }

    public void setPointsListOnevalue(String pointsListOnevalue) {
        // Like every String setter here, this one trims, so a value read back can be shorter than
        // the one passed in: " 10 " comes back as "10".
        this.pointsListOnevalue = pointsListOnevalue == null ? null : pointsListOnevalue.trim();
    }
}
