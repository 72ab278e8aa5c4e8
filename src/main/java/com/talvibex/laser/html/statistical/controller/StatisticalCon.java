/*
 * Builds sales statistics pages from repository query rows keyed by otherCode: an unsold view, a
 * sold view with an Excel export, and a paged list of sale details. Each query handler reads the
 * tenant from the session user and, when the request has no projectCode, uses the first project
 * the user may see. The unsold and sold handlers load presell rows and then merge figures from the
 * other queries into those rows by matching otherCode. The sold view and the export share
 * selled_wrapper, which runs optional queries for each requested dimension and then derives
 * average and total prices for each row. Query helpers change both the passed rows and a shared
 * parameter map, so the order of calls affects what later queries and the view see.
 */
package com.talvibex.laser.html.statistical.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.bean.EstReport;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/devest/statistical")
public class StatisticalCon extends SpringmvcController {
    /**
     * Supplies the projects the session user may see; the query handlers take the first of these
     * as the default project.
     */
    @Resource
    private PtProjectRepository ptProjectRepository;
    @Resource
    private PtHouseRepository ptHouseRepository;
    /**
     * Source of the trans, payment and sale-detail rows used by the sold and details handlers.
     */
    @Resource
    private ReserveUnitRepository reserveUnitRepository;
    @Resource
    private ReportRepository reportRepository;
    @Resource
    private DdRepository ddRepository;

    /**
     * Returns the fixed context name "statistical" to the base controller.
     */
    @Override
    protected String getContext() {
        return "statistical";
    }

