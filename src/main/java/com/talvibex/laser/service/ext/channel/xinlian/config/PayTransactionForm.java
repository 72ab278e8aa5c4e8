/*
 * Holds, as one mutable bean, the parameters that go into requests on this payment channel. It
 * covers the shared envelope (merchant number, business type, version, request number, certificate
 * and signature) and the fields for card payment, refund, agreement signing, merchant onboarding,
 * wallet, password, recharge, transfer and revenue split. Callers fill only the fields a given
 * request needs through the setters and read them back through the getters. Nothing is derived,
 * checked or copied between fields, and no call order is enforced. Every field starts null, except
 * timestamp at 0, signMethod at "02" and currencyType at "CNY". Split recipients and merchant
 * participants sit in two nested static classes, held in the sharers and participantList lists.
 */
package com.talvibex.laser.service.ext.channel.xinlian.config;

import java.util.List;

/** 通用请求参数 */
public class PayTransactionForm {
	/**
	 * This and the next four fields have no access modifier, unlike the rest, so code in the same
	 * package can read or write them directly without the accessors. Because timestamp is a
	 * primitive long it can never be null: an unset form carries 0. The unit (seconds or
	 * milliseconds) is whatever the caller stores; nothing here converts it.
	 */
	long timestamp;
	/**
	 * Nothing in this class generates or refreshes the value. A form reused for a second request
	 * keeps the previous value unless the caller sets a new one.
	 */
	String random;//random
	/**
	 * The source code is held as text, so callers pass "2" as a String, not the number 2. No check
	 * limits it to the listed codes.
	 */
	String reqSource;//请求来源 1接入方 2收银台 3统一账户
	/**
	 * The field initializer puts "02" on every new form, so callers get this value without calling
	 * setSignMethod. Calling setSignMethod(null) removes it, and the form then carries no sign
	 * method at all.
	 */
	String signMethod="02";//非透传参数，验签需要
	/**
	 * Has no default and stays null until set, so switching to the certificate number the comment
	 * asks for depends entirely on the caller.
	 */
	String keyId;//线上环境请填写RSA商用证书号
	
	/**
	 * Start of the shared envelope fields. Note that id further down carries the same description
	 * but is a separate field: setting one never fills the other.
	 */
	private String partnerId;// 商户号

	/**
	 * Separate from bizTp and businessTp below, which carry similar descriptions. Each is read and
	 * written on its own.
	 */
	private String bizType;// 业务类型

	private String versionNo;// 版本号

	/**
	 * The class does not generate request numbers. A caller reusing a form for a new request must
	 * set a fresh one itself.
	 */
	private String requestId;// 请求流水号

	/**
	 * Independent of certNo, certType and keyId. Nothing here links a certificate number to the
	 * key number.
	 */
	private String certId;// 证书号

	/**
	 * This class computes no signature. It only stores the string the caller supplies, so the
	 * value is whatever was set last, even if other fields changed afterwards.
	 */
	private String signature;// 签名

	private String charSet;// 字符集

	/* 支付交易请求 */
	private String trxAmt;// 交易金额(分) 100表示1元

	private String accountDd;// 银行卡账号 请以金融机构提供为准

	private String accountNm;// 银行卡账户名称 张三

	/**
	 * A document type code for the payer. It is separate from certType below, which has its own
	 * description and default note.
	 */
	private String idTp;// 证件类型

	private String idNo;// 证件号码

	private String mobNo;// 手机号码

	private String sourceIp;// 来源IP

	private String sourceMac;// 来源MAC

	/**
	 * Six characters: a four-digit year followed by a two-digit month with a leading zero. Nothing
	 * here checks the card kind, so whether the field is required is left to the caller.
	 */
	private String expDt;// 有效期 信用卡必填,借记卡非必填,格式:YYYYMM

	private String cvnNo;// 安全码 信用卡必填,借记卡非必填

	/**
	 * Kept as free text. Values other than the listed SCAN and PAY are stored without complaint.
	 */
	private String trxType;// 交易类型 SCAN 扫码 PAY 快捷支付
	
	private String bizTp;//业务类型 AUTO_PAY 自动跳转无需用户操作  USER_PAY 需用户操作

	/**
	 * Unrelated to signMethod above, which has a default. This field has none and stays null until
	 * set.
	 */
	private String signType;// 签名方法 0 表示 PKI 签名方式

	/**
	 * Not linked to ordrDesc further down. The two spellings are distinct fields, and filling one
	 * leaves the other null.
	 */
	private String orderDesc;//订单描述 

	/**
	 * Fourteen characters: a four-digit year, then month, day, hour, minute and second, two digits
	 * each. No formatter is applied here, so the caller must build the string.
	 */
	private String requestTm;// 请求时间 格式:YYYYMMDDHHMMSS

	private String authMsg;// 授权验证信息 验签

	private String smsKey;// 短信校验随机字符串
	
