/*
 * Declares the channel operations published on the service bus, following the same shape as the
 * other member services. There is a create that returns a String, modify and state change by id,
 * fetch and delete by id, a paged query, and fetch or delete by a code supplied in a map. The
 * state change takes the new and the old data state together as separate Integer arguments. Each
 * @ApiMethod paramStr must keep naming the parameters in declaration order.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmChannelDomain;
import com.talvibex.laser.service.merbermanage.model.MmChannel;

import java.util.Map;

/**
 * Registered as mmChannelService. Only saveChannel, updateChannelState, updateChannel and
 * deleteChannel declare ApiException. The get, query and by-code methods declare none, so callers
 * of those see no checked failure in the signature. getChannelByCode and delChannelByCode take a
 * generic map rather than a typed code argument.
 */
@ApiService(id = "mmChannelService", name = "渠道", description = "渠道")
public interface MmChannelService extends BaseService {

	
	/**
 	* 渠道新增
 	* @param mmChannelDomain
	 */
	@ApiMethod(code = "mm.merber.saveChannel", name = "渠道新增", paramStr = "mmChannelDomain", description = "")
	public String saveChannel(MmChannelDomain mmChannelDomain) throws ApiException;

	/**
 	* 渠道状态更新ID
 	* @param channelId,dataState,oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateChannelState", name = "渠道状态更新", paramStr = "channelId,dataState,oldDataState", description = "")
	public void updateChannelState(Integer channelId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
 	* 渠道修改
 	* @param mmChannelDomain
	 */
	@ApiMethod(code = "mm.merber.updateChannel", name = "渠道修改", paramStr = "mmChannelDomain", description = "")
	public void updateChannel(MmChannelDomain mmChannelDomain) throws ApiException;

	/**
 	* 渠道获取
 	* @param channelId
	 */
	@ApiMethod(code = "mm.merber.getChannel", name = "根据ID获取渠道", paramStr = "channelId", description = "")
	public MmChannel getChannel(Integer channelId);

    /**
  	* 渠道删除
  	* @param channelId
 	 */
	@ApiMethod(code = "mm.merber.deleteChannel", name = "根据ID删除渠道", paramStr = "channelId", description = "")
	public void deleteChannel(Integer channelId) throws ApiException;

	/**
  	 * 渠道分页查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryChannelPage", name = "渠道分页查询", paramStr = "map", description = "渠道分页查询")
	public QueryResult<MmChannel> queryChannelPage(Map<String, Object> map);

	/**
  	 * 渠道通过code获取对象
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.getChannelByCode", name = "根据code获取渠道", paramStr = "map", description = "根据code获取渠道")
	public MmChannel getChannelByCode(Map<String, Object> map);

	/**
  	 * 渠道通过code删除渠道
   	 * @param map
  	 */
	@ApiMethod(code = "mm.merber.delChannelByCode", name = "根据code删除渠道", paramStr = "map", description = "根据code删除渠道")
	public void delChannelByCode(Map<String, Object> map);
}
