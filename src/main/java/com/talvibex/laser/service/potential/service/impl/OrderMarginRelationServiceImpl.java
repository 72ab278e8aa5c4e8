/*
 * Links orders to margin policy settings and works out the margin (deposit) each order carries.
 * Policies are loaded per channel and matched first on a comma-separated order type list plus
 * today's date window, then on order type alone as a fallback. calculateOrderMargin returns an
 * amount that falls back to zero, while orderRequireDeposit returns "1" or "0" and inserts a
 * relation row whenever it allows a matched order. Before allowing an order under a policy that is
 * not in force today, it checks the customer's existing relations in that policy's quarter against
 * its temporary order limit.
 */
package com.talvibex.laser.service.potential.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.client.utils.StringUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.potential.dao.MarginPolicySettingMapper;
import com.talvibex.laser.service.potential.dao.OrderMarginRelationMapper;
import com.talvibex.laser.service.potential.domain.margin.MarginPolicySetting;
import com.talvibex.laser.service.potential.domain.margin.OrderMarginRelation;
import com.talvibex.laser.service.potential.request.margin.OrderMarginRelationRequest;
import com.talvibex.laser.service.potential.result.margin.OrderMarginRelationResponse;
import com.talvibex.laser.service.potential.service.OrderMarginRelationService;
import com.talvibex.laser.service.potential.utils.LocalDateHelper;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Slf4j
@Service("orderMarginRelationService")
@RequiredArgsConstructor
public class  OrderMarginRelationServiceImpl implements OrderMarginRelationService {

    private final OrderMarginRelationMapper orderMarginRelationMapper;
    private final MarginPolicySettingMapper marginPolicySettingMapper;

