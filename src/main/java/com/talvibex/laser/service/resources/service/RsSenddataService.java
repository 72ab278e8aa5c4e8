/*
 * Declares create, read, update, delete and paged-query operations for RsSenddata records, a
 * matching set for RsSenddatabak records, and two sending methods. The service is registered as
 * "rsSenddataService" and extends BaseService. Each record type can be looked up, updated or
 * deleted either by integer ID or by the pair of tenantCode and code. saveSendRsSenddata sends a
 * single model record and returns a SendBean. autoSend takes no input at all.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSenddatabakDomain;
import com.talvibex.laser.service.resources.domain.SendBean;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSenddatabak;

import java.util.List;
import java.util.Map;

/**
 * 待发送信息
 */
@ApiService(id="rsSenddataService", name="待发送信息", description="待发送信息服务")
public interface RsSenddataService extends BaseService {

	/**
	 * Takes the domain form and returns a String rather than the saved RsSenddata model.
	 */
	@ApiMethod(code = "rs.senddata.saveSenddata",name = "待发送信息新增",paramStr = "rsSenddataDomain",description = "待发送信息新增")
	String saveSenddata(RsSenddataDomain rsSenddataDomain) throws ApiException;
	
	/**
	 * The batch save returns RsSenddata models, while the single save returns only a String.
	 */
	@ApiMethod(code = "rs.senddata.saveSenddataBatch",name = "待发送信息批量新增",paramStr = "rsSenddataDomainList",description = "待发送信息批量新增")
	List<RsSenddata> saveSenddataBatch(List<RsSenddataDomain> rsSenddataDomainList) throws ApiException;

    /**
     * Takes the target dataState together with oldDataState and a free-form map; paramStr lists
     * that map as "map" although the Java parameter is paramMap.
     */
    @ApiMethod(code = "rs.senddata.updateSenddataState",name = "待发送信息状态更新ID",paramStr = "senddataId,dataState,oldDataState,map",description = "待发送信息状态更新ID")
    void updateSenddataState(Integer senddataId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * A record is addressed by tenantCode plus senddataCode, so the same code can appear under
     * different tenants.
     */
    @ApiMethod(code = "rs.senddata.updateSenddataStateByCode",name = "待发送信息状态更新CODE",paramStr = "tenantCode,senddataCode,dataState,oldDataState,map",description = "待发送信息状态更新CODE")
    void updateSenddataStateByCode(String tenantCode,String senddataCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "rs.senddata.updateSenddata",name = "待发送信息修改",paramStr = "rsSenddataDomain",description = "待发送信息修改")
    void updateSenddata(RsSenddataDomain rsSenddataDomain) throws ApiException;

    /**
     * Declares no ApiException, unlike getSenddataByCode, which declares it.
     */
    @ApiMethod(code = "rs.senddata.getSenddata",name = "根据ID获取待发送信息",paramStr = "senddataId",description = "根据ID获取待发送信息")
    RsSenddata getSenddata(Integer senddataId);

    @ApiMethod(code = "rs.senddata.deleteSenddata",name = "根据ID删除待发送信息",paramStr = "senddataId",description = "根据ID删除待发送信息")
    void deleteSenddata(Integer senddataId) throws ApiException;

    /**
     * The only argument is a map, so filters and paging settings must both arrive through it.
     */
    @ApiMethod(code = "rs.senddata.querySenddataPage",name = "待发送信息分页查询",paramStr = "map",description = "待发送信息分页查询")
    QueryResult<RsSenddata> querySenddataPage(Map<String, Object> paramMap);

    @ApiMethod(code = "rs.senddata.getSenddataByCode",name = "根据code获取待发送信息",paramStr = "tenantCode,senddataCode",description = "根据code获取待发送信息")
    RsSenddata getSenddataByCode(String tenantCode,String senddataCode) throws ApiException;

    @ApiMethod(code = "rs.senddata.deleteSenddataByCode",name = "根据code删除待发送信息",paramStr = "tenantCode,senddataCode",description = "根据code删除待发送信息")
    void deleteSenddataByCode(String tenantCode,String senddataCode) throws ApiException;


	/**
	 * The bak methods mirror the RsSenddata set and reuse the same name text, so only their
	 * annotation codes tell the two sets apart on the bus.
	 */
	@ApiMethod(code = "rs.senddata.saveSenddatabak",name = "待发送信息新增",paramStr = "rsSenddatabakDomain",description = "待发送信息新增")
	String saveSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) throws ApiException;

