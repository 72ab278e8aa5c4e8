/*
 * Declares the remote contract of a stock in/out record service, published under one service id so
 * each method can be reached by its own dotted code. Records are handled at three levels, the
 * record itself, its goods lines and its SKU lines, and each level gets its own save, batch save,
 * state update, edit, get, delete and page query by numeric id or by tenant plus code. The final
 * group syncs warehouse and goods stock for inbound and outbound moves and raises or lowers locked
 * stock, all from a WhOpstoreDomain. Most writes return WhChannelsend lists, so callers must
 * handle a list rather than a status flag.
 */
package com.talvibex.laser.service.warehouse.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreReDomain;
import com.talvibex.laser.service.warehouse.domain.WhOpstoreSkuDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhOpstore;
import com.talvibex.laser.service.warehouse.model.WhOpstoreGoods;
import com.talvibex.laser.service.warehouse.model.WhOpstoreSku;

import java.util.List;
import java.util.Map;

/**
 * The id given here is the name other parts of the ESB use to find this service, so renaming it
 * breaks every caller bound to it.
 */
@ApiService(id = "whOpstoreService", name = "库存出入库记录", description = "库存出入库记录服务")
public interface WhOpstoreService extends BaseService {

	/**
	 * Several methods below share the same display name, so only the code value tells saveOpstore,
	 * saveOpstoreTwo and saveOpstoreByOpCode apart. Keep the codes unique when adding methods.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstore", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	List<WhChannelsend> saveOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * Takes the same domain type as saveOpstore, so any extra data must travel inside
	 * WhOpstoreDomain rather than through a separate parameter.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstoreForAikang", name = "库存出入库记录新增-蓝海特有，支持批号信息", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	List<WhChannelsend> saveOpstoreForAikang(WhOpstoreDomain whOpstoreDomain) throws ApiException;//客户特有的入库函数，多了批号的信息

	/**
	 * Same name, description and parameter as saveOpstore. Only the code distinguishes the two
	 * entry points.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstoreTwo", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	List<WhChannelsend> saveOpstoreTwo(WhOpstoreDomain whOpstoreDomain) throws ApiException;


	/**
	 * The paramStr value names the list argument exactly as the Java parameter. Keep the two in
	 * step if the signature changes.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstoreBatch", name = "库存出入库记录批量新增", paramStr = "whOpstoreDomainList", description = "库存出入库记录批量新增")
	List<WhChannelsend> saveOpstoreBatch(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;


    /**
     * The batch form of saveOpstoreForAikang. It mirrors saveOpstoreBatch in signature and return
     * type.
     */
    @ApiMethod(code = "wh.WhOpstore.saveOpstoreBatchForAikang", name = "库存出入库记录批量新增-蓝海特有，支持批号信息", paramStr = "whOpstoreDomainList", description = "库存出入库记录批量新增")
    List<WhChannelsend> saveOpstoreBatchForAikang(List<WhOpstoreDomain> whOpstoreDomainList) throws ApiException;


	/**
	 * Takes both the target dataState and the caller's expected oldDataState, plus a free-form
	 * map. In paramStr that map is labelled "map", not by its Java name paramMap.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpstoreState", name = "库存出入库记录状态更新ID", paramStr = "opstoreId,dataState,oldDataState,map", description = "库存出入库记录状态更新ID")
	List<WhChannelsend> updateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * The code variant of updateOpstoreState. The record is named by the pair tenantCode and
	 * opstoreCode, in that order, as both the signature and paramStr list them.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpstoreStateByCode", name = "库存出入库记录状态更新CODE", paramStr = "tenantCode,opstoreCode,dataState,oldDataState,map", description = "库存出入库记录状态更新CODE")
	List<WhChannelsend> updateOpstoreStateByCode(String tenantCode, String opstoreCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	/**
	 * Unlike the state updates, which take loose fields, this edit takes a whole domain object. It
	 * still returns the same WhChannelsend list type.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpstore", name = "库存出入库记录修改", paramStr = "whOpstoreDomain", description = "库存出入库记录修改")
	 List<WhChannelsend> updateOpstore(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * The only write in the record group that declares no ApiException. Every key, the code
	 * included, must be put into the single map.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpstoreByCode", name = "根据code修改", paramStr = "map", description = "根据code修改")
	void updateOpstoreByCode(Map<String, Object> paramMap);

	/**
	 * Returns the richer WhOpstoreReDomain, while getOpstoreByCode returns the plain WhOpstore
	 * model. The two lookups therefore do not give the same type for the same record.
	 */
	@ApiMethod(code = "wh.WhOpstore.getOpstore", name = "根据ID获取库存出入库记录", paramStr = "opstoreId", description = "根据ID获取库存出入库记录")
	WhOpstoreReDomain getOpstore(Integer opstoreId);

