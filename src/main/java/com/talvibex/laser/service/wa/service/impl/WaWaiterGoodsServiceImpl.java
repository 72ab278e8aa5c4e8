/*
 * Creates, reads, updates, changes the state of, deletes and pages waiter-goods records, and sends
 * every database call through the injected mapper. Public methods check the input (a tenant code
 * is required), copy properties between the domain objects and the stored model, fill defaults
 * such as state, timestamps and a generated code, and then call private wrappers that each make
 * one mapper call. Writes that must touch exactly one row turn a mapper exception or a different
 * row count into an ApiException. Reads log their failures and return null or zero. The mapper
 * must be set through its setter before any other method runs.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaWaiterGoodsMapper;
import com.talvibex.laser.service.wa.domain.WaWaiterGoodsDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterGoodsReDomain;
import com.talvibex.laser.service.wa.model.WaWaiterGoods;
import com.talvibex.laser.service.wa.service.WaWaiterGoodsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaWaiterGoodsServiceImpl extends BaseServiceImpl implements WaWaiterGoodsService {
    /**
     * Prefix for every log entry and ApiException code raised here, so the method name that
     * follows it pinpoints the source.
     */
    private static final String SYS_CODE = "wa.WaWaiterGoodsServiceImpl";

    /**
     * The only path to storage; it stays null until setWaiterGoodsMapper is called.
     */
    private WaWaiterGoodsMapper waWaiterGoodsMapper;

    public void setWaWaiterGoodsMapper(WaWaiterGoodsMapper waWaiterGoodsMapper) {
        this.waWaiterGoodsMapper = waWaiterGoodsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. If the query throws, it logs
     * the error and returns null.
     */
    private Date getSysDate() {
        try {
            return this.waWaiterGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means the input is valid and any non-empty text means it must be rejected;
     * callers test it with isNotBlank. A null domain gets its own message, and each failed check
     * appends a note ending in a semicolon, so more checks can be chained on.
     */
    private String checkWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain) {
        if (null == waWaiterGoodsDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(waWaiterGoodsDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Prepares a new model for insert: dataState becomes 0 only when unset, and a caller-supplied
     * gmtCreate is kept. gmtModified is always overwritten, and a code is generated through getNo,
     * scoped by the tenant code, only when none was given.
     */
    private void setWaiterGoodsDefault(WaWaiterGoods waWaiterGoods) {
        if (null == waWaiterGoods) {
            return;
        }
        if (null == waWaiterGoods.getDataState()) {
            waWaiterGoods.setDataState(0);
        }
        // A single time lookup feeds both timestamps, so a fresh record gets equal create and
        // modify times.
        Date sysDate = this.getSysDate();
        if (null == waWaiterGoods.getGmtCreate()) {
            waWaiterGoods.setGmtCreate(sysDate);
        }
        waWaiterGoods.setGmtModified(sysDate);

        if (StringUtils.isBlank(waWaiterGoods.getWaiterGoodsCode())) {
            waWaiterGoods.setWaiterGoodsCode(getNo(null, "WaWaiterGoods", "waWaiterGoods", waWaiterGoods.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws.
     */
    private int getWaiterGoodsMaxCode() {
        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiterGoodsMaxCode", e);
        }
        return iRet;
    }

    /**
     * An update refreshes only gmtModified; gmtCreate, the state and the code stay as they were
     * copied.
     */
    private void setWaiterGoodsUpdataDefault(WaWaiterGoods waWaiterGoods) {
        if (null == waWaiterGoods) {
            return;
        }
        waWaiterGoods.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without any call. A mapper failure is rethrown as an ApiException
     * that keeps the cause.
     */
    private void saveWaiterGoodsModel(WaWaiterGoods waWaiterGoods) throws ApiException {
        if (null == waWaiterGoods) {
            return;
        }
        try {
            this.waWaiterGoodsMapper.insert(waWaiterGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWaiterGoodsModel.ex", e);
        }
        return;
    }

    /**
     * A null or empty list does nothing; otherwise the whole list goes to the mapper in one
     * insertBatch call.
     */
    private void saveWaiterGoodsBatchModel(List<WaWaiterGoods> waWaiterGoodsList) throws ApiException {
        if (null == waWaiterGoodsList || waWaiterGoodsList.isEmpty()) {
            return;
        }
        try {
            this.waWaiterGoodsMapper.insertBatch(waWaiterGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWaiterGoodsBatchModel.ex", e);
        }
        return;
    }

    /**
     * A failed lookup is logged and gives null, the same result as a missing row, so callers
     * cannot tell the two apart.
     */
    private WaWaiterGoods getWaiterGoodsModelById(Integer waiterGoodsId) {
        if (null == waiterGoodsId) {
            return null;
        }
        try {
            return this.waWaiterGoodsMapper.selectByPrimaryKey(waiterGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiterGoodsModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to hold tenantCode and waiterGoodsCode. A null or empty map returns null
     * without querying.
     */
    private WaWaiterGoods getWaiterGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.waWaiterGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getWaiterGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must report exactly one row. For example, an unknown code deletes 0 rows and
     * raises the ".num" ApiException.
     */
    private void delWaiterGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWaiterGoodsModelByCode.ex", e);
        }
        if (1 != iRet) {
            throw new ApiException(SYS_CODE + ".delWaiterGoodsModelByCode.num");
        }
        return;
    }

    /**
     * Same one-row rule as the delete by code, but keyed on the primary key.
     */
    private void deleteWaiterGoodsModel(Integer waiterGoodsId) throws ApiException {
        if (null == waiterGoodsId) {
            return;
        }

        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.deleteByPrimaryKey(waiterGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteWaiterGoodsModel.ex", e);
        }
        if (1 != iRet) {
            throw new ApiException(SYS_CODE + ".deleteWaiterGoodsModel.num");
        }
        return;
    }

    /**
     * Writes the whole model by primary key, and anything other than one affected row is an error.
     */
    private void updateWaiterGoodsModel(WaWaiterGoods waWaiterGoods) throws ApiException {
        if (null == waWaiterGoods) {
            return;
        }
        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.updateByPrimaryKey(waWaiterGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateWaiterGoodsModel.ex", e);
        }
        if (1 != iRet) {
            throw new ApiException(SYS_CODE + ".updateWaiterGoodsModel.num");
        }
        return;
    }

    /**
     * Builds the mapper's parameter map. paramMap is applied last with putAll, so any key it
     * shares with waiterGoodsId, dataState or oldDataState replaces the value set above.
     */
    private void updateStateWaiterGoodsModel(Integer waiterGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == waiterGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("waiterGoodsId", waiterGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWaiterGoodsModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted here, and only zero affected
        // rows raises ".null".
        if (iRet <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWaiterGoodsModel.null");
        }
        return;
    }

    /**
     * tenantCode is not checked here; the public caller rejects a blank one before reaching this
     * method.
     */
    private void updateStateWaiterGoodsModelByCode(String tenantCode, String waiterGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        if (StringUtils.isBlank(waiterGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterGoodsCode", waiterGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iRet = 0;
        try {
            iRet = this.waWaiterGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWaiterGoodsModelByCode.ex", e);
        }
        if (iRet <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWaiterGoodsModelByCode.null");
        }
        return;
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto that same instance
     * and it is returned, so the caller's object is changed in place. Otherwise a new model is
     * filled. If the copy fails, the error is logged and null is returned.
     */
    private WaWaiterGoods makeWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain, WaWaiterGoods oldWaWaiterGoods) {
        if (null == waWaiterGoodsDomain) {
            return null;
        }
        WaWaiterGoods waWaiterGoods = null;
        if (null == oldWaWaiterGoods) {
            waWaiterGoods = new WaWaiterGoods();
        } else {
            waWaiterGoods = oldWaWaiterGoods;
        }
        try {
            BeanUtils.copyAllPropertys(waWaiterGoods, waWaiterGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaiterGoods", e);
            return null;
        }
        return waWaiterGoods;
    }

    /**
     * Copies a stored model into the response domain type. It returns null for a null model or a
     * failed copy.
     */
    private WaWaiterGoodsReDomain makeWaWaiterGoodsReDomain(WaWaiterGoods waiterGoods) {
        if (null == waiterGoods) {
            return null;
        }
        WaWaiterGoodsReDomain reWaiterGoods = new WaWaiterGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(reWaiterGoods, waiterGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeWaWaiterGoodsReDomain", e);
            return null;
        }
        return reWaiterGoods;
    }

    /**
     * Passes the filter map to the mapper unchanged; any paging keys are the mapper's concern. It
     * returns null on failure.
     */
    private List<WaWaiterGoods> queryWaiterGoodsModelPage(Map<String, Object> map) {
        try {
            return this.waWaiterGoodsMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryWaiterGoodsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countWaiterGoods(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.waWaiterGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countWaiterGoods", e);
        }
        return count;
    }

    /**
     * Shared by the single save and the batch save: it validates the input, converts it to a new
     * model and fills the defaults, throwing ApiException on invalid input.
     */
    private WaWaiterGoods createWaWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain) {
        String errMsg = this.checkWaiterGoods(waWaiterGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveWaiterGoods.checkWaiterGoods", errMsg);
        }
        WaWaiterGoods waWaiterGoods = this.makeWaiterGoods(waWaiterGoodsDomain, null);
        this.setWaiterGoodsDefault(waWaiterGoods);
        return waWaiterGoods;
    }

    /**
     * Returns the record's code, either the one supplied or the one generated in
     * setWaiterGoodsDefault.
     */
    @Override
    public String saveWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain) throws ApiException {
        WaWaiterGoods waWaiterGoods = this.createWaWaiterGoods(waWaiterGoodsDomain);
        this.saveWaiterGoodsModel(waWaiterGoods);
        return waWaiterGoods.getWaiterGoodsCode();
    }

    /**
     * Every item is validated and defaulted before anything is written, so one invalid item throws
     * before the batch insert and none are saved. Only the last item's code is returned; for three
     * items, that is the third one's code.
     */
    @Override
    public String saveWaiterGoodsBatch(List<WaWaiterGoodsDomain> waiterGoodsDomainList) throws ApiException {
        if (null == waiterGoodsDomainList || waiterGoodsDomainList.isEmpty()) {
            return null;
        }
        List<WaWaiterGoods> waiterGoodsList = new ArrayList<WaWaiterGoods>();
        String waiterGoodsCode = "";
        for (WaWaiterGoodsDomain waiterGoodsDomain : waiterGoodsDomainList) {
            WaWaiterGoods waiterGoods = this.createWaWaiterGoods(waiterGoodsDomain);
            waiterGoodsCode = waiterGoods.getWaiterGoodsCode();
            waiterGoodsList.add(waiterGoods);
        }
        this.saveWaiterGoodsBatchModel(waiterGoodsList);
        return waiterGoodsCode;
    }

    @Override
    public void updateWaiterGoodsState(Integer waiterGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null id is a no-op; a null dataState is also ignored, by the helper.
        if (null == waiterGoodsId) {
            return;
        }
        this.updateStateWaiterGoodsModel(waiterGoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateWaiterGoodsStateByCode(String tenantCode, String waiterGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException {
        // Both the tenant code and the goods code must be non-blank, or the call does nothing.
        if (StringUtils.isBlank(waiterGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateWaiterGoodsModelByCode(tenantCode, waiterGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateWaiterGoods(WaWaiterGoodsDomain waWaiterGoodsDomain) throws ApiException {
        // The check runs first, so a null domain is rejected before getWaiterGoodsId is called on
        // it.
        String errMsg = this.checkWaiterGoods(waWaiterGoodsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateWaiterGoods.checkWaiterGoods", errMsg);
        }
        // The record must already exist. The domain is then laid over the loaded row and the full
        // row is written back.
        WaWaiterGoods oldWaiterGoods = this.getWaiterGoodsModelById(waWaiterGoodsDomain.getWaiterGoodsId());
        if (null == oldWaiterGoods) {
            throw new ApiException(SYS_CODE + ".updateWaiterGoods.null", "数据为空");
        }
        WaWaiterGoods waWaiterGoods = this.makeWaiterGoods(waWaiterGoodsDomain, oldWaiterGoods);
        this.setWaiterGoodsUpdataDefault(waWaiterGoods);
        this.updateWaiterGoodsModel(waWaiterGoods);
    }

    @Override
    public WaWaiterGoods getWaiterGoods(Integer waiterGoodsId) {
        if (null == waiterGoodsId) {
            return null;
        }
        return this.getWaiterGoodsModelById(waiterGoodsId);
    }

    @Override
    public void deleteWaiterGoods(Integer waiterGoodsId) throws ApiException {
        if (null == waiterGoodsId) {
            return;
        }
        this.deleteWaiterGoodsModel(waiterGoodsId);
    }

    /**
     * The list and the count come from two separate queries that use the same map. PageTools gets
     * only the record count here. If the list query fails, the list is null while the count is
     * still set.
     */
    @Override
    public QueryResult<WaWaiterGoods> queryWaiterGoodsPage(Map<String, Object> map) {
        List<WaWaiterGoods> list = this.queryWaiterGoodsModelPage(map);
        QueryResult<WaWaiterGoods> result = new QueryResult<WaWaiterGoods>();
        PageTools pageTool = new PageTools();
        pageTool.setRecordCount(this.countWaiterGoods(map));
        result.setPageTools(pageTool);
        result.setList(list);
        return result;
    }

    @Override
    public WaWaiterGoods getWaiterGoodsByCode(String tenantCode, String waiterGoodsCode) throws ApiException {
        // Returns null without querying unless both codes are non-blank.
        if (StringUtils.isBlank(waiterGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterGoodsCode", waiterGoodsCode);
        return this.getWaiterGoodsModelByCode(map);
    }

    @Override
    public void deleteWaiterGoodsByCode(String tenantCode, String waiterGoodsCode) throws ApiException {
        // Blank codes make this a silent no-op, while an unmatched code throws inside
        // delWaiterGoodsModelByCode.
        if (StringUtils.isBlank(waiterGoodsCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterGoodsCode", waiterGoodsCode);
        this.delWaiterGoodsModelByCode(map);
    }

}
