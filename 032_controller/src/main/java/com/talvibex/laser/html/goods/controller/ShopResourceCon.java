/*
 * Handles the shop-goods pages for goods in the PLATFORM_GOODS channel: a paged list, an edit
 * form, commit and cancel actions, and SKU price updates. List, edit, commit and cancel delegate
 * to ResourceCon, as ResourceOnlyCon does. updateSkuprice first checks that the goods belong to
 * the session user and that every submitted SKU belongs to those goods. It then derives the goods'
 * highest and lowest prices from the submitted SKUs and writes the goods record through
 * ResourceRepository before writing the SKU list through SkuRepository.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品管理 店铺商品
 * description: 商品管理 店铺商品
 */
@Controller
@RequestMapping("/web/rs/shopresource")
@Layout(frameName = "application")
public class ShopResourceCon extends SpringmvcController {
    @Autowired
    private BaseRepository baseRepository;
    @Autowired
    private SkuRepository skuRepository;
    @Autowired
    ResourceRepository repository;
    @Autowired
    private ResourceCon resourceCon;

    @Autowired
    protected String getContext() {
        return "shopresource";
    }

    @RequestMapping("getResource")
    public String getResource(HttpServletRequest request, ModelMap map, Integer goodsId) {
        resourceCon.getResource(request, map, goodsId);
        return getFtlTempPath(request) + "updateResource";
    }

    @RequestMapping("resourcelist")
    public String resourcelist(HttpServletRequest request,ModelMap map){
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("memberCode", getUserSession(request).getUserPcode());
        pmap.put("channelCode" ,DisChannelEnum.PLATFORM_GOODS.getCode());
        pmap.put("goodsPro" , GoodsProEnum.sp.getCode());
        // children is passed as true here, which ResourceOnlyCon's list does not do.
        pmap.put("children", true);
        pmap.put("order",true);
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = resourceCon.queryResourcePage(request, pmap);
        map.addAttribute("resourcelist", supQueryResult.getList());
        map.addAttribute("pageTools", buildPage(supQueryResult.getPageTools(), request));
        return getFtlTempPath(request) + "shopresource";
    }

    /**
     * 使用
     * @param request
     * @param goodsIds
     * @return
     */
    @RequestMapping(value = "commitResource.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean commitResource(HttpServletRequest request, String goodsIds){
        // goodsIds is handed to ResourceCon unparsed; the bean it returns is the response, and
        // cancelResource works the same way.
        return resourceCon.commitResource(request,goodsIds);
    }

    /**
     * 取消
     * @param request
     * @param goodsIds
     * @return
     */
    @RequestMapping(value = "cancelResource.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean cancelResource(HttpServletRequest request, String goodsIds){
        return resourceCon.cancelResource(request,goodsIds);
    }


    @RequestMapping(value = "updateSkuprice.json",produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean updateSkuprice(HttpServletRequest request,String skusJson ,Integer goodsId){
          try {
              if (StringUtil.isBlank(skusJson) || goodsId == null){
                 return new HtmlJsonReBean("error","参数为空!");
              }
              List<RsSkuDomain> skuList = JsonUtil.buildNormalBinder().getJsonToList(skusJson, RsSkuDomain.class);
              if (skuList == null || skuList.isEmpty()){
                  return new HtmlJsonReBean("error","数据为空!");
              }
              RsResourceGoodsDomain resourceGoods = repository.getResourceGoodsById(goodsId);
              if (resourceGoods == null){
                  return new HtmlJsonReBean("error","商品数据不存在!");
              }
              // Goods of another member get the same message as missing goods, so the reply does
              // not show whether the id exists.
              if (!getUserSession(request).getUserPcode().equals(resourceGoods.getMemberCode())){
                  return new HtmlJsonReBean("error","商品数据不存在!");
              }
              // Loads the goods' existing SKUs by goods code and tenant so that the submitted ones
              // can be checked against them.
              Map<String, Object> skuQuery = new HashMap<String, Object>();
              skuQuery.put("goodsCode", resourceGoods.getGoodsCode());
              skuQuery.put("tenantCode", resourceGoods.getTenantCode());
              List<RsSkuDomain> goodsSkus = skuRepository.querySkuList(skuQuery);
              for (RsSkuDomain rsSkuDomain : skuList) {
                  // One unknown skuId rejects the whole request before anything is written; a
                  // submitted null skuId never matches.
                  if (goodsSkus.stream().noneMatch(goodsSku -> goodsSku.getSkuId().equals(rsSkuDomain.getSkuId()))){
                      return new HtmlJsonReBean("error","规格数据不存在!");
                  }
              }
              // The highest price starts at zero and stays zero unless some price is positive. For
              // the lowest price, zero marks it as unset, so the price after a zero replaces it.
              // For example, prices 5, 3, 8 give highest 8 and lowest 3, and prices 0, 4 give
              // lowest 4.
              BigDecimal pricesetNprice = BigDecimal.ZERO;
              BigDecimal pricesetAsprice = BigDecimal.ZERO;
              for (RsSkuDomain rsSkuDomain : skuList) {
                  // A null pricesetMakeprice throws here and ends in the generic error reply.
                  BigDecimal makeprice = rsSkuDomain.getPricesetMakeprice();
                  if(makeprice.compareTo(pricesetNprice) == 1){
                      pricesetNprice = makeprice;
                      resourceGoods.setPricesetNprice(makeprice);
                  }
                  if(makeprice.compareTo(pricesetAsprice) == -1 || pricesetAsprice.compareTo(BigDecimal.ZERO) == 0){
                      pricesetAsprice = makeprice;
                      resourceGoods.setPricesetAsprice(makeprice);
                  }
              }
              // Sets the highest price again from the local maximum, which is zero if no price was
              // positive.
              resourceGoods.setPricesetNprice(pricesetNprice);
              // 修改 最大最小价格
              if(skuList.size() ==1){
                  resourceGoods.setPricesetAsprice(resourceGoods.getPricesetNprice());
              }
              // The goods record is written before the SKU list in two separate calls; the SKU
              // update's bean is the response.
              repository.updateResourceGoods(resourceGoods);
              return  skuRepository.updateSkuList(skuList);
          }catch (Exception e){
              return new HtmlJsonReBean("error","操作异常!");
          }
    }

}
