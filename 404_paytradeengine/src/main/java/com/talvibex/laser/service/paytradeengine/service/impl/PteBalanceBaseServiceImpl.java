/*
 * Records balance operations (entries that carry an amount, a fee and member and order references)
 * and moves them on to balance lists, balance amounts and asynchronous send pools. Most entry
 * points build or receive a PteBalanceopDomain, look up the tenant's PteBalance configuration by
 * balance type, derive fee and amount from it, and store the record through
 * pteBalanceopService.savePteBalanceoplistBatchRe. The rebate paths then queue the saved records
 * on a shared send service. sendSaveBalanceopFenYong also prices each contract goods with cached
 * PteDprice rules: makeDprice walks the rules, checkConf and cond match goods properties against
 * remote config maps, and setReturn copies a matching config onto the rule before the price is
 * computed. balanceJob picks operations in state BalanceopData_State0 paid within one past
 * calendar month and queues them in one batch.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.PteConstants;
import com.talvibex.laser.service.paytradeengine.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractReDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcContractSettlDomain;
import com.talvibex.laser.service.paytradeengine.domain.OcPackageDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalancelistDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteBalanceopGoodsDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteDpriceDomain;
import com.talvibex.laser.service.paytradeengine.model.PteBalance;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceop;
import com.talvibex.laser.service.paytradeengine.model.PteChannelsend;
import com.talvibex.laser.service.paytradeengine.model.PteDpriceConf;
import com.talvibex.laser.service.paytradeengine.model.ShShsettlList;
import com.talvibex.laser.service.paytradeengine.send.SendBalancePutThread;
import com.talvibex.laser.service.paytradeengine.send.SendPutThread;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceBaseService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceamtService;
import com.talvibex.laser.service.paytradeengine.service.PteBalancelistService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopGoodsService;
import com.talvibex.laser.service.paytradeengine.service.PteBalanceopService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*  服务：基类接口
*/
public class PteBalanceBaseServiceImpl extends BaseServiceImpl implements PteBalanceBaseService {
	/**
	 * Prefix joined to the method name in each log key written below.
	 */
	private static final String SYS_CODE = "pte.PteBalanceBaseServiceImpl";
    /**
     * These collaborators are assigned only through the setters below and nothing here creates
     * them, so a missing injection shows up as a NullPointerException at the first call that uses
     * one.
     */
    private PteBalanceService pteBalanceService;
    private PteBalanceamtService pteBalanceamtService;
    private PteBalancelistService pteBalancelistService;
    private PteBalanceopService pteBalanceopService;
    private PteBalanceopGoodsService pteBalanceopGoodsService;
    
	public void setPteBalanceopGoodsService(PteBalanceopGoodsService pteBalanceopGoodsService) {
		this.pteBalanceopGoodsService = pteBalanceopGoodsService;
	}
	public PteBalanceService getPteBalanceService() {
		return pteBalanceService;
	}
	public void setPteBalanceService(PteBalanceService pteBalanceService) {
		this.pteBalanceService = pteBalanceService;
	}
	public PteBalanceamtService getPteBalanceamtService() {
		return pteBalanceamtService;
	}
	public void setPteBalanceamtService(PteBalanceamtService pteBalanceamtService) {
		this.pteBalanceamtService = pteBalanceamtService;
	}
	public PteBalancelistService getPteBalancelistService() {
		return pteBalancelistService;
	}
	public void setPteBalancelistService(PteBalancelistService pteBalancelistService) {
		this.pteBalancelistService = pteBalancelistService;
	}
	public PteBalanceopService getPteBalanceopService() {
		return pteBalanceopService;
	}
	public void setPteBalanceopService(PteBalanceopService pteBalanceopService) {
		this.pteBalanceopService = pteBalanceopService;
	}
	
