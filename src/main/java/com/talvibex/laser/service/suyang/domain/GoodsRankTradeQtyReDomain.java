package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankTradeQty;

/**
 * 商品成交件数排行: the row as the service answers it.
 */
public class GoodsRankTradeQtyReDomain extends GoodsRankTradeQty implements Serializable {

	private static final long serialVersionUID = 1L;


}
