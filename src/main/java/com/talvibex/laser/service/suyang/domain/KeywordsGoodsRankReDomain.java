package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.KeywordsGoodsRank;

/**
 * 流量商品关键词: the row as the service answers it.
 */
public class KeywordsGoodsRankReDomain extends KeywordsGoodsRank implements Serializable {

	private static final long serialVersionUID = 1L;


}