	/**
	 * Returns a String, whereas saveSenddataBatch returns a list of records.
	 */
	@ApiMethod(code = "rs.senddata.saveSenddatabakBatch",name = "待发送信息批量新增",paramStr = "rsSenddatabakDomainList",description = "待发送信息批量新增")
	String saveSenddatabakBatch(List<RsSenddatabakDomain> rsSenddatabakDomainList) throws ApiException;

	@ApiMethod(code = "rs.senddata.updateSenddatabakState",name = "待发送信息状态更新ID",paramStr = "senddatabakId,dataState,oldDataState,map",description = "待发送信息状态更新ID")
	void updateSenddatabakState(Integer senddatabakId ,Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The bak record is addressed by a parameter called senddataCode, the same name the RsSenddata
	 * methods use.
	 */
	@ApiMethod(code = "rs.senddata.updateSenddatabakStateByCode",name = "待发送信息状态更新CODE",paramStr = "tenantCode,senddataCode,dataState,oldDataState,map",description = "待发送信息状态更新CODE")
	void updateSenddatabakStateByCode(String tenantCode,String senddataCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "rs.senddata.updateSenddatabak",name = "待发送信息修改",paramStr = "rsSenddatabakDomain",description = "待发送信息修改")
	void updateSenddatabak(RsSenddatabakDomain rsSenddatabakDomain) throws ApiException;

	@ApiMethod(code = "rs.senddata.getSenddatabak",name = "根据ID获取待发送信息",paramStr = "senddatabakId",description = "根据ID获取待发送信息")
	RsSenddatabak getSenddatabak(Integer senddatabakId);

	@ApiMethod(code = "rs.senddata.deleteSenddatabak",name = "根据ID删除待发送信息",paramStr = "senddatabakId",description = "根据ID删除待发送信息")
	void deleteSenddatabak(Integer senddatabakId) throws ApiException;

	@ApiMethod(code = "rs.senddata.querySenddatabakPage",name = "待发送信息分页查询",paramStr = "map",description = "待发送信息分页查询")
	QueryResult<RsSenddatabak> querySenddatabakPage(Map<String, Object> paramMap);

	@ApiMethod(code = "rs.senddata.getSenddatabakByCode",name = "根据code获取待发送信息",paramStr = "tenantCode,senddataCode",description = "根据code获取待发送信息")
	RsSenddatabak getSenddatabakByCode(String tenantCode,String senddataCode) throws ApiException;

	@ApiMethod(code = "rs.senddata.deleteSenddatabakByCode",name = "根据code删除待发送信息",paramStr = "tenantCode,senddataCode",description = "根据code删除待发送信息")
	void deleteSenddatabakByCode(String tenantCode,String senddataCode) throws ApiException;


	/**
	 * Takes the model RsSenddata rather than a domain object and is the only method here that
	 * returns a SendBean.
	 */
	@ApiMethod(code = "rs.senddata.saveSendRsSenddata", name = "发送数据", paramStr = "rsSenddata", description = "发送数据")
	SendBean saveSendRsSenddata(RsSenddata rsSenddata);

	/**
	 * Has no parameters, an empty paramStr and no result, and declares no checked exception, so
	 * which records it sends is decided entirely inside the implementation.
	 */
	@ApiMethod(code = "rs.senddata.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	void autoSend();
}
