package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsOpstoreDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsOpstoreSkuDomain;
import com.talvibex.laser.service.resources.model.RsOpstore;
import com.talvibex.laser.service.resources.model.RsOpstoreGoods;
import com.talvibex.laser.service.resources.model.RsOpstoreSku;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsOpstoreService", name = "销售库存分配", description = "销售库存分配服务")
public interface RsOpstoreService extends BaseService {


    /**
     * 销售库存分配新增
     *
     * @param rsOpstoreGoodsDomain 模型
     * @return 主键ID
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstoreGoods", name = "销售库存分配新增", paramStr = "rsOpstoreGoodsDomain", description = "销售库存分配新增")
    String saveOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain) throws ApiException;


    /**
     * 销售库存分配批量新增
     *
     * @param rsOpstoreGoodsDomainList 集合
     * @return String
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstoreGoodsBatch", name = "销售库存分配批量新增", paramStr = "rsOpstoreGoodsDomainList", description = "销售库存分配批量新增")
    String saveOpstoreGoodsBatch(List<RsOpstoreGoodsDomain> rsOpstoreGoodsDomainList) throws ApiException;


    /**
     * * 销售库存分配状态更新ID
     *
     * @param opstoreGoodsId 主键
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreGoodsState", name = "销售库存分配状态更新ID", paramStr = "opstoreGoodsId,dataState,oldDataState,map", description = "销售库存分配状态更新ID")
    void updateOpstoreGoodsState(Integer opstoreGoodsId, Integer dataState, Integer oldDataState,
                          Map<String, Object> map) throws ApiException;


    /**
     * * 销售库存分配状态更新CODE
     *
     * @param tenantCode 租户码
     * @param opstoreGoodsCode 模型CODE
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreGoodsStateByCode", name = "销售库存分配状态更新CODE", paramStr = "tenantCode,opstoreGoodsCode,dataState,oldDataState,map", description = "销售库存分配状态更新CODE")
    void updateOpstoreGoodsStateByCode(String tenantCode, String opstoreGoodsCode, Integer dataState,
                                Integer oldDataState, Map<String, Object> map)  throws ApiException;


    /**
     * 销售库存分配修改
     *
     * @param rsOpstoreGoodsDomain 模型
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreGoods", name = "销售库存分配修改", paramStr = "rsOpstoreGoodsDomain", description = "销售库存分配修改")
    void updateOpstoreGoods(RsOpstoreGoodsDomain rsOpstoreGoodsDomain) throws ApiException;


    /**
     * 根据ID获取销售库存分配
     *
     * @param opstoreGoodsId 主键
     * @return RsOpstoreGoods 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstoreGoods", name = "根据ID获取销售库存分配", paramStr = "opstoreGoodsId", description = "根据ID获取销售库存分配")
    RsOpstoreGoods getOpstoreGoods(Integer opstoreGoodsId);


    /**
     * 根据ID删除销售库存分配
     *
     * @param opstoreGoodsId 主键
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstoreGoods", name = "根据ID删除销售库存分配", paramStr = "opstoreGoodsId", description = "根据ID删除销售库存分配")
    void deleteOpstoreGoods(Integer opstoreGoodsId) throws ApiException;


    /**
     * * 销售库存分配分页查询
     *
     * @param map 入参 pageIndex页数 pageSize行数
     * @return QueryResult<RsOpstoreGoods> 返回
     */
    @ApiMethod(code = "rs.rsOpstore.queryOpstoreGoodsPage", name = "销售库存分配分页查询", paramStr = "map", description = "销售库存分配分页查询")
    public QueryResult<RsOpstoreGoods> queryOpstoreGoodsPage(Map<String, Object> map);



