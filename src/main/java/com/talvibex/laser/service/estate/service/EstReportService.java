/*
 * Declares the report (EstReport) operations published as API methods, the largest of these
 * service interfaces. Each ApiMethod code is est.estate. plus the method name, and paramStr names
 * the arguments in order. Alongside by-id and by-criteria CRUD, it exposes several families of
 * queries over criteria maps: counts, screening, fuzzy and by-code listings, assignment, and
 * public-customer listings. These mostly come in pairs of a bare List and a QueryResult page.
 * Batch saving takes EstReportReDomain items and reports per-item outcomes as string maps. One
 * method splits a list of report codes over a list of users and returns the result as a map.
 */
package com.talvibex.laser.service.estate.service;

import com.github.pagehelper.PageInfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.dd.DdEntity;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.estate.dao.EstFollowMapper;
import com.talvibex.laser.service.estate.dao.EstPublicPoolRptMapper;
import com.talvibex.laser.service.estate.dao.EstReportMapper;
import com.talvibex.laser.service.estate.dao.EstStateMapper;
import com.talvibex.laser.service.estate.domain.EstReportDomain;
import com.talvibex.laser.service.estate.domain.EstReportReDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstIntention;
import com.talvibex.laser.service.estate.model.EstPublicPool;
import com.talvibex.laser.service.estate.model.EstPublicPoolRpt;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.model.UserBean;
import com.talvibex.laser.service.estate.service.EstIntentionService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * EstReportService: the service of EstReportServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estReportService", name = "EstReportService", description = "EstReportService")
public interface EstReportService extends BaseService {

	/**
	 * Criteria-map lookup with the same types as getReportByCode but a separate API code.
	 */
	@ApiMethod(code = "est.estate.getReportModelByCode", name = "getReportModelByCode", paramStr = "map", description = "")
	EstReport getReportModelByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares no ApiException, unlike delReportByCode.
	 */
	@ApiMethod(code = "est.estate.delReportModelByCode", name = "delReportModelByCode", paramStr = "map", description = "")
	void delReportModelByCode(Map<String, Object> map);

	/**
	 * Returns a primitive int, so callers never see null. getCountReport has the same signature
	 * under a different API code.
	 */
	@ApiMethod(code = "est.estate.getCountReportModel", name = "getCountReportModel", paramStr = "map", description = "")
	int getCountReportModel(Map<String, Object> map);

	/**
	 * Primitive int count; compare getCountState, which returns a Long for its map.
	 */
	@ApiMethod(code = "est.estate.getCountReport", name = "getCountReport", paramStr = "map", description = "")
	int getCountReport(Map<String, Object> map);

	/**
	 * Creates a report from an EstReportDomain and returns void.
	 */
	@ApiMethod(code = "est.estate.saveReport", name = "saveReport", paramStr = "estReportDomain", description = "")
	void saveReport(EstReportDomain estReportDomain) throws ApiException;

