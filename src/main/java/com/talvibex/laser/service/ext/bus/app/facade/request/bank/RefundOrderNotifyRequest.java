/*
 * Carries a refund notification for the outside API sendOcContract: header fields, the payment
 * transaction number, the merchant's refund serial, the refund order number, the refund total, and
 * the refund status and message. Like the payment notification, it is filled through setters,
 * flattened into a map by getTextParams, and answered as OcContractResponse; nothing is checked
 * before it is sent.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.bank;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 退款通知
 */
public class RefundOrderNotifyRequest extends SupperRequest<OcContractResponse> {
	/**
	 * Log key prefix, giving RefundOrderNotifyRequest.e on a copy failure.
	 */
	private static String SYS_CODE="RefundOrderNotifyRequest";
	private static final SupperLogUtil logger = new SupperLogUtil(RefundOrderNotifyRequest.class);
	/**
	 * 交易发起方系统ID 钱包商户系统分配
	 */
	private String Ittparty_Stm_Id;

	/**
	 * Py_Chnl_Cd 支付渠道代码
	 * CODEPAY:二维码支付
	 * RALIPAY:支付宝支付
	 * RWXPAY:微信支付
	 * ALIPAY:支付宝H5支付
	 * WXPAY:微信公众号支付
	 * GATE:网关支付
	 * PAGE:聚合支付页面
	 * PAY_TO_CHARGE：钱包余额充值
	 * PAY_TO_LOMO：LOMO宝余额充值
	 * LOMO_NFC:乐摩卡NFC
	 * WX_APPLET: 微信小程序
	 * ALI_APPLET: 支付宝小程序
	 */
	private String Py_Chnl_Cd;

	/**
	 * 交易发生日期时间 格式yyyyMMddHHmmss 例如：20180102122234
	 */
	private String Ittparty_Tms;

	/**
	 * 交易流水ID 生成规则：年月日时分秒5位分布时间域 钱包商户系统日期
	 */
	private String Ittparty_Jrnl_No;

	/**
	 * 平台机构 长度4
	 */
	private String Mkt_Id;

	/**
	 * 版本号 固定值：1.0
	 */
	private String Vno;

	/**
	 * 签名域 调用者使用SDK来对报文进行签名
	 */
	private String Sign_Inf;

	/**
	 * 支付交易号 由提供商的平台生成的支付凭证
	 */
	private String Py_Trn_No;

	/**
	 * 商户流水号 退款交易流水号，商户退款产生，字母和数字组成，保证唯一性
	 */
	private String Cust_Rfnd_Trcno;

	/**
	 * 退款订单号
	 */
	private String Super_Refund_No;

	/**
	 * 退款总金额（单位：元）
	 */
	private BigDecimal Rfnd_Amt;

	/**
	 * 响应状态
	 */
	private String Refund_Rsp_St;

	/**
	 * 响应信息 响应码的详细描述
	 */
	private String Refund_Rsp_Inf;


	/**
	 * No-argument constructor; all fields start null.
	 */
	public RefundOrderNotifyRequest(){
	}

	/**
	 * Uses the same outside API name as the payment notification and OrderHSBRequest.
	 */
	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendOcContract");		
	}

	/**
	 * Copies every readable property into a fresh map. On failure the exception is logged at info,
	 * not rethrown, and the returned map may be empty or partial.
	 */
	@Override
	public Map<String, Object> getTextParams() {		
		Map<String, Object> bodyParams = new HashMap<String,Object>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {		
			 logger.info(SYS_CODE+ ".e", e);
		}
		return bodyParams;
	}

	@Override
	public Class<OcContractResponse> getResponseClass() {		
		Class<OcContractResponse> responseClass = OcContractResponse.class;		
		return responseClass;
	}

	/**
	 * Empty, so Cust_Rfnd_Trcno is not tested for uniqueness here, and Rfnd_Amt is not tested for
	 * sign or scale.
	 */
	@Override
	public void check() throws ApiException {
		
	}

	public String getIttparty_Stm_Id() {
		return Ittparty_Stm_Id;
	}

	public void setIttparty_Stm_Id(String ittparty_Stm_Id) {
		Ittparty_Stm_Id = ittparty_Stm_Id;
	}

	public String getPy_Chnl_Cd() {
		return Py_Chnl_Cd;
	}

	public void setPy_Chnl_Cd(String py_Chnl_Cd) {
		Py_Chnl_Cd = py_Chnl_Cd;
	}

	public String getIttparty_Tms() {
		return Ittparty_Tms;
	}

	public void setIttparty_Tms(String ittparty_Tms) {
		Ittparty_Tms = ittparty_Tms;
	}

	public String getIttparty_Jrnl_No() {
		return Ittparty_Jrnl_No;
	}

	public void setIttparty_Jrnl_No(String ittparty_Jrnl_No) {
		Ittparty_Jrnl_No = ittparty_Jrnl_No;
	}

	public String getMkt_Id() {
		return Mkt_Id;
	}

	public void setMkt_Id(String mkt_Id) {
		Mkt_Id = mkt_Id;
	}

	public String getVno() {
		return Vno;
	}

	public void setVno(String vno) {
		Vno = vno;
	}

	public String getSign_Inf() {
		return Sign_Inf;
	}

	public void setSign_Inf(String sign_Inf) {
		Sign_Inf = sign_Inf;
	}

	public String getPy_Trn_No() {
		return Py_Trn_No;
	}

	public void setPy_Trn_No(String py_Trn_No) {
		Py_Trn_No = py_Trn_No;
	}

	public String getCust_Rfnd_Trcno() {
		return Cust_Rfnd_Trcno;
	}

	/**
	 * Stored as given; per the field comment it is made of letters and digits and is unique for
	 * each refund the merchant makes.
	 */
	public void setCust_Rfnd_Trcno(String cust_Rfnd_Trcno) {
		Cust_Rfnd_Trcno = cust_Rfnd_Trcno;
	}

	public String getSuper_Refund_No() {
		return Super_Refund_No;
	}

	public void setSuper_Refund_No(String super_Refund_No) {
		Super_Refund_No = super_Refund_No;
	}

	/**
	 * Rfnd_Amt is in yuan, not fen as in OrderHSBRequest. A 12.50 yuan refund is set here as
	 * 12.50, while the same sum would be 1250 as an HSB order amount.
	 */
	public BigDecimal getRfnd_Amt() {
		return Rfnd_Amt;
	}

	public void setRfnd_Amt(BigDecimal rfnd_Amt) {
		Rfnd_Amt = rfnd_Amt;
	}

	/**
	 * The refund status and message travel together, with the message describing the status code.
	 */
	public String getRefund_Rsp_St() {
		return Refund_Rsp_St;
	}

	public void setRefund_Rsp_St(String refund_Rsp_St) {
		Refund_Rsp_St = refund_Rsp_St;
	}

	public String getRefund_Rsp_Inf() {
		return Refund_Rsp_Inf;
	}

	public void setRefund_Rsp_Inf(String refund_Rsp_Inf) {
		Refund_Rsp_Inf = refund_Rsp_Inf;
	}
}
