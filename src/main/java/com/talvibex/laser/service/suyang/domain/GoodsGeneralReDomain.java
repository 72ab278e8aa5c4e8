package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GoodsGeneral;

/**
 * 流量总览: the row as the service answers it.
 */
public class GoodsGeneralReDomain extends GoodsGeneral implements Serializable {

	private static final long serialVersionUID = 1L;


}
