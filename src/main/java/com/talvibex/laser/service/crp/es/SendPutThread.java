/*
 * Hands a list of CrpUrecharge items to the es SendService queue once. run forwards the
 * constructor's list to off, which puts the items one by one in list order. off returns at once
 * when ListUtil reports the list empty.
 */
package com.talvibex.laser.service.crp.es;

import com.talvibex.laser.service.crp.model.CrpUrecharge;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.List;

public class SendPutThread extends AbstractEtcInfoThread {
	/**
	 * Same value as the engine put thread's SYS_CODE, so their log entries share one prefix.
	 */
	public static final String SYS_CODE = "service.crp.SendPutThread";

	public SendPutThread(SendService sendService, List<CrpUrecharge> urechargeList) {
		this.sendService = sendService;
		this.urechargeList=urechargeList;
	}

	/**
	 * 处理单证的业务
	 */
	private SendService sendService;

	/**
	 * 代收付的业务联系实例
	 */
	private List<CrpUrecharge> urechargeList;

	@Override
	public void run() {
		try {
			off(urechargeList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<CrpUrecharge> crpUrechargeList) {
		if (ListUtil.isEmpty(crpUrechargeList)) {
			return;
		}

		for (CrpUrecharge crpUrecharge : crpUrechargeList){
			try {
				sendService.putQueue(crpUrecharge);
			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}
}
