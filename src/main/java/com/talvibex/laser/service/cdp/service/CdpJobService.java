/*
 * Declares the scheduled-job contract that the service bus exposes under the id cdpJobService,
 * with every method bound to a zyCdp.job code. Most checks come in pairs: a no-argument variant
 * with an empty paramStr, and an Order variant that takes one OcContractDomain and shares its
 * display name. Every method returns a String, and only sendUser and sendUserUpgrade declare
 * ApiException.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.domain.OcContractDomain;
import com.talvibex.laser.service.cdp.model.um.UmUser;
import com.talvibex.laser.service.cdp.model.um.UmUserinfo;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

@ApiService(id = "cdpJobService", name = "定时任务", description = "定时任务")
public interface CdpJobService {

	/**
	 * Exposed under the code querySmsSend rather than a code matching sendMsn, so a caller on the
	 * bus must use the annotation code and not the Java name.
	 */
	@ApiMethod(code = "zyCdp.job.querySmsSend", name = "短信营销检查推送", paramStr = "", description = "短信营销检查推送")
	String sendMsn();
	
	@ApiMethod(code = "zyCdp.job.checkFestivalSend", name = "节日有礼营销检查", paramStr = "", description = "节日有礼营销检查")
	String checkFestivalSend();
	
	/**
	 * The festival Order variant uses the code checkFestivalOrder, while the birthday,
	 * order-courtesy, buyback and common variants append Order to the full Send name, so these
	 * codes can't be derived mechanically from the method names.
	 */
	@ApiMethod(code = "zyCdp.job.checkFestivalOrder", name = "节日有礼营销检查", paramStr = "ocContractDomain", description = "节日有礼营销检查")
	String checkFestivalOrder(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "zyCdp.job.checkBirthdaySend", name = "生日有礼营销检查", paramStr = "", description = "生日有礼营销检查")
	String checkBirthdaySend();
	
	@ApiMethod(code = "zyCdp.job.checkBirthdaySendOrder", name = "生日有礼营销检查", paramStr = "ocContractDomain", description = "生日有礼营销检查")
	String checkBirthdaySendOrder(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "zyCdp.job.checkOrderCourtesySend", name = "下单有礼营销检查", paramStr = "", description = "下单有礼营销检查")
	String checkOrderCourtesySend();
	
	@ApiMethod(code = "zyCdp.job.checkOrderCourtesySendOrder", name = "下单有礼营销检查", paramStr = "ocContractDomain", description = "下单有礼营销检查")
	String checkOrderCourtesySendOrder(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "zyCdp.job.checkBuyBackSend", name = "回购有礼营销检查", paramStr = "", description = "回购有礼营销检查")
	String checkBuyBackSend();
	
	@ApiMethod(code = "zyCdp.job.checkBuyBackSendOrder", name = "回购有礼营销检查", paramStr = "ocContractDomain", description = "回购有礼营销检查")
	String checkBuyBackSendOrder(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "zyCdp.job.checkCommonSend", name = "通用活动检查", paramStr = "", description = "通用活动检查")
	String checkCommonSend();
	
	@ApiMethod(code = "zyCdp.job.checkCommonSendOrder", name = "通用活动检查", paramStr = "ocContractDomain", description = "通用活动检查")
	String checkCommonSendOrder(OcContractDomain ocContractDomain);
	
	/**
	 * 会员注册有礼
	 */
	@ApiMethod(code = "zyCdp.job.sendUser", name = "会员注册有礼", paramStr = "umUserinfo,umUser,optype", description = "会员注册有礼")
	String sendUser(UmUserinfo umUserinfo,UmUser umUser,String optype)  throws ApiException;
	
	/**
	 * 会员升级有礼
	 */
	@ApiMethod(code = "zyCdp.job.sendUserUpgrade", name = "会员升级有礼", paramStr = "map", description = "会员升级有礼")
	String sendUserUpgrade(Map<String,Object> map)  throws ApiException;
	
	
	@ApiMethod(code = "zyCdp.job.checkOrder", name = "检查订单执行状态", paramStr = "", description = "检查订单执行状态")
	String checkOrder();
	
}
