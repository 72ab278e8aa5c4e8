/*
 * Declares the member-guide operations registered under the service id cdpUserInfoDistService.
 * Each method is reached by the code string in its ApiMethod annotation and takes its input as one
 * loose Map, so the accepted keys are set by the implementation, not by this contract.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpUserInfoDist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Members and their shopping guides.
 */
@ApiService(id = "cdpUserInfoDistService", name = "会员导购", description = "会员导购")
public interface CdpUserInfoDistService {

	@ApiMethod(code = "zyCdp.dist.queryUserInfoDistPage", name = "会员导购分页查询", paramStr = "map", description = "会员导购分页查询")
	QueryResult<CdpUserInfoDist> queryUserInfoDistPage(Map<String, Object> map);

	/**
	 * wddg returns raw Map rows rather than a model type, so callers read each field by key.
	 */
	@ApiMethod(code = "zyCdp.dist.wddg", name = "我的导购", paramStr = "map", description = "我的导购")
	List<Map> wddg(Map<String, Object> map);

	@ApiMethod(code = "zyCdp.dist.xgdg", name = "修改导购", paramStr = "map", description = "修改导购")
	void xgdg(Map<String, Object> map);
}
