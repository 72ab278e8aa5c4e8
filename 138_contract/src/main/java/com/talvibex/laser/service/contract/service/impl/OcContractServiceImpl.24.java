package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.SgOccontractGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.SgOccontractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract service handling shipment quantities, reverse shipments and fulfilment checks. Most
 * entry points report failure through a return value ("error" or 0) instead of throwing, so
 * callers must check the result.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * 修改发货信息(更新真实的发货信息到合同)
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractSendGoodsNumJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params", "订单号为空");
            return "error";
        }

        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        // A missing send quantity is sent as zero rather than null. The weight is passed through
        // as given and may be null.
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        // Any failure in the update is logged and turned into "error" instead of being thrown.
        try {
            i = this.updateSendAndMoneyContractModel(ocMap2);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params1111", e.getMessage());
            return "error";
        }

        // A count of zero means no contract row matched the bill code and tenant, which is also
        // reported as "error".
        if (i <= 0) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJst.params2222");
            return "error";
        }
        return "success";
    }

    /**
     * 修改逆向发货信息(更新真实的发货信息到合同)
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractSendGoodsNumJstBack(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params", "订单号为空");
            return "error";
        }

        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode(sgSendgoodsDomain.getContractBillcode());
        sgGoodsNumDomain.setContractSgSendnum(sgSendgoodsDomain.getContractSendnum());
        sgGoodsNumDomain.setTenantCode(sgSendgoodsDomain.getTenantCode());
        sgGoodsNumDomain.setContractSgSendweight(sgSendgoodsDomain.getContractSendweight());
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = 0;
        try {
            // Same flow as updateContractSendGoodsNumJst, but it calls the reverse (Back) update.
            i = this.updateSendAndMoneyContractModelBack(ocMap2);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params1111", e.getMessage());
            return "error";
        }

        if (i <= 0) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumJstBack.params2222");
            return "error";
        }
        return "success";
    }

    /**
     * 发货成功 推进合同
     *
     * @param sgSendgoodsDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String updateContractNextJst(SgSendgoodsDomain sgSendgoodsDomain) throws ApiException {
        if (null == sgSendgoodsDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "参数有误");
            return "error";
        } else if (StringUtils.isBlank(sgSendgoodsDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.params", "订单号为空");
            return "error";
        }

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", sgSendgoodsDomain.getTenantCode());
        param.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        OcContractReDomain contractByCode = this.getContractByCode(param);
        if (null == contractByCode) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.contractByCode", "订单异常");
            return "error";
        }
        // Only contracts in data state 2 may be advanced. Any other state returns "error", and a
        // null state throws.
        if (2 != contractByCode.getDataState().intValue()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractNextJst.getDataState", "订单状态异常" + contractByCode.getDataState());
            return "error";
        }
        if (null == contractByCode.getContractSendnum()) {
            contractByCode.setContractSendnum(BigDecimal.ZERO);
        }
        if (null == contractByCode.getGoodsNum()) {
            contractByCode.setGoodsNum(BigDecimal.ZERO);
        }

        // The contract is advanced only after something has shipped. A zero or null send quantity
        // returns "success" without advancing.
        if (contractByCode.getContractSendnum().compareTo(BigDecimal.ZERO) > 0) {
            // 发货数量大于0时推进合同
            Map<String, Object> map = new HashMap<>();
            map.put("octype", "sendgoods");
            getOcContractEngineService().sendContractNext(contractByCode.getContractBillcode(), contractByCode.getTenantCode(), map);
        }
        return "success";
    }

    /**
     * 修改发货信息(修改逆向发货信息)
     *
     * @param sgGoodsNumDomain
     * @return
     * @throws ApiException
     */
    @Override
    public int updateContractSendGoodsNumBack(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
        // Bad input returns 0 instead of "error". Unlike the Jst variants, exceptions from the
        // update are not caught here.
        if (null == sgGoodsNumDomain) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "参数有误");
            return 0;
        } else if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNumBack.params", "订单号为空");
            return 0;
        }
        // This writes zero into the caller's own object when its send quantity is null.
        if (null == sgGoodsNumDomain.getContractSgSendnum()) {
            sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
        }
        Map<String, Object> ocMap2 = new HashMap<String, Object>();
        ocMap2.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
        ocMap2.put("tenantCode", sgGoodsNumDomain.getTenantCode());
        ocMap2.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
        ocMap2.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
        int i = this.updateSendAndMoneyContractModelBack(ocMap2);
        return i;
    }


    /**
     * Splits the amount in the first element's contractSgSenPaygmoney across all rows, in
     * proportion to each row's contractGoodsInmoney against its contractInmoney. Each row's
     * goodsHangweight becomes contractGoodsMoney minus its share. An empty list fails at get(0),
     * and contractInmoney must be non-zero on every row except the last.
     */
    public void amortizedAmount(List<SgGoodsNumDomain> sgGoodsNumDomainList) {
        int size = 0;
        List<SgGoodsNumDomain> sgGoodsNumDomains = new ArrayList<SgGoodsNumDomain>();
        SgGoodsNumDomain sgGoodsNumDomain = null;
        BigDecimal disMoney = new BigDecimal("0");
        size = sgGoodsNumDomainList.size();
        sgGoodsNumDomain = sgGoodsNumDomainList.get(0);
        BigDecimal gMoney = sgGoodsNumDomain.getContractSgSenPaygmoney();
        // Holds what is still left to allocate. The last row takes this remainder, so the shares
        // always add up to gMoney exactly despite rounding. Example: gMoney 10.00 over three rows
        // of equal inmoney gives rate 0.33333333, so the first two shares are 3.33 each and the
        // last is 10.00 - 6.66 = 3.34.
        BigDecimal tempDisAmount = gMoney;
        for (int i = 0; i < size; i++) {
            SgGoodsNumDomain ocContractGoods = sgGoodsNumDomainList.get(i);
            sgGoodsNumDomains.add(ocContractGoods);
            if (i == size - 1) {
                // 最后一行承担剩余的分摊金额
                ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(tempDisAmount));
                // 计算分摊价格
                if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                    // Unit price after the share, rounded to 2 places. It is left unset when
                    // goodsCamount is null or zero, to avoid dividing by zero.
                    ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
                break;
            }
            BigDecimal skuPrice = ocContractGoods.getContractGoodsInmoney();
            // The rate is kept to 8 places and only the share is rounded to cents. Rounding the
            // rate to 2 places would skew every share before the remainder step.
            BigDecimal rate = skuPrice.divide(ocContractGoods.getContractInmoney(), 8, BigDecimal.ROUND_HALF_UP);
            BigDecimal skuDiscount = gMoney.multiply(rate);
            skuDiscount = skuDiscount.setScale(2, BigDecimal.ROUND_HALF_UP);
            ocContractGoods.setGoodsHangweight(ocContractGoods.getContractGoodsMoney().subtract(skuDiscount));
            // 计算分摊价格
            if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                ocContractGoods.setGoodsHangnum(ocContractGoods.getGoodsHangweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
            }
            tempDisAmount = tempDisAmount.subtract(skuDiscount);
            disMoney = disMoney.add(ocContractGoods.getGoodsHangweight());
        }
    }

    /**
     * 描述：更新合同商品的发货数量，并同步到预售合同商品
     *
     * @param ocContractGoodsDomains
     */
    @Override
    public void updateContractGoodsSenNumAndSgContract(List<OcContractGoodsDomain> ocContractGoodsDomains) {
        // An empty or null list is rejected with an exception, not a status value.
        if (ListUtil.isEmpty(ocContractGoodsDomains)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.params", "参数有误");
        }
        for (OcContractGoodsDomain contractGoodsDomain : ocContractGoodsDomains) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", contractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", contractGoodsDomain.getContractGoodsCode());
            Map<String, Object> sendMap = new HashMap<>();
            sendMap.put("map", map);
            QueryResult<SgOccontractGoods> queryResutl = this.getQueryResutl("sg.sgOccontract.queryOccontractGoodsPage", sendMap, SgOccontractGoods.class);
            // The matching pre-sale contract goods record must exist before the local row is
            // touched. Otherwise the call throws, keyed by tenant and goods code.
            if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsSenNumAndSgContract.null", map.toString());
            }

            //更新发货的数量
            OcContractGoods ocContractGoods = getContractGoodsModelByCode(map);
            // The same map is reused for the mapper, which is keyed by contractGoodsId rather than
            // by the goods code.
            map.remove("contractGoodsCode");
            map.put("contractGoodsId", ocContractGoods.getContractGoodsId());
            map.put("contractGoodsSendnum", contractGoodsDomain.getContractGoodsSendnum());
            try {
                // The local send quantity is written before the pre-sale record is updated.
                ocContractGoodsMapper.updateContractgoodsSendNumAndWeight(map);
            } catch (Exception e) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsPreSale.ex", e);
            }

            //更新预售订单数量
            SgOccontractGoodsDomain sgOccontractGoodsDomain = new SgOccontractGoodsDomain();
            try {
                // The first matching pre-sale record is the base. Only its send quantity is
                // overwritten. A copy failure is printed, and the update is still sent with
                // whatever was copied.
                BeanUtils.copyAllPropertysNotNull(sgOccontractGoodsDomain, queryResutl.getList().get(0));
                sgOccontractGoodsDomain.setContractGoodsSendnum(contractGoodsDomain.getContractGoodsSendnum());
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendMap = new HashMap<>();
            sendMap.put("sgOccontractGoodsDomain", JsonUtil.buildNormalBinder().toJson(sgOccontractGoodsDomain));
            this.getInternalRouter().inInvoke("sg.sgOccontract.updateOccontractGoods", sendMap);
        }
    }

    /**
     * 描述：判断合同是否完全履约 来决定是否推进流程
     *
     * @param tenantCode
     * @param contractBillcode
     * @param contractState
     * @param type
     * @return
     */
    @Override
    public String updateContractSgsendCheckType(String tenantCode, String contractBillcode, Integer contractState, String type) {
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.params", "参数有误");
        }
        // Inputs are logged at error level on every call, not only when something fails.
        logger.error("oc.CONTRACT.OcContractServiceImplupdateContractRefund", contractBillcode + "," + contractState + "," + type);
        // A null contractState becomes 0. The flow below does not use it again.
        if (null == contractState) {
            contractState = 0;
        }
        // Accepts several comma-separated bill codes. Each code is checked and advanced on its
        // own. The else branch treats the whole contractBillcode as a single code.
        String[] contracts = contractBillcode.split(",");
        if (!EmptyUtil.isEmpty(contracts)) {
            for (String key : contracts) {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                map.put("contractBillcode", key);
                OcContract ocContract = getContractModelByCode(map);
                if (null == ocContract) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
                }
                // Contracts in state 19 or -1 are logged and skipped without an error. Any other
                // state besides 2 throws and stops the loop, and codes already advanced stay
                // advanced.
                if ("19".equals(ocContract.getDataState().toString()) || "-1".equals(ocContract.getDataState().toString())) {
                    logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", contractBillcode);
                    continue;
                }
                if (!"2".equals(ocContract.getDataState().toString())) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", "状态错误");
                }
                //获取合同商品信息
                List<OcContractGoods> list = queryContractGoodsModelPage(map);
                if (null == list || list.isEmpty()) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
                }
                boolean flag = true;
                for (OcContractGoods ocContractGoods : list) {
                    if (null == ocContractGoods.getContractGoodsRefnum()) {
                        ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsRefweight()) {
                        ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                    }
                    if (null == ocContractGoods.getContractGoodsType()) {
                        ocContractGoods.setContractGoodsType(0);
                    }
                    if (null == ocContractGoods.getContractGoodsSendnum()) {
                        ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (null == ocContract.getRefundMoney()) {
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    if (null == ocContract.getRefundMoney()) {
                        ocContract.setRefundMoney(BigDecimal.ZERO);
                    }
                    //赠品 运费  可以不处理
                    if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType().intValue()) {
                        continue;
                    }
                    //正常商品
                    // 商品数量 - (退货数量 + 已发货数量) 大于0 时未完全履约
                    if ((ocContractGoods.getGoodsCamount().subtract((ocContractGoods.getContractGoodsRefnum().add(ocContractGoods.getContractGoodsSendnum())))).intValue() > 0) {
                        flag = false;
                        break;
                    }
                }
                // Advances the contract only when no counted line is short. remap is empty, unlike
                // the "sendgoods" octype sent by updateContractNextJst.
                if (flag) {
                    Map<String, Object> remap = new HashMap<>();
                    getOcContractEngineService().sendContractNext(key, tenantCode, remap);
                }
            }

        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("contractBillcode", contractBillcode);
            OcContract ocContract = getContractModelByCode(map);
            if (null == ocContract) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.null", "合同不存在");
            }
            // Same rule as the multi-code loop, but a skipped contract ends the call with
            // "success".
            if ("19".equals(ocContract.getDataState().toString()) || "-1".equals(ocContract.getDataState().toString())) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", contractBillcode);
                return "success";
            }
            if (!"2".equals(ocContract.getDataState().toString())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSgsendCheckType.null", "状态错误");
            }
            //获取合同商品信息
            List<OcContractGoods> list = queryContractGoodsModelPage(map);
            if (null == list || list.isEmpty()) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.goodsnull", "合同不存在");
            }
            boolean flag = true;
            for (OcContractGoods ocContractGoods : list) {
                if (null == ocContractGoods.getContractGoodsRefnum()) {
                    ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsRefweight()) {
                    ocContractGoods.setContractGoodsRefweight(BigDecimal.ZERO);
                }
                if (null == ocContractGoods.getContractGoodsType()) {
                    ocContractGoods.setContractGoodsType(0);
                }
                if (null == ocContractGoods.getContractGoodsSendnum()) {
                    ocContractGoods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                if (null == ocContract.getRefundMoney()) {
                    ocContract.setRefundMoney(BigDecimal.ZERO);
                }
                //赠品 运费  可以不处理
                if (!"0".equals(ocContractGoods.getContractGoodsGtype()) || 0 != ocContractGoods.getContractGoodsType().intValue()) {
                    continue;
                }
                //正常商品
                // 商品数量 - (退货数量 + 已发货数量) 大于0 时未完全履约
                if ((ocContractGoods.getGoodsCamount().subtract((ocContractGoods.getContractGoodsRefnum().add(ocContractGoods.getContractGoodsSendnum())))).intValue() > 0) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                Map<String, Object> remap = new HashMap<>();
                getOcContractEngineService().sendContractNext(contractBillcode, tenantCode, remap);
            }
        }
        return "success";
    }


}