    @ApiMethod(code = "wh.WhOpstore.deleteOpstore", name = "根据ID删除库存出入库记录", paramStr = "opstoreId", description = "根据ID删除库存出入库记录")
    void deleteOpstore(Integer opstoreId) throws ApiException;

    /**
     * Returns a page of plain WhOpstore models. The filter and paging keys all go in the map.
     */
    @ApiMethod(code = "wh.WhOpstore.queryOpstorePage", name = "库存出入库记录分页查询", paramStr = "map", description = "库存出入库记录分页查询")
    QueryResult<WhOpstore> queryOpstorePage(Map<String, Object> paramMap);

    /**
     * Differs from queryOpstorePage only in its element type, WhOpstoreReDomain. Choose this one
     * when callers need the fields of that domain type.
     */
    @ApiMethod(code = "wh.WhOpstore.queryOpstorePages", name = "库存出入库记录分页查询", paramStr = "map", description = "库存出入库记录分页查询")
    QueryResult<WhOpstoreReDomain> queryOpstorePages(Map<String, Object> paramMap);

    /**
     * Declares ApiException, while the id-based getOpstore does not.
     */
    @ApiMethod(code = "wh.WhOpstore.getOpstoreByCode", name = "根据code获取库存出入库记录", paramStr = "tenantCode,opstoreCode", description = "根据code获取库存出入库记录")
	WhOpstore getOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException;

	@ApiMethod(code = "wh.WhOpstore.deleteOpstoreByCode", name = "根据code删除库存出入库记录", paramStr = "tenantCode,opstoreCode", description = "根据code删除库存出入库记录")
	void deleteOpstoreByCode(String tenantCode, String opstoreCode) throws ApiException;

	/**
	 * Goods-level saves return WhChannelsend lists like record-level saves, but the SKU-level
	 * saves below return a String.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstoreGoods", name = "库存出入库记录配置新增", paramStr = "whOpstoreGoodsDomain", description = "库存出入库记录配置新增")
	List<WhChannelsend> saveOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException;

	@ApiMethod(code = "wh.WhOpstore.saveOpstoreGoodsBatch", name = "库存出入库记录配置批量新增", paramStr = "whOpstoreGoodsDomainList", description = "库存出入库记录配置批量新增")
	List<WhChannelsend> saveOpstoreGoodsBatch(List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList) throws ApiException;

	/**
	 * Unlike the record-level state updates, goods and SKU state updates return nothing.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpstoreGoodsState", name = "库存出入库记录配置状态更新ID", paramStr = "opstoreGoodsId,dataState,oldDataState,map", description = "库存出入库记录配置状态更新ID")
	void updateOpstoreGoodsState(Integer opstoreGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "wh.WhOpstore.updateOpstoreGoodsStateByCode", name = "库存出入库记录配置状态更新CODE", paramStr = "tenantCode,opstoreGoodsCode,dataState,oldDataState,map", description = "库存出入库记录配置状态更新CODE")
	void updateOpstoreGoodsStateByCode(String tenantCode, String opstoreGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

	@ApiMethod(code = "wh.WhOpstore.updateOpstoreGoods", name = "库存出入库记录配置修改", paramStr = "whOpstoreGoodsDomain", description = "库存出入库记录配置修改")
	 List<WhChannelsend> updateOpstoreGoods(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException;

	@ApiMethod(code = "wh.WhOpstore.getOpstoreGoods", name = "根据ID获取库存出入库记录配置", paramStr = "opstoreGoodsId", description = "根据ID获取库存出入库记录配置")
	WhOpstoreGoods getOpstoreGoods(Integer opstoreGoodsId);

    @ApiMethod(code = "wh.WhOpstore.deleteOpstoreGoods", name = "根据ID删除库存出入库记录配置", paramStr = "opstoreGoodsId", description = "根据ID删除库存出入库记录配置")
    void deleteOpstoreGoods(Integer opstoreGoodsId) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.queryOpstoreGoodsPage", name = "库存出入库记录配置分页查询", paramStr = "map", description = "库存出入库记录配置分页查询")
    QueryResult<WhOpstoreGoods> queryOpstoreGoodsPage(Map<String, Object> paramMap);

	@ApiMethod(code = "wh.WhOpstore.getOpstoreGoodsByCode", name = "根据code获取库存出入库记录配置", paramStr = "tenantCode,opstoreGoodsCode", description = "根据code获取库存出入库记录配置")
	WhOpstoreGoods getOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.deleteOpstoreGoodsByCode", name = "根据code删除库存出入库记录配置", paramStr = "tenantCode,opstoreGoodsCode", description = "根据code删除库存出入库记录配置")
    void deleteOpstoreGoodsByCode(String tenantCode, String opstoreGoodsCode) throws ApiException;

    /**
     * The SKU methods reuse the display names of the goods methods, such as 库存出入库记录配置新增. Again
     * only the code tells them apart.
     */
    @ApiMethod(code = "wh.WhOpstore.saveOpstoreSku", name = "库存出入库记录配置新增", paramStr = "whOpstoreSkuDomain", description = "库存出入库记录配置新增")
    String saveOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException;

