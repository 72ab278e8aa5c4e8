package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.WhGoodsno;
import com.talvibex.laser.service.contract.domain.WhGoodsnoConf;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private String getTopNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode){
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            BigDecimal goodsMoeny = goodsSendNumBean.getGoodsMoeny();//换算金额
            // contractBillcode is seeded from the first bean that has one. Once it is non-blank,
            // every later bean reloads its goods row and takes the bill code from that row. The
            // code passed in is therefore only a starting value.
            if(StringUtils.isBlank(contractBillcode)){
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
                // The lookup uses the tenantCode passed in for the first bean. After that it uses
                // the previous bean's tenant, because tenantCode is reassigned at the end of each
                // pass.
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            // A missing send quantity is stored as zero, so the top-num update below never writes
            // null.
            if(null == contractGoodsSendnumStr){
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            Map<String, Object> umap = new HashMap<String, Object>();
            umap.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            umap.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(),goodsSendNumBean.getTenantCode(), umap);
            // mainMap keeps one fixed key, so after the loop it holds only the last bean's bill
            // code. updateTopNum then recalculates money for that single contract.
            mainMap.put("contractBillcode",contractBillcode);
            // An existing entry for the same contract is overwritten with this bean's amount;
            // amounts are not added together. As a result, only the last bean per contract decides
            // the settlement money.
            if(null != settMap.get(contractBillcode) ){
                OcContractSettlDomain ocContractSettlDomainStr = settMap.get(contractBillcode);
                if(null == goodsMoeny){
                    goodsMoeny = BigDecimal.ZERO;
                }
                ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);
                settMap.put(contractBillcode,ocContractSettlDomainStr);
            }
            if(null == settMap.get(contractBillcode)){
                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                // The bill code is taken from the bean, not from the reloaded goods row. This
                // settlement may therefore carry a different or blank bill code than the key it is
                // stored under.
                ocContractSettlDomain.setContractBillcode(goodsSendNumBean.getContractBillcode());
                ocContractSettlDomain.setMemberBcode(ocContractGoods.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContractGoods.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContractGoods.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContractGoods.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContractGoods.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContractGoods.getMemberCname());
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BVD");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlOpno("B01");
                ocContractSettlDomain.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomain.setContractSettlGmoney(goodsMoeny);
                ocContractSettlDomain.setTenantCode(ocContractGoods.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
                settMap.put(contractBillcode,ocContractSettlDomain);
            }
            tenantCode = goodsSendNumBean.getTenantCode();
        }
        return tenantCode;
    }

    private String getShipmentNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode){
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if(StringUtils.isBlank(contractBillcode)){
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(),tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }
            BigDecimal sum =BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
            BigDecimal contractGoodsRefnum = ocContractGoods.getContractGoodsRefnum();
            if(null == contractGoodsRefnum){
                contractGoodsRefnum =BigDecimal.ZERO;
            }
            // A null return quantity counts as zero. The send quantity, however, is used without a
            // null check, and so is the ordered amount in the comparison.
            sum = contractGoodsSendnumStr.add(contractGoodsRefnum);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode", goodsSendNumBean.getTenantCode());
            map.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            map.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            // The line is marked state 2 only when sent plus returned exactly equals the ordered
            // amount. compareTo ignores scale, so 5 and 5.00 match; an overshoot does not.
            if(sum.compareTo(goodsCamount) == 0){
                map.put("dataOpbillstate", 2);
            }
            updateContractgoodsDate(map);

            // The bean's send quantity and weight are cleared after they are written, so the
            // caller's list no longer carries them.
            goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            // Here each contract is keyed by its own bill code, unlike getTopNum.
            mainMap.put(contractBillcode,contractBillcode);
            tenantCode = goodsSendNumBean.getTenantCode();
        }
        return tenantCode;
    }

    @Override
    public Map<String, String> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        String tenantCode = "";//租户
        Map<String, String> mainMap = new HashMap<>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        OcContractGoods ocContractGoods = null;
        String contractBillcode="";
        // ocContractGoods and contractBillcode go in as null and blank. getTopNum fills them in
        // per bean, and the changes are not seen here.
        tenantCode = getTopNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);
        //根据合同计算冗余合同金额,合同总金额
        if (MapUtil.isNotEmpty(mainMap)){
            for (String key : mainMap.keySet()) {
                // tenantCode is the last bean's tenant and is used for every contract.
                updateContractMoney(mainMap.get(key),tenantCode,settMap.get(mainMap.get(key)));
            }
        }
        return mainMap;
    }

    @Override
    public Map<String, String> updateTopNumByRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        // Every bean must have both codes before anything is sorted or locked, because the
        // comparator below calls compareTo on them and would fail on null.
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if(StringUtils.isBlank(goodsSendNumBean.getContractBillcode())){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractBillcode");
                }
            if(StringUtils.isBlank(goodsSendNumBean.getContractGoodsCode())){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractGoodsCode");
                }
        }
        Map<String, String> mainMap = new HashMap<String, String>();

        // Beans are sorted by bill code, then goods code, so contracts and their lines are handled
        // in a fixed order across calls.
        Collections.sort(goodsSendNumBeanList, new Comparator<GoodsSendNumBean>() {

            @Override
            public int compare(GoodsSendNumBean arg0, GoodsSendNumBean arg1) {
                String x1=arg0.getContractBillcode();
                String x2=arg1.getContractBillcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getContractGoodsCode().compareTo(arg1.getContractGoodsCode());
            }});


        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            mainMap.put(goodsSendNumBean.getContractBillcode(),goodsSendNumBean.getContractBillcode());
        }
        // All contracts are locked under the first bean's tenant.
        String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();//租户
        for (String key : mainMap.keySet()) {
            // Each distinct contract is locked before makeTopNumRefund changes its lines. A second
            // call with a money value is made only after a settlement is saved.
            updateModelLockByCode(tenantCode,key, null);
        }
        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        makeTopNumRefund(goodsSendNumBeanList, mainMap, settMap);

        //根据合同计算冗余合同金额,合同总金额
        if (MapUtil.isNotEmpty(mainMap)){
            for (String key : mainMap.keySet()) {
                OcContractSettlDomain ocContractSettlDomain =settMap.get(mainMap.get(key));
                // Contracts that produced no settlement keep only the first lock call and get no
                // second one.
                if(null != ocContractSettlDomain){
                    saveContractSettl(ocContractSettlDomain);
                    updateModelLockByCode(tenantCode,key,settMap.get(mainMap.get(key)).getContractSettlPmoney());
                }
            }
        }
        return mainMap;
    }

    /**
     * 批量更新合同商品信息,并重新计算涉及合同的金额
     */
    @Override
    public String updateBatchGoodsInfo(List<Map<String, Object>> mapList){
        if(ListUtil.isEmpty(mapList)){
            // Empty input returns "error" rather than throwing.
            return "error";
        }
        String contractBillcode = "";//合同编号
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String)map.get("contractBillcode");
            if(StringUtils.isBlank(contractBillcode)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchGoodsInfo.contractBillcode");
                }
            tenantCode =(String) map.get("tenantCode");
            // A contract is marked for money recalculation when a positive goodsCamount or any
            // dataState is present. goodsCamount must parse as a number, or BigDecimal throws.
            // Because the key is fixed, only the last marked contract is recalculated.
            if(null != map.get("goodsCamount") && new BigDecimal(String.valueOf(map.get("goodsCamount"))).compareTo(BigDecimal.ZERO) > 0){
                mainMap.put("contractBillcode",contractBillcode);
            }else if(null != map.get("dataState")){

                mainMap.put("contractBillcode",contractBillcode);
            }
            updateContractgoodsInfo(map);
        }
        //根据合同计算冗余合同金额,合同总金额
        if (MapUtil.isNotEmpty(mainMap)){
            for (String key : mainMap.keySet()) {
                // All recalculation uses the tenant of the last map in the list.
                updateContractMoney(mainMap.get(key),tenantCode,null);
            }
        }
        return "success";
    }
    private void updateContractMoney(String contractBillcode,String tenantCode,OcContractSettlDomain vasocContractSettlDomain){
        // A contract with no goods, or with no contract record, is only logged and skipped. No
        // exception is thrown, so the rest of the batch still runs.
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if(ListUtil.isEmpty(goodlist)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyStr","contractBillcode"+ contractBillcode + ",tenantCode" + tenantCode);
            return ;
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if(null == ocContract){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoney","contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return ;
        }
        ContractSumDomain contractSumDomain = getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);
        // The proportional split runs only when the caller passes a settlement. With null, as in
        // updateBatchGoodsInfo, only the contract sums are recomputed.
        if(null != vasocContractSettlDomain){
            BigDecimal feeSum = BigDecimal.ZERO;
            BigDecimal SumAmount = BigDecimal.ZERO;
            BigDecimal feeSumStr = BigDecimal.ZERO;
            BigDecimal vdSum =BigDecimal.ZERO;
            BigDecimal vdSumStr =BigDecimal.ZERO;
            BigDecimal orderAmount =BigDecimal.ZERO;
            List<OcContractSettl> settlList = queryContractSettlByContractCode(tenantCode,contractBillcode);
            for (OcContractSettl ocContractSettl : settlList) {
                // If several settlements match, the last one in the list wins; values are not
                // summed.
                if("02".equals(ocContractSettl.getContractSettlOpno()) && "FEE".equals(ocContractSettl.getContractSettlBlance())){
                    feeSum = ocContractSettl.getContractSettlPmoney();
                }
                if("01".equals(ocContractSettl.getContractSettlOpno())&&"VD".equals(ocContractSettl.getContractSettlBlance())){
                    vdSum =ocContractSettl.getContractSettlPmoney();
                }
            }
            SumAmount = feeSum.add(vdSum);
            orderAmount = contractSumDomain.getDataBmoney();
            if(null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && feeSum.compareTo(BigDecimal.ZERO) > 0){
                // Fee share of the new base amount: base/(fee+vd) rounded to 3 places, times the
                // fee, then to 2 places. Example: base 900, fee 100, vd 900 gives 900/1000=0.900,
                // times 100 = 90.00.
                feeSumStr =  orderAmount.divide(SumAmount, 3, BigDecimal.ROUND_HALF_UP).multiply(feeSum).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
            if(null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && vdSum.compareTo(BigDecimal.ZERO) > 0){
                // The vd share is whatever the fee share leaves of the base amount, so the two
                // shares always add up to the base amount. With the numbers above, 900 - 90.00 =
                // 810.00.
                vdSumStr = orderAmount.subtract(feeSumStr).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
            // A negative difference means the recalculated fee is below the booked fee. Only then
            // is an extra "BFEE" settlement saved, for the amount of the drop. With the example,
            // 90.00 - 100 = -10, so a settlement of 10 is written.
            BigDecimal fee = feeSumStr.subtract(feeSum);
            if(fee.compareTo(BigDecimal.ZERO) < 0){
                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());
                ocContractSettlDomain.setContractSettlType("0");
                ocContractSettlDomain.setContractSettlBlance("BFEE");
                ocContractSettlDomain.setContractPmode("0");
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(fee));
                ocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(fee));
                ocContractSettlDomain.setContractSettlOpno("B02");
                ocContractSettlDomain.setTenantCode(ocContract.getTenantCode());
                ocContractSettlDomain.setAppmanageIcode(ocContract.getAppmanageIcode());
                saveContractSettl(ocContractSettlDomain);
            }
            // Same rule for the vd part: with the example, 810.00 - 900 = -90, so the caller's
            // settlement gets 90 and is saved. When the difference is zero or positive, nothing is
            // written.
            BigDecimal money = vdSumStr.subtract(vdSum);
            if(money.compareTo(BigDecimal.ZERO) < 0){
                vasocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(money));
                vasocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(money));
                saveContractSettl(vasocContractSettlDomain);
            }
        }
    }
    /**
     * 根据用户的分拣配置更新合同商品的分拣编号和名称
     */
    @Override
    public String updateContractGoodsGoodsno(OcContractDomain ocContractDomain){
        //先获取用户的标签
        List<WhGoodsnoConf> whGoodsnoConfList =getWhGoodsnoConfList(ocContractDomain, null, "user", null);
        // A user without a sorting configuration is not an error for the caller: the method still
        // returns "success".
        if (ListUtil.isEmpty(whGoodsnoConfList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsGoodsno", "is null");
            return "success";
        }
        // Only the first matching configuration and the first matching goodsno are applied, and
        // the same number and name go to every goods line.
        WhGoodsnoConf whGoodsnoConf = whGoodsnoConfList.get(0);
        WhGoodsno whGoodsno = getWhGoodsno(whGoodsnoConf);
        if(null == whGoodsno){
            return "success";
        }
        // One map is reused for every line. Each pass overwrites all four keys, so no value
        // carries over between lines.
        Map<String, Object> map2 = new HashMap<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map2.put("goodsProperty3", whGoodsno.getGoodsnoNo());
            map2.put("goodsProperty5", whGoodsno.getGoodsnoName());
            map2.put("contractGoodsCode",ocContractGoodsDomain.getContractGoodsCode());
            map2.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            updateContractgoodsInfo(map2);
        }
        return "success";
    }
    private WhGoodsno getWhGoodsno(WhGoodsnoConf whGoodsnoConf){
        Map<String, Object> paramMap1 = new HashMap<>();
        Map<String, Object> mapStr1 = new HashMap<>();
        mapStr1.put("goodsnoCode", whGoodsnoConf.getGoodsnoCode());
        mapStr1.put("tenantCode", whGoodsnoConf.getTenantCode());
        paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(mapStr1));
        String objectStr = internalInvoke("wh.WhGoodsno.queryGoodsnoPage", paramMap1);
        // A null reply from the internal call is logged and treated as "no goodsno", not raised.
        if (objectStr == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getWhGoodsnoStr", paramMap1.toString());
            return null;
        }
        SupQueryResult<WhGoodsno> whGoodsnoQueryResult = (SupQueryResult<WhGoodsno>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
        // The generic page list is serialised back to JSON and parsed again as WhGoodsno, so its
        // elements are typed objects instead of raw maps.
        List<WhGoodsno> whGoodsnoList = (List<WhGoodsno>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(whGoodsnoQueryResult.getList()), WhGoodsno.class);
        if(null == whGoodsnoList || whGoodsnoList.isEmpty()){
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoPage", paramMap1.toString()+"===object===" +objectStr);
            return null;
        }
        WhGoodsno whGoodsno = whGoodsnoList.get(0);
        return whGoodsno;
    }

    private List<WhGoodsnoConf> getWhGoodsnoConfList(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain, String type, String goodsnoCode){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        // "user" searches by the contract's memberBcode. Any other type searches by the goods
        // line's goodsNo and the given goodsnoCode, and needs ocContractGoodsDomain to be
        // non-null.
        if(type.equals("user")){
            map.put("memberCode", ocContractDomain.getMemberBcode());
            map.put("goodsnoConfType", "user");
            map.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }else{
            map.put("goodsnoConfOp", ocContractGoodsDomain.getGoodsNo());
            map.put("goodsnoCode", goodsnoCode);
            map.put("goodsnoConfType", "goodsNo");
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }
        String object = internalInvoke("wh.WhGoodsno.queryGoodsnoConfPage", paramMap);
        if(object == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPageStr", paramMap.toString());
            return null;
        }
        SupQueryResult<WhGoodsnoConf> supQueryResult = (SupQueryResult<WhGoodsnoConf>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        List<WhGoodsnoConf> whGoodsnoConfList = (List<WhGoodsnoConf>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhGoodsnoConf.class);
        // An empty result is returned as null, not as an empty list. Callers must handle null.
        if(null == whGoodsnoConfList || whGoodsnoConfList.isEmpty()){
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPage", paramMap.toString()+"===object===" +object);
            return null;
        }
        return whGoodsnoConfList;
    }

}
