/*
 * Declares member-rights scope operations under the service id cdpUserrightsService as two
 * matching sets, one for channels (UserrightsDisDomain) and one for range lists
 * (UserrightsRangelistDomain). Each set saves a whole list, queries with a Map of filters and
 * deletes by a single userrightsCode string.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.UserrightsDisDomain;
import com.talvibex.laser.service.cdp.domain.UserrightsRangelistDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Member rights channel ranges and range lists.
 */
@ApiService(id = "cdpUserrightsService", name = "会员权益范围", description = "会员权益范围")
public interface UserrightsService {

	/**
	 * Takes all the channel entries as one list in a single call.
	 */
	@ApiMethod(code = "zyCdp.userrights.saveUserrightsDis", name = "保存权益渠道", paramStr = "list", description = "保存权益渠道")
	void saveUserrightsDis(List<UserrightsDisDomain> list);

	/**
	 * Filters come from the Map, so which keys narrow the result depends on the implementation.
	 */
	@ApiMethod(code = "zyCdp.userrights.queryUserrightsDis", name = "查询权益渠道", paramStr = "param", description = "查询权益渠道")
	List<UserrightsDisDomain> queryUserrightsDis(Map<String, Object> param);

	@ApiMethod(code = "zyCdp.userrights.saveUserrightsRangelist", name = "保存权益范围", paramStr = "list", description = "保存权益范围")
	void saveUserrightsRangelist(List<UserrightsRangelistDomain> list);

	@ApiMethod(code = "zyCdp.userrights.queryUserrightsRangelist", name = "查询权益范围", paramStr = "param", description = "查询权益范围")
	List<UserrightsRangelistDomain> queryUserrightsRangelist(Map<String, Object> param);

	/**
	 * Deletion is keyed only by userrightsCode, so it reaches every channel entry the
	 * implementation matches to that code; delUserrightsRangelist below does the same for range
	 * lists.
	 */
	@ApiMethod(code = "zyCdp.userrights.delUserrightsDis", name = "删除权益渠道", paramStr = "userrightsCode", description = "删除权益渠道")
	void delUserrightsDis(String userrightsCode);

	@ApiMethod(code = "zyCdp.userrights.delUserrightsRangelist", name = "删除权益范围", paramStr = "userrightsCode", description = "删除权益范围")
	void delUserrightsRangelist(String userrightsCode);
}
