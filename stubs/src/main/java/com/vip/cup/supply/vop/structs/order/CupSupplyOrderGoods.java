// Stand-in for the Vipshop VOP SDK (com.vip.cup.supply.vop.structs.order, a vendor download, not on Maven Central): CupSupplyOrderGoods, with
// only the members 313_service uses; requests and responses go as JSON through the bridge's ClientUtil.
package com.vip.cup.supply.vop.structs.order;

public class CupSupplyOrderGoods {

	private String vipSkuId;

	private String vipSpuId;

	private String extSkuId;

	private int amount;

	private String distributionPrice;

	public String getVipSkuId() {
		return vipSkuId;
	}

	public void setVipSkuId(String vipSkuId) {
		this.vipSkuId = vipSkuId;
	}

	public String getVipSpuId() {
		return vipSpuId;
	}

	public void setVipSpuId(String vipSpuId) {
		this.vipSpuId = vipSpuId;
	}

	public String getExtSkuId() {
		return extSkuId;
	}

	public void setExtSkuId(String extSkuId) {
		this.extSkuId = extSkuId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getDistributionPrice() {
		return distributionPrice;
	}

	public void setDistributionPrice(String distributionPrice) {
		this.distributionPrice = distributionPrice;
	}
}
