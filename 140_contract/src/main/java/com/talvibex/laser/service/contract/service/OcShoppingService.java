/*
 * Declares the shopping cart service contract as a BaseService interface. Each method is published
 * under its own @ApiMethod code in the oc.shopping namespace, and paramStr names the parameters in
 * signature order. It covers carts, the goods lines held in a cart, and the steps that turn
 * selected goods lines into contracts and remove them from the cart. Records are addressed either
 * by Integer id or through a Map argument whose keys the interface leaves to the implementation.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsNumDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingReDomain;
import com.talvibex.laser.service.contract.model.OcShopping;
import com.talvibex.laser.service.contract.model.OcShoppingGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The id here names the whole service, while each method below is reached through its own code
 * string rather than its Java name.
 */
@ApiService(id="ocShoppingService",name="购物车",description="购物车服务")
public interface OcShoppingService extends BaseService {
	/**
	 * Creating a cart returns nothing, so a caller that needs the new cart must look it up
	 * afterwards by id or code.
	 */
	@ApiMethod(code="oc.shopping.saveShopping",name="购物车新增",paramStr="ocShoppingDomain",description="")
	void saveShopping(OcShoppingDomain ocShoppingDomain) throws ApiException;

	/**
	 * Callers pass both the target state and the old state, matching the three names listed in
	 * paramStr.
	 */
	@ApiMethod(code="oc.shopping.updateShoppingState",name="购物车状态更新",paramStr="shoppingId,dataState,oldDataState",description="")
	void updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) throws ApiException;	

    @ApiMethod(code="oc.shopping.updateShopping",name="购物车修改",paramStr="ocShoppingDomain",description="")
	void updateShopping(OcShoppingDomain ocShoppingDomain) throws ApiException;
		
	/**
	 * Reads by id declare no ApiException, unlike the save, update and delete methods beside them.
	 */
	@ApiMethod(code="oc.shopping.getShopping",name="根据ID获取购物车",paramStr="shoppingId",description="")
	OcShopping getShopping(Integer shoppingId);
		
    @ApiMethod(code="oc.shopping.deleteShopping",name="根据ID删除购物车",paramStr="shoppingId",description="")
	void deleteShopping(Integer shoppingId) throws ApiException;
	  
	/**
	 * 购物车分页查询
	 */
	@ApiMethod(code = "oc.shopping.queryShoppingPage",name = "购物车分页查询",paramStr = "map",description = "购物车分页查询")
	public  QueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map);

	/**
	 * Code lookups take a Map rather than a typed argument, so the keys a caller must supply are
	 * not fixed by this signature.
	 */
	@ApiMethod(code = "oc.shopping.getShoppingByCode",name = "根据code获取购物车",paramStr = "map",description = "根据code获取购物车")
	public  OcShopping getShoppingByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.shopping.delShoppingByCode",name = "根据code删除购物车",paramStr = "map",description = "根据code删除购物车")
	public  void delShoppingByCode(Map<String, Object> map);
	
	
	/**
	 * Returns a String for the placed order; what that string holds is not fixed here.
	 */
	@ApiMethod(code = "oc.shopping.saveShoppingCartOrder",name = "购物车下单",paramStr = "ocShoppingDomain",description = "购物车下单")
	public  String saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain);
	  

	/**
	 * Shares the annotation name of saveShoppingGoods below; the two differ only by their code
	 * strings and Java names.
	 */
	@ApiMethod(code="oc.shopping.insertShoppingGoods",name="购物车商品新增",paramStr="ocShoppingGoodsDomain",description="")
	String insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;

	@ApiMethod(code="oc.shopping.saveShoppingGoods",name="购物车商品新增",paramStr="ocShoppingGoodsDomain",description="")
	String saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;

	/**
	 * Same new-state and old-state pairing as updateShoppingState, applied to a single goods line.
	 */
	@ApiMethod(code="oc.shopping.updateShoppingGoodsState",name="购物车商品状态更新",paramStr="shoppingGoodsId,dataState,oldDataState",description="")
	void updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) throws ApiException;	

    @ApiMethod(code="oc.shopping.updateShoppingGoods",name="购物车商品修改",paramStr="ocShoppingGoodsDomain",description="")
	void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;
		
	@ApiMethod(code="oc.shopping.getShoppingGoods",name="根据ID获取购物车商品",paramStr="shoppingGoodsId",description="")
	OcShoppingGoods getShoppingGoods(Integer shoppingGoodsId);
		
    @ApiMethod(code="oc.shopping.deleteShoppingGoods",name="根据ID删除购物车商品",paramStr="shoppingGoodsId",description="")
	void deleteShoppingGoods(Integer shoppingGoodsId) throws ApiException;
	
    
    /**
     * Carries the same annotation name as the single-id delete above, but takes a list of goods
     * line ids.
     */
    @ApiMethod(code="oc.shopping.deleteShoppingGoodsBatch",name="根据ID删除购物车商品",paramStr="idList",description="")
    void deleteShoppingGoodsBatch(List<Integer> idList) throws ApiException;
	
    
    /**
     * Quantity and weight are both BigDecimal, so fractional amounts can be passed; paramStr
     * spells the weight parameter goodWeight.
     */
    @ApiMethod(code="oc.shopping.updateShoppingGoodsNum",name="修改购物车数量",paramStr="shoppingGoodsId,goodsNum,goodWeight",description="")
    void updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal goodsNum, BigDecimal goodWeight) throws ApiException;

    
    /**
     * Batch form of updateShoppingGoodsNum, with each GoodsNumDomain carrying one line's change.
     */
    @ApiMethod(code="oc.shopping.updateShoppingGoodsNumBatch",name="批量修改",paramStr="goodsList",description="")
    void updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) throws ApiException;

	/**
	 * 购物车商品分页查询
	 */
	@ApiMethod(code = "oc.shopping.queryShoppingGoodsPage",name = "购物车商品分页查询",paramStr = "map",description = "购物车商品分页查询")
	public  QueryResult<OcShoppingGoods> queryShoppingGoodsPage(Map<String, Object> map);

	/**
	 * Like the cart lookups, goods lines are found or deleted by code through a Map argument.
	 */
	@ApiMethod(code = "oc.shopping.getShoppingGoodsByCode",name = "根据code获取购物车商品",paramStr = "map",description = "根据code获取购物车商品")
	public  OcShoppingGoods getShoppingGoodsByCode(Map<String, Object> map);

	@ApiMethod(code = "oc.shopping.delShoppingGoodsByCode",name = "根据code删除购物车商品",paramStr = "map",description = "根据code删除购物车商品")
	public  void delShoppingGoodsByCode(Map<String, Object> map);
	
	
	/**
	 * contractTypepro is a free-form String; the values it may take are not set by this interface.
	 */
	@ApiMethod(code = "oc.shopping.saveContractByOcShopping",name = "下单并删除购物车",paramStr = "ocShoppingDomain,contractTypepro",description = "购物车下单")
	String saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro); 
	
	
	/**
	 * Settlement takes the chosen goods line ids plus a terminalType and returns
	 * OcShoppingReDomain, the same type queryShoppingPage pages over, rather than the OcShopping
	 * model.
	 */
	@ApiMethod(code = "oc.shopping.queryShoppingToContract",name = "购物车结算",paramStr = "shoppingGoodsIdList,terminalType",description = "")     
	List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList, String terminalType);

	
	/**
	 * Takes an already built OcContractDomain together with the goods line ids to clear, instead
	 * of the cart domain used by saveContractByOcShopping.
	 */
	@ApiMethod(code = "oc.shopping.saveContractByDel",name = "下单并删除购物车",paramStr = "ocContractDomain,shoppingGoodsIdList",description = "购物车下单")
	String saveContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList);
	  

	/**
	 * Same parameters as saveContractByDel; its annotation name marks this variant as
	 * asynchronous.
	 */
	@ApiMethod(code = "oc.shopping.sendContractByDel",name = "异步下单并删除购物车",paramStr = "ocContractDomain,shoppingGoodsIdList",description = "购物车下单")
	String sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList);
	

	/**
	 * The annotation name of this save variant also says asynchronous, matching
	 * sendBatchContractByDel, so the label alone does not tell the two apart.
	 */
	@ApiMethod(code = "oc.shopping.saveBatchContractByDel",name = "异步批量下单并删除购物车",paramStr = "ocContractDomainList,shoppingGoodsIdList",description = "批量下单并删除购物车")
	String saveBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList);
	

	@ApiMethod(code = "oc.shopping.sendBatchContractByDel",name = "异步批量下单并删除购物车",paramStr = "ocContractDomainList,shoppingGoodsIdList",description = "批量下单并删除购物车")
	String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList);
	
	
	/**
	 * Changes the promotion attached to one goods line, identified by Integer id and promotion
	 * code.
	 */
	@ApiMethod(code = "oc.shopping.updateShoppingGoodsPmInfo",name = "购物车商品修改营销信息",paramStr = "shoppingGoodsId,promotionCode",description = "购物车商品修改营销信息")
	void updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode);

	
	/**
	 * The selection flag is addressed by member code, cart code and goods line id together.
	 */
	@ApiMethod(code = "oc.shopping.updateShoppingGoodsCheckState",name = "购物车商品更新选中状态",paramStr = "memberCode,shoppingCode,shoppingGoodsId,checkState",description = "购物车商品更新选中状态")
	void updateShoppingGoodsCheckState(String memberCode,String shoppingCode,Integer shoppingGoodsId,Integer checkState);
	

	/**
	 * Price and stock changes for a skuCode arrive in a Map, with keys defined by the
	 * implementation.
	 */
	@ApiMethod(code = "oc.shopping.updateShopGoodsBySkuCode",name = "根据skuCode变更购物车商品价格与库存",paramStr = "map",description = "根据skuCode变更购物车商品价格与库存")
	void updateShopGoodsBySkuCode(Map<String, Object> map);
	
	
	/**
	 * Batch form of insertShoppingGoods; returns a single String for the whole list.
	 */
	@ApiMethod(code="oc.shopping.insertBatchShoppingGoods",name="购物车批量商品新增",paramStr="ocShoppingGoodsDomainList",description="")
	String insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) throws ApiException;

	/**
	 * Unlike the other batch methods, the goods line ids arrive packed in one String, whose
	 * separator format this signature does not show.
	 */
	@ApiMethod(code = "oc.shopping.updateShoppingGoodsListCheckState",name = "购物车商品批量更新选中状态",paramStr = "memberCode,shoppingCode,shoppingGoodsIdStr,checkState",description = "购物车商品更新选中状态")
	void updateShoppingGoodsListCheckState(String memberCode,String shoppingCode,String shoppingGoodsIdStr,Integer checkState);
	

  	
}
