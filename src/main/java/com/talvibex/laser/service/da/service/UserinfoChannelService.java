package com.talvibex.laser.service.da.service;

import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.Map;

/**
 * 用户渠道补充信息
 *
 */
@ApiService(id = "userinfoChannelService", name = "用户渠道补充信息", description = "用户渠道补充信息服务")
public interface UserinfoChannelService extends BaseService {
	
	/**
	 * 用户渠道补充信息分页查询
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "lancy.umUserinfoChannel.queryPage", name = "用户渠道补充信息分页查询", paramStr = "map", description = "用户渠道补充信息分页查询")
	QueryResult<UmUserinfoChannel> queryPage(Map<String, Object> map);



}
