/*
 * Holds one line of a sale order as JAXB maps it: the SkuNo, WeightUm and QtyUm child elements of
 * an <Item> bind directly to the three string fields, and the getters and setters only read and
 * write them.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB reads and writes the private fields directly, so the propOrder entries
 * name fields and fix the element order when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item", propOrder = {
        "skuNo",
        "weightUm",
        "qtyUm"
})
@XmlRootElement(name="Item")
public class Item {
    @XmlElement(required = true, name = "SkuNo")
    private String skuNo;
    @XmlElement(required = true, name = "WeightUm")
    private String weightUm;
    @XmlElement(required = true, name = "QtyUm")
    private String qtyUm;

    public String getQtyUm() {
        return qtyUm;
    }

    public void setQtyUm(String qtyUm) {
        this.qtyUm = qtyUm;
    }

    public String getWeightUm() {
        return weightUm;
    }

    public void setWeightUm(String weightUm) {
        this.weightUm = weightUm;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

}
