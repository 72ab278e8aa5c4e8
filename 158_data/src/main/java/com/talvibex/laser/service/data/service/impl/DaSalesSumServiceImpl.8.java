package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.common.FchannelTypeFactory;
import com.talvibex.laser.service.data.domain.DaCashSumListDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumDomain;
import com.talvibex.laser.service.data.domain.DisChannelDomain;
import com.talvibex.laser.service.data.domain.GoodsBean;
import com.talvibex.laser.service.data.domain.OcContractDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.data.domain.OcRefundReDomain;
import com.talvibex.laser.service.data.domain.RsResourceGoods;
import com.talvibex.laser.service.data.domain.RsSkuDomain;
import com.talvibex.laser.service.data.service.DaCashSumListService;
import com.talvibex.laser.service.data.service.DaSalesSumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DaSalesSumServiceImpl extends BaseServiceImpl implements DaSalesSumService {

	private DaCashSumListService daCashSumListService;

	/**
	 * For every tax rate among the refund lines, this adds one virtual goods line that carries the
	 * summed packing and freight fees. The caller's map is modified in place, and an empty map is
	 * rejected.
	 */
	private void handleRefundSalesOrderSpecialList(Map<String, List<OcRefundGoodsDomain>> ocRefundGoodsDomainMap) {
		logger.info("da.DaSalesSumServiceImpl.handleRefundSalesOrderSpecialList.param",JsonUtil.buildNormalBinder().toJson(ocRefundGoodsDomainMap));
		if (MapUtil.isEmpty(ocRefundGoodsDomainMap)) {
			throw new ApiException("handleRefundSalesOrderSpecialList params is null");
		}
		// Refund lines from every entry of the map are regrouped by tax rate, because each rate
		// maps to its own virtual SKU. The BigDecimal key uses equals, so 0.13 and 0.130 form
		// separate groups. The lookup in handleRefundVirtualGoods uses compareTo, so it treats
		// those two as the same rate.
		Map<BigDecimal, List<OcRefundGoodsDomain>> invSameListMap = new HashMap<>();
		Set<Map.Entry<String,  List<OcRefundGoodsDomain>>> mapEntries = ocRefundGoodsDomainMap.entrySet();
		for (Map.Entry<String,  List<OcRefundGoodsDomain>> mapEntry:mapEntries){
			 List<OcRefundGoodsDomain> ocRefundGoodsDomainList = mapEntry.getValue();
			for (OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundGoodsDomainList) {
				if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getInvRate())){
				  throw  new ApiException(ocRefundGoodsDomain.getSkuNo()+":税率信息为空");
				}
				List<OcRefundGoodsDomain> ocRefundGoodsDomains = (null == invSameListMap.get(ocRefundGoodsDomain.getInvRate()) ? new ArrayList<>() : invSameListMap.get(ocRefundGoodsDomain.getInvRate()));
				ocRefundGoodsDomains.add(ocRefundGoodsDomain);
				invSameListMap.put(ocRefundGoodsDomain.getInvRate(), ocRefundGoodsDomains);
			}
		}
		try{
					if (MapUtil.isNotEmpty(invSameListMap)) {
						Set<Map.Entry<BigDecimal, List<OcRefundGoodsDomain>>> entries = invSameListMap.entrySet();
						for (Map.Entry<BigDecimal, List<OcRefundGoodsDomain>> entry : entries) {
							List<OcRefundGoodsDomain> ocRefundGoodsDomainFinnalList = new ArrayList<>();
							BigDecimal key = entry.getKey();
							List<OcRefundGoodsDomain> value = entry.getValue();
							// 合并当前 子单 特价商品 的，运费和包邮费  金额
							BigDecimal fpFee = BigDecimal.ZERO;
							for (OcRefundGoodsDomain ocRefundGoodsDomain :value){
								// Throws if a line has no packing fee or no freight fee, and that
								// error is rethrown as the generic exception below.
								fpFee=fpFee.add(ocRefundGoodsDomain.getPackingFee().add(ocRefundGoodsDomain.getFreightFee()));
							}
							// A rate group whose packing and freight fees add up to exactly zero
							// gets no virtual line. compareTo is used so that 0 and 0.00 count as
							// equal.
							if (BigDecimal.ZERO.compareTo(fpFee)==0) continue;
							OcRefundGoodsDomain listData = value.get(0);
							//虚拟商品领域对象
							OcRefundGoodsDomain virtualGoods = new OcRefundGoodsDomain();
							virtualGoods.setInvRate(key);
							//给 虚拟商品赋值 仓库编码
							virtualGoods.setWarehouseCode(listData.getWarehouseCode());
							//处理虚拟商品信息，根据税率塞入不同SKU编码
							handleRefundVirtualGoods(virtualGoods);
							RsResourceGoods rsResourceGoods = new RsResourceGoods();
							rsResourceGoods.setGoodsProperty2("20");//商品种类  20-虚拟商品
							rsResourceGoods.setGoodsProperty5(virtualGoods.getSkuNo());
							RsSkuDomain rsSkuDomain = new RsSkuDomain();
							GoodsBean goodsBean = new GoodsBean(rsResourceGoods,rsSkuDomain);
							virtualGoods.setGoodsBean(goodsBean);
							// The tax amount is derived from the fee total minus tax at this
							// group's rate.
							BigDecimal haxExcludedFee = handleHaxExcludedFee(fpFee,key);
							BigDecimal taxAmount =  handleTaxAmount(haxExcludedFee,key);
							virtualGoods.setTaxAmount(taxAmount);
							ocRefundGoodsDomainFinnalList.add(virtualGoods);
							// Each rate group puts its virtual line under its own key,
							// "skuName-warehouseCode", so the caller's map gains one entry per
							// non-zero rate group. skuName is never set in this method, so the key
							// holds whatever the new domain object returns for it.
							ocRefundGoodsDomainMap.put(virtualGoods.getSkuName() +"-"+ virtualGoods.getWarehouseCode(), ocRefundGoodsDomainFinnalList);
						}
					}
				 }catch (Exception e){
					// Every failure in this block, including a rate with no virtual SKU, ends up
					// as the same generic ApiException. The cause is only in the log.
					logger.error("da.DaSalesSumServiceImpl.handleRefundSalesOrderSpecialList  Exception",e.toString(),e);
					throw new ApiException("handleRefundSalesOrderSpecialList  Exception");
				}

	}
	/**
	 * Sets the virtual SKU number for the rate already on virtualGoods and marks the line as
	 * virtual. It throws when no configured SKU matches that rate, so a new rate needs an entry in
	 * SpecialInvInvrateData first.
	 */
	private void handleRefundVirtualGoods(OcRefundGoodsDomain virtualGoods) {
		if (null == virtualGoods) {
			logger.error("da.DaSalesSumServiceImpl.handleRefundVirtualGoods", "params is null");
			throw new ApiException("handleRefundVirtualGoods params is null");
		}

		Map<BigDecimal,String> specialInvMap = SpecialInvInvrateData();
		String skuNo="";
		Set<Map.Entry<BigDecimal,String>> entries = specialInvMap.entrySet();
		for (Map.Entry<BigDecimal,String> entry:entries){
			BigDecimal key = entry.getKey();
			// Compares by value so that a rate such as 0.13 still matches a configured 0.130.
			if (key.compareTo(virtualGoods.getInvRate())==0){
				skuNo = entry.getValue();
				break;
			}
		}
		if (StringUtils.isBlank(skuNo)){
			logger.error("da.DaSalesSumServiceImpl.handleVirtualGoods", "根据税率找不到对应的虚拟商品："+ virtualGoods.getInvRate());
			throw new ApiException("handleVirtualGoods 根据税率找不到对应的虚拟商品："+ virtualGoods.getInvRate());
		}
			virtualGoods.setSkuNo(skuNo);//商品编码
		    virtualGoods.setVirtualGoods(1);
	}
	/**
	 * Keeps only refunds whose contract money, contract DataBmoney, refund money and goods list
	 * are all present. A refund is also dropped if any of its goods lacks a SKU name, a price or a
	 * refund amount. The result may be empty, but it is never null.
	 */
	private List<OcRefundReDomain> checkRefundContractList( List<OcRefundReDomain> queryOcRefundReDomains){
		List<OcRefundReDomain> ocRefundReDomains = new ArrayList<>();
		if (ListUtil.isNotEmpty(queryOcRefundReDomains)){
			for (OcRefundReDomain queryOcRefundReDomain:queryOcRefundReDomains){
				OcContractDomain ocContractDomain = queryOcRefundReDomain.getOcContractDomain();
				// Throws if a refund has no OcContractDomain, because that object is read before
				// any of the other checks.
				if (EmptyUtil.isEmpty(queryOcRefundReDomain.getContractMoney())||
						EmptyUtil.isEmpty(ocContractDomain.getDataBmoney()) ||
						EmptyUtil.isEmpty(queryOcRefundReDomain.getRefundMoney())||
						ListUtil.isEmpty(queryOcRefundReDomain.getRefundGoodsList())) continue;
				List<OcRefundGoodsDomain> refundGoodsList = queryOcRefundReDomain.getRefundGoodsList();
				Boolean flag =  false;
				for (OcRefundGoodsDomain ocRefundGoodsDomain:refundGoodsList){
					if (EmptyUtil.isEmpty(ocRefundGoodsDomain.getSkuName())||
							EmptyUtil.isEmpty(ocRefundGoodsDomain.getPricesetNprice()) ||
							EmptyUtil.isEmpty(ocRefundGoodsDomain.getRefundGoodsAmt())){
						flag = true;
						break;
					}
				}
				if (flag) continue;
				ocRefundReDomains.add(queryOcRefundReDomain);
			}
		}

		return ocRefundReDomains;
	}
	


	@Override
	public void createSalesCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate)
			throws ApiException {
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----开始处理-------");
		Date currentDate = new Date();
		//昨日日期
		String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
		
		// When bill codes are given, blank dates stay blank, so the query filters by bill code
		// alone. Otherwise the window defaults to the whole of yesterday, from 00:00:00 to
		// 23:59:59.
		if(StringUtils.isBlank(billCodeStr)){
			
			if (StringUtils.isBlank(startDate)){
				startDate = date+" 00:00:00";
			}

			if (StringUtils.isBlank(endDate)){
				endDate = date+" 23:59:59";
			}
		}

		// Unlike the refund report, this one still runs when all three filters are blank, using
		// the default of yesterday.
		List<OcContractReDomain> ocContractReDomains = queryOcContracts(tenantCode,startDate,endDate,3,"3,4,5",billCodeStr);
		if (ListUtil.isEmpty(ocContractReDomains)){
			logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
			throw new ApiException("查询收银汇总数据为空");
		}
		//按照 电商商城 进行拆分单据
		Map<String, List<OcContractReDomain>> ocContractReDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(ocContractReDomains)) {
			for (OcContractReDomain domain :ocContractReDomains) {
				//拆分 销售单
				List<OcContractReDomain> ocContractReDomainList = (null ==  ocContractReDomainMap.get(domain.getMemberCcode())? new ArrayList<>() : ocContractReDomainMap.get(domain.getMemberCcode()));
				ocContractReDomainList.add(domain);
				ocContractReDomainMap.put(domain.getMemberCcode(),ocContractReDomainList);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
		if (MapUtil.isNotEmpty(ocContractReDomainMap)){
			for (String key:ocContractReDomainMap.keySet()) {
				List<OcContractReDomain> ocContractReDomainList = ocContractReDomainMap.get(key);

				 //销售收款汇总类型
				
				DaSalesSumDomain salesSum = new DaSalesSumDomain();
				salesSum.setTenantCode(tenantCode);
				salesSum.setDataType(3);
				// The header takes its store code and name from the channel lookup, not from the
				// grouping key.
				DisChannelDomain disChannelDomain = queryStoreInfo(key,tenantCode);
				salesSum.setMemberCode(disChannelDomain.getChannelCode());//门店编码

				salesSum.setMemberName(disChannelDomain.getChannelName());//门店名称
				// The transaction date is always yesterday, even when a custom date range or bill
				// codes were passed in.
				salesSum.setTransactionDate(date);
				salesSum.setBelegwaers("CNY");
				salesSum.setTransactionType("SA");
				// This is only reached on the bill-code path with blank dates. It stamps the
				// current time, and because startDate and endDate are method variables, the value
				// carries over to every later store.
				if (StringUtils.isBlank(startDate)){
					startDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				if (StringUtils.isBlank(endDate)){
					endDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				salesSum.setTransactionStartDate(startDate);
				salesSum.setTransactionEndDate(endDate);
				salesSum.setSalesSumCode(getNo(null,"DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
				savesalesSum(salesSum);
				List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();

				//按照支付方式进行拆分订单
				Map<String, List<OcContractReDomain>> payMap = new HashMap<>();

				if (ListUtil.isNotEmpty(ocContractReDomainList)){

					for (OcContractReDomain ocContractReDomain:ocContractReDomainList) {
						// Contracts without a payment account name are left out of the detail
						// lines, although the store header is still saved.
						if (StringUtils.isNotBlank(ocContractReDomain.getFaccountName())){
						 List<OcContractReDomain> contractReDomains = (null == payMap.get(ocContractReDomain.getFaccountName()) ? new ArrayList<>() : payMap.get(ocContractReDomain.getFaccountName()));
						contractReDomains.add(ocContractReDomain);
						payMap.put(ocContractReDomain.getFaccountName(),contractReDomains);
						}
					}
				}
				logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.收银汇总单据详情===", key + ">>" +JsonUtil.buildNormalBinder().toJson(ocContractReDomainMap));
				if (MapUtil.isNotEmpty(payMap)){
					for (String orderKey : payMap.keySet()){
						logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport.orderKey=====",orderKey);
						DaCashSumListDomain cashSumListDomain = new DaCashSumListDomain();
						cashSumListDomain.setTenantCode(tenantCode);
						cashSumListDomain.setSalesSumCode(salesSum.getSalesSumCode());
						cashSumListDomain.setAmountSign("+");
						cashSumListDomain.setTransactionCurrency("CNY");
						List<OcContractReDomain> moneyList = payMap.get(orderKey);
						BigDecimal contractMoney = BigDecimal.ZERO;//合同总金额
						BigDecimal  amount = BigDecimal.ZERO;//支付金额
						if (ListUtil.isNotEmpty(moneyList)){
							for (OcContractReDomain oc:moneyList){
								// Throws if a contract has a null DataBmoney or ContractMoney.
								amount =amount.add( oc.getDataBmoney());
								contractMoney=contractMoney.add(oc.getContractMoney());
							}
						}
						// Paid money that differs from contract money is booked under Z100.
						// Otherwise the payment channel decides the transaction code. For example,
						// paid 90 against a contract of 100 gives Z100.
						if(amount.compareTo(contractMoney)!=0){
							cashSumListDomain.setTransactionCode("Z100");
						}else {
							cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));
						}
						
						
						cashSumListDomain.setTransactionAmount(amount);
						daCashSumListDomains.add(cashSumListDomain);
					}
				}
				// The batch may be empty when no contract in the store has an account name.
				daCashSumListService.savecashSumListBatch(daCashSumListDomains);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createSalesCashSumReport", "----处理结束-------");
		// Runs only after every store is saved. Any exception thrown earlier leaves the headers
		// already saved without this send.
		sendData(tenantCode,3);
	}

	@Override
	public void createRefundCashSumReport(String tenantCode,String billCodeStr,String startDate,String endDate)
			throws ApiException {
		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----开始处理-------");
		// With no bill codes and no dates, the method returns quietly instead of defaulting to
		// yesterday, so a scheduled run with no parameters does nothing.
		if (StringUtils.isBlank(billCodeStr)&&StringUtils.isBlank(startDate)&&StringUtils.isBlank(endDate)){
			logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport.param");
			return;
		}

		Date currentDate = new Date();
		//昨日日期
		String date = DateUtil.getAfterDate(currentDate,-1,"yyyy-MM-dd");
		if(StringUtils.isBlank(billCodeStr)){

			if (StringUtils.isBlank(startDate)){
				startDate = date+" 00:00:00";
			}

			if (StringUtils.isBlank(endDate)){
				endDate = date+" 23:59:59";
			}
		}

		List<OcRefundReDomain> ocRefundReDomains = queryOcRefunds(tenantCode,startDate,endDate,3,"3,4,5",billCodeStr);
		if (ListUtil.isEmpty(ocRefundReDomains)){
			logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
			throw new ApiException("查询退单收银汇总数据为空");
		}
		//按照 电商商城 进行拆分单据
		Map<String, List<OcRefundReDomain>> ocRefundReDomainMap = new HashMap<>();
		if (ListUtil.isNotEmpty(ocRefundReDomains)) {
			for (OcRefundReDomain domain :ocRefundReDomains) {
				//拆分 销售单
				List<OcRefundReDomain> ocRefundReDomainList = (null ==  ocRefundReDomainMap.get(domain.getMemberCcode())? new ArrayList<>() : ocRefundReDomainMap.get(domain.getMemberCcode()));
				ocRefundReDomainList.add(domain);
				ocRefundReDomainMap.put(domain.getMemberCcode(),ocRefundReDomainList);
			}
		}
		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport.退单收银汇总单据===", JsonUtil.buildNormalBinder().toJson(ocRefundReDomainMap));
		if (MapUtil.isNotEmpty(ocRefundReDomainMap)){
			for (String key:ocRefundReDomainMap.keySet()) {
				List<OcRefundReDomain> ocRefundReDomainList = ocRefundReDomainMap.get(key);
				 //退货收款汇总类型
				DaSalesSumDomain salesSum = new DaSalesSumDomain();
				salesSum.setTenantCode(tenantCode);
				salesSum.setDataType(4);
				// Here the grouping key itself is used as the store code, and the name comes from
				// the first refund in the group.
				salesSum.setMemberCode(key);
				salesSum.setMemberName(ocRefundReDomainList.get(0).getMemberCname());
				salesSum.setTransactionDate(date);
				salesSum.setBelegwaers("CNY");
				salesSum.setTransactionType("RE");
				if (StringUtils.isBlank(startDate)){
					startDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				if (StringUtils.isBlank(endDate)){
					endDate = DateUtil.getDateString(currentDate, "yyyy-MM-dd HH:mm:ss");
				}
				salesSum.setTransactionStartDate(startDate);
				salesSum.setTransactionEndDate(endDate);
				salesSum.setSalesSumCode(getNo(null,"DaSalesSum", "daSalesSum", salesSum.getTenantCode()));
				String code = savesalesSum(salesSum);
				List<DaCashSumListDomain> daCashSumListDomains = new ArrayList<>();

				//按照支付方式进行拆分订单
				Map<String, List<OcRefundReDomain>> payMap = new HashMap<>();

				if (ListUtil.isNotEmpty(ocRefundReDomainList)){

					for (OcRefundReDomain ocRefundReDomain:ocRefundReDomainList) {
						// Refunds are grouped by channel code. Unlike the sales report, a null
						// channel code is not filtered out, so those refunds form a group of their
						// own under a null key.
						List<OcRefundReDomain> RefundReDomains =(null==payMap.get(ocRefundReDomain.getFchannelCode()) ?new ArrayList<>() :payMap.get(ocRefundReDomain.getFchannelCode()));
						RefundReDomains.add(ocRefundReDomain);
						payMap.put(ocRefundReDomain.getFchannelCode(),RefundReDomains);
					}
					if (MapUtil.isNotEmpty(payMap)){
						for (String orderKey : payMap.keySet()){
							DaCashSumListDomain cashSumListDomain = new DaCashSumListDomain();
							cashSumListDomain.setTenantCode(tenantCode);
							cashSumListDomain.setSalesSumCode(code);
							// Refund lines carry a "-" sign, while the amount itself stays
							// positive.
							cashSumListDomain.setAmountSign("-");
							cashSumListDomain.setTransactionCurrency("CNY");
							List<OcRefundReDomain> moneyList = payMap.get(orderKey);
							BigDecimal contractMoney = BigDecimal.ZERO;//合同总金额
							BigDecimal  amount = new BigDecimal(0);//支付金额
							if (ListUtil.isNotEmpty(moneyList)){
								for (OcRefundReDomain oc:moneyList){
									amount =amount.add(oc.getRefundMoney());
									contractMoney=contractMoney.add(oc.getContractMoney());
								}
							}
							// A refund that differs from its contract amount, such as a partial
							// refund, is booked under Z100.
							if(amount.compareTo(contractMoney)!=0){
								cashSumListDomain.setTransactionCode("Z100");
							}else {
								cashSumListDomain.setTransactionCode(FchannelTypeFactory.getChannelType(orderKey));
							}
							
							cashSumListDomain.setTransactionAmount(amount);
							daCashSumListDomains.add(cashSumListDomain);
						}
					}
				}

				daCashSumListService.savecashSumListBatch(daCashSumListDomains);
			}
		}

		logger.error("da.DaSalesSumServiceImpl.createRefundCashSumReport", "----处理结束-------");
		// Data type 4 matches the refund header type set above. The sales report uses 3.
		sendData(tenantCode,4);
	}
	
}
