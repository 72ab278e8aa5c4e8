/*
 * Stores and queries three record kinds for a lottery activity and runs the prize draws that write
 * them. The three kinds are a per-member summary (LtLtuser), per-event ledger entries
 * (LtLtuserList) and won prizes (LtLtuserGoods). Each kind follows one pipeline: a check method
 * returns an error string, a make method copies domain properties onto a model, a default method
 * fills state, timestamps and a UUID code, and a mapper call writes it, with exceptions or wrong
 * row counts raised as ApiException. Saving a new ledger entry through saveLtuserList or its batch
 * form also inserts or updates the member's summary. The draw methods load the activity through
 * LtLtinfoService, check eligibility, write a ledger entry, pick a goods item by weight, report it
 * back to LtLtinfoService and save the prize record.
 */
package com.talvibex.laser.service.lt.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.lt.Award;
import com.talvibex.laser.service.lt.DrawLotteryUtil;
import com.talvibex.laser.service.lt.dao.LtLtInfoUserMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserGoodsMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserListMapper;
import com.talvibex.laser.service.lt.dao.LtLtuserMapper;
import com.talvibex.laser.service.lt.domain.LtLtinfoGoodsReDomain;
import com.talvibex.laser.service.lt.domain.LtLtinfoReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserGoodsDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserGoodsReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserListDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserListReDomain;
import com.talvibex.laser.service.lt.domain.LtLtuserReDomain;
import com.talvibex.laser.service.lt.model.LtLtInfoUser;
import com.talvibex.laser.service.lt.model.LtLtinfoGoods;
import com.talvibex.laser.service.lt.model.LtLtuser;
import com.talvibex.laser.service.lt.model.LtLtuserGoods;
import com.talvibex.laser.service.lt.model.LtLtuserList;
import com.talvibex.laser.service.lt.service.LtLtinfoService;
import com.talvibex.laser.service.lt.service.LtLtuserService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class LtLtuserServiceImpl extends BaseServiceImpl implements LtLtuserService {
    private static final String SYS_CODE = "lt.LtLtuserServiceImpl";

    /**
     * The four mappers and the activity service are set through the public setters below, not
     * through a constructor. Every data path goes through one of them, so each must be injected
     * before a method that uses it runs.
     */
    private LtLtuserMapper ltLtuserMapper;
    private LtLtuserListMapper ltLtuserListMapper;
    private LtLtuserGoodsMapper ltLtuserGoodsMapper;
    private LtLtinfoService ltLtinfoService;
    private LtLtInfoUserMapper ltLtInfoUserMapper;

    public void setLtLtinfoService(LtLtinfoService ltLtinfoService) {
        this.ltLtinfoService = ltLtinfoService;
    }

    public void setLtLtuserMapper(LtLtuserMapper ltLtuserMapper) {
        this.ltLtuserMapper = ltLtuserMapper;
    }

    public void setLtLtuserListMapper(LtLtuserListMapper ltLtuserListMapper) {
        this.ltLtuserListMapper = ltLtuserListMapper;
    }

    public void setLtLtuserGoodsMapper(LtLtuserGoodsMapper ltLtuserGoodsMapper) {
        this.ltLtuserGoodsMapper = ltLtuserGoodsMapper;
    }

    public void setLtLtInfoUserMapper(LtLtInfoUserMapper ltLtInfoUserMapper) {
        this.ltLtInfoUserMapper = ltLtInfoUserMapper;
    }

    /**
     * Reads the current time from the database so stored timestamps follow the database clock. On
     * any failure it logs and returns null, so a row can be saved with a null gmtCreate or
     * gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.ltLtuserMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string for a valid domain, otherwise every problem found joined together;
     * with both codes blank the result holds both messages. A null domain returns its own message
     * at once. Callers treat any non-blank result as a failure.
     */
    private String checkLtuser(LtLtuserDomain ltLtuserDomain) {
        if (null == ltLtuserDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank( ltLtuserDomain.getLtinfoCode() ) ) {
            msg += "LtinfoCode为空;";
        }
        if (StringUtils.isBlank( ltLtuserDomain.getTenantCode() ) ) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills only what the caller left unset: state 0, both counters 0 and a fresh UUID code, while
     * gmtModified is always overwritten. getSysDate runs separately for gmtCreate and gmtModified,
     * so a new row costs two database time reads and the two stamps may differ slightly.
     */
    private void setLtuserDefault(LtLtuser ltLtuser) {
        if (null == ltLtuser) {
            return;
        }
        if (null == ltLtuser.getDataState() ) {
            ltLtuser.setDataState( 0 );
        }
        if (null == ltLtuser.getGmtCreate() ) {
            ltLtuser.setGmtCreate( getSysDate() );
        }
        ltLtuser.setGmtModified( getSysDate() );
        if (null == ltLtuser.getLtuserNum() ) {
            ltLtuser.setLtuserNum( 0 );
        }
        if (null == ltLtuser.getLtuserSunnum() ) {
            ltLtuser.setLtuserSunnum( 0 );
        }
        if (StringUtils.isBlank( ltLtuser.getLtuserCode() ) ) {
            ltLtuser.setLtuserCode( createUUIDString() );
        }
    }

    private int getLtuserMaxCode() {
        int code = 0;
        try {
            code = this.ltLtuserMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; creation time, state and counters keep whatever the
     * merge in makeLtuser left on the loaded row.
     */
    private void setLtuserUpdataDefault(LtLtuser ltLtuser) {
        if (null == ltLtuser) {
            return;
        }
        ltLtuser.setGmtModified( getSysDate() );
    }

    /**
     * Insert exceptions are wrapped in ApiException with their cause; a null model is ignored and
     * nothing is inserted.
     */
    private void saveLtuserModel(LtLtuser ltLtuser) throws ApiException {
        if (null == ltLtuser) {
            return;
        }
        try {
            this.ltLtuserMapper.insert(ltLtuser);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserModel.ex", e);
        }
        return;
    }

    /**
     * The whole list goes to the mapper in one call, so one bad row fails the batch as a single
     * ApiException; a null or empty list does nothing.
     */
    private void saveLtuserBatchModel(List<LtLtuser> ltLtuserList) throws ApiException {
        if (null == ltLtuserList || ltLtuserList.isEmpty() ) {
            return;
        }
        try {
            this.ltLtuserMapper.insertBatch(ltLtuserList);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserBatchModel.ex", e);
        }
    }

    /**
     * Lookup exceptions are logged and reported as null, the same as a missing row, so callers
     * cannot tell the two apart; updateLtuser turns either into its "数据为空" exception.
     */
    private LtLtuser getLtuserModelById(Integer ltuserId) {
        if (null == ltuserId) {
            return null;
        }
        LtLtuser ltLtuser = null;
        try {
            ltLtuser = this.ltLtuserMapper.selectByPrimaryKey(ltuserId);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserModelById", e);
            return null;
        }
        return ltLtuser;
    }

    /**
     * The map must contain at least one entry; getLtuserByCode always puts tenantCode and
     * ltuserCode, so this exit is taken only by other callers.
     */
    private LtLtuser getLtuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        LtLtuser ltLtuser = null;
        try {
            ltLtuser = this.ltLtuserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserModelByCode", e);
            return null;
        }
        return ltLtuser;
    }

    /**
     * Finds the summary for one activity, member and tenant using the ltinfoCode, memberBcode and
     * tenantCode keys from saveOrUpdateLtuser. A null result there means no summary exists yet,
     * and a new one is inserted.
     */
    private LtLtuser getModelByInfoCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        LtLtuser ltLtuser = null;
        try {
            ltLtuser = this.ltLtuserMapper.getByInfoCode(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getModelByInfoCode", e);
            return null;
        }
        return ltLtuser;
    }

    /**
     * Applies the counter change built by saveOrUpdateLtuser, whose map carries ltuserSunnum or
     * ltuserNum together with ltuserCode and tenantCode. Exactly one row must change, or
     * ApiException is thrown and the enclosing save fails. This happens when the summary vanished
     * after lookup or the keys match two rows. The map is written to the error log first.
     */
    private void updateModelSunnumByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        this.logger.error("lt.LtLtuserServiceImpl.updateModelSunnumByCodeLtGoogs.map", JsonUtil.buildNonDefaultBinder().toJson(map));
        int i=0;
        try {
            i=this.ltLtuserMapper.updateSunnumByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateModelSunnumByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.updateModelSunnumByCode.num");
        }
        return;
    }

    /**
     * Deleting by code must affect exactly one row. Zero rows, meaning no such code, and more than
     * one row both raise the ".num" ApiException; a mapper exception raises ".ex".
     */
    private void delLtuserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserModelByCode.num");
        }
        return;
    }

    /**
     * A null id is ignored; otherwise the delete must remove exactly one row, or ApiException is
     * thrown.
     */
    private void deleteLtuserModel(Integer ltuserId) throws ApiException {
        if (null == ltuserId) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserMapper.deleteByPrimaryKey(ltuserId);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserModel.num");
        }
    }

    /**
     * The model is the stored row merged with the caller's fields, and the update must hit exactly
     * one row.
     */
    private void updateLtuserModel(LtLtuser ltLtuser) throws ApiException {
        if (null == ltLtuser) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserMapper.updateByPrimaryKey(ltLtuser);
            
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserModel.num");
        }
    }

    /**
     * Puts ltuserId, the target dataState and oldDataState into the map, then merges expmap, whose
     * entries replace those keys if the names match. Unlike the other writes, any positive row
     * count is accepted and only zero fails. A null id or a null target state returns without
     * writing.
     */
    private void updateStateLtuserModel(Integer ltuserId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltuserId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ltuserId", ltuserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserModel.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserModel.null");
        }
    }

    /**
     * Keys the same state change on tenantCode and ltuserCode. A blank code or a null target state
     * returns without writing, and zero affected rows raise the ".null" ApiException.
     */
    private void updateStateLtuserModelByCode(String tenantCode, String ltuserCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltuserCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserCode", ltuserCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null is passed. updateLtuser
     * passes the stored row, so the copy lands on top of the loaded values. A copy failure is
     * logged and yields null.
     */
    private LtLtuser makeLtuser(LtLtuserDomain ltLtuserDomain, LtLtuser ltLtuser) {
        if (null == ltLtuserDomain) {
            return null;
        }
        if (null == ltLtuser) {
            ltLtuser = new LtLtuser();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtuser, ltLtuserDomain);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtuser", e);
            return null;
        }
        return ltLtuser;
    }

    /**
     * Builds a response object by property copy; a null model or a failed copy gives null.
     */
    private LtLtuserReDomain makeLtLtuserReDomain(LtLtuser ltLtuser) {
        if (null == ltLtuser) {
            return null;
        }
        LtLtuserReDomain ltLtuserReDomain = new LtLtuserReDomain();
        try {
            BeanUtils.copyAllPropertys(ltLtuserReDomain, ltLtuser);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtLtuserReDomain", e);
            return null;
        }
        return ltLtuserReDomain;
    }

    /**
     * queryLtuserPage passes the same map here and to countLtuser. A query exception is logged and
     * returns null, which is then placed in the result list as it is.
     */
    private List<LtLtuser> queryLtuserModelPage(Map<String, Object> parammap) {
        List<LtLtuser> ltuserList=null;
        try {
            ltuserList = this.ltLtuserMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.queryLtuserModel", e);
            return null;
        }
        return ltuserList;
    }

    /**
     * A count exception is logged and reported as 0, so the page total can read 0 even when the
     * list query returned rows.
     */
    private int countLtuser(Map<String, Object> map) {
        int count=0;
        try {
            count = this.ltLtuserMapper.count(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.countLtuser", e);
        }
        return count;
    }

    /**
     * Validation runs before any copy, so invalid input throws ApiException carrying the collected
     * message and nothing is built. A valid domain is copied onto a new model and given its
     * defaults.
     */
    private LtLtuser createLtLtuser(LtLtuserDomain ltLtuserDomain) {
        String checkMsg = this.checkLtuser(ltLtuserDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuser.checkLtuser", checkMsg);
        }
        LtLtuser ltLtuser = makeLtuser(ltLtuserDomain, null);
        setLtuserDefault(ltLtuser);
        return ltLtuser;
    }

    /**
     * A ledger entry needs memberBcode and tenantCode. ltinfoCode is not checked here, although
     * saveOrUpdateLtuser uses it to find the summary row.
     */
    private String checkLtuserList(LtLtuserListDomain ltLtuserListDomain) {
        if (null == ltLtuserListDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank( ltLtuserListDomain.getMemberBcode() ) ) {
            msg += "MemberBcode为空;";
        }
        if (StringUtils.isBlank( ltLtuserListDomain.getTenantCode() ) ) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Uses the same defaults as the summary row apart from the counters: state 0, creation time
     * when unset, modification time always, and a UUID ledger code when blank.
     */
    private void setLtuserListDefault(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return;
        }
        if (null == ltLtuserList.getDataState() ) {
            ltLtuserList.setDataState( 0 );
        }
        if (null == ltLtuserList.getGmtCreate() ) {
            ltLtuserList.setGmtCreate( getSysDate() );
        }
        ltLtuserList.setGmtModified( getSysDate() );
        if (StringUtils.isBlank( ltLtuserList.getLtuserListCode() ) ) {
            ltLtuserList.setLtuserListCode( createUUIDString() );
        }
    }

    private int getLtuserListMaxCode() {
        int code = 0;
        try {
            code = this.ltLtuserListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserListMaxCode", e);
        }
        return code;
    }

    private void setLtuserListUpdataDefault(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return;
        }
        ltLtuserList.setGmtModified( getSysDate() );
    }

    /**
     * A single ledger insert; mapper exceptions become ApiException and a null entry is skipped.
     */
    private void saveLtuserListModel(LtLtuserList ltLtuserList) throws ApiException {
        if (null == ltLtuserList) {
            return;
        }
        try {
            this.ltLtuserListMapper.insert(ltLtuserList);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserListModel.ex", e);
        }
        return;
    }

    /**
     * saveLtuserListBatch calls this once for all entries, before any summary is reconciled.
     */
    private void saveLtuserListBatchModel(List<LtLtuserList> ltLtuserListList) throws ApiException {
        if (null == ltLtuserListList || ltLtuserListList.isEmpty() ) {
            return;
        }
        try {
            this.ltLtuserListMapper.insertBatch(ltLtuserListList);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserListBatchModel.ex", e);
        }
    }

    /**
     * A missing row and a failed lookup both come back as null.
     */
    private LtLtuserList getLtuserListModelById(Integer ltuserListId) {
        if (null == ltuserListId) {
            return null;
        }
        LtLtuserList ltLtuserList = null;
        try {
            ltLtuserList = this.ltLtuserListMapper.selectByPrimaryKey(ltuserListId);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserListModelById", e);
            return null;
        }
        return ltLtuserList;
    }

    /**
     * getLtuserListByCode always supplies both keys, so the empty-map exit is not reached from it.
     */
    private LtLtuserList getLtuserListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        LtLtuserList ltLtuserList = null;
        try {
            ltLtuserList = this.ltLtuserListMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserListModelByCode", e);
            return null;
        }
        return ltLtuserList;
    }

    /**
     * Deleting a ledger entry requires exactly one affected row. The member summary is not
     * adjusted here, so counters built from this entry stay as they were.
     */
    private void delLtuserListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserListModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserListModelByCode.num");
        }
        return;
    }

    /**
     * A null id is ignored; any count other than one deleted row throws.
     */
    private void deleteLtuserListModel(Integer ltuserListId) throws ApiException {
        if (null == ltuserListId) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserListMapper.deleteByPrimaryKey(ltuserListId);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserListModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserListModel.num");
        }
    }

    /**
     * Must update exactly one row; the row is the stored entry merged with the caller's fields.
     */
    private void updateLtuserListModel(LtLtuserList ltLtuserList) throws ApiException {
        if (null == ltLtuserList) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserListMapper.updateByPrimaryKey(ltLtuserList);
            
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserListModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserListModel.num");
        }
    }

    /**
     * expmap entries are merged last and can replace ltuserListId, dataState or oldDataState. Any
     * positive row count passes, and zero throws.
     */
    private void updateStateLtuserListModel(Integer ltuserListId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltuserListId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ltuserListId", ltuserListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserListModel.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserListModel.null");
        }
    }

    /**
     * A blank ledger code or a null target state returns without writing; zero matched rows raise
     * ".null".
     */
    private void updateStateLtuserListModelByCode(String tenantCode, String ltuserListCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltuserListCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserListCode", ltuserListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserListModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserListModelByCode.null");
        }
    }

    /**
     * A copy failure is logged and yields null; otherwise the domain's properties end up on the
     * given or a new model.
     */
    private LtLtuserList makeLtuserList(LtLtuserListDomain ltLtuserListDomain, LtLtuserList ltLtuserList) {
        if (null == ltLtuserListDomain) {
            return null;
        }
        if (null == ltLtuserList) {
            ltLtuserList = new LtLtuserList();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtuserList, ltLtuserListDomain);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtuserList", e);
            return null;
        }
        return ltLtuserList;
    }

    private LtLtuserListReDomain makeLtLtuserListReDomain(LtLtuserList ltLtuserList) {
        if (null == ltLtuserList) {
            return null;
        }
        LtLtuserListReDomain ltLtuserListReDomain = new LtLtuserListReDomain();
        try {
            BeanUtils.copyAllPropertys(ltLtuserListReDomain, ltLtuserList);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtLtuserListReDomain", e);
            return null;
        }
        return ltLtuserListReDomain;
    }

    /**
     * The draw code in updateUserPrize does not use this; checkUserCount queries the ledger mapper
     * directly.
     */
    private List<LtLtuserList> queryLtuserListModelPage(Map<String, Object> parammap) {
        List<LtLtuserList> ltuserListList=null;
        try {
            ltuserListList = this.ltLtuserListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.queryLtuserListModel", e);
            return null;
        }
        return ltuserListList;
    }

    /**
     * A count exception is logged and reported as 0.
     */
    private int countLtuserList(Map<String, Object> map) {
        int count=0;
        try {
            count = this.ltLtuserListMapper.count(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.countLtuserList", e);
        }
        return count;
    }

    /**
     * Throws before building when memberBcode or tenantCode is blank. Batch callers therefore fail
     * on the first bad entry before anything is inserted.
     */
    private LtLtuserList createLtLtuserList(LtLtuserListDomain ltLtuserListDomain) {
        String checkMsg = this.checkLtuserList(ltLtuserListDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserList.checkLtuserList", checkMsg);
        }
        LtLtuserList ltLtuserList = makeLtuserList(ltLtuserListDomain, null);
        setLtuserListDefault(ltLtuserList);
        return ltLtuserList;
    }

    /**
     * A prize record needs memberBcode and tenantCode; both draw methods set these before saving.
     */
    private String checkLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        if (null == ltLtuserGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank( ltLtuserGoodsDomain.getMemberBcode() ) ) {
            msg += "MemberBcode为空;";
        }
        if (StringUtils.isBlank( ltLtuserGoodsDomain.getTenantCode() ) ) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * A prize record starts at dataState 0 unless given, the state updateLtuserGoodsEx moves to 1.
     * It also gets both timestamps and a UUID prize code when blank.
     */
    private void setLtuserGoodsDefault(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return;
        }
        if (null == ltLtuserGoods.getDataState() ) {
            ltLtuserGoods.setDataState( 0 );
        }
        if (null == ltLtuserGoods.getGmtCreate() ) {
            ltLtuserGoods.setGmtCreate( getSysDate() );
        }
        ltLtuserGoods.setGmtModified( getSysDate() );
        if (StringUtils.isBlank( ltLtuserGoods.getLtuserGoodsCode() ) ) {
            ltLtuserGoods.setLtuserGoodsCode( createUUIDString() );
        }
    }

    private int getLtuserGoodsMaxCode() {
        int code = 0;
        try {
            code = this.ltLtuserGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserGoodsMaxCode", e);
        }
        return code;
    }

    private void setLtuserGoodsUpdataDefault(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return;
        }
        ltLtuserGoods.setGmtModified( getSysDate() );
    }

    /**
     * A single prize insert; exceptions are wrapped and a null record is skipped.
     */
    private void saveLtuserGoodsModel(LtLtuserGoods ltLtuserGoods) throws ApiException {
        if (null == ltLtuserGoods) {
            return;
        }
        try {
            this.ltLtuserGoodsMapper.insert(ltLtuserGoods);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserGoodsModel.ex", e);
        }
        return;
    }

    /**
     * All records go in one mapper call, so one failing record fails the whole batch.
     */
    private void saveLtuserGoodsBatchModel(List<LtLtuserGoods> ltLtuserGoodsList) throws ApiException {
        if (null == ltLtuserGoodsList || ltLtuserGoodsList.isEmpty() ) {
            return;
        }
        try {
            this.ltLtuserGoodsMapper.insertBatch(ltLtuserGoodsList);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserGoodsBatchModel.ex", e);
        }
    }

    private LtLtuserGoods getLtuserGoodsModelById(Integer ltuserGoodsId) {
        if (null == ltuserGoodsId) {
            return null;
        }
        LtLtuserGoods ltLtuserGoods = null;
        try {
            ltLtuserGoods = this.ltLtuserGoodsMapper.selectByPrimaryKey(ltuserGoodsId);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserGoodsModelById", e);
            return null;
        }
        return ltLtuserGoods;
    }

    /**
     * getLtuserGoodsByCode always supplies tenantCode and ltuserGoodsCode.
     */
    private LtLtuserGoods getLtuserGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return null;
        }
        LtLtuserGoods ltLtuserGoods = null;
        try {
            ltLtuserGoods = this.ltLtuserGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.getLtuserGoodsModelByCode", e);
            return null;
        }
        return ltLtuserGoods;
    }

    /**
     * Exactly one prize record must be deleted, or ".num" is raised.
     */
    private void delLtuserGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty() ) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserGoodsModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.delLtuserGoodsModelByCode.num");
        }
        return;
    }

    private void deleteLtuserGoodsModel(Integer ltuserGoodsId) throws ApiException {
        if (null == ltuserGoodsId) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserGoodsMapper.deleteByPrimaryKey(ltuserGoodsId);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserGoodsModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.deleteLtuserGoodsModel.num");
        }
    }

    /**
     * The stored prize record merged with the caller's fields must update exactly one row.
     */
    private void updateLtuserGoodsModel(LtLtuserGoods ltLtuserGoods) throws ApiException {
        if (null == ltLtuserGoods) {
            return;
        }
        int i=0;
        try {
            i=this.ltLtuserGoodsMapper.updateByPrimaryKey(ltLtuserGoods);
            
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserGoodsModel.ex", e);
        }
        if(1!=i){
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserGoodsModel.num");
        }
    }

    /**
     * expmap entries can replace the id or state keys; any positive row count is accepted.
     */
    private void updateStateLtuserGoodsModel(Integer ltuserGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ltuserGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ltuserGoodsId", ltuserGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserGoodsModel.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserGoodsModel.null");
        }
    }

    /**
     * Used by updateLtuserGoodsEx and, through the public by-code method, by updateGoodsUser. Both
     * pass a fixed old state and a null expmap.
     */
    private void updateStateLtuserGoodsModelByCode(String tenantCode, String ltuserGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ltuserGoodsCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserGoodsCode", ltuserGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty() ) {
            map.putAll(expmap);
        }
        int i=0;
        try {
            i=this.ltLtuserGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserGoodsModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException("lt.LtLtuserServiceImpl.updateStateLtuserGoodsModelByCode.null");
        }
    }

    /**
     * A failed copy is logged and yields null; otherwise the domain is merged onto the given or a
     * new model.
     */
    private LtLtuserGoods makeLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain, LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoodsDomain) {
            return null;
        }
        if (null == ltLtuserGoods) {
            ltLtuserGoods = new LtLtuserGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ltLtuserGoods, ltLtuserGoodsDomain);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtuserGoods", e);
            return null;
        }
        return ltLtuserGoods;
    }

    private LtLtuserGoodsReDomain makeLtLtuserGoodsReDomain(LtLtuserGoods ltLtuserGoods) {
        if (null == ltLtuserGoods) {
            return null;
        }
        LtLtuserGoodsReDomain ltLtuserGoodsReDomain = new LtLtuserGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(ltLtuserGoodsReDomain, ltLtuserGoods);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtLtuserGoodsReDomain", e);
            return null;
        }
        return ltLtuserGoodsReDomain;
    }

    private List<LtLtuserGoods> queryLtuserGoodsModelPage(Map<String, Object> parammap) {
        List<LtLtuserGoods> ltuserGoodsList=null;
        try {
            ltuserGoodsList = this.ltLtuserGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.queryLtuserGoodsModel", e);
            return null;
        }
        return ltuserGoodsList;
    }

    private int countLtuserGoods(Map<String, Object> map) {
        int count=0;
        try {
            count = this.ltLtuserGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.countLtuserGoods", e);
        }
        return count;
    }

    /**
     * Validation, copy and defaults happen in that order; the record is not inserted here.
     */
    private LtLtuserGoods createLtLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        String checkMsg = this.checkLtuserGoods(ltLtuserGoodsDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserGoods.checkLtuserGoods", checkMsg);
        }
        LtLtuserGoods ltLtuserGoods = makeLtuserGoods(ltLtuserGoodsDomain, null);
        setLtuserGoodsDefault(ltLtuserGoods);
        return ltLtuserGoods;
    }

    @Override
    public String saveLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException {
        LtLtuser ltLtuser = createLtLtuser(ltLtuserDomain);
        this.saveLtuserModel(ltLtuser);
        return ltLtuser.getLtuserCode();
    }

    @Override
    public String saveLtuserByOrder(LtLtuserDomain ltLtuserDomain) throws ApiException {
        if(null==ltLtuserDomain){
            return "error";
        }
        LtLtuserListDomain ltLtuserListDomain=new LtLtuserListDomain();
        try {
            BeanUtils.copyAllPropertys(ltLtuserListDomain, ltLtuserDomain);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.saveLtuserByOrder", e);
            return "error";
        }
        // The activity is found by the tenant and activity codes on the incoming summary domain,
        // so both must be set.
        LtLtinfoReDomain ltLtinfoReDomain =ltLtinfoService.getLtinfoByCode( ltLtuserDomain.getTenantCode(), ltLtuserDomain.getLtinfoCode() );
        if(null==ltLtinfoReDomain){
            throw new ApiException("lt.LtLtuserServiceImpl.saveLtuserByOrder.ltLtuserListDomain");
        }
        ltLtuserListDomain.setLtinfoMoney(ltLtinfoReDomain.getLtinfoMoney());
        ltLtuserListDomain.setLtinfoMtype(ltLtinfoReDomain.getLtinfoMtype());
        ltLtuserListDomain.setLtinfoName(ltLtinfoReDomain.getLtinfoName());
        ltLtuserListDomain.setLtinfoType(ltLtinfoReDomain.getLtinfoType());
        ltLtuserListDomain.setMemberCode(ltLtinfoReDomain.getMemberCode());
        ltLtuserListDomain.setMemberName(ltLtinfoReDomain.getMemberName());
        // "0" selects the ltuserSunnum branch in saveOrUpdateLtuser; updateLtuserByOrder uses "1"
        // to select the ltuserNum branch.
        ltLtuserListDomain.setLtuserListDc("0");
        ltLtuserListDomain.setLtuserListNum(ltLtuserDomain.getLtuserNum());
        saveLtuserList(ltLtuserListDomain);
        return "success";
    }

    @Override
    public String saveLtuserBatch(List<LtLtuserDomain> ltLtuserDomainList) throws ApiException {
        if (null == ltLtuserDomainList || ltLtuserDomainList.isEmpty() ) {
            return null;
        }
        List<LtLtuser> ltLtuserList = new ArrayList<LtLtuser>();
        LtLtuser ltLtuser = null;
        String code = "";
        for (LtLtuserDomain ltLtuserDomain : ltLtuserDomainList) {
            ltLtuser = createLtLtuser(ltLtuserDomain);
            code = ltLtuser.getLtuserCode();
            ltLtuserList.add(ltLtuser);
        }
        this.saveLtuserBatchModel(ltLtuserList);
        return code;
    }

    @Override
    public void updateLtuserState(Integer ltuserId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserModel(ltuserId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateLtuserStateByCode(String tenantCode, String ltuserCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserModelByCode(tenantCode, ltuserCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateLtuser(LtLtuserDomain ltLtuserDomain) throws ApiException {
        String checkMsg = this.checkLtuser(ltLtuserDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuser.checkLtuser", checkMsg);
        }
        LtLtuser oldLtLtuser = getLtuserModelById(ltLtuserDomain.getLtuserId());
        if (null == oldLtLtuser) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuser.null", "数据为空");
        }
        LtLtuser ltLtuser = makeLtuser(ltLtuserDomain, oldLtLtuser);
        setLtuserUpdataDefault(ltLtuser);
        updateLtuserModel(ltLtuser);
    }

    @Override
    public LtLtuser getLtuser(Integer ltuserId) {
        return getLtuserModelById(ltuserId);
    }

    @Override
    public void deleteLtuser(Integer ltuserId) throws ApiException {
        deleteLtuserModel(ltuserId);
    }

    @Override
    public QueryResult<LtLtuser> queryLtuserPage(Map<String, Object> map) {
        List<LtLtuser> list = queryLtuserModelPage(map);
        QueryResult<LtLtuser> queryResult = new QueryResult<LtLtuser>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countLtuser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public LtLtuser getLtuserByCode(String tenantCode, String ltuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserCode", ltuserCode);
        return getLtuserModelByCode(map);
    }

    @Override
    public void deleteLtuserByCode(String tenantCode, String ltuserCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserCode", ltuserCode);
        delLtuserModelByCode(map);
    }

    @Override
    public String saveLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException {
        LtLtuserList ltLtuserList = createLtLtuserList(ltLtuserListDomain);
        this.saveLtuserListModel(ltLtuserList);
        saveOrUpdateLtuser(ltLtuserList);
        return ltLtuserList.getLtuserListCode();
    }

    /**
     * Looks up the member's summary by activity, member and tenant. If none is found, a new
     * summary is built from the ledger entry and saved through saveLtuser. If one is found, the
     * map gains that summary's ltuserCode and tenantCode plus one counter key. ltuserListDc "0"
     * selects ltuserSunnum, and any other value, including null, selects ltuserNum; the ledger
     * amount is the value.
     */
    private void saveOrUpdateLtuser(LtLtuserList ltLtuserList){
        if(null==ltLtuserList){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ltinfoCode",ltLtuserList.getLtinfoCode());
        map.put("memberBcode",ltLtuserList.getMemberBcode());
        map.put("tenantCode",ltLtuserList.getTenantCode());
        LtLtuser ltLtuser = getModelByInfoCode(map);
        if(null==ltLtuser){
            saveLtuser(makeLtLtuser(ltLtuserList));
        }else{
            // tenantCode is overwritten with the stored summary's value. ltinfoCode and
            // memberBcode stay in the map and are also passed to updateSunnumByCode.
            map.put("ltuserCode",ltLtuser.getLtuserCode());
            map.put("tenantCode",ltLtuser.getTenantCode());
            if("0".equals( ltLtuserList.getLtuserListDc() ) ){
                map.put("ltuserSunnum",ltLtuserList.getLtuserListNum());
            }else{
                map.put("ltuserNum",ltLtuserList.getLtuserListNum());
            }
            updateModelSunnumByCode(map);
        }
    }

    /**
     * Copies the ledger entry's shared properties into a summary domain, then sets ltuserSunnum to
     * ltuserListNum whatever the dc value. A dc "1" draw entry of 1 thus creates a summary with
     * ltuserSunnum 1. setLtuserDefault later sets ltuserNum to 0 if the copy left it null.
     */
    private LtLtuserDomain makeLtLtuser(LtLtuserList ltLtuserList){
        if(null==ltLtuserList){
            return null;
        }
        LtLtuserDomain ltLtuserDomain = new LtLtuserDomain();
        try {
            BeanUtils.copyAllPropertys( ltLtuserDomain , ltLtuserList );
        } catch (Exception e) {
        }
        ltLtuserDomain.setLtuserSunnum(ltLtuserList.getLtuserListNum());
        return ltLtuserDomain;
    }

    @Override
    public String saveLtuserListBatch(List<LtLtuserListDomain> ltLtuserListDomainList) throws ApiException {
        if (null == ltLtuserListDomainList || ltLtuserListDomainList.isEmpty() ) {
            return null;
        }
        List<LtLtuserList> ltLtuserListList = new ArrayList<LtLtuserList>();
        LtLtuserList ltLtuserList = null;
        String code = "";
        for (LtLtuserListDomain ltLtuserListDomain : ltLtuserListDomainList) {
            ltLtuserList = createLtLtuserList(ltLtuserListDomain);
            code = ltLtuserList.getLtuserListCode();
            ltLtuserListList.add(ltLtuserList);
        }
        this.saveLtuserListBatchModel(ltLtuserListList);

        for(LtLtuserList ltLtuserList2 : ltLtuserListList){
            saveOrUpdateLtuser(ltLtuserList2);
        }
        return code;
    }

    @Override
    public void updateLtuserListState(Integer ltuserListId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserListModel(ltuserListId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateLtuserListStateByCode(String tenantCode, String ltuserListCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserListModelByCode(tenantCode, ltuserListCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateLtuserList(LtLtuserListDomain ltLtuserListDomain) throws ApiException {
        String checkMsg = this.checkLtuserList(ltLtuserListDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserList.checkLtuserList", checkMsg);
        }
        LtLtuserList oldLtLtuserList = getLtuserListModelById(ltLtuserListDomain.getLtuserListId());
        if (null == oldLtLtuserList) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserList.null", "数据为空");
        }
        LtLtuserList ltLtuserList = makeLtuserList(ltLtuserListDomain, oldLtLtuserList);
        setLtuserListUpdataDefault(ltLtuserList);
        updateLtuserListModel(ltLtuserList);
    }

    @Override
    public LtLtuserList getLtuserList(Integer ltuserListId) {
        return getLtuserListModelById(ltuserListId);
    }

    @Override
    public void deleteLtuserList(Integer ltuserListId) throws ApiException {
        deleteLtuserListModel(ltuserListId);
    }

    @Override
    public QueryResult<LtLtuserList> queryLtuserListPage(Map<String, Object> map) {
        List<LtLtuserList> list = queryLtuserListModelPage(map);
        QueryResult<LtLtuserList> queryResult = new QueryResult<LtLtuserList>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countLtuserList(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public LtLtuserList getLtuserListByCode(String tenantCode, String ltuserListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserListCode", ltuserListCode);
        return getLtuserListModelByCode(map);
    }

    @Override
    public void deleteLtuserListByCode(String tenantCode, String ltuserListCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserListCode", ltuserListCode);
        delLtuserListModelByCode(map);
    }

    @Override
    public String saveLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException {
        LtLtuserGoods ltLtuserGoods = createLtLtuserGoods(ltLtuserGoodsDomain);
        this.saveLtuserGoodsModel(ltLtuserGoods);
        return ltLtuserGoods.getLtuserGoodsCode();
    }

    @Override
    public String saveLtuserGoodsBatch(List<LtLtuserGoodsDomain> ltLtuserGoodsDomainList) throws ApiException {
        if (null == ltLtuserGoodsDomainList || ltLtuserGoodsDomainList.isEmpty() ) {
            return null;
        }
        List<LtLtuserGoods> ltLtuserGoodsList = new ArrayList<LtLtuserGoods>();
        LtLtuserGoods ltLtuserGoods = null;
        String code = "";
        for (LtLtuserGoodsDomain ltLtuserGoodsDomain : ltLtuserGoodsDomainList) {
            ltLtuserGoods = createLtLtuserGoods(ltLtuserGoodsDomain);
            code = ltLtuserGoods.getLtuserGoodsCode();
            ltLtuserGoodsList.add(ltLtuserGoods);
        }
        this.saveLtuserGoodsBatchModel(ltLtuserGoodsList);
        return code;
    }

    @Override
    public void updateLtuserGoodsState(Integer ltuserGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserGoodsModel(ltuserGoodsId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateLtuserGoodsStateByCode(String tenantCode, String ltuserGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        updateStateLtuserGoodsModelByCode(tenantCode, ltuserGoodsCode, dataState, oldDataState, paramMap);
    }

    @Override
    public String updateLtuserGoodsEx(String tenantCode, String ltuserGoodsCode) throws ApiException {
        updateStateLtuserGoodsModelByCode(tenantCode, ltuserGoodsCode, 1,0,null);
        return "success";
    }

    @Override
    public void updateLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) throws ApiException {
        String checkMsg = this.checkLtuserGoods(ltLtuserGoodsDomain);
        if (StringUtils.isNotBlank( checkMsg ) ) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserGoods.checkLtuserGoods", checkMsg);
        }
        LtLtuserGoods oldLtLtuserGoods = getLtuserGoodsModelById(ltLtuserGoodsDomain.getLtuserGoodsId());
        if (null == oldLtLtuserGoods) {
            throw new ApiException("lt.LtLtuserServiceImpl.updateLtuserGoods.null", "数据为空");
        }
        LtLtuserGoods ltLtuserGoods = makeLtuserGoods(ltLtuserGoodsDomain, oldLtLtuserGoods);
        setLtuserGoodsUpdataDefault(ltLtuserGoods);
        updateLtuserGoodsModel(ltLtuserGoods);
    }

    @Override
    public LtLtuserGoods getLtuserGoods(Integer ltuserGoodsId) {
        return getLtuserGoodsModelById(ltuserGoodsId);
    }

    @Override
    public void deleteLtuserGoods(Integer ltuserGoodsId) throws ApiException {
        deleteLtuserGoodsModel(ltuserGoodsId);
    }

    @Override
    public QueryResult<LtLtuserGoods> queryLtuserGoodsPage(Map<String, Object> map) {
        List<LtLtuserGoods> list = queryLtuserGoodsModelPage(map);
        QueryResult<LtLtuserGoods> queryResult = new QueryResult<LtLtuserGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countLtuserGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    @Override
    public LtLtuserGoods getLtuserGoodsByCode(String tenantCode, String ltuserGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserGoodsCode", ltuserGoodsCode);
        return getLtuserGoodsModelByCode(map);
    }

    @Override
    public void deleteLtuserGoodsByCode(String tenantCode, String ltuserGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("ltuserGoodsCode", ltuserGoodsCode);
        delLtuserGoodsModelByCode(map);
    }

    @Override
    public String updateGoodsUser(String tenantCode, String ltuserGoodsCode) throws ApiException {
        updateLtuserGoodsStateByCode(tenantCode, ltuserGoodsCode, 2,1,null);
        return "success";
    }

    private LtLtinfoGoodsReDomain makeLtLtinfoGoodsReDomain(LtLtinfoGoods ltLtinfoGoods) {
        if (null == ltLtinfoGoods) {
            return null;
        }
        LtLtinfoGoodsReDomain ltLtinfoGoodsReDomain = new LtLtinfoGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(ltLtinfoGoodsReDomain, ltLtinfoGoods);
        } catch (Exception e) {
            this.logger.error("lt.LtLtuserServiceImpl.makeLtLtinfoGoodsReDomain", e);
            return null;
        }
        return ltLtinfoGoodsReDomain;
    }



    /**
     * Records one draw for the member as a ledger entry with activity fields copied from the
     * activity, dc "1" and amount 1. Through saveLtuserList this creates the member's summary with
     * ltuserSunnum 1, or sends ltuserNum 1 to updateSunnumByCode for an existing one. Both draw
     * methods call it before choosing a prize, so the entry is written whether or not the draw
     * wins.
     */
    public String updateLtuserByOrder(LtLtinfoReDomain ltLtinfoReDomain,String memberBcode ,String memberBname){
        if(null==ltLtinfoReDomain){
            return "error";
        }
        LtLtuserListDomain ltLtuserListDomain=new LtLtuserListDomain();
        ltLtuserListDomain.setLtinfoCode(ltLtinfoReDomain.getLtinfoCode());
        ltLtuserListDomain.setTenantCode(ltLtinfoReDomain.getTenantCode());
        ltLtuserListDomain.setLtinfoMoney(ltLtinfoReDomain.getLtinfoMoney());
        ltLtuserListDomain.setLtinfoMtype(ltLtinfoReDomain.getLtinfoMtype());
        ltLtuserListDomain.setLtinfoName(ltLtinfoReDomain.getLtinfoName());
        ltLtuserListDomain.setLtinfoType(ltLtinfoReDomain.getLtinfoType());
        ltLtuserListDomain.setMemberCode(ltLtinfoReDomain.getMemberCode());
        ltLtuserListDomain.setMemberName(ltLtinfoReDomain.getMemberName());
        ltLtuserListDomain.setMemberBcode(memberBcode);
        ltLtuserListDomain.setMemberBname(memberBname);
        ltLtuserListDomain.setLtuserListDc("1");
        ltLtuserListDomain.setLtuserListNum(1);
        saveLtuserList(ltLtuserListDomain);
        return "success";
    }



    /**
     * Reports one won unit of an activity goods item to LtLtinfoService, keyed by goods code and
     * tenant, with ltinfoGoodsNum fixed at 1. A null item does nothing; updatePrize reaches that
     * case when the drawn code is absent from its map.
     */
    public void saveOrUpdateLtGoogs(LtLtinfoGoods ltLtinfoGoods){
        if(null==ltLtinfoGoods){
            return ;
        }
        Map<String,Object> map = new HashMap<String , Object >();
        map.put("ltinfoGoodsNum", 1);
        map.put("ltinfoGoodsCode", ltLtinfoGoods.getLtinfoGoodsCode());
        map.put("tenantCode", ltLtinfoGoods.getTenantCode());
        logger.info("lt.LtLtuserServiceImplsaveOrUpdateLtGoogs.map",JsonUtil.buildNonDefaultBinder().toJson(map));
        ltLtinfoService.updateModelSunnumByCodeLtGoogs(map);
    }

    /**
     * 抽奖
     *
     * @param tenantCode        租户编码
     * @param ltinfoCode        活动编码
     * @param memberBcode       客户编码
     * @param memberBname       客户名称
     * @param channelCode       渠道编码
     * @return String【中奖商品编码、-1 未中奖、-2 该抽奖活动为系统分配用户不能参与抽奖、-3不能参与抽奖、error出错】
     */
    @Override
    public String updatePrize(String tenantCode, String ltinfoCode, String memberBcode, String memberBname,String channelCode) {
        // The checks run in this order: the activity must exist and have dataState 1, or
        // ApiException is thrown. Then failed authority returns "-2" and exceeded count limits
        // return "-3", both before anything is written.
        LtLtinfoReDomain ltLtinfoReDomain =ltLtinfoService.getLtinfoByCode( tenantCode, ltinfoCode );
        if(null==ltLtinfoReDomain){
            throw new ApiException("lt.LtLtuserServiceImpl.updatePrize.ltLtuserListDomain");
        }
        if(ltLtinfoReDomain.getDataState().intValue()!=1){
            throw new ApiException("lt.LtLtuserServiceImpl.updatePrize.ltLtuserListDomain");
        }
        if(!checkUserAuthority(ltLtinfoReDomain,memberBcode)){
            return "-2";
        }
        if(!checkUserCount(ltLtinfoReDomain,memberBcode)){
            return "-3";
        }

        // The draw is recorded before the overall win check, so a losing draw that returns "-1"
        // still adds a ledger row for checkUserCount to count next time.
        updateLtuserByOrder(ltLtinfoReDomain,memberBcode,memberBname);
        // ltinfoPronum is read as a percentage, so 25 becomes 0.25 for TotalAwardRate; a result of
        // "2" means no prize and ends with "-1".
        String isAward =DrawLotteryUtil.TotalAwardRate(ltLtinfoReDomain.getLtinfoPronum().intValue()/100.0);
        if("2".equals(isAward)){
            return "-1";
        }
        List<LtLtinfoGoods> listGoods = ltLtinfoReDomain.getLtLtinfoGoodsList();
        if(ListUtil.isEmpty(listGoods)){
            return "error";
        }
        Map<String,LtLtinfoGoods> goodsMap=new HashMap<String,LtLtinfoGoods>();
        List<Award> awards = new ArrayList<Award>();
        // Each goods item becomes an Award with its code, its ltinfoGoodsVnum truncated to an int
        // and divided by 100 (15 gives 0.15), and its stock with null read as 0. goodsMap is keyed
        // by goods code, so items sharing a code keep only the last one for the lookup after the
        // draw.
        for(int i=0;i<listGoods.size();i++){
            LtLtinfoGoods ltltinGoods=listGoods.get( i );
            goodsMap.put( ltltinGoods.getLtinfoGoodsCode(),ltltinGoods );
            BigDecimal ltinfoGoodsNum= ltltinGoods.getLtinfoGoodsNum();
            float LtinfoGoodsVnum = ltltinGoods.getLtinfoGoodsVnum().intValue();
            String ltinfoGoodsCode = ltltinGoods.getLtinfoGoodsCode();
            if(null==ltinfoGoodsNum){
                ltinfoGoodsNum = BigDecimal.ZERO;
            }
            awards.add( new Award( ltinfoGoodsCode , LtinfoGoodsVnum/100.0F,ltinfoGoodsNum.intValue()));
        }
        // Award.lottery is called once, and the award checked for null here is the one used
        // below.
        Award award = Award.lottery( awards );
        if(null==award){
            return "-1";
        }
        // The drawn code is looked up in goodsMap and reported to LtLtinfoService before the null
        // check; saveOrUpdateLtGoogs ignores null, and the method then returns "error".
        String ltinfoGoodsCode = award.id;
        LtLtinfoGoods ltltinGoods=goodsMap.get( ltinfoGoodsCode );
        logger.error("lt.LtLtuserServiceImpl.updatePrize.ltinfoGoodsCode",ltinfoGoodsCode);
        saveOrUpdateLtGoogs(ltltinGoods);
        if(null==ltltinGoods){
            return "error";
        }
        // The won goods item's shared properties seed the prize record. Tenant, goods code and
        // member are then set directly, so they do not depend on that copy. A copy failure returns
        // "error".
        LtLtuserGoodsDomain ltLtuserGoods = new LtLtuserGoodsDomain();
        try {
            BeanUtils.copyAllPropertys( ltLtuserGoods , ltltinGoods );
        } catch (Exception e) {
            return "error";
        }
        ltLtuserGoods.setTenantCode(tenantCode);
        ltLtuserGoods.setLtinfoGoodsCode(ltinfoGoodsCode);
        ltLtuserGoods.setMemberBcode( memberBcode);
        ltLtuserGoods.setMemberBname( memberBname);
        saveLtuserGoods(ltLtuserGoods);
        return ltinfoGoodsCode;
    }

    /**
     * 活动抽奖
     * @param tenantCode 租户编码
     * @param ltinfoCode 活动编码
     * @param memberBcode 客户编码
     * @param memberBname 客户名称
     * @param channelCode 渠道编码
     * @return 抽奖结果（code、msg、goodsCode）
     */
    @Override
    public synchronized Map<String,Object> updateUserPrize(String tenantCode, String ltinfoCode, String memberBcode,
                                                           String memberBname, String channelCode) throws ApiException {
        // Every outcome is reported in the map's code and msg, with goodsCode added when a prize
        // is given, rather than by exceptions from the checks. Being synchronized, concurrent
        // calls on the same service instance run one at a time.
        Map<String,Object> map = new HashMap<String,Object>();
        LtLtinfoReDomain ltLtinfoReDomain =ltLtinfoService.getLtinfoByCode( tenantCode, ltinfoCode );
        if(null==ltLtinfoReDomain){
            map.put("code","-1");
            map.put("msg","活动信息错误！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-1", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        // This draw requires dataState 4, while updatePrize requires 1; any other state returns
        // "-2".
        if(ltLtinfoReDomain.getDataState().intValue()!=4){
            map.put("code","-2");
            map.put("msg","活动状态错误！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-2", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        // The member's summary is found through the paging query by activity, member and tenant.
        // No row gives "-6", and only the first row returned is used.
        Map<String,Object> parammap = new HashMap<String,Object>();
        parammap.put( "ltinfoCode",ltLtinfoReDomain.getLtinfoCode());
        parammap.put( "memberBcode",memberBcode);
        parammap.put( "tenantCode",ltLtinfoReDomain.getTenantCode());
        List<LtLtuser> ltLtusers = queryLtuserModelPage(parammap);
        if(ListUtil.isEmpty(ltLtusers)){
            map.put("code","-6");
            map.put("msg","用户信息错误！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-3", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        LtLtuser ltLtuser = ltLtusers.get( 0 );
        // ltuserNum must be at least 1, so 0 gives "-3". This draw does not call
        // checkUserAuthority or checkUserCount.
        if(ltLtuser.getLtuserNum().intValue()<1){
            map.put("code","-3");
            map.put("msg","抽奖次数不足！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-3", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }

        // The ledger entry is written before the goods list is checked, so "-4", "-5" and the
        // out-of-stock branch all follow a recorded draw.
        updateLtuserByOrder(ltLtinfoReDomain,memberBcode,memberBname);
        List<LtLtinfoGoods> listGoods = ltLtinfoReDomain.getLtLtinfoGoodsList();
        if(ListUtil.isEmpty(listGoods)){
            map.put("code","-4");
            map.put("msg","抽奖商品为空！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-4", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        Map<String,LtLtinfoGoods> goodsMap=new HashMap<String,LtLtinfoGoods>();
        // Starts as an empty LtLtinfoGoods and is replaced by each item whose type is "1", so the
        // last such item wins. It is the fallback reported when the drawn item has no stock.
        LtLtinfoGoods defaultltltinGoods= new LtLtinfoGoods();
        List<Award> awards = new ArrayList<Award>();
        for(int i=0;i<listGoods.size();i++){
            LtLtinfoGoods ltltinGoods=listGoods.get( i );
            goodsMap.put( ltltinGoods.getLtinfoGoodsCode(),ltltinGoods );
            BigDecimal ltinfoGoodsNum= ltltinGoods.getLtinfoGoodsNum();
            float LtinfoGoodsVnum = ltltinGoods.getLtinfoGoodsVnum().intValue();
            String ltinfoGoodsCode = ltltinGoods.getLtinfoGoodsCode();
            if(null==ltinfoGoodsNum){
                ltinfoGoodsNum = BigDecimal.ZERO;
            }
            if("1".equals( ltltinGoods.getLtinfoGoodsType() )){
                defaultltltinGoods = ltltinGoods;
            }
            // Unlike updatePrize, ltinfoGoodsVnum is a raw weight, not divided by 100. Stock does
            // not remove an item from the pool, so an out-of-stock item can still be drawn.
            awards.add( new Award( ltinfoGoodsCode , LtinfoGoodsVnum,ltinfoGoodsNum.intValue()));
        }
        // Example: weights 10, 30 and 60 give boundaries 0, 10, 40 and 100 in lottery2; a random
        // 35 falls in [10, 40) and picks the second item.
        Award drawnAward = lottery2( awards );
        if(null==drawnAward){
            map.put("code","-5");
            map.put("msg","抽奖商品为空！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-5", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        // The award checked for null above is the one used here.
        String ltinfoGoodsCode =drawnAward.id;
        logger.error("lt.LtLtuserServiceImpl.ltinfoGoodsCode",ltinfoGoodsCode);
        LtLtinfoGoods ltltinGoods=goodsMap.get( ltinfoGoodsCode );
        // A drawn item with null or non-positive stock returns code "0" with the fallback item's
        // code as goodsCode. Nothing is reported to LtLtinfoService and no prize record is saved.
        if(null==ltltinGoods.getLtinfoGoodsNum() || ltltinGoods.getLtinfoGoodsNum().compareTo( BigDecimal.ZERO)<=0){
            map.put("code","0");
            map.put("goodsCode",defaultltltinGoods.getLtinfoGoodsCode());
            map.put("msg","恭喜您，抽到了");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize0",JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        // Only here is stock reported and a prize record saved. Unlike updatePrize, goodsOrigin is
        // set to channelCode.
        saveOrUpdateLtGoogs(ltltinGoods);
        LtLtuserGoodsDomain ltLtuserGoods = new LtLtuserGoodsDomain();
        try {
            BeanUtils.copyAllPropertys( ltLtuserGoods , ltltinGoods );
        } catch (Exception e) {
            map.put("code","-1");
            map.put("msg","活动信息错误！");
            logger.error("lt.LtLtuserServiceImpl.updateUserPrize-1", JsonUtil.buildNormalBinder().toJson(ltLtinfoReDomain));
            return map;
        }
        ltLtuserGoods.setGoodsOrigin(channelCode);
        ltLtuserGoods.setTenantCode(tenantCode);
        ltLtuserGoods.setLtinfoGoodsCode(ltinfoGoodsCode);
        ltLtuserGoods.setMemberBcode( memberBcode);
        ltLtuserGoods.setMemberBname( memberBname);
        saveLtuserGoods(ltLtuserGoods);
        map.put("code","0");
        map.put("goodsCode",ltinfoGoodsCode);
        map.put("msg","恭喜您，抽到了");
        return map;
    }

    /**
     * Picks an award by cumulative weight. proSection holds running sums starting at 0, so award i
     * owns the range [proSection[i], proSection[i+1]). The random value is a whole number from 0
     * up to, but not including, the total truncated to an int. Random.nextInt requires that bound
     * to be positive, so the weights must add up to at least 1. An award of weight 0 has an empty
     * range and is never picked.
     */
    public Award lottery2(List<Award> awards) {
        float totalPro = 0.0f;
        List<Float> proSection = new ArrayList<Float>();
        proSection.add(0.0f);
        for (Award award : awards) {
            totalPro += award.probability;
            proSection.add( totalPro);
        }
        // A new SecureRandom is created for each draw.
        Random random = new SecureRandom();
        float randomPro=    (random.nextInt((int)totalPro));
        logger.error("lt.LtLtuserServiceImpl.ltinfoGoodsCode",randomPro);
        int size = proSection.size();
        // 判断随机数落在哪个概率区间
        for (int i = 0; i < size; i++)
            if (randomPro >= proSection.get(i) && randomPro < proSection.get(i + 1))
                return awards.get(i);
        return null;
    }

    /**
     * 校验用户抽奖权限
     *
     * @param ltLtinfoReDomain  活动信息
     * @param userInfoCode      用户信息编码
     * @return boolean
     */
    @Override
    public boolean checkUserAuthority(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode) {
        // Only an activity with ltinfoUser 1 restricts entry: the member code must appear as
        // ltinfoUserOp in an exact-match query (fuzzy false) of that activity's user list for the
        // tenant. Any other ltinfoUser value lets every member through.
        if(1==ltLtinfoReDomain.getLtinfoUser().intValue()){
            Map<String,Object> params = new HashMap<String , Object >();
            params.put( "fuzzy",false );
            params.put( "ltinfoCode",ltLtinfoReDomain.getLtinfoCode() );
            params.put( "ltinfoUserOp",userInfoCode );
            params.put( "tenantCode",ltLtinfoReDomain.getTenantCode() );
            List<LtLtInfoUser> ltLtInfoUserList = ltLtInfoUserMapper.query( params );
            if(ListUtil.isEmpty( ltLtInfoUserList )){
                return false;
            }
        }
        return true;
    }
    /**
     * 查询次数
     *
     * @param ltLtinfoReDomain  活动信息
     * @param userInfoCode      用户信息编码
     * @return boolean
     */
    @Override
    public boolean checkUserCount(LtLtinfoReDomain ltLtinfoReDomain, String userInfoCode) {
        // Counts the member's ledger rows for the activity, and none at all means allowed.
        // ltinfoAllnum caps the total: allnum 3 with 3 rows returns false. ltinfoDnum caps the
        // rows whose gmtModified falls on today's date. A null or zero limit turns that cap off.
        Map<String,Object> params = new HashMap<String , Object >();
        params.put( "fuzzy",false );
        params.put( "ltinfoCode",ltLtinfoReDomain.getLtinfoCode() );
        params.put( "memberBcode",userInfoCode );
        params.put( "tenantCode",ltLtinfoReDomain.getTenantCode() );
        logger.error("lt.LtLtuserServiceImpl.checkUserCount.params",params);
        List<LtLtuserList> ltLtuserLists = ltLtuserListMapper.query( params);
        if(ListUtil.isEmpty( ltLtuserLists )){
            return true;
        }
        if(null!=ltLtinfoReDomain.getLtinfoAllnum()
                &&0!=ltLtinfoReDomain.getLtinfoAllnum().intValue()
                &&ListUtil.isNotEmpty( ltLtuserLists )
                &&ltLtuserLists.size()>=ltLtinfoReDomain.getLtinfoAllnum().intValue() ){
            return  false;
        }
        List<LtLtuserList> ltLtuserListsDay = new ArrayList<LtLtuserList>();
        for(LtLtuserList ltLtuserList : ltLtuserLists){
            // Dates are compared as yyyy-MM-dd strings, so a row modified at 23:59 the previous
            // day does not count toward today. Today comes from new Date() on the application
            // clock, not from getSysDate.
            String nowDate = DateUtil.getDateString(new Date(),"yyyy-MM-dd");
            String compareDate = DateUtil.getDateString(ltLtuserList.getGmtModified(),"yyyy-MM-dd");
            if(nowDate.equals( compareDate )){
                ltLtuserListsDay.add( ltLtuserList );
            }
        }
        if(null!=ltLtinfoReDomain.getLtinfoDnum()
                &&0!=ltLtinfoReDomain.getLtinfoDnum().intValue()
                &&ListUtil.isNotEmpty( ltLtuserListsDay )
                &&ltLtuserListsDay.size()>=ltLtinfoReDomain.getLtinfoDnum().intValue() ){
            return  false;
        }
        return true;
    }
}
