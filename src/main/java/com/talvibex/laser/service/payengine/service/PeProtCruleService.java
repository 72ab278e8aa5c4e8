package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeProtCruleDomain;
import com.talvibex.laser.service.payengine.domain.PeProtCruleInfoDomain;
import com.talvibex.laser.service.payengine.model.PeProtCrule;
import com.talvibex.laser.service.payengine.model.PeProtCruleInfo;

import java.util.List;
import java.util.Map;

/**
 * 清结算规则接口
 *
 */
@ApiService(id="peProtCruleService",name="清结算规则",description="清结算规则服务")
public interface PeProtCruleService extends BaseService {

	/**
	 * 清结算规则新增
	 *
	 * @param peProtCruleDomain
	 */
	@ApiMethod(code = "pe.protCrule.saveProtCrule", name = "清结算规则新增", paramStr = "peProtCruleDomain", description = "")
	public void saveProtCrule(PeProtCruleDomain peProtCruleDomain) throws ApiException;

	/**
	 * 清结算规则状态更新
	 *
	 * @param protCruleId,dataState,oldDataState
	 */
	@ApiMethod(code = "pe.protCrule.updateProtCruleState", name = "清结算规则状态更新", paramStr = "protCruleId,dataState,oldDataState", description = "")
	public void updateProtCruleState(Integer protCruleId, Integer dataState, Integer oldDataState)throws ApiException;

	/**
	 * 清结算规则修改
	 *
	 * @param peProtCruleDomain
	 */
	@ApiMethod(code = "pe.protCrule.updateProtCrule", name = "清结算规则修改", paramStr = "peProtCruleDomain", description = "")
	public void updateProtCrule(PeProtCruleDomain peProtCruleDomain) throws ApiException;

	/**
	 * 获取清结算规则
	 *
	 * @param protCruleId
	 */
	@ApiMethod(code = "pe.protCrule.getProtCrule", name = "根据ID获取清结算规则", paramStr = "protCruleId", description = "")
	public PeProtCrule getProtCrule(Integer protCruleId);

	/**
	 * 删除清结算规则
	 *
	 * @param protCruleId
	 */
	@ApiMethod(code = "pe.protCrule.deleteProtCrule", name = "根据ID删除清结算规则", paramStr = "protCruleId", description = "")
	public void deleteProtCrule(Integer protCruleId) throws ApiException;

	/**
	 * 清结算规则分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pe.protCrule.queryProtCrulePage", name = "清结算规则分页查询", paramStr = "map", description = "清结算规则分页查询")
	public QueryResult<PeProtCrule> queryProtCrulePage(Map<String, Object> map);

	/**
	 * 清结算规则条款新增
	 *
	 * @param peProtCruleInfoDomain
	 */
	@ApiMethod(code = "pe.protCrule.saveProtCruleInfo", name = "清结算规则条款新增", paramStr = "peProtCruleInfoDomain", description = "")
	public void saveProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain) throws ApiException;

	/**
	 * 清结算规则条款状态更新
	 *
	 * @param protCruleInfoId,dataState,oldDataState
	 */
	@ApiMethod(code = "pe.protCrule.updateProtCruleInfoState", name = "清结算规则条款状态更新", paramStr = "protCruleInfoId,dataState,oldDataState", description = "")
	public void updateProtCruleInfoState(Integer protCruleInfoId, Integer dataState, Integer oldDataState)throws ApiException;

	/**
	 * 清结算规则条款修改
	 *
	 * @param peProtCruleInfoDomain
	 */
	@ApiMethod(code = "pe.protCrule.updateProtCruleInfo", name = "清结算规则条款修改", paramStr = "peProtCruleInfoDomain", description = "")
	public void updateProtCruleInfo(PeProtCruleInfoDomain peProtCruleInfoDomain) throws ApiException;

	/**
	 * 获取清结算规则条款
	 *
	 * @param protCruleInfoId
	 */
	@ApiMethod(code = "pe.protCrule.getProtCruleInfo", name = "根据ID获取清结算规则条款", paramStr = "protCruleInfoId", description = "")
	public PeProtCruleInfo getProtCruleInfo(Integer protCruleInfoId);

	/**
	 * 删除清结算规则条款
	 *
	 * @param protCruleInfoId
	 */
	@ApiMethod(code = "pe.protCrule.deleteProtCruleInfo", name = "根据ID删除清结算规则条款", paramStr = "protCruleInfoId", description = "")
	public void deleteProtCruleInfo(Integer protCruleInfoId) throws ApiException;

	/**
	 * 清结算规则条款分页查询
	 *
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "pe.protCrule.queryProtCruleInfoPage", name = "清结算规则条款分页查询", paramStr = "map", description = "清结算规则条款分页查询")
	public QueryResult<PeProtCruleInfo> queryProtCruleInfoPage(Map<String, Object> map);

	/**
	 *加载清结算规则
	 *
	 */
	@ApiMethod(code = "pe.protCrule.queryProtCruleCache", name = "加载CACHE", paramStr = "", description = "规则加载缓存")
	public void queryProtCruleCache();


	/**
	 * 根据租户编码初始化清结算规则
	 *
	 * @param tenantCode
	 */
	@ApiMethod(code = "pe.protCrule.savePeProtCruleInit", name = "清结算规则条款分页查询", paramStr = "tenantCode", description = "清结算规则条款分页查询")
	public void savePeProtCruleInit(String tenantCode);

	/**
	 * 批量保存清结算规则
	 *
	 * @param list
	 */
	@ApiMethod(code = "pe.protCrule.savePeProtCruleByList", name = "加载CACHE", paramStr = "list", description = "规则加载缓存")
	public void savePeProtCruleByList(List<PeProtCrule> list);

}
