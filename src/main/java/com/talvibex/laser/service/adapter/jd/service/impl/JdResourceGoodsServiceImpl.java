/*
 * Imports goods from a remote product API into the resource center, and refreshes stored sku
 * prices from the same API. importJdGoods reads the list of goods pools and pages through each
 * pool's sku ids. It hands each page to getSkuDetail, which checks sale state, fetches details and
 * images, resolves brand, category and warehouse codes, and saves each new goods through the
 * internal router. jdGoodsNprice pages through stored skus with getPrice, which fetches each sku's
 * sell price and sends an update. The token, tenant and warehouse codes are instance fields set by
 * getToken and getPntreeCode and read by almost every other method, so getToken has to run before
 * the rest.
 */
package com.talvibex.laser.service.adapter.jd.service.impl;

import com.google.common.base.Joiner;
import com.talvibex.laser.service.adapter.jd.JdConstants;
import com.talvibex.laser.service.adapter.jd.domain.JdCategorys;
import com.talvibex.laser.service.adapter.jd.domain.JdGoodsCheckDomain;
import com.talvibex.laser.service.adapter.jd.domain.JdGoodsDomain;
import com.talvibex.laser.service.adapter.jd.domain.JdGoodsPoolDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.jd.model.DdFalgSetting;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.adapter.jd.service.JdResourceGoodsService;
import com.talvibex.laser.service.adapter.jd.utils.WebUtils;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *资源中心商品相关
 */
public class JdResourceGoodsServiceImpl extends BaseServiceImpl implements JdResourceGoodsService {



    /**
     * Prefix for the error logs written by getPrice, getPntreeCode, getJdMemeberCode and
     * getBrandAll.
     */
    public static final String SYS_CODE = "jd.JdResourceGoodsServiceImpl";

    /**
     * Codes for internal services called through getInternalRouter().inInvoke with a parameter
     * map. Each query reply is cast to a String and parsed here with JsonUtil.
     */
    private static final String CLASSTREE_QUERY_API_CODE = "rs.rsClasstree.getClasstreeByCode";
    private static final String DDSETTING_QUERY_API_CODE = "dd.falgSetting.queryFalgSettingPage";
    private static final String BRAND_QUERY_API_CODE = "rs.brand.queryBrandPage";
    private static final String USER_QUERY_API_CODE = "um.user.getUserinfoModelByUserCode";
    private static final String BRAND_ADD_API_CODE = "rs.brand.saveBrand";
    private static final String BRAND_GET_API_CODE = "rs.brand.getBrandByName";
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resourceGoods.saveResourceGoods";
    private static final String CLASSTREE_ADD_API_CODE = "rs.rsClasstree.saveClasstreeList";
    private static final String PNTREE_QUERY_API_CODE = "rs.pntree.queryPntreePage";
    private static final String RESOURCEGOODS_CHECK_API_CODE = "rs.resourceGoods.checkGoodsNo";
    private static final String SKU_CHECK_API_CODE = "rs.sku.checkSkuNo";
    private static final String SKU_UPDATE_API_CODE = "rs.sku.updateSku";
    private static final String SKU_QUERY_API_CODE = "rs.sku.querySkuPage";

    /**
     * Paths that getJdRemote appends to the base URL from JdConstants.getUrl(). Every request to
     * these paths is posted with the token parameter.
     */
    String poolUrl = "/api/product/getPageNum";
    String poolSkuUrl = "/api/product/getSkuByPage";
    String checkUrl = "/api/product/check";
    String skuDetailUrl="/api/product/getDetail";
    String goodsFileUrl="/api/product/skuImage";
    String priceUrl = "/api/price/getSellPrice";
    /**
     * Warehouse name used by getPntreeCode to find the warehouse, and also stored as pntreeName on
     * every imported goods.
     */
    private static final String PNTREE_NAME="京东默认";
    /**
     * Empty until getPntreeCode finds the warehouse; after that the code is reused for every later
     * goods and category on this instance.
     */
    private String pntreeCode="";
    /**
     * Both stay empty strings until getToken runs. The token goes into every remote request, and
     * the tenant into internal queries and saved domains.
     */
    private String tokenCode="";
    private String tenantCode="";
    /**
     * Prefix joined with each image path in getGoodsFile to form the stored file URL.
     */
    private static final String IMG_ADDRESS_N1="http://img13.360buyimg.com/n1/";




    /**
     * Both entry points call this first, so every remote call in one run uses the token and tenant
     * read at the start of that run.
     */
    public void getToken(){
        this.tokenCode=JdConstants.getToken();
        this.tenantCode=JdConstants.getTenantCode();
    }

