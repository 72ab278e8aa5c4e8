/*
 * Declares the outbound catalogue calls registered on the service bus as dataOutGoodsService. They
 * cover goods, SKUs, goods classes, backend class trees, brands and image upload. Create and full
 * update take a typed domain object. State changes, shelf moves, price and stock edits and most
 * deletions take a Map, whose expected keys are fixed only by the implementation. Every method
 * returns a String, and each code repeats the method name after data.outGoods.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.data.domain.ImageBean;
import com.talvibex.laser.service.ext.data.domain.RsBrandDomain;
import com.talvibex.laser.service.ext.data.domain.RsClasstreeDomain;
import com.talvibex.laser.service.ext.data.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ext.data.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.data.domain.RsSkuDomain;

import java.util.List;
import java.util.Map;

/**
 * 
 * 商品同步
 */
@ApiService(id = "dataOutGoodsService", name = "商品", description = "内向外同步")
public interface DataOutGoodsService {
	
	/** 商品 */
	@ApiMethod(code = "data.outGoods.saveSendGoods" , name = "发送商品信息", paramStr = "rsResourceGoodsReDomain", description = "")
    String saveSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain);
    
	/**
	 * Update takes the same RsResourceGoodsReDomain as saveSendGoods, so one domain object can
	 * feed both the create and the change call.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoods" , name = "修改商品信息", paramStr = "rsResourceGoodsReDomain", description = "")
    String updateSendGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain);
    
	/**
	 * The Cent pair moves goods on or off the shelf at mid-platform level. updateSendGoodsUp and
	 * updateSendGoodsDow further down act per store instead.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoodsCentUp" , name = "中台商品上架", paramStr = "map", description = "")
    String updateSendGoodsCentUp(Map<String,Object> map);
	
	/**
	 * Down-shelf counterpart of updateSendGoodsCentUp, taking the same kind of map.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoodsCentDow" , name = "中台商品下架", paramStr = "map", description = "")
    String updateSendGoodsCentDow(Map<String,Object> map);
	
	/**
	 * SKU-level counterparts of the mid-platform goods shelf calls, with the same map parameter.
	 */
	@ApiMethod(code = "data.outGoods.updateSendSkuCentUp" , name = "中台SKU上架", paramStr = "map", description = "")
    String updateSendSkuCentUp(Map<String,Object> map);
	
	@ApiMethod(code = "data.outGoods.updateSendSkuCentDow" , name = "中台SKU下架", paramStr = "map", description = "")
    String updateSendSkuCentDow(Map<String,Object> map);
	
	/**
	 * Goods deletion takes a map, unlike delSendGoodsClass, which takes a single goodsClassCode
	 * string.
	 */
	@ApiMethod(code = "data.outGoods.delSendGoods" , name = "删除商品信息", paramStr = "map", description = "")
    String delSendGoods(Map<String,Object> map);
	
	/**
	 * Batch form of saveSendGoods. A single String comes back for the whole list, so any per-item
	 * outcome has to be carried inside that one value.
	 */
	@ApiMethod(code = "data.outGoods.saveSendBatchGoods" , name = "批量发送商品信息", paramStr = "rsResourceGoodsReDomainList", description = "")
    String saveSendBatchGoods(List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList);
    
	/** SKU */
	@ApiMethod(code = "data.outGoods.saveSendSku" , name = "发送SKU信息", paramStr = "rsSkuDomain", description = "")
    String saveSendSku(RsSkuDomain rsSkuDomain);
    
	/**
	 * Typed update for one SKU, paired with saveSendSku. SKU deletion below goes through a map
	 * instead.
	 */
	@ApiMethod(code = "data.outGoods.updateSendSku" , name = "修改SKU信息", paramStr = "rsSkuDomain", description = "")
    String updateSendSku(RsSkuDomain rsSkuDomain);
	
	/**
	 * Like delSendGoods, the SKU to delete is identified through map keys, not a typed argument.
	 */
	@ApiMethod(code = "data.outGoods.delSendSku" , name = "删除SKU信息", paramStr = "map", description = "")
    String delSendSku(Map<String,Object> map);
	
	/**
	 * Batch form of saveSendSku, again with one String answer for the whole list.
	 */
	@ApiMethod(code = "data.outGoods.saveSendBatchSku" , name = "批量发送SKU信息", paramStr = "rsSkuDomainList", description = "")
    String saveSendBatchSku(List<RsSkuDomain> rsSkuDomainList);
	
	/**
	 * Store-level SKU shelf moves, separate from the mid-platform updateSendSkuCentUp and
	 * updateSendSkuCentDow.
	 */
	@ApiMethod(code = "data.outGoods.updateSendSkuUp" , name = "门店SKU上架", paramStr = "map", description = "")
	String updateSendSkuUp(Map<String,Object> map);
    
	@ApiMethod(code = "data.outGoods.updateSendSkuDow" , name = "门店SKU下架", paramStr = "map", description = "")
	String updateSendSkuDow(Map<String,Object> map);
	
	/**
	 * Store-level goods shelf moves, separate from the mid-platform Cent variants above.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoodsUp" , name = "门店商品上架", paramStr = "map", description = "")
	String updateSendGoodsUp(Map<String,Object> map);
	
	@ApiMethod(code = "data.outGoods.updateSendGoodsDow" , name = "门店商品下架", paramStr = "map", description = "")
	String updateSendGoodsDow(Map<String,Object> map);
	
	/**
	 * Price and stock edits are separate calls, each with its own map, so a change to both needs
	 * two invocations.
	 */
	@ApiMethod(code = "data.outGoods.updateSendSkuPrice" , name = "SKU修改价格", paramStr = "map", description = "")
	String updateSendSkuPrice(Map<String,Object> map);
	
	@ApiMethod(code = "data.outGoods.updateSendSkuNum" , name = "SKU修改库存", paramStr = "map", description = "")
	String updateSendSkuNum(Map<String,Object> map);
	
	/** 分类 */
	@ApiMethod(code = "data.outGoods.saveSendGoodsClass" , name = "发送商品分类信息", paramStr = "rsGoodsClassDomain", description = "")
	public String saveSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);
	
	/**
	 * Only the class code is passed, so the class to delete is identified by that code alone.
	 */
	@ApiMethod(code = "data.outGoods.delSendGoodsClass" , name = "删除商品分类信息", paramStr = "goodsClassCode", description = "")
	String delSendGoodsClass(String goodsClassCode);
	
	/**
	 * Full update reuses the RsGoodsClassDomain taken by saveSendGoodsClass, while sort order has
	 * its own narrower call below.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoodsClass" , name = "更新商品分类信息", paramStr = "rsGoodsClassDomain", description = "")
	String updateSendGoodsClass(RsGoodsClassDomain rsGoodsClassDomain);

	/**
	 * goodsClassOrder is a boxed Integer and so may be null. paramStr lists it before
	 * goodsClassCode, matching the signature order.
	 */
	@ApiMethod(code = "data.outGoods.updateSendGoodsClassSort" , name = "更新商品分类排序", paramStr = "goodsClassOrder,goodsClassCode", description = "")
	String updateSendGoodsClassSort(Integer goodsClassOrder, String goodsClassCode);
	
	/**
	 * Image upload is carried by an ImageBean, not by one of the catalogue domain objects.
	 */
	@ApiMethod(code = "data.outGoods.uploadImage" , name = "商品图片上传", paramStr = "imageBean", description = "")
	String uploadImage(ImageBean imageBean);
	
	/**
	 * Backend class trees use RsClasstreeDomain, a different type from the goods classes above,
	 * and have their own create, state-change and full-update calls.
	 */
	@ApiMethod(code = "data.outGoods.saveSendClasstree" , name = "发送后台分类信息", paramStr = "rsClasstreeDomain", description = "")
	public String saveSendClasstree(RsClasstreeDomain rsClasstreeDomain);
	
	/**
	 * The state change goes through a map, so only the fields the implementation reads need to be
	 * supplied.
	 */
	@ApiMethod(code = "data.outGoods.updateStateSendClasstree" , name = "发送后台分类状态变更", paramStr = "map", description = "")
	public String updateStateSendClasstree(Map<String, Object> map);
	
	/**
	 * Full update takes a typed RsClasstreeDomain, whereas updateStateSendClasstree above changes
	 * state through a map.
	 */
	@ApiMethod(code = "data.outGoods.updateSendClasstree" , name = "发送后台分类状态变更", paramStr = "rsClasstreeDomain", description = "")
	public String updateSendClasstree(RsClasstreeDomain rsClasstreeDomain); 
	
	/**
	 * Brands follow the same pattern as class trees: typed create, map-based state change and
	 * typed update.
	 */
	@ApiMethod(code = "data.outGoods.saveSendBrandDomain" , name = "发送品牌信息", paramStr = "rsBrandDomain", description = "")
	public String saveSendBrandDomain(RsBrandDomain rsBrandDomain);
	
	@ApiMethod(code = "data.outGoods.updateStateSendBrandDomain" , name = "品牌状态变更", paramStr = "map", description = "")
	public String updateStateSendBrandDomain(Map<String, Object> map);
	
	@ApiMethod(code = "data.outGoods.updateSendBrandDomain" , name = "品牌变更", paramStr = "rsBrandDomain", description = "")
	public String updateSendBrandDomain(RsBrandDomain rsBrandDomain); 
}
