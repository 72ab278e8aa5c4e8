package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisDorderDomain;
import com.talvibex.laser.service.distribution.model.DisDorder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 
 * 模块：渠道订单拉取设置服务接口
 *
 */
@ApiService(id = "disDorderService", name = "渠道订单拉取设置", description = "渠道订单拉取设置服务")
public interface DisDorderService extends BaseService {

	/**
	 * 渠道订单拉取设置新增
	 *
	 * @param disDorderDomain
	 * @return java.lang.String
	 */
	@ApiMethod(code = "dis.dorder.saveDorder", name = "渠道订单拉取设置新增", paramStr = "disDorderDomain", description = "渠道订单拉取设置新增")
	String saveDorder(DisDorderDomain disDorderDomain) throws ApiException;

	/**
	 * 渠道订单拉取设置批量新增
	 * 
	 * @param disDorderDomainList
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dorder.saveDorderBatch", name = "渠道订单拉取设置批量新增", paramStr = "disDorderDomainList", description = "渠道订单拉取设置批量新增")
	String saveDorderBatch(List<DisDorderDomain> disDorderDomainList) throws ApiException;

	/**
	 * 渠道订单拉取设置状态更新ID
	 *
	 * @param dorderId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dis.dorder.updateDorderState", name = "渠道订单拉取设置状态更新ID", paramStr = "dorderId,dataState,oldDataState", description = "渠道订单拉取设置状态更新ID")
	void updateDorderState(Integer dorderId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 渠道订单拉取设置状态更新CODE
	 *
	 * @param tenantCode
	 * @param dorderCode
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dis.dorder.updateDorderStateByCode", name = "渠道订单拉取设置状态更新CODE", paramStr = "tenantCode,dorderCode,dataState,oldDataState", description = "渠道订单拉取设置状态更新CODE")
	void updateDorderStateByCode(String tenantCode, String dorderCode, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 渠道订单拉取设置修改
	 * 
	 * @param disDorderDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "dis.dorder.updateDorder", name = "渠道订单拉取设置修改", paramStr = "disDorderDomain", description = "渠道订单拉取设置修改")
	void updateDorder(DisDorderDomain disDorderDomain) throws ApiException;

	/**
	 * 根据ID获取渠道订单拉取设置
	 * 
	 * @param dorderId
	 */
	@ApiMethod(code = "dis.dorder.getDorder", name = "根据ID获取渠道订单拉取设置", paramStr = "dorderId", description = "根据ID获取渠道订单拉取设置")
	DisDorder getDorder(Integer dorderId);

	/**
	 * 根据ID删除渠道订单拉取设置
	 * 
	 * @param dorderId
	 */
	@ApiMethod(code = "dis.dorder.deleteDorder", name = "根据ID删除渠道订单拉取设置", paramStr = "dorderId", description = "根据ID删除渠道订单拉取设置")
	void deleteDorder(Integer dorderId) throws ApiException;

	/**
	 * 渠道订单拉取设置分页查询
	 * 
	 * @param maps
	 */
	@ApiMethod(code = "dis.dorder.queryDorderPage", name = "渠道订单拉取设置分页查询", paramStr = "map", description = "渠道订单拉取设置分页查询")
	QueryResult<DisDorder> queryDorderPage(Map<String, Object> maps);

	/**
	 * 根据CODE获取渠道订单拉取设置
	 * 
	 * @param dorderCode
	 */
	@ApiMethod(code = "dis.dorder.getDorderByCode", name = "根据code获取渠道订单拉取设置", paramStr = "tenantCode,dorderCode", description = "根据code获取渠道订单拉取设置")
	DisDorder getDorderByCode(String tenantCode, String dorderCode) throws ApiException;

	/**
	 * 根据CODE删除渠道订单拉取设置
	 * 
	 * @param dorderCode
	 */
	@ApiMethod(code = "dis.dorder.deleteDorderByCode", name = "根据code删除渠道订单拉取设置", paramStr = "tenantCode,dorderCode", description = "根据code删除渠道订单拉取设置")
	void deleteDorderByCode(String tenantCode, String dorderCode) throws ApiException;

	/**
	 * 加载订单
	 */
	@ApiMethod(code = "dis.dorder.queryDorderLoadCache", name = "加载订单", paramStr = "", description = "加载订单")
	void queryDorderLoadCache();

	/**
	 * 处理订单拉取
	 */
	@ApiMethod(code = "dis.dorder.saveSendDorderLoad", name = "处理订单拉取", paramStr = "", description = "先算出拉取条件，在拉取订单信息")
	void saveSendDorderLoad();

	/**
	 * 处理订单拉取
	 * @param disDorder 
	 */
	@ApiMethod(code = "dis.dorder.saveDorderQuery", name = "处理订单拉取", paramStr = "disDorder", description = "先算出拉取条件，在拉取订单信息")
	void saveDorderQuery(DisDorder disDorder);

}
