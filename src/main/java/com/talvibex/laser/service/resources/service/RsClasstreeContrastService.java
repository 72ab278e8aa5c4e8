package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsClasstreeContrastDomain;
import com.talvibex.laser.service.resources.model.RsClasstreeContrast;

import java.util.List;
import java.util.Map;

/**
 * 三方分类对应表接口
 * 
 */
@ApiService(id = "rsClasstreeContrastService", name = "三方分类对应表", description = "三方分类对应表服务")
public interface RsClasstreeContrastService extends BaseService {

	/**
	 * 保存三方分类对应表
	 * 
	 * @param rsClasstreeContrastDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsClasstreeContrast.saveRsClasstreeContrast", name = "三方分类对应表新增", paramStr = "rsClasstreeContrastDomain", description = "三方分类对应表新增")
	public String saveRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) throws ApiException;
    
    
    
	
	/**
	 * 保存三方分类对应表（批量）
	 * 
	 * @param rsClasstreeContrastDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsClasstreeContrast.saveRsClasstreeContrastBatch", name = "三方分类对应表批量新增", paramStr = "rsClasstreeContrastDomainList", description = "三方分类对应表批量新增")
	public String saveRsClasstreeContrastBatch(List<RsClasstreeContrastDomain> rsClasstreeContrastDomainList) throws ApiException;




    /**
     * 根据ID修改三方分类对应表的状态
     * 
     * @param classtreeContrastId
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.updateRsClasstreeContrastState", name = "三方分类对应表状态更新ID", paramStr = "classtreeContrastId,dataState,oldDataState,map", description = "三方分类对应表状态更新ID")
	public void updateRsClasstreeContrastState(Integer classtreeContrastId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据code修改三方分类对应表的状态
     *
     * @param tenantCode
	 * @param classtreeContrastCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.updateRsClasstreeContrastStateByCode", name = "三方分类对应表状态更新CODE", paramStr = "tenantCode,classtreeContrastCode,dataState,oldDataState,map", description = "三方分类对应表状态更新CODE")
	public void updateRsClasstreeContrastStateByCode(String tenantCode, String classtreeContrastCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


	
	/**
	 * 修改三方分类对应表
	 * 
	 * @param rsClasstreeContrastDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsClasstreeContrast.updateRsClasstreeContrast", name = "三方分类对应表修改", paramStr = "rsClasstreeContrastDomain", description = "三方分类对应表修改")
	public void updateRsClasstreeContrast(RsClasstreeContrastDomain rsClasstreeContrastDomain) throws ApiException;
	
	
    /**
	* 根据ID获取三方分类对应表
     * 
     * @param classtreeContrastId
     * @return
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.getRsClasstreeContrast", name = "根据ID获取三方分类对应表", paramStr = "classtreeContrastId", description = "根据ID获取三方分类对应表")
	public RsClasstreeContrast getRsClasstreeContrast(Integer classtreeContrastId);
		
    /**
     * 根据ID删除三方分类对应表
     * 
     * @param classtreeContrastId
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.deleteRsClasstreeContrast", name = "根据ID删除三方分类对应表", paramStr = "classtreeContrastId", description = "根据ID删除三方分类对应表")
	public void deleteRsClasstreeContrast(Integer classtreeContrastId) throws ApiException;
	
    /**
     * 三方分类对应表分页查询
     * 
     * @param map
     * @return
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.queryRsClasstreeContrastPage", name = "三方分类对应表分页查询", paramStr = "map", description = "三方分类对应表分页查询")
	public QueryResult<RsClasstreeContrast> queryRsClasstreeContrastPage(Map<String, Object> map);


    /**
     * 根据三方分类对应表编码获取三方分类对应表
     *
     * @param tenantCode
	 * @param classtreeContrastCode
     * @return
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.getRsClasstreeContrastByCode", name = "根据code获取三方分类对应表", paramStr = "tenantCode,classtreeContrastCode", description = "根据code获取三方分类对应表")
	public RsClasstreeContrast getRsClasstreeContrastByCode(String tenantCode, String classtreeContrastCode) throws ApiException;

    /**
     * 根据三方分类对应表编码删除三方分类对应表
     *
     * @param tenantCode
	 * @param classtreeContrastCode
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsClasstreeContrast.deleteRsClasstreeContrastByCode", name = "根据code删除三方分类对应表", paramStr = "tenantCode,classtreeContrastCode", description = "根据code删除三方分类对应表")
	public void deleteRsClasstreeContrastByCode(String tenantCode, String classtreeContrastCode) throws ApiException;


}
