package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.enumc.ContractPropertyEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;

    @Override
    public QueryResult<OcPackage> queryPackagePage(Map<String, Object> map) {
        List<OcPackage> ocPackageList = queryPackageModelPage(map);
        if (ocPackageList != null && !ocPackageList.isEmpty()) {
            for (OcPackage ocPackage : ocPackageList) {
                // 明细列表
                map.put("packageCode", ocPackage.getPackageCode());
                ocPackage.setContractGoodsList(queryContractGoodsModelPage(map));
            }
        }
        QueryResult<OcPackage> queryResult = new QueryResult<OcPackage>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPackage(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocPackageList);
        map.clear();
        return queryResult;
    }

    @Override
    public OcPackage getPackageByCode(Map<String, Object> map) {
        return getPackageModelByCode(map);
    }

    @Override
    public void delPackageByCode(Map<String, Object> map) throws ApiException {
        delPackageModelByCode(map);
    }

    @Override
    public void updateContractStateByCode(Map<String, Object> map) throws ApiException {

        String contractBillcode = map.get("contractBillcode").toString();

        Integer dataState = Integer.valueOf(map.get("dataState").toString());

        Integer oldDataState = Integer.valueOf(map.get("oldDataState").toString());

        OcContract contract = getContractModelByCode(map);

        // The state change uses oldDataState as the expected current state. Virtual orders are
        // then also forwarded to the external package update.
        updateStateContractModel(contract.getContractId(), dataState, oldDataState);

        // 虚拟订单转发
        if (ContractPropertyEnum.VIRTUAL.getCode().equals(contract.getContractProperty())) {
            updateExtContractPackage(contract.getTenantCode(), contractBillcode, null, null);
        }
    }

    @Override
    public QueryResult<OcContract> getOcContractByGoods(Map<String, Object> map) throws ApiException {

        List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(map);

        List<OcContract> contractList = new ArrayList<OcContract>();

        for (OcContractGoods goods : ocContractGoodsList) {
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("contractBillcode", goods.getContractBillcode());
            pmap.put("tenantCode", goods.getTenantCode());

            // Goods whose order cannot be found are dropped. The list may then be shorter than the
            // record count, which still counts all matching goods.
            OcContract contract = getContractModelByCode(pmap);

            if (contract != null) {
                contract.setOcContractGoods(goods);
                contractList.add(contract);
            }

        }

        QueryResult<OcContract> queryResult = new QueryResult<OcContract>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(contractList);

        return queryResult;
    }

    // 消息
    @Override
    public void sendContractMsg(String tenantCode, String contractBillcode) throws ApiException {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendContractMsg", "请求参数为空");
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        if (ocContract == null) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.sendContractMsg", "订单信息为空");
            return;
        }
        List<OcContractGoods> goodslist = queryContractGoodsModelPage(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        sendMns(ocContract, goodslist);
    }

    public void sendMns(OcContract ocContract, List<OcContractGoods> goodslist) {
        // With no goods there is no message, since the goods remark is taken from the first goods
        // line.
        if (ListUtil.isEmpty(goodslist)) {
            return;
        }

        Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");

        // Messages go out only for the new-order and pay-finished states, as bus types o1 and o2.
        // Any other state sends nothing.
        if (ContractConstants.NEW_ORDER.equals(ocContract.getDataState())) { // 订单生成
            mnsMap.put("mnslistBusType", "o1");
        } else if (ContractConstants.PAY_FINISH_ORDER.equals(ocContract.getDataState())) { // 完成支付
            mnsMap.put("mnslistBusType", "o2");
        } else {
            return;
        }

        Map<String, String> contentMap = new HashMap<String, String>();
        List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
        this.makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCode(), receiverList);
        // The second member is added as a receiver only when its code differs from the first, so
        // the same member is not messaged twice.
        if (!ocContract.getMemberCode().equals(ocContract.getMemberCcode())) {
            this.makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCcode(), receiverList);
        }

        contentMap.put("memberName", ocContract.getMemberBname());
        contentMap.put("goodsRemark", goodslist.get(0).getGoodsRemark());
        // Order amount is shown with 2 decimals, rounding half down: 12.345 becomes 12.34 and
        // 12.346 becomes 12.35.
        contentMap.put("orderAmount", String.valueOf(ocContract.getContractMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN)));
        contentMap.put("contractBillcode", ocContract.getContractBillcode());
        mnsMap.put("mnslistExp", this.getMnslistExp(contentMap, receiverList));
        mnsMap.put("tenantCode", ocContract.getTenantCode());

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        // The message is handed off asynchronously, so failures in the message service do not
        // reach the caller.
        this.inAsyncInvoke("mns.mns.saveSendMnslist", paramMap);
    }

    /**
     * A member with neither a mobile nor a telephone number is silently skipped. The result can be
     * an empty receiver list.
     */
    private void makeReceiver(String tenantCode, String memberCode, List<Map<String, String>> receiverList) {
        if (StringUtils.isNotBlank(memberCode)) {
            Map<String, String> map = new HashMap<String, String>();
            Map<String, Object> member = this.getMember(tenantCode, memberCode);
            // 优先取手机号，为空时再取电话
            String phone = (String) member.get("merberPhone");
            if (StringUtils.isBlank(phone))
                phone = (String) member.get("merberTel");
            if (StringUtils.isBlank(phone))
                return;
            map.put("telphone", phone);
            map.put("name", (String) member.get("merberCompname"));
            receiverList.add(map);
        }
    }

    private Map<String, Object> getMember(String tenantCode, String memberCode) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder()
                .toJson(this.getQueryParamMap("tenantCode,merberCode", new Object[] { tenantCode, memberCode })));
        String result = this.internalInvoke("mm.merber.getMerberByCode", paramMap);
        Map<String, Object> resultMap = null;
        // A parse failure leaves the result null.
        try {
            resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        } catch (Exception ex) {

        }
        return resultMap;
    }

    /**
     * Each part is serialised to JSON on its own and then nested as a string inside the outer
     * JSON. The sender is fixed as "sys" and the theme is left empty.
     */
    private String getMnslistExp(Map<String, String> contentMap, List<Map<String, String>> receiverList) {

        Map<String, String> expMap = new HashMap<String, String>();

        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(contentMap);
        Map<String, String> mapSender = new HashMap<String, String>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        expMap.put("theme", "");
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }

    @Override
    public String updateContractAndRefund(String tenantCode, String contractBillcode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract contract = getContractModelByCode(map);
        if (contract == null) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAndRefund.null", "订单信息为空");
        }
        // A state of -1 is used here to mark the order as refunded, with the order's current state
        // as the expected old state.
        this.updateStateContractModel(contract.getContractId(), -1, contract.getDataState()); // 这个修改的退货标
        return contract.getContractBillcode();
    }

    @Override
    public void updateContractGoodsAndRefund(String tenantCode, String contractGoodsCode, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, int dataState) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        // The same value is written as both dataState and refundFlag.
        map.put("refundFlag", dataState);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        this.updateContractGoodsModelRefByCode(map); // 这个修改的退数量和金额
    }

    @Override
    public String updateBatchContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return "error";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mainmap = new HashMap<String, Object>();
        mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        // The refund flag on the order is set from the first bean's tenant and bill code, before
        // any line is checked. All beans are assumed to belong to that one order, and a later
        // failure in the loop comes after this call.
        this.updateContractRefund(mainmap); // 更新订单表里面是否退款标致

        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {

            map = new HashMap<String, Object>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            List<OcContractGoods> goodsList = this.queryContractGoodsModelPage(map);
            // Each goods code must resolve to a row. Only the first matching row is used for the
            // money figures.
            if (ListUtil.isEmpty(goodsList)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.goodsList", map.toString());
            }

            // Null money fields on the row and on the bean are turned into zero first, so the cap
            // check below never meets a null operand. The row objects are changed only in memory
            // here.
            if (null == goodsList.get(0).getContractGoodsMoney()) {
                goodsList.get(0).setContractGoodsMoney(BigDecimal.ZERO);
            }
            BigDecimal goodsMonery = goodsList.get(0).getContractGoodsMoney();
            // 商品类型为0时金额保留两位小数
            if ("0".equals(goodsList.get(0).getContractGoodsGtype())) {
                goodsMonery = goodsMonery.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            if (null == goodsList.get(0).getContractGoodsOremoney()) {
                goodsList.get(0).setContractGoodsOremoney(BigDecimal.ZERO);
            }
            BigDecimal oreMonery = goodsList.get(0).getContractGoodsOremoney();
            if (null == goodsList.get(0).getContractGoodsRemoney()) {
                goodsList.get(0).setContractGoodsRemoney(BigDecimal.ZERO);
            }
            BigDecimal reMoney = goodsList.get(0).getContractGoodsRemoney();
            if (null == goodsRefundNumBean.getContractGoodsAremoney()) {
                goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            // Refund cap per goods line: goods money minus the ore amount must cover what was
            // already refunded plus this request. For example, 100.00 money, 10.00 ore, 30.00
            // refunded and 70.00 requested gives 90.00 < 100.00, so the request fails. Equality is
            // allowed. The exception message carries both sides as "available,requested".
            if (goodsMonery.subtract(oreMonery).compareTo(reMoney.add(goodsRefundNumBean.getContractGoodsAremoney())) < 0) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.ex", (goodsMonery.subtract(oreMonery)) + "," + (reMoney.add(goodsRefundNumBean.getContractGoodsAremoney())));
            }

            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            // The requested refund amount is written under contractGoodsRemoney. The update
            // receives the amount of this request, not the running total compared above.
            map.put("contractGoodsRemoney", goodsRefundNumBean.getContractGoodsAremoney());
            this.updateContractGoodsModelRefByCode(map); // 这个修改的退数量和金额
        }

        return "success";
    }

    @Override
    public void updateBatchContractGoodsAndRefundNw(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // One map is reused for every bean. Each pass overwrites the same keys, so no value from
        // an earlier bean is left over.
        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            this.updateContractGoodsModelRefNwByCode(map); // 这个修改的退数量和金额
        }
    }

    @Override
    public void updateBatchContractGoodsAndRefundFlag(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            this.updateContractGoodsModelRefByCodeFlag(map); // 这个修改的退数量和金额
        }
    }

    @Override
    public void updateBatchContractGoodsAndRefundRe(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            this.updateContractGoodsModelRefByCodeRe(map); // 这个修改的退数量和金额
        }
    }

    @Override
    public void updateContractGoodsRefundres(String tenantCode, String contractGoodsCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        this.updateContractGoodsModelRefres(map); // 这个修改的退数量和金额
    }

    @Override
    public void updateRefundPass(String refundCode, String tenantCode) {
    }

    @Override
    public void updateCashSettl(String tenantCode, String contractBillcode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        this.updateCashSettlModel(map);
    }

    private void updateCashSettlModel(Map<String, Object> map) {
        try {
            int i = ocContractMapper.updateCashSettl(map);
            // Zero rows updated counts as a failure. This exception is caught below and thrown
            // again wrapped, under the same code.
            if (i <= 0) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel", "更新失败");
            }
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel", e);
        }
    }

    @Override
    public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
        if (StringUtils.isEmpty(modifyMoney))
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "价格为空！");
        OcContract contract = this.getContractModelById(contractId);
        if (contract == null)
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "订单不存在！");
        // modifyMoney is a signed delta. A negative value lowers the order and data amounts, and
        // goodsPmoney moves the opposite way. For example, "-5" on 100 gives 95, and goodsPmoney
        // goes from 0 to 5. A non-numeric string throws NumberFormatException.
        BigDecimal updateMoney = new BigDecimal(modifyMoney);
        // contractMoney and dataBmoney are added to without a null guard, unlike goodsPmoney.
        contract.setContractMoney((contract.getContractMoney()).add(updateMoney));
        contract.setDataBmoney((contract.getDataBmoney()).add(updateMoney));
        contract.setGmtModified(getSysDate());

        BigDecimal goodsPmoney = contract.getGoodsPmoney();
        if (null == goodsPmoney) {
            goodsPmoney = BigDecimal.ZERO;
        }
        goodsPmoney = goodsPmoney.subtract(updateMoney);
        contract.setGoodsPmoney(goodsPmoney);
        contract.setMemo(remark);

        this.updateContractMoneyPass(contract, updateMoney);
    }

    @Override
    public String updateContractSubMoneyByContractBillcode(String contractBillcode, String modifyMoney, String remark, String tenantCode) {
        if (StringUtils.isEmpty(modifyMoney))
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "价格为空！");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContract contract = getContractModelByCode(map);
        if (contract == null)
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "订单不存在！" + map);
        // Same adjustment as the update by id, except the order is looked up by bill code and
        // tenant.
        BigDecimal updateMoney = new BigDecimal(modifyMoney);
        contract.setContractMoney((contract.getContractMoney()).add(updateMoney));
        contract.setDataBmoney((contract.getDataBmoney()).add(updateMoney));
        contract.setGmtModified(getSysDate());
        BigDecimal goodsPmoney = contract.getGoodsPmoney();
        if (null == goodsPmoney) {
            goodsPmoney = BigDecimal.ZERO;
        }
        goodsPmoney = goodsPmoney.subtract(updateMoney);
        contract.setGoodsPmoney(goodsPmoney);
        contract.setMemo(remark);
        this.updateContractMoneyPass(contract, updateMoney);
        return "success";
    }
}
