package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsRankAddcart;

/**
 * 商品加购件数排行: the row as the service answers it.
 */
public class GoodsRankAddcartReDomain extends GoodsRankAddcart implements Serializable {

	private static final long serialVersionUID = 1L;


}
