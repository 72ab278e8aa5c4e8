package com.talvibex.laser.service.ext.data.domain;


import lombok.Data;

/**
 * 描述 商品分类 as the data sync saves it through rs.goodsClass (its outside code goodsClassEocode, parent and leaf flag).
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
