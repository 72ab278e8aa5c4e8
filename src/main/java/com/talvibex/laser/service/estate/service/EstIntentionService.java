/*
 * Declares the intention-record (EstIntention) operations published as API methods. Each method's
 * ApiMethod code is est.estate. plus the method name, and paramStr names its arguments in order.
 * Records are reached by an Integer intentionId, an EstIntentionDomain, or a criteria map. The
 * single batch entry point takes EstIntentionReDomain objects and reports per-item outcomes as
 * string maps. There is no list or count query here; the only multi-row read is paged.
 */
package com.talvibex.laser.service.estate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstIntentionMapper;
import com.talvibex.laser.service.estate.domain.EstIntentionDomain;
import com.talvibex.laser.service.estate.domain.EstIntentionReDomain;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EstIntentionService: the service of EstIntentionServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estIntentionService", name = "EstIntentionService", description = "EstIntentionService")
public interface EstIntentionService extends BaseService {

	/**
	 * Single lookup by criteria map, with the same types as getIntentionByCode but a separate API
	 * code.
	 */
	@ApiMethod(code = "est.estate.getIntentionModelByCode", name = "getIntentionModelByCode", paramStr = "map", description = "")
	EstIntention getIntentionModelByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal whose signature declares no ApiException, unlike delIntentionByCode.
	 */
	@ApiMethod(code = "est.estate.delIntentionModelByCode", name = "delIntentionModelByCode", paramStr = "map", description = "")
	void delIntentionModelByCode(Map<String, Object> map);

	/**
	 * Creates one intention from an EstIntentionDomain and returns void.
	 */
	@ApiMethod(code = "est.estate.saveIntention", name = "saveIntention", paramStr = "estIntentionDomain", description = "")
	void saveIntention(EstIntentionDomain estIntentionDomain) throws ApiException;

	/**
	 * Three Integers in the order intentionId, dataState, oldDataState. Swapping the two state
	 * values still compiles because they share a type.
	 */
	@ApiMethod(code = "est.estate.updateIntentionState", name = "updateIntentionState", paramStr = "intentionId,dataState,oldDataState", description = "")
	void updateIntentionState(Integer intentionId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Updates from the same EstIntentionDomain type that saveIntention accepts.
	 */
	@ApiMethod(code = "est.estate.updateIntention", name = "updateIntention", paramStr = "estIntentionDomain", description = "")
	void updateIntention(EstIntentionDomain estIntentionDomain) throws ApiException;

	/**
	 * Lookup by numeric intentionId; it declares no checked exception.
	 */
	@ApiMethod(code = "est.estate.getIntention", name = "getIntention", paramStr = "intentionId", description = "")
	EstIntention getIntention(Integer intentionId);

	/**
	 * Delete by numeric intentionId; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deleteIntention", name = "deleteIntention", paramStr = "intentionId", description = "")
	void deleteIntention(Integer intentionId) throws ApiException;

	/**
	 * Paged query returning QueryResult<EstIntention> for a criteria map.
	 */
	@ApiMethod(code = "est.estate.queryIntentionPage", name = "queryIntentionPage", paramStr = "map", description = "")
	QueryResult<EstIntention> queryIntentionPage(Map<String, Object> map);

	/**
	 * Returns a single EstIntention for a criteria map.
	 */
	@ApiMethod(code = "est.estate.getIntentionByCode", name = "getIntentionByCode", paramStr = "map", description = "")
	EstIntention getIntentionByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares ApiException.
	 */
	@ApiMethod(code = "est.estate.delIntentionByCode", name = "delIntentionByCode", paramStr = "map", description = "")
	void delIntentionByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Batch save over EstIntentionReDomain items, a different input type from saveIntention's
	 * domain. It returns a List of String-to-String maps, so results come back as plain strings
	 * per entry rather than as EstIntention objects.
	 */
	@ApiMethod(code = "est.estate.saveBatchIntention", name = "saveBatchIntention", paramStr = "list", description = "")
	List<Map<String, String>> saveBatchIntention(List<EstIntentionReDomain> list) throws ApiException;
}
