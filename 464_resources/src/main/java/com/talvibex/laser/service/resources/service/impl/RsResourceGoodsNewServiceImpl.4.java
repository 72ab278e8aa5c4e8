package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsResourceGoodsMapper;
import com.talvibex.laser.service.resources.dao.RsSkuMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsResourceGoodsNewService;
import com.talvibex.laser.service.resources.service.RsSkuNewService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsResourceGoodsNewServiceImpl extends BaseServiceImpl implements RsResourceGoodsNewService {
    private RsResourceGoodsMapper rsResourceGoodsMapper;
    private RsSkuMapper rsSkuMapper;
    private RsSkuService rsSkuService;
    private RsSkuNewService rsSkuNewService;

    @Override
    public String sendNextUpdateShelveGoods(List<String> goodsCodes,String tenantCode) throws ApiException {
        // An empty or null list returns a message string instead of throwing. Callers must check
        // the returned text to tell this apart from "success".
        if (ListUtil.isEmpty(goodsCodes)) return "goodsCodes is null";
        Map<String, Object> map = new HashMap<>();
        List<String> nextGoodsCodes=new ArrayList<>();
        // The same map is reused on each pass. Every key is overwritten each time, so no filter
        // leaks from one code to the next.
        for (String goodsCode : goodsCodes) {
            map.put("tenantCode", tenantCode);
            // Input codes are matched against goodsOldcode, but the codes collected and sent come
            // from goodsCode. Messages therefore carry the current codes, not the ones passed in.
            map.put("goodsOldcode", goodsCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
            List<RsResourceGoods> rsResourceGoods=queryResourceGoodsModelPage(map);
            for(RsResourceGoods goods:rsResourceGoods){
                updateShelveGoods(goods,ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.DATA_OPBILLSTATE_1
                ,false);
                nextGoodsCodes.add(goods.getGoodsCode());
            }

        }
        // All matched goods go out in one "insert" batch after the loop. If nothing matched, an
        // empty list is passed on.
        sendGoods(nextGoodsCodes,tenantCode,"insert");
        return "success";
    }

    @Override
    public String sendNextUpdateShelveSku(List<String> skuCodes,String tenantCode) throws ApiException {
        if (ListUtil.isEmpty(skuCodes)) return "skuCodes is null";
        Map<String, Object> map = new HashMap<>();
        List<String> nextSkuCodes=new ArrayList<>();
        for (String skuCode : skuCodes) {
            map.put("tenantCode", tenantCode);
            // SKUs are matched by skuOldcode, in the same way goods are matched by goodsOldcode
            // above.
            map.put("skuOldcode", skuCode);
            map.put("dataOpbillstate", ResourcesConstants.DATA_OPBILLSTATE_0);
            map.put("dataState", ResourcesConstants.GOODS_DATA_STATE_3);
            // querySkuModelPage returns null when the mapper throws. The for-each loop would then
            // fail with a NullPointerException.
            List<RsSku> rsSkuList=querySkuModelPage(map);
            for(RsSku sku:rsSkuList){
                updateShelveSku(sku,ResourcesConstants.GOODS_DATA_STATE_2,ResourcesConstants.DATA_OPBILLSTATE_1);
                nextSkuCodes.add(sku.getSkuCode());
            }
         }
        sendSku(nextSkuCodes,tenantCode,"insert");
        return  "success";
    }

    private void setResourceGoodsUpdataDefault(RsResourceGoods rsResourceGoods) {
        if (null == rsResourceGoods) {
            return;
        }
        // 修改时间
        rsResourceGoods.setGmtModified(getSysDate());
        //渠道
        if (null == rsResourceGoods.getChannelCode()) {
            // An empty string is used instead of null so the selective update stores a value.
            rsResourceGoods.setChannelCode("");
        }
        //货品分类
        if (null == rsResourceGoods.getGoodsType()) {
            rsResourceGoods.setGoodsType("");
        }
        if (null == rsResourceGoods.getGoodsPro()) {
            rsResourceGoods.setGoodsPro("");
        }
    }

    private void updateResourceGoodsModel(RsResourceGoods rsResourceGoods) throws ApiException {
        if (null == rsResourceGoods) {
            return;
        }
        try {
            // This logs at error level on every update, tagging the goods code with the opbill
            // state.
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateResourceGoodsModel."+rsResourceGoods.getGoodsCode()+".2"+rsResourceGoods.getDataOpbillstate());
            // The selective update writes only the non-null fields. The defaults filled in
            // beforehand turn null codes into empty strings, and those are written.
            rsResourceGoodsMapper.updateByPrimaryKeySelective(rsResourceGoods);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoodsModel.ex", e);
        }
    }

    @Override
    public void sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain)  throws ApiException{
        updateResourceGoods(rsResourceGoodsDomain);
        // Outbound messages go out only when the incoming domain is in DATA_OPBILLSTATE_1. The ES
        // "update" is sent before the "insert" send.
        if (ResourcesConstants.DATA_OPBILLSTATE_1.equals(rsResourceGoodsDomain.getDataOpbillstate())) {
            List<String> goodsCodes=new ArrayList<>();
            goodsCodes.add(rsResourceGoodsDomain.getGoodsCode());
            sendESGoods(goodsCodes,rsResourceGoodsDomain.getTenantCode(),"update");
            sendGoods(goodsCodes,rsResourceGoodsDomain.getTenantCode(),"insert");
        }
    }

    private RsResourceGoods updateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) throws ApiException {
        if (null == rsResourceGoodsDomain) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoods.null", "数据为空");
        }
        String msg = checkResourceGoods(rsResourceGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.saveResourceGoods.checkResourceGoods", msg);
        }
        RsResourceGoods resourceGoods = null;
        if(null != rsResourceGoodsDomain.getGoodsId()){
            resourceGoods =  getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        }
        // A lookup by tenantCode and goodsCode is the fallback when there is no goodsId or the id
        // matched no row. Both values must be non-blank, or the update fails as missing data.
        if(null == resourceGoods && StringUtils.isNotBlank(rsResourceGoodsDomain.getTenantCode()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())) {
            resourceGoods = getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
        }
        if (null == resourceGoods) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateResourceGoods.null", "数据为空");
        }
        rsResourceGoodsDomain.setGoodsId(resourceGoods.getGoodsId());
        // 更新时保持和原货品数据编码一致
        rsResourceGoodsDomain.setGoodsCode(resourceGoods.getGoodsCode());
        rsResourceGoodsDomain.setGoodsOldcode(resourceGoods.getGoodsOldcode());
        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, null);
        setResourceGoodsDefault(rsResourceGoods);
        updateFile(rsResourceGoods, rsResourceGoodsDomain);

        updateResourceGoodsModel(rsResourceGoods);
        // The goods is reloaded after the write, so the SKU steps below see the saved row and not
        // the partial domain.
        resourceGoods= getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        //规格
        makeRsSpecValue(rsResourceGoodsDomain);
        //属性
        updatemakeRsPropertiesValue(rsResourceGoodsDomain);
        //关联
        makeRsGoodsRel(rsResourceGoodsDomain);

        //sku
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            makeSKu(resourceGoods, rsSkuDomain);
        }
        rsSkuNewService.updateSkuList(rsResourceGoodsDomain.getRsSkuDomainList(), resourceGoods);
        return resourceGoods;
    }


    private List<RsSenddataDomain> delGoodsData(RsResourceGoods rsResourceGoods, Map<String, String> skuCodeMap) {
        if (null == rsResourceGoods) {
            return null;
        }
        String spuCode = rsResourceGoods.getSpuCode();
        String goodsCode = rsResourceGoods.getGoodsCode();
        String tenantCode = rsResourceGoods.getTenantCode();
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            return  null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("spuCode", spuCode);
        map.put("goodsCode", goodsCode);
        map.put("specValueBillno", goodsCode);
        map.put("tenantCode", tenantCode);
        List<RsSenddataDomain> relist =null;
        //删除sku
        rsSkuService.deleteSkuByGoodsCodeNoNew(goodsCode, tenantCode,rsResourceGoods.getGoodsEocode(), skuCodeMap);
        return  relist;
    }

    public RsSku getSkuModelByCode(String skuCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("skuCode", skuCode);
        RsSku rsSku = null;
        try {
            rsSku = rsSkuMapper.getByCode(map);
        } catch (Exception e) {
            // The exception is logged and null is returned, so a failed lookup looks the same as a
            // missing SKU.
            logger.error("rs.RsResourceGoodsNewServiceImpl.getSkuModelByCode", map.toString(), e);
        }
        return rsSku;
    }


    private List<RsSku> querySkuModelPage(Map<String, Object> parammap) {
        List<RsSku> rsSkus=null;
        try {
            rsSkus=rsSkuMapper.query(parammap);
        } catch (Exception e) {
            // Errors are swallowed here too. Callers get null, not an empty list.
            logger.error("rs.RsResourceGoodsNewServiceImpl.querySkuModel", e);
        }
        return rsSkus;
    }


    private void nextUpdateSoldOutGoods(RsResourceGoods resourceGoods, Integer dataState,Integer dataOpbillstate) {
        Map<String, Object> skumap = new HashMap<>();
        skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_1);
        skumap.put("tenantCode", resourceGoods.getTenantCode());
        skumap.put("goodsCode", resourceGoods.getGoodsCode());
        List<RsSku> rsSkus = querySkuModelPage(skumap);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
    }

    private void nextUpdateShelveGoods(RsResourceGoods resourceGoods, Integer dataState,Integer dataOpbillstate,Boolean type) {
        Map<String, Object> skumap = new HashMap<>();
        skumap.put("dataOpbillstate",ResourcesConstants.DATA_OPBILLSTATE_0);
        // With type false, only SKUs in GOODS_DATA_STATE_3 are picked. With true, every
        // DATA_OPBILLSTATE_0 SKU of the goods is picked. type must not be null, since unboxing it
        // would throw.
        if(!type){
            skumap.put("dataState",ResourcesConstants.GOODS_DATA_STATE_3);
        }
        skumap.put("tenantCode", resourceGoods.getTenantCode());
        skumap.put("goodsCode", resourceGoods.getGoodsCode());
        List<RsSku> rsSkus = querySkuModelPage(skumap);
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
    }
    private void updateStateSkuModel(Integer skuId, Integer dataState,Integer oldDataState,Integer dataOpbillstate)
            throws ApiException {
        // A null skuId or dataState skips the write, but updateSku still queues flow messages for
        // that SKU.
        if (null == skuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuId", skuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("dataOpbillstate", dataOpbillstate);
        int i=0;
        try {
           // updateStateByPrimaryKey gets oldDataState along with the new state. A result of 0
           // rows is only logged, not thrown, so the batch carries on.
           i= rsSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateStateSkuModel.ex", e);
        }
        if(i<=0){
            logger.error("rs.RsResourceGoodsNewServiceImpl.updateStateSkuModel", JsonUtil.buildNormalBinder().toJson(map));
        }
    }

    private void updateSku(List<RsSku> rsSkus, String type, Integer dataState, Integer dataOpbillstate) throws ApiException{

        if (ListUtil.isEmpty(rsSkus)) {
            return;
        }
        RsFlowdata flowdata=null;
        List<RsFlowdata> rsFlowdataList = new ArrayList<>();
        for (RsSku sku : rsSkus) {
            // Each SKU gets two flow records, one for "dataUpdateNew" and one for "RsSkuEsNew",
            // both keyed by skuCode. For 3 SKUs, that is 6 records in a single batch send.
            updateStateSkuModel(sku.getSkuId(), dataState, sku.getDataState(), dataOpbillstate);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(sku.getTenantCode());
                flowdata.setEsrequestType(type);
                flowdata.setChannelsendApiApicode("dataUpdateNew");
                flowdata.setFdBizcode(sku.getSkuCode());
                rsFlowdataList.add(flowdata);
                flowdata = new RsFlowdata();
                flowdata.setTenantCode(sku.getTenantCode());
                flowdata.setEsrequestType(type);
                flowdata.setChannelsendApiApicode("RsSkuEsNew");
                flowdata.setFdBizcode(sku.getSkuCode());
                rsFlowdataList.add(flowdata);
            }
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);
    }

    private void senESSku(List<RsSkuDomain> rsSkus, String tenantCode, String type) throws ApiException{
        if (ListUtil.isEmpty(rsSkus)) {
            return;
        }
        RsFlowdata flowdata=null;
        List<RsFlowdata> rsFlowdataList = new ArrayList<>();
        for (RsSkuDomain sku : rsSkus) {
            flowdata = new RsFlowdata();
            flowdata.setTenantCode(sku.getTenantCode());
            flowdata.setEsrequestType(type);
            flowdata.setChannelsendApiApicode("RsSkuEsNew");
            flowdata.setFdBizcode(sku.getSkuCode());
            rsFlowdataList.add(flowdata);
        }
        getRsSenddataBaseService().sendFlowdataBatchData(rsFlowdataList);

    }

    @Override
    public void sendUpdateShelveSku(Integer skuId) {
        RsSku rsSku = rsSkuService.getSku(skuId);
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
        // Throws when the SKU already carries DATA_OPBILLSTATE_1, so an SKU is never shelved
        // twice. The error code says "null" but the cause is the wrong state. getDataOpbillstate()
        // must be non-null, or intValue() throws a NullPointerException.
        if (ResourcesConstants.DATA_OPBILLSTATE_1.intValue() == rsSku.getDataOpbillstate().intValue()) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        updateShelveSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_2, ResourcesConstants.DATA_OPBILLSTATE_1,rsSku.getDataState());
    }

    @Override
    public void sendUpdateSoldOutSku(Integer skuId) {
        RsSku rsSku = rsSkuService.getSku(skuId);
        if (rsSku == null) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
        }
        // This is the mirror of the shelve check. Only an SKU not already in DATA_OPBILLSTATE_0
        // can be taken down. The error code is the same one used for shelving.
        if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsSku.getDataOpbillstate().intValue()) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
        }
        updateSoldOutSkuState(rsSku,ResourcesConstants.GOODS_DATA_STATE_0,ResourcesConstants.DATA_OPBILLSTATE_0,rsSku.getDataState());

    }

    private void updateSoldOutSkuState(RsSku rsSku, Integer dataState,Integer dataOpbillstate,Integer oldDataState) {
        if (null == rsSku||null==dataState) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuState", " param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // A false return from lockGoodsData ends the call silently, with no state change and no
        // messages sent. Concurrent shelve and take-down calls on SKUs of one goods are gated
        // here.
        if (!lockGoodsData(map)) return;
        List<RsSku> rsSkus = new ArrayList<>();
        rsSkus.add(rsSku);
        updateSku(rsSkus, "down", dataState, dataOpbillstate);
        // 剩余仍处于原状态的sku，没有则整个货品下架
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("tenantCode", rsSku.getTenantCode());
        skuMap.put("goodsCode", rsSku.getGoodsCode());
        // oldDataState is the SKU's state before this call, so the query finds sibling SKUs still
        // in that state after this one has moved out of it. When none remain, the whole goods is
        // taken down instead of sending a single SKU "down" message.
        skuMap.put("dataState", oldDataState);
        List<RsSku> rsSkuList = querySkuModelPage(skuMap);
        if(ListUtil.isEmpty(rsSkuList)){
            updateSoldOutGoodsByCode(rsSku.getGoodsCode(), rsSku.getTenantCode());
        }else {
            List<String> skuCodes=new ArrayList<>();
            skuCodes.add(rsSku.getSkuCode());
            sendSku(skuCodes,rsSku.getTenantCode(),"down");
        }
    }

    private void updateShelveSkuState(RsSku rsSku,Integer dataState,Integer dataOpbillstate,Integer oldDataState) {
        if (null == rsSku||null==dataState) {
            throw new ApiException("rs.RsResourceGoodsNewServiceImpl.updateSkuState", " param is null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", rsSku.getTenantCode());
        map.put("goodsCode", rsSku.getGoodsCode());
        // This uses the same goods-level lock as the take-down path. Holding it prevents two SKUs
        // of one goods from both shelving the parent goods at once.
        if (!lockGoodsData(map)) return;
        List<RsSku> rsSkus=new ArrayList<>();
        rsSkus.add(rsSku);
        RsResourceGoods  resourceGoods=getResourceGoodsModelByCode(map);
        // A missing parent goods returns silently after the lock, and the SKU stays unchanged.
        if(null==resourceGoods) return;
        // The parent goods is moved to the new state and indexed with "insert" only while it is
        // still in DATA_OPBILLSTATE_0. Shelving a second SKU of an already shelved goods touches
        // only that SKU.
        if(ResourcesConstants.DATA_OPBILLSTATE_0.equals(resourceGoods.getDataOpbillstate())){
            updateStateResourceGoodsModel(resourceGoods.getGoodsId(), dataState, resourceGoods.getDataState(), dataOpbillstate);
            List<String> goodsCodes=new ArrayList<>();
            goodsCodes.add(resourceGoods.getGoodsCode());
            sendESGoods(goodsCodes,resourceGoods.getTenantCode(),"insert");
        }
        updateSku(rsSkus, "insert", dataState, dataOpbillstate);
        List<String> skuCodes=new ArrayList<>();
        skuCodes.add(rsSku.getSkuCode());
        // The tenant code comes from the goods, not the SKU. Both share the tenantCode used in the
        // lookup map.
        sendSku(skuCodes,resourceGoods.getTenantCode(),"insert");
    }


        @Override
    public void sendUpdateSoldOutBatchSku(List<Integer> skuIds) throws ApiException{
        if (ListUtil.isEmpty(skuIds)) {
            return;
        }
        // Each SKU is checked and taken down in turn. A missing or already down SKU throws midway,
        // and the SKUs before it stay taken down.
        for (Integer skuId : skuIds) {
            RsSku rsSku = rsSkuService.getSku(skuId);
            if (rsSku == null) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "rsSku is null");
            }
            if (ResourcesConstants.DATA_OPBILLSTATE_0.intValue() == rsSku.getDataOpbillstate().intValue()) {
                throw new ApiException("rs.RsResourceGoodsNewServiceImpl.sendUpdateShelveSku.null", "状态错误");
            }
            // Every call takes the goods lock on its own. When the last SKU in its old state goes
            // down, the whole goods is taken down along with it.
            updateSoldOutSkuState(rsSku, ResourcesConstants.GOODS_DATA_STATE_0, ResourcesConstants.DATA_OPBILLSTATE_0, rsSku.getDataState());
        }
    }

}
