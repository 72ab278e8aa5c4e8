/*
 * Looks up one configuration value matching the conditions held in the map.
 */
package com.talvibex.laser.service.ext.channel.unv.portal.dao;

import java.util.Map;

public interface UppCollocateMapper {

	/**
	 * 按条件查询配置值
	 */
	String getUppCollocateByValue(Map ContraceMap);
}
