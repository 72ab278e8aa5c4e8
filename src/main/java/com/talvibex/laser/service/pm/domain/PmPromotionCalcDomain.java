/*
 * Promotion calculation input that pairs one promotion code with the shopping-goods entries it
 * applies to. Both fields carry @ColumnName labels, and each stays null until set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;

import java.io.Serializable;
import java.util.List;

public class PmPromotionCalcDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 787709025077180966L;
	/** 营销Code **/
	@ColumnName("营销Code")
	private String promotionCode;
	/** 商品信息列表 **/
	@ColumnName("商品信息列表")
	private List<OcShoppingGoodsDomain> skuList;

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	/**
	 * Returns the stored list reference, so changes made by the caller show up in this object.
	 */
	public List<OcShoppingGoodsDomain> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<OcShoppingGoodsDomain> skuList) {
		this.skuList = skuList;
	}
}
