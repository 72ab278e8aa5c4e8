/*
 * Manages employee records and employeeau records per tenant and company, storing each kind
 * through its own mapper, and for employees also keeping three DisUtil cache maps and a trail of
 * OrgChannelsend records in step. Employee saves and updates validate the domain object, copy it
 * onto an OrgEmployee, fill defaults or timestamps, write the row, adjust the cache maps, then
 * pass the affected rows to buidPmChannelsend, which stores one send record per row through
 * orgChannelsendService. State changes, deletions and user-code changes skip validation and
 * copying but still adjust the caches and record send entries. Employeeau operations and
 * updateEmployeeDpByCode touch only the database. Cache removals must be built from the row as it
 * was before a write, and additions from the row as it is after.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgEmployeeMapper;
import com.talvibex.laser.service.organize.dao.OrgEmployeeauMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeReDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeauDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeauReDomain;
import com.talvibex.laser.service.organize.domain.UmUserDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserReDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.organize.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.model.OrgEmployeeau;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  OrgEmployee服务
 */
public class OrgEmployeeServiceImpl extends BaseServiceImpl implements OrgEmployeeService {

	/**
	 * Prefix for every log tag and ApiException code raised here, so ".saveEmployeeModel.ex"
	 * surfaces as "org.OrgEmployeeServiceImpl.saveEmployeeModel.ex".
	 */
	private static final String SYS_CODE = "org.OrgEmployeeServiceImpl";

	/**
	 * Injected through the setters below and used without null checks, so both mappers must be set
	 * before any service method runs.
	 */
	private OrgEmployeeMapper orgEmployeeMapper;
	private OrgEmployeeauMapper orgEmployeeauMapper;

	/**
	 * Used only by buidPmChannelsend, which ends every employee save, update and delete that
	 * returns a send list.
	 */
	private OrgChannelsendService orgChannelsendService;

	public OrgChannelsendService getOrgChannelsendService() {
		return orgChannelsendService;
	}

	public void setOrgChannelsendService(OrgChannelsendService orgChannelsendService) {
		this.orgChannelsendService = orgChannelsendService;
	}

    public void setOrgEmployeeMapper(OrgEmployeeMapper orgEmployeeMapper) {
        this.orgEmployeeMapper = orgEmployeeMapper;
    }

    public void setOrgEmployeeauMapper(OrgEmployeeauMapper orgEmployeeauMapper) {
		this.orgEmployeeauMapper = orgEmployeeauMapper;
	}

