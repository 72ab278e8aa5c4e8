/*
 * Manages margin bills. It pages bill queries with an optional whole-day date range, creates bills
 * and records incoming payments, updating each bill's paid amount and pay status. It transfers
 * successful payment records to goods payment through an ERP call. A scheduled pass turns each
 * policy setting's collection periods into bills: order-margin relations ending today are grouped
 * per customer, and the deposit balance is subtracted from their total. Each resulting bill is
 * stored, its number is written back to the orders, and the customer is notified. The mappers are
 * injected through the constructor and are the only instance state; the JSON mapper and the two
 * date formats are shared statics.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.client.naming.utils.CollectionUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.potential.dao.MarginBillMapper;
import com.talvibex.laser.service.potential.dao.MarginPaymentMapper;
import com.talvibex.laser.service.potential.dao.MarginPolicySettingMapper;
import com.talvibex.laser.service.potential.dao.MarginTransferPaymentRelMapper;
import com.talvibex.laser.service.potential.dao.MarginTransferRecordMapper;
import com.talvibex.laser.service.potential.dao.OrderMarginRelationMapper;
import com.talvibex.laser.service.potential.domain.margin.DepositContractsDomain;
import com.talvibex.laser.service.potential.domain.margin.MarginBill;
import com.talvibex.laser.service.potential.domain.margin.MarginDepositDomain;
import com.talvibex.laser.service.potential.domain.margin.MarginPaymentRecord;
import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.domain.margin.MarginTransferPaymentRel;
import com.talvibex.laser.service.potential.domain.margin.MarginTransferRecord;
import com.talvibex.laser.service.potential.domain.margin.OrderMarginRelation;
import com.talvibex.laser.service.potential.enums.MarginBillPayStatusEnum;
import com.talvibex.laser.service.potential.enums.MarginTypeEnum;
import com.talvibex.laser.service.potential.message.MessageSenderTemp;
import com.talvibex.laser.service.potential.message.SimpleUserDTO;
import com.talvibex.laser.service.potential.parser.Hd82ApiResponseParser;
import com.talvibex.laser.service.potential.parser.Hd82BalanceDTO;
import com.talvibex.laser.service.potential.query.margin.MarginBillPaymentDetail;
import com.talvibex.laser.service.potential.request.margin.MarginTransferRequest;
import com.talvibex.laser.service.potential.service.MarginBillService;
import com.talvibex.laser.service.potential.utils.MarginNoGenerator;
import com.talvibex.laser.service.potential.utils.TransferNoGenerator;
import com.talvibex.laser.service.potential.utils.date.DateUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/***
 * 保证金账单
 */
@Service("marginBillService")
public class MarginBillServiceImpl extends BaseServiceImpl implements MarginBillService {
    private static final Logger log = LoggerFactory.getLogger(MarginBillServiceImpl.class);
    private static final String PREFIX = "[ProjectReportAsyncService]";
    /**
     * Bill persistence, used for paging, lookup by id or margin number, inserts and updates.
     */
    private final MarginBillMapper               marginBillMapper;
    private final MarginPaymentMapper            marginPaymentMapper;
    private final MarginTransferPaymentRelMapper marginTransferPaymentRelMapper;
    private final MarginTransferRecordMapper     marginTransferRecordMapper;
    private final OrderMarginRelationMapper      orderMarginRelationMapper;
    private final MarginPolicySettingMapper      marginPolicySettingMapper;
    /**
     * Used only by sendDepositMessage to send the pending-payment notice after a bill is
     * generated.
     */
    private final MessageSenderTemp messageSender;

