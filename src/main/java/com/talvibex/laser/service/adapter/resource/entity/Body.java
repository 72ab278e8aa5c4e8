/*
 * XML body wrapper whose single field XStream binds to the ItemRequest element.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

@Data
public class Body {
    @XStreamAlias("ItemRequest")
    private ItemRequest itemRequest;
}
