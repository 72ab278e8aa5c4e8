/*
 * Declares the remote operations for clue attachment records (线索附件) and contains no logic of its
 * own. Each operation carries an @ApiMethod whose code string starts with ct.custcluefile and
 * whose paramStr names its arguments. A record can be reached by its Integer id or by a tenantCode
 * paired with a custcluefileCode. The state-update, get and delete operations each come in both
 * forms. A state change passes the new dataState, the oldDataState and a map of extra values.
 * Single and batch saves both return a String, and the paged read takes a criteria map and returns
 * a QueryResult of CtCustcluefile.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustcluefileDomain;
import com.talvibex.laser.service.customer.model.CtCustcluefile;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="ctCustcluefileService",name="线索附件",description="线索附件服务")
public  interface CtCustcluefileService extends BaseService {

    /**
     * 保存线索附件信息
     * @param ctCustcluefileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.saveCustcluefile", name = "线索附件新增", paramStr = "ctCustcluefileDomain", description = "线索附件新增")
	public  String  saveCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException;

    /**
     * 批量保存线索附件信息
     * @param ctCustcluefileDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.saveCustcluefileBatch", name = "线索附件批量新增", paramStr = "ctCustcluefileDomainList", description = "线索附件批量新增")
	public  String  saveCustcluefileBatch(List<CtCustcluefileDomain> ctCustcluefileDomainList)  throws ApiException;

    /**
     * 根据Id更新线索附件状态
     * @param custcluefileId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.updateCustcluefileState", name = "线索附件状态更新ID", paramStr = "custcluefileId,dataState,oldDataState,map", description = "线索附件状态更新ID")
	public void updateCustcluefileState(Integer custcluefileId ,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 根据code更新线索附件状态
     * @param tenantCode
     * @param custcluefileCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.updateCustcluefileStateByCode", name = "线索附件状态更新CODE", paramStr = "tenantCode,custcluefileCode,dataState,oldDataState,map", description = "线索附件状态更新CODE")
	public void updateCustcluefileStateByCode(String tenantCode ,String custcluefileCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 修改线索附件信息
     * @param ctCustcluefileDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.updateCustcluefile", name = "线索附件修改", paramStr = "ctCustcluefileDomain", description = "线索附件修改")
	public void updateCustcluefile(CtCustcluefileDomain ctCustcluefileDomain) throws ApiException;
	
    /**
     * 获取线索附件信息
     * @param custcluefileId
     * @return
     */
    @ApiMethod(code = "ct.custcluefile.getCustcluefile", name = "根据ID获取线索附件", paramStr = "custcluefileId", description = "根据ID获取线索附件")
	public CtCustcluefile getCustcluefile(Integer custcluefileId);

    /**
     * 删除线索附件信息
     * @param custcluefileId
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.deleteCustcluefile", name = "根据ID删除线索附件", paramStr = "custcluefileId", description = "根据ID删除线索附件")
	public void deleteCustcluefile(Integer custcluefileId) throws ApiException;

    /**
	 * 线索附件分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "ct.custcluefile.queryCustcluefilePage", name = "线索附件分页查询", paramStr = "map", description = "线索附件分页查询")
	public QueryResult<CtCustcluefile> queryCustcluefilePage(Map<String, Object> paramMap);

    /**
     * 获取线索附件信息
     * @param tenantCode
     * @param custcluefileCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.getCustcluefileByCode", name = "根据code获取线索附件", paramStr = "tenantCode,custcluefileCode", description = "根据code获取线索附件")
	public CtCustcluefile getCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException;
    
    /**
     * 删除线索附件信息
     * @param tenantCode
     * @param custcluefileCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custcluefile.deleteCustcluefileByCode", name = "根据code删除线索附件", paramStr = "tenantCode,custcluefileCode", description = "根据code删除线索附件")
	public void deleteCustcluefileByCode(String tenantCode, String custcluefileCode) throws ApiException;

}
