/*
 * Spring MVC controller under /web/pt/building that serves page views and JSON endpoints for
 * buildings, sell-control imports, elevator/unit imports, project creation and a paged unit list
 * with elevator counts. Each handler reads request parameters and the session user, validates a
 * few fields, calls the injected repositories and returns either a template path from
 * getFtlTempPath or an HtmlJsonReBean. The two Excel imports share one pipeline: fetch a
 * column-matching map from the dictionary repository, parse the upload into one row list per
 * sheet, stamp project, tenant and import type on every row, then send each sheet as its own
 * "pt.project.insertInitBatchBuilding" request. No mutable state is shared between requests; the
 * only static value is the log prefix.
 */
package com.talvibex.laser.html.project.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.file.bean.DownloadFileDomainBean;
import com.talvibex.laser.html.facade.bm.file.repository.DownloadFileRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.bean.BuildingReBean;
import com.talvibex.laser.html.facade.est.project.bean.HouseReBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectBean;
import com.talvibex.laser.html.facade.est.project.bean.ProjectReBean;
import com.talvibex.laser.html.facade.est.project.domain.PtBuildingDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectCpDomain;
import com.talvibex.laser.html.facade.est.project.domain.PtProjectTmDomain;
import com.talvibex.laser.html.facade.est.project.repository.PtBuildingRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtHouseRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.html.facade.pt.bean.UnitReBean;
import com.talvibex.laser.html.facade.pt.repository.ElevatorRepository;
import com.talvibex.laser.html.facade.pt.repository.PtUnitRepository;
import com.talvibex.laser.html.facade.um.domain.UmCompanyReDomain;
import com.talvibex.laser.html.facade.um.repository.CompanyRepository;
import com.talvibex.laser.html.handler.config.BuildingHouseListHandler;
import com.talvibex.laser.html.project.bean.BuildingBatchBean;
import com.talvibex.laser.html.project.bean.BuildingImpBean;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ExcelReaderUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/pt/building")
public class BuildingCon extends SpringmvcController{
    /**
     * Prefix for error-log keys; handlers append their own suffix, e.g. CODE + ".addSave" logs
     * under "pt.building.con.addSave".
     */
    private static String CODE = "pt.building.con";
    @Autowired
    private PtBuildingRepository ptBuildingRepository;

    @Autowired
    private PtHouseRepository ptHouseRepository;

    @Resource
    private DownloadFileRepository downloadFileRepository;
    @Resource
    private TeamRepository teamRepository;

    @Resource
    private PtProjectRepository ptProjectRepository;

    @Resource
    private DdRepository ddRepository;

    @Resource
    private PtUnitRepository ptUnitRepository;

    @Resource
    private ElevatorRepository elevatorRepository;

    @Resource
    private CompanyRepository companyRepository;


    /**
     * Handler that devSellControlList delegates all house-list loading and model filling to.
     */
    @Resource
    private BuildingHouseListHandler buildingHouseListHandler;

    /**
     * Fixed context name "building" supplied to the base controller.
     */
    @Override
    protected String getContext() {
        return "building";
    }


