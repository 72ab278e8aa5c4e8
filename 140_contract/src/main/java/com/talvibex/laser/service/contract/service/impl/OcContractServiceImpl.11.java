package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.GoodsSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;


    /**
     * All of the private updaters below share one pattern. A null or blank key returns without
     * touching anything. A mapper exception is wrapped in an ApiException, and zero affected rows
     * is treated as a failure and also thrown.
     */
    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight ,Integer dataState){
        if(null == contractGoodsId){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        map.put("dataState", dataState);
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
        }
        // Zero rows means no goods line matched contractGoodsId. The map is passed into the
        // exception so the failing values can be seen.
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null", map.toString());
        }
    }

    private void updateContractSendNumAndWeight(Integer contractId, BigDecimal contractSendnum, BigDecimal contractSendweight ,Integer dataState)throws ApiException{
        if(null == contractId){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("contractSendnum",contractSendnum);
        map.put("contractSendweight",contractSendweight);
        map.put("dataState", dataState);
        int i=0;
        try{
            i = ocContractMapper.updateSendNumAndWeightByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractModel.null");
        }
    }

    private void updateContractSendGoodsNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight)throws ApiException{
        if(null == contractGoodsId){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsSendnum",contractGoodsSendnum);
        map.put("contractGoodsSendweight",contractGoodsSendweight);
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
        }
    }


    /**
     * Despite its name, this only queries: it returns the goods matching billcode, sku and tenant
     * and changes nothing.
     */
    public List<OcContractGoods> updateContractGoodsStateStr(String contractBillcode, String skuNo, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("skuNo", skuNo);
        map.put("tenantCode", tenantCode);
        List<OcContractGoods> ocContractGoods =  queryContractGoodsModelPage(map);
        return ocContractGoods;
    }

    /**
     * An empty or null map skips the update, whereas a non-empty map that matches no row throws.
     */
    private void updateContractgoodsInfo(Map<String, Object> map)throws ApiException{
        if (MapUtil.isEmpty(map)){
            return ;
        }
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsInfo(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.null", map.toString());
        }
    }

    private void updateContractgoodsDate(Map<String, Object> map)throws ApiException{
        if (MapUtil.isEmpty(map)){
            return ;
        }
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsDate(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.null", map.toString());
        }
    }


    /**
     * Both the code and the tenant must be non-blank, since the row is located by the two
     * together.
     */
    private void updateContractgoodsTopNum(String contractGoodsCode,String tenantCode,BigDecimal goodsTopnum,BigDecimal goodsTopweight)throws ApiException{
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode) ){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractGoodsCode",contractGoodsCode);
        map.put("tenantCode",tenantCode);
        map.put("goodsTopnum",goodsTopnum);
        map.put("goodsTopweight",goodsTopweight);
        int i=0;
        try{
            i = ocContractGoodsMapper.updateContractgoodsTopNum(map);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.ex", e);
        }
        if(i<=0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.null", map.toString());
        }
    }




    @Override
    public String updateTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList) {
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNumNew", "参数为" + goodsSendNumBeanList);
        // An empty list is reported as the string "error" rather than by an exception. Every other
        // path returns "success", even when all keys were skipped.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return "error";
        }
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        OcContractGoods ocContractGoods = null;
        BigDecimal goodsMoeny = BigDecimal.ZERO;
        OcContractSettlDomain ocContractSettlDomain = null;
        String contractBillcode = "";
        // The billcodes to process and the tenant come back through mainMap and the return value.
        // The locals passed in alongside them start empty or null.
        tenantCode = getShipmentNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNumNew", "mainMap" + mainMap.toString());
        Map<String, Object> map = new HashMap<String, Object>();
        List<OcContractGoods> ocContractGoodsStr;
        OcContract ocContract;
        // Each billcode is checked twice. First all its goods are counted, then only those with
        // dataOpbillstate 2. Equal counts take the full path; anything less only recalculates
        // money.
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                mapStr.put("contractBillcode", key);
                mapStr.put("tenantCode", tenantCode);
                ocContractGoodsStr = queryContractGoodsModelPage(mapStr);
                //判断单号是否成功
                if (ListUtil.isEmpty(ocContractGoodsStr)) {
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", mapStr.toString());
                    continue;
                }
                // mapStr is reused across keys, so dataOpbillstate stays set on the next key's
                // first query as well.
                mapStr.put("dataOpbillstate", 2);
                List<OcContractGoods> ocContractGoodsNewStr = queryContractGoodsModelPage(mapStr);
                //判断是否发货数量全部大于出货数量 true 部分发货，false完全发货
                if (ListUtil.isEmpty(ocContractGoodsNewStr) || ocContractGoodsStr.size() != ocContractGoodsNewStr.size()) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNumNew!!!!!", mapStr.toString());
                    updateContractMoneyNew(mainMap.get(key), tenantCode, null);
                }

                map.put("contractBillcode", key);
                map.put("tenantCode", tenantCode);
                ocContract = getContractModelByCodes(map);
                //订单状态不为4时更新为4
                if (null != ocContract && ocContract.getDataState() != 4) {
                    updateStateContractModelByCode(tenantCode, key, 4, null, null);
                    logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContracbal.contractModelByCodes！！！", map.toString());
                }
                // The whole goodsSendNumBeanList is applied on every matching key, not only the
                // beans for this billcode.
                if (ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateTopNumNewStr!!!!!", mapStr.toString());
                    //修改实际数量
                    updateTopNum(goodsSendNumBeanList);
                    //修改销售订单状态
                    getOcContractEngineService().sendContractNext(key, tenantCode, null);
                }
            }
        }
        return "success";
    }


    /**
     * This exits quietly, logging only, when the contract has no goods or the contract itself is
     * missing.
     */
    private void updateContractMoneyNew(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {


        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",  new Object[]{ contractBillcode, tenantCode}));
        if (ListUtil.isEmpty(goodlist)) {

            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNew", new StringBuilder().append("contractBillcode").append(contractBillcode).append(",").append("tenantCode").append(tenantCode).toString());
            return ;
        }

        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNewStr", new StringBuilder().append("contractBillcode").append(contractBillcode).append(",").append("tenantCode").append(tenantCode).toString());
            return;
        }
        getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);
    }

    private ContractSumDomain getContractSumDomain(String contractBillcode, String tenantCode, List<OcContractGoods> goodlist, OcContract ocContract) {
        Map<String, GoodsSumDomain> sumMap = new HashMap<String, GoodsSumDomain>();
        ContractSumDomain contractSumDomain = new ContractSumDomain();
        contractSumDomain.setContractBillcode(contractBillcode);
        contractSumDomain.setTenantCode(tenantCode);

        for (OcContractGoods ocContractGoods : goodlist) {
            // Lines with dataState -1 and lines of type "1" add nothing to any sum. They also get
            // no package entry, so their package is never updated by this pass.
            if( -1==ocContractGoods.getDataState()  ){
                continue;
            }
            if (ocContractGoods.getContractGoodsGtype().equals("1") ) {
                continue;
            }
            // Sums are grouped by packageCode. The first line seen for a code creates its entry,
            // and every package in the map is written back after the contract sum.
            GoodsSumDomain goodsSumDomain = sumMap.get(ocContractGoods.getPackageCode());
            if (null == goodsSumDomain) {
                goodsSumDomain = new GoodsSumDomain();
                goodsSumDomain.setContractBillcode(contractBillcode);
                goodsSumDomain.setTenantCode(tenantCode);
                goodsSumDomain.setPackageCode(ocContractGoods.getPackageCode());
                sumMap.put(ocContractGoods.getPackageCode(), goodsSumDomain);
            }
            if("3".equals( ocContractGoods.getContractGoodsGtype() ) ){
                if( null == ocContractGoods.getGoodsAhnum() ){
                    ocContractGoods.setGoodsAhnum(BigDecimal.ZERO);
                }

                // Goods lines of type "3" never add weight or quantity; they only move the
                // in-money totals of the package and the contract. compareTo is used so that -1
                // matches whatever the scale of goodsNum (-1.00 included). A -1 line takes its
                // make price off both totals.
                if( 0 == new BigDecimal(-1).compareTo(ocContractGoods.getGoodsNum())  ){//售后为-1
                    goodsSumDomain.setContractGoodsInmoney(  goodsSumDomain.getContractGoodsInmoney().subtract( ocContractGoods.getPricesetMakeprice() ) );
                    contractSumDomain.setContractInmoney(  contractSumDomain.getContractInmoney().subtract( ocContractGoods.getPricesetMakeprice() ) );
                }else if( 0 == ocContractGoods.getGoodsNum().compareTo( ocContractGoods.getGoodsHangnum() ) ){//如果出库数量等于合同数量，累加一次结算价
                    if( null == ocContractGoods.getPricesetNprice() ){
                        continue;
                    }
                    goodsSumDomain.setContractGoodsInmoney(  goodsSumDomain.getContractGoodsInmoney().add( ocContractGoods.getPricesetNprice() ) );
                    contractSumDomain.setContractInmoney(  contractSumDomain.getContractInmoney().add( ocContractGoods.getPricesetNprice() ) );
                }else if( 0 != BigDecimal.ZERO.compareTo( ocContractGoods.getGoodsAhnum() )
                        && 0 == BigDecimal.ZERO.compareTo( ocContractGoods.getGoodsHangnum() ) ){
                    // When goodsNum is at or below goodsAhnum, only the make price is added.
                    if( -1 == ocContractGoods.getGoodsNum().compareTo( ocContractGoods.getGoodsAhnum() )
                            || 0 == ocContractGoods.getGoodsNum().compareTo( ocContractGoods.getGoodsAhnum() ) ){
                        goodsSumDomain.setContractGoodsInmoney(  goodsSumDomain.getContractGoodsInmoney().add( ocContractGoods.getPricesetMakeprice() ) );
                        contractSumDomain.setContractInmoney(  contractSumDomain.getContractInmoney().add( ocContractGoods.getPricesetMakeprice() ) );
                    }else {
                        // Otherwise one nprice is added, plus nprice for each unit beyond
                        // goodsAhnum. With goodsNum 10, goodsAhnum 3 and nprice 2, that is 2 +
                        // (10-3)*2 = 16.
                        BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsAhnum());
                        BigDecimal multiply = subtract.multiply(ocContractGoods.getPricesetNprice());
                        goodsSumDomain.setContractGoodsInmoney(  goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice() ).add( multiply )  );
                        contractSumDomain.setContractInmoney(  contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()).add( multiply ) );
                    }
                }else{
                    // The fallback charges only the part not yet hung, at nprice. With goodsNum
                    // 10, goodsHangnum 4 and nprice 2.5, that adds (10-4)*2.5 = 15. The same
                    // amount goes to the package total and to the contract total.
                    BigDecimal subtract = ocContractGoods.getGoodsNum().subtract( ocContractGoods.getGoodsHangnum() );
                    goodsSumDomain.setContractGoodsInmoney(  goodsSumDomain.getContractGoodsInmoney().add( subtract.multiply( ocContractGoods.getPricesetNprice() ) ) );
                    contractSumDomain.setContractInmoney(  contractSumDomain.getContractInmoney().add( subtract.multiply( ocContractGoods.getPricesetNprice() ) ) );
                }
            }else {
                contractSumDomain.setGoodsWeight(contractSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
                goodsSumDomain.setGoodsWeight(goodsSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
                contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsWeight()));

                // A positive goodsTopnum takes priority over goodsNum as the priced quantity.
                // Topnum 5 at nprice 3 gives 15; a null or zero topnum falls back to goodsNum. The
                // result is stored on the line object itself and then feeds money, contract money
                // and in-money together.
                if (null != ocContractGoods.getGoodsTopnum() && ocContractGoods.getGoodsTopnum().compareTo( BigDecimal.ZERO )>0  ){
                    ocContractGoods.setContractGoodsInmoney( ocContractGoods.getGoodsTopnum().multiply(ocContractGoods.getPricesetNprice()) );
                }else{
                    ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsNum().multiply(ocContractGoods.getPricesetNprice()));
                }
                goodsSumDomain.setGoodsNum(goodsSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));
                contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));


                goodsSumDomain.setContractGoodsMoney(goodsSumDomain.getContractGoodsMoney().add(ocContractGoods.getContractGoodsInmoney()));
                contractSumDomain.setGoodsMoney(contractSumDomain.getGoodsMoney().add(ocContractGoods.getContractGoodsInmoney()));
                contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContractGoods.getContractGoodsInmoney()));

                goodsSumDomain.setContractGoodsPefinmoney(goodsSumDomain.getContractGoodsPefinmoney().add(ocContractGoods.getContractGoodsPefinmoney()));
                contractSumDomain.setPricesetRefrice(contractSumDomain.getPricesetRefrice().add(ocContractGoods.getContractGoodsPefinmoney()));

                goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getContractGoodsInmoney()));
                contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getContractGoodsInmoney()));
            }
        }
        // Logistics money is added to the contract money after the loop, so it is not part of any
        // package sum.
        contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()));

        // The contract money used here already includes goodsLogmoney from the previous step, and
        // goodsLogmoney is added again. With money 100, log 10, refrice 5 and paymoney 20, the
        // previous step gives 110 and dataBmoney = 110 + 10 + 5 + 20 = 145.
        contractSumDomain.setDataBmoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()).add(contractSumDomain.getPricesetRefrice()).add(ocContract.getContractPaymoney()));

        // The difference between in-money and contract money, for example 120 - 110 = 10. It can
        // be negative.
        contractSumDomain.setGoodsPmoney(contractSumDomain.getContractInmoney().subtract(contractSumDomain.getContractMoney()));
        logger.error("oc.CONTRACT.OcContractServiceImpl", "====contractSumDomain===" + JsonUtil.buildNormalBinder().toJson(contractSumDomain));

        // The contract total is written before the package totals. Each write goes through its own
        // call, so a failure on a later package leaves the earlier writes in place unless the
        // caller's transaction rolls them back.
        updateSumByCodeModel(contractSumDomain);
        for (String key : sumMap.keySet()) {
            updatePackageSumByCodeModel(sumMap.get(key));
        }
        return contractSumDomain;
    }


}
