/*
 * Manages recharge records end to end: it validates and inserts them through CpRechargeMapper,
 * moves them between data states, and on some state changes posts payment trades to the trade
 * engine or credit-list entries through internalInvoke routes. Creating a recharge with
 * saveRecharge deducts the amount from a bank payment record keyed by rechargeOpcode. Marking a
 * mode 1 recharge -1, or cancelling it, adds the amount back, and the bank payment's dataState is
 * chosen by comparing its remaining and total amounts. Record changes are also saved as send
 * records and handed to one static SendService, created lazily under a static lock with a pool of
 * poll threads, so all instances share one queue. Trade engine callbacks arrive through
 * updateRechargeStatubyTrade, which finds the record by the businessOrderno that was set to the
 * recharge code when the trade was posted.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.chargeProvided.bankpayment.model.CpBankPayment;
import com.talvibex.laser.service.chargeProvided.bankpayment.service.CpBankPaymentService;
import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeSendDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CrpUrecharge;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CrpUrechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.MessageEnum;
import com.talvibex.laser.service.chargeProvided.recharge.domain.OcContractReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.OcRefundReDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.PtePtradpde;
import com.talvibex.laser.service.chargeProvided.recharge.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.chargeProvided.recharge.domain.VdFaccountInfo;
import com.talvibex.laser.service.chargeProvided.recharge.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.VdFaccountOuterSubset;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPollThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendPutThread;
import com.talvibex.laser.service.chargeProvided.recharge.engine.SendService;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeSendService;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeService;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.domain.VdFaccountOuter;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

/**
 * Collaborators are injected through the setters below and must be set before use; a missing
 * mapper surfaces as a logged error or an ApiException from the wrapping try blocks.
 */
public class CpRechargeServiceImpl extends BaseServiceImpl implements CpRechargeService {
    /**
     * Prefix for most log keys and ApiException codes raised here, for example
     * cp.CpRechargeServiceImpl.saveRecharge.checkRecharge.
     */
    public static final String SYS_CODE = "cp.CpRechargeServiceImpl";

    /**
     * Source of all local persistence for CpRecharge rows: inserts, state updates by id or code,
     * deletes, paging, counts, sums and the database clock.
     */
    private CpRechargeMapper cpRechargeMapper;
    /**
     * Stores the outbound send records built by buidPmChannelsend and buidPmChannelsendStr; the
     * list it returns is what gets queued on the shared SendService.
     */
    private CpRechargeSendService cpRechargeSendService;
    /**
     * Looks up and updates the bank payment record that a recharge draws from, keyed by tenant and
     * the recharge's rechargeOpcode.
     */
    private CpBankPaymentService cpBankPaymentService;

    public CpBankPaymentService getCpBankPaymentService() {
        return cpBankPaymentService;
    }
    public void setCpBankPaymentService(CpBankPaymentService cpBankPaymentService) {
        this.cpBankPaymentService = cpBankPaymentService;
    }

    /**
     * Monitor for the lazy creation in getSendService; because it is static, the check is
     * serialised across all instances of the class.
     */
    private static Object lock = new Object();
    /**
     * One sender for the whole process, null until the first getSendService call builds it; every
     * send record queued by any instance goes through it.
     */
    private  static SendService sendService = null;

    public void setCpRechargeMapper(CpRechargeMapper cpRechargeMapper) {
        this.cpRechargeMapper = cpRechargeMapper;
    }

    public CpRechargeSendService getCpRechargeSendService() {
        return cpRechargeSendService;
    }

    public void setCpRechargeSendService(CpRechargeSendService cpRechargeSendService) {
        this.cpRechargeSendService = cpRechargeSendService;
    }

