/*
 * Takes POS pushes as JSON strings, checks them, stamps the fixed tenant code and forwards each to
 * an internal service by API code through the internal router. Order and refund intake both run
 * the goods check and then the member check, stopping at the first failure. The check helpers
 * signal success by returning the one shared CHECK_SUCCESS object, which callers compare by
 * identity. Member pushes pick an internal call from an optype field. Refund-state and
 * refund-receipt pushes both end in the same refund-state API, with different parameter shapes.
 */
package com.talvibex.laser.service.pos.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.domain.OcContractDomain;
import com.talvibex.laser.service.pos.domain.OcRefundDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.pos.domain.RsSku;
import com.talvibex.laser.service.pos.domain.UmUserDomainBean;
import com.talvibex.laser.service.pos.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.pos.model.HtmlJsonReBean;
import com.talvibex.laser.service.pos.model.UmUserinfo;
import com.talvibex.laser.service.pos.service.ReceiveDataService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 *   POS接口打通 接收POS数据
 *   
 */
public class ReceiveDataServiceImpl extends BaseServiceImpl implements ReceiveDataService {

	//    接口地址
	String querySkuOnePageApiCode = "rs.sku.querySkuOnePage";//查询单个sku

	/**
	 * Each of these codes is the key the internal router uses to pick the target service.
	 */
	String queryResourceGoodsPageByMapApiCode = "rs.resourceGoods.queryResourceGoodsPage";//查询单个商品

	String updateSkuApiCode = "rs.sku.updateSku";//修改商品sku

	String queryUserinfoListApiCode = "um.userbase.queryUserinfoList"; //查询门店用户信息

	String sendsaveContractApiCode = "oc.contractEngine.sendsaveContract";//创建订单

	String sendSaveRefundApiCode = "oc.refundEngine.sendSaveRefund";//新增退单模型

	String sendupdateRefundStateByCodeApiCode = "oc.refundEngine.sendupdateRefundStateByCode";//退单状态修改

	String saveOpenUserinfoApiCode = "um.userbase.saveOpenUserinfo"; //新增商城会员信息

	String updateOpenUserinfoModelByCodeApiCode = "um.userbase.updateOpenUserinfoModelByCode";//根据用户停启用商城会员

	String sendUpdateUserinfoApiCode = "um.user.sendUpdateUserinfo";//修改POS 商城会员信息

	String queryUserinfoPageApiCode = "um.user.queryUserinfoPage";//查询商城会员信息

//	租户编码
	private static final String TENANT_CODE = "2019071800001392";
	/**
	 * Prefixes log messages and is the code carried by each ApiException thrown here.
	 */
	private String SYS_CODE = "jbsPos.SendGoodsServiceImpl";
	/**
	 * Callers test with != against this exact instance, so a check helper must return this object
	 * and not a new "success" bean; a fresh bean would stop the flow as if the check had failed.
	 */
	private static final HtmlJsonReBean CHECK_SUCCESS = new HtmlJsonReBean("success");

