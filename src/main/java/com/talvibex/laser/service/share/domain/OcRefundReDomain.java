package com.talvibex.laser.service.share.domain;

import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OcRefundReDomain extends OcRefundDomain {
	private Integer dataState;
	private List<OcRefundGoods> ocRefundGoodsList;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OcRefundGoods> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoods> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}
}
