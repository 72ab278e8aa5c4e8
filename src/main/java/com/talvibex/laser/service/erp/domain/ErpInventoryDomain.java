/*
 * Carries one inventory record for a material in a warehouse: quantities, units, stock status,
 * owning organization, update and expiry dates, and the operator's user code. Every field except
 * the key carries a ColumnName label. Each field has a plain getter and setter with no checks or
 * conversion, so nulls and any string values pass through unchanged.
 */
package com.talvibex.laser.service.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/***
 * 库存记录表
 */
public class ErpInventoryDomain extends BaseDomain implements Serializable {
	/**
	 * This is a fixed serialization id; changing it makes instances serialized earlier fail to
	 * deserialize with this class.
	 */
	private static final long serialVersionUID = -3814325396025838385L;
    /**
     * 主键
     */
    private Integer fInventoryId;
    /**
     * 物料规格型号
     */
    @ColumnName("物料规格型号")
    private String fModel;
    /**
     * 物料名称
     */
    @ColumnName("物料名称")
    private String fMaterialname;
    /**
     * ERP物料编码
     */
    @ColumnName("ERP物料编码")
    private String fMaterialCode;
    /**
     * 删除状态0：有效；1：删除
     */
    @ColumnName("删除状态0：有效；1：删除")
    private String fDelFlag;
    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String fStockname;
    /**
     * 库存量
     */
    @ColumnName("库存量")
    private Integer fQty;
    /**
     * 基本单位记录数量
     */
    @ColumnName("库存量(基本单位)")
    private Integer fBaseqty;
    /**
     * 可用量(主单位)
     */
    @ColumnName("可用量(主单位)")
    private Integer fAvbqty;
    /**
     * 基本单位
     */
    @ColumnName("基本单位")
    private String fBaseunit;
    /**
     * 库存状态0：可用，1：外借
     */
    @ColumnName("库存状态0：可用，1：外借")
    private String fStockStatus;
    /**
     * 库存单位
     */
    @ColumnName("库存单位")
    private String fstockunitid;
    /**
     * 物料所属企业ID
     */
    @ColumnName("物料所属企业ID")
    private String fStockorgid;
    /**
     * 最后更新日期
     */
    @ColumnName("最后更新日期")
    private Date fupdatetime;
    /**
     * 有效期至
     */
    @ColumnName("有效期至")
    private Date fexpirydate;
    /**
     * 物料分组
     */
    @ColumnName("物料分组")
    private String fbaseproperty;
    /**
     * 辅助属性
     */
    @ColumnName("辅助属性")
    private String fauxpropid;
    /**
     * 操作人用户代码
     */
    @ColumnName("操作人用户代码")
    private String userCode;

    /**
     * Under the JavaBeans naming rule, a name whose first two letters are capitals is not
     * decapitalized, so this pair exposes the property FInventoryId, not fInventoryId. Lowercase-f
     * pairs such as getFstockunitid and getFupdatetime expose fstockunitid and fupdatetime
     * instead.
     */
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
        this.fModel = fModel;
    }

    public String getFMaterialname() {
        return fMaterialname;
    }

    public void setFMaterialname(String fMaterialname) {
        this.fMaterialname = fMaterialname;
    }

    public String getFMaterialCode() {
        return fMaterialCode;
    }

    public void setFMaterialCode(String fMaterialCode) {
        this.fMaterialCode = fMaterialCode;
    }

    /**
     * The flag is a String, like fStockStatus, so test it against "0" or "1" with equals.
     * Comparing it with the number 0 never matches.
     */
    public String getFDelFlag() {
        return fDelFlag;
    }

    public void setFDelFlag(String fDelFlag) {
        this.fDelFlag = fDelFlag;
    }

    public String getFStockname() {
        return fStockname;
    }

    public void setFStockname(String fStockname) {
        this.fStockname = fStockname;
    }

    /**
     * Quantities are Integer and may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer getFQty() {
        return fQty;
    }

    public void setFQty(Integer fQty) {
        this.fQty = fQty;
    }

    /**
     * fQty, fBaseqty and fAvbqty are separate values with no relation enforced between them, and
     * this class never derives one from another.
     */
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
        this.fBaseunit = fBaseunit;
    }

    public String getFStockStatus() {
        return fStockStatus;
    }

    public void setFStockStatus(String fStockStatus) {
        this.fStockStatus = fStockStatus;
    }

    /**
     * This pair holds the stock unit label. ErpSalAvailableDomain holds the same label in a field
     * named storeUnit, so copying between the two types cannot match this field by name.
     */
    public String getFstockunitid() {
        return fstockunitid;
    }

    public void setFstockunitid(String fstockunitid) {
        this.fstockunitid = fstockunitid;
    }

    public String getFStockorgid() {
        return fStockorgid;
    }

    public void setFStockorgid(String fStockorgid) {
        this.fStockorgid = fStockorgid;
    }

    /**
     * Returns the same Date object the setter stored, so changing that object afterward also
     * changes this record.
     */
    public Date getFupdatetime() {
        return fupdatetime;
    }

    public void setFupdatetime(Date fupdatetime) {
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
        this.fbaseproperty = fbaseproperty;
    }

    public String getFauxpropid() {
        return fauxpropid;
    }

    public void setFauxpropid(String fauxpropid) {
        this.fauxpropid = fauxpropid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
