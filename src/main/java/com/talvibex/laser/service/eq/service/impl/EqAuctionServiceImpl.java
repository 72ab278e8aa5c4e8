/*
 * Manages auction records: it creates them with a generated code and default timestamps, saves
 * attached file, enrollment and goods-info rows under the new auction's code, and updates, changes
 * state, looks up, deletes and pages auctions through EqAuctionMapper. Private helpers wrap each
 * mapper call; reads log the error and return null or zero, while writes raise ApiException, and
 * single-row writes also raise it when the affected count is not one. priceRanks builds a bid
 * comparison by totalling each enrollment's quoted goods and counting the goods-info rows it left
 * unquoted, and enrollSort then orders and numbers the enrollments. The collaborating services and
 * the mapper arrive through setters and must be set before any method that uses them is called.
 */
package com.talvibex.laser.service.eq.service.impl;

import com.talvibex.laser.service.eq.dao.EqAuctionMapper;
import com.talvibex.laser.service.eq.domain.EqAuctionDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionEnrollReDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionFileDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGinfoDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionGoodsDomain;
import com.talvibex.laser.service.eq.domain.EqAuctionReDomain;
import com.talvibex.laser.service.eq.model.EqAuction;
import com.talvibex.laser.service.eq.model.EqAuctionEnroll;
import com.talvibex.laser.service.eq.model.EqAuctionGinfo;
import com.talvibex.laser.service.eq.model.EqAuctionGoods;
import com.talvibex.laser.service.eq.service.EqAuctionEnrollService;
import com.talvibex.laser.service.eq.service.EqAuctionFileService;
import com.talvibex.laser.service.eq.service.EqAuctionGinfoService;
import com.talvibex.laser.service.eq.service.EqAuctionGoodsService;
import com.talvibex.laser.service.eq.service.EqAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import com.talvibex.laser.service.user.service.UmUserinfoQuaService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EqAuctionServiceImpl extends BaseServiceImpl implements EqAuctionService {
    /**
     * Prefix for every ApiException code raised here, so an error such as
     * "eq.EqAuctionServiceImpl.updateAuctionModel.num" names both the class and the failing step.
     */
    private static final String SYS_CODE = "eq.EqAuctionServiceImpl";
    private EqAuctionFileService eqAuctionFileService;
    private EqAuctionEnrollService eqAuctionEnrollService;
    private EqAuctionGinfoService eqAuctionGinfoService;
    private EqAuctionGoodsService eqAuctionGoodsService;
    private EqAuctionMapper eqAuctionMapper;
    private UmUserinfoQuaService umUserinfoQuaService;
    /**
     * Number of mask symbols that display inserts in its long-string branch; a value of length 6
     * or more gets exactly four of them.
     */
    private static final int SIZE = 4;
    /**
     * Mask character shared by replaceNameX and display.
     */
    private static final String SYMBOL = "*";
    public void setUmUserinfoQuaService(UmUserinfoQuaService umUserinfoQuaService) {
        this.umUserinfoQuaService = umUserinfoQuaService;
    }

    public void setEqAuctionFileService(EqAuctionFileService eqAuctionFileService) {
        this.eqAuctionFileService = eqAuctionFileService;
    }

    public void setEqAuctionEnrollService(EqAuctionEnrollService eqAuctionEnrollService) {
        this.eqAuctionEnrollService = eqAuctionEnrollService;
    }

    public void setEqAuctionGoodsService(EqAuctionGoodsService eqAuctionGoodsService) {
        this.eqAuctionGoodsService = eqAuctionGoodsService;
    }
    public void setEqAuctionGinfoService(EqAuctionGinfoService eqAuctionGinfoService) {
        this.eqAuctionGinfoService = eqAuctionGinfoService;
    }
    public void setEqAuctionMapper(EqAuctionMapper eqAuctionMapper) {
        this.eqAuctionMapper = eqAuctionMapper;
    }
    /**
     * Reads the current time from the mapper, so all timestamps set by this class come from that
     * call; on failure it logs and returns null, and callers then write null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.eqAuctionMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and otherwise the accumulated messages, each
     * ending in ';'; callers treat any non-blank result as a failure and raise ApiException with
     * it.
     */
    private String checkAuction(EqAuctionDomain eqAuctionDomain) {
        if (null == eqAuctionDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(eqAuctionDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }

        return msg;
    }

    /**
     * Fills creation defaults before insert: dataState 0 and gmtCreate only when absent,
     * gmtModified always, and an auction code only when blank.
     */
    private void setAuctionDefault(EqAuction eqAuction) {
        if (null == eqAuction) {
            return;
        }
         if (null ==  eqAuction.getDataState()) {
            eqAuction.setDataState(0);
        }
        // One clock read is used for both fields, so a new row gets identical create and modify
        // times.
        Date sysdate = getSysDate();
        if (null ==  eqAuction.getGmtCreate()) {
            eqAuction.setGmtCreate(sysdate);
        }
        eqAuction.setGmtModified(sysdate);
        // The code comes from the inherited getNo keyed by tenant; saveAuction later copies this
        // code onto the child rows, so it must exist before they are stamped.
        if (StringUtils.isBlank(eqAuction.getAuctionCode())) {
            eqAuction.setAuctionCode(getNo(null, "EqAuction", "eqAuction", eqAuction.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the call throws; the local variable only serves
     * that failure path.
     */
    private int getAuctionMaxCode() {
        int code = 0;
        try {
            return this.eqAuctionMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.getAuctionMaxCode", e);
            return code;
        }
    }

    /**
     * Only the modified time is refreshed on update; creation fields and state are left as they
     * were.
     */
    private void setAuctionUpdataDefault(EqAuction eqAuction) {
        if (null == eqAuction) {
            return;
        }
        eqAuction.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently, while any mapper failure is wrapped into an ApiException
     * with the cause kept.
     */
    private void saveAuctionModel(EqAuction eqAuction) throws ApiException {
        if (null == eqAuction) {
            return;
        }
        try {
            eqAuctionMapper.insert(eqAuction);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionModel.ex", e);
        }
    }

    /**
     * Null or empty lists return without touching the mapper, so insertBatch never receives an
     * empty list.
     */
    private void saveAuctionBatchModel(List<EqAuction> eqAuctionList) throws ApiException {
        if(null == eqAuctionList || eqAuctionList.isEmpty()){
            return;
        }
        try {
            eqAuctionMapper.insertBatch(eqAuctionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionBatchModel.ex", e);
        }
    }

    /**
     * Returns null both when the id is null and when the select throws, so callers cannot tell a
     * missing row from a failed read.
     */
    private  EqAuction getAuctionModelById(Integer auctionId) {
        if (null == auctionId) {
            return null;
        }
        try {
            EqAuction eqAuction =  eqAuctionMapper.selectByPrimaryKey(auctionId);
            return eqAuction;
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.getAuctionModelById", e);
            return null;
        }
    }

    /**
     * The map is expected to carry tenantCode and auctionCode, as built by getAuctionByCode; an
     * empty map returns null without a query.
     */
    private  EqAuction getAuctionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return eqAuctionMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row; zero or several matches raise the ".num" error after the
     * delete has been issued.
     */
    private void delAuctionModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
            num = eqAuctionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAuctionModelByCode.ex", e);
        }
        // A count other than 1 is treated as failure, so deleting a code that does not exist
        // raises an error instead of being ignored.
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delAuctionModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: the primary key must match exactly one row or
     * ".num" is raised.
     */
    private void deleteAuctionModel(Integer auctionId) throws ApiException {
        if (null == auctionId) {
            return;
        }
        int num = 0;
        try {
            num = eqAuctionMapper.deleteByPrimaryKey(auctionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".deleteAuctionModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; anything other than one affected row raises
     * ".updateAuctionModel.num".
     */
    private void updateAuctionModel(EqAuction eqAuction) throws ApiException {
        if (null == eqAuction) {
            return;
        }
        int num = 0;
        try {
            num = eqAuctionMapper.updateByPrimaryKey(eqAuction);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".updateAuctionModel.num");
        }
    }
    /**
     * Builds the parameter map for a guarded state change, carrying the target and expected old
     * state; unlike the primary-key update, any positive row count is accepted and only zero
     * raises ".null".
     */
    private void updateStateAuctionModel(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == auctionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged after the fixed keys, so an expmap that holds auctionId,
        // dataState or oldDataState replaces the values set above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = eqAuctionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionModel.ex", e);
        }
        // Zero rows means no row matched the mapper's conditions for this id and state pair, and
        // that is reported as an error rather than ignored.
        if(num <= 0 ){
            throw new ApiException(SYS_CODE + ".updateStateAuctionModel.null");
        }
    }
    /**
     * Same pattern as the state update, but for dataOpbillstate: a null id or target value skips
     * the call, and zero affected rows raises ".null".
     */
    private void updateDataOpbillstateAuctionModel(Integer auctionId, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> expmap) throws ApiException {
        if (null == auctionId || null == dataOpbillstate) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionId", auctionId);
        map.put("dataOpbillstate", dataOpbillstate);
        map.put("oldDataOpbillstate", oldDataOpbillstate);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = eqAuctionMapper.updateDataOpbillstateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDataOpbillstateAuctionModel.ex", e);
        }
        if(num <= 0 ){
            throw new ApiException(SYS_CODE + ".updateDataOpbillstateAuctionModel.null");
        }
    }
    /**
     * Code-based variant of the state change; the blank check covers only auctionCode here, and
     * the public caller also rejects a blank tenantCode before this runs.
     */
    private void updateStateAuctionModelByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState,
                                               Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = eqAuctionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionModelByCode.ex", e);
        }
        if(num <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAuctionModelByCode.null");
        }
    }
    /**
     * Reuses the passed model as the copy target when given, which lets updateAuction apply the
     * domain onto the loaded row; any copy failure is logged and yields null.
     */
    private EqAuction makeAuction(EqAuctionDomain eqAuctionDomain, EqAuction eqAuction) {
        if (null == eqAuctionDomain) {
            return null;
        }
        if (null == eqAuction) {
            eqAuction = new EqAuction();
        }
        try {
            BeanUtils.copyAllPropertys(eqAuction, eqAuctionDomain);
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.makeAuction", e);
            return null;
        }
        return eqAuction;
    }

    /**
     * Produces a fresh return domain from a model; null input or a copy failure returns null.
     */
    private  EqAuctionReDomain makeEqAuctionReDomain(EqAuction eqAuction) {
        if (null == eqAuction) {
            return null;
        }
        EqAuctionReDomain eqAuctionReDomain =  new EqAuctionReDomain();
        try {
            BeanUtils.copyAllPropertys(eqAuctionReDomain, eqAuction);
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.makeEqAuctionReDomain", e);
            return null;
        }
        return eqAuctionReDomain;
    }
    /**
     * Passes the caller's map straight to the mapper; a failure is logged and gives a null list,
     * not an empty one.
     */
    private List<EqAuction> queryAuctionModelPage(Map<String, Object> parammap) {
        try {
           return  eqAuctionMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.queryAuctionModel", e);
            return null;
        }
    }
    /**
     * Returns 0 when the count query fails, so a broken count reads the same as no matches.
     */
    private int countAuction(Map<String, Object> map) {
        int count = 0;
        try {
            count = eqAuctionMapper.count(map);
        } catch (Exception e) {
            this.logger.error("eq.EqAuctionServiceImpl.countAuction",e);
        }
        return count;
    }

    /**
     * Validates, copies into a new model and applies creation defaults; validation failure raises
     * ApiException, so no partial model is returned.
     */
    private EqAuction createEqAuction(EqAuctionDomain eqAuctionDomain) {
        String msg = checkAuction(eqAuctionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAuction.checkAuction", msg);
        }
        EqAuction eqAuction = makeAuction(eqAuctionDomain, null);
        setAuctionDefault(eqAuction);
        return eqAuction;
    }

    /**
     * Inserts the auction first, then saves files in one batch, enrollments one by one and
     * goods-info in one batch, each stamped with the new auction's identity; it returns the
     * generated auction code.
     */
    public String saveAuction(EqAuctionReDomain eqAuctionReDomain) throws ApiException {
        this.logger.error(".----saveAuction开始-----", JsonUtil.buildNonDefaultBinder().toJson(eqAuctionReDomain));
        // EqAuctionReDomain is passed where EqAuctionDomain is expected, so only the base fields
        // take part in validation and copying.
        EqAuction eqAuction = createEqAuction(eqAuctionReDomain);
        saveAuctionModel(eqAuction);
        this.logger.error(".----saveAuctionModel-----","saveAuctionModel---------");
        // Each file row receives the tenant, auction code and name and member fields of the saved
        // model, which is why the insert and code generation must happen before this loop.
        if(ListUtil.isNotEmpty(eqAuctionReDomain.getEqAuctionFileDomainList())){
            List<EqAuctionFileDomain> fileList= eqAuctionReDomain.getEqAuctionFileDomainList();
            for(int i=0;i<fileList.size();i++){
                fileList.get(i).setTenantCode(eqAuction.getTenantCode());
                fileList.get(i).setAuctionCode(eqAuction.getAuctionCode());
                fileList.get(i).setAuctionName(eqAuction.getAuctionName());
                fileList.get(i).setMemberCode(eqAuction.getMemberCode());
                fileList.get(i).setMemberName(eqAuction.getMemberName());
            }
            if(ListUtil.isNotEmpty(fileList)){
                this.eqAuctionFileService.saveAuctionFileBatch(fileList);
            }
        }
        this.logger.error(".----saveAuctionFileBatch-----","saveAuctionFileBatch---------");

        // Enrollments get the same five fields as files but are saved individually through
        // saveAuctionEnroll1 rather than in a batch.
        if(ListUtil.isNotEmpty(eqAuctionReDomain.getEqAuctionEnrollReDomainList())){
            this.logger.error(".enrollList","eqAuctionReDomain.getEqAuctionEnrollReDomainList().isNotEmpty()");
            List<EqAuctionEnrollReDomain> enrollList= eqAuctionReDomain.getEqAuctionEnrollReDomainList();
            this.logger.error(".enrollList",enrollList.toString());
            for(int i=0;i<enrollList.size();i++){
                enrollList.get(i).setTenantCode(eqAuction.getTenantCode());
                enrollList.get(i).setAuctionCode(eqAuction.getAuctionCode());
                enrollList.get(i).setAuctionName(eqAuction.getAuctionName());
                enrollList.get(i).setMemberCode(eqAuction.getMemberCode());
                enrollList.get(i).setMemberName(eqAuction.getMemberName());
            }
            if(ListUtil.isNotEmpty(enrollList)){
                for(EqAuctionEnrollReDomain enroll:enrollList){
                    this.logger.error(".enroll",enroll.getMemberCode());
                    this.eqAuctionEnrollService.saveAuctionEnroll1(enroll);
                }

            }
        }
        this.logger.error(".----saveAuctionEnroll-----","saveAuctionEnroll---------");
        // Goods-info rows are stamped with tenant, auction code and member fields only; the
        // auction name is not copied to them.
        if(ListUtil.isNotEmpty(eqAuctionReDomain.getEqAuctionGinfoDomainList())){
            List<EqAuctionGinfoDomain> ginfoList= eqAuctionReDomain.getEqAuctionGinfoDomainList();
            for(int i=0;i<ginfoList.size();i++){
                ginfoList.get(i).setTenantCode(eqAuction.getTenantCode());
                ginfoList.get(i).setAuctionCode(eqAuction.getAuctionCode());
                ginfoList.get(i).setMemberCode(eqAuction.getMemberCode());
                ginfoList.get(i).setMemberName(eqAuction.getMemberName());
            }
            if(ListUtil.isNotEmpty(ginfoList)){
                this.eqAuctionGinfoService.saveAuctionGinfoBatch(ginfoList);
            }
        }
        this.logger.error(".----saveAuctionGinfoBatch-----","saveAuctionGinfoBatch---------");
        // The code returned is the one set by setAuctionDefault when the caller gave none, or the
        // caller's own code otherwise.
        return eqAuction.getAuctionCode();
    }

    /**
     * Creates every model before any insert, so a validation failure in any element aborts the
     * whole batch; it returns null for a null or empty list.
     */
    public String saveAuctionBatch(List<EqAuctionDomain> eqAuctionDomainList) throws ApiException {
        if(null != eqAuctionDomainList && !eqAuctionDomainList.isEmpty()){
            List<EqAuction> eqAuctionList = new ArrayList<>();
            String code = "";
            for(EqAuctionDomain eqAuctionDomain :eqAuctionDomainList){
                EqAuction eqAuction =  createEqAuction(eqAuctionDomain);
                // Each pass overwrites the code, so the method returns the code of the last
                // element only; for three auctions it returns the third one's code.
                code = eqAuction.getAuctionCode();
                eqAuctionList.add(eqAuction);
            }
            saveAuctionBatchModel(eqAuctionList);
            return code;
        }
        return null;
    }

    /**
     * Public entry for an id-based state change; a null id returns quietly, and a null dataState
     * is skipped again in the helper.
     */
    public void updateAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == auctionId) {
            return;
        }
        updateStateAuctionModel(auctionId, dataState, oldDataState, map);
    }
    /**
     * Both tenant and auction code must be non-blank, otherwise the call does nothing and raises
     * no error.
     */
    public void updateAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateAuctionModelByCode(tenantCode, auctionCode, dataState, oldDataState, map);
    }
    /**
     * Validates, loads the current row, overlays the domain onto it, refreshes the modified time
     * and writes it back, requiring exactly one updated row.
     */
    public void updateAuction(EqAuctionDomain eqAuctionDomain) throws ApiException {
        String msg = checkAuction(eqAuctionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAuction.checkAuction", msg);
        }
        // A null auctionId makes the lookup return null, so it ends in the same "数据为空" error as an
        // id with no row.
        EqAuction oldEqAuction = getAuctionModelById(eqAuctionDomain.getAuctionId());
        if (null == oldEqAuction) {
            throw new ApiException(SYS_CODE + ".updateAuction.null", "数据为空");
        }
        // The loaded row is the copy target, so the update writes the row as loaded with the
        // domain's values copied over it.
        EqAuction eqAuction = makeAuction(eqAuctionDomain, oldEqAuction);
        setAuctionUpdataDefault(eqAuction);
        updateAuctionModel(eqAuction);
    }

    public EqAuction getAuction(Integer auctionId) {
        if (null == auctionId) {
            return null;
        }
        return getAuctionModelById(auctionId);
    }

    public void deleteAuction(Integer auctionId) throws ApiException {
        if (null == auctionId) {
            return;
        }
        deleteAuctionModel(auctionId);
    }

    /**
     * Runs the list query and the count with the same map; only the record count is set on
     * PageTools, and a failed list query yields a null list beside its count.
     */
    public QueryResult<EqAuction> queryAuctionPage(Map<String, Object> map) {
        List<EqAuction> eqAuctionList = queryAuctionModelPage(map);
        QueryResult<EqAuction> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        // Count failures become 0 here, so a result can hold rows while reporting zero records.
        pageTools.setRecordCount(countAuction(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(eqAuctionList);
        return queryResult;
    }

    /**
     * Blank tenant or code returns null without a query, the same result as a missing row.
     */
    public EqAuction getAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        return getAuctionModelByCode(map);
    }

    /**
     * Blank inputs return silently, but a valid code that matches no row raises the ".num" error
     * from the helper.
     */
    public void deleteAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        delAuctionModelByCode(map);
    }

    /**
     * Calls the mapper directly without a try block, so any mapper exception reaches the caller
     * unchanged; the result's keys come from the mapper's query.
     */
    @Override
    public Map<String, Object> queryCountByState(String tenantCode,int dataState,String memberBcode) {
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("memberBcode", memberBcode);
        map.put("dataState", dataState);
        return eqAuctionMapper.queryCountByState(map);
    }

    /**
     * Builds the bid comparison for one auction: the auction fields, all its goods-info rows, and
     * every enrollment with total price, unquoted-item count, quality amount and rank, ranked by
     * enrollSort.
     */
    @Override
    public EqAuctionReDomain priceRanks(Integer auctionId) throws ApiException{
        EqAuctionReDomain eqAuctionReDomain = new EqAuctionReDomain();
        List<EqAuctionEnrollReDomain> enrollReDomainList =new ArrayList<>();
        List<EqAuctionGinfoDomain> eqAuctionGinfoDomainList =new ArrayList<>();
        // A null id returns null, while an id with no row falls through and returns a domain with
        // empty lists.
        if (null == auctionId) {
            return null;
        }
        // This select is not wrapped in the helper, so a mapper exception propagates instead of
        // becoming null.
        EqAuction eqAuction = eqAuctionMapper.selectByPrimaryKey(auctionId);
        if(eqAuction!=null){
            try {
                BeanUtils.copyAllPropertys(eqAuctionReDomain, eqAuction);
            } catch (Exception e) {
                this.logger.error("eq.EqAuctionServiceImpl.priceRanks", e);
            }

            // Enrollments and goods-info are both fetched by auction code and tenant; both page
            // queries are assumed to return a result object with a list.
            Map<String, Object> map = new HashMap<>();
            map.put("auctionCode",eqAuction.getAuctionCode());
            map.put("tenantCode",eqAuction.getTenantCode());
            QueryResult<EqAuctionEnroll> eqAuctionEnrolls = eqAuctionEnrollService.queryAuctionEnrollPage(map);
            QueryResult<EqAuctionGinfo> eqAuctionGinfoQueryResult = this.eqAuctionGinfoService.queryAuctionGinfoPage(map);
            // Goods-info domains are built in query order, and that same order is used for each
            // enrollment's goods list below, so positions line up across the response.
            if(ListUtil.isNotEmpty(eqAuctionGinfoQueryResult.getList())){
                for(EqAuctionGinfo ginfo:eqAuctionGinfoQueryResult.getList()){
                    EqAuctionGinfoDomain eqAuctionGinfoDomain = new EqAuctionGinfoDomain();
                    try{
                        BeanUtils.copyAllPropertys(eqAuctionGinfoDomain, ginfo);
                    }catch (Exception e){
                        this.logger.error("eq.EqAuctionServiceImpl.priceRanks", e);
                    }
                    eqAuctionGinfoDomainList.add(eqAuctionGinfoDomain);
                }
            }
            // A copy failure for an enrollment is only logged, and the partly filled domain is
            // still ranked.
            if(ListUtil.isNotEmpty(eqAuctionEnrolls.getList())){
                for(EqAuctionEnroll enroll:eqAuctionEnrolls.getList()){
                    EqAuctionEnrollReDomain enrollReDomain=new EqAuctionEnrollReDomain();
                    try {
                        BeanUtils.copyAllPropertys(enrollReDomain, enroll);
                    } catch (Exception e) {
                        this.logger.error("eq.EqAuctionServiceImpl.priceRanks", e);
                    }
                    List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList=new ArrayList<>();;
                    // "0" is a placeholder; enrollSort replaces it with a number or with "-".
                    enrollReDomain.setRank("0");
                    enrollReDomain.setRate(eqAuction.getInvoiceTaxRate());
                    Map<String, Object> parms = new HashMap<>();
                    // Looks up quality records with key "qualityAmt" for the enrollment's
                    // memberCcode and takes the first record's value; with none found the field
                    // stays unset.
                    parms.put("userinfoQuaKey","qualityAmt");
                    parms.put("userinfoCode",enroll.getMemberCcode());
                    List<UmUserinfoQua> umUserinfoQuaList = umUserinfoQuaService.queryUserinfoQua(parms);
                    if(ListUtil.isNotEmpty(umUserinfoQuaList)){
                        enrollReDomain.setQualityAmt(umUserinfoQuaList.get(0).getUserinfoQuaVaule());
                    }
                    enrollReDomain.setWinNum(0);
                    enrollReDomain.setDeliveryDate(eqAuction.getAuctionEdate());
                    Map<String, Object> goodsMap = new HashMap<>();
                    goodsMap.put("auctionEnrollCode",enroll.getAuctionEnrollCode());
                    QueryResult<EqAuctionGoods> eqAuctionGoodsQueryResult = eqAuctionGoodsService.queryAuctionGoodsPage(goodsMap);
                    // Unquoted items are goods-info rows minus this enrollment's goods rows; with
                    // 5 goods-info rows and 3 goods, defectCount is 2, and enrollSort ranks only
                    // enrollments at 0.
                    enrollReDomain.setDefectCount(eqAuctionGinfoQueryResult.getList().size() - eqAuctionGoodsQueryResult.getList().size());
                    // Stays null when the enrollment has no goods rows, and such enrollments sort
                    // after priced ones.
                    BigDecimal price = null;
                    Map<String, EqAuctionGoods> eqAuctionGoodsMap=new HashMap<>();
                    if(ListUtil.isNotEmpty(eqAuctionGoodsQueryResult.getList())){
                        for(EqAuctionGoods good:eqAuctionGoodsQueryResult.getList()){
                            if(null==price){
                                // Each line is supply number times price, rounded to 2 places with
                                // mode 4 (ROUND_HALF_UP) before summing; 10 × 2.345 gives 23.45
                                // and 3 × 1.005 gives 3.02, for a total of 26.47.
                                price = good.getGoodsSupplynum().multiply(good.getPricesetMakeprice()).setScale(2, 4);
                            }else{
                                price = price.add(good.getGoodsSupplynum().multiply(good.getPricesetMakeprice()).setScale(2, 4));
                            }
                            eqAuctionGoodsMap.put(good.getAuctionGinfoCode(),good);
                        }
                        // One goods entry is added per goods-info row, matched by
                        // auctionGinfoCode, so entry i always belongs to goods-info row i.
                        if(ListUtil.isNotEmpty(eqAuctionGinfoQueryResult.getList())){
                            for(EqAuctionGinfo ginfo:eqAuctionGinfoQueryResult.getList()){
                                EqAuctionGoodsDomain eqAuctionGoodsDomain = new EqAuctionGoodsDomain();
                                if(null!=eqAuctionGoodsMap&&null!=eqAuctionGoodsMap.get(ginfo.getAuctionGinfoCode())){
                                    try{
                                        BeanUtils.copyAllPropertys(eqAuctionGoodsDomain,eqAuctionGoodsMap.get(ginfo.getAuctionGinfoCode()));
                                        eqAuctionGoodsDomain.setGoodsSpec(ginfo.getGoodsSpec());
                                        eqAuctionGoodsDomain.setMemberCode(enroll.getMemberCode());
                                    }catch (Exception e){
                                        this.logger.error("eq.EqAuctionServiceImpl.priceRanks", e);
                                    }
                                    eqAuctionGoodsDomainList.add(eqAuctionGoodsDomain);
                                }else{
                                    // A null keeps the slot for a goods-info row this enrollment
                                    // did not quote, so list positions still match the goods-info
                                    // list; for goods-info rows A, B and C with goods for A and C
                                    // only, the list is [A, null, C].
                                    eqAuctionGoodsDomainList.add(null);
                                }
                            }
                        }
                    }
                    enrollReDomain.setEqAuctionGoodsDomainList(eqAuctionGoodsDomainList);
                    enrollReDomain.setAuctionPriceAmount(price);
                    enrollReDomainList.add(enrollReDomain);
                }
            }
        }
        eqAuctionReDomain.setEqAuctionGinfoDomainList(eqAuctionGinfoDomainList);
        // Ranking happens after all enrollments are built, since enrollSort needs every price and
        // defectCount.
        eqAuctionReDomain.setEqAuctionEnrollReDomainList(enrollSort(enrollReDomainList));
        return eqAuctionReDomain;
    }
    /**
     * Marks the auction awarded by setting dataOpbillstate to 1, then updates each goods row; the
     * auction code is read from the first element only, so all entries are expected to belong to
     * one auction.
     */
    @Override
    public void saveAuctionAward(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) throws ApiException{
        if(ListUtil.isNotEmpty(eqAuctionGoodsDomainList)){
            Map<String,Object> map = new HashMap<>();
            map.put("dataOpbillstate",1);
            // The update map holds only the code and the new state, with no tenant code, and its
            // affected count is not checked.
            map.put("auctionCode",eqAuctionGoodsDomainList.get(0).getAuctionCode());
            this.eqAuctionMapper.updateDataOpbillstateByCode(map);
            for(EqAuctionGoodsDomain domain:eqAuctionGoodsDomainList){
                this.eqAuctionGoodsService.updateAuctionGoods(domain);
            }
        }
    }

    /**
     * Splits enrollments into complete bids (defectCount 0) and incomplete ones, orders the
     * complete bids by ascending total price with null prices last, orders the incomplete ones by
     * ascending defectCount, and numbers only the complete bids from 1.
     */
    private List<EqAuctionEnrollReDomain> enrollSort(List<EqAuctionEnrollReDomain> enrollReDomainList) {
        List<EqAuctionEnrollReDomain> allGoods =new ArrayList<>();;
        List<EqAuctionEnrollReDomain> missGoods =new ArrayList<>();
        if(ListUtil.isNotEmpty(enrollReDomainList)){
            for(EqAuctionEnrollReDomain eqAuctionEnrollReDomain:enrollReDomainList){
                // Incomplete bids get rank "-" here, and the numbering loop later skips that
                // value.
                if(eqAuctionEnrollReDomain.getDefectCount()==0){
                    allGoods.add(eqAuctionEnrollReDomain);
                }else {
                    eqAuctionEnrollReDomain.setRank("-");
                    missGoods.add(eqAuctionEnrollReDomain);
                }
            }
        }
        if(ListUtil.isNotEmpty(enrollReDomainList)){
            // Nulls sort last: a null o1 returns 1 unless o2 is also null, and a null o2 returns
            // -1; prices 300, null and 200 end up ordered 200, 300, null.
            Collections.sort(allGoods, new Comparator<EqAuctionEnrollReDomain>(){
                @Override
                public int compare(EqAuctionEnrollReDomain o1, EqAuctionEnrollReDomain o2) {
                    if (null == o1.getAuctionPriceAmount() || null == o2.getAuctionPriceAmount()) {
                        if (null == o1.getAuctionPriceAmount()) {
                            return null == o2.getAuctionPriceAmount() ? 0 : 1;
                        }
                        return -1;
                    }
                    return o1.getAuctionPriceAmount().compareTo(o2.getAuctionPriceAmount());
                }
            });
        }
        if(ListUtil.isNotEmpty(enrollReDomainList)){
            // Subtracting the two counts orders fewer missing items first; defect counts 2 and 1
            // come out as 1 then 2.
            Collections.sort(missGoods, new Comparator<EqAuctionEnrollReDomain>() {
                @Override
                public int compare(EqAuctionEnrollReDomain o1, EqAuctionEnrollReDomain o2) {
                    return o1.getDefectCount() - o2.getDefectCount();
                }
            });
        }
        // Complete bids always come before incomplete ones, whatever their prices.
        allGoods.addAll(missGoods);
        int num=1;
        if(ListUtil.isNotEmpty(allGoods)){
            for(EqAuctionEnrollReDomain eqAuctionEnrollReDomain:allGoods){
                // Numbers run in list order over complete bids only; with the prices above the
                // ranks are 1, 2 and 3, and every incomplete bid keeps "-".
                if(!"-".equals(eqAuctionEnrollReDomain.getRank())){
                    eqAuctionEnrollReDomain.setRank(String.valueOf(num));
                    num=num+1;
                }
            }
        }
        return allGoods;
    }

    @Override
    public void updateAuctionCompareState(Integer auctionId, Integer dataOpbillstate, Integer oldDataOpbillstate, Map<String, Object> map) throws ApiException{
        if (null == auctionId) {
            return;
        }
        updateDataOpbillstateAuctionModel(auctionId, dataOpbillstate, oldDataOpbillstate, map);
    }

    /**
     * Masks digits 4 to 7 of each run of eleven digits, so "13812345678" becomes "138****5678";
     * every such run in the text is replaced, and a null text throws.
     */
    public String hideInfo(String text){
        text = text.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        return text;
    }
    public String replaceNameX(String name){
        // Matches one character at a time, so each pass of the loop handles a single character.
        String reg=".{1}";
        StringBuffer sb=new StringBuffer();
        Pattern p=Pattern.compile(reg);
        Matcher m=p.matcher(name);
        int i=0;
        // Keeps the first character and replaces each later one with the mask symbol, so "abc"
        // becomes "a**" and a one-character name comes back unchanged.
        while(m.find()){
            i++;
            if(i==1){
                continue;
            }
            m.appendReplacement(sb,SYMBOL);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Masks the middle of a value by its length: 1 gives "*", 2 gives "*" plus the last character,
     * and 3 to 5 keep the first and last with stars between, as "abc" becomes "a*c" and "abcde"
     * becomes "a***e".
     */
    public String  display(String value) {
        // 如果字符串为空的话
        if (null ==  value || "".equals( value)) {
            return  value;
        }
        int len =  value.length();
        int pamaone = len/2;
        int pamatwo = pamaone -1;
        int pamathree = len%2;
        StringBuilder stringBuilder = new StringBuilder();
        // For length 1 the odd remainder returns a lone star; for length 2 "ab" becomes "*b".
        if (len<=2) {
            if (pamathree == 1) {
                return SYMBOL;
            }
            stringBuilder.append(SYMBOL);
            stringBuilder.append(value.charAt(len-1));
        }else{
            // Only length 3 reaches this branch, since pamatwo is len/2 - 1 and is at most 0 only
            // for 3 among lengths above 2.
            if (pamatwo <= 0) {
                stringBuilder.append( value.substring(0, 1));
                stringBuilder.append(SYMBOL);
                stringBuilder.append( value.substring(len-1, len));
            }else if(pamatwo >= 2 && 5 !=len){
                int pamafive = (len-4)/2;
                stringBuilder.append( value.substring(0, pamafive));
                for(int i=0; i<SIZE; i++){
                    stringBuilder.append(SYMBOL);
                }
                stringBuilder.append( value.substring(len-(pamafive+1), len));
            }else{
                int pamafour = len-2;
                stringBuilder.append( value.substring(0, 1));
                for(int i=0; i<pamafour; i++){
                    stringBuilder.append(SYMBOL);
                }
                stringBuilder.append( value.substring(len-1, len));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Entry for a scheduled or external trigger; it never throws, since both this method and the
     * helper log and absorb exceptions.
     */
    @Override
    public void autoAuctionDataState() {
        try {
            updateAuctionDataState();
        }catch (Exception e){
            this.logger.error(".updateAuctionDataState",e);
        }
    }

    /**
     * The mapper call takes no parameters, so the rows it changes are decided entirely by the
     * mapper's statement.
     */
    private void updateAuctionDataState() {
        try {
            eqAuctionMapper.updateAuctionDataState();
        }catch (Exception e){
            this.logger.error("eq.EqAuctionServiceImpl.updateAuctionDataState",e);
        }
    }
}
