package com.talvibex.laser.service.pg;

/**
 * Constants of the goods-pick services: data states, the fuzzy flag of the label query and the
 * "pg.goods.cache" switch of the label list cache (GOODS_CACHE_0 rebuilds it).
 */
public class PgConstants {

	public static final Integer DATA_STATE_2 = 2;

	public static final Integer DATA_FUZZY_1 = 1;

	public static final String GOODS_CACHE_0 = "0";
}
