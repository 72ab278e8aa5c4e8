/*
 * Syncs one employee from an incoming request into the organisation service through remote calls
 * that are named by a code string. saveOrUpdateEmployee checks the department and the position
 * through DepartService and PositionService, looks the employee up by short code within the
 * tenant, and then deletes, creates or updates it. Creating saves the employee, reads it back to
 * get its generated codes, and then links it to the department. Updating rewrites each
 * department-employee link of the employee first and the employee second. Each write helper counts
 * a non-blank internalInvoke response as success, and each query helper sends its filter map as
 * JSON under the key "map".
 */
package com.talvibex.laser.service.ext.bus.data.hegii.service;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.exceptions.ValidateException;
import cn.hutool.core.util.StrUtil;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.hegii.common.InvokeUtils;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.ext.bus.data.domain.org.OrgDepartDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartempDomain;
import com.talvibex.laser.service.ext.bus.data.hegii.domain.org.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgPositionDomain;
import com.talvibex.laser.service.ext.bus.data.hegii.facade.request.org.SaveEmployeeRequest;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 员工相关
 * 
 */
@Service
public class EmployeeService extends BaseServiceImpl {

	/**
	 * Turns the request's position code into the position code and name stored on the employee.
	 */
	@Autowired
	PositionService positionExtendService;
	/**
	 * Turns the request's department short code into the department that a new employee is linked
	 * to.
	 */
	@Autowired
	DepartService departExtendService;
	/**
	 * Used only by getCompanyByCode; every other call goes through the base class helpers.
	 */
	@Autowired
	InvokeUtils invokeUtils;
	private static String CODE="org.employee.con";


	/**
	 * Returns "success" when the delete, create or update path finishes, and any failed check
	 * throws ValidateException instead. The department and position are checked before the delete
	 * flag is read, so a delete request with an unknown department or position code also fails.
	 */
	public String saveOrUpdateEmployee(SaveEmployeeRequest saveEmployeeVO, String tenantCode) {
		OrgDepartDomain orgDepartReDomain = departExtendService.getByShortCode(saveEmployeeVO.getDepartCode(), tenantCode);
		if (orgDepartReDomain == null) {
			throw new ValidateException(saveEmployeeVO.getDepartCode() + ":部门不存在");
		}
		OrgPositionDomain positionReDomain = positionExtendService.getByRoleCode(saveEmployeeVO.getPositionCode(), tenantCode);
		if (positionReDomain == null) {
			throw new ValidateException(saveEmployeeVO.getPositionCode() + ":职级不存在");
		}
		//判断是否存在
		OrgEmployeeDomain employeeReDomain = getByShortCode(saveEmployeeVO.getEmployeeCode(), tenantCode);
		//封装
		OrgEmployeeDomain employeeDomain = new OrgEmployeeDomain();
		// The company code and name are fixed values, not taken from the request, and
		// saveEmployeePlus later requires this company code to exist for the tenant.
		employeeDomain.setCompanyCode("20000210479445");
		employeeDomain.setCompanyShortname("示例公司");
		employeeDomain.setEmployeePhone(saveEmployeeVO.getEmployeePhone());
		employeeDomain.setEmployeeEmail(saveEmployeeVO.getEmployeeEmail());
		employeeDomain.setEmployeeName(saveEmployeeVO.getEmployeeName());
		employeeDomain.setEmployeeShortcode(saveEmployeeVO.getEmployeeCode());
		employeeDomain.setTenantCode(tenantCode);
		employeeDomain.setPositionCode(positionReDomain.getPositionCode());
		employeeDomain.setPositionName(positionReDomain.getPositionName());
		// The flag is compared case-insensitively with "true". Deleting an employee that was not
		// found does nothing and still returns "success".
		if ("true".equalsIgnoreCase(saveEmployeeVO.getDelete())) {
			if (employeeReDomain != null) {
				deleteEmployee(employeeReDomain.getEmployeeId());
			}
			return "success";
		}
		// The phone lookup passes no tenant code, only the phone number and dataState 0.
		OrgEmployeeDomain employeeDomainPhone = getByPhone(saveEmployeeVO.getEmployeePhone());
		// A phone number already held by the same employee short code is allowed, so an update can
		// keep the employee's own number.
		if (employeeDomainPhone != null && !saveEmployeeVO.getEmployeeCode().equals(employeeDomainPhone.getEmployeeShortcode())) {
			throw new ValidateException(saveEmployeeVO.getEmployeePhone()+":手机号已存在");
		}

		// Only the create path uses the department resolved above. On update, existing links keep
		// their department codes.
		if (employeeReDomain == null) {
			saveEmployeePlus(employeeDomain, orgDepartReDomain, tenantCode);
		} else {
			// The stored id and employee code are copied over: updateEmployeePlus finds the
			// department links by this employee code.
			employeeDomain.setEmployeeId(employeeReDomain.getEmployeeId());
			employeeDomain.setEmployeeCode(employeeReDomain.getEmployeeCode());
			updateEmployeePlus(employeeDomain, tenantCode);
		}

		return "success";
	}

