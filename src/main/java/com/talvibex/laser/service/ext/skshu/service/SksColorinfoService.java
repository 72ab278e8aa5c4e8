package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksColorinfoDomain;
import com.talvibex.laser.service.ext.skshu.model.SksColorinfo;

import java.util.List;
import java.util.Map;

/**
 * 组合色号
 *
 */
@ApiService(id = "sksColorinfoService", name = "组合色号", description = "组合色号服务")
public interface SksColorinfoService extends BaseService {

    /** 
     * 组合色号新增
     * @param sksColorinfoDomain 实体对象
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.colorinfo.savecolorinfo", name = "组合色号新增", paramStr = "sksColorinfoDomain", description = "组合色号新增")
    String savecolorinfo(SksColorinfoDomain sksColorinfoDomain) throws ApiException;

    /** 
     * 组合色号批量新增
     * @param  sksColorinfoDomainList 实体对象集合
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.colorinfo.savecolorinfoBatch", name = "组合色号批量新增", paramStr = "sksColorinfoDomainList", description = "组合色号批量新增")
    String savecolorinfoBatch(List<SksColorinfoDomain> sksColorinfoDomainList) throws ApiException;

    /** 
     * 组合色号状态更新ID
     * @param colorinfoId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "sks.colorinfo.updatecolorinfoState", name = "组合色号状态更新ID", paramStr = "Id,dataState,oldDataState,map", description = "组合色号状态更新ID")
    void updatecolorinfoState(Integer colorinfoId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

    /** 
    * 组合色号状态更新CODE
    * @param tenantCode 租户
    * @param colorinfoCode 组合色号编号
    * @param dataState 修改后状态
    * @param oldDataState 之前的状态
    * @throws ApiException
    */
    @ApiMethod(code="sks.colorinfo.updatecolorinfoStateByCode",name="组合色号状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="组合色号状态更新CODE")
    void updatecolorinfoStateByCode(String tenantCode,String colorinfoCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;


    /** 
    * 组合色号修改
    * @param sksColorinfoDomain 更新的对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.colorinfo.updatecolorinfo",name="组合色号修改",paramStr="sksColorinfoDomain",description="组合色号修改")
    void updatecolorinfo(SksColorinfoDomain sksColorinfoDomain) throws ApiException;

    /** 
     * 根据ID获取组合色号
     * @param colorinfoId 主键ID
     * @return 组合色号对象
     */
    @ApiMethod(code = "sks.colorinfo.getcolorinfo", name = "根据ID获取组合色号", paramStr = "Id", description = "根据ID获取组合色号")
    SksColorinfo getcolorinfo(String colorinfoId);

    /** 
     * 根据ID删除组合色号
     * @param colorinfoId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="sks.colorinfo.deletecolorinfo",name="根据ID删除组合色号",paramStr="Id",description="根据ID删除组合色号")
    void deletecolorinfo(Integer colorinfoId) throws ApiException;

    /** 
     * 组合色号分页查询
     * @param map 条件
     * @return 组合色号 集合
     */ 
    @ApiMethod(code = "sks.colorinfo.querycolorinfoPage", name = "组合色号分页查询", paramStr = "map", description = "组合色号分页查询")
    QueryResult<SksColorinfo> querycolorinfoPage(Map<String, Object> map) ;


    /** 
    * 根据code获取组合色号
    * @param tenantCode 租户
    * @param colorinfoCode 组合色号编号
    * @return 组合色号对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.colorinfo.getcolorinfoByCode",name="根据code获取组合色号",paramStr="tenantCode,requestid",description="根据code获取组合色号")
    SksColorinfo getcolorinfoByCode(String tenantCode,String colorinfoCode) throws ApiException;

    /** 
    * 根据code删除组合色号
    * @param tenantCode 租户
    * @param colorinfoCode 组合色号编号
    * @throws ApiException
    */
    @ApiMethod(code="sks.colorinfo.deletecolorinfoByCode",name="根据code删除组合色号",paramStr="tenantCode,requestid",description="根据code删除组合色号")
    void deletecolorinfoByCode(String tenantCode,String colorinfoCode) throws ApiException;

}