    /**
     * Used only to read a setting's collectTimes JSON array into a list of strings.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Parses the yyyy-MM-dd bill date filters. SimpleDateFormat is not thread-safe, so pageQuery
     * uses this format and DATETIME only inside a block synchronized on this instance.
     */
    private static final SimpleDateFormat DATE_ONLY = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat DATETIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 查询保证金账单列表
     * @param params   前端查询条件（keyword、status、billStartDate、billEndDate）
     * @return         SupQueryResult<MarginBill>
     */
    @Override
    public SupQueryResult<MarginBill> pageQuery(Map<String, Object> params) {
        // 1. 取分页参数
        int pageNum = params.get("page") == null ? 1 : (int) params.get("page");
        // A missing page defaults to 1 and a missing rows value to 10. The casts expect Integer
        // values, so any other boxed type throws ClassCastException.
        int pageSize = params.get("rows") == null ? 10 : (int) params.get("rows");
        // Non-positive values fall back separately: page becomes 1 and size becomes 20, not the 10
        // used when rows is absent.
        if (pageNum <= 0) pageNum = 1;
        if (pageSize <= 0) pageSize = 20;
        // Zero-based row offset, e.g. page 3 with rows 10 gives (3-1)*10 = 20, so rows 21 to 30
        // are read.
        int offset = (pageNum - 1) * pageSize;
        // 2. 构造查询条件（从前端传入的 params 中取出）
        Map<String, Object> query = new HashMap<>();
        // Every incoming key reaches the mapper, including page, rows and the raw date strings.
        // Keys put later (startTime, endTime, offset, pageSize) overwrite any same-named incoming
        // value.
        query.putAll(params);  // 直接复制所有前端字段
        // 3.日期范围处理
        synchronized (DATE_ONLY) {
        try {
            Object startValue = query.get("billStartDate");
            // Only non-blank String values are used; a Date or other object under this key is
            // ignored and adds no start filter.
            if (startValue != null && startValue instanceof String && !((String) startValue).trim().isEmpty()) {
                // DateFormat.parse(String) reads from the start and ignores trailing text, so a
                // value like "yyyy-MM-dd HH:mm" still yields its date part.
                Date start = DATE_ONLY.parse((String) startValue);
                String startTimeStr = DATETIME.format(start) + " 00:00:00";
                // The parsed day is set to 00:00:00 in the default time zone, so the lower bound
                // covers the whole start day.
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(start);
                startCal.set(Calendar.HOUR_OF_DAY, 0);
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                // startTime is the derived lower bound the mapper queries receive, formatted as
                // yyyy-MM-dd HH:mm:ss.
                query.put("startTime", DATETIME.format(startCal.getTime()));
            }
            Object endValue = query.get("billEndDate");
            if (endValue != null && endValue instanceof String && !((String) endValue).trim().isEmpty()) {
                Date end = DATE_ONLY.parse((String) endValue);
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(end);
                // Setting 23:59:59 makes the upper bound include the whole end day, so a one-day
                // range uses the same date for start and end.
                endCal.set(Calendar.HOUR_OF_DAY, 23);
                endCal.set(Calendar.MINUTE, 59);
                endCal.set(Calendar.SECOND, 59);
                // endTime is the derived upper bound; the bill date string itself stays in the map
                // unchanged.
                query.put("endTime", DATETIME.format(endCal.getTime()));
            }
        } catch (ParseException e) {
            // 日期格式错误，不抛异常，忽略即可
        }
        }
        // Written after the copy so client-sent offset or pageSize keys cannot override the
        // computed paging values.
        query.put("offset", offset);
        query.put("pageSize", pageSize);
        // 4. 查询
        long total = marginBillMapper.countByParams(query);
        List<MarginBill> list = marginBillMapper.selectByPage(query);
        // 5. 封装结果
        SupQueryResult<MarginBill> result = new SupQueryResult();
        result.setTotal(total);
        result.setRows(list);
        return result;
    }

