/*
 * Holds, through its base class, the queue that SendPutThread fills and SendPollThread drains, and
 * does the work for each taken record by passing it to UrUserrightsOplistService.sendRule.
 */
package com.talvibex.laser.service.userrights.es;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.userrights.model.UrUserrightsOplist;
import com.talvibex.laser.service.userrights.service.UrUserrightsOplistService;

/**
 * 用户权限单据
 *
 */
public class SendService extends BaseProcessService<UrUserrightsOplist> {
	private UrUserrightsOplistService urUserrightsOplistService;

	public SendService(UrUserrightsOplistService urUserrightsOplistService) {
		this.urUserrightsOplistService = urUserrightsOplistService;
	}

	/**
	 * 更新完成参数
	 * 
	 */
	protected void updateEnd() {

	}

	/**
	 * 执行发送
	 * 
	 * @param urUserrightsOplist
	 * 
	 */
	public void doStart(UrUserrightsOplist urUserrightsOplist) {
		urUserrightsOplistService.sendRule(urUserrightsOplist);
		return;
	}

	/**
	 * 获取 数据唯一标示
	 * 
	 * @param t
	 * @return
	 */
	@Override
	protected String getKey(UrUserrightsOplist t) {
		if (null == t)
			return "";
		// The key joins oplist code and tenant code with a dash, e.g. code OP1 and tenant T1 give
		// "OP1-T1"; a null record gives an empty key.
		return t.getUserrightsOplistCode() + "-" + t.getTenantCode();

	}

	@Override
	protected boolean checkErrorEx(UrUserrightsOplist t) {
		return false;
	}

}
