/*
 * Refunds a wallet payment. It first checks the request, its config and the API URL. Then it looks
 * up the original payment's clearing record by the old clearing sequence number, and from that
 * record's business order number finds the contract. The contract's member code leads to the
 * wallet id. The request data, copied into a TreeMap, gets walletId, oriMctOrderNo and outTradeNo,
 * and is sent as a refund through TransferDemoMainTest. Only rspCode "00000" yields the response
 * JSON; any other outcome yields null.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.domain.OcContractReDomain;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketParam;
import com.talvibex.laser.service.exdate.domain.VoucherApplyTicketResult;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;
import com.talvibex.laser.service.exdate.test.TransferDemoMainTest;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class ChannelReServiceImpl extends ChannelReBaseService {

	@Override
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// A null request returns null at once, with no exception, unlike the config and URL checks
		// below.
		if (null == channelRequest) {
			return null;
		}
		if (null == channelRequest || null == channelRequest.getConfigMap() || channelRequest.getConfigMap().isEmpty()) {
            logger.error("cmc.ChannelReBaseService.sign.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelReBaseService.sign.null", "");
        }
		
		// A missing API or API URL throws before any config value is read.
		if(null == channelRequest || null == channelRequest.getCmFchannelApi() || null == channelRequest.getCmFchannelApi().getFchannelApiUrl()) {
			logger.error("cmc.ChannelReBaseService.httpInvoke.channelRequest", JsonUtil.buildNormalBinder().toJson(channelRequest));
            throw new ApiException("cmc.ChannelReBaseService.httpInvoke.channelRequest");
		}
		String tenantCode=channelRequest.getCmChannelClear().getTenantCode();//租户
		String fchannelApiUrl=channelRequest.getCmFchannelApi().getFchannelApiUrl();//提交地址
		String appId = (String)channelRequest.getConfigMap().get("appId");
		String sign_alg = (String)channelRequest.getConfigMap().get("sign_alg");
		String mct_private_key_path = (String)channelRequest.getConfigMap().get("mct_private_key_path");
		String mct_private_key_pwd = (String)channelRequest.getConfigMap().get("mct_private_key_pwd");
		String gnete_gateway_public_key_path = (String)channelRequest.getConfigMap().get("gnete_gateway_public_key_path");
		String issr_id = (String)channelRequest.getConfigMap().get("issr_id");
		// This old sequence number is the key for finding the original payment, and is also sent
		// as the refund's outTradeNo.
		String clearOrderSeqno = channelRequest.getCmChannelClear().getChannelClearOldseqno();//渠道清算单号
		
		if (StringUtils.isBlank(clearOrderSeqno) ) {
			throw new ApiException("cmc.ChannelReBaseService.订单不存在");
		}

		// The record found here is the original payment, not the clearing record carried in the
		// request. Its business order number and bank sequence feed the refund below.
		CmChannelClear cmChannelClear = this.getCmChannelClear(clearOrderSeqno, tenantCode);
		
		if (null == cmChannelClear) {
			logger.error("cmc.ChannelReBaseService.httpInvoke.cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear)+JsonUtil.buildNonDefaultBinder().toJson(tenantCode));
			throw new ApiException("cmc.ChannelReBaseService支付流水号不存在");
		}
		// Logged at error level, so the start of each refund shows even when lower levels are
		// filtered out.
		logger.error("cmc.ChannelReBaseService.httpInvoke.channelRequest,开始进去请求页面", clearOrderSeqno);
		// The request data is copied into a sorted map. The later puts overwrite any walletId,
		// oriMctOrderNo or outTradeNo the caller sent.
		SortedMap<String, String> map = new TreeMap<>(channelRequest.getRequestData());

		// The original payment's business order number is used as the contract bill code when
		// finding the wallet.
		String walletId = getWalletId(cmChannelClear.getBusinessOrderno(), tenantCode,appId,sign_alg,mct_private_key_path,mct_private_key_pwd,fchannelApiUrl,gnete_gateway_public_key_path);
		
        if (StringUtils.isBlank(walletId)) {
            logger.error("cmc.ChannelReBaseService.configMap.walletId", JsonUtil.buildNormalBinder().toJson(walletId));
            throw new ApiException("cmc.ChannelReBaseService.walletId.null", "");
        }
        
        map.put("walletId", walletId);
        
        // oriMctOrderNo comes from the original payment's bank sequence, which links the refund to
        // that payment.
        map.put("oriMctOrderNo", cmChannelClear.getOrderBankseq());//原接入机构订单编号
        
        map.put("outTradeNo",channelRequest.getCmChannelClear().getChannelClearOldseqno());//退款订单号
		Map<String, Object> result = null;
		try {
			result = TransferDemoMainTest.getRefundWalletPay(map,appId,sign_alg,mct_private_key_path,mct_private_key_pwd,fchannelApiUrl,gnete_gateway_public_key_path,issr_id);
		} catch (IOException e) {
			e.printStackTrace();
			throw new ApiException("cmc.ChannelReBaseService.httpInvoke.getRefundWalletPay", e.getMessage());
		}
        // A null result, a missing rspCode or any code other than "00000" all give null. Only a
        // success returns the response as JSON.
        if(null != result && null != result.get("rspCode") && result.get("rspCode").toString().equals("00000")){ 
        	return JsonUtil.buildNonNullBinder().toJson(result);
        }else{
        	return null;
        }
		
	}
	

    /**
     * Queries payment clearing records, filtered with dataState "2" and ptradpdeCode "PAYMENT",
     * and returns the first row. An empty page gives null.
     */
    private  CmChannelClear getCmChannelClear(final String channelClearSeqno, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("channelClearSeqno", channelClearSeqno);// 渠道清算单号
		map.put("tenantCode", tenantCode);
		map.put("dataState", "2");
		map.put("ptradpdeCode", "PAYMENT");
		map.put("order", "true");
		Map<String, Object> param = new HashMap<>();
		// The filter goes to the query as one JSON string under the key "map".
		param.put("map", JsonUtil.buildNormalBinder().toJson(map));
		QueryResult<CmChannelClear> queryResutl = this.getQueryResutl("cm.channelClear.querychannelClearPage", param, CmChannelClear.class);
		if(null == queryResutl || ListUtil.isEmpty(queryResutl.getList())){
		    logger.error("cmc.ChannelReBaseService.getCmChannelClear.map", map.toString());
		    return null;
		}
		return queryResutl.getList().get(0);
	}
	

    /**
     * Resolves the wallet in two steps. First it loads the contract by bill code and tenant; then
     * it queries the wallet by the contract's member code. A blank contract or a non-success
     * wallet reply gives null, and the caller then throws walletId.null.
     */
    public String  getWalletId(String contractBillcode, String tenantCode,String appId,String sign_alg,String mct_private_key_path,String mct_private_key_pwd,String fchannelApiUrl,String gnete_gateway_public_key_path) {
    	Map<String, Object> jsonParam = new HashMap<>();
    	Map<String, Object> map = new HashMap<>();
    	map.put("contractBillcode", contractBillcode);
    	map.put("tenantCode", tenantCode);
    	jsonParam.put("map", JsonUtil.buildNonNullBinder().toJson(map));
    	String contractStr = "";
    	try {
    		// Any exception from the internal call is logged and rethrown as an ApiException that
    		// carries the query parameters.
    		contractStr = this.internalInvoke("oc.contract.getContractByCode", jsonParam);
        }catch (Exception e){
            logger.error("cmc.ChannelReBaseService.getContractByCode", jsonParam.toString(), e);
            throw new ApiException("cmc.ChannelReBaseService.httpInvoke.channelRequest.contractStr.",jsonParam.toString());
        }
    	if(StringUtils.isBlank(contractStr)){
    		logger.error("cmc.ChannelReBaseService.getContractByCode.contractStr.",jsonParam.toString());
			return null;
    	}
    	// 查询会员ID
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(contractStr, OcContractReDomain.class);
        // The contract's member code serves as the external user id for the wallet query.
        VoucherApplyTicketParam param = new VoucherApplyTicketParam();
        param.setExtUserId(ocContractReDomain.getMemberBcode());
        VoucherApplyTicketResult result = null;
        try {
        	result = TransferDemoMainTest.queryWalletInformation(param,appId,sign_alg,mct_private_key_path,mct_private_key_pwd,fchannelApiUrl,gnete_gateway_public_key_path);
		} catch (IOException e) {
			logger.error("cmc.ChannelReBaseService"+JsonUtil.buildNonDefaultBinder().toJson(param)+e);
			throw new ApiException("cmc.ChannelReBaseService.getWalletId", e.getMessage());
		}
        Map<String, Object> result1 = null;
        Map<String, Object> result2 = null;
		// Writing "00000".equals(...) means a null rspCode gives null here instead of throwing.
		if(null != result && "00000".equals(result.getRspCode())){
			return result.getWalletId();
		}else{
			return null;
		}
	}
	
	public static void main(String[] args) {
	}

}
