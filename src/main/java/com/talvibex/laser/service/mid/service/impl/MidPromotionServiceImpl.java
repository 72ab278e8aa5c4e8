/*
 * Runs the create, read, update, delete and paged query operations for five kinds of promotion and
 * coupon record: promotions, their range lists, discount lists, target lists and user coupons,
 * each through its own injected mapper. Every kind follows the same path. A public method screens
 * its arguments. A private create or make step validates the domain object, builds the model and
 * stamps defaults. A private model method calls the mapper and wraps failures in an ApiException
 * whose code starts with SYS_CODE. Reads and counts log errors and return null or zero, while
 * writes throw; saving a promotion also saves its target and range children under the new
 * promotion code.
 */
package com.talvibex.laser.service.mid.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mid.dao.MidPromotionDiscountlistMapper;
import com.talvibex.laser.service.mid.dao.MidPromotionMapper;
import com.talvibex.laser.service.mid.dao.MidPromotionRangelistMapper;
import com.talvibex.laser.service.mid.dao.MidPromotionTargetlistMapper;
import com.talvibex.laser.service.mid.dao.MidUserCoupontMapper;
import com.talvibex.laser.service.mid.domain.MidPromotionDiscountlistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionDiscountlistReDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionRangelistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionRangelistReDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionReDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionTargetlistDomain;
import com.talvibex.laser.service.mid.domain.MidPromotionTargetlistReDomain;
import com.talvibex.laser.service.mid.domain.MidUserCoupontDomain;
import com.talvibex.laser.service.mid.domain.MidUserCoupontReDomain;
import com.talvibex.laser.service.mid.model.MidPromotion;
import com.talvibex.laser.service.mid.model.MidPromotionDiscountlist;
import com.talvibex.laser.service.mid.model.MidPromotionRangelist;
import com.talvibex.laser.service.mid.model.MidPromotionTargetlist;
import com.talvibex.laser.service.mid.model.MidUserCoupont;
import com.talvibex.laser.service.mid.service.MidPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * MidPromotionServiceImpl 类描述：促销及优惠券服务
 *
 */
public class MidPromotionServiceImpl extends BaseServiceImpl implements MidPromotionService {

    /**
     * Prefix for every ApiException code and log message in this class, for example
     * "mid.MidPromotionServiceImpl.deletePromotionModel.num", so a failure can be traced to the
     * private helper and check that raised it.
     */
    private static final String SYS_CODE = "mid.MidPromotionServiceImpl";


    /**
     * Serves promotion rows and is also the only source of the database clock through
     * selectSysDate, so the default-setting helpers of all five record kinds depend on this field
     * being injected.
     */
    private MidPromotionMapper midPromotionMapper;

    /**
     * Mapper for range-list rows, keyed by pprlId and, together with the tenant, by pprlCode.
     */
    private MidPromotionRangelistMapper midPromotionRangelistMapper;

    /**
     * Mapper for discount-list rows, keyed by ppdlId and, together with the tenant, by ppdlCode.
     */
    private MidPromotionDiscountlistMapper midPromotionDiscountlistMapper;

    /**
     * Mapper for target-list rows, keyed by pptlId and, together with the tenant, by pptlCode.
     */
    private MidPromotionTargetlistMapper midPromotionTargetlistMapper;

    /**
     * Mapper for user-coupon rows, keyed by usercouponId and, together with the tenant, by
     * usercouponCode.
     */
    private MidUserCoupontMapper midUserCoupontMapper;


    /**
     * Setter injection: each of the five setters only stores the reference without a null check,
     * so the container wiring this bean must call every setter before any service method runs.
     */
    public void setMidPromotionMapper(MidPromotionMapper midPromotionMapper) {
        this.midPromotionMapper = midPromotionMapper;
    }


    public void setMidPromotionRangelistMapper(MidPromotionRangelistMapper midPromotionRangelistMapper) {
        this.midPromotionRangelistMapper = midPromotionRangelistMapper;
    }


    public void setMidPromotionDiscountlistMapper(MidPromotionDiscountlistMapper midPromotionDiscountlistMapper) {
        this.midPromotionDiscountlistMapper = midPromotionDiscountlistMapper;
    }


    public void setMidPromotionTargetlistMapper(MidPromotionTargetlistMapper midPromotionTargetlistMapper) {
        this.midPromotionTargetlistMapper = midPromotionTargetlistMapper;
    }


    public void setMidUserCoupontMapper(MidUserCoupontMapper midUserCoupontMapper) {
        this.midUserCoupontMapper = midUserCoupontMapper;
    }



    /**
     * Takes the current time from the database through the promotion mapper, not from the JVM
     * clock. If the query throws, the error is logged and null is returned, so the callers stamp
     * null timestamps instead of failing the write.
     */
    private Date getSysDate() {
        try {
            return midPromotionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise. Callers
     * treat any non-blank result as a rejection and pass it as the ApiException message. A null
     * domain gets a fixed message, and the tenant code is the only field checked.
     */
    private String checkPromotion(MidPromotionDomain midPromotionDomain) {
        if (null == midPromotionDomain) {
            return "参数为空";
        }
        // The message is built by appending, each problem ending in a semicolon, so further checks
        // can add to the same string and be reported together.
        String info = "";
        if (StringUtils.isBlank(midPromotionDomain.getTenantCode())) {
            info = info+"TenantCode为空;";
        }
        return info;
    }


    /**
     * Fills in defaults on a new promotion model just before insert, and only where the copied
     * domain left values empty, so caller-supplied state, creation time and code are kept.
     */
    private void setPromotionDefault(MidPromotion midPromotion) {
        if (null == midPromotion) {
            return;
        }
        // A missing dataState becomes 0, which is the state a freshly created promotion gets
        // unless the caller set one.
        if (null == midPromotion.getDataState()) {
            midPromotion.setDataState(0);
        }
        // The clock is read once and reused, so a new row whose gmtCreate was empty gets the same
        // instant T for both gmtCreate and gmtModified.
        Date sysDate = this.getSysDate();
        if (null == midPromotion.getGmtCreate()) {
            midPromotion.setGmtCreate(sysDate);
        }
        // gmtModified is overwritten whatever the caller supplied, because it records this write.
        midPromotion.setGmtModified(sysDate);

        // Only a blank promotionCode is generated, by the inherited getNo with the entity names
        // and the tenant code. The code set here is what savePromotion returns and what
        // savePromotionReRelatedData stamps onto the child rows.
        if (StringUtils.isBlank(midPromotion.getPromotionCode())) {
            midPromotion.setPromotionCode(getNo(null, "MidPromotion", "midPromotion", midPromotion.getTenantCode()));
        }
    }



    /**
     * Returns the mapper's maximum code, or 0 when the call throws, so a failure looks the same as
     * an empty result to a caller.
     */
    private int getPromotionMaxCode() {
        int maxCode = 0;
        try {
            maxCode = midPromotionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Update defaults touch only gmtModified; dataState, gmtCreate and promotionCode keep whatever
     * the merged model holds.
     */
    private void setPromotionUpdataDefault(MidPromotion midPromotion) {
        if (null == midPromotion) {
            return;
        }
        midPromotion.setGmtModified(this.getSysDate());
    }


    /**
     * Inserts one promotion. A null model is skipped silently, and any mapper exception is
     * rethrown with suffix .ex and the original cause attached.
     */
    private void savePromotionModel(MidPromotion midPromotion) throws ApiException {
        if (null == midPromotion) {
            return;
        }
        try {
            midPromotionMapper.insert(midPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
        }
    }


    /**
     * Sends the whole list to a single insertBatch call; a null or empty list returns without
     * touching the database.
     */
    private void savePromotionBatchModel(List<MidPromotion> midPromotionList) throws ApiException {
        if (null == midPromotionList || midPromotionList.isEmpty()) {
            return;
        }
        try {
            midPromotionMapper.insertBatch(midPromotionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBatchModel.ex", e);
        }
    }


    /**
     * A null id returns null without a query, and a mapper failure is logged and also returns
     * null, so null here means either not found or failed.
     */
    private MidPromotion getPromotionModelById(Integer promotionId) {
        if (null == promotionId) {
            return null;
        }
        try {
            return midPromotionMapper.selectByPrimaryKey(promotionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionModelById", e);
            return null;
        }
    }


    /**
     * Looks up by a parameter map such as tenantCode plus promotionCode; a null or empty map
     * returns null instead of running an unfiltered lookup.
     */
    private MidPromotion getPromotionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return midPromotionMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionModelByCode", e);
            return null;
        }
    }


    /**
     * Deletes by code and requires exactly one affected row. This method declares no throws clause
     * yet throws ApiException, which the compiler allows only because ApiException is unchecked.
     */
    private void delPromotionModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.ex", e);
        }
        // Exactly one row must go: 0 (no matching code) or 2 and more both raise the .num error,
        // so a duplicate code cannot be deleted here.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.num");
        }
    }


    /**
     * Deletes by primary key under the same exactly-one rule; a null id is a no-op rather than an
     * error.
     */
    private void deletePromotionModel(Integer promotionId) throws ApiException {
        if (null == promotionId) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionMapper.deleteByPrimaryKey(promotionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.num");
        }
    }



    /**
     * Writes the full model by primary key. Zero rows (the id no longer exists) or more than one
     * row both raise the .num error.
     */
    private void updatePromotionModel(MidPromotion midPromotion) throws ApiException {
        if (null == midPromotion) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionMapper.updateByPrimaryKey(midPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.num");
        }
    }


    /**
     * Changes only a promotion's state by id. Either a null id or a null dataState returns without
     * doing anything, which the public wrapper relies on for the dataState case.
     */
    private void updateStatePromotionModel(Integer promotionId, Integer dataState, Integer oldDataState,
                                           Map<String, Object> paramMap)
            throws ApiException {
        if (null == promotionId || null == dataState) {
            return;
            }
        Map<String, Object> map = new HashMap<>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        // oldDataState is added even when null; what a null value means for the row match is
        // decided by the mapper's statement.
        map.put("oldDataState", oldDataState);
        // paramMap is merged last, so its keys replace the ones set above: passing {"dataState":
        // 2} with dataState 1 sends 2 to the mapper.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.ex", e);
        }
        // Unlike the full update, any positive count is accepted, so several rows may change; only
        // zero rows, such as when nothing matches the map, raises the .null error.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.null");
        }
    }


