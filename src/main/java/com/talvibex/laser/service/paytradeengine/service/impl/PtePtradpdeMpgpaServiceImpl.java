/*
 * Provides create, read, update, delete, paging and cache-rebuild operations for PtePtradpdeMpgpa
 * rows on top of a mapper that is injected through a setter and must be set before any call.
 * Public methods validate the input, copy the domain object onto a model, fill in defaults such as
 * state, timestamps and a generated code, and then call private helpers that use the mapper. Write
 * helpers turn mapper exceptions into ApiException, and for deletes and state changes they also
 * reject unexpected affected-row counts. Read helpers log errors and return null or zero instead.
 * The cache method groups every row by tenant code and mpg code and stores each group as JSON
 * under one DisUtil key.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradpdeMpgpaMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradpdeMpgpaDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradpdeMpgpa;
import com.talvibex.laser.service.paytradeengine.service.PtePtradpdeMpgpaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PtePtradpdeMpgpaServiceImpl extends BaseServiceImpl implements PtePtradpdeMpgpaService {
    /**
     * Prefix for every log message and ApiException code in this class, for example SYS_CODE +
     * ".savePtradpdeMpgpaModel.ex".
     */
    public static final String SYS_CODE = "pte.PtePtradpdeMpgpaServiceImpl";

    private PtePtradpdeMpgpaMapper ptePtradpdeMpgpaMapper;
    public void setPtePtradpdeMpgpaMapper(PtePtradpdeMpgpaMapper ptePtradpdeMpgpaMapper) {
        this.ptePtradpdeMpgpaMapper = ptePtradpdeMpgpaMapper;
    }

    /**
     * Timestamps come from the database clock through selectSysDate, not from the JVM. If that
     * query throws, the error is logged and null is returned, so gmtCreate or gmtModified can end
     * up null.
     */
    private Date getSysDate() {
        try {
            return this.ptePtradpdeMpgpaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * The only check is for a null domain. Any other input yields an empty string, and callers
     * treat a non-blank result as a failure.
     */
    private String checkPtradpdeMpgpa(PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain) {
        String checkMsg = "";
        if (null == ptePtradpdeMpgpaDomain) {
            checkMsg= "参数为空";
        }

        return checkMsg;
    }

    /**
     * Defaults for a new row: dataState becomes 0 when unset, and a gmtCreate supplied by the
     * caller is kept. gmtModified is always overwritten, and a blank code is replaced by a
     * generated UUID string. Each getSysDate call here is a separate database query.
     */
    private void setPtradpdeMpgpaDefault(PtePtradpdeMpgpa ptePtradpdeMpgpa) {
        if (null == ptePtradpdeMpgpa) {
            return;
        }
        if (null == ptePtradpdeMpgpa.getDataState()) {
            ptePtradpdeMpgpa.setDataState(0);
        }
        if (null == ptePtradpdeMpgpa.getGmtCreate()) {
            ptePtradpdeMpgpa.setGmtCreate(getSysDate());
        }
        ptePtradpdeMpgpa.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ptePtradpdeMpgpa.getPtradpdeMpgpaCode())) {
            ptePtradpdeMpgpa.setPtradpdeMpgpaCode(createUUIDString());
        }

    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getPtradpdeMpgpaMaxCode() {
        int i = 0;
        try {
            return this.ptePtradpdeMpgpaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradpdeMpgpaMaxCode", e);
            return i;
        }
    }

    /**
     * On update only gmtModified is refreshed; dataState, gmtCreate and the code keep whatever the
     * copy left in them.
     */
    private void setPtradpdeMpgpaUpdataDefault(PtePtradpdeMpgpa ptePtradpdeMpgpa) {
        if (null == ptePtradpdeMpgpa) {
            return;
        }
        ptePtradpdeMpgpa.setGmtModified(getSysDate());
    }

    /**
     * Only exceptions are turned into ApiException; the insert's affected-row count is not
     * checked.
     */
    private void savePtradpdeMpgpaModel(PtePtradpdeMpgpa ptePtradpdeMpgpa) throws ApiException {

        if (null == ptePtradpdeMpgpa) {
            return;
        }
        try {
            this.ptePtradpdeMpgpaMapper.insert(ptePtradpdeMpgpa);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePtradpdeMpgpaModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. A mapper error also returns null, so callers see a
     * failed lookup and a missing row the same way.
     */
    private PtePtradpdeMpgpa getPtradpdeMpgpaModelById(Integer ptradpdeMpgpaId) {
        if (null == ptradpdeMpgpaId) {
            return null;
        }
        PtePtradpdeMpgpa ptePtradpdeMpgpa = null;
        try {
            ptePtradpdeMpgpa = this.ptePtradpdeMpgpaMapper.selectByPrimaryKey(ptradpdeMpgpaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradpdeMpgpaModelById", e);
            return null;
        }
        return ptePtradpdeMpgpa;
    }

    /**
     * A null or empty filter returns null without querying, so an empty map can never select an
     * arbitrary row.
     */
    public PtePtradpdeMpgpa getPtradpdeMpgpaModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.ptePtradpdeMpgpaMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPtradpdeMpgpaModelByCode", e);
            return null;
        }
    }

    /**
     * An empty map does nothing. Otherwise exactly one row must be deleted: zero matches or two
     * matches both raise the ".num" ApiException.
     */
    public void delPtradpdeMpgpaModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int rows = 0;
        try {
            rows = this.ptePtradpdeMpgpaMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPtradpdeMpgpaModelByCode.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".delPtradpdeMpgpaModelByCode.num");
        }
    }

    /**
     * Uses the same exactly-one-row rule as delete-by-code, so deleting an id that does not exist
     * raises ".num".
     */
    private void deletePtradpdeMpgpaModel(Integer ptradpdeMpgpaId) throws ApiException {
        if (null == ptradpdeMpgpaId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ptePtradpdeMpgpaMapper.deleteByPrimaryKey(ptradpdeMpgpaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePtradpdeMpgpaModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deletePtradpdeMpgpaModel.num");
        }
    }

    private void updatePtradpdeMpgpaModel(PtePtradpdeMpgpa ptePtradpdeMpgpa) throws ApiException {
        if (null == ptePtradpdeMpgpa) {
            return;
        }
        try {
            this.ptePtradpdeMpgpaMapper.updateByPrimaryKeySelective(ptePtradpdeMpgpa);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtradpdeMpgpaModel.ex", e);
        }
    }

    /**
     * The map keys must match the names the mapper statement reads. oldDataState may be null and
     * is passed on unchanged. Unlike the deletes, any positive row count is accepted, and only
     * zero raises ".null".
     */
    private void updateStatePtradpdeMpgpaModel(Integer ptradpdeMpgpaId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == ptradpdeMpgpaId || null == dataState) {
            return;
        }
        int rows = 0;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ptradpdeMpgpaId", ptradpdeMpgpaId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try {
            rows = this.ptePtradpdeMpgpaMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePtradpdeMpgpaModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePtradpdeMpgpaModel.null");
        }
    }

    /**
     * On save the target is a fresh model; on update it is the row loaded from the database, so
     * the copy is layered over stored values. A copy failure is both logged and thrown, so callers
     * never get a half-filled model back.
     */
    private PtePtradpdeMpgpa makePtradpdeMpgpa(PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain, PtePtradpdeMpgpa ptePtradpdeMpgpa) {
        if (null == ptePtradpdeMpgpaDomain) {
            return null;
        }
        if(null == ptePtradpdeMpgpa){
            ptePtradpdeMpgpa = new PtePtradpdeMpgpa();
        }
        try {
            BeanUtils.copyAllPropertys(ptePtradpdeMpgpa, ptePtradpdeMpgpaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePtradpdeMpgpa", e);
            throw new ApiException(SYS_CODE + ".makePtradpdeMpgpa.ex", e);
        }
        return ptePtradpdeMpgpa;
    }

    /**
     * Returns null on failure but an empty list when no rows match; the cache method relies on
     * that difference.
     */
    private List<PtePtradpdeMpgpa> queryPtradpdeMpgpaModelPage(Map<String, Object> parammap) {
        try {
            return ptePtradpdeMpgpaMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPtradpdeMpgpaModel", e);
            return null;
        }

    }

    /**
     * A query failure is logged and reported as a count of 0.
     */
    private int countPtradpdeMpgpa(Map<String, Object> map) {
        int count = 0;
        try {
            count = ptePtradpdeMpgpaMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPtradpdeMpgpa", e);
        }
        return count ;
    }

    /**
     * The steps run in a fixed order: validate, copy, apply defaults, insert. Defaults run after
     * the copy so that caller-supplied dataState, gmtCreate and code survive, while gmtModified is
     * always replaced.
     */
    @Override
    public void savePtradpdeMpgpa(PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain) throws ApiException {
        String checkMsg = checkPtradpdeMpgpa(ptePtradpdeMpgpaDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".savePtradpdeMpgpa.checkPtradpdeMpgpa", checkMsg);
        }
        // A failed property copy throws, so the save never returns quietly without a row.
        PtePtradpdeMpgpa ptePtradpdeMpgpa = makePtradpdeMpgpa(ptePtradpdeMpgpaDomain, null);

        setPtradpdeMpgpaDefault(ptePtradpdeMpgpa);
        savePtradpdeMpgpaModel(ptePtradpdeMpgpa);
    }

    @Override
    public void updatePtradpdeMpgpaState(Integer ptradpdeMpgpaId, Integer dataState, Integer oldDataState) throws ApiException {
        // No validation happens beyond the helper, which silently ignores a null id or a null
        // dataState.
        updateStatePtradpdeMpgpaModel(ptradpdeMpgpaId, dataState, oldDataState);
    }

    @Override
    public void updatePtradpdeMpgpa(PtePtradpdeMpgpaDomain ptePtradpdeMpgpaDomain) throws ApiException {
        String checkMsg = checkPtradpdeMpgpa(ptePtradpdeMpgpaDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updatePtradpdeMpgpa.checkPtradpdeMpgpa", checkMsg);
        }
        // The domain is known to be non-null here because of the check above. A null id or an
        // unknown id both lead to the "not found" ApiException below.
        PtePtradpdeMpgpa temp = getPtradpdeMpgpaModelById(ptePtradpdeMpgpaDomain.getPtradpdeMpgpaId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updatePtradpdeMpgpa.null", "数据为空");
        }
        // If the property copy fails, an ApiException is thrown before the update runs.
        PtePtradpdeMpgpa ptePtradpdeMpgpa = makePtradpdeMpgpa(ptePtradpdeMpgpaDomain, temp);

        // The update is selective, so how null properties on the model affect the stored columns
        // depends on the mapper's selective statement.
        setPtradpdeMpgpaUpdataDefault(ptePtradpdeMpgpa);
        updatePtradpdeMpgpaModel(ptePtradpdeMpgpa);
    }

    @Override
    public PtePtradpdeMpgpa getPtradpdeMpgpa(Integer ptradpdeMpgpaId) {
        return getPtradpdeMpgpaModelById(ptradpdeMpgpaId);
    }

    @Override
    public void deletePtradpdeMpgpa(Integer ptradpdeMpgpaId) throws ApiException {
        deletePtradpdeMpgpaModel(ptradpdeMpgpaId);
    }

    @Override
    public QueryResult<PtePtradpdeMpgpa> queryPtradpdeMpgpaPage(Map<String, Object> map) {
        // The list and the record count come from two separate queries that use the same map. If
        // the list query fails, the result carries a null list while the count is still filled in.
        List<PtePtradpdeMpgpa> list = queryPtradpdeMpgpaModelPage(map);
        QueryResult<PtePtradpdeMpgpa> result = new QueryResult<PtePtradpdeMpgpa>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPtradpdeMpgpa(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    @Override
    public PtePtradpdeMpgpa getPtradpdeMpgpaByCode(Map<String, Object> map)
    {
        return getPtradpdeMpgpaModelByCode(map);
    }
    @Override
    public void delPtradpdeMpgpaByCode(Map<String, Object> map) throws ApiException
    {
        delPtradpdeMpgpaModelByCode(map);
    }

    /**
     * Rebuilds the whole cache from an unfiltered query. An empty query deletes the cache key
     * instead of leaving stale entries; a failed query leaves the cache untouched.
     */
    @Override
    @ApiMethod(code = "pte.ptradpdeMpgpa.getPtradpdeMpgpaByCache", name = "缓存", paramStr = "", description = "")
    public void getPtradpdeMpgpaByCache() {
        // An empty map asks the mapper for every row with no filter.
        List<PtePtradpdeMpgpa> list = this.queryPtradpdeMpgpaModelPage(new HashMap<>());
        // A null list means the query threw, so the existing cache is kept instead of being
        // cleared.
        if (null == list) {
            return;
        }

        if (ListUtil.isEmpty(list)) {
            DisUtil.delVer("ptePtradpdeMpgpa_key");
        } else {
            Map<String, List<PtePtradpdeMpgpa>> map = new HashMap<>();
            for (PtePtradpdeMpgpa v : list) {
                if(v==null){
                    continue;
                }
                // The group key joins the two codes with a hyphen; for example tenantCode "T1" and
                // ptradpdeMpgCode "M9" give "T1-M9". String concatenation turns a null code into
                // the text "null".
                String skey = v.getTenantCode()+"-"+v.getPtradpdeMpgCode();
                List<PtePtradpdeMpgpa> cacheList = map.get(skey);
                if (null == cacheList) {
                    cacheList = new ArrayList<>();
                    map.put(skey, cacheList);
                }

                cacheList.add(v);
            }

            // This map can only be empty when every row in the list was null; in that case the
            // cache is left as it is.
            if (map.isEmpty()) {
                return;
            }

            Map<String, String> cacheMap = new HashMap<>();
            for (String key : map.keySet()) {
                // Each group is stored as a JSON array of its rows, so readers look up the
                // tenant-and-mpg-code key to get all matching rows at once.
                cacheMap.put(key, JsonUtil.buildNormalBinder().toJson(map.get(key)));
            }

            DisUtil.setMapVer("ptePtradpdeMpgpa_key", cacheMap);
        }
    }
}
