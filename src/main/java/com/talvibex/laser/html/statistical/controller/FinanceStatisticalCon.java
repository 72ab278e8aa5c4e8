/*
 * Builds finance statistics pages and Excel exports at project, building or unit level: a
 * total-sales table, a subscribed-but-unsigned variant of it, a sales detail table and a repayment
 * table. Each page handler and its export twin call the same private wrapper. The wrapper turns
 * request parameters into a param map and settles on a project the user may see. It then runs
 * several repository queries and merges their row maps by the group key otherCode. Helpers add
 * keys to that shared param map, so later queries and the paramMap given to the view see keys
 * added by earlier steps.
 */
package com.talvibex.laser.html.statistical.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.CustomerCapitalRepository;
import com.talvibex.laser.html.facade.est.repository.ReportRepository;
import com.talvibex.laser.html.facade.est.repository.ReserveUnitRepository;
import com.talvibex.laser.html.facade.pt.bean.OtherBean;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.html.facade.pt.repository.PtUnitRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.statistical.bean.FstatisticalAllBean;
import com.talvibex.laser.html.statistical.bean.LoanBean;
import com.talvibex.laser.html.statistical.bean.SelledFinanceBean;
import com.talvibex.laser.html.statistical.bean.UnSellFinancesBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
  * @ClassName: FinanceStatisticalCon
  * @Description: 财务统计
 */
@Controller
@RequestMapping("/web/devest/finance/statistical")
public class FinanceStatisticalCon extends SpringmvcController {
    
    /**
     * Injected by name. getProjectByRole supplies the project list that getProject and
     * backcountWrapper use for the model, the default project and the permission check.
     */
    @Resource
    private PtProjectRepository ptProjectRepository;// 服务对象
    
    /**
     * Supplies the per-group pre-sale rows that seed both total-sales tables, and the unsold
     * figures for the sales detail.
     */
    @Resource
    private PtHouseRepository ptHouseRepository;// 服务对象
    
    /**
     * Backs the subscription and full-payment transaction statistics, the repayment rows and the
     * loan totals.
     */
    @Resource
    private ReserveUnitRepository reserveUnitRepository;// 服务对象
    
    @Resource
    private ReportRepository reportRepository;// 服务对象
    
    /**
     * Used both for the building dropdown and for turning building codes into names.
     */
    @Resource
    private PtBuildingRepository ptBuildingRepository;// 服务对象
    
    /**
     * Turns unit codes into names and, in getOthers, lists units of a building or buildings of a
     * project.
     */
    @Resource
    private PtUnitRepository ptUnitRepository;// 服务对象
    
    @Resource
    private DdRepository ddRepository;// 服务对象
    
    @Resource
    private CustomerCapitalRepository customerCapitalRepository;

    /**
     * Overrides the SpringmvcController hook and always returns the same fixed context name for
     * this controller.
     */
    @Override
    protected String getContext() {
        return "fstatistical";
    }
    
    //-----------------------------------总销表-------------------------------------------------------------------------
    /**
     * 
     * @Title: allsell  
     * @Description: 总销表
     * @param request
     * @param projectCode
     * @param modelMap
     * @param statistaclType
     * @return String
     */
    @RequestMapping("allsell")
    public String allsell(HttpServletRequest request,String projectCode, ModelMap modelMap,Integer statistaclType,String endDates) {
        // Fills the model with the total-sales rows, then renders the page template under the
        // request's template path.
        allsellWrapper(request, projectCode, modelMap, statistaclType,endDates);
        return getFtlTempPath(request) + "allsell";
    }
    
