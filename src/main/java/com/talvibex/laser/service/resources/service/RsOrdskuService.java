package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsOrdskuDomain;
import com.talvibex.laser.service.resources.model.RsOrdsku;

import java.util.List;
import java.util.Map;

/**
 * Unlike RsOpstoreService, this service's codes use the prefix "rs.RsOrdsku." with a capital R.
 * Several paramStr entries name the key as ORDSKU_ID or ORDSKU_CODE rather than the Java parameter
 * name ordskuId or ordskuCode. Both spellings are part of the published call contract, so they
 * have to stay exactly as they are unless every caller changes along with them. Two methods,
 * deleteOrdskuByNo and getOrdskuBySkuNoAndMemCode, take their conditions in a free map instead of
 * typed parameters, and nothing in the interface fixes which keys that map must contain. The
 * lookup by skuNo and memberBcode returns a single RsOrdsku, so it assumes that pair picks out at
 * most one record. sendOrdSkuByStock lists map before tenantCode, and its paramStr keeps that same
 * order. The get-by-ID and page query methods again declare no ApiException.
 */
@ApiService(id = "rsOrdskuService", name = "RsOrdsku", description = "RsOrdsku服务")
public interface RsOrdskuService extends BaseService {


    /**
     * RsOrdsku新增
     *
     * @param rsOrdskuDomain 模型
     * @return 主键ID
     */
    @ApiMethod(code = "rs.RsOrdsku.saveOrdsku", name = "RsOrdsku新增", paramStr = "rsOrdskuDomain", description = "RsOrdsku新增")
    String saveOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException;


    /**
     * RsOrdsku批量新增
     *
     * @param rsOrdskuDomainList 集合
     * @return String
     */
    @ApiMethod(code = "rs.RsOrdsku.saveOrdskuBatch", name = "RsOrdsku批量新增", paramStr = "rsOrdskuDomainList", description = "RsOrdsku批量新增")
    String saveOrdskuBatch(List<RsOrdskuDomain> rsOrdskuDomainList) throws ApiException;


    /**
     * * RsOrdsku状态更新ID
     *
     * @param ordskuId 主键
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.updateOrdskuState", name = "RsOrdsku状态更新ID", paramStr = "ORDSKU_ID,dataState,oldDataState,map", description = "RsOrdsku状态更新ID")
    void updateOrdskuState(Integer ordskuId, Integer dataState, Integer oldDataState,
                          Map<String, Object> map) throws ApiException;


    /**
     * * RsOrdsku状态更新CODE
     *
     * @param tenantCode 租户码
     * @param ordskuCode 模型CODE
     * @param dataState 状态
     * @param oldDataState 原状态
     * @param map 其他信息，ew修改值,pAsd parameter
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.updateOrdskuStateByCode", name = "RsOrdsku状态更新CODE", paramStr = "tenantCode,ORDSKU_CODE,dataState,oldDataState,map", description = "RsOrdsku状态更新CODE")
    void updateOrdskuStateByCode(String tenantCode, String ordskuCode, Integer dataState,
                                Integer oldDataState, Map<String, Object> map)  throws ApiException;


    /**
     * RsOrdsku修改
     *
     * @param rsOrdskuDomain 模型
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.updateOrdsku", name = "RsOrdsku修改", paramStr = "rsOrdskuDomain", description = "RsOrdsku修改")
    void updateOrdsku(RsOrdskuDomain rsOrdskuDomain) throws ApiException;


    /**
     * 根据ID获取RsOrdsku
     *
     * @param ordskuId 主键
     * @return RsOrdsku 模型
     */
    @ApiMethod(code = "rs.RsOrdsku.getOrdsku", name = "根据ID获取RsOrdsku", paramStr = "ORDSKU_ID", description = "根据ID获取RsOrdsku")
    RsOrdsku getOrdsku(Integer ordskuId);


    /**
     * 根据ID删除RsOrdsku
     *
     * @param ordskuId 主键
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.deleteOrdsku", name = "根据ID删除RsOrdsku", paramStr = "ORDSKU_ID", description = "根据ID删除RsOrdsku")
    void deleteOrdsku(Integer ordskuId) throws ApiException;


    /**
     * * RsOrdsku分页查询
     *
     * @param map 入参 pageIndex页数 pageSize行数
     * @return QueryResult<RsOrdsku> 返回
     */
    @ApiMethod(code = "rs.RsOrdsku.queryOrdskuPage", name = "RsOrdsku分页查询", paramStr = "map", description = "RsOrdsku分页查询")
    public QueryResult<RsOrdsku> queryOrdskuPage(Map<String, Object> map);



    /**
     * 根据code获取RsOrdsku
     *
     * @param tenantCode 租户码
     * @param ordskuCode 模型CODE
     * @return RsOrdsku 模型
     */
    @ApiMethod(code = "rs.RsOrdsku.getOrdskuByCode", name = "根据code获取RsOrdsku", paramStr = "tenantCode,ORDSKU_CODE", description = "根据code获取RsOrdsku")
    public RsOrdsku getOrdskuByCode(String tenantCode, String ordskuCode)  throws ApiException;


    /**
     * 根据code删除RsOrdsku
     *
     * @param tenantCode 租户码
     * @param ordskuCode 模型CODE
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.deleteOrdskuByCode", name = "根据code删除RsOrdsku", paramStr = "tenantCode,ORDSKU_CODE", description = "根据code删除RsOrdsku")
    void deleteOrdskuByCode(String tenantCode, String ordskuCode)  throws ApiException;


    /**
     * 根据no删除RsOrdsku
     *
     * @param map 删除条件
     * @return void
     */
    @ApiMethod(code = "rs.RsOrdsku.deleteOrdskuByNo", name = "根据no删除RsOrdsku", paramStr = "map", description = "根据no删除RsOrdsku")
    void deleteOrdskuByNo(Map<String, Object> map)  throws ApiException;


    /**
     *  根据skuNo与memberBcode查询到货通知信息
     * @param map 查询条件
     * @return RsOrdsku 模型
     */
    @ApiMethod(code = "rs.RsOrdsku.getOrdskuBySkuNoAndMemCode", name = "根据skuNo与memberBcode查询到货通知信息", paramStr = "map", description = "根据skuNo与memberBcode查询到货通知信息")
    RsOrdsku getOrdskuBySkuNoAndMemCode(Map<String, Object> map)  throws ApiException;


    /**
     *  根据库存修改推送订阅信息
     * @param map 入参
     * @param tenantCode 租户码
     */
    @ApiMethod(code = "rs.RsOrdsku.sendOrdSkuByStock", name = "库存修改推送订阅信息", paramStr = "map,tenantCode", description = "库存修改推送订阅信息")
    void sendOrdSkuByStock(Map<String, Object> map,String tenantCode)  throws ApiException;

}
