/*
 * Stores points rows through UpmPointsMapper and mirrors rows with data state 1 into the
 * distributed cache map named by cachekey. Public write methods validate a domain object,
 * bean-copy it into an UpmPoints model, stamp defaults and call a mapper helper that wraps
 * failures in ApiException. Most of them then rebuild or remove that row's cache entry, keyed by
 * type, member code ("all" when empty), level and tenant. queryPointsCache rebuilds the whole map
 * from every active row. savePointsInitialization seeds a tenant with no rows by copying the
 * default tenant's rows and their points rules through UpmPointsRuleService, then replaying each
 * source row's state.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.UserPointsManagerConstants;
import com.talvibex.laser.service.userpointsmanager.dao.UpmPointsMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UmUserinfoDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsRuleService;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.collections.MapUtils;

/**
 * The logger and createUUIDString used below are not declared here, so they come from
 * BaseServiceImpl or its ancestors. ApiException is thrown from methods that declare no throws
 * clause, so it is an unchecked exception.
 */
public class UpmPointsServiceImpl extends BaseServiceImpl implements UpmPointsService {
    /**
     * Prefix for log tags and ApiException codes. Helpers append their method name plus ".ex" for
     * a wrapped exception, or ".num" or ".null" for an unexpected row count.
     */
    private static final String SYS_CODE = "upm.UpmPointsServiceImpl";

    /**
     * Both collaborators arrive only through the setters below, so those setters must run before
     * any service method is called.
     */
    private UpmPointsMapper upmPointsMapper;
    private UpmPointsRuleService upmPointsRuleService;

    public void setUpmPointsMapper(UpmPointsMapper upmPointsMapper) {
        this.upmPointsMapper = upmPointsMapper;
    }

    public void setUpmPointsRuleService(UpmPointsRuleService upmPointsRuleService) {
        this.upmPointsRuleService = upmPointsRuleService;
    }