	/**
	 * 新增员工以及部门
	 * @param orgEmployeeDomain
	 * @param orgDepartReDomain
	 * @param tenantCode
	 */
	private void saveEmployeePlus(OrgEmployeeDomain orgEmployeeDomain, OrgDepartDomain orgDepartReDomain, String tenantCode) {
		//验证公司是否存在
        OrgCompanyDomain companyByCode = getCompanyByCode(tenantCode, orgEmployeeDomain.getCompanyCode());
        // Checks the tenant against the fixed company code set in saveOrUpdateEmployee.
        if (companyByCode == null) {
            throw new ValidateException("公司不存在");
        }
        // 设置默认密码
        String password = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-default-password");

        // The default password comes from a distributed cache map keyed by tenant. When it is
        // blank, the password field is left unset.
        if (StringUtils.isNotBlank(password)) {
            orgEmployeeDomain.setUserPwsswd(password);
        }
        orgEmployeeDomain.setTenantCode(tenantCode);
        // The result is true for any non-blank response from the save call.
        Boolean success = saveEmployee(orgEmployeeDomain);
        if (!success) {
            throw new ValidateException("保存员工失败");
        }

        // The employee is read back by short code because the saved object lacks the employee code
        // and userinfo code that the department link needs.
        OrgEmployeeDomain newEmployeeReDomain = getByShortCode(orgEmployeeDomain.getEmployeeShortcode(), tenantCode);
        if (newEmployeeReDomain == null) {
            throw new ValidateException("保存员工失败");
        }

		// The link takes its department fields from the validated request department and its
		// company, userinfo, name and employee code from the stored employee.
		OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
		orgDepartempDomain.setDepartCode(orgDepartReDomain.getDepartCode());
		orgDepartempDomain.setDepartName(orgDepartReDomain.getDepartName());
		orgDepartempDomain.setCompanyCode(newEmployeeReDomain.getCompanyCode());
		orgDepartempDomain.setUserinfoCode(newEmployeeReDomain.getUserinfoCode());
		orgDepartempDomain.setEmployeeName(newEmployeeReDomain.getEmployeeName());
		orgDepartempDomain.setEmployeeCode(newEmployeeReDomain.getEmployeeCode());
		orgDepartempDomain.setTenantCode(tenantCode);
		// If this step fails, the employee saved above stays in place; nothing here undoes it.
		success=saveDepartemp(orgDepartempDomain);
        if (!success) {
            throw new ValidateException("保存部门失败");
        }
	}

