/*
 * Serves the h5 site's pages and JSON calls under /web/mi/mindex. Each page handler gets the
 * tenant code, asks the CMS repository for advertisements and document lists, puts them into the
 * ModelMap and returns getFtlTempPath plus a page name as the template. querySkuPage builds the
 * shared product list: it fetches up to eight SKUs and then fills in each one's picture path from
 * the matching resource goods. The index page and querySku.json both use it. addCart and
 * deleteGoods check their input and the session user before they call the shopping repository. The
 * injected repositories are the only state, and no handler depends on another having run first.
 */
package com.talvibex.laser.html.uindex.controller;

import com.talvibex.laser.html.annotation.Layout;
import com.talvibex.laser.html.common.util.ResourceUtil;
import com.talvibex.laser.html.core.auth.MenuBean;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.BsPntree;
import com.talvibex.laser.html.facade.bm.bean.CmsAdvertise;
import com.talvibex.laser.html.facade.bm.bean.DoclistBean;
import com.talvibex.laser.html.facade.bm.repository.BaseRepository;
import com.talvibex.laser.html.facade.bm.repository.CmsRepository;
import com.talvibex.laser.html.facade.exchange.bean.OcShoppingGoods;
import com.talvibex.laser.html.facade.exchange.bean.RsResourceGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.constant.GoodsProEnum;
import com.talvibex.laser.html.facade.exchange.constant.GoodsTypeEnum;
import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsSkuReDomain;
import com.talvibex.laser.html.facade.exchange.repository.ResourceRepository;
import com.talvibex.laser.html.facade.exchange.repository.ShoppingRepository;
import com.talvibex.laser.html.facade.exchange.repository.SkuRepository;
import com.talvibex.laser.html.facade.mm.repository.MmUserRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every handler path below is relative to the class mapping, so index answers at
 * /web/mi/mindex/index. Pages use the h5application frame unless a method sets its own Layout.
 */
@Controller
@RequestMapping("/web/mi/mindex")
@Layout(frameName = "h5application")
public class MindexCon extends SpringmvcController {

    /**
     * Injected by Spring; these repositories are the controller's only fields, so handlers share
     * nothing else between requests.
     */
    @Autowired
    private SkuRepository skuRepository;

    @Autowired
    private ResourceRepository resourceRepository;

    @Autowired
    private CmsRepository cmsRepository;

    /**
     * The field name matches its type's name, so calls written as
     * ShoppingRepository.saveOcShoppingGoods go through this injected instance.
     */
    @Autowired
    private ShoppingRepository ShoppingRepository;

    @Autowired
    private MmUserRepository userRepository;

    @Autowired
    private BaseRepository baseRepository;

    @Override
    @Autowired
    protected String getContext() {
        return "mindex";
    }

    // 新闻资讯菜单
    public static final String newsMenuCode = "00000006";

    // 关于菜单
    public static final String menuCode_aboutus = "10000001";

    // 路线
    public static final String menuCode_route = "10000002";

    // 视频
    public static final String menuCode_video = "10000003";

    /**
     * The page size comes from querySkuPage, which fixes it at 8, and the rows argument does not
     * reach the query. Any exception becomes a generic error bean, so the caller never sees the
     * cause.
     */
    @RequestMapping(value = "querySku.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean querySku(HttpServletRequest request, HttpServletResponse response, Integer startRow,
            Integer rows) {

        try {
            // When there are no SKUs, querySkuPage returns null and the bean carries null data
            // rather than an empty list.
            return new HtmlJsonReBean(querySkuPage(request, response, startRow));
        } catch (Exception e) {
            return new HtmlJsonReBean("error", "操作异常");
        }
    }

    /**
     * Delegates to h5index, which has no mapping of its own.
     */
    @RequestMapping("index")
    public String index(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        return h5index(request, response, mmap);
    }

