// Stand-in for the JD VOP open api SDK (com.jd.open.api.sdk, not on Maven Central): a bean of its answers and requests, with the members the JD VOP channel (268-270) uses.
package com.jd.open.api.sdk.domain.vopkc.SkuInfoGoodsProvider.response.getNewStockById;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GetStockByIdGoodsResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long skuId;

	private Integer remainNum;

	private Integer stockStateType;

	private String stockStateDesc;

	public Long getSkuId() {
		return skuId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public Integer getRemainNum() {
		return remainNum;
	}

	public void setRemainNum(Integer remainNum) {
		this.remainNum = remainNum;
	}

	public Integer getStockStateType() {
		return stockStateType;
	}

	public void setStockStateType(Integer stockStateType) {
		this.stockStateType = stockStateType;
	}

	public String getStockStateDesc() {
		return stockStateDesc;
	}

	public void setStockStateDesc(String stockStateDesc) {
		this.stockStateDesc = stockStateDesc;
	}
}
