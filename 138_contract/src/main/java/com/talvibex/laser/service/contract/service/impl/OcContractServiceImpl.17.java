package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.ContractGoodsBean;
import com.talvibex.laser.service.contract.domain.ContractSumDomain;
import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.domain.WhGoodsno;
import com.talvibex.laser.service.contract.domain.WhGoodsnoConf;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.web.multipart.MultipartFile;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;


    /**
     * Each bean adds its send quantity to the stored return quantity. When that equals the
     * contracted amount, the goods line is marked dataOpbillstate 2. The bean's send quantity and
     * weight are then zeroed, so the caller's list is changed. The returned tenant is the last
     * bean's tenant.
     */
    private String getShipmentNum(List<GoodsSendNumBean> goodsSendNumBeanList, String tenantCode, Map<String, String> mainMap, Map<String, OcContractSettlDomain> settMap, OcContractGoods ocContractGoods, String contractBillcode) {
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            // The bill code carries over between iterations. Once set, every later bean reloads
            // its goods line by goods code. If it is still blank, the passed-in goods line is
            // used, and that line must not be null.
            if (StringUtils.isBlank(contractBillcode)) {
                contractBillcode = goodsSendNumBean.getContractBillcode();
            }
            if (StringUtils.isNotBlank(contractBillcode)) {
                ocContractGoods = getContractGoodsModelByCode(getQueryMapParam("contractGoodsCode,tenantCode", new Object[]{goodsSendNumBean.getContractGoodsCode(), tenantCode}));
                contractBillcode = ocContractGoods.getContractBillcode();
            }
            BigDecimal sum = BigDecimal.ZERO;
            BigDecimal contractGoodsSendnumStr = goodsSendNumBean.getContractGoodsSendnum();  //发货数量
            BigDecimal goodsCamount = ocContractGoods.getGoodsCamount();
            BigDecimal contractGoodsRefnum = ocContractGoods.getContractGoodsRefnum();  //退货数量
            if (null == contractGoodsRefnum) {
                contractGoodsRefnum = BigDecimal.ZERO;
            }
            sum = contractGoodsSendnumStr.add(contractGoodsRefnum);
            Map<String, Object> map = new HashMap<>();
            map.put("contractGoodsCode", goodsSendNumBean.getContractGoodsCode());
            map.put("tenantCode", goodsSendNumBean.getTenantCode());
            map.put("goodsTopnum", goodsSendNumBean.getContractGoodsSendnum());
            map.put("goodsTopweight", goodsSendNumBean.getContractGoodsSendweight());
            // compareTo ignores scale, so 5 and 5.00 count as equal here. goodsCamount must be
            // non-null.
            if (sum.compareTo(goodsCamount) == 0) {
                map.put("dataOpbillstate", 2);
            }

            updateContractgoodsDate(map);
            goodsSendNumBean.setContractGoodsSendweight(BigDecimal.ZERO);
            goodsSendNumBean.setContractGoodsSendnum(BigDecimal.ZERO);

            mainMap.put(contractBillcode, contractBillcode);
            tenantCode = goodsSendNumBean.getTenantCode();
        }
        return tenantCode;

    }

    @Override
    public Map<String, String> updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList))
            return null;
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        OcContractGoods ocContractGoods = null;
        String contractBillcode = "";


        tenantCode = getTopNum(goodsSendNumBeanList, tenantCode, mainMap, settMap, ocContractGoods, contractBillcode);

        // The map uses each bill code as both key and value, so it works as a set. Each contract
        // is recalculated once, all with the single tenant code returned by getTopNum.
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode, settMap.get(mainMap.get(key)));
            }
        }
        return mainMap;
    }

    @Override
    public Map<String, String> updateTopNumByRefund(List<GoodsSendNumBean> goodsSendNumBeanList) {
        if (ListUtil.isEmpty(goodsSendNumBeanList))
            return null;
        // Every bean is checked before anything changes. The comparator below dereferences both
        // codes, so this check must run first.
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            if (StringUtils.isBlank(goodsSendNumBean.getContractBillcode())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractBillcode");
            }
            if (StringUtils.isBlank(goodsSendNumBean.getContractGoodsCode())) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateTopNumByRefund.contractGoodsCode");
            }
        }
        Map<String, String> mainMap = new HashMap<>();
        // Sorting fixes the order in which makeTopNumRefund sees the beans: by bill code, then by
        // goods code.
        Collections.sort(goodsSendNumBeanList, new Comparator<GoodsSendNumBean>() {
            @Override
            public int compare(GoodsSendNumBean arg0, GoodsSendNumBean arg1) {
                String x1 = arg0.getContractBillcode();
                String x2 = arg1.getContractBillcode();
                int sComp = x1.compareTo(x2);
                if (sComp != 0) {
                    return sComp;
                }
                return arg0.getContractGoodsCode().compareTo(arg1.getContractGoodsCode());
            }
        });
        for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeanList) {
            mainMap.put(goodsSendNumBean.getContractBillcode(), goodsSendNumBean.getContractBillcode());
        }

        // The tenant of the first bean after sorting is used for every contract's lock and unlock.
        String tenantCode = goodsSendNumBeanList.get(0).getTenantCode();
        //退货合同加锁
        for (String key : mainMap.keySet()) {
            updateModelLockByCode(tenantCode, key, null);
        }

        Map<String, OcContractSettlDomain> settMap = new HashMap<>();
        makeTopNumRefund(goodsSendNumBeanList, mainMap, settMap);
        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                OcContractSettlDomain ocContractSettlDomain = settMap.get(mainMap.get(key));
                // Contracts with no settlement entry are only locked here, with no amount. The
                // others get their settlement saved and a second lock call with its amount.
                if (null != ocContractSettlDomain) {
                    saveContractSettl(ocContractSettlDomain);
                    updateModelLockByCode(tenantCode, key, settMap.get(mainMap.get(key)).getContractSettlPmoney());
                }
            }
        }
        return mainMap;
    }

    @Override
    public String updateBatchGoodsInfo(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList))
            return "error";
        String contractBillcode = "";
        String tenantCode = "";
        Map<String, String> mainMap = new HashMap<>();
        // A row with a blank bill code throws, but rows before it have already been passed to
        // updateContractgoodsInfo.
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String) map.get("contractBillcode");
            if (StringUtils.isBlank(contractBillcode)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateBatchGoodsInfo.contractBillcode");
            }
            tenantCode = (String) map.get("tenantCode");
            // goodsCamount goes through String.valueOf, so numbers and numeric strings both work.
            // Any other text throws NumberFormatException.
            if (null != map.get("goodsCamount") && new BigDecimal(String.valueOf(map.get("goodsCamount"))).compareTo(BigDecimal.ZERO) > 0) {
                mainMap.put("contractBillcode", contractBillcode);
            } else if (null != map.get("dataState")) {
                mainMap.put("contractBillcode", contractBillcode);
            }
            updateContractgoodsInfo(map);
        }

        if (MapUtil.isNotEmpty(mainMap)) {
            for (String key : mainMap.keySet()) {
                updateContractMoney(mainMap.get(key), tenantCode, null);
            }
        }
        return "success";
    }

    private void updateContractMoney(String contractBillcode, String tenantCode, OcContractSettlDomain vasocContractSettlDomain) {
        List<OcContractGoods> goodlist = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        // A contract with no goods, or a contract that cannot be found, is logged and skipped
        // without an exception.
        if (ListUtil.isEmpty(goodlist)) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyStr", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
        if (null == ocContract) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractMoney", "contractBillcode" + contractBillcode + ",tenantCode" + tenantCode);
            return;
        }
        ContractSumDomain contractSumDomain = getContractSumDomain(contractBillcode, tenantCode, goodlist, ocContract);

        // With a null settlement, only the contract sum step runs and no refund settlement is
        // created. updateBatchGoodsInfo always passes null.
        if (null != vasocContractSettlDomain) {
            //管理费
            BigDecimal feeSum = BigDecimal.ZERO;
            //管理费+储值金额
            BigDecimal SumAmount = BigDecimal.ZERO;
            //管理费
            BigDecimal feeSumStr = BigDecimal.ZERO;
            //储值金额
            BigDecimal vdSum = BigDecimal.ZERO;
            //储值金额
            BigDecimal vdSumStr = BigDecimal.ZERO;

            BigDecimal orderAmount = BigDecimal.ZERO;
            List<OcContractSettl> settlList = queryContractSettlByContractCode(tenantCode, contractBillcode);
            // If several settlements match, the last match in the list wins. A matching settlement
            // must carry a non-null amount, because both sums are added below.
            for (OcContractSettl ocContractSettl : settlList) {
                if ("02".equals(ocContractSettl.getContractSettlOpno()) && "FEE".equals(ocContractSettl.getContractSettlBlance())) {
                    feeSum = ocContractSettl.getContractSettlPmoney();
                }
                if ("01".equals(ocContractSettl.getContractSettlOpno()) && "VD".equals(ocContractSettl.getContractSettlBlance())) {
                    vdSum = ocContractSettl.getContractSettlPmoney();
                }
            }

            SumAmount = feeSum.add(vdSum);
            orderAmount = contractSumDomain.getDataBmoney();
            //经营主体的管理费总费用 = 订单合同总金额 * A /(A+B)
            if (null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && feeSum.compareTo(BigDecimal.ZERO) > 0) {
                // Worked example: with orderAmount 80, feeSum 20 and vdSum 80, SumAmount is 100,
                // the ratio 80/100 is 0.800, and the fee share is 0.800 × 20 = 16.00. The ratio is
                // rounded to 3 decimals before the multiply, so the share can be off by up to
                // 0.0005 × feeSum. For example, 1/3 becomes 0.333, not 0.3333.
                feeSumStr = orderAmount.divide(SumAmount, 3, BigDecimal.ROUND_HALF_UP).multiply(feeSum).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }
            if (null != SumAmount && SumAmount.compareTo(BigDecimal.ZERO) > 0 && vdSum.compareTo(BigDecimal.ZERO) > 0) {
                // This runs only when a VD amount exists. It continues the example above: vdSumStr
                // is 80 − 16.00 = 64.00. When vdSum is zero, vdSumStr stays zero and no
                // stored-value refund follows.
                vdSumStr = orderAmount.subtract(feeSumStr).setScale(2, BigDecimal.ROUND_HALF_DOWN);
            }

            //申请退款
            BigDecimal fee = feeSumStr.subtract(feeSum);
            // This books a refund only when the recalculated fee share is below the fee already
            // paid. In the example, 16.00 − 20 = −4, so a BFEE settlement of 4 is saved, with the
            // sign flipped to positive.
            if (fee.compareTo(BigDecimal.ZERO) < 0) {
                OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
                ocContractSettlDomain.setContractBillcode(ocContract.getContractBillcode());//订单编号
                ocContractSettlDomain.setMemberBcode(ocContract.getMemberBcode());//主体Bcode
                ocContractSettlDomain.setMemberBname(ocContract.getMemberBname());//主体Bname
                ocContractSettlDomain.setMemberCode(ocContract.getMemberCode());//商家code
                ocContractSettlDomain.setMemberName(ocContract.getMemberName());//商家name
                ocContractSettlDomain.setMemberCcode(ocContract.getMemberCcode());//客户code
                ocContractSettlDomain.setMemberCname(ocContract.getMemberCname());//客户name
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

            //储值金额退款
            BigDecimal money = vdSumStr.subtract(vdSum);
            // The caller's settlement object is reused and its amounts are overwritten. In the
            // example, 64.00 − 80 = −16, so it is saved with 16. When the result is zero or
            // positive, it is not saved here.
            if (money.compareTo(BigDecimal.ZERO) < 0) {
                vasocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO.subtract(money));
                vasocContractSettlDomain.setContractSettlGmoney(BigDecimal.ZERO.subtract(money));
                saveContractSettl(vasocContractSettlDomain);

            }
        }
    }

    @Override
    public String updateContractGoodsGoodsno(OcContractDomain ocContractDomain) {
        List<WhGoodsnoConf> whGoodsnoConfList = getWhGoodsnoConfList(ocContractDomain, null, "user", null);
        if (ListUtil.isEmpty(whGoodsnoConfList)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsGoodsno", "is null");
            return "success";
        }
        // Only the first user-type configuration and the first goods number found are applied to
        // every goods line.
        WhGoodsnoConf whGoodsnoConf = whGoodsnoConfList.get(0);
        WhGoodsno whGoodsno = getWhGoodsno(whGoodsnoConf);
        if (null == whGoodsno) {
            return "success";
        }
        Map<String, Object> map2 = new HashMap<>();
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        // The same map is reused, and all four keys are overwritten on each pass, so no value
        // leaks from the previous goods line. goodsList must be non-null.
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map2.put("goodsProperty3", whGoodsno.getGoodsnoNo());
            map2.put("goodsProperty5", whGoodsno.getGoodsnoName());
            map2.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
            map2.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            updateContractgoodsInfo(map2);
        }
        return "success";
    }
    private WhGoodsno getWhGoodsno(WhGoodsnoConf whGoodsnoConf) {
        Map<String, Object> paramMap1 = new HashMap<>();
        Map<String, Object> mapStr1 = new HashMap<>();
        mapStr1.put("goodsnoCode", whGoodsnoConf.getGoodsnoCode());
        mapStr1.put("tenantCode", whGoodsnoConf.getTenantCode());
        paramMap1.put("map", JsonUtil.buildNormalBinder().toJson(mapStr1));
        String objectStr = internalInvoke("wh.WhGoodsno.queryGoodsnoPage", paramMap1);
        if (objectStr == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getWhGoodsnoStr", paramMap1.toString());
            return null;
        }
        // The cast is unchecked, so the list elements are not known to be WhGoodsno. Serializing
        // the list again and parsing it with the element class gives typed objects.
        SupQueryResult<WhGoodsno> whGoodsnoQueryResult = (SupQueryResult<WhGoodsno>) JsonUtil.buildNormalBinder().getJsonToObject(objectStr, SupQueryResult.class);
        List<WhGoodsno> whGoodsnoList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(whGoodsnoQueryResult.getList()), WhGoodsno.class);
        if (null == whGoodsnoList || whGoodsnoList.isEmpty()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoPage", paramMap1.toString() + "===object===" + objectStr);
            return null;
        }
        WhGoodsno whGoodsno = whGoodsnoList.get(0);
        return whGoodsno;
    }

    /**
     * This returns null rather than an empty list. With type "user", it queries by the contract's
     * memberBcode. With any other type, it queries by goods number and goodsnoCode, and
     * ocContractGoodsDomain must be non-null. type itself must be non-null.
     */
    private List<WhGoodsnoConf> getWhGoodsnoConfList(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain, String type, String goodsnoCode) {
        Map<String, Object> paramMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        if (type.equals("user")) {
            map.put("memberCode", ocContractDomain.getMemberBcode());
            map.put("goodsnoConfType", "user");
            map.put("tenantCode", ocContractDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        } else {
            map.put("goodsnoConfOp", ocContractGoodsDomain.getGoodsNo());
            map.put("goodsnoCode", goodsnoCode);
            map.put("goodsnoConfType", "goodsNo");
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        }
        String object = internalInvoke("wh.WhGoodsno.queryGoodsnoConfPage", paramMap);
        if (object == null) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPageStr", paramMap.toString());
            return null;
        }
        SupQueryResult<WhGoodsnoConf> supQueryResult = (SupQueryResult<WhGoodsnoConf>) JsonUtil.buildNormalBinder().getJsonToObject(object, SupQueryResult.class);
        List<WhGoodsnoConf> whGoodsnoConfList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), WhGoodsnoConf.class);
        if (null == whGoodsnoConfList || whGoodsnoConfList.isEmpty()) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.wh.WhGoodsno.queryGoodsnoConfPage", paramMap.toString() + "===object===" + object);
            return null;
        }
        return whGoodsnoConfList;
    }
    @Override
    public String updateContractBatch(List<Map<String, Object>> mapList) {
        if (ListUtil.isEmpty(mapList)) return "error";
        String contractBillcode = "";
        List<SgGoodsNumDomain> sgGoodsNumDomainList = new ArrayList<>();
        for (Map<String, Object> map : mapList) {
            contractBillcode = (String) map.get("contractBillcode");
            if (StringUtils.isBlank(contractBillcode)) {
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.updateContractBatch");
            }
            updateContract(map);
            // Only the presence of the key matters; even a false value adds an entry with
            // addressFlag true. All entries go out in one call after every contract row has been
            // updated.
            if (map.containsKey("addressFlag")) {
                sgGoodsNumDomainList.add(makeSgGoodsNumDomain(map));
            }
        }
        if (ListUtil.isNotEmpty(sgGoodsNumDomainList)) {
            Map<String, Object> sendMap = new HashMap<String, Object>();
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractBatch.sgGoodsNumDomainList", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomainList));
            sendMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
            getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", sendMap);
        }
        return "success";
    }

    private SgGoodsNumDomain makeSgGoodsNumDomain(Map<String, Object> map) {
        SgGoodsNumDomain sgGoodsNumDomain = new SgGoodsNumDomain();
        sgGoodsNumDomain.setContractBillcode((String) map.get("contractBillcode"));
        sgGoodsNumDomain.setTenantCode((String) map.get("tenantCode"));
        sgGoodsNumDomain.setAddressFlag(true);
        sgGoodsNumDomain.setGoodsReceiptPhone((String) map.get("goodsReceiptPhone"));
        sgGoodsNumDomain.setGoodsReceiptMem((String) map.get("goodsReceiptMem"));
        sgGoodsNumDomain.setGoodsReceiptArrdess((String) map.get("goodsReceiptArrdess"));
        return sgGoodsNumDomain;
    }

    private void updateContract(Map<String, Object> rmap) throws ApiException {
        // A null or empty map is skipped silently and does not count as a failed update.
        if(null == rmap || rmap.isEmpty()){
            return;
        }
        int i = 0;
        try {
            i = ocContractMapper.updateContract(rmap);
        }catch (Exception e){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.ex",e);
        }
        // An update that matches no row is treated as an error, so an unknown bill code aborts the
        // batch. Rows processed before it stay updated.
        if (i <= 0){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContract.null"+rmap);
        }
    }

    @Override
    public String sendUpdateBatchGoodsInfo(List<ContractGoodsBean> mapList) {
        Map<String, Object> parammap = new HashMap<>();
        for (ContractGoodsBean contractGoodsBean : mapList) {
            List<Map<String, Object>> mapList1 = contractGoodsBean.getMapList();
            // The result of updateBatchGoodsInfo is not checked, so an empty goods list still goes
            // on to the query below.
            updateBatchGoodsInfo(mapList1);
            parammap.put("contractBillcode", contractGoodsBean.getContractBillcode());
            parammap.put("tenantCode", contractGoodsBean.getTenantCode());
            parammap.put("dataStateNewStr", true);
            List<OcContractGoodsDomain> ocContractGoodsDomains = queryContractGoodsDomainListNew(parammap);
            // While the query still returns goods, the contract is not sent back; sendContractBack
            // runs only when none are left.
            if (ListUtil.isNotEmpty(ocContractGoodsDomains))
                continue;
            getOcContractEngineService().sendContractBack(contractGoodsBean.getContractBillcode(), contractGoodsBean.getTenantCode(), null);
        }
        return "success";
    }

    @Override
    public void updateContractInv(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        ocContractMapper.updateContractInv(map);
    }




    @Override
    public void queryContractByLike(Map<String, Object> param) throws ApiException {

    }

    @Override
    public String contractUpload(MultipartFile multipartFile, Map<String, Object> map) {
        return null;
    }

    @Override
    public QueryResult<OcContract> queryOcContractByContractNbillCode(String auctionCode, String tenantCode) throws ApiException {
        if (StringUtils.isEmpty(auctionCode)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.auctionCode is null");
        }
        List<OcContract> ocContractList = queryOcContractContractNbillCode(auctionCode,tenantCode);
        // An empty result throws, so callers never receive an empty list. The page tools report
        // the whole list as a single page.
        if (ListUtil.isEmpty(ocContractList)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.queryOcContractByContractNbillCode.ocContractList is null");
        }
        QueryResult<OcContract> queryResult =new QueryResult<OcContract>();
        PageTools pageTools =new PageTools();
        pageTools.setRecordCount(ocContractList.size());
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }
}