    /**
     * Runs every query in turn and fills the model. advertiseList and indexMenu are always put,
     * possibly as null. cms and adverlist are only put when a result exists, so templates must
     * handle both a missing key and a null value.
     */
    public String h5index(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        // Always the first page: row 0, eight items.
        mmap.put("skuList", querySkuPage(request, response, 0));
        String tenantCode = this.getTenantCodeByURL(request, response);
        // 首页导航轮播图
        List<CmsAdvertise> list = null;
        // The same advertise code feeds the banner on aboutus, route and video and is the fallback
        // in the doclist page.
        SupQueryResult<CmsAdvertise> queryResult = this.cmsRepository.queryAdvertisePage("000001",
                tenantCode);
        if (queryResult != null) {
            list = queryResult.getList();
        }
        mmap.put("advertiseList", list);
        // First page, starting at row 0, of the news menu's documents.
        mmap.put("doclistList", this.cmsRepository.queryDoclistPage(newsMenuCode, 0, tenantCode));
        Map<String, Object> map = new HashMap<String, Object>();
        // pntreelist is set whenever the result object is non-null, so it can still hold a null or
        // empty list.
        map.put("pntreeStep", "2");
        map.put("tenantCode", tenantCode);
        SupQueryResult<BsPntree> rs = baseRepository.getPntreePage(map);
        if (rs != null) {
            mmap.addAttribute("pntreelist", rs.getList());
        }

        SupQueryResult<CmsAdvertise> res = this.cmsRepository.queryAdvertisePage("000002", tenantCode);
        // Unlike advertiseList, this key is skipped when the list is null or empty.
        if (res != null && res.getList() != null && res.getList().size() > 0) {
            mmap.put("cms", res.getList());
        }

        // 首页广告
        SupQueryResult<CmsAdvertise> adverlist = this.cmsRepository.queryAdvertisePage("000003", tenantCode);
        if (adverlist != null && adverlist.getList() != null) {
            mmap.put("adverlist", adverlist.getList());
        }

        // 首页菜单，缓存中没有时为null
        List<MenuBean> menuList = null;
        // 从缓存获取菜单
        String userMenuChildCacheKey = ServletMain.getAppName() + "-umenuchild-html-CacheKey";
        // Builds the cache hash key and field from the app name. For an app named "shop", the key
        // is "shop-umenuchild-html-CacheKey" and the field is "shop-00000001". Nothing here fills
        // the cache, so a blank entry leaves the menu null.
        String userMenuChildCacheField = ServletMain.getAppName() + "-" + "00000001";
        String menuChildListStr = SupDisUtil.getMap(userMenuChildCacheKey, userMenuChildCacheField);
        if (StringUtils.isNotBlank(menuChildListStr)) {
            // The cached value is a JSON array, parsed into MenuBean objects.
            menuList = JsonUtil.buildNormalBinder().getJsonToList(menuChildListStr, MenuBean.class);
        }
        mmap.put("indexMenu", menuList);
        // The template is the path prefix from getFtlTempPath followed by "index".
        return getFtlTempPath(request) + "index";
    }

    /**
     * Switches this page to the application frame and puts no model data.
     */
    @RequestMapping("/webindex")
    @Layout(frameName = "application")
    public String webIndex(HttpServletRequest request, ModelMap mmap) {

        return getFtlTempPath(request) + "webindex";
    }

