/*
 * Declares the goods calls a channel exposes through ApiService and ApiMethod: saving and updating
 * goods, adding and deleting goods images, adding, updating and deleting SKUs, and putting goods
 * on sale. Every method takes the same B2bGoodsRequest and returns an untyped Object, so which
 * request fields each call reads is decided by the implementation.
 */
package com.talvibex.laser.service.finterface.iface.b2b.v1;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.finterface.iface.b2b.domain.B2bGoodsRequest;

@ApiService(id = "${finterfaceChannel}B2bGoodsService", name = "商品相关接口", description = "")
public interface B2bGoodsService {

	/**
	 * Each ApiMethod code is "if." plus the channel value plus a name matching the method, so
	 * renaming a method without its code leaves the registered code unchanged.
	 */
	@ApiMethod(code = "if.${finterfaceChannel}.storeGoods", name = "保存商品", paramStr = "request", description = "")
	public Object storeGoods(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.updateGoods", name = "修改一个商品", paramStr = "request", description = "")
	public Object updateGoods(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.storeGoodsImg", name = "添加商品图片", paramStr = "request", description = "")
	public Object storeGoodsImg(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.deleteGoodsImg", name = "删除商品图片", paramStr = "request", description = "")
	public Object deleteGoodsImg(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.storeSku", name = "添加一个sku", paramStr = "request", description = "")
	public Object storeSku(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.updateSku", name = "修改一个sku", paramStr = "request", description = "")
	public Object updateSku(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.deleteSku", name = "删除一个sku", paramStr = "request", description = "")
	public Object deleteSku(B2bGoodsRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.listingGoods", name = "商品上架", paramStr = "request", description = "")
	public Object listingGoods(B2bGoodsRequest request);

}
