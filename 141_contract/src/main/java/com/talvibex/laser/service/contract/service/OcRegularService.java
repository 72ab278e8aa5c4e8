/*
 * Declares a remote service contract for regular purchase lists and their goods lines. Through the
 * ESB annotations, each method can be reached under the dotted code in its @ApiMethod. Two
 * parallel groups mirror each other, one for OcRegular headers and one for OcRegularGoods lines.
 * Each group offers single and batch save, state change by numeric ID or by tenant code plus
 * record code, update, lookup, paged query and delete. A last group is keyed by contract data, SKU
 * code, member code or user data. The interface holds no state; all behaviour lies in its
 * implementations.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRegularDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRegularGoodsReDomain;
import com.talvibex.laser.service.contract.domain.UmUser;
import com.talvibex.laser.service.contract.domain.UmUserinfo;
import com.talvibex.laser.service.contract.model.OcRegular;
import com.talvibex.laser.service.contract.model.OcRegularGoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * The id is the name under which the service is exposed, and the Chinese name and description
 * label it as the regular purchase list service.
 */
@ApiService(id = "ocRegularService", name = "常购清单", description = "常购清单服务")
public interface OcRegularService extends BaseService{

	/**
	 * paramStr lists the argument names in declaration order, separated by commas. Here there is
	 * one name, and the method returns a String rather than the stored entity.
	 */
	@ApiMethod(code = "oc.regular.saveRegular", name = "常购清单新增", paramStr = "ocRegularDomain", description = "常购清单新增")
	public String saveRegular(OcRegularDomain ocRegularDomain) throws ApiException;
	
	/**
	 * Takes a list of the same domain type as saveRegular and returns one String for the whole
	 * list.
	 */
	@ApiMethod(code = "oc.regular.saveRegularBatch", name = "常购清单批量新增", paramStr = "ocRegularDomainList", description = "常购清单批量新增")
	public String saveRegularBatch(List<OcRegularDomain> ocRegularDomainList)throws ApiException;
	
