/*
 * Takes a shipment record sent as JSON in the invoke params and turns it into one sale order, with
 * one item per goods line and a single settlement. XStream serializes the order into XML inside a
 * Request/Body envelope, and the XML is posted as a form field to the address held in the invoke's
 * router service name. The XML reply is bound to ResponseEntity: a head of "OK" yields reObj
 * "success", any other head yields "false", and exceptions yield an error code instead. The static
 * main, convert and getXmlInfoTest build sample data and print the XML without sending it. The
 * remaining methods sign outgoing params, check a signed JSON reply and pass a message level from
 * the reply into the invoke id.
 */
package com.talvibex.laser.service.adapter.sendgoods;

import com.thoughtworks.xstream.XStream;
import com.talvibex.laser.service.adapter.sendgoods.parseXml.yy.ResponseEntity;
import com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean.SgSendgoodsReDomain;
import com.talvibex.laser.service.adapter.sendgoods.yybean.Item;
import com.talvibex.laser.service.adapter.sendgoods.yybean.SaleOrder;
import com.talvibex.laser.service.adapter.sendgoods.yybean.SaleOrderOutboundDetailRequest;
import com.talvibex.laser.service.adapter.sendgoods.yybean.Settlement;
import com.talvibex.laser.service.adapter.utils.JaxbXmlUtil;
import com.talvibex.laser.service.esb.core.auth.AuthUtil;
import com.talvibex.laser.service.esb.core.core.EsbReBean;
import com.talvibex.laser.service.esb.core.router.ProxyInvokeSupport;
import com.talvibex.laser.service.esb.core.transformer.InvokeIdParser;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.util.Base64;

/**
 * Proxy adapter whose sending entry point is channelSendMsg; handleInvokeId overrides the parent's
 * invoke-id handling.
 */
public class FreegoToyyOrderOutInvokeService extends ProxyInvokeSupport {

