package com.talvibex.laser.service.oms.domain;

/**
 * A goods-to-shop line of an EditSkuDomain; the goods resources' own bean.
 */
public class RsGoodsShopDomain extends com.talvibex.laser.service.resources.domain.RsGoodsShopDomain {

}
