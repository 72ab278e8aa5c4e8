/*
 * Records one stock change for a SKU in RS_SKU_STORE: the change's kind (storeType), the SKU and
 * order references, and before, change and after figures for both the stock quantity and the
 * available quantity. The class is a plain mutable bean; every setter stores its argument as given
 * and every getter returns it, so no figure is derived from another and keeping them consistent is
 * left to whoever fills the record. Only some fields carry @ColumnName labels.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 商品库存变更记录(RS_SKU_STORE)实体
 */
public class RsSkuStoreDomain extends BaseDomain implements Serializable {
    @ColumnName("主键")
    private Integer storeId;
    private String storeCode;
    /**
     * Boxed Integer meant to hold one of the codes 1 through 8 listed in its label; nothing here
     * rejects other values, and an unset type reads as null rather than 0.
     */
    @ColumnName("库存类型：1订单申请2订单撤销3审核通过4审核驳回5发货6完成发货7重新提审8商品库存维护")
    private Integer storeType;
    private String skuCode;
    private String skuNo;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * The stock group pairs an unsigned change with a signed one: for a decrease of 3 from 10,
     * storeNumOrigin would hold 10, storeNumUpdate 3, storeNumUpdateValue -3 and storeNumLast 7,
     * but the class computes and checks none of these.
     */
    @ColumnName("原库存数量")
    private Integer storeNumOrigin;
    @ColumnName("库存更新量")
    private Integer storeNumUpdate;
    @ColumnName("更新后库存量")
    private Integer storeNumLast;
    @ColumnName("库存量更新量：带正负号")
    private Integer storeNumUpdateValue;
    /**
     * The available-quantity group has the same four-part shape as the stock group yet is stored
     * independently, so one record can move stock and available quantity by different amounts.
     */
    @ColumnName("原可用量")
    private Integer supplyNumOrigin;
    @ColumnName("可用量更新量")
    private Integer supplyNumUpdate;
    /**
     * Bean-property lookups must use the name supplyNumUpdateVallue exactly as spelled, since its
     * getter and setter carry the same spelling.
     */
    @ColumnName("可用量更新值：带正负号")
    private Integer supplyNumUpdateVallue;
    @ColumnName("更新后可用量")
    private Integer supplyNumLast;
    private String memo;
    /**
     * These two codes tie the change to an order and to its goods line; the bill code uses the
     * same contractBillcode spelling as OcContractOwnerDomain.
     */
    private String contractBillcode;
    private String contractGoodsCode;
    @ColumnName("业务描述")
    private String storeDesc;
    @ColumnName("扩展字段1")
    private String storeExtend1;
    private String storeExtend2;
    /**
     * The tenant code sits among the extension fields but is a separate column with no label; like
     * every other field here it is null until set.
     */
    private String tenantCode;
    private String storeExtend3;
    private String storeExtend4;
    private String storeExtend5;

    /**
     * 主键
     */
    public Integer getStoreId() {
        return this.storeId;
    }

    /**
     * 主键
     */
    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * 库存类型：1订单申请2订单撤销3审核通过4审核驳回5发货6完成发货7重新提审8商品库存维护
     */
    public Integer getStoreType() {
        return this.storeType;
    }

    /**
     * 库存类型：1订单申请2订单撤销3审核通过4审核驳回5发货6完成发货7重新提审8商品库存维护
     */
    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return this.skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this
     * record's creation time.
     */
    public Date getGmtCreate() {
        return this.gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return this.gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 原库存数量
     */
    public Integer getStoreNumOrigin() {
        return this.storeNumOrigin;
    }

    /**
     * 原库存数量
     */
    public void setStoreNumOrigin(Integer storeNumOrigin) {
        this.storeNumOrigin = storeNumOrigin;
    }

    /**
     * 库存更新量
     */
    public Integer getStoreNumUpdate() {
        return this.storeNumUpdate;
    }

    /**
     * 库存更新量
     */
    public void setStoreNumUpdate(Integer storeNumUpdate) {
        this.storeNumUpdate = storeNumUpdate;
    }

    /**
     * 更新后库存量
     */
    public Integer getStoreNumLast() {
        return this.storeNumLast;
    }

    /**
     * 更新后库存量
     */
    public void setStoreNumLast(Integer storeNumLast) {
        this.storeNumLast = storeNumLast;
    }

    /**
     * 库存量更新量：带正负号
     */
    public Integer getStoreNumUpdateValue() {
        return this.storeNumUpdateValue;
    }

    /**
     * 库存量更新量：带正负号
     */
    public void setStoreNumUpdateValue(Integer storeNumUpdateValue) {
        this.storeNumUpdateValue = storeNumUpdateValue;
    }

    /**
     * 原可用量
     */
    public Integer getSupplyNumOrigin() {
        return this.supplyNumOrigin;
    }

    /**
     * 原可用量
     */
    public void setSupplyNumOrigin(Integer supplyNumOrigin) {
        this.supplyNumOrigin = supplyNumOrigin;
    }

    /**
     * 可用量更新量
     */
    public Integer getSupplyNumUpdate() {
        return this.supplyNumUpdate;
    }

    /**
     * 可用量更新量
     */
    public void setSupplyNumUpdate(Integer supplyNumUpdate) {
        this.supplyNumUpdate = supplyNumUpdate;
    }

    /**
     * 可用量更新值：带正负号
     */
    public Integer getSupplyNumUpdateVallue() {
        // Returns the signed available-quantity change as stored, so a negative value means a
        // decrease; it is not recomputed from supplyNumOrigin and supplyNumLast.
        return this.supplyNumUpdateVallue;
    }

    /**
     * 可用量更新值：带正负号
     */
    public void setSupplyNumUpdateVallue(Integer supplyNumUpdateVallue) {
        this.supplyNumUpdateVallue = supplyNumUpdateVallue;
    }

    /**
     * 更新后可用量
     */
    public Integer getSupplyNumLast() {
        return this.supplyNumLast;
    }

    /**
     * 更新后可用量
     */
    public void setSupplyNumLast(Integer supplyNumLast) {
        this.supplyNumLast = supplyNumLast;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getContractBillcode() {
        return this.contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractGoodsCode() {
        return this.contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    /**
     * 业务描述
     */
    public String getStoreDesc() {
        return this.storeDesc;
    }

    /**
     * 业务描述
     */
    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    /**
     * 扩展字段1
     */
    public String getStoreExtend1() {
        return this.storeExtend1;
    }

    /**
     * 扩展字段1
     */
    public void setStoreExtend1(String storeExtend1) {
        this.storeExtend1 = storeExtend1;
    }

    public String getStoreExtend2() {
        return this.storeExtend2;
    }

    public void setStoreExtend2(String storeExtend2) {
        this.storeExtend2 = storeExtend2;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getStoreExtend3() {
        return this.storeExtend3;
    }

    public void setStoreExtend3(String storeExtend3) {
        this.storeExtend3 = storeExtend3;
    }

    public String getStoreExtend4() {
        return this.storeExtend4;
    }

    public void setStoreExtend4(String storeExtend4) {
        this.storeExtend4 = storeExtend4;
    }

    public String getStoreExtend5() {
        return this.storeExtend5;
    }

    /**
     * Stores the argument unchanged, like every setter here; no field is normalised or trimmed on
     * the way in.
     */
    public void setStoreExtend5(String storeExtend5) {
        this.storeExtend5 = storeExtend5;
    }

}
