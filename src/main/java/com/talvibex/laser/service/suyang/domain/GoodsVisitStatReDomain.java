package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsVisitStat;

/**
 * 商品访问统计: the row as the service answers it.
 */
public class GoodsVisitStatReDomain extends GoodsVisitStat implements Serializable {

	private static final long serialVersionUID = 1L;


}
