package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcDentalReportDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.PteBalanceamtReDomain;
import com.talvibex.laser.service.data.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {

	@Override
    public String batchOcDentalReport(String tenantCode, Map<String, Object> map) throws ApiException {

        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=====================================牙医报表统计=====================================");
        // Only the outermost call arrives without startRow or rows, because every recursive call
        // below puts both into the map. So the old "yybb" rows are deleted once per run, before
        // the first page is written, and never between pages.
        if (map.get("startRow") == null || map.get("rows") == null) {
            map.put("startRow", 0);
            map.put("rows", 10);
            //删除旧表数据
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "===================================================删除旧表数据===================================================");
            // This runs before any insert so that rows from an earlier run are not mixed with this
            // one. Every row saved below uses the same "yybb" summary code.
            deleteOpsumOrderList("yybb");
        }
        //获取集团名称
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("userinfoQuality", "group");
        queryUserinfoPageMap.put("tenantCode", tenantCode);

        queryUserinfoPageMap.put("userinfoSort", map.get("userinfoSort"));
        queryUserinfoPageMap.put("rows", map.get("rows"));
        queryUserinfoPageMap.put("page", map.get("page"));
        queryUserinfoPageMap.put("startRow", map.get("startRow"));
        queryUserinfoPageMap.put("endRow", map.get("endRow"));
        if (map.get("cityCode") == null) {
            queryUserinfoPageMap.put("provinceCode", map.get("provinceCode"));
        } else {
            queryUserinfoPageMap.put("cityCode", map.get("cityCode"));
        }
        queryUserinfoPageMap.put("fuzzy", true);

        String userinfoPageJson = null;
        try {
            Map<String, Object> umMap = new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=================->第一次请求um.user.queryUserinfoPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
            userinfoPageJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        } catch (Exception e) {
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(userinfoPageJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null)
            umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult.getList()), UmUserinfoReDomainBean.class);

        //诊所全量
        Map<String, Object> queryUserinfoPageAllMap = new HashMap<>();
        // This query carries only the tenant code. It is the lookup list used to resolve each
        // parent code to a company name and to filter by departCode.
        queryUserinfoPageAllMap.put("tenantCode", tenantCode);
        String umJson = null;
        try {
            Map<String, Object> umMap = new HashMap<>();
            umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryUserinfoPageAllMap));
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDentalReport", "=================->第二次请求um.user.queryUserinfoPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
            umJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umMap);
        } catch (Exception e) {
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
            return "error";
        }
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanAllSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(umJson, SupQueryResult.class);
        List<UmUserinfoReDomainBean> userinfoAllList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanAllSupQueryResult.getList()), UmUserinfoReDomainBean.class);

        // When departCode is given, only entries whose parent code matches an entry in the full
        // list with that exact code are kept. All other entries are removed from this page, so the
        // page can hold fewer than 10 rows.
        if (map.get("departCode")!=null){
            for (Iterator<UmUserinfoReDomainBean> iterator = umUserinfoReDomainBeanList.iterator(); iterator.hasNext();){
                UmUserinfoReDomainBean next = iterator.next();
                Boolean flag = true;
                for (int i = 0;i<userinfoAllList.size();i++){
                    if (next.getUserinfoParentCode().equals(userinfoAllList.get(i).getUserinfoCode())){
                        if (userinfoAllList.get(i).getUserinfoCode().equals(map.get("departCode"))){
                            flag = false;
                            break;
                        }
                    }
                }
                if (flag) iterator.remove();
            }
        }
        List<DaOpsumOrderlistDomain> list = new ArrayList<>();

        for (int i = 0; i < umUserinfoReDomainBeanList.size(); i++) {
            OcDentalReportDomain ocDentalReportDomain = new OcDentalReportDomain();
            ocDentalReportDomain.setType(umUserinfoReDomainBeanList.get(i).getQualityQtypeName());
            ocDentalReportDomain.setName(umUserinfoReDomainBeanList.get(i).getUserinfoCompname());
            // If no parent is found in the full list, clinic stays unset. That empty value is then
            // stored as the data code of the row.
            for (int j = 0; j < userinfoAllList.size(); j++) {
                if (userinfoAllList.get(j).getUserinfoCode().equals(umUserinfoReDomainBeanList.get(i).getUserinfoParentCode())) {
                    ocDentalReportDomain.setClinic(userinfoAllList.get(j).getUserinfoCompname());
                    break;
                }
            }

            Map<String, Object> queryContractPageMap = new HashMap<>();
            queryContractPageMap.put("employeeCode", umUserinfoReDomainBeanList.get(i).getUserinfoCode());
            queryContractPageMap.put("tenantCode", tenantCode);
            //请求订单
            String ocJson = null;
            try {
                Map<String, Object> umMap = new HashMap<>();
                umMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryContractPageMap));
                logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=================->请求订单oc.contract.queryContractPage入参->" + JsonUtil.buildNonEmptyBinder().toJson(umMap));
                ocJson = (String) getInternalRouter().inInvoke("oc.contract.queryContractPage", umMap);
            } catch (Exception e) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
                return "error";
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(ocJson, SupQueryResult.class);
            List<OcContractReDomain> ocContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocContractReDomainSupQueryResult.getList()), OcContractReDomain.class);

            ocDentalReportDomain.setOrderTotal(ocContractReDomainList.size());
            ocDentalReportDomain.setOrderPriceTotal(getPriceTotal(ocContractReDomainList));
            ocDentalReportDomain.setRefundPriceTotal(getRefundPriceTotal(ocContractReDomainList, tenantCode));
            // Effective amount is order total minus refund total. For example, 500.00 - 120.00 =
            // 380.00. It can go negative if refunds exceed the orders read.
            ocDentalReportDomain.setEffectivePriceTotal(ocDentalReportDomain.getOrderPriceTotal().subtract(ocDentalReportDomain.getRefundPriceTotal()));
            ocDentalReportDomain.setReturningServantPriceTotal(getPteBalanceamtPriceTotal(umUserinfoReDomainBeanList.get(i).getUserinfoCode(), tenantCode));

            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            daOpsumOrderlistDomain.setTenantCode(tenantCode);
            daOpsumOrderlistDomain.setOpsumCode("yybb");
            // The random value is from 100 to 999 and is followed by the current milliseconds.
            // This keeps row codes apart when several rows are built within the same millisecond.
            int random = (int) (Math.random() * 900) + 100;
            daOpsumOrderlistDomain.setOpsumOrderlistCode("yybb" + random + new Date().getTime());
            // The generic columns of the summary row hold, in order: province, city, clinic, type,
            // name, order count, order amount, refund amount, effective amount and return amount.
            // Readers of "yybb" rows depend on this order.
            daOpsumOrderlistDomain.setOpsetDatatype(umUserinfoReDomainBeanList.get(i).getProvinceName());
            daOpsumOrderlistDomain.setOpsetDataname(umUserinfoReDomainBeanList.get(i).getCityName());
            daOpsumOrderlistDomain.setOpsetDatacode(ocDentalReportDomain.getClinic());
            daOpsumOrderlistDomain.setOpsetDatavalue(ocDentalReportDomain.getType());
            daOpsumOrderlistDomain.setOpsetDatatype1(ocDentalReportDomain.getName());
            daOpsumOrderlistDomain.setOpsetDataname1(ocDentalReportDomain.getOrderTotal() + "");
            // Amounts are stored as text cut to two decimals by getBigDecimalTwo, not rounded.
            daOpsumOrderlistDomain.setOpsetDatacode1(getBigDecimalTwo(ocDentalReportDomain.getOrderPriceTotal()));
            daOpsumOrderlistDomain.setOpsetDatavalue1(getBigDecimalTwo(ocDentalReportDomain.getRefundPriceTotal()));
            daOpsumOrderlistDomain.setOpsetDatatype2(getBigDecimalTwo(ocDentalReportDomain.getEffectivePriceTotal()));
            daOpsumOrderlistDomain.setOpsetDataname2(getBigDecimalTwo(ocDentalReportDomain.getReturningServantPriceTotal()));
            list.add(daOpsumOrderlistDomain);
        }

        String s = saveOpsumOrderListBatch(list);
        // An empty result from the batch save is treated as failure. It stops this page and skips
        // the further pages.
        if (StringUtils.isEmpty(s)) {
            logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=================s->" + s);
            return "error";
        }
        // Paging is done by recursion on the same map. While startRow is not past the total of the
        // first query, startRow moves ahead by 10 and the method calls itself. For example, with
        // total 25 the calls run at startRow 0, 10, 20 and 30, and then stop. Each call saves its
        // own batch before it recurses. An "error" returned by a deeper call is not passed back
        // up, so the outer call still returns "success".
        if (Long.valueOf(map.get("startRow") + "") <= umUserinfoReDomainBeanSupQueryResult.getTotal()) {
            map.put("startRow", Long.valueOf(map.get("startRow") + "") + 10);
            map.put("rows", 10);
            batchOcDentalReport(tenantCode, map);
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.batchOcDistributorEmployeeReport", "=====================================拉取完成！万事大吉！=====================================");
        return "success";
    }

    /**
     * 计算总返本金额
     *
     * @param memberCode 订货会员编码
     * @param tenantCode 租户编码
     * @return BigDecimal 返本金额合集
     */
    private BigDecimal getPteBalanceamtPriceTotal(String memberCode, String tenantCode) {
        Map<String, Object> pteBalanceamtMap = new HashMap<>();
        pteBalanceamtMap.put("memberCode", memberCode);
        pteBalanceamtMap.put("tenantCode", tenantCode);
        String pteJson = null;
        try {
            Map<String, Object> pteMap = new HashMap<>();
            pteMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(pteBalanceamtMap));
            pteJson = (String) getInternalRouter().inInvoke("pte.balanceamt.queryBalanceamtPage", pteMap);
        } catch (Exception e) {
            // A failed call counts as zero return amount instead of failing the report. The row is
            // still written.
            logger.error("da.DaOpsumOrderlistServiceImpl.getPteBalanceamtPriceTotal", "=================->error->" + BigDecimal.ZERO, e);
            return BigDecimal.ZERO;
        }
        SupQueryResult<PteBalanceamtReDomain> supQueryPteResult = JsonUtil.buildNormalBinder().getJsonToObject(pteJson, SupQueryResult.class);
        // A missing result or list also gives zero. An empty list gives zero through the loop
        // below.
        if (supQueryPteResult == null || supQueryPteResult.getList() == null) {
            logger.error("da.DaOpsumOrderlistServiceImpl.getPteBalanceamtPriceTotal", "=================->error->" + BigDecimal.ZERO);
            return BigDecimal.ZERO;
        }
        List<PteBalanceamtReDomain> list = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryPteResult.getList()), PteBalanceamtReDomain.class);
        BigDecimal pteBalanceamtPriceTotal = new BigDecimal(0);
        for (PteBalanceamtReDomain pteBalanceamtReDomain : list) {
            pteBalanceamtPriceTotal = pteBalanceamtPriceTotal.add(pteBalanceamtReDomain.getBalanceAllamount());
        }
        return pteBalanceamtPriceTotal;
    }

    /**
     * 计算合同总金额
     *
     * @param ocContractReDomainList 合同
     * @return BigDecimal
     */
    private BigDecimal getPriceTotal(List<OcContractReDomain> ocContractReDomainList) {
        // The sum starts at zero, so a member with no contracts gets 0.
        BigDecimal priceTotal = new BigDecimal(0);
        for (OcContractReDomain ocContractReDomain : ocContractReDomainList) {
            priceTotal = priceTotal.add(ocContractReDomain.getContractInmoney());
        }
        return priceTotal;
    }

    /**
     * 计算退款总金额
     *
     * @param ocContractReDomainList 订单集合
     * @param tenantCode             租户编码
     * @return 退款总金额
     */
    private BigDecimal getRefundPriceTotal(List<OcContractReDomain> ocContractReDomainList, String tenantCode) {
        BigDecimal refundPriceTotal = new BigDecimal(0);
        for (int j = 0; j < ocContractReDomainList.size(); j++) {
            Map<String, Object> queryRefundPageMap = new HashMap<>();
            queryRefundPageMap.put("contractBillcode", ocContractReDomainList.get(j).getContractBillcode());
            queryRefundPageMap.put("tenantCode", tenantCode);
            String reJson = null;
            try {
                Map<String, Object> reMap = new HashMap<>();
                reMap.put("map", JsonUtil.buildNonEmptyBinder().toJson(queryRefundPageMap));
                // One refund query is made for each contract. The number of calls grows with the
                // number of orders.
                reJson = (String) getInternalRouter().inInvoke("oc.refund.queryRefundPage", reMap);
            } catch (Exception e) {
                logger.error("da.DaOpsumOrderlistServiceImpl.queryOcClinicReport", "=================->error", e);
                // If any single refund query fails, the whole refund total becomes zero. Refunds
                // already added for earlier contracts are dropped, and the effective amount then
                // equals the order total.
                return BigDecimal.ZERO;
            }
            SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(reJson, SupQueryResult.class);
            List<OcRefundReDomain> ocRefundList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(ocRefundReDomainSupQueryResult.getList()), OcRefundReDomain.class);
            for (OcRefundReDomain ocRefundReDomain : ocRefundList) {
                refundPriceTotal = refundPriceTotal.add(ocRefundReDomain.getContractMoney());
            }
        }
        return refundPriceTotal;
    }

    /**
     * 截取BigDecimal 2位
     *
     * @param num BigDecimal
     * @return 保留两位小数（向下取整）的字符串
     */
    public String getBigDecimalTwo(BigDecimal num) {
        // The result has at most two decimals, cut toward negative infinity. For example, 12.349
        // gives "12.34", -1.231 gives "-1.24", and 10 gives "10" with no trailing zeros. A
        // grouping size of 0 keeps out thousands separators, so 12345.6 gives "12345.6".
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(2);
        formater.setGroupingSize(0);
        formater.setRoundingMode(RoundingMode.FLOOR);
        return formater.format(num);
    }

    /**
     * 按汇总编码分页删除订单列表数据，直到没有剩余
     */
    private void deleteOpsumOrderList(String opsumOrderlistCode) {
        // Deletion reads at most 10 rows per pass and deletes each of them by id. It then calls
        // itself again while the query still reports a total above zero. It ends only once the
        // total for this code reaches zero.
        logger.error("da.DaOpsumOrderlistServiceImpl.deleteOpsumOrderList", "=====================================删除调用=====================================");
        Map<String, Object> daMap = new HashMap<>();
        daMap.put("startRow", 0);
        daMap.put("rows", 10);
        daMap.put("opsumCode", opsumOrderlistCode);
        // The page always starts at row 0, because the rows deleted in the previous pass are no
        // longer in the result.
        QueryResult<DaOpsumOrderlist> daOpsumOrderlistQueryResult = queryOpsumOrderListPage(daMap);
        if (daOpsumOrderlistQueryResult != null && daOpsumOrderlistQueryResult.getList() != null) {
            for (DaOpsumOrderlist daOpsumOrderlist : daOpsumOrderlistQueryResult.getList()) {
                deleteOpsumOrderList(daOpsumOrderlist.getOpsumOrderlistId());
            }
        }
        if (daOpsumOrderlistQueryResult != null && daOpsumOrderlistQueryResult.getTotal() > 0) {
            deleteOpsumOrderList(opsumOrderlistCode);
        }

    }

}
