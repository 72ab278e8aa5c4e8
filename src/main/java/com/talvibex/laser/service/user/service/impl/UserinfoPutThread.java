/*
 * Producer thread that puts each user info from its list onto UserinfoService's queue in list
 * order, logging failures rather than propagating them.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.List;

/**
 * 将用户信息放入处理队列的线程
 */
public class UserinfoPutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "UserinfoService.UserinfoPutThread";
	private UserinfoService userinfoService;
	private List<UmUserinfo> umUserinfoList;

	public UserinfoPutThread(UserinfoService userinfoService,List<UmUserinfo> umUserinfoList) {
		this.userinfoService = userinfoService;
		this.umUserinfoList = umUserinfoList;
	}
	@Override
	public void run() {
		try {
			off(umUserinfoList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	
	/**
	 * A null or empty list returns at once. An exception from putQueue skips the remaining items
	 * and is logged by run.
	 */
	public void off(List<UmUserinfo> umUserinfoList){
		if(null==umUserinfoList||umUserinfoList.isEmpty()){
			return;
		}
		for (UmUserinfo umUserInfo : umUserinfoList) {
			userinfoService.putQueue(umUserInfo);
		}
	}

	
}
