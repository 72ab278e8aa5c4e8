/*
 * JAXB field-access binding for the Body element, which wraps a single ItemRequest child;
 * propOrder lists that one field.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Body of a goods request: one ItemRequest.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Body", propOrder = {"itemRequest"})
public class Body {
    // required = true marks ItemRequest as a mandatory child in the schema JAXB derives from this
    // class.
    @XmlElement(required = true, name = "ItemRequest")
    private ItemRequest itemRequest;

    public ItemRequest getItemRequest() {
        return itemRequest;
    }

    public void setItemRequest(ItemRequest itemRequest) {
        this.itemRequest = itemRequest;
    }
}
