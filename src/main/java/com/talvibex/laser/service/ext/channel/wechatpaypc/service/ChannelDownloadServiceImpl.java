/*
 * Downloads and stores the WeChat reconciliation bill for one channel configuration.
 * channelSDownload checks that the channel is WeChat and loads the merchant settings, then works
 * out the order date. downloadBill signs an XML request for that date and posts it. processBill
 * either turns an XML error reply into a failed result or saves the raw bill as a CSV file. It
 * then parses the bill through the inherited parse and returns the parsed file as JSON. The
 * download uses the order date, but stored files are labelled with the next day.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtFmFile;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.enumc.FchannelTypeEnum;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.WeChatPayPcConstants;
import com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayConfig;
import com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPaySubmit;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.WebUtils;
import com.talvibex.laser.service.tool.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 对账下载
 *
 */
public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

	@Override
	public String getFchannelCode() {
		return WeChatPayPcConstants.CHANNEL_CODE;
	}

	@Override
	public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
		// Any channel type other than WeChat is rejected before merchant settings are read.
		if (!FchannelTypeEnum.WECHAT.getCode().equals(ptePtfchannel.getFchannelType())) {
			throw new ApiException("cmc.wechatpc.channelIn.channelSDownload.error","only wechat pay can be used");
		}
		
		
		Map<String, String> requestMap = channelReuestParam(ptePtfchannel);//读取商户配置
		// Without the pay key the request cannot be signed, so a missing map or key aborts here.
		if(null == requestMap || !requestMap.containsKey(WeChatPayConfig.pay_key)){
			throw new ApiException("cmc.wechatpc.channelIn.channelSDownload.error","merchants message Illegal");
		}	
		
		// Derived by the inherited getOrderDate from the memo and the creation time.
		Date orderDate = getOrderDate(ptePtfchannel.getMemo(), ptePtfchannel.getGmtCreate());

		
		String res;
		try {
			//下载账单和交易报表
			res = downloadBill(requestMap, orderDate);
		} catch (IOException e) {
			throw new ApiException("cmc.wechatpc.channelIn.channelSDownload.error","downloadbill fail Msg:"+e.getMessage());
		}
		//处理对账单
		return processBill(res, ptePtfchannel, DateUtils.addDays(orderDate, 1));
	}
	
	private ChannelRest processBill(String res, ExtPtfchannel ptePtfchannel, Date billDate) {
		ChannelRest result = new ChannelRest();

		// A successful bill is plain text, so any reply containing return_code is treated as an
		// XML error. It yields data state -1 and the error message as the memo.
		if(res.contains("return_code")){
			Map<String, String> resMap = XmlUtil.getMapFromXML(res);
			logger.error("ChannelDownloadService.channelSDownload.error",resMap.get("return_msg"));
			result.setDataState(-1);
			result.setRestMemo(resMap.get("return_msg"));
			return result;
		}
		//保存账单文本到文件服务器
		saveOriginBillAsCSV(res, ptePtfchannel.getTenantCode(), billDate);
		ExtFmFile extFile = getExtFmFile(ptePtfchannel, res, billDate);
		// A null parse result is reported as data state 3 with no payload.
		if(null == extFile){
		
			result.setDataState(3);
			return result;
		}
		
		
		result.setChannelSubStr(JsonUtil.buildNormalBinder().toJson(extFile));
		return result;
	}

	private void saveOriginBillAsCSV(String res, String tenantCode, Date billDate) {
		// Tenant T1 gives the file original-WECHAT-T1-<yyyy-MM-dd>.csv, stored under a folder
		// named after the same date and filed as type FILE_07.
		String date = DateUtil.getDateString(billDate, "yyyy-MM-dd");
		String fileName ="original-WECHAT-".concat(
				tenantCode + "-").concat(date).concat(".csv");
		String fileStructure = File.separator + DateUtil.getDateString(billDate, "yyyy-MM-dd");
		saveFile(res.getBytes(StandardCharsets.UTF_8), fileName,tenantCode, "FILE_07", fileStructure);
	}

	/**
	 * <p>解析账单内容</p>
	 * @param ptePtfchannel
	 * @param res
	 * @param billDate
	 */
	private ExtFmFile getExtFmFile(ExtPtfchannel ptePtfchannel, String res, Date billDate) {
		String date = DateUtil.getDateString(billDate, "yyyy-MM-dd");
		Map<String, String> map = new HashMap<>();
		map.put("res", res);
		map.put("fchanelType", ptePtfchannel.getFchannelType());
		map.put("tenantCode", ptePtfchannel.getTenantCode());
		map.put("date", date);
		// The inherited parse reads the bill from these four keys; the key spelling fchanelType is
		// what it receives.
		return parse(map);
	}
	
	/**
	 * 获取请求参数
	 * @param requestMap
	 * @param billDate
	 * @return
	 */
	private Map<String, String> getRequestMap(Map<String, String> requestMap, Date billDate) {
		//1.拼装请求xml
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("appid", requestMap.get("appid"));
		signMap.put("mch_id", requestMap.get("mch_id"));
		// A fresh random string is used for each request.
		signMap.put("nonce_str",createUUIDString());
		signMap.put(WeChatPayConfig.pay_key, requestMap.get(WeChatPayConfig.pay_key));
		signMap.put("bill_date", DateUtil.getDateString(billDate, "yyyyMMdd"));
		signMap.put("bill_type", "ALL");
		// sub_mch_id is signed and sent only when the merchant settings contain it.
		if(requestMap!=null&&requestMap.containsKey("sub_mch_id")){
			signMap.put("sub_mch_id", requestMap.get("sub_mch_id"));
		}	
		// The signature covers every entry above; sign is added afterwards, so it is not part of
		// its own input.
		String mysign =WeChatPaySubmit.buildRequestMysign(signMap);
		signMap.put("sign", mysign);
		return signMap;
	}

	/**
	 * 下载账单和交易报表
	 * @param requestMap
	 * @param billDate
	 * @throws IOException
	 */
	private String downloadBill(Map<String, String> requestMap, Date billDate) throws IOException {
		Map<String, String> signMap = getRequestMap(requestMap, billDate);
		//2发送请求
		try {
			// The signed map is sent as UTF-8 XML to the configured download URL, and the raw
			// reply text is returned.
			return WebUtils.doPost(WeChatPayConfig.downloadbillUrl,
					"text/html;charset=utf-8", 
					XmlUtil.callMapToXML(signMap).getBytes("utf-8"), 
					5000, 5000);
		} catch (IOException e) {
			throw e;
		}
	}
	

	/**
	 * Works on a fixed sample bill and prints its order numbers; nothing in this class calls it.
	 */
	public static void parseRes(){
		String res = "\ufeff交易时间,公众账号ID,商户号,子商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,付款银行,货币种类,总金额,企业红包金额,微信退款单号,商户退款单号,退款金额,企业红包退款金额,退款类型,退款状态,商品名称,商户数据包,手续费,费率`2017-01-04 14:22:39,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4005002001201701045153295539,`82de73ecb41e4ba8b9e27e935de86122,`SAMPLE_OPENID_A,`NATIVE,`SUCCESS,`CMB_CREDIT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 09:17:11,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006162001201701045111830849,`f5917f888c4c4c7f8a122d0d01101b5d,`SAMPLE_OPENID_B,`NATIVE,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 12:01:04,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006162001201701045132563234,`a105ff7b3b7e4e4fb653b0729f9bba6b,`SAMPLE_OPENID_B,`NATIVE,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 19:46:07,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006162001201701045191982509,`3ee614f4f3284ad9af9ba873173b5e25,`SAMPLE_OPENID_B,`JSAPI,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 18:19:12,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006702001201701045180874136,`c75c60ee0ce6483da3e0501afb58dc27,`SAMPLE_OPENID_C,`NATIVE,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 18:28:21,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006702001201701045181525651,`b24b44fbe1ec48bd9832f3eae829b089,`SAMPLE_OPENID_C,`JSAPI,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 18:20:56,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006702001201701045182464645,`f802dff771a44e3f86a831c32bcdd3ae,`SAMPLE_OPENID_C,`JSAPI,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.00%`2017-01-04 18:26:00,`YOUR_APP_ID,`YOUR_MCH_ID,`0,`,`4006702001201701045182793296,`a69e84ea9bbd433984a56105c9d2fcab,`SAMPLE_OPENID_C,`JSAPI,`SUCCESS,`CFT,`CNY,`0.10,`0.00,`0,`0,`0.00,`0.00,`,`,`示例商品,`,`0.00000,`1.01%总交易单数,总交易额,总退款金额,总企业红包退款金额,手续费总金额`8,`0.80,`0.00,`0.00,`0.00000";
		// Keeps only the text between the end of the header row, after 费率, and the summary heading
		// 总交易单数.
		String section = res.substring(res.indexOf("费率")+2,res.indexOf("总交易单数"));
		String[] lines = section.split("\r\n");
		for (String line : lines) {
			// The backticks are stripped before splitting on commas. Index 6 is the seventh
			// column, 商户订单号 in the header row.
			String[] fields = (line.replace("`", "")).split(",");
			String localOrder = fields[6];
			System.out.println(localOrder);
		}
	}
}
