package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsMonitorTrade;

/**
 * 商品异常监控-成交: the row as the service answers it.
 */
public class GoodsMonitorTradeReDomain extends GoodsMonitorTrade implements Serializable {

	private static final long serialVersionUID = 1L;


}
