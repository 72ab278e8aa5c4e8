/*
 * Wraps the goods lines; the array field binds to repeated Item children directly under Items,
 * with no extra wrapper per line.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The goods lines of an ItemRequest, each a repeated Item element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Items", propOrder = {"item"})
public class Items {
    // The setter stores the caller's array itself; an empty array marshals to no Item children.
    @XmlElement(required = true, name = "Item")
    private Item[] item;

    public Item[] getItem() {
        return item;
    }

    public void setItem(Item[] item) {
        this.item = item;
    }
}
