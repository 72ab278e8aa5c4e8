package com.talvibex.laser.service.oms.domain;

/**
 * A goods or SKU picture of an EditSkuDomain; the goods resources' own bean.
 */
public class RsGoodsFileDomain extends com.talvibex.laser.service.resources.domain.RsGoodsFileDomain {

}