    /**
     * Takes the time from the database rather than the JVM, so all rows stamped here share the
     * database clock; a failed query is logged and yields null, leaving the timestamp fields null.
     */
    private Date getSysDate() {
        try {
            return this.orgEmployeeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when valid and otherwise accumulates one message per blank field;
	 * with both codes blank the two messages are concatenated. A null argument gets its own fixed
	 * message, and callers test the result with isNotBlank.
	 */
	private String checkEmployee(OrgEmployeeDomain orgEmployeeDomain) {
		if (null == orgEmployeeDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(orgEmployeeDomain.getCompanyCode())) {
			msg += "CompanyCode为空;";
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills only what the caller left empty. One getSysDate call feeds both timestamps, so a new
	 * row gets equal gmtCreate and gmtModified. A missing employeeCode comes from getNo scoped by
	 * the row's tenant code. employeeDp defaults to "0", which places new employees in the set
	 * queryEmployeeReDomain lists.
	 */
	private void setEmployeeDefault(OrgEmployee orgEmployee) {
		if (null == orgEmployee) {
			return;
		}
		if (null == orgEmployee.getDataState()) {
			orgEmployee.setDataState(0);
		}
		Date date = getSysDate();
		if(null == orgEmployee.getGmtCreate()) {
			orgEmployee.setGmtCreate(date);
		}
		orgEmployee.setGmtModified(date);
		if(StringUtils.isBlank(orgEmployee.getEmployeeCode())) {
			orgEmployee.setEmployeeCode(getNo(null, "orgEmployee", "employeeCode", orgEmployee.getTenantCode()));
		}
		if(StringUtils.isBlank(orgEmployee.getEmployeeDp())) {
			orgEmployee.setEmployeeDp("0");
		}
		if(StringUtils.isBlank(orgEmployee.getEmployeeOrgin())) {
			orgEmployee.setEmployeeOrgin("1");
		}
	}
	
	/**
	 * Falls back to 0 when the mapper call throws; the local variable only holds that fallback.
	 */
	private int getEmployeeMaxCode() {
	    int code = 0;
        try {
            return this.orgEmployeeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeMaxCode", e);
            return code;
        }
    }

	/**
	 * Touches only gmtModified, so the gmtCreate loaded from the stored row is kept on update.
	 */
	private void setEmployeeUpdataDefault(OrgEmployee orgEmployee) {
		if (null == orgEmployee) {
			return;
		}
		orgEmployee.setGmtModified(getSysDate());
	}

    /**
     * Any mapper failure becomes an ApiException, which stops the caller before the cache and
     * send-record steps run.
     */
    private void saveEmployeeModel(OrgEmployee orgEmployee) throws ApiException {
        if(null == orgEmployee) {
            return;
        }
        try {
            orgEmployeeMapper.insert(orgEmployee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveEmployeeModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without a database call.
     */
    private void saveEmployeeBatchModel(List<OrgEmployee> orgEmployeeList) throws ApiException {
        if(null == orgEmployeeList || orgEmployeeList.isEmpty()) {
            return;
        }
        try {
            orgEmployeeMapper.insertBatch(orgEmployeeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveEmployeeBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a failed query, so callers cannot tell a missing row
     * from a database error.
     */
    private OrgEmployee getEmployeeModelById(Integer employeeId) {
        if(null == employeeId) {
            return null;
        }
        try {
            return orgEmployeeMapper.selectByPrimaryKey(employeeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeModelById", e);
            return null;
        }
    }

    /**
     * getEmployeeByCode always puts two keys, so the empty-map guard never triggers from there
     * even when both values are null.
     */
    private OrgEmployee getEmployeeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()) {
            return null;
        }
        try {
            return orgEmployeeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; zero or several rows raise the ".num" code after the
     * delete statement has already run.
     */
    private void delEmployeeModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeMapper.delByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delEmployeeModelByCode.ex",e);
        }
        if(1 != i) {
             throw new ApiException(SYS_CODE + ".delEmployeeModelByCode.num");
        }
    }
    
    /**
     * Same single-row rule as the code-based delete: an id with no row raises ".num".
     */
    private void deleteEmployeeModel(Integer employeeId) throws ApiException {
        if(null == employeeId) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeMapper.deleteByPrimaryKey(employeeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteEmployeeModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE + ".deleteEmployeeModel.num");
        }
    }

    /**
     * Updates only the non-null fields of the model by its primary key and requires exactly one
     * affected row.
     */
    private void updateEmployeeModel(OrgEmployee orgEmployee) throws ApiException {
        if(null == orgEmployee) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeMapper.updateByPrimaryKeySelective(orgEmployee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateEmployeeModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE + ".updateEmployeeModel.num");
        }
    }

    /**
     * oldDataState may be null and is passed through unchanged. Unlike the other writes, any
     * positive count is accepted; zero rows, for example when the stored state differs from
     * oldDataState, raise the ".null" code.
     */
    private void updateStateEmployeeModel(Integer employeeId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == employeeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("employeeId", employeeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = orgEmployeeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeModel.ex",e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeModel.null");
        }
    }
    
    /**
     * Only employeeCode and dataState are checked; a blank tenantCode still goes into the query
     * map.
     */
    private void updateStateEmployeeModelByCode(String tenantCode,String employeeCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(employeeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("employeeCode", employeeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = orgEmployeeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeModelByCode.ex",e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeModelByCode.null");
        }
    }
    
    /**
     * The failure message carries the whole parameter map, so the tenant, employee code and
     * requested value appear in the error.
     */
    private void updateDpEmployeeModelByCode(String tenantCode,String employeeCode, String employeeDp) throws ApiException {
        if(StringUtils.isBlank(employeeCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("employeeCode", employeeCode);
        map.put("employeeDp", employeeDp);
        int i = 0;
        try {
            i = orgEmployeeMapper.updateEmployeeDpByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpEmployeeModelByCode.ex",e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateDpEmployeeModelByCode.null"+map.toString());
        }
    }

	/**
	 * When a loaded row is passed in, the domain's properties are copied over it in place, so the
	 * caller's object changes too; this is why updateEmployee snapshots the row first. A copy
	 * failure is logged and yields null.
	 */
	private OrgEmployee makeEmployee(OrgEmployeeDomain orgEmployeeDomain, OrgEmployee orgEmployee) {
        if (null == orgEmployeeDomain) {
            return null;
        }
        if (null == orgEmployee) {
            orgEmployee = new OrgEmployee();
        }
        try {
            BeanUtils.copyAllPropertys(orgEmployee, orgEmployeeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeEmployee", e);
            return null;
        }
        return orgEmployee;
    }

    private OrgEmployeeReDomain makeOrgEmployeeReDomain(OrgEmployee orgEmployee) {
        if (null == orgEmployee) {
            return null;
        }
        OrgEmployeeReDomain orgEmployeeReDomain = new OrgEmployeeReDomain();
        try {
            BeanUtils.copyAllPropertys(orgEmployeeReDomain, orgEmployee);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgEmployeeReDomain", e);
            return null;
        }
        return orgEmployeeReDomain;
    }

    /**
     * The map goes to the mapper unchanged, so filters and any paging keys are whatever the caller
     * put in it; a failed query returns null rather than an empty list.
     */
    private List<OrgEmployee> queryEmployeeModelPage(Map<String, Object> parammap) {
        try {
            return orgEmployeeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryEmployeeModel", e);
            return null;
        }
    }


    /**
     * A failed count is logged and reported as 0.
     */
    private int countEmployee(Map<String, Object> map) {
        int i = 0;
        try {
            i = orgEmployeeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countEmployee", e);
        }
        return i;
    }

    /**
     * Builds the model without writing it: validation failure throws under the
     * ".saveEmployee.checkEmployee" code with the accumulated messages, then the domain is copied
     * onto a new model and defaults are filled.
     */
    private OrgEmployee createOrgEmployee(OrgEmployeeDomain orgEmployeeDomain) {
		String msg = checkEmployee(orgEmployeeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveEmployee.checkEmployee", msg);
		}
		OrgEmployee orgEmployee = makeEmployee(orgEmployeeDomain, null);
		setEmployeeDefault(orgEmployee);
	    return orgEmployee;
	}

	/**
	 * Same rules as checkEmployee: empty string when valid, accumulated messages otherwise.
	 */
	private String checkEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) {
		if (null == orgEmployeeauDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(orgEmployeeauDomain.getCompanyCode())) {
			msg += "CompanyCode为空;";
		}
		if (StringUtils.isBlank(orgEmployeeauDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Unlike the employee defaults, getSysDate is called separately for each timestamp, so
	 * gmtCreate and gmtModified can differ slightly on a new row. A blank employeeauCode is
	 * replaced with the value from createUUIDString.
	 */
	private void setEmployeeauDefault(OrgEmployeeau orgEmployeeau) {
		if (null == orgEmployeeau) {
			return;
		}
		if (null == orgEmployeeau.getDataState()) {
			orgEmployeeau.setDataState(0);
		}
		if(null == orgEmployeeau.getGmtCreate()) {
			orgEmployeeau.setGmtCreate(getSysDate());
		}
		orgEmployeeau.setGmtModified(getSysDate());
		if(StringUtils.isBlank(orgEmployeeau.getEmployeeauCode())) {
			orgEmployeeau.setEmployeeauCode(createUUIDString());
		}
	}
	
	/**
	 * Falls back to 0 when the mapper call throws.
	 */
	private int getEmployeeauMaxCode() {
	    int code = 0;
        try {
            return this.orgEmployeeauMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeauMaxCode", e);
            return code;
        }
    }

	/**
	 * Only gmtModified changes; the stored gmtCreate is kept.
	 */
	private void setEmployeeauUpdataDefault(OrgEmployeeau orgEmployeeau) {
		if (null == orgEmployeeau) {
			return;
		}
		orgEmployeeau.setGmtModified(getSysDate());
	}

    /**
     * Wraps any insert failure in an ApiException so saveEmployeeau reports it instead of
     * returning a code.
     */
    private void saveEmployeeauModel(OrgEmployeeau orgEmployeeau) throws ApiException {
        if(null == orgEmployeeau) {
            return;
        }
        try {
            orgEmployeeauMapper.insert(orgEmployeeau);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveEmployeeauModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list is a no-op.
     */
    private void saveEmployeeauBatchModel(List<OrgEmployeeau> orgEmployeeauList) throws ApiException {
        if(null == orgEmployeeauList || orgEmployeeauList.isEmpty()) {
            return;
        }
        try {
            orgEmployeeauMapper.insertBatch(orgEmployeeauList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveEmployeeauBatchModel.ex", e);
        }
    }

    /**
     * Null for a null id or a failed query, which updateEmployeeau turns into its ".null" error.
     */
    private OrgEmployeeau getEmployeeauModelById(Integer employeeauId) {
        if(null == employeeauId) {
            return null;
        }
        try {
            return orgEmployeeauMapper.selectByPrimaryKey(employeeauId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeauModelById", e);
            return null;
        }
    }

    /**
     * Returns null for an empty map or a failed query; getEmployeeauByCode always supplies two
     * keys.
     */
    private OrgEmployeeau getEmployeeauModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()) {
            return null;
        }
        try {
            return orgEmployeeauMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmployeeauModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row, raising ".num" otherwise.
     */
    private void delEmployeeauModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeauMapper.delByCode(map);
        } catch (Exception e) {
             throw new ApiException(SYS_CODE + ".delEmployeeauModelByCode.ex",e);
        }
        if(1 != i) {
             throw new ApiException(SYS_CODE + ".delEmployeeauModelByCode.num");
        }
    }
    
    /**
     * Requires exactly one deleted row for the id.
     */
    private void deleteEmployeeauModel(Integer employeeauId) throws ApiException {
        if(null == employeeauId) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeauMapper.deleteByPrimaryKey(employeeauId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteEmployeeauModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE + ".deleteEmployeeauModel.num");
        }
    }

    /**
     * Selective update by primary key; exactly one row must change.
     */
    private void updateEmployeeauModel(OrgEmployeeau orgEmployeeau) throws ApiException {
        if(null == orgEmployeeau) {
            return;
        }
        int i = 0;
        try {
            i = orgEmployeeauMapper.updateByPrimaryKeySelective(orgEmployeeau);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateEmployeeauModel.ex",e);
        }
        if(1 != i) {
            throw new ApiException(SYS_CODE + ".updateEmployeeauModel.num");
        }
    }

    /**
     * Accepts any positive row count; zero rows raise ".null", and oldDataState may be null.
     */
    private void updateStateEmployeeauModel(Integer employeeauId, Integer dataState, Integer oldDataState) throws ApiException {
        if(null == employeeauId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("employeeauId", employeeauId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = orgEmployeeauMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeauModel.ex",e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeauModel.null");
        }
    }
    
    /**
     * Only the employeeau code and dataState are checked before building the map.
     */
    private void updateStateEmployeeauModelByCode(String tenantCode,String employeeauCode, Integer dataState, Integer oldDataState) throws ApiException {
        if(StringUtils.isBlank(employeeauCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("employeeauCode", employeeauCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = orgEmployeeauMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeauModelByCode.ex",e);
        }
        if(i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateEmployeeauModelByCode.null");
        }
    }

	/**
	 * Overlays the domain onto the given row in place, or onto a new model when none is given; a
	 * copy failure yields null.
	 */
	private OrgEmployeeau makeEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain, OrgEmployeeau orgEmployeeau) {
        if (null == orgEmployeeauDomain) {
            return null;
        }
        if (null == orgEmployeeau) {
            orgEmployeeau = new OrgEmployeeau();
        }
        try {
            BeanUtils.copyAllPropertys(orgEmployeeau, orgEmployeeauDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeEmployeeau", e);
            return null;
        }
        return orgEmployeeau;
    }

    /**
     * Returns null for a null row or a failed copy.
     */
    private OrgEmployeeauReDomain makeOrgEmployeeauReDomain(OrgEmployeeau orgEmployeeau) {
        if (null == orgEmployeeau) {
            return null;
        }
        OrgEmployeeauReDomain orgEmployeeauReDomain = new OrgEmployeeauReDomain();
        try {
            BeanUtils.copyAllPropertys(orgEmployeeauReDomain, orgEmployeeau);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgEmployeeauReDomain", e);
            return null;
        }
        return orgEmployeeauReDomain;
    }

    /**
     * Returns null on a failed query, so queryEmployeeauPage can hand back a null list.
     */
    private List<OrgEmployeeau> queryEmployeeauModelPage(Map<String, Object> parammap) {
        try {
            return orgEmployeeauMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryEmployeeauModel", e);
            return null;
        }
    }


    /**
     * A failed count is reported as 0.
     */
    private int countEmployeeau(Map<String, Object> map) {
        int i = 0;
        try {
            i = orgEmployeeauMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countEmployeeau", e);
        }
        return i;
    }

    /**
     * Validates and throws under ".saveEmployeeau.checkEmployeeau", then copies and fills defaults
     * without writing.
     */
    private OrgEmployeeau createOrgEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) {
		String msg = checkEmployeeau(orgEmployeeauDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".saveEmployeeau.checkEmployeeau", msg);
		}
		OrgEmployeeau orgEmployeeau = makeEmployeeau(orgEmployeeauDomain, null);
		setEmployeeauDefault(orgEmployeeau);
	    return orgEmployeeau;
	}

	/**
	 * Inserts and caches through saveOrgEmployee, then records one "insert" send entry; the
	 * returned list is what orgChannelsendService gives back for that entry.
	 */
	@Override
	public List<OrgChannelsend> saveEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException{
		OrgEmployee orgEmployee=saveOrgEmployee(orgEmployeeDomain);
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"insert");
	}

	/**
	 * Returns null for null or empty input but an empty list when entries produce no send records.
	 * Each element is saved separately with its own insert, cache update and send entry, so when a
	 * later element throws, earlier ones have already gone through saveEmployee.
	 */
	@Override
	public List<OrgChannelsend> saveEmployeeBatch(List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
	    if(null == orgEmployeeDomainList || orgEmployeeDomainList.isEmpty()) {
            return null;
        }
		List<OrgChannelsend> relist = new ArrayList<>();
		for(OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
			List<OrgChannelsend> list =saveEmployee(orgEmployeeDomain);
			if(ListUtil.isNotEmpty(list)) {
				relist.addAll(list);
			}
		}
		return relist;
	}

	/**
	 * The state is written first and the row reloaded, so the cache and the send entry see the new
	 * state. A dataState of -1 removes the row's cache entries and any other value adds them.
	 */
	@Override
	public List<OrgChannelsend> updateEmployeeState(Integer employeeId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEmployeeModel(employeeId, dataState, oldDataState);
		OrgEmployee orgEmployee =getEmployee(employeeId);
		if(-1==dataState){
			//添加删除缓存
			deleteEmployeeCache(orgEmployee);
		}else{
			// 存入缓存
			updateEmployeeCache(orgEmployee);
		}
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"update");
	}

	/**
	 * Same sequence as updateEmployeeState, with the row located by tenant and employee code
	 * instead of id.
	 */
	@Override
	public List<OrgChannelsend> updateEmployeeStateByCode(String tenantCode,String employeeCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEmployeeModelByCode(tenantCode,employeeCode, dataState, oldDataState);
		OrgEmployee orgEmployee =getEmployeeByCode(tenantCode,employeeCode);
		if(-1==dataState){
			//添加删除缓存
			deleteEmployeeCache(orgEmployee);
		}else{
			// 存入缓存
			updateEmployeeCache(orgEmployee);
		}
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"update");
	}

	/**
	 * Order matters here: validate, load the stored row, keep its user codes and a snapshot,
	 * overlay the domain, stamp gmtModified, write, then clear the old cache entries and add the
	 * new ones. A missing row throws ".updateEmployee.null".
	 */
	@Override
	public List<OrgChannelsend> updateEmployee(OrgEmployeeDomain orgEmployeeDomain) throws ApiException{
		String msg = checkEmployee(orgEmployeeDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateEmployee.checkEmployee", msg);
		}
		OrgEmployee oldOrgEmployee = getEmployeeModelById(orgEmployeeDomain.getEmployeeId());
		if (null == oldOrgEmployee) {
		    throw new ApiException(SYS_CODE + ".updateEmployee.null", "数据为空");
		}
		// Kept so the user codes can be put back after the overlay when the domain leaves them
		// blank.
		String userinfoCode=oldOrgEmployee.getUserinfoCode();
		String userCode=oldOrgEmployee.getUserCode();
		// A copy keeps the old userinfoCode, userCode, company and orgUsercode, because
		// makeEmployee overwrites the loaded object, after which the old keys could no longer be
		// rebuilt. The old cache entries are cleared from the copy after the update succeeds.
		OrgEmployee oldCacheEmployee = new OrgEmployee();
		// A copy failure aborts before any write, so neither the row nor the cache changes.
		try {
			BeanUtils.copyAllPropertys(oldCacheEmployee, oldOrgEmployee);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateEmployee.copy", e);
		}
		OrgEmployee orgEmployee = makeEmployee(orgEmployeeDomain, oldOrgEmployee);
		setEmployeeUpdataDefault(orgEmployee);
		updateEmployeeModel(orgEmployee);
		// Runs only after updateEmployeeModel succeeds, so a failed update leaves the old cache
		// entries in place.
		deleteEmployeeCache(oldCacheEmployee);
	    List<OrgEmployee> list=new ArrayList<OrgEmployee>();
	    // Restoring the stored codes keeps the re-added cache entries under the row's real keys
	    // instead of keys built from blank values.
	    if(StringUtils.isBlank(orgEmployee.getUserinfoCode())){
	    	orgEmployee.setUserinfoCode(userinfoCode);
	    }
	    if(StringUtils.isBlank(orgEmployee.getUserCode())){
	    	orgEmployee.setUserCode(userCode);
	    }
		// 存入缓存
		updateEmployeeCache(orgEmployee);
		list.add(orgEmployee);
		return buidPmChannelsend(list,"update");
	}

	@Override
	public OrgEmployee getEmployee(Integer employeeId) {
		return getEmployeeModelById(employeeId);
	}

	/**
	 * getOrgEmployee loads the row, deletes it, clears its cache entries and clears roles on the
	 * linked user records, then the loaded row goes out as a "delete" send entry. An id with no
	 * row throws ".num" before any cache or user change.
	 */
	@Override
	public List<OrgChannelsend> deleteEmployee(Integer employeeId) throws ApiException{
		OrgEmployee orgEmployee=getOrgEmployee(employeeId);
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"delete");
	}

    /**
     * The list and the count are two separate queries on the same map; on failure the list can be
     * null while the count reads 0. Only the record count is set on PageTools.
     */
    @Override
    public QueryResult<OrgEmployee> queryEmployeePage(Map<String, Object> map) {
        List<OrgEmployee> orgEmployeeList = queryEmployeeModelPage(map);
        QueryResult<OrgEmployee> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEmployee(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgEmployeeList);
        return queryResult;
    }

	/**
	 * Both values go into the map as given, including null, and the lookup swallows database
	 * errors as null.
	 */
	@Override
	public OrgEmployee getEmployeeByCode(String tenantCode,String employeeCode) throws ApiException {
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("employeeCode", employeeCode);
		return getEmployeeModelByCode(map);
	}

	/**
	 * Deletes the row and clears its cache entries, then records a "delete" send entry. Unlike
	 * deleteEmployee, this path does not call deleteEmployeeHandle.
	 */
	@Override
	public List<OrgChannelsend> deleteEmployeeByCode(String tenantCode,String employeeCode) throws ApiException{
		OrgEmployee orgEmployee=getOrgEmployee(tenantCode,employeeCode);
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"delete");
	}

	/**
	 * Returns the employeeau code, either the one supplied or the one generated in
	 * setEmployeeauDefault.
	 */
	@Override
	public String saveEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) throws ApiException {
		OrgEmployeeau orgEmployeeau = createOrgEmployeeau(orgEmployeeauDomain);
		saveEmployeeauModel(orgEmployeeau);
		return orgEmployeeau.getEmployeeauCode();
	}

	/**
	 * Every element is validated and built before the single batch insert, so one invalid element
	 * stops the whole batch with nothing written. Only the last element's code is returned; for
	 * three elements the result is the third one's code.
	 */
	@Override
	public String saveEmployeeauBatch(List<OrgEmployeeauDomain> orgEmployeeauDomainList)
			throws ApiException {
        if(null == orgEmployeeauDomainList || orgEmployeeauDomainList.isEmpty()) {
            return null;
        }
		List<OrgEmployeeau> orgEmployeeauList = new ArrayList<OrgEmployeeau>();
		String code = "";
		for(OrgEmployeeauDomain orgEmployeeauDomain : orgEmployeeauDomainList) {
			OrgEmployeeau orgEmployeeau = createOrgEmployeeau(orgEmployeeauDomain);
			code = orgEmployeeau.getEmployeeauCode();
			orgEmployeeauList.add(orgEmployeeau);
		}
		saveEmployeeauBatchModel(orgEmployeeauList);
		return code;
	}

	/**
	 * Changes the state in the database only; employeeau rows have no cache or send records.
	 */
	@Override
	public void updateEmployeeauState(Integer employeeauId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEmployeeauModel(employeeauId, dataState, oldDataState);
	}

	@Override
	public void updateEmployeeauStateByCode(String tenantCode,String employeeauCode, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateEmployeeauModelByCode(tenantCode,employeeauCode, dataState, oldDataState);
	}

	/**
	 * Validates, loads the stored row by id, overlays the domain, stamps gmtModified and updates;
	 * a missing row throws ".updateEmployeeau.null".
	 */
	@Override
	public void updateEmployeeau(OrgEmployeeauDomain orgEmployeeauDomain) throws ApiException {
		String msg = checkEmployeeau(orgEmployeeauDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateEmployeeau.checkEmployeeau", msg);
		}
		OrgEmployeeau oldOrgEmployeeau = getEmployeeauModelById(orgEmployeeauDomain.getEmployeeauId());
		if (null == oldOrgEmployeeau) {
		    throw new ApiException(SYS_CODE + ".updateEmployeeau.null", "数据为空");
		}
		OrgEmployeeau orgEmployeeau = makeEmployeeau(orgEmployeeauDomain, oldOrgEmployeeau);
		setEmployeeauUpdataDefault(orgEmployeeau);
		updateEmployeeauModel(orgEmployeeau);
	}

	@Override
	public OrgEmployeeau getEmployeeau(Integer employeeauId) {
		return getEmployeeauModelById(employeeauId);
	}

	/**
	 * An id with no row raises ".num" from deleteEmployeeauModel.
	 */
	@Override
	public void deleteEmployeeau(Integer employeeauId) throws ApiException {
		deleteEmployeeauModel(employeeauId);
	}

    /**
     * Same paging shape as queryEmployeePage: separate list and count queries on one map.
     */
    @Override
    public QueryResult<OrgEmployeeau> queryEmployeeauPage(Map<String, Object> map) {
        List<OrgEmployeeau> orgEmployeeauList = queryEmployeeauModelPage(map);
        QueryResult<OrgEmployeeau> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEmployeeau(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgEmployeeauList);
        return queryResult;
    }

    @Override
	public OrgEmployeeau getEmployeeauByCode(String tenantCode,String employeeauCode) throws ApiException {
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("employeeauCode", employeeauCode);
		return getEmployeeauModelByCode(map);
	}

	/**
	 * Requires exactly one matching row, or the delete raises ".num".
	 */
	@Override
	public void deleteEmployeeauByCode(String tenantCode,String employeeauCode) throws ApiException {
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("employeeauCode", employeeauCode);
		delEmployeeauModelByCode(map);
	}

	/**
	 * Removes this row's company code from two maps and its getUser string from a third.
	 * cachekeydomain holds, under field "userinfoCode-tenantCode", a comma-separated list of
	 * company codes; null parts become "null" in the key. Every occurrence of the code is dropped,
	 * and a field left empty is deleted instead of rewritten.
	 */
	private void deleteEmployeeCache(OrgEmployee orgEmployee){
	    if(null == orgEmployee) {
            return;
        }
		//按userinfoCode,tenantCode移除公司code缓存
		String json = DisUtil.getMap(cachekeydomain, orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());
		String str = "";
		logger.error(SYS_CODE + ".cachekeydomain-json",json);
		if(StringUtils.isNotBlank(json)){
			// Example: stored "C1,C2,C3" with company C2 builds "C1,C3," here, trimmed to "C1,C3"
			// below; stored "C2" alone builds "" and the field is deleted.
			String[] s = json.split(",");
			for(String string : s){
                if(StringUtils.isBlank(string)) {
                    continue;
                }
				logger.error(SYS_CODE + ".cachekeydomain.string",str+"--"+string+"---"+orgEmployee.getCompanyCode());
				if(!string.equals(orgEmployee.getCompanyCode())){
					str = str + string+",";
					logger.error(SYS_CODE + ".cachekeydomain.str",str+"--"+string+"---"+orgEmployee.getCompanyCode());
				}
			}
		}
		if(StringUtils.isBlank(str)){
			logger.error(SYS_CODE + ".cachekeydomain.str-true",str);
			DisUtil.delMap(cachekeydomain, 
					new String[]{orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode()});
		}else{
			// Strips the trailing comma each kept entry added.
			str=str.substring(0, str.length()-1);
			logger.error(SYS_CODE + ".cachekeydomain.str-false",str);
			DisUtil.setMapVer(cachekeydomain, orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode(), str);
		}
		
		//按userCode,userinfoCode,tenantCode移除公司code缓存
		json = DisUtil.getMap(cachekeyuserdomain, orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode());
		str = "";
		if(StringUtils.isNotBlank(json)){
			String[] s = json.split(",");
			for(String string : s){
				if(StringUtils.isNotBlank(string) && !string.equals(orgEmployee.getCompanyCode())){
					str = str + "," +string;
				}
			}
		}
		if(StringUtils.isBlank(str)){
			DisUtil.delMap(cachekeyuserdomain, 
					new String[]{orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode()});
		}else{
			DisUtil.setMapVer(cachekeyuserdomain, orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), str.substring(1));
		}

		//按userCode,userinfoCode,tenantCode移除机构用户缓存
        if(StringUtils.isBlank(orgEmployee.getOrgUsercode())) {
            return;
        }
		json = DisUtil.getMap(cachekeyorguserdomain, orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode());
		str = "";
		if(StringUtils.isNotBlank(json)){
			String[] s = json.split(",");
			for(String string : s){
				// Entries are compared with the whole getUser string, so removal works only when
				// orgUsercode, companyCode and employeeCode match the values used when the entry
				// was added.
				if(StringUtils.isNotBlank(string) && !string.equals(getUser(orgEmployee))){
					str = str + "," +string;
				}
			}
		}
		if(StringUtils.isBlank(str)){
			DisUtil.delMap(cachekeyorguserdomain, 
					new String[]{orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode()});
		}else{
			DisUtil.setMapVer(cachekeyorguserdomain, orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), str.substring(1));
		}
	}
	/**
	 * Adds this row's company code to the first two maps and its getUser string to the third, each
	 * only if not already present, then writes the value back even when it is unchanged. Example:
	 * stored "C1" with company C2 becomes "C1,C2"; stored "C1" with company C1 stays "C1"; no
	 * stored value gives "C2".
	 */
	private void updateEmployeeCache(OrgEmployee orgEmployee){
	    if(null == orgEmployee) {
            return;
        }
		String json = DisUtil.getMap(cachekeydomain, orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());
		logger.error(SYS_CODE + ".updateEmployeeCache.json===",json);
		boolean flag = true;
		if(StringUtils.isNotBlank(json)){
			String[] s = json.split(",");
			for(String string : s){
                if(StringUtils.isBlank(string)) {
                    continue;
                }
                if(string.equals(orgEmployee.getCompanyCode())) {
                    flag = false;
                }
                logger.error(SYS_CODE + ".updateEmployeeCache.flag===",flag+"---"+string+"---"+orgEmployee.getCompanyCode());
            }
            // The separator is added only when the code will be appended, so an existing value
            // never gains a trailing comma.
            if(flag) {
                json += ",";
            }
		}else{
			json = "";
		}
        if(flag) {
            json += orgEmployee.getCompanyCode();
        }
		logger.error(SYS_CODE + ".updateEmployeeCache.cachekeydomain.json===",json);
		DisUtil.setMapVer(cachekeydomain,
				orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), json);

		// Same add-if-absent rule for the field keyed by userCode, userinfoCode and tenantCode.
		json = DisUtil.getMap(cachekeyuserdomain, orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode());
		flag = true;
		if(StringUtils.isNotBlank(json)){
			String[] s = json.split(",");
			for(String string : s){
				if(string.equals(orgEmployee.getCompanyCode())) {
                    flag = false;
                }
			}
            if(flag) {
                json += ",";
            }
		}else{
			json = "";
		}
        if(flag) {
            json += orgEmployee.getCompanyCode();
        }
		DisUtil.setMapVer(cachekeyuserdomain, orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode(), json);

        // The first two maps are written even when orgUsercode is blank; only the third is
        // skipped.
        if(StringUtils.isBlank(orgEmployee.getOrgUsercode())) {
            return;
        }
		json = DisUtil.getMap(cachekeyorguserdomain, orgEmployee.getUserCode() +"-"+ orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode());
		flag = true;
		if(StringUtils.isNotBlank(json)){
			String[] s = json.split(",");
			for(String string : s){
				if(string.equals(getUser(orgEmployee))) {
                    flag = false;
                }
			}
            if(flag) {
                json += ",";
            }
		}else{
			json = "";
		}
        if(flag) {
            json += getUser(orgEmployee);
        }
		DisUtil.setMapVer(cachekeyorguserdomain, orgEmployee.getUserCode()+"-" + orgEmployee.getUserinfoCode() + "-" + orgEmployee.getTenantCode(), json);
	}

	/**缓存名称**/
	private String cachekeydomain="OrgEmployee-userinfoCode";
	/**
	 * Field "userCode-userinfoCode-tenantCode" with a comma-separated list of company codes;
	 * cachekeydomain above uses field "userinfoCode-tenantCode".
	 */
	private String cachekeyuserdomain="OrgEmployee-userCode";
	/**
	 * Same field format as cachekeyuserdomain, but the values are getUser strings, one per
	 * employee row that has an orgUsercode.
	 */
	private String cachekeyorguserdomain="OrgEmployee-orgUsercode";

	/**
	 * Rebuilds all three cache maps from the rows with dataState 0. A null result, which includes
	 * a failed query, deletes all three maps rather than writing empty ones.
	 */
	@Override
	public void queryEmployeeLoadCache() {
		logger.info("OrgEmployeeService.queryEmployeeLoadCache","===========start==========");
		Map<String, Object> parammap=new HashMap<String, Object>();
        parammap.put("dataState",0);
		List<OrgEmployee> employeeList = queryEmployeeModelPage(parammap);
        if(null == employeeList || employeeList.isEmpty()) {
            DisUtil.delVer(cachekeydomain);
            DisUtil.delVer(cachekeyuserdomain);
            DisUtil.delVer(cachekeyorguserdomain);
            logger.info("OrgEmployeeService.queryEmployeeLoadCache","===========del-end==========");
            return;
        }
		Map<String,String> codeMap=new ConcurrentHashMap<String, String>();
        Map<String,String> codeuserMap=new ConcurrentHashMap<String, String>();
        Map<String,String> codeorguserMap=new ConcurrentHashMap<String, String>();
        for(OrgEmployee orgEmployee :employeeList){
            // Rows with a blank userinfoCode are skipped for all three maps, including the ones
            // keyed by userCode.
            if(StringUtils.isNotBlank(orgEmployee.getUserinfoCode())){
                // Unlike updateEmployeeCache, codes are appended without a duplicate check, so two
                // rows for U1/T in company C1 give "C1,C1".
                String valueStr = codeMap.get(orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode());
                String valueuserStr = codeuserMap.get(orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode());
                if(null==valueStr){
                    valueStr="";
                }else{
                    valueStr+=",";
                }
                if(null==valueuserStr){
                    valueuserStr="";
                }else{
                    valueuserStr+=",";
                }

                // Example: rows for U1/T in companies C1 then C2 leave "U1-T" mapped to "C1,C2".
                valueStr+=orgEmployee.getCompanyCode();
                valueuserStr+=orgEmployee.getCompanyCode();
                codeMap.put(orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), valueStr);
                codeuserMap.put(orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), valueuserStr);

                if(StringUtils.isNotBlank(orgEmployee.getOrgUsercode())){
                    String valueorguserStr = codeorguserMap.get(orgEmployee.getUserCode() + "-"+orgEmployee.getUserinfoCode()+"-" + orgEmployee.getTenantCode());
                    if(null==valueorguserStr){
                        valueorguserStr="";
                    }else{
                        valueorguserStr+=",";
                    }
                    valueorguserStr+=getUser(orgEmployee);
                    codeorguserMap.put(orgEmployee.getUserCode() +"-"+orgEmployee.getUserinfoCode()+ "-" + orgEmployee.getTenantCode(), valueorguserStr);
                }
            }

        }
        // Each map is written in one call with the whole rebuilt content.
        DisUtil.setMapVer(cachekeydomain,codeMap);
        DisUtil.setMapVer(cachekeyuserdomain,codeuserMap);
        DisUtil.setMapVer(cachekeyorguserdomain,codeorguserMap);
        logger.info("OrgEmployeeService.queryEmployeeLoadCache","===========add-end==========");
	}