    /**
     * Reads the current time from the database rather than the JVM clock; on any mapper failure it
     * logs and returns null, so gmtCreate and gmtModified set from it can end up null.
     */
    private Date getSysDate(){
        try{
            return cpRechargeMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every missing required field into one semicolon-separated message instead of
     * stopping at the first; an empty string means valid. For example, null money and a blank
     * tenant yield both messages joined, and a null domain yields a single fixed message.
     */
    private String checkRecharge(CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            return "参数为空";
        }
        String msg = "";
        if(null == cpRechargeDomain.getRechargeMoney()){
            msg += "RechargeMoney为空;";
        }
        if(StringUtils.isBlank(cpRechargeDomain.getFchannelCode())){
            msg += "FchannelCode为空;";
        }
        if(StringUtils.isBlank(cpRechargeDomain.getFaccountId())){
            msg += "FaccountId为空;";
        }
        if(StringUtils.isBlank(cpRechargeDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills defaults just before insert: dataState 0 and gmtCreate only if absent, gmtModified
     * unconditionally, and a new rechargeCode from the inherited getNo sequence keyed by the
     * model's simple class name and tenant when none was supplied. saveCancelRecharge clears
     * rechargeCode and relies on this to get a new code.
     */
    private void setRechargeDefault(CpRecharge cpRecharge) {
        if (null == cpRecharge) {
            return;
        }
        if(null == cpRecharge.getDataState()){
            cpRecharge.setDataState(0);
        }
        if(null == cpRecharge.getGmtCreate()){
            cpRecharge.setGmtCreate(this.getSysDate());
        }
        cpRecharge.setGmtModified(this.getSysDate());

        if(StringUtils.isBlank(cpRecharge.getRechargeCode())){
            cpRecharge.setRechargeCode(getNo(null, CpRecharge.class.getSimpleName(), "rechargeCode", cpRecharge.getTenantCode()));
        }
    }

    /**
     * Update-path counterpart of setRechargeDefault: only the modification time is refreshed, so
     * creation time and code keep the values already on the model.
     */
    private void setRechargeUpdataDefault(CpRecharge cpRecharge) {
        if (null == cpRecharge) {
            return;
        }
        cpRecharge.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper exceptions are rethrown as ApiException with the
     * cause attached, which stops the caller's flow.
     */
    private void saveRechargeModel(CpRecharge cpRecharge)  throws ApiException {
        if (null == cpRecharge) {
            return;
        }
        try{
            cpRechargeMapper.insert(cpRecharge);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveRechargeModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, a missing row or a mapper error alike, so callers treat all
     * three as not found.
     */
    private CpRecharge getRechargeModelById(Integer rechargeId) {
        if (null == rechargeId) {
            return null;
        }
        try{
            return cpRechargeMapper.selectByPrimaryKey(rechargeId);
        }catch(Exception e){
            logger.error(SYS_CODE+".getRechargeModelById", e);
            return null;
        }
    }

    /**
     * Looks up a row by the keys in the map, here rechargeCode and tenantCode; a null or empty map
     * returns null without querying, and mapper errors are logged and turned into null.
     */
    public CpRecharge getRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try{
            return cpRechargeMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".getRechargeModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed: zero or several matches raise the .num ApiException, while
     * mapper failures raise .ex. A null or empty map does nothing.
     */
    public void delRechargeModelByCode(Map<String, Object> map){
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try{
            i = cpRechargeMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delRechargeModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delRechargeModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delRechargeModelByCode, applied by primary key; a null id returns
     * without deleting anything.
     */
    private void deleteRechargeModel(Integer rechargeId) throws ApiException {
        if (null == rechargeId) {
            return;
        }
        int i = 0;
        try{
            i = cpRechargeMapper.deleteByPrimaryKey(rechargeId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteRechargeModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteRechargeModel.num");
        }
    }

    /**
     * Writes the model back by primary key; failures become ApiException and a null model is
     * ignored.
     */
    private void updateRechargeModel(CpRecharge cpRecharge) throws ApiException {
        if (null == cpRecharge) {
            return ;
        }
        try{
            cpRechargeMapper.updateByPrimaryKeySelective(cpRecharge);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateRechargeModel.ex", e);
        }
    }
    /**
     * Builds the parameter map for the state update; oldDataState is passed to the mapper
     * statement even when null. Entries from expmap are merged last, so an expmap key such as
     * dataState would replace the value placed above. A null id or state returns silently, but
     * zero updated rows raise an ApiException that carries the map.
     */
    private void updateStateRechargeModel(Integer rechargeId, Integer dataState , Integer oldDataState , Map<String,Object> expmap) throws ApiException {
        if (null == rechargeId || null == dataState ) {
            return ;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("rechargeId", rechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }

        int i = 0;
        try{
            i = cpRechargeMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateRechargeModel.ex"+map, e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateRechargeModel.null"+map);
        }
    }

    /**
     * Code-and-tenant variant of updateStateRechargeModel with the same merge order and the same
     * rule that at least one row must change; a blank code or null state returns without touching
     * the database.
     */
    private void updateStateRechargeModelByCode(String rechargeCode,String tenantCode, Integer dataState ,Integer oldDataState , Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(rechargeCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeCode", rechargeCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try{
            i = cpRechargeMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateRechargeModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateRechargeModelByCode.null");
        }
    }


    /**
     * Copies every property of the domain onto the given model, or onto a new one when null, so on
     * update the domain's values overwrite the stored row's. A null domain returns null, and a
     * copy failure returns null after logging.
     */
    private CpRecharge makeRecharge(CpRechargeDomain cpRechargeDomain, CpRecharge cpRecharge) {
        if (null == cpRechargeDomain) {
            return null;
        }
        if(null == cpRecharge){
            cpRecharge = new CpRecharge();
        }
        try {
            BeanUtils.copyAllPropertys(cpRecharge, cpRechargeDomain);
        }catch (Exception e){
            logger.error(SYS_CODE+".makeRecharge", e);
            return null;
        }
        return cpRecharge;
    }

    /**
     * Returns the mapper's page of rows, or null after logging if the query throws.
     */
    private List<CpRecharge> queryRechargeModelPage(Map<String, Object> map) {
        try {
            return cpRechargeMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRechargeModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map; a mapper error is logged and reported as 0.
     */
    private int countRecharge(Map<String, Object> map) {
        int count = 0;
        try {
            count = cpRechargeMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRecharge", e);
        }
        return count;
    }
    /**
     * Creates a recharge and immediately posts a matching trade to the trade engine, then stores
     * the engine's reply as the recharge URL and returns it. The steps run in order: parse the
     * remark, saveRecharge (validation, bank payment deduction, queueing, state 2), build and send
     * the trade, reload the record and update it. A blank engine reply throws after saveRecharge
     * has already run.
     */
    @Override
    public String saveSendTrade(CpRechargeDomain cpRechargeDomain) {
        Map<String, Object> envmap = new HashMap<>();
        // The incoming remark is read as a JSON object: its remark key becomes the stored remark,
        // and the whole parsed map is later sent as the trade extension.
        if (null != cpRechargeDomain &&StringUtils.isNotBlank(cpRechargeDomain.getRechargeRemark())) {
            envmap = JsonUtil.buildNormalBinder().getJsonToMap(cpRechargeDomain.getRechargeRemark(), String.class, Object.class);
            cpRechargeDomain.setRechargeRemark((String)envmap.get("remark"));
        }
        // The generated recharge code is reused below as business order number, acquire sequence
        // number and business order, so the trade callback can find this record by it.
        String rechargeCode = this.saveRecharge(cpRechargeDomain);
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode());
        ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode());
        ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserinfoCode());
        ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode());
        ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney());
        ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserinfoCode());
        ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserinfoName());
        ptePtradeDomain.setBusinessOrderno(rechargeCode);
        ptePtradeDomain.setAcquireSeqno(rechargeCode);
        // The trade type falls back to 01 when the domain has no fund type.
        if (StringUtils.isBlank(cpRechargeDomain.getFundType())) {
            ptePtradeDomain.setPtradeType("01");
        } else {
            ptePtradeDomain.setPtradeType(cpRechargeDomain.getFundType());
        }
        ptePtradeDomain.setBusinessOrder(rechargeCode);
        ptePtradeDomain.setPaymentMemo("线上充值");
        // Put in after parsing, so it overrides any userPcode that came inside the remark JSON.
        envmap.put("userPcode", cpRechargeDomain.getUserinfoCode());
        ptePtradeDomain.setExtension(JsonUtil.buildNonDefaultBinder().toJson(envmap));
        ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
        ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());
        ptePtradeDomain.setPaymentTecode("");
        // Both routes name the callback served by updateRechargeStatubyTrade, which reads
        // businessOrderno to find this recharge.
        ptePtradeDomain.setPaymentReturnurl("cp.recharge.updateRechargeStatubyTrade");
        ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
        // ConcurrentHashMap rejects null keys and values, so the serialised trade string placed
        // here must be non-null.
        Map<String, Object> queryMap = new ConcurrentHashMap();
        queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
        logger.info(SYS_CODE + ".saveRecharge.pte.ptrade.savePtrade.参数",JSONObject.toJSONString(queryMap));
        // Synchronous call to the trade engine; its string reply is what this method returns and
        // saves as rechargeUrl.
        String result = this.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
        if (StringUtils.isBlank(result)) {
            throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", "调用交易引擎失败！");
        }else{
            Map<String, Object> mapStr = new HashMap<>();
            mapStr.put("rechargeCode",rechargeCode);
            mapStr.put("tenantCode",cpRechargeDomain.getTenantCode());
            // Reloaded so the update below has the stored id and fields; a failed copy is only
            // logged, leaving a domain that holds little beyond the URL and id set next.
            CpRecharge rechargeByCode = getRechargeByCode(mapStr);
            CpRechargeDomain cpRechargeDomain1 = new CpRechargeDomain();
            try {
                BeanUtils.copyAllPropertys(cpRechargeDomain1, rechargeByCode);
            }catch (Exception e){
                logger.error(SYS_CODE+".makeRecharge", e);
            }
            cpRechargeDomain1.setRechargeUrl(result);
            cpRechargeDomain1.setRechargeId(rechargeByCode.getRechargeId());
            // updateRecharge runs checkRecharge again, so the reloaded row must still carry money,
            // channel code, account id and tenant.
            this.updateRecharge(cpRechargeDomain1);
            return result;
        }
    }

    /**
     * 充值
     * @param cpRechargeDomain cpRechargeDomain
     * @return rechargeCode
     * @throws ApiException 异常
     */
    public  String saveRechargeNew(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // Inserts a recharge with validation and defaults only: unlike saveRecharge it touches no
        // bank payment, queues nothing and leaves dataState at 0 unless the domain set one.
        // Returns the stored or generated recharge code.
        String msg = this.checkRecharge(cpRechargeDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveRechargeNew.checkRecharge", msg);
        }
        CpRecharge cpRecharge = this.makeRecharge(cpRechargeDomain, null);
        this.setRechargeDefault(cpRecharge);
        if(null == cpRechargeDomain.getRechargeMoney()){
            cpRechargeDomain.setRechargeMoney(BigDecimal.ZERO);
        }
        this.saveRechargeModel(cpRecharge);
        return cpRecharge.getRechargeCode();
    }

    /**
     * Full creation path: validate, insert, deduct the amount from the bank payment named by
     * rechargeOpcode, queue an insert send record, then move the record to state 2 through
     * updateRechargeStateByCodeNew. That last step posts a trade or credit-list entry for mode 1
     * records of types 01 to 05. The bank payment checks run after the insert has already been
     * issued.
     */
    @Override
    public String saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
        String msg = this.checkRecharge(cpRechargeDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveRecharge.checkRecharge", msg);
        }
        CpRecharge cpRecharge = this.makeRecharge(cpRechargeDomain, null);
        this.setRechargeDefault(cpRecharge);
        if(null == cpRechargeDomain.getRechargeMoney()){
            cpRechargeDomain.setRechargeMoney(BigDecimal.ZERO);
        }
        this.saveRechargeModel(cpRecharge);
        Map<String, Object> map = new HashMap<>();
        // This creation path sends type 0, while the restoring paths send type 1; the dataState
        // key is added after the balance check below.
        map.put("type","0");
        map.put("tenantCode",cpRechargeDomain.getTenantCode());
        map.put("rechargeMoney",cpRechargeDomain.getRechargeMoney());
        map.put("bankcommissionMoney",cpRechargeDomain.getBankcommissionMoney());
        // The bank payment is found by tenant and rechargeOpcode; a missing one is logged and
        // raised with the opcode as the message.
        CpBankPayment cpBankPayment = cpBankPaymentService.getbankPaymentByCode(cpRecharge.getTenantCode(), cpRecharge.getRechargeOpcode());
        if(null ==cpBankPayment){
            logger.error(SYS_CODE+".saveRecharge.checkRecharge.cpBankPayment", cpRecharge.getTenantCode()+"="+cpRecharge.getRechargeOpcode());
            throw new ApiException(SYS_CODE+".saveRecharge.checkRecharge.cpBankPayment", cpRecharge.getRechargeOpcode());
        }
        if(null == cpBankPayment.getRemainMoney()){
            cpBankPayment.setRemainMoney(BigDecimal.ZERO);
        }

        // Remaining money minus this recharge decides the bank payment state. With remaining 1000,
        // a recharge of 300 leaves 700 and sets 1, and a recharge of 1000 leaves 0 and sets 2. A
        // recharge of 1200 goes negative and throws, with both amounts and the opcode in the
        // message.
        BigDecimal subtract = cpBankPayment.getRemainMoney().subtract(cpRechargeDomain.getRechargeMoney());
        if(subtract.compareTo(BigDecimal.ZERO)<0){
            throw new ApiException(SYS_CODE+".saveRecharge.checkRecharge.subtract", cpBankPayment.getRemainMoney()+"=="+cpRechargeDomain.getRechargeMoney()+"=="+cpRecharge.getRechargeOpcode());
        }else if(subtract.compareTo(BigDecimal.ZERO)>0){
            map.put("dataState","1");
        }else if(subtract.compareTo(BigDecimal.ZERO)==0){
            map.put("dataState","2");
        }
        // Sent with tenant, money, commission, type and the chosen dataState; how the remaining
        // money is reduced is left to the bank payment service.
        cpBankPaymentService.updatebankPaymentByBankpaymentCode(cpRecharge.getTenantCode(), cpRecharge.getRechargeOpcode(),map);


        List<CpRecharge>  list = new ArrayList<CpRecharge>();
        list.add(cpRecharge);
        // Persists one insert-direction send record for the new row and hands the saved list to a
        // put thread on the shared sender; a null or empty list skips queueing.
        List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsend(list, "insert");
        if(ListUtil.isNotEmpty(cpRechargeSendList)){
            getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
        }
        // oldDataState is null here; which follow-up runs in updateRechargeStateByCodeNew depends
        // on this record's rechargeType and rechargeMode.
        this.updateRechargeStateByCodeNew(cpRecharge.getRechargeCode(), cpRecharge.getTenantCode(), 2, null,null);

        return cpRecharge.getRechargeCode();
    }

    /**
     * Lazily builds the shared SendService under the static lock: the first caller fetches the
     * internalRouter bean from the Spring context and registers 50 SendPollThread workers, and
     * later callers get the same instance. The Spring context must be up before the first call,
     * since the router bean is read from it.
     */
    public static SendService getSendService(){
        synchronized(lock){
            if(null == sendService){
                sendService=new SendService((InternalRouter)SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                 }
            }
            return sendService;
        }

    }

    /**
     * Turns each recharge into a send domain of type cpRecharge with the given direction and the
     * whole record as JSON payload, then saves them in one batch and returns what the send service
     * stored. A null or empty input returns null, which callers check before queueing.
     */
    private List<CpRechargeSend> buidPmChannelsend(List<CpRecharge> pmPromotionList, String dri) {
        if(ListUtil.isEmpty(pmPromotionList)){
            return null;
        }
        List<CpRechargeSend> pmChannelsendList = new ArrayList<CpRechargeSend>();

        List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList<CpRechargeSendDomain>();
        for (CpRecharge promotion : pmPromotionList) {
            CpRechargeSendDomain pmChannelsendDomain = new CpRechargeSendDomain();
            pmChannelsendDomain.setChannelsendOpcode(promotion.getRechargeCode());
            pmChannelsendDomain.setChannelsendType("cpRecharge");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
            pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
        }
        pmChannelsendList = this.cpRechargeSendService.saveCrpChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Sets the new state by code and tenant, reloads the row, then runs at most one follow-up,
     * because the branches test different dataState values. -1 on a mode 1 record returns the
     * amount to the bank payment. 2 on a mode 1 record posts a trade for types 01 to 03, or a
     * credit-list entry for types 04 and 05 and then advances to 5. 5 on a mode 0 record posts a
     * trade. The passed map becomes the trade extension.
     */
    public void updateRechargeStateByCodeNew(String rechargeCode, String tenantCode, Integer dataState ,Integer oldDataState , Map<String,Object> map) throws ApiException {
        this.updateStateRechargeModelByCode(rechargeCode, tenantCode, dataState,oldDataState , map);
        Map<String, Object> mapRechargeCode = new HashMap<>();
        mapRechargeCode.put("rechargeCode", rechargeCode);
        mapRechargeCode.put("tenantCode", tenantCode);
        CpRecharge cpRecharge = getRechargeByCode(mapRechargeCode);
        if(null ==cpRecharge){
            throw new ApiException(SYS_CODE+".updateRechargeStateByCodeNew.null");
        }
        Integer rechargeId=cpRecharge.getRechargeId();
        // rechargeMode must be non-null on the stored row, because equals is called on it
        // directly.
        if(-1 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            if(null == cpRecharge.getRechargeMoney()){
                cpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            // Reverse of the saveRecharge deduction: type 1, with tenant, commission and money,
            // goes to the same bank payment update.
            Map<String, Object> mapstr = new HashMap<>();
            mapstr.put("type","1");
            mapstr.put("tenantCode",cpRecharge.getTenantCode());
            mapstr.put("bankcommissionMoney",cpRecharge.getBankcommissionMoney());
            mapstr.put("rechargeMoney",cpRecharge.getRechargeMoney());
            CpBankPayment cpBankPayment = cpBankPaymentService.getbankPaymentByCode(cpRecharge.getTenantCode(),cpRecharge.getRechargeOpcode());
            if(null ==cpBankPayment){
                logger.error(SYS_CODE+".updateRechargeStateByCodeNew.updateRechargeStateByCodeNew.cpBankPayment", cpRecharge.getTenantCode()+"="+cpRecharge.getRechargeOpcode());
                throw new ApiException(SYS_CODE+".updateRechargeStateByCodeNew.checkRecharge.cpBankPayment",  cpRecharge.getRechargeOpcode());
            }
            if(null == cpBankPayment.getRemainMoney()){
                cpBankPayment.setRemainMoney(BigDecimal.ZERO);
            }
            if(null == cpBankPayment.getAmountMoney()){
                cpBankPayment.setAmountMoney(BigDecimal.ZERO);
            }
            // The new remaining amount is the old remaining plus this recharge. With total 1000,
            // remaining 700 and recharge 300 the sum equals the total and sets 0; remaining 200
            // gives 500, below the total, and sets 1; a sum above the total adds no dataState key
            // at all.
            BigDecimal money = cpBankPayment.getRemainMoney().add(cpRecharge.getRechargeMoney());
            BigDecimal amountMoney = cpBankPayment.getAmountMoney();
            if (money.compareTo(amountMoney) == 0) {
                mapstr.put("dataState","0");
            }
            if (amountMoney.compareTo(money) >0) {
                mapstr.put("dataState","1");
            }
            cpBankPaymentService.updatebankPaymentByBankpaymentCode(cpRecharge.getTenantCode(), cpRecharge.getRechargeOpcode(),mapstr);
        }
        // Types 01 to 03 on a mode 1 record reaching state 2 post a trade to the engine, then
        // queue an update-direction send record.
        if (("01".equals(cpRecharge.getRechargeType()) || "02".equals(cpRecharge.getRechargeType())||"03".equals(cpRecharge.getRechargeType()))&& 2 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            sendPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
        }
        // Types 04 and 05 go to the credit-list route instead of the trade engine; the record then
        // moves to 5, passing 2 as the expected old state.
        if (("04".equals(cpRecharge.getRechargeType()) || "05".equals(cpRecharge.getRechargeType()))&& 2 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            sendCrpPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
            this.updateStateRechargeModel(rechargeId, 5, dataState, null);
        }

//线下充值回调
        if (5 == dataState.intValue() && cpRecharge.getRechargeMode().equals("0")) {
            sendPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
        }



    }

    /**
     * Id-based twin of updateRechargeStateByCodeNew, called by the trade callback. It differs in
     * two ways: the restore map for state -1 carries only type and money, and the 04/05 branch
     * moves the record to 5 with a null old state.
     */
    @Override
    public   void updateRechargeState(Integer rechargeId, Integer dataState ,Integer oldDataState, Map<String,Object> map) throws ApiException {
        this.updateStateRechargeModel(rechargeId, dataState, oldDataState,map);
        CpRecharge cpRecharge = this.getRecharge(rechargeId);
        if(null ==cpRecharge){
            throw new ApiException(SYS_CODE+".updateRechargeState.null");
        }
        // Same restore arithmetic as in updateRechargeStateByCodeNew: remaining plus this
        // recharge, compared with the total amount.
        if(-1 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            if(null == cpRecharge.getRechargeMoney()){
                cpRecharge.setRechargeMoney(BigDecimal.ZERO);
            }
            Map<String, Object> mapstr = new HashMap<>();
            mapstr.put("type","1");
            mapstr.put("rechargeMoney",cpRecharge.getRechargeMoney());
            CpBankPayment cpBankPayment = cpBankPaymentService.getbankPaymentByCode(cpRecharge.getTenantCode(),cpRecharge.getRechargeOpcode());
            if(null ==cpBankPayment){
                logger.error(SYS_CODE+".saveRecharge.updateRechargeState.cpBankPayment", cpRecharge.getTenantCode()+"="+cpRecharge.getRechargeOpcode());
                throw new ApiException(SYS_CODE+".updateRechargeState.checkRecharge.cpBankPayment",  cpRecharge.getRechargeOpcode());
            }
            if(null == cpBankPayment.getRemainMoney()){
                cpBankPayment.setRemainMoney(BigDecimal.ZERO);
            }
            if(null == cpBankPayment.getAmountMoney()){
                cpBankPayment.setAmountMoney(BigDecimal.ZERO);
            }
            BigDecimal money = cpBankPayment.getRemainMoney().add(cpRecharge.getRechargeMoney());
            BigDecimal amountMoney = cpBankPayment.getAmountMoney();
            if (money.compareTo(amountMoney) == 0) {
                mapstr.put("dataState","0");
            }
            if (amountMoney.compareTo(money) >0) {
                mapstr.put("dataState","1");
            }
            cpBankPaymentService.updatebankPaymentByBankpaymentCode(cpRecharge.getTenantCode(), cpRecharge.getRechargeOpcode(),mapstr);
        }
        if (("01".equals(cpRecharge.getRechargeType()) || "02".equals(cpRecharge.getRechargeType())||"03".equals(cpRecharge.getRechargeType()))&& 2 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            sendPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
        }
//线上充值回调
        if (("04".equals(cpRecharge.getRechargeType()) || "05".equals(cpRecharge.getRechargeType()))&& 2 == dataState.intValue() && cpRecharge.getRechargeMode().equals("1")) {
            // After the credit-list call and queueing, the row advances to 5 with no expected old
            // state.
            sendCrpPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
            this.updateStateRechargeModel(rechargeId, 5, null, null);
        }

//线下充值回调
        if (5 == dataState.intValue() && cpRecharge.getRechargeMode().equals("0")) {
            // A mode 0 record at state 5 posts a trade through sendPay and queues an update
            // record, as in the code-based variant.
            sendPay(cpRecharge, map);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "update");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
        }
    }
    /**
     * Builds the lookup key as tenant-typeIcode-codeIcode, with appmanageIcode appended to both
     * type and code: tenant T, type A, code B and icode 1 give T-A1-B1. A null icode is
     * concatenated as the text null. A blank tenant, type or code returns null without reading.
     */
    public String getDdFalgSetting(String tenantCode,String flagSettingType,String flagSettingCode,String appmanageIcode){
        if(StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field =tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
        String value=getRedisValue(field);
       return value;
    }

    /**
     * Reads one field from the distributed map named DdFalgSetting-key through SupDisUtil.
     */
    public String getRedisValue(String key){
        String redisValue = SupDisUtil.getMap("DdFalgSetting-key",key);
        return redisValue;
    }


    /**
     * Builds send records the same way as buidPmChannelsend: one cpRecharge record per recharge,
     * with the given direction and the row as JSON, saved as a batch; empty input returns null.
     */
    private List<CpRechargeSend> buidPmChannelsendStr(List<CpRecharge> crpRechargeList, String dri) {
        if(ListUtil.isEmpty(crpRechargeList)){
            return null;
        }

        List<CpRechargeSendDomain> disChannelsendDomainList = new ArrayList<CpRechargeSendDomain>();
        for (CpRecharge recharge : crpRechargeList) {
            CpRechargeSendDomain crpChannelsendDomain = new CpRechargeSendDomain();
            crpChannelsendDomain.setChannelsendOpcode(recharge.getRechargeCode());
            crpChannelsendDomain.setChannelsendType("cpRecharge");
            crpChannelsendDomain.setChannelsendDir(dri);
            crpChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(recharge));
            crpChannelsendDomain.setTenantCode(recharge.getTenantCode());
            disChannelsendDomainList.add(crpChannelsendDomain);
        }
        List<CpRechargeSend> pmChannelsendList  = this.cpRechargeSendService.saveCrpChannelsendBatch(disChannelsendDomainList);
        return pmChannelsendList;
    }

    /**
     * Updates the state by code. Only when the new state is 2 does it reload the row and post a
     * trade, with no check of rechargeMode or rechargeType and no send record queued. A row
     * missing after a state 2 update raises an ApiException.
     */
    public  void updateRechargeStateByCode(String rechargeCode, String tenantCode, Integer dataState , Integer oldDataState , Map<String,Object> map) throws ApiException {
        this.updateStateRechargeModelByCode(rechargeCode,tenantCode, dataState,oldDataState , map);
        if(2 == dataState.intValue()){
            CpRecharge cpRecharge = getRechargeByCode(this.getQueryParamMap("rechargeCode,tenantCode", new Object[]{rechargeCode, tenantCode}));
            if(null ==cpRecharge){
                throw new ApiException(SYS_CODE+".updateRechargeStateByCode.null");
            }
            this.sendPay(cpRecharge, map);
        }
    }
    /**
     * Builds the two-sided participant list for a trade. The buyer side derives its channel from
     * the first character of userinfoCode: a code starting with 2 and fund type 01 give channel 02
     * and classify code 201. A bank side is added only when the recharge names a channel, carrying
     * that channel and, if present, its classify code. Both sides carry the full recharge money,
     * and userinfoCode must be non-empty or substring throws.
     */
    private PtradeBean makeParticipant(CpRecharge cpRecharge) {
        if(null == cpRecharge){
            return null;
        }
        PtradeBean pb = new PtradeBean();
        String fundType = cpRecharge.getFundType();
        // A blank fund type defaults to 01 for both participants.
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }

        pb.setTenantCode(cpRecharge.getTenantCode());
        pb.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());
        pb.setFchannelMode("0");

        List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
        String code = cpRecharge.getUserinfoCode().substring(0, 1);
        PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
        pd1.setDicActorCode("BUY_B");
        pd1.setFaccountId(cpRecharge.getFaccountId());
        pd1.setFchannelCode("0" + code);
        pd1.setFchannelClassifyCode(code + fundType);
        pd1.setOrderAmount(cpRecharge.getRechargeMoney());
        pd1.setFundType(fundType);
        partList.add(pd1);
        pb.setPartList(partList);

        // 支出渠道
        if(StringUtils.isNotBlank(cpRecharge.getFchannelCode())){
            PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
            pd2.setDicActorCode("BANK");
            pd2.setFundType(fundType);
            pd2.setFchannelCode(cpRecharge.getFchannelCode());
            if(StringUtils.isNotBlank(cpRecharge.getFchannelClassifyCode())){
                pd2.setFchannelClassifyCode(cpRecharge.getFchannelClassifyCode());
            }
            pd2.setOrderAmount(cpRecharge.getRechargeMoney());
            partList.add(pd2);
        }
        return pb;
    }
    /**
     * Posts a reversal entry to the credit-list route: direction 1, type 7 and the positive amount
     * passed in, since the cancel record itself carries the negated money. The classify code is
     * DCRP for type 04, GCRP for type 05 whose classify code is AKB2BGCRP, and CRP for other type
     * 05; other types send none. A failing remote call is rethrown as ApiException with the cause
     * in its message.
     */
    private void  sendCancelCrpPay(CpRecharge cpRecharge,BigDecimal rechargeSmoney){
        if(null == cpRecharge){
            return;
        }
        CrpUrechargelistDomain crpUrechargelistDomain =new CrpUrechargelistDomain();
        crpUrechargelistDomain.setUserinfoCode(cpRecharge.getUserinfoCode());
        crpUrechargelistDomain.setUrechargeCode(cpRecharge.getFaccountId());
        crpUrechargelistDomain.setUserinfoName(cpRecharge.getUserinfoName());
        crpUrechargelistDomain.setRechargeOpcode(cpRecharge.getRechargeCode());
        crpUrechargelistDomain.setTenantCode(cpRecharge.getTenantCode());
        crpUrechargelistDomain.setRechargeSmoney(rechargeSmoney);
        crpUrechargelistDomain.setUrechargelistDir("1");
        crpUrechargelistDomain.setRechargeType("7");
        if("04".equals(cpRecharge.getRechargeType())) {
            crpUrechargelistDomain.setFchannelClassifyCode("DCRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        if("05".equals(cpRecharge.getRechargeType()) && "AKB2BGCRP".equals(cpRecharge.getFchannelClassifyCode())){
            crpUrechargelistDomain.setFchannelClassifyCode("GCRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        if("05".equals(cpRecharge.getRechargeType()) && !"AKB2BGCRP".equals(cpRecharge.getFchannelClassifyCode())){
            crpUrechargelistDomain.setFchannelClassifyCode("CRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        Map<String, Object> paramMap = new HashMap<>();
        try {
            paramMap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
            this.internalInvoke("crp.crpRecharge.updateCrpRechargeListByContractB2B",paramMap);
        } catch (ApiException e) {
            throw new ApiException(SYS_CODE + "sendCancelCrpPay", "调用交易引擎失败！" + e);

        }

    }
    /**
     * Forward counterpart of sendCancelCrpPay: direction 0, type 2 and the record's own money,
     * with the same classify-code choice by rechargeType and the same route.
     */
    private void  sendCrpPay(CpRecharge cpRecharge,Map<String, Object> map){
        if(null == cpRecharge){
            return;
        }
        CrpUrechargelistDomain crpUrechargelistDomain =new CrpUrechargelistDomain();
        crpUrechargelistDomain.setUserinfoCode(cpRecharge.getUserinfoCode());
        crpUrechargelistDomain.setUrechargeCode(cpRecharge.getFaccountId());
        crpUrechargelistDomain.setUserinfoName(cpRecharge.getUserinfoName());
        crpUrechargelistDomain.setRechargeOpcode(cpRecharge.getRechargeCode());
        crpUrechargelistDomain.setTenantCode(cpRecharge.getTenantCode());
        crpUrechargelistDomain.setRechargeSmoney(cpRecharge.getRechargeMoney());
        crpUrechargelistDomain.setUrechargelistDir("0");
        crpUrechargelistDomain.setRechargeType("2");
        if("04".equals(cpRecharge.getRechargeType())) {
            crpUrechargelistDomain.setFchannelClassifyCode("DCRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        if("05".equals(cpRecharge.getRechargeType()) && "AKB2BGCRP".equals(cpRecharge.getFchannelClassifyCode())){
            crpUrechargelistDomain.setFchannelClassifyCode("GCRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        if("05".equals(cpRecharge.getRechargeType()) && !"AKB2BGCRP".equals(cpRecharge.getFchannelClassifyCode())){
            crpUrechargelistDomain.setFchannelClassifyCode("CRP");
            crpUrechargelistDomain.setRechargeOpno1(cpRecharge.getUserinfoCode());
        }
        Map<String, Object> paramMap = new HashMap<>();
        try {
            paramMap.put("crpUrechargelistDomain", JsonUtil.buildNormalBinder().toJson(crpUrechargelistDomain));
            this.internalInvoke("crp.crpRecharge.updateCrpRechargeListByContractB2B",paramMap);
        } catch (ApiException e) {
            throw new ApiException(SYS_CODE + "sendCrpPay", "调用交易引擎失败！" + e);

        }

    }
    /**
     * Builds and posts a trade for one recharge. The memo is bankcodeName when present, otherwise
     * opcode plus rechargeName, so opcode B1 with no name gives B1 followed by the default
     * recharge text. The business type is rechargeUname or C01. The trade item code comes from a
     * lookup by bankcardCode when one matches, otherwise from PtradpdeEnum by rechargeMode. A
     * blank engine reply throws ApiException.
     */
    private void  sendPay(CpRecharge cpRecharge,Map<String, Object> map){
        if(null == cpRecharge){
            return;
        }
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setOrderOamount(cpRecharge.getRechargeMoney());
        ptePtradeDomain.setOrderAmount(cpRecharge.getRechargeMoney());
        ptePtradeDomain.setPtradeType(cpRecharge.getRechargeType());
        ptePtradeDomain.setAcquireSeqno(cpRecharge.getRechargeCode());
        ptePtradeDomain.setPartnerCode(cpRecharge.getUserinfoCode());//账户
        if(StringUtils.isNotBlank(cpRecharge.getRechargeOpcode())){//银行单据号
            ptePtradeDomain.setBusinessOrderno(cpRecharge.getRechargeCode());
        }else{
            ptePtradeDomain.setBusinessOrderno(cpRecharge.getRechargeCode());
        }
        ptePtradeDomain.setBusinessOrder(cpRecharge.getRechargeCode());//订单号
        if(StringUtils.isNotBlank(cpRecharge.getBankcodeName())){
            ptePtradeDomain.setPaymentMemo(cpRecharge.getBankcodeName());//订单备注
        }else{
            ptePtradeDomain.setPaymentMemo((null == cpRecharge.getRechargeOpcode() ? "" : cpRecharge.getRechargeOpcode()) + (null == cpRecharge.getRechargeName() ? "充值" : cpRecharge.getRechargeName()));//订单备注
        }
        ptePtradeDomain.setOpuserCode(cpRecharge.getUserinfoCode());//扣款账号
        ptePtradeDomain.setOpuserName(cpRecharge.getUserinfoName());
        if(StringUtils.isNotBlank(cpRecharge.getRechargeUname())){ //充值业务类型
            ptePtradeDomain.setBusinessType(cpRecharge.getRechargeUname());
        }else{
            ptePtradeDomain.setBusinessType("C01");
        }
        List<PtePtradpde> ptePtradeList = new ArrayList<>();
        // Looks up trade items by bankcardCode under the fixed tenant code given here; only the
        // first match is used.
        if(StringUtils.isNotBlank(cpRecharge.getBankcardCode())){
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("ptradpdeCode",cpRecharge.getBankcardCode());
            objectMap.put("tenantCode","00000000");
            Map<String, Object> inner = new HashMap<>();
            inner.put("map", JsonUtil.buildNonDefaultBinder().toJson(objectMap));
            String PtradpdePage = this.internalInvoke("pte.ptradpde.queryPtradpdePage", inner);
            // The page is parsed as a raw QueryResult, so its list is serialised again and parsed
            // as PtePtradpde to obtain typed elements.
            QueryResult<PtePtradpde> ptePtradpdeQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(PtradpdePage, QueryResult.class);
            ptePtradeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ptePtradpdeQueryResult.getList()), PtePtradpde.class);

        }

        if(ListUtil.isNotEmpty(ptePtradeList)){
            ptePtradeDomain.setPtradpdeCode(ptePtradeList.get(0).getPtradpdeCode());
        }else {
            // Without a matching item, mode 0 records use the RECHARGE item and any other mode
            // uses RECHARGEULINE.
            if("0".equals(cpRecharge.getRechargeMode())){
                ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());//交易项代码
            }else{
                ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGEULINE.getCode());//交易项代码
            }
        }


        ptePtradeDomain.setTenantCode(cpRecharge.getTenantCode());//租户
        ptePtradeDomain.setMerchantCode(cpRecharge.getUserinfoCode());//商户编码
        ptePtradeDomain.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());
        // The caller's map becomes the trade extension only when it has entries.
        if (null!=map&&!map.isEmpty()) {
            ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(map));
        }
        // Results for this trade come back through the same callback route used in saveSendTrade.
        ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
        PtradeBean ptradeBean = makeParticipant(cpRecharge);
        ptePtradeDomain.setPtradeBean(ptradeBean);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("ptePtradeDomain", JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));

        logger.error(SYS_CODE + ".sendPay.sendPay", JsonUtil.buildNormalBinder().toJson(queryMap));
        String result = this.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
        if (StringUtils.isBlank(result)) {
            throw new ApiException(SYS_CODE + ".sendPay.send", "调用交易引擎失败！");
        }

    }


    /**
     * Validates the domain, requires an existing row by rechargeId, copies the domain over that
     * row, refreshes the modification time and writes it back; a missing row raises a not-found
     * ApiException.
     */
    @Override
    public void updateRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
        String msg = this.checkRecharge(cpRechargeDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateRecharge.checkRecharge", msg);
        }
        CpRecharge oldCpRecharge = this.getRechargeModelById(cpRechargeDomain.getRechargeId());
        if(null ==oldCpRecharge){
            throw new ApiException(SYS_CODE+".updateRecharge.null", "数据为空");
        }
        CpRecharge cpRecharge = this.makeRecharge(cpRechargeDomain, oldCpRecharge);
        this.setRechargeUpdataDefault(cpRecharge);
        this.updateRechargeModel(cpRecharge);
    }

    /**
     * Plain lookup by id; returns null for a null id, a missing row or a mapper error.
     */
    @Override
    public CpRecharge getRecharge(Integer rechargeId) {
        return this.getRechargeModelById(rechargeId);
    }

    /**
     * Refuses to delete a mode 0 record or one in state 2; otherwise removes exactly one row by
     * id. rechargeMode and dataState must be non-null on the stored row.
     */
    @Override
    public void deleteRecharge(Integer rechargeId) throws ApiException {
        CpRecharge cpRecharge = this.getRechargeModelById(rechargeId);
        if(null ==cpRecharge){
            throw new ApiException(SYS_CODE+".updateRecharge.null","数据不存在！");
        }
        if(cpRecharge.getRechargeMode().equals("0") || cpRecharge.getDataState().intValue() == 2){
            throw new ApiException(SYS_CODE+".updateRecharge.null","数据不能删除！");
        }
        this.deleteRechargeModel(rechargeId);
    }

    /**
     * Runs the list query and the count with the same filter map; a failing list query gives a
     * null list next to the count, and a failing count gives 0.
     */
    @Override
    public QueryResult<CpRecharge> queryRechargePage(Map<String, Object> map) {
        List<CpRecharge> cpRechargeList = this.queryRechargeModelPage(map);
        QueryResult<CpRecharge> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRecharge(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cpRechargeList);
        return queryResult;
    }

    /**
     * Delegates to getRechargeModelByCode with the same null rules.
     */
    @Override
    public CpRecharge getRechargeByCode(Map<String, Object> map) {
        return this.getRechargeModelByCode(map);
    }

    /**
     * Delegates; exactly one row must be deleted or an ApiException is raised.
     */
    @Override
    public void delRechargeByCode(Map<String, Object> map) throws ApiException {
        this.delRechargeModelByCode(map);
    }

    /**
     * Trade engine callback: it takes businessOrderno as the recharge code, plus tenantCode and
     * dataState, and dataState must arrive as an Integer or the cast throws. A missing code or
     * state returns false, and an unknown record throws. Otherwise updateRechargeState runs with
     * the stored state as the old one, and the method returns true.
     */
    @Override
    public boolean updateRechargeStatubyTrade(Map<String, Object> map) {
        if(map==null){
            logger.error(SYS_CODE + ".updateRechargeStatubyTrade.null","参数为空！");
            return false;
        }
        logger.info(SYS_CODE+".updateRechargeStatubyTrade.map", JsonUtil.buildNormalBinder().toJson(map));
        String rechargeCode=null;
        String tenantCode=null;
        Integer dataState=null;
        if(map.get("businessOrderno")!=null){
            rechargeCode=(String)(map.get("businessOrderno"));
        }

        if(map.get("tenantCode")!=null){
            tenantCode=(String)(map.get("tenantCode"));
        }
        if(map.get("dataState")!=null){
            dataState=(Integer)(map.get("dataState"));
        }

        if(StringUtils.isBlank(rechargeCode)||dataState==null){
            logger.error(SYS_CODE + ".updateRechargeStatubyTrade.null","rechargeCode or dataState is null！");
            return false;
        }else{
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("rechargeCode",rechargeCode);
            pmap.put("tenantCode",tenantCode);
            CpRecharge cpRecharge = getRechargeByCode(pmap);
            if(cpRecharge==null){
                throw new ApiException(SYS_CODE + ".updateRechargeStatubyTrade.null","查询订单信息失败！");
            }else{
                if(dataState==cpRecharge.getDataState()){
                    return true;
                }
                this.updateRechargeState(cpRecharge.getRechargeId(),dataState,cpRecharge.getDataState(),null);
                return true;
            }
        }
    }

    @Override
    public void saveRechargeTradeBack(String rechargeCode,String tenantCode) {
        if(StringUtils.isBlank(rechargeCode)){
            throw new ApiException(SYS_CODE+".saveRechargeTradeBack.null","数据不能删除！");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeCode",rechargeCode);
        map.put("tenantCode",tenantCode);
        map.put("dataState",2);

        CpRecharge recharge = getRechargeByCode(map);
        if(recharge==null){
            throw new ApiException(SYS_CODE+".saveRechargeTradeBack.null","数据不能删除！");
        }
        //退款
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode",tenantCode);
        queryMap.put("acquireSeqno",rechargeCode);
        queryMap.put("ptradpdeCode","CHARGEBACK");
        String result = this.internalInvoke("pte.ptrade.saveParticipantByPtradeBack", queryMap);
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE + ".saveRechargeTradeBack.send", "调用交易引擎失败！");
        }
        recharge.setDataState(3);
        this.updateRechargeModel(recharge);
    }

