package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsSingle;

/**
 * 单品分析: the row as the service answers it.
 */
public class GoodsSingleReDomain extends GoodsSingle implements Serializable {

	private static final long serialVersionUID = 1L;


}
