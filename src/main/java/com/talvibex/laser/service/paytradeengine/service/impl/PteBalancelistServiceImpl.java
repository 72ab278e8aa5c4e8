/*
 * Stores and changes balance-list rows through PteBalancelistMapper, and records each row that is
 * inserted or whose state changes as a channel-send event. A create path validates the domain,
 * copies it onto a model, fills defaults from the database clock and inserts it. A state change
 * writes the new state, then re-reads the row and, if the state stuck, saves channel-send records
 * and queues them on the shared send service. Private model helpers wrap the mapper in two ways:
 * reads log and return null or zero on failure, while writes throw ApiException and check the
 * affected-row count. The three collaborators are injected through setters and must be set before
 * any public method runs. Transfer lists become points-clearing requests to an internal API, and
 * amount updates go straight to PteBalanceamtService.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.dao.PteBalancelistMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistReDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteChannelsendDomain;
import com.talvibex.laser.service.paytradeengine.domain.UpmUpointsClearDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceamtService;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistService;
import com.talvibex.laser.service.paytradeengine.service.PteChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清结单
 */
public class PteBalancelistServiceImpl extends BaseServiceImpl implements PteBalancelistService {
    /**
     * Prefix for every log key and ApiException code raised here, so a failure names this class
     * and the helper that failed.
     */
    private static final String SYS_CODE = "pte.PteBalancelistServiceImpl";

    /**
     * Gives all row reads and writes plus the database clock; null until its setter runs.
     */
    private PteBalancelistMapper pteBalancelistMapper;
    /**
     * Computes amounts before a list is saved on the save-with-amount paths, and takes the
     * forwarded pay and order amount updates.
     */
    private PteBalanceamtService pteBalanceamtService;

    /**
     * Stores the channel-send records built from balance lists in one batch call.
     */
    private PteChannelsendService pteChannelsendService;

    public void setPteBalancelistMapper(PteBalancelistMapper pteBalancelistMapper) {
        this.pteBalancelistMapper = pteBalancelistMapper;
    }

    public void setPteBalanceamtService(PteBalanceamtService pteBalanceamtService) {
        this.pteBalanceamtService = pteBalanceamtService;
    }

    public void setPteChannelsendService(PteChannelsendService pteChannelsendService) {
        this.pteChannelsendService = pteChannelsendService;
    }


