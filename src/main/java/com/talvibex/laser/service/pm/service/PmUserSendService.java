/*
 * Declares the API contract for user send records, registered under the ApiService id
 * pmUserSendService. Writes take PmUserSendDomain input and return a String, and reads return the
 * PmUserSend model. A record is reached either by an Integer userSendId or by tenantCode plus
 * userSendCode. The method names keep a lower-case user after the verb, as in saveuserSend, and
 * the ApiMethod codes repeat that spelling exactly.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserSendMapper;
import com.talvibex.laser.service.pm.domain.PmUserSendDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendReDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendlistDomain;
import com.talvibex.laser.service.pm.model.PmUserSend;
import com.talvibex.laser.service.pm.model.PmUserSendlist;
import com.talvibex.laser.service.pm.service.PmUserSendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The name and description repeat the interface name, and the id is its camel-case form.
 */
@ApiService(id = "pmUserSendService", name = "PmUserSendService", description = "PmUserSendService")
public interface PmUserSendService extends BaseService {

	/**
	 * Each code in this interface is pm.userSend plus the Java method name as written, lower-case
	 * user included.
	 */
	@ApiMethod(code = "pm.userSend.saveuserSend", name = "saveuserSend", paramStr = "pmUserSendDomain", description = "")
	String saveuserSend(PmUserSendDomain pmUserSendDomain) throws ApiException;

	/**
	 * The list parameter and its paramStr entry are both spelled with a leading capital,
	 * PmUserSendDomainList, unlike every other parameter name here. The batch declares one String
	 * result, not one per element.
	 */
	@ApiMethod(code = "pm.userSend.saveuserSendBatch", name = "saveuserSendBatch", paramStr = "PmUserSendDomainList", description = "")
	String saveuserSendBatch(List<PmUserSendDomain> PmUserSendDomainList) throws ApiException;

	/**
	 * Carries the new dataState and oldDataState together, plus a String-to-Object map for extra
	 * values, and paramStr names all four in signature order.
	 */
	@ApiMethod(code = "pm.userSend.updateuserSendState", name = "updateuserSendState", paramStr = "userSendId,dataState,oldDataState,map", description = "")
	void updateuserSendState(Integer userSendId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	/**
	 * The same state change keyed by tenantCode and userSendCode instead of the numeric id, with
	 * the same trailing map.
	 */
	@ApiMethod(code = "pm.userSend.updateuserSendStateByCode", name = "updateuserSendStateByCode", paramStr = "tenantCode,userSendCode,dataState,oldDataState,map", description = "")
	void updateuserSendStateByCode(String tenantCode, String userSendCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pm.userSend.updateuserSend", name = "updateuserSend", paramStr = "pmUserSendDomain", description = "")
	void updateuserSend(PmUserSendDomain pmUserSendDomain) throws ApiException;

	/**
	 * The only lookup here that declares no ApiException; getuserSendByCode does.
	 */
	@ApiMethod(code = "pm.userSend.getuserSend", name = "getuserSend", paramStr = "userSendId", description = "")
	PmUserSend getuserSend(Integer userSendId);

	@ApiMethod(code = "pm.userSend.deleteuserSend", name = "deleteuserSend", paramStr = "userSendId", description = "")
	void deleteuserSend(Integer userSendId) throws ApiException;

	/**
	 * Query input is an untyped map, and matches come back in a QueryResult of the model type
	 * rather than the domain type.
	 */
	@ApiMethod(code = "pm.userSend.queryuserSendPage", name = "queryuserSendPage", paramStr = "map", description = "")
	QueryResult<PmUserSend> queryuserSendPage(Map<String, Object> map);

	@ApiMethod(code = "pm.userSend.getuserSendByCode", name = "getuserSendByCode", paramStr = "tenantCode,userSendCode", description = "")
	PmUserSend getuserSendByCode(String tenantCode, String userSendCode) throws ApiException;

	/**
	 * The delete counterpart of getuserSendByCode, taking the same tenantCode and userSendCode
	 * pair.
	 */
	@ApiMethod(code = "pm.userSend.deleteuserSendByCode", name = "deleteuserSendByCode", paramStr = "tenantCode,userSendCode", description = "")
	void deleteuserSendByCode(String tenantCode, String userSendCode) throws ApiException;
}
