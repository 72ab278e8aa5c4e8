/*
 * Declares the payment-detail (EstPaymentDetails) operations published as API methods. The
 * ApiMethod codes follow est.estate. plus the method name, and paramStr names the arguments in
 * order. Besides by-id and by-criteria CRUD, it exposes a query that joins payment details with
 * reserve units into raw maps. It also has a query returning only reserve unit code strings, an
 * update returning a Boolean, and a lookup by reserve unit code. The criteria-map arguments are
 * named map, paramMap, params or paramsMap in paramStr depending on the method.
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
import com.talvibex.laser.service.estate.dao.EstPaymentDetailsMapper;
import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import com.talvibex.laser.service.estate.model.EstPaymentDetails;
import com.talvibex.laser.service.estate.model.EstReserveUnitMember;
import com.talvibex.laser.service.estate.service.EstPaymentDetailsService;
import com.talvibex.laser.service.estate.service.EstReserveUnitMemberService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * EstPaymentDetailsService: the service of EstPaymentDetailsServiceImpl, its methods as the implementation and its callers use them.
 */
@ApiService(id = "estPaymentDetailsService", name = "EstPaymentDetailsService", description = "EstPaymentDetailsService")
public interface EstPaymentDetailsService extends BaseService {

	/**
	 * Criteria-map lookup; getPaymentDetailsByCode has the same types, but its argument is named
	 * paramMap in paramStr.
	 */
	@ApiMethod(code = "est.estate.getPaymentDetailsModelByCode", name = "getPaymentDetailsModelByCode", paramStr = "map", description = "")
	EstPaymentDetails getPaymentDetailsModelByCode(Map<String, Object> map);

	/**
	 * Criteria-map removal that declares no ApiException, unlike delPaymentDetailsByCode.
	 */
	@ApiMethod(code = "est.estate.delPaymentDetailsModelByCode", name = "delPaymentDetailsModelByCode", paramStr = "map", description = "")
	void delPaymentDetailsModelByCode(Map<String, Object> map);

	/**
	 * Creates a record from an EstPaymentDetailsDomain and returns void.
	 */
	@ApiMethod(code = "est.estate.savePaymentDetails", name = "savePaymentDetails", paramStr = "estPaymentDetailsDomain", description = "")
	void savePaymentDetails(EstPaymentDetailsDomain estPaymentDetailsDomain) throws ApiException;

	/**
	 * Integer arguments in the order paymentDetailsId, dataState, oldDataState. The two state
	 * values share a type, so swapping them still compiles.
	 */
	@ApiMethod(code = "est.estate.updatePaymentDetailsState", name = "updatePaymentDetailsState", paramStr = "paymentDetailsId,dataState,oldDataState", description = "")
	void updatePaymentDetailsState(Integer paymentDetailsId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * Updates from the same domain type that savePaymentDetails accepts.
	 */
	@ApiMethod(code = "est.estate.updatePaymentDetails", name = "updatePaymentDetails", paramStr = "estPaymentDetailsDomain", description = "")
	void updatePaymentDetails(EstPaymentDetailsDomain estPaymentDetailsDomain) throws ApiException;

	/**
	 * Lookup by numeric paymentDetailsId.
	 */
	@ApiMethod(code = "est.estate.getPaymentDetails", name = "getPaymentDetails", paramStr = "paymentDetailsId", description = "")
	EstPaymentDetails getPaymentDetails(Integer paymentDetailsId);

	/**
	 * Paged query of EstPaymentDetails wrapped in QueryResult.
	 */
	@ApiMethod(code = "est.estate.queryPaymentDetailsPage", name = "queryPaymentDetailsPage", paramStr = "map", description = "")
	QueryResult<EstPaymentDetails> queryPaymentDetailsPage(Map<String, Object> map);

	@ApiMethod(code = "est.estate.getPaymentDetailsByCode", name = "getPaymentDetailsByCode", paramStr = "paramMap", description = "")
	EstPaymentDetails getPaymentDetailsByCode(Map<String, Object> paramMap);

	/**
	 * Criteria-map removal that declares ApiException.
	 */
	@ApiMethod(code = "est.estate.delPaymentDetailsByCode", name = "delPaymentDetailsByCode", paramStr = "paramMap", description = "")
	void delPaymentDetailsByCode(Map<String, Object> paramMap) throws ApiException;

	/**
	 * Delete by numeric paymentDetailsId; it declares ApiException.
	 */
	@ApiMethod(code = "est.estate.deletePaymentDetails", name = "deletePaymentDetails", paramStr = "paymentDetailsId", description = "")
	void deletePaymentDetails(Integer paymentDetailsId) throws ApiException;

	/**
	 * Returns untyped rows, each a String-to-Object map, inside QueryResult. Callers therefore
	 * read payment-detail and reserve-unit values by key and cast them themselves. It declares
	 * ApiException, unlike the other paged queries here.
	 */
	@ApiMethod(code = "est.estate.queryPaymentDetailsAndreserveUnit", name = "queryPaymentDetailsAndreserveUnit", paramStr = "params", description = "")
	QueryResult<Map<String, Object>> queryPaymentDetailsAndreserveUnit(Map<String, Object> params) throws ApiException;

	/**
	 * Pages over plain String values rather than entities, so each result is just one string per
	 * row.
	 */
	@ApiMethod(code = "est.estate.queryPdReserveUnitCodeAtLastHandle", name = "queryPdReserveUnitCodeAtLastHandle", paramStr = "map", description = "")
	QueryResult<String> queryPdReserveUnitCodeAtLastHandle(Map<String, Object> map);

	/**
	 * Update driven by a params map that reports its outcome as a boxed Boolean and declares
	 * ApiException. A caller that unboxes the result without a null check risks a
	 * NullPointerException.
	 */
	@ApiMethod(code = "est.estate.updatePaymentDetailsAcceptHandle", name = "updatePaymentDetailsAcceptHandle", paramStr = "params", description = "")
	Boolean updatePaymentDetailsAcceptHandle(Map<String, Object> params) throws ApiException;

	/**
	 * Returns at most one EstPaymentDetails for a paramsMap of criteria, as a single object rather
	 * than a list.
	 */
	@ApiMethod(code = "est.estate.getPaymentDetailsByReserveUnitCode", name = "getPaymentDetailsByReserveUnitCode", paramStr = "paramsMap", description = "")
	EstPaymentDetails getPaymentDetailsByReserveUnitCode(Map<String, Object> paramsMap);
}
