package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustClueCtrDomain;
import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueReDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluefileDomain;
import com.talvibex.laser.service.customer.domain.CtCustcluelistDomain;
import com.talvibex.laser.service.customer.domain.CtCustclueproDomain;
import com.talvibex.laser.service.customer.model.CtCustclue;
import com.talvibex.laser.service.customer.model.CtCustclueMonth;
import com.talvibex.laser.service.customer.model.CtCustclueStatistics;
import com.talvibex.laser.service.customer.model.CtCustcluefile;
import com.talvibex.laser.service.customer.model.CtCustcluelist;
import com.talvibex.laser.service.customer.model.CtCustcluepro;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: CtCustclueService
 * @Description:线索服务接口
 */
@ApiService(id="ctCustclueService",name="线索服务",description="线索服务服务")
public interface CtCustclueService extends BaseService{

	/**
	 * 
	 * 保存线索服务信息
	 * 
	 * @param ctCustclueDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustclue", name = "线索服务新增", paramStr = "ctCustclueDomain", description = "线索服务新增")
	public String saveCustclue(CtCustclueDomain ctCustclueDomain) throws ApiException ;
		
	/**
	 * 
	 * 保存线索服务信息
	 * 
	 * @param ctCustclueDomainList
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustclueBatch", name = "线索服务批量新增", paramStr = "ctCustclueDomainList", description = "线索服务批量新增")
	public String saveCustclueBatch(List<CtCustclueDomain> ctCustclueDomainList) throws ApiException ;

	/**
	 * 
	 * 根据id，修改线索服务状态
	 * 
	 * @param custclueId
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustclueState", name = "线索服务状态更新ID", paramStr = "custclueId,dataState,oldDataState,map", description = "线索服务状态更新ID")
	public int updateCustclueState(Integer custclueId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 根据code，修改线索服务状态
	 * 
	 * @param tenantCode
	 * @param custclueCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustclueStateByCode", name = "线索服务状态更新CODE", paramStr = "tenantCode,custclueCode,dataState,oldDataState,map", description = "线索服务状态更新CODE")
	public int updateCustclueStateByCode(String tenantCode, String custclueCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 线索服务信息修改
	 * 
	 * @param ctCustclueDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.updateCustclue", name = "线索服务修改", paramStr = "ctCustclueDomain", description = "线索服务修改")
	public void updateCustclue(CtCustclueDomain ctCustclueDomain) throws ApiException ;

    /**
     * 
     * 获取线索服务信息
     * 
     * @param custclueId
     * @return CtCustclueReDomain
     */
	@ApiMethod(code = "ct.custclue.getCustclue", name = "根据ID获取线索服务", paramStr = "custclueId", description = "根据ID获取线索服务")
	public CtCustclueReDomain getCustclue(Integer custclueId);

    /**
     * 
     * 删除线索服务信息
     * 
     * @param custclueId
     */
	@ApiMethod(code = "ct.custclue.deleteCustclue", name = "根据ID删除线索服务", paramStr = "custclueId", description = "根据ID删除线索服务")
	public void deleteCustclue(Integer custclueId) throws ApiException ;	

	/**
     *
     * 获取线索服务分页信息
     *
     * @param map
     * @return QueryResult<CtCustclue>
     */
	@ApiMethod(code = "ct.custclue.queryCustcluePage", name = "线索服务分页查询", paramStr = "map", description = "线索服务分页查询")
	public QueryResult<CtCustclue> queryCustcluePage(Map<String, Object> map);

	/**
	 * 
	 * 获取线索服务信息
	 * 
	 * @param tenantCode
	 * @param custclueCode
	 *            identification
	 * @return CtCustclueReDomain
	 */
	@ApiMethod(code = "ct.custclue.getCustclueByCode", name = "根据code获取线索服务", paramStr = "tenantCode,custclueCode", description = "根据code获取线索服务")
	public CtCustclueReDomain getCustclueByCode(String tenantCode, String custclueCode) throws ApiException;