	// 服务码
    private static final String sys_code = "service.adapter.sg.FreegoToyyOrderOutInvokeService";

    
	/**
	 * reObj becomes "success" only when the remote head is exactly "OK". Each validation failure
	 * returns "false" with no error code. An exception during the HTTP exchange sets an error code
	 * and message and does not set reObj.
	 */
	public OutMessage channelSendMsg(InMessage inMessage) {
		// Null input is the only case answered by an OutMessage built with an error code.
		if (null==inMessage) {
			logger.debug(sys_code+"inMessage",inMessage);
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		 
		OutMessage outMessage  =new OutMessage();
		String rsp = null;
		
		// 获取接入数据.
		Invoke invoke = inMessage.getInvoke();
		// 封裝传递消息参数
		Map<String,String> params=invoke.getParams();
		logger.debug(sys_code + "params",params);
		// 设置来源调用码.
		InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
		
		//获取发货单信息
		String jsonStr = params.get("SgSendgoodsReDomain");
		logger.debug(sys_code + "获取SgSendgoodsReDomain",jsonStr);
		SgSendgoodsReDomain sgSendgoodsReDomain = null;
		// A parse exception and a null parse result both end in "false", so a malformed and an
		// absent SgSendgoodsReDomain param look the same to the caller.
		try {
			sgSendgoodsReDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(jsonStr,SgSendgoodsReDomain.class);
		}catch (Exception e){
			logger.error(sys_code + "sgSendgoodsReDomain", jsonStr, e);
			outMessage.setReObj("false");
			return outMessage;
		}
		
		if (sgSendgoodsReDomain==null) {
			logger.debug(sys_code + "sgSendgoodsReDomain",jsonStr);
			outMessage.setReObj("false");
			return outMessage;
		}
		
		List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList();
		// An empty or missing goods list is rejected here, so the conversion always sees at least
		// one line.
		if (sgSendgoodsGoodsReDomainList == null || sgSendgoodsGoodsReDomainList.size() == 0) {
			logger.debug(sys_code + "sgSendgoodsGoodsReDomainList","发货单商品为空"+sgSendgoodsGoodsReDomainList);
			outMessage.setReObj("false");
			return outMessage;
		}
		//转换成YY的订单
		SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest = new SaleOrderOutboundDetailRequest();
		saleOrderOutboundDetailRequest.setCompanyCode(sgSendgoodsReDomain.getMemberCode()); 
		SaleOrder saleOrder = new SaleOrder();		
		// The new SaleOrder is filled in place by convertOrderInfoToYY. That method returns null
		// when any goods line lacks a quantity or price, which is caught by the check below.
		List<SaleOrder> saleOrderList = convertOrderInfoToYY(sgSendgoodsReDomain,sgSendgoodsGoodsReDomainList,saleOrder);
		if (saleOrderList == null || saleOrderList.size() == 0) {
			logger.error(sys_code + "saleOrderList",saleOrderList);
			outMessage.setReObj("false");
			return outMessage;
		}
		saleOrderOutboundDetailRequest.setSaleOrders(saleOrderList);
		//调用yy上传出退货单
		String xmlInfo = getXmlInfo(saleOrderOutboundDetailRequest);
		logger.error(sys_code +"xmlInfo","发出报文"+xmlInfo);
		// try-with-resources closes the client after this one request, so every call to
		// channelSendMsg opens and closes its own client.
		try (CloseableHttpClient httpclient = HttpClients.createDefault()) {
			// The router service name of the invoke is used directly as the POST target.
			String url = invoke.getRouterServiceName();
			HttpPost postMethod = new HttpPost(url);
			
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// The whole XML envelope travels as a single URL-encoded form field named
			// logistics_interface, encoded as UTF-8.
			nvps.add(new BasicNameValuePair("logistics_interface", xmlInfo));
			postMethod.setEntity(new UrlEncodedFormEntity(nvps,"UTF-8"));
		
			HttpResponse httpResp = httpclient.execute(postMethod);
			String result = EntityUtils.toString(httpResp.getEntity(),"UTF-8");
			logger.error(sys_code +"result","返回报文："+result);
			// A reply that cannot be bound throws into the catch below. A null binding result
			// makes getHead throw a NullPointerException, which is caught there as well.
			ResponseEntity resoponseEntity = JaxbXmlUtil.convertToJavaBean(result,ResponseEntity.class);
			String head = resoponseEntity.getHead();
			logger.debug(sys_code +"Head",head);
			// The comparison is exact and case-sensitive, so "ok" or " OK" count as failure.
			if ("OK".equals(head)) {
				outMessage.setReObj("success");
			}else {
				outMessage.setReObj("false");
			}
		} catch (Exception e) {
			logger.error(sys_code, "调用异常,url:" + inMessage.getInvoke().getRouterServiceName() + ",param" + inMessage.getInvoke().getParams(), e);
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		} 
		return outMessage;
	}



	/**
	 * 转换订单数据
	 */
	private List<SaleOrder> convertOrderInfoToYY(
			SgSendgoodsReDomain sgSendgoodsReDomain,
			List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList,
			SaleOrder saleOrder) {
		// 累计合计下金额
		BigDecimal countTotalMoney = new BigDecimal(0); 
		// Line numbers are 1-based and follow list order, so two goods lines get ErpOrderLineNum
		// "1" and "2".
		int lineNum = 1;
		
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();//Yy订单
		List<Item> itemList = new ArrayList<Item>(); 
		for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainList) {
			Item item = new Item();
			item.setErpOrderLineNum(String.valueOf(lineNum++));
			item.setSkuNo(sgSendgoodsGoodsReDomain.getGoodsShowno()); 
			BigDecimal allMoney = null;//每个商品总金额
			// A null quantity or price throws inside this block. The catch logs both values and
			// returns null, so one bad line stops the whole order from being sent.
			try {
				item.setActualQty(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount().toString());
				item.setItemPrice(sgSendgoodsGoodsReDomain.getContractGoodsPrice().toString());
				// The line amount is quantity times price using exact BigDecimal multiplication.
				// For example, quantity 4 and price 180 give 720, and two such lines make a total
				// of 1440.
				allMoney = sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount().multiply(sgSendgoodsGoodsReDomain.getContractGoodsPrice());
			} catch (Exception e) {
				logger.error(sys_code + "BigDecimal of SendgoodsGoodsCamount|ContractGoodsPrice()"+":",sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()+"+++"+sgSendgoodsGoodsReDomain.getContractGoodsPrice(),e);
				return null;
			}
			// The full line amount is stored as ItemDiscount. Nothing is subtracted, so it equals
			// quantity times price.
			item.setItemDiscount(allMoney.toString());//每笔优惠后价格
			countTotalMoney = countTotalMoney.add(allMoney);
			itemList.add(item);
		}
		saleOrder.setItems(itemList);//明细
		
		saleOrder.setErpOrder(sgSendgoodsReDomain.getContractBillcode());//ERP单号
		saleOrder.setShipmentId(sgSendgoodsReDomain.getSendgoodsCode());//  出货单号
		// The shipping time sent is the shipment record's creation time, formatted by
		// DateUtil.parseDateTime.
		saleOrder.setActualShipDateTime(DateUtil.parseDateTime(sgSendgoodsReDomain.getGmtCreate()));//出库 时间
		saleOrder.setWarehouseCode(sgSendgoodsReDomain.getWarehouseCode());//仓库编码
		//获取供应商之后填上
		if (StringUtils.isNotBlank(sgSendgoodsReDomain.getMemberCcode())) {
			saleOrder.setErpOrderType("一件代发");//订单类型ErpOrderType
			saleOrder.setVendorCode(sgSendgoodsReDomain.getMemberCcode());//供应商代码
		}else {
			saleOrder.setErpOrderType("自营订单");
		}
		// The same running total fills both the order total and the original amount of the single
		// settlement. The settlement's style is always "在线支付".
		saleOrder.setTotalAmount(countTotalMoney.toString());//用于计算结算单
		
		List<Settlement> settlementList = new ArrayList<Settlement>();
		Settlement settlement = new Settlement();
		settlement.setSettleStyle("在线支付");
		settlement.setOrigAmount(countTotalMoney.toString());
		settlementList.add(settlement);
		saleOrder.setSettlements(settlementList);
		// The returned list always holds exactly this one order.
		saleOrderList.add(saleOrder);
		return saleOrderList;
	}
	
	
	/**
	 * Runs the conversion on a built-in shipment of two lines, each with quantity 4 and price 180,
	 * and prints the resulting XML to standard output; no HTTP request is made.
	 */
	public static void main(String[] args) {
		
		String urlStr = "http://203.0.113.10:8002/app/TplusCommons";
		
		SgSendgoodsReDomain sgSendgoodsReDomain = new SgSendgoodsReDomain();
		sgSendgoodsReDomain.setWarehouseCode("002");//仓库编码
		sgSendgoodsReDomain.setContractBillcode("00000000000000000806");//ERP单号
		sgSendgoodsReDomain.setSendgoodsCode("7f9bd7a2f17a456fb05cb085a3eba15c"); //出货单号
		sgSendgoodsReDomain.setMemberCcode("sssssss");//供应商代码 
		sgSendgoodsReDomain.setGmtCreate(new Date());//出库 时间
		sgSendgoodsReDomain.setGoodsMoney(null);//商品金额
		sgSendgoodsReDomain.setContractBlance("微信");//支付方式
		sgSendgoodsReDomain.setMemberCode("20021000036710");//企业code
		//商品
		List<SgSendgoodsGoodsReDomain> sgList = new ArrayList<SgSendgoodsGoodsReDomain>();
		SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain = new SgSendgoodsGoodsReDomain();
		sgSendgoodsGoodsReDomain.setGoodsShowno("0302020002");
		sgSendgoodsGoodsReDomain.setSendgoodsGoodsCamount(new BigDecimal(4));
		sgSendgoodsGoodsReDomain.setContractGoodsPrice(new BigDecimal(180));
		sgList.add(sgSendgoodsGoodsReDomain);
		
		SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomainStr = new SgSendgoodsGoodsReDomain();
		sgSendgoodsGoodsReDomainStr.setGoodsShowno("0302020003");
		sgSendgoodsGoodsReDomainStr.setSendgoodsGoodsCamount(new BigDecimal(4));
		sgSendgoodsGoodsReDomainStr.setContractGoodsPrice(new BigDecimal(180));
		sgList.add(sgSendgoodsGoodsReDomainStr);
		
		sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgList);
		//转换成YY的订单
		SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest = new SaleOrderOutboundDetailRequest();
		saleOrderOutboundDetailRequest.setCompanyCode(sgSendgoodsReDomain.getMemberCode()); 
		SaleOrder saleOrder = new SaleOrder();		
		List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList = sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList();
		List<SaleOrder> saleOrderList = convert(sgSendgoodsReDomain,sgSendgoodsGoodsReDomainList,saleOrder);
		saleOrderOutboundDetailRequest.setSaleOrders(saleOrderList);
		
