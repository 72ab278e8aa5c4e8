/*
 * Stores and reads gift-user relation rows through an injected mapper, turning domain objects into
 * models by property copy before any write. A save checks the domain, copies it into a new model,
 * fills defaults and inserts it. An update loads the stored row by id, copies the domain over it,
 * refreshes the modified time and writes it selectively. Write and delete failures, and unexpected
 * row counts, become ApiException, while single reads and queries log the error and return null or
 * zero. The mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.gt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gt.dao.GtGiftUserrelMapper;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelDomain;
import com.talvibex.laser.service.gt.domain.GtGiftUserrelReDomain;
import com.talvibex.laser.service.gt.model.GtGiftUserrel;
import com.talvibex.laser.service.gt.service.GtGiftUserrelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GtGiftUserrelServiceImpl extends BaseServiceImpl implements GtGiftUserrelService {
    private static final String SYS_CODE = "gt.GIFT.GtGiftUserrelServiceImpl";

    /**
     * Used by every database call below and null until setGtGiftUserrelMapper runs, so it must be
     * injected before the service is used.
     */
    private GtGiftUserrelMapper gtGiftUserrelMapper;

    public void setGtGiftUserrelMapper(GtGiftUserrelMapper gtGiftUserrelMapper) {
        this.gtGiftUserrelMapper = gtGiftUserrelMapper;
    }
    /**
     * Takes the current time from the database rather than the JVM clock, so stored timestamps
     * follow the database; on any failure it logs and returns null, and the timestamp it was meant
     * for stays null.
     */
    private Date getSysDate() {
        try {
            return this.gtGiftUserrelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.getSysDate", (Throwable)e);
            return null;
        }
    }

    /**
     * An empty result means the domain is valid, and callers treat any non-blank result as
     * failure. A null domain returns at once so getTenantCode is never called on null, and each
     * later message ends in a semicolon so several can be joined in one string.
     */
    private String checkGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) {
        if (null == gtGiftUserrelDomain)
            return "参数为空";
        String msg = "";
        if (StringUtils.isBlank(gtGiftUserrelDomain.getTenantCode()))
            msg = msg + "TenantCode为空;";
        return msg;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0, gmtCreate is set if absent and a
     * generated code is used if the code is blank, while gmtModified is always overwritten. The
     * create and modified times come from two separate getSysDate queries, so they may differ
     * slightly; a code the caller supplied is kept as given.
     */
    private void setGiftUserrelDefault(GtGiftUserrel gtGiftUserrel) {
        if (null == gtGiftUserrel)
            return;
        if (null == gtGiftUserrel.getDataState())
            gtGiftUserrel.setDataState(Integer.valueOf(0));
        if (null == gtGiftUserrel.getGmtCreate())
            gtGiftUserrel.setGmtCreate(getSysDate());
        gtGiftUserrel.setGmtModified(getSysDate());
        if (StringUtils.isBlank(gtGiftUserrel.getGiftUserrelCode()))
            gtGiftUserrel.setGiftUserrelCode(createUUIDString());
    }

    /**
     * Returns the mapper's maximum code as an int, or 0 if the query throws; a null maximum makes
     * intValue throw inside the try, so that case also ends as 0.
     */
    private int getGiftUserrelMaxCode() {
        int code = 0;
        try {
            return this.gtGiftUserrelMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.getGiftUserrelMaxCode", (Throwable)e);
            return code;
        }
    }

    private void setGiftUserrelUpdataDefault(GtGiftUserrel gtGiftUserrel) {
        if (null == gtGiftUserrel)
            return;
        gtGiftUserrel.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without touching the database; an insert failure is rethrown as
     * ApiException with the cause attached.
     */
    private void saveGiftUserrelModel(GtGiftUserrel gtGiftUserrel) throws ApiException {
        if (null == gtGiftUserrel)
            return;
        try {
            this.gtGiftUserrelMapper.insert(gtGiftUserrel);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.saveGiftUserrelModel.ex", e);
        }
    }

    /**
     * Sends the whole list to the mapper in one insertBatch call; a null or empty list does
     * nothing and returns normally.
     */
    private void saveGiftUserrelBatchModel(List<GtGiftUserrel> gtGiftUserrelList) throws ApiException {
        if (null == gtGiftUserrelList || gtGiftUserrelList.isEmpty())
            return;
        try {
            this.gtGiftUserrelMapper.insertBatch(gtGiftUserrelList);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.saveGiftUserrelBatchModel.ex", e);
        }
    }

    private GtGiftUserrel getGiftUserrelModelById(Integer giftUserrelId) {
        if (null == giftUserrelId)
            return null;
        try {
            return this.gtGiftUserrelMapper.selectByPrimaryKey(giftUserrelId);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.getGiftUserrelModelById", (Throwable)e);
            return null;
        }
    }

    private GtGiftUserrel getGiftUserrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return null;
        try {
            return this.gtGiftUserrelMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.getGiftUserrelModelByCode", (Throwable)e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row. No match, or more than one, raises the ".num" error,
     * which is kept apart from the ".ex" error for a mapper exception; a null or empty map skips
     * the call.
     */
    private void delGiftUserrelModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty())
            return;
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.delGiftUserrelModelByCode.ex", e);
        }
        if (1 != i)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.delGiftUserrelModelByCode.num");
    }

    /**
     * Same rule as the delete by code: a null id returns quietly, and any row count other than 1
     * raises the ".num" ApiException.
     */
    private void deleteGiftUserrelModel(Integer giftUserrelId) throws ApiException {
        if (null == giftUserrelId)
            return;
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.deleteByPrimaryKey(giftUserrelId);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.deleteGiftUserrelModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.deleteGiftUserrelModel.num");
    }

    /**
     * Requires exactly one affected row, so an id with no stored row ends in the ".num" error
     * rather than passing silently.
     */
    private void updateGiftUserrelModel(GtGiftUserrel gtGiftUserrel) throws ApiException {
        if (null == gtGiftUserrel)
            return;
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.updateByPrimaryKeySelective(gtGiftUserrel);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateGiftUserrelModel.ex", e);
        }
        if (1 != i)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateGiftUserrelModel.num");
    }

    /**
     * Builds the parameter map the mapper's state update reads, and oldDataState goes in even when
     * null. Unlike the other writes, any positive count passes, and only zero affected rows raises
     * the ".null" error. A null id or null new state returns without a database call.
     */
    private void updateStateGiftUserrelModel(Integer giftUserrelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == giftUserrelId || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("giftUserrelId", giftUserrelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateStateGiftUserrelModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateStateGiftUserrelModel.null");
    }

    /**
     * Only the code and new state are checked; tenantCode is put in the map as given, even if
     * blank or null. Zero affected rows raises the ".null" ApiException.
     */
    private void updateStateGiftUserrelModelByCode(String tenantCode, String giftUserrelCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(giftUserrelCode) || null == dataState)
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserrelCode", giftUserrelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateStateGiftUserrelModelByCode.ex", e);
        }
        if (i <= 0)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateStateGiftUserrelModelByCode.null");
    }

    /**
     * With an existing model the copy lands on that object and the same instance is returned; with
     * null a fresh model is created. A null domain gives null, though the save path has already
     * rejected a null domain in checkGiftUserrel.
     */
    private GtGiftUserrel makeGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain, GtGiftUserrel gtGiftUserrel) {
        if (null == gtGiftUserrelDomain)
            return null;
        if (null == gtGiftUserrel)
            gtGiftUserrel = new GtGiftUserrel();
        try {
            // Copies the domain's properties onto the target model. Any exception is logged and
            // rethrown as an ApiException.
            BeanUtils.copyAllPropertys(gtGiftUserrel, gtGiftUserrelDomain);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.makeGiftUserrel", (Throwable)e);
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.makeGiftUserrel.ex", e);
        }
        return gtGiftUserrel;
    }

    /**
     * Converts a stored model to its return form. Unlike makeGiftUserrel, a copy failure is only
     * logged and yields null instead of throwing.
     */
    private GtGiftUserrelReDomain makeGtGiftUserrelReDomain(GtGiftUserrel gtGiftUserrel) {
        if (null == gtGiftUserrel)
            return null;
        GtGiftUserrelReDomain gtGiftUserrelReDomain = new GtGiftUserrelReDomain();
        try {
            BeanUtils.copyAllPropertys(gtGiftUserrelReDomain, gtGiftUserrel);
            return gtGiftUserrelReDomain;
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.makeGtGiftUserrelReDomain", (Throwable)e);
            return null;
        }
    }



    /**
     * Returns null rather than an empty list when the query throws, so queryGiftUserrelPage can
     * hand back a null list.
     */
    private List<GtGiftUserrel> queryGiftUserrelModelPage(Map<String, Object> parammap) {
        try {
            return this.gtGiftUserrelMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.queryGiftUserrelModel", (Throwable)e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and the count stays 0, so the page reports no records instead of
     * an error.
     */
    private int countGiftUserrel(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.gtGiftUserrelMapper.count(map);
        } catch (Exception e) {
            this.logger.error("gt.GIFT.GtGiftUserrelServiceImpl.countGiftUserrel", (Throwable)e);
        }
        return i;
    }

    /**
     * Validation runs before any copying, so an invalid domain throws before a model exists. For
     * example, a domain whose tenantCode is "" yields the tenant-code message, and the
     * ApiException carries that text.
     */
    private GtGiftUserrel createGtGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) {
        String msg = checkGiftUserrel(gtGiftUserrelDomain);
        if (StringUtils.isNotBlank(msg))
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.saveGiftUserrel.checkGiftUserrel", msg);
        GtGiftUserrel gtGiftUserrel = makeGiftUserrel(gtGiftUserrelDomain, null);
        setGiftUserrelDefault(gtGiftUserrel);
        return gtGiftUserrel;
    }

    /**
     * Returns the relation code, which setGiftUserrelDefault generated if the domain had none, so
     * the caller can find the row by code later.
     */
    public String saveGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) throws ApiException {
        GtGiftUserrel gtGiftUserrel = createGtGiftUserrel(gtGiftUserrelDomain);
        saveGiftUserrelModel(gtGiftUserrel);
        return gtGiftUserrel.getGiftUserrelCode();
    }

    /**
     * Every domain is checked and built before anything is inserted, so one invalid entry throws
     * and nothing from the list is saved. Only the last entry's code is returned: for three
     * entries, the first two codes are not reported. A null or empty list returns null.
     */
    public String saveGiftUserrelBatch(List<GtGiftUserrelDomain> gtGiftUserrelDomainList) throws ApiException {
        if (null == gtGiftUserrelDomainList || gtGiftUserrelDomainList.isEmpty())
            return null;
        List<GtGiftUserrel> gtGiftUserrelList = new ArrayList<>();
        String code = "";
        for (GtGiftUserrelDomain gtGiftUserrelDomain : gtGiftUserrelDomainList) {
            GtGiftUserrel gtGiftUserrel = createGtGiftUserrel(gtGiftUserrelDomain);
            code = gtGiftUserrel.getGiftUserrelCode();
            gtGiftUserrelList.add(gtGiftUserrel);
        }
        saveGiftUserrelBatchModel(gtGiftUserrelList);
        return code;
    }

    /**
     * Delegates directly, so a null id or null state is a silent no-op and zero matched rows
     * throws.
     */
    public void updateGiftUserrelState(Integer giftUserrelId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftUserrelModel(giftUserrelId, dataState, oldDataState);
    }

    public void updateGiftUserrelStateByCode(String tenantCode, String giftUserrelCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateGiftUserrelModelByCode(tenantCode, giftUserrelCode, dataState, oldDataState);
    }

    /**
     * A non-blank tenantCode is required even though the row is found by id alone. A null
     * giftUserrelId makes the lookup return null and ends in the ".null" exception.
     */
    public void updateGiftUserrel(GtGiftUserrelDomain gtGiftUserrelDomain) throws ApiException {
        String msg = checkGiftUserrel(gtGiftUserrelDomain);
        if (StringUtils.isNotBlank(msg))
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateGiftUserrel.checkGiftUserrel", msg);
        GtGiftUserrel oldGtGiftUserrel = getGiftUserrelModelById(gtGiftUserrelDomain.getGiftUserrelId());
        if (null == oldGtGiftUserrel)
            throw new ApiException("gt.GIFT.GtGiftUserrelServiceImpl.updateGiftUserrel.null", "数据为空");
        // The domain values are copied onto the row just loaded, so fields the domain carries
        // replace the stored ones. If the copy fails an ApiException is thrown and nothing is
        // written.
        GtGiftUserrel gtGiftUserrel = makeGiftUserrel(gtGiftUserrelDomain, oldGtGiftUserrel);
        // Only gmtModified is refreshed here; gmtCreate, dataState and the code keep whatever the
        // copy left, and the selective update must then affect exactly one row.
        setGiftUserrelUpdataDefault(gtGiftUserrel);
        updateGiftUserrelModel(gtGiftUserrel);
    }

    /**
     * A null id, a missing row and a mapper failure all return null, so callers cannot tell them
     * apart.
     */
    public GtGiftUserrel getGiftUserrel(Integer giftUserrelId) {
        return getGiftUserrelModelById(giftUserrelId);
    }

    /**
     * A null id returns without deleting, and an id that matches no row throws the ".num"
     * ApiException.
     */
    public void deleteGiftUserrel(Integer giftUserrelId) throws ApiException {
        deleteGiftUserrelModel(giftUserrelId);
    }

    /**
     * The list and the record count come from two separate mapper calls on the same map, so
     * recordCount is whatever count reports for all matching rows, not the size of this page. If
     * the query fails the list is null while the count may still be non-zero.
     */
    public QueryResult<GtGiftUserrel> queryGiftUserrelPage(Map<String, Object> map) {
        List<GtGiftUserrel> gtGiftUserrelList = queryGiftUserrelModelPage(map);
        QueryResult<GtGiftUserrel> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(Integer.valueOf(countGiftUserrel(map)));
        queryResult.setPageTools(pageTools);
        queryResult.setList(gtGiftUserrelList);
        return queryResult;
    }

    /**
     * Null tenant or code values still go into the map. The map is therefore never empty, so the
     * mapper is always called with them.
     */
    public GtGiftUserrel getGiftUserrelByCode(String tenantCode, String giftUserrelCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserrelCode", giftUserrelCode);
        return getGiftUserrelModelByCode(map);
    }

    /**
     * Exactly one row must match the tenant and code; no match raises the ".num" ApiException from
     * delGiftUserrelModelByCode.
     */
    public void deleteGiftUserrelByCode(String tenantCode, String giftUserrelCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("giftUserrelCode", giftUserrelCode);
        delGiftUserrelModelByCode(map);
    }

	/**
	 * Passes only giftSendCode and tenantCode to the mapper and returns its rows directly. Unlike
	 * the other reads, mapper exceptions are neither caught nor logged here, so they reach the
	 * caller.
	 */
	@Override
	public List<Map<String, Object>> countGoodsByGiftCode(String giftSendCode, String tenantCode, String memberCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("giftSendCode", giftSendCode);
		map.put("tenantCode", tenantCode);
		return gtGiftUserrelMapper.countGoodsByGiftCode(map);
	}

}