    /**
     * Uses the database clock rather than the JVM clock. On failure it returns null, so timestamps
     * can end up null instead of the save being aborted.
     */
    private Date getSysDate() {
        try {
            return upmPointsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when valid; otherwise it concatenates one message per blank field. For example, a
     * blank type and a blank tenant give "UpointsType为空;TenantCode为空;". Callers treat any
     * non-blank result as a rejection.
     */
    private String checkPoints(UpmPointsDomain upmPointsDomain) {
        if (null == upmPointsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(upmPointsDomain.getUpointsType())) {
            msg += "UpointsType为空;";
        }
        if (StringUtils.isBlank(upmPointsDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Only fills gaps: dataState becomes 0 and gmtCreate is set only when they are missing.
     * gmtModified is always overwritten. A blank pointsCode gets a UUID, which savePoints then
     * returns to the caller.
     */
    private void setPointsDefault(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return;
        }
        if (null == upmPoints.getDataState()) {
            upmPoints.setDataState(0);
        }
        if (null == upmPoints.getGmtCreate()) {
            upmPoints.setGmtCreate(this.getSysDate());
        }
        upmPoints.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(upmPoints.getPointsCode())) {
            upmPoints.setPointsCode(createUUIDString());
        }
    }

    /**
     * A mapper exception, including a null result unboxed inside the try, is logged and yields 0.
     */
    private int getPointsMaxCode() {
        int code = 0;
        try {
          code  = upmPointsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified changes; gmtCreate stays as it was loaded from the existing row.
     */
    private void setPointsUpdataDefault(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return;
        }
        upmPoints.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. A mapper failure is rethrown as ApiException with the cause
     * attached.
     */
    private void savePointsModel(UpmPoints upmPoints) throws ApiException {
        if (null == upmPoints) {
            return;
        }
        try {
            upmPointsMapper.insert(upmPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call. A null or empty list writes nothing.
     */
    private void savePointsBatchModel(List<UpmPoints> upmPointsList) throws ApiException {
        if (null == upmPointsList || upmPointsList.isEmpty()) {
            return;
        }
        try {
            upmPointsMapper.insertBatch(upmPointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsBatchModel.ex", e);
        }
    }

    /**
     * Exceptions are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private UpmPoints getPointsModelById(Integer pointsId) {
        if (null == pointsId) {
            return null;
        }
        try {
            return upmPointsMapper.selectByPrimaryKey(pointsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsModelById", e);
            return null;
        }
    }

    /**
     * An empty map returns null without querying. The map carries tenantCode and pointsCode as
     * built by getPointsByCode.
     */
    private UpmPoints getPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmPointsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero (not found) or more than one both raise the ".num"
     * ApiException.
     */
    private void delPointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPointsModelByCode.num");
        }

    }

    /**
     * Like the code-based delete, this demands a count of exactly 1.
     */
    private void deletePointsModel(Integer pointsId) throws ApiException {
        if (null == pointsId) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsMapper.deleteByPrimaryKey(pointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePointsModel.num");
        }
    }

    /**
     * Selective update by primary key; the mapper must report exactly one changed row.
     */
    private void updatePointsModel(UpmPoints upmPoints) throws ApiException {
        if (null == upmPoints) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsMapper.updateByPrimaryKeySelective(upmPoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePointsModel.num");
        }
    }

    /**
     * A null id or null dataState returns without touching the database. Unlike the delete and
     * update helpers, any positive count passes; only zero or fewer raises ".null". oldDataState
     * is passed through to the mapper as is.
     */
    private void updateStatePointsModel(Integer pointsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsId", pointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = upmPointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModel.null");
        }
    }

    /**
     * Same contract as the id-based state update, but the row is located by tenant and points
     * code; a blank code is a no-op.
     */
    private void updateStatePointsModelByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = upmPointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsModelByCode.null");
        }
    }
    /**
     * Sets pointsUstart by tenant and code. Any positive count passes, zero raises; a blank code
     * or a null pointsUstart skips the call.
     */
    private void updateUstart(String tenantCode, String pointsCode, Integer pointsUstart, Integer oldPointsUstart) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == pointsUstart) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("pointsUstart", pointsUstart);
        map.put("oldPointsUstart", oldPointsUstart);
        int i = 0;
        try {
            i = upmPointsMapper.updateUstartByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUstart.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateUstart.null");
        }
    }
    /**
     * Same pattern for pointsStart; its ApiException codes reuse the updateUstart tags.
     */
    private void updatePointsStartByCode(String tenantCode, String pointsCode, Integer pointsStart, Integer oldPointsStart) throws ApiException {
        if (StringUtils.isBlank(pointsCode) || null == pointsStart) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        map.put("pointsStart", pointsStart);
        map.put("oldPointsStart", oldPointsStart);
        int i = 0;
        try {
            i = upmPointsMapper.updatePointsStartByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUstart.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateUstart.null");
        }
    }


    /**
     * copyAllPropertys takes the target first. When an existing model is passed, the domain's
     * properties are written onto that same object; updatePoints relies on this to overlay changes
     * onto the loaded row. A copy failure is logged and gives null.
     */
    private UpmPoints makePoints(UpmPointsDomain upmPointsDomain, UpmPoints upmPoints) {
        if (null == upmPointsDomain) {
            return null;
        }
        if (null == upmPoints) {
            upmPoints = new UpmPoints();
        }
        try {
            BeanUtils.copyAllPropertys(upmPoints, upmPointsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePoints", e);
            return null;
        }
        return upmPoints;
    }

    /**
     * Copies a stored model into a fresh UpmPointsReDomain, returning null on a null input or a
     * copy failure.
     */
    private UpmPointsReDomain makeUpmPointsReDomain(UpmPoints upmPoints) {
        if (null == upmPoints) {
            return null;
        }
        UpmPointsReDomain upmPointsReDomain = new UpmPointsReDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsReDomain, upmPoints);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmPointsReDomain", e);
            return null;
        }
        return upmPointsReDomain;
    }

