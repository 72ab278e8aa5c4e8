package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.KeywordsRank;

/**
 * 流量-关键词-搜索排行: the row as the service answers it.
 */
public class KeywordsRankReDomain extends KeywordsRank implements Serializable {

	private static final long serialVersionUID = 1L;


}
