package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankPv;

/**
 * 商品浏览量排行: the row as the service answers it.
 */
public class GoodsRankPvReDomain extends GoodsRankPv implements Serializable {

	private static final long serialVersionUID = 1L;


}
