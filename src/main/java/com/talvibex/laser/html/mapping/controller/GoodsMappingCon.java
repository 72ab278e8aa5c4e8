/*
 * Spring MVC controller under /web/sf/mapping for mapping records that pair local goods data
 * (categories, properties and property values) with values from an external mapping system, per
 * tenant. It renders pages, reads, saves and deletes mappings through MappingRepository, and
 * serves local lookups through BaseRepository and PropertiesRepository. The three *Out endpoints
 * instead build an IfTaskDomain that names a loadCategory* operation and the mappingSystem
 * channel. They send it under if.finterface.saveTaskBySend and decode the returned CallContext
 * result into a typed list. Valid mapping systems come from the cached list parsed by
 * getSfMappingSystemByCache, which feeds both the list page and getSfMappingRecords.
 */
package com.talvibex.laser.html.mapping.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.constants.SfConstants;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.DdReBean;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.SfMappingDomain;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.SfMappingReDomain;
import com.talvibex.laser.html.facade.bm.serviceflow.repository.MappingRepository;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesOptionReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsPropertiesReDomain;
import com.talvibex.laser.html.facade.exchange.repository.PropertiesRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.finterface.domain.CallContext;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 货品商品映射关系
 *
 */
@Controller
@RequestMapping("/web/sf/mapping")
public class GoodsMappingCon extends SpringmvcController {
    
    /**
     * Log prefix joined with a method-style suffix in the logger.error calls below.
     */
    private static String CODE = "sf.mapping.con";
    
    /**
     * The three repositories are injected by Spring; nothing here assigns them.
     */
    @Autowired
    private BaseRepository baseRepository;
    
    @Autowired
    private MappingRepository mappingRepository;
    
    @Autowired
    private PropertiesRepository propertiesRepository;
    
    /**
     * 获取上下文
     */
    @Override
    protected String getContext() {
        return "mapping";
    }
    
    /**
     * 会员映射列表
     * 
     * @return
     */
    @RequestMapping("member")
    public String memberMapping() {
        // getViewName from the base controller resolves the template; the member and brand pages
        // get no model data from these handlers.
        return this.getViewName("membermapping");
    }
    
    /**
     * 品牌映射
     * 
     * @return
     */
    @RequestMapping("brand")
    public String brandMapping() {
        return this.getViewName("brandmapping");
    }
    
