package com.talvibex.laser.service.oms.domain;

/**
 * A SKU on sale in a shop, as lancy.oms.downloadMarketableGoodsAlter lists it (no caller reads its fields yet).
 */
public class SkuShopDomain {

}
