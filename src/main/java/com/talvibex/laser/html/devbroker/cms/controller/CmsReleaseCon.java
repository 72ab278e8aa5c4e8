/*
 * Spring MVC controller under /web/broker/cms that lists, creates, stops and shows advertisements
 * for the current tenant. Create uploads the image through FileRepository, then saves a
 * CmsAdvertiseDomain through CmsRepository and redirects to the list. Each advertisement keeps an
 * area code in advertiseBillno, and assemblyArea turns such codes into code/name pairs using the
 * area list from BaseSupport. Area dropdowns are filled by getArea, which reads cities from the
 * area cache and districts from the repository.
 */
package com.talvibex.laser.html.devbroker.cms.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.devbroker.base.config.BaseSupport;
import com.talvibex.laser.html.devbroker.cms.bean.CmsReleaseBean;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.html.facade.bm.bean.BsProvince;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.domian.CmsAdvertiseDomain;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.est.project.repository.PtProjectRepository;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/broker/cms")
public class CmsReleaseCon extends SpringmvcController {

    /**
     * Prefix used in this controller's log messages.
     */
    private static String CODE = "estbroker.cms.con";

    @Resource
    private FileRepository fileRepository;

    @Resource
    private DdRepository ddRepository;

    @Resource
    private PtProjectRepository ptProjectRepository ;

    @Resource
    private PtProjectRelationRepository ptProjectRelationRepository ;

    @Resource
    private CmsRepository cmsRepository;

    /**
     * Named injection selects the BaseSupport component registered as devbrokerBaseSupport.
     */
    @Resource(name = "devbrokerBaseSupport")
    private BaseSupport baseSupport;

    @Resource
    private BaseRepository baseRepository;


    @Override
    protected String getContext() {
        return "cms";
    }


    /**
     *  查询广告列表
     */
    @RequestMapping("release/list")
    public String list(HttpServletRequest request, ModelMap modelMap) {
        // pageParam drives the advertisement page query, while param is echoed to the template as
        // paramMap so the filter form keeps its values.
        Map<String, Object> pageParam = HtmlUtil.buildPage(request);
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // A state filter of "all" means no filter, so the key is removed rather than sent to the
        // query.
        if(pageParam.get("dataOpbillstate") != null && "all".equals(pageParam.get("dataOpbillstate"))){
            pageParam.remove("dataOpbillstate");
        }

        pageParam.put("tenantCode",getTenantCode());
        pageParam.put("order", true);
        pageParam.put("orderStr", "ADVERTISE_ORDER_NOW");

        // This dataState goes only into param, so it applies to the billno query below, not to the
        // page query.
        param.put("dataState", 0);

        SupQueryResult<CmsAdvertise> cmsResult= cmsRepository.queryAdvertisePage(pageParam);
        // Used as a set of area codes: each key maps to itself, so repeated billnos collapse to
        // one entry.
        Map<String, String> knownArea = new HashMap<>();
        // cmsAdvertises and pageTools are only set when the page has rows, so the template must
        // handle their absence.
        if(cmsResult != null && ListUtil.isNotEmpty(cmsResult.getList())){
            List<CmsAdvertise> cmsAdvertises = cmsResult.getList();
            modelMap.put("cmsAdvertises",cmsAdvertises);
            modelMap.addAttribute("pageTools", buildPage(cmsResult.getPageTools(), request));


        }

        //查询发布位置
        param.remove("advertiseBillno");
        // advertiseBillno was removed just above so this query lists every area in use rather than
        // only the selected one; the selection is put back afterwards from pageParam.
        param.put("tenantCode",getTenantCode());
        param.put("billnoType", "1");
        List<String> billnos = cmsRepository.queryAdvertiseBillno(param);
        for(String temp : billnos){
            knownArea.put(temp, temp);
        }
        if(MapUtil.isNotEmpty(knownArea)){
            List<Map<String, String>> retAreas = assemblyArea(knownArea);
            modelMap.put("areas", retAreas);
        }
        Object advertiseBillno = pageParam.get("advertiseBillno");
        if(advertiseBillno != null){
            param.put("advertiseBillno", advertiseBillno);
        }

        modelMap.put("paramMap", param);
        return getFtlTempPath(request)+"release_list";
    }

    /**
     * Keeps, in queryArea's order, only the areas whose code is a key in knownArea with a
     * non-empty value, each turned into an areaCode/areaName map; e.g. knownArea {"A1":"A1"}
     * leaves at most the A1 entry.
     */
    private List<Map<String, String>> assemblyArea(Map<String, String> knownArea) {
        List<BsArea> areas = baseSupport.queryArea(new HashMap<>());
        List<Map<String, String>> retAreas = new ArrayList<>();
        if(areas == null){
            return retAreas;
        }
        for(BsArea bsArea : areas){
            Map<String, String> tempArea = new HashMap<>();
            if(StringUtils.isEmpty(knownArea.get(bsArea.getAreaCode()))){
                continue;
            }else{
                tempArea.put("areaCode", bsArea.getAreaCode());
                tempArea.put("areaName", bsArea.getAreaName());
                retAreas.add(tempArea);
            }
        }
        return retAreas;
    }