	/**
	 * Returns false without a query only when both arguments are blank; with one blank the mapper
	 * is still called, and its exceptions propagate.
	 */
	@Override
	public boolean queryEmployeeByPhone(String employeePhone,String tenantCode) {
		if(StringUtils.isBlank(employeePhone)&&StringUtils.isBlank(tenantCode)){
			return false;
		}
		OrgEmployee orgEmployee=orgEmployeeMapper.getByEmployeePhone(employeePhone, tenantCode);
		if(orgEmployee==null){
			return false;
		}
		return true;
	}
	
	/**
	 * Same guard and lookup as queryEmployeeByPhone, returning the row itself or null.
	 */
	@Override
	public OrgEmployee queryEmployeeByNum(String employeePhone,String tenantCode) {
		if(StringUtils.isBlank(employeePhone)&&StringUtils.isBlank(tenantCode)){
			return null;
		}
		OrgEmployee orgEmployee=orgEmployeeMapper.getByEmployeePhone(employeePhone, tenantCode);
		if(orgEmployee==null){
			return null;
		}
		return orgEmployee;
	}

	/**
	 * Builds the identity stored in the orgUsercode cache map, for example "OU1|EMP|C1|E1"; add,
	 * remove and reload all compare against this string, so its format must change in all three
	 * together.
	 */
	private String getUser(OrgEmployee orgEmployee){
		if(null==orgEmployee){
			return null;
		}
		return orgEmployee.getOrgUsercode()+"|EMP|"+orgEmployee.getCompanyCode()+"|"+orgEmployee.getEmployeeCode();
		
	}

