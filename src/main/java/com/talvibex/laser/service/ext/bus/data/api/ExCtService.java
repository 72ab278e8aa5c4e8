/*
 * Declares the bus contract for customers and channel goods. Customer relations can be saved from
 * a domain or from outer-system user, company and employee codes. A customer can be assigned from
 * a company to a department, and from a department to an employee. Channel goods scope lines can
 * be saved or updated in batches together with their prices. All five methods return a String and
 * declare ApiException.
 */
package com.talvibex.laser.service.ext.bus.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;

import java.util.List;

//客户
@ApiService(id = "exCt", name = "客户", description = "客户 价格  范围")
public interface ExCtService {
    @ApiMethod(code = "busdata.exCt.sendSaveCustrel", name = "客户新增", paramStr = "ctCustrelDomain", description = "客户新增")
    String sendSaveCustrel(CtCustrelDomain ctCustrelDomain ) throws ApiException;

    /**
     * This method is published as busdata.exCt.saveCustrelByUserinfoCode, without the "send"
     * prefix of the Java name. Bus callers must use that code, not the method name.
     */
    @ApiMethod(code = "busdata.exCt.saveCustrelByUserinfoCode", name = "客户新增", paramStr = "userinfoOcode,companyOcode,employeeOcode,tenantCode", description = "客户新增")
    String sendSaveCustrelByUserinfoCode(String userinfoOcode, String companyOcode, String employeeOcode, String tenantCode) throws ApiException;

    /**
     * The department is passed as an outer code plus its name, not as a domain.
     */
    @ApiMethod(code = "busdata.exCt.sendSaveCustrelToDepartmentStr", name = "公司分派客户给部门", paramStr = "userinfoOcode,companyOcode,departOcode,departName,tenantCode", description = "公司分派客户给部门")
    String sendSaveCustrelToDepartmentStr(String userinfoOcode,String companyOcode,String departOcode,String departName,String tenantCode) throws ApiException;

    /**
     * Takes the same user, company and department parameters as sendSaveCustrelToDepartmentStr,
     * plus the employee's outer code before the tenant.
     */
    @ApiMethod(code = "busdata.exCt.sendSaveCustrelToEmployeeForDepartment", name = "部门分派客户给员工", paramStr = "userinfoOcode,companyOcode,departOcode,departName,employeeOcode,tenantCode", description = "部门分派客户给员工")
    String sendSaveCustrelToEmployeeForDepartment(String userinfoOcode,String companyOcode,String departOcode,String departName,String employeeOcode,String tenantCode) throws ApiException;

    /**
     * The whole list goes in one call. paramStr names the list and then the boolean flag, in
     * parameter order.
     */
    @ApiMethod(code = "busdata.exCt.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细和价格批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细和价格批量新增")
    String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException;



}
