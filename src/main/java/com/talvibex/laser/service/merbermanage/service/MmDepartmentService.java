/*
 * Declares the department (section) operations published on the service bus. They are create,
 * modify and state change by id, fetch and delete by id, a paged query, and fetch or delete by a
 * code carried in a map, plus one extra query that lists the departments belonging to a member.
 * Writes take an MmDepartmentDomain, while reads return the MmDepartment model, except the member
 * query, which returns MmDepartmentReDomain objects. Every @ApiMethod code sits under the
 * mm.merber prefix shared with the other member services. Its paramStr must list the Java
 * parameter names in order, so signature edits need the annotation updated as well.
 */
package com.talvibex.laser.service.merbermanage.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.merbermanage.domain.MmDepartmentDomain;
import com.talvibex.laser.service.merbermanage.domain.MmDepartmentReDomain;
import com.talvibex.laser.service.merbermanage.model.MmDepartment;

import java.util.List;
import java.util.Map;

/**
 * Registered as mmDepartmentService. saveDepartment returns a String where the address save
 * returns void. queryDepartmentByMerber returns a plain List instead of a paged QueryResult, so it
 * carries no paging totals. Like the other map-based methods, it takes its filter as a generic
 * map.
 */
@ApiService(id = "mmDepartmentService", name = "科室(部门)", description = "科室(部门)")
public interface MmDepartmentService extends BaseService {

	
	/**
 	* 科室(部门)新增
 	* @param mmDepartmentDomain
	 */
	@ApiMethod(code = "mm.merber.saveDepartment", name = "科室(部门)新增", paramStr = "mmDepartmentDomain", description = "")
	public String saveDepartment(MmDepartmentDomain mmDepartmentDomain) throws ApiException;

	/**
 	* 科室(部门)状态更新ID
 	* @param departmentId,dataState,oldDataState
	 */
	@ApiMethod(code = "mm.merber.updateDepartmentState", name = "科室(部门)状态更新", paramStr = "departmentId,dataState,oldDataState", description = "")
	public void updateDepartmentState(Integer departmentId,Integer dataState,Integer oldDataState) throws ApiException;

	/**
 	* 科室(部门)修改
 	* @param mmDepartmentDomain
	 */
	@ApiMethod(code = "mm.merber.updateDepartment", name = "科室(部门)修改", paramStr = "mmDepartmentDomain", description = "")
	public void updateDepartment(MmDepartmentDomain mmDepartmentDomain) throws ApiException;

	/**
 	* 科室(部门)获取
 	* @param departmentId
	 */
	@ApiMethod(code = "mm.merber.getDepartment", name = "根据ID获取科室(部门)", paramStr = "departmentId", description = "")
	public MmDepartment getDepartment(Integer departmentId);

    /**
  	* 科室(部门)删除
  	* @param departmentId
 	 */
	@ApiMethod(code = "mm.merber.deleteDepartment", name = "根据ID删除科室(部门)", paramStr = "departmentId", description = "")
	public void deleteDepartment(Integer departmentId) throws ApiException;

	/**
  	 * 科室(部门)分页查询
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryDepartmentPage", name = "科室(部门)分页查询", paramStr = "map", description = "科室(部门)分页查询")
	public QueryResult<MmDepartment> queryDepartmentPage(Map<String, Object> map);

	/**
  	 * 科室(部门)通过code获取对象
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.getDepartmentByCode", name = "根据code获取科室(部门)", paramStr = "map", description = "根据code获取科室(部门)")
	public MmDepartment getDepartmentByCode(Map<String, Object> map);

	/**
  	 * 科室(部门)通过code删除科室(部门)
   	 * @param map
  	 */
	@ApiMethod(code = "mm.merber.delDepartmentByCode", name = "根据code删除科室(部门)", paramStr = "map", description = "根据code删除科室(部门)")
	public void delDepartmentByCode(Map<String, Object> map);
	
	/**
  	 * 查询会员下科室(部门)
   	 * @param map
   	 * @return
  	 */
	@ApiMethod(code = "mm.merber.queryDepartmentByMerber", name = "查询会员下科室(部门)", paramStr = "map", description = "查询会员下科室(部门)")
	public List<MmDepartmentReDomain> queryDepartmentByMerber(Map<String, Object> map);

}