	/**
	 * 
	 * 删除线索服务信息
	 * 
	 * @param tenantCode
	 * @param custclueCode
	 *            identification
	 */
	@ApiMethod(code = "ct.custclue.deleteCustclueByCode", name = "根据code删除线索服务", paramStr = "tenantCode,custclueCode", description = "根据code删除线索服务")
	public void deleteCustclueByCode(String tenantCode, String custclueCode) throws ApiException;

	/**
	 * 
	 * 保存线索附件信息
	 * 
	 * @param ctCustcluefileDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustcluefile", name = "线索附件新增", paramStr = "ctCustcluefileDomain", description = "线索附件新增")
	public String saveCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException ;
		
	/**
	 * 
	 * 保存线索附件信息
	 * 
	 * @param ctCustcluefileDomainList
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustcluefileBatch", name = "线索附件批量新增", paramStr = "ctCustcluefileDomainList", description = "线索附件批量新增")
	public String saveCustcluefileBatch(List<CtCustcluefileDomain> ctCustcluefileDomainList) throws ApiException ;

	/**
	 * 
	 * 根据id，修改线索附件状态
	 * 
	 * @param custcluefileId
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluefileState", name = "线索附件更新ID", paramStr = "custcluefileId,dataState,oldDataState,map", description = "线索附件更新ID")
	public void updateCustcluefileState(Integer custcluefileId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 根据code，修改线索附件状态
	 * 
	 * @param tenantCode
	 * @param custcluefileCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluefileStateByCode", name = "线索附件状态更新CODE", paramStr = "tenantCode,custcluefileCode,dataState,oldDataState,map", description = "线索附件状态更新CODE")
	public void updateCustcluefileStateByCode(String tenantCode, String custcluefileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 线索附件信息修改
	 * 
	 * @param ctCustcluefileDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluefile", name = "线索附件修改", paramStr = "ctCustcluefileDomain", description = "线索附件修改")
	public void updateCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException ;

    /**
     * 
     * 获取线索附件信息
     * 
     * @param custcluefileId
     * @return CtCustcluefile
     */
	@ApiMethod(code = "ct.custclue.getCustcluefile", name = "根据ID获取线索附件", paramStr = "custcluefileId", description = "根据ID获取线索附件")
	public CtCustcluefile getCustcluefile(Integer custcluefileId);

    /**
     * 
     * 删除线索附件信息
     * 
     * @param custcluefileId
     */
	@ApiMethod(code = "ct.custclue.deleteCustcluefile", name = "根据ID删除线索附件", paramStr = "custcluefileId", description = "根据ID删除线索附件")
	public void deleteCustcluefile(Integer custcluefileId) throws ApiException ;	

	/**
     *
     * 获取线索附件分页信息
     *
     * @param map
     * @return QueryResult<CtCustcluefile>
     */
	@ApiMethod(code = "ct.custclue.queryCustcluefilePage", name = "线索附件分页查询", paramStr = "map", description = "线索附件分页查询")
	public QueryResult<CtCustcluefile> queryCustcluefilePage(Map<String, Object> map);

	/**
	 * 
	 * 获取线索附件信息
	 * 
	 * @param tenantCode
	 * @param custcluefileCode
	 *            identification
	 * @return CtCustcluefile
	 */
	@ApiMethod(code = "ct.custclue.getCustcluefileByCode", name = "根据code获取线索附件", paramStr = "tenantCode,custcluefileCode", description = "根据code获取线索附件")
	public CtCustcluefile getCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException;

	/**
	 * 
	 * 删除线索附件信息
	 * 
	 * @param tenantCode
	 * @param custcluefileCode
	 *            identification
	 */
	@ApiMethod(code = "ct.custclue.deleteCustcluefileByCode", name = "根据code删除线索附件", paramStr = "tenantCode,custcluefileCode", description = "根据code删除线索附件")
	public void deleteCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException;

