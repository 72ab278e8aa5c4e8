package com.talvibex.laser.service.yankon.oa.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.domain.DisChannelReDomain;
import com.talvibex.laser.service.yankon.oa.domain.DisDgoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.DisDgoodsScopelistDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcContractDomain;
import com.talvibex.laser.service.yankon.oa.domain.OcRefundDomain;
import com.talvibex.laser.service.yankon.oa.domain.PmPromotionDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.yankon.oa.domain.RsSkuDomain;
import com.talvibex.laser.service.yankon.oa.model.OrgCompany;
import com.talvibex.laser.service.yankon.oa.model.OrgDepart;
import com.talvibex.laser.service.yankon.oa.service.YankonOaService;
import com.talvibex.laser.service.yankon.oa.utils.ConvertUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds channel goods scope entries, updates contract, refund and promotion
 * records through the internal invoker, and applies price and date changes to
 * resource goods and their SKUs.
 */
public class YankonOaServiceImpl extends BaseServiceImpl implements YankonOaService {
	private String SYS_CODE = "yankonOA.YankonOaServiceImpl";

	/**
	 * Returns null when the org or channel code is blank or no channel is found. It returns an
	 * empty list when a scope entry already exists for this channel and goods number, and
	 * otherwise a one-element list with the new entry. Callers can therefore tell a failed lookup
	 * (null) from a case with nothing to add (empty list).
	 */
	private List<DisDgoodsScopelistDomain> makeDgoodsScopeDeaList(Map<String, Object> param, RsResourceGoodsDomain rsResourceGoodsDomain) {
		// A missing key is turned into text by String.valueOf rather than left as null.
		String channelOcode = String.valueOf(param.get("CHANNELCODE"));//渠道代码
		String orgOcode = String.valueOf(param.get("ORGCODE"));//组织代码
		
		if(StringUtils.isBlank(orgOcode)||StringUtils.isBlank(channelOcode) ){
			logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息参数为空:"+orgOcode+"-"+channelOcode);
			
			return null;
		}
		
		DisChannelReDomain disChannelReDomain = queryChannelInfoByOrgDepart(orgOcode,channelOcode);
		if(null==disChannelReDomain){
			logger.error(SYS_CODE + ".makeDgoodsScopeList", "查询渠道信息为空");
			return null;
		}
		
		// an existing scope entry for this goods means nothing needs to be added
		QueryResult<DisDgoodsScopelistDomain> queryResult = queryDgoodsScopeList(disChannelReDomain.getChannelCode(),rsResourceGoodsDomain.getGoodsNo());
		if(null != queryResult && !ListUtil.isEmpty(queryResult.getList())){
			return new ArrayList<DisDgoodsScopelistDomain>();
		}
		
		DisDgoodsScopelistDomain scopelistDomainDea = makeDgoodsScope(disChannelReDomain, rsResourceGoodsDomain);
		List<DisDgoodsScopelistDomain> disDgoodsScopelist = new ArrayList<DisDgoodsScopelistDomain>();
		disDgoodsScopelist.add(scopelistDomainDea);
		
		return disDgoodsScopelist;
	}

	/**
	 * Builds a single scope entry that ties one goods number to a channel, with an exact-match
	 * term and state 0. It copies the net price and make price from the goods.
	 */
	private DisDgoodsScopelistDomain makeDgoodsScope(DisChannelReDomain disChannelReDomain, RsResourceGoodsDomain rsResourceGoodsDomain){
		
		DisDgoodsScopelistDomain disDgoodsScopelistDomain = new DisDgoodsScopelistDomain();
		disDgoodsScopelistDomain.setChannelCode(disChannelReDomain.getChannelCode());
		disDgoodsScopelistDomain.setChannelName(disChannelReDomain.getChannelName());
		disDgoodsScopelistDomain.setChannelType("0");
		disDgoodsScopelistDomain.setChannelSort("0");
		disDgoodsScopelistDomain.setDgoodsScopelistType("skuNo");
		disDgoodsScopelistDomain.setDgoodsScopelistTerm("=");
		disDgoodsScopelistDomain.setDgoodsScopelistValue(rsResourceGoodsDomain.getGoodsNo());
		disDgoodsScopelistDomain.setDgoodsScopelistValuen(rsResourceGoodsDomain.getGoodsName());
		
		disDgoodsScopelistDomain.setDpriceConfPrice(rsResourceGoodsDomain.getPricesetNprice());
		disDgoodsScopelistDomain.setDpriceConfMprice(rsResourceGoodsDomain.getPricesetMakeprice());
		disDgoodsScopelistDomain.setDgoodsScopelistState(0);
		
		disDgoodsScopelistDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
		disDgoodsScopelistDomain.setMemberMname(disChannelReDomain.getMemberMname());	
		disDgoodsScopelistDomain.setMemberCode(disChannelReDomain.getMemberCode());
		disDgoodsScopelistDomain.setMemberName(disChannelReDomain.getMemberName());
		disDgoodsScopelistDomain.setTenantCode("568457092274532359");
		// The dgoods code is taken from the first dgoods returned for the channel.
		QueryResult<DisDgoodsDomain> queryDgoods = queryDgoods(disChannelReDomain.getChannelCode());
		disDgoodsScopelistDomain.setDgoodsCode(queryDgoods.getList().get(0).getDgoodsCode());
		
		return disDgoodsScopelistDomain;
	}

