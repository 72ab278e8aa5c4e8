/*
 * Produces collection and payment statistics from daily trade aggregates, both as HTML views and
 * as JSON, using the tenant from getTenantCode in most queries. Each handler turns request
 * parameters into a query map and asks PtePtradeDailyRepository for rows grouped by merchant, by
 * channel, or by both. Each row is then converted to a PtePtradeDailyDTO by property copy. The
 * DTOs are enriched from lookup maps fetched once per request: merchant names keyed by merchant
 * code, channel names and fees from the pay-direction channel map keyed by channel code, and a
 * percentage payment rate computed from the trade and paid counts.
 */
package com.talvibex.laser.html.custom.controller;

import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.custom.bean.DateConditions;
import com.talvibex.laser.html.custom.dto.PtePtradeDailyDTO;
import com.talvibex.laser.html.facade.cm.repository.ChannelStatisticsRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.bean.MmMerberDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.pte.bean.PtePtfchannelDomain;
import com.talvibex.laser.html.facade.pte.constant.FchannelDrEnum;
import com.talvibex.laser.html.facade.pte.domain.PtePtradeDailyReDomain;
import com.talvibex.laser.html.facade.pte.repository.PtePtradeDailyRepository;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.pte.repository.PtradeRepository;
import com.talvibex.laser.html.facade.vd.domain.FaccountTitleEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/summary")
public class SummaryCon extends SpringmvcController {

    @Resource
    private PtradeRepository ptradeRepository;

    @Resource
    private PtfchannelRepository ptfchannelRepository;

    @Resource
    private MmMerberRepository mmMerberRepository;

    @Resource
    private ChannelStatisticsRepository channelStatisticsRepository;

    @Resource
    private PtePtradeDailyRepository ptePtradeDailyRepository;

    @Override
    protected String getContext() {
        return "summary";
    }

    /**
     * 收款数据统计
     *
     * @param request      请求
     * @param mmap         模型
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @param merchantCode 客户编码
     * @return 视图
     */
    @RequestMapping(value = "index")
    public String index(HttpServletRequest request, ModelMap mmap, String startDate, String endDate, String merchantCode, String merberCompname) {
        // The query map starts from the request parameters, with the tenant code set on top. Any
        // date filter reaches the repository only through this map, since startDate and endDate
        // are not read directly.
        Map<String, Object> queryParams = HtmlUtil.getParameterMap(request);
        queryParams.put("tenantCode", getTenantCode(request));

        // A company name is resolved to a merchant code only when no code was given. The first
        // matching member wins, so a name matching several members filters on just one of them.
        // With no match, the page is rendered at once with an empty list.
        if (StringUtils.isNotBlank(merberCompname) && StringUtils.isBlank(merchantCode)) {
            List<MmMerberDomain> mmMerberDomains = mmMerberRepository.queryMerberByCompname(merberCompname, getTenantCode(request));
            if (!CollectionUtils.isEmpty(mmMerberDomains)) {
                merchantCode = mmMerberDomains.get(0).getMerberCode();
            } else {
                mmap.addAttribute("summaryList", new ArrayList<PtePtradeDailyDTO>());
                // Query parameters are copied into the model so the form shows the submitted
                // filters again.
                mmap.putAll(queryParams);
                return getViewName("index");
            }
        }

        if (StringUtils.isNotBlank(merchantCode)) {
            queryParams.put("merchantCode", merchantCode);
        }

        List<PtePtradeDailyReDomain> ptradeDailyReDomains = ptePtradeDailyRepository.statPtePtradeDailyGroupMerchant(queryParams);
        List<PtePtradeDailyDTO> result = new ArrayList<>();
        if (ListUtil.isNotEmpty(ptradeDailyReDomains)) {
            // Member names are fetched in one batch for all merchant codes in the result rather
            // than row by row.
            List<String> merberCodes = getMerchantCodes(ptradeDailyReDomains);
            Map<String, MmMerber> memberMap = mmMerberRepository.getMemberMapByCodes(merberCodes, getTenantCode(request));
            for (PtePtradeDailyReDomain domain : ptradeDailyReDomains) {
                PtePtradeDailyDTO dto = convert(domain);
                setPtePtradeDailyDTOMerchantName(memberMap, dto);
                result.add(dto);
            }
        }

        mmap.addAttribute("summaryList", result);
        // A resolved merchantCode, when present, is part of queryParams and so also reaches the
        // view.
        mmap.putAll(queryParams);
        return getViewName("index");
    }

