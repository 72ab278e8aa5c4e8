/*
 * Manages distribution records (DisDgnum) and their condition rows (DisDgnumList) in the database
 * through two mappers, and mirrors the records in state dataState_start into a shared cache
 * through DisUtil. Public save, update, delete and state methods validate input, fill defaults,
 * write rows through private wrappers, and then refresh or clear the cache. Those wrappers either
 * turn mapper failures into ApiException or log them and return null. The cache holds, per channel
 * and tenant, a weight-sorted JSON list of records, and per record two maps of its condition rows
 * keyed by type and term. queryDgnumLoadCache rebuilds that cache from the database, and
 * saveDgnumLoadCache moves records between states as their start or end dates pass and notifies
 * the affected channels.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.DistributionConstants;
import com.talvibex.laser.service.distribution.dao.DisDgnumListMapper;
import com.talvibex.laser.service.distribution.dao.DisDgnumMapper;
import com.talvibex.laser.service.distribution.domain.DisDgnumDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumListDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumListReDomain;
import com.talvibex.laser.service.distribution.domain.DisDgnumReDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgnum;
import com.talvibex.laser.service.distribution.model.DisDgnumList;
import com.talvibex.laser.service.distribution.service.DisChannelService;
import com.talvibex.laser.service.distribution.service.DisChannelsendBaseService;
import com.talvibex.laser.service.distribution.service.DisDgnumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collaborators arrive through setters, so each mapper and service must be set before any public
 * method runs. Time stamps and date-window checks use getSysDate, not the local clock.
 */
public class DisDgnumServiceImpl extends BaseServiceImpl implements DisDgnumService {

    /**
     * Prefix for every log entry and ApiException code raised here. It is followed by the method
     * name and a suffix: .ex for a mapper failure, .num for a wrong row count, .null for nothing
     * updated or found.
     */
    private static final String SYS_CODE = "dis.DisDgnumServiceImpl";

    private DisDgnumMapper disDgnumMapper;

    public void setDisDgnumMapper(DisDgnumMapper disDgnumMapper) {
        this.disDgnumMapper = disDgnumMapper;
    }

    private DisDgnumListMapper disDgnumListMapper;

    public void setDisDgnumListMapper(DisDgnumListMapper disDgnumListMapper) {
        this.disDgnumListMapper = disDgnumListMapper;
    }

    /**
     * Used only by the state sweeps, to look up a record's channel and to bump that channel's
     * version before the state change.
     */
    private DisChannelService disChannelService;

    public void setDisChannelService(DisChannelService disChannelService) {
        this.disChannelService = disChannelService;
    }

