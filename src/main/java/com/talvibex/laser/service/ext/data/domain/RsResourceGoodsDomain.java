package com.talvibex.laser.service.ext.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 导入上下架的商品行：skuBarcode 与目标状态 dataOpbillstate（1 上架，其它下架）。
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 940702269376422525L;

	private String skuBarcode;
	private Integer dataOpbillstate;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

}
