/*
 * Manages promotion coupon rows in the service layer: it validates incoming domain objects, copies
 * them onto model rows, fills in defaults, and passes them to the mapper for insert, update, state
 * change, lookup, delete and paging. The public methods are thin wrappers over private helpers,
 * and each helper wraps one mapper call. Read helpers log a mapper failure and return null or
 * zero. Write helpers turn a failure into an ApiException, and several of them also fail when the
 * affected row count is wrong. The mapper must be injected through its setter before use, because
 * the helpers use it without a null check.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionCouponMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionCouponDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionCouponReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionCouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionCouponServiceImpl extends BaseServiceImpl implements PmPromotionCouponService {
    /**
     * Holds the same prefix that the log and error codes below spell out as literal strings.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionCouponServiceImpl";

    /**
     * This is the only data access dependency, and every private helper shares it; it is assigned
     * only through the setter below.
     */
    private PmPromotionCouponMapper pmPromotionCouponMapper;

    public void setPmPromotionCouponMapper(PmPromotionCouponMapper pmPromotionCouponMapper) {
        this.pmPromotionCouponMapper = pmPromotionCouponMapper;
    }

    /**
     * Takes the current time from the database, so created and modified timestamps follow the
     * database clock rather than the JVM's. On failure it logs and returns null, so callers may
     * then store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionCouponMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid; callers treat any non-blank result as a
     * rejection. A null domain returns a fixed message at once, so the getters below never run on
     * null. Each failed check appends its own message ending in a semicolon, so several failures
     * are joined into one string.
     */
    private String checkPromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) {
        if (null == pmPromotionCouponDomain) {
            return "参数为空";
        }
        String sMsg = "";
        if (StringUtils.isBlank(pmPromotionCouponDomain.getTenantCode())) {
            sMsg = sMsg + "TenantCode为空;";
        }
        return sMsg;
    }

    /**
     * Fills only the fields that are missing, so values the caller supplied win. The exception is
     * gmtModified, which is overwritten every time. A null dataState becomes 0, and a blank code
     * gets the inherited createUUIDString value. getSysDate is called separately for the two
     * timestamps, so they can differ slightly.
     */
    private void setPromotionCouponDefault(PmPromotionCoupon pmPromotionCoupon) {
        if (null == pmPromotionCoupon) {
            return;
        }
        if (null == pmPromotionCoupon.getDataState()) {
            pmPromotionCoupon.setDataState(Integer.valueOf(0));
        }
        if (null == pmPromotionCoupon.getGmtCreate()) {
            pmPromotionCoupon.setGmtCreate(getSysDate());
        }
        pmPromotionCoupon.setGmtModified(getSysDate());

        if (StringUtils.isBlank(pmPromotionCoupon.getPromotioncouponCode()))
            pmPromotionCoupon.setPromotioncouponCode(createUUIDString());
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getPromotionCouponMaxCode() {
        int code = 0;
        try {
            return this.pmPromotionCouponMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.getPromotionCouponMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified time is refreshed. gmtCreate keeps whatever the row already had, because
     * on update the domain is copied onto the row loaded from the database.
     */
    private void setPromotionCouponUpdataDefault(PmPromotionCoupon pmPromotionCoupon) {
        if (null == pmPromotionCoupon) {
            return;
        }
        pmPromotionCoupon.setGmtModified(getSysDate());
    }

    /**
     * A null row is ignored without error; a mapper failure is wrapped in an ApiException that
     * carries the cause.
     */
    private void savePromotionCouponModel(PmPromotionCoupon pmPromotionCoupon) throws ApiException {
        if (null == pmPromotionCoupon) {
            return;
        }
        try {
            this.pmPromotionCouponMapper.insert(pmPromotionCoupon);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.savePromotionCouponModel.ex", e);
        }
    }

    /**
     * A null or empty list returns without touching the mapper; otherwise every row goes to the
     * mapper in a single insertBatch call.
     */
    private void savePromotionCouponBatchModel(List<PmPromotionCoupon> pmPromotionCouponList) throws ApiException {
        if ((null == pmPromotionCouponList) || (pmPromotionCouponList.isEmpty())) {
            return;
        }
        try {
            this.pmPromotionCouponMapper.insertBatch(pmPromotionCouponList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.savePromotionCouponBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a mapper error alike, so callers
     * cannot tell these cases apart.
     */
    private PmPromotionCoupon getPromotionCouponModelById(Integer promotioncouponId) {
        if (null == promotioncouponId) {
            return null;
        }
        try {
            return this.pmPromotionCouponMapper.selectByPrimaryKey(promotioncouponId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.getPromotionCouponModelById", e);
        }
        return null;
    }

    /**
     * An empty map returns null without querying.
     */
    private PmPromotionCoupon getPromotionCouponModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.pmPromotionCouponMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.getPromotionCouponModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. Zero matches and several matches both raise the ".num"
     * ApiException, as does a mapper failure.
     */
    private void delPromotionCouponModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int iCount = 0;
        try {
            iCount = this.pmPromotionCouponMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.delPromotionCouponModelByCode.ex", e);
        }
        if (1 != iCount)
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.delPromotionCouponModelByCode.num");
    }

    /**
     * There is no row count check here, so any number of deleted rows, including none, counts as
     * success.
     */
    private void delPromotionCouponModelByPromotionCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        try {
            this.pmPromotionCouponMapper.delByPromotionCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.delPromotionCouponModelByPromotionCode.ex", e);
        }
    }

    /**
     * As with delete by code, the primary key delete must affect exactly one row, or the ".num"
     * error is raised.
     */
    private void deletePromotionCouponModel(Integer promotioncouponId) throws ApiException {
        if (null == promotioncouponId) {
            return;
        }
        int iCount = 0;
        try {
            iCount = this.pmPromotionCouponMapper.deleteByPrimaryKey(promotioncouponId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.deletePromotionCouponModel.ex", e);
        }
        if (1 != iCount)
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.deletePromotionCouponModel.num");
    }

    /**
     * A null row is skipped. Otherwise the update must affect exactly one row, so an id that
     * matches nothing raises the ".num" error.
     */
    private void updatePromotionCouponModel(PmPromotionCoupon pmPromotionCoupon) throws ApiException {
        if (null == pmPromotionCoupon) {
            return;
        }
        int iCount = 0;
        try {
            iCount = this.pmPromotionCouponMapper.updateByPrimaryKeySelective(pmPromotionCoupon);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updatePromotionCouponModel.ex", e);
        }
        if (1 != iCount)
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updatePromotionCouponModel.num");
    }

    /**
     * A null id or null new state returns silently. oldDataState is put into the map even when it
     * is null. Unlike delete, any positive count passes; only zero affected rows raises the
     * ".null" error.
     */
    private void updateStatePromotionCouponModel(Integer promotioncouponId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == promotioncouponId) || (null == dataState)) {
            return;
        }
        Map map = new HashMap();
        map.put("promotioncouponId", promotioncouponId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iCount = 0;
        try {
            iCount = this.pmPromotionCouponMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updateStatePromotionCouponModel.ex", e);
        }
        if (iCount <= 0)
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updateStatePromotionCouponModel.null");
    }

    /**
     * A blank code or null state returns silently, but tenantCode is passed through unchecked. As
     * in the id variant, only zero affected rows counts as a failure.
     */
    private void updateStatePromotionCouponModelByCode(String tenantCode, String promotioncouponCode, Integer dataState, Integer oldDataState) throws ApiException {
        if ((StringUtils.isBlank(promotioncouponCode)) || (null == dataState)) {
            return;
        }
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("promotioncouponCode", promotioncouponCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iCount = 0;
        try {
            iCount = this.pmPromotionCouponMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updateStatePromotionCouponModelByCode.ex", e);
        }
        if (iCount <= 0) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updateStatePromotionCouponModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the target row. For a new row the target is created
     * here; on update it is the stored row, which is changed in place. A copy failure is both
     * logged and thrown.
     */
    private PmPromotionCoupon makePromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain, PmPromotionCoupon pmPromotionCoupon) {
        if (null == pmPromotionCouponDomain) {
            return null;
        }
        if (null == pmPromotionCoupon) {
            pmPromotionCoupon = new PmPromotionCoupon();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionCoupon, pmPromotionCouponDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.makePromotionCoupon", e);
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.makePromotionCoupon.ex", e);
        }
        return pmPromotionCoupon;
    }

    /**
     * Unlike makePromotionCoupon, a copy failure here is logged and turned into a null result
     * instead of an exception.
     */
    private PmPromotionCouponReDomain makePmPromotionCouponReDomain(PmPromotionCoupon pmPromotionCoupon) {
        if (null == pmPromotionCoupon) {
            return null;
        }
        PmPromotionCouponReDomain reDomain = new PmPromotionCouponReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionCoupon);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.makePmPromotionCouponReDomain", e);
            return null;
        }
        return reDomain;
    }

    
    /**
     * On a mapper error this returns null, which then becomes the list in the page result.
     */
    private List<PmPromotionCoupon> queryPromotionCouponModelPage(Map<String, Object> parammap) {
        try {
            return this.pmPromotionCouponMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.queryPromotionCouponModel", e);
        }
        return null;
    }

    
    /**
     * Returns 0 when the count query throws.
     */
    private int countPromotionCoupon(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPromotionCouponMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPromotionCouponServiceImpl.countPromotionCoupon", e);
        }
        return count;
    }

    /**
     * The order is validate, copy, then fill defaults, so an invalid domain is rejected before any
     * row is built.
     */
    private PmPromotionCoupon createPmPromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) {
        String sMsg = checkPromotionCoupon(pmPromotionCouponDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.savePromotionCoupon.checkPromotionCoupon", sMsg);
        }

        // makePromotionCoupon throws ApiException when the property copy fails, so the callers
        // never receive a null row here.
        PmPromotionCoupon pmPromotionCoupon = makePromotionCoupon(pmPromotionCouponDomain, null);
        setPromotionCouponDefault(pmPromotionCoupon);
        return pmPromotionCoupon;
    }

    @Override
    public String savePromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) throws ApiException {
        PmPromotionCoupon pmPromotionCoupon = createPmPromotionCoupon(pmPromotionCouponDomain);

        // The code was generated by setPromotionCouponDefault before the insert, so the value
        // returned is the one that was stored.
        savePromotionCouponModel(pmPromotionCoupon);
        return pmPromotionCoupon.getPromotioncouponCode();
    }

    @Override
    public String savePromotionCouponBatch(List<PmPromotionCouponDomain> pmPromotionCouponDomainList) throws ApiException {
        // A null or empty list returns null instead of a code.
        if ((null == pmPromotionCouponDomainList) || (pmPromotionCouponDomainList.isEmpty())) {
            return null;
        }
        List pmPromotionCouponList = new ArrayList();
        String code = "";
        // Every domain is validated and built before anything is inserted, so one invalid entry
        // throws and nothing is saved.
        for (PmPromotionCouponDomain pmPromotionCouponDomain : pmPromotionCouponDomainList) {
            PmPromotionCoupon pmPromotionCoupon = createPmPromotionCoupon(pmPromotionCouponDomain);
            code = pmPromotionCoupon.getPromotioncouponCode();
            pmPromotionCouponList.add(pmPromotionCoupon);
        }
        savePromotionCouponBatchModel(pmPromotionCouponList);
        // Only the last row's code is returned; for domains whose codes come out as A, B and C,
        // the result is C.
        return code;
    }

    @Override
    public void updatePromotionCouponState(Integer promotioncouponId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionCouponModel(promotioncouponId, dataState, oldDataState);
    }

    @Override
    public void updatePromotionCouponStateByCode(String tenantCode, String promotioncouponCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionCouponModelByCode(tenantCode, promotioncouponCode, dataState, oldDataState);
    }

    @Override
    public void updatePromotionCoupon(PmPromotionCouponDomain pmPromotionCouponDomain) throws ApiException {
        // A null domain fails this check, so the id lookup below never runs on null.
        String sMsg = checkPromotionCoupon(pmPromotionCouponDomain);
        if (StringUtils.isNotBlank(sMsg)) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updatePromotionCoupon.checkPromotionCoupon", sMsg);
        }
        // The domain's id must name an existing row; a missing id, a missing row or a lookup error
        // all end in the ".null" exception.
        PmPromotionCoupon oldPmPromotionCoupon = getPromotionCouponModelById(pmPromotionCouponDomain.getPromotioncouponId());
        if (null == oldPmPromotionCoupon) {
            throw new ApiException("pm.PROMOTION.PmPromotionCouponServiceImpl.updatePromotionCoupon.null", "数据为空");
        }
        // The domain is copied over the loaded row, so the row keeps its stored values for
        // anything the copy leaves unset.
        PmPromotionCoupon pmPromotionCoupon = makePromotionCoupon(pmPromotionCouponDomain, oldPmPromotionCoupon);
        setPromotionCouponUpdataDefault(pmPromotionCoupon);
        updatePromotionCouponModel(pmPromotionCoupon);
    }

    @Override
    public PmPromotionCoupon getPromotionCoupon(Integer promotioncouponId) {
        return getPromotionCouponModelById(promotioncouponId);
    }

    @Override
    public void deletePromotionCoupon(Integer promotioncouponId) throws ApiException {
        deletePromotionCouponModel(promotioncouponId);
    }

    @Override
    public QueryResult<PmPromotionCoupon> queryPromotionCouponPage(Map<String, Object> map) {
        // The list and the record count come from two separate queries with the same map. A
        // failure in one leaves a null list or a zero count while the other may still succeed.
        List pmPromotionCouponList = queryPromotionCouponModelPage(map);
        QueryResult qResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionCoupon(map));
        qResult.setPageTools(pageTools);
        qResult.setList(pmPromotionCouponList);
        return qResult;
    }

    @Override
    public PmPromotionCoupon getPromotionCouponByCode(String tenantCode, String promotioncouponCode) throws ApiException {
        // Both keys are always put in the map, even when their values are null, so the empty-map
        // guard in the helper never triggers from here.
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("promotioncouponCode", promotioncouponCode);
        return getPromotionCouponModelByCode(map);
    }

    @Override
    public void deletePromotionCouponByCode(String tenantCode, String promotioncouponCode) throws ApiException {
        // The exactly-one-row rule of delPromotionCouponModelByCode applies, so a tenant and code
        // pair that matches nothing raises an error.
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("promotioncouponCode", promotioncouponCode);
        delPromotionCouponModelByCode(map);
    }

    @Override
    public void deletePromotionCouponByPromotionCode(String tenantCode, String promotionCode) throws ApiException {
        // This deletes every coupon row matched by the promotion code, with no row count check.
        Map map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        delPromotionCouponModelByPromotionCode(map);
    }

    @Override
    public int getCount(Map<String, Object> map) throws ApiException {
        // Returns 0 when the count query fails, so a failure looks the same as no matching rows.
        int res = countPromotionCoupon(map);
        return res;
    }
}
