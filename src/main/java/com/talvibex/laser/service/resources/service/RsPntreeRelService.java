package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPntreeRelDomain;
import com.talvibex.laser.service.resources.model.RsPntreeRel;

import java.util.List;
import java.util.Map;

/**
 * RsPntreeRel接口
 * 
 */
@ApiService(id = "rsPntreeRelService", name = "商品类型设置套餐配置", description = "商品类型设置套餐配置服务")
public  interface RsPntreeRelService extends BaseService {
    /**
     * 商品类型设置套餐配置新增
     *
     * @param rsPntreeRelDomain
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsPntreeRel.savePntreeRel", name = "商品类型设置套餐配置新增", paramStr = "rsPntreeRelDomain", description = "商品类型设置套餐配置新增")
    public String savePntreeRel(RsPntreeRelDomain rsPntreeRelDomain) throws ApiException;

    /**
     * 商品类型设置套餐配置批量新增
     *
     * @param rsPntreeRelDomainList
     * @return
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsPntreeRel.savePntreeRelBatch", name = "商品类型设置套餐配置批量新增", paramStr = "rsPntreeRelDomainList", description = "商品类型设置套餐配置批量新增")  
    public String savePntreeRelBatch(List<RsPntreeRelDomain> rsPntreeRelDomainList) throws ApiException;

    /**
     * 商品类型设置套餐配置状态更新ID
     *
     * @param pntreeRelId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsPntreeRel.updatePntreeRelState", name = "商品类型设置套餐配置状态更新ID", paramStr = "pntreeRelId,dataState,oldDataState,map", description = "商品类型设置套餐配置状态更新ID")
    public void updatePntreeRelState(Integer pntreeRelId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品类型设置套餐配置状态更新CODE
     *
     * @param tenantCode
     * @param pntreeRelCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsPntreeRel.updatePntreeRelStateByCode", name = "商品类型设置套餐配置状态更新CODE", paramStr = "tenantCode,pntreeRelCode,dataState,oldDataState,map", description = "商品类型设置套餐配置状态更新CODE")
    public void updatePntreeRelStateByCode(String tenantCode, String pntreeRelCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品类型设置套餐配置修改
     *
     * @param rsPntreeRelDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsPntreeRel.updatePntreeRel", name = "商品类型设置套餐配置修改", paramStr = "rsPntreeRelDomain", description = "商品类型设置套餐配置修改")
    public void updatePntreeRel(RsPntreeRelDomain rsPntreeRelDomain) throws ApiException;

    /**
     * 根据ID获取商品类型设置套餐配置
     *
     * @param pntreeRelId
     * @return RsPntreeRel
     */
    @ApiMethod(code = "rs.rsPntreeRel.getPntreeRel", name = "根据ID获取商品类型设置套餐配置", paramStr = "pntreeRelId", description = "根据ID获取商品类型设置套餐配置")
    public RsPntreeRel getPntreeRel(Integer pntreeRelId);

    /**
     * 根据ID删除商品类型设置套餐配置
     *
     * @param pntreeRelId
     * @throws ApiException
     */
    @ApiMethod(code = "rs.rsPntreeRel.deletePntreeRel", name = "根据ID删除商品类型设置套餐配置", paramStr = "pntreeRelId", description = "根据ID删除商品类型设置套餐配置")
    public void deletePntreeRel(Integer pntreeRelId) throws ApiException;

    /**
     * 商品类型设置套餐配置分页查询
     *
     * @param map
     * @return QueryResult<RsPntreeRel>
     */
	@ApiMethod(code = "rs.rsPntreeRel.queryPntreeRelPage", name = "商品类型设置套餐配置分页查询" ,paramStr = "map" ,description = "商品类型设置套餐配置分页查询")
    public QueryResult<RsPntreeRel> queryPntreeRelPage(Map<String, Object> map);

    /**
     * 根据code获取商品类型设置套餐配置
     *
     * @param tenantCode
     * @param pntreeRelCode
     * @return RsPntreeRel
     */
	@ApiMethod(code = "rs.rsPntreeRel.getPntreeRelByCode", name = "根据code获取商品类型设置套餐配置", paramStr = "tenantCode,pntreeRelCode", description = "根据code获取商品类型设置套餐配置")
    public RsPntreeRel getPntreeRelByCode(String tenantCode, String pntreeRelCode) throws ApiException;

    /**
     * 根据code删除商品类型设置套餐配置
     *
     * @param tenantCode
     * @param pntreeRelCode
     * @throws ApiException
     */
	@ApiMethod(code = "rs.rsPntreeRel.deletePntreeRelByCode", name = "根据code删除商品类型设置套餐配置", paramStr = "tenantCode,pntreeRelCode", description = "根据code删除商品类型设置套餐配置")
    public void deletePntreeRelByCode(String tenantCode, String pntreeRelCode) throws ApiException;


}
