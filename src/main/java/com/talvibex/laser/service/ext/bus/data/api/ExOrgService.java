/*
 * Declares the bus contract that syncs companies, departments, employees and department-employee
 * links. Each of the four has a save, an update and a delete by outer-system code. Saves take a
 * domain and return a String, and updates take a domain and return nothing. Deletes take the
 * tenant code first and the outer code second. Only sendSaveCompany declares no ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;

//组织
@ApiService(id = "exOrg", name = "组织", description = "组织 ")
public interface ExOrgService {
	
	/**
	 * This is the only method in this interface that declares no ApiException.
	 */
	@ApiMethod(code = "busdata.exOrg.sendSaveCompany", name = "公司同步新增", paramStr = "orgCompanyDomain", description = "")
	String sendSaveCompany(OrgCompanyDomain orgCompanyDomain);
	
	@ApiMethod(code = "busdata.exOrg.sendUpdateCompany", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
	void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException;

	/**
	 * Identifies the company by its tenant and its outer-system code, not by a domain.
	 */
	@ApiMethod(code = "busdata.exOrg.sendDeleteCompanyByCode", name = "根据外系统code删除机构", paramStr = "tenantCode,companyOcode", description = "根据code删除机构")
	void sendDeleteCompanyByCode(String tenantCode,String companyOcode) throws ApiException;

	@ApiMethod(code = "busdata.exOrg.sendSaveDepart", name = "部门新增", paramStr = "orgDepartDomain", description = "部门新增")
	String sendSaveDepart(OrgDepartDomain orgDepartDomain) throws ApiException;

	@ApiMethod(code = "busdata.exOrg.sendUpdateDepart", name = "部门修改", paramStr = "orgDepartDomain", description = "部门修改")
	void sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws ApiException;

	/**
	 * Follows the same tenant-then-outer-code order as the company delete, here with the
	 * department's outer code.
	 */
	@ApiMethod(code = "busdata.exOrg.sendDeleteDepartByCode", name = "根据外系统code删除部门", paramStr = "tenantCode,departOcode", description = "根据code删除部门")
	void sendDeleteDepartByCode(String tenantCode,String departOcode) throws ApiException;

	@ApiMethod(code = "busdata.exOrg.sendSaveEmployee", name = "员工新增", paramStr = "orgEmployeeDomain", description = "员工新增")
	String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;

	@ApiMethod(code = "busdata.exOrg.sendUpdateEmployee", name = "员工修改", paramStr = "orgEmployeeDomain", description = "员工修改")
	void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;

	/**
	 * Removes an employee by its tenant and outer code. Department-employee links have their own
	 * delete below.
	 */
	@ApiMethod(code = "busdata.exOrg.sendDeleteEmployeeByCode", name = "根据外系统code删除员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除员工")
	void sendDeleteEmployeeByCode(String tenantCode,String employeeOcode) throws ApiException;

	/**
	 * Saves a department-employee link through its own domain, apart from the employee save above.
	 */
	@ApiMethod(code = "busdata.exOrg.sendSaveDepartemp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
	String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;

	@ApiMethod(code = "busdata.exOrg.sendUpdateDepartemp", name = "部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
	void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;

	/**
	 * Unlike the other deletes, this one removes a department-employee link by the employee's
	 * outer code, not by a code of its own. So the tenant and the employee alone identify the
	 * link.
	 */
	@ApiMethod(code = "busdata.exOrg.sendDeleteDepartempByCode", name = "根据外系统code删除部门员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除部门员工")
	void sendDeleteDepartempByCode(String tenantCode,String employeeOcode) throws ApiException;

}
