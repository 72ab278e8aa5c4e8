package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebUpointsCleargoodsDomain;
import com.talvibex.laser.service.reb.model.RebUpointsCleargoods;

import java.util.List;
import java.util.Map;

/**
 * 用户待结算商品表操作类
 */
@ApiService(id = "rebUpointsCleargoodsService", name = "用户待结算商品", description = "用户待结算商品服务")
public interface RebUpointsCleargoodsService extends BaseService{

    /**
     * 保存用户待结算商品
     * @param rebUpointsCleargoodsDomain 用户待结算商品对象
     * @return 用户待结算商品
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.saveUpointsCleargoods", name = "用户待结算商品新增", paramStr = "rebUpointsCleargoodsDomain", description = "用户待结算商品新增")
    public String saveUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain)throws ApiException;

    /**
     * 批量保存用户待结算商品
     * @param rebUpointsCleargoodsDomainList 用户待结算商品对象集合
     * @return 用户待结算商品id集合
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.saveUpointsCleargoodsBatch", name = "用户待结算商品批量新增", paramStr = "rebUpointsCleargoodsDomainList", description = "用户待结算商品批量新增")
    public String saveUpointsCleargoodsBatch(List<RebUpointsCleargoodsDomain> rebUpointsCleargoodsDomainList)throws ApiException;

    /**
     * 根据用户待结算商品id更新用户待结算商品状态
     * @param upointsCleargoodsId 用户待结算商品id
     * @param oldDataState 原状态
     * @param dataState 修改成
     * @param paramMap 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.updateUpointsCleargoodsState", name = "用户待结算商品状态更新ID", paramStr = "upointsCleargoodsId,dataState,oldDataState,map", description = "用户待结算商品状态更新ID")
    public void updateUpointsCleargoodsState(Integer upointsCleargoodsId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
    /**
     * 根据code更新用户待结算商品状态
     * @param tenantCode 租户号
     * @param upointsCleargoodsCode code
     * @param oldDataState 原状态
     * @param dataState 修改成dataState
     * @param paramMap 参数map
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.updateUpointsCleargoodsStateByCode", name = "用户待结算商品状态更新CODE", paramStr = "tenantCode,upointsCleargoodsCode,dataState,oldDataState,map", description = "用户待结算商品状态更新CODE")
    public void updateUpointsCleargoodsStateByCode(String tenantCode, String upointsCleargoodsCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;

    /**
     * 修改用户待结算商品
     * @param rebUpointsCleargoodsDomain 用户待结算商品对象
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.updateUpointsCleargoods", name = "用户待结算商品修改", paramStr = "rebUpointsCleargoodsDomain", description = "用户待结算商品修改")
    public void updateUpointsCleargoods(RebUpointsCleargoodsDomain rebUpointsCleargoodsDomain) throws ApiException;

    /**
     * 根据用户待结算商品id查询用户待结算商品
     * @param upointsCleargoodsId 用户待结算商品id
     * @return 用户待结算商品
     */
    @ApiMethod(code = "reb.upointsCleargoods.getUpointsCleargoods", name = "根据ID获取用户待结算商品", paramStr = "upointsCleargoodsId", description = "根据ID获取用户待结算商品")
    public RebUpointsCleargoods getUpointsCleargoods(Integer upointsCleargoodsId);
    /**
     * 根据id删除用户待结算商品
     * @param upointsCleargoodsId 用户待结算商品id
     * @throws ApiException
     */
    @ApiMethod(code = "reb.upointsCleargoods.deleteUpointsCleargoods", name = "根据ID删除用户待结算商品", paramStr = "upointsCleargoodsId", description = "根据ID删除用户待结算商品")
    public void deleteUpointsCleargoods(Integer upointsCleargoodsId) throws ApiException;

    /**
     * 查询用户待结算商品列表
     * @param paramMap 查询条件
     * @return 用户待结算商品列表
     */
    @ApiMethod(code = "reb.upointsCleargoods.queryUpointsCleargoodsPage", name = "用户待结算商品分页查询", paramStr = "map", description = "用户待结算商品分页查询")
    public QueryResult<RebUpointsCleargoods> queryUpointsCleargoodsPage(Map<String, Object> paramMap);

    /**
     * 根据code获取用户待结算商品
     * @param tenantCode 租户号
     * @param upointsCleargoodsCode code
     * @return 用户待结算商品
     */
    @ApiMethod(code = "reb.upointsCleargoods.getUpointsCleargoodsByCode", name = "根据code获取用户待结算商品", paramStr = "tenantCode,upointsCleargoodsCode", description = "根据code获取用户待结算商品")
    public RebUpointsCleargoods getUpointsCleargoodsByCode(String tenantCode, String upointsCleargoodsCode)throws ApiException;
    /**
     * 根据code删除用户待结算商品
     * @param tenantCode 租户号
     * @param upointsCleargoodsCode code
     */
    @ApiMethod(code = "reb.upointsCleargoods.deleteUpointsCleargoodsByCode", name = "根据code删除用户待结算商品", paramStr = "tenantCode,upointsCleargoodsCode", description = "根据code删除用户待结算商品")
    public void deleteUpointsCleargoodsByCode(String tenantCode, String upointsCleargoodsCode)throws ApiException;
}
