package com.talvibex.laser.html.facade.exchange.domian;

/**
 * A goods SPU as the resources service answers it (rs.spu.querySpuPage): its domain with the model's state.
 */
public class RsSpuReDomain extends RsSpuDomain {

	private static final long serialVersionUID = 1L;

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
