package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;

import java.util.Map;

/**
 * Bridge between the internal channel API and the local influencer, goods and replay tables.
 */
@ApiService(id = "infInfuencerBaseService", name = "直播服务发送", description = "直播服务发送")
public interface InfInfuencerBaseService {

	/**
	 * @param infChannelsendlist
	 * @param map
	 * @throws ApiException
	 * @describe API返回参数
	 */
	@ApiMethod(code = "inf.InfuencerBaseService.sendApiReturn", name = "API返回参数", paramStr = "infChannelsendlist,map", description = "API返回参数")
	void sendApiReturn(InfChannelsendlist infChannelsendlist, Map<String, Object> map) throws ApiException;

	/**
	 * @param tenantCode, 租户代码
	 * @param channelCode, 渠道代码
	 * @param start,       页码
	 * @param limit,       每页数量
	 * @param map
	 * @describe 获取直播间列表回写状态
	 */
	@ApiMethod(code = "inf.InfuencerBaseService.updateStateGetInfuencerList", name = "获取直播间列表回写状态", paramStr = "tenantCode,channelCode,start,limit,map", description = "获取直播间列表回写状态")
	Map<String, Object> updateStateGetInfuencerList(String tenantCode, String channelCode, Integer start, Integer limit,
			Map<String, Object> map) throws ApiException;


	/**
	 * @param tenantCode 租户代码
	 * @param infuencerRplyEcode 回放编码
	 * @param infuencerCode 回放主表code
	 * @param channelCode 渠道代码
	 * @param start 页码
	 * @param limit 每页数量
	 * @describe 保存获取回放列表数据
	 */
	@ApiMethod(code = "inf.InfuencerBaseService.saveSendInfuencerRplyList", name = "获取直播间列表回写状态", paramStr = "tenantCode,infuencerRplyEcode,infuencerCode,channelCode,start,limit", description = "获取直播间列表回写状态")
	Map<String, Object> saveSendInfuencerRplyList(String tenantCode, String infuencerRplyEcode, String infuencerCode,
			String channelCode, Integer  start, Integer limit) throws ApiException;
}
