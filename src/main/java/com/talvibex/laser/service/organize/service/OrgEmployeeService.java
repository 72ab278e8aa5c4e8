package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeauDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.model.OrgEmployeeau;

import java.util.List;
import java.util.Map;

/**
 * Exposes employee operations as remote API methods. Each method's paramStr lists the request
 * parameter names in the same order as its Java parameters, so a changed signature needs a
 * matching paramStr. Writes on OrgEmployee return a List<OrgChannelsend> of channel send data for
 * the caller. Writes on OrgEmployeeau return void or a String message and give no channel send
 * data.
 */
@ApiService(id="orgEmployeeService",name="员工",description = "员工服务")
public interface OrgEmployeeService  extends BaseService {

     /**
     * 员工新增
     *
     * @param orgEmployeeDomain 员工信息
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.saveEmployee",name="员工新增",paramStr="orgEmployeeDomain",description="员工新增")
     List<OrgChannelsend> saveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;

     /**
     * 员工批量新增
     *
     * @param orgEmployeeDomainList 员工信息列表
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.saveEmployeeBatch",name="员工批量新增",paramStr="orgEmployeeDomainList",description="员工批量新增")
	List<OrgChannelsend> saveEmployeeBatch( List<OrgEmployeeDomain> orgEmployeeDomainList)throws ApiException;

     /**
     * 员工状态更新ID
     *
     * @param employeeId 员工ID
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployeeState",name="员工状态更新ID",paramStr="employeeId,dataState,oldDataState",description="员工状态更新ID")
     List<OrgChannelsend> updateEmployeeState(Integer employeeId, Integer dataState, Integer oldDataState) throws ApiException;
	
     /**
     * 员工状态更新CODE
     *
     * @param tenantCode 租户
     * @param employeeCode 员工编码
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployeeStateByCode",name="员工状态更新CODE",paramStr="tenantCode,employeeCode,dataState,oldDataState",description="员工状态更新CODE")
     List<OrgChannelsend> updateEmployeeStateByCode(String tenantCode, String employeeCode, Integer dataState, Integer oldDataState) throws ApiException;
	
     /**
     * 员工修改
     *
     * @param orgEmployeeDomain 员工信息
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployee",name="员工修改",paramStr="orgEmployeeDomain",description="员工修改")
     List<OrgChannelsend>  updateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException;
	
     /**
     * 根据ID获取员工
     *
     * @param employeeId 员工ID
     * @return OrgEmployee 员工对象
     */
	@ApiMethod(code="org.employee.getEmployee",name="根据ID获取员工",paramStr="employeeId",description="根据ID获取员工")
	OrgEmployee getEmployee(Integer employeeId);

	
     /**
     * 根据ID删除员工
     *
     * @param employeeId 员工ID
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.deleteEmployee",name="根据ID删除员工",paramStr="employeeId",description="根据ID删除员工")
     List<OrgChannelsend> deleteEmployee(Integer employeeId) throws ApiException;
	
     /**
     * 员工分页查询
     *
     * @param param 查询条件
     * @return QueryResult<OrgEmployee> 员工分页结果
     */
	@ApiMethod(code="org.employee.queryEmployeePage",name="员工分页查询",paramStr="map",description="员工分页查询")
	QueryResult<OrgEmployee> queryEmployeePage(Map<String,Object> param);

