package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebPointsGoodsDomain;
import com.talvibex.laser.service.reb.model.RebPointsGoods;

import java.util.List;
import java.util.Map;

/**
 * 商品条件表
 * 
 *
 */
@ApiService(id = "rebPointsGoodsService", name = "商品条件", description = "商品条件服务")
public interface RebPointsGoodsService extends BaseService {

	/**
     * 商品条件新增
	 * @param rebPointsGoodsDomain 输入参数
     * @return 返回结果
	 * @exception ApiException
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.savePointsGoods", name = "商品条件新增", paramStr = "rebPointsGoodsDomain", description = "商品条件新增")
    public String savePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) throws ApiException;

	/**
     * 商品条件批量新增
	 * @param rebPointsGoodsDomainList
	 * @return 返回结果
	 * @exception ApiException
	 */
	@ApiMethod(code = "reb.rebPointsGoods.savePointsGoodsBatch", name = "商品条件批量新增", paramStr = "rebPointsGoodsDomainList", description = "商品条件批量新增")
    public String savePointsGoodsBatch(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) throws ApiException;

    /**
     * 商品条件状态更新ID
	 * @param pointsGoodsId 主键ID
	 * @param dataState 状态
	 * @param oldDataState 旧状态
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.updatePointsGoodsState", name = "商品条件状态更新ID", paramStr = "pointsGoodsId,dataState,oldDataState,map", description = "商品条件状态更新ID")
    public void updatePointsGoodsState(Integer pointsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    /**
      * 商品条件状态更新CODE
	 * @param tenantCode 租户
	 * @param pointsGoodsCode 商品条件编码
	 * @param dataState 数据状态
	 * @param oldDataState 老的数据状态
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.updatePointsGoodsStateByCode", name = "商品条件状态更新CODE", paramStr = "tenantCode,pointsGoodsCode,dataState,oldDataState,map", description = "商品条件状态更新CODE")
    public void updatePointsGoodsStateByCode(String tenantCode, String pointsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 商品条件修改
	 * @param rebPointsGoodsDomain 输入参数
	 * @exception ApiException
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.updatePointsGoods", name = "商品条件修改", paramStr = "rebPointsGoodsDomain", description = "商品条件修改")
    public void updatePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) throws ApiException;
	
	 /**
     * 根据ID获取商品条件
	 * @param pointsGoodsId 主键ID
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.getPointsGoods", name = "根据ID获取商品条件", paramStr = "pointsGoodsId", description = "根据ID获取商品条件")
    public  RebPointsGoods getPointsGoods(Integer pointsGoodsId);
    
    /**
     * 根据ID删除商品条件
	 * @param pointsGoodsId 主键ID
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.deletePointsGoods", name = "根据ID删除商品条件", paramStr = "pointsGoodsId", description = "根据ID删除商品条件")
    public void deletePointsGoods(Integer pointsGoodsId) throws ApiException;
    
	/**
     * 商品条件分页查询
	 * @param map 输入参数
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.queryPointsGoodsPage", name = "商品条件分页查询", paramStr = "map", description = "商品条件分页查询")
    public QueryResult<RebPointsGoods> queryPointsGoodsPage(Map<String, Object> map);
    
    /**
     * 根据code获取商品条件
	 * @param tenantCode 租户
	 * @param pointsGoodsCode 商品条件编码
	 * @return 返回结果
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.getPointsGoodsByCode", name = "根据code获取商品条件", paramStr = "tenantCode,pointsGoodsCode", description = "根据code获取商品条件")
    public RebPointsGoods getPointsGoodsByCode(String tenantCode, String pointsGoodsCode) throws ApiException;


    /**
     * 根据code删除商品条件
	 * @param tenantCode 租户
	 * @param pointsGoodsCode 商品条件编码
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.deletePointsGoodsByCode", name = "根据code删除商品条件", paramStr = "tenantCode,pointsGoodsCode", description = "根据code删除商品条件")
    public void deletePointsGoodsByCode(String tenantCode, String pointsGoodsCode) throws ApiException;


    /**
     * 根据pointsCode删除商品条件
	 * @param tenantCode 租户
	 * @param pointsCode 积分
     * 
     */
	@ApiMethod(code = "reb.rebPointsGoods.deletePointsGoodsByPointsCode", name = "根据pointsCode删除商品条件", paramStr = "tenantCode,pointsCode", description = "根据pointsCode删除商品条件")
	public void deletePointsGoodsByPointsCode(String tenantCode, String pointsCode) throws ApiException;
	
	
}
