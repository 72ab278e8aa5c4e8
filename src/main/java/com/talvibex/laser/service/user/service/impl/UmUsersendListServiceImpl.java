/*
 * Stores pending user-sync records and their archive copies, and delivers each pending record to
 * an internal API. Two parallel groups of private helpers wrap the pending-list mapper and the
 * archive mapper. Domain objects are copied into models and given defaults (state 0, timestamps
 * from the database clock, a generated code). The models are then inserted, updated,
 * state-changed, queried or deleted, and mapper exceptions are either raised as ApiException or
 * logged and turned into null or 0. saveApiUsersendList builds a payload from the user, group or
 * signature data named by a record's type prefix, invokes the API named on the record, and on
 * success archives the record and deletes it from the pending list. loadUserListSendProcess pages
 * pending rows, oldest first, into a send engine shared by the whole class and started with 100
 * poll workers.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUsersendListMapper;
import com.talvibex.laser.service.user.dao.UmUsersendListbakMapper;
import com.talvibex.laser.service.user.domain.ActCommonDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoAchannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoBankDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListbakDomain;
import com.talvibex.laser.service.user.domain.UmUsersendListbakReDomain;
import com.talvibex.laser.service.user.es.EsSendEnginePollThread;
import com.talvibex.laser.service.user.es.EsSendEnginePutThread;
import com.talvibex.laser.service.user.es.EsSendEngineService;
import com.talvibex.laser.service.user.model.UmGroup;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.model.UmUserinfoSign;
import com.talvibex.laser.service.user.model.UmUserinfoSignseal;
import com.talvibex.laser.service.user.model.UmUserinfoSignsealtra;
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.model.UmUsersendListbak;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmUserinfoChannelService;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUserinfoSignService;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealService;
import com.talvibex.laser.service.user.service.UmUserinfoSignsealtraService;
import com.talvibex.laser.service.user.service.UmUsersendListService;
import com.talvibex.laser.service.user.service.UserService;
import com.talvibex.laser.service.user.utils.CertificateeEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUsersendListServiceImpl extends BaseServiceImpl implements UmUsersendListService {
 /**
  * Prefix for every log key and ApiException code raised in this class, with a method name and a
  * suffix appended, e.g. ".deleteUsersendListModel.num" for a row-count failure, so a message can
  * be traced to the exact check that produced it.
  */
 private static final String SYS_CODE = "um.USER.UmUsersendListServiceImpl";
    /**
     * Both mappers are set through the setters below. A mapper left unset shows up as a logged
     * error or an ApiException from the helpers on first use, not when the bean is built.
     */
    private UmUsersendListMapper umUsersendListMapper;
    private UmUsersendListbakMapper umUsersendListbakMapper;
    
    /**
     * These three start null and are filled by their getters on first use, so code must go through
     * the getters rather than read the fields.
     */
    private UmUserinfoSignsealService umUserinfoSignsealService;
    private UmUserinfoSignsealtraService umUserinfoSignsealtraService;
    private UmUserinfoSignService umUserinfoSignService;
    
    /**
     * Fetches the bean named umUserinfoSignsealService from the Spring context on first call and
     * caches it. The null check is unsynchronized, so concurrent first calls may each perform the
     * lookup; the last assignment wins.
     */
    public UmUserinfoSignsealService getUmUserinfoSignsealService() {
		if(null == this.umUserinfoSignsealService) {
			this.umUserinfoSignsealService = (UmUserinfoSignsealService) SpringApplicationContextUtil.getBean("umUserinfoSignsealService");
		}
		return umUserinfoSignsealService;
	}
	/**
	 * Same lazy lookup-and-cache as the getter above, for the bean named
	 * umUserinfoSignsealtraService.
	 */
	public UmUserinfoSignsealtraService getUmUserinfoSignsealtraService() {
		if(null == this.umUserinfoSignsealtraService) {
			this.umUserinfoSignsealtraService = (UmUserinfoSignsealtraService) SpringApplicationContextUtil.getBean("umUserinfoSignsealtraService");
		}
		return umUserinfoSignsealtraService;
	}
	/**
	 * Same lazy lookup for umUserinfoSignService, used only by the userinfoSign- branch of
	 * saveApiUsersendList.
	 */
	public UmUserinfoSignService getUmUserinfoSignService() {
		if(null == this.umUserinfoSignService) {
			this.umUserinfoSignService = (UmUserinfoSignService) SpringApplicationContextUtil.getBean("umUserinfoSignService");
		}
		return umUserinfoSignService;
	}
	/**
	 * Injection point for the pending-list mapper that all non-bak helpers call.
	 */
	public void setUmUsersendListMapper(UmUsersendListMapper umUsersendListMapper) {
        this.umUsersendListMapper = umUsersendListMapper;
    }
	
	/**
	 * Injection point for the archive mapper used by the bak helpers and, through
	 * saveUsersendListbak, by saveApiUsersendList.
	 */
	public void setUmUsersendListbakMapper(UmUsersendListbakMapper umUsersendListbakMapper) {
        this.umUsersendListbakMapper = umUsersendListbakMapper;
    }
  
    /**
     * Takes the current time from the database rather than the JVM clock, so timestamps follow the
     * database server. Any mapper failure is logged and yields null, and the date field it was
     * meant for stays unset.
     */
    private Date getSysDate() {
        try {
            return this.umUsersendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise the messages are concatenated,
     * each ending in a semicolon; a domain with a blank tenantCode yields exactly one message. A
     * null domain returns a fixed message at once. Callers treat any non-blank result as a
     * failure.
     */
    private String checkUsersendList(UmUsersendListDomain umUsersendListDomain) {
        String str = "";
        if (null == umUsersendListDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(umUsersendListDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }
  
    /**
     * Fills defaults on a new model before insert: dataState 0 and gmtCreate only when they are
     * absent, gmtModified on each call, and a code from the inherited getNo only when the code is
     * blank. A code supplied by the caller is therefore kept.
     */
    private void setUsersendListDefault(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return;
        }
        if (null == umUsersendList.getDataState()) {
        	umUsersendList.setDataState(0);
        }
        if (null == umUsersendList.getGmtCreate()) {
            umUsersendList.setGmtCreate(getSysDate());
        }
        umUsersendList.setGmtModified(getSysDate());
        // The generated code is requested under the UmUsersendList keys and scoped by the model's
        // tenant code, which checkUsersendList has already required to be non-blank.
        if (StringUtils.isBlank(umUsersendList.getUsersendListCode())) {
        	umUsersendList.setUsersendListCode(getNo(null, "UmUsersendList", "umUsersendList", umUsersendList.getTenantCode()));
        }
    }
  
    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws.
     */
    private int getUsersendListMaxCode() {
        int maxCode = 0;
        try {
            return this.umUsersendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListMaxCode", e);
        }
        return maxCode;
    }
  
    /**
     * The update path only refreshes gmtModified. The code, gmtCreate and dataState stay as they
     * came from the stored row overlaid with the domain.
     */
    private void setUsersendListUpdataDefault(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return;
        }
        umUsersendList.setGmtModified(getSysDate());
    }
  
    /**
     * Inserts one model. A null model is a no-op, and any mapper exception is raised as an
     * ApiException that carries the cause.
     */
    private void saveUsersendListModel(UmUsersendList umUsersendList) throws ApiException {
        if (null == umUsersendList) {
            return;
        }
        try {
            this.umUsersendListMapper.insert(umUsersendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUsersendListModel.ex", e);
        }
    }
  
    /**
     * Inserts the whole list in one mapper call. A null or empty list does nothing, so no empty
     * statement reaches the mapper.
     */
    private void saveUsersendListBatchModel(List<UmUsersendList> umUsersendListList) throws ApiException {
        if (null == umUsersendListList || umUsersendListList.isEmpty()) {
            return;
        }
        try {
            this.umUsersendListMapper.insertBatch(umUsersendListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUsersendListBatchModel.ex", e);
        }
    }
  
    /**
     * Returns null both for a null id and after logging a mapper failure, so callers cannot tell a
     * missing row from a database error.
     */
    private UmUsersendList getUsersendListModelById(Integer usersendlistId) {
        if (null == usersendlistId) {
            return null;
        }
        try {
            return this.umUsersendListMapper.selectByPrimaryKey(usersendlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListModelById", e);
            return null;
        }
    }
  
    /**
     * Looks up one row using the key map built by the public by-code methods. A null or empty map
     * returns null without querying.
     */
    private UmUsersendList getUsersendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUsersendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListModelByCode", e);
            return null;
        }
    }
  
    /**
     * Deletes by code and requires exactly one affected row. Zero rows (nothing matched) and more
     * than one row both raise the .num ApiException, while mapper exceptions raise .ex.
     */
    private void delUsersendListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUsersendListModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delUsersendListModelByCode.num");
        }
    }
  
    /**
     * Deletes by primary key with the same exactly-one-row rule. A null id returns quietly rather
     * than failing.
     */
    private void deleteUsersendListModel(Integer usersendlistId) throws ApiException {
        if (null == usersendlistId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListMapper.deleteByPrimaryKey(usersendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUsersendListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteUsersendListModel.num");
        }
    }
  
    /**
     * Writes the full model by primary key and requires exactly one affected row. The model is
     * normally the stored row overlaid by makeUsersendList.
     */
    private void updateUsersendListModel(UmUsersendList umUsersendList) throws ApiException {
        if (null == umUsersendList) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListMapper.updateByPrimaryKey(umUsersendList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUsersendListModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateUsersendListModel.num");
        }
    }
  
    /**
     * Builds the mapper map from the id, the target dataState and the expected oldDataState.
     * paramMap is merged last, so its entries can add keys or override these three; e.g. paramMap
     * {dataState: 2} replaces the dataState argument. Unlike update and delete, any positive row
     * count passes, and only 0 rows raises the .null ApiException.
     */
    private void updateStateUsersendListModel(Integer usersendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == usersendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usersendlistId", usersendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListModel.null");
        }
    }
  
    /**
     * Code-keyed variant of the state change. tenantCode is put into the map even when null; only
     * a blank record code or a null dataState makes the call a silent no-op.
     */
    private void updateStateUsersendListModelByCode(String tenantCode ,String usersendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(usersendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usersendlistCode", usersendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListModelByCode.null");
        }
    }
  
    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is
     * passed. Updates pass the stored row so the copy overlays it. A copy failure is logged and
     * returns null.
     */
    private UmUsersendList makeUsersendList(UmUsersendListDomain umUsersendListDomain, UmUsersendList umUsersendList) {
        if (null == umUsersendListDomain) {
            return null;
        }
        if (null == umUsersendList) {
            umUsersendList = new UmUsersendList();
        }
        try {
            BeanUtils.copyAllPropertys(umUsersendList, umUsersendListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUsersendList", e);
            return null;
        }
        return umUsersendList;
    }
  
    /**
     * Builds the response domain by property copy. A copy failure is logged and returns null.
     */
    private UmUsersendListReDomain makeUmUsersendListReDomain(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return null;
        }
        UmUsersendListReDomain reUmUsersendListDomain = new UmUsersendListReDomain();
        try {
            BeanUtils.copyAllPropertys(reUmUsersendListDomain, umUsersendList);
            return reUmUsersendListDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUsersendListReDomain", e);
        }
        return null;
    }
  
    /**
     * Passes the caller's map straight to the mapper. loadDb fills this map with startRow, rows,
     * order and orderStr. On failure it returns null rather than an empty list.
     */
    private List<UmUsersendList> queryUsersendListModelPage(Map<String, Object> map) {
        try {
            return this.umUsersendListMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUsersendListModel", e);
            return null;
        }
    }
  
    /**
     * Returns the mapper's count for the same map, or 0 after logging a failure.
     */
    private int countUsersendList(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.umUsersendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUsersendList", e);
        }
        return count;
    }

    /**
     * Runs in the order validate, copy, default. A non-blank check message aborts with an
     * ApiException before anything is built, so a null domain fails here with the fixed message.
     */
    private UmUsersendList createUmUsersendList(UmUsersendListDomain umUsersendListDomain) {
        String checkMsg = checkUsersendList(umUsersendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveUsersendList.checkUsersendList", checkMsg);
        }
        UmUsersendList umUsersendList = makeUsersendList(umUsersendListDomain, null);
  
        setUsersendListDefault(umUsersendList);
        return umUsersendList;
    }
  
    /**
     * Same validation rule as checkUsersendList, applied to archive domains.
     */
    private String checkUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) {
        String str = "";
        if (null == umUsersendListbakDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(umUsersendListbakDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }
  
    /**
     * Mirrors the pending-list defaults for archive rows. The code is generated under the
     * UmUsersendListbak keys and stored in usersendListbakCode, and it is generated only when that
     * field is blank.
     */
    private void setUsersendListbakDefault(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return;
        }
        if (null == umUsersendListbak.getDataState()) {
        	umUsersendListbak.setDataState(0);
        }
        if (null == umUsersendListbak.getGmtCreate()) {
        	umUsersendListbak.setGmtCreate(getSysDate());
        }
        umUsersendListbak.setGmtModified(getSysDate());
        if (StringUtils.isBlank(umUsersendListbak.getUsersendListbakCode())) {
        	umUsersendListbak.setUsersendListbakCode(getNo(null, "UmUsersendListbak", "umUsersendListbak", umUsersendListbak.getTenantCode()));
        }
    }
  
    /**
     * Returns the archive mapper's maximum code, or 0 after logging a failure.
     */
    private int getUsersendListbakMaxCode() {
        int maxCode = 0;
        try {
            return this.umUsersendListbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListbakMaxCode", e);
        }
        return maxCode;
    }
  
    /**
     * Archive update path; only gmtModified is refreshed.
     */
    private void setUsersendListbakUpdataDefault(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return;
        }
        umUsersendListbak.setGmtModified(getSysDate());
    }
  
    /**
     * Single archive insert. Mapper exceptions are raised as ApiException with the .ex suffix.
     */
    private void saveUsersendListbakModel(UmUsersendListbak umUsersendListbak) throws ApiException {
        if (null == umUsersendListbak) {
            return;
        }
        try {
            this.umUsersendListbakMapper.insert(umUsersendListbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUsersendListbakModel.ex", e);
        }
    }
  
    /**
     * Batch archive insert in one mapper call. A null or empty list does nothing.
     */
    private void saveUsersendListbakBatchModel(List<UmUsersendListbak> umUsersendListbakList) throws ApiException {
        if (null == umUsersendListbakList || umUsersendListbakList.isEmpty()) {
            return;
        }
        try {
            this.umUsersendListbakMapper.insertBatch(umUsersendListbakList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveUsersendListbakBatchModel.ex", e);
        }
    }
  
    /**
     * Returns null for a null id and after a logged mapper failure alike.
     */
    private UmUsersendListbak getUsersendListbakModelById(Integer usersendListbakId) {
        if (null == usersendListbakId) {
            return null;
        }
        try {
            return this.umUsersendListbakMapper.selectByPrimaryKey(usersendListbakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListbakModelById", e);
            return null;
        }
    }
  
    /**
     * Archive lookup by the tenant-and-code map. An empty map returns null without querying.
     */
    private UmUsersendListbak getUsersendListbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUsersendListbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getUsersendListbakModelByCode", e);
            return null;
        }
    }
  
    /**
     * Archive delete by code. Anything other than exactly one affected row raises the .num
     * ApiException.
     */
    private void delUsersendListbakModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delUsersendListbakModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delUsersendListbakModelByCode.num");
        }
    }
  
    /**
     * Archive delete by primary key, with the same exactly-one-row rule.
     */
    private void deleteUsersendListbakModel(Integer usersendListbakId) throws ApiException {
        if (null == usersendListbakId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListbakMapper.deleteByPrimaryKey(usersendListbakId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteUsersendListbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteUsersendListbakModel.num");
        }
    }
  
    /**
     * Archive full-row update, with the same exactly-one-row rule.
     */
    private void updateUsersendListbakModel(UmUsersendListbak umUsersendListbak) throws ApiException {
        if (null == umUsersendListbak) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendListbakMapper.updateByPrimaryKey(umUsersendListbak);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateUsersendListbakModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateUsersendListbakModel.num");
        }
    }
  
    /**
     * Archive state change. paramMap entries override the id and state keys, and only 0 affected
     * rows fails.
     */
    private void updateStateUsersendListbakModel(Integer usersendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == usersendListbakId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usersendListbakId", usersendListbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendListbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListbakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListbakModel.null");
        }
    }
  
    /**
     * Code-keyed archive state change. A blank code or a null dataState makes it a silent no-op.
     */
    private void updateStateUsersendListbakModelByCode(String tenantCode ,String usersendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(usersendListbakCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usersendListbakCode", usersendListbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendListbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListbakModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateUsersendListbakModelByCode.null");
        }
    }
  
    /**
     * Overlays the archive domain onto the given or a new model. A copy failure is logged and
     * returns null.
     */
    private UmUsersendListbak makeUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain, UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbakDomain) {
            return null;
        }
        if (null == umUsersendListbak) {
            umUsersendListbak = new UmUsersendListbak();
        }
        try {
            BeanUtils.copyAllPropertys(umUsersendListbak, umUsersendListbakDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUsersendListbak", e);
            return null;
        }
        return umUsersendListbak;
    }
  
    /**
     * Builds the archive response domain. A copy failure is logged and returns null.
     */
    private UmUsersendListbakReDomain makeUmUsersendListbakReDomain(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return null;
        }
        UmUsersendListbakReDomain reUmUsersendListbakDomain = new UmUsersendListbakReDomain();
        try {
            BeanUtils.copyAllPropertys(reUmUsersendListbakDomain, umUsersendListbak);
            return reUmUsersendListbakDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmUsersendListbakReDomain", e);
        }
        return null;
    }
  
    /**
     * Archive page query; returns null after logging a failure.
     */
    private List<UmUsersendListbak> queryUsersendListbakModelPage(Map<String, Object> map) {
        try {
            return this.umUsersendListbakMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryUsersendListbakModel", e);
            return null;
        }
    }
  
    /**
     * Archive count; returns 0 after logging a failure.
     */
    private int countUsersendListbak(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.umUsersendListbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countUsersendListbak", e);
        }
        return count;
    }

    /**
     * Validate, copy and default for archive rows, in the same order as createUmUsersendList.
     */
    private UmUsersendListbak createUmUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) {
        String checkMsg = checkUsersendListbak(umUsersendListbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveUsersendListbak.checkUsersendListbak", checkMsg);
        }
        UmUsersendListbak umUsersendListbak = makeUsersendListbak(umUsersendListbakDomain, null);
  
        setUsersendListbakDefault(umUsersendListbak);
        return umUsersendListbak;
    }
  
    /**
     * Returns the code assigned by setUsersendListDefault, so callers learn the generated code
     * when they did not supply one.
     */
    @Override
    public String saveUsersendList(UmUsersendListDomain umUsersendListDomain) throws ApiException {
        UmUsersendList umUsersendList = createUmUsersendList(umUsersendListDomain);
        saveUsersendListModel(umUsersendList);
        return umUsersendList.getUsersendListCode();
    }
  
    /**
     * Builds every model before inserting any, so a failed check on any element throws before the
     * batch insert runs. Returns the models with their generated codes, or null for null or empty
     * input.
     */
    @Override
    public List<UmUsersendList> saveUsersendListBatchReModel(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException {
        if (null == umUsersendListDomainList || umUsersendListDomainList.isEmpty()) {
            return null;
        }
        List<UmUsersendList> umUsersendListList = new ArrayList<UmUsersendList>();
        for (UmUsersendListDomain umUsersendListDomain : umUsersendListDomainList) {
        	UmUsersendList umUsersendList = createUmUsersendList(umUsersendListDomain);
            umUsersendListList.add(umUsersendList);
        }
        saveUsersendListBatchModel(umUsersendListList);
        return umUsersendListList;
    }
    
    /**
     * Same build-then-batch-insert as above, but it returns only the last element's code; e.g.
     * three domains yield the third model's code.
     */
    @Override
    public String saveUsersendListBatch(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException {
        if (null == umUsersendListDomainList || umUsersendListDomainList.isEmpty()) {
            return null;
        }
        List<UmUsersendList> umUsersendListList = new ArrayList<UmUsersendList>();
        String str =  "";
        for (UmUsersendListDomain umUsersendListDomain : umUsersendListDomainList) {
        	UmUsersendList umUsersendList = createUmUsersendList(umUsersendListDomain);
            str = umUsersendList.getUsersendListCode();
            umUsersendListList.add(umUsersendList);
        }
        saveUsersendListBatchModel(umUsersendListList);
        return str;
    }
  
    /**
     * Thin delegation; the rules on null arguments and row counts live in
     * updateStateUsersendListModel.
     */
    @Override
    public void updateUsersendListState(Integer usersendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUsersendListModel(usersendlistId, dataState, oldDataState, paramMap);
    }
  
    /**
     * Thin delegation to the code-keyed state change.
     */
    @Override
    public void updateUsersendListStateByCode(String tenantCode,String usersendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUsersendListModelByCode(tenantCode, usersendlistCode, dataState, oldDataState, paramMap);
    }
  
    /**
     * Loads the stored row by usersendListId, overlays the domain on it and writes the whole row
     * back. A missing row throws the .null ApiException. The domain's tenantCode must be non-blank
     * even though the lookup uses only the id.
     */
    @Override
    public void updateUsersendList(UmUsersendListDomain umUsersendListDomain) throws ApiException {
        String checkMsg = checkUsersendList(umUsersendListDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateUsersendList.checkUsersendList", checkMsg);
        }
        UmUsersendList oldUmUsersendList = getUsersendListModelById(umUsersendListDomain.getUsersendListId());
        if (null == oldUmUsersendList) {
            throw new ApiException(SYS_CODE+".updateUsersendList.null", "数据为空");
        }
        UmUsersendList reUmUsersendList = makeUsersendList(umUsersendListDomain, oldUmUsersendList);
        setUsersendListUpdataDefault(reUmUsersendList);
        updateUsersendListModel(reUmUsersendList);
    }
  
    /**
     * Returns null for a missing row, a null id or a logged mapper failure.
     */
    @Override
    public UmUsersendList getUsersendList(Integer usersendlistId) {
        return getUsersendListModelById(usersendlistId);
    }
  
    /**
     * Throws unless exactly one row is deleted; a null id does nothing.
     */
    @Override
    public void deleteUsersendList(Integer usersendlistId) throws ApiException {
        deleteUsersendListModel(usersendlistId);
    }
  
    /**
     * Combines one page of rows with a total from a second query on the same map. Only the record
     * count is set on PageTools. On query failure the list is null and the count 0, so callers
     * must handle a null list.
     */
    @Override
    public QueryResult<UmUsersendList> queryUsersendListPage(Map<String, Object> map) {
        List<UmUsersendList> list = queryUsersendListModelPage(map);
        QueryResult<UmUsersendList> qr = new QueryResult<UmUsersendList>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUsersendList(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
  
    /**
     * Builds the lookup map with the keys tenantCode and usersendlistCode.
     */
    @Override
    public UmUsersendList getUsersendListByCode(String tenantCode,String usersendlistCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
        map.put("usersendlistCode", usersendlistCode);
        return getUsersendListModelByCode(map);
    }
  
    /**
     * Builds the delete map with the keys tenantCode and usersendListCode, then requires exactly
     * one deleted row. saveApiUsersendList calls this last to remove a delivered record.
     */
    @Override
    public void deleteUsersendListByCode(String tenantCode,String usersendlistCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
        map.put("usersendListCode", usersendlistCode);
        delUsersendListModelByCode(map);
    }

    /**
     * Returns the archive code assigned during defaulting. saveApiUsersendList treats a blank
     * return as a failed archive.
     */
    @Override
    public String saveUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) throws ApiException {
    	UmUsersendListbak umUsersendListbak = createUmUsersendListbak(umUsersendListbakDomain);
        saveUsersendListbakModel(umUsersendListbak);
        return umUsersendListbak.getUsersendListbakCode();
    }
    
    /**
     * Archive batch save. It returns the last element's code, or null for null or empty input.
     */
    @Override
    public String saveUsersendListbakBatch(List<UmUsersendListbakDomain> umUsersendListbakDomainList) throws ApiException {
        if (null == umUsersendListbakDomainList || umUsersendListbakDomainList.isEmpty()) {
            return null;
        }
        List<UmUsersendListbak> umUsersendListbakList = new ArrayList<UmUsersendListbak>();
        String str = "";
        for (UmUsersendListbakDomain umUsersendListbakDomain : umUsersendListbakDomainList) {
        	UmUsersendListbak umUsersendListbak = createUmUsersendListbak(umUsersendListbakDomain);
            str = umUsersendListbak.getUsersendListbakCode();
            umUsersendListbakList.add(umUsersendListbak);
        }
        saveUsersendListbakBatchModel(umUsersendListbakList);
        return str;
    }
  
    /**
     * Thin delegation to the archive state change by id.
     */
    @Override
    public void updateUsersendListbakState(Integer usersendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUsersendListbakModel(usersendListbakId, dataState, oldDataState, paramMap);
    }
  
    /**
     * Thin delegation to the code-keyed archive state change.
     */
    @Override
    public void updateUsersendListbakStateByCode(String tenantCode,String usersendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateUsersendListbakModelByCode(tenantCode, usersendListbakCode, dataState, oldDataState, paramMap);
    }
  
    /**
     * Archive update: validate, load by usersendListbakId, overlay, refresh gmtModified and write.
     * A missing row throws the .null ApiException.
     */
    @Override
    public void updateUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) throws ApiException {
        String checkMsg = checkUsersendListbak(umUsersendListbakDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateUsersendListbak.checkUsersendListbak", checkMsg);
        }
        UmUsersendListbak oldUmUsersendListbak = getUsersendListbakModelById(umUsersendListbakDomain.getUsersendListbakId());
        if (null == oldUmUsersendListbak) {
            throw new ApiException(SYS_CODE+".updateUsersendListbak.null", "数据为空");
        }
        UmUsersendListbak reUmUsersendListbak = makeUsersendListbak(umUsersendListbakDomain, oldUmUsersendListbak);
        setUsersendListbakUpdataDefault(reUmUsersendListbak);
        updateUsersendListbakModel(reUmUsersendListbak);
    }
  
    /**
     * Returns null for a missing row, a null id or a logged failure.
     */
    @Override
    public UmUsersendListbak getUsersendListbak(Integer usersendListbakId) {
        return getUsersendListbakModelById(usersendListbakId);
    }
  
    /**
     * Throws unless exactly one archive row is deleted.
     */
    @Override
    public void deleteUsersendListbak(Integer usersendListbakId) throws ApiException {
        deleteUsersendListbakModel(usersendListbakId);
    }
  
    /**
     * Archive page plus total count from two queries on the same map.
     */
    @Override
    public QueryResult<UmUsersendListbak> queryUsersendListbakPage(Map<String, Object> map) {
        List<UmUsersendListbak> list = queryUsersendListbakModelPage(map);
        QueryResult<UmUsersendListbak> qr = new QueryResult<UmUsersendListbak>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countUsersendListbak(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }
  
    /**
     * Lookup map keys are tenantCode and usersendListbakCode.
     */
    @Override
    public UmUsersendListbak getUsersendListbakByCode(String tenantCode,String usersendListbakCode) throws ApiException { 
    	Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usersendListbakCode",usersendListbakCode);
        return getUsersendListbakModelByCode(map);
    }
  
    /**
     * Builds the same keys as the archive lookup and requires exactly one deleted row.
     */
    @Override
    public void deleteUsersendListbakByCode(String tenantCode,String usersendListbakCode) throws ApiException {
    	Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
       map.put("usersendListbakCode",usersendListbakCode);
       delUsersendListbakModelByCode(map);
    }

    /**
     * Package-private and fetched lazily through ApplicationContextUtil.getService, whereas the
     * other lazily fetched services use SpringApplicationContextUtil.getBean.
     */
    UmUserinfoChannelService umUserinfoChannelService;
    public UmUserinfoChannelService getUmUserinfoChannelService() {
		if(null == this.umUserinfoChannelService) {
			this.umUserinfoChannelService = (UmUserinfoChannelService) ApplicationContextUtil.getService("umUserinfoChannelService");
		}
		return umUserinfoChannelService;
	}
	
	/**
	 * Injected by setter. It must be set before saveApiUsersendList handles a u- record or an
	 * unprefixed type, because both branches call it without a null check.
	 */
	UmUserinfoQuaService umUserinfoQuaService;
	public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
		this.umUserinfoQuaService = umUserinfoQuaService;
	}
	/**
	 * Converts channel models into domains one by one. A copy failure is swallowed and the partly
	 * filled domain is still added, so the output has one entry per input. A null or empty input
	 * returns null.
	 */
	private List<UmUserinfoChannelDomain> makeUmUserinfoChannelDomain(List<UmUserinfoChannel> umUserinfoChannelList) {
		if (ListUtil.isEmpty(umUserinfoChannelList)) {
			return null;
		}
		List<UmUserinfoChannelDomain> ls = new ArrayList<UmUserinfoChannelDomain>();
		for (UmUserinfoChannel umUserinfoChannel : umUserinfoChannelList) {
			UmUserinfoChannelDomain umUserinfoChannelDomain = new UmUserinfoChannelDomain();
			try {
				BeanUtils.copyAllPropertys(umUserinfoChannelDomain, umUserinfoChannel);
			} catch (Exception e) {
			}
			ls.add(umUserinfoChannelDomain);
		}
		return ls;
	}
	/**
	 * Injected by setter. It is needed for g- records other than exactly "g-delete", which read
	 * the group from the memo instead.
	 */
	UmGroupService umGroupService;
	public void setUmGroupService(UmGroupService umGroupService) {
		this.umGroupService = umGroupService;
	}
	/**
	 * Sends one pending record to the API named by usersendApiApicode and archives it on success.
	 * It returns false when required fields are blank, a referenced entity is missing, the reply
	 * is not a success or the invocation throws; the record then stays pending for a later pass.
	 * ApiException from archiving or from the final delete still propagates.
	 */
	@Override
	public boolean saveApiUsersendList(UmUsersendList umUsersendList)throws ApiException {
		// Without userinfoCode and tenantCode no branch can resolve its entity, so such records
		// are rejected before any lookup.
		if(null ==umUsersendList ||StringUtils.isBlank(umUsersendList.getUserinfoCode())||StringUtils.isBlank(umUsersendList.getTenantCode()) ){
			return false;
		}
		
		UmUserinfo umUserinfo = null;
		UmUser umUser=null;
		UmUserinfoDomain umUserinfoDomain =null;
		// paramMap collects the payload for the target API, mostly as JSON strings. userMap is the
		// query map for the user lookups, and branches add keys to it as they go.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("tenantCode", umUsersendList.getTenantCode());
		// usersendType starts as the full type. The u- and g- branches strip their prefix with
		// replaceAll, which removes every occurrence and not only the leading one. Types handled
		// by other branches keep their full value, so optype for "ac-x" stays "ac-x".
		String usersendType =umUsersendList.getUsersendType();
		logger.error(SYS_CODE+".sendApiUsersendList.umUser.usersendType", JsonUtil.buildNormalBinder().toJson(umUsersendList));
		// Branches are tried in order using indexOf, which matches a prefix anywhere in the type.
		// A type containing "u-" anywhere, e.g. "menu-x", therefore takes this first branch, so
		// types meant for later branches must not contain "u-" or "g-".
		if(umUsersendList.getUsersendType().indexOf("u-")>=0){
			
			usersendType =umUsersendList.getUsersendType().replaceAll("u-", "");
			// For u- records userinfoCode holds a user code. Note the argument order here, code
			// then tenant, where the signature lookups take the tenant first.
			umUser = getUserService().getUserByCode(umUsersendList.getUserinfoCode(), umUsersendList.getTenantCode());
			if(null ==umUser){
				logger.error(SYS_CODE+".sendApiUsersendList.umUser.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
				return false;
			}
			
			// The user's userPcode points to its owning userinfo record. That record's code, not
			// the user code, keys the channel and qualification queries below.
			umUserinfo =getUserService().getUserinfoByCode(umUser.getUserPcode(), umUsersendList.getTenantCode());
			if(null ==umUserinfo){
				logger.error(SYS_CODE+".sendApiUsersendList.umUserinfo.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}
			userMap.put("userinfoCode", umUserinfo.getUserinfoCode());
			// At this point userMap holds tenantCode and userinfoCode, so the query returns the
			// channels of the owning userinfo within the tenant.
			QueryResult<UmUserinfoChannel> qchannlelist = getUmUserinfoChannelService().queryUserinfoChannelPage(userMap);
			umUserinfoDomain = new UmUserinfoDomain();
			// A copy failure is ignored and the domain carries whatever was copied. The channel
			// and qualification lists are attached afterwards either way.
			try {
				BeanUtils.copyAllPropertys(umUserinfoDomain, umUserinfo);
			} catch (Exception e) {
			}
			if (null != qchannlelist) {
				umUserinfoDomain.setUmUserinfoChannelDomainList(makeUmUserinfoChannelDomain(qchannlelist.getList()));
			}
			QueryResult<UmUserinfoQua> qqua = umUserinfoQuaService.queryUserinfoQuaPage(userMap);
			 if (null != qqua) {
	        	 umUserinfoDomain.setUmUserinfoQuaList(qqua.getList()) ;
			 }
			// The u- payload is two JSON strings: the enriched userinfo domain and the raw user
			// model.
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		}else if(umUsersendList.getUsersendType().indexOf("g-")>=0) {
			UmGroup umGroup = null;
			usersendType =umUsersendList.getUsersendType().replaceAll("g-", "");
			// For exactly "g-delete" the group is rebuilt from the JSON stored in the record's
			// memo, with no lookup. Other g- types must find the group by tenant, passing the
			// record's userinfoCode as the group code, or the record is rejected.
			if("g-delete".equals(umUsersendList.getUsersendType())) {
				umGroup =  JsonUtil.buildNonDefaultBinder().getJsonToObject(umUsersendList.getMemo(), UmGroup.class);
			}else {
				umGroup = umGroupService.getGroupByCode( umUsersendList.getTenantCode(), umUsersendList.getUserinfoCode());
				if(null ==umGroup){
					logger.error(SYS_CODE+".sendApiUsersendList.umGroup", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
	    			return false;
				}	
    			
			}
			paramMap.put("umGroup", JsonUtil.buildNonDefaultBinder().toJson(umGroup));
		}else if(umUsersendList.getUsersendType().indexOf("ac-")>=0) {
			paramMap.put("userinfoAchannelCode", umUsersendList.getUserinfoCode());
			paramMap.put("tenantCode", umUsersendList.getTenantCode());
		}else if(umUsersendList.getUsersendType().indexOf("userinfoSignseal-")>=0) {
			// Maps signseal fields onto userinfo and user objects, so this branch sends the same
			// two keys, umUserinfo and umUser, as the u- branch.
			UmUserinfoSignseal userinfoSignsealByCode = getUmUserinfoSignsealService().getUserinfoSignsealByCode(umUsersendList.getTenantCode(), umUsersendList.getUserinfoCode());
			if(null ==userinfoSignsealByCode){
				logger.error(SYS_CODE+".sendApiUsersendList.userinfoSignseal", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}	
			umUserinfoDomain = new UmUserinfoDomain();
			umUser = new UmUser();
			umUserinfoDomain.setUserinfoOcode(userinfoSignsealByCode.getUserinfoSignsealCode());
			//名称
			umUserinfoDomain.setUserinfoCompname(userinfoSignsealByCode.getUserinfoCompname());
			//证件类型
			umUserinfoDomain.setUserinfoCert1No(userinfoSignsealByCode.getUserinfoSignsealGtype());
			//备用1
			umUserinfoDomain.setUserinfoRemark(userinfoSignsealByCode.getUserinfoSignsealRemark1());
			//名称
			umUser.setUserName(userinfoSignsealByCode.getUserinfoSignsealName());
			//类型
			umUserinfoDomain.setUserinfoCert2No(userinfoSignsealByCode.getUserinfoSignsealType());
			//关联编号
			umUserinfoDomain.setUserinfoOpcode1(userinfoSignsealByCode.getUserinfoSignsealOcode());
			//租户
			umUserinfoDomain.setTenantCode(userinfoSignsealByCode.getTenantCode());
			// The two mschannel fields carry the signseal's two param values rather than channel
			// data.
			umUserinfoDomain.setMschannelCode(userinfoSignsealByCode.getUserinfoSignsealParam());
			umUserinfoDomain.setMschannelName(userinfoSignsealByCode.getUserinfoSignsealParam1());
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		}else if(umUsersendList.getUsersendType().indexOf("userinfoSignsealtra-")>=0) {
			// Transactor data is split across a userinfo domain (codes and one id URL) and a user
			// model (name, id and contact fields).
			UmUserinfoSignsealtra userinfoSignsealtraByCode = getUmUserinfoSignsealtraService().getUserinfoSignsealtraByCode(umUsersendList.getTenantCode(), umUsersendList.getUserinfoCode());
			if(null ==userinfoSignsealtraByCode){
				logger.error(SYS_CODE+".sendApiUsersendList.umUserinfoSignsealtra", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}	
			umUserinfoDomain = new UmUserinfoDomain();
			umUserinfoDomain.setUserinfoOcode(userinfoSignsealtraByCode.getUserinfoSignsealtraCode());
			umUserinfoDomain.setUserinfoOpcode1(userinfoSignsealtraByCode.getUserinfoSignsealtraOcode());
			umUserinfoDomain.setUserinfoOpcode2(userinfoSignsealtraByCode.getUserinfoSignsealtraTidurl1());
			umUserinfoDomain.setTenantCode(userinfoSignsealtraByCode.getTenantCode());
			
			// The user fields are reused to carry the transactor's values: userQq holds the id
			// type, userImgurl the id number and userEmial the id URL.
			umUser = new UmUser();
			umUser.setUserCacode(userinfoSignsealtraByCode.getUserinfoSignsealtraOcode1());
			umUser.setUserName(userinfoSignsealtraByCode.getUserinfoSignsealtraTname());
			umUser.setUserQq(userinfoSignsealtraByCode.getUserinfoSignsealtraTidtype());
			umUser.setUserImgurl(userinfoSignsealtraByCode.getUserinfoSignsealtraTidno());
			umUser.setUserEmial(userinfoSignsealtraByCode.getUserinfoSignsealtraTidurl());
			umUser.setUserPhone(userinfoSignsealtraByCode.getUserinfoSignsealtraTphone());
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		}else if(umUsersendList.getUsersendType().indexOf("userinfoSign-")>=0) {
			// Sign data fills both objects. The signer's own id type and number go into the cert
			// fields, and the transactor's name and id go into the user fields.
			UmUserinfoSign userinfoSignByCode = getUmUserinfoSignService().getUserinfoSignByCode(umUsersendList.getTenantCode(), umUsersendList.getUserinfoCode());
			if(null ==userinfoSignByCode){
				logger.error(SYS_CODE+".sendApiUsersendList.userinfoSignByCode", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}
			umUserinfoDomain = new UmUserinfoDomain();
			umUser = new UmUser();
			
			umUserinfoDomain.setUserinfoOcode(userinfoSignByCode.getUserinfoSignCode());
			umUserinfoDomain.setUserinfoOpcode1(userinfoSignByCode.getUserinfoSignOcode());
			umUserinfoDomain.setUserinfoCompname(userinfoSignByCode.getUserinfoSignName());
			umUserinfoDomain.setUserinfoCert1No(userinfoSignByCode.getUserinfoSignIdtype());
			umUserinfoDomain.setUserinfoCert2No(userinfoSignByCode.getUserinfoSignIdno());
			
			//邮箱
			umUserinfoDomain.setUserinfoEmail(userinfoSignByCode.getUserinfoSignIdurl());
			//电话
			umUserinfoDomain.setUserinfoPhone(userinfoSignByCode.getUserinfoSignPhone());
			//类型
			umUserinfoDomain.setMschannelName(userinfoSignByCode.getUserinfoSignType());
			//座机
			umUserinfoDomain.setUserinfoTel(userinfoSignByCode.getUserinfoSignTphone());
			// companyAddress and mschannelCode carry the two id URL values of the sign record.
			umUserinfoDomain.setCompanyAddress(userinfoSignByCode.getUserinfoSignTidurl());
			umUserinfoDomain.setMschannelCode(userinfoSignByCode.getUserinfoSignTidurl1());
			umUserinfoDomain.setTenantCode(userinfoSignByCode.getTenantCode());
			
			umUser.setUserName(userinfoSignByCode.getUserinfoSignTname());
			umUser.setUserQq(userinfoSignByCode.getUserinfoSignTidtype());
			umUser.setUserImgurl(userinfoSignByCode.getUserinfoSignTidno());
			
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		}else if(umUsersendList.getUsersendType().indexOf("userTransactor-")>=0) {
			// userTransactor- sends the raw UmUserinfo model rather than an enriched domain, and
			// umUserinfoDomain stays null. Both activateProcess and sendUserrightsOplist therefore
			// reject these records.
			umUser = getUserService().getUserByCode(umUsersendList.getUserinfoCode(), umUsersendList.getTenantCode());
			if(null ==umUser){
				logger.error(SYS_CODE+".sendApiUsersendList.userTransactor.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
				return false;
			}
			umUserinfo =getUserService().getUserinfoByCode(umUser.getUserPcode(), umUsersendList.getTenantCode());
			if(null ==umUserinfo){
				logger.error(SYS_CODE+".sendApiUsersendList.userTransactor.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		}else {
			// Unprefixed types treat userinfoCode as a userinfo code and take the first user whose
			// userPcode matches it. A missing user is logged but does not stop the send; umUser is
			// then sent as null.
			umUserinfo = getUserService().getUserinfoByCode(umUsersendList.getUserinfoCode(), umUsersendList.getTenantCode());
			if(null ==umUserinfo){
				logger.error(SYS_CODE+".sendApiUsersendList.umUserinfo", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
    			return false;
			}
			userMap.put("userPcode", umUserinfo.getUserinfoCode());
    		QueryResult<UmUser> umUserList = getUserService().queryUserPage(userMap);
    		if(null !=umUserList && umUserList.getList().size()>0){
    			umUser = umUserList.getList().get(0);
    		}else {
    			logger.error(SYS_CODE+".sendApiUsersendList.umUserList");
    		}
    		 // userMap now holds tenantCode, userPcode and userinfoCode, so the channel and
    		 // qualification queries also receive userPcode.
    		 userMap.put("userinfoCode", umUserinfo.getUserinfoCode());
			QueryResult<UmUserinfoChannel> qchannlelist = getUmUserinfoChannelService().queryUserinfoChannelPage(userMap);
			umUserinfoDomain = new UmUserinfoDomain();
			try {
				BeanUtils.copyAllPropertys(umUserinfoDomain, umUserinfo);
			} catch (Exception e) {
			}
			if (null != qchannlelist) {
				umUserinfoDomain.setUmUserinfoChannelDomainList(makeUmUserinfoChannelDomain(qchannlelist.getList()));
			}
			QueryResult<UmUserinfoQua> qqua = umUserinfoQuaService.queryUserinfoQuaPage(userMap);
			 if (null != qqua) {
	        	 umUserinfoDomain.setUmUserinfoQuaList(qqua.getList()) ;
			 }
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			if(umUser != null) {
				paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
			}else {
				paramMap.put("umUser", null);
			}
		}
		// optype is the stripped type for u- and g- records and the full type for every other
		// branch.
		paramMap.put("optype", usersendType);
		// These API branches read umUserinfo or umUserinfoDomain directly. A record whose branch
		// left umUserinfo (or, for activateProcess, umUserinfoDomain) null, such as "ac-" or "g-",
		// is rejected with false for the APIs that need it.
		String apiCode = umUsersendList.getUsersendApiApicode();
		// Worked through: a "g-update" record aimed at um.umUserinfoBank.saveUserinfoBank has a
		// null umUserinfo and returns false here, while the same record aimed at any unlisted API
		// code passes on to the invocation.
		if(null == umUserinfo && ("up.upOpdata.appendDataByAddUser".equals(apiCode) || "act.actCommonService.activateProcess".equals(apiCode)
				|| "um.userinfoAchannel.saveUserinfoAchannel".equals(apiCode) || "um.umUserinfoBank.saveUserinfoBank".equals(apiCode))
				|| null == umUserinfoDomain && "act.actCommonService.activateProcess".equals(apiCode)) {
			logger.error(SYS_CODE+".sendApiUsersendList.umUserinfo.null", JsonUtil.buildNonNullBinder().toJson(umUsersendList));
			return false;
		}
		// appendDataByAddUser discards the branch payload, optype included, and sends only the
		// userinfo, depart and tenant codes.
		if("up.upOpdata.appendDataByAddUser".equals(umUsersendList.getUsersendApiApicode())) {
			paramMap.clear();
			paramMap.put("userInfoCode", umUserinfo.getUserinfoCode());
			paramMap.put("departCode", umUserinfo.getDepartCode());
			paramMap.put("tenantCode", umUserinfo.getTenantCode());
		}else if("act.actCommonService.activateProcess".equals(umUsersendList.getUsersendApiApicode())) {
			Map<String, Object> sendparamMap = new HashMap<String, Object>();
			ActCommonDomain actCommonDomain =new ActCommonDomain();
			actCommonDomain.setTenantCode(umUsersendList.getTenantCode());
			// The userinfo code serves as the business key, and callUrl names the API to call back
			// with the audit result.
			actCommonDomain.setBusinessKey(umUserinfo.getUserinfoCode());
			actCommonDomain.setInterfaceType("UmUserinfoDomain");
			actCommonDomain.setCallUrl("um.user.updateAuditCall");
			actCommonDomain.setParamMap(sendparamMap);
			actCommonDomain.setDepartCode(umUserinfo.getDepartCode());
			actCommonDomain.setStartUserType("4");
			actCommonDomain.setStartUser(umUserinfoDomain.getDepartCode());
			actCommonDomain.setStartName(umUserinfoDomain.getUserinfoCompname());
			actCommonDomain.setBusinessRemark(umUserinfoDomain.getUserinfoCompname());
			actCommonDomain.setEmployeeCode(umUserinfoDomain.getEmployeeCode());
			// setDepartCode is called twice; this later value, taken from umUserinfoDomain, is the
			// one that is kept.
			actCommonDomain.setDepartCode(umUserinfoDomain.getDepartCode());
			actCommonDomain.setCompanyCode(umUserinfoDomain.getCompanyCode());
			// The title joins two fields with a dash; userinfo code "c1" and company name "n1"
			// give "c1-n1".
			sendparamMap.put("title", umUserinfoDomain.getUserinfoCode()+"-"+umUserinfo.getUserinfoCompname());
			sendparamMap.put("umUserinfo", umUserinfoDomain);
			sendparamMap.put("umUser", umUser);
			sendparamMap.put("optype", umUsersendList.getUsersendType());
			paramMap.put("actCommonDomain", JsonUtil.buildNormalBinder().toJson(actCommonDomain));
		}else if("ur.userrightsBase.sendUserrightsOplist".equals(umUsersendList.getUsersendApiApicode())) {
			if(null == umUserinfoDomain) {
				logger.error(SYS_CODE+".sendApiUsersendList.sendUserrightsOplist", JsonUtil.buildNonNullBinder().toJson(umUsersendList));
				return false;
			}
			paramMap = new  HashMap<String, Object>();
			paramMap.put("umUserinfoDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
		}else if("um.userinfoAchannel.saveUserinfoAchannel".equals(umUsersendList.getUsersendApiApicode())) {
			UmUserinfoAchannelDomain umUserinfoAchannelDomain = new UmUserinfoAchannelDomain();
			// The parent code of the userinfo is used as the member code for the cached channel
			// lookup.
			Map<String,Object> channel = getChannel(umUserinfo.getUserinfoParentCode(),umUserinfo.getTenantCode());
			if(channel != null) {
				// String.valueOf turns a missing channelCode entry into the text "null" rather
				// than a null value.
				umUserinfoAchannelDomain.setChannelCode(String.valueOf(channel.get("channelCode")));
			}
			umUserinfoAchannelDomain.setMemberMcode(umUserinfo.getMemberMcode());//会员编号
			umUserinfoAchannelDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
			umUserinfoAchannelDomain.setUserinfoCompname(umUserinfo.getUserinfoCompname());
			umUserinfoAchannelDomain.setQualityCode(umUserinfo.getUserinfoQuality());
			umUserinfoAchannelDomain.setQualityQtypeCode(umUserinfo.getUserinfoQuality());
			// Audit state 2 and enable state 0 are fixed for every channel record created this
			// way.
			umUserinfoAchannelDomain.setUserinfoOtate(2);//审核状态
			umUserinfoAchannelDomain.setUserinfoBtate(0);//启用
			umUserinfoAchannelDomain.setTenantCode(umUserinfo.getTenantCode());
			
			
			paramMap.put("umUserinfoAchannelDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoAchannelDomain));
		}else if("um.umUserinfoBank.saveUserinfoBank".equals(umUsersendList.getUsersendApiApicode())) {
			UmUserinfoBankDomain umUserinfoBankDomain = new UmUserinfoBankDomain();
			umUserinfoBankDomain.setTenantCode(umUserinfo.getTenantCode());
			umUserinfoBankDomain.setUserinfoCompname(umUserinfo.getUserinfoCompname());
			umUserinfoBankDomain.setUserinfoType(umUserinfo.getUserinfoType());
			umUserinfoBankDomain.setChannelCode(umUserinfo.getUserinfoChannelcode());
			umUserinfoBankDomain.setChannelName(umUserinfo.getUserinfoChannelname());
			umUserinfoBankDomain.setUserinfoCode(umUserinfo.getUserinfoCode());
			// The certificate type is translated through CertificateeEnum.getNewKey from
			// userinfoCert1No, while the id number comes from userinfoCertNo.
			umUserinfoBankDomain.setUserinfoBankTidtype(CertificateeEnum.getNewKey(umUserinfo.getUserinfoCert1No()));
			umUserinfoBankDomain.setUserinfoBankTidno(umUserinfo.getUserinfoCertNo());
			umUserinfoBankDomain.setUserNickname(umUserinfo.getUserinfoCompname());
			umUserinfoBankDomain.setUserinfoBankPhone(umUserinfo.getUserinfoConPhone());
			umUserinfoBankDomain.setUserinfoBankOcode4(umUserinfo.getUserinfoQuality());
			
			paramMap.put("umUserinfoBankDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoBankDomain));
		
		}
		try {
			
			// Invokes the API through the internal router with version "1.0". The reply is cast to
			// String, so a reply of another type throws ClassCastException, which the catch below
			// turns into false.
			String msg = (String)getInternalRouter().inInvoke(umUsersendList.getUsersendApiApicode() , "1.0","0",paramMap);
			// A blank reply counts as success. A reply containing "{" is parsed as JSON and needs
			// state exactly "success". Any other text must equal "success" ignoring case, so
			// "SUCCESS" passes and "ok" fails.
			if(StringUtils.isNotBlank(msg)) {
			if(msg.indexOf("{")>=0) {
				Map<String,String> m =	JsonUtil.buildNormalBinder().getJsonToMap(msg,String.class,String.class);
				if(!"success".equals(m.get("state"))){
					logger.error(SYS_CODE+".sendApiUsersendList.m", msg);
					return false;
				}
				
			}else if(!"success".equals(msg.toLowerCase()) ){
				logger.error(SYS_CODE+".sendApiUsersendList.m1", msg);
				return false;
			}
			}
		} catch (Exception e) {
			// The payload is logged separately before the exception so the failed request can be
			// inspected.
			logger.error(SYS_CODE+".sendApiUsersendList.ex.paramMap", paramMap);
			logger.error(SYS_CODE+".sendApiUsersendList.ex", e);
			return false;
		}
		// Archiving happens only after a successful call. A copy failure is logged and the save
		// still runs with whatever was copied, so the archive tenant check can then raise an
		// ApiException.
		UmUsersendListbakDomain umUsersendListbakDomain = new UmUsersendListbakDomain();
		try {
			BeanUtils.copyAllPropertys(umUsersendListbakDomain, umUsersendList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".sendApiUsersendList.make", e);
		}
		// The archive gets its own generated code when the copy left usersendListbakCode blank. A
		// blank return is treated as a failed archive.
		String usersendBakCode = saveUsersendListbak(umUsersendListbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error(SYS_CODE+".sendApiUsersendList.bak", "添加失败");
			return false;
		}
		// The delete runs last, so a failed archive leaves the pending row in place; an exception
		// here leaves both the archive copy and the pending row.
		deleteUsersendListByCode(umUsersendList.getTenantCode(),umUsersendList.getUsersendListCode());
		return true;
	}
	/**
	 * Fetched lazily from the Spring context on first use by getUserService, then cached in this
	 * field.
	 */
	private UserService userService;
	public UserService getUserService() {
		if(null == this.userService) {
			this.userService = (UserService) SpringApplicationContextUtil.getBean("userService");
		}
		return userService;
	}
    /**
     * Class-wide lock and engine, shared by all instances. The engine is built once under the lock
     * on first access.
     */
    private static Object lock = new Object();
    private static EsSendEngineService esSendEngineService = null;

    /**
     * Every call takes the lock. The first call builds the engine around the Spring bean named
     * umUsersendListService and registers 100 poll threads; later calls return the same engine.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((UmUsersendListService) SpringApplicationContextUtil.getBean("umUsersendListService"));
                for (int i = 0; i < 100; i++) {
                	esSendEngineService.addPollPool(new EsSendEnginePollThread(esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }
    
    /**
     * Public entry point for one loading run of the pending list.
     */
    @Override
    public void loadUserListSendProcess() {
    	loadDb();
	}
    
    /**
     * Pages pending rows in ascending GMT_CREATE order and hands each non-empty page to a new put
     * thread on the shared engine. The start row and page size are read from the engine on each
     * pass, and the engine's start row is reset once the loop ends.
     */
    private void loadDb() {
		try {
			logger.info(SYS_CODE+".loadDb.start");
			Map<String,Object> map = new HashMap<>();
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			int startRow = 0;
			boolean flag = true;
			QueryResult<UmUsersendList> result =null;
			int xh = 0;
			do{
				// The start row is taken from the shared engine at the top of each pass.
				startRow = getEsSendEngineService().getStartRow();
		    	map.put("startRow", startRow);
				map.put("rows", getEsSendEngineService().getPage());
				logger.info(SYS_CODE+"queryUsersendListPage.req",JsonUtil.buildNonDefaultBinder().toJson(map));
				result = queryUsersendListPage(map);
				logger.info(SYS_CODE+"queryUsersendListPage.res",result.getTotal());
				// A page with no rows, or without page data, ends the loop without queuing a put
				// thread.
				if(null ==result ||null == result.getPageTools() || null ==result.getRows() || result.getRows().isEmpty()){
					flag = false;
				}else{
					startRow = result.getPageTools().getRecordCountNo();
					getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
					// A short page is the last one; e.g. 37 rows when the page size is 50 ends the
					// loop after queuing those rows.
					if(result.getRows().size() != getEsSendEngineService().getPage()){
						flag = false;
					}
				}
				// Pauses half a second between pages, so a run of 100 pages takes at least 50
				// seconds.
				Thread.sleep(500);
				++ xh;
				// stop after at most 100 pages per run
				if(xh > 100){
					flag = false;
				}
			}while(flag);
			// The reset runs only when the loop ends normally. An exception, including an
			// interrupt during the sleep, skips it and is rethrown as ApiException.
			getEsSendEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".loadDb.an.e", e);
		}
		logger.info(SYS_CODE+".loadDb.end");
	}
    /**
     * Reads channel data from the distributed cache under DisChannel-memberCode, trying the key
     * member-0-tenant first and then member-2-tenant. Member "m1" with tenant "t1" tries "m1-0-t1"
     * and then "m1-2-t1". Returns null when neither entry is cached.
     */
    private Map<String, Object> getChannel(String memberCode, String tenantCode) {
    	Map<String,Object> map = (Map<String, Object>)SupDisUtil.getMapJson("DisChannel-memberCode" , memberCode+"-0"+"-"+tenantCode,Map.class);
    	if(null==map){
        	map = (Map<String, Object>)SupDisUtil.getMapJson("DisChannel-memberCode" , memberCode+"-2"+"-"+tenantCode,Map.class);
    	}
    	return map;
	}

}
