/*
 * Persists and reads promotion-task discount records through the mapper, and hands a discount out
 * to a member. Create paths validate the domain object, copy its properties onto a model, fill
 * defaults from the database clock and a generated code, insert the model, then stamp and
 * batch-save its child list entries through the list service. Update, delete and state-change
 * paths find records by numeric id or by tenant code plus discount code, and turn mapper failures
 * or unexpected row counts into ApiException. Sending a discount reads a list entry and, for type
 * "0", builds a points-clearing request and dispatches it by internal invocation.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskDiscountMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountReDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPtaskDiscount;
import com.talvibex.laser.service.pm.model.PmPtaskDiscountlist;
import com.talvibex.laser.service.pm.service.PmPtaskDiscountService;
import com.talvibex.laser.service.pm.service.PmPtaskDiscountlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Two list-service fields are used on different paths. The setter-wired one serves saving, and the
 * field-injected one serves sending, so each must be wired for its own path to work.
 */
public class PmPtaskDiscountServiceImpl extends BaseServiceImpl implements PmPtaskDiscountService {
    /**
     * Prefix shared by the literal log and exception keys used throughout the class.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPtaskDiscountServiceImpl";
    private PmPtaskDiscountMapper pmPtaskDiscountMapper;

    /**
     * Read only by saveDiscountlist and assigned through setPmPtaskDiscountlistService.
     */
    PmPtaskDiscountlistService pmPtaskDiscountlistService;

    /**
     * Read only by sendPtaskDiscount, to look up a list entry by its code and tenant.
     */
    @Autowired
    private PmPtaskDiscountlistService discountlistService;



    public void setPmPtaskDiscountMapper(PmPtaskDiscountMapper pmPtaskDiscountMapper) {
        this.pmPtaskDiscountMapper = pmPtaskDiscountMapper;
    }

