package com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse;

import java.util.List;

/**
 * The answer to a goods request: one YyItem per goods line.
 */
public class ItemResponse {
    private List<YyItem> items;

    public List<YyItem> getItems() {
        return items;
    }

    public void setItems(List<YyItem> items) {
        this.items = items;
    }
}
