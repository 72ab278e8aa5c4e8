/*
 * Exposes one paged query for stored-value cards under the service id cdpValueCardService; it
 * takes filters and paging in a Map and returns ValueCardDomain rows in a QueryResult.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.ValueCardDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Stored-value cards.
 */
@ApiService(id = "cdpValueCardService", name = "储值卡", description = "储值卡")
public interface CdpValueCardService {

	/**
	 * Reached by its code, zyCdp.valueCard.queryChannelPage, not by the Java method name.
	 */
	@ApiMethod(code = "zyCdp.valueCard.queryChannelPage", name = "储值卡分页查询", paramStr = "map", description = "储值卡分页查询")
	QueryResult<ValueCardDomain> queryChannelPage(Map<String, Object> map);
}
