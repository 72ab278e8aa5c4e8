/*
 * Fetches one page of shop records for a tenant from the remote ERP service. queryShopPage reads
 * the tenant's URL, key and secret settings plus its access token, and wraps the shop IDs and
 * paging values as the JSON payload. It then signs all parameters and sends them. A blank,
 * unparsable or empty response is logged and answered with a new empty list instead of null.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.ext.bus.jushuitan.request.ShopQueryRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopQueryResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.response.ShopQueryResponseDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.service.ShopService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServiceImpl extends DateBaseService implements ShopService {
	
	//日志默认前缀
	private static String SYS_CODE = "jst.ShopServiceImpl";

	/**
	 * 查询店铺信息
	 */
	@Override
	public List<ShopQueryResponseDatas> queryShopPage(Integer page,Integer size,List<Integer> ids,String tenantCode) {
		//地址
		//查询店铺信息地址
		String url = getDdFalgSetting(tenantCode, "querShopUrl", "querShopUrl", "");

		//聚水潭分配给商家的 key
		String appkey = getDdFalgSetting(tenantCode, "jstappkey", "jstappkey", "");

		//商家密钥
		String secret = getDdFalgSetting(tenantCode, "jstsecret", "jstsecret", "");
		//商家授权密钥
		String access_token = gettoken("jushuitan", tenantCode);
		
		Map<String, String> params = new HashMap<>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		// The timestamp is in seconds since the epoch; the payload is added below, before the
		// signature is computed over the full map.
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		params.put("version", "2");
		params.put("charset", "utf-8");
		
		ShopQueryRequest shopQueryRequest = new ShopQueryRequest();
	    shopQueryRequest.setShop_ids(ids);
	    shopQueryRequest.setPage_index(page);
	    shopQueryRequest.setPage_size(size);
		
		// The payload is serialized with the normal binder, while the refund upload uses the
		// non-null binder.
		params.put("biz", JsonUtil.buildNormalBinder().toJson(shopQueryRequest));
		
		//签名
		String sign = SignUtil.getSign(secret, params);
		// sign is added only after it is computed, so it does not cover itself.
		params.put("sign", sign);

		//增加链接参数
		String parm = buildQuery(params);
		String resPonseStr = execute(parm, url);
		
		if(StringUtils.isBlank(resPonseStr)) {
			logger.error(SYS_CODE + ".queryShopPage resPonseStr is null");
			return new ArrayList<ShopQueryResponseDatas>();
		}
		ShopQueryResponse shopQueryResponse = JsonUtil.buildNormalBinder().getJsonToObject(resPonseStr, ShopQueryResponse.class);

		if(null == shopQueryResponse) {
			logger.error(SYS_CODE + ".queryShopPage shopQueryResponse is null",resPonseStr);
			return new ArrayList<ShopQueryResponseDatas>();
		}
		
		// The response code is not examined here; success is judged only by a non-empty datas list
		// inside data.
		if(null == shopQueryResponse.getData()) {
			logger.error(SYS_CODE + ".queryShopPage shopQueryResponseData is null",resPonseStr);
			return new ArrayList<ShopQueryResponseDatas>();
		}
		
		if(ListUtil.isEmpty(shopQueryResponse.getData().getDatas())) {
			logger.error(SYS_CODE + ".queryShopPage shopQueryResponseDatas is null",resPonseStr);
			return new ArrayList<ShopQueryResponseDatas>();
		}
		return shopQueryResponse.getData().getDatas();
	}

}
