package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A cart line as the order service answers it (oc.shopping.queryShoppingGoodsPage): its model, with the goods
 * class name the coupon page compares.
 */
public class OcShoppingGoodsReDomain extends com.talvibex.laser.service.contract.model.OcShoppingGoods {

	private String pntreeName;

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
}
