/*
 * Takes JSON array strings describing materials, standard costs, delivery data, sales views and
 * delivery replies, and turns each one into calls on internal service codes. Each public handler
 * parses the text into a list of domain objects and checks fields item by item. It fills
 * resource-goods, price, sync or send-goods records with a fixed tenant code, sends them as JSON
 * through internalInvoke or the internal router, and wraps the outcome with ChargeUtils. goods()
 * compares incoming data with stored goods, updates changed goods one at a time and saves new
 * goods in batches. loadDb pages sync records into a static send engine that is built lazily under
 * a lock; every other value lives only for the length of one call.
 */
package com.talvibex.laser.service.yankon.sap.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.es.EsSendEnginePollThread;
import com.talvibex.laser.service.yankon.es.EsSendEnginePutThread;
import com.talvibex.laser.service.yankon.es.EsSendEngineService;
import com.talvibex.laser.service.yankon.sap.common.constant.YankonSapConstants;
import com.talvibex.laser.service.organize.domain.OrgCompanyReDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsGoodsBean;
import com.talvibex.laser.service.resources.domain.RsGoodsPriceDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsSynDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsSynReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsUnitReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.salesplan.domain.SpSendgoodsGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.GoodsDataDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.OrderSendApplyBatchDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ProSendDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ReGoodsDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ResGoodsStandateDomain;
import com.talvibex.laser.service.yankon.sap.domain.api.ResGoodsViewDomain;
import com.talvibex.laser.service.yankon.pms.model.HtmlJsonReBean;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.yankon.sap.service.YankonResourceService;
import com.talvibex.laser.service.yankon.sap.utils.ChargeUtils;
import com.talvibex.laser.service.yankon.oa.utils.StringConvertUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stateless apart from the static engine and lock near the end, so each handler call builds its
 * own maps and lists and shares nothing with other calls.
 */
public class YankonResourceServiceImpl extends BaseServiceImpl implements YankonResourceService {

    /**
     * Prefix for every log key written by this class, so a log line can be traced back to the
     * method that wrote it, such as SYS_CODE + ".goods.null".
     */
    private String SYS_CODE="yankonSap.YankonResourceServiceImpl";
    /**
     * Shared by all instances and created at most once by getEsSendEngineService; read it through
     * that method, never directly, so that creation stays under the lock.
     */
    private static EsSendEngineService esSendEngineService;

