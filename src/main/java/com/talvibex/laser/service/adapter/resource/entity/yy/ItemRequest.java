/*
 * JAXB binding for the ItemRequest element: two code strings, then Spus, then Items, in the order
 * propOrder fixes for marshalling.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The goods of one customer (CustomCode, the tenant) and company: their SPUs and goods lines.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemRequest", propOrder = {"customCode", "companyCode", "spus", "items"})
public class ItemRequest {
    // propOrder entries must match the field names, or JAXB rejects the class, so renaming a field
    // means updating propOrder too.
    @XmlElement(name = "CustomCode")
    private String customCode;
    @XmlElement(name = "CompanyCode")
    private String companyCode;
    // Spus and Items are single wrapper elements; the repeated goods lines sit inside Items, not
    // directly here.
    @XmlElement(name = "Spus")
    private Spus spus;
    @XmlElement(name = "Items")
    private Items items;

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Spus getSpus() {
        return spus;
    }

    public void setSpus(Spus spus) {
        this.spus = spus;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }
}
