/*
 * Declares live-streaming channel calls: creating a live room, listing live sessions and their
 * replays, adding goods to a room and fetching a QR code. All of them take a String-to-Object map
 * and return an untyped Object.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelInfuencer",name="直播渠道",description="")
public interface ChannelInfuencerService {

	@ApiMethod(code = "cmc.channelInfuencer.channelInfuencer", name = "直播渠道创建", paramStr = "map", description = "")
	public Object channelInfuencer(Map<String, Object> params);

	@ApiMethod(code = "cmc.channelInfuencer.getInfuencerList", name = "获取直播列表", paramStr = "map", description = "")
	public Object getInfuencerList(Map<String, Object> params);

	@ApiMethod(code = "cmc.channelInfuencer.getInfuencerRplyList", name = "获取回放列表", paramStr = "map", description = "")
	public Object getInfuencerRplyList(Map<String, Object> params);

	@ApiMethod(code = "cmc.channelInfuencer.addGoodsToInfuencer", name = "直播间上传商品", paramStr = "map", description = "")
	public Object addGoodsToInfuencer(Map<String, Object> params);
	
	/**
	 * The annotation name says this fetches a QR code; the method name alone does not say what
	 * kind of code.
	 */
	@ApiMethod(code = "cmc.channelInfuencer.getCode", name = "获取二维码", paramStr = "map", description = "")
	public Object getCode(Map<String, Object> params);
	
}
