/*
 * Declares the API contract for user order records, registered under the ApiService id
 * pmUserOrderService. Writes take PmUserOrderDomain input, and reads return the PmUserOrder model.
 * A record is addressed either by an Integer userorderId or by tenantCode plus userorderCode.
 * Unlike the ptask group and user send services in this package, the two state updates here take
 * no extra map, so callers can pass only the id or code and the two state values.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserOrderMapper;
import com.talvibex.laser.service.pm.domain.PmUserOrderDomain;
import com.talvibex.laser.service.pm.domain.PmUserOrderReDomain;
import com.talvibex.laser.service.pm.model.PmUserOrder;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The id is the camel-case form of the interface name, and the name and description repeat it.
 */
@ApiService(id = "pmUserOrderService", name = "PmUserOrderService", description = "PmUserOrderService")
public interface PmUserOrderService extends BaseService {

	/**
	 * Each ApiMethod code in this interface is pm.userOrder plus the Java method name. paramStr
	 * lists the parameter names in the same order as the signature.
	 */
	@ApiMethod(code = "pm.userOrder.saveUserOrder", name = "saveUserOrder", paramStr = "pmUserOrderDomain", description = "")
	String saveUserOrder(PmUserOrderDomain pmUserOrderDomain) throws ApiException;

	/**
	 * Accepts a list of the single-save domain type and declares one String result for the whole
	 * batch.
	 */
	@ApiMethod(code = "pm.userOrder.saveUserOrderBatch", name = "saveUserOrderBatch", paramStr = "pmUserOrderDomainList", description = "")
	String saveUserOrderBatch(List<PmUserOrderDomain> pmUserOrderDomainList) throws ApiException;

	/**
	 * Takes only the id, dataState and oldDataState, with no map of extra values, unlike the state
	 * methods of the sibling services.
	 */
	@ApiMethod(code = "pm.userOrder.updateUserOrderState", name = "updateUserOrderState", paramStr = "userorderId,dataState,oldDataState", description = "")
	void updateUserOrderState(Integer userorderId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
	 * The code-keyed form of the state change, scoped by tenantCode alongside userorderCode.
	 */
	@ApiMethod(code = "pm.userOrder.updateUserOrderStateByCode", name = "updateUserOrderStateByCode", paramStr = "tenantCode,userorderCode,dataState,oldDataState", description = "")
	void updateUserOrderStateByCode(String tenantCode,String userorderCode, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "pm.userOrder.updateUserOrder", name = "updateUserOrder", paramStr = "pmUserOrderDomain", description = "")
	void updateUserOrder(PmUserOrderDomain pmUserOrderDomain)  throws ApiException;

	/**
	 * Declares no ApiException, while the code-keyed lookup does.
	 */
	@ApiMethod(code = "pm.userOrder.getUserOrder", name = "getUserOrder", paramStr = "userorderId", description = "")
	PmUserOrder getUserOrder(Integer userorderId);

	@ApiMethod(code = "pm.userOrder.deleteUserOrder", name = "deleteUserOrder", paramStr = "userorderId", description = "")
	void deleteUserOrder(Integer userorderId)  throws ApiException;

	/**
	 * Here paramStr and the parameter are both named parammap, where the sibling services use map.
	 * The query input is an untyped map, and the result is a QueryResult of the model.
	 */
	@ApiMethod(code = "pm.userOrder.queryUserOrderPage", name = "queryUserOrderPage", paramStr = "parammap", description = "")
	QueryResult<PmUserOrder> queryUserOrderPage(Map<String, Object> parammap);

	@ApiMethod(code = "pm.userOrder.getUserOrderByCode", name = "getUserOrderByCode", paramStr = "tenantCode,userorderCode", description = "")
	PmUserOrder getUserOrderByCode(String tenantCode, String userorderCode) throws ApiException;

	/**
	 * Removes the record found by the same tenantCode and userorderCode pair that
	 * getUserOrderByCode takes.
	 */
	@ApiMethod(code = "pm.userOrder.deleteUserOrderByCode", name = "deleteUserOrderByCode", paramStr = "tenantCode,userorderCode", description = "")
	void deleteUserOrderByCode(String tenantCode, String userorderCode) throws ApiException;
}
