package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcContractGoodsMapper ocContractGoodsMapper;
    private OcContractPmGoodsService ocContractPmGoodsService;//附赠商品
    /**
     * @param map
     * @throws ApiException
     */
    public void delContractByCode(Map<String, Object> map) throws ApiException {
        delContractModelByCode(map);
    }
    public void saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain)throws ApiException {
    	// A bill code and a package code are both required to locate the contract and the package
    	// the totals go into.
    	if(null==ocContractGoodsDomain || StringUtils.isBlank(ocContractGoodsDomain.getContractBillcode())
    			 || StringUtils.isBlank(ocContractGoodsDomain.getPackageCode())){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.null");
    	}
        OcContract	ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",  new Object[]{ocContractGoodsDomain.getContractBillcode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocContract){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocContract", ocContractGoodsDomain.getContractBillcode());
        }
        OcPackage	ocPackage = getPackageModelByCode(getQueryMapParam("packageCode,tenantCode",  new Object[]{ocContractGoodsDomain.getPackageCode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocPackage){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocPackage", ocContractGoodsDomain.getPackageCode());
        }
    	OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
    	// makeSum changes the contract and package in memory, so it must run before both updates.
    	// The goods row is saved last, after its totals have been applied.
    	makeSum(ocContract, ocPackage, ocContractGoods);
        updateContractModel(ocContract);
        updatePackageModel(ocPackage);
        saveContractGoodsModel(ocContractGoods);
    }
    
    /**
     * The package keeps its two amounts crosswise to the goods fields: goods money is added to the
     * package's goodsInmoney (and goodsPmoney), and goods inmoney is added to the package's
     * goodsMoney. The check in saveContractGoodsList pairs them the same way, so both places must
     * change together.
     */
    private void makeSum(OcContract contractDomain,OcPackage ocPackage,OcContractGoods ocContractGoodsDomain){
    	// Only the goods-line values are zero-filled below. The package and contract totals must
    	// already be non-null, or the add calls fail.
    	if(null==contractDomain || null == ocPackage || null == ocContractGoodsDomain){
			return ;	
    	}
		BigDecimal goodsMoney=ocPackage.getGoodsInmoney();
		BigDecimal goodsInmoney=ocPackage.getGoodsMoney();
		BigDecimal goodsPef=ocPackage.getPricesetRefrice();
		BigDecimal packageGoodsWeight=ocPackage.getGoodsWeight();//包裹商品重量
		BigDecimal packageGoodsNum  = ocPackage.getGoodsNum();//货品数量
		BigDecimal packagemoney=ocPackage.getGoodsPacgemoney();
		
		ocContractGoodsDomain.setMemberBcode(contractDomain.getMemberBcode());
		ocContractGoodsDomain.setMemberBname(contractDomain.getMemberBname());
		if(null==ocContractGoodsDomain.getContractGoodsBoxamt()){
			ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
		}
		packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
		if(null==ocContractGoodsDomain.getGoodsNum()){
			ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
		}
		packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
		
		if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
			ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
		}
		goodsInmoney=goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
		if(null==ocContractGoodsDomain.getContractGoodsMoney()){
			ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
		}
		goodsMoney=goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
		if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
			ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
		}
		goodsPef=goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
		
		if(null==ocContractGoodsDomain.getGoodsWeight()){
			ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
		}
		packageGoodsWeight=packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
		ocPackage.setGoodsWeight(packageGoodsWeight);
		ocPackage.setGoodsNum(packageGoodsNum);
		ocPackage.setGoodsPacgemoney(packagemoney);//包装费用
		ocPackage.setGoodsMoney(goodsInmoney);
		ocPackage.setPricesetRefrice(goodsPef);
		ocPackage.setGoodsPmoney(goodsMoney);
		ocPackage.setGoodsInmoney(goodsMoney);
		contractDomain.setContractPaymoney(contractDomain.getContractPaymoney().add(ocContractGoodsDomain.getContractGoodsBoxamt()));//商品包装费用
		contractDomain.setPricesetRefrice(contractDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
		contractDomain.setGoodsNum(contractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));//数量		
		contractDomain.setGoodsWeight(contractDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));//重量
		contractDomain.setContractInmoney(contractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
		contractDomain.setGoodsMoney(contractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
		contractDomain.setContractMoney(contractDomain.getContractMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));//货品金额

		// The counters here are set to the new running totals, while dataBmoney is incremented.
		// For example, contract goodsNum 3 plus a line of 2 sets dataBnum to 5, whatever dataBnum
		// held before.
		contractDomain.setDataBnum(contractDomain.getGoodsNum());//备货数量	
		contractDomain.setDataBweight(contractDomain.getGoodsWeight());//备货重量
		contractDomain.setDataBmoney(contractDomain.getDataBmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));// 备货金额 
    }
    

	/**
	 * Validation fails before anything is built. Passing null to makeContractGoods makes a new row
	 * rather than copying an existing one.
	 */
	private OcContractGoods createContractgoods(OcContractGoodsDomain ocContractGoodsDomain) {
		String msg = checkContractGoods(ocContractGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.checkContractGoods",msg);
		}
		OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain,null);
		setContractGoodsDefault(ocContractGoods);
		return ocContractGoods;
	}
    
    /**
     * 更新OcContractGoods表状态
     */
    public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
    	updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState);
    }
    
    /**
     * 更新OcContractGoods表
     */
    public void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
		String msg = checkContractGoods(ocContractGoodsDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.checkContractGoods",msg);
		}
		OcContractGoods oldOcContractGoods = getContractGoodsModelById(ocContractGoodsDomain.getContractGoodsId());
		if(null==oldOcContractGoods){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.null","数据为空");
		}
		// The existing row is passed in so makeContractGoods can build on it.
		OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain,oldOcContractGoods);
		setContractGoodsUpdataDefault(ocContractGoods);
		updateContractGoodsModel(ocContractGoods);
    }

    public OcContractGoods getContractGoods(Integer contractGoodsId) {
        return getContractGoodsModelById(contractGoodsId);
    }

    public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
        deleteContractGoodsModel(contractGoodsId);
    }

    public QueryResult<OcContractGoods> queryContractGoodsPage(Map<String, Object> map) {
    	List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
        PageTools pageTools = new PageTools();
        // The record count comes from a separate count query using the same map as the page query.
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }
    /**
     * 同步合同商品的支付渠道信息
     *
     * @param map
     */
    private void synContractPayChannel(Map<String, Object> map) {
        try {
            // This runs only when a channel code or name is present. Exceptions are logged and not
            // rethrown, so the caller carries on.
            if (map.get("mschannelCode") != null || map.get("mschannelName") != null) {
                int i = ocContractGoodsMapper.synContractPayChannel(map);
                logger.error("oc.CONTRACT.OcContractServiceImpl.synContractPayChannel update num", i);
            }
        } catch (Exception e) {
        	logger.error("oc.CONTRACT.OcContractServiceImpl.synContractPayChannel ex", e);
        }
    }
    public List<OcContractGoods> queryContractGoodsPageByBillCode(Map<String, Object> map) {
    	List<OcContractGoods> glist = queryContractGoodsModelPage(map);
    	return glist;
    }
    
    /**
     * 统计查询
     * @param map
     * @return
     */
    public Map<String, Object> queryContractSum(Map<String, Object> map) {
    	return queryContractModelSum(map);
    }
    
    public OcContractGoods getContractGoodsByCode(Map<String, Object> map) {
        return getContractGoodsModelByCode(map);
    }
    
    public void delContractGoodsByCode(Map<String, Object> map) throws ApiException {
        delContractGoodsModelByCode(map);
    }
    public void savePackage(OcPackageDomain ocPackageDomain)throws ApiException {
		savePackageBycon(ocPackageDomain,null);
    }
    private void savePackageBycon(OcPackageDomain ocPackageDomain,OcContract ocContract) {
    	long startTime = System.currentTimeMillis();
		String msg = checkPackage(ocPackageDomain);
		// Logged timings are cumulative from the start of this method.
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.1",System.currentTimeMillis()-startTime);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackage.checkPackage",msg);
		}
		OcPackage ocPackage = makePackage(ocPackageDomain,null);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.2",System.currentTimeMillis()-startTime);
		setPackageDefault(ocPackage);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.3",System.currentTimeMillis()-startTime);
		savePackageModel(ocPackage);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4保存包裹",System.currentTimeMillis()-startTime);
		saveContractGoodsList(ocPackageDomain.getContractGoodsList(),ocPackage,ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.5",System.currentTimeMillis()-startTime);
	}
    
    private void saveContractGoodsList(List<OcContractGoodsDomain> contractGoodsList, OcPackage ocPackage, OcContract ocContract) {
    	long startTime = System.currentTimeMillis();
		// With a null contract, as passed by savePackage, no goods from the package domain are
		// written. Only the package row is saved.
		if(null==contractGoodsList || contractGoodsList.isEmpty()|| null ==ocPackage || null == ocContract){
			return ;
		}
		List<OcContractGoods> ocContractGoodsList = new ArrayList<OcContractGoods>();
		List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
		Map<String, OcContractGoods> tcMap = new HashMap<String, OcContractGoods>();
		Map<String, List<OcContractGoods>> tclistMap = new HashMap<String, List<OcContractGoods>>();
		
		BigDecimal sumgood = BigDecimal.ZERO;
		BigDecimal sumingood = BigDecimal.ZERO;
		// Amounts are zero-filled before summing, so a missing amount counts as 0 instead of
		// failing the add.
		for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList){
			//空金额先置为0，后续计算不再判空
			if(null == ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null == ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
            	ocContractGoodsDomain.setContractGoodsGtype("0");//正常货品
			}
            if (null == ocContractGoodsDomain.getContractGoodsType()) {
            	ocContractGoodsDomain.setContractGoodsType(0);//普通商品
			}				
			// Only lines of type "0" or "1" count toward the package money check. Other types,
			// such as "3", are still saved but are not summed.
			if("0".equals(ocContractGoodsDomain.getContractGoodsGtype()) 
					|| "1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				sumgood =sumgood.add( ocContractGoodsDomain.getContractGoodsMoney());
				sumingood =sumingood.add( ocContractGoodsDomain.getContractGoodsInmoney());
			}
						
			// The original price is taken from the incoming price before the goods row is built,
			// so it records the price as received.
			ocContractGoodsDomain.setContractGoodsOprice(ocContractGoodsDomain.getContractGoodsPrice());
			ocContractGoodsDomain.setPackageCode(ocPackage.getPackageCode());
			ocContractGoodsDomain.setContractBillcode(ocPackage.getContractBillcode());
			ocContractGoodsDomain.setTenantCode(ocPackage.getTenantCode());
			ocContractGoodsDomain.setMemberBcode(ocPackage.getMemberBcode());
			ocContractGoodsDomain.setMemberBname(ocPackage.getMemberBname());
			if(null !=ocContract){
				// A buyer code already on the line is kept. Otherwise the contract's buyer code
				// and name are copied together.
				if(StringUtils.isBlank(ocContractGoodsDomain.getMemberCcode()) && StringUtils.isNotBlank(ocContract.getMemberCcode())){
					ocContractGoodsDomain.setMemberCcode(ocContract.getMemberCcode());
					ocContractGoodsDomain.setMemberCname(ocContract.getMemberCname());
				}
				ocContractGoodsDomain.setMemberCode(ocContract.getMemberCode());
				ocContractGoodsDomain.setMemberName(ocContract.getMemberName());
			}
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.1",System.currentTimeMillis()-startTime);
			OcContractGoods ocContractGoods = createContractgoods(ocContractGoodsDomain);
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.2",System.currentTimeMillis()-startTime);
			// The generated goods code is written back onto the caller's domain object.
			ocContractGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
			
			if (ListUtil.isNotEmpty(ocContractGoodsDomain.getOcContractPmGoodsDomainList())){//附赠商品不计入金额，只保存明细
				for (OcContractPmGoodsDomain ocContractPmGoodsDomain:ocContractGoodsDomain.getOcContractPmGoodsDomainList()) {
					ocContractPmGoodsDomain.setContractBillcode(ocContractGoods.getContractBillcode());
					ocContractPmGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
					ocContractPmGoodsDomain.setPackageCode(ocPackage.getPackageCode());
					// Gift lines are collected across all goods and saved in one batch after the
					// goods batch.
					ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
				}
			}				
			ocContractGoodsList.add(ocContractGoods);
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.3",System.currentTimeMillis()-startTime);
			String goodsProRules = getGoodsProRules("00000000", "goodsProRules", "goodsProRules");
			logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.4",System.currentTimeMillis()-startTime);
			// This applies only when the setting is blank and goodsPro is "5". A repeated
			// goodsCode replaces the earlier entry, so the last line with that code wins.
			if(StringUtils.isBlank(goodsProRules) && "5".equals(ocContractGoods.getGoodsPro())){
				tcMap.put(ocContractGoods.getGoodsCode(), ocContractGoods);
			}			
			// Type "3" lines are grouped by goodsOldcode. The list is created the first time a
			// code is seen.
			if("3".equals(ocContractGoods.getContractGoodsGtype())){
				List<OcContractGoods> list = tclistMap.get(ocContractGoods.getGoodsOldcode());
				if(null == list){
					list = new ArrayList<OcContractGoods>();
					tclistMap.put(ocContractGoods.getGoodsOldcode(), list);
				}
				list.add(ocContractGoods);
			}			
		}
		
		// These zero defaults are applied after the loop. They are only read in the error message
		// below.
		if(null == ocContract.getContractInmoney()){
			ocContract.setContractInmoney(BigDecimal.ZERO);
		}
		if(null == ocContract.getContractMoney()){
			ocContract.setContractMoney(BigDecimal.ZERO);
		}
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.5",System.currentTimeMillis()-startTime);
		TypeBean typeBean = getOcSetting(ocContract.getContractType(),ocContract.getTenantCode(),ocContract.getAppmanageIcode(),ocContract.getGoodsClass(),ocContract.getChannelCode());
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.6",System.currentTimeMillis()-startTime);
		// A blank checkmoney is treated as "0", which keeps the money check active.
		if(null != typeBean && StringUtils.isBlank(typeBean.getCheckmoney())){
			typeBean.setCheckmoney("0");
		}
		// The check applies unless checkmoney is "1", and it is skipped when there is no setting.
		// Sums are compared with compareTo, so scale is ignored. For example, lines of 100 and 50
		// give sumgood 150, which must equal the package goodsInmoney; 150.00 passes.
		if(null != typeBean && !"1".equals(typeBean.getCheckmoney())
				&& ((sumgood.compareTo(ocPackage.getGoodsInmoney()) != 0 ||  sumingood.compareTo(ocPackage.getGoodsMoney()) !=0 ))){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoodsList.money","金额信息有误["+sumgood+"="+ocContract.getContractInmoney()+";"+sumingood+"="+ocContract.getContractMoney()+"]");
			
		}
		// The two maps hold the same objects as ocContractGoodsList. Whatever avgGoods sets on
		// them is therefore what the batch insert below writes, so this call must come before it.
		avgGoods(tclistMap,tcMap);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.7",System.currentTimeMillis()-startTime);
		saveContractGoodsBatchModel(ocContractGoodsList);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.8保存商品明细",System.currentTimeMillis()-startTime);
		ocContractPmGoodsService.saveContractPmGoodsBatch(ocContractPmGoodsDomainList);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7.1.4.9",System.currentTimeMillis()-startTime);
	}

	public static String getGoodsProRules(String tenantCode,String flagSettingType,String flagSettingCode) {
		// If any part is blank, the result is null and no lookup is made.
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The shown call builds the field "00000000-goodsProRules-goodsProRules" and looks it up
		// in the "DdFalgSetting-key" map.
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
    }


}
