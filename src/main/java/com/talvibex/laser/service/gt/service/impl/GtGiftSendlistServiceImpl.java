/*
 * Manages gift send-list records by turning domain objects into models, filling in defaults and
 * handing persistence to the injected mapper. Write failures are wrapped in ApiException, while
 * read failures are logged and return null or zero. A create checks the tenant code, copies the
 * domain's properties into a fresh model, sets its state, timestamps and code, and then inserts
 * it. An update loads the row by id, copies the domain's properties over it, refreshes the
 * modified time and requires exactly one affected row. State changes pass tenant code, record
 * code, new state and old state to the mapper in a map.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftSendlistMapper;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistDomain;
import com.talvibex.laser.service.gt.domain.GtGiftSendlistReDomain;
import com.talvibex.laser.service.gt.model.GtGiftSendlist;
import com.talvibex.laser.service.gt.service.GtGiftSendlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftSendlistServiceImpl extends BaseServiceImpl implements GtGiftSendlistService {

    /**
     * Prefix for every log message and exception code here; each use adds the method name and a
     * suffix such as ".ex" (wrapped exception), ".num" (wrong row count) or ".null" (no row
     * changed).
     */
    private static final String SYS_CODE = "gt.GIFT.GtGiftSendlistServiceImpl";

    /**
     * Set through the setter below; every read and write in this class goes through it.
     */
    private GtGiftSendlistMapper gtGiftSendlistMapper;

    public void setGtGiftSendlistMapper(GtGiftSendlistMapper gtGiftSendlistMapper) {
        this.gtGiftSendlistMapper = gtGiftSendlistMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM clock. On any failure the error is
     * logged and null is returned, so a save can go ahead with null dates rather than fail.
     */
    private Date getSysDate() {
        try {
            return this.gtGiftSendlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise one or more messages joined with
     * ";". Callers treat any non-blank result as a rejection. Only the tenant code is checked.
     */
    private String checkGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) {
        if (null == gtGiftSendlistDomain) {
            return "参数为空";
        }
        String msg = "";
        
        if (StringUtils.isBlank(gtGiftSendlistDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only the fields that are still unset, except the modified time, which is always
     * overwritten. getSysDate is called separately for each timestamp, so the create and modified
     * times come from two queries. A blank code is replaced by a UUID string from the base class,
     * which gives the record its business key.
     */
    private void setGiftSendlistDefault(GtGiftSendlist gtGiftSendlist) {
        if (null == gtGiftSendlist) {
            return;
        }
if (null == gtGiftSendlist.getDataState()) {
gtGiftSendlist.setDataState(0);
}
if (null == gtGiftSendlist.getGmtCreate()) {
gtGiftSendlist.setGmtCreate(getSysDate());
}
gtGiftSendlist.setGmtModified(getSysDate());
if (StringUtils.isBlank(gtGiftSendlist.getGiftSendlistCode())) {
gtGiftSendlist.setGiftSendlistCode(createUUIDString());
}
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging if the query throws.
     */
    private int getGiftSendlistMaxCode() {
        int code = 0;
        try {
            return gtGiftSendlistMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGiftSendlistMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modified time changes here; creation time, state and code stay as copied from the
     * loaded row and the domain.
     */
    private void setGiftSendlistUpdataDefault(GtGiftSendlist gtGiftSendlist) {
        if (null == gtGiftSendlist) {
            return;
        }
        gtGiftSendlist.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; any mapper exception becomes an ApiException that
     * keeps the cause.
     */
    private void saveGiftSendlistModel(GtGiftSendlist gtGiftSendlist) throws ApiException {
        if (null == gtGiftSendlist) {
            return;
        }
        try {
            gtGiftSendlistMapper.insert(gtGiftSendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendlistModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch is never called with nothing to insert.
     */
    private void saveGiftSendlistBatchModel(List<GtGiftSendlist> gtGiftSendlistList) throws ApiException {
        if (null == gtGiftSendlistList || gtGiftSendlistList.isEmpty()) {
            return;
        }
        try {
            gtGiftSendlistMapper.insertBatch(gtGiftSendlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGiftSendlistBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a query error alike, so callers cannot
     * tell these apart.
     */
    private GtGiftSendlist getGiftSendlistModelById(Integer giftSendlistId) {
        if (null == giftSendlistId) {
            return null;
        }
        try {
            return gtGiftSendlistMapper.selectByPrimaryKey(giftSendlistId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGiftSendlistModelById", e);
            return null;
        }
    }

    /**
     * An empty map yields null without querying; errors are logged and also yield null.
     */
    private GtGiftSendlist getGiftSendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gtGiftSendlistMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGiftSendlistModelByCode", e);
            return null;
        }
    }

    private void delGiftSendlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            // The delete must remove exactly one row; zero or several rows raise the ".num"
            // exception.
            num = gtGiftSendlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGiftSendlistModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGiftSendlistModelByCode.num");
        }
    }

    /**
     * A null id is ignored silently; otherwise, as with the delete by code, exactly one row must
     * be removed.
     */
    private void deleteGiftSendlistModel(Integer giftSendlistId) throws ApiException {
        if (null == giftSendlistId) {
            return;
        }
        int num = 0;
        try {
            num = gtGiftSendlistMapper.deleteByPrimaryKey(giftSendlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGiftSendlistModel.num");
        }
    }

    /**
     * Exactly one row must be updated; if the id matches no row, the ".num" exception is raised.
     */
    private void updateGiftSendlistModel(GtGiftSendlist gtGiftSendlist) throws ApiException {
        if (null == gtGiftSendlist) {
            return;
        }
        int num = 0;
        try {
            num = gtGiftSendlistMapper.updateByPrimaryKeySelective(gtGiftSendlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlistModel.num");
        }
    }

    /**
     * Unlike update and delete, any positive row count is accepted; only zero raises ".null".
     * oldDataState may be null and goes into the map as is. A null id or null new state is a
     * silent no-op.
     */
    private void updateStateGiftSendlistModel(Integer giftSendlistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftSendlistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("giftSendlistId", giftSendlistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = gtGiftSendlistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendlistModel.ex", e);
        }
        if (num <= 0) { 
            throw new ApiException(SYS_CODE + ".updateStateGiftSendlistModel.null");
        }
    }

    /**
     * Only the record code and new state are checked; a blank tenant code still goes into the map
     * unchanged.
     */
    private void updateStateGiftSendlistModelByCode(String tenantCode,String giftSendlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftSendlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendlistCode", giftSendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = gtGiftSendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendlistModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGiftSendlistModelByCode.null");
        }
    }

    /**
     * The domain's properties are copied onto the given model, or onto a new one when it is null.
     * On update the loaded row is passed in, so its fields are kept wherever the copy does not
     * replace them. A copy failure is logged and gives null.
     */
    private GtGiftSendlist makeGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain, GtGiftSendlist gtGiftSendlist) {
        if (null == gtGiftSendlistDomain) {
            return null;
        }
        if (null == gtGiftSendlist) {
            gtGiftSendlist = new GtGiftSendlist();
        }
        try {
            BeanUtils.copyAllPropertys(gtGiftSendlist, gtGiftSendlistDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGiftSendlist", e);
            return null;
        }
        return gtGiftSendlist;
    }

    /**
     * Builds a fresh return-domain object from a model; null input or a copy failure gives null.
     */
    private GtGiftSendlistReDomain makeGtGiftSendlistReDomain(GtGiftSendlist gtGiftSendlist) {
        if (null == gtGiftSendlist) {
            return null;
        }
        GtGiftSendlistReDomain reDomain = new GtGiftSendlistReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, gtGiftSendlist);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGtGiftSendlistReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The map carries filter and paging keys straight to the mapper; an error gives null instead
     * of an exception.
     */
    private List<GtGiftSendlist> queryGiftSendlistModelPage(Map<String, Object> map) {
        try {
            return gtGiftSendlistMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGiftSendlistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 after logging if the count query throws.
     */
    private int countGiftSendlist(Map<String, Object> map) {
        int count = 0;
        try {
            count = gtGiftSendlistMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGiftSendlist", e);
        }
        return count;
    }

    /**
     * Validation runs before anything is built, and the check message travels as the exception's
     * second argument.
     */
    private GtGiftSendlist createGtGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) {
        String checkStr = checkGiftSendlist(gtGiftSendlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveGiftSendlist.checkGiftSendlist", checkStr);
        }
        GtGiftSendlist gtGiftSendlist = makeGiftSendlist(gtGiftSendlistDomain, null);
        setGiftSendlistDefault(gtGiftSendlist);
        return gtGiftSendlist;
    }

    @Override
    public String saveGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException {
        GtGiftSendlist gtGiftSendlist = createGtGiftSendlist(gtGiftSendlistDomain);
        this.saveGiftSendlistModel(gtGiftSendlist);
        return gtGiftSendlist.getGiftSendlistCode();
    }

    /**
     * Every domain is validated and built before the single batch insert, so one invalid entry
     * throws before any row is written. The returned code is that of the last element: for entries
     * built with codes A, B and C, C is returned. A null or empty list returns null.
     */
    @Override
    public String saveGiftSendlistBatch(List<GtGiftSendlistDomain> gtGiftSendlistDomainList) throws ApiException {
        String result = null;
        if (null == gtGiftSendlistDomainList || gtGiftSendlistDomainList.isEmpty()) {
            return result;
        }
        List<GtGiftSendlist> gtGiftSendlistList = new ArrayList<GtGiftSendlist>();
        for (GtGiftSendlistDomain domain : gtGiftSendlistDomainList) {
            GtGiftSendlist gtGiftSendlist = createGtGiftSendlist(domain);
            result = gtGiftSendlist.getGiftSendlistCode();
            gtGiftSendlistList.add(gtGiftSendlist);
        }
        saveGiftSendlistBatchModel(gtGiftSendlistList);
        return result;
    }

    @Override
    public void updateGiftSendlistState(Integer giftSendlistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftSendlistModel(giftSendlistId, dataState, oldDataState);
    }

    @Override
    public void updateGiftSendlistStateByCode(String tenantCode, String giftSendlistCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftSendlistModelByCode(tenantCode, giftSendlistCode, dataState, oldDataState);
    }

    @Override
    public void updateGiftSendlist(GtGiftSendlistDomain gtGiftSendlistDomain) throws ApiException {
        // The same tenant-code check as on create runs before the lookup.
        String checkStr = checkGiftSendlist(gtGiftSendlistDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlist.checkGiftSendlist", checkStr);
        }
        // A null id makes the lookup return null, so it ends in the same "not found" exception as
        // a missing row.
        GtGiftSendlist oldGtGiftSendlist = getGiftSendlistModelById(gtGiftSendlistDomain.getGiftSendlistId());
        if (null == oldGtGiftSendlist) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlist.null", "数据为空");
        }
        GtGiftSendlist gtGiftSendlist = makeGiftSendlist(gtGiftSendlistDomain, oldGtGiftSendlist);
        setGiftSendlistUpdataDefault(gtGiftSendlist);
        updateGiftSendlistModel(gtGiftSendlist);
    }

    @Override
    public GtGiftSendlist getGiftSendlist(Integer giftSendlistId) {
        return getGiftSendlistModelById(giftSendlistId);
    }

    @Override
    public void deleteGiftSendlist(Integer giftSendlistId) throws ApiException {
        deleteGiftSendlistModel(giftSendlistId);
    }

    /**
     * The list and the total count are queried separately with the same map; only the record count
     * is set on PageTools. Query failures give a null list or a zero count, not an exception.
     */
    @Override
    public QueryResult<GtGiftSendlist> queryGiftSendlistPage(Map<String, Object> map) {
        List<GtGiftSendlist> list = queryGiftSendlistModelPage(map);
        QueryResult<GtGiftSendlist> result = new QueryResult<GtGiftSendlist>();
        PageTools pageTools= new PageTools();
        pageTools.setRecordCount(countGiftSendlist(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public GtGiftSendlist getGiftSendlistByCode(String tenantCode, String giftSendlistCode) throws ApiException {
        // The map always holds both keys, even when their values are null, so the helper's
        // empty-map guard never stops this lookup.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendlistCode", giftSendlistCode);
        return getGiftSendlistModelByCode(map);
    }

    @Override
    public void deleteGiftSendlistByCode(String tenantCode, String giftSendlistCode) throws ApiException {
        // Both keys are always present, so the delete always reaches the mapper and must remove
        // exactly one row.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("giftSendlistCode", giftSendlistCode);
        delGiftSendlistModelByCode(map);
    }

    /**
     * As updateGiftSendlistStateByCode; the map's entries (memo ...) go with the state update.
     */
    @Override
    public void updateGiftSendlistStateByMap(String tenantCode, String giftSendlistCode, Integer dataState, Integer oldDataState,
                                      Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(giftSendlistCode) || null == dataState) {
            return;
        }
        // paramMap is copied first, so the four fixed keys below replace any entries of the same
        // name: with dataState 5 in paramMap and 2 as the argument, 2 is sent. A null paramMap
        // just leaves the fixed keys.
        Map<String, Object> map = new HashMap<String, Object>();
        if (null != paramMap) {
            map.putAll(paramMap);
        }
        map.put("tenantCode", tenantCode);
        map.put("giftSendlistCode", giftSendlistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = gtGiftSendlistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlistStateByMap.ex", e);
        }
        // As in the other state updates, any positive row count is accepted and zero raises the
        // ".null" exception.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateGiftSendlistStateByMap.null");
        }
    }

}
