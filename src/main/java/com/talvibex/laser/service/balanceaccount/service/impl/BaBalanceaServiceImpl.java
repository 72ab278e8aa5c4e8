/*
 * Reconciles the platform's own clear records (BaBalanceaClear) against channel bill-file rows
 * (BaBalanceaFilelist), writes one daily summary (BaBalancea) per tenant and channel, and makes
 * follow-up calls to other services, alongside plain create, read, update and delete for both
 * record types. updateBalanceAccount pages through a bill day's file rows and matches each one to
 * a clear record by bank serial. It flags amount mismatches and clear rows no file row reached as
 * on-account, and inserts placeholder rows with dataState 6 for file rows that have no local
 * record. It then summarizes the order day, which is one day before the bill date. updateLongBill
 * later sets balanceaClearState 1 on real clear rows that share a placeholder's serial. updateCall
 * repeatedly picks finished, not-on-account clears with callstate 0 or 3 and hands each to
 * updateBalanceCall, which sets callstate 2 and then calls the payment-clear service through
 * internalInvoke.
 */
package com.talvibex.laser.service.balanceaccount.service.impl;

import com.talvibex.laser.service.balanceaccount.constant.BaBalanceaOnStateEnum;
import com.talvibex.laser.service.balanceaccount.constant.BaBalanceaStateEnum;
import com.talvibex.laser.service.balanceaccount.dao.BaBalanceaClearMapper;
import com.talvibex.laser.service.balanceaccount.dao.BaBalanceaMapper;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaClearDomain;
import com.talvibex.laser.service.balanceaccount.domain.BaBalanceaDomain;
import com.talvibex.laser.service.balanceaccount.model.BaBalancea;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaClear;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFile;
import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFilelist;
import com.talvibex.laser.service.balanceaccount.model.BaChannelClear;
import com.talvibex.laser.service.balanceaccount.service.BaBalanceaFileService;
import com.talvibex.laser.service.balanceaccount.service.BaBalanceaService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * 平台上游与下游的系统间对账
 * 对账涉及到的表
 * <ul>
 *  <li>ba_balancea_file,ba_balancea_filelist </li>
 *  <li>ba_balancea ba_balancea_clear</li>
 * </ul>
 *
 * 对账方法
 * <ol>
 *  <li>updateBalanceAccount 对账, 得到清算记录和文件的差别</li>
 *  <li>updateLongBill 长款处理</li>
 *  <li>updateBalanceCall 回调处理, 更新回调状态后调用下游入口</li>
 *  <li>updateCall 回调入口, </li>
 * </ol>
 *
 */
public class BaBalanceaServiceImpl extends BaseServiceImpl implements BaBalanceaService {
    /**
     * Prefix for every ApiException code and most log keys written here, e.g.
     * SYS_CODE+".deleteBalanceaModel.num".
     */
    private static final String SYS_CODE = "ba.BaBalanceaServiceImpl";

    /**
     * Mapper for the summary (BaBalancea) rows; it also supplies the database clock that
     * getSysDate reads.
     */
    @Autowired
    private BaBalanceaMapper baBalanceaMapper;

    /**
     * Mapper for clear rows. Besides basic persistence it provides the conditional state updates,
     * the per-day sums read by getSummarizing and the callstate page query used by updateCall.
     */
    @Autowired
    private BaBalanceaClearMapper baBalanceaClearMapper;

    /**
     * File service for bill files and their rows; reconciliation reads pages of rows from it and
     * switches each row's dataState between the two on-account codes.
     */
    @Autowired
    private BaBalanceaFileService baBalanceaFileService;


    /**
     * Takes the current time from the database rather than the JVM clock. On any failure it logs
     * and returns null, so gmtCreate and gmtModified values taken from it may then be null.
     */
    private Date getSysDate(){
        try{
            return this.baBalanceaMapper.selectSysDate();
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getSysDate", ex);
            return null;
        }
    }


