/*
 * Declares the remote operations for clue tracking flow records (线索跟踪流水) and holds no
 * implementation. Every operation is tagged with @ApiMethod, which gives a code under the
 * ct.custcluelist prefix and a paramStr naming its arguments in order. Records are addressed by an
 * Integer custcluelistId or by the pair tenantCode and custcluelistCode. Updating state, fetching
 * and deleting are each offered in both forms. A state update passes the new dataState, the
 * oldDataState and a map of extra values. Single and batch saves return a String, and the paged
 * query takes a criteria map and yields a QueryResult of CtCustcluelist.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustcluelistDomain;
import com.talvibex.laser.service.customer.model.CtCustcluelist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="ctCustcluelistService",name="线索跟踪流水",description="线索跟踪流水服务")
public  interface CtCustcluelistService extends BaseService {

    /**
     * 保存线索跟踪流水信息
     * @param ctCustcluelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.saveCustcluelist", name = "线索跟踪流水新增", paramStr = "ctCustcluelistDomain", description = "线索跟踪流水新增")
	public  String  saveCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException;

    /**
     * 批量保存线索跟踪流水信息
     * @param ctCustcluelistDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.saveCustcluelistBatch", name = "线索跟踪流水批量新增", paramStr = "ctCustcluelistDomainList", description = "线索跟踪流水批量新增")
	public  String  saveCustcluelistBatch(List<CtCustcluelistDomain> ctCustcluelistDomainList)  throws ApiException;

    /**
     * 根据Id更新线索跟踪流水状态
     * @param custcluelistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.updateCustcluelistState", name = "线索跟踪流水状态更新ID", paramStr = "custcluelistId,dataState,oldDataState,map", description = "线索跟踪流水状态更新ID")
	public void updateCustcluelistState(Integer custcluelistId ,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 根据code更新线索跟踪流水状态
     * @param tenantCode
     * @param custcluelistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.updateCustcluelistStateByCode", name = "线索跟踪流水状态更新CODE", paramStr = "tenantCode,custcluelistCode,dataState,oldDataState,map", description = "线索跟踪流水状态更新CODE")
	public void updateCustcluelistStateByCode(String tenantCode ,String custcluelistCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 修改线索跟踪流水信息
     * @param ctCustcluelistDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.updateCustcluelist", name = "线索跟踪流水修改", paramStr = "ctCustcluelistDomain", description = "线索跟踪流水修改")
	public void updateCustcluelist(CtCustcluelistDomain ctCustcluelistDomain) throws ApiException;
	
    /**
     * 获取线索跟踪流水信息
     * @param custcluelistId
     * @return
     */
    @ApiMethod(code = "ct.custcluelist.getCustcluelist", name = "根据ID获取线索跟踪流水", paramStr = "custcluelistId", description = "根据ID获取线索跟踪流水")
	public CtCustcluelist getCustcluelist(Integer custcluelistId);

    /**
     * 删除线索跟踪流水信息
     * @param custcluelistId
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.deleteCustcluelist", name = "根据ID删除线索跟踪流水", paramStr = "custcluelistId", description = "根据ID删除线索跟踪流水")
	public void deleteCustcluelist(Integer custcluelistId) throws ApiException;

    /**
	 * 线索跟踪流水分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "ct.custcluelist.queryCustcluelistPage", name = "线索跟踪流水分页查询", paramStr = "map", description = "线索跟踪流水分页查询")
	public QueryResult<CtCustcluelist> queryCustcluelistPage(Map<String, Object> paramMap);

    /**
     * 获取线索跟踪流水信息
     * @param tenantCode
     * @param custcluelistCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.getCustcluelistByCode", name = "根据code获取线索跟踪流水", paramStr = "tenantCode,custcluelistCode", description = "根据code获取线索跟踪流水")
	public CtCustcluelist getCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException;
    
    /**
     * 删除线索跟踪流水信息
     * @param tenantCode
     * @param custcluelistCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluelist.deleteCustcluelistByCode", name = "根据code删除线索跟踪流水", paramStr = "tenantCode,custcluelistCode", description = "根据code删除线索跟踪流水")
	public void deleteCustcluelistByCode(String tenantCode, String custcluelistCode) throws ApiException;

}
