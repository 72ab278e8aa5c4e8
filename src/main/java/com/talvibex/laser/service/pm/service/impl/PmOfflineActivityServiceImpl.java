/*
 * Manages offline activity records: incoming domain objects are validated, copied into model rows,
 * given defaults and persisted through the mapper, which also serves lookup, full update, state
 * change, deletion and paged query by id or by tenant code plus activity code. Public methods do
 * light null or blank checks and delegate to private helpers, each wrapping a single mapper call.
 * Read helpers log failures and return null or 0, while write helpers turn mapper exceptions into
 * ApiException, and most of them also check the affected row count. The mapper must be injected
 * through its setter before any method is called, and timestamps come from the database clock
 * rather than the JVM.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmOfflineActivityMapper;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityDomain;
import com.talvibex.laser.service.pm.domain.PmOfflineActivityReDomain;
import com.talvibex.laser.service.pm.model.PmOfflineActivity;
import com.talvibex.laser.service.pm.service.PmOfflineActivityService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：线下活动服务实现
 */
public class PmOfflineActivityServiceImpl extends BaseServiceImpl implements PmOfflineActivityService {

    /**
     * The constant SYS_CODE.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmOfflineActivityServiceImpl";

    /**
     * Shared by every helper below; it is assigned only through the setter, so it is null until
     * the container or caller injects it.
     */
    private PmOfflineActivityMapper pmOfflineActivityMapper;

    public void setPmOfflineActivityMapper(PmOfflineActivityMapper pmOfflineActivityMapper) {
        this.pmOfflineActivityMapper = pmOfflineActivityMapper;
    }

