/*
 * Holds one goods class node and forms a tree through childList, whose elements are the same type.
 */
package com.talvibex.laser.service.ims.domain;


import java.util.List;

import lombok.Data;

/**
 * 描述 商品分类 as rs.goodsClass.queryGoodsClassPage answers it.
 */
@Data
public class RsGoodsClassReDomain {

	private String goodsClassCode;
	private String goodsClassEocode;
	private String goodsClassParentcode;
	private List<RsGoodsClassReDomain> childList;
}
