/*
 * Implements the service for a rule record and its three child record kinds, conditions, member
 * values and stairs, each stored in its own table through a mapper set by a setter. Each record
 * kind follows one pattern: public methods validate a domain object, copy it onto a model, fill in
 * default state, timestamps and a generated code, and then call a private wrapper that turns
 * mapper exceptions and unexpected row counts into ApiException. Rule state changes go through
 * makeDataSate, which may turn an audited request into started based on the rule's start and end
 * dates, and then add the rule to or remove it from the remote cache. queryMpriceLoadCache
 * rebuilds that cache in full from all started rules, while updateMpriceCache and
 * deleteMpriceCache patch single entries and must build the same key strings. makeMpriceLoadCache
 * expires rules by end date in a fixed order, and the last three methods read rules by code and
 * apply approval results to the rules named in MpMpricelist rows.
 */
package com.talvibex.laser.service.memberprice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.memberprice.MpMpriceConstants;
import com.talvibex.laser.service.memberprice.dao.MpMpriceConfMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpriceMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpriceMemMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpricelistMapper;
import com.talvibex.laser.service.memberprice.dao.MpMpriceStairMapper;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfReDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemReDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceReDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceStairDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceStairReDomain;
import com.talvibex.laser.service.memberprice.model.MpMprice;
import com.talvibex.laser.service.memberprice.model.MpMpriceConf;
import com.talvibex.laser.service.memberprice.model.MpMpriceMem;
import com.talvibex.laser.service.memberprice.model.MpMpriceStair;
import com.talvibex.laser.service.memberprice.model.MpMpricelist;
import com.talvibex.laser.service.memberprice.service.MpMpriceService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * 会员等级定级规则表（支持数量、金额）服务实现类
 * 
 * @Description: 会员等级定级规则表（支持数量、金额）服务实现类
 */
public class MpMpriceServiceImpl extends BaseServiceImpl implements MpMpriceService {
    /**
     * Prefix for most log tags and ApiException codes raised in this class. The suffix names the
     * helper and the case, such as .ex for a wrapped mapper exception and .num or .null for an
     * unexpected row count.
     */
    private static final String SYS_CODE = "mpr.MpMpriceServiceImpl";

    /**
     * Mapper for the rule table. Besides plain inserts, reads, updates and deletes, it supplies
     * the database time, the distinct and date-filtered queries, and state updates keyed by id,
     * opcode or code.
     */
    private MpMpriceMapper mpMpriceMapper;
    private MpMpriceMemMapper mpMpriceMemMapper;
    private MpMpriceConfMapper mpMpriceConfMapper;
    private MpMpriceStairMapper mpMpriceStairMapper;
    /**
     * Used only by sendUpdateMpriceList and sendExaminePrice. Those methods call it directly,
     * without the exception-wrapping helpers that the other four mappers go through.
     */
    private MpMpricelistMapper mpMpricelistMapper;

    /**
     * Setter injection. Every mapper must be set before any service method runs, since the methods
     * call the mappers without checking them for null.
     */
    public void setMpMpricelistMapper(MpMpricelistMapper mpMpricelistMapper) {
        this.mpMpricelistMapper = mpMpricelistMapper;
    }

    public void setMpMpriceMapper(MpMpriceMapper mpMpriceMapper) {
        this.mpMpriceMapper = mpMpriceMapper;
    }

    public void setMpMpriceMemMapper(MpMpriceMemMapper mpMpriceMemMapper) {
        this.mpMpriceMemMapper = mpMpriceMemMapper;
    }

    public void setMpMpriceConfMapper(MpMpriceConfMapper mpMpriceConfMapper) {
        this.mpMpriceConfMapper = mpMpriceConfMapper;
    }

    public void setMpMpriceStairMapper(MpMpriceStairMapper mpMpriceStairMapper) {
        this.mpMpriceStairMapper = mpMpriceStairMapper;
    }

