// Stand-in for the JD open platform SDK (com.jd.open.api.sdk, not on Maven Central): one sku's price (sale price, back-stage price).
package com.jd.open.api.sdk.domain.cloudtrade.ApiGetSkuPriceService.response.getSkuPriceInfoList;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private BigDecimal skuPrice;

	private String backStagePrice;

	private Boolean isSuccess;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public BigDecimal getSkuPrice() {
		return skuPrice;
	}

	public void setSkuPrice(BigDecimal skuPrice) {
		this.skuPrice = skuPrice;
	}

	public String getBackStagePrice() {
		return backStagePrice;
	}

	public void setBackStagePrice(String backStagePrice) {
		this.backStagePrice = backStagePrice;
	}

	public Boolean getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(Boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
}
