/*
 * Stores, reads and changes path rank records through an injected mapper, turning request domain
 * objects into persisted models by copying their properties. Create and update paths first check
 * the domain (a tenant code is required), then copy it into a model and insert or update it.
 * Single-row updates and deletes throw ApiException unless exactly one row is affected, while
 * state changes accept any positive count. Read helpers log mapper exceptions and return null or
 * zero instead of throwing. The mapper must be set through its setter before any data call.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.PathRankMapper;
import com.talvibex.laser.service.suyang.domain.PathRankDomain;
import com.talvibex.laser.service.suyang.domain.PathRankReDomain;
import com.talvibex.laser.service.suyang.model.PathRank;
import com.talvibex.laser.service.suyang.service.PathRankService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PathRankServiceImpl extends BaseServiceImpl implements PathRankService {
    /**
     * Prefix for log entries and ApiException codes, so a code such as
     * suyang.PathRankServiceImpl.deletePathRankModel.num names both the method and the kind of
     * failure.
     */
    private static final String SYS_CODE = "suyang.PathRankServiceImpl";

    private PathRankMapper pathRankMapper;
    /**
     * The mapper is injected by setter, and the field stays null until this is called.
     */
    public void setPathRankMapper(PathRankMapper pathRankMapper) {
        this.pathRankMapper = pathRankMapper;
    }
    /**
     * Reads the current date from the data source rather than the JVM clock; if the query fails it
     * logs and returns null, so callers must handle null.
     */
    private Date getSysDate() {
        try{
            return pathRankMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Gathers validation errors into one string, and an empty result means the domain is valid. A
     * null domain returns a fixed message at once. Each failed check appends text ending in a
     * semicolon, so several failures join into one message. Callers test it with isNotBlank to
     * decide whether to throw.
     */
    private String checkPathRank(PathRankDomain pathRankDomain) {
        if (null == pathRankDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pathRankDomain.getTenantcode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }
    private void setPathRankDefault(PathRank pathRank) {
        if (null == pathRank) {
            return;
        }

    }
    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getPathRankMaxCode() {
        int code = 0;
        try{
            return pathRankMapper.getMaxCode();
        }catch(Exception e){
            logger.error(SYS_CODE+".getPathRankMaxCode", e);
            return code;
        }

    }
    private void setPathRankUpdataDefault(PathRank pathRank) {
        if (null == pathRank) {
            return;
        }

    }
    /**
     * A null model is skipped without error, and mapper exceptions are wrapped in ApiException
     * with the cause kept.
     */
    private void savePathRankModel(PathRank pathRank) throws ApiException {
        if (null == pathRank) {
            return;
        }
        try {
            pathRankMapper.insert(pathRank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePathRankModel.ex", e);
        }
    }
    private void savePathRankBatchModel(List<PathRank> pathRankList) throws ApiException {
        // A null or empty list returns early, so an empty batch insert never reaches the mapper.
        if (null == pathRankList || pathRankList.isEmpty()) {
            return;
        }
        try {
            pathRankMapper.insertBatch(pathRankList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePathRankBatchModel.ex", e);
        }
    }
    /**
     * A null id and a failed query both return null, so the caller cannot tell a missing row from
     * an error.
     */
    private PathRank getPathRankModelById(Integer PathRankId) {
        if (null == PathRankId) {
            return null;
        }
        try {
            return pathRankMapper.selectByPrimaryKey(PathRankId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPathRankModelById", e);
            return null;
        }
    }
    private PathRank getPathRankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pathRankMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getPathRankModelByCode", e);
            return null;
        }
    }
    private void delPathRankModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pathRankMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPathRankModelByCode.ex", e);
        }
        // Exactly one deleted row is required; zero matches or several matches both throw the .num
        // code.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPathRankModelByCode.num");
        }

    }
    private void deletePathRankModel(Integer PathRankId) throws ApiException {
        if (null == PathRankId) {
            return;
        }
        int i = 0;
        try {
            i = pathRankMapper.deleteByPrimaryKey(PathRankId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePathRankModel.ex", e);
        }
        // Deleting by primary key must remove exactly one row, otherwise .num is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePathRankModel.num");
        }
    }
    private void updatePathRankModel(PathRank pathRank) throws ApiException {
        if (null == pathRank) {
            return;
        }
        int i = 0;
        try {
            i = pathRankMapper.updateByPrimaryKey(pathRank);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePathRankModel.ex", e);
        }
        // The full-row update must change exactly one row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePathRankModel.num");
        }
    }
    /**
     * The keys in expmap are put after the fixed ones, so an expmap entry named dataState or
     * oldDataState replaces the argument value. oldDataState is put even when null. Any positive
     * count passes, so more than one changed row is accepted.
     */
    private void updateStatePathRankModel(Integer PathRankId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == PathRankId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("PathRankId", PathRankId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pathRankMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePathRankModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePathRankModel.null");
        }
    }
    private void updateStatePathRankModelByCode(String tenantCode, String PathRankCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or a null state returns without doing anything, but tenantCode is not
        // checked and may be put into the map as null.
        if (StringUtils.isBlank(PathRankCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PathRankCode", PathRankCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pathRankMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePathRankModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePathRankModelByCode.null");
        }
    }
    /**
     * When pathRank is given (the update path), the domain's properties are copied onto that
     * loaded model; otherwise a new model is made. If the copy fails it logs and returns null.
     */
    private PathRank makePathRank(PathRankDomain pathRankDomain, PathRank pathRank) {
        if (null == pathRankDomain) {
            return null;
        }
        if (null == pathRank) {
            pathRank = new PathRank();
        }
        try {
            BeanUtils.copyAllPropertys(pathRank, pathRankDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePathRank", e);
            return null;
        }
        return pathRank;
    }
    /**
     * Makes a fresh response object for every call; a copy failure logs and returns null.
     */
    private PathRankReDomain makePathRankReDomain(PathRank pathRank) {
        if (null == pathRank) {
            return null;
        }
        PathRankReDomain pathRankReDomain = new PathRankReDomain();
        try {
            BeanUtils.copyAllPropertys(pathRankReDomain, pathRank);
        } catch (Exception e) {
            logger.error(SYS_CODE+".makePathRankReDomain", e);
            return null;
        }
        return pathRankReDomain;
    }
    /**
     * The parameter map goes to the mapper unchanged, so any paging or filter keys must already be
     * in it. A query failure returns null.
     */
    private List<PathRank> queryPathRankModelPage(Map<String, Object> parammap) {
        try {
            return pathRankMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPathRankModel", e);
            return null;
        }
    }
    /**
     * Uses the same map as the list query; a failure is logged and gives 0.
     */
    private int countPathRank(Map<String, Object> map) {
        int c=0;
        try {
            c=pathRankMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPathRank", e);
        }
        return c;
    }
    /**
     * Validation runs before the copy, and the gathered message is passed as the ApiException
     * detail.
     */
    private PathRank createPathRank(PathRankDomain pathRankDomain) {
        String errMsg = this.checkPathRank(pathRankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".savePathRank.checkPathRank", errMsg);
        }
        PathRank pathRank = this.makePathRank(pathRankDomain, null);
        this.setPathRankDefault(pathRank);
        return pathRank;
    }
    @Override
    public String savePathRank(PathRankDomain pathRankDomain) throws ApiException {
        PathRank pathRank = createPathRank(pathRankDomain);
        savePathRankModel(pathRank);
        // Returns the dim code held by the model after the insert.
        return pathRank.getDimCode();
    }
    @Override
    public String savePathRankBatch(List<PathRankDomain> pathRankDomainList) throws ApiException {
        if (null == pathRankDomainList || pathRankDomainList.isEmpty()) {
            return null;
        }
        List<PathRank> pathRankList = new ArrayList<>();
        String code = "";
        // Every domain is checked and converted before anything is saved, so one invalid entry
        // throws before any row is inserted; the rows then go in as a single batch insert.
        for (PathRankDomain pathRankDomain : pathRankDomainList) {
            PathRank pathRank = createPathRank(pathRankDomain);
            pathRankList.add(pathRank);
        }
        savePathRankBatchModel(pathRankList);
        return code;
    }
    @Override
    public void updatePathRankState(Integer PathRankId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStatePathRankModel(PathRankId, dataState, oldDataState, map);
    }
    @Override
    public void updatePathRankStateByCode(String tenantCode, String PathRankCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        this.updateStatePathRankModelByCode(tenantCode, PathRankCode, dataState, oldDataState, map);
    }
    @Override
    public void updatePathRank(PathRankDomain pathRankDomain) throws ApiException {
        // Checks the domain, then loads the stored row by the domain's id; if no row is found it
        // throws .null. The loaded row is the copy target, so the update starts from stored
        // values.
        String errMsg = this.checkPathRank(pathRankDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updatePathRank.checkPathRank", errMsg);
        }
        PathRank oldPathRank = this.getPathRankModelById(pathRankDomain.getId());
        if(null == oldPathRank) {
            throw new ApiException(SYS_CODE+".updatePathRank.null", "数据为空");
        }
        PathRank pathRank = this.makePathRank(pathRankDomain, oldPathRank);
        this.setPathRankUpdataDefault(pathRank);
        this.updatePathRankModel(pathRank);
    }
    @Override
    public PathRank getPathRank(Integer PathRankId) {
        return this.getPathRankModelById(PathRankId);
    }
    @Override
    public void deletePathRank(Integer PathRankId) throws ApiException {
        this.deletePathRankModel(PathRankId);
    }

    @Override
    public QueryResult<PathRank> queryPathRankPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map. If the list
        // query fails, the result holds a null list while the count may still be set; if the count
        // fails, the record count is 0.
        List<PathRank> pathRankList = this.queryPathRankModelPage(map);
        QueryResult<PathRank> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countPathRank(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pathRankList);
        return queryResult;
    }

    @Override
    public PathRank getPathRankByCode(String tenantCode, String PathRankCode) throws ApiException {
        // The map always holds these two keys, even with null values, so the helper's empty-map
        // guard never applies here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PathRankCode", PathRankCode);
        return this.getPathRankModelByCode(map);
    }
    @Override
    public void deletePathRankByCode(String tenantCode, String PathRankCode) throws ApiException {
        // Builds the same two-key map as the lookup, and the delete must remove exactly one row or
        // ApiException is thrown.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PathRankCode", PathRankCode);
        this.delPathRankModelByCode(map);
    }
}
