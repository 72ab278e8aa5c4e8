// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): the afterSale.Detail parameters.

package com.doudian.open.api.afterSale_Detail.param;

public class AfterSaleDetailParam {

	private String afterSaleId;

	public String getAfterSaleId() {
		return afterSaleId;
	}

	public void setAfterSaleId(String afterSaleId) {
		this.afterSaleId = afterSaleId;
	}
}