    /**
     * Mode 1 recharge for a user. For user errors it returns text rather than throwing: null for a
     * null domain, and short messages for a blank user code, an unknown user or a missing account.
     * On success the record is created by saveRecharge, including the bank payment deduction, and
     * then set to state 2 through updateRechargeStateByCode, which posts a trade.
     */
    @Override
    public String saveRechargeOne(CpRechargeDomain cpRechargeDomain) throws ApiException {
        logger.error(SYS_CODE + ".saveRechargeOne", "进入了saveRechargeOne方法");
        if(null == cpRechargeDomain){
            return null;
        }
        if(StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())){
            return "用户代码为空";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = this.getUmUserinfoDomainBean(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if(null == umUserinfoDomainBean){
            return "用户不存在";
        }
        // rechargeOpcode selects the bank payment in saveRecharge, so it falls back to
        // rechargeCode when only the latter was given.
        if(StringUtils.isBlank(cpRechargeDomain.getRechargeOpcode())&&StringUtils.isNotBlank(cpRechargeDomain.getRechargeCode())){
            cpRechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeCode());
        }
        cpRechargeDomain.setRechargeMode("1");
        cpRechargeDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());
        if(StringUtils.isBlank(cpRechargeDomain.getRechargeType())){
            cpRechargeDomain.setRechargeType("Z1");
        }
        if(StringUtils.isBlank(cpRechargeDomain.getFundType())){
            cpRechargeDomain.setFundType("01");
        }