	/**
	 * Integer arguments in the order reportId, dataState, oldDataState. The two state values share
	 * a type, so swapping them still compiles.
	 */
	@ApiMethod(code = "est.estate.updateReportState", name = "updateReportState", paramStr = "reportId,dataState,oldDataState", description = "")
	void updateReportState(Integer reportId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * State change addressed by a criteria map instead of a reportId; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.updateReportStateByCode", name = "updateReportStateByCode", paramStr = "map", description = "")
	void updateReportStateByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Updates from the same EstReportDomain type that saveReport accepts.
	 */
	@ApiMethod(code = "est.estate.updateReport", name = "updateReport", paramStr = "estReportDomain", description = "")
	void updateReport(EstReportDomain estReportDomain) throws ApiException;

	/**
	 * Lookup by numeric reportId.
	 */
	@ApiMethod(code = "est.estate.getReport", name = "getReport", paramStr = "reportId", description = "")
	EstReport getReport(Integer reportId);

	/**
	 * Delete by numeric reportId; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deleteReport", name = "deleteReport", paramStr = "reportId", description = "")
	void deleteReport(Integer reportId) throws ApiException;

	/**
	 * Paged query; queryReportPageCount takes the same map type and returns only a primitive int.
	 */
	@ApiMethod(code = "est.estate.queryReportPage", name = "queryReportPage", paramStr = "map", description = "")
	QueryResult<EstReport> queryReportPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.queryReportPageCount", name = "queryReportPageCount", paramStr = "map", description = "")
	int queryReportPageCount(Map<String, Object> map);

	/**
	 * Count companion of the screening queries, returned as a primitive int.
	 */
	@ApiMethod(code = "est.estate.getScreeningQueryCount", name = "getScreeningQueryCount", paramStr = "map", description = "")
	int getScreeningQueryCount(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getReportByCode", name = "getReportByCode", paramStr = "map", description = "")
	EstReport getReportByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares ApiException.
	 */
	@ApiMethod(code = "est.estate.delReportByCode", name = "delReportByCode", paramStr = "map", description = "")
	void delReportByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a whole EstReportDomain, returns void, and declares no ApiException, unlike the other
	 * domain-taking writes in this interface.
	 */
	@ApiMethod(code = "est.estate.transfer", name = "transfer", paramStr = "estReportDomain", description = "")
	void transfer(EstReportDomain estReportDomain);

	/**
	 * Returns a boxed Integer total for a criteria map.
	 */
	@ApiMethod(code = "est.estate.getReportTotalByDate", name = "getReportTotalByDate", paramStr = "map", description = "")
	Integer getReportTotalByDate(Map<String, Object> map);

	/**
	 * Returns named totals as a String-to-Object map, so callers cast each value they read.
	 */
	@ApiMethod(code = "est.estate.getReportTotalByTask", name = "getReportTotalByTask", paramStr = "map", description = "")
	Map<String, Object> getReportTotalByTask(Map<String, Object> map);

	/**
	 * Unpaged form; queryReportListByLikePage returns the same rows in QueryResult.
	 */
	@ApiMethod(code = "est.estate.queryReportListByLike", name = "queryReportListByLike", paramStr = "map", description = "")
	List<EstReport> queryReportListByLike(Map<String, Object> map);

	@ApiMethod(code = "est.estate.queryReportListByLikePage", name = "queryReportListByLikePage", paramStr = "map", description = "")
	QueryResult<EstReport> queryReportListByLikePage(Map<String, Object> map);

	/**
	 * Unpaged list of EstReport for a criteria map.
	 */
	@ApiMethod(code = "est.estate.getReportList", name = "getReportList", paramStr = "map", description = "")
	List<EstReport> getReportList(Map<String, Object> map);

	/**
	 * Paged screening query; getScreeningQueryCount gives a count for a map of the same type.
	 */
	@ApiMethod(code = "est.estate.screeningQueryList", name = "screeningQueryList", paramStr = "map", description = "")
	QueryResult<EstReport> screeningQueryList(Map<String, Object> map);

	/**
	 * Another paged screening query, separate in API code from screeningQueryList and
	 * queryReportScreeningPage.
	 */
	@ApiMethod(code = "est.estate.queryMyReportScreeningPage", name = "queryMyReportScreeningPage", paramStr = "map", description = "")
	QueryResult<EstReport> queryMyReportScreeningPage(Map<String, Object> map);

	/**
	 * Paged EstReport query addressed by a criteria map.
	 */
	@ApiMethod(code = "est.estate.queryReportListPageByCode", name = "queryReportListPageByCode", paramStr = "map", description = "")
	QueryResult<EstReport> queryReportListPageByCode(Map<String, Object> map);

	@ApiMethod(code = "est.estate.queryReportScreeningPage", name = "queryReportScreeningPage", paramStr = "map", description = "")
	QueryResult<EstReport> queryReportScreeningPage(Map<String, Object> map);

	/**
	 * Returns a boxed Integer for a criteria map instead of a record, so a null result must be
	 * handled before unboxing.
	 */
	@ApiMethod(code = "est.estate.checkReportState", name = "checkReportState", paramStr = "map", description = "")
	Integer checkReportState(Map<String, Object> map);

	/**
	 * Paged query over reports; updateAssigningReport takes a criteria map of the same type for
	 * the write side.
	 */
	@ApiMethod(code = "est.estate.queryReportListByAssigning", name = "queryReportListByAssigning", paramStr = "map", description = "")
	QueryResult<EstReport> queryReportListByAssigning(Map<String, Object> map);

	/**
	 * Unpaged form; publicCustomersPage returns the same rows in QueryResult.
	 */
	@ApiMethod(code = "est.estate.publicCustomers", name = "publicCustomers", paramStr = "map", description = "")
	List<EstReport> publicCustomers(Map<String, Object> map);

	@ApiMethod(code = "est.estate.publicCustomersPage", name = "publicCustomersPage", paramStr = "map", description = "")
	QueryResult<EstReport> publicCustomersPage(Map<String, Object> map);

	/**
	 * Paged EstReport query for a criteria map.
	 */
	@ApiMethod(code = "est.estate.newlyAssignedList", name = "newlyAssignedList", paramStr = "map", description = "")
	QueryResult<EstReport> newlyAssignedList(Map<String, Object> map);

	/**
	 * Saves from an EstReportReDomain rather than an EstReportDomain; it returns void.
	 */
	@ApiMethod(code = "est.estate.saveReportReDomain", name = "saveReportReDomain", paramStr = "estReportReDomain", description = "")
	void saveReportReDomain(EstReportReDomain estReportReDomain) throws ApiException;

	/**
	 * A read that, unlike the other lookups here, declares ApiException, so callers must catch or
	 * propagate it.
	 */
	@ApiMethod(code = "est.estate.getReportByCondForeach", name = "getReportByCondForeach", paramStr = "map", description = "")
	List<EstReport> getReportByCondForeach(Map<String, Object> map) throws ApiException;

	/**
	 * Batch form of saveReportReDomain. It returns a List of String-to-String maps instead of
	 * EstReport objects.
	 */
	@ApiMethod(code = "est.estate.saveReportBatchReDomain", name = "saveReportBatchReDomain", paramStr = "list", description = "")
	List<Map<String, String>> saveReportBatchReDomain(List<EstReportReDomain> list) throws ApiException;

	/**
	 * Returns totals as a List of String-to-String maps, so numeric values arrive as strings.
	 */
	@ApiMethod(code = "est.estate.getReportTotalByCode", name = "getReportTotalByCode", paramStr = "map", description = "")
	List<Map<String, String>> getReportTotalByCode(Map<String, Object> map);

	/**
	 * Write driven by a criteria map that returns void and declares no ApiException.
	 */
	@ApiMethod(code = "est.estate.updateAssigningReport", name = "updateAssigningReport", paramStr = "map", description = "")
	void updateAssigningReport(Map<String, Object> map);

	/**
	 * Two lists of strings in the order users, reportCodes. The result maps String keys to lists
	 * of strings, and the signature fixes neither the key meaning nor the list sizes.
	 */
	@ApiMethod(code = "est.estate.allotOfAverageByAssigningRpt", name = "allotOfAverageByAssigningRpt", paramStr = "users,reportCodes", description = "")
	Map<String, List<String>> allotOfAverageByAssigningRpt(List<String> users, List<String> reportCodes);

	/**
	 * Update driven by a criteria map that reports a boxed Integer.
	 */
	@ApiMethod(code = "est.estate.updateReportUphone", name = "updateReportUphone", paramStr = "map", description = "")
	Integer updateReportUphone(Map<String, Object> map);

	/**
	 * Returns a Long count, not the int used by getCountReport.
	 */
	@ApiMethod(code = "est.estate.getCountState", name = "getCountState", paramStr = "map", description = "")
	Long getCountState(Map<String, Object> map);
}
