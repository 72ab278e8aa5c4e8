/*
 * Persists send records and their backup copies through two mappers, and turns a send record into
 * per-API dispatch rows. Plain CRUD follows one path: validate, copy the domain onto a model,
 * stamp defaults, then call the mapper. Reads log a failure and return null, while writes wrap a
 * failure in ApiException. saveSendUsersend stores a record only when send APIs exist for its
 * tenant or the fallback tenant code. saveApiUsersend then loads the entity the record's type
 * names, keeps the APIs whose configured conditions that entity meets, writes one list row per
 * kept API and moves the record into the backup table. loadUserSendProcess pages through stored
 * records and hands each page to one engine shared by every instance.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUsersendBakMapper;
import com.talvibex.laser.service.user.dao.UmUsersendMapper;
import com.talvibex.laser.service.user.domain.UmUsersendBakDomain;
import com.talvibex.laser.service.user.domain.UmUsersendBakReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListDomain;
import com.talvibex.laser.service.user.domain.UmUsersendReDomain;
import com.talvibex.laser.service.user.es.EsEnginePollThread;
import com.talvibex.laser.service.user.es.EsEnginePutThread;
import com.talvibex.laser.service.user.es.EsEngineService;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoSign;
import com.talvibex.laser.service.user.model.UmUserinfoSignseal;
import com.talvibex.laser.service.user.model.UmUserinfoSignsealtra;
import com.talvibex.laser.service.user.model.UmUserinfoapply;
import com.talvibex.laser.service.user.model.UmUsersend;
import com.talvibex.laser.service.user.model.UmUsersendApi;
import com.talvibex.laser.service.user.model.UmUsersendApiconf;
import com.talvibex.laser.service.user.model.UmUsersendBak;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmUserinfoSignService;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealService;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealtraService;
import com.talvibex.laser.service.user.service.UmUserinfoapplyService;
import com.talvibex.laser.service.user.service.UmUsersendApiService;
import com.talvibex.laser.service.user.service.UmUsersendBaseService;
import com.talvibex.laser.service.user.service.UmUsersendListService;
import com.talvibex.laser.service.user.service.UmUsersendService;
import com.talvibex.laser.service.user.service.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApiException is unchecked: private helpers such as createUmUsersend and delUsersendModelByCode
 * throw it without a throws clause, so callers get no compile-time reminder to handle it.
 */
