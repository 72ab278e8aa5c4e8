/*
 * Manages blacklisted IP records through SmBlackipMapper and keeps a cache under "SmBlackip-pro"
 * holding a JSON map from IP string to Blackip for rows with dataState 1. Saves and updates copy
 * the domain object onto a model, validate that model, fill defaults and then write. State
 * changes, and deletes of active rows, adjust the cache through the synchronized refreshCache,
 * while queryBlackipCache rebuilds the whole cache from the database. Write failures become
 * ApiException, whereas the private read helpers log errors and return null or 0.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.Blackip;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmBlackipMapper;
import com.talvibex.laser.service.security.domain.SmBlackipDomain;
import com.talvibex.laser.service.security.model.SmBlackip;
import com.talvibex.laser.service.security.service.BlackipService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description：BlackIP服务接口
 */
public class BlackipServiceImpl extends BaseServiceImpl implements BlackipService {

    /**
     * Prefix for the code of each ApiException thrown in this class and for some of its log tags.
     */
    public static final String SYS_CODE = "sm.SECURITY.BlackIPServiceImpl";
    /**
     * Shared by the full reload and by single-record refreshes, which both write the same shape: a
     * JSON map from IP to Blackip.
     */
    private static final String CACHE_KEY ="SmBlackip-pro";


    /**
     * Injected through the setter; every database access in this class uses it.
     */
    private SmBlackipMapper smBlackipMapper;

    public SmBlackipMapper getSmBlackipMapper() {
        return smBlackipMapper;
    }

    public void setSmBlackipMapper(SmBlackipMapper smBlackipMapper) {
        this.smBlackipMapper = smBlackipMapper;
    }

    /**
     * 插入一条记录
     *
     * @param smBlackip
     */