	@Override
	public String saveBalanceopToBalanceamt(PteBalanceop pteBalanceop) {
		if (null==pteBalanceop) {
			return "error";
		}
		pteBalancelistService.savePteBalancelist(pteBalanceop);
		pteBalanceopService.updateBalanceopStateByCode(pteBalanceop.getTenantCode(), pteBalanceop.getBalanceopCode(), PteConstants.BalanceopData_State1, pteBalanceop.getDataState(), null);
		return "success";
	}
	@Override
	public String sendBalancelist(PteBalancelistDomain pteBalancelistDomain) {
		pteBalanceopService.updateBalanceopByCode(pteBalancelistDomain.getTenantCode(), pteBalancelistDomain.getBalancelistCode(), 2, 1, null);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", pteBalancelistDomain.getTenantCode());
		map.put("balanceamtCode", pteBalancelistDomain.getBalanceamtCode());
		map.put("dataState", 0);
		int i = pteBalancelistService.countBalancelist(map);
		// Only a zero count updates the amount record with 1 and 0; while entries remain in state
		// 0 the amount record is left as it is.
		if (i==0) {
			pteBalanceamtService.updateBalanceamtStateByCode(pteBalancelistDomain.getTenantCode(), pteBalancelistDomain.getBalanceamtCode(), 1, 0, null);
		}
		return null;
	}
	@Override
	public String sendBalanceopToBalanceamtRebate(PteBalanceop PteBalanceop) {
		if (null==PteBalanceop) {
			return "error";
		}
		List<PteChannelsend> pteBalancelist = pteBalanceopService.sendBalanceopToBalancelistRebate(PteBalanceop);
		if (ListUtil.isNotEmpty(pteBalancelist)) {
			PteChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PteChannelsendServiceImpl.getSendService(), pteBalancelist));
		}
		return "success";
	}
	@Override
	public String sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
		if (null==pteBalanceopDomain) {
			return "error";
		}
		if (StringUtils.isBlank(pteBalanceopDomain.getMemberCode())) {
			logger.error(SYS_CODE+".sendSaveBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
			return "error";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", pteBalanceopDomain.getTenantCode());
		map.put("balanceType", pteBalanceopDomain.getBalanceType());
		map.put("dataState", 0);
		QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map);
		PteBalance pteBalance = null;
		if (null!=pteBalanceQueryResult&&ListUtil.isNotEmpty(pteBalanceQueryResult.getList())) {
			pteBalance = pteBalanceQueryResult.getList().get(0);
			// Feetype "0" sets a fixed fee and feetype "1" applies a rate to the amount, e.g.
			// amount 200 with fee 0.006 gives 1.200. With the fee state open but another feetype
			// or a missing value, the caller's fee is kept; with the fee state not open the fee is
			// forced to zero.
			if (PteConstants.BALANCE_FEE_STATE_OPEN.equals(pteBalance.getBalanceFeestate())) {
				if ("0".equals(pteBalance.getBalanceFeetype())&&null!=pteBalance.getBalanceFee()) {
					pteBalanceopDomain.setBalanceopFee(pteBalance.getBalanceFee());
				}else if ("1".equals(pteBalance.getBalanceFeetype())&&null!=pteBalance.getBalanceFee()&&null!=pteBalanceopDomain.getBalanceopAmount()) {
					pteBalanceopDomain.setBalanceopFee(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceFee()));
				}
			}else {
				pteBalanceopDomain.setBalanceopFee(BigDecimal.ZERO);
			}
			// The amount is adjusted only after the fee, so a rate fee is always computed on the
			// amount as passed in. Amounttype "0" replaces the amount with the configured one and
			// "1" multiplies it, e.g. 200 times 0.5 gives 100.0; any other type keeps it.
			if ("0".equals(pteBalance.getBalanceAmounttype())&&null!=pteBalance.getBalanceAmount()) {
				pteBalanceopDomain.setBalanceopAmount( pteBalance.getBalanceAmount());
			}else if ("1".equals(pteBalance.getBalanceAmounttype())&&null!=pteBalance.getBalanceAmount()&&null!=pteBalanceopDomain.getBalanceopAmount()) {
				pteBalanceopDomain.setBalanceopAmount(pteBalanceopDomain.getBalanceopAmount().multiply(pteBalance.getBalanceAmount()));;
			}
			// Bank and type are taken from the config, overwriting whatever the caller set.
			pteBalanceopDomain.setBalanceBank(pteBalance.getBalanceBank());
			pteBalanceopDomain.setBalanceType(pteBalance.getBalanceType());
			List<PteBalanceopDomain> pteBalanceopDomains = new ArrayList<PteBalanceopDomain>();
			pteBalanceopDomains.add(pteBalanceopDomain);
			pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
		}else {
			logger.error(SYS_CODE+".queryBalancePage.null", JsonUtil.buildNormalBinder().toJson(map));
			return "error";
		}
		return "success";
	}
	/**
	 * Unlike sendSaveBalanceop, this looks up the PteBalance config in dataState 1 and rejects it
	 * outside its start and end window, then builds the fee from per-goods prices instead of the
	 * config's fee fields. The op is saved first, and only then is the contract settlement sent to
	 * "oc.contract.saveContractSettl".
	 */
	public String sendSaveBalanceopFenYong(PteBalanceopDomain pteBalanceopDomain,OcContractReDomain ocContractDomain) {
		if (null==pteBalanceopDomain) {
			return "error";
		}
		if (StringUtils.isBlank(pteBalanceopDomain.getMemberCode())) {
			logger.error(SYS_CODE+".sendSaveBalanceop", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomain));
			return "error";
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", pteBalanceopDomain.getTenantCode());
		map.put("balanceType", pteBalanceopDomain.getBalanceType());
		map.put("dataState", 1);
		QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(map);
		PteBalance pteBalance = null;
		if (null!=pteBalanceQueryResult&&ListUtil.isNotEmpty(pteBalanceQueryResult.getList())) {
			pteBalance = pteBalanceQueryResult.getList().get(0);
			// A null start or end bound leaves that side of the window open; both checks compare
			// against the current time in milliseconds.
			if (null!=pteBalance.getBalanceStart()&&new Date().getTime() < pteBalance.getBalanceStart().getTime()) {
				logger.error(SYS_CODE+".pteBalance.getBalanceStart()", JsonUtil.buildNormalBinder().toJson(pteBalance));
				return "error";
			}
			if (null!=pteBalance.getBalanceEnd()&&new Date().getTime() > pteBalance.getBalanceEnd().getTime()) {
				logger.error(SYS_CODE+".pteBalance.getBalanceEnd()", JsonUtil.buildNormalBinder().toJson(pteBalance));
				return "error";
			}
			// Pricing rules come from the cache map "PteDprice" under the key
			// balanceType-tenantCode, e.g. type "A" and tenant "T1" read entry "A-T1". Without
			// rules no op is saved.
			List<PteDpriceDomain> disDpriceList = DisUtil.getMapListJson("PteDprice", pteBalanceopDomain.getBalanceType()+"-"+pteBalanceopDomain.getTenantCode(), PteDpriceDomain.class);
			if(ListUtil.isEmpty(disDpriceList)){
				logger.error(SYS_CODE+".disDpriceList.null", pteBalanceopDomain.getBalanceType()+"-"+pteBalanceopDomain.getTenantCode());
				return "error";
			}
			BigDecimal balanceopFee = BigDecimal.ZERO;
			List<PteBalanceopGoodsDomain> pteBalanceopGoodsList = new ArrayList<PteBalanceopGoodsDomain>();
			// Only the first package's goods are priced, so the contract must carry at least one
			// package. A failed property copy is logged and the goods is still priced and kept.
			// The fee is the sum of each goods' pricesetRefrice, so every goods must end with a
			// non-null price, because BigDecimal.add does not accept null.
			for (OcContractGoodsDomain ocContractGoodsDomain : ((OcPackageDomain) ocContractDomain.getPackageList().get(0)).getContractGoodsList()) {
				PteBalanceopGoodsDomain pteBalanceopGoods = new PteBalanceopGoodsDomain();
				try {
					BeanUtils.copyAllPropertys(pteBalanceopGoods, ocContractGoodsDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE+".makeBalanceop", e);
				}
				makeDprice(pteBalanceopGoods, disDpriceList);	
				pteBalanceopGoodsList.add(pteBalanceopGoods);
				balanceopFee = balanceopFee.add(pteBalanceopGoods.getPricesetRefrice());
			}
            
			pteBalanceopDomain.setPteBalanceopGoodsDomainList(pteBalanceopGoodsList);
			pteBalanceopDomain.setBalanceopFee(balanceopFee);
			Map<String, Object> extMap = new HashMap<String, Object>();
			// The config and the whole contract are stored as JSON strings inside one JSON object
			// in the op's extension.
			extMap.put("pteBalance", JsonUtil.buildNormalBinder().toJson(pteBalance));
			extMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
			pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(extMap));
			List<PteBalanceopDomain> pteBalanceopDomains = new ArrayList<PteBalanceopDomain>();
			pteBalanceopDomains.add(pteBalanceopDomain);
			pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
			OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
			// A failed copy is ignored here, and the settlement is still sent with type "4",
			// balance "PTE" and the summed fee as its money.
			try {
				BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractDomain);
			} catch (Exception e) {
				
			}
			ocContractSettlDomain.setContractSettlType("4");
			ocContractSettlDomain.setContractSettlBlance("PTE");
			ocContractSettlDomain.setContractSettlPmoney(balanceopFee);
			Map<String, Object> mapd = new HashMap<String, Object>();
			mapd.put("ocContractSettlDomain", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomain));
			// The settlement travels as a single JSON string parameter named ocContractSettlDomain
			// to version "1.0" of the internal route.
			getInternalRouter().inInvoke("oc.contract.saveContractSettl", "1.0", "0", mapd);
		}else {
			logger.error(SYS_CODE+".queryBalancePage.null", JsonUtil.buildNormalBinder().toJson(map));
			return "error";
		}
		return "success";
	}
	/**
	 * Sets pricesetRefrice and extends goodsRemark for each rule in turn, so when several rules
	 * carry price method "0" or "2", the last of them decides the price. An empty or null rule
	 * list leaves the goods untouched.
	 */
	public void makeDprice(PteBalanceopGoodsDomain pteBalanceopGoods,List<PteDpriceDomain> pteDpriceList) {
	    if (ListUtil.isEmpty(pteDpriceList)) {
            return;
        }
		// The property map is built once, before any rule rewrites the price or remark, so every
		// rule is matched against the goods as they were copied in.
		Map<String, Object> objMap=makeObject(pteBalanceopGoods);
	    for (PteDpriceDomain pteDpriceDomainCache : pteDpriceList) {
	    	PteDpriceDomain pteDpriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(pteDpriceDomainCache), PteDpriceDomain.class);
	    	// Both remote names are built from the rule's dpriceCode and tenantCode. The key map
	    	// holds the match keys that checkConf reads, and the value map name is passed on for
	    	// the lookups in cond.
	    	Map<String,String> keymap = DisUtil.getRemotMapAll("PteDpriceConf-key-"+pteDpriceDomain.getDpriceCode()+"-"+pteDpriceDomain.getTenantCode());
			String vaulemap = "PteDpriceConf-value-"+pteDpriceDomain.getDpriceCode()+"-"+pteDpriceDomain.getTenantCode();
			// checkConf may overwrite dpricePro, dpricePrice and related fields on pteDpriceDomain
			// through setReturn, so it must run before the price is read below; it works on a
			// copy, so later goods start from the configured defaults.
			checkConf(keymap,vaulemap,objMap,pteDpriceDomain);
			Map<String, Object> dpricemap = new HashMap<String, Object>();
			// Price method "0" treats dpricePrice as a percent of price times quantity. The
			// percent is first divided by 100 to two places, rounding half up (mode 4), e.g. 12.5
			// becomes 0.13, and price 50 with quantity 2 then gives 0.13 × 100 = 13.00. Method "2"
			// is a fixed amount per ordered unit, e.g. 1.5 × 4 units = 6.0; other methods leave
			// the price unchanged.
			if ("0".equals(pteDpriceDomain.getDpricePro())) {
	    		pteBalanceopGoods.setPricesetRefrice(pteDpriceDomain.getDpricePrice().divide(new BigDecimal("100"),2, 4).multiply(pteBalanceopGoods.getContractGoodsPrice().multiply(pteBalanceopGoods.getGoodsCamount())));
	    	}else if ("2".equals(pteDpriceDomain.getDpricePro())) {
	    		pteBalanceopGoods.setPricesetRefrice(pteDpriceDomain.getDpricePrice().multiply(pteBalanceopGoods.getGoodsOrdnum()));
			}
			// Each rule wraps the previous remark together with its own JSON, so after two rules
			// the remark nests the first rule's record inside the second's.
			dpricemap.put("pteDpriceDomain", JsonUtil.buildNormalBinder().toJson(pteDpriceDomain));
			dpricemap.put("goodsRemark", pteBalanceopGoods.getGoodsRemark());
			pteBalanceopGoods.setGoodsRemark( JsonUtil.buildNonDefaultBinder().toJson(dpricemap));	
		}
	}
	
	/**
	 * Tries the three match levels skuNo, classtreeCode and memberCcode in that order and stops at
	 * the first that matches, so a SKU match wins over a class match and its config is the one
	 * setReturn applies. Returns false when no level is configured or none matches.
	 */
	protected  boolean checkConf( Map<String,String> keymap,String valuemap,Object obj,Object mainObj) {
		boolean flag = false	;
		String key= keymap.get("skuNo=");
		if (StringUtils.isNotBlank(key)&&checkConf(key,valuemap,obj,mainObj)) {
			flag=true;
		}
		key= keymap.get("classtreeCode=");
		if (StringUtils.isNotBlank(key)&&!flag) {
			flag=checkConf(key,valuemap,obj,mainObj);
		}	
		key= keymap.get("memberCcode=");
		if (StringUtils.isNotBlank(key)&&!flag) {
			flag=checkConf(key,valuemap,obj,mainObj);
		}	
		return flag;
	}
	/**
	 * A blank key string or value map name counts as a match, so incomplete configuration does not
	 * block a rule. keys holds a property name and an optional operator joined by "-", e.g.
	 * "goodsOrdnum->=" reads goodsOrdnum and compares with ">=". A string made only of dashes
	 * splits into no parts and returns false.
	 */
	protected  boolean checkConf( String keys,String valuemap,Object obj,Object mainObj) {
		if (StringUtils.isBlank(keys)||StringUtils.isBlank(valuemap)) {//配置不全返回结果
			logger.info(SYS_CODE+"checkConf","keys="+keys+"valuemap="+valuemap);
			return true;
		}
		boolean flag = true;
		String term = "";
		String key = "";
		String [] keyStr = keys.split("\\-");
		if (null==keyStr||keyStr.length==0) {
			return false;
		}
		key = keyStr[0];
		if (keyStr.length>1) {
			term = keyStr[1];
		}	
		Object objValue = BeanUtils.newForceGetProperty(obj, key);
		// A string value whose first comma comes after its first character is treated as a list,
		// and one matching element is enough, e.g. "A,B" passes if either "A" or "B" matches. A
		// value that starts with a comma is compared whole.
		if (objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0) {
			String [] otrs = objValue.toString().split("\\,");
			flag= false;
			for (Object o : otrs) {
				if(cond( keys, valuemap, term, o,mainObj)){
					flag= true;
					break;
				}
			}
		}else {
			if (!cond(keys, valuemap, term, objValue,mainObj)) {
				flag=false;
			}
		}
		return flag;
	}
	/**
	 * Looks up the configured value for the key in the remote value map and compares it with the
	 * goods value, treating a missing operator as "=". Only a passing comparison that also found a
	 * PteDpriceConf copies that config onto the rule through setReturn.
	 */
	protected  boolean cond(String keys,String valuemap,String term,Object objValue ,Object mainObj) {
		if (StringUtils.isBlank(valuemap)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term  = "=";
		}
		boolean flag = true;
		// For "=" and "!=" the goods value becomes part of the lookup key, e.g. keys "skuNo" with
		// value "S1" reads entry "skuNo-S1", so a hit means that exact value is configured. The
		// ordering operators use the key as given.
		if (term.equals("=")||term.equals("!=")) {
			keys+= "-"+objValue;
		}
		String value = DisUtil.getRemotMap(valuemap, keys);
		Object confObj = null;
		// For a price rule the stored entry is PteDpriceConf JSON; its dpriceConfValue becomes the
		// value compared below, and the whole config is kept for setReturn.
		if (mainObj instanceof PteDpriceDomain) {
			PteDpriceConf disDpriceConf = null;
			if (StringUtils.isNotBlank(value)) {
				disDpriceConf = JsonUtil.buildNormalBinder().getJsonToObject(value, PteDpriceConf.class);
				value = disDpriceConf.getDpriceConfValue();
				confObj = disDpriceConf;
			}			
		}
		// The ordering operators parse both sides as Integer and count a blank config or null
		// goods value as 0, so a non-integer such as "2.5" throws NumberFormatException. The
		// config value is on the left: "<" passes when config < goods (config 5 with goods 3
		// fails), ">" when config > goods, ">=" when config >= goods and "=<" when config <=
		// goods.
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value)>=Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value)<=Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value)<Integer.valueOf(objValue.toString())) {
				flag=false;
			}	
		}else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value="0";
			}
			if (null==objValue) {
				objValue="0";
			}
			if (Integer.valueOf(value)>Integer.valueOf(objValue.toString())) {
				flag=false;
			}
		}else if ("!=".equals(term)) {
			if (null==objValue&&StringUtils.isNotBlank(value)) {
				flag=false;
			}	
		}else {
			if (null==objValue&&StringUtils.isBlank(value)) {
				flag=false;
			}
		}
		if (null!=mainObj&&flag&&null!=confObj) {
			setReturn(mainObj, confObj);
		}
		return flag;
	}
	/**
	 * Applies a matched PteDpriceConf to a PteDpriceDomain and ignores other type pairs. The
	 * config and price method are always copied, even when null, while each price field replaces
	 * the rule's own only when it is greater than zero, so a zero or missing configured price
	 * keeps the rule's default.
	 */
	protected static void setReturn(Object mainObj,Object obj ) {
		if(null==mainObj||null==obj){
			return;
		}
		if (mainObj instanceof PteDpriceDomain) {
			if (obj instanceof PteDpriceConf) {
				PteDpriceDomain mainp = (PteDpriceDomain) mainObj;
				PteDpriceConf conf = (PteDpriceConf) obj;
				mainp.setPteDpriceConf(conf);
				mainp.setDpricePro(conf.getDpriceConfPro());
				if (null!=conf.getDpriceConfPrice()&&conf.getDpriceConfPrice().compareTo(BigDecimal.ZERO)>0) {
					mainp.setDpricePrice(conf.getDpriceConfPrice());
				}
				if (null!=conf.getDpriceConfMprice()&&conf.getDpriceConfMprice().compareTo(BigDecimal.ZERO)>0) {
					mainp.setDpriceMprice(conf.getDpriceConfMprice());
				}
				if (null!=conf.getDpriceConfPricedef()&&conf.getDpriceConfPricedef().compareTo(BigDecimal.ZERO)>0) {
					mainp.setDpricePricedef(conf.getDpriceConfPricedef());
				}
				if (null!=conf.getDpriceConfMpricedef()&&conf.getDpriceConfMpricedef().compareTo(BigDecimal.ZERO)>0) {
					mainp.setDpriceMpricedef(conf.getDpriceConfMpricedef());
				}
			}	
		}
	}
	/**
	 * Flattens the goods into a property map by a JSON round trip, so the lookups in checkConf
	 * read the serialized field names. Null goods give an empty map.
	 */
	protected Map<String, Object> makeObject(PteBalanceopGoodsDomain pteBalanceopGoods){
		Map<String, Object> obj = new HashMap<String, Object>();
		if (null!=pteBalanceopGoods) {
			obj.putAll(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(pteBalanceopGoods), String.class, Object.class));
		}
		return obj;
	}
	@Override
	public String sendSaveBalanceopRebate(PteBalanceopDomain pteBalanceopDomain) {
		if (null==pteBalanceopDomain) {
			return "error";
		}
		List<PteBalanceopDomain> pteBalanceopDomains = new ArrayList<PteBalanceopDomain>();
		pteBalanceopDomains.add(pteBalanceopDomain);
		List<PteBalanceop> list = pteBalanceopService.savePteBalanceoplistBatchRe(pteBalanceopDomains);
		if (ListUtil.isNotEmpty(list)) {
			PteBalanceopServiceImpl.getSendService().addPutPool(new SendBalancePutThread(PteBalanceopServiceImpl.getSendService(), list));
		}else {
			logger.error(SYS_CODE+".sendSaveBalanceop.list", JsonUtil.buildNormalBinder().toJson(pteBalanceopDomains));
		}
		return "success";
	}
	@Override
	public String sendShsettlListToBalanceop(ShShsettlList shShsettlList) {
		logger.error(SYS_CODE+".sendShsettlListToBalanceop.shShsettlList", JsonUtil.buildNormalBinder().toJson(shShsettlList));
		if (null==shShsettlList) {
			return "error";
		}
		PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
		pteBalanceopDomain.setBalanceopAmount(shShsettlList.getShsettlListAmt());
		pteBalanceopDomain.setOrderOamount(shShsettlList.getShsettlOplistOpamt());
		pteBalanceopDomain.setBalanceType("shsettl");
		pteBalanceopDomain.setMemberCode(shShsettlList.getMemberBcode());
		pteBalanceopDomain.setMemberName(shShsettlList.getMemberBname());
		pteBalanceopDomain.setMemberBcode(shShsettlList.getMemberCcode());
		pteBalanceopDomain.setMemberBname(shShsettlList.getMemberCname());
		pteBalanceopDomain.setTenantCode(shShsettlList.getTenantCode());
		pteBalanceopDomain.setBusinessOrderno(shShsettlList.getShsettlOplistOp());
		// The result of sendSaveBalanceop is returned to the caller.
		return sendSaveBalanceop(pteBalanceopDomain);
	}
	@Override
	public String sendBalance(OcContractReDomain ocContractDomain) throws ApiException {
		if (null==ocContractDomain) {
			return "error";
		}
		PteBalanceopDomain pteBalanceopDomain = new PteBalanceopDomain();
		pteBalanceopDomain.setMemberCcode(ocContractDomain.getMemberCcode());
		pteBalanceopDomain.setMemberCname(ocContractDomain.getMemberCname());
		pteBalanceopDomain.setBalanceopAmount(ocContractDomain.getContractOrefnum());
		pteBalanceopDomain.setOrderOamount(ocContractDomain.getDataBmoney());
		pteBalanceopDomain.setOrderPortion(ocContractDomain.getContractOrefnum());
		pteBalanceopDomain.setBalanceopExtension(JsonUtil.buildNonDefaultBinder().toJson(ocContractDomain));
		//当前月
		String moom = getMoom();
		pteBalanceopDomain.setBalanceType(moom);
		pteBalanceopDomain.setBalanceamtCode(moom);
		pteBalanceopDomain.setBalancelistCode(moom+ocContractDomain.getMemberCcode());
		pteBalanceopDomain.setMemberCode(ocContractDomain.getMemberBcode());
		pteBalanceopDomain.setMemberName(ocContractDomain.getMemberBname());
		pteBalanceopDomain.setMemberBcode(ocContractDomain.getMemberBcode());
		pteBalanceopDomain.setMemberBname(ocContractDomain.getMemberBname());
		pteBalanceopDomain.setTenantCode(ocContractDomain.getTenantCode());
		pteBalanceopDomain.setBusinessOrderno(ocContractDomain.getContractBillcode());
		pteBalanceopDomain.setBusinessOrder(ocContractDomain.getContractBbillcode());
		pteBalanceopDomain.setGmtPaySubmit(ocContractDomain.getGmtCreate());
		pteBalanceopDomain.setGmtPaid(ocContractDomain.getGmtModified());
		pteBalanceopDomain.setBusinessDes1("5");
		pteBalanceopDomain.setBusinessDes(ocContractDomain.getContractType());
		return sendSaveBalanceopRebate(pteBalanceopDomain);
	}
	@Override
	public void queryBalanceJob() throws ApiException {
	}
	@Override
	public void balanceJob(String tenantCode) throws ApiException {
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		QueryResult<PteBalance> pteBalanceQueryResult = pteBalanceService.queryBalancePage(param);
		if (null==pteBalanceQueryResult||ListUtil.isEmpty(pteBalanceQueryResult.getList())) {
			logger.error(SYS_CODE+".balanceJob.pteBalanceQueryResult is null");
			return;
		}
		PteBalance pteBalance = pteBalanceQueryResult.getList().get(0);
		int moon = 0;
		if (StringUtils.isNotBlank(pteBalance.getBalanceTime())) {
			moon=Integer.valueOf(pteBalance.getBalanceTime());
		}
		moon++;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// The month is stepped back before the day is set to 1, and getActualMaximum is then read
		// for that target month, so the end date is its real last day, e.g. 28 or 29 for February.
		calendar.add(Calendar.MONTH, -moon);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date startOfLastMonth = calendar.getTime();
		
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date endOfLastMonth = calendar.getTime();
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Map<String, Object> map = new HashMap<String, Object>();
		// Only the day part of each date is kept, and the fixed start and end times make the
		// window cover both boundary days completely. Only ops still in BalanceopData_State0 are
		// picked.
		map.put("gmtPaidQstart", dateFormat.format(startOfLastMonth)+" 00:00:00");
		map.put("gmtPaidQend", dateFormat.format(endOfLastMonth)+" 23:59:59");
		map.put("dataState", PteConstants.BalanceopData_State0);
		map.put("tenantCode", tenantCode);
		QueryResult<PteBalanceop> queryResult = pteBalanceopService.queryBalanceopPage(map);
		if (null==queryResult||ListUtil.isEmpty(queryResult.getList())) {
			logger.error(SYS_CODE+".balanceJob.queryResult is null");
			return;
		}
		if (null!=pteBalance&&ListUtil.isNotEmpty(queryResult.getList())) {
			// All the ops found go to the send service together as one SendBalancePutThread.
			PteBalanceopServiceImpl.getSendService().addPutPool(new SendBalancePutThread(PteBalanceopServiceImpl.getSendService(), queryResult.getList()));
		}
	}
	/**
	 * 获取本月yyyymm
	 */
	private static String getMoom(){
		// Formats the current time as year and month in the JVM's default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
		return dateFormat.format(new Date());
	}
	/**
	 * Returns the current time shifted by the given number of days; a negative count moves back.
	 */
	private static Date getDate(int day) {
		Calendar c = Calendar.getInstance();
		c.setTime(new Date()); 
		c.add(Calendar.DATE, day); 
		return  c.getTime();
	}
}