    @RequestMapping(value = "add")
    public String add(HttpServletRequest request) {
        return getFtlTempPath(request) + "add";
    }

    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(PtBuildingDomain buildingBean) {

        // A null bean gets an error bean with message "null" and the repository is never called.
        if (buildingBean == null){
            logger.error(CODE + ".addSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Persistence and any further validation are left to the repository; its result bean is
        // returned unchanged.
        return ptProjectRepository.saveBuilding(buildingBean);
    }

    @RequestMapping(value = "edit")
    public String edit(HttpServletRequest request, String buildingId, ModelMap modelMap) {
        // The building goes to the template as a JSON string, "{}" when buildingId is blank, so
        // the page always receives a parseable object.
        modelMap.put("buildingReBean", getBuilding(buildingId));
        return getFtlTempPath(request) + "edit";
    }

    @RequestMapping(value = "editSave.json")
    @ResponseBody
    public HtmlJsonReBean editSave(HttpServletRequest request, PtBuildingDomain buildingBean) {

        // Same null guard as addSave; the update itself is delegated to the repository.
        if (buildingBean == null){
            logger.error(CODE + ".editSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ptProjectRepository.updateBuilding(buildingBean);
    }

    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String buildingId){

        // Blank id returns an error bean before parsing.
        if (StringUtils.isBlank(buildingId)){
            logger.error(CODE+".delSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // A non-numeric id throws NumberFormatException here rather than producing an error bean.
        return ptProjectRepository.deleteBuilding(Integer.parseInt(buildingId));
    }

    @RequestMapping(value = "stateSave.json")
    @ResponseBody
    public HtmlJsonReBean startSave(HttpServletRequest request, String buildingId,  String dataState, String oldDataState){

        // All three values are required; blank in any of them returns an error without touching
        // the repository, otherwise new and old states are passed through together.
        if (StringUtils.isBlank(buildingId) || StringUtils.isBlank(dataState)
                || StringUtils.isBlank(oldDataState)){
            logger.error(CODE+".startSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ptProjectRepository.updateBuildingState(buildingId, dataState, oldDataState);
    }

    @RequestMapping(value = "view")
    public String view(HttpServletRequest request, String buildingId, ModelMap modelMap) {
        // Same JSON preparation as edit, rendered with the read-only template.
        modelMap.put("buildingReBean", getBuilding(buildingId));
        return getFtlTempPath(request) + "view";
    }

    private String getBuilding(String buildingId){
        // Default result when no id is given, so callers never receive null.
        String rs = "{}";
        if (StringUtils.isBlank(buildingId)){
            logger.error(CODE+".getBuilding", "buildingId is null");
        }else{
            // Looks up by integer id and serialises with the normal JSON binder; a non-numeric id
            // throws NumberFormatException.
            rs = JsonUtil.buildNormalBinder().toJson(ptProjectRepository.getBuilding(Integer.parseInt(buildingId)));

        }

        return rs;
    }

    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {

        return getFtlTempPath(request) + "list";
    }

    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request){
        // Request parameters are converted to a map; the "order" and "fuzzy" flags are only added
        // when that map exists, and a null map goes to the repository as is.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (param != null){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ptProjectRepository.queryBuildingPage(param);
    }


    @RequestMapping(value = "dev/sellControl/imp")
    public String impAdd(HttpServletRequest request,ModelMap map) {
        UserSession userSession = getUserSession(request);
        // Projects visible to the session user, fetched with arguments 0 and true; the attribute
        // is set only when the list is non-empty, so the template must cope with it being absent.
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(userSession, 0,true);
        if (ListUtil.isNotEmpty(projects)) {
            map.addAttribute("projects", projects);
        }
        return getFtlTempPath(request) + "imp";
    }

    /**
     * 下载模板文件
     * @param type
     * @param fileCode
     * @param response
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/sellControl/download/modelfile")
    public String download(String type,String fileCode,HttpServletResponse response,HttpServletRequest request){
        if(type != null && "sellControl".equals(type)){

        }
        // Blank fileCode stores the message in request attribute "ex" and throws
        // SupperSysException, the same path used below for missing or empty content.
        if(StringUtils.isBlank(fileCode)){
            request.setAttribute("ex", "下载文件不存在！");
            throw new SupperSysException("download", "下载文件不存在！");
        }
        ServletOutputStream out = null;
        DownloadFileDomainBean downloadFile=downloadFileRepository.getDownloadFileByCode(fileCode);
        // No matching record yields null content, which falls into the else branch and is reported
        // as a missing file.
        byte[] result = downloadFile == null ? null : downloadFile.getFilecontent();
        if(result!=null&&result.length>0){
            // File name falls back to the file code; with name "model" and content type "xlsx" the
            // header becomes "attachment;filename=model.xlsx".
            String fileName = downloadFile.getFileName()==null?downloadFile.getFileCode():downloadFile.getFileName();
            response.setHeader("content-disposition", new StringBuilder().append("attachment;filename=").append(fileName).append(".").append(downloadFile.getFileCtype()).toString());
            try {
                out = response.getOutputStream();
                out.write(result);
                out.flush();
            } catch (IOException e) {
                // An I/O failure while writing is reported the same way as a missing file: message
                // in "ex", then SupperSysException.
                request.setAttribute("ex", e.getMessage());
                throw new SupperSysException("download", e.getMessage());
            }
        }else{
            request.setAttribute("ex", "下载文件不存在！");
            throw new SupperSysException("download", "下载文件不存在！");
        }
        // Null view name because the body has already been written straight to the response
        // stream.
        return null;
    }

    /**
     * 根据userCode获取团队信息
     * @param userCode
     * @return
     */
    private String[] getTeamCode(String userCode){
        // Wraps the user code in a parameter map and returns the team repository's array as is.
        Map<String ,Object> param = new HashMap<>();
        param.put("userCode", userCode);
        return teamRepository.getTeamInfo(param);
    }

    /**
     * 获取项目信息
     * @param userSession
     * @param teamCode
     * @return
     */
    private String[] getProjectInfo(UserSession userSession, String teamCode){
        // Query parameters for the user's projects: user and tenant from the session, dataState
        // fixed to "0", plus the given team code.
        Map<String ,Object> param = new HashMap<>();
        param.put("userCode", userSession.getUserCode());
        param.put("tenantCode", userSession.getTenantCode());
        param.put("dataState", "0");
        param.put("teamCode", teamCode);
        return ptProjectRepository.getProjectInfoByUserCode(param);
    }

    /**
     * 导入进行批量获取信息
     * @param request
     * @param file
     * @param projectCode
     * @param handleType
     * @return
     */
    @RequestMapping(value = "dev/sellControl/imp/initializeBuilding", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean initializeBuilding(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file,
                                             String projectCode, String handleType){
        Map<String ,Object> projectMap = new HashMap<>();
        projectMap.put("projectCode", projectCode);
        // The project is looked up first so its tenant code can be used; when the project has
        // none, the session's tenant is used instead.
        ProjectReBean pb = ptProjectRepository.getProjectByCode(projectMap);
        //租户code
        String tenantCode = pb.getTenantCode();
        if(StringUtils.isEmpty(tenantCode)){
            tenantCode = getTenantCode(request);
        }
        // Import type is checked after the project lookup; a missing type returns an error bean.
        if (StringUtils.isEmpty(handleType)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择导入类型");
        }

        // Parsed outside the try block, so a non-numeric handleType propagates as
        // NumberFormatException instead of an error bean.
        Integer impType = Integer.parseInt(handleType);
        // Without a file nothing is imported and a default success bean is returned.
        if (file != null) {
            // Column matching for the sell-control sheet is loaded from the dictionary under
            // "ExcelSellControl-impProperty"; without it the parser cannot map columns, so the
            // import stops.
            Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelSellControl-impProperty");
            if (MapUtil.isEmpty(columnMap)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到后台对应的属性,请联系管理员");
            }
            List<List<BuildingBatchBean>> list = null;

            try {
                // getInputStream is called twice because reading sheet names consumes the first
                // stream; the names come back as one '|'-separated string that readyInfo splits
                // per sheet.
                String buildingNames = ExcelReaderUtils.getSheetsNameByStream(file.getInputStream());
                list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(), new BuildingBatchBean(), columnMap);
                // The parsed result has one inner list per sheet, in sheet order.
                logger.info("解析excel的sheet个数："+list.size());
                if (ListUtil.isEmpty(list)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入失败，未读取到数据");
                } else {
                    // Sends the sheets one by one; if a later sheet fails, the earlier ones have
                    // already been sent and stay sent.
                    readyInfo(list, projectCode, buildingNames, tenantCode, impType);
                    logger.info("销控批量导入成功");
                }
            } catch (IOException e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            } catch (InvalidFormatException e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            }
        }
        return new HtmlJsonReBean();
    }



    public Map<String, Object> readyInfo(List<List<BuildingBatchBean>> lists, String projectCode, String buildingNames, String tenantCode, Integer impType) throws Exception {
        // Sheet index into the split name array; lists and names are paired by position.
        int i = 0;
        // The pipe is escaped because split takes a regex where a bare "|" would match the empty
        // string; "1A|2B" gives ["1A", "2B"], so sheet 0 rows get "1A" and sheet 1 rows get "2B".
        // More sheets than names throws ArrayIndexOutOfBoundsException, which the caller turns
        // into an error bean.
        String [] buildingNamess = buildingNames.split("\\|");
        for (List<BuildingBatchBean> list : lists){
            for (BuildingBatchBean buildingBatchBean : list){
                // Only these four fields are overwritten; every other field keeps the value parsed
                // from the sheet.
                buildingBatchBean.setImpType(impType);
                buildingBatchBean.setBuildingName(buildingNamess[i]);
                buildingBatchBean.setProjectCode(projectCode);
                buildingBatchBean.setTenantCode(tenantCode);
            }
            // Incremented before logging, so the log shows a 1-based sheet number.
            i++;
            // One request per sheet, with that sheet's rows put under "list" via putParamToJson.
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.insertInitBatchBuilding");
            pmap.putParamToJson("list", list);
            htmlIBaseService.senBySupRq(pmap, new ArrayList<>());
            logger.info(new StringBuilder("解析第").append(i).append("个sheet，销控批量导入成功").append(list.size()).append("条").toString());

        }
        // Always returns null; callers ignore the result.
        return null;
    }

    /**
     * 解析并导入
     * @param lists
     * @param projectCode
     * @param buildingNames
     * @param tenantCode
     * @param impType
     * @throws Exception
     */
    public Map<String, Object> readyInfoBak(List<List<BuildingImpBean>> lists, String projectCode, String buildingNames, String tenantCode, Integer impType) throws Exception {
        // A null name string aborts the whole import with a message asking to check the sheet
        // names.
        if (buildingNames != null) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            for (List<BuildingImpBean> list : lists) {
                // Row counter within the current sheet, 1-based because it is incremented before
                // any conversion; i is the 0-based sheet index.
                int j = 0;
                List<BuildingBatchBean> buildings = new ArrayList<>();
                for (BuildingImpBean buildingImpBean : list) {
                    j++;
                    BuildingBatchBean impBatchBean = new BuildingBatchBean();
                    impBatchBean.setUnitName(buildingImpBean.getUnitName());
                    impBatchBean.setHouseType(buildingImpBean.getHouseType());
                    // Unlike readyInfo, the whole name string is used as the building name for
                    // every row of every sheet.
                    impBatchBean.setBuildingName(buildingNames);
                    impBatchBean.setFloorName(buildingImpBean.getFloorName());
                    impBatchBean.setHouseName(buildingImpBean.getHouseName());
                    impBatchBean.setImpType(impType);
                    // Each numeric field is converted in its own try so the message names the
                    // field; a bad private area in the third row of the first sheet throws
                    // "错误，在第1个sheet，第3行私有面积错误，请修改后重新导入".
                    try {
                        impBatchBean.setPrivateArea(toBigDecimal(buildingImpBean.getPrivateArea()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "私有面积"));
                    }

                    try {
                        impBatchBean.setPublicCoefficient(toBigDecimal(buildingImpBean.getPublicCoefficient()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "公摊系数"));
                    }


                    try {
                        impBatchBean.setPublicArea(toBigDecimal(buildingImpBean.getPublicArea()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "公摊面积"));
                    }

                    try {
                        impBatchBean.setBalconyArea(toBigDecimal(buildingImpBean.getBalconyArea()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "阳台面积"));
                    }

                    try {
                        impBatchBean.setTotalArea(toBigDecimal(buildingImpBean.getTotalArea()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "建筑总面积"));
                    }


                    try {
                        impBatchBean.setAveragePrice(toBigDecimal(buildingImpBean.getAveragePrice()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "单价"));
                    }

                    try {
                        impBatchBean.setTotalPrice(toBigDecimal(buildingImpBean.getTotalPrice()));
                    } catch (Exception e) {
                        throw new Exception(getExceptionStr(sb, i, j, "总价"));
                    }

                    //最底价
                    int minPrice = 0;
                    // A null minimum price becomes 0; a non-integer value such as "12.5" makes
                    // Integer.valueOf throw NumberFormatException, which carries no sheet or row
                    // message.
                    if (buildingImpBean.getMinPrice()  != null){
                        minPrice = Integer.valueOf(buildingImpBean.getMinPrice());
                    }
                    impBatchBean.setMinPrice(minPrice);

                    impBatchBean.setFunctionalAreas(buildingImpBean.getFunctionalAreas());

                    impBatchBean.setProjectCode(projectCode);
                    impBatchBean.setTenantCode(tenantCode);
                    impBatchBean.setComment(buildingImpBean.getComment());
                    buildings.add(impBatchBean);
                }
                i++;
                // Converted rows are sent per sheet with the same request name as readyInfo; the
                // log uses the source list size, which equals the converted count.
                PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.insertInitBatchBuilding");
                pmap.putParamToJson("list", buildings);
                htmlIBaseService.senBySupRq(pmap, new ArrayList<>());
                logger.info(new StringBuilder("解析第").append(i).append("个sheet，销控批量导入成功").append(list.size()).append("条").toString());

            }
        }else{
            throw new Exception("未按照指定格式导入，请检查sheet名称");
        }
        return null;
    }

    /**
     * 错误信息，哪里哪里出现错误
     * @param sb
     * @param i
     * @param j
     * @param exceStr
     * @return
     */
    private String getExceptionStr(StringBuffer sb,int i,int j,String exceStr){
        // readyInfoBak throws right after the first call, so within one import the buffer is
        // normally still empty here.
        if (sb != null && sb.length() > 0) {
            sb.delete(0, sb.length()-1);
        }
        // Sheet number is shown 1-based and row as given; i=1, j=5, "单价" gives
        // "错误，在第2个sheet，第5行单价错误，请修改后重新导入".
        sb.append("错误，在第");
        sb.append(i+1);
        sb.append("个sheet，第");
        sb.append(j);
        sb.append("行");
        sb.append(exceStr);
        sb.append("错误，请修改后重新导入");
        return sb.toString();
    }

    private BigDecimal toBigDecimal(String str) throws Exception {
        // Blank input becomes BigDecimal zero instead of failing; "1200.50" parses, while "1,200"
        // throws a generic Exception that callers replace with a field-specific message.
        if (StringUtils.isNotBlank(str)) {
            try {
                return new BigDecimal(str);
            } catch (Exception e) {
                throw new Exception("请检查各数字正确");
            }
        }
        return new BigDecimal(0);
    }

    /**
     * 销控列表
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "dev/sellControl/list")
    public String devSellControlList(HttpServletRequest request,
                                     ModelMap modelMap, String projectSelect){
        UserSession user = getUserSession(request);

        // The handler loads projects and houses into the model; everything below only adds page
        // decoration.
        buildingHouseListHandler.sellControllerListLogic(request, modelMap, projectSelect, user);

        //面包屑
        modelMap.addAttribute("bigTitle", "销控管理");
        modelMap.addAttribute("smallTitle", "销控列表");

        //本页面需要显示的标签
        Map<String, Boolean> findMap = new ConcurrentHashMap<>();
        findMap.put("titleHouse", true);
        findMap.put("updateHouseInfoDiv", true);

        modelMap.addAttribute("findMap", findMap);

        // Form target so filters on the shared template post back to this list.
        modelMap.addAttribute("queryUrl", "/web/pt/building/dev/sellControl/list");
        // Fixed view name, not built from getFtlTempPath, because the template is shared.
        return "house_list";
    }

    private List<HouseReBean> queryHouseResult(Map<String, Object> param){
        // Returns null rather than an empty list when the result or its list is empty, so callers
        // must null-check.
        SupQueryResult<HouseReBean> queryHouseResult = ptHouseRepository.queryHousePage2(param, true, false);
        if (queryHouseResult != null && ListUtil.isNotEmpty(queryHouseResult.getList())){
            List<HouseReBean> houseList = queryHouseResult.getList();
            return houseList;
        }
        return null;
    }

    private void assemblingHouse(List<Map<String, Object>> housess, Object houseCode, Object houseName, Object dataState, Object manageUpdateNum){
        Map<String, Object> house = new HashMap<String,Object>();
        house.put("houseCode", houseCode);
        house.put("houseName", houseName);
        // Conversion goes through String.valueOf, so both Integer 2 and the string "2" become 2; a
        // null value becomes "null" and throws NumberFormatException.
        house.put("dataState", Integer.valueOf(String.valueOf(dataState)));
        house.put("manageUpdateNum", Integer.valueOf(String.valueOf(manageUpdateNum)));
        housess.add(house);
    }

    /**
     * 销控设置
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/sellControl/setting")
    public String devSellControlSetting(HttpServletRequest request){

        // Settings and exam list both render the same list template as the list endpoint.
        return getFtlTempPath(request) + "list";
    }


    /**
     * 销控审核列表
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/sellControl/examlist")
    public String devSellControlExamList(HttpServletRequest request){

        return getFtlTempPath(request) + "list";
    }


    /**
     * ajax调用查询楼栋
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/queryPtBuilding.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean queryPtBuilding(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Tenant is put after the request map is built, so the session tenant overrides any
        // tenantCode sent by the client.
        param.put("tenantCode", user.getTenantCode());
        Map<String, Object> sups = queryBuildingProcess(param);
        if (sups != null) {
            // Unchecked cast of the "list" entry of the page map returned by queryBuildingPage.
            List<BuildingReBean> buildings = (List<BuildingReBean>)sups.get("list");
            if (ListUtil.isNotEmpty(buildings)) {
                return new HtmlJsonReBean(buildings);
            }
        }

        // An empty list instead of null, so the client always receives an array.
        return new HtmlJsonReBean(new ArrayList<BuildingReBean>());
    }

    /**
     * ajax调用查询楼栋对应单元
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/queryPtUnit.json", produces = "application/json", method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean queryPtUnit(HttpServletRequest request){
        UserSession user = getUserSession(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Same tenant override as queryPtBuilding.
        param.put("tenantCode", user.getTenantCode());
        SupQueryResult<UnitReBean> queryUnitProcess = queryUnitProcess(param);
        if (queryUnitProcess != null && ListUtil.isNotEmpty(queryUnitProcess.getList())){
            List<UnitReBean> units = queryUnitProcess.getList();
            if (ListUtil.isNotEmpty(units)){
                return new HtmlJsonReBean(units);
            }
        }
        // Empty array when the query returns nothing.
        return new HtmlJsonReBean(new ArrayList<UnitReBean>());
    }

    private Map<String, Object> queryBuildingProcess(Map<String, Object> param){
        // The repository result is cast to a map; queryPtBuilding reads its "list" entry.
        Map<String, Object> sups = (Map<String, Object>)ptBuildingRepository.queryBuildingPage(param, false, false);
        return sups;
    }


    private SupQueryResult<UnitReBean> queryUnitProcess(Map<String, Object> param){
        // Thin wrapper over the unit page query with both flags false.
        SupQueryResult<UnitReBean> queryUnitResult = ptUnitRepository.queryUnitPage(param, false, false);
        return queryUnitResult;
    }

    private Integer unitNumber(UnitReBean unit){
        try {
            String unitName = unit.getUnitName();
            // Drops the last two characters and parses the rest: "12单元" gives 12. A null name, a
            // name shorter than two characters, exactly two characters (empty remainder) or a
            // non-digit prefix all end in the catch and return null.
            return Integer.parseInt(unitName.substring(0, unitName.length()-2));
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * 电梯批量导入页面
     * @param request
     * @param map
     * @return
     */
    @RequestMapping(value = "dev/elevatorpt/imp")
    public String impElevatorpt(HttpServletRequest request, ModelMap map, String projectCode){
        UserSession userSession = getUserSession(request);
        // Same project loading as impAdd but with false as the third argument.
        List<Map<String, String>> projects = ptProjectRepository.getProjectByRole(userSession, 0,false);
        if (ListUtil.isNotEmpty(projects)) {
            map.addAttribute("projects", projects);
        }
        // Project code is passed back to the model only when non-blank.
        if (StringUtils.isNotBlank(projectCode)){
            map.addAttribute("projectCode", projectCode);
        }

        return getFtlTempPath(request) + "imp";
    }

    /**
     * 跳转到添加项目页面
     * @param request
     * @return
     */
    @RequestMapping(value = "dev/elevatorpt/addProjectPage")
    public String addProjectPage(HttpServletRequest request, ModelMap map){

        // Breadcrumb titles for the add-project page.
        map.addAttribute("bigTitle", "楼盘管理");
        map.addAttribute("secondTitle", "楼盘新增");
        return getFtlTempPath(request) + "addProject";
    }

    /**
     * 添加项目
     * @return
     */
    @RequestMapping(value = "dev/elevatorpt/addProject.json")
    @ResponseBody
    public HtmlJsonReBean addProject(HttpServletRequest request, @RequestBody ProjectBean projectBean){
        // Only the project name is required; anything else is left to the repository.
        if (projectBean == null || StringUtils.isEmpty(projectBean.getProjectName())
                ){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未传入数据");
        }
        UserSession user = getUserSession(request);
        String tenantCode = user.getTenantCode();
        String userCode = user.getUserCode();
        // Tenant always comes from the session, overriding any value in the request body.
        projectBean.setTenantCode(tenantCode);
        //查询团队
        String teamCode = teamRepository.getTeamCode(userCode);
        // A user without a team gets only the project row saved, and the new project code is
        // returned; no company or team links are created.
        if (StringUtils.isBlank(teamCode)){
            String projectCode = ptProjectRepository.saveProjectRet(projectBean);
            return new HtmlJsonReBean(projectCode);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userCode", user.getUserCode());
        param.put("tenantCode", tenantCode);
        // Team info array: index 2 is used as the company code and index 1 as the team name.
        String[] teamInfo = teamRepository.getTeamInfo(param);
        String companyCode = teamInfo[2];
        //查询公司
        param.clear();
        param.put("companyCode", companyCode);
        UmCompanyReDomain company = companyRepository.getCompanyByCode(param);
        // Project row is saved first; its code is needed by both link records.
        String projectCode = ptProjectRepository.saveProjectRet(projectBean);
        if (StringUtils.isBlank(projectCode)){
            logger.error(CODE + "dev/elevatorpt/addProject.json", "保存项目失败，保存至project");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "项目添加失败");
        }

        // Links the project to the team's company; if this save fails, the project row is deleted
        // so no project remains without a company link.
        PtProjectCpDomain projectCpDomain = new PtProjectCpDomain();
        projectCpDomain.setProjectCode(projectCode);
        projectCpDomain.setProjectName(projectBean.getProjectName());
        projectCpDomain.setTenantCode(projectBean.getTenantCode());
        projectCpDomain.setCompanyCode(companyCode);
        projectCpDomain.setCompanyName(company.getCompanyName());
        String cpCode = ptProjectRepository.saveProjectCpRet(projectCpDomain);
        if (StringUtils.isBlank(cpCode)){
            logger.error(CODE + "dev/elevatorpt/addProject.json", "保存项目失败，保存至projectcp");
            //保存项目cp失败则将之前project添加的内容删除
            ptProjectRepository.deleteProjectByCode(projectCode, tenantCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "项目添加失败");
        }
        // Links the project to the user's team; success here returns a plain success bean, not the
        // project code.
        PtProjectTmDomain ptProjectTmDomain = new PtProjectTmDomain();
        ptProjectTmDomain.setProjectCode(projectCode);
        ptProjectTmDomain.setProjectName(projectBean.getProjectName());
        ptProjectTmDomain.setTenantCode(projectBean.getTenantCode());
        ptProjectTmDomain.setTeamCode(teamCode);
        ptProjectTmDomain.setTeamName(teamInfo[1]);
        String tmCode = ptProjectRepository.saveProjectTmRet(ptProjectTmDomain);
        if (StringUtils.isNotBlank(tmCode)){
            return new HtmlJsonReBean();
        }else{
            logger.error(CODE + "dev/elevatorpt/addProject.json", "保存项目失败，保存至projectTm");
            //保存项目tm失败则将之前project,projectcp,projecttm添加的内容删除
            ptProjectRepository.deleteProjectByCode(projectCode, tenantCode);
            ptProjectRepository.deleteProjectCpByCode(cpCode, tenantCode);
            ptProjectRepository.delProjectTmByCode(tmCode, tenantCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "项目保存失败");
        }
    }

    /**
     * 解析电梯excel
     * @param request
     * @param file
     * @param projectCode
     * @param handleType
     * @return
     */
    @RequestMapping(value = "dev/elevatorpt/imp/init")
    @ResponseBody
    public HtmlJsonReBean initElevatorpt(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file,
                                                String projectCode, String handleType){
        Map<String ,Object> projectMap = new HashMap<>();
        projectMap.put("projectCode", projectCode);
        // Same tenant resolution as initializeBuilding: project tenant first, session tenant when
        // empty.
        ProjectReBean pb = ptProjectRepository.getProjectByCode(projectMap);
        //租户code
        String tenantCode = pb.getTenantCode();
        if(StringUtils.isEmpty(tenantCode)){
            tenantCode = getTenantCode(request);
        }
        if (StringUtils.isEmpty(handleType)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请选择导入类型");
        }

        // Parsed outside the try, so a non-numeric handleType propagates as NumberFormatException.
        Integer impType = Integer.parseInt(handleType);
        if (file != null) {
            // Elevator/unit column matching lives under its own dictionary key,
            // "ExcelElevatorUnit-impProperty".
            Map<String, String> columnMap = ddRepository.getExcelColumnMatch("ExcelElevatorUnit-impProperty");
            if (MapUtil.isEmpty(columnMap)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到后台对应的属性,请联系管理员");
            }
            List<List<BuildingBatchBean>> list = null;

            try {
                // Single stream read: sheet names are not needed because building names are not
                // stamped in this import.
                list = ExcelReaderUtils.parseExcelByStream(file.getInputStream(), new BuildingBatchBean(), columnMap);
                logger.info("解析excel的sheet个数："+list.size());
                if (ListUtil.isEmpty(list)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入失败，未读取到数据");
                } else {
                    readyInfoUnitBatch(list, projectCode, tenantCode, impType);
                    logger.info("楼盘批量导入成功");
                }
            } catch (IOException e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            } catch (InvalidFormatException e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
            }
        }
        // Success carries true as data, whereas initializeBuilding returns a default bean.
        return new HtmlJsonReBean(true);
    }

    public Map<String, Object> readyInfoUnitBatch(List<List<BuildingBatchBean>> lists, String projectCode, String tenantCode, Integer impType) throws Exception {
        // Counter used only for the 1-based sheet number in the log.
        int i = 0;
        for (List<BuildingBatchBean> list : lists){
            // Only import type, project and tenant are stamped; building name stays whatever the
            // sheet supplied.
            for (BuildingBatchBean buildingBatchBean : list){
                buildingBatchBean.setImpType(impType);
                buildingBatchBean.setProjectCode(projectCode);
                buildingBatchBean.setTenantCode(tenantCode);
            }
            i++;
            // Same request name as the sell-control import, sent once per sheet.
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.insertInitBatchBuilding");
            pmap.putParamToJson("list", list);
            htmlIBaseService.senBySupRq(pmap, new ArrayList<>());
            logger.info(new StringBuilder("解析第").append(i).append("个sheet，楼盘批量导入成功").append(list.size()).append("条").toString());
        }

        return null;
    }


    /**
     * 电梯列表
     * @param request
     * @param modelMap
     * @return
     */
    @RequestMapping(value = "dev/elevatorpt/list")
    public String devElevatorptList(HttpServletRequest request, ModelMap modelMap, String projectCode,
                                    String buildingCode){
        UserSession user = getUserSession(request);
        // pageParam drives unit paging; map is reused for the project query, the building query
        // and later the elevator counts.
        Map<String, Object> pageParam = HtmlUtil.buildPage(request);
        pageParam.put("tenantCode", user.getTenantCode());
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", user.getTenantCode());
        SupQueryResult<ProjectReBean> results = ptProjectRepository.queryProjectPage(map);
        if (results != null){
            modelMap.put("projects", results.getList());
            // With no project chosen, the first project of the tenant is used, and the unit query
            // is limited to it.
            if (StringUtils.isEmpty(projectCode) && ListUtil.isNotEmpty(results.getList())){
                projectCode = results.getList().get(0).getProjectCode();
                pageParam.put("projectCode", projectCode);
            }
            if (!StringUtils.isEmpty(projectCode)) {
                map.put("projectCode", projectCode);
                SupQueryResult<BuildingReBean> buildings = ptBuildingRepository.queryBuildingPage2(map, true, false);
                if (buildings != null && ListUtil.isNotEmpty(buildings.getList())) {
                    // With no building chosen, the first building of the project is used, and the
                    // unit query is limited to it.
                    if (StringUtils.isEmpty(buildingCode)){
                        buildingCode = buildings.getList().get(0).getBuildingCode();
                        pageParam.put("buildingCode", buildingCode);
                    }
                    modelMap.put("buildings", buildings.getList());
                    SupQueryResult<UnitReBean> result = ptUnitRepository.queryUnitPage(pageParam, true, false);
                    if (result != null){
                        List<UnitReBean> units = result.getList();
                        Set<String> unitCodes =new HashSet<>();
                        // Codes of the units on the current page only, used to fetch their
                        // elevator counts in one query.
                        for (UnitReBean unitReBean: units){
                            unitCodes.add(unitReBean.getUnitCode());
                        }
                        map.clear();
                        map.put("unitCodes", unitCodes);
                        map.put("tenantCode", user.getTenantCode());
                        // Counts are requested for units of this tenant with dataState 0.
                        map.put("dataState", 0);
                        List<Map<String, Object>> unitElevators = elevatorRepository.getUnitElevatorCount(map);
                        map.clear();
                        if(ListUtil.isNotEmpty(unitElevators)){
                            Map<String, Integer> unitMap = new HashMap<>();
                            for (Map<String, Object> temp:unitElevators){
                                // Rows with a null count are skipped; units without a row end up
                                // with a null elevatorCount.
                                if (temp.get("elevatorCount") != null)
                                   unitMap.put((String)temp.get("unitCode"),
                                        Integer.parseInt(String.valueOf(temp.get("elevatorCount"))));
                            }
                            for (UnitReBean temp:units){
                                temp.setElevatorCount(unitMap.get(temp.getUnitCode()));
                            }
                        }

                        if (ListUtil.isNotEmpty(units)){
                            // Sorts only the current page by unitNumber: "2单元", "10单元", "A座"
                            // become 2, 10, then "A座", because numeric names come first in
                            // ascending order and the rest keep relative order.
                            Collections.sort(units, new Comparator<UnitReBean>() {
                                @Override
                                public int compare(UnitReBean o1, UnitReBean o2) {
                                    Integer unitNum1 = unitNumber(o1);
                                    Integer unitNum2 = unitNumber(o2);
                                    if (unitNum1 != null && unitNum2 != null) {
                                        return Integer.compare(unitNum1, unitNum2);
                                    } else if (unitNum1 != null) {
                                        return -1;
                                    } else if (unitNum2 != null) {
                                        return 1;
                                    }


                                    return 0;
                                }

                            });
                        }

                        modelMap.addAttribute("units", units);
                        // Page tools from the unit query are rebuilt for the template.
                        modelMap.addAttribute("pageTools", buildPage(result.getPageTools(), request)) ;
                    }

                }

            }
        }

        // Always set, possibly to null or to the defaulted first project and building, so the
        // template shows the current selection.
        modelMap.addAttribute("projectCode", projectCode);
        modelMap.addAttribute("buildingCode", buildingCode);
        return getFtlTempPath(request) + "list";
    }



}