    /**
     * 未售统计查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "unsell/query")
    public String unsellQuery(HttpServletRequest request, String projectCode, String type, String startDate, String endDate, ModelMap modelMap) {
        // The session user gives the tenant and the visible projects; buildPage starts the
        // parameter map from the request, and that same map goes to both house queries and then to
        // the view as paramMap.
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPage(request);
        param.put("tenantCode", user.getTenantCode());
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
            // With no projectCode in the request, the first visible project's code is used and
            // statistaclType is set to 1; when a projectCode is given, neither key is put here.
            if (StringUtils.isEmpty(projectCode)) {
                param.put("projectCode", String.valueOf(projects.get(0).get("projectCode")));
                param.put("statistaclType", 1);
            }
        }
        // The unsell flag is put before the unsold query and is never removed, so the presell
        // query and paramMap also see it.
        param.put("unsell", true);
        List<Map<String, Object>> unlist = ptHouseRepository.queryUnSellStatistical(param);
        // When a start date is given, both date keys are set to empty strings so the presell query
        // receives blank bounds; the request values are put back after the merge so the view still
        // shows the chosen range.
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(startDate)) {
            param.put("startDate", "");
            param.put("endDate", "");
        }
        // The presell flag is added only for this query and removed right after it, so paramMap
        // does not carry it.
        param.put("presell", true);
        List<Map<String, Object>> preList = ptHouseRepository.queryPreSellStatistical(param);
        param.remove("presell");
        // For each presell row, the first unsold row with the same otherCode supplies the five
        // unsold fields; presell rows with no match keep none of them, and unsold rows with no
        // presell row never reach the view, which gets the presell rows as unSellList.
        if (ListUtil.isNotEmpty(preList)) {
            for (Map<String, Object> pre : preList) {
                for (Map<String, Object> un : unlist) {
                    if (pre.get("otherCode").equals(un.get("otherCode"))) {
                        pre.put("unsellHouseCount", un.get("unsellHouseCount"));
                        pre.put("unsellArea", un.get("unsellArea"));
                        pre.put("unsellSumPrice", un.get("unsellSumPrice"));
                        pre.put("averagePrice", un.get("averagePrice"));
                        pre.put("unsellPrecent", un.get("unsellPrecent"));
                        break;
                    }
                }
            }
        }
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(startDate)) {
            param.put("startDate", startDate);
            param.put("endDate", endDate);
        }
        modelMap.put("unSellList", preList);
        modelMap.put("paramMap", param);
        return getFtlTempPath(request) + "unsellQuery";
    }

    /**
     * 已售统计查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "selled/query")
    public String selledQuery(HttpServletRequest request, String projectCode, String type, String startDate, String endDate,
            String[] dimension, ModelMap modelMap) {
        // selled_wrapper puts projects, selledList and paramMap into modelMap; its returned list
        // is not needed here because the same rows are already in the model.
        selled_wrapper(request, projectCode, type, startDate, endDate, dimension, modelMap);
        return getFtlTempPath(request) + "selledQuery";
    }

    @RequestMapping(value = "selled/export")
    public String export(HttpServletRequest request, HttpServletResponse response, String projectCode, String type, String startDate,
            String endDate, String[] dimension, ModelMap modelMap) {
        // Repeats the dimension defaults of selled_wrapper because the loop below needs a non-null
        // array: no projectCode and no dimension gives {"1","2"}, while a projectCode with no
        // dimension gives an empty array.
        if (StringUtils.isEmpty(projectCode)) {
            if (dimension == null) {
                dimension = new String[2];
                dimension[0] = "1";
                dimension[1] = "2";
            }
        } else if (dimension == null) {
            dimension = new String[0];
        }
        selled_wrapper(request, projectCode, type, startDate, endDate, dimension, modelMap);
        // Each dimension turns on its column group, and every match overwrites title_colspan, so
        // the last match in array order wins: {"1","2"} ends at "18" and {"3","1"} at "10". A
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        for (String dime : dimension) {
            if (Integer.valueOf(dime) == 1) {
                modelMap.put("unsell_display", "display:table-cell");
                modelMap.put("title_colspan", "10");
            } else if (Integer.valueOf(dime) == 2) {
                modelMap.put("trans_display", "display:table-cell");
                modelMap.put("title_colspan", "18");
            } else if (Integer.valueOf(dime) == 3) {
                modelMap.put("pay_display", "display:table-cell");
                modelMap.put("title_colspan", "26");
            }
        }
        try {
            // The download name comes from the cached dictionary entry, with a fixed name used
            // when that entry is empty.
            String selledName = SupDisUtil.getMap("EcoreDd-list", "ExpExcelFileName-export_selled-1");
            if (StringUtils.isEmpty(selledName)) {
                selledName = "云销管家-财务报表-销售明细.xls";
            }
            response.setHeader("Content-Type", "application/vnd.ms-execl");
            // The name is encoded with the platform default charset and those bytes are re-read as
            // ISO-8859-1, so the header carries the encoded bytes unchanged. If the encoding
            // exception is thrown, it is only printed and the template is still returned.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(selledName.getBytes(), "ISO-8859-1"));
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getFtlTempPath(request) + "selledQueryExp";
    }

    /**
     * Shared by the sold view and the export. It loads the presell rows, runs the queries for each
     * requested dimension against their otherCodes, derives preAveragePrice, unsellSumPrice,
     * preSumPrice and unSellPercent on every row, and puts the rows and parameters into the model.
     */
    private List<Map<String, Object>> selled_wrapper(HttpServletRequest request, String projectCode, String type, String startDate,
            String endDate, String[] dimension, ModelMap modelMap) {
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPage(request);
        param.put("tenantCode", user.getTenantCode());
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
            if (StringUtils.isEmpty(projectCode)) {
                param.put("projectCode", String.valueOf(projects.get(0).get("projectCode")));
                param.put("statistaclType", 1);
            }
        }
        param.put("presell", true);
        List<Map<String, Object>> preList = ptHouseRepository.queryPreSellStatistical(param);
        param.remove("presell");
        // otherCodes is the set of presell row keys passed to the trans and payment queries; when
        // it is empty, no dimension query runs and rgMap and cjMap stay empty.
        Set<String> otherCodes = new HashSet<>();
        for (Map<String, Object> other : preList) {
            otherCodes.add((String) other.get("otherCode"));
        }
        if (StringUtils.isEmpty(projectCode)) {
            if (dimension == null) {
                dimension = new String[2];
                dimension[0] = "1";
                dimension[1] = "2";
            }
        } else if (dimension == null) {
            dimension = new String[0];
        }
        // rgMap and cjMap map otherCode to the average price from the rg and cj queries; either
        // becomes null when its query returns no rows, which the price loop below checks.
        Map<String, Object> rgMap = new HashMap<>();
        Map<String, Object> cjMap = new HashMap<>();
        if (ListUtil.isNotEmpty(otherCodes) && dimension != null) {
            // Dimension 1 merges unsold figures into the rows and changes param; dimension 2 fills
            // the rg fields and collects the rg and cj averages; dimension 3 fills the qk and aj
            // payment fields. The cj call passes false, so only its averages are kept and no cj
            // fields are put on the rows.
            for (String dime : dimension) {
                if (Integer.valueOf(dime) == 1) {
                    queryUnSellStatistical(preList, param, startDate, endDate);
                }
                if (Integer.valueOf(dime) == 2) {
                    rgMap = queryStatisticalSellTransRg(preList, otherCodes, user.getTenantCode(), param.get("statistaclType"), startDate,
                            endDate);
                    cjMap = queryStatisticalSellTransCj(preList, otherCodes, user.getTenantCode(), param.get("statistaclType"), startDate,
                            endDate, false);
                }
                if (Integer.valueOf(dime) == 3) {
                    queryStatisticalSellPayment(preList, otherCodes, user.getTenantCode(), param.get("statistaclType"), startDate, endDate);
                }
            }
        }
        for (Map<String, Object> other : preList) {
            // i counts how many of the two averages are positive; it is the divisor for
            // preAveragePrice.
            Integer i = 0;
            BigDecimal rgAveragePrice = BigDecimal.ZERO;
            if (rgMap != null) {
                Object rgOtherCode = rgMap.get(other.get("otherCode"));
                if (rgOtherCode != null) {
                    rgAveragePrice = new BigDecimal(String.valueOf(rgMap.get(other.get("otherCode"))));
                    if (rgAveragePrice.compareTo(BigDecimal.ZERO) > 0) {
                        i++;
                    }
                }
            }
            BigDecimal cjAveragePrice = BigDecimal.ZERO;
            if (cjMap != null) {
                Object cjOtherCode = cjMap.get(other.get("otherCode"));
                if (cjOtherCode != null) {
                    cjAveragePrice = new BigDecimal(String.valueOf(cjMap.get(other.get("otherCode"))));
                    if (cjAveragePrice.compareTo(BigDecimal.ZERO) > 0) {
                        i++;
                    }
                }
            }
            // Example: rg 10000 and cj 12000 give i = 2 and 11000.0000; rg 10000 with no cj entry
            // gives i = 1 and 10000.0000; with neither entry the average stays zero.
            BigDecimal add = rgAveragePrice.add(cjAveragePrice);
            BigDecimal divide = BigDecimal.ZERO;
            if (i > 0) {
                divide = add.divide(new BigDecimal(i), 4, BigDecimal.ROUND_HALF_UP);
            }
            other.put("preAveragePrice", divide);
            BigDecimal bd = BigDecimal.ZERO;
            // unSellPercent is first stored as zero. It then holds unsellArea times the average,
            // so it can later be divided by the presell total.
            Object unSellArea = other.get("unsellArea");
            BigDecimal unSellPercent = BigDecimal.ZERO;
            other.put("unSellPercent", unSellPercent);
            if (unSellArea != null) {
                bd = new BigDecimal(String.valueOf(unSellArea));
                unSellPercent = bd = bd.multiply(divide);
            }
            // This overwrites any unsellSumPrice merged by queryUnSellStatistical with area times
            // average, or with zero when the row has no unsellArea.
            other.put("unsellSumPrice", bd);
            bd = BigDecimal.ZERO;
            // preSumPrice is preSellArea times the average. The percentage is the unsold total
            // over the presell total, times 100, and is stored only when the unsold total is
            // positive: unsellArea 50, preSellArea 200 and average 11000 give 550000 / 2200000 =
            // 0.2500, then 25.0000.
            Object preSellArea = other.get("preSellArea");
            if (preSellArea != null) {
                bd = new BigDecimal(String.valueOf(preSellArea));
                bd = bd.multiply(divide);
                if (unSellPercent.compareTo(BigDecimal.ZERO) > 0) {
                    unSellPercent = unSellPercent.divide(bd, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                    other.put("unSellPercent", unSellPercent);
                }
            }
            other.put("preSumPrice", bd);
        }
        // The dates go into param after all queries so paramMap shows the request's range;
        // dimension is stored too, so the view knows which groups were requested.
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(startDate)) {
            param.put("startDate", startDate);
            param.put("endDate", endDate);
        }
        param.put("dimension", dimension);
        modelMap.put("selledList", preList);
        modelMap.put("paramMap", param);