    /**
     * 支付数据统计
     *
     * @param request   请求
     * @param mmap      模型
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return 视图
     */
    @RequestMapping(value = "payment/index")
    public String paymentindex(HttpServletRequest request, ModelMap mmap, String startDate, String endDate) {
        // With neither date given, the view is rendered with no summaryList attribute at all.
        if (StringUtils.isBlank(startDate) && StringUtils.isBlank(endDate)) { // 开始时间 结束时间 至少有一个才查询
            return getViewName("paymentindex");
        }

        Map<String, Object> queryParams = HtmlUtil.getParameterMap(request);
        queryParams.put("tenantCode", getTenantCode(request));

        List<PtePtradeDailyReDomain> statResults = ptePtradeDailyRepository.statPtePtradeDailyGroupFchannel(queryParams);
        List<PtePtradeDailyDTO> dailyDTOS = new ArrayList<>();
        if (ListUtil.isNotEmpty(statResults)) {
            // The channel map is loaded only when there are rows; each DTO then gets its channel
            // name, fee and payment rate.
            Map<String, PtePtfchannelDomain> fchannelMap = queryFchannel(getTenantCode(request));
            for (PtePtradeDailyReDomain dailyDomain : statResults) {
                PtePtradeDailyDTO dailyDTO = convert(dailyDomain);
                dailyDTOS.add(dailyDTO);
                setPtePtradeDailyDTOFchannelName(fchannelMap, dailyDTO);
                setPtePtradeDailyDTOPaymentRate(dailyDTO);
            }
        }

        mmap.addAttribute("summaryList", dailyDTOS);
        mmap.putAll(queryParams);
        return getViewName("paymentindex");
    }


    @RequestMapping(value = "merchant/fchannel/index")
    public String merchantFchannelIndex(HttpServletRequest request) {
        return getViewName("merchant_fchannel_index");
    }


