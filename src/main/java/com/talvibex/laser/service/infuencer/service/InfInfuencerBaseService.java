/*
 * Declares the service contract for sending live-stream data (直播服务发送). One call returns an API
 * result for an InfChannelsendlist record together with a map, and three paged calls, by their
 * names, fetch live-room lists and write back state, each returning a map.
 */
package com.talvibex.laser.service.infuencer.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.infuencer.model.InfChannelsendlist;

import java.util.Map;

/**
 * Unlike the other two service interfaces in this package, this one does not extend BaseService.
 */
@ApiService(id="infInfuencerBaseService",name="直播服务发送",description="直播服务发送")
public interface InfInfuencerBaseService {
	
	 	/**
	 	 * API返回参数
	 	 * @param infChannelsendlist
	 	 * @param map
	 	 * @throws ApiException
	 	 */
		@ApiMethod(code = "inf.InfuencerBaseService.sendApiReturn", name = "API返回参数", paramStr = "infChannelsendlist,map", description = "API返回参数")
		void sendApiReturn(InfChannelsendlist infChannelsendlist,Map<String,Object> map)  throws ApiException;
		
		/**
		 * start and limit page the list for one tenantCode and channelCode, and paramMap appears
		 * as map in paramStr.
		 */
		@ApiMethod(code = "inf.InfuencerBaseService.updateStateGetInfuencerList", name = "获取直播间列表回写状态", paramStr = "tenantCode,channelCode,start,limit,map", description = "获取直播间列表回写状态")
		Map<String,Object> updateStateGetInfuencerList(String tenantCode,String channelCode,Integer start,Integer limit,Map<String, Object> paramMap)
				 throws ApiException;
		
		/**
		 * This method shares its name and description with updateStateGetInfuencerList but has its
		 * own code. It takes infuencerRplyEcode and infuencerCode and no map.
		 */
		@ApiMethod(code = "inf.InfuencerBaseService.saveSendInfuencerRplyList", name = "获取直播间列表回写状态", paramStr = "tenantCode,infuencerRplyEcode,infuencerCode,channelCode,start,limit", description = "获取直播间列表回写状态")
		Map<String, Object> saveSendInfuencerRplyList(String tenantCode,String infuencerRplyEcode,String infuencerCode,String channelCode,Integer start,Integer limit)
				 throws ApiException;

		/**
		 * This job variant takes fchannelCode in place of channelCode and no map, so a scheduled
		 * caller supplies only tenant, channel and paging values.
		 */
		@ApiMethod(code = "inf.InfuencerBaseService.updateStateGetInfuencerListJob", name = "定时任务获取直播间列表回写状态", paramStr = "tenantCode,fchannelCode,start,limit", description = "定时任务获取直播间列表回写状态")
		Map<String,Object> updateStateGetInfuencerListJob(String tenantCode,String fchannelCode,Integer start,Integer limit)
				 throws ApiException;
}