    /**
     * The by-code variant of the state change. Only the code and dataState are screened here; the
     * blank tenantCode check lives in the public wrapper.
     */
    private void updateStatePromotionModelByCode(String tenantCode, String promotionCode, Integer dataState,
                                                 Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(promotionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.null");
        }
    }


    /**
     * With a null target a new model is built (the create path); with a loaded row the domain is
     * laid over it (the update path). A failure in BeanUtils is logged and turns into a null
     * return.
     */
    private MidPromotion makePromotion(MidPromotionDomain midPromotionDomain, MidPromotion midPromotion) {
        if (null == midPromotionDomain) {
            return null;
        }
        if (null == midPromotion) {
            midPromotion = new MidPromotion();
            }
        try {
            // The model is passed first and the domain second, the same argument order every make
            // method in this class uses.
            BeanUtils.copyAllPropertys(midPromotion, midPromotionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotion", e);
            return null;
        }
        return midPromotion;
    }


    /**
     * Converts a stored model into the response domain type by the same property copy, returning
     * null for null input or for a copy failure.
     */
    private MidPromotionReDomain makeMidPromotionReDomain(MidPromotion midPromotion) {
        if (null == midPromotion) {
            return null;
        }
        MidPromotionReDomain reDomain = new MidPromotionReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, midPromotion);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidPromotionReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Passes the caller's filter map to the mapper unchanged, map contents and null included; a
     * failure is logged and returns null rather than an empty list.
     */
    private List<MidPromotion> queryPromotionModelPage(Map<String, Object> map) {
        try {
            return midPromotionMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map the list query uses; any failure yields 0.
     */
    private int countPromotion(Map<String, Object> map) {
        int count = 0;
        try {
            count = midPromotionMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotion", e);
        }
        return count;
    }

    /**
     * Order matters: validate, then build, then default, so the defaults see the values copied
     * from the domain and only fill the gaps. A rejected domain throws with the
     * .savePromotion.checkPromotion code even when the call comes from the batch save.
     */
    private MidPromotion createMidPromotion(MidPromotionDomain midPromotionDomain) {
        String checkPromotion = this.checkPromotion(midPromotionDomain);
        if (StringUtils.isNotBlank(checkPromotion)) {
            throw new ApiException(SYS_CODE + ".savePromotion.checkPromotion", checkPromotion);
        }
        MidPromotion midPromotion = this.makePromotion(midPromotionDomain, null);
        this.setPromotionDefault(midPromotion);

        return midPromotion;
    }

    /**
     * Range-list check: null yields a fixed message, a blank tenant code yields an appended
     * message, and a valid domain yields the empty string.
     */
    private String checkPromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) {
        if (null == midPromotionRangelistDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(midPromotionRangelistDomain.getTenantCode())) {
            info = info+"TenantCode为空;";
        }
        return info;
    }


    /**
     * Defaults for a new range-list row: state 0 if unset, create time only if unset, modify time
     * always. A generated pprlCode is assigned only when none was supplied.
     */
    private void setPromotionRangelistDefault(MidPromotionRangelist midPromotionRangelist) {
        if (null == midPromotionRangelist) {
            return;
        }
        if (null == midPromotionRangelist.getDataState()) {
            midPromotionRangelist.setDataState(0);
        }
        // Uses the shared database clock read through the promotion mapper, so a clock failure
        // leaves both timestamps null here too.
        Date sysDate = this.getSysDate();
        if (null == midPromotionRangelist.getGmtCreate()) {
            midPromotionRangelist.setGmtCreate(sysDate);
        }
        midPromotionRangelist.setGmtModified(sysDate);

        if (StringUtils.isBlank(midPromotionRangelist.getPprlCode())) {
            midPromotionRangelist.setPprlCode(getNo(null, "MidPromotionRangelist", "midPromotionRangelist", midPromotionRangelist.getTenantCode()));
        }
    }



    /**
     * Range-list maximum code, with the same fallback to 0 when the mapper call throws.
     */
    private int getPromotionRangelistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = midPromotionRangelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistMaxCode", e);
        }
        return maxCode;
    }


    /**
     * On update only the modify time is refreshed.
     */
    private void setPromotionRangelistUpdataDefault(MidPromotionRangelist midPromotionRangelist) {
        if (null == midPromotionRangelist) {
            return;
        }
        midPromotionRangelist.setGmtModified(this.getSysDate());
    }


