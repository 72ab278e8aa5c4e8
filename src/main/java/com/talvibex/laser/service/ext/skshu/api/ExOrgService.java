/*
 * Declares the organisation sync contract, with add, change and delete calls for companies,
 * departments, employees, department-employee links, customer-department links and whitelist
 * entries. Companies, employees and department-employee links travel as typed domain objects.
 * Departments, customer links and whitelist additions travel as a raw resStream map plus a tenant
 * code. Deletes take a tenant code and one outer code. All saves return String. Domain-object
 * updates and the ByCode deletes return void. Every method except sendSaveCompany declares
 * ApiException.
 */
package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgCompanyDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartempDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgEmployeeDomain;

import java.util.Map;

/**
 * Declares the interface under id exOrg, and each code below is prefixed skshu.exOrg. Each
 * paramStr names the parameters in declaration order. Departments have two deletes with opposite
 * argument order: sendDeleteDepartByCode takes tenantCode first and returns void, while
 * sendDeleteDepart takes departOcode first and returns String. The department-employee delete is
 * keyed by employeeOcode, not by a department code.
 */
@ApiService(id = "exOrg", name = "组织", description = "组织 ")
public interface ExOrgService {

    /**
     * 机构新增同步
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveCompany", name = "公司同步新增", paramStr = "orgCompanyDomain", description = "")
    public String sendSaveCompany(OrgCompanyDomain orgCompanyDomain);

    /**
     * 机构修改
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendUpdateCompany", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
    public void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain)throws ApiException;

    /**
     * 根据code删除机构
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteCompanyByCode", name = "根据外系统code删除机构", paramStr = "tenantCode,companyOcode", description = "根据code删除机构")
    public void sendDeleteCompanyByCode(String tenantCode, String companyOcode)throws ApiException;

    /**
     * 部门新增
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveDepart", name = "部门新增", paramStr = "resStream,tenantCode", description = "部门新增")
    public String sendSaveDepart(Map<String, Object> resStream, String tenantCode)throws ApiException;

    /**
     * 部门修改
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendUpdateDepart", name = "部门修改", paramStr = "resStream,tenantCode", description = "部门修改")
    public String sendUpdateDepart(Map<String, Object> resStream,String tenantCode)throws ApiException;

    /**
     * 根据code删除部门
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteDepartByCode", name = "根据外系统code删除部门", paramStr = "tenantCode,departOcode", description = "根据code删除部门")
    public void sendDeleteDepartByCode(String tenantCode, String departOcode)throws ApiException;

    /**
     * 员工新增
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveEmployee", name = "员工新增", paramStr = "orgEmployeeDomain", description = "员工新增")
    public String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain)throws ApiException;

    /**
     * 员工修改
     */
    @ApiMethod(code = "skshu.exOrg.sendUpdateEmployee", name = "员工修改", paramStr = "orgEmployeeDomain", description = "员工修改")
    public void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain)throws ApiException;

    /**
     * 根据code删除员工
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteEmployeeByCode", name = "根据外系统code删除员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除员工")
    public void sendDeleteEmployeeByCode(String tenantCode, String employeeOcode)throws ApiException;

    /**
     * 部门员工新增
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveDepartemp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
    public String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain)throws ApiException;

    /**
     * 部门员工修改
     */
    @ApiMethod(code = "skshu.exOrg.sendUpdateDepartemp", name = "部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
    public void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain)throws ApiException;

    /**
     * 根据code删除部门员工
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteDepartempByCode", name = "根据外系统code删除部门员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除部门员工")
    public void sendDeleteDepartempByCode(String tenantCode, String employeeOcode)throws ApiException;

    /**
     * 客户部门关系新增
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveCustrel", name = "客户部门关系", paramStr = "resStream,tenantCode", description = "客户部门关系")
    public String sendSaveCustrel(Map<String, Object> resStream, String tenantCode)throws ApiException;

    /**
     * 客户部门关系修改
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendUpdateCustrel", name = "客户部门关系修改", paramStr = "resStream,tenantCode", description = "客户部门关系修改")
    public String sendUpdateCustrel(Map<String, Object> resStream, String tenantCode)throws ApiException;

    /**
     * 部门删除
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteDepart", name = "部门删除", paramStr = "departOcode,tenantCode", description = "部门删除")
    public String sendDeleteDepart(String departOcode,String tenantCode)throws ApiException;

    /**
     * 客户部门关系删除
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteCustrel", name = "客户部门关系删除", paramStr = "custrelUicode,tenantCode", description = "客户部门关系删除")
    public String sendDeleteCustrel(String custrelUicode,String tenantCode)throws ApiException;

    /**
     * 同步事业部绑定白名单
     */
    @ApiMethod(code = "skshu.exOrg.sendSaveWhitelist",name = "同步事业部绑定白名单", paramStr = "resStream,tenantCode",description = "同步事业部绑定白名单")
    public String sendSaveWhitelist(Map<String, Object> resStream, String tenantCode)throws ApiException;

    /**
     * 删除白名单
     *
     */
    @ApiMethod(code = "skshu.exOrg.sendDeleteWhitelist", name = "删除白名单", paramStr = "whitelistCode,tenantCode", description = "删除白名单")
    public String sendDeleteWhitelist(String whitelistCode, String tenantCode)throws ApiException;

}
