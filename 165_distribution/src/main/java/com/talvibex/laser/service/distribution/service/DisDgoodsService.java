package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDgoodsDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsupDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.distribution.model.DisDgoodsup;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道商品 服务类
 *
 */
@ApiService(id = "disDgoodsService", name = "渠道商品", description = "渠道商品服务")
public interface DisDgoodsService extends BaseService {

    /**
     * 保存 渠道商品
     *
     * @param disDgoodsDomain
     * @return String
     */
    @ApiMethod(code = "dis.dgoods.saveDgoods", name = "渠道商品新增", paramStr = "disDgoodsDomain", description = "渠道商品新增")
    public String saveDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException;

    /**
     * 保存 渠道商品（批量）
     *
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsBatch", name = "渠道商品批量新增", paramStr = "disDgoodsDomainList", description = "渠道商品批量新增")
    public String saveDgoodsBatch(List<DisDgoodsDomain> disDgoodsDomainList) throws ApiException;

    /**
     * 根据ID 更新 渠道商品 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsState", name = "渠道商品状态更新ID", paramStr = "dgoodsId,dataState,oldDataState", description = "渠道商品状态更新ID")
    public void updateDgoodsState(Integer dgoodsId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 根据CODE 更新 渠道商品 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsStateByCode", name = "渠道商品状态更新CODE", paramStr = "tenantCode,dgoodsCode,dataState,oldDataState", description = "渠道商品状态更新CODE")
    public void updateDgoodsStateByCode(String tenantCode, String dgoodsCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新渠道商品
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoods", name = "渠道商品修改", paramStr = "disDgoodsDomain", description = "渠道商品修改")
    public void updateDgoods(DisDgoodsDomain disDgoodsDomain) throws ApiException;

    /**
     * 根据ID 获取 渠道商品
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoods", name = "根据ID获取渠道商品", paramStr = "dgoodsId", description = "根据ID获取渠道商品")
    public DisDgoods getDgoods(Integer dgoodsId);

    /**
     * 根据ID 删除 渠道商品
     *
     * @param dgoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoods", name = "根据ID删除渠道商品", paramStr = "dgoodsId", description = "根据ID删除渠道商品")
    public void deleteDgoods(Integer dgoodsId) throws ApiException;

    /**
     * 渠道商品 分页查询
     *
     */
    @ApiMethod(code = "dis.dgoods.queryDgoodsPage", name = "渠道商品分页查询", paramStr = "map", description = "渠道商品分页查询")
    public QueryResult<DisDgoods> queryDgoodsPage(Map<String, Object> map);

    /**
     * 根据CODE 获取 渠道商品
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoodsByCode", name = "根据code获取渠道商品", paramStr = "tenantCode,dgoodsCode", description = "根据code获取渠道商品")
    public DisDgoods getDgoodsByCode(String tenantCode, String dgoodsCode) throws ApiException;

    /**
     * 根据CODE 删除 渠道商品
     *
     * @param dgoodsCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsByCode", name = "根据code删除渠道商品", paramStr = "tenantCode,dgoodsCode", description = "根据code删除渠道商品")
    public void deleteDgoodsByCode(String tenantCode, String dgoodsCode) throws ApiException;

    /**
     * 保存 渠道商品配置明细
     *
     * @param disDgoodsScopelistDomain
     * @return String
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsScopelist", name = "渠道商品配置明细新增", paramStr = "disDgoodsScopelistDomain", description = "渠道商品配置明细新增")
    public String saveDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException;

    /**
     * 保存 渠道商品配置明细（批量）
     *
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList", description = "渠道商品配置明细批量新增")
    public String saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;

    /**
     * 根据ID 更新 渠道商品配置明细 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelistState", name = "渠道商品配置明细状态更新ID", paramStr = "dgoodsScopelistId,dataState,oldDataState", description = "渠道商品配置明细状态更新ID")
    public void updateDgoodsScopelistState(Integer dgoodsScopelistId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 根据CODE 更新 渠道商品配置明细 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelistStateByCode", name = "渠道商品配置明细状态更新CODE", paramStr = "tenantCode,dgoodsScopelistCode,dataState,oldDataState", description = "渠道商品配置明细状态更新CODE")
    public void updateDgoodsScopelistStateByCode(String tenantCode, String dgoodsScopelistCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新渠道商品配置明细
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsScopelist", name = "渠道商品配置明细修改", paramStr = "disDgoodsScopelistDomain", description = "渠道商品配置明细修改")
    public void updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) throws ApiException;

    /**
     * 根据ID 获取 渠道商品配置明细
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoodsScopelist", name = "根据ID获取渠道商品配置明细", paramStr = "dgoodsScopelistId", description = "根据ID获取渠道商品配置明细")
    public DisDgoodsScopelist getDgoodsScopelist(Integer dgoodsScopelistId);

    /**
     * 根据ID 删除 渠道商品配置明细
     *
     * @param dgoodsScopelistId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelist", name = "根据ID删除渠道商品配置明细", paramStr = "dgoodsScopelistId", description = "根据ID删除渠道商品配置明细")
    public DisChannelsend deleteDgoodsScopelist(Integer dgoodsScopelistId) throws ApiException;

    /**
     * 渠道商品配置明细 分页查询
     *
     */
    @ApiMethod(code = "dis.dgoods.queryDgoodsScopelistPage", name = "渠道商品配置明细分页查询", paramStr = "map", description = "渠道商品配置明细分页查询")
    public QueryResult<DisDgoodsScopelist> queryDgoodsScopelistPage(Map<String, Object> map);

