/*
 * Turns a send-goods record, passed as JSON in an invoke's params, into a sale-order XML request,
 * posts it with a digest to a remote warehouse endpoint and reports the per-order outcome in an
 * OutMessage. channelSendMsg drives the path: it checks the params, deserializes the record, has
 * convertOrderInfoToSF build one SaleOrder, and has getXmlInfo serialize it with XStream inside a
 * Request envelope. It then posts the XML and the digest as a form and reads the reply XML back
 * through JAXB. securityEncoder signs outgoing params, securityDecoder checks a sign in a JSON
 * reply, and handleInvokeId copies a message level from the reply before deferring to the parent
 * class. The no-argument getXmlInfo and main build and post a fixed sample request for manual
 * runs.
 */
package com.talvibex.laser.service.adapter.sendgoods;

import com.thoughtworks.xstream.XStream;
import com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.ResponseEntity;
import com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.SaleOrders;
import com.talvibex.laser.service.adapter.sendgoods.sforderbean.OrderCarrier;
import com.talvibex.laser.service.adapter.sendgoods.sforderbean.OrderItem;
import com.talvibex.laser.service.adapter.sendgoods.sforderbean.OrderReceiverInfo;
import com.talvibex.laser.service.adapter.sendgoods.sforderbean.SaleOrder;
import com.talvibex.laser.service.adapter.sendgoods.sforderbean.SaleOrderRequest;
import com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean.SgSendgoodsGoodsReDomain;
import com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean.SgSendgoodsReDomain;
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
import com.talvibex.laser.service.tool.util.MD5Util;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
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
 * http接口
 * 
 */
public class FreegoTosfOrderInvokeService extends ProxyInvokeSupport {
	
	/**
	 * Prefix for every log tag and error code here; the codes add ".empty", ".fail" or ".ex".
	 */
	private final static String sys_code = "http.adapter.freego.FreegoInvoke";

