package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsType;

/**
 * 商品类目分析: the row as the service answers it.
 */
public class GoodsTypeReDomain extends GoodsType implements Serializable {

	private static final long serialVersionUID = 1L;


}
