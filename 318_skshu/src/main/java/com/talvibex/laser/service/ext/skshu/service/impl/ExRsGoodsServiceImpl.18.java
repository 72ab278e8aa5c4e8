package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.mp.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.service.SksDisAllprodService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;

    @Autowired
    private SksDisAllprodService sksDisAllprodService;

    /**
     * 删除价格域
     */
    public String deleteMpriceDomain(String requestid, String tenantCode) {
        // requestid is rejected only when empty, tenantCode also when blank. The error return
        // carries no request id.
        if(StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)){
            return makeErrorReturn(null, "deleteMpriceDomain is null");
        }

        Map paramMap = new HashMap();
        paramMap.put("mpriceOpcode", requestid);
        paramMap.put("tenantCode", tenantCode);

        Map invokeMap = new HashMap();
        invokeMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMap));

        // The lookup goes by mpriceOpcode, and only the first match is deleted along with its conf
        // and member records.
        QueryResult<MpMpriceDomain> quresult = getQueryResutl("mpr.mpMprice.queryMpMpricePage", invokeMap, MpMpriceDomain.class);
        if(ListUtil.isNotEmpty(quresult.getList())){
            Map<String, Object> mpMpriceMap = new HashMap<>();
            mpMpriceMap.put("tenantCode",quresult.getList().get(0).getTenantCode());
            mpMpriceMap.put("mpriceCode",quresult.getList().get(0).getMpriceCode());
            try {
                // The order is price header first, then its conf rows, then its member rows. A
                // failure at any step returns an error at once, leaving later records in place. A
                // rerun finds no header, so those records are no longer reached through this
                // method.
                internalInvoke("mpr.mpMprice.deleteMpMpriceByCode", mpMpriceMap);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.deleteMpriceDomain"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                return makeErrorReturn(requestid, "删除数据同步异常+deleteMpriceDomain");
            }

            Map paramConfMap = new HashMap();
            paramConfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramConfMap.put("tenantCode", tenantCode);

            Map invokeConfMap = new HashMap();
            invokeConfMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramConfMap));

            QueryResult<MpMpriceConfDomain> quresultConf = getQueryResutl("mpr.mpMprice.queryMpMpriceConfPage", invokeConfMap, MpMpriceConfDomain.class);
            if(quresultConf != null && ListUtil.isNotEmpty(quresultConf.getList())){

                for(MpMpriceConfDomain mpMpriceConfDomain : quresultConf.getList()){
                    // paramConfMap is reused as the delete argument after its query JSON has
                    // already been built. Clearing it on each pass keeps keys from an earlier row
                    // out of the next call.
                    paramConfMap.clear();
                    paramConfMap.put("mpriceConfCode",mpMpriceConfDomain.getMpriceConfCode());
                    paramConfMap.put("tenantCode",mpMpriceConfDomain.getTenantCode());

                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceConfByCode", paramConfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceConfByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                        return makeErrorReturn(requestid, "删除数据同步异常+deleteMpMpriceConfByCode");
                    }
                }

            }

            //删除MEM
            Map paramMenfMap = new HashMap();
            paramMenfMap.put("mpriceCode", quresult.getList().get(0).getMpriceCode());
            paramMenfMap.put("tenantCode", tenantCode);

            Map invokeMenMap = new HashMap();
            invokeMenMap.put("map",JsonUtil.buildNonNullBinder().toJson(paramMenfMap));

            QueryResult<MpMpriceMemDomain> quresultMen = getQueryResutl("mpr.mpMprice.queryMpMpriceMemPage", invokeMenMap, MpMpriceMemDomain.class);
            if(quresultMen != null && ListUtil.isNotEmpty(quresultMen.getList())){

                for(MpMpriceMemDomain memDomain : quresultMen.getList()){
                    // Same reuse pattern as the conf loop: the query string was built before the
                    // map is cleared.
                    paramMenfMap.clear();
                    paramMenfMap.put("mpriceMemCode",memDomain.getMpriceMemCode());
                    paramMenfMap.put("tenantCode",memDomain.getTenantCode());

                    try {
                        internalInvoke("mpr.mpMprice.deleteMpMpriceMemByCode", paramMenfMap);
                    } catch (Exception e) {
                        logger.error("SKS.RsGoodsBaseService.deleteMpMpriceMemByCode"+JsonUtil.buildNonDefaultBinder().toJson(mpMpriceMap),e);
                        return makeErrorReturn(requestid, "删除数据同步异常+deleteMpMpriceMemByCode");
                    }
                }

            }

        }

        // Also reported as success when no price domain matches the request id.
        return makeSuccessReturn(requestid);
    }

    @Override
    public void querysourceprodPage(String dataState, String tenantCode) {

        Map<String, Object> parammap = new HashMap<String,Object>();
        // 初始化
        if (StringUtils.isBlank(dataState)) {
            // A blank state defaults to "0", the value also used by the scheduled sync.
            dataState = "0";
        }
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        // Only the first 500 matching rows are handled per call. Later rows wait for following
        // runs, once these have changed state.
        parammap.put("startRow", 0);
        parammap.put("rows", 500);
        // 查询
        QueryResult<SksSourceProd> sksSourceProdQueryResult = querydisAllprodPage(parammap);
        if (ListUtil.isEmpty(sksSourceProdQueryResult.getList())) {
            return;
        }
        // 循环发送
        int taskSize = sksSourceProdQueryResult.getList().size();
        CountDownLatch countDownLatch = new  CountDownLatch(taskSize);

        // At most 500 rows are queued here (rows=500), which is below the queue capacity of 1000.
        // So the queue never fills, only the 50 core threads run, and neither the 150-thread
        // maximum nor CallerRunsPolicy comes into play. With a page size above 1150 the caller
        // thread would start running tasks itself.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(50,150,60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(1000),
                new ThreadPoolExecutor.CallerRunsPolicy());

        for (SksSourceProd sksSourceProd : sksSourceProdQueryResult.getList()) {
            threadPool.execute(()-> {
                try {
                    // 根据编号查询
                    SksSourceProd prod = getsourceprodByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid());
                    if (prod == null) {
                        // A row that can no longer be found by its code is skipped without a state
                        // change. The latch is still counted down in finally.
                        return;
                    }

                    // Converts the entity to a plain map through a JSON round trip, so the send
                    // call gets the bean's fields as keys.
                    Map<String, Object> resStream = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(sksSourceProd), String.class, Object.class);
                    String msg = sendSavesourceprod(resStream, sksSourceProd.getTenantCode());
                    //直接报错不处理,等待下次执行
                    if (StringUtils.isBlank(msg)) {
                        return;
                    }
                    Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
                    if (MapUtil.isEmpty(map)) {
                        return;
                    }
                    // The code must be the string "200". A numeric 200 in the response would not
                    // match and the row would be marked 2.
                    if("200".equals(map.get("code"))) {
                        // 分布通知删除
                        sendDeletesourceprod(sksSourceProd.getRequestid(), sksSourceProd.getTenantCode());
                        updatesourceprodStateByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid(), 1, null, null);

                    }else {
                        // 处理中或者错误
                        updatesourceprodStateByCode(sksSourceProd.getTenantCode(), sksSourceProd.getRequestid(), 2, null, null);
                    }

                } catch (Exception e) {
                    // Any exception leaves the row's state unchanged so it is retried on a later
                    // run. The finally block still counts the latch down, so await is not held up
                    // by failed rows.
                    return;
                }finally {
                    countDownLatch.countDown();
                }
            });

        }
        try {
            // Waits at most 30 seconds for the 500-row batch. shutdownNow then interrupts tasks
            // still running and drops queued ones. Rows they never reached keep their old
            // dataState, so a later run picks them up again.
            countDownLatch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new ApiException("SKS.RsGoodsBaseService.querysourceprodPage.await interrupted",e);
        }finally {
            threadPool.shutdownNow();
        }

    }

    @Override
    public void querysourceProdsmallPage(String dataState, String tenantCode) {
        Map<String, Object> parammap = new HashMap<String, Object>();
        // 初始化
        if (StringUtils.isBlank(dataState)) {
            // Same default as querysourceprodPage: a blank state means "0".
            dataState = "0";
        }
        parammap.put("dataState", dataState);
        parammap.put("tenantCode", tenantCode);
        parammap.put("startRow", 0);
        // Only the first 500 rows are taken. Rows stay in this state until a send succeeds or
        // fails with a response, so a blank reply leaves the row unchanged for the next run.
        parammap.put("rows", 500);

        QueryResult<SksSourceProdsmall> sksSourceProdsmallQueryResult = sksSourceProdsmallService.querysourceProdsmallPage(parammap);
        if (ListUtil.isEmpty(sksSourceProdsmallQueryResult.getList())) {
            logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage"+JsonUtil.buildNonDefaultBinder().toJson(parammap));
            return;
        }

        for (SksSourceProdsmall sksSourceProdsmall : sksSourceProdsmallQueryResult.getList()) {
            Map<String, Object> resStream = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmall), String.class, Object.class);

            String msg = sendSaveOrUpdateProdsmallOne(resStream, sksSourceProdsmall.getTenantCode());
            // An empty reply is only logged. The row keeps its state and is sent again on the next
            // run.
            if (StringUtils.isBlank(msg)) {
                // 直接报错不处理,等待下次执行
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.msg"+JsonUtil.buildNonDefaultBinder().toJson(resStream));
                continue;
            }

            Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(msg, String.class, Object.class);
            if (MapUtil.isEmpty(map)) {
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.map"+JsonUtil.buildNonDefaultBinder().toJson(resStream));
                continue;
            }
            Object code = map.get("code");
            // code is compared as the string "200". Any other value, including a numeric 200,
            // marks the row 2.
            if (null != code && code.equals("200")) {
                sksSourceProdsmallService.updatesourceProdsmallStateByCode(sksSourceProdsmall.getTenantCode(),sksSourceProdsmall.getRequestid(), 1, null, null);
            } else {
                // 处理中或者错误
                sksSourceProdsmallService.updatesourceProdsmallStateByCode(sksSourceProdsmall.getTenantCode(),sksSourceProdsmall.getRequestid(), 2, null, null);
            }
            try {
                //延迟同步
                Thread.sleep(1000);
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.querysourceProdsmallPage.Exception");
            }

        }

    }

    @Override
    public void querysourceCategoryPage(String dataState, String tenantCode) {

    }

    @Override
    public void querydisallprodToRedisPage(String dataState, String tenantCode) {

    }

    public List<ReturnBean> queryReturnBeanList(SearchDomain searchDomain){
        List<ReturnBean> futureList =  new LinkedList<>();
        if(null == searchDomain){
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.searchDomain","isnull");
            return futureList;
        }
        //先查询出数量
        int page = 1;
        // Only the total count is needed from this first query, so a single row per page is
        // enough.
        int rows = 1;
        Map<String,Object> pageMap =  new HashMap<>();
        pageMap.put("page",page);
        pageMap.put("rows",rows);
        searchDomain.setBizType("sksproduct");
        searchDomain.setPageMap(pageMap);
        Map<String,Object> map =  new HashMap<>();
        map.put("searchDomain",JsonUtil.buildNormalBinder().toJson(searchDomain));
        long startTime = System.currentTimeMillis();
        int threadNum = 0;
        int size = 0;
        try {
            ReturnBean returnBean = getReturnBean(map);
            if(null == returnBean){
                logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.futureList.new"+map);
                return futureList;
            }
            size = returnBean.getCount();
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.size.new"+map,size);
            // Pages of 10000 rows. For example, a count of 25000 gives ceil(2.5) = 3 pages and a
            // count of 10000 gives 1. A count of 0 gives 0 pages, so the loop is skipped and the
            // latch starts at zero.
            int times = (int) Math.ceil(size * 1.0 / 10000.0);
            threadNum = times;
            logger.error("SKS.RsGoodsBaseService.queryReturnBeanList.new"+threadNum,"结束了"+(System.currentTimeMillis()-startTime));
        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList！！！！！",e);
            throw new ApiException("SKS.RsGoodsBaseService.new.queryReturnBeanList.an.e",e);
        }
        //创建多线程
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(300, 350, 4, TimeUnit.SECONDS, new LinkedBlockingDeque(300) ,new ThreadPoolExecutor.CallerRunsPolicy());

        //计数器
        CountDownLatch countDownLatch = new CountDownLatch(threadNum);
        int startRow = 0;
        for(int i = 1; i<= threadNum; i++){
            Map<String,Object> mapStr = new HashMap<>();
            Map<String,Object> pageMapStr = new HashMap<>();
            pageMapStr.put("page",i);
            pageMapStr.put("rows",10000);
            searchDomain.setPageMap(pageMapStr);
            mapStr.put("searchDomain",JsonUtil.buildNormalBinder().toJson(searchDomain));
            new CurrentSksDisAllprodTask(mapStr, sksDisAllprodService);
            Future<ReturnBean> submit = null;
            ReturnBean returnBean = null;
            //获取结果集
            try {
                returnBean = submit.get();
            } catch (InterruptedException e) {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.InterruptedException" + i + "次,"+mapStr,e);
            } catch (ExecutionException e) {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.ExecutionException" + i + "次,"+mapStr,e);
            }

            if(null == returnBean){
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.mapStr循环第" + i + "次,当前条数"+mapStr+"");
            }else {
                logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.size循环第" + i + "次,");
                futureList.add(returnBean);
            }
            // The latch is counted down once per loop pass on the calling thread, so the await
            // below returns as soon as the loop has ended.
            countDownLatch.countDown();
        }


        try {
            //如果计数器不为0，主线程阻塞
            countDownLatch.await();
        }catch (InterruptedException e){
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.InterruptedException",e);
            throw new ApiException("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList.an.InterruptedException",e);
        }finally {
            threadPool.shutdown();
            logger.error("SKS.RsGoodsBaseService.new.queryReturnBeanList.futureList！！！！"+futureList.size(),"结束了"+(System.currentTimeMillis()-startTime));
        }

        return futureList;
    }

    /**
     * 求listA和listB的差集
     * 即：C = A - B
     * 存在于A中但是不存在于B中的数据集合
     */
    public static List<String> listrem(List<String> listA, List<String> listB){
        // The result comes from a HashSet, so duplicates collapse and the input order is not kept.
        // A null argument makes the HashSet constructor throw NullPointerException. Both lists are
        // copied, so neither input is modified.
        HashSet hs1 = new HashSet<String>(listA);
        HashSet hs2 = new HashSet<String>(listB);

        //从hs1中去掉hs2中也有的元素
        hs1.removeAll(hs2);
        List<String> listC = new ArrayList<String>();
        listC.addAll(hs1);
        return listC;
    }

    public static void mainwwww(String[] args) {

        List<String> list = new ArrayList<>();

        List<String> goodsNoList =  new ArrayList<>();
        goodsNoList.add("ZSG6406");

        List<String> goodsNoNotList =  new ArrayList<>();
        goodsNoNotList.add("ZSG6406");

        Map<String, List<String>> mapGoodsNoList = makeGoodsNoList( goodsNoList, goodsNoNotList, list, list, list, list);

        System.out.println(  mapGoodsNoList);

    }

    /**
     * 去除list中重复字符串
     */
    public static List removeDuplicate(List<String> list) {
        // Modifies the given list in place and returns that same instance, so callers must not
        // rely on the original order or contents afterwards.
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * 获取允许和不允许展示的编号
     */
    public Map<String,List<String>>  makeGoodShownoList(List<String> goodShownoList, List<String> goodShownoNotList, List<String> goodShownoProvinceList, List<String> goodShownoProvinceNotList, List<String> goodShownoDeptList, List<String> goodShownoDeptNotList ){

        //存放需要排除在外的商品
        List<String> notList = new ArrayList<>();

        //把排除商库中的商品编号去掉
        List<String> listrem = listrem(goodShownoProvinceNotList, goodShownoList);
        // Province exclusions that also appear in the explicit allow list are dropped. Department
        // exclusions get the same treatment below.
        if(ListUtil.isNotEmpty(listrem)){
            notList.addAll(listrem);
        }

        //把排除商库中的商品编号去掉
        listrem = listrem(goodShownoDeptNotList, goodShownoList);
        if(ListUtil.isNotEmpty(listrem)){
           notList.addAll(listrem);
        }

        //把商库中的商品编号去掉
        listrem = listrem(notList, goodShownoProvinceList);
        // Here the explicit goodShownoNotList is added after the province filter, so it is never
        // overridden by any allow list. Only province and department exclusions can be cancelled
        // by allow entries.
        if(ListUtil.isNotEmpty(goodShownoNotList)){
            listrem.addAll(goodShownoNotList);
        }
        List list = removeDuplicate(listrem);

        //获取允许展示编号
        List<String> dgList =  new ArrayList<>();
        if(ListUtil.isNotEmpty(goodShownoList)){
            dgList.addAll(goodShownoList);
        }
        if(ListUtil.isNotEmpty(goodShownoProvinceList)){
            dgList.addAll(goodShownoProvinceList);
        }
        if(ListUtil.isNotEmpty(goodShownoDeptList)){
            dgList.addAll(goodShownoDeptList);
        }
        List list2 = removeDuplicate(dgList);
        //去掉排除的编号
        listrem = listrem(list2, list);

        Map<String,List<String>> mapList = new HashMap<>();
        mapList.put("goodShownoList",listrem);
        mapList.put("goodShownoNotList",list);

        return mapList;
    }

    /**
     * 获取允许和不允许查询GOODSNOLIST
     */
    public static Map<String,List<String>>  makeGoodsNoList(List<String> goodsNoList, List<String>goodsNoNotList,  List<String> goodsNoProvinceList,  List<String>goodsNoProvinceNotList,  List<String>goodsNoDeptList,  List<String>goodsNoDeptNotList){
        //存放需要排除在外的商品
        List<String> notList = new ArrayList<>();
        //把排除商品中的商品编号去掉
        List<String> listremStr = listrem(goodsNoNotList, goodsNoList);
        // Worked example: goodsNoList=[A], goodsNoNotList=[A,B] gives notList=[B], and the allowed
        // list becomes [A]. In mainwwww the same code is in both lists, so the excluded list ends
        // up empty and the allowed list is [ZSG6406].
        if(ListUtil.isNotEmpty(listremStr)){
            notList.addAll(listremStr);
        }
        // Province exclusions only apply to codes that are neither in goodsNoList nor in
        // goodsNoProvinceList. Department exclusions below must also be absent from
        // goodsNoDeptList. An allow entry at any level overrides an exclusion from the same or a
        // lower level.
        List<String> listrem = listrem(goodsNoProvinceNotList, goodsNoList);
        if(ListUtil.isNotEmpty(listrem)){
            List<String> listremStr1 = listrem(listrem, goodsNoProvinceList);
            if(ListUtil.isNotEmpty(listremStr1)){
                notList.addAll(listremStr1);
            }
        }

        List<String> listrem1 = listrem(goodsNoDeptNotList, goodsNoList);
        if(ListUtil.isNotEmpty(listrem1)){
            List<String> listremStr1 = listrem(listrem1, goodsNoProvinceList);
            if(ListUtil.isNotEmpty(listremStr1)){
                List<String> listremStr2 = listrem(listremStr1, goodsNoDeptList);
                if(ListUtil.isNotEmpty(listremStr2)){
                    notList.addAll(listremStr2);
                }
            }
        }

        List list = removeDuplicate(notList);

        //获取允许展示编号
        List<String> goodsNoListStr =  new ArrayList<>();
        if(ListUtil.isNotEmpty(goodsNoList)){
            goodsNoListStr.addAll(goodsNoList);
        }
        if(ListUtil.isNotEmpty(goodsNoProvinceList)){
            goodsNoListStr.addAll(goodsNoProvinceList);
        }
        if(ListUtil.isNotEmpty(goodsNoDeptList)){
            goodsNoListStr.addAll(goodsNoDeptList);
        }
        List list2 = removeDuplicate(goodsNoListStr);

        //去掉排除的编号
        List<String> listrem2 = listrem(list2, list);

        Map<String,List<String>> mapList = new HashMap<>();
        mapList.put("goodsNoList",listrem2);
        mapList.put("goodsNoNotList",list);

        return mapList;
    }

}
