/*
 * Declares the remote API for company records. Every @ApiMethod code here starts with um.user. and
 * ends with the method name, and paramStr names the parameters in declared order. The lookups and
 * deletes by code take a single map, while the id-based calls take an Integer companyId. Every
 * method declares ApiException.
 */
package com.talvibex.laser.service.user.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.user.domain.UmCompanyDomain;
import com.talvibex.laser.service.user.domain.UmCompanyReDomain;
import com.talvibex.laser.service.user.model.UmCompany;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api of Company: the public methods of UmCompanyServiceImpl, each an api code um.user.&lt;method&gt; (the code its callers call).
 */
@ApiService(id = "umCompanyService", name = "umCompanyService", description = "umCompanyService")
public interface UmCompanyService extends BaseService {

	/**
	 * Has the same map-in, UmCompany-out signature as getCompanyByCode below, so callers tell the
	 * two apart only by the um.user code they invoke.
	 */
	@ApiMethod(code = "um.user.getCompanyModelByCode", name = "getCompanyModelByCode", paramStr = "map", description = "getCompanyModelByCode")
	UmCompany getCompanyModelByCode(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.delCompanyModelByCode", name = "delCompanyModelByCode", paramStr = "map", description = "delCompanyModelByCode")
	void delCompanyModelByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns void, unlike saveCompanyRe at the end, which returns a String.
	 */
	@ApiMethod(code = "um.user.saveCompany", name = "saveCompany", paramStr = "umCompanyDomain", description = "saveCompany")
	void saveCompany(UmCompanyDomain umCompanyDomain) throws ApiException;

	/**
	 * Takes the target dataState before the oldDataState; both are Integer, so swapping them at a
	 * call site still compiles.
	 */
	@ApiMethod(code = "um.user.updateCompanyState", name = "updateCompanyState", paramStr = "companyId,dataState,oldDataState", description = "updateCompanyState")
	void updateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) throws ApiException;

	@ApiMethod(code = "um.user.updateCompany", name = "updateCompany", paramStr = "umCompanyDomain", description = "updateCompany")
	void updateCompany(UmCompanyDomain umCompanyDomain) throws ApiException;

	@ApiMethod(code = "um.user.getCompany", name = "getCompany", paramStr = "companyId", description = "getCompany")
	UmCompany getCompany(Integer companyId) throws ApiException;

	@ApiMethod(code = "um.user.deleteCompany", name = "deleteCompany", paramStr = "companyId", description = "deleteCompany")
	void deleteCompany(Integer companyId) throws ApiException;

	@ApiMethod(code = "um.user.queryCompanyPage", name = "queryCompanyPage", paramStr = "map", description = "queryCompanyPage")
	QueryResult<UmCompany> queryCompanyPage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "um.user.getCompanyByCode", name = "getCompanyByCode", paramStr = "map", description = "getCompanyByCode")
	UmCompany getCompanyByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Shares its map-only signature with delCompanyModelByCode, and this interface does not fix
	 * which keys each expects.
	 */
	@ApiMethod(code = "um.user.delCompanyByCode", name = "delCompanyByCode", paramStr = "map", description = "delCompanyByCode")
	void delCompanyByCode(Map<String, Object> map) throws ApiException;

	/**
	 * Takes UmCompanyReDomain rather than UmCompanyDomain, and is the only save here with a String
	 * result.
	 */
	@ApiMethod(code = "um.user.saveCompanyRe", name = "saveCompanyRe", paramStr = "umCompanyReDomain", description = "saveCompanyRe")
	String saveCompanyRe(UmCompanyReDomain umCompanyReDomain) throws ApiException;
}
