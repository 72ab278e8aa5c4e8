/*
 * Stores, reads, updates and deletes two kinds of record, UmUsersendApi and UmUsersendApiconf,
 * each through its own mapper, and both paths follow the same pattern. A write turns the incoming
 * domain object into a model with BeanUtils, fills default values, and hands it to the mapper.
 * Write failures become ApiException, and writes that must touch exactly one row throw when the
 * row count differs. Read failures are logged and come back as null or 0. Both mappers must be
 * injected through their setters before any call, and the database clock is read through the
 * UmUsersendApi mapper for both record kinds.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUsersendApiMapper;
import com.talvibex.laser.service.user.dao.UmUsersendApiconfMapper;
import com.talvibex.laser.service.user.domain.UmUsersendApiDomain;
import com.talvibex.laser.service.user.domain.UmUsersendApiReDomain;
import com.talvibex.laser.service.user.domain.UmUsersendApiconfDomain;
import com.talvibex.laser.service.user.domain.UmUsersendApiconfReDomain;
import com.talvibex.laser.service.user.model.UmUsersendApi;
import com.talvibex.laser.service.user.model.UmUsersendApiconf;
import com.talvibex.laser.service.user.service.UmUsersendApiService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logger and createUUIDString used below are inherited, since this class does not declare
 * them.
 */
public class UmUsersendApiServiceImpl extends BaseServiceImpl implements UmUsersendApiService {
    private static final String SYS_CODE = "um.USER.UmUsersendApiServiceImpl";

    /**
     * Besides the UmUsersendApi table work, this mapper supplies the database time through
     * selectSysDate. That means the conf methods that stamp timestamps also need it to be set.
     */
    private UmUsersendApiMapper umUsersendApiMapper;

    /**
     * Setter injection; the field stays null until this is called, and every UmUsersendApi method,
     * plus getSysDate, dereferences it.
     */
    public void setUmUsersendApiMapper(UmUsersendApiMapper umUsersendApiMapper) {
        this.umUsersendApiMapper = umUsersendApiMapper;
    }

    /**
     * Used only by the UmUsersendApiconf methods; injected through setumUsersendApiconfMapper
     * below, under that exact method name.
     */
    private UmUsersendApiconfMapper umUsersendApiconfMapper;

    public void setumUsersendApiconfMapper(UmUsersendApiconfMapper umUsersendApiconfMapper) {
        this.umUsersendApiconfMapper = umUsersendApiconfMapper;
    }

