/*
 * Carries one warehouse stock row for an item as a mutable bean: item ID, code and name, barcode
 * spec, warehouse ID, code and name, quantity, organisation code, lot code, and created and
 * modified times, all held as Strings. Values pass through the setters and getters unchanged, with
 * no trimming, parsing or validation, so a quantity or time arrives here in whatever text form the
 * caller supplied.
 */
package com.talvibex.laser.service.ext.bus.data.domain.u9;

/**
 * 实体类
 */
public class WhQoh {
    /**
     * 款式ID
     */
    private String itemInfo_ItemID;

    /**
     * 款式编码,例：610503PBLN01
     */
    private String itemInfo_ItemCode;

    /**
     * 款式名称
     */
    private String itemInfo_ItemName;

    /**
     * 条码规格
     */
    private String sPECS;

    /**
     * 仓库ID
     */
    private String wh;

    /**
     * 仓库名称,例：电商成品仓
     */
    private String whName;

    /**
     * 库存数量
     */
    private String storeQty;

    /**
     * 组织编码
     */
    private String orgCode;
    /**
     * 仓库Code
     */
    private String whCode;
    /**
     * 创建时间
     */
    private String createdOn;
    /**
     * 修改时间
     */
    private String modifiedOn;
    /**
     * 批号代码
     */
    private String lotInfo_LotCode;

    public String getLotInfo_LotCode() {
        return lotInfo_LotCode;
    }

    public void setLotInfo_LotCode(String lotInfo_LotCode) {
        this.lotInfo_LotCode = lotInfo_LotCode;
    }

    /**
     * Creation and modification times are plain text, so comparing or sorting them depends on the
     * caller's format, not on any date logic here.
     */
    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getWhCode() {
        return whCode;
    }

    public void setWhCode(String whCode) {
        this.whCode = whCode;
    }

    public String getItemInfo_ItemID() {
        return itemInfo_ItemID;
    }

    public void setItemInfo_ItemID(String itemInfo_ItemID) {
        this.itemInfo_ItemID = itemInfo_ItemID;
    }

    public String getItemInfo_ItemCode() {
        return itemInfo_ItemCode;
    }

    public void setItemInfo_ItemCode(String itemInfo_ItemCode) {
        this.itemInfo_ItemCode = itemInfo_ItemCode;
    }

    public String getItemInfo_ItemName() {
        return itemInfo_ItemName;
    }

    public void setItemInfo_ItemName(String itemInfo_ItemName) {
        this.itemInfo_ItemName = itemInfo_ItemName;
    }

    /**
     * The lower-case s after get and set lets bean introspection derive the property name sPECS,
     * which matches the field.
     */
    public String getsPECS() {
        return sPECS;
    }

    public void setsPECS(String sPECS) {
        this.sPECS = sPECS;
    }

    public String getWh() {
        return wh;
    }

    public void setWh(String wh) {
        this.wh = wh;
    }

    public String getWhName() {
        return whName;
    }

    public void setWhName(String whName) {
        this.whName = whName;
    }

    /**
     * Quantity is a String, so arithmetic needs the caller to parse it, and a non-numeric value is
     * stored without complaint.
     */
    public String getStoreQty() {
        return storeQty;
    }

    public void setStoreQty(String storeQty) {
        this.storeQty = storeQty;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Only the first eight fields appear in the output; whCode, the lot code and both times are
     * left out, so they never show in logs built from this string.
     */
    @Override
    public String toString() {
        return "WhQoh{" +
                "itemInfo_ItemID='" + itemInfo_ItemID + '\'' +
                ", itemInfo_ItemCode='" + itemInfo_ItemCode + '\'' +
                ", itemInfo_ItemName='" + itemInfo_ItemName + '\'' +
                ", sPECS='" + sPECS + '\'' +
                ", wh='" + wh + '\'' +
                ", whName='" + whName + '\'' +
                ", storeQty='" + storeQty + '\'' +
                ", orgCode='" + orgCode + '\'' +
                '}';
    }
}
