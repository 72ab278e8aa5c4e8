package com.talvibex.laser.service.customer.service;

import com.talvibex.laser.service.customer.domain.CtCustclueDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelDomain;
import com.talvibex.laser.service.customer.domain.CtCustrelEmpDomain;
import com.talvibex.laser.service.customer.domain.UmUserDomainBean;
import com.talvibex.laser.service.customer.domain.UmUserinfo;
import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.customer.model.CtCustrel;
import com.talvibex.laser.service.customer.model.CtCustrelEmp;
import com.talvibex.laser.service.customer.model.ctCusterList;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 客户关系 服务类
 *
 */
@ApiService(id="ctCustrelService",name="客户",description="客户服务")
public interface CtCustrelService extends BaseService {


    /**
     * 客户新增
     * @param ctCustrelDomain 对象
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.saveCustrel", name = "客户新增", paramStr = "ctCustrelDomain", description = "客户新增")
    List<CtChannelsend> saveCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;

    /**
     * 根据userinfoCode新增客户
     * @param userinfoCode
     * @param companyCode
     * @param employeeCode
     * @param tenantCode
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.saveCustrelByUserinfoCode", name = "客户新增", paramStr = "userinfoCode,companyCode,employeeCode,tenantCode", description = "客户新增")
    public List<CtChannelsend> saveCustrelByUserinfoCode(String userinfoCode,String companyCode,String employeeCode,String tenantCode) throws ApiException;

    /**
     * 客户批量新增
     * @param ctCustrelDomainList 对象
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.saveCustrelBatch", name = "客户批量新增", paramStr = "ctCustrelDomainList", description = "客户批量新增")
    List<CtChannelsend> saveCustrelBatch(List<CtCustrelDomain> ctCustrelDomainList) throws ApiException;

    /**
     * 客户状态更新ID
     * @param custrelId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.updateCustrelState", name = "客户状态更新ID", paramStr = "custrelId,dataState,oldDataState", description = "客户状态更新ID")
    List<CtChannelsend> updateCustrelState(Integer custrelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 客户状态更新CODE
     * @param tenantCode
     * @param custrelCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.updateCustrelStateByCode", name = "客户状态更新CODE", paramStr = "tenantCode,custrelCode,dataState,oldDataState", description = "客户状态更新CODE")
    List<CtChannelsend> updateCustrelStateByCode(String tenantCode, String custrelCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 客户修改
     * @param ctCustrelDomain 对象
     * @throws ApiException
     * @return
     */
    @ApiMethod(code = "ct.custrel.updateCustrel", name = "客户修改", paramStr = "ctCustrelDomain", description = "客户修改")
    List<CtChannelsend> updateCustrel(CtCustrelDomain ctCustrelDomain) throws ApiException;

    /**
     * 根据ID获取客户
     * @param custrelId
     * @return
     */
    @ApiMethod(code = "ct.custrel.getCustrel", name = "根据ID获取客户", paramStr = "custrelId", description = "根据ID获取客户")
    CtCustrel getCustrel(Integer custrelId);

    /**
     * 根据ID删除客户
     * @param custrelId
     */
    @ApiMethod(code = "ct.custrel.deleteCustrel", name = "根据ID删除客户", paramStr = "custrelId", description = "根据ID删除客户")
    List<CtChannelsend> deleteCustrel(Integer custrelId) throws ApiException;

    /**
     * 批量根据ID删除客户
     * @param custrelIds
     *
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.deleteCustrels", name = "批量根据ID删除客户", paramStr = "custrelIds", description = "根据ID删除客户")
    void deleteCustrels(String custrelIds) throws ApiException;

    /**
     * 客户分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ct.custrel.queryCustrelPage", name = "客户分页查询", paramStr = "map", description = "客户分页查询")
    QueryResult<CtCustrel> queryCustrelPage(Map<String, Object> map);

    /**
     * 根据code获取客户
     * @param tenantCode
     * @param custrelCode
     * @return
     */
    @ApiMethod(code = "ct.custrel.getCustrelByCode", name = "根据code获取客户", paramStr = "tenantCode,custrelCode", description = "根据code获取客户")
    CtCustrel getCustrelByCode(String tenantCode, String custrelCode) throws ApiException;

