package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A cart line's id with its new amount (and weight), as the cart page sends a batch of them
 * (oc.shopping.updateShoppingGoodsNumBatch): the order service's domain.
 */
public class GoodsNumDomain extends com.talvibex.laser.service.contract.domain.GoodsNumDomain {
}
