/*
 * Sets one stock figure on every goods record of a member by paging through the resource-goods
 * query and sending each updated record back through the internal router. run reuses a single
 * filter map that fetchDataByPage stamps with page and rows, and passes each non-empty page to
 * processData. updateGoodsStock then re-queries each goods, sets goods and SKU stock, and sends
 * one update per returned record.
 */
package com.talvibex.laser.service.ext.data.cyy.service.thread;

import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.data.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.data.domain.RsSkuDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateSupplierAllGoodsStockRunnableImpl extends BaseServiceImpl implements Runnable{
    private static final String SYS_CODE = "DataCyyYouXiangServiceImpl";
    /**
     * run keeps paging only while a page comes back with exactly this many records.
     */
    private static Integer PAGE_SIZE = 500;
    private String userinfoCode;
    private String goodsSupplynum;
    private InternalRouter internalRouter;

    public UpdateSupplierAllGoodsStockRunnableImpl(String userinfoCode, String goodsSupplynum, InternalRouter internalRouter) {
        this.userinfoCode = userinfoCode;
        this.goodsSupplynum = goodsSupplynum;
        this.internalRouter = internalRouter;
    }

    /*
    更新供应商所有商品库存
     */
    @Override
    public void run() {
        Map<String, Object> param =getQueryMapParam("memberCode,children", new Object[]{userinfoCode, true});
        int pageNumber = 1;
        QueryResult<RsResourceGoodsReDomain> dataList;
        // For example, with 1,203 matching goods pages 1 and 2 return 500 each and the loop
        // continues, then page 3 returns 203 and the loop ends. With exactly 1,000, a third
        // request comes back empty and ends the loop.
        do {
            try {
                dataList = fetchDataByPage(pageNumber, PAGE_SIZE,param);
                // An empty page does not advance pageNumber, but its size differs from PAGE_SIZE,
                // so the loop ends anyway.
                if (dataList != null && ListUtil.isNotEmpty(dataList.getList())){
                    processData(dataList.getList());
                    pageNumber++;
                }
            } catch (Exception e) {
                // Any failure, including a non-numeric goodsSupplynum, is rethrown unchecked and
                // stops the remaining pages.
                throw new RuntimeException(e);
            }
            // 当dataList为null或datalist数量小于PAGE_SIZE时，循环结束
        } while (dataList != null && dataList.getList() !=null &&  dataList.getList().size() == PAGE_SIZE);
    }

    private void processData(List<RsResourceGoodsReDomain> rsResourceGoodsReDomains) throws Exception {
        logger.error(SYS_CODE+".processData.rsResourceGoodsReDomains",rsResourceGoodsReDomains.size());
        // goodsSupplynum must parse as a decimal. Goods with no SKUs are skipped.
        BigDecimal goodsNum = new BigDecimal(goodsSupplynum);

        for(RsResourceGoodsReDomain rsResourceGoodsReDomain: rsResourceGoodsReDomains){
            if (ListUtil.isNotEmpty( rsResourceGoodsReDomain.getRsSkuDomainList())){
                // With one SKU, the goods and its SKU both get the full amount. With several, the
                // goods-level amount is the total divided by the SKU count, rounded down at the
                // total's scale, while each SKU still gets the full total. For example, 100 over 3
                // SKUs gives 33 for the goods and 100 per SKU.
                if(rsResourceGoodsReDomain.getRsSkuDomainList().size()==1){
                    // 更新商品库存
                    updateGoodsStock(rsResourceGoodsReDomain,goodsNum,goodsNum);
                }else {
                    // 更新商品库存
                    updateGoodsStock(rsResourceGoodsReDomain,goodsNum.divide(new BigDecimal(rsResourceGoodsReDomain.getRsSkuDomainList().size()), RoundingMode.DOWN),goodsNum);
                }
            }
        }

    }

    /**
     * The records sent back come from this fresh query by memberCcode and goodsNo, not from the
     * paged copy. Every match is updated and sent, and the router's replies are discarded.
     */
    private void updateGoodsStock(RsResourceGoodsReDomain rsResourceGoodsReDomain,BigDecimal spuGoodsNum,BigDecimal skuGoodsNum) {
        Map<String, Object> param = getQueryMapParam("memberCcode,goodsNo,children", new Object[]{rsResourceGoodsReDomain.getMemberCcode(), rsResourceGoodsReDomain.getGoodsNo(), true});
        //根据goodsNo只对spu进行查
        QueryResult<RsResourceGoodsReDomain>  queryResourceGoodsPage = queryResourceGoodsPage(param);
        logger.error(SYS_CODE+".updateGoodsStock.queryResourceGoodsPage",queryResourceGoodsPage.getTotal());
        if(   null !=queryResourceGoodsPage && ListUtil.isNotEmpty( queryResourceGoodsPage.getList())){
            for(RsResourceGoodsReDomain resourceGoodsReDomain : queryResourceGoodsPage.getList()){
                resourceGoodsReDomain.setGoodsNum(spuGoodsNum);
                resourceGoodsReDomain.setGoodsSupplynum(spuGoodsNum);
                if (ListUtil.isNotEmpty( resourceGoodsReDomain.getRsSkuDomainList())){
                    // 商品下多个sku
                    for (RsSkuDomain rsSkuDomain:resourceGoodsReDomain.getRsSkuDomainList()){
                        rsSkuDomain.setGoodsNum(skuGoodsNum);
                        rsSkuDomain.setGoodsSupplynum(skuGoodsNum);
                    }
                }
                logger.error(SYS_CODE+".updateGoodsStock.resourceGoodsReDomain", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomain));
                sendUpdateResourceGoods(resourceGoodsReDomain);
            }
        }
    }




    /**
     * The whole record goes as a JSON string under key rsResourceGoodsDomain.
     */
    protected String sendUpdateResourceGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        String apiCode = "rs.resource.sendUpdateResourceGoods";
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
        return (String) internalRouter.inInvoke(apiCode, paramMap);
    }

    /**
     * page and rows are written into the caller's map in place, so run's single map carries the
     * current page number, starting at 1.
     */
    public QueryResult<RsResourceGoodsReDomain> fetchDataByPage(int pageNumber, int pageSize , Map<String,Object> rsParam) throws Exception{
        rsParam.put("page",pageNumber);
        rsParam.put("rows",pageSize);
        return queryResourceGoodsPage( rsParam);

    }

    private QueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> params = new HashMap<String, Object>(1);
        params.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String contractStr = (String) internalRouter.inInvoke(apiCode, params);
        QueryResult<RsResourceGoodsReDomain> refundQuery = (QueryResult<RsResourceGoodsReDomain>) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, QueryResult.class);
        // Parsing with QueryResult.class carries no element type, so the list is serialized again
        // and parsed as RsResourceGoodsReDomain to give typed elements.
        List<RsResourceGoodsReDomain> refundDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(refundQuery.getList()), RsResourceGoodsReDomain.class);
        refundQuery.setList(refundDomainList);
        return refundQuery;
    }
}