    /**
     * Single range-list insert; null is a no-op and mapper failures become .ex errors.
     */
    private void savePromotionRangelistModel(MidPromotionRangelist midPromotionRangelist) throws ApiException {
        if (null == midPromotionRangelist) {
            return;
        }
        try {
            midPromotionRangelistMapper.insert(midPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistModel.ex", e);
        }
    }


    /**
     * Batch insert used by savePromotionRangelistBatch and, through it, by
     * savePromotionReRelatedData for a promotion's range children.
     */
    private void savePromotionRangelistBatchModel(List<MidPromotionRangelist> midPromotionRangelistList) throws ApiException {
        if (null == midPromotionRangelistList || midPromotionRangelistList.isEmpty()) {
            return;
        }
        try {
            midPromotionRangelistMapper.insertBatch(midPromotionRangelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelistBatchModel.ex", e);
        }
    }


    /**
     * Returns null for a null id, for a missing row and for a mapper failure alike.
     */
    private MidPromotionRangelist getPromotionRangelistModelById(Integer pprlId) {
        if (null == pprlId) {
            return null;
        }
        try {
            return midPromotionRangelistMapper.selectByPrimaryKey(pprlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelById", e);
            return null;
        }
    }


    /**
     * By-code lookup with a tenantCode and pprlCode map; an empty map short-circuits to null.
     */
    private MidPromotionRangelist getPromotionRangelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return midPromotionRangelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionRangelistModelByCode", e);
            return null;
        }
    }


    /**
     * Range-list delete by code, with the same exactly-one-row rule enforced through an unchecked
     * ApiException.
     */
    private void delPromotionRangelistModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionRangelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionRangelistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPromotionRangelistModelByCode.num");
        }
    }


    /**
     * Range-list delete by id; a missing row gives count 0 and the .num error.
     */
    private void deletePromotionRangelistModel(Integer pprlId) throws ApiException {
        if (null == pprlId) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionRangelistMapper.deleteByPrimaryKey(pprlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionRangelistModel.num");
        }
    }



    /**
     * Full range-list update by primary key, rejected unless exactly one row changes.
     */
    private void updatePromotionRangelistModel(MidPromotionRangelist midPromotionRangelist) throws ApiException {
        if (null == midPromotionRangelist) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionRangelistMapper.updateByPrimaryKey(midPromotionRangelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelistModel.num");
        }
    }


    /**
     * Range-list state change by pprlId; the caller's paramMap can override pprlId, dataState and
     * oldDataState because it is merged after them.
     */
    private void updateStatePromotionRangelistModel(Integer pprlId, Integer dataState, Integer oldDataState,
                                                    Map<String, Object> paramMap)
            throws ApiException {
        if (null == pprlId || null == dataState) {
            return;
            }
        Map<String, Object> map = new HashMap<>();
        map.put("pprlId", pprlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionRangelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.ex", e);
        }
        // Zero matching rows is the only rejected count for a state change.
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModel.null");
        }
    }


    /**
     * By-code state change for range lists; tenantCode goes into the map as given, even blank,
     * since only the public wrapper screens it.
     */
    private void updateStatePromotionRangelistModelByCode(String tenantCode, String pprlCode, Integer dataState,
                                                          Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(pprlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionRangelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionRangelistModelByCode.null");
        }
    }


    /**
     * Builds a range-list model, or lays the domain over a loaded one, returning null if the
     * property copy throws.
     */
    private MidPromotionRangelist makePromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain,
                                                         MidPromotionRangelist midPromotionRangelist) {
        if (null == midPromotionRangelistDomain) {
            return null;
        }
        if (null == midPromotionRangelist) {
            midPromotionRangelist = new MidPromotionRangelist();
        }
        try {
            BeanUtils.copyAllPropertys(midPromotionRangelist, midPromotionRangelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionRangelist", e);
            return null;
        }
        return midPromotionRangelist;
    }


    /**
     * Range-list model to response domain conversion; null input or copy failure returns null.
     */
    private MidPromotionRangelistReDomain makeMidPromotionRangelistReDomain(MidPromotionRangelist midPromotionRangelist) {
        if (null == midPromotionRangelist) {
            return null;
        }
        MidPromotionRangelistReDomain reDomain = new MidPromotionRangelistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, midPromotionRangelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidPromotionRangelistReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Range-list query with the filter map passed straight through; errors return null.
     */
    private List<MidPromotionRangelist> queryPromotionRangelistModelPage(Map<String, Object> map) {
        try {
            return midPromotionRangelistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionRangelistModel", e);
            return null;
        }
    }

    /**
     * Range-list count; errors return 0.
     */
    private int countPromotionRangelist(Map<String, Object> map) {
        int count = 0;
        try {
            count = midPromotionRangelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionRangelist", e);
        }
        return count;
    }

    /**
     * Validates, builds and defaults a range-list model in that order; a rejected domain throws
     * .savePromotionRangelist.checkPromotionRangelist.
     */
    private MidPromotionRangelist createMidPromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) {
        String checkPromotionRangelist = this.checkPromotionRangelist(midPromotionRangelistDomain);
        if (StringUtils.isNotBlank(checkPromotionRangelist)) {
            throw new ApiException(SYS_CODE + ".savePromotionRangelist.checkPromotionRangelist", checkPromotionRangelist);
        }
        MidPromotionRangelist midPromotionRangelist = this.makePromotionRangelist(midPromotionRangelistDomain, null);
        this.setPromotionRangelistDefault(midPromotionRangelist);

        return midPromotionRangelist;
    }

    /**
     * Discount-list check limited to presence of the domain and its tenant code.
     */
    private String checkPromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) {
        if (null == midPromotionDiscountlistDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(midPromotionDiscountlistDomain.getTenantCode())) {
            info = info+"TenantCode为空;";
        }
        return info;
    }


    /**
     * Defaults for a new discount-list row; a blank ppdlCode is replaced by a generated one scoped
     * to the row's tenant code.
     */
    private void setPromotionDiscountlistDefault(MidPromotionDiscountlist midPromotionDiscountlist) {
        if (null == midPromotionDiscountlist) {
            return;
        }
        if (null == midPromotionDiscountlist.getDataState()) {
            midPromotionDiscountlist.setDataState(0);
        }
        // One clock read gives a new row equal create and modify times.
        Date sysDate = this.getSysDate();
        if (null == midPromotionDiscountlist.getGmtCreate()) {
            midPromotionDiscountlist.setGmtCreate(sysDate);
        }
        midPromotionDiscountlist.setGmtModified(sysDate);

        if (StringUtils.isBlank(midPromotionDiscountlist.getPpdlCode())) {
            midPromotionDiscountlist.setPpdlCode(getNo(null, "MidPromotionDiscountlist", "midPromotionDiscountlist", midPromotionDiscountlist.getTenantCode()));
        }
    }



    /**
     * Discount-list maximum code, 0 on failure.
     */
    private int getPromotionDiscountlistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = midPromotionDiscountlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountlistMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Only gmtModified changes when a discount list is prepared for update.
     */
    private void setPromotionDiscountlistUpdataDefault(MidPromotionDiscountlist midPromotionDiscountlist) {
        if (null == midPromotionDiscountlist) {
            return;
        }
        midPromotionDiscountlist.setGmtModified(this.getSysDate());
    }


    /**
     * Single discount-list insert, wrapped errors with suffix .ex.
     */
    private void savePromotionDiscountlistModel(MidPromotionDiscountlist midPromotionDiscountlist) throws ApiException {
        if (null == midPromotionDiscountlist) {
            return;
        }
        try {
            midPromotionDiscountlistMapper.insert(midPromotionDiscountlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountlistModel.ex", e);
        }
    }


    /**
     * Discount-list batch insert in one mapper call; null or empty does nothing.
     */
    private void savePromotionDiscountlistBatchModel(List<MidPromotionDiscountlist> midPromotionDiscountlistList) throws ApiException {
        if (null == midPromotionDiscountlistList || midPromotionDiscountlistList.isEmpty()) {
            return;
        }
        try {
            midPromotionDiscountlistMapper.insertBatch(midPromotionDiscountlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountlistBatchModel.ex", e);
        }
    }


    /**
     * Discount-list lookup by id; null covers absent, null id and failure.
     */
    private MidPromotionDiscountlist getPromotionDiscountlistModelById(Integer ppdlId) {
        if (null == ppdlId) {
            return null;
        }
        try {
            return midPromotionDiscountlistMapper.selectByPrimaryKey(ppdlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountlistModelById", e);
            return null;
        }
    }


    /**
     * Discount-list lookup by tenantCode and ppdlCode map.
     */
    private MidPromotionDiscountlist getPromotionDiscountlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return midPromotionDiscountlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionDiscountlistModelByCode", e);
            return null;
        }
    }


    /**
     * Discount-list delete by code; anything but one deleted row throws .num.
     */
    private void delPromotionDiscountlistModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionDiscountlistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPromotionDiscountlistModelByCode.num");
        }
    }


    /**
     * Discount-list delete by id under the exactly-one rule.
     */
    private void deletePromotionDiscountlistModel(Integer ppdlId) throws ApiException {
        if (null == ppdlId) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.deleteByPrimaryKey(ppdlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionDiscountlistModel.num");
        }
    }



    /**
     * Full discount-list update, exactly one row required.
     */
    private void updatePromotionDiscountlistModel(MidPromotionDiscountlist midPromotionDiscountlist) throws ApiException {
        if (null == midPromotionDiscountlist) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.updateByPrimaryKey(midPromotionDiscountlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountlistModel.num");
        }
    }


    /**
     * Discount-list state change by ppdlId; positive counts pass, zero throws .null.
     */
    private void updateStatePromotionDiscountlistModel(Integer ppdlId, Integer dataState, Integer oldDataState,
                                                       Map<String, Object> paramMap)
            throws ApiException {
        if (null == ppdlId || null == dataState) {
            return;
            }
        Map<String, Object> map = new HashMap<>();
        map.put("ppdlId", ppdlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountlistModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountlistModel.null");
        }
    }


    /**
     * Discount-list state change by code; a blank ppdlCode or null dataState makes it a no-op.
     */
    private void updateStatePromotionDiscountlistModelByCode(String tenantCode, String ppdlCode, Integer dataState,
                                                             Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(ppdlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ppdlCode", ppdlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionDiscountlistModelByCode.null");
        }
    }


    /**
     * Builds or overlays a discount-list model; copy errors give null.
     */
    private MidPromotionDiscountlist makePromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain,
                                                               MidPromotionDiscountlist midPromotionDiscountlist) {
        if (null == midPromotionDiscountlistDomain) {
            return null;
        }
        if (null == midPromotionDiscountlist) {
            midPromotionDiscountlist = new MidPromotionDiscountlist();
        }
        try {
            BeanUtils.copyAllPropertys(midPromotionDiscountlist, midPromotionDiscountlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionDiscountlist", e);
            return null;
        }
        return midPromotionDiscountlist;
    }


    /**
     * Converts a discount-list model to its response domain.
     */
    private MidPromotionDiscountlistReDomain makeMidPromotionDiscountlistReDomain(MidPromotionDiscountlist midPromotionDiscountlist) {
        if (null == midPromotionDiscountlist) {
            return null;
        }
        MidPromotionDiscountlistReDomain reDomain = new MidPromotionDiscountlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, midPromotionDiscountlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidPromotionDiscountlistReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Discount-list query; errors return null.
     */
    private List<MidPromotionDiscountlist> queryPromotionDiscountlistModelPage(Map<String, Object> map) {
        try {
            return midPromotionDiscountlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionDiscountlistModel", e);
            return null;
        }
    }

    /**
     * Discount-list count; errors return 0.
     */
    private int countPromotionDiscountlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = midPromotionDiscountlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionDiscountlist", e);
        }
        return count;
    }

    /**
     * Validate, build, default for a discount list; the rejection code names
     * savePromotionDiscountlist whichever caller triggered it.
     */
    private MidPromotionDiscountlist createMidPromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) {
        String checkPromotionDiscountlist = this.checkPromotionDiscountlist(midPromotionDiscountlistDomain);
        if (StringUtils.isNotBlank(checkPromotionDiscountlist)) {
            throw new ApiException(SYS_CODE + ".savePromotionDiscountlist.checkPromotionDiscountlist", checkPromotionDiscountlist);
        }
        MidPromotionDiscountlist midPromotionDiscountlist = this.makePromotionDiscountlist(midPromotionDiscountlistDomain, null);
        this.setPromotionDiscountlistDefault(midPromotionDiscountlist);

        return midPromotionDiscountlist;
    }

    /**
     * Target-list check: only presence of the domain and its tenant code; children stamped by
     * savePromotionReRelatedData inherit the parent's already-checked tenant code, so they pass
     * whenever the parent did.
     */
    private String checkPromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) {
        if (null == midPromotionTargetlistDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(midPromotionTargetlistDomain.getTenantCode())) {
            info = info+"TenantCode为空;";
        }
        return info;
    }


    /**
     * Defaults for a new target-list row, including a generated pptlCode when blank.
     */
    private void setPromotionTargetlistDefault(MidPromotionTargetlist midPromotionTargetlist) {
        if (null == midPromotionTargetlist) {
            return;
        }
        if (null == midPromotionTargetlist.getDataState()) {
            midPromotionTargetlist.setDataState(0);
        }
        // Shared clock read for both timestamps of a new target-list row.
        Date sysDate = this.getSysDate();
        if (null == midPromotionTargetlist.getGmtCreate()) {
            midPromotionTargetlist.setGmtCreate(sysDate);
        }
        midPromotionTargetlist.setGmtModified(sysDate);

        if (StringUtils.isBlank(midPromotionTargetlist.getPptlCode())) {
            midPromotionTargetlist.setPptlCode(getNo(null, "MidPromotionTargetlist", "midPromotionTargetlist", midPromotionTargetlist.getTenantCode()));
        }
    }



    /**
     * Target-list maximum code, 0 on failure.
     */
    private int getPromotionTargetlistMaxCode() {
        int maxCode = 0;
        try {
            maxCode = midPromotionTargetlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Refreshes only the modify time of a target list before update.
     */
    private void setPromotionTargetlistUpdataDefault(MidPromotionTargetlist midPromotionTargetlist) {
        if (null == midPromotionTargetlist) {
            return;
        }
        midPromotionTargetlist.setGmtModified(this.getSysDate());
    }


    /**
     * Single target-list insert.
     */
    private void savePromotionTargetlistModel(MidPromotionTargetlist midPromotionTargetlist) throws ApiException {
        if (null == midPromotionTargetlist) {
            return;
        }
        try {
            midPromotionTargetlistMapper.insert(midPromotionTargetlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlistModel.ex", e);
        }
    }


    /**
     * Target-list batch insert, reached from savePromotionTargetlistBatch and from the promotion
     * save.
     */
    private void savePromotionTargetlistBatchModel(List<MidPromotionTargetlist> midPromotionTargetlistList) throws ApiException {
        if (null == midPromotionTargetlistList || midPromotionTargetlistList.isEmpty()) {
            return;
        }
        try {
            midPromotionTargetlistMapper.insertBatch(midPromotionTargetlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlistBatchModel.ex", e);
        }
    }


    /**
     * Target-list lookup by id, null on miss or error.
     */
    private MidPromotionTargetlist getPromotionTargetlistModelById(Integer pptlId) {
        if (null == pptlId) {
            return null;
        }
        try {
            return midPromotionTargetlistMapper.selectByPrimaryKey(pptlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistModelById", e);
            return null;
        }
    }


    /**
     * Target-list lookup by tenantCode and pptlCode map.
     */
    private MidPromotionTargetlist getPromotionTargetlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return midPromotionTargetlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionTargetlistModelByCode", e);
            return null;
        }
    }


    /**
     * Target-list delete by code, exactly one row.
     */
    private void delPromotionTargetlistModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionTargetlistModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPromotionTargetlistModelByCode.num");
        }
    }


    /**
     * Target-list delete by id, exactly one row.
     */
    private void deletePromotionTargetlistModel(Integer pptlId) throws ApiException {
        if (null == pptlId) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.deleteByPrimaryKey(pptlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionTargetlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePromotionTargetlistModel.num");
        }
    }



    /**
     * Full target-list update, exactly one row.
     */
    private void updatePromotionTargetlistModel(MidPromotionTargetlist midPromotionTargetlist) throws ApiException {
        if (null == midPromotionTargetlist) {
            return;
        }
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.updateByPrimaryKey(midPromotionTargetlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlistModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlistModel.num");
        }
    }


    /**
     * Target-list state change by pptlId; paramMap entries override the built keys.
     */
    private void updateStatePromotionTargetlistModel(Integer pptlId, Integer dataState, Integer oldDataState,
                                                     Map<String, Object> paramMap)
            throws ApiException {
        if (null == pptlId || null == dataState) {
            return;
            }
        Map<String, Object> map = new HashMap<>();
        map.put("pptlId", pptlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModel.null");
        }
    }


    /**
     * Target-list state change by code; zero rows throws .null.
     */
    private void updateStatePromotionTargetlistModelByCode(String tenantCode, String pptlCode, Integer dataState,
                                                           Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(pptlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pptlCode", pptlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionTargetlistModelByCode.null");
        }
    }


    /**
     * Builds or overlays a target-list model; copy errors give null.
     */
    private MidPromotionTargetlist makePromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain,
                                                           MidPromotionTargetlist midPromotionTargetlist) {
        if (null == midPromotionTargetlistDomain) {
            return null;
        }
        if (null == midPromotionTargetlist) {
            midPromotionTargetlist = new MidPromotionTargetlist();
        }
        try {
            BeanUtils.copyAllPropertys(midPromotionTargetlist, midPromotionTargetlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionTargetlist", e);
            return null;
        }
        return midPromotionTargetlist;
    }


    /**
     * Converts a target-list model to its response domain.
     */
    private MidPromotionTargetlistReDomain makeMidPromotionTargetlistReDomain(MidPromotionTargetlist midPromotionTargetlist) {
        if (null == midPromotionTargetlist) {
            return null;
        }
        MidPromotionTargetlistReDomain reDomain = new MidPromotionTargetlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, midPromotionTargetlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidPromotionTargetlistReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Target-list query; errors return null.
     */
    private List<MidPromotionTargetlist> queryPromotionTargetlistModelPage(Map<String, Object> map) {
        try {
            return midPromotionTargetlistMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionTargetlistModel", e);
            return null;
        }
    }

    /**
     * Target-list count; errors return 0.
     */
    private int countPromotionTargetlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = midPromotionTargetlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionTargetlist", e);
        }
        return count;
    }

    /**
     * Validate, build, default for a target list; the model returned carries its final pptlCode.
     */
    private MidPromotionTargetlist createMidPromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) {
        String checkPromotionTargetlist = this.checkPromotionTargetlist(midPromotionTargetlistDomain);
        if (StringUtils.isNotBlank(checkPromotionTargetlist)) {
            throw new ApiException(SYS_CODE + ".savePromotionTargetlist.checkPromotionTargetlist", checkPromotionTargetlist);
        }
        MidPromotionTargetlist midPromotionTargetlist = this.makePromotionTargetlist(midPromotionTargetlistDomain, null);
        this.setPromotionTargetlistDefault(midPromotionTargetlist);

        return midPromotionTargetlist;
    }

    /**
     * User-coupon check: only the domain's presence and tenant code are tested.
     */
    private String checkUserCoupont(MidUserCoupontDomain midUserCoupontDomain) {
        if (null == midUserCoupontDomain) {
            return "参数为空";
        }
        String info = "";
        if (StringUtils.isBlank(midUserCoupontDomain.getTenantCode())) {
            info = info+"TenantCode为空;";
        }
        return info;
    }


    /**
     * Defaults for a new user coupon: state 0 if unset, timestamps from the database clock, and a
     * generated usercouponCode when blank.
     */
    private void setUserCoupontDefault(MidUserCoupont midUserCoupont) {
        if (null == midUserCoupont) {
            return;
        }
        if (null == midUserCoupont.getDataState()) {
            midUserCoupont.setDataState(0);
        }
        // One clock read serves both timestamps; if it failed both stay null on a new row.
        Date sysDate = this.getSysDate();
        if (null == midUserCoupont.getGmtCreate()) {
            midUserCoupont.setGmtCreate(sysDate);
        }
        midUserCoupont.setGmtModified(sysDate);

        if (StringUtils.isBlank(midUserCoupont.getUsercouponCode())) {
            midUserCoupont.setUsercouponCode(getNo(null, "MidUserCoupont", "midUserCoupont", midUserCoupont.getTenantCode()));
        }
    }



    /**
     * User-coupon maximum code, 0 on failure.
     */
    private int getUserCoupontMaxCode() {
        int maxCode = 0;
        try {
            maxCode = midUserCoupontMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCoupontMaxCode", e);
        }
        return maxCode;
    }


    /**
     * Only the modify time is refreshed before a user-coupon update.
     */
    private void setUserCoupontUpdataDefault(MidUserCoupont midUserCoupont) {
        if (null == midUserCoupont) {
            return;
        }
        midUserCoupont.setGmtModified(this.getSysDate());
    }


    /**
     * Single user-coupon insert with errors wrapped as .ex.
     */
    private void saveUserCoupontModel(MidUserCoupont midUserCoupont) throws ApiException {
        if (null == midUserCoupont) {
            return;
        }
        try {
            midUserCoupontMapper.insert(midUserCoupont);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCoupontModel.ex", e);
        }
    }


    /**
     * User-coupon batch insert; null or empty input does nothing.
     */
    private void saveUserCoupontBatchModel(List<MidUserCoupont> midUserCoupontList) throws ApiException {
        if (null == midUserCoupontList || midUserCoupontList.isEmpty()) {
            return;
        }
        try {
            midUserCoupontMapper.insertBatch(midUserCoupontList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUserCoupontBatchModel.ex", e);
        }
    }


    /**
     * User-coupon lookup by id; null for null id, missing row or error.
     */
    private MidUserCoupont getUserCoupontModelById(Integer usercouponId) {
        if (null == usercouponId) {
            return null;
        }
        try {
            return midUserCoupontMapper.selectByPrimaryKey(usercouponId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCoupontModelById", e);
            return null;
        }
    }


    /**
     * User-coupon lookup by tenantCode and usercouponCode map.
     */
    private MidUserCoupont getUserCoupontModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return midUserCoupontMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUserCoupontModelByCode", e);
            return null;
        }
    }


    /**
     * User-coupon delete by code; 0 or several deleted rows throw .num.
     */
    private void delUserCoupontModelByCode(Map<String, Object> map) {

        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = midUserCoupontMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUserCoupontModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delUserCoupontModelByCode.num");
        }
    }


    /**
     * User-coupon delete by id, exactly one row.
     */
    private void deleteUserCoupontModel(Integer usercouponId) throws ApiException {
        if (null == usercouponId) {
            return;
        }
        int count = 0;
        try {
            count = midUserCoupontMapper.deleteByPrimaryKey(usercouponId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUserCoupontModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteUserCoupontModel.num");
        }
    }



    /**
     * Full user-coupon update, exactly one row.
     */
    private void updateUserCoupontModel(MidUserCoupont midUserCoupont) throws ApiException {
        if (null == midUserCoupont) {
            return;
        }
        int count = 0;
        try {
            count = midUserCoupontMapper.updateByPrimaryKey(midUserCoupont);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUserCoupontModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateUserCoupontModel.num");
        }
    }


    /**
     * User-coupon state change by usercouponId; any positive count is accepted.
     */
    private void updateStateUserCoupontModel(Integer usercouponId, Integer dataState, Integer oldDataState,
                                             Map<String, Object> paramMap)
            throws ApiException {
        if (null == usercouponId || null == dataState) {
            return;
            }
        Map<String, Object> map = new HashMap<>();
        map.put("usercouponId", usercouponId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midUserCoupontMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserCoupontModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserCoupontModel.null");
        }
    }


    /**
     * User-coupon state change by code; tenantCode is passed through unscreened here.
     */
    private void updateStateUserCoupontModelByCode(String tenantCode, String usercouponCode, Integer dataState,
                                                   Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(usercouponCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = midUserCoupontMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUserCoupontModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUserCoupontModelByCode.null");
        }
    }


    /**
     * Builds or overlays a user-coupon model; copy errors give null.
     */
    private MidUserCoupont makeUserCoupont(MidUserCoupontDomain midUserCoupontDomain, MidUserCoupont midUserCoupont) {
        if (null == midUserCoupontDomain) {
            return null;
        }
        if (null == midUserCoupont) {
            midUserCoupont = new MidUserCoupont();
        }
        try {
            BeanUtils.copyAllPropertys(midUserCoupont, midUserCoupontDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUserCoupont", e);
            return null;
        }
        return midUserCoupont;
    }


    /**
     * Converts a user-coupon model to its response domain.
     */
    private MidUserCoupontReDomain makeMidUserCoupontReDomain(MidUserCoupont midUserCoupont) {
        if (null == midUserCoupont) {
            return null;
        }
        MidUserCoupontReDomain reDomain = new MidUserCoupontReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, midUserCoupont);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMidUserCoupontReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * User-coupon query; errors return null.
     */
    private List<MidUserCoupont> queryUserCoupontModelPage(Map<String, Object> map) {
        try {
            return midUserCoupontMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUserCoupontModel", e);
            return null;
        }
    }

    /**
     * User-coupon count; errors return 0.
     */
    private int countUserCoupont(Map<String, Object> map) {
        int count = 0;
        try {
            count = midUserCoupontMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUserCoupont", e);
        }
        return count;
    }

    /**
     * Validate, build, default for a user coupon, rejecting with
     * .saveUserCoupont.checkUserCoupont.
     */
    private MidUserCoupont createMidUserCoupont(MidUserCoupontDomain midUserCoupontDomain) {
        String checkUserCoupont = this.checkUserCoupont(midUserCoupontDomain);
        if (StringUtils.isNotBlank(checkUserCoupont)) {
            throw new ApiException(SYS_CODE + ".saveUserCoupont.checkUserCoupont", checkUserCoupont);
        }
        MidUserCoupont midUserCoupont = this.makeUserCoupont(midUserCoupontDomain, null);
        this.setUserCoupontDefault(midUserCoupont);

        return midUserCoupont;
    }

    /**
     *
     * 促销及优惠券服务-促销及优惠券信息表
     *
     */
    @Override
    public String savePromotion(MidPromotionDomain midPromotionDomain) throws ApiException {
        // The parent row is built and inserted first so its final promotionCode, supplied or
        // generated, exists before any child row refers to it.
        MidPromotion midPromotion = createMidPromotion(midPromotionDomain);
        this.savePromotionModel(midPromotion);
        //添加相关子表数据
        savePromotionReRelatedData(midPromotionDomain,midPromotion.getPromotionCode());
        // Returns the promotion code, which is the caller-supplied one or the one getNo generated
        // in setPromotionDefault.
        return midPromotion.getPromotionCode();
    }

    /**
     * Saves the child lists carried on the promotion domain. The caller's own child domain objects
     * are changed in place: each gets the parent's tenant code, member name, member code and
     * promotion code, overwriting any values they held. Only target and range lists are handled
     * here.
     */
    private void savePromotionReRelatedData(MidPromotionDomain pmPromotionDomain,String promotionCode){
                //促销及优惠券服务-促销目标列表
        List<MidPromotionTargetlistDomain> targetlistDomainList = pmPromotionDomain.getMidPromotionTargetlistList();
        // Targets are saved before ranges, and a failure in the target batch throws before the
        // range list is looked at.
        if(null != targetlistDomainList && targetlistDomainList.size() > 0){
            for (MidPromotionTargetlistDomain targetlistDomain : targetlistDomainList) {
                // Copying the parent's tenant code means each child passes
                // checkPromotionTargetlist whenever the parent passed checkPromotion.
                targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
                targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                targetlistDomain.setPromotionCode(promotionCode);
            }
            // Each target child gets its own pptlCode from getNo unless one was supplied; the
            // returned last code is not used here.
            savePromotionTargetlistBatch(targetlistDomainList);
        }
        //促销及优惠券服务-促销范围列表
        List<MidPromotionRangelistDomain> rangelistDomainList = pmPromotionDomain.getMidPromotionRangelistList();
        // Range children follow the same stamping and batch save, each receiving its own pprlCode
        // when blank.
        if(null != rangelistDomainList && rangelistDomainList.size() > 0){
            for (MidPromotionRangelistDomain rangelistDomain : rangelistDomainList) {
                rangelistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
                rangelistDomain.setMemberName(pmPromotionDomain.getMemberName());
                rangelistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
                rangelistDomain.setPromotionCode(promotionCode);
            }
            savePromotionRangelistBatch(rangelistDomainList);
        }

    }

    @Override
    public String savePromotionBatch(List<MidPromotionDomain> midPromotionDomainList) throws ApiException {
        // An empty or null list returns null rather than an empty code, so callers must handle
        // null.
        if (null == midPromotionDomainList || midPromotionDomainList.isEmpty()) {
            return null;
        }
        List<MidPromotion> midPromotionList = new ArrayList<>();
        MidPromotion midPromotion = null;
        String code = "";
        // Every domain is validated and built before anything is inserted, so a rejected third
        // item throws before the first two reach the database. Child lists on the domains are not
        // saved on this path.
        for (MidPromotionDomain midPromotionDomain : midPromotionDomainList) {
            midPromotion = createMidPromotion(midPromotionDomain);

            // code is overwritten on each pass, so for items that get codes A, B and C the method
            // returns C.
            code = midPromotion.getPromotionCode();
            midPromotionList.add(midPromotion);
        }
        // The whole list goes to the database in one insertBatch call.
        this.savePromotionBatchModel(midPromotionList);
        return code;
    }

    @Override
    public void updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState,
                                     Map<String, Object> paramMap)
            throws ApiException {
        // A null id is a no-op here, and a null dataState is a no-op inside the helper, so neither
        // produces an error.
        if (null == promotionId) {
            return;
        }
        this.updateStatePromotionModel(promotionId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionStateByCode(String tenantCode, String promotionCode, Integer dataState, Integer oldDataState,
                                           Map<String, Object> paramMap)
            throws ApiException {
        // Both tenantCode and promotionCode must be non-blank; otherwise the call returns without
        // changing anything.
        if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePromotionModelByCode(tenantCode, promotionCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotion(MidPromotionDomain midPromotionDomain) throws ApiException {
        // Validation runs first, so a null domain is rejected with a message before getPromotionId
        // is dereferenced.
        String checkPromotion = this.checkPromotion(midPromotionDomain);
        if (StringUtils.isNotBlank(checkPromotion)) {
            throw new ApiException(SYS_CODE + ".updatePromotion.checkPromotion", checkPromotion);
        }
      // A null promotionId also ends here, because the id lookup returns null for it, raising
      // .updatePromotion.null.
      MidPromotion   oldMidPromotion = this.getPromotionModelById(midPromotionDomain.getPromotionId());
        if(null == oldMidPromotion){
            throw new ApiException(SYS_CODE + ".updatePromotion.null", "数据为空");
        }
        // The stored row is passed as the target, so the update starts from its current values
        // rather than from a blank model.
        MidPromotion midPromotion = this.makePromotion(midPromotionDomain, oldMidPromotion);
        this.setPromotionUpdataDefault(midPromotion);
        // Writes by primary key; if the row vanished since it was loaded, zero rows change and
        // .updatePromotionModel.num is raised.
        this.updatePromotionModel(midPromotion);
    }

    @Override
    public MidPromotion getPromotion(Integer promotionId) {
        // Returns the stored model itself, not the response domain; null covers a null id, a
        // missing row and a lookup failure.
        if (null == promotionId) {
            return null;
        }
        return this.getPromotionModelById(promotionId);
    }

    @Override
    public void deletePromotion(Integer promotionId) throws ApiException {
        // A null id is ignored, while an id with no row throws from the helper.
        if (null == promotionId) {
            return;
        }
        this.deletePromotionModel(promotionId);
    }

    @Override
    public QueryResult<MidPromotion> queryPromotionPage(Map<String, Object> map) {
        // The list and the count are two separate queries with the same map; on errors the list
        // may be null while the count is 0. Only the record count is set on PageTools.
        List<MidPromotion> list = this.queryPromotionModelPage(map);
        QueryResult<MidPromotion> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPromotion(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public MidPromotion getPromotionByCode(String tenantCode, String promotionCode) throws ApiException {
        // A blank tenant or code returns null without a query, so null here does not prove the row
        // is absent.
        if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        return this.getPromotionModelByCode(map);
    }

    @Override
    public void deletePromotionByCode(String tenantCode, String promotionCode) throws ApiException {
        // Blank arguments are ignored silently, but a code that matches no row throws
        // .delPromotionModelByCode.num.
        if (StringUtils.isBlank(promotionCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        this.delPromotionModelByCode(map);
    }

    /**
     *
     * 促销及优惠券服务-促销范围列表
     *
     */
    @Override
    public String savePromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) throws ApiException {
        // Builds, validates and inserts one range list, returning its pprlCode.
        MidPromotionRangelist midPromotionRangelist = createMidPromotionRangelist(midPromotionRangelistDomain);
        this.savePromotionRangelistModel(midPromotionRangelist);

        return midPromotionRangelist.getPprlCode();
    }

    @Override
    public String savePromotionRangelistBatch(List<MidPromotionRangelistDomain> midPromotionRangelistDomainList) throws ApiException {
        // Null or empty input returns null.
        if (null == midPromotionRangelistDomainList || midPromotionRangelistDomainList.isEmpty()) {
            return null;
        }
        List<MidPromotionRangelist> midPromotionRangelistList = new ArrayList<>();
        MidPromotionRangelist midPromotionRangelist = null;
        String code = "";
        // All range lists are built and validated before the single batch insert; the code of the
        // last item is returned.
        for (MidPromotionRangelistDomain midPromotionRangelistDomain : midPromotionRangelistDomainList) {
            midPromotionRangelist = createMidPromotionRangelist(midPromotionRangelistDomain);

            code = midPromotionRangelist.getPprlCode();
            midPromotionRangelistList.add(midPromotionRangelist);
        }
        this.savePromotionRangelistBatchModel(midPromotionRangelistList);
        return code;
    }

    @Override
    public void updatePromotionRangelistState(Integer pprlId, Integer dataState, Integer oldDataState,
                                              Map<String, Object> paramMap)
            throws ApiException {
        // Null id is a no-op; null dataState is a no-op in the helper.
        if (null == pprlId) {
            return;
        }
        this.updateStatePromotionRangelistModel(pprlId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionRangelistStateByCode(String tenantCode, String pprlCode, Integer dataState, Integer oldDataState,
                                                    Map<String, Object> paramMap)
            throws ApiException {
        // Requires a non-blank tenant code and pprlCode, otherwise does nothing.
        if (StringUtils.isBlank(pprlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePromotionRangelistModelByCode(tenantCode, pprlCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionRangelist(MidPromotionRangelistDomain midPromotionRangelistDomain) throws ApiException {
        // Validate, load the stored row by pprlId, overlay the domain, refresh the modify time,
        // then write; a missing or null pprlId raises .updatePromotionRangelist.null.
        String checkPromotionRangelist = this.checkPromotionRangelist(midPromotionRangelistDomain);
        if (StringUtils.isNotBlank(checkPromotionRangelist)) {
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.checkPromotionRangelist", checkPromotionRangelist);
        }
      MidPromotionRangelist   oldMidPromotionRangelist = this.getPromotionRangelistModelById(midPromotionRangelistDomain.getPprlId());
        if(null == oldMidPromotionRangelist){
            throw new ApiException(SYS_CODE + ".updatePromotionRangelist.null", "数据为空");
        }
        // The loaded row is reused as the target of the overlay.
        MidPromotionRangelist midPromotionRangelist = this.makePromotionRangelist(midPromotionRangelistDomain, oldMidPromotionRangelist);
        this.setPromotionRangelistUpdataDefault(midPromotionRangelist);
        this.updatePromotionRangelistModel(midPromotionRangelist);
    }

    @Override
    public MidPromotionRangelist getPromotionRangelist(Integer pprlId) {
        // Returns the stored range-list model, or null.
        if (null == pprlId) {
            return null;
        }
        return this.getPromotionRangelistModelById(pprlId);
    }

    @Override
    public void deletePromotionRangelist(Integer pprlId) throws ApiException {
        // Null id ignored; an unknown id throws from the exactly-one check.
        if (null == pprlId) {
            return;
        }
        this.deletePromotionRangelistModel(pprlId);
    }

    @Override
    public QueryResult<MidPromotionRangelist> queryPromotionRangelistPage(Map<String, Object> map) {
        // Range-list page built from separate list and count queries on the same map.
        List<MidPromotionRangelist> list = this.queryPromotionRangelistModelPage(map);
        QueryResult<MidPromotionRangelist> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPromotionRangelist(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public MidPromotionRangelist getPromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(pprlCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        return this.getPromotionRangelistModelByCode(map);
    }

    @Override
    public void deletePromotionRangelistByCode(String tenantCode, String pprlCode) throws ApiException {
        // Blank arguments do nothing; a code without a row throws .num.
        if (StringUtils.isBlank(pprlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pprlCode", pprlCode);
        this.delPromotionRangelistModelByCode(map);
    }

    /**
     *
     * 促销及优惠券服务-促销优惠列表
     *
     */
    @Override
    public String savePromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) throws ApiException {
        // Builds, validates and inserts one discount list, returning its ppdlCode.
        MidPromotionDiscountlist midPromotionDiscountlist = createMidPromotionDiscountlist(midPromotionDiscountlistDomain);
        this.savePromotionDiscountlistModel(midPromotionDiscountlist);

        return midPromotionDiscountlist.getPpdlCode();
    }

    @Override
    public String savePromotionDiscountlistBatch(List<MidPromotionDiscountlistDomain> midPromotionDiscountlistDomainList) throws ApiException {
        // Null or empty input returns null.
        if (null == midPromotionDiscountlistDomainList || midPromotionDiscountlistDomainList.isEmpty()) {
            return null;
        }
        List<MidPromotionDiscountlist> midPromotionDiscountlistList = new ArrayList<>();
        MidPromotionDiscountlist midPromotionDiscountlist = null;
        String code = "";
        // All discount lists are built first, then inserted together; the last code is returned.
        for (MidPromotionDiscountlistDomain midPromotionDiscountlistDomain : midPromotionDiscountlistDomainList) {
            midPromotionDiscountlist = createMidPromotionDiscountlist(midPromotionDiscountlistDomain);

            code = midPromotionDiscountlist.getPpdlCode();
            midPromotionDiscountlistList.add(midPromotionDiscountlist);
        }
        this.savePromotionDiscountlistBatchModel(midPromotionDiscountlistList);
        return code;
    }

    @Override
    public void updatePromotionDiscountlistState(Integer ppdlId, Integer dataState, Integer oldDataState,
                                                 Map<String, Object> paramMap)
            throws ApiException {
        // Null id is a no-op.
        if (null == ppdlId) {
            return;
        }
        this.updateStatePromotionDiscountlistModel(ppdlId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionDiscountlistStateByCode(String tenantCode, String ppdlCode, Integer dataState, Integer oldDataState,
                                                       Map<String, Object> paramMap)
            throws ApiException {
        // Tenant code and ppdlCode must both be non-blank.
        if (StringUtils.isBlank(ppdlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePromotionDiscountlistModelByCode(tenantCode, ppdlCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionDiscountlist(MidPromotionDiscountlistDomain midPromotionDiscountlistDomain) throws ApiException {
        // Same validate, load, overlay, stamp and write order as the promotion update, keyed by
        // ppdlId.
        String checkPromotionDiscountlist = this.checkPromotionDiscountlist(midPromotionDiscountlistDomain);
        if (StringUtils.isNotBlank(checkPromotionDiscountlist)) {
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountlist.checkPromotionDiscountlist", checkPromotionDiscountlist);
        }
      MidPromotionDiscountlist   oldMidPromotionDiscountlist = this.getPromotionDiscountlistModelById(midPromotionDiscountlistDomain.getPpdlId());
        if(null == oldMidPromotionDiscountlist){
            throw new ApiException(SYS_CODE + ".updatePromotionDiscountlist.null", "数据为空");
        }
        // The stored discount-list row receives the domain's values.
        MidPromotionDiscountlist midPromotionDiscountlist = this.makePromotionDiscountlist(midPromotionDiscountlistDomain, oldMidPromotionDiscountlist);
        this.setPromotionDiscountlistUpdataDefault(midPromotionDiscountlist);
        this.updatePromotionDiscountlistModel(midPromotionDiscountlist);
    }

    @Override
    public MidPromotionDiscountlist getPromotionDiscountlist(Integer ppdlId) {
        // Returns the stored discount-list model, or null.
        if (null == ppdlId) {
            return null;
        }
        return this.getPromotionDiscountlistModelById(ppdlId);
    }

    @Override
    public void deletePromotionDiscountlist(Integer ppdlId) throws ApiException {
        // Null id ignored; otherwise exactly one row must be deleted.
        if (null == ppdlId) {
            return;
        }
        this.deletePromotionDiscountlistModel(ppdlId);
    }

    @Override
    public QueryResult<MidPromotionDiscountlist> queryPromotionDiscountlistPage(Map<String, Object> map) {
        // Discount-list page from separate list and count queries.
        List<MidPromotionDiscountlist> list = this.queryPromotionDiscountlistModelPage(map);
        QueryResult<MidPromotionDiscountlist> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPromotionDiscountlist(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public MidPromotionDiscountlist getPromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException {
        // Blank tenant or code returns null.
        if (StringUtils.isBlank(ppdlCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ppdlCode", ppdlCode);
        return this.getPromotionDiscountlistModelByCode(map);
    }

    @Override
    public void deletePromotionDiscountlistByCode(String tenantCode, String ppdlCode) throws ApiException {
        // Blank arguments do nothing; otherwise exactly one row must match.
        if (StringUtils.isBlank(ppdlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ppdlCode", ppdlCode);
        this.delPromotionDiscountlistModelByCode(map);
    }

    /**
     *
     * 促销及优惠券服务-促销目标列表
     *
     */
    @Override
    public String savePromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) throws ApiException {
        // Builds, validates and inserts one target list, returning its pptlCode.
        MidPromotionTargetlist midPromotionTargetlist = createMidPromotionTargetlist(midPromotionTargetlistDomain);
        this.savePromotionTargetlistModel(midPromotionTargetlist);

        return midPromotionTargetlist.getPptlCode();
    }

    @Override
    public String savePromotionTargetlistBatch(List<MidPromotionTargetlistDomain> midPromotionTargetlistDomainList) throws ApiException {
        // Also reached from savePromotionReRelatedData with children already stamped with the
        // parent's codes; null or empty input returns null.
        if (null == midPromotionTargetlistDomainList || midPromotionTargetlistDomainList.isEmpty()) {
            return null;
        }
        List<MidPromotionTargetlist> midPromotionTargetlistList = new ArrayList<>();
        MidPromotionTargetlist midPromotionTargetlist = null;
        String code = "";
        // All target lists are validated and built before the single insert; the last code is
        // returned.
        for (MidPromotionTargetlistDomain midPromotionTargetlistDomain : midPromotionTargetlistDomainList) {
            midPromotionTargetlist = createMidPromotionTargetlist(midPromotionTargetlistDomain);

            code = midPromotionTargetlist.getPptlCode();
            midPromotionTargetlistList.add(midPromotionTargetlist);
        }
        this.savePromotionTargetlistBatchModel(midPromotionTargetlistList);
        return code;
    }

    @Override
    public void updatePromotionTargetlistState(Integer pptlId, Integer dataState, Integer oldDataState,
                                               Map<String, Object> paramMap)
            throws ApiException {
        // Null id is a no-op.
        if (null == pptlId) {
            return;
        }
        this.updateStatePromotionTargetlistModel(pptlId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionTargetlistStateByCode(String tenantCode, String pptlCode, Integer dataState, Integer oldDataState,
                                                     Map<String, Object> paramMap)
            throws ApiException {
        // Tenant code and pptlCode must both be non-blank.
        if (StringUtils.isBlank(pptlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStatePromotionTargetlistModelByCode(tenantCode, pptlCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updatePromotionTargetlist(MidPromotionTargetlistDomain midPromotionTargetlistDomain) throws ApiException {
        // Validate, load by pptlId, overlay, refresh modify time, then write; a missing row raises
        // .updatePromotionTargetlist.null.
        String checkPromotionTargetlist = this.checkPromotionTargetlist(midPromotionTargetlistDomain);
        if (StringUtils.isNotBlank(checkPromotionTargetlist)) {
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlist.checkPromotionTargetlist", checkPromotionTargetlist);
        }
      MidPromotionTargetlist   oldMidPromotionTargetlist = this.getPromotionTargetlistModelById(midPromotionTargetlistDomain.getPptlId());
        if(null == oldMidPromotionTargetlist){
            throw new ApiException(SYS_CODE + ".updatePromotionTargetlist.null", "数据为空");
        }
        // The loaded target-list row is the overlay target.
        MidPromotionTargetlist midPromotionTargetlist = this.makePromotionTargetlist(midPromotionTargetlistDomain, oldMidPromotionTargetlist);
        this.setPromotionTargetlistUpdataDefault(midPromotionTargetlist);
        this.updatePromotionTargetlistModel(midPromotionTargetlist);
    }

    @Override
    public MidPromotionTargetlist getPromotionTargetlist(Integer pptlId) {
        // Returns the stored target-list model, or null.
        if (null == pptlId) {
            return null;
        }
        return this.getPromotionTargetlistModelById(pptlId);
    }

    @Override
    public void deletePromotionTargetlist(Integer pptlId) throws ApiException {
        // Null id ignored; otherwise exactly one row must be deleted.
        if (null == pptlId) {
            return;
        }
        this.deletePromotionTargetlistModel(pptlId);
    }

    @Override
    public QueryResult<MidPromotionTargetlist> queryPromotionTargetlistPage(Map<String, Object> map) {
        // Target-list page from separate list and count queries.
        List<MidPromotionTargetlist> list = this.queryPromotionTargetlistModelPage(map);
        QueryResult<MidPromotionTargetlist> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countPromotionTargetlist(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public MidPromotionTargetlist getPromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException {
        // Blank tenant or code returns null.
        if (StringUtils.isBlank(pptlCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pptlCode", pptlCode);
        return this.getPromotionTargetlistModelByCode(map);
    }

    @Override
    public void deletePromotionTargetlistByCode(String tenantCode, String pptlCode) throws ApiException {
        // Blank arguments do nothing; otherwise exactly one row must match.
        if (StringUtils.isBlank(pptlCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pptlCode", pptlCode);
        this.delPromotionTargetlistModelByCode(map);
    }

    /**
     *
     * 促销及优惠券服务-用户优惠券列表
     *
     */
    @Override
    public String saveUserCoupont(MidUserCoupontDomain midUserCoupontDomain) throws ApiException {
        // Builds, validates and inserts one user coupon, returning its usercouponCode.
        MidUserCoupont midUserCoupont = createMidUserCoupont(midUserCoupontDomain);
        this.saveUserCoupontModel(midUserCoupont);

        return midUserCoupont.getUsercouponCode();
    }

    @Override
    public String saveUserCoupontBatch(List<MidUserCoupontDomain> midUserCoupontDomainList) throws ApiException {
        // Null or empty input returns null.
        if (null == midUserCoupontDomainList || midUserCoupontDomainList.isEmpty()) {
            return null;
        }
        List<MidUserCoupont> midUserCoupontList = new ArrayList<>();
        MidUserCoupont midUserCoupont = null;
        String code = "";
        // All coupons are built and validated before the single batch insert; the code of the last
        // one is returned.
        for (MidUserCoupontDomain midUserCoupontDomain : midUserCoupontDomainList) {
            midUserCoupont = createMidUserCoupont(midUserCoupontDomain);

            code = midUserCoupont.getUsercouponCode();
            midUserCoupontList.add(midUserCoupont);
        }
        this.saveUserCoupontBatchModel(midUserCoupontList);
        return code;
    }

    @Override
    public void updateUserCoupontState(Integer usercouponId, Integer dataState, Integer oldDataState,
                                       Map<String, Object> paramMap)
            throws ApiException {
        // Null id is a no-op.
        if (null == usercouponId) {
            return;
        }
        this.updateStateUserCoupontModel(usercouponId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateUserCoupontStateByCode(String tenantCode, String usercouponCode, Integer dataState, Integer oldDataState,
                                             Map<String, Object> paramMap)
            throws ApiException {
        // Tenant code and usercouponCode must both be non-blank.
        if (StringUtils.isBlank(usercouponCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateUserCoupontModelByCode(tenantCode, usercouponCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateUserCoupont(MidUserCoupontDomain midUserCoupontDomain) throws ApiException {
        // Validate, load by usercouponId, overlay, refresh modify time, then write; a missing row
        // raises .updateUserCoupont.null.
        String checkUserCoupont = this.checkUserCoupont(midUserCoupontDomain);
        if (StringUtils.isNotBlank(checkUserCoupont)) {
            throw new ApiException(SYS_CODE + ".updateUserCoupont.checkUserCoupont", checkUserCoupont);
        }
      MidUserCoupont   oldMidUserCoupont = this.getUserCoupontModelById(midUserCoupontDomain.getUsercouponId());
        if(null == oldMidUserCoupont){
            throw new ApiException(SYS_CODE + ".updateUserCoupont.null", "数据为空");
        }
        // The stored coupon row receives the domain's values.
        MidUserCoupont midUserCoupont = this.makeUserCoupont(midUserCoupontDomain, oldMidUserCoupont);
        this.setUserCoupontUpdataDefault(midUserCoupont);
        this.updateUserCoupontModel(midUserCoupont);
    }

    @Override
    public MidUserCoupont getUserCoupont(Integer usercouponId) {
        // Returns the stored user-coupon model, or null.
        if (null == usercouponId) {
            return null;
        }
        return this.getUserCoupontModelById(usercouponId);
    }

    @Override
    public void deleteUserCoupont(Integer usercouponId) throws ApiException {
        // Null id ignored; otherwise exactly one row must be deleted.
        if (null == usercouponId) {
            return;
        }
        this.deleteUserCoupontModel(usercouponId);
    }

    @Override
    public QueryResult<MidUserCoupont> queryUserCoupontPage(Map<String, Object> map) {
        // User-coupon page from separate list and count queries on the same filter map.
        List<MidUserCoupont> list = this.queryUserCoupontModelPage(map);
        QueryResult<MidUserCoupont> qr = new QueryResult<>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countUserCoupont(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public MidUserCoupont getUserCoupontByCode(String tenantCode, String usercouponCode) throws ApiException {
        // Blank tenant or code returns null without querying.
        if (StringUtils.isBlank(usercouponCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        return this.getUserCoupontModelByCode(map);
    }

    @Override
    public void deleteUserCoupontByCode(String tenantCode, String usercouponCode) throws ApiException {
        // Blank arguments do nothing; a code that matches no row throws
        // .delUserCoupontModelByCode.num.
        if (StringUtils.isBlank(usercouponCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("usercouponCode", usercouponCode);
        this.delUserCoupontModelByCode(map);
    }
        /**
         * Prints an empty line and touches no service state or mapper.
         */
        public static void main(String[] args) {
        System.out.println();
    }

}
