/*
 * Plain holder for one product row with its SKU code, description, status code and organization
 * ID, filled through its setters; the mapper returns a list of these for a single product code.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

public class ErpProductUnTr5Info {


    private String productCode; //sku编码

    private String productDescription; //商品描述

    private String inventoryItemStatusCode; //状态编码


    /**
     * A primitive int, so a row whose organization ID is never set reads as 0, not null.
     */
    private int orgId; //组织ID

    public int getOrgId() {
        return orgId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getInventoryItemStatusCode() {
        return inventoryItemStatusCode;
    }

    public void setInventoryItemStatusCode(String inventoryItemStatusCode) {
        this.inventoryItemStatusCode = inventoryItemStatusCode;
    }
}
