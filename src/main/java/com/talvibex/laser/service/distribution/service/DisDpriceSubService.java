package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDpriceSubDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceSub;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 〈渠道商品价格组信息服务〉
 *
 */
@ApiService(id = "disDpriceSubService", name = "渠道商品价格组", description = "渠道商品价格组服务")
public interface DisDpriceSubService extends BaseService{

    /**
     * 保存渠道商品价格组信息
     *
     * @param disDpriceSubDomain 渠道商品价格组信息
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.saveDpriceSub", name = "渠道商品价格组新增", paramStr = "disDpriceSubDomain", description = "渠道商品价格组新增")
    String saveDpriceSub(DisDpriceSubDomain disDpriceSubDomain) throws ApiException;

    /**
     * 批量保存渠道商品价格组信息
     *
     * @param disDpriceSubDomainList 渠道商品价格组信息列表
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.saveDpriceSubBatch", name = "渠道商品价格组批量新增", paramStr = "disDpriceSubDomainList", description = "渠道商品价格组批量新增")
    String saveDpriceSubBatch(List<DisDpriceSubDomain> disDpriceSubDomainList) throws ApiException;

    /**
     * 根据渠道商品价格组ID更新渠道商品价格组状态
     *
     * @param dpriceSubId 渠道商品价格组ID
     * @param dataState  数据状态
     * @param oldDataState 旧的数据状态
     * @param map 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.updateDpriceSubState", name = "渠道商品价格组状态更新ID", paramStr = "dpriceSubId,dataState,oldDataState,map", description = "渠道商品价格组状态更新ID")
    void updateDpriceSubState(Integer dpriceSubId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据渠道商品价格组code更新渠道商品价格组状态
     *
     * @param tenantCode 租户码
     * @param dpriceSubCode 渠道商品价格组Code
     * @param dataState 数据状态
     * @param oldDataState 旧的数据状态
     * @param map 扩展参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.updateDpriceSubStateByCode", name = "渠道商品价格组状态更新CODE", paramStr = "tenantCode,dpriceSubCode,dataState,oldDataState,map", description = "渠道商品价格组状态更新CODE")
    void updateDpriceSubStateByCode(String tenantCode, String dpriceSubCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改渠道商品价格组
     *
     * @param disDpriceSubDomain 领域对象
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.updateDpriceSub", name = "渠道商品价格组修改", paramStr = "disDpriceSubDomain", description = "渠道商品价格组修改")
    void updateDpriceSub(DisDpriceSubDomain disDpriceSubDomain) throws ApiException;

    /**
     * 根据渠道商品价格组ID查询渠道商品价格组
     *
     * @param dpriceSubId 渠道商品价格组ID
     * @return 渠道商品价格组
     */
    @ApiMethod(code = "dis.dpriceSub.getDpriceSub", name = "根据ID获取渠道商品价格组", paramStr = "dpriceSubId",description = "根据ID获取渠道商品价格组")
    DisDpriceSub getDpriceSub(Integer dpriceSubId);

    /**
     * 根据渠道商品价格组ID删除渠道商品价格组
     *
     * @param dpriceSubId 渠道商品价格组ID
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.deleteDpriceSub", name = "根据ID删除渠道商品价格组", paramStr = "dpriceSubId",description = "根据ID删除渠道商品价格组")
    void deleteDpriceSub(Integer dpriceSubId) throws ApiException;

    /**
     * 根据条件删除渠道商品价格组
     *
     * @param pMap 条件参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.deleteDpriceSubByMap", name = "删除渠道商品价格组", paramStr = "map",description = "删除渠道商品价格组")
    void deleteDpriceSubByMap(Map<String, Object> pMap) throws ApiException;

    /**
     * 分页条件查询渠道商品价格组
     *
     * @param pObject 查询参数
     * @return 渠道商品价格组查询结果
     */
    @ApiMethod(code = "dis.dpriceSub.queryDpriceSubPage", name = "渠道商品价格组分页查询", paramStr = "map",description = "渠道商品价格组分页查询")
    QueryResult<DisDpriceSub> queryDpriceSubPage(Map<String, Object> pObject);

    /**
     * 根据租户码和渠道商品价格组代码获取渠道商品价格组
     *
     * @param tenantCode 租户码
     * @param dpriceSubCode 渠道商品价格组代码
     * @return 渠道商品价格组
     */
    @ApiMethod(code = "dis.dpriceSub.getDpriceSubByCode", name = "根据code获取渠道商品价格组", paramStr = "tenantCode,dpriceSubCode",description = "根据code获取渠道商品价格组")
    DisDpriceSub getDpriceSubByCode(String tenantCode, String dpriceSubCode) throws ApiException;

    /**
     * 根据租户码和渠道商品价格组代码删除渠道商品价格组
     *
     * @param tenantCode 租户码
     * @param dpriceSubCode 渠道商品价格组代码
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.deleteDpriceSubByCode", name = "根据code删除渠道商品价格组", paramStr = "tenantCode,dpriceSubCode",description = "根据code删除渠道商品价格组")
    void deleteDpriceSubByCode(String tenantCode, String dpriceSubCode) throws ApiException;

    /**
     * 重置价格组价格
     *
     * @param map 重置的参数
     * @throws ApiException
     */
    @ApiMethod(code = "dis.dpriceSub.resetDisPriceSub", name = "重置价格组价格", paramStr = "map",description = "重置价格组价格")
    void resetDisPriceSub(Map<String,Object> map) throws ApiException;
}
