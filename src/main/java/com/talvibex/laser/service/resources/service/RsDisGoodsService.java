/*
 * Declares the rsDisGoodsService bus contract for distribution records as two parallel sets of
 * operations. One set handles goods, taking RsDisGoodsDomain and returning RsDisGoods keyed by
 * disGoodsId; the other handles SKUs, taking RsDisSkuDomain and returning RsDisSku keyed by
 * storeSkuId. Each set offers a create that returns a String, an update, a state change, get and
 * delete by integer id, a paged query, and get or delete by code through a Map. Writes and
 * id-based deletes declare ApiException, while reads and map-based deletes declare none.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsDisSkuDomain;
import com.talvibex.laser.service.resources.model.RsDisGoods;
import com.talvibex.laser.service.resources.model.RsDisSku;

import java.util.List;
import java.util.Map;

/**
 * 商品配货接口 接口
 */

@ApiService(id = "rsDisGoodsService", name = "商品配货", description = "商品配货服务")
public interface RsDisGoodsService extends BaseService {

	/**
	 * Creation returns a String, while the matching update returns void, so only the create call
	 * gives the caller a value back.
	 */
	@ApiMethod(code = "rs.rsDisGoods.saveDisGoods", name = "商品配货新增", paramStr = "rsDisGoodsDomain", description = "")
	public String saveDisGoods(RsDisGoodsDomain rsDisGoodsDomain)
			throws ApiException;
	/**
	 * Passes both the new dataState and the caller's view of the old one; the three Integers share
	 * a type, so only their position, matching paramStr, keeps them apart.
	 */
	@ApiMethod(code = "rs.rsDisGoods.updateDisGoodsState", name = "商品配货状态更新", paramStr = "disGoodsId,dataState,oldDataState", description = "")
	public void updateDisGoodsState(Integer disGoodsId, Integer dataState,
			Integer oldDataState) throws ApiException;
	@ApiMethod(code = "rs.rsDisGoods.updateDisGoods", name = "商品配货修改", paramStr = "rsDisGoodsDomain", description = "")
	public void updateDisGoods(RsDisGoodsDomain rsDisGoodsDomain)
			throws ApiException;
	@ApiMethod(code = "rs.rsDisGoods.getDisGoods", name = "根据ID获取商品配货", paramStr = "disGoodsId", description = "")
	public RsDisGoods getDisGoods(Integer disGoodsId) ;
	@ApiMethod(code = "rs.rsDisGoods.deleteDisGoods", name = "根据ID删除商品配货", paramStr = "disGoodsId", description = "")
	public void deleteDisGoods(Integer disGoodsId) throws ApiException ;
	/**
	 * Filters come in through the map, and matches return wrapped in a QueryResult of RsDisGoods
	 * rather than as a plain list.
	 */
	@ApiMethod(code = "rs.rsDisGoods.queryDisGoodsPage", name = "商品配货分页查询", paramStr = "map", description = "商品配货分页查询")
	public QueryResult<RsDisGoods> queryDisGoodsPage(Map<String, Object> map)  ;
	/**
	 * Lookup by code goes through a Map rather than a typed code parameter, so the keys it reads
	 * are not fixed here, and a single RsDisGoods comes back.
	 */
	@ApiMethod(code = "rs.rsDisGoods.getDisGoodsByCode", name = "根据code获取商品配货", paramStr = "map", description = "根据code获取商品配货")
	public RsDisGoods getDisGoodsByCode(Map<String, Object> map);
	/**
	 * Deletes by code through the same kind of map as getDisGoodsByCode but, unlike deleteDisGoods
	 * by id, declares no ApiException.
	 */
	@ApiMethod(code = "rs.rsDisGoods.delDisGoodsByCode", name = "根据code删除商品配货", paramStr = "map", description = "根据code删除商品配货")
	public void delDisGoodsByCode(Map<String, Object> map);
	/**
	 * SKU counterpart of saveDisGoods, which also returns a String from a single create.
	 */
	@ApiMethod(code = "rs.rsDisGoods.saveDisSku", name = "商品配货新增", paramStr = "rsDisSkuDomain", description = "")
	public String saveDisSku(RsDisSkuDomain rsDisSkuDomain)
			throws ApiException;
	/**
	 * SKU state change, keyed by storeSkuId, with the same new-then-old Integer ordering as
	 * updateDisGoodsState.
	 */
	@ApiMethod(code = "rs.rsDisGoods.updateDisSkuState", name = "商品配货状态更新", paramStr = "storeSkuId,dataState,oldDataState", description = "")
	public void updateDisSkuState(Integer storeSkuId, Integer dataState,
			Integer oldDataState) throws ApiException;
	@ApiMethod(code = "rs.rsDisGoods.updateDisSku", name = "商品配货修改", paramStr = "rsDisSkuDomain", description = "")
	public void updateDisSku(RsDisSkuDomain rsDisSkuDomain)
			throws ApiException;
	@ApiMethod(code = "rs.rsDisGoods.getDisSku", name = "根据ID获取商品配货", paramStr = "storeSkuId", description = "")
	public RsDisSku getDisSku(Integer storeSkuId) ;
	/**
	 * Deletes a SKU by its integer id and declares ApiException, whereas the map-based
	 * delDisSkuByCode below does not.
	 */
	@ApiMethod(code = "rs.rsDisGoods.deleteDisSku", name = "根据ID删除商品配货", paramStr = "storeSkuId", description = "")
	public void deleteDisSku(Integer storeSkuId) throws ApiException ;
	@ApiMethod(code = "rs.rsDisGoods.queryDisSkuPage", name = "商品配货分页查询", paramStr = "map", description = "商品配货分页查询")
	public QueryResult<RsDisSku> queryDisSkuPage(Map<String, Object> map)  ;
	@ApiMethod(code = "rs.rsDisGoods.getDisSkuByCode", name = "根据code获取商品配货", paramStr = "map", description = "根据code获取商品配货")
	public RsDisSku getDisSkuByCode(Map<String, Object> map);
	/**
	 * Removes SKUs matched through the map, mirroring delDisGoodsByCode on the goods side.
	 */
	@ApiMethod(code = "rs.rsDisGoods.delDisSkuByCode", name = "根据code删除商品配货", paramStr = "map", description = "根据code删除商品配货")
	public void delDisSkuByCode(Map<String, Object> map);
	
	/**
	 * 商品配货 新增或修改
	 * @param disSkuList
	 */
	@ApiMethod(code = "rs.rsDisGoods.saveDisSkuList", name = "商品配货新增或修改", paramStr = "disSkuList", description = "")
	public void saveDisSkuList(List<RsDisSkuDomain> disSkuList) throws ApiException;
	
}
