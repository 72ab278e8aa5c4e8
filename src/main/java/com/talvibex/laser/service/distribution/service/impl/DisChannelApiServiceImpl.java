/*
 * Manages three kinds of channel API records through their own mappers: the APIs themselves, their
 * parameters and their result entries. Each kind follows the same path: a domain object is checked
 * for a tenant code, copied onto a model with BeanUtils, given defaults (state 0, timestamps from
 * the database clock, a UUID code) and then inserted, updated, state-switched, deleted, fetched or
 * paged. Write failures and unexpected row counts become ApiException, while read failures are
 * logged and come back as null or 0. All three mappers are set through setters and must be in
 * place before any call. queryLoadCache reads every table with a state filter of 0 and publishes
 * the rows as JSON string maps through DisUtil.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisChannelApiMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelApiparamMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelApiresMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelApiDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiparamDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiparamReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiresDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelApiresReDomain;
import com.talvibex.laser.service.distribution.model.DisChannelApi;
import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.distribution.model.DisChannelApires;
import com.talvibex.laser.service.distribution.service.DisChannelApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Logging (logger, info) and createUUIDString come from BaseServiceImpl. Besides the constant, the
 * only fields are the three mappers, so calls share nothing but the database and the DisUtil
 * cache.
 */
public class DisChannelApiServiceImpl extends BaseServiceImpl implements DisChannelApiService {

    /**
     * Prefix for every log tag and ApiException code, followed by the method name and a reason.
     * The reason ".ex" wraps a mapper exception, ".num" means the affected-row count was not
     * exactly one, and ".null" means no row was affected or no record was found.
     */
    private static final String SYS_CODE = "dis.DisChannelApiServiceImpl";

    /**
     * Besides channel API rows, this mapper supplies the database time through getSysDate, so
     * timestamps for parameters and results also depend on it being set.
     */
    private DisChannelApiMapper disChannelApiMapper;
    private DisChannelApiparamMapper disChannelApiparamMapper;
    private DisChannelApiresMapper disChannelApiresMapper;

    public void setDisChannelApiMapper(DisChannelApiMapper disChannelApiMapper) {
        this.disChannelApiMapper = disChannelApiMapper;
    }
    public void setDisChannelApiparamMapper(DisChannelApiparamMapper disChannelApiparamMapper) {
        this.disChannelApiparamMapper = disChannelApiparamMapper;
    }
    public void setDisChannelApiresMapper(DisChannelApiresMapper disChannelApiresMapper) {
        this.disChannelApiresMapper = disChannelApiresMapper;
    }
    
