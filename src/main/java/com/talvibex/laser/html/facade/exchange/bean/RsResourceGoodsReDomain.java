package com.talvibex.laser.html.facade.exchange.bean;

/** Goods as the resource service answers them (rs.resourceGoods.getResourceGoodsByCode): its domain. */
public class RsResourceGoodsReDomain extends com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain {

	private static final long serialVersionUID = 1L;
}
