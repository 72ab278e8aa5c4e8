package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.domain.ContractDivDomain;
import com.talvibex.laser.service.contract.domain.ContractGoodsDivBean;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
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
 * Contract service that reads goods sums, applies refund and paid amounts to contracts,
 * settlements and goods, and batches contract edits under a per-contract lock.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl  implements OcContractService {

    private OcContractMapper ocContractMapper;

    private OcContractGoodsMapper ocContractGoodsMapper;

    private OcContractSettlMapper ocContractSettlMapper;
    /**
     * Package-private and set through setOcContractEditService. saveContractEditBatch needs it
     * set.
     */
    OcContractEditService ocContractEditService;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#queryContractGoodsSumPage
     * (java.util.Map)
     */

    @Override
    public QueryResult<OcContractGoods> queryContractGoodsSumPage(Map<String, Object> map) {
        // A mapper failure yields a null list. The PageTools is new and empty, so no paging or
        // total is filled in.
        List<OcContractGoods> ocContractGoodsList = queryCorderGoodsBySum(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
        PageTools pageTools = new PageTools();
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#updateNewContractRefund(java.
     * lang.String, java.lang.String, java.lang.Integer)
     */
    @Override
    public void updateNewContractRefund(String tenantCode, String contractBillcode, Integer contractState) {

        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.params", "参数有误");
        }


        if (null == contractState) {
            contractState = 0;
        }


        Map<String, Object> map = new HashMap<String, Object>();

        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);

        OcContract ocContract = this.getContractModelByCode(map);

        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.null", "合同不存在");
        }


        List<OcContractGoods> list = queryContractGoodsModelPage(map);
        if (null == list || list.isEmpty()) {
            // An empty goods list throws with the same message as a missing contract.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateNewContractRefund.goodsnull", "合同不存在");
        }
        boolean flag = true;
        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                // This only fills the in-memory model so the subtraction below does not see null.
                // Nothing is written back.
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // intValue() drops the fraction before the test, so a line counts as fully refunded
            // once less than one unit remains. For example, camount 3 and refnum 2.4 leave 0.6,
            // intValue gives 0, and the line does not block the send-back. One line with a
            // remainder of 1 or more stops the scan.
            if (ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum()).intValue() > 0) {
                flag = false;
                break;
            }

        }

        if (flag) {
            // The send-back is triggered only when no goods line has a whole unit left to refund.
            // Otherwise nothing happens and no error is raised.
            this.getOcContractEngineService().sendContractBack(contractBillcode, tenantCode, null);
        }
    }

    @Override
    public String updateContractSettlRmoney(String refundCode, String tenantCode, String type) {
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney", "is null");
            // A blank refundCode returns "error" instead of throwing. tenantCode is not checked.
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);

        QueryResult<OcRefundSettl> ocRefundSettlQueryResult = this.getOcRefundSettlService().queryRefundSettlPage(map);
        if (ListUtil.isNotEmpty(ocRefundSettlQueryResult.getList())) {
            // The same map is reused for every row. type, money and billcode are overwritten each
            // pass, while refundCode and tenantCode stay in it.
            for (OcRefundSettl ocRefundSettlDomain : ocRefundSettlQueryResult.getList()) {

                /**
                 * type为退款或者付款区分。
                 */

                map.put("type", type);

                if (null == ocRefundSettlDomain.getContractSettlPmoney()) {
                    ocRefundSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                /**
                 *  此处变成退款或者已付的值。
                 */
                map.put("contractSettlRmoney", ocRefundSettlDomain.getContractSettlPmoney());
                /**
                 * 此处是需要修改的结算单编码
                 */
                map.put("contractSettlBillcode", ocRefundSettlDomain.getContractSettlBillcode());

                updateContractSettlRmoneyModelByCode(map);
            }
            return "success";
        } else {
            //根据条件没有查到数据。
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoney.map", map);
            return "error";
        }

    }


    private List<OcContractGoods> queryCorderGoodsBySum(Map<String, Object> parammap) {
        try {
            return ocContractGoodsMapper.queryCorderGoodsBySum(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryCorderGoodsBySum", e);
            // Exceptions are logged and turned into null, so callers get no error.
            return null;
        }
    }

    /**
     * 更新已退款
     *
     * @param map
     */
    private void updateContractSettlRmoneyModelByCode(Map<String, Object> map) {
        // A null or empty map skips the update silently. Unlike a non-matching map, it does not
        // throw.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.updateontractSettlRmoney(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlRmoneyModelByCode.ex", e);
        }
        // Exactly one settlement row must change. Zero or several rows throw, which stops the
        // caller's loop after the earlier rows were already sent for update.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRmoneyModelByCode.num" + map);
        }
    }


    /**
     * 更新退款
     *
     * @param map
     */
    private void updateontractSettlRefundModel(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.updateontractSettlRefund(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateontractSettlRefundModel.num" + map);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#updateContractLockByCode(java.
     * lang .String, java.lang.String)
     */
    @Override
    public void updateContractLockByCode(String contractBillcode, String tenantCode) throws ApiException {
        // The argument order flips here: the callee takes tenantCode first.
        updateModelLockByCode(tenantCode, contractBillcode, null);
    }

    @Override
    public String updateContractRefundMoney(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.ocContractReDomain");
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode()) || StringUtils.isBlank(ocContractReDomain.getTenantCode())) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
        }

        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", ocContractReDomain.getTenantCode());
        mainmap.put("contractBillcode", ocContractReDomain.getContractBillcode());
        // No refundMoney key is put here, unlike the refund-error path, which passes a negated
        // amount.
        updateContractRefund(mainmap);
        return "success";
    }

    @Override
    public String updateContractRefundMoneyByRefundError(OcRefundReDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoneyByRefundError.ocRefundDomain");
        }
        if (StringUtils.isBlank(ocRefundDomain.getContractBillcode()) || StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefundMoney.contractId");
        }

        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", ocRefundDomain.getTenantCode());
        mainmap.put("contractBillcode", ocRefundDomain.getContractBillcode());

        /**
         * 此处的退款类型应该是逆向的。
         */
        mainmap.put("refundMoney", ocRefundDomain.getRefundMoney().multiply(new BigDecimal(-1)));
        updateContractRefund(mainmap);
        return "success";
    }


    @Override
    public String updateBatchContractGoodsAndRefundStr(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr params is null");
            return "error";
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr params", JsonUtil.buildNormalBinder().toJson(goodsRefundNumBeanList));

        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        // The contract-level refund update runs once, using tenant and billcode from the first
        // bean only, before any goods line is touched. Beans for other contracts do not get this
        // update.
        this.updateContractRefund(mainmap);

        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map = new HashMap<String, Object>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());

            List<OcContractGoods> goodsList = queryContractGoodsModelPage(map);
            BigDecimal goodsMonery = goodsList.get(0).getContractGoodsMoney();
            if ("0".equals(goodsList.get(0).getContractGoodsGtype())) {
                // Only gtype "0" is rounded to 2 places half-up, so 10.005 becomes 10.01. Other
                // types keep their full scale in the comparison below.
                goodsMonery = goodsList.get(0).getContractGoodsMoney().setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            BigDecimal oreMonery = goodsList.get(0).getContractGoodsOremoney();
            if (null == oreMonery || "".equals(oreMonery)) {
                oreMonery = BigDecimal.ZERO;
            }
            BigDecimal areMoney = goodsList.get(0).getContractGoodsAremoney();
            if (null == areMoney || "".equals(areMoney)) {
                areMoney = BigDecimal.ZERO;
            }

            if (null == goodsRefundNumBean.getContractGoodsAremoney() || "".equals(goodsRefundNumBean.getContractGoodsAremoney())) {
                // The zero is written back into the bean, so the map below receives 0 rather than
                // null for contractGoodsAremoney.
                goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
            }

            // This check only logs. For example, money 100 minus ore 10 leaves 90, while 50
            // already refunded plus 50 now makes 100, so it logs "90,100" and the update below
            // still runs.
            if (goodsMonery.subtract(oreMonery).compareTo(areMoney.add(goodsRefundNumBean.getContractGoodsAremoney())) < 0) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundStr.ex", (goodsMonery.subtract(oreMonery)) + "," + (areMoney.add(goodsRefundNumBean.getContractGoodsAremoney())));
            }

            if (ListUtil.isNotEmpty(goodsList)) {
                map.put("dataState", goodsRefundNumBean.getDataState());
                map.put("contractGoodsId", goodsList.get(0).getContractGoodsId());
                map.put("contractGoodsArefnum", goodsRefundNumBean.getContractGoodsRefnum());
                map.put("contractGoodsArefweight", goodsRefundNumBean.getContractGoodsRefweight());
                map.put("contractGoodsAremoney", goodsRefundNumBean.getContractGoodsAremoney());
                map.put("contractGoodsPefmoney", goodsRefundNumBean.getContractGoodsPefmoney());
                // 覆盖上面设置的dataState
                map.put("dataState", 1);
                // The incoming refund quantities go in the "Arefnum/Arefweight" keys, and
                // refundFlag 1 marks this as a refund update.
                map.put("refundFlag", 1);
                updateStateContractGoodsRefundNumAndWeight(map);
            }
        }
        return "success";
    }

    @Override
    public Map<String, Object> queryForFreightSum(Map<String, Object> map) {
        try {
            return ocContractMapper.queryForFreightSum(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countMoneyNew", e);
            // Failures return null, so callers must handle null as well as an empty map.
            return null;
        }
    }

    public List<Map<String, Object>> queryOcContractSumMemberBcodeMode(Map<String, Object> map) {
        try {
            return ocContractMapper.queryOcContractSumMemberBcode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryOcContractSumMemberBcodeMode", e);
            return null;
        }
    }

    @Override
    public List<Map<String, Object>> queryForMemberBcodeSum(Map<String, Object> map) {
        return queryOcContractSumMemberBcodeMode(map);
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#queryContractGoodsSumRanking
     * (java.util.Map)
     */
    @Override
    public List<Map<String, Object>> queryContractGoodsSumRanking(Map<String, Object> map) {
        // An empty map returns null instead of querying. Mapper exceptions are not caught here,
        // unlike queryForFreightSum.
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        return ocContractMapper.queryContractGoodsSumRanking(map);
    }

    @Override
    public List<Map<String, Object>> queryUserContractGoodsNum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> resultList = ocContractMapper.queryUserContractGoodsNum(map);
        return resultList;

    }

    @Override
    public List<Map<String, Object>> queryUserContractGoods(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return null;
        }
        List<Map<String, Object>> resultList = ocContractMapper.queryUserContractGoods(map);
        return resultList;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.talvibex.laser.service.contract.service.OcContractService#saveContractDiv(com.talvibex.
     * laser .service.contract.domain.ContractDivDomain)
     */

    @Override
    public String saveContractDiv(ContractDivDomain contractDivDomain) {
        if (null == contractDivDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.null", "isnull");
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("contractBillcode", contractDivDomain.getContractBillcode());
        map.put("tenantCode", contractDivDomain.getTenantCode());
        // 锁定单据
        updateContractLockByCode(contractDivDomain.getContractBillcode(), contractDivDomain.getTenantCode());
        OcContract ocContract = this.getContractModelByCode(map);

        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.ocContract", map.toString());
        }

        if (ListUtil.isNotEmpty(contractDivDomain.getOcContractSettlDomainList())) {
            saveOcContractSettl(contractDivDomain.getOcContractSettlDomainList(), ocContract);
        }

        if (ListUtil.isNotEmpty(contractDivDomain.getContractGoodsDivBeanList())) {
            List<OcContractGoods> ocContractGoodslist = new ArrayList<OcContractGoods>();

            for (ContractGoodsDivBean contractGoodsDivBean : contractDivDomain.getContractGoodsDivBeanList()) {

                // Goods are looked up with the tenant from the div domain, not the tenant from
                // each bean.
                map = this.getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{contractGoodsDivBean.getContractGoodsCode(), contractDivDomain.getTenantCode()});

                OcContractGoods ocContractGoods = this.getContractGoodsModelByCode(map);

                if (null == ocContractGoods) {
                    // This throws after the settlement list has already been passed to
                    // saveOcContractSettl.
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractDiv.ocContractGoods", map.toString());
                }
                // Only the pef price is copied from the bean. Other goods fields keep their stored
                // values.
                ocContractGoods.setContractGoodsPefprice(contractGoodsDivBean.getContractGoodsPefprice());

                updateContractGoodsModel(ocContractGoods);
            }
        }

        return "success";
    }

    @Override
    public String sendUpdateContractPayamoney(OcContractDomain ocContractDomain) throws ApiException {
        if (null == ocContractDomain) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoney", "isnull");
            return "error";
        }
        if (null == ocContractDomain.getContractPayamoney()) {
            // A null amount is written as zero rather than left unchanged.
            ocContractDomain.setContractPayamoney(BigDecimal.ZERO);
        }

        Map<String, Object> map = new HashMap<String, Object>();
        // The key is contractBillcode, but the value comes from getContractBbillcode.
        map.put("contractBillcode", ocContractDomain.getContractBbillcode());
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractPayamoney", ocContractDomain.getContractPayamoney());
        try {
            // Any failure of the update is logged and returned as "error" rather than thrown.
            updateContractModelPayamoney(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.sendUpdateContractPayamoneyException" + map, e);
            return "error";
        }

        return "success";
    }

    @Override
    public List<OcContract> saveContractEditBatch(List<OcContractEditDomain> ocContractEditDomainList) throws ApiException {
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            return null;
        }

        // Sorting happens before any contract is read or locked, so contracts are locked in the
        // sorted order rather than in the caller's order.
        sortContract(ocContractEditDomainList);
        Map<String, Object> map = new HashMap<String, Object>();
        String contractBillcode = null;
        String tenantCode = null;
        OcContract ocContract = null;
        List<OcContract> relist = new ArrayList<OcContract>();
        Map<String, OcContract> contractmap = new HashMap<String, OcContract>();

        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            contractBillcode = ocContractEditDomain.getContractBillcode();
            tenantCode = ocContractEditDomain.getTenantCode();

            // The cache key is billcode-tenant, so each distinct contract is loaded and locked
            // only once, even if many edits point at it.
            ocContract = contractmap.get(contractBillcode + "-" + tenantCode);

            if (null == ocContract) {
                map.put("contractBillcode", contractBillcode);
                map.put("tenantCode", tenantCode);
                ocContract = this.getContractModelByCode(map);

                if (null == ocContract) {
                    throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendSaveContractEditBatch.ocContract", map.toString());
                }

                updateContractLockByCode(contractBillcode, tenantCode);

                // relist holds each distinct contract once, in the order it was first seen.
                relist.add(ocContract);
                contractmap.put(contractBillcode + "-" + tenantCode, ocContract);
            }
            // Every edit for the same contract is applied to the one cached OcContract instance,
            // so changes build up on it in list order.
            updateByEdit(ocContract, ocContractEditDomain);
        }

        // Edit records are saved only after every contract has been found, locked and updated. A
        // missing contract throws before any edit record is saved here.
        this.ocContractEditService.saveContractEditBatch(ocContractEditDomainList);
        return relist;

    }

    @Override
    public void updateContractByCode(Map<String, Object> map) {
        updateContract(map);
    }

    public void setOcContractEditService(OcContractEditService ocContractEditService) {
        this.ocContractEditService = ocContractEditService;
    }
	
}
