/*
 * Carries one item's warehouse stock figures as a mutable bean: six String fields identify and
 * describe the item, and five Integer fields hold quantities. Each field is reached only through
 * its own getter and setter, which pass the reference in or out with no checks, so values can be
 * set in any order and are read back exactly as stored. No quantity is derived from another here,
 * and nothing computes totals or checks consistency between them. toString flattens all eleven
 * fields into one line, which suits log output.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Serializable is declared here, and every field this class adds is a String or Integer, both of
 * which serialize, so its own state round-trips unchanged.
 */
public class ErpEURWarehouseOnHand extends BaseDomain implements Serializable {
    /**
     * Nothing enforces a non-null or unique code, so two instances may carry the same one.
     */
    private String itemCode;
    private String description;
    private String engDesc;
    private String inventoryItemStatusCode;
    private String prototypeItem;
    private String prototypeModel;
    /**
     * Quantities are boxed, so an unset one is null rather than 0. Assigning a null getter result
     * to an int throws NullPointerException, and negative values are kept as given.
     */
    private Integer uppAvaQty;
    private Integer erpOnHandQty;
    private Integer so45DemandQty;
    private Integer soAllDemandQty;
    private Integer poRcvQty;


    public String getItemCode() {
        return itemCode;
    }

    /**
     * Like every setter in this class, stores the argument with no trimming or validation, and
     * passing null clears the field.
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEngDesc() {
        return engDesc;
    }

    public void setEngDesc(String engDesc) {
        this.engDesc = engDesc;
    }

    public String getInventoryItemStatusCode() {
        return inventoryItemStatusCode;
    }

    public void setInventoryItemStatusCode(String inventoryItemStatusCode) {
        this.inventoryItemStatusCode = inventoryItemStatusCode;
    }

    public String getPrototypeItem() {
        return prototypeItem;
    }

    public void setPrototypeItem(String prototypeItem) {
        this.prototypeItem = prototypeItem;
    }

    public String getPrototypeModel() {
        return prototypeModel;
    }

    public void setPrototypeModel(String prototypeModel) {
        this.prototypeModel = prototypeModel;
    }

    public Integer getUppAvaQty() {
        return uppAvaQty;
    }

    public void setUppAvaQty(Integer uppAvaQty) {
        this.uppAvaQty = uppAvaQty;
    }

    public Integer getErpOnHandQty() {
        return erpOnHandQty;
    }

    public void setErpOnHandQty(Integer erpOnHandQty) {
        this.erpOnHandQty = erpOnHandQty;
    }

    public Integer getSo45DemandQty() {
        return so45DemandQty;
    }

    public void setSo45DemandQty(Integer so45DemandQty) {
        this.so45DemandQty = so45DemandQty;
    }

    public Integer getSoAllDemandQty() {
        return soAllDemandQty;
    }

    public void setSoAllDemandQty(Integer soAllDemandQty) {
        this.soAllDemandQty = soAllDemandQty;
    }

    public Integer getPoRcvQty() {
        return poRcvQty;
    }

    public void setPoRcvQty(Integer poRcvQty) {
        this.poRcvQty = poRcvQty;
    }

    @Override
    public String toString() {
        // Strings are quoted and Integers are not, so a null itemCode shows as itemCode='null'
        // while a null uppAvaQty shows as uppAvaQty=null.
        return "ErpEURWarehouseOnHand{" +
                "itemCode='" + itemCode + '\'' +
                ", description='" + description + '\'' +
                ", engDesc='" + engDesc + '\'' +
                ", inventoryItemStatusCode='" + inventoryItemStatusCode + '\'' +
                ", prototypeItem='" + prototypeItem + '\'' +
                ", prototypeModel='" + prototypeModel + '\'' +
                ", uppAvaQty=" + uppAvaQty +
                ", erpOnHandQty=" + erpOnHandQty +
                ", so45DemandQty=" + so45DemandQty +
                ", soAllDemandQty=" + soAllDemandQty +
                ", poRcvQty=" + poRcvQty +
                '}';
    }
}
