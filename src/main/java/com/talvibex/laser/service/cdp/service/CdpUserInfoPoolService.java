/*
 * Exposes one paged query over the member pool, registered as cdpUserInfoPoolService and reached
 * by the code zyCdp.pool.queryUserInfoPoolPage; filters and paging travel together in a single
 * Map, and results come back as a QueryResult of CdpUserInfoPool.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpUserInfoPool;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Member pool.
 */
@ApiService(id = "cdpUserInfoPoolService", name = "会员池", description = "会员池")
public interface CdpUserInfoPoolService {

	@ApiMethod(code = "zyCdp.pool.queryUserInfoPoolPage", name = "会员池分页查询", paramStr = "map", description = "会员池分页查询")
	QueryResult<CdpUserInfoPool> queryUserInfoPoolPage(Map<String, Object> map);
}
