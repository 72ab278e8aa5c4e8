/*
 * Stores and maintains auction-win records through a mapper and keeps the linked enrollment and
 * auction states in step with them. Saving a single win checks that its enrollment exists, inserts
 * the row, then moves the enrollment and the auction forward. Changing a win's state by code can
 * also move the enrollment and auction, using the codes held on the stored win. Private helpers
 * wrap each mapper call: reads log the failure and return null or 0, while writes turn failures
 * into ApiException and check how many rows changed. The mapper and both services arrive through
 * setters and must be set before any service method runs.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbAuctionWinMapper;
import com.talvibex.laser.service.prb.domain.PrbAuctionWinDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionWinReDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionEnroll;
import com.talvibex.laser.service.prb.model.PrbAuctionWin;
import com.talvibex.laser.service.prb.service.PrbAuctionEnrollService;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.prb.service.PrbAuctionWinService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrbAuctionWinServiceImpl extends BaseServiceImpl implements PrbAuctionWinService {

    /**
     * Prefix for every log entry and ApiException code below, followed by the method name and a
     * suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "at.PrbAuctionWinServiceImpl";

    /**
     * Every database read and write in this class goes through this mapper, including the database
     * clock used for timestamps.
     */
    private PrbAuctionWinMapper prbAuctionWinMapper;
    /**
     * Used by saveAuctionWin and updateAuctionWinStateByCode to check and move the enrollment tied
     * to a win.
     */
    private PrbAuctionEnrollService prbAuctionEnrollService;
    /**
     * Receives the auction state changes that go with saving, confirming or closing a win.
     */
    private PrbAuctionService prbAuctionService;


    public void setPrbAuctionWinMapper(PrbAuctionWinMapper prbAuctionWinMapper) {
        this.prbAuctionWinMapper = prbAuctionWinMapper;
    }

    public PrbAuctionWinMapper getPrbAuctionWinMapper() {
        return prbAuctionWinMapper;
    }

    public PrbAuctionEnrollService getPrbAuctionEnrollService() {
        return prbAuctionEnrollService;
    }

    public void setPrbAuctionEnrollService(PrbAuctionEnrollService prbAuctionEnrollService) {
        this.prbAuctionEnrollService = prbAuctionEnrollService;
    }

    public PrbAuctionService getPrbAuctionService() {
        return prbAuctionService;
    }

    public void setPrbAuctionService(PrbAuctionService prbAuctionService) {
        this.prbAuctionService = prbAuctionService;
    }

    /**
     * Takes the time from the database rather than the JVM, so gmtCreate and gmtModified follow
     * one clock; on failure it logs and returns null, so those fields can be stored as null.
     */
    private Date getSysDate() {
        try {
            return prbAuctionWinMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise semicolon-ended messages joined together;
     * callers treat any non-blank result as a failure. Only the tenant code is checked, and a null
     * domain gets its own message.
     */
    private String checkAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) {
        if (null == prbAuctionWinDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(prbAuctionWinDomain.getTenantCode()))  {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Applies insert defaults: dataState becomes 0 only when unset, gmtCreate keeps a caller
     * value, gmtModified is always overwritten with the same database time, and a blank win code
     * is replaced by one from getNo keyed on the tenant code.
     */
    private void setAuctionWinDefault(PrbAuctionWin prbAuctionWin) {
        if (null == prbAuctionWin) {
            return;
        }
        if (null == prbAuctionWin.getDataState()) {
            prbAuctionWin.setDataState(0);
        }
        Date date = getSysDate();
        if (null == prbAuctionWin.getGmtCreate()) {
            prbAuctionWin.setGmtCreate(date);
        }
        prbAuctionWin.setGmtModified(date);
        if (StringUtils.isBlank(prbAuctionWin.getAuctionWinCode()))  {
            prbAuctionWin.setAuctionWinCode(getNo(null,"PrbAuctionWin", "prbAuctionWin", prbAuctionWin.getTenantCode()));
        }

    }

    /**
     * Falls back to 0 when the mapper call throws, so a failure looks the same as an empty table.
     */
    private int getAuctionWinMaxCode() {
        int code = 0;
        try {
            return prbAuctionWinMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionWinMaxCode", e);
            return code;
        }
    }

    /**
     * Only gmtModified is refreshed for updates; gmtCreate and the code come from the record being
     * updated.
     */
    private void setAuctionWinUpdataDefault(PrbAuctionWin prbAuctionWin) {
        if (null == prbAuctionWin) {
            return;
        }
        prbAuctionWin.setGmtModified(getSysDate());        
    }

    /**
     * A null model is skipped silently; mapper failures become an .ex ApiException, and no
     * affected-row count is checked on insert.
     */
    private void saveAuctionWinModel(PrbAuctionWin prbAuctionWin) throws ApiException {
        if (null == prbAuctionWin) {
            return;
        }
        try {
           prbAuctionWinMapper.insert(prbAuctionWin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionWinModel.ex", e);
        }
    }

    /**
     * A null or empty list returns at once, so the mapper never receives an empty batch.
     */
    private void saveAuctionWinBatchModel(List<PrbAuctionWin> prbAuctionWinList) throws ApiException {
        if (null == prbAuctionWinList || prbAuctionWinList.isEmpty()) {
            return;
        }
        try {
           prbAuctionWinMapper.insertBatch(prbAuctionWinList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionWinBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a logged mapper failure, and callers cannot
     * tell these cases apart.
     */
    private PrbAuctionWin getAuctionWinModelById(Integer auctionWinId) {
        if (null == auctionWinId) {
            return null;
        }
        try {
            return  prbAuctionWinMapper.selectByPrimaryKey(auctionWinId);
        } catch (Exception e) {
             this.logger.error(SYS_CODE + ".getAuctionWinModelById", e);
            return null;
        }
    }
    /**
     * Expects the tenantCode and auctionWinCode keys built by getAuctionWinByCode; an empty map
     * returns null without a query.
     */
    private PrbAuctionWin getAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return  prbAuctionWinMapper.getByCode(map);
        } catch (Exception e) {
             this.logger.error(SYS_CODE + ".getAuctionWinModelByCode", e);
            return null;
        }
      
    }

    /**
     * The delete must affect exactly one row: zero (no match) or more than one raises a .num
     * ApiException after the mapper call.
     */
    private void delAuctionWinModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }        
        int i = 0;
        try {
           i = prbAuctionWinMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delAuctionWinModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".delAuctionWinModelByCode.num");
        }      
    }

    /**
     * Same exactly-one-row rule as the code-based delete, keyed by primary key.
     */
    private void deleteAuctionWinModel(Integer auctionWinId) throws ApiException {
        if (null == auctionWinId) {
            return;
        }
        int i=0;
        try {
           i =  prbAuctionWinMapper.deleteByPrimaryKey(auctionWinId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionWinModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".deleteAuctionWinModel.num");
        }
    }

    /**
     * Writes the whole record by primary key and requires exactly one changed row, so the caller
     * must pass a record that already exists.
     */
    private void updateAuctionWinModel(PrbAuctionWin prbAuctionWin) throws ApiException {
        if (null == prbAuctionWin) {
            return;
        }
        int i=0;        
        try {
           i = prbAuctionWinMapper.updateByPrimaryKey(prbAuctionWin);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionWinModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE + ".updateAuctionWinModel.num");
        }
    }

    /**
     * Sends the new dataState and the expected oldDataState together, so a row whose state has
     * already moved is not counted. Extra keys from expmap are merged last and can override these.
     * For example, (7, 2, 1, {auctionAudit}) builds a four-key map, and zero changed rows raises
     * .null.
     */
    private void updateStateAuctionWinModel(Integer auctionWinId,
    Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == auctionWinId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionWinId", auctionWinId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
            i = prbAuctionWinMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModel.null");
        }
    }
    /**
     * Same state change keyed by tenantCode and auctionWinCode; only the win code is checked for
     * blank, and the error code appends the map so the failing keys appear in the message.
     */
    private void updateStateAuctionWinModelByCode(String tenantCode,String auctionWinCode,
    Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionWinCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", auctionWinCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
            i = prbAuctionWinMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModelByCode.null"+map.toString());
        }
    }


    // PrbAuctionWinDomain 转换为 模型实例 PrbAuctionWin
    private PrbAuctionWin makeAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain, PrbAuctionWin prbAuctionWin) {
        // On the create path a new model is built; on the update path the loaded record is reused
        // so the domain values land on it. A copy failure is logged and returns null.
        if (null == prbAuctionWinDomain) {
            return null;
        }
        if (null == prbAuctionWin) {
            prbAuctionWin = new PrbAuctionWin();
        }
        try {
            BeanUtils.copyAllPropertys(prbAuctionWin, prbAuctionWinDomain);
            return prbAuctionWin;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAuctionWin", e);
            return null;
        }
    }

    // 模型实例 PrbAuctionWin转换为 PrbAuctionWinReDomain
    private PrbAuctionWinReDomain makePrbAuctionWinReDomain(PrbAuctionWin prbAuctionWin) {
        // Null in gives null out; the copy goes into a fresh return object, and a copy failure is
        // logged and returns null.
        if (null == prbAuctionWin) {
            return null;
        }
        PrbAuctionWinReDomain prbAuctionWinReDomain = new PrbAuctionWinReDomain();
        try {
            BeanUtils.copyAllPropertys(prbAuctionWinReDomain, prbAuctionWin);
            return prbAuctionWinReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePrbAuctionWinReDomain", e);
            return null;
        }
    }

    /**
     * Passes the caller's map to the mapper unchanged and returns null, not an empty list, when
     * the query throws.
     */
    private List<PrbAuctionWin> queryAuctionWinModelPage(Map<String, Object> parammap) {
        try {
            return prbAuctionWinMapper.query(parammap);
        } catch (Exception e) {
             this.logger.error(SYS_CODE + ".queryAuctionWinModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count throws, so a failure reads as an empty result.
     */
    private int countAuctionWin(Map<String, Object> map) {
         int i =0;
        try {
            i =prbAuctionWinMapper.count(map);
        } catch (Exception e) {
             this.logger.error(SYS_CODE + ".countAuctionWin", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save, so both paths get the same validation, timestamps and
     * generated codes; validation messages are carried in the thrown ApiException.
     */
    private PrbAuctionWin createPrbAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) {
        String msg = checkAuctionWin(prbAuctionWinDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveAuctionWin.checkAuctionWin", msg);
        }
        PrbAuctionWin prbAuctionWin = makeAuctionWin(prbAuctionWinDomain, null);
        setAuctionWinDefault(prbAuctionWin);
        return prbAuctionWin;
    }

    @Override
    public String saveAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) throws ApiException {
        // When an enrollment code is given, that enrollment must exist for the same tenant before
        // anything is written; otherwise the domain is logged as JSON and "isnull" is thrown.
        if (prbAuctionWinDomain.getAuctionGinfoCode() != null){
            PrbAuctionEnroll prbAuctionEnroll=prbAuctionEnrollService.getAuctionEnrollByCode(prbAuctionWinDomain.getTenantCode(),prbAuctionWinDomain.getAuctionGinfoCode());
            if(null == prbAuctionEnroll){
                this.logger.error(SYS_CODE + ".saveAuctionWin", "prbAuctionWinDomain"+JsonUtil.buildNonDefaultBinder().toJson(prbAuctionWinDomain));
                throw new ApiException(SYS_CODE + ".saveAuctionWin", "isnull");
            }
        }
        // The insert runs before the state moves. The enrollment moves only when a code was given,
        // but the auction always moves from 1 to 2, and either call may throw after the row is
        // written.
        PrbAuctionWin prbAuctionWin = createPrbAuctionWin(prbAuctionWinDomain);
        saveAuctionWinModel(prbAuctionWin);
//      修改报名表状态
        if (prbAuctionWinDomain.getAuctionGinfoCode() != null){
            // Enrollment goes from 1 to 2, with arguments in the same new-state-then-old-state
            // order as this class's own dataState and oldDataState pair.
            prbAuctionEnrollService.updateAuctionEnrollStateByCode(prbAuctionWinDomain.getTenantCode(),prbAuctionWinDomain.getAuctionGinfoCode(),2,1,null);
        }
//        修改拍卖表
        prbAuctionService.updateAuctionStateByCode(prbAuctionWinDomain.getTenantCode(),prbAuctionWinDomain.getAuctionCode(),2,1,null);
        // Either the caller's code or the one generated in setAuctionWinDefault.
        return prbAuctionWin.getAuctionWinCode();
    }

    @Override
    public String saveAuctionWinBatch(List<PrbAuctionWinDomain> prbAuctionWinDomainList) throws ApiException {
        // An empty request returns null instead of a code.
        if (null == prbAuctionWinDomainList || prbAuctionWinDomainList.isEmpty()) {
            return null;
        }
        List<PrbAuctionWin> prbAuctionWinList = new ArrayList<PrbAuctionWin>();
        PrbAuctionWin prbAuctionWin = null;
        String code ="";
        // Every item is validated and defaulted before the single batch insert, so one invalid
        // entry throws before any row is written.
        for (PrbAuctionWinDomain prbAuctionWinDomain : prbAuctionWinDomainList) {
            prbAuctionWin = createPrbAuctionWin(prbAuctionWinDomain);
            code = prbAuctionWin.getAuctionWinCode();
            prbAuctionWinList.add(prbAuctionWin);
        }
        saveAuctionWinBatchModel(prbAuctionWinList);
        // Only the last item's code is returned; three domains yield the third one's code.
        return code;
    }

    @Override
    public void updateAuctionWinState(Integer auctionWinId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Unlike updateAuctionWinStateByCode, this changes only the win row and moves no
        // enrollment or auction; a null dataState is ignored in the helper.
        if (null == auctionWinId) {
            return;
        }
        updateStateAuctionWinModel(auctionWinId, dataState, oldDataState,map);
    }


    @Override
    public void updateAuctionWinStateByCode(String tenantCode, String auctionWinCode, Integer dataState, Integer oldDataState,Map<String, Object> map)  throws ApiException{
        // The stored win is loaded first because its tenant, enrollment and auction codes drive
        // the follow-up changes; a missing win throws "isnull".
        PrbAuctionWin prbAuctionWin = getAuctionWinByCode(tenantCode, auctionWinCode);
        if (null == prbAuctionWin) {
            throw new ApiException(SYS_CODE + ".updateAuctionWinStateByCode", "isnull");
        }
        if (StringUtils.isBlank(auctionWinCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        //修改竞买成功信息状态
        updateStateAuctionWinModelByCode(tenantCode, auctionWinCode, dataState, oldDataState,map);
        // For state 1 the enrollment moves from 2 to 3, and the auction moves from 2 to 3 with
        // auctionruleSelldpnum set to this win's amount through the extra map.
        if(1==dataState){ //修改竞买报名信息状态 竞买成功 3
            prbAuctionEnrollService.updateAuctionEnrollStateByCode(prbAuctionWin.getTenantCode(),prbAuctionWin.getAuctionGinfoCode(),3,2,null);//拍卖成功
            Map<String, Object> mapStr1 = new HashMap<String, Object>();
            mapStr1.put("auctionruleSelldpnum", prbAuctionWin.getAuctionWinAmount());
//            修改拍卖表
            prbAuctionService.updateAuctionStateByCode(prbAuctionWin.getTenantCode(),prbAuctionWin.getAuctionCode(),3,2,mapStr1);//拍卖成功
        }
        // For state -1 the enrollment moves from 2 to -1, with the database time as auctionAudit
        // and the caller's auctionAuremark (null when the key is absent). The auction returns from
        // 2 to 1. Other states change only the win row.
        if(-1==dataState){//修改竞买报名信息状态 -1 关闭
            Date date=getSysDate();
            Map<String, Object> mapStr = new HashMap<String, Object>();
            mapStr.put("auctionAudit", date);
            if(MapUtil.isNotEmpty(map)) {
                mapStr.put("auctionAuremark", map.get("auctionAuremark"));
            }
            prbAuctionEnrollService.updateAuctionEnrollStateByCode(prbAuctionWin.getTenantCode(),prbAuctionWin.getAuctionGinfoCode(),-1,2,mapStr);
//            修改拍卖表    修改拍卖 状态    1正常
            prbAuctionService.updateAuctionStateByCode(prbAuctionWin.getTenantCode(),prbAuctionWin.getAuctionCode(),1,2,null);
        }
    }

    @Override
    public void updateAuctionWin(PrbAuctionWinDomain prbAuctionWinDomain) throws ApiException {
        // Validates the tenant, loads the current row by id, merges the domain onto it, refreshes
        // gmtModified and writes the full record back.
        String msg = checkAuctionWin(prbAuctionWinDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateAuctionWin.checkAuctionWin", msg);
        }
        // A null id or a missing row both end in the "数据为空" exception.
        PrbAuctionWin oldPrbAuctionWin = getAuctionWinModelById(prbAuctionWinDomain.getAuctionWinId());
        if(null==oldPrbAuctionWin){
            throw new ApiException(SYS_CODE + ".updateAuctionWin.null", "数据为空");
        }
        PrbAuctionWin prbAuctionWin = makeAuctionWin(prbAuctionWinDomain, oldPrbAuctionWin);
        setAuctionWinUpdataDefault(prbAuctionWin);
        updateAuctionWinModel(prbAuctionWin);
    }

    @Override
    public PrbAuctionWin getAuctionWin(Integer auctionWinId) {
        if (null == auctionWinId) {
            return null;
        }
        // Returns null for a missing row or a logged lookup failure.
        return getAuctionWinModelById(auctionWinId);
    }

    @Override
    public void deleteAuctionWin(Integer auctionWinId) throws ApiException {
        // A null id is a no-op; otherwise exactly one row must be deleted or an ApiException is
        // thrown.
        if (null == auctionWinId) {
            return;
        }
        deleteAuctionWinModel(auctionWinId);
    }

    @Override
    public QueryResult<PrbAuctionWin> queryAuctionWinPage(Map<String, Object> map) {

       // The list and the count use the same map, so the filters apply to both. Only the record
       // count is set on PageTools, and the list is null if the query failed.
       List<PrbAuctionWin> prbAuctionWinList=queryAuctionWinModelPage(map);
        QueryResult<PrbAuctionWin> queryResult = new QueryResult<PrbAuctionWin>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countAuctionWin(map));       
        queryResult.setPageTools(pageTools);
        queryResult.setList(prbAuctionWinList);
        return queryResult;
    }

    @Override
    public PrbAuctionWin getAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException {
        // Both codes are needed because a win code is looked up within a tenant; a blank value
        // returns null without a query.
        if (StringUtils.isBlank(auctionWinCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", auctionWinCode);
        return getAuctionWinModelByCode(map);
    }

    @Override
    public void deleteAuctionWinByCode(String tenantCode, String auctionWinCode) throws ApiException {
        // Blank codes are a silent no-op, while a code that matches no row throws from the delete
        // helper.
        if (StringUtils.isBlank(auctionWinCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionWinCode", auctionWinCode);
        delAuctionWinModelByCode(map);
    }

    @Override
    public void updateAuctionWinStateByAuctionCode(String tenantCode, String auctionCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Changes win rows matched by auction code only, without the enrollment or auction
        // follow-up of the win-code variant.
        updateStateAuctionWinModelByCodeModel(tenantCode, auctionCode, dataState, oldDataState, map);
    }

    /**
     * Keyed by tenantCode and auctionCode, so several win rows of one auction may change at once.
     * Only zero changed rows is an error: three matches pass, none throws .null with the map text.
     */
    private void updateStateAuctionWinModelByCodeModel(String tenantCode,String auctionCode,
    Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i=0;
        try {
            i = prbAuctionWinMapper.updateAuctionEnrollStateByAuctionCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModelByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionWinModelByCodeModel.null"+map.toString());
        }
    }
}
