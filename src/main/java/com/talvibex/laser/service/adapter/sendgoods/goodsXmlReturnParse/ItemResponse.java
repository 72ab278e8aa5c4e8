/*
 * XStream-bound ItemResponse holder whose Items element maps to a list of Item.
 */
package com.talvibex.laser.service.adapter.sendgoods.goodsXmlReturnParse;

import java.util.List;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ItemResponse of the WMS goods answer.
 */
public class ItemResponse {
    /**
     * The alias maps the element named Items onto this list field.
     */
    @XStreamAlias("Items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
