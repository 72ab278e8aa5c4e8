/*
 * Declares the remote operations for records of staff assigned to customer relations (客户关系分配员工)
 * and has no implementation. Every operation is marked with @ApiMethod, whose code starts with
 * ct.custrelEmp and whose paramStr names the arguments. Records are found by an Integer
 * custrelEmpId or by a tenantCode together with a custrelEmpCode. Updating state, getting and
 * deleting are each available both ways. A state update carries the new dataState, the
 * oldDataState and a map of extra values. Saving one record or a list returns a String, and the
 * paged query maps criteria to a QueryResult of CtCustrelEmp.
 */
package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustrelEmpDomain;
import com.talvibex.laser.service.customer.model.CtCustrelEmp;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

@ApiService(id="ctCustrelEmpService",name="客户关系分配员工",description="客户关系分配员工服务")
public  interface CtCustrelEmpService extends BaseService {

    /**
     * 保存客户关系分配员工信息
     * @param ctCustrelEmpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.saveCustrelEmp", name = "客户关系分配员工新增", paramStr = "ctCustrelEmpDomain", description = "客户关系分配员工新增")
	public  String  saveCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException;

    /**
     * 批量保存客户关系分配员工信息
     * @param ctCustrelEmpDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.saveCustrelEmpBatch", name = "客户关系分配员工批量新增", paramStr = "ctCustrelEmpDomainList", description = "客户关系分配员工批量新增")
	public  String  saveCustrelEmpBatch(List<CtCustrelEmpDomain> ctCustrelEmpDomainList)  throws ApiException;

    /**
     * 根据Id更新客户关系分配员工状态
     * @param custrelEmpId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.updateCustrelEmpState", name = "客户关系分配员工状态更新ID", paramStr = "custrelEmpId,dataState,oldDataState,map", description = "客户关系分配员工状态更新ID")
	public void updateCustrelEmpState(Integer custrelEmpId ,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 根据code更新客户关系分配员工状态
     * @param tenantCode
     * @param custrelEmpCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.updateCustrelEmpStateByCode", name = "客户关系分配员工状态更新CODE", paramStr = "tenantCode,custrelEmpCode,dataState,oldDataState,map", description = "客户关系分配员工状态更新CODE")
	public void updateCustrelEmpStateByCode(String tenantCode ,String custrelEmpCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)  throws ApiException;

    /**
     * 修改客户关系分配员工信息
     * @param ctCustrelEmpDomain
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.updateCustrelEmp", name = "客户关系分配员工修改", paramStr = "ctCustrelEmpDomain", description = "客户关系分配员工修改")
	public void updateCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException;
	
    /**
     * 获取客户关系分配员工信息
     * @param custrelEmpId
     * @return
     */
    @ApiMethod(code = "ct.custrelEmp.getCustrelEmp", name = "根据ID获取客户关系分配员工", paramStr = "custrelEmpId", description = "根据ID获取客户关系分配员工")
	public CtCustrelEmp getCustrelEmp(Integer custrelEmpId);

    /**
     * 删除客户关系分配员工信息
     * @param custrelEmpId
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.deleteCustrelEmp", name = "根据ID删除客户关系分配员工", paramStr = "custrelEmpId", description = "根据ID删除客户关系分配员工")
	public void deleteCustrelEmp(Integer custrelEmpId) throws ApiException;

    /**
	 * 客户关系分配员工分页查询
	 * @param paramMap
	 * @return
	 */
	@ApiMethod(code = "ct.custrelEmp.queryCustrelEmpPage", name = "客户关系分配员工分页查询", paramStr = "map", description = "客户关系分配员工分页查询")
	public QueryResult<CtCustrelEmp> queryCustrelEmpPage(Map<String, Object> paramMap);

    /**
     * 获取客户关系分配员工信息
     * @param tenantCode
     * @param custrelEmpCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.getCustrelEmpByCode", name = "根据code获取客户关系分配员工", paramStr = "tenantCode,custrelEmpCode", description = "根据code获取客户关系分配员工")
	public CtCustrelEmp getCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException;
    
    /**
     * 删除客户关系分配员工信息
     * @param tenantCode
     * @param custrelEmpCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrelEmp.deleteCustrelEmpByCode", name = "根据code删除客户关系分配员工", paramStr = "tenantCode,custrelEmpCode", description = "根据code删除客户关系分配员工")
	public void deleteCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException;

}
