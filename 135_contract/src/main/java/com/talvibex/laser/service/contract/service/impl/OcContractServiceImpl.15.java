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
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合同服务实现
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * 修改合同商品的退货数量、重量和金额
     * 
     * @param contractGoodsId
     * @param contractGoodsRefnum
     * @param contractGoodsRefweight
     * @param contractGoodsReAmt
     * @param dataState
     */

    private void updateStateContractGoodsRefundNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, BigDecimal contractGoodsReAmt, Integer dataState) {
        // A null id silently does nothing. Otherwise an update that touches no row throws, so a
        // mapper error and a missing row can be told apart by the ".ex" and ".null" codes.
        if (null == contractGoodsId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        // The mapper keys use the "Aref"/"Aremoney" names even though the parameters are named
        // Refnum, Refweight and ReAmt.
        map.put("contractGoodsArefnum", contractGoodsRefnum);
        map.put("contractGoodsArefweight", contractGoodsRefweight);
        map.put("contractGoodsAremoney", contractGoodsReAmt);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex",
                    map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null",
                    map.toString());
        }
    }

    /**
     * 合同拒收 售后
     * 
     * @param contractGoodsCode
     * @param contractGoodsRefnum
     * @param contractGoodsRefweight
     * @param dataState
     */

    private void contractRefuseAfterSales(String contractGoodsCode, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, BigDecimal contractGoodsReAmt, Integer dataState) {
        if (null == contractGoodsCode) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The refund amount parameter is accepted but not put into the map, so updateRefByCode
        // never receives it.
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCode(map);
        } catch (Exception e) {
            // The error codes reuse the updateStateContractGoodsRefundNumAndWeight names.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex",
                    map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null",
                    map.toString());
        }
    }

    /**
     * An empty or null map returns without updating. The caller must supply the mapper keys
     * directly.
     */
    private void updateStateContractGoodsRefundNumAndWeight(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex",
                    map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null",
                    map.toString());
        }
    }

    /**
     * 合同发货修改数量
     * 
     * @throws ApiException
     */
    private void updateContractSendNumAndWeight(Integer contractId, BigDecimal contractSendnum, BigDecimal contractSendweight, Integer dataState)
            throws ApiException {

        // A null contract id skips the update. A zero-row update throws without the map in the
        // message.
        if (null == contractId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractId", contractId);
        map.put("contractSendnum", contractSendnum);
        map.put("contractSendweight", contractSendweight);
        map.put("dataState", dataState);
        int i = 0;
        try {
            i = ocContractMapper.updateSendNumAndWeightByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSendNumAndWeight.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSendNumAndWeight.null");
        }
    }

    /**
     * 修改合同商品：使用场景，发货修改商品的数量；
     * 
     * @param contractGoodsId
     * @param contractGoodsSendnum
     * @param contractGoodsSendweight
     * @throws ApiException
     */
    private void updateContractSendGoodsNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsSendnum, BigDecimal contractGoodsSendweight)
            throws ApiException {
        // There is no data state here, unlike the contract-level send update. The error codes use
        // the updateStateContractGoodsModel name.
        if (null == contractGoodsId) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("contractGoodsSendnum", contractGoodsSendnum);
        map.put("contractGoodsSendweight", contractGoodsSendweight);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
        }
    }

    /**
     * Despite the "update" name, this only queries goods by bill code, SKU and tenant.
     */
    public List<OcContractGoods> updateContractGoodsStateStr(String contractBillcode, String skuNo, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("skuNo", skuNo);
        map.put("tenantCode", tenantCode);
        List<OcContractGoods> ocContractGoods = queryContractGoodsModelPage(map);
        return ocContractGoods;
    }

    private void updateContractgoodsInfo(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsInfo(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsInfo.null", map.toString());
        }
    }

    private void updateContractgoodsDate(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsDate(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsDate.null", map.toString());
        }
    }

    /**
     * A blank code or tenant skips the update. A null map is replaced with a fresh one, and a map
     * from the caller is changed in place by the two puts that follow.
     */
    private void updateContractgoodsTopNum(String contractGoodsCode, String tenantCode, Map<String, Object> map) throws ApiException {

        if ((StringUtils.isBlank(contractGoodsCode)) || (StringUtils.isBlank(tenantCode))) {
            return;
        }
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("tenantCode", tenantCode);
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsTopNum(map);
            // This logs at error level on every successful call, not only on failures.
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum", map.toString());
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.null", map.toString());
        }
    }

    private void updateContractgoodsOref(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            // This goes through the contract mapper, not the goods mapper, despite the goods name.
            i = ocContractMapper.updateContractgoodsOref(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsOref.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsOref.null", map.toString());
        }
    }
    
    @Override
    public String updateTopNumNew(List<GoodsSendNumBean> goodsSendNumBeanList) {
        // An empty input returns the string "error" rather than throwing. Every other path returns
        // "success".
        if (ListUtil.isEmpty(goodsSendNumBeanList)){
            return "error";
        }
        String tenantCode = "";
        String contractBillcode = "";
        Map<String, String> mainMap = new HashMap<String, String>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<String, OcContractSettlDomain>();
        OcContractGoods ocContractGoods = null;
        // getShipmentNum fills mainMap and settMap. mainMap keys are contract bill codes, and
        // their values are passed on to updateContractMoneyNew. Only the returned tenant code is
        // taken back; contractBillcode and ocContractGoods are passed in by value and stay as they
        // are.
        tenantCode = getShipmentNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);
        Map<String, Object> map = new HashMap<String, Object>();
        if (MapUtil.isNotEmpty(mainMap)) {
            // The same tenant code from the shipment pass is used for every contract in mainMap.
            for (String key : mainMap.keySet()) {
                Map<String, Object> goodsMap = new HashMap<String, Object>();
                goodsMap.put("contractBillcode", key);
                goodsMap.put("tenantCode", tenantCode);
                List<OcContractGoods>  ocContractGoodsStr=queryContractGoodsModelPage(goodsMap);
                if (ListUtil.isEmpty(ocContractGoodsStr)){
                	logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", goodsMap.toString());
                    continue;
                }
                // This second query is the first filter with dataOpbillstate 2 added. When the two
                // sizes are equal, every goods row of the contract is in that state.
                goodsMap.put("dataOpbillstate", 2);
                List<OcContractGoods>  ocContractGoodsNewStr=queryContractGoodsModelPage(goodsMap);
                // The money is recalculated whenever the second query is empty or some goods are
                // not yet in op-bill state 2.
                if (ListUtil.isEmpty(ocContractGoodsNewStr) || ocContractGoodsStr.size() != ocContractGoodsNewStr.size()) {
                    updateContractMoneyNew(mainMap.get(key), tenantCode, null);
                }
                map.put("contractBillcode", key);
                map.put("tenantCode", tenantCode);
                OcContract ocContract = getContractModelByCodes(map);
                // The contract state is moved to 4 only when it is not already 4, which avoids a
                // redundant state update.
                if (null!=ocContract &&  ocContract.getDataState().intValue()!= (4)) {
                    updateStateContractModelByCode(tenantCode, key, 4, null, null);
                }
                // updateTopNum gets the whole input list, not just the beans for this key, so it
                // runs once for each contract that completes in this loop.
                if (ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {
                    updateTopNum(goodsSendNumBeanList);
                    getOcContractEngineService().sendContractNext(key, tenantCode, null);
                }

            }
        }
        return "success";
    }
    
    /**
     * 重新更新合同下商品的金额
     */
    private void updateContractMoneyNew(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {
          // A missing goods list or a missing contract only logs and returns, so nothing is
          // recalculated.
          List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
         
            if (ListUtil.isEmpty(goodlist)) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNew", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
                return;
            }
            OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode,tenantCode}));
            if (null == ocContract) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNewStr", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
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
            // Rows whose data state is -1 are left out of every sum, and rows of goods type "1"
            // are skipped entirely. getContractGoodsGtype() must not be null here, since equals is
            // called on it.
            if (-1 != ocContractGoods.getDataState()){
                if (!ocContractGoods.getContractGoodsGtype().equals("1")){
                    // Totals are grouped by package code, so rows with the same package code add
                    // into one GoodsSumDomain. A null package code is a valid HashMap key and
                    // gathers all such rows together.
                    GoodsSumDomain goodsSumDomain = sumMap.get(ocContractGoods.getPackageCode());
                    if (null == goodsSumDomain) {
                        goodsSumDomain = new GoodsSumDomain();
                        goodsSumDomain.setContractBillcode(contractBillcode);
                        goodsSumDomain.setTenantCode(tenantCode);
                        goodsSumDomain.setPackageCode(ocContractGoods.getPackageCode());
                        sumMap.put(ocContractGoods.getPackageCode(), goodsSumDomain);
                    }
                    // 类型3的商品只累计进价金额
                    if (("3").equals(ocContractGoods.getContractGoodsGtype())) {
                        if (null == ocContractGoods.getGoodsAhnum()) {
                            ocContractGoods.setGoodsAhnum(BigDecimal.ZERO);
                        }
                        // A goods number of exactly -1 subtracts the make price from both in-money
                        // totals instead of adding anything.
                        if (0 == new BigDecimal(-1).compareTo(ocContractGoods.getGoodsNum())) {
                            goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                            contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                            continue;
                        }
                        // When the goods number equals the hang number, the row adds one unit of
                        // the N price. For example, num 5 and hangnum 5 with nprice 10 add 10, not
                        // 50. A null nprice adds nothing.
                        if (0 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsHangnum())) {
                            if (null == ocContractGoods.getPricesetNprice()) {
                                continue;
                            }
                            goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice()));
                            contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()));
                            continue;
                        }
                        // This branch applies only when the ah number is non-zero and the hang
                        // number is zero. getGoodsHangnum() must not be null here.
                        if (0 != BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsAhnum()) && 0 == (BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsHangnum()))) {
                            // When the goods number is at most the ah number, the make price is
                            // added once.
                            if (-1 == (ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum())) || 0 == (ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum()))) {
                                goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetMakeprice()));
                                contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetMakeprice()));
                                continue;
                            } else {
                                // Otherwise the row adds nprice plus (num - ahnum) * nprice. For
                                // example, num 5, ahnum 2 and nprice 10 give 10 + 30 = 40.
                                BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsAhnum());
                                BigDecimal multiply = subtract.multiply(ocContractGoods .getPricesetNprice());
                                goodsSumDomain.setContractGoodsInmoney(goodsSumDomain .getContractGoodsInmoney() .add(ocContractGoods.getPricesetNprice()).add(multiply));
                                contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney() .add(ocContractGoods.getPricesetNprice())  .add(multiply));
                                continue;
                            }
                        }
                        // This is the fallback for type-3 rows: (num - hangnum) * nprice. For
                        // example, num 5, hangnum 2 and nprice 10 add 30.
                        BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsHangnum());
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(subtract.multiply(ocContractGoods.getPricesetNprice())));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(subtract.multiply(ocContractGoods .getPricesetNprice())));
                        continue;
                    }else {
                        // 获取商品重量
                        contractSumDomain.setGoodsWeight(contractSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
                        goodsSumDomain.setGoodsWeight(goodsSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
                        // 计算商品总金额
                        if (null != ocContractGoods.getGoodsTopnum() && ocContractGoods.getGoodsTopnum().compareTo(BigDecimal.ZERO) > 0) {
                            // 商品金额 = 商品进价*合同商品次数
                            ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsTopnum() .multiply(ocContractGoods.getPricesetNprice()));
                        } else {
                            ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsNum() .multiply(ocContractGoods.getPricesetNprice()));
                        }
                        goodsSumDomain.setGoodsNum(goodsSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));
                        // 获取商品总数
                        contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsNum()));
                        // 商品价格
                        goodsSumDomain.setContractGoodsMoney(goodsSumDomain.getContractGoodsMoney() .add(ocContractGoods.getContractGoodsInmoney()));
                        contractSumDomain.setGoodsMoney(contractSumDomain.getGoodsMoney() .add(ocContractGoods.getContractGoodsInmoney()));
                        contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContractGoods.getContractGoodsInmoney()));
                        // The per-goods pef in-money also feeds the contract's price-set refund
                        // total. A null value on any row will fail the add.
                        goodsSumDomain.setContractGoodsPefinmoney(goodsSumDomain.getContractGoodsPefinmoney().add(ocContractGoods.getContractGoodsPefinmoney()));
                        contractSumDomain.setPricesetRefrice(contractSumDomain.getPricesetRefrice().add(ocContractGoods.getContractGoodsPefinmoney()));
                        // For types other than 3, the in-money and the goods money both get the
                        // same computed amount.
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getContractGoodsInmoney()));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getContractGoodsInmoney()));
                    }
                }
            }
        }
        // 商品总金额+物流费
        contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()));
        // The logistics money is already in the contract money at this point, so it is added a
        // second time into the data B money, together with the refund total and the contract's pay
        // money.
        contractSumDomain.setDataBmoney(contractSumDomain.getContractMoney().add( ocContract.getGoodsLogmoney()).add(contractSumDomain.getPricesetRefrice()).add(ocContract.getContractPaymoney())); 
        //合同差价
        contractSumDomain.setGoodsPmoney(contractSumDomain.getContractInmoney().subtract(contractSumDomain.getContractMoney()));
        // The contract-level sum is written first, and after it one update per package group.
        updateSumByCodeModel(contractSumDomain);
        for (String key : sumMap.keySet()) {
            updatePackageSumByCodeModel(sumMap.get(key));
        }
        return contractSumDomain;
    }
}
