package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.enums.PbCodeEnum;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.utils.UUIDUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Contract goods and package persistence. Mapper failures on reads are logged and return null or
 * 0. Failures on writes throw ApiException.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl  implements OcContractService{

	private OcContractMapper ocContractMapper;
	private OcContractGoodsMapper ocContractGoodsMapper;
	private OcPackageMapper ocPackageMapper;
	OcContractproService ocContractproService;

	
	/**
	 * Fills in the money fields of a contract goods line, then resets its appraise and refund
	 * flags to 0.
	 */
	public void makeGoods(OcContractGoods contractGoodsDomain) {
		if(null == contractGoodsDomain){
			return;
		}
		
		// An amount that is already set means the line has been priced, so nothing is recalculated
		// or reset.
		if(null != contractGoodsDomain.getContractGoodsMoney()){
			return;
		}
		
		// goodsNum and pricesetNprice default to zero so that the arithmetic below cannot meet
		// null for them.
		if(null == contractGoodsDomain.getGoodsNum()){
			contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		
		if (null == contractGoodsDomain.getPricesetNprice()) {
			contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
		}

		BigDecimal inmoney = BigDecimal.ZERO;

		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			// A goodsAhnum above zero means goodsAhnum units are covered by pricesetMakeprice and
			// each extra unit costs pricesetNprice. For example, goodsNum 5, goodsAhnum 2,
			// pricesetNprice 3 and pricesetMakeprice 10 give (5-2)*3+10 = 19. pricesetMakeprice is
			// not defaulted, so it must be set for type "3" goods.
			if (null != contractGoodsDomain.getGoodsAhnum() && -1== BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsAhnum()) ) {
				// goodsAhnum大于0
				if (1 == contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())) {
					// 个数大于goodsAhnum：超出部分按pricesetNprice计价，再加pricesetMakeprice
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
					BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
					inmoney = multiply.add(contractGoodsDomain.getPricesetMakeprice());
				} else {
					inmoney = contractGoodsDomain.getPricesetMakeprice();
				}

			} else {
				// goodsAhnum为空或不大于0
				if ( 0 == contractGoodsDomain.getGoodsNum().compareTo(new BigDecimal(-1))){
					inmoney = contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
				} else if ( 0 ==  contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
					inmoney = contractGoodsDomain.getPricesetNprice();
				}else{
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
					inmoney = contractGoodsDomain.getPricesetNprice().multiply(subtract);
				}
			}

		}else{
			// Every type except "3" is priced per unit: 4 units at 2.50 give 10.00.
			inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsInmoney(inmoney);

		if(null == contractGoodsDomain.getPricesetRefrice()){
			contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
		}

		// 可退金额=pricesetRefrice*产品个数
		BigDecimal refmoney = BigDecimal.ZERO;
		// The refundable amount is pricesetRefrice * goodsNum for every goods type, e.g. 1.5 * 4 =
		// 6.0. Both refund fields get the same value.
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}else{
			refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
		}

		contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
		contractGoodsDomain.setContractGoodsPefmoney(refmoney);

		
		// The discount is always zero here, so contractGoodsMoney always equals inmoney.
		BigDecimal discountAmount = BigDecimal.ZERO;	//优惠金额
		if ("3".equals(contractGoodsDomain.getContractGoodsGtype())){
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsNum()) != 0) {
				// Scale 2 with rounding mode 4 (half up) turns 10 over 3 units into 3.33. With
				// zero units the unit price is left as it was, so there is no division by zero.
				contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(),2,4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		} else {
			BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
			if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo( contractGoodsDomain.getGoodsNum()) != 0) {
				contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, 4));
			}
			contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		}
		//评价状态
		contractGoodsDomain.setContractGoodsAppraise(0);
		//退货状态
		contractGoodsDomain.setRefundFlag(0);
	}


	private int getContractGoodsMaxCode(){
			int code = 0;
			try{
				// Any mapper failure is logged and 0 is returned.
				return ocContractGoodsMapper.getMaxCode();
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsMaxCode", e);
			}
			return code;
	}
	
	/**
	 * 设置修改时间。
	 * */
	private void setContractGoodsUpdataDefault(OcContractGoods ocContractGoods){
		if(null == ocContractGoods){
			return ;
		}
		ocContractGoods.setGmtModified(getSysDate());
	}
	
	private void saveContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException{

			if(null == ocContractGoods){
				return ;
			}
			try{
				ocContractGoodsMapper.insert(ocContractGoods);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsModel.ex", e);
			}
			return ;
	}

	private void saveContractGoodsBatchModel(List<OcContractGoods> ocContractGoodsList) throws ApiException{
		if(null == ocContractGoodsList || ocContractGoodsList.isEmpty()){
			return ;
		}
		try{
			ocContractGoodsMapper.insertBatch(ocContractGoodsList);
		}catch(Exception e){
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsBatchModel.ex", e);
		}
		return ;
	}

	private OcContractGoods getContractGoodsModelById(Integer contractGoodsId) {
			if(null == contractGoodsId){
				return null;
			}
			try{
				return ocContractGoodsMapper.selectByPrimaryKey(contractGoodsId);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelById", e);
			}
			return null;
	}

	public OcContractGoods getContractGoodsModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try{
				return ocContractGoodsMapper.getByCode(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getContractGoodsModelByCode", e);
			}
			return null;
	}
	
	public void delContractGoodsModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return;
			}
			int i=0;
			try{
				i =ocContractGoodsMapper.delByCode(map);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.ex", e);
			}
			// Exactly one row must be deleted. Zero rows or several rows are both errors.
			if(1!=i){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractGoodsModelByCode.num");
			}
			return ;
	}

	private void deleteContractGoodsModel(Integer contractGoodsId) throws ApiException {
			if (null == contractGoodsId) {
				return;
			}
			int i=0;
			try{
				i =ocContractGoodsMapper.deleteByPrimaryKey(contractGoodsId);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.ex", e);
			}
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractGoodsModel.num");
			}
	}
	

	private void updateContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
			if (null == ocContractGoods) {
				return;
			}
			try{
				ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModel.ex", e);
			}
	}

	
	private void updateContractGoodsTypeModel(Map<String, Object> map) throws ApiException {
			if (MapUtil.isEmpty(map)) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateTypeByCode(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.ex", e);
			}
			// Any positive row count is accepted, so one code may update several goods rows.
			if(i<=0){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.i",map.toString());
			}
	}

	
	private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
			if (null == contractGoodsId || null== dataState) {
				return;
			}
			Map<String, Object> paraMap = new HashMap<String, Object>();
			paraMap.put("contractGoodsId", contractGoodsId);
			paraMap.put("dataState", dataState);
			// oldDataState may be null. It is still passed to the mapper as is.
			paraMap.put("oldDataState", oldDataState);
			int i = 0;
			try{
				i=ocContractGoodsMapper.updateStateByPrimaryKey(paraMap);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
			}
			// When no row is updated, which includes a state that did not match, an exception is
			// thrown.
			if (i<=0) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
			}
	}

	private OcContractGoods makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoods ocContractGoods) {
			if (null == ocContractGoodsDomain) {
				return null;
			}
			
			if (null == ocContractGoods) {
				ocContractGoods = new OcContractGoods();
			}
			try {
				BeanUtils.copyAllPropertys(ocContractGoods, ocContractGoodsDomain);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoods", e);
				// Null is returned both for null input and for a failed copy.
				return null;
			}
			return ocContractGoods;
	}

	private List<OcContractGoods> queryContractGoodsModelPage(Map<String, Object> map) {
			try{
				Map<String, Object> newParammap = new HashMap<>();
				// A null map makes putAll throw. That is caught below, so the method returns null
				// and not an empty list.
				newParammap.putAll(map);
				boolean isQuery = false;
				if (null != newParammap && newParammap.containsKey("goodsName") && StringUtils.isNotBlank(String.valueOf(newParammap.get("goodsName")))) {
					isQuery = true;
				}
				// The date range counts as a filter only when both startDate and endDate are
				// present.
				if (null != newParammap && newParammap.containsKey("startDate") && newParammap.containsKey("endDate")) {
					isQuery = true;
				}
				// Name and date filters are first resolved to ids. Only the first 1000 non-null
				// ids are kept, as one comma-joined string. The filter keys are then dropped so
				// that the main query matches on those ids.
				if (isQuery) {
					List<Integer> idList = ocContractGoodsMapper.queryId(newParammap);
					if (!ListUtil.isNotEmpty(idList)) {
						// No matching ids gives an empty list. An empty bill-code match below
						// gives null, so callers must handle both.
						return new ArrayList<>();
					}
					String collect = idList.stream()
							.filter(e -> null != e)
							.map(e -> String.valueOf(e))
							.limit(1000)
							.collect(Collectors.joining(","));
					newParammap.put("contractGoodsId", collect);
					newParammap.remove("startDate");
					newParammap.remove("endDate");
					newParammap.remove("goodsName");
				}
				List<String> contractBillcodeList = null;
				// Receipt name or phone filters are turned into contract bill codes taken from the
				// contract pro records.
				if (newParammap.containsKey("goodsReceiptMem") || newParammap.containsKey("goodsReceiptPhone")) {
					contractBillcodeList = ocContractproService.getContractBillcodeByContractpro(newParammap);
					contractBillcodeList = ocContractproService.intersectionContractBillcodeData(newParammap, contractBillcodeList);
					if (ListUtil.isEmpty(contractBillcodeList)){
						return null;
					}
                    if (ListUtil.isNotEmpty(contractBillcodeList)) {
						newParammap.put("contractBillcode", String.join(",",contractBillcodeList));
						// The caller's map is changed too: it gains the bill codes and loses the
						// receipt keys. Later use of that same map filters by bill code.
						map.put("contractBillcode", String.join(",",contractBillcodeList));
						map.remove("goodsReceiptMem");
						map.remove("goodsReceiptPhone");
                    }
                }
				return ocContractGoodsMapper.query(newParammap);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsModel", e);
			}
			return null;
	}
	
	private Map<String,Object> queryContractModelSum(Map<String, Object> map) {
			try{
				return ocContractMapper.querySum(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSum", e);
			}
			return null;
	}

	private List<OcContractGoodsDomain> makeContractGoodsDomainList(
			List<OcContractGoods> ocContractGoodsList,  Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		// Empty input gives null and not an empty list. Elements are null where conversion failed.
		if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
			return null;
		}
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
		for (OcContractGoods ocContractGoods : ocContractGoodsList) {
			ocContractGoodsDomainList.add(makeContractGoodsDomain(	ocContractGoods,pmgoodsMap));
		}
		return ocContractGoodsDomainList;
	}

	private void makePmGoods(OcContractGoodsDomain ocContractGoodsDomain,Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		if (null == ocContractGoodsDomain || MapUtil.isEmpty(pmgoodsMap)) {
			return ;
		}
		// Promotion goods are grouped by contractGoodsCode. The flash-sale flag is true if any one
		// of them passes PbCodeEnum.checkPmsGoods.
		List<OcContractPmGoods> pmgoodsList=pmgoodsMap.get(ocContractGoodsDomain.getContractGoodsCode());
		if(ListUtil.isEmpty(pmgoodsList)){
			return ;
		}
		boolean flashSaleGoodsFlag = false;
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList=new ArrayList<OcContractPmGoodsDomain>();
		for (OcContractPmGoods pmGoods : pmgoodsList) {
			// An entry can be null when copying its properties failed.
			ocContractPmGoodsDomainList.add(makePmGoodsDomain(pmGoods));
			//是否为秒杀商品
			if (PbCodeEnum.checkPmsGoods(pmGoods.getContractSettlBlance())){
				flashSaleGoodsFlag = true;
			}
		}
		ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
		ocContractGoodsDomain.setFlashSaleGoodsFlag(flashSaleGoodsFlag);
	}

	private OcContractPmGoodsDomain makePmGoodsDomain(OcContractPmGoods pmGoods) {
		if (null == pmGoods) {
			return null;
		}
		
		OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractPmGoodsDomain, pmGoods);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makePmGoodsDomain", e);
			return null;
		}
		return ocContractPmGoodsDomain;
	}
	
	private OcContractGoodsDomain makeContractGoodsDomain(OcContractGoods ocContractGoods,Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		if (null == ocContractGoods) {
			return null;
		}
		
		OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractGoodsDomain, ocContractGoods);
			makePmGoods(ocContractGoodsDomain,pmgoodsMap);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsDomain", e);
			return null;
		}
		return ocContractGoodsDomain;
	}

	private List<String> queryBuyerMemberCodesPage(Map<String, Object> params){
		try {
			return ocContractMapper.getBuyerMerberCodes(params);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.queryBuyerMemberCodesPage", e);
		}
		return null;
	}
	
	private int countContractGoods(Map<String, Object> map) {
			int i = 0;
			try {
				i = ocContractGoodsMapper.count(map);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.countContractGoods", e);
			}
			// A failed count is logged and reads as 0, the same as no matches.
			return i;
	}

	private int countBuyerMerber(Map<String, Object> map) {
			int i = 0;
			try {
				i = ocContractMapper.countBuyerMerber(map);
			} catch (Exception e) {
				logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
			}
			return i;
	}

	
	private int countAllUserOcConsumeBigData(Map<String, Object> map) {
		int i = 0;
		try {
			i = ocContractMapper.countAllUserOcConsumeBigData(map);
		} catch (Exception e) {
			logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
		}
		return i;
	}

	
	private void updateContractRefund(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractMapper.updateContractRefund(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.ex", e);
			}
			// Exactly one contract row must change, otherwise the update fails.
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractRefund.i", map.toString());
			}
	}
	
	private void updateContractCannelRefund(Map<String, Object> map) throws ApiException {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i=0;
		try{
			i=ocContractMapper.updateContractCannelRefund(map);
		}catch(Exception e){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.ex", e);
		}
		if(1!=i){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractCannelRefund.i", map.toString());
		}
	}

	
	private void updateContractGoodsModelRefByCode(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateRefByCode(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
			}
			// Exactly one goods row must change. The map is added to the error.
			if(1!=i){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
			}
	}
	
	private void updateContractGoodsModelRefres(Map<String, Object> map) throws ApiException {
			if (null == map || map.isEmpty()) {
				return;
			}
			int i=0;
			try{
				i=ocContractGoodsMapper.updateRefres(map);
			}catch(Exception e){
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.ex", e+"|||"+map);
			}
			if(1!=i){
				// The error text carries both the row count and the map.
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.i", i+"||||"+map);
			}
	}


	
	/**
	 * An empty string means valid. Only a null domain is rejected.
	 */
	private String checkPackage(OcPackageDomain ocPackageDomain) {
		String msg = "";
		if (null == ocPackageDomain) {
			return "参数为空";
		}

		return msg;
	}

	private void setPackageDefault(OcPackage ocPackage) {
		if (null == ocPackage) {
			return;
		}
		if (null == ocPackage.getDataState()) {
			ocPackage.setDataState(0);
		}
		// Creation and modification times share one timestamp. An existing gmtCreate is kept,
		// while gmtModified is always refreshed.
		Date date = getSysDate();
		if (null == ocPackage.getGmtCreate()) {
			ocPackage.setGmtCreate(date);
		}
		ocPackage.setGmtModified(date);
        // A blank package code is replaced by a random UUID with the dashes removed.
        if (StringUtils.isBlank(ocPackage.getPackageCode())) {
            ocPackage.setPackageCode(createUUIDString());
        }
	}
	
	@Override
	protected String createUUIDString() {
		return UUIDUtil.randomUUID().toString().replace("-", "");
	}
	
	private int getPackageMaxCode(){
			int code = 0;
			try{
				return ocPackageMapper.getMaxCode();
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageMaxCode", e);
			}
			return code;
	}
	
	/**
	 * 设置修改时间。
	 * */
	private void setPackageUpdataDefault(OcPackage ocPackage){
		if(null == ocPackage){
			return ;
		}
		ocPackage.setGmtModified(getSysDate());
	}
	
	private void savePackageModel(OcPackage ocPackage) throws ApiException{

			if(null == ocPackage){
				return ;
			}
			try{
				ocPackageMapper.insert(ocPackage);
			}catch(Exception e){
				 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageModel.ex", e);
			}
			return ;
	}

	private OcPackage getPackageModelById(Integer packageId) {
			if(null == packageId){
				return null;
			}
			try{
				return ocPackageMapper.selectByPrimaryKey(packageId);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelById", e);
			}
			return null;
	}

	public OcPackage getPackageModelByCode(Map<String, Object> map) {
			if(null == map || map.isEmpty()){
				return null;
			}
			try{
				return ocPackageMapper.getByCode(map);
			}catch(Exception e){
				logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelByCode", e);
			}
			return null;
	}

	
}