    /**
     * Returns null when the database call fails. Callers that read getTime, such as makeDataSate
     * and handleMprice, then throw a NullPointerException.
     */
    private Date getSysDate() {
        try {
            // Uses the database clock rather than the JVM clock, so new timestamps, the promotion
            // in makeDataSate and the expiry test in handleMprice all follow the database server's
            // time.
            return mpMpriceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, and otherwise one semicolon-terminated
     * message per missing field. Only the tenant code is required for a rule, and callers treat
     * any non-blank result as a failure.
     */
    private String checkMpMprice(MpMpriceDomain mpMpriceDomain) {
        if (null == mpMpriceDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(mpMpriceDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        return err;
    }

    /**
     * Fills state 0, the created and modified times, and a generated code when blank. All of these
     * are set only when missing, except the modified time, which is always overwritten.
     */
    private void setMpMpriceDefault(MpMprice mpMprice) {
        if (null == mpMprice) {
            return;
        }
        // Only a null state is replaced. A caller may therefore create a rule directly in another
        // state, such as started, and saveMpMprice then caches it at once.
        if (null == mpMprice.getDataState()) {
            mpMprice.setDataState(0);
        }
        // One database time read serves both timestamps, so a new row gets identical created and
        // modified times.
        Date sysDate = this.getSysDate();
        if (null == mpMprice.getGmtCreate()) {
            mpMprice.setGmtCreate(sysDate);
        }
        mpMprice.setGmtModified(sysDate);
        if (StringUtils.isBlank(mpMprice.getMpriceCode())) {
            // getNo is inherited from BaseServiceImpl and receives the type names and the tenant
            // code. A code the caller supplies is kept as it is.
            mpMprice.setMpriceCode(getNo(null, "MpMprice", "mpMprice", mpMprice.getTenantCode()));
        }
    }

    private int getMpMpriceMaxCode() {
        int maxCode = 0;
        try {
            maxCode = mpMpriceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceMaxCode", e);
        }
        return maxCode;
    }

    /**
     * The update path touches only the modified time. The created time and the code keep the
     * values loaded from the stored row.
     */
    private void setMpMpriceUpdataDefault(MpMprice mpMprice) {
        if (null == mpMprice) {
            return;
        }
        mpMprice.setGmtModified(this.getSysDate());
    }

    /**
     * Insert wrapper: a null model is a no-op, and a mapper exception is rethrown as ApiException
     * with the cause attached. The public save methods rely on this to abort before any child rows
     * are written.
     */
    private void saveMpMpriceModel(MpMprice mpMprice) throws ApiException {
        if (null == mpMprice) {
            return;
        }
        try {
            mpMpriceMapper.insert(mpMprice);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceModel.ex", e);
        }
    }

    /**
     * Batch insert in one mapper call. A null or empty list is skipped, so the mapper never
     * receives an empty batch.
     */
    private void saveMpMpriceBatchModel(List<MpMprice> mpMpriceList) throws ApiException {
        if (null == mpMpriceList || mpMpriceList.isEmpty()) {
            return;
        }
        try {
            mpMpriceMapper.insertBatch(mpMpriceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceBatchModel.ex", e);
        }
    }

    /**
     * Read helpers like this one log a mapper exception and return null. Callers therefore cannot
     * tell a missing row from a failed query, and both cases go down the same not-found path.
     */
    private MpMprice getMpMpriceModelById(Integer mpriceId) {
        if (null == mpriceId) {
            return null;
        }
        try {
            return mpMpriceMapper.selectByPrimaryKey(mpriceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceModelById", e);
            return null;
        }
    }

    /**
     * Looks up a rule by its opcode instead of its id. Only updateMpMpriceStatepm calls it, and a
     * null opcode returns null without a query.
     */
    private MpMprice getMpMpriceModelByopcode(String mpriceOpcode) {
        if (null == mpriceOpcode) {
            return null;
        }
        try {
            return mpMpriceMapper.selectByPrimaryKeyopcode(mpriceOpcode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceModelById", e);
            return null;
        }
    }


    /**
     * The map is expected to carry tenantCode and mpriceCode, as built by getMpMpriceByCode and
     * queryMpMpriceList. A null or empty map returns null without a query.
     */
    private MpMprice getMpMpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return mpMpriceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by the tenant and code keys in the map. Its only caller, deleteMpMpriceByCode, does
     * not call deleteMpriceCache, so the cache entries for the rule stay as they are.
     */
    private void delMpMpriceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceMapper.delByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".delMpMpriceModelByCode.ex", ex);
        }
        // Exactly one deleted row is required; zero or several rows raise an ApiException.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMpMpriceModelByCode.num");
        }

    }

    /**
     * Deletes by primary key. An id that matches nothing yields zero rows and raises the .num
     * ApiException, so a missing row is reported instead of passing silently.
     */
    private void deleteMpMpriceModel(Integer mpriceId) throws ApiException {
        if (null == mpriceId) {
            return;
        }
        int num = 0;
        try {
            num = this.mpMpriceMapper.deleteByPrimaryKey(mpriceId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceModel.num");
        }
    }

    /**
     * Calls updateByPrimaryKey rather than the selective update used for member values and
     * conditions, so the model is sent whole. The model is the stored row with the domain copied
     * over it.
     */
    private void updateMpMpriceModel(MpMprice mpMprice) throws ApiException {
        if (null == mpMprice) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceMapper.updateByPrimaryKey(mpMprice);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceModel.num");
        }
    }

    /**
     * Returns without any update when the id or the target state is null. oldDataState may be
     * null; the mapper's own statement decides how a null old state is matched.
     */
    private void updateStateMpMpriceModel(Integer mpriceId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("mpriceId", mpriceId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            // paramMap is applied last, so its entries override the id and the state keys set
            // above.
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModel.ex", ex);
        }
        // Unlike update and delete, any positive row count is accepted here. Zero rows, for
        // example when oldDataState does not match, raise an ApiException.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModel.null");
        }
    }

    /**
     * The same conditional state change, keyed by mpriceOpcode instead of the id. Its only caller
     * is updateMpMpriceStatepm.
     */
    private void updateStateMpMpriceModelopcode(String mpriceOpcode, Integer dataState, Integer oldDataState,
                                            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceOpcode || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("mpriceOpcode", mpriceOpcode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceMapper.updateStateByPrimaryKeycode(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModel.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModel.null");
        }
    }

    /**
     * Keyed by tenant and code. A blank code or a null state skips the update entirely, while a
     * blank tenant is passed on as it is because only the public caller checks for it.
     */
    private void updateStateMpMpriceModelByCode(String tenantCode, String mpriceCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("mpriceCode", mpriceCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceMapper.updateStateByCode(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModelByCode.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceModelByCode.null");
        }
    }

    /**
     * Copies onto the passed model when one is given, which is the update path, so fields that the
     * copy skips keep their stored values. A copy failure returns null.
     */
    private MpMprice makeMpMprice(MpMpriceDomain mpMpriceDomain, MpMprice mpMprice) {
        if (null == mpMpriceDomain) {
            return null;
        }
        if (null == mpMprice) {
            mpMprice = new MpMprice();
        }
        try {
            BeanUtils.copyAllPropertys(mpMprice, mpMpriceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMprice", e);
            return null;
        }
        return mpMprice;
    }

    private MpMpriceReDomain makeMpMpriceReDomain(MpMprice mpMprice) {
        if (null == mpMprice) {
            return null;
        }
        MpMpriceReDomain reDomain = new MpMpriceReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, mpMprice);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the mapper's list, which may be empty, or null on failure. The whole paramMap is
     * passed to the mapper, including the startRow and rows keys that the sweeps set for paging.
     */
    private List<MpMprice> queryMpMpriceModelPage(Map<String, Object> paramMap) {
        try {
            return mpMpriceMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, so a page result can hold rows while showing a
     * zero total.
     */
    private int countMpMprice(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMprice", e);
        }
        return count;
    }

    /**
     * Count that goes with the date-filtered query. queryMpMpricePageByDate pairs the two calls on
     * the same map.
     */
    private int countMpMpriceDate(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceMapper.countDate(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMprice", e);
        }
        return count;
    }

    /**
     * Validation runs before the copy and the defaults, so an invalid domain throws before any
     * database time is read. If the copy fails, makeMpMprice returns null, setMpMpriceDefault
     * skips it, and that null reaches the caller.
     */
    private MpMprice createMpMprice(MpMpriceDomain mpMpriceDomain) {
        String err = checkMpMprice(mpMpriceDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveMpMprice.checkMpMprice", err);
        }
        MpMprice mpMprice = makeMpMprice(mpMpriceDomain, null);
        setMpMpriceDefault(mpMprice);
        return mpMprice;
    }

    /*****************************************************
    private static mpMpriceMem begin 
    ****************************************************/
    
    private String checkMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        if (null == mpMpriceMemDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(mpMpriceMemDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemValue())) {
            err += "MpriceMemValue为空;";
        }
        if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceMemType())) {
            err += "MpriceMemType为空;";
        }
        if (StringUtils.isBlank(mpMpriceMemDomain.getMpriceCode())) {
            err += "MpriceCode为空;";
        }
        return err;
    }

    /**
     * Mirrors setMpMpriceDefault for member value rows, with the generated code drawn under the
     * MpMpriceMem names.
     */
    private void setMpMpriceMemDefault(MpMpriceMem mpMpriceMem) {
        if (null == mpMpriceMem) {
            return;
        }
        if (null == mpMpriceMem.getDataState()) {
            mpMpriceMem.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == mpMpriceMem.getGmtCreate()) {
            mpMpriceMem.setGmtCreate(sysDate);
        }
        mpMpriceMem.setGmtModified(sysDate);
        if (StringUtils.isBlank(mpMpriceMem.getMpriceMemCode())) {
            mpMpriceMem.setMpriceMemCode(getNo(null, "MpMpriceMem", "mpMpriceMem", mpMpriceMem.getTenantCode()));
        }
    }

    private int getMpMpriceMemMaxCode() {
        int maxCode = 0;
        try {
            maxCode = mpMpriceMemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceMemMaxCode", e);
        }
        return maxCode;
    }

    private void setMpMpriceMemUpdataDefault(MpMpriceMem mpMpriceMem) {
        if (null == mpMpriceMem) {
            return;
        }
        mpMpriceMem.setGmtModified(this.getSysDate());
    }

    private void saveMpMpriceMemModel(MpMpriceMem mpMpriceMem) throws ApiException {
        if (null == mpMpriceMem) {
            return;
        }
        try {
            mpMpriceMemMapper.insert(mpMpriceMem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceMemModel.ex", e);
        }
    }

    /**
     * saveMpMpriceMemBatch calls this only after every row in its list has passed validation, so
     * one invalid row stops the whole batch before any insert.
     */
    private void saveMpMpriceMemBatchModel(List<MpMpriceMem> mpMpriceMemList) throws ApiException {
        if (null == mpMpriceMemList || mpMpriceMemList.isEmpty()) {
            return;
        }
        try {
            mpMpriceMemMapper.insertBatch(mpMpriceMemList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceMemBatchModel.ex", e);
        }
    }

    private MpMpriceMem getMpMpriceMemModelById(Integer mpriceMemId) {
        if (null == mpriceMemId) {
            return null;
        }
        try {
            return mpMpriceMemMapper.selectByPrimaryKey(mpriceMemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceMemModelById", e);
            return null;
        }
    }

    /**
     * Lookup by tenant and member code, as built by getMpMpriceMemByCode. A failed query is logged
     * and returns null, the same as no match.
     */
    private MpMpriceMem getMpMpriceMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return mpMpriceMemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceMemModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and member code. Exactly one row must go; any other count raises the .num
     * ApiException.
     */
    private void delMpMpriceMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceMemMapper.delByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".delMpMpriceMemModelByCode.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMpMpriceMemModelByCode.num");
        }

    }

    private void deleteMpMpriceMemModel(Integer mpriceMemId) throws ApiException {
        if (null == mpriceMemId) {
            return;
        }
        int num = 0;
        try {
            num = this.mpMpriceMemMapper.deleteByPrimaryKey(mpriceMemId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceMemModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceMemModel.num");
        }
    }

    /**
     * Calls updateByPrimaryKeySelective, unlike the rule and stair helpers, which call
     * updateByPrimaryKey.
     */
    private void updateMpMpriceMemModel(MpMpriceMem mpMpriceMem) throws ApiException {
        if (null == mpMpriceMem) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceMemMapper.updateByPrimaryKeySelective(mpMpriceMem);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceMemModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceMemModel.num");
        }
    }

    /**
     * Conditional state change for a member value row. paramMap entries are added after the id and
     * state keys and can replace them.
     */
    private void updateStateMpMpriceMemModel(Integer mpriceMemId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceMemId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("mpriceMemId", mpriceMemId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceMemMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemModel.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemModel.null");
        }
    }

    /**
     * Keyed by tenant and member code. A blank code or a null state returns without an update, and
     * zero matched rows raise ApiException.
     */
    private void updateStateMpMpriceMemModelByCode(String tenantCode, String mpriceMemCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceMemCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("mpriceMemCode", mpriceMemCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceMemMapper.updateStateByCode(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemModelByCode.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceMemModelByCode.null");
        }
    }

    /**
     * Copies the domain onto a new row, or onto the stored row on the update path. A copy failure
     * is logged and returns null.
     */
    private MpMpriceMem makeMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain, MpMpriceMem mpMpriceMem) {
        if (null == mpMpriceMemDomain) {
            return null;
        }
        if (null == mpMpriceMem) {
            mpMpriceMem = new MpMpriceMem();
        }
        try {
            BeanUtils.copyAllPropertys(mpMpriceMem, mpMpriceMemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceMem", e);
            return null;
        }
        return mpMpriceMem;
    }

    private MpMpriceMemReDomain makeMpMpriceMemReDomain(MpMpriceMem mpMpriceMem) {
        if (null == mpMpriceMem) {
            return null;
        }
        MpMpriceMemReDomain reDomain = new MpMpriceMemReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, mpMpriceMem);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceMemReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the member values that match paramMap, or null after logging a failure. Both the
     * cache builders and the dedupe check in saveMpriceMemListDomain use it.
     */
    private List<MpMpriceMem> queryMpMpriceMemModelPage(Map<String, Object> paramMap) {
        try {
            return mpMpriceMemMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceMemModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countMpMpriceMem(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceMemMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMpriceMem", e);
        }
        return count;
    }

    /**
     * Throws ApiException with the joined messages on invalid input. The generated code is what
     * the batch caller reports as its last inserted code.
     */
    private MpMpriceMem createMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        String err = checkMpMpriceMem(mpMpriceMemDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceMem.checkMpMpriceMem", err);
        }
       

        MpMpriceMem mpMpriceMem = makeMpMpriceMem(mpMpriceMemDomain, null);
        setMpMpriceMemDefault(mpMpriceMem);
        return mpMpriceMem;
    }

    /*****************************************************
     * private static mpMpriceConf begin
     ****************************************************/
     private String checkMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        if (null == mpMpriceConfDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(mpMpriceConfDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        if (StringUtils.isBlank(mpMpriceConfDomain.getMpriceConfValue())) {
            err += "MpriceConfValue为空;";
        }
        if (StringUtils.isBlank(mpMpriceConfDomain.getMpriceCode())) {
            err += "MpriceCode为空;";
        }
        if (StringUtils.isBlank(mpMpriceConfDomain.getMpriceConfType())) {
            err += "MpriceConfType为空;";
        }
        return err;
    }

    /**
     * Mirrors setMpMpriceDefault for condition rows: state 0 and the created time only when null,
     * the modified time always, and a code only when blank.
     */
    private void setMpMpriceConfDefault(MpMpriceConf mpMpriceConf) {
        if (null == mpMpriceConf) {
            return;
        }
        if (null == mpMpriceConf.getDataState()) {
            mpMpriceConf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == mpMpriceConf.getGmtCreate()) {
            mpMpriceConf.setGmtCreate(sysDate);
        }
        mpMpriceConf.setGmtModified(sysDate);
        if (StringUtils.isBlank(mpMpriceConf.getMpriceConfCode())) {
            mpMpriceConf.setMpriceConfCode(getNo(null, "MpMpriceConf", "mpMpriceConf", mpMpriceConf.getTenantCode()));
        }
    }

    private int getMpMpriceConfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = mpMpriceConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceConfMaxCode", e);
        }
        return maxCode;
    }

    private void setMpMpriceConfUpdataDefault(MpMpriceConf mpMpriceConf) {
        if (null == mpMpriceConf) {
            return;
        }
        mpMpriceConf.setGmtModified(this.getSysDate());
    }

    /**
     * Insert wrapper for one condition. saveMpMpriceConf calls it before inserting the condition's
     * nested stairs.
     */
    private void saveMpMpriceConfModel(MpMpriceConf mpMpriceConf) throws ApiException {
        if (null == mpMpriceConf) {
            return;
        }
        try {
            mpMpriceConfMapper.insert(mpMpriceConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceConfModel.ex", e);
        }
    }

    /**
     * Batch insert for conditions, reached from saveMpMpriceConfBatch after every condition in the
     * list has been validated and its stairs saved.
     */
    private void saveMpMpriceConfBatchModel(List<MpMpriceConf> mpMpriceConfList) throws ApiException {
        if (null == mpMpriceConfList || mpMpriceConfList.isEmpty()) {
            return;
        }
        try {
            mpMpriceConfMapper.insertBatch(mpMpriceConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceConfBatchModel.ex", e);
        }
    }

    private MpMpriceConf getMpMpriceConfModelById(Integer mpriceConfId) {
        if (null == mpriceConfId) {
            return null;
        }
        try {
            return mpMpriceConfMapper.selectByPrimaryKey(mpriceConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceConfModelById", e);
            return null;
        }
    }

    /**
     * Lookup by tenant and condition code, as built by getMpMpriceConfByCode.
     */
    private MpMpriceConf getMpMpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return mpMpriceConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceConfModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and condition code. Exactly one row must go, and any other count raises
     * the .num ApiException.
     */
    private void delMpMpriceConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceConfMapper.delByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".delMpMpriceConfModelByCode.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMpMpriceConfModelByCode.num");
        }

    }

    private void deleteMpMpriceConfModel(Integer mpriceConfId) throws ApiException {
        if (null == mpriceConfId) {
            return;
        }
        int num = 0;
        try {
            num = this.mpMpriceConfMapper.deleteByPrimaryKey(mpriceConfId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceConfModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceConfModel.num");
        }
    }

    /**
     * Selective update for conditions, the same call the member value helper makes.
     */
    private void updateMpMpriceConfModel(MpMpriceConf mpMpriceConf) throws ApiException {
        if (null == mpMpriceConf) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceConfMapper.updateByPrimaryKeySelective(mpMpriceConf);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceConfModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceConfModel.num");
        }
    }

    /**
     * Conditional state change for one condition by id. The update reaches only the condition's
     * own row.
     */
    private void updateStateMpMpriceConfModel(Integer mpriceConfId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceConfId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("mpriceConfId", mpriceConfId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceConfMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceConfModel.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceConfModel.null");
        }
    }

    /**
     * Keyed by tenant and condition code. A blank code or a null state returns without an update.
     */
    private void updateStateMpMpriceConfModelByCode(String tenantCode, String mpriceConfCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceConfCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("mpriceConfCode", mpriceConfCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceConfMapper.updateStateByCode(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceConfModelByCode.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceConfModelByCode.null");
        }
    }

    /**
     * Copies the domain onto a new condition, or onto the stored one when updating. A copy failure
     * is logged and returns null.
     */
    private MpMpriceConf makeMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain, MpMpriceConf mpMpriceConf) {
        if (null == mpMpriceConfDomain) {
            return null;
        }
        if (null == mpMpriceConf) {
            mpMpriceConf = new MpMpriceConf();
        }
        try {
            BeanUtils.copyAllPropertys(mpMpriceConf, mpMpriceConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceConf", e);
            return null;
        }
        return mpMpriceConf;
    }

   private MpMpriceConfReDomain makeMpMpriceConfReDomain(MpMpriceConf mpMpriceConf) {
        if (null == mpMpriceConf) {
            return null;
        }
        MpMpriceConfReDomain reDomain = new MpMpriceConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, mpMpriceConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceConfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the conditions matching paramMap, or null after logging. saveMpriceConfListDomain
     * uses it as its check for existing rows.
     */
    private List<MpMpriceConf> queryMpMpriceConfModelPage(Map<String, Object> paramMap) {
        try {
            return mpMpriceConfMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceConfModel", e);
            return null;
        }
    }

    /**
     * Used by the cache builders. It loads the conditions matching paramMap and attaches to each
     * one the stairs whose condition fields match it exactly, so every cached condition carries
     * its own stairs.
     */
    private List<MpMpriceConf> queryMpMpriceConfAndStairModelPage(Map<String, Object> paramMap) {
        List<MpMpriceConf> mpriceConfList = this.queryMpMpriceConfModelPage(paramMap);
        for (MpMpriceConf mpMpriceConf : mpriceConfList) {
            // The tenant code is tested twice; the required fields are tenant, type, code, term
            // and value. A null result from the query throws a NullPointerException in this loop.
            if (!(StringUtils.isBlank(mpMpriceConf.getTenantCode()) || StringUtils.isBlank(mpMpriceConf.getTenantCode())
                    || StringUtils.isBlank(mpMpriceConf.getMpriceConfType())
                    || StringUtils.isBlank(mpMpriceConf.getMpriceCode())
                    || StringUtils.isBlank(mpMpriceConf.getMpriceConfTerm())
                    || StringUtils.isBlank(mpMpriceConf.getMpriceConfValue()))) {
                Map<String, Object> sparamMap = new HashMap<String, Object>();
                sparamMap.put("tenantCode", mpMpriceConf.getTenantCode());
                sparamMap.put("mpriceConfType", mpMpriceConf.getMpriceConfType());
                sparamMap.put("mpriceCode", mpMpriceConf.getMpriceCode());
                sparamMap.put("mpriceConfTerm", mpMpriceConf.getMpriceConfTerm());
                sparamMap.put("mpriceConfValue", mpMpriceConf.getMpriceConfValue());
                // The stair query uses a fresh map for each condition, so other keys in paramMap
                // never reach the stair lookup.
                mpMpriceConf.setMpMpriceStairList(this.queryMpMpriceStairModelPage(sparamMap));
            }
        }
        return mpriceConfList ;
    }
    
    /**
     * Converts member value models to domains for the cache. A null or empty input gives null
     * rather than an empty list, so the domain's member list stays null for a rule without member
     * values.
     */
    private List<MpMpriceMemDomain> makeMemDomain(List<MpMpriceMem> mpMpriceMems) {
        if (ListUtil.isEmpty(mpMpriceMems)) {
            return null;
        }
        List<MpMpriceMemDomain> mpMpriceMemDomains = new ArrayList<MpMpriceMemDomain>();
        for (MpMpriceMem mpMpriceMem : mpMpriceMems) {
            MpMpriceMemDomain mpMpriceMemDomain = makeMemDomain(mpMpriceMem);
            if (null != mpMpriceMemDomain) {
                mpMpriceMemDomains.add(mpMpriceMemDomain);
            }
        }
        return mpMpriceMemDomains;
    }

    private MpMpriceMemDomain makeMemDomain(MpMpriceMem mpMpriceMem) {
        if (null == mpMpriceMem) {
            return null;
        }
        MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
        try {
            BeanUtils.copyAllPropertys(mpMpriceMemDomain, mpMpriceMem);
        } catch (Exception e) {
            // A copy failure is swallowed and the partly filled domain is returned instead of
            // null.
            return mpMpriceMemDomain;
        }
        return mpMpriceMemDomain;
    }
    
    /**
     * Same pattern as makeMemDomain for conditions: null for an empty input, and one domain per
     * model otherwise.
     */
    private List<MpMpriceConfDomain> makeConfDomain(List<MpMpriceConf> mpMpriceConfs) {
        if (ListUtil.isEmpty(mpMpriceConfs)) {
            return null;
        }
        List<MpMpriceConfDomain> mpMpriceConfDomains = new ArrayList<MpMpriceConfDomain>();
        for (MpMpriceConf mpMpriceConf : mpMpriceConfs) {
            MpMpriceConfDomain mpMpriceConfDomain = makeConfDomain(mpMpriceConf);
            if (null != mpMpriceConfDomain) {
                mpMpriceConfDomains.add(mpMpriceConfDomain);
            }
        }
        return mpMpriceConfDomains;
    }

    private MpMpriceConfDomain makeConfDomain(MpMpriceConf mpMpriceConf) {
        if (null == mpMpriceConf) {
            return null;
        }
        MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
        try {
            BeanUtils.copyAllPropertys(mpMpriceConfDomain, mpMpriceConf);
        } catch (Exception e) {
            return mpMpriceConfDomain;
        }
        return mpMpriceConfDomain;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countMpMpriceConf(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceConfMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMpriceConf", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults for one condition. An invalid condition throws before
     * anything is inserted.
     */
    private MpMpriceConf createMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        String err = checkMpMpriceConf(mpMpriceConfDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceConf.checkMpMpriceConf", err);
        }
        MpMpriceConf mpMpriceConf = makeMpMpriceConf(mpMpriceConfDomain, null);
        setMpMpriceConfDefault(mpMpriceConf);
        return mpMpriceConf;
    }
    /*****************************************************
     * private static mpMpriceConf end
     ****************************************************/
     /*****************************************************
     * private static mpMpriceStair begin 
     ****************************************************/
    
    private String checkMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) {
        if (null == mpMpriceStairDomain) {
            return "参数为空";
        }
        String err = "";
        if (StringUtils.isBlank(mpMpriceStairDomain.getTenantCode())) {
            err += "TenantCode为空;";
        }
        if (StringUtils.isBlank(mpMpriceStairDomain.getMpriceCode())) {
            err += "MpriceCode为空;";
        }
        return err;
    }

    /**
     * Mirrors setMpMpriceDefault for stair rows, with the code generated under the MpMpriceStair
     * names.
     */
    private void setMpMpriceStairDefault(MpMpriceStair mpMpriceStair) {
        if (null == mpMpriceStair) {
            return;
        }
        if (null == mpMpriceStair.getDataState()) {
            mpMpriceStair.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == mpMpriceStair.getGmtCreate()) {
            mpMpriceStair.setGmtCreate(sysDate);
        }
        mpMpriceStair.setGmtModified(sysDate);
        if (StringUtils.isBlank(mpMpriceStair.getMpriceStairCode())) {
            mpMpriceStair.setMpriceStairCode(getNo(null, "MpMpriceStair", "mpMpriceStair", mpMpriceStair.getTenantCode()));
        }
    }

    private int getMpMpriceStairMaxCode() {
        int maxCode = 0;
        try {
            maxCode = mpMpriceStairMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceStairMaxCode", e);
        }
        return maxCode;
    }

    private void setMpMpriceStairUpdataDefault(MpMpriceStair mpMpriceStair) {
        if (null == mpMpriceStair) {
            return;
        }
        mpMpriceStair.setGmtModified(this.getSysDate());
    }

    private void saveMpMpriceStairModel(MpMpriceStair mpMpriceStair) throws ApiException {
        if (null == mpMpriceStair) {
            return;
        }
        try {
            mpMpriceStairMapper.insert(mpMpriceStair);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceStairModel.ex", e);
        }
    }

    /**
     * Single mapper call for all stairs of one save. saveMpMpriceStairBatch reaches it only after
     * every stair has been validated.
     */
    private void saveMpMpriceStairBatchModel(List<MpMpriceStair> mpMpriceStairList) throws ApiException {
        if (null == mpMpriceStairList || mpMpriceStairList.isEmpty()) {
            return;
        }
        try {
            mpMpriceStairMapper.insertBatch(mpMpriceStairList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceStairBatchModel.ex", e);
        }
    }

    private MpMpriceStair getMpMpriceStairModelById(Integer mpriceStairId) {
        if (null == mpriceStairId) {
            return null;
        }
        try {
            return mpMpriceStairMapper.selectByPrimaryKey(mpriceStairId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceStairModelById", e);
            return null;
        }
    }

    private MpMpriceStair getMpMpriceStairModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return mpMpriceStairMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMpMpriceStairModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and stair code. Exactly one row must go, and any other count raises the
     * .num ApiException.
     */
    private void delMpMpriceStairModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceStairMapper.delByCode(map);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".delMpMpriceStairModelByCode.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMpMpriceStairModelByCode.num");
        }

    }

    private void deleteMpMpriceStairModel(Integer mpriceStairId) throws ApiException {
        if (null == mpriceStairId) {
            return;
        }
        int num = 0;
        try {
            num = this.mpMpriceStairMapper.deleteByPrimaryKey(mpriceStairId);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceStairModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMpMpriceStairModel.num");
        }
    }

    /**
     * Full update by primary key, like the rule helper, rather than the selective form used for
     * member values and conditions.
     */
    private void updateMpMpriceStairModel(MpMpriceStair mpMpriceStair) throws ApiException {
        if (null == mpMpriceStair) {
            return;
        }
        int num = 0;
        try {
            num = mpMpriceStairMapper.updateByPrimaryKey(mpMpriceStair);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceStairModel.ex", ex);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceStairModel.num");
        }
    }

    /**
     * Conditional state change for one stair by id. Zero matched rows raise ApiException.
     */
    private void updateStateMpMpriceStairModel(Integer mpriceStairId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceStairId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("mpriceStairId", mpriceStairId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceStairMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceStairModel.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceStairModel.null");
        }
    }

    /**
     * Keyed by tenant and stair code. A blank code or a null state returns without an update.
     */
    private void updateStateMpMpriceStairModelByCode(String tenantCode, String mpriceStairCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceStairCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("mpriceStairCode", mpriceStairCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            upMap.putAll(paramMap);
        }
        int num = 0;
        try {
            num = mpMpriceStairMapper.updateStateByCode(upMap);
        } catch (Exception ex) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceStairModelByCode.ex", ex);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMpMpriceStairModelByCode.null");
        }
    }

    /**
     * Copies the domain onto a new stair, or onto the stored one when updating. A copy failure is
     * logged and returns null.
     */
    private MpMpriceStair makeMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain, MpMpriceStair mpMpriceStair) {
        if (null == mpMpriceStairDomain) {
            return null;
        }
        if (null == mpMpriceStair) {
            mpMpriceStair = new MpMpriceStair();
        }
        try {
            BeanUtils.copyAllPropertys(mpMpriceStair, mpMpriceStairDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceStair", e);
            return null;
        }
        return mpMpriceStair;
    }

    /**
     * Converts stair models for makeMpriceStairDomainListMap. A null or empty list gives null, and
     * each element goes through makeStairDomain.
     */
    private List<MpMpriceStairDomain> makeStairDomain(List<MpMpriceStair> mpMpriceStairs) {
        if (ListUtil.isEmpty(mpMpriceStairs)) {
            return null;
        }
        List<MpMpriceStairDomain> mpMpriceStairDomains = new ArrayList<MpMpriceStairDomain>();
        for (MpMpriceStair mpMpriceStair : mpMpriceStairs) {
            MpMpriceStairDomain mpMpriceStairDomain = makeStairDomain(mpMpriceStair);
            if (null != mpMpriceStairDomain) {
                mpMpriceStairDomains.add(mpMpriceStairDomain);
            }
        }
        return mpMpriceStairDomains;
    }

    private MpMpriceStairDomain makeStairDomain(MpMpriceStair mpMpriceStair) {
        if (null == mpMpriceStair) {
            return null;
        }
        MpMpriceStairDomain mpMpriceStairDomain = new MpMpriceStairDomain();
        try {
            BeanUtils.copyAllPropertys(mpMpriceStairDomain, mpMpriceStair);
        } catch (Exception e) {
            return mpMpriceStairDomain;
        }
        return mpMpriceStairDomain;
    }

    private MpMpriceStairReDomain makeMpMpriceStairReDomain(MpMpriceStair mpMpriceStair) {
        if (null == mpMpriceStair) {
            return null;
        }
        MpMpriceStairReDomain reDomain = new MpMpriceStairReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, mpMpriceStair);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMpMpriceStairReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Returns the stairs matching paramMap, or null after logging. Callers pass either a rule's
     * tenant and code or one condition's full key.
     */
    private List<MpMpriceStair> queryMpMpriceStairModelPage(Map<String, Object> paramMap) {
        try {
            return mpMpriceStairMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceStairModel", e);
            return null;
        }
    }

    private int countMpMpriceStair(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceStairMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMpriceStair", e);
        }
        return count;
    }