	/**
	 * Gives ".empty" for a null message, empty params, a blank or unparsable payload, or a digest
	 * failure. Gives ".fail" with the joined notes when any returned order's Result is not "1",
	 * and ".ex" for any other exception. Otherwise reObj is set to "success".
	 */
	public OutMessage channelSendMsg(InMessage inMessage) {
		if (null == inMessage) {
			return new OutMessage(sys_code + ".empty", "信息为空");
		}
		OutMessage outMessage = new OutMessage();
		try {
			String rsp = null;
			Invoke invoke = inMessage.getInvoke();
			Map<String, String> params = invoke.getParams();
			if (null == params || params.isEmpty()) {
				logger.error(sys_code + ".params");
				return new OutMessage(sys_code + ".empty", "信息为空");
			}
			InvokeIdParser.addInInvokeIdParamByHttp(params, inMessage);
			// The whole send-goods record, goods lines included, arrives as one JSON string under
			// this key.
			String jsonStr = params.get("SgSendgoodsReDomain");
			if (StringUtils.isBlank(jsonStr)) {
				logger.error(sys_code + ".jsonStr");
				return new OutMessage(sys_code + ".empty", "信息为空");
			}
			logger.debug(sys_code + "jsonStr接收结果", jsonStr.toString());
			SgSendgoodsReDomain sgSendgoodsReDomain = (SgSendgoodsReDomain) JsonUtil.buildNonDefaultBinder()
					.getJsonToObject(jsonStr, SgSendgoodsReDomain.class);
			logger.debug(sys_code + "jsonStr转换结果", sgSendgoodsReDomain);
			// A null result from the binder is handled the same way as a missing payload.
			if (null == sgSendgoodsReDomain) {
				logger.error(sys_code + ".SgSendgoodsReDomain");
				return new OutMessage(sys_code + ".empty", "信息为空");
			}
			SaleOrderRequest saleOrderRequest = new SaleOrderRequest();
			//客户编码
			saleOrderRequest.setCompanyCode("YOUR_COMPANY_CODE");
			
			//订单
			SaleOrder saleOrder = new SaleOrder();
			//订单信息
			List<SaleOrder> saleOrderList = convertOrderInfoToSF(sgSendgoodsReDomain, saleOrder);

			saleOrderRequest.setSaleOrders(saleOrderList);
			//接口的参数
			String xmlStr = getXmlInfo(saleOrderRequest);

			logger.debug(sys_code + "SendBaowen", xmlStr);
			//校验码加密方式
			String data_digest = null;

			try {
				// The digest is the MD5Util.generate32md5 output for the XML plus the suffix
				// "000", Base64-encoded. A 32-character hash becomes 44 Base64 characters, which
				// is under base64()'s 76-character line width, so no newline is inserted.
				data_digest = base64(MD5Util.generate32md5(xmlStr + "000"), "UTF-8");
			}  catch (Exception e) {
				logger.error(sys_code, "http rsp:" + data_digest);
				return new OutMessage(sys_code + ".empty", "信息为空");
			}
			// A new client is made for each call and closed in the finally below, even when
			// execute or reading the body throws.
			CloseableHttpClient httpclient = HttpClients.createDefault();
			//顺丰外部数据库地址
			String url = "http://bsp-oisp.sf-express.com/bsp-wms/ws/OutsideToLscmServiceImpl?wsdl";
			logger.debug(sys_code + "顺丰外部数据库地址", url);
			HttpPost postMethod = new HttpPost(url);
			//封装数据
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();
			// The raw XML and the digest are sent as two form fields; UrlEncodedFormEntity
			// percent-encodes both as UTF-8.
			nvps.add(new BasicNameValuePair("logistics_interface",xmlStr));
			nvps.add(new BasicNameValuePair("data_digest",data_digest));

			//将字符串 转化为对象：请求地址，请求参数
			postMethod.setEntity(new UrlEncodedFormEntity(nvps,"UTF-8"));
			//执行请求操作，并拿到结果（同步阻塞）
			String result;
			try {
				HttpResponse httpResp = httpclient.execute(postMethod);

				//获得退回结果：返回编码，返回对象的信息，编码
				result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			} finally {
				httpclient.close();
			}

			logger.debug(sys_code + "推送顺丰后返回值", result);
			//开始处理返回结果的xml
			ResponseEntity responseEntity = JaxbXmlUtil.convertToJavaBean(result, ResponseEntity.class);
			int length = responseEntity.getBody().getSaleOrderResponse().getSaleOrders().getSaleOrder().length;
			//根父级
			SaleOrders  saleOrders = responseEntity.getBody().getSaleOrderResponse().getSaleOrders();

			List <com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.SaleOrder> saRpsList = new ArrayList <com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.SaleOrder>();
			int succCount = 0; int failCount = 0; String failNote = "";
			for(int i=0;i<length;i++) {
				com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.SaleOrder saRps = new com.talvibex.laser.service.adapter.sendgoods.parseXml.sf.SaleOrder();
				//状态
				String resultRps = saleOrders.getSaleOrder()[i].getResult();
				// Only "1" counts as success; any other value, null included, is a failure. Its
				// note is appended with no separator, so notes "A" and "B" give failNote "AB".
				if("1".equals(resultRps)){
					succCount++;
				}else{
					failCount++;
					String s = saleOrders.getSaleOrder()[i].getNote();
					failNote = failNote + s;
				}
				saRps.setResult(resultRps);
				//订单编码
				String ordeRps = saleOrders.getSaleOrder()[i].getErpOrder();
				saRps.setErpOrder(ordeRps);
				//备注
				String noteRps = saleOrders.getSaleOrder()[i].getNote();
				saRps.setNote(noteRps);
				saRpsList.add(saRps);
			}
			logger.debug(sys_code + "顺丰返回值result", "成功"+succCount + "条.失败" + failCount +"条");
			logger.debug(sys_code + "顺丰返回失败的Note有:" + failNote);
			
			// One failed order marks the whole call failed, even when the other orders succeeded.
			if (failCount > 0) {
				outMessage.setErrorCode(sys_code + ".fail");
				outMessage.setMsg("顺丰返回失败:" + failNote);
			} else {
				outMessage.setReObj("success");
			}
		} catch (Exception e) {
			// The log records the router service name and the params of the failed call.
			logger.error(sys_code,"调用异常,url:" + inMessage.getInvoke().getRouterServiceName()+",param"+inMessage.getInvoke().getParams(), e);
			outMessage.setErrorCode(sys_code + ".ex");
			outMessage.setMsg("调用异常");
		}
		return outMessage;
	}

