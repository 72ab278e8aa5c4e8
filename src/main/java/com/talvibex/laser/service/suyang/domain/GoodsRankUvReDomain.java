package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankUv;

/**
 * 商品访客数排行: the row as the service answers it.
 */
public class GoodsRankUvReDomain extends GoodsRankUv implements Serializable {

	private static final long serialVersionUID = 1L;


}
