/*
 * Serves the member's coupon pages under /web/cop/coupon: it lists held, used and expired coupons,
 * redeems an exchange code, and finds coupons usable against shopping-cart goods. Page handlers
 * fill a ModelMap and return a template path from getFtlTempPath. The .json handlers return
 * response bodies instead. The list page reuses getCouponAvailableList in checkout mode, then
 * attaches each hold's coupon record and rule through CouponRepository. The member code comes from
 * the user session and the tenant code from the request.
 */
package com.talvibex.laser.html.coupon.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponHoldReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReceiveDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.exchange.repository.cop.CouponRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Controller
@RequestMapping("/web/cop/coupon")
@Layout(frameName = "h5application")
public class CopConponCon extends SpringmvcController{

    @Autowired
    CouponRepository couponRepository;

    @Autowired
    ShoppingRepository shoppingRepository;

    @Autowired
    ResourceRepository resourceRepository;

    @Autowired
    SkuRepository skuRepository;

    @Override
    protected String getContext() {
        return "coupon";
    }


    /**
     * Checkout mode starts only when the raw request parameters shoppingGoodsId and money are both
     * present, not the bound arguments. In that mode the unused list holds only coupons usable for
     * those goods and that amount. Otherwise it is the page of holds with dataState 0.
     */
    @RequestMapping("myCouponList")
    public String myCouponList(HttpServletRequest request, ModelMap map,Integer [] shoppingGoodsId, BigDecimal money){
        Map<String, Object> pmap = HtmlUtil.getParameterMap(request);
        // One pmap feeds the unused, used and expired queries, so these keys filter all three.
        pmap.put("memberCode", getUserSession(request).getUserPcode());
        pmap.put("order", true);
        pmap.put("tenantCode", getTenantCode(request));
        pmap.put("dataState", 0);

       if(pmap.get("shoppingGoodsId") != null && pmap.get("money") != null) {  // 结算时去掉过期的优惠券
           map.put("shoppingGoodsId", pmap.get("shoppingGoodsId"));
           map.put("money", pmap.get("money"));
           map.put("isClick", true);
           // The result can be null, for example with no logged-in member or goods whose
           // pntreeName values differ. The ListUtil guard then skips enrichment, and the model
           // gets null.
           List<CopCouponHoldReDomain> list = getCouponAvailableList(money,shoppingGoodsId);
           if(ListUtil.isNotEmpty(list)){
               for(CopCouponHoldReDomain copCouponHoldReDomain : list){
                   Map<String, Object> nmap = new HashMap<String, Object>();
                   nmap.put("couponCode",copCouponHoldReDomain.getCouponCode());
                   nmap.put("tenantCode",copCouponHoldReDomain.getTenantCode());
                   // The coupon is fetched by code and tenant, then its rule is fetched by adding
                   // couponRuleCode to the same map. A missing coupon leaves the hold without one,
                   // and a missing rule leaves the coupon without one.
                   CopCouponReDomain coupon = couponRepository.getCouponByCode(nmap);
                   if(coupon != null){
                       nmap.put("couponRuleCode",coupon.getCouponRuleCode());
                       CopCouponRuleReDomain couponRule =  couponRepository.getCouponRuleByCode(nmap);
                       if(couponRule != null){
                           coupon.setCouponRule(couponRule);
                       }
                       copCouponHoldReDomain.setCopCoupon(coupon);
                   }

               }
           }
           map.put("unusedList",list);
        } else {
            SupQueryResult<CopCouponHoldReDomain> rs = couponRepository.queryCouponHoldDetailedPage(pmap);
            map.put("unusedList", rs.getList());
        }
        // This runs while dataState is still 0, because the used query must run before the value
        // changes below.
        SupQueryResult<CopCouponUseReDomain> rs = couponRepository.queryCouponUseDetailPage(pmap);
        map.put("useList", rs.getList());
        // Setting dataState to 2 makes the next hold query return the expired list. Moving this
        // above the use query would change that query's filter too.
        pmap.put("dataState", 2);
        SupQueryResult<CopCouponHoldReDomain> rs2 = couponRepository.queryCouponHoldDetailedPage(pmap);
        map.put("expiredList", rs2.getList());
        return getFtlTempPath(request) + "myCouponList";
    }