	/**
	 * 修改员工以及部门信息
	 * @param orgEmployeeDomain
	 * @param tenantCode
	 */
	private void updateEmployeePlus(OrgEmployeeDomain orgEmployeeDomain, String tenantCode) {
		// Finds every department link of the employee by employee code and tenant.
		Map<String, Object> param = new HashMap<>();
		param.put("employeeCode",orgEmployeeDomain.getEmployeeCode());
		param.put("tenantCode",tenantCode);
		SupQueryResult<OrgDepartempDomain> supQueryResult = queryDepartempPage(param);
		List<OrgDepartempDomain> orgDepartemps = supQueryResult.getList();
		if (ListUtil.isNotEmpty(orgDepartemps)) {
			// One object is reused for each link. Every field set in the loop is overwritten on
			// each pass, so none of those values carry over from the previous link.
			OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
			for (OrgDepartempDomain orgDepartemp : orgDepartemps) {
				orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
				orgDepartempDomain.setTenantCode(tenantCode);

				orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
				orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
				// The link's own code, id and department code are copied back, so each link keeps
				// its department while only the name, company and employee code are refreshed.
				orgDepartempDomain.setDepartempCode(orgDepartemp.getDepartempCode());
				orgDepartempDomain.setDepartempId(orgDepartemp.getDepartempId());
				orgDepartempDomain.setDepartCode(orgDepartemp.getDepartCode());
				// The boolean result is not checked, so a failed link update does not stop the
				// loop or the employee update.
				updateDepartemp(orgDepartempDomain);
			}
		}
		// This result is also not checked, so saveOrUpdateEmployee returns "success" on the update
		// path whatever the remote call returns.
		updateEmployee(orgEmployeeDomain);
	}