    /**
     * 获取品牌号
     * 
     * @return
     */
    @RequestMapping(value = "getBrandInfo/{tenantCode}", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public JsonReBean getBrandRecords(@PathVariable String tenantCode) {
        return new JsonReBean();
    }
    
    /**
     * 获取下拉框数据
     * 
     * @param tenantCode
     *            租户编码
     * @param mappingSystem
     *            映射系统
     * @return 记录
     */
    @RequestMapping(value = "records/{mappingSystem}/{mappingType}/{tenantCode}", method = RequestMethod.GET, produces = "application/json")
    @ResponseBody
    public JsonReBean getSfMappingRecords(@PathVariable String tenantCode, @PathVariable String mappingSystem,
            @PathVariable String mappingType) {
        // Checks run in order: blank path variables, then a mappingType unknown to SfConstants,
        // then an unconfigured mappingSystem. The first two failures share the IllegalArgument
        // code.
        if (StringUtils.hasBlank(new String[]{tenantCode, mappingSystem, mappingType})) {
            return new JsonReBean("IllegalArgument", "参数错误");
        }
        if (!SfConstants.contains(mappingType)) {
            return new JsonReBean("IllegalArgument", "参数错误");
        }
        // 判断映射
        List<DdReBean> sfMappingSystems = this.getSfMappingSystemByCache();
        boolean exist = false;
        // Compares mappingSystem with each cached ddCode. With cached codes A and B, a request for
        // B sets exist, while C leaves it false.
        for (DdReBean ddReBean : sfMappingSystems) {
            if (mappingSystem.equals(ddReBean.getDdCode())) {
                exist = true;
            }
        }
        // An empty cache fails here as well, because no entry could match. The repository is
        // queried only after every check passes.
        if (CollectionUtils.isEmpty(sfMappingSystems) || !exist) {
            return new JsonReBean("CHANNEL.CONFIG.MISSING", "未查询到有效的渠道配置");
        }
        List<SfMappingReDomain> resultObj = mappingRepository.getSfMappingRecords(tenantCode, mappingSystem, mappingType);
        return new JsonReBean(resultObj);
    }
    
    /**
     * 获取某一个商品映射
     * 
     * @param request
     * @param tenantCode
     *            租户编码
     * @param mappingSystem
     *            映射系统
     * @return
     */
    @RequestMapping(value = "getMappingOutside.json")
    @ResponseBody
    public HtmlJsonReBean getMappingUnit(HttpServletRequest request, String tenantCode, String mappingSystem,
            String mappingLocal, String mappingType) {
        // All four parameters are required; otherwise the error response carries the message null
        // and the repository is not called.
        if (StringUtil.isBlank(tenantCode) || StringUtil.isBlank(mappingSystem) || StringUtil.isBlank(mappingLocal)
                || StringUtil.isBlank(mappingType)) {
            logger.error(CODE + ".getMappingUnit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The argument order differs from the request parameters: mappingType comes before
        // mappingLocal. A null result is still wrapped in an HtmlJsonReBean.
        SfMappingReDomain sfMappingReDomain = mappingRepository.getMappingOutside(tenantCode, mappingSystem, mappingType,
                mappingLocal);
        return new HtmlJsonReBean(sfMappingReDomain);
    }
    
    /**
     * 保存新增
     * 
     * @param sfMappingDomain
     * @return
     */
    @RequestMapping(value = "addSave.json")
    @ResponseBody
    public HtmlJsonReBean addSave(SfMappingDomain sfMappingDomain) {
        if (null == sfMappingDomain) {
            logger.error(CODE + ".mamappingSave", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The repository builds the response bean itself, so the success or failure codes come
        // from it.
        return mappingRepository.saveMapping(sfMappingDomain);
    }
    
    /**
     * Deletion is keyed by mappingId, so the mapping is first looked up from the same four values
     * getMappingUnit uses.
     */
    @RequestMapping(value = "delSave.json")
    @ResponseBody
    public HtmlJsonReBean delSave(HttpServletRequest request, String tenantCode, String mappingSystem, String mappingLocal,
            String mappingType) {
        if (StringUtils.hasBlank(new String[]{tenantCode, mappingSystem, mappingLocal, mappingType})) {
            logger.error(CODE + ".getMappingUnit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        SfMappingReDomain sfMappingReDomain = mappingRepository.getMappingOutside(tenantCode, mappingSystem, mappingType,
                mappingLocal);
        // When no mapping matches, a default HtmlJsonReBean is returned and nothing is deleted, so
        // removing an already missing mapping does not report an error here.
        if (sfMappingReDomain == null) {
            return new HtmlJsonReBean();
        }
        return mappingRepository.deleteMapping(sfMappingReDomain.getMappingId());
    }
    
    /**
     * 映射列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "list")
    public String list(HttpServletRequest request) {
        // The page receives the cached mapping systems as ddList, which is an empty list when the
        // cache string is blank.
        request.setAttribute("ddList", this.getSfMappingSystemByCache());
        return getFtlTempPath(request) + "list";
    }
    
    /**
     * Parses the cached JSON array into DdReBean objects. A blank string yields
     * Collections.emptyList, which is immutable, so callers may only read the result.
     */
    private List<DdReBean> getSfMappingSystemByCache() {
        String recordStr = SupDisUtil.getMap("EcoreDd-list-list-entity", "SfMapping-mappingSystem");
        List<DdReBean> result = Collections.emptyList();
        if (StringUtils.isNotBlank(recordStr)) {
            result = JsonUtil.buildNormalBinder().getJsonToList(recordStr, DdReBean.class);
        }
        return result;
    }
    
    /**
     * 分类列表查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQuery.json")
    @ResponseBody
    public Object listQuery(HttpServletRequest request) {
        // Returns null, not an empty list, when tenantCode is missing. The second getClassify
        // argument is always null here.
        String tenantCode = request.getParameter("tenantCode");
        if (StringUtil.isBlank(tenantCode)) {
            return null;
        }
        return baseRepository.getClassify(tenantCode, null);
    }
    
    /**
     * 属性列表分页查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQueryProps.json")
    @ResponseBody
    public Object listQueryProps(HttpServletRequest request) {
        String tenantCode = request.getParameter("tenantCode");
        String pntreeCode = request.getParameter("pntreeCode");
        // Both codes are required; otherwise an empty list is returned without a query.
        if (StringUtil.isBlank(tenantCode) || StringUtil.isBlank(pntreeCode)) {
            return new ArrayList<RsPropertiesReDomain>();
        }
        // Only tenantCode and pntreeCode reach the repository; no other request parameter is
        // copied into this map.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pntreeCode", pntreeCode);
        Object obj = propertiesRepository.queryPropertiesPage(map);
        return obj;
    }
    
    /**
     * 属性详情适值列表分页查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQueryPVlues.json")
    @ResponseBody
    public Object listQueryPVlues(HttpServletRequest request) {
        String tenantCode = request.getParameter("tenantCode");
        String propertiesCode = request.getParameter("propertiesCode");
        if (StringUtil.isBlank(tenantCode) || StringUtil.isBlank(propertiesCode)) {
            return new ArrayList<RsPropertiesOptionReDomain>();
        }
        // Same shape as listQueryProps, but keyed by propertiesCode.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("propertiesCode", propertiesCode);
        return propertiesRepository.queryPropertiesOptionPage(map);
    }
    
    /**
     * 外部系统分类列表查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQueryOut.json")
    @ResponseBody
    public Object listQueryOut(HttpServletRequest request) {
        String mappingSystem = request.getParameter("mappingSystem");
        String tenantCode = request.getParameter("tenantCode");
        // Blank input returns an empty list, while a failed remote call below returns null, so the
        // page gets different results for the two cases.
        if (StringUtil.isBlank(mappingSystem) || StringUtil.isBlank(tenantCode)) {
            return new ArrayList<BsPntree>();
        }
        // One entry point serves all three external lookups: finterfaceCode names the operation
        // and finterfaceChannel carries mappingSystem.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("if.finterface.saveTaskBySend");
        IfTaskDomain ifTaskDomain = new IfTaskDomain();
        ifTaskDomain.setFinterfaceCode("loadCategory");
        ifTaskDomain.setFinterfaceChannel(mappingSystem);
        ifTaskDomain.setTenantCode(tenantCode);
        pmap.putParamToJson("ifTaskDomain", ifTaskDomain);// 调用任务获取其他系统数据
        // The reply is decoded as a CallContext. Its result is parsed only when the context is
        // non-null and reports success.
        CallContext callContext = (CallContext) this.htmlIBaseService.senReObject(pmap, CallContext.class);
        if (callContext != null && callContext.isCallSuccess()) {
            // getResult is JSON text, turned here into BsPntree objects.
            return JsonUtil.buildNormalBinder().getJsonToList(callContext.getResult(), BsPntree.class);
        }
        return null;
    }
    
    /**
     * 外部系统属性列表查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQueryPropsOut.json")
    @ResponseBody
    public Object listQueryPropsOut(HttpServletRequest request) {
        String mappingSystem = request.getParameter("mappingSystem");
        String tenantCode = request.getParameter("tenantCode");
        String pntreeCode = request.getParameter("pntreeCode");
        if (StringUtil.isBlank(mappingSystem) || StringUtil.isBlank(pntreeCode) || StringUtil.isBlank(tenantCode)) {
            return new ArrayList<RsPropertiesOptionReDomain>();
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("if.finterface.saveTaskBySend");
        IfTaskDomain ifTaskDomain = new IfTaskDomain();
        ifTaskDomain.setFinterfaceCode("loadCategoryProps");
        ifTaskDomain.setFinterfaceChannel(mappingSystem);
        ifTaskDomain.setTenantCode(tenantCode);
        // Extra input travels in taskParam as JSON text. For example, pntreeCode P01 is sent as an
        // object with that one key.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pntreeCode", pntreeCode);
        ifTaskDomain.setTaskParam(JsonUtil.buildNormalBinder().toJson(map));
        pmap.putParamToJson("ifTaskDomain", ifTaskDomain);// 调用任务获取其他系统数据
        CallContext callContext = (CallContext) this.htmlIBaseService.senReObject(pmap, CallContext.class);
        if (callContext != null && callContext.isCallSuccess()) {
            // The result elements are RsPropertiesReDomain; a failed or null reply returns null.
            return JsonUtil.buildNormalBinder().getJsonToList(callContext.getResult(), RsPropertiesReDomain.class);
        }
        return null;
    }
    
    /**
     * 外部系统属性适值列表查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "listQueryPVluesOut.json")
    @ResponseBody
    public Object listQueryPVluesOut(HttpServletRequest request) {
        String mappingSystem = request.getParameter("mappingSystem");
        String tenantCode = request.getParameter("tenantCode");
        String propertiesCode = request.getParameter("propertiesCode");
        if (StringUtil.isBlank(mappingSystem) || StringUtil.isBlank(propertiesCode) || StringUtil.isBlank(tenantCode)) {
            return new ArrayList<RsPropertiesOptionReDomain>();
        }
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("if.finterface.saveTaskBySend");
        IfTaskDomain ifTaskDomain = new IfTaskDomain();
        // Same flow as listQueryPropsOut, but with loadCategoryPVlues and with propertiesCode in
        // taskParam.
        ifTaskDomain.setFinterfaceCode("loadCategoryPVlues");
        ifTaskDomain.setFinterfaceChannel(mappingSystem);
        ifTaskDomain.setTenantCode(tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("propertiesCode", propertiesCode);
        ifTaskDomain.setTaskParam(JsonUtil.buildNormalBinder().toJson(map));
        pmap.putParamToJson("ifTaskDomain", ifTaskDomain);// 调用任务获取其他系统数据
        CallContext callContext = (CallContext) this.htmlIBaseService.senReObject(pmap, CallContext.class);
        if (callContext != null && callContext.isCallSuccess()) {
            // The result elements are RsPropertiesOptionReDomain; a failed or null reply returns
            // null.
            return JsonUtil.buildNormalBinder().getJsonToList(callContext.getResult(), RsPropertiesOptionReDomain.class);
        }
        return null;
    }
    
}
