/*
 * Maintains coupon rules through a paged list, add and edit forms, and a JSON save endpoint. Both
 * forms are filled with the tenant's shop members (merberType "2") and the platform category tree,
 * as objects and as JSON. For front-side logins, the forms get an isFront flag, and saving forces
 * the member code, range type 2 and rule type "2" from the session. An update first reloads the
 * stored rule and rejects the request unless the rule exists, belongs to the caller's tenant and,
 * for front users, has an opBillno matching the user's pcode.
 */
package com.talvibex.laser.html.couponManage.controller;

import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.SfDd;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.DdRepository;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleReDomain;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.facade.mm.bean.MmMerber;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *优惠券规则维护
 */
@Controller
@RequestMapping("/web/devcop/couponrule")
public class CouponRuleCon extends SpringmvcController {
    @Override
    protected String getContext(){
        return "couponrule";
    }

    @Autowired
    MmUserRepository userRepository;

    @Autowired
    CouponRepository couponRepository;

    @Autowired
    BaseRepository baseRepository;

    @Autowired
    DdRepository ddRepository;

    @RequestMapping(value = "couponruleList")
    public String list(HttpServletRequest request, ModelMap map){
        Map<String, Object> pmap = HtmlUtil.buildPageMap(request);

        pmap.put("order", true);
        pmap.put("fuzzy",true);
        pmap.put("tenantCode",getTenantCode(request));

        // 前台商登录
        UserSession user = getUserSession(request);
        if (user.isFront()) {

            // Front-side users see only rules whose memberCode filter is their own session pcode.
            pmap.put("memberCode",user.getUserPcode());
        }

        SupQueryResult<CopCouponRuleReDomain> rs = couponRepository.queryCouponRulePage(pmap);
        map.put("couponruleList", rs.getList());
        map.addAttribute("pageTools", buildPage(rs.getPageTools(), request));

        // 优惠规则范围类型dd
        List<SfDd> typeList = ddRepository.queryDdList("CopCouponRule","couponLstype");
        map.put("typeList",typeList);
        // 优惠券规则类型dd
        List<SfDd> ruleList = ddRepository.queryDdList("CopCouponRule","couponRuleType");
        map.put("ruleList",ruleList);

        // The name filter is echoed back so the search box keeps its value.
        if(pmap.get("couponRuleName")!=null){
            map.put("couponRuleName",pmap.get("couponRuleName"));
        }

        return getFtlTempPath(request)+"couponruleList";
    }

    @RequestMapping(value = "addCouponRule")
    public String addCouponRule(HttpServletRequest request,ModelMap map){

        // 返回会员列表
        map.addAttribute("merberList",queryMerberList(request));

        // 品类管理
        List<BsPntree> list=baseRepository.getClassify(getTenantCode(request), null);
        map.addAttribute("pntreeList",list); // 平台品类树状图数据
        // The same tree is also serialized to JSON for client-side use in the page.
        map.addAttribute("pntreeListjson",JsonUtil.buildNormalBinder().toJson(list));// 平台品类树状图json

        UserSession user = getUserSession(request);
        if (user.isFront()) {

            map.addAttribute("isFront",true);
        }

        return getFtlTempPath(request)+"couponruleIndex";
    }


    @RequestMapping(value = "updateCouponRule")
    public String updateCouponRule(HttpServletRequest request,ModelMap map,Integer couponRuleId){

        // The rule is loaded by the couponRuleId request parameter alone and put in the model as
        // "rule".
        CopCouponRuleReDomain ruleReDomain = couponRepository.getCouponRule(couponRuleId);
        map.put("rule",ruleReDomain);

        // 返回会员列表
        map.addAttribute("merberList",queryMerberList(request));

        // 品类管理
        List<BsPntree> list=baseRepository.getClassify(getTenantCode(request), null);
        map.addAttribute("pntreeList",list); // 平台品类树状图数据
        map.addAttribute("pntreeListjson", JsonUtil.buildNormalBinder().toJson(list));// 平台品类树状图json

        // 前台商
        UserSession user = getUserSession(request);
        if (user.isFront()) {

            map.addAttribute("isFront",true);
        }

        return getFtlTempPath(request)+"couponruleUpdate";
    }


    @RequestMapping(value = "saveCouponRule.json")
    @ResponseBody
    public HtmlJsonReBean saveCouponRule(HttpServletRequest request,CopCouponRuleDomain couponRuleDomain){
        // A null id means a new rule is created; any other id goes through the update path.
        if (couponRuleDomain.getCouponRuleId()==null){ // 保存

            couponRuleDomain.setTenantCode(getTenantCode(request));

            // 前台商
            UserSession user = getUserSession(request);
            if (user.isFront()) {

                // On create, opBillno records the front user's pcode; the update path later
                // compares against it to decide ownership.
                couponRuleDomain.setMemberCode(user.getUserPcode());
                couponRuleDomain.setCouponLstype(2); // 商品品类集合
                couponRuleDomain.setCouponRuleType("2"); // 固定折扣
                couponRuleDomain.setOpBillno(user.getUserPcode());
            }
            return couponRepository.saveCouponRule(couponRuleDomain);
        }else { // 修改
            UserSession user = getUserSession(request);
            CopCouponRuleReDomain oldRule = couponRepository.getCouponRule(couponRuleDomain.getCouponRuleId());
            // Rejects the update when the stored rule is missing, belongs to another tenant, or,
            // for a front user, was created under a different pcode.
            if (oldRule == null || !Objects.equals(getTenantCode(request), oldRule.getTenantCode())
                    || (user.isFront() && !Objects.equals(user.getUserPcode(), oldRule.getOpBillno()))) {
                // Throwing stops before any write, so nothing is saved for a rejected id.
                throw new IllegalArgumentException("couponRuleId");
            }
            // The tenant comes from the request, not from the submitted form, so an edited rule
            // keeps the caller's tenant.
            couponRuleDomain.setTenantCode(getTenantCode(request));
            // Unlike create, opBillno is not set here.
            if (user.isFront()) {
                couponRuleDomain.setMemberCode(user.getUserPcode());
                couponRuleDomain.setCouponLstype(2); // 商品品类集合
                couponRuleDomain.setCouponRuleType("2"); // 固定折扣
            }
            return couponRepository.updateCouponRule(couponRuleDomain);
        }

    }

    /**
     * Lists members of type "2" (shops) in the caller's tenant, taking the list from the paged
     * member query.
     */
    private List<MmMerber> queryMerberList(HttpServletRequest request) {
         Map<String,Object> paramMap = new HashMap<>();
         paramMap.put("merberType","2"); // 选择店铺类型
        paramMap.put("tenantCode",getTenantCode(request));
        SupQueryResult<MmMerber> queryResult = userRepository.getMerberPage(paramMap);

        return queryResult.getList();
    }


}