    /**
     *  获取区域
     * @return
     */
    @RequestMapping(value = "release/getArea.json",method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean getArea(HttpServletRequest request,Integer type,String provinceCode,String areaParentCode){
        Map<String, Object> retMap = new HashMap<>();
        // type is unboxed here, so the request must supply it; 1 returns the province's cities
        // from the area cache plus the districts of the first city, so both dropdowns fill at
        // once.
        if(type == 1){ // 查询的是市
            Map<String, String> area = SupDisUtil.getMapAll("areaCache_key");
            String rs =  area.get(provinceCode);
            List<BsArea> list = (List<BsArea>) JsonUtil.buildNormalBinder().getJsonToList(rs, BsArea.class);
            if(ListUtil.isNotEmpty(list)){
                retMap.put("cityArea", list);
                List<BsArea> areas = null;
                // The loop only reads the first city and breaks at once.
                for (BsArea bsArea : list) {
                    areas = bsArea.getChildren();
                    break;
                }
                retMap.put("area", areas);
            }
        }else{// 查询的是区
            // Any other type looks up districts by parent code; the same map serves as query
            // parameters and is then cleared, so the response carries only "area".
            retMap.put("areaParentCode", areaParentCode);
            List<BsArea> areas = baseSupport.queryArea(retMap);
            retMap.clear();
            retMap.put("area", areas);
        }
        return new HtmlJsonReBean(retMap);
    }


    /**
     * 获取经纪人平台tenantCode
     * @return
     */
    private String getJjrTenantCode(){
        return baseSupport.getJjrTenantCode();
    }

    /**
     *  展示广告发布页面
     */
    @RequestMapping("release/redirect")
    public String redirect(HttpServletRequest request, ModelMap modelMap) {
        UserSession user = getUserSession(request) ;
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // A fresh UUID is handed to the form and posted back to startRelease as the advertisement
        // and file relation code.
        String relationCode = createUUIDString();
        modelMap.addAttribute("relationCode", relationCode);

        //  查询省份和城市
        List<BsProvince> bsProvince = SupDisUtil.getListJson("provinceCache_key", BsProvince.class);

        modelMap.addAttribute("provinces", bsProvince);

        String tenantCode = user.getTenantCode();
        // In the devbroker app, projects are queried by the broker platform tenant; elsewhere the
        // user's tenant goes under the key realtionTenantCode, spelled as the query expects.
        if(baseSupport.hasJjrApp()){
            tenantCode = getJjrTenantCode();// 获取经纪人平台tenantCode
            param.put("tenantCode",tenantCode);
        }else{
            param.put("realtionTenantCode",tenantCode);
        }


        // 查询当前用户已有的楼盘，收集其省份编码
        param.put("dataState", 0);
        SupQueryResult<PtProjectRelationReDomain> result = ptProjectRelationRepository.queryProjectRelationPage(param, true, false);
        if(result != null && ListUtil.isNotEmpty(result.getList())){
            List<PtProjectRelationReDomain> project = result.getList();
            // A set, so projects in the same province give one code.
            Set<String> provinceCodes = new HashSet<>();
            for(PtProjectRelationReDomain temp : project){
                provinceCodes.add(temp.getProvinceCode());
            }
        }

        return getFtlTempPath(request)+"release_add";
    }


    //开启广告
    @RequestMapping("release/start")
    public String startRelease(HttpServletRequest request,HttpServletResponse response, CmsReleaseBean cmsReleaseBean) {



        UserSession user = getUserSession(request);
        String tenantCode = getTenantCode();
        String fileSort  = "FILE_04";  //目前写死，广告的图片为FILE_04
        String relationCode = cmsReleaseBean.getRelationCode();
        Map<String, Object> map = null;
        // Only multipart requests try an upload; otherwise an error map is built so the
        // advertisement is still saved below, just without an image URL.
        boolean isMultipart = ServletFileUpload.isMultipartContent(request);
        if(isMultipart){
            map = fileRepository.updateFile(request, tenantCode, fileSort, relationCode, "");
        }else{
            map =  new HashMap<>();
            map.put("data", "error");
            map.put("msg", "上传文件为空");
        }
        // String.valueOf turns a missing entry into "null", which is not "success".
        String data = String.valueOf(map.get("data"));
        CmsAdvertiseDomain advertise = new CmsAdvertiseDomain();

        if("success".equals(data)) {
            // On success, msg carries the stored file's URL, which becomes advertiseUrl.
            String msg = String.valueOf(map.get("msg"));
            advertise.setAdvertiseUrl(msg);

        }
            advertise.setDataOpbillstate(2);// 流程状态
            advertise.setAdvelinkReleasetime(new Date());// 设置发布时间
            advertise.setAdvertiseCode(relationCode);
            advertise.setAdvertiseKind("0");// 广告分类
            advertise.setAdvertiseName(cmsReleaseBean.getAdvertiseName());
            advertise.setAdvertiseOrder(0);// 顺序 默认 为 0
            advertise.setAdvertisePath(cmsReleaseBean.getAdvertisePath());
            advertise.setAdvertisePlace(cmsReleaseBean.getAdvertisePlace());
            advertise.setAdvertiseRemark(cmsReleaseBean.getAdvertiseRemark());
            advertise.setAdvertiseType(cmsReleaseBean.getAdvertiseType());
            advertise.setAdvertiseLable(cmsReleaseBean.getAdvertiseLable());
            // The area code is stored as the billno; list and details read it back as an area
            // code.
            advertise.setAdvertiseBillno(cmsReleaseBean.getAreaCode());
            advertise.setBillnoType(cmsReleaseBean.getBillnoType());
        advertise.setAppmanageIcode(ServletMain.getAppName());
            advertise.setMemberName(cmsReleaseBean.getMemberName());
            advertise.setMemberPhone(cmsReleaseBean.getMemberPhone());
            advertise.setReleaseday(0);
            advertise.setTenantCode(tenantCode);
            advertise.setUserCode(user.getUserCode());
            // The Now fields are copied from the domain's own getters, so they must follow the
            // setters above; advertiseUrlNow stays null when the upload did not succeed.
            advertise.setAdvertiseNameNow(advertise.getAdvertiseName());
            advertise.setAdvertiseOrderNow(advertise.getAdvertiseOrder());
            advertise.setAdvertisePathNow(advertise.getAdvertisePath());
            advertise.setAdvertisePlaceNow(advertise.getAdvertisePlace());
            advertise.setAdvertiseRemarkNow(advertise.getAdvertiseRemark());
            advertise.setAdvertiseTypeNow(advertise.getAdvertiseType());
            advertise.setAdvertiseUrlNow(advertise.getAdvertiseUrl());
            advertise.setAdvertiseLableNow(advertise.getAdvertiseLable());
            cmsRepository.saveadvertiseReturn(advertise);

        try {
            // The browser is redirected to the list and null is returned so no view is rendered; a
            // failed redirect is only printed.
            response.sendRedirect(getRequestservice(request) + request.getContextPath() + "/web/broker/cms/release/list");
        } catch (IOException e) {
            e.printStackTrace();
        }


        return null;

    }

    /**
     *  更改广告发布状态（停止发布）
     */
    @RequestMapping(value = "release/stop.json",produces="application/json",method = RequestMethod.GET)
    @ResponseBody
    public HtmlJsonReBean stopRelease(HttpServletRequest request,String advertiseCode,String tenantCode,Integer dataOpbillstate) {

        // The lookup uses the tenant from getTenantCode(), and a missing advertisement gives an
        // error response at once.
        CmsAdvertise cmsAdvertise = cmsRepository.getAdvertiseByCode(advertiseCode, getTenantCode());
        if(cmsAdvertise != null){
            CmsAdvertiseDomain cmsAdvertiseDomain = new CmsAdvertiseDomain();
            try {
                // Copies every property into a new domain object and then changes only the state,
                // so the update resends all other fields as stored.
                BeanUtils.copyAllPropertys(cmsAdvertiseDomain, cmsAdvertise);
                cmsAdvertiseDomain.setDataOpbillstate(dataOpbillstate);
                return cmsRepository.updateadvertise(cmsAdvertiseDomain);
            } catch (Exception e) {
                // A copy failure is logged and falls through to the default HtmlJsonReBean
                // returned at the end.
                logger.error(CODE+"release/stop.json", "广告停止发布失败，实体转换出错");
            }
        }else{
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未获取到广告，请刷新后重试");
        }

        return new HtmlJsonReBean();
    }


    @RequestMapping("release/details")
    public String details(HttpServletRequest request, ModelMap modelMap, String advertiseCode, String tenantCode) {

        // Details are also looked up under the tenant from getTenantCode(); a missing
        // advertisement renders the detail template with only an error message.
        CmsAdvertise cmsAdvertise = cmsRepository.getAdvertiseByCode(advertiseCode,getTenantCode());
        if(cmsAdvertise == null){
            modelMap.addAttribute("error", "未获取到广告信息");
            return getFtlTempPath(request)+"detail";
        }

        // The stored billno is an area code; if assemblyArea finds it, the entity's billno is
        // replaced by the area name for display, otherwise the raw code is shown.
        String areaCode = cmsAdvertise.getAdvertiseBillno();
        Map<String, String> knownArea = new HashMap<>();
        knownArea.put(areaCode, areaCode);
        List<Map<String, String>> retAreas = assemblyArea(knownArea);
        if(ListUtil.isNotEmpty(retAreas) && retAreas.size() > 0){
            Map<String, String> area = retAreas.get(0);
            cmsAdvertise.setAdvertiseBillno(area.get("areaName"));
        }
        modelMap.addAttribute("cmsAdvertise", cmsAdvertise);
        return getFtlTempPath(request)+"detail";

    }



}
