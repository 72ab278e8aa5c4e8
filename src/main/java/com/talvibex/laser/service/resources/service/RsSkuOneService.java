package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsSkuOneDomain;
import com.talvibex.laser.service.resources.domain.RsSkuOnelistDomain;
import com.talvibex.laser.service.resources.model.RsSkuOne;
import com.talvibex.laser.service.resources.model.RsSkuOnelist;

import java.util.List;
import java.util.Map;

/**
 * 描述：商品起订量设置 服务接口
 */
@ApiService(id = "rsSkuOneService", name = "商品起订量设置", description = "商品起订量设置服务")
public interface RsSkuOneService extends BaseService {
    /**
     * 新增商品起订量设置
     *
     * @param rsSkuOneDomain 新增信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.saveSkuOne", name = "商品起订量设置新增", paramStr = "rsSkuOneDomain", description = "商品起订量设置新增")
    String saveSkuOne(RsSkuOneDomain rsSkuOneDomain) throws ApiException;

    /**
     * 新增修改商品起订量设置与对应规则列表
     *
     * @param rsSkuOneDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.saveOrUpdateSkuOneAndSkuOneList", name = "商品起订量设置和用户范围新增/修改", paramStr = "rsSkuOneDomain", description = "商品起订量设置新增")
    String saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain) throws ApiException;

    /**
     * 商品起订量设置批量新增
     *
     * @param rsSkuOneDomainList 新增信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.saveSkuOneBatch", name = "商品起订量设置批量新增", paramStr = "rsSkuOneDomainList", description = "商品起订量设置批量新增")
    String saveSkuOneBatch(List<RsSkuOneDomain> rsSkuOneDomainList) throws ApiException;

    /**
     * 商品起订量设置状态更新ID
     *
     * @param skuOneId 序号
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其它参数
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOneState", name = "商品起订量设置状态更新ID", paramStr = "skuOneId,dataState,oldDataState,map", description = "商品起订量设置状态更新ID")
    void updateSkuOneState(Integer skuOneId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品起订量设置状态更新CODE
     *
     * @param tenantCode 租户
     * @param skuOneCode 编码
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其它参数
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOneStateByCode", name = "商品起订量设置状态更新CODE", paramStr = "tenantCode,skuOneCode,dataState,oldDataState,map", description = "商品起订量设置状态更新CODE")
    void updateSkuOneStateByCode(String tenantCode, String skuOneCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
       * 商品起订量设置修改
     *
     * @param rsSkuOneDomain 修改信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOne", name = "商品起订量设置修改", paramStr = "rsSkuOneDomain", description = "商品起订量设置修改")
    void updateSkuOne(RsSkuOneDomain rsSkuOneDomain) throws ApiException;

    /**
     * 根据ID获取商品起订量设置
     *
     * @param skuOneId ID
     * @return RsSkuOne
     */
    @ApiMethod(code = "rs.skuOne.getSkuOne", name = "根据ID获取商品起订量设置", paramStr = "skuOneId", description = "根据ID获取商品起订量设置")
    RsSkuOne getSkuOne(Integer skuOneId);

    /**
     * 根据ID删除商品起订量设置
     *
     * @param skuOneId ID
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.deleteSkuOne", name = "根据ID删除商品起订量设置", paramStr = "skuOneId", description = "根据ID删除商品起订量设置")
    void deleteSkuOne(Integer skuOneId) throws ApiException;

    /**
     * 商品起订量设置分页查询
     *
     * @param map 参数
     * @return QueryResult<RsSkuOne>
     */
    @ApiMethod(code = "rs.skuOne.querySkuOnePage", name = "商品起订量设置分页查询", paramStr="map", description = "商品起订量设置分页查询")
    QueryResult<RsSkuOne> querySkuOnePage(Map<String, Object> map);

    /**
     * 根据code获取商品起订量设置
     *
     * @param skuOneCode 序列号
     * @return RsSkuOne
     */
    @ApiMethod(code = "rs.skuOne.getSkuOneByCode", name = "根据code获取商品起订量设置", paramStr="tenantCode,skuOneCode", description = "根据code获取商品起订量设置")
    RsSkuOne getSkuOneByCode(String tenantCode, String skuOneCode) throws ApiException;

