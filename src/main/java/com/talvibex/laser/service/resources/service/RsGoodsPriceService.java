/*
 * Declares the ESB contract for goods prices, published as service rsGoodsPriceService under
 * rs.rsgoodsprice method codes. Prices can be saved singly or in batch, updated, moved between
 * data states by id or by tenant and price code, fetched, paged, and deleted by id, code or map.
 * Apart from the two saves, every write returns nothing, so callers learn of errors through
 * ApiException rather than a result.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.model.RsGoodsPrice;

import java.util.List;
import java.util.Map;

/**
 * 商品价格
 */
@ApiService(id="rsGoodsPriceService",name="商品价格",description="商品价格服务")
public interface RsGoodsPriceService extends BaseService {
	
	
	/**
	 * Returns a String rather than the saved model, and the batch form below also returns a single
	 * String for the whole list.
	 */
	@ApiMethod(code = "rs.rsgoodsprice.saveRsGoodsPrice", name = "商品价格新增", paramStr = "rsGoodsPriceDomain", description = "商品价格新增")
	public String saveRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) throws ApiException;
	
	
	@ApiMethod(code = "rs.rsgoodsprice.saveRsGoodsPriceBatch", name = "商品价格批量新增", paramStr = "rsGoodsPriceDomainList", description = "商品价格批量新增")
	public String saveRsGoodsPriceBatch(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) throws ApiException;
	
	/**
	 * Besides the new dataState and oldDataState it takes a map of extra values; the ByCode
	 * variant below does the same but finds the price by tenantCode and goodsPriceCode instead of
	 * the numeric id.
	 */
	@ApiMethod(code = "rs.rsgoodsprice.updateRsGoodsPriceState", name = "商品价格状态更新ID", paramStr = "GoodsPriceId,dataState,oldDataState,map", description = "商品价格状态更新ID")
	public void updateRsGoodsPriceState(Integer goodsPriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "rs.rsgoodsprice.updateRsGoodsPriceStateByCode", name = "商品价格状态更新CODE", paramStr = "tenantCode,GoodsPriceCode,dataState,oldDataState,map", description = "商品价格状态更新CODE")
	public void updateRsGoodsPriceStateByCode(String tenantCode, String goodsPriceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	@ApiMethod(code = "rs.rsgoodsprice.updateRsGoodsPrice", name = "商品价格修改", paramStr = "rsGoodsPriceDomain", description = "商品价格修改")
	public void updateRsGoodsPrice(RsGoodsPriceDomain rsGoodsPriceDomain) throws ApiException;
	
	/**
	 * Id and code lookups both return the RsGoodsPrice model; only the code lookup declares
	 * ApiException, so the id form needs no catch.
	 */
	@ApiMethod(code = "rs.rsgoodsprice.getRsGoodsPrice", name = "根据ID获取商品价格", paramStr = "GoodsPriceId", description = "根据ID获取商品价格")
	public RsGoodsPrice getRsGoodsPrice(Integer goodsPriceId);
	
	@ApiMethod(code = "rs.rsgoodsprice.deleteRsGoodsPrice", name = "根据ID删除商品价格", paramStr = "GoodsPriceId", description = "根据ID删除商品价格")
	public void deleteRsGoodsPrice(Integer goodsPriceId) throws ApiException;
	
	@ApiMethod(code = "rs.rsgoodsprice.queryRsGoodsPricePage", name = "商品价格分页查询", paramStr = "map", description = "商品价格分页查询")
	public QueryResult<RsGoodsPrice> queryRsGoodsPricePage(Map<String, Object> map);
	
	@ApiMethod(code = "rs.rsgoodsprice.getRsGoodsPriceByCode", name = "根据code获取商品价格", paramStr = "tenantCode,GoodsPriceCode", description = "根据code获取商品价格")
	public RsGoodsPrice getRsGoodsPriceByCode(String tenantCode, String goodsPriceCode) throws ApiException;
	
	@ApiMethod(code = "rs.rsgoodsprice.deleteRsGoodsPriceByCode", name = "根据code删除商品价格", paramStr = "tenantCode,GoodsPriceCode", description = "根据code删除商品价格")
	public void deleteRsGoodsPriceByCode(String tenantCode, String goodsPriceCode) throws ApiException;
	
	/**
	 * Deletes using criteria taken from a map, unlike the two keyed deletes above, which name the
	 * price by id or by tenant and code.
	 */
	@ApiMethod(code = "rs.rsgoodsprice.deleteRsGoodsPriceByMap", name = "根据code删除商品价格", paramStr = "map", description = "根据code删除商品价格")
	public void deleteRsGoodsPriceByMap(Map<String, Object> map) throws ApiException;
		 
}
