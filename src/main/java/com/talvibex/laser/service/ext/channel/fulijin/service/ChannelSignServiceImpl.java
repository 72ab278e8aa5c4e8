/*
 * Performs a welfare-points recharge while signing a channel request. sign reads the business JSON
 * from requestData["cmChannelRefDomain"] and builds a recharge body with one card and amount
 * entry. It posts that body to the shared static httpUrl. On return_code "00" it marks the request
 * SUCCESS, stores the reply's request_id and its trans_date; any other reply throws ApiException.
 * verifySign only checks the config and hands the bank request to buildApiCallParam.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.com.domain.BankRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseSignService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @类名：ChannelSignServiceImpl
 * @功能：签名生成器。给请求参数进行签名，并生成参数进行接口访问，
 *       
 */
public class ChannelSignServiceImpl extends ChannelBaseSignService {
	
	/**
	 * Prefix for every ApiException code in this class and for most of its log keys.
	 */
	public static final String SYS_CODE = "cmc.ChannelSignServiceImpl";

	/** the welfare platform's recharge address; at start the setting efuli.url (boot/ChannelAddress) */
	public static String httpUrl = "http://efulisit.alipay-eco.com/api/welfarepoint";

	/**
	 *@功能：创建签名，并生成请求实体
	 */
	@Override
	public void sign(ChannelRequest channelRequest) {
		// A request with no config fails at once, before any parsing or HTTP call.
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty())
			throw new ApiException(SYS_CODE + ".sign.null", "");
			  Map<String, String> params = channelRequest.getRequestData();//传入的参数
			 String resJson="";
			logger.debug(SYS_CODE + ".sign", "支付请求："+params);
			String josnStr = params.get("cmChannelRefDomain");// 取当前业务数据
			// A blank business JSON stops the call, not only a missing one.
			if (StringUtils.isBlank(josnStr)) {
				logger.error(SYS_CODE + "ChannelSignServiceImpl.josnStr", josnStr);
				throw new ApiException(SYS_CODE + ".josnStr.null");
			}
			// A null binding result also throws, so later steps can rely on cmChannelRefDomain
			// being set.
			CmChannelRefDomain cmChannelRefDomain = JsonUtil.buildNormalBinder().getJsonToObject(josnStr, CmChannelRefDomain.class);
			if (null == cmChannelRefDomain) {
				logger.error(SYS_CODE + "ChannelSignServiceImpl.cmChannelRefDomain", josnStr);
				throw new ApiException(SYS_CODE + ".cmChannelRefDomain.null");
			}
		    Map<String,Object> callMap=new HashMap<String,Object>();
		    callMap.put("request_id", cmChannelRefDomain.getChannelClearSeqno());//平台客户生成的网上订单号
		    callMap.put("corp_code",cmChannelRefDomain.getOpuserCode());//平台公司代码
		    callMap.put("recharge_type","01");//待定
		    List<Map<String,Object>> arrList=new ArrayList<Map<String,Object>>();//JSON数组
		    callMap.put("recharge_arr",arrList);
		    Map<String,Object> arrmap=new HashMap<String,Object>();
		    // The yuan amount is converted to fen on the next line: 12.345 × 100 = 1234.5, rounded
		    // HALF_UP to "1235". toPlainString keeps it free of exponent form.
		    arrmap.put("cardno",cmChannelRefDomain.getFaccountId());
		    // 单位为：分
		    arrmap.put("amount",cmChannelRefDomain.getOrderAmount().multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).toPlainString());
		    arrList.add(arrmap);
			try {
				// Posts the JSON body as UTF-8 bytes with two 5 * 1000 ms timeout arguments. An
				// IOException becomes ApiException, so nothing is set on the request.
				resJson = WebUtils.doPost(httpUrl, "text/html;charset=utf-8",JsonUtil.buildNormalBinder().toJson(callMap).getBytes("utf-8") , 5 * 1000, 5 * 1000);
			} catch (IOException e) {
				logger.error(SYS_CODE + "ChannelSignServiceImpl.doPost.e", e);
				throw new ApiException(SYS_CODE + ".doPost.e");
			}
			logger.debug(SYS_CODE + "ChannelSignServiceImpl.sign", "支付返回："+resJson);
			// The reply is parsed into a map, and only a return_code of "00" counts as success.
			Map<String,Object> resMap= JsonUtil.buildNormalBinder().getJsonToMap(resJson, String.class, Object.class);//将返回结果转成Map
			Map<String,String> res = new HashMap<>();
			if(resMap.get("return_code").equals("00")){//处理成功
				channelRequest.setDebitResult("SUCCESS");
				// The bank sequence number is the request_id echoed in the reply, cast to String.
				channelRequest.setBankSeqno((String)resMap.get("request_id"));
				processDate(resMap, channelRequest);
			}else{//处理失败
				// Any other return_code is logged with the raw reply and thrown as ApiException.
				logger.error(SYS_CODE + "ChannelSignServiceImpl.resJson", resJson);
				throw new ApiException(SYS_CODE + ".resJson.null");	
			}
			// requestData is replaced by the empty map res. After sign returns, the incoming
			// parameters, cmChannelRefDomain included, are no longer on the request.
			channelRequest.setRequestData(res);
	}
	
	/**
	 * processDate:(处理支付成功的时间). <br/>
	 * 
	 */
	private void processDate(Map<String,Object> resMap,ChannelRequest channelRequest){
		//处理时间格式
		Date channelAcceptDate=null;
		// A blank or absent trans_date leaves the accept date null. Text that does not parse as
		// yyyyMMddHHmmss falls back to the current time and is logged with the clearing number.
		String timeEnd = (String)resMap.get("trans_date");
		if(StringUtils.isNotBlank(timeEnd)){//处理成功时间
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			try {
				channelAcceptDate = sdf.parse(timeEnd);
			} catch (ParseException e) {
				channelAcceptDate = new Date();
				logger.error("ChannelSignServiceImpl.processDate","渠道受理时间转换出错，订单号："+channelRequest.getCmChannelClear().getChannelClearSeqno());
			}
		}
		// This always runs, so any earlier accept date is overwritten, possibly with null.
		channelRequest.setChannelAcceptDate(channelAcceptDate);
	}
	
	public static void main(String[] args) {
		
	}

	/**
	 * verifySign:(验签). <br/>
	 * 
	 * @param bankRequest
	 */
	public ChannelRest verifySign(BankRequest bankRequest) {
		// Only the config map is checked here.
		if (null == bankRequest || null == bankRequest.getConfigMap() || bankRequest.getConfigMap().isEmpty())
			throw new ApiException(SYS_CODE + ".verifySign.null", "");
		Map<String, String> res = bankRequest.getRequestData();
		if (bankRequest.isSing()) {
		}
		// The request data is put back as it was, and the returned parameters come from
		// buildApiCallParam.
		bankRequest.setRequestData(res);
		return buildApiCallParam(bankRequest);
	}
}
