/*
 * Gates the order-summary save behind a per-tenant, per-day lock record before passing the
 * parameters to DaOpsumListService.saveOrderAll. lock first asks DaOpsumService to update today's
 * lock record; when that gives false, it inserts a "plat" summary row for the tenant and date.
 * saveOrderAll calls lock at most twice and returns "error" only when both calls fail.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.domain.DaOpsumDomain;
import com.talvibex.laser.service.data.service.DaOpService;
import com.talvibex.laser.service.data.service.DaOpsumListService;
import com.talvibex.laser.service.data.service.DaOpsumService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DaOpServiceImpl extends BaseServiceImpl implements DaOpService{
	private DaOpsumListService daOpsumListService;
	private DaOpsumService daOpsumService;
	public void setDaOpsumService(DaOpsumService daOpsumService) {
		this.daOpsumService = daOpsumService;
	}
	public void setDaOpsumListService(DaOpsumListService daOpsumListService) {
		this.daOpsumListService = daOpsumListService;
	}

	@Override
	public String saveOrderAll(Map<String, Object> parm) throws ApiException {
		if(!lock(parm)){//没有记录，写入
			if(!lock(parm)){//还是没有记录，不写入
				return "error";
			}
		}
		String flag=daOpsumListService.saveOrderAll(parm);
		return flag;
	}
	/**
	 * Returns false only when saveNum throws. A null or empty map counts as locked, so the save
	 * goes ahead. tenantCode serves as both the tenant and the dimension code.
	 */
	private boolean lock(Map<String, Object> parm){
		if( MapUtil.isEmpty(parm)){
			
			return true;
		}
		String tenantCode=(String)parm.get("tenantCode");
		Map<String,Object> lockmap=new HashMap<String,Object>();
		lockmap.put("tenantCode", tenantCode);
		lockmap.put("opsumDimcode", tenantCode);
		Date nowdate=new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(nowdate);
		// The Calendar round trip leaves the instant unchanged; the date string is formatted as
		// year-month-day in the JVM's default time zone.
		nowdate = c.getTime();
		String P = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(P);
		String nowDate= sdf.format(nowdate);
		lockmap.put("opsumDate", nowDate);
		// A false result from the lock update leads to inserting a new summary row for the same
		// tenant and date.
		if(!daOpsumService.updateOpsumLock(lockmap)){
			try {
				saveNum(lockmap,"plat");
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Builds one summary row from the map. Dimension 1 and 2 codes default to "all" when blank,
	 * and each name is taken from the matching code key.
	 */
	private void saveNum(Map<String, Object> param,String opsetType) {
		 if (MapUtil.isEmpty(param)) {
			return;
		}
		DaOpsumDomain daOpsumBean=new DaOpsumDomain();
		daOpsumBean.setOpsumType(opsetType);
		daOpsumBean.setOpsumDimcode((String) param.get("opsumDimcode"));
		daOpsumBean.setOpsumDimname((String) param.get("opsumDimname"));
		daOpsumBean.setOpsumDimcode1(StringUtils.isBlank((String)param.get("opsumDimcode1"))?"all":(String)param.get("opsumDimcode1"));
		daOpsumBean.setOpsumDimname1(StringUtils.isBlank((String)param.get("opsumDimcode1"))?"all":(String)param.get("opsumDimcode1"));
		daOpsumBean.setOpsumDimcode2(StringUtils.isBlank((String)param.get("opsumDimcode2"))?"all":(String)param.get("opsumDimcode2"));
		daOpsumBean.setOpsumDimname2(StringUtils.isBlank((String)param.get("opsumDimcode2"))?"all":(String)param.get("opsumDimcode2"));
		// Sets the type to "plat" again, whatever opsetType the caller passed.
		daOpsumBean.setOpsumType("plat");
		daOpsumBean.setOpsumName("实时数据");
		daOpsumBean.setOpsumDate((String) param.get("opsumDate"));
		daOpsumBean.setTenantCode((String) param.get("tenantCode"));
		 daOpsumService.saveOpsum(daOpsumBean);
	}

}
