/*
 * Carries the sellable quantity of a material in a warehouse. It has the same material, warehouse,
 * quantity and unit fields as ErpInventoryDomain, plus a review status. It drops that class's
 * update time, expiry date, grouping and auxiliary property, and it names its stock unit field
 * storeUnit. All access is through plain getters and setters without checks.
 */
package com.talvibex.laser.service.erp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/******
 * 可销售量
 */
public class ErpSalAvailableDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this fixed id makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 3587637032150436886L;
    /**
     * 主键
     */
    private Integer fSalavailId;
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
    private String storeUnit;
    /**
     * 物料所属企业ID
     */
    @ColumnName("物料所属企业ID")
    private String fStockorgid;
    /**
     * 操作人用户代码
     */
    @ColumnName("操作人用户代码")
    private String userCode;
    /**
     * 状态（0：ERP新同步1：平台修改2：待审核3：审核通过4：审核不通过）
     */
    @ColumnName("状态（0：ERP新同步1：平台修改2：待审核3：审核通过4：审核不通过）")
    private String dataStatus;

    /**
     * Because the name begins with two capitals, JavaBeans introspection keeps it as the property
     * FSalavailId. The same holds for every getF pair in this class.
     */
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
     * The delete flag is a String, so compare it with "0" or "1" using equals.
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

    /**
     * Available quantity is kept apart from fQty and fBaseqty and is not computed from them. As an
     * Integer it may be null.
     */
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
     * Matches the stock unit label that ErpInventoryDomain stores in fstockunitid, so code copying
     * between the two must map this field by hand.
     */
    public String getStoreUnit() {
        return storeUnit;
    }

    public void setStoreUnit(String storeUnit) {
        this.storeUnit = storeUnit;
    }

    public String getFStockorgid() {
        return fStockorgid;
    }

    public void setFStockorgid(String fStockorgid) {
        this.fStockorgid = fStockorgid;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Status is a String here, so the approved code is "3", not the Integer 3 used by
     * ErpMaterialDomain.
     */
    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }
}