	/**
	 * Two-character code kept as text, so "01" must keep its leading zero. Passing "1" would store
	 * a different value.
	 */
	private String trxTrmTp;// 交易终端类型   01 表示 商户的服务器发起   02 表示 用户的客户端（APP/网站）
	
	private String pyerAcctId;//付款方账户号
	
	/**
	 * Card kind as "1" or "2", separate from deviceType and from the credit-card rules noted on
	 * expDt and cvnNo. Nothing here ties them together.
	 */
	private String cardType;//卡类型 1-借记卡 2-贷记卡
	
	/**
	 * Points back at an earlier request, for queries or refunds against it. Pairs with oriType,
	 * and both are stored exactly as given.
	 */
	private String oriRequestId;//原请求流水号
	
	private String oriType;//原交易类型  00-快捷消费 03-自动跳转消费
	
	private String orderId;//订单号  
	
	/**
	 * Held as a String like trxAmt, but this field's comment gives no unit. Callers must use
	 * whatever unit the target request defines.
	 */
	private String refundAmount;//退款金额
	
	private String merchantCert;//商户协议号
	
	/**
	 * The reconciliation date is stored as plain text. Its format is not stated on this field,
	 * unlike cancelDt and ordDt.
	 */
	private String checkDt;//对账日期
	
	private String sgnAcctIssrId;// 开户机构 例:104586000264
	
	private String sgnAcctId;// 开户行账号
	
	private String sgnAcctNm;// 开户行名称 例:测试
	
	/**
	 * Transaction category text. This and the fields through contractStatus describe an
	 * agreement-based debit and are all independent strings.
	 */
	private String trxCtgy;// 交易种类  DUTY 代表扣款
	
	private String informUrl;// 通知URL
	
	private String signNo;// 签约协议号
	
	private String transactionManner;// 交易方式   QUOTA 授权-扣款
	
	private String pyerAcctIssrId;// 开户行代码
	
	/**
	 * A second order description, separate from orderDesc above. Whichever field a request reads
	 * must be the one that is set.
	 */
	private String ordrDesc;// 订单描述
	
	private String contractStatus;// 签约状态   MODIFY 修改
	
	/**
	 * Eight characters: four-digit year, two-digit month and two-digit day. ordDt and orderDt
	 * below use the same layout.
	 */
	private String cancelDt;// 解约日期 格式：yyyymmdd
	
	/**
	 * Not the same field as orderDt further down. Both describe order or transaction dates and are
	 * filled independently.
	 */
	private String ordDt;// 订单日期 格式：yyyymmdd
	
	private String payeeBankNo;//收款方银行代码
	
	private String payeeAcctNo;//收款方银行账号
	
	/**
	 * The account type code is kept as text, and no check limits it to the two listed values.
	 */
	private String payeeAccType;//收款方户类型 private to_private 对私账户 private to public 对公账户
	
	private String payeeAcctName;//收款方银行户名

	private String payerAcctNo;//付款方银行卡号
	
	private String payerAcctName;//付款方户名
	
	/**
	 * A third amount field besides trxAmt and refundAmount, with no unit stated. Each request type
	 * uses only its own amount field.
	 */
	private String amt;//金额
	
	private String remark;//附言
	
	/**
	 * The 20-character limit is not enforced by the setter. Longer text is stored unchanged.
	 */
	private String summary;//摘要 字数最大20位
	
	private String oriOrderId;//同membercode并且是原交易成功的外部订单号
	
	private String signObjId;//签约客户Id
	
	/**
	 * Separate from custName, accountNm and name, which hold similar holder or customer names for
	 * different requests.
	 */
	private String customerName;//卡户名 
	
	private String custName;//客户姓名
	
	/**
	 * This field has no initializer, so it is null until a caller sets it.
	 */
	private String certType;//证件类型 默认01
	
	private String certNo;//身份证号
	
	private String cardNo;//卡号
	
	private String cardTel;//手机号
	
	private String outOrderNo;//外部订单号
	
	/**
	 * Nothing in this class copies outOrderNo into batchNo. If the two must match, the caller has
	 * to set both to the same value.
	 */
	private String batchNo;//该笔交易在商户进件管理平台的批次号，长度 16，默认与商户提供的外部订单号一致
	
	/**
	 * Initialized to "CNY" on every new form. setCurrencyType replaces it, and a null argument
	 * clears it.
	 */
	private String currencyType ="CNY"; //币种 CNY:人民币
	
	/**
	 * Not checked against sharers. A form can hold needShare "N" with a non-empty sharers list, or
	 * "Y" with none.
	 */
	private String needShare ;//该笔交易是否需要分账 Y-是  N-否
	
	/**
	 * Holds the outer order number of the payment being partly refunded. It is distinct from
	 * oriOrderId and oriRequestId, which identify earlier transactions in other requests.
	 */
	private String oldPayOutOrderNo ;//对于部分退款，此字段必填
	
	private String notifyURL ;//消息通知地址
	