    /**
     * 根据CODE 获取 渠道商品配置明细
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoodsScopelistByCode", name = "根据code获取渠道商品配置明细", paramStr = "tenantCode,dgoodsScopelistCode", description = "根据code获取渠道商品配置明细")
    public DisDgoodsScopelist getDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException;

    /**
     * 根据CODE 删除 渠道商品配置明细
     *
     * @param dgoodsScopelistCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelistByCode", name = "根据code删除渠道商品配置明细", paramStr = "tenantCode,dgoodsScopelistCode", description = "根据code删除渠道商品配置明细")
    public DisChannelsend deleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) throws ApiException;

    /**
     * 保存 渠道商品修改属性配置
     *
     * @param disDgoodsupDomain
     * @return String
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsup", name = "渠道商品修改属性配置新增", paramStr = "disDgoodsupDomain", description = "渠道商品修改属性配置新增")
    public String saveDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException;

    /**
     * 保存 渠道商品修改属性配置（批量）
     *
     */
    @ApiMethod(code = "dis.dgoods.saveDgoodsupBatch", name = "渠道商品修改属性配置批量新增", paramStr = "disDgoodsupDomainList", description = "渠道商品修改属性配置批量新增")
    public String saveDgoodsupBatch(List<DisDgoodsupDomain> disDgoodsupDomainList) throws ApiException;

    /**
     * 根据ID 更新 渠道商品修改属性配置 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsupState", name = "渠道商品修改属性配置状态更新ID", paramStr = "dgoodsupId,dataState,oldDataState", description = "渠道商品修改属性配置状态更新ID")
    public void updateDgoodsupState(Integer dgoodsupId, Integer dataState, Integer oldDataState) throws ApiException;


    /**
     * 根据CODE 更新 渠道商品修改属性配置 状态
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsupStateByCode", name = "渠道商品修改属性配置状态更新CODE", paramStr = "tenantCode,dgoodsupCode,dataState,oldDataState", description = "渠道商品修改属性配置状态更新CODE")
    public void updateDgoodsupStateByCode(String tenantCode, String dgoodsupCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新渠道商品修改属性配置
     *
     */
    @ApiMethod(code = "dis.dgoods.updateDgoodsup", name = "渠道商品修改属性配置修改", paramStr = "disDgoodsupDomain", description = "渠道商品修改属性配置修改")
    public void updateDgoodsup(DisDgoodsupDomain disDgoodsupDomain) throws ApiException;

