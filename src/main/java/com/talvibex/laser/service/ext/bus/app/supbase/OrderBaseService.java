/*
 * Gives subclasses typed calls to the order, refund, shipment, freight and stock services. Every
 * method builds a parameter map and sends it by API code through inherited helpers: readObj,
 * internalInvoke, getForObject, getQueryResutl or sendReSupObject. Domain objects and filter maps
 * are serialized to JSON strings first. Write and workflow calls hand back the raw reply string,
 * while queries return parsed pages or domains. Most methods skip the remote call and return null
 * when a required argument is null or blank, so callers must check for null.
 */
package com.talvibex.laser.service.ext.bus.app.supbase;

import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.erp.model.RetuenBean;
import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundReDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 订单基类
 *
 */
public abstract class OrderBaseService extends BusBaseService {
	/**
	 * Prefix for every log message key written by this class.
	 */
	public static final String SYS_CODE="app.OrderBaseService";
	/**
	 * 保存订单
	 * @return
	 */
	protected RetuenBean saveOrder(OcContractDomain ocContractDomain )
	{
		// A null domain yields null, not an error RetuenBean, so callers must handle both forms of
		// failure.
		if(null==ocContractDomain)
		{
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return  null ;
		}

		String apiCode = "oc.contractEngine.sendsaveContractRe";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		// readObj reads the reply's "map" entry with String keys and Object values; the cast to
		// Map is unchecked.
		Map<String, Object> re= (Map<String, Object>)  readObj(apiCode, paramMap,"map",new Object[]{String.class, Object.class});
		logger.error(SYS_CODE + ".saveOrder.re", String.valueOf(re));
		// A null or empty reply becomes an error bean carrying this class's key and the text
		// "null", which differs from the plain null returned above.
		if(MapUtils.isEmpty(re) ){
			return new RetuenBean(SYS_CODE+".saveOrder.re","null");
			
		}
		// The reply is expected to carry a Boolean "success"; errCode and errMsg are read only
		// when it is false.
		Boolean s=(Boolean)re.get("success");
		if(!s)
		{
			return new RetuenBean((String) re.get("errCode"),(String) re.get("errMsg"));
		}
		// On success the bean carries the contract bill code returned by the service.
		return new RetuenBean((String) re.get("contractBillcode"));
		
	}
	/**
	 * 保存外部物流相关信息
	 * @param sgSendgoodsPackageDomain
	 * @return
	 */
	public String sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain){
		// There is no null check; the domain is serialized as given and the raw reply string is
		// returned.
		String apiCode = "sg.sendgoods.sendSaveSendgoodsPackage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsPackageDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsPackageDomain));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 * The codes go as top-level parameters and the extra fields as JSON under "map"; nothing is
	 * checked for blank.
	 */
	public String sendSendgoodsNext(String sendgoodsCode,String tenantCode,Map<String,Object> map){
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sendgoodsCode", sendgoodsCode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode, paramMap);

	}

	
	/**
	 * Uses getQueryResutl and returns a SupQueryResult, whereas queryRefundReDoaminPage calls the
	 * same API code through sendReSupObject and returns a QueryResult; param is not null-checked
	 * here.
	 */
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(Map<String, Object> param)
	{
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getQueryResutl(apiCode, paramMap, OcRefundReDomain.class);
	}
	/**
	 * 获取拆单明细
	 * @param sendgoodsGoodsCode
	 * @return
	 */
	public SgSendgoodsGoods getSendgoodsGoodsByCode(String sendgoodsGoodsCode){
		String apiCode = "";
		Map<String, Object> map=new HashMap<>();
		// tenantCode is sent explicitly as null, and the map goes to getForObject directly instead
		// of being wrapped as JSON under "map".
		map.put("tenantCode",null);
		map.put("sendgoodsGoodsCode",sendgoodsGoodsCode);
		return getForObject(apiCode,SgSendgoodsGoods.class,map);
	}


	/**
	 * 分页查询订单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain>  queryOrderPage(Map<String,Object> map){
		// Only a null filter is rejected; an empty map is still serialized and sent.
		if(null==map){
			logger.error(SYS_CODE+".queryOrderPage.map");
			return null ;

		}
		String apiCode = "oc.contract.queryContractPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,OcContractReDomain.class);
	}
	/**
	 * 分页查询订单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcContractReDomain>  queryOrderReDomainPage(Map<String,Object> map){
		if(null==map){
			logger.error(SYS_CODE+".queryOrderReDomainPage.map");
			return null ;

		}
		// Differs from queryOrderPage only in the API code; both parse the page into
		// OcContractReDomain.
		String apiCode = "oc.contract.queryContractPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,OcContractReDomain.class);
	}
	/**
	 * 获取订单详情
	 * @param contractBillcode
	 * @param tenantCode
	 * @return
	 */
	protected OcContractReDomain getOrderByCode(String contractBillcode,String tenantCode)
	{
		// Both codes are required; a blank one returns null without logging or calling the
		// service.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode))
		{
			return null;
		}
		String apiCode = "oc.contract.getContractByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getForObject(apiCode,OcContractReDomain.class,paramMap);

	}
	/**
	 * 订单取消
	 * @param contractBillcode
	 * @param tenantCode
	 * @param param
	 * @return
	 */
	protected String orderBack(String contractBillcode,String tenantCode,Map<String, Object> param)
	{
		// Blank codes return null; param itself may be null and is serialized as given.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode))
		{
			return null;
		}
		String apiCode = "oc.contractEngine.sendContractBack";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		// The workflow reply string is returned as is, without any parsing.
		return internalInvoke(apiCode,paramMap);

	}
	/**
	 * 订单流转到下一步
	 * @param contractBillcode
	 * @param tenantCode
	 * @param param
	 * @return
	 */
	protected String orderNext(String contractBillcode,String tenantCode,Map<String, Object> param)
	{
		// Same checks and parameter layout as orderBack; only the API code differs.
		if(StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(tenantCode))
		{
			return null;
		}
		String apiCode = "oc.contractEngine.sendContractNext";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("contractBillcode", contractBillcode);
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return internalInvoke(apiCode,paramMap);

	}
	/**
	 * 保存退单
	 * @return
	 */
	protected String saveRefund(OcRefundDomain ocRefundDomain )
	{
		// A null refund skips the call and returns null.
		if(null==ocRefundDomain)
		{
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return  null ;
		}

		String apiCode = "oc.refundEngine.sendSaveRefund";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		return internalInvoke(apiCode, paramMap);


	}
	/**
	 * 分页查询退单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcRefundReDomain>  queryRefundPage(Map<String,Object> map){
		if(null==map){
			logger.error(SYS_CODE+".queryRefundPage.map");
			return null ;

		}
		String apiCode = "oc.refund.queryRefundPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,OcRefundReDomain.class);
	}

	/**
	 * 分页查询退单
	 * @param map
	 * @return
	 */
	protected QueryResult<OcRefundReDomain>  queryRefundReDoaminPage(Map<String,Object> map){
		if(null==map){
			logger.error(SYS_CODE+".queryRefundPage.map");
			return null ;

		}
		String apiCode = "oc.refund.queryRefundReDomainPage";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,OcRefundReDomain.class);
	}
	/**
	 * 退单取消
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String refundBack(String refundCode,String tenantCode,Map<String, Object> map)
	{
		// Unlike the order transitions, a null or empty extra-field map also aborts, so refund
		// transitions need at least one entry in map.
		if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map))
		{
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundBack";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode,param);

	}
	/**
	 * 退单流转到下一步
	 * @param refundCode
	 * @param tenantCode
	 * @param map
	 * @return
	 */
	protected String refundNext(String refundCode,String tenantCode,Map<String, Object> map)
	{
		// Same guard as refundBack: refundCode, tenantCode and a non-empty map are all required.
		if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode)||MapUtils.isEmpty(map))
		{
			return null;
		}
		String apiCode = "oc.refundEngine.sendRefundNext";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return internalInvoke(apiCode,param);

	}
	/**
	 * 获取退单详情
	 * @param refundCode
	 * @param tenantCode
	 * @return
	 */
	protected OcRefundReDomain getRefundByCode(String refundCode,String tenantCode)
	{
		// Fields are nested as JSON under "map", matching the layout used by getOrderByCode.
		if(StringUtils.isBlank(refundCode)||StringUtils.isBlank(tenantCode))
		{
			return null;
		}
		String apiCode = "oc.refund.getRefundByCode";
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("tenantCode", tenantCode);
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
		return getForObject(apiCode,OcRefundReDomain.class,paramMap);
	}

	/**
	 * 保存发货订单
	 * @param sgSendgoodsDomain
	 * @return
	 */
	protected String saveSendgoods(SgSendgoodsDomain sgSendgoodsDomain )
	{
		// A null shipment skips the call and returns null.
		if(null==sgSendgoodsDomain)
		{
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return  null ;
		}

		String apiCode = "sg.sendgoods.saveSgSendgoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The parameter key is sgSendgoodsReDomain even though the argument is an
		// SgSendgoodsDomain; renaming the key changes what the receiving API gets.
		paramMap.put("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
		return internalInvoke(apiCode, paramMap);


	}
	/**
	 * 保存 发货单 日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String   saveSendgoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain )
	{
		// A null log domain skips the call and returns null.
		if(null==sgSendgoodsLogDomain)
		{
			logger.error(SYS_CODE+".saveOrder.ocContractDomain");
			return  null ;
		}

		String apiCode = "sg.sendgoodsLog.saveSendgoodsLog";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
		

	}
	/**
	 * 发货单日志明细
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if(null==sgSendgoodsLogDomain)
		{
			logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return  null ;
		}
		// The log domain is serialized whole under sgSendgoodsLogDomain, and the raw reply string
		// is returned.
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}

	/**
	 *  发货单日志
	 * @param sgSendgoodsLogDomain
	 * @return
	 */
	protected String sendSendGoodsLog(SgSendgoodsLogDomain sgSendgoodsLogDomain){
		if(null==sgSendgoodsLogDomain)
		{
			logger.error(SYS_CODE+".sendSendGoodsGoods.sgSendgoodsLogDomain");
			return  null ;
		}
		// Uses the same API code and key as sendSendGoodsGoods, so both methods send identical
		// requests for the same input.
		String apiCode = "sg.sendgoodsEngine.sendSendgoodsGoods";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("sgSendgoodsLogDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsLogDomain));
		return internalInvoke(apiCode, paramMap);
	}
	/**
	 * 分页查询发货单
	 * @param map
	 * @return
	 */
	protected QueryResult<SgSendgoodsReDomain> querySgSendgoodsPage(Map<String,Object> map){
		// Only a null filter is rejected; the page is parsed into SgSendgoodsReDomain.
		if(null==map){
			logger.error(SYS_CODE+".querySgSendgoodsPage.map");
			return null ;
	
		}
		String apiCode = "sg.sendgoods.querySgSendgoodsPageReDomain";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		return sendReSupObject(apiCode,paramMap,SgSendgoodsReDomain.class);
	}
	/**
	 * 获取商品运费
	 * @param onlineItems
	 * @param areaStr
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	protected String getFreightForThird(List<WhGoodsBean> onlineItems, String areaStr, String memberCode, String tenantCode) {
		// Area, tenant and a non-empty item list are required; memberCode is not checked and may
		// be sent as null.
		if(StringUtils.isBlank(areaStr)||StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(onlineItems)){
			logger.error(SYS_CODE+".getFreightForThird.param");
			return null;
		}
		String apiCode = "cmc.disOrder.getFreight";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The item list is serialized to one JSON string, and the freight reply comes back as an
		// unparsed string.
		paramMap.put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(onlineItems));
		paramMap.put("areaStr", areaStr);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		return internalInvoke(apiCode, paramMap);

	}
	/**
	 * 批量获取商品库存
	 * @param onlineItems
	 * @param areaStr
	 * @param memberCode
	 * @param tenantCode
	 * @return
	 */
	protected List<WhGoodsBean> getNewStockByIdForThird(List<WhGoodsBean> onlineItems, String areaStr,
			String memberCode, String tenantCode) {
		// Same required arguments as getFreightForThird; any failure returns null before the call
		// is made.
		if(StringUtils.isBlank(areaStr)||StringUtils.isBlank(tenantCode)||ListUtil.isEmpty(onlineItems)){
			logger.error(SYS_CODE+".getNewStockByIdForThird.param");
			return null;
		}
		String apiCode = "cmc.disOrder.getNewStockById";
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("whGoodsBeanList", JsonUtil.buildNormalBinder().toJson(onlineItems));
		paramMap.put("areaStr", areaStr);
		paramMap.put("memberCode", memberCode);
		paramMap.put("tenantCode", tenantCode);
		// readObj reads the reply's "list" entry with WhGoodsBean as the element type; the cast to
		// List is unchecked.
		List<WhGoodsBean> whGoodsBeans = (List<WhGoodsBean>) readObj(apiCode, paramMap, "list", new Object[]{
				WhGoodsBean.class});
		return whGoodsBeans;
	}

}
