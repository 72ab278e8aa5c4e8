/*
 * Reads packaging weight, volume and package quantity from SFC through SfcProductMapper, and looks
 * up SnVersionMac by sn. getSfcProducWeightVolume runs the SFC function under a fresh batch
 * number, then reads that batch's rows. timingUpdateSfcProducWeightVolume queries goods through
 * the internal router, calls getSfcProducWeightVolume for each goods spec, and sends each hit to
 * the goods-update route. The per-product lookup swallows failures, but the batch job stops with
 * "error".
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.sfc.dao.SfcProductMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.channel.unv.sfc.model.SfcProductWeight;
import com.talvibex.laser.service.ext.channel.unv.sfc.model.SnVersionMac;
import com.talvibex.laser.service.ext.channel.unv.sfc.service.SfcProductService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class SfcProductServiceImpl extends BaseServiceImpl implements SfcProductService {
    /**
     * Every log key in this class starts with this prefix.
     */
    private static final String SYS_CODE = "service.ext.channel.unv.sfc.UserInfoServiceImpl";

    @Autowired
    private SfcProductMapper sfcProductMapper;
    @Override
    public SfcProductWeight getSfcProducWeightVolume(String productCode, String userLoginId) {
        // Starts empty so that blank input, no rows or an error still return a non-null object.
        // Callers test getProductCode to tell a hit from a miss.
        SfcProductWeight sfcProductWeight = new SfcProductWeight();
        logger.error(SYS_CODE + ".getSfcProducWeightVolume.intoParam","入参内容：productCode:" + productCode + ",userLoginId:" + userLoginId);
        // Both arguments are required, and if either is blank the database is never touched.
        if(!(StringUtils.isBlank(productCode)  || StringUtils.isBlank(userLoginId))){
            Map<String,Object> map = new HashMap<String,Object>();
            Date date = new Date();
            SimpleDateFormat sdf =new SimpleDateFormat( "yyyyMMddHHmmss" );
            String str = sdf.format( date );
            // The batch key links the function call to the read that follows. For example,
            // productCode ABC gives upp_ABC_ plus the 14-digit yyyyMMddHHmmss time, so two calls
            // for one code in the same second share a key.
            String pBatchNumber = "upp_" + productCode + "_" + str;
            map.put("productCode",productCode);
            map.put("productNumber",1);
            map.put("pBatchNumber",pBatchNumber);
            map.put("pCreationBy",userLoginId);

            try {
                // The return value is ignored; the call must still come before the read, which
                // looks up rows under the same pBatchNumber.
                sfcProductMapper.callWeightFunction(map);
                List<SfcProductWeight> sfcProductWeightList = sfcProductMapper.getSfcProductWeight(pBatchNumber);
                if(sfcProductWeightList != null && sfcProductWeightList.size() > 0){
                    // When the batch yields several rows, only the first is used.
                    sfcProductWeight = sfcProductWeightList.get(0);
                }
            }catch (Exception e){
                // Mapper failures stop here, so the caller gets the empty object instead of an
                // exception.
                logger.error(SYS_CODE + ".getSfcProducWeightVolume.e","调用SFC-function出错！！！",e);
                e.printStackTrace();
            }
        }else{
            logger.error(SYS_CODE + ".getSfcProducWeightVolume.intoParam","入参为空！！！productCode:" + productCode + ",userLoginId:" + userLoginId);
        }

        return sfcProductWeight;
    }

    @Override
    public String timingUpdateSfcProducWeightVolume() {
        //获取UPP中重量和二次包装数量为空的List<BOM>
        Map<String,Object> map = new HashMap<String,Object>();
        Map<String,Object> selectMap = new HashMap<String,Object>();
        // Selects goods for a fixed tenant with property1 null, origin "32" and valid flag set.
        // The filter travels as a JSON string under key map.
        map.put("tenantCode", "2020050600004084");
        map.put("goodsProperty1IsNull", "1");
        map.put("goodsOrigin","32");
        map.put("validFlag", "true");
        selectMap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        String resultJson = "";
        try {
            resultJson = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage", selectMap);
            logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume.调用rs.resourceGoods.queryResourceGoodsPage返回值" + resultJson);
        }catch (Exception e){
            logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume.e", "获取UPP中重量和二次包装数量为空的List<BOM>出错", e);
            return "error";
        }
        // The query result is parsed into SupQueryResult, and its list is then re-serialised and
        // parsed again so that each element becomes an RsResourceGoodsDomain.
        SupQueryResult supQueryResultStr =(SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(resultJson, SupQueryResult.class);
        List<RsResourceGoodsDomain> rsBomList = (List<RsResourceGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsResourceGoodsDomain.class);
        if (ListUtil.isEmpty(rsBomList)) {
            logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume", "获取UPP中重量和二次包装数量rsBomList为空");
            return "success";
        }
        logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume", "获取UPP中重量和二次包装数量rsBomList的size" + rsBomList.size());
        for(RsResourceGoodsDomain rsBom : rsBomList){
            logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume", "11111进入for循环");
            SfcProductWeight sfcProductWeight = new SfcProductWeight();
            //SFC获得原型机体积和重量,参数:(rsBom.getGoodsSpec())
            sfcProductWeight =  this.getSfcProducWeightVolume(rsBom.getGoodsSpec(),"uppAdmin");
            // A blank productCode means the lookup found nothing or failed, so this goods is
            // skipped and the loop goes on.
            if(sfcProductWeight != null && !StringUtils.isBlank(sfcProductWeight.getProductCode())){
                Map<String,Object> updateMap = new HashMap<>();
                Map<String,Object> map1 = new HashMap<>();
                map1.put("tenantCode", "2020050600004084");
                map1.put("goodsSpec", sfcProductWeight.getProductCode());
                map1.put("firstPkgWeight", sfcProductWeight.getFirstPkgWeight());
                map1.put("firstPkgVolume",sfcProductWeight.getFirstPkgVolume());
                map1.put("packageQty",sfcProductWeight.getPackageQty());
                updateMap.put("map", JsonUtil.buildNormalBinder().toJson(map1));

                //根据BOM更新UPP中产品体积重量二次包装数量数据
                try {
                    logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume", "22222开始更新接口入参" + JsonUtil.buildNonDefaultBinder().toJson(updateMap));
                    // The reply is not read, so only an exception counts as a failure.
                    String json = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.updateGoodsByErpBOM", updateMap);
                }catch (Exception e){
                    // One failed update ends the loop with "error", leaving the remaining goods
                    // unprocessed; updates already sent are not undone here.
                    logger.error(SYS_CODE + ".timingUpdateSfcProducWeightVolume.e", "根据BOM更新UPP中产品体积重量二次包装数量数据 :" + JsonUtil.buildNormalBinder().toJson(map1), e);
                    return "error";
                }
            }
        }
        return "success";
    }

    @Override
    public SnVersionMac getSnVersionAndMacInfo(String sn) {
        SnVersionMac snVersionMac = new SnVersionMac();
        if(StringUtils.isBlank(sn) || StringUtils.isBlank(sn)){
            logger.error(SYS_CODE + ".getSnVersionAndMacInfo","入参为空!");
            return null;
        }
        try {
            // Replaces the empty object with the mapper's result, so a null from the mapper is
            // returned as null.
            snVersionMac = sfcProductMapper.getSnVersionMacBySn(sn);
            return snVersionMac;
        }catch (Exception e){
            // Errors also yield null, the same as blank input, so callers cannot tell the two
            // apart.
            logger.error(SYS_CODE + ".getSnVersionAndMacInfo.e","出错！！！",e);
            e.printStackTrace();
            return null;
        }
    }
}
