package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgChannelsendList;

import java.util.List;

/**
 * 数据发送服务接口
 *
 */
@ApiService(id = "orgChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface OrgChannelsendBaseService {
	/**
	 * 发送数据
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "orgChannelsend", description = "发送数据")
	void sendSaveChannelSend(OrgChannelsend orgChannelsend);

	/**
	 * 发送推送明细数据
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "orgChannelsendList", description = "发送数据")
	String sendSaveChannelSendLists(List<OrgChannelsendList> orgChannelsendList);

	/**
	 * 渠道数据发送批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "orgChannelsendDomain", description = "渠道数据发送批量新增")
	 String sendChannelSendBatch(List<OrgChannelsendDomain> orgChannelsendDomainList) throws ApiException;

	/**机构新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveCompany", name = "机构新增", paramStr = "orgCompanyDomain", description = "机构新增")
	 String sendSaveCompany(OrgCompanyDomain orgCompanyDomain )throws ApiException;
	
	/**机构批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveCompanyBatch", name = "机构批量新增", paramStr = "orgCompanyDomainList", description = "机构批量新增")
	 String sendSaveCompanyBatch(List<OrgCompanyDomain> orgCompanyDomainList )throws ApiException;
	
	/**机构状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateCompanyState", name = "机构状态更新ID", paramStr = "companyId,dataState,oldDataState", description = "机构状态更新ID")
	  void sendUpdateCompanyState(Integer companyId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**机构状态更新CODE
	 * 
	 * @param tenantCode,companyCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateCompanyStateByCode", name = "机构状态更新CODE", paramStr = "tenantCode,companyCode,dataState,oldDataState", description = "机构状态更新CODE")
	  void sendUpdateCompanyStateByCode(String tenantCode,String companyCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**机构修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateCompany", name = "机构修改", paramStr = "orgCompanyDomain", description = "机构修改")
	 void sendUpdateCompany(OrgCompanyDomain orgCompanyDomain )throws ApiException;
	
	/**根据ID删除机构
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteCompany", name = "根据ID删除机构", paramStr = "companyId", description = "根据ID删除机构")
	 void sendDeleteCompany(Integer companyId )throws ApiException;
	
	/**根据code删除机构
	 * @param tenantCode,companyCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteCompanyByCode", name = "根据code删除机构", paramStr = "tenantCode,companyCode", description = "根据code删除机构")
	 void sendDeleteCompanyByCode(String tenantCode,String companyCode )throws ApiException;
	
	/**部门新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepart", name = "部门新增", paramStr = "orgDepartDomain", description = "部门新增")
	 String sendSaveDepart(OrgDepartDomain orgDepartDomain )throws ApiException;
	
	/**部门批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepartBatch", name = "部门批量新增", paramStr = "orgDepartDomainList", description = "部门批量新增")
	 String sendSaveDepartBatch(List<OrgDepartDomain> orgDepartDomainList )throws ApiException;
	
	/**部门状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepartState", name = "部门状态更新ID", paramStr = "departId,dataState,oldDataState", description = "部门状态更新ID")
	  void sendUpdateDepartState(Integer departId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**部门状态更新CODE
	 * 
	 * @param tenantCode,departCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepartStateByCode", name = "部门状态更新CODE", paramStr = "tenantCode,departCode,dataState,oldDataState", description = "部门状态更新CODE")
	  void sendUpdateDepartStateByCode(String tenantCode,String departCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**部门修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepart", name = "部门修改", paramStr = "orgDepartDomain", description = "部门修改")
	void sendUpdateDepart(OrgDepartDomain orgDepartDomain )throws ApiException;
	
	/**根据ID删除部门
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteDepart", name = "根据ID删除部门", paramStr = "departId", description = "根据ID删除部门")
	void sendDeleteDepart(Integer departId )throws ApiException;
	
	/**根据code删除部门
	 * @param tenantCode,departCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteDepartByCode", name = "根据code删除部门", paramStr = "tenantCode,departCode", description = "根据code删除部门")
	void sendDeleteDepartByCode(String tenantCode,String departCode )throws ApiException;
	/**员工新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveEmployee", name = "员工新增", paramStr = "orgEmployeeDomain", description = "员工新增")
	 String sendSaveEmployee(OrgEmployeeDomain employeeDomain )throws ApiException;
	
	/**员工批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveEmployeeBatch", name = "员工批量新增", paramStr = "orgEmployeeDomainList", description = "员工批量新增")
	 String sendSaveEmployeeBatch(List<OrgEmployeeDomain> employeeDomainList )throws ApiException;
	
	/**员工状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateEmployeeState", name = "员工状态更新ID", paramStr = "employeeId,dataState,oldDataState", description = "员工状态更新ID")
	  void sendUpdateEmployeeState(Integer employeeId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**员工状态更新CODE
	 * 
	 * @param tenantCode,employeeCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateEmployeeStateByCode", name = "员工状态更新CODE", paramStr = "tenantCode,employeeCode,dataState,oldDataState", description = "员工状态更新CODE")
	  void sendUpdateEmployeeStateByCode(String tenantCode,String employeeCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**员工修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateEmployee", name = "员工修改", paramStr = "orgEmployeeDomain", description = "员工修改")
	 void sendUpdateEmployee(OrgEmployeeDomain orgEmployeeDomain )throws ApiException;
	
	/**根据ID删除员工
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteEmployee", name = "根据ID删除员工", paramStr = "employeeId", description = "根据ID删除员工")
	 void sendDeleteEmployee(Integer employeeId )throws ApiException;
	
	/**根据code删除员工
	 * @param tenantCode,employeeCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteEmployeeByCode", name = "根据code删除员工", paramStr = "tenantCode,employeeCode", description = "根据code删除员工")
	 void sendDeleteEmployeeByCode(String tenantCode,String employeeCode )throws ApiException;
	
	
	/**部门员工新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepartemp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
	 String sendSaveDepartemp(OrgDepartempDomain orgDepartempDomain )throws ApiException;
	
	/**部门员工批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepartempBatch", name = "部门员工批量新增", paramStr = "orgDepartempDomainList", description = "部门员工批量新增")
	 String sendSaveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList )throws ApiException;
	
	/**部门员工状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepartempState", name = "部门员工状态更新ID", paramStr = "departempId,dataState,oldDataState", description = "部门员工状态更新ID")
	  void sendUpdateDepartempState(Integer departempId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**部门员工状态更新CODE
	 * 
	 * @param tenantCode,departempCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepartempStateByCode", name = "部门员工状态更新CODE", paramStr = "tenantCode,departempCode,dataState,oldDataState", description = "部门员工状态更新CODE")
	  void sendUpdateDepartempStateByCode(String tenantCode,String departempCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**部门员工修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateDepartemp", name = "部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
	 void sendUpdateDepartemp(OrgDepartempDomain orgDepartempDomain )throws ApiException;
	
	/**根据ID删除部门员工
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteDepartemp", name = "根据ID删除部门员工", paramStr = "departempId", description = "根据ID删除部门员工")
	 void sendDeleteDepartemp(Integer departempId )throws ApiException;
	
	/**根据code删除部门员工
	 * @param tenantCode,departempCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteDepartempByCode", name = "根据code删除部门员工", paramStr = "tenantCode,departempCode", description = "根据code删除部门员工")
	 void sendDeleteDepartempByCode(String tenantCode,String departempCode )throws ApiException;
	
	/**群组新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveGroup", name = "群组新增", paramStr = "orgGroupDomain", description = "群组新增")
	 String sendSaveGroup(OrgGroupDomain orgGroupDomain )throws ApiException;
	
	/**群组批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveGroupBatch", name = "群组批量新增", paramStr = "orgGroupDomainList", description = "群组批量新增")
	 String sendSaveGroupBatch(List<OrgGroupDomain> orgGroupDomainList )throws ApiException;
	
	/**群组状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroupState", name = "群组状态更新ID", paramStr = "groupId,dataState,oldDataState", description = "群组状态更新ID")
	  void sendUpdateGroupState(Integer groupId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**群组状态更新CODE
	 * 
	 * @param tenantCode,groupCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroupStateByCode", name = "群组状态更新CODE", paramStr = "tenantCode,groupCode,dataState,oldDataState", description = "群组状态更新CODE")
	  void sendUpdateGroupStateByCode(String tenantCode,String groupCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**群组修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroup", name = "群组修改", paramStr = "orgGroupDomain", description = "群组修改")
	 void sendUpdateGroup(OrgGroupDomain orgGroupDomain )throws ApiException;
	
	/**根据ID删除群组
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteGroup", name = "根据ID删除群组", paramStr = "groupId", description = "根据ID删除群组")
	 void sendDeleteGroup(Integer groupId )throws ApiException;
	
	/**根据code删除群组
	 * @param tenantCode,groupCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteGroupByCode", name = "根据code删除群组", paramStr = "tenantCode,groupCode", description = "根据code删除群组")
	 void sendDeleteGroupByCode(String tenantCode,String groupCode )throws ApiException;
	
	/**群组员工新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveGroupemp", name = "群组员工新增", paramStr = "orgGroupempDomain", description = "群组员工新增")
	 String sendSaveGroupemp(OrgGroupempDomain orgGroupempDomain )throws ApiException;
	
	/**群组员工批量新增
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveGroupempBatch", name = "群组员工批量新增", paramStr = "orgGroupempDomainList", description = "群组员工批量新增")
	 String sendSaveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList )throws ApiException;
	
	/**群组员工状态更新ID
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroupempState", name = "群组员工状态更新ID", paramStr = "groupempId,dataState,oldDataState", description = "群组员工状态更新ID")
	  void sendUpdateGroupempState(Integer groupempId,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**群组员工状态更新CODE
	 * 
	 * @param tenantCode,groupempCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroupempStateByCode", name = "群组员工状态更新CODE", paramStr = "tenantCode,groupempCode,dataState,oldDataState", description = "群组员工状态更新CODE")
	  void sendUpdateGroupempStateByCode(String tenantCode,String groupempCode,Integer dataState,Integer oldDataState )throws ApiException;
	
	/**群组员工修改
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendUpdateGroupemp", name = "群组员工修改", paramStr = "orgGroupempDomain", description = "群组员工修改")
	 void sendUpdateGroupemp(OrgGroupempDomain orgGroupempDomain )throws ApiException;
	
	/**根据ID删除群组员工
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteGroupemp", name = "根据ID删除群组员工", paramStr = "groupempId", description = "根据ID删除群组员工")
	 void sendDeleteGroupemp(Integer groupempId )throws ApiException;
	
	/**根据code删除群组员工
	 * @param tenantCode,groupempCode
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendDeleteGroupempByCode", name = "根据code删除群组员工", paramStr = "tenantCode,groupempCode", description = "根据code删除群组员工")
	 void sendDeleteGroupempByCode(String tenantCode,String groupempCode )throws ApiException;
	
	
	/**用户同步公司
	 */
	@ApiMethod(code = "org.ChannelsendBase.saveUserinfoCompany", name = "用户同步公司", paramStr = "umUserinfo,umUser,optype", description = "")
	 String  saveUserinfoCompany(UmUserinfoReDomainBean umUserinfo,UmUserReDomainBean umUser,String optype )throws ApiException;
	
	/**用户同步部门
	 */
	@ApiMethod(code = "org.ChannelsendBase.saveUserinfoDrpart", name = "用户同步部门", paramStr = "umUserinfo,umUser,optype", description = "")
	 String   saveUserinfoDrpart(UmUserinfoReDomainBean umUserinfo,UmUserReDomainBean umUser,String optype )throws ApiException;
	
	/**用户同步分组
	 */
	@ApiMethod(code = "org.ChannelsendBase.saveUserinfoGroup", name = "用户同步分组", paramStr = "umUserinfo,umUser,optype", description = "")
	 String  saveUserinfoGroup(UmUserinfoReDomainBean umUserinfo,UmUserReDomainBean umUser,String optype )throws ApiException;
	
	/**用户同步员工
	 */
	@ApiMethod(code = "org.ChannelsendBase.saveUserinfoEmp", name = "用户同步员工", paramStr = "umUserinfo,umUser,optype", description = "")
	 String  saveUserinfoEmp(UmUserinfoReDomainBean umUserinfo,UmUserReDomainBean umUser,String optype )throws ApiException;
	
	/**用户同步公司
	 */
	@ApiMethod(code = "org.ChannelsendBase.saveCompanyByUserinfo", name = "用户同步公司", paramStr = "umUserinfo,umUser,optype", description = "")
	 String saveCompanyByUserinfo(UmUserinfoReDomainBean umUserinfo, UmUserReDomainBean umUser, String optype) throws ApiException;
	
	/**部门员工批量新增
	 * 
	 * @param orgDepartempDomainList , orgEmployeeDomain
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepartempBatchToUp", name = "部门员工批量新增", paramStr = "orgDepartempDomainList,orgEmployeeDomain", description = "部门员工批量新增")
	 String sendSaveDepartempBatchToUp(List<OrgDepartempDomain> orgDepartempDomainList ,OrgEmployeeDomain orgEmployeeDomain )throws ApiException;

	/**异步处理获取员工下的客户**/
	@ApiMethod(code = "org.ChannelsendBase.sendSaveDepartempBatchToUm", name = "异步处理获取员工下的客户", paramStr = "orgDepartempDomainList", description = "异步处理获取员工下的客户")
	String sendSaveDepartempBatchToUm(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException;

	/**
	 * 部门下批量新增员工
	 * @param orgDepartDomain 部门信息
	 * @param orgEmployeeDomainList 员工信息
	 * @throws ApiException
	 */
	@ApiMethod(code = "org.ChannelsendBase.sendSaveEmployeeToDepartempBatch", name = "部门下批量新增员工", paramStr = "orgDepartDomain,orgEmployeeDomainList", description = "新增员工，并分配给部门")
	String sendSaveEmployeeToDepartempBatch(OrgDepartDomain orgDepartDomain,List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException;
}
