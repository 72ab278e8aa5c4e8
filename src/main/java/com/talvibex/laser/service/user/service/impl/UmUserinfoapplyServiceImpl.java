/*
 * Manages user-info application records (UmUserinfoapply) and their child qualification rows, and
 * turns approved applications into new or updated user info. Saves and updates go through
 * createUmUserinfoapply or makeUserinfoapply, which validate, copy domain fields onto a model and
 * stamp defaults. The model then reaches the table through UmUserinfoapplyMapper, while child rows
 * are replaced through UmUserinfoapplyQuaService. The page queries and getUserinfoapply re-attach
 * child rows to each main record by tenant code and application code. The approval methods first
 * change the application's state and, only for state 1, build or update a user through
 * UserBaseService and queue sync records for the search engine. Failed reads are logged and give
 * null or 0, while failed writes raise ApiException.
 */
package com.talvibex.laser.service.user.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUserinfoapplyMapper;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyQuaDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoapplyReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.service.UmUserinfoapplyQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UserBaseService;
import com.talvibex.laser.service.user.service.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collaborators arrive by two routes: the mapper and the usersend service are injected through
 * setters, while the qualification and user-base services are looked up by bean name on first use
 * and cached in their fields.
 */
public class UmUserinfoapplyServiceImpl extends BaseServiceImpl implements UmUserinfoapplyService {
	/**
	 * Prefix for every error code and log tag raised here; each method appends its own suffix, for
	 * example ".saveUserinfoapplyModel.ex".
	 */
	private static final String SYS_CODE = "um.USER.UmUserinfoapplyServiceImpl";

	/**
	 * Injected through the setter; every table access in this class goes through it, so it must be
	 * set before any call.
	 */
	private UmUserinfoapplyMapper umUserinfoapplyMapper;
	private UmUserinfoapplyQuaService umUserinfoapplyQuaService;

	public void setUmUserinfoapplyMapper(UmUserinfoapplyMapper umUserinfoapplyMapper) {
		this.umUserinfoapplyMapper = umUserinfoapplyMapper;
	}

    /**
     * Fetches the "umUserinfoapplyQuaService" bean from the Spring context the first time it is
     * needed and keeps it in the field, so later calls reuse that instance. Code in this class
     * calls this getter rather than the field, so the field can stay null until then.
     */
    public UmUserinfoapplyQuaService getUmUserinfoapplyQuaService() {
        if(null == umUserinfoapplyQuaService){
            this.umUserinfoapplyQuaService = (UmUserinfoapplyQuaService) ApplicationContextUtil.getService("umUserinfoapplyQuaService");
        }
        return umUserinfoapplyQuaService;
    }

    /**
     * Set only through the setter and used directly by the approval methods, unlike the lazily
     * looked-up services, so it must be injected before an approval reaches a sync step.
     */
    private UmUsersendBaseService umUsersendBaseService;

	public void setUmUsersendBaseService(UmUsersendBaseService umUsersendBaseService) {
		this.umUsersendBaseService = umUsersendBaseService;
	}

