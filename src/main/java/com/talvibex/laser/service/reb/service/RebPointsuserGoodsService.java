package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsuserGoodsDomain;
import com.talvibex.laser.service.reb.model.RebPointsuserGoods;

import java.util.List;
import java.util.Map;

/**
 * 商品条件表操作类
 */
@ApiService(id = "rebPointsuserGoodsService", name = "商品条件", description = "商品条件服务")
public interface RebPointsuserGoodsService extends BaseService{

    /**
     * 保存商品条件
     * @param rebPointsuserGoodsDomain 商品条件对象
     * @return 商品条件
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.savePointsuserGoods", name = "商品条件新增", paramStr = "rebPointsuserGoodsDomain", description = "商品条件新增")
    public String savePointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain)throws ApiException;

    /**
     * 批量保存商品条件
     * @param rebPointsuserGoodsDomainList 商品条件对象集合
     * @return 商品条件id集合
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.savePointsuserGoodsBatch", name = "商品条件批量新增", paramStr = "rebPointsuserGoodsDomainList", description = "商品条件批量新增")
    public String savePointsuserGoodsBatch(List<RebPointsuserGoodsDomain> rebPointsuserGoodsDomainList)throws ApiException;

    /**
     * 根据商品条件id更新商品条件状态
     * @param pointsuserGoodsId 商品条件id
     * @param oldDataState 原状态
     * @param dataState 修改成
     * @param paramMap 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.updatePointsuserGoodsState", name = "商品条件状态更新ID", paramStr = "pointsuserGoodsId,dataState,oldDataState,map", description = "商品条件状态更新ID")
    public void updatePointsuserGoodsState(Integer pointsuserGoodsId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
    /**
     * 根据code更新商品条件状态
     * @param tenantCode 租户号
     * @param pointsuserGoodsCode code
     * @param oldDataState 原状态
     * @param dataState 修改成dataState
     * @param paramMap 参数map
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.updatePointsuserGoodsStateByCode", name = "商品条件状态更新CODE", paramStr = "tenantCode,pointsuserGoodsCode,dataState,oldDataState,map", description = "商品条件状态更新CODE")
    public void updatePointsuserGoodsStateByCode(String tenantCode, String pointsuserGoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;

    /**
     * 修改商品条件
     * @param rebPointsuserGoodsDomain 商品条件对象
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.updatePointsuserGoods", name = "商品条件修改", paramStr = "rebPointsuserGoodsDomain", description = "商品条件修改")
    public void updatePointsuserGoods(RebPointsuserGoodsDomain rebPointsuserGoodsDomain) throws ApiException;

    /**
     * 根据商品条件id查询商品条件
     * @param pointsuserGoodsId 商品条件id
     * @return 商品条件
     */
    @ApiMethod(code = "reb.pointsuserGoods.getPointsuserGoods", name = "根据ID获取商品条件", paramStr = "pointsuserGoodsId", description = "根据ID获取商品条件")
    public RebPointsuserGoods getPointsuserGoods(Integer pointsuserGoodsId);
    /**
     * 根据id删除商品条件
     * @param pointsuserGoodsId 商品条件id
     * @throws ApiException
     */
    @ApiMethod(code = "reb.pointsuserGoods.deletePointsuserGoods", name = "根据ID删除商品条件", paramStr = "pointsuserGoodsId", description = "根据ID删除商品条件")
    public void deletePointsuserGoods(Integer pointsuserGoodsId) throws ApiException;

    /**
     * 查询商品条件列表
     * @param paramMap 查询条件
     * @return 商品条件列表
     */
    @ApiMethod(code = "reb.pointsuserGoods.queryPointsuserGoodsPage", name = "商品条件分页查询", paramStr = "map", description = "商品条件分页查询")
    public QueryResult<RebPointsuserGoods> queryPointsuserGoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取商品条件
     * @param tenantCode 租户号
     * @param pointsuserGoodsCode code
     * @return 商品条件
     */
    @ApiMethod(code = "reb.pointsuserGoods.getPointsuserGoodsByCode", name = "根据code获取商品条件", paramStr = "tenantCode,pointsuserGoodsCode", description = "根据code获取商品条件")
    public RebPointsuserGoods getPointsuserGoodsByCode(String tenantCode, String pointsuserGoodsCode)throws ApiException;
    /**
     * 根据code删除商品条件
     * @param tenantCode 租户号
     * @param pointsuserGoodsCode code
     */
    @ApiMethod(code = "reb.pointsuserGoods.deletePointsuserGoodsByCode", name = "根据code删除商品条件", paramStr = "tenantCode,pointsuserGoodsCode", description = "根据code删除商品条件")
    public void deletePointsuserGoodsByCode(String tenantCode, String pointsuserGoodsCode)throws ApiException;
}
