/*
 * Declares the remote API for send-goods flow service records, registered through ApiService under
 * id sgCflowPserviceService, with every method tied by ApiMethod to a code under sg.cflowPservice.
 * Records can be saved one at a time or in a batch, and updated. They can be state-changed, read
 * and deleted either by integer id or by tenant code plus record code. They can also be paged
 * through a condition map, and a cache query takes no arguments. Every method declares
 * ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPserviceDomain;
import com.talvibex.laser.service.sendgoods.model.SgCflowPservice;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

/**
 * 发货单流程服务: the interface of SgCflowPserviceServiceImpl, which is in 490_sendgoods (no part holds the interface).
 */
@ApiService(id = "sgCflowPserviceService", name = "发货单流程服务", description = "发货单流程服务服务")
public interface SgCflowPserviceService extends BaseService {

	/**
	 * A single save takes one domain object and answers a String; the batch form takes a list that
	 * paramStr names sgCflowPserviceDomainList.
	 */
	@ApiMethod(code = "sg.cflowPservice.saveCflowPservice", name = "saveCflowPservice", paramStr = "sgCflowPserviceDomain", description = "saveCflowPservice")
	String saveCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) throws ApiException;

	@ApiMethod(code = "sg.cflowPservice.saveCflowPserviceBatch", name = "saveCflowPserviceBatch", paramStr = "sgCflowPserviceDomainList", description = "saveCflowPserviceBatch")
	String saveCflowPserviceBatch(List<SgCflowPserviceDomain> sgCflowPserviceDomainList) throws ApiException;

	/**
	 * paramStr gives the API names of the four arguments in Java order: cflowPserviceId for id,
	 * then dataState and oldDataState, and map for exMap.
	 */
	@ApiMethod(code = "sg.cflowPservice.updateCflowPserviceState", name = "updateCflowPserviceState", paramStr = "cflowPserviceId,dataState,oldDataState,map", description = "updateCflowPserviceState")
	void updateCflowPserviceState(Integer id, Integer dataState, Integer oldDataState,Map<String, Object> exMap) throws ApiException;

	/**
	 * The by-code form puts tenantCode first and exposes the code argument as cflowPserviceCode.
	 */
	@ApiMethod(code = "sg.cflowPservice.updateCflowPserviceStateByCode", name = "updateCflowPserviceStateByCode", paramStr = "tenantCode,cflowPserviceCode,dataState,oldDataState,map", description = "updateCflowPserviceStateByCode")
	void updateCflowPserviceStateByCode(String tenantCode, String code, Integer dataState, Integer oldDataState, Map<String, Object> exMap) throws ApiException;

	@ApiMethod(code = "sg.cflowPservice.updateCflowPservice", name = "updateCflowPservice", paramStr = "sgCflowPserviceDomain", description = "updateCflowPservice")
	void updateCflowPservice(SgCflowPserviceDomain sgCflowPserviceDomain) throws ApiException;

	/**
	 * Reads answer the model class SgCflowPservice, not the domain class that save and update
	 * take.
	 */
	@ApiMethod(code = "sg.cflowPservice.getCflowPservice", name = "getCflowPservice", paramStr = "cflowPserviceId", description = "getCflowPservice")
	SgCflowPservice getCflowPservice(Integer id) throws ApiException;

	@ApiMethod(code = "sg.cflowPservice.deleteCflowPservice", name = "deleteCflowPservice", paramStr = "cflowPserviceId", description = "deleteCflowPservice")
	void deleteCflowPservice(Integer id) throws ApiException;

	/**
	 * The whole condition map is one API argument named map, and the answer is a QueryResult of
	 * models.
	 */
	@ApiMethod(code = "sg.cflowPservice.queryCflowPservicePage", name = "queryCflowPservicePage", paramStr = "map", description = "queryCflowPservicePage")
	QueryResult<SgCflowPservice> queryCflowPservicePage(Map<String, Object> map) throws ApiException;

	@ApiMethod(code = "sg.cflowPservice.getCflowPserviceByCode", name = "getCflowPserviceByCode", paramStr = "tenantCode,cflowPserviceCode", description = "getCflowPserviceByCode")
	SgCflowPservice getCflowPserviceByCode(String tenantCode, String code) throws ApiException;

	@ApiMethod(code = "sg.cflowPservice.deleteCflowPserviceByCode", name = "deleteCflowPserviceByCode", paramStr = "tenantCode,cflowPserviceCode", description = "deleteCflowPserviceByCode")
	void deleteCflowPserviceByCode(String tenantCode, String code) throws ApiException;

	/**
	 * The empty paramStr matches the lack of parameters, and the method answers nothing.
	 */
	@ApiMethod(code = "sg.cflowPservice.queryCflowPserviceCache", name = "queryCflowPserviceCache", paramStr = "", description = "queryCflowPserviceCache")
	void queryCflowPserviceCache() throws ApiException;

}
