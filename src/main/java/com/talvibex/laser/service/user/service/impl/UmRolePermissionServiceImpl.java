/*
 * Stores, changes, deletes and pages role-permission records for a tenant through
 * UmRolePermissionMapper. A write starts from a UmRolePermissionDomain. It passes a tenant-code
 * check, is copied into a UmRolePermission model, gets its state, timestamps and permission code
 * filled in, and then goes to a mapper insert or update. Public methods guard their keys and
 * return early on null or blank input. The private model methods wrap the mapper calls: writes
 * turn failures into ApiException, while reads log failures and return null or zero. Single-row
 * updates and deletes need exactly one affected row, state changes need at least one, and the
 * role-wide delete accepts any count.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmRolePermissionMapper;
import com.talvibex.laser.service.user.domain.UmRolePermissionDomain;
import com.talvibex.laser.service.user.domain.UmRolePermissionReDomain;
import com.talvibex.laser.service.user.model.UmRolePermission;
import com.talvibex.laser.service.user.service.UmRolePermissionService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmRolePermissionServiceImpl extends BaseServiceImpl implements UmRolePermissionService{
	
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as .ex, .num or .null.
	 */
	private static final String SYS_CODE = "um.USER.UmRolePermissionServiceImpl";
	
    /**
     * Set through the setter below; every read and write in this class goes through it.
     */
    private UmRolePermissionMapper umRolePermissionMapper;
    
	public void setUmRolePermissionMapper(UmRolePermissionMapper umRolePermissionMapper) {
		this.umRolePermissionMapper = umRolePermissionMapper;
	}
	
	/**
	 * 获取当前时间
	 * @return
	 */
	private Date getSysDate() {
        // The date comes from the database rather than the JVM clock; on failure it is logged and
        // null is returned, so callers may store null timestamps.
        try{
            return this.umRolePermissionMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
	
	
	/**
	 * 数据校验
	 * @param umRolePermissionDomain
	 * @return
	 */
	private String checkRolePermission(UmRolePermissionDomain umRolePermissionDomain){
		// A null domain yields a message at once, so callers never dereference it.
		if (null == umRolePermissionDomain){
			return "参数为空";
		}
		// Messages are appended, so an empty result means the input passed and callers treat any
		// non-blank result as a failure; only the tenant code is checked.
		String str = "";
		if (StringUtils.isBlank(umRolePermissionDomain.getTenantCode())){
			str += "TenantCode为空;";
		}
		return str;
	}



    /**
	 * 设置数据默认值
	 * @param umRolePermission
	 */
	private void setRolePermissionDefault(UmRolePermission umRolePermission){
		if (null == umRolePermission){
			return ;

		}
		// Fills only values the caller left empty, except the modified time, which is always
		// overwritten.
		if (null == umRolePermission.getDataState()){
			umRolePermission.setDataState(0);
		}
		// One database read serves both timestamps, so a new record gets equal create and modified
		// times.
		Date sysDate = this.getSysDate();
        if (null == umRolePermission.getGmtCreate()){
			umRolePermission.setGmtCreate(sysDate);
		}
		umRolePermission.setGmtModified(sysDate);

        // A blank code is replaced by one from the inherited getNo, scoped to the record's tenant;
        // this is the code saveRolePermission later returns.
        if (StringUtils.isBlank(umRolePermission.getPermissionCode())){

            umRolePermission.setPermissionCode(getNo(null,"UmRolePermission","umRolePermission", umRolePermission.getTenantCode()));

        }
            

		
	}


	/**
	 * 获取最大编号
	 * @return
	 */
	private int getRolePermissionMaxCode(){
        try{
            // Mapper failures are logged and reported as 0.
            return this.umRolePermissionMapper.getMaxCode();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getRolePermissionMaxCode",e);
			return 0;
        }
	}
	
	/**
	 * 设置修改数据默认值
	 * @param umRolePermission
	 */
	private void setRolePermissionUpdataDefault(UmRolePermission umRolePermission){
		if (null == umRolePermission){
			return ;
		}	
		// Only the modified time changes on update; create time and state keep whatever the merged
		// model holds.
		umRolePermission.setGmtModified(this.getSysDate());	
	}

    /**
     * 保存模型数据
     * @param umRolePermission
     * @throws ApiException
     */
    private void saveRolePermissionModel(UmRolePermission umRolePermission) throws ApiException {
        // A null model is skipped without error, while a mapper failure becomes an ApiException
        // carrying the cause.
        if (null == umRolePermission){
			return ;
		}
        try{
            this.umRolePermissionMapper.insert(umRolePermission);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveRolePermissionModel.ex", e);
        }
    }

    /**
     * 批量保存角色权限信息
     * @param umRolePermissionList
     * @throws ApiException
     */
    private void saveRolePermissionBatchModel(List<UmRolePermission> umRolePermissionList) throws ApiException {
        // Null or empty lists are skipped, so no empty batch insert reaches the mapper.
        if (null == umRolePermissionList || umRolePermissionList.isEmpty()){
			return ;
		}
        try{
            this.umRolePermissionMapper.insertBatch(umRolePermissionList);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveRolePermissionBatchModel.ex", e);
        }
    }

    /**
	 * 获取模型数据
	 * @param permissionId
	 * @return
	 */
	private UmRolePermission getRolePermissionModelById(Integer permissionId){
        if (null == permissionId){
			return null;
		}
        // Returns null both for a missing row and for a mapper failure, so callers cannot tell the
        // two apart.
        try{
            return this.umRolePermissionMapper.selectByPrimaryKey(permissionId);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getRolePermissionModelById", e);
            return null;
        }
	}

    /**
     * 通过编号获取角色权限信息
     * @param map
     * @return
     */
    private UmRolePermission getRolePermissionModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.umRolePermissionMapper.getByCode(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getRolePermissionModelByCode", e);
            return null;
        }
    }

    /**
     * 通过编号删除角色权限信息
     * @param map
     * @throws ApiException
     */
    private void delRolePermissionModelByCode(Map<String, Object> map) {
        int i = 0;
        if (null == map || map.isEmpty()){
			return ;
		}
        try{
            i = this.umRolePermissionMapper.delByCode(map);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".delRolePermissionModelByCode.ex", e);
        }
        // Any count other than one throws with the .num suffix, for example 0 when nothing matches
        // or 2 when the tenant and code match two rows.
        if(1 != i){
            throw new ApiException(SYS_CODE + ".delRolePermissionModelByCode.num");
        }

    }
	
	/**
	 * 删除模型数据
	 * @param permissionId
	 */
	private void deleteRolePermissionModel(Integer permissionId) throws ApiException {
        int i = 0;
        if (null == permissionId){
			return ;
        }
        try{
            i = this.umRolePermissionMapper.deleteByPrimaryKey(permissionId);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".deleteRolePermissionModel.ex", e);
        }
        // Exactly one row must be deleted; 0 means the id did not exist and throws.
        if(1 != i){
            throw new ApiException(SYS_CODE + ".deleteRolePermissionModel.num");
        }
	}
	
	/**
	 * 更新模型数据
	 * @param umRolePermission
	 */
	private void updateRolePermissionModel(UmRolePermission umRolePermission) throws ApiException {
        int i = 0;
		if(null == umRolePermission){
            return ;
        }
        try{
            i = this.umRolePermissionMapper.updateByPrimaryKey(umRolePermission);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateRolePermissionModel.ex", e);
        }
        // The update must touch exactly one row, otherwise .num is thrown.
        if(1 != i){
            throw new ApiException(SYS_CODE + ".updateRolePermissionModel.num");
        }
	}
	
	/**
	 * 更改状态
	 * @param permissionId
	 * @param dataState
	 * @param oldDataState
	 * @throws ApiException
	 */
	private void updateStateRolePermissionModel(Integer permissionId, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
        int i = 0;
        // A missing id or target state makes this a silent no-op.
        if (null == permissionId || null == dataState){
			return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("permissionId", permissionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra keys are merged last, so they override the fixed ones. For example, dataState 1
        // with an expmap holding dataState 3 sends 3 to the mapper.
        if (null != expmap && !expmap.isEmpty()){

            map.putAll(expmap);

        }
        try{
            i = this.umRolePermissionMapper.updateStateByPrimaryKey(map);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateRolePermissionModel.ex", e);
        }
        // Unlike the single-row update, more than one affected row is accepted; only zero throws
        // with .null.
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateRolePermissionModel.null");
        }
	}

    /**
     * 通过编号更新状态
     * @param tenantCode
     * @param permissionCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateRolePermissionModelByCode(String tenantCode,String permissionCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        int i = 0;
        if (StringUtils.isBlank(permissionCode) || null == dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // tenantCode is stored even when null here; it is the public caller that rejects a blank
        // one.
        map.put("tenantCode", tenantCode);
        map.put("permissionCode", permissionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As with the id variant, expmap entries overwrite tenantCode, permissionCode and the
        // states when their keys collide.
        if(null != expmap && !expmap.isEmpty()){

            map.putAll(expmap);

        }
        try{
            i = this.umRolePermissionMapper.updateStateByCode(map);
        }
        catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateRolePermissionModelByCode.ex", e);
        }
        // Zero updated rows throws; any positive count is accepted.
        if(i <= 0){
            throw new ApiException(SYS_CODE + ".updateStateRolePermissionModelByCode.null");
        }
    }

    /**
	 * 生成对象并赋值
	 * @param umRolePermissionDomain
	 * @return
	 */
	private UmRolePermission makeRolePermission(UmRolePermissionDomain umRolePermissionDomain, UmRolePermission umRolePermission) {
        if (null == umRolePermissionDomain){
			return null;
		}
        // With an existing model, the domain values are copied onto it, which is how
        // updateRolePermission merges a change into the stored row; with null, a fresh model is
        // built.
        if(null == umRolePermission){
            umRolePermission = new UmRolePermission();
        }
        // Copy failure is logged and raised as an ApiException.
        try{
            BeanUtils.copyAllPropertys(umRolePermission, umRolePermissionDomain);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeRolePermission", e);
            throw new ApiException(SYS_CODE + ".makeRolePermission.ex", e);
        }
        return umRolePermission;
	}

    /**
     * 模型转换domain
     * @param umRolePermission
     * @return
     */
    private UmRolePermissionReDomain makeUmRolePermissionReDomain(UmRolePermission umRolePermission) {
        if (null == umRolePermission){
            return null;
        }
        UmRolePermissionReDomain umRolePermissionReDomain = new UmRolePermissionReDomain();
        try{
            BeanUtils.copyAllPropertys(umRolePermissionReDomain, umRolePermission);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".makeUmRolePermissionReDomain", e);
            return null;
        }
        return umRolePermissionReDomain;
    }

    /**
     * 查询
     * @param parammap
     * @return
     */
	private List<UmRolePermission> queryRolePermissionModelPage(Map<String, Object> parammap) {
        // Failures give null rather than an empty list, so the page result can carry a null list.
        try{
            return this.umRolePermissionMapper.query(parammap);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".queryRolePermissionModel",  e);
            return null;
        }
        
	}

    /**
     * 总数
     * @param map
     * @return
     */
	private int countRolePermission(Map<String, Object> map) {
		// Failures are logged and counted as 0.
		try{
            return this.umRolePermissionMapper.count(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".countRolePermission", e);
        }
		return 0;
	}

    /**
     * 生成模型
     * @param umRolePermissionDomain
     * @return
     * @throws ApiException
     */
    private UmRolePermission createUmRolePermission(UmRolePermissionDomain umRolePermissionDomain) throws ApiException{
        // Validation runs before any copy, so a blank tenant code fails with the joined messages
        // as the exception text.
        String checkStr = this.checkRolePermission(umRolePermissionDomain);
		if(StringUtils.isNotBlank(checkStr)){
            throw new ApiException(SYS_CODE+".saveRolePermission.checkRolePermission", checkStr);
        }
        // A failed property copy throws, so the model below is not null.
        UmRolePermission umRolePermission = this.makeRolePermission(umRolePermissionDomain, null);
        // Defaults run after the copy, so they fill only what the domain left unset.
        this.setRolePermissionDefault(umRolePermission);
        return umRolePermission;
    }

	/**
	 * 保存角色权限信息
	 * @param umRolePermissionDomain
	 * @throws ApiException
	 */
    @Override
    public String saveRolePermission(UmRolePermissionDomain umRolePermissionDomain) throws ApiException {
        // Returns the stored permission code, which may have been generated during default-filling
        // when the domain gave none.
        UmRolePermission umRolePermission = this.createUmRolePermission(umRolePermissionDomain);
        this.saveRolePermissionModel(umRolePermission);
        return umRolePermission.getPermissionCode();
	}

    /**
     * 批量保存角色权限信息
     * @param umRolePermissionDomainList
     * @throws ApiException
     */
    @Override
    public String saveRolePermissionBatch(List<UmRolePermissionDomain> umRolePermissionDomainList) throws ApiException {
        // Null or empty input returns null and writes nothing.
        if (null == umRolePermissionDomainList || umRolePermissionDomainList.isEmpty()){
			return null;
		}
        List<UmRolePermission> umRolePermissionList = new ArrayList<UmRolePermission>();
        String permissionCode="";
		// Every item is validated and defaulted before any insert, so one bad item aborts the
		// whole batch with nothing written. The returned code is the last item's, for example C
		// for items coded A, B and C.
		for(UmRolePermissionDomain umRolePermissionDomain:umRolePermissionDomainList){
            UmRolePermission umRolePermission = this.createUmRolePermission(umRolePermissionDomain);
            permissionCode=umRolePermission.getPermissionCode();
            umRolePermissionList.add(umRolePermission);
        }
        this.saveRolePermissionBatchModel(umRolePermissionList);
        return permissionCode;
    }
	
	/**
	 * 更新状态数据
	 * @param permissionId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @throws ApiException
	 */
	@Override
	public void updateRolePermissionState(Integer permissionId, Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id returns quietly; a null dataState is likewise ignored inside the model method.
		if(null == permissionId){
			return ;
		}
        this.updateStateRolePermissionModel(permissionId, dataState, oldDataState, map);
		return ;
	}


    /**
     * Both tenant and permission code must be non-blank, otherwise nothing happens; when no row
     * matches, an ApiException is thrown.
     */
    @Override
    public void updateRolePermissionStateByCode(String tenantCode, String permissionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(permissionCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateRolePermissionModelByCode(tenantCode, permissionCode, dataState, oldDataState, map);
    }

    /**
	 * 更新数据
	 * @param umRolePermissionDomain
	 * @throws ApiException
	 */
	@Override
	public void updateRolePermission(UmRolePermissionDomain umRolePermissionDomain) throws ApiException {
        // Applies the same tenant-code check as saving before anything is read.
        String checkStr = this.checkRolePermission(umRolePermissionDomain);
		if (StringUtils.isNotBlank(checkStr)) {
			throw new ApiException(SYS_CODE + ".updateRolePermission.checkRolePermission", checkStr);
        }
        // A null permission id reaches the lookup, which returns null, so it fails here with the
        // empty-data error rather than a null pointer.
        UmRolePermission oldUmRolePermission = this.getRolePermissionModelById(umRolePermissionDomain.getPermissionId());
        if(null == oldUmRolePermission){
            throw new ApiException(SYS_CODE + ".updateRolePermission.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the whole merged record
        // back by its key.
        UmRolePermission umRolePermission = this.makeRolePermission(umRolePermissionDomain, oldUmRolePermission);
        this.setRolePermissionUpdataDefault(umRolePermission);
        this.updateRolePermissionModel(umRolePermission);
	}

	/**
	 * Returns null for a null id, a missing row or a read failure.
	 */
	@Override
	public UmRolePermission getRolePermission(Integer permissionId) {
		 if (null == permissionId){
            return null;
        }
        return this.getRolePermissionModelById(permissionId);
	}

	/**
	 * A null id is ignored; otherwise exactly one row must be deleted or an ApiException follows.
	 */
	@Override
	public void deleteRolePermission(Integer permissionId) throws ApiException {
		if(null == permissionId){
            return ;
		}
        this.deleteRolePermissionModel(permissionId);
	}

	/**
	 * Runs the list query and the count with the same map, so both see the same filter keys. Only
	 * the record count is set on the page tools, and a failed query leaves a null list beside a
	 * count of 0.
	 */
	@Override
	public QueryResult<UmRolePermission> queryRolePermissionPage(Map<String, Object> map) {
		List<UmRolePermission> list = this.queryRolePermissionModelPage(map);
        QueryResult<UmRolePermission> result = new QueryResult<UmRolePermission>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(this.countRolePermission(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	/**
	 * Looks up one record by tenant and permission code; a blank key or a read failure gives null.
	 */
	@Override
	public UmRolePermission getRolePermissionByCode(String tenantCode, String permissionCode) throws ApiException {
        if (StringUtils.isBlank(permissionCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("permissionCode", permissionCode);
        return this.getRolePermissionModelByCode(map);
	}

	/**
	 * Deletes by tenant and permission code, requiring exactly one matching row.
	 */
	@Override
	public void deleteRolePermissionByCode(String tenantCode, String permissionCode) throws ApiException {
        if(StringUtils.isBlank(permissionCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("permissionCode", permissionCode);
        this.delRolePermissionModelByCode(map);
	}

    /**
     * Removes every permission row for a role within a tenant; blank keys return without deleting.
     */
    @Override
    public void deleteRolePerByRoleCode(String tenantCode, String roleCode) throws ApiException {
        if(StringUtils.isBlank(roleCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("roleCode", roleCode);
        logger.error(".删除角色权限"+"----",map.toString());
        this.deleteRolePerModelByRoleCode(map);
    }

    /**
     * 通过角色编号删除信息
     * @param map
     * @throws ApiException
     */
    private void deleteRolePerModelByRoleCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()){
            return ;
        }
        int i = 0;
        // Mapper failures become an ApiException, but any number of deleted rows is accepted, so a
        // role with no permissions passes without error.
        try{
            i = this.umRolePermissionMapper.delByRoleCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteRolePerModelByRoleCode.ex", e);

        }
    }

}
