/*
 * Builds and sends delivery-side calls for one channel. buildComOrderParam fills a parameter map
 * with the configured app_id, a timestamp in seconds and, for the order-detail call, a JSON
 * query_data entry; sendComOrder then sends that map to the configured service URL and reads the
 * reply. The channel API code picks the HTTP style, POST for the remind-reply code and GET for the
 * rest. Failures before a reply is parsed come back as the text "ERROR", while an "error" entry in
 * the reply is raised as an ApiException.
 */
package com.talvibex.laser.service.ext.channel.yz.del.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.ext.channel.discom.service.DisDelBaseService;
import com.talvibex.laser.service.ext.channel.yz.YzConstants;
import com.talvibex.laser.service.ext.channel.yz.sevice.HttpUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DisDelServiceImpl extends DisDelBaseService {

	private String SYS_CODE = "yz.DisOrderServiceImpl";


	public Map<String, Object> buildOrderParam(Map<String, Object> map) {
		return map;
	}

	/**
	 * Mutates and returns the same map it was given; null comes back when map, configStr or
	 * paramMap is empty or channel is null.
	 */
	public Map<String, Object> buildComOrderParam(String channelApiCode, DisChannel channel, Map<String,Object> map, Map<String, String> configStr, Map<String, Object> paramMap) {
		logger.error(SYS_CODE + ".buildComOrderParam.intoparam", map+"=:="+channelApiCode);
		if(MapUtil.isEmpty(map) || MapUtil.isEmpty(configStr) || null == channel){
			return null;
		}
		if(MapUtil.isEmpty(paramMap)){
			return null;
		}


		map.put("app_id", configStr.get("app_id"));
		// Milliseconds divided by 1000 with integer division, e.g. 12,345 ms gives 12 seconds.
		map.put("timestamp", new Date().getTime()/1000);

		List<DisChannelApiparam> apiparamList = (List<DisChannelApiparam>) paramMap.get("apiparamList");
		// With no parameter list the map returns with only app_id and timestamp added, so the
		// order-detail step below runs only when the list has entries.
		if(ListUtil.isEmpty(apiparamList)){
			return map;
		}

		for(DisChannelApiparam disChannelApiparam:apiparamList){
			map.put(disChannelApiparam.getChannelApiparamKey(),map.remove(disChannelApiparam.getChannelApiparamKey()));
		}

		/**
		 * 构建订单明细查询参数
		 */
		if("cmc.disOrder.getOrderActDetail".equals(channelApiCode)){
			String order_id = (String) paramMap.get("contractNbillcode");
			// A blank order number is only logged; the query is still built with it.
			if(StringUtils.isBlank(order_id)) {
				logger.error(SYS_CODE + ".buildComGoodsParam.getOrderActDetail" + paramMap);
			}
			List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("order_id_view", order_id);
			listMap.add(data);

			// query_data holds a JSON list of one object whose order_id_view is the order number.
			map.put("query_data", JsonUtil.buildNormalBinder().toJson(listMap));
		}


		return map;
	}


	/**
	 * Returns this fixed JSON text whatever the arguments.
	 */
	public String saveOrderParam(String channelApiCode, DisChannel channel, Map<String,Object> map, Map<String, String> configStr, Map<String, Object> paramMap) {
		return "{\"data\":\"ok\"}";
	}

	public Object sendComOrder(String channelApiCode, DisChannel channel, Map<String,Object> map, Map<String, String> configStr, Map<String, Object> paramMap) {

		if(null == channel || null == map || null == configStr){
			return "ERROR";
		}

		String url = configStr.get(YzConstants.serviceUrl);
		if(StringUtils.isBlank(url)){
			logger.error(SYS_CODE + ".sendComOrder.url", url + ":" + map.toString() + ":" + configStr.toString());
			return "ERROR";
		}
		// Text copy used by the GET calls; the POST branch sends the original map.
		Map<String, String> mapStr = convert(map);

		String json = null;
		try {
			if ("cmc.disOrder.remindReply".equals(channelApiCode)) {
				json = HttpUtil.requestOfPost(url, map);
			} else if("cmc.disDel.preparationMealComplete".equals(channelApiCode)){
				// Each of the three delivery-status codes returns the raw reply here, skipping the
				// blank and error checks below.
				json = WebUtils.doGet(url,mapStr, null);

				return json;
			}else if("cmc.disDel.arrived".equals(channelApiCode)){
				json = WebUtils.doGet(url,mapStr, null);

				return json;
			}else if("cmc.disDel.delivering".equals(channelApiCode)){
				json = WebUtils.doGet(url,mapStr, null);

				return json;
			}else{
				json = WebUtils.doGet(url,mapStr, null);
			}

		} catch (Exception e){
			logger.error(SYS_CODE + ".sendComOrder.e", url + ":" + map.toString() + ":" + configStr.toString(), e);
			return "ERROR";
		}

		if(StringUtils.isBlank(json)){
			logger.error(SYS_CODE + ".sendComOrder.json", url + ":" + map.toString() + ":" + configStr.toString());
			return "ERROR";
		}

		Map<String, Object> mtOrderMap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if(MapUtil.isEmpty(mtOrderMap)){
			return null;
		}

		// A non-String value under "error" would fail the cast before the exception is built.
		if(null != mtOrderMap.get("error")){
			throw new ApiException(SYS_CODE + ".sendComOrder.mtResultListOrder", (String) mtOrderMap.get("error"));
		}


		if(null == mtOrderMap.get("data")){
			return null;
		}

		return null;
	}


	/**
	 * Turns each value into text with String.valueOf, so a null value becomes "null" and a Long 12
	 * becomes "12".
	 */
	public Map<String, String> convert(Map<String, Object> map) {
		Map<String, String> strMap = new HashMap<String, String>();
		Set<String> set = map.keySet();
		for (String key : set) {
			strMap.put(key, String.valueOf(map.get(key)));
		}
		return strMap;
	}

	public static void main(String[] args) {
	}

	/**
	 * Returns the channel code constant that this service is registered under.
	 */
	protected String getChannelCode() {
		return YzConstants.channelCode;
	}

}
