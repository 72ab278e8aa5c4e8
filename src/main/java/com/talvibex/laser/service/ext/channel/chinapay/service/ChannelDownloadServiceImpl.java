/*
 * Fetches a reconciliation bill for a platform channel whose type is WECHAT and turns the reply
 * into a ChannelRest. The channel's request parameters are reduced to appid, mch_id and a fresh
 * nonce, then posted as UTF-8 XML. A reply containing return_code is treated as an error. Any
 * other reply is first saved as a dated CSV and then parsed by the base service into an ExtFmFile,
 * which is returned as JSON.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtFmFile;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.enumc.FchannelTypeEnum;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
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
 * 对账单下载服务
 * 
 */
public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
		// Any other channel type is rejected before parameters are built or a request is sent.
		if (!FchannelTypeEnum.WECHAT.getCode().equals(ptePtfchannel.getFchannelType())) {
			throw new ApiException("cmc.wechatpc.channelIn.channelSDownload.error", "only wechat pay can be used");
		}
		Map<String, String> requestMap = channelReuestParam(ptePtfchannel);
		Date orderDate = getOrderDate(ptePtfchannel.getMemo(), ptePtfchannel.getGmtCreate());

		String res;
		try {
			res = downloadBill(requestMap, orderDate);
		} catch (IOException e) {
			throw new ApiException("cmc.wechatpc.channelIn.channelSDownload.error",
					"downloadbill fail Msg:" + e.getMessage());
		}

		// The bill date is one day after the order date. It names the saved CSV and its folder,
		// and it is the date passed to the parser.
		return processBill(res, ptePtfchannel, DateUtils.addDays(orderDate, 1));
	}

	private ChannelRest processBill(String billStr, ExtPtfchannel ptePtfchannel, Date billDate) {
		ChannelRest result = new ChannelRest();
		// A bill body does not contain return_code, so its presence marks an XML error reply. In
		// that case the result gets dataState -1 and return_msg as its memo, and nothing is saved.
		if(billStr.contains("return_code")) {
			Map<String, String> resMap = XmlUtil.getMapFromXML(billStr);
			logger.error("ChannelDownloadService.channelSDownload.error", resMap.get("return_msg"));
			result.setDataState(-1);
			result.setRestMemo(resMap.get("return_msg"));
			return result;
		}
		// The raw bill is saved before parsing, so it is kept even when parsing yields nothing.
		saveOriginBillAsCSV(billStr, ptePtfchannel.getTenantCode(), billDate);
		
		ExtFmFile ff = getExtFmFile(ptePtfchannel, billStr, billDate);
		if(null == ff) {
			// A null parse result is reported as dataState 3 with no channelSubStr.
			result.setDataState(3);
			return result;
		}
		 
		result.setChannelSubStr(JsonUtil.buildNormalBinder().toJson(ff));
		return result;
	}

	private void saveOriginBillAsCSV(String res,String tenantCode,Date billDate) {
		String date = DateUtil.getDateString(billDate, "yyyy-MM-dd");
		// For tenant T the name is original-WECHAT-T-yyyy-MM-dd.csv, stored as FILE_07 under a
		// folder named with the same date.
		String fileName = "original-WECHAT-".concat(tenantCode + "-").concat(date).concat(".csv");
		String fileStructure = File.separator + DateUtil.getDateString(billDate, "yyyy-MM-dd");
		saveFile(res.getBytes(StandardCharsets.UTF_8), fileName, tenantCode, "FILE_07", fileStructure);
	}
	
	private ExtFmFile getExtFmFile(ExtPtfchannel ptePtfchannel, String res, Date billDate) {
		String date = DateUtil.getDateString(billDate, "yyyy-MM-dd");
		Map<String, String> map = new HashMap<>();
		map.put("res", res);
		map.put("fchanelType", ptePtfchannel.getFchannelType());
		map.put("tenantCode", ptePtfchannel.getTenantCode());
		map.put("date", date);
		// The base parser receives the raw text under res, along with the channel type, tenant
		// code and formatted bill date.
		return parse(map);
	}

	private Map<String, String> getRequestMap(Map<String, String> requestMap, Date billDate) {
		Map<String, String> signMap = new HashMap<>();
		signMap.put("appid", requestMap.get("appid"));
		signMap.put("mch_id", requestMap.get("mch_id"));
		// A new random nonce is generated for each download request.
		signMap.put("nonce_str", createUUIDString());
		return signMap;
	}

	private String downloadBill(Map<String, String> requestMap, Date billDate) throws IOException {
		Map<String, String> signMap = getRequestMap(requestMap, billDate);
		try {
			return WebUtils.doPost("", "text/html;charset=utf-8", XmlUtil.callMapToXML(signMap).getBytes("utf-8"),
					5000, 5000);
		} catch (IOException e) {
			// The exception is rethrown so that channelSDownload can convert it into an
			// ApiException.
			throw e;
		}
	}
}
