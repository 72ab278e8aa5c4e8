/*
 * Declares the follow-record (EstFollow) operations that are published as API methods. The
 * interface carries an ApiService id, and each method carries an ApiMethod. That annotation's code
 * is est.estate. plus the method name, its name repeats the method name, and its paramStr lists
 * the argument names in signature order. Single records are addressed by an Integer followId, an
 * EstFollowDomain, or a Map of criteria whose keys the signatures do not fix. Several listing
 * methods return EstReport rows rather than EstFollow rows. Most write methods declare
 * ApiException; delFollowModelByCode and all lookups do not.
 */
package com.talvibex.laser.service.estate.service;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstFollowMapper;
import com.talvibex.laser.service.estate.domain.EstFollowDomain;
import com.talvibex.laser.service.estate.model.EstFollow;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.service.EstFollowService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * EstFollowService: the service of EstFollowServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estFollowService", name = "EstFollowService", description = "EstFollowService")
public interface EstFollowService extends BaseService {

	/**
	 * Returns one EstFollow for a criteria map. It has the same parameter and return types as
	 * getFollowByCode but a separate API code, so callers choose between the two by code, not by
	 * signature.
	 */
	@ApiMethod(code = "est.estate.getFollowModelByCode", name = "getFollowModelByCode", paramStr = "map", description = "")
	EstFollow getFollowModelByCode(Map<String, Object> map);

	/**
	 * Removal by criteria map that, unlike delFollowByCode, declares no ApiException in its
	 * signature.
	 */
	@ApiMethod(code = "est.estate.delFollowModelByCode", name = "delFollowModelByCode", paramStr = "map", description = "")
	void delFollowModelByCode(Map<String, Object> map);

	/**
	 * Returns a boxed Integer count for the criteria map. A caller that unboxes it straight into
	 * an int gets a NullPointerException if an implementation returns null.
	 */
	@ApiMethod(code = "est.estate.getCountFollow", name = "getCountFollow", paramStr = "map", description = "")
	Integer getCountFollow(Map<String, Object> map);

	/**
	 * Creates a follow record from an EstFollowDomain. It returns void, so no identifier of the
	 * stored record is handed back to the caller.
	 */
	@ApiMethod(code = "est.estate.saveFollow", name = "saveFollow", paramStr = "estFollowDomain", description = "")
	void saveFollow(EstFollowDomain estFollowDomain) throws ApiException;

	/**
	 * Takes three Integers in the order followId, dataState, oldDataState, as paramStr lists them.
	 * Because the two state arguments share a type, swapping them still compiles.
	 */
	@ApiMethod(code = "est.estate.updateFollowState", name = "updateFollowState", paramStr = "followId,dataState,oldDataState", description = "")
	void updateFollowState(Integer followId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Accepts the same EstFollowDomain type as saveFollow. Which of its fields select the record
	 * to change is left to the implementation.
	 */
	@ApiMethod(code = "est.estate.updateFollow", name = "updateFollow", paramStr = "estFollowDomain", description = "")
	void updateFollow(EstFollowDomain estFollowDomain) throws ApiException;

	/**
	 * Looks up by numeric followId, whereas the ByCode variants take a criteria map.
	 */
	@ApiMethod(code = "est.estate.getFollow", name = "getFollow", paramStr = "followId", description = "")
	EstFollow getFollow(Integer followId);

	/**
	 * Deletes by numeric followId and declares ApiException, as saveFollow and updateFollow do.
	 */
	@ApiMethod(code = "est.estate.deleteFollow", name = "deleteFollow", paramStr = "followId", description = "")
	void deleteFollow(Integer followId) throws ApiException;

	/**
	 * Paged form of a follow query: results come wrapped in QueryResult instead of the bare List
	 * that queryFollowList returns.
	 */
	@ApiMethod(code = "est.estate.queryFollowPage", name = "queryFollowPage", paramStr = "map", description = "")
	QueryResult<EstFollow> queryFollowPage(Map<String, Object> map);

	/**
	 * Single-record lookup by criteria map; getFollowByUCode takes the same map type but returns a
	 * List.
	 */
	@ApiMethod(code = "est.estate.getFollowByCode", name = "getFollowByCode", paramStr = "map", description = "")
	EstFollow getFollowByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares ApiException, unlike delFollowModelByCode.
	 */
	@ApiMethod(code = "est.estate.delFollowByCode", name = "delFollowByCode", paramStr = "map", description = "")
	void delFollowByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a List, so several EstFollow rows can come back for one criteria map.
	 */
	@ApiMethod(code = "est.estate.getFollowByUCode", name = "getFollowByUCode", paramStr = "map", description = "")
	List<EstFollow> getFollowByUCode(Map<String, Object> map);

	/**
	 * Unpaged list query; its argument is named paramMap in paramStr rather than map.
	 */
	@ApiMethod(code = "est.estate.queryFollowList", name = "queryFollowList", paramStr = "paramMap", description = "")
	List<EstFollow> queryFollowList(Map<String, Object> paramMap);

	/**
	 * Returns a Long, not the Integer used by getCountFollow and waitingForFollowUpCount, so
	 * callers must not assume one numeric type for every count here.
	 */
	@ApiMethod(code = "est.estate.getToDayReturnVisitCount", name = "getToDayReturnVisitCount", paramStr = "paramMap", description = "")
	Long getToDayReturnVisitCount(Map<String, Object> paramMap);

	/**
	 * Returns EstReport rows in a PageHelper PageInfo, while overdueNotFollowedUpList returns the
	 * same row type in a QueryResult. The two methods have separate API codes.
	 */
	@ApiMethod(code = "est.estate.overdueNotFollowedUpListModel", name = "overdueNotFollowedUpListModel", paramStr = "map", description = "")
	PageInfo<EstReport> overdueNotFollowedUpListModel(Map<String, Object> map);

	/**
	 * Lists EstReport rows, not EstFollow rows, wrapped in QueryResult and driven by a queryParam
	 * map.
	 */
	@ApiMethod(code = "est.estate.overdueNotFollowedUpList", name = "overdueNotFollowedUpList", paramStr = "queryParam", description = "")
	QueryResult<EstReport> overdueNotFollowedUpList(Map<String, Object> queryParam);

	/**
	 * Same shape as overdueNotFollowedUpList: a queryParam map in, QueryResult<EstReport> out.
	 */
	@ApiMethod(code = "est.estate.followingUpList", name = "followingUpList", paramStr = "queryParam", description = "")
	QueryResult<EstReport> followingUpList(Map<String, Object> queryParam);

	/**
	 * Paired with waitingForFollowUpCount, which takes the same queryParam map type but returns
	 * only an Integer.
	 */
	@ApiMethod(code = "est.estate.waitingForFollowUpList", name = "waitingForFollowUpList", paramStr = "queryParam", description = "")
	QueryResult<EstReport> waitingForFollowUpList(Map<String, Object> queryParam);

	/**
	 * Count counterpart of waitingForFollowUpList; the result is a boxed Integer that may be null.
	 */
	@ApiMethod(code = "est.estate.waitingForFollowUpCount", name = "waitingForFollowUpCount", paramStr = "queryParam", description = "")
	Integer waitingForFollowUpCount(Map<String, Object> queryParam);

	/**
	 * Returns a Map of String keys to Object values instead of a single number, so callers read
	 * and cast each named value themselves.
	 */
	@ApiMethod(code = "est.estate.getCountFollowList", name = "getCountFollowList", paramStr = "map", description = "")
	Map<String, Object> getCountFollowList(Map<String, Object> map);
}