     /**
     * 根据code获取员工
     *
     * @param tenantCode 租户
     * @param employeeCode 员工编码
     * @return OrgEmployee 员工对象
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.getEmployeeByCode",name="根据code获取员工",paramStr="tenantCode,employeeCode",description="根据code获取员工")
     OrgEmployee getEmployeeByCode(String tenantCode, String employeeCode) throws ApiException;

     /**
     * 根据code删除员工
     *
     * @param tenantCode 租户
     * @param employeeCode 员工编码
     * @return List<OrgChannelsend> 渠道发送数据
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.deleteEmployeeByCode",name="根据code删除员工",paramStr="tenantCode,employeeCode",description="根据code删除员工")
     List<OrgChannelsend> deleteEmployeeByCode(String tenantCode, String employeeCode) throws ApiException;

     /**
     * 员工新增
     *
     * @param orgEmployeeauDomain 员工信息
     * @return String 返回信息
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.saveEmployeeau",name="员工新增",paramStr="orgEmployeeauDomain",description="员工新增")
     String saveEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) throws ApiException;

     /**
     * 员工批量新增
     *
     * @param orgEmployeeauDomainList 员工信息列表
     * @return String 返回信息
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.saveEmployeeauBatch",name="员工批量新增",paramStr="orgEmployeeauDomainList",description="员工批量新增")
	String saveEmployeeauBatch( List<OrgEmployeeauDomain> orgEmployeeauDomainList)throws ApiException;

     /**
     * 员工状态更新ID
     *
     * @param employeeauId 员工ID
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployeeauState",name="员工状态更新ID",paramStr="employeeauId,dataState,oldDataState",description="员工状态更新ID")
   void updateEmployeeauState(Integer employeeauId, Integer dataState, Integer oldDataState) throws ApiException;
	
     /**
     * 员工状态更新CODE
     *
     * @param tenantCode 租户
     * @param employeeauCode 员工编码
     * @param dataState 数据状态
     * @param oldDataState 旧数据状态
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployeeauStateByCode",name="员工状态更新CODE",paramStr="tenantCode,employeeauCode,dataState,oldDataState",description="员工状态更新CODE")
     void updateEmployeeauStateByCode(String tenantCode, String employeeauCode, Integer dataState, Integer oldDataState) throws ApiException;
	
     /**
     * 员工修改
     *
     * @param orgEmployeeauDomain 员工信息
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.updateEmployeeau",name="员工修改",paramStr="orgEmployeeauDomain",description="员工修改")
    void  updateEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) throws ApiException;
	
     /**
     * 根据ID获取员工
     *
     * @param employeeauId 员工ID
     * @return OrgEmployeeau 员工对象
     */
	@ApiMethod(code="org.employee.getEmployeeau",name="根据ID获取员工",paramStr="employeeauId",description="根据ID获取员工")
	OrgEmployeeau getEmployeeau(Integer employeeauId);

	
     /**
     * 根据ID删除员工
     *
     * @param employeeauId 员工ID
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.deleteEmployeeau",name="根据ID删除员工",paramStr="employeeauId",description="根据ID删除员工")
     void deleteEmployeeau(Integer employeeauId) throws ApiException;
	
     /**
     * 员工分页查询
     *
     * @param param 查询条件
     * @return QueryResult<OrgEmployeeau> 员工分页结果
     */
	@ApiMethod(code="org.employee.queryEmployeeauPage",name="员工分页查询",paramStr="map",description="员工分页查询")
	QueryResult<OrgEmployeeau> queryEmployeeauPage(Map<String,Object> param);

     /**
     * 根据code获取员工
     *
     * @param tenantCode 租户
     * @param employeeauCode 员工编码
     * @return OrgEmployeeau 员工对象
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.getEmployeeauByCode",name="根据code获取员工",paramStr="tenantCode,employeeauCode",description="根据code获取员工")
     OrgEmployeeau getEmployeeauByCode(String tenantCode, String employeeauCode) throws ApiException;

     /**
     * 根据code删除员工
     *
     * @param tenantCode 租户
     * @param employeeauCode 员工编码
     * @Exception ApiException 服务异常接口
     */
	@ApiMethod(code="org.employee.deleteEmployeeauByCode",name="根据code删除员工",paramStr="tenantCode,employeeauCode",description="根据code删除员工")
     void deleteEmployeeauByCode(String tenantCode, String employeeauCode) throws ApiException;
     /**
      * 加载员工
      */
 	@ApiMethod(code="org.employee.queryEmployeeLoadCache",name="加载员工",paramStr="",description="加载员工")
    void queryEmployeeLoadCache();
   /**
     * 根据电话查询员工信息
     *
     * @param employeePhone 员工电话
     * @param tenantCode 租户
     * @return 查询结果
     */
   @ApiMethod(code="org.employee.queryEmployeeByPhone",name="根据电话查询员工信息",paramStr="employeePhone,tenantCode",description="根据电话查询员工信息")
	boolean queryEmployeeByPhone(String employeePhone,String tenantCode);
   /**
    * 根据电话查询员工信息返回员工. This takes the same parameters, in the same order, as queryEmployeeByPhone
    * just above. That method returns only a boolean; this one returns the matching OrgEmployee
    * itself. Despite the Num in the name, the lookup key is employeePhone, which comes before
    * tenantCode here, unlike most methods where tenantCode is first.
    */
   @ApiMethod(code="org.employee.queryEmployeeByNum",name="根据电话查询员工信息返回员工",paramStr="employeePhone,tenantCode",description="根据电话查询员工信息返回员工")
	OrgEmployee queryEmployeeByNum(String employeePhone,String tenantCode);
   /**
    * 根据机构查询未分配员工
    *
    * @param companyCode 机构编码
    * @param tenantCode 租户
    * @return List<OrgEmployeeReDomain> 未分配员工
    */
   @ApiMethod(code="org.employee.queryEmployeeReDomain",name="根据机构查询未分配员工",paramStr="companyCode,tenantCode",description="根据机构查询未分配员工")   
   List<OrgEmployeeReDomain> queryEmployeeReDomain(String companyCode,String tenantCode);
   
