package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.engine.ContractPollThread;
import com.talvibex.laser.service.contract.engine.ContractService;
import com.talvibex.laser.service.contract.enumc.ContractPropertyEnum;
import com.talvibex.laser.service.contract.enumc.PackageModeEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractCtrlService;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.domain.client.other.domain.SkuStockDomain;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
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

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private static ContractService contractService;
	private static Object lock = new Object();
	private static final SecureRandom PACKAGE_CODE_RANDOM = new SecureRandom();
	private OcContractCtrlService ocContractCtrlService;

    @Override
    public void loadContractMsg() throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("contractTypepro", "0");
        map.put("dataState", "0");
        // Only contracts whose end-of-payment time is at least one minute in the past are
        // selected, which gives a one-minute grace period.
        map.put("endPayDate", DateUtil.addMinutes(getSysDate(), -1));
        List<OcContract> list = this.queryContractModelPage(map);
        for (OcContract oc : list) {
            // The same map is reused for the goods query, so it must be cleared each time or the
            // contract filters would leak into it.
            map.clear();
            map.put("contractBillcode", oc.getContractBillcode());
            map.put("tenantCode", oc.getTenantCode());
            List<OcContractGoods> goodslist = queryContractGoodsModelPage(map);
            // A contract with no goods is skipped and stays in its current state.
            if (goodslist == null || goodslist.size() == 0) {
                continue;
            }
            List<OcContractGoodsDomain> goodsdomainlist = new ArrayList<>();
            for (OcContractGoods goods : goodslist) {
                OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                try {
                    BeanUtils.copyAllPropertysNotNull(goodsDomain, goods);
                } catch (Exception e) {
                    // A copy failure is only logged, so the domain object may still be added with
                    // only some fields filled.
                    logger.error("cancle", e.getMessage());
                }
                goodsdomainlist.add(goodsDomain);
            }
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("contractId", oc.getContractId());
            // The move to state -1 is conditioned on the old state being 0, matching the dataState
            // filter used in the query above.
            pmap.put("dataState", -1);
            pmap.put("oldDataState", 0);
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
            paramMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsdomainlist));
            paramMap.put("ctype", 3);
            paramMap.put("tenantCode", oc.getTenantCode());
            paramMap.put("contractBillcode", oc.getContractBillcode());
            // The update runs asynchronously, so this loop does not wait for it or see whether it
            // failed.
            inAsyncInvoke("oc.contract.updateContractStateByCode", paramMap);
        }
    }

    private void processExtContractPackage(OcContract ocContract) {
        // Only contracts whose property matches the VIRTUAL code get generated packages; every
        // other property leaves this as a no-op.
        if (ContractPropertyEnum.VIRTUAL.getCode().equals(ocContract.getContractProperty())) {
            this.virtualContractPackage(ocContract);
        }
    }

    /**
     * 生成虚拟货品的包裹
     */
    private void virtualContractPackage(OcContract ocContract) {
        if (ocContract == null) {
            return;
        }

        // The call to intValue() throws if goodsNum is null, and a fractional count is truncated,
        // so 2.7 gives 2 packages.
        Integer num = ocContract.getGoodsNum().intValue();
        if (num.intValue() <= 0) return;

        Map<String, String> vmap = new ConcurrentHashMap<>();
        // The date prefix is taken once, so every package in one call shares the same yyyyMMdd
        // part even if the loop crosses midnight.
        String prefix = DateUtil.getDateStr("yyyyMMdd");
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        // One package is created per unit of goodsNum, so 3 goods give 3 packages, each with its
        // own code and its own seven-day validity.
        for (int i = 0; i < num.intValue(); i++) {
            OcPackageDomain packageDomain = new OcPackageDomain();
            try {
                BeanUtils.copyAllPropertys(packageDomain, ocContract);
            } catch (Exception e) {
                logger.error("oc.CONTRACT.OcContractServiceImpl.virtualContractPakege", "属性复制失败");
                // A failed property copy aborts the whole batch before anything is saved, so a
                // contract never gets only part of its packages.
                throw new ApiException("oc.CONTRACT.OcContractServiceImpl.virtualContractPackage", "属性复制失败");
            }
            packageDomain.setPackageMode(PackageModeEnum.AUTO.getCode());
            String code = generateRandom(vmap, ocContract.getContractBillcode());
            String packageBillno = prefix + code;
            packageDomain.setPackageBillno(packageBillno);
            // 有效期为当前时间后7天
            Date vaildDate = DateUtil.getDateToString(DateUtil.getAfterDate(getSysDate(), 7, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            packageDomain.setGmtVaild(vaildDate);
            packageDomainList.add(packageDomain);
        }

        // All packages are saved together only after every code has been generated.
        savePackageList(packageDomainList, ocContract);
    }

    /**
     * 生成包裹随机码
     */
    private String generateRandom(Map<String, String> vmap, String tenantCode) {
        String code = "";
        do {
            // nextInt(99999999) yields 0..99999998, so the "%08d" code is always exactly eight
            // digits, zero-padded, e.g. 42 becomes "00000042".
            int rand = PACKAGE_CODE_RANDOM.nextInt(99999999);
            code = String.format("%08d", rand);
        } while (vmap.containsKey(code));

        // The stored lookup runs against the bare eight-digit code, while the caller saves the
        // package number with the date prefix in front, so this check and the saved value differ
        // in form.
        List<OcPackage> list = queryPackageModelPage(this.getQueryParamMap("tenantCode,packageBillno", new Object[]{tenantCode, code}));
        if (ListUtil.isEmpty(list)) {
            vmap.put(code, code);
            return code;
        } else {
            // On a stored clash the method calls itself again with the same vmap; each retry costs
            // another query, and recursion depth grows with the number of consecutive clashes.
            return generateRandom(vmap, tenantCode);
        }
    }

    /**
     * 更新扩展状态
     */
    @Override
    public void updateExtContractPackage(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException {
        OcContract ocContract = this.getContractModelByCode(this.getQueryParamMap("tenantCode,contractBillcode", new Object[]{tenantCode, contractBillcode}));
        if (ocContract == null) return;
        // Packages are generated before the state change and even when no state values are given,
        // so repeating the call creates another set of packages.
        this.processExtContractPackage(ocContract);
        if (dataState == null || oldDataState == null) return;
        else this.updateContractState(ocContract.getContractId(), dataState, oldDataState);
    }

    @Override
    public void saveContractSendGoods(Map<String, Object> map) {
        if (map == null || StringUtils.isBlank((String) map.get("contractBillcode"))) {
            return;
        }
        // State 8 is set after stock is moved, conditioned on the contract's state as read at the
        // start of this method.
        int dataState = 8;
        List<String> skuCodes = new ArrayList<>();//货品编码集合
        List<BigDecimal> goodsNums = new ArrayList<>();//货品数量集合
        List<BigDecimal> pricesetMakeprice = new ArrayList<>();//限价集合
        List<BigDecimal> pricesetBaseprice = new ArrayList<>();//厂价集合
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("contractBillcode", map.get("contractBillcode"));
        pmap.put("tenantCode", map.get("tenantCode"));
        // oc is used below without a null check, so an unknown bill code fails there only after
        // the packages have already been updated.
        OcContract oc = getContractModelByCode(pmap);//查询订单
        QueryResult<OcPackage> rs = queryPackagePage(pmap);//查询该订单包裹
        if(rs!=null&& rs.getList()!=null){
            for (OcPackage pack: rs.getList()) {
                // The four lists are filled in step so that index i refers to the same goods line
                // in each of them.
                for (OcContractGoods goods:pack.getContractGoodsList()) {
                    goodsNums.add(goods.getGoodsCamount());
                    skuCodes.add(goods.getGoodsCode());
                    pricesetMakeprice.add(goods.getPricesetMakeprice());
                    pricesetBaseprice.add(goods.getPricesetBaseprice());
                }
                // Every package of the contract is overwritten with the same mode, bill number and
                // name taken from the request.
                pack.setPackageMode((String)map.get("packageMode"));
                pack.setPackageBillno((String)map.get("packageBillno"));
                pack.setPackageName((String)map.get("packageName"));
                updatePackageModel(pack);
            }
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuCodes", skuCodes);
        paramMap.put("goodsNums", goodsNums);
        paramMap.put("storeGoodsBtype", "102");//库存类型
        paramMap.put("merberCode", oc.getMemberBcode());//会员代码
        paramMap.put("merberName", oc.getMemberBname());//会员名称
        paramMap.put("channelCodeOUT", "TS");//渠道代码
        paramMap.put("channelNameOUT","总仓");//渠道名称
        paramMap.put("channelCodeIN",oc.getChannelCode());//渠道代码
        paramMap.put("channelNameIN", oc.getChannelName());//渠道名称
        paramMap.put("merberBcode",oc.getMemberCode());
        paramMap.put("merberBname",oc.getMemberName());
        paramMap.put("pricesetMakeprice", pricesetMakeprice);//限价
        paramMap.put("pricesetBaseprice", pricesetBaseprice);//厂价
        paramMap.put("tenantCode",oc.getTenantCode());
        // pmap, which still holds the contract filters, is reused as the call envelope, with the
        // stock payload added under "map".
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
        internalInvoke("rs.resourceGoods.updateSkuStockRecord", pmap);//更新库存
        updateContractState(oc.getContractId(), dataState, oc.getDataState());
    }

    @Override
    public void updateContractStateToSuccess(String contractBillcode, String tenantCode) {
        if (!StringUtils.isEmpty(contractBillcode) && !StringUtils.isEmpty(tenantCode)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            OcContract contract = this.getContractModelByCode(map);
            if (contract != null) {
                // Moves the contract to state 3 only if its state has not changed since it was
                // read.
                this.updateStateContractModel(contract.getContractId(), 3, contract.getDataState(),null);
                return;
            }
            logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "订单不存在");
            return;
        }
        logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "参数为空");
    }
    //团购支付订单状态更新
    @Override
    public void updateContractStateForGroupbuy(String contractNbillcode, String tenantCode, String type) {
        if (StringUtils.isEmpty(contractNbillcode) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(type)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "参数为空");
        }

        // One group-buy number can match several contracts; all of them are handled as one batch.
        List<OcContract> contractList = this.queryContractModelPage(this.getQueryMapParam("contractNbillcode,tenantCode", new Object[]{contractNbillcode, tenantCode}));
        if (ListUtil.isEmpty(contractList)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
        }

        //查询商品信息
        List<OcContractGoods> contractGoodsList = this.queryContractGoodsModelPage(this.getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractList.get(0).getContractBillcode(), tenantCode}));
        if (ListUtil.isEmpty(contractGoodsList)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
        }

        if ("success".equals(type)) {
            //更新库存
            SkuStockDomain skuStockDomain = new SkuStockDomain();
            skuStockDomain.setTenantCode(tenantCode);
            skuStockDomain.setSkuCode(contractGoodsList.get(0).getGoodsCode());
            // The stock quantity is the number of contracts, e.g. 5 contracts make 5 units,
            // regardless of how many goods each contract holds.
            skuStockDomain.setGoodsNum(new BigDecimal(contractList.size()));
            skuStockDomain.setDataOpbillstate(contractGoodsList.get(0).getDataOpbillstate());
            skuStockDomain.setType("4");

            Map<String, Object> param = new HashMap<>();
            param.put("skuList", JsonUtil.buildNormalBinder().toJson(Arrays.asList(skuStockDomain)));
            internalInvoke("rs.sku.updateSkuStock", param);
        }

        // Types other than "success" and "fail" are accepted but change nothing.
        if ("fail".equals(type)) {
            for (OcContract ocContract : contractList) {
                // Each contract goes to state 9 only if its state still matches the one just read.
                this.updateStateContractModel(ocContract.getContractId(), 9, ocContract.getDataState(), null);
            }
        }
    }

    /**
     * 按租户配置的脚本计算返还金额
     */
    private BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
        // The script is looked up per tenant, using the key
        // "<tenantCode>-exchange-backAmountScript"; with no script configured the result is null.
        String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "exchange-backAmountScript");
        if (StringUtils.isBlank(script)) return null;
        Object amount = ScriptUtil.evel(script, paramMap);
        if (amount == null) {
            logger.error("OrderMngCon.calBackAmount.error", script);
            return null;
        }
        BigDecimal backAmount = null;
        try {
            // The script result is parsed from its text form; anything that is not a number is
            // logged and null is returned.
            backAmount = new BigDecimal(amount.toString());
        } catch (Exception e) {
            logger.error("OrderMngCon.calBackAmount.error", e);
        }
        return backAmount;
    }

    //包裹使用
    @Override
    public void updatePackageUse(OcPackageDomain ocPackageDomain) {
        if (ocPackageDomain == null) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageUse.ex", "订单不存在！");
        }
        this.updatePackage(ocPackageDomain);
        // The package goes from 0 to 1 only if it is still 0, so a package that was already used
        // is not used again.
        this.updatePackageState(ocPackageDomain.getPackageId(), 1, 0);
        // Runs after the package update so that the package just used no longer counts as
        // remaining.
        updateVcontractStateByPackage(ocPackageDomain.getContractBillcode(), ocPackageDomain.getTenantCode());
    }


    @Override
    public QueryResult<String> getBuyerMemberCodes(Map<String, Object> map) {
        //步骤1：判断参数
        if(CollectionUtils.isEmpty(map)){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.getBuyerMemberCodes","args is null");
        }

        //步骤2：调用方法，返回结果
        List<String> memberCodes = queryBuyerMemberCodesPage(map);

        QueryResult<String> queryResult = new QueryResult<String>();
        PageTools pageTools = new PageTools();
        // The count is run as a separate query, so it can differ from the page if data changes in
        // between.
        pageTools.setRecordCount(countBuyerMerber(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(memberCodes);

        return queryResult;
    }

    private void updateVcontractStateByPackage(String contractBillcode, String tenantCode) {
        // Only AUTO packages still in state 0 count as remaining; once none are left the contract
        // moves to state 7.
        List<OcPackage> packageList = this.queryPackageModelPage(this.getQueryMapParam("contractBillcode,packageMode,tenantCode,dataState", new Object[]{contractBillcode, "AUTO", tenantCode, 0}));
        if (ListUtil.isEmpty(packageList)) {//没有剩余的自动包裹时更新订单状态
            OcContract contract = this.getContractModelByCode(this.getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractBillcode, tenantCode}));
            // contract is not null-checked, so a missing contract throws here.
            this.updateContractState(contract.getContractId(), 7, contract.getDataState());
        }
    }

    @Override
    public String saveContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
        OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
        this.saveContractSettlModel(ocContractSettl);
        return ocContractSettl.getContractSettlBillcode();
    }
    private OcContractSettl createContractsettl(OcContractSettlDomain ocContractSettlDomain) {
        String msg = this.checkContractSettl(ocContractSettlDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettl.checkContractSettl", msg);
        }
        OcContractSettl ocContractSettl = this.makeContractSettl(ocContractSettlDomain, null);
        this.setContractSettlDefault(ocContractSettl);
        return ocContractSettl;
    }
    @Override
    public void updateContractSettlState(Integer  contractSettlId, Integer dataState, Integer oldDataState) throws ApiException{
    	this.updateStateContractSettlModel(contractSettlId, dataState, oldDataState);
    }
    

    @Override
    public void updateContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
        String msg = this.checkContractSettl(ocContractSettlDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.checkContractSettl", msg);
        }
        OcContractSettl oldOcContractSettl = this.getContractSettlModelById(ocContractSettlDomain.getContractSettlId());
        if (null == oldOcContractSettl) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.null", "数据为空");
        }
        OcContractSettl ocContractSettl = this.makeContractSettl(ocContractSettlDomain, oldOcContractSettl);
        this.setContractSettlUpdataDefault(ocContractSettl);
        this.updateContractSettlModel(ocContractSettl);
    }


    @Override
    public OcContractSettl getContractSettl(Integer contractSettlId) {
        return this.getContractSettlModelById(contractSettlId);
    }

    @Override
    public void deleteContractSettl(Integer contractSettlId) throws ApiException {
        this.deleteContractSettlModel(contractSettlId);
    }

    @Override
    public QueryResult<OcContractSettl> queryContractSettlPage(Map<String, Object> map) {
        List<OcContractSettl> ocContractSettlList = this.queryContractSettlModelPage(map);
        QueryResult<OcContractSettl> queryResult = new QueryResult<OcContractSettl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countContractSettl(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractSettlList);
        return queryResult;
    }
    @Override
    public OcContractSettl getContractSettlByCode(Map<String, Object> map){
    	return this.getContractSettlModelByCode(map);
    }
    @Override
    public void delContractSettlByCode(Map<String, Object> map) throws ApiException{
    	this.delContractSettlModelByCode(map);
    }
    

    public static ContractService getContractService() {
		ContractService service;
		// The engine is created lazily once under the lock, together with its 100 poll threads;
		// later calls return the same instance.
		synchronized (lock) {
			if (null == contractService) {
				contractService = new ContractService(
						(OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 100; i++)
					contractService.addPollPool(new ContractPollThread(contractService));
			}
			service = contractService;
		}
		return service;
	}

    @Override
    public void updateContractFlowState(OcContractCtrlCflowDomain ocContractCtrlCflowDomain) throws ApiException {
        if(null == ocContractCtrlCflowDomain){
            return;
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("tenantCode", ocContractCtrlCflowDomain.getTenantCode());
        map.put("contractCtrlSeqno", ocContractCtrlCflowDomain.getContractCtrlSeqno());
        OcContractCtrl ocContractCtrl = ocContractCtrlService.getContractCtrlByCode(map);
        if(null == ocContractCtrl){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractFlowState.null", "数据为空"+ocContractCtrlCflowDomain.getTenantCode() + " "+ocContractCtrlCflowDomain.getContractCtrlSeqno());
        }else{
        	Map<String,Object> rmap = new HashMap<String,Object>();
        	// Only fields that are set are passed on, so null values never overwrite stored data.
        	if(null!=ocContractCtrlCflowDomain.getContractPaygmoney()){
				rmap.put("contractPaygmoney", ocContractCtrlCflowDomain.getContractPaygmoney());
        	}
			if(null!=ocContractCtrlCflowDomain.getContractDepositdate()){
				rmap.put("contractDepositdate", ocContractCtrlCflowDomain.getContractDepositdate());
			}
			if(null!=ocContractCtrlCflowDomain.getContractValidate()){
				rmap.put("contractValidate", ocContractCtrlCflowDomain.getContractValidate());
			}
			if(null!=ocContractCtrlCflowDomain.getContractInvoicedate()){
				rmap.put("contractInvoicedate", ocContractCtrlCflowDomain.getContractInvoicedate());
			}
            logger.error("date"+JsonUtil.buildNormalBinder().toJson(ocContractCtrl.getContractBillcode())+":"+JsonUtil.buildNormalBinder().toJson(ocContractCtrlCflowDomain));
            // The contract state is updated before the control flow record, so a failure in the
            // second step leaves the contract already changed.
            updateStateContractModelByCode(ocContractCtrl.getTenantCode(), ocContractCtrl.getContractBillcode(), ocContractCtrlCflowDomain.getDataState(), ocContractCtrlCflowDomain.getOldDataState(),rmap);
            ocContractCtrlService.updateContractCtrlCflow(ocContractCtrlCflowDomain);
            // The new state is cached for 10 under a key formed by the bill code followed directly
            // by the tenant code, with no separator between them.
            DisUtil.set("ocContract-state-" + ocContractCtrl.getContractBillcode()+ocContractCtrl.getTenantCode(), String.valueOf(ocContractCtrlCflowDomain.getDataState()),10) ;
        }

    }
}
