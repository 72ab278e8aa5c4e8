package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsLaundryGoodsDomain;
import com.talvibex.laser.service.resources.model.RsLaundryGoods;

import java.util.List;
import java.util.Map;

@ApiService(id = "rsLaundryGoodsService", name = "洗衣商品", description = "洗衣商品服务")
public interface RsLaundryGoodsService extends BaseService{
	/**
	 * Creates one laundry goods record and returns a String result.
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.saveLaundryGoods", name = "洗衣商品新增", paramStr = "rsLaundryGoodsDomain", description = "洗衣商品新增")
    String saveLaundryGoods(RsLaundryGoodsDomain rsLaundryGoodsDomain) throws ApiException;
    
    /**
	 * 新增洗衣商品(批量保存)
	 * @param rsLaundryGoodsDomainList  洗衣商品列表信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.saveLaundryGoodsBatch", name = "洗衣商品批量新增", paramStr = "rsLaundryGoodsDomainList", description = "洗衣商品批量新增")
	String saveLaundryGoodsBatch(List<RsLaundryGoodsDomain> rsLaundryGoodsDomainList) throws ApiException;
	
	/**
	 * 修改 洗衣商品状态
	 * 
	 * @param laundryId
	 * @param dataState 更新状态的值
	 * @param oldDataState 老状态，可为空
	 * @param paramMap
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.updateLaundryGoodsState", name = "洗衣商品状态更新ID", paramStr = "laundryId,dataState,oldDataState,map", description = "洗衣商品状态更新ID")
	void updateLaundryGoodsState(Integer laundryId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 修改 洗衣商品状态通过Code
	 * @param tenantCode
	 * @param laundryCode
	 * @param dataState 
	 * @param oldDataState 老状态，可为空
	 * @param paramMap
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.updateLaundryGoodsStateByCode", name = "洗衣商品状态更新CODE", paramStr = "tenantCode,laundryCode,dataState,oldDataState,map", description = "洗衣商品状态更新CODE")
	void updateLaundryGoodsStateByCode(String tenantCode, String laundryCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;
	
	/**
	 * 修改 洗衣商品
	 * 
	 * @param rsLaundryGoodsDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.updateLaundryGoods", name = "洗衣商品修改", paramStr = "rsLaundryGoodsDomain", description = "洗衣商品修改")
	void updateLaundryGoods( RsLaundryGoodsDomain rsLaundryGoodsDomain)
			throws ApiException;
	
	/**
	 * 根据ID获取 洗衣商品
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.getLaundryGoods", name = "根据ID获取洗衣商品", paramStr = "laundryId", description = "根据ID获取洗衣商品")
	RsLaundryGoods getLaundryGoods(Integer laundryId);
	
	/**
	 * 根据ID删除 洗衣商品
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.deleteLaundryGoods", name = "根据ID删除洗衣商品", paramStr = "laundryId", description = "根据ID删除洗衣商品")
	void deleteLaundryGoods(Integer laundryId) throws ApiException;
	
	
	/**
	 * 查询洗衣商品
	 * 
	 * @param paramMap
	 * @return QueryResult<RsLaundryGoods>
	 * 
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.queryLaundryGoodsPage", name = "洗衣商品分页查询", paramStr = "map", description = "洗衣商品分页查询")
	QueryResult<RsLaundryGoods> queryLaundryGoodsPage(Map<String, Object> paramMap);
	
	/**
	 * 根据Code 获取洗衣商品
	 *
	 *@param tenantCode
	 *@param laundryCode
	 *@return
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.getLaundryGoodsByCode", name = "根据code获取洗衣商品", paramStr = "tenantCode,laundryCode", description = "根据code获取洗衣商品")
	RsLaundryGoods getLaundryGoodsByCode(String tenantCode, String laundryCode) throws ApiException;
	
	/**
	 * 根据Code 删除洗衣商品
	 *
	 *@param tenantCode
	 *@param laundryCode
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.deleteLaundryGoodsByCode", name = "根据code删除洗衣商品", paramStr = "tenantCode,laundryCode", description = "根据code删除洗衣商品")
	void deleteLaundryGoodsByCode(String tenantCode, String laundryCode) throws ApiException;
	
	/**
	 * 洗衣商品价格更新
	 * 
	 * @param skuCode  SKU代码
	 * @param tenantCode  租户ID
	 * @param provinceCode  省代码
	 * @param cityCode  市代码
	 * @param areaCode  区代码
	 * @param subMoney  要调整的金额 
	 * @param memberCode
	 * @param remark  详情描述
	 * @throws ApiException
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.updateLaundryGoodsPrice", name = "洗衣商品价格更新", paramStr = "skuCode,tenantCode,provinceCode,cityCode,areaCode,subMoney,memberCode,remark,map", description = "洗衣商品价格更新")
	void updateLaundryGoodsPrice(String skuCode, String tenantCode, String provinceCode, String cityCode, String areaCode, String subMoney,String memberCode,String remark,Map<String, Object> paramMap) throws ApiException;

	/**
	 * 洗衣商品信息更新
	 */
	@ApiMethod(code = "rs.rsLaundryGoods.updateLaundryGoodsInformation", name = "洗衣商品信息更新", paramStr = "map", description = "洗衣商品信息更新")
	void updateLaundryGoodsInformation(Map<String, Object> paramMap) throws ApiException;
	
}
