/*
 * Declares the remote service contract for stock in/out records (WhStoreGoods) and the per-SKU
 * store stock rows (WhStoreSku) under the service id whStoreGoodsService. Each method carries an
 * ApiMethod code of the form wh.whStoreGoods.<name>, and its paramStr lists the argument names in
 * parameter order. The contract covers three groups: record CRUD by id or by a lookup map, SKU
 * stock CRUD in the same pattern, and stock-moving calls. Many of the stock-moving calls return
 * List<WhChannelsend>. The SKU lock call reads a type per entry, listed in its description as 1
 * order lock, 2 outbound done, 3 lock release and 4 outbound rollback.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhStoreGoods;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;

import java.util.List;
import java.util.Map;

@ApiService(id = "whStoreGoodsService", name = "出入库记录", description = "出入库记录服务")
public interface WhStoreGoodsService extends BaseService {


    /**
     * 出入库记录新增
     *
     * @param whStoreGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.saveStoreGoods", name = "出入库记录新增", paramStr = "whStoreGoodsDomain", description = "")
    List<WhChannelsend> saveStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;

    /**
     * 出入库记录新增，支持批号信息
     *
     * @param whStoreGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.saveStoreGoodsForAikang", name = "出入库记录新增-青禾特有，支持批号信息", paramStr = "whStoreGoodsDomain", description = "")
    List<WhChannelsend> saveStoreGoodsForAikang(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;

    /**
     * This is the list form of saveStoreGoods. It takes the same WhStoreGoodsDomain per element
     * and returns WhChannelsend entries of the same type, though its display name reads as a stock
     * add rather than a record add.
     */
    @ApiMethod(code = "wh.whStoreGoods.saveStoreGoodsBatch", name = "库存新增", paramStr = "whStoreGoodsDomainList", description = "")
    List<WhChannelsend> saveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException;

    /**
     * 出入库记录状态更新ID
     *
     * @param storeGoodsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreGoodsState", name = "出入库记录状态更新", paramStr = "storeGoodsId,dataState,oldDataState", description = "")
    void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 出入库记录修改
     *
     * @param whStoreGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreGoods", name = "出入库记录修改", paramStr = "whStoreGoodsDomain", description = "")
    int updateStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;

    /**
     * 根据ID获取出入库记录
     *
     * @param storeGoodsId
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.getStoreGoods", name = "根据ID获取出入库记录", paramStr = "storeGoodsId", description = "")
    WhStoreGoods getStoreGoods(Integer storeGoodsId);

    /**
     * 根据ID删除出入库记录
     *
     * @param storeGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.deleteStoreGoods", name = "根据ID删除出入库记录", paramStr = "storeGoodsId", description = "")
    public void deleteStoreGoods(Integer storeGoodsId) throws ApiException;

    /**
     * 出入库记录分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.queryStoreGoodsPage", name = "出入库记录分页查询", paramStr = "map", description = "出入库记录分页查询")
    QueryResult<WhStoreGoods> queryStoreGoodsPage(Map<String, Object> map);

    /**
     * 出入库记录分页查询总和
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.queryStoreGoodsPages", name = "出入库记录分页查询总和", paramStr = "map", description = "出入库记录分页查询总和")
    QueryResult<WhStoreGoods> queryStoreGoodsPages(Map<String, Object> map);

    /**
     * This lookup takes an untyped map rather than a code argument. The interface fixes no keys,
     * so which entries must be present, such as a code and tenant, is decided by the implementing
     * class.
     */
    @ApiMethod(code = "wh.whStoreGoods.getStoreGoodsByCode", name = "根据code获取出入库记录", paramStr = "map", description = "根据code获取出入库记录")
    public WhStoreGoods getStoreGoodsByCode(Map<String, Object> map);

    /**
     * Unlike deleteStoreGoods, this delete-by-map declares no ApiException. A caller has no
     * checked failure to handle here, and any error would have to surface as an unchecked
     * exception.
     */
    @ApiMethod(code = "wh.whStoreGoods.delStoreGoodsByCode", name = "根据code删除出入库记录", paramStr = "map", description = "根据code删除出入库记录")
    public void delStoreGoodsByCode(Map<String, Object> map);



    /**
     * 出入库记录新增
     *
     * @param rsStoreSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.saveStoreSku", name = "出入库记录新增", paramStr = "rsStoreSkuDomain", description = "")
    String saveStoreSku(WhStoreSkuDomain rsStoreSkuDomain) throws ApiException;

    /**
     * 出入库记录状态更新ID
     *
     * @param storeSkuId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreSkuState", name = "出入库记录状态更新", paramStr = "storeSkuId,dataState,oldDataState", description = "")
    void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 出入库记录修改
     *
     * @param rsStoreSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreSku", name = "出入库记录修改", paramStr = "rsStoreSkuDomain", description = "")
    void updateStoreSku(WhStoreSkuDomain rsStoreSkuDomain) throws ApiException;

    /**
     * 根据ID获取出入库记录
     *
     * @param storeSkuId
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.getStoreSku", name = "根据ID获取出入库记录", paramStr = "storeSkuId", description = "")
    WhStoreSku getStoreSku(Integer storeSkuId);

    /**
     * 根据ID删除出入库记录
     *
     * @param storeSkuId
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.deleteStoreSku", name = "根据ID删除出入库记录", paramStr = "storeSkuId", description = "")
    public void deleteStoreSku(Integer storeSkuId) throws ApiException;

    /**
     * 出入库记录分页查询
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.queryStoreSkuPage", name = "出入库记录分页查询", paramStr = "map", description = "出入库记录分页查询")
    QueryResult<WhStoreSku> queryStoreSkuPage(Map<String, Object> map);

    /**
     * This is the SKU counterpart of getStoreGoodsByCode. It uses the same map-based lookup, and
     * the interface declares no key names for the map.
     */
    @ApiMethod(code = "wh.whStoreGoods.getStoreSkuByCode", name = "根据code获取出入库记录", paramStr = "map", description = "根据code获取出入库记录")
    public WhStoreSku getStoreSkuByCode(Map<String, Object> map);

    /**
     * This is the SKU counterpart of delStoreGoodsByCode. It is a map-driven delete that, unlike
     * deleteStoreSku, declares no ApiException.
     */
    @ApiMethod(code = "wh.whStoreGoods.delStoreSkuByCode", name = "根据code删除出入库记录", paramStr = "map", description = "根据code删除出入库记录")
    public void delStoreSkuByCode(Map<String, Object> map);

    /**
     * The display name says the row is matched by code and tenantCode, and both travel inside the
     * map together with the new state. By contrast, updateStoreSkuState takes the id, dataState
     * and oldDataState as separate typed arguments.
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreSkuStateByCode", name = "根据code,tenantCode,修改状态", paramStr = "map", description = "根据code,tenantCode,修改状态")
    public void updateStoreSkuStateByCode(Map<String, Object> map);

    /**
     * 库存量修改
     * @param whStoreSku
     */
    @ApiMethod(code = "wh.whStoreGoods.saveSendChannelsend", name = "库存量修改", paramStr = "whStoreSku", description = "库存量、价格修改")
    void saveSendChannelsend(WhStoreSku whStoreSku);

    /**
     * 发送数据
     */
    @ApiMethod(code = "wh.whStoreGoods.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();

    /**
     * The ApiMethod code is sendUpdateStoreSkuNum while the Java method is updateStoreSkuNum, so
     * the code string must be used exactly as written. The display name and description match
     * saveSendChannelsend, quantity and price changes, but this call takes a list of
     * WhStoreSkuNumBean and can throw ApiException.
     */
    @ApiMethod(code = "wh.whStoreGoods.sendUpdateStoreSkuNum", name = "库存量修改", paramStr = "whStoreSkuNumBeanList", description = "库存量、价格修改")
    List<WhChannelsend> updateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList)  throws ApiException;

    /**
     * 更SKU锁定库存
     *
     * @param stockDomainList
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.updateSkuLockNum", name = "更SKU锁定库存", paramStr = "stockDomainList", description = "type:1 下单锁定  3 锁定释放 2 出库完成 4 出库回退（下单锁定）")
    List<WhChannelsend> updateSkuLockNum(List<StockDomain> stockDomainList);


    /**
     * 获取汇总数量
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.querySumStoreSku", name = "获取汇总数量", paramStr = "map", description = "获取汇总数量")
    public Map<String, Object> querySumStoreSku(Map<String, Object> map);

    /**
     * 库存数小于某值
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.queryNumBySup", name = "库存数小于某值", paramStr = "map", description = "库存数小于某值")
    public QueryResult<WhStoreSku> queryNumBySup(Map<String, Object> map);

    /**
     * 批量新增或修改
     *
     * @param whStoreGoodsList
     * @throws ApiException
     */
    @ApiMethod(code = "wh.whStoreGoods.saveOrUpdateStoreGoodsBatch", name = "批量新增或修改", paramStr = "whStoreGoodsList", description = "批量新增或修改")
    void saveOrUpdateStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsList) throws ApiException;





    /**
     * This call shares the display name of saveStoreGoods and takes the same domain type. It
     * returns a single String instead of a WhChannelsend list.
     */
    @ApiMethod(code = "wh.whStoreGoods.saveGoodsToStoreGoods", name = "出入库记录新增", paramStr = "whStoreGoodsDomain", description = "")
    String saveGoodsToStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;



    /**
     * Stock values from an ERP sync arrive as one WhStoreSkuDomain, the same type that
     * saveStoreSku and updateStoreSku take. The result is returned as a String.
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStoreNumToERP", name = "ERP数据同步库存", paramStr = "whStoreSkuDomain", description = "ERP数据同步库存")
    String updateStoreNumToERP(WhStoreSkuDomain whStoreSkuDomain) throws ApiException;

    /**
     * Triggers a refresh of SKU stock from a parameter map. It returns WhChannelsend entries like
     * the other stock-moving calls, but declares no ApiException.
     */
    @ApiMethod(code = "wh.whStoreGoods.updateSkuNum", name = "触发更新商品库存", paramStr = "map", description = "触发更新商品库存")
    List<WhChannelsend> updateSkuNum(Map<String, Object> map);


    /**
     * 根据参数修改仓库库存
     *
     * @param ocContractDomain
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.updateStockByContract", name = "根据参数修改仓库库存", paramStr = "ocContractDomain", description = "根据参数修改仓库库存")
    String updateStockByContract(OcContractDomain ocContractDomain);


    /**
     * The display name describes reducing the SKU locked quantity. It is map-driven, returns
     * nothing and has no checked exception, unlike updateSkuLockNum, which takes typed StockDomain
     * entries.
     */
    @ApiMethod(code = "wh.whStoreGoods.sendUpdateStoreSku", name = "核减sku锁定量", paramStr = "map", description = "核减sku锁定量")
    void sendUpdateStoreSku(Map<String, Object> map);

    /**
     * 根据BarCode查询SKUNO
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "wh.whStoreGoods.queryNoByBarcode", name = "根据BarCode查询SKUNO", paramStr = "map", description = "根据BarCode查询SKUNO")
    List<String> queryNoByBarcode(Map<String, Object> map);


    /**
     * Adds an inbound order from a WhStoreGoodsDomain and returns nothing. It pairs with
     * deliveryStoreGoodsSkusStr, which applies the outbound side with the same argument type.
     */
    @ApiMethod(code = "wh.whStoreGoods.saveStoreGoodsSkusStr", name = "入库单添加", paramStr = "whStoreGoodsDomain", description = "")
    void saveStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;

    /**
     * Applies an outbound movement that lowers stock, per its display name. It takes the same
     * domain as the inbound call above and reports failure only through ApiException.
     */
    @ApiMethod(code = "wh.whStoreGoods.deliveryStoreGoodsSkusStr", name = "出库减库存", paramStr = "whStoreGoodsDomain", description = "")
    void deliveryStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException;


}