    /**
     * Takes the current time from the database through the mapper, so timestamps follow the
     * database clock. On failure it logs and returns null, and that null flows unchanged into
     * gmtCreate, gmtModified or userinfoEdate.
     */
    private  Date getSysDate(){
        try{
            return umUserinfoapplyMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * desc: 校验信息审核表参数
     *
     * @param umUserinfoapplyDomain 信息审核表信息
     * @rerutn String 错误信息
     */
    private String checkUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        // A null argument yields a fixed message. Otherwise each error is appended to info and
        // ends in ";", and an empty string means the input is valid. Callers treat any non-blank
        // result as a failure, so a new check only needs another append here.
        if (null == umUserinfoapplyDomain) {
            return "参数为空";
        }
    	String info = "";

        if (StringUtils.isBlank(umUserinfoapplyDomain.getTenantCode())){
            info += "TenantCode为空;";
        }
    	return info;
    }

    /**
     * Fills insert defaults on a new model. dataState becomes 0 and gmtCreate is set only when
     * they are unset, gmtModified is always overwritten, and a code is generated only when the
     * code is blank, so a caller-supplied code is kept. Both timestamps come from one getSysDate
     * call, so a fresh record gets identical create and modify times.
     */
    private void setUserinfoapplyDefault(UmUserinfoapply umUserinfoapply) {
        if (null == umUserinfoapply) {
            return;
        }
        if (null == umUserinfoapply.getDataState()) {
            umUserinfoapply.setDataState(0);
        }
        Date sysdate = this.getSysDate();
        if (null == umUserinfoapply.getGmtCreate()) {
            umUserinfoapply.setGmtCreate(sysdate);
        }
        umUserinfoapply.setGmtModified(sysdate);
        if (StringUtils.isBlank(umUserinfoapply.getUserinfoapplyCode())) {
            umUserinfoapply.setUserinfoapplyCode(getNo(null, "UmUserinfoapply", "umUserinfoapply", umUserinfoapply.getTenantCode()));
        }
    }

    private int getUserinfoapplyMaxCode() {
        int maxCode = 0;
    	try {
            return umUserinfoapplyMapper.getMaxCode();
        } catch(Exception e){
            logger.error(SYS_CODE+".getUserinfoapplyMaxCode", e);
            return maxCode;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied-in
     * model carries.
     */
    private void setUserinfoapplyUpdataDefault(UmUserinfoapply umUserinfoapply) {
        if (null == umUserinfoapply) {
            return;
        }
        umUserinfoapply.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper error is wrapped in ApiException, so the calling
     * save fails instead of continuing with child rows.
     */
    private void saveUserinfoapplyModel(UmUserinfoapply umUserinfoapply) throws ApiException {
        if (null == umUserinfoapply) {
            return;
        }
        try {
            umUserinfoapplyMapper.insert(umUserinfoapply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoapplyModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the database. Otherwise all rows go into one
     * insertBatch call, so one failure aborts the whole batch with a single ApiException.
     */
    private void saveUserinfoapplyBatchModel(List<UmUserinfoapply> umUserinfoapplyList) throws ApiException {
        if (null == umUserinfoapplyList || umUserinfoapplyList.isEmpty()) {
            return;
        }
        try {
            umUserinfoapplyMapper.insertBatch(umUserinfoapplyList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserinfoapplyBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a null id and for a mapper error, which is logged. Callers therefore
     * cannot tell "not found" from "query failed", and the update methods treat either case as
     * missing data.
     */
    private UmUserinfoapply getUserinfoapplyModelById(Integer userinfoapplyId) {
        if (null == userinfoapplyId) {
            return null;
        }
        try {
            return umUserinfoapplyMapper.selectByPrimaryKey(userinfoapplyId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUserinfoapplyModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without running a query. Callers in this class always put
     * both tenantCode and userinfoapplyCode keys, even when their values are null, so from them
     * the map is never empty and the query always runs.
     */
    private UmUserinfoapply getUserinfoapplyModelByCode(Map<String,Object> map){
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
        return umUserinfoapplyMapper.getByCode(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getUserinfoapplyModelByCode", e);
            return null;
        }
    }
    
    
    private UmUserinfoapply getUserinfoapplyModelByCode(String userinfoCode){
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        try{
        return umUserinfoapplyMapper.selectByUserInfoCode(userinfoCode);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getUserinfoapplyModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, a mapper failure here is rethrown as ApiException; the method
     * declares no throws clause, so ApiException has to be unchecked.
     */
    private void delUserinfoapplyModelByCode(Map<String,Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        try{
            umUserinfoapplyMapper.delByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".delUserinfoapplyModelByCode.ex",e);
        }
    }

    /**
     * Deletes only the main row. Child qualification rows are left for the caller to remove, as
     * saveUserinfoapplyBatch does right after calling this through deleteUserinfoapply.
     */
    private void deleteUserinfoapplyModel(Integer userinfoapplyId) throws ApiException {
        if (null == userinfoapplyId) {
            return;
        }
        try {
            umUserinfoapplyMapper.deleteByPrimaryKey(userinfoapplyId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserinfoapplyModel.ex", e);
        }
    }

    /**
     * The update must touch exactly one row. Zero rows (no matching id) and more than one row both
     * raise the ".num" ApiException after the mapper returns.
     */
    private void updateUserinfoapplyModel(UmUserinfoapply umUserinfoapply) throws ApiException {
        if (null == umUserinfoapply) {
            return;
        }
        int count = 0;
        try {
            count = umUserinfoapplyMapper.updateByPrimaryKey(umUserinfoapply);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapplyModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapplyModel.num");
        }
    }

    /**
     * Applies the same one-row rule as updateUserinfoapplyModel but is keyed by the code map. The
     * map text is attached to the ".num" error, so the failing tenant and code show in the
     * exception. An empty map does nothing.
     */
    private void updateUserinfoapplyParentModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int count = 0;
        try {
            count = umUserinfoapplyMapper.updateParentByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapplyParentModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapplyParentModel.num", map.toString());
        }
    }

    /**
     * A null id or null new state skips the update silently, while a null oldDataState is passed
     * on as is. expmap is merged after the fixed keys, so an entry such as "dataState" in it
     * replaces the value set here. At least one row must be affected, otherwise ".null" is thrown
     * with the parameter map.
     */
    private void updateStateUserinfoapplyModel(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == userinfoapplyId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userinfoapplyId", userinfoapplyId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = umUserinfoapplyMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoapplyModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoapplyModel.null", map.toString());
        }
    }

    /**
     * Code-keyed twin of updateStateUserinfoapplyModel. A blank code or null state is a no-op,
     * tenantCode is put in even when null, and expmap entries override the fixed keys. Zero
     * affected rows raise ".null", here without the map text.
     */
    private void updateStateUserinfoapplyModelByCode(String tenantCode, String userinfoapplyCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)throws ApiException {
        if (StringUtils.isBlank(userinfoapplyCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoapplyCode", userinfoapplyCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = umUserinfoapplyMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoapplyModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserinfoapplyModelByCode.null");
        }
    }


    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given,
     * so on update the loaded row acts as the base. A copy failure is logged and gives null rather
     * than an exception, and createUmUserinfoapply returns that null as is.
     */
    private UmUserinfoapply makeUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain, UmUserinfoapply umUserinfoapply) {
        if (null == umUserinfoapplyDomain) {
            return null;
        }
        if (null == umUserinfoapply) {
            umUserinfoapply = new UmUserinfoapply();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoapply, umUserinfoapplyDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfoapply", e);
            return null;
        }
        return umUserinfoapply;
    }

	private UmUserinfoapplyReDomain makeUmUserinfoapplyReDomain(UmUserinfoapply umUserinfoapply) {
		if (null == umUserinfoapply) {
			return null;
		}
		UmUserinfoapplyReDomain umUserinfoapplyReDomain = new UmUserinfoapplyReDomain();
		try {
			BeanUtils.copyAllPropertys(umUserinfoapplyReDomain, umUserinfoapply);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUserinfoapplyReDomain", e);
			return null;
		}
		return umUserinfoapplyReDomain;
	}

    /**
     * The map goes straight to the mapper. Any failure is logged and gives null, which
     * queryUserinfoapplyPage then stores as the result list.
     */
    private List<UmUserinfoapply> queryUserinfoapplyModelPage(Map<String, Object> parammap) {
        try {
            return umUserinfoapplyMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserinfoapplyModel", e);
            return null;
        }
    }

    private List<UmUserinfoapply> queryUserinfoapplyModelPageNew(Map<String, Object> parammap) {
        try {
            return umUserinfoapplyMapper.queryUserinfoapplyModelPageNew(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUserinfoapplyModelPageNew", e);
            return null;
        }
    }

    /**
     * An error leaves the count at 0, so a failed count shows up as an empty page total rather
     * than as an exception.
     */
    private int countUserinfoapplyPageNew(Map<String, Object> map) {
		int count = 0;
		try {
			count = umUserinfoapplyMapper.countUserinfoapplyPageNew(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserinfoapply", e);
		}
		return count;
	}

	/**
	 * Has the same error handling as countUserinfoapplyPageNew, but runs the mapper's default
	 * count statement, which pairs with the default query.
	 */
	private int countUserinfoapply(Map<String, Object> map) {
		int count = 0;
		try {
			count = umUserinfoapplyMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUserinfoapply", e);
		}
		return count;
	}

    /**
     * Shared first step of every save path: it validates the domain, copies it onto a fresh model
     * and applies insert defaults, including the generated code. Nothing is written yet; callers
     * insert the model themselves, either singly or in a batch.
     */
    private UmUserinfoapply createUmUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        String errorInfo = this.checkUserinfoapply(umUserinfoapplyDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE+".saveUserinfoapply.checkUserinfoapply", errorInfo);
        }
        UmUserinfoapply umUserinfoapply = makeUserinfoapply(umUserinfoapplyDomain, null);
        setUserinfoapplyDefault(umUserinfoapply);
        return umUserinfoapply;
    }

    UserBaseService userBaseService;
    /**
     * Looks up the bean by name and caches it in the package-private field after the first call.
     * Every user creation and user update in this class goes through this getter.
     */
    public UserBaseService getUserBaseService() {
        if (this.userBaseService == null) {
            this.userBaseService = (UserBaseService) ApplicationContextUtil.getService("userBaseService");
        }
        return this.userBaseService;
    }
    UserService userService;
    public UserService getUserService() {
        if (this.userService == null) {
            this.userService = (UserService) ApplicationContextUtil.getService("userService");
        }
        return this.userService;
    }

    /**
     * The order matters. The model is built first so its code exists. Child rows under the
     * caller's existing code are then cleared, the main row is inserted, and the children are
     * saved stamped with the main row's tenant, codes and company name. Finally the linked user
     * info is set to state 4. A blank input code means nothing is deleted and a new code is
     * generated. The method returns the application code.
     */
    @Override
    public String saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        UmUserinfoapply umUserinfoapply = createUmUserinfoapply(umUserinfoapplyDomain);
        deleteUserinfoapplyQua(umUserinfoapplyDomain);
        this.saveUserinfoapplyModel(umUserinfoapply);
        // 保存子资质表信息
        saveUserinfoapplyQuaModel(umUserinfoapplyDomain.getUmUserinfoapplyQuaList(), umUserinfoapply);
        //更改主表状态
        getUserBaseService().updateUserinfoStateByCode(umUserinfoapplyDomain.getUserinfoCode(), umUserinfoapplyDomain.getTenantCode(), 4, null);
        return umUserinfoapply.getUserinfoapplyCode();
    }

    /**
     * With an application code, the existing row is looked up by tenant and code, its id is copied
     * into the domain and a full update runs, which also replaces the child rows. The lookup must
     * find a row, because its id and code are read straight off the result. Without a code, a new
     * application is saved and the user info state is left alone.
     */
    @Override
    public String saveUpdateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        logger.info(SYS_CODE + ".saveUpdateUserinfoapply.parmas", JSON.toJSONString(umUserinfoapplyDomain));
        String code = "";
        if(StringUtils.isNotBlank(umUserinfoapplyDomain.getUserinfoapplyCode())){
            UmUserinfoapply userinfoapplyByCode = getUserinfoapplyByCode(umUserinfoapplyDomain.getTenantCode(), umUserinfoapplyDomain.getUserinfoapplyCode());
            umUserinfoapplyDomain.setUserinfoapplyId(userinfoapplyByCode.getUserinfoapplyId());
            updateUserinfoapply(umUserinfoapplyDomain);
            code = userinfoapplyByCode.getUserinfoapplyCode();
        }else{
            code = saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
        }
        return code;
    }

    /**
     * Moves the found application to state 0, passing 3 as oldDataState, and reports "success".
     * "error" is returned when both arguments are null or when no row matches the tenant and code.
     * A failed state update surfaces as ApiException, not as "error".
     */
    @Override
    public String updateUserinfoapplyCallBack(String userinfoapplyCode, String tenantCode) throws ApiException {
        if(null == userinfoapplyCode && null == tenantCode){
            logger.error(SYS_CODE + ".updateUserinfoapplyCallBack", userinfoapplyCode+"|||"+tenantCode);
            return "error";
        }
        UmUserinfoapply userinfoapplyByCode = getUserinfoapplyByCode(tenantCode, userinfoapplyCode);
        if(null == userinfoapplyByCode){
            logger.error(SYS_CODE + ".updateUserinfoapplyCallBack.userinfoapplyByCode", userinfoapplyCode+"-"+tenantCode);
            return "error";
        }
        updateUserinfoapplyState(userinfoapplyByCode.getUserinfoapplyId(), 0, 3, null);
        return "success";
    }

    /**
     * Runs the same steps as saveUserinfoapply without the final user info state change, so an
     * application can be recorded against a user without altering that user's state.
     */
    @Override
    public String saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        UmUserinfoapply umUserinfoapply = createUmUserinfoapply(umUserinfoapplyDomain);
        deleteUserinfoapplyQua(umUserinfoapplyDomain);
        this.saveUserinfoapplyModel(umUserinfoapply);
        // 保存子资质表信息
        saveUserinfoapplyQuaModel(umUserinfoapplyDomain.getUmUserinfoapplyQuaList(), umUserinfoapply);
        return umUserinfoapply.getUserinfoapplyCode();
    }

    /**
     * Clears child rows only when the caller supplied an application code; with a blank code,
     * nothing has been stored under that code yet.
     */
    private void deleteUserinfoapplyQua(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        if(StringUtils.isNotBlank(umUserinfoapplyDomain.getUserinfoapplyCode())){
            getUmUserinfoapplyQuaService().deleteUserinfoapplyQuaByapplyCode(umUserinfoapplyDomain.getTenantCode(), umUserinfoapplyDomain.getUserinfoapplyCode());
        }
    }

    /**
     * Stamps each child domain in place with the parent's tenant code, user info code, company
     * name and application code. These values are read from the model after defaults, so a
     * generated code is used. All children are then saved in one batch call. A null or empty list
     * saves nothing.
     */
    private void saveUserinfoapplyQuaModel(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList, UmUserinfoapply umUserinfoapply) throws ApiException {
        if (ListUtil.isEmpty(umUserinfoapplyQuaList)) {
            return;
        }
        String tenantCode = umUserinfoapply.getTenantCode();
        String userinfoapplyCode = umUserinfoapply.getUserinfoapplyCode();
        String userinfoCode = umUserinfoapply.getUserinfoCode();
        String userinfoCompname = umUserinfoapply.getUserinfoCompname();
        for (UmUserinfoapplyQuaDomain umUserinfoapplyQua : umUserinfoapplyQuaList) {
            umUserinfoapplyQua.setTenantCode(tenantCode);
            // 设置userinfoCode
            umUserinfoapplyQua.setUserinfoCode(userinfoCode);
            umUserinfoapplyQua.setUserinfoCompname(userinfoCompname);
            umUserinfoapplyQua.setUserinfoapplyCode(userinfoapplyCode);
        }
        getUmUserinfoapplyQuaService().saveUserinfoapplyQuaBatch(umUserinfoapplyQuaList);
    }



    /**
     * For each domain, existing applications with the same tenant, user info code and application
     * type are looked up, and only the first one found is deleted together with its child rows.
     * The new model is then built, its user info is set to state 4 and its children are saved at
     * once. The main rows are held back and inserted together after the loop. Empty input returns
     * null. Example: three domains give three inserts in one batch, and the third domain's code is
     * returned.
     */
    @Override
    public String saveUserinfoapplyBatch(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) throws ApiException {
        if (null == umUserinfoapplyDomainList || umUserinfoapplyDomainList.isEmpty()) {
            return null;
        }
        List<UmUserinfoapply> umUserinfoapplyList = new ArrayList<UmUserinfoapply>();
        String code = "";
        for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
            // This query also loads each match's child rows and a total count, but only the list
            // is used here.
            QueryResult<UmUserinfoapply> umUserinfoapplyQueryResult = queryUserinfoapplyPage(getQueryParamMap("tenantCode,userinfoCode,userinfoapplyType", new Object[]{umUserinfoapplyDomain.getTenantCode(), umUserinfoapplyDomain.getUserinfoCode(), umUserinfoapplyDomain.getUserinfoapplyType()}));
            if(ListUtil.isNotEmpty(umUserinfoapplyQueryResult.getList())){
                //删除主表    删除子表
                deleteUserinfoapply(umUserinfoapplyQueryResult.getList().get(0).getUserinfoapplyId());
                // The old application code is read from the in-memory query result, so it is still
                // available after the main row has been deleted.
                getUmUserinfoapplyQuaService().deleteUserinfoapplyQuaByapplyCode(umUserinfoapplyDomain.getTenantCode(), umUserinfoapplyQueryResult.getList().get(0).getUserinfoapplyCode());
            }
            UmUserinfoapply umUserinfoapply = createUmUserinfoapply(umUserinfoapplyDomain);
            code = umUserinfoapply.getUserinfoapplyCode();
            umUserinfoapplyList.add(umUserinfoapply);
//更改主表状态
            getUserBaseService().updateUserinfoStateByCode(umUserinfoapplyDomain.getUserinfoCode(), umUserinfoapplyDomain.getTenantCode(), 4, null);
//保存子表
            saveUserinfoapplyQuaModel(umUserinfoapplyDomain.getUmUserinfoapplyQuaList(), umUserinfoapply);
        }
        // All main rows go in together only after every child save and every user state change in
        // the loop has run.
        saveUserinfoapplyBatchModel(umUserinfoapplyList);
        return code;
    }

    /**
     * Follows the same flow as saveUserinfoapplyBatch but removes no earlier applications first.
     * Empty input is logged at error level and returns null.
     */
    @Override
    public String saveBatchUserinfoapply(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) throws ApiException {
	    if(ListUtil.isEmpty(umUserinfoapplyDomainList)){
	        logger.error(SYS_CODE + ".saveBatchUserinfoapply.isNUll");
	        return null;
        }
        List<UmUserinfoapply> umUserinfoapplyList = new ArrayList<UmUserinfoapply>();
        String code = "";
        for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {

            UmUserinfoapply umUserinfoapply = createUmUserinfoapply(umUserinfoapplyDomain);
            code = umUserinfoapply.getUserinfoapplyCode();
            umUserinfoapplyList.add(umUserinfoapply);
//更改主表状态
            getUserBaseService().updateUserinfoStateByCode(umUserinfoapplyDomain.getUserinfoCode(), umUserinfoapplyDomain.getTenantCode(), 4, null);
//保存子表
            saveUserinfoapplyQuaModel(umUserinfoapplyDomain.getUmUserinfoapplyQuaList(), umUserinfoapply);
        }
        saveUserinfoapplyBatchModel(umUserinfoapplyList);
        return code;
    }

    /**
     * Thin public entry to updateStateUserinfoapplyModel, with the same rules for null arguments
     * and zero affected rows.
     */
    @Override
    public void updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateUserinfoapplyModel(userinfoapplyId, dataState, oldDataState, map);
    }

    /**
     * The state change runs first and throws if no row is affected, so nothing below runs for a
     * missing application. Only dataState 1 goes on: the application is reloaded with its child
     * rows, then a blank user info code creates a user, while a present one updates the existing
     * user info. Afterwards "merchant" quality queues "invinsert" and "disinsert" sync records,
     * "dis" queues one "shinsert" record, and other qualities queue nothing.
     */
    @Override
    public void updateUserinfoapplyStateSaveUser(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // 更改申请表状态
        updateStateUserinfoapplyModel(userinfoapplyId, dataState, oldDataState, map);
        // 生成用户
        String userinfoCode = "";// 用户编号
        Integer type = 1;
        String tenantCode = "";
        // dataState is unboxed here, and only the value 1 enters the user step; any other value
        // ends the method after the status change.
        if (1 == dataState) {
            // getUserinfoapply attaches child rows only when some exist, so the child list read
            // below may be null, which the emptiness check guards.
            UmUserinfoapply userinfoapply = getUserinfoapply(userinfoapplyId);
            tenantCode = userinfoapply.getTenantCode();
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            if(StringUtils.isBlank(userinfoapply.getUserinfoCode())){
                // 封装用户qua资质信息
                List<UmUserinfoQuaDomain> umUserinfoQuaDomains = new ArrayList<UmUserinfoQuaDomain>();
                List<UmUserinfoapplyQua> umUserinfoapplyQuaList = userinfoapply.getUmUserinfoapplyQuaList();
                if (ListUtil.isNotEmpty(umUserinfoapplyQuaList)) {
                    UmUserinfoQuaDomain umUserinfoQuaDomain = null;
                    // Every child row becomes a user qualification entry, and three keys also fill
                    // matching user fields. Example: a row with key "PARTNER_CODE" and value v
                    // sets partnerCode to v and is also copied as a qualification with key
                    // "PARTNER_CODE".
                    for (UmUserinfoapplyQua umUserinfoapplyQua : umUserinfoapplyQuaList) {
                        if("USERINFO_CON".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                            umUserDomainBean.setUserinfoCon(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                        if("USERINFO_CERT_NO".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                            umUserDomainBean.setUserinfoCertNo(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                        if("PARTNER_CODE".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                            umUserDomainBean.setPartnerCode(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                        umUserinfoQuaDomain = new UmUserinfoQuaDomain();

                        umUserinfoQuaDomain.setTenantCode(umUserinfoapplyQua.getTenantCode());
                        umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfoapplyQua.getUserinfoapplyQuaKey());
                        umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                        umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoapplyQua.getUserinfoapplyQuaVaule1());
                        umUserinfoQuaDomain.setUserinfoQuaVaule2(umUserinfoapplyQua.getUserinfoapplyQuaVaule2());
                        umUserinfoQuaDomains.add(umUserinfoQuaDomain);
                    }
                }

                umUserDomainBean.setUserinfoCompname(userinfoapply.getUserinfoCompname());//名称
                // The parent code and name are copied for every quality except "dis".
                if(!"dis".equals(userinfoapply.getQualityCode())){
                    umUserDomainBean.setUserinfoParentCode(userinfoapply.getUserinfoParentCode());
                    umUserDomainBean.setUserinfoParentName(userinfoapply.getUserinfoParentName());
                }

                // The applicant's phone fills the info phone, the user phone and the user name, so
                // the phone also serves as the user's account name.
                umUserDomainBean.setUserinfoPhone(userinfoapply.getUserPhone());
                umUserDomainBean.setUserPhone(userinfoapply.getUserPhone());    // 手机号
                umUserDomainBean.setUserName(userinfoapply.getUserPhone());          // 用户账号
                umUserDomainBean.setUserinfoType(userinfoapply.getUserinfoType());
                umUserDomainBean.setUserinfoEdate(this.getSysDate());
                // The district name is copied only when the district code is non-blank, so a name
                // without a code is dropped.
                if(StringUtils.isNotBlank(userinfoapply.getUserinfoDiscode())){
                    umUserDomainBean.setUserinfoDiscode(userinfoapply.getUserinfoDiscode());
                    umUserDomainBean.setUserinfoDisname(userinfoapply.getUserinfoDisname());

                }

                umUserDomainBean.setTenantCode(tenantCode);
                type = userinfoapply.getUserinfoType();
                umUserDomainBean.setUserinfoQuality(userinfoapply.getQualityCode());

                umUserDomainBean.setUserAdd(true);

                if(ListUtil.isNotEmpty(umUserinfoQuaDomains))
                    umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomains);

                // sendOpenUserinfo returns the new user info code. The code is written back into
                // the application and persisted, and updateUserinfoapplyModel requires exactly one
                // affected row.
                userinfoCode = getUserBaseService().sendOpenUserinfo(umUserDomainBean);
                userinfoapply.setUserinfoCode(userinfoCode);

                updateUserinfoapplyModel(userinfoapply);
            }else{
                UmUserinfo userinfoByCode = getUserBaseService().getUserinfoByCode(userinfoapply.getUserinfoCode(), userinfoapply.getTenantCode());
                // Quality merge: a blank existing quality takes the application's quality;
                // otherwise the application's quality is appended after a comma unless it is
                // already a substring. Example: existing "merchant" with application "dis" gives
                // "merchant,dis", and applying "dis" again keeps "merchant,dis".
                String userinfoQuality = userinfoByCode.getUserinfoQuality();
                if(StringUtils.isBlank(userinfoQuality)){
                    userinfoQuality = userinfoapply.getQualityCode();
                }else if(!userinfoQuality.contains(userinfoapply.getQualityCode())){
                    userinfoQuality = userinfoQuality + "," +userinfoapply.getQualityCode();
                }

                userinfoByCode.setUserinfoCompname(userinfoapply.getUserinfoCompname());
                userinfoByCode.setUserinfoQuality(userinfoQuality);
                if(!"dis".equals(userinfoapply.getQualityCode())){
                    userinfoByCode.setUserinfoParentCode(userinfoapply.getUserinfoParentCode());
                    userinfoByCode.setUserinfoParentName(userinfoapply.getUserinfoParentName());
                }
                userinfoByCode.setUserinfoEdate(this.getSysDate());
                // The district code and name are copied independently, each only when it is
                // non-blank.
                if(StringUtils.isNotBlank(userinfoapply.getUserinfoDiscode())){
                    userinfoByCode.setUserinfoDiscode(userinfoapply.getUserinfoDiscode());
                }
                if(StringUtils.isNotBlank(userinfoapply.getUserinfoDisname())){
                    userinfoByCode.setUserinfoDisname(userinfoapply.getUserinfoDisname());
                }
                type = userinfoByCode.getUserinfoType();
                UmUserinfoQua umUserinfoQuaDomain = null;
                List<UmUserinfoQua> umUserinfoQuaDomainList = userinfoByCode.getUmUserinfoQuaDomainList();
                // Each child row is appended to the user info's loaded qualification list rather
                // than replacing it, and the same three keys as in the create branch also set user
                // fields.
                for (UmUserinfoapplyQua umUserinfoapplyQua : userinfoapply.getUmUserinfoapplyQuaList()) {
                    umUserinfoQuaDomain = new UmUserinfoQua();
                    umUserinfoQuaDomain.setTenantCode(umUserinfoapplyQua.getTenantCode());
                    umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfoapplyQua.getUserinfoapplyQuaKey());
                    umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                    umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoapplyQua.getUserinfoapplyQuaVaule1());
                    umUserinfoQuaDomain.setUserinfoQuaVaule2(umUserinfoapplyQua.getUserinfoapplyQuaVaule2());
                    umUserinfoQuaDomainList.add(umUserinfoQuaDomain);

                    if("USERINFO_CON".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                        userinfoByCode.setUserinfoCon( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                    if("USERINFO_CERT_NO".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                        userinfoByCode.setUserinfoCertNo( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                    if("PARTNER_CODE".equals(umUserinfoapplyQua.getUserinfoapplyQuaKey()))
                        userinfoByCode.setPartnerCode( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                }
                // updateUserinfoAndQua returns the user info code, which is used below for the
                // user quality update and for the sync records.
                userinfoCode = getUserBaseService().updateUserinfoAndQua(userinfoByCode);
                tenantCode = userinfoapply.getTenantCode();

                // 更新用户资质
                Map<String, Object> userUpdate = new HashMap<String, Object>();
                userUpdate.put("userPcode", userinfoCode);
                userUpdate.put("tenantCode", tenantCode);
                userUpdate.put("userinfoQuality", userinfoQuality);
                getUserBaseService().updateUserQualityByUserPcode(userUpdate);
            }
            //如果是商户，同步表
            if("merchant".equals(userinfoapply.getQualityCode())) {
                List<UmUsersendDomain> umUsersendDomains = new ArrayList<UmUsersendDomain>();
                UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("invinsert");
                umUsersendDomain.setUserinfoCode(userinfoCode);
                umUsersendDomain.setUserinfoType(type);
                umUsersendDomain.setTenantCode(tenantCode);
                umUsersendDomains.add(umUsersendDomain);

                umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("disinsert");
                umUsersendDomain.setUserinfoCode(userinfoCode);
                umUsersendDomain.setUserinfoType(type);
                umUsersendDomain.setTenantCode(tenantCode);
                umUsersendDomains.add(umUsersendDomain);

                // The records returned by sendUsersendBatch, not the domain objects, are what the
                // put thread sends to the search engine pool.
                List<UmUsersend> umUsersends = umUsersendBaseService.sendUsersendBatch(umUsersendDomains);

                UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersends));


            }else if("dis".equals(userinfoapply.getQualityCode())) {
                List<UmUsersendDomain> umUsersendDomains = new ArrayList<UmUsersendDomain>();
                UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("shinsert");
                umUsersendDomain.setUserinfoCode(userinfoCode);
                umUsersendDomain.setUserinfoType(type);
                umUsersendDomain.setTenantCode(tenantCode);
                umUsersendDomains.add(umUsersendDomain);
                List<UmUsersend> umUsersends = umUsersendBaseService.sendUsersendBatch(umUsersendDomains);

                UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersends));


            }
        }
    }

    /**
     * 更新申请表状态，审核通过时生成或更新用户
     **/
    @Override
    public void updateUserinfoapplyIfSaveUser(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // 更改申请表状态
        updateStateUserinfoapplyModel(userinfoapplyId, dataState, oldDataState, map);
        // 生成用户
        String userinfoCode = "";// 用户编号
        String tenantCode = "";
        Integer type = 1;
        // Follows the same state-first, state-1-only flow as updateUserinfoapplyStateSaveUser. The
        // differences are that child keys use the "userinfo_" prefix and that only "supplier"
        // quality triggers a sync, with a single "insert" record.
        if (1 == dataState) {
            UmUserinfoapply userinfoapply = getUserinfoapply(userinfoapplyId);
            tenantCode = userinfoapply.getTenantCode();
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            if(StringUtils.isBlank(userinfoapply.getUserinfoCode())){

                // 封装用户qua资质信息
                List<UmUserinfoQuaDomain> umUserinfoQuaDomains = new ArrayList<UmUserinfoQuaDomain>();
                List<UmUserinfoapplyQua> umUserinfoapplyQuaList = userinfoapply.getUmUserinfoapplyQuaList();
                if (ListUtil.isNotEmpty(umUserinfoapplyQuaList)) {
                    UmUserinfoQuaDomain umUserinfoQuaDomain = null;
                    for (UmUserinfoapplyQua umUserinfoapplyQua : umUserinfoapplyQuaList) {
                        // Known keys map to fixed user fields, and "userinfo_supplierLevel" is the
                        // only key that becomes a qualification entry; no other row is kept as a
                        // qualification. The switch reads the key directly, so every child row
                        // needs a non-null key.
                        switch (umUserinfoapplyQua.getUserinfoapplyQuaKey()){
                            case "userinfo_userinfoCorp":
                                umUserDomainBean.setUserinfoCorp(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCoid":
                                umUserDomainBean.setUserinfoCoid( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCon":
                                umUserDomainBean.setUserinfoCon(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoConPhone":
                                umUserDomainBean.setUserinfoConPhone(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_webSiteUrl":
                                umUserDomainBean.setWebSiteUrl( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_companyAddress":
                                umUserDomainBean.setCompanyAddress( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCertUrl":
                                umUserDomainBean.setUserinfoCertUrl(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userPwsswd":
                                umUserDomainBean.setUserPwsswd(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_supplierLevel":
                                umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain.setTenantCode(umUserinfoapplyQua.getTenantCode());
                                umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfoapplyQua.getUserinfoapplyQuaKey());
                                umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoapplyQua.getUserinfoapplyQuaVaule1());
                                umUserinfoQuaDomain.setUserinfoQuaVaule2(umUserinfoapplyQua.getUserinfoapplyQuaVaule2());
                                umUserinfoQuaDomains.add(umUserinfoQuaDomain);
                                break;
                            default:
                                // 其余键按"前缀_属性名"直接写入对应属性（无"_"的键与申请记录自身的字段除外）
                                String []  split = umUserinfoapplyQua.getUserinfoapplyQuaKey().split("\\_");
                                if (split.length > 1 && !UserBaseServiceImpl.APPLY_RECORD_FIELDS.contains(split[1])) {
                                    BeanUtils.forceSetProperty(umUserDomainBean, split[1], umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                }
                        }
                    }
                }

                // Here the parent code and name are copied for every quality, without the "dis"
                // exception of updateUserinfoapplyStateSaveUser, and no district fields are set
                // directly.
                umUserDomainBean.setUserinfoParentCode(userinfoapply.getUserinfoParentCode());
                umUserDomainBean.setUserinfoParentName(userinfoapply.getUserinfoParentName());
                umUserDomainBean.setUserinfoCompname(userinfoapply.getUserinfoCompname());//名称
                umUserDomainBean.setUserinfoPhone(userinfoapply.getUserPhone());
                umUserDomainBean.setUserPhone(userinfoapply.getUserPhone());    // 手机号
                umUserDomainBean.setUserName(userinfoapply.getUserPhone());          // 用户账号
                umUserDomainBean.setUserinfoType(userinfoapply.getUserinfoType());
                umUserDomainBean.setUserinfoEdate(this.getSysDate());

                umUserDomainBean.setTenantCode(tenantCode);
                type = userinfoapply.getUserinfoType();
                umUserDomainBean.setUserinfoQuality(userinfoapply.getQualityCode());

                umUserDomainBean.setUserAdd(true);

                if(ListUtil.isNotEmpty(umUserinfoQuaDomains))
                    umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomains);

                userinfoCode = getUserBaseService().sendOpenUserinfo(umUserDomainBean);
                userinfoapply.setUserinfoCode(userinfoCode);

                updateUserinfoapplyModel(userinfoapply);
            }else{
                UmUserinfo userinfoByCode = getUserBaseService().getUserinfoByCode(userinfoapply.getUserinfoCode(), userinfoapply.getTenantCode());
                // Quality is merged as in the other approval method: it is taken over when blank,
                // and otherwise appended after a comma unless already a substring.
                String userinfoQuality = userinfoByCode.getUserinfoQuality();
                if(StringUtils.isBlank(userinfoQuality)){
                    userinfoQuality = userinfoapply.getQualityCode();
                }else if(!userinfoQuality.contains(userinfoapply.getQualityCode())){
                    userinfoQuality = userinfoQuality + "," +userinfoapply.getQualityCode();
                }
                userinfoByCode.setUserinfoQuality(userinfoQuality);
                userinfoByCode.setUserinfoEdate(this.getSysDate());
                UmUserinfoQua umUserinfoQuaDomain = null;
                List<UmUserinfoQua> umUserinfoQuaDomainList = userinfoByCode.getUmUserinfoQuaDomainList();
                List<UmUserinfoapplyQua> umUserinfoapplyQuaList = userinfoapply.getUmUserinfoapplyQuaList();
                String password = null;
                if(ListUtil.isNotEmpty(umUserinfoapplyQuaList)){
                    for (UmUserinfoapplyQua umUserinfoapplyQua : umUserinfoapplyQuaList) {
                        switch (umUserinfoapplyQua.getUserinfoapplyQuaKey()){
                            case "userinfo_userinfoCorp":
                                userinfoByCode.setUserinfoCorp(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCoid":
                                userinfoByCode.setUserinfoCoid(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCon":
                                userinfoByCode.setUserinfoCon(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoConPhone":
                                userinfoByCode.setUserinfoConPhone(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_webSiteUrl":
                                userinfoByCode.setWebSiteUrl(umUserinfoapplyQua.getUserinfoapplyQuaVaule());;
                                break;
                            case "userinfo_companyAddress":
                                userinfoByCode.setCompanyAddress(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userinfoCertUrl":
                                userinfoByCode.setUserinfoCertUrl( umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                break;
                            case "userinfo_userPwsswd":
                                // The submitted value is not written to the user info; it is kept
                                // only so that the password update further on can be triggered.
                                password = umUserinfoapplyQua.getUserinfoapplyQuaVaule();
                                break;
                            case "userinfo_supplierLevel":
                                umUserinfoQuaDomain = new UmUserinfoQua();
                                umUserinfoQuaDomain.setTenantCode(umUserinfoapplyQua.getTenantCode());
                                umUserinfoQuaDomain.setUserinfoQuaKey(umUserinfoapplyQua.getUserinfoapplyQuaKey());
                                umUserinfoQuaDomain.setUserinfoQuaVaule(umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                umUserinfoQuaDomain.setUserinfoQuaVaule1(umUserinfoapplyQua.getUserinfoapplyQuaVaule1());
                                umUserinfoQuaDomain.setUserinfoQuaVaule2(umUserinfoapplyQua.getUserinfoapplyQuaVaule2());
                                // Supplier level rows are appended to the user info's loaded
                                // qualification list, while other rows only change user info
                                // fields.
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain);
                                break;
                            default:
                                // 其余键按"前缀_属性名"直接写入对应属性（无"_"的键与申请记录自身的字段除外）
                                String []  split = umUserinfoapplyQua.getUserinfoapplyQuaKey().split("\\_");
                                if (split.length > 1 && !UserBaseServiceImpl.APPLY_RECORD_FIELDS.contains(split[1])) {
                                    BeanUtils.forceSetProperty(userinfoByCode, split[1], umUserinfoapplyQua.getUserinfoapplyQuaVaule());
                                }
                        }
                    }
                }
                type = userinfoByCode.getUserinfoType();
                userinfoCode = getUserBaseService().updateUserinfoAndQua(userinfoByCode);
                tenantCode = userinfoapply.getTenantCode();

                // When a password row was present, the user is found by the applicant's phone and
                // tenant, and updateUserPwsswd is called with only that user's id and tenant; the
                // submitted value itself is not passed.
                if(StringUtils.isNotBlank(password)){
                    UmUser umUser = getUserBaseService().getUserByUserPhone(userinfoapply.getUserPhone(), tenantCode);
                    getUserBaseService().updateUserPwsswd(umUser.getUserId(),tenantCode);
                }

                // 更新用户资质
                Map<String, Object> userUpdate = new HashMap<String, Object>();
                userUpdate.put("userPcode", userinfoCode);
                userUpdate.put("tenantCode", tenantCode);
                userUpdate.put("userinfoQuality", userinfoQuality);
                getUserBaseService().updateUserQualityByUserPcode(userUpdate);
            }
            //如果是供应商
            if("supplier".equals(userinfoapply.getQualityCode())) {
                List<UmUsersendDomain> umUsersendDomains = new ArrayList<UmUsersendDomain>();
                UmUsersendDomain umUsersendDomain = new UmUsersendDomain();
                umUsersendDomain.setUsersendType("insert");
                umUsersendDomain.setUserinfoCode(userinfoCode);
                umUsersendDomain.setUserinfoType(type);
                umUsersendDomain.setTenantCode(tenantCode);
                umUsersendDomains.add(umUsersendDomain);
                List<UmUsersend> umUsersends = umUsersendBaseService.sendUsersendBatch(umUsersendDomains);

                UmUsersendServiceImpl.getEsEngineService().addPutPool(new EsEnginePutThread(UmUsersendServiceImpl.getEsEngineService(),umUsersends));


            }
        }
    }

    private UmUserinfoDomainBean makeUmUserinfoDomainBean(UmUserinfo umUserinfo, UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfo) {
            return null;
        }
        if (null == umUserinfoDomainBean) {
            umUserinfoDomainBean = new UmUserinfoDomainBean();
        }
        try {
            BeanUtils.copyAllPropertys(umUserinfoDomainBean, umUserinfo);
            umUserinfo.setDataState(umUserinfoDomainBean.getUserinfoDataState());
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserinfo", e);
        }
        return umUserinfoDomainBean;
    }


    @Override
    public void updateUserinfoapplyStateByCode(String tenantCode,String userinfoapplyCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateUserinfoapplyModelByCode(tenantCode, userinfoapplyCode, dataState, oldDataState, map);
    }

    /**
     * Updates only the main row. It validates the domain, requires the row found by id, overlays
     * the domain onto it and refreshes gmtModified, and child rows stay as they are. Both the
     * incoming domain and the merged model are written to the error log.
     */
    @Override
    public void updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        String errorInfo = this.checkUserinfoapply(umUserinfoapplyDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapply.checkUserinfoapply", errorInfo);
        }
        UmUserinfoapply oldUmUserinfoapply = getUserinfoapplyModelById(umUserinfoapplyDomain.getUserinfoapplyId());
        if (null == oldUmUserinfoapply) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapply.null", "数据为空");
        }
    	logger.error("-----------------只更改umUserinfoapply-----umUserinfoapplyDomain---------"+umUserinfoapplyDomain.toString());
        UmUserinfoapply umUserinfoapply = makeUserinfoapply(umUserinfoapplyDomain, oldUmUserinfoapply);
        logger.error("-----------------只更改umUserinfoapply-----umUserinfoapply---------"+umUserinfoapply.toString());
        this.setUserinfoapplyUpdataDefault(umUserinfoapply);
        updateUserinfoapplyModel(umUserinfoapply);
    }

    /**
     * Performs a full update. After validation and loading the row by id, child rows under the
     * domain's tenant and code are deleted, then the main row is updated, then the domain's
     * children are saved again. An empty child list therefore leaves the application with no
     * qualification rows. The main update must hit exactly one row.
     */
    @Override
    public void updateUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        String errorInfo = this.checkUserinfoapply(umUserinfoapplyDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapply.checkUserinfoapply", errorInfo);
        }
        UmUserinfoapply oldUmUserinfoapply = getUserinfoapplyModelById(umUserinfoapplyDomain.getUserinfoapplyId());
        if (null == oldUmUserinfoapply) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapply.null", "数据为空");
        }
        UmUserinfoapply umUserinfoapply = makeUserinfoapply(umUserinfoapplyDomain, oldUmUserinfoapply);
        this.setUserinfoapplyUpdataDefault(umUserinfoapply);
        //删除子表
        getUmUserinfoapplyQuaService().deleteUserinfoapplyQuaByapplyCode(umUserinfoapplyDomain.getTenantCode(), umUserinfoapplyDomain.getUserinfoapplyCode());
        updateUserinfoapplyModel(umUserinfoapply);
        saveUserinfoapplyQuaModel(umUserinfoapplyDomain.getUmUserinfoapplyQuaList(), umUserinfoapply);
    }

    /**
     * Loads the row by id and, when it is found, attaches the child rows queried by its tenant and
     * code; if there are no child rows, the list is left untouched. Null is returned for a null
     * id, a missing row or a query error.
     */
    @Override
    public UmUserinfoapply getUserinfoapply(Integer userinfoapplyId) {
    	UmUserinfoapply userinfoapply = getUserinfoapplyModelById(userinfoapplyId);
        if(userinfoapply!=null){
            Map<String, Object> map = new HashMap<>();
            map.put("userinfoapplyCode",userinfoapply.getUserinfoapplyCode());
            map.put("tenantCode",userinfoapply.getTenantCode());
            // Children are fetched through the qualification service's page query, filtered by
            // tenant code and application code.
            QueryResult<UmUserinfoapplyQua> quaQueryResult = getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(getQueryParamMap("tenantCode,userinfoapplyCode", new Object[]{userinfoapply.getTenantCode(), userinfoapply.getUserinfoapplyCode()}));
            if(quaQueryResult!=null && ListUtil.isNotEmpty(quaQueryResult.getList())){
                userinfoapply.setUmUserinfoapplyQuaList(quaQueryResult.getList());
            }

        }
		return userinfoapply;
    }

    /**
     * Removes only the main row by id; a null id does nothing, and its child rows remain.
     */
    @Override
    public void deleteUserinfoapply(Integer userinfoapplyId) throws ApiException {
        deleteUserinfoapplyModel(userinfoapplyId);
    }

    /**
     * The same map drives both the list query and the count, and the count goes into PageTools as
     * the record total. Each returned row then triggers one child lookup by tenant and code, so a
     * page of n rows adds n lookups to the list and count queries. The map is logged at error
     * level, and a failed query leaves a null list in the result.
     */
    @Override
    public QueryResult<UmUserinfoapply> queryUserinfoapplyPage(Map<String, Object> map) {
    	logger.error("-----------------queryUserinfoapplyPage-----map---------"+map.toString());
        List<UmUserinfoapply> umUserinfoapplyList = queryUserinfoapplyModelPage(map);
        QueryResult<UmUserinfoapply> queryResult = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUserinfoapply(map));
        queryResult.setPageTools(pt);
        if(ListUtil.isNotEmpty(umUserinfoapplyList)){
            for (UmUserinfoapply umUserinfoapply : umUserinfoapplyList) {
                QueryResult<UmUserinfoapplyQua> umUserinfoapplyQuaQueryResult = getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(getQueryParamMap("tenantCode,userinfoapplyCode", new Object[]{umUserinfoapply.getTenantCode(), umUserinfoapply.getUserinfoapplyCode()}));
                if(ListUtil.isNotEmpty(umUserinfoapplyQuaQueryResult.getList()))
                    umUserinfoapply.setUmUserinfoapplyQuaList(umUserinfoapplyQuaQueryResult.getList());
            }
        }
        queryResult.setList(umUserinfoapplyList);
        return queryResult;
    }

    /**
     * Assembles the page in the same way as queryUserinfoapplyPage, using the mapper's "New" query
     * and count statements, and does not log the map.
     */
    @Override
    public QueryResult<UmUserinfoapply> queryUserinfoapplyPageNew(Map<String, Object> map) {
        List<UmUserinfoapply> umUserinfoapplyList = queryUserinfoapplyModelPageNew(map);
        QueryResult<UmUserinfoapply> queryResult = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUserinfoapplyPageNew(map));
        queryResult.setPageTools(pt);
        if(ListUtil.isNotEmpty(umUserinfoapplyList)){
            for (UmUserinfoapply umUserinfoapply : umUserinfoapplyList) {
                QueryResult<UmUserinfoapplyQua> umUserinfoapplyQuaQueryResult = getUmUserinfoapplyQuaService().queryUserinfoapplyQuaPage(getQueryParamMap("tenantCode,userinfoapplyCode", new Object[]{umUserinfoapply.getTenantCode(), umUserinfoapply.getUserinfoapplyCode()}));
                if(ListUtil.isNotEmpty(umUserinfoapplyQuaQueryResult.getList()))
                    umUserinfoapply.setUmUserinfoapplyQuaList(umUserinfoapplyQuaQueryResult.getList());
            }
        }
        queryResult.setList(umUserinfoapplyList);
        return queryResult;
    }

    /**
     * Both keys are always put, so even with null arguments the map is non-empty and the lookup
     * runs; a miss or an error returns null. Child rows are not attached here.
     */
    @Override
    public UmUserinfoapply getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) throws ApiException {
        Map<String,Object > map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoapplyCode",userinfoapplyCode);
        return getUserinfoapplyModelByCode(map);
    }

    /**
     * Deletes only the main row, by tenant and code; child rows remain, and a mapper error becomes
     * an ApiException.
     */
    @Override
    public void deleteUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) throws ApiException {
        Map<String,Object > map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoapplyCode",userinfoapplyCode);
        delUserinfoapplyModelByCode(map);
    }

    /**
     * Changes only the parent code and name of the row found by tenant and application code.
     * Validation requires a tenant code, and exactly one row must be affected, or an ApiException
     * carrying the map is thrown.
     */
    @Override
    public void updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) throws ApiException {
        String errorInfo = this.checkUserinfoapply(umUserinfoapplyDomain);
        if (StringUtils.isNotBlank(errorInfo)) {
            throw new ApiException(SYS_CODE + ".updateUserinfoapply.checkUserinfoapply", errorInfo);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoapplyCode", umUserinfoapplyDomain.getUserinfoapplyCode());
        map.put("tenantCode", umUserinfoapplyDomain.getTenantCode());
        map.put("userinfoParentCode", umUserinfoapplyDomain.getUserinfoParentCode());
        map.put("userinfoParentName", umUserinfoapplyDomain.getUserinfoParentName());

        updateUserinfoapplyParentModel(map);
    }
}
