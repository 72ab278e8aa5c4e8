package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsSaleBrandStat;

/**
 * 品牌销售统计: the row as the service answers it.
 */
public class GoodsSaleBrandStatReDomain extends GoodsSaleBrandStat implements Serializable {

	private static final long serialVersionUID = 1L;


}
