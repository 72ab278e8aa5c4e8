/*
 * Plain data holder for one inventory row. Ids and quantities are Integer, time fields are Date
 * and the rest is String. Every String setter trims its argument and passes null through as null,
 * so stored text never has leading or trailing whitespace. The Integer and Date setters store the
 * argument as given. Nothing here computes or checks values; getters return exactly what was last
 * set.
 */
package com.talvibex.laser.service.erp.model;

import java.util.Date;

public class ErpInventory {
    private Integer fInventoryId;

    private String fModel;

    private String fMaterialname;

    private String fMaterialCode;

    private String fDelFlag;

    private String fStockname;

    /**
     * The three quantity fields are boxed Integer and start as null, so code that unboxes an unset
     * quantity for arithmetic or comparison throws NullPointerException.
     */
    private Integer fQty;

    private Integer fBaseqty;

    private Integer fAvbqty;

    private String fBaseunit;

    private String fStockStatus;

    private String fstockunitid;

    private String fStockorgid;

    /**
     * Every field, these Date fields included, starts as null because the class has no constructor
     * that fills anything in.
     */
    private Date fupdatetime;

    private Date fexpirydate;

    private String fbaseproperty;

    private String fauxpropid;

    private String userCode;

    private Date gmtCreate;

    private Date gmtModified;

    public Integer getFInventoryId() {
        return fInventoryId;
    }

    public void setFInventoryId(Integer fInventoryId) {
        this.fInventoryId = fInventoryId;
    }

    public String getFModel() {
        return fModel;
    }

    public void setFModel(String fModel) {
        // Trimming example: "  A-100 " is stored as "A-100". A value of only spaces becomes an
        // empty string, not null, so empty and null stay distinct after the setter.
        this.fModel = fModel == null ? null : fModel.trim();
    }

    public String getFMaterialname() {
        return fMaterialname;
    }

    public void setFMaterialname(String fMaterialname) {
        this.fMaterialname = fMaterialname == null ? null : fMaterialname.trim();
    }

    public String getFMaterialCode() {
        return fMaterialCode;
    }

    public void setFMaterialCode(String fMaterialCode) {
        this.fMaterialCode = fMaterialCode == null ? null : fMaterialCode.trim();
    }

    public String getFDelFlag() {
        return fDelFlag;
    }

    public void setFDelFlag(String fDelFlag) {
        // The flag is kept as trimmed text, so a caller comparing it must compare against the
        // trimmed form of whatever value it expects.
        this.fDelFlag = fDelFlag == null ? null : fDelFlag.trim();
    }

    public String getFStockname() {
        return fStockname;
    }

    public void setFStockname(String fStockname) {
        this.fStockname = fStockname == null ? null : fStockname.trim();
    }

    public Integer getFQty() {
        return fQty;
    }

    public void setFQty(Integer fQty) {
        this.fQty = fQty;
    }

    public Integer getFBaseqty() {
        return fBaseqty;
    }

    public void setFBaseqty(Integer fBaseqty) {
        this.fBaseqty = fBaseqty;
    }

    public Integer getFAvbqty() {
        return fAvbqty;
    }

    public void setFAvbqty(Integer fAvbqty) {
        this.fAvbqty = fAvbqty;
    }

    public String getFBaseunit() {
        return fBaseunit;
    }

    public void setFBaseunit(String fBaseunit) {
        this.fBaseunit = fBaseunit == null ? null : fBaseunit.trim();
    }

    public String getFStockStatus() {
        return fStockStatus;
    }

    public void setFStockStatus(String fStockStatus) {
        this.fStockStatus = fStockStatus == null ? null : fStockStatus.trim();
    }

    public String getFstockunitid() {
        return fstockunitid;
    }

    public void setFstockunitid(String fstockunitid) {
        this.fstockunitid = fstockunitid == null ? null : fstockunitid.trim();
    }

    public String getFStockorgid() {
        return fStockorgid;
    }

    public void setFStockorgid(String fStockorgid) {
        this.fStockorgid = fStockorgid == null ? null : fStockorgid.trim();
    }

    public Date getFupdatetime() {
        return fupdatetime;
    }

    public void setFupdatetime(Date fupdatetime) {
        // The Date is stored by reference, not copied, so changing the caller's Date object later
        // also changes the value held here, and the getter hands out that same object.
        this.fupdatetime = fupdatetime;
    }

    public Date getFexpirydate() {
        return fexpirydate;
    }

    public void setFexpirydate(Date fexpirydate) {
        this.fexpirydate = fexpirydate;
    }

    public String getFbaseproperty() {
        return fbaseproperty;
    }

    public void setFbaseproperty(String fbaseproperty) {
        this.fbaseproperty = fbaseproperty == null ? null : fbaseproperty.trim();
    }

    public String getFauxpropid() {
        return fauxpropid;
    }

    public void setFauxpropid(String fauxpropid) {
        this.fauxpropid = fauxpropid == null ? null : fauxpropid.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // Like the other text fields, userCode is trimmed, so two inputs that differ only in
        // surrounding spaces end up equal here.
        this.userCode = userCode == null ? null : userCode.trim();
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
        // The create and modified times are plain fields with no automatic stamping in this class;
        // they stay null until a caller sets them.
        this.gmtModified = gmtModified;
    }
}
