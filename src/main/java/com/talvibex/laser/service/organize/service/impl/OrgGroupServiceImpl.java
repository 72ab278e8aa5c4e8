/*
 * Manages groups and group-employee memberships: it creates, updates, changes state, deletes and
 * queries them through two mappers, keeps three distributed-cache maps in step with each write,
 * and returns the channel-send records each change produces. Each public write calls an overloaded
 * private getOrgGroup or getOrgGroupemp helper, which validates, builds the model, writes it
 * through a mapper and then adjusts the cache. The public method then wraps the touched row in a
 * one-element list for buidPmChannelsend or buidPmChannelsendStr, which serialize it to JSON and
 * pass it to OrgChannelsendService. Mapper failures on writes become ApiException, while failed
 * reads are logged and yield null or zero. queryGroupLoadCache rebuilds all three cache maps from
 * rows with dataState 0, and the mappers and services come in through setters and are used without
 * null checks.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgGroupMapper;
import com.talvibex.laser.service.organize.dao.OrgGroupempMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendDomain;
import com.talvibex.laser.service.organize.domain.OrgEmployeeDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupReDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempDomain;
import com.talvibex.laser.service.organize.domain.OrgGroupempReDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsend;
import com.talvibex.laser.service.organize.model.OrgEmployee;
import com.talvibex.laser.service.organize.model.OrgGroup;
import com.talvibex.laser.service.organize.model.OrgGroupemp;
import com.talvibex.laser.service.organize.service.OrgChannelsendService;
import com.talvibex.laser.service.organize.service.OrgEmployeeService;
import com.talvibex.laser.service.organize.service.OrgGroupService;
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
 * The logger and createUUIDString used below are not declared in this class and are inherited.
 */
public class OrgGroupServiceImpl extends BaseServiceImpl implements  OrgGroupService{
    /**
     * Prefix of every log tag and ApiException code raised here. Codes read as prefix, method name
     * and a suffix: ".ex" for a mapper exception, ".num" for a row count other than one, ".null"
     * for a zero count.
     */
    private static final String SYS_CODE = "org.OrgGroupServiceImpl";

    /**
     * Besides group rows, this mapper also supplies the database clock through selectSysDate,
     * which stamps both groups and memberships.
     */
    private OrgGroupMapper orgGroupMapper;

    private OrgGroupempMapper orgGroupempMapper;
    public OrgChannelsendService getOrgChannelsendService() {
		return orgChannelsendService;
	}

	public void setOrgChannelsendService(OrgChannelsendService orgChannelsendService) {
		this.orgChannelsendService = orgChannelsendService;
	}

	/**
	 * Receives the batches of send domains built by buidPmChannelsend and buidPmChannelsendStr;
	 * what it returns is what every public write method returns.
	 */
	private OrgChannelsendService orgChannelsendService;
    public void setOrgGroupMapper(OrgGroupMapper orgGroupMapper) {
        this.orgGroupMapper = orgGroupMapper;
    }

