package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.GoodsRefundNumBean;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.enumc.ContractPropertyEnum;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
	
	 private OcContractMapper ocContractMapper;
	 private OcContractPmGoodsService ocContractPmGoodsService;

	 //保存商品列表
	 //set默认值
	 private void saveContractGoodsList(List<OcContractGoodsDomain> contractGoodsList, OcPackage ocPackage, OcContract ocContract)  {
		 if(contractGoodsList==null||contractGoodsList.isEmpty()||null==ocPackage){
		  	return;
		 }
		 // Class tree codes whose goods are marked goodsPro "1" for the one tenant checked below.
		 // Goods of any other class for that tenant get "0".
		 List<String> classTrees = Arrays.asList("2020101600000033","2020101600000101","2020101600000053","2020101600000002");
		 List<OcContractGoods> ocContractGoodsList=new ArrayList<OcContractGoods>();
		 List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList=new ArrayList<OcContractPmGoodsDomain>();
		 for(OcContractGoodsDomain ocContractGoodsDomain:contractGoodsList){
			 // 按分类设置商品属性
			 if ("2020050600004084".equals(ocContractGoodsDomain.getTenantCode())) {
				 if (classTrees.contains(ocContractGoodsDomain.getClasstreeCode())) {
					 ocContractGoodsDomain.setGoodsPro("1");
				 } else {
					 ocContractGoodsDomain.setGoodsPro("0");
				 }

				 // This check must run after the contains check. The code is also in classTrees,
				 // so this step replaces the "1" set above with "3".
				 if ("2020101600000033".equals(ocContractGoodsDomain.getClasstreeCode())) {
					 ocContractGoodsDomain.setGoodsPro("3");
				 }
			 }




			 // Package fields always overwrite what the caller sent, including tenantCode. Because
			 // of this, the tenant check above has to read the incoming tenant first.
			 ocContractGoodsDomain.setPackageCode(ocPackage.getPackageCode());  		         //包裹单编码默认值
			 ocContractGoodsDomain.setContractBillcode(ocPackage.getContractBillcode());  		         //主订单业务单号默认值
			 ocContractGoodsDomain.setTenantCode(ocPackage.getTenantCode());  		         
			 ocContractGoodsDomain.setMemberBcode(ocPackage.getMemberBcode());            //B端会员编码默认值
			 ocContractGoodsDomain.setMemberBname(ocPackage.getMemberBname());
			 if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
				 ocContractGoodsDomain.setContractGoodsGtype("0");
			 }
			 if (null == ocContractGoodsDomain.getContractGoodsType()) {
				 ocContractGoodsDomain.setContractGoodsType(0);
			 }
			 if (null != ocContract) {
				 // The caller's C-side member is kept. The order's member is only copied in when
				 // the caller left it blank and the order has one.
				 if (StringUtils.isBlank(ocContractGoodsDomain.getMemberCcode()) && StringUtils.isNotBlank(ocContract.getMemberCcode())) {
					 ocContractGoodsDomain.setMemberCcode(ocContract.getMemberCcode());
					 ocContractGoodsDomain.setMemberCname(ocContract.getMemberCname());
				 }

				 ocContractGoodsDomain.setMemberCode(ocContract.getMemberCode());
				 ocContractGoodsDomain.setMemberName(ocContract.getMemberName());
			 }
			 // The platform-service rows below read the bill code and goods code from the built
			 // model, so those rows must be filled after this call.
			 OcContractGoods ocContractGoods=createContractgoods(ocContractGoodsDomain);
			 //添加平台服务值
			 if(ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){
				 for(OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()){
					 ocContractPmGoodsDomain.setContractBillcode(ocContractGoods.getContractBillcode());
					 ocContractPmGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
					 ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
				 }
			 }
			 ocContractGoodsList.add(ocContractGoods);
		 }
		 // Goods are saved first, then the platform-service rows that point to them.
		 saveContractGoodsBatchModel(ocContractGoodsList);
		 ocContractPmGoodsService.saveContractPmGoodsBatch(ocContractPmGoodsDomainList);
	 }

	 @Override
	 public void updatePackageState(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
		 updateStatePackageModel(packageId,dataState,oldDataState);
	 }
	 
	 
	 /**
	  * 
	  * description: 修改包裹单基本数据信息
	  */
	 @Override
	 public void updatePackage(OcPackageDomain ocPackageDomain) throws ApiException {
		 String msg = checkPackage(ocPackageDomain);
		 if (StringUtils.isNotBlank(msg)) {
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.checkPackage", msg);
		 }
		 OcPackage oldOcPackage = getPackageModelById(ocPackageDomain.getPackageId());
		 if (null == oldOcPackage) {
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackage.null", "数据为空");
		 }

		 OcPackage ocPackage = makePackage(ocPackageDomain, oldOcPackage);
		 setPackageUpdataDefault(ocPackage);
		 updatePackageModel(ocPackage);
	 }

	 
	 /**
	  * 
	  * description: 包裹单信息查询
	  */
	 @Override
	 public OcPackage getPackage(Integer packageId) {
		 return getPackageModelById(packageId);
	 }


	 /**
	  * 
	  * description: 包裹单删除
	  */
	 @Override
	 public void deletePackage(Integer packageId) throws ApiException {
		 deletePackageModel(packageId);
	 }


	 /**
	  * 
	  * description: 包裹单信息查询分页
	  */
	 @Override
	 public QueryResult<OcPackage> queryPackagePage(Map<String, Object> map) {
		 List<OcPackage> ocPackageList = queryPackageModelPage(map);
		 if(ocPackageList!=null&&!ocPackageList.isEmpty()) {
			 for(OcPackage ocPackage:ocPackageList) {
				 // The caller's map is reused to query each package's goods, so packageCode is
				 // left holding the last package's code when countPackage runs.
				 map.put("packageCode", ocPackage.getPackageCode());
				 ocPackage.setContractGoodsList(queryContractGoodsModelPage(map));
			 }
		 }
		 QueryResult<OcPackage> queryResult = new QueryResult<OcPackage>();
		 PageTools pageTools = new PageTools();
		 pageTools.setRecordCount(countPackage(map));
		 queryResult.setPageTools(pageTools);
		 queryResult.setList(ocPackageList);
		 // The caller's map is emptied before returning, so callers must not reuse it.
		 map.clear();
		 return queryResult;
	 }


	 /**
	  * 
	  * description: 包裹单信息查询
	  */
	 @Override
	 public OcPackage getPackageByCode(Map<String, Object> map) {
		 return getPackageModelByCode(map);

	 }
	 
	 /**
	  * 
	  * description: 包裹单删除
	  */
	 @Override
	 public void delPackageByCode(Map<String, Object> map) throws ApiException {
		 delPackageModelByCode(map);
	 }

	 /**
	  * 根据订单编码修改订单状态
	  * @param map
	  * @throws ApiException
	  */
	 @Override
	 public void updateContractStateByCode(Map<String, Object> map) throws ApiException {
	 	 // Throws NullPointerException if contractBillcode is missing or no order matches the map.
	 	 String contractBillcode = map.get("contractBillcode").toString();
	 	 Integer dataState = (Integer) map.get("dataState");
		 Integer oldDataState = (Integer) map.get("oldDataState");
		 String memo = map.get("memo") == null ? null : map.get("memo").toString();
		 OcContract contract = getContractModelByCode(map);
		 updateStateContractModel(contract.getContractId(), dataState, oldDataState, memo);

		 // Only virtual orders also get their package state brought in line.
		 if (ContractPropertyEnum.VIRTUAL.getCode().equals(contract.getContractProperty())) {
			 // 修改虚拟包裹状态
			 updateExtContractPackage(contract.getTenantCode(), contractBillcode, null, null);
		 }

	 }


	@Override
	public QueryResult<OcContract> getOcContractByGoods(Map<String, Object> map) throws ApiException {
		List<OcContractGoods> ocContractGoodsList=queryContractGoodsModelPage(map);
		List<OcContract> contractList=new ArrayList<OcContract>();
		for(OcContractGoods goods:ocContractGoodsList){
			Map<String, Object> pmap=new HashMap<String,Object>();
			pmap.put("contractBillcode", goods.getContractBillcode());
			pmap.put("tenantCode", goods.getTenantCode());
			OcContract contract=getContractModelByCode(pmap);
			if(contract!=null){
				contract.setOcContractGoods(goods);
				contractList.add(contract);
			}
		}
		QueryResult<OcContract> queryResult = new QueryResult<OcContract>();
	    PageTools pageTools = new PageTools();
	    // The count is of matching goods lines, while the list drops lines whose order is not
	    // found, so the count can be larger than the list size.
	    pageTools.setRecordCount(this.countContractGoods(map));
	    queryResult.setPageTools(pageTools);
	    queryResult.setList(contractList);

		return queryResult;
	}

	@Override
	public void sendContractMsg(String tenantCode, String contractBillcode) throws ApiException {
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(contractBillcode)) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendContractMsg", "请求参数为空");
			return;
		}

		OcContract ocContract = getContractModelByCode(this.getQueryParamMap("tenantCode,contractBillcode", new Object[] { tenantCode, contractBillcode }));
		if (ocContract == null) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.sendContractMsg", "订单信息为空");
			return;
		}

		List<OcContractGoods> goodslist = queryContractGoodsModelPage(this.getQueryParamMap("tenantCode,contractBillcode", new Object[] { tenantCode, contractBillcode }));

		sendMns(ocContract, goodslist);
	}

	public void sendMns(OcContract ocContract, List<OcContractGoods> goodslist) {
		if (ListUtil.isEmpty(goodslist)) {
			return;
		}
		// ConcurrentHashMap rejects null values, so a null tenantCode here throws.
		Map<String, Object> mnsMap = new ConcurrentHashMap<String, Object>();
		mnsMap.put("mnslistSubject", "");
		mnsMap.put("mnslistSource", "0");

		
		// Messages go out only for new orders (o1) and paid orders (o2). Every other state sends
		// nothing.
		if (ContractConstants.NEW_ORDER.equals(ocContract.getDataState())) {
			mnsMap.put("mnslistBusType", "o1");

		} else if (ContractConstants.PAY_FINISH_ORDER.equals(ocContract.getDataState())) {
			mnsMap.put("mnslistBusType", "o2");
		} else {
			
			return;
		}
		Map<String, String> contentMap = new HashMap<String, String>();
		List<Map<String, String>> receiverList = new ArrayList<Map<String, String>>();
		makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCode(), receiverList);
		// Throws if memberCode is null. The C-side member is only added when it differs from the
		// buyer, so one person never gets the message twice.
		if (!ocContract.getMemberCode().equals(ocContract.getMemberCcode())) {
			makeReceiver(ocContract.getTenantCode(), ocContract.getMemberCcode(), receiverList);
		}
		contentMap.put("memberName", ocContract.getMemberBname());
		// Only the first goods line's remark is put in the message.
		contentMap.put("goodsRemark", goodslist.get(0).getGoodsRemark());
		// Shown with 2 decimals, rounded half down: 10.005 gives "10.00".
		contentMap.put("orderAmount", String.valueOf(ocContract.getContractMoney().setScale(2, BigDecimal.ROUND_HALF_DOWN)));
		contentMap.put("contractBillcode", ocContract.getContractBillcode());

		mnsMap.put("mnslistExp", this.getMnslistExp(contentMap, receiverList));
		mnsMap.put("tenantCode", ocContract.getTenantCode());
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("mnsMnslistDomainBean", JsonUtil.buildNormalBinder().toJson(mnsMap));
		inAsyncInvoke("mns.mns.saveSendMnslist", paramMap);
	}

	private void makeReceiver(String tenantCode, String memberCode, List<Map<String, String>> receiverList) {
		if (StringUtils.isNotBlank(memberCode)) {
			Map<String, String> map = new HashMap<String, String>();
			// getMember returns null when the reply cannot be parsed, and then the next line
			// throws.
			Map<String, Object> member = this.getMember(tenantCode, memberCode);
			// Mobile phone first, then the landline. A member with neither is left out of the
			// receivers.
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

	@SuppressWarnings("unchecked")
	private Map<String, Object> getMember(String tenantCode, String memberCode) {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(this.getQueryParamMap("tenantCode,merberCode", new Object[] { tenantCode, memberCode })));
		String result = internalInvoke("mm.merber.getMerberByCode", paramMap);
		Map<String, Object> resultMap = null;
		try {
			// A parse failure is swallowed and gives null.
			resultMap = JsonUtil.buildNormalBinder().getJsonToMap(result, String.class, Object.class);
		} catch (Exception e) {

		}
		return resultMap;
	}

	/**
	 * 
	 * description: 消息文本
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
	
	/**
	 * 退货退款订单状态修改
	 */
	@Override
	public String updateContractAndRefund(String tenantCode, String contractBillcode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		OcContract contract = getContractModelByCode(map);
		if (contract == null) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractAndRefund.null", "订单信息为空");
		}

		// The order is forced to state -1, with its current state as the expected old state.
		updateStateContractModel(contract.getContractId(), -1, contract.getDataState(), null);
		return contract.getContractBillcode();
	}
	
	/**
	 * 退货退款-更新订单商品
	 */
	@Override
	public void updateContractGoodsAndRefund(String tenantCode, String contractGoodsCode, BigDecimal contractGoodsRefnum,
			BigDecimal contractGoodsRefweight, int dataState) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("contractGoodsCode", contractGoodsCode);
		map.put("contractGoodsRefnum", contractGoodsRefnum);
		map.put("contractGoodsRefweight", contractGoodsRefweight);
		updateContractGoodsModelRefByCode(map);
	}

	/**
	 * 批量更新订单商品
	 * @param goodsRefundNumBeanList
	 */
	@Override
	public void updateBatchContractGoodsAndRefund(List<GoodsRefundNumBean> goodsRefundNumBeanList) {
		if (ListUtil.isEmpty(goodsRefundNumBeanList)) {
			return;
		}
		// One map is reused for every bean. Each key is overwritten on every pass, so no value
		// carries over to the next bean.
		Map<String, Object> map = new HashMap<>();
		for (GoodsRefundNumBean goodsRefundNumBean : goodsRefundNumBeanList) {
			map.put("tenantCode", goodsRefundNumBean.getTenantCode());
			map.put("dataState", goodsRefundNumBean.getDataState());
			map.put("contractGoodsCode", goodsRefundNumBean.getContractGoodsCode());
			map.put("contractGoodsRefnum", goodsRefundNumBean.getContractGoodsRefnum());
			map.put("contractGoodsRefweight", goodsRefundNumBean.getContractGoodsRefweight());
			updateContractGoodsModelRefByCode(map);
		}
	}

	/**
	 * 退货退款-回滚订单货品退货值
	 */
	@Override
	public void updateContractGoodsRefundres(String tenantCode, String contractGoodsCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contractGoodsCode", contractGoodsCode);
		updateContractGoodsModelRefres(map);
	}

	@Override
	public void updateRefundPass(String refundCode, String tenantCode) {
	}

	/**
	 * 订单现付回写：
	 * prample tenantCode        租户编码
	 * prample contractBillcode  订单编号
	 */
	@Override
	public void updateCashSettl(String tenantCode, String contractBillcode) throws ApiException {
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("contractBillcode", contractBillcode);
		updateCashSettlModel(map);
	}

	private void updateCashSettlModel(Map<String, Object> map) {
		try {
			int i = ocContractMapper.updateCashSettl(map);
			// Zero updated rows counts as a failure. That ApiException is caught below and wrapped
			// again.
			if(i<=0){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel", "更新失败");
			}
		}catch (Exception e){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateCashSettlModel",e);
		}
	}
	
	


	/**
	 * 订单金额改由差价商品的金额扣除：
	 * prample contractId  订单id
	 * prample modifyMoney 差异金额
	 */
	@Override
	public void updateContractSubMoney(Integer contractId, String modifyMoney, String remark) {
		if (StringUtils.isEmpty(modifyMoney) ) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "价格为空！");
		}
		OcContract contract = getContractModelById(contractId);
		if (contract == null) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractMoneyApply", "订单不存在！");
		}
		// A signed difference. A negative value lowers the order money. A text that is not a
		// number throws NumberFormatException.
		BigDecimal updateMoney = new BigDecimal(modifyMoney);
		// Throws NullPointerException if contractMoney or dataBmoney is null.
		contract.setContractMoney(contract.getContractMoney().add(updateMoney));
		contract.setDataBmoney(contract.getDataBmoney().add(updateMoney));
		contract.setGmtModified(getSysDate());

		// 商品详情的差异处理更新货品金额
		BigDecimal goodsPmoney = contract.getGoodsPmoney();
		if (null == goodsPmoney) {
			goodsPmoney = BigDecimal.ZERO;
		}
		// The difference is taken from goodsPmoney, while contractMoney and dataBmoney go up by
		// the same amount. A null goodsPmoney counts as zero.
		goodsPmoney = goodsPmoney.subtract(updateMoney);
		contract.setGoodsPmoney(goodsPmoney);
		contract.setMemo(remark);

		// The order row itself is written inside updateContractMoneyPass, after the goods lines
		// are spread out.
		updateContractMoneyPass(contract, updateMoney);

	}

	/**
	 * 差价商品的金额处理
	 */
	private void updateContractMoneyPass(OcContract contract, BigDecimal updateMoney) {
		if (contract == null){
			return;
		}

		BigDecimal basePrice = BigDecimal.ZERO;
		BigDecimal amount = null;


		List<OcContractGoods> contractGoodsList = queryContractGoodsModelPage(this.getQueryMapParam("contractBillcode,tenantCode", new Object[] { contract.getContractBillcode(), contract.getTenantCode() }));

		BigDecimal smoney = updateMoney;
		BigDecimal money = contract.getContractInmoney();
		BigDecimal nmoney = BigDecimal.ZERO;
		BigDecimal nsmoney = null;

		if (ListUtil.isNotEmpty(contractGoodsList)) {
			for (int i=0;i<contractGoodsList.size();i++) {
				OcContractGoods ocContractGoods = contractGoodsList.get(i);

				// 商品根据入账的占比和系统差价算出差价
				nmoney = ocContractGoods.getContractGoodsInmoney();
				// The last goods line takes whatever is left of updateMoney instead of its own
				// share, so rounding in the earlier shares never makes the line totals differ from
				// updateMoney.
				if (i == contractGoodsList.size()-1){
					nsmoney = smoney;
					smoney = BigDecimal.ZERO;
				}else {
					// Each earlier line gets its share of contractInmoney, rounded to 2 places,
					// times updateMoney. Example: inmoney 30 of 90 gives 0.33, and 0.33 × -9 =
					// -2.97. Throws if contractInmoney is zero or null.
					nsmoney = nmoney.divide(money, 2, BigDecimal.ROUND_HALF_DOWN).multiply(updateMoney);
					smoney = smoney.subtract(nsmoney);
				}

				ocContractGoods.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney().add(nsmoney));
				// The unit price is taken again from the new line money. It throws if goodsNum is
				// zero, and it rounds half down to 2 places, so price × num may not equal money.
				ocContractGoods.setContractGoodsPrice(ocContractGoods.getContractGoodsMoney().divide(ocContractGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_DOWN));

				// 更新订单商品详情价格
				updateContractGoodsModel(ocContractGoods);

				if (ocContractGoods.getPricesetBaseprice() != null) {
					basePrice = basePrice.add(ocContractGoods.getPricesetBaseprice());
				}

			}
		}

		// 计算返现的值
		if (contract.getCashback() != null){

			// This is a reference compare, not a value compare. It only skips the exact
			// BigDecimal.ZERO instance, so a basePrice that is zero with a different scale still
			// goes through.
			if (basePrice != BigDecimal.ZERO && basePrice.compareTo(contract.getContractMoney()) < 0) {
				amount=calBackAmount(this.getQueryMapParam("orderAmount,pricesetBaseprice", new Object[] { contract.getContractMoney(), basePrice }), contract.getTenantCode());
			}
			// Cashback is only replaced when a new amount was worked out. Otherwise the stored
			// cashback is kept.
			if(amount!=null){
				contract.setCashback(amount);
			}

		}

		updateContractModel(contract);
		// paramMap is filled here but not used afterwards in this method.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("businessOrderno", contract.getContractBillcode());
		paramMap.put("ptradeSeqno", contract.getPtradeSeqno());
		paramMap.put("tenantCode", contract.getTenantCode());
		paramMap.put("money", contract.getContractMoney());
		paramMap.put("transferAmount", amount);

	}


}
