package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksAtnDomain;
import com.talvibex.laser.service.ext.skshu.model.SksAtn;

import java.util.List;
import java.util.Map;

/**
 * 特性值
 *
 */
@ApiService(id = "sksAtnService", name = "特性值", description = "特性值服务")
public interface SksAtnService extends BaseService {

    /** 
     * 特性值新增
     * @param sksAtnDomain 实体对象
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.atn.saveatn", name = "特性值新增", paramStr = "sksAtnDomain", description = "特性值新增")
    String saveatn(SksAtnDomain sksAtnDomain) throws ApiException;

    /** 
     * 特性值批量新增
     * @param  sksAtnDomainList 实体对象集合
     * @throws ApiException
     */ 
    @ApiMethod(code = "sks.atn.saveatnBatch", name = "特性值批量新增", paramStr = "sksAtnDomainList", description = "特性值批量新增")
    String saveatnBatch(List<SksAtnDomain> sksAtnDomainList) throws ApiException;

    /** 
     * 特性值状态更新ID
     * @param atnId 主键ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @ApiMethod(code = "sks.atn.updateatnState", name = "特性值状态更新ID", paramStr = "Id,dataState,oldDataState,map", description = "特性值状态更新ID")
    void updateatnState(Integer atnId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;

    /** 
    * 特性值状态更新CODE
    * @param tenantCode 租户
    * @param atnCode 特性值编号
    * @param dataState 修改后状态
    * @param oldDataState 之前的状态
    * @throws ApiException
    */
    @ApiMethod(code="sks.atn.updateatnStateByCode",name="特性值状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="特性值状态更新CODE")
    void updateatnStateByCode(String tenantCode,String atnCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException;


    /** 
    * 特性值修改
    * @param sksAtnDomain 更新的对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.atn.updateatn",name="特性值修改",paramStr="sksAtnDomain",description="特性值修改")
    void updateatn(SksAtnDomain sksAtnDomain) throws ApiException;

    /** 
     * 根据ID获取特性值
     * @param atnId 主键ID
     * @return 特性值对象
     */
    @ApiMethod(code = "sks.atn.getatn", name = "根据ID获取特性值", paramStr = "Id", description = "根据ID获取特性值")
    SksAtn getatn(Integer atnId);

    /** 
     * 根据ID删除特性值
     * @param atnId 主键ID
     * @throws ApiException
     */
    @ApiMethod(code="sks.atn.deleteatn",name="根据ID删除特性值",paramStr="Id",description="根据ID删除特性值")
    void deleteatn(Integer atnId) throws ApiException;

    /** 
     * 特性值分页查询
     * @param map 条件
     * @return 特性值 集合
     */ 
    @ApiMethod(code = "sks.atn.queryatnPage", name = "特性值分页查询", paramStr = "map", description = "特性值分页查询")
    QueryResult<SksAtn> queryatnPage(Map<String, Object> map) ;


    /** 
    * 根据code获取特性值
    * @param tenantCode 租户
    * @param atnCode 特性值编号
    * @return 特性值对象
    * @throws ApiException
    */
    @ApiMethod(code="sks.atn.getatnByCode",name="根据code获取特性值",paramStr="tenantCode,requestid",description="根据code获取特性值")
    SksAtn getatnByCode(String tenantCode,String atnCode) throws ApiException;

    /** 
    * 根据code删除特性值
    * @param tenantCode 租户
    * @param atnCode 特性值编号
    * @throws ApiException
    */
    @ApiMethod(code="sks.atn.deleteatnByCode",name="根据code删除特性值",paramStr="tenantCode,requestid",description="根据code删除特性值")
    void deleteatnByCode(String tenantCode,String atnCode) throws ApiException;

}