    @RequestMapping("exchangeCoupon")
    public String toExchangeCoupon(HttpServletRequest request, ModelMap map) {
        // shoppingGoodsId and money are copied to the template only when both are present. If
        // either is missing, neither is added.
        Map<String,Object> pmap = HtmlUtil.buildPageMap(request);
        if(pmap.get("shoppingGoodsId") != null && pmap.get("money") != null) {
            map.put("shoppingGoodsId", pmap.get("shoppingGoodsId"));
            map.put("money", pmap.get("money"));
        }
        return getFtlTempPath(request) + "exchangeCoupon";
    }
    
    @RequestMapping("exchangeCoupon.json")
    @ResponseBody
    public HtmlJsonReBean exchangeCoupon(HttpServletRequest request, String couponExcode){
        if(StringUtils.isEmpty(couponExcode)){
            return new HtmlJsonReBean("error","兑换码为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("couponExcode", couponExcode);
        map.put("tenantCode", getTenantCode(request));
        // Holds are looked up by exchange code within the tenant. Only the first result is checked
        // and claimed.
        List<CopCouponHoldReDomain> couponHoldList = couponRepository.queryCouponHoldPage(map).getList();
        if(ListUtil.isEmpty(couponHoldList)){
            return new HtmlJsonReBean("error","兑换券不存在");
        }
        // A hold that already has a member code counts as redeemed and is rejected.
        if(StringUtils.isNotBlank(couponHoldList.get(0).getMemberCode())){
            return new HtmlJsonReBean("error","该兑换券已被使用");
        }
        // The receive record links the hold to the session member's code and phone.
        // CouponRepository saves it, and its result is returned unchanged.
        CopCouponReceiveDomain couponReceiveDomain = new CopCouponReceiveDomain();
        couponReceiveDomain.setCouponHoldCode(couponHoldList.get(0).getCouponHoldCode());
        couponReceiveDomain.setMemberCode(getUserSession(request).getUserPcode());
        couponReceiveDomain.setMemberPhone(getUserSession(request).getUserPhone());
        couponReceiveDomain.setCouponExcode(couponExcode);
        couponReceiveDomain.setTenantCode(getTenantCode(request));
        return couponRepository.saveCouponReceive(couponReceiveDomain);
    }

    @RequestMapping("getCouponAvailableList.json")
    @ResponseBody
    public List<CopCouponHoldReDomain> getCouponAvailableList(BigDecimal money,Integer [] shoppingGoodsIds){
        if(shoppingGoodsIds == null){
            return null;
        }
        Map<String, Object> mmap = new HashMap<String, Object>();
        mmap.put("shoppingGoodsIds",shoppingGoodsIds);
        SupQueryResult<OcShoppingGoodsReDomain> rs = shoppingRepository.queryShoppingGoodsPage(mmap);
        if(ListUtil.isNotEmpty(rs.getList())){
            List<OcShoppingGoodsReDomain> list = rs.getList();
            // The request comes from the thread-bound RequestContextHolder because this method has
            // no request argument and is also called directly from myCouponList.
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
            String memberCode = getUserSession(request) == null ? null : getUserSession(request).getUserPcode();
            if(memberCode == null){
                return null;
            }
            // Each item's pntreeName is compared with the next one. Passing means every item
            // shares one pntreeName, and a single item skips the check.
            if(list.size() > 1){
                for(int i = 0; i < list.size();i++){
                    if(i + 1 == list.size()){
                        break;
                    }
                    if(!list.get(i).getPntreeName().equals(list.get(i+1).getPntreeName())){
                        return null;
                    }
                }
            }
            // skuCode is the first goods' goodsCode, and mmap still carries shoppingGoodsIds into
            // the SKU query.
            mmap.put("skuCode",list.get(0).getGoodsCode());
            List<RsSkuDomain> skuList = skuRepository.querySkuList(mmap);
            if(ListUtil.isEmpty(skuList)){
                return null;
            }
            // The first SKU's goodsCode finds the resource goods, whose pntreeCode goes to the
            // usable-hold query. That query also gets the first goods' memberBcode and tenant, the
            // amount and the member code.
            RsResourceGoodsReDomain goods = resourceRepository.getResourceGoodsByCode(list.get(0).getTenantCode(), skuList.get(0).getGoodsCode());
            return couponRepository.queryCouponHoldUsable(0, list.get(0).getMemberBcode(), list.get(0).getTenantCode(), money, memberCode,goods.getPntreeCode());
        }
        return null;
    }
}