        // The first character of userinfoCode is kept as the recharge category and picks the
        // account type below.
        String type = cpRechargeDomain.getUserinfoCode().substring(0, 1);
        cpRechargeDomain.setRechargeCategory(type);
        String fundType = cpRechargeDomain.getFundType();
        if(StringUtils.isBlank(fundType)){
            fundType = "01";
        }

        // 查询充值账户
        String faccountType = "1"+fundType;
        // The account type is 1 followed by the fund type, unless the user code starts with 2:
        // fund 01 gives 101, or 201 for a code starting with 2.
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        // Account and channel fields are filled only when no account id was supplied; the channel
        // code is then 0 plus the code's first character and the payment mode web.
        if(StringUtils.isBlank(cpRechargeDomain.getFaccountId()) && StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())){
            VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(cpRechargeDomain.getUserinfoCode(), faccountType,cpRechargeDomain.getTenantCode());
            if(null == vdFaccountInfo){
                return "用户账户为空";
            }
            cpRechargeDomain.setFchannelClassifyCode(faccountType);
            cpRechargeDomain.setFchannelCode("0"+type);
            cpRechargeDomain.setFchannelPmodeCode("web");
            cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
            cpRechargeDomain.setRechargeName(vdFaccountInfo.getFaccountOuterName());
        }

        // saveRecharge throws rather than returning a message, so validation and bank payment
        // failures reach the caller as exceptions.
        String code = this.saveRecharge(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOne", "saveRecharge方法执行完毕");
        this.updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
        return "success";
    }

    /**
     * 查询用户信息
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode, String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", tenantCode);
        UmUserinfoDomainBean umUserinfoDomainBean =(UmUserinfoDomainBean) this.getForObject("um.user.getUserinfoByCode", UmUserinfoDomainBean.class, pmap);
        return umUserinfoDomainBean;
    }

    /**
     * Returns the first outer account that the vd.faccount.queryOuterFaccount route lists for
     * merchant, type and tenant, or null when the list is empty.
     */
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);

        List<VdFaccountInfo> list = (List<VdFaccountInfo>) this.readObj("vd.faccount.queryOuterFaccount",
                pmap, "list", new Object[]{VdFaccountInfo.class});
        if(ListUtil.isEmpty(list)){
            return null;
        }else{
            return list.get(0);
        }
    }
    private VdFaccountInfo savecrpRe(String merchantCode, String faccountType, String tenantCode) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("merchantCode", merchantCode);
        pmap.put("faccountType", faccountType);
        pmap.put("tenantCode", tenantCode);
        List<VdFaccountInfo> list = (List<VdFaccountInfo>) this.readObj("vd.faccount.queryOuterFaccount",
                pmap, "list", new Object[]{VdFaccountInfo.class});
        if(ListUtil.isEmpty(list)){
            return null;
        }else{
            return list.get(0);
        }
    }



    /**
     * Parses the JSON with the non-default binder and passes the result to saveRechargeOne, which
     * returns null for a null domain.
     */
    @Override
    public String saveRechargeOneForString(String cpRechargeDomainStr)throws ApiException {
        CpRechargeDomain rechargeDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(cpRechargeDomainStr, CpRechargeDomain.class);
        return this.saveRechargeOne(rechargeDomain);
    }

    /**
     * Aggregate query for the given filter; mapper errors are logged and null is returned.
     */
    @Override
    public Map<String, Object> queryRechargeSum(Map<String, Object> map) {
        try{
            return cpRechargeMapper.queryRechargeSum(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".queryContractModelSumModel", e);
            return null;
        }
    }

    /**
     * Sets the state and, only for state 2, moves the recharge amount into the user's account
     * subset and credit record. It loads fund-type 02 credit records, the outer account and its
     * fund-type 02 subsets, saves a detail line for the amount, and then branches on fund type 02
     * and the sign of the money. Any other fund type, or a zero amount, posts a trade instead.
     * rechargeMoney and userinfoCode must be non-null.
     */
    @Override
    public void updateRechargeStatebalance(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        BigDecimal balance = BigDecimal.ZERO;
        this.updateStateRechargeModel(rechargeId, dataState, oldDataState,map);
        if (2 == dataState.intValue()){
            CpRecharge cpRecharge = this.getRecharge(rechargeId);
            if(null ==cpRecharge){
                throw new ApiException(SYS_CODE+".updateRechargeState.null");
            }
            // The account type follows the same rule as in saveRechargeOne: 1 or 2, by the user
            // code's first character, followed by the fund type.
            String type = cpRecharge.getUserinfoCode().substring(0, 1);
            String fundType = cpRecharge.getFundType();
            if (StringUtils.isBlank(fundType)) {
                fundType = "01";
            }
            String faccountType = "1" + fundType;
            if ("2".equals(type)) {
                faccountType = "2" + fundType;
            }

            //更新挂账
            Map smap = new HashMap();
            Map crpmap = new HashMap();
            crpmap.put("fundType", "02");
            crpmap.put("userinfoCode", cpRecharge.getUserinfoCode());
            crpmap.put("tenantCode", cpRecharge.getTenantCode());
            smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
            // Credit records are read before any change, so the branches below work from this
            // snapshot.
            String jsons = this.internalInvoke("crp.send.queryCrpUrechargePage", smap);
            QueryResult crpUrecharge = JsonUtil.buildNormalBinder().getJsonToObject(jsons, QueryResult.class);
            List<CrpUrecharge> crpUrechargeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(crpUrecharge.getList()), CrpUrecharge.class);

            logger.error("crpUrechargeList++" + JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeList));
            //更新余额
            VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(cpRecharge.getUserinfoCode(), faccountType, cpRecharge.getTenantCode());
            logger.error("vdFaccountInfo+++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
            if (null == vdFaccountInfo) {
                throw new ApiException(SYS_CODE + ".vdFaccountInfo.null");
            }
            smap.clear();
            crpmap.clear();
            crpmap.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
            crpmap.put("fundType", "02");
            crpmap.put("tenantCode", vdFaccountInfo.getTenantCode());
            smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
            // A blank reply or an empty subset list stops the method with an ApiException before
            // the detail line is saved.
            String vdjson = this.internalInvoke("vd.faccountOuter.queryFaccountOuterSubsetPage", smap);
            if (StringUtils.isBlank(vdjson)) {
                logger.error(SYS_CODE + ".queryFaccountOuterSubsetPage.", "-" + JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
                throw new ApiException(SYS_CODE + ".queryFaccountOuterSubsetPage.null");
            }
            QueryResult outerSubsetResult = JsonUtil.buildNormalBinder().getJsonToObject(vdjson, QueryResult.class);
            List<VdFaccountOuterSubset> vdFaccountOuterSubsets = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(outerSubsetResult.getList()), VdFaccountOuterSubset.class);
            logger.error("vdFaccountOuterSubsets+++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterSubsets));
            VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
            if (ListUtil.isEmpty(vdFaccountOuterSubsets)) {
                throw new ApiException(SYS_CODE + ".vdFaccountOuterSubsets.null");
            }
            VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
            // The detail line records the raw recharge money, negative or positive, against the
            // account's fund-type 02 side.
            vdFaccountOuterDtDomain.setOrderAmount(cpRecharge.getRechargeMoney());
            vdFaccountOuterDtDomain.setFundType("02");
            vdFaccountOuterDtDomain.setTenantCode(vdFaccountInfo.getTenantCode());
            vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountInfo.getFaccountOuterNo());
            smap.clear();
            smap.put("vdFaccountOuterDtDomain", JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterDtDomain));
            this.internalInvoke("vd.faccountOuter.saveFaccountOuterDt", smap);
            // For a negative amount the subset is first zeroed, then the balance is the account
            // amount plus the money. With amount 100 and money -150 the balance is -50, which
            // creates a credit record of -50 or adds -50 to the first existing one. With amount
            // 200 the balance is 50, and the subset is set to 50.
            if ("02".equals(fundType) && cpRecharge.getRechargeMoney().compareTo(BigDecimal.ZERO) == -1) {
                vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
                this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                if (StringUtils.isNotBlank(cpRecharge.getUserinfoCode())) {
                    balance = cpRecharge.getRechargeMoney().add(vdFaccountInfo.getFaccountAmount());
                    if (balance.compareTo(BigDecimal.ZERO) == -1) {
                        if (crpUrechargeList.isEmpty()) {
                            logger.error("添加信保");
                            CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                            crpUrechargeDomain.setRechargeSmoney(balance);
                            crpUrechargeDomain.setFundType("02");
                            crpUrechargeDomain.setUserinfoCode(cpRecharge.getUserinfoCode());
                            crpUrechargeDomain.setTenantCode(cpRecharge.getTenantCode());
                            smap.clear();
                            smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
                            String json = this.internalInvoke("crp.send.saveCrpUrecharge", smap);
                            if (StringUtils.isBlank(json)) {
                                throw new ApiException(SYS_CODE + ".saveCrpUrecharge.", "-" + JsonUtil.buildNormalBinder().toJson(smap));
                            }
                        } else {
                            smap.clear();
                            CrpUrecharge urecharge = crpUrechargeList.get(0);
                            urecharge.setRechargeSmoney(balance.add(urecharge.getRechargeSmoney()));
                            smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(urecharge));
                            String json = this.internalInvoke("crp.send.updateCrpUrecharge", smap);
                            if (StringUtils.isBlank(json)) {
                                logger.error(SYS_CODE + ".json", "updateCrpUrecharge");
                            }
                        }
                    } else {
                        vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(cpRecharge.getRechargeMoney()));
                        this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                    }


                }
            } else if ("02".equals(fundType) && cpRecharge.getRechargeMoney().compareTo(BigDecimal.ZERO) == 1) {
                if (StringUtils.isNotBlank(cpRecharge.getUserinfoCode())) {
                    if(ListUtil.isNotEmpty(crpUrechargeList)){
                        smap.clear();
                        CrpUrecharge userCharge = crpUrechargeList.get(0);
                        BigDecimal smoney = userCharge.getRechargeSmoney().add(cpRecharge.getRechargeMoney());
                        // A result of exactly 0 clears the credit but leaves the subset unchanged.
                        if (smoney.compareTo(BigDecimal.ZERO) >= 0) {
                            userCharge.setRechargeSmoney(BigDecimal.ZERO);
                            smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(userCharge));
                            String json = this.internalInvoke("crp.send.updateCrpUrecharge", smap);
                            if (StringUtils.isBlank(json)) {
                                logger.error(SYS_CODE + ".json", "updateCrpUrecharge");
                            }
                            if (smoney.compareTo(BigDecimal.ZERO) != 0) {
                                vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(smoney));
                                this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                            }

                        } else {
                            smap.clear();
                            userCharge.setRechargeSmoney(smoney);
                            smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(userCharge));
                            String json = this.internalInvoke("crp.send.updateCrpUrecharge", smap);
                            if (StringUtils.isBlank(json)) {
                                logger.error(SYS_CODE + ".json", "updateCrpUrecharge");
                            }
                        }
                    }else{
                        vdFaccountOuterSubset.setFaccountAmount(vdFaccountInfo.getFaccountAmount().add(cpRecharge.getRechargeMoney()));
                        this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                    }


                }
            } else {
                this.sendPay(cpRecharge, map);
            }
        }
    }

    public static void main1(String[] args) {
        BigDecimal a = BigDecimal.ZERO;
        BigDecimal b = BigDecimal.ZERO;
        if (a.compareTo(b) == 1) {
            System.out.println(111);
        }
    }

    /**
     * Batch adjustment over the users returned for the fixed tenant and user filter. For each user
     * with an outer account it subtracts 3 from the fund-type 01 account amount, records a detail
     * line of 3, and writes the result to the first subset. If the result is negative, it zeroes
     * the subset and books the shortfall on the user's credit record instead. Users without an
     * account or without a credit reply are skipped.
     */
    @Override
    public void updateRechargeByvd() throws ApiException {
        Map crpmap = new HashMap();
        Map smap = new HashMap();
        BigDecimal balance = BigDecimal.ZERO;
        crpmap.put("tenantCode", "2019103100000001");
        crpmap.put("userinfoCode", "20000210311924");
        smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
        String userjsons = this.internalInvoke("um.user.queryUserinfoPage", smap);
        if(null == userjsons){
            logger.error("用户不存在"+JsonUtil.buildNonDefaultBinder().toJson(crpmap));
        }
        SupQueryResult userlist = JsonUtil.buildNormalBinder().getJsonToObject(userjsons, SupQueryResult.class);
        logger.error("userlist++" + JsonUtil.buildNonDefaultBinder().toJson(userlist));
        List<UmUserinfoDomainBean> umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(userlist.getList()), UmUserinfoDomainBean.class);
        if(ListUtil.isNotEmpty(umUserinfoReDomainBeanList)){
            for(UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoReDomainBeanList){
                // The account type is 1 or 2, by the code's first character, followed by 01.
                String type = umUserinfoDomainBean.getUserinfoCode().substring(0, 1);
                String fundType="01";
                if (StringUtils.isBlank(fundType)) {
                    fundType = "01";
                }
                String faccountType = "1" + fundType;
                if ("2".equals(type)) {
                    faccountType = "2" + fundType;
                }

                // A user with no outer account is skipped.
                VdFaccountInfo vdFaccountInfo = this.getOuterFaccount(umUserinfoDomainBean.getUserinfoCode(), faccountType, umUserinfoDomainBean.getTenantCode());
                logger.error(SYS_CODE + ".vdFaccountInfo.null");
                if(null == vdFaccountInfo){
                    logger.error(SYS_CODE+".vdFaccountInfo.null");
                    continue;
                }
                logger.error(SYS_CODE+".vdFaccountInfo+++"+JsonUtil.buildNonDefaultBinder().toJson(vdFaccountInfo));
                smap.clear();
                crpmap.clear();
                //查询信保余额
                crpmap.put("fundType", "01");
                crpmap.put("userinfoCode", umUserinfoDomainBean.getUserinfoCode());
                crpmap.put("tenantCode", umUserinfoDomainBean.getTenantCode());
                smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
                String jsons = this.internalInvoke("crp.send.queryCrpUrechargePage", smap);
                if(null == jsons){
                    logger.error("用户不存在"+JsonUtil.buildNonDefaultBinder().toJson(crpmap));
                    continue;
                }
                // The balance is taken from the account amount before any writes: amount 10 gives
                // 7, amount 1 gives -2.
                balance = vdFaccountInfo.getFaccountAmount().add(new BigDecimal(-3));
                QueryResult crpUrecharge = JsonUtil.buildNormalBinder().getJsonToObject(jsons, QueryResult.class);
                List<CrpUrecharge> crpUrechargeList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(crpUrecharge.getList()), CrpUrecharge.class);
                //更新余额
                smap.clear();
                crpmap.clear();
                crpmap.put("faccountOuterNo", vdFaccountInfo.getFaccountOuterNo());
                crpmap.put("fundType", "01");
                crpmap.put("tenantCode", vdFaccountInfo.getTenantCode());
                smap.put("map", JsonUtil.buildNonDefaultBinder().toJson(crpmap));
                String vdjson = this.internalInvoke("vd.faccountOuter.queryFaccountOuterSubsetPage", smap);
                if (StringUtils.isBlank(vdjson)) {
                    logger.error(SYS_CODE + ".queryFaccountOuterSubsetPage.", "-" + JsonUtil.buildNormalBinder().toJson(vdFaccountInfo));
                }
                QueryResult outerSubsetResult = JsonUtil.buildNormalBinder().getJsonToObject(vdjson, QueryResult.class);
                List<VdFaccountOuterSubset> vdFaccountOuterSubsets = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(outerSubsetResult.getList()), VdFaccountOuterSubset.class);

                logger.error("vdFaccountOuterSubsets++" + JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterSubsets));
                VdFaccountOuterDtDomain vdFaccountOuterDtDomain = new VdFaccountOuterDtDomain();
                vdFaccountOuterDtDomain.setOrderAmount(new BigDecimal(3));
                vdFaccountOuterDtDomain.setFundType("01");
                vdFaccountOuterDtDomain.setTenantCode(umUserinfoDomainBean.getTenantCode());
                vdFaccountOuterDtDomain.setFaccountOuterNo(vdFaccountInfo.getFaccountOuterNo());
                smap.put("vdFaccountOuterDtDomain", JsonUtil.buildNonDefaultBinder().toJson(vdFaccountOuterDtDomain));
                this.internalInvoke("vd.faccountOuter.saveFaccountOuterDt", smap);

                // For a negative balance, for example with amount 1, the subset is set to 0, and
                // -2 becomes a new credit record or is added to the first existing one's remaining
                // money.
                if (balance.compareTo(BigDecimal.ZERO) == -1) {

                    if(ListUtil.isNotEmpty(vdFaccountOuterSubsets)){
                        VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
                        vdFaccountOuterSubset.setFaccountAmount(BigDecimal.ZERO);
                        this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                    }
                    if (ListUtil.isEmpty(crpUrechargeList)) {
                        smap.clear();
                        CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                        crpUrechargeDomain.setRechargeSmoney(balance);
                        crpUrechargeDomain.setFundType("01");
                        crpUrechargeDomain.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
                        crpUrechargeDomain.setTenantCode(umUserinfoDomainBean.getTenantCode());
                        smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
                        String json = this.internalInvoke("crp.send.saveCrpUrecharge", smap);
                        if (StringUtils.isBlank(json)) {
                            logger.error(SYS_CODE + ".saveCrpUrecharge.", "-" + JsonUtil.buildNormalBinder().toJson(smap));
                        }
                    } else {
                        smap.clear();
                        CrpUrecharge urecharge = crpUrechargeList.get(0);
                        urecharge.setRechargeSmoney(balance.add(urecharge.getRechargeSmoney()));
                        smap.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(urecharge));
                        String json = this.internalInvoke("crp.send.updateCrpUrecharge", smap);
                        if (StringUtils.isBlank(json)) {
                            logger.error(SYS_CODE + ".json", "updateCrpUrecharge");
                        }
                    }
                } else {
                    // Otherwise the first subset receives the reduced balance, 7 for an amount of
                    // 10; with no subset there is no write.
                    if(ListUtil.isNotEmpty(vdFaccountOuterSubsets)) {
                        VdFaccountOuterSubset vdFaccountOuterSubset = vdFaccountOuterSubsets.get(0);
                        vdFaccountOuterSubset.setFaccountAmount(balance);
                        this.internalInvoke("vd.faccountOuter.updateFaccountOuterSubset", this.getQueryParamMap("vdFaccountOuterSubsetDomain", new Object[]{JsonUtil.buildNormalBinder().toJson(vdFaccountOuterSubset)}));
                    }
                }

            }
        }
    }

    /**
     * Forwards a recharge as a credit record: the domain is copied, total and remaining money are
     * both set to the recharge money, name and opcode fields are remapped from the user and
     * rechargeUname, and a fixed label is set. Returns error when the remote reply is blank or
     * anything in the block throws, and success otherwise.
     */
    @Override
    public String sendRechargeCrp(CpRechargeDomain cpRechargeDomain) throws ApiException {
        logger.error(SYS_CODE+".sendRechargeCrp"+JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain));
        CrpUrechargeDomain crpUrechargeDomain =new CrpUrechargeDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargeDomain, cpRechargeDomain);
            crpUrechargeDomain.setRechargeAllmoney(cpRechargeDomain.getRechargeMoney());
            crpUrechargeDomain.setRechargeSmoney(cpRechargeDomain.getRechargeMoney());
            crpUrechargeDomain.setUserinfoCode(cpRechargeDomain.getUserinfoCode());
            crpUrechargeDomain.setUserinfoName(cpRechargeDomain.getUserName());
            crpUrechargeDomain.setRechargeName2(cpRechargeDomain.getUserinfoName());
            crpUrechargeDomain.setRechargeUrl4(cpRechargeDomain.getRechargeUname());
            crpUrechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeUname());
            crpUrechargeDomain.setRechargeName10("授信返还");
            Map<String, Object> map= new HashMap<>();
            map.put("crpUrechargeDomain", JsonUtil.buildNonDefaultBinder().toJson(crpUrechargeDomain));
            String saveCrpUrecharge = this.internalInvoke("crp.send.sendsaveCrpUrecharge", map);
            if(!StringUtils.isNotBlank(saveCrpUrecharge)){
                return "error";
            }
        }catch (Exception e){
            logger.error(SYS_CODE+".handlerCrpRecharge", e);
            return "error";
        }
        return "success";
    }


    /**
     * 退款单回调
     * @param cpRechargeDomain
     * @return
     */
    @Override
    public String saveRechargeOneRefNew(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // Records a refund callback as a recharge. A blank payment mode defaults to web, a blank
        // account id returns error, and the account must exist or an ApiException is raised. The
        // record is inserted through saveRechargeNew, so no bank payment is touched, and is then
        // set to state 2, which posts a trade.
        logger.error(SYS_CODE + ".saveRechargeOneRefNew", JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        if(null == cpRechargeDomain){
            return null;
        }
        if(StringUtils.isBlank(cpRechargeDomain.getFchannelPmodeCode())){
            cpRechargeDomain.setFchannelPmodeCode("web");
        }

        if(StringUtils.isBlank(cpRechargeDomain.getFaccountId())){
            return "error";
        }

        HashMap<String, Object> parMap = new HashMap<String, Object>();
        parMap.put("faccountOuterNo", cpRechargeDomain.getFaccountId());
        parMap.put("tenantCode", cpRechargeDomain.getTenantCode());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNonNullBinder().toJson(parMap));
        QueryResult<VdFaccountOuter> queryResult = sendReSupObject("vd.faccountOuter.queryFaccountOuterPageNew",map,
                VdFaccountOuter.class);
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
            throw new ApiException(SYS_CODE + ".saveRechargeOneRefNew.setMerchant", "未查询到账户信息!" + map.toString());
        }
        // rechargeType is the second and third characters of the account type, so 201 gives 01;
        // the account type must have at least three characters or substring throws.
        String faccountType = queryResult.getList().get(0).getFaccountType();
        if(StringUtils.isNotBlank(faccountType)){
            cpRechargeDomain.setRechargeType(faccountType.substring(1, 3));
        }

        if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode())) {
            cpRechargeDomain.setRechargeMode("1");
        }
        String code = this.saveRechargeNew(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOneRefNew", "saveRecharge方法执行完毕");
        this.updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
        return "success";
    }

    /**
     * Delegates to updateRechargeInformationModel; a blank code or an empty map is a no-op.
     */
    @Override
    public void updateRechargeInformation(String rechargeCode, Map<String, Object> map) throws ApiException {
        updateRechargeInformationModel(rechargeCode,map);
    }

    /**
     * Cancels a recharge in two records. The original, found by rechargeId, is moved to -1 with
     * memo and rechargeOpcode3, then a new row is inserted with the negated amount and
     * rechargeUcode pointing at the original code. The amount is returned to the bank payment. The
     * cancellation is posted as a trade for types 01 to 03, or as a credit-list reversal for types
     * 04 and 05, each queued as a delete send record.
     */
    @Override
    public String saveCancelRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
        logger.error(SYS_CODE+".saveCancelRecharge", JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        //更新原单为注销单
        Map<String, Object> expmap = new HashMap<>();
        expmap.put("memo",cpRechargeDomain.getMemo());
        expmap.put("rechargeOpcode3",cpRechargeDomain.getRechargeOpcode3());
        // A null rechargeId skips this update silently; validation of the new record only runs
        // afterwards.
        this.updateStateRechargeModel(cpRechargeDomain.getRechargeId(), -1, null,expmap);


        //新增一笔注销单
        cpRechargeDomain.setRechargeUcode(cpRechargeDomain.getRechargeCode());
        // Clearing id and code makes the insert a new row, with a code generated in
        // setRechargeDefault.
        cpRechargeDomain.setRechargeId(null);
        cpRechargeDomain.setRechargeCode(null);
        String msg = this.checkRecharge(cpRechargeDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".saveCancelRecharge.checkRecharge", msg);
        }
        CpRecharge cpRecharge = this.makeRecharge(cpRechargeDomain, null);
        this.setRechargeDefault(cpRecharge);
        if(null == cpRecharge.getRechargeMoney()){
            cpRecharge.setRechargeMoney(BigDecimal.ZERO);
        }
        // The stored amount is the negation of the domain amount, so 300 becomes -300;
        // checkRecharge has already ensured the domain amount is non-null.
        cpRecharge.setRechargeMoney(BigDecimal.ZERO.subtract(cpRechargeDomain.getRechargeMoney()));
        cpRecharge.setRechargeState(-1);
        this.saveRechargeModel(cpRecharge);
        Map<String, Object> mapstr = new HashMap<>();
        mapstr.put("type","1");
        mapstr.put("tenantCode",cpRechargeDomain.getTenantCode());
        mapstr.put("rechargeMoney",cpRechargeDomain.getRechargeMoney());
        mapstr.put("bankcommissionMoney",cpRechargeDomain.getBankcommissionMoney());
        CpBankPayment cpBankPayment = cpBankPaymentService.getbankPaymentByCode(cpRechargeDomain.getTenantCode(), cpRechargeDomain.getRechargeOpcode());
        if(null ==cpBankPayment){
            logger.error(SYS_CODE+".saveCancelRecharge.updateRechargeState.cpBankPayment", cpRechargeDomain.getTenantCode()+"="+cpRechargeDomain.getRechargeOpcode());
            throw new ApiException(SYS_CODE+".saveCancelRecharge.checkRecharge.cpBankPayment",  cpRechargeDomain.getRechargeOpcode());
        }
        if(null == cpBankPayment.getRemainMoney()){
            cpBankPayment.setRemainMoney(BigDecimal.ZERO);
        }
        if(null == cpBankPayment.getAmountMoney()){
            cpBankPayment.setAmountMoney(BigDecimal.ZERO);
        }
        logger.info(SYS_CODE+".saveCancelRecharge.mapstr1",  cpBankPayment.getRemainMoney()+"="+cpRechargeDomain.getRechargeMoney()+"="+cpBankPayment.getAmountMoney());
        // Uses the domain's positive amount: remaining 700 plus 300 against a total of 1000 sets
        // 0, a smaller sum sets 1, and a larger one sets nothing.
        BigDecimal money = cpBankPayment.getRemainMoney().add(cpRechargeDomain.getRechargeMoney());
        BigDecimal amountMoney = cpBankPayment.getAmountMoney();
        if (money.compareTo(amountMoney) == 0) {
            mapstr.put("dataState","0");
        }
        if (amountMoney.compareTo(money) >0) {
            mapstr.put("dataState","1");
        }
        logger.info(SYS_CODE+".saveCancelRecharge.mapstr", JsonUtil.buildNormalBinder().toJson(mapstr)+"money"+money+"amountMoney"+amountMoney);
        cpBankPaymentService.updatebankPaymentByBankpaymentCode(cpRechargeDomain.getTenantCode(), cpRechargeDomain.getRechargeOpcode(),mapstr);
        if ("01".equals(cpRechargeDomain.getRechargeType()) || "02".equals(cpRechargeDomain.getRechargeType())||"03".equals(cpRechargeDomain.getRechargeType())) {
            // sendPay receives the negated record, so the trade carries the negative amount and no
            // extension.
            sendPay(cpRecharge, null);
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "delete");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
        }
        if("04".equals(cpRechargeDomain.getRechargeType()) || "05".equals(cpRechargeDomain.getRechargeType())){
            // The credit-list reversal takes the positive domain amount. The new record then goes
            // to state 5 through updateRechargeStateByCodeNew, whose follow-up branches act at
            // that state only for a mode 0 record.
            sendCancelCrpPay(cpRecharge ,cpRechargeDomain.getRechargeMoney());
            List<CpRecharge>  list = new ArrayList<CpRecharge>();
            list.add(cpRecharge);
            List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsendStr(list, "delete");
            if(ListUtil.isNotEmpty(cpRechargeSendList)){
                getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
            }
            this.updateRechargeStateByCodeNew(cpRecharge.getRechargeCode(), cpRecharge.getTenantCode(), 5, null,null);

        }
        return "success";
    }

    /**
     * Routes a refund's settlement lines into recharges. Lines are classified by
     * contractSettlBlance into DCRP, CRP, GCRP and VD; for a repeated kind the later line wins,
     * and a null amount counts as 0. With both DCRP and VD above zero, the VD amount is refunded
     * to the VD line's account. With DCRP alone, the DCRP amount is refunded to the member's
     * account for the channel; a refund with no known kind returns success without action.
     */
    @Override
    public String sendSaveRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        logger.info(SYS_CODE + ".sendSaveRefund", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        //判断参数
        if (null == ocRefundDomain) {
            logger.error(SYS_CODE + ".sendSaveRefund", "ocRefundDomain isnull");
            return "error";
        }
        if (ListUtil.isEmpty(ocRefundDomain.getOcRefundSettlDomainList())) {
            logger.error(SYS_CODE + ".sendSaveRefund", "ocRefundDomain isnull");
            return "error";
        }
        BigDecimal dcrpMoney = BigDecimal.ZERO;//dcrp金额
        BigDecimal crpMoney = BigDecimal.ZERO;//crp金额
        BigDecimal gcrpMoney = BigDecimal.ZERO;//gcrp金额
        BigDecimal vdMoney = BigDecimal.ZERO;//vd金额
        Map<String, OcRefundSettlDomain> settlMap = new HashMap<String, OcRefundSettlDomain>();
        for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundDomain.getOcRefundSettlDomainList()) {
            if ("DCRP".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                settlMap.put(ocRefundSettlDomain.getContractSettlBlance(), ocRefundSettlDomain);
                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                dcrpMoney = ocRefundSettlDomain.getContractSettlPmoney();
            }
            if ("CRP".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                settlMap.put(ocRefundSettlDomain.getContractSettlBlance(), ocRefundSettlDomain);
                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                crpMoney = ocRefundSettlDomain.getContractSettlPmoney();
            }
            if ("GCRP".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                settlMap.put(ocRefundSettlDomain.getContractSettlBlance(), ocRefundSettlDomain);
                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                gcrpMoney = ocRefundSettlDomain.getContractSettlPmoney();
            }
            if ("VD".equals(ocRefundSettlDomain.getContractSettlBlance())) {
                settlMap.put(ocRefundSettlDomain.getContractSettlBlance(), ocRefundSettlDomain);
                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                vdMoney = ocRefundSettlDomain.getContractSettlPmoney();
            }
        }

        if (MapUtil.isEmpty(settlMap)) {
            logger.error(SYS_CODE + ".sendSaveRefund", "settlMap isnull");
            return "success";
        }
        //dcrp和vd都有金额时，按vd金额退到vd账户
        if (dcrpMoney.compareTo(BigDecimal.ZERO) > 0 && vdMoney.compareTo(BigDecimal.ZERO) > 0) {
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("fchannelClassifyCode", "DCRP");
            map1.put("channelCode", ocRefundDomain.getChannelCode());
            map1.put("rechargeOpno1", ocRefundDomain.getMemberBcode());
            map1.put("tenantCode", ocRefundDomain.getTenantCode());
            this.queryCrpUrechargelistSum(map1);
            //获取vd 表记录
            OcRefundSettlDomain vdOcRefundSettlDomain = settlMap.get("VD");
            HashMap<String, Object> parMap = new HashMap<String, Object>();
            parMap.put("faccountOuterNo", vdOcRefundSettlDomain.getContractSettlOpno());
            parMap.put("tenantCode", vdOcRefundSettlDomain.getTenantCode());
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("map", JsonUtil.buildNonNullBinder().toJson(parMap));
            QueryResult<VdFaccountOuter> queryResult = sendReSupObject("vd.faccountOuter.queryFaccountOuterPageNew",
                    map, VdFaccountOuter.class);
            if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
                logger.error(SYS_CODE + ".sendSaveRefund.setMerchant", "未查询到账户信息!" + map.toString());
                return "error";
            }
            CpRechargeDomain rechargeDomain = new CpRechargeDomain();
            rechargeDomain.setFundType("01");
            // The recharge type comes from the second and third characters of the account type and
            // defaults to 01 when the account type is blank.
            String faccountType = queryResult.getList().get(0).getFaccountType();
            if (StringUtils.isNotBlank(faccountType)) {
                rechargeDomain.setRechargeType(faccountType.substring(1, 3));
            }
            rechargeDomain.setFchannelClassifyCode("AKB2BTK");//退款交易类型
            rechargeDomain.setUserinfoCode(ocRefundDomain.getMemberBcode());
            rechargeDomain.setFaccountId(vdOcRefundSettlDomain.getContractSettlOpno());
            rechargeDomain.setUserbankNo(vdOcRefundSettlDomain.getContractSettlOpno());
            rechargeDomain.setRechargeOpcode(ocRefundDomain.getRefundCode());
            rechargeDomain.setFchannelCode("ctest");
            rechargeDomain.setAppmanageIcode("1");
            rechargeDomain.setTenantCode(ocRefundDomain.getTenantCode());
            rechargeDomain.setFchannelPmodeCode("web");
            if (StringUtils.isBlank(rechargeDomain.getRechargeType())) {
                rechargeDomain.setRechargeType("01");
            }
            if (StringUtils.isBlank(rechargeDomain.getRechargeMode())) {
                rechargeDomain.setRechargeMode("1");
            }
            rechargeDomain.setRechargeMoney(vdMoney);
            // saveRechargeOneNew inserts, sets state 2 and posts a trade, then queues a send
            // record.
            this.saveRechargeOneNew(rechargeDomain);
            return "success";
        }
        String typestr = null;
        //只有dcrp金额时，按dcrp金额退到对应的vd账户
        if (dcrpMoney.compareTo(BigDecimal.ZERO) > 0 && vdMoney.compareTo(BigDecimal.ZERO) == 0) {
            vdMoney = vdMoney.add(dcrpMoney);
            typestr = MessageEnum.getMessage(ocRefundDomain.getChannelCode(), "01");
            String type = ocRefundDomain.getMemberBcode().substring(0, 1);
            String basic = type + typestr;
            //查询对应的vd账户
            Map<String, Object> map1 = new HashMap<String, Object>();
            map1.put("type", "01");
            map1.put("merchantCode", ocRefundDomain.getMemberBcode());
            map1.put("faccountType", basic);
            Map<String, Object> invokeMap1 = new HashMap<String, Object>();
            invokeMap1.put("map", JsonUtil.buildNonNullBinder().toJson(map1));
            QueryResult<VdFaccountInfo> quresult1 = this.getQueryResutl("vd.faccount.queryOuterFaccountInfoPage",
                    invokeMap1, VdFaccountInfo.class);
            if (quresult1 == null || CollectionUtils.isEmpty(quresult1.getList())) {
                logger.error(SYS_CODE + ".sendSaveRefund.setMerchant.1", "未查询到账户信息!" + invokeMap1.toString());
                return "error";
            } else {
                // The first matching account receives the refund as a type 01 recharge.
                String faccountOuterNo = quresult1.getList().get(0).getFaccountOuterNo();
                CpRechargeDomain rechargeDomain = new CpRechargeDomain();
                rechargeDomain.setFundType("01");
                rechargeDomain.setRechargeType("01");
                rechargeDomain.setFchannelClassifyCode("AKB2BTK");//退款交易类型
                rechargeDomain.setUserinfoCode(ocRefundDomain.getMemberBcode());
                rechargeDomain.setFaccountId(faccountOuterNo);
                rechargeDomain.setUserbankNo(faccountOuterNo);
                rechargeDomain.setRechargeOpcode(ocRefundDomain.getRefundCode());
                rechargeDomain.setFchannelCode("ctest");
                rechargeDomain.setAppmanageIcode("1");
                rechargeDomain.setTenantCode(ocRefundDomain.getTenantCode());
                rechargeDomain.setFchannelPmodeCode("web");
                if (StringUtils.isBlank(rechargeDomain.getRechargeType())) {
                    rechargeDomain.setRechargeType("01");
                }
                if (StringUtils.isBlank(rechargeDomain.getRechargeMode())) {
                    rechargeDomain.setRechargeMode("1");
                }
                rechargeDomain.setRechargeMoney(vdMoney);
                this.saveRechargeOneNew(rechargeDomain);
            }
        }
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", ocRefundDomain.getTenantCode());
        map1.put("userinfoCode", ocRefundDomain.getMemberBcode());
        map1.put("channelCode", ocRefundDomain.getChannelCode());
        //查询挂账记录
        BigDecimal debtMeony = BigDecimal.ZERO;
        CrpUrecharge crpURecharge = this.getCrpURecharge(map1);
        if (null == crpURecharge) {
            return "success";
        }
        BigDecimal rechargeUmoney = crpURecharge.getRechargeUmoney();
        if (null == rechargeUmoney) {
            rechargeUmoney = BigDecimal.ZERO;
        }
        BigDecimal rechargeBmoney = crpURecharge.getRechargeBmoney();
        if (null == rechargeBmoney) {
            rechargeBmoney = BigDecimal.ZERO;
        }
        debtMeony = rechargeUmoney.subtract(rechargeBmoney);
        if (debtMeony.compareTo(BigDecimal.ZERO) > 0) {
        }
        return "success";
    }

    /**
     * Returns the first credit record matching the filter, or null for an empty filter or an empty
     * or missing result.
     */
    public CrpUrecharge getCrpURecharge(Map<String,Object> map1){
        if (MapUtil.isEmpty(map1)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(map1));
        QueryResult<CrpUrecharge> queryResult = sendReSupObject("crp.send.queryCrpUrechargePage", map,
                CrpUrecharge.class);
        if (null == queryResult || !ListUtil.isNotEmpty(queryResult.getList())) {
            return null;
        }
        CrpUrecharge crpUrecharge = queryResult.getList().get(0);
        return crpUrecharge;
    }

    /**
     * Reads the difference field of the remote sum reply as a BigDecimal. A missing field gives 0,
     * as do a non-string value, an unparsable number or a failed call, which are first logged.
     */
    public BigDecimal queryCrpUrechargelistSum(Map<String,Object> map1){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(map1));
        BigDecimal difference = BigDecimal.ZERO;
        try{
            String s = this.internalInvoke("crp.send.queryCrpUrechargelistSum", map);
            logger.error(SYS_CODE + ".queryCrpUrechargelistSum", s);
            Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(s, String.class, Object.class);
            String difference1 = (String)jsonToMap.get("difference");
            if(null != difference1){
                difference = new BigDecimal(difference1);
            }
        }catch(Exception e){
            logger.error(SYS_CODE + ".debtMeony.crpUrechargeDomain", JsonUtil.buildNonNullBinder().toJson(map) + e);
        }
        return difference;
    }

    @Override
    public String sendSaveContract(OcContractReDomain ocContractDomain) throws ApiException {
        logger.info(SYS_CODE + ".sendSaveRefund", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        return "success";
    }

    /**
     * Merges rechargeCode with the given fields and updates by code; a blank code or an empty map
     * does nothing, and zero updated rows raise ApiException.
     */
    private void updateRechargeInformationModel(String rechargeCode, Map<String, Object> mapStr) throws ApiException {
        if (StringUtils.isBlank(rechargeCode) || MapUtil.isEmpty(mapStr)) {
            return ;
        }
        logger.error(SYS_CODE + ".updateRechargeInformationModel", rechargeCode + "===" + mapStr);
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeCode", rechargeCode);
        if(null != mapStr && !mapStr.isEmpty()){
            map.putAll(mapStr);
        }
        int i = 0;
        try{
            i = cpRechargeMapper.updateRechargeInformation(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateRechargeModel.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateRechargeModel.null");
        }
    }

    /**
     * Inserts without touching any bank payment, sets state 2 (which posts a trade), reloads the
     * row and queues it as a U9update send record. A null domain returns null, and a row missing
     * after the update raises ApiException.
     */
    @Override
    public String saveRechargeOneNew(CpRechargeDomain cpRechargeDomain) throws ApiException {
        logger.error(SYS_CODE + ".saveRechargeOneNew", JsonUtil.buildNormalBinder().toJson(cpRechargeDomain));
        if(null == cpRechargeDomain){
            return null;
        }
        String code = saveRechargeNew(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOneNew", "saveRecharge方法执行完毕");
        this.updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
        CpRecharge cpRecharge = getRechargeByCode(this.getQueryParamMap("rechargeCode,tenantCode", new Object[]{code, cpRechargeDomain.getTenantCode()}));
        if(null ==cpRecharge){
            throw new ApiException(SYS_CODE+".saveRechargeOneNew.null.getQueryParamMap", code+"tenantCode"+cpRechargeDomain.getTenantCode());
        }
        List<CpRecharge>  list = new ArrayList<CpRecharge>();
        list.add(cpRecharge);
        List<CpRechargeSend> cpRechargeSendList = this.buidPmChannelsend(list, "U9update");
        if(ListUtil.isNotEmpty(cpRechargeSendList)){
            getSendService().addPutPool(new SendPutThread(getSendService(), cpRechargeSendList));
        }
        return "success";

    }


    public static void main(String[] args) {
        String str = "102";
        String result=str.substring(1,3);
        System.out.println(result);
        CpBankPayment cpBankPayment = new CpBankPayment();
        cpBankPayment.setRemainMoney(new BigDecimal("888.00000000"));
        cpBankPayment.setAmountMoney(new BigDecimal("1000.00000000"));
        Map<String, Object> mapstr = new HashMap<>();
        BigDecimal money = cpBankPayment.getRemainMoney().add(new BigDecimal("1"));
        BigDecimal amountMoney = cpBankPayment.getAmountMoney();
        if (money.compareTo(amountMoney) == 0) {
            mapstr.put("dataState","0");
        }
        if (amountMoney.compareTo(money) >0) {
            mapstr.put("dataState","1");
        }

    }
}