    /**
     * 获取数据库服务器时间
     **/
    private Date getSysDate() {
        // Database time keeps gmtCreate and gmtModified consistent across application servers; on
        // failure this returns null and callers store that null as-is.
        try {
            return pmOfflineActivityMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检测线下活动属性
     * @param: pmOfflineActivityDomain (线下活动)
     **/
    private String checkOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) {
        // An empty string means the domain passed; otherwise messages end in ';' and are appended,
        // so more checks can be added with the same pattern. Only the tenant code is checked, so a
        // domain with a blank tenant code yields exactly one message.
        if (null == pmOfflineActivityDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmOfflineActivityDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 设置线下活动初始属性
     * @param: pmOfflineActivity (线下活动)
     **/
    private void setOfflineActivityDefault(PmOfflineActivity pmOfflineActivity) {
        if (null == pmOfflineActivity) {
            return;
        }
        // Only a null state gets the default 0; an explicit state supplied by the caller is kept.
        if (null == pmOfflineActivity.getDataState()) {
            pmOfflineActivity.setDataState(0);
        }
        // One clock read serves both fields, so a new row has gmtCreate equal to gmtModified
        // unless the caller supplied gmtCreate.
        Date date = getSysDate();
        if (null == pmOfflineActivity.getGmtCreate()) {
            pmOfflineActivity.setGmtCreate(date);
        }
        pmOfflineActivity.setGmtModified(date);
        // A caller-supplied code is kept; a blank one gets a generated number scoped by the
        // model's tenant code, which is why the domain must be copied into the model before this
        // method runs.
        if (StringUtils.isBlank(pmOfflineActivity.getOfflineActivityCode())) {
            pmOfflineActivity.setOfflineActivityCode(getNo(null, "PmOfflineActivity", "pmOfflineActivity", pmOfflineActivity.getTenantCode()));
        }
    }

    /**
     * 获取线下活动表最大的code
     **/
    private int getOfflineActivityMaxCode() {
        // Any mapper failure is logged and reported as 0, so an error cannot be told apart from a
        // result of 0.
        int code = 0;
        try {
            return pmOfflineActivityMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOfflineActivityMaxCode", e);
            return code;
        }
    }

    /**
     * 设置线下活动修改的属性
     * @param: pmOfflineActivity
     **/
    private void setOfflineActivityUpdataDefault(PmOfflineActivity pmOfflineActivity) {
        if (null == pmOfflineActivity) {
            return;
        }
        // Only the modified time is refreshed; the creation time loaded from the stored row is
        // left untouched.
        pmOfflineActivity.setGmtModified(getSysDate());
    }

    /**
     * 保存线下活动信息
     * @param: pmOfflineActivity(线下活动)
     **/
    private void saveOfflineActivityModel(PmOfflineActivity pmOfflineActivity) throws ApiException {
        if (null == pmOfflineActivity) {
            return;
        }
        try {
            // The insert count is not checked here; only an exception from the mapper is reported
            // as a failure.
            pmOfflineActivityMapper.insert(pmOfflineActivity);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOfflineActivityModel.ex", e);
        }
    }

    /**
     * 批量保存线下活动信息
     * @param: pmOfflineActivityList(线下活动)
     **/
    private void saveOfflineActivityBatchModel(List<PmOfflineActivity> pmOfflineActivityList) throws ApiException {
        if (null == pmOfflineActivityList || pmOfflineActivityList.isEmpty()) {
            return;
        }
        try {
            // The whole list goes to the mapper in one call; empty or null lists return before any
            // database access.
            pmOfflineActivityMapper.insertBatch(pmOfflineActivityList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOfflineActivityBatchModel.ex", e);
        }
    }

    /**
     * 通过id查找线下活动信息
     * @param: offlineActivityId(线下活动id)
     **/
    private PmOfflineActivity getOfflineActivityModelById(Integer offlineActivityId) {
        // Both a missing row and a query error produce null, so callers cannot tell the two apart.
        if (null == offlineActivityId) {
            return null;
        }
        try {
            return pmOfflineActivityMapper.selectByPrimaryKey(offlineActivityId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOfflineActivityModelById", e);
            return null;
        }
    }

    /**
     * 根据条件查询线下活动
     * @param: map(条件: offlineActivityCode, tenantCode)
     **/
    private PmOfflineActivity getOfflineActivityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pmOfflineActivityMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getOfflineActivityModelByCode", e);
            return null;
        }
    }

    /**
     * 根据条件删除线下活动
     * @param: map(条件: offlineActivityCode, tenantCode)
     **/
    private void delOfflineActivityModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // ApiException is thrown here without a throws clause, which the language allows only
        // because it is unchecked.
        int i = 0;
        try {
            i = pmOfflineActivityMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOfflineActivityModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match) and 2 or more (duplicate tenant and code
        // pair) both raise the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delOfflineActivityModelByCode.num");
        }
    }

    /**
     * 通过id删除线下活动信息
     * @param: offlineActivityId(线下活动id)
     **/
    private void deleteOfflineActivityModel(Integer offlineActivityId) throws ApiException {
        if (null == offlineActivityId) {
            return;
        }
        int i = 0;
        try {
            i = pmOfflineActivityMapper.deleteByPrimaryKey(offlineActivityId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOfflineActivityModel.ex", e);
        }
        // As with deletion by code, anything other than one affected row, including 0 for an
        // unknown id, is treated as a failure.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOfflineActivityModel.num");
        }
    }

    /**
     * 更新线下活动信息(全信息)
     * @param: pmOfflineActivity(线下活动)
     **/
    private void updateOfflineActivityModel(PmOfflineActivity pmOfflineActivity) throws ApiException {
        if (null == pmOfflineActivity) {
            return;
        }
        int i = 0;
        try {
            i = pmOfflineActivityMapper.updateByPrimaryKey(pmOfflineActivity);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOfflineActivityModel.ex", e);
        }
        // The update writes the full row by primary key and must affect exactly one row; a stale
        // or missing id raises the ".num" error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateOfflineActivityModel.num");
        }
    }

    /**
     * 更新线下活动状态(局部信息)
     * @param: offlineActivityId, dataState, oldDataState, expmap(附加条件)
     **/
    private void updateStateOfflineActivityModel(Integer offlineActivityId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == offlineActivityId || null == dataState) {
            return;
        }
        // oldDataState is put even when null, leaving it to the mapper's SQL to decide whether it
        // constrains the update. Extra conditions are merged last, so an expmap key such as
        // "dataState" overrides the value set here.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("offlineActivityId", offlineActivityId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pmOfflineActivityMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOfflineActivityModel.ex", e);
        }
        // Unlike the delete and full-update helpers, more than one affected row is accepted; only
        // zero rows fails, for example when the current state no longer equals oldDataState.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOfflineActivityModel.null");
        }
    }

    /**
     * 按Code更新线下活动状态(局部信息)
     * @param: tenantCode, offlineActivityCode, dataState, oldDataState, expmap(附加条件)
     **/
    private void updateStateOfflineActivityModelByCode(String tenantCode, String offlineActivityCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // The tenant code is not checked here and may go into the map as null; the public wrapper
        // is what rejects a blank tenant code.
        if (StringUtils.isBlank(offlineActivityCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("offlineActivityCode", offlineActivityCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pmOfflineActivityMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOfflineActivityModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOfflineActivityModelByCode.null");
        }
    }

    /**
     * 数据转化,把传输数据塞给线下活动
     * @param: pmOfflineActivityDomain(传输数据), pmOfflineActivity(线下活动)
     **/
    private PmOfflineActivity makeOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain, PmOfflineActivity pmOfflineActivity) {
        if (null == pmOfflineActivityDomain) {
            return null;
        }
        // With a null target a fresh model is built (create path); with an existing row the
        // domain's properties are copied onto that same instance and it is returned (update path).
        if (null == pmOfflineActivity) {
            pmOfflineActivity = new PmOfflineActivity();
        }
        try {
            BeanUtils.copyAllPropertys(pmOfflineActivity, pmOfflineActivityDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeOfflineActivity", e);
            // A copy failure is logged and reported as null rather than thrown, so callers receive
            // null instead of a partly filled model.
            return null;
        }
        return pmOfflineActivity;
    }

    /**
     * 数据转化,把线下活动塞给返回数据
     * @param: pmOfflineActivity(线下活动)
     **/
    private PmOfflineActivityReDomain makePmOfflineActivityReDomain(PmOfflineActivity pmOfflineActivity) {
        if (null == pmOfflineActivity) {
            return null;
        }
        // A new result object is always created, so the caller never receives the model instance
        // itself.
        PmOfflineActivityReDomain pmOfflineActivityReDomain = new PmOfflineActivityReDomain();
        try {
            BeanUtils.copyAllPropertys(pmOfflineActivityReDomain, pmOfflineActivity);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makePmOfflineActivityReDomain", e);
            return null;
        }
        return pmOfflineActivityReDomain;
    }

    /**
     * 条件查询线下活动列表
     * @param: map(条件)
     **/
    private List<PmOfflineActivity> queryOfflineActivityModelPage(Map<String, Object> map) {
        // The condition map goes to the mapper unchanged, including any paging keys; on error the
        // list is null, not empty.
        try {
            return pmOfflineActivityMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryOfflineActivityModel", e);
            return null;
        }
    }

    /**
     * 条件查询线下活动数量
     * @param: map(条件)
     **/
    private int countOfflineActivity(Map<String, Object> map) {
        // Failures are logged and counted as 0 so the paging result can still be built.
        int i = 0;
        try {
            i = pmOfflineActivityMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countOfflineActivity", e);
        }
        return i;
    }

    /**
     * 生成线下活动的主体信息
     * @param: pmOfflineActivityDomain(传输数据)
     **/
    private PmOfflineActivity createPmOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) {
        // The order matters: validation throws before any copy, and defaults, including the
        // generated code, need the copied tenant code. If the copy fails, null is passed to the
        // defaults step, which skips it, and null is returned.
        String msg = checkOfflineActivity(pmOfflineActivityDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOfflineActivity.checkOfflineActivity", msg);
        }
        PmOfflineActivity pmOfflineActivity = makeOfflineActivity(pmOfflineActivityDomain, null);
        setOfflineActivityDefault(pmOfflineActivity);
        return pmOfflineActivity;
    }

    /**
     * 保存线下活动信息
     * @param: pmOfflineActivityDomain(传输数据)
     **/
    public String saveOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) throws ApiException {
        // The returned code is either the caller's own code or the one generated during default
        // setting.
        PmOfflineActivity pmOfflineActivity = createPmOfflineActivity(pmOfflineActivityDomain);
        saveOfflineActivityModel(pmOfflineActivity);
        return pmOfflineActivity.getOfflineActivityCode();
    }

    /**
     * 批量保存线下活动信息
     * @param: List<pmOfflineActivityDomain>(传输数据)
     **/
    public String saveOfflineActivityBatch(List<PmOfflineActivityDomain> pmOfflineActivityDomainList) throws ApiException {
        if (null == pmOfflineActivityDomainList || pmOfflineActivityDomainList.isEmpty()) {
            return null;
        }
        List<PmOfflineActivity> pmOfflineActivityList = new ArrayList<PmOfflineActivity>();
        // Each element is validated and defaulted before anything is inserted, so a validation
        // failure on any element throws before the batch insert runs.
        String code = "";
        for (PmOfflineActivityDomain pmOfflineActivityDomain : pmOfflineActivityDomainList) {
            PmOfflineActivity pmOfflineActivity = createPmOfflineActivity(pmOfflineActivityDomain);
            // The code is overwritten on every pass, so only the last element's code is returned;
            // for three domains the result is the third one's code.
            code = pmOfflineActivity.getOfflineActivityCode();
            pmOfflineActivityList.add(pmOfflineActivity);
        }
        saveOfflineActivityBatchModel(pmOfflineActivityList);
        return code;
    }

    /**
     * 更新线下活动状态(局部数据)
     * @param: offlineActivityId, dataState, oldDataState, map(附加条件)
     **/
    public void updateOfflineActivityState(Integer offlineActivityId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Only the id is checked here; a null dataState makes the helper return silently without
        // touching the database.
        if (null == offlineActivityId) {
            return;
        }
        updateStateOfflineActivityModel(offlineActivityId, dataState, oldDataState, map);
    }

    public void updateOfflineActivityStateByCode(String tenantCode, String offlineActivityCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes are required, so a blank tenant code returns without updating anything.
        if (StringUtils.isBlank(offlineActivityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOfflineActivityModelByCode(tenantCode, offlineActivityCode, dataState, oldDataState, map);
    }

    /**
     * 更新线下活动信息(全部数据)
     * @param: pmOfflineActivityDomain(传输数据)
     **/
    public void updateOfflineActivity(PmOfflineActivityDomain pmOfflineActivityDomain) throws ApiException {
        String msg = checkOfflineActivity(pmOfflineActivityDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOfflineActivity.checkOfflineActivity", msg);
        }
        // The earlier check guarantees the domain is non-null. A null id makes the lookup return
        // null, which is reported as the "数据为空" error.
        PmOfflineActivity oldPmOfflineActivity = getOfflineActivityModelById(pmOfflineActivityDomain.getOfflineActivityId());
        if (null == oldPmOfflineActivity) {
            throw new ApiException(SYS_CODE + ".updateOfflineActivity.null", "数据为空");
        }
        // Domain values are laid over the loaded row, then the modified time is refreshed and the
        // whole row is written back by primary key.
        PmOfflineActivity pmOfflineActivity = makeOfflineActivity(pmOfflineActivityDomain, oldPmOfflineActivity);
        setOfflineActivityUpdataDefault(pmOfflineActivity);
        updateOfflineActivityModel(pmOfflineActivity);
    }


    /**
     * Errors and missing rows both surface as null.
     */
    public PmOfflineActivity getOfflineActivity(Integer offlineActivityId) {
        if (null == offlineActivityId) {
            return null;
        }
        return getOfflineActivityModelById(offlineActivityId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    public void deleteOfflineActivity(Integer offlineActivityId) throws ApiException {
        if (null == offlineActivityId) {
            return;
        }
        deleteOfflineActivityModel(offlineActivityId);
    }

    /**
     * The list and the count are two separate queries over the same map. If the list query fails,
     * the result carries a null list while the record count may still be non-zero, for example a
     * count of 12 with no rows.
     */
    public QueryResult<PmOfflineActivity> queryOfflineActivityPage(Map<String, Object> map) {
        List<PmOfflineActivity> pmOfflineActivityList = queryOfflineActivityModelPage(map);
        QueryResult<PmOfflineActivity> queryResult = new QueryResult<PmOfflineActivity>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOfflineActivity(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmOfflineActivityList);
        return queryResult;
    }

    /**
     * Both codes are required; lookup failures are logged inside the helper and return null rather
     * than throwing.
     */
    public PmOfflineActivity getOfflineActivityByCode(String tenantCode, String offlineActivityCode) throws ApiException {
        if (StringUtils.isBlank(offlineActivityCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("offlineActivityCode", offlineActivityCode);
        return getOfflineActivityModelByCode(map);
    }

    /**
     * Blank arguments are ignored silently; otherwise the delete must remove exactly one row for
     * this tenant and code, or an ApiException is thrown.
     */
    public void deleteOfflineActivityByCode(String tenantCode, String offlineActivityCode) throws ApiException {
        if (StringUtils.isBlank(offlineActivityCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("offlineActivityCode", offlineActivityCode);
        delOfflineActivityModelByCode(map);
    }
}
