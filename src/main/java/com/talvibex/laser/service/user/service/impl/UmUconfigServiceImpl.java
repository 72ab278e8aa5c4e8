/*
 * Persists tenant configuration rows through a mapper, mirrors them into a remote map cache and
 * answers location lookups against that cache. Saves and updates validate the request, copy it
 * onto a UmUconfig, fill defaults and write the row. The row is then replaced or appended in the
 * cached JSON list stored under "Um_uconfig_" plus its sort value, with the tenant code as field,
 * and deletes drop the matching code from that list. checkRange keeps the sort "0" areas that
 * contain a point, and the nearest lookups pick the closest of those. queryCatchUmuconfig rebuilds
 * the sort "0" and "3" lists, and queryWhRange merges area maps from the sort "3" list.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmUconfigMapper;
import com.talvibex.laser.service.user.domain.BsProvinceDomain;
import com.talvibex.laser.service.user.domain.UmUconfigDomain;
import com.talvibex.laser.service.user.domain.UmUconfigReDomain;
import com.talvibex.laser.service.user.model.UmUconfig;
import com.talvibex.laser.service.user.service.UmUconfigService;
import com.talvibex.laser.service.user.utils.LatLonUtil;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every database helper below goes through umUconfigMapper, so setUmUconfigMapper has to be called
 * before any service method; getNo, sendReSupObject and logger are inherited rather than declared
 * here.
 */
public class UmUconfigServiceImpl extends BaseServiceImpl implements UmUconfigService {
    /**
     * Prefix for the log codes in the lookup methods; the other helpers spell the same prefix out
     * literally.
     */
    private static final String SYS_CODE = "um.USER.UmUconfigServiceImpl";

    private UmUconfigMapper umUconfigMapper;

    public void setUmUconfigMapper(UmUconfigMapper umUconfigMapper) {
        this.umUconfigMapper = umUconfigMapper;
    }

