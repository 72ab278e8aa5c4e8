/*
 * Handles channel company and contact writes by passing the caller's map straight to
 * CompanyMapper. It then reads the outcome back from keys that the call leaves in that same map.
 * Company calls read out_return_status, out_return and companyid_return. Contact calls read
 * status, message and contact_id, after a flag of 1 (add) or 2 (update) is put in. A null map
 * returns status -1 with failedMessage and never reaches the mapper. If no status key comes back,
 * the status stays -1.
 */
package com.talvibex.laser.service.ext.channel.unv.pms.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ext.channel.unv.pms.dao.CompanyMapper;
import com.talvibex.laser.service.ext.channel.unv.pms.service.CompanyService;

import java.util.HashMap;
import java.util.Map;

public class CompanyServiceImpl extends BaseServiceImpl implements CompanyService {

	/**
	 * Prefix for the log lines written by saveCustmer.
	 */
	public static final String SYS_CODE = "CompanyServiceImpl";
	
	private CompanyMapper companyMapper;

	
	public void setCompanyMapper(CompanyMapper companyMapper) {
		this.companyMapper = companyMapper;
	}
	
	/**
	 * Status values the parsed result is compared with; they also appear in the returned map.
	 */
	public final int codeSuccess= 0;
	
	public final int codeFailed = -1;
	
	public final String failedMessage = "传入参数为空";

	
	
	/**
	 * 渠道新增
	 */
	@Override
	public Map<String, Object> saveCustmer(Map<String,Object> param) throws ApiException {
		Map map = new HashMap();
		logger.error(SYS_CODE + "  进入 param：",param);
		// Starts as failure, so an absent out_return_status is reported as -1.
		int status = codeFailed;
		if(null == param) {
			map.put("status", codeFailed);
			map.put("message", failedMessage);
			return map;
		}
		// Strips tenantCode and memberCode from the caller's own map before the call, so they are
		// not sent on and the caller no longer sees them.
		param.remove("tenantCode");
		param.remove("memberCode");
		logger.error(SYS_CODE + "  进入 param22222：",param);
		//调用存储过程，新增渠道
		companyMapper.callAddCompanyProcess(param);
		logger.error(SYS_CODE + "  返回 param：",param);
		//结果判断
		if(param.get("out_return_status") != null) {
			// Parses via toString, so "0", 0 and 0L all give 0; a non-numeric value throws
			// NumberFormatException.
			status = Integer.parseInt(param.get("out_return_status").toString());
		}
		
		//-1返回错误信息
		if(status == codeFailed) {
			map.put("status", status);
			map.put("message", param.get("out_return").toString());
		}
		//0返回渠道ID
		if(status == codeSuccess) {
			map.put("status", status);
			map.put("companyId", param.get("companyid_return").toString());
		}
		logger.error(SYS_CODE + "  返回 map：",map);
		return map;
	}

	
	/**
	 * 渠道更新
	 */
	@Override
	public Map updateCustmer(Map<String,Object> param) throws ApiException {
		Map map = new HashMap();
		int status = codeFailed;
		if(null == param) {
			map.put("status", codeFailed);
			map.put("message", failedMessage);
			return map;
		}
		//调用存储过程，更新渠道
		companyMapper.callUpdateCompanyProcess(param);
		//结果判断
		if(param.get("out_return_status") != null) {
			status = Integer.parseInt(param.get("out_return_status").toString());
		}
		
		
		// Update returns the status and the out_return message for every outcome, not only for -1.
		map.put("status", status);
		map.put("message", param.get("out_return").toString());
		
		return map;
	}

	
	/**
	 * 新增联系人
	 */
	@Override
	public Map saveContacts(Map<String,Object> param) throws ApiException {
		Map map = new HashMap();
		int status = codeFailed;
		if(null == param) {
			map.put("status", codeFailed);
			map.put("message", failedMessage);
			return map;
		}
		// The add path puts flag 1 into the map and updateContacts puts flag 2, so both calls
		// share one map layout.
		param.put("flag", 1);
		//调用存储过程，新增联系人
		companyMapper.callAddContactsProcess(param);
		//结果判断
		if(param.get("status") != null) {
			status = Integer.parseInt(param.get("status").toString());
		}
		
		//-1返回错误信息
		if(status == codeFailed) {
			map.put("status", status);
			map.put("message", param.get("message").toString());
		}
		//0返回联系人ID
		if(status == codeSuccess) {
			map.put("status", status);
			map.put("contactId", param.get("contact_id").toString());
		}
		return map;
	}

	
	/**
	 *更新联系人
	 */
	@Override
	public Map updateContacts(Map<String,Object> param) throws ApiException {
		Map map = new HashMap();
		int status = codeFailed;
		if(null == param) {
			map.put("status", codeFailed);
			map.put("message", failedMessage);
			return map;
		}
		param.put("flag", 2);
		//调用存储过程，更新联系人
		companyMapper.callUpdateContactsProcess(param);
		//结果判断
		if(param.get("status") != null) {
			status = Integer.parseInt(param.get("status").toString());
		}
		
		
		map.put("status", status);
		map.put("message", param.get("message").toString());
		
		return map;
	}

	
}
