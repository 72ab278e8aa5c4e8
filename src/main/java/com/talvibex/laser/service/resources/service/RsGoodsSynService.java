package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsSynDomain;
import com.talvibex.laser.service.resources.model.RsGoodsSyn;

import java.util.List;
import java.util.Map;

/**
 * 商品同步接口
 */
@ApiService(id="rsGoodsSynService",name="商品同步",description = "商品同步服务")
public interface RsGoodsSynService extends BaseService {
    /**
     * 商品同步新增
     *
     * @param rsGoodsSynDomain 商品同步
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.savegoodsSyn",name="商品同步新增",paramStr="rsGoodsSynDomain",description="商品同步新增")
    String savegoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) throws ApiException;

    /**
     * 商品同步批量新增
     *
     * @param rsGoodsSynDomainList 商品同步List
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.savegoodsSynBatch",name="商品同步批量新增",paramStr="rsGoodsSynDomainList",description="商品同步批量新增")
    String savegoodsSynBatch(List<RsGoodsSynDomain> rsGoodsSynDomainList) throws ApiException;

    /**
     * 商品同步状态更新ID
     *
     * @param goodsSynId 商品同步ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 修改domain
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.updategoodsSynState",name="商品同步状态更新ID",paramStr="goodsSynId,dataState,oldDataState,map",description="商品同步状态更新ID")
    void updategoodsSynState(Integer goodsSynId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品同步状态更新CODE
     *
     * @param tenantCode 租户
     * @param goodsSynCode 商品同步code
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @param map 修改domain
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.updategoodsSynStateByCode",name="商品同步状态更新CODE",paramStr="tenantCode,goodsSynCode,dataState,oldDataState,map",description="商品同步状态更新CODE")
    void updategoodsSynStateByCode(String tenantCode, String goodsSynCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品同步修改
     *
     * @param rsGoodsSynDomain 商品同步修改
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.updategoodsSyn",name="商品同步修改",paramStr="rsGoodsSynDomain",description="商品同步修改")
    void updategoodsSyn(RsGoodsSynDomain rsGoodsSynDomain) throws ApiException;

    /**
     * 根据ID获取商品同步
     *
     * @param goodsSynId 商品同步ID
     * @return 商品同步
     */
    @ApiMethod(code="rs.goodsSyn.getgoodsSyn",name="根据ID获取商品同步",paramStr="goodsSynId",description="根据ID获取商品同步")
    RsGoodsSyn getgoodsSyn(Integer goodsSynId);

    /**
     * 根据ID删除商品同步
     *
     * @param goodsSynId 商品同步ID
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.deletegoodsSyn",name="根据ID删除商品同步",paramStr="goodsSynId",description="根据ID删除商品同步")
    void deletegoodsSyn(Integer goodsSynId) throws ApiException ;

    /**
     * 商品同步分页查询
     * @param map 查询条件
     * @return 商品同步
     */
    @ApiMethod(code="rs.goodsSyn.querygoodsSynPage",name="商品同步分页查询",paramStr="map",description="商品同步分页查询")
    QueryResult<RsGoodsSyn> querygoodsSynPage(Map<String, Object> map);

    /**
     * 根据code获取商品同步
     *
     * @param tenantCode 商品同步租户
     * @param goodsSynCode 商品同步code
     * @return 商品同步
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.getgoodsSynByCode",name="根据code获取商品同步",paramStr="tenantCode,goodsSynCode",description="根据code获取商品同步")
    RsGoodsSyn getgoodsSynByCode(String tenantCode, String goodsSynCode) throws ApiException;

    /**
     * 根据code删除商品同步
     *
     * @param tenantCode 商品同步租户
     * @param goodsSynCode 商品同步code
     * @throws ApiException
     */
    @ApiMethod(code="rs.goodsSyn.deletegoodsSynByCode",name="根据code删除商品同步",paramStr="tenantCode,goodsSynCode",description="根据code删除商品同步")
    void deletegoodsSynByCode(String tenantCode, String goodsSynCode) throws ApiException;

}