    /**
     * 根据ID 获取 渠道商品修改属性配置
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoodsup", name = "根据ID获取渠道商品修改属性配置", paramStr = "dgoodsupId", description = "根据ID获取渠道商品修改属性配置")
    public DisDgoodsup getDgoodsup(Integer dgoodsupId);

    /**
     * 根据ID 删除 渠道商品修改属性配置
     *
     * @param dgoodsupId
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsup", name = "根据ID删除渠道商品修改属性配置", paramStr = "dgoodsupId", description = "根据ID删除渠道商品修改属性配置")
    public void deleteDgoodsup(Integer dgoodsupId) throws ApiException;

    /**
     * 渠道商品修改属性配置 分页查询
     *
     */
    @ApiMethod(code = "dis.dgoods.queryDgoodsupPage", name = "渠道商品修改属性配置分页查询", paramStr = "map", description = "渠道商品修改属性配置分页查询")
    public QueryResult<DisDgoodsup> queryDgoodsupPage(Map<String, Object> map);

    /**
     * 根据CODE 获取 渠道商品修改属性配置
     *
     */
    @ApiMethod(code = "dis.dgoods.getDgoodsupByCode", name = "根据code获取渠道商品修改属性配置", paramStr = "tenantCode,dgoodsupCode", description = "根据code获取渠道商品修改属性配置")
    public DisDgoodsup getDgoodsupByCode(String tenantCode, String dgoodsupCode) throws ApiException;

    /**
     * 根据CODE 删除 渠道商品修改属性配置
     *
     * @param dgoodsupCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsupByCode", name = "根据code删除渠道商品修改属性配置", paramStr = "tenantCode,dgoodsupCode", description = "根据code删除渠道商品修改属性配置")
    public void deleteDgoodsupByCode(String tenantCode, String dgoodsupCode) throws ApiException;

    /**
     * 加载商品
     *
     */
    @ApiMethod(code = "dis.dgoods.queryDgoodLoadCache", name = "加载商品", paramStr = "", description = "加载商品")
    public void queryDgoodLoadCache();


    /**
     * 根据dgoodsScopeCode 删除 渠道商品配置明细
     *
     * @param dgoodsScopeCode
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.deleteDgoodsScopelistByScopeCode", name = "根据dgoodsScopeCode删除渠道商品配置明细", paramStr = "tenantCode,dgoodsScopeCode", description = "根据dgoodsScopeCode删除渠道商品配置明细")
    public void deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) throws ApiException;

    /**
     * 查询商品
     *
     * @param map         请求参数
     * @param memberCode  请求参数
     * @param tenantCode  请求参数
     */
    @ApiMethod(code = "dis.disGoods.querySendGoods", name = "查询商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String querySendGoods(Map<String, Object> map, String memberCode, String tenantCode);

    /**
     * 保存 渠道商品配置明细（批量）
     *
     * @param disDgoodsScopelistDomainList
     * @param flag
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细批量新增")
    public DisChannelsend saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag)
            throws ApiException;

    /**
     * 发送 渠道商品配置明细（批量）
     *
     */
    @ApiMethod(code = "dis.dgoods.saveChannelsendBatch", name = "渠道商品配置明细批量发送", paramStr = "disDgoodsScopelistDomainList", description = "渠道商品配置明细批量发送")
    public String saveChannelsendBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) throws ApiException;

    /**
     * 渠道商品配置明细 错误分页查询
     *
     */
    @ApiMethod(code = "dis.dgoods.queryDgoodsScopelistErrorPage", name = "渠道商品配置明细分页查询", paramStr = "map", description = "渠道商品配置明细分页查询")
    public QueryResult<DisDgoodsScopelist> queryDgoodsScopelistErrorPage(Map<String, Object> map);

    /**
     * 保存 渠道商品配置明细（批量）
     *
     * @param disDgoodsScopelistDomainList
     * @param flag
     * @param type
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dgoods.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细批量新增", paramStr = "disDgoodsScopelistDomainList,flag,type", description = "渠道商品配置明细批量新增")
    public DisChannelsend saveOrUpdateDgoodsScopelistBatchType(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag,
                                                               String type) throws ApiException;

    /**
     * 同步商品
     */
    @ApiMethod(code = "dis.dgoods.sendDgoodsScopelist", name = "同步商品", paramStr = "tenantCode,channelCode", description = "同步商品")
    public void sendDgoodsScopelist(String tenantCode, String channelCode) throws ApiException;

}
