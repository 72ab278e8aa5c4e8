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
import com.talvibex.laser.service.contract.domain.SgGoodsNumDomain;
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

/**
 * Serves order-side pricing and splitting; every update below writes through the mappers or the
 * inherited model helpers.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
	
	private OcContractMapper ocContractMapper;
	private OcContractGoodsMapper ocContractGoodsMapper;

	/**
	 * 货品活动计算
	 */
	public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList,
                              List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
		// The promotion engine takes every argument as a JSON string, so the lists and the check
		// bean are serialized rather than passed as objects.
		Map<String, Object> pmap = new HashMap<String, Object>();
		pmap.put("pmContractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(pmContractGoodsDomainList));
		pmap.put("ocContractSettlDomainList",  JsonUtil.buildNormalBinder().toJson(ocContractSettlDomainList));
		pmap.put("pmCheckBean", JsonUtil.buildNormalBinder().toJson(pmCheckBean));
		return (PmInfoBean) getForObject("pm.pmPromotionEngine.checkPm", PmInfoBean.class, pmap);
		
	}
	

	
	/**
	 * 商品、明细设置服务
	 */
	public void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
		
		
		// Nothing is changed when there are no goods or no priced lines; the goods keep their
		// current prices.
		if(ListUtil.isEmpty(goodsList)||null==pmInfoBean||ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())){
			logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.null");
			return;
		}
		// The key is gtype-sku-billcode. Only gtype "0" lines are indexed, and when two priced
		// lines share a key the later one wins.
		Map<String,PmContractGoodsDomain> pmmap = new HashMap<String, PmContractGoodsDomain>();
		for(PmContractGoodsDomain pmContractGoodsDomain :pmInfoBean.getPmContractGoodsDomainList()){
			// A blank gtype counts as "0" on both sides, and the change is written back into the
			// caller's objects.
			if(StringUtils.isBlank(pmContractGoodsDomain.getContractGoodsGtype())){
				pmContractGoodsDomain.setContractGoodsGtype("0");
			}
			if(!"0".equals(pmContractGoodsDomain.getContractGoodsGtype())){
				continue;
			}
			
			// The same key must be built on the goods side, or no line will match.
			pmmap.put(pmContractGoodsDomain.getContractGoodsGtype()+"-"+pmContractGoodsDomain.getSkuCode()+"-"+pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
		}
		for(OcContractGoodsDomain ocContractGoodsDomain :goodsList){
			if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractGoodsDomain.setContractGoodsGtype("0");
			}
			 if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				 continue;//处理商品
			}		
			// Only gtype "0" goods reach this lookup. Other goods keep their prices untouched.
			PmContractGoodsDomain pmContractGoodsDomain =pmmap.get(ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			if(null!=pmContractGoodsDomain){
				ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
				ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());
				// The billcode is cleared only after the match. makeGoodsAll set it to the package
				// number, and it is part of the key.
				ocContractGoodsDomain.setContractBillcode(null);
				// An empty promotion detail list leaves any existing detail on the goods line in
				// place.
				if(ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())){
					ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
				}
			
			}else{
				logger.error("oc.CONTRACT.OcContractServiceImpl.setPmoney.pmContractGoodsDomain", ocContractGoodsDomain.getContractGoodsGtype()+"-"+ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractBillcode());
			}
		}
		
	}
		

	/**
	 * 汇总包裹商品
	 */
	public void makeGoodsAll(List<OcPackageDomain> plist,List<OcContractGoodsDomain> allGoodsList,String no) {
		// A null target list stops the run. An empty one is filled.
		if(ListUtil.isEmpty(plist)||null==allGoodsList){
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll", "is null");
			return;
		}
		for(OcPackageDomain ocPackageDomain : plist){
			if(null==ocPackageDomain||ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())){
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeGoodsAll.ocPackageDomain", "null");
				return;
			}
			// Each goods line is tagged with the package number so setPmoney can match it back.
			// The same objects are added, not copies.
			for(OcContractGoodsDomain ocContractGoodsDomain:ocPackageDomain.getContractGoodsList()){
				ocContractGoodsDomain.setContractBillcode(no);
				allGoodsList.add(ocContractGoodsDomain);
			}
		}
		
		
	}

	/**
	 * 结算金额按类型汇总
	 */
	public Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList,
												OcContractDomain ocContractDomain,Map<String, BigDecimal> smap) {
		// An empty list returns null, not the passed smap, so callers must handle null.
		if(ListUtil.isEmpty(ocContractSettlDomainList)){
			return null;
		}
		Map<String,String> settlTypeMap = new HashMap<String, String>();
		// Maps each settlement code to its type. A code not in ContractSettlType leaves the type
		// null.
		for(ContractSettlType contractSettlType : ContractSettlType.values()){
			settlTypeMap.put(contractSettlType.getCode(), contractSettlType.getType());
		}
		if(null==smap){
			smap = new HashMap<String, BigDecimal>();
		}
		for(OcContractSettlDomain ocContractSettlDomain :ocContractSettlDomainList){
			ocContractSettlDomain.setContractSettlType(settlTypeMap.get(ocContractSettlDomain.getContractSettlBlance()));
			// A missing amount counts as zero, so the sums below never add null.
			if(null==ocContractSettlDomain.getContractSettlPmoney()){
				ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
			}
			// For coupon or promotion settlements the memo becomes the order's promotion bill
			// number. If several match, the last one wins.
			if((ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())
					||ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()))&&null!=ocContractDomain){
				ocContractDomain.setGoodsPmbillno(ocContractSettlDomain.getContractSettlOpemo());
				
			}
			// Totals are kept per settlement code and added onto what smap already holds. For
			// example, an existing 2 for a code plus entries of 5 and 3 gives 10.
			BigDecimal sum  = smap.get(ocContractSettlDomain.getContractSettlBlance());
			if(null==sum){
			  smap.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlPmoney());
			}else{
				smap.put(ocContractSettlDomain.getContractSettlBlance(), sum.add(ocContractSettlDomain.getContractSettlPmoney()));
			}
		}
		return smap;
	}

	

	/**
	 * 订单排序
	 */
	private void sortContract(List<OcContractEditDomain> ocContractEditDomainList){
		if(ListUtil.isEmpty(ocContractEditDomainList)){
			return;
		}
		Collections.sort(ocContractEditDomainList, new Comparator<OcContractEditDomain>() {
			@Override
			public int compare(OcContractEditDomain arg0, OcContractEditDomain arg1) {
				String code0 = arg0.getContractBillcode();
				String code1 = arg1.getContractBillcode();
				// 订单号为空的排在前面
				if (code0 == null || code1 == null) {
					return code0 == null ? (code1 == null ? 0 : -1) : 1;
				}
				return code0.compareTo(code1);
			}
		});
	}

	@Override
	public void updateContractGoodsPreSale(OcContractGoodsDomain contractGoodsDomain) {
		if (contractGoodsDomain == null) {
			return;
		}
		OcContractGoods ocContractGoods = new OcContractGoods();
		// Fields the domain leaves null stay null on the model, and the selective update does not
		// write them.
		makeContractGoods(contractGoodsDomain, ocContractGoods);
		try {
			ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
		} catch (Exception e) {
			// Mapper failures are rethrown as ApiException, so callers see a single exception
			// type.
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

	/**
	 * 父子订单拆分
	 */
	public String makeContracts(Map<String, List<OcContractGoodsDomain>> goodsMap, OcContractDomain ocContractDomain, List<OcContractDomain> ocContractDomainList) {
		// i counts groups so the last key in goodsMap's iteration order can be found.
		int i = 0;
		// Running remainder of the parent's data amount. Each child except the last takes its own
		// in-money from it.
		BigDecimal dataMoney = ocContractDomain.getDataBmoney();
		for (String key : goodsMap.keySet()) {
			i++;
			List<OcContractGoodsDomain> goodsDomainList = goodsMap.get(key);
			OcContractDomain domain = new OcContractDomain();
			// A null group stops the split, but child orders built before it stay in
			// ocContractDomainList.
			if (null == goodsDomainList) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeContract", key);
				return "error";
			}
			try {
				// The child starts as a copy of the parent, and then ids, bill codes and packages
				// are cleared so none of the parent's are carried over.
				BeanUtils.copyAllPropertys(domain, ocContractDomain);
				domain.setContractId(null);
				domain.setContractBillcode(null);
				domain.setContractBbillcode(null);
				domain.setContractType("89");
				domain.setPackageList(null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if ("7".equals(key)) {
				domain.setContractProperty("7");
			} else if ("8".equals(key)) {
				domain.setContractProperty("8");
			} else if ("9".equals(key)) {
				domain.setContractProperty("9");
			}

			BigDecimal contratMoney = BigDecimal.ZERO;
			BigDecimal contratInMoney = BigDecimal.ZERO;
			BigDecimal bNum = BigDecimal.ZERO;
			OcPackageDomain packageDomain = new OcPackageDomain();
			List<OcPackageDomain> packageDomains = new ArrayList<OcPackageDomain>();
			// Goods are cleared of ids, codes and package codes in place. Camount, money and
			// inmoney must be non-null, or add throws.
			for (OcContractGoodsDomain goods : goodsDomainList) {
				goods.setContractGoodsId(null);
				goods.setContractGoodsCode(null);
				goods.setContractBillcode(null);
				goods.setPackageCode(null);
				bNum = bNum.add(goods.getGoodsCamount());
				contratMoney = contratMoney.add(goods.getContractGoodsMoney());
				contratInMoney = contratInMoney.add(goods.getContractGoodsInmoney());
			}
			domain.setContractMoney(contratMoney);
			domain.setGoodsMoney(contratMoney);
			domain.setContractInmoney(contratInMoney);
			domain.setDataBnum(bNum);
			domain.setGoodsNum(bNum);
			// 最后一个子订单承担剩余金额
			if (goodsMap.size() != i) {
				dataMoney = dataMoney.subtract(contratInMoney);
				domain.setDataBmoney(contratInMoney);
			} else {
				domain.setDataBmoney(dataMoney);
			}
			// Each child gets one package holding all of its goods.
			packageDomain.setContractGoodsList(goodsDomainList);
			packageDomains.add(packageDomain);
			domain.setPackageList(packageDomains);
			domain.setGoodsList(goodsDomainList);
			ocContractDomainList.add(domain);
		}
		return "success";
	}

	/**
	 * 更新订单Ecurl
	 * @param map
	 * @throws ApiException
	 */
	@Override
	public void updateContractEcurl(Map<String, Object> map) {
		// All three keys must be present before the lookup. Only the contract id and Ecurl are set
		// on the update model.
		if(map.get("contractBillcode")==null || map.get("contractEcurl")==null || map.get("tenantCode")==null)
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.params","参数有误");

         OcContract ocContract = getContractModelByCode(map);

         if(null==ocContract){
        	 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPtradeSeqno.null", map.toString());
         }
         OcContract newOcContract = new OcContract();
         newOcContract.setContractId(ocContract.getContractId());
         newOcContract.setContractEcurl(map.get("contractEcurl").toString());
         updateContractModel(newOcContract);
	}

	@Override
	public void updateContractPayAndSgContract(List<SgGoodsNumDomain> sgGoodsNumDomainList) throws ApiException {
		if (ListUtil.isEmpty(sgGoodsNumDomainList)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.params", "参数有误");
		}

		// The first element alone chooses the branch and supplies the order-level values. The
		// others only add goods lines.
		SgGoodsNumDomain sgGoodsNumDomain = sgGoodsNumDomainList.get(0);

		// Branch order matters: the spec flag is checked first, then send-num, then the contract
		// flag, and the last branch covers everything else.
		if (sgGoodsNumDomain.isSpecFlag() && null != sgGoodsNumDomain.getContractBillcode() && !"".equals(sgGoodsNumDomain.getContractBillcode()) && StringUtils.isNotBlank(sgGoodsNumDomain.getContractObillcode())) {

			Map<String,Object> ocMap = new HashMap<String,Object>();
			ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract1 = new OcContract();
			ocContract1.setContractId(ocContractReDomain.getContractId());
			ocContract1.setContractObillcode(sgGoodsNumDomain.getContractObillcode());
			// 配置了价格校验时更新订单状态
			String flagStr = SupDisUtil.getMap("DdFalgSetting-key",ocContractReDomain.getTenantCode()+"-price_check-price_check");
			if(StringUtils.isNotBlank(flagStr)){
				ocContract1.setContractState(ContractConstants.OCCTRACT_STATE_SUCCESS);
			}
			updateContractModel(ocContract1);
			// 调整商品
			ocMap.clear();
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				ocMap.put("goodsSpec3", goodsNumDomain.getGoodsSpec3());
				updateSpecByCodeModel(ocMap);
			}
			
		}else if(sgGoodsNumDomain.isSendNumFlag()){
			Map<String,Object> ocMap = new HashMap<String,Object>();
			// The bill code may hold several orders separated by commas, and each is updated with
			// the same tenant and balance flag.
			String [] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if(!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c->{
					ocMap.put("contractBillcode",c);
					ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
					ocMap.put("contractBlance","1");
					updateSendAndMoneyContractModel(ocMap);
				});
			}else {
				ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
				ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
				ocMap.put("contractPaygmoney",sgGoodsNumDomain.getContractSgSenPaygmoney());
				ocMap.put("contractBlance","1");
				updateSendAndMoneyContractModel(ocMap);
			}
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
				 ocMap.clear();
				 ocMap.put("contractGoodsCode", goodsNumDomain.getContractGoodsCode());
				 ocMap.put("goodsHangnum", goodsNumDomain.getGoodsHangnum());
				 ocMap.put("goodsHangweight", goodsNumDomain.getGoodsHangweight());
				 updateSpecByCodeModel(ocMap);
			 }
		}else if (sgGoodsNumDomain.isContractFlag()) {
			logger.debug("updateContractPayAndSgContract.ocContract.contractFlag", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			Map<String,Object> ocMap = new HashMap<String,Object>();
			ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
			ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
			List<OcContract> ocContracts = queryContractModelPage(ocMap);
			if (ListUtil.isEmpty(ocContracts)) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.ocContract.contractFlag", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			}
			OcContract ocContractReDomain = ocContracts.get(0);
			OcContract ocContract1 = new OcContract();
			ocContract1.setContractId(ocContractReDomain.getContractId());
			ocContract1.setMschannelCode(sgGoodsNumDomain.getMschannelCode());
			// This branch writes only the channel and balance onto the first matching order.
			ocContract1.setContractBlance(sgGoodsNumDomain.getContractBlance());
			updateContractModel(ocContract1);
			//分销
			if(sgGoodsNumDomain.isContractSgFlag()) {
				ocMap.clear();
				ocMap.put("sgGoodsNumDomainList", JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomain));
				logger.debug("oc.CONTRACT.OcContractServiceImpl.updateContractPay.ocMap", JsonUtil.buildNonNullBinder().toJson(ocMap));
				getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract", ocMap);
			}
        }else {
			Map<String,Object> ocMap = new HashMap<String,Object>();
			// The same comma-split as the send-num branch, but each order also gets the send
			// number.
			String [] contracts = sgGoodsNumDomain.getContractBillcode().split(",");
			if(!EmptyUtil.isEmpty(contracts)) {
				Arrays.asList(contracts).stream().forEach(c->{
					ocMap.put("contractBillcode",c);
					ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
					ocMap.put("contractBlance","1");
					ocMap.put("contractSendnum",sgGoodsNumDomain.getContractSgSendnum());
					updateSendAndMoneyContractModel(ocMap);
				});
			}else {
				ocMap.put("contractBillcode",sgGoodsNumDomain.getContractBillcode());
				ocMap.put("tenantCode",sgGoodsNumDomain.getTenantCode());
				ocMap.put("contractPaygmoney",sgGoodsNumDomain.getContractSgSenPaygmoney());
				ocMap.put("contractBlance","1");
				ocMap.put("contractSendnum",sgGoodsNumDomain.getContractSgSendnum());
				updateSendAndMoneyContractModel(ocMap);
			}

			// The order rows are updated before the goods rows. The whole list is then passed on
			// to the distribution service.
			for (SgGoodsNumDomain goodsNumDomain : sgGoodsNumDomainList) {
                updateSendContractGoodsModel(goodsNumDomain.getTenantCode(), goodsNumDomain.getContractGoodsCode(), 1, null,goodsNumDomain.getContractGoodsSgSendnum(),goodsNumDomain.getContractGoodsSgSendweight());
            }
			Map<String,Object> sendMap = new HashMap<String,Object>();
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractPayAndSgContract.", JsonUtil.buildNonDefaultBinder().toJson(sgGoodsNumDomain));
			sendMap.put("sgGoodsNumDomainList",JsonUtil.buildNormalBinder().toJson(sgGoodsNumDomainList));
			getInternalRouter().inInvoke("sg.sgOccontract.updateSgOccontract",sendMap);
		}

	}

	/**
	 * 更新待发货商品数量
	 * @param sgGoodsNumDomain
	 * @throws ApiException
	 */
	@Override
	public int updateContractSendGoodsNum(SgGoodsNumDomain sgGoodsNumDomain) throws ApiException {
		// Null input or a blank bill code returns 0 and nothing is written.
		if (null == sgGoodsNumDomain) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "参数有误");
			return 0;
		}

		if (StringUtils.isBlank(sgGoodsNumDomain.getContractBillcode())) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.updateContractSendGoodsNum.params", "订单号为空");
			return 0;
		}

		// A missing send number is written as zero rather than null.
		if (null == sgGoodsNumDomain.getContractSgSendnum()) {
			sgGoodsNumDomain.setContractSgSendnum(BigDecimal.ZERO);
		}


		Map<String, Object> ocMap = new HashMap<String, Object>();
		ocMap.put("contractBillcode", sgGoodsNumDomain.getContractBillcode());
		ocMap.put("tenantCode", sgGoodsNumDomain.getTenantCode());
		ocMap.put("contractSendnum", sgGoodsNumDomain.getContractSgSendnum());
		ocMap.put("contractSendweight",sgGoodsNumDomain.getContractSgSendweight());
		// Returns whatever the update reports, so 0 also results when no order matches the bill
		// code and tenant.
		int i = updateSendAndMoneyContractModel(ocMap);
		return i;
	}

}
