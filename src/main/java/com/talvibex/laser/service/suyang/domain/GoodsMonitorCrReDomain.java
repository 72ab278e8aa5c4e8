package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsMonitorCr;

/**
 * 商品异常监控-转化率: the row as the service answers it.
 */
public class GoodsMonitorCrReDomain extends GoodsMonitorCr implements Serializable {

	private static final long serialVersionUID = 1L;


}