    /**
     * One static mapper shared by all calls, used only to read the collectTimes JSON.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Override
    public SupQueryResult<OrderMarginRelation> pageQuery(Map<String, Object> params) {
        // 页码字段为 "page"，每页条数字段为 "rows"
        int pageNum = params.get("page") == null ? 1 : (Integer) params.get("page");
        // The values must be Integer or the cast fails. A missing "rows" gives 10, but a zero or
        // negative one gives 20 below.
        int pageSize = params.get("rows") == null ? 10 : (Integer) params.get("rows");

        if (pageNum <= 0) {
            pageNum = 1;
        }
        if (pageSize <= 0) {
            pageSize = 20;
        }
        // For example, page=3 and rows=15 give offset (3-1)*15 = 30.
        int offset = (pageNum - 1) * pageSize;

        // 分页参数放进 map
        params.put("offset", offset);
        params.put("pageSize", pageSize);

        long total = orderMarginRelationMapper.countByParams(params);
        List<OrderMarginRelation> list = orderMarginRelationMapper.selectByPage(params);

        SupQueryResult<OrderMarginRelation> result = new SupQueryResult<>();
        result.setTotal(total);
        result.setRows(list);
        return result;
    }

    @Override
    public OrderMarginRelation getById(Long id) {
        return orderMarginRelationMapper.selectById(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public OrderMarginRelation create(OrderMarginRelation record) {
        // 1. 按渠道 + 订单类型找当前有效政策
        MarginPolicySetting setting = findEffectiveSetting(
                record.getChannelCode(),
                record.getOrderTypeCode()
        );
        // Only a policy in force today counts here, with no order-type-only fallback; with none,
        // nothing is inserted and the caller gets null.
        if (setting == null) {
            return null;
        }
        // 2. 关联政策ID
        record.setSettingId(setting.getId());
        // 3. 算出保证金金额
        record.setMarginAmount(calcMarginAmount(record.getOrderAmount(), setting));
        // 4. 填默认字段
        fillDefaultFields(record);

        // The insert runs after the id, amount and defaults are set; any exception rolls back the
        // transaction.
        orderMarginRelationMapper.insert(record);
        return record;
    }


    @Override
    public void updateByList(List<OrderMarginRelation> recordList) {
        // Each record is sent as a separate selective update.
        for (OrderMarginRelation record : recordList) {
            orderMarginRelationMapper.updateSelective(record);
        }

    }

    @Override
    public OrderMarginRelationResponse calculateOrderMargin(OrderMarginRelationRequest record) {
        log.info("====================OrderMarginRelationServiceImpl.calculateOrderMargin {}", JSONObject.toJSONString(record));
        OrderMarginRelationResponse response = new OrderMarginRelationResponse();
        //1. 精确匹配（渠道 + 订单类型 + 已配置且时间有效）
        MarginPolicySetting effectiveSetting = findEffectiveSetting(
                record.getChannelCode(),
                record.getOrderTypeCode()
        );
        // An exact, date-valid match wins and the fallback query below is never run.
        if (effectiveSetting != null) {
            log.info("================setting={}", JSONObject.toJSONString(effectiveSetting));
            response.setMarginAmount(calcMarginAmount(record.getOrderAmount(), effectiveSetting));
            return response;
        }
        //2. 按渠道查询政策配置，不看时间
        List<MarginPolicySetting> queryList = marginPolicySettingMapper.queryList(Collections.singletonMap("channel", record.getChannelCode()));
        if(queryList == null || queryList.isEmpty()){
            log.info("渠道={} 未配置政策保证金。",  record.getChannelCode());
            response.setMarginAmount(BigDecimal.ZERO);
            return response;
        }
        // This fallback ignores dates, so a policy outside its window still sets the amount.
        MarginPolicySetting setting = matchOrderTypeOnly(queryList, record.getOrderTypeCode());
        if(setting != null){
            response.setMarginAmount(calcMarginAmount(record.getOrderAmount(), setting));
            return response;
        }
        log.info("渠道={} 未配置政策保证金。",  record.getChannelCode());
        response.setMarginAmount(BigDecimal.ZERO);
        return response;
    }

    @Override
    public String orderRequireDeposit(OrderMarginRelation record) {
        log.info("orderRequireDeposit input={}", record);
        // 1. 优先精确匹配（渠道 + 订单类型 + 已配置且时间有效）
        MarginPolicySetting effectiveSetting = findEffectiveSetting(
                record.getChannelCode(),
                record.getOrderTypeCode()
        );
        // A policy in force today skips the temporary-order count check entirely.
        if (effectiveSetting != null) {
            // 命中有效政策，直接写入关联并允许发货
            return saveRelationAndAllow(record, effectiveSetting);
        }
        // 2. 按渠道查询政策配置，不看时间
        List<MarginPolicySetting> queryList = marginPolicySettingMapper.queryList(Collections.singletonMap("channel", record.getChannelCode()));
        // With no policy for the channel, the order is allowed but no relation row is written.
        if(queryList == null || queryList.isEmpty()){
            log.info("渠道={} 未配置政策保证金，允许发货。", record.getChannelCode());
            return "1";
        }
        // 3. 在该渠道的配置里找订单类型命中的那条
        MarginPolicySetting policySetting = matchOrderTypeOnly(queryList, record.getOrderTypeCode());
        if(policySetting == null){
            log.info("渠道={}, 订单类型={} 未匹配到政策，允许发货。", record.getChannelCode(),  record.getOrderTypeCode());
            return "1";
        }
        // ========= 4. 命中政策，检查临时订单次数是否还可以继续生成订单 =========
        int usedTimes = orderMarginRelationMapper.selectByCustomerCode(record.getCustomerCode(), policySetting.getQuarterStart(), policySetting.getQuarterEnd()).size();

        // For example, with a limit of 3 and 2 rows already stored, this call inserts the third
        // and returns "1"; the next call sees 3 < 3 fail and gets "0".
        if (usedTimes < policySetting.getTempOrderCount()) {
            // 次数未用完，可以生成订单，并写入 OrderMarginRelation
            return saveRelationAndAllow(record, policySetting);
        } else {
            // 次数用完，禁止再发货
            log.warn("客户={} 超出临时订单次数限制：已下单={}, 限制={}",
                    record.getCustomerCode(), usedTimes, policySetting.getTempOrderCount());
            return "0";
        }
    }

    // 按渠道 + 订单类型找当天有效的政策
    private MarginPolicySetting findEffectiveSetting(String channelCode, String orderTypeCode) {
        // Returns the first setting in mapper order that passes both filters, so list order
        // decides between overlapping policies.
        List<MarginPolicySetting> list = marginPolicySettingMapper.queryList(Collections.singletonMap("channel", channelCode));
        if (list == null || list.isEmpty()) {
            return null;
        }
        LocalDate today = LocalDate.now();
        return list.stream()
                // 订单类型对上
                .filter(s -> orderTypeMatches(s.getOrderTypeCode(), orderTypeCode))
                // 在启用时间内（collectTimes 或者 quarterStart~quarterEnd）
                .filter(s -> isSettingEffectiveToday(s, today))
                .findFirst()
                .orElse(null);
    }

    // 只按订单类型匹配，不看时间
    private MarginPolicySetting matchOrderTypeOnly(List<MarginPolicySetting> list, String orderTypeCode) {
        return list.stream()
                //按订单类型匹配
                .filter(s -> orderTypeMatches( s.getOrderTypeCode(), orderTypeCode))
                .findFirst()
                .orElse(null);
    }

    /**
     * Null config codes or a null requested code never match.
     */
    private boolean orderTypeMatches(String configCodes, String orderTypeCode) {
        if (configCodes == null || orderTypeCode == null) {
            return false;
        }
        // For example, "A, B" splits into "A" and "B" after trimming, so a request for "B"
        // matches; comparison is exact and case-sensitive.
        return Arrays.stream(configCodes.split(","))
                .map(String::trim)
                .anyMatch(orderTypeCode::equals);
    }