    /**
     * Returns null when no bill has this id; getMarginBill turns that into an error.
     */
    @Override
    public MarginBill getById(Long id) {
        return marginBillMapper.selectById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public MarginBill create(MarginBill bill) {
        // Defaults are applied only to unset fields. createMarginBill sets both itself, so the
        // defaults serve other callers.
        if (bill.getCreatedAt() == null) {
            bill.setCreatedAt(new Date());
        }
        if (bill.getStatus() == null) {
            bill.setStatus("待付款");
        }
        // The same instance passed in is inserted and returned.
        marginBillMapper.insert(bill);
        return bill;
    }

    /**
     * One transaction, rolled back on any Exception. Validation and lookups run before the ERP
     * call, so bad input never reaches ERP. A failed ERP result throws before any local record is
     * written. The transfer record is inserted before the relations because each relation stores
     * its id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MarginTransferRecord convertedInfoPayment(MarginTransferRequest transferRequest) throws Exception {
        // 1. 参数校验
        validateRequest(transferRequest);
        log.info("【转货款-开始】marginId={}, paymentIds={}, operator={}", transferRequest.getMarginId(),
                transferRequest.getPaymentIds(), transferRequest.getOperator());
        // 2. 查询并校验账单
        MarginBill bill = getMarginBill(transferRequest.getMarginId());
        // 3. 查询并校验支付记录
        List<MarginPaymentRecord> paymentRecords = getAndValidatePaymentRecords(transferRequest.getPaymentIds());
        // 4. 校验未转货款
        validateNotTransferred(paymentRecords);
        // 5. 计算总金额
        BigDecimal amountPaid = calculateTotalPaid(paymentRecords);
        log.info("【转货款】本次转货款总金额 amountPaid={}", amountPaid);
        // 6. 构造ERP请求参数
        Map<String, Object> paramMap = buildERPParam(bill, amountPaid);
        // 7. 调用ERP转货款
        String result = internalInvoke("middle.contract.sendMarginDepositToGoodsPayment", paramMap);
        JSONObject resultJson = JSONObject.parseObject(result);
        // 8. 处理ERP返回结果
        handleERPResult(resultJson, bill);
        // 9. 生成转货款记录
        MarginTransferRecord transferRecord = createTransferRecord(bill, amountPaid, transferRequest.getOperator());
        log.info("【转货款】生成转货款记录 transferNo={}, amountPaid={}", transferRecord.getTransferNo(), amountPaid);
        // 10. 建立支付流水关联关系
        createPaymentRelations(paymentRecords, transferRecord.getId());
        log.info("【转货款】创建支付流水关联 count={}", paymentRecords.size());
        log.info("【转货款-完成】transferNo={}", transferRecord.getTransferNo());
        return transferRecord;
    }



    /**
     * Also backs existsByMarginNo, which the margin number generator uses to test candidates.
     */
    @Override
    public MarginBill getByMarginNo(String marginNo) {
        return marginBillMapper.selectByMarginNo(marginNo);
    }

    /**
     * Applies a bank payment notice to a bill, using the trade number as the idempotency key.
     */
    @Override
    @Transactional
    public MarginBill marginPayment(MarginBillPaymentDetail detail) {
        // An unknown margin number throws ApiException, so the transaction rolls back and nothing
        // is stored.
        MarginBill bill = marginBillMapper.selectByMarginNo(detail.getMarginNo());
        if (bill == null) {
            throw new ApiException("保证金单不存在！单号【" + detail.getMarginNo() +"】");
        }
        // A trade number that already has a payment record returns the bill unchanged, so a
        // repeated notice is not added twice.
        MarginPaymentRecord existing = marginPaymentMapper.findByPayNo(detail.getPayTradeNo());
        if (existing != null) {
            return bill;
        }
        bill.setPayType(detail.getPayType());
        bill.setReceiveType(detail.getReceiveType());
        bill.setReceiveAccount(detail.getReceiveAccount());
        bill.setReceiverName(detail.getReceiverName());
        bill.setAccountDept(detail.getAccountDept());
        bill.setOperatorName(detail.getOperatorName());
        bill.setPayerName(detail.getPayerName());
        bill.setPayTime(detail.getPayTime());
        bill.setPayTradeNo(detail.getPayTradeNo());
        bill.setSettleMethod(detail.getSettleMethod());
        // A bill with no paid amount yet counts as zero before this payment is added.
        BigDecimal paid = Optional.ofNullable(bill.getAmountPaid())
                .orElse(BigDecimal.ZERO);
        bill.setAmountPaid(paid.add(detail.getAmountPaid()));
        // 已付金额大于等于应付金额时为已缴清，否则为部分缴纳
        bill.setPayStatus(bill.getAmountPayable().compareTo(bill.getAmountPaid()) <= 0
                ? MarginBillPayStatusEnum.FULL_PAY.getCode()
                : MarginBillPayStatusEnum.PART_PAY.getCode());
        // The display status text is derived from the pay status code, so the two stay consistent.
        bill.setStatus(MarginBillPayStatusEnum.descOf(bill.getPayStatus()));
        marginBillMapper.update(bill);
        // A payment record is inserted only the first time a trade number is seen. A repeated
        // trade number returns early above, so neither the bill nor the payment records change.
        MarginPaymentRecord record = marginPaymentMapper.findByPayNo(detail.getPayTradeNo());
        if (record == null) {
            paymentRecord(detail);
        }
        return bill;
    }


    /**
     * Builds the stored payment record for a notice. The trade number is written both as payNo and
     * as payTradeNo, so findByPayNo matches it on a repeat notice. The channel is fixed to CBS,
     * status SUCCESS and audit users SYSTEM; the SUCCESS status lets the record pass the transfer
     * check in getAndValidatePaymentRecords.
     */
    private void paymentRecord(MarginBillPaymentDetail detail) {
        MarginPaymentRecord record = new MarginPaymentRecord();
        record.setMarginNo(detail.getMarginNo());
        record.setPayNo(detail.getPayTradeNo());
        record.setPayType(detail.getPayType());
        record.setPayChannel("CBS");
        record.setPayTradeNo(detail.getPayTradeNo());
        record.setAmount(detail.getAmountPaid());

        record.setPayStatus("SUCCESS");

        record.setPayerName(detail.getPayerName());
        record.setPayerAccount(detail.getReceiveAccount());

        record.setReceiverName(detail.getReceiverName());
        record.setReceiveAccount(detail.getReceiveAccount());

        record.setPayTime(detail.getPayTime());

        record.setOperatorName(detail.getOperatorName());

        record.setCreatedBy("SYSTEM");
        record.setUpdatedBy("SYSTEM");
        record.setCreatedAt(new Date());
        record.setUpdatedAt(new Date());
        marginPaymentMapper.insert(record);
    }

    /**
     * Writes the given bill as is and returns the same object; it applies no defaults and has no
     * transaction annotation of its own.
     */
    @Override
    public MarginBill updateMarginBill(MarginBill bill) {
        marginBillMapper.update(bill);
        return bill;
    }

    /**
     * Runs every policy setting in one transaction. Today's date comes from LocalDate in ISO
     * yyyy-MM-dd form in the system default time zone, and collection dates are compared to it as
     * plain strings, so they must be stored in the same form.
     */
    @Override
    @Transactional
    public void generateBillsIfNeeded() {
        String today = LocalDate.now().toString();
        List<MarginPolicySetting> settings = marginPolicySettingMapper.selectAll();
        for (MarginPolicySetting setting : settings) {
            // collectTimes is a flat array of alternating start and end dates; entries 0 and 1
            // form one period, 2 and 3 the next.
            List<String> times = parseCollectTimes(setting.getCollectTimes());
            // An odd count skips the whole setting, since pairs would be misaligned. An empty
            // result from a null, blank or unparsable value has size zero and bills nothing.
            if (times.size() % 2 != 0) {
                log.error("collectTimes 时间数组不是成对出现，settingId={}", setting.getId());
                continue;
            }
            for (int i = 0; i < times.size(); i += 2) {
                String startTime = times.get(i);
                String endTime = times.get(i + 1);
                // 只有 结束日期 = 今天 才会出账
                if (today.equals(endTime)) {
                    processOnePeriod(setting, startTime, endTime);
                }
            }
        }
    }

    // ===================== 私有拆分方法 =====================

    private void validateRequest(MarginTransferRequest request) {
        // Rejects a null or empty id list before any database or ERP access.
        if (request.getPaymentIds() == null || request.getPaymentIds().isEmpty()) {
            throw new IllegalArgumentException("请选择至少一条支付流水进行转货款");
        }
    }

    private MarginBill getMarginBill(Long marginId) {
        MarginBill bill = getById(marginId);
        if (bill == null) {
            throw new ApiException("保证金单不存在");
        }
        return bill;
    }

    /**
     * Loads records by id and requires one record per requested id. On a count mismatch it throws,
     * listing the ids whose string form matches no returned payNo.
     */
    private List<MarginPaymentRecord> getAndValidatePaymentRecords(List<Long> payIds) {
        List<MarginPaymentRecord> paymentRecords = marginPaymentMapper.listByPayIds(payIds);

        // 校验支付流水是否存在
        if (paymentRecords.size() != payIds.size()) {
            Set<String> found = paymentRecords.stream()
                    .map(MarginPaymentRecord::getPayNo)
                    .collect(Collectors.toSet());
            Set<String> missing = payIds.stream()
                    .map(String::valueOf)
                    .filter(id -> !found.contains(id))
                    .collect(Collectors.toSet());

            throw new ApiException("部分支付流水不存在: " + missing);
        }

        // 校验必须已支付成功
        List<String> failedPayNos = paymentRecords.stream()
                .filter(r -> !"SUCCESS".equals(r.getPayStatus()))
                .map(MarginPaymentRecord::getPayNo)
                .collect(Collectors.toList());

        if (!failedPayNos.isEmpty()) {
            throw new ApiException("以下支付流水未支付成功，不能转货款: " + failedPayNos);
        }

        return paymentRecords;
    }

    /**
     * A pay number found in any existing transfer relation blocks the whole request, so a payment
     * record belongs to at most one transfer.
     */
    private void validateNotTransferred(List<MarginPaymentRecord> paymentRecords) {
        List<String> payNos = paymentRecords.stream()
                .map(MarginPaymentRecord::getPayNo)
                .collect(Collectors.toList());

        List<MarginTransferPaymentRel> rels = marginTransferPaymentRelMapper.listByPayNos(payNos);
        if (!rels.isEmpty()) {
            List<String> used = rels.stream()
                    .map(MarginTransferPaymentRel::getPayNo)
                    .collect(Collectors.toList());
            throw new ApiException("以下支付流水已被转货款: " + used);
        }
    }

    /**
     * Sums the record amounts and rounds to three decimals, e.g. 100.5 + 200.25 = 300.75, stored
     * as 300.750.
     */
    private BigDecimal calculateTotalPaid(List<MarginPaymentRecord> records) {
        return records.stream()
                .map(MarginPaymentRecord::getAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add).setScale(3, RoundingMode.HALF_UP);
    }

    // ===================== 工具方法 =====================

    private List<String> parseCollectTimes(String collectTimesJson) {
        if (collectTimesJson == null || collectTimesJson.isEmpty()) {
            return Collections.emptyList();
        }
        try {
            return MAPPER.readValue(collectTimesJson, new TypeReference<List<String>>() {});
        } catch (Exception e) {
            log.error("collectTimes 解析失败，json={}", collectTimesJson, e);
            return Collections.emptyList();
        }
    }

    /**
     * Maps bill fields onto the ERP deposit request. The bill's creator is sent as both user code
     * and user name, the margin number as both project code and flow number, and the channel code
     * also as the provincial region code. The transfer total is sent as the margin amount. The
     * whole object travels as one JSON string under a single key.
     */
    private Map<String, Object> buildERPParam(MarginBill bill, BigDecimal amountPaid) {
        DepositContractsDomain content = new DepositContractsDomain();
        content.setPayeeNo(bill.getReceiveAccount());
        content.setPayerNo(bill.getCustomerCode());
        content.setMarginType(bill.getMarginType());
        content.setMarginAmount(amountPaid);
        content.setChannelCode(bill.getChannelCode());
        content.setProjectCode(bill.getMarginNo());
        content.setUserCode(bill.getCreatedBy());
        content.setUserName(bill.getCreatedBy());
        content.setGmtCreate(new Date());
        content.setProvincialRegionCode(bill.getChannelCode());
        content.setFlowNo(bill.getMarginNo());
        content.setBankNumber("00000000");

        Map<String, Object> map = new HashMap<>();
        map.put("depositContractsDomain", JSONObject.toJSONString(content));
        return map;
    }

    /**
     * Only the string "0" in errorCode counts as success. Any other value, including a missing
     * key, throws ApiException carrying the ERP msg.
     */
    private void handleERPResult(JSONObject resultJson, MarginBill bill) {
        if (!"0".equals(resultJson.getString("errorCode"))) {
            String msg = resultJson.getString("msg");
            log.error("【转货款-ERP失败】marginNo={}, 原因={}", bill.getMarginNo(), msg);
            throw new ApiException(msg);
        }
        log.info("【转货款-ERP成功】marginNo={}", bill.getMarginNo());
    }

    /**
     * Inserts a transfer in APPLY state numbered by TransferNoGenerator, with customer and project
     * data copied from the bill and the operator as creator.
     */
    private MarginTransferRecord createTransferRecord(MarginBill bill, BigDecimal amountPaid, String operator) {
        MarginTransferRecord record = new MarginTransferRecord();
        record.setTransferNo(TransferNoGenerator.generateTransferNo());
        record.setMarginNo(bill.getMarginNo());
        record.setApplyTime(new Date());
        record.setMarginType(bill.getMarginType());
        record.setProjectId(bill.getProjectId());
        record.setProjectName(bill.getProjectName());
        record.setCustomerCode(bill.getCustomerCode());
        record.setCustomerName(bill.getCustomerName());
        record.setCreatedAt(new Date());
        record.setCreatedBy(operator);
        record.setStatus("APPLY");
        record.setAmountPaid(amountPaid);
        marginTransferRecordMapper.insert(record);
        return record;
    }

    /**
     * Each relation keeps its record's amount rounded to two decimals, e.g. 1.005 becomes 1.01,
     * while the transfer total is rounded to three.
     */
    private void createPaymentRelations(List<MarginPaymentRecord> paymentRecords, Long transferId) {
        List<MarginTransferPaymentRel> rels = paymentRecords.stream().map(r -> {
            MarginTransferPaymentRel rel = new MarginTransferPaymentRel();
            rel.setTransferId(transferId);
            rel.setPayNo(r.getPayNo());
            rel.setAmount(r.getAmount().setScale(2, RoundingMode.HALF_UP));
            return rel;
        }).collect(Collectors.toList());
        // The list is never empty here, because validateRequest and the count check already
        // require at least one record.
        marginTransferPaymentRelMapper.batchInsert(rels);
    }


    /**
     * Loads the order-margin relations for one setting and date range and merges them per
     * customer.
     */
    private void processOnePeriod(MarginPolicySetting setting, String start, String end) {
        log.info("[MarginBillJob] 处理时间段 {} - {} settingId={}", start, end, setting.getId());
        List<OrderMarginRelation> relations = orderMarginRelationMapper.selectBySettingAndDateRange(
                setting.getId(), start, end);

        if (relations.isEmpty()) {
            log.info("[MarginBillJob] settingId={} 在 {} 到 {} 无记录，跳过", setting.getId(), start, end);
            return;
        }

        // 按 customerCode 分组
        Map<String, List<OrderMarginRelation>> group = relations.stream()
                .collect(Collectors.groupingBy(OrderMarginRelation::getCustomerCode));

        // 对每个客户单独执行一次合并
        for (Map.Entry<String, List<OrderMarginRelation>> entry : group.entrySet()) {
            // Groups come from a HashMap, so customers are billed in no fixed order; an exception
            // in one customer's merge rolls back the whole job transaction.
            mergeOrderMargin(setting, entry.getKey(), entry.getValue());
        }
    }


    /**
     * Builds one bill per customer group. Called from processOnePeriod, the same-customer check
     * always passes; it guards other callers. An empty list passes the check but fails at
     * records.get(0). The bill is inserted before the relation records are bound, and the notice
     * goes out last, carrying the payable amount even when it is zero.
     */
    public void mergeOrderMargin(MarginPolicySetting setting, String customerCode,
                                 List<OrderMarginRelation> records) {

        // 1. 校验同一个客户编码
        assertFieldAllSame(records, OrderMarginRelation::getCustomerCode, "客户");

        OrderMarginRelation first = records.get(0);
        // 2. 计算总金额
        BigDecimal totalMarginAmount = calculateTotalMarginAmount(records);
        // 3. 生成唯一保证金编号
        String marginNo = generateMarginNo();
        // 4. 查询保证金余额
        BigDecimal depositBalance = queryDepositBalance(first, marginNo);
        // 5. 计算应付金额
        BigDecimal amountPayable = calculateAmountPayable(totalMarginAmount, depositBalance);
        // 6. 创建保证金账单
        MarginBill vo = createMarginBill(first, marginNo, amountPayable);
        // 7. 绑定保证金单号到订单关联记录
        bindMarginNo(records, marginNo);
        // 8. 发送待付款通知
        sendDepositMessage(vo, amountPayable);
    }

    /**
     * Passes a null or empty list and uses Objects.equals, so a list whose values are all null
     * also passes. fieldName only labels the error message.
     */
    public static <T> void assertFieldAllSame(List<T> list,
                                              Function<T, String> getter,
                                              String fieldName) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        String first = getter.apply(list.get(0));
        boolean allSame = list.stream()
                .allMatch(e -> Objects.equals(first, getter.apply(e)));
        if (!allSame) {
            throw new ApiException("批量操作要求 " + fieldName + " 必须一致！");
        }
    }

