package com.talvibex.laser.service.ext.bus.data.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.ComConstants;
import com.talvibex.laser.service.ext.bus.data.domain.rs.EditSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecGroupDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecOption;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecOptionDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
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
     * Upserts one SKU by skuNo within the configured tenant and channel. Either way, spec values
     * from the goods domain that are not yet stored are saved first. An existing SKU is then
     * merged and edited, while a new one is added by rewriting the goods record's SKU list.
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain,RsSkuDomain skuDomain) throws Exception{
        EditSkuDomain editSkuDomain = new EditSkuDomain();
        //校验是否存在该SKU，存在即编辑，不存在则新增
        Map<String,Object> skuMapStr = new HashMap<String,Object>();
        skuMapStr.put("skuNo",skuDomain.getSkuNo());
        skuMapStr.put("tenantCode", ComConstants.tenantCode);
        skuMapStr.put("channelCode", ComConstants.channelCode);
        RsSkuReDomain rsSkuReDomain=querySkuPage(skuMapStr);
        RsSkuReDomain rsSkuDomainNew = new RsSkuReDomain();
        if (null != rsSkuReDomain) {
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
                //校验在规格属性值中是否存在
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
                Map<String,Object> paramsMap = new HashMap<String,Object>();
                paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                // paramsMap is reused across iterations, and only specValueValue changes per
                // value. Each query asks for at most one row, startRow 0 and rows 1, because only
                // its existence matters.
                for(RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                	paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                	paramsMap.put("startRow", 0);
                	paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    // Only values with no match under this goods code and tenant are stamped with
                    // the goods code, tenant and spuCode, then collected. Values that already
                    // exist are skipped, so repeated syncs do not duplicate them.
                    if(null == rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                        rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                        rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                        rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                   }
                // All new spec values are saved in a single batch after the loop, and only when at
                // least one is new.
                if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }
            Integer oldDataState = rsSkuReDomain.getDataState();
            try {
                // The copy order matters. The stored SKU is copied first and the incoming
                // skuDomain second, so any non-null field in the request overwrites the stored
                // value, while null request fields keep what is already saved.
                BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew,skuDomain);
                BeanUtils.copyAllPropertysNotNull(editSkuDomain,skuDomain);
                editSkuDomain.setSkuEdit(false);
                // The SKU code always comes from the stored record, so the update targets the
                // existing row even when skuDomain carries a different or empty code.
                editSkuDomain.setSkuCode(rsSkuReDomain.getSkuCode());
                rsSkuDomainNew.setSkuCode(rsSkuReDomain.getSkuCode());
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList3", e);
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3", e);

            }
            rsSkuDomainNew.getDataOpbillstate();
            try {
                //更新当前sku
                sendUpdateBatchSkuEdit(rsSkuDomainNew);
                // The sale-flag check calls toString on getGoodsSale, so a null sale flag here
                // throws and is reported through the ".update" ApiException below. When it equals
                // "1", the stored record rsSkuReDomain, not the merged one, is passed on to the
                // sold-out batch call.
                if("1".equals(rsSkuDomainNew.getGoodsSale().toString())){
                    sendUpdateSoldOutBatchSku(rsSkuReDomain);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList3.update" + oldDataState, JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3.update", e);
            }
        } else {
            //不存在，设置开单状态为不开单
            Integer dataOpbillstate = skuDomain.getDataOpbillstate();
            // A new SKU must not start as open for billing. Only the value 1 is reset here, and
            // the assignment inside the try below sets 0 in every case anyway.
            if(null != dataOpbillstate && dataOpbillstate == 1){
                skuDomain.setDataOpbillstate(0);
            }
            if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())) {
                //校验在规格属性值中是否存在
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
                Map<String,Object> paramsMap = new HashMap<String,Object>();
                paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode", goodsDomain.getTenantCode());
                for(RsSpecValueDomain rsSpecValueDomain : rsResourceGoodsDomain.getRsSpecValueDomainList()){
                    paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                    paramsMap.put("startRow", 0);
                    paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = checkSpecValue(paramsMap);
                    if(null == rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                        rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                        rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                        rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                }
                if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    saveSpecValueList(rsSpecValueDomainList);
                }
            }
            try {
                //新增sku时，单独赋值商品编码和spuCode
                skuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                skuDomain.setSpuCode(goodsDomain.getSpuCode());
                //将开单状态设置为不开单
                skuDomain.setDataOpbillstate(0);
                //更新goodsDomain  Sku List
                List<RsSkuReDomain> skuList = goodsDomain.getSkuList();
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
                if (!CollectionUtils.isEmpty(skuList)) {
                    //逐个复制为RsSkuDomain
                    for (RsSkuReDomain skuReDomain : skuList) {
                        RsSkuDomain skuDomain1 = new RsSkuDomain();
                        BeanUtils.copyAllPropertys(skuDomain1, skuReDomain);
                        rsSkuDomainList.add(skuDomain1);
                    }
                }
                //将查询到的skuList 和需要新增的sku放入数据列表中
                rsSkuDomainList.add(skuDomain);
                goodsDomain.setRsSkuDomainList(rsSkuDomainList);
                updateEsResourceGoodsDomain(goodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveOrUpdateSkuList5。updateEsResourceGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
                throw new ApiException(SYS_CODE+".saveOrUpdateSkuList5。updateEsResourceGoodsDomain" , e);
            }
        }
    }

    //校验是否存在属性值
    private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
        // Never returns an empty result: callers receive either a non-empty page or null, and they
        // test both cases.
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = querySpecValuePage(paramsMap);
        if(rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
            return rsSpecValueReDomainQueryResult;
        }
        return null;
    }

    //校验是否存在规格,规格组
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Makes sure a spec group exists for the goods' pntreeCode and tenant, creating one named
        // after pntreeName when none is found. It then resolves specs and options under that
        // group. A null domain, or a failed group save, ends the method without any exception.
        if (null == rsResourceGoodsDomain) return;
        String tenantCode = rsResourceGoodsDomain.getTenantCode();
        String specGroupCode = null;
        Map<String, Object> specGroupMap = new HashMap<String, Object>();

        //校验规格组是否存在
        Map<String, Object> specGroupMapStr = new HashMap<String, Object>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        specGroupMapStr.put("tenantCode", tenantCode);
        //将value转换为jsonString 再次转换为string
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        // The group code set on rsSpecValueDomain is never read afterwards in this method.
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        SupQueryResult<RsSpecGroupDomain> supQueryResult = sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap, RsSpecGroupDomain.class);
        if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            //获取tree的specGroup
            RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
            //设置SPU中 的规格组
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());
            //根据specGroupCode 设置规格
            makeRsSpecDomain(rsResourceGoodsDomain, rsSpecGroup.getSpecGroupCode());
        }else{
            Map<String, Object> mapStr = new HashMap<String, Object>();
            //若不存在则添加
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            specGroupCode = (String) getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！" + "rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                return;
            }
            // 根据specGroupCode 设置规格
            makeRsSpecDomain(rsResourceGoodsDomain, specGroupCode);
        }
    }


    //根据规格Code 和 规格属性   设置规格属性
    public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode,String specCode,String specOptionName,String tenantCode, String specName){
        // 校验规格属性是否存在
        Map<String,Object> map2= new HashMap<String, Object>();
        Map<String,Object> specOpMap= new HashMap<String, Object>();
        map2.put("specCode", specCode);
        // The option name is trimmed for the lookup and for the stored option, but the spec value
        // below keeps the untrimmed name.
        map2.put("specOptionName", specOptionName.trim());
        map2.put("tenantCode", tenantCode);
        specOpMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map2));
        List<RsSpecValueDomain> rsSpecValuenList = new ArrayList<RsSpecValueDomain>();
        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
        //查询是否存在相同的规格属性值
         List<RsSpecOption> specOpList = getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
         RsSpecOptionDomain rsSpecOptionDomain=new RsSpecOptionDomain();
        if(ListUtil.isEmpty(specOpList)){
            //不存在规格属性值，则添加
            rsSpecOptionDomain.setSpecGroupCode(specGroupCode);
            rsSpecOptionDomain.setSpecCode(specCode);
            rsSpecOptionDomain.setSpecOptionName(specOptionName.trim());
            rsSpecOptionDomain.setTenantCode(tenantCode);
            rsSpecOptionDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
            try {
                 // If the option save returns a blank code or throws, the method logs and returns
                 // early. In that case no spec value is added for this option.
                 String specOptionCode = internalInvoke("rs.spec.saveSpecOption", map);
                if (StringUtils.isBlank(specOptionCode)) {
                    logger.error(SYS_CODE + ".checkrsSpecOption.specOptionCode","specCode:" + specCode +",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
                    return ;}
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return ;
            }
        }else{
            try {
                BeanUtils.copyAllPropertys(rsSpecOptionDomain,specOpList.get(0));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败1",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
                return ;
            }
        }
        try {
            // A failure in this copy is only logged. The value is still appended, possibly with
            // only some fields set.
            BeanUtils.copyAllPropertys(rsSpecValue,rsSpecOptionDomain);
            rsSpecValue.setSpecValueValue(specOptionName);
            rsSpecValue.setSpecName(specName);
            // Spec values built here are always of type "0" and carry the specName of their parent
            // spec.
            rsSpecValue.setSpecValueType("0");
            rsSpecValue.setTenantCode(tenantCode);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败2",",请求参数:"+ JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain),e);
            e.printStackTrace();
        }
        rsSpecValuenList.add(rsSpecValue);
        // New values are appended to the goods domain's existing list. An empty list is replaced
        // rather than appended to, so the result is always non-empty after this call.
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
        }else{
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
        }
    }

    /**
     *  根据specGroupCode 设置规格
     * @param rsResourceGoodsDomain 商品对象
     * @param specGroupCode 规格组编码
     */
    public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode){
        // Specs are matched by group code, name and tenant. Missing specs are created, and every
        // non-null option of each spec is then passed to checkrsSpecOption.
        if(null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode)) {
            logger.error(SYS_CODE + ".makeRsSpecDomain", "isnull");
            return;
        }
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())){
            for(RsSpecDomain rsSpecDomain:rsResourceGoodsDomain.getRsSpecDomainList()){
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                // 根据名称判断规格是否存在
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(), rsSpecDomain.getSpecName(), rsResourceGoodsDomain.getTenantCode());
                if(rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())){
                    // When several specs share a name, the first match supplies the code.
                    rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());
                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
                        for(RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {
                           if(null==rsSpecOptionDomain)
                               continue;
                            // 新增规格属性值
                            checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecCode(),rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
                        }
                    }
                }else{
                    // 不存在则添加规格
                    String specCode = saveRsSpec(rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecName(),rsResourceGoodsDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode());
                    if (StringUtils.isBlank(specCode)) {
                        logger.error(SYS_CODE+".makeRsSpecDomain.checkGoods.saveSpec", "specCode:"+specCode+",请求参数rsSpecDomain:"+JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                        // A blank code from saveRsSpec stops the whole loop. Any specs later in
                        // the list are then left without a group or options.
                        return ;
                    }
                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){
                        for(RsSpecOptionDomain rsSpecOptionDomain : rsSpecDomain.getSpecOptionList()) {
                            if(null==rsSpecOptionDomain)
                                continue;
                            // 新增规格属性值
                            checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),specCode,rsSpecOptionDomain.getSpecOptionName(),rsResourceGoodsDomain.getTenantCode(),rsSpecDomain.getSpecName());
                        }
                    }
                }
            }
        }
    }

}
