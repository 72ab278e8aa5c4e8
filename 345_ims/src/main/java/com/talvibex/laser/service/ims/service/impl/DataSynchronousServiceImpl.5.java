package com.talvibex.laser.service.ims.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ims.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.domain.RsSkuDomain;
import com.talvibex.laser.service.ims.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ims.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.sap.entity.ColorEntity;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.entity.Mvgr1Entity;
import com.talvibex.laser.service.ims.sap.entity.PldzEntity;
import com.talvibex.laser.service.ims.sap.entity.SizeEntity;
import com.talvibex.laser.service.ims.sap.entity.UnitEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    /**
     * Static and never assigned in this class, so assemblyGoods reads whatever was set elsewhere
     * and fails on null if nothing was.
     */
    private static JsonEntity jsonEntity = null;

    //大品类分类编码，按外部编码缓存
    private static Map<String, String> classTreeContainer = new Hashtable<>();

    //小品类分类编码，按外部编码缓存
    private static Map<String, String> class3TreeContainer = new Hashtable<>();

    /**
     * Instance-level buffer shared across calls; assemblyGoods fills it and clears it at the end,
     * so two calls running at once on the same instance would mix their goods.
     */
    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList<>();

    /**
     * 校验大中小三级分类树，不存在则新建，并缓存分类编码
     */
    private void saveClasstree(JsonEntity jsonEntity, ImsEntity ims,String memberCode) throws InterruptedException {

        // The whole tree for the tenant and the member's channel is loaded once and filtered in
        // memory for each level below.
        List<RsClasstreeReDomain> rsClasstreeReDomains = queryClasstreePage("2022012800000001", memberCode, queryChannelPage(memberCode,"2022012800000001").getChannelCode());

        if(!CollectionUtils.isEmpty(rsClasstreeReDomains)){
            // A top-level node is one with parent code "-1" and an external code equal to field3.
            List<RsClasstreeReDomain> collect = rsClasstreeReDomains.stream()
                    .filter(Objects::nonNull)
                    .filter(ele -> ele.getClasstreeEocode() != null && "-1".equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField3()))
                    .collect(Collectors.toList());
            // 如果大品类不存在新建一条
            if(CollectionUtils.isEmpty(collect)){
                // The three levels are created top-down because each call needs the code of the
                // level above as its parent.
                String lclsSaveCode = structureClasstreeInfo(1, ims, jsonEntity, null, memberCode);
                String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, lclsSaveCode, memberCode);
                String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
                // The caches are keyed by external code: field3 for the top level, field4 for the
                // lowest; the middle level is never cached.
                classTreeContainer.put(ims.getField3(), lclsSaveCode);
                class3TreeContainer.put(ims.getField4(), sclsSaveCode);
            }else {
                RsClasstreeReDomain reDomain = collect.get(0);
                String classtreeCode = reDomain.getClasstreeCode();
                // The middle level is searched only under the matched top node, by external code
                // field5, so the same code under another parent does not count.
                List<RsClasstreeReDomain> middleCollect = rsClasstreeReDomains.stream()
                        .filter(Objects::nonNull)
                        .filter(ele -> ele.getClasstreeEocode() != null && classtreeCode.equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField5()))
                        .collect(Collectors.toList());

                // 如果中品类不存在新建一条
                if(CollectionUtils.isEmpty(middleCollect)){
                    String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, classtreeCode, memberCode);
                    // 小品类挂在新建的中品类下
                    String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
                    class3TreeContainer.put(ims.getField4(), sclsSaveCode);
                }else {
                    RsClasstreeReDomain reDomain2 = middleCollect.get(0);
                    String classtreeCode2 = reDomain2.getClasstreeCode();

                    List<RsClasstreeReDomain> minCollect = rsClasstreeReDomains.stream()
                            .filter(Objects::nonNull)
                            .filter(ele -> ele.getClasstreeEocode() != null && classtreeCode2.equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField4()))
                            .collect(Collectors.toList());
                    // 如果小品类不存在新建一条
                    if(CollectionUtils.isEmpty(minCollect)){
                        String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, classtreeCode2, memberCode);
                        class3TreeContainer.put(ims.getField4(), sclsSaveCode);
                    }else {
                        class3TreeContainer.put(ims.getField4(), minCollect.get(0).getClasstreeCode());
                    }
                }
                // The top-level code is cached in every branch where a top node already existed,
                // whether or not lower levels had to be created.
                classTreeContainer.put(ims.getField3(), reDomain.getClasstreeCode());
            }
        }else {
            // 没有分类树时三级分类全部新建
            String lclsSaveCode = structureClasstreeInfo(1, ims, jsonEntity, null, memberCode);
            String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, lclsSaveCode, memberCode);
            String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
            classTreeContainer.put(ims.getField3(), lclsSaveCode);
            class3TreeContainer.put(ims.getField4(), sclsSaveCode);
        }
    }


    public List<RsResourceGoodsReDomain> queryResourceGoodsPage(String memberCode){

        // Pages are read 10 rows at a time; the first page also gives the total used to count the
        // remaining pages.
        int page = 1;

        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("memberCode", memberCode);
        map.put("page", page);
        map.put("rows", 10);

        logger.info("查询商品参数：{}", JsonUtil.buildNonDefaultBinder().toJson(map));

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", pmap, RsResourceGoodsReDomain.class);

        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = queryResutl.getList();

        logger.info("查询出的商品数据：{}", JsonUtil.buildNonDefaultBinder().toJson(resourceGoodsReDomainList));

        long total = queryResutl.getTotal();

        if(!CollectionUtils.isEmpty(resourceGoodsReDomainList)){
            // With 10 rows or fewer the first page already holds everything, so no further query
            // is made.
            if(total > 10){
                // 总页数，不足一页的余数也算一页
                long totalNum = (total + 9) / 10;

                logger.info("总数量：{}", JsonUtil.buildNonDefaultBinder().toJson(totalNum));

                // Pages 2 through totalNum are fetched in order; for example, a total of 25 gives
                // 3 pages, so pages 2 and 3 follow.
                while (totalNum > page){
                    page++;

                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("validFlag", true);
                    map1.put("goodsOrigin", "0");
                    map1.put("goodsType", "00");
                    map1.put("fuzzy", "true");
                    map1.put("memberCode", memberCode);
                    map1.put("page", page);
                    map1.put("rows", 10);

                    Map<String, Object> pmap1 = new HashMap<String, Object>();
                    pmap1.put("map", JsonUtil.buildNormalBinder().toJson(map1));

                    QueryResult<RsResourceGoodsReDomain> resutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage",pmap1, RsResourceGoodsReDomain.class);

                    List<RsResourceGoodsReDomain> list = resutl.getList();
                    logger.info(page+"查询出的数据：{}", JsonUtil.buildNonDefaultBinder().toJson(list));
                    // An empty later page is skipped rather than ending the loop, so all counted
                    // pages are still requested.
                    if(!CollectionUtils.isEmpty(list)){
                        resourceGoodsReDomainList.addAll(list);
                    }
                }
            }
        }

        // Returns the first page's list with later pages appended; it may be null if the service
        // gave a null list.
        return resourceGoodsReDomainList;
    }

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(String memberCode,String goodsEcode){

        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("memberCode", memberCode);
        map.put("goodsNo",goodsEcode);
        map.put("page", 1);
        // The very large row count fetches every goods row for this number in a single page.
        map.put("rows", 1000000000);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        SupQueryResult<RsResourceGoodsReDomain> listQueryResult = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", pmap, RsResourceGoodsReDomain.class);

        return listQueryResult;
    }

    public SupQueryResult<RsResourceGoodsReDomain> getResourceGoodsTime(){

        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("page", 1);
        // Only one row is requested, so the result mostly serves for its total or first record.
        map.put("rows", 1);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        SupQueryResult<RsResourceGoodsReDomain> listQueryResult = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage",pmap, RsResourceGoodsReDomain.class);

        return listQueryResult;
    }

    /**
     * 组装商品参数，已有商品则修改，没有则新建
     */
    public void assemblyGoods(String memberCode,List<ImsEntity> imsList) throws InterruptedException {

        //1.取同步数据中的基础资料
        List<UnitEntity> unit = jsonEntity.getUNIT();

        List<Mvgr1Entity> mvgr1 = jsonEntity.getMVGR1();

        List<ColorEntity> color = jsonEntity.getCOLOR();

        List<SizeEntity> size = jsonEntity.getSIZE();

        List<PldzEntity> pldz = jsonEntity.getPLDZ();

        //2.查询规格组
        Map<String, Object> map = new HashMap();
        map.put("memberCode",memberCode);
        map.put("tenantCode","2022012800000001");
        map.put("fuzzy",true);
        List<RsSpecGroupDomain> rsSpecGroupDomain = querySpecGroup(map);
        log.info("获取规格组：{}", JsonUtil.buildNonEmptyBinder().toJson(rsSpecGroupDomain));

        // 3.查询分类树，准备商品参数
        List<RsClasstreeReDomain> rsClasstreeReDomains = queryClasstreePage("2022012800000001", memberCode,queryChannelPage(memberCode,"2022012800000001").getChannelCode());

        for (ImsEntity imsEntity : imsList) {
            // Goods for which no parameters could be built come back null and are dropped before
            // saving.
            RsResourceGoodsReDomain resourceGoodsParam = getResourceGoodsParam(mvgr1,unit,color,size,imsEntity,memberCode,rsSpecGroupDomain,rsClasstreeReDomains,pldz);
            log.info("保存的商品参数：{}", JsonUtil.buildNormalBinder().toJson(resourceGoodsParam));
            if(!Objects.isNull(resourceGoodsParam)) arr.add(resourceGoodsParam);
        }
        if(!CollectionUtils.isEmpty(arr)){
            for (RsResourceGoodsReDomain resourceGoodsReDomain : arr){

                // Existing goods are looked up by their external code; any match is updated,
                // otherwise a new item is saved.
                SupQueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResult = queryResourceGoodsPage(memberCode, resourceGoodsReDomain.getGoodsEocode());

                List<RsResourceGoodsReDomain> selectGoods = resourceGoodsReDomainSupQueryResult.getList();

                logger.info("是否有商品数据：{}", JsonUtil.buildNonDefaultBinder().toJson(selectGoods));

                if(!CollectionUtils.isEmpty(selectGoods)){

                    // Every match is updated, so several stored goods with the same number all
                    // receive the same sync data.
                    for (RsResourceGoodsReDomain newResourceGoodsReDomain : selectGoods){

                        // The full record is reloaded by id because the page query may not carry
                        // the SKU, spec and property lists that the merge relies on.
                        RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoods(newResourceGoodsReDomain.getGoodsId().intValue());

                        logger.info("查询的商品数据为：{}", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomain));

                        RsResourceGoodsReDomain goodsData = getGoodsData(resourceGoodsReDomain, rsResourceGoodsReDomain);

                        logger.info("修改的商品数据为：{}", JsonUtil.buildNonDefaultBinder().toJson(goodsData));

                        updateGoods(goodsData);
                    }
                }else{
                    log.info("保存的商品参数：{}", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomain));

                    sendSaveResourceGoods(resourceGoodsReDomain);
                }
            }
        }
        // Clearing here keeps goods from one run from being saved again on the next; an exception
        // earlier skips this and leaves them in the buffer.
        arr.clear();
    }


    private RsResourceGoodsReDomain getResourceGoods(Integer id) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The id is sent as a JSON string, as the router call expects.
        pmap.put("goodsId", JsonUtil.buildNonDefaultBinder().toJson(id));

        Object o1 = getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoods", pmap);

        return (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) o1, RsResourceGoodsReDomain.class);

    }

    private RsResourceGoodsReDomain getGoodsData(RsResourceGoodsReDomain resourceGoodsParam, RsResourceGoodsReDomain newGoods) {

        List<RsSkuDomain> rsSkuDomainList = resourceGoodsParam.getRsSkuDomainList();

        if(!CollectionUtils.isEmpty(rsSkuDomainList)){
            List<RsSkuDomain> oldRsSkuDomainList = newGoods.getRsSkuDomainList();
            if(CollectionUtils.isEmpty(oldRsSkuDomainList)) oldRsSkuDomainList = new ArrayList<>();
            for (RsSkuDomain skuDomain : rsSkuDomainList) {
                if(!CollectionUtils.isEmpty(oldRsSkuDomainList)){
                   // Matching is by SKU number only; a stored SKU whose number is null would throw
                   // here, since equals is called on the stored side.
                   List<RsSkuDomain> collect = oldRsSkuDomainList.stream()
                            .filter(old1 -> old1.getSkuNo().equals(skuDomain.getSkuNo()))
                            .collect(Collectors.toList());
                   // Incoming SKUs with a number not yet stored are appended, so after this loop
                   // the list holds every stored SKU plus the new ones and nothing is removed.
                   if(CollectionUtils.isEmpty(collect)) oldRsSkuDomainList.add(skuDomain);
                }else {
                    oldRsSkuDomainList.add(skuDomain);
                }
            }
            // This second pass also visits SKUs that were just appended, where old and incoming
            // are the same object, so the fills below copy a value onto itself.
            for (RsSkuDomain skuDomain : rsSkuDomainList) {
                if(!CollectionUtils.isEmpty(oldRsSkuDomainList)){
                    for (RsSkuDomain old : oldRsSkuDomainList){
                        if(old.getSkuNo().equals(skuDomain.getSkuNo())){
                            String goodsWeightstr = old.getGoodsWeightstr();
                            BigDecimal pricesetMakeprice = old.getPricesetMakeprice();
                            BigDecimal pricesetNprice = old.getPricesetNprice();
                            if(StringUtils.isBlank(goodsWeightstr)) old.setGoodsWeightstr(skuDomain.getGoodsWeightstr());
                            // Only an empty or zero price on the stored SKU is overwritten, so a
                            // price already kept in the system survives a resync; a positive
                            // stored price is left as is.
                            if(pricesetMakeprice == null || (pricesetMakeprice.compareTo(new BigDecimal("0")) == 0))  old.setPricesetMakeprice(skuDomain.getPricesetMakeprice());
                            // The sale price falls back to the incoming make price, not to an
                            // incoming sale price, and only when the stored sale price is null or
                            // zero.
                            if(pricesetNprice == null || (pricesetNprice.compareTo(new BigDecimal("0")) == 0))  old.setPricesetNprice(skuDomain.getPricesetMakeprice());
                        }
                    }
                }
            }
            // The merged list replaces the stored one only when the sync data brought SKUs; with
            // none, the stored SKUs are kept untouched.
            newGoods.setRsSkuDomainList(oldRsSkuDomainList);
        }

        List<RsSpecValueDomain> rsSpecValueDomainList = resourceGoodsParam.getRsSpecValueDomainList();
        // Spec and property values are replaced wholesale, but only when the incoming list is
        // non-empty, so an empty sync never wipes them.
        if(!CollectionUtils.isEmpty(rsSpecValueDomainList)) newGoods.setRsSpecValueDomainList(rsSpecValueDomainList);
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = resourceGoodsParam.getRsPropertiesValueDomainList();
        if(!CollectionUtils.isEmpty(rsPropertiesValueDomainList)) newGoods.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);

        newGoods.setGoodsProperty3(resourceGoodsParam.getGoodsProperty3());
        newGoods.setGoodsProperty4(resourceGoodsParam.getGoodsProperty4());
        newGoods.setGoodsProperty5(resourceGoodsParam.getGoodsProperty5());
        newGoods.setBrandCode(resourceGoodsParam.getBrandCode());
        newGoods.setBrandName(resourceGoodsParam.getBrandName());
        newGoods.setGoodsProperty1(resourceGoodsParam.getGoodsProperty1());
        newGoods.setGoodsProperty2(resourceGoodsParam.getGoodsProperty2());
        newGoods.setGoodsSpec(resourceGoodsParam.getGoodsSpec());
        newGoods.setPartsnameWeightunit(resourceGoodsParam.getPartsnameWeightunit());
        newGoods.setPricesetMakeprice(resourceGoodsParam.getPricesetMakeprice());
        // Like the SKU prices, the goods-level sale price is filled from the make price only when
        // it is null or zero, while the make price itself is always replaced.
        if(newGoods.getPricesetNprice() == null || newGoods.getPricesetNprice().compareTo(new BigDecimal("0")) == 0) newGoods.setPricesetNprice(resourceGoodsParam.getPricesetMakeprice());
        newGoods.setPntreeCode(resourceGoodsParam.getPntreeCode());
        newGoods.setPntreeName(resourceGoodsParam.getPntreeName());
        newGoods.setClasstreeCode(resourceGoodsParam.getClasstreeCode());
        newGoods.setClasstreeName(resourceGoodsParam.getClasstreeName());
        // Data state and bill state are cleared so the update call does not carry the stored
        // workflow state back unchanged.
        newGoods.setGoodsEdit(true);
        newGoods.setDataState(null);
        newGoods.setDataOpbillstate(null);


        return newGoods;
    }

    private void updateGoods(RsResourceGoodsReDomain newGoods) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(newGoods));
        Object o1 = getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", pmap);
        logger.info(JsonUtil.buildNonDefaultBinder().toJson(o1));
    }
}
