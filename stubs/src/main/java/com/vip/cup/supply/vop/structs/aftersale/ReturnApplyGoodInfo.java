// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.aftersale, a vendor download, not on Maven Central): ReturnApplyGoodInfo, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.aftersale;

public class ReturnApplyGoodInfo {

	private String skuId;

	private Integer goodsType;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public Integer getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(Integer goodsType) {
		this.goodsType = goodsType;
	}
}