	/**
	 * Through the internal router, loads the linked user by userCode and tenant, clears its
	 * roleCode and sends it back; then loads the user info by userinfoCode and tenant, clears its
	 * roleCode, sets userinfoQuality to "buy" and sends it back. Each step catches and logs its
	 * own exception and continues, so the deletion that came before is never undone. The argument
	 * must not be null.
	 */
	private void deleteEmployeeHandle(OrgEmployee orgEmployee){
		//清除um用户及用户信息上的角色
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", orgEmployee.getUserCode());	
		map.put("tenantCode", orgEmployee.getTenantCode());	
		String umUser = "";
		try {
			umUser = (String) getInternalRouter().inInvoke("um.user.getUserByUserCode", map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".deleteEmployee.getUserByUserCode", umUser);
		}
		UmUserReDomainBean UmUserStr=null;
		try {
			UmUserStr = JsonUtil.buildNonDefaultBinder().getJsonToObject(umUser, UmUserReDomainBean.class);
		} catch (Exception e) {
			logger.error("deleteEmployee.umUserStr", UmUserStr, e);
		}
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
		try {
			BeanUtils.copyAllPropertys(umUserDomainBean,UmUserStr);
		} catch (Exception e) {
			logger.error("deleteEmployee.umUserStrcopy", UmUserStr, e);
		}
		umUserDomainBean.setRoleCode(null);
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        try {
            getInternalRouter().inInvoke("um.user.updateUser", mapStr);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".deleteEmployee.updateUser", e);
        }

		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("userinfoCode", orgEmployee.getUserinfoCode());	
		map1.put("tenantCode", orgEmployee.getTenantCode());	
		String umUserinfo = "";
		try {
			umUserinfo = (String) getInternalRouter().inInvoke("um.user.getUserinfoByUserCode", map1);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".deleteEmployee.getUserinfoByUserCode", umUserinfo);
		}
		UmUserinfoReDomainBean umUserinfoStr=null;
		try {
			umUserinfoStr = JsonUtil.buildNonDefaultBinder().getJsonToObject(umUserinfo, UmUserinfoReDomainBean.class);
		} catch (Exception e) {
			logger.error("deleteEmployee.umUserinfoStr", umUserinfoStr, e);
		}
		UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
		try {
			BeanUtils.copyAllPropertys(umUserinfoDomainBean,umUserinfoStr);
		} catch (Exception e) {
			logger.error("deleteEmployee.umUserStrcopycopy", UmUserStr, e);
		}
		umUserinfoDomainBean.setRoleCode(null);
		umUserinfoDomainBean.setUserinfoQuality("buy");
        Map<String, Object> param = new HashMap<>();
         param.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        try {
            getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", param);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".deleteEmployee.updateUserinfoByUserinfoCode", e);
        }

	}
	/**
	 * Inserts, caches, then writes the employee code back into the caller's domain so the caller
	 * sees a generated code.
	 */
	private OrgEmployee saveOrgEmployee(OrgEmployeeDomain orgEmployeeDomain){
		OrgEmployee orgEmployee = createOrgEmployee(orgEmployeeDomain);
		saveEmployeeModel(orgEmployee);
		// 存入缓存
		updateEmployeeCache(orgEmployee);
		orgEmployeeDomain.setEmployeeCode(orgEmployee.getEmployeeCode());
		return orgEmployee;
	}
	/**
	 * Loads before deleting so the removed row's codes are still available for cache removal and
	 * the user-record calls; a missing row makes deleteEmployeeModel throw before either runs.
	 */
	private OrgEmployee getOrgEmployee(Integer employeeId){
		OrgEmployee orgEmployee =getEmployee(employeeId);
		deleteEmployeeModel(employeeId);
		//添加删除缓存
		deleteEmployeeCache(orgEmployee);
		deleteEmployeeHandle(orgEmployee);
		return orgEmployee;
	}

    /**
     * Only the row changes; employeeDp is not part of any cache value, so no cache or send step
     * follows.
     */
    @Override
    public void updateEmployeeDpByCode(String tenantCode, String employeeCode, String employeeDp) throws ApiException {
        updateDpEmployeeModelByCode(tenantCode,employeeCode, employeeDp);
    }

    private List<OrgChannelsend> getOrgChannelsends(OrgEmployee orgEmployee) {
		List<OrgChannelsend> sendList =null;
        List<OrgChannelsend> resendList = null;
		List<OrgEmployee> list=new ArrayList<OrgEmployee>();
		list.add(orgEmployee);
		resendList= buidPmChannelsend(list,"delete");
		if(ListUtil.isNotEmpty(sendList)) {
			resendList.addAll(sendList);
		}
		return resendList;
	}

	/**
	 * Loads before deleting for the same reason as the id-based variant; the delete must affect
	 * exactly one row.
	 */
	private OrgEmployee getOrgEmployee(String tenantCode,String employeeCode) {
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("employeeCode", employeeCode);
		OrgEmployee orgEmployee =getEmployeeByCode(tenantCode,employeeCode);
		delEmployeeModelByCode(map);
		//添加删除缓存
		deleteEmployeeCache(orgEmployee);
		return orgEmployee;
	}

	/**
	 * Creates one send record per employee with type "orgEmployee", the employee code as opcode,
	 * the given direction and the whole row as JSON, then saves them in one batch; the result is
	 * what orgChannelsendService returns. A null or empty list returns null without calling the
	 * service.
	 */
	private  List<OrgChannelsend> buidPmChannelsend(List<OrgEmployee> pmPromotionList,String dri){
		if(ListUtil.isEmpty(pmPromotionList)) {
			return null;
		}
		List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
		List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
		for(OrgEmployee promotion : pmPromotionList){
			OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getEmployeeCode());
			pmChannelsendDomain.setChannelsendType("orgEmployee");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}
		 pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	/**
	 * 查询公司下employeeDp为0的员工
	 */
	@Override
	public List<OrgEmployeeReDomain> queryEmployeeReDomain(String companyCode, String tenantCode) {
		// Both codes are required; the three key names and values are passed to getQueryMapParam
		// in matching order, selecting the company's employees whose employeeDp is "0".
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(companyCode)){
			return null;
		}

		List<OrgEmployee> orgEmployeeList = queryEmployeeModelPage(getQueryMapParam("companyCode,employeeDp,tenantCode",new Object[]{companyCode,"0",tenantCode}));
		return makeTree(orgEmployeeList);
	}
	
	/**
	 * Returns a flat list, null for empty input, dropping only null elements.
	 */
	private List<OrgEmployeeReDomain> makeTree(List<OrgEmployee> orgEmployeeList) {
		if(ListUtil.isEmpty(orgEmployeeList)) {
			return null;
		}
		List<OrgEmployeeReDomain> orgEmployeeReDomainList = new ArrayList<OrgEmployeeReDomain>();
		for (OrgEmployee orgEmployee : orgEmployeeList) {
            OrgEmployeeReDomain orgEmployeeReDomain = makeReDomain(orgEmployee);
			if(null != orgEmployeeReDomain) {
				orgEmployeeReDomainList.add(orgEmployeeReDomain);
			}
		}
		return orgEmployeeReDomainList;
	}
	
	/**
	 * A copy failure is ignored and the object is still returned, so makeTree drops no row because
	 * of it.
	 */
	private OrgEmployeeReDomain makeReDomain(OrgEmployee orgEmployee){
		if (null == orgEmployee) {
			return null;
		}
		OrgEmployeeReDomain orgEmployeeReDomain = new OrgEmployeeReDomain();
		try {
			BeanUtils.copyAllPropertys(orgEmployeeReDomain, orgEmployee);
		} catch (Exception e) {
		}
		return orgEmployeeReDomain;
	}

	/**
	 * userinfoCode, orgUsercode and userCode are written as given, null included; at least one row
	 * must change or ".updateUserinfoCode.null" is raised with the parameter map.
	 */
	private void updateUserinfoCode(String tenantCode, String employeeCode,String userinfoCode,String orgUsercode,String userCode)throws ApiException{
		if(StringUtils.isBlank(employeeCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("employeeCode", employeeCode);
		map.put("userinfoCode", userinfoCode);
		map.put("orgUsercode", orgUsercode);
		map.put("userCode",userCode );
		int i = 0;
		try {
			i = orgEmployeeMapper.updateUserinfoCodeByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUserinfoCode.ex",e);
		}
		if(i <= 0) {
			throw new ApiException(SYS_CODE + ".updateUserinfoCode.null",map.toString());
		}
	}


	/**
	 * The old row is loaded first because its user codes form the cache fields to clear; after the
	 * update the row is reloaded to build the new entries. When no row existed before, the cache
	 * removal is skipped and the update itself raises.
	 */
	@Override
	public List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String employeeCode, String userinfoCode,String orgUsercode,String userCode)
			throws ApiException {
		OrgEmployee oldOrgEmployee = getEmployeeByCode(tenantCode, employeeCode);
		updateUserinfoCode(tenantCode, employeeCode, userinfoCode, orgUsercode, userCode);
		deleteEmployeeCache(oldOrgEmployee);
		OrgEmployee orgEmployee = getEmployeeByCode(tenantCode, employeeCode);
        if (null == orgEmployee) {
            throw new ApiException(SYS_CODE + ".updateUserinfoCodeByCode.orgEmployee", "数据为空");
        }
		// Entries under the previous user codes were removed above; the new codes are added here.
		updateEmployeeCache(orgEmployee);
		List<OrgEmployee> list = new ArrayList<>();
		list.add(orgEmployee);
		return buidPmChannelsend(list,"update");
		
	}

	/**
	 * Chooses per element by employeeId: null inserts, anything else updates. The send lists from
	 * both calls are discarded, and a failing element stops the loop after earlier elements were
	 * written.
	 */
	@Override
	public void saveOrUpdateEmpBatch(List<OrgEmployeeDomain> orgEmployeeDomainList) throws ApiException {
		if (ListUtil.isEmpty(orgEmployeeDomainList)) {
			logger.error(SYS_CODE + ".saveOrUpdateStoreGoodsBatch", "whStoreGoodsDomainList is null");
			return;
		}
		for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
			if (null == orgEmployeeDomain.getEmployeeId()) {
				saveEmployee(orgEmployeeDomain);
			} else {
				updateEmployee(orgEmployeeDomain);
			}
		}
	}
	
	/**
	 * Passes both codes straight to the mapper; exceptions propagate.
	 */
	@Override
	public String getEmployeeId(String userCode, String userinfoCode)
			throws ApiException {
		
		return orgEmployeeMapper.getEmployeeIdByUserCode(userCode,userinfoCode);
	}

	/**
	 * Unlike queryEmployeePage, neither query catches errors, so a database failure reaches the
	 * caller.
	 */
	@Override
	public QueryResult<OrgEmployee> queryEmployeeByDepartCodePage(Map<String, Object> map) {
		List<OrgEmployee> orgEmployeeList = queryEmployeeByDepartCode(map);
        QueryResult<OrgEmployee> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countEmployeeByDepartCode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgEmployeeList);
        return queryResult;
	}

	/**
	 * Counts before listing and sets the count both on PageTools and as total; the same list is
	 * set as list and as rows.
	 */
	@Override
	public QueryResult<Map> searchEmployeePage(Map<String, Object> map) {
		int recordCount = orgEmployeeMapper.countEmployeePage(map);
		List<Map> list = orgEmployeeMapper.selectEmployeePage(map);
		QueryResult<Map> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(recordCount);
		queryResult.setPageTools(pageTools);
		queryResult.setTotal(recordCount);
		queryResult.setList(list);
		queryResult.setRows(list);
		return queryResult;
	}

	private int countEmployeeByDepartCode(Map<String, Object> map) {
		return orgEmployeeMapper.countEmployeeByDepartCode(map);
	}

    private List<OrgEmployee> queryEmployeeByDepartCode(Map<String, Object> map) {
		return orgEmployeeMapper.queryEmployeeByDepartCode(map);
    }
}
