package com.talvibex.laser.service.ext.skshu.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.ext.skshu.domain.dis.DisDgoodsScopelistDomain;

import java.util.List;

/**
 * 客户接口
 */
@ApiService(id = "exCt",name = "客户",description = "客户 价格  范围")
public interface ExCtService {

    /**
     * 推送客户新增
     *
     */
    @ApiMethod(code = "skshu.exCt.sendSaveCustrel",name = "客户新增", paramStr = "ctCustrelDomain",description = "客户新增")
    public String sendSaveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;

	/**
     * 通过用户唯一code、企业唯一code、员工唯一code绑定客户
     *
     */
	@ApiMethod(code = "skshu.exCt.saveCustrelByUserinfoCode",name = "客户新增", paramStr = "userinfoOcode,companyOcode,employeeOcode,tenantCode",description = "客户新增")
    public String sendSaveCustrelByUserinfoCode(String userinfoOcode, String companyOcode, String employeeOcode, String tenantCode) throws ApiException;
	
	
	/**
     * 根据用户唯一code、企业唯一code、部门唯一code分派客户给部门
     *
     */
	@ApiMethod(code = "skshu.exCt.sendSaveCustrelToDepartmentStr",name = "公司分派客户给部门", paramStr = "userinfoOcode,companyOcode,departOcode,departName,tenantCode",description = "公司分派客户给部门")
    public String sendSaveCustrelToDepartmentStr(String userinfoOcode, String companyOcode, String departOcode, String departName, String tenantCode) throws ApiException;
	
	
	/**
     * 根据用户唯一code、企业唯一code、部门唯一code分派客户给员工
     *
     */
	@ApiMethod(code = "skshu.exCt.sendSaveCustrelToEmployeeForDepartment",name = "部门分派客户给员工", paramStr = "userinfoOcode,companyOcode,departOcode,departName,employeeOcode,tenantCode",description = "部门分派客户给员工")
    public String sendSaveCustrelToEmployeeForDepartment(String userinfoOcode, String companyOcode, String departOcode, String departName, String employeeOcode, String tenantCode) throws ApiException;
	
	
	/**
     * 渠道商品配置明细和价格批量新增
     *
     */
	@ApiMethod(code = "skshu.exCt.saveOrUpdateDgoodsScopelistBatch",name = "渠道商品配置明细和价格批量新增", paramStr = "disDgoodsScopelistDomainList,flag",description = "渠道商品配置明细和价格批量新增")
    public String saveOrUpdateDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList, boolean flag) throws ApiException;
	
	
}