    /**
     * Reads the current time from the database, so gmtCreate and gmtModified follow the database
     * clock rather than the JVM's. If the query throws, the error is logged and null is returned,
     * so the timestamp fields can end up null instead of the write failing.
     */
    private Date getSysDate() {
        try {
            return this.umUsersendApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, and callers treat any non-blank result as a
     * rejection. A null domain returns a fixed message at once. Otherwise each failed rule appends
     * a message ending in a semicolon, so several failures would be concatenated. Tenant code is
     * the only rule today, and a blank or whitespace-only tenant code fails it.
     */
    private String checkUsersendApi(UmUsersendApiDomain umUsersendApiDomain) {
        String sb = "";
        if (null == umUsersendApiDomain) {
            sb = "参数为空";
            return sb;
        }
        if (StringUtils.isBlank(umUsersendApiDomain.getTenantCode())) {
            sb = sb + "TenantCode为空;";
        }
        return sb;
    }

    /**
     * Fills only what is missing, so a caller-supplied dataState, gmtCreate or code is kept. For
     * example, a domain with dataState 2 and no code keeps state 2 and receives a generated code.
     * gmtModified is the one field that is set whatever the caller passed.
     */
    private void setUsersendApiDefault(UmUsersendApi umUsersendApi) {
        if (null == umUsersendApi) {
            return;
        }
        if (null == umUsersendApi.getDataState()) {
            umUsersendApi.setDataState(0);
        }
        if (null == umUsersendApi.getGmtCreate()) {
            umUsersendApi.setGmtCreate(getSysDate());
        }
        umUsersendApi.setGmtModified(getSysDate());
        // The generated code is what saveUsersendApi returns, so a caller that leaves the code
        // blank learns it only from that return value.
        if (StringUtils.isBlank(umUsersendApi.getUsersendApiCode())) {
            umUsersendApi.setUsersendApiCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws; the local variable exists
     * only as that fallback.
     */
    private int getUsersendApiMaxCode() {
        int code = 0;
        try {
            return this.umUsersendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiMaxCode", e);
        }
        return code;
    }

    /**
     * Touches nothing but gmtModified, so gmtCreate and dataState loaded from the stored record
     * survive an update.
     */
    private void setUsersendApiUpdataDefault(UmUsersendApi umUsersendApi) {
        if (null == umUsersendApi) {
            return;
        }
        umUsersendApi.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped. A mapper failure is wrapped with its cause, so the
     * database error stays reachable from the ApiException.
     */
    private void saveUsersendApiModel(UmUsersendApi umUsersendApi)
            throws ApiException {
        if (null == umUsersendApi) {
            return;
        }
        try {
            this.umUsersendApiMapper.insert(umUsersendApi);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApiModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one insertBatch call. A failure is therefore reported as a single
     * ApiException for the list, not per element.
     */
    private void saveUsersendApiBatchModel(List<UmUsersendApi> umUsersendApiList) throws ApiException {
        if ((null == umUsersendApiList) || (umUsersendApiList.isEmpty())) {
            return;
        }
        try {
            this.umUsersendApiMapper.insertBatch(umUsersendApiList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApiBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without touching the database. Mapper exceptions are also turned into
     * null, so callers cannot tell a missing row from a failed query.
     */
    private UmUsersendApi getUsersendApiModelById(Integer usersendApiId) {
        if (null == usersendApiId) {
            return null;
        }
        try {
            return this.umUsersendApiMapper.selectByPrimaryKey(usersendApiId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiModelById", e);
        }
        return null;
    }

    /**
     * Expects the tenantCode and usersendApiCode keys built by getUsersendApiByCode. Only a null
     * or empty map short-circuits, so a map holding those keys with null values still reaches the
     * mapper.
     */
    private UmUsersendApi getUsersendApiModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.umUsersendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiModelByCode", e);
        }
        return null;
    }

    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception; the
     * throws clauses on other methods only document it.
     */
    private void delUsersendApiModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int result = 0;
        try {
            result = this.umUsersendApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.delUsersendApiModelByCode.ex", e);
        }
        // Exactly one row must go. With no match the result is 0 and ".num" is thrown; two
        // matching rows also throw, reported by that same ".num" code.
        if (1 != result)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.delUsersendApiModelByCode.num");
    }

    /**
     * Deletes by primary key and, like the delete-by-code path, treats any row count other than
     * one as an error. A null id returns without doing anything.
     */
    private void deleteUsersendApiModel(Integer usersendApiId)
            throws ApiException {
        if (null == usersendApiId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiMapper.deleteByPrimaryKey(usersendApiId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.deleteUsersendApiModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.deleteUsersendApiModel.num");
    }

    /**
     * Passes the whole model, so every column the mapper maps is rewritten from it. The one-row
     * check turns a vanished record into an ApiException.
     */
    private void updateUsersendApiModel(UmUsersendApi umUsersendApi)
            throws ApiException {
        if (null == umUsersendApi) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiMapper.updateByPrimaryKey(umUsersendApi);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiModel.num");
    }

    /**
     * A null id or null target state returns silently, while oldDataState may be null and is still
     * passed to the mapper.
     */
    private void updateStateUsersendApiModel(Integer usersendApiId, Integer dataState,
                                             Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == usersendApiId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramap = new HashMap();
        paramap.put("usersendApiId", usersendApiId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry named usersendApiId, dataState or
        // oldDataState replaces the argument of the same name.
        if ((expmap != null) && (!expmap.isEmpty())) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiModel.ex", e);
        }
        // Unlike update and delete, any positive row count is accepted; only zero rows raises the
        // ".null" error.
        if (rows <= 0)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiModel.null");
    }

    private void updateStateUsersendApiModelByCode(String tenantCode, String usersendApiCode,
                                                   Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // Only the code and the target state are required; tenantCode goes into the map even when
        // blank or null.
        if ((StringUtils.isBlank(usersendApiCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramap = new HashMap();
        paramap.put("tenantCode", tenantCode);
        paramap.put("usersendApiCode", usersendApiCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if ((expmap != null) && (!expmap.isEmpty())) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiModelByCode.ex", e);
        }
        if (rows <= 0)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiModelByCode.null");
    }

    /**
     * With a null target a fresh model is created, which is the create path. With a loaded model
     * the domain's properties are copied onto it in place, which is the update path. BeanUtils
     * takes the target first and the source second. A copy failure is logged and yields null
     * rather than an exception.
     */
    private UmUsersendApi makeUsersendApi(UmUsersendApiDomain umUsersendApiDomain, UmUsersendApi umUsersendApi) {
        if (null == umUsersendApiDomain) {
            return null;
        }
        if (null == umUsersendApi) {
            umUsersendApi = new UmUsersendApi();
        }
        try {
            BeanUtils.copyAllPropertys(umUsersendApi, umUsersendApiDomain);
            return umUsersendApi;
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.makeUsersendApi", e);
        }
        return null;
    }

    /**
     * Converts a stored model into the result-side domain type, returning null on a null model or
     * a failed copy.
     */
    private UmUsersendApiReDomain makeUmUsersendApiReDomain(UmUsersendApi umUsersendApi) {
        if (null == umUsersendApi) {
            return null;
        }
        UmUsersendApiReDomain umUsersendApiReDomain = new UmUsersendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(umUsersendApiReDomain, umUsersendApi);
            return umUsersendApiReDomain;
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.makeUmUsersendApiReDomain", e);
        }
        return null;
    }

    /**
     * The map is handed to the mapper unchanged, so filter and paging keys are whatever the
     * mapper's query reads. A failure yields null, not an empty list.
     */
    private List<UmUsersendApi> queryUsersendApiModelPage(Map<String, Object> parammap) {
        try {
            return this.umUsersendApiMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.queryUsersendApiModel", e);
        }
        return null;
    }

    /**
     * Returns 0 both for no matching rows and for a failed query.
     */
    private int countUsersendApi(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.umUsersendApiMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.countUsersendApi", e);
        }
        return count;
    }

    /**
     * Validation runs first, so a rejected domain throws before any database access, with the
     * collected messages as the error text. The domain is then copied into a new model and given
     * its defaults.
     */
    private UmUsersendApi createUmUsersendApi(UmUsersendApiDomain umUsersendApiDomain) {
        String errMsg = checkUsersendApi(umUsersendApiDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApi.checkUsersendApi", errMsg);
        UmUsersendApi umUsersendApi = makeUsersendApi(umUsersendApiDomain, null);
        setUsersendApiDefault(umUsersendApi);
        return umUsersendApi;
    }

    /**
     * Same rule as checkUsersendApi, applied to the conf domain: empty string on success, and
     * tenant code is the only field checked.
     */
    private String checkUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain) {
        String sb = "";
        if (null == umUsersendApiconfDomain) {
            sb = "参数为空";
            return sb;
        }
        if (StringUtils.isBlank(umUsersendApiconfDomain.getTenantCode())) {
            sb = sb + "TenantCode为空;";
        }
        return sb;
    }

    /**
     * Mirrors setUsersendApiDefault for conf records, keeping supplied values and always
     * refreshing gmtModified. Its timestamps still come from getSysDate, that is, through the
     * UmUsersendApi mapper.
     */
    private void setUsersendApiconfDefault(UmUsersendApiconf umUsersendApiconf) {
        if (null == umUsersendApiconf) {
            return;
        }
        if (null == umUsersendApiconf.getDataState()) {
            umUsersendApiconf.setDataState(0);
        }
        if (null == umUsersendApiconf.getGmtCreate()) {
            umUsersendApiconf.setGmtCreate(getSysDate());
        }
        umUsersendApiconf.setGmtModified(getSysDate());
        if (StringUtils.isBlank(umUsersendApiconf.getUsersendApiconfCode())) {
            umUsersendApiconf.setUsersendApiconfCode(createUUIDString());
        }
    }

    /**
     * Returns the conf mapper's maximum code, or 0 after logging a failure.
     */
    private int getUsersendApiconfMaxCode() {
        int code = 0;
        try {
            return this.umUsersendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiconfMaxCode", e);
        }
        return code;
    }

    /**
     * Refreshes only gmtModified, leaving the loaded creation time and state untouched.
     */
    private void setUsersendApiconfUpdataDefault(UmUsersendApiconf umUsersendApiconf) {
        if (null == umUsersendApiconf) {
            return;
        }
        umUsersendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; an insert failure is wrapped, keeping the cause.
     */
    private void saveUsersendApiconfModel(UmUsersendApiconf umUsersendApiconf)
            throws ApiException {
        if (null == umUsersendApiconf) {
            return;
        }
        try {
            this.umUsersendApiconfMapper.insert(umUsersendApiconf);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApiconfModel.ex", e);
        }
    }

    /**
     * A null or empty list does nothing; otherwise the list goes to the mapper in one batch
     * insert.
     */
    private void saveUsersendApiconfBatchModel(List<UmUsersendApiconf> umUsersendApiconfList) throws ApiException {
        if ((null == umUsersendApiconfList) || (umUsersendApiconfList.isEmpty())) {
            return;
        }
        try {
            this.umUsersendApiconfMapper.insertBatch(umUsersendApiconfList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApiconfBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id and also for a failed query, so absence and error look the same
     * to callers.
     */
    private UmUsersendApiconf getUsersendApiconfModelById(Integer usersendApiconfId) {
        if (null == usersendApiconfId) {
            return null;
        }
        try {
            return this.umUsersendApiconfMapper.selectByPrimaryKey(usersendApiconfId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiconfModelById", e);
        }
        return null;
    }

    /**
     * Reached with the tenantCode and usersendApiconfCode keys; the mapper is called even when
     * their values are null.
     */
    private UmUsersendApiconf getUsersendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.umUsersendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.getUsersendApiconfModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one deleted row is accepted; zero or several rows throw ".num".
     */
    private void delUsersendApiconfModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int result = 0;
        try {
            result = this.umUsersendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.delUsersendApiconfModelByCode.ex", e);
        }
        if (1 != result)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.delUsersendApiconfModelByCode.num");
    }

    /**
     * Primary-key delete with the same one-row rule as the code-based delete.
     */
    private void deleteUsersendApiconfModel(Integer usersendApiconfId)
            throws ApiException {
        if (null == usersendApiconfId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiconfMapper.deleteByPrimaryKey(usersendApiconfId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.deleteUsersendApiconfModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.deleteUsersendApiconfModel.num");
    }

    /**
     * Rewrites the full row from the model and throws when the row count is not exactly one.
     */
    private void updateUsersendApiconfModel(UmUsersendApiconf umUsersendApiconf)
            throws ApiException {
        if (null == umUsersendApiconf) {
            return;
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiconfMapper.updateByPrimaryKey(umUsersendApiconf);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiconfModel.ex", e);
        }
        if (1 != rows)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiconfModel.num");
    }

    /**
     * The fixed keys go in first, so a matching key in expmap overrides them. Zero affected rows
     * throws, and any positive count passes.
     */
    private void updateStateUsersendApiconfModel(Integer usersendApiconfId, Integer dataState,
                                                 Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if ((null == usersendApiconfId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramap = new HashMap();
        paramap.put("usersendApiconfId", usersendApiconfId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if ((expmap != null) && (!expmap.isEmpty())) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiconfMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiconfModel.ex", e);
        }
        if (rows <= 0)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiconfModel.null");
    }

    /**
     * A blank conf code or null state returns silently; tenantCode is passed through unchecked.
     */
    private void updateStateUsersendApiconfModelByCode(String tenantCode, String usersendApiconfCode,
                                                       Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if ((StringUtils.isBlank(usersendApiconfCode)) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramap = new HashMap();
        paramap.put("tenantCode", tenantCode);
        paramap.put("usersendApiconfCode", usersendApiconfCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if ((expmap != null) && (!expmap.isEmpty())) {
            paramap.putAll(expmap);
        }
        int rows = 0;
        try {
            rows = this.umUsersendApiconfMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiconfModelByCode.ex", e);
        }
        if (rows <= 0)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateStateUsersendApiconfModelByCode.null");
    }

    /**
     * Copies the conf domain onto a new or a loaded model. It logs and returns null if the copy
     * throws.
     */
    private UmUsersendApiconf makeUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain, UmUsersendApiconf umUsersendApiconf) {
        if (null == umUsersendApiconfDomain) {
            return null;
        }
        if (null == umUsersendApiconf) {
            umUsersendApiconf = new UmUsersendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(umUsersendApiconf, umUsersendApiconfDomain);
            return umUsersendApiconf;
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.makeUsersendApiconf", e);
        }
        return null;
    }

    /**
     * Builds the conf result domain from a stored model; null in, or a failed copy, gives null.
     */
    private UmUsersendApiconfReDomain makeUmUsersendApiconfReDomain(UmUsersendApiconf umUsersendApiconf) {
        if (null == umUsersendApiconf) {
            return null;
        }
        UmUsersendApiconfReDomain umUsersendApiconfReDomain = new UmUsersendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(umUsersendApiconfReDomain, umUsersendApiconf);
            return umUsersendApiconfReDomain;
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.makeUmUsersendApiconfReDomain", e);
        }
        return null;
    }

    /**
     * The parameter map goes straight to the conf mapper; a failed query returns null.
     */
    private List<UmUsersendApiconf> queryUsersendApiconfModelPage(Map<String, Object> parammap) {
        try {
            return this.umUsersendApiconfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.queryUsersendApiconfModel", e);
        }
        return null;
    }

    /**
     * Yields 0 for an empty result and for a failed count alike.
     */
    private int countUsersendApiconf(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.umUsersendApiconfMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUsersendApiServiceImpl.countUsersendApiconf", e);
        }
        return count;
    }

    /**
     * Validates, then copies into a new conf model and applies defaults, throwing before any
     * database call when validation fails.
     */
    private UmUsersendApiconf createUmUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain) {
        String errMsg = checkUsersendApiconf(umUsersendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.saveUsersendApiconf.checkUsersendApiconf", errMsg);
        UmUsersendApiconf umUsersendApiconf = makeUsersendApiconf(umUsersendApiconfDomain, null);
        setUsersendApiconfDefault(umUsersendApiconf);
        return umUsersendApiconf;
    }

    /**
     * Returns the stored record's code, which is the generated one when the caller left it blank.
     */
    public String saveUsersendApi(UmUsersendApiDomain umUsersendApiDomain) throws ApiException {
        UmUsersendApi umUsersendApi = createUmUsersendApi(umUsersendApiDomain);
        saveUsersendApiModel(umUsersendApi);
        return umUsersendApi.getUsersendApiCode();
    }

    /**
     * Every domain is validated and converted before the single batch insert, so one invalid
     * element throws and nothing is inserted. Only the last element's code is returned: for
     * domains with codes A, B and C, the result is C. A null or empty list returns null.
     */
    public String saveUsersendApiBatch(List<UmUsersendApiDomain> umUsersendApiDomainList) throws ApiException {
        if ((null == umUsersendApiDomainList) || (umUsersendApiDomainList.isEmpty())) {
            return null;
        }
        List<UmUsersendApi> umUsersendApiList = new ArrayList();
        String code = "";
        for (UmUsersendApiDomain umUsersendApiDomain : umUsersendApiDomainList) {
            UmUsersendApi umUsersendApi = createUmUsersendApi(umUsersendApiDomain);
            code = umUsersendApi.getUsersendApiCode();
            umUsersendApiList.add(umUsersendApi);
        }
        saveUsersendApiBatchModel(umUsersendApiList);
        return code;
    }

    /**
     * Thin delegate; the guards and the extra-key override rule live in
     * updateStateUsersendApiModel.
     */
    public void updateUsersendApiState(Integer usersendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        updateStateUsersendApiModel(usersendApiId, dataState, oldDataState, paramap);
    }

    /**
     * Delegates the state change keyed by tenant and code.
     */
    public void updateUsersendApiStateByCode(String tenantCode, String usersendApiCode,
                                             Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        updateStateUsersendApiModelByCode(tenantCode, usersendApiCode, dataState, oldDataState, paramap);
    }

    /**
     * Validation requires a tenant code on updates too. The stored row is loaded by id and the
     * domain is copied over it. gmtModified is then stamped and the full row rewritten; an id with
     * no row throws ".null" before any write.
     */
    public void updateUsersendApi(UmUsersendApiDomain umUsersendApiDomain) throws ApiException {
        String errMsg = checkUsersendApi(umUsersendApiDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApi.checkUsersendApi", errMsg);
        UmUsersendApi oldUmUsersendApi = getUsersendApiModelById(umUsersendApiDomain.getUsersendApiId());
        if (null == oldUmUsersendApi)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApi.null", "数据为空");
        UmUsersendApi umUsersendApi = makeUsersendApi(umUsersendApiDomain, oldUmUsersendApi);
        setUsersendApiUpdataDefault(umUsersendApi);
        updateUsersendApiModel(umUsersendApi);
    }

    /**
     * Returns null both for an unknown id and for a failed lookup.
     */
    public UmUsersendApi getUsersendApi(Integer usersendApiId) {
        return getUsersendApiModelById(usersendApiId);
    }

    /**
     * Throws unless exactly one row is deleted; a null id does nothing.
     */
    public void deleteUsersendApi(Integer usersendApiId) throws ApiException {
        deleteUsersendApiModel(usersendApiId);
    }

    /**
     * The same map drives two separate calls, one for the page of rows and one for the total. Only
     * the record count is set on PageTools, and on a query failure the list can be null while the
     * count is 0.
     */
    public QueryResult<UmUsersendApi> queryUsersendApiPage(Map<String, Object> paramap) {
        List<UmUsersendApi> list = queryUsersendApiModelPage(paramap);
        QueryResult<UmUsersendApi> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUsersendApi(paramap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always put, even with null values, so the map is never empty and the mapper is
     * always consulted.
     */
    public UmUsersendApi getUsersendApiByCode(String tenantCode, String usersendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("usersendApiCode", usersendApiCode);
        return getUsersendApiModelByCode(map);
    }

    /**
     * Throws unless exactly one row matches the tenant and code pair.
     */
    public void deleteUsersendApiByCode(String tenantCode, String usersendApiCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("usersendApiCode", usersendApiCode);
        delUsersendApiModelByCode(map);
    }

    /**
     * Creates one conf record and returns its code, generated when the domain had none.
     */
    public String saveUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain) throws ApiException {
        UmUsersendApiconf umUsersendApiconf = createUmUsersendApiconf(umUsersendApiconfDomain);
        saveUsersendApiconfModel(umUsersendApiconf);
        return umUsersendApiconf.getUsersendApiconfCode();
    }

    /**
     * Converts all domains before inserting, so a validation error stops the whole batch. Returns
     * the last element's code, or null for a null or empty list.
     */
    public String saveUsersendApiconfBatch(List<UmUsersendApiconfDomain> umUsersendApiconfDomainList) throws ApiException {
        if ((null == umUsersendApiconfDomainList) || (umUsersendApiconfDomainList.isEmpty())) {
            return null;
        }
        List<UmUsersendApiconf> umUsersendApiconfList = new ArrayList();
        String code = "";
        for (UmUsersendApiconfDomain umUsersendApiconfDomain : umUsersendApiconfDomainList) {
            UmUsersendApiconf umUsersendApiconf = createUmUsersendApiconf(umUsersendApiconfDomain);
            code = umUsersendApiconf.getUsersendApiconfCode();
            umUsersendApiconfList.add(umUsersendApiconf);
        }
        saveUsersendApiconfBatchModel(umUsersendApiconfList);
        return code;
    }

    /**
     * Delegates to updateStateUsersendApiconfModel, where expmap keys can override the fixed
     * parameters.
     */
    public void updateUsersendApiconfState(Integer usersendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        updateStateUsersendApiconfModel(usersendApiconfId, dataState, oldDataState, paramap);
    }

    /**
     * Delegates the conf state change keyed by tenant and code.
     */
    public void updateUsersendApiconfStateByCode(String tenantCode, String usersendApiconfCode,
                                                 Integer dataState, Integer oldDataState, Map<String, Object> paramap) throws ApiException {
        updateStateUsersendApiconfModelByCode(tenantCode, usersendApiconfCode, dataState, oldDataState, paramap);
    }

    /**
     * Loads the existing conf record by id and copies the domain onto it. Stamps gmtModified and
     * rewrites the row; an unknown id throws before the write.
     */
    public void updateUsersendApiconf(UmUsersendApiconfDomain umUsersendApiconfDomain) throws ApiException {
        String errMsg = checkUsersendApiconf(umUsersendApiconfDomain);
        if (StringUtils.isNotBlank(errMsg))
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiconf.checkUsersendApiconf", errMsg);
        UmUsersendApiconf oldUmUsersendApiconf = getUsersendApiconfModelById(umUsersendApiconfDomain.getUsersendApiconfId());
        if (null == oldUmUsersendApiconf)
            throw new ApiException("um.USER.UmUsersendApiServiceImpl.updateUsersendApiconf.null", "数据为空");
        UmUsersendApiconf umUsersendApiconf = makeUsersendApiconf(umUsersendApiconfDomain, oldUmUsersendApiconf);
        setUsersendApiconfUpdataDefault(umUsersendApiconf);
        updateUsersendApiconfModel(umUsersendApiconf);
    }

    /**
     * Null for a null or unknown id and for a failed lookup.
     */
    public UmUsersendApiconf getUsersendApiconf(Integer usersendApiconfId) {
        return getUsersendApiconfModelById(usersendApiconfId);
    }

    /**
     * The delete must remove exactly one row, or it throws.
     */
    public void deleteUsersendApiconf(Integer usersendApiconfId) throws ApiException {
        deleteUsersendApiconfModel(usersendApiconfId);
    }

    /**
     * Runs the list query and the count query with the same map; only the record count is filled
     * on PageTools.
     */
    public QueryResult<UmUsersendApiconf> queryUsersendApiconfPage(Map<String, Object> paramap) {
        List<UmUsersendApiconf> list = queryUsersendApiconfModelPage(paramap);
        QueryResult<UmUsersendApiconf> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUsersendApiconf(paramap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Builds the two-key map, so the mapper is called even when both values are null.
     */
    public UmUsersendApiconf getUsersendApiconfByCode(String tenantCode, String usersendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("usersendApiconfCode", usersendApiconfCode);
        return getUsersendApiconfModelByCode(map);
    }

    /**
     * Deletes by tenant and conf code, throwing unless exactly one row is removed.
     */
    public void deleteUsersendApiconfByCode(String tenantCode, String usersendApiconfCode) throws ApiException {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("usersendApiconfCode", usersendApiconfCode);
        delUsersendApiconfModelByCode(map);
    }
}
