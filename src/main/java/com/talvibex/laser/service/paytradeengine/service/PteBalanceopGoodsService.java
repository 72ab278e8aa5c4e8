package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;

import java.util.List;
import java.util.Map;

/**
 * 结算商品服务接口
 */
@ApiService(id="pteBalanceopGoodsService",name="结算商品",description="结算商品服务")
public interface PteBalanceopGoodsService extends BaseService {

	/**
	 * 结算商品新增
	 * @param pteBalanceopGoodsDomain 结算商品domain
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.saveBalanceopGoods", name ="结算商品新增", paramStr="pteBalanceopGoodsDomain",description ="结算商品新增")
	public String saveBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) throws ApiException ;
	
	
	/**
	 * 结算商品批量新增
	 * @param pteBalanceopGoodsDomainList 结算商品domainList
	 * @return String 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.saveBalanceopGoodsBatch", name ="结算商品批量新增", paramStr="pteBalanceopGoodsDomainList",description ="结算商品批量新增")
	public String saveBalanceopGoodsBatch(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) throws ApiException ;
	
	
	  /**
     * 回款回写结算商品
     * */
	
	public String saveBalanceOpGoodsList(List<PteBalanceopGoodsDomain> pteBalanceopGoodsDomainList) throws ApiException;
	
	
	/**
	 * 结算商品状态更新ID
	 * @param balanceopGoodsId 结算商品ID
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.updateBalanceopGoodsState", name ="结算商品状态更新ID", paramStr="balanceopGoodsId,dataState,oldDataState,map",description ="结算商品状态更新ID")
	public void updateBalanceopGoodsState(Integer balanceopGoodsId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException ;

	/**
	 * 结算商品状态更新CODE
	 * @param tenantCode 租户code
	 * @param balanceopGoodsCode 结算商品CODE
	 * @param dataState 状态
	 * @param oldDataState 原状态
	 * @param map 其他参数(modifyTime修改时间)
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.updateBalanceopGoodsStateByCode", name ="结算商品状态更新CODE", paramStr="tenantCode,balanceopGoodsCode,dataState,oldDataState,map",description ="结算商品状态更新CODE")
	public void updateBalanceopGoodsStateByCode(String tenantCode,String balanceopGoodsCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException;
	
	/**
	 * 结算商品修改
	 * @param pteBalanceopGoodsDomain 结算商品domain
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.updateBalanceopGoods", name ="结算商品修改", paramStr="pteBalanceopGoodsDomain",description ="结算商品修改")
	public void updateBalanceopGoods(PteBalanceopGoodsDomain pteBalanceopGoodsDomain) throws ApiException ;

	/**
	 * 根据ID获取结算商品
	 * @param balanceopGoodsId 结算商品ID
	 * @return PteBalanceopGoods 返回结果
	 */
	@ApiMethod(code ="pte.balanceopGoods.getBalanceopGoods", name ="根据ID获取结算商品", paramStr="balanceopGoodsId",description ="根据ID获取结算商品")
	public PteBalanceopGoods getBalanceopGoods(Integer balanceopGoodsId);

	/**
	 * 根据ID删除结算商品
	 * @param balanceopGoodsId 结算商品ID
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.deleteBalanceopGoods", name ="根据ID删除结算商品", paramStr="balanceopGoodsId",description ="根据ID删除结算商品")
	public void deleteBalanceopGoods(Integer balanceopGoodsId) throws ApiException;
	
	/**
	 * 结算商品分页查询
	 * @param map 查询条件
	 * @return QueryResult 分页结果
	 */
	@ApiMethod(code ="pte.balanceopGoods.queryBalanceopGoodsPage", name ="结算商品分页查询", paramStr="map",description ="结算商品分页查询")
	public QueryResult<PteBalanceopGoods> queryBalanceopGoodsPage(Map<String, Object> map);
	
	  /**
     * 待分账商品分页查询
     * @param map 查询条件
     * @return QueryResult 分页结果
     */
	public QueryResult<PteBalanceopGoods> queryBalanceopGoodsDiv(Map<String, Object> map);
	
	 /**
     * 批量更新分佣所用的结算商品
     * @param pteBalanceopGoodsList 结算商品domainList
     */
	public void updateDivBalanceopGoodsBatch(List<PteBalanceopGoodsDomain> pteBalanceopGoodsList);
	
	
	
	
	/**
	 * 根据code获取结算商品
	 * @param tenantCode 租户code
	 * @param balanceopGoodsCode 结算商品Code
	 * @return PteBalanceopGoods 返回结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.getBalanceopGoodsByCode", name ="根据code获取结算商品", paramStr="tenantCode,balanceopGoodsCode",description ="根据code获取结算商品")
	public PteBalanceopGoods getBalanceopGoodsByCode(String tenantCode,String balanceopGoodsCode) throws ApiException ;

	/**
	 * 根据code删除结算商品
	 * @param tenantCode 租户code
	 * @param balanceopGoodsCode 结算商品CODE
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.deleteBalanceopGoodsByCode", name ="根据code删除结算商品", paramStr="tenantCode,balanceopGoodsCode",description ="根据code删除结算商品")
	public void deleteBalanceopGoodsByCode(String tenantCode,String balanceopGoodsCode) throws ApiException;
	
	/**
	 * 根据contractBillCodeList批量查询
	 * @param list contractBillCode列表
	 * @return QueryResult 查询结果
	 * @throws ApiException 异常
	 */
	@ApiMethod(code ="pte.balanceopGoods.queryBalanceOpGoodsList", name ="根据contractBillCodeList批量查询", paramStr="list,",description ="根据contractBillCodeList批量查询")
	public QueryResult<PteBalanceopGoods> queryBalanceOpGoodsList(List<String> list) throws ApiException;

}