    /**
     * Reads the time from the database rather than the JVM clock, so created, modified and submit
     * times match the database; on failure it logs and returns null.
     */
    private Date getSysDate() {
        try {
            return pteBalancelistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid; callers treat any non-blank result as a
     * rejection. Field errors are appended with ";" so several could be reported at once.
     */
    private String checkBalancelist(PteBalancelistDomain pteBalancelistDomain) {
        if (null == pteBalancelistDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pteBalancelistDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults just before insert. The initial state is set first but may be overwritten
     * below, and the code is generated only when blank, so a caller-supplied code is kept.
     */
    private void setBalancelistDefault(PteBalancelist pteBalancelist) {
        if (null == pteBalancelist) {
            return;
        }
        if (null == pteBalancelist.getDataState()) {
            pteBalancelist.setDataState(PteConstants.PTE_LIST_DATA_STATE_0);
        }
        Date date = getSysDate();
        if (null == pteBalancelist.getGmtCreate()) {
            pteBalancelist.setGmtCreate(date);
        }
        pteBalancelist.setGmtModified(date);
        if (StringUtils.isBlank(pteBalancelist.getBalancelistCode())) {
            // Uses the inherited numbering helper, keyed by the row's tenant, to produce a new
            // list code.
            pteBalancelist.setBalancelistCode(
                    this.getNo(null, "PteBalancelist", "pteBalancelist", pteBalancelist.getTenantCode()));
        }
        // A balance time is a string of minutes; a null or "0" means no delay, and the row is then
        // forced to the Already state whatever state it had.
        if (null != pteBalancelist.getBalanceTime() && !"0".equals(pteBalancelist.getBalanceTime())) {
            // Example: balanceTime "30" gives 30 * 60 * 1000 = 1,800,000 ms, so the submit time is
            // 30 minutes after the database time. A non-numeric string makes Integer.valueOf throw
            // NumberFormatException.
            long outDate = date.getTime() + Integer.valueOf(pteBalancelist.getBalanceTime()) * 60 * 1000L;
            pteBalancelist.setGmtPaySubmit(new Date(outDate));
        } else {
            pteBalancelist.setDataState(PteConstants.PTE_LIST_DATA_Already);
        }
    }

    /**
     * Returns the mapper's highest code, or 0 when the query throws.
     */
    private int getBalancelistMaxCode() {
        int code = 0;
        try {
            code = pteBalancelistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalancelistMaxCode", e);
            return code;
        }
        return code;
    }

    /**
     * Before an update only the modified time is stamped; creation fields keep the values loaded
     * from the row.
     */
    private void setBalancelistUpdataDefault(PteBalancelist pteBalancelist) {
        if (null == pteBalancelist) {
            return;
        }
        pteBalancelist.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one row; a null model is skipped without a database call.
     */
    private void saveBalancelistModel(PteBalancelist pteBalancelist) throws ApiException {
        if (null == pteBalancelist) {
            return;
        }
        try {
            pteBalancelistMapper.insert(pteBalancelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalancelistModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; null or empty input makes no database call.
     */
    private void saveBalancelistBatchModel(List<PteBalancelist> pteBalancelistList) throws ApiException {
        if (null == pteBalancelistList || pteBalancelistList.isEmpty()) {
            return;
        }
        try {
            pteBalancelistMapper.insertBatch(pteBalancelistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBalancelistBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when no row has this id and when the query fails, so callers cannot tell
     * the two apart.
     */
    private PteBalancelist getBalancelistModelById(Integer balancelistId) {
        if (null == balancelistId) {
            return null;
        }
        try {
            return pteBalancelistMapper.selectByPrimaryKey(balancelistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalancelistModelById", e);
            return null;
        }
    }

    /**
     * Map must hold tenantCode and balancelistCode; like the id lookup, null means either not
     * found or a failed query.
     */
    private PteBalancelist getBalancelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pteBalancelistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBalancelistModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: zero (no match) or more than one raises the ".num" error
     * after the mapper call.
     */
    private void delBalancelistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pteBalancelistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBalancelistModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delBalancelistModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code, here keyed by primary key.
     */
    private void deleteBalancelistModel(Integer balancelistId) throws ApiException {
        if (null == balancelistId) {
            return;
        }
        int i = 0;
        try {
            i = pteBalancelistMapper.deleteByPrimaryKey(balancelistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBalancelistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteBalancelistModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row.
     */
    private void updateBalancelistModel(PteBalancelist pteBalancelist) throws ApiException {
        if (null == pteBalancelist) {
            return;
        }
        int i = 0;
        try {
            i = pteBalancelistMapper.updateByPrimaryKey(pteBalancelist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBalancelistModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateBalancelistModel.num");
        }
    }

    /**
     * The mapper receives the new state and oldDataState together. expmap is merged last, so any
     * of its keys overwrite the ones set here. Unlike delete, any positive count passes; zero rows
     * raises the ".null" error.
     */
    private void updateStateBalancelistModel(Integer balancelistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == balancelistId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balancelistId", balancelistId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteBalancelistMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistModel.null");
        }
    }

    /**
     * Same as the id version but keyed by tenant and code; tenantCode is not checked here, the
     * public caller checks it.
     */
    private void updateStateBalancelistModelByCode(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(balancelistCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balancelistCode", balancelistCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = pteBalancelistMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBalancelistModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given target, or onto a new model when none is passed; on update
     * the target is the row already loaded. A failed copy is logged and yields null.
     */
    private PteBalancelist makeBalancelist(PteBalancelistDomain pteBalancelistDomain, PteBalancelist pteBalancelistReturn) {
        if (null == pteBalancelistDomain) {
            return null;
        }
        if (null == pteBalancelistReturn) {
            pteBalancelistReturn = new PteBalancelist();
        }
        try {
            BeanUtils.copyAllPropertys(pteBalancelistReturn, pteBalancelistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBalancelist", e);
            return null;
        }
        return pteBalancelistReturn;
    }

    /**
     * Builds the response domain from a model by property copy; null on null input or a failed
     * copy.
     */
    private PteBalancelistReDomain makePteBalancelistReDomain(PteBalancelist pteBalancelist) {
        if (null == pteBalancelist) {
            return null;
        }
        PteBalancelistReDomain pteBalancelistReDomain = new PteBalancelistReDomain();
        try {
            BeanUtils.copyAllPropertys(pteBalancelistReDomain, pteBalancelist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePteBalancelistReDomain", e);
            return null;
        }
        return pteBalancelistReDomain;
    }

    /**
     * The same map is both filter and paging input for the mapper; a failure is logged and yields
     * null rather than an empty list.
     */
    private List<PteBalancelist> queryBalancelistModelPage(Map<String, Object> parammap) {
        try {
            return pteBalancelistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryBalancelistModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so a failed count looks like an empty result.
     */
    private int countBalancelist(Map<String, Object> map) {
        int i = 0;
        try {
            i = pteBalancelistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBalancelist", e);
        }
        return i;
    }

    /**
     * Validates, copies and applies defaults but does not persist; the callers insert the result.
     */
    private PteBalancelist createPteBalancelist(PteBalancelistDomain pteBalancelistDomain) {
        String msg = checkBalancelist(pteBalancelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveBalancelist.checkBalancelist", msg);
        }
        PteBalancelist pteBalancelist = makeBalancelist(pteBalancelistDomain, null);
        setBalancelistDefault(pteBalancelist);
        return pteBalancelist;
    }

    /**
     * Returns the list code, which is either the caller's own or the one generated by the defaults
     * step.
     */
    @Override
    public String saveBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        PteBalancelist pteBalancelist = createPteBalancelist(pteBalancelistDomain);
        saveBalancelistModel(pteBalancelist);
        return pteBalancelist.getBalancelistCode();
    }

    /**
     * Overload that returns the saved model itself, so the save-with-amount paths can build
     * channel-send events from it.
     */
    private PteBalancelist saveBalancelistModel(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        PteBalancelist pteBalancelist = createPteBalancelist(pteBalancelistDomain);
        saveBalancelistModel(pteBalancelist);
        return pteBalancelist;
    }

    /**
     * Every element is validated and defaulted before the single batch insert, so one invalid
     * element stops the batch before any row is written. Only the last element's code is returned:
     * for three lists, the third one's code.
     */
    @Override
    public String saveBalancelistBatch(List<PteBalancelistDomain> pteBalancelistDomainList) throws ApiException {
        if (null == pteBalancelistDomainList || pteBalancelistDomainList.isEmpty()) {
            return null;
        }
        List<PteBalancelist> pteBalancelistList = new ArrayList<PteBalancelist>();
        PteBalancelist pteBalancelist;
        String code = "";
        for (PteBalancelistDomain pteBalancelistDomain : pteBalancelistDomainList) {
            pteBalancelist = createPteBalancelist(pteBalancelistDomain);
            code = pteBalancelist.getBalancelistCode();
            pteBalancelistList.add(pteBalancelist);
        }
        saveBalancelistBatchModel(pteBalancelistList);
        return code;
    }

    /**
     * Order matters: validate, let the amount service save amounts and return the domain to store,
     * insert that domain, then record an event. The direction becomes "insert-" plus the row's
     * state; these records are returned, not queued here.
     */
    @Override
    public List<PteChannelsend> savePteBalanceamtByPteBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        String msg = checkBalancelist(pteBalancelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePteBalanceamtByPteBalancelist.checkBalancelist", msg);
        }
        PteBalancelistDomain balancelistDomain = pteBalanceamtService.saveBalanceamtByBalancelist(pteBalancelistDomain);
        PteBalancelist pteBalancelist = saveBalancelistModel(balancelistDomain);
        List<PteBalancelist> list = new ArrayList<PteBalancelist>();
        list.add(pteBalancelist);
        return buidChannelsend(list, "insert");
    }

    /**
     * Unlike the plain path, the event direction is the request's balanceType followed by its
     * ptradeType, taken from the input domain rather than the saved row, with no state suffix.
     */
    @Override
    public List<PteChannelsend> savePteBalanceamtByPteBalancelistRebate(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        String msg = checkBalancelist(pteBalancelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePteBalanceamtByPteBalancelistRebate.checkBalancelist", msg);
        }
        PteBalancelistDomain balancelistDomain = pteBalanceamtService.saveBalanceamtByBalancelistRebate(pteBalancelistDomain);
        PteBalancelist pteBalancelist = saveBalancelistModel(balancelistDomain);
        List<PteBalancelist> list = new ArrayList<PteBalancelist>();
        list.add(pteBalancelist);
        return buidChannelsendRebate(list, pteBalancelistDomain.getBalanceType() + pteBalancelistDomain.getPtradeType());
    }

    @Override
    public void updateBalancelistState(Integer balancelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == balancelistId) {
            return;
        }
        map = makeMap(dataState, map);
        updateStateBalancelistModel(balancelistId, dataState, oldDataState, map);
        updateStateAfter(null, null, dataState, oldDataState, balancelistId);
    }

    /**
     * Works on a copy, so the caller's map is never changed. Each target state adds one database
     * timestamp: Already sets gmtPaySubmit, Cancel sets gmtPayout, Stay sets gmtPaid. The
     * timestamp is put after the copy, so it replaces a caller value with the same key. A null
     * dataState returns the caller's map as it is, possibly null.
     */
    private Map<String, Object> makeMap(Integer dataState, Map<String, Object> map) {
        if (null == dataState) {
            return map;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        if (null != map && !map.isEmpty()) {
            param.putAll(map);
        }
        if (PteConstants.PTE_LIST_DATA_Already.equals(dataState)) {
            param.put("gmtPaySubmit", getSysDate());
        }
        if (PteConstants.PTE_LIST_DATA_Cancel.equals(dataState)) {
            param.put("gmtPayout", getSysDate());
        }
        if (PteConstants.PTE_LIST_DATA_Stay.equals(dataState)) {
            param.put("gmtPaid", getSysDate());
        }
        return param;
    }

    @Override
    public void updateBalancelistStateByCode(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(balancelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        map = makeMap(dataState, map);
        updateStateBalancelistModelByCode(tenantCode, balancelistCode, dataState, oldDataState, map);
        updateStateAfter(tenantCode, balancelistCode, dataState, oldDataState, null);
    }

    /**
     * Looks the row up by tenant and code first and falls back to the id, so either the id path or
     * the code path can use it. No row found means no event.
     */
    private void updateStateAfter(String tenantCode, String balancelistCode, Integer dataState, Integer oldDataState, Integer balancelistId) {
        PteBalancelist balancelist = null;
        if (StringUtils.isNotBlank(tenantCode) && StringUtils.isNotBlank(balancelistCode)) {
            balancelist = getBalancelistByCode(tenantCode, balancelistCode);
        }
        if (null == balancelist && null != balancelistId) {
            balancelist = getBalancelist(balancelistId);
        }
        if (null == balancelist) {
            return;
        }
        List<PteChannelsend> pteChannelsends = null;
        // A channel-send event is recorded only if the re-read row actually holds the requested
        // state. If the state write changed nothing visible, no event is emitted. A null dataState
        // emits no event.
        if (null != dataState && dataState.equals(balancelist.getDataState())) {
            List<PteBalancelist> list = new ArrayList<PteBalancelist>();
            list.add(balancelist);
            // Example: oldDataState null and a new state of 2 give "updateState-all", which the
            // builder extends to "updateState-all-2".
            String old = null == oldDataState ? "all" : String.valueOf(oldDataState);
            pteChannelsends = buidChannelsend(list, "updateState-" + old);
        }
        if (ListUtil.isNotEmpty(pteChannelsends)) {
            // The saved records are wrapped in a SendPutThread and added to the put pool of the
            // send service held statically by PteChannelsendServiceImpl.
            PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteChannelsends));
        }
    }

    @Override
    public void updateBalancelist(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        String msg = checkBalancelist(pteBalancelistDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateBalancelist.checkBalancelist", msg);
        }
        PteBalancelist oldPteBalancelist = getBalancelistModelById(pteBalancelistDomain.getBalancelistId());
        if (null == oldPteBalancelist) {
            throw new ApiException(SYS_CODE + ".updateBalancelist.null", "数据为空");
        }
        PteBalancelist pteBalancelist = makeBalancelist(pteBalancelistDomain, oldPteBalancelist);
        setBalancelistUpdataDefault(pteBalancelist);
        updateBalancelistModel(pteBalancelist);
    }

    @Override
    public PteBalancelist getBalancelist(Integer balancelistId) {
        if (null == balancelistId) {
            return null;
        }
        return getBalancelistModelById(balancelistId);
    }

    @Override
    public void deleteBalancelist(Integer balancelistId) throws ApiException {
        if (null == balancelistId) {
            return;
        }
        deleteBalancelistModel(balancelistId);
    }

    @Override
    public QueryResult<PteBalancelist> queryBalancelistPage(Map<String, Object> map) {
        List<PteBalancelist> pteBalancelistList = queryBalancelistModelPage(map);
        QueryResult<PteBalancelist> queryResult = new QueryResult<PteBalancelist>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalancelist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pteBalancelistList);
        return queryResult;
    }

    @Override
    public PteBalancelist getBalancelistByCode(String tenantCode, String balancelistCode) throws ApiException {
        if (StringUtils.isBlank(balancelistCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balancelistCode", balancelistCode);
        return getBalancelistModelByCode(map);
    }

    @Override
    public void deleteBalancelistByCode(String tenantCode, String balancelistCode) throws ApiException {
        if (StringUtils.isBlank(balancelistCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("balancelistCode", balancelistCode);
        delBalancelistModelByCode(map);
    }

    /**
     * Makes one channel-send record per list: sequence number is the list code, type
     * "pteBalancelist", text a JSON snapshot of the row, direction dri + "-" + state. Example: dri
     * "insert" and state 2 give "insert-2". All records are saved in one batch and the saved
     * records are returned.
     */
    private List<PteChannelsend> buidChannelsend(List<PteBalancelist> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PteChannelsend> pmChannelsendList = new ArrayList<PteChannelsend>();
        List<PteChannelsendDomain> disChannelsendDomainList = new ArrayList<PteChannelsendDomain>();
        for (PteBalancelist promotion : pmPromotionList) {
            PteChannelsendDomain pmChannelsendDomain = new PteChannelsendDomain();
            pmChannelsendDomain.setPtradeSeqno(promotion.getBalancelistCode());
            pmChannelsendDomain.setChannelsendType("pteBalancelist");
            pmChannelsendDomain.setChannelsendDir(dri + "-" + promotion.getDataState());
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = pteChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Same as the builder above except that dri is used as the direction unchanged, with no state
     * appended.
     */
    private List<PteChannelsend> buidChannelsendRebate(List<PteBalancelist> pmPromotionList, String dri) {
        if (ListUtil.isEmpty(pmPromotionList)) {
            return null;
        }
        List<PteChannelsend> pmChannelsendList = new ArrayList<PteChannelsend>();
        List<PteChannelsendDomain> disChannelsendDomainList = new ArrayList<PteChannelsendDomain>();
        for (PteBalancelist promotion : pmPromotionList) {
            PteChannelsendDomain pmChannelsendDomain = new PteChannelsendDomain();
            pmChannelsendDomain.setPtradeSeqno(promotion.getBalancelistCode());
            pmChannelsendDomain.setChannelsendType("pteBalancelist");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = pteChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    @Override
    public String saveTransferList(PteBalancelist pteBalancelist) {
        logger.error("pte.PteBalancelistServiceImpl.savesendTransferList", JsonUtil.buildNormalBinder().toJson(pteBalancelist));
        if (null == pteBalancelist) {
            return "error";
        }
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setMemberCode(pteBalancelist.getMemberCode());
        upmUpointsClearDomain.setMemberName(pteBalancelist.getMemberName());
        upmUpointsClearDomain.setPointsRuleApi("pte.balancelist.saveTransferList");
        upmUpointsClearDomain.setTenantCode(pteBalancelist.getTenantCode());
        upmUpointsClearDomain.setUpointsClearOpcode(pteBalancelist.getBusinessOrderno());
        upmUpointsClearDomain.setUpointsClearDirection("7");
        upmUpointsClearDomain.setUpointsClearNum(pteBalancelist.getBalanceopAmount());
        upmUpointsClearDomain.setMemberCcode(pteBalancelist.getMemberBcode());
        upmUpointsClearDomain.setMemberCname(pteBalancelist.getMemberBname());
        upmUpointsClearDomain.setUpointsListExcode(pteBalancelist.getMemberBcode());
        upmUpointsClearDomain.setUpointsListExname(pteBalancelist.getMemberBname());
        upmUpointsClearDomain.setUpointsType("1");
        upmUpointsClearDomain.setLevelUserqua("dis");
        saveSendUpointsClear(upmUpointsClearDomain);
        return "success";
    }

    /**
     * Sends the clearing request as JSON through an internal call. Any reply other than "success"
     * is logged and then thrown as an ApiException.
     */
    private void saveSendUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
        // A null domain sends nothing and returns.
        if (null == upmUpointsClearDomain) {
            return;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("upmUpointsClearDomain", JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
        String str = this.internalInvoke("upm.upointsClearBase.sendUpointsClear", pmap);
        if (!"success".equals(str)) {
            logger.error("pte.PteBalancelistServiceImpl.savesendTransferList" + str, JsonUtil.buildNormalBinder().toJson(upmUpointsClearDomain));
            throw new ApiException(SYS_CODE + ".saveSendUpointsClear.fail", str);
        }
    }

    /**
     * Returns "success" even when no row matched; only an exception from the state updates stops
     * it.
     */
    @Override
    public String saveBalancelistByOc(PteBalancelistDomain pteBalancelistDomain) throws ApiException {
        this.logger.error("pte.PteBalancelistServiceImpl.sendBalancelistByOc.pteBalancelistDomain", JsonUtil.buildNormalBinder().toJson(pteBalancelistDomain));
        saveBalancelistToByOc(pteBalancelistDomain);
        return "success";
    }

    /**
     * Needs tenant and business order number, otherwise it returns quietly. It looks for rows in
     * the initial state with the given balance type (default "shsettl") and passes "-1" as the
     * balanceTime filter.
     */
    private void saveBalancelistToByOc(PteBalancelistDomain pteBalancelistDomain) {
        if (null == pteBalancelistDomain || null == pteBalancelistDomain.getTenantCode() || null == pteBalancelistDomain.getBusinessOrderno()) {
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("dataState", PteConstants.PTE_LIST_DATA_STATE_0);
        param.put("tenantCode", pteBalancelistDomain.getTenantCode());
        param.put("balanceType", null == pteBalancelistDomain.getBalanceType() ? "shsettl" : pteBalancelistDomain.getBalanceType());
        param.put("balanceTime", "-1");
        param.put("businessOrderno", pteBalancelistDomain.getBusinessOrderno());
        List<PteBalancelist> pteBalancelistList = queryBalancelistModelPage(param);
        if (ListUtil.isEmpty(pteBalancelistList)) {
            return;
        }
        // Each row moves from the initial state to Already through its own conditional update and
        // event. A failure on one row throws, and nothing in this method undoes the rows already
        // updated.
        for (PteBalancelist pteBalancelist : pteBalancelistList) {
            updateBalancelistState(pteBalancelist.getBalancelistId(), PteConstants.PTE_LIST_DATA_Already, PteConstants.PTE_LIST_DATA_STATE_0, null);
        }
        return;
    }

    @Override
    public void updateBalanceamtPay(String balancelistCode, String tenantCode, BigDecimal amt) throws ApiException {
        // Pure delegation to the amount service; no balance-list row or event is touched here.
        pteBalanceamtService.updateBalanceamtPay(balancelistCode, tenantCode, amt);
    }

    @Override
    public void updateBalanceamtOrder(String balancelistCode, String tenantCode, BigDecimal amt) throws ApiException {
        // Pure delegation like the pay update, with the same argument order passed straight
        // through.
        pteBalanceamtService.updateBalanceamtOrder(balancelistCode, tenantCode, amt);
    }
}