    /**
     * Reads the current time from the database through the mapper; on any failure it logs and
     * returns null, which callers then store as gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.umUconfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * 实体验证
     * 
     * @param umUconfigDomain
     * @return
     */
    private String checkUmUconfig(UmUconfigDomain umUconfigDomain) {
        // A null domain gets its own message; otherwise messages accumulate, each ending in ";",
        // and an empty result means valid. Only the tenant code is required, and callers reject
        // any non-blank return.
        if (null == umUconfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(umUconfigDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置默认参数
     * 
     * @param umUconfig
     */
    private void setUmUconfigDefault(UmUconfig umUconfig) {
        // Fills only the gaps left after makeUmUconfig copied the request: dataState defaults to 0
        // and gmtCreate to the database time, while gmtModified is always overwritten with that
        // same time. A blank uconfigCode is replaced by a number from getNo scoped to the row's
        // tenant, so the code returned by saveUmUconfig is either the caller's own or a generated
        // one.
        if (null == umUconfig) {
            return;
        }
        if (null == umUconfig.getDataState()) {
            umUconfig.setDataState(0);
        }
        Date date = this.getSysDate();
        if (null == umUconfig.getGmtCreate()) {
            umUconfig.setGmtCreate(date);
        }
        umUconfig.setGmtModified(date);
        if (StringUtils.isBlank(umUconfig.getUconfigCode())) {
            umUconfig.setUconfigCode(this.getNo(null, "UmUconfig", "umUconfig", umUconfig.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, falling back to 0 after logging when the call throws.
     */
    private int getUmUconfigMaxCode() {
        int code = 0;
        try {
            return this.umUconfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.getUmUconfigMaxCode", e);
            return code;
        }
    }

    /**
     * Updates touch only gmtModified; dataState, gmtCreate and the code keep whatever the copied
     * request and stored row hold.
     */
    private void setUmUconfigUpdataDefault(UmUconfig umUconfig) {
        if (null == umUconfig) {
            return;
        }
        umUconfig.setGmtModified(this.getSysDate());
    }

    /**
     * 保存数据
     * 
     * @param umUconfig
     * @throws ApiException
     */
    private void saveUmUconfigModel(UmUconfig umUconfig) throws ApiException {
        // A null row is skipped without error; any mapper exception is rethrown as ApiException
        // with the ".ex" code.
        if (null == umUconfig) {
            return;
        }
        try {
            this.umUconfigMapper.insert(umUconfig);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.saveUmUconfigModel.ex", e);
        }
    }

    /**
     * All rows go to the mapper in one insertBatch call, so a failure reports the whole batch
     * through a single ApiException.
     */
    private void saveUmUconfigBatchModel(List<UmUconfig> umUconfigList) throws ApiException {
        if (null == umUconfigList || umUconfigList.isEmpty()) {
            return;
        }
        try {
            this.umUconfigMapper.insertBatch(umUconfigList);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.saveUmUconfigBatchModel.ex", e);
        }
    }

    /**
     * 根据主键id查询DB数据
     * 
     * @param uconfigId
     * @return
     */
    private UmUconfig getUmUconfigModelById(Integer uconfigId) {
        // Errors are logged and turned into null, so a caller sees a database failure the same way
        // as a missing id.
        if (null == uconfigId) {
            return null;
        }
        try {
            return this.umUconfigMapper.selectByPrimaryKey(uconfigId);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.getUmUconfigModelById", e);
        }
        return null;
    }

    /**
     * 根据code查询DB
     * 
     * @param map
     * @return
     */
    private UmUconfig getUmUconfigModelByCode(Map<String, Object> map) {
        // The map carries tenantCode and uconfigCode from the public callers; an empty map returns
        // null without a query, and errors are logged and become null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umUconfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.getUmUconfigModelByCode", e);
        }
        return null;
    }

    /**
     * 根据code删除数据
     * 
     * @param map
     */
    private void delUmUconfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // Exactly one deleted row is accepted; zero rows, as for an unknown code, or more than one
        // raises the ".num" ApiException.
        int i = 0;
        try {
            i = this.umUconfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.delUmUconfigModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.delUmUconfigModelByCode.num");
        }
    }

    /**
     * 根据主键id删除
     * 
     * @param uconfigId
     * @throws ApiException
     */
    private void deleteUmUconfigModel(Integer uconfigId) throws ApiException {
        if (null == uconfigId) {
            return;
        }
        // Same rule as the delete by code: the affected count must be exactly 1, otherwise ".num"
        // is thrown.
        int i = 0;
        try {
            i = this.umUconfigMapper.deleteByPrimaryKey(uconfigId);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.deleteUmUconfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.deleteUmUconfigModel.num");
        }
    }

    /**
     * 根据主键id更新数据
     * 
     * @param umUconfig
     * @throws ApiException
     */
    private void updateUmUconfigModel(UmUconfig umUconfig) throws ApiException {
        if (null == umUconfig) {
            return;
        }
        // The update count must be exactly 1; an id with no stored row yields 0 and the ".num"
        // ApiException.
        int i = 0;
        try {
            i = this.umUconfigMapper.updateByPrimaryKeySelective(umUconfig);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateUmUconfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateUmUconfigModel.num");
        }
    }

    /**
     * 根据主键id更新状态
     * 
     * @param uconfigId
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateUmUconfigModel(Integer uconfigId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == uconfigId || null == dataState) {
            return;
        }
        // Fixed keys are put first and expmap afterwards, so an expmap entry with the same key,
        // for example "dataState", replaces the argument value. Any positive count passes here,
        // and 0 affected rows raises the ".null" ApiException.
        Map<String, Object> map = new HashMap<>();
        map.put("uconfigId", uconfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUconfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateStateUmUconfigModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateStateUmUconfigModel.null");
        }
    }

    /**
     * 根据code更新状态
     * 
     * @param tenantCode
     * @param uconfigCode
     * @param dataState
     * @param oldDataState
     * @param expmap
     * @throws ApiException
     */
    private void updateStateUmUconfigModelByCode(String tenantCode, String uconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(uconfigCode) || null == dataState) {
            return;
        }
        // tenantCode is not checked here; the public updateUmUconfigStateByCode rejects a blank
        // tenant code before reaching this. Extra expmap keys override the fixed ones, and 0
        // affected rows raises ".null".
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uconfigCode", uconfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.umUconfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateStateUmUconfigModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateStateUmUconfigModelByCode.null");
        }
    }

    /**
     * 传入参数转换成DB实体
     * 
     * @param umUconfigDomain
     * @param umUconfig
     * @return
     */
    private UmUconfig makeUmUconfig(UmUconfigDomain umUconfigDomain, UmUconfig umUconfig) {
        // With a stored row as target, the request's properties are copied over it, which is how
        // updateUmUconfig keeps stored fields that the copy does not overwrite; a copy failure is
        // logged and yields null instead of throwing.
        if (null == umUconfigDomain) {
            return null;
        }
        if (null == umUconfig) {
            umUconfig = new UmUconfig();
        }
        try {
            BeanUtils.copyAllPropertys(umUconfig, umUconfigDomain);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.makeUmUconfig", e);
            return null;
        }
        return umUconfig;
    }

    /**
     * DB实体转换为返回参数值
     * 
     * @param umUconfig
     * @return
     */
    private UmUconfigReDomain makeUmUconfigReDomain(UmUconfig umUconfig) {
        if (null == umUconfig) {
            return null;
        }
        // Builds a fresh return object and copies every property onto it; a copy failure is logged
        // and returns null.
        UmUconfigReDomain umUconfigReDomain = new UmUconfigReDomain();
        try {
            BeanUtils.copyAllPropertys(umUconfigReDomain, umUconfig);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.makeUmUconfigReDomain", e);
            return null;
        }
        return umUconfigReDomain;
    }

    /**
     * 按分页返回所有结果
     * 
     * @param parammap
     * @return
     */
    private List<UmUconfig> queryUmUconfigModelPage(Map<String, Object> parammap) {
        // The map goes to the mapper unchanged. Errors are logged and return null rather than an
        // empty list, so callers check for null.
        try {
            return this.umUconfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.queryUmUconfigModel", e);
            return null;
        }
    }

    /**
     * 根据条件查询数据个数
     * 
     * @param map
     * @return
     */
    private int countUmUconfig(Map<String, Object> map) {
        // Errors are logged and counted as 0, so a failed count reports an empty total.
        int i = 0;
        try {
            i = this.umUconfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error("um.USER.UmUconfigServiceImpl.countUmUconfig", e);
        }
        return i;
    }

    /**
     * Validation runs before conversion, so a request without a tenant code is rejected with the
     * checkUmUconfig messages and nothing is built or written.
     */
    private UmUconfig createUmUconfig(UmUconfigDomain umUconfigDomain) {
        /* 参数验证 */
        String msg = this.checkUmUconfig(umUconfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.saveUmUconfig.checkUmUconfig", msg);
        }
        UmUconfig umUconfig = this.makeUmUconfig(umUconfigDomain, null);
        this.setUmUconfigDefault(umUconfig);
        return umUconfig;
    }

    @Override
    public String saveUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException {
        // The row is inserted before the cache is touched, so a failed insert throws before the
        // cached list changes.
        UmUconfig umUconfig = this.createUmUconfig(umUconfigDomain);
        this.saveUmUconfigModel(umUconfig);
        this.saveOrUpdateDisUconfig(umUconfig);
        return umUconfig.getUconfigCode();
    }

    @Override
    public String saveUmUconfigBatch(List<UmUconfigDomain> umUconfigDomainList) throws ApiException {
        // Each request is validated and defaulted before anything is inserted, so one invalid
        // request aborts the batch with no row written; a null or empty list returns null.
        if (null == umUconfigDomainList || umUconfigDomainList.isEmpty()) {
            return null;
        }
        List<UmUconfig> umUconfigList = new ArrayList<>();
        String code = "";
        for (UmUconfigDomain umUconfigDomain : umUconfigDomainList) {
            UmUconfig umUconfig = this.createUmUconfig(umUconfigDomain);
            code = umUconfig.getUconfigCode();
            umUconfigList.add(umUconfig);
            // Rows are pushed to the cache only after the single batch insert succeeds. Only the
            // last row's code is returned.
        }
        this.saveUmUconfigBatchModel(umUconfigList);
        for (UmUconfig umUconfig : umUconfigList) {
            this.saveOrUpdateDisUconfig(umUconfig);
        }
        return code;
    }

    @Override
    public void updateUmUconfigState(Integer uconfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored silently, while a null dataState is dropped inside
        // updateStateUmUconfigModel.
        if (null == uconfigId) {
            return;
        }
        this.updateStateUmUconfigModel(uconfigId, dataState, oldDataState, map);
    }

    @Override
    public void updateUmUconfigStateByCode(String tenantCode, String uconfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required; a blank one returns without error or database call.
        if (StringUtils.isBlank(uconfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUmUconfigModelByCode(tenantCode, uconfigCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUmUconfig(UmUconfigDomain umUconfigDomain) throws ApiException {
        /* 参数验证 */
        String msg = this.checkUmUconfig(umUconfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateUmUconfig.checkUmUconfig", msg);
        }
        // The id comes from the request; a null or unknown id raises ".null" with the message
        // "数据为空".
        UmUconfig oldUmUconfig = this.getUmUconfigModelById(umUconfigDomain.getUconfigId());
        if (null == oldUmUconfig) {
            throw new ApiException("um.USER.UmUconfigServiceImpl.updateUmUconfig.null", "数据为空");
        }
        // Copying onto the loaded row keeps its stored fields where the request does not overwrite
        // them, and gmtModified is then reset to the database time.
        UmUconfig umUconfig = this.makeUmUconfig(umUconfigDomain, oldUmUconfig);
        this.setUmUconfigUpdataDefault(umUconfig);

        // 保存或修改对象
        this.saveOrUpdateDisUconfig(umUconfig);

        this.updateUmUconfigModel(umUconfig);
    }

    @Override
    public UmUconfig getUmUconfig(Integer uconfigId) {
        if (null == uconfigId) {
            return null;
        }
        // Returns null for a null id, an unknown id or a failed lookup alike.
        return this.getUmUconfigModelById(uconfigId);
    }

    @Override
    public void deleteUmUconfig(Integer uconfigId) throws ApiException {
        if (null == uconfigId) {
            return;
        }
        // The row is read first because the cache entry is located by its sort, tenant and code;
        // an unknown id skips the cache step and the delete then throws ".num".
        UmUconfig umUconfig = this.getUmUconfig(uconfigId);
        this.deleteUconfigCache(umUconfig);
        this.deleteUmUconfigModel(uconfigId);
    }

    @Override
    public QueryResult<UmUconfig> queryUmUconfigPage(Map<String, Object> map) {
        // The same map drives both the list query and the count, so recordCount comes from a
        // separate count with the same filters rather than from the list size; the list is null if
        // the query failed.
        List<UmUconfig> umUconfigList = this.queryUmUconfigModelPage(map);
        QueryResult<UmUconfig> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUmUconfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(umUconfigList);
        return queryResult;
    }

    @Override
    public UmUconfig getUmUconfigByCode(String tenantCode, String uconfigCode) throws ApiException {
        // Both codes are needed; the lookup itself logs errors and returns null.
        if (StringUtils.isBlank(uconfigCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uconfigCode", uconfigCode);
        return this.getUmUconfigModelByCode(map);
    }

    @Override
    public void deleteUmUconfigByCode(String tenantCode, String uconfigCode) throws ApiException {
        if (StringUtils.isBlank(uconfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("uconfigCode", uconfigCode);
        // The row is fetched before the delete so its sort is still known for cache cleanup, and
        // the cache changes only after delUmUconfigModelByCode succeeded, since a delete error
        // throws first.
        UmUconfig umUconfig = this.getUmUconfigModelByCode(map);
        this.delUmUconfigModelByCode(map);
        this.deleteUconfigCache(umUconfig);
    }

    @Override
    public List<Map<String, Object>> queryCustClueRange(String areaCode, String tenantCode) {

        // Both arguments are required, although the log message names only areaCode.
        if (StringUtils.isBlank(areaCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".queryCustClueRange", "areaCode isnull");
            return null;
        }

        // Rows are selected by passing uconfigPro "areaCode", uconfigValue and tenantCode as query
        // filters. The result has one map per row with the single key "memberPcode" holding the
        // row's userinfo code, and null, not an empty list, is returned when nothing matches.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uconfigPro", "areaCode");
        map.put("uconfigValue", areaCode);
        map.put("tenantCode", tenantCode);
        List<UmUconfig> umUconfigs = this.queryUmUconfigModelPage(map);
        if (ListUtil.isEmpty(umUconfigs)) {
            return null;
        }
        List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        for (UmUconfig umUconfig : umUconfigs) {
            HashMap<String, Object> resultMap = new HashMap<>();
            resultMap.put("memberPcode", umUconfig.getUserinfoCode());
            resultList.add(resultMap);
        }

        return resultList;
    }

    private void deleteUconfigCache(UmUconfig umUconfig) {
        // Rows without a sort value are never cached by saveOrUpdateDisUconfig, so there is
        // nothing to remove for them.
        if (null == umUconfig || StringUtils.isBlank(umUconfig.getUconfigSort())) {
            return;
        }
        String key = umUconfig.getTenantCode();
        /* 从dis获取 */
        String json = DisUtil.getRemotMap("Um_uconfig_" + umUconfig.getUconfigSort(), key);
        if (StringUtils.isBlank(json)) {
            return;
        }
        // The cached list is rebuilt without entries whose code equals the removed row's code,
        // e.g. cached codes [A, B, C] minus B are written back as [A, C]; when the last entry
        // goes, an empty JSON list is written rather than the field being removed.
        List<UmUconfig> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);
        List<UmUconfig> mprlist = new ArrayList<>();
        if (ListUtil.isNotEmpty(mlist)) {
            for (UmUconfig uconfig : mlist) {
                if (uconfig.getUconfigCode().equals(umUconfig.getUconfigCode())) {
                    continue;
                }
                mprlist.add(uconfig);
            }
        }
        DisUtil.setMapVer("Um_uconfig_" + umUconfig.getUconfigSort(), key, JsonUtil.buildNormalBinder().toJson(mprlist));
    }

    private void saveOrUpdateDisUconfig(UmUconfig umUconfig) {
        // Same skip rule as deleteUconfigCache: without a sort value there is no cache name to
        // write to.
        if (umUconfig == null || StringUtils.isBlank(umUconfig.getUconfigSort())) {
            return;
        }
        String key = umUconfig.getTenantCode();
        /* 从dis获取 */
        String json = DisUtil.getRemotMap("Um_uconfig_" + umUconfig.getUconfigSort(), key);
        // Replace-or-append: with cached codes [A, B], saving a changed B writes [A, B'] in place
        // and saving C writes [A, B, C]. Cached entries with a blank code are dropped while the
        // list is rebuilt.
        if (StringUtils.isNotBlank(json)) {
            List<UmUconfig> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);
            List<UmUconfig> mprlist = new ArrayList<>();
            if (ListUtil.isNotEmpty(mlist)) {
                boolean flag = false; // 标记已修改(标记已存在,修改覆盖)
                for (UmUconfig disUconfigDomain : mlist) {
                    if (StringUtils.isBlank(disUconfigDomain.getUconfigCode())) {
                        continue;
                    }
                    if (disUconfigDomain.getUconfigCode().equals(umUconfig.getUconfigCode())) {
                        flag = true;
                        mprlist.add(umUconfig);
                        continue;
                    }
                    mprlist.add(disUconfigDomain);
                }
                if (!flag) {
                    mprlist.add(umUconfig);
                }
            } else {
                mprlist.add(umUconfig);
            }

            DisUtil.setMapVer("Um_uconfig_" + umUconfig.getUconfigSort(), key, JsonUtil.buildNormalBinder().toJson(mprlist));
        } else {
            // No cached field exists yet for this sort and tenant, so a one-element list is
            // written.
            List<UmUconfig> mlist = new ArrayList<>();
            mlist.add(umUconfig);
            DisUtil.setMapVer("Um_uconfig_" + umUconfig.getUconfigSort(), key, JsonUtil.buildNormalBinder().toJson(mlist));
        }
    }

    @Override
    public List<UmUconfig> checkRange(double lat, double lng, String tenantCode) {
        // Blank coordinates or a blank tenant code are logged and return null.
        if (DoubleUtil.isBlank(lat) || DoubleUtil.isBlank(lng) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".checkRange", "param-is-null");
            return null;
        }
        /* 从dis获取地址 */
        String json = DisUtil.getRemotMap("Um_uconfig_0", tenantCode);
        // Only the sort "0" list is searched; null is returned when that tenant has no cached
        // list, and an empty list when no area contains the point.
        if (StringUtils.isBlank(json)) {
            this.logger.error(SYS_CODE + ".checkRange", "disResult-is-null");
            return null;
        }
        return getRangeUconfig(lat, lng, json);
    }

    @Override
    public UmUconfig getUmConfigNearest(double lat, double lng, String tenantCode) {
        List<UmUconfig> umUconfigs = checkRange(lat, lng, tenantCode);
        if (ListUtil.isEmpty(umUconfigs)) {
            this.logger.error(SYS_CODE + ".getUmConfigNearest umUconfigs is null", null);
            return null;
        }
        // Picks, among the areas containing the point, the one whose stored coordinates are
        // closest. uconfigValue is read as latitude and uconfigValue1 as longitude, and
        // LatLonUtil.getDistance takes longitude before latitude. The first row with coordinates
        // seeds the minimum and later rows replace it only when strictly closer, so for distances
        // 5, 3, 3 the second row wins. A value that is not a number throws NumberFormatException
        // from Double.parseDouble.
        UmUconfig umUconfigNearest = new UmUconfig();
        // The map holds at most the single key "nearest" and serves as the marker that some row
        // with coordinates has been seen.
        Map<String, UmUconfig> map = new HashMap<>();
        // 记录最近的一个距离
        double last = 0;
        for (UmUconfig umUconfig : umUconfigs) {
            // 仓库经纬度
            String lat1 = umUconfig.getUconfigValue();
            String lng1 = umUconfig.getUconfigValue1();
            if (StringUtils.isBlank(lat1) || StringUtils.isBlank(lng1)) {
                continue;
            }
            // 算距离
            double distance = LatLonUtil.getDistance(lng, lat, Double.parseDouble(lng1), Double.parseDouble(lat1));
            if (null == map.get("nearest")) {
                map.put("nearest", umUconfig);
                last = distance;
                continue;
            }
            if (last > distance) {
                // 里面是最近的仓库
                map.put("nearest", umUconfig);
                last = distance;
            }
        }
        // The map is empty only when no matched entry has a latitude and longitude, in which case
        // an empty config is returned.
        if (MapUtil.isNotEmpty(map)) {
            umUconfigNearest = map.get("nearest");
        }

        return umUconfigNearest;
    }

    @Override
    public UmUconfig getUmConfigNearestGroupByClass(double lat, double lng, String tenantCode, String goodsClass) {
        List<UmUconfig> umUconfigs = checkRange(lat, lng, tenantCode);
        if (ListUtil.isEmpty(umUconfigs)) {
            this.logger.error(SYS_CODE + ".getUmConfigNearest umUconfigs is null", null);
            return null;
        }

        // goodsClass must be non-null, since equals is called on it; rows whose goodsClass differs
        // or is null are dropped before the distance search, which then works as in
        // getUmConfigNearest.
        ArrayList<UmUconfig> newUmUconfigs = new ArrayList<>();
        for (UmUconfig umUconfig : umUconfigs) {

            if (goodsClass.equals(umUconfig.getGoodsClass())) {
                newUmUconfigs.add(umUconfig);
            }
        }

        if (ListUtil.isEmpty(newUmUconfigs)) {
            this.logger.error(SYS_CODE + ".getUmConfigNearest newUmUconfigs is null", null);
            return null;
        }

        UmUconfig umUconfigNearest = new UmUconfig();
        Map<String, UmUconfig> map = new HashMap<>();
        // 记录最近的一个距离
        double last = 0;
        for (UmUconfig umUconfig : newUmUconfigs) {
            // 仓库经纬度
            String lat1 = umUconfig.getUconfigValue();
            String lng1 = umUconfig.getUconfigValue1();
            if (StringUtils.isBlank(lat1) || StringUtils.isBlank(lng1)) {
                continue;
            }
            // 算距离
            double distance = LatLonUtil.getDistance(lng, lat, Double.parseDouble(lng1), Double.parseDouble(lat1));
            if (null == map.get("nearest")) {
                map.put("nearest", umUconfig);
                last = distance;
                continue;
            }
            if (last > distance) {
                // 里面是最近的仓库
                map.put("nearest", umUconfig);
                last = distance;
            }
        }
        // An empty map means no filtered row had both coordinates, and an empty config is returned
        // instead of null.
        if (MapUtil.isNotEmpty(map)) {
            umUconfigNearest = map.get("nearest");
        }

        return umUconfigNearest;
    }

    @Override
    public void queryCatchUmuconfig() throws ApiException {
        // An empty map asks the mapper for every row across all tenants; if none come back, both
        // the sort "0" and sort "3" cache names are deleted.
        List<UmUconfig> umUconfigLsit = this.queryUmUconfigModelPage(new HashMap<>());
        if (null == umUconfigLsit || umUconfigLsit.isEmpty()) {
            DisUtil.delMapVer("Um_uconfig_" + 0);
            DisUtil.delMapVer("Um_uconfig_" + 3);
            return;
        }

        // These lists are only starting values; inside the loop each variable is pointed at the
        // per-tenant list taken from map or whmap, created on first use.
        List<UmUconfig> umUconfigStoreList_0 = Collections.synchronizedList(new ArrayList<UmUconfig>());
        List<UmUconfig> umUconfigStoreList_3 = Collections.synchronizedList(new ArrayList<UmUconfig>());
        Map<String, List<UmUconfig>> map = new HashMap<>();
        Map<String, List<UmUconfig>> whmap = new HashMap<>();
        for (UmUconfig umUconfig : umUconfigLsit) {
            // Rows without a sort are skipped, and sorts other than "0" and "3" are read but never
            // cached here.
            if (StringUtils.isBlank(umUconfig.getUconfigSort())) {
                continue;
            }
            // 配送范围
            if (umUconfig.getUconfigSort().equals("0")) {
                umUconfigStoreList_0 = map.get(umUconfig.getTenantCode());
                if (null == umUconfigStoreList_0) {
                    umUconfigStoreList_0 = Collections.synchronizedList(new ArrayList<UmUconfig>());
                    map.put(umUconfig.getTenantCode(), umUconfigStoreList_0);
                }
                umUconfigStoreList_0.add(umUconfig);
            }
            // 负责仓库
            if (umUconfig.getUconfigSort().equals("3")) {
                umUconfigStoreList_3 = whmap.get(umUconfig.getTenantCode());
                if (null == umUconfigStoreList_3) {
                    umUconfigStoreList_3 = Collections.synchronizedList(new ArrayList<UmUconfig>());
                    whmap.put(umUconfig.getTenantCode(), umUconfigStoreList_3);
                }
                umUconfigStoreList_3.add(umUconfig);
            }
        }
        if (MapUtil.isNotEmpty(map)) {
            // One field per tenant is written under each cache name, holding that tenant's full
            // list as JSON.
            for (String key : map.keySet()) {
                DisUtil.setMapVer("Um_uconfig_" + 0, key, JsonUtil.buildNormalBinder().toJson(map.get(key)));
            }
        }
        if (MapUtil.isNotEmpty(whmap)) {
            for (String key : whmap.keySet()) {
                DisUtil.setMapVer("Um_uconfig_" + 3, key, JsonUtil.buildNormalBinder().toJson(whmap.get(key)));
            }
        }
        // The completion marker is written through the error logger.
        this.logger.error("UmUconfigServiceImpl.queryCatchUmuconfig", "---------------------------end");
    }

    @Override
    public Map<String, Object> queryWhRange(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Reads the tenant's sort "3" list from the cache only; no database query is made here.
        List<UmUconfig> list = DisUtil.getMapListJson("Um_uconfig_" + 3, tenantCode, UmUconfig.class);
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        Map<String, Object> remap = new HashMap<String, Object>();
        UmUconfig umUconfig = null;
        String areaStr = "";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The remote province query supplies the set of province codes; keys in the rows' area
        // maps that match one of them are left out of the result. When the call returns nothing,
        // no key is excluded.
        QueryResult<BsProvinceDomain> qlist = sendReSupObject("bs.province.queryProvincePage", paramMap, BsProvinceDomain.class);

        Map<String, Object> province = new HashMap<String, Object>();
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            for (BsProvinceDomain bsProvinceDomain : qlist.getList()) {
                province.put(bsProvinceDomain.getProvinceCode(), bsProvinceDomain.getProvincName());
            }
        }

        // Each row's uconfigLvalue is a JSON object merged into remap, and the first row holding a
        // key wins. Example: rows {"p1":x,"a1":1} and {"a1":2,"a2":3}, with p1 a province code,
        // give {"a1":1,"a2":3}.
        for (Iterator it = list.iterator(); it.hasNext();) {
            umUconfig = (UmUconfig) it.next();
            areaStr = umUconfig.getUconfigLvalue();
            if (StringUtils.isBlank(areaStr)) {
                continue;
            }
            Map<String, Object> tempmap = JsonUtil.buildNormalBinder().getJsonToMap(areaStr, String.class, Object.class);
            if (MapUtil.isNotEmpty(tempmap)) {
                for (String key : tempmap.keySet()) {
                    // 跳过省份编码及已存在的区域
                    if (!province.containsKey(key)) {
                        if (!remap.containsKey(key)) {
                            remap.put(key, tempmap.get(key));
                        }
                    }
                }
            }
        }

        return remap;
    }

    private List<UmUconfig> getRangeUconfig(double lat, double lng, String json) {
        // Types are compared exactly: "rd" selects the radius test and any other non-blank type
        // the polygon test; rows with a blank type are never returned.
        List<UmUconfig> mlist = JsonUtil.buildNormalBinder().getJsonToList(json, UmUconfig.class);
        List<UmUconfig> resList = new ArrayList<>();
        boolean flg = false;
        for (UmUconfig uconfigDomain : mlist) {
            if (StringUtils.isBlank(uconfigDomain.getUconfigType())) {
                continue;
            }
            if ("rd".equals(uconfigDomain.getUconfigType())) {
                flg = checkRadiusRange(lat, lng, uconfigDomain);
            } else {
                flg = checkFenceRange(lat, lng, uconfigDomain);
            }
            if (flg) {
                resList.add(uconfigDomain);
            }
        }
        return resList;
    }

    private boolean checkFenceRange(double lat, double lng, UmUconfig uconfigDomain) {
        String uconfigLvalue = uconfigDomain.getUconfigLvalue();
        if (StringUtils.isBlank(uconfigLvalue)) {
            return false;
        }
        try {

            // The point is built with x as latitude and y as longitude, so stored polygon vertices
            // must use the same x/y order; an unparsable list, or an empty one whose first vertex
            // cannot be read, ends in the catch and counts as outside.
            Point2D.Double point = new Point2D.Double();
            point.x = lat;
            point.y = lng;

            List<Point2D.Double> list = JsonUtil.buildNormalBinder().getJsonToList(uconfigLvalue, Point2D.Double.class);
            return isInPolygon(point, list);
        } catch (Exception e) {
            return false;
        }
    }

    private boolean checkRadiusRange(double lat, double lng, UmUconfig uconfigDomain) {
        // uconfigValue is the centre latitude, uconfigValue1 its longitude and uconfigValue2 the
        // radius in kilometres; missing or non-numeric values count as outside.
        String lat1 = uconfigDomain.getUconfigValue();
        String lng1 = uconfigDomain.getUconfigValue1();
        String radius = uconfigDomain.getUconfigValue2();
        if (StringUtils.isBlank(lat1) || StringUtils.isBlank(lng1) || StringUtils.isBlank(radius)) {
            return false;
        }
        try {
            return isInCircle(Double.valueOf(radius), lat, lng, Double.valueOf(lat1), Double.valueOf(lng1));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Equatorial Earth radius in kilometres, used to scale the great-circle angle into a distance.
     */
    private static double EARTH_RADIUS = 6378.137;

    /**
     * Converts degrees to radians, e.g. 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    // 半径与距离单位均为KM
    public static boolean isInCircle(double radius, double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance: the central angle is scaled by EARTH_RADIUS and rounded to four
        // decimals before the comparison. Example: two points 0.01 degrees of latitude apart give
        // about 0.000174533 rad, i.e. 1.1132 km, so a radius of 1 returns false and a radius of 2
        // returns true; a distance exactly equal to the radius counts as inside.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        if (s > radius) {
            return false;
        }
        return true;
    }

    /**
     * 判断点是否在多边形内
     * 
     * @param point 检测点
     * @param pts 多边形的顶点
     * @return 点在多边形内返回true,否则返回false
     */
    public static boolean isInPolygon(Point2D.Double point, List<Point2D.Double> pts) {
        // Counts crossings of a ray cast from the point toward increasing y: an odd count means
        // inside, an even one outside. Edges wrap via i % N, so the last vertex connects to the
        // first, and at least one vertex is needed since pts.get(0) is read unguarded. Example
        // with square (0,0),(0,2),(2,2),(2,0) and point (1,1): only edge (0,2)-(2,2) lies above
        // within its x range, giving count 1 and true; point (1,3) crosses nothing and returns
        // false.
        int N = pts.size();
        boolean boundOrVertex = true; // 如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
        int intersectCount = 0;// cross points count of x
        double precision = 2e-10; // 浮点类型计算时候与0比较时候的容差
        Point2D.Double p1, p2;// neighbour bound vertices
        Point2D.Double p = point; // 当前点
        // left vertex
        p1 = pts.get(0);
        // check all rays
        for (int i = 1; i <= N; ++i) {
            // Coincidence with a vertex uses exact Point2D equality, so a vertex only a rounding
            // error away falls through to the crossing tests.
            if (p.equals(p1)) {
                return boundOrVertex;// 如果点位于多边形的顶点或边上，也算做点在多边形内，直接返回true
            }
            // get next pt neighbor
            p2 = pts.get(i % N);
            // Edges whose x range does not reach the point cannot be crossed by the ray.
            if (p.x < Math.min(p1.x, p2.x) || p.x > Math.max(p1.x, p2.x)) {
                // pt outside the x range of this edge
                p1 = p2;
                continue;
            } else if (p.x > Math.min(p1.x, p2.x) && p.x < Math.max(p1.x, p2.x)) {
                // if pt inbetween min and max points
                if (p.y <= Math.max(p1.y, p2.y)) {
                    // if pt left or on bound ray(pt is on the left bottom of the bound(max x,max y))
                    if (p1.x == p2.x && p.y >= Math.min(p1.y, p2.y)) {
                        return boundOrVertex;
                    }
                    // For an edge strictly spanning the point's x, a horizontal edge at the
                    // point's y means the point lies on it, and a horizontal edge above it is one
                    // crossing.
                    if (p1.y == p2.y) {
                        // if horizontal ray
                        if (p1.y == p.y) {
                            return boundOrVertex;// pt is on horizontal bound
                        } else {
                            intersectCount++;
                        }
                    } else {
                        // common case: cut point on the left of pts
                        double xinters = (p.x - p1.x) * (p2.y - p1.y) / (p2.x - p1.x) + p1.y;

                        // xinters is the y of the edge at the point's x; a difference under the
                        // 2e-10 tolerance is treated as lying on the edge.
                        if (Math.abs(p.y - xinters) < precision) {
                            return boundOrVertex;// pt on bound
                        }
                        // cut point on the left of pt
                        if (p.y < xinters) {
                            intersectCount++;
                        }
                    }
                }
            } else {
                // at the max/min point in the x dimension
                if (p.x == p2.x && p.y <= p2.y) {
                    // The point shares x with vertex p2 and lies below it, and p3 is the vertex
                    // after p2. If p1 and p3 lie on opposite sides in x, or touch it, the boundary
                    // passes through the vertex and counts once; otherwise the vertex is an x
                    // extremum and counts twice, leaving the parity unchanged.
                    Point2D.Double p3 = pts.get((i + 1) % N);
                    // if pt at the max x,but between up and down forming a seg perpendicular to axis x
                    if (p.x >= Math.min(p1.x, p3.x) && p.x <= Math.max(p1.x, p3.x)) {
                        // if cross min or max point
                        intersectCount++;
                    } else {
                        intersectCount += 2;
                    }
                }
            }
            p1 = p2;// next ray left point
        }
        if (intersectCount % 2 == 0) {// 偶数在多边形外
            return false;
        } else { // 奇数在多边形内
            return true;
        }
    }
}