    /**
     * Syncs a batch of material records into resource goods. For each item the unit is checked,
     * the stored goods are looked up by MATNR, and assResource fills them in. Existing goods are
     * sent to the update service only when checkGoodsUpdate finds a difference. New goods are
     * de-duplicated by key and gathered into groups, and each group goes out as one batch save
     * after the loop. MATNRs of failed items are returned in the error response.
     */
    @Override
    public HtmlJsonReBean goods(String data) throws Exception {

        // A non-blank cached setting turns the whole handler off: it returns success at once,
        // without parsing or saving anything in data.
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key","568457092274532359-sap_goods_check-sap_goods_check");
        if(StringUtils.isNotBlank(flagStr)){
            return ChargeUtils.makeSuccessHtmlJson("success");
        }

        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".goods.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        // getJsonToList turns the JSON array text into one GoodsDataDomain per element; a list
        // that is null or empty is treated as no data.
        List<GoodsDataDomain> goodsDataDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, GoodsDataDomain.class);
        if (ListUtil.isEmpty(goodsDataDomainList)) {
            logger.error(SYS_CODE + ".toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        // Records the units already checked during this call, so each distinct MEINS value reaches
        // the unit service at most once per request however many items share it.
        Map<String,Object> unitmap=new HashMap<>();

        String resultObj=null;
        List<RsResourceGoodsReDomain> saveGoodsList=null;
        // Holds the keys of new goods already queued in this call; only its keys are used, and
        // they stop the same goods being saved twice within one batch.
        Map<String,String> allGoodsKeyMap=new HashMap<>();

        // Collects the MATNR of each item that fails, in input order; when it is non-empty the
        // call ends with an error response carrying this list.
        List<String> errorList =new ArrayList<>();
        // Maps a group number, as a string, to the new goods in that group; each entry becomes one
        // batch-save call after the loop.
        Map<String,List<RsResourceGoodsReDomain>> savemap=new HashMap<>();
        // Counts new goods accepted for saving in this call, not input items; the group number is
        // derived from it.
        int i=0;
        for (GoodsDataDomain goodsDataDomain : goodsDataDomainList) {
            logger.info(SYS_CODE + ".goods.param"+YankonSapConstants.a, goodsDataDomain.getMATNR());

            // 最小订货量固定为1
            goodsDataDomain.setBSTMI(1);

            // checkUnit returns null when the unit is usable and a message otherwise; on a message
            // the item is logged, its MATNR is recorded as failed, and the rest of the item is
            // skipped.
            String unitStr= checkUnit(goodsDataDomain.getMEINS(),unitmap);
            if(StringUtils.isNotBlank(unitStr)){
                logger.error(SYS_CODE+ ".goods.checkUnit.result",unitStr);
                errorList.add(goodsDataDomain.getMATNR());
                continue;
            }

            // These fresh objects are used only when no stored goods exist; for existing goods
            // both are replaced by the stored record and its stored SKU list.
            RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            //判断资源中商品是否存在
            Boolean flag = false;
            // Stays false for new goods, so new goods never take the update path below; it turns
            // true only when stored goods differ from the incoming record.
            Boolean checkGoodsUpdateFlag = false;
            // getGoodsList returns either null or a non-empty list, so the first element is used
            // only when a match exists.
            List<RsResourceGoodsReDomain> goodsList = getGoodsList(goodsDataDomain.getMATNR());
            if (ListUtil.isNotEmpty(goodsList)) {
                rsResourceGoodsReDomain = goodsList.get(0);
                // Runs before assResource overwrites the stored record, so the comparison is
                // between the stored values and the incoming ones.
                checkGoodsUpdateFlag = checkGoodsUpdate(goodsDataDomain,rsResourceGoodsReDomain);
                flag = true;
            }

            // Existing goods reuse their stored SKUs, so assResource overwrites those SKU objects
            // in place; new goods get one fresh SKU.
            List<RsSkuDomain> skuList = flag ? rsResourceGoodsReDomain.getSkuList() : Collections.singletonList(rsSkuDomain);
            // assResource returns null only when an argument is null or the SKU list is empty. The
            // item is counted as failed only when that happens and a change was also found; in
            // every other case it goes on.
            if (null == assResource(goodsDataDomain,rsResourceGoodsReDomain,skuList) && checkGoodsUpdateFlag) {
                errorList.add(goodsDataDomain.getMATNR());
                continue;
            }
            // Set on every item that gets this far, before both the update call and the batch
            // save, so both services receive it.
            rsResourceGoodsReDomain.setIsDel(true);

            try {
                resultObj="";
                // Stored goods with no detected difference fall through with no remote call and no
                // error, so re-sending unchanged data costs only the lookup.
                if(flag){
                    if(checkGoodsUpdateFlag){
                        YankonSapConstants.a++;
                        Map<String, Object> sendMap = new HashMap<>();
                        sendMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
                        resultObj = internalInvoke("rs.resource.sendUpdateResourceGoods", sendMap);
                    }
                }else{
                    YankonSapConstants.a++;
                    // Joins goods number, tenant, channel, goodsPro and goodsType with hyphens;
                    // assResource always sets goodsPro "0" and goodsType "00", and any null part
                    // is written as the text "null".
                    String goodsKey=rsResourceGoodsReDomain.getGoodsNo()+"-"+rsResourceGoodsReDomain.getTenantCode()+"-"+rsResourceGoodsReDomain
                            .getChannelCode()+"-"+rsResourceGoodsReDomain.getGoodsPro()+"-"+rsResourceGoodsReDomain.getGoodsType();

                    // A second item with the same key in one payload is skipped quietly: it is not
                    // saved again and not counted as an error, so the first occurrence wins.
                    if(allGoodsKeyMap.containsKey(goodsKey)){
                       continue;
                    }
                    // The counter is raised before the division. New goods 1 to 24 give 1/25 = 0,
                    // so they go to group "0"; goods 25 to 49 go to group "1"; goods 50 gives
                    // 50/25 = 2, so it starts group "2".
                    i++;
                    // 每25条分一组批量保存
                    String group=String.valueOf(i/ 25);
                    // Creates the group list the first time a group number appears, so every group
                    // in savemap holds at least one goods record.
                    saveGoodsList=savemap.get(group);
                    if(null== saveGoodsList) {
                        saveGoodsList=new ArrayList<>();
                        savemap.put(group, saveGoodsList);
                    }
                    saveGoodsList.add(rsResourceGoodsReDomain);
                    allGoodsKeyMap.put(goodsKey,goodsKey);
                }
            } catch (Exception e) {
                // An exception from JSON conversion or from the update call marks only this item
                // as failed; the loop goes on with the next item.
                logger.error(SYS_CODE + ".goods.saveObj.e", e.toString(), e);
                errorList.add(goodsDataDomain.getMATNR());
            }
        }

        // True when every item was unchanged stored goods, or a duplicate, so nothing needs saving
        // and nothing failed.
        if ((MapUtil.isEmpty(savemap)&&errorList.isEmpty()) ){
            return ChargeUtils.makeSuccessHtmlJson("success");
        }

        // One batch-save call per group, in HashMap key order, which does not follow group number;
        // the return values of these calls are not inspected.
        for(String key : savemap.keySet()){
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(savemap.get(key)));
            internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", sendMap);
        }

        // Checked only after the batch saves, so a response listing failed MATNRs can still mean
        // the other new goods were saved.
        if (!errorList.isEmpty()) {
            return ChargeUtils.makeErrorHtmlJson("error", "errorList.e", errorList);
        }

        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Compares the incoming record with stored goods field by field and returns true at the first
     * difference, after logging which field differed. It must mirror the mapping in assResource:
     * any field written there but compared differently here would make the same goods look changed
     * on every call. goods() sets BSTMI to 1 before calling this.
     */
    private Boolean checkGoodsUpdate(GoodsDataDomain goodsDataDomain, RsResourceGoodsReDomain rsResourceGoodsDomain) {

        if(!StringUtils.equals(goodsDataDomain.getMATNR(),rsResourceGoodsDomain.getGoodsNo())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "GoodsNo="+goodsDataDomain.getMATNR());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getMAKTX(),rsResourceGoodsDomain.getGoodsName())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "商品短描述="+goodsDataDomain.getMAKTX());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getMEINS(),rsResourceGoodsDomain.getPartsnameNumunit())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "单位="+goodsDataDomain.getMEINS());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getFLD11(),rsResourceGoodsDomain.getGoodsRemark())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "商品长描述="+goodsDataDomain.getFLD11());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getBESKZ(),rsResourceGoodsDomain.getPricesetType())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "采购类型="+goodsDataDomain.getBESKZ());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getZXMJL(),rsResourceGoodsDomain.getMemberContact())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "产品经理="+goodsDataDomain.getZXMJL());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getLGOBE(),rsResourceGoodsDomain.getWarehouseName())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "主仓库name="+goodsDataDomain.getLGOBE());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getWGBEZ(),rsResourceGoodsDomain.getGoodsProperty())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "品类="+goodsDataDomain.getWGBEZ());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getVKORG(),rsResourceGoodsDomain.getGoodsProperty1())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "销售组织="+goodsDataDomain.getVKORG());
            return true;
        }

        // Uses the same VKORG-to-code mapping that assResource writes into goodsProperty2: "1600"
        // or "1070" gives "1600", "1901" gives "1900", and any other value, null included, gives
        // "2700". Changing one mapping without the other makes stored goods compare as changed
        // every time.
        String factoryCode=null;
        if (("1600".equals(goodsDataDomain.getVKORG()))||("1070".equals(goodsDataDomain.getVKORG()))) {
            factoryCode="1600";
        } else if (("1901".equals(goodsDataDomain.getVKORG()))) {
            factoryCode="1900";
        } else {
            factoryCode="2700";
        }

        if(!StringUtils.equals(factoryCode,rsResourceGoodsDomain.getGoodsProperty2())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "工厂code="+goodsDataDomain.getVKORG());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getLGFSB(),rsResourceGoodsDomain.getGoodsProperty3())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "主仓库code="+goodsDataDomain.getLGFSB());
            return true;
        }

        // Integer-against-BigDecimal comparison through BigDecimalEquals; see that method for how
        // null and fractional values compare.
        if(!BigDecimalEquals(goodsDataDomain.getBSTMI(),rsResourceGoodsDomain.getGoodsMinnum())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "最小订货量="+goodsDataDomain.getBSTMI());
            return true;
        }

        if(!BigDecimalEquals(goodsDataDomain.getNTGEW(),rsResourceGoodsDomain.getGoodsOneweight())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "重量="+goodsDataDomain.getNTGEW());
            return true;
        }

        if(!StringUtils.equals(goodsDataDomain.getGROES(),rsResourceGoodsDomain.getPartsnameName())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "体积="+goodsDataDomain.getGROES());
            return true;
        }

        if(!BigDecimalEquals(goodsDataDomain.getBSTRF(),rsResourceGoodsDomain.getGoodsAhnum1())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "最小包装数="+goodsDataDomain.getBSTRF());
            return true;
        }

        // Rebuilds the JSON list that assResource stores from ATWRT, so the two strings can be
        // compared directly: "A_B" becomes ["A","B"] and blank input becomes the empty list's
        // JSON.
        List<String> atwrtList=new ArrayList<>();
        if(StringUtils.isNotBlank(goodsDataDomain.getATWRT())){
            String atwrt=goodsDataDomain.getATWRT();
            String[] atwrtArr=atwrt.split("_");
            for(String str:atwrtArr){
                atwrtList.add(str);
            }
        }

        // The comparison is on the exact JSON text, so element order and the binder's output
        // format both decide equality.
        if(!StringUtils.equals(JsonUtil.buildNormalBinder().toJson(atwrtList),rsResourceGoodsDomain.getGoodsWebremark())){
            logger.debug(SYS_CODE+ ".物料主数据更新", "特征描述="+goodsDataDomain.getATWRT());
            return true;
        }

        return false;
    }

    /**
     * Null equals only null. Otherwise the integer is compared with goodsMinnum.intValue(), which
     * drops any fraction: 5 against 5.00 is equal, 5 against 5.7 is also equal because 5.7
     * truncates to 5, and 5 against 6.0 is not equal.
     */
    private static boolean BigDecimalEquals(Integer bstmi, BigDecimal goodsMinnum) {
           if(bstmi==null){
               if(goodsMinnum==null)return true;
               return false;
           }

           if(goodsMinnum==null)return false;

           if(bstmi.equals(goodsMinnum.intValue())) return true;

           return false;
    }

    /**
     * Saves one goods sync record per item, built from the standard-data fields. Items are checked
     * in order, and the first item that fails a check ends the call with an error; items before it
     * have already been saved, because each save call is made inside the loop. With three items
     * where the third lacks SPFL, the first two are saved and the response names the third MATNR.
     */
    @Override
    public HtmlJsonReBean resGoodsStandate(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resGoodsStandate.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        List<ResGoodsStandateDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, ResGoodsStandateDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)) {
            logger.error(SYS_CODE + ".resGoodsStandate.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        for (ResGoodsStandateDomain goodsDataDomain : reGoodsDomainList) {
            if (StringUtils.isBlank(goodsDataDomain.getMATNR())) {
                logger.error(SYS_CODE + ".goodsDataDomain.getMATNR", "MATNR is null");
                return ChargeUtils.makeErrorHtmlJson("error", "物料编码为空", null);
            }
            if (StringUtils.isBlank(Integer.valueOf(goodsDataDomain.getJHJQ()))) {
                logger.error(SYS_CODE + ".goodsDataDomain.getJHJQ", "MATNR is null");
                return ChargeUtils.makeErrorHtmlJson("error", "计划交期为空", goodsDataDomain.getMATNR());
            }
            if(StringUtils.isBlank(goodsDataDomain.getSPFL())) {
                logger.error(SYS_CODE + ".goodsDataDomain.getJHJQ", "getSPFL is null");
                return ChargeUtils.makeErrorHtmlJson("error", "商品分类为空", goodsDataDomain.getMATNR());
            }

            // The sync record holds the MATNR, name, planned date and the SPFL and ML1–ML4
            // class-tree names, and is stored under the fixed tenant.
            RsGoodsSynDomain rsGoodsSynDomain = new RsGoodsSynDomain();
            rsGoodsSynDomain.setSkuNo(goodsDataDomain.getMATNR());
            rsGoodsSynDomain.setSkuName(goodsDataDomain.getMAKTX());
            rsGoodsSynDomain.setPlaDate(goodsDataDomain.getJHJQ());
            rsGoodsSynDomain.setClasstreeType(goodsDataDomain.getSPFL());
            rsGoodsSynDomain.setClasstreeName1(goodsDataDomain.getML1());
            rsGoodsSynDomain.setClasstreeName2(goodsDataDomain.getML2());
            rsGoodsSynDomain.setClasstreeName3(goodsDataDomain.getML3());
            rsGoodsSynDomain.setClasstreeName4(goodsDataDomain.getML4());
            rsGoodsSynDomain.setLoekz(goodsDataDomain.getLOEKZ());
            // goodsSyn1 "0" sets these records apart from the "1" records written by goodsView;
            // loadDb queries only goodsSyn1 "1", so it never picks up these records.
            rsGoodsSynDomain.setGoodsSyn1("0");
            rsGoodsSynDomain.setTenantCode("568457092274532359");

            Map<String, Object> sendRsGoodsSynMap = new HashMap<>();
            sendRsGoodsSynMap.put("rsGoodsSynDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsSynDomain));
            // The response is only logged; this item counts as done whatever the sync service
            // returned.
            String reSynStr = internalInvoke("rs.goodsSyn.savegoodsSyn", sendRsGoodsSynMap);
            logger.info(SYS_CODE + ".resGoodsStandate.rs.goodsSyn.savegoodsSyn." + goodsDataDomain.getMATNR(), reSynStr);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }


    /**
     * Saves a sync record for each sales view (MATNR, VKORG, VTWEG) not yet recorded. Unlike
     * resGoodsStandate, an item with a missing field is collected and the loop goes on. VKORG
     * values outside the listed six, and channel "00", are skipped quietly with no error. An
     * existing record with the same keys and dataState "0" stops a second one being written.
     */
    @Override
    public HtmlJsonReBean goodsView(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".goodsView.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        List<ResGoodsViewDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, ResGoodsViewDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)) {
            logger.error(SYS_CODE + ".goodsView.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        List<ResGoodsViewDomain> errorList = new ArrayList<>();
        for (ResGoodsViewDomain resGoodsViewDomain : reGoodsDomainList) {

            if (StringUtils.isBlank(resGoodsViewDomain.getMATNR())) {
                logger.error(SYS_CODE + ".goodsView.getMATNR", "MATNR is null");
                errorList.add(resGoodsViewDomain);
                continue;
            }
            if(StringUtils.isBlank(resGoodsViewDomain.getVKORG())){
                logger.error(SYS_CODE + ".goodsView.getVKORG", "VKORG is null");
                errorList.add(resGoodsViewDomain);
                continue;
            }
            if(StringUtils.isBlank(resGoodsViewDomain.getVTWEG())){
                logger.error(SYS_CODE + ".goodsView.getVTWEG", "VTWEG is null");
                errorList.add(resGoodsViewDomain);
                continue;
            }

            String vkorg = resGoodsViewDomain.getVKORG();
            // Only these six organisation codes produce records; any other VKORG is neither saved
            // nor reported in errorList.
            if (vkorg.equals("2600") || vkorg.equals("2700")||vkorg.equals("1600")|| vkorg.equals("1070")|| vkorg.equals("1700")
                    || vkorg.equals("1901")) {

                // Channel "00" is skipped without an error even for a listed organisation.
                if(resGoodsViewDomain.getVTWEG().equals("00")){
                    continue;
                }

                // The lookup keys match the fields set on the new record below, so a repeated
                // delivery of the same view finds the earlier record and writes nothing.
                Map<String, Object> map = new HashMap<>();
                map.put("dataState", "0");
                map.put("goodsSyn1", "1");
                map.put("goodsSyn2", vkorg);
                map.put("goodsSyn3", resGoodsViewDomain.getVTWEG());
                map.put("skuNo", resGoodsViewDomain.getMATNR());

                QueryResult<RsGoodsSynReDomain> result = queryRsGoodsSynPage(map);
                // queryRsGoodsSynPage returns null when nothing matches, so only a real hit stops
                // the save; the EmptyUtil test covers that null.
                if (!EmptyUtil.isEmpty(result) && ListUtil.isNotEmpty(result.getList())) {
                    continue;
                }

                RsGoodsSynDomain rsGoodsSynDomain = new RsGoodsSynDomain();
                rsGoodsSynDomain.setSkuNo(resGoodsViewDomain.getMATNR());
                rsGoodsSynDomain.setGoodsSyn1("1");
                rsGoodsSynDomain.setGoodsSyn2(vkorg);
                rsGoodsSynDomain.setGoodsSyn3(resGoodsViewDomain.getVTWEG());
                rsGoodsSynDomain.setTenantCode("568457092274532359");
                Map<String, Object> sendRsGoodsSynMap = new HashMap<>();
                sendRsGoodsSynMap.put("rsGoodsSynDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsSynDomain));
                String reSynStr = internalInvoke("rs.goodsSyn.savegoodsSyn", sendRsGoodsSynMap);
                logger.info(SYS_CODE + ".goodsView.rs.goodsSyn.savegoodsSyn." + resGoodsViewDomain.getMATNR(), reSynStr);
            }
        }

        // The error response carries the rejected input objects themselves; the valid items have
        // already been saved, so the response reports a partial success.
        if (ListUtil.isNotEmpty(errorList)) {
            return ChargeUtils.makeErrorHtmlJson("error", "部分数据处理失败",errorList);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }


    /**
     * Copies standard data onto stored resource goods. goodsNo and goodsProperty4 are always
     * overwritten, and goodsProperty4 holds String.valueOf of JHJQ, so a null date is stored as
     * the text "null". Every other field changes only when the incoming value is non-blank, so a
     * blank field keeps the stored value, and each change is logged.
     */
    private void assGoodsStandate(ResGoodsStandateDomain goodsDataDomain, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        rsResourceGoodsReDomain.setGoodsNo(goodsDataDomain.getMATNR());
        rsResourceGoodsReDomain.setGoodsProperty4(String.valueOf(goodsDataDomain.getJHJQ()));
        if(StringUtils.isNotBlank(goodsDataDomain.getMAKTX())){
            rsResourceGoodsReDomain.setGoodsName(goodsDataDomain.getMAKTX());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "物料描述："+goodsDataDomain.getMAKTX());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getSPFL())){
            rsResourceGoodsReDomain.setGoodsSpec(goodsDataDomain.getSPFL());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "商品分类："+goodsDataDomain.getSPFL());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getML1())){
            rsResourceGoodsReDomain.setGoodsSpec1(goodsDataDomain.getML1());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "一级目录："+goodsDataDomain.getML1());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getML2())){
            rsResourceGoodsReDomain.setGoodsSpec2(goodsDataDomain.getML2());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "二级目录："+goodsDataDomain.getML2());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getML3())){
            rsResourceGoodsReDomain.setGoodsSpec3(goodsDataDomain.getML3());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "三级目录："+goodsDataDomain.getML3());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getML4())){
            rsResourceGoodsReDomain.setGoodsSpec4(goodsDataDomain.getML4());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "四级目录："+goodsDataDomain.getML4());
        }
        if(StringUtils.isNotBlank(goodsDataDomain.getLOEKZ())){
            rsResourceGoodsReDomain.setGoodsSpec5(goodsDataDomain.getLOEKZ());
            logger.info(SYS_CODE+ ".resGoodsStanDate.assGoodsStandate", "修改物料"+goodsDataDomain.getMATNR() + "删除标记："+goodsDataDomain.getLOEKZ());
        }
    }

    /**
     * Applies standard cost data. Each item must carry MATNR, STPRS and PEINH and must match
     * stored goods that have SKUs. The goods are updated in the loop, while the price records are
     * saved together in one batch at the end. An early return therefore leaves the goods updates
     * of earlier items in place but saves none of their prices.
     */
    @Override
    public HtmlJsonReBean resGoodsStanCost(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error(SYS_CODE + ".resGoodsStanCost.null", "param is null");
            return ChargeUtils.makeErrorHtmlJson("error", "参数为空", null);
        }

        List<ReGoodsDomain> reGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(data, ReGoodsDomain.class);
        if (ListUtil.isEmpty(reGoodsDomainList)) {
            logger.error(SYS_CODE + ".resGoodsStanCost.toList.null", "toList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        List<RsGoodsPriceDomain> rsGoodsPriceDomainList = new ArrayList<>();
        for (ReGoodsDomain reGoodsDomain : reGoodsDomainList) {
            if (StringUtils.isBlank(reGoodsDomain.getMATNR())) {
                logger.error(SYS_CODE + ".goodsDataDomain.getMATNR", "MATNR is null");
                return ChargeUtils.makeErrorHtmlJson("error", "物料编码为空", null);
            }
            if (null == reGoodsDomain.getSTPRS()) {
                logger.error(SYS_CODE + ".goodsDataDomain.getSTPRS", "WERKS is null");
                return ChargeUtils.makeErrorHtmlJson("error", "标准成本为空", reGoodsDomain.getMATNR());
            }
            if (null == reGoodsDomain.getPEINH()){
                logger.error(SYS_CODE + ".goodsDataDomain.getPEINH", "BESKZ is null");
                return ChargeUtils.makeErrorHtmlJson("error", "价格单位为空", reGoodsDomain.getMATNR());
            }
            // The stored goods must already exist; cost data never creates goods, and an unknown
            // MATNR ends the whole call.
            List<RsResourceGoodsReDomain> goodsList = getGoodsList(reGoodsDomain.getMATNR());
            if (ListUtil.isEmpty(goodsList)) {
                logger.error(SYS_CODE + ".resGoodsStandate.goodsList", "goodsList is null");
                return ChargeUtils.makeErrorHtmlJson("error", "物料为空", reGoodsDomain.getMATNR());
            }
            RsResourceGoodsReDomain rsResourceGoodsReDomain = goodsList.get(0);

            // Goods without SKUs are rejected here, matching the rule in assResource that an empty
            // SKU list yields null.
            if (null == rsResourceGoodsReDomain || ListUtil.isEmpty(rsResourceGoodsReDomain.getSkuList())) {
                logger.error(SYS_CODE + ".resGoodsStandate.SkuList", "SkuList is null");
                return ChargeUtils.makeErrorHtmlJson("error", "物料sku为空", reGoodsDomain.getMATNR());
            }
            // Writes the new cost values onto the stored record before it is sent back to the
            // update service.
            assResGoods(reGoodsDomain, rsResourceGoodsReDomain);
            rsResourceGoodsReDomain.setIsDel(true);

            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
            // This update goes out once per item inside the loop; its reply is only logged, so a
            // failed update does not stop the price record below being queued.
            String reStr = internalInvoke("rs.resource.sendUpdateResourceGoods", sendMap);
            logger.info(SYS_CODE + ".物料主数据更新"+reGoodsDomain.getMATNR(), reStr);

            RsGoodsPriceDomain rsGoodsPriceDomain = new RsGoodsPriceDomain();
            assRsGoodsPrice(reGoodsDomain,rsGoodsPriceDomain);
            rsGoodsPriceDomainList.add(rsGoodsPriceDomain);
        }
        // Reached only when every item passed, so the list holds exactly one price record per
        // input item, and there is at least one.
        Map<String, Object> sendMap = new HashMap<>();
        sendMap.put("rsGoodsPriceDomainList", JsonUtil.buildNormalBinder().toJson(rsGoodsPriceDomainList));
        String reStr = internalInvoke("rs.rsgoodsprice.saveRsGoodsPriceBatch", sendMap);
        logger.info(SYS_CODE+ ".物料标准价格数据更新成功", reStr);
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Builds a price record from cost data: WERKS goes to memberCode, BESKZ to the price type,
     * STPRS to the price, PEINH to the second price field, MAKTX to the memo, and the tenant is
     * fixed.
     */
    private void assRsGoodsPrice(ReGoodsDomain reGoodsDomain, RsGoodsPriceDomain rsGoodsPriceDomain) {
        rsGoodsPriceDomain.setGoodsNo(reGoodsDomain.getMATNR());
        rsGoodsPriceDomain.setMemberCode(reGoodsDomain.getWERKS());
        rsGoodsPriceDomain.setPricesetPtype(reGoodsDomain.getBESKZ());
        rsGoodsPriceDomain.setPricesetNprice(reGoodsDomain.getSTPRS());
        rsGoodsPriceDomain.setPricesetNprice1(reGoodsDomain.getPEINH());
        rsGoodsPriceDomain.setMemo(reGoodsDomain.getMAKTX());
        rsGoodsPriceDomain.setTenantCode("568457092274532359");
    }

    /**
     * Records delivery lines in bulk. Each item is checked by checkProsendDomain; failures add a
     * message and the item is left out. The valid items are converted and saved in a single batch
     * call. The response is an error when the batch call returns null, otherwise a partial error
     * when any message exists, otherwise success.
     */
    @Override
    public HtmlJsonReBean resProSendgoods(String data) throws Exception {
        if (StringUtils.isBlank(data)) {
            logger.error("yankonSap.resProSendgoods.param", "param is null");
        }
        // Parses the text as a list of ProSendDomain; a null or empty result ends the call with a
        // "no data" error.
        List<ProSendDomain> proSendDomainList = JsonUtil.buildNormalBinder().getList(data, List.class, ProSendDomain.class);
        if (ListUtil.isEmpty(proSendDomainList)) {
            logger.error(SYS_CODE + ".resProSendgoods.toObject.null", "toObject is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }

        List<SpSendgoodsGoodsDomain> spSendgoodsGoodsDomainList = new ArrayList<>();
        List<String> msgList = new ArrayList<>();
        for (int i = 0; i < proSendDomainList.size(); i++) {
            ProSendDomain proSendDomain = proSendDomainList.get(i);
            // A null result means the item passed; on failure the helper has already appended its
            // indexed message to msgList.
            String msgStr = checkProsendDomain(i, proSendDomain, msgList);
            if (StringUtils.isBlank(msgStr)) {
                SpSendgoodsGoodsDomain spSendgoodsGoodsDomain = assSendDomainEncapsulation(proSendDomain);
                spSendgoodsGoodsDomainList.add(spSendgoodsGoodsDomain);
            }
        }
        if (ListUtil.isNotEmpty(spSendgoodsGoodsDomainList)) {
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("spSendgoodsGoodsDomainList", JsonUtil.buildNormalBinder().toJson(spSendgoodsGoodsDomainList));
            String reStr = internalInvoke("sp.sendgoodsGoods.saveSendgoodsGoodsBatch", sendMap);
            // A null reply makes the whole call fail, even though some items may have had check
            // messages, and those messages are not returned in this case.
            if (reStr == null) {
                logger.error(SYS_CODE + ".internalInvoke", "reStr return is null");
                return ChargeUtils.makeErrorHtmlJson("error", "操作失败", null);
            }
        }
        if (ListUtil.isEmpty(msgList)) {
            return ChargeUtils.makeSuccessHtmlJson("success");
        } else {
            logger.error(SYS_CODE + ".resProSendgoods", JsonUtil.buildNormalBinder().toJson(msgList));
            return ChargeUtils.makeErrorHtmlJson("error", "部分操作失败", JsonUtil.buildNormalBinder().toJson(msgList));
        }
    }

    /**
     * Checks the required delivery fields in a fixed order and stops at the first one missing, so
     * each bad item adds exactly one message. Each message starts with the zero-based position of
     * the item: the third item with no project number adds "2项目号为空". It returns "error" on failure
     * and null when every field is present.
     */
    private String checkProsendDomain(int index, ProSendDomain proSendDomain, List<String> msgList) {
        if (StringUtils.isBlank(proSendDomain.getBSTKD_E())) {
            logger.error(SYS_CODE + ".ProSendDomain.getBSTKD_E", "BSTKD_E is null");
            msgList.add(index + "项目号为空");
            return "error";
        }
        if (StringUtils.isBlank(proSendDomain.getVBELN())) {
            logger.error(SYS_CODE + ".ProSendDomain.getVBELN", "VBELN is null");
            msgList.add(index + "交货单号为空");
            return "error";
        }
        // String.valueOf never returns blank text: a null date becomes "null". The null test
        // therefore rejects a missing date before the conversion.
        if (null == proSendDomain.getWADAT_IST() || StringUtils.isBlank(String.valueOf(proSendDomain.getWADAT_IST()))) {
            logger.error(SYS_CODE + ".ProSendDomain.getWADAT_IST", "WADAT_IST is null");
            msgList.add(index + "实际发货日期为空");
            return "error";
        }
        if (StringUtils.isBlank(proSendDomain.getKUNNR())) {
            logger.error(SYS_CODE + ".ProSendDomain.getKUNNR", "KUNNR is null");
            msgList.add(index + "客户编号为空");
            return "error";
        }
        if (StringUtils.isBlank(proSendDomain.getVKORG())) {
            logger.error(SYS_CODE + ".ProSendDomain.getKUNNR", "VKORG is null");
            msgList.add(index + "销售组织为空");
            return "error";
        }
        if (StringUtils.isBlank(proSendDomain.getMATNR())) {
            logger.error(SYS_CODE + ".ProSendDomain.getMATNR", "MATNR is null");
            msgList.add(index + "物料编号为空");
            return "error";
        }
        // Only blankness is checked here; assSendDomainEncapsulation later hands this value to the
        // BigDecimal constructor, which throws if it cannot parse it.
        if (StringUtils.isBlank(proSendDomain.getLFIMG())) {
            logger.error(SYS_CODE + ".ProSendDomain.getLFIMG", "LFIMG is null");
            msgList.add(index + "数量为空");
            return "error";
        }
        return null;
    }

    /**
     * Maps a checked delivery item onto a send-goods line under the fixed tenant. WADAT_IST is
     * stored through String.valueOf, and LFIMG becomes the quantity as a BigDecimal. The
     * send-goods, contract-goods, goods, contract bill and package codes all get the fixed value
     * "100".
     */
    private static SpSendgoodsGoodsDomain assSendDomainEncapsulation(ProSendDomain proSendDomain) {
        SpSendgoodsGoodsDomain spSendgoodsGoodsDomain = new SpSendgoodsGoodsDomain();
        spSendgoodsGoodsDomain.setTenantCode("568457092274532359");
        spSendgoodsGoodsDomain.setGoodsContract(proSendDomain.getBSTKD_E());  //项目号
        spSendgoodsGoodsDomain.setContractNbbillcode(proSendDomain.getVBELN()); //交货单号
        spSendgoodsGoodsDomain.setGoodsSpec4(String.valueOf(proSendDomain.getWADAT_IST())); //实际发货日期
        spSendgoodsGoodsDomain.setMemberBcode(proSendDomain.getKUNNR()); //客户
        spSendgoodsGoodsDomain.setMemberCcode(proSendDomain.getVKORG()); //销售组织
        spSendgoodsGoodsDomain.setGoodsNo(proSendDomain.getMATNR()); //商品编码
        spSendgoodsGoodsDomain.setGoodsMaterial(proSendDomain.getPOSNR()); //交货项目号
        spSendgoodsGoodsDomain.setSendgoodsGoodsCamount(new BigDecimal(proSendDomain.getLFIMG())); //数量
        spSendgoodsGoodsDomain.setSendgoodsCode("100");//发货单号
        spSendgoodsGoodsDomain.setContractGoodsCode("100"); //商品项编码
        spSendgoodsGoodsDomain.setGoodsCode("100");
        spSendgoodsGoodsDomain.setContractBillcode("100"); //销售单号
        spSendgoodsGoodsDomain.setPackageCode("100"); //箱唛
        return spSendgoodsGoodsDomain;
    }

    /**
     * Writes cost data onto stored goods. STPRS and PEINH are always written; PEINH is stored as
     * text through String.valueOf. WERKS, BESKZ and MAKTX overwrite only when non-blank. WERKS
     * lands in goodsProperty2, the same field that goods() fills from VKORG, so a later goods()
     * call compares its derived code with this value.
     */
    private void assResGoods(ReGoodsDomain reGoodsDomain, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        rsResourceGoodsReDomain.setPricesetAllprice(reGoodsDomain.getSTPRS());
        rsResourceGoodsReDomain.setPricesetPro(String.valueOf(reGoodsDomain.getPEINH()));
        if(StringUtils.isNotBlank(reGoodsDomain.getWERKS())){
            rsResourceGoodsReDomain.setGoodsProperty2(reGoodsDomain.getWERKS());
            logger.info(SYS_CODE+ ".resGoodsStanCost.assResGoods", "修改物料" + reGoodsDomain.getMATNR() + "工厂："+reGoodsDomain.getWERKS());
        }
        if (StringUtils.isNotBlank(reGoodsDomain.getBESKZ())) {
            rsResourceGoodsReDomain.setPricesetType(reGoodsDomain.getBESKZ());
            logger.info(SYS_CODE+ ".resGoodsStanCost.assResGoods", "修改物料" + reGoodsDomain.getMATNR() + "采购类型："+reGoodsDomain.getBESKZ());
        }
        if (StringUtils.isNotBlank(reGoodsDomain.getMAKTX())) {
            rsResourceGoodsReDomain.setGoodsName(reGoodsDomain.getMAKTX());
            logger.info(SYS_CODE+ ".resGoodsStanCost.assResGoods", "修改物料" + reGoodsDomain.getMATNR() + "名称："+reGoodsDomain.getMAKTX());
        }
    }

    /**
     * Fills a resource-goods record and each of its SKUs from one material record, changing the
     * passed objects in place. It returns null when any argument is null or the SKU list is empty,
     * and "success" otherwise. Fixed catalogue, member and tenant values are written first, then
     * the material fields, then the same values on every SKU. Finally the SKU list is attached to
     * the goods record.
     */
    private String assResource(GoodsDataDomain goodsDataDomain, RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSkuDomain> rsSkuDomainList) throws Exception {
        if (null == goodsDataDomain || null == rsResourceGoodsDomain || ListUtil.isEmpty(rsSkuDomainList)) {
            logger.error(SYS_CODE + ".assResource.param", "param is null:" + (null == goodsDataDomain) + (null == rsResourceGoodsDomain) + ListUtil.isEmpty(rsSkuDomainList));
            return null;
        }
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setGoodsPro("0");
        rsResourceGoodsDomain.setGoodsClass("plat");
        rsResourceGoodsDomain.setGoodsOrigin("0");
        rsResourceGoodsDomain.setPntreeCode("000000054");
        rsResourceGoodsDomain.setPntreeName("灯具");
        rsResourceGoodsDomain.setMemberCode("20000210397666");
        rsResourceGoodsDomain.setMemberName("示例商户");
        rsResourceGoodsDomain.setMemberCcode("20000210397666");
        rsResourceGoodsDomain.setMemberCname("示例商户");
        rsResourceGoodsDomain.setMemberMcode("20000210397666");
        rsResourceGoodsDomain.setMemberMname("示例商户");
        rsResourceGoodsDomain.setTenantCode("568457092274532359");
        rsResourceGoodsDomain.setGoodsNum(StringConvertUtil.getBigDecimal(rsResourceGoodsDomain.getGoodsNum()));
        rsResourceGoodsDomain.setGoodsSupplynum(StringConvertUtil.getBigDecimal(rsResourceGoodsDomain.getGoodsSupplynum()));
        rsResourceGoodsDomain.setPricesetNprice(StringConvertUtil.getBigDecimal(rsResourceGoodsDomain.getPricesetNprice(), BigDecimal.ZERO));

        rsResourceGoodsDomain.setGoodsEocode(goodsDataDomain.getMATNR());
        rsResourceGoodsDomain.setGoodsNo(goodsDataDomain.getMATNR());
        rsResourceGoodsDomain.setGoodsName(goodsDataDomain.getMAKTX());
        rsResourceGoodsDomain.setPartsnameNumunit(goodsDataDomain.getMEINS());
        rsResourceGoodsDomain.setGoodsRemark(goodsDataDomain.getFLD11());
        rsResourceGoodsDomain.setPricesetType(goodsDataDomain.getBESKZ());
        rsResourceGoodsDomain.setMemberContact(goodsDataDomain.getZXMJL());
        rsResourceGoodsDomain.setWarehouseName(goodsDataDomain.getLGOBE());
        rsResourceGoodsDomain.setGoodsProperty(goodsDataDomain.getWGBEZ());
        rsResourceGoodsDomain.setGoodsProperty1(goodsDataDomain.getVKORG());

        // VKORG "1600" or "1070" gives code "1600", "1901" gives "1900", and anything else,
        // including null, gives "2700"; checkGoodsUpdate repeats this mapping and must stay in
        // step with it.
        if (("1600".equals(goodsDataDomain.getVKORG()))||("1070".equals(goodsDataDomain.getVKORG()))) {
            rsResourceGoodsDomain.setGoodsProperty2("1600");
        } else if (("1901".equals(goodsDataDomain.getVKORG()))) {
            rsResourceGoodsDomain.setGoodsProperty2("1900");
        } else {
            rsResourceGoodsDomain.setGoodsProperty2("2700");
        }

        rsResourceGoodsDomain.setGoodsProperty3(goodsDataDomain.getLGFSB());

        // A missing minimum order quantity becomes 1 on the goods but 0 on the SKUs below. goods()
        // always sets BSTMI to 1 before calling, so on that path both end up as 1.
        rsResourceGoodsDomain.setGoodsMinnum(null == goodsDataDomain.getBSTMI()?BigDecimal.ONE : new BigDecimal(goodsDataDomain.getBSTMI()));
        rsResourceGoodsDomain.setGoodsOneweight(null == goodsDataDomain.getNTGEW()?BigDecimal.ZERO : new BigDecimal(goodsDataDomain.getNTGEW()));
        rsResourceGoodsDomain.setPartsnameName(goodsDataDomain.getGROES());
        rsResourceGoodsDomain.setGoodsAhnum1(null == goodsDataDomain.getBSTRF()?BigDecimal.ZERO : new BigDecimal(goodsDataDomain.getBSTRF()));

        // ATWRT is split on "_" and stored as a JSON list, for example "A_B" as ["A","B"]. A blank
        // ATWRT leaves goodsWebremark as it was, so stored goods keep their old list.
        List<String> atwrtList = new ArrayList<>();
        if(StringUtils.isNotBlank(goodsDataDomain.getATWRT())){
            String atwrt = goodsDataDomain.getATWRT();
            String[] atwrtArr = atwrt.split("_");
            for(String str : atwrtArr){
                atwrtList.add(str);
            }
            rsResourceGoodsDomain.setGoodsWebremark(JsonUtil.buildNormalBinder().toJson(atwrtList));
        }

        // Each SKU gets the same fixed and material fields as the goods, and its own SKU number,
        // external code and name are all taken from MATNR and MAKTX.
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            rsSkuDomain.setGoodsType("00");
            rsSkuDomain.setGoodsPro("0");
            rsSkuDomain.setGoodsClass("plat");
            rsSkuDomain.setGoodsOrigin("0");
            rsSkuDomain.setPntreeCode("000000054");
            rsSkuDomain.setPntreeName("灯具");
            rsSkuDomain.setMemberCode("20000210397666");
            rsSkuDomain.setMemberName("示例商户");
            rsSkuDomain.setMemberMcode("20000210397666");
            rsSkuDomain.setMemberMname("示例商户");
            rsSkuDomain.setTenantCode("568457092274532359");
            rsSkuDomain.setMemberCcode("20000210397666");
            rsSkuDomain.setMemberCname("示例商户");
            rsSkuDomain.setGoodsNum(StringConvertUtil.getBigDecimal(rsSkuDomain.getGoodsNum()));
            rsSkuDomain.setGoodsSupplynum(StringConvertUtil.getBigDecimal(rsSkuDomain.getGoodsSupplynum()));
            rsSkuDomain.setPricesetNprice(StringConvertUtil.getBigDecimal(rsSkuDomain.getPricesetNprice()));

            rsSkuDomain.setGoodsEocode(goodsDataDomain.getMATNR());
            rsSkuDomain.setGoodsNo(goodsDataDomain.getMATNR());
            rsSkuDomain.setGoodsName(goodsDataDomain.getMAKTX());
            rsSkuDomain.setPartsnameNumunit(goodsDataDomain.getMEINS());
            rsSkuDomain.setPricesetType(goodsDataDomain.getBESKZ());
            rsSkuDomain.setGoodsMinnum(null == goodsDataDomain.getBSTMI()?BigDecimal.ZERO : new BigDecimal(goodsDataDomain.getBSTMI()));
            rsSkuDomain.setGoodsOneweight(null == goodsDataDomain.getNTGEW()?BigDecimal.ZERO : new BigDecimal(goodsDataDomain.getNTGEW()));
            rsSkuDomain.setGoodsAhnum1(null == goodsDataDomain.getBSTRF()?BigDecimal.ZERO : new BigDecimal(goodsDataDomain.getBSTRF()));

            rsSkuDomain.setSkuEocode(goodsDataDomain.getMATNR());
            rsSkuDomain.setSkuNo(goodsDataDomain.getMATNR());
            rsSkuDomain.setSkuName(goodsDataDomain.getMAKTX());
        }
        // For stored goods this is the same list obtained from getSkuList, so the SKU changes
        // above are the ones that get sent.
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
        return "success";
    }

    /**
     * Looks up a class-tree node by external code under the fixed tenant. When found, its code and
     * name are copied onto both the goods and the SKU and "success" is returned. It returns null
     * for a blank code or when the router returns blank text, leaving both objects unchanged.
     */
    private String checkClassTree(String treeCode, RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) throws Exception {
        if (StringUtils.isBlank(treeCode)) {
            logger.error(SYS_CODE + ".checkClassTree.param", "param is null");
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<String, Object>() {
            {
                put("classtreeEocode", treeCode);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
            }
        };

        // The router result is cast straight to String, so a reply of any other type would throw
        // ClassCastException here.
        String classTreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.getClasstreeByCode", sendMap);
        if (StringUtils.isNotBlank(classTreeStr)) {
            RsClasstreeDomain rsClasstree = JsonUtil.buildNormalBinder().getJsonToObject(classTreeStr, RsClasstreeDomain.class);
            rsResourceGoodsDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
            rsSkuDomain.setClasstreeName(rsClasstree.getClasstreeName());
            rsSkuDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        } else {
            logger.error(SYS_CODE + ".checkClassTree", "后台分类不存在==" + JsonUtil.buildNormalBinder().toJson(paramsMap));
            return null;
        }
        return "success";
    }

    /**
     * Blank codes return null without a remote call; otherwise the lookup is left to
     * checkResourceGoods.
     */
    private List<RsResourceGoodsReDomain> getGoodsList(String goodsNo) {
        if (StringUtils.isBlank(goodsNo)) {
            return null;
        }

        return checkResourceGoods(goodsNo);
    }

    /**
     * Queries platform resource goods by goods number under the fixed tenant, with children and
     * blob flags set so that the matches carry their SKU lists. It returns the match list only
     * when it is non-empty, and null otherwise, never an empty list.
     */
    private List<RsResourceGoodsReDomain> checkResourceGoods(String goodsNo) {
        if (StringUtils.isBlank(goodsNo)) {
            return null;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        paramsMap.put("goodsClass", "plat");
        paramsMap.put("goodsNo", goodsNo);
        paramsMap.put("tenantCode", "568457092274532359");
        paramsMap.put("children","true");
        paramsMap.put("blobFlg", true);
        map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
        QueryResult<RsResourceGoodsReDomain> relist = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", map, RsResourceGoodsReDomain.class);
        if (null!=relist && !ListUtil.isEmpty(relist.getList())) {
            return relist.getList();
        }
        return null;
    }

    /**
     * Makes sure a unit exists in the unit catalogue. It returns null on success, or a message
     * when the unit is blank, the lookup reply is blank, or an exception occurs. The unit is put
     * into unitmap before the remote lookup, so each distinct unit is looked up at most once per
     * goods() call. An unknown unit is created, not rejected.
     */
    private String checkUnit(String unit, Map<String, Object> unitmap) {
        if (StringUtils.isBlank(unit)) {
            logger.error(SYS_CODE + "checkUnit.unit", "unit is null");
            return "param unit is null";
        }

        if(null==unitmap){
            return null;
        }

        if(unitmap.containsKey(unit)){
            return null;
        }

        unitmap.put(unit,unit);
        RsUnitReDomain rsUnitReDomain = null;
        Map<String, Object> paramsMap = new HashMap<String, Object>() {
            {
                put("unitName", unit);
                put("tenantCode", "568457092274532359");
            }
        };
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
            }
        };
        try {
            String unitStr = (String) getInternalRouter().inInvoke("rs.unit.queryUnitPage", sendMap);
            if (StringUtils.isBlank(unitStr)) {
                logger.error(SYS_CODE + "checkUnit.unitStr", unitStr);
                return "query rsUnit is null";
            }

            // No matching unit means the unit is created with only its name and the fixed tenant
            // set.
            QueryResult<RsUnitReDomain> rsUnitList = JsonUtil.buildNormalBinder().getJsonToObject(unitStr, QueryResult.class);
            if (StringUtils.isBlank(unitStr) || null==rsUnitList.getList() || rsUnitList.getList().size()==0 ) {
                rsUnitReDomain = new RsUnitReDomain();
                rsUnitReDomain.setUnitName(unit);
                rsUnitReDomain.setTenantCode("568457092274532359");

                // Reusing paramsMap is safe here because sendMap already holds the earlier query
                // as a JSON string built from it, not a reference to the map.
                paramsMap.clear();
                paramsMap.put("rsUnitDomain", JsonUtil.buildNonNullBinder().toJson(rsUnitReDomain));
                getInternalRouter().inInvoke("rs.unit.saveUnit", paramsMap);
            }
            return null;
        } catch (Exception e) {
            logger.error(SYS_CODE+ ".saveUnitApiCode.rsUnitReDomain.e", e.toString(), e);
            return "创建商品单位异常";
        }
    }

    /**
     * Returns a message naming the MATNR and the empty fields of the first incomplete item, or
     * null when every item is complete; it stops at the first incomplete item.
     */
    private String checkGoodsData(List<GoodsDataDomain> goodsDataDomainList) throws Exception {
        if (ListUtil.isEmpty(goodsDataDomainList)) {
            return "goodsDataList null";
        }

        for (GoodsDataDomain goodsDataDomain : goodsDataDomainList) {
            List<String> isFieldEmpty = ChargeUtils.isObjectFieldEmpty(goodsDataDomain, null);
            if (ListUtil.isNotEmpty(isFieldEmpty)) {
                return goodsDataDomain.getMATNR() + "字段为空：" + JsonUtil.buildNormalBinder().toJson(isFieldEmpty);
            }
        }
        return null;
    }

    /**
     * Finds warehouses by external code and tenant; returns the result only when its list is
     * non-empty, otherwise logs the query and returns null. Both arguments must be non-blank.
     */
    private QueryResult checkWarehouse(String warehouseOcode, String tenantCode) {
        logger.info(SYS_CODE + ".checkWarehouse.param", warehouseOcode + "====" + tenantCode);
        if (StringUtils.isBlank(warehouseOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkWarehouse.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>(){{
            put("warehouseOcode", warehouseOcode);
            put("tenantCode", tenantCode);
        }};

        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<WhWarehouseReDomain> queryResutl = getQueryResutl("wh.warehouse.queryWarehousePage", sendMap, WhWarehouseReDomain.class);

        if (null!=queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkWarehouse.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * Same pattern as checkWarehouse, for companies: returns a result with a non-empty list, or
     * null when an argument is blank or nothing matches.
     */
    private QueryResult checkCompany(String companyOcode, String tenantCode) {
        logger.info(SYS_CODE + ".checkCompany.param", companyOcode + "====" + tenantCode);
        if (StringUtils.isBlank(companyOcode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkCompany.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>(){{
            put("companyOcode", companyOcode);
            put("tenantCode", tenantCode);
        }};

        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<OrgCompanyReDomain> queryResutl = getQueryResutl("org.company.queryCompanyPage", sendMap, OrgCompanyReDomain.class);

        if (null!=queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkCompany.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * Finds SKUs by external code, goods class, member and tenant. Only the code and tenant are
     * required to be non-blank; the goods class and member are sent even when null.
     */
    private QueryResult checkSku(String skuEocode, String goodsClass, String memberCode, String tenantCode) {
        logger.info(SYS_CODE + ".checkSku.param", skuEocode + "====" + tenantCode);
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkSku.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>(){{
            put("skuEocode", skuEocode);
            put("goodsClass", goodsClass);
            put("memberCode", memberCode);
            put("tenantCode", tenantCode);
        }};

        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<RsSkuReDomain> queryResutl = getQueryResutl("rs.sku.querySkuPage", sendMap, RsSkuReDomain.class);

        if (null!=queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkSku.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * Queries resource goods, passing goodsCode under the skuEocode filter key with the blob flag
     * set; returns a result with a non-empty list, or null.
     */
    private QueryResult checkGoods(String goodsCode, String tenantCode) {
        logger.info(SYS_CODE + ".checkGoods.param", goodsCode + "====" + tenantCode);
        if (StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".checkGoods.null", "param is null");
            return null;
        }
        Map<String, Object> queryMap = new HashMap<String, Object>(){{
            put("skuEocode", goodsCode);
            put("tenantCode", tenantCode);
            put("blobFlg", true);
        }};

        Map<String, Object> sendMap = new HashMap<String, Object>(){{
            put("map", JsonUtil.buildNormalBinder().toJson(queryMap));
        }};
        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", sendMap, RsResourceGoodsReDomain.class);

        if (null!=queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            return queryResutl;
        }
        logger.error(SYS_CODE + ".checkGoods.null", JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

    /**
     * Resolves a SKU and then its goods in two steps, using the goods code taken from the first
     * matching SKU. Taking element 0 is always valid because checkSku and checkGoods return null
     * rather than empty results. It returns null when either step finds nothing, otherwise a bean
     * holding both records.
     */
    private RsGoodsBean queryGoodsBean(String skuEocode, String goodsClass, String memberCode, String tenantCode) {
        logger.info(SYS_CODE + ".queryGoodsBean.param", skuEocode + "====" + tenantCode);
        if (StringUtils.isBlank(skuEocode) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".queryGoodsBean.null", "param is null");
            return null;
        }
        QueryResult<RsSkuReDomain> querySkuResult = checkSku(skuEocode, goodsClass, memberCode,  tenantCode);
        if(null==querySkuResult){
            logger.error(SYS_CODE + ".queryGoodsBean.checkSku.null", "checkSku is null");
            return null;
        }

        RsSkuReDomain rsSkuReDomain = querySkuResult.getList().get(0);

        QueryResult<RsResourceGoodsReDomain> queryGoodsResult = checkGoods(rsSkuReDomain.getGoodsCode(), tenantCode);
        if(null==queryGoodsResult){
            logger.error(SYS_CODE + ".queryGoodsBean.checkGoods.null", "checkGoods is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = queryGoodsResult.getList().get(0);

        RsGoodsBean rsGoodsBean = new RsGoodsBean();
        rsGoodsBean.setRsResourceGoodsReDomain(rsResourceGoodsReDomain);
        rsGoodsBean.setRsSkuDomain(rsSkuReDomain);
        return rsGoodsBean;
    }

    /**
     * Applies delivery replies to send-goods orders. For each reply it finds the order by ZDMSDN,
     * writes the reply data onto the header, then onto each matching line, and then advances the
     * order. A missing order or missing lines ends the call with an error right away; replies
     * handled before that have already been updated and advanced.
     */
    @Override
    public HtmlJsonReBean resOrderSendApplyBatch(String data) throws Exception {
        logger.debug(SYS_CODE + ".resOrderSendApplyBatch.param", data);
        if (StringUtils.isBlank(data)) {
            logger.error("yankonSap.resOrderSendApplyBatch.param", "param is null");
        }
        List<OrderSendApplyBatchDomain> orderSendApplyBatchDomains = JsonUtil.buildNormalBinder().getJsonToList(data, OrderSendApplyBatchDomain.class);
        // Only a null parse result is rejected; an empty list passes and the call returns success
        // having done nothing.
        if(orderSendApplyBatchDomains==null){
            logger.error(SYS_CODE + ".orderSendApplyBatchDomains.toObjectList.null", "toObjectList is null");
            return ChargeUtils.makeErrorHtmlJson("error", "数据为空", null);
        }
        String sendgoodsCode=null;
        for (int i = 0; i < orderSendApplyBatchDomains.size(); i++) {
            OrderSendApplyBatchDomain sendApplyBatchDomain = orderSendApplyBatchDomains.get(i);
            sendgoodsCode=sendApplyBatchDomain.getZDMSDN();//交货单号 接收该字段
            // Only orders in the listed op-next-bill state and data state are matched, so a reply
            // for an order in any other state ends with the "发货单信息有误" error.
            Map map = new HashMap();
            map.put("sendgoodsCode",sendgoodsCode);
            map.put("tenantCode", "568457092274532359");
            map.put("dataOpnextbillstate", "89");
            map.put("dataState", "11");
            Map sendMap = new HashMap();
            sendMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<SgSendgoodsReDomain> queryResu = getQueryResutl("sg.sendgoods.querySendgoodsPage", sendMap, SgSendgoodsReDomain.class);
            if (null!=queryResu && !ListUtil.isEmpty(queryResu.getList())){
                SgSendgoodsReDomain sgSendgoodsDomain =  queryResu.getList().get(0);
                sgSendgoodsDomain.setContractObillcode(sendApplyBatchDomain.getVBELN());//销售订单号 销售订单
                sgSendgoodsDomain.setContractBillcode(sendApplyBatchDomain.getZDMSSO());//交货申请单号 发货单
                sgSendgoodsDomain.setSendgoodsCode(sendgoodsCode);
                sgSendgoodsDomain.setMemo(sendApplyBatchDomain.getZMESG());//返回信息
                // ZTYPE "S" gives state 3; any other value, null included, gives 4. The lines
                // below use the same rule.
                sgSendgoodsDomain.setSendgoodsInvstate("S".equals(sendApplyBatchDomain.getZTYPE())?3:4);
                Map<String, Object> paramsMapG = new HashMap<>();
                paramsMapG.put("sgSendgoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
                logger.debug(SYS_CODE + ".updateSgSendgoods.params", JsonUtil.buildNormalBinder().toJson(paramsMapG));
                getInternalRouter().inInvoke("sg.sendgoods.updateSendgoods", paramsMapG);
                // Lines are matched on delivery code, line number, request number and request
                // line, so a reply updates only the lines it names.
                Map paramsMap = new HashMap();
                paramsMap.put("sendgoodsCode", sendgoodsCode);
                paramsMap.put("goodsSpec2", sendApplyBatchDomain.getZDMSDNH());//交货单行号
                paramsMap.put("contractBillcode",sendApplyBatchDomain.getZDMSSO());
                paramsMap.put("goodsSpec1",sendApplyBatchDomain.getZDMSSOH());
                paramsMap.put("tenantCode", "568457092274532359");
                Map<String, Object> goodssendMap = new HashMap<String, Object>() {
                    {
                        put("map", JsonUtil.buildNormalBinder().toJson(paramsMap));
                    }
                };
                QueryResult<SgSendgoodsGoods> queryResutl = getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage",
                        goodssendMap, SgSendgoodsGoods.class);
                if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
                    for (int j = 0; j < queryResutl.getList().size(); j++) {
                        SgSendgoodsGoods sgSendgoodsGoods = queryResutl.getList().get(j);

                       // Delivery number and position are written only on an "S" reply; other
                       // replies set only the memo and the state 4.
                       if("S".equals(sendApplyBatchDomain.getZTYPE())){
                           sgSendgoodsGoods.setContractNbbillcode(sendApplyBatchDomain.getVBELN());//交货单号 交货
                           sgSendgoodsGoods.setGoodsMaterial(sendApplyBatchDomain.getPOSNR());//交货单行号 交货
                       }
                        sgSendgoodsGoods.setMemo(sendApplyBatchDomain.getZMESG());//返回信息
                        sgSendgoodsGoods.setDataOpbillstate("S".equals(sendApplyBatchDomain.getZTYPE())?3:4);
                        Map<String, Object> paramsMapp = new HashMap<>();
                        paramsMapp.put("sgSendgoodsGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoods));
                        logger.debug(SYS_CODE + ".updateSgSendGoodsGoods.params", JsonUtil.buildNormalBinder().toJson(paramsMap));
                        // Each line is updated in its own call; no state is collected across
                        // lines.
                        getInternalRouter().inInvoke("sg.sendgoods.updateSendgoodsGoods", paramsMapp);
                    }
                } else {
                    logger.error(SYS_CODE + ".getSgSendGoodsGoods.queryResutl", "queryResutl is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
                    return ChargeUtils.makeErrorHtmlJson(null, "商品信息有误", null);
                }

            }else{
                logger.error(SYS_CODE + ".getSgSendGoods.queryResu", "queryResu is null" + JsonUtil.buildNormalBinder().toJson(sendMap));
                return ChargeUtils.makeErrorHtmlJson(null, "发货单信息有误", null);
            }
            // Runs only after the header and every matched line have been updated, so the next
            // engine step sees the reply data; nextMap nests dataState "8" as a JSON string under
            // "map".
            Map nextMap = new HashMap();
            nextMap.put("sendgoodsCode", sendgoodsCode);
            nextMap.put("tenantCode", "568457092274532359");
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("dataState","8");
            nextMap.put("map", JsonUtil.buildNormalBinder().toJson(objectMap));
            logger.info("----批量交货单返回，调用发货单节点下一步------"+sendgoodsCode);
            getInternalRouter().inInvoke("sg.sendgoodsEngine.sendSendgoodsNext",nextMap);
        }
        return ChargeUtils.makeSuccessHtmlJson("success");
    }

    /**
     * Guards the lazy creation of esSendEngineService; the lock is static, so one engine is shared
     * by all instances.
     */
    private static Object lock = new Object();

    /**
     * The first call builds the engine around the internalRouter bean from the Spring context and
     * registers 100 poll threads with it; every later call returns that same instance. The whole
     * body holds the lock, so even calls after creation wait for one another here.
     */
    public static EsSendEngineService getEsSendEngineService() {
        synchronized (lock) {
            if (null == esSendEngineService) {
                esSendEngineService = new EsSendEngineService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for(int i=0;i<100;i++){
                    esSendEngineService.addPollPool(new EsSendEnginePollThread(
                            esSendEngineService));
                }
            }
            return esSendEngineService;
        }
    }

    /**
     * Public entry point for the sync load; all the work is done in loadDb.
     */
    @Override
    public void loadSynGoods() {
        loadDb();
    }

    /**
     * Pages goods sync records with dataState "0" and goodsSyn1 "1", oldest modification first,
     * using the engine's page size. Each non-empty page is handed to a new put thread, then the
     * loop sleeps for 30 seconds. The loop ends when the query returns null, no page tools or no
     * rows, and then the engine's start row is reset. Calling it requires the Spring context,
     * because getEsSendEngineService looks up a bean.
     */
    private void loadDb() {
        try
        {
            try {
                Map<String,Object> map = new HashMap<>();
                map.put("order",true);
                map.put("orderStr","GMT_MODIFIED asc");
                map.put("dataState", "0");
                map.put("goodsSyn1", "1");


                int startRow= 0;
                boolean flag = true;
                QueryResult<RsGoodsSynReDomain> result=null;
                do{
                    map.put("startRow", startRow);
                    // The page size comes from the engine each time round, so it is read fresh for
                    // every page.
                    map.put("rows", getEsSendEngineService().getPage());
                    result = queryRsGoodsSynPage(map);
                    if(result==null || result.getPageTools() == null || ListUtil.isEmpty(result.getRows())) {
                        flag = false;
                        break;
                    }else {
                        logger.info(SYS_CODE + ".addPutPool",JsonUtil.buildNormalBinder().toJson(result));
                        getEsSendEngineService().addPutPool(new EsSendEnginePutThread(
                                getEsSendEngineService(), result.getRows()));
                        // Blocks the calling thread; a run that finds four pages takes at least 4
                        // × 30 = 120 seconds before it returns.
                        TimeUnit.SECONDS.sleep(30);
                    }
                }while(flag);
                // Reached only when the loop ends normally; when an exception is thrown the start
                // row is not reset.
                getEsSendEngineService().initStartRow();

            }catch(Exception e) {
                // Any exception, including InterruptedException from the sleep, is wrapped in
                // ApiException with this method's log key.
                throw new ApiException(SYS_CODE + ".loadDb.an.e",e);
            }
        }catch(Throwable e) {
            throw e;
        }
    }

    /**
     * Sends the filter map as JSON to the goods sync query. It returns null for an empty map or
     * when nothing matches, and otherwise returns the result, which holds at least one record.
     * Callers can therefore treat null as "no records", as goodsView and loadDb do.
     */
    private QueryResult<RsGoodsSynReDomain> queryRsGoodsSynPage(Map<String, Object> map) {
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.param", JsonUtil.buildNormalBinder().toJson(map));
        if (MapUtil.isEmpty(map)) {
            logger.error(SYS_CODE + ".queryRsGoodsSynPage.param", "param is null");
            return null;
        }
        Map<String, Object> sendMap = new HashMap<String, Object>() {
            {
                put("map", JsonUtil.buildNormalBinder().toJson(map));
            }
        };
        QueryResult<RsGoodsSynReDomain> queryResutl = getQueryResutl("rs.goodsSyn.querygoodsSynPage", sendMap, RsGoodsSynReDomain.class);

        if (null != queryResutl && !ListUtil.isEmpty(queryResutl.getList())) {
            logger.info(SYS_CODE + ".queryRsGoodsSynPage.result",JsonUtil.buildNormalBinder().toJson(queryResutl));
            return queryResutl;
        }
        logger.info(SYS_CODE + ".queryRsGoodsSynPage.result",JsonUtil.buildNormalBinder().toJson(sendMap));
        return null;
    }

}