	/**
	 * 推送POS  --接收商品上下架数据
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendUpdateShelveSoldOutSkuFrom(String data) {

		// Empty input here returns an error bean, while most other receive methods throw
		// ApiException.
		if (StringUtils.isEmpty(data)) {
			logger.error(this.SYS_CODE + "data is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "data is null");
		}

		// Expects an array of objects, each with skuCode and dataState.
		JSONArray dataStr = JSONArray.json2array(data);
		Map<String, Object> paramsMap = new HashMap<>();
		for(JSONObject goods:dataStr){
			// One item without skuCode or dataState ends the whole batch with an error, and items
			// before it in the array stay updated.
			if(null==goods.get("skuCode") || "".equals(goods.get("skuCode"))||null==goods.get("dataState")||"".equals(goods.get("dataState"))){
				logger.error(this.SYS_CODE + "param is null" );
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "skuCode，dataState为空");
			}

			// The map is shared across iterations, so it is cleared to keep the previous
			// rsSkuDomain out of the lookup.
			paramsMap.clear();
			// The POS skuCode is matched against the SKU's skuEocode.
			paramsMap.put("skuEocode", goods.get("skuCode"));
			paramsMap.put("tenantCode", TENANT_CODE);
			SupQueryResult<RsSku> rsSkuList = (SupQueryResult<RsSku>) this.getInternalRouter().inInvoke(querySkuOnePageApiCode, paramsMap);
			// A SKU that isn't found is skipped without error; when several match, only the first
			// is updated.
			if (null != rsSkuList.getList() && rsSkuList.getList().size() > 0) {

				RsSku rsSku = rsSkuList.getList().get(0);
				// The value goes through toString and Integer.valueOf, so "1" or 1 both work, but
				// a non-numeric value throws NumberFormatException.
				rsSku.setDataState(Integer.valueOf(goods.get("dataState").toString()));

				// Cleared again so the update call receives only rsSkuDomain and not the lookup
				// keys.
				paramsMap.clear();
				paramsMap.put("rsSkuDomain", rsSku);
				this.getInternalRouter().inInvoke(updateSkuApiCode, paramsMap);
			}
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 * 推送POS订单数据
	 * @param data
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendOrderFrom(String data) {
		if (StringUtils.isEmpty(data)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		Map<String, Object> paramsMap = new HashMap<>();
		// The whole payload binds to the contract domain; a null result is answered with an error
		// bean.
		OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcContractDomain.class);
		if(null==ocContractDomain){
			logger.error(this.SYS_CODE + ".saveOcContract" , "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 租户编码
		ocContractDomain.setTenantCode(TENANT_CODE);
		// The goods list is written to JSON and read back as maps so checkOrderGoodsByMap can read
		// goodsEocode by key; the refund path does the same.
		String goodsList = JsonUtil.buildNormalBinder().toJson(ocContractDomain.getGoodsList());
		List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToListByMap(goodsList, Map.class);


		//	商品校验
		HtmlJsonReBean checkResult = checkOrderGoodsByMap(list);
		// Identity test against the shared success bean; any other bean is an error to pass back
		// unchanged.
		if (checkResult != CHECK_SUCCESS) {
			return checkResult;
		}
		//	用户校验
		checkResult = checkUser(ocContractDomain.getMemberBcode(),ocContractDomain.getMemberBname());
		if (checkResult != CHECK_SUCCESS) {
			return checkResult;
		}
		// 调用创建订单接口
		paramsMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// The contract goes to the router as a JSON string, not as the domain object, and the call
		// runs only after both checks pass.
		this.getInternalRouter().inInvoke(sendsaveContractApiCode, paramsMap);
		return new HtmlJsonReBean("success");
	}

	/**
	 * 推送POS退单数据
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendRefundOrderFrom(String data) {
		if (StringUtils.isEmpty(data)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		Map<String, Object> paramsMap = new HashMap<>();
		OcRefundDomain ocRefundDomain = (OcRefundDomain) JsonUtil.buildNormalBinder().getJsonToObject(data, OcRefundDomain.class);
		if(null==ocRefundDomain){
			logger.error(this.SYS_CODE + ".saveOcContract" , "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 租户编码
		ocRefundDomain.setTenantCode(TENANT_CODE);
		// The refund goods list is turned into maps the same way as the order goods.
		String goodsList = JsonUtil.buildNormalBinder().toJson(ocRefundDomain.getOcRefundGoodsDomainList());
		List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToListByMap(goodsList, Map.class);

		//	商品校验
		HtmlJsonReBean checkResult = checkOrderGoodsByMap(list);
		if (checkResult != CHECK_SUCCESS) {
			return checkResult;
		}
		//	用户校验
		checkResult = checkUser(ocRefundDomain.getMemberBcode(),ocRefundDomain.getMemberBname());
		if (checkResult != CHECK_SUCCESS) {
			return checkResult;
		}

		// 新增退单模型
		paramsMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		// The refund is passed as a JSON string under ocRefundDomain.
		this.getInternalRouter().inInvoke(sendSaveRefundApiCode, paramsMap);
		return new HtmlJsonReBean("success");
	}

	/**
	 * 推送POS会员数据操作
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendUserInfoFrom(String data) {
		if (StringUtils.isEmpty(data)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}

		Map<String, Object> paramsMap = new HashMap<>();

		// Only the first array element is read; any further elements are ignored.
		JSONArray dataStr = JSONArray.json2array(data);
		//  解析对象
		String umUserDomainStr = dataStr.get(0).getString("umUserDomainBean");
		// optype chooses which internal call is made below.
		String optype = dataStr.get(0).getString("optype");

		UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(umUserDomainStr, UmUserDomainBean.class);

		if(null==umUserDomainBean){
			logger.error(this.SYS_CODE + ".sendUserInfoFrom" , "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 租户编码
		umUserDomainBean.setTenantCode(TENANT_CODE);
		// This entry is used by the insert and update cases; down and start clear it.
		paramsMap.put("umUserDomainBean",umUserDomainBean);
		//	判断操作类型 动态请求不同接口
		if(null!=optype){
			switch (optype){
				case "insert": //新增会员信息 开通商城会员
					String userInfoCode = (String) this.getInternalRouter().inInvoke(saveOpenUserinfoApiCode, paramsMap);
					// Only insert sends the created userInfoCode back to the caller.
					return new HtmlJsonReBean("success","userInfoCode",userInfoCode);
				case "down"://	停用
					// State changes send just the code, tenant, target state and old state, so the
					// bean is removed.
					paramsMap.clear();
					// 会员编码
					paramsMap.put("userinfoCode",umUserDomainBean.getUserinfoCode());
					paramsMap.put("tenantCode", TENANT_CODE);
					// 目标状态
					paramsMap.put("userinfoState", "-1");
					// 原状态
					paramsMap.put("oldUserinfoState", umUserDomainBean.getDataState());
					this.getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
					break;
				case "start"://	启用
					paramsMap.clear();
					// 会员编码
					paramsMap.put("userinfoCode",umUserDomainBean.getUserinfoCode());
					paramsMap.put("tenantCode", TENANT_CODE);
					// 目标状态
					paramsMap.put("userinfoState", "0");
					// 原状态
					paramsMap.put("oldUserinfoState", umUserDomainBean.getDataState());
					this.getInternalRouter().inInvoke(updateOpenUserinfoModelByCodeApiCode, paramsMap);
					break;
				case "update"://	修改POS 商城会员信息
					// Update sends the full bean put in the map before the switch.
					this.getInternalRouter().inInvoke(sendUpdateUserinfoApiCode, paramsMap);
					break;
				default:
					// Any other optype returns an error without calling a service.
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "类型不符");
			}
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 *接收POS会员数据
	 * @return
	 */
	@Override
	public HtmlJsonReBean queryUserInfoPageFrom(String data) throws IOException {
		// Unlike the other methods, input isn't checked for emptiness before parsing.
		logger.error("推送数据开始");
		Map< String, Object > paramsMap = new HashMap< String, Object >();
		JsonUtil.buildNormalBinder();
		Map< String, String > map = JsonUtil.getJsonToMap( data );
		// The parsed flat map of query conditions is nested under the "map" key.
		paramsMap.put( "map", map );
		QueryResult< UmUserinfoReDomainBean > list = (QueryResult< UmUserinfoReDomainBean >) this.getInternalRouter().inInvoke( queryUserinfoPageApiCode, paramsMap );
		// The query result is wrapped as-is in the response bean.
		return new HtmlJsonReBean(list);

	}

