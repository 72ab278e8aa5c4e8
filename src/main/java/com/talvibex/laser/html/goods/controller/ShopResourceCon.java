/*
 * Serves a member's shop pages for platform goods: listing them, opening one for editing,
 * submitting or cancelling review in batches, and repricing SKUs. Listing, detail and review calls
 * go to the shared ResourceCon, which fills the model or builds the JSON reply. This class adds
 * the member and channel filters and picks the template. updateSkuprice does its own work in
 * order: it checks the input, confirms the user owns the goods and its SKUs, derives the goods
 * price range from the SKU prices, then writes the goods and the SKUs.
 */
package com.talvibex.laser.html.goods.controller;

import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsDomain;
import com.talvibex.laser.html.facade.exchange.constant.DisChannelEnum;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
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

@Controller
@RequestMapping(value = "/web/rs/shopresource")
public class ShopResourceCon extends SpringmvcController {
	 
	@Autowired
	private BaseRepository baseRepository;
	@Autowired
	private SkuRepository skuRepository;
	@Autowired
	ResourceRepository repository;
	@Autowired
    private ResourceCon resourceCon;
	
	
	@Override
	@Autowired
	protected String getContext() {
		return "shopresource";
	}
	
	/**
	 * 根据Id获取商品信息(规格/服务)
	 * @param request
	 * @param map
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value="getResource")
    public String getResource(HttpServletRequest request, ModelMap map,Integer goodsId) {
	       // ResourceCon loads the goods and its specs into the model; the view is the
	       // updateResource template under this controller's template path.
	       resourceCon.getResource(request, map, goodsId);
	       return getFtlTempPath(request) + "updateResource";
	}
	
	
	/**
	 * 平台商品列表
	 * @param request
	 * @param map
	 * @return
	 */
	@RequestMapping(value="resourcelist")
	public String resourcelist(HttpServletRequest request, ModelMap map) {
		 // Limits the list to goods whose memberCode is the session user's pcode and whose channel
		 // is the platform-goods channel; ResourceCon runs the query and puts the rows into the
		 // model.
		 Map<String, Object> pmap=new HashMap<String, Object>();
		 pmap.put("memberCode",this.getUserSession(request).getUserPcode());
		 pmap.put("channelCode", DisChannelEnum.PLATFORM_GOODS.getCode());
		 pmap.put("order", true);
		 resourceCon.queryResource(request, map,pmap);
		 return getFtlTempPath(request) + "shopresource";
	}
	
	/**
	 * 批量提交审核
	 * @param request
	 * @param goodsIds   批量提交审核的id  中间以英文逗号分隔
	 * @return
	 */
	@RequestMapping(value="commitResource.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean commitResource(HttpServletRequest request, String goodsIds) {
		// The comma-separated id string is passed on as given; parsing, checks and the reply all
		// come from ResourceCon.
		return resourceCon.commitResource(request, goodsIds);
	}
	
	/**
	 * 撤销审核
	 * @param request
	 * @param goodsIds   批量撤销审核的id  中间以英文逗号分隔
	 * @return
	 */
	@RequestMapping(value="cancelResource.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean cancelResource(HttpServletRequest request, String goodsIds) {
		return resourceCon.cancelResource(request, goodsIds);
	}
	
	
	/**
	 * 更新sku价格
	 * @param request
	 * @param skusJson
	 * @param goodsId
	 * @return
	 */
	@RequestMapping(value="updateSkuprice.json",produces = "application/json")
	@ResponseBody
	public HtmlJsonReBean updateSkuprice(HttpServletRequest request, String skusJson,Integer goodsId) {
		try {
			if(StringUtil.isBlank(skusJson) || null == goodsId){
				return new HtmlJsonReBean("error","参数为空!");
			}
			// Each element needs a skuId belonging to this goods and a non-null pricesetMakeprice;
			// a null price throws in the price loop and ends as the generic error reply.
			List<RsSkuDomain> skuList=(List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(skusJson, RsSkuDomain.class);
			if(skuList == null || skuList.isEmpty()){
				return new HtmlJsonReBean("error","数据为空!");
			}
			RsResourceGoodsDomain resourceGoods=repository.getResourceGoodsById(goodsId);
			// Ownership rule: the goods must belong to the session user's pcode, and goods owned
			// by someone else get the same reply as a missing id.
			if(resourceGoods==null || !getUserSession(request).getUserPcode().equals(resourceGoods.getMemberCode())){
				return new HtmlJsonReBean("error","商品数据不存在!");
			}
			Map<String, Object> skuQuery=new HashMap<String, Object>();
			skuQuery.put("goodsCode", resourceGoods.getGoodsCode());
			skuQuery.put("tenantCode", resourceGoods.getTenantCode());
			// All SKUs of this goods, found by goodsCode and tenantCode, form the allowed set; one
			// submitted skuId outside it rejects the whole request before anything is written.
			List<RsSkuDomain> goodsSkus=skuRepository.querySkuList(skuQuery);
			for (RsSkuDomain rsSkuDomain : skuList) {
				if(goodsSkus.stream().noneMatch(goodsSku -> goodsSku.getSkuId().equals(rsSkuDomain.getSkuId()))){
					return new HtmlJsonReBean("error","规格数据不存在!");
				}
			}
			// One pass finds the highest price (Nprice) and the lowest (Asprice); a running
			// minimum of zero counts as unset, so the next price replaces it. Example: prices 30,
			// 10, 20 give Nprice 30 and Asprice 10.
			BigDecimal pricesetNprice=BigDecimal.ZERO;
			BigDecimal pricesetAsprice=BigDecimal.ZERO;
			for (RsSkuDomain rsSkuDomain : skuList) {
				BigDecimal makeprice=rsSkuDomain.getPricesetMakeprice();
				if(makeprice.compareTo(pricesetNprice)==1){
					pricesetNprice=makeprice;
					resourceGoods.setPricesetNprice(makeprice);
				}
				if(makeprice.compareTo(pricesetAsprice)==-1 || pricesetAsprice.compareTo(BigDecimal.ZERO)==0){
					pricesetAsprice=makeprice;
					resourceGoods.setPricesetAsprice(makeprice);
				}
			}
			
			resourceGoods.setPricesetNprice(pricesetNprice);
			//如果 只有一个规格  市场价则等于会员价
			if(skuList.size()==1){
				resourceGoods.setPricesetAsprice(resourceGoods.getPricesetNprice());
			}
			// The goods row is written before the SKU rows, and the reply is only the SKU update's
			// result.
			repository.updateResourceGoods(resourceGoods);
			return  skuRepository.updateSkuList(skuList);
		} catch (Exception e) {
			// Any failure, including bad JSON or a null price, becomes the same generic error
			// bean.
			return new HtmlJsonReBean("error","操作异常!");
		} 
	}
	
	
}