        return preList;
    }

    /**
     * Variant of the trans query with flowLinkType "1"; it copies the four rc fields onto the
     * first matching row and returns the raw rows either way.
     */
    private List<Map<String, Object>> queryStatisticalSellTransRc(List<Map<String, Object>> selleds, Set<String> otherCodes,
            String tenantCode, Object statistaclType, String startDate, String endDate) {
        Map<String, Object> param = new HashMap<>();
        param.put("otherCodes", otherCodes);
        param.put("flowLinkType", "1");
        param.put("tenantCode", tenantCode);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("statistaclType", statistaclType);
        List<Map<String, Object>> list = reserveUnitRepository.queryStatisticalSellTrans(param);
        if (ListUtil.isNotEmpty(list)) {
            for (Map<String, Object> map : selleds) {
                for (Map<String, Object> tran : list) {
                    if (map.get("otherCode").equals(tran.get("otherCode"))) {
                        map.put("rcHouseCount", tran.get("rcHouseCount"));
                        map.put("rcSellArea", tran.get("rcSellArea"));
                        map.put("rcSumPrice", tran.get("rcSumPrice"));
                        map.put("rcAveragePrice", tran.get("rcAveragePrice"));
                        break;
                    }
                }
            }
            return list;
        }
        return list;
    }

    /**
     * Trans query with flowLinkType "2": it copies the rg fields onto matching rows and returns
     * otherCode to rgAveragePrice for matched rows only, or null when the query returns nothing.
     */
    private Map<String, Object> queryStatisticalSellTransRg(List<Map<String, Object>> selleds, Set<String> otherCodes, String tenantCode,
            Object statistaclType, String startDate, String endDate) {
        Map<String, Object> param = new HashMap<>();
        param.put("otherCodes", otherCodes);
        param.put("flowLinkType", "2");
        param.put("tenantCode", tenantCode);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("statistaclType", statistaclType);
        List<Map<String, Object>> list = reserveUnitRepository.queryStatisticalSellTrans(param);
        if (ListUtil.isNotEmpty(list)) {
            Map<String, Object> rgMap = new HashMap<>();
            for (Map<String, Object> map : selleds) {
                for (Map<String, Object> tran : list) {
                    if (map.get("otherCode").equals(tran.get("otherCode"))) {
                        map.put("rgHouseCount", tran.get("rgHouseCount"));
                        map.put("rgSellArea", tran.get("rgSellArea"));
                        map.put("rgSumPrice", tran.get("rgSumPrice"));
                        map.put("rgAveragePrice", tran.get("rgAveragePrice"));
                        rgMap.put(String.valueOf(map.get("otherCode")), tran.get("rgAveragePrice"));
                        break;
                    }
                }
            }
            return rgMap;
        }
        return null;
    }

    /**
     * Trans query with flowLinkType "3" that also passes queryContractNo on to the query; the cj
     * fields are copied onto a row only when queryContractNo is true, while the returned
     * otherCode-to-cjAveragePrice map is filled either way.
     */
    private Map<String, Object> queryStatisticalSellTransCj(List<Map<String, Object>> selleds, Set<String> otherCodes, String tenantCode,
            Object statistaclType, String startDate, String endDate, Boolean queryContractNo) {
        Map<String, Object> param = new HashMap<>();
        param.put("queryContractNo", queryContractNo);
        param.put("flowLinkType", "3");
        param.put("otherCodes", otherCodes);
        param.put("tenantCode", tenantCode);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("statistaclType", statistaclType);
        List<Map<String, Object>> list = reserveUnitRepository.queryStatisticalSellTrans(param);
        if (ListUtil.isNotEmpty(list)) {
            Map<String, Object> cjMap = new HashMap<>();
            for (Map<String, Object> map : selleds) {
                for (Map<String, Object> tran : list) {
                    if (map.get("otherCode").equals(tran.get("otherCode"))) {
                        if (queryContractNo) {
                            map.put("cjSellArea", tran.get("cjSellArea"));
                            map.put("cjHouseCount", tran.get("cjHouseCount"));
                            map.put("cjSumPrice", tran.get("cjSumPrice"));
                            map.put("cjAveragePrice", tran.get("cjAveragePrice"));
                        }
                        cjMap.put(String.valueOf(map.get("otherCode")), tran.get("cjAveragePrice"));
                        break;
                    }
                }
            }
            return cjMap;
        }
        return null;
    }

    /**
     * Uses the same filter keys as the trans queries but no flowLinkType, and copies the qk and aj
     * count, area, sum and average onto the first matching row.
     */
    private List<Map<String, Object>> queryStatisticalSellPayment(List<Map<String, Object>> selleds, Set<String> otherCodes,
            String tenantCode, Object statistaclType, String startDate, String endDate) {
        Map<String, Object> param = new HashMap<>();
        param.put("otherCodes", otherCodes);
        param.put("tenantCode", tenantCode);
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("statistaclType", statistaclType);
        List<Map<String, Object>> list = reserveUnitRepository.queryStatisticalSellPayment(param);
        if (ListUtil.isNotEmpty(list)) {
            for (Map<String, Object> map : selleds) {
                for (Map<String, Object> pay : list) {
                    if (map.get("otherCode").equals(pay.get("otherCode"))) {
                        map.put("qkHouseCount", pay.get("qkHouseCount"));
                        map.put("qkSellArea", pay.get("qkSellArea"));
                        map.put("qkSumPrice", pay.get("qkSumPrice"));
                        map.put("qkAveragePrice", pay.get("qkAveragePrice"));
                        map.put("ajHouseCount", pay.get("ajHouseCount"));
                        map.put("ajSellArea", pay.get("ajSellArea"));
                        map.put("ajSumPrice", pay.get("ajSumPrice"));
                        map.put("ajAveragePrice", pay.get("ajAveragePrice"));
                        break;
                    }
                }
            }
            return list;
        }
        return list;
    }

    /**
     * Writes the date bounds into the caller's param, or removes them when there is no start date,
     * and leaves unsell set to true; selled_wrapper later puts this same map into paramMap.
     */
    private List<Map<String, Object>> queryUnSellStatistical(List<Map<String, Object>> preSells, Map<String, Object> param,
            String startDate, String endDate) {
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(startDate)) {
            param.put("endDate", endDate);
            param.put("startDate", startDate);
        } else {
            param.remove("endDate");
            param.remove("startDate");
        }
        param.put("unsell", true);
        List<Map<String, Object>> unsells = ptHouseRepository.queryUnSellStatistical(param);
        if (ListUtil.isNotEmpty(unsells)) {
            for (Map<String, Object> map : preSells) {
                for (Map<String, Object> unsell : unsells) {
                    if (map.get("otherCode").equals(unsell.get("otherCode"))) {
                        // 已暂认购
                        Integer unsellHouseCount = 0;
                        if (unsell.get("unsellHouseCount") != null) {
                            unsellHouseCount = Integer.valueOf(String.valueOf(unsell.get("unsellHouseCount")));
                        }
                        Integer rcHouseCount = 0;
                        if (unsell.get("rcHouseCount") != null) {
                            rcHouseCount = Integer.valueOf(String.valueOf(unsell.get("rcHouseCount")));
                        }
                        map.put("unsellHouseCount", unsellHouseCount + rcHouseCount);
                        BigDecimal unsellArea = BigDecimal.ZERO;
                        if (unsell.get("unsellArea") != null) {
                            unsellArea = new BigDecimal(String.valueOf(unsell.get("unsellArea")));
                        }
                        BigDecimal rcArea = BigDecimal.ZERO;
                        if (unsell.get("rcArea") != null) {
                            rcArea = new BigDecimal(String.valueOf(unsell.get("rcArea")));
                        }
                        map.put("unsellArea", unsellArea.add(rcArea));
                        BigDecimal unsellSumPrice = BigDecimal.ZERO;
                        if (unsell.get("unsellSumPrice") != null) {
                            unsellSumPrice = new BigDecimal(String.valueOf(unsell.get("unsellSumPrice")));
                        }
                        BigDecimal rcsumPrice = BigDecimal.ZERO;
                        if (unsell.get("rcsumPrice") != null) {
                            rcsumPrice = new BigDecimal(String.valueOf(unsell.get("rcsumPrice")));
                        }
                        map.put("unsellSumPrice", unsellSumPrice.add(rcsumPrice));
                        // unSellAveragePrice and unsellPrecent are copied without adding any rc
                        // value.
                        BigDecimal unSellAveragePrice = BigDecimal.ZERO;
                        if (unsell.get("unSellAveragePrice") != null) {
                            unSellAveragePrice = new BigDecimal(String.valueOf(unsell.get("unSellAveragePrice")));
                        }
                        map.put("unSellAveragePrice", unSellAveragePrice);
                        map.put("unsellPrecent", unsell.get("unsellPrecent"));
                        break;
                    }
                }
            }
            return preSells;
        }
        return preSells;
    }

    @RequestMapping(value = "selled/details")
    public String selledDetails(HttpServletRequest request, String startDate, String endDate, String memberPhone, String projectCode,
            ModelMap modelMap) {
        // The order flag is passed to the details query; the project defaults as in the other
        // handlers, but no statistaclType is set.
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPage(request);
        param.put("tenantCode", user.getTenantCode());
        param.put("order", true);
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user, 0, false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
            if (StringUtils.isEmpty(projectCode)) {
                param.put("projectCode", String.valueOf(projects.get(0).get("projectCode")));
            }
        }
        // When the query result is null, only paramMap is set, so sellDetails and pageTools are
        // absent from the model.
        SupQueryResult<Map<String, Object>> supResult = reserveUnitRepository.queryStatisticalSellDetails(param);
        if (supResult != null) {
            List<Map<String, Object>> list = supResult.getList();
            if (ListUtil.isNotEmpty(list)) {
                // The member codes of the page's rows select the reports with dataState 1. Each
                // report's name goes into tkMap or zyMap by its role code, a later report for the
                // same member replaces an earlier one, and reports with any other role code are
                // ignored.
                Set<String> memberCodes = new HashSet<>();
                for (Map<String, Object> member : list) {
                    memberCodes.add((String) member.get("memberCode"));
                }
                Map<String, Object> paramReport = new HashMap<>();
                paramReport.put("memberCodes", memberCodes);
                paramReport.put("dataState", 1);
                List<EstReport> reports = reportRepository.getReportList(paramReport);
                Map<String, Object> zyMap = new HashMap<>();
                Map<String, Object> tkMap = new HashMap<>();
                for (EstReport report : reports) {
                    if ("0001001".equals(report.getRoleCode())) {
                        tkMap.put(report.getMemberCode(), report.getReportUname());
                    } else if ("0001003".equals(report.getRoleCode())) {
                        zyMap.put(report.getMemberCode(), report.getReportUname());
                    }
                }
                // A member with no matching report gets null for that name.
                for (Map<String, Object> member : list) {
                    member.put("zyUserName", zyMap.get(member.get("memberCode")));
                    member.put("tkUserName", tkMap.get(member.get("memberCode")));
                }
            }
            modelMap.put("sellDetails", list);
            modelMap.addAttribute("pageTools", buildPage(supResult.getPageTools(), request));
        }
        modelMap.put("paramMap", param);
        return getFtlTempPath(request) + "selledDetails";
    }

    @RequestMapping(value = "sell/all")
    public String sellAll(HttpServletRequest request, String startDate, String endDate, String memberPhone, String projectCode,
            ModelMap modelMap) {
        return "";
    }
}