    private List<OrderMarginRelation> validateAndGetRecords(List<OrderMarginRelation> records) {
        if (CollectionUtils.isEmpty(records)) {
            throw new ApiException("记录为空！无法合并付款单！");
        }
        records.forEach(record -> {
            if (record.getStatus() == 1 && StringUtils.hasText(record.getMarginNo())) {
                throw new ApiException("订单【" + record.getDocumentNo() + "】已经关联保证金单！");
            }
        });
        return records;
    }

    /**
     * Null margin amounts are skipped, so an empty list or all-null amounts give zero.
     */
    private BigDecimal calculateTotalMarginAmount(List<OrderMarginRelation> records) {
        return records.stream()
                .map(OrderMarginRelation::getMarginAmount)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }
    /**
     * Passes existsByMarginNo so the generator can test candidate numbers against stored bills.
     */
    private String generateMarginNo() {
        return MarginNoGenerator.generateUnique(
                this::existsByMarginNo
        );
    }
    /**
     * Asks the user service for the customer's deposit balance. The org is fixed at 1010, the type
     * BZJ07 and the period the current year-month; the new margin number is sent as the project
     * number. Only the first returned balance is used, and an empty list or a null balance counts
     * as zero.
     */
    private BigDecimal queryDepositBalance(OrderMarginRelation first, String marginNo) {
        MarginDepositDomain depositDomain = new MarginDepositDomain();
        depositDomain.setOrgNo("1010");
        depositDomain.setChannelCode(first.getChannelCode());
        depositDomain.setUserInfoOCode(first.getCustomerCode());
        depositDomain.setType(MarginTypeEnum.BZJ07.getCode());
        depositDomain.setProjectNo(marginNo);
        depositDomain.setPeriod(DateUtils.currentYearMonth());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("marginDepositDomain", JSONObject.toJSONString(depositDomain));
        String responseBody = internalInvoke("middle.user.queryMarginDeposit", paramMap);
        List<Hd82BalanceDTO> balances = Hd82ApiResponseParser.parseBalanceResponse(responseBody);
        if (CollectionUtils.isEmpty(balances)) {
            return BigDecimal.ZERO;
        }
        return Optional.ofNullable(balances.get(0).getHd82AmountBal()).orElse(BigDecimal.ZERO);

    }

