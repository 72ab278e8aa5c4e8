/*
 * Answers for one channel code: insert and delete defer to the base class, and update passes an
 * inbound message stream to PinganPayamentService's callback dispatcher. Before it dispatches,
 * update fills PayBuilder's shared static URL from the production channel config if that URL is
 * blank. Later outbound sends through PayBuilder post to that URL. The send and retrunParam hooks
 * do no work.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ext.channel.com.api.ChannelUserService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.enumc.ChannelConfigScope;
import com.talvibex.laser.service.ext.channel.com.service.ChannelUserBaseService;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ext.channel.pinganbank.util.PayBuilder;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class ChannelUserServiceImpl extends ChannelUserBaseService implements ChannelUserService{
	@Autowired
	PinganPayamentService payamentService;


	

	 
	@Override
	public Object channelUserInsert(Map<String, Object> map) {
		return super.channelUserInsert(map);
	}
	/**
	 * Returns the dispatcher's reply, or an error string when the map has no resStream key or its
	 * text is under 344 characters.
	 */
	public Object channelUserUpdate(Map<String, Object> map) {
		logger.info("channelUserUpdate:"+JSON.toJSONString(map));
		// The URL is one static value shared by every PayBuilder caller, so it is read from config
		// once (scope PRO, the fixed tenant code) and then reused until it becomes blank again.
		if(StringUtils.isBlank(PayBuilder.getURL())) {
			Map<String,String> configMap	=getConfigMap(null, ChannelConfigScope.PRO.getCode(),"pingan", "029", "2020021100000063");
			logger.info("configMap:"+JSON.toJSONString(configMap));
			PayBuilder.setURL(configMap.get("url"));
		}
		if(map.containsKey("resStream")){
			String stream=map.get("resStream").toString();

			//用户同步用户  报文长度满足344字节
			if(stream.length()>=344) {
				// Any stream of at least 344 characters goes to the callback dispatcher; its reply
				// is returned to the caller unchanged.
				String result=payamentService.callbackDispatcherMethod(stream);
				// Characters 222 to 226 lie in the 122-character service header, which
				// PingAnMessage reads from positions 222 to 344.
				logger.error("cmc.ChannelOauthBaseService.channelUserUpdate.end", stream.substring(222,226) + "   入参：" + stream + " |||| 返回结果：" + result);
				return  result;
			}else{
				return "error:stream length less than 344";
			}

		}
		return "error:no stream2";
	}
	@Override
	public Object channelUserDel(Map<String, Object> map) {
		return super.channelUserDel(map);
	}

	/**
	 * No outbound request is made here; the request is handed back unchanged.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return channelRequest;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return "";
	}


	/**
	 * The same string is passed as the channel argument when update reads its config.
	 */
	@Override
	public String getFchannelCode() {
		return "pingan";
	}

}
