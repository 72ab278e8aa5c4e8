/*
 * Builds the data for a broker-facing home page and its project list, returning maps and beans
 * that a web layer renders. indexCoreLogic first gathers the area codes used by the tenant's
 * active project relations, keeps only known areas that match them, and picks a default area. It
 * then loads the paged project list for that area through productList, which turns each relation
 * into a ProjectAppBean with price, commission text, banner image and a details link. Last, it
 * loads the area's carousel advertisements and maps them to CmsAppBean. Dictionary values and file
 * paths come from the SupDisUtil cache and from the injected repositories.
 */
package com.talvibex.laser.html.estbroker.base.config;

import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.estbroker.index.bean.CmsAppBean;
import com.talvibex.laser.html.estbroker.index.bean.ProjectAppBean;
import com.talvibex.laser.html.facade.bm.bean.BsArea;
import com.talvibex.laser.service.portal.model.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.facade.fm.repository.FileRepository;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.html.facade.pt.repository.PtProjectRelationRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.ui.ModelMap;

@Component("estbrokerBaseSupport")
public class BaseSupport {

    private static String separtor = System.getProperties().getProperty("file.separator");
    @Resource
    private CmsRepository  cmsRepository;
    @Resource
    private PtProjectRelationRepository ptProjectRelationRepository;
    @Resource
    private BaseRepository baseRepository;
    @Resource
    private DdRepository ddRepository;

    @Resource
    private FileRepository fileRepository;

  

    /**
     * 查询首页的业务逻辑
     *
     * @param request
     * @param tenantCode 租户code
     * @param areaCode  地区code
     * @param inputParam 未使用
     * @return
     */
    public Map<String,Object> indexCoreLogic(HttpServletRequest request, String tenantCode, String areaCode, String inputParam) {

        // Holds "areas" and, once an area is chosen, "areaDefaultCode", "projects" and
        // "advertiseCms".
        Map<String,Object> retMap = new HashMap<>();

        /*
          查询地区
         */
        Map<String,String> areaMap = new HashMap<>();
        Map<String,Object> param = new HashMap<>();
        // Each relation's area code is stored as both key and value, so getKnownArea can test
        // membership by checking for a non-empty value. A duplicate code just overwrites its own
        // entry.
        List<PtProjectRelationReDomain> projectRelations = queryProjectRelations(param, tenantCode);
        if (ListUtil.isNotEmpty(projectRelations)) {
            for (PtProjectRelationReDomain temp : projectRelations) {
                areaMap.put(temp.getAreaCode(), temp.getAreaCode());
            }
        }
        if (StringUtils.isEmpty(areaCode)) {
            areaCode = "";
        }
        // A StringBuilder is passed so getKnownArea can return the list and also fill in the first
        // matching area code when none was given.
        StringBuilder areaCodeBu = new StringBuilder(areaCode);
        List<Map<String,String>> retAreas = getKnownArea(areaCodeBu, areaMap);
        areaCode = areaCodeBu.toString();
        /*
         * 如果配置了经纪人端默认areaCode,则使用该配置
         * */
        String brokerDefaultAreaCode = SupDisUtil.getDisCache().getMap("DdFalgSetting-key",tenantCode + "-estbroker-brokerDefaultAreaCode");
        // A configured default wins even over an areaCode the caller passed in or one picked from
        // the area list.
        if(!StringUtils.isEmpty(brokerDefaultAreaCode)){
            areaCode=brokerDefaultAreaCode;
        }
        retMap.put("areas", retAreas);
        // With no area from the caller, the list or the configuration, the method returns null,
        // and the areas already stored in retMap are dropped.
        if (StringUtils.isEmpty(areaCode)) {
            return null;
        }
        retMap.put("areaDefaultCode", areaCode);
        /*
          查询项目列表
         */
        Map<String,Object> map = HtmlUtil.buildPage(request);
        SupQueryResult<ProjectAppBean> retRelationResult = productList(request, map, areaCode, tenantCode);
        retMap.put("projects", retRelationResult);
        /*
          查询图片轮播
         */
        map.clear();
        map.put("advertiseBillno", areaCode);
        map.put("dataOpbillstate", 2);
        map.put("tenantCode", tenantCode);
        map.put("order", true);
        map.put("orderStr", "ADVERTISE_ORDER_NOW");
        SupQueryResult<CmsAdvertise> advertiseCmsResult = cmsRepository.queryAdvertisePage(map);
        retMap.put("advertiseCms", resolveEntity(advertiseCmsResult));
        return retMap;
    }


