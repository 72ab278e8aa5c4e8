package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumOrderlistDomain;
import com.talvibex.laser.service.data.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.data.domain.OcContractReDomain;
import com.talvibex.laser.service.data.model.DaOpsumOrderlist;
import com.talvibex.laser.service.data.model.SgSendgoodsGoods;
import com.talvibex.laser.service.data.service.DaOpsumOrderlistService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaOpsumOrderlistServiceImpl extends BaseServiceImpl implements DaOpsumOrderlistService {

	@Override
	public void updateNumByDateTime(DaOpsumOrderlist storeDaData, DaOpsumOrderlist daOpsumOrderlist) {

		String opsetDatavalue1 = daOpsumOrderlist.getOpsetDatavalue1();
		// value1 is JSON holding the buy-back store count. A missing key starts it at 0.
		Map<String, Object> jsonToMap = JsonUtil.buildNonNullBinder().getJsonToMap(opsetDatavalue1, String.class,Object.class);
		/** 回购门店数量*/
		int buyBackStore = 0;
		if (jsonToMap.containsKey("buyBackStore"))
			buyBackStore = (Integer)jsonToMap.get("buyBackStore");

		//计算回购的门店
		if (daOpsumOrderlist.getOpsumCode().equals("ALL") || daOpsumOrderlist.getOpsumCode().equals("-1") && daOpsumOrderlist.getOpsetDatacode2() == null) {
			// 代表天级门店为回购 进行相加
			if (storeDaData.getOpsumListNum().compareTo(new BigDecimal(1)) == 0) {
				buyBackStore++;
				daOpsumOrderlist.setOpsumListNum2(new BigDecimal(buyBackStore));
				logger.error("da.DaOpsumOrderlistServiceImpl.updateNumByDateTime","day update Num"+buyBackStore);
			}
			// 年度签署门店 只会加一不会减一
			storeDaData.setOpsumListNum2(storeDaData.getOpsumListNum2().add(new BigDecimal(1)));
			storeDaData.setOpsumListNum1(storeDaData.getOpsumListNum1().add(new BigDecimal(1)));
			storeDaData.setOpsumListNum(storeDaData.getOpsumListNum().add(new BigDecimal(1)));
			logger.error("da.DaOpsumOrderlistServiceImpl.updateNumByDateTime","storeDaData update Num"+storeDaData.getOpsumListNum()+"="+storeDaData.getOpsumListNum1()+"="+storeDaData.getOpsumListNum2());
		}
		// The count is written back even when it did not change, so the key always ends up in
		// value1.
		jsonToMap.put("buyBackStore", buyBackStore);
		daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonNullBinder().toJson(jsonToMap));
	}

	
	@Override
	public Map<String, Object> getDataMap(Date data) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = sdf.format(data);
		String[] split = dateStr.split("-");
		Map<String, Object> dateMap = new HashMap<>();
		dateMap.put("year",split[0]);
		dateMap.put("month",split[0]+"-"+split[1]);
		dateMap.put("date",dateStr);
		return dateMap;
	}

	@Override
	public boolean checkTime(String time) {
		if (StringUtils.isEmpty(time)){
			return false;
		}
		String[] split = time.split("-");
		if (split.length == 2){
			return true;
		}
		return false;
	}

	/****
	 * 组装要修改的数据
	 * @param daOpsumOrderlist
	 * @param ocContractReDomain
	 * @param sgSendgoodsGoods
	 * @param flag
	 * @return
	 */
	@Override
	public DaOpsumOrderlist buildUpdateCombinedGoods(DaOpsumOrderlist daOpsumOrderlist, OcContractReDomain ocContractReDomain, SgSendgoodsGoods sgSendgoodsGoods, boolean flag) {

		// Adds this delivery line into the running totals. Num1 gains the line's service fee, Num
		// gains (list price − contract price) × quantity, and Num2 gains 1 only when flag is true.
		BigDecimal opsumListNum1 = daOpsumOrderlist.getOpsumListNum1();//服务费 相加
		BigDecimal opsumListNum = opsumListNum1.add(sgSendgoodsGoods.getContractGoodsInmoney());
		daOpsumOrderlist.setOpsumListNum1(opsumListNum);
		if (flag){
			// 签约门店  只能+1
			BigDecimal opsumListNum2 = daOpsumOrderlist.getOpsumListNum2();
			BigDecimal orderNum = opsumListNum2.add(new BigDecimal(1));
			daOpsumOrderlist.setOpsumListNum2(orderNum);
		}
		BigDecimal opsumListNum3 = daOpsumOrderlist.getOpsumListNum();//销售总价 相加
		BigDecimal subtract = sgSendgoodsGoods.getPricesetNprice().subtract(sgSendgoodsGoods.getContractGoodsPrice());
		BigDecimal discountPrice = subtract.multiply(sgSendgoodsGoods.getGoodsNum());//接口不传递经销商价格
		BigDecimal goodsPmoney = opsumListNum3.add(discountPrice);
		daOpsumOrderlist.setOpsumListNum(goodsPmoney);
		String opsetDatavalue = daOpsumOrderlist.getOpsetDatavalue();
		Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(opsetDatavalue, String.class, Object.class);
		/** 集合内不重复 供货总值 */
		if (jsonToMap.containsKey("GIV")){
			//获取当前值相加
			BigDecimal bigDecimal = new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("GIV"))));
			BigDecimal addResult = bigDecimal;
			BigDecimal multiply = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());//成本总价
			addResult = addResult.add(multiply);
			jsonToMap.put("GIV",addResult);
		}else {
			BigDecimal addResult = new BigDecimal(0);
			BigDecimal multiply = sgSendgoodsGoods.getGoodsNum().multiply(sgSendgoodsGoods.getContractGoodsMoney());//成本总价
			addResult = addResult.add(multiply);
			jsonToMap.put("GIV",addResult);
		}
		/** 产品市场价值总额(市场价总额)  */
		if (jsonToMap.containsKey("contractMoney")){
			BigDecimal bigDecimal =  new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractMoney"))));
			BigDecimal contractMoney = bigDecimal.add(sgSendgoodsGoods.getContractGoodsMoney());
			jsonToMap.put("contractMoney",contractMoney);
		}else {
			jsonToMap.put("contractMoney",sgSendgoodsGoods.getContractGoodsMoney());
		}

		/** 签约门店数组
		 * 运营记录表首次门店数量 Jason数据
		 */
		String memberBcode = ocContractReDomain.getGoodsList().get(0).getMemberBcode();
		Map paramMap = new HashMap();
		/** 新的签约门店 +1 */
		if (jsonToMap.containsKey("contractStore")){
			BigDecimal contractStore =  new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractStore"))));
			// 如果该供货商首次购买 则签约门店+1
			String strValue = SupDisUtil.getRemot("memberMcode" + sgSendgoodsGoods.getMemberMcode());
			// The cache holds a comma-separated list of store bcodes for each member. A store
			// missing from it counts as a new signed store and is appended. A null cache value
			// throws here.
			if (!strValue.contains(memberBcode)){
				BigDecimal addResult = contractStore.add(new BigDecimal(1));
				paramMap.put("contractStore",addResult);
				String str = strValue+","+memberBcode;
				SupDisUtil.set("memberMcode"+sgSendgoodsGoods.getMemberMcode(),str,getMillis());
			}
		}else {
			// Without an earlier contractStore, the cache key is built from the store bcode, not
			// from the member mcode that is read below.
			SupDisUtil.set("memberMcode"+memberBcode,memberBcode);
			paramMap.put("contractStore",new BigDecimal(1));
		}

		String strValue = SupDisUtil.getRemot("memberMcode" + sgSendgoodsGoods.getMemberMcode());
		logger.error("da.DaOpsumOrderlistServiceImpl.buildDa","strValue is"+strValue);
		if (StringUtils.isNotBlank(strValue) && strValue.contains(memberBcode)){
			/** 回购门店 */
			if (jsonToMap.containsKey("buyBackStore")){
				// The buy-back value is built from contractStore + 1, not from the old
				// buyBackStore.
				BigDecimal contractStore =  new BigDecimal(Double.valueOf(String.valueOf(jsonToMap.get("contractStore"))));
				BigDecimal addResult = contractStore.add(new BigDecimal(1));
				paramMap.put("buyBackStore",addResult);
			}
		}else {
			paramMap.put("buyBackStore",new BigDecimal(1));
		}
		daOpsumOrderlist.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
		// paramMap only holds the counters set in this call, so value1 is replaced rather than
		// merged with earlier values.
		daOpsumOrderlist.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		return daOpsumOrderlist;
	}


	/**
	 * 新增数据maps 1维度 会员代码 opsetDatacode 6个基本数据 X集
	 *
	 * 修改 带条件 + 切换为套餐合同数据
	 * @param ocContractReDomain
	 * @param strKey
	 * @param ocContractGoodsDomain
	 * @param qualifications
	 * @param b
	 */
	@Override
	public void saveNewDataInfo(OcContractReDomain ocContractReDomain, String strKey, OcContractGoodsDomain ocContractGoodsDomain, String qualifications, boolean b) {
		//当前为套餐返回值
		String goodsOrigin = ocContractGoodsDomain.getGoodsOrigin();
		//8 为套餐类型合同
		if (StringUtils.isNotBlank(goodsOrigin) && goodsOrigin.equals("8")){
			// Package contracts (goodsOrigin "8") first save one extra row for each delivered
			// goods line of the contract. If no lines are returned, the method stops and the
			// summary row below is never saved.
			String contractBillcode = ocContractReDomain.getContractBillcode();
			Map queryMap = new HashMap();
			queryMap.put("contractBillcode",contractBillcode);
			queryMap.put("tenantCode",ocContractReDomain.getTenantCode());
			Map invokeMap = new HashMap();
			invokeMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryMap));
			QueryResult<SgSendgoodsGoods> queryResutl = this.getQueryResutl("sg.sendgoods.querySendgoodsGoodsPage", invokeMap, SgSendgoodsGoods.class);
			List<SgSendgoodsGoods> sgList = queryResutl.getList();
			if (ListUtil.isEmpty(sgList)){
				logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","sgList is null ======>param is "+queryMap);
				return;
			}
			for(SgSendgoodsGoods sgSendgoodsGoods : sgList){
				DaOpsumOrderlistDomain daOpsumOrderlistDomain = buildCombinedGoodsParam(sgSendgoodsGoods,b,strKey,qualifications,ocContractReDomain);
				if (daOpsumOrderlistDomain == null)continue;
				saveOpsumOrderList(daOpsumOrderlistDomain);
			}
		}
		Date gmtCreate = ocContractReDomain.getGmtCreate();
		Map<String, Object> dataMap = getDataMap(gmtCreate);
		/**
		 * 要存储的数据domian
		 */
		DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
		//分组code
		if (ocContractGoodsDomain.getMemberMcode() ==null) {
			daOpsumOrderlistDomain.setOpsetDatacode1(ocContractReDomain.getMemberMcode());
		}else {
			daOpsumOrderlistDomain.setOpsetDatacode1(ocContractGoodsDomain.getMemberMcode());
		}
		//分组code
		daOpsumOrderlistDomain.setOpsetDatacode("TOTAL-ALL");
		//所属会员编码
		daOpsumOrderlistDomain.setOpsumCode("ALL");

		//针对不是 云经销 父公司的 时间签约时间内的门店数量删除主数据变成父绑定公司
		if (!b){
			daOpsumOrderlistDomain.setOpsumCode("-1");
			daOpsumOrderlistDomain.setOpsetDatacode(null);
			//所属会员编码
			if (ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
				daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberCcode());
				//分组code
				daOpsumOrderlistDomain.setOpsetDatacode("SUP-ALL");
				//分组code2 维度 三选一 年（区分）| 月（区分） | 日（区分）
				if(StringUtils.isNotBlank(strKey)){
					daOpsumOrderlistDomain.setOpsetDatacode("NOT-ALL");
					// strKey picks "year", "month" or "date" from getDataMap. Any other key puts
					// the text "null" into the field.
					daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get(strKey)));
				}
			}
		}
		//分组code3 维度 三选一 年（区分）| 月（区分） | 日（区分）
		daOpsumOrderlistDomain.setOpsetDatacode3(qualifications);
		//从机构 条目/  X级数值 服务费
		daOpsumOrderlistDomain.setOpsumListNum1(ocContractGoodsDomain.getContractGoodsInmoney());
		//人为设置 签约门店+1 主机构 条目/  X级数值  |-->门店数量
		daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));
		//主机构 条目/  X级数值
		BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsPrice());
		BigDecimal discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());//接口不传递经销商价格
		daOpsumOrderlistDomain.setOpsumListNum(discountPrice);
		//租户编号
		daOpsumOrderlistDomain.setTenantCode(ocContractReDomain.getTenantCode());


		/** opsetDatavalue 切换JSON数据字段  集合 */
		Map jsonToMap = new HashMap();
		/** 集合内不重复 供货总值 */
		BigDecimal addResult = new BigDecimal(0);
		BigDecimal multiply = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getPricesetBaseprice());//成本总价
		addResult = addResult.add(multiply);
		jsonToMap.put("GIV",addResult);
		/** 产品市场价值总额(市场价总额)  */
		jsonToMap.put("contractMoney",ocContractGoodsDomain.getContractGoodsMoney());
		/** 签约门店数组
		 * 运营记录表首次门店数量 Jason数据
		 */
		String memberBcode = ocContractGoodsDomain.getMemberBcode();
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.memberBcode","memberBcode is"+memberBcode);
		// Overwrites the cached store list for this member with only this store's bcode.
		// buildUpdateCombinedGoods later checks this entry with contains to decide whether a store
		// is new.
		SupDisUtil.set("memberMcode"+ocContractReDomain.getMemberMcode(),memberBcode,getMillis());
		Map paramMap = new HashMap();
		/** 新的签约门店 */
		paramMap.put("contractStore",new BigDecimal(1));

		//封装运营数据
		DaOpsumOrderlist storeNumInfo = getStoreNumInfo(ocContractReDomain.getTenantCode(), ocContractGoodsDomain.getMemberBcode(),ocContractReDomain.getMemberMcode());
		DaOpsumOrderlistDomain saveStoreData = null;
		// First contract for this store and member: the row is created with every counter at 1. It
		// is then copied back into storeNumInfo so the update below works on the same fields.
		if (storeNumInfo == null){
			//说明为新插入的maps 运营数据
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo","storeNumInfo is null===:==.saveStoreData");
			 saveStoreData = creatBcodeData(ocContractGoodsDomain, ocContractReDomain);
			saveOpsumOrderList(saveStoreData);
			storeNumInfo = new DaOpsumOrderlist();
			try {
				BeanUtils.copyAllPropertys(storeNumInfo, saveStoreData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//打印参数
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo","storeNumInfo is"+ JsonUtil.buildNonNullBinder().toJson(storeNumInfo));
		// Reads the counter before updateStoreInfo resets any stale period, so a count left over
		// from an earlier period can still mark a buy-back.
		BigDecimal storeNumByDate = getStoreNumByDate(storeNumInfo, strKey);
		// compareTo(...) == 1 means the stored count for this period is above one, so the store
		// has already signed in this period. strKey must be "years", "month" or "day"; any other
		// key gives null and marks no buy-back.
		if (storeNumByDate != null && storeNumByDate.compareTo(new BigDecimal(1))== 1 ){
			//存在回购选择门店
			paramMap.put("buyBackStore",new BigDecimal(1));
		}
		//向当天数据添加签约总数  当前层级算出单位 条目
		DaOpsumOrderlist newStoreNumInfo = updateStoreInfo(storeNumInfo);
		DaOpsumOrderlist fianlStoreData =  updateStoreNum(newStoreNumInfo,new BigDecimal(1));
		//封装成domain
		DaOpsumOrderlistDomain storeDaDomain = new DaOpsumOrderlistDomain();
		try {
			BeanUtils.copyAllPropertys(storeDaDomain, fianlStoreData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//打印参数
		logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.storeNumInfo.update","storeDaDomain is"+ JsonUtil.buildNonNullBinder().toJson(storeNumInfo));
		updateOpsumOrderList(storeDaDomain);
		//SKU数量
		String skuNo = ocContractGoodsDomain.getSkuNo();
		String skuNoStr = SupDisUtil.getRemot(ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode());
		// The SKU is counted only when strKey is "month" and the SKU is not in the cached
		// comma-separated list. The cache is then set to this single SKU, not added to.
		boolean flag = isContainsSkuNo(skuNoStr, skuNo);
		if (!flag && "month".equals(strKey)){
			//去掉重复的skuNo
			Map value2Map = new HashMap();
			value2Map.put("skuNoNum",new BigDecimal(1));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo","key is "+ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode());
			SupDisUtil.set(ocContractReDomain.getTenantCode()+"-"+"skuNo"+"-"+ocContractReDomain.getMemberMcode(),skuNo,getMillis());
			daOpsumOrderlistDomain.setOpsetDatavalue2(JsonUtil.buildNonDefaultBinder().toJson(value2Map));
		}
		daOpsumOrderlistDomain.setOpsetDatavalue(JsonUtil.buildNonDefaultBinder().toJson(jsonToMap));
		daOpsumOrderlistDomain.setOpsetDatavalue1(JsonUtil.buildNonDefaultBinder().toJson(paramMap));
		saveOpsumOrderList( daOpsumOrderlistDomain);
	}

	/**
	 * 获取门店数据信息
	 * @param tenantCode
	 * @param memberBcode
	 * @param memberMcode
	 * @return
	 */
	@Override
	public DaOpsumOrderlist getStoreNumInfo(String tenantCode,String memberBcode,String memberMcode) {
		Map queryStoreMap = new HashMap();
		queryStoreMap.put("tenantCode",tenantCode);
		queryStoreMap.put("opsetDatacode",memberMcode);
		queryStoreMap.put("opsumCode",memberBcode);
		// Only the first matching row is used. The row is found by tenant, member mcode (datacode)
		// and store bcode (opsumCode).
		QueryResult<DaOpsumOrderlist> queryResult = queryOpsumOrderListPage(queryStoreMap);
		if (queryResult == null || ListUtil.isEmpty(queryResult.getList())){
			return null;
		}
		return queryResult.getList().get(0);
	}

	/**
	 * 更具时间维度获取门店数量
	 * @param daOpsumOrderlist
	 * @param key
	 * @return
	 */
	@Override
	public BigDecimal getStoreNumByDate(DaOpsumOrderlist daOpsumOrderlist, String key) {
		// Counter mapping: "years" gives Num, "month" gives Num1, "day" gives Num2. Note the
		// plural "years", unlike getDataMap's "year".
		if ("years".equals(key)){
			return daOpsumOrderlist.getOpsumListNum();
		}
		if ("month".equals(key)){
			return daOpsumOrderlist.getOpsumListNum1();
		}
		if ("day".equals(key)){
			return daOpsumOrderlist.getOpsumListNum2();
		}
		return null;
	}

	/**
	 * 封装门店数据表新增的数据
	 * @param ocContractGoodsDomain
	 * @param ocContractReDomain
	 * @return
	 */
	@Override
	public DaOpsumOrderlistDomain creatBcodeData(OcContractGoodsDomain ocContractGoodsDomain,OcContractReDomain ocContractReDomain) {
		// A new store row starts at 1 in every period counter. The period codes come from the
		// contract's creation date.
		DaOpsumOrderlistDomain daOpsumOrderlistDomain = new DaOpsumOrderlistDomain();
		//租户编号
		daOpsumOrderlistDomain.setTenantCode(ocContractGoodsDomain.getTenantCode());
		//所属会员编码： bcode
		daOpsumOrderlistDomain.setOpsumCode(ocContractGoodsDomain.getMemberBcode());
		//会员  mcode 商户
		daOpsumOrderlistDomain.setOpsetDatacode(ocContractGoodsDomain.getMemberMcode());
		//级别维度
		Map<String, Object> dataMap = getDataMap(ocContractReDomain.getGmtCreate());
		//级别维度 年维度
		daOpsumOrderlistDomain.setOpsetDatacode1(String.valueOf(dataMap.get("year")));
		//级别数量维度 年维度
		daOpsumOrderlistDomain.setOpsumListNum(new BigDecimal(1));
		//级别维度 月维度
		daOpsumOrderlistDomain.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
		//级别数量维度 月维度
		daOpsumOrderlistDomain.setOpsumListNum1(new BigDecimal(1));
		//级别维度 天维度
		daOpsumOrderlistDomain.setOpsetDatacode3(String.valueOf(dataMap.get("date")));
		//级别数量维度 天维度
		daOpsumOrderlistDomain.setOpsumListNum2(new BigDecimal(1));

		return daOpsumOrderlistDomain;
	}

	/*****
	 * 按当前日期更新年/月/日维度字段
	 * @param daOpsumOrderlist
	 * @return
	 */
	@Override
	public DaOpsumOrderlist updateStoreInfo(DaOpsumOrderlist daOpsumOrderlist) {
		Map<String, Object> dataMap = getDataMap(new Date());
		//级别维度 年维度
		if (!daOpsumOrderlist.getOpsetDatacode1().equals(String.valueOf(dataMap.get("year")))){
			daOpsumOrderlist.setOpsetDatacode1(String.valueOf(dataMap.get("year")));
			daOpsumOrderlist.setOpsumListNum(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		//级别维度 月维度
		if (!String.valueOf(dataMap.get("month")).equals(daOpsumOrderlist.getOpsetDatacode2())){
			daOpsumOrderlist.setOpsetDatacode2(String.valueOf(dataMap.get("month")));
			daOpsumOrderlist.setOpsumListNum1(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		//级别维度 天维度
		if (!String.valueOf(dataMap.get("date")).equals(daOpsumOrderlist.getOpsetDatacode3())){
			daOpsumOrderlist.setOpsetDatacode3(String.valueOf(dataMap.get("date")));
			daOpsumOrderlist.setOpsumListNum2(new BigDecimal(0));
			logger.error("da.DaOpsumOrderlistServiceImpl.saveNewDataInfo.updateStoreInfo","daOpsumOrderlist is"+ JsonUtil.buildNonNullBinder().toJson(daOpsumOrderlist));
		}
		return daOpsumOrderlist;
	}


	/****
	 *
	 * @param daOpsumOrderlist
	 * @param bigDecimal
	 * @return
	 */
	@Override
	public DaOpsumOrderlist updateStoreNum(DaOpsumOrderlist daOpsumOrderlist, BigDecimal bigDecimal) {
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue1())){
			daOpsumOrderlist.setOpsumListNum(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum(daOpsumOrderlist.getOpsumListNum1().add(bigDecimal));
		}
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue2())){
			daOpsumOrderlist.setOpsumListNum1(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum(daOpsumOrderlist.getOpsumListNum2().add(bigDecimal));
		}
		if (StringUtils.isEmpty(daOpsumOrderlist.getOpsetDatavalue3())){
			daOpsumOrderlist.setOpsumListNum2(bigDecimal);
		}else {
			daOpsumOrderlist.setOpsumListNum(daOpsumOrderlist.getOpsumListNum2().add(bigDecimal));
		}
		return daOpsumOrderlist;
	}

	/**
	 * 判斷orginal是否含有Sku
	 * @param skuNoStr
	 * @param skuNo
	 * @return
	 */
	public  boolean isContainsSkuNo(String skuNoStr,String skuNo){
		//获取该会员原来遍历的结果
		if (StringUtils.isEmpty(skuNoStr)){
			return false;
		}
		String[] split = skuNoStr.split(",");
		for(int i=0;i<=split.length-1;i++){
			if(split[i].equals(skuNo)){
				return true;
			}
		}
		return false;
	}
}
