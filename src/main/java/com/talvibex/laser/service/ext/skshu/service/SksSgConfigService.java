package com.talvibex.laser.service.ext.skshu.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSgConfigDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSgConfig;

import java.util.List;
import java.util.Map;

/**
 * 发货计划拆分配置 服务类
 *
 */
@ApiService(id="sksSgConfigService",name="发货计划拆分配置",description="发货计划拆分配置服务")
public interface SksSgConfigService extends BaseService {


    /**
     * 发货计划拆分配置 新增
     * @param sksSgConfigDomain 发货计划拆分配置
     * @return 发货计划拆分配置 
     */
    @ApiMethod(code="SKS.order.savesgConfig" ,name="发货计划拆分配置新增",paramStr="sksSgConfigDomain",description="发货计划拆分配置新增")
    String  savesgConfig(SksSgConfigDomain sksSgConfigDomain)  throws ApiException;

    /**
     * 发货计划拆分配置 批量新增
     * @param sksSgConfigDomainList 发货计划拆分配置 集合
     * @return 发货计划拆分配置 集合
     */
    @ApiMethod(code="SKS.order.savesgConfigBatch" ,name="发货计划拆分配置批量新增",paramStr="sksSgConfigDomainList",description="发货计划拆分配置批量新增")
    String  savesgConfigBatch( List<SksSgConfigDomain> sksSgConfigDomainList)  throws ApiException;

    /**
     * 发货计划拆分配置 状态更新ID
     * @param id 发货计划拆分配置ID
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="SKS.order.updatesgConfigState" ,name="发货计划拆分配置状态更新ID",paramStr="id,dataState,oldDataState,map",description="发货计划拆分配置状态更新ID")
    void  updatesgConfigState(Integer id ,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 发货计划拆分配置 状态更新 CODE
     * @param tenantCode 租户
     * @param requestid 发货计划拆分配置组
     * @param dataState 状态
     * @param oldDataState 旧状态(乐观锁)
     */
    @ApiMethod(code="SKS.order.updatesgConfigStateByCode" ,name="发货计划拆分配置状态更新CODE",paramStr="tenantCode,requestid,dataState,oldDataState,map",description="发货计划拆分配置状态更新CODE")
    void  updatesgConfigStateByCode(String tenantCode ,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> paramMap)  throws ApiException;

    /**
     * 发货计划拆分配置 修改
     *
     * @param sksSgConfigDomain 发货计划拆分配置
     */
    @ApiMethod(code="SKS.order.updatesgConfig" ,name="发货计划拆分配置修改",paramStr="sksSgConfigDomain",description="发货计划拆分配置修改")
    void updatesgConfig(SksSgConfigDomain sksSgConfigDomain)  throws ApiException;


    /**
     * 发货计划拆分配置 删除
     *
     * @param requestid 发货计划拆分配置 ID
     */
    @ApiMethod(code="SKS.order.deletesgConfig" ,name="根据ID删除发货计划拆分配置",paramStr="requestid",description="根据ID删除发货计划拆分配置")
    void deletesgConfig(String requestid) throws ApiException;

    /**
     * 发货计划拆分配置 分页查询
     *
     * @param map 查询条件
     * @return the QueryResult<SksSgConfig>
     */
    @ApiMethod(code="SKS.order.querysgConfigPage" ,name="发货计划拆分配置分页查询",paramStr="map",description="发货计划拆分配置分页查询")
    QueryResult<SksSgConfig> querysgConfigPage(Map<String, Object> map);
    
    
    
    /**
     * 发货计划拆分配置 获取
     *
     * @param tenantCode 发货计划拆分配置 租户
     * @param requestid 发货计划拆分配置 组
     * @return 发货计划拆分配置
     */
    @ApiMethod(code="SKS.order.getsgConfigByCode" ,name="根据code获取发货计划拆分配置",paramStr="tenantCode,requestid",description="根据code获取发货计划拆分配置")
    SksSgConfig getsgConfigByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     * 发货计划拆分配置 删除
     *
     * @param tenantCode 发货计划拆分配置 租户
     * @param requestid 发货计划拆分配置 组
     */
    @ApiMethod(code="SKS.order.deletesgConfigByCode" ,name="根据code删除发货计划拆分配置",paramStr="tenantCode,requestid",description="根据code删除发货计划拆分配置")
    void deletesgConfigByCode(String tenantCode ,String requestid) throws ApiException;

    /**
     * 查询优先级
     *
     * @param bomId BOM ID
     * @param cpxlCode 产品系列编码
     * @param cpzlCode 产品种类编码
     * @param tenantCode 租户
     * @return SksSgConfig
     */
    @ApiMethod(code="SKS.order.checkFactoryAlgorithm" ,name="查询发货计划拆分规则",paramStr="bomId,cpxlCode,cpzlCode,tenantCode",description="发货计划拆分配置修改")
    SksSgConfig getConfigByPriority(String bomId,String cpxlCode,String cpzlCode,String tenantCode) throws ApiException;
    /**
     * 查询优先级,根据策略拆分
     *
     * @param map 查询条件
     * @return SksSgConfig
     */
    @ApiMethod(code="SKS.order.checkFactoryAlgorithmNew" ,name="查询发货计划拆分规则",paramStr="map",description="发货计划拆分配置修改")
    SksSgConfig checkFactoryAlgorithmNew(Map<String, Object> map) throws ApiException;
}
