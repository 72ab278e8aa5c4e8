package com.talvibex.laser.service.resources.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.domain.DisDgnumDomain;
import com.talvibex.laser.service.resources.domain.DisDgnumList;
import com.talvibex.laser.service.resources.domain.ResourceStockDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsSenddataDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.model.RsGoodsRel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSenddata;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.resources.service.RsGoodsOtherService;
import com.talvibex.laser.service.resources.service.RsResourceGoodsService;
import com.talvibex.laser.service.resources.service.RsSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for resource goods stock and state. Stock changes are turned into RsSenddata records
 * that are saved as a batch before being returned.
 */
public class RsResourceGoodsServiceImpl extends RsBaseServiceImpl implements RsResourceGoodsService {

    private RsSkuService rsSkuService;
    private RsGoodsOtherService rsGoodsOtherService;
    /**
     * Approves a goods record for stock allocation. The record is looked up by id, or by tenant
     * and goods code when the id is not found. Only records in data state 0, 3 or 4 are accepted.
     */
    public void updateAhResource(RsResourceGoodsDomain rsResourceGoodsDomain,boolean sku) throws ApiException {
        String msg =checkResourceGoods(rsResourceGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.checkResourceGoods", msg);
        }
        RsResourceGoods oldRsResourceGoods=getResourceGoodsModelById(rsResourceGoodsDomain.getGoodsId());
        if(null==oldRsResourceGoods){
        	oldRsResourceGoods=getResourceGoodsModelByCode(getQueryParamMap("tenantCode,goodsCode",new Object[]{rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getGoodsCode()}));
        	if(oldRsResourceGoods==null){
        		throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.null", "数据为空");
        	}
        	rsResourceGoodsDomain.setGoodsId(oldRsResourceGoods.getGoodsId());
        }

        if (oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_0 && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_3
                && oldRsResourceGoods.getDataState() != ResourcesConstants.GOODS_DATA_STATE_4) {
            throw new ApiException("rs.RsResourceGoodsServiceImpl.updateAhResource.dataState error", "状态错误");
        }

        RsResourceGoods rsResourceGoods = makeResourceGoods(rsResourceGoodsDomain, oldRsResourceGoods);
        setResourceGoodsUpdataDefault(rsResourceGoods);
        // All available quantity and weight move to the allocated fields, and the available fields
        // become zero. For example, num 10 and weight 2.5 become ahnum 10, ahweight 2.5, num 0 and
        // weight 0. A null goodsNum throws here.
        BigDecimal goodsNum=rsResourceGoods.getGoodsNum();//备货数量
        BigDecimal goodsWeight=rsResourceGoods.getGoodsWeight();//备货重量
        goodsWeight=(goodsWeight==null)?BigDecimal.ZERO:goodsWeight;
        rsResourceGoods.setGoodsAhnum(goodsNum);//已分配数量
        rsResourceGoods.setGoodsAhweight(goodsWeight);//已分配重量
        rsResourceGoods.setGoodsNum(goodsNum.subtract(goodsNum));//可用数量
        rsResourceGoods.setGoodsWeight(goodsWeight.subtract(goodsWeight));//商品重量
        rsResourceGoods.setDataState(ResourcesConstants.GOODS_DATA_STATE_1);
        rsResourceGoods.setGoodsSort(null);
        // This writes nulls too, so the cleared goodsSort is stored as null.
        updateResourceGoodsModelWithNull(rsResourceGoods);
        if(sku)rsSkuService.updateAhSkuListByGoodsCode(rsResourceGoodsDomain.getGoodsCode(),rsResourceGoodsDomain.getTenantCode());

    }
    @Override
    public List<RsSenddata> updateResourceChannleStock(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStock(resourceGoodsList, type,true));
    }
    @Override
    public List<RsSenddata> updateResourceStock(List<ResourceStockDomain> resourceGoodsList, String type) throws ApiException {
        return getRsSenddataBaseService().saveDatasendBatch(saveAllResourceStock(resourceGoodsList, type,false));
    }

    @Override
    public List<RsSenddata> updateResourceMkStock(ResourceStockDomain resourceStockDomain) throws ApiException{
        if (null == resourceStockDomain) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", resourceStockDomain.getSkuCode());
        map.put("goodsCode", resourceStockDomain.getGoodsCode());
        map.put("tenantCode", resourceStockDomain.getTenantCode());
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if(null == oldRsSku) return null;
        if(!"5".equals(oldRsSku.getGoodsPro())) return null;
        //设置列表查询条件
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("goodsSkuCode", oldRsSku.getSkuCode());
        map2.put("goodsRelType", "3");
        map2.put("tenantCode", oldRsSku.getTenantCode());
        QueryResult<RsGoodsRel> rsSkuRelList = rsGoodsOtherService.queryGoodsRelPage(map2);
        List<ResourceStockDomain>  setResourceGoodsList = new ArrayList<ResourceStockDomain>();
        if(null != rsSkuRelList && ListUtil.isNotEmpty(rsSkuRelList.getList())){
            for(RsGoodsRel rsGoodsRel : rsSkuRelList.getList()){
                setResourceGoodsList.add(create(rsGoodsRel, resourceStockDomain,oldRsSku.getChannelCode()));
            }
        }
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        //处理新商品品的资源
        if (ListUtil.isNotEmpty(setResourceGoodsList)) {
            List<RsSenddataDomain> skursSenddataList = saveAllResourceStock(setResourceGoodsList,resourceStockDomain.getType(),false);
            if (ListUtil.isNotEmpty(skursSenddataList)) {
                rsSenddataList.addAll(skursSenddataList);
            }

        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }
    @Override
    public List<RsSenddata> saveMinNum(RsSkuDomain rsSkuDomain) {
        if (null == rsSkuDomain) return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("skuCode", rsSkuDomain.getSkuCode());
        map.put("goodsCode", rsSkuDomain.getGoodsCode());
        map.put("tenantCode", rsSkuDomain.getTenantCode());
        RsResourceGoods rsResourceGoods = getResourceGoodsModelByCode(map);
        if(null == rsResourceGoods) return null;
        RsSku oldRsSku = rsSkuService.getSkuByCode(map);
        if(null == oldRsSku) return null;
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        DisChannel disChannel = getChannel(rsSkuDomain.getChannelCode(), rsSkuDomain.getTenantCode());
        if( oldRsSku.getDataOpbillstate().intValue() == ResourcesConstants.DATA_OPBILLSTATE_1.intValue()){
            //供货量不足时转为状态4
            if(makeNum(rsResourceGoods, oldRsSku, disChannel,false)){
                List<RsSenddataDomain> rlist =rsSkuService.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_4, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,null);
                if(ListUtil.isNotEmpty(rlist)) {
                    rsSenddataList.addAll(rlist);
                }
            }
        }else if(ResourcesConstants.GOODS_DATA_STATE_4.intValue() == oldRsSku.getDataState().intValue()){
            //供货量超过最少量时转为状态2
            if(makeNum(rsResourceGoods, oldRsSku, disChannel,true)){
                List<RsSenddataDomain> rlist =rsSkuService.updatetSkuPassBySkuCodeNew(ResourcesConstants.GOODS_DATA_STATE_2, oldRsSku.getDataState(), oldRsSku.getSkuCode(), oldRsSku.getTenantCode(), rsResourceGoods,false,null);
                if(ListUtil.isNotEmpty(rlist)) {
                    rsSenddataList.addAll(rlist);
                }
            }
        }
        return getRsSenddataBaseService().saveDatasendBatch(rsSenddataList);
    }

    /**
     * Picks the minimum-supply rules for the SKU's channel. The lookup tries the rules keyed
     * "channelCode-tenantCode" first, then the tenant-wide rules keyed "all-tenantCode". It
     * returns false when any argument is null or neither key has rules.
     */
    private boolean makeNum(RsResourceGoods rsResourceGoods, RsSku rsSku, DisChannel disChannel, boolean up) {
        if(null == rsSku || null == rsResourceGoods || null == disChannel ) return false;
        List<DisDgnumDomain> disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", disChannel.getChannelCode()+"-"+disChannel.getTenantCode(),DisDgnumDomain.class);
        boolean flag=false;
        if(ListUtil.isEmpty(disDpriceList)) {
            flag=true;
            disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
        }
        if(ListUtil.isEmpty(disDpriceList)) return false;

        // If the channel's own rules give no decision, the "all" rules get a second try. When the
        // channel had no rules, the list already holds the "all" rules, so the flag stops them
        // being checked twice.
        if(makeNum(disDpriceList, rsResourceGoods, rsSku,up)){
            return true;
        }else{
            if(!flag){
                disDpriceList = DisUtil.getMapListJson("DisDgnumList-channelCode", "all-"+disChannel.getTenantCode(), DisDgnumDomain.class);
                return  makeNum(disDpriceList, rsResourceGoods, rsSku,up);
            }
        }
        return false;
    }

    /**
     * map凑对象
     * @param rsResourceGoods
     * @param rsSku
     * @return
     */
    private Map<String,Object> makeObject(RsResourceGoods rsResourceGoods, RsSku rsSku){
        Map<String, Object> obj=new HashMap<String, Object>();
        if (null!=rsResourceGoods){
            obj.putAll( JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsResourceGoods),String.class,Object.class));
        }
        if(null!=rsSku){
            obj.putAll( JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(rsSku),String.class,Object.class));
        }
        return obj;

    }

    /**
     * 最少供货量
     * @param disDgnumDomainList
     * @param rsResourceGoods
     * @param rsSku
     * @param up
     * @return
     */
    private boolean makeNum(List<DisDgnumDomain> disDgnumDomainList,RsResourceGoods rsResourceGoods, RsSku rsSku,boolean up){
        if(ListUtil.isEmpty(disDgnumDomainList) || null == rsResourceGoods || null == rsSku ) return false;
        // A missing supply is written back onto the SKU as zero, so it compares as 0 and the SKU
        // object is changed.
        if(null == rsSku.getGoodsSupplynum() ) rsSku.setGoodsSupplynum(BigDecimal.ZERO);

        Object mapobj = makeObject(rsResourceGoods,rsSku);
        for(DisDgnumDomain disDgnumDomain:disDgnumDomainList){//最少起订量
            Map<String, String>  keymap = DisUtil.getRemotMapAll(cachekey_DisDgnumkey+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode());
            String vaulemap = cachekey_DisDgnumvalue+"-"+disDgnumDomain.getDgnumCode()+"-"+disDgnumDomain.getTenantCode();
            if(!checkConf(keymap,vaulemap,mapobj,disDgnumDomain)) continue;
            // This may replace the rule's price, maximum and minimum with values from its first
            // matching detail row. The cached DisDgnumDomain is changed in place.
            makeListNum(disDgnumDomain,mapobj);
            // With no minimum, 0 is used. An SKU with zero supply then counts as short, and any
            // positive supply counts as above.
            if(null == disDgnumDomain.getDgnumMin()) disDgnumDomain.setDgnumMin(BigDecimal.ZERO);
            if(!up){//取小
                if(rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) <= 0) return true;
            }else{
                if(rsSku.getGoodsSupplynum().compareTo(disDgnumDomain.getDgnumMin()) > 0) return true;
            }
            break;
        }
        return false;
    }

    /**
     * 用第一个匹配的明细设置价格、最大量和最少量
     * @param disDgnumDomain
     * @param mapobj
     */
    private void makeListNum(DisDgnumDomain disDgnumDomain, Object mapobj) {
        if(null == disDgnumDomain || ListUtil.isEmpty(disDgnumDomain.getDisDgnumListList()) ) return;
        String confList = disDgnumDomain.getDisDgnumListList().get(0).getDgnumListType();
        if( !("2".equals(disDgnumDomain.getDgnumPro()) ||"goodsNo".equals(confList)|| "skuNo".equals(confList)) )return;
        Object objValue = null;
        List<String> relist =null;
        for(DisDgnumList disDgnumList:disDgnumDomain.getDisDgnumListList()){
            objValue = BeanUtils.newForceGetProperty(mapobj, disDgnumList.getDgnumListType());
            relist = new ArrayList<String>();
            relist.add(disDgnumList.getDgnumListValue());
            if(cond(relist, disDgnumList.getDgnumListTerm(), objValue)){
                if(null != disDgnumList.getDgnumListPrice() && disDgnumList.getDgnumListPrice().compareTo(BigDecimal.ZERO) > 0){
                    disDgnumDomain.setDgnumPrice(disDgnumList.getDgnumListPrice());
                } else  if (StringUtils.isNotBlank(disDgnumList.getDgnumListValuename())) {
                    try {
                        disDgnumDomain.setDgnumPrice(new BigDecimal(disDgnumList.getDgnumListValuename()));
                    }catch (Exception  e){
                    }
                }
                if(null != disDgnumList.getDgnumListMax() && disDgnumList.getDgnumListMax().compareTo(BigDecimal.ZERO) > 0){
                    disDgnumDomain.setDgnumMax(disDgnumList.getDgnumListMax());
                }
                if(null != disDgnumList.getDgnumListMinx() && disDgnumList.getDgnumListMinx().compareTo(BigDecimal.ZERO) > 0){
                    disDgnumDomain.setDgnumMin(disDgnumList.getDgnumListMinx());
                }
                break;
            }
        }
    }
    /**
     * 配置转换
     * @param disDgnumListList
     * @return
     */
    private Map<String,List<String>> makeDgnumlist(List<DisDgnumList> disDgnumListList){
        if (ListUtil.isEmpty(disDgnumListList)) return null;
        Map<String,List<String>> map = new HashMap<String,List<String>>();
        List<String> list ;
        for(DisDgnumList disDpriceConf:disDgnumListList){
            if(StringUtils.isBlank(disDpriceConf.getDgnumListTerm())) disDpriceConf.setDgnumListTerm("=");
            list = map.get(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm());
            if(null == list){
                list = new ArrayList<String>();
                map.put(disDpriceConf.getDgnumListType()+"|"+disDpriceConf.getDgnumListTerm(),list);
            }
            list.add(disDpriceConf.getDgnumListValue());
        }
        return map;
    }
    /**
     * 检查配置是否符合、
     * 这个条件扩充与转换集
     *
     * @param rmap
     * @param obj
     * @return
     */
    private boolean checkConf(Map<String,List<String>> rmap,Object obj ){
        if (null == rmap || rmap.isEmpty()) return true;
        boolean flag = true;
        String term="";
        String key ="";
        for(String keys: rmap.keySet()){
            String[] keyStr = keys.split("\\|");
            if(null == keyStr || keyStr.length==0) continue;
            key =keyStr[0];
            if (keyStr.length>1) term =keyStr[1];
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList  = rmap.get(keys);
            // For comma-separated values the per-item result is never used, so such a field can
            // never make the check fail. The test indexOf > 0 also skips a value that starts with
            // a comma.
            if(objValue instanceof String && null != objValue &&  objValue.toString().indexOf(",") > 0){//逗号分隔的值逐个判断，不影响结果
                String[] otrs = objValue.toString().split("\\,");
                for(String o : otrs){
                    if(cond(valueList,term,o)) break;
                }
            }else{
                if(!cond(valueList,term,objValue)){
                    flag = false;
                    break;
                }
            }


        }
        return flag;
    }

    /**
     * 判断
     * @param valueList
     * @param term
     * @param objValue
     * @return
     */
    private boolean cond(List<String> valueList,String term, Object objValue){
        if (ListUtil.isEmpty(valueList)) return false;
        if(StringUtils.isBlank(term)) term ="=";
        boolean flag = true;

        String value = valueList.get(0);
        if ("<".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if(StringUtils.isBlank(value)) value="0";
            if(null == objValue) objValue="0";
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        }else if ("!=".equals(term)) {
            if(null == objValue) objValue="";
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if(null == objValue) objValue="";
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }


        return flag;
    }
    /**
     * 保存替换sku
     * @param resourceStockDomain
     * @param map
     * @param skuMap
     * @return
     */
    private List<RsSenddataDomain> saveOldSku(ResourceStockDomain resourceStockDomain,Map<String, Object> map,Map<String, RsSku> skuMap){
        if(null== resourceStockDomain || MapUtil.isEmpty(map) || null== skuMap) return null;
        //更新oldCode
        if(StringUtils.isBlank(resourceStockDomain.getSkuOldcode())) return null;
        // A copy is used so the caller's map keeps the new codes.
        Map<String,Object> oldmap=MapUtil.clone(map);
        oldmap.put("goodsCode", resourceStockDomain.getGoodsOldcode());
        oldmap.put("skuCode", resourceStockDomain.getSkuOldcode());
        boolean flag = false;//为true时，老sku在skuMap中已有
        List<RsSenddataDomain> rsSenddataList = new ArrayList<RsSenddataDomain>();
        RsSku oldRsSku = skuMap.get(resourceStockDomain.getSkuOldcode());
        if (null == oldRsSku) {
            oldRsSku = rsSkuService.getSkuByCode(oldmap);
            if (null == oldRsSku) {
                throw new ApiException("rs.RsResourceGoodsServiceImpl.saveAllResourceStock.oldRsSku.null", oldmap.toString());
            }
        } else {
            flag = true;
        }
        updateStateResourceGoodsModel(oldmap);
        rsSkuService.updateSkuStock(oldmap);//更新老sku
        if (flag) return null;
        RsSenddataDomain rsFlowData1 = new RsSenddataDomain();
        rsFlowData1.setEsrequestType("order"); // 发送单请求方式
        rsFlowData1.setMemberCode(oldRsSku.getMemberCode());//会员代码
        rsFlowData1.setChannelCode(oldRsSku.getChannelCode());
        rsFlowData1.setTenantCode(oldRsSku.getTenantCode());
        rsFlowData1.setFdBizcode(oldRsSku.getSkuCode()); // 业务单号
        rsFlowData1.setFdBiztype("RsSku"); // 业务单类型
        rsSenddataList.add(rsFlowData1);
        return rsSenddataList;
    }
}
