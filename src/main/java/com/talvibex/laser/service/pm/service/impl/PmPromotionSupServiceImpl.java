/*
 * Provides create, read, update, state-change, delete and paged-query operations for promotion-sup
 * records. It converts PmPromotionSupDomain input to the PmPromotionSup model and passes it to the
 * mapper. Each public method guards or validates its arguments, then calls a private helper that
 * wraps one mapper call and converts that call's exceptions. Writes raise ApiException when the
 * mapper fails, and several also raise it when the affected row count is not what they expect;
 * single-record reads log the failure and return null. Creation fills in defaults before
 * inserting, while updates load the stored row by id, copy the domain onto it and refresh only the
 * modification time.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionSupMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupReDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PmPromotionSupServiceImpl extends BaseServiceImpl implements PmPromotionSupService {
    /**
     * Prefixes the log messages and ApiException codes raised in this class, so a failure can be
     * traced to the method that produced it.
     */
    private static final String SYS_CODE = "pm.PmPromotionSupServiceImpl";

    /**
     * Injected through the setter, not a constructor; it must be set before any method that
     * reaches storage, because every persistence helper dereferences it.
     */
    private PmPromotionSupMapper pmPromotionSupMapper;

    public void setPmPromotionSupMapper(PmPromotionSupMapper pmPromotionSupMapper) {
        this.pmPromotionSupMapper = pmPromotionSupMapper;
    }

    /**
     * Unlike the read helpers, this one rethrows a failure instead of returning null, so a create
     * or update never goes on with a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionSupMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise a message listing each problem
     * found; a null domain returns a single message at once. Callers treat any non-blank result as
     * a validation failure, and only the tenant code is checked.
     */
    private String checkPromotionSup(PmPromotionSupDomain pmPromotionSupDomain) {
        if (null == pmPromotionSupDomain) {
            return "参数为空";
        }
        String sMsg = "";
        if (StringUtils.isBlank(pmPromotionSupDomain.getTenantCode())) {
            sMsg += "TenantCode为空;";
        }
        return sMsg;
    }

    /**
     * Applies creation defaults in place: an existing data state and creation time are kept, but
     * the modification time is always overwritten. For example, a domain with dataState 2 and no
     * gmtCreate keeps state 2 and gets the same database date in both gmtCreate and gmtModified.
     */
    private void setPromotionSupDefault(PmPromotionSup pmPromotionSup) {
        if (null == pmPromotionSup) {
            return;
        }
        if (null == pmPromotionSup.getDataState()) {
            pmPromotionSup.setDataState(0);
        }
        // The timestamp comes from the database clock through the mapper, not the JVM clock.
        Date date = getSysDate();
        if (null == pmPromotionSup.getGmtCreate()) {
            pmPromotionSup.setGmtCreate(date);
        }
        pmPromotionSup.setGmtModified(date);
        // A blank code is filled from getNo, scoped by the record's tenant code; a code already
        // supplied by the caller is left unchanged.
        if (StringUtils.isBlank(pmPromotionSup.getPpsupCode())) {
            pmPromotionSup.setPpsupCode(getNo(null, "PmPromotionSup", "pmPromotionSup", pmPromotionSup.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and yields 0 instead of an exception.
     */
    private int getPromotionSupMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.pmPromotionSupMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionSupMaxCode", e);
        }
        return iReturn;
    }

    /**
     * Update counterpart of setPromotionSupDefault: it refreshes only the modification time and
     * leaves the creation time, state and code as loaded.
     */
    private void setPromotionSupUpdataDefault(PmPromotionSup pmPromotionSup) {
        if (null == pmPromotionSup) {
            return;
        }
        pmPromotionSup.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; only exceptions are converted here, and the insert's row
     * count is not checked.
     */
    private void savePromotionSupModel(PmPromotionSup pmPromotionSup) throws ApiException {
        if (null == pmPromotionSup) {
            return;
        }
        try {
            this.pmPromotionSupMapper.insert(pmPromotionSup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionSupModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without calling the mapper; otherwise the whole list goes to
     * insertBatch in a single call.
     */
    private void savePromotionSupBatchModel(List<PmPromotionSup> pmPromotionSupList) throws ApiException {
        if (null == pmPromotionSupList || pmPromotionSupList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionSupMapper.insertBatch(pmPromotionSupList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionSupBatchModel.ex", e);
        }
    }

    /**
     * A mapper failure is logged and mapped to null, so callers cannot tell a missing row from a
     * failed query.
     */
    private PmPromotionSup getPromotionSupModelById(Integer ppsupId) {
        if (null == ppsupId) {
            return null;
        }
        try {
            return this.pmPromotionSupMapper.selectByPrimaryKey(ppsupId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionSupModelById", e);
            return null;
        }
    }

    private PmPromotionSup getPromotionSupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionSupMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionSupModelByCode", e);
            return null;
        }
    }

    /**
     * Expects exactly one deleted row; zero matches or more than one both raise an ApiException
     * ending in ".num".
     */
    private void delPromotionSupModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int ret = 0;
        try {
            ret = pmPromotionSupMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionSupModelByCode.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".delPromotionSupModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: a missing id makes the row count 0 and raises
     * ".num".
     */
    private void deletePromotionSupModel(Integer ppsupId) throws ApiException {
        if (null == ppsupId) {
            return;
        }
        int ret = 0;
        try {
            ret = this.pmPromotionSupMapper.deleteByPrimaryKey(ppsupId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionSupModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".deletePromotionSupModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row, so updating an
     * id that no longer exists fails.
     */
    private void updatePromotionSupModel(PmPromotionSup pmPromotionSup) throws ApiException {
        if (null == pmPromotionSup) {
            return;
        }
        int ret = 0;
        try {
            ret = this.pmPromotionSupMapper.updateByPrimaryKey(pmPromotionSup);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionSupModel.ex", e);
        }
        if (1 != ret) {
            throw new ApiException(SYS_CODE + ".updatePromotionSupModel.num");
        }
    }

    /**
     * Unlike the delete by code, this path has no row-count check: removing zero or many rows for
     * a promotion code is accepted.
     */
    private void delPromotionSupModelByPromotionCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            pmPromotionSupMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionSupModelByPromotionCode.ex", e);
        }
    }

    /**
     * The fixed keys are put first and expmap is merged afterwards, so an expmap entry named
     * ppsupId, dataState or oldDataState overrides the argument. A null id or dataState is a
     * silent no-op. Any positive count counts as success, and zero raises ".null".
     */
    private void updateStatePromotionSupModel(Integer ppsupId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ppsupId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ppsupId", ppsupId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int ret = 0;
        try {
            ret = pmPromotionSupMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionSupModel.ex", e);
        }
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionSupModel.null");
        }
    }

    /**
     * Same as the update by id, but the row is matched on tenant code plus code. The tenant code
     * is checked for blank only by the public caller, not here.
     */
    private void updateStatePromotionSupModelByCode(String tenantCode, String ppsupCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ppsupCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppsupCode", ppsupCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int ret = 0;
        try {
            ret = pmPromotionSupMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionSupModelByCode.ex", e);
        }
        if (ret <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionSupModelByCode.null");
        }
    }

    /**
     * When an existing model is passed it is filled in place and returned; when null, a fresh
     * model is created. A copy failure is logged and raised as an ApiException.
     */
    private PmPromotionSup makePromotionSup(PmPromotionSupDomain pmPromotionSupDomain, PmPromotionSup pmPromotionSup) {
        if (null == pmPromotionSupDomain) {
            return null;
        }
        if (null == pmPromotionSup) {
            pmPromotionSup = new PmPromotionSup();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionSup, pmPromotionSupDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionSup", e);
            throw new ApiException(SYS_CODE + ".makePromotionSup.ex", e);
        }
        return pmPromotionSup;
    }

    /**
     * A copy failure is logged and returns null, whereas makePromotionSup throws in the same
     * situation.
     */
    private PmPromotionSupReDomain makePmPromotionSupReDomain(PmPromotionSup pmPromotionSup) {
        if (null == pmPromotionSup) {
            return null;
        }
        PmPromotionSupReDomain pmPromotionSupReDomain = new PmPromotionSupReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionSupReDomain, pmPromotionSup);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionSupReDomain", e);
            return null;
        }
        return pmPromotionSupReDomain;
    }

    /**
     * Passes parammap to the mapper unchanged; a failure yields a null list, which
     * queryPromotionSupPage puts into its result as is.
     */
    private List<PmPromotionSup> queryPromotionSupModelPage(Map<String, Object> parammap) {
        try {
            return pmPromotionSupMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionSupModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0.
     */
    private int countPromotionSup(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPromotionSupMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionSup", e);
        }
        return count;
    }

    /**
     * Validation runs before the copy. An invalid domain therefore throws with the
     * savePromotionSup error code even when it comes through the batch path.
     */
    private PmPromotionSup createPmPromotionSup(PmPromotionSupDomain pmPromotionSupDomain) {
        String errMsg = checkPromotionSup(pmPromotionSupDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePromotionSup.checkPromotionSup", errMsg);
        }
        PmPromotionSup pmPromotionSup = makePromotionSup(pmPromotionSupDomain, null);
        setPromotionSupDefault(pmPromotionSup);
        return pmPromotionSup;
    }

    /**
     * Returns the code of the inserted record, which may have been generated during defaulting.
     */
    @Override
    public String savePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException {
        PmPromotionSup pmPromotionSup = createPmPromotionSup(pmPromotionSupDomain);
        savePromotionSupModel(pmPromotionSup);
        return pmPromotionSup.getPpsupCode();
    }

    /**
     * Every domain is validated and defaulted before anything is inserted, so one invalid entry
     * aborts the batch with no rows written. Only the last element's code is returned; for three
     * domains coded A, B and C the result is C. A null or empty list returns null.
     */
    @Override
    public String savePromotionSupBatch(List<PmPromotionSupDomain> pmPromotionSupDomainList) throws ApiException {
        if (null == pmPromotionSupDomainList || pmPromotionSupDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionSup> pmPromotionSupList = new ArrayList<PmPromotionSup>();
        String code = "";
        for (PmPromotionSupDomain pmPromotionSupDomain : pmPromotionSupDomainList) {
            PmPromotionSup pmPromotionSup = createPmPromotionSup(pmPromotionSupDomain);
            code = pmPromotionSup.getPpsupCode();
            pmPromotionSupList.add(pmPromotionSup);
        }
        savePromotionSupBatchModel(pmPromotionSupList);
        return code;
    }

    /**
     * A null id returns at once; a null dataState is also a no-op, inside the helper.
     */
    @Override
    public void updatePromotionSupState(Integer ppsupId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ppsupId) {
            return;
        }
        updateStatePromotionSupModel(ppsupId, dataState, oldDataState, map);
    }

    /**
     * Both the tenant and the code must be non-blank; otherwise the method returns without error
     * and without updating.
     */
    @Override
    public void updatePromotionSupStateByCode(String tenantCode, String ppsupCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ppsupCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePromotionSupModelByCode(tenantCode, ppsupCode, dataState, oldDataState, map);
    }

    /**
     * Validates the tenant code, then loads the stored row by ppsupId; a null or unknown id gives
     * a null model and raises ".null". The domain is copied onto the loaded model, which is then
     * written back with a full update by primary key.
     */
    @Override
    public void updatePromotionSup(PmPromotionSupDomain pmPromotionSupDomain) throws ApiException {
        String errMsg = checkPromotionSup(pmPromotionSupDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionSup.checkPromotionSup", errMsg);
        }
        PmPromotionSup oldPmPromotionSup = getPromotionSupModelById(pmPromotionSupDomain.getPpsupId());
        if (null == oldPmPromotionSup) {
            throw new ApiException(SYS_CODE + ".updatePromotionSup.null", "数据为空");
        }
        PmPromotionSup pmPromotionSup = makePromotionSup(pmPromotionSupDomain, oldPmPromotionSup);
        setPromotionSupUpdataDefault(pmPromotionSup);
        updatePromotionSupModel(pmPromotionSup);
    }

    @Override
    public PmPromotionSup getPromotionSup(Integer ppsupId) {
        if (null == ppsupId) {
            return null;
        }
        return getPromotionSupModelById(ppsupId);
    }

    @Override
    public void deletePromotionSup(Integer ppsupId) throws ApiException {
        if (null == ppsupId) {
            return;
        }
        deletePromotionSupModel(ppsupId);
    }

    /**
     * The list and the count come from the same map. The PageTools here only carries the record
     * count; no page number or size is set on it.
     */
    @Override
    public QueryResult<PmPromotionSup> queryPromotionSupPage(Map<String, Object> map) {
        List<PmPromotionSup> pmPromotionSupList = queryPromotionSupModelPage(map);
        QueryResult<PmPromotionSup> queryResult = new QueryResult<PmPromotionSup>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionSup(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionSupList);
        return queryResult;
    }

    /**
     * Returns null for a blank tenant or code, and also when the mapper call fails.
     */
    @Override
    public PmPromotionSup getPromotionSupByCode(String tenantCode, String ppsupCode) throws ApiException {
        if (StringUtils.isBlank(ppsupCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppsupCode", ppsupCode);
        return getPromotionSupModelByCode(map);
    }

    /**
     * Builds the tenant-and-code key and relies on the helper to require exactly one deleted row.
     */
    @Override
    public void deletePromotionSupByCode(String tenantCode, String ppsupCode) throws ApiException {
        if (StringUtils.isBlank(ppsupCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ppsupCode", ppsupCode);

        delPromotionSupModelByCode(map);
    }

    /**
     * There is no blank check here: the map always holds its two keys, so the helper passes it to
     * the mapper even when tenantCode or promotionCode is null.
     */
    @Override
    public void deletePromotionSupByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);

        delPromotionSupModelByPromotionCode(map);

    }

    /**
     * Builds two sample entries, one stamped ten minutes before now and one at now, sorts them by
     * gmtUse in descending order and prints them. For ids 1 (now minus 10 minutes) and 4 (now),
     * sortedList comes out as [4, 1].
     */
    public static void main(String[] args) {
        List<OcShoppingpackgeDomain> list = new ArrayList<>();
        OcShoppingpackgeDomain ocShoppingpackgeDomain1 = new OcShoppingpackgeDomain();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        cal.add(Calendar.MINUTE, -10);
        Date newTime = cal.getTime();
        ocShoppingpackgeDomain1.setShoppingpackgeId(1);
        ocShoppingpackgeDomain1.setGmtUse(newTime);
        String format = sdf.format(ocShoppingpackgeDomain1.getGmtUse());
        System.out.println(format+"===="+ocShoppingpackgeDomain1.getGmtUse());
        list.add(ocShoppingpackgeDomain1);


        OcShoppingpackgeDomain ocShoppingpackgeDomain4 = new OcShoppingpackgeDomain();
        ocShoppingpackgeDomain4.setShoppingpackgeId(4);
        ocShoppingpackgeDomain4.setGmtUse(new Date());
        list.add(ocShoppingpackgeDomain4);

        List<OcShoppingpackgeDomain> sortedList = list.stream()
                .sorted(Comparator.comparing(OcShoppingpackgeDomain::getGmtUse).reversed()) // 降序排序
                .collect(Collectors.toList());

        // This loop walks the unsorted list, so it prints ids 1 then 4; the descending order shows
        // only in the JSON line below.
        for (OcShoppingpackgeDomain scShoppingpackgeDomain : list) {
            String format1 = sdf.format(scShoppingpackgeDomain.getGmtUse());
            System.out.println(format1+"===="+scShoppingpackgeDomain.getShoppingpackgeId());
        }

        // Serialises the sorted list with a binder that, by its name, drops null fields.
        System.out.println(JsonUtil.buildNonNullBinder().toJson(sortedList));


    }
}
