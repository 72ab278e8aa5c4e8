/*
 * Declares the rule-queue operations published under estRuleQueueService: lookups and deletes
 * keyed by a map, a save and an update taking an EstRuleQueueDomain, and reads, deletes and state
 * changes keyed by an Integer id. Every method carries an @ApiMethod with an "est.estate." code.
 * Of them, getRuleQueueModelByCode, delRuleQueueModelByCode, getRuleQueue, queryRuleQueuePage and
 * getRuleQueueByCode are the ones declaring no ApiException.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstRuleQueueMapper;
import com.talvibex.laser.service.estate.domain.EstRuleQueueDomain;
import com.talvibex.laser.service.estate.model.EstRuleQueue;
import com.talvibex.laser.service.estate.service.EstRuleQueueService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstRuleQueueService: the service of EstRuleQueueServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estRuleQueueService", name = "EstRuleQueueService", description = "EstRuleQueueService")
public interface EstRuleQueueService extends BaseService {

	@ApiMethod(code = "est.estate.getRuleQueueModelByCode", name = "getRuleQueueModelByCode", paramStr = "map", description = "")
	EstRuleQueue getRuleQueueModelByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.delRuleQueueModelByCode", name = "delRuleQueueModelByCode", paramStr = "map", description = "")
	void delRuleQueueModelByCode(Map<String, Object> map);

	/**
	 * Returns a String, unlike saveState and saveReserveUnit, which return void; its content is
	 * decided by the implementation.
	 */
	@ApiMethod(code = "est.estate.saveRuleQueue", name = "saveRuleQueue", paramStr = "estRuleQueueDomain", description = "")
	String saveRuleQueue(EstRuleQueueDomain estRuleQueueDomain) throws ApiException;

	/**
	 * The id parameter is named plainly "id", and paramStr lists id, dataState and oldDataState in
	 * parameter order.
	 */
	@ApiMethod(code = "est.estate.updateRuleQueueState", name = "updateRuleQueueState", paramStr = "id,dataState,oldDataState", description = "")
	void updateRuleQueueState(Integer id, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "est.estate.updateRuleQueue", name = "updateRuleQueue", paramStr = "estRuleQueueDomain", description = "")
	void updateRuleQueue(EstRuleQueueDomain estRuleQueueDomain) throws ApiException;

	@ApiMethod(code = "est.estate.getRuleQueue", name = "getRuleQueue", paramStr = "id", description = "")
	EstRuleQueue getRuleQueue(Integer id);

	@ApiMethod(code = "est.estate.deleteRuleQueue", name = "deleteRuleQueue", paramStr = "id", description = "")
	void deleteRuleQueue(Integer id) throws ApiException;

	/**
	 * Results come wrapped in QueryResult<EstRuleQueue>, with criteria passed as an untyped map.
	 */
	@ApiMethod(code = "est.estate.queryRuleQueuePage", name = "queryRuleQueuePage", paramStr = "map", description = "")
	QueryResult<EstRuleQueue> queryRuleQueuePage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getRuleQueueByCode", name = "getRuleQueueByCode", paramStr = "map", description = "")
	EstRuleQueue getRuleQueueByCode(Map<String, Object> map);

	/**
	 * Declares ApiException, unlike delRuleQueueModelByCode, which takes the same map argument.
	 */
	@ApiMethod(code = "est.estate.delRuleQueueByCode", name = "delRuleQueueByCode", paramStr = "map", description = "")
	void delRuleQueueByCode(Map<String, Object> map) throws ApiException;
}