    /**
     * 
     * @Description: 总销表导出
     * @param request
     * @param response
     * @param projectCode
     * @param statistaclType
     * @return String
     */
    @RequestMapping("export_allsell")
    public String allsell(HttpServletRequest request,HttpServletResponse response,String projectCode, ModelMap modelMap,Integer statistaclType,String endDates) {
        // Builds the model exactly as the page view does, so the spreadsheet shows the same
        // figures; only the response headers and the template differ.
        allsellWrapper(request, projectCode, modelMap, statistaclType,endDates);
        try {
            // The download file name is looked up through SupDisUtil.getMap; when that gives a
            // blank value, the built-in name on the next line is used.
            String allsellName = SupDisUtil.getMap("EcoreDd-list", "ExpExcelFileName-export_allsell-1");
            if(StringUtils.isEmpty(allsellName))
                allsellName="云销管家-财务报表-总销.xls";
            modelMap.put("title", "总销表");
            response.setHeader("Content-Type", "application/vnd.ms-execl");
            // The name is encoded with the platform default charset and those bytes are reread as
            // ISO-8859-1, so the header carries the name's raw bytes one character per byte.
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(allsellName.getBytes(),"ISO-8859-1"));
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        } catch (UnsupportedEncodingException e) {
                // Only the header encoding can throw here. The failure is printed and the export
                // template is still returned.
                e.printStackTrace();
        }
        // Export variant of the template, fed by the same model attributes the wrapper set.
        return getFtlTempPath(request) + "allsellExp";
    }

    /**
     * Builds the total-sales model. The project is resolved before the pre-sale query so param
     * carries a permitted projectCode. The transaction and repayment maps are fetched next and
     * merged into the pre-sale rows last.
     */
    private void allsellWrapper(HttpServletRequest request, String projectCode,
                                ModelMap modelMap, Integer statistaclType,String endDates) {
        UserSession user = getUserSession(request);
        // buildPageMap turns the request parameters into the mutable map that every query below
        // shares and that is finally exposed as paramMap.
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        String tenantCode=user.getTenantCode();
        param.put("tenantCode", tenantCode);
        
        Object buildingCode = null;
        // A null or 1 statistaclType means project level: the type becomes 1 and any buildingCode
        // sent by the form is dropped, so the queries span the whole project. Any other type keeps
        // buildingCode and passes it to both transaction queries.
        if (statistaclType == null || statistaclType == 1) {//如果是项目的话不需要设置楼栋信息
            statistaclType = 1;
            param.remove("buildingCode");
        }
        else {
            buildingCode = param.get("buildingCode");
        }
        // May overwrite projectCode with the first permitted project and put statistaclType 1 into
        // param when the requested code is blank or not in the user's list.
        getProject(modelMap, user, param,projectCode);
        // One row per group. Each row's otherCode is the key that every later map is joined on.
        List<Map<String,Object>> preList=ptHouseRepository.queryPreSellStatistical(param);
        if(ListUtil.isNotEmpty(preList)){
            // A Set drops repeated codes before they go to both transaction queries as the
            // otherCodes filter. An empty preList skips all merging and leaves fstatisticalAll out
            // of the model.
            Set<String> otherCodes=new HashSet<>();
            for(Map<String, Object> other:preList){
                String otherCode=(String) other.get("otherCode");
                otherCodes.add(otherCode);
            }
            //获取认购电子签约统计
            Map<String, Object> rgMap=queryStatisticalSellTransRg(otherCodes, tenantCode,statistaclType,buildingCode,endDates,null);
            //查询全款统计
            Map<String, Object> cjMap=queryStatisticalSellTransCj(otherCodes, tenantCode,statistaclType,buildingCode,endDates,null);
            //获取总销数据
            Map<String, Object> moneyMap=getFstatisticalAll(param,tenantCode);
            //处理应收未回款数据
            wrapperAllSell(preList, moneyMap, rgMap, cjMap);
            // The pre-sale rows, enriched in place by wrapperAllSell, are what the view lists.
            modelMap.addAttribute("fstatisticalAll", preList);
        }
        modelMap.put("title", "总销表");
        modelMap.put("actions", "allsell");
        // By now param also holds reserveUnitTypes, flowLinkTypes and dataState from
        // getFstatisticalAll, so the view's paramMap includes them.
        modelMap.put("paramMap", param);
    }
    
    /**
     * 
     * @Description: 已认购未签约
     * @param request
     * @param projectCode
     * @param modelMap
     * @param statistaclType
     * @return String
     */
    @RequestMapping("yrgwqy")
    public String sellAll(HttpServletRequest request,String projectCode, ModelMap modelMap,Integer statistaclType,String endDates) {
        // Renders the same allsell template as the total-sales page. The data differs only through
        // the yrgwqy filter the wrapper sets.
        yrgwqyWrapper(request, projectCode, modelMap, statistaclType,endDates);
        return getFtlTempPath(request) + "allsell";
    }
    
    /**
     * 
     * @Description: 已认购未签约导出
     * @param request
     * @param response
     * @param projectCode
     * @param modelMap
     * @param statistaclType
     * @return String
     */
    @RequestMapping("export_yrgwqy")
    public String export_yrgwqy(HttpServletRequest request,HttpServletResponse response,String projectCode, ModelMap modelMap,Integer statistaclType,String endDates) {
        modelMap.put("title", "已认购未签约");
        // Builds the same model as the yrgwqy page before the download headers are set.
        yrgwqyWrapper(request, projectCode, modelMap, statistaclType,endDates);
        try {
            // Own dictionary key for this export's file name, with the same blank fallback as the
            // other exports.
            String yrgwqyName = SupDisUtil.getMap("EcoreDd-list", "ExpExcelFileName-export_yrgwqy-1");
            if(StringUtils.isEmpty(yrgwqyName))
                yrgwqyName="云销管家-财务报表-已认购未签约导出.xls";
            response.setHeader("Content-Type", "application/vnd.ms-execl");
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(yrgwqyName.getBytes(),"ISO-8859-1"));
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
        }
        // Shares the export template with the total-sales export.
        return getFtlTempPath(request) + "allsellExp";
    }
    
    /**
     * 
     * @Title: yrgwqyWrapper  
     * @Description: 已认购未签约
     * @param request
     * @param projectCode
     * @param modelMap
     * @param statistaclType
     * @param endDates void
     */
    private void yrgwqyWrapper(HttpServletRequest request, String projectCode,
            ModelMap modelMap, Integer statistaclType, String endDates) {
        // Mirrors allsellWrapper step for step. The only difference is the yrgwqy flag, which
        // narrows the pre-sale query and both transaction queries.
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        String tenantCode=user.getTenantCode();
        param.put("tenantCode", tenantCode);
        
        Object buildingCode = null;
        if (statistaclType == null || statistaclType == 1) {//如果是项目的话不需要设置楼栋信息
            statistaclType = 1;
            param.remove("buildingCode");
        }
        else {
            buildingCode = param.get("buildingCode");
        }
        getProject(modelMap, user, param,projectCode);
        
        //是否为已认购未签约
        Boolean yrgwqy=true;
        // The flag stays in param, so the pre-sale query and getFstatisticalAll both receive it.
        // The local Boolean carries it to the two transaction queries; allsellWrapper passes null
        // there instead.
        param.put("yrgwqy", true);
        // Pre-sale rows limited by the yrgwqy flag. Their otherCodes bound both transaction
        // queries below.
        List<Map<String,Object>> preList=ptHouseRepository.queryPreSellStatistical(param);
        if(ListUtil.isNotEmpty(preList)){
            Set<String> otherCodes=new HashSet<>();
            for(Map<String, Object> other:preList){
                String otherCode=(String) other.get("otherCode");
                otherCodes.add(otherCode);
            }
            //获取认购电子签约统计
            Map<String, Object> rgMap=queryStatisticalSellTransRg(otherCodes, tenantCode,statistaclType,buildingCode,endDates,yrgwqy);
            //查询全款统计
            Map<String, Object> cjMap=queryStatisticalSellTransCj(otherCodes, tenantCode,statistaclType,buildingCode,endDates,yrgwqy);
            //获取总销数据
            Map<String, Object> moneyMap=getFstatisticalAll(param,tenantCode);
            //处理应收未回款数据
            wrapperAllSell(preList, moneyMap, rgMap, cjMap);
            // Same attribute name as the total-sales page, so one template serves both.
            modelMap.addAttribute("fstatisticalAll", preList);
        }
        modelMap.put("title", "已认购未签约");
        modelMap.put("actions", "yrgwqy");
        // The yrgwqy action value tells this table apart from the total-sales one, which shares
        // the template.
        modelMap.put("paramMap", param);
    }
    
    /**
     * @Description: 处理应收未回款数据
     * @param preList
     * @param moneyMap
     * @param rgMap
     * @param cjMap void
     */
    private void wrapperAllSell(List<Map<String, Object>> preList,
            Map<String, Object> moneyMap, Map<String, Object> rgMap,
            Map<String, Object> cjMap) {
        // Enriches each pre-sale row in place. totalPrice is the subscription sum plus the
        // full-payment sum, and sellCount adds the two house counts. A missing map, entry or value
        // adds nothing.
        for(Map<String, Object> other:preList){
            BigDecimal totalPrice=BigDecimal.ZERO;
            Integer sellCount=0;
            if(MapUtil.isNotEmpty(rgMap)){
                // The lookup uses the row's otherCode object directly, while the transaction maps
                // are keyed by String.valueOf. A row matches when its otherCode is that same
                // string.
                Map<String, Object> rg=(Map<String, Object>) rgMap.get(other.get("otherCode"));
                if(rg!=null){
                    Object rgSumPrice=rg.get("rgSumPrice");
                    if(rgSumPrice!=null){
                        // Going through String.valueOf lets the sum arrive as any numeric type and
                        // still convert to BigDecimal without binary rounding.
                        BigDecimal rjPrice=new BigDecimal(String.valueOf(rgSumPrice));
                        totalPrice=totalPrice.add(rjPrice);
                    }
                    Object rgHouseCount=rg.get("rgHouseCount");
                    if(rgHouseCount!=null){
                        sellCount+=Integer.valueOf(String.valueOf(rgHouseCount));
                    }
                }
            }
            if(MapUtil.isNotEmpty(cjMap)){
                Map<String, Object> cj=(Map<String, Object>) cjMap.get(other.get("otherCode"));
                if(cj!=null){
                    Object cjSumPrice=cj.get("cjSumPrice");
                    if(cjSumPrice!=null){
                        BigDecimal cjPrice=new BigDecimal(String.valueOf(cjSumPrice));
                        totalPrice=totalPrice.add(cjPrice);
                    }
                    Object cjHouseCount=cj.get("cjHouseCount");
                    if(cjHouseCount!=null){
                        sellCount+=Integer.valueOf(String.valueOf(cjHouseCount));
                    }
                }
            }
            // Repayment figures are applied only when the repayment map has an entry for this
            // group. Otherwise the row gets totals but no otherName, alreadyReceivables or
            // shouldReceivables from here.
            if(moneyMap!=null){
                Map<String, Object> all=(Map<String, Object>) moneyMap.get(other.get("otherCode"));
                if(all!=null){
                    // The group name comes from the repayment row and replaces any otherName the
                    // pre-sale row carried.
                    other.put("otherName", all.get("otherName"));
                    Object alreadyReceivables=all.get("alreadyReceivables");
                    BigDecimal already=BigDecimal.ZERO;
                    BigDecimal total=BigDecimal.ZERO;
                    if(totalPrice!=null){
                        total=new BigDecimal(String.valueOf(totalPrice));
                    }
                    if(alreadyReceivables!=null){
                        already=new BigDecimal(String.valueOf(alreadyReceivables));
                    }
                    // The outstanding amount is the combined price minus what has been received,
                    // e.g. 800000 - 300000 = 500000.
                    BigDecimal subtract=total.subtract(already);
                    // compareTo below 1 means zero or negative, so overpayment clamps to zero:
                    // 500000 - 620000 = -120000 is stored as 0.
                    if(subtract.compareTo(BigDecimal.ZERO)<1){
                        subtract=BigDecimal.ZERO;
                    }
                    other.put("alreadyReceivables", all.get("alreadyReceivables"));//已回款
                    other.put("shouldReceivables", subtract);//应收未回款
                }
            }
            // Written for every row, including rows with no transaction data, where both stay 0.
            other.put("totalPrice", totalPrice);//认购及全款总价
            other.put("sellCount", sellCount);//销售套数
        }
    }
    
    /**
     * 
     * @Title: queryStatisticalSellTransRg  
     * @Description: 查询销售统计-认购电子签约
     * @param otherCodes
     * @param tenantCode
     * @return Map<String,Object>
     */
    private Map<String, Object> queryStatisticalSellTransRg(Set<String> otherCodes,
            String tenantCode,Object statistaclType,Object buildingCode,String endDate,Boolean yrgwqy){
        // Queries subscription-stage transactions (flowLinkType 2). yrgwqy is always put here,
        // even as null; the full-payment query adds it only when non-null.
        Map<String, Object> param=new HashMap<>();
        param.put("otherCodes", otherCodes);
        param.put("flowLinkType", "2");
        param.put("tenantCode", tenantCode);
        param.put("endDate", endDate);
        param.put("yrgwqy", yrgwqy);
        param.put("statistaclType", statistaclType);
        // buildingCode is added only when set. A null otherCodes set, as querySelledFinances
        // sends, is still put under its key.
        if(buildingCode!=null){
            param.put("buildingCode", buildingCode);
        }
        // Each returned row holds one group's statistics, identified by its otherCode field.
        List<Map<String, Object>> list=reserveUnitRepository.queryStatisticalSellTrans(param);
        // The parameter map is cleared and reused as the result, mapping group code to that
        // group's statistics row.
        param.clear();
        for(Map<String, Object> map:list){
            // Keys are String.valueOf(otherCode), so a null code becomes the key "null". When a
            // code repeats, only the last row is kept.
            String otherCode=String.valueOf(map.get("otherCode"));
            param.put(otherCode, map);
        }
        return param;
    }
    
    /**
     * 
     * @Title: queryStatisticalSellTransCj  
     * @Description: 查询销售统计-获取全款电子签约
     * @param otherCodes
     *            内部单位编号集合
     * @param tenantCode
     *            租户
     * @return Map<String,Object>
     */
    private Map<String, Object> queryStatisticalSellTransCj(Set<String> otherCodes,
            String tenantCode,Object statistaclType,Object buildingCode,String endDate,Boolean yrgwqy){
        // Same as the subscription query but with flowLinkType 3, and yrgwqy is added only when
        // non-null.
        Map<String, Object> param=new HashMap<>();
        param.put("flowLinkType", "3");
        param.put("otherCodes", otherCodes);
        param.put("tenantCode", tenantCode);
        param.put("endDate", endDate);
        param.put("statistaclType", statistaclType);
       
        if(yrgwqy!=null){
            param.put("yrgwqy", yrgwqy);
        }
        if(buildingCode!=null){
            param.put("buildingCode", buildingCode);
        }
        
        List<Map<String, Object>> list=reserveUnitRepository.queryStatisticalSellTrans(param);
        // The cleared map becomes the result. An empty or null list returns it empty.
        param.clear();
        if(ListUtil.isNotEmpty(list)){
            for(Map<String, Object> tran:list){
                String otherCode=String.valueOf(tran.get("otherCode"));
                param.put(otherCode, tran);
            }
            return param;
        }
        return param;
    }
        
    /**
     * 
     * @Description:  查询楼栋
     * @param param
     * @param modelMap void
     */
    private void queryBuilding( Map<String, Object> param,ModelMap modelMap){
        // Puts the building list into the model as buildings only when the query returns a
        // non-empty list; otherwise the model is left as it was.
        SupQueryResult<BuildingReBean> buildingResult=ptBuildingRepository.queryBuildingPage2(param, true, false);
        
        if(buildingResult!=null){
            if(ListUtil.isNotEmpty(buildingResult.getList())){
                List<BuildingReBean> buildings = buildingResult.getList();
                modelMap.put("buildings", buildings);
            }
        }
    }
    
    
    /**
     * 
     * @Description:  查询楼栋-ajax
     * @param projectCode
     * @return HtmlJsonReBean
     */
    @RequestMapping("queryBuildingByProject.json")
    @ResponseBody
    public HtmlJsonReBean queryBuilding(HttpServletRequest request,String projectCode){
        // A blank project is rejected with an error bean before any query runs.
        if(StringUtils.isEmpty(projectCode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"请选择项目");
        }
        // The query is driven only by the map built from the request parameters; the projectCode
        // argument serves only the blank check above.
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        SupQueryResult<BuildingReBean> buildingResult=ptBuildingRepository.queryBuildingPage2(param, true, false);
        if(buildingResult!=null){
            if(ListUtil.isNotEmpty(buildingResult.getList())){
                List<BuildingReBean> buildings = buildingResult.getList();
                // Success carries the building list as the bean's data.
                return new HtmlJsonReBean(buildings);
            }
        }
        // No buildings gives a default bean rather than an error.
        return new HtmlJsonReBean();
    }
    
    /**
     * 
     * @Description:  获取项目信息
     * @param modelMap
     * @param user
     * @param param void
     */
    private void getProject(ModelMap modelMap, UserSession user, Map<String, Object> param,String projectCode){
        // Puts the user's permitted projects into the model as projects and settles param's
        // projectCode. With no projects at all, param keeps whatever the request sent.
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user,0,false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
            // A blank code or one missing from the list falls back to the first project and also
            // forces statistaclType 1 in param. A listed code is used as given.
            if(StringUtils.isEmpty(projectCode) || !isPermittedProject(projects, projectCode)){
                param.put("projectCode", String.valueOf(projects.get(0).get("projectCode")));
                param.put("statistaclType", 1);
            }else{
                param.put("projectCode", projectCode);
            }
        }
    }
    
    /**
     * Linear scan comparing the string form of each project's code. projectCode must be non-null,
     * which getProject and backcountWrapper ensure by checking for blank first.
     */
    private boolean isPermittedProject(List<Map<String, String>> projects, String projectCode){
        for(Map<String, String> project:projects){
            if(projectCode.equals(String.valueOf(project.get("projectCode")))){
                return true;
            }
        }
        return false;
    }
    
    /**
     * 
     * @Title: getFstatisticalAll  
     * @Description: 获取回款明细
     * @param param
     * @param tenantCode
     * @return Map<String,Object>
     */
    private Map<String, Object> getFstatisticalAll(Map<String, Object>  param ,String tenantCode){
        // Adds fixed filters straight into the caller's map: reserve unit types and flow link
        // types 1 to 3, and dataState 1. Because param is shared, these keys stay for later
        // queries and for the view.
        List<String> reserveUnitTypes = new ArrayList<>();
        reserveUnitTypes.add("1");
        reserveUnitTypes.add("2");
        reserveUnitTypes.add("3");
        param.put("reserveUnitTypes", reserveUnitTypes);
        List<String> flowLinkTypes=new ArrayList<>();
        flowLinkTypes.add("1");
        flowLinkTypes.add("2");
        flowLinkTypes.add("3");
        param.put("flowLinkTypes", flowLinkTypes);
        param.put("dataState", 1);
        // tenantCode is set only when given. A caller passing null relies on the value already in
        // param.
        if(!StringUtils.isEmpty(tenantCode)){
            param.put("tenantCode", tenantCode);
        }
        // One row per group, holding repayment data such as alreadyReceivables and otherName.
        List<Map<String, Object>> fstatisticalAll=reserveUnitRepository.queryFstatisticalAll(param);
        Map<String, Object> moneyMap=new HashMap<>();
        if(ListUtil.isNotEmpty(fstatisticalAll)){
            for(Map<String, Object> all:fstatisticalAll){
                // Indexed by otherCode for wrapperAllSell. A later row with the same code replaces
                // the earlier one, and no rows give an empty map.
                String otherCode=(String) all.get("otherCode");
                moneyMap.put(otherCode, all);
            }
            return moneyMap;
        }
        return moneyMap;
    }
    
    /**
     * 
     * @Title: getFstatisticalAll2  
     * @Description: 获取回款明细
     * @param param
     * @param tenantCode
     * @return List<Map<String,Object>>
     */
    private List<Map<String, Object>> getFstatisticalAll2(Map<String, Object>  param ,String tenantCode){
        // Same filters and query as getFstatisticalAll, but returns the raw rows. A null or empty
        // result becomes a new empty list, so callers can loop without checks.
        List<String> reserveUnitTypes = new ArrayList<>();
        reserveUnitTypes.add("1");
        reserveUnitTypes.add("2");
        reserveUnitTypes.add("3");
        param.put("reserveUnitTypes", reserveUnitTypes);
        List<String> flowLinkTypes=new ArrayList<>();
        flowLinkTypes.add("1");
        flowLinkTypes.add("2");
        flowLinkTypes.add("3");
        param.put("flowLinkTypes", flowLinkTypes);
        param.put("dataState", 1);
        if(!StringUtils.isEmpty(tenantCode)){
            param.put("tenantCode", tenantCode);
        }
        List<Map<String, Object>> fstatisticalAll=reserveUnitRepository.queryFstatisticalAll(param);
        if(ListUtil.isNotEmpty(fstatisticalAll)){
            return fstatisticalAll;
        }
        return new ArrayList<>();
    }
    
    
    /**
     * 
     * @Description: 查询楼栋/单元name
     * @param projectCode
     * @param tenantCode
     * @param buildingCode
     * @return List<OtherBean>
     */
    private List<OtherBean> getOthers(Object projectCode,String tenantCode,Object buildingCode){
        // Lists the units of a building when buildingCode is given, otherwise the buildings of the
        // project, both scoped by tenant.
        List<OtherBean> result=null;
        Map<String, Object> param=new HashMap<>();
        param.put("projectCode", projectCode);
        param.put("tenantCode", tenantCode);
        //如果buildingCode不为null,查询单元
        if(buildingCode!=null){
            param.put("buildingCode", buildingCode);
            result=ptUnitRepository.queryUnitByBuildingProject(param);
        }else{
            //如果为null查询楼栋
            result=ptUnitRepository.queryBuildingByProjectCode(param);
        }
        if(ListUtil.isNotEmpty(result)){
            return result;
        }
        // An empty result comes back as null, not as an empty list, so a caller must check for
        // null.
        return null;
    }
    
    //----------------------------------------总销明细--------------------------------------------------------------------
    
    @RequestMapping("list")
    public String selledQuery(HttpServletRequest request,String projectCode,Integer statistaclType,String endDate,ModelMap modelMap){
        // Sales detail page: the wrapper fills results and paramMap for the selledQuery template.
        selledQueryWrapper(request, projectCode, statistaclType, endDate, modelMap);
        return getFtlTempPath(request) + "selledQuery";
    }
    
    @RequestMapping("export_list")
    public String export_list(HttpServletRequest request,HttpServletResponse response,String projectCode,Integer statistaclType,String endDate,ModelMap modelMap){
        // Builds the same detail model before the download headers are set.
        selledQueryWrapper(request, projectCode, statistaclType, endDate, modelMap);
        try {
            String listName = SupDisUtil.getMap("EcoreDd-list", "ExpExcelFileName-export_selledlist-1");
            if(StringUtils.isEmpty(listName))
                listName="云销管家-财务报表-销售明细.xls";
            response.setHeader("Content-Type", "application/vnd.ms-execl");
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(listName.getBytes(),"ISO-8859-1"));
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
        }
        // Export template for the detail rows.
        return getFtlTempPath(request) + "selledQueryExp";
    }
    
    /**
     * 
     * @Title: selledQueryWrapper  
     * @Description: 销售明细
     * @param request
     * @param projectCode
     * @param statistaclType
     * @param endDate
     * @param modelMap void
     */
    private void selledQueryWrapper(HttpServletRequest request,
            String projectCode, Integer statistaclType, String endDate,
            ModelMap modelMap) {
        // Builds one row per unsold group and merges into it the sold totals, the unsold value,
        // the sell-through rate, repayment and loan figures, then names. The unsold loop must come
        // first, because the totals it computes are written into the repayment beans.
        UserSession user = getUserSession(request);
        // Unlike the other wrappers, the parameter map here comes from tranMap over the raw
        // request parameters.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Project level drops buildingCode. The local statistaclType is set to 1 for the name
        // lookup at the end.
        if (statistaclType == null || statistaclType == 1){//如果是项目的话不需要设置楼栋信息
            statistaclType = 1;
            if(param.containsKey("buildingCode")){
                param.remove("buildingCode");
            }
        }
        String tenantCode=user.getTenantCode();
        // Called before tenantCode is added. It may reset projectCode and statistaclType in param,
        // and the sold query reads statistaclType and buildingCode from param rather than from the
        // method argument.
        getProject(modelMap, user, param,projectCode);
        param.put("tenantCode", tenantCode);
        List<Map<String,Object>> retMaps=new ArrayList<>();
        //销售均价，用于计算未销售金额
        Map<String, BigDecimal> selledAveragePrice=new HashMap<>();
        //已售统计键值对为“项目code/楼栋code”:SelledFinanceBean
        Map<String, SelledFinanceBean> selledMap=querySelledFinances(tenantCode,param.get("statistaclType"),param.get("buildingCode"),endDate,false);
        // These three maps are keyed by group code, filled in the unsold loop and later copied
        // into the repayment beans.
        Map<String, BigDecimal> allSellPrice=new HashMap<>();//参数填写的时间段内的总销售额
        Map<String, Integer> totalCount=new HashMap<>();//参数填写的时间段内的总销套数
        Map<String, BigDecimal> totalArea=new HashMap<>();//参数填写的时间段内的总销面积
        // Reset for each group that has sales, so no rate carries over between groups.
        BigDecimal sellPercent=BigDecimal.ZERO;//去化率
        //未售统计
        Map<String, UnSellFinancesBean> unSellMap=queryUnSellFinances(param,selledAveragePrice);
        // Output rows exist only for groups in the unsold result. A group with sales but no unsold
        // row gets no output row.
        for(Entry<String, UnSellFinancesBean> unSell:unSellMap.entrySet()){
            Map<String, Object> unsellmap=new HashMap<>();
            Map<String, Object> selledmap=new HashMap<>();
            UnSellFinancesBean unSellBean=unSell.getValue();
            String otherCode=unSell.getKey();
            SelledFinanceBean selled=selledMap.get(otherCode);
            // With sales data, the unsold stock is valued at the sold average price. Example:
            // unsold area 200 at average 10000 gives 2000000, and with 6000000 sold the total is
            // 8000000.
            if(selled!=null){
                BigDecimal unTotalArea1=BigDecimal.ZERO;
                if(unSell.getValue().getUnTotalArea()!=null)
                    unTotalArea1=unSell.getValue().getUnTotalArea();
                BigDecimal multiply=unTotalArea1.multiply(selled.getSelledAveragePrice());
                unSell.getValue().setUnsellPrice(multiply);
                BigDecimal selledPrice=selled.getSellTotalPrice();
                BigDecimal allsp=selledPrice.add(multiply);
                allSellPrice.put(otherCode, selledPrice.add(multiply));
                //计算去化率
                sellPercent=BigDecimal.ZERO;
                // Checking for a zero total avoids division by zero. The rate keeps 4 decimals
                // with HALF_UP: 6000000 / 8000000 = 0.7500, stored as 75.0000 after multiplying by
                // 100.
                if(allsp.compareTo(BigDecimal.ZERO)!=0){
                    sellPercent=selledPrice.divide(allsp, 4, RoundingMode.HALF_UP);
                }
                selled.setSelledPercent(sellPercent.multiply(new BigDecimal(100)));
                
                Integer unTotalHouse=unSellBean.getUnTotalHouse()==null?0:unSellBean.getUnTotalHouse();
                Integer sellTotalHouse=selled.getSellTotalHouse();
                // Total houses are unsold plus sold, with a null unsold count taken as 0.
                totalCount.put(otherCode,unTotalHouse+sellTotalHouse);
                
                BigDecimal unTotalArea=unTotalArea1;
                BigDecimal sellArea=selled.getSellTotalArea();
                sellArea=sellArea.add(unTotalArea);
                totalArea.put(otherCode, sellArea);
                try {
                    // Only groups with sales supply sold properties; for the others selledmap
                    // stays empty.
                    BeanUtils.copyAllPropertys(selledmap, selled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // Without sales, the total price is zero and the count and area come straight from
                // the unsold figures, which may be null.
                allSellPrice.put(otherCode, BigDecimal.ZERO);
                totalCount.put(otherCode, unSellBean.getUnTotalHouse());
                totalArea.put(otherCode, unSellBean.getUnTotalArea());
            }
           try {
            // The unsold bean's properties form the base of the output row.
            BeanUtils.copyAllPropertys(unsellmap, unSellBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
             // Sold properties are copied over the unsold ones, so where a property name is shared
             // the sold value wins.
             unsellmap.putAll(selledmap);
             retMaps.add(unsellmap);
        }
        //总销查询
        Map<String, FstatisticalAllBean> allMap=queryFstatisticalAll(param);
        // Each repayment bean gets this request's computed totals, or null for a group the unsold
        // loop did not see. Its properties then overwrite matching keys in the row with the same
        // otherCode, and repayment groups with no row are dropped.
        for(Entry<String, FstatisticalAllBean> tempEntry:allMap.entrySet()){
            String otherCode=tempEntry.getKey();
            tempEntry.getValue().setTotalPrice(allSellPrice.get(otherCode));
            tempEntry.getValue().setTotalCount(totalCount.get(otherCode));
            tempEntry.getValue().setTotalArea(totalArea.get(otherCode));
            Map<String, Object> totalmap=new HashMap<>();
            try {
                BeanUtils.copyAllPropertys(totalmap, tempEntry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
            for(Map<String, Object> map:retMaps){
                if(tempEntry.getValue().getOtherCode().equals(map.get("otherCode"))){
                    map.putAll(totalmap);
                }
            }
        }
      //银行回款
        Map<String, LoanBean> loanMap=queryLoanBeans(param);
        // Loan totals are merged into matching rows the same way; where a property name is shared,
        // the loan value wins.
        for(Entry<String, LoanBean> entryTemp:loanMap.entrySet()){
            Map<String, Object> loanmap=new HashMap<>();
            LoanBean loan=entryTemp.getValue();
            if(loan!=null){
                try {
                    BeanUtils.copyAllPropertys(loanmap, loan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for(Map<String, Object> map:retMaps){
                    if(loan.getOtherCode().equals(map.get("otherCode"))){
                        map.putAll(loanmap);
                    }
                }
            }
        }
        Map<String, Object> otherMap=null;
        // dataState was added by getFstatisticalAll2. It is removed before the name lookups, while
        // the other added filters stay in param.
        param.remove("dataState");
     
        // Project level fetches building names and type 2 fetches unit names. Any other type
        // leaves rows without otherName.
        if(statistaclType==null||statistaclType==1){
            otherMap=getBuildingName(param);
        }else{
            if(statistaclType==2){
                otherMap=getUnitName(param);
            }
        }
        if(MapUtil.isNotEmpty(otherMap)){
            for(Map<String, Object> map:retMaps){
                // A code missing from the name map sets otherName to null.
                String otherCode=String.valueOf(map.get("otherCode"));
                map.put("otherName", otherMap.get(otherCode));
            }
        }
        // The view gets the merged rows and the param map, including every key the helpers added.
        modelMap.put("results", retMaps);
        modelMap.put("paramMap", param);
    }
    
    /**
     * 
     * @Description: 查询项目下的楼栋名称
     * @param param
     * @return Map<String,Object>
     */
    private Map<String, Object> getBuildingName(Map<String, Object> param){
        // Maps building code to building name from the paged building query run with the caller's
        // param. An empty or null result gives an empty map.
        Map<String, Object> otherMap=new HashMap<>();
        SupQueryResult<BuildingReBean> buildingResult=ptBuildingRepository.queryBuildingPage2(param, false, false);
        if(buildingResult!=null){
            if(ListUtil.isNotEmpty(buildingResult.getList())){
                List<BuildingReBean> list = buildingResult.getList();
                for(BuildingReBean building:list){
                    otherMap.put(building.getBuildingCode(),building.getBuildingName());
                }
                return otherMap;
            }
        }
        return otherMap;
    }
    
    /**
     * 
     * @Description: 查询楼栋下的单元名称
     * @param param
     * @return Map<String,Object>
     */
    private Map<String, Object> getUnitName(Map<String, Object> param){
        // Unit counterpart of getBuildingName, mapping unit code to unit name.
        Map<String, Object> otherMap=new HashMap<>();
        SupQueryResult<UnitReBean> unitResult=ptUnitRepository.queryUnitPage(param, false, false);
        if(unitResult!=null){
            if(ListUtil.isNotEmpty(unitResult.getList())){
                List<UnitReBean> list = unitResult.getList();
                for(UnitReBean unit:list){
                    otherMap.put(unit.getUnitCode(),unit.getUnitName());
                }
                return otherMap;
            }
        }
        return otherMap;
    }
    
    
    /**
     * 
     * @Title: querySelledFinances  
     * @Description: 查询已售金额
     * @param tenantCode
     * @param statistaclType
     * @param buildingCode
     * @param endDate
     * @return Map<String,SelledFinanceBean>
     */
    private Map<String, SelledFinanceBean> querySelledFinances(String tenantCode,Object statistaclType,Object buildingCode,String endDate,Boolean yrgwqy){
        // Combines subscription and full-payment statistics into one bean per group, across all
        // groups since otherCodes is null. Each subscription row first becomes a bean. Then each
        // full-payment row becomes a bean that replaces the subscription one, after absorbing its
        // figures when both exist.
        Map<String, Object> rgMaps=queryStatisticalSellTransRg(null, tenantCode,statistaclType,buildingCode,endDate,yrgwqy);
        Map<String, Object> cjMaps=queryStatisticalSellTransCj(null, tenantCode,statistaclType,buildingCode,endDate,yrgwqy);
       
        Map<String, SelledFinanceBean> retMap=new HashMap<>();
        for(Entry<String, Object> entry:rgMaps.entrySet()){
            SelledFinanceBean tempBean=new SelledFinanceBean();
            BigDecimal selledAveragePrice=BigDecimal.ZERO;
            BigDecimal sellTotalArea=BigDecimal.ZERO;
            Integer sellTotalHouse=0;
            BigDecimal sellTotalPrice=BigDecimal.ZERO;
            //获取认购相关信息
            Map<String, Object> rgMap=(Map<String, Object>) entry.getValue();
            // Missing values count as zero. The average price is taken from the row as it is, not
            // recomputed from sum and area.
            Object rgHouseCount=rgMap.get("rgHouseCount");
            if(rgHouseCount!=null){
                sellTotalHouse+=Integer.valueOf(String.valueOf(rgHouseCount));
            }
            Object rgSellArea=rgMap.get("rgSellArea");
            if(rgSellArea!=null){
                sellTotalArea=sellTotalArea.add(new BigDecimal(String.valueOf(rgSellArea)));
            }
            Object rgAveragePrice=rgMap.get("rgAveragePrice");
            if(rgAveragePrice!=null){
                selledAveragePrice=selledAveragePrice.add(new BigDecimal(String.valueOf(rgAveragePrice)));
            }
            Object rgSumPrice=rgMap.get("rgSumPrice");
            if(rgSumPrice!=null){
                sellTotalPrice=sellTotalPrice.add(new BigDecimal(String.valueOf(rgSumPrice)));
            }
            tempBean.setSelledAveragePrice(selledAveragePrice);
            tempBean.setSellTotalArea(sellTotalArea);
            tempBean.setSellTotalHouse(sellTotalHouse);
            tempBean.setSellTotalPrice(sellTotalPrice);
            tempBean.setOtherCode(entry.getKey());
            retMap.put(entry.getKey(), tempBean);
        }
        // rgnull lets the merge step skip lookups when there is no subscription data at all.
        boolean rgnull=false;
        if(MapUtil.isEmpty(retMap)){
            rgnull=true;
        }
        for(Entry<String, Object> entry:cjMaps.entrySet()){
            SelledFinanceBean tempBean=new SelledFinanceBean();
            BigDecimal selledAveragePrice=BigDecimal.ZERO;
            BigDecimal sellTotalArea=BigDecimal.ZERO;
            Integer sellTotalHouse=0;
            BigDecimal sellTotalPrice=BigDecimal.ZERO;
            Map<String, Object> cjMap=(Map<String, Object>) entry.getValue();
            Object cjHouseCount=cjMap.get("cjHouseCount");
            if(cjHouseCount!=null){
                sellTotalHouse+=Integer.valueOf(String.valueOf(cjHouseCount));
            }
            Object cjSellArea=cjMap.get("cjSellArea");
            if(cjSellArea!=null){
                sellTotalArea=sellTotalArea.add(new BigDecimal(String.valueOf(cjSellArea)));
            }
            Object cjAveragePrice=cjMap.get("cjAveragePrice");
            if(cjAveragePrice!=null){
                selledAveragePrice=selledAveragePrice.add(new BigDecimal(String.valueOf(cjAveragePrice)));
            }
            Object cjSumPrice=cjMap.get("cjSumPrice");
            if(cjSumPrice!=null){
                sellTotalPrice=sellTotalPrice.add(new BigDecimal(String.valueOf(cjSumPrice)));
            }
            
            //同时存在认购数据时合并，均价取两者平均
            if(!rgnull){
                // When both stages have the group, the average price is the plain mean of the two
                // averages at 4 decimals HALF_UP, e.g. 12000 and 13000 give 12500.0000. Area,
                // house count and total price are summed.
                String otherCode=entry.getKey();
                SelledFinanceBean  selledFinanceBean=retMap.get(otherCode);
                if(selledFinanceBean!=null){
                    BigDecimal rgAveragePrice=selledFinanceBean.getSelledAveragePrice();
                    selledAveragePrice=rgAveragePrice.add(selledAveragePrice);
                    selledAveragePrice=selledAveragePrice.divide(new BigDecimal(2),4, RoundingMode.HALF_UP);
                    
                    BigDecimal rgSellTotalArea=selledFinanceBean.getSellTotalArea();
                    sellTotalArea=rgSellTotalArea.add(sellTotalArea);
                    Integer rgSellTotalHouse=selledFinanceBean.getSellTotalHouse();
                    sellTotalHouse+=rgSellTotalHouse;
                    BigDecimal rgSellTotalPrice=selledFinanceBean.getSellTotalPrice();
                    sellTotalPrice=rgSellTotalPrice.add(sellTotalPrice);
                }
            }
            tempBean.setSelledAveragePrice(selledAveragePrice);
            tempBean.setSellTotalArea(sellTotalArea);
            tempBean.setSellTotalHouse(sellTotalHouse);
            tempBean.setSellTotalPrice(sellTotalPrice);
            tempBean.setOtherCode(entry.getKey());
            // put replaces the subscription bean for this code. Groups found only in subscription
            // keep that bean, and groups found only in full payment keep their own figures.
            retMap.put(entry.getKey(), tempBean);
        }
        return retMap;
    }
    
    /**
     * 
     * @Title: queryUnSellFinances  
     * @Description: 查询未售金额，该方法需在总销之前，因为需要统计未售金额
     * @param param
     * @return Map<String,UnSellFinancesBean>
     */
    private Map<String, UnSellFinancesBean> queryUnSellFinances(Map<String, Object> param,Map<String, BigDecimal> selledAveragePrice){
        // Copies each unsold row into a bean keyed by otherCode, a later duplicate winning. The
        // unsold price is set here only when the average-price map is non-empty.
        // selledQueryWrapper passes an empty new map and prices the stock itself, so that branch
        // does not run for that call.
        List<Map<String, Object>> unSellFinances=ptHouseRepository.queryStatisUnSellFinance(param);
        Map<String, UnSellFinancesBean> unSellMap=new HashMap<>();
        for(Map<String, Object> mapTemp:unSellFinances){
            UnSellFinancesBean unSellFinance=new UnSellFinancesBean();
            try {
                BeanUtils.copyAllPropertys(unSellFinance, mapTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BigDecimal unTotalArea=unSellFinance.getUnTotalArea();
            if(MapUtil.isNotEmpty(selledAveragePrice)){
                BigDecimal averagePrice=selledAveragePrice.get(unSellFinance.getOtherCode());
                if(averagePrice==null){
                    averagePrice=BigDecimal.ZERO;
                }
                // A group missing from the price map is valued at zero, and unTotalArea must be
                // non-null here.
                unSellFinance.setUnsellPrice(unTotalArea.multiply(averagePrice));
            }
            unSellMap.put(unSellFinance.getOtherCode(), unSellFinance);
        }
        return unSellMap;
    }
    
    /**
     * 
     * @Title: queryFstatisticalAll  
     * @Description: 总销的历史累计金额 和 总销的历史累计总价
     * @param param
     * @return Map<String,FstatisticalAllBean>
     */
    private Map<String, FstatisticalAllBean> queryFstatisticalAll(Map<String, Object> param) {
        // Passing a null tenantCode means the tenant must already be in param. The helper still
        // adds its type and state filters to param.
        List<Map<String, Object>> fstatisticalAll = getFstatisticalAll2(param,null);
        List<FstatisticalAllBean> fstatisticalAllBeans =new ArrayList<>();
        Map<String, FstatisticalAllBean> allMap=new HashMap<>();
        // Each row is copied into a bean by property name. A copy failure is printed and the
        // partly filled bean is still kept.
        for(Map<String, Object> fstatistical:fstatisticalAll){
            FstatisticalAllBean fstatisticalAllBean=new FstatisticalAllBean();
            try {
                BeanUtils.copyAllPropertys(fstatisticalAllBean, fstatistical);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fstatisticalAllBeans.add(fstatisticalAllBean);
        }
        if(ListUtil.isNotEmpty(fstatisticalAllBeans)){
            for(FstatisticalAllBean fstatisticalAllBean:fstatisticalAllBeans){
                // Keyed by otherCode, so a repeated code keeps its last bean.
                allMap.put(fstatisticalAllBean.getOtherCode(), fstatisticalAllBean);
            }
            return allMap;
        }
        return allMap;
    }
    
    
    /**
     * Converts loan total rows to LoanBean and indexes them by otherCode, the last one winning. No
     * rows give an empty map.
     */
    private Map<String, LoanBean> queryLoanBeans(Map<String, Object> param){
        List<Map<String, Object>> totalLoanAmounts = reserveUnitRepository.queryTotalLoanAmount(param);
        List<LoanBean> loanBeans =new ArrayList<>();
        Map<String, LoanBean> loanMap=new HashMap<>();
        if (ListUtil.isNotEmpty(totalLoanAmounts)) {
            for(Map<String, Object> loanMap2:totalLoanAmounts){
                LoanBean loanBean=new LoanBean();
                try {
                    BeanUtils.copyAllPropertys(loanBean, loanMap2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loanBeans.add(loanBean);
            }
            if(ListUtil.isNotEmpty(loanBeans)){
                for(LoanBean loanBean:loanBeans){
                    loanMap.put(loanBean.getOtherCode(), loanBean);
                }
                return loanMap;
            }
            return loanMap;
        }
        return loanMap;
        
    }
    
    
    //------------------------------------------------回款统计--------------------------------------------------------------------
    
    @RequestMapping("backcount")
    public String backcount(HttpServletRequest request,String endDate,Integer statistaclType,String projectCode,ModelMap modelMap){
        // Repayment page rendered from the results and paramMap that the wrapper sets.
        backcountWrapper(request, endDate, statistaclType, projectCode, modelMap);
        return getFtlTempPath(request) + "backMoneycount";
    }
    
    
    @RequestMapping("export_backcount")
    public String export_backcount(HttpServletRequest request,HttpServletResponse response,String endDate,Integer statistaclType,String projectCode,ModelMap modelMap){
        // Builds the same repayment model before the download headers are set.
        backcountWrapper(request, endDate, statistaclType, projectCode, modelMap);
        try {
            String backcountName = SupDisUtil.getMap("EcoreDd-list", "ExpExcelFileName-export_backcount-1");
            if(StringUtils.isEmpty(backcountName))
                backcountName="云销管家-财务报表-回款统计.xls";
            response.setHeader("Content-Type", "application/vnd.ms-execl");
            response.setHeader("Content-Disposition", "attachment;filename=" + new String(backcountName.getBytes(),"ISO-8859-1"));
            response.setContentType("application/vnd.ms-excel;charset=UTF-8");
        } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
        }
        // Export template for the repayment rows.
        return getFtlTempPath(request) + "backMoneycountExp";
    }
    /**
     * 
     * @Title: backcountWrapper  
     * @Description: 回款统计
     * @param request
     * @param endDate
     * @param statistaclType
     * @param projectCode
     * @param modelMap void
     */
    public void backcountWrapper(HttpServletRequest request,String endDate,Integer statistaclType,String projectCode,ModelMap modelMap) {
        // Builds the repayment table: one row per repayment group, with loan totals merged in and
        // group names added. A null statistaclType becomes 1, both locally and in param.
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.buildPageMap(request);
        if(statistaclType==null){
            statistaclType=1;
            param.put("statistaclType", 1);
        }
        param.put("tenantCode", user.getTenantCode());
        param.put("order", true);
        // Unlike getProject, falling back to the first project here does not reset statistaclType.
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(user,0,false);
        if (ListUtil.isNotEmpty(projects)) {
            modelMap.addAttribute("projects", projects);
            if(StringUtils.isEmpty(projectCode) || !isPermittedProject(projects, projectCode)){
                param.put("projectCode", String.valueOf(projects.get(0).get("projectCode")));
            }
        }
        //获取总销金额
        Map<String, FstatisticalAllBean> fstatisticalAll=queryFstatisticalAll(param);
        // One output row per repayment bean, copied into a plain map for the view.
        List<Map<String, Object>> retMaps=new ArrayList<>();
        if(MapUtil.isNotEmpty(fstatisticalAll)){
            for(Entry<String, FstatisticalAllBean> entryTemp:fstatisticalAll.entrySet()){
                Map<String, Object> tempMap=new HashMap<>();
                FstatisticalAllBean bean=entryTemp.getValue();
                try {
                    BeanUtils.copyAllPropertys(tempMap, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                retMaps.add(tempMap);
            }
        }
        // Added after the repayment query, so this threshold filters only the loan query and the
        // name lookups that reuse param.
        param.put("acceptHandleStateGt", "11");
        Map<String, LoanBean> loans=queryLoanBeans(param);
        
        if(MapUtil.isNotEmpty(loans)){
            for(Entry<String, LoanBean> entryTemp:loans.entrySet()){
                Map<String, Object> loanmap=new HashMap<>();
                //回款金额
                LoanBean loan=entryTemp.getValue();
                try {
                    BeanUtils.copyAllPropertys(loanmap, loan);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Loans are merged only into existing repayment rows; a loan group with no
                // repayment row is not shown.
                if(ListUtil.isNotEmpty(retMaps)){
                    for(Map<String, Object> map:retMaps){
                        if(loan.getOtherCode().equals(map.get("otherCode"))){
                            map.putAll(loanmap);
                        }
                    }
                }
            }
        }
        Map<String, Object> otherMap=null;
        // Types other than 1 and 2 get no names.
        if(statistaclType==1){
            otherMap=getBuildingName(param);
        }else if(statistaclType==2){
            otherMap=getUnitName(param);
        }
        if(MapUtil.isNotEmpty(otherMap)){
            for(Map<String, Object> map:retMaps){
                String otherCode=String.valueOf(map.get("otherCode"));
                map.put("otherName", otherMap.get(otherCode));
            }
        }
        // The view receives the rows and the param map, including the filters the helpers added.
        modelMap.put("results", retMaps);
        modelMap.put("paramMap", param);
    }
    
}
