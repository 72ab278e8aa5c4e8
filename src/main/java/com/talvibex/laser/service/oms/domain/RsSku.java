package com.talvibex.laser.service.oms.domain;

/**
 * The SKU a GoodsBean carries; the goods resources' own model.
 */
public class RsSku extends com.talvibex.laser.service.resources.model.RsSku {

}