    /**
     * 根据code获取销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreGoodsCode 模型CODE
     * @return RsOpstoreGoods 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstoreGoodsByCode", name = "根据code获取销售库存分配", paramStr = "tenantCode,opstoreGoodsCode", description = "根据code获取销售库存分配")
    public RsOpstoreGoods getOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode)  throws ApiException;


    /**
     * 根据code删除销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreGoodsCode 模型CODE
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstoreGoodsByCode", name = "根据code删除销售库存分配", paramStr = "tenantCode,opstoreGoodsCode", description = "根据code删除销售库存分配")
    void deleteOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode)  throws ApiException;


    /**
     * 销售库存分配新增
     *
     * @param rsOpstoreDomain 模型
     * @return 主键ID
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstore", name = "销售库存分配新增", paramStr = "rsOpstoreDomain", description = "销售库存分配新增")
    String saveOpstore(RsOpstoreDomain rsOpstoreDomain) throws ApiException;


    /**
     * 销售库存分配批量新增
     *
     * @param rsOpstoreDomainList 集合
     * @return String
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstoreBatch", name = "销售库存分配批量新增", paramStr = "rsOpstoreDomainList", description = "销售库存分配批量新增")
    String saveOpstoreBatch(List<RsOpstoreDomain> rsOpstoreDomainList) throws ApiException;


    /**
     * * 销售库存分配状态更新ID
     *
     * @param opstoreId 主键
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreState", name = "销售库存分配状态更新ID", paramStr = "opstoreId,dataState,oldDataState,map", description = "销售库存分配状态更新ID")
    void updateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState,
                          Map<String, Object> map) throws ApiException;


    /**
     * * 销售库存分配状态更新CODE
     *
     * @param tenantCode 租户码
     * @param opstoreCode 模型CODE
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreStateByCode", name = "销售库存分配状态更新CODE", paramStr = "tenantCode,opstoreCode,dataState,oldDataState,map", description = "销售库存分配状态更新CODE")
    void updateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState,
                                Integer oldDataState, Map<String, Object> map)  throws ApiException;


    /**
     * 销售库存分配修改
     *
     * @param rsOpstoreDomain 模型
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstore", name = "销售库存分配修改", paramStr = "rsOpstoreDomain", description = "销售库存分配修改")
    void updateOpstore(RsOpstoreDomain rsOpstoreDomain) throws ApiException;


    /**
     * 根据ID获取销售库存分配
     *
     * @param opstoreId 主键
     * @return RsOpstore 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstore", name = "根据ID获取销售库存分配", paramStr = "opstoreId", description = "根据ID获取销售库存分配")
    RsOpstore getOpstore(Integer opstoreId);


    /**
     * 根据ID删除销售库存分配
     *
     * @param opstoreId 主键
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstore", name = "根据ID删除销售库存分配", paramStr = "opstoreId", description = "根据ID删除销售库存分配")
    void deleteOpstore(Integer opstoreId) throws ApiException;


    /**
     * * 销售库存分配分页查询
     *
     * @param map 入参 pageIndex页数 pageSize行数
     * @return QueryResult<RsOpstore> 返回
     */
    @ApiMethod(code = "rs.rsOpstore.queryOpstorePage", name = "销售库存分配分页查询", paramStr = "map", description = "销售库存分配分页查询")
    public QueryResult<RsOpstore> queryOpstorePage(Map<String, Object> map);



    /**
     * 根据code获取销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreCode 模型CODE
     * @return RsOpstore 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstoreByCode", name = "根据code获取销售库存分配", paramStr = "tenantCode,opstoreCode", description = "根据code获取销售库存分配")
    public RsOpstore getOpstoreByCode(String tenantCode, String opstoreCode)  throws ApiException;


    /**
     * 根据code删除销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreCode 模型CODE
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstoreByCode", name = "根据code删除销售库存分配", paramStr = "tenantCode,opstoreCode", description = "根据code删除销售库存分配")
    void deleteOpstoreByCode(String tenantCode, String opstoreCode)  throws ApiException;


    /**
     * 销售库存分配新增
     *
     * @param rsOpstoreSkuDomain 模型
     * @return 主键ID
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstoreSku", name = "销售库存分配新增", paramStr = "rsOpstoreSkuDomain", description = "销售库存分配新增")
    String saveOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain) throws ApiException;


    /**
     * 销售库存分配批量新增
     *
     * @param rsOpstoreSkuDomainList 集合
     * @return String
     */
    @ApiMethod(code = "rs.rsOpstore.saveOpstoreSkuBatch", name = "销售库存分配批量新增", paramStr = "rsOpstoreSkuDomainList", description = "销售库存分配批量新增")
    String saveOpstoreSkuBatch(List<RsOpstoreSkuDomain> rsOpstoreSkuDomainList) throws ApiException;


