package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsMonitorEvalute;

/**
 * 商品异常监控-评价: the row as the service answers it.
 */
public class GoodsMonitorEvaluteReDomain extends GoodsMonitorEvalute implements Serializable {

	private static final long serialVersionUID = 1L;


}