    private boolean isSettingEffectiveToday(MarginPolicySetting s, LocalDate today) {
        // 配置了 collectTimes 时按日期列表判断，否则按季度区间判断
        if (StringUtils.isNotBlank(s.getCollectTimes())) {
            try {
                // collectTimes must be a JSON array of date strings; the setting is effective only
                // if one of them equals today.
                List<String> dates = JSON.readValue(s.getCollectTimes(), new TypeReference<List<String>>() {});
                return dates.stream()
                        .map(LocalDateHelper::safeParseToLocalDate)
                        .anyMatch(today::equals);
            } catch (Exception e) {
                log.error("collectTimes parse error: {}", s.getCollectTimes(), e);
                // Malformed JSON makes the setting count as not effective instead of failing the
                // whole lookup.
                return false;
            }
        }
        LocalDate start = LocalDateHelper.safeParseToLocalDate(s.getQuarterStart());
        LocalDate end = LocalDateHelper.safeParseToLocalDate(s.getQuarterEnd());
        // Both bounds are inclusive, and a missing or unparsed bound makes the setting not
        // effective.
        return start != null && end != null && !today.isBefore(start) && !today.isAfter(end);
    }

    /**
     * 关联政策配置 + 计算保证金 + 写入OrderMarginRelation
     */
    private String saveRelationAndAllow(OrderMarginRelation record, MarginPolicySetting setting) {
        // 1. 关联政策ID
        record.setSettingId(setting.getId());
        // Unlike create, this path also copies the policy's order type name onto the record.
        record.setOrderTypeName(setting.getOrderTypeName());
        // 2. 算出保证金金额
        record.setMarginAmount(calcMarginAmount(record.getOrderAmount(), setting));
        // 3. 填默认字段
        fillDefaultFields(record);
        // 4. 入库
        orderMarginRelationMapper.insert(record);
        // "1" tells the caller the order may go ahead.
        return "1";
    }

    /**
     * The ratio is a percentage and the result is capped at the policy's capAmount.
     */
    private BigDecimal calcMarginAmount(BigDecimal orderAmount, MarginPolicySetting setting) {
        // 例 ratio=10，先除以100变成0.1
        BigDecimal ratio = setting.getRatio()
                .divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
        // For example, ratio 10 becomes 0.1000, and an order of 5000 gives 500.0000; with a cap of
        // 300 the result is 300. A ratio of 12.345 rounds to 0.1235.
        BigDecimal amount = orderAmount.multiply(ratio);
        return amount.min(setting.getCapAmount());
    }

    /**
     * Remark, status and createdAt are filled only when null, while createdBy, updatedBy and
     * updatedAt are overwritten every time.
     */
    private void fillDefaultFields(OrderMarginRelation r) {
        Date now = new Date();
        if (r.getRemark() == null) {
            r.setRemark("自动关联创建");
        }
        if (r.getStatus() == null) {
            r.setStatus(0);
        }
        if (r.getCreatedAt() == null) {
            r.setCreatedAt(now);

        }
        r.setCreatedBy("system");
        r.setUpdatedBy("system");
        r.setUpdatedAt(now);
    }

}