    /**
     * Clamps at zero, e.g. total 5000 with balance 3000 gives 2000, while balance 6000 gives 0
     * rather than -1000.
     */
    private BigDecimal calculateAmountPayable(BigDecimal totalAmount, BigDecimal depositBalance) {
        return totalAmount.subtract(depositBalance).max(BigDecimal.ZERO);
    }

    /**
     * With nothing payable the bill is stored as pay status 3 with a zero payable amount.
     * Otherwise it is stored as pay status 1, waiting for payment. notifyAmount keeps the computed
     * payable amount either way. Storing goes through create, so the insert joins the caller's
     * transaction.
     */
    private MarginBill createMarginBill(OrderMarginRelation first, String marginNo, BigDecimal amountPayable) {
        Date now = new Date();
        String operator = "SYSTEM";
        String deptName = "SYSTEM";

        MarginBill marginBill = new MarginBill();
        marginBill.setMarginNo(marginNo);
        marginBill.setMarginType(MarginTypeEnum.BZJ07.getCode());// 默认类型
        marginBill.setBillTime(now);
        marginBill.setCustomerCode(first.getCustomerCode());
        marginBill.setCustomerName(first.getCustomerName());
        marginBill.setChannelCode(first.getChannelCode());
        marginBill.setChannelName(first.getChannelName());
        marginBill.setOrderDept(deptName);
        marginBill.setNotifyAmount(amountPayable);
        marginBill.setCreatedBy(operator);
        marginBill.setCreatedAt(now);
        marginBill.setUpdatedBy(operator);
        marginBill.setUpdatedAt(now);
        if (amountPayable.compareTo(BigDecimal.ZERO) <= 0) {
            marginBill.setPayStatus(3);
            marginBill.setStatus("已付款");
            marginBill.setAmountPayable(BigDecimal.ZERO);
        } else {
            marginBill.setPayStatus(1);
            marginBill.setStatus("待付款");
            marginBill.setAmountPayable(amountPayable);
        }
        return create(marginBill);
    }
    /**
     * Mutates the caller's records in place, setting the margin number and status 1, then sends
     * the whole list as JSON to the order service for a batch update.
     */
    private void bindMarginNo( List<OrderMarginRelation> records, String marginNo) {
        records.forEach(r -> {
            r.setMarginNo(marginNo);
            r.setStatus(1);
        });
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("records", JSONObject.toJSONString(records));
        internalInvoke("pt.order.margin.updateByList", paramMap);
    }

