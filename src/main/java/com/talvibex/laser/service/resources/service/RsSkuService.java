/*
 * Declares the SKU operations a caller can invoke through the service registered as rsSkuService.
 * Every method carries an @ApiMethod with a code string, a display name and a comma-separated
 * paramStr of argument names. The contract covers single and batch create, update, delete and
 * state changes, stock changes passed as Map entries or BigDecimal amounts, lookups by id, code,
 * number or external code, and paged queries wrapped in QueryResult. Goods-scoped operations pair
 * goodsCode with tenantCode, and several batch calls also take one RsResourceGoods and return a
 * list of RsSenddataDomain. The interface holds no state and fixes no call order, and the compiler
 * does not check the keys inside any Map-typed argument.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@ApiService(id = "rsSkuService", name = "SKU", description = "SKU服务")
public interface RsSkuService extends BaseService {
    /**
     * SKU新增
     *
     * @param rsSkuDomain
     * @throws ApiException
     */
    @ApiMethod(code = "rs.sku.saveSku", name = "SKU新增", paramStr = "rsSkuDomain", description = "")
    String saveSku(RsSkuDomain rsSkuDomain) throws ApiException;

    /**
     * Takes the RsSku together with two Integer state values, the new one first and the old one
     * second, in the same order paramStr lists them.
     */
    @ApiMethod(code = "rs.sku.updateSkuState", name = "SKU状态更新", paramStr = "rsSku,dataState,oldDataState", description = "")
    void updateSkuState(RsSku rsSku, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * Updates from the domain class RsSkuDomain, whereas updateSkuSelective below takes the RsSku
     * model and, per its description attribute, writes non-null fields by id.
     */
    @ApiMethod(code = "rs.sku.updateSku", name = "SKU修改", paramStr = "rsSkuDomain", description = "")
    void updateSku(RsSkuDomain rsSkuDomain) throws ApiException;

    @ApiMethod(code = "rs.sku.updateSkuSelective", name = "SKU选择修改", paramStr = "rsSku", description = "根据id修改非空数据")
    void updateSkuSelective(RsSku rsSku) throws ApiException;

    /**
     * 通过外系统id修改外系统状态（Sku）
     * @param map
     * @param dataOpnextbillstate
     */
    @ApiMethod(code = "rs.sku.updateSkuDataOpbilistState", name = "通过外系统id修改外系统状态（Sku）", paramStr = "map,dataOpnextbillstate", description = "获取外系统的SKU ID")
    String updateSkuDataOpnextbillstate(Map<String, Object> map, String dataOpnextbillstate);

    /**
     * Single lookup by the integer id that returns the model RsSku, not the domain class. Use
     * getSkuDomainByCode when the domain form is needed.
     */
    @ApiMethod(code = "rs.sku.getSku", name = "根据ID获取SKU", paramStr = "skuId", description = "")
    RsSku getSku(Integer rsSkuId);

    /**
     * Returns a boolean result, and its arguments arrive packed in a Map rather than as a typed
     * id.
     */
    @ApiMethod(code = "rs.sku.lockSkuData", name ="",paramStr = "skuId",description ="")
    boolean lockSkuData(Map<String,Object> param);

    /**
     * Delete by integer id, with the same signature and display name as deleteSkuSyn below.
     * Callers tell the two apart only by method name or code.
     */
    @ApiMethod(code = "rs.sku.deleteSku", name = "根据ID删除SKU", paramStr = "skuId", description = "")
    void deleteSku(Integer rsSkuId) throws ApiException;

    @ApiMethod(code = "rs.sku.deleteSkuSyn", name = "根据ID删除SKU", paramStr = "skuId", description = "")
    void deleteSkuSyn(Integer rsSkuId) throws ApiException;

    /**
     * Paged query that returns RsSkuDomain rows. The Map carries both filter and paging entries,
     * so a misspelled key still compiles.
     */
    @ApiMethod(code = "rs.sku.querySkuPage", name = "SKU分页查询", paramStr = "map", description = "SKU分页查询")
    QueryResult<RsSkuDomain> querySkuPage(Map<String, Object> map);

    /**
     * The stock change is driven entirely by Map entries, so the signature fixes no quantity type.
     * In contrast, updateSkuGoodsNumByGoodsCode passes a BigDecimal.
     */
    @ApiMethod(code = "rs.sku.updateGoodsSupplynum", name = "SKU修改库存", paramStr = "map", description = "")
    void updateGoodsSupplynum(Map<String, Object> map) throws ApiException;

    /**
     * Boolean result with Map-keyed arguments, the same shape as lockSkuData.
     */
    @ApiMethod(code = "rs.sku.lockGoodsDataByNo", name = "获取sku", paramStr = "map", description = "获取sku")
    boolean lockGoodsDataByNo(Map<String, Object> map);

    /**
     * The forward and rollback stock changes are separate entry points with identical Map
     * signatures, and both declare ApiException.
     */
    @ApiMethod(code = "rs.sku.updateSkuStockJst", name = "修改库存(批量)", paramStr = "map", description = "")
    void updateSkuStockJst(Map<String, Object> map) throws ApiException;

    @ApiMethod(code = "rs.sku.updateSkuStockBackJst", name = "修改库存(回退)", paramStr = "map", description = "")
    void updateSkuStockBackJst(Map<String, Object> map) throws ApiException;

    /**
     * Each page holds plain RsSku models instead of the RsSkuDomain that querySkuPage returns.
     */
    @ApiMethod(code = "rs.sku.querySkuOnePage", name = "SKU分页查询", paramStr = "map", description = "SKU分页查询-仅Sku对象")
    QueryResult<RsSku> querySkuOnePage(Map<String, Object> map);

    /**
     * Same parameter and return type as querySkuOnePage, but bound to its own code.
     */
    @ApiMethod(code = "rs.sku.querySkuByPage", name = "SKU分页查询", paramStr = "map", description = "SKU分页查询-仅Sku对象")
    QueryResult<RsSku> querySkuByPage(Map<String, Object> map);

    /**
     * Lookup by code that returns the model. getSkuDomainByCode takes the same kind of Map and
     * returns the domain class.
     */
    @ApiMethod(code = "rs.sku.getSkuByCode", name = "根据code获取SKU", paramStr = "map", description = "根据code获取SKU")
    RsSku getSkuByCode(Map<String, Object> map);

    /**
     * Delete by code, which declares no ApiException, unlike deleteSku by id.
     */
    @ApiMethod(code = "rs.sku.delSkuByCode", name = "根据code删除SKU", paramStr = "map", description = "根据code删除SKU")
    void delSkuByCode(Map<String, Object> map);


    /**
     * Takes the SKU list together with one RsResourceGoods and returns a list of RsSenddataDomain.
     */
    @ApiMethod(code = "rs.sku.saveSkuList", name = "SKU新增", paramStr = "rsSkuList,rsResourceGoods", description = "")
    List<RsSenddataDomain> saveSkuList(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException;

    /**
     * Same parameters and return type as saveSkuList, so only the Java method name separates the
     * two calls.
     */
    @ApiMethod(code = "rs.sku.saveSkuList", name = "SKU新增", paramStr = "rsSkuList,rsResourceGoods", description = "")
    List<RsSenddataDomain> saveSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException;

    /**
     * Update counterpart with the same list and goods-record pair as saveSkuListOne.
     */
    @ApiMethod(code = "rs.sku.updateSkuListOne", name = "SKU修改", paramStr = "rsSkuList,rsResourceGoods", description = "")
    List<RsSenddataDomain> updateSkuListOne(List<RsSkuDomain> rsSkuList, RsResourceGoods rsResourceGoods) throws ApiException;

    /**
     * Batch update with no goods record and no return value, unlike updateSkuListOne.
     */
    @ApiMethod(code = "rs.sku.updateSkuList", name = "修改sku(批量)", paramStr = "skuList", description = "")
    void updateSkuList(List<RsSkuDomain> skuList) throws ApiException;

    /**
     * Deletes by a list of integer ids that paramStr labels skuIds.
     */
    @ApiMethod(code = "rs.sku.deleteskuList", name = "批量sku删除", paramStr = "skuIds", description = "")
    void deleteSkuList(List<Integer> skuIds) throws ApiException;

    /**
     * Listing applications come in two forms: this one takes an explicit SKU list, and the next
     * takes goodsCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateAhSkuList", name = "sku挂牌申请", paramStr = "skuList", description = "")
    void updateAhSkuList(List<RsSkuDomain> skuList);

    @ApiMethod(code = "rs.sku.updateAhSkuListByGoodsCode", name = "商品下的sku挂牌申请", paramStr = "goodsCode,tenantCode", description = "")
    void updateAhSkuListByGoodsCode(String goodsCode, String tenantCode);

    /**
     * Audit pass keyed by goods code. The form keyed by an id list is updateAuditSkuPass further
     * down.
     */
    @ApiMethod(code = "rs.sku.updateAuditSkuPassByGoodsCode", name = "商品下sku挂牌审核通过", paramStr = "goodsCode,tenantCode", description = "")
    void updateAuditSkuPassByGoodsCode(String goodsCode, String tenantCode);

    /**
     * updateCannelSkuList and updateGoodsCannelSkuList share the same display name and signature.
     * Only their code string and method name differ.
     */
    @ApiMethod(code = "rs.sku.updateCannelSkuList", name = "sku撤牌", paramStr = "skuIds", description = "")
    void updateCannelSkuList(List<Integer> skuIds) throws ApiException;

    @ApiMethod(code = "rs.sku.updateGoodsCannelSkuList", name = "sku撤牌", paramStr = "skuIds", description = "")
    void updateGoodsCannelSkuList(List<Integer> skuIds) throws ApiException;

    /**
     * The pass and no-pass audits take integer id lists and, unlike the withdrawal methods above,
     * declare no ApiException.
     */
    @ApiMethod(code = "rs.sku.updateAuditSkuPass", name = "sku挂牌审核通过", paramStr = "skuIds", description = "")
    void updateAuditSkuPass(List<Integer> skuIds);

    @ApiMethod(code = "rs.sku.updateAuditSkuNoPass", name = "sku审核不通过", paramStr = "skuIds", description = "")
    void updateAuditSkuNoPass(List<Integer> skuIds);

    /**
     * Returns void, so whatever it reads is handled inside the implementation rather than handed
     * back to the caller.
     */
    @ApiMethod(code = "rs.sku.querySkuAll", name = "数据同步到搜索", paramStr = "map", description = "")
    void querySkuAll(Map<String, Object> map);

    /**
     * Goods-scoped calls take goodsCode before tenantCode. Both are Strings, so passing them in
     * swapped order still compiles.
     */
    @ApiMethod(code = "rs.sku.updateSkuByGoodsCode", name = "商品下sku逻辑删除", paramStr = "goodsCode,tenantCode", description = "")
    void updateSkuByGoodsCode(String goodsCode, String tenantCode);

    /**
     * BigDecimal keeps the quantity exact. The key passed is a skuCode, placed between the
     * quantity and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateSkuGoodsNumByGoodsCode", name = "商品库存修改", paramStr = "goodsNum,skuCode,tenantCode", description = "")
    void updateSkuGoodsNumByGoodsCode(BigDecimal goodsNum, String skuCode, String tenantCode);

    /**
     * Both channel-distribution queries return RsSku pages filtered by Map entries.
     */
    @ApiMethod(code = "rs.sku.queryDisSkuPage", name = "查询 分配渠道的 sku", paramStr = "map", description = "")
    QueryResult<RsSku> queryDisSkuPage(Map<String, Object> map);

    @ApiMethod(code = "rs.sku.queryDisAndSkuPage", name = "查选sku配货信息", paramStr = "map", description = "")
    QueryResult<RsSku> queryDisAndSkuPage(Map<String, Object> map);

    /**
     * Takes four arguments in the order tenant, goods, sku, sortNo. Its code sits under the
     * rs.resourceGoods prefix instead of rs.sku.
     */
    @ApiMethod(code = "rs.resourceGoods.updateSkuSortNo", name = "修改排序", paramStr = "tenantCode,goodsCode,skuCode,sortNo", description = "")
    void updateSkuSortNo(String tenantCode, String goodsCode, String skuCode, Integer sortNo);

    /**
     * Returns a plain List, with no QueryResult paging wrapper.
     */
    @ApiMethod(code = "rs.sku.querySkuByPntreeCode", name = "查询分类下sku", paramStr = "map", description = "")
    List<RsSku> querySkuByPntreeCode(Map<String, Object> map);

    /**
     * Stock updates come in a Map-based single form and a list-based batch form. The batch form
     * takes ResourceStockDomain entries.
     */
    @ApiMethod(code = "rs.sku.updateSkuStock", name = "修改库存(批量)", paramStr = "map", description = "")
    void updateSkuStock(Map<String, Object> map) throws ApiException;
    @ApiMethod(code = "rs.sku.updateSkuStockBatch", name = "修改库存(批量)", paramStr = "newResourceGoodsList", description = "")
    void updateSkuStockBatch(List<ResourceStockDomain> newResourceGoodsList) throws ApiException;
    /**
     * Resolves one RsSku from a list of spec strings, scoped to one goodsCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.getSkuBySpec", name = "通过规格集合获取SKU", paramStr = "spcList,goodsCode,tenantCode", description = "通过规格集合获取SKU")
    RsSku getSkuBySpec(List<String> spcList, String goodsCode, String tenantCode);

    @ApiMethod(code = "rs.sku.getSkuBySkuName", name = "通过skuName查询sku", paramStr = "skuName,goodsCode,tenantCode", description = "通过skuName查询sku")
    RsSku getSkuBySkuName(String skuName, String goodsCode, String tenantCode);

    /**
     * Takes the file list for one SKU, identified by skuCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateSkuFile", name = "更新SKU文件(图片,视频)列表", paramStr = "skuCode,tenantCode,rsGoodsFileDomainList", description = "更新SKU文件(图片,视频)列表")
    void updateSkuFile(String skuCode, String tenantCode,  List<RsGoodsFileDomain> rsGoodsFileDomainList);

    /**
     * The channel delisting is keyed by skuOldcode, channelCode and tenantCode, in that order.
     */
    @ApiMethod(code = "rs.sku.updateDisCannelSku", name = "渠道SKU撤牌(下架)", paramStr = "skuOldcode,channelCode,tenantCode", description = "被下架状态")
    void updateDisCannelSku(String skuOldcode, String channelCode, String tenantCode) throws ApiException;

    @ApiMethod(code = "rs.sku.querySkuByGoodsCode", name = "根据商品code查找SKU", paramStr = "goodsCode,tenantCode", description = "")
    List<RsSku> querySkuByGoodsCode(String goodsCode, String tenantCode);

    @ApiMethod(code = "rs.sku.getSkuDomainByCode", name = "根据code获取SKU", paramStr = "map", description = "根据code获取SKU")
    RsSkuDomain getSkuDomainByCode(Map<String, Object> map);

    /**
     * Returns matching rows as a List rather than a boolean, and declares ApiException.
     */
    @ApiMethod(code = "rs.sku.checkSkuNo", name = "校验货品编号是否存在", paramStr = "skuNo,tenantCode", description = "")
    List<RsSku> checkSkuNo(String skuNo, String tenantCode) throws ApiException;

    /**
     * Boolean result for a BigDecimal amount keyed by skuNo and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateNum", name = "修改库存", paramStr = "skuNo,tenantCode,num", description = "")
    boolean updateNum(String skuNo, String tenantCode, BigDecimal num);

    /**
     * Goods-scoped, with the same goodsCode-then-tenantCode order as
     * updateAuditSkuPassByGoodsCode.
     */
    @ApiMethod(code = "rs.sku.updatetSkuPassByGoodsCode", name = "商品下sku挂牌直接挂牌", paramStr = "goodsCode,tenantCode", description = "")
    void updatetSkuPassByGoodsCode(String goodsCode, String tenantCode);

    /**
     * updateSkuEdit takes the goods record and returns RsSenddataDomain entries. updateSkuEditOne
     * takes only the edit domain and returns nothing.
     */
    @ApiMethod(code = "rs.sku.updateSkuEdit", name = "线上修改sku价格库存", paramStr = "editSkuDomain,rsResourceGoods", description = "")
    List<RsSenddataDomain> updateSkuEdit(EditSkuDomain editSkuDomain, RsResourceGoods rsResourceGoods);

    @ApiMethod(code = "rs.sku.updateSkuEditOne", name = "线上修改sku价格库存,不产生事务", paramStr = "editSkuDomain", description = "")
    void updateSkuEditOne(EditSkuDomain editSkuDomain);

    /**
     * Old-code lookup packed in a Map, whereas updateDisCannelSku takes skuOldcode as a String.
     */
    @ApiMethod(code = "rs.sku.getRsSkuModelByOldCode", name = "根据oldCode获得sku", paramStr = "parammap", description = "")
    RsSku getRsSkuModelByOldCode(Map<String,Object> parammap);

    /**
     * dgoodsPut is passed as a String after the domain object and the goods record.
     */
    @ApiMethod(code = "rs.sku.updateDisAuditSku", name = "渠道SKU上架", paramStr = "rsSkuDomain,rsResourceGoods,dgoodsPut", description = "上架")
    List<RsSenddataDomain> updateDisAuditSku(RsSkuDomain rsSkuDomain, RsResourceGoods rsResourceGoods, String dgoodsPut) throws ApiException;

    /**
     * The sold-out and shelve calls take a single RsSku, while the ByGoodsCode pair below act on
     * goodsCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateSoldOutSku", name = "Sku下架", paramStr = "rsSku", description = "")
    void updateSoldOutSku(RsSku rsSku);

    @ApiMethod(code = "rs.sku.updateShelveSku", name = "Sku上架", paramStr = "rsSku", description = "")
    void updateShelveSku(RsSku rsSku);

    @ApiMethod(code = "rs.sku.updatetSkuSoldOutByGoodsCode", name = "goods下的sku下架", paramStr = "goodsCode,tenantCode", description = "")
    void updatetSkuSoldOutByGoodsCode(String goodsCode, String tenantCode);

    @ApiMethod(code = "rs.sku.updatetSkuShelveByGoodsCode", name = "goods下的sku上架", paramStr = "goodsCode,tenantCode", description = "")
    void updatetSkuShelveByGoodsCode(String goodsCode, String tenantCode);

    /**
     * Goods-level state change driven by Map entries. updateSkuStateBySkuId below takes explicit
     * new and old Integer states instead.
     */
    @ApiMethod(code = "rs.sku.updateSkuStateByGoodsCode", name = "goods下的sku逻辑删除", paramStr = "parammap", description = "")
    void updateSkuStateByGoodsCode(Map<String, Object> parammap);

    @ApiMethod(code = "rs.sku.updateSkuStateBySkuId", name = "sku逻辑删除", paramStr = "rsSku,dataState,oldState", description = "")
    void updateSkuStateBySkuId (RsSku rsSku, Integer dataState, Integer oldState);

    /**
     * Physical deletes come in two forms: by the goods-code pair here, or by a single RsSku in
     * deleteSkuByCode.
     */
    @ApiMethod(code = "rs.sku.deleteSkuByGoodsCode", name = "goods下的sku物理删除", paramStr = "goodsCode,tenantCode", description = "")
    void deleteSkuByGoodsCode(String goodsCode, String tenantCode);

    @ApiMethod(code = "rs.sku.deleteSkuByCode", name = "sku物理删除", paramStr = "rsSku", description = "")
    void deleteSkuByCode(RsSku rsSku);

    /**
     * There are two getSkuBySkuNo overloads, with five Strings here and three later. Java picks
     * between them by argument count, and because every argument is a String, the order must match
     * exactly.
     */
    @ApiMethod(code = "rs.sku.getSkuBySkuNo", name = "获取SKU信息", paramStr = "skuNo,memberCode,memberCcode,channelCode,tenantCode", description = "")
    RsSku getSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode);
    /**
     * Adds memberMcode as the second argument. All six arguments are Strings, so position alone
     * decides their meaning.
     */
    @ApiMethod(code = "rs.sku.getSkuByMcodeSkuNo", name = "获取SKU信息", paramStr = "skuNo,memberMcode,memberCode,memberCcode,channelCode,tenantCode", description = "")
    RsSku getSkuByMcodeSkuNo(String skuNo,String memberMcode, String memberCode, String memberCcode, String channelCode, String tenantCode);

    /**
     * Here goodsType comes before tenantCode, whereas the three-argument getSkuBySkuNo places
     * goodsType after it.
     */
    @ApiMethod(code = "rs.sku.getSkuBySkuNoType", name = "获取SKU信息", paramStr = "skuNo,memberCode,memberCcode,channelCode,goodsType,tenantCode", description = "")
    RsSku getSkuBySkuNoType(String skuNo, String memberCode, String memberCcode, String channelCode, String goodsType, String tenantCode);

    @ApiMethod(code = "rs.sku.getSkuBySkuNoAndMemberCode", name = "获取SKU信息", paramStr = "skuNo,memberCode,tenantCode", description = "")
    RsSku getSkuBySkuNoAndMemberCode(String skuNo, String memberCode, String tenantCode);
    /**
     * Returns the domain type in a plain List, with no paging.
     */
    @ApiMethod(code = "rs.sku.queryHotSkuList", name = "查询热门商品", paramStr = "map", description = "查询鹊桥推荐热门商品")
    List<RsSkuDomain> queryHotSkuList(Map<String, Object> map);

    /**
     * Writes an external code back for one SKU by code and tenant. The ByNo variant below
     * additionally needs memberCcode and channelCode.
     */
    @ApiMethod(code = "rs.sku.updateSkuEocode", name = "回写外系统的SKU ID", paramStr = "skuCode,skuEocode,tenantCode", description = "被下架状态")
    void updateSkuEocode(String skuoldCode, String skuEocode, String tenantCode) throws ApiException;

    /**
     * Takes the new and old state, the goods record and senddataParentcode, and returns a list of
     * RsSenddataDomain.
     */
    @ApiMethod(code = "rs.sku.updatetSkuPassByGoodsCodeNew", name = "商品下sku挂牌过程", paramStr = "dataState,oldDataState,rsResourceGoodse,senddataParentcode", description = "")
    List<RsSenddataDomain> updatetSkuPassByGoodsCodeNew(Integer dataState, Integer oldDataState, RsResourceGoods rsResourceGoodse, String senddataParentcode);

    /**
     * A seven-argument overload further down adds a boolean flag and submitState after these five
     * arguments.
     */
    @ApiMethod(code = "rs.sku.updatetSkuPassByGoodsCodeNew", name = "商品下sku挂牌过程", paramStr = "dataState,oldDataState,skuCode,tenantCode,rsResourceGoods", description = "")
    List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState, String skuCode, String tenantCode, RsResourceGoods rsResourceGoods);

    /**
     * The caller supplies the RsSku list itself, alongside goodsCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.deleteSkuByGoodsCodeNew", name = "删除SKU", paramStr = "goodsCode,tenantCode,rsSkuList", description = "")
    List<RsSenddataDomain> deleteSkuByGoodsCodeNew(String goodsCode, String tenantCode,List<RsSku> list);

    @ApiMethod(code = "rs.sku.deleteSkuBySkuCodeNew", name = "删除SKU", paramStr = "rsSkuDomain,rsResourceGoods", description = "")
    List<RsSenddataDomain> deleteSkuBySkuCodeNew(RsSkuDomain rsSkuDomain,RsResourceGoods rsResourceGoods);

    /**
     * In addition to the goods pair, takes goodsEocode and a String-to-String skuCodeMap.
     */
    @ApiMethod(code = "rs.sku.deleteSkuByGoodsCodeNoNew", name = "删除SKU,不处理推送", paramStr = "goodsCode,tenantCode,goodsEocode,skuCodeMap", description = "")
    List<RsSenddataDomain> deleteSkuByGoodsCodeNoNew(String goodsCode, String tenantCode,String goodsEocode,Map<String,String> skuCodeMap);

    @ApiMethod(code = "rs.sku.updateSkuEocodeByNo", name = "回写外系统的SKU ID", paramStr = "skuNo,memberCcode,skuEocode,channelCode,tenantCode", description = "被下架状态")
    void updateSkuEocodeByNo(String skuNo, String memberCcode,String skuEocode, String channelCode, String tenantCode) throws ApiException;

    /**
     * Returns the domain class, keyed by the external SKU code, two member codes and tenantCode.
     */
    @ApiMethod(code = "rs.sku.getSkuBySkuEocode", name = "根据sku外系统ID和供应商代码获取商品信息", paramStr = "skuEocode,memberCcode,memberCode,tenantCode", description = "根据sku外系统ID和供应商代码获取商品信息")
    RsSkuDomain getSkuBySkuEocode(String skuEocode, String memberCcode, String memberCode, String tenantCode);

    @ApiMethod(code = "rs.sku.updateGoodsEocodeByNo", name = "回写外系统的goods ID", paramStr = "goodsCode,goodsEocode,tenantCode", description = "回写外系统的goods ID")
    void updateGoodsEocodeByNo(String goodsCode,String goodsEocode, String tenantCode) throws ApiException;

    @ApiMethod(code = "rs.sku.updateSkuNprice", name = "更新来源17商品价格", paramStr = "rsSkuDomain", description = "更新来源17商品价格")
    void updateSkuNprice(RsSkuDomain rsSkuDomain) ;

    /**
     * This ByNo write-back needs memberCcode, tenantCode and channelCode, while
     * updateGoodsSpByCode below needs only skuCode and tenantCode.
     */
    @ApiMethod(code = "rs.sku.updateGoodsSpByNo", name = "标品状态回写", paramStr = "goodsSp,skuNo,memberCcode,tenantCode,channelCode", description = "标品状态回写")
    void updateGoodsSpByNo(String goodsSp,String skuNo, String memberCcode, String tenantCode, String channelCode) throws ApiException;

    @ApiMethod(code = "rs.sku.updateSkuNextState", name = "下游状态回写", paramStr = "map", description = "标品状态回写")
    void updateSkuNextState(Map<String, Object> map);

    @ApiMethod(code = "rs.sku.updateGoodsSpByCode", name = "标品状态回写", paramStr = "goodsSp,skuCode,tenantCode", description = "标品状态回写")
    void updateGoodsSpByCode(String goodsSp,String skuCode, String tenantCode) throws ApiException;

    /**
     * Here channelCode comes before tenantCode, the reverse of updateGoodsSpByNo. channelTver is
     * the only Integer argument.
     */
    @ApiMethod(code = "rs.sku.updateVerByNo", name = "回写同步版本", paramStr = "skuNo,memberCcode,channelTver,channelCode,tenantCode", description = "回写同步版本")
    void updateVerByNo(String skuNo, String memberCcode,Integer channelTver, String channelCode,String tenantCode) throws ApiException;

    /**
     * Runs for one channel and tenant and returns its outcome as a String.
     */
    @ApiMethod(code = "rs.sku.loadUpdateSkuDataOpbilistStateProcess", name = "调度更新sku外系统状态", paramStr = "channelCode,tenantCode", description = "更新sku外系统状态")
    String updateSkuDataOpbilistStateProcess(String channelCode,String tenantCode);

    @ApiMethod(code = "rs.sku.querySkuSensitPage", name = "敏感词分页查询", paramStr = "map", description = "敏感词分页查询")
    QueryResult<RsSkuDomain> querySkuSensitPage(Map<String, Object> map);
    /**
     * Takes no arguments, so any filtering happens inside the implementation. The same holds for
     * querySkuBomsPageToYS.
     */
    @ApiMethod(code = "rs.sku.querySkuPageToYS", name = "SKU查询", paramStr = "", description = "SKU查询")
    QueryResult<RsSkuReDomain> querySkuPageToYS();
    @ApiMethod(code = "rs.sku.querySkuBomsPageToYS", name = "SKU查询", paramStr = "", description = "SKU查询")
    List<RsSku> querySkuBomsPageToYS();
    /**
     * Seven-argument overload of updatetSkuPassBySkuCodeNew. Calls with five arguments still
     * resolve to the shorter form.
     */
    @ApiMethod(code = "rs.sku.updatetSkuPassBySkuCodeNew", name = "SKU查询", paramStr = "", description = "SKU查询")
    List<RsSenddataDomain> updatetSkuPassBySkuCodeNew(Integer dataState, Integer oldDataState, String skuCode, String tenantCode, RsResourceGoods rsResourceGoods,boolean flag, String submitState);
    /**
     * The count comes back as a String, not a numeric type.
     */
    @ApiMethod(code = "rs.sku.countSkuByMap",name = "sku条数统计", paramStr = "map",description = "sku条数统计")
    String countSkuByMap(Map<String,Object> param);

    /**
     * 获取sku
     * @param skuNo
     * @param tenantCode
     * @param goodsType
     * @return
     */
    @ApiMethod(code = "rs.sku.getSkuBySkuNo", name = "获取sku", paramStr = "skuNo,tenantCode,goodsType", description = "获取sku")
    RsSku getSkuBySkuNo(String skuNo,String tenantCode,String goodsType);

    /**
     * Paged domain query with the same shape as querySkuPage, under its own code.
     */
    @ApiMethod(code = "rs.sku.queryAppointSkuPage", name = "SKU分页查询", paramStr = "map", description = "SKU分页查询")
    QueryResult<RsSkuDomain> queryAppointSkuPage(Map<String, Object> map);

    /**
     * This method and querySkuNoByRsSku return only number strings, not full rows.
     */
    @ApiMethod(code = "rs.sku.queryGoodsNoByRsSku", name = "查询goodsNo集合", paramStr = "map", description = "查询goodsNo集合")
    List<String> queryGoodsNoByRsSku(Map<String, Object> map);

    @ApiMethod(code = "rs.sku.querySkuNoByRsSku", name = "查询skuNo集合", paramStr = "map", description = "查询skuNo集合")
    List<String> querySkuNoByRsSku(Map<String, Object> map);

    /**
     * Also reduces a Map filter to a List of Strings.
     */
    @ApiMethod(code = "rs.sku.querySkuByRule", name = "渠道3.0根据条件查询商品", paramStr = "map", description = "渠道3.0根据条件查询商品")
    List<String> querySkuByRule(Map<String, Object> map);

    /**
     * Takes no arguments, so it can be triggered without caller input. updateFixedTimeSkuUnPass
     * follows the same pattern.
     */
    @ApiMethod(code = "rs.sku.updateFixedTimeSkuPass", name = "规格资源挂牌定时审核通过(上架)", paramStr = "", description = "")
    void updateFixedTimeSkuPass();

    @ApiMethod(code = "rs.sku.updateFixedTimeSkuUnPass", name = "规格资源挂牌定时审核通过(下架)", paramStr = "", description = "")
    void updateFixedTimeSkuUnPass();


}
