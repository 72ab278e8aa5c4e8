package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 商品创建属性 (the keys of an item's properties)
 */
public enum OItemCreateProperty {
	name, description, imageHash, imageHashs, minPurchaseQuantity, unit, setMeal, materials, specs;
}