    /**
     * The customer code serves as the recipient's user id, and the amount is sent as its plain
     * decimal string.
     */
    private void sendDepositMessage(MarginBill vo, BigDecimal amountPayable) {
        SimpleUserDTO user = new SimpleUserDTO();
        user.setId(vo.getCustomerCode());
        user.setName(vo.getCustomerName());
        messageSender.notifyDepositPending(vo.getMarginNo(), amountPayable.toString(), user);
    }

    /**
     * True when a bill already uses this number; backs generateMarginNo.
     */
    private boolean existsByMarginNo(String marginNo) {
        return getByMarginNo(marginNo) != null;
    }


    /**
     * Constructor injection of every mapper and the message sender; all are final and set only
     * here.
     */
    public MarginBillServiceImpl(final MarginBillMapper marginBillMapper, final MarginPaymentMapper marginPaymentMapper,
                                 final MarginTransferPaymentRelMapper marginTransferPaymentRelMapper,
                                 final MarginTransferRecordMapper marginTransferRecordMapper, final OrderMarginRelationMapper orderMarginRelationMapper,
                                 final MarginPolicySettingMapper marginPolicySettingMapper, MessageSenderTemp messageSender) {
        this.marginBillMapper = marginBillMapper;
        this.marginPaymentMapper = marginPaymentMapper;
        this.marginTransferPaymentRelMapper = marginTransferPaymentRelMapper;
        this.marginTransferRecordMapper = marginTransferRecordMapper;
        this.orderMarginRelationMapper = orderMarginRelationMapper;
        this.marginPolicySettingMapper = marginPolicySettingMapper;
        this.messageSender = messageSender;
    }
}
