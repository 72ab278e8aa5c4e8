/*
 * Gives interface service implementations a shared step that fills an InterfaceRequest's config
 * map from a cached JSON entry keyed by tenant code and channel. Every failure is logged and
 * returned from without throwing, so callers must check the map themselves.
 */
package com.talvibex.laser.service.finterface.iface.base;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Map;

public abstract class BaseInterfaceServiceImpl extends BaseServiceImpl {
	/**错误代码 系统*/
	public static final String SYS_CODE = "INTERFACE";

	/**
	 * 装载interfaceFromConfig
	 * 
	 * @param request
	 */
	protected void loadConfig(InterfaceRequest request) {
		// Each early return below only logs, leaving the request's config map as it was; a null
		// from getConfigMap afterwards is the caller's only signal that loading failed.
		if (request == null) {
			logger.error("INTERFACE.BaseInterfaceServiceImpl.loadConfig", "request is null");
			return;
		}
		if (StringUtils.isBlank(request.getTenantCode()) || StringUtils.isBlank(request.getFinterfaceChannel())) {
			logger.error("INTERFACE.BaseInterfaceServiceImpl.loadConfig", "TenantCode or FinterfaceChannel is null");
			return;
		}
		String configkey = TokenUtil.genToken(request.getTenantCode(), request.getFinterfaceChannel());// 配置的key
		String configStr = DisUtil.getMap("FINTERFACE_CONFIG", configkey);// 根据configkey取配置值
		if (StringUtils.isBlank(configStr)) {
			logger.error("INTERFACE.BaseInterfaceServiceImpl.loadConfig", configkey + ":" + configStr);

			return;
		}
		@SuppressWarnings("unchecked")
		Map<String, String> configMap = JsonUtil.buildNormalBinder().getJsonToMap(configStr, String.class,
				String.class);// 转为map
		// Only a non-null, non-empty parse result is stored; a null or empty one is logged the
		// same way as a missing cache entry.
		if (null != configMap && !configMap.isEmpty()) {
			request.setConfigMap(configMap);// 设置配置值
		} else {
			logger.error("INTERFACE.BaseInterfaceServiceImpl.loadConfig", configkey + ":" + configStr);

		}
		return;
	}
}