    @ResponseBody
    @RequestMapping(value = "merchant/fchannel/query", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object queryPtePtradeDailyScopeMerchantAndFchannel(HttpServletRequest request, @RequestParam String startDate, @RequestParam String endDate) {
        Map<String, Object> queryParams = HtmlUtil.getParameterMap(request);
        queryParams.put("tenantCode", getTenantCode(request));
        List<PtePtradeDailyReDomain> dailyReDomains = ptePtradeDailyRepository.statPtePtradeDailyGroupMerchantAndFchannel(queryParams);
        // No rows gives an empty JsonReBean and skips the member and channel lookups.
        if (CollectionUtils.isEmpty(dailyReDomains)) {
            return new JsonReBean();
        }
        List<PtePtradeDailyDTO> dailyDTOList = new ArrayList<>();
        Map<String, MmMerber> merberMap = mmMerberRepository.getMemberMapByCodes(getMerchantCodes(dailyReDomains), getTenantCode(request));
        Map<String, PtePtfchannelDomain> fchannelMap = queryFchannel(getTenantCode(request));
        for (PtePtradeDailyReDomain dailyReDomain : dailyReDomains) {
            PtePtradeDailyDTO dailyDTO = convert(dailyReDomain);
            dailyDTOList.add(dailyDTO);
            setPtePtradeDailyDTOMerchantName(merberMap, dailyDTO);
            setPtePtradeDailyDTOFchannelName(fchannelMap, dailyDTO);
            setPtePtradeDailyDTOPaymentRate(dailyDTO);
        }
        return new JsonReBean(dailyDTOList);
    }


    private String getPaymentRate(Integer totalCount, Integer payCount) {
        // The assert runs only with assertions enabled. Otherwise a null count fails with
        // NullPointerException when it is unboxed in the zero check below.
        assert totalCount != null && payCount != null;

        // 分子或分母是0直接返回 0.00
        if (payCount == 0 || totalCount == 0) {
            return "0.00";
        }

        // The ratio is kept to 4 significant digits with half-down rounding, then multiplied by
        // 100 and truncated to 2 decimals. Example: 1 of 3 gives 0.3333, then 33.3300, then 33.33;
        // 2 of 3 gives 0.6667 and 66.67; 3 of 3 gives 1, then 100.00.
        BigDecimal divide = new BigDecimal(payCount).divide(new BigDecimal(totalCount), new MathContext(4, RoundingMode.HALF_DOWN));
        String rate = divide.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toString();
        return rate;
    }

    /**
     * 获取支付信息
     */
    @ResponseBody
    @RequestMapping(value = "/payment/info", produces = MediaType.APPLICATION_JSON_VALUE)
    public JsonReBean paymentInfo(DateConditions conditions, HttpServletRequest request) {
        // 获取日账单中支付类型和入账的交易的金额数
        Map<String, Object> map = makeQueryMap(conditions.getStartDate(), conditions.getEndDate(), getTenantCode(request), 2);
        // Dates come from the DateConditions binding; makeQueryMap leaves out a blank date and
        // adds the fixed dataState 2.
        List<Map<String, Object>> paymentInfos = channelStatisticsRepository.statFchannelAmountByDay(map);
        return new JsonReBean(paymentInfos);
    }

    /**
     * 获取入账信息
     */
    @ResponseBody
    @RequestMapping(value = "/income/info", produces = MediaType.APPLICATION_JSON_VALUE)
    public Object paymentInfo(@RequestParam String startDate, @RequestParam String endDate, HttpServletRequest request) {
        // Base parameters come from getQueryMapParams, and a merchant code from getMerchantCode is
        // added only when it is non-null. The required startDate and endDate arguments are not
        // read here directly.
        Map<String, Object> queryParams = getQueryMapParams(request);
        if (getMerchantCode(request) != null) {
            queryParams.put("merchantCode", getMerchantCode(request));
        }
        List<PtePtradeDailyReDomain> ptePtradeDailyReDomains = ptePtradeDailyRepository.statPtradeIncomeInTime(queryParams);
        if (CollectionUtils.isEmpty(ptePtradeDailyReDomains)) {
            return new JsonReBean();
        }
        // Rows here get a channel name and fee but no payment rate.
        Map<String, PtePtfchannelDomain> fchannelMap = queryFchannel(getTenantCode(request));
        List<PtePtradeDailyDTO> dailyDTOList = new ArrayList<>();
        for (PtePtradeDailyReDomain dailyReDomain : ptePtradeDailyReDomains) {
            PtePtradeDailyDTO dailyDTO = convert(dailyReDomain);
            dailyDTOList.add(dailyDTO);
            setPtePtradeDailyDTOFchannelName(fchannelMap, dailyDTO);
        }
        return new JsonReBean(dailyDTOList);
    }


    /**
     * Blank dates are left out of the map rather than stored as empty strings, so that bound is
     * not sent at all.
     */
    private Map<String, Object> makeQueryMap(String startDate, String endDate, String tenantCode, Integer dataState) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(startDate)) {
            map.put("startDate", startDate);
        }
        if (StringUtils.isNotBlank(endDate)) {
            map.put("endDate", endDate);
        }
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("dicPayType", "IN"); // 只查收款信息
        return map;
    }


    private Map<String, Object> getAccountSummary(Map<String, Object> accountMap) {
        if (accountMap == null) {
            return accountMap;
        }
        if (!accountMap.containsKey("amount")) {
            return null;
        }
        accountMap.put("successAmount", accountMap.get("amount"));
        accountMap.put("successCount", accountMap.get("count"));
        accountMap.put("fchannelName", FaccountTitleEnum.BASE_ACCOUNT_EXP.getTitleName());
        accountMap.put("samount", accountMap.get("amount"));
        accountMap.put("fee", 0);
        accountMap.put("feeamount", 0);
        accountMap.put("successProbability", 100);
        return accountMap;
    }

    private Map<String, Object> makeAccountMap(String startDate, String endDate, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("tenantCode", tenantCode);
        map.put("ptradpdeCode", "PAYMENT");
        map.put("faccountTitileCode", FaccountTitleEnum.BASE_ACCOUNT_EXP.getTitleCode());
        map.put("orderDc", FaccountTitleEnum.BASE_ACCOUNT_EXP.getDc());
        return map;
    }


    /**
     * Fetches the tenant's channels for the pay direction code from FchannelDrEnum as a map;
     * callers look up entries by each row's channel code.
     */
    private Map<String, PtePtfchannelDomain> queryFchannel(String tenantCode) {
        return ptfchannelRepository.queryPtfchannelByFchannelDr(tenantCode, FchannelDrEnum.FCHANNEL_DR_PAY.getCode());
    }

    /**
     * A null row yields an empty DTO. Otherwise BeanUtils copies every readable property of the
     * row to a writable property of the same name on the DTO.
     */
    private PtePtradeDailyDTO convert(PtePtradeDailyReDomain dailyReDomain) {
        PtePtradeDailyDTO dailyDTO = new PtePtradeDailyDTO();
        if (dailyReDomain == null) {
            return dailyDTO;
        }
        BeanUtils.copyProperties(dailyReDomain, dailyDTO);
        return dailyDTO;
    }


    /**
     * Blank codes are skipped and duplicates are kept; an empty or null input returns an immutable
     * empty list.
     */
    private List<String> getMerchantCodes(List<PtePtradeDailyReDomain> ptradeDailyReDomains) {
        if (CollectionUtils.isEmpty(ptradeDailyReDomains)) {
            return Collections.emptyList();
        }
        List<String> merchantCodes = new ArrayList<>();
        for (PtePtradeDailyReDomain domain : ptradeDailyReDomains) {
            if (StringUtils.isNotBlank(domain.getMerchantCode())) {
                merchantCodes.add(domain.getMerchantCode());
            }
        }
        return merchantCodes;
    }

    private void setPtePtradeDailyDTOMerchantName(Map<String, MmMerber> merberMap, PtePtradeDailyDTO dailyDTO) {
        assert dailyDTO != null && dailyDTO.getMerchantCode() != null;
        // An empty or null map, or a code with no matching member, leaves merchantName unset
        // rather than failing.
        if (CollectionUtils.isEmpty(merberMap)) {
            return;
        }
        MmMerber mmMerber = merberMap.get(dailyDTO.getMerchantCode());
        if (mmMerber != null) {
            dailyDTO.setMerchantName(mmMerber.getMerberCompname());
        }
    }

    private void setPtePtradeDailyDTOFchannelName(Map<String, PtePtfchannelDomain> ptePtfchannelDomainMap, PtePtradeDailyDTO dailyDTO) {
        assert dailyDTO != null && dailyDTO.getFchannelCode() != null;
        // Both the channel name and the fee are set from the matched channel; with no match, both
        // keep their current values.
        if (CollectionUtils.isEmpty(ptePtfchannelDomainMap)) {
            return;
        }
        PtePtfchannelDomain fchannelDomain = ptePtfchannelDomainMap.get(dailyDTO.getFchannelCode());
        if (fchannelDomain != null) {
            dailyDTO.setFchannelName(fchannelDomain.getFchannelName());
            dailyDTO.setFchannelFee(fchannelDomain.getFchannelFee());
        }
    }


    private void setPtePtradeDailyDTOPaymentRate(PtePtradeDailyDTO dailyDTO) {
        assert dailyDTO != null;
        // Passes ptradeCount as the total and ptradePayCount as the paid count to getPaymentRate.
        dailyDTO.setPaymentRate(getPaymentRate(dailyDTO.getPtradeCount(), dailyDTO.getPtradePayCount()));
    }


}