	/**
	 * A number followed by a unit letter: m for minutes, h for hours, d for days. For example,
	 * "90m" is ninety minutes and "1d" is one day. Leaving it null keeps the default noted on the
	 * field, since nothing here fills it in.
	 */
	private String timeoutExpress ;//支付订单的超时时间，默认为2h。時間單位：m-分鐘、h-小時、d-天。
	
	private String openId ;//支付宝/微信用户ID
	
	private String customerIp ;//银行客户IP
	
	private String equipmentNo ;//设备编号
	
	/**
	 * Payment authorization code, separate from smsCode and token. All three are stored as plain
	 * strings exactly as given.
	 */
	private String authCode ;//支付授权码
	
	private String smsCode ;//短信校验码
	
	private String areaInfo ;//区域信息
	
	private String terminalId ;//用户终端号
	
	private String terminalIp ;//用户客户端ip
	
	private String userId ;//用户编号
	
	private String operationId ;//商户操作员编号
	
	private String terminalType ;//终端设备类型
	
	private String serialNum ;//商家自定义字段
	
	private String merchantRemark ;//订单附言，同微信的attach
	
	private String terminalAddress ;//经营地址
	
	private String userMark ;//支付用户唯一标识的Key(支付宝/微信为用户ID)
	
	/**
	 * Eight characters, year then month then day. Separate from ordDt above.
	 */
	private String orderDt ;//交易日期。 时间格式：yyyymmdd
	
	private String payeeAccName ;//户地址
	
	private String subAppId ;//子商户appId
	
	private String subOpenId ;//子商户用户ID
	
	private String callbackUrl ;//小程序支付宝提供跳转地址
	
	/**
	 * Carries the same description as partnerId but is its own field. Merchant requests that read
	 * id need it set directly.
	 */
	private String id ;//商户号
	
	private String shortName ;//商户名称
	
	private String chlType ;//渠道类型
	
	private String chlSubType ;//渠道子类型
	
	/**
	 * The array is stored and returned by reference, so editing its elements after setChlProduct
	 * also changes what the form holds.
	 */
	private String[] chlProduct ;//渠道产品列表
	
	private String channelId ;//渠道id
	
	private String channelName ;//渠道名称
	
	private String applyModal ;
	
	private String moNo ;//商户订单号
	
	private String secondaryKind ;//二级商户类型
	
	private String tertiaryKind ;//三级商户类型
	
	private String businessTp ;//业务类型
	
	private String billType ;//票据类型
	
	private String busPlatCstId ;//客户在合作方的客户号
	
	private String name ;//姓名（对私）
	
	private String professionType ;//职业类型（对私）
	
	private String address ;//地址
	
	/**
	 * Eight characters in yyyyMMdd layout. It is read together with idExpDate, which closes the
	 * same validity range.
	 */
	private String idEffectDate ;//证件有效期（大陆身份证则传19000000）身份证必须， 格式：yyyyMMdd
	
	private String idExpDate ;//证件到期日（大陆身份证则传29991231）身份证必须，格式：yyyyMMdd，如证件终身有效，请传值“29991231”
	
	private String idPhotoFront ;//证件人像面
	
	private String idPhotoBack ;//证件国徽面， 如证件类型为“1”必填，身份证照片
	
	private String merAddress ;//经营地址（注：非注册地址，格式：省+地/市+区/县+第三级行政区划+详细地址）
	
	/**
	 * Corporate kind code. It and the cor-prefixed fields below apply only to business merchants
	 * and are not checked against each other.
	 */
	private String corKind ;//对公类型（对公必填，1个人：只有营业执照时为个人2单位： 有营业执照和身份en证时为单位）
	
	private String corIdEffectDate ;// 证件有效期（证件类型为身份证时 ，大陆身份证则传19000000，经营者身份证）,格式：yyyyMMdd
	
	private String corIdExaDate ;//证件到期日（证件类型为身份证时， 大陆身份证则传29991231，经营者身份证）,格式：yyyyMMdd
	
	private String corIdNo ;//证件号（证件类型为身份证时，经营者身份证）
	
	private String corLicensePic ;//营业执照
	
	private String corName ;//营业执照名称
	
	/**
	 * This and the next two settlement fields are marked as required for business merchants, but
	 * nothing here enforces that.
	 */
	private String settleAccBranchBankNo ;//结算账户开户行联行号（对公必填）
	
	private String settleAccNo ;//公账号户（对公必填 ）
	
	private String settleAccType ;//公账户类型（对公必填，00：基本户01：一般户)
	
	private String merAbbr ;//商户简称商户入账时的名称
	
	private String adminMobile ;//管理员手机号用作注册获取短信验证码
	
	/**
	 * The file name and content travel as two separate strings. Nothing checks that they match or
	 * what encoding the content uses.
	 */
	private String fileName ;//文件名称
	
	private String fileContent ;//文件内容
	
	private String cstNo ;//客户在中心的客户号（用户注册 时 商户无需传入）
	
	/**
	 * Expected already encrypted. The setter stores the string as given and encrypts nothing.
	 */
	private String payPassword ;//支付密码（密文）
	
