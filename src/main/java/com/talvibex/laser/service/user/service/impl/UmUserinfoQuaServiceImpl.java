/*
 * Stores and reads user-info qua records through an injected mapper, which must be set through its
 * setter before any other call. Public methods check a domain object, copy it into a model, fill
 * defaults and pass it to private wrappers around single mapper calls. Read wrappers log failures
 * and return null or 0. Write wrappers turn failures into ApiException, and single-row writes
 * demand one affected row. updateLevel inserts or updates a level record found by user-info code,
 * tenant code and key, then sends a level-change notice through the internal router.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoQuaMapper;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUserinfoQuaServiceImpl extends BaseServiceImpl   implements UmUserinfoQuaService {
	/**
	 * Prefix of every log label and ApiException code here; each wrapper appends its own suffix,
	 * such as ".getSysDate" or ".deleteUserinfoQuaModel.num".
	 */
	private static final String SYS_CODE = "um.USER.UmUserinfoQuaServiceImpl";

    /**
     * The only storage collaborator; every wrapper dereferences it.
     */
    private UmUserinfoQuaMapper umUserinfoQuaMapper;
    public void setUmUserinfoQuaMapper(UmUserinfoQuaMapper umUserinfoQuaMapper) {
        this.umUserinfoQuaMapper = umUserinfoQuaMapper;
    }
    /**
     * Timestamps come from the store's clock, not the JVM's; if the query throws, the error is
     * logged and null is returned, so the date fields can end up null.
     */
    private Date getSysDate() {
    	try{
    		return this.umUserinfoQuaMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the input passes; otherwise messages are appended, each ending
     * in ';'. A null domain short-circuits with its own message. Only the tenant code is checked,
     * and callers treat any non-blank result as failure.
     */
    private String checkUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
        String rMsg = "";
        if (null == umUserinfoQuaDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(umUserinfoQuaDomain.getTenantCode())) {
            rMsg += "TenantCode为空;";
        }
        return rMsg;
    }

	/**
	 * Defaults are filled only where the caller left a field empty: dataState becomes 0, gmtCreate
	 * gets the store time and a blank code gets a UUID string. gmtModified is always overwritten.
	 * getSysDate runs twice, so the create and modify times come from separate queries and can
	 * differ.
	 */
	private void setUserinfoQuaDefault(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return ;
        }
		if (null == umUserinfoQua.getDataState()) {
			umUserinfoQua.setDataState(0);
		}
		if (null == umUserinfoQua.getGmtCreate()) {
			umUserinfoQua.setGmtCreate(this.getSysDate());
		}
        umUserinfoQua.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(umUserinfoQua.getUserinfoQuaCode())) {
			umUserinfoQua.setUserinfoQuaCode(createUUIDString());
		}
	}

    /**
     * Returns the mapper's maximum code, or 0 when that query throws.
     */
    private int getUserinfoQuaMaxCode() {
        int maxCode = 0;
        try {
            return this.umUserinfoQuaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoQuaMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path refreshes only gmtModified; creation time, state and code stay as the loaded
     * row and the request left them.
     */
    private void setUserinfoQuaUpdataDefault(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return ;
        }
        umUserinfoQua.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper failure is rethrown as ApiException with the
     * ".ex" suffix.
     */
    private void saveUserinfoQuaModel(UmUserinfoQua umUserinfoQua) throws ApiException {
        if (null == umUserinfoQua) {
            return ;
        }
        try {
            this.umUserinfoQuaMapper.insert(umUserinfoQua);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoQuaModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so the batch insert is never issued without rows.
     */
    private void saveUserinfoQuaBatchModel(List<UmUserinfoQua> umUserinfoQuaList) throws ApiException {
        if (null == umUserinfoQuaList || umUserinfoQuaList.isEmpty()) {
            return ;
        }
        try {
            this.umUserinfoQuaMapper.insertBatch(umUserinfoQuaList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoQuaBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; a failed query is logged and also returns null, so
     * callers cannot tell a missing row from a failed lookup.
     */
    private UmUserinfoQua getUserinfoQuaModelById(Integer userinfoQuaId) {
        if (null == userinfoQuaId) {
            return null;
        }
        try {
            return this.umUserinfoQuaMapper.selectByPrimaryKey(userinfoQuaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoQuaModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and userinfoQuaCode keys built by getUserinfoQuaByCode; a null or
     * empty map returns null without a query.
     */
    private UmUserinfoQua getUserinfoQuaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUserinfoQuaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserinfoQuaModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException is thrown here without a throws clause, so it is unchecked.
     */
    private void delUserinfoQuaModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int delNum = 0;
        try {
            delNum = this.umUserinfoQuaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserinfoQuaModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match) or more than one raises the ".num" error.
        if (1 != delNum) {
            throw new ApiException(SYS_CODE + ".delUserinfoQuaModelByCode.num");
        }
    }

    /**
     * A null id is a no-op. Otherwise, as with the code-based delete, anything but one removed row
     * raises the ".num" error.
     */
    private void deleteUserinfoQuaModel(Integer userinfoQuaId) throws ApiException {
        if (null == userinfoQuaId) {
            return ;
        }
        int num = 0;
        try {
            num = this.umUserinfoQuaMapper.deleteByPrimaryKey(userinfoQuaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoQuaModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoQuaModel.num");
        }
    }

    /**
     * Exactly one row must be updated; the mapper's selective statement decides which fields of
     * the model are written.
     */
    private void updateUserinfoQuaModel(UmUserinfoQua umUserinfoQua) throws ApiException {
        if (null == umUserinfoQua) {
            return ;
        }
        int num = 0;
        try {
            num = this.umUserinfoQuaMapper.updateByPrimaryKeySelective(umUserinfoQua);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoQuaModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUserinfoQuaModel.num");
        }
    }

    /**
     * oldDataState goes into the map even when null; how the mapper statement uses it is up to
     * that statement. Unlike delete, any count of one or more passes, and only 0 raises ".null".
     */
    private void updateStateUserinfoQuaModel(Integer userinfoQuaId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == userinfoQuaId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("userinfoQuaId", userinfoQuaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.umUserinfoQuaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModel.null");
        }
    }

    /**
     * Same as the three-argument form, plus a "memo" key, and it uses the same mapper statement.
     */
    private void updateStateUserinfoQuaModel(Integer userinfoQuaId, Integer dataState, Integer oldDataState, String memo) throws ApiException {
        if (null == userinfoQuaId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("userinfoQuaId", userinfoQuaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);
        int num = 0;
        try {
            num = this.umUserinfoQuaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModel.null");
        }
    }

    /**
     * Only the code and dataState are required; a null tenantCode is passed to the mapper as it
     * is.
     */
    private void updateStateUserinfoQuaModelByCode(String tenantCode, String userinfoQuaCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(userinfoQuaCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.umUserinfoQuaMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoQuaModelByCode.null");
        }
    }

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when none is given.
	 * For updates this overlays the request onto the loaded row. A copy failure is logged and
	 * gives null.
	 */
	private UmUserinfoQua makeUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain, UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQuaDomain) {
            return null;
        }
        if (null == umUserinfoQua) {
            umUserinfoQua = new UmUserinfoQua();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoQua, umUserinfoQuaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoQua", e);
            return null;
        }
        return umUserinfoQua;
	}
    /**
     * Builds a fresh return-domain from a model; a null model or a failed copy gives null.
     */
    private UmUserinfoQuaReDomain makeUmUserinfoQuaReDomain(UmUserinfoQua umUserinfoQua) {
        if (null == umUserinfoQua) {
            return null;
        }
        UmUserinfoQuaReDomain umUserinfoQuaReDomain = new UmUserinfoQuaReDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoQuaReDomain, umUserinfoQua);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUmUserinfoQuaReDomain", e);
            return null;
        }
        return umUserinfoQuaReDomain;
    }

    /**
     * Runs the mapper's full-list statement with the caller's map; a failure gives null.
     */
    private List<UmUserinfoQua> queryUserinfoQuaModel(Map<String, Object> parammap) {
        try {
            return this.umUserinfoQuaMapper.queryUserinfoQua(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoQuaModel", e);
            return null;
        }
    }

    /**
     * Uses the mapper's query statement, so any paging keys the caller put in the map reach it; a
     * failure gives null.
     */
    private List<UmUserinfoQua> queryUserinfoQuaModelPage(Map<String, Object> parammap) {
        try {
            return this.umUserinfoQuaMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserinfoQuaModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countUserinfoQua(Map<String, Object> memp) {
        int count=0;
        try {
            count = umUserinfoQuaMapper.count(memp);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserinfoQua", e);
        }
        return count;
    }    
    /**
     * Shared by the single and batch saves: check, copy into a fresh model, then fill defaults. A
     * failed check throws with the joined messages.
     */
    private UmUserinfoQua createUmUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) {
        String checkMsg = this.checkUserinfoQua(umUserinfoQuaDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveUserinfoQua.checkUserinfoQua", checkMsg);
        }
        UmUserinfoQua umUserinfoQua = this.makeUserinfoQua(umUserinfoQuaDomain, null);
        this.setUserinfoQuaDefault(umUserinfoQua);
        return umUserinfoQua;
    }

    @Override
	public String saveUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException {
        // Returns the record's code, which is generated when the domain left it blank.
        UmUserinfoQua umUserinfoQua = this.createUmUserinfoQua(umUserinfoQuaDomain);
        this.saveUserinfoQuaModel(umUserinfoQua);
		return umUserinfoQua.getUserinfoQuaCode();
	}

    @Override
    public String saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException {
        if (null == umUserinfoQuaDomainList || umUserinfoQuaDomainList.isEmpty()) {
           return null; 
        }
        List<UmUserinfoQua> umUserinfoQuaList = new ArrayList();
        String userinfoQuaCode = "";
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
            UmUserinfoQua umUserinfoQua = this.createUmUserinfoQua(umUserinfoQuaDomain);
            userinfoQuaCode = umUserinfoQua.getUserinfoQuaCode();
            umUserinfoQuaList.add(umUserinfoQua);
        }
        this.saveUserinfoQuaBatchModel(umUserinfoQuaList);
		return userinfoQuaCode;
    }
	@Override
	public String saveOrUpdateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException {
		if(ListUtil.isEmpty(umUserinfoQuaDomainList)){
			return null;
		}
		UmUserinfoQuaDomain bm=umUserinfoQuaDomainList.get(0);
		deleteUserinfoQuaByKey(bm.getTenantCode(),bm.getUserinfoQuaKey(),bm.getUserinfoCode());
		List<UmUserinfoQua> umUserinfoQuaList = new ArrayList();
        String userinfoQuaCode = "";
        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
            UmUserinfoQua umUserinfoQua = this.createUmUserinfoQua(umUserinfoQuaDomain);
            userinfoQuaCode = umUserinfoQua.getUserinfoQuaCode();
            umUserinfoQuaList.add(umUserinfoQua);
        }
        this.saveUserinfoQuaBatchModel(umUserinfoQuaList);
		return userinfoQuaCode;
	}

	@Override
	public String updateUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) throws ApiException {
		  if (null == umUserinfoQuaDomainList || umUserinfoQuaDomainList.isEmpty()) {
	           return null; 
	      }
	        for (UmUserinfoQuaDomain umUserinfoQuaDomain : umUserinfoQuaDomainList) {
	            this.updateUserinfoQua(umUserinfoQuaDomain);
	        }
			return null;
	}

	@Override
	public void updateUserinfoQuaState(Integer userinfoQuaId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUserinfoQuaModel(userinfoQuaId, dataState, oldDataState);
	}
	
    @Override
    public void updateUserinfoQuaStateById(Integer userinfoQuaId, Integer dataState, Integer oldDataState, String memo) throws ApiException {
        this.updateStateUserinfoQuaModel(userinfoQuaId, dataState, oldDataState ,memo);
    }

    @Override
    public void updateUserinfoQuaStateByCode(String tenantCode, String userinfoQuaCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUserinfoQuaModelByCode(tenantCode, userinfoQuaCode, dataState, oldDataState);
    }

	@Override
	public void updateUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain) throws ApiException {
        String checkMsg = this.checkUserinfoQua(umUserinfoQuaDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoQua.checkUserinfoQua", checkMsg);
        }
        UmUserinfoQua oldUmUserinfoQua = this.getUserinfoQuaModelById(umUserinfoQuaDomain.getUserinfoQuaId());
        if (null == oldUmUserinfoQua) {
            throw new ApiException(SYS_CODE + ".updateUserinfoQua.null", "数据为空");
        }
        // Request values are laid over the stored row, so properties the request carries replace
        // the stored ones before the one-row update.
        UmUserinfoQua umUserinfoQua = this.makeUserinfoQua(umUserinfoQuaDomain, oldUmUserinfoQua);
        this.setUserinfoQuaUpdataDefault(umUserinfoQua);
        this.updateUserinfoQuaModel(umUserinfoQua);
	}

	@Override
	public UmUserinfoQua getUserinfoQua(Integer userinfoQuaId) {
        return this.getUserinfoQuaModelById(userinfoQuaId);
	}

	@Override
	public void deleteUserinfoQua(Integer userinfoQuaId) throws ApiException {
        this.deleteUserinfoQuaModel(userinfoQuaId);
	}

	@Override
	public QueryResult<UmUserinfoQua> queryUserinfoQuaPage(Map<String, Object> map) {
        List<UmUserinfoQua> umUserinfoQuaList = this.queryUserinfoQuaModelPage(map);
        this.logger.error(SYS_CODE + "umUserinfoQuaList" + JsonUtil.buildNonDefaultBinder().toJson(umUserinfoQuaList));
        QueryResult<UmUserinfoQua> queryResult = new QueryResult<UmUserinfoQua>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUserinfoQua(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUserinfoQuaList);
        return queryResult;
	}

	@Override
	public List<UmUserinfoQua> queryUserinfoQua(Map<String, Object> map) {
        List<UmUserinfoQua> umUserinfoQuaList = this.queryUserinfoQuaModel(map);
        this.logger.error(SYS_CODE + "umUserinfoQuaList" + umUserinfoQuaList);
        return umUserinfoQuaList;
	}
	@Override
    public List<UmUserinfoQuaDomain> queryUserinfoQuaRe(Map<String, Object> map) {
        List<UmUserinfoQua> userinfoQuaList = queryUserinfoQuaModel(map);
        if (ListUtil.isEmpty(userinfoQuaList)) {
            return null;
        }
        return makeListUserinfoQuaReDomain(userinfoQuaList);
    }
    /**
     * Unlike makeUserinfoQua, a failed copy is only logged, and the possibly partly filled object
     * is still returned.
     */
    private UmUserinfoQuaDomain makeUserinfoQuaReDomain(UmUserinfoQua umUserinfo) {
        if (null == umUserinfo) {
            return null;
        }
        UmUserinfoQuaDomain umUserinfoReDomain = new UmUserinfoQuaDomain();
        try {
            BeanUtils.copyAllPropertys(umUserinfoReDomain, umUserinfo);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoReDomain", e);
        }
        return umUserinfoReDomain;
    }

    /**
     * Gives one converted entry per model, in the same order as the input list.
     */
    private List<UmUserinfoQuaDomain> makeListUserinfoQuaReDomain(List<UmUserinfoQua> umUserinfoList) {
        if (ListUtil.isEmpty(umUserinfoList)) {
            return null;
        }
        List<UmUserinfoQuaDomain> beanList = new ArrayList<UmUserinfoQuaDomain>();
        for (UmUserinfoQua umUserinfo : umUserinfoList) {
            beanList.add(makeUserinfoQuaReDomain(umUserinfo));
        }
        return beanList;
    }

	@Override
	public UmUserinfoQua getUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        return this.getUserinfoQuaModelByCode(map);
	}
	
	@Override
	public void deleteUserinfoQuaByCode(String tenantCode, String userinfoQuaCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("userinfoQuaCode", userinfoQuaCode);
        this.delUserinfoQuaModelByCode(map);
	}

	@Override
	public void deleteUserinfoQuaByUserinfoCode(String tenantCode,String qualityCode,String userinfoCode) throws ApiException {
		HashMap<String,Object> map=new HashMap<String,Object>();
		map.put("userInfoCode", userinfoCode);
		map.put("qualityCode", qualityCode);
		map.put("tenantCode", tenantCode);
		this.umUserinfoQuaMapper.deleteuserInfoQua(map);
	}
	/**
	 * The mapper takes the arguments in the order user-info code, key, tenant code, unlike this
	 * method's own order; no row count is checked.
	 */
	public void deleteUserinfoQuaByKey(String tenantCode, String userInfoQuaKey,String userinfoCode) throws ApiException{
		this.umUserinfoQuaMapper.deleteUserInfoQuaByKey(userinfoCode, userInfoQuaKey, tenantCode);
	}
	/**
	 * 根据会员编码，租户编码，key。查询实体，不为空则执行修改操作
	 * 否则执行添加操作
	 * 
	 * @see com.talvibex.laser.service.user.service.UmUserinfoQuaService#updateLevel(java.util.Map)
	 */
	@Override
	public void updateLevel(Map<String, Object> map) throws ApiException {
		// Missing input is logged and the method returns without throwing, so callers get no error
		// signal.
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".updateLevel.map",String.valueOf(map));
			return;
		}
		if(null==map.get("userinfoCode") || null == map.get("tenantCode") || null == map.get("userinfoQuaKey")){
			logger.error(SYS_CODE+".updateLevel.map",map.toString());
			return;
		}
		// Only the three identifying keys go into the lookup, so other keys in the caller's map do
		// not filter it.
		Map<String, Object> umInfoMapStr=new HashMap<String,Object>();
		umInfoMapStr.put("userinfoCode", map.get("userinfoCode"));
		umInfoMapStr.put("tenantCode", map.get("tenantCode"));
		umInfoMapStr.put("userinfoQuaKey", map.get("userinfoQuaKey"));
		List<UmUserinfoQua> umUserinfoQuas=queryUserinfoQuaModelPage(umInfoMapStr);
		UmUserinfoQuaDomain umUserinfoQuaDomain=new UmUserinfoQuaDomain();
		// True when the query failed (null) or matched nothing, which routes to the insert branch.
		if(null==umUserinfoQuas || !ListUtil.isNotEmpty(umUserinfoQuas)){
			//执行添加操作
			umUserinfoQuaDomain.setUserinfoCode((String)map.get("userinfoCode"));
			umUserinfoQuaDomain.setTenantCode((String)map.get("tenantCode"));
			umUserinfoQuaDomain.setUserinfoQuaKey((String)map.get("userinfoQuaKey"));
			umUserinfoQuaDomain.setUserinfoQuaVaule((String)map.get("levelDatavalue"));
			umUserinfoQuaDomain.setUserinfoQuaVaule1((String)map.get("levelListName"));
			// levelListLevel must be a non-null Integer: a value of another type fails the cast,
			// and null fails when Integer.toString(int) unboxes it. For example, 3 is stored as
			// "3".
			umUserinfoQuaDomain.setUserinfoQuaVaule2(Integer.toString(((Integer)map.get("levelListLevel"))));
			saveUserinfoQua(umUserinfoQuaDomain);
		}else {
			// Only the first matching row is changed, even if the lookup returned several.
			UmUserinfoQua umUserinfoQua=umUserinfoQuas.get(0);
			//执行修改操作
			umUserinfoQua.setUserinfoQuaVaule((String)map.get("levelDatavalue"));
			umUserinfoQua.setUserinfoQuaVaule1((String)map.get("levelListName"));
			umUserinfoQua.setUserinfoQuaVaule2(Integer.toString(((Integer)map.get("levelListLevel"))));
			try {
				// Copies the whole row, id included, into the domain, so updateUserinfoQua can
				// reload it by primary key.
				BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserinfoQua);
			} catch (Exception e) {
				e.printStackTrace();
			}
			updateUserinfoQua(umUserinfoQuaDomain);
		}
		//会员等级发送变更通知
		UmUserinfo umUserinfo=new UmUserinfo();
		// In the insert branch the domain never had userinfoCompname set, so the notice carries
		// null for it there.
		umUserinfo.setUserinfoCode(umUserinfoQuaDomain.getUserinfoCode());
		umUserinfo.setUserinfoCompname(umUserinfoQuaDomain.getUserinfoCompname());
		umUserinfo.setTenantCode(umUserinfoQuaDomain.getTenantCode());
		try{
			Map<String,Object> mnsMap = new HashMap<String,Object>();   
			mnsMap.put("umUserinfo", JsonUtil.buildNonEmptyBinder().toJson(umUserinfo));
			mnsMap.put("levelName",(String)map.get("levelListName"));
	    	// Only ApiException from the router is caught and logged, so the saved level stays and
	    	// the method returns normally. Other exceptions propagate after the write.
	    	this.getInternalRouter().inInvoke("mns.mns.sendUserLevelChangeNotice",mnsMap);
	    	logger.error(SYS_CODE+"====================================站内信发送====================================");
		} catch (ApiException e) {
			logger.error(SYS_CODE+"====================================站内信发送异常====================================",e);
		}
	}

	@Override
	public List<UmUserinfoQua> queryUserinfoQuaList(Map<String, Object> map) {
		return queryUserinfoQuaModelPage(map);
	}
}
