package com.talvibex.laser.service.security.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.domain.SmSeclistDomain;
import com.talvibex.laser.service.security.model.SmSeclist;

import java.util.List;
import java.util.Map;

/**
 * 安全信息设置
 *
 */
@ApiService(id="seclistService",name="安全信息设置管理",description="安全信息设置")
public interface SeclistService extends BaseService{

	/**
	 * 安全信息设置新增
	 * 
	 * @param smSeclistDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.saveSeclist",name="安全信息设置新增",paramStr="smSeclistDomain",description="")
    int saveSeclist(SmSeclistDomain smSeclistDomain) throws ApiException;
    /**
     * 安全信息设置批量新增
     * @param smSeclistDomainList
     * @param cacheFlag
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="sm.security.saveSeclistLot",name="安全信息设置批量新增",paramStr="smSeclistDomainList,cacheFlag",description="")
    List<Integer> saveSeclistLot(List<SmSeclistDomain> smSeclistDomainList, String cacheFlag) throws ApiException;
    /**
	 * 安全信息设置批量单个新增
	 * 
	 * @param smSeclistDomain
	 * @return
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.saveSeclistBatch",name="安全信息设置批量单个新增",paramStr="smSeclistDomain",description="")
    int saveSeclistBatch(SmSeclistDomain smSeclistDomain) throws ApiException;


	/**
	 * 安全信息设置状态更新
	 * 
	 * @param seclistId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSeclistState",name="安全信息设置状态更新",paramStr="seclistId,dataState,oldDataState",description="")
    void updateSeclistState(Integer seclistId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 安全信息设置修改
	 * 
	 * @param smSeclistDomain
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.updateSeclist",name="安全信息设置修改",paramStr="smSeclistDomain",description="")
    void updateSeclist(SmSeclistDomain smSeclistDomain) throws ApiException;
    
    /**
     * 安全信息设置相关信息更新
     * @param seclistId
     * @param seclistOvalue1
     * @param seclistOvalue2
     * @param seclistValue1
     * @throws ApiException
     */
    @ApiMethod(code="sm.security.updateSeclistMes",name="安全信息设置相关信息更新",paramStr="seclistId, seclistOvalue1, seclistOvalue2, seclistValue1",description="")
    void updateSeclistMes(Integer seclistId, String seclistOvalue1, String seclistOvalue2, String seclistValue1) throws ApiException;

	/**
	 * 根据ID获取安全信息设置
	 * 
	 * @param seclistId
	 * @return
	 */
    @ApiMethod(code="sm.security.getSeclist",name="根据ID获取安全信息设置",paramStr="seclistId",description="")
    SmSeclist getSeclist(Integer seclistId);

	/**
	 * 根据ID删除安全信息设置
	 * 
	 * @param seclistId
	 * @throws ApiException
	 */
    @ApiMethod(code="sm.security.deleteSeclist",name="根据ID删除安全信息设置",paramStr="seclistId",description="")
    void deleteSeclist(Integer seclistId) throws ApiException;
    
    /**
     * 批量删除
     * @param seclistOtype
     * @param seclistOcode
     * @param seclistType
     * @param seclistUtype
     * @throws ApiException
     */
    @ApiMethod(code = "sm.security.deleteSeclistBatch", name = "批量删除安全信息设置", paramStr = "seclistOtype, seclistOcode, seclistType, seclistUtype", description = "")
    void deleteSeclistBatch(Integer seclistOtype, String seclistOcode, Integer seclistType, Integer seclistUtype)throws ApiException;
    
	/** 
	 * 安全信息设置分页查询
	 * 
	 * @param map
	 * @return
	 */
    @ApiMethod(code="sm.security.querySeclistPage",name="安全信息设置分页查询",paramStr="map",description="安全信息设置分页查询")
	public QueryResult<SmSeclist> querySeclistPage(Map<String, Object> map);
    
    /**
     * 安全信息缓存
     */
    @ApiMethod(code="sm.security.querySeclistCache",name="安全信息缓存",paramStr="",description="安全信息缓存")
    public void querySeclistCache();
}