	/**
	 * Pairs with payPassword when setting a password, while base64EncryptedRc is used when
	 * verifying one. Both are stored as already-encoded text.
	 */
	private String base64ServerRandom ;//支付密码加密随机数（设置支付密码必填）
	
	private String base64EncryptedRc ;//验密时接口传入加密后的随机客户端数据（设置支付密码时无需传入）
	
	private String rechargeType ;//充值类型
	
	/**
	 * Needed when rechargeType is "B", together with bindNo, but the setter does not look at
	 * rechargeType.
	 */
	private String bindingId ;//绑卡id（充值类型为B时必填）
	
	private String bindNo ;//绑卡号（充值类型为B时必填）
	
	private String token ;//认证信息
	
	private String walletCstNo ;//钱包的客户号
	
	/**
	 * Holds the receiving partner merchant number. The transferOut and transferIn fields below
	 * describe the two sides of a transfer and are all stored independently.
	 */
	private String recPartnerId ;//收款方合作商户号
	
	private String transferOutType ;//转账方类型
	
	private String transferOutNo ;//转账方客户号 编号
	
	private String transferOutName ;//转账 方客户名称
	
	private String transferInType ;//收款方类型
	
	private String transferInNo ;//收款方客户号 编号
	
	private String transferInName ;//收款方客户名称
	
	private String transferInCstMerNo ;//收款方客户号 合作商户编号
	
	private String transferInCstMerName ;//收款方客户名称 交易发起客户名称
	
	private String oldPayPassword ;//原支持密码(密文)
	
	private String sgnAccBranchNo ;//收款人开户行行号
	
	private String sgnAccBankId ;//收款人开户行行别
	
	private String sgnAcctType ;//收款人账户类型
	
	private String rpCstUserMark ;//房产系统客户唯一标识
	
	/**
	 * The device type is one of the listed two-letter codes, but it is stored as free text without
	 * any range check.
	 */
	private String deviceType ;//使用卡的设备类型，取值范围为：CD（借贷记卡）、HN（手机号码）、UN（银联二代码）
	
	/**
	 * Stored and returned as the same array reference, like chlProduct.
	 */
	private String[] disablePayChannels ;//支持更多支付方式参数
	
	/**
	 * Null until setSharers is called. Each entry is a Sharers object giving one recipient and its
	 * share.
	 */
	private List<Sharers> sharers ;//分账收款列表
	
	/**
	 * Null until setParticipantList is called. Each entry is a participantInfo holding one
	 * participant's identity and contact data.
	 */
	private List<participantInfo> participantList;//商户参与人信息列表
	
	/**
	 * Each accessor from here on reads or writes its field directly, with no conversion, trimming,
	 * copying or checks. A field that was never set reads back as null, or 0 for timestamp.
	 */
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getRandom() {
		return random;
	}

	public void setRandom(String random) {
		this.random = random;
	}

	public String getReqSource() {
		return reqSource;
	}

	public void setReqSource(String reqSource) {
		this.reqSource = reqSource;
	}

	public String getSignMethod() {
		return signMethod;
	}