    private void insertBlackip(SmBlackip smBlackip) throws ApiException {
        // Unlike the ApiparamCon service, the mapper exception is kept as the cause of the
        // ApiException.
        try {
            smBlackipMapper.insert(smBlackip);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".insertBlackip", "", e);
        }
    }

    /**
     * 更新
     *
     * @param smBlackip
     * @throws ApiException
     */
    private void updateBlackip(SmBlackip smBlackip) throws ApiException {
        try {
            smBlackipMapper.updateByPrimaryKey(smBlackip);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBlackip", "", e);
        }
    }

    /**
     * 校验必填项
     *
     * @param smBlackip
     * @return
     */
    private String check(SmBlackip smBlackip) {
        // A null model yields "参数为空". An empty result means valid, and a blank IP appends
        // "BlackipIp为空;". Here it runs on the model after copying, not on the domain object.
        if (null == smBlackip) {
            return "参数为空";
        }
        String sReturnInfo = "";
        if (StringUtils.isBlank(smBlackip.getBlackipIp())) {
            sReturnInfo += "BlackipIp为空;";
        }

        return sReturnInfo;
    }

    /**
     * 设置待保存对象默认值
     *
     * @param smBlackip
     */
    private void setInsertDefaultValue(SmBlackip smBlackip) {
        if (null == smBlackip) {
            return;
        }
        // New rows default to dataState 0, so they stay out of the cache until their state is set
        // to 1. gmtModified is not set on insert.
        if (null == smBlackip.getDataState()) {
            smBlackip.setDataState(0);
        }
        if (null == smBlackip.getGmtCreate()) {
            smBlackip.setGmtCreate(this.getSysDate());
        }
    }

    /**
     * 设置待更新对象默认值
     *
     * @param smBlackip
     */
    private void setUpdateDefaultValue(SmBlackip smBlackip) {
        if (null == smBlackip) {
            return;
        }
        // Whatever dataState the model holds after copying is kept; only a null value is replaced
        // by 0.
        if (null == smBlackip.getDataState()) {
            smBlackip.setDataState(0);
        }
        // gmtModified is set to the current time on every update.
        smBlackip.setGmtModified(this.getSysDate());
    }

    /**
     * 查询当前时间
     *
     * @return
     */
    private Date getSysDate() {
        try {
            // Database time; a failure is logged and turned into null, which is then stored as the
            // timestamp.
            return this.smBlackipMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 删除 如果为空失败
     *
     * @param blackipId
     * @throws ApiException
     */
    private void deleteBlackip(Integer blackipId) throws ApiException {
        // The id is passed to the mapper without a null check. A result of zero deleted rows
        // raises an error, while more than one is accepted.
        int i = 0;
        try {
            i = smBlackipMapper.deleteByPrimaryKey(blackipId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMq.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".deleteMq.no");
        }
    }

    /**
     * 更新状态
     *
     * @param blackipId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateMode(Integer blackipId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null target state returns without an update and without an error.
        if (null == blackipId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("blackipId", blackipId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = smBlackipMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMode.ex");
        }
        // When no row is updated, an exception is thrown, so updateBlackipState stops before it
        // refreshes the cache.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMode.null");
        }
    }

    /**
     * 保存对象
     *
     * @param smBlackipDomain 域对象
     * @throws ApiException
     */
    @Override
    public void saveSmBlackip(SmBlackipDomain smBlackipDomain) throws ApiException {
        SmBlackip smBlackip = new SmBlackip();
        // makeModel returns null only for a null domain, and check then turns that into "参数为空".
        smBlackip = this.makeModel(smBlackip, smBlackipDomain);
        String checkStr = this.check(smBlackip);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveSmBlackip.check", checkStr);
        }
        this.setInsertDefaultValue(smBlackip);
        // 保存blackip
        insertBlackip(smBlackip);

    }

    /**
     * 更新对象
     *
     * @param smBlackipDomain
     */
    @Override
    public void updateBlackip(SmBlackipDomain smBlackipDomain) throws ApiException {
        // Loads the existing row first, and a missing id raises "记录不存在". getBlackip does not catch
        // exceptions, so mapper errors reach the caller unchanged.
        SmBlackip smBlackip = this.getBlackip(smBlackipDomain.getBlackipId());
        if (smBlackip == null) {
            throw new ApiException(SYS_CODE + ".updateMpermission.exsit", "记录不存在");
        }
        // Domain fields are copied onto the loaded row before validation, so the IP must still be
        // non-blank after the copy.
        smBlackip = this.makeModel(smBlackip, smBlackipDomain);
        String checkStr = this.check(smBlackip);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateMqserver.check", checkStr);
        }
        // This path writes only the database; the cache is changed by a later state change or by
        // queryBlackipCache.
        this.setUpdateDefaultValue(smBlackip);
        // 更新blackip
        updateBlackip(smBlackip);

    }

    /**
     * 构造对象
     *
     * @param smBlackip
     * @param smBlackipDomain
     * @return
     */
    private SmBlackip makeModel(SmBlackip smBlackip, SmBlackipDomain smBlackipDomain) {
        // A copy failure is ignored without logging, and the target model is returned anyway.
        if (smBlackipDomain == null) {
            return null;
        }
        if (smBlackip == null) {
            smBlackip = new SmBlackip();
        }
        try {
            BeanUtils.copyAllPropertys(smBlackip, smBlackipDomain);
        } catch (Exception e) {
            // 复制属性失败时忽略
        }
        return smBlackip;
    }


    /**
     * 删除对象
     *
     * @param blackipId
     */
    @Override
    public void deleteSmBlackipById(Integer blackipId) throws ApiException {
        // The row is read before it is deleted so that its IP and state are still known
        // afterwards. Only a row that was active (dataState 1) is removed from the cache, and
        // passing 0 selects the removal branch.
        SmBlackip smBlackip = this.getBlackip(blackipId);
        this.deleteBlackip(blackipId);
        if (smBlackip != null && Integer.valueOf(1).equals(smBlackip.getDataState())) {
            refreshCache(smBlackip, 0);
        }
    }

    /**
     * 更新状态
     *
     * @param blackipId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateBlackipState(Integer blackipId, Integer dataState, Integer oldDataState) throws ApiException {
        // The database state changes first and throws on failure. The row is then read again:
        // dataState 1 puts its IP into the cache, and any other value removes it.
        this.updateStateMode(blackipId, dataState, oldDataState);
        // 刷新缓存
        refreshCache(getBlackip(blackipId),dataState);
    }


    /**
     * 获取对象
     *
     * @param blackipId
     * @return SmBlackip
     */
    @Override
    public SmBlackip getBlackip(Integer blackipId) {
        // This read has no try/catch, unlike the private query helpers, so mapper exceptions
        // propagate.
        return smBlackipMapper.selectByPrimaryKey(blackipId);
    }

    /**
     * 查询对象(分页)
     *
     * @return QueryResult<SmBlackip>
     */
    @Override
    public QueryResult<SmBlackip> querySmBlackipPage(Map<String, Object> map) {
        // The list and recordCount use the same filter map; a failed query leaves the list null
        // while the count may still be set.
        List<SmBlackip> SmBlackipList = querySmBlackip(map);
        QueryResult<SmBlackip> qr = new QueryResult<SmBlackip>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBlackip(map));
        qr.setPageTools(pageTools);
        qr.setList(SmBlackipList);
        return qr;
    }

    /**
     * 查询总数
     *
     * @param map
     * @return
     */
    private int countBlackip(Map<String, Object> map) {
        int count = 0;
        try {
            // A failed count is logged and reported as 0.
            count = this.smBlackipMapper.count(map);
        } catch (Exception e) {
            this.logger.error("sm.SECURITY.BlackIPServiceImpl.countBlackip", e);
        }
        return count;
    }

    /**
     * 查询全部（分页）
     *
     * @return
     */
    private List<SmBlackip> querySmBlackip(Map<String, Object> parameters) {
        try {
            // Failure returns null rather than an empty list, so queryBlackipCache can keep the
            // existing cache.
            return this.smBlackipMapper.query(parameters);
        } catch (Exception e) {
            this.logger.error("", e);
            return null;
        }
    }

    /**
     * 查询全部 (不分页)
     *
     * @return
     */
    @Override
    public List<SmBlackip> querySmBlackipList(Map<String, Object> map) {
        // Runs the same query as the paged list, without a count.
        return querySmBlackip(map);
    }

    /**
     * Rebuilds the whole cache from rows with dataState 1. A failed query leaves the cache
     * unchanged, an empty result deletes the key, and otherwise the new map replaces the old value
     * in one write.
     */
    @Override
    public void queryBlackipCache() {
        info(SYS_CODE + ".queryBlackipCache", "=======queryBlackipCache调度start=======");
        // 集合
        List<SmBlackip> smBlackipList = querySmBlackip(getQueryParamMap("dataState", new Object[]{1}));
        if (smBlackipList == null) {
            info(SYS_CODE + ".queryBlackipCache", "=======queryBlackipCache调度end-err=======");
            return;
        }
        if (smBlackipList.isEmpty()) {
            DisUtil.delVer(CACHE_KEY);
            info(SYS_CODE + ".queryBlackipCache", "=======queryBlackipCache调度end-del=======");
            return;
        }
        // Rows are keyed by IP, so a later row with the same IP overwrites an earlier one and each
        // IP keeps a single entry.
        Map<String, Blackip> smap = new HashMap<String, Blackip>();
        for (SmBlackip smBlackip : smBlackipList) {
            saveCache(smBlackip, smap);
        }
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
        info(SYS_CODE + ".queryBlackipCache", "=======queryBlackipCache调度end=======");
    }

    /**
     * 刷新数据到缓存，增加 更新 删除
     *
     * @param smBlackip
     * @param dataState
     */
    private synchronized void refreshCache(SmBlackip smBlackip, Integer dataState) {
        boolean addflag = false;// true新增
        // Only dataState 1 adds or replaces; every other value removes the IP from the cache.
        if (dataState.intValue() == 1) {
            addflag = true;
        }
        // Read, change and write while holding this service's lock, so refreshes do not overwrite each other.
        Map<String, Blackip> map = DisUtil.getMapJson(CACHE_KEY, String.class, Blackip.class);
        // A missing or unreadable key starts from an empty map, which is then written back with
        // this one change.
        if (map == null) {
            map = new HashMap<String, Blackip>();
        }
        if (addflag) {
            saveCache(smBlackip, map);// 新增
        } else {
            deleteCache(smBlackip, map);// 删除
        }
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));// 保存数据到缓存
    }

    /**
     * 删除缓存数据
     *
     * @param smBlackip
     * @param map
     */
    private void deleteCache(SmBlackip smBlackip, Map<String, Blackip> map) {

        if (map == null) {
            return;
        }
        // The entry is found by IP alone and is removed whichever record put it there.
        String key = smBlackip.getBlackipIp();
        Blackip blackip = map.get(key);
        if (blackip == null) {
            return;
        }
        map.remove(key);
    }

    /**
     * 保存缓存数据
     *
     * @param smBlackip
     * @param map
     */
    private void saveCache(SmBlackip smBlackip, Map<String, Blackip> map) {
        Blackip blackip = makeBlackip(smBlackip);
        String key = smBlackip.getBlackipIp();
        if(blackip != null) {
            // put replaces any existing entry for the same IP, so saving an IP again updates it in
            // place.
            map.put(key, blackip);
        }
    }

    /**
     * 放序列化对象
     *
     * @param smBlackip
     * @return
     */
    private Blackip makeBlackip(SmBlackip smBlackip) {
        // Converts the database model into the Blackip type stored in the cache. A copy failure is
        // logged, and the object is returned anyway.
        if (null == smBlackip) {
            return null;
        }
        Blackip blackip = new Blackip();
        try {
            BeanUtils.copyAllPropertys(blackip, smBlackip);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeBlackip", e);
        }
        return blackip;
    }
}
