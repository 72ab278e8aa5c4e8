package com.talvibex.laser.service.oms.domain;

/**
 * The goods a GoodsBean carries; the goods resources' own model.
 */
public class RsResourceGoods extends com.talvibex.laser.service.resources.model.RsResourceGoods {

}
