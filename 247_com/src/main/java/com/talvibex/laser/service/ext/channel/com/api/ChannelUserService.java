/*
 * Declares bank-channel user synchronisation calls (insert, update and delete), plus freezing,
 * unfreezing and a platform pay-and-collect operation. Every method takes a loose String-to-Object
 * map and returns an untyped Object, so nothing in these signatures fixes the keys expected or the
 * shape of the result.
 */
package com.talvibex.laser.service.ext.channel.com.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id="channelUser",name="用户",description="")
public interface ChannelUserService {

	@ApiMethod(code = "cmc.channelUser.channelUserInsert", name = "银行渠道用户同步新增", paramStr = "map", description = "")
	public Object channelUserInsert(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelUser.channelUserUpdate", name = "银行渠道用户同步更新", paramStr = "map", description = "")
	public Object channelUserUpdate(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelUser.channelUserDel", name = "银行渠道用户同步删除", paramStr = "map", description = "")
	public Object channelUserDel(Map<String, Object> params);
	
	/**
	 * Freeze and unfreeze are separate calls, and each takes the same map parameter style as the
	 * sync calls.
	 */
	@ApiMethod(code = "cmc.channelUser.channelUserBlocking", name = "冻结用户", paramStr = "map", description = "1029")
	public Object channelUserBlocking(Map<String, Object> params);

	@ApiMethod(code = "cmc.channelUser.channelUserUnfreeze", name = "解冻用户", paramStr = "map", description = "1029")
	public Object channelUserUnfreeze(Map<String, Object> params);
	
	@ApiMethod(code = "cmc.channelUser.channelPlatPayAndTake", name = "平台支付与收取", paramStr = "map", description = "1031")
	public Object channelPlatPayAndTake(Map<String, Object> params);
}
