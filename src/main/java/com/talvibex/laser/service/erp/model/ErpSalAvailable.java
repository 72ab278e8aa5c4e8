/*
 * Plain data holder for one available-stock row with material, stock, quantity, unit and
 * organisation fields plus a text status. Every String setter, dataStatus included, trims its
 * argument and passes null through, while Integer and Date values are stored as given. No field is
 * derived from another, and each starts as null until its setter runs.
 */
package com.talvibex.laser.service.erp.model;

import java.util.Date;

public class ErpSalAvailable {
    private Integer fSalavailId;

    private String fModel;

    private String fMaterialname;

    private String fMaterialCode;

    private String fDelFlag;

    private String fStockname;

    /**
     * Quantities are boxed Integer, so an unset value is null and unboxing it throws
     * NullPointerException.
     */
    private Integer fQty;

    private Integer fBaseqty;

    private Integer fAvbqty;

    private String fBaseunit;

    private String fStockStatus;

    private String storeUnit;

    private String fStockorgid;

    private String userCode;

    private Date gmtCreate;

    private Date gmtModified;

    /**
     * dataStatus is held as text rather than a number and goes through the same trimming as the
     * other String fields.
     */
    private String dataStatus;

    public Integer getFSalavailId() {
        return fSalavailId;
    }

    public void setFSalavailId(Integer fSalavailId) {
        this.fSalavailId = fSalavailId;
    }

    public String getFModel() {
        return fModel;
    }

    public void setFModel(String fModel) {
        // Example: "  M-7  " becomes "M-7", while "   " becomes an empty string rather than null.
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

    public String getStoreUnit() {
        return storeUnit;
    }

    public void setStoreUnit(String storeUnit) {
        // storeUnit is trimmed the same way as fBaseunit, so comparing the two works on the
        // trimmed forms.
        this.storeUnit = storeUnit == null ? null : storeUnit.trim();
    }

    public String getFStockorgid() {
        return fStockorgid;
    }

    public void setFStockorgid(String fStockorgid) {
        this.fStockorgid = fStockorgid == null ? null : fStockorgid.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date reference is kept as passed in, so later changes to the caller's Date object
        // show up here as well.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus == null ? null : dataStatus.trim();
    }
}
