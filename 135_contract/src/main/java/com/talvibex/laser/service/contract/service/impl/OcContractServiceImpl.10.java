package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.SkuStockDomain;
import com.talvibex.laser.service.contract.engine.ContractPollThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.enumc.ContractPropertyEnum;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractEditService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.ScriptUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {




    /**
     * 按商品比例分摊修改金额，不修改 pack，
     * @param contract
     * @param updateMoney
     */
    private void updateContractMoneyPass(OcContract contract, BigDecimal updateMoney)
    {
        if (contract == null) {
            return;
        }
        BigDecimal basePrice = BigDecimal.ZERO;
        BigDecimal amount = null;
        List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contract.getContractBillcode(),contract.getTenantCode()}));
        // smoney starts at the full adjustment and each non-last line subtracts its share, so the
        // last line absorbs the rounding remainder and the shares always sum to updateMoney
        // exactly.
        BigDecimal smoney = updateMoney;
        BigDecimal money = contract.getContractInmoney();
        BigDecimal nmoney = BigDecimal.ZERO;
        BigDecimal nsmoney = null;
        if (ListUtil.isNotEmpty(contractGoodsList)) {
            for (int i = 0; i < contractGoodsList.size(); i++) {
                OcContractGoods ocContractGoods = contractGoodsList.get(i);
                nmoney = ocContractGoods.getContractGoodsInmoney();
                // Only the last goods line takes what is left, including any negative drift from
                // half-down rounding of earlier ratios.
                if (i == contractGoodsList.size() - 1) {
                    nsmoney = smoney;
                    smoney = BigDecimal.ZERO;
                } else {
                    // Each share is the line's ratio of contract in-money, rounded to two places
                    // before multiplying. Example: line 30 of 100, update 10 gives 0.30 × 10 =
                    // 3.00. A zero contract in-money makes divide throw ArithmeticException.
                    nsmoney = nmoney.divide(money, 2, BigDecimal.ROUND_HALF_DOWN).multiply(updateMoney);
                    smoney = smoney.subtract(nsmoney);
                }
                ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney().add(nsmoney));
                // Unit price is recomputed from the adjusted line money, so a goods line with zero
                // quantity makes this divide throw.
                ocContractGoods.setContractGoodsPrice(ocContractGoods.getContractGoodsMoney().divide(ocContractGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_DOWN));
                updateContractGoodsModel(ocContractGoods);
                if (ocContractGoods.getPricesetBaseprice() != null) {
                    basePrice = basePrice.add(ocContractGoods.getPricesetBaseprice());
                }
            }
        }
        // 退差价
        if (contract.getCashback() != null) {
            // This is a reference comparison, not a value test: a base price summed to a zero with
            // a different scale is still treated as non-zero. The rebate is only recomputed when
            // the summed base price is below the contract money.
            if (basePrice != BigDecimal.ZERO && basePrice.compareTo(contract.getContractMoney()) < 0) {
                amount = calBackAmount(getQueryMapParam("orderAmount,pricesetBaseprice",
                        new Object[]{contract.getContractMoney(), basePrice}), contract.getTenantCode());
            }

            // If the script is absent or fails, the existing cashback is kept, but transferAmount
            // below is still sent as null.
            if (amount != null) {
                contract.setCashback(amount);
            }
        }
        // 更新合同单金额
        updateContractModel(contract);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("businessOrderno",contract.getContractBillcode());
        paramMap.put("ptradeSeqno",contract.getPtradeSeqno());
        paramMap.put("tenantCode",contract.getTenantCode());
        paramMap.put("money",contract.getContractMoney());
        paramMap.put("transferAmount",amount);
        this.internalInvoke("pte.ptrade.updatePtradeMoneyNew", paramMap);

    }

    @Override
    public void loadContractMsg() throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("contractTypepro", "0");
        map.put("dataState", "0");
        // Selects contracts of property type 0 in state 0 whose pay deadline passed at least one
        // minute ago.
        map.put("endPayDate", DateUtil.addMinutes(getSysDate(),-1));
        List<OcContract> list= queryContractModelPage(map);
        for(OcContract oc:list){
            // The same query map is reused per contract; clearing it drops the sweep criteria so
            // only code and tenant filter the goods.
            map.clear();
            map.put("contractBillcode",oc.getContractBillcode());
            map.put("tenantCode",oc.getTenantCode());
            List<OcContractGoods> goodslist = queryContractGoodsModelPage(map);
            // Contracts without goods are skipped and stay in state 0, so they are picked up again
            // on every run.
            if(goodslist==null || goodslist.size()==0){
                continue;
            }
            List<OcContractGoodsDomain> goodsdomainlist = new ArrayList<>();
            for(OcContractGoods goods:goodslist){
                OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(goodsDomain,goods);
                }catch (Exception e)
                {
                    // A copy failure is only logged; the partly filled domain is still added to
                    // the list.
                    logger.error("cancle", e.getMessage());
                }
                goodsdomainlist.add(goodsDomain);
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("contractId",oc.getContractId());
            // Requests a move from state 0 to -1 with ctype 3; the call is asynchronous, so this
            // loop does not wait for or see its result.
            pmap.put("dataState",-1);
            pmap.put("oldDataState",0);
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            paramMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsdomainlist));
            paramMap.put("ctype",3);
            paramMap.put("tenantCode",oc.getTenantCode());
            paramMap.put("contractBillcode",oc.getContractBillcode());
            this.inAsyncInvoke("oc.contract.updateContractStateByCode", paramMap);
        }
    }

    /**
     * 处理扩展合同出库单，非虚拟合同不处理
     * @param ocContract
     */
    private void processExtContractPackage(OcContract ocContract){
        if(ContractPropertyEnum.VIRTUAL.getCode().equals(ocContract.getContractProperty())){
            virtualContractPackage(ocContract);
        }
    }

    /**
     * 虚拟合同按商品数量生成编号出库单
     * @param ocContract
     */
    private void virtualContractPackage(OcContract ocContract){
        if(ocContract == null){
            return;
        }
        // Throws NullPointerException when goods count is null; fractional counts are truncated by
        // intValue.
        Integer num = ocContract.getGoodsNum().intValue();
        if(num <= 0){
            return;
        }
        // Holds codes already handed out in this run, so two packages of the same contract never
        // get the same number even before either is saved.
        Map<String,String> vmap = new ConcurrentHashMap<>();
        // Package bill numbers are the current date plus an eight digit random code, e.g. 20240101
        // + 00412345.
        String prefix = DateUtil.getDateStr("yyyyMMdd");

        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        for(int i = 0; i< num; i++){
            OcPackageDomain packageDomain = new OcPackageDomain();
            try {
                BeanUtils.copyAllPropertys(packageDomain,ocContract);
            } catch (Exception e) {
               logger.error("oc.CONTRACT.OcContractServiceImpl.virtualContractPakege", "属性复制失败");
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.virtualContractPackage", "属性复制失败");
            }
            packageDomain.setPackageMode(PackageModeEnum.AUTO.getCode());
            // The contract bill code is passed in the parameter that generateRandom uses as its
            // tenant filter.
            String code = generateRandom(vmap,ocContract.getContractBillcode());
            String packageBillno = prefix+code;
            packageDomain.setPackageBillno(packageBillno);
            // Each package is valid for seven days from the current system time.
            Date vaildDate = DateUtil.getDateToString(DateUtil.getAfterDate(getSysDate(),7,"yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            packageDomain.setGmtVaild(vaildDate);
            packageDomainList.add(packageDomain);
        }
        this.savePackageList(packageDomainList,ocContract);
    }

    /**
     * Draws until the code is new to vmap and has no stored package under it; each stored clash
     * recurses, so depth grows with the number of clashes.
     */
    private String generateRandom(Map<String,String> vmap,String tenantCode){
        String code = "";
        do {
            SecureRandom r = new SecureRandom();
            // nextInt(99999999) yields 0 to 99999998, padded to eight digits by the format below.
            int rand = r.nextInt(99999999);
            code = String.format("%08d", rand);
        }while (vmap.containsKey(code));
        // The lookup uses the bare code, while saved bill numbers carry the date prefix.
        List<OcPackage> list = queryPackageModelPage(getQueryParamMap("tenantCode,packageBillno",new Object[]{tenantCode,code}));
        if(ListUtil.isEmpty(list)){
            vmap.put(code,code);
            return code;
        }

        return generateRandom(vmap,tenantCode);

    }

    @Override
    public void updateExtContractPackage(String tenantCode,String contractBillcode,Integer dataState, Integer oldDataState) throws ApiException {
        OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",new Object[]{tenantCode,contractBillcode}));
        if(ocContract == null){
            return;
        }
        processExtContractPackage(ocContract);
        // Packages are generated even when no state change is requested; state is only updated
        // when both states are given.
        if(dataState == null || oldDataState == null){
            return ;
        }
        updateContractState(ocContract.getContractId(),dataState,oldDataState);
    }

    //资源出库,修改sku数量
    @Override
    public void saveContractSendGoods(Map<String, Object> map) {
        if (map == null || StringUtils.isBlank((String)map.get("contractBillcode"))) {
            return;
        }
        // Contract state 8 is set after the stock record is sent.
        int dataState = 8;
        List<String> skuCodes = new ArrayList<>();
        List<BigDecimal> goodsNums = new ArrayList<>();
        List<BigDecimal> pricesetMakeprice = new ArrayList<>();
        List<BigDecimal> pricesetBaseprice = new ArrayList<>();
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("contractBillcode",map.get("contractBillcode"));
        pmap.put("tenantCode",map.get("tenantCode"));
        OcContract oc = getContractModelByCode(pmap);
        QueryResult<OcPackage> rs = queryPackagePage(pmap);
        if (rs != null && rs.getList() != null) {
            for (OcPackage pack : rs.getList()) {
                // The four lists are filled in step, so index i in each refers to the same goods
                // line.
                for (OcContractGoods goods : pack.getContractGoodsList()) {
                    goodsNums.add(goods.getGoodsCamount());
                    skuCodes.add(goods.getGoodsCode());
                    pricesetMakeprice.add(goods.getPricesetMakeprice());
                    pricesetBaseprice.add(goods.getPricesetBaseprice());
                }
                // Every package of the contract gets the same mode, bill number and name from the
                // request.
                pack.setPackageMode((String)map.get("packageMode"));
                pack.setPackageBillno((String)map.get("packageBillno"));
                pack.setPackageName((String)map.get("packageName"));
                updatePackageModel(pack);
            }
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuCodes", skuCodes);
        paramMap.put("goodsNums", goodsNums);
        paramMap.put("storeGoodsBtype", "102");

        // Buyer and seller member fields are crossed on purpose in the keys: memberBcode goes to
        // merberCode and memberCode to merberBcode.
        paramMap.put("merberCode", oc.getMemberBcode());
        paramMap.put("merberName", oc.getMemberBname());
        paramMap.put("channelCodeOUT", "TS");
        paramMap.put("channelNameOUT", "总仓");
        paramMap.put("channelCodeIN", oc.getChannelCode());
        paramMap.put("channelNameIN", oc.getChannelName());

        paramMap.put("merberBcode", oc.getMemberCode());
        paramMap.put("merberBname", oc.getMemberName());
        paramMap.put("pricesetMakeprice",pricesetMakeprice);
        paramMap.put("pricesetBaseprice",pricesetBaseprice);
        paramMap.put("tenantCode",oc.getTenantCode());
        // The stock payload is sent as JSON under key map, together with the code and tenant
        // already in pmap.
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        this.internalInvoke("rs.resourceGoods.updateSkuStockRecord", (Map<String, Object>)pmap);
        // The old state read at load time is passed as the expected state, so a concurrent change
        // makes this update fail or skip.
        updateContractState(oc.getContractId(), Integer.valueOf(dataState), oc.getDataState());
    }
    //修改合同状态为完成
    @Override
    public void updateContractStateToSuccess(String contractBillcode, String tenantCode) {
        if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(tenantCode)) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "参数为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContract contract = getContractModelByCode(map);
        if (contract == null) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "订单不存在");
            return;
        }
        // Marks the contract as state 3, guarded by the state read just above.
        updateStateContractModel(contract.getContractId(), 3, contract.getDataState());
    }

    @Override
    public void updateContractStateForGroupbuy(String contractNbillcode, String tenantCode, String type) {
        if(StringUtils.isEmpty(contractNbillcode) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(type)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex","参数为空");
        }
        List<OcContract> contractList = queryContractModelPage(getQueryMapParam("contractNbillcode,tenantCode",new Object[]{contractNbillcode,tenantCode}));
        if(ListUtil.isEmpty(contractList)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex","订单不存在！");
        }
        // Goods are read from the first contract only; all contracts under the group code are
        // assumed to share the same SKU.
        List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractList.get(0).getContractBillcode(),tenantCode}));
        if(ListUtil.isEmpty(contractGoodsList)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex","订单不存在！");
        }
        if("success".equals(type)){
            SkuStockDomain skuStockDomain = new SkuStockDomain();
            skuStockDomain.setTenantCode(tenantCode);
            skuStockDomain.setSkuCode(contractGoodsList.get(0).getGoodsCode());
            // Stock is adjusted by the number of contracts in the group, one unit each, with type
            // 4.
            skuStockDomain.setGoodsNum(new BigDecimal(contractList.size()));
            skuStockDomain.setDataOpbillstate(contractGoodsList.get(0).getDataOpbillstate());
            skuStockDomain.setType("4");
            Map<String,Object> param = new HashMap<>();
            param.put("skuList",JsonUtil.buildNormalBinder().toJson(Arrays.asList(skuStockDomain)));
            this.internalInvoke("rs.sku.updateSkuStock",param);
        }
        // A type other than success or fail does nothing.
        if("fail".equals(type)){
            //更新订单的状态
            for (OcContract ocContract:contractList) {
                // Each contract in a failed group moves to state 9 from its current state.
                updateStateContractModel(ocContract.getContractId(),9,ocContract.getDataState());
            }
        }
    }

    /**
     * 计算退还金额
     * @param paramMap
     * @param tenantCode
     * @return
     */
    private BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
        // The rebate script is looked up per tenant; without one no rebate is computed.
        String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-exchange-backAmountScript");
        if (StringUtils.isBlank(script)) {
            return null;
        }
        Object amount = ScriptUtil.evel(script, paramMap);
        if (null == amount) {
            logger.error("OrderMngCon.calBackAmount.error", script);
            return null;
        }
        BigDecimal backAmount = null;
        try {
            // Script results that are not numeric are logged and give null.
            backAmount = new BigDecimal(amount.toString());
        } catch (Exception e) {
            logger.error("OrderMngCon.calBackAmount.error", e);
        }
        return backAmount;
    }


    @Override
    public void updatePackageUse(OcPackageDomain ocPackageDomain) {
         if(ocPackageDomain == null){
             throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageUse.ex","订单不存在！");
         }
        updatePackage(ocPackageDomain);
        // Moves the package from state 0 to 1 before checking whether the contract is fully
        // delivered.
        updatePackageState(ocPackageDomain.getPackageId(),1,0);
        //更新状态
        updateVcontractStateByPackage(ocPackageDomain.getContractBillcode(),ocPackageDomain.getTenantCode());
    }

    @Override
    public QueryResult<String> getBuyerMemberCodes(Map<String, Object> map) {
        if (CollectionUtils.isEmpty(map)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.getBuyerMemberCodes", "args is null");
        }
        List<String> memberCodes = queryBuyerMemberCodesPage(map);
        QueryResult<String> queryResult = new QueryResult<String>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countBuyerMerber(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(memberCodes);
        return queryResult;
    }


    //修改到货订单状态
    private void updateVcontractStateByPackage(String contractBillcode, String tenantCode){
        // The contract becomes state 7 only when no AUTO package of it remains in state 0.
        List<OcPackage> packageList = queryPackageModelPage(getQueryMapParam("contractBillcode,packageMode,tenantCode,dataState",
                new Object[]{contractBillcode,"AUTO",tenantCode,0}));
        if(ListUtil.isEmpty(packageList)){
            OcContract contract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode}));
            // Throws NullPointerException if the contract row is missing.
            updateContractState(contract.getContractId(),7,contract.getDataState());
        }
    }

    @Override
    public String saveContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
        
        OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
        saveContractSettlModel(ocContractSettl);
        return ocContractSettl.getContractSettlBillcode();
    }

    private OcContractSettl createContractsettl(OcContractSettlDomain ocContractSettlDomain) {
        String msg = checkContractSettl(ocContractSettlDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettl.checkContractSettl", msg);
        }
        // Passing null builds a new settlement record; the update path passes the stored one
        // instead.
        OcContractSettl ocContractSettl = makeContractSettl(ocContractSettlDomain, null);
        setContractSettlDefault(ocContractSettl);
        return ocContractSettl;
    }

    @Override
    public void updateContractSettlState(Integer contractSettlId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContractSettlModel(contractSettlId, dataState, oldDataState);
    }

    
    @Override
    public void updateContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {

        String msg=checkContractSettl(ocContractSettlDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.checkContractSettl", msg);
         }

        // Validation runs before the existence check, so invalid input fails first even for an
        // unknown id.
        OcContractSettl oldOcContractSettl=this.getContractSettlModelById(ocContractSettlDomain.getContractSettlId());
        if(null==oldOcContractSettl){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.null", "数据为空");

        }

        OcContractSettl ocContractSettl = makeContractSettl(ocContractSettlDomain, oldOcContractSettl);
        setContractSettlUpdataDefault(ocContractSettl);
        updateContractSettlModel(ocContractSettl);
    }

    @Override
    public OcContractSettl getContractSettl(Integer contractSettlId) {
        return getContractSettlModelById(contractSettlId);
    }
    @Override
    public void deleteContractSettl(Integer contractSettlId) throws ApiException {
        deleteContractSettlModel(contractSettlId);
    }
    @Override
    public QueryResult<OcContractSettl> queryContractSettlPage(Map<String, Object> map) {
        List<OcContractSettl> ocContractSettlList = queryContractSettlModelPage(map);
        QueryResult<OcContractSettl> queryResult = new QueryResult<OcContractSettl>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countContractSettl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractSettlList);
        return queryResult;
    }

    @Override
    public OcContractSettl getContractSettlByCode(Map<String, Object> map) {
        return getContractSettlModelByCode(map);
    }

    @Override
    public void delContractSettlByCode(Map<String, Object> map) throws ApiException {

        delContractSettlModelByCode(map);
    }
    private static ContractService contractService;
    private static Object lock = new Object();

    public static ContractService getContractService() {
        // Lazy creation under a shared lock makes sure only one service and one set of poll
        // threads exist per class loader.
        synchronized (lock) {
            if (null == contractService) {
                // 创建合同服务并添加200个轮询线程
                contractService = new ContractService((OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));

                // Two hundred poll threads are registered once, on first use.
                for (int i = 0; i < 200; i++) {
                    contractService.addPollPool(new ContractPollThread(contractService));
                }
            }
            return contractService;
        }
    }
    
    OcContractEditService ocContractEditService;
    private static Object editlock = new Object();

}