	/**
	 * Sends the employee as a JSON string under "orgEmployeeDomain" and returns true only for a
	 * non-blank response.
	 */
	public Boolean updateEmployee(OrgEmployeeDomain orgEmployeeDomain){
		String code = "org.ChannelsendBase.sendUpdateEmployee";
		Map<String, Object> param = new HashMap<>();
		param.put("orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
		String response = internalInvoke(code, param);
		logger.error("调用sendUpdateEmployee返回",response);
		return !StrUtil.isBlank(response);
	}


	/**
	 * 通过员工编码获取员工信息
	 * @param shortCode
	 * @return
	 */
	public OrgEmployeeDomain getByShortCode(String shortCode) {
		// Unlike the private overload, this filters by short code alone with no tenant, and
		// returns the first row of the ordered result or null.
		Map<String, Object> param = new HashMap<>();
		param.put("employeeShortcode",shortCode);
		param.put("order",true);
		SupQueryResult<OrgEmployeeDomain> result=queryEmployeePage(param);
		if (CollectionUtil.isNotEmpty(result.getList())){
			param.remove("employeeShortcode", shortCode);
			return result.getList().get(0);
		}
		return null;

	}

	/**
	 * Tenant-scoped lookup used when validating and after saving. It returns the first row of the
	 * result, ordered because of the "order" flag, or null when there are no rows.
	 */
	private OrgEmployeeDomain getByShortCode(String shortCode, String tenantCode) {
		Map<String, Object> param = new HashMap<>();
		param.put("employeeShortcode",shortCode);
		param.put("tenantCode",tenantCode);
		param.put("order",true);
		SupQueryResult<OrgEmployeeDomain> result=queryEmployeePage(param);
		if (CollectionUtil.isNotEmpty(result.getList())){
			return result.getList().get(0);
		}
		return null;
	}

	/**
	 * 通过手机号获取员工信息
	 * @param telephone
	 * @return
	 */
	public OrgEmployeeDomain getByPhone(String telephone) {
		// Matches on phone and dataState 0 with no tenant filter, and returns the first row or
		// null.
		Map<String, Object> param = new HashMap<>();
		param.put("employeePhone",telephone);
		param.put("dataState",0);
		param.put("order",true);
		SupQueryResult<OrgEmployeeDomain> result=queryEmployeePage(param);
		if (CollectionUtil.isNotEmpty(result.getList())){
			return result.getList().get(0);
		}
		return null;
	}


	/**
	 * 查询员工列表
	 * @param map
	 * @return
	 */
	public SupQueryResult<OrgEmployeeDomain> queryEmployeePage(Map<String, Object> map) {
		// The caller's filter map is serialised to one JSON string under "map", and the rows come
		// back bound as OrgEmployeeDomain. Every lookup above reads getList() from this result.
		String code = "org.employee.queryEmployeePage";
		Map<String, Object> param = new HashMap<>();
		param.put("map",JsonUtil.buildNormalBinder().toJson(map));
		SupQueryResult queryResult = sendReSupObject(code,param,OrgEmployeeDomain.class);
		logger.error("调用queryEmployeePage",JsonUtil.buildNormalBinder().toJson(queryResult));
		return queryResult;
	}

	/**
	 * 获取公司信息
	 * @param tenantCode
	 * @param companyCode
	 * @return
	 */
	public OrgCompanyDomain getCompanyByCode(String tenantCode, String companyCode) {
		// Calls through invokeUtils rather than sendReSupObject. saveEmployeePlus treats a null
		// result as a missing company.
		String code = "org.company.getCompanyByCode";
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode",tenantCode);
		param.put("companyCode",companyCode);
		return invokeUtils.invoke(code,param,OrgCompanyDomain.class);
	}

	/**
	 * 保存员工
	 * @param orgEmployeeDomain
	 * @return
	 */
	public Boolean saveEmployee(OrgEmployeeDomain orgEmployeeDomain) {
		// Sends the employee as JSON under "orgEmployeeDomain". Any non-blank response counts as
		// saved, whatever its content.
		String code = "org.ChannelsendBase.sendSaveEmployee";
		Map<String, Object> param = new HashMap<>();
		param.put("orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
		String response = internalInvoke(code, param);
		logger.error("调用sendSaveEmployee返回",response);
		return !StrUtil.isBlank(response);
	}

	/**
	 * 保存部门员工关系
	 * @param orgDepartempDomain
	 * @return
	 */
	public Boolean saveDepartemp(OrgDepartempDomain orgDepartempDomain) {
		// Sends the link as JSON under "orgDepartempDomain" and returns true only for a non-blank
		// response.
		String code = "org.ChannelsendBase.sendSaveDepartemp";
		Map<String, Object> param = new HashMap<>();
		param.put("orgDepartempDomain",JsonUtil.buildNormalBinder().toJson(orgDepartempDomain));
		String response = internalInvoke(code, param);
		logger.error("调用sendSaveDepartemp返回",response);
		return !StrUtil.isBlank(response);
	}


	/**
	 * 查询部门员工关系表
	 * @param map
	 * @return
	 */
	public SupQueryResult<OrgDepartempDomain> queryDepartempPage(Map<String, Object> map) {
		// Same pattern as queryEmployeePage, with the rows bound as OrgDepartempDomain.
		String code = "org.depart.queryDepartempPage";
		Map<String, Object> param = new HashMap<>();
		param.put("map",JsonUtil.buildNormalBinder().toJson(map));
		SupQueryResult queryResult = sendReSupObject(code,param,OrgDepartempDomain.class);
		logger.error("调用queryDepartempPage返回",JsonUtil.buildNormalBinder().toJson(queryResult));
		return queryResult;
	}

	/**
	 * 修改部门关系
	 * @param orgDepartempDomain
	 * @return
	 */
	public Boolean updateDepartemp(OrgDepartempDomain orgDepartempDomain) {
		// Sends the link, including its departempId, as JSON under "orgDepartempDomain". A
		// non-blank response means success.
		String code = "org.ChannelsendBase.sendUpdateDepartemp";
		Map<String, Object> param = new HashMap<>();
		param.put("orgDepartempDomain",JsonUtil.buildNormalBinder().toJson(orgDepartempDomain));
		String response = internalInvoke(code, param);
		logger.error("调用sendUpdateDepartemp返回",response);
		return !StrUtil.isBlank(response);
	}

	/**
	 * 根据id删除
	 * @param employeeId
	 * @return
	 */
	public Boolean deleteEmployee(Integer employeeId) {
		// Only the employee id is sent, with no tenant code. A non-blank response means success.
		String code = "org.ChannelsendBase.sendDeleteEmployee";
		Map<String, Object> param = new HashMap<>();
		param.put("employeeId",employeeId);
		String response = internalInvoke(code, param);
		logger.error("调用sendUpdateDepartemp返回",response);
		return !StrUtil.isBlank(response);
	}
}