    /**
     * Reads the time from the database rather than the JVM. On any exception it logs and returns
     * null, so the default setters then write null timestamps instead of failing the save or
     * update.
     */
    private Date getSysDate() {
        try {
            return this.disChannelApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes. A null domain returns the null-argument
     * message at once. Otherwise, each failed check appends a message ending in ";" (only the
     * tenant code is checked now), so callers test the result with isNotBlank rather than
     * comparing it to a fixed value.
     */
    private String checkChannelApi(DisChannelApiDomain disChannelApiDomain) {
        String errorMsg = "";
        if (null == disChannelApiDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(disChannelApiDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0 and gmtCreate becomes the
     * database time, while gmtModified is always overwritten. A blank channelApiCode gets a fresh
     * UUID, which is the code that saveChannelApi and saveChannelApiBatch return. gmtCreate and
     * gmtModified come from two separate database reads, so they can differ slightly.
     */
    private void setChannelApiDefault(DisChannelApi disChannelApi) {
        if (null == disChannelApi) {
            return;
        }
        if (null == disChannelApi.getDataState()) {
            disChannelApi.setDataState(0);
        }
        if (null == disChannelApi.getGmtCreate()) {
            disChannelApi.setGmtCreate(this.getSysDate());
        }
        disChannelApi.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(disChannelApi.getChannelApiCode())) {
            disChannelApi.setChannelApiCode(createUUIDString());
        }
    }

    private int getChannelApiMaxCode() {
        try {
            return this.disChannelApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiMaxCode", e);
            return 0;
        }
    }

    /**
     * Used on the update path. Only gmtModified is refreshed, so gmtCreate and the code keep
     * whatever the loaded row plus the copied domain values hold.
     */
    private void setChannelApiUpdataDefault(DisChannelApi disChannelApi) {
        if (null == disChannelApi) {
            return;
        }
        disChannelApi.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error, and any mapper exception is rethrown as ApiException
     * with the cause attached. The insert's row count is not checked, unlike the update and delete
     * paths.
     */
    private void saveChannelApiModel(DisChannelApi disChannelApi) throws ApiException {
        if (null == disChannelApi) {
            return;
        }
        try {
            disChannelApiMapper.insert(disChannelApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one mapper call. A null or empty list returns without touching the
     * database.
     */
    private void saveChannelApiBatchModel(List<DisChannelApi> disChannelApiList) throws ApiException {
        if (null == disChannelApiList || disChannelApiList.isEmpty()) {
            return;
        }
        try {
            disChannelApiMapper.insertBatch(disChannelApiList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiBatchModel.ex", e);
        } 
    }

    /**
     * A null id, a missing row and a mapper failure all yield null, so callers cannot tell them
     * apart. updateChannelApi treats any null as "no data".
     */
    private DisChannelApi getChannelApiModelById(Integer channelApiId) {
        if (null == channelApiId) {
            return null;
        }
        try {
            return disChannelApiMapper.selectByPrimaryKey(channelApiId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and channelApiCode. A null or empty map returns null without a
     * query, and errors are logged and turned into null.
     */
    private DisChannelApi getChannelApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChannelApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row. Zero rows (no match) or two or more (duplicate
     * codes) throw the ".num" ApiException, even though the SQL has already run by then.
     */
    private void delChannelApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelApiModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delChannelApiModelByCode.num");
        }
    }

    /**
     * Like the delete by code, this needs exactly one affected row. A null id returns silently,
     * with no delete and no error.
     */
    private void deleteChannelApiModel(Integer channelApiId) throws ApiException {
        if (null == channelApiId) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiMapper.deleteByPrimaryKey(channelApiId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelApiModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteChannelApiModel.num");
        }
    }

    /**
     * Passes the whole model to a selective update keyed on its primary key. Any count other than
     * one throws, so a model whose id matches no row fails here.
     */
    private void updateChannelApiModel(DisChannelApi disChannelApi) throws ApiException {
        if (null == disChannelApi) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiMapper.updateByPrimaryKeySelective(disChannelApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelApiModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateChannelApiModel.num");
        }
    }

    /**
     * Builds the state-change parameters: id, new state and the expected current state.
     * oldDataState may be null and is passed as is. Unlike the other updates, one or more rows
     * count as success and only zero rows throws ".null". A null id or null new state returns
     * silently.
     */
    private void updateStateChannelApiModel(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelApiId", channelApiId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiModel.null");
        }
    }

    /**
     * Same as the state change by id, but rows are matched on tenantCode plus channelApiCode. Only
     * the code and new state are checked: a blank code or null state returns silently, and a null
     * tenantCode still goes into the map.
     */
    private void updateStateChannelApiModelByCode(String tenantCode,
                                          String channelApiCode,
                                          Integer dataState,
                                          Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiCode", channelApiCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when it is null. On
     * the update path, this lays the request over the row loaded from the database. Any copy
     * failure is logged and yields null, which makes the later default and save helpers return
     * without doing anything.
     */
    private DisChannelApi makeChannelApi(DisChannelApiDomain disChannelApiDomain, DisChannelApi disChannelApi) {
        if (null == disChannelApiDomain) {
            return null;
        }
        if (null == disChannelApi) {
            disChannelApi = new DisChannelApi();
        }
        try {
            BeanUtils.copyAllPropertys(disChannelApi, disChannelApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelApi", e);
            return null;
        }
        return disChannelApi;
    }

    private DisChannelApiReDomain makeDisChannelApiReDomain(DisChannelApi disChannelApi) {
        if (null == disChannelApi) {
            return null;
        }
        DisChannelApiReDomain disChannelApiReDomain = new DisChannelApiReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelApiReDomain, disChannelApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisChannelApiReDomain", e);
            return null;
        }
        return disChannelApiReDomain;
    }

    /**
     * Passes the caller's filter map straight to the mapper. On failure it logs and returns null
     * rather than an empty list, so queryChannelApiPage can return a result whose list is null.
     */
    private List<DisChannelApi> queryChannelApiModelPage(Map<String, Object> map) {
        try {
            return disChannelApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both when nothing matches and when the count query fails, since the exception is
     * only logged.
     */
    private int countChannelApi(Map<String,Object> map) {
        int count = 0;
        try {
            count = disChannelApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelApi", e);
        }
        return count;
    }

    /**
     * Validation must run before the copy: for a null domain the check returns a message and this
     * throws before makeChannelApi is reached. Validation uses the save code
     * ".saveChannelApi.checkChannelApi" for both single and batch saves.
     */
    private DisChannelApi createDisChannelApi(DisChannelApiDomain disChannelApiDomain) {
        String errMsg = this.checkChannelApi(disChannelApiDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelApi.checkChannelApi", errMsg);
        }
        DisChannelApi disChannelApi = this.makeChannelApi(disChannelApiDomain, null);
        this.setChannelApiDefault(disChannelApi);
        return disChannelApi;
    }
    /**
     * Parameter-record check, built like checkChannelApi: an empty string means valid, and only
     * the tenant code is tested.
     */
    private String checkChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) {
        String errorMsg = "";
        if (null == disChannelApiparamDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(disChannelApiparamDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Gives a new parameter record state 0, a creation time if it has none, a fresh modification
     * time and a UUID channelApiparamCode if that code is blank. Both times come from the channel
     * API mapper's clock.
     */
    private void setChannelApiparamDefault(DisChannelApiparam disChannelApiparam) {
        if (null == disChannelApiparam) {
            return;
        }
        if (null == disChannelApiparam.getDataState()) {
            disChannelApiparam.setDataState(0);
        }
        if (null == disChannelApiparam.getGmtCreate()) {
            disChannelApiparam.setGmtCreate(this.getSysDate());
        }
        disChannelApiparam.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(disChannelApiparam.getChannelApiparamCode())) {
            disChannelApiparam.setChannelApiparamCode(createUUIDString());
        }
    }

    private int getChannelApiparamMaxCode() {
        try {
            return this.disChannelApiparamMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiparamMaxCode", e);
            return 0;
        }
    }

    private void setChannelApiparamUpdataDefault(DisChannelApiparam disChannelApiparam) {
        if (null == disChannelApiparam) {
            return;
        }
        disChannelApiparam.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one parameter row. A null model is skipped, and mapper exceptions are wrapped with
     * the ".saveChannelApiparamModel.ex" code.
     */
    private void saveChannelApiparamModel(DisChannelApiparam disChannelApiparam) throws ApiException {
        if (null == disChannelApiparam) {
            return;
        }
        try {
            disChannelApiparamMapper.insert(disChannelApiparam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiparamModel.ex", e);
        }
    }

    private void saveChannelApiparamBatchModel(List<DisChannelApiparam> disChannelApiparamList) throws ApiException {
        if (null == disChannelApiparamList || disChannelApiparamList.isEmpty()) {
            return;
        }
        try {
            disChannelApiparamMapper.insertBatch(disChannelApiparamList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiparamBatchModel.ex", e);
        } 
    }

    private DisChannelApiparam getChannelApiparamModelById(Integer channelApiparamId) {
        if (null == channelApiparamId) {
            return null;
        }
        try {
            return disChannelApiparamMapper.selectByPrimaryKey(channelApiparamId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiparamModelById", e);
            return null;
        }
    }

    private DisChannelApiparam getChannelApiparamModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChannelApiparamMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiparamModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a parameter row by tenantCode and channelApiparamCode. The result must be exactly
     * one row, otherwise ".num" is thrown.
     */
    private void delChannelApiparamModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiparamMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelApiparamModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delChannelApiparamModelByCode.num");
        }
    }

    private void deleteChannelApiparamModel(Integer channelApiparamId) throws ApiException {
        if (null == channelApiparamId) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiparamMapper.deleteByPrimaryKey(channelApiparamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelApiparamModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteChannelApiparamModel.num");
        }
    }

    private void updateChannelApiparamModel(DisChannelApiparam disChannelApiparam) throws ApiException {
        if (null == disChannelApiparam) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiparamMapper.updateByPrimaryKeySelective(disChannelApiparam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelApiparamModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateChannelApiparamModel.num");
        }
    }

    /**
     * Changes a parameter row's state by id. The row is looked up under the key channelApiparamId,
     * and zero affected rows throws while several are accepted.
     */
    private void updateStateChannelApiparamModel(Integer channelApiparamId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelApiparamId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelApiparamId", channelApiparamId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiparamMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiparamModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiparamModel.null");
        }
    }

    /**
     * Changes a parameter row's state by tenant and parameter code. A blank code or null state
     * returns without a query.
     */
    private void updateStateChannelApiparamModelByCode(String tenantCode,
                                          String channelApiparamCode,
                                          Integer dataState,
                                          Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelApiparamCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiparamCode", channelApiparamCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiparamMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiparamModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiparamModelByCode.null");
        }
    }

    /**
     * Overlays a parameter domain on an existing or new model. A copy failure returns null after
     * logging.
     */
    private DisChannelApiparam makeChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain, DisChannelApiparam disChannelApiparam) {
        if (null == disChannelApiparamDomain) {
            return null;
        }
        if (null == disChannelApiparam) {
            disChannelApiparam = new DisChannelApiparam();
        }
        try {
            BeanUtils.copyAllPropertys(disChannelApiparam, disChannelApiparamDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelApiparam", e);
            return null;
        }
        return disChannelApiparam;
    }

    private DisChannelApiparamReDomain makeDisChannelApiparamReDomain(DisChannelApiparam disChannelApiparam) {
        if (null == disChannelApiparam) {
            return null;
        }
        DisChannelApiparamReDomain disChannelApiparamReDomain = new DisChannelApiparamReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelApiparamReDomain, disChannelApiparam);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisChannelApiparamReDomain", e);
            return null;
        }
        return disChannelApiparamReDomain;
    }

    private List<DisChannelApiparam> queryChannelApiparamModelPage(Map<String, Object> map) {
        try {
            return disChannelApiparamMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelApiparamModel", e);
            return null;
        }
    }

    private int countChannelApiparam(Map<String,Object> map) {
        int count = 0;
        try {
            count = disChannelApiparamMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelApiparam", e);
        }
        return count;
    }

    /**
     * Checks, copies and fills defaults for one parameter record. Both the single and the batch
     * parameter saves use it.
     */
    private DisChannelApiparam createDisChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) {
        String errMsg = this.checkChannelApiparam(disChannelApiparamDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelApiparam.checkChannelApiparam", errMsg);
        }
        DisChannelApiparam disChannelApiparam = this.makeChannelApiparam(disChannelApiparamDomain, null);
        this.setChannelApiparamDefault(disChannelApiparam);
        return disChannelApiparam;
    }
    /**
     * Result-record check: the same rule as the other two, with only the tenant code required.
     */
    private String checkChannelApires(DisChannelApiresDomain disChannelApiresDomain) {
        String errorMsg = "";
        if (null == disChannelApiresDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        if (StringUtils.isBlank(disChannelApiresDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Defaults for a new result record: state 0, creation time if missing, modification time
     * always set, and a UUID channelApiresCode if that code is blank.
     */
    private void setChannelApiresDefault(DisChannelApires disChannelApires) {
        if (null == disChannelApires) {
            return;
        }
        if (null == disChannelApires.getDataState()) {
            disChannelApires.setDataState(0);
        }
        if (null == disChannelApires.getGmtCreate()) {
            disChannelApires.setGmtCreate(this.getSysDate());
        }
        disChannelApires.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(disChannelApires.getChannelApiresCode())) {
            disChannelApires.setChannelApiresCode(createUUIDString());
        }
    }

    private int getChannelApiresMaxCode() {
        try {
            return this.disChannelApiresMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiresMaxCode", e);
            return 0;
        }
    }

    private void setChannelApiresUpdataDefault(DisChannelApires disChannelApires) {
        if (null == disChannelApires) {
            return;
        }
        disChannelApires.setGmtModified(this.getSysDate());
    }

    private void saveChannelApiresModel(DisChannelApires disChannelApires) throws ApiException {
        if (null == disChannelApires) {
            return;
        }
        try {
            disChannelApiresMapper.insert(disChannelApires);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiresModel.ex", e);
        }
    }

    private void saveChannelApiresBatchModel(List<DisChannelApires> disChannelApiresList) throws ApiException {
        if (null == disChannelApiresList || disChannelApiresList.isEmpty()) {
            return;
        }
        try {
            disChannelApiresMapper.insertBatch(disChannelApiresList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelApiresBatchModel.ex", e);
        } 
    }

    private DisChannelApires getChannelApiresModelById(Integer channelApiresId) {
        if (null == channelApiresId) {
            return null;
        }
        try {
            return disChannelApiresMapper.selectByPrimaryKey(channelApiresId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiresModelById", e);
            return null;
        }
    }

    private DisChannelApires getChannelApiresModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disChannelApiresMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelApiresModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes a result row by tenantCode and channelApiresCode. The delete must affect exactly one
     * row.
     */
    private void delChannelApiresModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiresMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelApiresModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".delChannelApiresModelByCode.num");
        }
    }

    private void deleteChannelApiresModel(Integer channelApiresId) throws ApiException {
        if (null == channelApiresId) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiresMapper.deleteByPrimaryKey(channelApiresId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelApiresModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".deleteChannelApiresModel.num");
        }
    }

    private void updateChannelApiresModel(DisChannelApires disChannelApires) throws ApiException {
        if (null == disChannelApires) {
            return;
        }
        int rows = 0;
        try {
            rows = disChannelApiresMapper.updateByPrimaryKeySelective(disChannelApires);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelApiresModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE+".updateChannelApiresModel.num");
        }
    }

    /**
     * Changes a result row's state by id under the key channelApiresId. Only zero affected rows is
     * treated as failure.
     */
    private void updateStateChannelApiresModel(Integer channelApiresId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == channelApiresId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelApiresId", channelApiresId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiresMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiresModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiresModel.null");
        }
    }

    /**
     * Changes a result row's state by tenant and result code. A blank code or null state is
     * silently ignored.
     */
    private void updateStateChannelApiresModelByCode(String tenantCode,
                                          String channelApiresCode,
                                          Integer dataState,
                                          Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(channelApiresCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiresCode", channelApiresCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = disChannelApiresMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiresModelByCode.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelApiresModelByCode.null");
        }
    }

    /**
     * Overlays a result domain on an existing or new model. Returns null if BeanUtils throws.
     */
    private DisChannelApires makeChannelApires(DisChannelApiresDomain disChannelApiresDomain, DisChannelApires disChannelApires) {
        if (null == disChannelApiresDomain) {
            return null;
        }
        if (null == disChannelApires) {
            disChannelApires = new DisChannelApires();
        }
        try {
            BeanUtils.copyAllPropertys(disChannelApires, disChannelApiresDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelApires", e);
            return null;
        }
        return disChannelApires;
    }

    private DisChannelApiresReDomain makeDisChannelApiresReDomain(DisChannelApires disChannelApires) {
        if (null == disChannelApires) {
            return null;
        }
        DisChannelApiresReDomain disChannelApiresReDomain = new DisChannelApiresReDomain();
        try {
            BeanUtils.copyAllPropertys(disChannelApiresReDomain, disChannelApires);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDisChannelApiresReDomain", e);
            return null;
        }
        return disChannelApiresReDomain;
    }

    private List<DisChannelApires> queryChannelApiresModelPage(Map<String, Object> map) {
        try {
            return disChannelApiresMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelApiresModel", e);
            return null;
        }
    }

    private int countChannelApires(Map<String,Object> map) {
        int count = 0;
        try {
            count = disChannelApiresMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelApires", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults for one result record. Validation errors carry the
     * ".saveChannelApires.checkChannelApires" code.
     */
    private DisChannelApires createDisChannelApires(DisChannelApiresDomain disChannelApiresDomain) {
        String errMsg = this.checkChannelApires(disChannelApiresDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelApires.checkChannelApires", errMsg);
        }
        DisChannelApires disChannelApires = this.makeChannelApires(disChannelApiresDomain, null);
        this.setChannelApiresDefault(disChannelApires);
        return disChannelApires;
    }

    /**
     * Returns the code in effect after defaults. That is the caller's code when one was supplied,
     * otherwise the generated UUID.
     */
    @Override
    public String saveChannelApi(DisChannelApiDomain disChannelApiDomain) throws ApiException {
        DisChannelApi disChannelApi = this.createDisChannelApi(disChannelApiDomain);
        this.saveChannelApiModel(disChannelApi);
        return disChannelApi.getChannelApiCode();
    }

    /**
     * Every element is checked and given defaults before any insert. So one invalid element throws
     * while the list is still being built, and nothing from the batch is written. Only the last
     * element's code is returned: for three valid domains the result is the third record's code. A
     * null or empty list returns null.
     */
    @Override
    public String saveChannelApiBatch(List<DisChannelApiDomain> disChannelApiDomainList) throws ApiException {
        if (null == disChannelApiDomainList || disChannelApiDomainList.isEmpty()) {
            return null;
        }
        List<DisChannelApi> disChannelApiList = new ArrayList<DisChannelApi>();
        String code = "";
        for (DisChannelApiDomain disChannelApiDomain : disChannelApiDomainList) {
            DisChannelApi disChannelApi = this.createDisChannelApi(disChannelApiDomain);
            code = disChannelApi.getChannelApiCode();
            disChannelApiList.add(disChannelApi);
        }
        this.saveChannelApiBatchModel(disChannelApiList);
        return code;
    }

    /**
     * Thin wrappers over the state-change helpers. The zero-row rule and the silent return on null
     * arguments apply unchanged.
     */
    @Override
    public void updateChannelApiState(Integer channelApiId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiModel(channelApiId, dataState, oldDataState);
    }

    @Override
    public void updateChannelApiStateByCode(String tenantCode, String channelApiCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiModelByCode(tenantCode, channelApiCode, dataState, oldDataState);
    }

    /**
     * The order matters: the check runs first so that a null domain throws before getChannelApiId
     * is called. The current row is then loaded by id, the request is copied onto it, gmtModified
     * is refreshed and a selective update is sent, which must touch exactly one row. A missing
     * row, including one whose read failed, is reported as ".updateChannelApi.null".
     */
    @Override
    public void updateChannelApi(DisChannelApiDomain disChannelApiDomain) throws ApiException {
        String errMsg = this.checkChannelApi(disChannelApiDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelApi.checkChannelApi", errMsg);
        }
        DisChannelApi oldDisChannelApi = this.getChannelApiModelById(disChannelApiDomain.getChannelApiId());
        if(null == oldDisChannelApi){
            throw new ApiException(SYS_CODE+".updateChannelApi.null", "数据为空");
        }
        DisChannelApi disChannelApi = this.makeChannelApi(disChannelApiDomain, oldDisChannelApi);
        this.setChannelApiUpdataDefault(disChannelApi);
        this.updateChannelApiModel(disChannelApi);
    }

    /**
     * Returns null for a null id, a missing row or a failed read.
     */
    @Override
    public DisChannelApi getChannelApi(Integer channelApiId) {
        DisChannelApi disChannelApi = this.getChannelApiModelById(channelApiId);
        return disChannelApi;
    }

    @Override
    public void deleteChannelApi(Integer channelApiId) throws ApiException {
        this.deleteChannelApiModel(channelApiId);
    }

    /**
     * The list and the record count run on the same filter map, so the count reflects the filter
     * rather than the page size. Only recordCount is set on the PageTools. If the list query fails
     * the list is null, and if the count fails the count is 0.
     */
    @Override
    public QueryResult<DisChannelApi> queryChannelApiPage(Map<String, Object> map) {
        List<DisChannelApi> list = queryChannelApiModelPage(map);
        QueryResult<DisChannelApi> result = new QueryResult<DisChannelApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys always go into the map, even when the values are null, so the empty-map guard in
     * the helper never fires from here. A null tenant or code reaches the mapper as given.
     */
    @Override
    public DisChannelApi getChannelApiByCode(String tenantCode, String channelApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiCode", channelApiCode);
        return this.getChannelApiModelByCode(map);
    }

    /**
     * Deletes by tenant and code and requires exactly one removed row. A null argument still
     * produces a two-entry map and therefore a query.
     */
    @Override
    public void deleteChannelApiByCode(String tenantCode, String channelApiCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiCode", channelApiCode);
        this.delChannelApiModelByCode(map);
    }

    /**
     * Same flow as saveChannelApi for a parameter record. The returned value is the effective
     * channelApiparamCode.
     */
    @Override
    public String saveChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) throws ApiException {
        DisChannelApiparam disChannelApiparam = this.createDisChannelApiparam(disChannelApiparamDomain);
        this.saveChannelApiparamModel(disChannelApiparam);
        return disChannelApiparam.getChannelApiparamCode();
    }

    /**
     * Validates and defaults the whole parameter list before the single batch insert. The code of
     * the last element is returned, and null is returned for a null or empty list.
     */
    @Override
    public String saveChannelApiparamBatch(List<DisChannelApiparamDomain> disChannelApiparamDomainList) throws ApiException {
        if (null == disChannelApiparamDomainList || disChannelApiparamDomainList.isEmpty()) {
            return null;
        }
        List<DisChannelApiparam> disChannelApiparamList = new ArrayList<DisChannelApiparam>();
        String code = "";
        for (DisChannelApiparamDomain disChannelApiparamDomain : disChannelApiparamDomainList) {
            DisChannelApiparam disChannelApiparam = this.createDisChannelApiparam(disChannelApiparamDomain);
            code = disChannelApiparam.getChannelApiparamCode();
            disChannelApiparamList.add(disChannelApiparam);
        }
        this.saveChannelApiparamBatchModel(disChannelApiparamList);
        return code;
    }

    @Override
    public void updateChannelApiparamState(Integer channelApiparamId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiparamModel(channelApiparamId, dataState, oldDataState);
    }

    @Override
    public void updateChannelApiparamStateByCode(String tenantCode, String channelApiparamCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiparamModelByCode(tenantCode, channelApiparamCode, dataState, oldDataState);
    }

    /**
     * Parameter update: check, load by channelApiparamId, overlay, refresh gmtModified, then a
     * selective update that must hit exactly one row.
     */
    @Override
    public void updateChannelApiparam(DisChannelApiparamDomain disChannelApiparamDomain) throws ApiException {
        String errMsg = this.checkChannelApiparam(disChannelApiparamDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelApiparam.checkChannelApiparam", errMsg);
        }
        DisChannelApiparam oldDisChannelApiparam = this.getChannelApiparamModelById(disChannelApiparamDomain.getChannelApiparamId());
        if(null == oldDisChannelApiparam){
            throw new ApiException(SYS_CODE+".updateChannelApiparam.null", "数据为空");
        }
        DisChannelApiparam disChannelApiparam = this.makeChannelApiparam(disChannelApiparamDomain, oldDisChannelApiparam);
        this.setChannelApiparamUpdataDefault(disChannelApiparam);
        this.updateChannelApiparamModel(disChannelApiparam);
    }

    @Override
    public DisChannelApiparam getChannelApiparam(Integer channelApiparamId) {
        DisChannelApiparam disChannelApiparam = this.getChannelApiparamModelById(channelApiparamId);
        return disChannelApiparam;
    }

    @Override
    public void deleteChannelApiparam(Integer channelApiparamId) throws ApiException {
        this.deleteChannelApiparamModel(channelApiparamId);
    }

    /**
     * Paged parameter query: the list and the count share the filter map, and a failed list comes
     * back as null inside the result.
     */
    @Override
    public QueryResult<DisChannelApiparam> queryChannelApiparamPage(Map<String, Object> map) {
        List<DisChannelApiparam> list = queryChannelApiparamModelPage(map);
        QueryResult<DisChannelApiparam> result = new QueryResult<DisChannelApiparam>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelApiparam(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DisChannelApiparam getChannelApiparamByCode(String tenantCode, String channelApiparamCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiparamCode", channelApiparamCode);
        return this.getChannelApiparamModelByCode(map);
    }

    @Override
    public void deleteChannelApiparamByCode(String tenantCode, String channelApiparamCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiparamCode", channelApiparamCode);
        this.delChannelApiparamModelByCode(map);
    }

    /**
     * Saves one result record and returns its effective channelApiresCode.
     */
    @Override
    public String saveChannelApires(DisChannelApiresDomain disChannelApiresDomain) throws ApiException {
        DisChannelApires disChannelApires = this.createDisChannelApires(disChannelApiresDomain);
        this.saveChannelApiresModel(disChannelApires);
        return disChannelApires.getChannelApiresCode();
    }

    /**
     * Builds every result model before inserting any. The last element's code is returned.
     */
    @Override
    public String saveChannelApiresBatch(List<DisChannelApiresDomain> disChannelApiresDomainList) throws ApiException {
        if (null == disChannelApiresDomainList || disChannelApiresDomainList.isEmpty()) {
            return null;
        }
        List<DisChannelApires> disChannelApiresList = new ArrayList<DisChannelApires>();
        String code = "";
        for (DisChannelApiresDomain disChannelApiresDomain : disChannelApiresDomainList) {
            DisChannelApires disChannelApires = this.createDisChannelApires(disChannelApiresDomain);
            code = disChannelApires.getChannelApiresCode();
            disChannelApiresList.add(disChannelApires);
        }
        this.saveChannelApiresBatchModel(disChannelApiresList);
        return code;
    }

    @Override
    public void updateChannelApiresState(Integer channelApiresId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiresModel(channelApiresId, dataState, oldDataState);
    }

    @Override
    public void updateChannelApiresStateByCode(String tenantCode, String channelApiresCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateChannelApiresModelByCode(tenantCode, channelApiresCode, dataState, oldDataState);
    }

    /**
     * Result update: check, load by channelApiresId, overlay, refresh gmtModified, then a
     * selective update that must hit exactly one row.
     */
    @Override
    public void updateChannelApires(DisChannelApiresDomain disChannelApiresDomain) throws ApiException {
        String errMsg = this.checkChannelApires(disChannelApiresDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelApires.checkChannelApires", errMsg);
        }
        DisChannelApires oldDisChannelApires = this.getChannelApiresModelById(disChannelApiresDomain.getChannelApiresId());
        if(null == oldDisChannelApires){
            throw new ApiException(SYS_CODE+".updateChannelApires.null", "数据为空");
        }
        DisChannelApires disChannelApires = this.makeChannelApires(disChannelApiresDomain, oldDisChannelApires);
        this.setChannelApiresUpdataDefault(disChannelApires);
        this.updateChannelApiresModel(disChannelApires);
    }

    @Override
    public DisChannelApires getChannelApires(Integer channelApiresId) {
    	DisChannelApires disChannelApires = this.getChannelApiresModelById(channelApiresId);
        return disChannelApires;
    }

    @Override
    public void deleteChannelApires(Integer channelApiresId) throws ApiException {
        this.deleteChannelApiresModel(channelApiresId);
    }

    /**
     * Paged result query with the same list-and-count pairing as the other two kinds.
     */
    @Override
    public QueryResult<DisChannelApires> queryChannelApiresPage(Map<String, Object> map) {
        List<DisChannelApires> list = queryChannelApiresModelPage(map);
        QueryResult<DisChannelApires> result = new QueryResult<DisChannelApires>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelApires(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DisChannelApires getChannelApiresByCode(String tenantCode, String channelApiresCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiresCode", channelApiresCode);
        return this.getChannelApiresModelByCode(map);
    }

    /**
     * Deletes a result by tenant and code. Anything other than exactly one removed row throws.
     */
    @Override
    public void deleteChannelApiresByCode(String tenantCode, String channelApiresCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelApiresCode", channelApiresCode);
        this.delChannelApiresModelByCode(map);
    }

    /**
     * Rebuilds three DisUtil string maps from the database, one table at a time, in a fixed order:
     * APIs, then results, then parameters. Each value is a JSON string. A table that comes back
     * null or empty has its cache entry removed with delVer instead of being written.
     */
    @Override
    public void queryLoadCache() {
    	this.info(SYS_CODE+".queryLoadCache.start", "=======调度start=======");
        Map<String, Object> params = new HashMap<String, Object>();
        // The same filter map, with dataStates set to 0 as a long, is reused for all three table
        // queries, so all three caches are built from records selected the same way.
        params.put("dataStates", 0L);
        List<DisChannelApi> disChannelApiList = queryChannelApiModelPage(params);
        // With no API rows, all three cache entries are removed and the method returns before the
        // result or parameter tables are read. This also happens when the query fails, because the
        // helper then returns null.
        if (CollectionUtils.isEmpty(disChannelApiList)) {
            DisUtil.delVer("DisChannelApires-channelCode");
            DisUtil.delVer("DisChannelApi-channelCode");
            DisUtil.delVer("DisChannelApiparam-channelCode");
            this.info(SYS_CODE+".queryLoadCache.null", "=======调度end=======");
            return;
        }
        // The key is channelCode, channelApiCode and tenantCode joined by "-". For example,
        // channel A, API code B and tenant T give "A-B-T". Two rows with the same three values
        // keep only the later row's JSON.
        Map<String, String> apimmap = new HashMap<String, String>();
        String key = "";
        for (DisChannelApi disChannelApi : disChannelApiList) {
        	key = disChannelApi.getChannelCode()+"-"+disChannelApi.getChannelApiCode()+"-"+disChannelApi.getTenantCode();
            apimmap.put(key, JsonUtil.buildNormalBinder().toJson(disChannelApi));
        }
        // The API map is written under the entry name "DisChannelApires-channelCode". The result
        // map below is written under "DisChannelApi-channelCode", so any reader must use these
        // exact names.
        DisUtil.setMap("DisChannelApires-channelCode", apimmap);
        // An empty or failed result query removes "DisChannelApi-channelCode" and logs the end
        // message, but does not return. The parameter cache is still rebuilt afterwards.
        List<DisChannelApires> apireslist = queryChannelApiresModelPage(params);
        if (null == apireslist || apireslist.isEmpty()) {
            DisUtil.delVer("DisChannelApi-channelCode");
            this.info(SYS_CODE+".queryLoadCache.apireslist.null", "=======调度end=======");
        }else {
        	Map<String, String> apiresmap = new HashMap<String, String>();
            for (DisChannelApires disChannelApires : apireslist) {
            	// The result key adds channelApiresInre between the API code and the tenant, for
            	// example "A-B-I-T". Results that match on all four parts overwrite each other.
            	apiresmap.put(disChannelApires.getChannelCode()+"-"+disChannelApires.getChannelApiCode()+"-"
            					+disChannelApires.getChannelApiresInre()+"-"+disChannelApires.getTenantCode(), 
            				JsonUtil.buildNormalBinder().toJson(disChannelApires));
            }
            DisUtil.setMap("DisChannelApi-channelCode", apiresmap);
        }
        // An empty or failed parameter query removes only the parameter cache entry and returns.
        // The other two maps written above stay in place.
        List<DisChannelApiparam> apiparamList = queryChannelApiparamModelPage(params);
        if(null==apiparamList || apiparamList.isEmpty()){
        	DisUtil.delVer("DisChannelApiparam-channelCode");
        	this.info(SYS_CODE+".queryLoadCache.apiparamList.null", "=======调度end=======");
            return;
        }
        // Parameters are grouped, not overwritten: every row sharing channelCode, channelApiCode,
        // channelApiparamType and tenantCode goes into one list. For example, two rows with the
        // key "A-B-P-T" give a single entry holding a two-element list.
        Map<String,  List<DisChannelApiparam>> apiparammap = new HashMap<String,  List<DisChannelApiparam>>();
       List<DisChannelApiparam> cachelist = null;
       String paramkey = "";
        for (DisChannelApiparam disChannelApiparam : apiparamList) {
        	paramkey = disChannelApiparam.getChannelCode()+"-"+disChannelApiparam.getChannelApiCode()+"-"
        				+disChannelApiparam.getChannelApiparamType()+"-"+disChannelApiparam.getTenantCode();
        	// Finds the group list for the key, or creates and registers it on the key's first
        	// occurrence. Rows are added in query order.
        	cachelist = apiparammap.get(paramkey);
        	if(null==cachelist){
        		cachelist = new ArrayList<DisChannelApiparam>();
        		apiparammap.put(paramkey, cachelist);
        	}
        	cachelist.add(disChannelApiparam);
        }
        // Each group list is serialized as one JSON array string, because the cache map holds
        // strings only.
        Map<String, String> apiparamcachemap = new HashMap<String, String>();
        for (String pkey : apiparammap.keySet()) {
        	apiparamcachemap.put(pkey, JsonUtil.buildNormalBinder().toJson(apiparammap.get(pkey)));
        }
        // The parameter map is published under "DisChannelApiparam-channelCode" only after every
        // group has been serialized. The final log line is reached only on this path.
        DisUtil.setMap("DisChannelApiparam-channelCode", apiparamcachemap);
        this.info(SYS_CODE+".queryLoadCache.end", "=======调度end=======");
    }
    
}
