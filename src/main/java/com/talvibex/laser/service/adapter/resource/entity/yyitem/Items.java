package com.talvibex.laser.service.adapter.resource.entity.yyitem;

/**
 * The goods lines of an ItemRequest.
 */
public class Items {
    private Item[] item;

    public Item[] getItem() {
        return item;
    }

    public void setItem(Item[] item) {
        this.item = item;
    }
}
