/*
 * Declares the service contract for conversion rules and their detail rows, each kept both as a
 * live record and as a pending-review (Temp) copy that use the same model and domain bean types.
 * Each of the four groups offers the same operations: save (returning a String), state update,
 * full update, lookup by ID or by code, deletion by ID or by code, and a page query driven by a
 * free-form Map that returns a QueryResult. The two detail groups can also be deleted by the
 * parent rule code. The Temp groups add saveOrUpdate entry points, and matchCruleDetail returns a
 * list of detail rows for a parameter value and a model rule code.
 */
package com.talvibex.laser.service.pattem.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pattem.domain.DpDataCruleDetailDomainBean;
import com.talvibex.laser.service.pattem.domain.DpDataCruleDomainBean;
import com.talvibex.laser.service.pattem.model.DpDataCrule;
import com.talvibex.laser.service.pattem.model.DpDataCruleDetail;

import java.util.List;
import java.util.Map;

@ApiService(id = "dataCruleService", name = "转换规则信息", description = "后台用户")
public interface DataCruleService extends BaseService {
	/**
	 * 转换规则信息新增
	 * @param dpDataCruleDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveDataCrule", name = "转换规则信息新增", paramStr = "dpDataCruleDomainBean", description = "")
	public String saveDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException;
	/**
	 * 转换规则信息状态更新
	 *
	 * @param dataCruleId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleState", name = "转换规则信息状态更新", paramStr = "dataCruleId,dataState,oldDataState", description = "")
	public void updateDataCruleState(Integer dataCruleId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 转换规则信息修改
	 * @param dpDataCruleDomainBean
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCrule", name = "转换规则信息修改", paramStr = "dpDataCruleDomainBean", description = "")
	public void updateDataCrule(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException;
	/**
	 * 根据ID获取转换规则信息
	 * @param dataCruleId
	 */
	@ApiMethod(code = "dp.data.crule.getDataCrule", name = "根据ID获取转换规则信息", paramStr = "dataCruleId", description = "")
	public DpDataCrule getDataCrule(Integer dataCruleId);
	/**
	 * 根据CODE获取转换规则信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleByCode", name = "根据CODE获取转换规则信息", paramStr = "dataCruleCode", description = "级联删除")
	public DpDataCrule getDataCruleByCode(String dataCruleCode);
	/**
	 * 根据ID删除转换规则信息
	 * @param dataCruleId
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCrule", name = "根据ID删除转换规则信息", paramStr = "dataCruleId", description = "")
	public void deleteDataCrule(Integer dataCruleId) throws ApiException;
	/**
	 * 根据CODE删除转换规则信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleByCode", name = "根据CODE删除转换规则信息", paramStr = "dataCruleCode", description = "")
	public void deleteDataCruleByCode(String dataCruleCode) throws ApiException;
	/**
	 * 转换规则信息分页查询
	 * @param map
	 * @return QueryResult<DpDataCrule>
	 */
	@ApiMethod(code = "dp.data.crule.queryDataCrulePage", name = "转换规则信息分页查询", paramStr = "map", description = "转换规则详细信息分页查询")
	public QueryResult<DpDataCrule> queryDataCrulePage(Map<String, Object> map);
	