	/**
	 * Returns null when the input is invalid or the remote call throws, and "success" otherwise.
	 * The invoke result is only logged and never inspected, so any non-exception reply counts as
	 * success.
	 */
	@Override
	public String updateContract(final OcContractDomain ocContractDomain) {
		logger.info(SYS_CODE + ".updateContract.param", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if (null == ocContractDomain || StringUtils.isBlank(ocContractDomain.getContractBillcode()) || StringUtils.isBlank(ocContractDomain.getTenantCode())) {
			logger.error(SYS_CODE + ".updateContract.param.null", "param is null");
			return null;
		}
		// The anonymous HashMap subclass captures the argument, which is why the parameter is
		// final.
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		}};
		try {
			String result = internalInvoke("oc.contract.updateContract", sendMap);
			logger.info(SYS_CODE + ".updateContract.result", ocContractDomain.getContractBillcode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateContract.result.e", ocContractDomain.getContractBillcode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}
	
	@Override
	public String updateResourceGoodsPriceDate(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> param){
		logger.info(SYS_CODE + ".updateResourceGoodsPrice.param", rsResourceGoodsDomain.getChannelCode()+"-"+rsResourceGoodsDomain.getGoodsNo()+"***" + JsonUtil.buildNormalBinder().toJson(param));
		if(null == rsResourceGoodsDomain || MapUtil.isEmpty(param)){
			logger.error(SYS_CODE + ".updateContract.result.param.null", "param is null");
			return "修改商品参数为空";
		}
		
		// Keys are applied in this order and a later key overwrites an earlier one on the same
		// field. For nprice the precedence is DEALER over BASE over DIRECT over OPERATE; for
		// baseprice DISTRIBUTION beats REDLINE; for asprice SUGGEST beats AGREEMENT. For example,
		// OPERATE=10 with DEALER=12 leaves nprice at 12. Keys that are absent leave the current
		// value untouched.
		if (param.containsKey("OPERATE")) {//成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("OPERATE")));
		}
		if (param.containsKey("DIRECT")) {//成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DIRECT")));
		}
		if (param.containsKey("BASE")) { //成本价-nprice
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("BASE")));
		}
		if (param.containsKey("REDLINE")) { //底线价-baseprice
			rsResourceGoodsDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("REDLINE")));
		}
		if (param.containsKey("AGREEMENT")) {
			rsResourceGoodsDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("AGREEMENT")));
		}
		if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
			rsResourceGoodsDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("DISTRIBUTION")));
		}
		if (param.containsKey("RETAIL")) { //建议售价-makeprice
			rsResourceGoodsDomain.setPricesetMakeprice(ConvertUtil.getDecimal(param.get("RETAIL")));
		}
		
		if (param.containsKey("SUGGEST")) {
			rsResourceGoodsDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("SUGGEST")));
		}
		if (param.containsKey("DEALER")) {
			rsResourceGoodsDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DEALER")));
		}
		// Dates are parsed with the pattern yyyy-MM-dd, so a value such as "2020-01-31" is
		// expected; other formats depend on how DateUtil handles a parse failure.
		if (param.containsKey("STIME")) {
			Date startTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("STIME")), "yyyy-MM-dd");
			rsResourceGoodsDomain.setGoodsSdate(startTime);
		}
		if (param.containsKey("ETIME")) {
			Date endTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("ETIME")), "yyyy-MM-dd");
			rsResourceGoodsDomain.setGoodsEdate(endTime);
		}
		// IREBATE is stored as text through String.valueOf, so a number such as 5 is stored as
		// "5".
		if (param.containsKey("IREBATE")) {
			rsResourceGoodsDomain.setGoodsSp(String.valueOf(param.get("IREBATE")));
		}
		if (param.containsKey("CURRENCY")) {
			rsResourceGoodsDomain.setPricesetCurrency(String.valueOf(param.get("CURRENCY")));
		}
		// Every SKU receives the same values, in the same key order, so the goods and its SKUs end
		// up with identical prices and dates.
		if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getSkuList())){
			for(RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getSkuList()){
				if (param.containsKey("OPERATE")) {//成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("OPERATE")));
				}
				if (param.containsKey("DIRECT")) {//成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DIRECT")));
				}
				if (param.containsKey("BASE")) { //成本价-nprice
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("BASE")));
				}
				if (param.containsKey("REDLINE")) { //底线价-baseprice
					rsSkuDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("REDLINE")));
				}
				if (param.containsKey("AGREEMENT")) {
					rsSkuDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("AGREEMENT")));
				}
				if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
					rsSkuDomain.setPricesetBaseprice(ConvertUtil.getDecimal(param.get("DISTRIBUTION")));
				}
				if (param.containsKey("RETAIL")) { //建议售价-makeprice
					rsSkuDomain.setPricesetMakeprice(ConvertUtil.getDecimal(param.get("RETAIL")));
				}
				
				if (param.containsKey("SUGGEST")) {
					rsSkuDomain.setPricesetAsprice(ConvertUtil.getDecimal(param.get("SUGGEST")));
				}
				if (param.containsKey("DEALER")) {
					rsSkuDomain.setPricesetNprice(ConvertUtil.getDecimal(param.get("DEALER")));
				}
				if (param.containsKey("STIME")) {
					Date startTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("STIME")), "yyyy-MM-dd");
					rsSkuDomain.setGoodsSdate(startTime);
				}
				if (param.containsKey("ETIME")) {
					Date endTime = DateUtil.getDateToString(ConvertUtil.valueOf(param.get("ETIME")), "yyyy-MM-dd");
					rsSkuDomain.setGoodsEdate(endTime);
				}
				if (param.containsKey("IREBATE")) {
					rsSkuDomain.setGoodsSp(String.valueOf(param.get("IREBATE")));
				}
				if (param.containsKey("CURRENCY")) {
					rsSkuDomain.setPricesetCurrency(String.valueOf(param.get("CURRENCY")));
				}
			}
		}
		// The mutated domain and the raw param map are both passed on to the shared update path.
		return updateResourceGoods(param, rsResourceGoodsDomain, true);
	}
	
	/**
	 * Returns true as soon as one supplied key differs from the goods' current value, and false
	 * when every supplied key matches or none is present. Keys are checked one by one, so a key
	 * overwritten during the update is still compared against its own field here.
	 */
	private boolean checkResourceGoodsPrice(RsResourceGoodsDomain rsResourceGoodsDomain, Map<String, Object> param){
		if (param.containsKey("OPERATE")) {//成本价-nprice
			if(!(BigDecimalEquals(param.get("OPERATE"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("DIRECT")) {//成本价-nprice
			if(!(BigDecimalEquals(param.get("DIRECT"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("BASE")) { //成本价-nprice
			if(!(BigDecimalEquals(param.get("BASE"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		if (param.containsKey("REDLINE")) { //底线价-baseprice
			if(!(BigDecimalEquals(param.get("REDLINE"),rsResourceGoodsDomain.getPricesetBaseprice()))){
				return true;
			}
		}
		if (param.containsKey("AGREEMENT")) {
			if(!(BigDecimalEquals(param.get("AGREEMENT"),rsResourceGoodsDomain.getPricesetAsprice()))){
				return true;
			}
		}
		
		if (param.containsKey("DISTRIBUTION")) { //底线价-baseprice
			if(!(BigDecimalEquals(param.get("DISTRIBUTION"),rsResourceGoodsDomain.getPricesetBaseprice()))){
				return true;
			}
		}
		if (param.containsKey("RETAIL")) { //建议售价-makeprice
			if(!(BigDecimalEquals(param.get("RETAIL"),rsResourceGoodsDomain.getPricesetMakeprice()))){
				return true;
			}
		}
		
		if (param.containsKey("SUGGEST")) {
			if(!(BigDecimalEquals(param.get("SUGGEST"),rsResourceGoodsDomain.getPricesetAsprice()))){
				return true;
			}
		}
		if (param.containsKey("DEALER")) {
			if(!(BigDecimalEquals(param.get("DEALER"),rsResourceGoodsDomain.getPricesetNprice()))){
				return true;
			}
		}
		// Dates are compared through DateEquals, which matches on text rather than on a parsed
		// date.
		if (param.containsKey("STIME")) {
			
			if(!DateEquals(param.get("STIME"),rsResourceGoodsDomain.getGoodsSdate())){
				return true;
			}
		}
		if (param.containsKey("ETIME")) {
			if(!DateEquals(param.get("ETIME"),rsResourceGoodsDomain.getGoodsEdate())){
				return true;
			}
		}
		if (param.containsKey("IREBATE")) {
			// The comparison is on text, so a numeric 5 matches a stored "5".
			if(!(StringUtils.equals(String.valueOf(param.get("IREBATE")), rsResourceGoodsDomain.getGoodsSp()))){
				return true;
			}
		}
		if (param.containsKey("CURRENCY")) {
			if(!(StringUtils.equals(String.valueOf(param.get("CURRENCY")), rsResourceGoodsDomain.getPricesetCurrency()))){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true when both sides are null, or when data equals the date formatted as yyyy-MM-dd.
	 * Because equals is called on data, only a String such as "2020-01-31" can match; a Date or a
	 * differently formatted string gives false.
	 */
	private static boolean DateEquals(Object data, Date goodsSdate){
		
		boolean flag = false;
		if(null != data){
			if(null != goodsSdate){
				String d12s = DateUtil.getDateString(goodsSdate, "yyyy-MM-dd");
				if(data.equals(d12s)){
					flag = true;
				}
			}
		}else{
			if(null == goodsSdate){
				flag = true;
			}
		}
		return flag;
	}
	
	/**
	 * Uses compareTo rather than equals, so values that differ only in scale count as equal; for
	 * example, 1.0 and 1.00 match.
	 */
	private static boolean BigDecimalEquals(Object decimal1,BigDecimal decimal2){
		if(ConvertUtil.getDecimal(decimal1).compareTo(ConvertUtil.getDecimal(decimal2))==0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Same contract as updateContract: it also needs a refund code, and returns null on invalid
	 * input or an exception, and "success" otherwise.
	 */
	@Override
	public String updateRefund(final OcRefundDomain ocRefundDomain) {
		logger.info(SYS_CODE + ".updateRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		if (null == ocRefundDomain || StringUtils.isBlank(ocRefundDomain.getContractBillcode()) 
				|| StringUtils.isBlank(ocRefundDomain.getRefundCode()) 
				|| StringUtils.isBlank(ocRefundDomain.getTenantCode()) ) {
			logger.error(SYS_CODE + ".updateRefund.param.null", "param is null");
			return null;
		}
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		}};
		try {
			String result = internalInvoke("oc.refund.updateRefund", sendMap);
			logger.info(SYS_CODE + ".updateRefund.result", ocRefundDomain.getRefundCode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updateRefund.result.e", ocRefundDomain.getRefundCode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}

	/**
	 * Same contract as updateContract, keyed by promotion code and sent to the promotion service.
	 */
	@Override
	public String updatePromotion(final PmPromotionDomain pmPromotionDomain) {
		logger.info(SYS_CODE + ".updatePromotion.param", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		if (null == pmPromotionDomain || StringUtils.isBlank(pmPromotionDomain.getPromotionCode()) || StringUtils.isBlank(pmPromotionDomain.getTenantCode())) {
			logger.error(SYS_CODE + ".updatePromotion.param.null", "param is null");
			return null;
		}
		Map<String,Object> sendMap = new HashMap<String,Object>(){{
			put("pmPromotionDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionDomain));
		}};
		try {
			String result = internalInvoke("pm.channelsendBase.sendUpdatePromotion", sendMap);
			logger.info(SYS_CODE + ".updatePromotion.result", pmPromotionDomain.getPromotionCode() + "==" + result);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".updatePromotion.result.e", pmPromotionDomain.getPromotionCode() + "==" + e.toString(), e);
			return null;
		}
		return "success";
	}

	/**
	 * Maps a price set type to a category: E to 1, F to 2, X to 3. Blank or any other value gives
	 * null.
	 */
	private String handleProCategory(String pricesetType) {
		logger.info(SYS_CODE + ".handleProCategory.param", pricesetType);
		if(StringUtils.isBlank(pricesetType)){
			return null;
		}
		if(StringUtils.equals("E", pricesetType) ){
			return "1";
		}
		if(StringUtils.equals("F", pricesetType) ){
			return "2";
		}
		if(StringUtils.equals("X", pricesetType) ){
			return "3";
		}
		return null;
	}

	/**
	 * Parameters are serialized with the non-null binder, so entries whose value is null are left
	 * out of the query.
	 */
	private QueryResult<OrgCompany> queryOrgCompanyInfo(Map<String, Object> paramsMap){
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
		return getQueryResutl("org.company.queryCompanyPage", map, OrgCompany.class);
	}
	
	/**
	 * Uses the same serialization as queryOrgCompanyInfo; only the invoked service and the result
	 * type differ.
	 */
	private QueryResult<OrgDepart> queryOrgDepartInfo(Map<String, Object> paramsMap){
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("map", JsonUtil.buildNonNullBinder().toJson(paramsMap));
		return getQueryResutl("org.depart.queryDepartPage", map, OrgDepart.class);
	}
}
