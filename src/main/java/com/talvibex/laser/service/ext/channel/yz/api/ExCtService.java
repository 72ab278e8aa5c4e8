package com.talvibex.laser.service.ext.channel.yz.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;

import java.util.List;

/**
 * The ApiMethod code strings are the external routing keys. Renaming a Java method does not change
 * its code, but editing a code string breaks existing callers.
 */
@ApiService(id = "exCt", name = "客户", description = "客户 价格  范围")
public interface ExCtService {

    /***
     * @Title: sendSaveCustrel
     * @Description: 客户 新增
     * @param custrelDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "yz.exCt.sendSaveCustrel", name = "客户新增", paramStr = "ctCustrelDomain", description = "客户新增")
    public String sendSaveCustrel(CtCustrelDomain custrelDomain) throws ApiException;


    /***
     * @Title: sendSaveCustrelByUserinfoCode
     * @Description: 零售客户新增
     * @param userinfoOcode 个人客户
     * @param companyOcode 公司
     * @param employeeOcode 业务员
     * @param tenantCode 租户
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "yz.exCt.saveCustrelByUserinfoCode", name = "客户新增", paramStr = "userinfoOcode,companyOcode,employeeOcode,tenantCode", description = "客户新增")
    public String sendSaveCustrelByUserinfoCode(String userinfoOcode, String companyOcode, String employeeOcode, String tenantCode) throws ApiException;


    /***
     * @Title: sendSaveCustrelToDepartmentStr
     * @Description: 公司分派客户给部门
     * @param userinfoOcode 个人客户
     * @param companyOcode  公司
     * @param departOcode   部门
     * @param departName    部门名称
     * @param tenantCode    租户
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "yz.exCt.sendSaveCustrelToDepartmentStr", name = "公司分派客户给部门", paramStr = "userinfoOcode,companyOcode,departOcode,departName,tenantCode", description = "公司分派客户给部门")
    public String sendSaveCustrelToDepartmentStr(String userinfoOcode, String companyOcode,String departOcode,String departName, String tenantCode) throws ApiException;


    /***
     * @Title: sendSaveCustrelToEmployeeForDepartment
     * @Description: 部门分派客户给员工
     * @param userinfoOcode 个人客户
     * @param companyOcode  公司
     * @param departOcode   部门
     * @param departName    部门名称
     * @param employeeOcode 业务员
     * @param tenantCode    租户
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "yz.exCt.sendSaveCustrelToEmployeeForDepartment", name = "部门分派客户给员工", paramStr = "userinfoOcode,companyOcode,departOcode,departName,employeeOcode,tenantCode", description = "部门分派客户给员工")
    public String sendSaveCustrelToEmployeeForDepartment(String userinfoOcode, String companyOcode,String departOcode,String departName, String employeeOcode, String tenantCode) throws ApiException;

    /**
     * Unlike the other methods here, this code has no "send" prefix. The paramStr names must match
     * the Java parameter names in order, so keep them aligned if you rename either.
     */
    @ApiMethod(code = "yz.exCt.saveOrUpdateDgoodsScopelistBatch", name = "渠道商品配置明细和价格批量新增", paramStr = "disDgoodsScopelistDomainList,flag", description = "渠道商品配置明细和价格批量新增")
    public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList,boolean flag) throws ApiException;
}