    /**
     * Reads the current time from the database through the mapper, so creation, modification and
     * date-window checks all share the database clock. On any failure it logs and returns null.
     */
    private Date getSysDate() {
        try {
            return disDgnumMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 校验铺货验证表信息
     * 
     * @param disDgnumDomain
     * @return String
     */
    private String checkDgnum(DisDgnumDomain disDgnumDomain) {
        // An empty return means valid; callers treat any non-blank text as a failure. A null
        // domain gives a fixed message. Otherwise each missing field appends its own text ending
        // in a semicolon, and tenantCode is the only field checked.
        if (null == disDgnumDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDgnumDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills a new record before insert. dataState becomes 0 if absent and the creation time is set
     * only if absent, while the modification time is always set. A blank dgnumCode gets one from
     * the base class getNo, and a blank channel becomes "all". Unless priceFlag is true, the date
     * window then overrides the state.
     */
    private void setDgnumDefault(DisDgnum disDgnum,boolean priceFlag) {
        if (null == disDgnum) {
            return;
        }
        if (null == disDgnum.getDataState()) {
            disDgnum.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disDgnum.getGmtCreate()) {
            disDgnum.setGmtCreate(date);
        }
        disDgnum.setGmtModified(date);
        if (StringUtils.isBlank(disDgnum.getDgnumCode())) {
            disDgnum.setDgnumCode(getNo(null, "DisDgnum", "disDgnum", disDgnum.getTenantCode()));
        }
        if(StringUtils.isBlank(disDgnum.getChannelCode())){
            disDgnum.setChannelCode("all");
        }
        // Example: with database time 10:00, a start date of 10:30 gives state 1 and a start of
        // 09:00 gives 0. An end date of 10:00 or earlier then forces -1, even over a future start,
        // because that check runs last.
        if(!priceFlag){
            if(null!=disDgnum.getDgnumStydate()&&disDgnum.getDgnumStydate().getTime()>date.getTime()){
                disDgnum.setDataState(1);
            }else if(null!=disDgnum.getDgnumStydate()&&disDgnum.getDgnumStydate().getTime()<=date.getTime()){
                disDgnum.setDataState(0);
            }
            if(null!=disDgnum.getDgnumEydate()&&disDgnum.getDgnumEydate().getTime()<=date.getTime()){
                disDgnum.setDataState(-1);
            }
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the call fails.
     */
    private int getDgnumMaxCode() {
        int code = 0;
        try {
            return disDgnumMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumMaxCode", e);
            return code;
        }
    }
    
    /**
     * Prepares an existing record for update: only the modification time and the channel fallback
     * are set here. Creation time and dgnumCode stay as copied from the stored row and the
     * request. There is no priceFlag check, so the state is always recomputed from the dates.
     */
    private void setDgnumUpdataDefault(DisDgnum disDgnum) {
        if (null == disDgnum) {
            return;
        }
        Date date = getSysDate();
        disDgnum.setGmtModified(date);
        if(StringUtils.isBlank(disDgnum.getChannelCode())){
            disDgnum.setChannelCode("all");
        }
        // On update the state is reset to 0, or to 1 when the start date is still in the future,
        // as in setDgnumDefault. An end date now or earlier then gives -1.
        disDgnum.setDataState(0);
        if(null!=disDgnum.getDgnumStydate()&&disDgnum.getDgnumStydate().getTime()>date.getTime()){
            disDgnum.setDataState(1);
        }
        if(null!=disDgnum.getDgnumEydate()&&disDgnum.getDgnumEydate().getTime()<=date.getTime()){
            disDgnum.setDataState(-1);
        }
    }

    /**
     * Inserts one record. A null record is ignored, and any mapper failure becomes an ApiException
     * carrying the cause.
     */
    private void saveDgnumModel(final DisDgnum disDgnum) throws ApiException {
        if (null == disDgnum) {
            return;
        }
        try {
            disDgnumMapper.insert(disDgnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumModel.ex", e);
        }
    }

    /**
     * Inserts all records in one mapper call and does nothing for a null or empty list.
     */
    public void saveDgnumBatchModel(final List<DisDgnum> disDgnumList) throws ApiException {
        if (null == disDgnumList || disDgnumList.isEmpty()) {
            return;
        }
        try {
            disDgnumMapper.insertBatch(disDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumBatchModel.ex", e);
        }
    }

    /**
     * Lookup helpers like this one log failures and return null, so callers cannot tell a missing
     * row from a failed query.
     */
    private DisDgnum getDgnumModelById(Integer dgnumId) {
        if (null == dgnumId) {
            return null;
        }
        try {
            return disDgnumMapper.selectByPrimaryKey(dgnumId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumModelById", e);
            return null;
        }
    }

    /**
     * In this file the map always carries dgnumCode and tenantCode. A null or empty map returns
     * null without querying.
     */
    private DisDgnum getDgnumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDgnumMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by code and demands exactly one affected row. Zero rows, as for an unknown code, and
     * more than one row both raise ApiException with the .num suffix.
     */
    private void delDgnumModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgnumModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDgnumModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary id.
     */
    private void deleteDgnumModel(Integer dgnumId) throws ApiException {
        if (null == dgnumId) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumMapper.deleteByPrimaryKey(dgnumId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgnumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDgnumModel.num");
        }
    }

    /**
     * Writes the whole record by id. Any count other than 1 raises ApiException, so updating a row
     * that no longer exists fails instead of passing silently.
     */
    private void updateDgnumModel(final DisDgnum disDgnum) throws ApiException {
        if (null == disDgnum) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumMapper.updateByPrimaryKey(disDgnum);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgnumModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDgnumModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change from the id, the new state and the expected old
     * state, then adds any entries from expmap. putAll runs last, so expmap can overwrite those
     * three keys. Any positive row count is accepted; zero raises the .null ApiException.
     */
    private void updateStateDgnumModel(Integer dgnumId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == dgnumId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumId", dgnumId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disDgnumMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumModel.null");
        }
    }

    /**
     * Code-keyed variant of the state change. Only dgnumCode and dataState are required here and
     * tenantCode is passed even when blank; the public caller checks tenantCode before calling.
     */
    private void updateStateDgnumModelByCode(String tenantCode, String dgnumCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disDgnumMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumModelByCode.null");
        }
    }

    /**
     * Copies the request onto the given model, or onto a new one when none is given, and returns
     * that same object. In updateDgnum this means the stored row is modified in place. A copy
     * failure is logged and yields null.
     */
    private DisDgnum makeDgnum(DisDgnumDomain disDgnumDomain, DisDgnum disDgnum) {
        if (null == disDgnumDomain) {
            return null;
        }
        if (null == disDgnum) {
            disDgnum = new DisDgnum();
        }
        try {
            BeanUtils.copyAllPropertys(disDgnum, disDgnumDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgnum", e);
            return null;
        }
        return disDgnum;
    }

    /**
     * Builds the response view from the record's fields plus its condition rows, found by one
     * extra query on dgnumCode and tenantCode. The child list is null when there are none. Any
     * failure during the copy or the query gives a null result.
     */
    private DisDgnumReDomain makeDisDgnumReDomain(DisDgnum disDgnum) {
        if (null == disDgnum) {
            return null;
        }
        DisDgnumReDomain disDgnumReDomain = new DisDgnumReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgnumReDomain, disDgnum);
            disDgnumReDomain.setDisDgnumListDomainList(makeDisDgnumListDomainList(queryDgnumListModelPage(
                    getQueryMapParam("dgnumCode,tenantCode", new Object[]{disDgnum.getDgnumCode(),disDgnum.getTenantCode()}))));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDgnumReDomain", e);
            return null;
        }
        return disDgnumReDomain;
    }

    /**
     * Passes the caller's map to the mapper unchanged, so paging and filters depend on the keys
     * the mapper reads. Returns null on failure.
     */
    private List<DisDgnum> queryDgnumModelPage(Map<String, Object> parammap) {
        try {
            return disDgnumMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgnumModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both for no rows and for a failed count, after logging the failure.
     */
    private int countDgnum(Map<String, Object> map) {
        int i = 0;
        try {
            i = disDgnumMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgnum", e);
        }
        return i;
    }

    /**
     * Runs validation, copy and defaults in that order. The priceFlag from the request decides
     * whether the date window sets the state.
     */
    private DisDgnum createDisDgnum(DisDgnumDomain disDgnumDomain) {
        String msg = checkDgnum(disDgnumDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDgnum.checkDgnum", msg);
        }
        DisDgnum disDgnum = makeDgnum(disDgnumDomain, null);
 
        setDgnumDefault(disDgnum,disDgnumDomain.getPriceFlag());

        return disDgnum;
    }
    
    /**
     * 校验铺货验证表-List信息
     * 
     * @param disDgnumListDomain
     * @return String
     */
    private String checkDgnumList(DisDgnumListDomain disDgnumListDomain) {
        // Same contract as checkDgnum: empty text is valid, and tenantCode is the only required
        // field.
        if (null == disDgnumListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(disDgnumListDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new condition row mirror the record defaults, but there is no channel
     * fallback and no date-based state.
     */
    private void setDgnumListDefault(DisDgnumList disDgnumList) {
        if (null == disDgnumList) {
            return;
        }
        if (null == disDgnumList.getDataState()) {
            disDgnumList.setDataState(0);
        }
        Date date = getSysDate();
        if (null == disDgnumList.getGmtCreate()) {
            disDgnumList.setGmtCreate(date);
        }
        disDgnumList.setGmtModified(date);
        if (StringUtils.isBlank(disDgnumList.getDgnumListCode())) {
            disDgnumList.setDgnumListCode(getNo(null, "DisDgnumList", "disDgnumList", disDgnumList.getTenantCode()));
        }
    }

    private int getDgnumListMaxCode() {
        int code = 0;
        try {
            return disDgnumListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListMaxCode", e);
            return code;
        }
    }
    
    /**
     * On update only the modification time is refreshed, from the database clock.
     */
    private void setDgnumListUpdataDefault(DisDgnumList disDgnumList) {
        if (null == disDgnumList) {
            return;
        }
        disDgnumList.setGmtModified(getSysDate());
    }

    private void saveDgnumListModel(final DisDgnumList disDgnumList) throws ApiException {
        if (null == disDgnumList) {
            return;
        }
        try {
            disDgnumListMapper.insert(disDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumListModel.ex", e);
        }
    }

    /**
     * Inserts every row in one mapper call; a null or empty list is skipped.
     */
    private void saveDgnumListBatchModel(final List<DisDgnumList> disDgnumListList)
            throws ApiException {
        if (null == disDgnumListList || disDgnumListList.isEmpty()) {
            return;
        }
        try {
            disDgnumListMapper.insertBatch(disDgnumListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDgnumListBatchModel.ex", e);
        }
    }

    private DisDgnumList getDgnumListModelById(Integer dgnumListId) {
        if (null == dgnumListId) {
            return null;
        }
        try {
            return disDgnumListMapper.selectByPrimaryKey(dgnumListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListModelById", e);
            return null;
        }
    }

    private DisDgnumList getDgnumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDgnumListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDgnumListModelByCode", e);
            return null;
        }
    }

    private void delDgnumListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDgnumListModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delDgnumListModelByCode.num");
        }
    }
    
    /**
     * Removes all condition rows of one record, keyed by dgnumCode and tenantCode. Unlike the
     * other deletes it ignores the affected count, so zero rows is fine.
     */
    private void delModelByGnumCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        try {
            disDgnumListMapper.delByGnumCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delModelByGnumCode.ex", e);
        }
    }

    private void deleteDgnumListModel(Integer dgnumListId) throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumListMapper.deleteByPrimaryKey(dgnumListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDgnumListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteDgnumListModel.num");
        }
    }

    private void updateDgnumListModel(final DisDgnumList disDgnumList) throws ApiException {
        if (null == disDgnumList) {
            return;
        }
        int i = 0;
        try {
            i = disDgnumListMapper.updateByPrimaryKey(disDgnumList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDgnumListModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateDgnumListModel.num");
        }
    }

    /**
     * Condition-row version of the state change, with the same map-building order and the same
     * positive-count rule.
     */
    private void updateStateDgnumListModel(Integer dgnumListId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == dgnumListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumListId", dgnumListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disDgnumListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModel.null");
        }
    }

    private void updateStateDgnumListModelByCode(String tenantCode, String dgnumListCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = disDgnumListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDgnumListModelByCode.null");
        }
    }

    /**
     * Same copy rule as makeDgnum: fills the passed row in place, or a new row when none is given,
     * and returns it.
     */
    private DisDgnumList makeDgnumList(DisDgnumListDomain disDgnumListDomain,DisDgnumList disDgnumList) {
        if (null == disDgnumListDomain) {
            return null;
        }
        if(null == disDgnumList) {
            disDgnumList = new DisDgnumList();
        }
        try {
            BeanUtils.copyAllPropertys(disDgnumList, disDgnumListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDgnumList", e);
            return null;
        }
        return disDgnumList;
    }
    
    private DisDgnumListReDomain makeDisDgnumListReDomain(DisDgnumList disDgnumList) {
        if (null == disDgnumList) {
            return null;
        }
        DisDgnumListReDomain disDgnumListReDomain = new DisDgnumListReDomain();
        try {
            BeanUtils.copyAllPropertys(disDgnumListReDomain, disDgnumList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDgnumListReDomain", e);
            return null;
        }
        return disDgnumListReDomain;
    }

    /**
     * Returns null, not an empty list, when there are no rows. A row whose copy fails becomes a
     * null element instead of being dropped.
     */
    private List<DisDgnumListDomain> makeDisDgnumListDomainList(List<DisDgnumList> disDgnumListList) {
        if(ListUtil.isEmpty(disDgnumListList)) {
            return null;
        }
        List<DisDgnumListDomain> relist = new ArrayList<DisDgnumListDomain>();
        for (DisDgnumList disDgnumList : disDgnumListList) {
            relist.add(makeDisDgnumListDomain(disDgnumList));
        }
        return relist;
    }
    
    private DisDgnumListDomain makeDisDgnumListDomain(DisDgnumList disDgnumList) {
        if (null == disDgnumList) {
            return null;
        }
        DisDgnumListDomain disDgnumListDomain = new DisDgnumListDomain();
        try {
            BeanUtils.copyAllPropertys(disDgnumListDomain, disDgnumList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDgnumListDomain", e);
            return null;
        }
        return disDgnumListDomain;
    }
    
    private List<DisDgnumList> queryDgnumListModelPage(Map<String, Object> parammap) {
        try {
            return disDgnumListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDgnumListModel", e);
            return null;
        }
    }
    
    private int countDgnumList(Map<String, Object> map) {
        int i = 0;
        try {
            i = disDgnumListMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDgnumList", e);
        }
        return i;
    }

    /**
     * Throws for an invalid request before any copy happens. Otherwise returns a row ready for
     * insert, with its code assigned.
     */
    private DisDgnumList createDisDgnumList(DisDgnumListDomain disDgnumListDomain) {
        String msg = checkDgnumList(disDgnumListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveDgnumList.checkDgnumList", msg);
        }
        DisDgnumList disDgnumList = makeDgnumList(disDgnumListDomain,null);
        setDgnumListDefault(disDgnumList);
        return disDgnumList;
    }

    /**
     * A request carrying dgnumId is treated as an update. It returns the code from the request
     * itself, which may be blank if the caller did not send one. Otherwise the record is created
     * and inserted, its condition rows are saved, and it is cached only if its state equals
     * dataState_start.
     */
    public String saveDgnum(DisDgnumDomain disDgnumDomain) throws ApiException {
        if(null!=disDgnumDomain.getDgnumId()){
            updateDgnum(disDgnumDomain);
            return disDgnumDomain.getDgnumCode();
        }
        DisDgnum disDgnum = createDisDgnum(disDgnumDomain);
        saveDgnumModel(disDgnum);
        // Child rows are written after the parent insert so they can take the parent's dgnumCode,
        // including one generated during defaults.
        if(ListUtil.isNotEmpty(disDgnumDomain.getDisDgnumListDomainList())) {
            saveDgnumListDomain(disDgnumDomain.getDisDgnumListDomainList(),disDgnum);
        }
        // Records whose dates put them in another state stay out of the cache until a state
        // change, such as the saveStart sweep, moves them to dataState_start.
        if(DistributionConstants.dataState_start.intValue()==disDgnum.getDataState().intValue()){
            updateDgnumCache(disDgnum);
        }
        return disDgnum.getDgnumCode();
    }
    
    /**
     * Replaces a record's condition rows. It deletes all existing rows for the record's code and
     * tenant, then copies the parent's properties onto each request entry so they share dgnumCode
     * and tenantCode. The entries are then saved through saveDgnumListBatch, which also caches
     * each row. An entry whose copy fails keeps its own values.
     */
    private void saveDgnumListDomain(List<DisDgnumListDomain> disDgnumListDomainList,DisDgnum disDgnum) {
        if(ListUtil.isEmpty(disDgnumListDomainList) || null == disDgnum) return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", disDgnum.getDgnumCode());
        map.put("tenantCode", disDgnum.getTenantCode());
        delModelByGnumCode(map);
        for (DisDgnumListDomain disDgnumListDomain : disDgnumListDomainList) {
            try {
                // Every property with a matching name is taken from the parent, not only the two
                // codes.
                BeanUtils.copyAllPropertys(disDgnumListDomain, disDgnum);
            } catch (Exception e) {
                
            }
        }
        // If the first entry's dgnumListValuen is "removeAll", nothing is inserted. After the
        // delete above, the record then has no condition rows.
        saveDgnumListBatch(disDgnumListDomainList);
    }
    
    /**
     * Does nothing, including the delete, when the list is empty, so an update that sends no
     * condition rows keeps the stored ones. Clearing them needs a first entry marked removeAll.
     */
    private void updateDgnumListDomain(List<DisDgnumListDomain> disDgnumListDomainList,DisDgnum disDgnum ) {
        if(ListUtil.isEmpty(disDgnumListDomainList) || null == disDgnum) return;
        //先删除之前保存的数据
        delModelByGnumCode(getQueryMapParam("dgnumCode,tenantCode", new Object[] { disDgnum.getDgnumCode(),
                disDgnum.getTenantCode() }));
        saveDgnumListDomain(disDgnumListDomainList, disDgnum);
    }

    /**
     * Saves each domain in turn through saveDgnum and stops at the first exception. Returns null
     * for a null or empty input and an empty string otherwise.
     */
    @Override
    public String saveDgnumBatch(List<DisDgnumDomain> disDgnumDomainList) throws ApiException {
        if (null == disDgnumDomainList || disDgnumDomainList.isEmpty()) {
            return null;
        }
        for (DisDgnumDomain disDgnumDomain : disDgnumDomainList) {
            saveDgnum(disDgnumDomain);
        }
        return "";
    }

    /**
     * After the row's state changes, the record is re-read by id. It is cached when the new state
     * is dataState_start and removed from the cache for any other state. The channelVer entry
     * added by the sweeps reaches the mapper through the extra map.
     */
    public void updateDgnumState(Integer dgnumId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == dgnumId) {
            return;
        }
        updateStateDgnumModel(dgnumId, dataState, oldDataState, map);
        // The else-if condition is the plain negation of the first, so exactly one of the two
        // branches runs.
        if(dataState.intValue() == DistributionConstants.dataState_start.intValue()){
            DisDgnum disDgnum =getDgnumModelById(dgnumId);
            updateDgnumCache(disDgnum);
        }else if(dataState.intValue() != DistributionConstants.dataState_start.intValue()){
            DisDgnum disDgnum =getDgnumModelById(dgnumId);
            deleteDgnumCache(disDgnum);
        }
    }

    /**
     * Same as updateDgnumState but keyed by tenant and code, and both are required. The record is
     * re-read by code for the cache step.
     */
    public void updateDgnumStateByCode(String tenantCode, String dgnumCode, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDgnumModelByCode(tenantCode, dgnumCode, dataState, oldDataState, map);
        if(dataState.intValue() == DistributionConstants.dataState_start.intValue()){
            DisDgnum disDgnum =getDgnumModelByCode( getQueryMapParam("dgnumCode,tenantCode", new Object[] { dgnumCode, tenantCode }));
            updateDgnumCache(disDgnum);
        }else if(dataState.intValue() != DistributionConstants.dataState_start.intValue()){
            DisDgnum disDgnum =getDgnumModelByCode( getQueryMapParam("dgnumCode,tenantCode", new Object[] { dgnumCode, tenantCode }));
            deleteDgnumCache(disDgnum);
        }
    }

    /**
     * Validates, loads the stored row, copies the request over it, and recomputes modification
     * time, channel and state. It then writes the row, replaces the condition rows, and re-reads
     * the record to cache or uncache it by its new state. The re-read makes the cache follow the
     * database row rather than the in-memory copy.
     */
    public void updateDgnum(DisDgnumDomain disDgnumDomain) throws ApiException {
        String msg = checkDgnum(disDgnumDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDgnum.checkDgnum", msg);
        }
        DisDgnum oldDisDgnum = getDgnumModelById(disDgnumDomain.getDgnumId());
        if (null == oldDisDgnum) {
            throw new ApiException(SYS_CODE + ".updateDgnum.null", "数据为空");
        }
        DisDgnum disDgnum = makeDgnum(disDgnumDomain, oldDisDgnum);
        setDgnumUpdataDefault(disDgnum);
        updateDgnumModel(disDgnum);
        // oldDisDgnum is the same object makeDgnum filled, so the condition rows are keyed by the
        // updated dgnumCode and tenantCode.
        updateDgnumListDomain(disDgnumDomain.getDisDgnumListDomainList(), oldDisDgnum);
        //更新缓存
        oldDisDgnum = getDgnumModelById(disDgnumDomain.getDgnumId());
        if (null == oldDisDgnum) {
            throw new ApiException(SYS_CODE + ".updateDgnum.null", "数据为空");
        }
        if(oldDisDgnum.getDataState().intValue()==DistributionConstants.dataState_start.intValue()){
            updateDgnumCache(oldDisDgnum);
        }else{
            deleteDgnumCache(oldDisDgnum);
        }
    }

    /**
     * Returns null for a null id, an unknown id or a failed conversion.
     */
    public DisDgnumReDomain getDgnum(Integer dgnumId) {
        if (null == dgnumId) {
            return null;
        }
        DisDgnum disDgnum = getDgnumModelById(dgnumId);
        if (null == disDgnum) {
            return null;
        }
        return makeDisDgnumReDomain(disDgnum);
    }

    /**
     * Fails with ApiException for an unknown id. Condition rows are read before anything is
     * deleted, so their cache fields can still be cleared once the rows are gone. Then the record
     * row, its condition rows, its cache entry and each condition cache entry are removed, in that
     * order.
     */
    public void deleteDgnum(Integer dgnumId) throws ApiException {
        if (null == dgnumId) {
            return;
        }
        DisDgnum disDgnum =getDgnumModelById(dgnumId);
        if (null == disDgnum) {
            throw new ApiException(SYS_CODE + ".deleteDgnum.null", "数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", disDgnum.getDgnumCode());
        map.put("tenantCode", disDgnum.getTenantCode());
        List<DisDgnumList> disDgnumLists = queryDgnumListModelPage(map);
        deleteDgnumModel(dgnumId);
        delModelByGnumCode(map);
        deleteDgnumCache(disDgnum);
        if(ListUtil.isNotEmpty(disDgnumLists)) {
            for (DisDgnumList disDgnumList : disDgnumLists) {
                deleteDgnumListCache(disDgnumList,disDgnum);
            }
        }
    }

    /**
     * Counting and listing use the same map, so the count reflects all matching records while the
     * list is one page. Each listed record costs one more query for its condition rows. An empty
     * page keeps the count but sets the list to null.
     */
    public QueryResult<DisDgnumReDomain> queryDgnumPage(Map<String, Object> map) {
        List<DisDgnum> disDgnumList = queryDgnumModelPage(map);
        QueryResult<DisDgnumReDomain> queryResult = new QueryResult<DisDgnumReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgnum(map));
        queryResult.setPageTools(pageTools);
        if (ListUtil.isEmpty(disDgnumList)) {
            queryResult.setList(null);
            return queryResult;
        }
        List<DisDgnumReDomain> relist = new ArrayList<DisDgnumReDomain>();
        for (DisDgnum disDgnum : disDgnumList) {
            relist.add(makeDisDgnumReDomain(disDgnum));
        }
        queryResult.setList(relist);
        return queryResult;
    }

    /**
     * Both codes are required. An unknown code gives null because makeDisDgnumReDomain accepts
     * null.
     */
    public DisDgnumReDomain getDgnumByCode(String tenantCode, String dgnumCode) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        return makeDisDgnumReDomain(getDgnumModelByCode(map));
    }

    /**
     * Only the record row is deleted here. deleteDgnumCache then removes the record from its
     * channel list and clears the cache fields of whatever condition rows its query still finds.
     * The record is read before the delete because the cache keys need its channel code.
     */
    public void deleteDgnumByCode(String tenantCode, String dgnumCode) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumCode", dgnumCode);
        DisDgnum disDgnum = getDgnumModelByCode(map);
        delDgnumModelByCode(map);
        deleteDgnumCache(disDgnum);
    }
    
    /**
     * Saves one condition row and writes its cache fields at once, whatever the parent record's
     * state.
     */
    @Override
    public String saveDgnumList(DisDgnumListDomain disDgnumListDomain) throws ApiException {
        DisDgnumList disDgnumList = createDisDgnumList(disDgnumListDomain);
        saveDgnumListModel(disDgnumList);
        updateDgnumListCache(disDgnumList);
        return disDgnumList.getDgnumListCode();
    }

    /**
     * Only the first entry is checked for the removeAll skip. Rows are validated and given codes
     * before the single insert, and each row is cached after it. The code of the last row is
     * returned.
     */
    @Override
    public String saveDgnumListBatch(List<DisDgnumListDomain> disDgnumListDomainList) throws ApiException {
        if (null == disDgnumListDomainList || disDgnumListDomainList.isEmpty()) {
            return null;
        }
        // 首条标记为 removeAll 时不保存
        if("removeAll".equals(disDgnumListDomainList.get(0).getDgnumListValuen())) {
            return null;
        }
        List<DisDgnumList> disDgnumListList = new ArrayList<DisDgnumList>();
        String code = "";
        for (DisDgnumListDomain disDgnumListDomain : disDgnumListDomainList) {
            DisDgnumList disDgnumList = createDisDgnumList(disDgnumListDomain);
            code = disDgnumList.getDgnumListCode();
            disDgnumListList.add(disDgnumList);
        }
        saveDgnumListBatchModel(disDgnumListList);
        for (DisDgnumList dlist : disDgnumListList) {
            updateDgnumListCache(dlist);
        }
        return code;
    }

    /**
     * Changes only the stored state; the cache entries for the row are left as they are.
     */
    @Override
    public void updateDgnumListState(Integer dgnumListId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        updateStateDgnumListModel(dgnumListId, dataState, oldDataState, map);
    }

    @Override
    public void updateDgnumListStateByCode(String tenantCode, String dgnumListCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDgnumListModelByCode(tenantCode, dgnumListCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored row, copies the request over it in place, writes it, then rewrites its
     * cache fields. An unknown id gives a .null ApiException.
     */
    @Override
    public void updateDgnumList(DisDgnumListDomain disDgnumListDomain) throws ApiException {
        String msg = checkDgnumList(disDgnumListDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateDgnumList.checkDgnumList", msg);
        }
        DisDgnumList oldDisDgnumList = getDgnumListModelById(disDgnumListDomain.getDgnumListId());
        if (null == oldDisDgnumList) {
            throw new ApiException(SYS_CODE + ".updateDgnumList.null", "数据为空");
        }
        DisDgnumList disDgnumList = makeDgnumList(disDgnumListDomain, oldDisDgnumList);
        setDgnumListUpdataDefault(disDgnumList);
        updateDgnumListModel(disDgnumList);
        updateDgnumListCache(disDgnumList);
    }

    @Override
    public DisDgnumList getDgnumList(Integer dgnumListId) {
        if (null == dgnumListId) {
            return null;
        }
        return getDgnumListModelById(dgnumListId);
    }

    /**
     * Reads the row first so its cache fields can be found after the delete. The delete demands
     * exactly one row.
     */
    @Override
    public void deleteDgnumList(Integer dgnumListId) throws ApiException {
        if (null == dgnumListId) {
            return;
        }
        DisDgnumList disDgnumList =getDgnumListModelById(dgnumListId);
        deleteDgnumListModel(dgnumListId);
        deleteDgnumListCache(disDgnumList,null);
    }

    /**
     * Returns the model rows as the mapper gives them, including null when the query fails, with
     * the count from the same map.
     */
    public QueryResult<DisDgnumList> queryDgnumListPage(Map<String, Object> map) {
        List<DisDgnumList> disDgnumListList = queryDgnumListModelPage(map);
        QueryResult<DisDgnumList> queryResult = new QueryResult<DisDgnumList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countDgnumList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(disDgnumListList);
        return queryResult;
    }

    @Override
    public DisDgnumList getDgnumListByCode(String tenantCode, String dgnumListCode) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        return getDgnumListModelByCode(map);
    }

    /**
     * Reads, deletes, then clears the cache fields, so the cache step uses the values the row had
     * before removal.
     */
    @Override
    public void deleteDgnumListByCode(String tenantCode, String dgnumListCode) throws ApiException {
        if (StringUtils.isBlank(dgnumListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dgnumListCode", dgnumListCode);
        DisDgnumList disDgnumList = getDgnumListModelByCode(map);
        delDgnumListModelByCode(map);
        deleteDgnumListCache(disDgnumList,null);
    }
    

    /**
     * Removes one record from its channel-tenant list in the cache and clears its condition cache
     * fields. The list field joins channel code and tenant code with a hyphen, so channel all and
     * tenant T1 give field all-T1. If no list is cached there is nothing to remove, and the
     * condition fields are then left untouched.
     */
    private void deleteDgnumCache(DisDgnum disDgnum) {
        if(null == disDgnum) return;
        if(StringUtils.isBlank(disDgnum.getChannelCode())){
            disDgnum.setChannelCode("all");
        }
        String json = DisUtil.getRemotMap(cachekey, disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode());
        if (StringUtils.isBlank(json)) {
            return;
        }
        List<DisDgnumDomain> dlist = JsonUtil.buildNormalBinder()
                .getJsonToList(json, DisDgnumDomain.class);
        List<DisDgnumDomain> dlist2= new ArrayList<DisDgnumDomain>();
        if (ListUtil.isNotEmpty(dlist)) {
            for (DisDgnumDomain disDgnumDomain2 : dlist) {
                // Every cached entry needs a non-null dgnumCode here. Matching is by dgnumCode
                // alone; the list key already limits the list to one channel and tenant.
                if(disDgnumDomain2.getDgnumCode().equals(disDgnum.getDgnumCode())){
                    continue;
                }
                dlist2.add(disDgnumDomain2);
            }
        } 
        // The remaining entries are re-sorted and written back. If the removed record was the only
        // entry, disDomainsort returns null and that null is what gets serialized.
        DisUtil.setMapVer(cachekey, disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode(),
                JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist2)));
        deleteDgnumListAllCache(disDgnum);
    }
    
    /**
     * Queries the record's current condition rows and clears each one's cache fields. Rows already
     * deleted from the database are not found here.
     */
    private void deleteDgnumListAllCache(DisDgnum disDgnum) {
        if(null == disDgnum) return;
        Map<String, Object> confparammap = new HashMap<String, Object>();
        confparammap.put("dgnumCode", disDgnum.getDgnumCode());
        confparammap.put("tenantCode", disDgnum.getTenantCode());
        List<DisDgnumList> disDgnumListList = queryDgnumListModelPage(confparammap);
        if (ListUtil.isEmpty(disDgnumListList)) {
            return;
        }
        for (DisDgnumList d : disDgnumListList) {
            deleteDgnumListCache(d,disDgnum);
        }
    }
    
    /**
     * Clears one condition row's fields in the record's two condition maps. A blank term is first
     * set to = on the passed object, matching the rule used when caching. For term = or != the
     * value field includes the value, so type goods, term = and value A clear goods-=-A; for a
     * term such as in, the field is goods-in.
     */
    private void deleteDgnumListCache(DisDgnumList disDgnumList1,DisDgnum disDgnum) {
        if(null == disDgnumList1) return;
        if(StringUtils.isBlank(disDgnumList1.getDgnumListTerm())) {
            disDgnumList1.setDgnumListTerm("=");
        }
        DisUtil.delMapVer(cachekey_key+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(),
                new String[] {disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm()});
        if (disDgnumList1.getDgnumListTerm().equals("=") || disDgnumList1.getDgnumListTerm().equals("!=")) {
            DisUtil.delMapVer(cachekey_value+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(),
                    new String[] {disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm() + "-" + disDgnumList1.getDgnumListValue()});
        } else {
            DisUtil.delMapVer(cachekey_value+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(),
                    new String[] {disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm()});
        }
    }

    /**
     * Puts one record into its channel-tenant list, replacing any entry with the same dgnumCode or
     * else appending it. The list is re-sorted by weight and written back, then the record's
     * condition maps are rebuilt from the database.
     */
    private void updateDgnumCache(DisDgnum disDgnum){
        if(null == disDgnum) return;
        if(StringUtils.isBlank(disDgnum.getChannelCode())){
            disDgnum.setChannelCode("all");
        }
        DisDgnumDomain disDgnumDomain = makeDisDgnumDomain(disDgnum);
        String json = DisUtil.getRemotMap(cachekey, disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode());
        if (StringUtils.isBlank(json)) {
            List<DisDgnumDomain> dlist = new ArrayList<DisDgnumDomain>();
            dlist.add(disDgnumDomain);
            DisUtil.setMapVer(cachekey, disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode(),
                    JsonUtil.buildNormalBinder().toJson(disDomainsort(dlist)));
        }else {
            List<DisDgnumDomain> dlist = JsonUtil.buildNormalBinder()
                    .getJsonToList(json, DisDgnumDomain.class);
            List<DisDgnumDomain> cachedlist = new ArrayList<DisDgnumDomain>();
            if (ListUtil.isNotEmpty(dlist)) {
                boolean flag = false ;
                for (DisDgnumDomain disDgnumDomain2 : dlist) {
                    // The new view takes the old entry's place, so a record is never listed twice
                    // after an update.
                    if(disDgnumDomain2.getDgnumCode().equals(disDgnum.getDgnumCode())){
                        cachedlist.add(disDgnumDomain);
                        flag = true ;
                        continue;
                    }
                    cachedlist.add(disDgnumDomain2);
                }
                if(!flag) {
                    cachedlist.add(disDgnumDomain);
                }
            } else {
                cachedlist.add(disDgnumDomain);
            }
            DisUtil.setMapVer(cachekey, disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode(),
                    JsonUtil.buildNormalBinder().toJson(disDomainsort(cachedlist)));
        }
        makeDgNumlistcache(disDgnum);
    }
    
    /**
     * Writes one condition row into both condition maps, under the same field names
     * deleteDgnumListCache removes. The key map stores the type-term string as both field and
     * value; the value map stores the row as JSON.
     */
    private void updateDgnumListCache(DisDgnumList disDgnumList1){
        if(null == disDgnumList1) return;
        if(StringUtils.isBlank(disDgnumList1.getDgnumListTerm())) {
            disDgnumList1.setDgnumListTerm("=");
        }
        DisUtil.setMapVer(cachekey_key+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(), 
                disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm(),
                disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm()
                );
        if (disDgnumList1.getDgnumListTerm().equals("=") || disDgnumList1.getDgnumListTerm().equals("!=")) {
            DisUtil.setMapVer(cachekey_value+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(), 
                    disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm()+ "-" + disDgnumList1.getDgnumListValue(),
                    JsonUtil.buildNormalBinder().toJson(disDgnumList1));
        } else {
            DisUtil.setMapVer(cachekey_value+"-"+disDgnumList1.getDgnumCode()+"-"+disDgnumList1.getTenantCode(), 
                    disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm(),
                    JsonUtil.buildNormalBinder().toJson(disDgnumList1));
        }
        
    }
    /**
     * Cache key prefixes. cachekey holds one field per channel-tenant pair, each a JSON list of
     * records. cachekey_key and cachekey_value are suffixed with -dgnumCode-tenantCode to name the
     * pair of condition maps for one record.
     */
    private String cachekey = "DisDgnumList-channelCode",cachekey_key = "DisDgnumList-channelCode-key",cachekey_value = "DisDgmcnumList-channelCode-value";

    /**
     * Rebuilds the cache from every row in state dataState_start. Each record's condition maps are
     * rewritten, records are grouped by channel-tenant key, and each group is sorted by weight
     * before all groups are written in one call. When no record is in that state, every cached
     * record's condition maps are deleted and the list key itself is removed.
     */
    @Override
    public void queryDgnumLoadCache() {
        logger.info("DisDgnumService.queryDgnumLoadCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_start);
        List<DisDgnum> disDgnumList = queryDgnumModelPage(parammap);
        if (null != disDgnumList && !disDgnumList.isEmpty()) {
            Map<String, String> ddMap = new ConcurrentHashMap<String, String>();
            Map<String, List<DisDgnumDomain>> ddListMap = new ConcurrentHashMap<String, List<DisDgnumDomain>>();
            for (DisDgnum disDgnum : disDgnumList) {
                // The channel fallback runs before grouping, so records with no channel join the
                // all group, as they do on save.
                if(StringUtils.isBlank(disDgnum.getChannelCode())){
                    disDgnum.setChannelCode("all");
                }
                DisDgnumDomain disDgnumDomain = makeDisDgnumDomain(disDgnum);
                makeDgNumlistcache(disDgnum);
                // Example: two records with channel C1 and tenant T1, plus one with a blank
                // channel and tenant T1, produce two groups: C1-T1 with two entries and all-T1
                // with one.
                List<DisDgnumDomain> dlist = ddListMap.get(disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode());
                if (null == dlist) {
                    dlist = new ArrayList<DisDgnumDomain>();
                    ddListMap.put(disDgnum.getChannelCode()+"-"+disDgnum.getTenantCode(), dlist);
                }
                dlist.add(disDgnumDomain);
            }
            //放入缓存
            for (String key : ddListMap.keySet()) {
                ddMap.put(key, JsonUtil.buildNormalBinder().toJson(disDomainsort(ddListMap.get(key)))); 
            }
            DisUtil.setMapVer(cachekey, ddMap);
            logger.info("DisDgnumService.queryDgnumLoadCache", "===========add-end==========");
        }else {
            //删除缓存
            Map<String, String> ddMap = DisUtil.getMapAll(cachekey);
            if(MapUtil.isNotEmpty(ddMap)) {
                for (String key : ddMap.keySet()) {
                    List<DisDgnumDomain> dlist = JsonUtil.buildNormalBinder()
                            .getJsonToList(ddMap.get(key), DisDgnumDomain.class);
                    if (ListUtil.isEmpty(dlist)) {
                        continue;
                    }
                    for (DisDgnumDomain d : dlist) {
                        if (null == d) {
                            continue;
                        }
                        DisUtil.del(cachekey_key+"-"+d.getDgnumCode()+"-"+d.getTenantCode());
                        DisUtil.del(cachekey_value+"-"+d.getDgnumCode()+"-"+d.getTenantCode());
                    }
                }
            }
           
            DisUtil.delVer(cachekey);
            logger.info("DisDgnumService.queryDgnumLoadCache", "===========del-end==========");
        }
        
    }
    /**
     * Rebuilds a record's two condition maps wholesale from its current rows; with no rows both
     * keys are deleted. The key map gets one field per type and term. The value map gets one field
     * per type, term and value for = and !=, or per type and term for any other term.
     */
    private void makeDgNumlistcache(DisDgnum disDgnum) {
        if(null == disDgnum) return;
        Map<String, Object> confparammap = new HashMap<String, Object>();
        confparammap.put("dgnumCode", disDgnum.getDgnumCode());
        confparammap.put("tenantCode", disDgnum.getTenantCode());
        List<DisDgnumList> disDgnumListList = queryDgnumListModelPage(confparammap);
        //单条dgnum-list放入缓存
        if (ListUtil.isNotEmpty(disDgnumListList)) {
            Map<String, String> keymap = new HashMap<String, String>();
            Map<String, String> valuemap = new HashMap<String, String>();
            for (DisDgnumList disDgnumList1 : disDgnumListList) {
                if(StringUtils.isBlank(disDgnumList1.getDgnumListTerm())) {
                    disDgnumList1.setDgnumListTerm("=");
                }
                keymap.put(disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm(),
                        disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm()
                        );
                // For terms other than = and !=, rows sharing type and term share one field, so
                // the last row read wins.
                if (disDgnumList1.getDgnumListTerm().equals("=") || disDgnumList1.getDgnumListTerm().equals("!=")) {
                    valuemap.put(disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm() + "-"
                            + disDgnumList1.getDgnumListValue(), JsonUtil.buildNormalBinder().toJson(disDgnumList1));
                } else {
                    valuemap.put(disDgnumList1.getDgnumListType() + "-" + disDgnumList1.getDgnumListTerm(),
                            JsonUtil.buildNormalBinder().toJson(disDgnumList1));
                }
                
            }
            DisUtil.setMapVer(cachekey_key+"-"+disDgnum.getDgnumCode()+"-"+disDgnum.getTenantCode(), keymap);
            DisUtil.setMapVer(cachekey_value+"-"+disDgnum.getDgnumCode()+"-"+disDgnum.getTenantCode(), valuemap);
        }else {
            DisUtil.del(cachekey_key+"-"+disDgnum.getDgnumCode()+"-"+disDgnum.getTenantCode());
            DisUtil.del(cachekey_value+"-"+disDgnum.getDgnumCode()+"-"+disDgnum.getTenantCode());
        }
    }

    /**
     * 按权重排序
     *
     * @param  dlist
     * @return 
     */
    private List<DisDgnumDomain> disDomainsort(List<DisDgnumDomain> dlist) {
        // Sorts the given list in place by ascending dgnumWeight and returns it, or returns null
        // for an empty list. Every entry needs a non-null weight. Example: weights 5, 1, 3 become
        // 1, 3, 5.
        if(ListUtil.isEmpty(dlist)) {
            return null;
        }
        Collections.sort(dlist, new Comparator<DisDgnumDomain>() {

            @Override
            public int compare(DisDgnumDomain o1, DisDgnumDomain o2) {
                if (o1.getDgnumWeight().intValue() > o2.getDgnumWeight().intValue()) {
                    return 1;
                }
                if (o1.getDgnumWeight().intValue() < o2.getDgnumWeight().intValue()) {
                    return -1;
                }
                return o1.getDgnumWeight().compareTo(o1.getDgnumWeight());
            }
        });
    return dlist;
    }
    /**
     * A copy failure here returns null without logging.
     */
    private DisDgnumDomain makeDisDgnumDomain(DisDgnum disDgnum) {
        if (null == disDgnum) {
            return null;
        }
        DisDgnumDomain disDgnumDomain = new DisDgnumDomain();
        try {
            BeanUtils.copyAllPropertys(disDgnumDomain, disDgnum);
        } catch (Exception e) {
            return null;
        }
        return disDgnumDomain;
    }

    /**
     * Used only by the state sweeps, to notify each channel whose version they bumped.
     */
    DisChannelsendBaseService disChannelsendBaseService;

    public void setDisChannelsendBaseService(DisChannelsendBaseService disChannelsendBaseService) {
        this.disChannelsendBaseService = disChannelsendBaseService;
    }

    /**
     * Runs the three state sweeps in a fixed order, each querying afresh. Because saveEnd queries
     * after saveStart has written, a record whose start and end dates have both passed is started
     * and then ended in the same call. saveDel then handles rows in dataState_del.
     */
    @Override
    public void saveDgnumLoadCache() {
        saveStart();
        saveEnd();
        saveDel();
    }

    /**
     * Each record in dataState_del whose channel exists gets its channel version bumped and its
     * state set to dataState_no, with dataState_del passed as the old state. A failure for one
     * record is logged and the loop continues. Each changed channel is then notified once.
     */
    private void saveDel() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_del);
        List<DisDgnum> disDpriceList = queryDgnumModelPage(parammap);
        if (null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer = null;
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, String> cmap = new   HashMap<String, String>();
            for (DisDgnum disDgnum : disDpriceList) {
                DisChannel disChannel = disChannelService.getChannelByCode(disDgnum.getTenantCode(), disDgnum.getChannelCode());
                if(null == disChannel ) {
                    continue;
                }
                try {
                    channelVer =disChannelService.updateChannelVer(disDgnum.getChannelCode(),disDgnum.getTenantCode());
                    // The same map is reused for every record, so channelVer is overwritten per
                    // record before it is merged into the state-change parameters.
                    map.put("channelVer", channelVer);
                    updateDgnumState(disDgnum.getDgnumId(), DistributionConstants.dataState_no, DistributionConstants.dataState_del, map);
                    // cmap is keyed by channel code, so a channel used by two tenants is notified
                    // only for the tenant seen last.
                    cmap.put(disDgnum.getChannelCode(), disDgnum.getTenantCode());
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveDel", e);
                }
            }
            if(MapUtil.isNotEmpty(cmap)) {
                for (String key : cmap.keySet()) {
                    disChannelsendBaseService.sendSaveDgoodsUpdate(key,cmap.get(key));
                }
            }
        }
    }

    /**
     * Moves records in dataState_start to dataState_no once their end date is now or earlier by
     * the database clock. Records with no end date or no matching channel are skipped. Each
     * changed channel is then notified once.
     */
    private void saveEnd() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_start);
        List<DisDgnum> disDpriceList = queryDgnumModelPage(parammap);
        if (null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer = null;
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, String> cmap = new   HashMap<String, String>();
            for (DisDgnum disDgnum : disDpriceList) {
                if(null==disDgnum.getDgnumEydate()) {
                    continue;
                }
                DisChannel disChannel = disChannelService.getChannelByCode(disDgnum.getTenantCode(), disDgnum.getChannelCode());
                // The channel check comes first, so a record whose channel is not found is skipped
                // before its date is compared.
                if(null == disChannel || disDgnum.getDgnumEydate().getTime() > getSysDate().getTime() ) {
                    continue;
                }
                try {
                    channelVer =disChannelService.updateChannelVer(disDgnum.getChannelCode(),disDgnum.getTenantCode());
                    map.put("channelVer", channelVer);
                    updateDgnumState(disDgnum.getDgnumId(), DistributionConstants.dataState_no, DistributionConstants.dataState_start, map);
                    cmap.put(disDgnum.getChannelCode(), disDgnum.getTenantCode());
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveEnd", e);
                }

            }
            if(MapUtil.isNotEmpty(cmap)) {
                for (String key : cmap.keySet()) {
                    disChannelsendBaseService.sendSaveDgoodsUpdate(key,cmap.get(key));
                }
            }
        }
    }

    /**
     * Starts records in dataState_audt once their start date is reached, with the same channel,
     * version and notification steps as saveEnd. Records with no start date are never started by
     * this sweep.
     */
    private void saveStart() {
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("dataState", DistributionConstants.dataState_audt);
        List<DisDgnum> disDpriceList = queryDgnumModelPage(parammap);
        if (null != disDpriceList && !disDpriceList.isEmpty()) {
            Integer channelVer = null;
            Map<String, Object> map = new HashMap<String, Object>();
            Map<String, String> cmap = new   HashMap<String, String>();
            for (DisDgnum disDgnum : disDpriceList) {
                if(null==disDgnum.getDgnumStydate()) {
                    continue;
                }
                DisChannel disChannel = disChannelService.getChannelByCode(disDgnum.getTenantCode(), disDgnum.getChannelCode());
                if(null == disChannel || disDgnum.getDgnumStydate().getTime() > getSysDate().getTime() ) {
                    continue;
                }
                try {
                    channelVer =disChannelService.updateChannelVer(disDgnum.getChannelCode(),disDgnum.getTenantCode());
                    map.put("channelVer", channelVer);
                    // Because the new state is dataState_start, updateDgnumState also puts the
                    // record into the cache.
                    updateDgnumState(disDgnum.getDgnumId(), DistributionConstants.dataState_start, DistributionConstants.dataState_audt, map);
                    cmap.put(disDgnum.getChannelCode(), disDgnum.getTenantCode());
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".saveStart", e);
                }

            }
            if(MapUtil.isNotEmpty(cmap)) {
                for (String key : cmap.keySet()) {
                    disChannelsendBaseService.sendSaveDgoodsUpdate(key,cmap.get(key));
                }
            }
        }
    }

    /**
     * Deletes all condition rows of one record without touching the cache, and without failing
     * when none exist.
     */
    @Override
    public void deleteDgnumListByNumCode(String tenantCode, String dgnumCode) throws ApiException {
        if (StringUtils.isBlank(dgnumCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgnumCode", dgnumCode);
        map.put("tenantCode", tenantCode);
        delModelByGnumCode(map);
    }

    /**
     * Deletes codes one by one. The first code that does not remove exactly one row raises
     * ApiException, and the remaining codes are not tried.
     */
    @Override
    public void deleteBatchDgnumListByCode(String tenantCode, List<String> dgnumListCodeList) throws ApiException {
        for (String dgnumListCode : dgnumListCodeList) {
            deleteDgnumListByCode(tenantCode, dgnumListCode);
        }
    }
}