    /**
     * Returns null only when the query throws. queryPointsCache and savePointsInitialization treat
     * null (failed) differently from an empty list (no rows).
     */
    private List<UpmPoints> queryPointsModelPage(Map<String, Object> parammap) {
        try {
            return upmPointsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPoints(Map<String, Object> map) {
        int i = 0;
        try {
            i = upmPointsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPoints", e);
        }
        return i;
    }

    /**
     * Validation happens before any conversion, so an invalid domain throws with the concatenated
     * message and nothing is built or saved.
     */
    private UpmPoints createUpmPoints(UpmPointsDomain upmPointsDomain) {
        String msg = this.checkPoints(upmPointsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePoints.checkPoints", msg);
        }
        UpmPoints upmPoints = this.makePoints(upmPointsDomain, null);
        this.setPointsDefault(upmPoints);
        return upmPoints;
    }

    /**
     * 保存规则
     *
     * @param upmPointsDomain 设置的参数domain
     * @return 设置码
     * @throws ApiException
     */
    @Override
    public String savePoints(UpmPointsDomain upmPointsDomain) throws ApiException {
        // Returns either the caller's pointsCode or the UUID that setPointsDefault generated.
        UpmPoints upmPoints = this.createUpmPoints(upmPointsDomain);
        this.savePointsModel(upmPoints);
        return upmPoints.getPointsCode();
    }

    /**
     * 批量保存规则
     *
     * @param upmPointsDomainList 设置的参数domain 列表
     * @return 最后一条的设置码
     * @throws ApiException
     */
    @Override
    public String savePointsBatch(List<UpmPointsDomain> upmPointsDomainList) throws ApiException {
        // Every element is validated and converted before the single batch insert, so one invalid
        // domain aborts the whole batch with nothing written. The returned code is that of the
        // last element in list order.
        if (null == upmPointsDomainList || upmPointsDomainList.isEmpty()) {
            return null;
        }
        List<UpmPoints> upmPointsList = new ArrayList<UpmPoints>();
        String code="";
        for (UpmPointsDomain upmPointsDomain : upmPointsDomainList) {
            UpmPoints upmPoints = this.createUpmPoints(upmPointsDomain);
            code = upmPoints.getPointsCode();
            upmPointsList.add(upmPoints);
        }
        this.savePointsBatchModel(upmPointsList);
        return code;
    }

    /**
     * 更新规则状态
     *
     * @param pointsId     设置ID
     * @param dataState    状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @Override
    public void updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState) throws ApiException {
        // The database is changed first. The cache refresh then re-reads the row, so the cached
        // JSON reflects the stored state.
        this.updateStatePointsModel(pointsId, dataState, oldDataState);
        this.updatePointsDisById(dataState, pointsId);
    }

    /**
     * 更新规则状态
     *
     * @param tenantCode   租户码
     * @param pointsCode   设置码
     * @param dataState    状态
     * @param oldDataState 旧状态
     * @throws ApiException
     */
    @Override
    public void updatePointsStateByCode(String tenantCode, String pointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        // Same order as the id-based variant: the row changes first, then its cache entry is
        // written for state 1 or removed for state 0.
        this.updateStatePointsModelByCode(tenantCode, pointsCode, dataState, oldDataState);
        this.updatePointsDisByCode(dataState, tenantCode, pointsCode);
    }

    /**
     * 更新积分
     *
     * @param upmPointsDomain 设置的参数domain
     * @throws ApiException
     */
    @Override
    public void updatePoints(UpmPointsDomain upmPointsDomain) throws ApiException {
        // The domain must carry pointsId. Without it getPointsModelById returns null and this
        // throws "数据为空".
        String msg = this.checkPoints(upmPointsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePoints.checkPoints", msg);
        }
        UpmPoints oldUpmPoints = this.getPointsModelById(upmPointsDomain.getPointsId());
        if (null == oldUpmPoints) {
            throw new ApiException(SYS_CODE + ".updatePoints.null", "数据为空");
        }
        // The old key has to be taken before makePoints, because makePoints writes the new values
        // onto this same oldUpmPoints object.
        String oldKey = this.makePointsKey(oldUpmPoints);
        UpmPoints upmPoints = this.makePoints(upmPointsDomain, oldUpmPoints);
        this.setPointsUpdataDefault(upmPoints);
        this.updatePointsModel(upmPoints);
        // When type, member, level or tenant changed, the entry under the old key is removed
        // first. For example, a type change from A to B with member empty, level 2 and tenant T1
        // drops "A-all-2-T1"; the refresh below then handles "B-all-2-T1".
        if (!oldKey.equals(this.makePointsKey(upmPoints))) {
            DisUtil.delMap(cachekey, new String[]{oldKey});
        }
        // Uses the row's new data state, so an update that leaves the row at state 1 rewrites its
        // entry, and one at state 0 removes it.
        this.updatePointsDisById(upmPoints.getDataState(),upmPoints.getPointsId());
    }


    // 缓存key格式: 类型-会员编码-用户资质等级-租户码；状态1写入缓存，状态0删除
    private void updatePointsDisById(Integer dataState, Integer pointsId) {
        // Reloads the row by id, so the cached JSON is the stored row and not the caller's object.
        // The "all" substitution changes only this loaded copy. Any dataState other than 0 or 1
        // leaves the cache unchanged. A null dataState cannot be compared here, because comparing
        // it with 1 unboxes it.
        UpmPoints upmPoints=this.getPoints(pointsId);
        if (null == upmPoints) {
            return ;
        }
        if(StringUtils.isEmpty(upmPoints.getMemberMcode())){
            upmPoints.setMemberMcode("all");
        }
        String key=upmPoints.getUpointsType()+"-"+upmPoints.getMemberMcode()+"-"+upmPoints.getLevelUserqua()+"-"+upmPoints.getTenantCode();
        if(1==dataState){
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPoints));
        }else if(0==dataState){
            DisUtil.delMap(cachekey, new String[]{key});
        }
    }