    @Override
    public void importJdGoods() throws Exception{
        getToken();
        //获取一次token
        //获取商品池编号
        Map<String,String> poolMap=new HashMap<>();
        poolMap.put("token",tokenCode);
        // The reply is parsed into one JdGoodsPoolDomain per pool. An empty list or a failed parse
        // ends the import before any sku is read.
        String poolStr=getJdRemote(poolUrl,poolMap);
        List<JdGoodsPoolDomain> poolList = (List<JdGoodsPoolDomain>) JsonUtil.buildNormalBinder().getJsonToList(poolStr,JdGoodsPoolDomain.class);
        if(ListUtil.isEmpty(poolList)){
            return;
        }
        //按商品池分页获取sku
        Map<String,String> poolSkuMap=new HashMap<>();
        poolSkuMap.put("token",tokenCode);
        // The same parameter map is reused for every pool, so pageNo is set here and set back to 1
        // after each pool.
        poolSkuMap.put("pageNo","1");
        for(JdGoodsPoolDomain rsGoodsPoolDomain:poolList){
            // pageNum carries the pool's own number from getPage_num, while pageNo is the page
            // inside that pool.
            poolSkuMap.put("pageNum",rsGoodsPoolDomain.getPage_num());
            String poolSkuStr=getJdRemote(poolSkuUrl,poolSkuMap);
            // If the first page of a pool fails, its pageCount is never known, so the whole pool
            // is skipped.
            if(null==poolSkuStr){
                continue;
            }
            //获取商品池中的sku
            Map poolSkuR = JsonUtil.buildNormalBinder().getJsonToMap(poolSkuStr,String.class,Object.class);
            if(null==poolSkuR){
                continue;
            }
            // The first page is fetched before the page count is known, so it is handled here and
            // the inner loop starts at page 2.
            Integer pageCount = (Integer) poolSkuR.get("pageCount");
            getSkuDetail(poolSkuR);
            if(pageCount<=1){
                continue;
            }
            // Each later page replaces poolSkuR and goes to getSkuDetail. A failed page skips only
            // that page. For pageCount 3, pages 2 and 3 are fetched here.
            for(int i=2;i<=pageCount;i++){
                poolSkuMap.put("pageNo",String.valueOf(i));
                poolSkuStr=getJdRemote(poolSkuUrl,poolSkuMap);
                if(null==poolSkuStr){
                    continue;
                }
                //获取商品池中的sku
                poolSkuR = JsonUtil.buildNormalBinder().getJsonToMap(poolSkuStr,String.class,Object.class);
                if(null==poolSkuR){
                    continue;
                }
                getSkuDetail(poolSkuR);
            }
            // Without this reset the next pool would start at the last page number of the previous
            // pool.
            poolSkuMap.put("pageNo","1");
        }
    }

    @Override
    public void jdGoodsNprice() throws Exception {
        getToken();
        // total starts at 0 and is overwritten by each getPrice call. rows is the fixed page size.
        int total = 0;
        int rows = 500;
        int page = 1;
        Map<String, Object> mapR = new HashMap<>();
        mapR.put("page", String.valueOf(page));
        mapR.put("rows", String.valueOf(rows));
        mapR.put("tenantCode", tenantCode);
        // endRow is set once from page 1 (500 × 1 = 500) and is not recalculated for later pages.
        mapR.put("endRow", Long.valueOf(rows).intValue() * Long.valueOf(page).intValue());
        mapR.put("order", true);
        mapR.put("fuzzy", false);
        // startRow = rows × (page − 1); for example, page 3 gives 500 × 2 = 1000.
        int startRow = Long.valueOf(rows * (Long.valueOf(page).intValue() - 1)).intValue();
        mapR.put("startRow", startRow);
        // getPrice returns 0 on an empty or failed page. Because the result is written back into
        // total, the loop bound below can change while the loop runs, and a 0 ends it.
        total = getPrice(mapR, total, rows);
        // A first call that returns 0 or 1 ends the run after page 1.
        if (total > 1) {
            for (int i = 2; i <= total; i++) {
                page = i;
                mapR.put("page", String.valueOf(page));
                startRow = Long.valueOf(rows * (Long.valueOf(page).intValue() - 1)).intValue();
                mapR.put("startRow", startRow);
                total = getPrice(mapR, total, rows);
            }
        }
    }

