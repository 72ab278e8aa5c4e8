/*
 * Pushes one after-sales refund record to a remote ERP endpoint and writes the remote IDs back.
 * saveRefund fills in missing timestamps and asks makeRefundUploadRequest for a one-element upload
 * list. That list takes the shop ID from the member's user record, the order total from the
 * shipment found by contract bill code, and one item per refund goods line. saveRefund then signs
 * the tenant's credentials together with the JSON payload and sends them. The type, status and
 * goods-status helpers map internal codes to the remote strings. On success each returned entry is
 * stored through updateRefundNcode, and every failure path logs and returns the string "error".
 */
package com.talvibex.laser.service.ext.bus.jushuitan.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.RefundGoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.ext.bus.jushuitan.request.RefundUploadRequest;
import com.talvibex.laser.service.ext.bus.jushuitan.response.RefundResponseData;
import com.talvibex.laser.service.ext.bus.jushuitan.response.RefundResponseDatas;
import com.talvibex.laser.service.ext.bus.jushuitan.response.RefundUploadResponse;
import com.talvibex.laser.service.ext.bus.jushuitan.service.RefundService;
import com.talvibex.laser.service.ext.bus.jushuitan.util.SignUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundServiceImpl extends DateBaseService implements RefundService {
	
	//日志默认前缀
	private static String SYS_CODE = "jst.RefundServiceImpl";

	@Override
	public String saveRefund(OcRefundReDomain ocRefundDomain) throws ApiException {
        	
		if(null == ocRefundDomain) {
			logger.error(SYS_CODE + ".saveRefund ocRefundDomain is null");
			return "error";
		}
		
		// Creation time defaults to now and modified time to the creation time, so an input with
		// neither gets both set to the same instant; this changes the caller's object.
		if(null == ocRefundDomain.getGmtCreate()) {
			ocRefundDomain.setGmtCreate(new Date());
		}
		
		if(null == ocRefundDomain.getGmtModified()) {
			ocRefundDomain.setGmtModified(ocRefundDomain.getGmtCreate());
		}
		
		//货品列表
		if(ListUtil.isEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
			// A refund with no goods lines is rejected before any lookup or network call.
			logger.error(SYS_CODE + ".saveRefund getOcRefundGoodsDomainList is null");
			return "error";
		}
	        	
		//组织请求参数
		List<RefundUploadRequest> refundUploadRequests = makeRefundUploadRequest(ocRefundDomain);
		// Null here means the user, shop ID or shipment lookup failed inside
		// makeRefundUploadRequest.
		if(ListUtil.isEmpty(refundUploadRequests)) {
			logger.error(SYS_CODE + ".saveRefund refundUploadRequests is null");
			return "error";
		}

    	//请求地址
		//同步退换货申请单地址
		String url = getDdFalgSetting(ocRefundDomain.getTenantCode(), "saverefundUrl", "saverefundUrl", "");

        //聚水潭分配给商家的 key
		String appkey = getDdFalgSetting(ocRefundDomain.getTenantCode(), "jstappkey", "jstappkey", "");

        //商家密钥
		String secret = getDdFalgSetting(ocRefundDomain.getTenantCode(), "jstsecret", "jstsecret", "");

        //商家授权密钥
		String access_token = gettoken("jushuitan", ocRefundDomain.getTenantCode());
		
		Map<String, String> params = new HashMap<>();
		params.put("app_key", appkey);
		params.put("access_token", access_token);
		// The timestamp is in whole seconds, e.g. 12345678 ms becomes 12345.
		params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		params.put("version", "2");
		params.put("charset", "utf-8");
		// The payload must be in params before signing, because the signature is computed over the
		// whole map.
		params.put("biz", JsonUtil.buildNonNullBinder().toJson(refundUploadRequests));
		
		//签名
		String sign = SignUtil.getSign(secret, params);
		// sign is added only after the signature is computed, so it is not part of its own input.
		params.put("sign", sign);

		//增加链接参数
		String parmStr = buildQuery(params);
		// The query string built from params, sign included, is sent to the tenant's configured
		// refund URL.
		String responseStr = execute(parmStr, url);
		
		if(StringUtils.isBlank(responseStr)) {
			logger.error(SYS_CODE + ".saveRefund responseStr is null");
			return "error";
		}
		
		RefundUploadResponse refundUploadResponse = JsonUtil.buildNormalBinder().getJsonToObject(responseStr, RefundUploadResponse.class);
		if(null == refundUploadResponse) {
			logger.error(SYS_CODE + ".saveRefund refundUploadResponse is null",responseStr);
			return "error";
		}
		
		// A non-zero code means the remote side rejected the upload, even though a body came back.
		if(0 != refundUploadResponse.getCode()) {
			logger.error(SYS_CODE + ".saveRefund refundUploadResponse is error",refundUploadResponse.getMsg());
			return "error";
		}
		
		RefundResponseData refundUploadResponseData = refundUploadResponse.getData();
		if(null == refundUploadResponseData) {
			logger.error(SYS_CODE + ".saveRefund refundUploadResponseData is null",responseStr);
			return "error";
		}
		
		List<RefundResponseDatas> datas = refundUploadResponseData.getDatas();
		
		if(ListUtil.isEmpty(datas)) {
			logger.error(SYS_CODE + ".saveRefund refundUploadResponseDatas is null",responseStr);
			return "error";
		}
		// Entries are handled in order. If one reports failure, the method returns "error" at
		// once: entries before it have already been written back and the ones after it are
		// skipped.
		for(RefundResponseDatas data : datas) {
			// For a successful entry, the local refund code (outer_as_id) and the remote
			// after-sales ID (as_id) are stored on the tenant's refund.
			if(data.isIssuccess()) {
				//将第三方订单更新到中台
				updateRefundNcode(data.getOuter_as_id(),data.getAs_id(),ocRefundDomain.getTenantCode());
			}else {
				logger.error(SYS_CODE  + ".saveRefund data is error",responseStr);
				return "error";
			}
		}
		return "success";
	}
	
	/**
	 * 组织退换货申请单信息   
	 * @param ocRefundDomain
	 * @return
	 */
	private List<RefundUploadRequest> makeRefundUploadRequest(OcRefundReDomain ocRefundDomain) {
		

		//店铺id
		UmUserinfo uu = getUser(ocRefundDomain.getTenantCode(), ocRefundDomain.getMemberCode());
		// If the user, shop ID or shipment is missing, the build ends with null before any request
		// is created.
		if(null == uu) {
			logger.error(SYS_CODE + ".saveRefund getUser is null");
			return null;
		}
		
		//店铺ID
		String shopId = uu.getCompanyCode();
		if(StringUtils.isBlank(shopId)) {
			logger.error(SYS_CODE + ".saveRefund shopId is null");
			return null;
		}
		
		// The shipment is found by the refund's contract bill code and supplies the order total
		// sent below.
		SgSendgoodsReDomain sgSendGoodsDomain = getSgSendGoodsDomain(ocRefundDomain.getContractBillcode(),ocRefundDomain.getTenantCode());
		if(null == sgSendGoodsDomain) {
			logger.error(SYS_CODE + ".saveRefund getSgSendGoodsDomain is null");
			return null;
		}

		ArrayList<RefundUploadRequest> refundUploadRequests = new ArrayList<RefundUploadRequest>();

		RefundUploadRequest refundUploadRequest = new RefundUploadRequest();
		// The user's company code is used as the remote shop ID and must parse as an int; a
		// non-numeric value throws NumberFormatException out of saveRefund.
		refundUploadRequest.setShop_id(Integer.parseInt(shopId));
		refundUploadRequest.setOuter_as_id(ocRefundDomain.getRefundCode());
		
		//线上订单编号  //外部退换货单指向的线上单号（如果有，可以传输，将自动关联到线上订单）
		refundUploadRequest.setSo_id(ocRefundDomain.getContractBbillcode());
		//类型
		refundUploadRequest.setType(getRefundType(ocRefundDomain.getRefundType()));
		//快递公司名称
		refundUploadRequest.setLogistics_company(ocRefundDomain.getPackageName());
		//物流单号 售后单对应的退货快递单号
		refundUploadRequest.setL_id(ocRefundDomain.getPackageBillno());
		
		//0 待处理  //1 待买家退货  //8 退款成功  //-1	退款关闭  //2	待买家处理  //6	待卖家确认收货
		//买家申请状态，WAIT_SEELLER_AGREE 待卖家同意  BUYER_CANCELED(退款关闭)  WAIT_BUYER_RETURN_GOODS(等待买家退货)
		//WAIT_SELLER_CONFIRM_GOODS(等待卖家确认收货)  SELLER_REFUSE_BUYER(卖家拒绝退货)(退款关闭)  CLOSED(退款关闭) SUCCESS(成功状态)
		refundUploadRequest.setShop_status(getShopStatus(ocRefundDomain.getDataState()));

	//可选值:待收货:BUYER_NOT_RECEIVED,已收货:BUYER_RECEIVED,买家已退货:BUYER_RETURNED_GOODS
		refundUploadRequest.setGood_status(getGoodStatus(ocRefundDomain.getDataState(),ocRefundDomain.getRefundType()));

		//售后原因
		refundUploadRequest.setQuestion_type(ocRefundDomain.getRefundEx());
		
		//订单总金额
		refundUploadRequest.setTotal_amount(sgSendGoodsDomain.getContractMoney());
		
		//退款金额
		refundUploadRequest.setRefund(ocRefundDomain.getRefundMoney());
		//补差金额
		refundUploadRequest.setPayment(new BigDecimal(0));
		
		// Only one request is ever built, so the returned list holds exactly one element.
		refundUploadRequests.add(refundUploadRequest);
		
		ArrayList<RefundGoodsDomain> refundGoodsDomains = new ArrayList<RefundGoodsDomain>();
		// The items list is attached before it is filled; goods added later still reach the
		// request through the same reference.
		refundUploadRequest.setItems(refundGoodsDomains);
		
		RefundGoodsDomain refundGoodsDomain = null;
		
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundDomain.getOcRefundGoodsDomainList();

		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
			
			refundGoodsDomain = new RefundGoodsDomain();
			refundGoodsDomains.add(refundGoodsDomain);
			
			//判空
			if(null == ocRefundGoodsDomain.getRefundGoodsAmt()) {
				// A null amount or quantity becomes zero on the caller's goods line itself.
				ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
			}

			//判空
			if(null == ocRefundGoodsDomain.getRefundGoodsNum()) {
				ocRefundGoodsDomain.setRefundGoodsNum(BigDecimal.ZERO);
			}
			
			refundGoodsDomain.setAmount(ocRefundGoodsDomain.getRefundGoodsAmt());
			refundGoodsDomain.setSku_id(ocRefundGoodsDomain.getSkuNo());
			// The quantity is truncated to an int, e.g. 2.7 becomes 2.
			refundGoodsDomain.setQty(ocRefundGoodsDomain.getRefundGoodsNum().intValue());
			
			//第三方商品单号
			refundGoodsDomain.setOuter_oi_id(ocRefundGoodsDomain.getGoodsOldcode());
//			该商品子订单退货类型
			refundGoodsDomain.setType(getRefundGoodsType(ocRefundDomain.getRefundType()));
		}
		
		return refundUploadRequests;
	}


	//订单申请类型
	private String getRefundType(String refundType) {
		// B02, F082 and F002 are return-goods codes, and B01, F081 and F001 are refund-only codes;
		// anything else, null included, gets the "other" label.
		if("B02".equals(refundType) || "F082".equals(refundType) || "F002".equals(refundType)) {
			return "普通退货";
		}else if("B01".equals(refundType) || "F081".equals(refundType) || "F001".equals(refundType)) {
			return "仅退款";
		}
		return "其它";
	}
		
	//该商品子订单退货类型
	private String getRefundGoodsType(String refundType) {
		// Only the return-goods codes get the "return" label; refund-only codes fall through to
		// "other" like unknown codes.
		if("B02".equals(refundType) || "F082".equals(refundType) || "F002".equals(refundType)) {
			return "退货";
		}
		return "其它";
	}
	//买家申请状态
	private String getShopStatus(Integer dataState) {
		// Comparing with an int unboxes dataState, so a null state throws NullPointerException.
		// States outside 0, 1, 2, 6, 8 and -1 yield the string "error", which is then sent as the
		// shop status.
		if(0 == dataState) {
			return "WAIT_SELLER_AGREE";
		}else if(1 == dataState) {
			return "WAIT_BUYER_RETURN_GOODS";
		}else if(8 == dataState) {
			return "SUCCESS";
		}else if(-1 == dataState) {
			return "SELLER_REFUSE_BUYER";
		}else if(2 == dataState) {
			return "WAIT_SELLER_CONFIRM_GOODS";
		}else if(6 == dataState) {
			return "SELLER_REFUSE_BUYER";
		}
		return "error";
	}
	//状态
	//可选值:待收货:BUYER_NOT_RECEIVED,已收货:BUYER_RECEIVED,买家已退货:BUYER_RETURNED_GOODS
	private String getGoodStatus(Integer dataState,String refundType) {
		// A return-goods code gives BUYER_RETURNED_GOODS unless the state is 8, in which case it
		// reaches the fourth branch. For example, B02 with state 1 gives BUYER_RETURNED_GOODS, and
		// B02 with state 8 gives BUYER_RECEIVED. dataState is unboxed only when the type matches,
		// so a null state throws only for return-goods codes.
		if("B02".equals(refundType) && 8 != dataState) {
			return "BUYER_RETURNED_GOODS";
		}else if("F002".equals(refundType) && 8 != dataState) {
			return "BUYER_RETURNED_GOODS";
		}else if("F082".equals(refundType) && 8 != dataState) {
			return "BUYER_RETURNED_GOODS";
		}else if("B02".equals(refundType) || "F002".equals(refundType) || "F082".equals(refundType)) {
			return "BUYER_RECEIVED";
		}else if("B01".equals(refundType) || "F001".equals(refundType) || "F081".equals(refundType)) {
			return "BUYER_NOT_RECEIVED";
		}
		// Refund-only codes and unknown codes both end as BUYER_NOT_RECEIVED.
		return "BUYER_NOT_RECEIVED";
	}
	
	/**
	 * 更新退货单聚水潭唯一键
	 * @param refundCode
	 * @param refundNcode
	 * @param tenantCode
	 */
	private void updateRefundNcode(String refundCode,String refundNcode,String tenantCode) {
		
		// The write-back goes through an internal API call whose return value is ignored here.
		String apiCode = "oc.refund.updateRefundNcode";
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("refundCode", refundCode);
		param.put("refundNcode", refundNcode);
		param.put("tenantCode", tenantCode);
		internalInvoke(apiCode, param);
	}
	


	public static void main(String[] args) {
		
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		
		System.out.println(0 == ocContractReDomain.getDataState());
}


}