	//客户对接顺丰
	private static List <SaleOrder> convertOrderInfoToSF(SgSendgoodsReDomain sgSendgoodsReDomain, SaleOrder saleOrder){

		List <SaleOrder> saleOrderList = new ArrayList <SaleOrder>();
		//仓库编码
		saleOrder.setWarehouseCode("571DCF");
		//订单编码
		saleOrder.setErpOrder(sgSendgoodsReDomain.getSendgoodsCode());
		//订单类型
		saleOrder.setSfOrderType("销售订单");
		//订单下单日期
		saleOrder.setTradeOrderDateTime(DateUtil.parseDateTime(sgSendgoodsReDomain.getGmtCreate()));
		//客户编码
		saleOrder.setVendorCode(sgSendgoodsReDomain.getMemberCcode());
//		客户名称
		saleOrder.setVendorName(sgSendgoodsReDomain.getMemberCname());
		
		//收件人
		OrderReceiverInfo orderReceiverInfo = new OrderReceiverInfo();
		//收货人地址
		orderReceiverInfo.setReceiverAddress(sgSendgoodsReDomain.getGoodsReceiptArrdess());
		//收件人姓名
		orderReceiverInfo.setReceiverName(sgSendgoodsReDomain.getGoodsReceiptMem());
		//收货人邮编
		orderReceiverInfo.setReceiverZipCode("000000");
		//收件人公司名称
		orderReceiverInfo.setReceiverCompany(sgSendgoodsReDomain.getMemberCcode());
		//收货人手机号
		orderReceiverInfo.setReceiverMobile(sgSendgoodsReDomain.getGoodsReceiptPhone());
		//收货人联系电话
		orderReceiverInfo.setReceiverPhone(sgSendgoodsReDomain.getGoodsReceiptPhone());
		//国家地区
		orderReceiverInfo.setReceiverCountry(sgSendgoodsReDomain.getCityName());
		saleOrder.setOrderReceiverInfo(orderReceiverInfo);
		
		//货运信息
		OrderCarrier orderCarrier = new OrderCarrier();
		//货运公司
		orderCarrier.setCarrier("CP");
		//货运方案
		orderCarrier.setCarrierProduct("顺丰特惠");
		saleOrder.setOrderCarrier(orderCarrier);
		
		//订单商品明细
		int size = sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList().size();
		List<OrderItem> orderItemList = new ArrayList<OrderItem>();
		for(int i =0;i<size;i++){
			//商品编码
			String skuNo = ((SgSendgoodsGoodsReDomain) sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList().get(i)).getSkuNo();
			OrderItem orderItem = new OrderItem();
			//订单商品数
			BigDecimal goodsNum = ((SgSendgoodsGoodsReDomain) sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList().get(i)).getSendgoodsGoodsCamount();
			// intValue drops the fraction, so an amount of 2.7 is sent as "2"; a null amount
			// throws.
			orderItem.setItemQuantity(String.valueOf(goodsNum.intValue()));	
			orderItem.setSkuNo(skuNo);
			orderItemList.add(orderItem);
		}
		saleOrder.setOrderItems(orderItemList);
		
		saleOrderList.add(saleOrder);
		
		return saleOrderList;
	}
	