    //获取商品skuid和拼接参数
    public void getSkuDetail(Map<String, Object> poolSkuR){
        //获取品牌
        Map<String,Object> brandMap=getBrandAll();
        // Handles one page of pool sku ids. The tenant's brands are loaded again for every page,
        // so brands saved on earlier pages appear in the map. The two category caches below live
        // only for this call, so each page queries its categories afresh. An empty skuIds list
        // returns before any remote call.
        List<Integer> skuIdList = (List<Integer>) poolSkuR.get("skuIds");
        if(ListUtil.isEmpty(skuIdList)){
            return;
        }
        if(ListUtil.isNotEmpty(skuIdList)){
            // For example, 130 ids become two comma-joined strings of 100 and 30 ids, and each
            // string costs one check call.
            List<String> skuIdsList=groupListToStr(skuIdList);//需要筛选的sku
            if(ListUtil.isEmpty(skuIdsList)){
                return;
            }
            // Check results from all groups are gathered here before any detail is fetched, so
            // detail calls start only after every group has been checked.
            List<JdGoodsCheckDomain> skuCheckDomainsR=new ArrayList<>();
            Map<String,String> checkMap=new HashMap<>();
            checkMap.put("token",tokenCode);
            //查询商品可售状态
            for(String skuIdItem:skuIdsList){
                // checkMap is shared across the groups, and only skuIds is replaced each time. A
                // group whose reply fails or can't be parsed adds nothing.
                checkMap.put("skuIds",skuIdItem);
                String checkStr=getJdRemote(checkUrl,checkMap);
                if(null==checkStr){
                    continue;
                }
                List<JdGoodsCheckDomain> skuCheckDomains = (List<JdGoodsCheckDomain>) JsonUtil.buildNormalBinder().getJsonToList(checkStr,JdGoodsCheckDomain.class);
                if(null!=skuCheckDomains){
                    skuCheckDomainsR.addAll(skuCheckDomains);
                }
            }
            //分类缓存
            Map<String,String> inClasstreeCode=new HashMap<>();
            // inClasstreeCode maps a leaf category id to its name, and inClasstreePntree maps it
            // to its warehouse code. Only categories found by checkClasstree are cached. A
            // category created through saveClasstree is queried again the next time a goods uses
            // it.
            Map<String,String> inClasstreePntree=new HashMap<>();
            Map<String,String> skuDetailMap=new HashMap<>();
            skuDetailMap.put("token",tokenCode);
            //获取商品信息      新增
            for(JdGoodsCheckDomain rsSkuCheckDomain:skuCheckDomainsR){
                // Only saleState "1" goes on to the detail call.
                if(!rsSkuCheckDomain.getSaleState().equals("1")){  //商品不可售，筛选
                    continue;
                }
                String skuId=rsSkuCheckDomain.getSkuId();
                String skuDetail=null;
                // skuDetailMap is reused, and the sku parameter is replaced for each sellable sku.
                skuDetailMap.put("sku",skuId);
                skuDetail=getJdRemote(skuDetailUrl,skuDetailMap);
                if(null==skuDetail){
                    continue;
                }
                JdGoodsDomain rsGoodsDomain = (JdGoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(skuDetail,JdGoodsDomain.class);
                if(null==rsGoodsDomain){
                    continue;
                }
                //品牌
                String brandName = rsGoodsDomain.getBrand() == null ? rsGoodsDomain.getBrandName():rsGoodsDomain.getBrand();
                //防止入库里面有视频商品
                if((null!=rsGoodsDomain.getSkuType())&&(rsGoodsDomain.getSkuType().equals("vedio"))){
                    // Video skus are dropped before the existence check and before any brand or
                    // category work.
                    continue;
                }
                //验证是否存在该商品 存在不新增，不存在，新增
                if(checkGoodsNo(rsGoodsDomain.getSku())){
                    // checkGoodsNo also returns true when its lookup fails, so in that case the
                    // sku is skipped and not saved.
                    continue;
                }
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                //设置商品来源
                rsResourceGoodsDomain.setGoodsOrigin("15");
                //虚拟商品
                if(null!=rsGoodsDomain.getSkuType()){
                    // Any remaining non-null skuType, which cannot be video at this point, changes
                    // the origin from 15 to 16.
                    rsResourceGoodsDomain.setGoodsOrigin("16");
                }
                //品牌编码
                String brandCode = null;
                //品牌编码
                if(null!=brandMap){
                    // brandMap is null when the tenant has no brands or the query failed. Then
                    // nothing is cached, and every goods with a brand name calls saveBrand.
                    brandCode = (String)brandMap.get(brandName);
                }
                // A brand created here is put back into the page's map, so later goods with the
                // same name reuse the code instead of saving the brand again.
                if (null == brandCode && null != brandName) {
                    //品牌编码
                    brandCode = saveBrand(brandName);
                    if (null != brandMap) {
                        brandMap.put(brandName,brandCode);
                    }
                }
                //类目编码
                int last = rsGoodsDomain.getCategory().lastIndexOf(";");
                String lastClasstree =  rsGoodsDomain.getCategory().substring(last + 1);
                rsResourceGoodsDomain.setClasstreeCode(lastClasstree);
                //设置仓库编码
                rsResourceGoodsDomain.setPntreeCode(pntreeCode);
                // The lookup runs only while the cached field is blank. getPntreeCode can return
                // null, in which case the goods carries a null warehouse code.
                if (StringUtils.isBlank(pntreeCode)) {
                    rsResourceGoodsDomain.setPntreeCode(getPntreeCode());
                }
                rsResourceGoodsDomain.setPntreeName(PNTREE_NAME);
                if (!inClasstreeCode.containsKey(lastClasstree)) {  //没有缓存类目，缓存类目
                    RsClasstree rsClasstree = checkClasstree(lastClasstree);
                    if (null != rsClasstree) {
                        inClasstreeCode.put(lastClasstree, rsClasstree.getClasstreeName());
                        inClasstreePntree.put(lastClasstree, rsClasstree.getPntreeCode());
                        rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
                        // An existing category overrides the warehouse code set just above with
                        // the category's own warehouse.
                        rsResourceGoodsDomain.setPntreeCode(rsClasstree.getPntreeCode());
                    } else {
                        // The full path is sent so every level of the category is saved, and the
                        // name is read back by the last segment's id.
                        Map<String, Object> rMap = saveClasstree(rsGoodsDomain.getCategory());
                        // rMap maps every fetched category id to its name. It is null when no
                        // level could be fetched, and then the goods is saved without a category
                        // name. In this branch the warehouse code stays the one set above.
                        rsResourceGoodsDomain.setClasstreeName(null == rMap ? null : (String) rMap.get(lastClasstree));
                    }
                } else {
                    // A cached category takes both name and warehouse code from the maps without
                    // another internal query.
                    rsResourceGoodsDomain.setClasstreeName(inClasstreeCode.get(lastClasstree));
                    if (inClasstreePntree.containsKey(lastClasstree)) {
                        rsResourceGoodsDomain.setPntreeCode(inClasstreePntree.get(lastClasstree));
                    }
                }
                //设置品牌编码
                rsResourceGoodsDomain.setBrandCode(brandCode);
                //设置品牌名称
                rsResourceGoodsDomain.setBrandName(brandName);
                //设置商城编码
                rsResourceGoodsDomain.setMemberCode(getJdMemeberCode());
                //设置商城名称
                rsResourceGoodsDomain.setMemberName(getJdMemberName());
                //设置租户编码
                rsResourceGoodsDomain.setTenantCode(tenantCode);
                //设置商品名称
                rsResourceGoodsDomain.setGoodsName(rsGoodsDomain.getName());
                //商品图片库
                rsResourceGoodsDomain.setDataPic(rsGoodsDomain.getImagePath());
                //数据状态
                rsResourceGoodsDomain.setDataState(2);
                //数据操作状态
                rsResourceGoodsDomain.setDataOpbillstate(1);
                // Stock and price start at zero, and the sku below copies both values. Only
                // getPrice later writes real prices, and it does so on the sku.
                rsResourceGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                rsResourceGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                //设置商品编码
                rsResourceGoodsDomain.setGoodsNo(rsGoodsDomain.getSku());
                //商品类型，实物商品
                rsResourceGoodsDomain.setGoodsType("00");
                //商品附件信息
                rsResourceGoodsDomain.setRsGoodsFileDomainList(getGoodsFile(rsGoodsDomain.getSku()));
                // Each imported goods gets exactly one sku, and that sku uses the remote sku id as
                // both goods number and sku number.
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                //设置商品名称
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsName());
                //设置租户编码
                rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
                //设置商品数量
                rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                //设置商品编码
                rsSkuDomain.setGoodsNo(rsGoodsDomain.getSku());
                //设置商品条形码,isbn码优先，其次upc
                rsSkuDomain.setSkuBarcode((rsGoodsDomain).getISBN() == null ? (rsGoodsDomain).getUpc() : (rsGoodsDomain).getISBN());
                //设置商品价格
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                //设置sku编码
                rsSkuDomain.setSkuNo(rsGoodsDomain.getSku());
                // The image list is requested again for the sku, so each saved goods makes two
                // image calls with the same result shape.
                rsSkuDomain.setRsGoodsFileDomainList(getGoodsFile(rsGoodsDomain.getSku()));
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                Map<String, Object> goodsparamMap = new HashMap<>();
                // The domain is passed as a JSON string under the key rsResourceGoodsDomain. A
                // failed save is only logged, and the loop goes on to the next sku.
                goodsparamMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
                String resultGoods = null;
                try {
                    resultGoods = (String) getInternalRouter().inInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
                } catch (Exception e) {
                    logger.error("importJdGoods", e);
                }
            }
        }
    }

