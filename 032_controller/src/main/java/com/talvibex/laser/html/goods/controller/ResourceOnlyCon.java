/*
 * Exposes the supply workbench pages for goods in the TOTAL_STORE channel: a paged list, add and
 * edit forms, and a JSON full-text search. Edit, add and list delegate to the injected
 * ResourceCon, which fills the model or runs the paged query. This controller only appends its own
 * template name to the path from getFtlTempPath. The search handler instead builds a SearchDomain
 * from request parameters and passes it to SearchRepository.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.esclient.repository.SearchRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.es.AccurateQueryDomain;
import com.talvibex.laser.service.suppercore.es.HighLightFieldDomain;
import com.talvibex.laser.service.suppercore.es.SearchDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品工作台 供货工作台
 * description: 商品工作台 供货工作台
 */
@Controller
@RequestMapping("/web/rs/resourceonly")
@Layout(frameName = "application")
public class ResourceOnlyCon extends SpringmvcController {

    @Autowired
    private SearchRepository searchRepository;
    @Autowired
    private BaseRepository baseRepository;
    /**
     * The same ResourceCon bean is also injected into ShopResourceCon, so both workbenches share
     * its query and form handling.
     */
    @Autowired
    private ResourceCon resourceCon;

    @Autowired
    protected String getContext() {
        return "resourceonly";
    }

    /**
     * ResourceCon fills the model for goodsId, and this context's updateResource template renders
     * it.
     */
    @RequestMapping("getResource")
    public String getResource(HttpServletRequest request, ModelMap map, Integer goodsId) {
        resourceCon.getResource(request, map, goodsId);
        return getFtlTempPath(request) + "updateResource";
    }
    @RequestMapping("resourcelist")
    public String resourcelist(HttpServletRequest request,ModelMap map){
        // Restricts the list to the session user's member code, the TOTAL_STORE channel and goods
        // property sp, ordered. ShopResourceCon's list differs by using PLATFORM_GOODS and passing
        // children.
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("memberCode", getUserSession(request).getUserPcode());
        pmap.put("channelCode" ,DisChannelEnum.TOTAL_STORE.getCode());
        pmap.put("goodsPro" , GoodsProEnum.sp.getCode());
        pmap.put("order",true);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = resourceCon.queryResourcePage(request, pmap);
        // The result is used without a null check, so queryResourcePage must return a non-null
        // result here.
        map.addAttribute("resourcelist", supQueryResult.getList());
        map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        return getFtlTempPath(request) + "resourcelist";
    }

    @RequestMapping("addResource")
    public String addResource(HttpServletRequest request,ModelMap map){
        resourceCon.addResource(request,map);
        return getFtlTempPath(request) + "addResource";
    }
    @RequestMapping("searchResource")
    @ResponseBody
    public Map<String, Object> searchResource(HttpServletRequest request, String bizType, @RequestParam Map<String, Object> searchmap) {
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setBizType(bizType);
        Map<String, Object> pageMap = HtmlUtil.buildPage(request);
        searchDomain.setPageMap(pageMap);
        // AllText is serialized to JSON and becomes the search object.
        searchDomain.setSearchObj(JsonUtil.buildNormalBinder().toJson(searchmap.get("AllText")));
        List<AccurateQueryDomain> accurateQueryList = new ArrayList<AccurateQueryDomain>();
        // The accurate-query list is set on the SearchDomain only when AccurateText is present;
        // otherwise it keeps its default.
        AccurateQueryDomain accurateQueryDomain = (AccurateQueryDomain)searchmap.get("AccurateText");
        if (accurateQueryDomain != null && !accurateQueryDomain.equals("")) {
            accurateQueryList.add((AccurateQueryDomain)searchmap.get("AccurateText"));
            searchDomain.setAccurateQueryList(accurateQueryList);
        }
        // A highlight on goodsName is requested on every search.
        List<HighLightFieldDomain> highLightFieldList = new ArrayList<HighLightFieldDomain>();
        HighLightFieldDomain highLightFieldDomain = new HighLightFieldDomain();
        highLightFieldDomain.setHighLightField("goodsName");
        highLightFieldList.add(highLightFieldDomain);
        searchDomain.setHighLightFieldList(highLightFieldList);
        // The first two tosearch arguments are null; the map it returns is sent as the JSON body.
        return searchRepository.tosearch(null, null, searchDomain);
    }
}
