package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.UmUserInfoDomain;
import com.talvibex.laser.service.recruit.model.UmUserInfo;

import java.util.List;
import java.util.Map;

/**
 * 供应商表服务接口
 */ 
@ApiService(id="umUserInfoService",name="供应商",description="供应商服务")
public interface UmUserInfoService extends BaseService {
	
	
	
    /**
     * 供应商分页查询
     * @param map 
     * @return QueryResult<UmUserInfo>
     */
    @ApiMethod(code = "rec.recruit.queryUmUserInfoPage", name = "供应商分页查询", paramStr = "map", description = "供应商分页查询")
	public QueryResult<UmUserInfo> queryUmUserInfoPage(Map<String, Object> map);
    
    /**
     * 供应商分页查询
     * @param map 
     * @return QueryResult<UmUserInfo>
     */
    @ApiMethod(code = "rec.recruit.queryUmUserInfoByTypePage", name = "供应商分页查询", paramStr = "map", description = "供应商分页查询")
	public QueryResult<UmUserInfo> queryUmUserInfoByTypePage(Map<String, Object> map);

    /**
     * 根据ID获取供应商
     * @param umUserInfoId  主键ID
     * @return UmUserInfo 
     */
    @ApiMethod(code = "rec.recruit.getUmUserInfo", name = "根据ID获取供应商", paramStr = "umUserInfoId", description = "根据ID获取供应商")
	public UmUserInfo getUmUserInfo(Integer umUserInfoId);

    
    /**
     * 供应商新增
     * @param umUserInfoDomain 入参 umUserInfoDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.saveUmUserInfo", name = "供应商新增", paramStr = "umUserInfoDomain", description = "供应商新增")
	public String saveUmUserInfo(UmUserInfoDomain umUserInfoDomain) throws ApiException;

    /**
     * 供应商批量新增
     * @param umUserInfoDomainList 入参 umUserInfoDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.saveUmUserInfoBatch", name = "供应商批量新增", paramStr = "umUserInfoDomainList", description = "供应商批量新增")
	public String saveUmUserInfoBatch(List<UmUserInfoDomain> umUserInfoDomainList) throws ApiException;

    /**
     * 供应商状态更新ID
     * @param umUserInfoId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param paramMap 参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserInfoState", name = "供应商状态更新ID", paramStr = "umUserInfoId,dataState,oldDataState,map", description = "供应商状态更新ID")
	public void updateUmUserInfoState(Integer umUserInfoId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 供应商状态更新CODE
     * @param tenantCode 商户号
     * @param umUserInfoCode 供应商编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param paramMap 参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserInfoStateByCode", name = "供应商状态更新CODE", paramStr = "tenantCode,umUserInfoCode,dataState,oldDataState,map", description = "供应商状态更新CODE")
	public void updateUmUserInfoStateByCode(String tenantCode, String umUserInfoCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 供应商修改
     * @param umUserInfoDomain 入参 umUserInfoDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserInfo", name = "供应商修改", paramStr = "umUserInfoDomain", description = "供应商修改")
	public void updateUmUserInfo(UmUserInfoDomain umUserInfoDomain) throws ApiException;

    /**
     * 根据ID删除供应商
     * @param umUserInfoId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.deleteUmUserInfo", name = "根据ID删除供应商", paramStr = "umUserInfoId", description = "根据ID删除供应商")
	public void deleteUmUserInfo(Integer umUserInfoId) throws ApiException;
	
	
    /**
     * 根据code获取供应商
     * @param tenantCode 商户号
     * @param umUserInfoCode 供应商编码
     * @return UmUserInfo
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.getUmUserInfoByCode", name = "根据code获取供应商", paramStr = "tenantCode,umUserInfoCode", description = "根据code获取供应商")
	public UmUserInfo getUmUserInfoByCode(String tenantCode, String umUserInfoCode) throws ApiException;

    /**
     * 根据code删除供应商
     * @param tenantCode 商户号
     * @param umUserInfoCode 供应商编码
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.deleteUmUserInfoByCode", name = "根据code删除供应商", paramStr = "tenantCode,umUserInfoCode", description = "根据code删除供应商")
	public void deleteUmUserInfoByCode(String tenantCode, String umUserInfoCode) throws ApiException;
}
