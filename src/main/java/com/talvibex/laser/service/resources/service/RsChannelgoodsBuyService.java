package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsChannelgoodsBuyDomain;
import com.talvibex.laser.service.resources.model.RsChannelgoodsBuy;

import java.util.List;
import java.util.Map;

/**
 * 商品商品指定买家
 *
 */
@ApiService(id = "rsChannelgoodsBuyService", name = "商品商品指定买家", description = "商品商品指定买家服务")
public interface RsChannelgoodsBuyService extends BaseService {

    /**
     * 商品商品指定买家新增
     *
     * @param rsChannelgoodsBuyDomain 商品商品指定买家信息
     * @return 商品商品指定买家ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.saveChannelgoodsBuy", name = "商品商品指定买家新增", paramStr = "rsChannelgoodsBuyDomain", description = "商品商品指定买家新增")
    String saveChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) throws ApiException;

    /**
     * 商品商品指定买家批量新增
     *
     * @param rsChannelgoodsBuyDomainList 商品商品指定买家列表对象
     * @return 商品商品指定买家结果
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.saveChannelgoodsBuyBatch", name = "商品商品指定买家批量新增", paramStr = "rsChannelgoodsBuyDomainList", description = "商品商品指定买家批量新增")
    String saveChannelgoodsBuyBatch(List<RsChannelgoodsBuyDomain> rsChannelgoodsBuyDomainList) throws ApiException;

    /**
     * 商品商品指定买家状态更新ID
     *
     * @param channelgoodsBuyId    商品商品指定买家ID
     * @param dataState            修改后状态
     * @param oldDataState         修改前状态
     * @param paramMap             入参
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.updateChannelgoodsBuyState", name = "商品商品指定买家状态更新ID", paramStr = "channelgoodsBuyId,dataState,oldDataState,map", description = "商品商品指定买家状态更新ID")
    void updateChannelgoodsBuyState(Integer channelgoodsBuyId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品商品指定买家状态更新CODE
     *
     * @param tenantCode           租户
     * @param channelgoodsBuyCode  商品商品指定买家
     * @param dataState            修改后状态
     * @param oldDataState         修改前状态
     * @param paramMap             入参
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.updateChannelgoodsBuyStateByCode", name = "商品商品指定买家状态更新CODE", paramStr = "tenantCode,channelgoodsBuyCode,dataState,oldDataState,map", description = "商品商品指定买家状态更新CODE")
    void updateChannelgoodsBuyStateByCode(String tenantCode, String channelgoodsBuyCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 商品商品指定买家修改
     *
     * @param rsChannelgoodsBuyDomain 商品商品指定买家信息
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.updateChannelgoodsBuy", name = "商品商品指定买家修改", paramStr = "rsChannelgoodsBuyDomain", description = "商品商品指定买家修改")
    void updateChannelgoodsBuy(RsChannelgoodsBuyDomain rsChannelgoodsBuyDomain) throws ApiException;

    /**
     * 根据ID获取商品商品指定买家
     *
     * @param channelgoodsBuyId 商品商品指定买家ID
     * @return 商品商品指定买家信息
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.getChannelgoodsBuy", name = "根据ID获取商品商品指定买家", paramStr = "channelgoodsBuyId", description = "根据ID获取商品商品指定买家")
    RsChannelgoodsBuy getChannelgoodsBuy(Integer channelgoodsBuyId);

    /**
     * 根据ID删除商品商品指定买家
     *
     * @param channelgoodsBuyId 商品商品指定买家ID
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.deleteChannelgoodsBuy", name = "根据ID删除商品商品指定买家", paramStr = "channelgoodsBuyId", description = "根据ID删除商品商品指定买家")
    void deleteChannelgoodsBuy(Integer channelgoodsBuyId) throws ApiException;

    /**
     * 商品商品指定买家分页查询
     *
     * @param map 商品商品指定买家查询条件参数
     * @return 商品商品指定买家分页结果
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.queryChannelgoodsBuyPage", name = "商品商品指定买家分页查询", paramStr = "map", description = "商品商品指定买家分页查询")
    QueryResult<RsChannelgoodsBuy> queryChannelgoodsBuyPage(Map<String, Object> map);

    /**
     * 根据code获取商品商品指定买家
     *
     * @param tenantCode          租户
     * @param channelgoodsBuyCode 商品商品指定买家
     * @return 商品商品指定买家信息
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.getChannelgoodsBuyByCode", name = "根据code获取商品商品指定买家", paramStr = "tenantCode,channelgoodsBuyCode", description = "根据code获取商品商品指定买家")
    RsChannelgoodsBuy getChannelgoodsBuyByCode(String tenantCode, String channelgoodsBuyCode) throws ApiException;

    /**
     * 根据code删除商品商品指定买家
     *
     * @param tenantCode          租户
     * @param channelgoodsBuyCode 商品商品指定买家
     * @throws ApiException 调用异常
     */
    @ApiMethod(code = "rs.rsChannelgoodsBuy.deleteChannelgoodsBuyByCode", name = "根据code删除商品商品指定买家", paramStr = "tenantCode,channelgoodsBuyCode", description = "根据code删除商品商品指定买家")
    void deleteChannelgoodsBuyByCode(String tenantCode, String channelgoodsBuyCode) throws ApiException;

}
