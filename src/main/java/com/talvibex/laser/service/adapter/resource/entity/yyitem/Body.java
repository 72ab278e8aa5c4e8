/*
 * Carries a single ItemRequest by reference, with no checks or defaults beyond null.
 */
package com.talvibex.laser.service.adapter.resource.entity.yyitem;

public class Body {

    private ItemRequest itemRequest;

    public ItemRequest getItemRequest() {
        return itemRequest;
    }

    public void setItemRequest(ItemRequest itemRequest) {
        this.itemRequest = itemRequest;
    }
}
