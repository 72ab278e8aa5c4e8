/*
 * Manages role records per tenant through UmRoleMapper: single and batch saves, full updates,
 * data-state changes, lookup and delete by id or by tenant and role code, and paged queries.
 * Public methods validate input with checkRole, copy the UmRoleDomain onto a UmRole model with
 * BeanUtils and fill defaults, then pass the model to a private helper that wraps one mapper call.
 * Write helpers turn mapper exceptions and unexpected row counts into ApiException, while read
 * helpers log failures and return null or zero. The mapper must be injected through
 * setUmRoleMapper before any other call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmRoleMapper;
import com.talvibex.laser.service.user.domain.UmRoleDomain;
import com.talvibex.laser.service.user.domain.UmRoleReDomain;
import com.talvibex.laser.service.user.model.UmRole;
import com.talvibex.laser.service.user.service.UmRoleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmRoleServiceImpl extends BaseServiceImpl implements UmRoleService {

    /**
     * Prefix for every log entry and ApiException code, so a code such as SYS_CODE +
     * ".updateRole.null" names both the method and the case that failed.
     */
    private static final String SYS_CODE = "um.USER.UmRoleServiceImpl";

    private UmRoleMapper umRoleMapper;

    public void setUmRoleMapper(UmRoleMapper umRoleMapper) {
        this.umRoleMapper = umRoleMapper;
    }
    
    /**
     * Timestamps come from the database through the mapper, not from the JVM clock; on failure
     * this logs and returns null, so callers may store null times.
     */
    private Date getSysDate() {
        try {
            return this.umRoleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; callers treat any non-blank result as failure and use it as the
     * ApiException message. A null domain yields a fixed message, and a blank tenant code adds one
     * entry ending in ';' so further checks can append after it; tenant code is the only field
     * checked, for updates too.
     */
    private String checkRole(UmRoleDomain umRoleDomain) {
        if (null == umRoleDomain) {
            return "参数为空";
        }
        String msg = "";
		if (StringUtils.isBlank(umRoleDomain.getTenantCode())) {
			msg = msg  + "TenantCode为空;";
		}
        return msg;
    }

    /**
     * Fills insert defaults in place: data state 0 if unset, creation time only if absent,
     * modification time always, both from a single getSysDate call so they match. A blank role
     * code is generated by the inherited getNo using the role's tenant code, so the domain must
     * already have been copied in.
     */
    private void setRoleDefault(UmRole umRole) {
        if (null == umRole) {
            return;
        }
        if (null == umRole.getDataState()) {
            umRole.setDataState(0);
        }
        Date date = getSysDate();
        if (null == umRole.getGmtCreate()) {
            umRole.setGmtCreate(date);
        }
        umRole.setGmtModified(date);
        if(StringUtils.isBlank(umRole.getRoleCode())) {
        	umRole.setRoleCode(getNo(null, "UmRole", "umRole", umRole.getTenantCode()));
        }
    }

    private int getRoleMaxCode() {
    	int code = 0;
    	try {
    		return this.umRoleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRoleMaxCode", e);
        }
		return code;
    }

    
    /**
     * The update path only refreshes the modification time; creation time and role code keep the
     * values read from the stored row.
     */
    private void setRoleUpdataDefault(UmRole umRole) {
        if (null == umRole) {
            return;
        }
        umRole.setGmtModified(this.getSysDate());
    }

    
    /**
     * Insert errors are wrapped as ApiException with suffix ".saveRoleModel.ex"; the inserted row
     * count is not checked.
     */
    private void saveRoleModel(UmRole umRole) throws ApiException {
        if (null == umRole) {
            return;
        }
       try {
            this.umRoleMapper.insert(umRole);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRoleModel.ex", e);
        }
        
    }
    /**
     * A null or empty list returns without touching the mapper, so no empty batch insert is ever
     * issued.
     */
    private void saveRoleBatchModel(List<UmRole> umRoleList) throws ApiException {
        if (null == umRoleList || umRoleList.isEmpty()) {
            return;
        }
       try {
            this.umRoleMapper.insertBatch(umRoleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRoleBatchModel.ex", e);
        }
        
    }
        
    
    /**
     * Errors are logged and become null, so a caller cannot tell a missing row from a database
     * failure.
     */
    private UmRole getRoleModelById(Integer roleId) {
        if (null == roleId) {
            return null;
        }
        try {
            return this.umRoleMapper.selectByPrimaryKey(roleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRoleModelById", e);
            return null;
        }
        
    }
    /**
     * The map is expected to carry tenantCode and roleCode, as built by getRoleByCode.
     */
    private UmRole getRoleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umRoleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRoleModelByCode", e);
            return null;
        }
        
    }
    
    /**
     * The delete must affect exactly one row; zero (no match) or more raises ApiException with
     * suffix ".num", after the statement has already run.
     */
    private void delRoleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
        	i = this.umRoleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRoleModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delRoleModelByCode.num");
        }
        
    }
    
    
    /**
     * Same exactly-one-row rule as the code-based delete: a missing id raises ".num".
     */
    private void deleteRoleModel(Integer roleId) throws ApiException {
        if (null == roleId) {
            return;
        }
        int i = 0;
        try {
            i = this.umRoleMapper.deleteByPrimaryKey(roleId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRoleModel.ex", e);
		}
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRoleModel.num");
        }
        
    }

    /**
     * Selective update by primary key that must affect exactly one row, so a row deleted between
     * updateRole's read and this write fails with ".num".
     */
    private void updateRoleModel(UmRole umRole) throws ApiException {
        if (null == umRole) {
            return;
        }
        int i = 0;
        try {
            i = this.umRoleMapper.updateByPrimaryKeySelective(umRole);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRoleModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateRoleModel.num");
        }
        
    }

    /**
     * Builds one parameter map from id, new state and expected old state; expmap entries are added
     * last and overwrite any of those keys. Any positive count passes, and zero (for example the
     * row was not in oldDataState) raises ".null". A null id or dataState returns silently.
     */
    private void updateStateRoleModel(Integer roleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == roleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("roleId", roleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umRoleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRoleModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRoleModel.null");
        }
    }
    /**
     * Same as the id-based state change but keyed by tenantCode and roleCode; a blank tenant code
     * is rejected only by the public caller.
     */
    private void updateStateRoleModelByCode(String tenantCode, String roleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(roleCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("roleCode", roleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umRoleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRoleModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRoleModelByCode.null");
        }
    }

    
    
    /**
     * A given umRole is changed in place, so updateRole overlays the domain's fields on the row it
     * just read. A copy failure is logged and returns null instead of throwing.
     */
    private UmRole makeRole(UmRoleDomain umRoleDomain, UmRole umRole) {
        if (null == umRoleDomain) {
            return null;
        }
        if(null == umRole){
            umRole = new UmRole();
        }
        try {
            BeanUtils.copyAllPropertys(umRole, umRoleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRole", e);
            return null;
        }
        return umRole;
    }

    private UmRoleReDomain makeUmRoleReDomain(UmRole umRole) {
        if (null == umRole) {
            return null;
        }
        UmRoleReDomain umRoleReDomain = new UmRoleReDomain();
        try {
            BeanUtils.copyAllPropertys(umRoleReDomain, umRole);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmRoleReDomain", e);
            return null;
        }
        return umRoleReDomain;
    }

    
    /**
     * Errors are logged and return null, and queryRolePage passes that null list on unchanged.
     */
    private List<UmRole> queryRoleModelPage(Map<String, Object> parammap) {
        try {
            List<UmRole> list = this.umRoleMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRoleModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count shows as zero records in the page.
     */
    private int countRole(Map<String, Object> map) {
    	int i = 0;
        try {
            i = this.umRoleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRole", e);
        }
        return i;
    }

    /**
     * Shared by saveRole and saveRoleBatch: validates, copies and fills defaults without writing,
     * so invalid input throws before any insert.
     */
    private UmRole createUmRole(UmRoleDomain umRoleDomain) {
        String msg = this.checkRole(umRoleDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveRole.checkRole", msg);
        }
        UmRole umRole = this.makeRole(umRoleDomain, null);
        this.setRoleDefault(umRole);
        return umRole;
    }
    
    @Override
    public String saveRole(UmRoleDomain umRoleDomain) throws ApiException {
    	// Returns the role code, either supplied by the caller or generated in setRoleDefault.
    	UmRole umRole = this.createUmRole(umRoleDomain);
        this.saveRoleModel(umRole);
        return umRole.getRoleCode();
    }
    
    @Override
    public String saveRoleBatch(List<UmRoleDomain> umRoleDomainList) throws ApiException {
        // A null or empty list returns null without any database work.
        if (null == umRoleDomainList || umRoleDomainList.isEmpty()) {
            return null;
        }
        List<UmRole> umRoleList = new ArrayList<UmRole>();
        String code="";
        // Every domain is validated and built before the single batch insert, so one invalid entry
        // throws before anything is written; the returned code is only the last one, e.g. the
        // third role's code for a list of three.
        for (UmRoleDomain umRoleDomain : umRoleDomainList) {
        	UmRole umRole = this.createUmRole(umRoleDomain);
        	code = umRole.getRoleCode();
        	umRoleList.add(umRole);
        }
        this.saveRoleBatchModel(umRoleList);
        return code;
    }
        
    
    
    @Override
    public void updateRoleState(Integer roleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == roleId) {
            return;
        }
        this.updateStateRoleModel(roleId, dataState, oldDataState, map);
    }
    @Override
    public void updateRoleStateByCode(String tenantCode, String roleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant or role code returns silently instead of raising an error.
        if (StringUtils.isBlank(roleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRoleModelByCode(tenantCode, roleCode, dataState, oldDataState, map);
    }

    @Override
    public void updateRole(UmRoleDomain umRoleDomain) throws ApiException {
        // A null domain fails this check first, so getRoleId below is never called on null.
        String msg = this.checkRole(umRoleDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateRole.checkRole", msg);
        }
        // The stored row is the base the domain is copied onto, and it must exist before any
        // write.
        UmRole oldUmRole = this.getRoleModelById(umRoleDomain.getRoleId());
        if (null == oldUmRole) {
            throw new ApiException(SYS_CODE + ".updateRole.null", "数据为空");
        }
        UmRole umRole = this.makeRole(umRoleDomain, oldUmRole);
        this.setRoleUpdataDefault(umRole);
        this.updateRoleModel(umRole);
    }

    @Override
    public UmRole getRole(Integer roleId) {
        if (null == roleId) {
            return null;
        }
        return this.getRoleModelById(roleId);
    }

    @Override
    public void deleteRole(Integer roleId) throws ApiException {
        if (null == roleId) {
            return;
        }
        this.deleteRoleModel(roleId);
    }

    @Override
    public QueryResult<UmRole> queryRolePage(Map<String, Object> map) {
        List<UmRole> umRoleList = this.queryRoleModelPage(map);
        QueryResult<UmRole> queryResult = new QueryResult<UmRole>();
        PageTools pageTools =  new PageTools() ;
        pageTools.setRecordCount(this.countRole(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(umRoleList);
        return queryResult;
    }

	@Override
	public UmRole getRoleByCode(String tenantCode, String roleCode) throws ApiException {
		// Blank codes return null without querying.
		if (StringUtils.isBlank(roleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("roleCode", roleCode);
        return this.getRoleModelByCode(map);
	}
	@Override
	public void deleteRoleByCode(String tenantCode, String roleCode) throws ApiException {
		if (StringUtils.isBlank(roleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("roleCode", roleCode);
        // Throws ApiException unless exactly one row matched the tenant and role code.
        this.delRoleModelByCode(map);
        return ;
	}
	
}
