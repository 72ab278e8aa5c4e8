package com.talvibex.laser.service.pg.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pg.domain.PgGcfmgoodsDomain;
import com.talvibex.laser.service.pg.model.PgGcfmgoods;

import java.util.List;
import java.util.Map;

/**
 * 选品组套商品确认接口
 */
@ApiService(id = "pgGcfmgoodsService", name = "选品组套商品确认", description = "选品组套商品确认服务")
public interface PgGcfmgoodsService extends BaseService {


    /**
     * 
     * @Description: 选品组套商品确认新增
     *
     * @param: pgGcfmgoodsDomain
     * @return: String
     *
     * @despraram: pgGcfmgoodsDomain():选品组套商品确认domain
     */
    @ApiMethod(code = "pg.pgGcfmgoods.saveGcfmgoods", name = "选品组套商品确认新增", paramStr = "pgGcfmgoodsDomain", description = "选品组套商品确认新增")
    String saveGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) throws ApiException;
    /**
     * 
     * @Description: 选品组套商品确认数组新增
     *
     * @param: List<pgGcfmgoodsDomain>
     * @return: String
     *
     * @despraram: pgGcfmgoodsDomain():选品组套商品确认domain
     */
    @ApiMethod(code = "pg.pgGcfmgoods.saveGcfmgoodsBatch", name = "选品组套商品确认批量新增", paramStr = "pgGcfmgoodsDomainList", description = "选品组套商品确认批量新增")
    String saveGcfmgoodsBatch(List<PgGcfmgoodsDomain> pgGcfmgoodsDomainList) throws ApiException;
    /**
     * 
     * @Description: 选品组套商品确认状态更新ID
     *
     * @param: gcfmgoodsId,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgGcfmgoods.updateGcfmgoodsState", name = "选品组套商品确认状态更新ID", paramStr = "gcfmgoodsId,dataState,oldDataState,map" , description = "选品组套商品确认状态更新ID")
    void updateGcfmgoodsState(Integer gcfmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
     * 
     * @Description: 选品组套商品确认状态更新CODE
     *
     * @param: tenantCode,gcfmgoodsCode,dataState,oldDataState,map
     * @return: void
     *
     */
    @ApiMethod(code = "pg.pgGcfmgoods.updateGcfmgoodsStateByCode", name = "选品组套商品确认状态更新CODE", paramStr = "tenantCode,gcfmgoodsCode,dataState,oldDataState,map" , description = "选品组套商品确认状态更新CODE")
    void updateGcfmgoodsStateByCode(String tenantCode, String gcfmgoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 
     * @Description: 选品组套商品确认修改
     *
     * @param: pgGcfmgoodsDomain
     * @return: void
     *
     * @despraram: pgGcfmgoodsDomain():选品组套商品确认domain
     */
    @ApiMethod(code = "pg.pgGcfmgoods.updateGcfmgoods", name = "选品组套商品确认修改", paramStr = "pgGcfmgoodsDomain", description = "选品组套商品确认修改")
    void updateGcfmgoods(PgGcfmgoodsDomain pgGcfmgoodsDomain) throws ApiException;

    /**
     * 
     * @Description: 根据ID获取选品组套商品确认
     *
     * @param: gcfmgoodsId
     * @return: PgGcfmgoods
     *
     */
    @ApiMethod(code = "pg.pgGcfmgoods.getGcfmgoods", name = "根据ID获取选品组套商品确认", paramStr = "gcfmgoodsId", description = "根据ID获取选品组套商品确认")
    PgGcfmgoods getGcfmgoods(Integer gcfmgoodsId);

    /**
     * 
     * @Description: 根据ID删除选品组套商品确认
     *
     * @param: gcfmgoodsId
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmgoods.deleteGcfmgoods", name = "根据ID删除选品组套商品确认", paramStr = "gcfmgoodsId", description = "根据ID删除选品组套商品确认")
    void deleteGcfmgoods(Integer gcfmgoodsId) throws ApiException;
    /**
     * 
     * @Description: 选品组套商品确认分页查询
     *
     * @param: map
     * @return: QueryResult<PgGcfmgoods>
     *
     */
    @ApiMethod(code = "pg.pgGcfmgoods.queryGcfmgoodsPage", name = "选品组套商品确认分页查询", paramStr = "map", description = "选品组套商品确认分页查询")
    QueryResult<PgGcfmgoods> queryGcfmgoodsPage(Map<String, Object> map);
    
    /**
     * 
     * @Description: 根据code获取选品组套商品确认
     *
     * @param: tenantCode,gcfmgoodsCode
     * @return: PgGcfmgoods
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmgoods.getGcfmgoodsByCode", name = "根据code获取选品组套商品确认", paramStr = "tenantCode,gcfmgoodsCode" , description = "根据code获取选品组套商品确认")
    PgGcfmgoods getGcfmgoodsByCode(String tenantCode,String gcfmgoodsCode) throws ApiException;
    /**
     * 
     * @Description: 根据code删除选品组套商品确认
     *
     * @param: tenantCode,gcfmgoodsCode
     * @return: void
     *
     * @throws ApiException
     */
    @ApiMethod(code = "pg.pgGcfmgoods.deleteGcfmgoodsByCode", name = "根据code删除选品组套商品确认", paramStr = "tenantCode,gcfmgoodsCode" , description = "根据code删除选品组套商品确认")
    void deleteGcfmgoodsByCode(String tenantCode,String gcfmgoodsCode) throws ApiException;
}