    /**
     * Builds the SKU filter map, runs one paged query and then one batch picture lookup for all
     * goods codes. It returns null when the query gives no result or an empty list. When no
     * resource goods come back, it returns the SKUs without setting pictures.
     */
    private List<RsSkuReDomain> querySkuPage(HttpServletRequest request, HttpServletResponse response, Integer startRow) {

        String tenantCode = this.getTenantCodeByURL(request, response);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("startRow", startRow);
        // Fixed page size, so startRow 8 gives the second page.
        map.put("rows", 8);
        map.put("goodsType", GoodsTypeEnum.type0.getCode());
        map.put("goodsTypepro", GoodsProEnum.sp.getCode());// 只查询商品
        map.put("dataState", 2);
        map.put("order", true);
        // The order text puts rows with a null sort_no after numbered ones (the case yields 1
        // instead of 0), then orders by SORT_NO, then by newest SKU_HDATE. For example, sort
        // numbers 2, null, 1 come out as 1, 2, null.
        map.put("orderStr", " case when sort_no is null then 1 else 0 end asc ,SORT_NO,SKU_HDATE desc");
        map.put("tenantCode", tenantCode);
        List<String> saleChannelList = new ArrayList<String>();
        // Both sale channel codes go in as a list, so SKUs of either are returned.
        saleChannelList.add("0");
        saleChannelList.add("1");
        map.put("saleChannelList", saleChannelList);
        SupQueryResult<RsSkuReDomain> queryResult = skuRepository.querySkuPage(map);
        if (queryResult == null) {
            return null;
        }
        List<RsSkuReDomain> list = queryResult.getList();

        if (list == null || list.isEmpty()) {
            return null;
        }
        // Goods codes follow SKU order, and duplicates are kept.
        List<String> goodsCodeList = new ArrayList<String>();
        for (RsSkuReDomain rsSkuReDomain : list) {
            String goodsCode = rsSkuReDomain.getGoodsCode();
            goodsCodeList.add(goodsCode);
        }
        // If two resource rows share a goods code, the later row's picture wins.
        Map<String, String> picMap = new HashMap<String, String>();
        List<RsResourceGoodsReDomain> goodsList = resourceRepository.queryResourceGoodsByCodes(goodsCodeList,
                tenantCode);
        if (goodsList == null || goodsList.isEmpty()) {
            return list;
        }
        for (RsResourceGoodsReDomain rsResourceGoodsReDomain : goodsList) {
            picMap.put(rsResourceGoodsReDomain.getGoodsCode(), rsResourceGoodsReDomain.getDataPicpath());
        }
        for (RsSkuReDomain rsSkuReDomain : list) {
            // A SKU with no matching resource row gets null here, which replaces any picture path
            // it already had.
            rsSkuReDomain.setDataPicPath(picMap.get(rsSkuReDomain.getGoodsCode()));
        }
        return list;
    }