    /**
     * Mutates the caller's map by adding area, tenant and dataState 0 before the paged query.
     */
    public SupQueryResult<ProjectAppBean> productList(HttpServletRequest request, Map<String,Object> map, String areaCode, String tenantCode) {
        map.put("areaCode", areaCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState",0);
        SupQueryResult<PtProjectRelationReDomain> relationResult = ptProjectRelationRepository.queryProjectRelationPage(map, true, false);
        String action = "/web/estbroker/index/details";
        StringBuffer requestUrl = new StringBuffer(request.getRequestURL());
        String project = request.getContextPath();
        StringBuffer imageContent = new StringBuffer(requestUrl.substring(0, requestUrl.indexOf(project)));
        imageContent.append(project + action);

        List<ProjectAppBean> relations = resolveRelations(relationResult, tenantCode, imageContent.toString());
        SupQueryResult<ProjectAppBean> retRelationResult = new SupQueryResult<>();
        // The same converted list is set as both list and rows. Paging data and total are copied
        // only when the query returned a result.
        retRelationResult.setList(relations);
        retRelationResult.setRows(relations);
        if (relationResult != null) {
            retRelationResult.setPageTools(relationResult.getPageTools());
            retRelationResult.setTotal(relationResult.getTotal());
        }
        return retRelationResult;
    }

    /**
     * Returns an empty list, not null, when there is nothing to convert. Each relation yields one
     * bean in query order.
     */
    private List<ProjectAppBean> resolveRelations(SupQueryResult<PtProjectRelationReDomain> relationResult,String tenantCode,String urlSuffix) {
        List<ProjectAppBean> relations = new ArrayList<>();
        if ( relationResult == null || ListUtil.isEmpty(relationResult.getList())) {
            return relations;
        }
        for (PtProjectRelationReDomain relationTemp : relationResult.getList()) {
            ProjectAppBean project = new ProjectAppBean();
            if (relationTemp.getAveragePrice() != null) {
                project.setAveragePrice(relationTemp.getAveragePrice());
            } else {
                project.setAveragePrice(BigDecimal.ZERO);
            }
            if (relationTemp.getCommission() != null && relationTemp.getCommissionType() != null) {
                // The commission type is looked up in the commission-type dictionary and its
                // remark is appended as a suffix. For example, commission 3 with a type whose
                // remark is "%" gives "3%". A missing commission or type gives "0".
                project.setCommission(relationTemp.getCommission() + getCommissionSuffix().get(relationTemp.getCommissionType().toString()));
            }else {
                project.setCommission("0");
            }
            if (relationTemp.getRelationName() != null) {
                project.setProjectName(relationTemp.getRelationName());
            }
            if(relationTemp.getRelationTenantCode() != null){
                project.setRelationTenantCode(relationTemp.getRelationTenantCode());
            }
            if(relationTemp.getRelationBillno() != null) {
                project.setProjectCode(relationTemp.getRelationBillno());
            }
            if(relationTemp.getHouseType() != null) {
                // The house type description is read from the cached dictionary list, keyed by the
                // house type value.
                project.setHouseTypeDesc(SupDisUtil.getMap("EcoreDd-list", "PtProjerctRelation-houseType-" + relationTemp.getHouseType()));
            }

            if(relationTemp.getCustomerName() != null) {
                project.setCustomerName(relationTemp.getCustomerName());
            }

            if(relationTemp.getCustomerPhone() != null) {
                project.setCustomerPhone(relationTemp.getCustomerPhone());
            }

            String relationCode = relationTemp.getRelationCode();
            // Only the first banner file of type FILE_03 becomes the icon, and nothing is written
            // to a model here.
            List<FileDomain> bannerfiles = getFiles("bannerfiles", tenantCode, "FILE_03", relationCode, null);
            if (ListUtil.isNotEmpty(bannerfiles)) {
                project.setIconUrl(bannerfiles.get(0).getRootPath());
            }
            // The details link carries the relation code, project code and relation tenant code as
            // query parameters. Project code and relation tenant code are read back from the bean,
            // so values that were not set are concatenated as they stand.
            project.setRedirectUrl(urlSuffix + "?relationCode="+relationCode+"&projectCode="+project.getProjectCode()+"&relationTenantCode="+project.getRelationTenantCode());
            project.setProductName(relationTemp.getProductName());
            relations.add(project);
        }
        return relations;
    }

    /**
     * Rewrites each returned FileDomain in place by setting its root path and remark map. It
     * returns null, not an empty list, when no files match, and then writes nothing to the model.
     */
    public List<FileDomain> getFiles(String key, String tenantCode, String sortType, String projectCode, ModelMap modelMap) {
        List<FileDomain> bannerfiles = fileRepository.queryFile(sortType, tenantCode,projectCode);
        String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-0-filePath");
        if (ListUtil.isEmpty(bannerfiles)) return null;
        for (FileDomain file : bannerfiles) {
            file.setRootPath(httpPath + "/" + file.getFileUrl() + "/" + file.getFileCode() + "." + file.getFileCtype());
            file.setExtendObj(getFileRemarkProperty(file.getFileRemark()));
        }
        if (modelMap != null) {
            // The list is exposed under the given key, and its size under the key plus "Count".
            modelMap.put(key, bannerfiles);
            modelMap.put(key + "Count", bannerfiles.size());
        }
        return bannerfiles;
    }

    /**
     * Parses the remark as a JSON object of string values and copies it into a new map. The caller
     * gets that map even when the parse yields nothing.
     */
    private Map<String, String> getFileRemarkProperty(String fileRemark) {
        Map<String, String> paramMap = new HashMap<>();
        Map<String, String> fileRemarkMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(fileRemark, String.class, String.class);
        if (MapUtil.isNotEmpty(fileRemarkMap)) {
            for (String key : fileRemarkMap.keySet()) {
                paramMap.put(key, fileRemarkMap.get(key));

            }
        }
        return paramMap;
    }


    /**
     * 获取地区
     *
     * @param areaCodeBu 首个地区标志
     * @return
     */
    private List<Map<String,String>> getKnownArea(StringBuilder areaCodeBu, Map<String,String> areaMap) {
        // queryArea returns null when the area page is missing; no areas are offered then.
        List<BsArea> areas = queryArea(new HashMap<String, Object>());
        // Area order follows the repository result. Only areas whose code appears among the
        // tenant's project relations are kept.
        List<Map<String,String>> retAreas = new ArrayList<>();
        if (areas == null) {
            return retAreas;
        }
        boolean flag = true;
        for (BsArea bsArea : areas) {
            Map<String,String> tempArea = new HashMap<>();
            if (!StringUtils.isEmpty(areaMap.get(bsArea.getAreaCode()))) {
                tempArea.put("areaCode", bsArea.getAreaCode());
                tempArea.put("areaName", bsArea.getAreaName());
                retAreas.add(tempArea);
                /*
                  首个地区标志
                 */
                if (flag && StringUtils.isEmpty(areaCodeBu.toString())) {
                    flag = false;
                    areaCodeBu.append(bsArea.getAreaCode());
                }
            }
        }
        return retAreas;
    }

    /**
     * 查询地区
     *
     * @param param
     * @return
     */
    public List<BsArea> queryArea(Map<String,Object> param) {
        // Passes the caller's filter map straight to the area page query and returns that page's
        // list, or null when the query returns no result.
        SupQueryResult<BsArea> areaResult = baseRepository.getAreaPage(param);
        if (areaResult != null) {
            return areaResult.getList();
        }
        return null;
    }

    /**
     * Fills the caller's map with the tenant and dataState 0, the same filters productList uses
     * but without an area.
     */
    private List<PtProjectRelationReDomain> queryProjectRelations(Map<String,Object> map, String tenantCode) {
        map.put("tenantCode", tenantCode);
        map.put("dataState",0);
        SupQueryResult<PtProjectRelationReDomain> projectRelationResult = ptProjectRelationRepository.queryProjectRelationPage(map, true, false);
        // Returns null instead of an empty list, so callers must check with ListUtil before
        // iterating.
        if (projectRelationResult != null && ListUtil.isNotEmpty(projectRelationResult.getList())) {
            List<PtProjectRelationReDomain> projectRelations = projectRelationResult.getList();
            return projectRelations;
        }
        return null;
    }

    /**
     * Copies the current ("Now") label, URL, order and path fields of each advertisement. A null
     * or empty result gives an empty list.
     */
    private List<CmsAppBean> resolveEntity(SupQueryResult<CmsAdvertise> advertiseCmsResult) {
        List<CmsAppBean> advertiseCmss = new ArrayList<>();
        if (advertiseCmsResult == null || ListUtil.isEmpty(advertiseCmsResult.getList())) {
            return advertiseCmss;
        }
        for (CmsAdvertise cmsTemp : advertiseCmsResult.getList()) {
            CmsAppBean indexBean = new CmsAppBean();
            indexBean.setCmsCode(cmsTemp.getAdvertiseCode());
            indexBean.setCmsDispalyType(cmsTemp.getAdvertiseType());
            indexBean.setCmsLable(cmsTemp.getAdvertiseLableNow());
            indexBean.setCmsLinkUrl(cmsTemp.getAdvertiseUrlNow());
            indexBean.setCmsOrder(cmsTemp.getAdvertiseOrderNow());
            indexBean.setRedirectLinkUrl(cmsTemp.getAdvertisePathNow());
            advertiseCmss.add(indexBean);
        }
        return advertiseCmss;
    }
    /*
	 * 佣金类型相关
	 * */
    public Map<String, String> getCommissionSuffix() {
        // Maps each commission-type dictionary code to its remark. A later entry with the same
        // code overwrites an earlier one.
        List<SfDd> sfDds = ddRepository.getDisList("PtProjectRelation-commissionType");
        Map<String, String> ddMap = new HashMap<>();
        for (SfDd sfDd : sfDds) {
            ddMap.put(sfDd.getDdCode(), sfDd.getDdRemark());
        }
        return ddMap;
    }

}