	/**
	 * 
	 * 保存线索跟踪流水信息
	 * 
	 * @param ctCustcluelistDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustcluelist", name = "线索跟踪流水新增", paramStr = "ctCustcluelistDomain", description = "线索跟踪流水新增")
	public String saveCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException ;
		
	/**
	 * 
	 * 保存线索跟踪流水信息
	 * 
	 * @param ctCustcluelistDomainList
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustcluelistBatch", name = "线索跟踪流水批量新增", paramStr = "ctCustcluelistDomainList", description = "线索跟踪流水批量新增")
	public String saveCustcluelistBatch(List<CtCustcluelistDomain> ctCustcluelistDomainList) throws ApiException ;

	/**
	 * 
	 * 根据id，修改线索跟踪流水状态
	 * 
	 * @param custcluelistId
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluelistState", name = "线索跟踪流水状态更新ID", paramStr = "custcluelistId,dataState,oldDataState,map", description = "线索跟踪流水状态更新ID")
	public void updateCustcluelistState(Integer custcluelistId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 根据code，修改线索跟踪流水状态
	 * 
	 * @param tenantCode
	 * @param custcluelistCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluelistStateByCode", name = "线索跟踪流水状态更新CODE", paramStr = "tenantCode,custcluelistCode,dataState,oldDataState,map", description = "线索跟踪流水状态更新CODE")
	public void updateCustcluelistStateByCode(String tenantCode, String custcluelistCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 线索跟踪流水信息修改
	 * 
	 * @param ctCustcluelistDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluelist", name = "线索跟踪流水修改", paramStr = "ctCustcluelistDomain", description = "线索跟踪流水修改")
	public void updateCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException ;

    /**
     * 
     * 获取线索跟踪流水信息
     * 
     * @param custcluelistId
     * @return CtCustcluelist
     */
	@ApiMethod(code = "ct.custclue.getCustcluelist", name = "根据ID获取线索跟踪流水", paramStr = "custcluelistId", description = "根据ID获取线索跟踪流水")
	public CtCustcluelist getCustcluelist(Integer custcluelistId);

    /**
     * 
     * 删除线索跟踪流水信息
     * 
     * @param custcluelistId
     */
	@ApiMethod(code = "ct.custclue.deleteCustcluelist", name = "根据ID删除线索跟踪流水", paramStr = "custcluelistId", description = "根据ID删除线索跟踪流水")
	public void deleteCustcluelist(Integer custcluelistId) throws ApiException ;	

	/**
     *
     * 获取线索跟踪流水分页信息
     *
     * @param map
     * @return QueryResult<CtCustcluelist>
     */
	@ApiMethod(code = "ct.custclue.queryCustcluelistPage", name = "线索跟踪流水分页查询", paramStr = "map", description = "线索跟踪流水分页查询")
	public QueryResult<CtCustcluelist> queryCustcluelistPage(Map<String, Object> map);

	/**
	 * 
	 * 获取线索跟踪流水信息
	 * 
	 * @param tenantCode
	 * @param custcluelistCode
	 *            identification
	 * @return CtCustcluelist
	 */
	@ApiMethod(code = "ct.custclue.getCustcluelistByCode", name = "根据code获取线索跟踪流水", paramStr = "tenantCode,custcluelistCode", description = "根据code获取线索跟踪流水")
	public CtCustcluelist getCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException;

	/**
	 * 
	 * 删除线索跟踪流水信息
	 * 
	 * @param tenantCode
	 * @param custcluelistCode
	 *            identification
	 */
	@ApiMethod(code = "ct.custclue.deleteCustcluelistByCode", name = "根据code删除线索跟踪流水", paramStr = "tenantCode,custcluelistCode", description = "根据code删除线索跟踪流水")
	public void deleteCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException;

