package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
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
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;

    /**
     * 
     * 描述: 按照商品售价均摊套餐价格到附加商品
     * 
     *      
     * 
     * @param tclistMap
     * @param tcMap
     */
    private void avgGoods(Map<String, List<OcContractGoods>> tclistMap, Map<String, OcContractGoods> tcMap) {
        // Nothing to spread when both maps are empty. Package goods without a member list are
        // rejected. A key in tclistMap with no entry in tcMap is rejected in the loop.
        if (MapUtil.isEmpty(tclistMap) && MapUtil.isEmpty(tcMap)) {
            return;
        }
        if (MapUtil.isEmpty(tclistMap) && MapUtil.isNotEmpty(tcMap)) {
            throw new ApiException(
                    "oc.CONTRACT.OcContractServiceImpl.avgGoods.tclistMap",
                    "套餐信息有误");
        }

        for (String key : tclistMap.keySet()) {
            List<OcContractGoods> list = tclistMap.get(key);
            if (ListUtil.isEmpty(list)) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.avgGoods.goodslist",
                        "套餐相关商品信息有误");
            }
            OcContractGoods ocContractGoods = tcMap.get(key);
            if (null == ocContractGoods) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.avgGoods.goods",
                        "套餐商品信息有误");
            }
            BigDecimal sum = sumGoods(list);
            int size = list.size();
            // 扣减金额最终设置为的金额
            BigDecimal tempDisAmount = ocContractGoods.getContractGoodsMoney();
            // tempsumAmount keeps the full package money, so every share is taken from the
            // original total. tempDisAmount shrinks as shares are handed out and ends up holding
            // the remainder for the last item.
            BigDecimal tempsumAmount = tempDisAmount;
            for (int a = 0; a < size; a++) {
                OcContractGoods tcocContractGoods = list.get(a);
                // The last item takes whatever remains, so the item shares always add up exactly
                // to the package money despite rounding. For example, a package of 100.00 over
                // three items priced 1, 1 and 1 gives 33.33, 33.33 and then 100.00 - 66.66 =
                // 33.34.
                if (a == (size - 1)) {
                    tcocContractGoods.setContractGoodsMoney(tempDisAmount);
                    // The unit price is money divided by quantity, to 2 decimals. It is skipped
                    // when the quantity is null or zero, which would otherwise make the divide
                    // fail.
                    if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!= 0)
                        tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(), 2, 4));
                    break;
                }
                // sumGoods has already replaced null prices with zero on these same objects, so
                // skuPrice is not null here.
                BigDecimal skuPrice = tcocContractGoods.getContractGoodsInmoney();//商品价格
                // The share ratio is kept to 8 decimals, and the money to 2 decimals (rounding
                // mode 4 is ROUND_HALF_UP). If the items' prices sum to zero and there are two or
                // more items, this divide throws ArithmeticException.
                BigDecimal rate = skuPrice.divide(sum, 8, 4);
                BigDecimal skuDiscount = tempsumAmount.multiply(rate);
                skuDiscount = skuDiscount.setScale(2, 4);
                tcocContractGoods.setContractGoodsMoney(skuDiscount);
                if (null != tcocContractGoods.getGoodsCamount() && tcocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO)!= 0)
                    tcocContractGoods.setContractGoodsPrice(tcocContractGoods.getContractGoodsMoney().divide(tcocContractGoods.getGoodsCamount(), 2, 4));
                //减去剩余金额
                tempDisAmount = tempDisAmount.subtract(skuDiscount);
            }
        }

    }

    /**
     * 
     * 描述: 售价求和
     * 
     *      
     * 
     * @param list
     * @return
     */
    private BigDecimal sumGoods(List<OcContractGoods> list) {
        // Returns null on empty input, but avgGoods has already rejected empty lists. Note that
        // this also writes zero into every null ContractGoodsInmoney.
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (OcContractGoods ocContractGoods : list) {
            if (null == ocContractGoods.getContractGoodsInmoney()) {
                ocContractGoods.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            sum = sum.add(ocContractGoods.getContractGoodsInmoney());
        }
        return sum;
    }

    @Override
    public void updatePackageState(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePackageModel(packageId, dataState, oldDataState);
    }

    @Override
    public void updatePackage(OcPackageDomain ocPackageDomain) throws ApiException {
        String msg = checkPackage(ocPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.checkPackage",  msg);
        }
        OcPackage oldOcPackage= getPackageModelById(ocPackageDomain.getPackageId());
        if(null == oldOcPackage){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.null",  "数据为空");
        }
        OcPackage ocPackage = makePackage(ocPackageDomain, oldOcPackage);
        setPackageUpdataDefault(ocPackage);
        updatePackageModel(ocPackage);
    }

    @Override
    public OcPackage getPackage(Integer packageId) {
        return getPackageModelById(packageId);
    }

    @Override
    public void deletePackage(Integer packageId) throws ApiException {
        deletePackageModel(packageId);
    }

    @Override
    public QueryResult<OcPackage> queryPackagePage(Map<String, Object> map) {
        List<OcPackage> ocPackageList = queryPackageModelPage(map);
        if (ocPackageList != null && !ocPackageList.isEmpty()) {
            for (OcPackage ocPackage : ocPackageList) {
                // The caller's map doubles as the goods query. packageCode is overwritten for each
                // package and is still set when countPackage runs below.
                map.put("packageCode", ocPackage.getPackageCode());
                ocPackage.setContractGoodsList(queryContractGoodsModelPage(map));
            }
        }
        QueryResult<OcPackage> queryResult = new QueryResult<OcPackage>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPackage(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocPackageList);
        // The caller's map is cleared before returning and holds nothing afterwards.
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

        // The map must hold non-null contractBillcode, dataState and oldDataState. The two states
        // must parse as integers.
        String contractBillcode = map.get("contractBillcode").toString();
        Integer dataState = Integer.valueOf(map.get("dataState").toString());
        Integer oldDataState = Integer.valueOf(map.get("oldDataState").toString());
        OcContract contract = getContractModelByCode(map);
        updateStateContractModel(contract.getContractId(), dataState, oldDataState);
        // Virtual contracts also have their package extension updated, with null passed for the
        // last two values.
        if (ContractPropertyEnum.VIRTUAL.getCode().equals(contract.getContractProperty())) {
            updateExtContractPackage(contract.getTenantCode(), contractBillcode, null, null);
        }

    }

    @Override
    public QueryResult<OcContract> getOcContractByGoods(Map<String, Object> map) throws ApiException {
        List<OcContractGoods> ocContractGoodsList= queryContractGoodsModelPage(map);
        List<OcContract> contractList=new ArrayList<>();
        for(OcContractGoods goods:ocContractGoodsList){
            Map<String, Object> pmap=new HashMap<String, Object>();
            pmap.put("contractBillcode", goods.getContractBillcode());
            pmap.put("tenantCode", goods.getTenantCode());
            OcContract contract= getContractModelByCode(pmap);
            if(contract!=null){
                contract.setOcContractGoods(goods);
                contractList.add(contract);
            }
        }
        QueryResult<OcContract> queryResult = new QueryResult<OcContract>();
        PageTools pageTools = new PageTools();
        // The record count counts goods rows, while the list can be shorter, because rows whose
        // contract is not found are dropped.
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(contractList);
        return queryResult;
    }

    @Override
    public void sendContractMsg(String tenantCode, String contractBillcode) throws ApiException {
        // Blank parameters or a missing contract are only logged. No exception reaches the caller.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
            logger.error(
                    "oc.CONTRACT.OcContractServiceImpl.sendContractMsg",
                    "请求参数为空");
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        if (ocContract == null) {
            logger.error(
                    "oc.CONTRACT.OcContractServiceImpl.sendContractMsg",
                    "订单信息为空");
            return;
        }
        List<OcContractGoods> goodslist = queryContractGoodsModelPage(getQueryParamMap("tenantCode,contractBillcode",
                new Object[] { tenantCode, contractBillcode }));
        sendMns(ocContract, goodslist);

    }

    public void sendMns(OcContract ocContract, List<OcContractGoods> goodslist) {
        if (ListUtil.isEmpty(goodslist)) {
            return;
        }
        // ConcurrentHashMap rejects null keys and values, so every value put here, tenantCode
        // included, must be non-null or put throws NullPointerException.
        Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
        mnsMap.put("mnslistSubject", "");
        mnsMap.put("mnslistSource", "0");
        // Only new-order and payment-finished contracts produce a message. Any other state returns
        // without sending.
        if (ContractConstants.NEW_ORDER.equals(ocContract.getDataState())) {
            mnsMap.put("mnslistBusType", "o1");// 代客下单的代码
        } else if (ContractConstants.PAY_FINISH_ORDER.equals(ocContract.getDataState())) {
            mnsMap.put("mnslistBusType", "o2");// 支付成功的代码
        }else{
            return ;
        }
        Map<String, String> contentMap = new HashMap<String, String>();
        List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
        makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCode(), receiverList);
        // memberCode must be non-null here. The second receiver is added only when it differs from
        // memberCcode, so the same member is not notified twice.
        if (!ocContract.getMemberCode().equals(ocContract.getMemberCcode())) {
            makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCcode(), receiverList);
        }
        contentMap.put("memberName", ocContract.getMemberBname());
        // The goods remark comes from the first goods line only.
        contentMap.put("goodsRemark", goodslist.get(0).getGoodsRemark());
        // Rounded half-down to 2 decimals, e.g. 12.345 becomes 12.34 and 12.346 becomes 12.35.
        contentMap.put("orderAmount", String.valueOf(ocContract.getContractMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN)));
        contentMap.put("contractBillcode", ocContract.getContractBillcode());
        mnsMap.put("mnslistExp", getMnslistExp(contentMap, receiverList));
        mnsMap.put("tenantCode", ocContract.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
        // Sent asynchronously; nothing here waits for the message service or checks its result.
        inAsyncInvoke("mns.mns.saveSendMnslist", paramMap);
    }

    private void makeReceiver(String tenantCode, String memberCode, List<Map<String, String>> receiverList) {
        if (StringUtils.isNotBlank(memberCode)) {
            Map<String, String> map = new HashMap<>();
            Map<String, Object> member = getMember(tenantCode, memberCode);
            // A missing phone falls back to merberTel. If both are blank, this member is left out
            // of the receivers.
            String phone = (String) member.get("merberPhone");
            if (StringUtils.isBlank(phone)) {
                phone = (String) member.get("merberTel");
            }
            if (StringUtils.isBlank(phone)) {
                return;
            }
            map.put("telphone", phone);
            map.put("name", (String) member.get("merberCompname"));
            receiverList.add(map);
        }
    }
    
    private Map<String, Object> getMember(String tenantCode, String memberCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map",
                JsonUtil.buildNormalBinder().toJson(
                        getQueryParamMap("tenantCode,merberCode", 
                                new Object[] { tenantCode, memberCode })));
        String result = this.internalInvoke("mm.merber.getMerberByCode", paramMap);
        Map<String, Object> resultMap = null;
        // A parse failure is swallowed and null is returned.
        try {
            resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
        } catch (Exception e) {
        }
        return resultMap;
    }

    private String getMnslistExp(Map<String, String> contentMap, List<Map<String, String>> receiverList) {
        Map<String, String> expMap = new HashMap<String, String>();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.putAll(contentMap);
        // sender
        Map<String, String> mapSender = new HashMap<String, String>();
        mapSender.put("code", "sys");
        mapSender.put("name", "sys");
        // sender, receiverList and paramMap are each serialized to a JSON string and then embedded
        // in the outer JSON. A reader has to decode those fields a second time.
        expMap.put("sender", JsonUtil.buildNonDefaultBinder().toJson(mapSender));
        expMap.put("receiverList", JsonUtil.buildNonDefaultBinder().toJson(receiverList));
        expMap.put("theme", "");
        expMap.put("paramMap", JsonUtil.buildNonDefaultBinder().toJson(paramMap));
        return JsonUtil.buildNonDefaultBinder().toJson(expMap);
    }

    @Override
    public String updateContractAndRefund(String tenantCode, String contractBillcode) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        OcContract contract= getContractModelByCode(map);
        if(contract==null){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAndRefund.null",  "订单信息为空");
        }
        // The state is set to -1, with the contract's current state passed as the expected old
        // state.
        updateStateContractModel(contract.getContractId(), -1, contract.getDataState());
        return contract.getContractBillcode();
    }

    @Override
    public void updateContractGoodsAndRefund(String tenantCode, String contractGoodsCode, BigDecimal contractGoodsRefnum, BigDecimal contractGoodsRefweight, int dataState) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("contractGoodsCode", contractGoodsCode);
        map.put("contractGoodsRefnum", contractGoodsRefnum);
        map.put("contractGoodsRefweight", contractGoodsRefweight);
        logger.error(
                "oc.CONTRACT.OcContractServiceImpl.updateContractGoodsAndRefund =====撤销退单=====", map);
        updateContractGoodsModelRefByCode(map);
    }

    @Override
    public String updateBatchContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        // An empty list returns the string "error" instead of throwing.
        if(ListUtil.isEmpty(goodsRefundNumBeanList)){
            return "error";
        }
        Map<String, Object> map=new HashMap<String, Object>();
        Map<String, Object> mainmap=new HashMap<String, Object>();
        // The contract-level refund update uses only the first bean's tenant and bill code, so
        // every bean in the list is expected to belong to that one contract. This update runs
        // before any line is checked.
        mainmap.put("tenantCode", goodsRefundNumBeanList.get(0).getTenantCode());
        mainmap.put("contractBillcode", goodsRefundNumBeanList.get(0).getContractBillcode());
        updateContractRefund(mainmap);
        for(GoodsRefundNumBean goodsRefundNumBean:goodsRefundNumBeanList){
            // A fresh map per bean, so keys from the lookup query do not carry over between beans.
            map=new HashMap<String, Object>();
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            List<OcContractGoods> goodsList=queryContractGoodsModelPage(map);
            if(ListUtil.isEmpty(goodsList)){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.goodsList",map.toString());
            }
            if(null == goodsList.get(0).getContractGoodsMoney()){
                goodsList.get(0).setContractGoodsMoney(BigDecimal.ZERO);
            }
            BigDecimal goodsMonery=goodsList.get(0).getContractGoodsMoney();
            // For gtype "0" the line money is rounded half-up to 2 decimals before the limit
            // check, e.g. 10.005 becomes 10.01.
            if("0".equals(goodsList.get(0).getContractGoodsGtype())){
                goodsMonery=goodsMonery.setScale(2,BigDecimal.ROUND_HALF_UP );
            }
            if(null == goodsList.get(0).getContractGoodsOremoney()){
                goodsList.get(0).setContractGoodsOremoney(BigDecimal.ZERO);
            }
            BigDecimal oreMonery=goodsList.get(0).getContractGoodsOremoney();
            if(null == goodsList.get(0).getContractGoodsRemoney()){
                goodsList.get(0).setContractGoodsRemoney(BigDecimal.ZERO);
            }
            BigDecimal reMoney=goodsList.get(0).getContractGoodsRemoney();
            if(null == goodsRefundNumBean.getContractGoodsAremoney()){
                goodsRefundNumBean.setContractGoodsAremoney(BigDecimal.ZERO);
            }
            // The refundable amount is money minus oremoney, and it must cover what was already
            // refunded plus this request. For example, money 100.00, oremoney 10.00, remoney 50.00
            // and aremoney 45.00 gives 90.00 < 95.00, so it throws.
            if(goodsMonery.subtract(oreMonery).compareTo(reMoney.add(goodsRefundNumBean.getContractGoodsAremoney())) < 0){
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefund.ex",
                        goodsMonery.subtract(oreMonery)+","+reMoney.add(goodsRefundNumBean.getContractGoodsAremoney()));
            }
            //更新退款金额
            
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            map.put("contractGoodsRemoney", goodsRefundNumBean.getContractGoodsAremoney());
            updateContractGoodsModelRefByCode(map);
        }
        return "success";
    }
    
    @Override
    public void updateBatchContractGoodsAndRefundNw(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
        if(ListUtil.isEmpty(goodsRefundNumBeanList)){
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====params is null=====");
            return;
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====params=====", JsonUtil.buildNormalBinder().toJson(goodsRefundNumBeanList));
        // The same map is reused for every bean; each key is overwritten on each pass. Unlike
        // updateBatchContractGoodsAndRefund, no refund-amount limit is checked here.
        Map<String, Object> map = new HashMap<String, Object>();
        for (GoodsRefundNumBean goodsRefundNumBean:goodsRefundNumBeanList){
            map.put("tenantCode", goodsRefundNumBean.getTenantCode());
            map.put("dataState", goodsRefundNumBean.getDataState());
            map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
            map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
            map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateBatchContractGoodsAndRefundNw =====map=====", map);
            updateContractGoodsModelRefNwByCode(map);
        }
    }
    
    private void updateContractGoodsModelRefNwByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCodeNw(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.ex", e);
        }
        // Exactly one row must change. Zero or several rows throw, with the parameters in the
        // message.
        if (1 != i) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefNwByCode.i", map.toString());
        }
    }

    @Override
    public void updateContractGoodsRefundres(String tenantCode, String contractGoodsCode) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractGoodsCode", contractGoodsCode);
        updateContractGoodsModelRefres(map);
    }
    @Override
    public void updateRefundPass(String refundCode, String tenantCode) {
    }

    @Override
    public void updateCashSettl(String tenantCode, String contractBillcode) throws ApiException {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractBillcode", contractBillcode);
        updateCashSettlModel(map);
    }

    private void updateCashSettlModel(Map<String, Object> map){
        // The "更新失败" ApiException thrown inside this try is caught by the catch below and rethrown
        // wrapped under the same code.
        try {
            int i = ocContractMapper.updateCashSettl(map);
            if (i<=0) {
                throw new ApiException(
                        "oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel",
                        "更新失败");
            }
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel", e);
        }
    }

    @Override
    public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
        if (StringUtils.isEmpty(modifyMoney)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "价格为空！");
        }
        OcContract contract=getContractModelById(contractId);
        if(contract==null){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "订单不存在！");
        }
        // modifyMoney must parse as a decimal and may be negative. It is added to the contract
        // money and to dataBmoney, and subtracted from goodsPmoney. For example, money 100 with a
        // modify of -10 gives 90, and a null goodsPmoney becomes 10.
        BigDecimal updateMoney=new BigDecimal(modifyMoney);
        // contractMoney and dataBmoney must be non-null; only goodsPmoney is defaulted to zero.
        contract.setContractMoney(contract.getContractMoney().add(updateMoney));
        contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
        contract.setGmtModified(getSysDate());
        BigDecimal goodsPmoney=contract.getGoodsPmoney();
        if(null==goodsPmoney){
            goodsPmoney=BigDecimal.ZERO;
        }
        goodsPmoney=goodsPmoney.subtract(updateMoney);
        contract.setGoodsPmoney(goodsPmoney);
        contract.setMemo(remark);
        updateContractMoneyPass(contract, updateMoney);
    }
}
