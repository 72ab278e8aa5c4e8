/*
 * Base class for Taobao API calls. execute first loads and validates the request's configuration,
 * then builds an AutoRetryTaobaoClient from serviceUrl, appKey and appSeret. It sends the Taobao
 * request with the request's token and wraps any Taobao SDK ApiException in the service's own
 * ApiException.
 */
package com.talvibex.laser.service.finterface.client.taobao.iface;

import com.taobao.api.AutoRetryTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.finterface.iface.base.BaseInterfaceServiceImpl;
import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

import java.util.Map;

/**
 * taoBao接口基础服务类
 *
 */
public abstract class TaobaoInterfaceServceImpl extends BaseInterfaceServiceImpl {

	@Override
	protected void loadConfig(InterfaceRequest request) {
		
		super.loadConfig(request);
		
		// All three keys must be present under exactly these names, appSeret included, or the call
		// fails before any client is built.
		Map<String, String> configMap = request.getConfigMap();
		// taobao所需要的相关配置
		if (null == configMap
				|| (!configMap.containsKey("serviceUrl") || !configMap.containsKey("appKey") || !configMap
						.containsKey("appSeret"))) {
			throw new ApiException("FCLIENT-TAOBAO", "config message cannot be null");
		}
	}

	private Map<String, String> getConfigMap(InterfaceRequest request) {
		// Loading first makes sure the map is filled and checked before execute reads it.
		loadConfig(request);
		return request.getConfigMap();
	}
	
	

	/**
	 * 淘宝请求
	 * @param origin 原始接口请求
	 * @param tReq 淘宝原始请求
	 * @return 淘宝请求返回值
	 */
	protected final <T extends TaobaoResponse, P extends InterfaceRequest> T execute(P origin, TaobaoRequest<T> tReq) {
		Map<String, String> configMap = getConfigMap(origin);
		// A new client is built for every call, so config changes take effect on the next request.
		TaobaoClient client = new AutoRetryTaobaoClient(configMap.get("serviceUrl"), configMap.get("appKey"),
				configMap.get("appSeret"));
		try {
			return client.execute(tReq, origin.getToken());
		} catch (com.taobao.api.ApiException e) {
			logger.error("if.taobao.storeGoods.invoke.api.error", e);
			throw new ApiException(e);
		}
	}

}