    /**
     * Takes the current time from the database, so created and modified stamps follow the database
     * clock. On any mapper error it logs and returns null, and that null then ends up in the
     * timestamps.
     */
    private Date getSysDate() {
        try {
            return this.pmPtaskDiscountMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain passes, otherwise a message describing the problems,
     * and callers treat any non-blank result as failure. Only a null domain and a blank tenant
     * code are checked. Further checks append to str so that several problems report together.
     */
    private String checkPtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) {
        if (null == pmPtaskDiscountDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(pmPtaskDiscountDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills create-time defaults: data state 0 when unset, creation time only when unset,
     * modification time always, and a code from getNo scoped by the record's tenant when the code
     * is blank. One database time read serves both stamps, so a new record gets equal create and
     * modify times.
     */
    private void setPtaskDiscountDefault(PmPtaskDiscount pmPtaskDiscount) {
        if (null == pmPtaskDiscount) {
            return;
        }
        if (null == pmPtaskDiscount.getDataState()) {
            pmPtaskDiscount.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == pmPtaskDiscount.getGmtCreate()) {
            pmPtaskDiscount.setGmtCreate(sysDate);
        }
        pmPtaskDiscount.setGmtModified(sysDate);

        if (StringUtils.isBlank(pmPtaskDiscount.getPtaskDiscountCode())) {
            pmPtaskDiscount
                    .setPtaskDiscountCode(getNo(null, "PmPtaskDiscount", "pmPtaskDiscount", pmPtaskDiscount.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getPtaskDiscountMaxCode() {
        int iRtn = 0;
        try {
            return this.pmPtaskDiscountMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.getPtaskDiscountMaxCode", e);
        }
        return iRtn;
    }

    /**
     * Only the modification time is refreshed here. The creation time and code keep whatever the
     * copied model holds.
     */
    private void setPtaskDiscountUpdataDefault(PmPtaskDiscount pmPtaskDiscount) {
        if (null == pmPtaskDiscount) {
            return;
        }
        pmPtaskDiscount.setGmtModified(getSysDate());
    }

    /**
     * Wraps any insert failure in ApiException so callers see a single exception type. A null
     * model is skipped without error.
     */
    private void savePtaskDiscountModel(PmPtaskDiscount pmPtaskDiscount) throws ApiException {
        if (null == pmPtaskDiscount) {
            return;
        }
        try {
            this.pmPtaskDiscountMapper.insert(pmPtaskDiscount);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.savePtaskDiscountModel.ex", e);
        }
    }


    /**
     * Inserts the whole list in one mapper call and ignores a null or empty list.
     */
    private void savePtaskDiscountBatchModel(List<PmPtaskDiscount> pmPtaskDiscountList) throws ApiException {
        if (null == pmPtaskDiscountList || pmPtaskDiscountList.isEmpty()) {
            return;
        }

        try {
            this.pmPtaskDiscountMapper.insertBatch(pmPtaskDiscountList);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.savePtaskDiscountBatchModel.ex", e);
        }
    }

    /**
     * A query failure is logged and reported as null, so callers cannot tell a missing row from a
     * failed lookup.
     */
    private PmPtaskDiscount getPtaskDiscountModelById(Integer ptaskDiscountId) {
        if (null == ptaskDiscountId) {
            return null;
        }
        try {
            return this.pmPtaskDiscountMapper.selectByPrimaryKey(ptaskDiscountId);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.getPtaskDiscountModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and ptaskDiscountCode keys built by getPtaskDiscountByCode. A null or
     * empty map returns null without querying.
     */
    private PmPtaskDiscount getPtaskDiscountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPtaskDiscountMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.getPtaskDiscountModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. Zero rows or several rows raise the .num ApiException,
     * while a mapper error raises .ex.
     */
    private void delPtaskDiscountModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iRtn = 0;
        try {
            iRtn = this.pmPtaskDiscountMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.delPtaskDiscountModelByCode.ex", e);
        }
        if (1 == iRtn) {
            return;
        }
        throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.delPtaskDiscountModelByCode.num");
    }

    /**
     * Same contract as the delete by code: a mapper error gives .ex, and any count other than one
     * gives .num.
     */
    private void deletePtaskDiscountModel(Integer ptaskDiscountId) throws ApiException {
        if (null == ptaskDiscountId) {
            return;
        }
        int iRtn = 0;
        try {
            iRtn = this.pmPtaskDiscountMapper.deleteByPrimaryKey(ptaskDiscountId);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.deletePtaskDiscountModel.ex", e);
        }
        if (1 == iRtn) {
            return;
        }
        throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.deletePtaskDiscountModel.num");
    }

    /**
     * A full-row update by primary key that must touch exactly one row, or it throws .num. A
     * mapper error throws .ex.
     */
    private void updatePtaskDiscountModel(PmPtaskDiscount pmPtaskDiscount) throws ApiException {
        if (null == pmPtaskDiscount) {
            return;
        }
        int iRtn = 0;
        try {
            iRtn = this.pmPtaskDiscountMapper.updateByPrimaryKey(pmPtaskDiscount);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updatePtaskDiscountModel.ex", e);
        }
        if (1 == iRtn) {
            return;
        }
        throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updatePtaskDiscountModel.num");
    }

    /**
     * Builds the parameter map for a state change, passing oldDataState next to the new state.
     * Entries from expmap go in last, so an expmap key such as dataState overrides the argument.
     * Unlike the delete and update paths, any positive row count passes. Zero rows raise the .null
     * ApiException, and a null id or dataState returns without calling the mapper.
     */
    private void updateStatePtaskDiscountModel(Integer ptaskDiscountId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ptaskDiscountId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ptaskDiscountId", ptaskDiscountId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iRtn = 0;
        try {
            iRtn = this.pmPtaskDiscountMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updateStatePtaskDiscountModel.ex", e);
        }
        if (iRtn > 0) {
            return;
        }
        throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updateStatePtaskDiscountModel.null");
    }

    /**
     * Keyed by tenant and discount code instead of id, with the same override and row-count rules.
     * The tenant is not checked here, but the public caller rejects a blank one first.
     */
    private void updateStatePtaskDiscountModelByCode(String tenantCode, String ptaskDiscountCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ptaskDiscountCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskDiscountCode", ptaskDiscountCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iRtn = 0;
        try {
            iRtn = this.pmPtaskDiscountMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updateStatePtaskDiscountModelByCode.ex", e);
        }
        if (iRtn > 0) {
            return;
        }
        throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updateStatePtaskDiscountModelByCode.null");
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null is passed.
     * On update the stored row is passed in and copied onto in place. A copy failure is logged and
     * yields null.
     */
    private PmPtaskDiscount makePtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain, PmPtaskDiscount pmPtaskDiscount) {
        if (null == pmPtaskDiscountDomain) {
            return null;
        }
        if (null == pmPtaskDiscount) {
            pmPtaskDiscount = new PmPtaskDiscount();
        }
        try {
            BeanUtils.copyAllPropertys(pmPtaskDiscount, pmPtaskDiscountDomain);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.makePtaskDiscount", e);
            return null;
        }
        return pmPtaskDiscount;
    }

    /**
     * Copies the model's properties into a new return domain. A null model or a copy failure gives
     * null.
     */
    private PmPtaskDiscountReDomain makePmPtaskDiscountReDomain(PmPtaskDiscount pmPtaskDiscount) {
        if (null == pmPtaskDiscount) {
            return null;
        }
        PmPtaskDiscountReDomain reDomain = new PmPtaskDiscountReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPtaskDiscount);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.makePmPtaskDiscountReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns null instead of throwing when the query fails.
     */
    private List<PmPtaskDiscount> queryPtaskDiscountModelPage(Map<String, Object> parammap) {
        try {
            return this.pmPtaskDiscountMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.queryPtaskDiscountModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails.
     */
    private int countPtaskDiscount(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmPtaskDiscountMapper.count(map);
        } catch (Exception e) {
            this.logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.countPtaskDiscount", e);
        }
        return count;
    }

    /**
     * Validation runs before any copying, so a bad domain is rejected before the database clock or
     * getNo is used. The returned model already carries its code.
     */
    private PmPtaskDiscount createPmPtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) {
        String checkStr = checkPtaskDiscount(pmPtaskDiscountDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.savePtaskDiscount.checkPtaskDiscount",checkStr);
        }
        PmPtaskDiscount pmPtaskDiscount = makePtaskDiscount(pmPtaskDiscountDomain, null);
        setPtaskDiscountDefault(pmPtaskDiscount);
        return pmPtaskDiscount;
    }



    /**
     * Inserts the parent record first, then its child list entries, and returns the parent's code,
     * which is generated when the domain gave none. A null domain is rejected by validation with
     * an ApiException.
     */
    @Override
    public String savePtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) throws ApiException {
        PmPtaskDiscount pmPtaskDiscount = createPmPtaskDiscount(pmPtaskDiscountDomain);
        savePtaskDiscountModel(pmPtaskDiscount);
        saveDiscountlist(pmPtaskDiscountDomain.getPmPtaskDiscountlistDomainList(),pmPtaskDiscount);

        return pmPtaskDiscount.getPtaskDiscountCode();
    }

    /**
     * Writes the parent's appmanageIcode, promotionCode and ptaskCode onto each incoming list
     * domain, so the caller's objects are changed in place before the batch save. A null or empty
     * list, or a null parent, saves nothing.
     */
    private void saveDiscountlist(List<PmPtaskDiscountlistDomain> pmPtaskDiscountlistDomainList, PmPtaskDiscount pmPtaskDiscount) {
        if (ListUtil.isEmpty(pmPtaskDiscountlistDomainList)||null==pmPtaskDiscount){
            return;
        }
        for (PmPtaskDiscountlistDomain pmPtaskDiscountlistDomain :
                pmPtaskDiscountlistDomainList) {
            pmPtaskDiscountlistDomain.setAppmanageIcode(pmPtaskDiscount.getAppmanageIcode());
            pmPtaskDiscountlistDomain.setPromotionCode(pmPtaskDiscount.getPromotionCode());
            pmPtaskDiscountlistDomain.setPtaskCode(pmPtaskDiscount.getPtaskCode());
        }
        pmPtaskDiscountlistService.savePtaskDiscountlistBatch(pmPtaskDiscountlistDomainList);
    }


    public void setPmPtaskDiscountlistService(PmPtaskDiscountlistService pmPtaskDiscountlistService) {
        this.pmPtaskDiscountlistService = pmPtaskDiscountlistService;
    }

    /**
     * Saves each domain in order through savePtaskDiscount and returns only the last code. For
     * example, three domains coded A, B and C return C. A null or empty list returns null. A
     * failure on one item throws out of the loop, so later items are not attempted.
     */
    @Override
    public String savePtaskDiscountBatch(List<PmPtaskDiscountDomain> pmPtaskDiscountDomainList) throws ApiException {
        if (null == pmPtaskDiscountDomainList || pmPtaskDiscountDomainList.isEmpty()) {
            return null;
        }
        String result = "";
        for (PmPtaskDiscountDomain pmPtaskDiscountDomain :
                pmPtaskDiscountDomainList) {
            result = savePtaskDiscount(pmPtaskDiscountDomain);
        }

        return result;
    }

    /**
     * Returns without error for a null id, and the private method likewise ignores a null
     * dataState.
     */
    @Override
    public void updatePtaskDiscountState(Integer ptaskDiscountId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ptaskDiscountId) {
            return;
        }
        updateStatePtaskDiscountModel(ptaskDiscountId, dataState, oldDataState, map);
    }

    /**
     * Rejects a blank tenant code as well as a blank discount code before delegating.
     */
    @Override
    public void updatePtaskDiscountStateByCode(String tenantCode, String ptaskDiscountCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(ptaskDiscountCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePtaskDiscountModelByCode(tenantCode, ptaskDiscountCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row by id so the domain is copied over an existing model. A missing row
     * throws .null, and the update itself must then affect exactly one row.
     */
    @Override
    public void updatePtaskDiscount(PmPtaskDiscountDomain pmPtaskDiscountDomain) throws ApiException {
        String checkStr = checkPtaskDiscount(pmPtaskDiscountDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updatePtaskDiscount.checkPtaskDiscount",
                 checkStr);
        }
        PmPtaskDiscount oldPmPtaskDiscount =   getPtaskDiscountModelById(pmPtaskDiscountDomain.getPtaskDiscountId());
        if(null == oldPmPtaskDiscount){
        	 throw new ApiException("pm.PROMOTION.PmPtaskDiscountServiceImpl.updatePtaskDiscount.null","数据为空");
        }
        PmPtaskDiscount pmPtaskDiscount = makePtaskDiscount(pmPtaskDiscountDomain,oldPmPtaskDiscount);
        setPtaskDiscountUpdataDefault(pmPtaskDiscount);
        updatePtaskDiscountModel(pmPtaskDiscount);
    }

    @Override
    public PmPtaskDiscount getPtaskDiscount(Integer ptaskDiscountId) {
        if (null == ptaskDiscountId) {
            return null;
        }
        return getPtaskDiscountModelById(ptaskDiscountId);
    }

    @Override
    public void deletePtaskDiscount(Integer ptaskDiscountId) throws ApiException {
        if (null == ptaskDiscountId) {
            return;
        }
        deletePtaskDiscountModel(ptaskDiscountId);
    }

    /**
     * The list and the record count come from two separate calls with the same map. After a query
     * failure the list is null, and after a count failure the record count is 0.
     */
    @Override
    public QueryResult<PmPtaskDiscount> queryPtaskDiscountPage(Map<String, Object> map) {
        List<PmPtaskDiscount> list = queryPtaskDiscountModelPage(map);
        QueryResult<PmPtaskDiscount> result = new QueryResult<PmPtaskDiscount>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPtaskDiscount(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * A blank tenant or code returns null without querying.
     */
    @Override
    public PmPtaskDiscount getPtaskDiscountByCode(String tenantCode, String ptaskDiscountCode) throws ApiException {
        if (StringUtils.isBlank(ptaskDiscountCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskDiscountCode", ptaskDiscountCode);
        return getPtaskDiscountModelByCode(map);
    }

    /**
     * Blank inputs are ignored. Otherwise exactly one row must be deleted, or an ApiException is
     * thrown.
     */
    @Override
    public void deletePtaskDiscountByCode(String tenantCode, String ptaskDiscountCode) throws ApiException {
        if (StringUtils.isBlank(ptaskDiscountCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskDiscountCode", ptaskDiscountCode);
        delPtaskDiscountModelByCode(map);
    }



    /**
     * Always returns null, whether or not anything is sent. A missing user or list code, or no
     * matching list entry (the latter is also logged), ends the call early. The tenant is passed
     * to the lookup without a blank check.
     */
    @Override
    public QueryResult<PmPtaskDiscount> sendPtaskDiscount(String userinfoCode,String ptaskDiscountListCode ,String tenantCode) {
        if (StringUtils.isEmpty(userinfoCode) || StringUtils.isEmpty(ptaskDiscountListCode)) {
            return null;
        }
        PmPtaskDiscountlist ptaskDiscountlistByCode = discountlistService.getPtaskDiscountlistByCode(ptaskDiscountListCode,tenantCode);
        if (null == ptaskDiscountlistByCode) {
            logger.error("pm.PROMOTION.PmPtaskDiscountServiceImpl.sendPtaskDiscount.ptaskDiscountlistByCode.null",ptaskDiscountListCode + "=====" + tenantCode );
            return null;
        }

        // Only type "0" does work. The points request is serialized to JSON with null fields left
        // out, put under the key upmUpointsClearDomain, and sent to
        // upm.upointsClearBase.sendUpointsClear. A null type matches neither branch.
        if ("0".equals(ptaskDiscountlistByCode.getPtaskDiscountType())) {
            UpmUpointsClearDomain upmUpointsClearDomain = makeAddUpmDoamin(ptaskDiscountlistByCode, userinfoCode);
            Map paramMap=new HashMap();
            paramMap.put("upmUpointsClearDomain", JsonUtil.buildNonNullBinder().toJson(upmUpointsClearDomain));
            internalInvoke("upm.upointsClearBase.sendUpointsClear", paramMap);
        }if ("1".equals(ptaskDiscountlistByCode.getPtaskDiscountType())) {
            // discount type "1" is not handled here
        }

        return null;
    }


    /**
     * Amount, rule API code, tenant and opcode come from the list entry, and the member code is
     * the user code. Direction and points type are fixed strings.
     */
    private UpmUpointsClearDomain makeAddUpmDoamin(PmPtaskDiscountlist ptaskDiscountlistByCode,String userinfoCode) {
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setUpointsClearDirection("7");
        upmUpointsClearDomain.setUpointsClearNum(ptaskDiscountlistByCode.getPtaskDiscountAmount());
        upmUpointsClearDomain.setPointsRuleApi(ptaskDiscountlistByCode.getChannelsendApiCode());
        upmUpointsClearDomain.setUpointsType("0");
        // The id and the millisecond clock are added as numbers and then turned into a string, not
        // concatenated. For example, id 12 at 1700000000000 ms gives "1700000000012".
        upmUpointsClearDomain.setUpointsListExcode(String.valueOf(ptaskDiscountlistByCode.getPtaskDiscountlistId()+System.currentTimeMillis()));
        upmUpointsClearDomain.setTenantCode(ptaskDiscountlistByCode.getTenantCode());
        upmUpointsClearDomain.setMemberCode(userinfoCode);
        upmUpointsClearDomain.setUpointsClearOpcode(ptaskDiscountlistByCode.getPtaskDiscountCode());
        return upmUpointsClearDomain;
    }

    /**
     * Fills a user coupon domain with the pb code and name and the promotion code and name taken
     * from the promotion, and sets the origin to 3.
     */
    private PmUserCouponDomain makeAddPmUserDomain(PmPtaskDiscountlist ptaskDiscountlistByCode, String userinfoCode,
            PmPromotion promotionByCode){
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        pmUserCouponDomain.setPbCode(promotionByCode.getPbCode());
        pmUserCouponDomain.setPbName(promotionByCode.getPbName());
        pmUserCouponDomain.setPromotionOrgin(3);
        pmUserCouponDomain.setPromotionOrgin(3);
        pmUserCouponDomain.setPromotionCode(promotionByCode.getPromotionCode());
        pmUserCouponDomain.setPromotionName(promotionByCode.getPromotionName());
        return pmUserCouponDomain;
    }

}
