package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankTradeCr;

/**
 * 商品成交转化率排行: the row as the service answers it.
 */
public class GoodsRankTradeCrReDomain extends GoodsRankTradeCr implements Serializable {

	private static final long serialVersionUID = 1L;


}
