/*
 * Declares the organisation sync endpoints of the exOrg service through ApiService and ApiMethod
 * annotations. Companies, departments, employees and department-employee links each get a save
 * that takes a domain object, an update that takes the same domain type, and a delete by tenant
 * and external code. Each paramStr lists the external parameter names in the order of the Java
 * parameters.
 */
package com.talvibex.laser.service.ext.channel.yz.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;

/**
 * Every code below has the form yz.exOrg followed by the exact Java method name, so the code and
 * the method can be matched directly.
 */
@ApiService(id = "exOrg", name = "组织", description = "组织 ")
public interface ExOrgService {
	/**
	 * Unlike the update and delete methods, sendSaveCompany declares no ApiException.
	 */
	@ApiMethod(code = "yz.exOrg.sendSaveCompany", name = "公司同步新增", paramStr = "orgCompanyDomain", description = "")
	public String sendSaveCompany(OrgCompanyDomain orgCompanyDomain);

	/**
	 * The update and delete methods return void, so callers only learn about failure through
	 * ApiException.
	 */
	@ApiMethod(code = "yz.exOrg.sendUpdateCompany", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
	public void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain) throws ApiException;

	/**
	 * The delete methods take tenantCode first and then the external code, which is the reverse of
	 * the save methods that take a domain object.
	 */
	@ApiMethod(code = "yz.exOrg.sendDeleteCompanyByCode", name = "根据外系统code删除机构", paramStr = "tenantCode,companyOcode", description = "根据code删除机构")
	public void sendDeleteCompanyByCode(String tenantCode,String companyOcode) throws ApiException;

	/**
	 * From here on every save declares ApiException and returns a String, so callers must catch or
	 * declare the checked exception.
	 */
	@ApiMethod(code = "yz.exOrg.sendSaveDepart", name = "部门新增", paramStr = "orgDepartDomain", description = "部门新增")
	public String sendSaveDepart(OrgDepartDomain orgDepartDomain) throws ApiException;

	/**
	 * Takes the same OrgDepartDomain type as sendSaveDepart, under the same paramStr key.
	 */
	@ApiMethod(code = "yz.exOrg.sendUpdateDepart", name = "部门修改", paramStr = "orgDepartDomain", description = "部门修改")
	public void sendUpdateDepart(OrgDepartDomain orgDepartDomain) throws ApiException;

	/**
	 * Deletes a department by its external code departOcode within the given tenant.
	 */
	@ApiMethod(code = "yz.exOrg.sendDeleteDepartByCode", name = "根据外系统code删除部门", paramStr = "tenantCode,departOcode", description = "根据code删除部门")
	public void sendDeleteDepartByCode(String tenantCode,String departOcode) throws ApiException;

	@ApiMethod(code = "yz.exOrg.sendSaveEmployee", name = "员工新增", paramStr = "orgEmployeeDomain", description = "员工新增")
	public String sendSaveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;

	@ApiMethod(code = "yz.exOrg.sendUpdateEmployee", name = "员工修改", paramStr = "orgEmployeeDomain", description = "员工修改")
	public void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;

	/**
	 * Keyed by employeeOcode, the same key name the department-employee delete uses, so both take
	 * a tenant and an employee external code.
	 */
	@ApiMethod(code = "yz.exOrg.sendDeleteEmployeeByCode", name = "根据外系统code删除员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除员工")
	public void sendDeleteEmployeeByCode(String tenantCode,String employeeOcode) throws ApiException;

	/**
	 * The department-employee link is saved as its own OrgDepartempDomain object, a type distinct
	 * from the department and employee domains.
	 */
	@ApiMethod(code = "yz.exOrg.sendSaveDepartemp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
	public String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;

	@ApiMethod(code = "yz.exOrg.sendUpdateDepartemp", name = "部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
	public void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;

	/**
	 * The departemp delete is keyed by employeeOcode only, not by department, under the given
	 * tenant.
	 */
	@ApiMethod(code = "yz.exOrg.sendDeleteDepartempByCode", name = "根据外系统code删除部门员工", paramStr = "tenantCode,employeeOcode", description = "根据code删除部门员工")
	public void sendDeleteDepartempByCode(String tenantCode,String employeeOcode) throws ApiException;
}
