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
 * Contract service that keeps goods quantities, send amounts and money sums on contracts and their
 * goods rows up to date.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * Writes the refund number, refund weight and data state of one goods row, found by its code.
     * A null code is a no-op. Zero rows updated is raised as an ApiException, so a missing row is
     * never ignored.
     */
    private void contractRefuseAfterSales(String contractGoodsCode, BigDecimal contractGoodsRefnum,
                                          BigDecimal contractGoodsRefweight, BigDecimal contractGoodsReAmt, Integer dataState) {
        if (null == contractGoodsCode) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        map.put("dataState", dataState);

        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }

    /**
     * An empty map is a no-op. Otherwise exactly the same rules apply: mapper failures and zero
     * updated rows both become an ApiException.
     */
    private void updateStateContractGoodsRefundNumAndWeight(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }

        int i = 0;
        try {
            i = ocContractGoodsMapper.updateContractgoodsNumAndWeight(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsRefundNumAndWeight.null", map.toString());
        }
    }

    /**
     * A null contractId is a no-op. The send number, send weight and state are written by primary
     * key, and a missing contract raises an ApiException.
     */
    private void updateContractSendNumAndWeight(Integer contractId, BigDecimal contractSendnum,
                                                BigDecimal contractSendweight, Integer dataState) throws ApiException {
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
     * A null contractGoodsId is a no-op. A missing goods row raises an ApiException.
     */
    private void updateContractSendGoodsNumAndWeight(Integer contractGoodsId, BigDecimal contractGoodsSendnum,
                                                     BigDecimal contractGoodsSendweight) throws ApiException {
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
     * Only queries goods rows by bill code, SKU and tenant; nothing is written.
     */
    public List<OcContractGoods> updateContractGoodsStateStr(String contractBillcode, String skuNo, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("skuNo", skuNo);
        map.put("tenantCode", tenantCode);
        List<OcContractGoods> ocContractGoods = queryContractGoodsModelPage(map);

        return ocContractGoods;
    }
    /**
     * An empty map is a no-op. Zero updated rows raises an ApiException that carries the map.
     */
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
     * Blank code or tenant makes this a no-op. A map passed in gets the code and tenant added to
     * it, so the caller sees those keys afterwards.
     */
    private void updateContractgoodsTopNum(String contractGoodsCode, String tenantCode, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(contractGoodsCode) || StringUtils.isBlank(tenantCode)) {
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
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum", map.toString());
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractgoodsTopNum.null", map.toString());
        }
    }

    /**
     * Runs on the contract mapper, not the goods mapper. An empty map is a no-op, and zero updated
     * rows raises an ApiException.
     */
    private void updateContractgoodsOref(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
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
        // An empty or null list returns "error" and nothing is written.
        if (ListUtil.isEmpty(goodsSendNumBeanList)) {
            return "error";
        }
        String tenantCode = "";

        Map<String, String> mainMap = new HashMap<String, String>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<String, OcContractSettlDomain>();
        Map<String, Object> mapStr = new HashMap<String, Object>();

        OcContractGoods ocContractGoods = null;
        String contractBillcode = "";

        // Java passes references by value, so only mainMap and settMap can be filled by this call.
        // Reassigning ocContractGoods or contractBillcode inside it does not reach this method;
        // tenantCode comes back only as the return value.
        tenantCode = getShipmentNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);
        Map<String, Object> map = new HashMap<String, Object>();

        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                mapStr.put("contractBillcode", key);
                mapStr.put("tenantCode", tenantCode);
                List<OcContractGoods> ocContractGoodsStr = queryContractGoodsModelPage(mapStr);
                if (ListUtil.isEmpty(ocContractGoodsStr) ) {
                    logger.error("oc.CONTRACT.OcContractServiceImplcloseProductNewOrder.ocContractGoodsStr", mapStr.toString());
                    continue;
                }
                // The same map first counts all goods of the bill, then only those in
                // dataOpbillstate 2. Equal counts mean every goods row is confirmed.
                mapStr.put("dataOpbillstate", 2);
                List<OcContractGoods> ocContractGoodsNewStr = queryContractGoodsModelPage(mapStr);
                // While any goods row is unconfirmed, the money totals of the contract are
                // recalculated.
                if (ListUtil.isEmpty(ocContractGoodsNewStr) || ocContractGoodsStr.size() != ocContractGoodsNewStr.size()) {
                    //有新品未确认款项
                    updateContractMoneyNew(mainMap.get(key), tenantCode, null);
                }
                map.put("contractBillcode",key);
                map.put("tenantCode",tenantCode);
                OcContract ocContract = getContractModelByCodes(map);
                // The contract is moved to state 4 unless it is already there.
                if(null!= ocContract && ocContract.getDataState().intValue() !=4){
                    updateStateContractModelByCode(tenantCode, key, 4,null,null);
                }
                // Only when every goods row is confirmed are the top numbers written and the next
                // contract step triggered for this bill.
                if (ocContractGoodsStr.size() == ocContractGoodsNewStr.size()) {//所有商品都已确认

                    updateTopNum(goodsSendNumBeanList);
                    getOcContractEngineService().sendContractNext(key, tenantCode, null);//新品确认
                }

            }
        }

        return "success";
    }

    /**
     * Does nothing but log when the bill has no goods rows or no contract.
     */
    private void updateContractMoneyNew(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));//查询商品信息统计
        if (ListUtil.isEmpty(goodlist)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNew", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
        if (null == ocContract) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyNewStr", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);

    }

    /**
     * Adds up money, weight and number per package and per contract from the given rows, then
     * writes both sums.
     */
    private ContractSumDomain getContractSumDomain(String contractBillcode, String tenantCode, List<OcContractGoods> goodlist, OcContract ocContract) {
        Map<String, GoodsSumDomain> sumMap = new HashMap<String, GoodsSumDomain>();
        ContractSumDomain contractSumDomain = new ContractSumDomain();
        contractSumDomain.setContractBillcode(contractBillcode);
        contractSumDomain.setTenantCode(tenantCode);
        for (OcContractGoods ocContractGoods : goodlist) {
            // Rows in data state -1 or of type "1" add nothing to any total and get no package
            // entry.
            if (-1 == ocContractGoods.getDataState().intValue() || ocContractGoods.getContractGoodsGtype().equals("1")) {
                continue;//状态为-1的项不做处理||类型为1的商品不计算
            }
            // Totals are grouped per packageCode. Each package entry is created on first use and
            // later written by updatePackageSumByCodeModel.
            GoodsSumDomain goodsSumDomain = sumMap.get(ocContractGoods.getPackageCode());
            if (null == goodsSumDomain) {
                goodsSumDomain = new GoodsSumDomain();
                goodsSumDomain.setContractBillcode(contractBillcode);
                goodsSumDomain.setTenantCode(tenantCode);
                goodsSumDomain.setPackageCode(ocContractGoods.getPackageCode());
                sumMap.put(ocContractGoods.getPackageCode(), goodsSumDomain);
            }
            // Type "3" rows only move the in-money totals and skip the weight, count and
            // line-amount sums below. The order of the branches matters: goodsNum of -1 takes the
            // make price off, and goodsNum equal to goodsHangnum adds one net price, or nothing if
            // that price is null.
            if ("3".equals(ocContractGoods.getContractGoodsGtype())) {
                // A null goodsAhnum is set to zero on the row object so the compareTo calls below
                // cannot fail on it.
                if (null == ocContractGoods.getGoodsAhnum()) {
                    ocContractGoods.setGoodsAhnum(BigDecimal.ZERO);
                }
                if (0 == new BigDecimal(-1).compareTo(ocContractGoods.getGoodsNum())) {
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().subtract(ocContractGoods.getPricesetMakeprice()));
                    continue;
                }
                else if (0 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsHangnum())) {
                    if( null == ocContractGoods.getPricesetNprice()){
                        continue;
                    }
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice()));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()));
                    continue;
                }
                else if (0 != BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsAhnum()) && 0 == BigDecimal.ZERO.compareTo(ocContractGoods.getGoodsHangnum())) {
                    // When goodsNum is at most goodsAhnum, one make price is added. Above it, one
                    // net price plus the excess at net price is added: goodsNum 5, goodsAhnum 3,
                    // net price 10 gives 10 + 2 * 10 = 30.
                    if (-1 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum()) || 0 == ocContractGoods.getGoodsNum().compareTo(ocContractGoods.getGoodsAhnum())) {
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetMakeprice()));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetMakeprice()));
                        continue;
                    } else {
                        //商品数量大于goodsAhnum
                        BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsAhnum());
                        BigDecimal multiply = subtract.multiply(ocContractGoods.getPricesetNprice());
                        goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(ocContractGoods.getPricesetNprice()).add(multiply));
                        contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(ocContractGoods.getPricesetNprice()).add(multiply));
                        continue;
                    }
                } else {
                    //商品数量-goodsHangnum
                    BigDecimal subtract = ocContractGoods.getGoodsNum().subtract(ocContractGoods.getGoodsHangnum());
                    goodsSumDomain.setContractGoodsInmoney(goodsSumDomain.getContractGoodsInmoney().add(subtract.multiply(ocContractGoods.getPricesetNprice())));
                    contractSumDomain.setContractInmoney(contractSumDomain.getContractInmoney().add(subtract.multiply(ocContractGoods.getPricesetNprice())));
                    continue;
                }
            }
            contractSumDomain.setGoodsWeight(contractSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));
            goodsSumDomain.setGoodsWeight(goodsSumDomain.getGoodsWeight().add(ocContractGoods.getGoodsWeight()));

            contractSumDomain.setGoodsNum(contractSumDomain.getGoodsNum().add(ocContractGoods.getGoodsWeight()));

            // A positive goodsTopnum replaces goodsNum when pricing the line: topnum 4 at net
            // price 2.5 gives 10. The amount is stored on the row object and then added to the
            // package and contract sums.
            if (null != ocContractGoods.getGoodsTopnum() && ocContractGoods.getGoodsTopnum().compareTo(BigDecimal.ZERO) > 0) {
                ocContractGoods.setContractGoodsInmoney(ocContractGoods.getGoodsTopnum().multiply(ocContractGoods.getPricesetNprice()));
            } else {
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
        contractSumDomain.setContractMoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()));
        contractSumDomain.setDataBmoney(contractSumDomain.getContractMoney().add(ocContract.getGoodsLogmoney()).add(contractSumDomain.getPricesetRefrice()).add(ocContract.getContractPaymoney()));
        // The difference between in-money and contract money, after logistics money was added to
        // the latter.
        contractSumDomain.setGoodsPmoney(contractSumDomain.getContractInmoney().subtract(contractSumDomain.getContractMoney()));
        //更新合约表
        updateSumByCodeModel(contractSumDomain);
        for (String key : sumMap.keySet()) {
            updatePackageSumByCodeModel(sumMap.get(key));
        }
        return contractSumDomain;
    }

}
