/*
 * Lists system registrations by reading every field of the "EcoreAppmanage-lineInfo" cache hash
 * through DisUtil and parsing each JSON value into a RegeditBean. The map argument is not read.
 */
package com.talvibex.laser.service.esb.appmanage.service.impl;

import com.talvibex.laser.service.esb.appmanage.service.RegeditService;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.point.RegeditBean;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 系统注册表-RegeditServiceImpl
 *  系统注册表接口实现
 *  
 */

public class RegeditServiceImpl extends BaseServiceImpl implements RegeditService {
	
	public static final String SYS_CODE = "am.ESB.APPMANAGE.RegeditServiceImpl";
	



	
	/**
	 * The list is created before anything can fail, so the result is non-null. Any exception, such
	 * as a null hash or bad JSON, is logged and the beans parsed so far are returned, in the key
	 * set's iteration order.
	 */
	@SuppressWarnings("unchecked")
	public List<RegeditBean> queryRegeditPage(Map<String, Object> map) {
		List<RegeditBean> lists = null;
		try {
			lists = new ArrayList<RegeditBean>();
			Map<String, String> maps = DisUtil.getMapAll("EcoreAppmanage-lineInfo");
			Set<String> wars = maps.keySet();
			for (String warName : wars) {
				RegeditBean regeditBean = JsonUtil.buildNormalBinder().getJsonToObject(maps.get(warName), RegeditBean.class);
				lists.add(regeditBean);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryRegeditPage", e);
		}
		return lists;
	}

}