	/**
	 * 
	 * 保存线索扩展服务信息
	 * 
	 * @param ctCustclueproDomain
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustcluepro", name = "线索扩展服务新增", paramStr = "ctCustclueproDomain", description = "线索扩展服务新增")
	public String saveCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException ;
		
	/**
	 * 
	 * 保存线索扩展服务信息
	 * 
	 * @param ctCustclueproDomainList
	 * @return String
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.saveCustclueproBatch", name = "线索扩展批量新增", paramStr = "ctCustclueproDomainList", description = "线索扩展批量新增")
	public String saveCustclueproBatch(List<CtCustclueproDomain> ctCustclueproDomainList) throws ApiException ;

	/**
	 * 
	 * 根据id，修改线索扩展服务状态
	 * 
	 * @param custclueproId
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustclueproState", name = "线索扩展状态更新ID", paramStr = "custclueproId,dataState,oldDataState,map", description = "线索扩展状态更新ID")
	public void updateCustclueproState(Integer custclueproId, Integer dataState, Integer oldDataState,
			Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 根据code，修改线索扩展服务状态
	 * 
	 * @param tenantCode
	 * @param custclueproCode
	 * @param dataState
	 * @param oldDataState
	 * @param paramsTeMap
	 */
	@ApiMethod(code = "ct.custclue.updateCustclueproStateByCode", name = "线索扩展状态更新CODE", paramStr = "tenantCode,custclueproCode,dataState,oldDataState,map", description = "线索扩展状态更新CODE")
	public void updateCustclueproStateByCode(String tenantCode, String custclueproCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramsTeMap) throws ApiException;

	/**
	 * 
	 * 线索扩展服务信息修改
	 * 
	 * @param ctCustclueproDomain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "ct.custclue.updateCustcluepro", name = "线索扩展服务修改", paramStr = "ctCustclueproDomain", description = "线索扩展服务修改")
	public void updateCustcluepro(CtCustclueproDomain ctCustclueproDomain) throws ApiException ;

    /**
     * 
     * 获取线索扩展服务信息
     * 
     * @param custclueproId
     * @return CtCustcluepro
     */
	@ApiMethod(code = "ct.custclue.getCustcluepro", name = "根据ID获取线索扩展服务", paramStr = "custclueproId", description = "根据ID获取线索扩展服务")
	public CtCustcluepro getCustcluepro(Integer custclueproId);

    /**
     * 
     * 删除线索扩展服务信息
     * 
     * @param custclueproId
     */
	@ApiMethod(code = "ct.custclue.deleteCustcluepro", name = "根据ID删除线索扩展服务", paramStr = "custclueproId", description = "根据ID删除线索扩展服务")
	public void deleteCustcluepro(Integer custclueproId) throws ApiException ;	

	/**
     *
     * 获取线索扩展服务分页信息
     *
     * @param map
     * @return QueryResult<CtCustcluepro>
     */
	@ApiMethod(code = "ct.custclue.queryCustclueproPage", name = "线索扩展服务分页查询", paramStr = "map", description = "线索扩展服务分页查询")
	public QueryResult<CtCustcluepro> queryCustclueproPage(Map<String, Object> map);

	/**
	 * 
	 * 获取线索扩展信息
	 * 
	 * @param tenantCode
	 * @param custclueproCode
	 *            identification
	 * @return CtCustcluepro
	 */
	@ApiMethod(code = "ct.custclue.getCustclueproByCode", name = "根据code获取线索扩展", paramStr = "tenantCode,custclueproCode", description = "根据code获取线索扩展")
	public CtCustcluepro getCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException;

	/**
	 * 
	 * 删除线索扩展信息
	 * 
	 * @param tenantCode
	 * @param custclueproCode
	 *            identification
	 */
	@ApiMethod(code = "ct.custclue.deleteCustclueproByCode", name = "根据code删除线索扩展", paramStr = "tenantCode,custclueproCode", description = "根据code删除线索扩展")
	public void deleteCustclueproByCode(String tenantCode, String custclueproCode) throws ApiException;