    /**
     * 根据code删除商品起订量设置
     *
     * @param skuOneCode 序列号
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.deleteSkuOneByCode", name = "根据code删除商品起订量设置", paramStr="tenantCode,skuOneCode", description = "根据code删除商品起订量设置")
    void deleteSkuOneByCode(String tenantCode, String skuOneCode) throws ApiException;


    /**
     * 新增商品起订量设置
     *
     * @param rsSkuOnelistDomain 新增信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.saveSkuOnelist", name = "商品起订量设置新增", paramStr = "rsSkuOnelistDomain", description = "商品起订量设置新增")
    String saveSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) throws ApiException;

    /**
     * 商品起订量设置批量新增
     *
     * @param rsSkuOnelistDomainList 新增信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.saveSkuOnelistBatch", name = "商品起订量设置批量新增", paramStr = "rsSkuOnelistDomainList", description = "商品起订量设置批量新增")
    String saveSkuOnelistBatch(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) throws ApiException;

    /**
     * 商品起订量设置状态更新ID
     *
     * @param skuOnelistId 序号
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其它参数
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOnelistState", name = "商品起订量设置状态更新ID", paramStr = "skuOnelistId,dataState,oldDataState,map", description = "商品起订量设置状态更新ID")
    void updateSkuOnelistState(Integer skuOnelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品起订量设置状态更新CODE
     *
     * @param tenantCode 租户
     * @param skuOnelistCode 编码
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其它参数
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOnelistStateByCode", name = "商品起订量设置状态更新CODE", paramStr = "tenantCode,skuOnelistCode,dataState,oldDataState,map", description = "商品起订量设置状态更新CODE")
    void updateSkuOnelistStateByCode(String tenantCode, String skuOnelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
        
    /**
       * 商品起订量设置修改
     *
     * @param rsSkuOnelistDomain 修改信息
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.updateSkuOnelist", name = "商品起订量设置修改", paramStr = "rsSkuOnelistDomain", description = "商品起订量设置修改")
    void updateSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) throws ApiException;

    /**
     * 根据ID获取商品起订量设置
     *
     * @param skuOnelistId ID
     * @return RsSkuOnelist
     */
    @ApiMethod(code = "rs.skuOne.getSkuOnelist", name = "根据ID获取商品起订量设置", paramStr = "skuOnelistId", description = "根据ID获取商品起订量设置")
    RsSkuOnelist getSkuOnelist(Integer skuOnelistId);

    /**
     * 根据ID删除商品起订量设置
     *
     * @param skuOnelistId ID
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.deleteSkuOnelist", name = "根据ID删除商品起订量设置", paramStr = "skuOnelistId", description = "根据ID删除商品起订量设置")
    void deleteSkuOnelist(Integer skuOnelistId) throws ApiException;

    /**
     * 商品起订量设置分页查询
     *
     * @param map 参数
     * @return QueryResult<RsSkuOnelist>
     */
    @ApiMethod(code = "rs.skuOne.querySkuOnelistPage", name = "商品起订量设置分页查询", paramStr="map", description = "商品起订量设置分页查询")
    QueryResult<RsSkuOnelist> querySkuOnelistPage(Map<String, Object> map);

    /**
     * 根据code获取商品起订量设置
     *
     * @param skuOnelistCode 序列号
     * @return RsSkuOnelist
     */
    @ApiMethod(code = "rs.skuOne.getSkuOnelistByCode", name = "根据code获取商品起订量设置", paramStr="tenantCode,skuOnelistCode", description = "根据code获取商品起订量设置")
    RsSkuOnelist getSkuOnelistByCode(String tenantCode, String skuOnelistCode) throws ApiException;

    /**
     * 根据code删除商品起订量设置
     *
     * @param skuOnelistCode 序列号
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.deleteSkuOnelistByCode", name = "根据code删除商品起订量设置", paramStr="tenantCode,skuOnelistCode", description = "根据code删除商品起订量设置")
    void deleteSkuOnelistByCode(String tenantCode, String skuOnelistCode) throws ApiException;

    /**
     * 描述：记载商品起订量 缓存
     *
     * @throws ApiException
     */
    @ApiMethod(code = "rs.skuOne.querySkuOneLoadCache", name = "记载商品起订量缓存", paramStr = "", description = "记载商品起订量缓存")
    void querySkuOneLoadCache() throws ApiException;
}
