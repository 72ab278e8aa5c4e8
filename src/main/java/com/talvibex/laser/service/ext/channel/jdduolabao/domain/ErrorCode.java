/*
 * Maps the string error codes returned by the duolabao channel's remote API to Chinese messages,
 * grouped by the operation that raises them: merchant onboarding, payment links, balance queries,
 * withdrawals, refunds, order cancel or close, and image upload. Each constant pairs a code with a
 * message. getMsgByErrorCode scans every constant for a code. The setters rewrite either value on
 * a shared constant at run time, and later lookups then see the new value.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.domain;

public enum ErrorCode {
	// 添加商户错误码

	/** 手机号已存在 */
	mobileExsit("mobileExsit", "手机号已存在"),

	/** 账户类型受限 */
	SUB_ACCOUNT_NOT_ALLOWED("SUB_ACCOUNT_NOT_ALLOWED", "账户类型受限"),

	// 生成支付链接错误码
	/** 参数不正确，请确认参数 */
	paramsError("paramsError", "参数不正确，请确认参数"),
	/** 当天对账文件未生成 */
	FILE_NOT_CREATE("FILE_NOT_CREATE", "当天对账文件未生成"),
	/** 金额无效，请确认金额 */
	amountInvalid("amountInvalid", "金额无效，请确认金额"),
	/** 流水号无效，请确认流水号 */
	requestNumInvalid("requestNumInvalid", "流水号无效，请确认流水号"),
	/** 桌号无效，请确认桌号 */
	tableNumInvalid("tableNumInvalid", "桌号无效，请确认桌号"),
	/** 回调地址无效，请确认回调地址 */
	callbackUrlInvalid("callbackUrlInvalid", "回调地址无效，请确认回调地址"),
	/** 扩展信息无效，请确认扩展信息 */
	extraInfoInvalid("extraInfoInvalid", "扩展信息无效，请确认扩展信息"),
	/** 商户不存在 */
	customerNotExist("customerNotExist", "商户不存在"),
	/** 商户未激活 */
	customerNotActive("customerNotActive", "商户未激活"),
	/** 店铺不存在 */
	shopNotExist("shopNotExist", "店铺不存在"),
	/** 店铺已关闭 */
	shopIsClosed("shopIsClosed", "店铺已关闭"),
	/** 机具不存在 */
	machineNotExist("machineNotExist", "机具不存在"),
	/** 机具未使用 */
	machineNotUsing("machineNotUsing", "机具未使用"),
	/** 机具号已经存在，请确认机具号 */
	machineExsit("machineExsit", "机具号已经存在，请确认机具号"),
	/** 生成支付链接失败，请重新生成支付链接 */
	generalUrlFailed("generalUrlFailed", "生成支付链接失败，请重新生成支付链接"),
	/** 暂不支持该扫码方式 */
	notSupportPayWay("notSupportPayWay", "暂不支持该扫码方式"),
	/** 商户正在审核，交易金额超限，请联系客服核实进度。 */
	payAmountExceed("payAmountExceed", "商户正在审核，交易金额超限，请联系客服核实进度。"),
	/** 支付失败，请更换其它付款方式或稍后再试 */
	payFailed("payFailed", "支付失败，请更换其它付款方式或稍后再试"),

	// 查询余额
	/** 查询时间超出范围 */
	outTimeRange("outTimeRange", "查询时间超出范围"),

	// 提现错误码
	/** 订单不存在 */
	orderNotExist("orderNotExist", "订单不存在"),
	/** 订单无支付记录 */
	orderHasNotPayRecord("orderHasNotPayRecord", "订单无支付记录"),
	/** 账户状态错误 */
	accountStatusError("accountStatusError", "账户状态错误"),
	/** 结算处理中 */
	settleProcess("settleProcess", "结算处理中"),
	/** 账户余额不足 */
	notEnoughBlance("notEnoughBlance", "账户余额不足"),
	/** 重复出账 */
	accountOutRepeat("accountOutRepeat", "重复出账"),

	// 退款错误码
	/** 订单已退款 */
	orderIsRefund("orderIsRefund", "订单已退款"),
	/** 订单不是退款中状态 */
	orderNotRefunding("orderNotRefunding", "订单不是退款中状态"),
	/** 退款日期已过 */
	refundTimeOut("refundTimeOut", "退款日期已过"),
	/** 操作异常请重试 */
	refundFailure("refundFailure", "操作异常请重试"),
	/** 金额超过可退金额 */
	refundAmountOut("refundAmountOut", "金额超过可退金额"),
	/** 退款金额有误 */
	refundAmountError("refundAmountError", "退款金额有误"),
	/** 订单未完成 */
	orderNotComplete("orderNotComplete", "订单未完成"),

	// 统一收单下单并支付
	/** 订单不存在 */
	ORDER_NOT_EXISTS("ORDER_NOT_EXISTS", "订单不存在"),
	/** 订单状态不是INIT */
	ORDER_STATUS_NOT_INIT("ORDER_STATUS_NOT_INIT", "订单状态不是INIT"),
	/** 商户号不正确 */
	CUSTOMERNUM_NOT_RIGHT("CUSTOMERNUM_NOT_RIGHT", "商户号不正确"),

	// 统一收单交易撤销

	/** 订单撤销中 */
	CANCELING("CANCELING", "订单撤销中"),
	/** 订单已撤销 */
	CANCEL_ALREADY_SUCCESS("CANCEL_ALREADY_SUCCESS", "订单已撤销"),

	// 统一收单交易关闭
	/** 订单关闭中 */
	CLOSING("CLOSING", "订单关闭中"),
	/** 订单已关闭 */
	CLOSE_ALREADY_SUCCESS("CLOSE_ALREADY_SUCCESS", "订单已关闭"),

	// 刷卡支付
	/** 支付记录不存在 */
	PAY_NOT_EXISTS("PAY_NOT_EXISTS", "支付记录不存在"),
	/** 支付状态不是INIT */
	PAY_STATUS_NOT_INIT("PAY_STATUS_NOT_INIT", "支付状态不是INIT"),

	// 统一收单-撤销支付
	/** 主扫不支持撤销 */
	ACTIVE_NOT_SUPPORT_CANCEL("ACTIVE_NOT_SUPPORT_CANCEL", "主扫不支持撤销"),

	/** 该订单不支持撤销 */
	ORDER_NOT_SUPPORT("ORDER_NOT_SUPPORT", "该订单不支持撤销"),

	// 代理提现银行处理码
	BANK_NOT_SUPPORT("BANK_NOT_SUPPORT", "该笔交易不支持撤销操作"), BANK_ERROR("BANK_ERROR", "请求银行报错"), BANK_FAIL("BANK_FAIL",
			"请求银行返回失败"),

	/************************** 非法业务录入 *****************************/
	/** 开始时间无效 */
	invalidDate("invalidDate", "开始时间无效"),
	/** 超出13张限制 */
	limitAttach("limitAttach", "超出13张限制"),
	/** 报单不存在 */
	declareNotExsit("declareNotExsit", "报单不存在"),
	/** 报单状态有误 */
	declareStatusError("declareStatusError", "报单状态有误"),

	/**************** 查询重复的3要素 *****************************/
	/** 创建商户管理员失败 */
	createCustomerManagerFail("createCustomerManagerFail", "创建商户管理员失败"),
	/** 激活商户失败 */
	activeCustomerFail("activeCustomerFail", "激活商户失败"),
	/** 该身份证号重复次数过多，请更换身份证信息 */
	idNumLimit("idNumLimit", "该身份证号重复次数过多，请更换身份证信息"),
	/** 该身份证号在黑名单中，请更换身份证信息 */
	idNumInBlacklist("idNumInBlacklist", "该身份证号在黑名单中，请更换身份证信息"),
	/** 银行卡次数超过 */
	bankcardNumLimit("bankcardNumLimit", "银行卡次数超过"),
	/** 银行卡在黑名单中 */
	bankcardNumInBlacklist("bankcardNumInBlacklist", "银行卡在黑名单中"),
	/** 电话次数超过限制 */
	phoneNumLimit("phoneNumLimit", "电话次数超过限制"),

	/*******************上传图片业务*********************/
	/** 更新图片失败 */
	uploadUpdateFail("uploadUpdateFail", "更新图片失败"),
	/** 上传图片失败 */
	uploadFail("uploadFail", "上传图片失败"),
	/** 超过1MB限制 */
	pictureSizeOut("pictureSizeOut", "超过1MB限制"),

	// 商户信息录入
	/** 行业无效 */
	invalidIndustry("invalidIndustry", "行业无效"),
	/** 店铺已存在 */
	shopExsit("shopExsit", "店铺已存在"),
	/** 店铺不存在 */
	shopNotExsit("shopNotExsit", "店铺不存在"),
	/** 银行无效 */
	invalidBank("invalidBank", "银行无效"),
	/** 金额无效 */
	invalidAmount("invalidAmount", "金额无效"),
	/** 结算信息已存在 */
	settleInfoExist("settleInfoExist", "结算信息已存在"),
	/** 商户费率已经存在 */
	customerFeeExsit("customerFeeExsit", "商户费率信息已经存在"),
	/** 结算信息不存在 */
	settleInfoNotExsit("settleInfoNotExsit", "结算信息不存在"),
	/** 省份无效 */
	invalidProvince("invalidProvince", "省份无效"),
	/** 城市无效 */
	invalidCity("invalidCity", "城市无效"),
	/** 地址无效 */
	invalidAddress("invalidAddress", "地址无效"),

	userExist("userExist", "邮箱无效"),

	invalidIdCard("invalidIdCard", "无效身份证"),

	invalidCardType("invalidCardType", "证件类型无效");


	/**
	 * Holds the code as the remote side sends it. In every constant shown it is spelled exactly
	 * like the constant's name, so codes stay unique until setErrorCode changes one.
	 */
	private String errorCode;
	/**
	 * Several constants share the same text, such as orderNotExist and ORDER_NOT_EXISTS, or
	 * shopNotExist and shopNotExsit. A message therefore cannot identify a single constant.
	 */
	private String errorMsg;

	/**
	 * Stores both values as given, with no null or format checks.
	 */
	ErrorCode(String errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	/**
	 * Searches linearly in declaration order with case-sensitive equals, and the first match wins.
	 * For example, "refundTimeOut" returns "退款日期已过", while "REFUNDTIMEOUT" or an unknown code
	 * returns null. A null argument also returns null, because equals(null) is false on each
	 * stored code, so callers must handle null.
	 */
	public static String getMsgByErrorCode(String errorCode) {
		for (ErrorCode error : ErrorCode.values()) {
			if (error.getErrorCode().equals(errorCode)) {
				return error.errorMsg;
			}
		}
		return null;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * Each enum constant is one shared instance, so this change reaches every caller and the
	 * lookup in getMsgByErrorCode. If two constants end up with the same code, the lookup returns
	 * the one declared earlier.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Like setErrorCode, this rewrites the message on the shared constant. getErrorMsg and
	 * getMsgByErrorCode then return the new text everywhere.
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
