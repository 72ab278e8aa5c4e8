/*
 * Declares the goods-synchronisation contract published as ApiService "busRsGoods". Its methods
 * push SPU, SKU, back-end and front-end category, and brand records, along with shelf up and shelf
 * down changes. Others check or pull single SKUs and categories, run initial and compensating bulk
 * syncs per tenant, and query stock and platform goods lists. Each ApiMethod code starts with
 * "busdata.busRsGoods.", and its paramStr lists the argument names in the same order as the Java
 * parameters. The interface holds no state and needs no call order. Every method returns a String
 * except the Excel sync.
 */
package com.talvibex.laser.service.ext.bus.data.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * 商品接口
 */

@ApiService(id="busRsGoods",name="商品",description="")
public interface BusRsGoodsService {

    /**
     * 同步商品SPU级别 新增
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoods", name = "同步商品SPU级别", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /**
     * 同步商品sku级别
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusSku", name = "同步商品sku级别", paramStr = "rsSkuDomain", description = "")
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain);

    /**
     * 同步后台分类
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusClass", name = "同步后台分类", paramStr = "rsClasstreeDomain", description = "")
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain);

    /**
     * 同步前台分类
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusGoodsClass", name = "同步前台分类", paramStr = "rsGoodsClassDomain", description = "")
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

    /**
     * 同步品牌
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveBusBrand", name = "同步品牌", paramStr = "rsBrandDomain", description = "")
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain);

    /**
     * 检查商品
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.checkSkuByESB", name = "检查商品", paramStr = "sku,tenantCode", description = "")
    public String checkSkuByESB(String sku,String tenantCode);


    /**
     * 同步商品SPU级别 上架
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendUpBusGoods", name = "同步商品SPU级别 上架", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /**
     * 同步商品sku级别 上架
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendUpBusSku", name = "同步商品sku级别 上架", paramStr = "rsSkuDomain", description = "")
    public String sendUpBusSku(RsSkuDomain rsSkuDomain);


    /**
     * 同步商品SPU级别 下架
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendDownBusGoods", name = "同步商品SPU级别 下架", paramStr = "rsResourceGoodsDomain", description = "")
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /**
     * 同步商品sku级别 下架
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.sendDownBusSku", name = "同步商品sku级别 下架", paramStr = "rsSkuDomain", description = "")
    public String sendDownBusSku(RsSkuDomain rsSkuDomain);


    /**
     * Returns an RsSkuReDomain rather than a String, so the caller of this Excel-level goods sync
     * gets a SKU domain object back. Like the entries below it, it has no Javadoc.
     */
    @ApiMethod(code = "busdata.busRsGoods.sendSaveExcelBusGoods", name = "同步Excel商品级别", paramStr = "rsResourceGoodsDomain", description = "")
    public RsSkuReDomain sendSaveExcelBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain);


    /**
     * The tenant, sync type and date all arrive as plain Strings. The contract fixes no date
     * format or set of allowed type values, so those rules live with the implementation.
     */
    @ApiMethod(code = "busdata.busRsGoods.sendInitialAndBusGoods", name = "商品同步和新增", paramStr = "tenantCode,type,date", description = "")
    public String sendInitialAndBusGoods(String tenantCode,String type,String date);


    /**
     * Compensating run that pairs with sendInitialAndBusGoods and takes only the tenant code. The
     * ApiMethod code repeats the method name's "Initail" spelling, so the two stay matched.
     */
    @ApiMethod(code = "busdata.busRsGoods.sendInitailBusGoodsCompensate", name = "商品同步和新增补偿", paramStr = "tenantCode", description = "")
    public String sendInitailBusGoodsCompensate(String tenantCode);

    /**
     * 单条商品数据拉取数据
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.pullSkuBySkuNo", name = "单条商品数据拉取数据", paramStr = "skuNo", description = "")
    String pullSkuBySkuNo(String skuNo);

    /**
     * 商品分类拉取
     * @return
     */
    @ApiMethod(code = "busdata.busRsGoods.pullSkuClass", name = "商品分类拉取", paramStr = "", description = "")
    String pullSkuClass();

	/**
	 * All eight parameters, including the created and modified bounds, pageSize and pageNo, are
	 * Strings in paramStr order. The contract declares no numeric or range checks on them.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sendqueryStockSearch", name = "库存查询", paramStr = "tenantCode,skus,warehouseCode,startCreated,endCreated,endModified,pageSize,pageNo", description = "")
	public String sendqueryStockSearch(String tenantCode, String skus,String warehouseCode,String startCreated,String endCreated,String endModified,String pageSize,String pageNo);
	
	/**
	 * The ApiMethod code ends in sdkTaobaoGoodsGet while the Java method is sendsdkTaobaoGoodsGet.
	 * Callers going by code must use the former. Query options travel in an open
	 * Map<String,Object> with no fixed keys.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sdkTaobaoGoodsGet", name = "oms拉取商品", paramStr = "tenantCode,map", description = "")
	public String sendsdkTaobaoGoodsGet(String tenantCode,Map<String,Object> map) throws ApiException;	
	
	/**
	 * Has the same shape as sendsdkTaobaoGoodsGet, a tenant code plus an open options map. It
	 * declares ApiException, which the neighbouring stock queries do not.
	 */
	@ApiMethod(code = "busdata.busRsGoods.queryPlatformGoodsSearch", name = "oms拉取平台商品列表", paramStr = "tenantCode,map", description = "")
	public String queryPlatformGoodsSearch(String tenantCode, Map<String,Object> map) throws ApiException;
	
	/**
	 * Narrower variant of sendqueryStockSearch with no date or paging arguments. The SKUs are
	 * passed together as one String rather than a list.
	 */
	@ApiMethod(code = "busdata.busRsGoods.sendSaveSkuStockSearch", name = "拉取商品库存查询", paramStr = "tenantCode,skus,warehouseCode", description = "")
	public String sendSaveSkuStockSearch(String tenantCode, String skus,String warehouseCode);	
}
