/*
 * Organization sync API under service id exOrg for companies, departments, employees and
 * department-employee links. Each entity has a save method that returns a String, plus update and
 * delete methods that return nothing. Deletes identify the record by tenantCode plus the
 * outside-system code rather than by a domain object. All methods except sendSaveCompany declare
 * ApiException.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;

@ApiService(id="exOrg",name="组织",description="组织 ")
public interface ExOrgService {


    /**
     * Unlike every other method in this interface, it declares no ApiException, so callers get no
     * checked failure from it.
     */
    @ApiMethod(code="mh.exOrg.sendSaveCompany", name="公司同步新增", paramStr="orgCompanyDomain", description="")
    public String  sendSaveCompany(OrgCompanyDomain orgCompanyDomain);

    /**
     * Update takes the full OrgCompanyDomain, the same type used by sendSaveCompany, and reports
     * nothing back on success.
     */
    @ApiMethod(code="mh.exOrg.sendUpdateCompany", name="机构修改", paramStr="orgCompanyDomain", description="机构修改")
    public void   sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws  ApiException;

    /**
     * Parameter order is tenantCode first, then the entity's outside-system code; the department,
     * employee and department-employee deletes follow the same order.
     */
    @ApiMethod(code="mh.exOrg.sendDeleteCompanyByCode", name="根据外系统code删除机构", paramStr="tenantCode,companyOcode", description="根据code删除机构")
    public void   sendDeleteCompanyByCode(String tenantCode,String companyOcode) throws  ApiException;





    @ApiMethod(code="mh.exOrg.sendSaveDepart", name="部门新增", paramStr="orgDepartDomain", description="部门新增")
    public String  sendSaveDepart(OrgDepartDomain orgDepartDomain) throws  ApiException;

    @ApiMethod(code="mh.exOrg.sendUpdateDepart", name="部门修改", paramStr="orgDepartDomain", description="部门修改")
    public void   sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws  ApiException;

    @ApiMethod(code="mh.exOrg.sendDeleteDepartByCode", name="根据外系统code删除部门", paramStr="tenantCode,departOcode", description="根据code删除部门")
    public void   sendDeleteDepartByCode(String tenantCode,String departOcode) throws  ApiException;




    @ApiMethod(code="mh.exOrg.sendSaveEmployee", name="员工新增", paramStr="orgEmployeeDomain", description="员工新增")
    public String  sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws  ApiException;

    @ApiMethod(code="mh.exOrg.sendUpdateEmployee", name="员工修改", paramStr="orgEmployeeDomain", description="员工修改")
    public void   sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws  ApiException;

    @ApiMethod(code="mh.exOrg.sendDeleteEmployeeByCode", name="根据外系统code删除员工", paramStr="tenantCode,employeeOcode", description="根据code删除员工")
    public void   sendDeleteEmployeeByCode(String tenantCode,String employeeOcode) throws  ApiException;


    @ApiMethod(code="mh.exOrg.sendSaveDepartemp", name="部门员工新增", paramStr="orgDepartempDomain", description="部门员工新增")
    public String  sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws  ApiException;

    @ApiMethod(code="mh.exOrg.sendUpdateDepartemp", name="部门员工修改", paramStr="orgDepartempDomain", description="部门员工修改")
    public void   sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws  ApiException;

    /**
     * The department-employee link is removed by employeeOcode with no department code, the same
     * key that sendDeleteEmployeeByCode takes.
     */
    @ApiMethod(code="mh.exOrg.sendDeleteDepartempByCode", name="根据外系统code删除部门员工", paramStr="tenantCode,employeeOcode", description="根据code删除部门员工")
    public void   sendDeleteDepartempByCode(String tenantCode,String employeeOcode) throws  ApiException;


}