	/**
	 * 修改线索订单量
	 * 
	 * @param tenantCode
	 * @param custclueCode
	 * @param type
	 *            默认0增加订单量，1减少订单量
	 */
	@ApiMethod(code = "ct.custclue.updateCustclueOrderByCode", name = "更新线索订单量", paramStr = "tenantCode,custclueCode,type", description = "更新线索订单量"
			+ "type 默认0增加订单量，1减少订单量")
	public void updateCustclueOrderByCode(String tenantCode, String custclueCode, String type) throws ApiException;

	/**
     * 
     * 开始自动派发
     * 
     */
	@ApiMethod(code = "ct.custclue.loadContractCtrl", name = "开始自动派发", paramStr = "", description = "开始自动派发")
	public void loadContractCtrlProcess();

	/**
	 * 自动派发-生成派发规则
	 * 
	 * @param ctCustClueCtrDomain
	 * @return List<CtCustCluePprocessDomain>
	 */
	@ApiMethod(code = "ct.custclue.saveCtcustCtrRule", name = "自动派发-生成派发规则", paramStr = "ctCustClueCtrDomain", description = "自动派发-生成派发规则")
	public List<CtCustCluePprocessDomain> saveCtcustCtrRule(CtCustClueCtrDomain ctCustClueCtrDomain);
	
	/**
	 * 自动派发规则明细处理
	 * 
	 * @param ctCustCluePprocessDomain
	 *            规则明细
	 * @return String
	 */
	@ApiMethod(code = "ct.custclue.sendSaveCtcustCtrProcess", name = "自动派发规则明细处理", paramStr = "CtCustCluePprocessDomain", description = "自动派发规则明细处理")
	public String sendSaveCtcustCtrProcess(CtCustCluePprocessDomain ctCustCluePprocessDomain);

	/**
	 * 线索数据统计
	 * 
	 * @param map
	 * @return List<CtCustclueStatistics>
	 */
	@ApiMethod(code = "ct.custclue.queryCtcustStatistics", name = "线索数据统计", paramStr = "map", description = "线索数据统计")
	public List<CtCustclueStatistics> queryCtcustStatistics(Map<String, Object> map);

	/**
	 * 线索数据统计房屋装修类型
	 * 
	 * @param map
	 * @return List<CtCustclueStatistics>
	 */
	@ApiMethod(code = "ct.custclue.queryCtcustHouseType", name = "线索数据统计房屋装修类型", paramStr = "map", description = "线索数据统计房屋装修类型")
	public List<CtCustclueStatistics> queryCtcustHouseType(Map<String, Object> map);

	/**
	 * 线索数据统计线索来源
	 * 
	 * @param map
	 * @return List<CtCustclueStatistics>
	 */
	@ApiMethod(code = "ct.custclue.queryCtcustSource", name = "线索数据统计线索来源", paramStr = "map", description = "线索数据统计线索来源")
	public List<CtCustclueStatistics> queryCtcustSource(Map<String, Object> map);

	/**
	 * 线索数据统计线索月份成交量
	 * 
	 * @param map
	 * @return List<CtCustclueMonth>
	 */
	@ApiMethod(code = "ct.custclue.queryCtctutclueByYear", name = "线索数据统计线索月份成交量", paramStr = "map", description = "线索数据统计线索月份成交量")
	public List<CtCustclueMonth> queryCtctutclueByYear(Map<String, Object> map);

	/**
	 * 线索数据统计线索月份成交率
	 * 
	 * @param map
	 * @return List<CtCustclueMonth>
	 */
	@ApiMethod(code = "ct.custclue.queryCtctutclueByYearStatistics", name = "线索数据统计线索月份成交率", paramStr = "map", description = "线索数据统计线索月份成交率")
	public List<CtCustclueMonth> queryCtctutclueByYearStatistics(Map<String, Object> map);

	/**
	 * 全部线索数据统计
	 * 
	 * @param map
	 * @return List<CtCustclueStatistics>
	 */
	@ApiMethod(code = "ct.custclue.queryAllCtcustStatistics", name = "全部线索数据统计", paramStr = "map", description = "全部线索数据统计")
	public List<CtCustclueStatistics> queryAllCtcustStatistics(Map<String, Object> map);
	
}
