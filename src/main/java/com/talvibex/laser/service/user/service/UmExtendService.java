/*
 * Declares the remote API for extend records under um.extend. codes, one per method, with paramStr
 * repeating each parameter name in order, including ExtendId. The id calls take an Integer
 * ExtendId. Every lookup or delete by code goes through a single map, and so do the two
 * getByUserOrCertCode variants. Every method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmExtendDomain;
import com.talvibex.laser.service.user.model.UmExtend;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Extend: the public methods of UmExtendServiceImpl, each an api code um.extend.&lt;method&gt;.
 */
@ApiService(id = "umExtendService", name = "umExtendService", description = "umExtendService")
public interface UmExtendService extends BaseService {

	/**
	 * Turns a map into a UmExtend, as getExtendByCode, getByUserOrCertCode and
	 * getByUserOrCertCodeModel also do; the four differ here only by code and name.
	 */
	@ApiMethod(code = "um.extend.getExtendModelByCode", name = "getExtendModelByCode", paramStr = "map", description = "getExtendModelByCode")
	UmExtend getExtendModelByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.extend.delExtendModelByCode", name = "delExtendModelByCode", paramStr = "map", description = "delExtendModelByCode")
	void delExtendModelByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a String, while updateExtend and the state change return nothing.
	 */
	@ApiMethod(code = "um.extend.saveExtend", name = "saveExtend", paramStr = "umExtendDomain", description = "saveExtend")
	String saveExtend(UmExtendDomain umExtendDomain) throws ApiException;

	/**
	 * The target dataState comes before oldDataState; both are Integer, so swapping them at a call
	 * site still compiles.
	 */
	@ApiMethod(code = "um.extend.updateExtendState", name = "updateExtendState", paramStr = "ExtendId,dataState,oldDataState", description = "updateExtendState")
	void updateExtendState(Integer ExtendId, Integer dataState,Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.extend.updateExtend", name = "updateExtend", paramStr = "umExtendDomain", description = "updateExtend")
	void updateExtend(UmExtendDomain umExtendDomain) throws ApiException;

	@ApiMethod(code = "um.extend.getExtend", name = "getExtend", paramStr = "ExtendId", description = "getExtend")
	UmExtend getExtend(Integer ExtendId) throws ApiException;

	@ApiMethod(code = "um.extend.deleteExtend", name = "deleteExtend", paramStr = "ExtendId", description = "deleteExtend")
	void deleteExtend(Integer ExtendId) throws ApiException;

	@ApiMethod(code = "um.extend.queryExtendPage", name = "queryExtendPage", paramStr = "map", description = "queryExtendPage")
	QueryResult<UmExtend> queryExtendPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.extend.getExtendByCode", name = "getExtendByCode", paramStr = "map", description = "getExtendByCode")
	UmExtend getExtendByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Shares its map-only signature with delExtendModelByCode, and this interface does not fix the
	 * keys each expects.
	 */
	@ApiMethod(code = "um.extend.delExtendByCode", name = "delExtendByCode", paramStr = "map", description = "delExtendByCode")
	void delExtendByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.extend.getByUserOrCertCode", name = "getByUserOrCertCode", paramStr = "map", description = "getByUserOrCertCode")
	UmExtend getByUserOrCertCode(Map<String, Object> map) throws ApiException;

	/**
	 * Same signature as getByUserOrCertCode above, reached through a separate um.extend code.
	 */
	@ApiMethod(code = "um.extend.getByUserOrCertCodeModel", name = "getByUserOrCertCodeModel", paramStr = "map", description = "getByUserOrCertCodeModel")
	UmExtend getByUserOrCertCodeModel(Map<String, Object> map) throws ApiException;
}
