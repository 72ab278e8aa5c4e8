package com.talvibex.laser.service.distribution;

/**
 * Constants of the distribution service. The channel-send types are the simple names of the
 * records sent (the code sets them so, e.g. "DisChannel", DisRefund.class.getSimpleName()). The
 * state values follow the code's own setting of states: 0 on save (a started price or stock rule,
 * cached at once), 1 for a start date still to come (audited, started later by saveStart), -1 for
 * an end date passed (deleted, stopped later by saveDel); the finished and stopped values are chosen
 * here.
 */
public class DistributionConstants {
	/** the default tenant */
	public static final String tenantCode = "00000000";

	public static final String channelsendType_DisChannel = "DisChannel";
	public static final String channelsendType_DisContract = "DisContract";
	public static final String channelsendType_DisRefund = "DisRefund";
	public static final String channelsendType_DisRsGoodsClass = "DisRsGoodsClass";
	public static final String channelsendType_OcRefund = "OcRefund";
	public static final String channelsendType_PmPromotion = "PmPromotion";
	public static final String channelsendType_ResEvaluateReply = "ResEvaluateReply";
	public static final String channelsendType_RsGoodsClass = "RsGoodsClass";
	public static final String channelsendType_RsResourceGoods = "RsResourceGoods";
	public static final String channelsendType_RsSku = "RsSku";
	public static final String channelsendType_SgOccontract = "SgOccontract";
	public static final String channelsendType_SgSendgoods = "SgSendgoods";
	public static final String channelsendType_UmUserinfo = "UmUserinfo";

	/** new (price settings) */
	public static final Integer dataState_add = 0;
	/** started: to be sent */
	public static final Integer dataState_start = 0;
	/** audited: starts at its start date */
	public static final Integer dataState_audt = 1;
	/** started and sent */
	public static final Integer dataState_startFinish = 2;
	/** ended: to be stopped */
	public static final Integer dataState_del = -1;
	/** stopped: to be sent */
	public static final Integer dataState_no = -2;
	/** stopped and sent */
	public static final Integer dataState_noFinish = -3;

	/** price group: in use */
	public static final Integer PRICE_SUB_STATE_1 = 1;
	/** price group: its cache to be refreshed */
	public static final Integer PRICE_SUB_UPDATE_STATE_1 = 1;
}
