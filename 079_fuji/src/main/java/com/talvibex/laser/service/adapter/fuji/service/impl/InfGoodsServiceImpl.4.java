package com.talvibex.laser.service.adapter.fuji.service.impl;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.adapter.fuji.model.DisChannel;
import com.talvibex.laser.service.adapter.fuji.model.DisDgmcnum;
import com.talvibex.laser.service.adapter.fuji.model.DisDgmcnumlist;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.adapter.fuji.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService{

    private String fujiMomAndChildGoodsKey = "";


    @Override
    public void insertMomtherAndChild(String pageNo, String pageSize, String tenantCode) {
        boolean flag = false;
        // If any of the three arguments is blank, all three are replaced by fixed defaults (page
        // 0, size 50 and a fixed tenant), and the run becomes a full resync. In that case flag
        // causes each shop's stored sync time to be deleted before querying.
        if(StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.intoParam","入参为空！！！pageNo:"+pageNo+",pageSize:"+pageSize+",tenantCode:"+tenantCode);
            pageNo = "0";
            pageSize = "50";
            tenantCode = "2019071800001392";
            flag = true;
        }

        // SimpleDateFormat is not thread-safe, which is why a new instance is created for each
        // call rather than shared. The same pattern is used both to parse and to write the stored
        // sync time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String requestUrl = "";
        String key = "";
        // The request URL and the online-shop setting are both read from the "DdFalgSetting-key"
        // map, using keys of the form tenantCode-SSURL-requestUrl and tenantCode-SSURL-onLineShop.
        if(StringUtils.isNotBlank(tenantCode)){
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key",key);
        }
        if(StringUtils.isBlank(requestUrl)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
            return;
        }

        String onLineShop = "";
        if(StringUtils.isNotBlank(tenantCode)){
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("onLineShop");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key",onLineShopKey);
        }
        List<UmUserinfo> umUserinfoList = getOnlineShop(onLineShop,tenantCode);
        if(ListUtil.isEmpty(umUserinfoList)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.umUserinfoList","没有门店umUserinfoList:"+umUserinfoList.size());
            return;
        }

        List<String> listAllError = new ArrayList<>();
        boolean shopchannel = false;
        for(int i =0; i < umUserinfoList.size(); i++){
            UmUserinfo umUserinfo = umUserinfoList.get(i);
            // Paging restarts from the given pageNo for each shop. pn increases by one per
            // non-empty page, and the same size is used throughout.
            Integer pn = Integer.valueOf(pageNo);
            Integer ps = Integer.valueOf(pageSize);

            // The key is rebuilt per shop from the shop's ocode. It holds the last successful sync
            // time in "yyyy/MM/dd HH:mm:ss" form, read through getRemot and written through set.
            fujiMomAndChildGoodsKey = umUserinfo.getUserinfoOcode()+"StockKey";

            // On a defaulted run the shop's stored sync time is removed, so lasttime is blank and
            // the query carries no time filter.
            if(flag == true){
                DisUtil.del(fujiMomAndChildGoodsKey);
            }

            String lasttime = DisUtil.getRemot(fujiMomAndChildGoodsKey);
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.start","同步该"+umUserinfo.getUserinfoOcode()+"-"+umUserinfo.getUserinfoCompname()+"门店开始，同步从上次时间为:"+lasttime);
            if(StringUtils.isNotBlank(lasttime)){
                try {
                    // query from two minutes before the last recorded sync time
                    Date dateTime = sdf.parse(lasttime);
                    dateTime.setTime(dateTime.getTime()-2*60*1000);
                    lasttime = sdf.format(dateTime);
                }catch (Exception e){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertShopstockByPage.time.e","时间计算异常！！！lasttime:"+lasttime);
                    return;
                }
            }


            // Shops without a resolvable channel are skipped with continue. Their sync time is not
            // touched.
            DisChannel disChannel = getChannelCodeByshopId(umUserinfo.getUserinfoOcode(),tenantCode);
            if(disChannel == null){
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.getChannelCodeByshopId","获取门店渠道为空！！！disChannel："+disChannel+",Shopid:"+umUserinfo.getUserinfoOcode()+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
                continue;
            }
            int count = 0;
            List<String> listError = new ArrayList<>();
            while (true){

                // This is measured per page and covers the HTTP call plus all processing of that
                // page's rows.
                long requestTime = System.currentTimeMillis();
                ViewChangeunitgoods viewChangeunitgoods = new ViewChangeunitgoods();
                viewChangeunitgoods.setShopid(umUserinfo.getUserinfoOcode());
                viewChangeunitgoods.setPageNo(pn.toString());
                viewChangeunitgoods.setPageSize(ps.toString());
                viewChangeunitgoods.setQueryTime(lasttime);

                String requestJson = JsonUtil.buildNonNullBinder().toJson(viewChangeunitgoods);
                String jsonResult = null;
                try {
                    jsonResult = HttpRequestUtiles.httpPost("/qj/queryChildGoodsInfo", requestJson, requestUrl);

                    if (StringUtils.isBlank(jsonResult)) {
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryChildGoodsInfo", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryChildGoodsInfo");
                        // A blank or failed response, a non-"S" resCode, a missing dataStr, or any
                        // exception from the internal router ends the entire method with return,
                        // not just the current shop. Remaining shops are not synced, and the
                        // current shop's sync time is left unchanged.
                        return;
                    }
                }catch (Exception e){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryChildGoodsInfo.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryChildGoodsInfo");
                    return;
                }


                long responseTime = System.currentTimeMillis();
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.time", "===========请求的时间:"+(responseTime-requestTime));

                Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
                // The upstream reply is expected to be a JSON object with resCode "S" on success
                // and the page's rows as a JSON string under dataStr.
                if (!"S".equals(mapResult.get("resCode"))) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryCategoryByPage.resCode", "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryCategoryByPage"+",响应结果:" + jsonResult);
                    return;
                }

                Object dataStr = mapResult.get("dataStr");
                if (dataStr == null) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryCategoryByPage.dataStr", "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryCategoryByPage"+",响应结果:" + jsonResult);
                    return;
                }
                List<ViewChangeunitgoods> viewChangeunitgoodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), ViewChangeunitgoods.class);
                if(ListUtil.isEmpty(viewChangeunitgoodsList)){

                    String goodsTimeRemot = DisUtil.getRemot(fujiMomAndChildGoodsKey);
                    if(StringUtils.isBlank(goodsTimeRemot)){
                        // When the stock key holds no timestamp yet, it is seeded with the current
                        // time even if this run had failures, so the next run starts incrementally
                        // instead of from the beginning.
                        DisUtil.set(fujiMomAndChildGoodsKey,sdf.format(new Date()));
                    }
                    // The sync time only advances when every item for this shop succeeded, so
                    // items that failed are fetched again on the next run. The window stays pinned
                    // at the last fully clean run.
                    if(ListUtil.isEmpty(listError)){
                        DisUtil.set(fujiMomAndChildGoodsKey,sdf.format(new Date()));

                    }
                    // An empty page ends paging for this shop. It is the only normal exit from the
                    // while loop apart from the shopchannel check.
                    break;
                }

                for (ViewChangeunitgoods changeunitgoods:viewChangeunitgoodsList){
                    // count includes every row on the page, including those skipped for missing
                    // goods or failed saves.
                    count ++;
                    InfGoods infMomGoods = queryGoods(changeunitgoods.getMgoodsid(),requestUrl);
                    // A missing parent or child goods record is logged and skipped without being
                    // added to listError. It therefore does not hold back the sync time for this
                    // shop.
                    if(infMomGoods == null){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryMGoods","查询富基母商品为空！！！goodsid"+changeunitgoods.getMgoodsid()+","+requestUrl);
                        continue;
                    }

                    Map<String,Object> queryDisDgmcnumMap = new HashMap<>();
                    Map<String,Object> queryDisDgmcnumMapStr = new HashMap<>();
                    queryDisDgmcnumMapStr.put("channelCode",disChannel.getChannelCode());
                    queryDisDgmcnumMapStr.put("skuNo",infMomGoods.getGoodsid());
                    queryDisDgmcnumMapStr.put("tenantCode",disChannel.getTenantCode());
                    queryDisDgmcnumMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryDisDgmcnumMapStr));
                    String queryDgmcnumJson = null;
                    try {
                        queryDgmcnumJson = (String) getInternalRouter().inInvoke("dis.dgmcnum.queryDgmcnumPage", queryDisDgmcnumMap);
                    }catch (Exception e){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryDgmcnumPage.e","查询异常！！！map:"+queryDisDgmcnumMap,e);
                        return;
                    }
                    SupQueryResult<DisDgmcnum> queryDgnumQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgmcnumJson, SupQueryResult.class);
                    List<DisDgmcnum> disDgmcnumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDgnumQueryResultStr.getList()),DisDgmcnum.class);
                    // If there is no parent record for this channel, sku and tenant, only the
                    // parent is created. The child detail row for this item is not written in this
                    // pass. It is picked up on a later run, once the item reappears in the time
                    // window.
                    if(ListUtil.isEmpty(disDgmcnumList)){
                        DisDgmcnumDomain disDgmcnumDomain = createParam(changeunitgoods,disChannel,infMomGoods,requestUrl,tenantCode);
                        if(disDgmcnumDomain == null){
                            // Save failures, and parent goods that createParam cannot build, are
                            // added to listError. This blocks the sync time from advancing for
                            // this shop.
                            listError.add("查询商品失败！"+changeunitgoods.getzGoodsid()+"-"+changeunitgoods.getMgoodsid()+"-"+changeunitgoods.getShopid());
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.createParam","查询商品失败！"+changeunitgoods.getzGoodsid()+"-"+changeunitgoods.getMgoodsid()+"-"+changeunitgoods.getShopid());
                            continue;
                        }

                        Map<String,Object> map = new HashMap<>();
                        map.put("disDgmcnumDomain",JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                        String dgMcnumCode = null;
                        try {
                            dgMcnumCode = (String) getInternalRouter().inInvoke("dis.dgmcnum.saveDgmcnum", map);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnum.e","添加异常！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain),e);
                            return;
                        }

                        if(StringUtils.isBlank(dgMcnumCode)){
                            listError.add("添加失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.createParam","添加失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                            continue;
                        }
                        continue;
                    }


                    // The child goods lookup happens only after the parent record is known to
                    // exist, so a missing child never blocks parent creation.
                    InfGoods infChildGoods = queryGoods(changeunitgoods.getzGoodsid(),requestUrl);
                    if(infChildGoods == null){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryChildGoods","查询富基子商品为空！！！goodsid"+changeunitgoods.getzGoodsid()+","+requestUrl);
                        continue;
                    }
                    // Only the first matching parent record is used when several exist.
                    DisDgmcnum disDgmcnum = disDgmcnumList.get(0);
                    Map<String,Object> queryDgmcnumListMap = new HashMap<>();
                    Map<String,Object> queryDgmcnumListMapStr = new HashMap<>();
                    queryDgmcnumListMapStr.put("channelCode",disDgmcnum.getChannelCode());
                    queryDgmcnumListMapStr.put("dgmcnumSkuNo",infChildGoods.getGoodsid());
                    queryDgmcnumListMapStr.put("skuNo",disDgmcnum.getSkuNo());
                    queryDgmcnumListMapStr.put("tenantCode",disDgmcnum.getTenantCode());

                    queryDgmcnumListMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryDgmcnumListMapStr));
                    String queryDgnumListJson = null;
                    try {
                        queryDgnumListJson = (String) getInternalRouter().inInvoke("dis.dgmcnum.queryDgmcnumlistPage", queryDgmcnumListMap);
                    }catch (Exception e){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryDgmcnumlistPage.e","查询异常！！！map:"+queryDisDgmcnumMap,e);
                        return;
                    }
                    SupQueryResult<DisDgmcnumlist> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
                    List<DisDgmcnumlist> queryDgnumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()),DisDgmcnumlist.class);
                    if(ListUtil.isEmpty(queryDgnumList)){

                        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
                        disDgmcnumlistDomain.setChannelCode(disChannel.getChannelCode());
                        // A flag value of "1" stores 0 in dgmcnumPric and any other value,
                        // including null, stores 1. The field is set only when the detail row is
                        // first created, and later quantity updates leave it unchanged.
                        if("1".equals(String.valueOf(changeunitgoods.getFlag()))){
                            disDgmcnumlistDomain.setDgmcnumPric(0);
                        }else{
                            disDgmcnumlistDomain.setDgmcnumPric(1);
                        }
                        disDgmcnumlistDomain.setChannelName(disChannel.getChannelName());
                        disDgmcnumlistDomain.setChannelSort(disChannel.getChannelSort());
                        disDgmcnumlistDomain.setChannelType(disChannel.getChannelType());
                        disDgmcnumlistDomain.setMemberMcode(disChannel.getMemberMcode());
                        disDgmcnumlistDomain.setMemberMname(disChannel.getMemberMname());
                        disDgmcnumlistDomain.setMemberCode(disChannel.getMemberCcode());
                        disDgmcnumlistDomain.setMemberName(disChannel.getMemberCname());
                        // The upstream quantity is stored in the dgmcnumPrice field. This is the
                        // value compared on later runs. getQty must be a numeric string, or
                        // BigDecimal throws and the exception propagates out of the method.
                        disDgmcnumlistDomain.setDgmcnumPrice(new BigDecimal(changeunitgoods.getQty()));
                        disDgmcnumlistDomain.setDgmcnumSkuNo(infChildGoods.getGoodsid());
                        disDgmcnumlistDomain.setDgmcnumGoodsNo(infChildGoods.getGoodsid());
                        disDgmcnumlistDomain.setDgmcnumGoodsName(infChildGoods.getGoodsname());
                        disDgmcnumlistDomain.setDgmcnumCode(disDgmcnum.getDgmcnumCode());
                        disDgmcnumlistDomain.setSkuNo(disDgmcnum.getSkuNo());
                        disDgmcnumlistDomain.setGoodsName(disDgmcnum.getGoodsName());
                        disDgmcnumlistDomain.setTenantCode(tenantCode);

                        Map<String,Object> map = new HashMap<>();
                        map.put("disDgmcnumlistDomain",JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                        String dgmcnumCode = null;
                        try {
                            dgmcnumCode = (String) getInternalRouter().inInvoke("dis.dgmcnum.saveDgmcnumlist", map);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist.e","添加明细异常！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain),e);
                            return;
                        }

                        if(StringUtils.isBlank(dgmcnumCode)){
                            listError.add("添加明细失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist","添加明细失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                            continue;
                        }
                        continue;
                    }

                    DisDgmcnumlist disDgmcnumlist = queryDgnumList.get(0);
                    BigDecimal newQty = new BigDecimal(changeunitgoods.getQty());
                    // BigDecimal.equals also compares scale, so "2" and "2.00" count as different.
                    // A scale difference alone triggers an update call, even when the amount is
                    // the same.
                    if(!newQty.equals(disDgmcnumlist.getDgmcnumPrice())){

                        // The update is built from the existing row, so only the quantity changes.
                        // Other fields keep their stored values.
                        DisDgmcnumlistDomain disDgmcnumlistDomain = makeDisDgmcnumlistDomain(disDgmcnumlist);
                        disDgmcnumlistDomain.setDgmcnumPrice(newQty);
                        Map<String,Object> updateMap = new HashMap<>();
                        updateMap.put("disDgmcnumlistDomain",JsonUtil.buildNormalBinder().toJson(disDgmcnumlistDomain));
                        try {
                            getInternalRouter().inInvoke("dis.dgmcnum.updateDgmcnumlist", updateMap);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist.updateQty","更新失敗");
                            return;
                        }
                    }
                }
                long endTime = System.currentTimeMillis();
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.time", "===========方法插入时间:"+(endTime-requestTime));
                if(shopchannel == true){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.shopchannel","门店没有创建对应渠道！！！"+umUserinfo.getUserinfoOcode());
                    break;
                }
                pn++;
            }
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.shopend","同步开始时间:"+lasttime+",同步该"+umUserinfo.getUserinfoOcode()+"-"+umUserinfo.getUserinfoCompname()+"门店结束！！！总条数:"+count+",失败的条数:"+listError.size()+",同步结束时间:"+DisUtil.getRemot(fujiMomAndChildGoodsKey));
            // listError is per shop and is cleared so that each shop's error count stands on its
            // own.
            listError.clear();
        }

        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.end","----------所有门店母子关系同步结束！！！！失败的条数:"+listAllError.size()+",总失败的有:"+listAllError);
    }

}
