package com.talvibex.laser.service.ext.data.domain;


import lombok.Data;

/**
 * The platform's RsGoodsClassDomain as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
@Data
public class RsGoodsClassDomain {

	private String tenantCode;
	private String memberCode;
	private String channelCode;
	private String goodsClassEocode;
	private String goodsClassHide;
	private String appmanageIcode;
	private String goodsClassLast;
	private String goodsClassParentcode;
	private String goodsClassLogo;
	private String goodsClassName;
	private String classtreeCode;
}
