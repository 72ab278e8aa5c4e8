/*
 * Builds daily trade summary rows from per-record payment and recharge data and stores them, one
 * row per data scope, date, tenant, merchant and channel. The scheduled entry point summarises
 * yesterday in two passes: rows from a remote order statistic at merchant level, then rows it
 * builds itself at channel plus merchant level. The second pass runs two queries of one shared
 * statement, one for recharges by the bank actor and one for payments by configured actor codes,
 * and sums their records in memory. Every computed row goes through a lookup-then-update-or-insert
 * step keyed on that unique combination. Timestamps come from the database clock.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.dd.DdTransUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PtePtradeDailyMapper;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDailyDomain;
import com.talvibex.laser.service.paytradeengine.enumc.DicactorEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradeDataStateEnum;
import com.talvibex.laser.service.paytradeengine.enumc.PtradpdeTypeEnum;
import com.talvibex.laser.service.paytradeengine.enumc.StatDataScopeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeParticipantChannel;
import com.talvibex.laser.service.paytradeengine.service.PtePtradeDailyService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.util.CollectionUtils;

public class PtePtradeDailyServiceImpl extends BaseServiceImpl implements PtePtradeDailyService {

    /**
     * Prefix for every error code and log tag raised here, so failures can be traced to this class
     * and method.
     */
    private static final String SYS_CODE = "pte.PtePtradeDailyServiceImpl";

    /**
     * Remote query code passed to readObj to fetch the merchant-level order statistics as
     * PtePtradeDaily rows.
     */
    private static final String STAT_ORDER_INFO = "pte.ptrade.statOrderInfo";

    /**
     * Data dictionary key whose value holds the actor codes that count as payers in the payment
     * query.
     */
    private static final String PAYMENT_DIC_ACTOR_CACHE_KEY = "PtPtradeParticipant-dicActorCode-paymentActorCode";

    // 按交易类型和角色类型查询
    private static final String QUERY_PTRADE_BY_PTRADE_TYPE_AND_ACOTR_TYPE = "pte.ptradeParticipant.queryByPtradeTypeAndDicActorType";

    @Resource
    private PtePtradeDailyMapper ptePtradeDailyMapper;

    @Override
    public List<PtePtradeDaily> statPtePtradeDaily(Map<String, Object> params) {
        // The mapper needs a data scope to choose which kind of summary row to total, so a missing
        // key is rejected before any query runs.
        if (CollectionUtils.isEmpty(params) || !params.containsKey("dataScope")) {
            throw new ApiException(SYS_CODE + ".statPtePtradeDaily", "Illegal argument 无效的参数");
        }

        return ptePtradeDailyMapper.statPtePtradeDaily(params);
    }

    @Override
    public void updatePtePtradeDaily(PtePtradeDailyDomain ptePtradeDailyDomain) {
        // The id is checked here because the update helper silently returns on a missing id, and a
        // caller would not learn that nothing was written.
        if (ptePtradeDailyDomain == null || ptePtradeDailyDomain.getPtradeDailyId() == null) {
            throw new ApiException(SYS_CODE + ".updatePtePtradeDaily", "Illegal argument");
        }
        PtePtradeDaily pteptradeDaily = new PtePtradeDaily();
        BeanUtils.copyProperties(ptePtradeDailyDomain, pteptradeDaily);
        updatePtePtradeDailyModelByPrimaryKey(pteptradeDaily);
    }

    @Override
    public String savePtePtradeDaily(PtePtradeDailyDomain ptePtradeDailyDomain) {
        // Validation runs on the domain object before copying, so a null argument fails with a
        // clear message rather than inside the bean copy.
        checkPtePtradeDaily(ptePtradeDailyDomain);
        PtePtradeDaily ptePtradeDaily = new PtePtradeDaily();
        BeanUtils.copyProperties(ptePtradeDailyDomain, ptePtradeDaily);
        setPtePTradeDailyDefault(ptePtradeDaily);
        savePtePtradeDailyModel(ptePtradeDaily);
        // Returns the caller's code, or the UUID that the default step generated when the code was
        // blank.
        return ptePtradeDaily.getPtradeDailyCode();
    }

    @Override
    public List<PtePtradeDaily> statPtradeIncomeInTime(Map<String, Object> params) {
        // Unlike the daily job, this view keys on the creation date as well, so each returned row
        // covers one day, and the rows are returned without being stored.
        if (CollectionUtils.isEmpty(params)) {
            throw new ApiException(SYS_CODE + ".statPtradeRealTime", "query params is null");
        }
        // 查询付款和充值交易数据
        List<PtePtradeParticipantChannel> partipantChannels =
                getPaymentAndRechargeParticipantChannel(params);
        if (CollectionUtils.isEmpty(partipantChannels)) {
            return Collections.emptyList();
        }
        // 聚合付款，充值数据
        Map<String, PtePtradeDaily> resultMap = new HashMap<>(5);
        for (PtePtradeParticipantChannel partipantChannel : partipantChannels) {
            String dateStr = DateUtils.getDateString(partipantChannel.getGmtCreate(), "yyyy-MM-dd");
            // For example, tenant T1, merchant M1, channel C1 and a record created on some day
            // give the key T1-M1-C1-yyyy-MM-dd, and every record sharing all four parts is summed
            // into one row.
            String keyStr = String.format("%s-%s-%s-%s", partipantChannel.getTenantCode(),
                    partipantChannel.getMerchantCode(), partipantChannel.getFchannelCode(),
                    dateStr);
            aggregateByKeyStr(keyStr, partipantChannel, resultMap);
        }
        return new ArrayList<>(resultMap.values());
    }

    private List<PtePtradeParticipantChannel> getPaymentAndRechargeParticipantChannel(
            Map<String, Object> params) {
        if (CollectionUtils.isEmpty(params)) {
            return Collections.emptyList();
        }
        // The helpers add filter entries to the map they receive, so they work on a copy and the
        // caller's map is left unchanged.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.putAll(params);
        QueryResult<PtePtradeParticipantChannel> queryResult =
                getRechargeAndBankChannel(queryParam);
        List<PtePtradeParticipantChannel> dataSouces = new ArrayList<>();
        if (queryResult != null && !CollectionUtils.isEmpty(queryResult.getList())) {
            dataSouces.addAll(queryResult.getList());
        }
        // Clearing and refilling removes the bank actor code and recharge type added by the first
        // query, so they cannot filter the payment query.
        queryParam.clear();
        queryParam.putAll(params);
        QueryResult<PtePtradeParticipantChannel> paymentPtradeResult =
                getPaymentChannel(queryParam);
        if (paymentPtradeResult != null && !CollectionUtils.isEmpty(paymentPtradeResult.getList())) {
            dataSouces.addAll(paymentPtradeResult.getList());
        }
        return dataSouces;
    }

    @Override
    public void statPtrade() throws ApiException {
        // 默认统计前一天的数据
        String yesterDayStr = DateUtils.getDayInPast(Calendar.getInstance().getTime(), 1, "yyyy-MM-dd");
        logger.info(SYS_CODE + ".statPtrade",
                String.format("task is runing ptrade date: %s", yesterDayStr));
        // 统计商户维度统计
        statPtradeScopeMerchant(yesterDayStr);
        // 统计支付渠道商 + 商户维度统计
        statPtradeScopeFchannelAndMerchant(yesterDayStr);
    }

    /**
     * 统计商户维度的交易数据
     * 
     * @param dateStr
     * @throws ApiException
     */
    @Override
    public void statPtradeScopeMerchant(String dateStr) throws ApiException {
        if (StringUtils.isBlank(dateStr)) {
            throw new ApiException(SYS_CODE + ".statPtradeScopeMerchant", "dateStr is null");
        }
        logger.info(SYS_CODE + ".statPtradeScopeMerchant",
                String.format("start sstatPtradeScopeMerchant date: %s", dateStr));
        // The tenant and merchant filters are sent as empty strings; each returned row is stored
        // as given, including whatever data scope the remote query set on it.
        @SuppressWarnings("unchecked")
        List<PtePtradeDaily> ptradeDailyList = (List<PtePtradeDaily>) readObj(STAT_ORDER_INFO,
                getQueryMapParam("gmtPaid,ptradpdeCode,tenantCode,merchantCode",
                        new Object[] {dateStr, PtradpdeTypeEnum.PAYMENT.getCode(), "", ""}),
                "list", new Object[] {PtePtradeDaily.class});
        if (CollectionUtils.isEmpty(ptradeDailyList)) {
            return;
        }
        for (PtePtradeDaily daily : ptradeDailyList) {
            saveOrInsert(daily);
        }
    }

    /**
     * 
     * @param queryDateStr 查询日期字符串，格式 yyyy-MM-dd
     * @throws ApiException 异常
     * 
     */
    @Override
    public void statPtradeScopeFchannelAndMerchant(String queryDateStr) throws ApiException {
        if (StringUtils.isBlank(queryDateStr)) {
            throw new ApiException(SYS_CODE + ".statPtradeScopeFchannel", "dateStr is null");
        }
        logger.info(SYS_CODE + ".statPtradeScopeFchannelAndMerchant",
                String.format("start statPtradeScopeFchannelAndMerchant date: %s", queryDateStr));
        // 统计收款
        statPaymentPtradeScopeFchannelAndMerchant(queryDateStr);
        // 统计充值
        statRechargePtradeScopeFchannelAndMerchant(queryDateStr);

    }

    // 统计充值
    @Override
    public void statRechargePtradeScopeFchannelAndMerchant(String dateStr) {
        if (StringUtils.isBlank(dateStr)) {
            throw new ApiException(
                    SYS_CODE + ".statRechargePtradeScopeFchannelAndMerchant",
                    "dateStr is null");
        }
        QueryResult<PtePtradeParticipantChannel> queryResult =
                getRechargeAndBankChannel(getQueryMapParam("gmtPaid", new Object[] {dateStr}));
        statPtePtradeParticipantChannel(queryResult, dateStr);
    }

    private QueryResult<PtePtradeParticipantChannel> getRechargeAndBankChannel(
            Map<String, Object> params) {
        // Java assertions run only when enabled, so with them off an empty map passes through and
        // only the two filters below are applied.
        assert (!CollectionUtils.isEmpty(params));
        params.put("dicActorCode", DicactorEnum.BANK.getCode());
        params.put("ptradpdeCode", PtradpdeTypeEnum.RECHARGE.getCode());
        return queryPtradeByPtradeTypeAndAcotrType(params);
    }



    private QueryResult<PtePtradeParticipantChannel> queryPtradeByPtradeTypeAndAcotrType(
            Map<String, Object> params) {
        assert (!CollectionUtils.isEmpty(params));
        // The whole filter map is sent under the single parameter name map, so the entries added
        // by the callers reach the shared query as one argument.
        return getQueryResutl(QUERY_PTRADE_BY_PTRADE_TYPE_AND_ACOTR_TYPE,
                getQueryMapParam("map", new Object[] {params}), PtePtradeParticipantChannel.class);
    }


    // 统计收款
    @Override
    public void statPaymentPtradeScopeFchannelAndMerchant(String dateStr) throws ApiException {
        if (StringUtils.isBlank(dateStr)) {
            throw new ApiException(
                    SYS_CODE + ".statPaymentPtradeScopeFchannelAndMerchant",
                    "dateStr is null");
        }
        logger.info(SYS_CODE + ".statPaymentPtradeScopeFchannelAndMerchant",
                String.format("start statPaymentPtradeScopeFchannelAndMerchant date: %s", dateStr));
        QueryResult<PtePtradeParticipantChannel> queryResult =
                getPaymentChannel(getQueryMapParam("gmtPaid", new Object[] {dateStr}));
        statPtePtradeParticipantChannel(queryResult, dateStr);
    }

    private QueryResult<PtePtradeParticipantChannel> getPaymentChannel(Map<String, Object> param) {
        // 获取付款的角色Code
        String dicActorCodes = DdTransUtil.getDdValue(PAYMENT_DIC_ACTOR_CACHE_KEY);
        if (StringUtils.isBlank(dicActorCodes)) {
            logger.error(SYS_CODE + ".statPaymentPtradeScopeFchannelAndMerchant.pre-condition",
                    "pre-condition did not meet, sf_dd dicActorCode config missing");
            // Callers treat a null result as no records, so a missing configuration skips the
            // payment figures with only an error log.
            return null;
        }
        // These entries are written into the caller's map, which is why the combined query passes
        // a refilled copy.
        param.put("dicActorCodes", dicActorCodes);
        param.put("ptradpdeCode", PtradpdeTypeEnum.PAYMENT.getCode());
        // 查询付款数据
        return queryPtradeByPtradeTypeAndAcotrType(param);
    }

    private void statPtePtradeParticipantChannel(
            QueryResult<PtePtradeParticipantChannel> queryResult, String paidDateStr) {
        if (queryResult == null || CollectionUtils.isEmpty(queryResult.getList())) {
            logger.info(SYS_CODE + ".statPtradeScopeFchannelAndMerchant",
                    "PtePtradeParticipantChannel records is null");
            return;
        }
        // 统计每个支付渠道商 + 商户维度的付款金额合计
        Map<String, PtePtradeDaily> statResult = new HashMap<>(16);
        for (PtePtradeParticipantChannel participantChannel : queryResult.getList()) {
            // The key has no date part, so records from different days with the same tenant,
            // merchant and channel go into one row. The row is dated by the paid date when one is
            // given, otherwise by the first record seen.
            String keyStr =
                    String.format("%s-%s-%s", participantChannel.getTenantCode(),
                            participantChannel.getMerchantCode(),
                            participantChannel.getFchannelCode());
            aggregateByKeyStr(keyStr, participantChannel, statResult);
        }

        // Both shown callers reject a blank date, so every row here is re-dated to the paid date
        // and stamped with the channel plus merchant scope before its upsert.
        for (PtePtradeDaily daily : statResult.values()) {
            if (paidDateStr != null) {
                daily.setPtradeDate(paidDateStr);
            }
            daily.setDataScope(StatDataScopeEnum.DATA_SCOPE_FCHANNEL_MERCHANT.getCode());
            saveOrInsert(daily);
        }
    }


    // 合计
    private void aggregateByKeyStr(String keyStr, PtePtradeParticipantChannel participantChannel,
            Map<String, PtePtradeDaily> container) {
        PtePtradeDaily ptradeDaily;
        // The first record for a key creates a zeroed row dated by that record's creation date;
        // later records only add to it.
        if (container.containsKey(keyStr)) {
            ptradeDaily = container.get(keyStr);
        } else {
            ptradeDaily = createPtePtradeDaily(participantChannel);
            container.put(keyStr, ptradeDaily);
        }
        aggregate(participantChannel, ptradeDaily);
    }

    private PtePtradeDaily createPtePtradeDaily(PtePtradeParticipantChannel participantChannel) {
        PtePtradeDaily result = new PtePtradeDaily();
        result.setTenantCode(participantChannel.getTenantCode());
        result.setMerchantCode(participantChannel.getMerchantCode());
        result.setFchannelCode(participantChannel.getFchannelCode());
        // 格式：yyyy-MM-dd
        result.setPtradeDate(
                DateUtils.getDateString(participantChannel.getGmtCreate(), "yyyy-MM-dd"));
        result.setPtradeAmount(BigDecimal.ZERO); // 交易总金额
        result.setPtradePayAmount(BigDecimal.ZERO); // 付款、充值记录金额
        result.setFchannelCharges(BigDecimal.ZERO); // 支付渠道费
        result.setPtradePayCount(0); // 交易付款笔数
        result.setPtradeCount(0); // 交易总笔数
        return result;
    }

    private void aggregate(PtePtradeParticipantChannel record, PtePtradeDaily sumInfo) {
        assert (record != null && sumInfo != null);
        // 只统计付款成功的金额 付款成功(PTRADE_PAID) 交易完成(PTRADE_FINISH) 已退款(PTRADE_REFUNDED)
        String ptradeSuccessStr = DisUtil.getMap("DdFalgSetting-key", "00000000-pte-ptradeSuccess");
        if (StringUtils.isBlank(ptradeSuccessStr)) {
            ptradeSuccessStr = org.apache.commons.lang3.StringUtils.join(Arrays.asList(PtradeDataStateEnum.PTRADE_PAID.getCode(),
                    PtradeDataStateEnum.PTRADE_FINISH.getCode(), PtradeDataStateEnum.PTRADE_REFUNDED.getCode()), ",");
        }
        // Membership is a substring search of the record's state, as text, within that
        // comma-joined string.
        if (ptradeSuccessStr.contains(String.valueOf(record.getDataState()))) {
            sumInfo.setPtradePayAmount(sumInfo.getPtradePayAmount().add(record.getOrderAmount()));
            sumInfo.setPtradePayCount(sumInfo.getPtradePayCount() + 1);
            sumInfo.setFchannelCharges(sumInfo.getFchannelCharges()
                    .add(getFchannelFee(record.getFchannelFee(), record.getOrderAmount())));
        }
        // 统计所有
        sumInfo.setPtradeAmount(sumInfo.getPtradeAmount().add(record.getOrderAmount()));
        sumInfo.setPtradeCount(sumInfo.getPtradeCount() + 1);
    }


    private BigDecimal getFchannelFee(BigDecimal fchannelFee, BigDecimal orderAmount) {
        // A missing fee rate or order amount adds a zero fee and leaves the record's other totals
        // to the caller.
        if (fchannelFee == null || orderAmount == null) {
            return BigDecimal.ZERO;
        }
        // The fee is treated as a percentage of the order amount and cut to cents; for example, a
        // fee of 0.6 on 123.45 gives 0.006 times 123.45, which is 0.74070, stored as 0.74.
        return toPercent(fchannelFee).multiply(orderAmount).setScale(2, RoundingMode.DOWN);
    }

    private BigDecimal toPercent(BigDecimal fchannelFee) {
        assert fchannelFee != null;
        // Division keeps five significant digits rounding toward negative infinity, so a fee of
        // 12.345678 becomes 0.12345.
        MathContext mathContext = new MathContext(5, RoundingMode.FLOOR);
        return fchannelFee.divide(new BigDecimal(100), mathContext);
    }

    @Override
    public PtePtradeDaily queryPtradeDailyByCode(Map<String, Object> queryParam) {
        return ptePtradeDailyMapper.getByCode(queryParam);
    }

    @Override
    public PtePtradeDaily queryPtradeDaily(String dataScope, String ptradeDate, String tenantCode,
            String merchantCode, String fchannelCode) {
        // The channel code is not asserted because merchant-level rows may carry none; it is still
        // sent as part of the unique lookup.
        assert (!StringUtils.hasBlank(new String[] {dataScope, ptradeDate, tenantCode, merchantCode}));
        try {
            return ptePtradeDailyMapper.getByUnique(
                    getQueryMapParam("dataScope,ptradeDate,tenantCode,merchantCode,fchannelCode",
                            new Object[] {dataScope, ptradeDate, tenantCode, merchantCode,
                                    fchannelCode}));
        } catch (Exception e) {
            // Any lookup failure is logged and reported as no existing row, which makes
            // saveOrInsert try an insert.
            logger.error(SYS_CODE + ".queryPtradeDaily", e.getMessage());
            return null;
        }
    }

    /**
     * Upserts one summary row: an existing row with the same scope, date, tenant, merchant and
     * channel takes the new totals under its own id; otherwise defaults are filled and the row is
     * inserted.
     */
    private void saveOrInsert(PtePtradeDaily ptePtradeDaily) {
        assert (ptePtradeDaily != null);
        PtePtradeDaily existed = queryPtradeDaily(ptePtradeDaily.getDataScope(),
                ptePtradeDaily.getPtradeDate(), ptePtradeDaily.getTenantCode(),
                ptePtradeDaily.getMerchantCode(), ptePtradeDaily.getFchannelCode());
        try {
            if (existed != null) {
                ptePtradeDaily.setPtradeDailyId(existed.getPtradeDailyId());
                updatePtePtradeDailyModelByPrimaryKey(ptePtradeDaily);
            } else {
                setPtePTradeDailyDefault(ptePtradeDaily);
                savePtePtradeDailyModel(ptePtradeDaily);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed so one bad row does not stop the remaining rows in
            // the batch loops.
            logger.error(SYS_CODE + "saveOrInsert.ex", e);
        }
    }


    private void checkPtePtradeDaily(PtePtradeDailyDomain ptePtradeDailyDomain) {
        // Checks run in order and only the first failure is reported; the merchant code is not
        // checked.
        String errMsg = null;
        if (ptePtradeDailyDomain == null) {
            errMsg = "ptePtradeDailyDomain is null";
        } else if (StringUtils.isBlank(ptePtradeDailyDomain.getTenantCode())) {
            errMsg = "tenantCode is null";
        } else if (StringUtils.isBlank(ptePtradeDailyDomain.getDataScope())) {
            errMsg = "data scope is null";
        } else if (StringUtils.isBlank(ptePtradeDailyDomain.getPtradeDate())) {
            errMsg = "ptrade date is null";
        }
        if (errMsg != null) {
            throw new ApiException(SYS_CODE + ".checkPtePtradeDaily", errMsg);
        }
    }

    private void savePtePtradeDailyModel(PtePtradeDaily ptePtradeDaily) {
        if (null == ptePtradeDaily) {
            return;
        }
        try {
            ptePtradeDailyMapper.insert(ptePtradeDaily);
        } catch (Exception e) {
            // A duplicate unique key is reported with its own error code so callers can tell it
            // apart from other insert failures.
            if (e instanceof DuplicateKeyException) {
                throw new ApiException("Union_ErrorCode", "主键冲突");
            }
            throw new ApiException(SYS_CODE + ".savePtradeInfoModel.ex", e);
        }
    }

    private void updatePtePtradeDailyModelByPrimaryKey(PtePtradeDaily ptePtradeDaily) {
        // A null row or missing id returns without writing or raising, so public callers must
        // check the id first.
        if (ptePtradeDaily == null || ptePtradeDaily.getPtradeDailyId() == null) {
            return;
        }
        setPtePtraqdeDailyUpdateDefault(ptePtradeDaily);
        int rows = 0;
        try {
            rows = ptePtradeDailyMapper.updateByPrimaryKeySelective(ptePtradeDaily);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePtePtradeDailyModelByPrimaryKey.ex",
                    e.getMessage());
        }
        // An update that matches no row is raised as an error, which saveOrInsert catches and
        // logs.
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updatePtePtradeDailyModelByPrimaryKey.null",
                    "nothing change");
        }
    }

    private void setPtePtraqdeDailyUpdateDefault(PtePtradeDaily ptePtradeDaily) {
        if (ptePtradeDaily == null) {
            return;
        }
        // The update path only refreshes the modification time; creation time, state and code are
        // left as sent.
        ptePtradeDaily.setGmtModified(getSysDate());
    }

    private void setPtePTradeDailyDefault(PtePtradeDaily ptePtradeDaily) {
        if (null == ptePtradeDaily) {
            return;
        }
        // Values already set by the caller are kept; only missing state, creation time and code
        // are filled, while the modification time is always reset.
        if (null == ptePtradeDaily.getDataState()) {
            ptePtradeDaily.setDataState(0);
        }
        if (null == ptePtradeDaily.getGmtCreate()) {
            ptePtradeDaily.setGmtCreate(getSysDate());
        }
        ptePtradeDaily.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ptePtradeDaily.getPtradeDailyCode())) {
            ptePtradeDaily.setPtradeDailyCode(createUUIDString());
        }
    }

    private Date getSysDate() {
        try {
            // The database clock is used so creation and modification times agree across
            // application servers; on failure null is returned and the timestamp fields are left
            // unset.
            return ptePtradeDailyMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }
}
