package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.resources.model.RsDisList;

import java.util.List;
import java.util.Map;

/**
 * 渠道业务执行流水表接口
 * 
 */
@ApiService(id = "rsDisListService", name = "渠道业务执行流水表", description = "渠道业务执行流水表服务")
public interface RsDisListService extends BaseService {

	/**
	 * 保存渠道业务执行流水表
	 * 
	 * @param rsDisListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.rsDisList.saveRsDisList", name = "渠道业务执行流水表新增", paramStr = "rsDisListDomain", description = "渠道业务执行流水表新增")
	public String saveRsDisList(RsDisListDomain rsDisListDomain) throws ApiException;
    
    
    
	
	/**
	 * 保存渠道业务执行流水表（批量）
	 * 
	 * @param rsDisListDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.rsDisList.saveRsDisListBatch", name = "渠道业务执行流水表批量新增", paramStr = "rsDisListDomainList", description = "渠道业务执行流水表批量新增")
	public String saveRsDisListBatch(List<RsDisListDomain> rsDisListDomainList) throws ApiException;




    /**
     * 根据ID修改渠道业务执行流水表的状态
     * 
     * @param disListId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "dis.rsDisList.updateRsDisListState", name = "渠道业务执行流水表状态更新ID", paramStr = "disListId,dataState,oldDataState,map", description = "渠道业务执行流水表状态更新ID")
	public void updateRsDisListState(Integer disListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code修改渠道业务执行流水表的状态
     *
     * @param tenantCode
	 * @param disListCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "dis.rsDisList.updateRsDisListStateByCode", name = "渠道业务执行流水表状态更新CODE", paramStr = "tenantCode,disListCode,dataState,oldDataState,map", description = "渠道业务执行流水表状态更新CODE")
	public void updateRsDisListStateByCode(String tenantCode, String disListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


	
	/**
	 * 修改渠道业务执行流水表
	 * 
	 * @param rsDisListDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.rsDisList.updateRsDisList", name = "渠道业务执行流水表修改", paramStr = "rsDisListDomain", description = "渠道业务执行流水表修改")
	public void updateRsDisList(RsDisListDomain rsDisListDomain) throws ApiException;
	
	
    /**
	* 根据ID获取渠道业务执行流水表
     * 
     * @param disListId
     * @return
     */
	@ApiMethod(code = "dis.rsDisList.getRsDisList", name = "根据ID获取渠道业务执行流水表", paramStr = "disListId", description = "根据ID获取渠道业务执行流水表")
	public RsDisList getRsDisList(Integer disListId);
		
    /**
     * 根据ID删除渠道业务执行流水表
     * 
     * @param disListId
     * @throws ApiException
     */
	@ApiMethod(code = "dis.rsDisList.deleteRsDisList", name = "根据ID删除渠道业务执行流水表", paramStr = "disListId", description = "根据ID删除渠道业务执行流水表")
	public void deleteRsDisList(Integer disListId) throws ApiException;
	
    /**
     * 渠道业务执行流水表分页查询
     * 
     * @param map
     * @return
     */
	@ApiMethod(code = "dis.rsDisList.queryRsDisListPage", name = "渠道业务执行流水表分页查询", paramStr = "map", description = "渠道业务执行流水表分页查询")
	public QueryResult<RsDisList> queryRsDisListPage(Map<String, Object> map);


    /**
     * 根据渠道业务执行流水表编码获取渠道业务执行流水表
     *
     * @param tenantCode
	 * @param disListCode
     * @return
     */
	@ApiMethod(code = "dis.rsDisList.getRsDisListByCode", name = "根据code获取渠道业务执行流水表", paramStr = "tenantCode,disListCode", description = "根据code获取渠道业务执行流水表")
	public RsDisList getRsDisListByCode(String tenantCode, String disListCode) throws ApiException;

    /**
     * 根据渠道业务执行流水表编码删除渠道业务执行流水表
     *
     * @param tenantCode
	 * @param disListCode
     * @throws ApiException
     */
	@ApiMethod(code = "dis.rsDisList.deleteRsDisListByCode", name = "根据code删除渠道业务执行流水表", paramStr = "tenantCode,disListCode", description = "根据code删除渠道业务执行流水表")
	public void deleteRsDisListByCode(String tenantCode, String disListCode) throws ApiException;

	
	/**
	 * 渠道3.0-处理业务流水
	 * @param rsDisListDomain
	 */
	@ApiMethod(code = "dis.rsDisList.sendRsDisList", name = "渠道3.0-处理业务流水", paramStr = "rsDisListDomain", description = "渠道3.0-处理业务流水")
	public void sendRsDisList(RsDisListDomain rsDisListDomain) ;
}
