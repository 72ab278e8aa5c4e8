/*
 * Stores and reads OrgChannelsendApiconf records for a tenant, turning incoming domain objects
 * into models, filling defaults and calling the mapper for each database step. Public methods
 * check their input, then hand off to private helpers that each wrap one mapper call. Read helpers
 * log a failure and return null or zero. Write helpers turn failures into ApiException, and most
 * of them also check the affected row count. Create paths run check, copy, default and insert in
 * that order, while the full update loads the stored row first and copies the domain onto it.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgChannelsendApiconfMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiconfDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiconfReDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsendApiconf;
import com.talvibex.laser.service.organize.service.OrgChannelsendApiconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgChannelsendApiconfServiceImpl extends BaseServiceImpl implements OrgChannelsendApiconfService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a code such as
     * "org.OrgChannelsendApiconfServiceImpl.deleteChannelsendApiconfModel.num" names both the
     * helper and the reason it failed.
     */
    private static final String SYS_CODE = "org.OrgChannelsendApiconfServiceImpl";

    private OrgChannelsendApiconfMapper orgChannelsendApiconfMapper;

    /**
     * Setter injection of the mapper; every database step in this class goes through this field,
     * so it has to be set before any public method is called.
     */
    public void setOrgChannelsendApiconfMapper(OrgChannelsendApiconfMapper orgChannelsendApiconfMapper) {
        this.orgChannelsendApiconfMapper = orgChannelsendApiconfMapper;
    }

    /**
     * Timestamps come from the database through the mapper, not from the JVM clock; on failure the
     * error is logged and null is returned, so callers go on to store a null timestamp instead of
     * aborting.
     */
    private Date getSysDate() {
        try {
            return this.orgChannelsendApiconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes, otherwise the collected messages, each
     * ending in ";" so further checks can append; callers treat any non-blank result as a
     * rejection. A null domain yields a message, which is how the update path avoids dereferencing
     * it.
     */
    private String checkChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomain) {
        if (null == orgChannelsendApiconfDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(orgChannelsendApiconfDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * dataState becomes 0 only when unset, gmtCreate is kept if supplied, gmtModified is always
     * overwritten, and a blank code is generated through getNo with the model's tenant code. Both
     * timestamps come from one getSysDate call, so a fresh record gets equal create and modified
     * times unless a gmtCreate was supplied.
     */
    private void setChannelsendApiconfDefault(OrgChannelsendApiconf orgChannelsendApiconf) {
        if (null == orgChannelsendApiconf) {
            return;
        }
        if (null == orgChannelsendApiconf.getDataState()) {
            orgChannelsendApiconf.setDataState(0);
        }
        Date date = getSysDate();
        if (null == orgChannelsendApiconf.getGmtCreate()) {
            orgChannelsendApiconf.setGmtCreate(date);
        }
        orgChannelsendApiconf.setGmtModified(date);
        if (StringUtils.isBlank(orgChannelsendApiconf.getChannelsendApiconfCode())) {
            orgChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "OrgChannelsendApiconf", "orgChannelsendApiconf", orgChannelsendApiconf.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper call throws, logging the error, so callers cannot tell a
     * failure from an empty result.
     */
    private int getChannelsendApiconfMaxCode() {
        int code = 0;
        try {
            code = this.orgChannelsendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the loaded
     * row and the domain copy left on the model.
     */
    private void setChannelsendApiconfUpdataDefault(OrgChannelsendApiconf orgChannelsendApiconf) {
        if (null == orgChannelsendApiconf) {
            return;
        }
        orgChannelsendApiconf.setGmtModified(getSysDate());
    }

    /**
     * A null model returns without writing; a mapper failure is wrapped in ApiException so the
     * caller sees the insert fail.
     */
    private void saveChannelsendApiconfModel(OrgChannelsendApiconf orgChannelsendApiconf) throws ApiException {
        if (null == orgChannelsendApiconf) {
            return;
        }
        try {
            this.orgChannelsendApiconfMapper.insert(orgChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfModel.ex", e);
        }
    }

    /**
     * Inserts all prepared models in one mapper call; a null or empty list returns without
     * touching the database.
     */
    private void saveChannelsendApiconfBatchModel(List<OrgChannelsendApiconf> orgChannelsendApiconfList) throws ApiException {
        if (null == orgChannelsendApiconfList || orgChannelsendApiconfList.isEmpty()) {
            return;
        }
        try {
            orgChannelsendApiconfMapper.insertBatch(orgChannelsendApiconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconfBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; mapper errors are logged and also give null, so
     * callers cannot tell a missing row from a database error.
     */
    private OrgChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try {
            return this.orgChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendApiconfCode; a null or empty map and mapper errors
     * both give null.
     */
    private OrgChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.orgChannelsendApiconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiconfModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: a mapper error, or a count other than 1 (0 when nothing
     * matched, 2 when the pair matched twice), becomes ApiException.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.orgChannelsendApiconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delChannelsendApiconfModelByCode.num");
        }
    }

    /**
     * Same rule as the code-based delete: a null id is ignored, otherwise anything but one deleted
     * row raises ApiException.
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int count = 0;
        try {
            count = this.orgChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteChannelsendApiconfModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one affected row.
     */
    private void updateChannelsendApiconfModel(OrgChannelsendApiconf orgChannelsendApiconf) throws ApiException {
        if (null == orgChannelsendApiconf) {
            return;
        }
        int count = 0;
        try {
            count = this.orgChannelsendApiconfMapper.updateByPrimaryKey(orgChannelsendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconfModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change keyed by id, holding the new state and the
     * expected old state. Entries from expmap are added last, so they can add columns and also
     * override these keys: an expmap holding dataState=2 makes the map carry 2 whatever dataState
     * was passed. Unlike the delete and update helpers, any positive count is accepted and only
     * zero rows raise ApiException. A null id or null dataState returns without touching the
     * database.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == channelsendApiconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiconfId", channelsendApiconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll((expmap));
        }
        int count = 0;
        try {
            count = this.orgChannelsendApiconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModel.null");
        }
    }

    /**
     * Same as the id-based variant but keyed on tenant code and code; tenantCode is put into the
     * map even when null, because only the code and dataState are checked here.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
        	map.putAll((expmap));
        }
        int count = 0;
        try {
            count = this.orgChannelsendApiconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateChannelsendApiconfModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into the supplied model, or into a new one when none is
     * given, and returns that model; the update path passes the stored row as the target. A copy
     * failure is logged and null is returned.
     */
    private OrgChannelsendApiconf makeChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomain, OrgChannelsendApiconf orgChannelsendApiconf) {
        if (null == orgChannelsendApiconfDomain) {
            return null;
        }
        if(null == orgChannelsendApiconf){
            orgChannelsendApiconf = new OrgChannelsendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(orgChannelsendApiconf, orgChannelsendApiconfDomain);
            return orgChannelsendApiconf;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendApiconf", e);
            return null;
        }
    }

    /**
     * Converts a stored model into a new OrgChannelsendApiconfReDomain by property copy; null
     * input or a copy failure gives null.
     */
    private OrgChannelsendApiconfReDomain makeOrgChannelsendApiconfReDomain(OrgChannelsendApiconf orgChannelsendApiconf) {
        if (null == orgChannelsendApiconf) {
            return null;
        }
        OrgChannelsendApiconfReDomain orgChannelsendApiconfReDomain = new OrgChannelsendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(orgChannelsendApiconfReDomain, orgChannelsendApiconf);
            return orgChannelsendApiconfReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrgChannelsendApiconfReDomain", e);
            return null;
        }
    }

    /**
     * Mapper errors are logged and give a null list rather than an empty one.
     */
    private List<OrgChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
        try {
            return orgChannelsendApiconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiconfModel", e);
            return null;
        }
    }

    /**
     * Mapper errors are logged and the count stays 0.
     */
    private int countChannelsendApiconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = orgChannelsendApiconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: a failed check becomes ApiException carrying the check
     * messages, then the model is copied and defaulted. Nothing is written to the database here.
     */
    private OrgChannelsendApiconf createOrgChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomain){
        String checkChannelsendApiconf = checkChannelsendApiconf(orgChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException(SYS_CODE + ".saveChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        OrgChannelsendApiconf orgChannelsendApiconf = makeChannelsendApiconf(orgChannelsendApiconfDomain, null);
        setChannelsendApiconfDefault(orgChannelsendApiconf);
        return orgChannelsendApiconf;
    }

    /**
     * Returns the code stored on the model, which is the generated one when the domain supplied
     * none.
     */
    @Override
    public String saveChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomain) throws ApiException {
        OrgChannelsendApiconf orgChannelsendApiconf = createOrgChannelsendApiconf(orgChannelsendApiconfDomain);
        saveChannelsendApiconfModel(orgChannelsendApiconf);
        return orgChannelsendApiconf.getChannelsendApiconfCode();
    }

    /**
     * Every domain is checked and defaulted before the single batch insert, so a failing third
     * item throws before anything from this call reaches the database. The return value is the
     * last item's code: for three domains it is the third one's, and an empty or null list returns
     * null.
     */
    @Override
    public String saveChannelsendApiconfBatch(List<OrgChannelsendApiconfDomain> orgChannelsendApiconfDomainList) throws ApiException {
        if (null == orgChannelsendApiconfDomainList || orgChannelsendApiconfDomainList.isEmpty()) {
            return null;
        }
        List<OrgChannelsendApiconf> orgChannelsendApiconfList = new ArrayList<OrgChannelsendApiconf>();
        String code = "";
        for (OrgChannelsendApiconfDomain orgChannelsendApiconfDomain : orgChannelsendApiconfDomainList) {
            OrgChannelsendApiconf orgChannelsendApiconf = createOrgChannelsendApiconf(orgChannelsendApiconfDomain);
            code = orgChannelsendApiconf.getChannelsendApiconfCode();
            orgChannelsendApiconfList.add(orgChannelsendApiconf);
        }
        saveChannelsendApiconfBatchModel(orgChannelsendApiconfList);
        return code;
    }

    /**
     * A null id returns quietly; a null dataState also ends as a no-op inside the helper.
     */
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState,map);
    }

    /**
     * Requires both tenant code and code, which is stricter than the helper, since the helper
     * checks only the code.
     */
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
     	 if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {	 
       	   return;	 
       }
        updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState,map);
    }

    /**
     * Validation runs before the id is read, so a null domain becomes an ApiException rather than
     * a NullPointerException. The stored row is loaded by id and used as the copy target, then
     * written back whole; a missing row or an update count other than 1 raises ApiException.
     */
    @Override
    public void updateChannelsendApiconf(OrgChannelsendApiconfDomain orgChannelsendApiconfDomain) throws ApiException {
        String checkChannelsendApiconf = checkChannelsendApiconf(orgChannelsendApiconfDomain);
        if (StringUtils.isNotBlank(checkChannelsendApiconf)) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        OrgChannelsendApiconf oldOrgChannelsendApiconf = getChannelsendApiconfModelById(orgChannelsendApiconfDomain.getChannelsendApiconfId());
        if (null == oldOrgChannelsendApiconf) {
            throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
        }
        OrgChannelsendApiconf orgChannelsendApiconf = makeChannelsendApiconf(orgChannelsendApiconfDomain, oldOrgChannelsendApiconf);
        setChannelsendApiconfUpdataDefault(orgChannelsendApiconf);
        updateChannelsendApiconfModel(orgChannelsendApiconf);
    }

    /**
     * A null id gives null, and so does a lookup error, because the helper swallows it after
     * logging.
     */
    @Override
    public OrgChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        return getChannelsendApiconfModelById(channelsendApiconfId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or ApiException is raised.
     */
    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * The same map drives both the list query and the count, so any filter key applies to both;
     * only the record count is set on PageTools. A failed query leaves a null list next to a count
     * that may still be nonzero.
     */
    @Override
    public QueryResult<OrgChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
        List<OrgChannelsendApiconf> list = queryChannelsendApiconfModelPage(map);
        QueryResult<OrgChannelsendApiconf> result = new QueryResult<OrgChannelsendApiconf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countChannelsendApiconf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant code or code returns null without querying, so lookups are always scoped to
     * one tenant.
     */
    @Override
    public OrgChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        return getChannelsendApiconfModelByCode(map);
    }

    /**
     * Blank keys are ignored; otherwise exactly one matching row within the tenant must be
     * deleted, or ApiException is raised.
     */
    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiconfCode", channelsendApiconfCode);
        delChannelsendApiconfModelByCode(map);
    }

}
