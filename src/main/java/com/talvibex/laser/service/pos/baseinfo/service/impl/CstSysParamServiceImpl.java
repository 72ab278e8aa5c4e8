/*
 * Manages POS customer system parameter rows through a mapper and keeps a distributed cache of the
 * enabled ones. Public save and update calls check the domain object, copy it onto a model, stamp
 * defaults from the database clock and hand it to the mapper, turning mapper failures into
 * ApiException. Reads log failures and return null or zero instead of throwing. The cache under
 * CACHE_KEY maps "owner-key-type" strings to parameter values. queryCstSysParamLoadCache rebuilds
 * it from all rows with dataState 1, and updateCstSysParamState patches one entry after each state
 * change.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosCstSysParamMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosCstSysParamDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosCstSysParam;
import com.talvibex.laser.service.pos.baseinfo.service.CstSysParamService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CstSysParamServiceImpl extends BaseServiceImpl implements CstSysParamService {

    /**
     * Prefix for every log tag and ApiException code raised here; each code is SYS_CODE plus a
     * method name and a suffix.
     */
    public static final String SYS_CODE = "pb.POS.BASEINFO.CstSysParamServiceImpl";

    /**
     * Single cache entry holding the enabled-parameter map; the full reload and the single-entry
     * refresh both read and write this one key.
     */
    private static final String CACHE_KEY = "PosCstSysParam-list";

    /**
     * Injected through the setter and used by every database call here, so it must be set before
     * any service method runs.
     */
    private PosCstSysParamMapper posCstSysParamMapper;

    public void setPosCstSysParamMapper(PosCstSysParamMapper posCstSysParamMapper) {
        this.posCstSysParamMapper = posCstSysParamMapper;
    }

    /**
     * Reads the current date from the database rather than the JVM clock, so timestamps follow the
     * server. On failure it logs and returns null, which then lands in the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return posCstSysParamMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain fails the check. Any non-null domain gets an empty message, which
     * isNotBlank treats as passing.
     */
    private String checkCstSysParam(PosCstSysParamDomain posCstSysParamDomain) {
        if (null == posCstSysParamDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * dataState defaults to 0 and gmtCreate is filled only when unset, but gmtModified is always
     * overwritten; the two getSysDate calls are separate queries.
     */
    private void setCstSysParamDefault(PosCstSysParam posCstSysParam) {
        if (null == posCstSysParam) {
            return;
        }
        if (null == posCstSysParam.getDataState()) {
            posCstSysParam.setDataState(0);
        }
        if (null == posCstSysParam.getGmtCreate()) {
            posCstSysParam.setGmtCreate(this.getSysDate());
        }
        posCstSysParam.setGmtModified(this.getSysDate());

    }

    private int getMaxCode() {
        int code = 0;
        try {
            return posCstSysParamMapper.getMaxCode();
        } catch(Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * On update only gmtModified is stamped, so gmtCreate and dataState keep whatever the copied
     * row holds.
     */
    private void setCstSysParamUpdataDefault(PosCstSysParam posCstSysParam) {
        if (null == posCstSysParam) {
            return;
        }
        posCstSysParam.setGmtModified(this.getSysDate());
    }

    private void saveCstSysParamModel(PosCstSysParam posCstSysParam) throws ApiException {
        if (null == posCstSysParam) {
            return;
        }
        try {
            posCstSysParamMapper.insert(posCstSysParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id skips the query, and null is also returned when the mapper fails, so callers
     * cannot tell a missing row from an error.
     */
    private PosCstSysParam getCstSysParamModelById(Integer cstSysParamId) {
        if (null == cstSysParamId) {
            return null;
        }
        try {
            return posCstSysParamMapper.selectByPrimaryKey(cstSysParamId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCstSysParamModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must go. A mapper error throws ".ex", and any other count, such as 0 for an
     * unknown id, throws ".num"; a null id returns without error.
     */
    private void deleteCstSysParamModel(Integer cstSysParamId) throws ApiException {
        if (null == cstSysParamId) {
            return;
        }
        int i = 0;
        try {
            i = posCstSysParamMapper.deleteByPrimaryKey(cstSysParamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCstSysParamModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCstSysParamModel.num");
        }
    }

    /**
     * The mapper's row count is not checked here; only an exception from the mapper raises ".ex".
     */
    private void updateCstSysParamModel(PosCstSysParam posCstSysParam) throws ApiException {
        if (null == posCstSysParam) {
            return;
        }
        try {
            posCstSysParamMapper.updateByPrimaryKeySelective(posCstSysParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCstSysParamModel.ex");
        }
    }

    /**
     * A null id or new state returns without touching the database. The id, new state and previous
     * state go to the mapper in one map, and a count of 0 or less throws ".null", so callers
     * continue only after at least one row changed.
     */
    private void updateStateCstSysParamModel(Integer cstSysParamId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cstSysParamId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("cstSysParamId", cstSysParamId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posCstSysParamMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCstSysParamModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCstSysParamModel.null");
        }
    }

    /**
     * A null target means insert, so a fresh model is built; for an update the loaded row is
     * passed in and overwritten in place.
     */
    private PosCstSysParam makeCstSysParam(PosCstSysParamDomain posCstSysParamDomain, PosCstSysParam posCstSysParam) {
        if (null == posCstSysParamDomain) {
            return null;
        }
        if (null == posCstSysParam) {
            posCstSysParam = new PosCstSysParam();
        }

        try {
            // Properties are copied from the domain onto the target. A copy failure is logged
            // and raised, so a partly filled target is never returned.
            BeanUtils.copyAllPropertys(posCstSysParam, posCstSysParamDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCstSysParam", e);
            throw new ApiException(SYS_CODE + ".makeCstSysParam.ex");
        }
        return posCstSysParam;
    }

    /**
     * Failure is logged and returns null. The cache reload treats that like an empty list, and the
     * page query passes it on as the list.
     */
    private List<PosCstSysParam> queryCstSysParamModelPage(Map<String, Object> parammap) {
        try {
            return posCstSysParamMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCstSysParamModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countCstSysParam(Map<String, Object> map) {
        int i = 0;
        try {
            i = posCstSysParamMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCstSysParam", e);
        }
        return i;
    }

    /**
     * The check runs before copying, and defaults are stamped after copying, so they fill only
     * what the domain left null, except gmtModified, which is always set.
     */
    @Override
    public void saveCstSysParam(PosCstSysParamDomain posCstSysParamDomain) throws ApiException {
        String msg = this.checkCstSysParam(posCstSysParamDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCstSysParam.checkCstSysParam", msg);
        }
        PosCstSysParam posCstSysParam = this.makeCstSysParam(posCstSysParamDomain, null);
        this.setCstSysParamDefault(posCstSysParam);
        saveCstSysParamModel(posCstSysParam);
    }

    /**
     * The state change is written first and throws if no row changed, so the cache is refreshed
     * only after a successful update. The row is then re-read by id so the cached value matches
     * the database.
     */
    @Override
    public void updateCstSysParamState(Integer cstSysParamId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCstSysParamModel(cstSysParamId, dataState, oldDataState);
        //刷新缓存
        this.refreshCache(this.getCstSysParam(cstSysParamId), dataState);
    }

    /**
     * Rows with dataState 1 replace the whole cached map. If the query fails or finds nothing, the
     * key is deleted so no stale entries stay. Two rows with the same owner, key and type collapse
     * into one entry, and the later one in list order wins.
     */
    @Override
    public void queryCstSysParamLoadCache() {
        info(SYS_CODE + ".queryCstSysParamLoadCache", "=====CstSysParam==start====" + ServletMain.getAppName());
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("dataState", 1);
        List<PosCstSysParam> PosCstSysParamList = this.queryCstSysParamModelPage(map);
        if (PosCstSysParamList == null || PosCstSysParamList.isEmpty()) {
            DisUtil.delVer(CACHE_KEY);
            info(SYS_CODE + ".queryPosCstSysParamLoadCache", "=====PosCstSysParam==del==end====" + ServletMain.getAppName());
            return;
        }

        Map<String, String> cacheMap = new HashMap<String, String>();
        String key = "";
        for (PosCstSysParam posCstSysParam : PosCstSysParamList) {
            // Example: owner "A", key "B" and type "C" give the key "A-B-C", which maps to that
            // row's value.
            key = posCstSysParam.getOwnerMysqlkey() + "-" + posCstSysParam.getKeyMysqlkey()+"-"+posCstSysParam.getTypeMysqlkey();
            cacheMap.put(key, posCstSysParam.getValueMysqlkey());
        }

        DisUtil.setMap(CACHE_KEY, cacheMap);
        info(SYS_CODE + ".queryPosCstSysParamLoadCache", "=====PosCstSysParam==end====" + ServletMain.getAppName());
    }

    /**
     * A state of 1 adds or replaces the row's entry, and any other state removes it. dataState ==
     * 1 compares by value, because the int literal makes Java unbox the Integer.
     */
    private void refreshCache(PosCstSysParam posCstSysParam, Integer dataState) {
        boolean addflag = (dataState == 1);
        // The map read here is changed in memory by saveCache and deleteCache, then written
        // back under CACHE_KEY.
        Map<String, String> cacheMap = (Map<String, String>) DisUtil.getMapAll(CACHE_KEY);

        // 添加缓存
        if (addflag) {
            this.saveCache(posCstSysParam, cacheMap);
        } else {
            // 删除缓存
            this.deleteCache(posCstSysParam, cacheMap);
        }
        // A null map means no cache exists, so nothing is written. A map emptied by a removal
        // deletes the key instead of storing an empty map.
        if (cacheMap != null) {
            if (cacheMap.isEmpty()) {
                DisUtil.delVer(CACHE_KEY);
            } else {
                DisUtil.setMap(CACHE_KEY, cacheMap);
            }
        }

    }

    /**
     * With no cached map there is nothing to remove. The key is built exactly as in the full
     * reload, so the same entry is found.
     */
    private void deleteCache(PosCstSysParam posCstSysParam, Map<String, String> map) {
        if (map == null) {
            return;
        }
        String key = posCstSysParam.getOwnerMysqlkey() + "-" + posCstSysParam.getKeyMysqlkey()+"-"+posCstSysParam.getTypeMysqlkey();
        map.remove(key);
    }

    private void saveCache(PosCstSysParam posCstSysParam, Map<String, String> map) {
        // as deleteCache: no cache yet (nothing enabled), nothing to add to
        if (map == null) {
            return;
        }
        // Same key format as the reload; put replaces any earlier value for that owner, key and
        // type.
        String key = posCstSysParam.getOwnerMysqlkey() + "-" + posCstSysParam.getKeyMysqlkey()+"-"+posCstSysParam.getTypeMysqlkey();
        map.put(key, posCstSysParam.getValueMysqlkey());
    }

    /**
     * Loading the existing row first turns an unknown id into ".updateCstSysParam.null" instead of
     * a silent no-op. The domain is then copied onto that row before the selective update.
     */
    @Override
    public void updateCstSysParam(PosCstSysParamDomain posCstSysParamDomain) throws ApiException {
        String msg = this.checkCstSysParam(posCstSysParamDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCstSysParam.checkCstSysParam", msg);
        }
        PosCstSysParam oldPosCstSysParam = this.getCstSysParamModelById(posCstSysParamDomain.getCstSysParamId());
        if (null == oldPosCstSysParam) {
            throw new ApiException(SYS_CODE + ".updateCstSysParam.null", "数据为空");
        }
        PosCstSysParam posCstSysParam = this.makeCstSysParam(posCstSysParamDomain, oldPosCstSysParam);
        this.setCstSysParamUpdataDefault(posCstSysParam);
        updateCstSysParamModel(posCstSysParam);
    }

    /**
     * Reads straight from the database, not from the cache.
     */
    @Override
    public PosCstSysParam getCstSysParam(Integer cstSysParamId) {
        return getCstSysParamModelById(cstSysParamId);
    }

    @Override
    public void deleteCstSysParam(Integer cstSysParamId) throws ApiException {
        deleteCstSysParamModel(cstSysParamId);
    }

    /**
     * The same map filters both the list and the count, so the record count matches the filter;
     * only the record count is set on PageTools.
     */
    @Override
    public QueryResult<PosCstSysParam> queryCstSysParamPage(Map<String, Object> map) {
        List<PosCstSysParam> posCstSysParamList = queryCstSysParamModelPage(map);
        QueryResult<PosCstSysParam> queryResult = new QueryResult<PosCstSysParam>();

        PageTools pageTools = new PageTools();

        pageTools.setRecordCount(countCstSysParam(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posCstSysParamList);
        return queryResult;
    }

    /**
     * Any null argument throws before the query. A mapper failure prints the stack trace and
     * throws with an empty message; otherwise the mapper's result is returned as is.
     */
    @Override
    public PosCstSysParam getCstSysParamByKey(String ownerMysqlkey, String keyMysqlkey, String typeMysqlkey) {
        if (ownerMysqlkey == null || keyMysqlkey == null || typeMysqlkey == null)
            throw new ApiException(SYS_CODE+".getCstSysParamByKey.null", "数据为空");
        PosCstSysParam posCstSysParam = null;
        try {
            posCstSysParam = posCstSysParamMapper.selectCstSysParamByKey(ownerMysqlkey, keyMysqlkey, typeMysqlkey);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApiException(SYS_CODE+".getCstSysParamByKey","");
        }
        return posCstSysParam;
    }

}
