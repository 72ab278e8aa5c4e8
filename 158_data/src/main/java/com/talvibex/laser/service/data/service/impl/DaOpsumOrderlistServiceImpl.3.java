package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.model.SgSendgoodsGoods;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps per-month and running aggregate rows for contract goods. Rows are keyed by opsetDatacode,
 * opsetDatacode1, opsetDatacode2 (month) and opsetDatacode3, plus opsumCode. Each public method
 * reads the first matching row, adds the current goods line into it and writes it back, or inserts
 * a new row when nothing matches.
 */
public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {


    /**
     * 创建当月并且新增门店数量
     * member_bcode:经销商code
     * memberMcode:门店code
     */

    public void creatStoreDate(OcContractGoodsDomain ocContractGoodsDomain,Map dateMap) {
        // With no dealer code there is no row to key on, so nothing is counted. The dateMap
        // argument is not checked, and "month" is read with String.valueOf, so a missing month
        // becomes the text "null" and is used as the key.
        if (ocContractGoodsDomain == null ||  ocContractGoodsDomain.getMemberBcode() == null){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode",ocContractGoodsDomain.getTenantCode());
        paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberBcode());
        paramMap.put("opsetDatacode2",String.valueOf(dateMap.get("month")));
        paramMap.put("opsumCode",ocContractGoodsDomain.getMemberMcode());
        paramMap.put("opsetDatacode3","dealer");
        // Only the first row of the result is used. If duplicate rows exist for the same dealer,
        // month and store, every later one is left unchanged.
        QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
        List<DaOpsumOrderlist> list = queryResult.getList();
        if (ListUtil.isEmpty(list)){
            logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel","list is null");
            //新建门店数据
            saveStoreDate(ocContractGoodsDomain, dateMap);
            return;
        }
        DaOpsumOrderlist daOpsumOrderlist = list.get(0);
        //更新门店数字段
        BigDecimal opsumListNum = daOpsumOrderlist.getOpsumListNum(); //门店数
        // The comment calls this the store count, but the value added is getContractGoodsInmoney
        // from the goods line, not 1. Both the stored value and the incoming value must be
        // non-null, or add throws.
        BigDecimal addMoney = opsumListNum.add(ocContractGoodsDomain.getContractGoodsInmoney());
        daOpsumOrderlist.setOpsumListNum(addMoney);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        try {
            // If the copy fails, the stack trace is printed and the update still runs with
            // whatever fields were copied before the failure.
            BeanUtils.copyAllPropertys(daOpsumOrderlistDomain,daOpsumOrderlist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.queryOpsumOrderListModel","daOpsumOrderlistDomain is" + daOpsumOrderlistDomain);
        this.updateOpsumOrderList(daOpsumOrderlistDomain);
    }


    /**
     * 新建门店数据
     * member_bcode:经销商code
     * memberMcode:门店code
     * @param ocContractGoodsDomain
     */
    public void saveStoreDate(OcContractGoodsDomain ocContractGoodsDomain,Map dateMap) {
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberMcode());
        daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberBcode());
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dateMap.get("month")));
        daOpsumOrderlistDomain.setOpsetDatacode3("dealer");
        daOpsumOrderlistDomain.setOpsumListNum(ocContractGoodsDomain.getContractGoodsInmoney());
        // The row code is "store" followed by the month text. For a month of "2024-05" this gives
        // "store2024-05".
        daOpsumOrderlistDomain.setOpsumOrderlistCode("store" + String.valueOf(dateMap.get("month")));
        this.saveOpsumOrderList(daOpsumOrderlistDomain);
    }
    /**
     * 更新商户全部（SUP-ALL）数据，按每个资质类型分别更新，不存在时新建
     *
     * @param paramMap
     * @param ocContractReDomain
     */
    public void updateOrSaveAllInfo(Map paramMap, OcContractReDomain ocContractReDomain, OcContractGoodsDomain ocContractGoodsDomain,boolean flag) {
        // The same paramMap is changed on every pass, and the caller sees the changes.
        // opsetDatacode2 is removed so the all-time row matches any month.
        List<String> quaList = getQuaList();
        for (String str : quaList){
            paramMap.put("opsetDatacode","SUP-ALL");
            paramMap.remove("opsetDatacode2");
            paramMap.put("opsetDatacode3",str);
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,str,false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            // buildDa can return null for combined goods that have no send-goods lines. The copy
            // then throws inside the try block, and the update runs on an empty domain.
            DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,false);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * 更新全平台数据；修改平台数据
     * @param paramMap
     * @param ocContractReDomain
     */
    public void updateOrSaveAll(Map paramMap, OcContractReDomain ocContractReDomain, OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
        logger.error("da.DaOpsumOrderlistServiceImpl.updateOrSaveAll.storeFlag","storeFlag is" + storeFlag);
        List<String> quaList = getQuaList();
        for (String str : quaList){
            paramMap.put("opsetDatacode","TOTAL-ALL");
            paramMap.remove("opsetDatacode2");
            // Platform totals are kept under opsumCode "ALL" and opsetDatacode "TOTAL-ALL". This
            // overwrites any opsumCode the caller put in paramMap.
            paramMap.put("opsumCode","ALL");
            paramMap.put("opsetDatacode3",str);
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,str,true);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,storeFlag);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
            //根据storeFlag判断，后续是否需要统计门店数字段
            if (storeFlag){
                storeFlag = false;
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.updateOrSaveAll","update success");
        }
    }
    /**
     * 保存或修改其他（在分商户情况下的其他 TENANT TENANT）
     * @param paramMap
     * @param ocContractReDomain
     */
    public void saveOrUpdateOther(Map paramMap, OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
         for (String qua : getQuaList()){
            paramMap.put("opsetDatacode3",qua);
            // For "plat" the row is not tied to a member, so opsetDatacode1 is removed from the
            // filter. For every other type, opsetDatacode1 filters on the store code
            // (memberMcode).
            if (qua.equals("plat")){
                paramMap.remove("opsetDatacode1");
            }else{
                paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberMcode());
            }
             QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateOther","queryResult is null===>paramMap is" + paramMap);
                saveNewDataInfo(ocContractReDomain,null,ocContractGoodsDomain,qua,false);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
             DaOpsumOrderlist daOpsumOrderlistModel =  buildDa(daOpsumOrderlist,ocContractReDomain,ocContractGoodsDomain,flag,storeFlag);
             try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlistModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * 需要保存当月的skuNo 数量
     * @param paramMap
     * @param ocContractReDomain
     * @param ocContractGoodsDomain
     */
    public void saveOrUpdateSkuNoNum(Map paramMap,OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain) {
        for (String qua : getQuaList()){
            paramMap.put("opsetDatacode3",qua);
            paramMap.put("opsetDatacode","SKU_NO_NUM");
            // The month key comes from the contract's creation time, not the current time. So a
            // contract created on 31 May is counted under "2024-05" even if it is processed later.
            String dateString = DateUtil.getDateString(ocContractReDomain.getGmtCreate(),"yyyy-MM");
            paramMap.put("opsetDatacode2",dateString);
            if (qua.equals("plat")){
                paramMap.remove("opsetDatacode1");
            }else{
                paramMap.put("opsetDatacode1",ocContractGoodsDomain.getMemberMcode());
            }
            QueryResult<DaOpsumOrderlist> queryResult = this.queryOpsumOrderListPage(paramMap);
            if (ListUtil.isEmpty(queryResult.getList())){
                //新建
                logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateSkuNoNum","queryResult is null===>paramMap is" + paramMap);
                saveNewSkuNoNum(ocContractGoodsDomain,ocContractReDomain,qua);
                continue;
            }
            DaOpsumOrderlist daOpsumOrderlist = queryResult.getList().get(0);
            DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
            DaOpsumOrderlist daOpsumOrderlist1 =  updateNewSkuNoNum(daOpsumOrderlist,ocContractGoodsDomain, ocContractReDomain);
            try {
                BeanUtils.copyAllPropertys(daOpsumOrderlistDomain, daOpsumOrderlist1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.error("da.DaOpsumOrderlistServiceImpl.saveOrUpdateSkuNoNum.daOpsumOrderlist1","daOpsumOrderlist1 is" + JsonUtil.buildNormalBinder().toJson(daOpsumOrderlistDomain));
            this.updateOpsumOrderList(daOpsumOrderlistDomain);
        }
    }

    /**
     * Starts the monthly distinct-SKU counter at 1. It also seeds the cache list for this tenant
     * and store with this skuNo alone, which replaces any earlier list under that key.
     */
    public void saveNewSkuNoNum(OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain,String qua) {
        Date gmtCreate = ocContractReDomain.getGmtCreate();
        Map<String, Object> dataMap = getDataMap(gmtCreate);
        DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
        //标识 商户 或 公司code
        daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
        daOpsumOrderlistDomain.setOpsetDatacode("SKU_NO_NUM");
        //月份
        daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
        //不需要code
        daOpsumOrderlistDomain.setOpsumCode("-1");
        //分表TABLESPLIT
        daOpsumOrderlistDomain.setOpsetDatacode3(qua);
        daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
        //skuNo的数字段
        daOpsumOrderlistDomain.setOpsumListNum(new BigDecimal(1));
        //把skuNo数据放到缓存中
        SupDisUtil.set(ocContractReDomain.getTenantCode() + "-skuNo-" + ocContractReDomain.getMemberMcode(),ocContractGoodsDomain.getSkuNo(),getMillis());
        this.saveOpsumOrderList(daOpsumOrderlistDomain);
    }

    /**
     * Raises the distinct-SKU count by 1 only when the cache does not already list this skuNo,
     * then appends it. The cache entry expires after getMillis, so once it has expired a SKU
     * already counted is counted again.
     */
    public DaOpsumOrderlist updateNewSkuNoNum(DaOpsumOrderlist daOpsumOrderlist,OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain) {
        //如果不包含，数量+1, 并放入集合中
        String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode() + "-skuNo-" + ocContractReDomain.getMemberMcode());
        logger.error("da.DaOpsumOrderlistServiceImpl.updateNewSkuNoNum.skuNoStr","skuNoStr is" + skuNoStr + "cache key is" + ocContractReDomain.getTenantCode()+"-skuNo-"+ ocContractReDomain.getMemberMcode());
        boolean checkSkuNo = isContainsSkuNo(skuNoStr, ocContractGoodsDomain.getSkuNo());
        if (!checkSkuNo){
            BigDecimal opsumListNum = daOpsumOrderlist.getOpsumListNum();
            BigDecimal add = opsumListNum.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum(add);
            // If the cache entry is absent, skuNoStr is null and the new value becomes "null,SKU".
            String newSkuNoStr = skuNoStr + "," +ocContractGoodsDomain.getSkuNo();
            //更新缓存
            SupDisUtil.set(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode(),newSkuNoStr,getMillis());
        }
        return daOpsumOrderlist;
    }


    /**
     * 累加订单数据
     * @param daOpsumOrderlist
     * @param ocContractReDomain
     * @param ocContractGoodsDomain
     * @param flag
     * @param storeFlag
     * @return
     */
    public DaOpsumOrderlist buildDa(DaOpsumOrderlist daOpsumOrderlist,OcContractReDomain ocContractReDomain,OcContractGoodsDomain ocContractGoodsDomain,boolean flag,boolean storeFlag) {
        // goodsOrigin "8" marks combined goods. Their component lines come from the send-goods
        // service by contract bill code and are added in one by one before the line's own figures.
        String goodsOrigin = ocContractGoodsDomain.getGoodsOrigin(); //组合商品
        if (StringUtils.isNotBlank(goodsOrigin) && goodsOrigin.equals("8")){
            String contractBillcode = ocContractReDomain.getContractBillcode();
            Map<String,Object> queryMap = new HashMap<>();
            queryMap.put("contractBillcode",contractBillcode);
            queryMap.put("tenantCode",ocContractReDomain.getTenantCode());
            Map<String,Object> invokeMap = new HashMap<>();
            invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryMap));
            QueryResult<SgSendgoodsGoods> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeMap, SgSendgoodsGoods.class);
            List<SgSendgoodsGoods> sgList = queryResutl.getList();
            if (ListUtil.isEmpty(sgList)){
                logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","sgList is null ======>param is " + queryMap);
                // With no component lines, nothing is added to the row and null is returned.
                // Callers copy from this result.
                return null;
            }
            for (SgSendgoodsGoods sgSendgoodsGoods : sgList){
                buildUpdateCombinedGoods(daOpsumOrderlist,ocContractReDomain,sgSendgoodsGoods,flag);
            }
        }
        //新增正常数据
        //订单数加1，单品数量加指定数量
        BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();
        // Num1 adds getContractGoodsInmoney. Num2 counts orders and is raised by 1 only when flag
        // is true, so the caller must set flag once per order.
        BigDecimal opsumListNum = opsumListNum1.add(ocContractGoodsDomain.getContractGoodsInmoney());
        daOpsumOrderlist.setOpsumListNum1(opsumListNum);
        if (flag){
            BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
            BigDecimal orderNum = opsumListNum2.add(new BigDecimal(1));
            daOpsumOrderlist.setOpsumListNum2(orderNum); //订单数
        }
        //活动支持费用：(零售价-结算价)*数量
        BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();
        // Support cost is (retail price - settlement price) × quantity. For example, (12 - 10) × 3
        // = 6 is added to opsumListNum.
        BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice());
        BigDecimal discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
        BigDecimal goodsPmoney = opsumListNum3.add(discountPrice);
        daOpsumOrderlist.setOpsumListNum(goodsPmoney);
        //取出opsetDatavalue 中的 GIV的值+当前零售价
        String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
        // The JSON in opsetDatavalue holds running totals. GIV adds quantity × base price, and
        // contractMoney adds the line's goods money.
        Map<String,Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
        if (jsonToMap.containsKey("GIV")){
            //判断是否存在商品价格的字段
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))));

            BigDecimal addResult = bigDecimal;
            BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());
            addResult = addResult.add(multiply);
            jsonToMap.put("GIV", addResult); //进销总额
        }else{
            //第一匹数据
            BigDecimal addResult = new BigDecimal(0);
            BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());
            addResult = addResult.add(multiply);

            jsonToMap.put("GIV", addResult);
        }
        if (jsonToMap.containsKey("contractMoney")){
            //获取上一次的contractMoney数据
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
            BigDecimal contractMoney = bigDecimal.add(ocContractGoodsDomain.getContractGoodsMoney());
            jsonToMap.put("contractMoney",contractMoney);
        }else{
            jsonToMap.put("contractMoney",ocContractGoodsDomain.getContractGoodsMoney());
        }
        String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
        Map<String,Object> storeMapByDb = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue1, String.class, Object.class);
        //只加门店（去重加），contractStore
        String memberBcode =  ocContractGoodsDomain.getMemberBcode();
        Map<String, Object> paramMap = new HashMap<>();
        //分门店
        if (storeMapByDb.containsKey("contractStore")){
            // The contractStore value in opsetDatavalue1 counts distinct dealers for this store.
            // The cache key "memberMcode"+memberMcode holds a comma list of dealer codes already
            // counted.
            BigDecimal contractStore = new BigDecimal(Double.valueOf(String.valueOf(storeMapByDb.get("contractStore"))));
            //查询缓存中数据是否包含门店数
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore"," key is memberMcode" + ocContractReDomain.getMemberMcode() + " and contractStore is" + contractStore);
            String strValue = SupDisUtil.getRemot("memberMcode"+ocContractReDomain.getMemberMcode());
            // The match uses contains on the joined string, so a dealer code that is a substring
            // of one already listed is treated as counted.
            if (StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)) {
            }else{
                logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore","strValue is" + strValue);
                BigDecimal addResult = contractStore.add(new BigDecimal(1));
                //放入参数中
                paramMap.put("contractStore",addResult);
                String str = strValue + "," + memberBcode;
                logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.str","str is" + str);
                //更新缓存
                SupDisUtil.set("memberMcode" + ocContractReDomain.getMemberMcode(), str, getMillis());
            }
        }else{
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.contractStore","first add contractStore");
            // First count for this row. The cache is reset to hold only this dealer, and any
            // earlier list is dropped.
            SupDisUtil.set("memberMcode" + ocContractReDomain.getMemberMcode(), memberBcode, getMillis());
            paramMap.put("contractStore",new BigDecimal(1));
        }
        //分月门店加1
        //更新数据
        DaOpsumOrderlistDomain storeInfoDomain = new DaOpsumOrderlistDomain();
        // The per-month store row is loaded and adjusted on every call, but it is saved only when
        // storeFlag is set.
        DaOpsumOrderlist storeNumInfo = getStoreNumInfo(ocContractReDomain.getTenantCode(), ocContractGoodsDomain.getMemberBcode(), ocContractReDomain.getMemberMcode());
        DaOpsumOrderlist storeInfoData = updateStoreInfo(storeNumInfo);
        updateNumByDateTime(storeInfoData,daOpsumOrderlist);
        try {
            BeanUtils.copyAllPropertys(storeInfoDomain,storeInfoData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.flag","storeFlag is" + storeFlag);
        if (storeFlag){
            logger.error("da.DaOpsumOrderlistServiceImpl.buildDa.updateBack","storeInfoData is" + JsonUtil.buildNonNullBinder().toJson(storeInfoData) + "daOpsumOrderlist is" +JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
            updateOpsumOrderList(storeInfoDomain);
        }
        //单独记录品类
        boolean checkTime = checkTime(daOpsumOrderlist.getOpsetDatacode2());
        if (checkTime){
            //更新skuNo 的数量
            String skuNo = ocContractGoodsDomain.getSkuNo();
            String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode());
            boolean checkSku = isContainsSkuNo(skuNoStr, skuNo);
            if (!checkSku){
                //新建一个数据
                Map<String,Object> value2Map = new HashMap<>();
                value2Map.put("skuNoNum",new BigDecimal(1));
                logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","key is " + ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode());
                // This writes the same cache key used by saveNewSkuNoNum, replacing the list with
                // only this skuNo.
                SupDisUtil.set(ocContractReDomain.getTenantCode()+"-skuNo-"+ocContractReDomain.getMemberMcode(),skuNo,getMillis());
                daOpsumOrderlist.setOpsetDatavalue2(JsonUtil.buildNonDefaultBinder().toJson(value2Map));
            }
        }
        daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
        String opsetDatavalue11 = daOpsumOrderlist.getOpsetDatavalue1();
        // opsetDatavalue1 is read again here, after the earlier update steps, so that the
        // contractStore change is merged over the current stored JSON.
        Map<String, Object> newMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue11, String.class, Object.class);
        newMap.putAll(paramMap);
        daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(newMap));
        return daOpsumOrderlist;
    }
}