public class UmUsersendServiceImpl extends BaseServiceImpl implements UmUsersendService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure can be traced to
     * the helper that produced it.
     */
    private static final String SYS_CODE = "um.USER.UmUsersendServiceImpl";

    /**
     * The two mappers and umUsersendApiService are only ever set through their setters and are
     * never fetched lazily, so they must be injected before any method here runs.
     */
    private UmUsersendMapper umUsersendMapper;
    
    private UmUsersendBakMapper umUsersendBakMapper;
    
    private UmUsersendApiService umUsersendApiService;
    
    private UserService userService;
    
    private UmUserinfoapplyService umUserinfoapplyService;
    
    /**
     * Package-private and set only by their setters. saveApiUsersend reads umGroupService directly
     * and loopCallApi reads umUsersendListService directly, so neither has a lazy fallback.
     */
    UmUsersendListService umUsersendListService;
    
    UmGroupService umGroupService;
    

	public void setUmGroupService(UmGroupService umGroupService) {
		this.umGroupService = umGroupService;
	}

	public void setUmUsersendListService(UmUsersendListService umUsersendListService) {
		this.umUsersendListService = umUsersendListService;
	}
	
	 /**
	  * These three, like userService and umUserinfoapplyService, start null and are fetched by
	  * bean name from the Spring context on the first getter call. Code must go through the
	  * getters, because the fields stay null until then.
	  */
	 private UmUserinfoSignsealService umUserinfoSignsealService;
	 
	 private UmUserinfoSignsealtraService umUserinfoSignsealtraService;
	
	 private UmUserinfoSignService umUserinfoSignService;
	 
	 
    public UmUserinfoSignsealService getUmUserinfoSignsealService(){
	   	 if(null == this.umUserinfoSignsealService){
	   		  this.umUserinfoSignsealService = (UmUserinfoSignsealService) SpringApplicationContextUtil.getBean("umUserinfoSignsealService");
	   	 }
	   	 return this.umUserinfoSignsealService;
	    }
	    
	    
    public UmUserinfoSignsealtraService getUmUserinfoSignsealtraService(){
	   	 if(null == this.umUserinfoSignsealtraService){
	   		  this.umUserinfoSignsealtraService = (UmUserinfoSignsealtraService) SpringApplicationContextUtil.getBean("umUserinfoSignsealtraService");
	   	 }
	   	 return this.umUserinfoSignsealtraService;
	    }
	    
	    
	    public UmUserinfoSignService getUmUserinfoSignService(){
	   	 if(null == this.umUserinfoSignService){
	   		  this.umUserinfoSignService = (UmUserinfoSignService) SpringApplicationContextUtil.getBean("umUserinfoSignService");
	   	 }
	   	 return this.umUserinfoSignService;
	    }
	    
	    
	
	
	public UserService getUserService() {
		if (null == this.userService) {
			this.userService = (UserService) SpringApplicationContextUtil.getBean("userService");
		}
		return this.userService;
	}
	
	public UmUserinfoapplyService getUmUserinfoapplyService() {
		if (null == this.umUserinfoapplyService) {
			this.umUserinfoapplyService = (UmUserinfoapplyService) SpringApplicationContextUtil.getBean("umUserinfoapplyService");
		}
		return this.umUserinfoapplyService;
	}
    
	public void setUmUsersendApiService(UmUsersendApiService umUsersendApiService) {
		this.umUsersendApiService = umUsersendApiService;
	}


	public void setUmUsersendMapper(UmUsersendMapper umUsersendMapper) {
		this.umUsersendMapper = umUsersendMapper;
	}

	public void setUmUsersendBakMapper(UmUsersendBakMapper umUsersendBakMapper) {
		this.umUsersendBakMapper = umUsersendBakMapper;
	}
	
	/**
	 * Takes the current time from the database, so every stamp follows the database clock. A
	 * failure is logged and yields null, and that null is then stored as gmtCreate or gmtModified.
	 */
	private Date getSysDate() {
		try {
			return this.umUsersendMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise one message per problem, each
	 * ending in a semicolon; callers treat any non-blank result as failure. A null domain yields a
	 * message rather than an exception, and a domain missing both codes yields both messages in
	 * order.
	 */
	private String checkUsersend(UmUsersendDomain umUsersendDomain) {
		if (null == umUsersendDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(umUsersendDomain.getUserinfoCode())) {
			msg += "UserinfoCode为空;";
		}
		if (StringUtils.isBlank(umUsersendDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * On insert, fills only what is missing: dataState 0, gmtCreate and a UUID usersendCode, while
	 * gmtModified is always overwritten. Each stamp is a separate database call, so gmtCreate and
	 * gmtModified can differ slightly.
	 */
	private void setUsersendDefault(UmUsersend umUsersend) {
		if (null == umUsersend) {
			return;
		}
		if (null == umUsersend.getDataState()) {
			umUsersend.setDataState(0);
		}
		if (null == umUsersend.getGmtCreate()) {
			umUsersend.setGmtCreate(this.getSysDate());
		}
		umUsersend.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(umUsersend.getUsersendCode())) {
			umUsersend.setUsersendCode(createUUIDString());
		}
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 when the query throws, so 0 can mean either an empty
	 * table or a failure.
	 */
	private int getUsersendMaxCode() {
		int maxCode = 0;
		try {
			return this.umUsersendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendMaxCode" , e);
		}
		return maxCode;
	}

	private void setUsersendUpdataDefault(UmUsersend umUsersend) {
		if (null == umUsersend) {
			return;
		}
		umUsersend.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is ignored silently; any mapper failure is rethrown as ApiException with the
	 * cause attached.
	 */
	private void saveUsersendModel(UmUsersend umUsersend) throws ApiException {
		if (null == umUsersend) {
			return;
		}
		try {
			umUsersendMapper.insert(umUsersend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUsersendModel.ex", e);
		}
		return;
	}
	
	private void saveUsersendBatchModel(List<UmUsersend> umUsersendList) throws ApiException{
		if (null == umUsersendList || umUsersendList.isEmpty()) {
			return;
		}
		try {
			umUsersendMapper.insertBatch(umUsersendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUsersendBatchModel.ex", e);
		}
		return;
	}

	/**
	 * A null id or a failing query both give null, so callers cannot tell a missing row from a
	 * database error.
	 */
	private UmUsersend getUsersendModelById(Integer usersendId) {
		if (null == usersendId) {
			return null;
		}
		UmUsersend umUsersend = null;
		try {
			umUsersend = umUsersendMapper.selectByPrimaryKey(usersendId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendModelById", e);
			return null;
		}
		return umUsersend;
	}
	
	/**
	 * Callers always put tenantCode and usersendCode into the map, so the empty-map guard only
	 * stops direct empty calls.
	 */
	private UmUsersend getUsersendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return umUsersendMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Requires exactly one deleted row: zero or several matches raise the .num ApiException, so
	 * deleting a record that is already gone fails rather than passing quietly.
	 */
	private void delUsersendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int delNum = 0;
		try {
			delNum = this.umUsersendMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUsersendModelByCode.ex", e);
		}
		if (1 != delNum) {
			throw new ApiException(SYS_CODE + ".delUsersendModelByCode.num");
		}
		return ;
	}

	/**
	 * Same exactly-one rule as the delete by code; a null id returns without touching the
	 * database.
	 */
	private void deleteUsersendModel(Integer usersendId) throws ApiException {
		if (null == usersendId) {
			return;
		}
		int delNum = 0;
		try {
			delNum = umUsersendMapper.deleteByPrimaryKey(usersendId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUsersendModel.ex", e);
		}
		if (1 != delNum) {
			throw new ApiException(SYS_CODE + ".deleteUsersendModel.num");
		}
		return ;
	}

	/**
	 * Requires exactly one updated row, so a stale or unknown id produces the .num exception
	 * rather than a silent no-op.
	 */
	private void updateUsersendModel(UmUsersend umUsersend) throws ApiException {
		if (null == umUsersend) {
			return;
		}
		int count = 0;
		try {
			count = umUsersendMapper.updateByPrimaryKey(umUsersend);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUsersendModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateUsersendModel.num");
		}
	}

	/**
	 * Unlike the full update, any positive row count passes and only zero fails. The caller's map
	 * is merged last, so a key such as dataState or usersendId in it replaces the argument value.
	 * oldDataState may be null and is passed on unchanged for the mapper to use.
	 */
	private void updateStateUsersendModel(Integer usersendId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		if (null == usersendId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("usersendId",usersendId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int count = 0;
		try {
			count = this.umUsersendMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendModel.null");
		}
		return ;
	}
	
	/**
	 * Same contract as the id-based state update, keyed by tenant and code. A blank code or a null
	 * state returns without touching the database, while a null tenantCode is still sent.
	 */
	private void updateStateUsersendModelByCode(String tenantCode, String usersendCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		if (StringUtils.isBlank(usersendCode) || null == dataState) {
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode",tenantCode);
		paramMap.put("usersendCode",usersendCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int count = 0;
		try {
			count = this.umUsersendMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendModelByCode.null");
		}
		return ;
	}

	/**
	 * On the update path an existing model is passed and the domain's properties are copied onto
	 * it; with null a fresh model is created. A copy failure is logged and returns null instead of
	 * throwing.
	 */
	private UmUsersend makeUsersend(UmUsersendDomain umUsersendDomain, UmUsersend umUsersend) {
		if (null == umUsersendDomain) {
			return null;
		}
		if (null == umUsersend) {
			umUsersend = new UmUsersend();
		}
		try {
			BeanUtils.copyAllPropertys(umUsersend, umUsersendDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUsersend", e);
			return null;
		}
		return umUsersend;
	}

	/**
	 * Builds the outward-facing copy of a stored model; a copy failure is logged and gives null.
	 */
	private UmUsersendReDomain makeUmUsersendReDomain(UmUsersend umUsersend) {
		if (null == umUsersend) {
			return null;
		}
		UmUsersendReDomain reDomain = new UmUsersendReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, umUsersend);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUsersendReDomain", e);
			return null;
		}
		return reDomain;
	}

	/**
	 * A failing query gives null rather than an empty list, and countUsersend gives 0 on failure,
	 * so a paged result can hold a null list with a count of 0.
	 */
	private List<UmUsersend> queryUsersendModelPage(Map<String, Object> map) {
		try {
			return umUsersendMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUsersendModel", e);
			return null;
		}
	}

	private int countUsersend(Map<String, Object> map) {
		int count = 0;
		try {
			count = umUsersendMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUsersend", e);
		}
		return count;
	}
	
	/**
	 * Validation runs before copying, so an invalid domain never reaches the mapper. The error
	 * code names saveUsersend because both the single save and the batch save go through here.
	 */
	private UmUsersend createUmUsersend(UmUsersendDomain umUsersendDomain) {
		String checkMsg = this.checkUsersend(umUsersendDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveUsersend.checkUsersend", checkMsg);
		}
		UmUsersend umUsersend = this.makeUsersend(umUsersendDomain, null);
		this.setUsersendDefault(umUsersend);
		return umUsersend;
	}

	/**
	 * The backup helpers from here to createUmUsersendBak repeat the usersend helpers above
	 * against umUsersendBakMapper, with usersendBakCode as the generated key. The same null,
	 * row-count and logging rules apply to them.
	 */
	private String checkUsersendBak(UmUsersendBakDomain umUsersendBakDomain) {
		if (null == umUsersendBakDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(umUsersendBakDomain.getUserinfoCode())) {
			msg += "UserinfoCode为空;";
		}
		if (StringUtils.isBlank(umUsersendBakDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	private void setUsersendBakDefault(UmUsersendBak umUsersendBak) {
		if (null == umUsersendBak) {
			return;
		}
		if (null == umUsersendBak.getDataState()) {
			umUsersendBak.setDataState(0);
		}
		if (null == umUsersendBak.getGmtCreate()) {
			umUsersendBak.setGmtCreate(this.getSysDate());
		}
		umUsersendBak.setGmtModified(this.getSysDate());
		if (StringUtils.isBlank(umUsersendBak.getUsersendBakCode())) {
			umUsersendBak.setUsersendBakCode(createUUIDString());
		}
	}
	
	private int getUsersendBakMaxCode() {
		int maxCode = 0;
		try {
			return this.umUsersendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendBakMaxCode" , e);
		}
		return maxCode;
	}

	private void setUsersendBakUpdataDefault(UmUsersendBak umUsersendBak) {
		if (null == umUsersendBak) {
			return;
		}
		umUsersendBak.setGmtModified(this.getSysDate());
	}

	private void saveUsersendBakModel(UmUsersendBak umUsersendBak) throws ApiException {
		if (null == umUsersendBak) {
			return;
		}
		try {
			umUsersendBakMapper.insert(umUsersendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUsersendBakModel.ex", e);
		}
		return;
	}
	
	private void saveUsersendBakBatchModel(List<UmUsersendBak> umUsersendBakList) throws ApiException{
		if (null == umUsersendBakList || umUsersendBakList.isEmpty()) {
			return;
		}
		try {
			umUsersendBakMapper.insertBatch(umUsersendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveUsersendBakBatchModel.ex", e);
		}
		return;
	}

	private UmUsersendBak getUsersendBakModelById(Integer usersendBakId) {
		if (null == usersendBakId) {
			return null;
		}
		UmUsersendBak umUsersendBak = null;
		try {
			umUsersendBak = umUsersendBakMapper.selectByPrimaryKey(usersendBakId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendBakModelById", e);
			return null;
		}
		return umUsersendBak;
	}
	
	private UmUsersendBak getUsersendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return umUsersendBakMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getUsersendBakModelByCode", e);
			return null;
		}
	}
	
	private void delUsersendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int delNum = 0;
		try {
			delNum = this.umUsersendBakMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delUsersendBakModelByCode.ex", e);
		}
		if (1 != delNum) {
			throw new ApiException(SYS_CODE + ".delUsersendBakModelByCode.num");
		}
		return ;
	}

	private void deleteUsersendBakModel(Integer usersendBakId) throws ApiException {
		if (null == usersendBakId) {
			return;
		}
		int delNum = 0;
		try {
			delNum = umUsersendBakMapper.deleteByPrimaryKey(usersendBakId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteUsersendBakModel.ex", e);
		}
		if (1 != delNum) {
			throw new ApiException(SYS_CODE + ".deleteUsersendBakModel.num");
		}
		return ;
	}

	private void updateUsersendBakModel(UmUsersendBak umUsersendBak) throws ApiException {
		if (null == umUsersendBak) {
			return;
		}
		int count = 0;
		try {
			count = umUsersendBakMapper.updateByPrimaryKey(umUsersendBak);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateUsersendBakModel.ex", e);
		}
		if (1 != count) {
			throw new ApiException(SYS_CODE + ".updateUsersendBakModel.num");
		}
	}

	private void updateStateUsersendBakModel(Integer usersendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		if (null == usersendBakId || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("usersendBakId",usersendBakId);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int count = 0;
		try {
			count = this.umUsersendBakMapper.updateStateByPrimaryKey(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendBakModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendBakModel.null");
		}
		return ;
	}
	
	private void updateStateUsersendBakModelByCode(String tenantCode, String usersendBakCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException{
		if (StringUtils.isBlank(usersendBakCode) || null == dataState) {
			return ;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode",tenantCode);
		paramMap.put("usersendBakCode",usersendBakCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int count = 0;
		try {
			count = this.umUsersendBakMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendBakModelByCode.ex", e);
		}
		if (count <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateUsersendBakModelByCode.null");
		}
		return ;
	}

	private UmUsersendBak makeUsersendBak(UmUsersendBakDomain umUsersendBakDomain, UmUsersendBak umUsersendBak) {
		if (null == umUsersendBakDomain) {
			return null;
		}
		if (null == umUsersendBak) {
			umUsersendBak = new UmUsersendBak();
		}
		try {
			BeanUtils.copyAllPropertys(umUsersendBak, umUsersendBakDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUsersendBak", e);
			return null;
		}
		return umUsersendBak;
	}

	private UmUsersendBakReDomain makeUmUsersendBakReDomain(UmUsersendBak umUsersendBak) {
		if (null == umUsersendBak) {
			return null;
		}
		UmUsersendBakReDomain reDomain = new UmUsersendBakReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain, umUsersendBak);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeUmUsersendBakReDomain", e);
			return null;
		}
		return reDomain;
	}

	private List<UmUsersendBak> queryUsersendBakModelPage(Map<String, Object> map) {
		try {
			return umUsersendBakMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryUsersendBakModel", e);
			return null;
		}
	}

	private int countUsersendBak(Map<String, Object> map) {
		int count = 0;
		try {
			count = umUsersendBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countUsersendBak", e);
		}
		return count;
	}
	
	private UmUsersendBak createUmUsersendBak(UmUsersendBakDomain umUsersendBakDomain) {
		String checkMsg = this.checkUsersendBak(umUsersendBakDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveUsersendBak.checkUsersendBak", checkMsg);
		}
		UmUsersendBak umUsersendBak = this.makeUsersendBak(umUsersendBakDomain, null);
		this.setUsersendBakDefault(umUsersendBak);
		return umUsersendBak;
	}

	/**
	 * Returns the stored code: the caller's own code when one was supplied, otherwise the
	 * generated UUID.
	 */
	@Override
	public String saveUsersend(UmUsersendDomain umUsersendDomain) throws ApiException {
		UmUsersend umUsersend = this.createUmUsersend(umUsersendDomain);
		this.saveUsersendModel(umUsersend);
		return umUsersend.getUsersendCode();
	}
	
	/**
	 * Every domain is validated and built before any insert, so one invalid entry throws and
	 * nothing is written. The returned models carry the defaults and codes that were inserted.
	 * Null or empty input returns null, not an empty list.
	 */
	@Override
	public List<UmUsersend> saveUsersendBatch(List<UmUsersendDomain> umUsersendDomainList) throws ApiException{
		if (null == umUsersendDomainList || umUsersendDomainList.isEmpty()) {
			return null;
		}
		List<UmUsersend> umUsersendList = new ArrayList<UmUsersend>();
		for (UmUsersendDomain umUsersendDomain : umUsersendDomainList) {
			UmUsersend umUsersend = this.createUmUsersend(umUsersendDomain);
			umUsersendList.add(umUsersend);
		}
		this.saveUsersendBatchModel(umUsersendList);
		return umUsersendList;
	}

	@Override
	public void updateUsersendState(Integer usersendId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateUsersendModel(usersendId,dataState,oldDataState,map);
	}

	@Override
	public void updateUsersendStateByCode(String tenantCode, String usersendCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateUsersendModelByCode(tenantCode, usersendCode, dataState, oldDataState,map);
	}

	@Override
	public void updateUsersend(UmUsersendDomain umUsersendDomain) throws ApiException {
		String checkMsg = this.checkUsersend(umUsersendDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateUsersend.checkUsersend", checkMsg);
		}
		// The id comes from the domain, and an unknown id throws instead of falling back to an
		// insert. The loaded row is the copy target, so any field the copy leaves untouched keeps
		// its stored value.
		UmUsersend oldUmUsersend = this.getUsersendModelById(umUsersendDomain.getUsersendId());
		if (null == oldUmUsersend) {
			throw new ApiException(SYS_CODE + ".updateUsersend.null", "数据为空");
		}
		UmUsersend umUsersend = this.makeUsersend(umUsersendDomain, oldUmUsersend);
		this.setUsersendUpdataDefault(umUsersend);
		this.updateUsersendModel(umUsersend);
	}

	@Override
	public UmUsersend getUsersend(Integer usersendId) {
		return this.getUsersendModelById(usersendId);
	}
	
	@Override
	public void deleteUsersend(Integer usersendId) throws ApiException {
		this.deleteUsersendModel(usersendId);
	}
	
	/**
	 * The page tool carries only the record count, which a second query computes with the same
	 * map. Paging keys such as startRow and rows are read by the mapper, not here.
	 */
	@Override
	public QueryResult<UmUsersend> queryUsersendPage(Map<String, Object> map) {
		List<UmUsersend> list = queryUsersendModelPage(map);
		QueryResult<UmUsersend> result = new QueryResult<UmUsersend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUsersend(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Returns null both when no row matches and when the lookup throws.
	 */
	@Override
	public UmUsersend getUsersendByCode(String tenantCode,String usersendCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendCode", usersendCode);
		return getUsersendModelByCode(map);
	}

	@Override
	public void deleteUsersendByCode(String tenantCode,String usersendCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendCode", usersendCode);
		delUsersendModelByCode(map);
	}
	

	/**
	 * Moves a record to the backup table: it inserts the backup row, then deletes the original by
	 * tenantCode and usersendCode. If the original is absent or matches more than once, the delete
	 * throws after the insert has already run.
	 */
	@Override
	public String saveUsersendBak(UmUsersendBakDomain umUsersendBakDomain) throws ApiException {
		UmUsersendBak umUsersendBak = this.createUmUsersendBak(umUsersendBakDomain);
		this.saveUsersendBakModel(umUsersendBak);
		deleteUsersendByCode(umUsersendBak.getTenantCode(), umUsersendBak.getUsersendCode());
		return umUsersendBak.getUsersendBakCode();
	}
	
	/**
	 * Inserts all backups in one batch but returns only the last element's code; for example,
	 * three entries return the third's code. Unlike saveUsersendBak, this leaves the originals in
	 * place.
	 */
	@Override
	public String saveUsersendBakBatch(List<UmUsersendBakDomain> umUsersendBakDomainList) throws ApiException{
		if (null == umUsersendBakDomainList || umUsersendBakDomainList.isEmpty()) {
			return null;
		}
		List<UmUsersendBak> umUsersendBakList = new ArrayList<UmUsersendBak>();
		String code = "";
		for (UmUsersendBakDomain umUsersendBakDomain : umUsersendBakDomainList) {
			UmUsersendBak umUsersendBak = this.createUmUsersendBak(umUsersendBakDomain);
			code = umUsersendBak.getUsersendBakCode();
			umUsersendBakList.add(umUsersendBak);
		}
		this.saveUsersendBakBatchModel(umUsersendBakList);
		return code;
	}

	@Override
	public void updateUsersendBakState(Integer usersendBakId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateUsersendBakModel(usersendBakId,dataState,oldDataState,map);
	}

	@Override
	public void updateUsersendBakStateByCode(String tenantCode, String usersendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
		this.updateStateUsersendBakModelByCode(tenantCode, usersendBakCode, dataState, oldDataState,map);
	}

	@Override
	public void updateUsersendBak(UmUsersendBakDomain umUsersendBakDomain) throws ApiException {
		String checkMsg = this.checkUsersendBak(umUsersendBakDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateUsersendBak.checkUsersendBak", checkMsg);
		}
		UmUsersendBak oldUmUsersendBak = this.getUsersendBakModelById(umUsersendBakDomain.getUsersendBakId());
		if (null == oldUmUsersendBak) {
			throw new ApiException(SYS_CODE + ".updateUsersendBak.null", "数据为空");
		}
		UmUsersendBak umUsersendBak = this.makeUsersendBak(umUsersendBakDomain, oldUmUsersendBak);
		this.setUsersendBakUpdataDefault(umUsersendBak);
		this.updateUsersendBakModel(umUsersendBak);
	}

	@Override
	public UmUsersendBak getUsersendBak(Integer usersendBakId) {
		return this.getUsersendBakModelById(usersendBakId);
	}
	
	@Override
	public void deleteUsersendBak(Integer usersendBakId) throws ApiException {
		this.deleteUsersendBakModel(usersendBakId);
	}
	
	@Override
	public QueryResult<UmUsersendBak> queryUsersendBakPage(Map<String, Object> map) {
		List<UmUsersendBak> list = queryUsersendBakModelPage(map);
		QueryResult<UmUsersendBak> result = new QueryResult<UmUsersendBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countUsersendBak(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	@Override
	public UmUsersendBak getUsersendBakByCode(String tenantCode,String usersendBakCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendBakCode", usersendBakCode);
		return getUsersendBakModelByCode(map);
	}

	@Override
	public void deleteUsersendBakByCode(String tenantCode,String usersendBakCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendBakCode", usersendBakCode);
		delUsersendBakModelByCode(map);
	}
	
	/**
	 * Stores the record only if at least one send API is configured for its tenant, or else for
	 * the fixed fallback tenant code. The domain is logged before the null check, so a null input
	 * is logged and then returns null. When no API is found, the lookup map is logged, nothing is
	 * stored and null is returned.
	 */
	@Override
	public UmUsersend saveSendUsersend(UmUsersendDomain umUsersendDomain) throws ApiException {
		this.logger.error(SYS_CODE + ".-----------------渠道审核saveSendUsersend2--------------------------", JsonUtil.buildNormalBinder().toJson(umUsersendDomain));
		if(null == umUsersendDomain){
			return null;
		}
		  Map<String, Object> apiMap = new HashMap<String, Object>();
		  apiMap.put("tenantCode",umUsersendDomain.getTenantCode());
	 	  QueryResult<UmUsersendApi> userApi=umUsersendApiService.queryUsersendApiPage(apiMap);
	 	  // The fallback query overwrites the tenant key in the same map, so the log line written
	 	  // on failure shows the fallback tenant code, not the record's own tenant.
	 	  if(null == userApi || userApi.getList().size()<=0){
	 		  apiMap.put("tenantCode","00000000");
	 		  userApi=umUsersendApiService.queryUsersendApiPage(apiMap);
	 	  }
	 	  if(null != userApi && userApi.getList().size()>0){
			UmUsersend umUsersend = this.createUmUsersend(umUsersendDomain);
			this.logger.error(SYS_CODE + ".-----------------渠道审核umUsersendDomain--------------------------"+umUsersendDomain.toString());
			this.saveUsersendModel(umUsersend);
			return umUsersend;
	 	  }else{
	 		  this.logger.error(SYS_CODE + ".sendUsersend.null",apiMap.toString());
	 		  return null;
	 	  }
    }
	
	
	/**
	 * Drives dispatch for one stored record: it finds APIs for the record's type and tenant, loads
	 * the entity the type names, filters the APIs by their conditions, writes list rows, then
	 * moves the record to backup. When no API is found, or none survives the filter, the record is
	 * deleted by code instead. A failed entity lookup returns null and leaves the record in place.
	 */
	@Override
	public List<UmUsersendList> saveApiUsersend(UmUsersend umUsersend) throws ApiException {
		this.logger.error(SYS_CODE + ".saveApiUsersend.umUsersend", JsonUtil.buildNormalBinder().toJson(umUsersend));
		if(null == umUsersend){
			return null;
		}
		if(StringUtils.isBlank(umUsersend.getUserinfoCode()) || StringUtils.isBlank(umUsersend.getTenantCode())){
			return null;
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		// Unlike saveSendUsersend, this lookup also filters on usersendApiType equal to the
		// record's type.
		apiMap.put("usersendApiType",umUsersend.getUsersendType());
		apiMap.put("tenantCode",umUsersend.getTenantCode());
		QueryResult<UmUsersendApi> userApi=umUsersendApiService.queryUsersendApiPage(apiMap);
		if(null == userApi || userApi.getList().size()<=0){
			apiMap.put("tenantCode","00000000");
			userApi=umUsersendApiService.queryUsersendApiPage(apiMap);
		}
	 	if(null != userApi && userApi.getList().size()>0){
	 		List<UmUsersendApi> userApiList=userApi.getList();
	 		UmUserinfo userinfo = null;
	 		UmUser user = null;
	 		UmGroup umGroup = null;
	 		List<UmUsersendApi> uApiList = null;
	 		// Prefixes are found with indexOf anywhere in the type and tested in this order, so a
	 		// type containing "u-" anywhere is handled as a user even if it also carries a later
	 		// prefix. Types that match no prefix fall to the last branch, which loads userinfo
	 		// directly by userinfoCode.
	 		if(umUsersend.getUsersendType().indexOf("u-")>=0){//取得用户信息
	 			 user=getUserService().getUserByCode(umUsersend.getUserinfoCode(), umUsersend.getTenantCode());
	 			if(null == user){
	 				this.logger.error(SYS_CODE + ".saveApiUsersend.UmUser",umUsersend.getUserinfoCode()+"-"+umUsersend.getTenantCode());
	 				return null;
	 			}
	 			 // On a "u-" record, userinfoCode names a user. The conditions are evaluated
	 			 // against the parent userinfo found through getUserPcode, with the user's
	 			 // roleCode copied onto it so a condition can test the role.
	 			 userinfo= getUserService().getUserinfoByCode(user.getUserPcode(), umUsersend.getTenantCode());
	 			if(null == userinfo){
	 				this.logger.error(SYS_CODE + ".saveApiUsersend.userinfo.u",user.getUserPcode()+"-"+user.getTenantCode());
	 				return null;
	 			}
	 			userinfo.setRoleCode(user.getRoleCode());
	 			uApiList=this.structureApi(userApiList, userinfo);
	 		}else if(umUsersend.getUsersendType().indexOf("g-")>=0){//取得组信息
	 			// For "g-delete" the group is rebuilt from the JSON in usersendData rather than
	 			// looked up by code. If that yields null, structureApi logs and returns null, and
	 			// the record is then deleted.
	 			if("g-delete".equals(umUsersend.getUsersendType())) {
	 				umGroup=(UmGroup) JsonUtil.buildNonDefaultBinder().getJsonToObject(umUsersend.getUsersendData(), UmGroup.class);
		 		}else {
		 			umGroup=umGroupService.getGroupByCode(umUsersend.getTenantCode(),umUsersend.getUserinfoCode());
			 		if(null == umGroup){
			 			this.logger.error(SYS_CODE + ".saveApiUsersend.umGroup",umUsersend.getUserinfoCode()+"-"+umUsersend.getTenantCode());
			 			return null;
			 		}
				}
	 			uApiList=this.structureApi(userApiList, umGroup);
	 		} else if (umUsersend.getUsersendType().indexOf("userinfoSignseal-") >= 0) {
	 			UmUserinfoSignseal userinfoSignsealByCode = getUmUserinfoSignsealService().getUserinfoSignsealByCode(umUsersend.getTenantCode(), umUsersend.getUserinfoCode());
	 			if (null == userinfoSignsealByCode) {
					this.logger.error(SYS_CODE + ".saveApiUsersend.userinfoSignseal.1", umUsersend.getUserinfoCode() + "-" + umUsersend.getTenantCode());
	 				return null;
	 			}
	 			uApiList = this.structureApi(userApiList, userinfoSignsealByCode);
	 		}else if(umUsersend.getUsersendType().indexOf("userinfoSignsealtra-")>=0) {//取得印章企业账户信息
	 			UmUserinfoSignsealtra userinfoSignsealtraByCode= getUmUserinfoSignsealtraService().getUserinfoSignsealtraByCode(umUsersend.getTenantCode(), umUsersend.getUserinfoCode());
	 			if (null == userinfoSignsealtraByCode) {
					this.logger.error(SYS_CODE
							+ ".saveApiUsersend.umUserinfoSignsealtra.1", umUsersend.getUserinfoCode()
							+ "-" + umUsersend.getTenantCode());
	 				return null;
	 			}
	 			uApiList=this.structureApi(userApiList, userinfoSignsealtraByCode);
	 		}else if(umUsersend.getUsersendType().indexOf("userinfoSign-")>=0) {
	 			UmUserinfoSign userinfoSignByCode= getUmUserinfoSignService().getUserinfoSignByCode(umUsersend.getTenantCode(), umUsersend.getUserinfoCode()); 
	 			if (null == userinfoSignByCode) {
					this.logger.error(SYS_CODE
							+ ".saveApiUsersend.userinfoSignByCode.1", umUsersend.getUserinfoCode()
							+ "-" + umUsersend.getTenantCode());
	 				return null;
	 			}
	 			uApiList=this.structureApi(userApiList, userinfoSignByCode);
	 		} else if (umUsersend.getUsersendType().indexOf("userTransactor-") >= 0){//取得用户业务经办信息
	 			// Same two-step lookup as the "u-" branch, but without copying roleCode onto the
	 			// userinfo.
	 			user=getUserService().getUserByCode(umUsersend.getUserinfoCode(), umUsersend.getTenantCode()); 
	 			if (null == user) {
					this.logger.error(SYS_CODE
							+ ".saveApiUsersend.userTransactor", umUsersend.getUserinfoCode()
							+ "-" + umUsersend.getTenantCode());
	 				return null;
	 			}
	 			userinfo= getUserService().getUserinfoByCode(user.getUserPcode(), umUsersend.getTenantCode());
	 			if(null == userinfo){
	 				this.logger.error(SYS_CODE + ".saveApiUsersend.userTransactor.u",user.getUserPcode()+"-"+user.getTenantCode());
	 				return null;
	 			}
	 			uApiList=this.structureApi(userApiList, userinfo);
	 		}else{
	 			userinfo= getUserService().getUserinfoByCode(umUsersend.getUserinfoCode(), umUsersend.getTenantCode());
	 			if(null == userinfo){
	 				this.logger.error(SYS_CODE + ".saveApiUsersend.userinfo",umUsersend.getUserinfoCode()+"-"+umUsersend.getTenantCode());
	 				return null;
	 			}
	 			uApiList=this.structureApi(userApiList, userinfo);
	 		}
	 		// When loopCallApi's result is null or empty, the record is neither backed up nor
	 		// deleted; that result is returned either way.
	 		if(null != uApiList && !uApiList.isEmpty()){//这时在场户用户信息和接口的清单
	 			List<UmUsersendList> umUsersendListList=loopCallApi(uApiList,umUsersend);
	 			if(ListUtil.isNotEmpty(umUsersendListList)){
	 				// The backup domain is copied from the stored model, so it carries the same
	 				// tenantCode and usersendCode that saveUsersendBak uses to delete the
	 				// original. A copy failure is only logged, and validation inside
	 				// saveUsersendBak then decides whether the save throws.
	 				UmUsersendBakDomain umUsersendBak=new UmUsersendBakDomain();
	 				try {
						BeanUtils.copyAllPropertys(umUsersendBak, umUsersend);
					} catch (Exception e) {
						this.logger.error(SYS_CODE + ".makeUmUsersendBakReDomain",e);
					}
				    String usersendBakCode=saveUsersendBak(umUsersendBak);
				    if(StringUtils.isBlank(usersendBakCode)){
				    	this.logger.error(SYS_CODE + ".sendApiUsersend","添加UsersendBak失败");
				    }
		 			return umUsersendListList;
	 			}
	 			return umUsersendListList;
	 		}else{
	 			this.logger.error(SYS_CODE + ".uApiList");
	 			deleteUsersendByCode(umUsersend.getTenantCode(),umUsersend.getUsersendCode());
	 			return null;
	 		}
	 	}else{
	 		this.logger.error(SYS_CODE + ".apiMap",apiMap.toString());
	 		deleteUsersendByCode(umUsersend.getTenantCode(),umUsersend.getUsersendCode());
	 		return null;
	 	}
	}
	
	
	/**
	 * Groups condition values by "type|term", after defaulting a blank term to "=" and a blank op
	 * to "". These defaults are written back onto the conf objects. For example, confs (age, ">=",
	 * 18), (level, blank, A) and (level, "=", B) give {"age|>=": ["18"], "level|=": ["A", "B"]}.
	 */
	private Map<String, List<String>> makeScopelist(List<UmUsersendApiconf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for(UmUsersendApiconf umUsersendApiconf : apiconfList){
			if(StringUtils.isBlank(umUsersendApiconf.getUsersendApiconfTerm())){
				umUsersendApiconf.setUsersendApiconfTerm("=");
			}
			List<String> list=map.get(umUsersendApiconf.getUsersendApiconfType()+"|"+umUsersendApiconf.getUsersendApiconfTerm());
			if(null ==list){
				list=new ArrayList<String>();
				map.put(umUsersendApiconf.getUsersendApiconfType()+"|"+umUsersendApiconf.getUsersendApiconfTerm(), list);
			}
			if(StringUtils.isBlank(umUsersendApiconf.getUsersendApiconfOp())){
				umUsersendApiconf.setUsersendApiconfOp("");
			}
			list.add(umUsersendApiconf.getUsersendApiconfOp());
		}
		return map;
	}

	/**
	 * Builds the list of APIs to call for one entity by loading each API's condition rows through
	 * umUsersendApiService. The same query map is reused, with both keys overwritten on every
	 * iteration. Returns null when the API list or the entity is missing.
	 */
	private List<UmUsersendApi> structureApi(List<UmUsersendApi> userApiList, Object userinfo) {
		if (ListUtil.isEmpty(userApiList) || null == userinfo) {
			this.logger.error(SYS_CODE + ".userApiList is null  || userinfo is null ");
			return null;
		}
		List<UmUsersendApi> usersendApiList = new ArrayList<UmUsersendApi>();
		Map<String, Object> apiconfMap = new HashMap<String, Object>();
		for (UmUsersendApi umUsersendApi : userApiList) {
			apiconfMap.put("usersendApiCode", umUsersendApi.getUsersendApiCode());
			apiconfMap.put("tenantCode", umUsersendApi.getTenantCode());
			QueryResult<UmUsersendApiconf> apiconf = umUsersendApiService.queryUsersendApiconfPage(apiconfMap);
			// An API with no condition rows is always kept. One with conditions is kept only when
			// every "type|term" group passes: flag starts false for each API, and any failing
			// group breaks out with it still false.
			if (null != apiconf && apiconf.getList().size() > 0) {
				List<UmUsersendApiconf> apiconfList = apiconf.getList();
				Map<String, List<String>> map = makeScopelist(apiconfList);
				if(null == map || map.isEmpty()){
					continue;
				}
				boolean flag = false;
				String term = "";
				String key  = "";
				for(String keys : map.keySet()){
					// Keys come from makeScopelist as "type|term", so the first part is the
					// property name read from the entity and the second is the comparison. If a
					// key lacked a second part, term would keep its value from the previous key.
					String[] keyStr = keys.split("\\|");
					if(null == keyStr || keyStr.length==0){
						continue ;
					}
					key = keyStr[0];
					if(keyStr.length>1){
						term = keyStr[1];
					}
					// The property is read by name from whatever entity type was passed, so
					// condition types must match that class's property names. For a "u-" record
					// this includes the roleCode copied onto the userinfo.
					Object objValue = BeanUtils.newForceGetProperty(userinfo, key);
					List<String> valueList = map.get(keys);
					// A String with a comma after the first character is treated as a multi-value
					// list, and any one element that satisfies the condition sets the flag. The
					// continue then skips the strict check. When no element matches, for example
					// "a,b" against "c", the flag is cleared and checking this API stops.
					if(objValue instanceof String && null !=objValue && objValue.toString().indexOf(",")>0){
						String [] otrs = objValue.toString().split("\\,");
						flag = false;
						for (String o2 : otrs) {
							if(cond(valueList,term, o2)){
								flag = true;
								break;
							}
						}
						if(!flag){
							break;
						}
						continue ;
					}else{
						flag = true;
					}
					if(!cond(valueList,term, objValue)){
						flag = false;
						break;
					}
				}
			    // contains relies on UmUsersendApi equality to skip an API that appears twice. The
			    // no-condition branch below adds its API without that check.
			    if (flag&&!usersendApiList.contains(umUsersendApi)) {
			        	usersendApiList.add(umUsersendApi);
			    }
			}else{
				usersendApiList.add(umUsersendApi);
			}
		}
		return usersendApiList;
	}
	
	/**
	 * Tests one property value against one condition group. A null or empty value list fails at
	 * once, and a blank term means "=". Any term other than the five spelled below is treated
	 * exactly like "=".
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		 // Numeric terms use only the first configured value and parse both sides with
		 // Integer.valueOf, so a non-integer on either side throws NumberFormatException. A blank
		 // value or a null property counts as 0. Read the test as "value term property": with a
		 // value of 18, "<" passes for a property of 20 (18 >= 20 is false) and fails for 18.
		 if("<".equals(term)){//比较大小不支持等于的情况
         	if(StringUtils.isBlank(value)){
         		value = "0";
         	}
         	if(null == objValue){
         		objValue = "0";
         	}
         	if( Integer.valueOf(value) >= Integer.valueOf(objValue.toString())){
         		flag=false;
         	}
         }else if(">".equals(term)){//比较大小不支持等于的情况
         	if(StringUtils.isBlank(value)){
         		value = "0";
         	}
         	if(null == objValue){
         		objValue = "0";
         	}
         	if(Integer.valueOf(value) <=Integer.valueOf(objValue.toString())){
         		flag=false;
         	}
         }else if(">=".equals(term)){//比较大小是大于等于
         	if(StringUtils.isBlank(value)){
         		value = "0";
         	}
         	if(null == objValue){
         		objValue = "0";
         	}
         	if(Integer.valueOf(value) <Integer.valueOf(objValue.toString())){
         		flag=false;
         	}
         }else if("=<".equals(term)){//比较大小是小于等于
         	if(StringUtils.isBlank(value)){
         		value = "0";
         	}
         	if(null == objValue){
         		objValue = "0";
         	}
         	if(Integer.valueOf(value) >Integer.valueOf(objValue.toString())){
         		flag=false;
         	}
         }else if("!=".equals(term)){//取反  数组全部不包含信息
         	if(null == objValue){
         		objValue = "";
         	}
         	if(valueList.contains(objValue.toString())){
         		flag=false;
         	}
         }else if("=".equals(term)){//数组部分包含信息
         	if(null == objValue){
         		objValue = "";
         	}
         	if(!valueList.contains(objValue.toString())){
         		flag=false;
         	}
         }else{//默认为=条件
         	if(null == objValue){
         		objValue = "";
         	}
         	if(!valueList.contains(objValue.toString())){
         		flag=false;
         	}
         }
		return flag;
	}
	
	private UmUsersendBaseService umUsersendBaseService;
	
	 /**
	  * Fetched by bean name on first call and then kept on this instance, separately from the
	  * static engine below.
	  */
	 public UmUsersendBaseService getUmUsersendBaseService(){
     	 if(null == umUsersendBaseService){
     		umUsersendBaseService = (UmUsersendBaseService) SpringApplicationContextUtil.getBean("umUsersendBaseService");
     	 }
     	 return umUsersendBaseService;
     }
	 
	/**
	 * Turns each kept API into a list-row domain copied from the send record, carrying the API
	 * code and, when present, usersendData as memo. All rows are saved in one batch through
	 * umUsersendListService.
	 */
	private List<UmUsersendList> loopCallApi(List<UmUsersendApi> uApiList, UmUsersend umUsersend) {
		if (ListUtil.isEmpty(uApiList)) {
			return null;
		}
		List<UmUsersendListDomain> umUsersendListDomainList = new ArrayList<UmUsersendListDomain>();
		for (UmUsersendApi umUsersendApi : uApiList) {
			// The activation API is queued only when the user has at least one apply record in the
			// tenant; every other API is always queued.
			if ("act.actCommonService.activateProcess".equals(umUsersendApi.getUsersendApiApicode())) {
				Map<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("userinfoCode", umUsersend.getUserinfoCode());
				paramMap.put("tenantCode", umUsersend.getTenantCode());
				List<UmUserinfoapply> list = getUmUserinfoapplyService().queryUserinfoapplyPage(paramMap).getList();
				if (ListUtil.isEmpty(list)) {
					continue;
				}
			}
			UmUsersendListDomain umUsersendListDomain = new UmUsersendListDomain();
			// The entry is added before its fields are copied, so a copy failure leaves a partly
			// filled entry in the batch instead of dropping it.
			umUsersendListDomainList.add(umUsersendListDomain);
			try {
				BeanUtils.copyAllPropertys(umUsersendListDomain, umUsersend);
				umUsersendListDomain.setUsersendApiApicode(umUsersendApi.getUsersendApiApicode());
				if (StringUtils.isNotBlank(umUsersend.getUsersendData())) {
					umUsersendListDomain.setMemo(umUsersend.getUsersendData());
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE + ".loopCallApi.ex",e);
			}
		}
		// Returns whatever the list service's batch save gives back; saveApiUsersend uses this
		// result to decide whether to back up the record.
		return umUsersendListService.saveUsersendListBatchReModel(umUsersendListDomainList);
	}
	
	/**
	 * The lock and the engine are static and shared by every instance. Every getEsEngineService
	 * call synchronises on the lock, so the engine and its poll threads are created only once per
	 * class.
	 */
	private static Object lock = new Object();
	private static EsEngineService esEngineService;
	public static EsEngineService getEsEngineService() {
		synchronized (lock) {
			if(null == esEngineService){
				esEngineService = new EsEngineService((UmUsersendBaseService) SpringApplicationContextUtil.getBean("umUsersendBaseService"));
				for(int i=0;i<80;i++){//开启80个消费线程
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}



	/**
	 * Loads the stored send records into the engine through loadDb; it does not dispatch anything
	 * itself.
	 */
	@Override
	public void loadUserSendProcess() {
		this.loadDb();// 1 初始化库表的数据
	}
	
	/**
	 * Pages through all send records, oldest gmtCreate first, and gives each page to a new put
	 * thread on the shared engine.
	 */
	private void loadDb(){ 
		try{
	    	Map<String, Object> map=new HashMap<String, Object>();
	    	map.put("order", true);
	    	map.put("orderStr", "GMT_CREATE asc");
	    	int startRow = 0;
	    	boolean flag =  true;
	    	QueryResult<UmUsersend> result = null;
	    	do {
	    		// The start row is read from the engine at the top of every pass. The value
	    		// assigned from getRecordCountNo further down is replaced here before it is used.
	    		startRow = getEsEngineService().getStartRow();
	    		map.put("startRow",startRow);
	    		map.put("rows",getEsEngineService().getPage());
	    		result = queryUsersendPage(map);
	    		// Paging stops on a missing or empty page, or on a page shorter than the engine's
	    		// page size, for example 40 rows when the page size is 100.
	    		if(null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()){
	    			flag = false;
	    		}else{
	    			startRow=result.getPageTools().getRecordCountNo();
	    			getEsEngineService().addPutPool(new EsEnginePutThread(getEsEngineService(),result.getRows()));
	    			if(result.getRows().size() != getEsEngineService().getPage()){
	    				flag = false;
	    			}
	    		}
	    		// Waits half a second between pages. An interrupt, like any other failure in the
	    		// loop, is wrapped in ApiException by the catch below.
	    		Thread.sleep(500);
			}while (flag);
	    	// Resets the engine's start row once paging ends; when an exception escapes the loop,
	    	// this reset is skipped.
	    	getEsEngineService().initStartRow();
		}catch (Exception e) {
			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
		}
    }

    
    /**
     * Prints which of the first two type branches a sample type would reach.
     * "userinfoSignseal-insert" contains no "u-", so the second message is printed.
     */
    public static void main(String[] args) {
		UmUsersend umUsersend = new UmUsersend();
		umUsersend.setUsersendType("userinfoSignseal-insert");
		if(umUsersend.getUsersendType().indexOf("u-")>=0){//取得用户信息
			System.out.println("==================");
		}else if(umUsersend.getUsersendType().indexOf("userinfoSignseal-")>=0){//取得印章账户信息
			System.out.println("1111111111111111111");
		}
	}
	
}
