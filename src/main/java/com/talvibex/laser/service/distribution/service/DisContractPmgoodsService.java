package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisContractPmgoodsDomain;
import com.talvibex.laser.service.distribution.model.DisContractPmgoods;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 订单修改记录 服务类
 */
@ApiService(id = "disContractPmgoodsService", name = "订单修改记录", description = "订单修改记录服务")
public interface DisContractPmgoodsService extends BaseService{

	/**
	 * 订单修改记录新增
	 * @param disContractPmgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.saveContractPmgoods", name = "订单修改记录新增", paramStr = "disContractPmgoodsDomain", description = "订单修改记录新增")
	public  String saveContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException;
	
	/**
	 * 订单修改记录批量新增
	 * @param disContractPmgoodsDomainList
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.saveContractPmgoodsBatch", name = "订单修改记录批量新增", paramStr = "disContractPmgoodsDomainList", description = "订单修改记录批量新增")
	public String saveContractPmgoodsBatch(List<DisContractPmgoodsDomain> disContractPmgoodsDomainList) throws ApiException;

	/**
	 * 订单修改记录状态更新ID
	 * @param contractPmgoodsId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateContractPmgoodsState", name = "订单修改记录状态更新ID", paramStr = "contractPmgoodsId,dataState,oldDataState,map", description = "订单修改记录状态更新ID")
	public void updateContractPmgoodsState(Integer contractPmgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 订单修改记录状态更新CODE
	 * @param tenantCode
	 * @param contractPmgoodsBillcode
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateContractPmgoodsStateByCode", name = "订单修改记录状态更新CODE", paramStr = "tenantCode,contractPmgoodsBillcode,dataState,oldDataState,map", description = "订单修改记录状态更新CODE")
	public void updateContractPmgoodsStateByCode(String tenantCode, String contractPmgoodsBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
	
	/**
	 * 订单修改记录修改
	 * @param disContractPmgoodsDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.updateContractPmgoods", name = "订单修改记录修改", paramStr = "disContractPmgoodsDomain", description = "订单修改记录修改")
	public void updateContractPmgoods(DisContractPmgoodsDomain disContractPmgoodsDomain) throws ApiException;
	/**
	 * 根据ID获取订单修改记录
	 * @param contractPmgoodsId
	 * @return
	 */
	@ApiMethod(code = "dis.contract.getContractPmgoods", name = "根据ID获取订单修改记录", paramStr = "contractPmgoodsId", description = "根据ID获取订单修改记录")
	public DisContractPmgoods getContractPmgoods(Integer contractPmgoodsId) ;

	/**
	 * 根据ID删除订单修改记录
	 * @param contractPmgoodsId
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.deleteContractPmgoods", name = "根据ID删除订单修改记录", paramStr = "contractPmgoodsId", description = "根据ID删除订单修改记录")
	public void deleteContractPmgoods(Integer contractPmgoodsId)throws ApiException;

	/**
	 * 订单修改记录分页查询
	 * @param map
	 * @return QueryResult<DisContractPmgoods>
	 */
	@ApiMethod(code = "dis.contract.queryContractPmgoodsPage", name = "订单修改记录分页查询", paramStr = "map", description = "订单修改记录分页查询")
	public QueryResult<DisContractPmgoods> queryContractPmgoodsPage(Map<String, Object> map);
	
	/**
	 * 根据code获取订单修改记录
	 * @param tenantCode
	 * @param contractPmgoodsBillcode
	 * @return
	 */
	@ApiMethod(code = "dis.contract.getContractPmgoodsByCode", name = "根据code获取订单修改记录", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code获取订单修改记录")
	public DisContractPmgoods getContractPmgoodsByCode(String tenantCode,String contractPmgoodsBillcode)throws ApiException;

	/**
	 * 根据code删除订单修改记录
	 * @param tenantCode
	 * @param contractPmgoodsBillcode
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.contract.deleteContractPmgoodsByCode", name = "根据code删除订单修改记录", paramStr = "tenantCode,contractPmgoodsBillcode", description = "根据code删除订单修改记录")
	public void deleteContractPmgoodsByCode( String tenantCode,String contractPmgoodsBillcode)throws ApiException;
}
