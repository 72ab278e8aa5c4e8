/*
 * Declares the organisation sync API under service id exOrg. It covers add, update and delete for
 * companies, departments, employees and department-employee records. Adds return a String and
 * updates return void. Deletes also return void and take a tenant code plus an external-system
 * code instead of a domain object. Every method declares ApiException except sendSaveCompany.
 */
package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;

/**
 * 组织
 * 
 *  Type interface
 *   类名称  {@link ExOrgService}
 */  
@ApiService(id="exOrg",name="组织",description="组织 ")
public interface ExOrgService {

    /**
     * 公司同步新增
     * 
     * @param orgCompanyDomain
     * @return
     */
    @ApiMethod(code= "asd.exOrg.sendSaveCompany", name="公司同步新增", paramStr = "orgCompanyDomain", description = "")
    String sendSaveCompany(OrgCompanyDomain orgCompanyDomain);

    /**
     * 样例：机构修改
     * 
     * @param orgCompanyDomain
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exOrg.sendUpdateCompany", name="机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
    void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException;

    /**
     * Tenant code comes first, then the company's external code, matching the paramStr order.
     */
    @ApiMethod(code= "asd.exOrg.sendDeleteCompanyByCode", name="根据外系统code删除机构", paramStr = "tenantCode,companyOcode", description = "根据code删除机构")
    void sendDeleteCompanyByCode(String tenantCode,String companyOcode) throws ApiException;

    /**
     * Unlike sendSaveCompany, this add declares ApiException.
     */
    @ApiMethod(code= "asd.exOrg.sendSaveDepart", name="部门新增", paramStr = "orgDepartDomain", description = "部门新增")
    String sendSaveDepart(OrgDepartDomain orgDepartDomain)  throws ApiException;
    
    /**
     * Returns void, so the caller gets no value back, only an exception on failure.
     */
    @ApiMethod(code= "asd.exOrg.sendUpdateDepart", name="部门修改", paramStr = "orgDepartDomain", description = "部门修改")
    void sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws ApiException;
    
    /**
     * Same shape as the company delete: the tenant code first, then the department's external
     * code.
     */
    @ApiMethod(code= "asd.exOrg.sendDeleteDepartByCode", name="根据外系统code删除部门", paramStr = "tenantCode,departOcode", description = "根据code删除部门")
    void sendDeleteDepartByCode(String tenantCode,String departOcode) throws ApiException;

    /**
     * Returns a String like the other adds.
     */
    @ApiMethod(code= "asd.exOrg.sendSaveEmployee", name="员工新增", paramStr = "orgEmployeeDomain", description = "员工新增")
    String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain)  throws ApiException;
    
    @ApiMethod(code= "asd.exOrg.sendUpdateEmployee", name="员工修改", paramStr = "orgEmployeeDomain", description = "员工修改")
    void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;
    
    /**
     * Keyed by tenant and the employee's external code only.
     */
    @ApiMethod(code= "asd.exOrg.sendDeleteEmployeeByCode", name="根据外系统code删除员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除员工")
    void sendDeleteEmployeeByCode(String tenantCode,String employeeOcode) throws ApiException;
    
    
    /**
     * Adds a department-employee record from one domain object and returns a String.
     */
    @ApiMethod(code= "asd.exOrg.sendSaveDepartemp", name="部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
    String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;
    
    
    @ApiMethod(code= "asd.exOrg.sendUpdateDepartemp", name="部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
    void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;
    
    
    /**
     * Takes the employee's external code, not a department code. Its annotation code starts with
     * yz. rather than asd.
     */
    @ApiMethod(code= "yz.exOrg.sendDeleteDepartempByCode", name="根据外系统code删除部门员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除部门员工")
    void sendDeleteDepartempByCode(String tenantCode,String employeeOcode) throws ApiException;
 
}
