/*
 * Declares the reserve-unit operations published on the service bus under the @ApiService id
 * estReserveUnitService, while the implementing class holds the logic. Each method carries an
 * @ApiMethod whose code begins with "est.estate." and whose paramStr names the arguments: "map",
 * "estReserveUnitDomain", "reserveUnitId", or a comma list for the state change. Most lookups,
 * counts and reports take a loose Map<String, Object>, so the keys they honour are fixed by the
 * implementation and not checked by the compiler. Every write that takes an EstReserveUnitDomain
 * or an id declares ApiException, and none of the single-record getters does.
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
import com.talvibex.laser.service.estate.EstateConstants;
import com.talvibex.laser.service.estate.dao.EstFlowLinkMapper;
import com.talvibex.laser.service.estate.dao.EstReserveUnitMapper;
import com.talvibex.laser.service.estate.domain.EstFlowLinkDomain;
import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitDomain;
import com.talvibex.laser.service.estate.domain.EstReserveUnitMemberDomain;
import com.talvibex.laser.service.estate.model.EstFlowLink;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReport;
import com.talvibex.laser.service.estate.model.EstReserveUnit;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstFlowLinkService;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReportService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.estate.service.EstReserveUnitService;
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
import org.springframework.beans.factory.annotation.Autowired;

/**
 * EstReserveUnitService: the service of EstReserveUnitServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estReserveUnitService", name = "EstReserveUnitService", description = "EstReserveUnitService")
public interface EstReserveUnitService extends BaseService {

	/**
	 * Returns one EstReserveUnit picked by the entries of map; getReserveUnitByCode further down
	 * has the same signature under a different code.
	 */
	@ApiMethod(code = "est.estate.getReserveUnitModelByCode", name = "getReserveUnitModelByCode", paramStr = "map", description = "")
	EstReserveUnit getReserveUnitModelByCode(Map<String, Object> map);

	/**
	 * Deletes by the entries of map and returns nothing; unlike delReserveUnitByCode it declares
	 * no ApiException.
	 */
	@ApiMethod(code = "est.estate.delReserveUnitModelByCode", name = "delReserveUnitModelByCode", paramStr = "map", description = "")
	void delReserveUnitModelByCode(Map<String, Object> map);

	/**
	 * Returns a primitive int, so it can never be null; getCountReserveUnit below has the same
	 * shape under another code.
	 */
	@ApiMethod(code = "est.estate.countReserveUnit", name = "countReserveUnit", paramStr = "map", description = "")
	int countReserveUnit(Map<String, Object> map);

	/**
	 * The rows come wrapped in QueryResult instead of a bare list, so callers read them through
	 * that wrapper.
	 */
	@ApiMethod(code = "est.estate.queryAuditReserveUnitPage", name = "queryAuditReserveUnitPage", paramStr = "map", description = "")
	QueryResult<EstReserveUnit> queryAuditReserveUnitPage(Map<String, Object> map);

	/**
	 * Returns a primitive int count for the map's criteria; compare getFlowLinkAndRptCount, which
	 * returns a boxed Integer.
	 */
	@ApiMethod(code = "est.estate.getQueryByFlowLinkCount", name = "getQueryByFlowLinkCount", paramStr = "map", description = "")
	int getQueryByFlowLinkCount(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getQueryByFlowLinkAndRptCount", name = "getQueryByFlowLinkAndRptCount", paramStr = "map", description = "")
	int getQueryByFlowLinkAndRptCount(Map<String, Object> map);

	/**
	 * Both the argument and the result are untyped maps, so the keys read and written are set only
	 * by the implementation; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.updateCopyReserveUnit", name = "updateCopyReserveUnit", paramStr = "map", description = "")
	Map<String, Object> updateCopyReserveUnit(Map<String, Object> map) throws ApiException;

	/**
	 * Returns void, unlike saveRule and saveRuleQueue, which return a String.
	 */
	@ApiMethod(code = "est.estate.saveReserveUnit", name = "saveReserveUnit", paramStr = "estReserveUnitDomain", description = "")
	void saveReserveUnit(EstReserveUnitDomain estReserveUnitDomain) throws ApiException;

	/**
	 * paramStr lists reserveUnitId, dataState and oldDataState in the same order as the
	 * parameters; all three are boxed Integer, so each can arrive as null.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnitState", name = "updateReserveUnitState", paramStr = "reserveUnitId,dataState,oldDataState", description = "")
	void updateReserveUnitState(Integer reserveUnitId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * One of two updates taking the same domain type; updateReserveUnitNew returns a Boolean,
	 * while this one returns nothing.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnit", name = "updateReserveUnit", paramStr = "estReserveUnitDomain", description = "")
	void updateReserveUnit(EstReserveUnitDomain estReserveUnitDomain) throws ApiException;

	/**
	 * Looks up by the Integer id alone; paramStr "reserveUnitId" matches the parameter name.
	 */
	@ApiMethod(code = "est.estate.getReserveUnit", name = "getReserveUnit", paramStr = "reserveUnitId", description = "")
	EstReserveUnit getReserveUnit(Integer reserveUnitId);

	/**
	 * Keyed by the same Integer id as getReserveUnit, and declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deleteReserveUnit", name = "deleteReserveUnit", paramStr = "reserveUnitId", description = "")
	void deleteReserveUnit(Integer reserveUnitId) throws ApiException;

	/**
	 * Paged like queryAuditReserveUnitPage, with the same QueryResult<EstReserveUnit> wrapper and
	 * untyped criteria map.
	 */
	@ApiMethod(code = "est.estate.queryReserveUnitPage", name = "queryReserveUnitPage", paramStr = "map", description = "")
	QueryResult<EstReserveUnit> queryReserveUnitPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getReserveUnitByCode", name = "getReserveUnitByCode", paramStr = "map", description = "")
	EstReserveUnit getReserveUnitByCode(Map<String, Object> map);

	/**
	 * The map-keyed delete that declares ApiException, unlike delReserveUnitModelByCode.
	 */
	@ApiMethod(code = "est.estate.delReserveUnitByCode", name = "delReserveUnitByCode", paramStr = "map", description = "")
	void delReserveUnitByCode(Map<String, Object> map) throws ApiException;

	/**
	 * The result is a boxed Boolean, so a caller testing it directly in a condition unboxes it,
	 * and a null result would throw NullPointerException there.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnitNew", name = "updateReserveUnitNew", paramStr = "estReserveUnitDomain", description = "")
	Boolean updateReserveUnitNew(EstReserveUnitDomain estReserveUnitDomain) throws ApiException;

	/**
	 * Each element of the returned list is a map whose keys are chosen by the implementation, so
	 * callers must know those key names.
	 */
	@ApiMethod(code = "est.estate.queryStatisticalSellTrans", name = "queryStatisticalSellTrans", paramStr = "map", description = "")
	List<Map<String, Object>> queryStatisticalSellTrans(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "est.estate.queryStatisticalSellPayment", name = "queryStatisticalSellPayment", paramStr = "map", description = "")
	List<Map<String, Object>> queryStatisticalSellPayment(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a boxed Integer, so unlike the int counts in this interface the result can be null
	 * and must be checked before arithmetic.
	 */
	@ApiMethod(code = "est.estate.getFlowLinkAndRptCount", name = "getFlowLinkAndRptCount", paramStr = "map", description = "")
	Integer getFlowLinkAndRptCount(Map<String, Object> map);

	/**
	 * Another paged query that returns QueryResult<EstReserveUnit> and declares no ApiException.
	 */
	@ApiMethod(code = "est.estate.queryOverdueNotSignedPage", name = "queryOverdueNotSignedPage", paramStr = "map", description = "")
	QueryResult<EstReserveUnit> queryOverdueNotSignedPage(Map<String, Object> map);

	/**
	 * Paged, but its rows are untyped maps, and unlike the other page queries in this interface it
	 * declares ApiException.
	 */
	@ApiMethod(code = "est.estate.querySelledDetails", name = "querySelledDetails", paramStr = "map", description = "")
	QueryResult<Map<String, Object>> querySelledDetails(Map<String, Object> map) throws ApiException;

	/**
	 * Takes a map and returns nothing, so a caller gets no count of affected records.
	 */
	@ApiMethod(code = "est.estate.updateReserveUnitByReport", name = "updateReserveUnitByReport", paramStr = "map", description = "")
	void updateReserveUnitByReport(Map<String, Object> map);

	/**
	 * Returns a plain List<EstReserveUnit> with no paging wrapper, so everything matching comes
	 * back in one list.
	 */
	@ApiMethod(code = "est.estate.queryByFlowLink", name = "queryByFlowLink", paramStr = "map", description = "")
	List<EstReserveUnit> queryByFlowLink(Map<String, Object> map);

	/**
	 * The boxed Integer result can be null, unlike the primitive counts.
	 */
	@ApiMethod(code = "est.estate.getCustomerByoundDate", name = "getCustomerByoundDate", paramStr = "map", description = "")
	Integer getCustomerByoundDate(Map<String, Object> map) throws ApiException;

	/**
	 * Report rows come back as maps, as in queryStatisticalSellTrans.
	 */
	@ApiMethod(code = "est.estate.queryFstatisticalAll", name = "queryFstatisticalAll", paramStr = "map", description = "")
	List<Map<String, Object>> queryFstatisticalAll(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "est.estate.queryTotalLoanAmount", name = "queryTotalLoanAmount", paramStr = "map", description = "")
	List<Map<String, Object>> queryTotalLoanAmount(Map<String, Object> map) throws ApiException;

	/**
	 * Same int-returning, map-taking shape as countReserveUnit, under its own code.
	 */
	@ApiMethod(code = "est.estate.getCountReserveUnit", name = "getCountReserveUnit", paramStr = "map", description = "")
	int getCountReserveUnit(Map<String, Object> map);

	/**
	 * This and queryOrderByHouseCodeModel share one signature, both return a plain list and both
	 * declare ApiException; they differ only in code and name.
	 */
	@ApiMethod(code = "est.estate.queryOrderByHouseCode", name = "queryOrderByHouseCode", paramStr = "map", description = "")
	List<EstReserveUnit> queryOrderByHouseCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "est.estate.queryOrderByHouseCodeModel", name = "queryOrderByHouseCodeModel", paramStr = "map", description = "")
	List<EstReserveUnit> queryOrderByHouseCodeModel(Map<String, Object> map) throws ApiException;
}