    /**
     * 根据code删除客户
     * @param tenantCode
     * @param custrelCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.deleteCustrelByCode", name = "根据code删除客户", paramStr = "tenantCode,custrelCode", description = "根据code删除客户")
    List<CtChannelsend> deleteCustrelByCode(String tenantCode, String custrelCode) throws ApiException;

    /**
     * 客户关系新增
     * @param ctCustrelEmpDomain 对象
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelEmp", name = "客户关系新增", paramStr = "ctCustrelEmpDomain", description = "客户关系新增")
    String saveCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException;

    /**
     * 客户关系批量新增
     * @param ctCustrelEmpDomainList 对象
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelEmpBatch", name = "客户关系批量新增", paramStr = "ctCustrelEmpDomainList", description = "客户关系批量新增")
    String saveCustrelEmpBatch(List<CtCustrelEmpDomain> ctCustrelEmpDomainList) throws ApiException;

    /**
     * 客户关系状态更新ID
     * @param custrelEmpId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelEmpState", name = "客户关系状态更新ID", paramStr = "custrelEmpId,dataState,oldDataState", description = "客户关系状态更新ID")
    void updateCustrelEmpState(Integer custrelEmpId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 客户关系状态更新CODE
     * @param tenantCode
     * @param custrelEmpCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelEmpStateByCode", name = "客户关系状态更新CODE", paramStr = "tenantCode,custrelEmpCode,dataState,oldDataState", description = "客户关系状态更新CODE")
    void updateCustrelEmpStateByCode(String tenantCode, String custrelEmpCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 客户关系修改
     * @param ctCustrelEmpDomain 对象
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelEmp", name = "客户关系修改", paramStr = "ctCustrelEmpDomain", description = "客户关系修改")
    void updateCustrelEmp(CtCustrelEmpDomain ctCustrelEmpDomain) throws ApiException;

    /**
     * 根据ID获取客户关系
     * @param custrelEmpId
     * @return
     */
    @ApiMethod(code = "ct.custrel.getCustrelEmp", name = "根据ID获取客户关系", paramStr = "custrelEmpId", description = "根据ID获取客户关系")
    CtCustrelEmp getCustrelEmp(Integer custrelEmpId);

    /**
     * 根据ID删除客户关系
     * @param custrelEmpId
     */
    @ApiMethod(code = "ct.custrel.deleteCustrelEmp", name = "根据ID删除客户关系", paramStr = "custrelEmpId", description = "根据ID删除客户关系")
    void deleteCustrelEmp(Integer custrelEmpId) throws ApiException;

    /**
     * 客户关系分页查询
     * @param map
     * @return
     */
    @ApiMethod(code = "ct.custrel.queryCustrelEmpPage", name = "客户关系分页查询", paramStr = "map", description = "客户关系分页查询")
    QueryResult<CtCustrelEmp> queryCustrelEmpPage(Map<String, Object> map);

    /**
     * 根据code获取客户关系
     * @param tenantCode
     * @param custrelEmpCode
     * @return
     */
    @ApiMethod(code = "ct.custrel.getCustrelEmpByCode", name = "根据code获取客户关系", paramStr = "tenantCode,custrelEmpCode", description = "根据code获取客户关系")
    CtCustrelEmp getCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException;

    /**
     * 根据code删除客户关系
     * @param tenantCode
     * @param custrelEmpCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.deleteCustrelEmpByCode", name = "根据code删除客户关系", paramStr = "tenantCode,custrelEmpCode", description = "根据code删除客户关系")
    void deleteCustrelEmpByCode(String tenantCode, String custrelEmpCode) throws ApiException;

    /**
     * 批量更新客户状态
     * @param custrelIds
     * @param dataState
     * @param oldDataState
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelBatchState", name = "批量更新客户状态", paramStr = "custrelIds,dataState,oldDataState", description = "批量更新客户状态")
    List<CtChannelsend> updateCustrelBatchState(List<String> custrelIds, Integer dataState, Integer oldDataState) throws ApiException;





    /**
     * 新增用户或者编辑用户信息
     * @param map
     * @return
     */
    @ApiMethod(code = "ct.custrel.EditOrAddUserByCU", name = "新增用户或者编辑用户信息", paramStr = "map", description = "新增用户或者编辑用户信息")
    QueryResult<ctCusterList> EditOrAddUserByCU(Map<String, Object> map);


