/*
 * Declares the department service contract published through the ESB layer: each method carries an
 * ApiMethod code that callers use to reach it, plus a paramStr naming its arguments in parameter
 * order. It covers department records, department-employee links (Departemp), tree and
 * superior-department lookups, and paged or exported queries. Many write operations return a list
 * of OrgChannelsend rather than the saved entity. The status updates take both the new and the old
 * dataState. Paged queries take a loose parameter map and return a QueryResult.
 */
package com.talvibex.laser.service.organize.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.domain.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgDepart;
import com.talvibex.laser.service.organize.model.OrgDepartemp;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 部门业务接口
 * </p>
 */
@ApiService(id="orgDepartService",name="部门",description="部门服务")
public interface OrgDepartService extends BaseService {
	
	
 	
	/**
	 * 部门新增
	 */
	@ApiMethod(code = "org.depart.saveDepart", name = "部门新增", paramStr = "orgDepartDomain", description = "部门新增")
 	List<OrgChannelsend> saveDepart(OrgDepartDomain orgDepartDomain) throws ApiException;

	/**
	 * 部门批量新增
	 */
	@ApiMethod(code = "org.depart.saveDepartBatch", name = "部门批量新增", paramStr = "orgDepartDomainList", description = "部门批量新增")
 	List<OrgChannelsend> saveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) throws ApiException;

	/**
	 * 部门状态更新ID
	 */
	@ApiMethod(code = "org.depart.updateDepartState", name = "部门状态更新ID", paramStr = "departId,dataState,oldDataState", description = "部门状态更新ID")
 	List<OrgChannelsend> updateDepartState(Integer departId,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 部门状态更新CODE
	 */
	@ApiMethod(code = "org.depart.updateDepartStateByCode", name = "部门状态更新CODE", paramStr = "tenantCode,departCode,dataState,oldDataState", description = "部门状态更新CODE")
 	List<OrgChannelsend> updateDepartStateByCode(String tenantCode,String departCode,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 部门修改
	 */
	@ApiMethod(code = "org.depart.updateDepart", name = "部门修改", paramStr = "orgDepartDomain", description = "部门修改")
 	List<OrgChannelsend> updateDepart(OrgDepartDomain orgDepartDomain) throws ApiException;
	
	/**
	 * 根据ID获取部门
	 */
	@ApiMethod(code = "org.depart.getDepart", name = "根据ID获取部门", paramStr = "departId", description = "根据ID获取部门")
 	OrgDepart getDepart(Integer departId);

	/**
	 * 根据ID删除部门
	 */
	@ApiMethod(code = "org.depart.deleteDepart", name = "根据ID删除部门", paramStr = "departId", description = "根据ID删除部门")
 	List<OrgChannelsend> deleteDepart(Integer departId) throws ApiException;

	/**
	 * 部门分页查询
	 */
	@ApiMethod(code = "org.depart.queryDepartPage", name = "部门分页查询", paramStr = "map", description = "部门分页查询")
 	QueryResult<OrgDepart> queryDepartPage(Map<String, Object> map);
	
	/**
	 * 根据code获取部门
	 * @param tenantCode
	 * @param departCode
	 */
	@ApiMethod(code = "org.depart.getDepartByCode", name = "根据code获取部门", paramStr = "tenantCode,departCode", description = "根据code获取部门")
 	OrgDepart getDepartByCode(String tenantCode, String departCode) throws ApiException;

	/**
	 * 根据code删除部门
	 */
	@ApiMethod(code = "org.depart.deleteDepartByCode", name = "根据code删除部门", paramStr = "tenantCode,departCode", description = "根据code删除部门")
 	List<OrgChannelsend> deleteDepartByCode(String tenantCode, String departCode) throws ApiException;
	
 	
	/**
	 * 部门员工新增
	 */
	@ApiMethod(code = "org.depart.saveDepartemp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
 	List<OrgChannelsend> saveDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;

	/**
	 * 部门员工批量新增
	 */
	@ApiMethod(code = "org.depart.saveDepartempBatch", name = "部门员工批量新增", paramStr = "orgDepartempDomainList", description = "部门员工批量新增")
 	List<OrgChannelsend> saveDepartempBatch(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException;

	/**
	 * 部门员工状态更新ID
	 */
	@ApiMethod(code = "org.depart.updateDepartempState", name = "部门员工状态更新ID", paramStr = "departempId,dataState,oldDataState", description = "部门员工状态更新ID")
 	List<OrgChannelsend> updateDepartempState(Integer departempId,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 部门员工状态更新CODE
	 */
	@ApiMethod(code = "org.depart.updateDepartempStateByCode", name = "部门员工状态更新CODE", paramStr = "tenantCode,departempCode,dataState,oldDataState", description = "部门员工状态更新CODE")
 	List<OrgChannelsend> updateDepartempStateByCode(String tenantCode,String departempCode,Integer dataState,Integer oldDataState) throws ApiException;
	
	/**
	 * 部门员工修改
	 */
	@ApiMethod(code = "org.depart.updateDepartemp", name = "部门员工修改", paramStr = "orgDepartempDomain", description = "部门员工修改")
 	List<OrgChannelsend> updateDepartemp(OrgDepartempDomain orgDepartempDomain) throws ApiException;
	
	/**
	 * 根据ID获取部门员工
	 */
	@ApiMethod(code = "org.depart.getDepartemp", name = "根据ID获取部门员工", paramStr = "departempId", description = "根据ID获取部门员工")
 	OrgDepartemp getDepartemp(Integer departempId);

	/**
	 * 根据ID删除部门员工
	 */
	@ApiMethod(code = "org.depart.deleteDepartemp", name = "根据ID删除部门员工", paramStr = "departempId", description = "根据ID删除部门员工")
 	List<OrgChannelsend> deleteDepartemp(Integer departempId) throws ApiException;

	/**
	 * 部门员工分页查询
	 */
	@ApiMethod(code = "org.depart.queryDepartempPage", name = "部门员工分页查询", paramStr = "map", description = "部门员工分页查询")
 	QueryResult<OrgDepartemp> queryDepartempPage(Map<String, Object> map);
	
	/**
	 * 根据code获取部门员工
	 * @param tenantCode
	 * @param departempCode
	 */
	@ApiMethod(code = "org.depart.getDepartempByCode", name = "根据code获取部门员工", paramStr = "tenantCode,departempCode", description = "根据code获取部门员工")
 	OrgDepartemp getDepartempByCode(String tenantCode, String departempCode) throws ApiException;

	/**
	 * 根据code删除部门员工
	 */
	@ApiMethod(code = "org.depart.deleteDepartempByCode", name = "根据code删除部门员工", paramStr = "tenantCode,departempCode", description = "根据code删除部门员工")
 	List<OrgChannelsend> deleteDepartempByCode(String tenantCode, String departempCode) throws ApiException;

	
	
	/**
	 * Has no parameters, so its paramStr is empty. It returns nothing, which means the caller gets
	 * no result from the department load (name: "load departments").
	 */
	@ApiMethod(code = "org.depart.queryDepartLoadCache", name = "加载部门", paramStr = "", description = "加载部门")
	public void queryDepartLoadCache();
	
	/**
	 * Builds the department tree for one tenant and company as OrgDepartReDomain nodes. The two
	 * codes in paramStr map positionally onto tenantCode and companyCode.
	 */
	@ApiMethod(code = "org.depart.queryDepartTree", name = "获取部门树", paramStr = "tenantCode,companyCode", description = "获取部门树")
	public List<OrgDepartReDomain> queryDepartTree(String tenantCode,String companyCode);

	/**
	 * Sets the userinfoCode on the department found by tenant and department code. Like the other
	 * code-keyed writes, it returns the OrgChannelsend list.
	 */
	@ApiMethod(code = "org.depart.updateUserinfoCodeByCode", name = "部门更新userinfoCode", paramStr = "tenantCode,departCode,userinfoCode", description = "部门更新userinfoCode")
	public List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String departCode, String userinfoCode) throws ApiException;

	/**
	 * Updates a parent code (name: "update parent code") from a free-form map, so its keys are not
	 * fixed by this signature. It returns nothing and may throw ApiException.
	 */
	@ApiMethod(code = "org.depart.updatedepartPcode", name = "更新父级code", paramStr = "map", description = "更新父级code")
	public void updatedepartPcode(Map<String, Object> map) throws ApiException;

	/**
	 * Returns a list of OrgDepartReDomain for a tenant and a parent code (name: "get superior
	 * department tree"). The similarly named queryDeparByPcode returns a single node for the same
	 * two arguments.
	 */
	@ApiMethod(code = "org.depart.queryDepartByPcode", name = "获取上级部门树", paramStr = "tenantCode,departPcode", description = "获取上级部门树")
	public List<OrgDepartReDomain> queryDepartByPcode(String tenantCode,String departPcode);

	/**
	 * Resolves the code of an employee's own department (name: "get this-level department code")
	 * from tenant and employee codes. It returns the bare code string instead of an entity.
	 */
	@ApiMethod(code = "org.depart.getDepartCodeByEmployeeCode", name = "获取本级部门code", paramStr = "tenantCode,employeeCode", description = "获取本级部门code")
	public String getDepartCodeByEmployeeCode(String tenantCode,String employeeCode);
	
	/**
	 * Shares the display name "batch add department employees" with saveDepartempBatch. It differs
	 * by also taking an OrgEmployeeDomain after the list, matching the two names in its paramStr.
	 */
	@ApiMethod(code = "org.depart.saveDepartempBatchToUp", name = "部门员工批量新增", paramStr = "orgDepartempDomainList,orgEmployeeDomain", description = "部门员工批量新增")
	public List<OrgChannelsend> saveDepartempBatchToUp(List<OrgDepartempDomain> orgDepartempDomainList,OrgEmployeeDomain orgEmployeeDomain) throws ApiException;
	
	/**
	 * Same display name as saveDepartemp, but it returns the created OrgDepartemp instead of an
	 * OrgChannelsend list. Use it when the caller needs the stored record back.
	 */
	@ApiMethod(code = "org.depart.saveDepartempToUp", name = "部门员工新增", paramStr = "orgDepartempDomain", description = "部门员工新增")
	public OrgDepartemp saveDepartempToUp(OrgDepartempDomain orgDepartempDomain) throws ApiException;
	
	/**
	 * Takes a list of department-employee domains and returns an OrgChannelsend list. Its display
	 * name reads "get customers under the current employee's department", so the code, not the
	 * name, defines its use.
	 */
	@ApiMethod(code = "org.depart.saveDepartempToUm", name = "获取当前员工部门下的客户", paramStr = "orgDepartempDomainList", description = "获取当前员工部门下的客户")
	public List<OrgChannelsend> saveDepartempToUm(List<OrgDepartempDomain> orgDepartempDomainList) throws ApiException;
	
	/**
	 * Single-result counterpart of queryDepartByPcode, with the same tenantCode and departPcode
	 * parameters. The method name spells "Depar", and callers must use the exact annotation code.
	 */
	@ApiMethod(code = "org.depart.queryDeparByPcode", name = "获取上级部门", paramStr = "tenantCode,departPcode", description = "获取上级部门")
	public 	OrgDepartReDomain queryDeparByPcode(String tenantCode,String departPcode);
	
	/**
	 * Display name matches queryDepartempPage, but the rows come back as raw Maps rather than
	 * OrgDepartemp. Callers must read the columns by key.
	 */
	@ApiMethod(code = "org.depart.queryEmployeePageInDepart", name = "部门员工分页查询", paramStr = "map", description = "部门员工分页查询")
 	QueryResult<Map> queryEmployeePageInDepart(Map<String, Object> map);
	
	/**
	 * Adds a list of employees and assigns them to the one department given first (description:
	 * "create employees and assign to department"). paramStr order must stay department first,
	 * then employee list.
	 */
	@ApiMethod(code = "org.depart.saveEmployeeToDepartempBatch", name = "部门下批量新增员工", paramStr = "orgDepartDomain,orgEmployeeDomainList", description = "新增员工，并分配给部门")
 	List<OrgChannelsend> saveEmployeeToDepartempBatch(OrgDepartDomain orgDepartDomain,List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException;
	
	/**
	 * Uses the code prefix org.orgDepart instead of org.depart, so callers must address it by that
	 * exact code. Paged province-region department results are returned as Maps.
	 */
	@ApiMethod(code = "org.orgDepart.queryOrgDepartProvincePage", name = "省区部门分页查询", paramStr = "map", description = "省区部门分页查询")
 	QueryResult<Map> queryOrgDepartProvincePage(Map<String, Object> map);
	
	/**
	 * Takes a single String whose ESB parameter name is literally paramStr. Its format is not
	 * defined by this signature, and it updates the department an employee belongs to.
	 */
	@ApiMethod(code = "org.orgDepart.updateOrgDepartempByEmployeeCodes", name = "更新员工所属部门", paramStr = "paramStr", description = "更新员工所属部门")
 	public void updateOrgDepartempByEmployeeCodes(String paramStr) throws ApiException ;

	/**
	 * Exports organization data for an Excel sheet as a QueryResult of Maps. Unlike the other
	 * methods, it declares a general Exception rather than ApiException.
	 */
	@ApiMethod(code = "org.depart.exportExcel", name = "导出组织excel", paramStr = "map", description = "导出组织excel")
	public QueryResult<Map> exportExcel(Map<String, Object> map) throws Exception;
	
	/**
	 * Takes a map instead of tenant and company codes as queryDepartTree does. Its name says it
	 * returns subordinate departments together with their employees, while its description says
	 * "get department tree".
	 */
	@ApiMethod(code = "org.depart.querySubDepartTree", name = "获取下级部门及员工", paramStr = "map", description = "获取部门树")
	public List<OrgDepartReDomain> querySubDepartTree(Map<String, Object> map);
}
