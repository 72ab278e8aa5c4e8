package com.talvibex.laser.service.exdate.utils;

/**
 * Services of the tenant's K3Cloud, each appended to its address (setting K3CLOUDUrl, ending in '/'):
 * the login, and the exchange's own save services (orders, receipts, refunds, balances, deposits,
 * credit).
 */
public class K3CloundConfig {

	/** k3cloud登陆 */
	public static String login = "Kingdee.BOS.WebApi.ServicesStub.AuthService.ValidateUser.common.kdsvc";

	private static final String SAVE = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.Save.common.kdsvc?formId=";

	/** 订单发货单 */
	public static String Contract = SAVE + "SAL_OUTSTOCK";
	/** 收款单 */
	public static String receipt = SAVE + "AR_RECEIVEBILL";
	/** 退单 */
	public static String Refund = SAVE + "SAL_RETURNSTOCK";
	/** 保证金收款单 */
	public static String BondReceipt = SAVE + "AR_RECEIVEBILL_BOND";
	/** 余额收款单 */
	public static String balanceADD = SAVE + "AR_RECEIVEBILL_BALANCE";
	/** 保证金 */
	public static String bondADD = SAVE + "AR_RECEIVEBILL_BONDADD";
	/** 余额扣减 */
	public static String BalanceDD = SAVE + "AR_REFUNDBILL_BALANCE";
	/** 余额转订单 */
	public static String BalanceTrueADD = SAVE + "AR_RECEIVEBILL_BALANCETURN";
	/** 授信申请 */
	public static String CreditApplication = SAVE + "CREDIT_APPLICATION";
	/** 额度重算 */
	public static String Recalculation = SAVE + "CREDIT_RECALCULATION";
	/** 还款明细 */
	public static String RepaymentDetails = SAVE + "CREDIT_REPAYMENT";
	/** 保证金流水 */
	public static String cashFlow = "Kingdee.BOS.WebApi.ServicesStub.DynamicFormService.ExecuteBillQuery.common.kdsvc?formId=CASH_FLOW";
}