	/**
	 * The record is picked by its numeric ID. The call carries the new dataState, the prior
	 * oldDataState and an extra parameter map.
	 */
	@ApiMethod(code = "oc.regular.updateRegularState", name = "常购清单状态更新ID", paramStr = "regularId,dataState,oldDataState,map", description = "常购清单状态更新ID")
	public void updateRegularState(Integer regularId,Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
	
	/**
	 * Makes the same state change as updateRegularState, but the record is addressed by the pair
	 * of tenantCode and regularCode instead of an ID.
	 */
	@ApiMethod(code = "oc.regular.updateRegularStateByCode", name = "常购清单状态更新CODE", paramStr = "tenantCode,regularCode,dataState,oldDataState,map", description = "常购清单状态更新CODE")
	public void updateRegularStateByCode(String tenantCode,String regularCode,Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
	
	@ApiMethod(code = "oc.regular.updateRegular", name = "常购清单修改", paramStr = "ocRegularDomain", description = "常购清单修改")
	public void updateRegular(OcRegularDomain ocRegularDomain)throws ApiException;
	
	/**
	 * Unlike most methods here, this one declares no ApiException. The same holds for the other ID
	 * lookup and for both paged queries.
	 */
	@ApiMethod(code = "oc.regular.getRegular", name = "根据ID获取常购清单", paramStr = "regularId", description = "根据ID获取常购清单")
    public OcRegular getRegular(Integer regularId);
	
	@ApiMethod(code = "oc.regular.deleteRegular", name = "根据ID删除常购清单", paramStr = "regularId", description = "根据ID删除常购清单")
	public void deleteRegular(Integer regularId)throws ApiException;
	
	/**
	 * Filter and paging settings arrive as one untyped map, and the rows come back wrapped in a
	 * QueryResult.
	 */
	@ApiMethod(code = "oc.regular.queryRegularPage", name = "常购清单分页查询", paramStr = "map", description = "常购清单分页查询")
	public QueryResult<OcRegular> queryRegularPage(Map<String, Object> map);
	
	/**
	 * Looks up a header by tenantCode and regularCode. Unlike getRegular, it is declared to throw
	 * ApiException.
	 */
	@ApiMethod(code = "oc.regular.getRegularByCode", name = "根据code获取常购清单", paramStr = "tenantCode,regularCode", description = "根据code获取常购清单")
	public OcRegular getRegularByCode(String tenantCode,String regularCode)throws ApiException;
	
	@ApiMethod(code = "oc.regular.deleteRegularByCode", name = "根据code删除常购清单", paramStr = "tenantCode,regularCode", description = "根据code删除常购清单")
	public void deleteRegularByCode(String tenantCode,String regularCode)throws ApiException;
	
	
	
	
	/**
	 * The goods-line methods reuse the Chinese names of the header methods, so only the code
	 * string tells the two groups apart.
	 */
	@ApiMethod(code = "oc.regular.saveRegularGoods", name = "常购清单新增", paramStr = "ocRegularGoodsDomain", description = "常购清单新增")
	public String saveRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain) throws ApiException;
	
	/**
	 * Unlike saveRegularGoods, the batch takes OcRegularGoodsReDomain items, not
	 * OcRegularGoodsDomain.
	 */
	@ApiMethod(code = "oc.regular.saveRegularGoodsBatch", name = "常购清单批量新增", paramStr = "ocRegularGoodsDomainList", description = "常购清单批量新增")
	public String saveRegularGoodsBatch(List<OcRegularGoodsReDomain> ocRegularGoodsDomainList)throws ApiException;
	
	/**
	 * Has the same shape as updateRegularState but is addressed by regularGoodsId.
	 */
	@ApiMethod(code = "oc.regular.updateRegularGoodsState", name = "常购清单状态更新ID", paramStr = "regularGoodsId,dataState,oldDataState,map", description = "常购清单状态更新ID")
	public void updateRegularGoodsState(Integer regularGoodsId,Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
	
	@ApiMethod(code = "oc.regular.updateRegularGoodsStateByCode", name = "常购清单状态更新CODE", paramStr = "tenantCode,regularGoodsCode,dataState,oldDataState,map", description = "常购清单状态更新CODE")
	public void updateRegularGoodsStateByCode(String tenantCode,String regularGoodsCode,Integer dataState, Integer oldDataState, Map<String,Object> paramMap)throws ApiException;
	
	@ApiMethod(code = "oc.regular.updateRegularGoods", name = "常购清单修改", paramStr = "ocRegularGoodsDomain", description = "常购清单修改")
	public void updateRegularGoods(OcRegularGoodsDomain ocRegularGoodsDomain)throws ApiException;
	
	@ApiMethod(code = "oc.regular.getRegularGoods", name = "根据ID获取常购清单", paramStr = "regularGoodsId", description = "根据ID获取常购清单")
    public OcRegularGoods getRegularGoods(Integer regularGoodsId);
	
	@ApiMethod(code = "oc.regular.deleteRegularGoods", name = "根据ID删除常购清单", paramStr = "regularGoodsId", description = "根据ID删除常购清单")
	public void deleteRegularGoods(Integer regularGoodsId)throws ApiException;
	
	/**
	 * Runs a paged query over goods lines, with the same map-based filtering as queryRegularPage.
	 */
	@ApiMethod(code = "oc.regular.queryRegularGoodsPage", name = "常购清单分页查询", paramStr = "map", description = "常购清单分页查询")
	public QueryResult<OcRegularGoods> queryRegularGoodsPage(Map<String, Object> map);
	
	@ApiMethod(code = "oc.regular.getRegularGoodsByCode", name = "根据code获取常购清单", paramStr = "tenantCode,regularGoodsCode", description = "根据code获取常购清单")
	public OcRegularGoods getRegularGoodsByCode(String tenantCode,String regularGoodsCode)throws ApiException;
	
	@ApiMethod(code = "oc.regular.deleteRegularGoodsByCode", name = "根据code删除常购清单", paramStr = "tenantCode,regularGoodsCode", description = "根据code删除常购清单")
	public void deleteRegularGoodsByCode(String tenantCode,String regularGoodsCode)throws ApiException;
	
	/**
	 * Its description says the result follows the user's settings for row count and calculation
	 * dimension. The input is contract data and the output is a String.
	 */
	@ApiMethod(code = "oc.regular.saveCountNum", name = "计算常购清单商品", paramStr = "ocContractDomain", description = "根据用户的设置（条数、计算维度）")
	public String saveCountNum(OcContractReDomain ocContractDomain)throws ApiException;
	
	/**
	 * The SKU code and the new price, status and stock values all travel in one untyped map.
	 */
	@ApiMethod(code = "oc.regular.updateGoodsBySkuCode", name = "根据skuCode变更商品价格状态库存", paramStr = "map", description = "根据skuCode变更商品价格状态库存")
	public String updateGoodsBySkuCode(Map<String,Object> map)throws ApiException;
	
	/**
	 * Deletes goods by a member code paired with a SKU code rather than by ID or tenant code. The
	 * description ties the member code to the logged-in user.
	 */
	@ApiMethod(code = "oc.regular.deleteRegularGoodsByMemberCodeAndSkuCode", name = "根据登录用户和skuCode删除对应商品", paramStr = "memberCode,skuCode", description = "根据登录用户和skuCode删除对应商品")
	public void deleteRegularGoodsByMemberCodeAndSkuCode(String memberCode,String skuCode)throws ApiException;
	
	
	/**
	 * Builds a list from user info, a user record and an optype string. It shares saveRegular's
	 * Chinese name, so only its code tells the two apart.
	 */
	@ApiMethod(code = "oc.regular.saveRegularByuser", name = "常购清单新增", paramStr = "umUserinfo,umUser,optype", description = "常购清单新增")
	public String saveRegularByuser(UmUserinfo umUserinfo,UmUser umUser,String optype) throws ApiException;

	
}
