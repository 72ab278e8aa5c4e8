package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.dis.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.ext.bus.data.domain.log.LogErrorLog;
import com.talvibex.laser.service.ext.bus.data.domain.log.LogErrorLogDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeColorDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeColorReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.u9.ResourceGoodsU9;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.util.CollectionUtils;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);


    /**
     * Creates the spec values that do not exist yet, stores each SKU's goods scopes, then saves
     * the given SKU under the existing goods' codes.
     */
    private void saveSku(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsDomain oldRsResourceGoodsDomain, RsSkuDomain rsSkuDomain1) throws Exception{
        //判断规格id是不是都创建了，如果没有创建，创建一下
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            Map<String ,Object> paramsMap = new HashMap<>();
            paramsMap.put("specValueBillno",oldRsResourceGoodsDomain.getGoodsCode());
            paramsMap.put("tenantCode",oldRsResourceGoodsDomain.getTenantCode());
            for (RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()) {
                // The same map is reused for every value, so only the per-item keys are
                // overwritten each round while the bill number and tenant stay fixed.
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                // startRow 0 and rows 1 limit the check to a single row, because only existence
                // matters.
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(oldRsResourceGoodsDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(oldRsResourceGoodsDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(oldRsResourceGoodsDomain.getSpuCode());
                rsSpecValueDomainList.add(rsSpecValueDomain);
            }
            if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                saveSpecValueList(rsSpecValueDomainList);
            }
        }

        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                //保存商品范围
                for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                    saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                }
            }
        }
        // The caller's SKU is tied to the existing goods codes and saved last, after its spec
        // values and scopes are in place.
        rsSkuDomain1.setGoodsCode(oldRsResourceGoodsDomain.getGoodsCode());
        rsSkuDomain1.setGoodsOldcode("-1");
        rsSkuDomain1.setSpuCode(oldRsResourceGoodsDomain.getSpuCode());
        rsSkuDomain1.setGoodsEocode(oldRsResourceGoodsDomain.getGoodsNo());
        saveRsSkuDomain(rsSkuDomain1);
    }


    /**
     * Any failure while saving scopes or the goods is logged with the full domain and rethrown as
     * an unchecked exception that carries the SKU number.
     */
    private void saveEsResourceGoodsDomains(RsResourceGoodsDomain rsResourceGoodsDomain){
        try {
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
                for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                    //保存商品范围
                    for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : rsSkuDomain.getDisDgoodsScopelistDomains()) {
                        saveDgoodsScopelistBatch(disDgoodsScopelistDomain);
                    }
                }
            }
            saveEsResourceGoodsDomainU9(rsResourceGoodsDomain);
        }catch (Exception e){
            logger.error(SYS_CODE+".sendSaveExGoodsSpu.rsResourceGoodsDomain.Exception1",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain),e);
            throw new RuntimeException(rsResourceGoodsDomain.getSkuNo()+"数据"+rsResourceGoodsDomain.getSkuNo()+"添加异常");
        }
    }

    /**
     * 新增颜色后台分类
     * @param rsResourceGoodsDomain
     */
    private void saveRsClasstreeColor(RsResourceGoodsDomain rsResourceGoodsDomain) {
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        // Only the first SKU is used; with no SKUs or a blank show number there is no color to
        // record.
        if (CollectionUtils.isEmpty(rsSkuDomainList) || StringUtils.isBlank(rsSkuDomainList.get(0).getGoodsShowno())){
            return;
        }
        RsSkuDomain rsSkuDomain = rsSkuDomainList.get(0);
        Map<String,Object> map = new HashMap<>();
        map.put("colorName",rsSkuDomain.getGoodsShowno());
        map.put("classtreeCode",rsSkuDomain.getClasstreeCode());
        QueryResult<RsClasstreeColorReDomain> rsClasstreeColorReDomainQueryResult = queryRsClasstreeColorPage(map);
        // A null query result is treated like a failed lookup and nothing is saved; only an empty
        // result list leads to a new color entry.
        if (rsClasstreeColorReDomainQueryResult != null && CollectionUtils.isEmpty(rsClasstreeColorReDomainQueryResult.getList())){
            RsClasstreeColorDomain rsClasstreeColorDomain = new RsClasstreeColorDomain();
            rsClasstreeColorDomain.setClasstreeCode(rsSkuDomain.getClasstreeCode());
            rsClasstreeColorDomain.setClasstreeName(rsSkuDomain.getClasstreeName());
            rsClasstreeColorDomain.setColorName(rsSkuDomain.getGoodsShowno());
            rsClasstreeColorDomain.setTenantCode(ComConstants.tenantCode);
            saveRsClasstreeColor(rsClasstreeColorDomain);
        }
    }

    /**
     * Returns the code from the remote save, or a fixed failure message when the code is blank or
     * the call throws, so callers cannot tell a code from an error by type.
     */
    protected String saveRsClasstreeColor(RsClasstreeColorDomain rsClasstreeColorDomain) {
        if (null == rsClasstreeColorDomain) {
            logger.error(SYS_CODE +".saveRsClasstreeColor.null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rsClasstreeColorDomain",JsonUtil.buildNonDefaultBinder().toJson(rsClasstreeColorDomain));
        String classTreeCode = "";
        try {
            classTreeCode= internalInvoke("rs.rsClasstreeColor.saveRsClasstreeColor",map);
            // A blank return from the remote call counts as failure.
            if (!StringUtils.isBlank(classTreeCode)) {return classTreeCode;}
            logger.error(SYS_CODE +".saveRsClasstreeColor.classTreeCode","classTreeCode:"+classTreeCode+",请求参数rsClasstreeDomain:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeColorDomain));
            return "新增后台分类失败";
        } catch (Exception e) {
            logger.error(SYS_CODE +".saveRsClasstreeColor.新增后台分了失败",",请求参数:"+JsonUtil.buildNormalBinder().toJson(rsClasstreeColorDomain),e);
            return "新增后台分类失败";
        }
    }

    /**
     * Returns null for a null map without calling the service; the criteria travel as one JSON
     * string under the key "map".
     */
    protected QueryResult<RsClasstreeColorReDomain> queryRsClasstreeColorPage(Map<String, Object> map) {
        if (null == map) {
            logger.error(SYS_CODE +".querySpecValuePage.map");
            return null;
        }
        Map<String, Object> paramMap= new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject("rs.rsClasstreeColor.queryRsClasstreeColorPage", paramMap, RsClasstreeColorReDomain.class);
    }


    /**
     * 新增价格分类
     * @param goodsDomain
     * @param rsSkuDomain
     */
    private void addPriceCategory(RsResourceGoodsReDomain goodsDomain, RsSkuDomain rsSkuDomain) throws Exception{
        // The price category is only built when both the SKU remark and the weight string are
        // present.
        if(StringUtils.isBlank(rsSkuDomain.getSkuRemark()) || StringUtils.isBlank(rsSkuDomain.getGoodsWeightstr())){
            return;
        }
        String msg =checkPriceCategory(goodsDomain);
        // Only the exact string "分类" triggers the exception; the validation message and any code
        // returned by checkPriceCategory pass without error.
        if ("分类".equals(msg)) {
            logger.error(SYS_CODE + ".checkGoodsClass.msg", "新增价格分类失败,rsResourceGoodsDomain： " + JsonUtil.buildNormalBinder().toJson(goodsDomain));
            throw new RuntimeException(msg);
        }
    }



    /**
     * Returns an existing tree code, a newly saved code, or a validation failure message in the
     * same string.
     */
    private String checkPriceCategory(RsResourceGoodsDomain rsResourceGoodsDomain){
        //新增后台分类
        RsClasstreeDomain rsClasstreeDomain = buildClassTreeeForPriceCategory(rsResourceGoodsDomain, "-1", "1", "9");
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE + ".sendSaveExClass.msg");
            return "价格后台分类校验出错";
        }
        String code = "";
        // Looks up by the built tree's code and tenant plus the goods channel and type "9" so an
        // existing price category is reused rather than duplicated.
        RsClasstreeDomain classtreeDomain = getRsClasstreeByCode(rsClasstreeDomain.getClasstreeCode(), rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"9");
        if (classtreeDomain==null) {
            code = saveRsClasstree(rsClasstreeDomain);
        }else{
            code = classtreeDomain.getClasstreeCode();
        }
        return code;
    }

    /**
     * Merges stored spec values for the goods code into the domain's list and then keeps only
     * those the spec check does not find.
     */
    private void buildSpecValueListForSkuModify(RsResourceGoodsDomain oldRsResourceGoodsReDomain) throws Exception{
        Map<String, Object> specParamsMap = new HashMap<>();
        specParamsMap.put("specValueBillno",oldRsResourceGoodsReDomain.getGoodsCode());
        specParamsMap.put("tenantCode",oldRsResourceGoodsReDomain.getTenantCode());
        specParamsMap.put("startRow",0);
        specParamsMap.put("rows",1);
        // Reads a single row only to learn whether any spec value exists for this goods code.
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResultOld = querySpecValuePage(specParamsMap);
        List<RsSpecValueDomain> allRsSpecValueDomainList = new ArrayList<>();
        //已有规格值时与传入的规格值合并
        if(null != rsSpecValueReDomainQueryResultOld && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResultOld.getList())){
            List<RsSpecValueDomain> rsSpecValueDomainList = oldRsResourceGoodsReDomain.getRsSpecValueDomainList();
            // The merged list is the goods domain's own list, so the queried values are appended
            // to the caller's object in place; if that list is null this line throws.
            rsSpecValueDomainList.addAll(rsSpecValueReDomainQueryResultOld.getList());
            allRsSpecValueDomainList=rsSpecValueDomainList;
        }
        if(ListUtil.isNotEmpty(allRsSpecValueDomainList)){//已经有规格，直接处理
            Map<String ,Object> paramsMap = new HashMap<>();
            paramsMap.put("specValueBillno",oldRsResourceGoodsReDomain.getGoodsCode());
            paramsMap.put("tenantCode",oldRsResourceGoodsReDomain.getTenantCode());
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            for (RsSpecValueDomain rsSpecValueDomain : allRsSpecValueDomainList) {
                paramsMap.put("specName",rsSpecValueDomain.getSpecName());
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(oldRsResourceGoodsReDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(oldRsResourceGoodsReDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(oldRsResourceGoodsReDomain.getSpuCode());
                rsSpecValueDomainList.add(rsSpecValueDomain);
            }
            // Replaces the goods domain's spec list with only the values that were not found, so
            // afterwards it holds just the ones still to be created; if nothing was merged the
            // list is left untouched.
            oldRsResourceGoodsReDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
        }

    }

    /**
     * Keys the existence check on spec code and value, unlike the modify path which uses spec
     * name, and saves only the missing ones as one batch.
     */
    private void saveSpecValueListForSkuAdd(RsResourceGoodsReDomain goodsDomain, List<RsSpecValueDomain> rsSpecValueDomainList) throws Exception{
        if (ListUtil.isNotEmpty(rsSpecValueDomainList)) {
            List<RsSpecValueDomain> rsSpecValueDomainListForSkuAdd = new ArrayList<>();
            Map<String ,Object> paramsMap = new HashMap<>();
            paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
            paramsMap.put("tenantCode",goodsDomain.getTenantCode());
            for (RsSpecValueDomain rsSpecValueDomain : rsSpecValueDomainList) {
                paramsMap.put("specCode",rsSpecValueDomain.getSpecCode());
                paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                paramsMap.put("startRow",0);
                paramsMap.put("rows",1);
                QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                //若没有规格则创建规格
                if (null != rsSpecValueReDomainQueryResult && ListUtil.isNotEmpty(rsSpecValueReDomainQueryResult.getList())){continue;}
                rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                rsSpecValueDomainListForSkuAdd.add(rsSpecValueDomain);
            }
            if(ListUtil.isNotEmpty(rsSpecValueDomainListForSkuAdd)){
                saveSpecValueList(rsSpecValueDomainListForSkuAdd);
            }
        }
    }


    /**
     * 商品范围不存在时单条保存
     * @param disDgoodsScopelistDomain
     */
    private void saveDgoodsScopelistBatch(DisDgoodsScopelistDomain disDgoodsScopelistDomain){
        // Looks the scope up by value, channel and tenant first so an existing scope is not
        // written twice.
        Map<String, Object> batchSaveUpMap = new HashMap<String, Object>() {{
            put("dgoodsScopelistValue", disDgoodsScopelistDomain.getDgoodsScopelistValue());
            put("channelCode", disDgoodsScopelistDomain.getChannelCode());
            put("tenantCode", disDgoodsScopelistDomain.getTenantCode());
        }};
        Map<String, Object> batchSaveUpMap1 = new HashMap<>();
        batchSaveUpMap1.put("map", JsonUtil.buildNormalBinder().toJson(batchSaveUpMap));
        SupQueryResult<DisDgoodsScopelistDomain> supQueryResult = sendReSupObject("dis.dgoods.queryDgoodsScopelistPage", batchSaveUpMap1, DisDgoodsScopelistDomain.class);
        // Any hit means the scope exists; a null result falls through and the scope is saved.
        if(supQueryResult!=null&&!CollectionUtils.isEmpty(supQueryResult.getList())){return;}
        List<DisDgoodsScopelistDomain> list = new ArrayList<>();
        list.add(disDgoodsScopelistDomain);
        batchSaveUpMap = new HashMap<String, Object>() {{
            put("disDgoodsScopelistDomainList", JsonUtil.buildNormalBinder().toJson(list));
        }};
        internalInvoke("dis.dgoods.saveDgoodsScopelistBatch", batchSaveUpMap);
    }


    /**
     * Marks the newest earlier error log for this item and client type with state 4, then writes a
     * fresh error log holding the item as JSON.
     */
    private void saveLogError(InternalRouter internalRouter, ResourceGoodsU9 goodsU9, String clientType, String tenantCode, String clientExecuteMethod, String memo) {
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("userCode", goodsU9.getItemCode());
        logMap.put("clientType", clientType);
        Map<String, Object> logParamMap = new HashMap<>();
        logParamMap.put("map", JsonUtil.buildNormalBinder().toJson(logMap));
        String logStr = internalInvoke("log.log.queryErrorLogPage", logParamMap);
        // Throws if the query returns nothing parseable, since the result's list is read without a
        // null check.
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(logStr, SupQueryResult.class);
        List<LogErrorLog> logList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), LogErrorLog.class);
        logger.error(SYS_CODE + ".sendInitailCustomerCompensate.logList", JsonUtil.buildNormalBinder().toJson(logList));
        LogErrorLogDomain logErrorLogDomain = new LogErrorLogDomain();
        logErrorLogDomain.setTenantCode(tenantCode);
        logErrorLogDomain.setUserCode(goodsU9.getItemCode());
        logErrorLogDomain.setClientType(clientType);
        // The execute method field is filled from memo; the clientExecuteMethod parameter is not
        // read here.
        logErrorLogDomain.setClientExecuteMethod(memo);
        logErrorLogDomain.setErrorLogMessage(JsonUtil.buildNonDefaultBinder().toJson(goodsU9));
        if (!ListUtil.isEmpty(logList)) {
            LogErrorLog logErrorLog = logList.get(0);
            // Only the first log returned is updated, even when the query yields several.
            updateLogState(logErrorLog, 4, null);
        }
        logMap = new HashMap<String, Object>() {{
            put("logErrorLogDomain", JsonUtil.buildNormalBinder().toJson(logErrorLogDomain));
        }};
        internalRouter.inInvoke("log.log.saveErrorLog", logMap);
    }
}