    //获取商品图片
    public List<RsGoodsFileDomain> getGoodsFile(String skuId) {
        // Returns null when the reply can't be parsed or has no list under the sku id. Otherwise
        // it returns one file domain per image, whose URL is IMG_ADDRESS_N1 followed by the
        // entry's path value. For example, the path "a/b.jpg" becomes the prefix plus "a/b.jpg".
        Map<String,String> poolMap=new HashMap<>();
        poolMap.put("token",tokenCode);
        poolMap.put("sku", skuId);
        String goodsFileStr = getJdRemote(goodsFileUrl,poolMap);
        Map<String,Object> fileMap = (Map<String,Object>)JsonUtil.buildNormalBinder().getJsonToMap(goodsFileStr,String.class,Object.class);
        if(null == fileMap) {
            return null;
        }
        // The image list in the response is keyed by the sku id itself.
        List<Map<String,Object>> listMap = (List<Map<String,Object>>)fileMap.get(skuId);
        if(null == listMap) {
            return null;
        }
        List<RsGoodsFileDomain> goodsFilesortDomains = new ArrayList<>();
        for(Map<String,Object> map : listMap) {
            RsGoodsFileDomain rsGoodsFilesortDomain = new RsGoodsFileDomain();
            rsGoodsFilesortDomain.setGoodsFileUrl(IMG_ADDRESS_N1 + map.get("path").toString());
            rsGoodsFilesortDomain.setTenantCode(tenantCode);
            goodsFilesortDomains.add(rsGoodsFilesortDomain);
        }
        return goodsFilesortDomains;
    }

