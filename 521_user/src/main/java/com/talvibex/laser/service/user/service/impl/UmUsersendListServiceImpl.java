/*
 * Keeps a queue of pending send records and an archive table of sent ones, with create, read,
 * update, state-change and delete operations on each, and pushes queued records to other services
 * through the internal router. Each public write validates a domain object, copies it onto a model
 * and fills defaults: state 0, timestamps from the database clock and a code from getNo. It then
 * calls the matching mapper, turning mapper failures into ApiException or into a logged null.
 * saveApiUsersendList builds a payload for one queued record from the user, user info, group or
 * channel its type names, calls the API code stored on the record, and on success writes an
 * archive copy before deleting the queued row. loadUserListSendProcess pages through queued rows
 * oldest first and hands each page to a lazily built static send engine that starts with 100 poll
 * threads.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUsersendListMapper;
import com.talvibex.laser.service.user.dao.UmUsersendListbakMapper;
import com.talvibex.laser.service.user.domain.ActCommonDomain;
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
import com.talvibex.laser.service.user.model.UmUsersendList;
import com.talvibex.laser.service.user.model.UmUsersendListbak;
import com.talvibex.laser.service.user.service.UmGroupService;
import com.talvibex.laser.service.user.service.UmUserinfoChannelService;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;
import com.talvibex.laser.service.user.service.UmUsersendListService;
import com.talvibex.laser.service.user.service.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmUsersendListServiceImpl extends BaseServiceImpl implements UmUsersendListService {
    /**
     * Prefix for the log and exception keys written by loadDb; the other methods spell the same
     * prefix out in full in their keys.
     */
    private static final String SYS_CODE = "um.USER.UmUsersendListServiceImpl";

    /**
     * Mappers for queued and archived records, set through the setters below; every mapper call in
     * this class goes through one of them, so both must be injected before any public method runs.
     */
    private UmUsersendListMapper umUsersendListMapper;
    private UmUsersendListbakMapper umUsersendListbakMapper;

    public void setUmUsersendListMapper(UmUsersendListMapper umUsersendListMapper) {
        this.umUsersendListMapper = umUsersendListMapper;
    }

    public void setUmUsersendListbakMapper(UmUsersendListbakMapper umUsersendListbakMapper) {
        this.umUsersendListbakMapper = umUsersendListbakMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock; on any failure it logs and returns null, and callers then store a null
     * time.
     */
    private Date getSysDate() {
        try {
            return this.umUsersendListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getSysDate", e);
            return null;
        }
    }
    
    /**
     * Returns the joined validation messages, or an empty string when the domain is usable;
     * callers throw when the result is not blank. Example: a domain with a blank tenant code
     * yields "TenantCode为空;", and a null domain yields "参数为空".
     */
    private String checkUsersendList(UmUsersendListDomain umUsersendListDomain) {
        if (null == umUsersendListDomain) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils.isBlank(umUsersendListDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills what a new queued row needs: state 0 when unset, a creation time only when the caller
     * gave none, a modification time always, and a code from getNo keyed by the tenant when the
     * code is blank. getSysDate is called once per timestamp, so the two times can differ
     * slightly.
     */
    private void setUsersendListDefault(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return;
        }
        if (null == umUsersendList.getDataState()) {
            umUsersendList.setDataState(Integer.valueOf(0));
        }
        if (null == umUsersendList.getGmtCreate()) {
            umUsersendList.setGmtCreate(getSysDate());
        }
        umUsersendList.setGmtModified(getSysDate());
        if(StringUtils.isBlank(umUsersendList.getUsersendListCode())){
            umUsersendList.setUsersendListCode(getNo(null,"UmUsersendList", "umUsersendList", umUsersendList.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging a failure.
     */
    private int getUsersendListMaxCode() {
        int code = 0;
        try {
            return this.umUsersendListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListMaxCode", e);
            return code;
        }
    }

    /**
     * An update refreshes only the modification time; creation time, state and code keep whatever
     * the copied domain and the loaded row hold.
     */
    private void setUsersendListUpdataDefault(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return;
        }
        umUsersendList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any insert failure is wrapped in an ApiException so
     * callers see a thrown failure rather than a return value.
     */
    private void saveUsersendListModel(UmUsersendList umUsersendList) throws ApiException {
        if (null == umUsersendList) {
            return;
            }
        
            try {
                this.umUsersendListMapper.insert(umUsersendList);
            } catch (Exception e) {
                throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendListModel.ex", e);
            }
        
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing, and a mapper
     * failure surfaces as a single ApiException for the batch.
     */
    private void saveUsersendListBatchModel(List<UmUsersendList> umUsersendListList) throws ApiException {
        if (null == umUsersendListList || umUsersendListList.isEmpty()) {
            return;
        }
        try {
            this.umUsersendListMapper.insertBatch(umUsersendListList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendListBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, the same as a missing row, so callers
     * cannot tell the two cases apart.
     */
    private UmUsersendList getUsersendListModelById(Integer usersendlistId) {
        if (null == usersendlistId) {
            return null;
        }
        try {
            return this.umUsersendListMapper.selectByPrimaryKey(usersendlistId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListModelById", e);
        }
        return null;
    }

    /**
     * The map carries the tenant code and the code key the mapper reads; a null or empty map
     * returns null without querying.
     */
    private UmUsersendList getUsersendListModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return null;
            }
        
        try {
            return this.umUsersendListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero or several both throw the ".num" ApiException, as
     * does a mapper failure; a null or empty map is ignored.
     */
    private void delUsersendListModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return;
            }
        
        int num=0;
        try {
            num= umUsersendListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.delUsersendListModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException("um.USER.UmUsersendListServiceImpl.delUsersendListModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule by primary key; a null id is ignored rather than rejected.
     */
    private void deleteUsersendListModel(Integer usersendlistId) throws ApiException {
        if (null == usersendlistId) {
            return;
        }
        int i = 0;
        try {
            i = this.umUsersendListMapper.deleteByPrimaryKey(usersendlistId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.deleteUsersendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.deleteUsersendListModel.num");
        }
    }

    /**
     * Writes the whole row by primary key and throws unless exactly one row changed, so updating a
     * row removed in the meantime fails.
     */
    private void updateUsersendListModel(UmUsersendList umUsersendList) throws ApiException {
        if (null == umUsersendList) {
            return;
        }
        int i = 0;
        try {
            i = this.umUsersendListMapper.updateByPrimaryKey(umUsersendList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListModel.num");
        }
    }

    /**
     * Builds the state-change parameters: the id, the new state and the expected old state, then
     * any extra entries from expmap, which replace those keys if they repeat them. Unlike the full
     * update, any positive row count passes and only zero changed rows throws. A null id or null
     * new state makes the call a no-op.
     */
    private void updateStateUsersendListModel(Integer usersendlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == usersendlistId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usersendlistId", usersendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUsersendListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListModel.null");
        }
    }

    /**
     * Same as the id variant but keyed by tenant and code; a blank code or null state returns
     * without touching the database, while a null tenant code is still passed through.
     */
    private void updateStateUsersendListModelByCode(String tenantCode, String usersendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(usersendlistCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usersendlistCode", usersendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUsersendListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given;
     * updateUsersendList passes the loaded row so the domain's fields land on the stored values. A
     * copy failure is logged and yields null.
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
            this.logger.error("um.USER.UmUsersendListServiceImpl.makeUsersendList", e);
            return null;
        }
        return umUsersendList;
    }

    /**
     * Builds the return-shaped copy of a model; a null model or a failed copy gives null.
     */
    private UmUsersendListReDomain makeUmUsersendListReDomain(UmUsersendList umUsersendList) {
        if (null == umUsersendList) {
            return null;
        }
        UmUsersendListReDomain umUsersendListReDomain = new UmUsersendListReDomain();
        try {
            BeanUtils.copyAllPropertys(umUsersendListReDomain, umUsersendList);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.makeUmUsersendListReDomain", e);
            return null;
        }
        return umUsersendListReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging keys such as startRow and rows and
     * the ordering keys come from the caller; failures are logged and give null rather than an
     * empty list.
     */
    private List<UmUsersendList> queryUsersendListModelPage(Map<String, Object> parammap) {
        try {
            return umUsersendListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.queryUsersendListModel", e);
        }
        return null;
    }

    /**
     * Counts with the same map as the page query; a failure is logged and reported as 0.
     */
    private int countUsersendList(Map<String, Object> map) {
    	int count=0;
        try {
            count= umUsersendListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.countUsersendList", e);
        }
        return count;
    }
    
    /**
     * Validation runs before any copying, so an invalid domain never reaches the mapper; the
     * returned model already carries its final code, which the save methods hand back to their
     * callers.
     */
    private UmUsersendList createUmUsersendList(UmUsersendListDomain umUsersendListDomain) {
        String str = checkUsersendList(umUsersendListDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendList.checkUsersendList", str);
        }
        UmUsersendList umUsersendList = makeUsersendList(umUsersendListDomain, null);
        setUsersendListDefault(umUsersendList);
        return umUsersendList;
    }

    /**
     * Archive counterpart of checkUsersendList: a null domain or a blank tenant code produces a
     * non-blank message.
     */
    private String checkUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) {
        if (null == umUsersendListbakDomain) {
            return "参数为空";
        }
        String str = "";
        if(StringUtils.isBlank(umUsersendListbakDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Archive rows get the same defaults as queued rows, but the code comes from getNo under its
     * own UmUsersendListbak key.
     */
    private void setUsersendListbakDefault(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return;
        }
        if (null == umUsersendListbak.getDataState()) {
            umUsersendListbak.setDataState(Integer.valueOf(0));
        }
        if (null == umUsersendListbak.getGmtCreate()) {
            umUsersendListbak.setGmtCreate(getSysDate());
        }
        umUsersendListbak.setGmtModified(getSysDate());
        if(StringUtils.isBlank(umUsersendListbak.getUsersendListbakCode())){
            umUsersendListbak.setUsersendListbakCode(getNo(null,"UmUsersendListbak", "umUsersendListbak", umUsersendListbak.getTenantCode()));
        }
    }

    private int getUsersendListbakMaxCode() {
        int code = 0;
        try {
            return this.umUsersendListbakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListbakMaxCode", e);
            return code;
        }
    }

    private void setUsersendListbakUpdataDefault(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return;
        }
        umUsersendListbak.setGmtModified(getSysDate());
    }

    /**
     * Null is skipped; insert failures become an ApiException.
     */
    private void saveUsersendListbakModel(UmUsersendListbak umUsersendListbak) throws ApiException {
        if (null == umUsersendListbak) {
            return;
        }
        try {
            this.umUsersendListbakMapper.insert(umUsersendListbak);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendListbakModel.ex", e);
        }
    }

    /**
     * One mapper call for the whole archive list; null or empty lists do nothing.
     */
    private void saveUsersendListbakBatchModel(List<UmUsersendListbak> umUsersendListbakList) throws ApiException {
        if (null == umUsersendListbakList || umUsersendListbakList.isEmpty()) {
            return;
        }
        try {
            this.umUsersendListbakMapper.insertBatch(umUsersendListbakList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendListbakBatchModel.ex", e);
        }
    }

    /**
     * Failures are logged and reported as null, like a missing archive row.
     */
    private UmUsersendListbak getUsersendListbakModelById(Integer usersendListbakId) {
        if (null == usersendListbakId) {
            return null;
        }
        try {
            return this.umUsersendListbakMapper.selectByPrimaryKey(usersendListbakId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListbakModelById", e);
        }
        return null;
    }

    private UmUsersendListbak getUsersendListbakModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return null;
            }
        
        try {
            return this.umUsersendListbakMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.getUsersendListbakModelByCode", e);
            return null;
        }
    }

    /**
     * Used by deleteUsersendListbakByCode; throws unless exactly one archive row was deleted.
     */
    private void delUsersendListbakModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return;
            }
        
        int num=0;
        try {
            num= umUsersendListbakMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.delUsersendListbakModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException("um.USER.UmUsersendListServiceImpl.delUsersendListbakModelByCode.num");
        }
    }

    /**
     * Exactly-one rule by archive id; a null id is ignored.
     */
    private void deleteUsersendListbakModel(Integer usersendListbakId) throws ApiException {
        if (null == usersendListbakId) {
            return;
        }
        int i = 0;
        try {
            i = this.umUsersendListbakMapper.deleteByPrimaryKey(usersendListbakId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.deleteUsersendListbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.deleteUsersendListbakModel.num");
        }
    }

    /**
     * Full-row archive update that throws unless exactly one row changed.
     */
    private void updateUsersendListbakModel(UmUsersendListbak umUsersendListbak) throws ApiException {
        if (null == umUsersendListbak) {
            return;
        }
        int i = 0;
        try {
            i = this.umUsersendListbakMapper.updateByPrimaryKey(umUsersendListbak);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListbakModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListbakModel.num");
        }
    }

    /**
     * State change by archive id; expmap entries override the built keys, and zero changed rows
     * throws.
     */
    private void updateStateUsersendListbakModel(Integer usersendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == usersendListbakId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usersendListbakId", usersendListbakId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUsersendListbakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListbakModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListbakModel.null");
        }
    }

    /**
     * Archive state change by tenant and code; a blank code or null state is a no-op.
     */
    private void updateStateUsersendListbakModelByCode(String tenantCode, String usersendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((StringUtils.isBlank(usersendListbakCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("usersendListbakCode", usersendListbakCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        if ((null != expmap) && (!expmap.isEmpty())) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUsersendListbakMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListbakModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateStateUsersendListbakModelByCode.null");
        }
    }

    /**
     * Copies an archive domain onto the given or a new model; a copy failure is logged and yields
     * null.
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
            this.logger.error("um.USER.UmUsersendListServiceImpl.makeUsersendListbak", e);
            return null;
        }
        return umUsersendListbak;
    }

    /**
     * Return-shaped copy of an archive model, null on null input or failed copy.
     */
    private UmUsersendListbakReDomain makeUmUsersendListbakReDomain(UmUsersendListbak umUsersendListbak) {
        if (null == umUsersendListbak) {
            return null;
        }
        UmUsersendListbakReDomain umUsersendListbakReDomain = new UmUsersendListbakReDomain();
        try {
            BeanUtils.copyAllPropertys(umUsersendListbakReDomain, umUsersendListbak);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.makeUmUsersendListbakReDomain", e);
            return null;
        }
        return umUsersendListbakReDomain;
    }

    /**
     * Caller's map goes straight to the mapper; failures give null.
     */
    private List<UmUsersendListbak> queryUsersendListbakModelPage(Map<String, Object> parammap) {
        try {
            return umUsersendListbakMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.queryUsersendListbakModel", e);
        }
        return null;
    }

    /**
     * Archive count with the page filter; failures give 0.
     */
    private int countUsersendListbak(Map<String, Object> map) {
    	int count=0;
        try {
            count= umUsersendListbakMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendListServiceImpl.countUsersendListbak", e);
        }
        return count;
    }
    
    /**
     * Used by saveUsersendListbak, which saveApiUsersendList calls after a successful send, so a
     * sent record with a blank tenant code makes archiving throw.
     */
    private UmUsersendListbak createUmUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) {
        String str = checkUsersendListbak(umUsersendListbakDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.saveUsersendListbak.checkUsersendListbak", str);
        }
        UmUsersendListbak umUsersendListbak = makeUsersendListbak(umUsersendListbakDomain, null);
        setUsersendListbakDefault(umUsersendListbak);
        return umUsersendListbak;
    }



    /**
     * Inserts one queued record and returns its code, generated when the domain had none.
     */
    @Override
    public String saveUsersendList(UmUsersendListDomain umUsersendListDomain) throws ApiException {
        UmUsersendList umUsersendList = createUmUsersendList(umUsersendListDomain);
        saveUsersendListModel(umUsersendList);
        return umUsersendList.getUsersendListCode();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid
     * element throws before anything is written; returns the models with their codes, or null for
     * a null or empty list.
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
     * Same as the method above but returns only the code of the last element; for three domains it
     * returns the third record's code.
     */
    @Override
    public String saveUsersendListBatch(List<UmUsersendListDomain> umUsersendListDomainList) throws ApiException {
    	if (null == umUsersendListDomainList || umUsersendListDomainList.isEmpty()) {
            return null;
            }
        List<UmUsersendList> umUsersendListList = new ArrayList<UmUsersendList>();
        String code="";
        for (UmUsersendListDomain umUsersendListDomain : umUsersendListDomainList) {
            UmUsersendList umUsersendList = createUmUsersendList(umUsersendListDomain);
            code=umUsersendList.getUsersendListCode();
            umUsersendListList.add(umUsersendList);
        }
        saveUsersendListBatchModel(umUsersendListList);
        return code;
    }

    /**
     * Straight delegation; a null id or state is a no-op, and zero changed rows throws.
     */
    @Override
    public void updateUsersendListState(Integer usersendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateUsersendListModel(usersendlistId, dataState, oldDataState, map);
    }

    @Override
    public void updateUsersendListStateByCode(String tenantCode, String usersendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateUsersendListModelByCode(tenantCode, usersendlistCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by the domain's id, copies the domain over it, refreshes the
     * modification time and writes the whole row; a missing row throws "数据为空" before any write.
     */
    @Override
    public void updateUsersendList(UmUsersendListDomain umUsersendListDomainUp) throws ApiException {
        String str = checkUsersendList(umUsersendListDomainUp);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendList.checkUsersendList", str);
        }
        UmUsersendList umUsersendListUp = getUsersendListModelById(umUsersendListDomainUp.getUsersendListId());
        if (null == umUsersendListUp) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendList.null", "数据为空");
        }
        UmUsersendList umUsersendList = makeUsersendList(umUsersendListDomainUp, umUsersendListUp);
        setUsersendListUpdataDefault(umUsersendList);
        updateUsersendListModel(umUsersendList);
    }

    @Override
    public UmUsersendList getUsersendList(Integer usersendlistId) {
        return getUsersendListModelById(usersendlistId);
    }


    @Override
    public void deleteUsersendList(Integer usersendlistId) throws ApiException {
    	deleteUsersendListModel(usersendlistId);
    }

    /**
     * The record count uses the same filter map, so it counts all matching rows rather than just
     * this page; the list is null when the query failed.
     */
    @Override
    public QueryResult<UmUsersendList> queryUsersendListPage(Map<String, Object> map) {
        List<UmUsersendList> list = queryUsersendListModelPage(map);
        QueryResult<UmUsersendList> result = new  QueryResult<UmUsersendList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUsersendList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Queries with keys tenantCode and usersendlistCode; a null code still queries because the map
     * is not empty.
     */
    @Override
    public UmUsersendList getUsersendListByCode(String tenantCode, String usersendlistCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendlistCode", usersendlistCode);
		return getUsersendListModelByCode(map);
    }

    /**
     * Deletes by tenant and code and throws unless exactly one row was removed;
     * saveApiUsersendList calls this to drop a record once it has been archived.
     */
    @Override
    public void deleteUsersendListByCode(String tenantCode, String usersendlistCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendListCode", usersendlistCode);
		delUsersendListModelByCode(map);
    }



    /**
     * Archives one record and returns its archive code.
     */
    @Override
    public String saveUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomain) throws ApiException {
        UmUsersendListbak umUsersendListbak = createUmUsersendListbak(umUsersendListbakDomain);
        saveUsersendListbakModel(umUsersendListbak);
        return umUsersendListbak.getUsersendListbakCode();
    }

    /**
     * Validates every archive domain before the single insert and returns the last element's code;
     * null for a null or empty list.
     */
    @Override
    public String saveUsersendListbakBatch(List<UmUsersendListbakDomain> umUsersendListbakDomainList) throws ApiException {
    	if (null == umUsersendListbakDomainList || umUsersendListbakDomainList.isEmpty()) {
            return null;
            }
        List<UmUsersendListbak> umUsersendListbakList = new ArrayList<UmUsersendListbak>();
        String code="";
        for (UmUsersendListbakDomain umUsersendListbakDomain : umUsersendListbakDomainList) {
            UmUsersendListbak umUsersendListbak = createUmUsersendListbak(umUsersendListbakDomain);
            code=umUsersendListbak.getUsersendListbakCode();
            umUsersendListbakList.add(umUsersendListbak);
        }
        saveUsersendListbakBatchModel(umUsersendListbakList);
        return code;
    }

    @Override
    public void updateUsersendListbakState(Integer usersendListbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateUsersendListbakModel(usersendListbakId, dataState, oldDataState, map);
    }

    @Override
    public void updateUsersendListbakStateByCode(String tenantCode, String usersendListbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	updateStateUsersendListbakModelByCode(tenantCode, usersendListbakCode, dataState, oldDataState, map);
    }

    /**
     * Loads the archive row by id, copies the domain over it, refreshes the modification time and
     * writes it; a missing row throws "数据为空".
     */
    @Override
    public void updateUsersendListbak(UmUsersendListbakDomain umUsersendListbakDomainUp) throws ApiException {
        String str = checkUsersendListbak(umUsersendListbakDomainUp);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListbak.checkUsersendListbak", str);
        }
        UmUsersendListbak umUsersendListbakUp = getUsersendListbakModelById(umUsersendListbakDomainUp.getUsersendListbakId());
        if (null == umUsersendListbakUp) {
            throw new ApiException("um.USER.UmUsersendListServiceImpl.updateUsersendListbak.null", "数据为空");
        }
        UmUsersendListbak umUsersendListbak = makeUsersendListbak(umUsersendListbakDomainUp, umUsersendListbakUp);
        setUsersendListbakUpdataDefault(umUsersendListbak);
        updateUsersendListbakModel(umUsersendListbak);
    }

    @Override
    public UmUsersendListbak getUsersendListbak(Integer usersendListbakId) {
        return getUsersendListbakModelById(usersendListbakId);
    }

    @Override
    public void deleteUsersendListbak(Integer usersendListbakId) throws ApiException {
    	deleteUsersendListbakModel(usersendListbakId);
    }

    /**
     * Archive page plus a count of every row matching the same map.
     */
    @Override
    public QueryResult<UmUsersendListbak> queryUsersendListbakPage(Map<String, Object> map) {
        List<UmUsersendListbak> list = queryUsersendListbakModelPage(map);
        QueryResult<UmUsersendListbak> result = new  QueryResult<UmUsersendListbak>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countUsersendListbak(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Archive lookup with keys tenantCode and usersendListbakCode.
     */
    @Override
    public UmUsersendListbak getUsersendListbakByCode(String tenantCode, String usersendListbakCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendListbakCode", usersendListbakCode);
		return getUsersendListbakModelByCode(map);
    }

    /**
     * Archive delete by tenant and code with the exactly-one rule.
     */
    @Override
    public void deleteUsersendListbakByCode(String tenantCode, String usersendListbakCode) throws ApiException {
    	Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("usersendListbakCode", usersendListbakCode);
		delUsersendListbakModelByCode(map);
    }

    
    /**
     * Taken from the application context on first use instead of being injected, then cached in
     * the field.
     */
    UmUserinfoChannelService umUserinfoChannelService;
	public UmUserinfoChannelService getUmUserinfoChannelService() {
		if (null == umUserinfoChannelService) {
			umUserinfoChannelService = (UmUserinfoChannelService) ApplicationContextUtil
					.getService("umUserinfoChannelService");
		}
		return umUserinfoChannelService;
	}
	/**
	 * Injected by setter and called without a null check in saveApiUsersendList, so it must be set
	 * before that method runs.
	 */
	UmUserinfoQuaService umUserinfoQuaService;

	public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
		this.umUserinfoQuaService = umUserinfoQuaService;
	}
	
	/**
	 * Converts channel models to domains one by one; a failed copy is ignored and still adds a
	 * domain at that position, so the output matches the input in size. A null or empty input
	 * gives null.
	 */
	private List<UmUserinfoChannelDomain> makeUmUserinfoChannelDomain(List<UmUserinfoChannel> umUserinfoChannelList) {
		if (ListUtil.isEmpty(umUserinfoChannelList))
			return null;

		List<UmUserinfoChannelDomain> domainList = new ArrayList<UmUserinfoChannelDomain>();
		for (UmUserinfoChannel umUserinfoChannel : umUserinfoChannelList) {
			UmUserinfoChannelDomain umUserinfoChannelDomain = new UmUserinfoChannelDomain();
			try {
				BeanUtils.copyAllPropertys(umUserinfoChannelDomain, umUserinfoChannel);
			} catch (Exception e) {
			}
			domainList.add(umUserinfoChannelDomain);
		}
		return domainList;
	}
	
	/**
	 * Injected by setter; used only for group records whose type is not g-delete.
	 */
	UmGroupService umGroupService;
	public void setUmGroupService(UmGroupService umGroupService) {
		this.umGroupService = umGroupService;
	}
	  /**
     * 所需参数： 
     * 
     * userinfoCode
     * tenantCode
     * 
     */
    @Override
    public boolean saveApiUsersendList(UmUsersendList umUsersendList) throws ApiException {
    	// Needs a record with user code and tenant code, otherwise returns false without logging.
    	// Returns true only after the target API reported success, the archive copy was saved and
    	// the queued row deleted; lookup and call failures return false and leave the record
    	// queued.
    	if(null==umUsersendList||StringUtils.isBlank(umUsersendList.getUserinfoCode())||StringUtils.isBlank(umUsersendList.getTenantCode())){
    		return false;
    	}
    	UmUserinfo umUserinfo =null;
    	UmUser umUser=null;
    	Map<String, Object> paramMap=new HashMap<>();
		Map<String, Object> userMap=new HashMap<>();
		// userMap is the shared filter for user, channel and qualification queries; keys added in
		// the branches below accumulate in it.
		userMap.put("tenantCode", umUsersendList.getTenantCode());
		//报送类型转这存档类型
		String usersendType=umUsersendList.getUsersendType();
		UmUserinfoDomain umUserinfoDomain =null;
		// Types are routed by substring in the order u-, g-, ac-, then everything else. indexOf
		// finds the marker anywhere, and replaceAll strips every occurrence, so "u-add" gives the
		// optype "add". The type must be non-null because indexOf is called on it.
		if (umUsersendList.getUsersendType().indexOf("u-") >= 0) {
			usersendType=umUsersendList.getUsersendType().replaceAll("u-", "");
			// In this branch userinfoCode holds a user code: the user is found first, and its
			// userPcode leads to the user info.
			umUser=this.getUserService().getUserByCode(umUsersendList.getUserinfoCode(), umUsersendList.getTenantCode());
			if(null==umUser){
				logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umUser.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
				return false;
			}
			umUserinfo=this.getUserService().getUserinfoByCode(umUser.getUserPcode(), umUsersendList.getTenantCode());
			if(null==umUserinfo){
				logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umUserinfo.u", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
				return false;
			}
			// Channels and qualifications are queried by the resolved user info code plus the
			// tenant.
			userMap.put("userinfoCode",  umUserinfo.getUserinfoCode());
			QueryResult<UmUserinfoChannel> qchannlelist = getUmUserinfoChannelService().queryUserinfoChannelPage(userMap);
			umUserinfoDomain = new UmUserinfoDomain();
			// A failed copy is ignored and the domain is still sent.
			try {
				BeanUtils.copyAllPropertys(umUserinfoDomain, umUserinfo);
			} catch (Exception e) {
			}
			if (null != qchannlelist) {
				umUserinfoDomain.setUmUserinfoChannelDomainList(makeUmUserinfoChannelDomain(qchannlelist.getList()));
			}
			QueryResult<UmUserinfoQua> qqua = umUserinfoQuaService.queryUserinfoQuaPage(userMap);
			if (null != qqua) {
				umUserinfoDomain.setUmUserinfoQuaList(qqua.getList());
			}
			// Both JSON entries are sent unless an API-specific block below rebuilds or clears the
			// map.
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
		} else if (umUsersendList.getUsersendType().indexOf("g-") >= 0) {
			UmGroup umGroup=null;
			usersendType=umUsersendList.getUsersendType().replaceAll("g-", "");
			// For g-delete the group is read from the JSON in memo instead of a lookup; other g-
			// types look it up by tenant and code and fail when it is missing.
			if("g-delete".equals(umUsersendList.getUsersendType())){
				umGroup = (UmGroup)JsonUtil.buildNonDefaultBinder().getJsonToObject(umUsersendList.getMemo(), UmGroup.class);
			}else {
				umGroup=umGroupService.getGroupByCode(umUsersendList.getTenantCode(), umUsersendList.getUserinfoCode());
				if(null==umGroup){
					logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umGroup", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
					return false;
				}
			}
			paramMap.put("umGroup", JsonUtil.buildNonDefaultBinder().toJson(umGroup));
		}else if (umUsersendList.getUsersendType().indexOf("ac-") >= 0) {
			// ac- records pass the code and tenant through with no lookups, so umUserinfo and
			// umUserinfoDomain stay null.
			paramMap.put("userinfoAchannelCode", umUsersendList.getUserinfoCode());
			paramMap.put("tenantCode", umUsersendList.getTenantCode());
		} else {
			// Default branch: userinfoCode is a user info code. A missing user info fails the
			// send, but a missing user is only logged and umUser is sent as null.
			umUserinfo=this.getUserService().getUserinfoByCode(umUsersendList.getUserinfoCode(), umUsersendList.getTenantCode());
			if(null==umUserinfo){
				logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umUserinfo", umUsersendList.getUserinfoCode()+"-"+umUsersendList.getTenantCode());
				return false;
			}
			userMap.put("userPcode", umUserinfo.getUserinfoCode());
			// Takes the first user whose userPcode is this user info code; with several matches
			// the query's order decides which.
			QueryResult<UmUser> umUserList=this.getUserService().queryUserPage(userMap);
			if(null!=umUserList&&umUserList.getList().size()>0){
				umUser=umUserList.getList().get(0);
			}else {
				// 账号不存在，不阻止下一步
				logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umUserList");
			}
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
				umUserinfoDomain.setUmUserinfoQuaList(qqua.getList());
			}
			paramMap.put("umUserinfo", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
			if(umUser !=null) {
				paramMap.put("umUser", JsonUtil.buildNormalBinder().toJson(umUser));
			}else {
				paramMap.put("umUser", null);
			}
			
		}
		// optype carries the stripped type; the appendDataByAddUser and sendUserrightsOplist
		// blocks below replace the map and drop it.
		paramMap.put("optype", usersendType);
		// "g-" and "ac-" records carry no umUserinfo, which these two APIs read; they return false.
		if(null==umUserinfo&&("up.upOpdata.appendDataByAddUser".equals(umUsersendList.getUsersendApiApicode())||"act.actCommonService.activateProcess".equals(umUsersendList.getUsersendApiApicode()))) {
			logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.umUserinfo.null", JsonUtil.buildNonNullBinder().toJson(umUsersendList));
			return false;
		}
		//传值的清理
		if("up.upOpdata.appendDataByAddUser".equals(umUsersendList.getUsersendApiApicode())) {
			//清理umUserinfo 和 umUser
			paramMap.clear();
			paramMap.put("userInfoCode", umUserinfo.getUserinfoCode());
			paramMap.put("departCode",umUserinfo.getDepartCode());
			paramMap.put("tenantCode",umUserinfo.getTenantCode());
			
		}else if("act.actCommonService.activateProcess".equals(umUsersendList.getUsersendApiApicode())) {
			// activateProcess receives an ActCommonDomain as JSON, keyed by the user info code as
			// business key, with um.user.updateAuditCall as its callback. The entries built above
			// stay in paramMap next to it. The nested sendparamMap carries the full type with its
			// prefix, unlike optype.
			Map<String, Object> sendparamMap=new HashMap<>();
			ActCommonDomain actCommonDomain = new ActCommonDomain();
			actCommonDomain.setTenantCode(umUsersendList.getTenantCode());
			actCommonDomain.setBusinessKey(umUserinfo.getUserinfoCode());
			actCommonDomain.setInterfaceType("UmUserinfoDomain");
			actCommonDomain.setCallUrl("um.user.updateAuditCall");
			actCommonDomain.setParamMap(sendparamMap);
			actCommonDomain.setDepartCode(umUserinfo.getDepartCode());			
			actCommonDomain.setStartUserType("4");
			// umUserinfoDomain is non-null here: each branch that sets umUserinfo also builds
			// umUserinfoDomain, and the check above returned false when umUserinfo was null.
			actCommonDomain.setStartUser(umUserinfoDomain.getDepartCode());
			actCommonDomain.setStartName(umUserinfoDomain.getUserinfoCompname());
			//业务备注
			
			actCommonDomain.setBusinessRemark(umUserinfoDomain.getUserinfoCompname());
			
			
			actCommonDomain.setEmployeeCode(umUserinfoDomain.getEmployeeCode());
			// departCode is set a second time; this later value, taken from the copied domain, is
			// the one kept.
			actCommonDomain.setDepartCode(umUserinfoDomain.getDepartCode());	
			actCommonDomain.setCompanyCode(umUserinfoDomain.getCompanyCode());
			sendparamMap.put("title", umUserinfoDomain.getUserinfoCode() + "-" + umUserinfo.getUserinfoCompname());
			sendparamMap.put("umUserinfo", umUserinfoDomain);
			sendparamMap.put("umUser", umUser);
			sendparamMap.put("optype", umUsersendList.getUsersendType());
			paramMap.put("actCommonDomain",JsonUtil.buildNormalBinder().toJson( actCommonDomain));
		}else if("ur.userrightsBase.sendUserrightsOplist".equals(umUsersendList.getUsersendApiApicode())) {
			// sendUserrightsOplist needs the user info domain, which g- and ac- records lack, and
			// is sent that domain alone in a fresh map.
			if(null==umUserinfoDomain) {
				logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.sendUserrightsOplist", JsonUtil.buildNonNullBinder().toJson(umUsersendList));
				return false;
			}
			paramMap=new HashMap<>();
			paramMap.put("umUserinfoDomain",JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
		}
		try{
			// Calls the API code stored on the record at version "1.0". A blank reply counts as
			// success. A reply containing "{" is parsed as JSON and its state must be "success".
			// Any other reply must equal "success" ignoring case, so "SUCCESS" passes and
			// {"state":"fail"} fails.
			String msg =(String)this.getInternalRouter().inInvoke(umUsersendList.getUsersendApiApicode(), "1.0", "0", paramMap);
			if(StringUtils.isNotBlank(msg)){
				if(msg.indexOf("{")>=0) {
					Map<String,String> m=JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class,String.class);
					if(!"success".equals(m.get("state"))){
						logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.m", msg);
						return false;
					}
				}else {
					if(!"success".equals(msg.toLowerCase())){
						logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.m1", msg);
						return false;
					}
				}
				
			}
		}catch (Exception e) {
			// Any exception from the call or from parsing the reply leaves the record queued.
			logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.ex", e);
			return false;
		}
		// A failed copy is only logged; archiving is still attempted with whatever fields were
		// copied.
		UmUsersendListbakDomain  umUsersendListbakDomain=new UmUsersendListbakDomain ();
		try {
			BeanUtils.copyAllPropertys(umUsersendListbakDomain, umUsersendList);
		} catch (Exception e) {
			logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.make", e);
		}
		
		// The archive row is written before the queued row is deleted; if the delete then throws,
		// its ApiException reaches the caller after the archive insert has already run.
		String usersendBakCode=saveUsersendListbak(umUsersendListbakDomain);
		if(StringUtils.isBlank(usersendBakCode)){
			logger.error("um.USER.UmUsersendListServiceImpl.sendApiUsersendList.bak", "添加失败");
			return false;
		}
		deleteUsersendListByCode(umUsersendList.getTenantCode(), umUsersendList.getUsersendListCode());
    	return true;
    }



    /**
     * Looked up by the bean name "userService" on first use and cached.
     */
    private UserService userService;
    public UserService getUserService(){
        if(null==userService){
            userService = (UserService)SpringApplicationContextUtil.getBean("userService");
        }
        return userService;
    }
    
  //上下文，静态单例实现
    private static EsSendEngineService esSendEngineService = null;
    /**
     * Guards creation of the static send engine shared by all instances of this class.
     */
    private static Object lock = new Object();// 同步锁
    /**
     * The first call builds the engine around the "umUsersendListService" bean and adds 100 poll
     * threads; later calls return that same instance. Because both the field and the lock are
     * static, all instances share the one engine.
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
     * Starts one load of queued records into the send engine; see loadDb for the paging rules.
     */
    @Override
    public void loadUserListSendProcess() {
	loadDb();
    }
    
    /**
     * 加载数据实现加载
     */
    private void loadDb() {
	// Pages through queued rows ordered by GMT_CREATE ascending. Before each query it asks the
	// engine for the start row and page size, and it hands each non-empty page to a new put
	// thread. It stops on an empty page, on a page shorter than the engine's page size, or after
	// 101 queries, sleeping 500 ms after each query. With a page size of 50, a page of 20 rows is
	// handed on and then ends the loop.
	try {
	    logger.info(SYS_CODE + ".loadDb.start");
	    Map<String, Object> map = new HashMap<>();
	    // Oldest-first order means records are handed to the engine in creation order within each
	    // page.
	    map.put("order", true);
	    map.put("orderStr", "GMT_CREATE asc");
	    int startRow = 0;
	    boolean flag = true;
	    QueryResult<UmUsersendList> result = null;
	    int xh = 0;
	    do {
		startRow = getEsSendEngineService().getStartRow();
		map.put("startRow", startRow);
		// The page size comes from the engine on every pass, and the short-page check below
		// compares against the same value.
		map.put("rows", getEsSendEngineService().getPage());
		logger.info(SYS_CODE + "queryUsersendListPage.req", JsonUtil.buildNonDefaultBinder().toJson(map));
		result = queryUsersendListPage(map);
		logger.info(SYS_CODE + "queryUsersendListPage.res", result.getTotal());

		if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
		    flag = false;
		} else {
		    startRow = result.getPageTools().getRecordCountNo();
		    getEsSendEngineService().addPutPool(new EsSendEnginePutThread(getEsSendEngineService(), result.getRows()));
		    if (result.getRows().size() != getEsSendEngineService().getPage()) {
			flag = false;
		    }
		}
		// The pause follows every query, including the last one.
		Thread.sleep(500);
		xh++;
		// xh counts queries; once it passes 100 the loop ends, capping one load at 101 pages.
		if (xh > 100) {
		    flag = false;
		}
	    } while (flag);
	    // initStartRow runs only when the loop ended without an exception; any failure, including
	    // an interrupted sleep, is rethrown as ApiException and skips it.
	    getEsSendEngineService().initStartRow();
	} catch (Exception e) {
	    throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
	}
	logger.info(SYS_CODE + ".loadDb.end");
    }

}
