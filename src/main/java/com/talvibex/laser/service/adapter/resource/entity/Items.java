package com.talvibex.laser.service.adapter.resource.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * The Items element of an ItemRequest: holds one Item, as Spus holds one Spu.
 */
@Data
public class Items {
    @XStreamAlias("Item")
    private Item Item;
}
