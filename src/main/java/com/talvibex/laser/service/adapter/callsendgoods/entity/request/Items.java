/*
 * Gathers the repeated <Item> elements of an <Items> block into one array for SaleOrder, and
 * prints them for logging.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Items", propOrder = {
        "item"
})
@XmlRootElement(name="Items")
public class Items {
    // Each <Item> child becomes one array entry, in document order.
    @XmlElement(required = true, name = "Item")
    private Item[] item;

    // Arrays.toString renders each entry with its own toString; Item has none of its own, so
    // entries print as class name plus hash code.
    @Override
    public String toString() {
        return "Items{" +
                "item=" + Arrays.toString(item) +
                '}';
    }

    public Item[] getItem() {
        return item;
    }

    public void setItem(Item[] item) {
        this.item = item;
    }
}