    /**
     * 平台分派客户给公司
     * @param userinfoCode 客户code
     * @param companyCode 公司code
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelToCom", name = "平台分派客户给公司", paramStr = "userinfoCode,companyCode,tenantCode", description = "平台分派客户给公司")
    List<CtChannelsend> saveCustrelToCom(String userinfoCode, String companyCode,String tenantCode) throws ApiException;
    /**平台分派客户更换公司
     * @param userinfoCode 客户code
     * @param companyCode 公司code
     * @param oldCompanyCode 原公司code
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelToB", name = "平台分派客户更换公司", paramStr = "userinfoCode,companyCode,oldCompanyCode,tenantCode", description = "平台分派客户更换公司")
    void updateCustrelToB(String userinfoCode, String companyCode,String oldCompanyCode, String tenantCode) throws ApiException;


    /**
     * 公司分派客户给员工
     * @param userinfoCode 客户编码
     * @param companyCode 公司编码
     * @param departCode 部门编码
     * @param departShortname 部门简称
     * @param employeeCode 员工编码
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelToEmployee", name = "公司分派客户给员工", paramStr = "userinfoCode,companyCode,departCode,departName," +
            "employeeCode,tenantCode", description = "公司分派客户给员工")
    List<CtChannelsend> saveCustrelToEmployee(String userinfoCode, String companyCode, String departCode, String departShortname,
                                              String employeeCode, String tenantCode) throws ApiException;

    /**
     * 公司分派客户更换部门
     * @param userinfoCode
     * @param companyCode
     * @param departCode
     * @param departShortname
     * @param oldDepartCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelToDepartmentForCom", name = "公司分派客户更换部门", paramStr = "userinfoCode,companyCode,departCode,departName,oldDepartCode,tenantCode", description = "公司分派客户更换部门")
    void updateCustrelToDepartmentForCom(String userinfoCode, String companyCode, String departCode, String departShortname, String oldDepartCode, String tenantCode) throws ApiException;

    /**
     * 公司分派客户更换员工
     * @param userinfoCode
     * @param companyCode
     * @param departCode
     * @param departShortname
     * @param employeeCode
     * @param oldEmployeeCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelToEmployeeForCom", name = "公司分派客户更换员工", paramStr = "userinfoCode,companyCode,departCode,departName,employeeCode,oldEmployeeCode,tenantCode", description = "公司分派客户更换员工")
    void updateCustrelToEmployeeForCom(String userinfoCode, String companyCode, String departCode, String departShortname, String employeeCode, String oldEmployeeCode, String tenantCode) throws ApiException;

    /**
     * 部门分派客户给员工
     * @param userinfoCode
     * @param companyCode
     * @param departCode
     * @param departShortname
     * @param employeeCode
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelToEmployeeForDepartment", name = "部门分派客户给员工", paramStr = "userinfoCode,companyCode,departCode,departName,employeeCode,tenantCode", description = "部门分派客户给员工")
    List<CtChannelsend> saveCustrelToEmployeeForDepartment(String userinfoCode, String companyCode, String departCode, String departShortname, String employeeCode, String tenantCode) throws ApiException;

    /**
     * 部门分派客户更换员工
     * @param userinfoCode
     * @param companyCode
     * @param departCode
     * @param departShortname
     * @param employeeCode
     * @param oldEmployeeCode
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelToEmployeeForDepartment", name = "部门分派客户更换员工", paramStr = "userinfoCode,companyCode,departCode,departName,employeeCode,oldEmployeeCode,tenantCode", description = "部门分派客户更换员工")
    void updateCustrelToEmployeeForDepartment(String userinfoCode, String companyCode, String departCode, String departShortname, String employeeCode, String oldEmployeeCode, String tenantCode) throws ApiException;

    /**
     * 平台分派客户更换公司Code
     * @param userinfoCode
     * @param companyCode
     * @param oldCompanyCode
     * @param companyShortname
     * @param tenantCode
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.updateCustrelForComToB", name = "平台分派客户更换公司Code", paramStr = "userinfoCode,companyCode,oldCompanyCode,companyShortname,tenantCode", description = "平台分派客户更换公司Code")
    void updateCustrelForComToB(String userinfoCode, String companyCode, String oldCompanyCode,String companyShortname,String tenantCode) throws ApiException;
    /**
     * 校验客户是否能删除
     * @param tenantCode
     * @param custrelCode
     * @return
     */
    @ApiMethod(code = "ct.custrel.checkCustrelByCustrelCode", name = "校验客户是否删除", paramStr = "tenantCode,custrelCode", description = "校验客户是否删除")
    String checkCustrelByCustrelCode(String tenantCode,  String custrelCode)throws ApiException;

