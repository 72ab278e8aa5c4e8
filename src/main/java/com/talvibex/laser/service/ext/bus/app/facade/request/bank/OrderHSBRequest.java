/*
 * Describes one order-payment request sent through the SupperRequest framework: it holds the order
 * header, payment method and channel fields, two amounts and four item lists, and turns itself
 * into a parameter map on demand. Callers fill it through the setters. The overrides name the
 * outside API, flatten every bean property into the body map with BeanUtils.copyAllPropertys, and
 * name OrderHSBResponse as the reply type. Nothing is validated before sending, so the
 * required-field notes on the fields must be kept by whoever builds the request.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.bank;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBAdditionalItemsDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBChildDomain;
import com.talvibex.laser.service.ext.channel.ccbhsbpay.domain.OrderHSBFashionableDomain;
import com.talvibex.laser.service.ext.bus.app.domain.bank.OrderHSBVouchersDomain;
import com.talvibex.laser.service.ext.bus.app.facade.response.bank.OrderHSBResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderHSBRequest extends SupperRequest<OrderHSBResponse> {

	/**
	 * Prefix for the log key written when copying properties into the body map fails, giving
	 * OrderHSBRequest.e.
	 */
	private static String SYS_CODE="OrderHSBRequest";
	/**
	 * One logger shared by every instance of the class.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(OrderHSBRequest.class);
	/**
	 * 交易发起方系统ID 钱包商户系统分配
	 */
	private String Ittparty_Stm_Id;

	/**
	 * 支付渠道代码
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
	 * 1主订单号 商户系统的订单编号
	 */
	private String Main_Ordr_No;

	/**
	 * 1支付方式
	 * CODEPAY: 二维码支付
	 * RALIPAY: 支付宝支付
	 * RWXPAY: 微信支付
	 * ALIPAY: 支付宝H5支付
	 * WXPAY: 微信公众号支付
	 * GATE: 网关支付
	 * PAGE: 聚合支付页面
	 * PAY_TO_CHARGE：钱包余额充值
	 * PAY_TO_LOMO：LOMO宝余额充值
	 * LOMO_NFC:乐摩卡NFC
	 * WX_APPLET: 微信小程序
	 * ALI_APPLET: 支付宝小程序
	 */
	private String Pymd_Cd;

	/**
	 * 1二维码 二维码支付时必输
	 */
	private String QRCODE;

	/**
	 * toPay内部2扫码服务
	 */
	private String SVCID;

	/**
	 * 2微信pay--智能APP支付>公众号生成的APPID
	 */
	private String APPID;

	/**
	 * 2微信pay--钱包【对应平台不输】
	 */
	private String WALLETNAME;

	/**
	 * 1 小区支付方式，使用充值卡等方式支付时必填
	 * HDKPAY：积分支付方式
	 * HDBALPAY：金币支付方式
	 * HDBATHPAY：木头余额支付方式
	 * HDBITPAY：积分支付方式
	 * HDBITSPAY：智慧币支付方式
	 * HDBTHPAY：木头支付
	 */
	private String Py_Ordr_Tpcd;

	/**
	 * 1 支付结果通知序号 多个支付方式时用于区分不同包 0-100
	 */
	private String Py_Rslt_Ntc_Sn;

	/**
	 * 2 银行卡号
	 可空
	 */
	private String Bnk_Cd;

	/**
	 * 2 操作员
	 固定值1
	 */
	private String Opr_No;

	/**
	 * 用户号
	 长度 128
	 可空
	 */
	private String Usr_Id;

	/**
	 * 币种 人民币：156
	 可空
	 */
	private String Ccy;

	/**
	 * 平台前台URL
	 长度200
	 必填
	 */
	private String Pgfc_Ret_Url_Adr;

	/**
	 * 2订单总金
	 人民币金额(单位：分)
	 */
	private BigDecimal Ordr_Tamt;

	/**
	 * 1交易金额
	 LOMO百分币金额(单位：分)
	 如该笔订单无LOMO百分币支付则不需要传入此参数
	 */
	private BigDecimal Txn_Tamt;

	/**
	 * toPay：2APP_WECHAT和weapplet的appID
	 */
	private String Sub_Appid;

	/**
	 * ut/weapplet可传用户openid
	 */
	private String Sub_Openid;

	/**
	 * ut 3 信用卡支付需分期期数
	 */
	private String Install_Num;

	/**
	 * toPay：接口拼装的返利参数，根据每个新活动和支付渠道自己配置
	 */
	private String Hdcg_Brs_Id;

	/**
	 * ut/toPay;
	 * ALIPAY GATE (CCB/BDL 且卡信息为储蓄卡) 立即清算，不进行T+1
	 */
	private String Clrg_Dt;

	/**
	 * ut/weapplet;支付留存信息
	 */
	private String Pay_Dsc;

	/**
	 * ut/weapplet;
	 * OvtCanPay:订单超时是否允许继续支付
	 * 默认是不允许
	 */
	private String Order_Time_Out;

	/**
	 * toPay/weapplet;客户端信息
	 */
	private String Plt_No;

	/**
	 * ut/weapplet;
	 * 预约消费金额，由于红包金额的不确定性
	 * 该金额为商品优惠后的预期金额
	 */
	private String Apnt_Cnsmp_Amt;

	/**
	 * weapplet;选填，用户标识码
	 */
	private String Customer_Idr;
	/**
	 * 商户系统的订单详情
	 */
	private List<OrderHSBChildDomain> Orderlist;
	/**
	 * 商品清单	
	 */
	private List<OrderHSBFashionableDomain> Parlist;
	/**
	 * 抵用券清单
	 */
	private List<OrderHSBVouchersDomain> Cpnlist;
	/**
	 * 	使用项目清单，用于拆单
	 	商户系统如果需要拆单，把商品清单里使用该商品的枚数对应到清单
	 */
	private List<OrderHSBAdditionalItemsDomain> Prjlist;
	/**
	 * Takes no arguments and sets nothing; every field starts null until a setter is called.
	 */
	public OrderHSBRequest(){
	}

	/**
	 * Names the outside API as sendOcContract, the same name the payment and refund notify
	 * requests in this package set.
	 */
	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendOcContract");		
	}

	/**
	 * Builds a fresh map on each call by copying every readable property of this bean into it, so
	 * fields set after one call appear in the next; the returned map is never null.
	 */
	@Override
	public Map<String, Object> getTextParams() {		
		Map<String, Object> bodyParams = new HashMap<String,Object>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {		
			 // Any copy failure is logged at info level and swallowed. The caller gets the map as
			 // it stands, which may be empty or partly filled, and no exception reaches it.
			 logger.info(SYS_CODE+ ".e", e);
		}
		return bodyParams;
	}

	/**
	 * Ties the reply to OrderHSBResponse, matching the type argument given to SupperRequest.
	 */
	@Override
	public Class<OrderHSBResponse> getResponseClass() {
		Class<OrderHSBResponse> responseClass = OrderHSBResponse.class;		
		return responseClass;
	}

	/**
	 * Left empty, so no field is checked here. Rules such as the QR code being required for
	 * CODEPAY payment must be met when the fields are set.
	 */
	@Override
	public void check() throws ApiException {
	}


	/**
	 * The accessors below only read and write their fields; they add no defaulting, trimming or
	 * checks.
	 */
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

	/**
	 * Ittparty_Tms is a yyyyMMddHHmmss string such as 20180102122234. It is stored unparsed, so a
	 * wrong format is not caught here.
	 */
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

	public String getPymd_Cd() {
		return Pymd_Cd;
	}

	public void setPymd_Cd(String pymd_Cd) {
		Pymd_Cd = pymd_Cd;
	}

	/**
	 * The all-capital fields get getters such as getQRCODE. Their setters assign through this
	 * because the parameter has the same name as the field.
	 */
	public String getQRCODE() {
		return QRCODE;
	}

	public void setQRCODE(String QRCODE) {
		this.QRCODE = QRCODE;
	}

	public String getSVCID() {
		return SVCID;
	}

	public void setSVCID(String SVCID) {
		this.SVCID = SVCID;
	}

	public String getAPPID() {
		return APPID;
	}

	public void setAPPID(String APPID) {
		this.APPID = APPID;
	}

	public String getWALLETNAME() {
		return WALLETNAME;
	}

	public void setWALLETNAME(String WALLETNAME) {
		this.WALLETNAME = WALLETNAME;
	}

	public String getPy_Ordr_Tpcd() {
		return Py_Ordr_Tpcd;
	}

	public void setPy_Ordr_Tpcd(String py_Ordr_Tpcd) {
		Py_Ordr_Tpcd = py_Ordr_Tpcd;
	}

	public String getPy_Rslt_Ntc_Sn() {
		return Py_Rslt_Ntc_Sn;
	}

	public void setPy_Rslt_Ntc_Sn(String py_Rslt_Ntc_Sn) {
		Py_Rslt_Ntc_Sn = py_Rslt_Ntc_Sn;
	}

	public String getBnk_Cd() {
		return Bnk_Cd;
	}

	public void setBnk_Cd(String bnk_Cd) {
		Bnk_Cd = bnk_Cd;
	}

	public String getOpr_No() {
		return Opr_No;
	}

	public void setOpr_No(String opr_No) {
		Opr_No = opr_No;
	}

	public String getUsr_Id() {
		return Usr_Id;
	}

	public void setUsr_Id(String usr_Id) {
		Usr_Id = usr_Id;
	}

	public String getCcy() {
		return Ccy;
	}

	public void setCcy(String ccy) {
		Ccy = ccy;
	}

	public String getPgfc_Ret_Url_Adr() {
		return Pgfc_Ret_Url_Adr;
	}

	public void setPgfc_Ret_Url_Adr(String pgfc_Ret_Url_Adr) {
		Pgfc_Ret_Url_Adr = pgfc_Ret_Url_Adr;
	}

	/**
	 * Both amounts are BigDecimal in fen, so 12.50 yuan is set as 1250. Apnt_Cnsmp_Amt, by
	 * contrast, is held as a String.
	 */
	public BigDecimal getOrdr_Tamt() {
		return Ordr_Tamt;
	}

	public void setOrdr_Tamt(BigDecimal ordr_Tamt) {
		Ordr_Tamt = ordr_Tamt;
	}

	/**
	 * Txn_Tamt counts only the part paid in LOMO coin, and per its field comment is left null when
	 * the order uses none.
	 */
	public BigDecimal getTxn_Tamt() {
		return Txn_Tamt;
	}

	public void setTxn_Tamt(BigDecimal txn_Tamt) {
		Txn_Tamt = txn_Tamt;
	}

	public String getSub_Appid() {
		return Sub_Appid;
	}

	public void setSub_Appid(String sub_Appid) {
		Sub_Appid = sub_Appid;
	}

	public String getSub_Openid() {
		return Sub_Openid;
	}

	public void setSub_Openid(String sub_Openid) {
		Sub_Openid = sub_Openid;
	}

	public String getInstall_Num() {
		return Install_Num;
	}

	public void setInstall_Num(String install_Num) {
		Install_Num = install_Num;
	}

	public String getHdcg_Brs_Id() {
		return Hdcg_Brs_Id;
	}

	public void setHdcg_Brs_Id(String hdcg_Brs_Id) {
		Hdcg_Brs_Id = hdcg_Brs_Id;
	}

	public String getClrg_Dt() {
		return Clrg_Dt;
	}

	public void setClrg_Dt(String clrg_Dt) {
		Clrg_Dt = clrg_Dt;
	}

	public String getPay_Dsc() {
		return Pay_Dsc;
	}

	public void setPay_Dsc(String pay_Dsc) {
		Pay_Dsc = pay_Dsc;
	}

	public String getOrder_Time_Out() {
		return Order_Time_Out;
	}

	public void setOrder_Time_Out(String order_Time_Out) {
		Order_Time_Out = order_Time_Out;
	}

	public String getPlt_No() {
		return Plt_No;
	}

	public void setPlt_No(String plt_No) {
		Plt_No = plt_No;
	}

	/**
	 * Held as text rather than a number, so any arithmetic on the expected post-discount amount
	 * needs parsing by the caller.
	 */
	public String getApnt_Cnsmp_Amt() {
		return Apnt_Cnsmp_Amt;
	}

	public void setApnt_Cnsmp_Amt(String apnt_Cnsmp_Amt) {
		Apnt_Cnsmp_Amt = apnt_Cnsmp_Amt;
	}

	public String getCustomer_Idr() {
		return Customer_Idr;
	}

	public void setCustomer_Idr(String customer_Idr) {
		Customer_Idr = customer_Idr;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter what this
	 * request will send.
	 */
	public List<OrderHSBChildDomain> getOrderlist() {
		return Orderlist;
	}

	/**
	 * Keeps the caller's list by reference, so later edits to that list show up in this request.
	 */
	public void setOrderlist(List<OrderHSBChildDomain> orderlist) {
		Orderlist = orderlist;
	}

	public List<OrderHSBFashionableDomain> getParlist() {
		return Parlist;
	}

	public void setParlist(List<OrderHSBFashionableDomain> parlist) {
		Parlist = parlist;
	}

	public List<OrderHSBVouchersDomain> getCpnlist() {
		return Cpnlist;
	}

	public void setCpnlist(List<OrderHSBVouchersDomain> cpnlist) {
		Cpnlist = cpnlist;
	}

	public List<OrderHSBAdditionalItemsDomain> getPrjlist() {
		return Prjlist;
	}

	/**
	 * Per its field comment, Prjlist maps item counts from Parlist onto projects for order
	 * splitting; no code here checks that the two lists agree.
	 */
	public void setPrjlist(List<OrderHSBAdditionalItemsDomain> prjlist) {
		Prjlist = prjlist;
	}
}