	/**
	 * 推送POS  -- 退款审核结果数据
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendRefundState(String data) {
		if (StringUtils.isEmpty(data)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		// The whole payload becomes the parameter map for the refund-state update.
		Map< String, Object > paramsMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap( data, String.class, Object.class );
		if (MapUtil.isEmpty( paramsMap )) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		// Overwrites any tenantCode the POS sent, so updates always run under the fixed tenant.
		paramsMap.put("tenantCode", TENANT_CODE);
        // Both refund-state paths send an explicit null under "map".
        paramsMap.put("map", null);
		this.getInternalRouter().inInvoke( sendupdateRefundStateByCodeApiCode, paramsMap );
		return new HtmlJsonReBean("success");
	}


	/**
	 * 推送POS  -- 退货入库
	 * @return
	 */
	@Override
	public HtmlJsonReBean sendRefundReceipt(String data) {
		if (StringUtils.isEmpty(data)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		Map<String,Object> paramsMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(data, String.class, Object.class);
		if (MapUtil.isEmpty(paramsMap)) {
			throw new ApiException(this.SYS_CODE, "数据参数不能为空！");
		}
		// Only these four keys are copied; a key absent from the payload becomes a null entry.
		Map<String, Object> map = new HashMap<>();
		map.put("refundCode",paramsMap.get("refundCode"));
		map.put("tenantCode", TENANT_CODE);
		map.put("dataState",paramsMap.get("dataState"));
		map.put("oldDataState",paramsMap.get("oldDataState"));
		map.put("map", null);
		this.getInternalRouter().inInvoke( sendupdateRefundStateByCodeApiCode, map );
		return new HtmlJsonReBean("success");
	}

	/**
	 * 用户校验
	 * @param memberBcode 平台会员编码
	 * @param memberBname 会员名称
	 * @return
	 */
	private HtmlJsonReBean checkUser(String memberBcode,String memberBname){
		// Both code and name must be non-empty, though only the code is used in the lookup.
		if(null==memberBcode || StringUtils.isEmpty(memberBcode)||StringUtils.isEmpty(memberBname)){
			logger.error(this.SYS_CODE + ".checkUser", "memberBcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberBcode null");
		}

		Map<String, Object> paramsMap = new HashMap<>();
		// The POS member code is matched against userinfoOcode.
		paramsMap.put("userinfoOcode",memberBcode);
		paramsMap.put("tenantCode", TENANT_CODE);
		List<UmUserinfo> storeList = (List<UmUserinfo>) this.getInternalRouter().inInvoke(queryUserinfoListApiCode, paramsMap);
		// A null or empty result fails the check and the message names the member code.
		if (null == storeList || storeList.size() == 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "storeList non-existent : "+memberBcode);
		}
		return CHECK_SUCCESS;
	}