    /**
     * 校验实体
     * @param baBalanceaDomain 实体领域模型
     * @return 校验结果，返回空串为校验正常
     */
    private String checkBalancea(BaBalanceaDomain baBalanceaDomain){
        // Only a null domain is rejected; any non-null domain passes with the empty string, which
        // callers test with isNotBlank.
        if(null == baBalanceaDomain){
            return "参数为空";
        }
        return "";
    }


    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when absent, gmtModified every time,
     * and a UUID seqno when the seqno is blank. A null model is ignored, so a failed makeBalancea
     * ends in saveBalancea as a silent no-op.
     */
    private void setBalanceaDefault(BaBalancea baBalancea){
        if(null == baBalancea){
            return;
        }
        if(null == baBalancea.getDataState()){
            baBalancea.setDataState(0);
        }
        if(null == baBalancea.getGmtCreate()){
            baBalancea.setGmtCreate(this.getSysDate());
        }
        baBalancea.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(baBalancea.getBalanceaSeqno())){
            baBalancea.setBalanceaSeqno(this.createUUIDString());
        }
    }


    /**
     * Returns 0 when the mapper throws; the local code variable only holds that fallback.
     */
    private int getBalanceaMaxCode(){
        int code = 0;
        try{
            return this.baBalanceaMapper.getMaxCode();
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaMaxCode", ex);
        }
        return code;
    }


    /**
     * Only gmtModified is refreshed; create-time fields keep whatever the model already holds.
     */
    private void setBalanceaUpdataDefault(BaBalancea baBalancea){
        if(null == baBalancea){
            return;
        }
        baBalancea.setGmtModified(this.getSysDate());
    }


    /**
     * Null is skipped; any mapper exception is wrapped as ApiException with suffix
     * ".saveBalanceaModel.ex", so callers see one exception type.
     */
    private void saveBalanceaModel(BaBalancea baBalancea)
            throws ApiException{
        if (null == baBalancea) {
            return;
        }
        try{
            this.baBalanceaMapper.insert(baBalancea);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBalanceaModel.ex", e);
        }
    }


    /**
     * Lookup errors are logged and reported as null, so callers can't tell a missing row from a
     * failed query.
     */
    private BaBalancea getBalanceaModelById(Integer balanceaId) {
        if(null == balanceaId){
            return null;
        }
        try{
            return this.baBalanceaMapper.selectByPrimaryKey(balanceaId);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaModelById", ex);
        }
        return null;
    }

    /**
     * A null or empty map returns null without querying; the keys the map must carry are those
     * read by the mapper's getByCode.
     */
    private BaBalancea getBalanceaModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.baBalanceaMapper.getByCode(map);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaModelByCode", ex);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; zero or several affected rows throw with suffix ".num"
     * after the mapper has already run.
     */
    private void delBalanceaModelByCode(Map<String, Object> map)
            throws ApiException{
        if(null == map || map.isEmpty()){
            return;
        }
        int i=0;
        try{
            i = this.baBalanceaMapper.delByCode(map);
        }
        catch(Exception ex){
            throw new ApiException(SYS_CODE+".delBalanceaModelByCode.ex", ex);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delBalanceaModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delBalanceaModelByCode, applied by primary key; a null id is ignored.
     */
    private void deleteBalanceaModel(Integer balanceaId)
            throws ApiException{
        if(null == balanceaId){
            return;
        }
        int i=0;
        try{
            i = this.baBalanceaMapper.deleteByPrimaryKey(balanceaId);
        }
        catch(Exception ex){
            throw new ApiException(SYS_CODE+".deleteBalanceaModel.ex", ex);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteBalanceaModel.num");
        }
    }


    /**
     * Selective update by primary key; the affected row count is not read, so updating a missing
     * id raises no error.
     */
    private void updateBalanceaModel(BaBalancea baBalancea)
            throws ApiException{
        if (null == baBalancea) {
            return;
        }
        try{
            this.baBalanceaMapper.updateByPrimaryKeySelective(baBalancea);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateBalanceaModel.ex", e);
        }
    }


    /**
     * Sends the id, target state and expected old state together to updateStateByPrimaryKey; if no
     * row is affected it throws with suffix ".null". A null id or target state does nothing.
     */
    private void updateStateBalanceaModel(Integer balanceaId, Integer dataState,Integer oldDataState)
            throws ApiException{
        if(null == balanceaId ||  null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceaId", balanceaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = this.baBalanceaMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBalanceaModel.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateBalanceaModel.null");
        }
    }

    /**
     * Same pattern keyed by seqno and tenant, carrying clear state, callstate, onstate and the
     * expected old clear state; zero affected rows throws ".null", while a null seqno or tenant
     * makes it a no-op.
     */
    private void updateStateBalanceaModelByCode(String balanceaSeqno, String tenantCode,Integer balanceaClearState,Integer balanceaClearCallstate,Integer balanceaClearOnstate,Integer oldBalanceaClearState)
            throws ApiException{
        if(null == balanceaSeqno ||  null == tenantCode){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceaSeqno", balanceaSeqno);
        map.put("tenantCode", tenantCode);
        map.put("balanceaClearState", balanceaClearState);
        map.put("balanceaClearCallstate", balanceaClearCallstate);
        map.put("balanceaClearOnstate", balanceaClearOnstate);
        map.put("oldBalanceaClearState", oldBalanceaClearState);
        int i=0;
        try{
            i = this.baBalanceaMapper.updateStateByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBalanceaModelByCode.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateBalanceaModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a fresh one when none is
     * passed: updateBalancea passes the stored row and createBalancea passes null. A copy failure
     * is logged and yields null.
     */
    private BaBalancea makeBalancea(BaBalanceaDomain baBalanceaDomain,BaBalancea baBalancea) {
        if(null == baBalanceaDomain){
            return null;
        }
        if(null == baBalancea){
            baBalancea = new BaBalancea();
        }
        try{
            BeanUtils.copyAllPropertys(baBalancea, baBalanceaDomain);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".makeBalancea", ex);
            return null;
        }
        return baBalancea;
    }

    /**
     * Passes the caller's map straight to the mapper; errors give null, not an empty list.
     */
    private List<BaBalancea> queryBalanceaModelPage(Map<String, Object> parammap){
        try{
            return this.baBalanceaMapper.query(parammap);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".queryBalanceaModel", ex);
        }
        return null;
    }

    /**
     * Count for the same filter map; a failure is logged and gives 0.
     */
    private int countBalancea(Map<String, Object> parammap) {
        int count = 0;
        try{
            count = this.baBalanceaMapper.count(parammap);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".countBalancea", e);
        }
        return count;
    }


    /**
     * 校验实体
     * @param baBalanceaClearDomain 实体领域模型
     * @return 校验结果，返回空串为校验正常
     */
    private String checkBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain){
        // As with checkBalancea, only a null domain produces a message.
        if(null == baBalanceaClearDomain){
            return "参数为空";
        }
        String msg = "";
        return msg;
    }


    /**
     * Clear-row counterpart of setBalanceaDefault: dataState 0 and gmtCreate when absent,
     * gmtModified every time, and a UUID clear seqno when blank.
     */
    private void setBalanceaClearDefault(BaBalanceaClear baBalanceaClear){
        if(null == baBalanceaClear){
            return;
        }
        if(null == baBalanceaClear.getDataState()){
            baBalanceaClear.setDataState(0);
        }
        if(null == baBalanceaClear.getGmtCreate()){
            baBalanceaClear.setGmtCreate(this.getSysDate());
        }
        baBalanceaClear.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(baBalanceaClear.getBalanceaClearSeqno())){
            baBalanceaClear.setBalanceaClearSeqno(this.createUUIDString());
        }
    }


    /**
     * Returns 0 if the mapper throws.
     */
    private int getBalanceaClearMaxCode(){
        int code = 0;
        try{
            return this.baBalanceaClearMapper.getMaxCode();
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaClearMaxCode", ex);
        }
        return code;
    }


    /**
     * Only gmtModified is touched.
     */
    private void setBalanceaClearUpdataDefault(BaBalanceaClear baBalanceaClear){
        if(null == baBalanceaClear){
            return;
        }
        baBalanceaClear.setGmtModified(this.getSysDate());
    }


    /**
     * Null is skipped; mapper failures become ApiException.
     */
    private void saveBalanceaClearModel(BaBalanceaClear baBalanceaClear)
            throws ApiException{
        if (null == baBalanceaClear) {
            return;
        }
        try{
            this.baBalanceaClearMapper.insert(baBalanceaClear);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBalanceaClearModel.ex", e);
        }
    }

    /**
     * A null or empty list inserts nothing; all rows go to the mapper in one insertBatch call, and
     * a failure surfaces as one ApiException for the whole list.
     */
    private void saveBalanceaClearBatchModel(List<BaBalanceaClear> baBalanceaClearList)
            throws ApiException{
        if (null == baBalanceaClearList || baBalanceaClearList.isEmpty()) {
            return;
        }
        try{
            this.baBalanceaClearMapper.insertBatch(baBalanceaClearList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveBalanceaClearBatchModel.ex", e);
        }
    }


    /**
     * Errors are logged and reported as null.
     */
    private BaBalanceaClear getBalanceaClearModelById(Integer balanceaClearId) {
        if(null == balanceaClearId){
            return null;
        }
        try{
            return this.baBalanceaClearMapper.selectByPrimaryKey(balanceaClearId);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaClearModelById", ex);
        }
        return null;
    }

    /**
     * Finds the summary row for one tenant, channel and day, with the day passed as "yyyy-MM-dd"
     * text in balanceaTime. If several rows match, the first one returned is used; no match gives
     * null. Unlike the other lookups, mapper exceptions are not caught here.
     */
    private BaBalancea getBalancea(String tenantCode, Date balanceaTime, String fchannelCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", tenantCode);
        params.put("fchannelCode", fchannelCode);
        params.put("balanceaTime", DateUtil.getDateString(balanceaTime, "yyyy-MM-dd"));
        List<BaBalancea> baBalanceas = baBalanceaMapper.query(params);
        if (CollectionUtils.isEmpty(baBalanceas)) {
            return null;
        }
        return baBalanceas.get(0);
    }

    /**
     * Looks up one clear row by clear seqno and tenant through
     * getByBalanceaClearSeqnoStrictlyAndTenantCode. A null or empty map, no row and a query error
     * all give null.
     */
    private BaBalanceaClear getBalanceaClearModelByCode(Map<String, Object> map){
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return this.baBalanceaClearMapper.getByBalanceaClearSeqnoStrictlyAndTenantCode(map);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaClearModelByCode", ex);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted, or ".num" is thrown.
     */
    private void delBalanceaClearModelByCode(Map<String, Object> map)
            throws ApiException{
        if(null == map || map.isEmpty()){
            return;
        }
        int i=0;
        try{
            i = this.baBalanceaClearMapper.delByCode(map);
        }
        catch(Exception ex){
            throw new ApiException(SYS_CODE+".delBalanceaClearModelByCode.ex", ex);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delBalanceaClearModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same one-row rule; a null id is ignored.
     */
    private void deleteBalanceaClearModel(Integer balanceaClearId)
            throws ApiException{
        if(null == balanceaClearId){
            return;
        }
        int i=0;
        try{
            i = this.baBalanceaClearMapper.deleteByPrimaryKey(balanceaClearId);
        }
        catch(Exception ex){
            throw new ApiException(SYS_CODE+".deleteBalanceaClearModel.ex", ex);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteBalanceaClearModel.num");
        }
    }


    /**
     * Selective update by primary key with no row-count check.
     */
    private void updateBalanceaClearModel(BaBalanceaClear baBalanceaClear)
            throws ApiException{
        if (null == baBalanceaClear) {
            return;
        }
        try{
            this.baBalanceaClearMapper.updateByPrimaryKeySelective(baBalanceaClear);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateBalanceaClearModel.ex", e);
        }
    }


    /**
     * Conditional state change for a clear row; zero affected rows throws ".null".
     */
    private void updateStateBalanceaClearModel(Integer balanceaClearId, Integer dataState,Integer oldDataState)
            throws ApiException{
        if(null == balanceaClearId ||  null == dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceaClearId", balanceaClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i = this.baBalanceaClearMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateBalanceaClearModel.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateBalanceaClearModel.null");
        }
    }

    /**
     * Writes state, callstate, onstate and memo, as currently set on the given model, keyed by
     * clear seqno and tenant. reconciliation and updateLongBill persist their results through it.
     * A missing seqno or tenant makes it a no-op, while zero affected rows throws ".null".
     */
    private void updateSStateBalanceaClearModel(BaBalanceaClear baBalanceaClear)
            throws ApiException{
        if(null == baBalanceaClear.getBalanceaClearSeqno() ||  null == baBalanceaClear.getTenantCode()){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceaClearSeqno", baBalanceaClear.getBalanceaClearSeqno());
        map.put("tenantCode", baBalanceaClear.getTenantCode());
        map.put("balanceaClearState", baBalanceaClear.getBalanceaClearState());
        map.put("balanceaClearCallstate", baBalanceaClear.getBalanceaClearCallstate());
        map.put("balanceaClearOnstate", baBalanceaClear.getBalanceaClearOnstate());
        map.put("memo", baBalanceaClear.getMemo());
        int i=0;
        try{
            i = this.baBalanceaClearMapper.updateSStateByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateSStateBalanceaClearModel.ex",e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateSStateBalanceaClearModel.null");
        }
    }


    /**
     * Changes only the callstate and passes the expected old value alongside. The mapper's row
     * count is not read, so a call that matches no row ends without error. updateBalanceCall uses
     * it both to set callstate 2 and to put the old value back after a failed remote call.
     */
    private void updateCallStateBalanceaClearModel(String balanceaClearSeqno, String tenantCode,Integer balanceaClearCallstate,Integer oldBalanceaClearCallstate)
            throws ApiException{
        if(null == balanceaClearSeqno ||  null == tenantCode){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("balanceaClearSeqno", balanceaClearSeqno);
        map.put("tenantCode", tenantCode);
        map.put("balanceaClearCallstate", balanceaClearCallstate);
        map.put("oldBalanceaClearCallstate", oldBalanceaClearCallstate);
        try{
            this.baBalanceaClearMapper.updateCallStateByCode(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateCallStateBalanceaClearModel.ex",e);
        }
    }

    /**
     * Copies domain properties onto the given clear model, or onto a fresh one; a copy failure is
     * logged and yields null.
     */
    private BaBalanceaClear makeBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain,BaBalanceaClear baBalanceaClear) {
        if(null == baBalanceaClearDomain){
            return null;
        }
        if(null == baBalanceaClear){
            baBalanceaClear = new BaBalanceaClear();
        }
        try{
            BeanUtils.copyAllPropertys(baBalanceaClear, baBalanceaClearDomain);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".makeBalanceaClear", ex);
            return null;
        }
        return baBalanceaClear;
    }

    /**
     * Errors give null rather than an empty list.
     */
    private List<BaBalanceaClear> queryBalanceaClearModelPage(Map<String, Object> parammap){
        try{
            return this.baBalanceaClearMapper.query(parammap);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".queryBalanceaClearModel", ex);
        }
        return null;
    }

    /**
     * Count for the same filter; 0 on failure.
     */
    private int countBalanceaClear(Map<String, Object> parammap) {
        int count = 0;
        try{
            count = this.baBalanceaClearMapper.count(parammap);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".countBalanceaClear", e);
        }
        return count;
    }

    /**
     * Validates, builds and defaults the model, then inserts it; a null from makeBalancea ends in
     * no insert and no exception.
     */
    @Override
    public void saveBalancea(BaBalanceaDomain baBalanceaDomain) throws ApiException {
        BaBalancea baBalancea = createBalancea(baBalanceaDomain);
        this.saveBalanceaModel(baBalancea);
    }

    /**
     * Throws ApiException carrying the check message when validation fails; otherwise returns the
     * copied model with insert defaults applied.
     */
    private BaBalancea createBalancea(BaBalanceaDomain baBalanceaDomain) {
        String checkBalancea = this.checkBalancea(baBalanceaDomain);
        if(StringUtils.isNotBlank(checkBalancea)){
            throw new ApiException(SYS_CODE+".saveBalancea.checkBalancea", checkBalancea);
        }
        BaBalancea baBalancea = this.makeBalancea(baBalanceaDomain, null);
        this.setBalanceaDefault(baBalancea);
        return baBalancea;
    }


    /**
     * See updateStateBalanceaModel for the null no-op and the zero-row exception.
     */
    @Override
    public void updateBalanceaState(Integer balanceaId, Integer dataState,Integer oldDataState) throws ApiException {
        this.updateStateBalanceaModel(balanceaId, dataState, oldDataState);
    }

    /**
     * Loads the stored row by balanceaId and throws "数据为空" if it is missing. It then copies the
     * domain onto that row, refreshes gmtModified and saves it selectively.
     */
    @Override
    public void updateBalancea(BaBalanceaDomain baBalanceaDomain) throws ApiException {
        String checkBalancea = this.checkBalancea(baBalanceaDomain);
        if(StringUtils.isNotBlank(checkBalancea)){
            throw new ApiException(SYS_CODE+".updateBalancea.checkBalancea", checkBalancea);
        }
        BaBalancea oldBaBalancea = this.getBalanceaModelById(baBalanceaDomain.getBalanceaId());
        if(null == oldBaBalancea){
            throw new ApiException(SYS_CODE+".updateBalancea.null", "数据为空");
        }
        BaBalancea baBalancea = this.makeBalancea(baBalanceaDomain, oldBaBalancea);
        this.setBalanceaUpdataDefault(baBalancea);
        this.updateBalanceaModel(baBalancea);
    }

    @Override
    public BaBalancea getBalancea(Integer balanceaId) {
        return this.getBalanceaModelById(balanceaId);
    }

    @Override
    public void deleteBalancea(Integer balanceaId) throws ApiException {
        this.deleteBalanceaModel(balanceaId);
    }

    @Override
    public QueryResult<BaBalancea> queryBalanceaPage(Map<String, Object> map) {
        // List and total count come from two mapper calls with the same map; a failed list query
        // leaves the list null while the count is still set.
        List<BaBalancea> list=this.queryBalanceaModelPage(map);
        QueryResult<BaBalancea> result=new QueryResult<BaBalancea>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countBalancea(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public BaBalancea getBalanceaByCode(Map<String, Object> map) {
        return this.getBalanceaModelByCode(map);
    }

    @Override
    public void delBalanceaByCode(Map<String, Object> map) throws ApiException {
        this.delBalanceaModelByCode(map);
    }

    @Override
    public void saveBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain) throws ApiException {
        // Same path as saveBalancea, for clear rows.
        BaBalanceaClear baBalanceaClear = createBalanceaClear(baBalanceaClearDomain);
        this.saveBalanceaClearModel(baBalanceaClear);
    }


    /**
     * Rejects a null domain with ApiException, copies the domain to a new model and applies insert
     * defaults.
     */
    private BaBalanceaClear createBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain) {
        String checkBalanceaClear = this.checkBalanceaClear(baBalanceaClearDomain);
        if(StringUtils.isNotBlank(checkBalanceaClear)){
            throw new ApiException(SYS_CODE+".saveBalanceaClear.checkBalanceaClear", checkBalanceaClear);
        }
        BaBalanceaClear baBalanceaClear = this.makeBalanceaClear(baBalanceaClearDomain, null);
        this.setBalanceaClearDefault(baBalanceaClear);
        return baBalanceaClear;
    }
    @Override
    public void saveBatchBalanceaClear(List<BaBalanceaClearDomain> vdFaccountDoDomainList) throws ApiException {
        // A null or empty list throws at once. Each element is then validated and defaulted and
        // given clear type "0", and only after all of them pass are the rows inserted in one
        // batch, so a bad element stops the batch before any insert.
        if (null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()) {
            throw new ApiException(SYS_CODE + ".sendBalanceaClear.null");
        }
        List<BaBalanceaClear> baBalanceaClearList = new ArrayList<>();
        for (BaBalanceaClearDomain baBalanceaClearDomain : vdFaccountDoDomainList) {
            BaBalanceaClear baBalanceaClear = this.createBalanceaClear(baBalanceaClearDomain);
            baBalanceaClear.setBalanceaClearType("0");
            baBalanceaClearList.add(baBalanceaClear);
        }
        this.saveBalanceaClearBatchModel(baBalanceaClearList);
    }


    @Override
    public void updateBalanceaClearState(Integer balanceaClearId, Integer dataState,Integer oldDataState) throws ApiException {
        // See updateStateBalanceaClearModel for the zero-row exception.
        this.updateStateBalanceaClearModel(balanceaClearId, dataState, oldDataState);
    }

    /**
     * Loads by balanceaClearId and throws "数据为空" when the row is absent. It then copies the domain
     * over the stored row, refreshes gmtModified and updates selectively.
     */
    @Override
    public void updateBalanceaClear(BaBalanceaClearDomain baBalanceaClearDomain) throws ApiException {
        String checkBalanceaClear = this.checkBalanceaClear(baBalanceaClearDomain);
        if(StringUtils.isNotBlank(checkBalanceaClear)){
            throw new ApiException(SYS_CODE+".updateBalanceaClear.checkBalanceaClear", checkBalanceaClear);
        }
        BaBalanceaClear oldBaBalanceaClear = this.getBalanceaClearModelById(baBalanceaClearDomain.getBalanceaClearId());
        if(null == oldBaBalanceaClear){
            throw new ApiException(SYS_CODE+".updateBalanceaClear.null", "数据为空");
        }
        BaBalanceaClear baBalanceaClear = this.makeBalanceaClear(baBalanceaClearDomain, oldBaBalanceaClear);
        this.setBalanceaClearUpdataDefault(baBalanceaClear);
        this.updateBalanceaClearModel(baBalanceaClear);
    }

    @Override
    public BaBalanceaClear getBalanceaClear(Integer balanceaClearId) {
        return this.getBalanceaClearModelById(balanceaClearId);
    }

    @Override
    public void deleteBalanceaClear(Integer balanceaClearId) throws ApiException {
        this.deleteBalanceaClearModel(balanceaClearId);
    }

    @Override
    public QueryResult<BaBalanceaClear> queryBalanceaClearPage(Map<String, Object> map) {
        // List and count are queried separately with the same map; the list may be null after an
        // error.
        List<BaBalanceaClear> list=this.queryBalanceaClearModelPage(map);
        QueryResult<BaBalanceaClear> result=new QueryResult<BaBalanceaClear>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countBalanceaClear(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public BaBalanceaClear getBalanceaClearByCode(Map<String, Object> map) {
        return this.getBalanceaClearModelByCode(map);
    }

    @Override
    public void delBalanceaClearByCode(Map<String, Object> map) throws ApiException {
        this.delBalanceaClearModelByCode(map);
    }

    /**
     * 处理BalanceCall消息。
     *
     * @param balanceaClearSeqno
     * @param tenantCode
     */
    @Override
    public void updateBalanceCall(String balanceaClearSeqno, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("balanceaClearSeqno", balanceaClearSeqno);
        map.put("tenantCode", tenantCode);
        // The record is found by clear seqno and tenant; a missing record throws with the search
        // map in the message.
        BaBalanceaClear baBalanceaClear = this.getBalanceaClearModelByCode(map);
        logger.info("ba.baBalancea.updateBalanceCall:" + map.toString());
        if (null == baBalanceaClear) {
            throw new ApiException(SYS_CODE + ".updateBalanceOk.null", map.toString());
        }
        // Callstate 2 marks a record already sent, so repeated calls for it return without calling
        // out again.
        if(2 == baBalanceaClear.getBalanceaClearCallstate().intValue()){
            return;
        }
        // 1, 首先更新记录状态
        Integer oldCallstate = baBalanceaClear.getBalanceaClearCallstate();
        // Callstate goes to 2 before the remote call, with the value read above as the expected
        // old one; the catch block below passes the two values swapped to undo it.
        this.updateCallStateBalanceaClearModel(balanceaClearSeqno, tenantCode, 2, oldCallstate);
        // 2, 发送到目标APICODE
        SupperRuestDomain ruestDomain = new SupperRuestDomain();
        // Downstream request: the order code is the clear order seqno, the order state is "2", and
        // the clear seqno travels as reorderCode.
        ruestDomain.setApiCode("pe.payClear.sendClearOrderNext");
        ruestDomain.setOrderCode(baBalanceaClear.getClearOrderSeqno());
        ruestDomain.setTenantCode(baBalanceaClear.getTenantCode());
        ruestDomain.setOrderState("2");
        ruestDomain.setReorderCode(baBalanceaClear.getBalanceaClearSeqno());

        //远程调用--失败时记录错误信息
        Map<String, Object> orderMap = new HashMap<>();
        // The request travels as JSON text under the single key "ruestDomain".
        orderMap.put("ruestDomain", JsonUtil.buildNormalBinder().toJson(ruestDomain));
        // Remote failures are logged, the callstate is set back to its previous value so the
        // order is picked up again by a later run, and the error is rethrown.
        try {
            this.internalInvoke(ruestDomain.getApiCode(),orderMap);
        } catch (Exception e) {
            this.logger.error("pe.payClear.sendClearOrderNext.error", e);
            this.updateCallStateBalanceaClearModel(balanceaClearSeqno, tenantCode, oldCallstate, 2);
            throw new ApiException(SYS_CODE + ".updateBalanceCall.ex", e);
        }
    }

    @Override
    public void updateBalanceAccount(String billDate) {
        // A blank billDate means the current JVM time; "yyyy-MM-dd" and "yyyyMMdd" are accepted,
        // and anything else throws.
        Date billFileDate = convertDateStrToBillFileDate(billDate);

        // Starts at row 0 with pages of 10000 file rows; reconciliation recurses page by page
        // until a page comes back short.
        reconciliation(0, 10000, billFileDate);

        // After matching, every clear row still at onstate NOT_ON_ACCOUNT_0 and state NOTSTARTED
        // is moved in one update to ON_ACCOUNT_1 and FINISH. Rows that reconciliation already
        // wrote as FINISH no longer match. The update carries no date filter, so it applies to
        // such rows of any day.
        int onStateNum = setBaBalanceaClearOnState(BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode(),
                BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode(), BaBalanceaStateEnum.FINISH.getCode(), BaBalanceaStateEnum.NOTSTARTED.getCode());
        logger.info("ONACCOUNT", "ba_balancea_clear clearOnState number:" + onStateNum);

        // Summaries are written for the order day, one day before the bill date, so a bill date D
        // gives summary rows for D minus one day; they see the on-account flags set above.
        summarizingBalancea(getOrderDate(billFileDate));
    }

    /**
     * Handles one page of file rows for billDate and recurses for the next page while pages come
     * back full. Each row is matched to a clear row by bank serial: unmatched rows become long
     * entries, while matched ones have their amounts compared and their clear row written back.
     * Recursion depth grows by one per page, e.g. 35000 rows take four calls, the last seeing 5000
     * rows.
     */
    private void reconciliation(int startRow, int pageSize, Date billDate) {
        logger.info("ba.baBalancea.updateBalanceAccount:start",
                String.format("startRow:%d,pageSize:%d,billDate:%tF", startRow, pageSize, billDate));
        // Returns an empty list, never null, when no rows are found.
        List<BaBalanceaFilelist> baBalanceaFilelists = getBaBalanceaFileListByPage(startRow, pageSize, billDate);

        for (BaBalanceaFilelist balanceaFilelist : baBalanceaFilelists) {
            // A blank serial gives null here, so such rows take the long-entry branch below and
            // end at the error log.
            BaBalanceaClear baBalanceaClear = getBalanceaClearByOrderBankSeq(balanceaFilelist.getBalanceaFilelistOpno());
            // 长款记录处理
            if (baBalanceaClear == null) {
                // The file row is flagged ON_ACCOUNT_1, with its current dataState passed as the
                // expected old value.
                baBalanceaFileService.updateBalanceaFilelistState(balanceaFilelist.getBalanceaFilelistId(),
                        BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode(), balanceaFilelist.getDataState());
                if (StringUtils.isNotBlank(balanceaFilelist.getBalanceaFilelistOpno())) {
                    // The placeholder is dated on the order day, one day before the bill date.
                    longBill(balanceaFilelist, getOrderDate(billDate));
                } else {
                    logger.error("ba.baBalancea.updateBalanceAccount:error", "balanceaFilelistOpno is null");
                }
                // Long entries skip the amount comparison and the re-summary.
                continue;
            }
            // A long-entry placeholder from an earlier run is not a local record, so the file row
            // stays on-account and no second placeholder is inserted.
            if (null != baBalanceaClear.getDataState() && 6 == baBalanceaClear.getDataState().intValue()) {
                continue;
            }

            // A file row flagged ON_ACCOUNT_1 by an earlier run goes back to NOT_ON_ACCOUNT_0 once
            // a local record exists for it.
            if (BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode().equals(balanceaFilelist.getDataState())) {
                baBalanceaFileService.updateBalanceaFilelistState(balanceaFilelist.getBalanceaFilelistId(),
                        BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode(), balanceaFilelist.getDataState());
            }

            // Amounts are shown with two decimals where possible; a null amount stays null so
            // checkAmount returns -2.
            BigDecimal localAmount = scaleAmount(baBalanceaClear.getOrderAmount());
            BigDecimal channelAmount = scaleAmount(balanceaFilelist.getBalanceaFilelistAmount());

            // Every matched clear row is set to finished and starts as not on-account; only a
            // failed amount check below turns the flag on.
            baBalanceaClear.setBalanceaClearState(BaBalanceaStateEnum.FINISH.getCode());
            baBalanceaClear.setBalanceaClearOnstate(BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode());
            logger.info("ba.baBalancea.updateBalanceAccount",
                    String.format("clearSeqno: %s, orderBankseq: %s;this system amount: %f" +
                                    ", outside the system amount: %f",
                            baBalanceaClear.getBalanceaClearSeqno(), baBalanceaClear.getOrderBankseq(),
                            localAmount, channelAmount));
            // Any nonzero result flags the row: 1 and -1 are short and long differences, and -2
            // means an amount is missing. For example, local 100.00 and channel 99.50 give 1 and
            // the memo "短款, 差异金额:0.50".
            if (checkAmount(localAmount, channelAmount) != 0) {
                baBalanceaClear.setBalanceaClearOnstate(BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode());
                baBalanceaClear.setMemo(getBillDifferenceMemo(localAmount, channelAmount));
                logger.info("ba.baBalancea.updateBalanceAccount:onState", "on account");
            }
            try {
                // A failed write is logged and the row skipped, so that row also stays out of the
                // re-summary below.
                updateSStateBalanceaClearModel(baBalanceaClear);
            } catch (ApiException e) {
                logger.error(e);
                continue;
            }

            // A clear created on a day other than the order day has its own day re-summarized, so
            // that day's totals and flags pick up this late match. Several such rows from one day
            // each trigger a full re-summary of that day.
            if (!DateUtils.isSameDay(getOrderDate(billDate), baBalanceaClear.getGmtCreate())) {
                summarizingBalancea(baBalanceaClear.getGmtCreate());
            }
        }

        // 递归至最后一页
        if (baBalanceaFilelists.size() == pageSize) {
            // The next page starts pageSize rows later; a full last page costs one more query,
            // which returns nothing and ends the recursion.
            reconciliation(startRow + pageSize, pageSize, billDate);
        }
    }

    /**
     * Pages by startRow and rows, filtered to one bill-file day in "yyyy-MM-dd" form.
     */
    private List<BaBalanceaFilelist> getBaBalanceaFileListByPage(int startRow, int pageSize, Date billDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("startRow", startRow);
        params.put("rows", pageSize);
        params.put("balanceaFileTime", DateUtil.getDateString(billDate, "yyyy-MM-dd"));

        QueryResult<BaBalanceaFilelist> queryResult = baBalanceaFileService.queryBalanceaFilelistPage(params);
        if (queryResult == null || CollectionUtils.isEmpty(queryResult.getList())) {
            return Collections.emptyList();
        } else {
            return queryResult.getList();
        }
    }

    /**
     * One conditional update across all clear rows: rows at oldClearOnState and oldClearState move
     * to the target pair, and the affected row count is returned.
     */
    private int setBaBalanceaClearOnState(Integer targetClearOnState, Integer oldClearOnState,
                                          Integer targetClearState, Integer oldClearState) {
        Map<String, Object> params = new HashMap<>();
        params.put("balanceaClearOnstate", targetClearOnState);
        params.put("oldBalanceaClearOnstate", oldClearOnState);
        params.put("oldBalanceaClearState", oldClearState);
        params.put("balanceaClearState", targetClearState);
        return baBalanceaClearMapper.compareAndSwapState(params);
    }

    /**
     * Appends "tenant,channel" to the list, e.g. tenant T1 and channel C1 give "T1,C1"; any null
     * argument adds nothing. The assert runs only when JVM assertions are enabled.
     */
    private void appendOnstateRecord(List<String> onstateRecord, String tenantCode, String fchannelCode) {
        if (null == onstateRecord || null == tenantCode || null == fchannelCode) {
            return;
        }

        assert (StringUtils.isNotBlank(tenantCode) || StringUtils.isNotBlank(fchannelCode)) :
                "params can`t be null";
        onstateRecord.add(tenantCode.concat(",").concat(fchannelCode));
    }


    /**
     * Several clear rows may share a serial; the first returned by the query that is not a
     * long-entry placeholder is used, else the placeholder.
     */
    private BaBalanceaClear getBalanceaClearByOrderBankSeq(final String orderBankSeq) {
        // A blank serial returns null without querying.
        if (StringUtils.isBlank(orderBankSeq)) {
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("orderBankseq", orderBankSeq);
        List<BaBalanceaClear> baBalanceaClears = queryBalanceaClearModelPage(params);
        if (CollectionUtils.isEmpty(baBalanceaClears)) {
            return null;
        }
        // For example, rows [placeholder, real] return the real row; if only placeholders come
        // back, the first one is returned, and reconciliation then skips it.
        for (BaBalanceaClear clear : baBalanceaClears) {
            if (null == clear.getDataState() || 6 != clear.getDataState().intValue()) {
                return clear;
            }
        }
        return baBalanceaClears.get(0);
    }

    private Date convertDateStrToBillFileDate(String dateStr) {
        if (StringUtils.isBlank(dateStr))
            return Calendar.getInstance().getTime();

        try {
            // The two patterns are offered in this order; either form of the same day gives the
            // same date.
            return DateUtils.parseDate(dateStr, new String[]{"yyyy-MM-dd", "yyyyMMdd"});
        } catch (ParseException e) {
            // The thrown ApiException has an empty code and only the pattern hint as its message.
            throw new ApiException("", "Date Patterns Error eg: yyyy-MM-dd or yyyyMMdd");
        }
    }

    /**
     * 订单日期为账单日期的前一天, 账单日期为空时取当前时间
     */
    private Date getOrderDate(Date billFileDate) {
        if (null == billFileDate) {
            billFileDate = Calendar.getInstance().getTime();
        }
        // The day shift works on the full date value, so the time of day of billFileDate is kept.
        return DateUtils.addDays(billFileDate, -1);
    }

    /**
     * 比较两个金额数值的大小
     *
     * @param localAmount
     * @param remoteAmount
     * @return 0 返回 localAmount 等于 remoteAmount;
     * 1 返回 localAmount 大于 remoteAmount;
     * -1 返回 localAmount 小于 remoteAmount;
     * -2 两者其一为null,无法比较
     */
    private int checkAmount(BigDecimal localAmount, BigDecimal remoteAmount) {
        // compareTo ignores scale, so 100.0 and 100.00 compare as equal and give 0.
        if (localAmount == null || remoteAmount == null) {
            return -2;
        }
        return localAmount.compareTo(remoteAmount);
    }

    private BigDecimal scaleAmount(BigDecimal amount) {
        // Scales of 2 or less are padded to two decimals without rounding, e.g. 12.5 becomes
        // 12.50. A larger scale, e.g. 3.141, is returned unchanged, so no rounding mode is ever
        // needed.
        if (null == amount || amount.scale() > 2) {
            return amount;
        }
        return amount.setScale(2);
    }

    private String getBillDifferenceMemo(BigDecimal localAmount, BigDecimal remoteAmount) {
        // A null side adds its missing-data text and, since checkAmount then returns -2, no
        // difference. Local above remote is 短款 with local minus remote; local below remote is 长款
        // with remote minus local, both padded by scaleAmount. Equal amounts give an empty string.
        StringBuffer sb = new StringBuffer();
        sb.append(localAmount == null ? "未找到付款记录" : "");
        sb.append(remoteAmount == null ? "渠道数据缺失" : "");

        if (checkAmount(localAmount, remoteAmount) == 1) {
            sb.append("短款, 差异金额:").append(scaleAmount(localAmount.subtract(remoteAmount)));
        } else if (checkAmount(localAmount, remoteAmount) == -1) {
            sb.append("长款, 差异金额:").append(scaleAmount(remoteAmount.subtract(localAmount)));
        }
        return sb.toString();
    }

    /**
     * 清算汇总表填写
     */
    private void summarizingBalancea(Date orderDate) {
        // One summary per tenant and channel pair from getSummarizing. An existing row for that
        // tenant, channel and day is updated through its id; otherwise a new row is inserted.
        List<BaBalancea> baBalanceas = getSummarizing(orderDate);
        for (BaBalancea balancea : baBalanceas) {
            BaBalancea exist = getBalancea(balancea.getTenantCode(), orderDate, balancea.getFchannelCode());
            if (null != exist) {
                // Updates reuse the stored id and stamp gmtModified with JVM time; a failed update
                // throws ApiException.
                balancea.setBalanceaId(exist.getBalanceaId());
                balancea.setGmtModified(Calendar.getInstance().getTime());
                updateBalanceaModel(balancea);
            } else {
                // New rows get a UUID seqno, and then a JVM-time gmtCreate that replaces the
                // database time setBalanceaDefault wrote. Insert failures are only logged;
                // dataState stays 1 as set in getSummarizing.
                setBalanceaDefault(balancea);
                balancea.setGmtCreate(Calendar.getInstance().getTime());
                insertSelective(balancea);
            }
        }
    }

    /**
     * Clear rows created on orderDate with the given onstate, filtered by tenant and by
     * fchannelClassifyCode, which setDiffInfoBetweenBillAndOrder fills with the channel code.
     */
    private List<BaBalanceaClear> getBalanceaClears(Date orderDate, Integer balanceaClearOnstate, String fchannelClassifyCode, String tenantCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("gmtCreate", DateUtil.getDateString(orderDate, "yyyy-MM-dd"));
        params.put("balanceaClearOnstate", balanceaClearOnstate);
        params.put("fchannelClassifyCode", fchannelClassifyCode);
        params.put("tenantCode", tenantCode);
        return baBalanceaClearMapper.query(params);
    }

    private List<BaBalancea> getSummarizing(Date orderDate) {
        Map<String, Object> params = new HashMap<>();
        // Per-tenant, per-channel sums for orderDate come from fileClearSum; a query failure is
        // logged and treated like no data, giving an empty list.
        params.put("orderDate", DateUtil.getDateString(orderDate, "yyyy-MM-dd"));
        List<Map<String, String>> summaryMap = null;
        try {
            summaryMap = baBalanceaClearMapper.fileClearSum(params);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSummarizing", e);
        }

        if (CollectionUtils.isEmpty(summaryMap)) {
            return Collections.emptyList();
        }

        List<BaBalancea> result = new ArrayList<>();
        for (Map<String, String> balancea : summaryMap) {
            // Rows without tenant or channel keys can't be matched to a summary and are logged and
            // dropped.
            if (!balancea.containsKey("tenantCode") || !balancea.containsKey("fchannelCode")) {
                logger.error("BaBalanceaService.getSummarizing", balancea.toString());
                continue;
            }

            BaBalancea baBalancea = new BaBalancea();
            baBalancea.setBalanceaClearState(BaBalanceaStateEnum.FINISH.getCode());
            baBalancea.setBalanceaClearOnstate(BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode());
            baBalancea.setBalanceaTime(DateUtil.getDateString(orderDate, "yyyy-MM-dd"));
            // A missing count becomes 0; a present value must be an integer string, or
            // Integer.valueOf throws.
            baBalancea.setBalanceaNum(Integer.valueOf(balancea.get("clearNum") == null ? "0" : balancea.get("clearNum")));
            baBalancea.setBalanceaBnum(Integer.valueOf(balancea.get("fileNum") == null ? "0" : balancea.get("fileNum")));


            // File amount from the sums; it is replaced below when a bill-file record exists.
            BigDecimal bAmount = new BigDecimal(balancea.get("fileamount") == null ? "0" : balancea.get("fileamount"));
            // A missing total falls back to "0", like the other keys.
            BigDecimal amount = new BigDecimal(balancea.get("total") == null ? "0" : balancea.get("total"));
            baBalancea.setBalanceaAmount(amount);
            baBalancea.setBalanceaBamount(bAmount);
            baBalancea.setFchannelCode(balancea.get("fchannelCode"));
            baBalancea.setDicPayType("ALL"); // 汇总不区分收付
            baBalancea.setTenantCode(balancea.get("tenantCode"));
            // These fixed values, with FINISH and NOT_ON_ACCOUNT_0 above, are the starting point
            // of every summary; only setDiffInfoBetweenBillAndOrder may switch the onstate.
            baBalancea.setDataState(1);
            baBalancea.setBalanceaClearCallstate(1);
            // 以对账文件记录覆盖
            BaBalanceaFile baBalanceaFile = baBalanceaFileService.getBalanceaFileByUnique(baBalancea.getTenantCode(),
                    baBalancea.getFchannelCode(), DateUtils.addDays(orderDate, 1));
            // The bill file is looked up for the day after orderDate, which is the bill date; when
            // it exists, its amount and count replace the summed file values.
            if (baBalanceaFile != null) {
                baBalancea.setBalanceaBamount(baBalanceaFile.getBalanceaFileAmount());
                baBalancea.setBalanceaBnum(baBalanceaFile.getBalanceaFileNum());
            }

            // The diff check runs last, so it compares against the file amount after that
            // replacement.
            setDiffInfoBetweenBillAndOrder(baBalancea, orderDate);
            result.add(baBalancea);
        }
        return result;
    }

    /**
     * Flags the summary ON_ACCOUNT_1 when either the bill-file rows for this tenant and channel or
     * the clear rows created on orderDate carry ON_ACCOUNT_1. The memo then compares
     * balanceaAmount with balanceaBamount, e.g. 500.00 against 480.00 gives "短款, 差异金额:20.00".
     * Equal totals leave the flag set with an empty memo.
     */
    private void setDiffInfoBetweenBillAndOrder(BaBalancea balancea, Date orderDate) {
        Map<String, Object> filelistQuerys = new HashMap<>();
        filelistQuerys.put("tenantCode", balancea.getTenantCode());
        filelistQuerys.put("fchannelCode", balancea.getFchannelCode());
        filelistQuerys.put("dataState", BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode());
        // The file day is the one DateUtils.getDayInPast gives for orderDate with offset -1.
        filelistQuerys.put("balanceaFileTime", DateUtils.getDayInPast(orderDate, -1, "yyyy-MM-dd"));
        QueryResult<BaBalanceaFilelist> onStateFilelist = baBalanceaFileService.queryBalanceaFilelistPage(filelistQuerys);
        List<BaBalanceaClear> onStateClears = getBalanceaClears(orderDate, BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode(), balancea.getFchannelCode(), balancea.getTenantCode());
        if ((onStateFilelist != null && !CollectionUtils.isEmpty(onStateFilelist.getList()))
                || !CollectionUtils.isEmpty(onStateClears)) {
            balancea.setBalanceaClearOnstate(BaBalanceaOnStateEnum.ON_ACCOUNT_1.getCode());
            balancea.setMemo(getBillDifferenceMemo(balancea.getBalanceaAmount(), balancea.getBalanceaBamount()));
        }
    }


    /**
     * 长款处理
     *
     * @param fileList
     * @param orderDate
     */
    private void longBill(BaBalanceaFilelist fileList, Date orderDate) {
        BaBalanceaClear clear = new BaBalanceaClear();
        // The placeholder carries the channel's amount and serial, so later runs can find it by
        // orderBankseq.
        clear.setOrderAmount(fileList.getBalanceaFilelistAmount());
        String type = fileList.getDicPayType();
        // Only the exact string "PAY,IN" maps to IN; every other value, null included, becomes INO.
        if ("PAY,IN".equals(type)) {
            clear.setDicPayType("IN");
        } else {
            clear.setDicPayType("INO");
        }
        clear.setOrderBankseq(fileList.getBalanceaFilelistOpno());
        // dataState 6 marks the placeholder: reconciliation skips such rows, while
        // getLongBaBalanceaClearList searches for them.
        clear.setDataState(6);
        clear.setGmtCreate(orderDate);
        logger.info("ba.baBalancea.updateBalanceAccount:longBill", String.format("orderBankseq: %s, orderDate: %tF",
                fileList.getBalanceaFilelistOpno(), orderDate));
        // Insert failures are only logged, and the remote steps below still run.
        insertSelective(clear);

        Map<String, Object> billParamsMap = new HashMap<>();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("channelClearSeqno", fileList.getBalanceaFilelistOpno());
        billParamsMap.put("map", JsonUtil.buildNormalBinder().toJson(parameters));

        // Asks the channel service for its clear record by the same serial, with the parameters as
        // JSON under "map". Exceptions from internalInvoke aren't caught here, so they leave
        // reconciliation.
        String json = internalInvoke("cm.channelClear.getchannelClearByCode", billParamsMap);
        BaChannelClear baChannelClear = (BaChannelClear) JsonUtil.buildNormalBinder().getJsonToObject(json, BaChannelClear.class);
        // With no channel record, the placeholder is kept and no retry is sent.
        if (baChannelClear == null) {
            logger.error("ba.baBalancea.updateBalanceAccount:longBill.error", "cm_channel_clear table no record with params:" + billParamsMap.toString());
            return;
        }

        Map<String, Object> cmParamsMap = new HashMap<>();
        cmParamsMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(baChannelClear));
        // The channel record goes back as JSON under "cmChannelClear" to cm.channel.retryNext.
        internalInvoke("cm.channel.retryNext", cmParamsMap);
    }


    @Override
    public void updateLongBill() {
        // For each placeholder, a clear row with the same serial that is not a placeholder gets
        // balanceaClearState 1 and is written through updateSStateBalanceaClearModel, which throws
        // when no row is updated. Placeholders themselves are not changed, so each run visits them
        // all again.
        List<BaBalanceaClear> balanceaClears = getLongBaBalanceaClearList();
        for(BaBalanceaClear baBalanceaClear:balanceaClears){
            BaBalanceaClear clear2 = getBalanceaClearByOrderBankseqAndDataStateNotSix(baBalanceaClear.getOrderBankseq());
            if(null != clear2){
                clear2.setBalanceaClearState(1);
                this.updateSStateBalanceaClearModel(clear2);
            }
        }
    }

    /**
     * All dataState 6 rows from queryBalanceaClearPage; no paging keys are passed, so the list
     * holds whatever the mapper returns for that filter.
     */
    private List<BaBalanceaClear> getLongBaBalanceaClearList() {
        Map<String, Object> parMap2 = new HashMap<>();
        parMap2.put("dataState", 6);
        QueryResult<BaBalanceaClear> queryResult2 = queryBalanceaClearPage(parMap2);
        return queryResult2.getList();
    }

    /**
     * 对账回调入口
     */
    @Override
    public void updateCall() {
        int startRow = 0;
        QueryResult<BaBalanceaClear> queryResult;
        do {
            // Callstates 0 and 3 are picked up; rows at 2 are left alone.
            Integer[] balanceaClearCallstates = {0, 3};
            // Each pass asks from row 0 again. updateBalanceCall moves each handled row to
            // callstate 2 or throws, so handled rows drop out of the filter, and the loop ends
            // once a pass returns no rows.
            queryResult = querySuccessBalanceaClearByCallsateInAndPage(0, 10000, balanceaClearCallstates);
            for (BaBalanceaClear clear : queryResult.getList()) {
                // An exception from any record stops the whole loop; rows handled before it keep
                // callstate 2.
                this.updateBalanceCall(clear.getBalanceaClearSeqno(), clear.getTenantCode());
            }
            startRow = queryResult.getRows().size() * ++startRow;
        } while (!queryResult.getList().isEmpty());
    }


    /**
     * Selects finished, not-on-account clears whose callstate is in the given array, one page at a
     * time; the record count reuses the same map through countBalanceaClear.
     */
    private QueryResult<BaBalanceaClear> querySuccessBalanceaClearByCallsateInAndPage(
            int start, int pageSize, Integer[] balanceaClearCallstates) {
        Map<String, Object> params = new HashMap<>();
        params.put("startRow", start);
        params.put("rows", pageSize);
        params.put("balanceaClearCallstates", balanceaClearCallstates);
        params.put("balanceaClearOnstate", BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0.getCode());
        params.put("balanceaClearState", BaBalanceaStateEnum.FINISH.getCode());
        List<BaBalanceaClear> baBalanceaClears = baBalanceaClearMapper.getBalanceaClearByClearStateAndCallSateInAndPage(params);
        QueryResult<BaBalanceaClear> queryResult = new QueryResult<BaBalanceaClear>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBalanceaClear(params));
        queryResult.setPageTools(pageTools);
        queryResult.setList(baBalanceaClears);
        return queryResult;

    }


    /**
     * Returns the clear row for the serial that is not a placeholder, as chosen by the mapper, or
     * null when there is none or on error.
     */
    private BaBalanceaClear getBalanceaClearByOrderBankseqAndDataStateNotSix(String orderBankseq){
        try {
            Map<String, Object> parMap3 = new HashMap<>();
            parMap3.put("orderBankseq", orderBankseq);
            return baBalanceaClearMapper.getByDateStateNotSixAndOrderBankseq(parMap3);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".getBalanceaClearByOrderBankseqAndDataStateNotSix", ex);
        }
        return null;
    }


    /**
     * Inserts only non-null fields; failures are logged, not thrown, so callers carry on.
     */
    private void insertSelective(BaBalancea baBalancea) {
        try {
            this.baBalanceaMapper.insertSelective(baBalancea);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".insertSelective", ex);
        }
    }

    /**
     * Clear-row counterpart: failures are logged only, which lets longBill go on to its remote
     * calls after a failed insert.
     */
    private void insertSelective(BaBalanceaClear clear) {
        try {
            this.baBalanceaClearMapper.insertSelective(clear);
        }
        catch(Exception ex){
            this.logger.error(SYS_CODE+".insertSelective", ex);
        }
    }

}
