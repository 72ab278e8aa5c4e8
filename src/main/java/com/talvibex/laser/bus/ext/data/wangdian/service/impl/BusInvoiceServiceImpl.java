/*
 * Turns a stored invoice list and its goods lines into an invoice-issue request for an external
 * invoicing platform, sends it synchronously, and writes the outcome back to the list. sendInvoice
 * and sendRedInvoice both go through sendInvoiceCom, which loads goods and buyer data, reads
 * per-tenant platform settings, logs in for a token, builds detail lines plus an optional freight
 * line, and for blue invoices splits any excess over the list amount into discount rows. Its
 * finally block sets the list state whether the call succeeded or not. Each request/response pair
 * goes addlog → sendLog → inAsyncInvoke, which queues internalInvoke on a shared static 50-thread
 * pool that posts it to the internal router under api_code.
 */
package com.talvibex.laser.bus.ext.data.wangdian.service.impl;

import com.baiwang.open.client.BWRestClient;
import com.baiwang.open.client.IBWClient;
import com.baiwang.open.client.login.BopLoginClient;
import com.baiwang.open.client.login.BopLoginResponse;
import com.baiwang.open.client.login.PasswordLoginClient;
import com.baiwang.open.client.login.PasswordLoginConfig;
import com.baiwang.open.entity.request.OutputInvoiceIssueRequest;
import com.baiwang.open.entity.request.node.OutputInvoiceIssueInvoiceDetail;
import com.baiwang.open.entity.request.node.OutputInvoiceIssuePreInvoice;
import com.baiwang.open.entity.response.OutputInvoiceIssueResponse;
import com.baiwang.open.entity.response.node.OutputInvoiceIssueInvoiceResult;
import com.baiwang.open.exception.BWOpenException;
import com.talvibex.laser.bus.ext.data.wangdian.domain.LogRouterlogDomain;
import com.talvibex.laser.bus.ext.data.wangdian.domain.OcContractReDomain;
import com.talvibex.laser.bus.ext.data.wangdian.inv.InvInvlist;
import com.talvibex.laser.bus.ext.data.wangdian.inv.InvInvlistGoods;
import com.talvibex.laser.bus.ext.data.wangdian.inv.InvUserinv;
import com.talvibex.laser.bus.ext.data.wangdian.model.Invoice;
import com.talvibex.laser.bus.ext.data.wangdian.service.BusInvoiceService;
import com.talvibex.laser.bus.ext.data.wangdian.supbase.InvoiceBaseService;
import com.talvibex.laser.bus.ext.data.wangdian.utils.DmUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public class BusInvoiceServiceImpl extends InvoiceBaseService implements BusInvoiceService{
	/**
	 * Prefix for every log key written by this class.
	 */
	private String SYS_CODE = "wd.BusEsbServiceImpl";
	private static final SupperLogUtil logger = new SupperLogUtil( BusInvoiceServiceImpl.class);
	/**
	 * Blue invoice: returns "success", "error", or null when the list has no goods lines.
	 */
	@Override
	public String sendInvoice(InvInvlist invInvlist) {
		return sendInvoiceCom( invInvlist, false);
	}

	/**
	 * Red (reversal) invoice: returns "success", the platform sub-message on a platform error, or
	 * null when there are no goods lines or no sub-message.
	 */
	@Override
	public String sendRedInvoice(InvInvlist invInvlist) {
		return sendInvoiceCom( invInvlist, true);
	}


	/**
	 * isRed is unboxed in each if below, so callers must pass a non-null value; both public entry
	 * points pass literals.
	 */
	private String sendInvoiceCom(InvInvlist invInvlist,Boolean isRed) {
		List<InvInvlistGoods> invInvlistGoodsList =
				queryInvlistGoodsPage(invInvlist.getTenantCode(),invInvlist.getInvlistCode());
		// Returning here happens before login and before the finally block, so a list with no
		// goods keeps its state unchanged.
		if(ListUtil.isEmpty(invInvlistGoodsList)) {
			logger.error(SYS_CODE+".sendInvoice.invInvlistGoodsList.null",invInvlist.getTenantCode()+"======="+invInvlist.getInvlistCode());
			return null;
		}
		InvUserinv invUserinv = null;
		// Buyer data comes from the JSON snapshot in invlistText; if that text is blank or parses
		// to null, it falls back to a lookup by userinvCode.
		if(StringUtils.isNotBlank(invInvlist.getInvlistText())){
			invUserinv = (InvUserinv) JsonUtil.buildNormalBinder().getJsonToObject(invInvlist.getInvlistText(), InvUserinv.class);
		}

		if(null==invUserinv){
			 invUserinv = getUserinvByCode(invInvlist.getTenantCode(), invInvlist.getUserinvCode());
		}

        // Per-tenant platform settings arrive as JSON: URL, keys, login credentials, tax number,
        // terminal code, and the freight line's goods code, name and rate.
        String invoiceJson=DmUtil.getUrl(invInvlist.getTenantCode(), "Invoice", "Invoice");
        Invoice inv=(Invoice) JsonUtil.buildNonDefaultBinder().getJsonToObject(invoiceJson,Invoice.class);

		// A non-blank invoicecode after the call is what the finally block treats as success;
		// message carries the platform sub-message on failure.
		String invoicecode = null;
		String invlistOcode2 = null;
		String message = null;
		// Declared outside the try so the catch block can log the request even when the issue call
		// fails.
		OutputInvoiceIssueRequest request = new OutputInvoiceIssueRequest();
		try {
			PasswordLoginConfig loginConfig = new PasswordLoginConfig();
			loginConfig.setUrl(inv.getUrl());// 百望URL

			//域账号信息
			loginConfig.setClientId(inv.getAppKey());// OPEN_APP_KEY
			loginConfig.setClientSecret(inv.getAppSecret());// OPEN_APP_SECRET
			loginConfig.setUsername(inv.getUsername());// 用户name
			loginConfig.setPassword(inv.getPassword());// 用户密码
			loginConfig.setUserSalt(inv.getUserSalt());// 用户标识
			BopLoginClient loginClient = new PasswordLoginClient(loginConfig);
			// The access token obtained here is passed to the issue call further down; the client
			// built there does not log in again.
			BopLoginResponse loginResponse = loginClient.login();
			String token = loginResponse.getResponse().getAccessToken();// token

			OutputInvoiceIssuePreInvoice data = new OutputInvoiceIssuePreInvoice();
			// 购买方银行账户  20
			String buyerBankAccount = "";
			if(StringUtils.isNotBlank(invUserinv.getUserinvBankname())){
				buyerBankAccount = invUserinv.getUserinvBankname();
			}
			if(StringUtils.isNotBlank(invUserinv.getUserinvBankno())){
				buyerBankAccount = buyerBankAccount+" "+invUserinv.getUserinvBankno();
			}
			data.setBuyerBankAccount(buyerBankAccount);
			// BuyerPhone and BuyerName set here are overwritten further down (phone with "", name
			// with userinvMember), so those later values are what get sent.
			data.setBuyerEmail(invUserinv.getUserinvUeamil());// 购买方邮箱  0 - 50
			data.setBuyerPhone(invUserinv.getUserinvUphone());// 购买方电话 
			data.setBuyerName(invUserinv.getUserinvUname());// 购买方名称         *

			data.setBuyerAddress("");// 0   100    购买方地址
			data.setTaxationLabel("01");// 01   1 - 2 征税方式
			data.setSystemName("");// 0 - 40   系统名称
			// Starts as blue ("0"); the red branch below switches it to "1".
			data.setInvoiceType("0");// 开票类型接口字段说明:开票类型：0：蓝票，1：红票 *
			data.setRedIssueReason("");// 0   100    冲红原因
			data.setEmailCarbonCopy("");// 0     100   邮箱抄送
			Map<String, Object> ext = new HashMap<>();
			data.setExt(ext);
			data.setBuyerTaxNo(invUserinv.getUserinvNo());// 购买方税号  *
			data.setIsConfirmIssue("");// 0   1     是否需要确认开具发票 *
			data.setContractNumber("");// 0   10    合同编号
			data.setInvoiceListMark("0");// 0   0     清单标识接口字段说明:清单标识：0：不启用清单
			data.setVoucherNo("");// 0   50     拖车凭证编号
			data.setDisplaySeller(false);
			data.setBuyerPhone("");// 购方电话
			data.setUserAccount("");// 0   64    用户的门户账号  **
			List<OutputInvoiceIssueInvoiceDetail> invoiceDetailsList = new ArrayList<>();
			// Line numbers run across goods lines and then the freight line; the blue discount
			// pass renumbers them from 1.
			int num = 1;// 序号
			// Running sum of every line total, including freight, later compared with
			// getInvlistOpamt to size the discount.
			BigDecimal goodsTotalPrice = BigDecimal.ZERO;
			for (InvInvlistGoods invInvlistGoods : invInvlistGoodsList) {
				// Goods with gtype "1" produce no invoice line and do not consume a line number.
				if("1".equals(invInvlistGoods.getContractGoodsGtype())) {
					continue;
				}
				OutputInvoiceIssueInvoiceDetail outputInvoiceIssueInvoiceDetail = new OutputInvoiceIssueInvoiceDetail();

				// The rate is parsed from goodsProperty2 as a decimal string; a blank or
				// non-numeric value throws NumberFormatException, which the catch below does not
				// handle.
				outputInvoiceIssueInvoiceDetail.setGoodsTaxRate(new BigDecimal(invInvlistGoods.getGoodsProperty2()));// 0.09 0.01  0.13  注意需要和税率接口返回的一致  包含接口调用方式,具体调用方式参见IAC接口字典 *
				outputInvoiceIssueInvoiceDetail.setInvoiceLineNature("0");// 行性质 0：正常行；1：折扣行；2：被折扣行
				// Zero-amount lines are dropped after the rate is set; num is not advanced, so
				// numbering stays contiguous.
				if(invInvlistGoods.getContractGoodsInmoney().compareTo(BigDecimal.ZERO)==0) {
					continue;
				}
				// A missing refunded quantity counts as zero; this changes the goods object
				// itself.
				if(null==invInvlistGoods.getContractGoodsRefnum()) {
					invInvlistGoods.setContractGoodsRefnum(BigDecimal.ZERO);
				}
				// Billable quantity is ordered minus refunded, e.g. 5 ordered and 2 refunded gives
				// 3.
				BigDecimal goodsNum = invInvlistGoods.getGoodsCamount().subtract(invInvlistGoods.getContractGoodsRefnum());
				// Red lines negate the quantity so the total is negative. For example, money 100
				// and goodsNum 3 give a price of 33.33 (2 places, HALF_UP); quantity 3 becomes -3,
				// so the total is -99.99.
				if(isRed) {
					// 这里不细分了，不减优惠了。
					outputInvoiceIssueInvoiceDetail.setGoodsPrice(invInvlistGoods.getContractGoodsMoney().divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));// 商品/服务单价  **
					outputInvoiceIssueInvoiceDetail.setGoodsQuantity(BigDecimal.ZERO.subtract(goodsNum));
					outputInvoiceIssueInvoiceDetail.setGoodsTotalPrice(outputInvoiceIssueInvoiceDetail.getGoodsPrice().multiply(outputInvoiceIssueInvoiceDetail.getGoodsQuantity()));// 合计金额
					
				}else {

					// Price divides by goodsNum, but quantity is camount minus refnum. For inmoney
					// 90, goodsNum 3, camount 3 and refnum 1, the price is 30, the quantity 2 and
					// the total 60. A goodsNum of zero throws ArithmeticException.
					outputInvoiceIssueInvoiceDetail.setGoodsPrice(invInvlistGoods.getContractGoodsInmoney().divide(invInvlistGoods.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));// 商品/服务单价  **
					outputInvoiceIssueInvoiceDetail.setGoodsQuantity(goodsNum);// 
					
					
					outputInvoiceIssueInvoiceDetail.setGoodsTotalPrice(outputInvoiceIssueInvoiceDetail.getGoodsPrice().multiply(outputInvoiceIssueInvoiceDetail.getGoodsQuantity()));// 合计金额
				}
				goodsTotalPrice = goodsTotalPrice.add(outputInvoiceIssueInvoiceDetail.getGoodsTotalPrice());
				// 优惠标志 *
				outputInvoiceIssueInvoiceDetail.setPreferentialMarkFlag("0");
				outputInvoiceIssueInvoiceDetail.setGoodsPersonalCode("");// 0  20   商品自行编码
				outputInvoiceIssueInvoiceDetail.setOriginalInvoiceDetailNo("");// 0  20   原正数发票明细行号
				outputInvoiceIssueInvoiceDetail.setGoodsSpecification("");// 0 64    商品/服务规格型号
				// 优惠政策类型：空：不使用 1：其中使用享受差额征税政策的； 2：其中使用出口零税率的； 3：其中使用不征税政策的；4：其中含免税项目；
				outputInvoiceIssueInvoiceDetail.setFreeTaxMark("");
				// Line-level discount stays zero; discounts are expressed as separate negative
				// rows in the blue pass below.
				outputInvoiceIssueInvoiceDetail.setGoodsDiscountAmount(BigDecimal.valueOf(0.0));
				outputInvoiceIssueInvoiceDetail.setGoodsUnit("");// 0 20    明细单位
				outputInvoiceIssueInvoiceDetail.setGoodsCode(invInvlistGoods.getGoodsProperty1());// 商品编码
				outputInvoiceIssueInvoiceDetail.setGoodsName(invInvlistGoods.getGoodsName());
				outputInvoiceIssueInvoiceDetail.setGoodsLineNo(num);// 
				num++;
				outputInvoiceIssueInvoiceDetail.setVatSpecialManagement("");// 0  1     增值税特殊管理
				invoiceDetailsList.add(outputInvoiceIssueInvoiceDetail);
			}
			// A freight line is added only when the order exists and its goodsLogmoney is above
			// zero; its code, name and rate come from the tenant settings.
			OcContractReDomain orderByCode = getOrderByCode(invInvlist.getInvlistOpcode(), invInvlist.getTenantCode());
			if(null!=orderByCode&&null!=orderByCode.getGoodsLogmoney()&&orderByCode.getGoodsLogmoney().compareTo(BigDecimal.ZERO)>0){
				// 运费行，冲红时数量为-1
				OutputInvoiceIssueInvoiceDetail outputInvoiceIssueInvoiceDetail = new OutputInvoiceIssueInvoiceDetail();
				outputInvoiceIssueInvoiceDetail.setGoodsTaxRate(new BigDecimal(inv.getGoodsTaxRate()));// 0.09 0.01  0.13  注意需要和税率接口返回的一致  包含接口调用方式,具体调用方式参见IAC接口字典 *
				outputInvoiceIssueInvoiceDetail.setInvoiceLineNature("0");// 行性质 0：正常行；1：折扣行；2：被折扣行
				// Red freight keeps a positive price with quantity -1, so logmoney 10 gives a
				// total of -10.
				if(isRed){
					outputInvoiceIssueInvoiceDetail.setGoodsTotalPrice(BigDecimal.ZERO.subtract(orderByCode.getGoodsLogmoney()));// 合计金额
					outputInvoiceIssueInvoiceDetail.setGoodsPrice(orderByCode.getGoodsLogmoney());// 商品/服务单价  **
					outputInvoiceIssueInvoiceDetail.setGoodsQuantity(new BigDecimal(-1));// 数量
				}else{
					outputInvoiceIssueInvoiceDetail.setGoodsTotalPrice(orderByCode.getGoodsLogmoney());// 合计金额
					outputInvoiceIssueInvoiceDetail.setGoodsPrice(orderByCode.getGoodsLogmoney());// 商品/服务单价  **
					outputInvoiceIssueInvoiceDetail.setGoodsQuantity(new BigDecimal(1));// 数量
				}

				goodsTotalPrice = goodsTotalPrice.add(outputInvoiceIssueInvoiceDetail.getGoodsTotalPrice());
				// 优惠标志 *
				outputInvoiceIssueInvoiceDetail.setPreferentialMarkFlag("0");
				outputInvoiceIssueInvoiceDetail.setGoodsPersonalCode("");// 0  20   商品自行编码
				outputInvoiceIssueInvoiceDetail.setOriginalInvoiceDetailNo("");// 0  20   原正数发票明细行号
				outputInvoiceIssueInvoiceDetail.setGoodsSpecification("");// 0 64    商品/服务规格型号
				// 优惠政策类型：空：不使用 1：其中使用享受差额征税政策的； 2：其中使用出口零税率的； 3：其中使用不征税政策的；4：其中含免税项目；
				outputInvoiceIssueInvoiceDetail.setFreeTaxMark("");
				outputInvoiceIssueInvoiceDetail.setGoodsDiscountAmount(BigDecimal.valueOf(0.0));
				outputInvoiceIssueInvoiceDetail.setGoodsUnit("");// 0 20    明细单位
				outputInvoiceIssueInvoiceDetail.setGoodsCode(inv.getGoodsCode());// 商品编码
				outputInvoiceIssueInvoiceDetail.setGoodsName(inv.getGoodsName());
				outputInvoiceIssueInvoiceDetail.setGoodsLineNo(num);// 
				num++;
				outputInvoiceIssueInvoiceDetail.setVatSpecialManagement("");// 0  1     增值税特殊管理
				invoiceDetailsList.add(outputInvoiceIssueInvoiceDetail);
			}
			//可能含负数   发票明细
			List<OutputInvoiceIssueInvoiceDetail> goodslist = new ArrayList<>();
			// Red invoices reference the original invoice code and number, and their serial is the
			// list code prefixed with "R", so it differs from the blue serial.
			if(isRed){
				data.setInvoiceType("1"); // 开票类型：0：蓝票，1：红票
				data.setRedConfirmUuid(createUUIDString());// 红字凭证统一编号
				data.setRedIssueReason(invInvlist.getMemo());
				data.setSerialNo("R"+invInvlist.getInvlistCode());
				//原发票代码
				data.setOriginalInvoiceCode(invInvlist.getInvlistOcode());
				//原发票号码
				data.setOriginalInvoiceNo(invInvlist.getInvlistOcode2());
			}else{
				BigDecimal subtract = goodsTotalPrice;
				// A positive difference means the line totals exceed the list amount and must be
				// discounted; zero or negative leaves the lines as they are.
				BigDecimal difference = subtract.subtract(invInvlist.getInvlistOpamt());
				BigDecimal residue = difference;
				if(difference.compareTo(BigDecimal.ZERO)>0){
					// Restarts at 1 because each discounted line is followed by its own discount
					// row, which shifts every later number.
					num =1;
					// Pro-rates the gap between the summed line totals and getInvlistOpamt across
					// lines as a discount. Each share is line total × gap / total rounded to 2
					// places, and the last line takes whatever remains of the gap.
					for (OutputInvoiceIssueInvoiceDetail outputInvoiceIssueInvoiceDetail : invoiceDetailsList) {
						//按商品金额占总金额的比例分摊优惠金额
						BigDecimal preferential = outputInvoiceIssueInvoiceDetail.getGoodsTotalPrice().multiply(difference).divide(goodsTotalPrice,2,BigDecimal.ROUND_HALF_UP);
						// Identity comparison with the final element; when the residue is already
						// zero, the last line gets no discount row.
						if(outputInvoiceIssueInvoiceDetail == invoiceDetailsList.get(invoiceDetailsList.size()-1)){
							preferential = residue;
						}
						
						if(preferential.compareTo(BigDecimal.ZERO)>0){
							
							OutputInvoiceIssueInvoiceDetail output = new OutputInvoiceIssueInvoiceDetail();
							
							// A copy failure is only logged; the discount row is still filled in
							// and added.
							try {
								BeanUtils.copyAllPropertys(output,outputInvoiceIssueInvoiceDetail);
							} catch (Exception e) {

								logger.error(SYS_CODE+".output",e);
							}
							// The original line becomes the discounted row (nature 2) and its
							// discount row (nature 1) takes the next number directly after it.
							outputInvoiceIssueInvoiceDetail.setGoodsLineNo(num);
							outputInvoiceIssueInvoiceDetail.setInvoiceLineNature("2");
							goodslist.add(outputInvoiceIssueInvoiceDetail);
							num++;
							
							output.setInvoiceLineNature("1");
							//折扣行不填数量
							output.setGoodsQuantity(null);
							//最大值不能超过前面的商品金额
							if(preferential.compareTo(outputInvoiceIssueInvoiceDetail.getGoodsTotalPrice())>0){
								preferential=outputInvoiceIssueInvoiceDetail.getGoodsTotalPrice();
							}
							//剩余金额比较    剩余金额 - 计算金额=剩余  ，小于零 则使用剩余金额优惠
							BigDecimal subtract2 = residue.subtract(preferential).setScale(2,BigDecimal.ROUND_HALF_UP);
							if(subtract2.compareTo(BigDecimal.ZERO)<0){
								preferential=residue;
								subtract2 = BigDecimal.ZERO;
							}
							BigDecimal subtract1 = BigDecimal.ZERO.subtract(preferential);
							
							
							// residue is held at zero once the remainder is used up, so later
							// lines get no further discount.
							residue =subtract2;
							
							//合计金额
							output.setGoodsTotalPrice(subtract1);
							//商品/服务单价
							output.setGoodsPrice(null);
							//序号
							output.setGoodsLineNo(num);
							num++;
							goodslist.add(output);
						}else{
							outputInvoiceIssueInvoiceDetail.setGoodsLineNo(num);
							goodslist.add(outputInvoiceIssueInvoiceDetail);
							num++;
						}
					}
				}
				//流水号
				data.setSerialNo(invInvlist.getInvlistCode());
			}

			// Sends the renumbered list with discount rows when the discount pass produced one,
			// otherwise the lines as built.
			if(ListUtil.isNotEmpty(goodslist)) {
				data.setInvoiceDetailsList(goodslist);// 发票明细
			}else {
				data.setInvoiceDetailsList(invoiceDetailsList);// 发票明细
			}


			data.setSellerBankName("");// 0  30    销方开户银行    **
			data.setDisplayBuyer(false);
			data.setSellerTelphone("");// 是销方电话 **
			data.setPaperInvoiceTypeCode("");// 纸票发票类型代码
			// "1" marks amounts as tax-inclusive, which matches the discount rows being computed
			// on gross totals.
			data.setPriceTaxMark("1");// 金额是否含税：0，不含税；1，含税
			data.setBuyerTelphone("");// 1     20    购方电话

			data.setPaperInvoiceFlag("N");// Y:需要打印；N:不需要打印
			data.setMainGoodsName("");// 0  256   主商品名称
			// Province, city, area, road and street are concatenated without separators, then
			// joined with the phone by a single space below.
			String buyerAddress = "";
			if(StringUtils.isNotBlank(invUserinv.getProvinceName())){
				buyerAddress = buyerAddress+invUserinv.getProvinceName();
			}
			if(StringUtils.isNotBlank(invUserinv.getCityName())){
				buyerAddress = buyerAddress+invUserinv.getCityName();
			}
			if(StringUtils.isNotBlank(invUserinv.getAreaName())){
				buyerAddress = buyerAddress+invUserinv.getAreaName();
			}
			if(StringUtils.isNotBlank(invUserinv.getRoadName())){
				buyerAddress = buyerAddress+invUserinv.getRoadName();
			}
			if(StringUtils.isNotBlank(invUserinv.getUserinvUadd())){
				buyerAddress = buyerAddress+invUserinv.getUserinvUadd();
			}
			data.setBuyerBankName("");// 0 84 购买方银行名称
			data.setDiscountType("");// 0  2     优惠政策标识:空：使用 1：不使用
			data.setBuyerAddressPhone(buyerAddress+" "+invUserinv.getUserinvPhone());// 购买方地址电话  100
			data.setSystemId("");// 0  16    系统ID  **

			data.setInvoiceSpecialMark("00");// 发票特殊业务分类：00 普通业务，01 代收车船税业务

			data.setBuyerName(invUserinv.getUserinvMember());// 相对方名称的
			data.setSellerBankNumber("");// 0  30    销方开户银行账号
			data.setBuyerBankNumber("");// 0  30    购买方银行账号
			data.setSellerBankAccount("");// 0  64    销方银行账户
			// Invoice type code is fixed; the platform code list is in the trailing comment.
			data.setInvoiceTypeCode("026");// 发票类型编码：专票：026，普票：028，卷票：039，电子发票：025，电子专票：008，电子普票：007
			
			data.setRemarks("");// 0   1024  备注

			request.setData(data);
			request.setOrgCode("");// 0   64    子企业编码
			// Synchronous mode, so the response already holds the invoice code and number read
			// below.
			request.setIsAsync("0");// 开票模式：0，同步；1，异步
			request.setInvoiceTerminalCode(inv.getInvoiceTerminalCode());// 0   20    发票机终端号
			request.setTaxNo(inv.getTaxNo());// 纳税人识别号
			request.setTaxDiskNo("");// 0  24    税盘号

			OutputInvoiceIssueResponse response = null;

			// Built from the same URL, key and secret as the login; the token from the login
			// authorises the issue call.
			IBWClient client = new BWRestClient(inv.getUrl(),inv.getAppKey(),inv.getAppSecret());

			response = client.outputInvoice().issue(request,token);

			// The full response is logged at error level on every call, including successful ones.
			logger.error(SYS_CODE+".sendInvoice.response",JsonUtil.buildNormalBinder().toJson(response));
			// Only the first success entry is read; the code and number become invlistOcode and
			// invlistOcode2 in the finally block.
			if(response.getSuccess()){
				invoicecode = ((OutputInvoiceIssueInvoiceResult) response.getResponse().getSuccess().get(0)).getInvoiceCode();
				invlistOcode2 = ((OutputInvoiceIssueInvoiceResult) response.getResponse().getSuccess().get(0)).getInvoiceNo();
			}
			// Records both request and response through the asynchronous router log.
			addlog(inv.getUrl(), JsonUtil.buildNonDefaultBinder().toJson(response),JsonUtil.buildNonDefaultBinder().toJson(request),invInvlist.getTenantCode());
		} catch (BWOpenException e) {
			message = e.getSubMessage();
			logger.error(SYS_CODE+".sendInvoice.e.getCode()",e.getCode());
			logger.error(SYS_CODE+".sendInvoice.e.getMessage()",e.getMessage());
			logger.error(SYS_CODE+".sendInvoice.e.getSubCode()",e.getSubCode());
			logger.error(SYS_CODE+".sendInvoice.e.getSubMessage()",e.getSubMessage());
			addlog(inv.getUrl(), JsonUtil.buildNonDefaultBinder().toJson(e),JsonUtil.buildNonDefaultBinder().toJson(request),invInvlist.getTenantCode());
		}finally {
			// State codes set here: blue success 1, red success 6, red failure 5, blue failure 4.
			// Blue updates pass 0 as the extra argument, red ones pass null.
			if(StringUtils.isNotBlank(invoicecode)) {
				if(isRed) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("invlistOcode1", invoicecode);
					updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 6,null, map);
				}else {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("invlistOcode", invoicecode);
					map.put("invlistOcode2", invlistOcode2);
					updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 1,0, map);
				}
				message = "success";
			}else {
				if(isRed) {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("invlistDatastr", message);
					updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 5,null, map);
				}else {
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("invlistDatastr", message);
					updateInvlistStateByCode(invInvlist.getTenantCode(), invInvlist.getInvlistCode(), 4,0,map);
					// Only blue failure replaces the message with "error"; red failure returns the
					// stored sub-message.
					message = "error";
				}
			}
		}
		return message;
	}

	/**
	 * The platform URL is stored as the API code and "inv" as the name, direction and message id.
	 * Errors while building or enqueuing the record are rethrown as ApiException; errors inside
	 * the later router call do not reach the caller.
	 */
	private void addlog(String relativeUrl, String execute,String request,String tenantCode) {
		try {
			LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
			logRouterlogDomain.setAppapiCode(relativeUrl);
			logRouterlogDomain.setAppapiVersion("1.0");
			logRouterlogDomain.setRouteDire("inv");
			logRouterlogDomain.setRouterlogName("inv");
			logRouterlogDomain.setRouterlogMessage(request);
			logRouterlogDomain.setRouterlogMesid("inv");
			logRouterlogDomain.setTenantCode(tenantCode);
			logRouterlogDomain.setRouterlogReturn(execute);
			this.sendLog(logRouterlogDomain);
		} catch (Exception e) {
			throw new ApiException(e);
		}
	}

	/**
	 * Router API code under which each log record is saved.
	 */
	String  api_code ="log.logRouterlog.saveRouterlog";
	/**
	 * Static and shared by every instance, so at most 50 log posts run at once and the rest queue.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(50);
	@Autowired
	private InternalRouter internalRouter;
	/**
	 * The record is serialised to JSON under the key "logRouterlogDomain"; a null record is
	 * ignored.
	 */
	public void sendLog(LogRouterlogDomain logRouterlogDomain ){
		if(null==logRouterlogDomain){
			return;
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("logRouterlogDomain", JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
		this.inAsyncInvoke(api_code, paramMap);
	}
	/**
	 * Fire-and-forget: the router's return value is discarded, and failures surface only on the
	 * pool thread, not to the caller.
	 */
	public void inAsyncInvoke(final String apiCode, final Map<String, Object> paramMap) throws SupperApiException {

		if(pool!=null){
			pool.execute(new Runnable() {
				@Override
				public void run() {
					internalInvoke(apiCode,paramMap);
				}
			});
		}
	}

	@Override
	public String internalInvoke(String apiCode, Map<String, Object> paramMap)  {
		if(null==internalRouter){
			internalRouter = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
		}

		Object object = internalRouter.inInvoke(apiCode, "1.0", "0", paramMap);
		if(object==null) {
			return null;
		}
		return (String)object;
	}

	/**
	 * Walks through the discount arithmetic for line totals 4, 6 and 4 out of 14, with the
	 * difference 14 minus new BigDecimal(0.01). Unlike sendInvoiceCom, it rounds the ratio before
	 * multiplying. Block one: 4/14 rounds to 0.29, times the difference gives 4.06, capped to 4,
	 * leaving a residue of 9.99.
	 */
	public static void main(String[] args) {
		BigDecimal goodsTotalPrice = new BigDecimal("14");

		BigDecimal subtract = goodsTotalPrice;
		BigDecimal difference = subtract.subtract(new BigDecimal(0.01));
		BigDecimal residue = difference;
		if(difference.compareTo(BigDecimal.ZERO)>0){

			BigDecimal preferential = new BigDecimal("4");

			preferential = preferential.divide(goodsTotalPrice,2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			preferential = preferential.multiply(difference).setScale(2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			BigDecimal preferential1 = new BigDecimal("4");
			if(preferential.compareTo(preferential1)>0){
				preferential = preferential1;
			}

			BigDecimal subtract2 = residue.subtract(preferential).setScale(2,BigDecimal.ROUND_HALF_UP);

			if(subtract2.compareTo(BigDecimal.ZERO)<0){
				preferential=residue;
			}
			BigDecimal subtract1 = BigDecimal.ZERO.subtract(preferential);
			System.out.println("subtract1"+subtract1);
			residue =subtract2;
		}
		// Block two: 6/14 rounds to 0.43, giving 6.02, capped to 6, which leaves a residue of
		// 3.99.
		if(difference.compareTo(BigDecimal.ZERO)>0){

			BigDecimal preferential = new BigDecimal("6");

			preferential = preferential.divide(goodsTotalPrice,2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			preferential = preferential.multiply(difference).setScale(2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			BigDecimal preferential1 = new BigDecimal("6");
			if(preferential.compareTo(preferential1)>0){
				preferential = preferential1;
			}

			BigDecimal subtract2 = residue.subtract(preferential).setScale(2,BigDecimal.ROUND_HALF_UP);

			if(subtract2.compareTo(BigDecimal.ZERO)<0){
				preferential=residue;
			}
			BigDecimal subtract1 = BigDecimal.ZERO.subtract(preferential);
			System.out.println("subtract1"+subtract1);
			residue =subtract2;
		}

		// Block three: the share is capped to 4, but 3.99 minus 4 is -0.01 (not rescaled here), so
		// the discount becomes the residue 3.99 and the residue is left at -0.01 rather than reset
		// to zero.
		if(difference.compareTo(BigDecimal.ZERO)>0){

			BigDecimal preferential = new BigDecimal("4");

			preferential = preferential.divide(goodsTotalPrice,2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			preferential = preferential.multiply(difference).setScale(2,BigDecimal.ROUND_HALF_UP);

			System.out.println(preferential);

			BigDecimal preferential1 = new BigDecimal("4");
			if(preferential.compareTo(preferential1)>0){
				preferential = preferential1;
			}

			BigDecimal subtract2 = residue.subtract(preferential);

			System.out.println("subtract2"+subtract2);
			System.out.println("residue"+residue);
			System.out.println("preferential"+preferential);

			if(subtract2.compareTo(BigDecimal.ZERO)<0){
				preferential=residue;
			}
			BigDecimal subtract1 = BigDecimal.ZERO.subtract(preferential);
			System.out.println("subtract1"+subtract1);
			residue =subtract2;
		}

		}
		
}
