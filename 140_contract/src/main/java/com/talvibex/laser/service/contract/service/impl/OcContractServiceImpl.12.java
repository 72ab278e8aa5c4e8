package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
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
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService{
    private OcContractMapper ocContractMapper;

    /**
     * Walks the beans in order and refreshes each contract goods row's send number and weight. It
     * fills settMap with one settlement domain per bill code. Returns the tenant code of the last
     * bean, or the passed value when the list is empty.
     */
    private String getTopNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode,Map<String,String> mainMap,Map<String,OcContractSettlDomain> settMap,OcContractGoods ocContractGoods,String contractBillcode){
        for(GoodsSendNumBean goodsSendNumBean :goodsSendNumBeanList){
            BigDecimal goodsMoeny = goodsSendNumBean.getGoodsMoeny();
            // Once contractBillcode is non-blank it stays non-blank, so every later bean re-reads
            // its goods row by contractGoodsCode.
            if(StringUtils.isBlank(contractBillcode)){
                contractBillcode =  goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
                // Throws if no goods row matches, because the result is dereferenced on the next
                // line. The tenantCode used here is the previous bean's value, or the caller's for
                // the first bean.
                ocContractGoods = getContractGoodsModelByCode(this.getQueryMapParam("contractGoodsCode,tenantCode", new Object[] {goodsSendNumBean.getContractGoodsCode(),tenantCode}));//查询合作商品信息
                contractBillcode = ocContractGoods.getContractBillcode();

            }
            //查补逻辑
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            // A null send number is stored as zero so the update below never receives null.
            if(null==contractGoodsSendnumStr){
                goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            updateContractgoodsTopNum(goodsSendNumBean.getContractGoodsCode(), goodsSendNumBean.getTenantCode(), goodsSendNumBean.getContractGoodsSendnum(), goodsSendNumBean.getContractGoodsSendweight()); //更新合作商品信息

            logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNum","在更新商品"+ JsonUtil.buildNormalBinder().toJson(goodsSendNumBean));
            // The key is fixed, so mainMap ends up with a single entry: the bill code of the last
            // bean.
            mainMap.put("contractBillcode", contractBillcode);

            // The code has already been seen, so only the money is refreshed. The later bean's
            // amount replaces the earlier one; it is not added.
            if(null != settMap.get(contractBillcode)){
                OcContractSettlDomain ocContractSettlDomainStr =settMap.get(contractBillcode);
                if(null ==goodsMoeny) goodsMoeny =BigDecimal.ZERO;
                ocContractSettlDomainStr.setContractSettlPmoney(goodsMoeny);
                ocContractSettlDomainStr.setContractSettlGmoney(goodsMoeny);
                settMap.put(contractBillcode,ocContractSettlDomainStr);
            }
            // Re-checked after the branch above, so at most one of the two branches runs for a
            // bean.
            if(null == settMap.get(contractBillcode)){
                OcContractSettlDomain ocContractSettlDomain =new OcContractSettlDomain();
                // The bill code comes from the bean, while the map key comes from the goods row;
                // the two can differ. The member fields need ocContractGoods to be set, which
                // requires a non-blank bill code above.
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
            tenantCode=goodsSendNumBean.getTenantCode();

        }
        return tenantCode;
    }

    /**
     * Adds the bean's send number to the row's already-sent number and marks the row finished when
     * the total equals goodsCamount. Afterwards it zeroes the bean's send number and weight.
     */
    private String getShipmentNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode,Map<String,String> mainMap,Map<String,OcContractSettlDomain> settMap,OcContractGoods ocContractGoods,String contractBillcode){
        for(GoodsSendNumBean goodsSendNumBean :goodsSendNumBeanList){
            BigDecimal goodsMoeny = goodsSendNumBean.getGoodsMoeny();
            if(StringUtils.isBlank(contractBillcode)){
                contractBillcode =  goodsSendNumBean.getContractBillcode();
            }
            if(StringUtils.isNotBlank(contractBillcode)){
                ocContractGoods = getContractGoodsModelByCode(this.getQueryMapParam("contractGoodsCode,tenantCode", new Object[] {goodsSendNumBean.getContractGoodsCode(),tenantCode}));//查询合作商品信息
                contractBillcode = ocContractGoods.getContractBillcode();

            }
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();
            BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
            BigDecimal contractGoodsRefnum = ocContractGoods.getContractGoodsRefnum();
            if(null==contractGoodsRefnum) contractGoodsRefnum=BigDecimal.ZERO;
            // Example: send 3 and refnum 7 make 10. If goodsCamount is 10, dataOpbillstate 2 is
            // set. Throws if the bean's send number or goodsCamount is null.
            sum=contractGoodsSendnumStr.add(contractGoodsRefnum);//累计数量+已发送数量
            Map<String, Object> map = new HashMap<>();
            map.put("contractGoodsCode",goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode",goodsSendNumBean.getTenantCode());
            map.put("goodsTopnum",goodsSendNumBean.getContractGoodsSendnum());
            map.put("goodsTopweight",goodsSendNumBean.getContractGoodsSendweight());
            if (sum.compareTo(goodsCamount)==0){
                logger.error("oc.CONTRACT.OcContractServiceImpl.getShipmentNum！！！！！！","判断条件"+JsonUtil.buildNormalBinder().toJson(map));
                map.put("dataOpbillstate",2);
            }
            updateContractgoodsDate(map);
            logger.error("oc.CONTRACT.OcContractServiceImpl.getShipmentNum","在更新商品"+ JsonUtil.buildNormalBinder().toJson(goodsSendNumBean));
            // The zeroing happens after updateContractgoodsDate, so the update still receives the
            // original values.
            goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);
            // Keyed by the bill code itself, so each distinct contract appears once.
            mainMap.put(contractBillcode,contractBillcode);
            tenantCode=goodsSendNumBean.getTenantCode();
        }
        return tenantCode;
    }
    @Override
    public Map<String, String> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNum", "参数为" + JsonUtil.buildNormalBinder().toJson(goodsSendNumBeanList));
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return null;
        }
        String tenantCode = "";
        Map<String,String> mainMap = new HashMap<>();
        Map<String,OcContractSettlDomain> settMap = new HashMap<>();
        OcContractGoods ocContractGoods =null;
        BigDecimal goodsMoeny = BigDecimal.ZERO;
        OcContractSettlDomain ocContractSettlDomain =null;
        String contractBillcode="";
        //遍历进行更新商品上期
        tenantCode =getTopNum(goodsSendNumBeanList,tenantCode,mainMap,settMap,ocContractGoods,contractBillcode);//更新上期

        logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNum", "settMap" + settMap.toString());
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode,settMap.get(mainMap.get(key)));
            }
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNum", "mainMap:" + mainMap);
        return mainMap;
    }

    @Override
    public String updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList)) {
            return "error";
        }
        String contractBillcode = "";
        String tenantCode = "";
        Map<String,String> mainMap = new HashMap<>();
        for(Map<String,Object> map:mapList){
            contractBillcode = (String) map.get("contractBillcode");
            if(StringUtils.isBlank(contractBillcode)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchGoodsInfo.contractBillcode");
            }
            tenantCode = (String) map.get("tenantCode");
            // The quantity is parsed through its string form, so a non-numeric value throws
            // NumberFormatException. Only a positive amount, or any dataState present, marks the
            // contract for recalculation.
            if(null != map.get("goodsCamount")&&new BigDecimal(String.valueOf(map.get("goodsCamount"))).compareTo(BigDecimal.ZERO)>0) {
                // Fixed key, so only the last qualifying bill code is recalculated, and it uses
                // the tenant code of the last map.
                mainMap.put("contractBillcode", contractBillcode);
            }else if(null != map.get("dataState")){
                mainMap.put("contractBillcode", contractBillcode);
            }
            updateContractgoodsInfo(map);
        }
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode,null);
            }
        }
        return "success";

    }
    /**
     * 修改累计供货金额
     */
    private void updateContractMoney(String contractBillcode, String tenantCode,OcContractSettlDomain vasocContractSettlDomain){
        // Recomputes contract totals from the goods rows saved so far, so the goods updates made
        // by the caller must already be written before this runs.
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(
                this.getQueryMapParam("contractBillcode,tenantCode", new Object[] {contractBillcode ,tenantCode}));//查询合作商品信息
        if (ListUtil.isEmpty(goodlist)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyStr",
                    new StringBuilder().append("contractBillcode").append(contractBillcode).append(",")
                            .append("tenantCode").append(tenantCode).toString());
            return;
        }

        OcContract ocContract = getContractModelByCode(this.getQueryMapParam("contractBillcode,tenantCode",
                new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoney",
                    new StringBuilder().append("contractBillcode").append(contractBillcode).append(",")
                            .append("tenantCode").append(tenantCode).toString());
            return;
        }
        // Sums go through getContractSumDomain; getDataBmoney on the result is used below as the
        // new order amount.
        ContractSumDomain contractSumDomain = getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);//计算更新合作集合中累计供货品数，累计币种转换金额，累计供货金额


        // Settlement rebalancing runs only when a settlement domain is passed in.
        // updateBatchGoodsInfo passes null, so it only refreshes the totals.
        if(null!=vasocContractSettlDomain){
            BigDecimal feeSum =BigDecimal.ZERO;
            BigDecimal SumAmount =BigDecimal.ZERO;
            BigDecimal feeSumStr =BigDecimal.ZERO;
            BigDecimal vdSum =BigDecimal.ZERO;
            BigDecimal vdSumStr =BigDecimal.ZERO;
            BigDecimal orderAmount = BigDecimal.ZERO;
            String contractSettlOpemo ;
            BigDecimal fchannelPay = null;
            List<OcContractSettl> settlList = queryContractSettlByContractCode(tenantCode,contractBillcode);

            // If several rows match the same op number and balance type, the last one in list
            // order sets feeSum or vdSum.
            for (OcContractSettl ocContractSettl : settlList) {
                if("02".equals(ocContractSettl.getContractSettlOpno())&&"FEE".equals(ocContractSettl.getContractSettlBlance())){
                    feeSum = ocContractSettl.getContractSettlPmoney();
                    contractSettlOpemo = ocContractSettl.getContractSettlOpemo();
                }
                if("01".equals(ocContractSettl.getContractSettlOpno())&&"VD".equals(ocContractSettl.getContractSettlBlance())){
                    vdSum = ocContractSettl.getContractSettlPmoney();
                }
            }
            SumAmount = feeSum.add(vdSum);
            orderAmount =  contractSumDomain.getDataBmoney();
            // Splits the order amount in the ratio of the existing FEE and VD settlements. The
            // ratio is rounded to 3 places before multiplying, then to 2. Example: fee 100, vd
            // 200, order 150 gives 150/300 = 0.500, and 0.500 * 100 = 50.00.
            if(null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && feeSum.compareTo(BigDecimal.ZERO) > 0 ) {
                feeSumStr = orderAmount.divide(SumAmount,3,BigDecimal.ROUND_HALF_UP).multiply(feeSum).setScale(2,BigDecimal.ROUND_HALF_DOWN);
            }
            // VD gets the remainder, so the two shares always add back to orderAmount. In the
            // example above, 150 - 50.00 = 100.00.
            if(null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && vdSum.compareTo(BigDecimal.ZERO) > 0 ) {
                vdSumStr = orderAmount.subtract(feeSumStr).setScale(2,BigDecimal.ROUND_HALF_DOWN);
            }


            logger.error("oc.CONTRACT.OcContractServiceImpl.updateSumByCodeModel", "feeSum" +feeSum+ "SumAmount"+SumAmount+ "feeSumStr"+feeSumStr+"vdSumStr" +vdSumStr);
            // Only a drop is written. Example: 50.00 - 100 = -50 gives a BFEE/B02 row of 50. A
            // rise or no change writes nothing.
            BigDecimal fee = feeSumStr.subtract(feeSum);
            if (fee.compareTo(BigDecimal.ZERO) < 0) {
                OcContractSettlDomain ocContractSettlDomain =new OcContractSettlDomain();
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
            // Same rule for VD, reusing the domain built by getTopNum. Example: 100.00 - 200 =
            // -100 saves it with 100. This overwrites the money that getTopNum set on it.
            BigDecimal money = vdSumStr.subtract(vdSum);
            if (money.compareTo(BigDecimal.ZERO) < 0) {
                vasocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(money));
                vasocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(money));
                saveContractSettl(vasocContractSettlDomain);
            }



        }
        return;
    }

    @Override
    public String updateContractGoodsGoodsno(OcContractDomain ocContractDomain) {

        List<WhGoodsnoConf> whGoodsnoConfList =getWhGoodsnoConfList(ocContractDomain,null,"user",null);
        if(null == whGoodsnoConfList || whGoodsnoConfList.isEmpty()){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsGoodsno", "is null");
            return "success";
        }
        WhGoodsnoConf whGoodsnoConf =whGoodsnoConfList.get(0);
        WhGoodsno whGoodsno =  getWhGoodsno(whGoodsnoConf);
        if(null ==whGoodsno){
            return "success";
        }
        Map<String,Object> map2 = new HashMap<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // map2 is reused across iterations. Every key is overwritten each pass, so no value from a
        // previous row carries over.
        for(OcContractGoodsDomain ocContractGoodsDomain : goodsList){
            map2.put("goodsProperty3",whGoodsno.getGoodsnoNo());
            map2.put("goodsProperty5",whGoodsno.getGoodsnoName());
            map2.put("contractGoodsCode",ocContractGoodsDomain.getContractGoodsCode());
            map2.put("tenantCode",ocContractGoodsDomain.getTenantCode());
            updateContractgoodsInfo(map2);
        }

        return "success";
    }
    /**
     * Returns the first goodsno for the config's code and tenant, or null when the call returns
     * null or the list is empty.
     */
    private WhGoodsno getWhGoodsno(WhGoodsnoConf whGoodsnoConf){
        Map<String,Object> paramMap1 = new HashMap<>();
        Map<String,Object> mapStr1 = new HashMap<>();
        mapStr1.put("goodsnoCode",whGoodsnoConf.getGoodsnoCode());
        mapStr1.put("tenantCode",whGoodsnoConf.getTenantCode());
        paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(mapStr1));
        String objectStr = internalInvoke("wh.WhGoodsno.queryGoodsnoPage",paramMap1);
        if(objectStr == null){
            logger.error("oc.CONTRACT.OcContractServiceImpl.getWhGoodsnoStr", paramMap1.toString());
            return null;
        }
        SupQueryResult<WhGoodsno> whGoodsnoQueryResult  = JsonUtil.buildNormalBinder().getJsonToObject(objectStr,SupQueryResult.class);
        // The list is serialized again and parsed back so that its elements become WhGoodsno
        // objects rather than generic maps.
        List<WhGoodsno> whGoodsnoList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(whGoodsnoQueryResult.getList()),WhGoodsno.class);
        if(null==whGoodsnoList || whGoodsnoList.isEmpty()){
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoPage", paramMap1.toString()+"===object==="+objectStr);
            return null;
        }
        WhGoodsno whGoodsno = whGoodsnoList.get(0);
        return whGoodsno;
    }

    /**
     * A type of "user" queries by member code and ignores the goods domain and goodsnoCode. Any
     * other type needs ocContractGoodsDomain to be non-null. Returns null rather than an empty
     * list.
     */
    private List<WhGoodsnoConf> getWhGoodsnoConfList(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain,String type,String goodsnoCode){
        Map<String,Object> paramMap =new HashMap<String, Object>();
        Map<String,Object> map = new HashMap<>();
        // type must not be null, since it is the receiver of equals.
        if(type.equals("user")){
            map.put("memberCode",ocContractDomain.getMemberBcode());
            map.put("goodsnoConfType","user");
            map.put("tenantCode",ocContractDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }else{
            map.put("goodsnoConfOp",ocContractGoodsDomain.getGoodsNo());
            map.put("goodsnoCode",goodsnoCode);
            map.put("goodsnoConfType","goodsNo");
            map.put("tenantCode",ocContractGoodsDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }

        String object = internalInvoke("wh.WhGoodsno.queryGoodsnoConfPage",paramMap);
        if(object == null){
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPageStr", paramMap.toString());
            return null;
        }
        SupQueryResult<WhGoodsnoConf> supQueryResult  = JsonUtil.buildNormalBinder().getJsonToObject(object,SupQueryResult.class);
        List<WhGoodsnoConf> whGoodsnoConfList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),WhGoodsnoConf.class);
        if(null==whGoodsnoConfList || whGoodsnoConfList.isEmpty()){
            logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPage", paramMap.toString()+"===object==="+object);
            return null;
        }
        return whGoodsnoConfList;
    }

    @Override
    public String updateContractBatch(List<Map<String, Object>> mapList) {

        if(ListUtil.isEmpty(mapList)){
            return "error";
        }
        String contractBillcode ="";
        for(Map<String, Object> rmap : mapList){
            contractBillcode = (String) rmap.get("contractBillcode");
            if(StringUtils.isBlank(contractBillcode)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.updateContractBatch");
            }
            updateContract(rmap);
        }
        return "success";

    }
    /**
     * An empty or null map is skipped. A mapper exception, or zero rows affected, becomes an
     * ApiException.
     */
    private void updateContract(Map<String, Object> rmap) throws ApiException {
        if(null==rmap || rmap.isEmpty()){return;}

        int i=0;
        try{
            i=ocContractMapper.updateContract(rmap);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null"+rmap);
        }
        return;

    }
}