	/**
	 * 转换规则详细信息新增
	 * @param dpDataCruleDetailDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveDataCruleDetail", name = "转换规则详细信息新增", paramStr = "dpDataCruleDetailDomainBean", description = "")
	public String saveDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException;
	/**
	 * 转换规则详细信息状态更新
	 *
	 * @param dataCruledetailId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleDetailState", name = "转换规则详细信息状态更新", paramStr = "dataCruledetailId,dataState,oldDataState", description = "")
	public void updateDataCruleDetailState(Integer dataCruledetailId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 转换规则详细信息修改
	 * @param dpDataCruleDetailDomainBean
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleDetail", name = "转换规则详细信息修改", paramStr = "dpDataCruleDetailDomainBean", description = "")
	public void updateDataCruleDetail(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException;
	/**
	 * 根据ID获取转换规则详细信息
	 * @param dataCruledetailId
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleDetail", name = "根据ID获取转换规则详细信息", paramStr = "dataCruledetailId", description = "")
	public DpDataCruleDetail getDataCruleDetail(Integer dataCruledetailId);
	/**
	 * 根据CODE获取转换规则详细信息
	 * @param dataCruledetailCode
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleDetailByCode", name = "根据CODE获取转换规则详细信息", paramStr = "dataCruledetailCode", description = "")
	public DpDataCruleDetail getDataCruleDetailByCode(String dataCruledetailCode);
	/**
	 * 根据ID删除转换规则详细信息
	 * @param dataCruledetailId
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetail", name = "根据ID删除转换规则详细信息", paramStr = "dataCruledetailId", description = "")
	public void deleteDataCruleDetail(Integer dataCruledetailId) throws ApiException;
	/**
	 * 根据父CODE删除转换规则详细信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetailByPcode", name = "根据CODE删除转换规则详细信息", paramStr = "dataCruleCode", description = "")
	public void deleteDataCruleDetailByPcode(String dataCruleCode) throws ApiException;
	/**
	 * 根据CODE删除转换规则详细信息
	 * @param dataCruledetailCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetailByCode", name = "根据父CODE删除转换规则详细信息", paramStr = "dataCruledetailCode", description = "")
	public void deleteDataCruleDetailByCode(String dataCruledetailCode) throws ApiException;
	/**
	 * 转换规则详细信息分页查询
	 * @param map
	 * @return QueryResult<DpDataCruleDetail>
	 */
	@ApiMethod(code = "dp.data.crule.queryDataCruleDetailPage", name = "转换规则详细信息分页查询", paramStr = "map", description = "转换规则详细信息分页查询")
	public QueryResult<DpDataCruleDetail> queryDataCruleDetailPage(Map<String, Object> map);
	

	
	
