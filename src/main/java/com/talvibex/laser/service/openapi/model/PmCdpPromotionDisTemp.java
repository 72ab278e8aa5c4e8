package com.talvibex.laser.service.openapi.model;

/**
 * CDP优惠券门店范围 with its range kind (1-3 a brand or company by its code, 4 a store).
 */
public class PmCdpPromotionDisTemp extends com.talvibex.laser.service.cdp.model.pm.PmCdpPromotionDisTemp {

	private static final long serialVersionUID = 1L;

	private Integer channelType;

	public Integer getChannelType() {
		return channelType;
	}

	public void setChannelType(Integer channelType) {
		this.channelType = channelType;
	}
}