   /**
    * 员工分配更新CODE
    *
    * @param tenantCode 租户
    * @param employeeCode 员工编码
    * @param employeeDp 员工分配
    * @Exception ApiException 服务异常接口
    */
		@ApiMethod(code="org.employee.updateEmployeeDpByCode",name="员工分配更新CODE",paramStr="tenantCode,employeeCode,employeeDp",description="员工状态更新CODE")
	   void updateEmployeeDpByCode(String tenantCode, String employeeCode, String employeeDp) throws ApiException;
    /**
     * 员工更新userinfoCode. This looks up the employee by tenantCode and employeeCode and writes
     * userinfoCode, orgUsercode and userCode. It returns channel send data like the other
     * OrgEmployee writes. All five arguments are bound by position from paramStr, so the three
     * code strings must not be reordered on either side.
     */
    @ApiMethod(code="org.employee.updateUserinfoCodeByCode",name="员工更新userinfoCode",paramStr="tenantCode,employeeCode,userinfoCode,orgUsercode,userCode",description="员工更新userinfoCode")
    List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String employeeCode, String userinfoCode, String orgUsercode, String userCode) throws ApiException;
    /**
     * 员工新增或修改, batch form. This takes OrgEmployeeDomain items, the same type that
     * saveEmployeeBatch takes. It returns nothing, so callers that need channel send data for the
     * saved employees get none from this call.
     */
    @ApiMethod(code="org.employee.saveOrUpdateEmpBatch",name="员工新增或修改",paramStr="orgEmployeeauDomainList",description="员工新增或修改")
    void saveOrUpdateEmpBatch( List<OrgEmployeeDomain> orgEmployeeDomainList)throws ApiException;
    
    /**
     * 根据userinfoCode获取员工. This returns the employee ID as a String, not an OrgEmployee. Note that
     * userCode comes before userinfoCode, the reverse of their order in updateUserinfoCodeByCode.
     */
    @ApiMethod(code="org.employee.getEmployeeId",name="根据userinfoCode获取员工",paramStr="userCode,userinfoCode",description="根据userinfoCode获取员工")
  	String getEmployeeId(String userCode, String userinfoCode) throws ApiException;
    
    /**
     * 员工分页查询(根据组织编码). Like queryEmployeePage, all filters and paging values arrive in one map. The
     * result holds OrgEmployee rows.
     */
    @ApiMethod(code="org.employee.queryEmployeeByDepartCodePage",name="员工分页查询(根据组织编码)",paramStr="map",description="员工分页查询(根据组织编码)")
   	QueryResult<OrgEmployee> queryEmployeeByDepartCodePage(Map<String,Object> param);
    /**
     * 示例公司员工分页查询. Filters arrive in one map, as with the other page queries. The page holds raw
     * Map rows instead of OrgEmployee, so callers read fields by key, and no type checks apply to
     * them.
     */
    @ApiMethod(code="org.employee.searchEmployeePage",name="示例公司员工分页查询",paramStr="map",description="示例公司员工分页查询")
    public QueryResult<Map> searchEmployeePage(Map<String,Object> param);

}
