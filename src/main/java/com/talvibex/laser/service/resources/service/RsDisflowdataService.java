/*
 * Declares the remote contract for disflowdata records, shaped like the disflowdataBak contract:
 * single and batch save, modify, paged query by parameter map, and get, delete and state update
 * offered both by Integer id and by tenantCode plus disflowdataCode. Unlike that contract, the
 * save operations return RsDisflowdata objects rather than a String: one object for a single save
 * and a list for a batch. Two extra operations sit outside the record-keeping set. One turns a
 * single RsDisflowdata model into a list of RsSenddata, and the other takes no input and returns
 * nothing.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisflowdataDomain;
import com.talvibex.laser.service.resources.model.RsDisflowdata;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * Registered under the id rsDisflowdataService, with name and description text matching
 * rsDisflowdataBakService's, so callers pick the service by id. Every ApiMethod code starts with
 * rs.rsDisflowdata.. Each paramStr names the parameters in declaration order, writing the Map
 * parameter as map, so it must change whenever a signature does.
 */
@ApiService(id = "rsDisflowdataService", name = "转换需要推送的消息推送渠道明细", description = "转换需要推送的消息推送渠道明细服务")
public interface RsDisflowdataService extends BaseService{
	/**
	 * 转换需要推送的消息推送渠道明细新增
	 * @param rsDisflowdataDomain
	 */
	
	@ApiMethod(code = "rs.rsDisflowdata.saveDisflowdata", name = "转换需要推送的消息推送渠道明细新增", paramStr = "rsDisflowdataDomain", description = "转换需要推送的消息推送渠道明细新增")
    public RsDisflowdata saveDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) throws ApiException;
	
	/**
	 * 转换需要推送的消息推送渠道明细批量新增
	 * @param rsDisflowdataDomainList
	 */
	
	@ApiMethod(code = "rs.rsDisflowdata.saveDisflowdataBatch", name = "转换需要推送的消息推送渠道明细批量新增", paramStr = "rsDisflowdataDomainList", description = "转换需要推送的消息推送渠道明细批量新增")
    public List<RsDisflowdata> saveDisflowdataBatch(List<RsDisflowdataDomain> rsDisflowdataDomainList) throws ApiException;
	
    /**
     * 转换需要推送的消息推送渠道明细状态更新ID
     * @param disflowdataId
     * @param dataState
     */
	@ApiMethod(code = "rs.rsDisflowdata.updateDisflowdataState", name = "转换需要推送的消息推送渠道明细状态更新ID", paramStr = "disflowdataId,dataState,oldDataState,map", description = "转换需要推送的消息推送渠道明细状态更新ID")
	public void updateDisflowdataState(Integer disflowdataId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
    /**
     * 转换需要推送的消息推送渠道明细状态更新CODE
     * @param disflowdataCode
     * @param dataState
     */
	@ApiMethod(code = "rs.rsDisflowdata.updateDisflowdataStateByCode", name = "转换需要推送的消息推送渠道明细状态更新CODE", paramStr = "tenantCode,disflowdataCode,dataState,oldDataState,map", description = "转换需要推送的消息推送渠道明细状态更新CODE")
	public void updateDisflowdataStateByCode(String tenantCode, String disflowdataCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException;
	
	/**
	 * 转换需要推送的消息推送渠道明细修改
	 * @param rsDisflowdataDomain
	 */
	@ApiMethod(code = "rs.rsDisflowdata.updateDisflowdata", name = "转换需要推送的消息推送渠道明细修改", paramStr = "rsDisflowdataDomain", description = "转换需要推送的消息推送渠道明细修改")
	public void updateDisflowdata(RsDisflowdataDomain rsDisflowdataDomain) throws ApiException;
	
    /**
     * 根据ID获取转换需要推送的消息推送渠道明细
     * @param disflowdataId
     */
	@ApiMethod(code = "rs.rsDisflowdata.getDisflowdata", name = "根据ID获取转换需要推送的消息推送渠道明细", paramStr = "disflowdataId", description = "根据ID获取转换需要推送的消息推送渠道明细")
	public RsDisflowdata getDisflowdata(Integer disflowdataId);
	
    /**
     * 根据ID删除转换需要推送的消息推送渠道明细
     * @param disflowdataId
     */
	@ApiMethod(code = "rs.rsDisflowdata.deleteDisflowdata", name = "根据ID删除转换需要推送的消息推送渠道明细", paramStr = "disflowdataId", description = "根据ID删除转换需要推送的消息推送渠道明细")
	public void deleteDisflowdata(Integer disflowdataId)throws ApiException;
	
    /**
     * 转换需要推送的消息推送渠道明细分页查询
     * @param paramMap
     */
	@ApiMethod(code = "rs.rsDisflowdata.queryDisflowdataPage", name = "转换需要推送的消息推送渠道明细分页查询", paramStr = "map", description = "转换需要推送的消息推送渠道明细分页查询")
	public QueryResult<RsDisflowdata> queryDisflowdataPage(Map<String, Object> paramMap);

    /**
     * 根据code获取转换需要推送的消息推送渠道明细
     * @param tenantCode
     * @param disflowdataCode
     */
	@ApiMethod(code = "rs.rsDisflowdata.getDisflowdataByCode", name = "根据code获取转换需要推送的消息推送渠道明细", paramStr = "tenantCode,disflowdataCode", description = "根据code获取转换需要推送的消息推送渠道明细")
	public RsDisflowdata getDisflowdataByCode(String tenantCode, String disflowdataCode)throws ApiException;
	
    /**
     * 根据code删除转换需要推送的消息推送渠道明细
     * @param tenantCode
     * @param disflowdataCode
     */
	@ApiMethod(code = "rs.rsDisflowdata.deleteDisflowdataByCode", name = "根据code删除转换需要推送的消息推送渠道明细", paramStr = "tenantCode,disflowdataCode", description = "根据code删除转换需要推送的消息推送渠道明细")
	public void deleteDisflowdataByCode(String tenantCode, String disflowdataCode)throws ApiException;
	
	/**
	 * Unlike the save and update methods, this takes the RsDisflowdata model itself rather than a
	 * domain object. It returns a list of RsSenddata and declares no ApiException, and its
	 * paramStr rsDisflowdata matches its single parameter.
	 */
	@ApiMethod(code = "rs.rsDisflowdata.saveSendDisflowdata", name = "发送数据", paramStr = "rsDisflowdata", description = "发送数据")
    public List<RsSenddata> saveSendDisflowdata(RsDisflowdata rsDisflowdata) ;
    
    /**
     * Has no parameters and no return value, and declares no ApiException. Its name and
     * description are the same as saveSendDisflowdata's, so the code rs.rsDisflowdata.autoSend is
     * what tells the two apart.
     */
    @ApiMethod(code = "rs.rsDisflowdata.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    public void autoSend();
}