	/**
	 * 待审核转换规则信息新增
	 * @param dpDataCruleDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveDataCruleTemp", name = "待审核转换规则信息新增", paramStr = "dpDataCruleDomainBean", description = "")
	public String saveDataCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException;
	/**
	 * 待审核转换规则信息状态更新
	 *
	 * @param dataCruleId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleTempState", name = "待审核转换规则信息状态更新", paramStr = "dataCruleId,dataState,oldDataState", description = "")
	public void updateDataCruleTempState(Integer dataCruleId, Integer dataState, Integer oldDataState) throws ApiException;
	/**
	 * 待审核转换规则信息修改
	 * @param dpDataCruleDomainBean
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleTemp", name = "待审核转换规则信息修改", paramStr = "dpDataCruleDomainBean", description = "")
	public void updateDataCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException;
	/**
	 * 根据ID获取待审核转换规则信息
	 * @param dataCruleId
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleTemp", name = "根据ID获取待审核转换规则信息", paramStr = "dataCruleId", description = "")
	public DpDataCrule getDataCruleTemp(Integer dataCruleId);
	/**
	 * 根据CODE获取待审核转换规则信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleTempByCode", name = "根据CODE获取待审核转换规则信息", paramStr = "dataCruleCode", description = "")
	public DpDataCrule getDataCruleTempByCode(String dataCruleCode);
	/**
	 * 根据ID删除待审核转换规则信息
	 * @param dataCruleId
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleTemp", name = "根据ID删除待审核转换规则信息", paramStr = "dataCruleId", description = "")
	public void deleteDataCruleTemp(Integer dataCruleId) throws ApiException;
	/**
	 * 根据CODE删除待审核转换规则信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleTempByCode", name = "根据CODE删除待审核转换规则信息", paramStr = "dataCruleCode", description = "")
	public void deleteDataCruleTempByCode(String dataCruleCode) throws ApiException;
	/**
	 * 待审核转换规则信息分页查询
	 * @param map
	 * @return QueryResult<DpDataCrule>
	 */
	@ApiMethod(code = "dp.data.crule.queryDataCruleTempPage", name = "待审核转换规则信息分页查询", paramStr = "map", description = "转换规则详细信息分页查询")
	public QueryResult<DpDataCrule> queryDataCruleTempPage(Map<String, Object> map);
	/**
	 * 待审核转换规则信息新增或更新
	 * @param dpDataCruleDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveOrUpdateCruleTemp", name = "待审核转换规则信息新增或更新", paramStr = "dpDataCruleDomainBean", description = "")
	public String saveOrUpdateCruleTemp(DpDataCruleDomainBean dpDataCruleDomainBean) throws ApiException;
	/**
	 * 待审核转换规则详细信息新增
	 * @param dpDataCruleDetailDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveDataCruleDetailTemp", name = "待审核转换规则详细信息新增", paramStr = "dpDataCruleDetailDomainBean", description = "")
	public String saveDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException;
	/**
	 * 待审核转换规则详细信息状态更新
	 *
	 * @param dataCruledetailId
	 * @param dataState
	 * @param oldDataState
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleDetailTempState", name = "待审核转换规则详细信息状态更新", paramStr = "dataCruledetailId,dataState,oldDataState", description = "")
	public void updateDataCruleDetailTempState(Integer dataCruledetailId, Integer dataState,Integer oldDataState) throws ApiException;
	/**
	 * 待审核转换规则详细信息修改
	 * @param dpDataCruleDetailDomainBean
	 */
	@ApiMethod(code = "dp.data.crule.updateDataCruleDetailTemp", name = "待审核转换规则详细信息修改", paramStr = "dpDataCruleDetailDomainBean", description = "")
	public void updateDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException;
	/**
	 * 根据ID获取待审核转换规则详细信息
	 * @param dataCruledetailId
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleDetailTemp", name = "根据ID获取待审核转换规则详细信息", paramStr = "dataCruledetailId", description = "")
	public DpDataCruleDetail getDataCruleDetailTemp(Integer dataCruledetailId);
	/**
	 * 根据CODE获取待审核转换规则详细信息
	 * @param dataCruledetailCode
	 */
	@ApiMethod(code = "dp.data.crule.getDataCruleDetailTempByCode", name = "根据CODE获取待审核转换规则详细信息", paramStr = "dataCruledetailCode", description = "")
	public DpDataCruleDetail getDataCruleDetailTempByCode(String dataCruledetailCode);
	/**
	 * 根据ID删除待审核转换规则详细信息
	 * @param dataCruledetailId
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetailTemp", name = "根据ID删除待审核转换规则详细信息", paramStr = "dataCruledetailId", description = "")
	public void deleteDataCruleDetailTemp(Integer dataCruledetailId) throws ApiException;
	/**
	 * 根据CODE删除待审核转换规则详细信息
	 * @param dataCruledetailCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetailTempByCode", name = "根据CODE删除待审核转换规则详细信息", paramStr = "dataCruledetailCode", description = "")
	public void deleteDataCruleDetailTempByCode(String dataCruledetailCode) throws ApiException;
	/**
	 * 根据父CODE删除待审核转换规则详细信息
	 * @param dataCruleCode
	 */
	@ApiMethod(code = "dp.data.crule.deleteDataCruleDetailTempByPcode", name = "根据父CODE删除待审核转换规则详细信息", paramStr = "dataCruleCode", description = "")
	public void deleteDataCruleDetailTempByPcode(String dataCruleCode) throws ApiException;
	/**
	 * 待审核转换规则详细信息分页查询
	 * @param map
	 * @return QueryResult<DpDataCruleDetail>
	 */
	@ApiMethod(code = "dp.data.crule.queryDataCruleDetailTempPage", name = "待审核转换规则详细信息分页查询", paramStr = "map", description = "待审核转换规则详细信息分页查询")
	public QueryResult<DpDataCruleDetail> queryDataCruleDetailTempPage(Map<String, Object> map);
	/**
	 * 待审核转换规则详细信息新增或更新
	 * @param dpDataCruleDetailDomainBean
	 * @return String
	 */
	@ApiMethod(code = "dp.data.crule.saveOrUpdateDataCruleDetailTemp", name = "待审核转换规则详细信息新增或更新", paramStr = "dpDataCruleDetailDomainBean", description = "")
	public String saveOrUpdateDataCruleDetailTemp(DpDataCruleDetailDomainBean dpDataCruleDetailDomainBean) throws ApiException;
	
	/**
	 * 匹配转换规则
	 * @param dataPjtParamsValue
	 * @param modelCruleCode
	 * @return List<DpDataCruleDetail>
	 */
	@ApiMethod(code = "dp.data.crule.matchCruleDetail", name = "匹配转换规则", paramStr = "dataPjtParamsValue,modelCruleCode", description = "")
	public List<DpDataCruleDetail> matchCruleDetail(String dataPjtParamsValue,String modelCruleCode);
	

}
