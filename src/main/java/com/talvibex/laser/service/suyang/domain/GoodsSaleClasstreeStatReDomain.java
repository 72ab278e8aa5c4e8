package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsSaleClasstreeStat;

/**
 * 类目销售统计: the row as the service answers it.
 */
public class GoodsSaleClasstreeStatReDomain extends GoodsSaleClasstreeStat implements Serializable {

	private static final long serialVersionUID = 1L;


}
