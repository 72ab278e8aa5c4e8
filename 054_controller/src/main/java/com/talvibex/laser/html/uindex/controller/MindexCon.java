/*
 * Serves the mobile home page and two cart endpoints as JSON under /web/mi/mindex. The home page
 * and querySku.json both use querySkuPage. It fetches one page of six SKUs for the current tenant,
 * then fills in each SKU's picture path with a second lookup by goods code. The home page also
 * puts advertisements and news articles into the model before it returns a template path.
 * addCart.json checks the quantity and stock before it saves a cart line, and deleteGoods.json
 * confirms the line belongs to the session user before it deletes it.
 */
package com.talvibex.laser.html.uindex.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/mi/mindex")
@Layout(frameName = "h5application")
public class MindexCon extends SpringmvcController {

    @Autowired
    private SkuRepository skuRepository;
    @Autowired
    private ResourceRepository resourceRepository;
    @Autowired
    private CmsRepository cmsRepository;
    @Autowired
    private ShoppingRepository ShoppingRepository;
    @Autowired
    private MmUserRepository userRepository;

    /**
     * Menu code passed to queryDoclistPage when the home page loads its article list.
     */
    public static final String newsMenuCode = "00000006"; //资讯菜单编码

    @Override
    @Autowired
    protected String getContext() {
        return "mindex";
    }

