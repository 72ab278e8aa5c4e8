/*
 * Holds the SaleOrderResponse element of a parsed XML body, mapped through an XStream alias.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import lombok.Data;

@Data
public class Body {
    @XStreamAlias("SaleOrderResponse")
    private SaleOrderResponse saleOrderResponse;
}
