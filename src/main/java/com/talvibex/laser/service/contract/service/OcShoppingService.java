/*
 * Declares the shopping-cart service contract registered under the id ocShoppingService. Each
 * method's @ApiMethod code, all prefixed oc.shopping., names the call, and paramStr lists its
 * parameter names in declaration order. Methods fall into three groups: cart headers (OcShopping),
 * cart lines (OcShoppingGoods), and checkout calls that turn cart lines into contracts. Headers
 * and lines are addressed either by Integer id or by String code, the code forms often with a
 * tenantCode or inside a map. Single-item calls have batch twins taking lists, and checkout calls
 * pair OcContractDomain input with the id or code list of the cart lines involved.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsNumDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcShoppingReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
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
* 购物车 服务类
 */

@ApiService(id = "ocShoppingService", name = "购物车", description = "购物车服务")
public interface OcShoppingService  extends BaseService {

	/**
	 * 购物车新增
	 * @param ocShoppingDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "oc.shopping.saveShopping", name = "购物车新增", paramStr = "ocShoppingDomain", description = "")
    public void saveShopping(OcShoppingDomain ocShoppingDomain) throws ApiException;
    /**
     * 购物车状态更新
     * @param shoppingId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingState", name = "购物车状态更新", paramStr = "shoppingId,dataState,oldDataState", description = "")
    public void updateShoppingState(Integer shoppingId,Integer dataState,Integer oldDataState) throws ApiException;
    /**
     * 购物车修改
     * @param ocShoppingDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShopping", name = "购物车修改", paramStr = "ocShoppingDomain", description = "")
    public void updateShopping(OcShoppingDomain ocShoppingDomain) throws ApiException;
    /**
     * 根据ID获取购物车
     * @param shoppingId
     */
    @ApiMethod(code = "oc.shopping.getShopping", name = "根据ID获取购物车", paramStr = "shoppingId", description = "")
    public OcShopping getShopping(Integer shoppingId);
    /**
     * 根据ID删除购物车
     * @param shoppingId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShopping", name = "根据ID删除购物车", paramStr = "shoppingId", description = "")
    public void deleteShopping(Integer shoppingId)throws ApiException;
    
    /**
     * Filter and paging values come in one untyped map passed as the single parameter "map", so
     * this signature does not fix the keys. The page holds OcShoppingReDomain rather than the
     * OcShopping model that getShopping returns.
     */
    @ApiMethod(code = "oc.shopping.queryShoppingPage", name = "购物车分页查询", paramStr = "map", description = "购物车分页查询")
    public QueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map);

    /**
     * Looks up a header by code instead of the Integer id used by getShopping. The lookup values
     * travel inside the map, and unlike the id-based mutators above, no ApiException is declared.
     */
    @ApiMethod(code = "oc.shopping.getShoppingByCode", name = "根据code获取购物车", paramStr = "map", description = "根据code获取购物车")
    public OcShopping getShoppingByCode(Map<String, Object> map);

    /**
     * Code-based counterpart of deleteShopping. It declares no ApiException, while deleteShopping
     * and deleteShoppingById both do; those two share the registered name for deleting by ID and
     * take the same Integer shoppingId.
     */
    @ApiMethod(code = "oc.shopping.delShoppingByCode", name = "根据code删除购物车", paramStr = "map", description = "根据code删除购物车")
    public void delShoppingByCode(Map<String, Object> map);

    /**
     * Places an order from a whole OcShoppingDomain and returns a String, whereas saveShopping
     * takes the same parameter and returns nothing. The contract-based checkout calls further down
     * take OcContractDomain instead.
     */
    @ApiMethod(code = "oc.shopping.saveShoppingCartOrder", name = "购物车下单", paramStr = "ocShoppingDomain", description = "购物车下单")
    public String saveShoppingCartOrder(OcShoppingDomain ocShoppingDomain);
    
    
	/**
	 * 购物车商品新增
	 * @param ocShoppingGoodsDomain
	 * @throws ApiException
	 */
    @ApiMethod(code = "oc.shopping.insertShoppingGoods", name = "购物车商品新增", paramStr = "ocShoppingGoodsDomain", description = "")
    public String insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;
    /**
     * 购物车商品新增
     * @param ocShoppingGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.saveShoppingGoods", name = "购物车商品新增", paramStr = "ocShoppingGoodsDomain", description = "")
    public String saveShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;
    
    /**
     * 购物车商品状态更新
     * @param shoppingGoodsId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsState", name = "购物车商品状态更新", paramStr = "shoppingGoodsId,dataState,oldDataState", description = "")
    public void updateShoppingGoodsState(Integer shoppingGoodsId,Integer dataState,Integer oldDataState) throws ApiException;
    /**
     * 购物车商品修改
     * @param ocShoppingGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoods", name = "购物车商品修改", paramStr = "ocShoppingGoodsDomain", description = "")
    public void updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) throws ApiException;
    /**
     * 根据ID获取购物车商品
     * @param shoppingGoodsId
     */
    @ApiMethod(code = "oc.shopping.getShoppingGoods", name = "根据ID获取购物车商品", paramStr = "shoppingGoodsId", description = "")
    public OcShoppingGoods getShoppingGoods(Integer shoppingGoodsId);
    /**
     * 根据ID删除购物车商品
     * @param shoppingGoodsId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShoppingGoods", name = "根据ID删除购物车商品", paramStr = "shoppingGoodsId", description = "")
    public void deleteShoppingGoods(Integer shoppingGoodsId)throws ApiException;
    
    /**
     * 根据用户删除购物车商品
     * @param tenantCode
     * @param memberBcode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShoppingGoodsByMemberBcode", name = "根据用户删除购物车商品", paramStr = "tenantCode,memberBcode", description = "")
    public void deleteShoppingGoodsByMemberBcode(String tenantCode,String memberBcode)throws ApiException;
    
    /**
     * 根据ID删除购物车商品
     * @param idList
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShoppingGoodsBatch", name = "根据ID删除购物车商品", paramStr = "idList", description = "")
    public void deleteShoppingGoodsBatch(List<Integer> idList)throws ApiException;
    
    /**
     * 根据code删除购物车商品
     * @param codeList
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShoppingGoodsBatchByCode", name = "根据ID删除购物车商品", paramStr = "codeList,tenantCode", description = "")
    public void deleteShoppingGoodsBatchByCode(List<String> codeList,String tenantCode)throws ApiException;
    
    /**
     * 修改购物车数量
     * @param shoppingGoodsId
     * @param amount
     * @param goodWeight
     * @param goodsDay
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsNum", name = "修改购物车数量", paramStr = "shoppingGoodsId,amount,goodWeight,goodsDay", description = "")
    public void updateShoppingGoodsNum(Integer shoppingGoodsId,BigDecimal amount,BigDecimal goodWeight,String goodsDay) throws ApiException;
    /**
     * 修改购物车数量
     * @param shoppingGoodsCode
     * @param amount
     * @param goodWeight
     * @param goodsDay
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsNumByCode", name = "修改购物车数量", paramStr = "shoppingGoodsCode,amount,goodWeight,goodsDay,tenantCode", description = "")
    public void updateShoppingGoodsNumByCode(String shoppingGoodsCode,BigDecimal amount,BigDecimal goodWeight,String goodsDay,String tenantCode) throws ApiException;
    /**
     * 批量修改
     * @param goodsList
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsNumBatch", name = "批量修改", paramStr = "goodsList", description = "")
    public void updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) throws ApiException;
    
    
    /**
     * Line-level twin of queryShoppingPage. Here the page element is the OcShoppingGoods model
     * itself, not a separate Re domain type, and the filter keys again come in the single map
     * parameter.
     */
    @ApiMethod(code = "oc.shopping.queryShoppingGoodsPage", name = "购物车商品分页查询", paramStr = "map", description = "购物车商品分页查询")
    public QueryResult<OcShoppingGoods> queryShoppingGoodsPage(Map<String, Object> map);

    /**
     * Returns one OcShoppingGoods selected by values inside the map. It is the code-keyed
     * alternative to getShoppingGoods, which takes an Integer id.
     */
    @ApiMethod(code = "oc.shopping.getShoppingGoodsByCode", name = "根据code获取购物车商品", paramStr = "map", description = "根据code获取购物车商品")
    public OcShoppingGoods getShoppingGoodsByCode(Map<String, Object> map);

    /**
     * Map-driven delete by code. The typed alternatives are deleteShoppingGoodsBatchByCode, which
     * takes the codes as a list plus a separate tenantCode, and deleteShoppingGoods for a single
     * id.
     */
    @ApiMethod(code = "oc.shopping.delShoppingGoodsByCode", name = "根据code删除购物车商品", paramStr = "map", description = "根据code删除购物车商品")
    public void delShoppingGoodsByCode(Map<String, Object> map);
    
    /**
	 * 购物车下单并删除
	 * @param ocShoppingDomain
	 * @param contractTypepro
	 */
    @ApiMethod(code = "oc.shopping.saveContractByOcShopping", name = "下单并删除购物车", paramStr = "ocShoppingDomain,contractTypepro", description = "购物车下单")
    public String saveContractByOcShopping(OcShoppingDomain ocShoppingDomain,String contractTypepro);
    
    /**
     * 购物车结算
     * @param shoppingGoodsIdList
     * @param terminalType
     */
    @ApiMethod(code = "oc.shopping.queryShoppingToContract", name = "购物车结算", paramStr = "shoppingGoodsIdList,terminalType", description = "")
    public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList,String terminalType);
    
    /**
	 * 下单并删除购物车
	 * @param ocContractDomain
	 * @param shoppingGoodsIdList
	 */
    @ApiMethod(code = "oc.shopping.saveContractByDel", name = "下单并删除购物车", paramStr = "ocContractDomain,shoppingGoodsIdList", description = "购物车下单")
    public String saveContractByDel(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList);
    
    
    /**
     * Takes the same parameters as saveContractByDel, a contract domain plus the Integer ids of
     * the cart lines, but is registered under its own code with a name marking it as asynchronous.
     * Both return a String.
     */
    @ApiMethod(code = "oc.shopping.sendContractByDel", name = "异步下单并删除购物车", paramStr = "ocContractDomain,shoppingGoodsIdList", description = "购物车下单")
    public String sendContractByDel(OcContractDomain ocContractDomain,List<Integer> shoppingGoodsIdList);
    
    /**
     * Variant of sendContractByDel that identifies the cart lines by String code instead of
     * Integer id. Its paramStr names shoppingGoodsCodeList in place of shoppingGoodsIdList.
     */
    @ApiMethod(code = "oc.shopping.sendContractByDelByCode", name = "异步下单并删除购物车", paramStr = "ocContractDomain,shoppingGoodsCodeList", description = "购物车下单")
    public String sendContractByDelByCode(OcContractDomain ocContractDomain,List<String> shoppingGoodsCodeList);
    
    
    
    /**
	 * 批量下单并删除购物车
	 * @param ocContractDomainList
	 * @param shoppingGoodsIdList
	 */
    @ApiMethod(code = "oc.shopping.saveBatchContractByDel", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsIdList", description = "批量下单并删除购物车")
    public String saveBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList);
    
    
    /**
     * saveBatchContractByDel, this method, the code-based variant below and the two Re methods all
     * carry the same registered name, so only the code attribute tells them apart. This one takes
     * many contract domains with one shared list of cart line ids.
     */
    @ApiMethod(code = "oc.shopping.sendBatchContractByDel", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsIdList", description = "批量下单并删除购物车")
    public String sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList);
    
    /**
     * Code-list form of sendBatchContractByDel. The contract domains are paired with String cart
     * line codes rather than Integer ids, and the result is still a String.
     */
    @ApiMethod(code = "oc.shopping.sendBatchContractByDelByCode", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsCodeList", description = "批量下单并删除购物车")
    public String sendBatchContractByDelByCode(List<OcContractDomain> ocContractDomainList,List<String>  shoppingGoodsCodeList);
    
    
    
    /**
     * Updates the marketing information of one cart line, chosen by id, from a promotionCode. It
     * declares no ApiException, unlike updateShoppingGoods, which replaces the line from a full
     * domain object.
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsPmInfo", name = "购物车商品修改营销信息", paramStr = "shoppingGoodsId,promotionCode", description = "购物车商品修改营销信息")
    public void updateShoppingGoodsPmInfo(Integer shoppingGoodsId,String promotionCode);
    
    /**
     * Changes the checked flag of one cart line, with memberCode and shoppingCode passed alongside
     * the id. updateShoppingGoodsListCheckState is the batch form, which packs several ids into
     * the single String shoppingGoodsIdStr.
     */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsCheckState", name = "购物车商品更新选中状态", paramStr = "memberCode,shoppingCode,shoppingGoodsId,checkState", description = "购物车商品更新选中状态")
    public void updateShoppingGoodsCheckState(String memberCode,String shoppingCode,Integer shoppingGoodsId,Integer checkState);
    
    
	/**
	 * Registered to change the price and stock of cart lines by SKU code. The SKU code and the new
	 * values all arrive in the untyped map rather than as named parameters.
	 */
	@ApiMethod(code = "oc.shopping.updateShopGoodsBySkuCode", name = "根据skuCode变更购物车商品价格与库存", paramStr = "map", description = "根据skuCode变更购物车商品价格与库存")
	public void updateShopGoodsBySkuCode(Map<String, Object> map);
	
	
	 /**
     * 购物车批量商品新增
     * @param ocShoppingGoodsDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.insertBatchShoppingGoods", name = "购物车批量商品新增", paramStr = "ocShoppingGoodsDomainList", description = "")
    public String insertBatchShoppingGoods(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) throws ApiException;
	
	/**
	 * 购物车商品更新选中状态
	 * @param memberCode
	 * @param shoppingCode
	 * @param shoppingGoodsIdStr
	 * @param checkState
	 */
    @ApiMethod(code = "oc.shopping.updateShoppingGoodsListCheckState", name = "购物车商品批量更新选中状态", paramStr = "memberCode,shoppingCode,shoppingGoodsIdStr,checkState", description = "购物车商品更新选中状态")
	public void updateShoppingGoodsListCheckState(String memberCode,String shoppingCode,String shoppingGoodsIdStr,Integer checkState);

	 /**
	 * 购物车商品修改
	 * @param opShopping
	 * @throws ApiException
	 */
    @ApiMethod(code = "oc.shopping.updateShoppingStr", name = "购物车商品修改", paramStr = "opShopping", description = "")
	public void updateShoppingGoodsStr(String opShopping ) throws ApiException;
    
    /**
     * Takes the same arguments as saveBatchContractByDel but returns a list of OcContract instead
     * of a String. Callers therefore receive contract objects rather than a single text result.
     */
    @ApiMethod(code = "oc.shopping.saveBatchContractByDelRe", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsIdList", description = "批量下单并删除购物车")
    public List<OcContract> saveBatchContractByDelRe(List<OcContractDomain> ocContractDomainList, List<Integer> shoppingGoodsIdList);


    /**
     * Code-keyed form of saveBatchContractByDelRe. Cart lines are named by String code, and the
     * result is again a list of OcContract.
     */
    @ApiMethod(code = "oc.shopping.saveBatchContractByDelCodeRe", name = "异步批量下单并删除购物车", paramStr = "ocContractDomainList,shoppingGoodsCodeList", description = "批量下单并删除购物车")
    public List<OcContract> saveBatchContractByDelCodeRe(List<OcContractDomain> ocContractDomainList, List<String> shoppingGoodsCodeList);

	/**
	 * Registered as a batch update of sequence numbers. It takes a list of full
	 * OcShoppingGoodsDomain objects as its only parameter, so the sort values can only come from
	 * inside each element rather than from separate id and value parameters.
	 */
	@ApiMethod(code = "oc.shopping.updateShoppingGoodsSortBatch", name = "批量修改序号", paramStr = "shopGoodsList", description = "")

	public void updateShoppingGoodsSortBatch(List<OcShoppingGoodsDomain> shopGoodsList )  throws ApiException;
    /**
     * 根据ID删除购物车
     * @param shoppingId
     * @throws ApiException
     */
    @ApiMethod(code = "oc.shopping.deleteShoppingById", name = "根据ID删除购物车", paramStr = "shoppingId", description = "")
    public void deleteShoppingById(Integer shoppingId)throws ApiException;

}