    public void setOrgGroupempMapper(OrgGroupempMapper orgGroupempMapper) {
        this.orgGroupempMapper = orgGroupempMapper;
    }
    /**
     * Timestamps come from the database clock, not the JVM clock. If the query fails, the error is
     * logged and null is returned, so gmtCreate and gmtModified can end up null instead of the
     * call failing.
     */
    private Date getSysDate() {
        try {
            return this.orgGroupMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	public void setOrgEmployeeService(OrgEmployeeService orgEmployeeService) {
		this.orgEmployeeService = orgEmployeeService;
	}

	/**
	 * Used to save employee batches in saveGroup and to resolve the employee behind a membership
	 * when the employee cache key is built.
	 */
	private OrgEmployeeService orgEmployeeService;
	/**
	 * Builds the token stored in the employee cache, orgUsercode|GUP|companyCode|groupCode, for
	 * example "u1|GUP|c1|g1". updateEmpCache and deleteEmpCache match tokens by exact string
	 * equality, so a format change would leave old tokens unmatched until queryGroupLoadCache
	 * runs. Null fields are concatenated as the text "null".
	 */
	private String getUser(OrgGroupemp orgGroupemp) {
		if (null == orgGroupemp) {
    		return null;
    	}
		return orgGroupemp.getOrgUsercode()+"|"+"GUP"+"|"+orgGroupemp.getCompanyCode()+"|"+orgGroupemp.getGroupCode();
	}
	// 添加业务校验
    private String checkGroup(OrgGroupDomain orgGroupDomain) {
        if (null == orgGroupDomain) {
            return "参数为空";
        }
        // An empty string means the domain is valid; each failed check appends a message ending in
        // ";", so with both fields missing the result holds two messages. Callers treat any
        // non-blank result as a failure.
        String rMsg = "";
        if(StringUtils.isBlank(orgGroupDomain.getGroupName())){
        	rMsg += "FtpserverCode为空;";
        }
        if(StringUtils.isBlank(orgGroupDomain.getTenantCode())){
        	rMsg += "TenantCode为空;";
        }
        return rMsg;
    }
    // 设置[分组]的默认值
    private void setGroupDefault(OrgGroup orgGroup) {
        if (null == orgGroup) {
            return;
        }
            // Only absent values are filled in here; gmtModified is the one field always
            // overwritten.
            if (null == orgGroup.getDataState()) {
        orgGroup.setDataState(0);
        }
        // Both timestamps come from this single clock read, so a newly created row has equal
        // gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
          if (null == orgGroup.getGmtCreate()) {
                orgGroup.setGmtCreate(sysDate);
              }
              orgGroup.setGmtModified(sysDate);
        // A blank groupCode gets a generated one, so every inserted group has a code that the
        // code-based lookups and cache keys can use.
        if(StringUtils.isBlank(orgGroup.getGroupCode()))
        orgGroup.setGroupCode(createUUIDString());
        if(StringUtils.isBlank(orgGroup.getGroupOrgin()))
        orgGroup.setGroupOrgin("1");

    }
    
    /**
     * Returns 0 when the mapper fails, which a caller cannot tell apart from a real result of 0.
     */
    private int getGroupMaxCode(){
    	try {
            return this.orgGroupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupMaxCode", e);
            return 0;
        }
    }

    // 设置[分组]的公用字段默认值
    private void setGroupUpdataDefault(OrgGroup orgGroup) {
        if (null == orgGroup) {
            return;
        }
        // On update, only gmtModified is refreshed; gmtCreate and the other defaults stay as
        // copied.
        orgGroup.setGmtModified(this.getSysDate());
    }

    // 保存[分组]信息
    private void saveGroupModel(OrgGroup orgGroup)
            throws ApiException {
        // A null model is skipped without error; any mapper exception is rethrown as ApiException
        // with ".saveGroupModel.ex".
        if (null == orgGroup) {
            return;
        }
        try {
            this.orgGroupMapper.insert(orgGroup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGroupModel.ex", e);
        }
    }
    
    // 批量保存[分组]信息
    private void saveGroupBatchModel(List<OrgGroup> orgGroupList)
            throws ApiException {
    	// A null or empty list is a no-op, so insertBatch never sees an empty list.
    	if(null != orgGroupList&& !orgGroupList.isEmpty()){
	        try {
	            this.orgGroupMapper.insertBatch(orgGroupList);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".saveGroupBatchModel.ex", e);
	        }
    	}
    }

    // 根据[分组]ID查询单条[分组]数据
    private OrgGroup getGroupModelById(Integer groupId) {
        // A null id returns null without calling the mapper. Mapper exceptions are logged and also
        // return null, so a caller cannot tell a missing row from a failed read.
        if (null == groupId) {
            return null;
        }
        try {
            return this.orgGroupMapper.selectByPrimaryKey(groupId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupModelById", e);
            return null;
        }
    }

    // 根据[分组]code查询单条[分组]数据
    private OrgGroup getGroupModelByCode(Map<String, Object> map) {
    	// getGroupByCode always passes a map with the tenantCode and groupCode keys, so the
    	// empty-map guard does not apply on that path even when both values are null.
    	if (null == map || map.isEmpty()) {
    		return null;
        }
        try {
            return this.orgGroupMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupModelByCode", e);
            return null;
        }
    }

    // 根据[分组]code删除单条[分组]数据
    private void delGroupModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        // The delete must hit exactly one row: 0 (not found) or more than one raises ".num", and
        // that check runs after the mapper has already been called.
        int num = 0;;
        try {
            num = this.orgGroupMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGroupModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGroupModelByCode.num");
        }
    }

    // 根据[分组]ID删除一条[分组]数据
    private void deleteGroupModel(Integer groupId) throws ApiException {
        // A null id returns silently. Otherwise exactly one deleted row is required, just as for
        // the code-based delete.
        if (null == groupId) {
            return;
        }
        int num = 0;
        try {
            num = this.orgGroupMapper.deleteByPrimaryKey(groupId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGroupModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGroupModel.num");
        }
    }

    // 修改[分组]信息
    private void updateGroupModel(OrgGroup orgGroup)
            throws ApiException {
        if (null == orgGroup) {
            return;
        }
        // Exactly one updated row is required; a missing row gives 0 and raises
        // ".updateGroupModel.num".
        int num = 0;
        try {
            num = this.orgGroupMapper.updateByPrimaryKeySelective(orgGroup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGroupModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGroupModel.num");
        }
    }

    // 根据ID更新[分组]状态
    private void updateStateGroupModel(Integer groupId, Integer dataState,  Integer oldDataState) throws ApiException {
        // A null id or target state returns silently and touches nothing. oldDataState goes to the
        // mapper as-is and may be null.
        if (null == groupId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupId", groupId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.orgGroupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGroupModel.ex", e);
        }
        // Unlike the exact-one checks elsewhere, any positive count passes, so num 2 is accepted;
        // only 0 raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGroupModel.null");
        }
    }

    // 根据code更新[分组]状态
    private void updateStateGroupModelByCode(String tenantCode,String groupCode,Integer dataState,  Integer oldDataState) throws ApiException {
        // Only groupCode and dataState are checked; a null tenantCode still goes into the map and
        // reaches the mapper.
        if (StringUtils.isBlank(groupCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("groupCode", groupCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.orgGroupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGroupModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGroupModelByCode.null");
        }
    }

    // 组装[分组]的数据
    private OrgGroup makeGroup( OrgGroupDomain orgGroupDomain,OrgGroup orgGroup) {
        if (null == orgGroupDomain) {
            return null;
        }

        // With a null target, a fresh model is created (the create path); otherwise the domain is
        // copied onto the row already loaded (the update path).
        if(null == orgGroup){
            orgGroup = new OrgGroup();
        }
        try {
            BeanUtils.copyAllPropertys(orgGroup, orgGroupDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGroup", e);
            // A copy failure is logged and null returned. Every later helper on the create and
            // update paths ignores null, so no row is written and no cache entry changes.
            return null;
        }
        return orgGroup;
    }
    
    /**
     * Copies a model into the return-domain type; like makeGroup, a copy failure is logged and
     * turns into null.
     */
    private OrgGroupReDomain makeOrgGroupReDomain(OrgGroup orgGroup) {
        if (null == orgGroup) {
            return null;
        }
        OrgGroupReDomain  orgGroupReDomain = new OrgGroupReDomain();
        try {
            BeanUtils.copyAllPropertys(orgGroupReDomain, orgGroup);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgGroupReDomain", e);
            return null;
        }
        return orgGroupReDomain;
    }

    // 条件查询[分组]列表数据

    private List<OrgGroup> queryGroupModelPage(Map<String, Object> parammap) {
    	// The parameter map goes to the mapper unchanged. A failure gives a null list, which
    	// queryGroupPage returns as-is and queryGroupLoadCache treats as having no rows.
    	try {
			return this.orgGroupMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGroupModel", e);
			return null;
		}
    }
    
    // 条件查询[分组]列表记录数
    
    private int countGroup(Map<String, Object> map) {
    	// A failed count is logged and leaves 0, independent of whether the list query succeeded.
    	int count=0;
    	try {
	        count = this.orgGroupMapper.count(map);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE + ".countGroup", e);
	    }
	    return count;
    }
    
    /**
     * Validates first, throwing ".saveGroup.checkGroup" with the accumulated messages, then builds
     * and defaults the model; nothing is written here.
     */
    private OrgGroup createOrgGroup(OrgGroupDomain orgGroupDomain) {
        String errMsg = this.checkGroup(orgGroupDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGroup.checkGroup", errMsg);
        }
        OrgGroup orgGroup = this.makeGroup(orgGroupDomain,null);
        this.setGroupDefault(orgGroup);
        return orgGroup;
    }

    // 添加业务校验
    private String checkGroupemp(OrgGroupempDomain orgGroupempDomain) {
        if (null == orgGroupempDomain) {
            return "参数为空";
        }
        // Same contract as checkGroup: empty means valid, and employeeCode and tenantCode are the
        // required fields.
        String rMsg = "";
    	if(StringUtils.isBlank(orgGroupempDomain.getEmployeeCode())){
    		rMsg += "EmployeeCode为空;";
    	}	
    	if(StringUtils.isBlank(orgGroupempDomain.getTenantCode())){
    		rMsg += "TenantCode为空;";
    	}	
        return rMsg;
    }
    // 设置[分组员工]的默认值
    private void setGroupempDefault(OrgGroupemp orgGroupemp) {
        if (null == orgGroupemp) {
            return;
        }
        
            // Unlike groups, there is no origin default, and getSysDate is read twice, so
            // gmtCreate and gmtModified come from separate clock reads.
            if (null == orgGroupemp.getDataState()) {
        orgGroupemp.setDataState(0);
        }
          if (null == orgGroupemp.getGmtCreate()) {
        orgGroupemp.setGmtCreate(this.getSysDate());
        }
        orgGroupemp.setGmtModified(this.getSysDate());
        // A blank groupempCode gets a generated one, which the code-based membership lookups,
        // state changes and deletes rely on.
        if(StringUtils.isBlank(orgGroupemp.getGroupempCode()))
        orgGroupemp.setGroupempCode(createUUIDString());
       
    }
    
    /**
     * Returns 0 when the mapper fails, which is indistinguishable from a real 0.
     */
    private int getGroupempMaxCode(){
    	try {
            return this.orgGroupempMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupempMaxCode", e);
            return 0;
        }
    }

    // 设置[分组员工]的公用字段默认值
    private void setGroupempUpdataDefault(OrgGroupemp orgGroupemp) {
        if (null == orgGroupemp) {
            return;
        }
        
        // As for groups, an update refreshes only gmtModified.
        orgGroupemp.setGmtModified(this.getSysDate());
    }

    // 保存[分组员工]信息
    private void saveGroupempModel(OrgGroupemp orgGroupemp)
            throws ApiException {
        // A null model is skipped; mapper exceptions are wrapped with ".saveGroupempModel.ex".
        if (null == orgGroupemp) {
            return;
        }
        try {
            this.orgGroupempMapper.insert(orgGroupemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGroupempModel.ex", e);
        }
    }
    
    // 批量保存[分组员工]信息
    private void saveGroupempBatchModel(List<OrgGroupemp> orgGroupempList)
            throws ApiException {
    	// A null or empty list is skipped so insertBatch never gets an empty list.
    	if(null != orgGroupempList&& !orgGroupempList.isEmpty()){
	        try {
	            this.orgGroupempMapper.insertBatch(orgGroupempList);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".saveGroupempBatchModel.ex", e);
	        }
    	}
    }

    // 根据[分组员工]ID查询单条[分组员工]数据
    private OrgGroupemp getGroupempModelById(Integer groupempId) {
        // A null id or a failed read both yield null; only the failure is logged.
        if (null == groupempId) {
            return null;
        }
        try {
            return this.orgGroupempMapper.selectByPrimaryKey(groupempId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupempModelById", e);
            return null;
        }
    }

    // 根据[分组员工]code查询单条[分组员工]数据
    private OrgGroupemp getGroupempModelByCode(Map<String, Object> map) {
    	// getGroupempByCode always passes tenantCode and groupempCode, so this guard only stops
    	// direct empty maps.
    	if (null == map || map.isEmpty()) {
    		return null;
        }
        try {
            return this.orgGroupempMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGroupempModelByCode", e);
            return null;
        }
    }

    // 根据[分组员工]code删除单条[分组员工]数据
    private void delGroupempModelByCode(Map<String, Object> map) {
    	if(null == map || map.isEmpty()){
            return ;
        }
        // Exactly one deleted row is required; deleteGroupempByCode relies on this to report a
        // missing membership as ".delGroupempModelByCode.num".
        int num = 0;;
        try {
            num = this.orgGroupempMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGroupempModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGroupempModelByCode.num");
        }
    }

    // 根据[分组员工]ID删除一条[分组员工]数据
    private void deleteGroupempModel(Integer groupempId) throws ApiException {
        if (null == groupempId) {
            return;
        }
        // deleteGroupemp relies on this exact-one check to report a missing id, since it does no
        // null check of its own.
        int num = 0;
        try {
            num = this.orgGroupempMapper.deleteByPrimaryKey(groupempId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGroupempModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGroupempModel.num");
        }
    }

    // 修改[分组员工]信息
    private void updateGroupempModel(OrgGroupemp orgGroupemp)
            throws ApiException {
        if (null == orgGroupemp) {
            return;
        }
        // Exactly one updated row is required, otherwise ".updateGroupempModel.num" is raised.
        int num = 0;
        try {
            num = this.orgGroupempMapper.updateByPrimaryKeySelective(orgGroupemp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGroupempModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGroupempModel.num");
        }
    }

    // 根据ID更新[分组员工]状态
    private void updateStateGroupempModel(Integer groupempId, Integer dataState,  Integer oldDataState) throws ApiException {
        // A null id or state returns silently, so the caller still rereads the row and sends it.
        if (null == groupempId || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupempId", groupempId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.orgGroupempMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGroupempModel.ex", e);
        }
        // Any positive count is accepted; only 0 matched rows raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGroupempModel.null");
        }
    }

    // 根据code更新[分组员工]状态
    private void updateStateGroupempModelByCode(String tenantCode,String groupempCode,Integer dataState,  Integer oldDataState) throws ApiException {
        // Only groupempCode and dataState are checked; tenantCode may go to the mapper as null.
        if (StringUtils.isBlank(groupempCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("groupempCode", groupempCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.orgGroupempMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGroupempModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGroupempModelByCode.null");
        }
    }

    // 组装[分组员工]的数据
    private OrgGroupemp makeGroupemp( OrgGroupempDomain orgGroupempDomain,OrgGroupemp orgGroupemp) {
        if (null == orgGroupempDomain) {
            return null;
        }

        if(null == orgGroupemp){
            orgGroupemp = new OrgGroupemp();
        }
        try {
            // A copy failure is logged and returns null, which the later membership helpers skip
            // without writing.
            BeanUtils.copyAllPropertys(orgGroupemp, orgGroupempDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGroupemp", e);
            return null;
        }
        return orgGroupemp;
    }
    
    /**
     * Same copy-or-null behaviour as makeOrgGroupReDomain, for memberships.
     */
    private OrgGroupempReDomain makeOrgGroupempReDomain(OrgGroupemp orgGroupemp) {
        if (null == orgGroupemp) {
            return null;
        }
        OrgGroupempReDomain  orgGroupempReDomain = new OrgGroupempReDomain();
        try {
            BeanUtils.copyAllPropertys(orgGroupempReDomain, orgGroupemp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgGroupempReDomain", e);
            return null;
        }
        return orgGroupempReDomain;
    }

    // 条件查询[分组员工]列表数据

    private List<OrgGroupemp> queryGroupempModelPage(Map<String, Object> parammap) {
    	// A failure yields a null list; queryGroupLoadCache treats null the same as an empty list.
    	try {
			return this.orgGroupempMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryGroupempModel", e);
			return null;
		}
    }
    
    // 条件查询[分组员工]列表记录数
    
    private int countGroupemp(Map<String, Object> map) {
    	// Returns 0 on failure regardless of the list query's outcome.
    	int count=0;
    	try {
	        count = this.orgGroupempMapper.count(map);
	    } catch (Exception e) {
	        this.logger.error(SYS_CODE + ".countGroupemp", e);
	    }
	    return count;
    }
    
    /**
     * Validation failure throws ".saveGroupemp.checkGroupemp"; otherwise the model is built and
     * defaulted without being saved.
     */
    private OrgGroupemp createOrgGroupemp(OrgGroupempDomain orgGroupempDomain) {
        String errMsg = this.checkGroupemp(orgGroupempDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveGroupemp.checkGroupemp", errMsg);
        }
        OrgGroupemp orgGroupemp = this.makeGroupemp(orgGroupempDomain,null);
        this.setGroupempDefault(orgGroupemp);
        return orgGroupemp;
    }

    @Override
    public List<OrgChannelsend> saveGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
    	if (null == orgGroupDomain) {
    		return null;
        }
    	// When a groupCode is given, the existing group is only looked up and no group row is
    	// written; a missing group raises an error. Without a code, a new group is created, saved and cached.
    	OrgGroup orgGroup ;
    	//判断是否有数据，没有在添加
    	if(StringUtils.isNotBlank(orgGroupDomain.getGroupCode())){
    		// The existing group's tenantCode and companyCode, not the domain's, are later copied
    		// onto every membership built below.
    		orgGroup = getGroupByCode(orgGroupDomain.getTenantCode(), orgGroupDomain.getGroupCode());
    		if (null == orgGroup) {
    			throw new ApiException(SYS_CODE + ".saveGroup.orgGroup", "数据为空");
    		}
    	}else {
    		// The create overload validates, inserts and caches the group, and throws if groupName
    		// or tenantCode is blank.
    		orgGroup = getOrgGroup(orgGroupDomain);
		}
    	//添加主体员工主信息关系
    	List<OrgChannelsend> list = saveEmployeeBatch(orgGroupDomain,orgGroupDomain.getOrgEmployeeDomainList());
    	// An empty employee list makes saveEmployeeBatch return null; replacing it with an empty
    	// list keeps the addAll calls below valid.
    	if(null==list) {
    		list = new ArrayList<OrgChannelsend>();
    	}
    	//添加主体员工关系
    	if (ListUtil.isNotEmpty(orgGroupDomain.getOrgEmployeeDomainList())) {
			for (OrgEmployeeDomain oed : orgGroupDomain.getOrgEmployeeDomainList()) {
				OrgGroupempDomain ed = new OrgGroupempDomain();
				// Employee fields are copied first and group fields second, so shared properties
				// such as tenantCode and companyCode end up holding the group's values. A copy
				// failure raises an error and no membership is saved.
				try {
					BeanUtils.copyAllPropertys(ed, oed);
					BeanUtils.copyAllPropertys(ed, orgGroup);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE + ".saveGroup.copy", e);
				}
				// Each membership goes through the public saveGroupemp, so it is validated,
				// inserted, added to the employee cache and sent on its own.
				List<OrgChannelsend> emlist = saveGroupemp(ed);
				if (ListUtil.isNotEmpty(emlist)) {
					list.addAll(emlist);
				}
			}
    	}
    	List<OrgGroup> slist = new ArrayList<OrgGroup>();
    	slist.add(orgGroup);
    	// The group record is sent with direction "insert" even when an existing group was only
    	// looked up.
    	List<OrgChannelsend> relist=buidPmChannelsend(slist,"insert");
    	// Result order: the group's send records first, then the employee batch records, then the
    	// membership records in employee order.
    	if(ListUtil.isNotEmpty(relist)) {
    		relist.addAll(list);
    	}else {
			relist=list;
		}
		return relist;
	}
    //批量员工
    private List<OrgChannelsend> saveEmployeeBatch(OrgGroupDomain orgGroupDomain, List<OrgEmployeeDomain> orgEmployeeDomainList) {
		if (null == orgGroupDomain||null==orgEmployeeDomainList||orgEmployeeDomainList.isEmpty() ) {
			return null;
		}
		for(OrgEmployeeDomain oed: orgEmployeeDomainList) {
			oed.setCompanyCode(orgGroupDomain.getCompanyCode());
			oed.setTenantCode(orgGroupDomain.getTenantCode());
		}
		return orgEmployeeService.saveEmployeeBatch(orgEmployeeDomainList);
	}
	/**
	 * Writes two entries, and only when the group has a userinfoCode. For groupCode g1,
	 * companyCode c1, tenantCode t1 and userinfoCode u9, the groupCode map gets "g1-c1-t1" -> "u9"
	 * and the userinfoCode map gets "u9-t1" -> "c1". Groups without a userinfoCode leave both maps
	 * untouched.
	 */
	private void updateCache(OrgGroup orgGroup) {//更新缓存
		if(null==orgGroup)
			return;
		if(StringUtils.isNotBlank(orgGroup.getUserinfoCode())) {
			DisUtil.setMap(cachekeydomain, orgGroup.getGroupCode()+"-"+orgGroup.getCompanyCode()+"-"+orgGroup.getTenantCode(), orgGroup.getUserinfoCode());
			DisUtil.setMap(cachekeyinfodomain, orgGroup.getUserinfoCode()+"-"+orgGroup.getTenantCode(),orgGroup.getCompanyCode());
		}
	}
	/**
	 * Removes the same two keys, so it must receive the row values the entries were written with.
	 * That is why updateUserinfoCodeByCode reads the old row before changing it, and why the
	 * deletes read the row first.
	 */
	private void delCache(OrgGroup orgGroup) {//删除缓存
		if(null==orgGroup)
			return;
		if(StringUtils.isNotBlank(orgGroup.getUserinfoCode())) {
			DisUtil.delMap(cachekeydomain, orgGroup.getGroupCode()+"-"+orgGroup.getCompanyCode()+"-"+orgGroup.getTenantCode());
			DisUtil.delMap(cachekeyinfodomain, orgGroup.getUserinfoCode()+"-"+orgGroup.getTenantCode());
		}
	}


    @Override
    public List<OrgChannelsend> saveGroupBatch(List<OrgGroupDomain> orgGroupDomainList) throws ApiException {
    	if(null == orgGroupDomainList || orgGroupDomainList.isEmpty()){
    		return null;
    	}
    	List<OrgChannelsend> relist = new ArrayList<>();
        for (OrgGroupDomain orgGroupDomain : orgGroupDomainList) {
           List<OrgChannelsend> list=saveGroup(orgGroupDomain);
           if(ListUtil.isNotEmpty(list)) {
        	   relist.addAll(list);
           }
        }
        return relist;
    }

    @Override
    public List<OrgChannelsend> updateGroupState(Integer groupId, Integer dataState,  Integer oldDataState)
            throws ApiException {
    	// The state is changed first and the row reread afterwards, so the cache and send record
    	// show the new state; zero matched rows throws before the reread.
    	updateStateGroupModel(groupId, dataState, oldDataState);
        OrgGroup orgGroup = getGroup(groupId);
        if(null==orgGroup){
			throw new ApiException(SYS_CODE+ ".updateGroupState.orgGroup", "数据为空");
		}
        // dataState -1 removes the group's cache entries; any other state rewrites them from the
        // reread row.
        if(-1==dataState) {
        	delCache(orgGroup);
        }else{
        	updateCache(orgGroup);
        }
        List<OrgGroup> list = new ArrayList<>();
        list.add(orgGroup);
        return buidPmChannelsend(list,"update");
    }

    @Override
    public List<OrgChannelsend> updateGroupStateByCode(String  tenantCode,String  groupCode, Integer dataState,  Integer oldDataState)
            throws ApiException {
    	// Same sequence as updateGroupState, keyed by tenantCode and groupCode instead of the id.
    	updateStateGroupModelByCode(tenantCode,groupCode, dataState, oldDataState);
    	OrgGroup orgGroup = getGroupByCode(tenantCode,groupCode);
    	if(null==orgGroup){
			throw new ApiException(SYS_CODE+ ".updateGroupStateByCode.orgGroup", "数据为空");
		}
    	if(-1==dataState) {
        	delCache(orgGroup);
        }else{
        	updateCache(orgGroup);
        }
        List<OrgGroup> list = new ArrayList<>();
        list.add(orgGroup);
        return buidPmChannelsend(list,"update");
    }

    @Override
    public List<OrgChannelsend> updateGroup(OrgGroupDomain orgGroupDomain) throws ApiException {
    	// The validation message is passed into the update overload, which throws if it is
    	// non-blank, then requires an existing row for the domain's groupId.
    	String errMsg = checkGroup(orgGroupDomain);
    	OrgGroup orgGroup = getOrgGroup(orgGroupDomain, errMsg);
        List<OrgGroup> list = new ArrayList<>();
        list.add(orgGroup);
        return buidPmChannelsend(list,"update");
    }
    @Override
    public OrgGroup getGroup(Integer groupId) {
        // Returns null both for a missing row and for a failed read.
        return this.getGroupModelById(groupId);
    }

    @Override
    public List<OrgChannelsend> deleteGroup(Integer groupId) throws ApiException {
    	// The delete overload reads the row before deleting it, because delCache and the "delete"
    	// send record need its values afterwards.
    	OrgGroup  orgGroup = getOrgGroup(groupId);
    	 List<OrgGroup> list = new ArrayList<>();
         list.add(orgGroup);
         return buidPmChannelsend(list,"delete");
    }


    @Override
    @SuppressWarnings("unchecked")
    public QueryResult<OrgGroup> queryGroupPage(Map<String, Object> map) {
    	// The list and the count are two separate mapper calls with the same map; either can fail
    	// on its own and show up as a null list or a 0 count.
    	List<OrgGroup> orgGroupList = queryGroupModelPage(map);
        QueryResult<OrgGroup> queryResult = new QueryResult<>();
        PageTools pageTools =new PageTools();
        
        pageTools.setRecordCount(countGroup(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgGroupList);
        return queryResult;
    }


    @Override
    public OrgGroup getGroupByCode(String  tenantCode,String groupCode)
            throws ApiException {
    	// The map is built even for null codes and always has two keys, so null codes still reach
    	// the mapper.
    	Map<String, Object> map = new HashMap();
    	map.put("tenantCode", tenantCode);
    	map.put("groupCode", groupCode);
    	return getGroupModelByCode(map);
    }

    @Override
    public List<OrgChannelsend> deleteGroupByCode(String  tenantCode,String groupCode)
            throws ApiException {
    	// A missing group throws ".deleteGroupByCode.orgGroup" before any delete; otherwise the
    	// row is deleted, its cache entries removed and one "delete" record sent.
    	OrgGroup orgGroup = getOrgGroup(tenantCode, groupCode);
        List<OrgGroup> list = new ArrayList<>();
        list.add(orgGroup);
        return buidPmChannelsend(list,"delete");	
    }

    @Override
    public List<OrgChannelsend> saveGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
    	
    	// Validates, inserts and appends the membership token to the employee cache, then sends
    	// one "insert" record.
    	OrgGroupemp  orgGroupemp = getOrgGroupemp(orgGroupempDomain);
    	List<OrgGroupemp> list = new ArrayList<>();
        list.add(orgGroupemp);
        return buidPmChannelsendStr(list,"insert");
    }

    @Override
    public List<OrgChannelsend> saveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) throws ApiException {
		// Stops at the first exception; null results from individual saves are skipped when
		// combining.
		if (null == orgGroupempDomainList || orgGroupempDomainList.isEmpty()) {
			return null;
		}
		List<OrgChannelsend> relist = new ArrayList<>();
		for (OrgGroupempDomain orgGroupempDomain : orgGroupempDomainList) {
			List<OrgChannelsend> list = saveGroupemp(orgGroupempDomain);
			if (ListUtil.isNotEmpty(list)) {
				relist.addAll(list);
			}
		}
		return relist;
    }

    @Override
    public List<OrgChannelsend> updateGroupempState(Integer groupempId, Integer dataState,  Integer oldDataState) throws ApiException {
    	// The state is changed, the row reread and the cache token removed for state -1 or added
    	// otherwise, before an "update" record is sent.
    	OrgGroupemp  orgGroupemp = getOrgGroupemp(groupempId, dataState,  oldDataState);
    	List<OrgGroupemp> list = new ArrayList<>();
        list.add(orgGroupemp);
        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public List<OrgChannelsend> updateGroupempStateByCode(String  tenantCode,String  groupempCode, Integer dataState,  Integer oldDataState)throws ApiException {
    	// The same flow keyed by tenantCode and groupempCode.
    	OrgGroupemp  orgGroupemp = getOrgGroupemp(tenantCode, groupempCode, dataState,  oldDataState);	
    	List<OrgGroupemp> list = new ArrayList<>();
        list.add(orgGroupemp);
        return buidPmChannelsendStr(list,"update");
    }

    @Override
    public List<OrgChannelsend> updateGroupemp(OrgGroupempDomain orgGroupempDomain) throws ApiException {
    	// A non-blank validation message makes the overload throw before any read or write.
    	String errMsg = checkGroupemp(orgGroupempDomain);
    	OrgGroupemp orgGroupemp = getOrgGroupemp(orgGroupempDomain, errMsg);
        List<OrgGroupemp> list = new ArrayList<>();
        list.add(orgGroupemp);
        return buidPmChannelsendStr(list,"update");
    }
    @Override
    public OrgGroupemp getGroupemp(Integer groupempId) {
        return this.getGroupempModelById(groupempId);
    }

    @Override
    public List<OrgChannelsend> deleteGroupemp(Integer groupempId) throws ApiException {
    	// A missing id is not checked here; the delete then matches 0 rows and raises
    	// ".deleteGroupempModel.num".
    	OrgGroupemp  orgGroupemp = getOrgGroupemp(groupempId);
   	 	List<OrgGroupemp> list = new ArrayList<>();
   	 	list.add(orgGroupemp);
   	 	return buidPmChannelsendStr(list,"delete");
    }


    @Override
    @SuppressWarnings("unchecked")
    public QueryResult<OrgGroupemp> queryGroupempPage(Map<String, Object> map) {
    	// Same list-plus-count assembly as queryGroupPage, with separate failure handling for each
    	// part.
    	List<OrgGroupemp> orgGroupempList = queryGroupempModelPage(map);
        QueryResult<OrgGroupemp> queryResult = new QueryResult<>();
        PageTools pageTools =new PageTools();
        
        pageTools.setRecordCount(countGroupemp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(orgGroupempList);
        return queryResult;
    }


    @Override
    public OrgGroupemp getGroupempByCode(String  tenantCode,String groupempCode)
            throws ApiException {
    	// Both keys are always present, so null codes reach the mapper as-is.
    	Map<String, Object> map = new HashMap();
    	map.put("tenantCode", tenantCode);
    	map.put("groupempCode", groupempCode);
    	return getGroupempModelByCode(map);
    }

    @Override
    public List<OrgChannelsend> deleteGroupempByCode(String  tenantCode,String groupempCode)
            throws ApiException {
    	// A missing membership surfaces as ".delGroupempModelByCode.num" from the exact-one delete
    	// check.
    	OrgGroupemp orgGroupemp = getOrgGroupemp(tenantCode, groupempCode);
   	 	List<OrgGroupemp> list = new ArrayList<>();
   	 	list.add(orgGroupemp);
   	 	return buidPmChannelsendStr(list,"delete");
    }
    
    /**
     * Removes this membership's token from its employee's cache entry. The key is
     * userCode-userinfoCode-tenantCode of the employee resolved through orgEmployeeService, for
     * example "uc1-ui1-t1". Memberships without an orgUsercode, or whose employee cannot be found,
     * leave the cache unchanged.
     */
    private void deleteEmpCache(OrgGroupemp orgGroupemp) {
		if(null==orgGroupemp)
			return;
		if(StringUtils.isBlank(orgGroupemp.getOrgUsercode()))
			return;
		OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgGroupemp.getTenantCode(), orgGroupemp.getEmployeeCode());
		if(null==orgEmployee)
			return;
		String json = DisUtil.getMap(cachekeyempdomain, orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode());
		String str = "";
		if(StringUtils.isNotBlank(json)) {
			// The employee cache value is a comma-joined list of getUser tokens. Every non-blank
			// token except this record's is kept, each with a leading comma, so str for "a,b,c"
			// minus "b" becomes ",a,c", stored as "a,c". When nothing is left, the key is deleted
			// instead of being stored as an empty string.
			for(String string : json.split(",")) {
				if(StringUtils.isNotBlank(string) && !string.equals(getUser(orgGroupemp)))
					str += ","+string;
			}
		}
		// An empty remainder removes the key, so the employee map never holds an empty value.
		if(StringUtils.isBlank(str)) {
			DisUtil.delMap(cachekeyempdomain, orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode());
		}else {
			DisUtil.setMapVer(cachekeyempdomain, orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode(), str.substring(1));
		}
	}
	/**
	 * Appends this membership's token to the employee's entry unless an identical token is already
	 * there, so repeated calls leave one copy. With "a" stored and token "b", json becomes "a,"
	 * and then "a,b"; with nothing stored it becomes "b".
	 */
	private void updateEmpCache(OrgGroupemp orgGroupemp) {
		if(null==orgGroupemp)
			return;
		if(StringUtils.isBlank(orgGroupemp.getOrgUsercode()))
			return;
		OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgGroupemp.getTenantCode(), orgGroupemp.getEmployeeCode());
		if(null==orgEmployee)
			return;
		String json = DisUtil.getMap(cachekeyempdomain, orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode());//类型-公司code-分组code
		boolean flag = true;
		if(StringUtils.isNotBlank(json)) {
			for(String string : json.split(",")) {
				if(string.equals(getUser(orgGroupemp)))
					flag = false;
			}
			if(flag)
				json +=",";
		}else
			json = "";
		if(flag)
			json += getUser(orgGroupemp);
		// The value is written back even when the token was already present and nothing changed.
		DisUtil.setMapVer(cachekeyempdomain, orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode(), json);
	}
	/**
	 * Names of the three distributed-cache maps: group key to userinfoCode, userinfoCode key to
	 * companyCode, and employee key to a comma-joined list of membership tokens.
	 * queryGroupLoadCache replaces all three maps, and the write paths patch single entries.
	 */
	private String cachekeydomain="OrgGroup-groupCode";//缓存主类
	private String cachekeyinfodomain="OrgGroup-userinfoCode";//缓存主类2
	private String cachekeyempdomain="OrgGroup-orgUsercode";//员工分组缓存
	@Override
	public void queryGroupLoadCache() {
		this.logger.info("OrgGroupService.queryGroupLoadCache","===========start==========");
		Map<String, Object> parammap=new HashMap<String, Object>();
		// Only rows with dataState 0 are cached, and the same filter map is reused below for
		// memberships.
		parammap.put("dataState", 0);
		List<OrgGroup> groupList=this.queryGroupModelPage(parammap);
		// With no active groups, all three maps are deleted, including the membership map, without
		// querying memberships at all.
		if(null!=groupList&&!groupList.isEmpty()){
			Map<String,String> codeMap=new ConcurrentHashMap<>();
			Map<String,String> infocodeMap=new ConcurrentHashMap<>();
			// Keys and values match updateCache, so a full reload and the incremental writes
			// produce the same entries.
			for(OrgGroup orgGroup:groupList){
				if(StringUtils.isNotBlank(orgGroup.getUserinfoCode())) {
					codeMap.put(orgGroup.getGroupCode()+"-"+orgGroup.getCompanyCode()+"-"+orgGroup.getTenantCode(), orgGroup.getUserinfoCode());
					infocodeMap.put(orgGroup.getUserinfoCode()+"-"+orgGroup.getTenantCode(), orgGroup.getCompanyCode());
				}
			}
			// Each map is replaced in a single setMapVer call with the complete in-memory map, not
			// entry by entry.
			DisUtil.setMapVer(cachekeydomain, codeMap);
			DisUtil.setMapVer(cachekeyinfodomain, infocodeMap);
			this.logger.info("OrgGroupService.queryGroupLoadCache","===========add-end==========");
			
			List<OrgGroupemp> emplist=this.queryGroupempModelPage(parammap);
			if(null!=emplist&&!emplist.isEmpty()){
				
				Map<String,String> empcodeMap=new ConcurrentHashMap<>();
				// Each membership needs one employee lookup; memberships without an orgUsercode or
				// without a resolvable employee are skipped.
				for(OrgGroupemp orgGroupemp:emplist){
					if(StringUtils.isNotBlank(orgGroupemp.getOrgUsercode())) {
						OrgEmployee orgEmployee = orgEmployeeService.getEmployeeByCode(orgGroupemp.getTenantCode(),orgGroupemp.getEmployeeCode());
						if (null==orgEmployee){
							continue;
						}
						// Tokens for the same employee are joined with commas in query order; two
						// memberships give, for example, "u1|GUP|c1|g1,u1|GUP|c2|g2", the same
						// format updateEmpCache maintains.
						String valueorguserStr = empcodeMap.get(orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode());
						if(null==valueorguserStr)
							valueorguserStr = "";
						else
							valueorguserStr += ",";
						valueorguserStr += getUser(orgGroupemp);
						empcodeMap.put(orgEmployee.getUserCode()+"-"+orgEmployee.getUserinfoCode()+"-"+orgEmployee.getTenantCode(), valueorguserStr);
					}
				}DisUtil.setMapVer(cachekeyempdomain, empcodeMap);
				this.logger.info("OrgDepartService.queryDepartLoadCache","===========addemp-end==========");
			}else{
				// Active groups but no active memberships: only the membership map is cleared,
				// while the group maps just loaded stay in place.
				DisUtil.delVer(cachekeyempdomain);
				this.logger.info("OrgDepartService.queryDepartLoadCache","===========delemp-end==========");
			}
			return;
		}
		DisUtil.delVer(cachekeydomain);
		DisUtil.delVer(cachekeyinfodomain);
		DisUtil.delVer(cachekeyempdomain); 
		this.logger.info("OrgGroupService.queryGroupLoadCache","===========del-end==========");
	}
	/**
	 * Each getOrgGroup overload performs one write and returns the affected row; this one
	 * validates, inserts and caches a new group.
	 */
	private OrgGroup getOrgGroup(OrgGroupDomain orgGroupDomain) {
		OrgGroup orgGroup = this.createOrgGroup(orgGroupDomain);
		this.saveGroupModel(orgGroup);
		updateCache(orgGroup);
		return orgGroup;
	}
	/**
	 * The update overload loads the row by groupId, copies the domain over it, refreshes
	 * gmtModified, requires exactly one updated row and rewrites the cache. Unlike the membership
	 * update, it removes no cache entries beforehand.
	 */
	private OrgGroup getOrgGroup(OrgGroupDomain orgGroupDomain, String errMsg) {
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateGroup.checkGroup", errMsg);
		}
		OrgGroup oldOrgGroup = this.getGroupModelById(orgGroupDomain.getGroupId());
		if(null == oldOrgGroup){
			throw new ApiException(SYS_CODE+ ".updateGroup.null", "数据为空");
		}
		OrgGroup orgGroup = this.makeGroup(orgGroupDomain,oldOrgGroup);
		this.setGroupUpdataDefault(orgGroup);
		this.updateGroupModel(orgGroup); 
		updateCache(orgGroup);
		return orgGroup;
	}
	/**
	 * The delete-by-id overload reads the row first, then deletes exactly one row, then removes
	 * cache entries using the values read before the delete.
	 */
	private OrgGroup getOrgGroup(Integer groupId) {
		OrgGroup orgGroup = getGroup(groupId);
		if(null==orgGroup){
			throw new ApiException(SYS_CODE+ ".deleteGroup.orgGroup", "数据为空");
		}
		deleteGroupModel(groupId);
		delCache(orgGroup);
		return orgGroup;
	}
	/**
	 * The delete-by-code overload checks that the group exists, deletes exactly one row by code,
	 * then removes the cache entries of the row read beforehand.
	 */
	private OrgGroup getOrgGroup(String tenantCode,String groupCode) {
		OrgGroup orgGroup = getGroupByCode(tenantCode, groupCode);
		if(null==orgGroup){
			throw new ApiException(SYS_CODE+ ".deleteGroupByCode.orgGroup", "数据为空");
		}
		Map<String, Object> map = new HashMap();
    	map.put("tenantCode", tenantCode);
    	map.put("groupCode", groupCode);
    	delGroupModelByCode(map);
		delCache(orgGroup);
		return orgGroup;
	}
	/**
	 * The create overload for memberships: validate and default, insert, then append the token to
	 * the employee cache.
	 */
	private OrgGroupemp getOrgGroupemp(OrgGroupempDomain orgGroupempDomain) {
		OrgGroupemp orgGroupemp = this.createOrgGroupemp(orgGroupempDomain);
		this.saveGroupempModel(orgGroupemp);
		updateEmpCache(orgGroupemp);
		return orgGroupemp;
	}
	/**
	 * The state change comes first so the reread row has the new state; -1 removes the token and
	 * any other state adds it.
	 */
	private OrgGroupemp getOrgGroupemp(Integer groupempId, Integer dataState, Integer oldDataState) {
		updateStateGroupempModel(groupempId, dataState, oldDataState);
		OrgGroupemp orgGroupemp = getGroupemp(groupempId);
		if(-1==dataState)
			deleteEmpCache(orgGroupemp);
		else
			updateEmpCache(orgGroupemp);
		return orgGroupemp;
	}
	/**
	 * The same flow as the id-based overload, using the code-based state update and lookup.
	 */
	private OrgGroupemp getOrgGroupemp(String tenantCode,String groupempCode,Integer dataState,Integer oldDataState) {
		updateStateGroupempModelByCode(tenantCode, groupempCode,  dataState, oldDataState);
		OrgGroupemp orgGroupemp = getGroupempByCode(tenantCode, groupempCode);
		if(-1==dataState)
			deleteEmpCache(orgGroupemp);
		else
			updateEmpCache(orgGroupemp);
		return orgGroupemp;
	}
	/**
	 * The old token is removed before the update and the new one added after it, because
	 * orgUsercode, companyCode or groupCode in the token may change. Removing only after the
	 * update would leave the old token in the employee's entry.
	 */
	private OrgGroupemp getOrgGroupemp(OrgGroupempDomain orgGroupempDomain, String errMsg) {
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateGroupemp.checkGroupemp", errMsg);
		}
		OrgGroupemp oldOrgGroupemp = this.getGroupempModelById(orgGroupempDomain.getGroupempId());
		if(null == oldOrgGroupemp){
			throw new ApiException(SYS_CODE+ ".updateGroupemp.null", "数据为空");
		}
		deleteEmpCache(oldOrgGroupemp);
		OrgGroupemp orgGroupemp = this.makeGroupemp(orgGroupempDomain,oldOrgGroupemp);
		this.setGroupempUpdataDefault(orgGroupemp);
		this.updateGroupempModel(orgGroupemp);
		updateEmpCache(orgGroupemp);
		return orgGroupemp;
	}
	/**
	 * The row is read before the delete so the token can still be built for removal from the cache
	 * afterwards.
	 */
	private OrgGroupemp getOrgGroupemp(Integer groupempId) {
		OrgGroupemp orgGroupemp = getGroupemp(groupempId);
		deleteGroupempModel(groupempId);
		deleteEmpCache(orgGroupemp);
		return orgGroupemp;
	}
	private OrgGroupemp getOrgGroupemp(String tenantCode,String groupempCode) {
		// 删除前先取出记录，供缓存清理和下发使用
		OrgGroupemp orgGroupemp = getGroupempByCode(tenantCode, groupempCode);
		Map<String, Object> map = new HashMap();
    	map.put("tenantCode", tenantCode);
    	map.put("groupempCode", groupempCode);
    	delGroupempModelByCode(map);
		deleteEmpCache(orgGroupemp);
		return orgGroupemp;
	}
    /**
     * Builds one send domain per group: opcode groupCode, type "orgGroup", the given direction
     * ("insert", "update" or "delete"), the whole model as JSON, and the tenant. All domains go to
     * the channel-send service in one batch call, and its result is returned; an empty or null
     * list returns null.
     */
    private List<OrgChannelsend> buidPmChannelsend(List<OrgGroup> pmPromotionList,String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
   		 return null;
   	    }  
   	    List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
   		List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
   		for ( OrgGroup promotion : pmPromotionList) {
   			OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();                                               
   			pmChannelsendDomain.setChannelsendOpcode(promotion.getGroupCode()); 
   			pmChannelsendDomain.setChannelsendType("orgGroup");                         
   			pmChannelsendDomain.setChannelsendDir(dri);                                    
   			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion)); 
   			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());                                                          
   			disChannelsendDomainList.add(pmChannelsendDomain);                                                  
   	   }
   		pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);     		
   		return pmChannelsendList;		
	}
    /**
     * Same as buidPmChannelsend for memberships, but the opcode is the membership's companyCode
     * and the type is "orgDepartemp".
     */
    private List<OrgChannelsend> buidPmChannelsendStr(List<OrgGroupemp> pmPromotionList,String dri) {
		if (ListUtil.isEmpty(pmPromotionList)) {
   		 return null;
   	    }  
   	    List<OrgChannelsend> pmChannelsendList = new ArrayList<>();
   		List<OrgChannelsendDomain> disChannelsendDomainList = new ArrayList<>();
   		for ( OrgGroupemp promotion : pmPromotionList) {
   			OrgChannelsendDomain pmChannelsendDomain = new OrgChannelsendDomain();                                               
   			pmChannelsendDomain.setChannelsendOpcode(promotion.getCompanyCode()); 
   			pmChannelsendDomain.setChannelsendType("orgDepartemp");                         
   			pmChannelsendDomain.setChannelsendDir(dri);                                    
   			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion)); 
   			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());                                                          
   			disChannelsendDomainList.add(pmChannelsendDomain);                                                  
   	   }
   		pmChannelsendList = orgChannelsendService.saveSendOrgChannelsendBatch(disChannelsendDomainList);     		
   		return pmChannelsendList;		
	}
    /**
     * Blank tenantCode or groupCode returns silently. userinfoCode is written as given, even null
     * or blank, and zero updated rows raises ".updateUserinfoCode.null" with the map contents as
     * the message.
     */
    private void updateUserinfoCode(String tenantCode, String groupCode, String userinfoCode) {
        if (StringUtils.isBlank(groupCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("groupCode", groupCode);
        map.put("userinfoCode", userinfoCode);
        int num = 0;
        try {
            num = this.orgGroupMapper.updateUserinfoCodeByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateUserinfoCode.null", map.toString());
        }
    }
	@Override
	public List<OrgChannelsend> updateUserinfoCodeByCode(String tenantCode, String groupCode,
			String userinfoCode)
			throws ApiException {
		// The old row is read before the change so delCache can remove the keys built from the old
		// userinfoCode, for example "u9-t1".
		OrgGroup oldOrgGroup = this.getGroupByCode(tenantCode, groupCode);
		// A missing group fails here with ".updateUserinfoCode.null", before the null check
		// further down is reached.
		updateUserinfoCode(tenantCode, groupCode, userinfoCode);
		delCache(oldOrgGroup);
		OrgGroup orgGroup = this.getGroupByCode(tenantCode, groupCode);
		if (null == orgGroup) {
			throw new ApiException(SYS_CODE + ".updateUserinfoCodeByCode.orgGroup", "数据为空");
		}
		// Entries are rewritten from the reread row; a blank new userinfoCode therefore leaves the
		// group with no cache entries at all.
		updateCache(orgGroup);
        List<OrgGroup> list = new ArrayList<>();
        list.add(orgGroup);
        return buidPmChannelsend(list,"update");
	}
}
