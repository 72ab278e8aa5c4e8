package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsStoreSkuDomain;
import com.talvibex.laser.service.resources.model.RsStoreGoods;
import com.talvibex.laser.service.resources.model.RsStoreSku;

import java.util.Map;

@ApiService(id = "rsStoreGoodsService", name = "出入库记录", description = "出入库记录服务")
public interface RsStoreGoodsService  extends BaseService{



	/** 出入库记录新增
	* @param rsStoreGoodsDomain 入参对象
	* @return String 记录代码
	*/
    @ApiMethod(code = "rs.rsStoreGoods.saveStoreGoods", name = "出入库记录新增", paramStr = "rsStoreGoodsDomain", description = "")
    String saveStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain)throws ApiException ;



	/** 出入库记录状态更新
	* @param storeGoodsId 主要id
	* @param oldDataState 旧状态(可空)
	* @param dataState 要更新的状态
	*/
    @ApiMethod(code = "rs.rsStoreGoods.updateStoreGoodsState", name = "出入库记录状态更新", paramStr = "storeGoodsId,dataState,oldDataState", description = "")
    void updateStoreGoodsState(Integer storeGoodsId ,Integer dataState,Integer oldDataState)throws ApiException ;


	/** 出入库记录修改
	* @param rsStoreGoodsDomain 入参对象
	*/
    @ApiMethod(code = "rs.rsStoreGoods.updateStoreGoods", name = "出入库记录修改", paramStr = "rsStoreGoodsDomain", description = "")
    void updateStoreGoods(RsStoreGoodsDomain rsStoreGoodsDomain)throws ApiException ;

	/** 根据ID获取出入库记录
	* @param storeGoodsId 传入ID
	* @return RsStoreGoods 返回对象
	*/
    @ApiMethod(code = "rs.rsStoreGoods.getStoreGoods", name = "根据ID获取出入库记录", paramStr = "storeGoodsId", description = "")
    RsStoreGoods getStoreGoods(Integer storeGoodsId);

	/** 根据ID删除出入库记录
	* @param storeGoodsId 传入ID
	*/
    @ApiMethod(code = "rs.rsStoreGoods.deleteStoreGoods", name = "根据ID删除出入库记录", paramStr = "storeGoodsId", description = "")
    void deleteStoreGoods(Integer storeGoodsId)throws ApiException ;


	/** 出入库记录分页查询
	* @param map
	* @return QueryResult<RsStoreGoods>
	*/
    @ApiMethod(code = "rs.rsStoreGoods.queryStoreGoodsPage", name = "出入库记录分页查询", paramStr = "map", description = "出入库记录分页查询")
    QueryResult<RsStoreGoods> queryStoreGoodsPage(Map<String, Object> map);

	/** 根据code获取出入库记录
	* @param map
	* @return RsStoreGoods
	*/

    @ApiMethod(code = "rs.rsStoreGoods.getStoreGoodsByCode", name = "根据code获取出入库记录", paramStr = "map", description = "根据code获取出入库记录")
    RsStoreGoods getStoreGoodsByCode(Map<String, Object> map);
	/**
	 * 根据code删除出入库记录
	 * @param map map
	 */

    @ApiMethod(code = "rs.rsStoreGoods.delStoreGoodsByCode", name = "根据code删除出入库记录", paramStr = "map", description = "根据code删除出入库记录")
    void delStoreGoodsByCode(Map<String, Object> map);



	/** 出入库记录新增
	* @param rsStoreSkuDomain 入参对象
	* @return String 记录代码
	*/
    @ApiMethod(code = "rs.rsStoreGoods.saveStoreSku", name = "出入库记录新增", paramStr = "rsStoreSkuDomain", description = "")
    String saveStoreSku(RsStoreSkuDomain rsStoreSkuDomain)throws ApiException ;



	/** 出入库记录状态更新
	* @param storeSkuId 主要id
	* @param oldDataState 旧状态(可空)
	* @param dataState 要更新的状态
	*/
    @ApiMethod(code = "rs.rsStoreGoods.updateStoreSkuState", name = "出入库记录状态更新", paramStr = "storeSkuId,dataState,oldDataState", description = "")
    void updateStoreSkuState(Integer storeSkuId ,Integer dataState,Integer oldDataState)throws ApiException ;


	/** 出入库记录修改
	* @param rsStoreSkuDomain 入参对象
	*/
    @ApiMethod(code = "rs.rsStoreGoods.updateStoreSku", name = "出入库记录修改", paramStr = "rsStoreSkuDomain", description = "")
    void updateStoreSku(RsStoreSkuDomain rsStoreSkuDomain)throws ApiException ;

	/** 根据ID获取出入库记录
	* @param storeSkuId 传入ID
	* @return RsStoreSku 返回对象
	*/
    @ApiMethod(code = "rs.rsStoreGoods.getStoreSku", name = "根据ID获取出入库记录", paramStr = "storeSkuId", description = "")
    RsStoreSku getStoreSku(Integer storeSkuId);

	/** 根据ID删除出入库记录
	* @param storeSkuId 传入ID
	*/
    @ApiMethod(code = "rs.rsStoreGoods.deleteStoreSku", name = "根据ID删除出入库记录", paramStr = "storeSkuId", description = "")
    void deleteStoreSku(Integer storeSkuId)throws ApiException ;


	/** 出入库记录分页查询
	* @param map
	* @return QueryResult<RsStoreSku>
	*/
    @ApiMethod(code = "rs.rsStoreGoods.queryStoreSkuPage", name = "出入库记录分页查询", paramStr = "map", description = "出入库记录分页查询")
    QueryResult<RsStoreSku> queryStoreSkuPage(Map<String, Object> map);

	/** 根据code获取出入库记录
	* @param map
	* @return RsStoreSku
	*/

    @ApiMethod(code = "rs.rsStoreGoods.getStoreSkuByCode", name = "根据code获取出入库记录", paramStr = "map", description = "根据code获取出入库记录")
    RsStoreSku getStoreSkuByCode(Map<String, Object> map);
	/**
	 * 根据code删除出入库记录
	 * @param map map
	 */

    @ApiMethod(code = "rs.rsStoreGoods.delStoreSkuByCode", name = "根据code删除出入库记录", paramStr = "map", description = "根据code删除出入库记录")
    void delStoreSkuByCode(Map<String, Object> map);

    /**
     * 根据code更新出入库记录状态
     * @param map map
     */
    void updateStoreSkuStateByCode(Map<String, Object> map);
}