	public void setSignMethod(String signMethod) {
		this.signMethod = signMethod;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getCertId() {
		return certId;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getTrxAmt() {
		return trxAmt;
	}

	public void setTrxAmt(String trxAmt) {
		this.trxAmt = trxAmt;
	}

	public String getAccountDd() {
		return accountDd;
	}

	public void setAccountDd(String accountDd) {
		this.accountDd = accountDd;
	}

	public String getAccountNm() {
		return accountNm;
	}

	public void setAccountNm(String accountNm) {
		this.accountNm = accountNm;
	}

	public String getIdTp() {
		return idTp;
	}

	public void setIdTp(String idTp) {
		this.idTp = idTp;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getMobNo() {
		return mobNo;
	}

	public void setMobNo(String mobNo) {
		this.mobNo = mobNo;
	}

	public String getSourceIp() {
		return sourceIp;
	}

	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}

	public String getSourceMac() {
		return sourceMac;
	}

	public void setSourceMac(String sourceMac) {
		this.sourceMac = sourceMac;
	}

	public String getExpDt() {
		return expDt;
	}

	public void setExpDt(String expDt) {
		this.expDt = expDt;
	}

	public String getCvnNo() {
		return cvnNo;
	}

	public void setCvnNo(String cvnNo) {
		this.cvnNo = cvnNo;
	}

	public String getTrxType() {
		return trxType;
	}

	public void setTrxType(String trxType) {
		this.trxType = trxType;
	}

	public String getBizTp() {
		return bizTp;
	}

	public void setBizTp(String bizTp) {
		this.bizTp = bizTp;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	public void setOrderDesc(String orderDesc) {
		this.orderDesc = orderDesc;
	}

	public String getRequestTm() {
		return requestTm;
	}

	public void setRequestTm(String requestTm) {
		this.requestTm = requestTm;
	}

	public String getAuthMsg() {
		return authMsg;
	}

	public void setAuthMsg(String authMsg) {
		this.authMsg = authMsg;
	}

	public String getSmsKey() {
		return smsKey;
	}

	public void setSmsKey(String smsKey) {
		this.smsKey = smsKey;
	}

	public String getTrxTrmTp() {
		return trxTrmTp;
	}

	public void setTrxTrmTp(String trxTrmTp) {
		this.trxTrmTp = trxTrmTp;
	}

	public String getPyerAcctId() {
		return pyerAcctId;
	}

	public void setPyerAcctId(String pyerAcctId) {
		this.pyerAcctId = pyerAcctId;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getOriRequestId() {
		return oriRequestId;
	}

	public void setOriRequestId(String oriRequestId) {
		this.oriRequestId = oriRequestId;
	}

	public String getOriType() {
		return oriType;
	}

	public void setOriType(String oriType) {
		this.oriType = oriType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getMerchantCert() {
		return merchantCert;
	}

	public void setMerchantCert(String merchantCert) {
		this.merchantCert = merchantCert;
	}

	public String getCheckDt() {
		return checkDt;
	}

	public void setCheckDt(String checkDt) {
		this.checkDt = checkDt;
	}

	public String getSgnAcctIssrId() {
		return sgnAcctIssrId;
	}

	public void setSgnAcctIssrId(String sgnAcctIssrId) {
		this.sgnAcctIssrId = sgnAcctIssrId;
	}

	public String getSgnAcctId() {
		return sgnAcctId;
	}

	public void setSgnAcctId(String sgnAcctId) {
		this.sgnAcctId = sgnAcctId;
	}

	public String getSgnAcctNm() {
		return sgnAcctNm;
	}

	public void setSgnAcctNm(String sgnAcctNm) {
		this.sgnAcctNm = sgnAcctNm;
	}

	public String getTrxCtgy() {
		return trxCtgy;
	}

	public void setTrxCtgy(String trxCtgy) {
		this.trxCtgy = trxCtgy;
	}

	public String getInformUrl() {
		return informUrl;
	}

	public void setInformUrl(String informUrl) {
		this.informUrl = informUrl;
	}

	public String getSignNo() {
		return signNo;
	}

	public void setSignNo(String signNo) {
		this.signNo = signNo;
	}

	public String getTransactionManner() {
		return transactionManner;
	}

	public void setTransactionManner(String transactionManner) {
		this.transactionManner = transactionManner;
	}

	public String getPyerAcctIssrId() {
		return pyerAcctIssrId;
	}

	public void setPyerAcctIssrId(String pyerAcctIssrId) {
		this.pyerAcctIssrId = pyerAcctIssrId;
	}

	public String getOrdrDesc() {
		return ordrDesc;
	}

	public void setOrdrDesc(String ordrDesc) {
		this.ordrDesc = ordrDesc;
	}

	public String getContractStatus() {
		return contractStatus;
	}

	public void setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
	}

	public String getCancelDt() {
		return cancelDt;
	}

	public void setCancelDt(String cancelDt) {
		this.cancelDt = cancelDt;
	}

	public String getOrdDt() {
		return ordDt;
	}

	public void setOrdDt(String ordDt) {
		this.ordDt = ordDt;
	}

	public String getPayeeBankNo() {
		return payeeBankNo;
	}

	public void setPayeeBankNo(String payeeBankNo) {
		this.payeeBankNo = payeeBankNo;
	}

	public String getPayeeAcctNo() {
		return payeeAcctNo;
	}

	public void setPayeeAcctNo(String payeeAcctNo) {
		this.payeeAcctNo = payeeAcctNo;
	}

	public String getPayeeAccType() {
		return payeeAccType;
	}

	public void setPayeeAccType(String payeeAccType) {
		this.payeeAccType = payeeAccType;
	}

	public String getPayeeAcctName() {
		return payeeAcctName;
	}

	public void setPayeeAcctName(String payeeAcctName) {
		this.payeeAcctName = payeeAcctName;
	}

	public String getPayerAcctNo() {
		return payerAcctNo;
	}

	public void setPayerAcctNo(String payerAcctNo) {
		this.payerAcctNo = payerAcctNo;
	}

	public String getPayerAcctName() {
		return payerAcctName;
	}

	public void setPayerAcctName(String payerAcctName) {
		this.payerAcctName = payerAcctName;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getOriOrderId() {
		return oriOrderId;
	}

	public void setOriOrderId(String oriOrderId) {
		this.oriOrderId = oriOrderId;
	}

	public String getSignObjId() {
		return signObjId;
	}

	public void setSignObjId(String signObjId) {
		this.signObjId = signObjId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardTel() {
		return cardTel;
	}

	public void setCardTel(String cardTel) {
		this.cardTel = cardTel;
	}

	public String getOutOrderNo() {
		return outOrderNo;
	}

	public void setOutOrderNo(String outOrderNo) {
		this.outOrderNo = outOrderNo;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public String getNeedShare() {
		return needShare;
	}

	public void setNeedShare(String needShare) {
		this.needShare = needShare;
	}

	public String getOldPayOutOrderNo() {
		return oldPayOutOrderNo;
	}

	public void setOldPayOutOrderNo(String oldPayOutOrderNo) {
		this.oldPayOutOrderNo = oldPayOutOrderNo;
	}

	public String getNotifyURL() {
		return notifyURL;
	}

	public void setNotifyURL(String notifyURL) {
		this.notifyURL = notifyURL;
	}

	public String getTimeoutExpress() {
		return timeoutExpress;
	}

	public void setTimeoutExpress(String timeoutExpress) {
		this.timeoutExpress = timeoutExpress;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getCustomerIp() {
		return customerIp;
	}

	public void setCustomerIp(String customerIp) {
		this.customerIp = customerIp;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	public String getAreaInfo() {
		return areaInfo;
	}

	public void setAreaInfo(String areaInfo) {
		this.areaInfo = areaInfo;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public String getTerminalIp() {
		return terminalIp;
	}

	public void setTerminalIp(String terminalIp) {
		this.terminalIp = terminalIp;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOperationId() {
		return operationId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getMerchantRemark() {
		return merchantRemark;
	}

	public void setMerchantRemark(String merchantRemark) {
		this.merchantRemark = merchantRemark;
	}

	public String getTerminalAddress() {
		return terminalAddress;
	}

	public void setTerminalAddress(String terminalAddress) {
		this.terminalAddress = terminalAddress;
	}

	public String getUserMark() {
		return userMark;
	}

	public void setUserMark(String userMark) {
		this.userMark = userMark;
	}

	public String getOrderDt() {
		return orderDt;
	}

	public void setOrderDt(String orderDt) {
		this.orderDt = orderDt;
	}

	public String getPayeeAccName() {
		return payeeAccName;
	}

	public void setPayeeAccName(String payeeAccName) {
		this.payeeAccName = payeeAccName;
	}

	public String getSubAppId() {
		return subAppId;
	}

	public void setSubAppId(String subAppId) {
		this.subAppId = subAppId;
	}

	public String getSubOpenId() {
		return subOpenId;
	}

	public void setSubOpenId(String subOpenId) {
		this.subOpenId = subOpenId;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getChlType() {
		return chlType;
	}

	public void setChlType(String chlType) {
		this.chlType = chlType;
	}

	public String getChlSubType() {
		return chlSubType;
	}

	public void setChlSubType(String chlSubType) {
		this.chlSubType = chlSubType;
	}

	/**
	 * Returns the stored array itself, so the caller and the form share it.
	 */
	public String[] getChlProduct() {
		return chlProduct;
	}

	/**
	 * Keeps the caller's array rather than a copy, so later edits to that array also show up in
	 * the form.
	 */
	public void setChlProduct(String[] chlProduct) {
		this.chlProduct = chlProduct;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getApplyModal() {
		return applyModal;
	}

	public void setApplyModal(String applyModal) {
		this.applyModal = applyModal;
	}

	public String getMoNo() {
		return moNo;
	}

	public void setMoNo(String moNo) {
		this.moNo = moNo;
	}

	public String getSecondaryKind() {
		return secondaryKind;
	}

	public void setSecondaryKind(String secondaryKind) {
		this.secondaryKind = secondaryKind;
	}

	public String getTertiaryKind() {
		return tertiaryKind;
	}

	public void setTertiaryKind(String tertiaryKind) {
		this.tertiaryKind = tertiaryKind;
	}

	public String getBusinessTp() {
		return businessTp;
	}

	public void setBusinessTp(String businessTp) {
		this.businessTp = businessTp;
	}

	public String getBillType() {
		return billType;
	}

	public void setBillType(String billType) {
		this.billType = billType;
	}

	public String getBusPlatCstId() {
		return busPlatCstId;
	}

	public void setBusPlatCstId(String busPlatCstId) {
		this.busPlatCstId = busPlatCstId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProfessionType() {
		return professionType;
	}

	public void setProfessionType(String professionType) {
		this.professionType = professionType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdEffectDate() {
		return idEffectDate;
	}

	public void setIdEffectDate(String idEffectDate) {
		this.idEffectDate = idEffectDate;
	}

	public String getIdExpDate() {
		return idExpDate;
	}

	public void setIdExpDate(String idExpDate) {
		this.idExpDate = idExpDate;
	}

	public String getIdPhotoFront() {
		return idPhotoFront;
	}

	public void setIdPhotoFront(String idPhotoFront) {
		this.idPhotoFront = idPhotoFront;
	}

	public String getIdPhotoBack() {
		return idPhotoBack;
	}

	public void setIdPhotoBack(String idPhotoBack) {
		this.idPhotoBack = idPhotoBack;
	}

	public String getMerAddress() {
		return merAddress;
	}

	public void setMerAddress(String merAddress) {
		this.merAddress = merAddress;
	}

	public String getCorKind() {
		return corKind;
	}

	public void setCorKind(String corKind) {
		this.corKind = corKind;
	}

	public String getCorIdEffectDate() {
		return corIdEffectDate;
	}

	public void setCorIdEffectDate(String corIdEffectDate) {
		this.corIdEffectDate = corIdEffectDate;
	}

	public String getCorIdExaDate() {
		return corIdExaDate;
	}

	public void setCorIdExaDate(String corIdExaDate) {
		this.corIdExaDate = corIdExaDate;
	}

	public String getCorIdNo() {
		return corIdNo;
	}

	public void setCorIdNo(String corIdNo) {
		this.corIdNo = corIdNo;
	}

	public String getCorLicensePic() {
		return corLicensePic;
	}

	public void setCorLicensePic(String corLicensePic) {
		this.corLicensePic = corLicensePic;
	}

	public String getCorName() {
		return corName;
	}

	public void setCorName(String corName) {
		this.corName = corName;
	}

	public String getSettleAccBranchBankNo() {
		return settleAccBranchBankNo;
	}

	public void setSettleAccBranchBankNo(String settleAccBranchBankNo) {
		this.settleAccBranchBankNo = settleAccBranchBankNo;
	}

	public String getSettleAccNo() {
		return settleAccNo;
	}

	public void setSettleAccNo(String settleAccNo) {
		this.settleAccNo = settleAccNo;
	}

	public String getSettleAccType() {
		return settleAccType;
	}

	public void setSettleAccType(String settleAccType) {
		this.settleAccType = settleAccType;
	}

	public String getMerAbbr() {
		return merAbbr;
	}

	public void setMerAbbr(String merAbbr) {
		this.merAbbr = merAbbr;
	}

	public String getAdminMobile() {
		return adminMobile;
	}

	public void setAdminMobile(String adminMobile) {
		this.adminMobile = adminMobile;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	public String getCstNo() {
		return cstNo;
	}

	public void setCstNo(String cstNo) {
		this.cstNo = cstNo;
	}

	public String getPayPassword() {
		return payPassword;
	}

	public void setPayPassword(String payPassword) {
		this.payPassword = payPassword;
	}

	public String getBase64ServerRandom() {
		return base64ServerRandom;
	}

	public void setBase64ServerRandom(String base64ServerRandom) {
		this.base64ServerRandom = base64ServerRandom;
	}

	public String getBase64EncryptedRc() {
		return base64EncryptedRc;
	}

	public void setBase64EncryptedRc(String base64EncryptedRc) {
		this.base64EncryptedRc = base64EncryptedRc;
	}

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getBindingId() {
		return bindingId;
	}

	public void setBindingId(String bindingId) {
		this.bindingId = bindingId;
	}

	public String getBindNo() {
		return bindNo;
	}

	public void setBindNo(String bindNo) {
		this.bindNo = bindNo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getWalletCstNo() {
		return walletCstNo;
	}

	public void setWalletCstNo(String walletCstNo) {
		this.walletCstNo = walletCstNo;
	}

	public String getRecPartnerId() {
		return recPartnerId;
	}

	public void setRecPartnerId(String recPartnerId) {
		this.recPartnerId = recPartnerId;
	}

	public String getTransferOutType() {
		return transferOutType;
	}

	public void setTransferOutType(String transferOutType) {
		this.transferOutType = transferOutType;
	}

	public String getTransferOutNo() {
		return transferOutNo;
	}

	public void setTransferOutNo(String transferOutNo) {
		this.transferOutNo = transferOutNo;
	}

	public String getTransferOutName() {
		return transferOutName;
	}

	public void setTransferOutName(String transferOutName) {
		this.transferOutName = transferOutName;
	}

	public String getTransferInType() {
		return transferInType;
	}

	public void setTransferInType(String transferInType) {
		this.transferInType = transferInType;
	}

	public String getTransferInNo() {
		return transferInNo;
	}

	public void setTransferInNo(String transferInNo) {
		this.transferInNo = transferInNo;
	}

	public String getTransferInName() {
		return transferInName;
	}

	public void setTransferInName(String transferInName) {
		this.transferInName = transferInName;
	}

	public String getTransferInCstMerNo() {
		return transferInCstMerNo;
	}

	public void setTransferInCstMerNo(String transferInCstMerNo) {
		this.transferInCstMerNo = transferInCstMerNo;
	}

	public String getTransferInCstMerName() {
		return transferInCstMerName;
	}

	public void setTransferInCstMerName(String transferInCstMerName) {
		this.transferInCstMerName = transferInCstMerName;
	}

	public String getOldPayPassword() {
		return oldPayPassword;
	}

	public void setOldPayPassword(String oldPayPassword) {
		this.oldPayPassword = oldPayPassword;
	}

	public String getSgnAccBranchNo() {
		return sgnAccBranchNo;
	}

	public void setSgnAccBranchNo(String sgnAccBranchNo) {
		this.sgnAccBranchNo = sgnAccBranchNo;
	}

	public String getSgnAccBankId() {
		return sgnAccBankId;
	}

	public void setSgnAccBankId(String sgnAccBankId) {
		this.sgnAccBankId = sgnAccBankId;
	}

	public String getSgnAcctType() {
		return sgnAcctType;
	}

	public void setSgnAcctType(String sgnAcctType) {
		this.sgnAcctType = sgnAcctType;
	}

	public String getRpCstUserMark() {
		return rpCstUserMark;
	}

	public void setRpCstUserMark(String rpCstUserMark) {
		this.rpCstUserMark = rpCstUserMark;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Returns the same array instance the setter received.
	 */
	public String[] getDisablePayChannels() {
		return disablePayChannels;
	}

	public void setDisablePayChannels(String[] disablePayChannels) {
		this.disablePayChannels = disablePayChannels;
	}

	/**
	 * Returns the stored list itself, or null if none was set, so adding to it changes the form's
	 * recipients.
	 */
	public List<Sharers> getSharers() {
		return sharers;
	}

	/**
	 * Keeps the caller's list object. A later add or remove on that list changes what the form
	 * holds.
	 */
	public void setSharers(List<Sharers> sharers) {
		this.sharers = sharers;
	}
	/** 分账对象 */
	public static class Sharers{
		/**
		 * Kept as a String, and this field gives no unit, unlike trxAmt. Nothing here checks that
		 * the shares add up to the payment amount.
		 */
		private String shareAmt;//分账享有的金额	
		/**
		 * The recipient's customer number, stored exactly as given.
		 */
		private String sharerCstNo;//分账接收方客户号
		public String getShareAmt() {
			return shareAmt;
		}
		public void setShareAmt(String shareAmt) {
			this.shareAmt = shareAmt;
		}
		public String getSharerCstNo() {
			return sharerCstNo;
		}
		public void setSharerCstNo(String sharerCstNo) {
			this.sharerCstNo = sharerCstNo;
		}
	}

	/**
	 * Returns the stored list, or null when no participants were set.
	 */
	public List<participantInfo> getParticipantList() {
		return participantList;
	}

	/**
	 * Keeps the given list by reference, without copying it.
	 */
	public void setParticipantList(List<participantInfo> participantList) {
		this.participantList = participantList;
	}
	/** 商户参与人信息 */
	public static class participantInfo{
		/**
		 * Independent of the outer form's address field, even though the name is the same.
		 */
		private String address;
		private String email;
		/**
		 * The start of the certificate validity. certExaDate below holds its end.
		 */
		private String certEffectDate;
		private String certExaDate;
		private String certNo;
		/**
		 * Holds the back-side and front-side certificate images, with facePic below, as strings.
		 * No encoding is checked.
		 */
		private String backPic;
		private String facePic;
		private String certType;
		private String mainType;
		private String mobileNo;
		private String participantName;
		private String participantKind;
		private String legalPhoto;
		
		/**
		 * The accessors in this class keep the field name's lowercase first letter after get and
		 * set, for example getaddress rather than getAddress. Calling code must use these exact
		 * spellings.
		 */
		public String getaddress() {
			return address;
		}
		public void setaddress(String address) {
			this.address = address;
		}
		public String getemail() {
			return email;
		}
		public void setemail(String email) {
			this.email = email;
		}
		public String getcertEffectDate() {
			return certEffectDate;
		}
		public void setcertEffectDate(String certEffectDate) {
			this.certEffectDate = certEffectDate;
		}
		public String getcertExaDate() {
			return certExaDate;
		}
		public void setcertExaDate(String certExaDate) {
			this.certExaDate = certExaDate;
		}
		public String getcertNo() {
			return certNo;
		}
		public void setcertNo(String certNo) {
			this.certNo = certNo;
		}
		public String getbackPic() {
			return backPic;
		}
		public void setbackPic(String backPic) {
			this.backPic = backPic;
		}
		public String getfacePic() {
			return facePic;
		}
		public void setfacePic(String facePic) {
			this.facePic = facePic;
		}
		public String getcertType() {
			return certType;
		}
		public void setcertType(String certType) {
			this.certType = certType;
		}
		public String getmainType() {
			return mainType;
		}
		public void setmainType(String mainType) {
			this.mainType = mainType;
		}
		public String getmobileNo() {
			return mobileNo;
		}
		public void setmobileNo(String mobileNo) {
			this.mobileNo = mobileNo;
		}
		public String getparticipantName() {
			return participantName;
		}
		public void setparticipantName(String participantName) {
			this.participantName = participantName;
		}
		public String getparticipantKind() {
			return participantKind;
		}
		public void setparticipantKind(String participantKind) {
			this.participantKind = participantKind;
		}
		public String getlegalPhoto() {
			return legalPhoto;
		}
		public void setlegalPhoto(String legalPhoto) {
			this.legalPhoto = legalPhoto;
		}
	}
	/**
	 * Prints a fixed marker line and returns. It neither builds nor reads a form.
	 */
	public static void main(String[] args) {
		System.out.println("===");
	}
}