    /**
     * 加入购物车
     * 
     * @param request
     * @param goodsCode
     * @return
     */
    @RequestMapping(value = "addCart.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean addCart(HttpServletRequest request, String goodsCode, BigDecimal goodsNum) {
        // The checks run in order: blank code, then a default quantity, then sign, then stock,
        // then own goods. A blank code is rejected before any repository call.
        if (StringUtils.isBlank(goodsCode)) {
            return new HtmlJsonReBean("error", "请选择加入购物车的商品!");
        }
        if (goodsNum == null) {
            // 默认商品数量为1
            goodsNum = BigDecimal.ONE;
        }
        // signum rejects zero in any scale, such as 0.00, and every negative amount.
        if (goodsNum.signum() <= 0) {
            return new HtmlJsonReBean("error", "商品数量必须大于零!");
        }
        try {
            // The tenant comes from getTenantCode(request) here, while the page handlers use
            // getTenantCodeByURL. Any exception in this block is rethrown as SupperSysException
            // with only its message.
            RsResourceGoodsReDomain rsgoods = resourceRepository.getResourceGoodsByCode(getTenantCode(request),
                    goodsCode);
            // An unknown supply count is treated as no stock.
            if (rsgoods.getGoodsSupplynum() == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不足！");
            }
            // 商品数量不够添加不能购买
            if (rsgoods.getGoodsSupplynum().compareTo(goodsNum) == -1) {
                // Reached when supply is below the request, e.g. supply 3 with goodsNum 5; equal
                // amounts such as 5 and 5 pass.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数量不足！");
            }
            UserSession user = getUserSession(request);
            // Compares the goods owner's member code with the session user's pcode, so a seller
            // cannot add their own goods.
            if (rsgoods.getMemberCode().equals(user.getUserPcode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己的商品！");
            }

            // Non-null properties are copied first, so the setters that follow override whatever
            // the copy brought over.
            OcShoppingGoods goods = new OcShoppingGoods();
            // 复制关键属性
            BeanUtils.copyAllPropertysNotNull(goods, rsgoods);
            // 不复制的属性这里新增
            goods.setGoodsRemark(rsgoods.getGoodsName());
            goods.setGoodsCode(goodsCode);
            goods.setMemberCode(rsgoods.getMemberCode());
            goods.setMemberBcode(getUserSession(request).getUserPcode());
            goods.setPricesetNprice(rsgoods.getPricesetNprice());
            goods.setGoodsCamount(goodsNum);
            // The cart weight is unit weight times quantity, e.g. 0.5 × 3 = 1.5.
            goods.setGoodsCweight(rsgoods.getGoodsOneweight().multiply(goodsNum));
            goods.setAppmanageIcode(ServletMain.getAppName());
            goods.setTenantCode(getTenantCode(request));
            // The repository's result bean is returned to the client as it is.
            return ShoppingRepository.saveOcShoppingGoods(goods);
        } catch (Exception e) {
            throw new SupperSysException(e.getMessage());
        }
    }

    /**
     * 删除购物车中商品
     * 
     * @param request
     * @param shoppingGoodsId
     * @return
     */
    @RequestMapping("deleteGoods.json")
    @ResponseBody
    public HtmlJsonReBean deleteGoods(HttpServletRequest request, Integer shoppingGoodsId) {
        // Ownership is checked by querying with both the id and the session user's code, and only
        // a match leads to the delete. A missing session, a missing id and another user's row all
        // give the same message.
        UserSession user = getUserSession(request);
        if (user == null || shoppingGoodsId == null || StringUtils.isBlank(user.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shoppingGoodsId", shoppingGoodsId);
        map.put("memberBcode", user.getUserPcode());
        SupQueryResult<OcShoppingGoodsReDomain> rs = ShoppingRepository.queryShoppingGoodsPage(map);
        if (rs == null || rs.getList() == null || rs.getList().isEmpty()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车数据已不存在！");
        }
        // The delete is by id alone; the query above is what limits it to the user's own row.
        return ShoppingRepository.deleteShoppingGoods(shoppingGoodsId);
    }

    @RequestMapping("aboutus")
    public String aboutus(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {

        // Shows the banner and the full first document of the about-us menu.
        String tenantCode = this.getTenantCodeByURL(request, response);
        List<CmsAdvertise> list = null;
        SupQueryResult<CmsAdvertise> queryResult = this.cmsRepository.queryAdvertisePage("000001",
                tenantCode);
        if (queryResult != null) {
            list = queryResult.getList();
        }
        mmap.put("advertiseList", list);
        List<DoclistBean> doclist = this.cmsRepository.queryDoclistPage(menuCode_aboutus, 0, tenantCode);
        if (doclist != null && doclist.size() > 0) {
            // Only the first entry of page 0 is loaded in full, by its id; with no entries, "doc"
            // stays out of the model.
            mmap.put("doc", this.cmsRepository.getDoclistById(doclist.get(0).getDoclistId()));
        }
        return getFtlTempPath(request) + "aboutus";
    }

    @RequestMapping("route")
    public String route(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        // Same banner as aboutus, followed by the route menu's first document page.
        String tenantCode = this.getTenantCodeByURL(request, response);
        List<CmsAdvertise> list = null;
        SupQueryResult<CmsAdvertise> queryResult = this.cmsRepository.queryAdvertisePage("000001",
                tenantCode);
        if (queryResult != null) {
            list = queryResult.getList();
        }
        mmap.put("advertiseList", list);
        mmap.put("doclist", this.cmsRepository.queryDoclistPage(menuCode_route, 0, tenantCode));
        return getFtlTempPath(request) + "route";
    }

    @RequestMapping("video")
    public String video(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        // Same banner again, followed by the video menu's first document page.
        String tenantCode = this.getTenantCodeByURL(request, response);
        List<CmsAdvertise> list = null;
        SupQueryResult<CmsAdvertise> queryResult = this.cmsRepository.queryAdvertisePage("000001",
                tenantCode);
        if (queryResult != null) {
            list = queryResult.getList();
        }
        mmap.put("advertiseList", list);
        mmap.put("doclist", this.cmsRepository.queryDoclistPage(menuCode_video, 0, tenantCode));
        return getFtlTempPath(request) + "video";
    }

    @RequestMapping("brand")
    public String brand(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        // This advertise query uses the one-argument form with no tenant code, while the document
        // list below passes the URL's tenant. information and tourism follow the same pattern.
        SupQueryResult<CmsAdvertise> rs = this.cmsRepository
                .queryAdvertisePage("00000550");
        if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
            mmap.put("adverlist", rs.getList());
        }
        mmap.put("doclist", this.cmsRepository.queryDoclistPage("00000550", 0,
                getTenantCodeByURL(request, response)));
        return getFtlTempPath(request) + "brand";
    }

    @RequestMapping("finance")
    public String finance(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {

        // Puts advertisements only; this page has no document list.
        SupQueryResult<CmsAdvertise> rs = this.cmsRepository.queryAdvertisePage("00000549",
                getTenantCodeByURL(request, response));

        if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
            mmap.put("adverlist", rs.getList());
        }
        return getFtlTempPath(request) + "finance";
    }

    @RequestMapping("information")
    public String information(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        SupQueryResult<CmsAdvertise> rs = this.cmsRepository
                .queryAdvertisePage("00000551");
        if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
            mmap.put("adverlist", rs.getList());
        }
        mmap.put("doclist", this.cmsRepository.queryDoclistPage("00000551", 0,
                getTenantCodeByURL(request, response)));
        return getFtlTempPath(request) + "information";
    }

    @RequestMapping("tourism")
    public String tourism(HttpServletRequest request, HttpServletResponse response, ModelMap mmap) {
        SupQueryResult<CmsAdvertise> rs = this.cmsRepository
                .queryAdvertisePage("00000552");
        if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
            mmap.put("adverlist", rs.getList());
        }
        mmap.put("doclist", this.cmsRepository.queryDoclistPage("00000552", 0,
                getTenantCodeByURL(request, response)));
        return getFtlTempPath(request) + "tourism";
    }

    /**
     * Shares the name tourism with the handler above as an overload, and Spring tells them apart
     * by their mapping paths. A blank menuCode throws before any query runs.
     */
    @RequestMapping("doclist")
    public String tourism(HttpServletRequest request, HttpServletResponse response, ModelMap mmap, String menuCode) {

        if (StringUtils.isBlank(menuCode)) {
            throw new SupperApiException("请传入当前菜单代码");
        }
        String tenantCode = this.getTenantCodeByURL(request, response);
        mmap.put("menuCode", menuCode);
        SupQueryResult<CmsAdvertise> rs = this.cmsRepository.queryAdvertisePage(menuCode, tenantCode);
        if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
            mmap.put("adverlist", rs.getList());
        } else {
            // When the menu has no advertisements of its own, the general banner code is used
            // instead; if that is empty too, adverlist stays out of the model.
            rs = this.cmsRepository.queryAdvertisePage("000001", tenantCode);
            if (rs != null && rs.getList() != null && rs.getList().size() > 0) {
                mmap.put("adverlist", rs.getList());
            }
        }

        mmap.put("doclist", this.cmsRepository.queryDoclistPage(menuCode, 0, tenantCode));
        return getFtlTempPath(request) + "doclist";
    }

    /**
     * menuCode and startRow go straight to the repository without the blank check the doclist page
     * makes; the result is wrapped as JSON for paging in more documents.
     */
    @RequestMapping(value = "loadDocList.json", produces = "application/json")
    @ResponseBody
    public HtmlJsonReBean loadDocList(HttpServletRequest request, HttpServletResponse response, String menuCode,
            Integer startRow) {
        return new HtmlJsonReBean(
                this.cmsRepository.queryDoclistPage(menuCode, startRow, getTenantCodeByURL(request, response)));
    }
}
