package com.talvibex.laser.service.ext.channel.asd.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;

import java.util.List;

/**
 * 
 * 
 *  Type interface
 *   类名称  {@link ExCtService}
 */                                                    
@ApiService(id="exCt",name="客户",description="客户 价格  范围")
public interface ExCtService {

    /**
     * 样例：客户新增
     * 
     * @param ctCustrelDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exCt.sendSaveCustrel", name="客户新增", paramStr = "ctCustrelDomain", description = "客户新增")
    String sendSaveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;
    
    /**
     * 样例：客户新增
     * 
     * @param userinfoOcode
     * @param companyOcode
     * @param employeeOcode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exCt.saveCustrelByUserinfoCode", name="客户新增", paramStr = "userinfoOcode,companyOcode,employeeOcode,tenantCode", description = "客户新增")
    String sendSaveCustrelByUserinfoCode(String userinfoOcode, String companyOcode, String employeeOcode, String tenantCode) throws ApiException;

    
    /**
     * 样例：公司分派客户给部门
     * 
     * @param userinfoOcode
     * @param companyOcode
     * @param departOcode
     * @param departName
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exCt.sendSaveCustrelToDepartmentStr", name="公司分派客户给部门", paramStr = "userinfoOcode,companyOcode,departOcode,departName,tenantCode", description = "公司分派客户给部门")
    String sendSaveCustrelToDepartmentStr(String userinfoOcode, String companyOcode, String departOcode, String departName, String tenantCode) throws ApiException;

    
    /**
     * 样例：部门分派客户给员工
     * 
     * @param userinfoOcode
     * @param companyOcode
     * @param departOcode
     * @param departName
     * @param employeeOcode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exCt.sendSaveCustrelToEmployeeForDepartment", name="部门分派客户给员工", paramStr = "userinfoOcode,companyOcode,departOcode,departName,employeeOcode,tenantCode", description = "部门分派客户给员工")
    String sendSaveCustrelToEmployeeForDepartment(String userinfoOcode, String companyOcode, String departOcode, String departName, String employeeOcode, String tenantCode) throws ApiException;
    

    /**
     * 渠道商品配置明细和价格批量新增
     * 
     * @param disDgoodsScopelistDomainList
     * @param flag
     * @return
     * @throws ApiException
     */
    @ApiMethod(code= "asd.exCt.saveOrUpdateDgoodsScopelistBatch", name="渠道商品配置明细和价格批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细和价格批量新增")
    String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList , boolean flag) throws ApiException;
    
}