    /**
     * * 销售库存分配状态更新ID
     *
     * @param opstoreSkuId 主键
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreSkuState", name = "销售库存分配状态更新ID", paramStr = "opstoreSkuId,dataState,oldDataState,map", description = "销售库存分配状态更新ID")
    void updateOpstoreSkuState(Integer opstoreSkuId, Integer dataState, Integer oldDataState,
                          Map<String, Object> map) throws ApiException;


    /**
     * * 销售库存分配状态更新CODE
     *
     * @param tenantCode 租户码
     * @param opstoreSkuCode 模型CODE
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreSkuStateByCode", name = "销售库存分配状态更新CODE", paramStr = "tenantCode,opstoreSkuCode,dataState,oldDataState,map", description = "销售库存分配状态更新CODE")
    void updateOpstoreSkuStateByCode(String tenantCode, String opstoreSkuCode, Integer dataState,
                                Integer oldDataState, Map<String, Object> map)  throws ApiException;


    /**
     * 销售库存分配修改
     *
     * @param rsOpstoreSkuDomain 模型
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.updateOpstoreSku", name = "销售库存分配修改", paramStr = "rsOpstoreSkuDomain", description = "销售库存分配修改")
    void updateOpstoreSku(RsOpstoreSkuDomain rsOpstoreSkuDomain) throws ApiException;


    /**
     * 根据ID获取销售库存分配
     *
     * @param opstoreSkuId 主键
     * @return RsOpstoreSku 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstoreSku", name = "根据ID获取销售库存分配", paramStr = "opstoreSkuId", description = "根据ID获取销售库存分配")
    RsOpstoreSku getOpstoreSku(Integer opstoreSkuId);


    /**
     * 根据ID删除销售库存分配
     *
     * @param opstoreSkuId 主键
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstoreSku", name = "根据ID删除销售库存分配", paramStr = "opstoreSkuId", description = "根据ID删除销售库存分配")
    void deleteOpstoreSku(Integer opstoreSkuId) throws ApiException;


    /**
     * * 销售库存分配分页查询
     *
     * @param map 入参 pageIndex页数 pageSize行数
     * @return QueryResult<RsOpstoreSku> 返回
     */
    @ApiMethod(code = "rs.rsOpstore.queryOpstoreSkuPage", name = "销售库存分配分页查询", paramStr = "map", description = "销售库存分配分页查询")
    public QueryResult<RsOpstoreSku> queryOpstoreSkuPage(Map<String, Object> map);



    /**
     * 根据code获取销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreSkuCode 模型CODE
     * @return RsOpstoreSku 模型
     */
    @ApiMethod(code = "rs.rsOpstore.getOpstoreSkuByCode", name = "根据code获取销售库存分配", paramStr = "tenantCode,opstoreSkuCode", description = "根据code获取销售库存分配")
    public RsOpstoreSku getOpstoreSkuByCode(String tenantCode, String opstoreSkuCode)  throws ApiException;


    /**
     * 根据code删除销售库存分配
     *
     * @param tenantCode 租户码
     * @param opstoreSkuCode 模型CODE
     * @return void
     */
    @ApiMethod(code = "rs.rsOpstore.deleteOpstoreSkuByCode", name = "根据code删除销售库存分配", paramStr = "tenantCode,opstoreSkuCode", description = "根据code删除销售库存分配")
    void deleteOpstoreSkuByCode(String tenantCode, String opstoreSkuCode)  throws ApiException;

}