    /**
     * 根据custrelId更新客户名字
     * @param custrelId
     * @param name
     * @param tenantCode
     */
    @ApiMethod(code = "ct.custrel.updateCustrelByCustrelId", name = "根据custrelId更新客户名字", paramStr = "custrelId,custrelName,tenantCode", description = "根据userinfoCode更新客户名字")
    List<CtChannelsend> updateCustrelByCustrelId(Integer custrelId,String name,String tenantCode) throws ApiException;
    /**
     * 未分配客户查询
     * @param mapQueryUnDistribution
     * @return
     */
    @ApiMethod(code = "ct.custrel.queryUnDistribution", name = "未分配客户查询", paramStr = "map", description = "未分配客户查询")
    QueryResult<CtCustrel> queryUnDistribution(Map<String, Object> mapQueryUnDistribution);
    /**
     * 已分配客户查询
     * @param mapQueryUnDistribution
     * @return
     */
    @ApiMethod(code = "ct.custrel.queryAlredyCustrel", name = "已分配客户查询", paramStr = "map", description = "已分配客户查询")
    QueryResult<CtCustrel> queryAlredyCustrel(Map<String, Object> mapQueryUnDistribution);

    /**
     * 公司分派客户给部门
     * @param userinfoCode
     * @param companyCode
     * @param departCode
     * @param departShortname
     * @param tenantCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelToDepartStr", name = "公司分派客户给部门", paramStr = "userinfoCode,companyCode,departCode,departName,tenantCode", description = "公司分派客户给部门")
    List<CtChannelsend> saveCustrelToDepartStr(String userinfoCode, String companyCode, String departCode, String departShortname, String tenantCode) throws ApiException;

    /**
     * 客户关系添加
     * @param custrels
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustEmps", name = "客户关系添加", paramStr = "goodsList", description = "")
    void saveCustEmps(List<CtCustrelEmpDomain> custrels) throws ApiException;

    /**
     * 客户新增
     * @param umUserinfo
     * @param umUser
     * @param optype
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelByUserDomain", name = "客户新增", paramStr = "umUserinfo,umUser,optype", description = "客户新增")
    List<CtChannelsend> saveCustrelByUserDomain(UmUserinfo umUserinfo,UmUserDomainBean umUser,String optype) throws ApiException;

    /**
     * 客户批量新增或修改
     * @param listUser
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveOrUpdateCustrelbatch", name = "新增或修改", paramStr = "ctCustrelDomainList", description = "")
    void saveOrUpdateCustrelbatch(List<CtCustrelDomain> listUser)throws ApiException;

    /**
     * 新增线索
     * @param ctCustclueDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "ct.custrel.saveCustrelByPone", name = "新增线索", paramStr = "ctCustclueDomain", description = "通过手机号码过滤")
    List<CtChannelsend> saveCustrelByPone(CtCustclueDomain ctCustclueDomain) throws ApiException;


}
