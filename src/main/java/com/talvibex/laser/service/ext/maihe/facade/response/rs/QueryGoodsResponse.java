/*
 * Parses a paged goods-list JSON reply and exposes data.pageList as pageList for callers.
 * makeDomain parses the body into a second instance, copies it onto this one, and uses
 * code.errcode to choose between setting success with the page list and recording errmsg and
 * errcode as a failure.
 */
package com.talvibex.laser.service.ext.maihe.facade.response.rs;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryGoodsResponse extends SupperResponse{

	private static String SYS_CODE = "QueryGoodsResponse";
	
	/**
	 * 日志
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsResponse.class);
	/**
	 * Status object of the reply, holding errcode and errmsg.
	 */
	public Map<String, Object> code;
	public Map<String, Object> data;
	/**
	 * Page of goods entries, filled only on success.
	 */
	public List<Map<String, Object>> pageList;
	
	public Map<String, Object> getCode() {
		return code;
	}
	public void setCode(Map<String, Object> code) {
		this.code = code;
	}
	public Map<String, Object> getData() {
		return data;
	}
	public void setData(Map<String, Object> data) {
		this.data = data;
	}
	public List<Map<String, Object>> getPageList() {
		return pageList;
	}
	public void setPageList(List<Map<String, Object>> pageList) {
		this.pageList = pageList;
	}
	
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+ ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		QueryGoodsResponse queryGoodsResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body,  QueryGoodsResponse.class);
		// A body that parses to null or lacks code is only logged; the success flag and message
		// are left as they were.
		if (null == queryGoodsResponse || null == queryGoodsResponse.getCode()) {
			logger.error(SYS_CODE+ ".makeDomain.queryGoodsResponse", body);
			return;
		}
		
		try {
			BeanUtils.copyAllPropertys(this, queryGoodsResponse);
		} catch (Exception e) {
			logger.error(SYS_CODE+ ".makeDomain.e", body, e);
		}
		// errcode goes through String.valueOf, so both a numeric 0 and the string "0" count as
		// success.
		if ("0".equals(String.valueOf(queryGoodsResponse.getCode().get("errcode")))) {			
			setSuccess(true);
			 // pageList is taken from data; a success reply without data yields an empty list, and a
			 // missing pageList leaves it null.
			 setPageList(null == queryGoodsResponse.data ? new ArrayList<Map<String, Object>>()
					 : (List<Map<String, Object>>)queryGoodsResponse.data.get("pageList")); 
			return ;
		}
		// Failure keeps errmsg and errcode as strings; a missing entry becomes "null".
		setSuccess(false);
		setMsg(String.valueOf(queryGoodsResponse.getCode().get("errmsg")));
		setErrorCode(String.valueOf(queryGoodsResponse.getCode().get("errcode")));
	}
}
