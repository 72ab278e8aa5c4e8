package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsSaleStat;

/**
 * 商品销售统计: the row as the service answers it.
 */
public class GoodsSaleStatReDomain extends GoodsSaleStat implements Serializable {

	private static final long serialVersionUID = 1L;


}
