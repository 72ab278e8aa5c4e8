package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups a contract's goods into packages and works out the pay deadline and the effective date
 * that are stored on the contract.
 */
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

	/*
	 * 获取判断归组packgeMap：按归组字段取出或创建包裹，并累加商品数量与金额
	 */
	private OcPackageDomain getPackgeGroupby(String shoppingPackgeGroup,OcContractDomain ocContractDomain,OcContractGoodsDomain ocContractGoodsDomain,Map<String,OcPackageDomain> packgeMap,List<OcPackageDomain> ocPackgeList){

		// Returns null and changes nothing if any argument except the group string is null.
		// Otherwise it sets null amounts on the goods line to zero and either returns the matching
		// package or adds a new one to both packgeMap and ocPackgeList.
		if(null!=ocContractGoodsDomain
				&&null!=packgeMap
				&&null!=ocPackgeList
				&&null!=ocContractDomain){
			String mapKey="";
			Map<String,Object> parammap = new HashMap<String,Object>();
			//得到归组字段，组成map的主键
			if(StringUtils.isNotBlank(shoppingPackgeGroup)){
				// Group fields are split on "|" and read by property name, so renaming a goods
				// field silently drops it from the key. A null property adds no segment at all, so
				// different field combinations can produce the same key.
				String[] param = shoppingPackgeGroup.split("\\|");
				Object obj = null;
				for(String s : param){
					obj = BeanUtils.forceGetProperty(ocContractGoodsDomain, s);
					if(null!=obj){
						parammap.put(s, obj);
						if(StringUtils.isNotBlank(mapKey)){
							mapKey = mapKey+"-";
						}
						mapKey = mapKey+obj;
					}
				}
			}else{
				parammap.put("memberCode", ocContractGoodsDomain.getMemberCode());
				if(StringUtils.isNotBlank(mapKey)){
					mapKey = mapKey+"-";
				}
				mapKey = mapKey+ocContractGoodsDomain.getMemberCode();
			}

			// Example key with group "memberCode|goodsClass" and values M1, G2, billcode B,
			// memberBcode S, channel C, tenant T: "M1-G2-B-S-C-T". A null contract field adds the
			// text "null" instead.
			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getContractBillcode();
			parammap.put("contractBillcode", ocContractDomain.getContractBillcode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getMemberBcode();
			parammap.put("memberBcode", ocContractDomain.getMemberBcode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getChannelCode();
			parammap.put("channelCode", ocContractDomain.getChannelCode());

			if(StringUtils.isNotBlank(mapKey)){
				mapKey = mapKey+"-";
			}
			mapKey =mapKey+ocContractDomain.getTenantCode();
			parammap.put("tenantCode", ocContractDomain.getTenantCode());

			//根据键值对到map中进行取值
			OcPackageDomain ocPackageDomain = null;
			ocPackageDomain = packgeMap.get(mapKey);
			if(null==ocContractGoodsDomain.getGoodsCamount()){
				ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getGoodsCweight()){
				ocContractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}

			if(null==ocPackageDomain){
				//没有则创建包裹
				ocPackageDomain = createpackgeByGoods(ocContractDomain,ocContractGoodsDomain);
				//把ocPackageDomain添加到ocPackgeList
				ocPackgeList.add(ocPackageDomain);
				//把ocPackageDomain添加到packgeMap
				packgeMap.put(mapKey, ocPackageDomain);

			}else{
				// The goodsNum and goodsWeight additions below rely on makePack having already set
				// null values on the goods line to zero.
				if(null==ocPackageDomain.getGoodsNum()){
					ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(null==ocPackageDomain.getGoodsWeight()){
					ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
				}
				ocPackageDomain.setGoodsNum(ocPackageDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));
				ocPackageDomain.setGoodsWeight(ocPackageDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));
				//销售金额
				ocPackageDomain.setGoodsInmoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
				//发票金额
				ocPackageDomain.setGoodsMoney(ocPackageDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
				//采购金额
				ocPackageDomain.setGoodsPmoney(ocPackageDomain.getGoodsPmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
				//抵金额
				ocPackageDomain.setPricesetRefrice(ocPackageDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));
			}
			return ocPackageDomain;
		}
		return null;
	}
	
	/*
	 * 商品归组生成包裹
	 */
	public void makePack(OcContractDomain ocContractDomain){
		if(null==ocContractDomain){
			return ;
		}
		// A package list that is already filled is kept as given and is not regrouped.
		if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
			return ;
		}
		if(ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			return ;
		}

		Map<String,OcPackageDomain> packgeMap = new HashMap<String,OcPackageDomain>();
		/**
		 * 配置归组字段，归组字段之间用｜隔开
		 */

		String shoppingpackgeStr =DisUtil.getMap("DdFalgSetting-key", ocContractDomain.getTenantCode() + "-shopping-"
				+ "shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr = DisUtil.getMap("DdFalgSetting-key", "00000000"+"-shopping-"
					+ "shoppingpackgekey");
		}
		// The list is attached to the domain before the loop, so each package that
		// getPackgeGroupby creates is appended to the contract's own list.
		List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
		ocContractDomain.setPackageList(packageList);
		for(OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()){
			// The first goods line fills a blank member. Any line with gtype "0" overrides it, and
			// the last such line wins.
			if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}

			if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())
					&&"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
				ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
				ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
			}

			//注意，归组的字段是参与了map的键，可不要改了命名，否则取不到值
			if(null==ocContractGoodsDomain.getGoodsNum()){
				ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
				ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsMoney()){
				ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
				ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
			}
			if(null==ocContractGoodsDomain.getGoodsWeight()){
				ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
			}
			//装包裹
			getPackgeGroupby(shoppingpackgeStr,ocContractDomain,ocContractGoodsDomain,packgeMap,packageList);

		}

	}
	
	
	/*
	 * 根据工作内容组成订单
	 * 
	 * @param ocContractDomain
	 * @return OcContract 
	 */
	private OcContract saveOrder(OcContractDomain ocContractDomain) {
		/*
		 * 1:检查订单Domain基础数据有限性,
		 * 2:根据工作内容生成默认数据
		 * 3:订单商品列表保存成订单商品列表
		 * 4:生产商品汇总表
		 */
		long startTime = System.currentTimeMillis();
		String msg= checkContract(ocContractDomain);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.1", System.currentTimeMillis() - startTime);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContract.checkContract", msg );
		}
		// 新增
		ocContractDomain.setContractId(null);
		// OC订单
		OcContract ocContract =makeContract(ocContractDomain,null);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.2", System.currentTimeMillis() - startTime);
		setContractDefault(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3", System.currentTimeMillis() - startTime);
		// 设置支付有效日期
		setPaydate(ocContract, ocContractDomain);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.4缓存获取支付有效期", System.currentTimeMillis() - startTime);

		// 进行归组
		makePack(ocContractDomain);
		
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.5", System.currentTimeMillis() - startTime);
		// 判断ec订单标记
		ocContract.setContractEcflag(checkEc(ocContract, ocContractDomain.getPackageList().get(0).getContractGoodsList()));
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.6", System.currentTimeMillis() - startTime);
		//设置商品是否审核
		ocContract.setShoppingGoodsFlag(ocContractDomain.getShoppingGoodsFlag());
		// OC订单
		saveContractModel(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.7保存订单", System.currentTimeMillis() - startTime);

		// 保存包裹
		savePackageList(ocContractDomain.getPackageList(),ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.8", System.currentTimeMillis() - startTime);

		//订单汇款信息
		saveOcContractSettl(ocContractDomain.getOcContractSettlList(), ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.9", System.currentTimeMillis() - startTime);

		saveOcContractpro(ocContractDomain.getOcContractproDomainList(), ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.10", System.currentTimeMillis() - startTime);
		// OC订单日志
		String contractCtrlSeqno = saveOcContractCtrl(ocContract);
		logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.11", System.currentTimeMillis() - startTime);

		// Copies back values taken from the saved contract so the caller sees them.
		ocContractDomain.setContractCtrlSeqno(contractCtrlSeqno);
		ocContractDomain.setContractBillcode(ocContract.getContractBillcode());
		ocContractDomain.setContractBbillcode(ocContract.getContractBbillcode());
		ocContractDomain.setContractTypepro(ocContract.getContractTypepro());
		return ocContract;
	}

	/*
	 * 获取有效期
	 * 根据判断条件获取需要的有效期key，设置ocContract的有效日期
	 */
	private Date setContractEffectivedate(OcContract ocContract) {

		// Stays 0 in this method, so the per-goods cap and the else branch never change the result
		// here.
		int paytime = 0;//最小支付有效时间
		Date nowdate = new Date();
		if(null==ocContract.getContractEffectivedate()){
			String tkey = ocContract.getTenantCode() ;
			String mainkey = "-oc";
			String key = "";
			String key1 = "-effectivedate";
			String checkTime = "";
			Map<String,String> scopeMap = new HashMap<String, String>();
			//配置分类优先级goodsClass-memberMcode-channelCode
			scopeMap.put("goodsClass", null==ocContract.getGoodsClass() ? "" : "-"+ocContract.getGoodsClass());
			scopeMap.put("memberMcode", null==ocContract.getMemberMcode() ? "" : "-"+ocContract.getMemberMcode());
			scopeMap.put("channelCode", null==ocContract.getChannelCode() ? "" : "-"+ocContract.getChannelCode());
			if(StringUtils.isBlank(scopeMap.get("goodsClass"))){
				scopeMap.put("goodsClass", "-all");
			}
			if(StringUtils.isBlank(scopeMap.get("memberMcode"))){
				scopeMap.put("memberMcode", "-all");
			}

			//按渠道、分类、店铺查找配置
			if(StringUtils.isNotBlank(ocContract.getMemberBcode())
					||StringUtils.isNotBlank(ocContract.getChannelCode())){
				// Unlike setPaydate, this key has a dash after "-oc". With channel C1, no goods
				// class and member code M, it reads "-oc--C1-all-M".
				key = mainkey+"-"+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);
				}
			}

			//未取到配置或没有渠道时，渠道按all处理
			if(StringUtils.isBlank(checkTime)||StringUtils.isBlank(ocContract.getChannelCode())){
				scopeMap.put("channelCode", "-all");

			}

			//按渠道all查找配置
			if(StringUtils.isBlank(checkTime)&&(StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) ||StringUtils.isNotBlank(scopeMap.get("goodsClass")))){
				key = mainkey+"-"+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);

				}
			}

			//处理单租户数据
			if(StringUtils.isBlank(checkTime)){
				key = mainkey;
				checkTime = DisUtil.getMap("DdFalgSetting-key", tkey + key + key1);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-key", key);
				}
			}

			if(StringUtils.isBlank(checkTime)){
				checkTime = "1440"; //默认一天有效时间
			}

			Date paydate = null;
			if("-1".equals(checkTime)){ //一直到当天结束
				// "-1" means the deadline is the end of today, 23:59:59.
				paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
			}else{
				// Any other value is a number of minutes. A value that is not a number throws
				// NumberFormatException.
				int paydd = Integer.valueOf(checkTime);
				//判断yq与ec时限谁小取小值，0判断使用是做初始值。
				if(0<paytime&&paytime<paydd){
					paydd = paytime;
				}
				paydate = DateUtils.addMinutes(nowdate, paydd);
			}
			ocContract.setContractEffectivedate(paydate);

			return paydate;
		}else{
			//已有有效期时，才附加商品剩余效期进行限制;
			if (paytime > 0) {
				Date paydate = DateUtils.addMinutes(nowdate, paytime);
				if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
					ocContract.setContractEffectivedate(paydate);
					return paydate;
				}
			}
		}
		return  null;

	}

	/*
	 * 设置支付有效期
	 */
	private void setPaydate(OcContract ocContract,OcContractDomain ocContractDomain){
		long startTime = System.currentTimeMillis();
		// Smallest positive numeric goodsProperty4 across the packages, in minutes. A value of 0
		// is treated as unset and is replaced by the next one found.
		int paytime = 0;//最小支付有效时间
		if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())){
			for (OcPackageDomain ocPackage : ocContractDomain.getPackageList()) {
			   if (ListUtil.isNotEmpty(ocPackage.getContractGoodsList())) {
					for(OcContractGoodsDomain ocContractGoods : ocPackage.getContractGoodsList()) {
							if (StringUtils.isNotBlank(ocContractGoods.getGoodsProperty4()) && StringUtils.isNumeric(ocContractGoods.getGoodsProperty4()) &&
									(0==paytime ||paytime>Integer.valueOf(ocContractGoods.getGoodsProperty4()))) {
								paytime = Integer.valueOf(ocContractGoods.getGoodsProperty4());
							}
					}
				}
			}
		}
		logger.info("oc.CONTRACT.OcContractServiceImpl.setPaydate",  JsonUtil.buildNormalBinder().toJson(ocContract));

		Date nowdate = new Date();
		// Lookup order: tenant-specific key, then the same key with the "00000000" prefix, then
		// the same pair with channel forced to "-all", and finally the plain "-oc-paydate" key in
		// DdFalgSetting-key.
		if(null==ocContract.getContractPaydate()){
			String tkey = ocContract.getTenantCode() ;
			String mainkey = "-oc";
			String key = "";
			String key1 = "-paydate";
			String checkTime = "";
			Map<String,String> scopeMap = new HashMap<String, String>();
			//配置分类优先级goodsClass-memberMcode-channelCode
			scopeMap.put("goodsClass", null==ocContract.getGoodsClass() ? "" : "-"+ocContract.getGoodsClass());
			scopeMap.put("memberMcode", null==ocContract.getMemberMcode() ? "" : "-"+ocContract.getMemberMcode());
			scopeMap.put("channelCode", null==ocContract.getChannelCode() ? "" : "-"+ocContract.getChannelCode());
			if(StringUtils.isBlank(scopeMap.get("goodsClass"))){
				scopeMap.put("goodsClass", "-all");
			}
			if(StringUtils.isBlank(scopeMap.get("memberMcode"))){
				scopeMap.put("memberMcode", "-all");
			}

			//按渠道、分类、店铺查找配置
			if(StringUtils.isNotBlank(ocContract.getMemberBcode())
					||StringUtils.isNotBlank(ocContract.getChannelCode())){
				// Example: tenant T, channel C1, no goods class, member code M gives
				// "T-oc-C1-all-M-paydate", with fallback "00000000-oc-C1-all-M-paydate".
				key = mainkey+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.1", System.currentTimeMillis() - startTime);
				logger.info("oc.CONTRACT.OcContractServiceImpl.DdFalgSetting-mcodekey.key", tkey + key + key1);
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey +key + key1);
				logger.info("oc.CONTRACT.OcContractServiceImpl.DdFalgSetting-mcodekey.res", checkTime);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.2", System.currentTimeMillis() - startTime);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", key);

					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.3", System.currentTimeMillis() - startTime);
				}
			}

			/**
			 * 未取到配置或没有渠道时，渠道按all处理
			 */
			if(StringUtils.isBlank(checkTime)||StringUtils.isBlank(ocContract.getChannelCode())){
				scopeMap.put("channelCode", "-all");

			}

			//按渠道all查找配置
			if(StringUtils.isBlank(checkTime)&&(StringUtils.isNotBlank(scopeMap.get("channelCode")) || StringUtils.isNotBlank(scopeMap.get("memberMcode")) ||StringUtils.isNotBlank(scopeMap.get("goodsClass")))){
				key = mainkey+scopeMap.get("channelCode")+scopeMap.get("goodsClass")+scopeMap.get("memberMcode");
				checkTime = DisUtil.getMap("DdFalgSetting-mcodekey", tkey + key + key1);

				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.4", System.currentTimeMillis() - startTime);
				if(StringUtils.isBlank(checkTime)){
					key = "00000000"+key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-mcodekey",  key);

					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.5", System.currentTimeMillis() - startTime);
				}
			}

			// 处理单租户数据
			if (StringUtils.isBlank(checkTime)) {
				key = mainkey;
				checkTime = DisUtil.getMap("DdFalgSetting-key", tkey+key + key1);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.6",
						System.currentTimeMillis() - startTime);
				if (StringUtils.isBlank(checkTime)) {
					key = "00000000" + key+key1;
					checkTime = DisUtil.getMap("DdFalgSetting-key", key);
					logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.7",
							System.currentTimeMillis() - startTime);
				}
			}

			if(StringUtils.isBlank(checkTime)){
				// 720 minutes is 12 hours. setContractEffectivedate uses 1440 instead.
				checkTime = "720";//半天 默认720分钟
			}

			Date paydate = null;
			if("-1".equals(checkTime)){
				//到当天结束
				paydate = DateUtils.getDateToString(DateUtils.getDateString(new Date(), "yyyy-MM-dd")+" 23:59:59", "yyyy-MM-dd HH:mm:ss");
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.8", System.currentTimeMillis() - startTime);
			}else{
				int paydd = Integer.valueOf(checkTime);
				//判断yq与ec时限谁小取小值，0判断使用是做初始值。
				if(0<paytime&&paytime<paydd){
					paydd = paytime;
				}
				paydate = DateUtils.addMinutes(nowdate, paydd);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.9", System.currentTimeMillis() - startTime);
			}
			ocContract.setContractPaydate(paydate);
		}else{
			//已有支付有效期时，才附加商品剩余效期进行限制;
			if (paytime > 0) {
				Date paydate = DateUtils.addMinutes(nowdate, paytime);
				logger.debug("oc.CONTRACT.OcContractServiceImpl.saveContract1.3.10", System.currentTimeMillis() - startTime);
				if (paydate.getTime() < ocContract.getContractPaydate().getTime()) {
					ocContract.setContractPaydate(paydate);
				}
			}
		}
	}
}