    /**
     * Validates, copies and fills defaults for one stair. An invalid stair throws ApiException,
     * which stops any batch that contains it.
     */
    private MpMpriceStair createMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) {
        String err = checkMpMpriceStair(mpMpriceStairDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".saveMpMpriceStair.checkMpMpriceStair", err);
        }
        MpMpriceStair mpMpriceStair = makeMpMpriceStair(mpMpriceStairDomain, null);
        setMpMpriceStairDefault(mpMpriceStair);
        return mpMpriceStair;
    }

    /*****************************************************
    private static mpMpriceStair end
    ****************************************************/

    /**
     * 会员等级定级规则表新增保存服务
     * @param mpMpriceDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException {
        // A null mpriceCode means a new rule is created and inserted. A non-null code attaches
        // children to an existing rule looked up by tenant and code. If that lookup finds nothing,
        // the children are skipped and the final return throws a NullPointerException.
        MpMprice mpMprice=null;
        if(null==mpMpriceDomain.getMpriceCode()) {
        // createMpMprice validates and fills the defaults, including a generated mpriceCode, so
        // the code returned at the end is the new one.
        mpMprice = createMpMprice(mpMpriceDomain);
        // The rule row is inserted before any child rows. The children below copy its tenant and
        // code, so they point at the inserted code.
        saveMpMpriceModel(mpMprice);
        }else {
            // In this branch the domain is not copied onto the stored rule, so rule fields sent
            // with an existing code are not written; only children are added.
            mpMprice = getMpMpriceByCode(mpMpriceDomain.getTenantCode(), mpMpriceDomain.getMpriceCode());
        }
        if(null!=mpMprice&&ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceConfDomainList())) {
            // Conditions go first, then member values, then rule-level stairs. Inserts from an
            // earlier step are not undone here if a later step throws.
            this.saveMpriceConfListDomain(mpMpriceDomain.getMpMpriceConfDomainList(), mpMprice);
        }
        if(null!=mpMprice&&ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceMemDomainList())) {
            this.saveMpriceMemListDomain(mpMpriceDomain.getMpMpriceMemDomainList(), mpMprice);
        }
        if(null!=mpMprice&&ListUtil.isNotEmpty(mpMpriceDomain.getMpMpriceStairDomainList())) {
            // Unlike the two lists above, these stairs are inserted without a lookup for existing
            // matching rows.
            this.saveMprDpriceStairDomain(mpMpriceDomain.getMpMpriceStairDomainList(), mpMprice);
        }
        // The cache is refreshed only when the saved or loaded rule is in the started state.
        // getDataState must be non-null here; setMpMpriceDefault sets 0 for new rules.
        if (null != mpMprice && MpMpriceConstants.dataState_start.intValue() == mpMprice.getDataState().intValue()) {
            this.updateMpriceCache(mpMprice);
        }
        // Returns the generated or given code. saveAndUpdateMpMprice uses it to change the state
        // of the same rule.
        return mpMprice.getMpriceCode();
    }
    @Override
    public String saveAndUpdateMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException {
        // A blank code from the save skips the state change, and null is returned.
        String mpriceCode =this.saveMpMprice(mpMpriceDomain);
        if(StringUtils.isBlank(mpriceCode)) {
            return null;
        }
        // After saving, the state is requested as 1. makeDataSate may still replace it with the
        // started value when 1 is the audited state and the dates allow. The final state decides
        // whether the cache entry is removed or refreshed.
        this.updateMpMpriceStateByCode(mpMpriceDomain.getTenantCode(), mpriceCode, 1, null, null);
        return mpriceCode;
    }

    /**
     * Helper for saveMpMprice that keeps only the incoming conditions with no matching stored row
     * and inserts those. The check reads only rows already in the database, so two identical
     * conditions in the same incoming list are both inserted.
     */
    private void saveMpriceConfListDomain(List<MpMpriceConfDomain> mpMpriceConfDomainList,MpMprice mpMprice) {
        if(ListUtil.isEmpty(mpMpriceConfDomainList)||null==mpMprice) {
            return;
        }
        // Collects the conditions that pass the dedupe check. The incoming domains are changed
        // only by the copy of the parent's properties.
        List<MpMpriceConfDomain> mpMpriceConfDomainListStr = new ArrayList<MpMpriceConfDomain>();
        Map<String, Object> mpparammap = new HashMap<String, Object>();
        for(MpMpriceConfDomain mpMpriceConfDomain:mpMpriceConfDomainList) {
            try {
                // Copies the parent's properties onto each condition, so tenant and mpriceCode
                // come from the rule. Copy failures are ignored.
                BeanUtils.copyAllPropertys(mpMpriceConfDomain, mpMprice);
            } catch (Exception e) {
            }
            mpparammap.put("mpriceCode", mpMpriceConfDomain.getMpriceCode());
            mpparammap.put("tenantCode", mpMpriceConfDomain.getTenantCode());
            mpparammap.put("mpriceConfType", mpMpriceConfDomain.getMpriceConfType());
            mpparammap.put("mpriceConfValue", mpMpriceConfDomain.getMpriceConfValue());
            
            // A condition is inserted only when no row already matches code, tenant, type and
            // value. The single parameter map is reused and overwritten on each pass, so no keys
            // carry over because the same four are always set.
            List<MpMpriceConf>  mpMpriceConfs =    this.queryMpMpriceConfModelPage(mpparammap);
            if(ListUtil.isEmpty(mpMpriceConfs)) {
                mpMpriceConfDomainListStr.add(mpMpriceConfDomain);
            }
       }
        // Inserting through saveMpMpriceConfBatch also inserts any stair lists nested in these
        // conditions.
        this.saveMpMpriceConfBatch(mpMpriceConfDomainListStr);
       
    }
    /**
     * The same filter-then-insert flow as saveMpriceConfListDomain, for member values. An empty
     * list or a null rule does nothing.
     */
    private void saveMpriceMemListDomain(List<MpMpriceMemDomain> mpMpriceMemDomainList,MpMprice mpMprice) {
        if (!ListUtil.isEmpty(mpMpriceMemDomainList) && null != mpMprice) {
            List<MpMpriceMemDomain> mpMpriceMemDomainListStr = new ArrayList<MpMpriceMemDomain>();
            Map<String, Object> mpparammap = new HashMap<String, Object>();
            for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceMemDomainList) {
                try {
                    // This is the same dedupe for member values: tenant and code come from the
                    // parent, and the match is on type and value.
                    BeanUtils.copyAllPropertys(mpMpriceMemDomain, mpMprice);
                } catch (Exception e) {
                }
                mpparammap.put("mpriceCode", mpMpriceMemDomain.getMpriceCode());
                mpparammap.put("tenantCode", mpMpriceMemDomain.getTenantCode());
                mpparammap.put("mpriceMemType", mpMpriceMemDomain.getMpriceMemType());
                mpparammap.put("mpriceMemValue", mpMpriceMemDomain.getMpriceMemValue());

                List<MpMpriceMem> mpMpriceMems = this.queryMpMpriceMemModelPage(mpparammap);
                if (ListUtil.isEmpty(mpMpriceMems)) {
                    mpMpriceMemDomainListStr.add(mpMpriceMemDomain);
                }
            }
            // saveMpMpriceMemBatch validates every remaining row first. An empty list returns at
            // once without a mapper call.
            this.saveMpMpriceMemBatch(mpMpriceMemDomainListStr);

        }
    }

    /**
     * 会员等级定级规则表批量新增保存服务
     * @param mpMpriceDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceBatch(List<MpMpriceDomain> mpMpriceDomainList) throws ApiException {
        if (null == mpMpriceDomainList || mpMpriceDomainList.isEmpty()) {
            return null;
        }
        String mpriceCode = "";
        for (MpMpriceDomain mpMpriceDomain : mpMpriceDomainList) {
            // Each rule is saved separately, so a failure part-way keeps the rules saved before
            // it. Only the last code is returned; for an empty list null is returned.
            mpriceCode =saveMpMprice(mpMpriceDomain);
        }
        return mpriceCode;
    }

    /**
     * 会员等级定级规则表状态更新服务
     * @param mpriceId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Only a null id is filtered. The cache step below compares dataState with intValue, so
        // callers must pass a non-null target state.
        if (null == mpriceId) {
            return;
        }
        // The row is read before the update so that makeDataSate can check its dates and the cache
        // calls have its dimension fields.
        MpMprice oldMpMprice = this.getMpMprice(mpriceId);
        // The lookup result is not checked. An unknown id makes makeDataSate throw a
        // NullPointerException before any update is made.
        dataState = this.makeDataSate(oldMpMprice, dataState);
        // oldDataState makes this a conditional update. A row already moved by another caller
        // matches zero rows and raises ApiException, and the cache is then left as it was.
        this.updateStateMpMpriceModel(mpriceId, dataState, oldDataState, paramMap);
        // Any state other than started removes the rule from the cache; started re-adds it using
        // the row as it was before the update.
        if (MpMpriceConstants.dataState_start.intValue() != dataState.intValue()) {
            this.deleteMpriceCache(oldMpMprice);
        } else if (MpMpriceConstants.dataState_start.intValue() == dataState.intValue()) {
            this.updateMpriceCache(oldMpMprice);
        }
    }
    /**
     * Opcode-keyed twin of updateMpMpriceState: the row is found by mpriceOpcode, the same
     * promotion runs, and the same cache rule follows.
     */
    @Override
    public void updateMpMpriceStatepm(String mpriceOpcode, Integer dataState, Integer oldDataState,
                                    Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceOpcode) {
            return;
        }
        MpMprice oldMpMprice = this.getMpMpriceModelByopcode(mpriceOpcode);
        dataState = this.makeDataSate(oldMpMprice, dataState);
        this.updateStateMpMpriceModelopcode(mpriceOpcode, dataState, oldDataState, paramMap);

        if (MpMpriceConstants.dataState_start.intValue() != dataState.intValue()) {
            this.deleteMpriceCache(oldMpMprice);
        } else if (MpMpriceConstants.dataState_start.intValue() == dataState.intValue()) {
            this.updateMpriceCache(oldMpMprice);
        }

    }

    /**
     * 会员等级定级规则表根据code状态更新服务
     * @param tenantCode
     * @param mpriceCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceStateByCode(String tenantCode, String mpriceCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        // Both codes must be non-blank, or the call returns without reading or updating anything.
        if (StringUtils.isBlank(mpriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The cache calls use the row read before the update, so the cached copy carries the old
        // row's fields.
        MpMprice oldMpMprice = this.getMpMpriceByCode(tenantCode, mpriceCode);
        // Here the promotion decides the stored state. saveAndUpdateMpMprice and sendExaminePrice
        // both change rule state through this method.
        dataState = this.makeDataSate(oldMpMprice, dataState);
        
        // The update is keyed by tenant and code. oldDataState and paramMap pass through unchanged
        // to the conditional update.
        this.updateStateMpMpriceModelByCode(tenantCode, mpriceCode, dataState, oldDataState, paramMap);
       
        if (MpMpriceConstants.dataState_start.intValue() != dataState.intValue()) {
            this.deleteMpriceCache(oldMpMprice);
        } else if (MpMpriceConstants.dataState_start.intValue() == dataState.intValue()) {
            this.updateMpriceCache(oldMpMprice);
        }
    }

    /**
     * Turns a request to move into the audited state into the started state when the rule is
     * active right now. That is the case with no start and no end date, or with both dates set and
     * start <= now < end. Example: start 10:00, end 18:00, now 12:00 gives started; now 18:00
     * keeps audited. Any other requested state passes through unchanged. The caller must pass a
     * non-null oldMprice and dataState, and getSysDate must succeed; otherwise this throws a
     * NullPointerException.
     */
    private Integer makeDataSate(MpMprice oldMprice, Integer dataState) {
        // Reads the database time once, so both date tests compare against the same instant.
        long sysTime = this.getSysDate().getTime();
        if (null == oldMprice.getMpriceSydate() && null == oldMprice.getMpriceEydate()
                && MpMpriceConstants.dataState_audt.intValue() == dataState.intValue()) {
            dataState = MpMpriceConstants.dataState_start.intValue();
        }
        // A rule with only one of the two dates set never gets promoted here and stays in the
        // requested audited state.
        if (null != oldMprice.getMpriceSydate() && null != oldMprice.getMpriceEydate()
                && MpMpriceConstants.dataState_audt.intValue() == dataState.intValue()
                && oldMprice.getMpriceSydate().getTime() <= sysTime
                && oldMprice.getMpriceEydate().getTime() > sysTime) {
            dataState = MpMpriceConstants.dataState_start.intValue();
        }
        return dataState;

    }

    /**
     * 会员等级定级规则表修改服务
     * @param mpMpriceDomain
     * @throws ApiException
     */
    @Override
    public void updateMpMprice(MpMpriceDomain mpMpriceDomain) throws ApiException {
        // Validation comes first, then the stored row by id. A missing id or an unknown row raises
        // ApiException before any write.
        String err = checkMpMprice(mpMpriceDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateMpMprice.checkMpMprice", err);
        }
        MpMprice oldMpMprice = this.getMpMpriceModelById(mpMpriceDomain.getMpriceId());
        if (null == oldMpMprice) {
            throw new ApiException(SYS_CODE + ".updateMpMprice.null", "数据为空");
        }
        // The domain is copied over the loaded row, so the update writes the stored row with the
        // caller's changes applied.
        MpMprice mpMprice = makeMpMprice(mpMpriceDomain, oldMpMprice);
        // Refreshes only the modified time. The created time and the code come from the stored
        // row.
        setMpMpriceUpdataDefault(mpMprice);
        this.updateMpMpriceModel(mpMprice);
        // Cache maintenance follows the state after the update. A rule that leaves the started
        // state is removed from the cache.
        if (MpMpriceConstants.dataState_start.intValue() != mpMprice.getDataState().intValue()) {
            this.deleteMpriceCache(mpMprice);
        } else if (MpMpriceConstants.dataState_start.intValue() == mpMprice.getDataState().intValue()) {
            this.updateMpriceCache(mpMprice);
        }
    }

    /**
     * 会员等级定级规则表获取服务
     * @param mpriceId
     * @return
     */
    @Override
    public MpMprice getMpMprice(Integer mpriceId) {
        if (null == mpriceId) {
            return null;
        }
        return getMpMpriceModelById(mpriceId);
    }

    /**
     * 会员等级定级规则表删除服务
     * @param mpriceId
     * @throws ApiException
     */
    @Override
    public void deleteMpMprice(Integer mpriceId) throws ApiException {
        if (null == mpriceId) {
            return;
        }
        // The row is read first because deleteMpriceCache needs its tenant, dimensions and code to
        // find the cached entries.
        MpMprice upMprice =this.getMpMpriceModelById(mpriceId);
        if(null==upMprice) {
            throw new ApiException(SYS_CODE + ".updateMpMprice.null", "数据为空");
        }
        // The cache entries are removed before the row is deleted. If the delete then fails, the
        // cache no longer holds a rule that still exists.
        deleteMpriceCache(upMprice);
        this.deleteMpMpriceModel(mpriceId);
    }

    /**
     * 会员等级定级规则表查询服务
     * @param map
     * @return
     */
    @Override
    public QueryResult<MpMprice> queryMpMpricePage(Map<String, Object> map) {
        // The list and the count run as two separate queries on the same map. A failure in either
        // is logged and yields a null list or a zero count, not an exception.
        List<MpMprice> mpMpriceList = queryMpMpriceModelPage(map);
        QueryResult<MpMprice> result = new QueryResult<MpMprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMprice(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceList);
        return result;
    }
    
    /**
     * 会员等级定级规则表去重查询服务
     * @param map
     * @return
     */
    @Override
    public QueryResult<MpMprice> queryMpMpricePageDistinct(Map<String, Object> map) {
        // Distinct variant of queryMpMpricePage. The list and the count both come from the
        // distinct mapper queries.
        List<MpMprice> mpMpriceList = queryMpMpriceModelPageDistinct(map);
        // This logs the full result list as JSON at error level on every call.
        this.logger.error(SYS_CODE + ".queryMpMpricePageDistinct.mpMpriceList", JsonUtil.buildNormalBinder().toJson(mpMpriceList));
        QueryResult<MpMprice> result = new QueryResult<MpMprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceDistinct(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceList);
        return result;
    }

 
    private int countMpMpriceDistinct(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mpMpriceMapper.countDistinct(paramMap);
            // This logs the distinct count at error level on every call.
            this.logger.error(SYS_CODE + ".queryMpMpricePageDistinct.mpMpriceList", Integer.valueOf(count));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMpMprice", e);
        }
        return count;
    }
    /**
     * Returns the distinct rows for paramMap, or null after logging a failure.
     */
    private List<MpMprice> queryMpMpriceModelPageDistinct(Map<String, Object> paramMap) {
        try {
            return mpMpriceMapper.queryDistinct(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceModel", e);
            return null;
        }
    }

    /**
     * 会员等级定级规则表根据code获取服务
     * @param tenantCode
     * @param mpriceCode
     * @return
     * @throws ApiException
     */
    @Override
    public MpMprice getMpMpriceByCode(String tenantCode, String mpriceCode) throws ApiException {
        // Both keys are required. A blank tenant or code returns null without a query, the same
        // result as a row that does not exist.
        if (StringUtils.isBlank(mpriceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceCode", mpriceCode);

        return this.getMpMpriceModelByCode(map);
    }

    /**
     * 会员等级定级规则表根据code删除服务
     * @param tenantCode
     * @param mpriceCode
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceByCode(String tenantCode, String mpriceCode) throws ApiException {
        // Both keys are required. Blank input returns without a delete, and a code that matches no
        // row raises ApiException in the helper.
        if (StringUtils.isBlank(mpriceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceCode", mpriceCode);
        
        this.delMpMpriceModelByCode(map);
    }

    /**
     * 会员客户定级规则表会员值保存服务
     * @param mpMpriceMemDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) throws ApiException {
        // Validates, inserts and returns the code, which is the generated one when the domain had
        // none.
        MpMpriceMem mpMpriceMem = createMpMpriceMem(mpMpriceMemDomain);
        this.saveMpMpriceMemModel(mpMpriceMem);
        return mpMpriceMem.getMpriceMemCode();
    }

    /**
     * 会员客户定级规则表会员值保存服务
     * @param mpMpriceMemDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceMemBatch(List<MpMpriceMemDomain> mpMpriceMemDomainList) throws ApiException {
        if (null == mpMpriceMemDomainList || mpMpriceMemDomainList.isEmpty()) {
            return null;
        }
        List<MpMpriceMem> mpMpriceMemList = new ArrayList<MpMpriceMem>();
        String mpriceMemCode = "";
        for (MpMpriceMemDomain mpMpriceMemDomain : mpMpriceMemDomainList) {
            // Each domain is validated and given defaults in turn. An invalid one throws before
            // the batch insert, so nothing from the list is saved, and only the last code is
            // returned.
            MpMpriceMem mpMpriceMem = createMpMpriceMem(mpMpriceMemDomain);
            mpriceMemCode = mpMpriceMem.getMpriceMemCode();
            mpMpriceMemList.add(mpMpriceMem);
        }
        this.saveMpMpriceMemBatchModel(mpMpriceMemList);
        return mpriceMemCode;
    }

    /**
     * 会员客户定级规则表会员值状态更新服务
     * @param mpriceMemId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceMemState(Integer mpriceMemId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceMemId) {
            return;
        }
        // No cache work here. A cached rule keeps its old member list until updateMpriceCache or a
        // full reload rebuilds it from the database.
        this.updateStateMpMpriceMemModel(mpriceMemId, dataState, oldDataState, paramMap);
    }

    /**
     * 会员客户定级规则表会员值状态更新服务
     * @param tenantCode
     * @param mpriceMemCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceMemStateByCode(String tenantCode, String mpriceMemCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceMemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateMpMpriceMemModelByCode(tenantCode, mpriceMemCode, dataState, oldDataState, paramMap);
    }

    /**
     * 会员客户定级规则表会员值修改服务
     * @param mpMpriceMemDomain
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) throws ApiException {
        // Validation needs the same fields as an insert, so an update must resend tenant, value,
        // type and the parent code.
        String err = checkMpMpriceMem(mpMpriceMemDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceMem.checkMpMpriceMem", err);
        }
        MpMpriceMem oldMpMpriceMem = this.getMpMpriceMemModelById(mpMpriceMemDomain.getMpriceMemId());
        if (null == oldMpMpriceMem) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceMem.null", "数据为空");
        }
        // The domain is copied over the stored row before the selective update. No cache entry is
        // refreshed.
        MpMpriceMem mpMpriceMem = makeMpMpriceMem(mpMpriceMemDomain, oldMpMpriceMem);
        setMpMpriceMemUpdataDefault(mpMpriceMem);
        this.updateMpMpriceMemModel(mpMpriceMem);
    }

    /**
     * 会员客户定级规则表会员值获取服务
     * @param mpriceMemId
     * @return
     */
    @Override
    public MpMpriceMem getMpMpriceMem(Integer mpriceMemId) {
        if (null == mpriceMemId) {
            return null;
        }
        return this.getMpMpriceMemModelById(mpriceMemId);
    }

    /**
     * 会员客户定级规则表会员值删除服务
     * @param mpriceMemId
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceMem(Integer mpriceMemId) throws ApiException {
        if (null == mpriceMemId) {
            return;
        }
        // Removes only this member value row. The cached rule still lists it until the rule's
        // cache entry is rebuilt.
        this.deleteMpMpriceMemModel(mpriceMemId);
    }

    /**
     * 会员客户定级规则表会员值查询服务
     * @param map
     * @return
     */
    @Override
    public QueryResult<MpMpriceMem> queryMpMpriceMemPage(Map<String, Object> map) {
        // List and count for member values, each from its own query on the same map.
        List<MpMpriceMem> mpMpriceMemList = queryMpMpriceMemModelPage(map);
        QueryResult<MpMpriceMem> result = new QueryResult<MpMpriceMem>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceMem(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceMemList);
        return result;
    }

    /**
     * 会员客户定级规则表会员值根据code获取服务
     * @param tenantCode
     * @param mpriceMemCode
     * @return
     * @throws ApiException
     */
    @Override
    public MpMpriceMem getMpMpriceMemByCode(String tenantCode, String mpriceMemCode) throws ApiException {
        // Both keys are required. Blank input returns null without a query.
        if (StringUtils.isBlank(mpriceMemCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceMemCode", mpriceMemCode);

        return this.getMpMpriceMemModelByCode(map);
    }

    /**
     * 会员客户定级规则表会员值根据code删除服务
     * @param tenantCode
     * @param mpriceMemCode
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceMemByCode(String tenantCode, String mpriceMemCode) throws ApiException {
        // Both keys are required. A code that matches no row raises ApiException from the helper.
        if (StringUtils.isBlank(mpriceMemCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceMemCode", mpriceMemCode);

        this.delMpMpriceMemModelByCode(map);
    }

    /**
     * 会员定级条件表（支持数量、金额）保存服务
     * @param mpMpriceConfDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) throws ApiException {
        MpMpriceConf mpMpriceConf = createMpMpriceConf(mpMpriceConfDomain);
        this.saveMpMpriceConfModel(mpMpriceConf);
        // The parent condition row is inserted before its stairs. Each stair first receives the
        // condition's properties through the copy in makeMprDpriceStairDomainByConf.
        this.makeMprDpriceStairDomainByConf(mpMpriceConfDomain);
        // Returns the condition's own code, not the code of any stair saved with it.
        return mpMpriceConf.getMpriceConfCode();
    }

    /**
     * 会员定级条件表（支持数量、金额）保存服务
     * @param mpMpriceConfDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceConfBatch(List<MpMpriceConfDomain> mpMpriceConfDomainList) throws ApiException {
        if (null == mpMpriceConfDomainList || mpMpriceConfDomainList.isEmpty()) {
            return null;
        }
        List<MpMpriceConf> mpMpriceConfList = new ArrayList<MpMpriceConf>();
        String mpriceConfCode = "";
        for (MpMpriceConfDomain mpMpriceConfDomain : mpMpriceConfDomainList) {
            // Validates the condition and fills its defaults before its stairs are handled, so an
            // invalid condition throws before its own stairs are saved.
            MpMpriceConf mpMpriceConf = createMpMpriceConf(mpMpriceConfDomain);
            mpriceConfCode = mpMpriceConf.getMpriceConfCode();
            mpMpriceConfList.add(mpMpriceConf);
            // The stairs for each condition are inserted inside the loop, before the conditions
            // themselves are batch-inserted after it. A failing condition insert leaves those
            // stairs already saved.
            this.makeMprDpriceStairDomainByConf(mpMpriceConfDomain);
            
        }
        this.saveMpMpriceConfBatchModel(mpMpriceConfList);
        // Returns the code of the last condition in the list.
        return mpriceConfCode;
    }

    /**
     * Stamps each nested stair with its condition's fields, then inserts them as one batch. Each
     * stair must then pass checkMpMpriceStair, which needs the tenant and mpriceCode supplied by
     * the copy.
     */
    private  void  makeMprDpriceStairDomainByConf(MpMpriceConfDomain mpMpriceConfDomain) throws ApiException {
        if (null == mpMpriceConfDomain||ListUtil.isEmpty(mpMpriceConfDomain.getMpMpriceStairDomainList())) {
            return;
        }
        for (MpMpriceStairDomain mpriceStairDomain:mpMpriceConfDomain.getMpMpriceStairDomainList()) {
            try {
                // Copies condition fields onto each stair, such as tenant, code, type, term and
                // value. A copy failure is logged, and the stair is still saved with whatever
                // fields it has.
                BeanUtils.copyAllPropertys(mpriceStairDomain, mpMpriceConfDomain);
            } catch (Exception e) {
                this.logger.error("mpr.MpMpriceServiceImplmakeMprDpriceStairDomain.e", e);
            }
        }
       // A validation failure on any stair propagates and stops the caller, including the loop in
       // saveMpMpriceConfBatch.
       this.saveMpMpriceStairBatch(mpMpriceConfDomain.getMpMpriceStairDomainList());

        
    }

    /**
     * Used by saveMpMprice for stairs sent directly on a rule. Each one takes the rule's tenant
     * and code before the batch insert.
     */
    private  void  saveMprDpriceStairDomain(List<MpMpriceStairDomain> mpriceStairDomainList,MpMprice mpMprice) throws ApiException {
        if (ListUtil.isEmpty(mpriceStairDomainList)||null==mpMprice) {
            return;
        }
        for (MpMpriceStairDomain mpMpriceStairDomain:mpriceStairDomainList) {
            try {
                // Stairs given directly on a rule take its properties. Failures are ignored
                // silently.
                BeanUtils.copyAllPropertys(mpMpriceStairDomain, mpMprice);
            } catch (Exception e) {
            }
        }
       this.saveMpMpriceStairBatch(mpriceStairDomainList);

        
    }
    
    /**
     * 会员定级条件表（支持数量、金额）状态更新服务
     * @param mpriceConfId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceConfState(Integer mpriceConfId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceConfId) {
            return;
        }
        // State change for the condition row only. Its stairs and the cached rule are not touched.
        this.updateStateMpMpriceConfModel(mpriceConfId, dataState, oldDataState, paramMap);
    }

    /**
     * 会员定级条件表（支持数量、金额）状态更新服务
     * @param tenantCode
     * @param mpriceConfCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceConfStateByCode(String tenantCode, String mpriceConfCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Keyed by tenant and condition code. The tenant check happens here, before the helper.
        this.updateStateMpMpriceConfModelByCode(tenantCode, mpriceConfCode, dataState, oldDataState, paramMap);
    }

    /**
     * 会员定级条件表（支持数量、金额）修改服务
     * @param mpMpriceConfDomain
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) throws ApiException {
        String err = checkMpMpriceConf(mpMpriceConfDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceConf.checkMpMpriceConf", err);
        }
        MpMpriceConf oldMpMpriceConf = this.getMpMpriceConfModelById(mpMpriceConfDomain.getMpriceConfId());
        if (null == oldMpMpriceConf) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceConf.null", "数据为空");
        }
        // The domain is copied over the stored condition before the selective update. The cache is
        // not refreshed.
        MpMpriceConf mpMpriceConf = makeMpMpriceConf(mpMpriceConfDomain, oldMpMpriceConf);
        setMpMpriceConfUpdataDefault(mpMpriceConf);
        this.updateMpMpriceConfModel(mpMpriceConf);
    }

    /**
     * 会员定级条件表（支持数量、金额）获取服务
     * @param mpriceConfId
     * @return
     */
    @Override
    public MpMpriceConf getMpMpriceConf(Integer mpriceConfId) {
        if (null == mpriceConfId) {
            return null;
        }
        return this.getMpMpriceConfModelById(mpriceConfId);
    }

    /**
     * 会员定级条件表（支持数量、金额）删除服务
     * @param mpriceConfId
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceConf(Integer mpriceConfId) throws ApiException {
        if (null == mpriceConfId) {
            return;
        }
        // Removes only the condition row through the mapper. No stair rows are deleted here, and
        // no cache entry is changed.
        this.deleteMpMpriceConfModel(mpriceConfId);
    }

    /**
     * 会员定级条件表（支持数量、金额）查询服务
     * @param map
     * @return
     */
    @Override
    public QueryResult<MpMpriceConf> queryMpMpriceConfPage(Map<String, Object> map) {
        // List and count for conditions. A failed query is logged and gives a null list or a zero
        // count.
        List<MpMpriceConf> mpMpriceConfList = queryMpMpriceConfModelPage(map);
        QueryResult<MpMpriceConf> result = new QueryResult<MpMpriceConf>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceConf(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceConfList);
        return result;
    }

    /**
     * 会员定级条件表（支持数量、金额）根据code获取服务
     * @param tenantCode
     * @param mpriceConfCode
     * @return
     * @throws ApiException
     */
    @Override
    public MpMpriceConf getMpMpriceConfByCode(String tenantCode, String mpriceConfCode) throws ApiException {
        // Both keys are required. Blank input returns null without a query.
        if (StringUtils.isBlank(mpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceConfCode", mpriceConfCode);
        return this.getMpMpriceConfModelByCode(map);
    }

    /**
     * 会员定级条件表（支持数量、金额）根据code删除服务
     * @param tenantCode
     * @param mpriceConfCode
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceConfByCode(String tenantCode, String mpriceConfCode) throws ApiException {
        // Both keys are required. A code that matches no row raises ApiException from the helper.
        if (StringUtils.isBlank(mpriceConfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceConfCode", mpriceConfCode);

        this.delMpMpriceConfModelByCode(map);
    }
    /**
     * The cache key names: a map of tenant plus one dimension, a per-dimension string prefix, and
     * a map of tenant plus channel holding joined opcodes.
     */
    private String cachekey = "ChannelCode-TenantCode";
    private String cachekeyNew = "new-ChannelCode-TenantCode";
    private String cachekeyChannelCodeMpr = "mpr-ChannelCode-TenantCode";
    /**
     * 加载启用状态的价格规则到缓存，无数据时清除缓存
     */
    @Override
    public void queryMpriceLoadCache() {
        this.logger.info("MpMpriceService.queryMpriceLoadCache", "===========start==========");
        Map<String, Object> mpparammap = new HashMap<String, Object>();
        // Only started rules are loaded, so audited, no and deleted rules are left out of every
        // cache shape.
        mpparammap.put("dataState", MpMpriceConstants.dataState_start);
        // No startRow or rows keys are set here, unlike in the sweeps that call the same query.
        List<MpMprice> mpriceList = this.queryMpMpriceModelPage(mpparammap);
        // With no started rules, both map-shaped keys are deleted. The per-dimension keys under
        // cachekeyNew are left as they are.
        if (null == mpriceList || mpriceList.isEmpty()) {
            DisUtil.delVer(cachekey);
            DisUtil.delVer(cachekeyChannelCodeMpr);
            this.logger.info("MpMpriceService.queryMpriceLoadCache", "===========del-end==========");
            return;
        }
        // ddMap holds the JSON for each tenant-dimension key and ddMprMap the joined opcodes for
        // each tenant-channel key. Both are filled in full before each is written in one call.
        Map<String, String> ddMap = new ConcurrentHashMap<String, String>();
        Map<String, String> ddMprMap = new ConcurrentHashMap<String, String>();
        // Reused for every rule. Its tenant and code keys are overwritten on each pass, so it
        // always holds the current rule's pair.
        Map<String, Object> confparammap = new HashMap<String, Object>();
        // Groups rules before serializing: ddListMap by tenant and dimension value, newddListMap
        // by the five-part key, and ddListMprMap as opcode sets per tenant and channel.
        Map<String,List<MpMpriceDomain>> ddListMap = new ConcurrentHashMap<String,List<MpMpriceDomain>>();
        Map<String,List<MpMpriceDomain>> newddListMap = new ConcurrentHashMap<String,List<MpMpriceDomain>>();
        Map<String, Set<String>> ddListMprMap = new ConcurrentHashMap<String, Set<String>>();
        // va is declared once, outside the loop, so a rule with all three dimensions blank
        // inherits the value left by the previous rule. It is "all" only until the first rule sets
        // a non-blank goods class, channel or member code.
        String  va = "all";
        // Builds three cache shapes from every started rule: a list per tenant plus one dimension
        // value, a comma-joined opcode set per tenant plus channel, and a list per full dimension
        // key. The two map-shaped entries are written whole at the end. The per-dimension entries
        // are written one at a time, so entries for rules that are no longer started are never
        // cleared here.
        for (MpMprice mpMprice : mpriceList) {
            if (StringUtils.isBlank(mpMprice.getGoodsClass())) {
                mpMprice.setGoodsClass("");
            }else {
                // The precedence is member code over channel over goods class: the last non-blank
                // one among the three wins as va, because each later check overwrites the earlier
                // one.
                va =mpMprice.getGoodsClass();
            }
            if (StringUtils.isBlank(mpMprice.getChannelCode())) {
                mpMprice.setChannelCode("");
            }else {
                va =mpMprice.getChannelCode();
            }
            if (StringUtils.isBlank(mpMprice.getMemberMcode())) {
                mpMprice.setMemberMcode("");
            }else {
                va =mpMprice.getMemberMcode();
            }
            if (StringUtils.isBlank(mpMprice.getMpriceOpcode())) {
                mpMprice.setMpriceOpcode("");
            }
            // Copies the started rule into a fresh domain, which gets the child lists attached
            // below. The blank dimensions were already replaced with empty strings above, so the
            // domain carries those.
            MpMpriceDomain mpMpriceDomain = makeMprDpriceDomain(null, mpMprice);
            confparammap.put("mpriceCode", mpMprice.getMpriceCode());
            confparammap.put("tenantCode", mpMprice.getTenantCode());
            
            // Each condition is returned with its stair rows attached only when tenant, type,
            // mprice code, term and value are all non-blank.
            List<MpMpriceConf> upcachelist = this.queryMpMpriceConfAndStairModelPage(confparammap);
            mpMpriceDomain.setMpMpriceConfDomainList(makeConfDomain(upcachelist));
            
            // Member values are queried with the same tenant and code map as the conditions.
            List<MpMpriceMem>  mpMpriceMemList = queryMpMpriceMemModelPage(confparammap);
            mpMpriceDomain.setMpMpriceMemDomainList(makeMemDomain(mpMpriceMemList));
            // Example: tenant T1 with goods class G1 and channel C1 gives the key T1-C1, since the
            // channel is checked after the goods class.
            String key = mpMprice.getTenantCode() + "-" + va;
            // Stairs are fetched here a second time for the whole rule and grouped by their
            // condition key, in addition to the copies attached to each condition above.
            List<MpMpriceStair> mpMpriceStairs = queryMpMpriceStairModelPage(confparammap);
            mpMpriceDomain.setMpriceStairDomainListMap(makeMpriceStairDomainListMap(mpMpriceStairs, mpMpriceDomain));
            
            List<MpMpriceDomain> mlist = ddListMap.get(key);
            if (null == mlist) {
                mlist = new ArrayList<MpMpriceDomain>();
                ddListMap.put(key, mlist);
            }
            mlist.add(mpMpriceDomain);
            
            String mprKey = mpMprice.getTenantCode() + "-" + mpMprice.getChannelCode();
            Set<String> mMprSet = ddListMprMap.get(mprKey);
            if (null == mMprSet) {
                mMprSet = new HashSet<String>();
                ddListMprMap.put(mprKey, mMprSet);
            }
            // Sets collapse repeated opcodes. A blank opcode was turned into an empty string,
            // which is also added and becomes an empty element in the joined string.
            mMprSet.add(mpMpriceDomain.getMpriceOpcode());
            
            
            // The per-dimension cache key joins tenant, goods class, channel, member code and
            // opcode with "-". Blank parts were set to "" just above, so they show up as empty
            // segments, for example "T1--C1--". deleteMpriceCache and updateMpriceCache must build
            // the same string for the same row.
            String newkey = mpMprice.getTenantCode() + "-" + mpMprice.getGoodsClass()+"-"+mpMprice.getChannelCode()+"-"+mpMprice.getMemberMcode()+"-"+mpMprice.getMpriceOpcode();
            List<MpMpriceDomain> newmlist = newddListMap.get(newkey);
            if (null == newmlist) {
                newmlist = new ArrayList<MpMpriceDomain>();
                newddListMap.put(newkey, newmlist);
            }
            newmlist.add(mpMpriceDomain);
       }
        // Nothing is written to the remote cache until every rule has been processed, so an
        // exception inside the loop leaves all three shapes untouched. Each tenant-dimension list
        // is sorted by ascending weight before it is serialized.
        for (String key : ddListMap.keySet()) {
            ddMap.put(key, JsonUtil.buildNormalBinder().toJson(mprDomainsort(ddListMap.get(key))));
        }
        for (String key : newddListMap.keySet()) {
            // Per-dimension entries are written one key at a time with setVer, each as its own
            // remote string under the cachekeyNew prefix.
            DisUtil.setVer(cachekeyNew + "-" + key, JsonUtil.buildNormalBinder().toJson(mprDomainsort(newddListMap.get(key))));
        }
        
        for (String key : ddListMprMap.keySet()) {
            // The stream joins the opcodes with commas in HashSet iteration order. Duplicate
            // opcodes within the same tenant-channel collapse to one.
            String skuNo = ddListMprMap.get(key).stream().collect(Collectors.joining(","));
            ddMprMap.put(key, skuNo);
        }

        // setMapVer receives the whole map for the key. Whether it replaces or merges the stored
        // map is decided inside DisUtil.
        DisUtil.setMapVer(cachekey, ddMap);
        DisUtil.setMapVer(cachekeyChannelCodeMpr, ddMprMap);
        this.logger.info("MpMpriceService.queryMpriceLoadCache", "===========add-end==========");
       
    }
    @Override
    public void deleteMpMpriceConfByIds(List<Integer> mpriceConfIds) {
        if(ListUtil.isEmpty(mpriceConfIds)) {
            return;
        }
        // Ids are deleted one at a time. A failing id stops the loop, and the ids before it stay
        // deleted.
        for (Integer mpriceConfid : mpriceConfIds) {
            this.deleteMpMpriceConf(mpriceConfid);
        }

    }
    @Override
    public void deleteMpMpriceMemByIds(List<Integer> mpriceMemIds) {
        if(ListUtil.isEmpty(mpriceMemIds)) {
            return;
        }
        // Same one-at-a-time loop for member values. An id that matches no row raises ApiException
        // and stops the rest.
        for (Integer mpriceMemid : mpriceMemIds) {
            this.deleteMpMpriceMem(mpriceMemid);
        }
    }
    

    /**
     * 会员定级规则明细表，会员等级定级规则表子表保存服务
     * @param mpMpriceStairDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) throws ApiException {
        // Validates, inserts and returns the stair code. The cache is not changed.
        MpMpriceStair mpMpriceStair = createMpMpriceStair(mpMpriceStairDomain);
        this.saveMpMpriceStairModel(mpMpriceStair);
        return mpMpriceStair.getMpriceStairCode();
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表保存服务
     * @param mpMpriceStairDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMpMpriceStairBatch(List<MpMpriceStairDomain> mpMpriceStairDomainList) throws ApiException {
        if (null == mpMpriceStairDomainList || mpMpriceStairDomainList.isEmpty()) {
            return null;
        }
        List<MpMpriceStair> mpMpriceStairList = new ArrayList<MpMpriceStair>();
        String mpriceStairCode = "";
        for (MpMpriceStairDomain mpMpriceStairDomain : mpMpriceStairDomainList) {
            // Every stair is validated and given defaults before the single insert, so one invalid
            // stair prevents the whole batch.
            MpMpriceStair mpMpriceStair = createMpMpriceStair(mpMpriceStairDomain);
            mpriceStairCode = mpMpriceStair.getMpriceStairCode();
            mpMpriceStairList.add(mpMpriceStair);
        }
        this.saveMpMpriceStairBatchModel(mpMpriceStairList);
        return mpriceStairCode;
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表状态更新服务
     * @param mpriceStairId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceStairState(Integer mpriceStairId, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException {
        if (null == mpriceStairId) {
            return;
        }
        // State change for one stair row by id. The cache is not changed.
        this.updateStateMpMpriceStairModel(mpriceStairId, dataState, oldDataState, paramMap);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表状态更新服务
     * @param tenantCode
     * @param mpriceStairCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceStairStateByCode(String tenantCode, String mpriceStairCode, Integer dataState,
            Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(mpriceStairCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // Keyed by tenant and stair code. The tenant check happens here, before the helper.
        this.updateStateMpMpriceStairModelByCode(tenantCode, mpriceStairCode, dataState, oldDataState, paramMap);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表修改服务
     * @param mpMpriceStairDomain
     * @throws ApiException
     */
    @Override
    public void updateMpMpriceStair(MpMpriceStairDomain mpMpriceStairDomain) throws ApiException {
        String err = checkMpMpriceStair(mpMpriceStairDomain);
        if (StringUtils.isNotBlank(err)) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceStair.checkMpMpriceStair", err);
        }
        MpMpriceStair oldMpMpriceStair = this.getMpMpriceStairModelById(mpMpriceStairDomain.getMpriceStairId());
        if (null == oldMpMpriceStair) {
            throw new ApiException(SYS_CODE + ".updateMpMpriceStair.null", "数据为空");
        }
        // The domain is copied over the stored stair, and the full update writes it back. No cache
        // entry is refreshed.
        MpMpriceStair mpMpriceStair = makeMpMpriceStair(mpMpriceStairDomain, oldMpMpriceStair);
        setMpMpriceStairUpdataDefault(mpMpriceStair);
        this.updateMpMpriceStairModel(mpMpriceStair);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表获取服务
     * @param mpriceStairId
     * @return
     */
    @Override
    public MpMpriceStair getMpMpriceStair(Integer mpriceStairId) {
        if (null == mpriceStairId) {
            return null;
        }
        return this.getMpMpriceStairModelById(mpriceStairId);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表删除服务
     * @param mpriceStairId
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceStair(Integer mpriceStairId) throws ApiException {
        if (null == mpriceStairId) {
            return;
        }
        // Removes one stair row by id. Exactly one row must be deleted.
        this.deleteMpMpriceStairModel(mpriceStairId);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表查询服务
     * @param map
     * @return
     */
    @Override
    public QueryResult<MpMpriceStair> queryMpMpriceStairPage(Map<String, Object> map) {
        // List and count for stairs, each from its own query on the same map.
        List<MpMpriceStair> mpMpriceStairList = queryMpMpriceStairModelPage(map);
        QueryResult<MpMpriceStair> result = new QueryResult<MpMpriceStair>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceStair(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceStairList);
        return result;
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表根据code获取服务
     * @param tenantCode
     * @param mpriceStairCode
     * @return
     * @throws ApiException
     */
    @Override
    public MpMpriceStair getMpMpriceStairByCode(String tenantCode, String mpriceStairCode) throws ApiException {
        // Both keys are required. Blank input returns null without a query.
        if (StringUtils.isBlank(mpriceStairCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceStairCode", mpriceStairCode);
        return this.getMpMpriceStairModelByCode(map);
    }

    /**
     * 会员定级规则明细表，会员等级定级规则表子表根据code删除服务
     * @param tenantCode
     * @param mpriceStairCode
     * @throws ApiException
     */
    @Override
    public void deleteMpMpriceStairByCode(String tenantCode, String mpriceStairCode) throws ApiException {
        // Both keys are required. A code that matches no row raises ApiException from the helper.
        if (StringUtils.isBlank(mpriceStairCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("mpriceStairCode", mpriceStairCode);

        this.delMpMpriceStairModelByCode(map);
    }
    /**
     * This is per-instance state and applies only as long as one service instance handles every
     * run.
     */
    private boolean PriceLoadFlag;

    /**
     * Removes one rule from all three cache shapes by rebuilding the keys queryMpriceLoadCache
     * used for it. It works from the row itself, so the row must still have the dimension values
     * it had when it was cached; otherwise it looks under different keys.
     */
    private void deleteMpriceCache(MpMprice oldMpMprice) {
        if(null==oldMpMprice) {
            return;
        }
        // Uses the same precedence as the full load, member code over channel over goods class,
        // but starts from all on each call. A rule with no dimensions therefore maps to
        // tenant-all.
        String  va = "all";
        if (StringUtils.isBlank(oldMpMprice.getGoodsClass())) {
            // This mutates the passed model: blank dimensions are set to "" so the keys match what
            // queryMpriceLoadCache built. Callers see the change.
            oldMpMprice.setGoodsClass("");
        }else {
            va =oldMpMprice.getGoodsClass();
        }
        if (StringUtils.isBlank(oldMpMprice.getChannelCode())) {
            oldMpMprice.setChannelCode("");
        }else {
            va =oldMpMprice.getChannelCode();
        }
        if (StringUtils.isBlank(oldMpMprice.getMemberMcode())) {
            oldMpMprice.setMemberMcode("");
        }else {
            va =oldMpMprice.getMemberMcode();
        }
        if (StringUtils.isBlank(oldMpMprice.getMpriceOpcode())) {
            oldMpMprice.setMpriceOpcode("");
        }
        // Example: tenant T1 with member code M1 gives the map key T1-M1.
        String key = oldMpMprice.getTenantCode() + "-" + va;
        // The map entry is stored as a JSON list of domains. Every entry whose mpriceCode equals
        // this rule's code is dropped and the rest are written back sorted. Reading from the cache
        // and writing back is not atomic, so a concurrent update to the same key can be lost.
        String json = DisUtil.getRemotMap(cachekey, key);
        if (StringUtils.isBlank(json)) {
            return;
        }
        List<MpMpriceDomain> mlist = (List<MpMpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json, MpMpriceDomain.class);
        List<MpMpriceDomain> mlist2 = new ArrayList<MpMpriceDomain>();
        if(ListUtil.isNotEmpty(mlist)) {
            for (MpMpriceDomain mpMpriceDomain : mlist) {
                // Each cached domain must have a non-null mpriceCode, or equals throws a
                // NullPointerException here.
                if (mpMpriceDomain.getMpriceCode().equals(oldMpMprice.getMpriceCode())) {
                    continue;
                }
                mlist2.add(mpMpriceDomain);
            }
        }
        // When the rule was the only entry, mprDomainsort returns null, so the entry is rewritten
        // as the serialization of null instead of being removed.
        DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mlist2)));
        
        // The channel key uses the channel as stored, or an empty string when it is blank, so a
        // rule without a channel sits under the tenant followed by a dash.
        String mprKey = oldMpMprice.getTenantCode() + "-" + oldMpMprice.getChannelCode();
        String mprJson = DisUtil.getRemotMap(cachekeyChannelCodeMpr, mprKey);
        // When the channel entry is missing, the method returns early, so the per-dimension entry
        // below is left untouched for this rule.
        if (StringUtils.isBlank(mprJson)) {
            return;
        }
        // The channel entry is tested with a substring match on mpriceCode, although
        // updateMpriceCache appends opcodes to this entry. The first branch compares the code with
        // only the last character of the string and then cuts the last two characters. For a code
        // of "5" and an entry "3,5", this leaves "3". Otherwise the code is removed by replacing
        // "code," with nothing.
        if (mprJson.contains(oldMpMprice.getMpriceCode())) {

            // Compares the whole code with just one character, so this branch can be taken only
            // when the code is a single character.
            if (oldMpMprice.getMpriceCode().equals(mprJson.substring(mprJson.length() - 1))) {
                mprJson = mprJson.substring(0, mprJson.length() - 2);
            } else {
                mprJson = mprJson.replace(oldMpMprice.getMpriceCode() + ",", "");
            }
            DisUtil.setMapVer(cachekeyChannelCodeMpr, mprKey, mprJson);
        }
        
        // Same five-part key as the full load, built from the blank dimensions that were already
        // replaced with empty strings above.
        String newkey = oldMpMprice.getTenantCode() + "-" + oldMpMprice.getGoodsClass()+"-"+oldMpMprice.getChannelCode()+"-"+oldMpMprice.getMemberMcode()+"-"+oldMpMprice.getMpriceOpcode();
        String newjson = DisUtil.getRemot(cachekeyNew + "-" + newkey);
        if (StringUtils.isBlank(newjson)) {
            return;
        }
        List<MpMpriceDomain> mlist1 = (List<MpMpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(newjson, MpMpriceDomain.class);
        List<MpMpriceDomain> mlist21 = new ArrayList<MpMpriceDomain>();
        if (ListUtil.isNotEmpty(mlist1)) {
            for (MpMpriceDomain mpMpriceDomain : mlist1) {
                if (mpMpriceDomain.getMpriceCode().equals(oldMpMprice.getMpriceCode())) {
                    continue;
                }
                mlist21.add(mpMpriceDomain);
            }
        }
        // Writes back the remaining rules for this key sorted by weight, or the serialization of
        // null when none remain.
        DisUtil.setVer(cachekeyNew + "-" + newkey, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mlist21)));
        
        
    }

    /**
     * Adds or replaces one rule in all three cache shapes, after rebuilding its domain from the
     * database. It is the counterpart of deleteMpriceCache and runs when a save or a state change
     * ends in the started state.
     */
    private void updateMpriceCache(MpMprice mpMprice) {
        this.logger.error(SYS_CODE, "-----------------updateMpriceCache---------------------" + "更新用户设置价格开始了");
        if(null==mpMprice) {
            return;
        }
        // va starts at all on each call, as in deleteMpriceCache, so both methods compute the same
        // tenant-dimension key for the same row.
        String  va = "all";
        if (StringUtils.isBlank(mpMprice.getGoodsClass())) {
            mpMprice.setGoodsClass("");
        }else {
            va =mpMprice.getGoodsClass();
        }
        if (StringUtils.isBlank(mpMprice.getChannelCode())) {
            mpMprice.setChannelCode("");
        }else {
            va =mpMprice.getChannelCode();
        }
        if (StringUtils.isBlank(mpMprice.getMemberMcode())) {
            mpMprice.setMemberMcode("");
        }else {
            va =mpMprice.getMemberMcode();
        }
        if (StringUtils.isBlank(mpMprice.getMpriceOpcode())) {
            mpMprice.setMpriceOpcode("");
        }
        // This builds the cached domain fresh from the database: the conditions with their stairs,
        // the member values, and the stairs grouped by condition key. It uses the same shape as
        // the full load, so entries from both paths look alike.
        MpMpriceDomain mpMpriceDomain = this.makeMprDpriceDomain(null, mpMprice);
        // A tenant and code map drives the condition, member value and stair queries below, as in
        // the full load.
        Map<String, Object> confparammap = new HashMap<String, Object>();
        confparammap.put("mpriceCode", mpMprice.getMpriceCode());
        confparammap.put("tenantCode", mpMprice.getTenantCode());
        
        List<MpMpriceConf> upcachelist = this.queryMpMpriceConfAndStairModelPage(confparammap);
        mpMpriceDomain.setMpMpriceConfDomainList(this.makeConfDomain(upcachelist));
        List<MpMpriceMem> mpMpriceMems = this.queryMpMpriceMemModelPage(confparammap);
        mpMpriceDomain.setMpMpriceMemDomainList(this.makeMemDomain(mpMpriceMems));
        List<MpMpriceStair> mpMpriceStairs = this.queryMpMpriceStairModelPage(confparammap);
        mpMpriceDomain.setMpriceStairDomainListMap(this.makeMpriceStairDomainListMap(mpMpriceStairs, mpMpriceDomain));
        
        // When the tenant flag read from SupDisUtil is non-blank, the tenant-dimension map entry
        // is not updated at all. The per-dimension entry and the channel entry are still written.
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", mpMprice.getTenantCode()+"-"+"price_check-price_check");
        if(StringUtils.isBlank(flagStr)) {
            
            // Example: tenant T1 with goods class G1 and no channel or member code gives the key
            // T1-G1.
            String key = mpMprice.getTenantCode() + "-" + va;
            String json = DisUtil.getRemotMap(cachekey, key);
            this.logger.error(SYS_CODE, "-----------------updateMpriceCache---------------------" + json);
            if (StringUtils.isBlank(json)) {
                // No entry yet, so the rule becomes a one-element list.
                List<MpMpriceDomain> mlist = new ArrayList<MpMpriceDomain>();
                mlist.add(mpMpriceDomain);
                DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mlist)));
            } else {
                List<MpMpriceDomain> mlist = (List<MpMpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(json, MpMpriceDomain.class);
                List<MpMpriceDomain> mprlist = new ArrayList<MpMpriceDomain>();
                if (ListUtil.isNotEmpty(mlist)) {
                    boolean flag = false;
                    for (MpMpriceDomain mpMpriceDomain2 : mlist) {
                        // The rule is swapped in place if an entry with the same mpriceCode is
                        // found, and appended otherwise. The list is then re-sorted by weight
                        // before it is written back.
                        if (mpMpriceDomain2.getMpriceCode().equals(mpMprice.getMpriceCode())) {
                            flag = true;
                            mprlist.add(mpMpriceDomain);
                        } else {
                            mprlist.add(mpMpriceDomain2);
                        }
                    }
                    if (!flag) {
                        mprlist.add(mpMpriceDomain);
                    }
                } else {
                    // A stored entry that parses to an empty list is replaced by a list holding
                    // just this rule.
                    mprlist.add(mpMpriceDomain);
                }
                DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mprlist)));
            }
        }
        
        // Five-part key built the same way as in queryMpriceLoadCache, from the blanks already
        // replaced above.
        String newkey = mpMprice.getTenantCode() + "-" + mpMprice.getGoodsClass()+"-"+mpMprice.getChannelCode()+"-"+mpMprice.getMemberMcode()+"-"+mpMprice.getMpriceOpcode();
        String newjson = DisUtil.getRemot(cachekeyNew + "-" + newkey);
        // A missing value and the literal "null" are treated alike. The second case comes from
        // mprDomainsort serializing an emptied list as null.
        if (StringUtils.isBlank(newjson)||StringUtils.equals("null", newjson)) {
            List<MpMpriceDomain> mlist2 = new ArrayList<MpMpriceDomain>();
            mlist2.add(mpMpriceDomain);
            DisUtil.setVer(cachekeyNew + "-" + newkey, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mlist2)));
            
        }else {
            List<MpMpriceDomain> mlist = (List<MpMpriceDomain>) JsonUtil.buildNormalBinder().getJsonToList(newjson, MpMpriceDomain.class);
            List<MpMpriceDomain> mlist2 = new ArrayList<MpMpriceDomain>();
            // If the stored JSON parses to an empty list, mlist2 stays empty and the current rule
            // is not added. The value written back is then null.
            if (ListUtil.isNotEmpty(mlist)) {
                boolean flag = false;
                for (MpMpriceDomain mpMpriceDomain2 : mlist) {
                    if (mpMpriceDomain2.getMpriceCode().equals(mpMprice.getMpriceCode())) {
                        flag = true;
                        mlist2.add(mpMpriceDomain);
                    } else {
                        mlist2.add(mpMpriceDomain2);
                    }
                }
                if (!flag) {
                    mlist2.add(mpMpriceDomain);
                }
            }
            DisUtil.setVer(cachekeyNew + "-" + newkey, JsonUtil.buildNormalBinder().toJson(mprDomainsort(mlist2)));
        }
        // Tenant plus raw channel, matching the key the full load uses for the opcode map.
        String mprkey = mpMprice.getTenantCode() + "-" + mpMprice.getChannelCode();
        String mprjson = DisUtil.getRemotMap(cachekeyChannelCodeMpr, mprkey);
        if (StringUtils.isBlank(mprjson)) {
            // The first opcode for this tenant and channel is stored alone, with no separator.
            DisUtil.setMapVer(cachekeyChannelCodeMpr, mprkey, mpMpriceDomain.getMpriceOpcode());
        } else {
            // The check for presence tests mpriceCode, but the value appended is the opcode. If
            // the code does not appear in the string, the opcode is appended again on every call,
            // even when it is already there.
            if (!mprjson.contains(mpMprice.getMpriceCode())) {
                mprjson = mprjson + "," + mpMpriceDomain.getMpriceOpcode();
                DisUtil.setMapVer(cachekeyChannelCodeMpr, mprkey, mprjson);
            }
        }
        
    }

    /**
     * Returns null when there are no stairs. Otherwise it maps condition keys to stair lists for
     * the cached domain, building each key from the rule's code and tenant rather than from the
     * stair's own.
     */
    private Map<String, List<MpMpriceStairDomain>> makeMpriceStairDomainListMap(List<MpMpriceStair> mpMpriceStairs, MpMpriceDomain mpMpriceDomain) {
        if (ListUtil.isEmpty(mpMpriceStairs) || null == mpMpriceDomain) {
            return null;
        }
        // Converts the models first. The fallback values below are then set on these domain
        // copies, not on the stair models.
        List<MpMpriceStairDomain> mpMpriceStairDomainList = this.makeStairDomain(mpMpriceStairs);
        Map<String, List<MpMpriceStairDomain>> map = new ConcurrentHashMap<String, List<MpMpriceStairDomain>>();
        for (MpMpriceStairDomain mpMpriceStairDomain : mpMpriceStairDomainList) {
            // Blank condition fields on a stair fall back to type "all", term "=" and value "all"
            // before the key is built. This mutates the stair domains that go into the map.
            if(StringUtils.isBlank(mpMpriceStairDomain.getMpriceConfType())) {
                mpMpriceStairDomain.setMpriceConfType("all");
            }
            if(StringUtils.isBlank(mpMpriceStairDomain.getMpriceConfTerm())) {
                mpMpriceStairDomain.setMpriceConfTerm("=");
            }
            if(StringUtils.isBlank(mpMpriceStairDomain.getMpriceConfValue())) {
                mpMpriceStairDomain.setMpriceConfValue("all");
            }
            // The key is code-tenant-type-term-value, for example "MP1-T1-all-=-all". Stairs that
            // share all five parts are collected in one list, in query order.
            String keyStair = mpMpriceDomain.getMpriceCode()+"-"+mpMpriceDomain.getTenantCode()+"-"+mpMpriceStairDomain.getMpriceConfType() + "-" + mpMpriceStairDomain.getMpriceConfTerm() + "-" + mpMpriceStairDomain.getMpriceConfValue();
            List<MpMpriceStairDomain> stairDomainList = map.get(keyStair);
            if (null == stairDomainList) {
                stairDomainList = new ArrayList<MpMpriceStairDomain>();
                map.put(keyStair, stairDomainList);
            }
            stairDomainList.add(mpMpriceStairDomain);
        }
        return map;
    }
    

    private List<MpMpriceDomain> mprDomainsort(List<MpMpriceDomain> mlist) {

        // An empty or null list becomes null, so the JSON written to the cache for an emptied key
        // is the serialization of null rather than an empty array. updateMpriceCache tests for the
        // literal "null" when it reads the per-dimension key back.
        if (ListUtil.isEmpty(mlist)) {
            return null;
        }
        // Sorts in place by ascending mpriceWeight, so callers get back the same list object,
        // reordered. A null weight throws a NullPointerException. Ties always compare as 0,
        // because the last branch compares arg0 with itself; a stable sort therefore keeps equal
        // weights in their input order.
        Collections.sort(mlist, new Comparator<MpMpriceDomain>() {
            @Override
            public int compare(MpMpriceDomain arg0, MpMpriceDomain arg1) {
                if (arg0.getMpriceWeight().intValue() > arg1.getMpriceWeight().intValue()) {
                    return 1;
                } else if (arg0.getMpriceWeight().intValue() < arg1.getMpriceWeight().intValue()) {
                    return -1;
                } else {
                    return arg0.getMpriceWeight().compareTo(arg0.getMpriceWeight());
                }
            }
        });
        return mlist;
    }

    /**
     * Both callers pass null as the domain, so a new domain is created each time. The parameter
     * also allows copying onto an existing domain.
     */
    private MpMpriceDomain makeMprDpriceDomain(MpMpriceDomain mpMpriceDomain, MpMprice mpMprice) {
        if (null == mpMprice) {
            return null;
        }
        if (null == mpMpriceDomain) {
            mpMpriceDomain = new MpMpriceDomain();
        }
        try {
            BeanUtils.copyAllPropertys(mpMpriceDomain, mpMprice);
        } catch (Exception e) {
        	// A copy failure returns null, and callers then throw on the setter calls that follow.
        	return null;
        }
        return mpMpriceDomain;
    }

    /**
     * 按有效期刷新价格规则状态，正在执行时直接返回
     */
    @Override
    public void makeMpriceLoadCache() {
        // Re-entry guard: a run that finds the flag set logs and returns without doing anything.
        // The flag is a plain boolean with no synchronization or volatile, so two threads entering
        // together can both see false and both run. The finally block always clears the flag, even
        // when a step throws.
        if (this.PriceLoadFlag) {
            this.logger.error(SYS_CODE + ".makeMpriceLoadCache", "loading...");
            return;
        }
        try {
            // The flag is set inside the try, so the finally block clears it on every exit from
            // that block.
            this.PriceLoadFlag = true;

            // The order matters. Audited rules whose end date has passed leave the audited state
            // first, then started rules whose end date has passed leave the started state, then
            // deleted-state rows are handled. Each step only picks rows whose end date is not
            // after the current database time.
            this.saveStart();
            this.saveEnd();
            this.saveDel();

        } finally {
            this.PriceLoadFlag = false;
        }
    }

    /**
     * This pages through deleted-state rows 100 at a time, stopping on a short or empty page.
     * startRow goes up by 1 rather than by rows, so whether pages move forward depends on how the
     * mapper reads startRow.
     */
    private void saveDel() {
        Map<String, Object> mpparammap = new HashMap<String, Object>();
        mpparammap.put("dataState", MpMpriceConstants.dataState_del);
        List<MpMprice> mpriceList = null;
        int startRow = 0;
        int rows = 100;
        boolean flag = true;
        do {
            mpparammap.put("startRow", startRow);
            mpparammap.put("rows", rows);
            mpriceList = this.queryMpMpriceModelPage(mpparammap);
            if (ListUtil.isNotEmpty(mpriceList)) {
                // Deleted-state rules past their end date are moved to the no state, with the
                // deleted state as the required old state.
                this.handleMprice(mpriceList, MpMpriceConstants.dataState_no, MpMpriceConstants.dataState_del);
                if (rows != mpriceList.size()) {
                    flag = false;
                }
                // Advances to the next page request. The loop ends once a page comes back with
                // fewer than 100 rows.
                startRow += 1;
            } else {
                flag = false;
            }
        } while (flag);
    }

    /**
     * Started rules whose end date has passed are moved to the no state. Rows updated on one page
     * leave the started filter, which shifts the rows that later pages see.
     */
    private void saveEnd() {
        Map<String, Object> mpparammap = new HashMap<String, Object>();
        mpparammap.put("dataState", MpMpriceConstants.dataState_start);
        List<MpMprice> mpriceList = null;
        int startRow = 0;
        int rows = 100;
        boolean flag = true;
        do {
            mpparammap.put("startRow", startRow);
            mpparammap.put("rows", rows);
            mpriceList = this.queryMpMpriceModelPage(mpparammap);
            if (ListUtil.isNotEmpty(mpriceList)) {
                // Passes the no state as the target and the started state as the required old
                // state. updateMpMpriceState then removes each expired rule from the cache.
                this.handleMprice(mpriceList, MpMpriceConstants.dataState_no, MpMpriceConstants.dataState_start);
                if (rows != mpriceList.size()) {
                    flag = false;
                }
                startRow += 1;
            } else {
                flag = false;
            }
        } while (flag);
    }

    /**
     * Shared by the three sweeps. For each rule whose end date is at or before now, it calls
     * updateMpMpriceState with the target state and the expected old state, which also updates the
     * cache.
     */
    public void handleMprice(List<MpMprice> mpriceList, Integer state, Integer oldState) {
        if (ListUtil.isNotEmpty(mpriceList)) {
            for (MpMprice mpMprice : mpriceList) {
                // Rules without an end date never expire here. A rule whose end date equals the
                // current time counts as expired.
                if(null==mpMprice.getMpriceEydate()) {
                    continue ;
                }
                // Reads the database time once per rule. Example: end 09:59 with now 10:00 makes
                // 09:59 > 10:00 false, so the rule is updated; an end of 10:01 skips it.
                if(mpMprice.getMpriceEydate().getTime()>this.getSysDate().getTime()) {
                    continue;
                }
                try {
                    // A failure on one rule is logged and skipped so the rest of the page still
                    // runs.
                    this.updateMpMpriceState(mpMprice.getMpriceId(), state, oldState, null);
                } catch (Exception e) {
                    this.logger.error(SYS_CODE + ".handleMprice.e", mpMprice.getMpriceCode(), e);

                }
            }
        }
    }

    /**
     * Audited rules whose end date has passed are sent to the started state here. makeDataSate
     * only promotes audited requests, so the requested started value passes through unchanged.
     */
    private void saveStart() {
        Map<String, Object> mpparammap = new HashMap<String, Object>();
        mpparammap.put("dataState", MpMpriceConstants.dataState_audt);
        List<MpMprice> mpriceList = null;
        int startRow = 0;
        int rows = 100;
        boolean flag = true;
        do {
            mpparammap.put("startRow", startRow);
            mpparammap.put("rows", rows);
            mpriceList = this.queryMpMpriceModelPage(mpparammap);
            if (ListUtil.isNotEmpty(mpriceList)) {
                // Passes the started state as the target and the audited state as the required old
                // state, so only rows still audited when updated are changed.
                this.handleMprice(mpriceList, MpMpriceConstants.dataState_start, MpMpriceConstants.dataState_audt);
                if (rows != mpriceList.size()) {
                    flag = false;
                }
                startRow += 1;

            } else {
                flag = false;

            }
        } while (flag);

    }
    
    @Override
    public QueryResult<MpMprice> queryMpMpricePageByDate(Map<String, Object> map) {
        // Date-filtered list paired with its own date count on the same map.
        List<MpMprice> mpMpriceList = queryMpMpriceModelPageByDate(map);
        QueryResult<MpMprice> result = new QueryResult<MpMprice>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMpMpriceDate(map));
        result.setPageTools(pageTools);
        result.setList(mpMpriceList);
        return result;
    }

    /**
     * Returns the date-filtered rows, or null after logging a failure.
     */
    private List<MpMprice> queryMpMpriceModelPageByDate(Map<String, Object> paramMap) {
        try {
            return mpMpriceMapper.queryByDate(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMpMpriceModel", e);
            return null;
        }
    }



    /**
     * 按价格编码查询：map的mpriceCode为逗号分隔的价格编码，每个编码的价格设置带其商品、用户范围
     */
    @Override
    public QueryResult<MpMpriceDomain> queryMpMpriceList(Map<String, Object> map) {
        // The result list is attached first, so an early return for missing keys still gives an
        // empty list, with no page tools set.
        QueryResult<MpMpriceDomain> result = new QueryResult<MpMpriceDomain>();
        List<MpMpriceDomain> mpMpriceDomainList = new ArrayList<MpMpriceDomain>();
        result.setList(mpMpriceDomainList);
        if (null == map || null == map.get("mpriceCode") || null == map.get("tenantCode")) {
            return result;
        }
        String tenantCode = map.get("tenantCode").toString();
        // Codes are split on commas and trimmed, and blank pieces are skipped. Example: "A,,B"
        // yields A, an empty piece and B, and only A and B are looked up.
        for (String mpriceCode : map.get("mpriceCode").toString().split(",")) {
            if (StringUtils.isBlank(mpriceCode)) {
                continue;
            }
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", tenantCode);
            paramMap.put("mpriceCode", mpriceCode.trim());
            // Unknown codes are skipped without a message, so the result may hold fewer rules than
            // codes given.
            MpMprice mpMprice = this.getMpMpriceModelByCode(paramMap);
            if (null == mpMprice) {
                continue;
            }
            MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
            try {
                BeanUtils.copyAllPropertys(mpMpriceDomain, mpMprice);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryMpMpriceList", e);
                continue;
            }
            // paramMap holds the tenant and code, so the conditions and member values are this
            // rule's own. Stairs are not attached in this path.
            mpMpriceDomain.setMpMpriceConfDomainList(makeConfDomain(this.queryMpMpriceConfModelPage(paramMap)));
            mpMpriceDomain.setMpMpriceMemDomainList(makeMemDomain(this.queryMpMpriceMemModelPage(paramMap)));
            mpMpriceDomainList.add(mpMpriceDomain);
        }
        PageTools pageTools = new PageTools();
        // The record count is the number of rules found in this call, not a database count.
        pageTools.setRecordCount(mpMpriceDomainList.size());
        result.setPageTools(pageTools);
        return result;
    }

    /**
     * 价格单回写：data中的价格流水（mpricelistCode，逗号分隔）记下审批流程号robotId（mpriceOpcode）
     */
    @Override
    public String sendUpdateMpriceList(Map<String, Object> map) throws ApiException {
        // Missing keys return a message string instead of throwing. Any other outcome of the loop
        // returns success.
        if (null == map || null == map.get("robotId") || null == map.get("data") || null == map.get("tenantCode")) {
            return "参数为空";
        }
        // Each comma-separated code is trimmed and looked up for the request's tenant. Codes that
        // match no row are logged and skipped.
        for (String mpricelistCode : map.get("data").toString().split(",")) {
            if (StringUtils.isBlank(mpricelistCode)) {
                continue;
            }
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("tenantCode", map.get("tenantCode"));
            paramMap.put("mpricelistCode", mpricelistCode.trim());
            MpMpricelist mpMpricelist = mpMpricelistMapper.getByCode(paramMap);
            if (null == mpMpricelist) {
                this.logger.error(SYS_CODE + ".sendUpdateMpriceList.null", paramMap);
                continue;
            }
            // robotId is stored as the row's mpriceOpcode, which sendExaminePrice later queries
            // by.
            mpMpricelist.setMpriceOpcode(map.get("robotId").toString());
            mpMpricelist.setGmtModified(this.getSysDate());
            // Direct mapper call: the row count is not checked, and an exception passes to the
            // caller unwrapped, so the rows updated before it keep their change.
            mpMpricelistMapper.updateByPrimaryKey(mpMpricelist);
        }
        return "success";
    }

    /**
     * 价格审批结果：流程号robotId的价格单的价格，oaDataState为"2"（通过）审核（生效期内即启用），"1"（驳回）审核不通过
     */
    @Override
    public String sendExaminePrice(Map<String, Object> map) throws ApiException {
        if (null == map || null == map.get("robotId") || null == map.get("oaDataState") || null == map.get("tenantCode")) {
            return "参数为空";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", map.get("tenantCode"));
        // Fetches every row for the tenant that carries this robotId as its mpriceOpcode.
        // sendUpdateMpriceList wrote that value earlier.
        paramMap.put("mpriceOpcode", map.get("robotId").toString());
        List<MpMpricelist> mpMpricelistList = mpMpricelistMapper.query(paramMap);
        if (ListUtil.isEmpty(mpMpricelistList)) {
            this.logger.error(SYS_CODE + ".sendExaminePrice.null", paramMap);
            return "价格单不存在";
        }
        Integer dataState = null;
        if ("2".equals(map.get("oaDataState").toString())) {
            dataState = MpMpriceConstants.dataState_audt;
        } else if ("1".equals(map.get("oaDataState").toString())) {
            dataState = MpMpriceConstants.dataState_no_pass;
        } else {
            return "oaDataState error";
        }
        for (MpMpricelist mpMpricelist : mpMpricelistList) {
            // Each listed rule goes through updateMpMpriceStateByCode with the row's own tenant
            // code, so an audited target may be promoted to started by date and the cache follows.
            // An exception on one rule stops the remaining rows.
            this.updateMpMpriceStateByCode(mpMpricelist.getTenantCode(), mpMpricelist.getMpriceCode(), dataState, null, null);
        }
        return "success";
    }

}
