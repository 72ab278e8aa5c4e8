/*
 * Declares the goods operations exposed under the id goodsService. Three push methods take a Map
 * plus an RsResourceGoodsDomain and declare IOException, and their paramStr lists both names in
 * parameter order. The fourth method takes a raw dataStr carrying shelf and sold-out changes.
 * Every result comes back as a String.
 */
package com.talvibex.laser.service.pos.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;

import java.io.IOException;
import java.util.Map;

/**
 * Every method code below shares the jbsPos.resourceGoods prefix, including the one for the
 * receiving method.
 */
@ApiService(id="goodsService",name="商品",description="商品数据")
public interface GoodsService {
	/**
	 * 推送商品数据
	 * @param rsResourceGoodsDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.resourceGoods.sendResourceGoods", name = "推送商品数据", paramStr = "map,rsResourceGoodsDomain", description = "推送商品数据")
	String sendResourceGoods(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException;

	/**
	 * 推送门店商品数据
	 * @param rsResourceGoodsDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.resourceGoods.sendResourceGoodsStoreData", name = "推送门店商品数据", paramStr = "map,rsResourceGoodsDomain", description = "推送门店商品数据")
	String sendResourceGoodsStoreData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException;

	/**
	 * 推送商品价格数据
	 * @param rsResourceGoodsDomain
	 * @return
	 * @throws IOException
	 */
	@ApiMethod(code = "jbsPos.resourceGoods.sendResourceGoodsPriceData", name = "推送商品价格数据", paramStr = "map,rsResourceGoodsDomain", description = "推送商品价格数据")
	String sendResourceGoodsPriceData(Map<String, Object> map, RsResourceGoodsDomain rsResourceGoodsDomain)throws IOException;

	/**
	 * 接收商品上下架数据
	 * @param dataStr
	 * @return
	 */
	@ApiMethod(code = "jbsPos.resourceGoods.sendUpdateShelveSoldOutSkuFrom", name = "接收商品上下架数据", paramStr = "dataStr", description = "推送商品上下架数据")
	String sendUpdateShelveSoldOutSkuFrom(String dataStr);

}
