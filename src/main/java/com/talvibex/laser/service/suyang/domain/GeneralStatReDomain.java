package com.talvibex.laser.service.suyang.domain;

import java.io.Serializable;

import com.talvibex.laser.service.suyang.model.GeneralStat;

/**
 * 首页通用数据统计: the row as the service answers it.
 */
public class GeneralStatReDomain extends GeneralStat implements Serializable {

	private static final long serialVersionUID = 1L;


}
