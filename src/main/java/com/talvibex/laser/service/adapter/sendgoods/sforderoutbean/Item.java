/*
 * Holds one order line of an outbound sale order: line number, SKU, and shipped quantity with its
 * unit. It sits in SaleOrder.Items and is written by XStream as an Item element.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderoutbean;

public class Item {

    private String ErpOrderLineNum;

    private String SkuNo;

    /**
     * The quantity stays a string, so it is sent exactly as set, with no numeric check.
     */
    private String ActualQty;

    private String QtyUm;

    public String getErpOrderLineNum() {
        return ErpOrderLineNum;
    }

    public void setErpOrderLineNum(String erpOrderLineNum) {
        ErpOrderLineNum = erpOrderLineNum;
    }

    public String getSkuNo() {
        return SkuNo;
    }

    public void setSkuNo(String skuNo) {
        SkuNo = skuNo;
    }

    public String getActualQty() {
        return ActualQty;
    }

    public void setActualQty(String actualQty) {
        ActualQty = actualQty;
    }

    public String getQtyUm() {
        return QtyUm;
    }

    public void setQtyUm(String qtyUm) {
        QtyUm = qtyUm;
    }
}
