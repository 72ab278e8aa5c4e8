/*
 * Declares the remote contract for voucher goods records (凭证单商品), exposed as the service
 * registered under "fvSendgoodsGoodsService". It offers single and batch saves, full updates,
 * state changes, reads, deletes and a paged query. Each record can be reached either by its
 * Integer ID or by a tenant code paired with a goods code. Every method's @ApiMethod gives it a
 * "fv.fvSendgoodsGoods." code and a paramStr listing the names under which callers pass its
 * arguments. The state updates take both the new dataState and an oldDataState, plus an extra
 * parameter map. Writes hand over FvSendgoodsGoodsDomain objects, while reads return
 * FvSendgoodsGoods models or a QueryResult page built from a free-form map.
 */
package com.talvibex.laser.service.financialvoucher.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.financialvoucher.domain.FvSendgoodsGoodsDomain;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsGoods;

import java.util.List;
import java.util.Map;

/**
 * 凭证单商品服务
 */
@ApiService(id = "fvSendgoodsGoodsService", name = "凭证单商品", description = "凭证单商品服务")
public interface FvSendgoodsGoodsService extends BaseService {

    /**
     * 凭证单商品接口
     * 
     * @param fvSendgoodsGoodsDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.savesendgoodsGoods", name = "凭证单商品新增", paramStr = "fvSendgoodsGoodsDomain", description = "凭证单商品新增")
    public String savesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param fvSendgoodsGoodsDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.savesendgoodsGoodsBatch", name = "凭证单商品批量新增", paramStr = "fvSendgoodsGoodsDomainList", description = "凭证单商品批量新增")
    public String savesendgoodsGoodsBatch(List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param sendgoodsGoodsId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.updatesendgoodsGoodsState", name = "凭证单商品状态更新ID", paramStr = "sendgoodsGoodsId,dataState,oldDataState,map", description = "凭证单商品状态更新ID")
    public void updatesendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param tenantCode
     * @param sendgoodsGoodsCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.updatesendgoodsGoodsStateByCode", name = "凭证单商品状态更新CODE", paramStr = "tenantCode,sendgoodsGoodsCode,dataState,oldDataState,map", description = "凭证单商品状态更新CODE")
    public void updatesendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param fvSendgoodsGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.updatesendgoodsGoods", name = "凭证单商品修改", paramStr = "fvSendgoodsGoodsDomain", description = "凭证单商品修改")
    public void updatesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param sendgoodsGoodsId
     * @return FvSendgoodsGoods
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.getsendgoodsGoods", name = "根据ID获取凭证单商品", paramStr = "sendgoodsGoodsId", description = "根据ID获取凭证单商品")
    public FvSendgoodsGoods getsendgoodsGoods(Integer sendgoodsGoodsId);

    /**
     * 凭证单商品接口
     * 
     * @param sendgoodsGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.deletesendgoodsGoods", name = "根据ID删除凭证单商品", paramStr = "sendgoodsGoodsId", description = "根据ID删除凭证单商品")
    public void deletesendgoodsGoods(Integer sendgoodsGoodsId) throws ApiException;

    /**
     * 凭证单商品接口
     * 
     * @param map
     * @return QueryResult
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.querysendgoodsGoodsPage", name = "凭证单商品分页查询", paramStr = "map", description = "凭证单商品分页查询")
    public QueryResult<FvSendgoodsGoods> querysendgoodsGoodsPage(Map<String, Object> map);

    /**
     * Looks up a record by the two-part key rather than by ID, using the same tenantCode and
     * sendgoodsGoodsCode pair that updatesendgoodsGoodsStateByCode takes. The paramStr order
     * "tenantCode,sendgoodsGoodsCode" matches the parameter order, so callers passing the values
     * by name line up with the Java arguments. Unlike getsendgoodsGoods, this variant declares
     * ApiException, so callers must handle a checked failure on the code path.
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.getsendgoodsGoodsByCode", name = "根据code获取凭证单商品", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code获取凭证单商品")
    FvSendgoodsGoods getsendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException;

    /**
     * Deletes by the tenant code and goods code pair, the code-keyed counterpart of
     * deletesendgoodsGoods. Like the ID form it returns nothing and declares ApiException. Both
     * key values are required by the signature, and paramStr again names them in the same order as
     * the parameters.
     */
    @ApiMethod(code = "fv.fvSendgoodsGoods.deletesendgoodsGoodsByCode", name = "根据code删除凭证单商品", paramStr = "tenantCode,sendgoodsGoodsCode", description = "根据code删除凭证单商品")
    void deletesendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode) throws ApiException;

}
