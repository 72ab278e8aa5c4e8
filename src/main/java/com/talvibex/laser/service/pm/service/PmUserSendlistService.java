/*
 * Declares the remote contract for user send-list records: saving one record or a batch, changing
 * state by numeric id or by tenant and record code, updating, reading, deleting and paging. Each
 * method is published under the code in its ApiMethod annotation. Its paramStr string lists the
 * parameter names in declaration order, so each named argument from a caller lines up with one
 * parameter of the Java method.
 */
package com.talvibex.laser.service.pm.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmUserSendlistMapper;
import com.talvibex.laser.service.pm.domain.PmUserSendlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserSendlistReDomain;
import com.talvibex.laser.service.pm.model.PmUserSendlist;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under the id "pmUserSendlistService". The id, name and description attributes all
 * carry that same text.
 */
@ApiService(id = "pmUserSendlistService", name = "PmUserSendlistService", description = "PmUserSendlistService")
public interface PmUserSendlistService extends BaseService {

	@ApiMethod(code = "pm.userSendlist.saveuserSendlist", name = "saveuserSendlist", paramStr = "pmUserSendlistDomain", description = "")
	String saveuserSendlist(PmUserSendlistDomain pmUserSendlistDomain) throws ApiException;

	@ApiMethod(code = "pm.userSendlist.saveuserSendlistBatch", name = "saveuserSendlistBatch", paramStr = "pmUserSendlistDomainList", description = "")
	String saveuserSendlistBatch(List<PmUserSendlistDomain> pmUserSendlistDomainList) throws ApiException;

	/**
	 * Takes the new state and the expected old state as separate arguments, plus a map of extra
	 * values. The paramStr string names all four, in the order they appear in the signature.
	 */
	@ApiMethod(code = "pm.userSendlist.updateuserSendlistState", name = "updateuserSendlistState", paramStr = "userSendlistId,dataState,oldDataState,map", description = "")
	void updateuserSendlistState(Integer userSendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	/**
	 * The same state change as above, with the record found by tenant code and record code instead
	 * of by numeric id.
	 */
	@ApiMethod(code = "pm.userSendlist.updateuserSendlistStateByCode", name = "updateuserSendlistStateByCode", paramStr = "tenantCode,userSendlistCode,dataState,oldDataState,map", description = "")
	void updateuserSendlistStateByCode(String tenantCode, String userSendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "pm.userSendlist.updateuserSendlist", name = "updateuserSendlist", paramStr = "pmUserSendlistDomain", description = "")
	void updateuserSendlist(PmUserSendlistDomain pmUserSendlistDomain) throws ApiException;

	/**
	 * This lookup by id declares no ApiException, and neither does the paging query, while the
	 * lookup by code does.
	 */
	@ApiMethod(code = "pm.userSendlist.getuserSendlist", name = "getuserSendlist", paramStr = "userSendlistId", description = "")
	PmUserSendlist getuserSendlist(Integer userSendlistId);

	@ApiMethod(code = "pm.userSendlist.deleteuserSendlist", name = "deleteuserSendlist", paramStr = "userSendlistId", description = "")
	void deleteuserSendlist(Integer userSendlistId) throws ApiException;

	/**
	 * Filters and any paging values travel together in one map, and the rows come back in a
	 * QueryResult together with page data.
	 */
	@ApiMethod(code = "pm.userSendlist.queryuserSendlistPage", name = "queryuserSendlistPage", paramStr = "map", description = "")
	QueryResult<PmUserSendlist> queryuserSendlistPage(Map<String, Object> map);

	@ApiMethod(code = "pm.userSendlist.getuserSendlistByCode", name = "getuserSendlistByCode", paramStr = "tenantCode,userSendlistCode", description = "")
	PmUserSendlist getuserSendlistByCode(String tenantCode, String userSendlistCode) throws ApiException;

	@ApiMethod(code = "pm.userSendlist.deleteuserSendlistByCode", name = "deleteuserSendlistByCode", paramStr = "tenantCode,userSendlistCode", description = "")
	void deleteuserSendlistByCode(String tenantCode, String userSendlistCode) throws ApiException;
}