	/**
	 * The aliases make XStream write short element names such as SaleOrder instead of fully
	 * qualified class names. The result goes inside a Request envelope whose Head carries the
	 * access code and checkword.
	 */
	private static String getXmlInfo(SaleOrderRequest saleOrderRequest){
		XStream xStream = new XStream();
		//客户编码
		saleOrderRequest.setCompanyCode("YOUR_COMPANY_CODE");
		xStream.alias("SaleOrderRequest", SaleOrderRequest.class);
		xStream.alias("SaleOrder", SaleOrder.class);
		xStream.alias("OrderReceiverInfo",OrderReceiverInfo.class);
		xStream.alias("OrderItem",OrderItem.class);
		xStream.alias("OrderCarrier",OrderCarrier.class);
		String saleOrderRequestStr=xStream.toXML(saleOrderRequest);

		// The serialized request is placed as-is inside Body. The digest is computed over this
		// whole string, whitespace included, so any change to the envelope text changes the
		// digest.
		String xmlStr = "<Request service=\"SALE_ORDER_SERVICE\" lang=\"zh-CN\">" +
				"  <Head>" +
				"   <AccessCode>YOUR_ACCESS_CODE</AccessCode>" +
				"   <Checkword>YOUR_CHECKWORD</Checkword>" +
				"  </Head>" +
				"  <Body> " + saleOrderRequestStr + "  </Body>"+
				" </Request>";
		return xmlStr;
	}

	/**
	 * Builds a fixed sample request with hard-coded order, receiver and carrier data and one item
	 * that has a SKU but no quantity; only main calls it.
	 */
	private static String getXmlInfo() {
		XStream xStream = new XStream();
		SaleOrderRequest saleOrderRequest = new SaleOrderRequest();
		//客户编码

		saleOrderRequest.setCompanyCode("YOUR_TEST_COMPANY_CODE");
		List<SaleOrder> saleOrderList = new ArrayList<SaleOrder>();
		SaleOrder saleOrder = new SaleOrder();
		//仓库编码
		saleOrder.setWarehouseCode("571DCF");
		//订单编码
		saleOrder.setErpOrder("00000000001");
		//订单类型
		saleOrder.setSfOrderType("销售订单");
		//实际出库时间
		saleOrder.setActualShipDateTime("2018-10-29 12:33:22");
		//订单类型
		saleOrder.setErpOrderType("一件代发");
		//订单下单日期
		saleOrder.setTradeOrderDateTime("2018-11-01 12:33:22");
		saleOrderList.add(saleOrder);
		OrderReceiverInfo orderReceiverInfo = new OrderReceiverInfo();
		//收货人地址
		orderReceiverInfo.setReceiverAddress("箱号");
		orderReceiverInfo.setReceiverCompany("测试公司测试公司");
		//收件人
		orderReceiverInfo.setReceiverName("testuser");
		orderReceiverInfo.setReceiverZipCode("000222");
		orderReceiverInfo.setReceiverMobile("13800000000");
		saleOrder.setOrderReceiverInfo(orderReceiverInfo);
		//货运信息
		OrderCarrier orderCarrier = new OrderCarrier();
		//货运方案
		orderCarrier.setCarrierProduct("标准快递");
		//货运公司
		orderCarrier.setCarrier("CP");
		saleOrder.setOrderCarrier(orderCarrier);


		saleOrderRequest.setSaleOrders(saleOrderList);
		List<OrderItem> orderItemList = new ArrayList<OrderItem>();
		OrderItem orderItem = new OrderItem();
		// new BigDecimal(1.0).intValue() gives 1, which is printed twice.
		BigDecimal bigDecimal = new BigDecimal(1.0);
		int i = bigDecimal.intValue();
		System.out.println(String.valueOf(i));
		System.out.println(i);
		//商品编码
		orderItem.setSkuNo("1595533333");
		orderItemList.add(orderItem);
		saleOrder.setOrderItems(orderItemList);
		xStream.alias("SaleOrderRequest", SaleOrderRequest.class);
		xStream.alias("SaleOrder", SaleOrder.class);
		xStream.alias("OrderReceiverInfo",OrderReceiverInfo.class);
		xStream.alias("OrderItem",OrderItem.class);
		xStream.alias("OrderCarrier",OrderCarrier.class);
		String saleOrderRequestStr=xStream.toXML(saleOrderRequest);
		//接口代码
		String xmlStr = "<Request service=\"SALE_ORDER_SERVICE\" lang=\"zh-CN\">" +
				"  <Head>" +
				"   <AccessCode>YOUR_TEST_ACCESS_CODE</AccessCode>" +
				"   <Checkword>YOUR_TEST_CHECKWORD</Checkword>" +
				"  </Head>" +
				"  <Body> " + saleOrderRequestStr + "  </Body>"+
				" </Request>";
		return xmlStr;
	}