		String xmlStr=getXmlInfoTest(saleOrderOutboundDetailRequest);
		System.out.println("xmlStr===="+xmlStr);
	}


	/**
	 * Static twin of getXmlInfo used by main, producing the same envelope and aliases.
	 */
	private static String getXmlInfoTest(SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest) {
		XStream xStream1 = new XStream();
		saleOrderOutboundDetailRequest.setCompanyCode("000");
		// Aliases give short element names to the request, order and item classes. Settlement
		// objects are written as elements named "List".
		xStream1.alias("SaleOrderOutboundDetailRequest", SaleOrderOutboundDetailRequest.class);
		xStream1.alias("SaleOrder", SaleOrder.class);
		xStream1.alias("List",Settlement.class);
		xStream1.alias("Item",Item.class);
		String saleOrderOutboundDetailRequestStr = xStream1.toXML(saleOrderOutboundDetailRequest);
		
		// The serialized request is placed inside Body, under a Request element whose service
		// attribute names the outbound-detail push service and whose lang is zh-CN.
		String xmlStr = "<Request service=\"SALE_ORDER_OUTBOUND_DETAIL_PUSH_SERVICE\" lang=\"zh-CN\"> <Body>"+saleOrderOutboundDetailRequestStr+" </Body>"+
"</Request>";
		return xmlStr;
	}

	
	/**
	 * Static counterpart of convertOrderInfoToYY for main. It builds the same single order and the
	 * same line numbering and totals, but its settlement style is "线上支付".
	 */
	private static List<SaleOrder> convert(
			SgSendgoodsReDomain sgSendgoodsReDomain,
			List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList,
			SaleOrder saleOrder) {
		// 累计合计下金额
		BigDecimal countTotalMoney = new BigDecimal(0); 
		int lineNum = 1;
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();//Yy订单
		List<Item> itemList = new ArrayList<Item>(); 
		for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsGoodsReDomainList) {
			Item item = new Item();
			item.setErpOrderLineNum(String.valueOf(lineNum++));
			item.setSkuNo(sgSendgoodsGoodsReDomain.getGoodsShowno()); 
			BigDecimal allMoney = null;//每个商品总金额
			try {
				item.setActualQty(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount().toString());
				item.setItemPrice(sgSendgoodsGoodsReDomain.getContractGoodsPrice().toString());
				allMoney = sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount().multiply(sgSendgoodsGoodsReDomain.getContractGoodsPrice());
			} catch (Exception e) {
			}
			item.setItemDiscount(allMoney.toString());//每笔优惠后价格
			countTotalMoney = countTotalMoney.add(allMoney);
			itemList.add(item);
		}
		saleOrder.setItems(itemList);//明细
		
		saleOrder.setErpOrder(sgSendgoodsReDomain.getContractBillcode());//ERP单号
		saleOrder.setShipmentId(sgSendgoodsReDomain.getSendgoodsCode());//  出货单号
		saleOrder.setActualShipDateTime(DateUtil.parseDateTime(sgSendgoodsReDomain.getGmtCreate()));//出库 时间
		saleOrder.setWarehouseCode(sgSendgoodsReDomain.getWarehouseCode());//仓库编码
		//获取供应商之后填上
		if (StringUtils.isNotBlank(sgSendgoodsReDomain.getMemberCcode())) {
			saleOrder.setErpOrderType("一件代发");//订单类型ErpOrderType
			saleOrder.setVendorCode(sgSendgoodsReDomain.getMemberCcode());//供应商代码
		}else {
			saleOrder.setErpOrderType("自营订单");
		}
		saleOrder.setTotalAmount(countTotalMoney.toString());//用于计算结算单
		
		List<Settlement> settlementList = new ArrayList<Settlement>();
		Settlement settlement = new Settlement();
		settlement.setSettleStyle("线上支付");
		settlement.setOrigAmount(countTotalMoney.toString());
		settlementList.add(settlement);
		saleOrder.setSettlements(settlementList);
		saleOrderList.add(saleOrder);
		return saleOrderList;
	}
  
	/**
	 * Sets the company code to "000" and then serializes with XStream under the aliases below. The
	 * result is wrapped in the Request/Body envelope that channelSendMsg posts.
	 */
	private String getXmlInfo(SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest) {
		XStream xStream1 = new XStream();
		saleOrderOutboundDetailRequest.setCompanyCode("000");
		xStream1.alias("SaleOrderOutboundDetailRequest", SaleOrderOutboundDetailRequest.class);
		xStream1.alias("SaleOrder", SaleOrder.class);
		xStream1.alias("List",Settlement.class);
		xStream1.alias("Item",Item.class);
		String saleOrderOutboundDetailRequestStr = xStream1.toXML(saleOrderOutboundDetailRequest);
		
		String xmlStr = "<Request service=\"SALE_ORDER_OUTBOUND_DETAIL_PUSH_SERVICE\" lang=\"zh-CN\"> <Body>"+saleOrderOutboundDetailRequestStr+" </Body>"+
"</Request>";
		return xmlStr;
	}
	
	/**
	 * Builds a fixed sample order (one item, quantity 1, price and total 2000) and serializes it
	 * the same way as the instance getXmlInfo.
	 */
	private static String getXmlInfo() {
		XStream xStream1 = new XStream();
		SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest = new SaleOrderOutboundDetailRequest();
		saleOrderOutboundDetailRequest.setCompanyCode("000");
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();
		SaleOrder saleOrder = new SaleOrder();
		saleOrder.setWarehouseCode("002");
		saleOrder.setErpOrder("111111");
		saleOrder.setShipmentId("3333333");
		saleOrder.setActualShipDateTime("2018-10-29 12:33:22");
		saleOrder.setErpOrderType("一件代发");
		saleOrder.setVendorCode("JLHF-009");
		saleOrder.setTotalAmount("2000");
		
		List<Settlement> settlementList = new ArrayList<Settlement>();
		Settlement settlement = new Settlement();
		settlement.setSettleStyle("微信");
		settlement.setOrigAmount("2000");
		settlementList.add(settlement);
		saleOrder.setSettlements(settlementList);
		
		List<Item> itemList = new ArrayList<Item>();
		Item item = new Item();
		item.setSkuNo("C05-01");
		item.setActualQty("1");
		item.setErpOrderLineNum("1");
		item.setItemDiscount("2000");
		item.setItemPrice("2000");
		itemList.add(item );
		saleOrder.setItems(itemList);
		
		saleOrderList.add(saleOrder );
		saleOrderOutboundDetailRequest.setSaleOrders(saleOrderList );
		xStream1.alias("SaleOrderOutboundDetailRequest", SaleOrderOutboundDetailRequest.class);
		xStream1.alias("SaleOrder", SaleOrder.class);
		xStream1.alias("List",Settlement.class);
		xStream1.alias("Item",Item.class);
		String saleOrderOutboundDetailRequestStr = xStream1.toXML(saleOrderOutboundDetailRequest);
		
		String xmlStr = "<Request service=\"SALE_ORDER_OUTBOUND_DETAIL_PUSH_SERVICE\" lang=\"zh-CN\"> <Body>"+saleOrderOutboundDetailRequestStr+" </Body>"+
"</Request>";
		return xmlStr;
	}
	/**
	 * Encodes the string's bytes in the given charset as MIME Base64, broken into lines of 76
	 * characters separated by a bare newline. An unknown charset name makes getBytes throw
	 * UnsupportedEncodingException.
	 */
	public static String base64(String str, String charset) throws Exception {
		return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(str.getBytes(charset));
	}
	
	/**
	 * Builds sign-check text from the invoke params with AuthUtil, signs it and stores the sign on
	 * the invoke. Empty params return early and leave the invoke unsigned.
	 */
	public 
	void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();

		if(MapUtil.isEmpty(params)) {
			return;
		}
		
		String plainText = AuthUtil.getSignCheckContentV1(params);
		String sign = AuthUtil.sendAuth(inMessage, plainText );
		inMessage.getInvoke().setSign(sign);

	}

	/**
	 * Checks the sign of a reply whose reObj is a JSON object. It returns quietly on null
	 * messages, a null or non-object reObj, or an empty map. A missing sign and a failed check are
	 * only logged, and outMessage is never changed.
	 */
	public 
	void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if(outMessage == null || inMessage==null) {
			return;
		}
		Map<String, String> resultMap = null;
		if(outMessage.getReObj()==null) {
			return;
		}
		String resultJson=outMessage.getReObj().toString();

		if(!StringUtils.isMapJson(resultJson)){
			return;
		}
		resultMap = JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class,String.class);

		if(MapUtil.isEmpty(resultMap)) {
			return;
		}
		
		String sign = resultMap.get("sign");
		if(StringUtils.isEmpty(sign)) {
			logger.error("service.adapter.sg.FreegoToyyOrderOutInvokeService", "securityDecoder sign is null");
			return;
		}
        
        // The check text is rebuilt with the same AuthUtil routine used for signing requests, here
        // applied to the parsed reply map.
        String plainText = AuthUtil.getSignCheckContentV1(resultMap);	
		
        // A false result only logs the plain text; the method still returns normally.
        boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
		if(!checkFlag) {
			logger.error("service.adapter.sg.FreegoToyyOrderOutInvokeService", "validate sign fail plainTest " + plainText);
		}

	}
	
	/**
	 * When reObj is a JSON object that binds to EsbReBean with an invoke id, its message level is
	 * copied onto the request's invoke id. This happens before the parent handling runs, so the
	 * parent sees the updated level.
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {

		Object reObject = outMessage.getReObj();
		if(reObject != null){
			String objectJson = reObject.toString();
			if(StringUtils.isMapJson(objectJson)){
				EsbReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class, String.class);
				if(null != jrb && null != jrb.getInvokeId()){
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}

		super.handleInvokeId(inMessage, outMessage);
	}
 

	
}
