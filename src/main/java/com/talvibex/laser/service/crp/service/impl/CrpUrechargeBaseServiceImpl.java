/*
 * Validates recharge requests and hands them to the channel-send and recharge services, which are
 * set through the setters and must be set before any call. The two send methods ask the recharge
 * service for a list of channel-send records, queue that list on the shared send service of
 * CrpChannelsendServiceImpl inside a SendPutThread, and return the opcode of the first record.
 * Queued records are processed after the method returns.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.domain.CrpUrechargelistDomain;
import com.talvibex.laser.service.crp.engine.SendPutThread;
import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.crp.service.CrpChannelsendBaseService;
import com.talvibex.laser.service.crp.service.CrpRechargeService;
import com.talvibex.laser.service.crp.service.CrpUrechargeBaseService;
import com.talvibex.laser.service.crp.service.CrpUrechargelistService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class CrpUrechargeBaseServiceImpl extends BaseServiceImpl implements CrpUrechargeBaseService {
    private static final String SYS_CODE = "service.crp.CrpUrechargeBaseServiceImpl";
    private CrpChannelsendBaseService crpChannelsendBaseService;
    private CrpUrechargelistService crpUrechargelistService;
    CrpRechargeService crpRechargeService;


    public void setCrpRechargeService(CrpRechargeService crpRechargeService) {
        this.crpRechargeService = crpRechargeService;
    }


    public void setCrpUrechargelistService(CrpUrechargelistService crpUrechargelistService) {
        this.crpUrechargelistService = crpUrechargelistService;
    }


	public void setCrpChannelsendBaseService(CrpChannelsendBaseService crpChannelsendBaseService) {

		this.crpChannelsendBaseService = crpChannelsendBaseService;
	}



	@Override
	public String saveUrechargelistBase(Map<String, Object> param) throws com.talvibex.laser.service.esb.core.ApiException {
		// All five keys must be present and non-null. A missing key is logged with the whole map
		// as JSON and reported by the return value "error" rather than by an exception. Otherwise
		// "success" is returned once the quota change call returns without throwing.
		if(null==param||null==param.get("quota")||null==param.get("quotaType")||null==param.get("contractBillcode")||null==param.get("userInfoCode")
				||null==param.get("tenantCode")
				){
			logger.error(SYS_CODE + ".saveUrechargelistBase",
					JsonUtil.buildNormalBinder().toJson(param));
			return "error";
		}
		this.crpChannelsendBaseService.sendChangeAvailableQuota(param);
		return "success";
	}

	@Override
	public void updateUrechargelistSmoneyBase(String tenantCode, BigDecimal rechargeSmoney, String urechargelistCode,String memo) throws com.talvibex.laser.service.esb.core.ApiException {
		// A blank memo is rejected just like a blank tenant or list code, so callers must always
		// supply one.
		if(StringUtils.isBlank(tenantCode)||null==rechargeSmoney||StringUtils.isBlank(urechargelistCode)||StringUtils.isBlank(memo)
				){
			throw new ApiException(SYS_CODE + "updateUrechargelistSmoneyBase.", "参数为空");

		}
		this.crpChannelsendBaseService.updateSendSmoney(tenantCode,rechargeSmoney,urechargelistCode,memo);
	}

	@Override
	public void saveSendUrechargeBase(CrpUrecharge crpUrecharge) throws com.talvibex.laser.service.esb.core.ApiException {
		if (null==crpUrecharge) {
			throw new ApiException(SYS_CODE + "saveSendUrechargeBase.", "参数为空");
		}
		this.crpChannelsendBaseService.updateSendUrecharge(crpUrecharge);
	}

	@Override
	public String sendSaveUrechargelistBase(CrpUrechargelistDomain crpUrechargelistDomain) throws com.talvibex.laser.service.esb.core.ApiException {
		List<CrpChannelsend> pmChannelsendList;

		if (null == crpUrechargelistDomain) {
			throw new ApiException(SYS_CODE + ".sendSaveUrechargelistBase", "参数为空");
		}
		
		// Only a non-empty list is queued. An empty result makes the method return null, so
		// callers must treat null as "nothing sent".
		pmChannelsendList = crpRechargeService.updateCrpRechargeList(crpUrechargelistDomain);
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
			// Only the first record's opcode is returned, even when the list holds several
			// records.
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}else {
			return null;
		}
	}

	@Override
	public synchronized String sendSaveUrechargelistBaseToMake(CrpUrechargelistDomain crpUrechargelistDomain) throws ApiException {
		List<CrpChannelsend> pmChannelsendList = null;

		if (null == crpUrechargelistDomain) {
			throw new ApiException(SYS_CODE + ".sendSaveUrechargelistBase", "参数为空");
		}
		// Recharge types "3" and "7" use updateAllCrpRechargeList, "6" and "9" use the refund
		// path, and every other value, including null, uses updateCrpRechargeListToMake.
		if("3".equals(crpUrechargelistDomain.getRechargeType())||"7".equals(crpUrechargelistDomain.getRechargeType())){
			pmChannelsendList = crpRechargeService.updateAllCrpRechargeList(crpUrechargelistDomain);
		}else if ("6".equals(crpUrechargelistDomain.getRechargeType()) ||"9".equals(crpUrechargelistDomain.getRechargeType()) ) {
			// The refund path returns its own result directly and never queues anything on the
			// send service.
			return crpRechargeService.updateCrpRechargeListToMakeRefund(crpUrechargelistDomain);
		}else {
			pmChannelsendList = crpRechargeService.updateCrpRechargeListToMake(crpUrechargelistDomain);
		}
		// Queued and answered exactly as in sendSaveUrechargelistBase: the first record's opcode,
		// or null for an empty list.
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			CrpChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(CrpChannelsendServiceImpl.getSendService(),pmChannelsendList));
			return pmChannelsendList.get(0).getChannelsendOpcode();
		}else {
			return null;
		}
	}


}
