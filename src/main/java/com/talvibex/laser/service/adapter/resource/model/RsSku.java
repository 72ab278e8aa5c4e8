package com.talvibex.laser.service.adapter.resource.model;

/**
 * A SKU as rs.sku.checkSkuNo answers it (only whether there is one is read).
 */
public class RsSku {
}
