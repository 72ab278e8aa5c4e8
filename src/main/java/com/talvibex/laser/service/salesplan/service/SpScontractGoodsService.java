package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractGoodsDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;

import java.util.List;
import java.util.Map;

@ApiService(id = "spScontractGoodsService", name = "销售合同商品", description = "销售合同商品服务")
public interface SpScontractGoodsService extends BaseService {


        /**
	 * 
	 * 新增销售合同商品
	 * 
	 * @param spScontractGoodsDomain
     * 销售合同商品Domain
	 * @return String
	 * 返回销售合同商品编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.saveScontractGoods", name = "销售合同商品新增", paramStr = "spScontractGoodsDomain", description = "销售合同商品新增")
	public String saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException;


	/**
	 * 
	 * 新增销售合同商品(批量接口)
	 * 
	 * @param spScontractGoodsDomainList
     * 销售合同商品Domain
	 * @return String
	 * 返回销售合同商品编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.saveScontractGoodsBatch", name = "销售合同商品批量新增", paramStr = "spScontractGoodsDomainList", description = "销售合同商品批量新增")
	public String saveScontractGoodsBatch(List<SpScontractGoodsDomain> spScontractGoodsDomainList) throws ApiException;
	
	
	
	/**
	 * 
	 * 保存销售合同商品状态
	 * 
	 * @param scontractGoodsId
     * 销售合同商品ID
     *  @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.updateScontractGoodsState", name = "销售合同商品状态更新ID", paramStr = "scontractGoodsId,dataState,oldDataState,map", description = "销售合同商品状态更新ID")
	public void updateScontractGoodsState(Integer scontractGoodsId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	
	/**
	 * 
	 * 保存销售合同商品状态
	 * 
	 * @param  tenantCode
     * 租户
     * @param  scontractGoodsCode
     * 销售合同商品编号
     * @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.updateScontractGoodsStateByCode", name = "销售合同商品状态更新CODE", paramStr = "tenantCode,scontractGoodsCode,dataState,oldDataState,map", description = "销售合同商品状态更新CODE")
	public void updateScontractGoodsStateByCode(String tenantCode,String scontractGoodsCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	

	/**
	 * 
	 * 修改销售合同商品
	 * 
	 * @param spScontractGoodsDomain
     *销售合同商品Domain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.updateScontractGoods", name = "销售合同商品修改", paramStr = "spScontractGoodsDomain", description = "销售合同商品修改")
	public void updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) throws ApiException;
	
	


	/**
	 * 销售合同商品 通过ID获取销售合同商品
	 * @param scontractGoodsId
	 * @return 销售合同商品
	 */
	@ApiMethod(code = "sp.spScontractGoods.getScontractGoods", name = "根据ID获取销售合同商品", paramStr = "scontractGoodsId", description = "根据ID获取销售合同商品")
    public SpScontractGoods getScontractGoods(Integer scontractGoodsId);
	
	/**
	 * 
	 * 删除销售合同商品
	 * 
	 * @param scontractGoodsId
     * 销售合同商品ID
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.deleteScontractGoods", name = "根据ID删除销售合同商品", paramStr = "scontractGoodsId", description = "根据ID删除销售合同商品")
	public void deleteScontractGoods(Integer scontractGoodsId) throws ApiException;
	
	

	/**
	 * 销售合同商品 分页查询
	 * @param map
	 * @return 分页结果
	 */
	@ApiMethod(code = "sp.spScontractGoods.queryScontractGoodsPage", name = "销售合同商品分页查询", paramStr = "map", description = "销售合同商品分页查询")
    public QueryResult<SpScontractGoods> queryScontractGoodsPage(Map<String, Object> map);
	
	 /**
	 * 获取销售合同商品
	 * 
	 * @param tenantCode
     * 租户
     * @param scontractGoodsCode
     * 销售合同商品编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.getScontractGoodsByCode", name = "根据code获取销售合同商品", paramStr = "tenantCode,scontractGoodsCode", description = "根据code获取销售合同商品")
	public SpScontractGoods getScontractGoodsByCode(String tenantCode,String scontractGoodsCode) throws ApiException;
	
	/**
	 * 
	 * 删除销售合同商品
	 * 
     * @param tenantCode
     * 租户
     * @param scontractGoodsCode
     * 销售合同商品编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.spScontractGoods.deleteScontractGoodsByCode", name = "根据code删除销售合同商品", paramStr = "tenantCode,scontractGoodsCode", description = "根据code删除销售合同商品")
	public void deleteScontractGoodsByCode(String tenantCode,String scontractGoodsCode) throws ApiException;
	
	// 按合同单号更新销售合同商品数量
	@ApiMethod(code = "sp.spScontractGoods.updateScontractGoodsNum", name = "销售合同商品數量更新", paramStr = "ocContractBillCode,tenantCode,type", description = "销售合同商品數量更新")
	public String updateScontractGoodsNum(String ocContractBillCode,String tenantCode,Integer type) throws ApiException;
}