    /**
     * 分页查询sku，按京东售价更新价格
     * @return 查询到的总数，无数据时为0
     */
    public int getPrice(Map<String, Object> mapR, int total, int rows) {
        // Runs the stored-sku page query described by mapR. Then, for each sku on that page, it
        // fetches the remote sell price and sends an update. The passed-in total is overwritten by
        // the query's total.
        Map<String, Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        // mapP is also reused for each update call below, so every update request still carries
        // this query under "map".
        String skuStr = (String) getInternalRouter().inInvoke(SKU_QUERY_API_CODE, mapP);
        List<RsSkuDomain> rsSkuDomains = null;
        try {
            SupQueryResult<RsSkuDomain> supQueryResult = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuStr, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return 0;
            }
            // getTotal is the count the query reports, and jdGoodsNprice uses the returned value
            // as the last page number for its loop.
            total = (int) supQueryResult.getTotal();
            rsSkuDomains = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuDomain.class);
        } catch (Exception e) {
            // A parse failure leaves rsSkuDomains null, so the check below returns 0 and the
            // caller's loop ends.
            logger.error(SYS_CODE + "importJdGoodsFile", e);
        }
        if (ListUtil.isEmpty(rsSkuDomains)) {
            return 0;
        }
        if (total == 0) {
            total = (total + rows - 1) / rows;
        }
        for (RsSkuDomain rsSkuDomain : rsSkuDomains) {
            Map<String,String> priceMap=new HashMap<>();
            priceMap.put("token",tokenCode);
            priceMap.put("sku", rsSkuDomain.getSkuNo());
            String priceStr = getJdRemote(priceUrl,priceMap);
            // A sku with no price reply or an empty list is skipped and keeps its stored prices.
            List<Map<String,Object>> mapList = (List<Map<String,Object>>)JsonUtil.buildNormalBinder().getJsonToList(priceStr, Map.class);
            if(ListUtil.isEmpty(mapList)){
                continue;
            }
            // Only the first price entry is used. jdPrice becomes the nprice and price becomes the
            // asprice.
            Map<String,Object> map = mapList.get(0);
            Double price = (Double) map.get("price");
            Double jdPrice = (Double) map.get("jdPrice");
            // BigDecimal.valueOf(Double) unboxes its argument, so each price entry needs both
            // fields present.
            rsSkuDomain.setPricesetNprice(BigDecimal.valueOf(jdPrice));
            rsSkuDomain.setPricesetAsprice(BigDecimal.valueOf(price));
            mapP.put("rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
            // The update's reply is not read, so a failed update does not stop the loop or change
            // the returned total.
            getInternalRouter().inInvoke(SKU_UPDATE_API_CODE, mapP);
        }
        return total;
    }

    //根据虚拟仓库获取仓库编码
    public String getPntreeCode(){
        // Looks up warehouses named PNTREE_NAME in the tenant and takes the first one. The code is
        // also stored in pntreeCode, so callers stop querying after one success. An empty or
        // failed query returns null and leaves the field blank, so the next caller queries again.
        Map<String,Object> mapR = new HashMap<>();
        //设置虚拟仓库为普通虚拟仓库
        mapR.put("pntreeName",PNTREE_NAME);
        mapR.put("tenantCode",tenantCode);
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(mapR));
        String pntreeStr = (String) getInternalRouter().inInvoke(PNTREE_QUERY_API_CODE, mapP);
        List<RsPntree> pntreeList=null;
        try{
            SupQueryResult<RsPntree> supQueryResult = (SupQueryResult<RsPntree>) JsonUtil.buildNormalBinder().getJsonToObject(pntreeStr, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList()) ) {
                return null;
            }
            pntreeList = (List<RsPntree>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsPntree.class);
        }catch (Exception e) {
            logger.error(SYS_CODE + "getPntreeCode", e);
        }
        if(ListUtil.isEmpty(pntreeList)){
            return null;
        }
        pntreeCode=pntreeList.get(0).getPntreeCode();
        return pntreeList.get(0).getPntreeCode();
    }
    //按分类路径逐级查询京东分类并新增
    public Map<String,Object> saveClasstree(String cid){
        // Fetches each id of the ';' path in order. A level with no reply is skipped, but a reply
        // that can't be parsed stops the walk and keeps only the levels fetched so far. For
        // "1;2;3" that is up to three getCategory calls. The method returns null when no level was
        // fetched, and otherwise the id-to-name map from saveClasstreeList.
        String[] cidSp = cid.split(";");
        List<JdCategorys> categorysList=new ArrayList<>();
        Map<String,String> poolMap=new HashMap<>();
        poolMap.put("token",tokenCode);
        for(int i=0;i<cidSp.length;i++){
            poolMap.put("cid",cidSp[i]);
            String classtreeStr = getJdRemote("/api/product/getCategory",poolMap);
            if(null ==classtreeStr){
                continue;
            }
            Map<String,Object> mapR = new HashMap<>();
            JdCategorys categorys = (JdCategorys)JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr,JdCategorys.class);
            if(null==categorys){
                break;
            }
            categorysList.add(categorys);
        }
        if(ListUtil.isEmpty(categorysList)){
            return null;
        }
        return saveClasstreeList(categorysList);
    }

    //新增分类
    public Map<String,Object> saveClasstreeList(List<JdCategorys> categorysList){
        // Builds one domain per fetched level and saves them all in one router call. The returned
        // catId-to-name map is built from the remote data, so it is returned whatever the save
        // reply was.
        Map<String,Object> mapM = new HashMap<>();
        List<RsClasstreeDomain> rsClasstreeDomainList = new ArrayList<>();
        for (JdCategorys categorys : categorysList) {
            RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
            rsClasstreeDomain.setClasstreeCode(categorys.getCatId());
            rsClasstreeDomain.setClasstreeName(categorys.getName());
            // A JD parent of "0" marks a top-level node and is stored as parent "-1".
            rsClasstreeDomain.setClasstreeParentcode("-1");
            if(!categorys.getParentId().equals("0")) {
                rsClasstreeDomain.setClasstreeParentcode(categorys.getParentId());
            }
            // Every level is stored with classtreeType 5 and the current tenant.
            rsClasstreeDomain.setClasstreeLast("1");
            // catClass "2" is stored as classtreeLast "0" and gets a warehouse code; every other
            // class is stored as "1" without one.
            if(categorys.getCatClass().equals("2")){
                rsClasstreeDomain.setClasstreeLast("0");
                rsClasstreeDomain.setPntreeCode(pntreeCode);
                if (StringUtils.isBlank(pntreeCode)) {
                    rsClasstreeDomain.setPntreeCode(getPntreeCode());
                }
            }
            rsClasstreeDomain.setClasstreeType("5");
            rsClasstreeDomain.setTenantCode(tenantCode);
            rsClasstreeDomainList.add(rsClasstreeDomain);
            // A later level with the same catId overwrites the earlier name in the returned map.
            mapM.put(categorys.getCatId(),categorys.getName());
        }
        Map<String,Object> mapR = new HashMap<>();
        mapR.put("rsClasstreeDomains", JsonUtil.buildNormalBinder().toJson(rsClasstreeDomainList));
        getInternalRouter().inInvoke(CLASSTREE_ADD_API_CODE, mapR);
        return mapM;
    }

    //根据sku编号判断是否存在商品
    public RsSku checkSkuNo(String no){
        // Queries skus with this number in the tenant and returns the first one. It returns null
        // when none match or when the call or parse throws.
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("skuNo",no);
        mapP.put("tenantCode", tenantCode);
        List<RsSku> skus =null;
        try {
            String skuStr = (String) getInternalRouter().inInvoke(SKU_CHECK_API_CODE, mapP);
            skus = (List<RsSku>) JsonUtil.buildNormalBinder().getJsonToList(skuStr, RsSku.class);
        } catch (Exception e) {
            logger.error("getJdMemberName", e);
        }
        if(null==skus || ListUtil.isEmpty(skus))
        {
            return null;
        }
        return skus.get(0);
    }

    //根据商品编号判断是否存在商品
    public boolean checkGoodsNo(String GoodsNo){
        // Returns false only when the lookup succeeds and yields an empty list. A found goods, a
        // thrown exception or a null parse result all return true, and getSkuDetail treats true as
        // already stored.
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("goodsNo",GoodsNo);
        mapP.put("tenantCode", tenantCode);
        List<RsResourceGoods> resourceGoods =null;
        try {
            String resourceStr = (String) getInternalRouter().inInvoke(RESOURCEGOODS_CHECK_API_CODE, mapP);
            resourceGoods = (List<RsResourceGoods>) JsonUtil.buildNormalBinder().getJsonToList(resourceStr, RsResourceGoods.class);
        } catch (Exception e) {
            logger.error("getJdMemberName", e);
        }
        if(null!=resourceGoods && ListUtil.isEmpty(resourceGoods))
        {
            return false;
        }
        return true;
    }

    //每100个skuId拼接为一组
    public List<String> groupListToStr(List<Integer> list){
        // Splits the ids into consecutive groups of at most 100 and keeps their order. An empty
        // list gives an empty result. toIndex is the group length, not an end index.
        List<String> re=new ArrayList<>();
        int listSize=list.size();
        int toIndex=100;
        for(int i=0;i<list.size();i+=100){
            // Only the final partial group is shortened. For 250 ids at i = 200, toIndex becomes
            // 50.
            if(i+100>listSize){
                toIndex=listSize-i;
            }
            // subList is a view of the caller's list, and the joined string is built from it at
            // once.
            List newList=list.subList(i,i+toIndex);
            String skuIds= Joiner.on(",").join(newList);
            re.add(skuIds);
        }
        return re;
    }

    //调用京东接口，返回result部分
    public String getJdRemote(String url ,Map<String,String> paramMap){
        // Posts paramMap as a form to the base URL plus the path, with both timeouts set to 10000.
        // An exception is printed and leaves json null. A null or unparseable reply makes the
        // method return null. Otherwise it re-serializes the reply's result field to JSON, which
        // each caller parses again into its own type.
        String json=null;
        try{
            json = WebUtils.doPost(JdConstants.getUrl() + url,paramMap, 10000, 10000,null);
        }catch (Exception e){
            e.printStackTrace();
        }
        Map<String,Object> map = (Map<String,Object>) JsonUtil.buildNormalBinder().getJsonToMap(json,String.class,Object.class);
        if(null == map){
            return null;
        }
        return JsonUtil.buildNormalBinder().toJson(map.get("result"));
    }

    //从配置中获取京东商城编码
    public String getJdMemeberCode() {
        // Reads the WFData scope flag setting of type JdMemberCode for the tenant and returns the
        // first row's info, or null when there is none. getSkuDetail calls this twice per goods,
        // once directly and once through getJdMemberName.
        Map<String,Object> map=new HashMap<>();
        map.put("flagSettingScope","WFData");
        map.put("flagSettingType","JdMemberCode");
        map.put("tenantCode", tenantCode);
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String ddSettings = (String) getInternalRouter().inInvoke(DDSETTING_QUERY_API_CODE, mapP);
        List<DdFalgSetting> ddFalgSettings=null;
        try{
            SupQueryResult<DdFalgSetting> supQueryResult = (SupQueryResult<DdFalgSetting>) JsonUtil.buildNormalBinder().getJsonToObject(ddSettings, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows()) ) {
                return null;
            }
            ddFalgSettings = (List<DdFalgSetting>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), DdFalgSetting.class);
        }catch (Exception e) {
            logger.error(SYS_CODE + "getJdMemeberCode", e);
        }
        if(ListUtil.isEmpty(ddFalgSettings))
        {
            return null;
        }
        return ddFalgSettings.get(0).getFlagSettingInfo();
    }

    //根据商城编号获取商城名称
    public String getJdMemberName() {
        Map<String,Object> mapP = new HashMap<>();
        // The member code comes from a fresh setting query. If that query returns null, the user
        // lookup still runs with a null userinfoCode.
        mapP.put("userinfoCode",getJdMemeberCode());
        mapP.put("tenantCode", tenantCode);
        UmUserinfo umUserinfo=null;
        try {
            String userinfoStr = (String) getInternalRouter().inInvoke(USER_QUERY_API_CODE, mapP);
            umUserinfo = (UmUserinfo) JsonUtil.buildNormalBinder().getJsonToObject(userinfoStr, UmUserinfo.class);
        } catch (Exception e) {
            logger.error("getJdMemberName", e);
        }
        if(null==umUserinfo)
        {
            return null;
        }
        return umUserinfo.getUserinfoCompname();
    }

    //根据名称查询，存在返回品牌编号，不存在新增，返回编号
    public String saveBrand(String brandName){
        // Looks up the brand by name first and returns its code when that code is not blank.
        // Otherwise it saves a new brand and returns the save call's reply string as the code.
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("tenantCode", tenantCode);
        mapP.put("brandName",brandName);
        String brandStr = (String)getInternalRouter().inInvoke(BRAND_GET_API_CODE, mapP);
        RsBrand rsBrand = (RsBrand) JsonUtil.buildNormalBinder().getJsonToObject(brandStr,RsBrand.class);
        if(null != rsBrand && StringUtils.isNotBlank(rsBrand.getBrandCode())){
            return rsBrand.getBrandCode();
        }
        RsBrandDomain rsBrandDomain = new RsBrandDomain();
        rsBrandDomain.setBrandName(brandName);
        rsBrandDomain.setTenantCode(tenantCode);
        Map<String,Object> map = new HashMap<>();
        map.put("rsBrandDomain", JsonUtil.buildNormalBinder().toJson(rsBrandDomain));
        return  (String)getInternalRouter().inInvoke(BRAND_ADD_API_CODE, map);
    }

    //获取品牌map
    public Map<String,Object> getBrandAll(){
        // Queries the tenant's brands and maps each brand name to its code. When two brands share
        // a name, the later one wins. It returns null when the query is empty or fails.
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String brands = (String) getInternalRouter().inInvoke(BRAND_QUERY_API_CODE, mapP);
        List<RsBrand> brandList=null;
        try{
            SupQueryResult<RsBrand> supQueryResult = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brands, SupQueryResult.class);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getRows()) ) {
                return null;
            }
            brandList = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getRows()), RsBrand.class);
        }catch (Exception e) {
            logger.error(SYS_CODE + "getJdMemeberCode", e);
        }
        if(ListUtil.isEmpty(brandList)){
            return null;
        }
        Map<String,Object> mapRes=new HashMap<>();
        for(RsBrand rsBrand:brandList){
            mapRes.put(rsBrand.getBrandName(),rsBrand.getBrandCode());
        }
        return mapRes;
    }

    //分类树查询
    public RsClasstree checkClasstree(String classtreeCode){
        // Returns the tenant's category with this code, or null when the reply parses to nothing.
        // This method has no try block, so exceptions from the router call pass up through
        // getSkuDetail to importJdGoods.
        Map<String,Object> map1 = new HashMap<>();
        map1.put("tenantCode",tenantCode);
        map1.put("classtreeCode",classtreeCode);
        Map<String,Object> mapP = new HashMap<>();
        mapP.put("map", JsonUtil.buildNormalBinder().toJson(map1));
        RsClasstree rsClasstree =null;
        String classtreeStr = (String)getInternalRouter().inInvoke(CLASSTREE_QUERY_API_CODE, mapP);
        rsClasstree = (RsClasstree) JsonUtil.buildNormalBinder().getJsonToObject(classtreeStr, RsClasstree.class);
        return rsClasstree;
    }

}