    @RequestMapping(value = "querySku.json", produces = { "application/json" })
    @ResponseBody
    public HtmlJsonReBean querySku(HttpServletRequest request, Integer startRow, Integer rows) {
        try {
            // The page size is fixed at six inside querySkuPage. Any exception becomes an error
            // bean instead of propagating, so the client gets JSON either way.
            return new HtmlJsonReBean(querySkuPage(startRow));
        } catch (Exception e) {
            return new HtmlJsonReBean("error", "操作异常");
        }
    }

    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap mmap) {
        // Delegates to h5index, so both paths fill the same model and use the same template.
        return h5index(request,mmap);
    }

    public String h5index(HttpServletRequest request, ModelMap mmap) {
        //推荐商品
        List<RsSkuReDomain> skuList = querySkuPage(0);
        mmap.put("skuList", skuList);
        //广告位
        List<CmsAdvertise> list = null;
        SupQueryResult<CmsAdvertise> queryResult = cmsRepository.queryAdvertisePage("000001");
        // A null query result leaves advertiseList null in the model.
        if (queryResult != null) {
            list = queryResult.getList();
        }
        mmap.put("advertiseList", list);
        //咨询文章
        mmap.put("doclistList", cmsRepository.queryDoclistPage(newsMenuCode,0,getTenantCode()));
        // The template path prefix comes from the request, with the page name appended.
        return getFtlTempPath(request) + "index";
    }

    @RequestMapping("/webindex")
    @Layout(frameName="shenruiapplication")
    public String webIndex(HttpServletRequest request, ModelMap mmap) {
        // Uses its own layout frame and puts nothing into the model.
        return getFtlTempPath(request) + "webindex";
    }

    /**
     * 获取推荐商品
     */
    private List<RsSkuReDomain> querySkuPage(Integer startRow){
        // The tenant code is read once and reused, so the SKUs and their pictures are queried for
        // the same tenant.
        String tenantCode = getTenantCode();
        Map<String,Object> map = new HashMap<>();
        map.put("startRow", startRow);
        // The page size is fixed at six. The dataState value and order flag are passed to the
        // repository as they are.
        map.put("rows", 6);
        map.put("dataState", 2);
        map.put("order", true);
        map.put("tenantCode", tenantCode);
        List<String> saleChannelList = new ArrayList<>();
        saleChannelList.add("0");
        saleChannelList.add("1");
        map.put("saleChannelList",saleChannelList);
        SupQueryResult<RsSkuReDomain> queryResult = skuRepository.querySkuPage(map);
        // Returns null both when the result is missing and when its list is empty, not an empty
        // list.
        if(queryResult == null){
            return null;
        }
        List<RsSkuReDomain> list = queryResult.getList();
        if(list == null || list.isEmpty()){
            return null;
        }
        //查询商品图片
        List<String> goodsCodeList = new ArrayList<>();
        for(RsSkuReDomain rsSkuReDomain : list){
            String goodsCode = rsSkuReDomain.getGoodsCode();
            goodsCodeList.add(goodsCode);
        }
        // Maps goods code to picture path. If two goods rows share a code, the later one
        // overwrites the earlier one.
        Map<String,String> picMap = new HashMap<>();
        List<RsResourceGoodsReDomain> goodsList =  resourceRepository.queryResourceGoodsByCodes(goodsCodeList, tenantCode);
        if(goodsList == null || goodsList.isEmpty()){
            // With no picture rows found, the SKUs are returned unchanged, without picture paths.
            return list;
        }
        for(RsResourceGoodsReDomain rsResourceGoodsReDomain : goodsList) {
           picMap.put(rsResourceGoodsReDomain.getGoodsCode(),rsResourceGoodsReDomain.getDataPicpath());
        }
        for(RsSkuReDomain rsSkuReDomain  : list){
            // A SKU whose goods code has no picture gets a null path. SKUs that share a goods code
            // get the same picture.
            rsSkuReDomain.setDataPicPath(picMap.get(rsSkuReDomain.getGoodsCode()));
        }

        return list;
    
    }
    
    /**
     * 添加购物车
     */
    @RequestMapping(value = "addCart.json", produces = { "application/json" })
    @ResponseBody
	public HtmlJsonReBean addCart(HttpServletRequest request,String goodsCode,BigDecimal goodsNum){
		// A blank goodsCode is rejected before any repository call.
		if(StringUtils.isBlank(goodsCode)){
			return new HtmlJsonReBean("error", "请选择加入购物车的商品!");
		}
		if(goodsNum == null){
			// A missing quantity defaults to one.
			goodsNum = BigDecimal.ONE;
		}
		// Zero and negative quantities are rejected. For example, -2 has signum -1 and returns an
		// error.
		if(goodsNum.signum() <= 0){
			return new HtmlJsonReBean("error", "商品数量必须大于零!");
		}
		try {
			RsResourceGoodsReDomain rsgoods = resourceRepository.getResourceGoodsByCode(
					getTenantCode(request), goodsCode);
			if (rsgoods.getGoodsSupplynum() == null) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
			}
			// Requested more than the stock: supply 3 against request 5 gives -1 and an error. An
			// equal amount passes.
			if (rsgoods.getGoodsSupplynum().compareTo(goodsNum) == -1) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数量不足！");
			}
			UserSession user = getUserSession(request);
			// Compares the seller's member code with the session user's code to block buying one's
			// own goods.
			if (rsgoods.getMemberCode().equals(user.getUserPcode())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
						"不能购买自己的商品！");
			}
			OcShoppingGoods goods = new OcShoppingGoods();
			// Non-null properties are copied first, so the explicit setters below override the
			// copied values for those fields.
			BeanUtils.copyAllPropertysNotNull(goods, rsgoods);
			goods.setGoodsRemark(rsgoods.getGoodsName());
			goods.setGoodsCode(goodsCode);
			goods.setMemberCode(rsgoods.getMemberCode());
			goods.setMemberBcode(getUserSession(request).getUserPcode());
			goods.setPricesetNprice(rsgoods.getPricesetNprice());
			goods.setGoodsCamount(goodsNum);
			// Total weight is unit weight times quantity. For example, 0.5 × 4 = 2.0.
			goods.setGoodsCweight(rsgoods.getGoodsOneweight().multiply(goodsNum));
			goods.setAppmanageIcode(ServletMain.getAppName());
			goods.setTenantCode(getTenantCode(request));
			return ShoppingRepository.saveOcShoppingGoods(goods);
		} catch(Exception e){
			// Any failure is rethrown as SupperSysException carrying only the original message.
			throw new SupperSysException(e.getMessage());
		}
		
	}
    @RequestMapping(value = "deleteGoods.json")
    @ResponseBody
	public HtmlJsonReBean deleteGoods(HttpServletRequest request,Integer shoppingGoodsId){
		UserSession user = getUserSession(request);
		// A missing session, id or user code gets the same "no longer exists" reply as a missing
		// row.
		if (user == null || shoppingGoodsId == null || StringUtils.isBlank(user.getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The query filters by both the line id and the buyer code, so only the user's own cart
		// line can match.
		map.put("shoppingGoodsId", shoppingGoodsId);
		map.put("memberBcode", user.getUserPcode());
		SupQueryResult<OcShoppingGoodsReDomain> rs = ShoppingRepository.queryShoppingGoodsPage(map);
		if (rs == null || rs.getList() == null || rs.getList().isEmpty()) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
		}
		// The delete runs by id only after the ownership query has found the row.
		return ShoppingRepository.deleteShoppingGoods(shoppingGoodsId);
    }

}
