package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankTradeAmt;

/**
 * 商品成交金额排行: the row as the service answers it.
 */
public class GoodsRankTradeAmtReDomain extends GoodsRankTradeAmt implements Serializable {

	private static final long serialVersionUID = 1L;


}
