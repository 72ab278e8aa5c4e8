package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsMonitorPv;

/**
 * 商品异常监控-浏览量: the row as the service answers it.
 */
public class GoodsMonitorPvReDomain extends GoodsMonitorPv implements Serializable {

	private static final long serialVersionUID = 1L;


}