	/**
	 * 商品校验
	 * @param goodsList
	 * @return
	 */
	private HtmlJsonReBean checkOrderGoodsByMap(List<Map<String, Object>> goodsList){
		// An order or refund with no goods is rejected before any lookup.
		if(null==goodsList || goodsList.size() == 0){
			logger.error(this.SYS_CODE + ".checkGoodsByMap", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goodsList null");
		}

		Map<String, Object> paramsMap = new HashMap<>();
		List<String> noGoodsEoCodeList = new ArrayList<>();
		List<String> goodsEoCodeList = new ArrayList<>();
		// Both keys are overwritten on each pass, so the shared map needs no clearing.
		for(Map<String, Object> map : goodsList){
			paramsMap.put("goodsEocode", map.get("goodsEocode"));
			paramsMap.put("tenantCode", TENANT_CODE);
			SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsList = (SupQueryResult<RsResourceGoodsReDomain>) this.getInternalRouter().inInvoke(queryResourceGoodsPageByMapApiCode, paramsMap);
			if(null != rsResourceGoodsList.getList() && rsResourceGoodsList.getList().size() > 0){
				goodsEoCodeList.add(rsResourceGoodsList.getList().get(0).getGoodsEocode());
			}else{
				// A goods entry with no goodsEocode is recorded as null in the missing list.
				noGoodsEoCodeList.add(map.get("goodsEocode")==null?null : map.get("goodsEocode").toString());
			}
		}
		// Every item is checked before failing, so the error lists all missing codes: if A is
		// found and B and C are not, the message ends with ["B","C"].
		if (null != noGoodsEoCodeList && noGoodsEoCodeList.size() > 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goodsEoCode non-existent : "+  JsonUtil.buildNormalBinder().toJson(noGoodsEoCodeList));
		}
		return CHECK_SUCCESS;
	}

}
