/*
 * Declares the remote operations on points-clearing goods records, each one published under its
 * own method code. Records can be created one at a time or as a list, with a String result. They
 * are addressed two ways: by integer ID, or by the pair of a tenant code and a goods code. Update,
 * fetch and delete each come in both forms. State changes take the new dataState together with an
 * oldDataState and a parameter map. Paged search takes a criteria map and returns a QueryResult.
 * Every method declares ApiException except getUpointsGoods and queryUpointsGoodsPage.
 */
package com.talvibex.laser.service.userpointsmanager.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsGoodsDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsGoods;

import java.util.List;
import java.util.Map;

/**
 * The service id here and the code on each ApiMethod are plain string keys, separate from the Java
 * names, so renaming a method leaves its published code unchanged. Each paramStr lists one
 * comma-separated name per parameter in declaration order. For example,
 * updateUpointsGoodsStateByCode has five parameters and five listed names, ending in map for its
 * paramMap. Any change to a parameter list should therefore change paramStr to match. The sibling
 * points operation service uses lower-case upointsOp in its codes, while these codes use
 * UpointsGoods.
 */
@ApiService(id = "upmUpointsGoodsService", name = "积分清理商品", description = "积分清理商品服务")
public interface UpmUpointsGoodsService extends BaseService {

    /**
     * 积分清理商品新增
     *
     * @param upmUpointsGoodsDomain 积分清理商品
     * @return 新增结果
     **/
    @ApiMethod(code = "upm.UpointsGoods.saveUpointsGoods", name = "积分清理商品新增", paramStr = "upmUpointsGoodsDomain", description = "积分清理商品新增")
    String saveUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) throws ApiException;

    /**
     * 积分清理商品批量新增
     *
     * @param upmUpointsGoodsDomainList 积分清理商品列表
     * @return 新增结果
     **/
    @ApiMethod(code = "upm.UpointsGoods.saveUpointsGoodsBatch", name = "积分清理商品批量新增", paramStr = "upmUpointsGoodsDomainList", description = "积分清理商品批量新增")
    String saveUpointsGoodsBatch(List<UpmUpointsGoodsDomain> upmUpointsGoodsDomainList) throws ApiException;

    /**
     * 积分清理商品状态更新ID
     *
     * @param upointsGoodsId 主键ID
     * @param dataState 数据状态
     * @return void
     **/
    @ApiMethod(code = "upm.UpointsGoods.updateUpointsGoodsState", name = "积分清理商品状态更新ID", paramStr = "upointsGoodsId,dataState,oldDataState,map", description = "积分清理商品状态更新ID")
    void updateUpointsGoodsState(Integer upointsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 积分清理商品状态更新CODE
     *
     * @param tenantCode 租户
     * @param upointsGoodsCode 主键
     * @param dataState 数据状态
     * @return void
     **/
    @ApiMethod(code = "upm.UpointsGoods.updateUpointsGoodsStateByCode", name = "积分清理商品状态更新CODE", paramStr = "tenantCode,upointsGoodsCode,dataState,oldDataState,map", description = "积分清理商品状态更新CODE")
    void updateUpointsGoodsStateByCode(String tenantCode, String upointsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 积分清理商品修改
     *
     * @param upmUpointsGoodsDomain 积分清理商品
     * @return void
     **/
    @ApiMethod(code = "upm.UpointsGoods.updateUpointsGoods", name = "积分清理商品修改", paramStr = "upmUpointsGoodsDomain", description = "积分清理商品修改")
    void updateUpointsGoods(UpmUpointsGoodsDomain upmUpointsGoodsDomain) throws ApiException;

    /**
     * 根据ID获取积分清理商品
     *
     * @param upointsGoodsId 主键ID
     * @return 积分清理商品
     **/
    @ApiMethod(code = "upm.UpointsGoods.getUpointsGoods", name = "根据ID获取积分清理商品", paramStr = "upointsGoodsId", description = "根据ID获取积分清理商品")
    UpmUpointsGoods getUpointsGoods(Integer upointsGoodsId);

    /**
     * 根据ID删除积分清理商品
     *
     * @param upointsGoodsId 主键ID
     * @return void
     **/
    @ApiMethod(code = "upm.UpointsGoods.deleteUpointsGoods", name = "根据ID删除积分清理商品", paramStr = "upointsGoodsId", description = "根据ID删除积分清理商品")
    void deleteUpointsGoods(Integer upointsGoodsId) throws ApiException;

    /**
     * 积分清理商品分页查询
     *
     * @param paramMap 检索条件
     * @return 积分清理商品分页对象列表
     **/
    @ApiMethod(code = "upm.UpointsGoods.queryUpointsGoodsPage", name = "积分清理商品分页查询", paramStr = "map", description = "积分清理商品分页查询")
    QueryResult<UpmUpointsGoods> queryUpointsGoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取积分清理商品
     *
     * @param tenantCode 租户
     * @param  upointsGoodsCode 主键
     * @return 积分清理商品
     **/
    @ApiMethod(code = "upm.UpointsGoods.getUpointsGoodsByCode", name = "根据code获取积分清理商品", paramStr = "tenantCode,upointsGoodsCode", description = "根据code获取积分清理商品")
    UpmUpointsGoods getUpointsGoodsByCode(String tenantCode, String upointsGoodsCode) throws ApiException;

    /**
     * 根据code删除积分清理商品
     *
     * @param tenantCode 租户
     * @param upointsGoodsCode 主键
     * @return void
     **/
    @ApiMethod(code = "upm.UpointsGoods.deleteUpointsGoodsByCode", name = "根据code删除积分清理商品", paramStr = "tenantCode,upointsGoodsCode", description = "根据code删除积分清理商品")
    void deleteUpointsGoodsByCode(String tenantCode, String upointsGoodsCode) throws ApiException;

}
