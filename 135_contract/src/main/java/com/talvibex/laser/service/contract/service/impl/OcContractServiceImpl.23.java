package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.ContractConstants;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.PmCheckBean;
import com.talvibex.laser.service.contract.domain.PmContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.PmInfoBean;
import com.talvibex.laser.service.contract.domain.RsSkuDomain;
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
import com.talvibex.laser.service.contract.engine.UrOrderUserDomain;
import com.talvibex.laser.service.contract.enums.ContractSettlType;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
	private OcContractMapper ocContractMapper;
	private OcContractGoodsMapper ocContractGoodsMapper;

	/**
	 * 下单
	 * @param urOrderUserDomain
	 * @param rsSkuList
	 * @return
	 */
	public String commitOrder(UrOrderUserDomain urOrderUserDomain, List<RsSkuDomain> rsSkuList) {
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("urOrderUserDomain", JsonUtil.buildNormalBinder().toJson(urOrderUserDomain));
		pmap.put("rsSkuList", JsonUtil.buildNormalBinder().toJson(rsSkuList));
		return  internalInvoke("ur.userrights.commitOrder",pmap);		
	}
	

	/**
	 * 活动验证
	 * @param pmContractGoodsDomainList
	 * @param ocContractSettlDomainList
	 * @param pmCheckBean
	 * @return
	 */
	public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList,PmCheckBean pmCheckBean) {
		
		Map<String,Object> pmap=new HashMap<>();
		pmap.put("pmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		pmap.put("ocContractSettlDomainList", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
		pmap.put("pmCheckBean", JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		
		return (PmInfoBean) getForObject("pm.pmPromotionEngine.checkPm", PmInfoBean.class, pmap);
	}


	
	public void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
		if(ListUtil.isEmpty(goodsList)||null==pmInfoBean||ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())){
			logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.null");
			return;
		}
		Map<String, PmContractGoodsDomain> pmmap=new HashMap<String, PmContractGoodsDomain>();
		for(PmContractGoodsDomain pmContractGoodsDomain:pmInfoBean.getPmContractGoodsDomainList()){
			if(StringUtils.isBlank(pmContractGoodsDomain.getContractGoodsGtype())){
				pmContractGoodsDomain.setContractGoodsGtype("0");
			}
			// Only gtype "0" lines take part in price matching. A blank gtype is first normalised
			// to "0", on both the promotion side and the goods side, so both build the same key.
			if(!"0".equals(pmContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
				// The key is gtype-sku-billcode. When two promotion lines share it, the later one
				// wins.
				pmmap.put(pmContractGoodsDomain.getContractGoodsGtype()+"-"+pmContractGoodsDomain.getSkuCode()+"-"+pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
		}
		
		for(OcContractGoodsDomain ocContractGoodsDomain : goodsList){
			if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractGoodsDomain.setContractGoodsGtype("0");
			}
			if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			PmContractGoodsDomain pmContractGoodsDomain = pmmap.get(ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			if (null!=pmContractGoodsDomain) {
				ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
				ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());
				// The bill code is cleared after matching, so running setPmoney a second time over
				// the same goods will no longer find their promotion lines.
				ocContractGoodsDomain.setContractBillcode(null);
				if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
				}
			} else {
				// A gtype "0" line with no promotion match keeps its original price and money. It
				// is only logged.
				logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.pmContractGoodsDomain", ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			}

		}
	
	}
    
	public void makeGoodsAll(List<OcPackageDomain> plist,List<OcContractGoodsDomain> allGoodsList,String no){
		if(ListUtil.isEmpty(plist)||null== allGoodsList){
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll", "is null");
			return;
		}
		 // A null or empty package stops the whole walk, but goods from earlier packages remain in
		 // allGoodsList with the bill code already set.
		 for(OcPackageDomain ocPackageDomain : plist){
			 if(null!= ocPackageDomain&&!ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())){
				 for(OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()){
					 ocContractGoodsDomain.setContractBillcode(no);
					 allGoodsList.add(ocContractGoodsDomain);
				 }
			 }else{
				 logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll.ocPackageDomain", "null");
				 return;
			 }	
		 }
	}
	

	/**
	 * Sums settlement money per settlement balance code into smap, which is created when null and
	 * otherwise added to in place. Returns null, not smap, for an empty list. Example: PM 5 plus
	 * PM 3 gives PM=8.
	 */
	public Map<String,BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList,OcContractDomain ocContractDomain,Map<String,BigDecimal> smap){
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return null;
		}
		Map<String, String> settlTypeMap = new HashMap<>();
		for (ContractSettlType contractSettlType : ContractSettlType.values()) {
			settlTypeMap.put(contractSettlType.getCode(), contractSettlType.getType());
		}
		if (null == smap)
			smap = new HashMap<>();
		
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			// The settlement type is looked up from the ContractSettlType codes. An unknown
			// balance code sets the type to null.
			ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
			if (null == ocContractSettlDomain.getContractSettlPmoney()) {
				ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			// When several COP or PM lines are present, the last one's opemo becomes the goods
			// promotion bill number.
			if ((ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())
					|| ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()))&& null!=ocContractDomain) {
				ocContractDomain.setGoodsPmbillno(ocContractSettlDomain.getContractSettlOpemo());
			}
			BigDecimal sum = smap.get(ocContractSettlDomain.getContractSettlBlance());
			if (null ==sum) {
				smap.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlPmoney());
			} else {
				smap.put(ocContractSettlDomain.getContractSettlBlance(),
						sum.add(ocContractSettlDomain.getContractSettlPmoney()));
			}
		}
		return smap;
	}
	
	/**
	 * Sorts by bill code in place. A null bill code in the list throws NullPointerException.
	 */
	private void sortContract(List<OcContractEditDomain> ocContractEditDomainList) {
		if (ListUtil.isEmpty(ocContractEditDomainList)) return;
		Collections.sort(ocContractEditDomainList, new Comparator<OcContractEditDomain>() {
			@Override
			public int compare(OcContractEditDomain arg0, OcContractEditDomain arg1) {
				return arg0.getContractBillcode().compareTo(arg1.getContractBillcode());
			}
		});
	}
	/**
	 * 更新预售商品
	 * @param contractGoodsDomain
	 */
	@Override
	public void updateContractGoodsPreSale(OcContractGoodsDomain contractGoodsDomain) {
		if (contractGoodsDomain == null) {
			return;
		}
		OcContractGoods ocContractGoods = new OcContractGoods();
		makeContractGoods(contractGoodsDomain, ocContractGoods);
		try {
			ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsPreSale.ex", e);
		}
	}
	
	@Override
	public void updateContractPreSale(OcContractDomain ocContractDomain) {
		OcContract ocContract = new OcContract();
		makeContract(ocContractDomain, ocContract);
		try {
			ocContractMapper.updateByPrimaryKeySelective(ocContract);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPreSale.ex", e);
		}
	}
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap,OcContractDomain ocContractDomain,List<OcContractDomain> ocContractDomainList) {
		int i=0;
		BigDecimal dataMoney=ocContractDomain.getDataBmoney();
		// Iteration order of goodsMap decides which split contract absorbs the rounding remainder,
		// so a map with unstable order can move that remainder between runs.
		for(String key:goodsMap.keySet()) {
			i++;
			List<OcContractGoodsDomain> goodsDomainList=goodsMap.get(key);
			OcContractDomain domain=new OcContractDomain();
			// A null goods list aborts with "error", but contracts already added to
			// ocContractDomainList for earlier keys stay there, so the caller must check the
			// result before using the list.
			if (null == goodsDomainList) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", key);
				return "error";
			}
			try {
				// A failed property copy is only printed, and the loop carries on with a partly
				// filled domain.
				BeanUtils.copyAllPropertys(domain, ocContractDomain);
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				domain.setContractType("89");
				domain.setPackageList(null);
			}catch(Exception e) {
				e.printStackTrace();
			}
			// Only keys "7", "8" and "9" set the contract property. Any other key keeps the
			// property copied from the header.
			if("7".equals(key)) {
				domain.setContractProperty("7");
			}else if("8".equals(key)) {
				domain.setContractProperty("8");
			}else if("9".equals(key)) {
				domain.setContractProperty("9");
			}
			BigDecimal contratMoney=BigDecimal.ZERO;
			BigDecimal contratInMoney=BigDecimal.ZERO;
			BigDecimal bNum=BigDecimal.ZERO;
			OcPackageDomain packageDomain=new OcPackageDomain();
			List<OcPackageDomain>packageDomains=new ArrayList<>();
			// The goods ids, codes, bill code and package code are cleared so the goods are stored
			// as new rows under the new contract. Any null amount, money or in-money here throws
			// NullPointerException.
			for(OcContractGoodsDomain goods:goodsDomainList) {
				goods.setContractGoodsId(null);
				goods.setContractGoodsCode(null);
				goods.setContractBillcode(null);
				goods.setPackageCode(null);
				bNum=bNum.add(goods.getGoodsCamount());
				contratMoney=contratMoney.add(goods.getContractGoodsMoney());
				contratInMoney=contratInMoney.add(goods.getContractGoodsInmoney());
			}
			domain.setContractMoney(contratMoney);
			domain.setGoodsMoney(contratMoney);
			domain.setContractInmoney(contratInMoney);
			domain.setDataBnum(bNum);
			domain.setGoodsNum(bNum);
			// Only the last key in iteration order takes the remainder of the header's data money:
			// earlier contracts get their own in-money and it is subtracted. Example: header 100,
			// three groups with in-money 30, 20 and 45 give 30, 20 and 50, so the split always
			// sums to the header amount.
			if(goodsMap.size()!=i) {
				dataMoney=dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			}else {
				domain.setDataBmoney(dataMoney);
			}
			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			domain.setGoodsList(goodsDomainList);
			ocContractDomainList.add(domain);
		}
		return "success";
	}
	/**
	 * EC备案地址更新
	 * @param map
	 * @throws ApiException
	 */
	@Override
	public void updateContractEcurl(Map<String, Object> map) {
		// All three keys are required; the ecurl value is turned into text with toString.
		if (map.get("contractBillcode") == null || map.get("contractEcurl") == null || map.get("tenantCode") == null) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params", "参数有误");
		}
		OcContract ocContract = getContractModelByCode(map);
		if (null == ocContract) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.null", map.toString());
		}
		OcContract newOcContract = new OcContract();
		// Only the id and the ecurl are set, so the selective update changes the ecurl alone.
		newOcContract.setContractId(ocContract.getContractId());
		newOcContract.setContractEcurl(map.get("contractEcurl").toString());
		updateContractModel(newOcContract);
	}
	/**
	 * 商户付款-回传支付号/更新现场组货数量
	 * @param sgGoodsNumDomainList
	 */
	@Override
	public void updateContractPayAndSgContract(List<SgGoodsNumDomain> sgGoodsNumDomainList) throws ApiException {
		if (ListUtil.isEmpty(sgGoodsNumDomainList)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.params", "参数有误");
		}
		// The first element alone picks the branch, and its flags and bill code apply to the whole
		// list.
		SgGoodsNumDomain sgGoodsNumDomain = sgGoodsNumDomainList.get(0);
		// 商户付款回传支付号
		if (sgGoodsNumDomain.isSpecFlag() && null != sgGoodsNumDomain.getContractBillcode() && !"".equals(sgGoodsNumDomain.getContractBillcode()) && StringUtils.isNotBlank(sgGoodsNumDomain.getContractObillcode())) {
			Map<String, Object> ocMap = new HashMap<>();
			ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract = new OcContract();
			ocContract.setContractId(ocContractReDomain.getContractId());
			ocContract.setContractObillcode(sgGoodsNumDomain.getContractObillcode());
			// When the tenant's price_check setting is non-blank, the contract is moved to the
			// success state along with the payment number.
			String flagStr = SupDisUtil.getMap("DdFalgSetting-key", ocContractReDomain.getTenantCode() + "-price_check-price_check");
			if (StringUtils.isNotBlank(flagStr)) {
				ocContract.setContractState(ContractConstants.OCCTRACT_STATE_SUCCESS);
			}
			updateContractModel(ocContract);
			// The map is cleared so the contract keys are not sent with the goods updates. Each
			// goods update then reuses the same map, overwriting its two keys.
			ocMap.clear();
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				ocMap.put("goodsSpec3", goodsNumDomain.getGoodsSpec3());
				updateSpecByCodeModel(ocMap);
			}
		} else if(sgGoodsNumDomain.isSendNumFlag()){
			Map<String, Object> ocMap = new HashMap<>();
			//批量处理订单汇总数量
			String[] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if (!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c -> {
					ocMap.put("contractBillcode", c);
					ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
					updateSendAndMoneyContractModel(ocMap);
				});
			}
			//更新散件规格数量
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				// Clearing first drops the contract keys left over from the loop above.
				ocMap.clear();
				ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				ocMap.put("goodsHangnum", goodsNumDomain.getGoodsHangnum());
				ocMap.put("goodsHangweight", goodsNumDomain.getGoodsHangweight());
				updateSpecByCodeModel(ocMap);
			}
		} else if(sgGoodsNumDomain.isContractFlag()) {
			logger.info("updateContractPayAndSgContract.ocContract.contractFlag",JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			Map<String, Object> ocMap = new HashMap<>();
			ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract.contractFlag", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract = new OcContract();
			ocContract.setContractId(ocContractReDomain.getContractId());
			ocContract.setMschannelCode(sgGoodsNumDomain.getMschannelCode());
			ocContract.setContractBlance(sgGoodsNumDomain.getContractBlance());
			updateContractModel(ocContract);
			// Here the single first element is serialised, not the whole list, under the same key
			// that the later branch fills with the list.
			if(sgGoodsNumDomain.isContractSgFlag()) {
				ocMap.clear();
				ocMap.put("sgGoodsNumDomainList",  JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomain));
				logger.info("oc.CONTRACT.OcContractServiceImpl.updateContractPay.ocMap",  JsonUtil.buildNonNullBinder().toJson(ocMap));
				getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", ocMap);
			}
			
		} else {
			// The default branch applies the first element's send number to every contract code in
			// the comma list, then updates each goods line, then notifies the on-site grouping
			// service.
			Map<String, Object> ocMap = new HashMap<>();
			//批量处理订单汇总数量
			String[] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if (!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c -> {
					ocMap.put("contractBillcode", c);
					ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
					ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
					updateSendAndMoneyContractModel(ocMap);
				});
			}
			//更新散件规格数量	
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				updateSendContractGoodsModel(goodsNumDomain.getTenantCode(),goodsNumDomain.getContractGoodsCode(),1,null, goodsNumDomain.getContractGoodsSgSendnum(), goodsNumDomain.getContractGoodsSgSendweight());
			}
			//通知现场组货更新合同
			Map<String, Object> sendMap = new HashMap<>();
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			sendMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
			getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", sendMap);
			
		}
	}
	/**
	 * 更新现场组货发货数量
	 * @param sgGoodsNumDomain
	 * @throws ApiException
	 */
	@Override
	public int updateContractSendGoodsNum(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
		if (null == sgGoodsNumDomain) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "参数有误");
			return 0;
		}
		if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "订单号为空");
			return 0;
		}
		// A missing send number is stored as zero. The send weight is passed on as it is, even
		// when null.
		if (null == sgGoodsNumDomain.getContractSgSendnum()) {
			sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
		}
		Map<String, Object> ocMap = new HashMap<>();
		ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
		ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
		ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
		ocMap.put("contractSendweight", sgGoodsNumDomain.getContractSgSendweight());
		// Returns the count reported by the update. A null domain or a blank bill code returns 0
		// and no update is made.
		int i = updateSendAndMoneyContractModel(ocMap);
		return i;
	}


}