    /**
     * The batch save returns a single String for the whole list, not one value per element.
     */
    @ApiMethod(code = "wh.WhOpstore.saveOpstoreSkuBatch", name = "库存出入库记录配置批量新增", paramStr = "whOpstoreSkuDomainList", description = "库存出入库记录配置批量新增")
    String saveOpstoreSkuBatch(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.updateOpstoreSkuState", name = "库存出入库记录配置状态更新ID", paramStr = "opstoreSkuId,dataState,oldDataState,map", description = "库存出入库记录配置状态更新ID")
    void updateOpstoreSkuState(Integer opstoreSkuId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.updateOpstoreSkuStateByCode", name = "库存出入库记录配置状态更新CODE", paramStr = "tenantCode,opstoreSkuCode,dataState,oldDataState,map", description = "库存出入库记录配置状态更新CODE")
    void updateOpstoreSkuStateByCode(String tenantCode, String opstoreSkuCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * The only SKU-level write that returns a WhChannelsend list. The SKU saves and state updates
     * return a String or nothing.
     */
    @ApiMethod(code = "wh.WhOpstore.updateOpstoreSku", name = "库存出入库记录配置修改", paramStr = "whOpstoreSkuDomain", description = "库存出入库记录配置修改")
     List<WhChannelsend> updateOpstoreSku(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.getOpstoreSku", name = "根据ID获取库存出入库记录配置", paramStr = "opstoreSkuId", description = "根据ID获取库存出入库记录配置")
    WhOpstoreSku getOpstoreSku(Integer opstoreSkuId);

    @ApiMethod(code = "wh.WhOpstore.deleteOpstoreSku", name = "根据ID删除库存出入库记录配置", paramStr = "opstoreSkuId", description = "根据ID删除库存出入库记录配置")
    void deleteOpstoreSku(Integer opstoreSkuId) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.queryOpstoreSkuPage", name = "库存出入库记录配置分页查询", paramStr = "map", description = "库存出入库记录配置分页查询")
    QueryResult<WhOpstoreSku> queryOpstoreSkuPage(Map<String, Object> paramMap);

    @ApiMethod(code = "wh.WhOpstore.getOpstoreSkuByCode", name = "根据code获取库存出入库记录配置", paramStr = "tenantCode,opstoreSkuCode", description = "根据code获取库存出入库记录配置")
	WhOpstoreSku getOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException;

    @ApiMethod(code = "wh.WhOpstore.deleteOpstoreSkuByCode", name = "根据code删除库存出入库记录配置", paramStr = "tenantCode,opstoreSkuCode", description = "根据code删除库存出入库记录配置")
    void deleteOpstoreSkuByCode(String tenantCode, String opstoreSkuCode) throws ApiException;

    /**
     * Shares its name, description and parameter with saveOpstore. Only the code and method name
     * signal that it works from an op code.
     */
    @ApiMethod(code = "wh.WhOpstore.saveOpstoreByOpCode", name = "库存出入库记录新增", paramStr = "whOpstoreDomain", description = "库存出入库记录新增")
	List<WhChannelsend> saveOpstoreByOpCode(WhOpstoreDomain whOpstoreDomain) throws ApiException;

	/**
	 * The op-code counterpart of saveOpstoreGoods, with the same parameter and return type.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveOpstoreGoodsByOpCode", name = "库存出入库记录配置新增", paramStr = "whOpstoreGoodsDomain", description = "库存出入库记录配置新增")
	List<WhChannelsend> saveOpstoreGoodsByOpCode(WhOpstoreGoodsDomain whOpstoreGoodsDomain) throws ApiException;






	/**
	 * The annotation name marks this as the inbound warehouse-stock sync. deliveryStoreGoods is
	 * its outbound pair, and both take the same domain and return a String.
	 */
	@ApiMethod(code = "wh.WhOpstore.saveStoreGoodsAndSkus", name = "入库同步仓库库存", paramStr = "whOpstoreDomain", description = "同步仓库库存")
	String saveStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException;


    /**
     * The outbound counterpart of saveStoreGoodsAndSkus. The method name lacks "AndSkus", but its
     * parameter and return type are the same.
     */
    @ApiMethod(code = "wh.WhOpstore.deliveryStoreGoods", name = "出库同步仓库库存", paramStr = "whOpstoreDomain", description = "出库同步仓库库存")
    String deliveryStoreGoods(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * Per the annotation, this syncs goods stock rather than warehouse stock on inbound.
     * deliveryResourceGoodsAndSkuNum is the outbound pair.
     */
    @ApiMethod(code = "wh.WhOpstore.updateResourceGoodsAndSkuNum", name = "入库同步商品库存", paramStr = "whOpstoreDomain", description = "入库同步商品库存")
    String updateResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException;

    /**
     * The outbound pair of updateResourceGoodsAndSkuNum, with the same parameter and String
     * result.
     */
    @ApiMethod(code = "wh.WhOpstore.deliveryResourceGoodsAndSkuNum", name = "出库同步商品库存", paramStr = "whOpstoreDomain", description = "出库同步商品库存")
    String deliveryResourceGoodsAndSkuNum(WhOpstoreDomain whOpstoreDomain) throws ApiException;


	/**
	 * The annotation name marks this as the decreasing direction, 减锁库. It shares its description
	 * with addLockStoreGoodsAndSkus, so tell them apart by code.
	 */
	@ApiMethod(code = "wh.WhOpstore.lockStoreGoodsAndSkus", name = "减锁库同步仓库库存", paramStr = "whOpstoreDomain", description = "锁库同步仓库库存")
	String lockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException;//锁库加减锁库存


	/**
	 * The increasing counterpart of lockStoreGoodsAndSkus, 加锁库, with the same parameter and String
	 * result.
	 */
	@ApiMethod(code = "wh.WhOpstore.addLockStoreGoodsAndSkus", name = "加锁库同步仓库库存", paramStr = "whOpstoreDomain", description = "锁库同步仓库库存")
	String addLockStoreGoodsAndSkus(WhOpstoreDomain whOpstoreDomain) throws ApiException;//锁库加加锁库存


	/**
	 * Despite "ByCode" in its name, this takes a whole WhOpstoreSkuDomain rather than tenant and
	 * code strings, so the code must be set inside the domain object.
	 */
	@ApiMethod(code = "wh.WhOpstore.updateOpStoreSkuDomainByCode", name = "更新opStoreSku", paramStr = "whOpstoreSkuDomain", description = "更新opStoreSku")
	 void updateOpStoreSkuDomainByCode(WhOpstoreSkuDomain whOpstoreSkuDomain) throws ApiException;
 }
