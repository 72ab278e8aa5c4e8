package com.talvibex.laser.service.recruit.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.recruit.model.UmUserinfoQua;

import java.util.List;
import java.util.Map;

/**
 * 用户资质补充信息服务接口
 */ 
@ApiService(id="umUserinfoQuaService",name="用户资质补充信息",description="用户资质补充信息服务")
public interface UmUserinfoQuaService extends BaseService {
	
	
	
    /**
     * 用户资质补充信息分页查询
     * @param map 
     * @return QueryResult<UmUserinfoQua>
     */
    @ApiMethod(code = "rec.recruit.queryUmUserinfoQuaPage", name = "用户资质补充信息分页查询", paramStr = "map", description = "用户资质补充信息分页查询")
	public QueryResult<UmUserinfoQua> queryUmUserinfoQuaPage(Map<String, Object> map);

    
    /**
     * 用户资质补充信息查询
     * @param map 
     * @return List<UmUserinfoQua>
     */
    @ApiMethod(code = "rec.recruit.queryUmUserinfoQuas", name = "用户资质补充信息查询", paramStr = "map", description = "用户资质补充信息查询")
	public List<UmUserinfoQua> queryUmUserinfoQuas(Map<String, Object> map);
    
    /**
     * 根据ID获取用户资质补充信息
     * @param userinfoQuaId  主键ID
     * @return UmUserinfoQua 
     */
    @ApiMethod(code = "rec.recruit.getUmUserinfoQua", name = "根据ID获取用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID获取用户资质补充信息")
	public UmUserinfoQua getUmUserinfoQua(Integer userinfoQuaId);

    
    /**
     * 用户资质补充信息新增
     * @param umUserinfoQuaDomain 入参 umUserinfoQuaDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.saveUmUserinfoQua", name = "用户资质补充信息新增", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息新增")
	public String saveUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException;

    /**
     * 用户资质补充信息批量新增
     * @param umUserinfoQuaDomainList 入参 umUserinfoQuaDomain
     * @return String 
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.saveUmUserinfoQuaBatch", name = "用户资质补充信息批量新增", paramStr = "umUserinfoQuaDomainList", description = "用户资质补充信息批量新增")
	public String saveUmUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException;

    /**
     * 用户资质补充信息状态更新ID
     * @param userinfoQuaId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param paramMap 参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserinfoQuaState", name = "用户资质补充信息状态更新ID", paramStr = "userinfoQuaId,dataState,oldDataState,map", description = "用户资质补充信息状态更新ID")
	public void updateUmUserinfoQuaState(Integer userinfoQuaId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户资质补充信息状态更新CODE
     * @param tenantCode 商户号
     * @param userinfoQuaCode 用户资质补充信息编码
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param paramMap 参数集合
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserinfoQuaStateByCode", name = "用户资质补充信息状态更新CODE", paramStr = "tenantCode,userinfoQuaCode,dataState,oldDataState,map", description = "用户资质补充信息状态更新CODE")
	public void updateUmUserinfoQuaStateByCode(String tenantCode, String userinfoQuaCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 用户资质补充信息修改
     * @param umUserinfoQuaDomain 入参 umUserinfoQuaDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.updateUmUserinfoQua", name = "用户资质补充信息修改", paramStr = "umUserinfoQuaDomain", description = "用户资质补充信息修改")
	public void updateUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException;

    /**
     * 根据ID删除用户资质补充信息
     * @param userinfoQuaId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.deleteUmUserinfoQua", name = "根据ID删除用户资质补充信息", paramStr = "userinfoQuaId", description = "根据ID删除用户资质补充信息")
	public void deleteUmUserinfoQua(Integer userinfoQuaId) throws ApiException;
	
	
    /**
     * 根据code获取用户资质补充信息
     * @param tenantCode 商户号
     * @param userinfoQuaCode 用户资质补充信息编码
     * @return UmUserinfoQua
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.getUmUserinfoQuaByCode", name = "根据code获取用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code获取用户资质补充信息")
	public UmUserinfoQua getUmUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException;

    /**
     * 根据code删除用户资质补充信息
     * @param tenantCode 商户号
     * @param userinfoQuaCode 用户资质补充信息编码
     * @throws ApiException
     */
    @ApiMethod(code = "rec.recruit.deleteUmUserinfoQuaByCode", name = "根据code删除用户资质补充信息", paramStr = "tenantCode,userinfoQuaCode", description = "根据code删除用户资质补充信息")
	public void deleteUmUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException;
}
