/*
 * Declares the contract for the inner order detail records that the annotations describe as a
 * synchronisation interface. It offers the same set of operations as SpChannelsendlistbakService:
 * create, batch create, status update, update, get, delete and paged query. Records are addressed
 * either by an Integer id or by a tenant code together with a record code. Writes take
 * SpScontractInnerDtDomain, while reads return the SpScontractInnerDt model. The paged search
 * passes an open Map of criteria in and returns a QueryResult of models. Both create methods
 * return a String, and the batch method returns a single String for its whole list.
 */
package com.talvibex.laser.service.salesplan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.salesplan.domain.SpScontractInnerDtDomain;
import com.talvibex.laser.service.salesplan.model.SpScontractInnerDt;

import java.util.List;
import java.util.Map;

/**
 * Method codes here use the lowercase segment sp.scontractinnerdt. before the Java method name,
 * and each paramStr gives the arguments in signature order. Status updates take the target
 * dataState and the oldDataState as separate Integers, followed by a Map of extra values. The
 * by-id and by-code forms differ only in how the record is located. Lookup by id and the paged
 * query declare no checked ApiException. Lookup by code and every write method do, so only those
 * force callers to catch or rethrow it.
 */
@ApiService(id = "spScontractInnerDtService", name = "SAP内部订单明细同步接口", description = "SAP内部订单明细同步接口服务")
public interface SpScontractInnerDtService extends BaseService {


        /**
	 * 
	 * 新增SAP内部订单明细同步接口
	 * 
	 * @param spScontractInnerDtDomain
     * SAP内部订单明细同步接口Domain
	 * @return String
	 * 返回SAP内部订单明细同步接口编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.saveScontractInnerDt", name = "SAP内部订单明细同步接口新增", paramStr = "spScontractInnerDtDomain", description = "SAP内部订单明细同步接口新增")
	public String saveScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) throws ApiException;


	/**
	 * 
	 * 新增SAP内部订单明细同步接口(批量接口)
	 * 
	 * @param spScontractInnerDtDomainList
     * SAP内部订单明细同步接口Domain
	 * @return String
	 * 返回SAP内部订单明细同步接口编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.saveScontractInnerDtBatch", name = "SAP内部订单明细同步接口批量新增", paramStr = "spScontractInnerDtDomainList", description = "SAP内部订单明细同步接口批量新增")
	public String saveScontractInnerDtBatch(List<SpScontractInnerDtDomain> spScontractInnerDtDomainList) throws ApiException;
	
	
	
	/**
	 * 
	 * 保存SAP内部订单明细同步接口状态
	 * 
	 * @param ScontractInnerdtId
     * SAP内部订单明细同步接口ID
     *  @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.updateScontractInnerDtState", name = "SAP内部订单明细同步接口状态更新ID", paramStr = "ScontractInnerdtId,dataState,oldDataState,map", description = "SAP内部订单明细同步接口状态更新ID")
	public void updateScontractInnerDtState(Integer ScontractInnerdtId,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	
	/**
	 * 
	 * 保存SAP内部订单明细同步接口状态
	 * 
	 * @param  tenantCode
     * 租户
     * @param  scontractInnerdtCode
     * SAP内部订单明细同步接口编号
     * @param dataState
     * 数据状态
	 * @param oldDataState
     * 旧数据状态
     * @param map
     * 附加参数
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.updateScontractInnerDtStateByCode", name = "SAP内部订单明细同步接口状态更新CODE", paramStr = "tenantCode,ScontractInnerdtCode,dataState,oldDataState,map", description = "SAP内部订单明细同步接口状态更新CODE")
	public void updateScontractInnerDtStateByCode(String tenantCode,String scontractInnerdtCode,Integer dataState,Integer oldDataState, Map<String,Object> map) throws ApiException;
	
	

	/**
	 * 
	 * 修改SAP内部订单明细同步接口
	 * 
	 * @param spScontractInnerDtDomain
     *SAP内部订单明细同步接口Domain
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.updateScontractInnerDt", name = "SAP内部订单明细同步接口修改", paramStr = "spScontractInnerDtDomain", description = "SAP内部订单明细同步接口修改")
	public void updateScontractInnerDt(SpScontractInnerDtDomain spScontractInnerDtDomain) throws ApiException;
	
	


	/**
	 * SAP内部订单明细同步接口 通过ID获取SAP内部订单明细同步接口
	 * @param ScontractInnerdtId
	 * @return SAP内部订单明细
	 */
	@ApiMethod(code = "sp.scontractinnerdt.getScontractInnerDt", name = "根据ID获取SAP内部订单明细同步接口", paramStr = "ScontractInnerdtId", description = "根据ID获取SAP内部订单明细同步接口")
    public SpScontractInnerDt getScontractInnerDt(Integer ScontractInnerdtId);
	
	/**
	 * 
	 * 删除SAP内部订单明细同步接口
	 * 
	 * @param ScontractInnerdtId
     * SAP内部订单明细同步接口ID
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.deleteScontractInnerDt", name = "根据ID删除SAP内部订单明细同步接口", paramStr = "ScontractInnerdtId", description = "根据ID删除SAP内部订单明细同步接口")
	public void deleteScontractInnerDt(Integer ScontractInnerdtId) throws ApiException;
	
	

	/**
	 * SAP内部订单明细同步接口 分页查询
	 * @param map
	 * @return 分页结果
	 */
	@ApiMethod(code = "sp.scontractinnerdt.queryScontractInnerDtPage", name = "SAP内部订单明细同步接口分页查询", paramStr = "map", description = "SAP内部订单明细同步接口分页查询")
    public QueryResult<SpScontractInnerDt> queryScontractInnerDtPage(Map<String, Object> map);
	
	 /**
	 * 获取SAP内部订单明细同步接口
	 * 
	 * @param tenantCode
     * 租户
     * @param scontractInnerdtCode
     * SAP内部订单明细同步接口编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.getScontractInnerDtByCode", name = "根据code获取SAP内部订单明细同步接口", paramStr = "tenantCode,ScontractInnerdtCode", description = "根据code获取SAP内部订单明细同步接口")
	public SpScontractInnerDt getScontractInnerDtByCode(String tenantCode,String scontractInnerdtCode) throws ApiException;
	
	/**
	 * 
	 * 删除SAP内部订单明细同步接口
	 * 
     * @param tenantCode
     * 租户
     * @param scontractInnerdtCode
     * SAP内部订单明细同步接口编号
	 * @throws ApiException 
	 */
	@ApiMethod(code = "sp.scontractinnerdt.deleteScontractInnerDtByCode", name = "根据code删除SAP内部订单明细同步接口", paramStr = "tenantCode,ScontractInnerdtCode", description = "根据code删除SAP内部订单明细同步接口")
	public void deleteScontractInnerDtByCode(String tenantCode,String scontractInnerdtCode) throws ApiException;
	

}
