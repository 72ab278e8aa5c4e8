/*
 * Carries a payment notification bound for the outside API sendOcContract: header and order
 * identifiers, payment transaction number, amounts, pay time, order status and refund-type
 * markers, all kept as strings. It works like the other SupperRequest subclasses here: setters
 * fill it, getTextParams flattens the bean into a map, and the reply is typed as
 * OcContractResponse.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.bank;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付通知请求参数
 */
public class OrderNotifyRequest extends SupperRequest<OcContractResponse> {
	/**
	 * Log key prefix, giving OrderNotifyRequest.e when property copying fails.
	 */
	private static String SYS_CODE="OrderNotifyRequest";
	private static final SupperLogUtil logger = new SupperLogUtil(OrderNotifyRequest.class);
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
	 * 主订单号 商户系统的订单编号
	 */
	private String Main_Ordr_No;

	/**
	 * 支付交易号 由提供商的平台生成的支付凭证
	 */
	private String Py_Trn_No;

	/**
	 * The amount is kept as a String with no unit stated, unlike the BigDecimal fen amounts of
	 * OrderHSBRequest, so the caller decides its formatting.
	 */
	private String Ordr_Amt;

	/**
	 * Also a String. Its name differs from OrderHSBRequest's Txn_Tamt, so the two do not line up
	 * under property-name copying.
	 */
	private String Txnamt;

	/**
	 * 支付时间
	 */
	private String Pay_Time;

	/**
	 * 订单状态	1 已支付 10 已退款
	 */
	private String Ordr_Stcd;

	/**
	 * TYPE 类型
	 * rfnd_pay---keyId--电子券退款
	 * rfnd_txn---wlt_id--百分币退款
	 * rfnd---支付渠道退款
	 */
	private String TYPE;

	/**
	 * PAY_CHANNEL 支付渠道类型
	 * toPay:托管
	 * lomo:nfc
	 */
	private String PAY_CHANNEL;
	/**
	 * DEBIT_CREDIT_TYPE 类型
	 * 统一退22,其余情况,不传
	 */
	private String DEBIT_CREDIT_TYPE;


	/**
	 * Leaves every field null until set.
	 */
	public OrderNotifyRequest(){
	}

	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendOcContract");		
	}

	/**
	 * Builds a new map from all readable properties on each call. A copy failure is logged at
	 * info, and the partial or empty map is still returned, never null.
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

	/**
	 * Uses the same reply type as RefundOrderNotifyRequest, so both notifications are answered as
	 * OcContractResponse.
	 */
	@Override
	public Class<OcContractResponse> getResponseClass() {		
		Class<OcContractResponse> responseClass = OcContractResponse.class;		
		return responseClass;
	}

	/**
	 * Performs no checks, so values such as Ordr_Stcd 1 or 10 and the TYPE codes are sent as
	 * given.
	 */
	@Override
	public void check() throws ApiException {
		
	}

	/**
	 * Exposes the class-wide logger, the single instance shared by all OrderNotifyRequest objects.
	 */
	public static SupperLogUtil getLogger() {
		return logger;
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

	public String getMain_Ordr_No() {
		return Main_Ordr_No;
	}

	public void setMain_Ordr_No(String main_Ordr_No) {
		Main_Ordr_No = main_Ordr_No;
	}

	public String getPy_Trn_No() {
		return Py_Trn_No;
	}

	public void setPy_Trn_No(String py_Trn_No) {
		Py_Trn_No = py_Trn_No;
	}

	public String getOrdr_Amt() {
		return Ordr_Amt;
	}

	public void setOrdr_Amt(String ordr_Amt) {
		Ordr_Amt = ordr_Amt;
	}

	public String getTxnamt() {
		return Txnamt;
	}

	public void setTxnamt(String txnamt) {
		Txnamt = txnamt;
	}

	public String getPay_Time() {
		return Pay_Time;
	}

	public void setPay_Time(String pay_Time) {
		Pay_Time = pay_Time;
	}

	public String getOrdr_Stcd() {
		return Ordr_Stcd;
	}

	public void setOrdr_Stcd(String ordr_Stcd) {
		Ordr_Stcd = ordr_Stcd;
	}

	public String getTYPE() {
		return TYPE;
	}

	/**
	 * TYPE selects the refund kind per its field comment (rfnd_pay, rfnd_txn or rfnd); the setter
	 * accepts any string.
	 */
	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}

	public String getPAY_CHANNEL() {
		return PAY_CHANNEL;
	}

	public void setPAY_CHANNEL(String PAY_CHANNEL) {
		this.PAY_CHANNEL = PAY_CHANNEL;
	}

	public String getDEBIT_CREDIT_TYPE() {
		return DEBIT_CREDIT_TYPE;
	}

	public void setDEBIT_CREDIT_TYPE(String DEBIT_CREDIT_TYPE) {
		this.DEBIT_CREDIT_TYPE = DEBIT_CREDIT_TYPE;
	}
}
