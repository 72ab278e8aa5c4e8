/*
 * Models one line of the DRF1 list for Jackson, mapping each capitalised JSON property to a field
 * through @JsonProperty and exposing it through a plain getter and setter. Price and quantity are
 * kept as exact BigDecimal values, and no line total is computed here.
 */
package com.talvibex.laser.service.adapter.ucc.model.goods;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class ReturnGoodsDrf1 {

    @JsonProperty("U_BaseEntry")
    private String u_BaseEntry;

    @JsonProperty("U_BaseLine")
    private int u_BaseLine;

    @JsonProperty("U_BaseLineId")
    private String u_BaseLineId;

    @JsonProperty("ItemCode")
    private String itemCode;

    @JsonProperty("ItemDescription")
    private String itemDescription;

    /**
     * The price is stored exactly as received; for example price 9.90 with quantity 3 would give
     * 29.70, but that product is never formed in this class.
     */
    @JsonProperty("PriceAfterVAT")
    private BigDecimal priceAfterVAT;

    /**
     * A BigDecimal quantity allows fractions such as 1.5, and negative or zero values are not
     * rejected.
     */
    @JsonProperty("Quantity")
    private BigDecimal quantity;

    @JsonProperty("WarehouseCode")
    private String warehouseCode;

    @JsonProperty("MeasureUnit")
    private String measureUnit;

    public String getU_BaseEntry() {
        return u_BaseEntry;
    }

    public void setU_BaseEntry(String u_BaseEntry) {
        this.u_BaseEntry = u_BaseEntry;
    }

    /**
     * Returns 0 for an instance whose base line was never set.
     */
    public int getU_BaseLine() {
        return u_BaseLine;
    }

    public void setU_BaseLine(int u_BaseLine) {
        this.u_BaseLine = u_BaseLine;
    }

    public String getU_BaseLineId() {
        return u_BaseLineId;
    }

    public void setU_BaseLineId(String u_BaseLineId) {
        this.u_BaseLineId = u_BaseLineId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public BigDecimal getPriceAfterVAT() {
        return priceAfterVAT;
    }

    public void setPriceAfterVAT(BigDecimal priceAfterVAT) {
        this.priceAfterVAT = priceAfterVAT;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

}
