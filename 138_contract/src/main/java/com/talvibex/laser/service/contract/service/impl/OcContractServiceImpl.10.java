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
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.CollectionUtils;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	@Override
	public String updateContractSubMoneyByContractBillcode(String contractBillcode, String modifyMoney, String remark, String tenantCode){
		if (StringUtils.isEmpty(modifyMoney)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "价格为空！");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = getContractModelByCode(map);
		if (contract == null){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSubMoneyByContractBillcode", "订单不存在！"+map);
		}
		// modifyMoney must parse as a BigDecimal, otherwise NumberFormatException is thrown. The
		// value is signed: contractMoney 100 and goodsPmoney 80 with modifyMoney 5 become 105 and
		// 75.
		BigDecimal updateMoney = new BigDecimal(modifyMoney);
		// 新支付价格 = 旧支付价格 + 信息费
		contract.setContractMoney(contract.getContractMoney().add(updateMoney));
		contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
		contract.setGmtModified(getSysDate());
		// 订单系统商品总金额 = 订单系统商品总金额- 信息费
		BigDecimal goodsPmoney = contract.getGoodsPmoney();
		// A missing goods total counts as zero, so the stored result can be negative.
		if (null == goodsPmoney) {
			goodsPmoney = BigDecimal.ZERO;
		}
		goodsPmoney = goodsPmoney.subtract(updateMoney);
		contract.setGoodsPmoney(goodsPmoney);
		contract.setMemo(remark);
		// Goods lines are spread using the contract inmoney, which this method never changes.
		updateContractMoneyPass(contract,  updateMoney);
		return "success";
	}

	private void updateContractMoneyPass(OcContract contract, BigDecimal updateMoney){
		if (contract == null) {
			return;
		}
		BigDecimal basePrice = BigDecimal.ZERO; // basePrice
		BigDecimal amount = null; // 返利
		List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[] { contract.getContractBillcode(), contract.getTenantCode() }));
		BigDecimal smoney = updateMoney;
		// The contract inmoney is the denominator of every share ratio. It is only divided by when
		// there are two or more goods lines.
		BigDecimal money = contract.getContractInmoney();
		BigDecimal nmoney = BigDecimal.ZERO;
		BigDecimal nsmoney = null;
		if (ListUtil.isNotEmpty(contractGoodsList)) {
			for (int i = 0; i < contractGoodsList.size(); i++) {
				OcContractGoods ocContractGoods = contractGoodsList.get(i);
				nmoney =ocContractGoods.getContractGoodsInmoney();
				// The last goods line gets whatever is left instead of a rounded share, so the
				// amounts added across all lines always add up to exactly updateMoney. For
				// example, with 10 to add and three lines at a 0.33 share each, the lines get
				// 3.30, 3.30 and 3.40.
				if (i == contractGoodsList.size() - 1) {
					nsmoney = smoney;
					smoney = BigDecimal.ZERO;
				} else {
					// 比例：商品总中金额 / 实际支付总金额
					// 各商品要加的钱：比例 * 要加的钱数
					nsmoney = nmoney.divide(money, 2, BigDecimal.ROUND_HALF_DOWN).multiply(updateMoney);
					// smoney holds the part of updateMoney not yet given to a line. Each share
					// comes from a ratio rounded to two places before it is multiplied.
					smoney = smoney.subtract(nsmoney);
				}
				ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney().add(nsmoney));
				// The unit price is recomputed from the new line total, rounded half-down to two
				// places. A goodsNum of zero makes this division throw ArithmeticException.
				ocContractGoods.setContractGoodsPrice(ocContractGoods.getContractGoodsMoney().divide(ocContractGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_DOWN));
				updateContractGoodsModel(ocContractGoods);
				if (ocContractGoods.getPricesetBaseprice() != null){
					basePrice = basePrice.add(ocContractGoods.getPricesetBaseprice());
				}
			}
		}
		// Cashback is recalculated only for contracts that already carry one. When no script
		// result comes back, amount stays null and null is sent as transferAmount.
		if (contract.getCashback() != null) {
			// 计算返利
			if (basePrice != BigDecimal.ZERO && basePrice.compareTo(contract.getContractMoney()) < 0) {
				amount = calBackAmount(getQueryMapParam("orderAmount,pricesetBaseprice", new Object[] { contract.getContractMoney(), basePrice }), contract.getTenantCode());
			}
			if (amount != null) {
				contract.setCashback(amount);
			}
		}
		// The contract is saved after all goods lines, and the trade service is then told the new
		// contract money.
		updateContractModel(contract);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("businessOrderno", contract.getContractBillcode());
		paramMap.put("ptradeSeqno", contract.getPtradeSeqno());
		paramMap.put("tenantCode", contract.getTenantCode());
		paramMap.put("money", contract.getContractMoney());
		paramMap.put("transferAmount", amount);
		internalInvoke("pte.ptrade.updatePtradeMoneyNew", paramMap);
	}


	@Override
	public void loadContractMsg() throws ApiException{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("contractTypepro", "0");
		map.put("dataState", "0");
		// The query cutoff is one minute before the current system time.
		map.put("endPayDate", DateUtil.addMinutes(getSysDate(),-1));
		List<OcContract> list = queryContractModelPage(map);
		for (OcContract oc : list) {
			// The map is reused for the per-contract goods query. Clearing it keeps the list
			// filters out of that query.
			map.clear();
			map.put("contractBillcode",oc.getContractBillcode());
			map.put("tenantCode", oc.getTenantCode());
			List<OcContractGoods> goodslist = queryContractGoodsModelPage(map);
			// Contracts without goods lines are skipped and keep their state.
			if (goodslist == null || goodslist.size() == 0) {
				continue;
			}
			List<OcContractGoodsDomain> goodsdomainlist = new ArrayList<>();
			for (OcContractGoods goods : goodslist) {
				OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
				try {
					// A failed copy is only logged, and the partly filled domain is still sent.
					BeanUtils.copyAllPropertysNotNull(goodsDomain, goods);
				} catch (Exception e) {
					logger.error("cancle", e.getMessage());
				}
				goodsdomainlist.add(goodsDomain);
			}
			Map<String, Object> pmap = new HashMap<String, Object>();
			pmap.put("contractId", oc.getContractId());
			// The state change from 0 to -1 is guarded by oldDataState. It runs asynchronously,
			// one call per contract.
			pmap.put("dataState", -1);
			pmap.put("oldDataState", 0);
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(pmap));
			paramMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsdomainlist));
			paramMap.put("ctype", 3);
			paramMap.put("tenantCode", oc.getTenantCode());
			paramMap.put("contractBillcode",oc.getContractBillcode());
			inAsyncInvoke("oc.contract.updateContractStateByCode",paramMap);
		}
	}

	/**
	 * 处理扩展的合同包信息
	 * 
	 * @param ocContract
	 */
	private void processExtContractPackage(OcContract ocContract){
		if (ContractPropertyEnum.VIRTUAL.getCode().equals(ocContract.getContractProperty())) {
			this.virtualContractPackage(ocContract);
		}
	}

	/**
	 * 虚拟合同特性处理
	 * 
	 * @param ocContract
	 */
	private void virtualContractPackage(OcContract ocContract){
		if (ocContract == null) {
			return;
		}
		// 生成虚拟合同包
		Integer num = ocContract.getGoodsNum().intValue();
		if (num.intValue() <= 0) {
			return;
		}
		// vmap holds the codes already handed out in this call, so packages of one contract cannot
		// repeat a code before they are saved.
		Map<String, String> vmap = new ConcurrentHashMap<>();
		String prefix = DateUtil.getDateStr("yyyyMMdd");
		List<OcPackageDomain> packageDomainList = new ArrayList<>();
		for (int i = 0; i < num.intValue(); i++) {
			OcPackageDomain packageDomain = new OcPackageDomain();
			try {
				BeanUtils.copyAllPropertys(packageDomain, ocContract);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.virtualContractPakege", "属性复制失败");
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.virtualContractPackage","属性复制失败");
			}
			packageDomain.setPackageMode(PackageModeEnum.AUTO.getCode());
			String code = generateRandom(vmap,ocContract.getContractBillcode());
			// The bill number is the 8-digit date prefix followed by the 8-digit random code, 16
			// characters in all.
			String packageBillno = prefix + code;
			packageDomain.setPackageBillno(packageBillno);
			Date vaildDate =DateUtil.getDateToString( DateUtil.getAfterDate(getSysDate(), 7, "yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
			packageDomain.setGmtVaild(vaildDate);
			packageDomainList.add(packageDomain);
		}
		savePackageList(packageDomainList, ocContract);
	}

	/**
	 * 生成唯一随机数
	 * 
	 * @param vmap
	 * @param tenantCode
	 * @return
	 */
	private String generateRandom(Map<String, String> vmap,String tenantCode){
		String code = "";
		do {
			Random r = new SecureRandom();
			// nextInt(99999999) returns 0 to 99999998, which is zero-padded to 8 digits, so 4217
			// becomes 00004217.
			int rand = r.nextInt(99999999);
			code = String.format("%08d", rand);
		} while (vmap.containsKey(code));

		// The code is also checked against saved packages. On a match the method calls itself
		// again with the same vmap.
		List<OcPackage> list = queryPackageModelPage(getQueryParamMap("tenantCode,packageBillno", new Object[] { tenantCode, code }));
		if (ListUtil.isEmpty(list)) {
			vmap.put(code, code);
			return code;
		} else {
			return generateRandom(vmap, tenantCode);
		}
	}



	@Override
	public void updateExtContractPackage(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) throws ApiException{
		OcContract ocContract = getContractModelByCode(getQueryParamMap("tenantCode,contractBillcode",new Object[] { tenantCode, contractBillcode }));
		if (ocContract == null) {
			return;
		}
		processExtContractPackage(ocContract);
		// Packages are processed even when no state change is requested.
		if(dataState==null || oldDataState==null) {
			return;
		}
		updateContractState(ocContract.getContractId(), dataState, oldDataState);
	}

	@Override
	public void saveContractSendGoods(Map<String, Object> map){
		if(map==null||StringUtils.isBlank((String)map.get("contractBillcode"))){
			return;
		}
		// Every contract handled here is moved to state 8, guarded by its current state.
		int dataState=8;

		List<String> skuCodes = new ArrayList<String>();
		List<BigDecimal> goodsNums = new ArrayList<BigDecimal>();
		List<BigDecimal> pricesetMakeprice = new ArrayList<BigDecimal>();
		List<BigDecimal> pricesetBaseprice = new ArrayList<BigDecimal>();

		Map<String, Object> pmap= new HashMap<String, Object>();
		pmap.put("contractBillcode", map.get("contractBillcode"));
		pmap.put("tenantCode", map.get("tenantCode"));
		OcContract oc=getContractModelByCode(pmap);

		//更改包信息  扣总库存
		QueryResult<OcPackage> rs = queryPackagePage(pmap);
		// The four lists stay index-aligned, with one entry per goods line across all packages,
		// because the stock service pairs them by position.
		if (rs != null && rs.getList() != null) {
			for(OcPackage pack:rs.getList()) {
				for(OcContractGoods goods:pack.getContractGoodsList()){
					goodsNums.add(goods.getGoodsCamount());
					skuCodes.add(goods.getGoodsCode());
					pricesetMakeprice.add(goods.getPricesetMakeprice());
					pricesetBaseprice.add(goods.getPricesetBaseprice());
				}
				// Every package of the contract gets the same mode, bill number and name from the
				// input map.
				pack.setPackageMode((String)map.get("packageMode"));
				pack.setPackageBillno((String)map.get("packageBillno"));
				pack.setPackageName((String)map.get("packageName"));
				updatePackageModel(pack);
			}
		}
		Map<String, Object> paramMap= new HashMap<String, Object>();
		paramMap.put("skuCodes", skuCodes);
		paramMap.put("goodsNums", goodsNums);
		paramMap.put("storeGoodsBtype", "102");
		paramMap.put("merberCode", oc.getMemberBcode());
		paramMap.put("merberName", oc.getMemberBname());
		paramMap.put("channelCodeOUT", "TS");	//调出渠道
		paramMap.put("channelNameOUT", "总仓");
		paramMap.put("channelCodeIN", oc.getChannelCode());		//流入渠道
		paramMap.put("channelNameIN", oc.getChannelName());
		paramMap.put("merberBcode", oc.getMemberCode());
		paramMap.put("merberBname", oc.getMemberName());
		paramMap.put("pricesetMakeprice", pricesetMakeprice);
		paramMap.put("pricesetBaseprice", pricesetBaseprice);
		paramMap.put("tenantCode", oc.getTenantCode());
		// The stock parameters are nested as JSON under "map". pmap still carries contractBillcode
		// and tenantCode next to it.
		pmap.put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
		internalInvoke("rs.resourceGoods.updateSkuStockRecord",pmap);
		updateContractState(oc.getContractId(), dataState, oc.getDataState());
	}

	@Override
	public void updateContractStateToSuccess(String contractBillcode, String tenantCode){
		if (StringUtils.isEmpty(contractBillcode) || StringUtils.isEmpty(tenantCode)){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "参数为空");
			return;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		OcContract contract = getContractModelByCode(map);
		if (contract == null){
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractStateToSuccess", "订单不存在");
			return;
		}
		// The contract moves to state 3 only if its state has not changed since it was read.
		updateStateContractModel(contract.getContractId(), 3, contract.getDataState());
	}

	@Override
	public void updateContractStateForGroupbuy(String contractNbillcode, String tenantCode, String type) {
		if (StringUtils.isEmpty(contractNbillcode) || StringUtils.isEmpty(tenantCode) || StringUtils.isEmpty(type)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "参数为空");
		}
		List<OcContract> contractList = queryContractModelPage(getQueryMapParam("contractNbillcode,tenantCode", new Object[]{contractNbillcode, tenantCode}));
		if (ListUtil.isEmpty(contractList)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
		}
		List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(getQueryMapParam("contractBillcode,tenantCode", new Object[]{contractList.get(0).getContractBillcode(), tenantCode}));
		if (ListUtil.isEmpty(contractGoodsList)){
			throw  new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractStateForGroupbuy.ex", "订单不存在！");
		}
		// Any type other than success or fail does nothing beyond the checks above.
		if ("success".equals(type)) {
			SkuStockDomain skuStockDomain = new SkuStockDomain();
			skuStockDomain.setTenantCode(tenantCode);
			skuStockDomain.setSkuCode(contractGoodsList.get(0).getGoodsCode());
			// Stock changes by the number of contracts sharing contractNbillcode, so 5 contracts
			// give 5. The SKU comes from the first goods line of the first contract.
			skuStockDomain.setGoodsNum(new BigDecimal(contractList.size()));
			skuStockDomain.setDataOpbillstate(contractGoodsList.get(0).getDataOpbillstate());
			skuStockDomain.setType("4");
			Map<String, Object> param = new HashMap<>();
			param.put("skuList", JsonUtil.buildNormalBinder().toJson(Arrays.asList(new SkuStockDomain[]{skuStockDomain})));
			internalInvoke("rs.sku.updateSkuStock", param);
		}
		if ("fail".equals(type)) {
			for (OcContract ocContract : contractList) {
				// Each contract in the group is set to 9 separately, each guarded by its own
				// current state.
				updateStateContractModel(ocContract.getContractId(), 9, ocContract.getDataState());
			}
		}
	}

	private BigDecimal calBackAmount(Map<String, Object> paramMap, String tenantCode) {
		// The cashback script is read per tenant from the distributed cache. A blank script leaves
		// the cashback unchanged.
		String script = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-exchange-backAmountScript");
		if (StringUtils.isBlank(script)) {
			return null;
		}
		Object amount = ScriptUtil.evel(script, paramMap);
		if (amount == null) {
			logger.error("OrderMngCon.calBackAmount.error", script);
			return null;
		}
		BigDecimal backAmount = null;
		try {
			// A script result that does not parse as a number is logged, and null is returned.
			backAmount = new BigDecimal(amount.toString());
		} catch (Exception e) {
			logger.error("OrderMngCon.calBackAmount.error", e);
		}
		return backAmount;
	}

	@Override
	public void updatePackageUse(OcPackageDomain ocPackageDomain) {
		if (ocPackageDomain == null) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageUse.ex", "订单不存在！");
		}
		updatePackage(ocPackageDomain);
		// The package moves from 0 to 1 before the remaining AUTO packages are counted, so the
		// package just used is not counted.
		updatePackageState(ocPackageDomain.getPackageId(), 1, 0);
		this.updateVcontractStateByPackage(ocPackageDomain.getContractBillcode(), ocPackageDomain.getTenantCode());
	}

	@Override
	public QueryResult<String> getBuyerMemberCodes(Map<String, Object> map){
		if (CollectionUtils.isEmpty(map)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.getBuyerMemberCodes", "args is null");
		}
		List<String> memberCodes = queryBuyerMemberCodesPage(map);
		QueryResult<String> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		// The total count comes from a separate query with the same map, so it ignores paging.
		pageTools.setRecordCount(countBuyerMerber(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(memberCodes);
		return queryResult;
	}

	private void updateVcontractStateByPackage(String contractBillcode,String tenantCode) {
		// The contract moves to state 7 only when no AUTO package in state 0 is left.
		List<OcPackage> packageList = queryPackageModelPage(getQueryMapParam("contractBillcode,packageMode,tenantCode,dataState",new Object[] { contractBillcode, "AUTO", tenantCode, 0 }));
		if (ListUtil.isEmpty(packageList)) {
			OcContract contract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode", new Object[] { contractBillcode, tenantCode }));
			updateContractState(contract.getContractId(), 7, contract.getDataState());
		}
	}

	@Override
	public String saveContractSettl(OcContractSettlDomain ocContractSettlDomain) throws ApiException {
		OcContractSettl ocContractSettl = createContractsettl(ocContractSettlDomain);
		saveContractSettlModel(ocContractSettl);
		return ocContractSettl.getContractSettlBillcode();
	}

	/**
	 * 合同结算清单领域模型实体转换处理
	 *
	 * @param ocContractSettlDomain
	 */
	private OcContractSettl createContractsettl(OcContractSettlDomain ocContractSettlDomain) {
		String msg = checkContractSettl(ocContractSettlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettl.checkContractSettl", msg);
		}
		// Passing null as the old record means a new settlement is built rather than a merge.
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
		String msg = checkContractSettl(ocContractSettlDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.checkContractSettl", msg);
		}
		OcContractSettl oldOcContractSettl = getContractSettlModelById(ocContractSettlDomain.getContractSettlId());
		if (null == oldOcContractSettl) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettl.null", "数据为空");
		}
		OcContractSettl ocContractSettl = makeContractSettl(ocContractSettlDomain, oldOcContractSettl);
		// Only the update defaults are applied here, so the existing record's creation fields are
		// kept.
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
		QueryResult<OcContractSettl> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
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

	// 懒加载合同服务并创建轮询线程
	public static ContractService getContractService() {
		// Creation and pool setup both happen under the lock, so the 200 poll threads are
		// registered only once, even with concurrent callers.
		synchronized (lock) {
			if (null == contractService) {
				contractService = new ContractService(
						(OcContractEngineService) SpringApplicationContextUtil.getBean("ocContractEngineService"));
				for (int i = 0; i < 200; i++) {
					contractService.addPollPool(new ContractPollThread(contractService));
				}
			}
			return contractService;
		}
	}

	private static Object editlock = new Object();
	OcContractEditService ocContractEditService;

}
