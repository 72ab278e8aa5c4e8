/*
 * Hailiang goods channel service built on the shared goods base service: it supplies the channel
 * code and answers the base class's build and send hooks. The class and goods build hooks and the
 * class save and extended save hooks return null. Only the goods save hook looks at its input. It
 * returns the error result for an empty request map and the success result otherwise, and it does
 * no sending of its own.
 */
package com.talvibex.laser.service.ext.channel.hailiang.goods.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.ext.channel.discom.domain.DisChannel;
import com.talvibex.laser.service.ext.channel.discom.service.DisGoodsBaseService;
import com.talvibex.laser.service.ext.channel.hailiang.HailiangConstants;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.util.Map;

public class DisGoodsServiceImpl extends DisGoodsBaseService {
	/**
	 * Prefix for log keys, e.g. "hailiang.DisGoodsServiceImpl.sendComSaveGoods.sendhttpParam".
	 */
	private String SYS_CODE = "hailiang.DisGoodsServiceImpl";
	ChannelTokenService channelTokenService;
	@Override
	protected String getChannelCode() {
		return HailiangConstants.channelCode;
	}
	public void setChannelTokenService(ChannelTokenService channelTokenService) {
		this.channelTokenService = channelTokenService;
	}
	@Override
	public Map<String, Object> buildComGoodsClassParam(String channelApiCode, DisChannel disChannel, Map<String, Object> sendParam,Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
	@Override
	public String sendComSaveGoodsClass(String channelApiCode,DisChannel disChannel, Map<String, Object> sendhttpParam,Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
	@Override
	public Map<String, Object> buildComGoodsParam(String channelApiCode,DisChannel disChannel, Map<String, Object> sendParam,Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
	@Override
	public String sendComSaveGoods(String channelApiCode, DisChannel disChannel,Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		// Only the request map is checked; channel, config and param are ignored. For example, an
		// empty map is logged and yields "ERROR", and a map with one entry yields "SUCCESS".
		if(MapUtil.isEmpty(sendhttpParam)){
			logger.error(SYS_CODE + ".sendComSaveGoods.sendhttpParam", "sendhttpParam is null");
			return  HailiangConstants.MINI_ERROR;
		}
		return HailiangConstants.MINI_SUCCESS;
	}
	@Override
	public Object sendComSaveExtGoods(String channelApiCode, DisChannel disChannel, Map<String, Object> sendhttpParam, Map<String, String> configMap, Map<String, Object> param) {
		return null;
	}
}
