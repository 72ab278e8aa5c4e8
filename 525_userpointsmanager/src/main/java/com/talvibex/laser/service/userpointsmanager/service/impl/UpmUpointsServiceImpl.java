/*
 * Keeps user point accounts and their ledger rows (point movements) in the database through three
 * mappers, and works out how much of an order points can pay for. A movement recorded through
 * saveUpointsByList first loads or creates the member's account, then derives before and after
 * balances from the movement direction, writes the account and inserts the ledger row last. Grants
 * read a cached point rule, move the ledger row from state 0 to 1 and post a fund transfer to
 * another service through internalInvoke. Account updates and single ledger inserts also queue a
 * change message on a static two-thread pool. Deduction checks read cached point settings, merge a
 * user's balances across a channel's city, province and platform members, and return a map of
 * amounts; loadCache hands open direction 7 ledger rows to a lazily built static send service.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsListMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsMapper;
import com.talvibex.laser.service.userpointsmanager.dao.UpmUpointsSetMapper;
import com.talvibex.laser.service.userpointsmanager.domain.DisChannel;
import com.talvibex.laser.service.userpointsmanager.domain.OcReorderDomain;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaBean;
import com.talvibex.laser.service.userpointsmanager.domain.TaTransferaListBean;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsListReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsReDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSaveDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmUpointsSetDomain;
import com.talvibex.laser.service.userpointsmanager.es.SendPollThread;
import com.talvibex.laser.service.userpointsmanager.es.SendPutThread;
import com.talvibex.laser.service.userpointsmanager.es.SendService;
import com.talvibex.laser.service.userpointsmanager.model.UmUserinfo;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsList;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsSet;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsListService;
import com.talvibex.laser.service.userpointsmanager.service.UpmUpointsService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpmUpointsServiceImpl extends BaseServiceImpl implements  UpmUpointsService   {

    /**
     * Prefix for the error codes and log tags raised here; each is followed by the method name and
     * a suffix such as .ex (mapper threw), .num (wrong affected-row count) or .null (nothing
     * updated or found).
     */
    private static final String SYS_CODE = "upm.UpmUpointsServiceImpl";

    /**
     * Account table mapper, set through its setter; every account read and write in this class
     * goes through it.
     */
    private UpmUpointsMapper upmUpointsMapper;

    /**
     * Ledger row mapper; loadDb and the grant path also read and update rows through it.
     */
    private UpmUpointsListMapper upmUpointsListMapper;

    /**
     * Used only by saveUpointsSetModel.
     */
    private UpmUpointsSetMapper upmUpointsSetMapper;


    /**
     * Supplies the points tier rows that getUpointsByUser matches against an account's total
     * balance.
     */
    private UpmPointsListService upmPointsListService;


    public void setUpmUpointsSetMapper(UpmUpointsSetMapper upmUpointsSetMapper) {
        this.upmUpointsSetMapper = upmUpointsSetMapper;
    }

    public void setUpmUpointsMapper(UpmUpointsMapper upmUpointsMapper) {
        this.upmUpointsMapper = upmUpointsMapper;
    }

    public void setUpmUpointsListMapper(UpmUpointsListMapper upmUpointsListMapper) {
        this.upmUpointsListMapper = upmUpointsListMapper;
    }

    public UpmPointsListService getUpmPointsListService() {
        return upmPointsListService;
    }

    public void setUpmPointsListService(UpmPointsListService upmPointsListService) {
        this.upmPointsListService = upmPointsListService;
    }

    /**
     * Takes the time from the database rather than the JVM clock, so stored timestamps follow the
     * database. On failure it logs and returns null, which leaves gmtCreate or gmtModified null on
     * the row being built.
     */
    private Date getSysDate() {
        try {
            return upmUpointsMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Builds one message naming every missing field, each ending with a semicolon, so a caller
     * sees all problems at once. An empty string means the domain passed; callers throw when the
     * result is not blank. A null domain gets a single fixed message instead.
     */
    private String checkUpoints(UpmUpointsDomain upmUpointsDomain) {
        if (null == upmUpointsDomain) {
            return "参数为空";
        }
                String msg = "";
        if(StringUtils.isBlank(upmUpointsDomain.getUpointsType())){
            msg +="UpointsType为空;";
        }
        if(StringUtils.isBlank(upmUpointsDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in only what the caller left empty: state 0, zero for all three balances, level
     * qualifier dealer, an empty member Mcode and a UUID code, so a caller-supplied code is kept.
     * gmtModified is reset on every call. Each timestamp comes from its own database call, so
     * gmtCreate and gmtModified can differ slightly.
     */
    private void setUpointsDefault(UpmUpoints upmUpoints) {
        if (null == upmUpoints) {
            return;
        }
        if (null == upmUpoints.getDataState()) {
            upmUpoints.setDataState(0);
        }
        if (null == upmUpoints.getGmtCreate()) {
            upmUpoints.setGmtCreate(this.getSysDate());
        }
        if (null == upmUpoints.getUpointsLnum()) {
            upmUpoints.setUpointsLnum(BigDecimal.ZERO);
        }
        if (null == upmUpoints.getUpointsNum()) {
            upmUpoints.setUpointsNum(BigDecimal.ZERO);
        }
        if (null == upmUpoints.getUpointsOnum()) {
            upmUpoints.setUpointsOnum(BigDecimal.ZERO);
        }
        if (StringUtils.isBlank(upmUpoints.getLevelUserqua()))
        {
            upmUpoints.setLevelUserqua("dealer");
        }
        if (null == upmUpoints.getMemberMcode())
        {
            upmUpoints.setMemberMcode("");
        }
        upmUpoints.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(upmUpoints.getUpointsCode())) {
            upmUpoints.setUpointsCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getUpointsMaxCode() {
        int code = 0;
        try {
            return upmUpointsMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsMaxCode", e);
        }
        return code;
    }

    /**
     * Only stamps gmtModified; all other fields keep what makeUpoints copied onto the loaded row.
     */
    private void setUpointsUpdataDefault(UpmUpoints upmUpoints) {
        if (null == upmUpoints) {
            return;
        }
        upmUpoints.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one account row. A null model is ignored, and a mapper failure is rethrown as an
     * ApiException so the caller sees it rather than a log line.
     */
    private void saveUpointsModel(UpmUpoints upmUpoints) throws ApiException {
        if (null == upmUpoints) {
            return;
        }

        try{
            upmUpointsMapper.insert(upmUpoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsModel.ex", e);
        }

    }

    /**
     * Inserts all rows in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void saveUpointsBatchModel(List<UpmUpoints> upmUpointsList)throws ApiException {
        if (null == upmUpointsList || upmUpointsList.isEmpty()) {
            return;
        }

        try{
            upmUpointsMapper.insertBatch(upmUpointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsBatchModel.ex", e);
        }
    }

    /**
     * The read helpers below swallow mapper errors: a failure is logged and looks to the caller
     * exactly like a missing row.
     */
    private UpmUpoints getUpointsModelById(Integer upointsId) {
        if (null == upointsId) {
            return null;
        }
        try {
            return upmUpointsMapper.selectByPrimaryKey(upointsId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsModelById", e);
            return null;
        }
    }

    /**
     * Expects a map with tenantCode and upointsCode, as built by getUpointsByCode; an empty map
     * returns null without a query.
     */
    private UpmUpoints getUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmUpointsMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsModelByCode", e);
            return null;
        }
    }



    /**
     * Looks up one account by whatever keys the caller put in the map; saveUpointsByList passes
     * type, member and tenant. An empty map returns null without a query, and a failure logs the
     * map before returning null.
     */
    private UpmUpoints getUpointsModelByMember(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmUpointsMapper.getByMember(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsModelByCode", map.toString()+"++--++", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row: zero or several both throw the .num error, so a code that
     * matches nothing is reported as a failure, not ignored.
     */
    private void delUpointsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i= 0;
        try{
            i= upmUpointsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delUpointsModelByCode.num");
        }
    }

    /**
     * Same exact-one rule as the delete by code, keyed by id; a null id returns without a query.
     */
    private void deleteUpointsModel(Integer upointsId) throws ApiException {
        if (null == upointsId) {
            return;
        }

        int i= 0;
        try{
            i = upmUpointsMapper.deleteByPrimaryKey(upointsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteUpointsModel.num");
        }


    }

    /**
     * Updates by primary key and requires exactly one affected row; any other count throws .num,
     * and a mapper exception throws .ex.
     */
    private void updateUpointsModel(UpmUpoints upmUpoints) throws ApiException {
        if (null == upmUpoints) {
            return;
        }

        int i= 0;
        try{

            i = upmUpointsMapper.updateByPrimaryKeySelective(upmUpoints);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateUpointsModel.num");
        }

    }

    /**
     * Passes the new and the expected old state to the mapper. Unlike the update helpers it
     * accepts any positive count and throws only when the count is zero or less. A null id or new
     * state returns silently without a query.
     */
    private void updateStateUpointsModel(Integer upointsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == upointsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsId", upointsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i= 0;
        try{
            i = upmUpointsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsModel.ex", e);
        }
        if(i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsModel.null");
        }

    }
    /**
     * Same rule as the id variant, keyed by tenant and code. saveTo calls it with new state 1 and
     * old state 0 before building the transfer, so a zero count stops the grant there.
     */
    private void updateStateUpointsModelByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(upointsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i= 0;
        try{
            i = upmUpointsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.ex", e);
        }

        if(i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsModelByCode.null");
        }
    }
    /**
     * Copies the domain onto the given model, or onto a new one when none is passed; updateUpoints
     * passes the row it loaded, so the copy lands on the stored record. A copy failure is logged
     * and gives null.
     */
    private UpmUpoints makeUpoints(UpmUpointsDomain upmUpointsDomain, UpmUpoints upmUpoints) {
        if (null == upmUpointsDomain) {
            return null;
        }
        if (null == upmUpoints) {
            upmUpoints = new UpmUpoints();
        }
        try {
            BeanUtils.copyAllPropertys(upmUpoints, upmUpointsDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUpoints", e);
            return null;
        }
        return upmUpoints;
    }

    /**
     * Builds a fresh return domain from a model; null input or a copy failure gives null.
     */
    private UpmUpointsReDomain makeUpmUpointsReDomain(UpmUpoints upmUpoints) {
        if(null == upmUpoints){
            return null;
        }
        UpmUpointsReDomain upmUpointsReDomain = new UpmUpointsReDomain();
        try {
            BeanUtils.copyAllPropertys(upmUpointsReDomain, upmUpoints);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUpmUpointsReDomain", e);
            return  null;
        }
        return upmUpointsReDomain;
    }

    /**
     * The map carries the filter values and any paging keys the mapper reads. A failure gives null
     * rather than an empty list, so callers must check for null.
     */
    private List<UpmUpoints> queryUpointsModelPage(Map<String, Object> parammap) {
        try {
            return upmUpointsMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUpointsModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the row query; a failure is logged and counted as 0.
     */
    private int countUpoints(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = upmUpointsMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUpoints", e);
        }
        return count;
    }

    /**
     * Validation runs first, so an invalid domain throws before any copy or database call; the
     * copy and defaults then yield a row ready to insert.
     */
    private UpmUpoints createUpmUpoints(UpmUpointsDomain upmUpointsDomain) {
        String errMsg = this.checkUpoints(upmUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUpoints.checkUpoints", errMsg);
        }
        UpmUpoints upmUpoints = makeUpoints(upmUpointsDomain, null);
        this.setUpointsDefault(upmUpoints);
        return upmUpoints;
    }private String checkUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
        if (null == upmUpointsListDomain) {
            return "参数为空";
        }
                String msg = "";
        if(StringUtils.isBlank(upmUpointsListDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Defaults for a new ledger row: state 0, database timestamps, and a UUID list code only when
     * none was given. gmtModified is reset on every call.
     */
    private void setUpointsListDefault(UpmUpointsList upmUpointsList) {
        if (null == upmUpointsList) {
            return;
        }
        if (null == upmUpointsList.getDataState()) {
            upmUpointsList.setDataState(0);
        }
        if (null == upmUpointsList.getGmtCreate()) {
            upmUpointsList.setGmtCreate(this.getSysDate());
        }
        upmUpointsList.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(upmUpointsList.getUpointsListCode())) {
            upmUpointsList.setUpointsListCode(this.createUUIDString());
        }
    }

    /**
     * Returns the ledger mapper's max code, or 0 when the query throws.
     */
    private int getUpointsListMaxCode() {
        int code = 0;
        try {
            return upmUpointsListMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsListMaxCode", e);
        }
        return code;
    }

    /**
     * Only stamps gmtModified on the ledger row loaded for an update.
     */
    private void setUpointsListUpdataDefault(UpmUpointsList upmUpointsList) {
        if (null == upmUpointsList) {
            return;
        }
        upmUpointsList.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts one ledger row; a null row is ignored and a mapper failure becomes an ApiException.
     */
    private void saveUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
        if (null == upmUpointsList) {
            return;
        }

        try{
            upmUpointsListMapper.insert(upmUpointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsListModel.ex", e);
        }

    }

    /**
     * One batch insert for all ledger rows; a null or empty list does nothing.
     */
    private void saveUpointsListBatchModel(List<UpmUpointsList> upmUpointsListList)throws ApiException {
        if (null == upmUpointsListList || upmUpointsListList.isEmpty()) {
            return;
        }

        try{
            upmUpointsListMapper.insertBatch(upmUpointsListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsListBatchModel.ex", e);
        }
    }

    /**
     * A failed read is logged and returned as null, the same as a missing row.
     */
    private UpmUpointsList getUpointsListModelById(Integer upointsListId) {
        if (null == upointsListId) {
            return null;
        }
        try {
            return upmUpointsListMapper.selectByPrimaryKey(upointsListId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsListModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and upointsListCode in the map; an empty map returns null without a
     * query.
     */
    private UpmUpointsList getUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmUpointsListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getUpointsListModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted ledger row; no match or several matches throw .num.
     */
    private void delUpointsListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i= 0;
        try{
            i= upmUpointsListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delUpointsListModelByCode.num");
        }
    }

    /**
     * Deletes one ledger row by id with the same exact-one rule; a null id does nothing.
     */
    private void deleteUpointsListModel(Integer upointsListId) throws ApiException {
        if (null == upointsListId) {
            return;
        }

        int i= 0;
        try{
            i = upmUpointsListMapper.deleteByPrimaryKey(upointsListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUpointsListModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteUpointsListModel.num");
        }


    }

    /**
     * Updates the ledger row by primary key and requires exactly one affected row.
     */
    private void updateUpointsListModel(UpmUpointsList upmUpointsList) throws ApiException {
        if (null == upmUpointsList) {
            return;
        }

        int i= 0;
        try{

            i = upmUpointsListMapper.updateByPrimaryKeySelective(upmUpointsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUpointsListModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateUpointsListModel.num");
        }

    }

    /**
     * State change by id with an expected old state; any positive count is accepted and zero
     * throws .null.
     */
    private void updateStateUpointsListModel(Integer upointsListId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == upointsListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upointsListId", upointsListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i= 0;
        try{
            i = upmUpointsListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.ex", e);
        }
        if(i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsListModel.null");
        }

    }
    /**
     * State change by tenant and code with an expected old state. It throws when the mapper
     * reports no row updated, and a blank code or null state returns silently without a query.
     */
    private void updateStateUpointsListModelByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(upointsListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i= 0;
        try{
            i = upmUpointsListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.ex", e);
        }

        if(i<=0) {
            throw new ApiException(SYS_CODE + ".updateStateUpointsListModelByCode.null");
        }
    }
    /**
     * Copies the ledger domain onto the given row, or a new one; updateUpointsList passes the
     * loaded row. A copy failure gives null.
     */
    private UpmUpointsList makeUpointsList(UpmUpointsListDomain upmUpointsListDomain, UpmUpointsList upmUpointsList) {
        if (null == upmUpointsListDomain) {
            return null;
        }
        if (null == upmUpointsList) {
            upmUpointsList = new UpmUpointsList();
        }
        try {
            BeanUtils.copyAllPropertys(upmUpointsList, upmUpointsListDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUpointsList", e);
            return null;
        }
        return upmUpointsList;
    }

    /**
     * Builds a fresh ledger return domain; null input or a copy failure gives null.
     */
    private UpmUpointsListReDomain makeUpmUpointsListReDomain(UpmUpointsList upmUpointsList) {
        if(null == upmUpointsList){
            return null;
        }
        UpmUpointsListReDomain upmUpointsListReDomain = new UpmUpointsListReDomain();
        try {
            BeanUtils.copyAllPropertys(upmUpointsListReDomain, upmUpointsList);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUpmUpointsListReDomain", e);
            return  null;
        }
        return upmUpointsListReDomain;
    }

    /**
     * Ledger query used by queryUpointsListPage and loadDb; a failure gives null, which loadDb
     * treats as nothing to send.
     */
    private List<UpmUpointsList> queryUpointsListModelPage(Map<String, Object> parammap) {
        try {
            return upmUpointsListMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryUpointsListModel", e);
            return null;
        } 
    }

    /**
     * Ledger count with the same map; a failure counts as 0.
     */
    private int countUpointsList(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = upmUpointsListMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countUpointsList", e);
        }
        return count;
    }

    /**
     * Validates first, then copies and applies ledger defaults, so nothing is built or read for an
     * invalid domain.
     */
    private UpmUpointsList createUpmUpointsList(UpmUpointsListDomain upmUpointsListDomain) {
        String errMsg = this.checkUpointsList(upmUpointsListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUpointsList.checkUpointsList", errMsg);
        }
        UpmUpointsList upmUpointsList = makeUpointsList(upmUpointsListDomain, null);
        this.setUpointsListDefault(upmUpointsList);
        return upmUpointsList;
    }

    /**
     * Validates, fills defaults and inserts one account, returning its code: the caller's own code
     * when one was given, otherwise a new UUID. No change message is sent for an insert.
     */
    @Override
    public String saveUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
        UpmUpoints upmUpoints = createUpmUpoints(upmUpointsDomain);
        saveUpointsModel(upmUpoints);
        return upmUpoints.getUpointsCode();
    }

    /**
     * Builds every row before inserting any, so a validation error in any element throws before
     * the single batch insert runs. Only the last element's code is returned; three domains give
     * the third row's code. A null or empty list returns null.
     */
    @Override
    public String saveUpointsBatch(List<UpmUpointsDomain> upmUpointsDomainList) throws ApiException {
        if (null == upmUpointsDomainList || upmUpointsDomainList.isEmpty()) {
            return null;
        }

        List<UpmUpoints> upmUpointsList=new ArrayList<UpmUpoints>();
        String code="";
        for (UpmUpointsDomain upmUpointsDomain : upmUpointsDomainList) {
            UpmUpoints upmUpoints=createUpmUpoints(upmUpointsDomain);
            code=upmUpoints.getUpointsCode();
            upmUpointsList.add(upmUpoints);
        }
        saveUpointsBatchModel(upmUpointsList);
        return code;

    }

    /**
     * Delegates to the id-based state change; a zero count throws.
     */
    @Override
    public void updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUpointsModel(upointsId, dataState, oldDataState);
    }



    /**
     * Delegates to the code-based state change; a blank code or null state does nothing.
     */
    @Override
    public void updateUpointsStateByCode(String tenantCode, String upointsCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUpointsModelByCode(tenantCode, upointsCode, dataState, oldDataState);
    }

    /**
     * Loads the stored row by the domain's id, copies the domain onto it, stamps gmtModified and
     * writes it. The update message is queued only after the write succeeded, because a failed
     * write throws first. A missing row throws .null.
     */
    @Override
    public void updateUpoints(UpmUpointsDomain upmUpointsDomain) throws ApiException {
        String errMsg = this.checkUpoints(upmUpointsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUpoints.checkUpoints", errMsg);
        }
        UpmUpoints oldUpmUpoints = this.getUpointsModelById(upmUpointsDomain.getUpointsId());
        if (null == oldUpmUpoints) {
            throw new ApiException(SYS_CODE + ".updateUpoints.null", "数据为空");
        }

        UpmUpoints upmUpoints = makeUpoints(upmUpointsDomain, oldUpmUpoints);
        this.setUpointsUpdataDefault(upmUpoints);
        this.updateUpointsModel(upmUpoints);
        sendMsgUpdateUpoints("update",upmUpoints);
    }

    /**
     * Static, so every instance shares these two worker threads. Queued sends are not awaited, and
     * an exception inside a send never reaches the method that queued it.
     */
    private static final ExecutorService pool = Executors.newFixedThreadPool(2);
    /**
     * Queues the send only when a direction word and a model are given. The task serializes the
     * model when it runs, not when it is queued.
     */
    private void sendMsgUpdateUpoints( final String dir ,final UpmUpoints wlExpress){
        if(null != pool&& StringUtils.isNotBlank(dir) && null != wlExpress) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    send(dir,wlExpress);
                }
            });
        }

    }
    /**
     * Wraps the account as JSON inside a channel-send map carrying type, direction, the account
     * code as opcode and the tenant. It then serializes that map again as the single
     * emChannelSendDomain parameter and posts it to evm.emEngineService.send.
     */
    private void send(String dir ,UpmUpoints wlExpress){
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String,Object> p = new HashMap<String, Object>();
        p.put("channelsendType",  "upmUpointsDomain");
        p.put("channelsendDir",  dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
        p.put("channelsendOpcode", wlExpress.getUpointsCode());
        p.put("tenantCode",  wlExpress.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        internalInvoke("evm.emEngineService.send", paramsMap);
    }

    /**
     * Returns null for a null id or a failed read.
     */
    @Override
    public UpmUpoints getUpoints(Integer upointsId) {
        return this.getUpointsModelById(upointsId);
    }

    /**
     * Throws unless exactly one row is deleted; a null id does nothing.
     */
    @Override
    public void deleteUpoints(Integer upointsId) throws ApiException {
        this.deleteUpointsModel(upointsId);
    }

    /**
     * Runs the row query and the count with the same map. A failed row query leaves the list null
     * while the count may still be set, and a failed count gives 0. deductible and queryByChannel
     * read the rows through getList.
     */
    @Override
    public QueryResult<UpmUpoints> queryUpointsPage(Map<String, Object> map) {
        List<UpmUpoints> upmUpointsList = this.queryUpointsModelPage(map);
        QueryResult<UpmUpoints> queryResult = new QueryResult<UpmUpoints>();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpoints(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmUpointsList);
        return queryResult;
    }

    /**
     * Builds the tenant and code map for the code lookup; a failed read returns null.
     */
    @Override
    public UpmUpoints getUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        return this.getUpointsModelByCode(map);
    }

    /**
     * Sums the account's three balances and asks the points list service for tier rows matching
     * that total. The first returned tier's name, description, bounds and points are copied onto
     * the account. For example num 100, lnum 20 and onum 5 query with pointsNum 125. A missing
     * account is logged with the query map and returned as null.
     */
    @Override
    public  UpmUpoints getUpointsByUser(Map<String, Object> map) throws ApiException {
        UpmUpoints upmUpoints= this.getUpointsModelByMember(map);
        if(null!=upmUpoints){
            BigDecimal add = upmUpoints.getUpointsNum().add(upmUpoints.getUpointsLnum()).add(upmUpoints.getUpointsOnum());
            Map<String, Object> param=new HashMap<>();
            param.put("tenantCode",upmUpoints.getTenantCode());
            param.put("pointsType",upmUpoints.getUpointsType());
            param.put("pointsNum",add);
            List<UpmPointsList> upmPointsLists= upmPointsListService.queryPointsListPageUl(param);
            if(ListUtil.isNotEmpty(upmPointsLists)){
                UpmPointsList upmPointsList=upmPointsLists.get(0);
                upmUpoints.setPointsListDes(upmPointsList.getPointsListDes());
                upmUpoints.setPointsListEnd(upmPointsList.getPointsListEnd());
                upmUpoints.setPointsListName(upmPointsList.getPointsListName());
                upmUpoints.setPointsListPoints(upmPointsList.getPointsListPoints());
                upmUpoints.setPointsListStart(upmPointsList.getPointsListStart());
            }
        }
        else{
            logger.error(SYS_CODE+".getUpointsByUser is null", JsonUtil.buildNormalBinder().toJson(map));
        }
        return upmUpoints;
    }

    /**
     * Deletes the account with this tenant and code; no match or several matches throw .num.
     */
    @Override
    public void deleteUpointsByCode(String tenantCode, String upointsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsCode", upointsCode);
        this.delUpointsModelByCode(map);
    }

    /**
     * Validates, defaults and inserts a ledger row without sending a message. saveUpointsByList
     * uses it directly; saveUpointsList adds the insert message.
     */
    private  UpmUpointsList saveListModel(UpmUpointsListDomain upmUpointsListDomain) {
        UpmUpointsList upmUpointsList=createUpmUpointsList(upmUpointsListDomain);
        saveUpointsListModel(upmUpointsList);
        return upmUpointsList;
    }
    /**
     * Inserts the ledger row, then queues an insert message for it; the returned code is the given
     * one or a new UUID.
     */
    @Override
    public String saveUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
        UpmUpointsList upmUpointsList=saveListModel(upmUpointsListDomain);
        sendMsgUpointsList("insert",upmUpointsList);
        return upmUpointsList.getUpointsListCode();
    }
    /**
     * Queues the ledger message only with a direction word and a row; the row is serialized when
     * the task runs.
     */
    private void sendMsgUpointsList( final String dir ,final UpmUpointsList wlExpress){
        if(null != pool&& StringUtils.isNotBlank(dir) && null != wlExpress) {
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    sendUpointsList(dir,wlExpress);
                }
            });
        }

    }
    /**
     * Same envelope as send, with the ledger row as text, its list code as opcode and the ledger
     * type name.
     */
    private void sendUpointsList(String dir ,UpmUpointsList wlExpress){
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        Map<String,Object> p = new HashMap<String, Object>();
        p.put("channelsendType",  "upmUpointsListDomain");
        p.put("channelsendDir",  dir);
        p.put("channelsendTxt", JsonUtil.buildNormalBinder().toJson(wlExpress));
        p.put("channelsendOpcode", wlExpress.getUpointsListCode());
        p.put("tenantCode",  wlExpress.getTenantCode());
        paramsMap.put("emChannelSendDomain", JsonUtil.buildNormalBinder().toJson(p));
        internalInvoke("evm.emEngineService.send", paramsMap);
    }

    /**
     * Builds every ledger row before the single batch insert and returns only the last row's code.
     * Unlike saveUpointsList, no messages are sent.
     */
    @Override
    public String saveUpointsListBatch(List<UpmUpointsListDomain> upmUpointsListDomainList) throws ApiException {
        if (null == upmUpointsListDomainList || upmUpointsListDomainList.isEmpty()) {
            return null;
        }

        List<UpmUpointsList> upmUpointsListList=new ArrayList<UpmUpointsList>();
        String code="";
        for (UpmUpointsListDomain upmUpointsListDomain : upmUpointsListDomainList) {
            UpmUpointsList upmUpointsList=createUpmUpointsList(upmUpointsListDomain);
            code=upmUpointsList.getUpointsListCode();
            upmUpointsListList.add(upmUpointsList);
        }
        saveUpointsListBatchModel(upmUpointsListList);
        return code;

    }

    /**
     * Delegates to the id-based ledger state change.
     */
    @Override
    public void updateUpointsListState(Integer upointsListId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUpointsListModel(upointsListId, dataState, oldDataState);
    }



    /**
     * Delegates to the code-based ledger state change.
     */
    @Override
    public void updateUpointsListStateByCode(String tenantCode, String upointsListCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateUpointsListModelByCode(tenantCode, upointsListCode, dataState, oldDataState);
    }

    /**
     * Same load, copy, stamp and write sequence as updateUpoints, but no change message is sent.
     */
    @Override
    public void updateUpointsList(UpmUpointsListDomain upmUpointsListDomain) throws ApiException {
        String errMsg = this.checkUpointsList(upmUpointsListDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateUpointsList.checkUpointsList", errMsg);
        }
        UpmUpointsList oldUpmUpointsList = this.getUpointsListModelById(upmUpointsListDomain.getUpointsListId());
        if (null == oldUpmUpointsList) {
            throw new ApiException(SYS_CODE + ".updateUpointsList.null", "数据为空");
        }

        UpmUpointsList upmUpointsList = makeUpointsList(upmUpointsListDomain, oldUpmUpointsList);
        this.setUpointsListUpdataDefault(upmUpointsList);
        this.updateUpointsListModel(upmUpointsList);
    }

    /**
     * Returns null for a null id or a failed read.
     */
    @Override
    public UpmUpointsList getUpointsList(Integer upointsListId) {
        return this.getUpointsListModelById(upointsListId);
    }

    /**
     * Throws unless exactly one ledger row is deleted.
     */
    @Override
    public void deleteUpointsList(Integer upointsListId) throws ApiException {
        this.deleteUpointsListModel(upointsListId);
    }

    /**
     * Same row-plus-count pairing as queryUpointsPage; here the rows are stored through setRows.
     */
    @Override
    public QueryResult<UpmUpointsList> queryUpointsListPage(Map<String, Object> map) {
        List<UpmUpointsList> upmUpointsListList = this.queryUpointsListModelPage(map);
        QueryResult<UpmUpointsList> queryResult = new QueryResult<UpmUpointsList>();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countUpointsList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setRows(upmUpointsListList);
        return queryResult;
    }

    /**
     * Builds the tenant and list code map; a failed read returns null.
     */
    @Override
    public UpmUpointsList getUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        return this.getUpointsListModelByCode(map);
    }

    /**
     * Deletes the ledger row with this tenant and code; it must match exactly one row.
     */
    @Override
    public void deleteUpointsListByCode(String tenantCode, String upointsListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upointsListCode", upointsListCode);
        this.delUpointsListModelByCode(map);
    }

    /**
     * A movement needs a member, a direction, an amount and a tenant; each missing one adds its
     * own part to the message.
     */
    private String checkUpointsSave(UpmUpointsSaveDomain upmUpointsSaveDomain) {
        if (null == upmUpointsSaveDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(upmUpointsSaveDomain.getMemberCode())){
            msg +="MemberCode为空;";
        }
        if(StringUtils.isBlank(upmUpointsSaveDomain.getUpointsListDirection())){
            msg +="UpointsListDirection为空;";
        }
        if(null==upmUpointsSaveDomain.getUpointsListNum()){
            msg +="UpointsListNum为空;";
        }
        if(StringUtils.isBlank(upmUpointsSaveDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }

        return msg;
    }

    /**
     * Records one points movement and returns the saved ledger row. Only directions 0 and 7 may
     * create a missing account; any other direction without an account throws .upmUpoints. The
     * account is written before the ledger row is inserted, so a failed account write stops the
     * method before anything is recorded in the ledger.
     */
    @Override
    public UpmUpointsList saveUpointsByList(UpmUpointsSaveDomain upmUpointsSaveDomain) throws ApiException {
        String errMsg = this.checkUpointsSave(upmUpointsSaveDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUpointsByList.checkUpointsSave", errMsg);
        }
        Map<String, Object> map=new HashMap<>();
        map.put("upointsType",upmUpointsSaveDomain.getUpointsType());
        map.put("memberCode",upmUpointsSaveDomain.getMemberCode());
        map.put("tenantCode",upmUpointsSaveDomain.getTenantCode());

        UpmUpoints upmUpoints=this.getUpointsModelByMember(map);
        UpmUpointsDomain upmUpointsDomain=null;
        if(null==upmUpoints){
            // A new account starts with num equal to the movement amount.
            if("0".equals(upmUpointsSaveDomain.getUpointsListDirection())||"7".equals(upmUpointsSaveDomain.getUpointsListDirection())){
                upmUpointsDomain=makeUmUpointsDomain(upmUpointsSaveDomain);
            }else {
                logger.error(SYS_CODE + ".saveUpointsByList.upmUpoints", map.toString());
                throw new ApiException(SYS_CODE + ".saveUpointsByList.upmUpoints");

            }
        }else {
            // Sets the state to its current value, so the state itself does not change; the call
            // still throws when the mapper reports no row. The account is then read again, so the
            // balances used below are the ones stored after that update.
            updateStateUpointsModel(upmUpoints.getUpointsId(),upmUpoints.getDataState(),upmUpoints.getDataState());
            upmUpoints=this.getUpointsModelByMember(map);
        }
        // For a new account upmUpoints is still null here, so all before balances are zero.
        UpmUpointsListDomain upmUpointsListDomain=  makeUmUpointsListDomain(upmUpoints,upmUpointsSaveDomain);
        if(null==upmUpointsListDomain){
            throw new ApiException(SYS_CODE + ".saveUpointsByList.upmUpointsListDomain");
        }
        // A new account takes its balances from makeUmUpointsDomain, not from the after values.
        // For directions 0 and 7 the two agree: num equals the movement amount in both.
        if(null!=upmUpointsDomain){
            saveUpoints(upmUpointsDomain);
        }else {
            // Copies all three after balances onto the loaded account before the update; num 100
            // with a direction 1 movement of 30 stores 70.
            upmUpoints.setUpointsLnum(upmUpointsListDomain.getUpointsAflnum());
            upmUpoints.setUpointsNum(upmUpointsListDomain.getUpointsAfnum());
            upmUpoints.setUpointsOnum(upmUpointsListDomain.getUpointsAfonum());
            updateUpointsModel(upmUpoints);
        }
        // The ledger row carries the request fields plus the before and after balances computed
        // above.
        UpmUpointsList upmUpointsList=saveListModel(upmUpointsListDomain);
        return upmUpointsList;
    }

    /**
     * Inserts one set row; a null row is ignored and a mapper failure becomes an ApiException.
     */
    private void saveUpointsSetModel(UpmUpointsSet upmUpointsSet) throws ApiException {
        if (null == upmUpointsSet) {
            return;
        }
        try{
            upmUpointsSetMapper.insert(upmUpointsSet);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUpointsSetModel.ex", e);
        }
    }

    /**
     * Validates, copies and applies set defaults, throwing before any copy when the opcode or
     * tenant is missing.
     */
    private UpmUpointsSet createUpmUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {
        String errMsg = this.checkUpointsSet(upmUpointsSetDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveUpointsList.createUpmUpointsSet", errMsg);
        }
        UpmUpointsSet upmUpointsSet = makeUpointsSet(upmUpointsSetDomain, null);
        this.setUpointsSetDefault(upmUpointsSet);
        return upmUpointsSet;
    }

    /**
     * Copies the set domain onto the given row or a new one; a copy failure gives null.
     */
    private UpmUpointsSet makeUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain, UpmUpointsSet upmUpointsSet) {
        if (null == upmUpointsSetDomain) {
            return null;
        }
        if (null == upmUpointsSet) {
            upmUpointsSet = new UpmUpointsSet();
        }
        try {
            BeanUtils.copyAllPropertys(upmUpointsSet, upmUpointsSetDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUpointsSet", e);
            return null;
        }
        return upmUpointsSet;
    }
    /**
     * New set rows get state 0, set state 0, database timestamps and a UUID code only when none
     * was given.
     */
    private void setUpointsSetDefault(UpmUpointsSet upmUpointsSet) {
        if (null == upmUpointsSet) {
            return;
        }
        if (null == upmUpointsSet.getDataState()) {
            upmUpointsSet.setDataState(0);
        }
        if (null == upmUpointsSet.getGmtCreate()) {
            upmUpointsSet.setGmtCreate(this.getSysDate());
        }
        if (null == upmUpointsSet.getUpointsSetState()) {
            upmUpointsSet.setUpointsSetState(0);
        }
        upmUpointsSet.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(upmUpointsSet.getUpointsSetCode())) {
            upmUpointsSet.setUpointsSetCode(this.createUUIDString());
        }
    }
    /**
     * A set row needs a ledger opcode and a tenant; each missing one adds to the message.
     */
    private String checkUpointsSet(UpmUpointsSetDomain upmUpointsSetDomain) {
        if (null == upmUpointsSetDomain) {
            return "参数为空";
        }
                String msg = "";
        if(StringUtils.isBlank(upmUpointsSetDomain.getUpointsListOpcode())){
            msg +="upointsListOpcode为空;";
        }
        if(StringUtils.isBlank(upmUpointsSetDomain.getTenantCode())){
            msg +="TenantCode为空;";
        }
        return msg;
    }


    /**
     * Copies the save request onto a new ledger domain and sets before and after of all three
     * balances to the account's current values, or zero when there is no account. The after values
     * then change by direction. A direction not handled below, such as 8 or 11, leaves after equal
     * to before. A copy failure or null request gives null.
     */
    private UpmUpointsListDomain makeUmUpointsListDomain(UpmUpoints upmUpoints, UpmUpointsSaveDomain upmUpointsSaveDomain) {
        if(null==upmUpointsSaveDomain){
            return null;
        }
        UpmUpointsListDomain upmUpointsListDomain=new UpmUpointsListDomain();
        try {
            BeanUtils.copyAllPropertys(upmUpointsListDomain,upmUpointsSaveDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeUmUpointsListDomain.e", e);
            return null;
        }

        upmUpointsListDomain.setUpointsAflnum(BigDecimal.ZERO);
        upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
        upmUpointsListDomain.setUpointsAfonum(BigDecimal.ZERO);
        upmUpointsListDomain.setUpointsBflnum(BigDecimal.ZERO);
        upmUpointsListDomain.setUpointsBfnum(BigDecimal.ZERO);
        upmUpointsListDomain.setUpointsBfonum(BigDecimal.ZERO);
        if(null!=upmUpoints){
            upmUpointsListDomain.setUpointsAflnum(upmUpoints.getUpointsLnum());
            upmUpointsListDomain.setUpointsAfnum(upmUpoints.getUpointsNum());
            upmUpointsListDomain.setUpointsAfonum(upmUpoints.getUpointsOnum());

            upmUpointsListDomain.setUpointsBflnum(upmUpoints.getUpointsLnum());
            upmUpointsListDomain.setUpointsBfnum(upmUpoints.getUpointsNum());
            upmUpointsListDomain.setUpointsBfonum(upmUpoints.getUpointsOnum());
        }

        // 0 and 7 add the amount to num: before num 40 and amount 10 give after 50.
        if("0".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add( upmUpointsListDomain.getUpointsListNum()));
        }else if("1".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract( upmUpointsListDomain.getUpointsListNum()));
        }else if("2".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract( upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
        }else if("3".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(upmUpointsListDomain.getUpointsListNum()));
        }else if("4".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add( upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(upmUpointsListDomain.getUpointsListNum()));
        }else if("5".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().subtract(upmUpointsListDomain.getUpointsListNum()));
        }else if("6".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().subtract(upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add( upmUpointsListDomain.getUpointsListNum()));
        }else if("7".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().add( upmUpointsListDomain.getUpointsListNum()));
        }else if("9".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsListNum());
        }else if("10".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsListNum()));
            if(StringUtils.isBlank(upmUpointsSaveDomain.getNegative())&&upmUpointsListDomain.getUpointsAfnum().compareTo(BigDecimal.ZERO)==-1){
                upmUpointsListDomain.setUpointsAfnum(BigDecimal.ZERO);
                upmUpointsListDomain.setUpointsListNum(upmUpointsListDomain.getUpointsBfnum());
                upmUpointsListDomain.setUpointsAfonum(upmUpointsListDomain.getUpointsBfonum().add(upmUpointsListDomain.getUpointsBfnum()));
            }
        }else if("12".equals(upmUpointsListDomain.getUpointsListDirection())){
            upmUpointsListDomain.setUpointsAfnum(upmUpointsListDomain.getUpointsBfnum().subtract(upmUpointsListDomain.getUpointsListNum()));
            upmUpointsListDomain.setUpointsAflnum(upmUpointsListDomain.getUpointsBflnum().add(upmUpointsListDomain.getUpointsListNum()));
        }
        return upmUpointsListDomain;
    }
    /**
     * Prints 0, the result of comparing a BigDecimal zero with BigDecimal.ZERO.
     */
    public static void main(String[] args) {
        BigDecimal b = new BigDecimal("0");
        System.out.println( b.compareTo(BigDecimal.ZERO));
    }
    /**
     * New account for a first movement: num is the movement amount, lnum and onum are zero, and
     * member, tenant, type, level and Mcode come from the request. The code stays blank, so
     * setUpointsDefault assigns a UUID when it is saved.
     */
    private UpmUpointsDomain makeUmUpointsDomain(UpmUpointsSaveDomain upmUpointsSaveDomain) {
        if(null==upmUpointsSaveDomain){
            return null;
        }
        UpmUpointsDomain upmUpointsDomain=new UpmUpointsDomain();
        upmUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
        upmUpointsDomain.setUpointsNum(upmUpointsSaveDomain.getUpointsListNum());
        upmUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
        upmUpointsDomain.setMemberCode(upmUpointsSaveDomain.getMemberCode());
        upmUpointsDomain.setMemberName(upmUpointsSaveDomain.getMemberName());
        upmUpointsDomain.setTenantCode(upmUpointsSaveDomain.getTenantCode());
        upmUpointsDomain.setUpointsType(upmUpointsSaveDomain.getUpointsType());
        upmUpointsDomain.setLevelUserqua(upmUpointsSaveDomain.getLevelUserqua());
        upmUpointsDomain.setMemberMcode(upmUpointsSaveDomain.getMemberMcode());
        return upmUpointsDomain;
    }

    /**
     * Used as both the setting type and the setting code when getUrl reads the level qualifier
     * from the flag settings.
     */
    private static String LEVELUSERQUA = "levelUserqua";

    /**
     * Returns how much of an order the user's buy-level points can cover. upmDataState 1 means the
     * all-member setting for the type and tenant is missing or disabled. integral 0 alone means no
     * account, or a null or negative num. Otherwise state is 0, integral is the whole num, and
     * disamount is the smaller of the order amount and num. memberMcode is only logged.
     */
    @Override
    public Map<String,Object>  deductible(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType,String memberMcode) {
        logger.error(SYS_CODE + ".deductible", goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
        if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> iamap=new HashMap<>();
        String levelUserqua = "buy";
        // The cache field is type-all-buy-tenant; this method never uses a member-specific
        // setting.
        String upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
        UpmPoints upmPoints =(UpmPoints) DisUtil.getMapJson("UpmPoints-type",upmPointskey,UpmPoints.class);
        if(null==upmPoints){
            logger.error(SYS_CODE + ".deductible.upmPoints", upmPointskey);
            iamap.put("upmDataState","1");
            return iamap;
        }
        // A setting counts as disabled when pointsUstart is 1, its state is -1, or the limit or
        // ratio is missing; here limit and ratio are only checked, not used.
        if(upmPoints.getPointsUstart().equals("1")||upmPoints.getDataState().equals("-1")||null==upmPoints.getPointsLimit()|| null==upmPoints.getPointsRatio()){
            iamap.put("upmDataState","1");
            return iamap;
        }
        /**
         * 查询用户当前积分值
         */
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberCode",userPcode);
        map.put("levelUserqua", levelUserqua);
        map.put("upointsType", upointsType);
        QueryResult<UpmUpoints> upoints=queryUpointsPage(map);
        if(null!=upoints&&ListUtil.isNotEmpty(upoints.getList())){
            UpmUpoints upmUpoints=upoints.getList().get(0);
            BigDecimal upointsNum=upmUpoints.getUpointsNum();
            if(null==upointsNum||upointsNum.compareTo(BigDecimal.ZERO)<0){
                iamap.put("integral",BigDecimal.ZERO);
                return iamap;
            }
            // Points map one to one onto money here: an order of 80 with 100 points gives
            // disamount 80, and an order of 150 gives 100.
            if(goodsPmoney.compareTo(upointsNum)<=0){
                iamap.put("upmDataState","0");
                iamap.put("integral",upointsNum);
                iamap.put("disamount",goodsPmoney);
                return iamap;
            }
            else{
                iamap.put("upmDataState","0");
                iamap.put("integral",upointsNum);
                iamap.put("disamount",upointsNum);
                return iamap;
            }
        }else{
            logger.error(SYS_CODE + ".deductible.map", JsonUtil.buildNormalBinder().toJson(map));
            iamap.put("integral",BigDecimal.ZERO);
            return iamap;
        }
    }
    /**
     * Hash that holds the flag settings read by getUrl.
     */
    private static String DDF_KEY = "DdFalgSetting-key";
    /**
     * Tenant used as the fallback when the caller's tenant has no setting of its own.
     */
    private static String tenant_Code = "00000000";

    /**
     * Reads the setting stored under tenant-type-code in the flag setting hash. An empty value is
     * retried with the fallback tenant in place of the tenant. Any blank argument returns null
     * without a lookup.
     */
    private String getUrl(String tenantCode, String flagSettingType, String flagSettingCode) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        String value = SupDisUtil.getMap(DDF_KEY, field);
        if (StringUtils.isEmpty(value)) {
            field = tenant_Code.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
            value = SupDisUtil.getMap(DDF_KEY, field);
        }
        logger.error(SYS_CODE + ".getUrl", tenantCode+"="+flagSettingType+"="+flagSettingCode+"="+value);
        return value;
    }

    /**
     * Turns a granting ledger row into a fund transfer. Null input gives error. Rows not in state
     * 0, or with a direction other than 0 or 7, are skipped with success. A missing rule gives
     * null. Otherwise saveTo runs and success is returned, and any saveTo failure is thrown.
     */
    @Override
    public String saveIntegralGrant(UpmUpointsList upmUpointsList) {
        logger.error(SYS_CODE + ".saveIntegralGrant", JsonUtil.buildNormalBinder().toJson(upmUpointsList));
        if(null==upmUpointsList){
            logger.error(SYS_CODE + ".integralGrant", "upmUpointsList is null");
            return "error";
        }
        if(0!=upmUpointsList.getDataState()){
            return "success";
        }
        if(!"7".equals(upmUpointsList.getUpointsListDirection())&&!"0".equals(upmUpointsList.getUpointsListDirection())){
            return "success";
        }
        // The rule key is type-ruleApi-Mcode-level-tenant; when nothing is cached for the row's
        // Mcode, the same key with all in its place is tried.
        String key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-"+upmUpointsList.getMemberMcode()+"-"+upmUpointsList.getLevelUserqua()+"-"+upmUpointsList.getTenantCode();
        UpmPointsRule upmPointsRule = (UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
        if(null==upmPointsRule){
            key=upmUpointsList.getUpointsType()+"-"+upmUpointsList.getPointsRuleApi()+"-"+"all"+"-"+upmUpointsList.getLevelUserqua()+"-"+upmUpointsList.getTenantCode();
            upmPointsRule = (UpmPointsRule) DisUtil.getMapJson("UpmPointsRule-api", key, UpmPointsRule.class);
        }
        if(null==upmPointsRule){
            logger.error(SYS_CODE + ".integralGrant.upmPointsRule", key);
            return null;
        }
        saveTo(upmUpointsList,upmPointsRule);
        return "success";
    }
    /**
     * Moves the ledger row from state 0 to 1 before posting anything, then builds a transfer of
     * type 10 for the row's amount with one line for the row's member. Both fund types fall back
     * to 01 when the rule leaves them blank. Each remark is the extra name followed by the op
     * mark, or a fixed default text when the mark is blank.
     */
    private void saveTo(UpmUpointsList upmUpointsList, UpmPointsRule upmPointsRule) {
        if(null==upmUpointsList||null==upmPointsRule){
            return;
        }
        updateStateUpointsListModelByCode(upmUpointsList.getTenantCode(),upmUpointsList.getUpointsListCode(),1,0);
        TaTransferaBean taTransferaBean = new TaTransferaBean();
        taTransferaBean.setFundType(StringUtils.isBlank(upmPointsRule.getFundOuttype())?"01":upmPointsRule.getFundOuttype());
        taTransferaBean.setTenantCode(upmUpointsList.getTenantCode());
        taTransferaBean.setTransferaMoney(upmUpointsList.getUpointsListNum());
        taTransferaBean.setTransferaName("发放");
        taTransferaBean.setTransferaRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+
                (StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
        taTransferaBean.setTransferaType("10");
        // The ledger opcode and external code carry over as the transfer's opcode and user info
        // code.
        taTransferaBean.setTransferaOpcode(upmUpointsList.getUpointsListOpcode());
        taTransferaBean.setUserinfoCode(upmUpointsList.getUpointsListExcode());
        List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<>();
        taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);
        TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
        taTransferaListBean.setTransferaListUcode(upmUpointsList.getMemberCode());
        taTransferaListBean.setTransferaListMoney(upmUpointsList.getUpointsListNum());
        taTransferaListBean.setTransferaListRemark((null==upmUpointsList.getUpointsListExname()?"":upmUpointsList.getUpointsListExname())+
                ( StringUtils.isBlank(upmUpointsList.getUpointsListOpmark())?" 发放":upmUpointsList.getUpointsListOpmark()));
        taTransferaListBean.setTransferaListFtype(StringUtils.isBlank(upmPointsRule.getFundType())?"01":upmPointsRule.getFundType());
        taTransferaListBeanList.add(taTransferaListBean);
        saveTaTransfera(taTransferaBean);
    }
    /**
     * Posts the bean as JSON to ta.taTransfera.saveTransferaBeanOne and parses the reply. A null
     * parse result or a reply flagged as an error throws with the raw reply; by then saveTo has
     * already moved the ledger row to state 1.
     */
    private void saveTaTransfera(TaTransferaBean taTransferaBean) {
        if(null==taTransferaBean){
            return;
        }
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("taTransferaBean", JsonUtil.buildNormalBinder().toJson(taTransferaBean)); // 保存
        String str=internalInvoke("ta.taTransfera.saveTransferaBeanOne", pmap);
        OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(str, OcReorderDomain.class);
        if(null==ocReorderDomain||ocReorderDomain.isError()){
            throw new ApiException(SYS_CODE+".saveTaTransfera.str",str);
        }
    }
    /**
     * Static guard for creating the shared send service once.
     */
    private static Object lock = new Object();
    /**
     * Static, so one service and one set of poll threads serve every instance; it is built around
     * the upmUpointsService bean from the Spring context, not around this object.
     */
    private static SendService sendService;
    // lazily creates the shared send service together with its poll threads
    public SendService getSendService(){
        synchronized(lock){
            if(null == sendService){
                sendService = new SendService((UpmUpointsService) SpringApplicationContextUtil.getBean("upmUpointsService"));
                // The five poll threads are attached inside the lock, so concurrent first calls
                // cannot add a second set.
                for (int j = 0; j < 5; j++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
        }
        return sendService;
    }
    /**
     * Only reloads pending grant rows into the send service; nothing else is cached here.
     */
    @Override
    public void loadCache() {
        loadDb();
    }


    /**
     * Returns the user's balances merged across the channel's members. A blank user, channel or
     * tenant, or a channel missing from the cache, gives null. The channel comes from the
     * DisChannel-channelCode hash under channel-tenant, and the level qualifier comes from the
     * flag settings.
     */
    @Override
    public UpmUpoints queryUpointsChannel(String userCode, String channelCode, String tenantCode,String  upointsType) {

        logger.info(SYS_CODE + ".queryUpointsChannel", userCode+"|"+tenantCode+"|"+channelCode+"|"+upointsType);
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        DisChannel disChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".queryUpointsChannel.disChannel is null");
            return null;
        }
        String levelUserqua = getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
        return queryUpmUpointsByUserCodeAndChannelCode(userCode,disChannel,levelUserqua,upointsType);
    }

    /**
     * Channel deduction: reads the user's parent code from the user service, finds the points
     * setting for that code or the all fallback, and caps usable points by limit and ratio. That
     * cap is then compared with the merged balance. integral is the points to use, disamount the
     * money they cover, and payAmount the money the missing points stand for.
     */
    @Override
    public Map<String,Object>  DeductibleChannel(BigDecimal goodsPmoney, String tenantCode, String userPcode, String upointsType,String memberMcode,String channelCode) {
        logger.info(SYS_CODE + ".DeductibleChannel", goodsPmoney+"|"+tenantCode+"|"+userPcode+"|"+upointsType+"|"+memberMcode);
        if (null == goodsPmoney || StringUtils.isBlank(userPcode) || StringUtils.isBlank(upointsType) || StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)) {
            return null;
        }
        Map<String,Object> iamap=new HashMap<>();
        String result = internalInvoke("um.user.getUserinfoByCode",getQueryMapParam("userinfoCode,tenantCode", new Object[] { userPcode, tenantCode }));
        UmUserinfo  umUserinfo=JsonUtil.buildNormalBinder().getJsonToObject(result,UmUserinfo.class);
        if(null==umUserinfo){
            return  null;
        }
        // The memberMcode argument is replaced by the user's parent code before any use.
        memberMcode=umUserinfo.getUserinfoParentCode();
        String levelUserqua = getUrl(tenantCode, LEVELUSERQUA, LEVELUSERQUA);
        String upmPointskey=upointsType+"-"+memberMcode+"-"+levelUserqua+"-"+tenantCode;
        UpmPoints upmPoints =(UpmPoints) DisUtil.getMapJson("UpmPoints-type",upmPointskey,UpmPoints.class);
        if(null==upmPoints){
            logger.error(SYS_CODE + ".DeductibleChannel.upmPoints", upmPointskey);
            upmPointskey=upointsType+"-all-"+levelUserqua+"-"+tenantCode;
            upmPoints =(UpmPoints) DisUtil.getMapJson("UpmPoints-type",upmPointskey,UpmPoints.class);
        }
        if(null==upmPoints){
            logger.error(SYS_CODE + ".deductible.upmPoints", upmPointskey);
            iamap.put("upmDataState","1");
            return iamap;
        }
        if(upmPoints.getPointsUstart().equals("1")||upmPoints.getDataState().equals("-1")||null==upmPoints.getPointsLimit()|| null==upmPoints.getPointsRatio()){
            iamap.put("upmDataState","1");
            return iamap;
        }
        //积分使用限制
        BigDecimal pointsLimit=upmPoints.getPointsLimit();
        // pointsLimit is a percentage, scaled to 2 decimals with rounding mode 4 (HALF_UP).
        // Example: limit 30 gives 0.30, so an order of 200 allows 60, times the ratio in points.
        BigDecimal proportion = pointsLimit.divide(new BigDecimal("100"), 2, 4);
        //积分对应的金额
        BigDecimal pointsRatio = upmPoints.getPointsRatio();
        //用来抵用的积分
        BigDecimal integral = goodsPmoney.multiply(proportion).multiply(pointsRatio).setScale(2,BigDecimal.ROUND_DOWN);

        // queryUpmUpointsByUserCodeAndChannelCode reads the channel right away, so a missing
        // channel ends here.
        DisChannel disChannel = (DisChannel) DisUtil.getMapJson("DisChannel-channelCode", channelCode+"-"+tenantCode, DisChannel.class);
        if (null == disChannel) {
            logger.error(SYS_CODE + ".DeductibleChannel.disChannel is null");
            return null;
        }
        /**
         * 查询用户当前积分值
         */
        UpmUpoints upmUpoints=queryUpmUpointsByUserCodeAndChannelCode(userPcode,disChannel,levelUserqua,upointsType);
        // queryUpmUpointsByUserCodeAndChannelCode always returns an object; a null or negative
        // merged num gives integral 0 without a state key.
        BigDecimal upointsNum=upmUpoints.getUpointsNum();
        if(null==upointsNum||upointsNum.compareTo(BigDecimal.ZERO)<0){
            iamap.put("integral",BigDecimal.ZERO);
            return iamap;
        }
        // Enough points: an order of 200 with limit 30 and ratio 10 gives integral 600; with 1000
        // points disamount is 600 / 10 = 60.00 and payAmount 0.
        if(integral.compareTo(upointsNum)<=0){
            BigDecimal disamount=integral.divide(pointsRatio,2, RoundingMode.HALF_UP);
            iamap.put("upmDataState","0");
            iamap.put("integral",integral);
            iamap.put("disamount",disamount);
            iamap.put("payAmount",BigDecimal.ZERO);
            return iamap;
        }
        else{
            // Too few points: with 400 points integral becomes 400, disamount 40.00, and payAmount
            // (600 - 400) / 10 = 20.00 is the money still to pay.
            BigDecimal disamount=upointsNum.divide(pointsRatio,2, RoundingMode.HALF_UP);
            BigDecimal payAmount = (integral.subtract(upointsNum)).divide(pointsRatio,2, RoundingMode.HALF_UP);//剩余积分根据比例换算成金额
            iamap.put("upmDataState","0");
            iamap.put("integral",upointsNum);
            iamap.put("disamount",disamount);
            iamap.put("payAmount",payAmount);
            return iamap;
        }

    }
    /**
     * Sums the user's account under the channel's city member, then its province member when
     * different. The tenant's platform member from the tmtenant-user-code hash is added too when
     * it differs from both. Every lookup adds into the same result object, so a member code shared
     * by two levels is counted once.
     */
    public UpmUpoints queryUpmUpointsByUserCodeAndChannelCode(String userCode,DisChannel disChannel,String  levelUserqua,String upointsType){
        String memberMcodeCity=disChannel.getMemberCode();
        String memberMcodePrivince= disChannel.getMemberMcode();
        String memberMcodePlat=  SupDisUtil.getMap("tmtenant-user-code",disChannel.getTenantCode());
        UpmUpoints upmUpointsResult=new UpmUpoints();
        queryByChannel(userCode,memberMcodeCity,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
        if(!memberMcodeCity.equals(memberMcodePrivince)){
            queryByChannel(userCode,memberMcodePrivince,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
        }
        if(!memberMcodeCity.equals(memberMcodePlat)&&!memberMcodePrivince.equals(memberMcodePlat)){
            queryByChannel(userCode,memberMcodePlat,disChannel.getTenantCode(),levelUserqua,upointsType,upmUpointsResult);
        }
        return upmUpointsResult;
    }
    /**
     * Uses only the first row of each query. While the result's memberCode is blank, that row's
     * non-null properties are copied onto it; later rows only add their three balances where both
     * sides are non-null. City num 50 followed by province num 30 gives 80. Errors during copy or
     * sum are printed and the partial result is returned.
     */
    public UpmUpoints queryByChannel(String userCode,String memberMcode, String tenantCode,String levelUserqua, String upointsType, UpmUpoints upmUpointsResult){
        Map<String, Object> params= new HashMap<>();
        params.put("memberCode",userCode);
        params.put("memberMcode",memberMcode);
        params.put("tenantCode",tenantCode);
        params.put("levelUserqua",levelUserqua);
        params.put("upointsType",upointsType);

        logger.error(SYS_CODE + ".queryByChannel.params", JsonUtil.buildNonDefaultBinder().toJson(params));
        QueryResult<UpmUpoints> upmUpointsQueryResult = queryUpointsPage(params);
        if(null==upmUpointsQueryResult){
            logger.error(SYS_CODE + ".queryByChannel.upmUpointsQueryResult is null");
            return upmUpointsResult;
        }
        List<UpmUpoints> list = upmUpointsQueryResult.getList();
        if(ListUtil.isEmpty(list)){
            logger.error(SYS_CODE + ".queryByChannel.list", JsonUtil.buildNonDefaultBinder().toJson(list));
            return upmUpointsResult;
        }
        try {
            if(StringUtils.isBlank(upmUpointsResult.getMemberCode())){
                BeanUtils.copyAllPropertysNotNull(upmUpointsResult,list.get(0));
                return upmUpointsResult;
            }
            if(null!=list.get(0).getUpointsNum()&&null!=upmUpointsResult.getUpointsNum()){
                upmUpointsResult.setUpointsNum(upmUpointsResult.getUpointsNum().add(list.get(0).getUpointsNum()));
            }
            if(null!=list.get(0).getUpointsLnum()&&null!=upmUpointsResult.getUpointsLnum()){
                upmUpointsResult.setUpointsLnum(upmUpointsResult.getUpointsLnum().add(list.get(0).getUpointsLnum()));
            }
            if(null!=list.get(0).getUpointsOnum()&&null!=upmUpointsResult.getUpointsOnum()){
                upmUpointsResult.setUpointsOnum(upmUpointsResult.getUpointsOnum().add(list.get(0).getUpointsOnum()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error(SYS_CODE + ".queryByChannel.upmUpointsResult", JsonUtil.buildNonDefaultBinder().toJson(upmUpointsResult));
        return upmUpointsResult;
    }
    /**
     * Queries open (state 0) direction 7 ledger rows, oldest first, and hands the whole list to
     * one SendPutThread on the shared send service; an empty result adds nothing. Query failures
     * are logged inside queryUpointsListModelPage and yield null, so they also add nothing. Other
     * exceptions are wrapped as .loadDb.an.e and rethrown.
     */
    private void loadDb() {
        try{
            try{

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("order", true);
                map.put("orderStr", "GMT_CREATE asc");
                map.put("upointsListDirection","7");
                map.put("dataState",0);
                List<UpmUpointsList> upmUpointsList = queryUpointsListModelPage(map);
                if (null != upmUpointsList && upmUpointsList.size() > 0)
                {
                    getSendService().addPutPool(new SendPutThread(getSendService(), upmUpointsList));
                }

            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
            }

        }
        catch (Throwable e) {
            throw e;
        }
    }

}
