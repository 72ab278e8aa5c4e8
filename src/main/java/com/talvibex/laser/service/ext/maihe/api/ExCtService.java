/*
 * Customer-relation API published under service id exCt. It creates customer relations from a
 * domain object or from outside-system codes, assigns a customer from a company to a department
 * and on to an employee, and batch saves channel goods scope lines with prices. Every method
 * returns a String and declares ApiException.
 */
package com.talvibex.laser.service.ext.maihe.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;

import java.util.List;

@ApiService(id="exCt",name="客户",description="客户 价格  范围")
public interface ExCtService {


    @ApiMethod(code="mh.exCt.sendSaveCustrel", name="客户新增", paramStr="ctCustrelDomain", description="客户新增")
    public String  sendSaveCustrel(CtCustrelDomain ctCustrelDomain)
            throws  ApiException;

    /**
     * The API code drops the send prefix that the Java method name has, so callers reach it as
     * mh.exCt.saveCustrelByUserinfoCode.
     */
    @ApiMethod(code="mh.exCt.saveCustrelByUserinfoCode", name="客户新增", paramStr="userinfoOcode,companyOcode,employeeOcode,tenantCode", description="客户新增")
    public String  sendSaveCustrelByUserinfoCode(String userinfoOcode,String companyOcode,String employeeOcode,String tenantCode)
            throws  ApiException;

    @ApiMethod(code="mh.exCt.sendSaveCustrelToDepartmentStr", name="公司分派客户给部门", paramStr="userinfoOcode,companyOcode,departOcode,departName,tenantCode", description="公司分派客户给部门")
    public String  sendSaveCustrelToDepartmentStr(String userinfoOcode,String companyOcode,String departOcode,String departName,String tenantCode)
            throws  ApiException;


    /**
     * Takes the same company and department codes as the department assignment above, plus the
     * employee code, and paramStr keeps the same order as the signature.
     */
    @ApiMethod(code="mh.exCt.sendSaveCustrelToEmployeeForDepartment", name="部门分派客户给员工", paramStr="userinfoOcode,companyOcode,departOcode,departName,employeeOcode,tenantCode", description="部门分派客户给员工")
    public String  sendSaveCustrelToEmployeeForDepartment(String userinfoOcode,String companyOcode,String departOcode,String departName,String employeeOcode,String tenantCode)
            throws  ApiException;

    @ApiMethod(code = "mh.exCt.saveOrUpdateDgoodsScopelistBatch", name="渠道商品配置明细和价格批量新增", paramStr="disDgoodsScopelistDomainList,flag", description="渠道商品配置明细和价格批量新增")
    public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag) throws ApiException;
}