    /**
     * Same as the id-based refresh, but the row is looked up by tenant and points code; if no row
     * is found, nothing happens.
     */
    private void updatePointsDisByCode(Integer dataState, String tenantCode, String pointsCode) {
        UpmPoints upmPoints=this.getPointsByCode(tenantCode,pointsCode);
        if (null == upmPoints) {
            return ;
        }
        if(StringUtils.isEmpty(upmPoints.getMemberMcode())){
            upmPoints.setMemberMcode("all");
        }
        String key=upmPoints.getUpointsType()+"-"+upmPoints.getMemberMcode()+"-"+upmPoints.getLevelUserqua()+"-"+upmPoints.getTenantCode();
        if(1==dataState){
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPoints));
        }else if(0==dataState){
            DisUtil.delMap(cachekey, new String[]{key});
        }
    }

    /**
     * Writes the entry only for an active row. It is used where the new value is not a data state.
     */
    private void updatePointsDis(Integer dataState, String tenantCode, String pointsCode) {
        // Tests the row's stored data state, not the argument. An inactive row is neither written
        // nor removed from the cache.
        UpmPoints upmPoints=this.getPointsByCode(tenantCode,pointsCode);
        if (null == upmPoints || !Integer.valueOf(1).equals(upmPoints.getDataState())) {
            return ;
        }
        if(StringUtils.isEmpty(upmPoints.getMemberMcode())){
            upmPoints.setMemberMcode("all");
        }
        String key=upmPoints.getUpointsType()+"-"+upmPoints.getMemberMcode()+"-"+upmPoints.getLevelUserqua()+"-"+upmPoints.getTenantCode();
        DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPoints));
    }

    /**
     * 根据ID获取规则
     *
     * @param pointsId 设置ID
     * @return 规则，不存在时为null
     */
    @Override
    public UpmPoints getPoints(Integer pointsId) {
        // Returns null both when no row exists and when the query fails.
        return this.getPointsModelById(pointsId);
    }

    /**
     * 根据ID删除规则
     *
     * @param pointsId 设置ID
     * @throws ApiException
     */
    @Override
    public void deletePoints(Integer pointsId) throws ApiException {
        // The cache entry is removed before the row is deleted, because the key can only be built
        // by reading the row. If the delete then throws, the entry is already gone.
        this.updatePointsDisById(0, pointsId);
        this.deletePointsModel(pointsId);
    }

    /**
     * 规则分页查询
     *
     * @param map 查询参数
     * @return 查询结果
     */
    @Override
    public QueryResult<UpmPoints> queryPointsPage(Map<String, Object> map) {
        // The list and the count run as two separate queries with the same map. The list can be
        // null after a failure while the count falls back to 0. Only the record count is set on
        // PageTools.
        List<UpmPoints> upmPointsList = this.queryPointsModelPage(map);
        QueryResult<UpmPoints> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPoints(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmPointsList);
        return queryResult;
    }

    /**
     * 根据编码获取规则
     *
     * @param tenantCode 租户码
     * @param pointsCode 设置码
     * @return 规则，不存在时为null
     * @throws ApiException
     */
    @Override
    public UpmPoints getPointsByCode(String tenantCode, String pointsCode) throws ApiException {
        // Both keys are always put, even when null, so the map handed on is never empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        return this.getPointsModelByCode(map);
    }

    /**
     * 根据编码删除规则
     *
     * @param tenantCode 租户码
     * @param pointsCode 设置码
     * @throws ApiException
     */
    @Override
    public void deletePointsByCode(String tenantCode, String pointsCode) throws ApiException {
        // As with deletePoints, the key is built from the still-existing row before the row is
        // deleted.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsCode", pointsCode);
        this.updatePointsDisByCode(0,tenantCode,pointsCode);
        this.delPointsModelByCode(map);
    }

    /**
     * Builds the same key as the inline builders, but without writing "all" back into the row. For
     * example, type A, member null, level 2 and tenant T1 give "A-all-2-T1".
     */
    private String makePointsKey(UpmPoints upmPoints) {
        String memberMcode = StringUtils.isEmpty(upmPoints.getMemberMcode()) ? "all" : upmPoints.getMemberMcode();
        return upmPoints.getUpointsType()+"-"+memberMcode+"-"+upmPoints.getLevelUserqua()+"-"+upmPoints.getTenantCode();
    }

    /**
     * Name of the distributed map. Its fields are the composite keys and its values are JSON of
     * the rows.
     */
    private String cachekey="UpmPoints-type";
    @Override
    public void queryPointsCache() {
        // Full rebuild from rows with dataState 1. A null list (failed query) leaves the cache
        // untouched. An empty list deletes the whole map.
        logger.info("UpmPointsServiceImpl.queryPointsCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", 1);
        List<UpmPoints> list = this.queryPointsModelPage(parammap);
        if(null==list){
            return;
        }
        if(list.isEmpty()){
            DisUtil.delVer(cachekey);
            logger.info("UpmPointsServiceImpl.queryPointsCache", "===========del-end==========");
            return;
        }
        // String concatenation turns a null part into the text "null", for example "A-all-null-T1"
        // when the level is null. When two rows share a key, the later row overwrites the earlier
        // one. Rows with a blank type are skipped.
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        for (UpmPoints upmPoints : list) {
            if(StringUtils.isBlank(upmPoints.getMemberMcode())){
                upmPoints.setMemberMcode("all");
            }
            if (StringUtils.isNotBlank(upmPoints.getUpointsType())) {
                String key=upmPoints.getUpointsType()+"-"+upmPoints.getMemberMcode()+"-"+upmPoints.getLevelUserqua()+"-"+upmPoints.getTenantCode();
                map.put(key, JsonUtil.buildNormalBinder().toJson(upmPoints));
            }
        }
        DisUtil.setMapVer(cachekey, map);
        logger.info("UpmPointsServiceImpl.queryPointsCache", "===========add-end==========");
    }

    @Override
    public String saveInitializationByUser(UmUserinfoDomain umUserinfo, UmUserDomain umUser, String optype) throws ApiException {
        this.logger.error(SYS_CODE + ".saveInitializationByUser.userinfo", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        this.logger.error(SYS_CODE + ".saveInitializationByUser.umUser", JsonUtil.buildNormalBinder().toJson(umUser));
        if(null==umUserinfo){
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberMcode", umUserinfo.getUserinfoCode());
        map.put("memberMname", umUserinfo.getUserinfoCompname());
        map.put("tenantCode", umUserinfo.getTenantCode());
        String goodsClass = this.getUrl(umUserinfo.getTenantCode(), "ul_goodsClass", "ul_goodsClass");
        if (StringUtils.isNotBlank(goodsClass)) {
            map.put("goodsClass", goodsClass);
        }
        String channelCode = this.getUrl(umUserinfo.getTenantCode(), "ul_channelCode", "ul_channelCode");
        String channelName = this.getUrl(umUserinfo.getTenantCode(), "ul_channelName", "ul_channelName");
        if (StringUtils.isNotBlank(channelCode)&&StringUtils.isNotBlank(channelName)) {
            map.put("channelCode", channelCode);
            map.put("channelName", channelName);
        }
       return  this.savePointsInitialization(map);
    }

    @Override
    public void savePointsInit(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        this.savePointsInitialization(map);

    }

    @Override
    public void updatePointsUstart(String tenantCode, String pointsCode, Integer pointsUstart, Integer oldPointsUstart) throws ApiException {
        this.updateUstart(tenantCode,pointsCode,pointsUstart,oldPointsUstart);
        // Unlike the state updates, updatePointsDis writes the entry to the cache for an active
        // row, whatever pointsUstart is.
        this.updatePointsDis(pointsUstart,tenantCode,pointsCode);
    }

    @Override
    public void updatePointsStart(String tenantCode, String pointsCode, Integer pointsStart, Integer oldPointsStart) throws ApiException {
        // Same as updatePointsUstart: pointsStart is written, then the cache entry is rewritten
        // only if the row is active.
        this.updatePointsStartByCode(tenantCode,pointsCode,pointsStart,oldPointsStart);
        this.updatePointsDis(pointsStart,tenantCode,pointsCode);
    }

    // 读取租户的标志设置，租户未配置时回退到默认租户00000000
    private  String getUrl(String tenantCode,String flagSettingType,String flagSettingCode){
        // Any blank argument returns null without a lookup. For example, tenant T1 with type and
        // code "ul_goodsClass" reads field "T1-ul_goodsClass-ul_goodsClass" and falls back to
        // "00000000-ul_goodsClass-ul_goodsClass".
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        if (StringUtils.isBlank(value)) {
            field = "00000000".concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap("DdFalgSetting-key", field);
        }
        this.logger.error(SYS_CODE + ".getUrl", value);
        return value;
    }

    /**
     * 保存初始化积分，从默认租户00000000复制规则
     *
     * @param map 初始化参数，需含tenantCode
     * @return success或error
     * @throws ApiException
     */
    @Override
    public String savePointsInitialization(Map<String, Object> map) throws ApiException {
        this.logger.error(SYS_CODE + ".savePointsInitialization.param", JsonUtil.buildNormalBinder().toJson(map));
        // A null or empty map, or one without tenantCode, is rejected before any query is made.
        if(MapUtils.isEmpty(map) || null==map.get("tenantCode")){
            this.logger.error(SYS_CODE + ".savePointsInitialization", String.valueOf(map));
            return "error";
        }
        List<UpmPoints> upmPointsList = this.queryPointsModelPage(map);
        this.logger.error(SYS_CODE + ".savePointsInitialization.upmPointsList1", JsonUtil.buildNormalBinder().toJson(upmPointsList));
        if (null == upmPointsList) {
            return "error";
        }
        // If any row already matches the map, the tenant counts as initialized and nothing is
        // copied, so repeated calls do not duplicate rows.
        if (ListUtil.isNotEmpty(upmPointsList)) {
            return "success";
        }
        Map<String, Object> parem = new HashMap<String, Object>();
        parem.put("tenantCode", "00000000");
        // The default-tenant query filters only on tenantCode, so source rows of every data state
        // are copied.
        upmPointsList = this.queryPointsModelPage(parem);
        if (ListUtil.isEmpty(upmPointsList)) {
            this.logger.error(SYS_CODE + ".savePointsInitialization.upmPointsList2", parem.toString());
            return "error";
        }
        Set<String> copiedRuleKeys = new HashSet<String>();
        for (UpmPoints upmPoints : upmPointsList) {
            // The source row's rules are copied before the points row itself. The rule query uses
            // the source row's tenant, type and member code, so it reads the default tenant's
            // rules; each type and member pair is copied once.
            if (copiedRuleKeys.add(upmPoints.getUpointsType() + "-" + upmPoints.getMemberMcode())) {
                this.savePointsRule(this.queryPointsRule(upmPoints), map);
            }
            UpmPointsDomain upmPointsDomain = this.makeUpmPointsDomain(upmPoints, map);
            // savePoints inserts a new row with a new UUID code, because makeUpmPointsDomain
            // cleared the id and code.
            String code = this.savePoints(upmPointsDomain);
            this.logger.error(SYS_CODE + ".savePointsInitialization.upmPoints", JsonUtil.buildNormalBinder().toJson(upmPoints));
            // When the source state is not dataState0, the new row is moved from dataState0 to the
            // source state. Through updatePointsStateByCode this also writes its cache entry when
            // that state is 1.
            if (UserPointsManagerConstants.dataState0 != upmPoints.getDataState()) {
                this.updatePointsStateByCode(upmPointsDomain.getTenantCode(), code, upmPoints.getDataState(), UserPointsManagerConstants.dataState0);
            }
        }
        return "success";
    }

    /**
     * Clears the id and code so the copy is inserted as a new row, then stamps the target tenant
     * and the optional overrides. Member and channel are applied only as name-and-code pairs, so
     * one without the other leaves the source values.
     */
    private UpmPointsDomain makeUpmPointsDomain(UpmPoints upmPoints, Map<String, Object> map) {
        if (null==upmPoints || MapUtils.isEmpty(map) || null==map.get("tenantCode")) {
            return null;
        }
        UpmPointsDomain upmPointsDomain = new UpmPointsDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsDomain, upmPoints);
            upmPointsDomain.setPointsId(null);
            upmPointsDomain.setPointsCode(null);
            if(null!=map.get("tenantCode")){
                upmPointsDomain.setTenantCode(map.get("tenantCode").toString());
            }
            if(null!=map.get("goodsClass")){
                upmPointsDomain.setGoodsClass(map.get("goodsClass").toString());
            }
            if(null!=map.get("memberMcode") && null!=map.get("memberMname")){
                upmPointsDomain.setMemberMcode(map.get("memberMcode").toString());
                upmPointsDomain.setMemberMname(map.get("memberMname").toString());
            }
            if(null!=map.get("channelCode") && null!=map.get("channelName")){
                upmPointsDomain.setChannelCode(map.get("channelCode").toString());
                upmPointsDomain.setChannelName(map.get("channelName").toString());
            }
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePackageList.e", e);
        }
        return upmPointsDomain;
    }

    /**
     * Mirror of makeUpmPointsDomain for rules: the id and code are cleared and the same tenant,
     * goodsClass, member and channel overrides are applied.
     */
    private UpmPointsRuleDomain makeUpmPointsRuleDomain(UpmPointsRule upmPointsRule, Map<String, Object> map) {
        if (null==upmPointsRule || MapUtils.isEmpty(map) || null==map.get("tenantCode")) {
            return null;
        }
        UpmPointsRuleDomain upmPointsRuleDomain = new UpmPointsRuleDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsRuleDomain, upmPointsRule);
            upmPointsRuleDomain.setPointsRuleId(null);
            upmPointsRuleDomain.setPointsRuleCode(null);
            if(null!=map.get("tenantCode")){
                upmPointsRuleDomain.setTenantCode(map.get("tenantCode").toString());
            }
            if(null!=map.get("goodsClass")){
                upmPointsRuleDomain.setGoodsClass(map.get("goodsClass").toString());
            }
            if(null!=map.get("memberMcode") && null!=map.get("memberMname")){
                upmPointsRuleDomain.setMemberMcode(map.get("memberMcode").toString());
                upmPointsRuleDomain.setMemberMname(map.get("memberMname").toString());
            }
            if(null!=map.get("channelCode") && null!=map.get("channelName")){
                upmPointsRuleDomain.setChannelCode(map.get("channelCode").toString());
                upmPointsRuleDomain.setChannelName(map.get("channelName").toString());
            }
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePackageList.e", e);
        }
        return upmPointsRuleDomain;
    }


    /**
     * Filters by the source row's tenant, type and member code. During initialization the source
     * is a default-tenant row, so this reads the default tenant's rules.
     */
    private List<UpmPointsRule> queryPointsRule(UpmPoints upmPoints) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", upmPoints.getTenantCode());
        map.put("upointsType", upmPoints.getUpointsType());
        map.put("memberMcode", upmPoints.getMemberMcode());
        QueryResult<UpmPointsRule> queryResult = upmPointsRuleService.queryPointsRulePage(map);
        return queryResult.getList();
    }


    /**
     * An empty rule list or an empty map only logs and returns, so a points row with no rules is
     * still copied.
     */
    private void savePointsRule(List<UpmPointsRule> upmPointsRules, Map<String, Object> map) {
        if (ListUtil.isEmpty(upmPointsRules) || MapUtil.isEmpty(map)) {
            this.logger.error(SYS_CODE + ".savePointsRule", JsonUtil.buildNormalBinder().toJson(map));
            return;
        }
        for (UpmPointsRule upmPointsRule : upmPointsRules) {
            UpmPointsRuleDomain upmPointsRuleDomain = this.makeUpmPointsRuleDomain(upmPointsRule, map);
            // Each rule becomes a new rule under the target tenant. The returned code is then used
            // to replay the source rule's state, moving it from dataState0 as the points rows are.
            String code = upmPointsRuleService.savePointsRule(upmPointsRuleDomain);
            this.logger.error(SYS_CODE + ".savePointsRule.upmPointsRule", code);
            if (UserPointsManagerConstants.dataState0 != upmPointsRule.getDataState()) {
                upmPointsRuleService.updatePointsRuleStateByCode(upmPointsRuleDomain.getTenantCode(), code, upmPointsRule.getDataState(), UserPointsManagerConstants.dataState0);
            }
        }
    }

}
