/*
 * Creates, updates, deletes and pages recharge records through cpRechargeMapper, and hands
 * recharges to the trade engine through internal service calls. A new record passes through
 * checkRecharge, makeRecharge, setRechargeDefault and saveRechargeModel, and its rechargeCode
 * becomes the order number and acquire sequence number sent to the engine. Moving a record to
 * state 2, by id or by code, reloads it and calls sendPay, which builds the trade with
 * participants from makeParticipant and posts it as JSON to "pte.ptrade.sendSavePtrade". Engine
 * callbacks come back through updateRechargeStatubyTrade. The saveRechargeOne variants look up the
 * user and outer account, fill derived fields, save, and then set state 2 in one call.
 */
package com.talvibex.laser.service.chargeProvided.recharge.service.impl;

import com.talvibex.laser.service.chargeProvided.recharge.dao.CpRechargeMapper;
import com.talvibex.laser.service.chargeProvided.recharge.domain.CpRechargeDomain;
import com.talvibex.laser.service.chargeProvided.recharge.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.chargeProvided.recharge.domain.VdFaccountInfo;
import com.talvibex.laser.service.chargeProvided.recharge.model.CpRecharge;
import com.talvibex.laser.service.chargeProvided.recharge.service.CpRechargeService;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtePtradeParticipantDomain;
import com.talvibex.laser.service.chargeProvided.trade.domain.PtradeBean;
import com.talvibex.laser.service.chargeProvided.trade.enumc.PtradpdeEnum;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CpRechargeServiceImpl extends BaseServiceImpl implements CpRechargeService {
   
	/**
	 * Prefix for every log key and ApiException code raised here, e.g.
	 * "cp.CpRechargeServiceImpl.saveRecharge.checkRecharge".
	 */
	public static final String SYS_CODE = "cp.CpRechargeServiceImpl";

    /**
     * Set through the setter below; every persistence helper dereferences it, so it must be set
     * before any service method runs.
     */
    private CpRechargeMapper cpRechargeMapper;
    public void setCpRechargeMapper(CpRechargeMapper cpRechargeMapper) {
        this.cpRechargeMapper = cpRechargeMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on a query failure it logs
     * and returns null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try{
            return this.cpRechargeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

    /**
     * 检查对象必填项
     *
     * @param cpRechargeDomain
     * @return 错误信息
     */
    private String checkRecharge(CpRechargeDomain cpRechargeDomain) {
        // A null domain yields a non-blank message, so callers that check isNotBlank treat it as a
        // validation failure.
        if (null == cpRechargeDomain) {
            return "参数为空";
        }
        // Collects every missing field rather than stopping at the first; an empty result means
        // valid. Example: no money and no tenant gives "RechargeMoney为空;TenantCode为空;".
        String str = "";
        if (null == cpRechargeDomain.getRechargeMoney()) {
            str += "RechargeMoney为空;";
        }
        if (StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
            str += "FchannelCode为空;";
        }
        if (StringUtils.isBlank(cpRechargeDomain.getFaccountId())) {
            str += "FaccountId为空;";
        }
        if (StringUtils.isBlank(cpRechargeDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * Used only on insert: dataState defaults to 0, gmtCreate is kept if the caller set it,
     * gmtModified is always overwritten, and a rechargeCode is generated only when blank. A
     * caller-supplied code is therefore kept as the business key.
     */
    private void setRechargeDefault(CpRecharge cpRecharge) {
        if (null == cpRecharge) {
            return;
        }
        if (null == cpRecharge.getDataState()) {
            cpRecharge.setDataState(0);
        }
        if (null == cpRecharge.getGmtCreate()) {
            // getSysDate is called separately for create and modified time, so the two values come
            // from two database reads.
            cpRecharge.setGmtCreate(getSysDate());
        }
        cpRecharge.setGmtModified(getSysDate());
        if (StringUtils.isBlank(cpRecharge.getRechargeCode())) {
            cpRecharge.setRechargeCode(createUUIDString());
        }
    }

    /**
     * Used on update: only gmtModified is touched, so creation time and code stay as loaded.
     */
    private void setRechargeUpdataDefault(CpRecharge cpRecharge) {
        if (null == cpRecharge) {
            return;
        }
        cpRecharge.setGmtModified(getSysDate());
    }

    /**
     * Converts any mapper exception into an ApiException so the failure reaches the caller; a null
     * model is silently skipped.
     */
    private void saveRechargeModel(CpRecharge cpRecharge) throws ApiException {
        if (null == cpRecharge) {
            return;
        }
        try {
        	cpRechargeMapper.insert(cpRecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRechargeModel.ex", e);
        }
    }

    /**
     * Returns null both when no row exists and when the query fails (the failure is logged), so
     * callers cannot tell the two apart.
     */
    private CpRecharge getRechargeModelById(Integer rechargeId) {
        if (null == rechargeId) {
            return null;
        }
        try {
            return cpRechargeMapper.selectByPrimaryKey(rechargeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRechargeModelById", e);
            return null;
        }
    }

    /**
     * The map carries the lookup keys, such as rechargeCode and tenantCode; a null or empty map
     * returns null without querying.
     */
    public CpRecharge getRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpRechargeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRechargeModelByCode", e);
            return null;
        }
    }

    public void delRechargeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        // Exactly one row must be deleted; zero rows or more than one row both throw the ".num"
        // error.
        int checkCount = 0;
        try {
        	checkCount = cpRechargeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRechargeModelByCode.ex", e);
        }
        if (1 != checkCount) {
            throw new ApiException(SYS_CODE + ".delRechargeModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as delRechargeModelByCode, keyed by primary key; a null id does
     * nothing.
     */
    private void deleteRechargeModel(Integer rechargeId) throws ApiException {
        if (null == rechargeId) {
            return;
        }
        int checkCount = 0;
        try {
            checkCount = cpRechargeMapper.deleteByPrimaryKey(rechargeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRechargeModel.ex", e);
        }
        if (1 != checkCount) {
            throw new ApiException(SYS_CODE + ".deleteRechargeModel.num");
        }
    }

    /**
     * Writes through the selective update; unlike the delete and state helpers, the affected-row
     * count is not checked here.
     */
    private void updateRechargeModel(CpRecharge cpRecharge) throws ApiException {
        if (null == cpRecharge) {
            return;
        }
        try {
        	cpRechargeMapper.updateByPrimaryKeySelective(cpRecharge);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRechargeModel.ex", e);
        }
    }

    /**
     * A null id or new state returns without writing. oldDataState is passed to the mapper
     * together with the new state, and the call throws unless at least one row changes.
     */
    private void updateStateRechargeModel(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == rechargeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rechargeId", rechargeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap entries are merged after the fixed keys, so an entry named "dataState" or
        // "rechargeId" replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int checkCount = 0;
        try {
        	checkCount = cpRechargeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModel.ex", e);
        }
        // A count of zero means no row matched the given id and state parameters; it is reported
        // with the ".null" suffix.
        if (checkCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModel.null");
        }
    }

    /**
     * Same as updateStateRechargeModel but keyed by rechargeCode and tenantCode; tenantCode is put
     * even when null, and a blank code returns without writing.
     */
    private void updateStateRechargeModelByCode(String rechargeCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(rechargeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rechargeCode", rechargeCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int checkCount = 0;
        try {
        	checkCount = cpRechargeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModelByCode.ex", e);
        }
        if (checkCount <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRechargeModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties into cpRecharge. With an existing record (the update path)
     * the domain values are laid over the loaded row; with null a fresh model is created. A copy
     * failure is logged and yields null.
     */
    private CpRecharge makeRecharge(CpRechargeDomain cpRechargeDomain, CpRecharge cpRecharge) {
        if (null == cpRechargeDomain) {
            return null;
        }
        if (null == cpRecharge) {
            cpRecharge = new CpRecharge();
        }
        try {
            BeanUtils.copyAllPropertys(cpRecharge, cpRechargeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRecharge", e);
            return null;
        }
        return cpRecharge;
    }

    /**
     * On failure the error is logged and null is returned, so queryRechargePage may carry a null
     * list.
     */
    private List<CpRecharge> queryRechargeModelPage(Map<String, Object> parammap){
        try {
            return cpRechargeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRechargeModel", e);
            return null;
        }
    }

    /**
     * Query failures are logged and counted as 0.
     */
    private int countRecharge(Map<String, Object> parammap) {
        int count = 0;
        try {
        	count = cpRechargeMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRecharge", e);
        }
        return count;
    }
    /**
     * 保存充值记录 并立即向交易中心提交充值申请
     *
     * @param cpRechargeDomain
     * @return 交易引擎返回结果
     * @throws ApiException
     */
    @Override
	public String saveSendTrade(CpRechargeDomain cpRechargeDomain){
    	// The record is stored first with default state 0, so if the engine call below fails the
    	// saved record remains.
    	String rechargeCode = this.saveRecharge(cpRechargeDomain);
    	PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
    	ptePtradeDomain.setTenantCode(cpRechargeDomain.getTenantCode()); //租户code
    	ptePtradeDomain.setPartnerCode(cpRechargeDomain.getPartnerCode()); //所属平台
    	// Merchant and operator are both taken from the user's userinfoCode.
    	ptePtradeDomain.setMerchantCode(cpRechargeDomain.getUserinfoCode()); //所属商户
    	ptePtradeDomain.setFchannelPmodeCode(cpRechargeDomain.getFchannelPmodeCode()); //通道渠道
    	ptePtradeDomain.setOrderAmount(cpRechargeDomain.getRechargeMoney()); //订单金额
    	ptePtradeDomain.setOpuserCode(cpRechargeDomain.getUserinfoCode()); //操作人code
    	ptePtradeDomain.setOpuserName(cpRechargeDomain.getUserinfoName()); //操作人name
    	// The rechargeCode fills businessOrderno, acquireSeqno and businessOrder.
    	// updateRechargeStatubyTrade finds the record again by businessOrderno, and
    	// saveRechargeTradeBack refers to the trade by acquireSeqno.
    	ptePtradeDomain.setBusinessOrderno(rechargeCode); //业务订单
    	ptePtradeDomain.setAcquireSeqno(rechargeCode); //收款流水号
    	ptePtradeDomain.setPtradeType("01"); //01充值
    	ptePtradeDomain.setBusinessOrder(rechargeCode);
    	ptePtradeDomain.setPaymentMemo("充值");
    	ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
    	ptePtradeDomain.settPaymentInfoOperator(cpRechargeDomain.getUserName());  //付款方名称
    	ptePtradeDomain.setPaymentTecode("");//操作员id
    	// Both the page and the back-end callback name the
    	// "cp.recharge.updateRechargeStatubyTrade" route.
    	ptePtradeDomain.setPaymentReturnurl("cp.recharge.updateRechargeStatubyTrade");  //页面回调地址
    	ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");  //后台回调地址
        Map<String,Object> queryMap = new ConcurrentHashMap<String,Object>();
    	// The whole trade domain travels as one JSON string under the key "ptePtradeDomain".
    	queryMap.put("ptePtradeDomain",JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
    	String result = this.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
    	// A blank reply counts as failure; otherwise the engine's raw reply is returned to the
    	// caller unchanged.
    	if(StringUtils.isBlank(result)){
    		throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", "调用交易引擎失败！");
    	}
    	return result;
    }
    
    @Override
    public String saveRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // Validation failures throw with the concatenated message from checkRecharge as the error
        // text.
        String str = this.checkRecharge(cpRechargeDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".saveRecharge.checkRecharge", str);
        }
        CpRecharge cpRecharge = this.makeRecharge(cpRechargeDomain, null);
        this.setRechargeDefault(cpRecharge);
        this.saveRechargeModel(cpRecharge);
        // Returns the stored code, which is either the caller's or the UUID generated in
        // setRechargeDefault.
        return cpRecharge.getRechargeCode();
    }

    @Override
    public void updateRechargeState(Integer rechargeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // The state is written first, and only a new state of 2 goes on to reload the record and
        // submit the trade. Example: dataState 2 with map {k:v} updates the row, reloads it by id,
        // and sends it with {k:v} as the trade extension.
        this.updateStateRechargeModel(rechargeId, dataState, oldDataState, map);
        if(2 == dataState){
            CpRecharge cpRecharge = getRecharge(rechargeId);
            if(null == cpRecharge){
                throw new ApiException(SYS_CODE + ".updateRechargeState.null");
            }
            this.sendPay(cpRecharge, map);
        }
    }

    public void updateRechargeStateByCode(String rechargeCode, String tenantCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
    	this.updateStateRechargeModelByCode(rechargeCode, tenantCode, dataState, oldDataState, map);
        if(2 == dataState){
            // Reloads the record by both rechargeCode and tenantCode after the state write, so
            // sendPay sees the updated row.
            CpRecharge cpRecharge = getRechargeByCode(getQueryParamMap("rechargeCode,tenantCode",rechargeCode,tenantCode));
            if(null == cpRecharge){
                throw new ApiException(SYS_CODE + ".updateRechargeStateByCode.null");
            }
            this.sendPay(cpRecharge, map);
        }
    }
    /**
     * Builds the trade participants. A buyer ("BUY_B") always carries the account and amount; a
     * "BANK" participant is added only when the record has a channel code.
     */
    private PtradeBean makeParticipant(CpRecharge cpRecharge){
        if(null == cpRecharge){
            return null;
        }
        PtradeBean pb = new PtradeBean();
        String fundType = cpRecharge.getFundType();
        if(StringUtils.isBlank(fundType)){
            // A blank fund type falls back to "01" for both participants.
            fundType = "01";
        }
        pb.setTenantCode(cpRecharge.getTenantCode());
        pb.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());
        pb.setFchannelMode("0");
        List<PtePtradeParticipantDomain> partList = new ArrayList<PtePtradeParticipantDomain>();
        // The first character of userinfoCode drives both codes, so userinfoCode must be
        // non-empty. Example: userinfoCode "2…" with fund type "01" gives fchannelCode "02" and
        // classify code "201".
        String code =  cpRecharge.getUserinfoCode().substring(0,1);
        PtePtradeParticipantDomain pd1 = new PtePtradeParticipantDomain();
        pd1.setDicActorCode("BUY_B");
        pd1.setFaccountId(cpRecharge.getFaccountId());
        pd1.setFchannelCode("0"+code);
        pd1.setFchannelClassifyCode(code+fundType);
        pd1.setOrderAmount(cpRecharge.getRechargeMoney());
        pd1.setFundType(fundType);
        partList.add(pd1);
        pb.setPartList(partList);
        // Without a channel code the list holds only the buyer; the bank side, when added, uses
        // the record's own channel and classify codes and the same amount.
        if(StringUtils.isNotBlank(cpRecharge.getFchannelCode())){
            PtePtradeParticipantDomain pd2 = new PtePtradeParticipantDomain();
            pd2.setDicActorCode("BANK");
            pd2.setFundType(fundType);
            pd2.setFchannelCode(cpRecharge.getFchannelCode());
            pd2.setFchannelClassifyCode(cpRecharge.getFchannelClassifyCode());
            pd2.setOrderAmount(cpRecharge.getRechargeMoney());
            partList.add(pd2);
        }
        return pb;
    }
    /**
     * Turns a stored recharge into a trade request. The memo, the trade product code and the
     * extension depend on the record, and the participants come from makeParticipant.
     */
    private void sendPay(CpRecharge cpRecharge, Map<String, Object> map){
        if(null == cpRecharge){
            return;
        }
        PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
        ptePtradeDomain.setOrderOamount(cpRecharge.getRechargeMoney());
        ptePtradeDomain.setOrderAmount(cpRecharge.getRechargeMoney());
        ptePtradeDomain.setPtradeType(cpRecharge.getRechargeType());
        ptePtradeDomain.setAcquireSeqno(cpRecharge.getRechargeCode());
        ptePtradeDomain.setPartnerCode(cpRecharge.getUserinfoCode());
        ptePtradeDomain.setBusinessOrderno(cpRecharge.getRechargeCode());
        ptePtradeDomain.setBusinessOrder(cpRecharge.getRechargeCode());
        // Example: opcode "A1" gives memo "充值-A1". A null opcode gives "", which the next step
        // replaces with rechargeName, or with "充值-" when the name is null.
        ptePtradeDomain.setPaymentMemo(null == cpRecharge.getRechargeOpcode() ? "" : "充值-" + cpRecharge.getRechargeOpcode());
        if(StringUtils.isBlank(ptePtradeDomain.getPaymentMemo())){
        	ptePtradeDomain.setPaymentMemo(null == cpRecharge.getRechargeName() ? "充值-" : cpRecharge.getRechargeName());        	
        }
        // For this one tenant code the remark is prefixed, as "remark=memo". getTenantCode must be
        // non-null here.
        if(cpRecharge.getTenantCode().equals("2019103100000001")){
        	ptePtradeDomain.setPaymentMemo(cpRecharge.getRechargeRemark()+"="+ptePtradeDomain.getPaymentMemo());        	
       }
       
        ptePtradeDomain.setOpuserCode(cpRecharge.getUserinfoCode());
        ptePtradeDomain.setOpuserName(cpRecharge.getUserinfoName());
        ptePtradeDomain.setBusinessType("C01");
        // rechargeMode "0" maps to RECHARGE and every other mode, including the "1" set by the
        // saveRechargeOne variants, maps to RECHARGEULINE.
        if("0".equals(cpRecharge.getRechargeMode())){
            ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGE.getCode());
        }else{
            ptePtradeDomain.setPtradpdeCode(PtradpdeEnum.RECHARGEULINE.getCode());
        }
        ptePtradeDomain.setTenantCode(cpRecharge.getTenantCode());
        ptePtradeDomain.setMerchantCode(cpRecharge.getUserinfoCode());
        ptePtradeDomain.setFchannelPmodeCode(cpRecharge.getFchannelPmodeCode());
        // The caller's map is attached as a JSON extension only when it has entries; the callback
        // path passes null, so no extension is sent then.
        if(null != map && !map.isEmpty()){
            ptePtradeDomain.setExtension(JsonUtil.buildNormalBinder().toJson(map));
        }
        // Only the back-end notify route is set here; saveSendTrade also sets the page return
        // route.
        ptePtradeDomain.setPaymentNotifyurl("cp.recharge.updateRechargeStatubyTrade");
        PtradeBean ptradeBean = makeParticipant(cpRecharge);
        ptePtradeDomain.setPtradeBean(ptradeBean);
        Map<String,Object> queryMap = new HashMap<String,Object>();
        queryMap.put("ptePtradeDomain",JsonUtil.buildNormalBinder().toJson(ptePtradeDomain));
        String result = this.internalInvoke("pte.ptrade.sendSavePtrade", queryMap);
        // Unlike saveSendTrade, the engine reply is discarded; only a blank reply matters, and it
        // throws.
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE + ".sendPay.send", "调用交易引擎失败！");
        }
    }

    @Override
    public void updateRecharge(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // The update demands the same mandatory fields as creation, so a partial domain without
        // money, channel, account or tenant is rejected.
        String str = this.checkRecharge(cpRechargeDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updateRecharge.checkRecharge", str);
        }
        CpRecharge oldCpRecharge = getRechargeModelById(cpRechargeDomain.getRechargeId());
        if (null == oldCpRecharge) {
            throw new ApiException(SYS_CODE + ".updateRecharge.null", "数据为空");
        }
        // The domain is laid over the loaded row, and the result keeps the row's id for the
        // selective update.
        CpRecharge cpRecharge = makeRecharge(cpRechargeDomain, oldCpRecharge);
        this.setRechargeUpdataDefault(cpRecharge);
        this.updateRechargeModel(cpRecharge);
    }

    @Override
    public CpRecharge getRecharge(Integer rechargeId) {
        return this.getRechargeModelById(rechargeId);
    }

    @Override
    public void deleteRecharge(Integer rechargeId) throws ApiException {
        // Deletion requires a mode other than "0" and a state other than 2. Example: mode "1" with
        // state 0 is deleted, while mode "0", or any record in state 2, is refused. Both fields
        // must be non-null on the stored row.
        CpRecharge cpRecharge = this.getRechargeModelById(rechargeId);
        if (null == cpRecharge) {
            throw new ApiException(SYS_CODE + ".updateRecharge.null", "数据不存在！");
        }
        if (!cpRecharge.getRechargeMode().equals("0") && cpRecharge.getDataState().intValue() != 2) {
            this.deleteRechargeModel(rechargeId);
        } else {
                throw new ApiException(SYS_CODE + ".updateRecharge.null", "数据不能删除！");
        }
    }

    @Override
    public QueryResult<CpRecharge> queryRechargePage(Map<String, Object> map) {
        // The list and the count run on the same map; only the record count is put on PageTools.
        // On failure the list is null and the count is 0.
        List<CpRecharge> list = this.queryRechargeModelPage(map);
        QueryResult<CpRecharge> result = new QueryResult<CpRecharge>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countRecharge(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public CpRecharge getRechargeByCode(Map<String, Object> rechargeCode) {
        return getRechargeModelByCode(rechargeCode);
    }

    @Override
    public void delRechargeByCode(Map<String, Object> rechargeCode) throws ApiException {
        delRechargeModelByCode(rechargeCode);
    }

    @Override
    public boolean updateRechargeStatubyTrade(Map<String, Object> map) {
        if(map == null){
            this.logger.error(SYS_CODE + ".updateRechargeStatubyTrade.null", "参数为空！");
            return false;
        }
        String rechargeCode =  map.get("businessOrderno") != null ? (String) map.get("businessOrderno") : null;
        String tenantCode =  map.get("tenantCode") != null ? (String) map.get("tenantCode") : null;
        // The values must already be String and Integer; any other type fails the cast with a
        // ClassCastException.
        Integer dataState = map.get("dataState") != null ? (Integer) map.get("dataState") : null;
        if(StringUtils.isBlank(rechargeCode) || dataState == null){
            this.logger.error(SYS_CODE + ".updateRechargeStatubyTrade.null", "rechargeCode or dataState is null！");
            return false;
        }
        Map<String,Object> pmap = new HashMap<>(); 
        pmap.put("rechargeCode", rechargeCode);
        pmap.put("tenantCode", tenantCode);
        CpRecharge cpRecharge = getRechargeByCode(pmap);
        if(cpRecharge == null){
            throw new ApiException(SYS_CODE + ".updateRechargeStatubyTrade.null", "查询订单信息失败！");
        }
        if(dataState == cpRecharge.getDataState()){
            return true;
        }
        // The stored state is passed as oldDataState, and no extension map is given, so sendPay
        // sends no extension.
        this.updateRechargeState(cpRecharge.getRechargeId(), dataState, cpRecharge.getDataState(), null);
        
        return true;
    }

    @Override
	public void saveRechargeTradeBack(String rechargeCode, String tenantCode) {

        // A blank code and a missing record both throw before the engine is called.
        if(StringUtils.isBlank(rechargeCode) ){
            throw new ApiException(SYS_CODE + ".saveRechargeTradeBack.null", "数据不能删除！");
        }

        Map<String,Object> map = new HashMap<>();
        map.put("rechargeCode",rechargeCode);
        map.put("tenantCode",tenantCode);
        // dataState 2 is put into the lookup map together with the code and tenant.
        map.put("dataState", 2);
        CpRecharge recharge = this.getRechargeByCode(map);
        if(recharge == null){
            throw new ApiException(SYS_CODE + ".saveRechargeTradeBack.null", "数据不能删除！");
        }
        Map<String,Object> queryMap = new HashMap<String,Object>();
    	queryMap.put("tenantCode",tenantCode);
    	// The chargeback names the original trade by acquireSeqno, which saveSendTrade and sendPay
    	// set to the rechargeCode.
    	queryMap.put("acquireSeqno",rechargeCode);
    	queryMap.put("ptradpdeCode", "CHARGEBACK");  
        String result = this.internalInvoke("pte.ptrade.saveParticipantByPtradeBack", queryMap);
        if(StringUtils.isBlank(result)){
            throw new ApiException(SYS_CODE + ".saveRechargeTradeBack.send", "调用交易引擎失败！");
        }
        
        // State 3 is written only after the engine returns a non-blank reply. The whole loaded row
        // goes through the selective update, which also leaves gmtModified as loaded.
        recharge.setDataState(3);
        this.updateRechargeModel(recharge);

	}

    /**
     * 用于B端充值 
     * @param cpRechargeDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveRechargeOne(CpRechargeDomain cpRechargeDomain ) throws ApiException {
        // Input problems come back as message strings rather than exceptions; "success" is
        // returned only after the save and the state-2 submission both complete.
        logger.error(SYS_CODE + ".saveRechargeOne", "进入了saveRechargeOne方法");
    	if(null == cpRechargeDomain){
    		return null;
    	}
    	//判断用户是否存在
    	if(StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())){
    		return "用户代码为空";
    	}
    	UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(cpRechargeDomain.getUserinfoCode(),cpRechargeDomain.getTenantCode());
    	if(null == umUserinfoDomainBean){
    		return "用户不存在";
    	}
    	// A supplied rechargeCode is also copied to the opcode, and saveRecharge keeps it as the
    	// record's code because setRechargeDefault generates one only when blank.
    	if(StringUtils.isBlank(cpRechargeDomain.getRechargeOpcode())&&StringUtils.isNotBlank(cpRechargeDomain.getRechargeCode())){
            cpRechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeCode());
        }
    	cpRechargeDomain.setRechargeMode("1");
    	cpRechargeDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());//命名B端充值命名规则
    	cpRechargeDomain.setRechargeType("Z1");
    	if(StringUtils.isBlank(cpRechargeDomain.getFundType())){
    	    cpRechargeDomain.setFundType("01");
    	}
        // The user category is the first character of userinfoCode, and the account type is that
        // user class followed by the fund type. Example: user "2…", fund "01" gives "201"; any
        // other first character gives "1" followed by the fund type.
        String type = cpRechargeDomain.getUserinfoCode().substring(0,1);
        cpRechargeDomain.setRechargeCategory(type);
        String fundType = cpRechargeDomain.getFundType();
    	if(StringUtils.isBlank(fundType)){
    	    fundType = "01";
    	}
        String faccountType = "1"+fundType;
    	if("2".equals(type)){ //C端用户
    	    faccountType = "2"+fundType;
    	}
    	//判断用户账户是否存在
    	if(StringUtils.isBlank(cpRechargeDomain.getFaccountId())&&StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())){
    		VdFaccountInfo vdFaccountInfo=getOuterFaccount(cpRechargeDomain.getUserinfoCode(),faccountType,cpRechargeDomain.getTenantCode());
    		if(null==vdFaccountInfo){
    			return "用户账户为空";
    		}
    		// The derived channel fields match what makeParticipant builds for the buyer: "0" plus
    		// the user class, and the account type as the classify code.
    		cpRechargeDomain.setFchannelClassifyCode(faccountType);
    		cpRechargeDomain.setFchannelCode("0"+type);
    		cpRechargeDomain.setFchannelPmodeCode("web");
    		cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
    		cpRechargeDomain.setRechargeName(vdFaccountInfo.getFaccountOuterName());
    	}

        String code = this.saveRecharge(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOne", "saveRecharge方法执行完毕");
        // Moving straight to state 2 triggers sendPay, so the trade is sent in the same call as
        // the save.
        updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
    	return "success";
    }
    
	private UmUserinfoDomainBean getUmUserinfoDomainBean(String userinfoCode,String tenantCode) {
		Map<String,Object> pmap = new HashMap<>();
		pmap.put("userinfoCode", userinfoCode);
		pmap.put("tenantCode", tenantCode);
		// Fetches the user through the inherited getForObject call; a null result is reported by
		// the callers as "用户不存在".
		UmUserinfoDomainBean umUserinfoDomainBean = (UmUserinfoDomainBean) getForObject("um.user.getUserinfoByCode",UmUserinfoDomainBean.class,pmap);
		return umUserinfoDomainBean;
	}
	
    private VdFaccountInfo getOuterFaccount(String merchantCode, String faccountType,String tenantCode) {
    	Map<String,Object> pmap = new HashMap<String,Object>();
    	pmap.put("merchantCode", merchantCode);
    	pmap.put("faccountType", faccountType);
    	pmap.put("tenantCode", tenantCode);
    	// Several accounts may match; only the first in the returned list is used.
    	List<VdFaccountInfo> list = (List) readObj("vd.faccount.queryOuterFaccount",pmap,"list",new Object[]{VdFaccountInfo.class});
    	if(ListUtil.isEmpty(list)){
    		return null;
    	}else{
    		return list.get(0);
    	}
	}
    
    /**
     * Runs the same outer-account query as getOuterFaccount and also returns the first match or
     * null.
     */
    private VdFaccountInfo savecrpRe(String merchantCode, String faccountType,String tenantCode) {
    	Map<String,Object> pmap = new HashMap<String,Object>();
    	pmap.put("merchantCode", merchantCode);
    	pmap.put("faccountType", faccountType);
    	pmap.put("tenantCode", tenantCode);
    	List<VdFaccountInfo> list = (List) readObj("vd.faccount.queryOuterFaccount",pmap,"list",new Object[]{VdFaccountInfo.class});
    	if(ListUtil.isEmpty(list)){
    		return null;
    	}else{
    		return list.get(0);
    	}
	}

	/**
	 * 以JSON字符串形式传入cpRechargeDomain的充值接口
	 *
	 * @param cpRechargeDomainStr
	 * @return
	 * @throws ApiException
	 */
	@Override
	public String saveRechargeOneForString(String cpRechargeDomainStr) throws ApiException {
		// Parses the JSON into a domain and then follows exactly the saveRechargeOne path,
		// including its message-string results.
		CpRechargeDomain rechargeDomain = (CpRechargeDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(cpRechargeDomainStr,CpRechargeDomain.class );
		return this.saveRechargeOne(rechargeDomain);
	}

   /*****************
    *查询充值统计
    ***************/
   @Override
   public Map<String, Object> queryRechargeSum(Map<String, Object> parammap) {
       Map<String, Object> resdata = null;
       try {
           // On failure the error is logged and null is returned instead of the sums.
           resdata = cpRechargeMapper.queryRechargeSum(parammap);
       } catch (Exception ex) {
           this.logger.error("cp.CpRechargeServiceImpl.queryContractModelSumModel", ex);
       }
       return resdata;
   }

    /**
     * 用于B端充值 新增
     *
     * @param cpRechargeDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveRechargeOneByujiu(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // Same flow as saveRechargeOne, but the full domain is logged as JSON and the names
        // differ: userinfoName takes the user's Ocode, userName takes the company name, and the
        // bank name is fixed. rechargeType is not set here.
        logger.error(SYS_CODE + ".saveRechargeOne", "进入了saveRechargeOne方法"+JsonUtil.buildNonDefaultBinder().toJson(cpRechargeDomain));
        if (null == cpRechargeDomain) {
            return null;
        }
        //判断用户是否存在
        if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())) {
            return "用户代码为空";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            return "用户不存在";
        }
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeOpcode()) && StringUtils.isNotBlank(cpRechargeDomain.getRechargeCode())) {
            cpRechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeCode());
        }
        cpRechargeDomain.setRechargeMode("1");
        cpRechargeDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoOcode());//命名B端充值命名规则
        cpRechargeDomain.setUserName(umUserinfoDomainBean.getUserinfoCompname());//命名B端充值命名规则
        cpRechargeDomain.setBankcodeName("基本户");
        if (StringUtils.isBlank(cpRechargeDomain.getFundType())) {
            cpRechargeDomain.setFundType("01");
        }
        String type = cpRechargeDomain.getUserinfoCode().substring(0, 1);
        cpRechargeDomain.setRechargeCategory(type);
        String fundType = cpRechargeDomain.getFundType();
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = "1" + fundType;
        if ("2".equals(type)) { //C端用户
            faccountType = "2" + fundType;
        }
        //判断用户账户是否存在
        if (StringUtils.isBlank(cpRechargeDomain.getFaccountId()) && StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())) {
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(cpRechargeDomain.getUserinfoCode(), faccountType, cpRechargeDomain.getTenantCode());
            if (null == vdFaccountInfo) {
                return "用户账户为空";
            }
            cpRechargeDomain.setFchannelClassifyCode(faccountType);
            cpRechargeDomain.setFchannelCode("0" + type);
            cpRechargeDomain.setFchannelPmodeCode("web");
            cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
            cpRechargeDomain.setRechargeName(vdFaccountInfo.getFaccountOuterName());
        }

        // As in saveRechargeOne, saving and then moving to state 2 submits the trade within this
        // call.
        String code = this.saveRecharge(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOne", "saveRecharge方法执行完毕");
        updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
        return "success";
    }


    /**
     * 用于B端充值 返回code
     * @param cpRechargeDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveRechargeOneforCode(CpRechargeDomain cpRechargeDomain) throws ApiException {
        // Same flow as saveRechargeOne without setting rechargeType. On success it returns the
        // recharge code instead of "success"; failures still return message strings, so the caller
        // must tell a code from an error text.
        logger.error(SYS_CODE + ".saveRechargeOne", "进入了saveRechargeOne方法");
        if (null == cpRechargeDomain) {
            return null;
        }
        //判断用户是否存在
        if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())) {
            return "用户代码为空";
        }
        UmUserinfoDomainBean umUserinfoDomainBean = getUmUserinfoDomainBean(cpRechargeDomain.getUserinfoCode(), cpRechargeDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            return "用户不存在";
        }
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeOpcode()) && StringUtils.isNotBlank(cpRechargeDomain.getRechargeCode())) {
            cpRechargeDomain.setRechargeOpcode(cpRechargeDomain.getRechargeCode());
        }
        cpRechargeDomain.setRechargeMode("1");
        cpRechargeDomain.setUserinfoName(umUserinfoDomainBean.getUserinfoCompname());//命名B端充值命名规则
        if (StringUtils.isBlank(cpRechargeDomain.getFundType())) {
            cpRechargeDomain.setFundType("01");
        }
        String type = cpRechargeDomain.getUserinfoCode().substring(0, 1);
        cpRechargeDomain.setRechargeCategory(type);
        String fundType = cpRechargeDomain.getFundType();
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = "1" + fundType;
        if ("2".equals(type)) { //C端用户
            faccountType = "2" + fundType;
        }
        //判断用户账户是否存在
        if (StringUtils.isBlank(cpRechargeDomain.getFaccountId()) && StringUtils.isNotBlank(cpRechargeDomain.getUserinfoCode())) {
            VdFaccountInfo vdFaccountInfo = getOuterFaccount(cpRechargeDomain.getUserinfoCode(), faccountType, cpRechargeDomain.getTenantCode());
            if (null == vdFaccountInfo) {
                return "用户账户为空";
            }
            cpRechargeDomain.setFchannelClassifyCode(faccountType);
            cpRechargeDomain.setFchannelCode("0" + type);
            cpRechargeDomain.setFchannelPmodeCode("web");
            cpRechargeDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
            cpRechargeDomain.setRechargeName(vdFaccountInfo.getFaccountOuterName());
        }

        String code = this.saveRecharge(cpRechargeDomain);
        logger.error(SYS_CODE + ".saveRechargeOne", "saveRecharge方法执行完毕");
        updateRechargeStateByCode(code, cpRechargeDomain.getTenantCode(), 2, null, null);
        // This is the code the record was stored under, either the supplied rechargeCode or the
        // generated one.
        return code;
    }

}
