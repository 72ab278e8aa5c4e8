/*
 * Manages channel-send API configuration records by turning request domain objects into model rows
 * and passing them to a single mapper for insert, update, state change, lookup, delete and paged
 * query. Creation runs in a fixed order: the domain is validated (a tenant code is required),
 * copied into a new model, and given defaults for data state, timestamps and code before it is
 * inserted. Updates load the existing row by id, copy the domain onto it and refresh the modified
 * time. Mapper failures on writes become ApiException, while failures on single-row reads are
 * logged and turned into null.
 */
package com.talvibex.laser.service.activiti.service.impl;

import com.talvibex.laser.service.activiti.dao.ActChannelsendApiconfMapper;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiconfDomain;
import com.talvibex.laser.service.activiti.domain.ActChannelsendApiconfReDomain;
import com.talvibex.laser.service.activiti.model.ActChannelsendApiconf;
import com.talvibex.laser.service.activiti.service.ActChannelsendApiconfService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActChannelsendApiconfServiceImpl extends BaseServiceImpl implements ActChannelsendApiconfService {
    /**
     * Prefix for every ApiException code and log key raised here; each site appends its method
     * name and a suffix such as .ex for a mapper failure, .num when the affected row count is not
     * one, or .null when nothing was updated.
     */
    private static final String SYS_CODE = "act.activiti.ActChannelsendApiconfServiceImpl";

    /**
     * Injected through the setter below and used by every path, so it must be set before any
     * service method is called.
     */
    private ActChannelsendApiconfMapper actChannelsendApiconfMapper;

    public void setActChannelsendApiconfMapper(ActChannelsendApiconfMapper actChannelsendApiconfMapper) {
        this.actChannelsendApiconfMapper = actChannelsendApiconfMapper;
    }
    /**
     * Returns the database time; throws an ApiException when it cannot be read.
     */
    private Date getSysDate() {
        try {
            return actChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }


    /**
     * Returns an empty string when the domain is valid and otherwise an accumulated message;
     * callers treat any non-blank result as a failure and throw. A null domain returns a fixed
     * message at once, and a blank tenant code appends one message ending in a semicolon, so
     * further checks would concatenate.
     */
    private String checkChannelsendApiconf(ActChannelsendApiconfDomain ctChannelsendApiconfDomain) {
        String str = "";
        if (null == ctChannelsendApiconfDomain) {
            return "参数为空";
        }

        // TenantCode 租户
        if (ctChannelsendApiconfDomain.getTenantCode() == null || StringUtils.isBlank(ctChannelsendApiconfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }

        return str;
    }

    /**
     * Fills only fields a new record needs: a null data state becomes 0, a caller-supplied
     * gmtCreate is kept, gmtModified is always overwritten, and a code is generated only when none
     * was given.
     */
    private void setChannelsendApiconfDefault(ActChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return;
        }


        // dataState 数据状态
        if (null == ctChannelsendApiconf.getDataState()) {
            ctChannelsendApiconf.setDataState(0);
        }

        // One timestamp is read for both fields, so a new row's gmtCreate and gmtModified are
        // equal; if the database call fails an exception is thrown.
        Date sysdate = getSysDate();

        // gmtCreate 创建时间
        // gmtModified 修改时间
        if (null == ctChannelsendApiconf.getGmtCreate()) {
            ctChannelsendApiconf.setGmtCreate(sysdate);
        }
        ctChannelsendApiconf.setGmtModified(sysdate);

        // channelsendApiconfCode 编号
        if( StringUtils.isBlank(ctChannelsendApiconf.getChannelsendApiconfCode()) ){
            // The code comes from the inherited getNo with the record's tenant code, so the tenant
            // must already be copied from the domain before this runs.
            ctChannelsendApiconf.setChannelsendApiconfCode(this.getNo(null, "ActChannelsendApiconf", "ctChannelsendApiconf", ctChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query throws, so a failure
     * and an empty table give the same result.
     */
    private int getChannelsendApiconfMaxCode() {
        int code = 0;

        try {
            return actChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }

        return code;
    }

    /**
     * Only gmtModified is touched on update; gmtCreate and the other fields keep whatever the
     * loaded row and the copied domain hold.
     */
    private void setChannelsendApiconfUpdataDefault(ActChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return;
        }

        ctChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any insert failure is wrapped in an ApiException with
     * the .ex suffix.
     */
    private void saveChannelsendApiconfModel(ActChannelsendApiconf ctChannelsendApiconf) throws ApiException {
        if (null == ctChannelsendApiconf) {
            return;
        }

        try {
            actChannelsendApiconfMapper.insert(ctChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }

    }

    /**
     * All rows are sent in one insertBatch call; a null or empty list does nothing.
     */
    private void saveChannelsendApiconfBatchModel(List<ActChannelsendApiconf> ctChannelsendApiconfList) throws ApiException {
        if (null == ctChannelsendApiconfList || ctChannelsendApiconfList.isEmpty()) {
            return;
        }

        try {
            actChannelsendApiconfMapper.insertBatch(ctChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }


    }

    /**
     * Read errors are logged rather than thrown, so callers see null both when no row exists and
     * when the query fails.
     */
    private ActChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }

        try {
            return actChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    private ActChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }

        try {
            return actChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * The map must hold the tenant and code keys; a failure to delete exactly one row is an error.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }

        int num = 0;
        try {
            num = actChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        // For example, no matching row gives 0 and a duplicated code gives 2, and both raise the
        // .num exception.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, like the delete by code, requires exactly one affected row.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }

        int num = 0;
        try {
            num = actChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; exactly one row must change or an ApiException with
     * the .num suffix is thrown.
     */
    private void updateChannelsendApiconfModel(ActChannelsendApiconf ctChannelsendApiconf) throws ApiException {
        if (null == ctChannelsendApiconf) {
            return;
        }

        int num = 0;
        try {
            num = actChannelsendApiconfMapper.updateByPrimaryKey(ctChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }


    /**
     * Builds the parameter map for a state change from the id, the new state and the expected old
     * state, and a null id or new state makes it return without touching the database.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra entries are added after the fixed keys, so an extra entry with the same name,
        // such as dataState, replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = actChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        // Unlike the deletes, any positive count passes here; only zero updated rows raises the
        // .null exception.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * Tenant code is not checked here and may be null in the map; the public wrapper rejects a
     * blank tenant before calling this.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }

        int num = 0;
        try {
            num = actChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is created; with an existing one the domain's properties
     * are copied onto it, which is how updates keep the loaded row's fields. A copy error is
     * logged and null is returned.
     */
    private ActChannelsendApiconf makeChannelsendApiconf(ActChannelsendApiconfDomain ctChannelsendApiconfDomain, ActChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconfDomain) {
            return null;
        }
        if (null == ctChannelsendApiconf) {
            ctChannelsendApiconf = new ActChannelsendApiconf();
        }

        try {
            BeanUtils.copyAllPropertys(ctChannelsendApiconf, ctChannelsendApiconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
        return ctChannelsendApiconf;
    }

    /**
     * Builds a new return domain from the model; a null model or a copy error gives null.
     */
    private ActChannelsendApiconfReDomain makeActChannelsendApiconfReDomain(ActChannelsendApiconf ctChannelsendApiconf) {
        if (null == ctChannelsendApiconf) {
            return null;
        }
        ActChannelsendApiconfReDomain ctChannelsendApiconfReDomain = new ActChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(ctChannelsendApiconfReDomain, ctChannelsendApiconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeActChannelsendApiconfReDomain", e);
            return null;
        }
        return ctChannelsendApiconfReDomain;
    }

    /**
     * The filter map, including any paging keys, is passed to the mapper unchanged; failures are
     * thrown, not logged.
     */
    private List<ActChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return actChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryChannelsendApiconfModel.ex", e);
        }
    }

    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = actChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countChannelsendApiconf.ex", e);
        }
        return count;
    }

    /**
     * Validation runs before copying so an invalid domain never reaches defaulting, whose code
     * generation and time lookup both hit the database.
     */
    private ActChannelsendApiconf createActChannelsendApiconf(ActChannelsendApiconfDomain ctChannelsendApiconfDomain) {
        String errorMsg = this.checkChannelsendApiconf(ctChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", errorMsg);
        }

        ActChannelsendApiconf ctChannelsendApiconf = this.makeChannelsendApiconf(ctChannelsendApiconfDomain, null);

        this.setChannelsendApiconfDefault(ctChannelsendApiconf);
        return ctChannelsendApiconf;
    }

    @Override
    public String saveChannelsendApiconf(ActChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException {
        // Returns the record's code, which is either the caller's own or the one generated during
        // defaulting.
        ActChannelsendApiconf ctChannelsendApiconf = createActChannelsendApiconf(ctChannelsendApiconfDomain);
        saveChannelsendApiconfModel(ctChannelsendApiconf);
        return ctChannelsendApiconf.getChannelsendApiconfCode();
    }

    @Override
    public String saveChannelsendApiconfBatch(List<ActChannelsendApiconfDomain> ctChannelsendApiconfDomainList) throws ApiException {
        if (null == ctChannelsendApiconfDomainList || ctChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<ActChannelsendApiconf> ctChannelsendApiconfList = new ArrayList<>();
        String code = "";
        // Every domain is validated and defaulted before anything is inserted, so one invalid
        // element throws and none of the list is saved; each element reads the database time
        // separately.
        for (ActChannelsendApiconfDomain ctChannelsendApiconfDomain : ctChannelsendApiconfDomainList) {
            ActChannelsendApiconf ctChannelsendApiconf = createActChannelsendApiconf(ctChannelsendApiconfDomain);
            code = ctChannelsendApiconf.getChannelsendApiconfCode();
            ctChannelsendApiconfList.add(ctChannelsendApiconf);
        }

        // The returned code is that of the last element in the list, since the loop overwrites it
        // each time.
        saveChannelsendApiconfBatchModel(ctChannelsendApiconfList);
        return code;
    }

    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored here; a null new state is ignored one level down.
        if (null == channelsendApiconfId) {
            return;
        }

        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant and code must be non-blank; otherwise the call returns quietly without any
        // update.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
    }

    @Override
    public void updateChannelsendApiconf(ActChannelsendApiconfDomain ctChannelsendApiconfDomain) throws ApiException {

        String errorMsg = this.checkChannelsendApiconf(ctChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errorMsg);
        }
        // A null id in the domain makes this lookup return null, which is reported as missing
        // data.
        ActChannelsendApiconf oldActChannelsendApiconf = getChannelsendApiconfModelById(ctChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldActChannelsendApiconf) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        // The domain is copied onto the loaded row rather than onto a new model, so the update
        // writes the full stored row with the caller's values on top.
        ActChannelsendApiconf ctChannelsendApiconf = this.makeChannelsendApiconf(ctChannelsendApiconfDomain, oldActChannelsendApiconf);

        this.setChannelsendApiconfUpdataDefault(ctChannelsendApiconf);
        updateChannelsendApiconfModel(ctChannelsendApiconf);
    }


    @Override
    public ActChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        // Returns null both for an unknown id and after a logged read failure.
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }

        deleteChannelsendApiconfModel(channelsendApiconfId);
    }


    @Override
    public QueryResult<ActChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        // The list query and the count below each make their own mapper call with the same map.
        List<ActChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult<ActChannelsendApiconf> result = new QueryResult<>();
        PageTools pt = new PageTools();
        // The count uses the same filter map as the list, so the record count describes the whole
        // result and not just this page. A failed query or count raises an ApiException.
        pt.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pt);
        result.setList(list);

        return result;
    }

    @Override
    public ActChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        // Lookup is scoped by tenant, so the same code under two tenants refers to different rows.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        // Throws unless exactly one row for this tenant and code is removed.
        delChannelsendApiconfModelByCode(map);
    }
}