	/**
	 * Manual run: prints the sample XML and posts it to a test endpoint; the request carries only
	 * the logistics_interface form field.
	 */
	public static void main(String[] args) {
		//http请求的参数
		Map<String,String> paramMap = new HashMap <>();
		String xmlStr = getXmlInfo();

		System.out.println(xmlStr);
		String data_digest = null;
		try {
			data_digest = base64(MD5Util.generate32md5(xmlStr + "000"),"UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			paramMap.put("logistics_interface", URLEncoder.encode(xmlStr,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		paramMap.put("data_digest",data_digest);
		try {
			CloseableHttpClient httpclient = HttpClients.createDefault();
			String url = "http://bsp.sit.sf-express.com:8080/bsp-wms/OmsCommons";
			HttpPost postMethod = new HttpPost(url);
			//封装数据
			List <NameValuePair> nvps = new ArrayList <NameValuePair>();
			nvps.add(new BasicNameValuePair("logistics_interface",xmlStr));
			postMethod.setEntity(new UrlEncodedFormEntity(nvps,"UTF-8"));
			
			HttpResponse httpResp = httpclient.execute(postMethod);
			String result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			System.out.println("result = "+result);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * MIME Base64 breaks the output into 76-character lines joined by "\n", not CRLF. An unknown
	 * charset name makes getBytes throw UnsupportedEncodingException.
	 */
	public static String base64(String str,String charset) throws Exception{
		return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(str.getBytes(charset));
	}

	/**
	 * Builds the sign text from the params, signs it through AuthUtil.sendAuth and stores the
	 * result on the invoke; empty params leave the sign unset.
	 */
	public void securityEncoder(InMessage inMessage) {
		Map<String, String> params = inMessage.getInvoke().getParams();
		if (MapUtil.isEmpty(params)) {
			return;
		}
		String plainText = AuthUtil.getSignCheckContentV1(params);

		String sign = AuthUtil.sendAuth(inMessage, plainText);
		inMessage.getInvoke().setSign(sign);
	}

	/**
	 * The sign is checked only when reObj's text is a JSON map with a non-empty "sign" entry. A
	 * failed check is only logged and leaves outMessage unchanged.
	 */
	public void securityDecoder(OutMessage outMessage, InMessage inMessage) {
		if(outMessage == null || null == inMessage) return;
		Map<String, String> resultMap = null;
		if (outMessage.getReObj() == null)
			return;
		String resultJson = outMessage.getReObj().toString();
		if (!StringUtils.isMapJson(resultJson))
			return;
		resultMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(resultJson, String.class, String.class);
		if (MapUtil.isEmpty(resultMap))
			return;
		String sign = resultMap.get("sign");
		if (StringUtils.isEmpty(sign)) {
			logger.error(sys_code, "securityDecoder sign is null");
			return;
		}
		// The check text is rebuilt from the reply map with the same getSignCheckContentV1 used
		// when signing.
		String plainText = AuthUtil.getSignCheckContentV1(resultMap);
		boolean checkFlag = AuthUtil.returnAuthCheck(inMessage, plainText, sign);
		if (!checkFlag) {
			logger.error(sys_code, "validate sign fail plainTest " + plainText);
		}
	}

	/**
	 * If the reply JSON parses into an EsbReBean that carries an invoke id, its message level is
	 * copied onto the inbound invoke id before the parent's handling runs.
	 */
	@Override
	protected void handleInvokeId(InMessage inMessage, OutMessage outMessage) {
		Object reObject = outMessage.getReObj();
		if(reObject != null) {
			String objectJson = reObject.toString();
			if(StringUtils.isMapJson(objectJson)){
				EsbReBean jrb = (EsbReBean) JsonUtil.buildNormalBinder().getJsonToObject(objectJson, EsbReBean.class,String.class);
				if(null != jrb && null != jrb.getInvokeId()){
					int level = jrb.getInvokeId().getMsgLevel();
					inMessage.getInvokeId().setMsgLevel(level);
				}
			}
		}
		super.handleInvokeId(inMessage, outMessage);
	}

}
