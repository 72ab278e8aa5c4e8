/*
 * Declares the service contract for RsGoodsShop records: single and batch saves of
 * RsGoodsShopDomain objects, state changes, edits, lookups and deletes by numeric id or by
 * tenantCode plus a code, and paging through a map of criteria. Each method carries an @ApiMethod
 * whose code string, name and paramStr describe it, and the interface is tagged with the
 * @ApiService id rsGoodsShopService. Writes take domain objects, while reads return RsGoodsShop
 * models or a QueryResult of them. Deletes are keyed by id, goodsShopCode, goodsCode or skuCode.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.model.RsGoodsShop;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsGoodsShopService", name = "商品商品多分类", description = "商品商品多分类服务")
public interface RsGoodsShopService extends BaseService {

    @ApiMethod(code = "rs.rsGoodsShop.saveGoodsShop", name = "商品商品多分类新增", paramStr = "rsGoodsShopDomain", description = "商品商品多分类新增")
    public String saveGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsShop.saveGoodsShopBatch", name = "商品商品多分类批量新增", paramStr = "rsGoodsShopDomainList", description = "商品商品多分类批量新增")
    public String saveGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * Its name label adds that earlier rows are deleted and data synchronized, which its
     * description does not say; the signature matches saveGoodsShopBatch, so only the code string
     * tells the two apart.
     */
    @ApiMethod(code = "rs.rsGoodsShop.saveGoodsShopBatchByGoodsCode", name = "商品商品多分类批量新增(删除之前的并且同步数据)", paramStr = "rsGoodsShopDomainList", description = "商品商品多分类批量新增")
    public String saveGoodsShopBatchByGoodsCode(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * The paramStr lists the arguments in declaration order but calls the last one map rather than
     * paramMap; keep that string in step with the signature if parameters change. The caller
     * passes both the target dataState and an oldDataState.
     */
    @ApiMethod(code = "rs.rsGoodsShop.updateGoodsShopState", name = "商品商品多分类状态更新ID", paramStr = "goodsShopId,dataState,oldDataState,map", description = "商品商品多分类状态更新ID")
    public void updateGoodsShopState(Integer goodsShopId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    @ApiMethod(code = "rs.rsGoodsShop.updateGoodsShopStateByCode", name = "商品商品多分类状态更新CODE", paramStr = "tenantCode,goodsShopCode,dataState,oldDataState,map", description = "商品商品多分类状态更新CODE")
    public void updateGoodsShopStateByCode(String tenantCode, String goodsShopCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsShop.updateGoodsShop", name = "商品商品多分类修改", paramStr = "rsGoodsShopDomain", description = "商品商品多分类修改")
    public void updateGoodsShop(RsGoodsShopDomain rsGoodsShopDomain) throws ApiException;

    /**
     * This lookup and queryGoodsShopPage declare no ApiException, unlike every other method here.
     */
    @ApiMethod(code = "rs.rsGoodsShop.getGoodsShop", name = "根据ID获取商品商品多分类", paramStr = "goodsShopId", description = "根据ID获取商品商品多分类")
    public RsGoodsShop getGoodsShop(Integer goodsShopId);

    @ApiMethod(code = "rs.rsGoodsShop.deleteGoodsShop", name = "根据ID删除商品商品多分类", paramStr = "goodsShopId", description = "根据ID删除商品商品多分类")
    public void deleteGoodsShop(Integer goodsShopId) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsShop.queryGoodsShopPage", name = "商品商品多分类分页查询", paramStr = "map", description = "商品商品多分类分页查询")
    public QueryResult<RsGoodsShop> queryGoodsShopPage(Map<String, Object> paramMap);

    /**
     * Although it shares a name label with getGoodsShopByCode, this lookup takes a goodsClassCode
     * and returns a List, so one class code may yield several records.
     */
    @ApiMethod(code = "rs.rsGoodsShop.getGoodsShopByCodeWrite", name = "根据code获取商品商品多分类", paramStr = "tenantCode,goodsClassCode", description = "根据code获取商品商品多分类")
    public List<RsGoodsShop> getGoodsShopByCodeWrite(String tenantCode, String goodsClassCode) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsShop.getGoodsShopByCode", name = "根据code获取商品商品多分类", paramStr = "tenantCode,goodsShopCode", description = "根据code获取商品商品多分类")
    public RsGoodsShop getGoodsShopByCode(String tenantCode, String goodsShopCode) throws ApiException;

    @ApiMethod(code = "rs.rsGoodsShop.deleteGoodsShopByCode", name = "根据code删除商品商品多分类", paramStr = "tenantCode,goodsShopCode", description = "根据code删除商品商品多分类")
    public void deleteGoodsShopByCode(String tenantCode, String goodsShopCode) throws ApiException;

    /**
     * The name label marks this as an overwrite-mode batch save, yet its description matches the
     * plain batch save and its signature matches both other batch saves.
     */
    @ApiMethod(code = "rs.rsGoodsShop.saveNewGoodsShopBatch", name = "覆盖模式商品商品多分类批量新增", paramStr = "rsGoodsShopDomainList", description = "商品商品多分类批量新增")
    public String saveNewGoodsShopBatch(List<RsGoodsShopDomain> rsGoodsShopDomainList) throws ApiException;

    /**
     * This and deleteGoodsShopBySkuCode reuse the name and description of deleteGoodsShopByCode,
     * so only the code string and paramStr distinguish the three deletes.
     */
    @ApiMethod(code = "rs.rsGoodsShop.deleteGoodsShopByGoodsCode", name = "根据code删除商品商品多分类", paramStr = "tenantCode,goodsCode", description = "根据code删除商品商品多分类")
    public void deleteGoodsShopByGoodsCode(String tenantCode, String goodsCode) throws ApiException;
    @ApiMethod(code = "rs.rsGoodsShop.deleteGoodsShopBySkuCode", name = "根据code删除商品商品多分类", paramStr = "tenantCode,skuCode", description = "根据code删除商品商品多分类")
    public void deleteGoodsShopBySkuCode(String tenantCode, String skuCode) throws ApiException;
}
