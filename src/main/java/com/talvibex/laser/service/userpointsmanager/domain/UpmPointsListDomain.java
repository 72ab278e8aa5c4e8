/*
 * Holds one points-level list entry as a serializable bean: level identity and name, the level's
 * points value and its Integer start and end range, member and tenant codes, grouping fields, and
 * single-transaction bounds. Every setter stores its argument unchanged, with no trimming, range
 * check or null check, so callers decide what is valid. Data moves in and out only through the
 * paired getters and setters.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UpmPointsListDomain extends BaseDomain implements Serializable {

    /**
     * Integer primary key without a column label; it stays null until set.
     */
    private Integer pointsListId;
    @ColumnName("代码")
    private String pointsListCode;
    @ColumnName("代码")
    private String pointsCode;
    @ColumnName("等级组0成长值1积分")
    private String pointsType;
    /**
     * Integer despite its code label; auto-unboxing a null value into an int throws
     * NullPointerException, so check it before comparing.
     */
    @ColumnName("等级代码")
    private Integer pointsListPoints;
    @ColumnName("等级名称")
    private String pointsListName;

    @ColumnName("等级描述")
    private String pointsListDes;
    /**
     * Start and end are separate Integers, and nothing enforces start <= end; a caller testing
     * whether 150 falls in 100..200 must also decide whether the ends are inclusive, since this
     * class does not say.
     */
    @ColumnName("等级区间")
    private Integer pointsListStart;
    @ColumnName("等级区间")
    private Integer pointsListEnd;
    @ColumnName("用户代码")
    private String memberCode;
    @ColumnName("用户名称")
    private String memberName;
    @ColumnName("资质")
    private String pointsUserqua;
    /**
     * Labelled 0 for growth value and 1 for points, the same coding that pointsType's label uses.
     */
    @ColumnName("0成长值1积分")
    private String pointsSort;
    /**
     * Per the labels, pointsDatatype names a column of the level group and pointsDatavalue holds
     * the value expected in it; both are plain strings.
     */
    @ColumnName("等级组column")
    private String pointsDatatype;
    @ColumnName("等级组column对应的值")
    private String pointsDatavalue;
    /**
     * Tenant code kept unchanged as a string; filtering by tenant is left to callers.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Validity period as an Integer; this class does not fix its unit.
     */
    @ColumnName("等级有效期")
    private Integer pointsListOk;
    /**
     * The single-transaction bounds, validity and value are Strings, unlike the Integer level
     * range above, so a caller must parse them, since text comparison would order "9" after "10".
     */
    @ColumnName("单笔开始区间")
    private String pointsListOnestart;
    @ColumnName("单笔结束区间")
    private String pointsListOneend;
    @ColumnName("单笔有效期")
    private String pointsListOneok;
    @ColumnName("单笔值")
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
        this.pointsListCode = pointsListCode;
    }

    public String getPointsCode() {
        return pointsCode;
    }

    public void setPointsCode(String pointsCode) {
        this.pointsCode = pointsCode;
    }

    public String getPointsType() {
        return pointsType;
    }

    public void setPointsType(String pointsType) {
        this.pointsType = pointsType;
    }


    public Integer getPointsListPoints() {
        return pointsListPoints;
    }

    public void setPointsListPoints(Integer pointsListPoints) {
        this.pointsListPoints = pointsListPoints;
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
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua;
    }

    public String getPointsSort() {
        return pointsSort;
    }

    public void setPointsSort(String pointsSort) {
        this.pointsSort = pointsSort;
    }

    public String getPointsDatatype() {
        return pointsDatatype;
    }

    public void setPointsDatatype(String pointsDatatype) {
        this.pointsDatatype = pointsDatatype;
    }

    public String getPointsDatavalue() {
        return pointsDatavalue;
    }

    public void setPointsDatavalue(String pointsDatavalue) {
        this.pointsDatavalue = pointsDatavalue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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
        this.pointsListOnestart = pointsListOnestart;
    }

    public String getPointsListOneend() {
        return pointsListOneend;
    }

    public void setPointsListOneend(String pointsListOneend) {
        this.pointsListOneend = pointsListOneend;
    }

    public String getPointsListOneok() {
        return pointsListOneok;
    }

    public void setPointsListOneok(String pointsListOneok) {
        this.pointsListOneok = pointsListOneok;
    }

    public String getPointsListOnevalue() {
        return pointsListOnevalue;
    }

    public void setPointsListOnevalue(String pointsListOnevalue) {
        this.pointsListOnevalue = pointsListOnevalue;
    }


}
