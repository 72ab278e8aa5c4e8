/*
 * Processes queued UmUserinfoblak records. doStart compares each record's end date with the
 * current time and, when the comparison allows, passes the record to updateSendToRemoveBlack. The
 * service can be swapped through the setter, and doStart reads it through the getter, so a
 * replacement applies from the next record on.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import com.talvibex.laser.service.user.service.UserBaseService;

import java.util.Date;

public class SendBlakService extends BaseProcessService<UmUserinfoblak>  {
	private UserBaseService userBaseService;

	public UserBaseService getUserBaseService() {
		return userBaseService;
	}

	public void setUserBaseService(UserBaseService userBaseService) {
		this.userBaseService = userBaseService;
	}
	public SendBlakService (UserBaseService userBaseService){
		this.userBaseService=userBaseService;
	}
	protected void updateEnd() {

	}

	public void doStart(UmUserinfoblak umUserinfoblak) {
		Date sysDate = new Date();
		try {
			// A null record throws here and is logged by the outer catch. A null end date skips
			// the record with no update.
			if(null==umUserinfoblak.getUserinfoblakEdate())return;
			int ctime  = DateUtils. compareDate(umUserinfoblak.getUserinfoblakEdate(), sysDate);
			// The update runs only when DateUtils.compareDate(end date, now) returns zero or more.
			// A negative result leaves the record as it is.
			if(ctime >= 0 ){
				try{
					getUserBaseService().updateSendToRemoveBlack(umUserinfoblak);
				}catch (Exception e) {
					this.logger.error("AbstractProcessService.updateUserinfoblak.checkUserinfoblak", e);
				}
			}
		} catch (Exception e){
			this.logger.error("SendBlakService.doStart", e);
		}
	}

	/**
	 * 获取key
	 *
	 * @param t 黑名单记录
	 * @return 编号与租户组成的key
	 */
	@Override
	protected String getKey(UmUserinfoblak t) {
		if(null==t)
			return "";
		return t.getUserinfoblakCode()+"-"+ t.getTenantCode();
	}

	/**
	 * 判断错误
	 *
	 * @param t 黑名单记录
	 * @return 始终为false
	 */
	@Override
	protected boolean checkErrorEx(UmUserinfoblak t) {
		return false;
	}

}
