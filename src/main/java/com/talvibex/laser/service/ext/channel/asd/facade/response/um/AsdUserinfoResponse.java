/*
 * Reads a list reply by binding the body into a separate instance, then copying its total, row,
 * next_id and data onto this one. Only an empty body or a failed bind marks failure; any bound
 * result is treated as success.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 ** 会员查询返回类 
 */
public class AsdUserinfoResponse extends SupperResponse {
    
	/**
	 * Log entries from this class carry the prefix UmUserinfoResponse, the same prefix
	 * AsdCpResponse uses.
	 */
	private static String SYS_CODE="UmUserinfoResponse";
    
    private static final SupperLogUtil logger = new SupperLogUtil(AsdUserinfoResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}         
		// Bound into a fresh instance, so a null result leaves this object untouched.
		AsdUserinfoResponse umUserinfoResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, AsdUserinfoResponse.class);
		// Both early exits set the same failure message, so msg does not show which check failed.
		if(null == umUserinfoResponse){
			logger.error(SYS_CODE + ".umUserinfoResponse", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// 直接成功
		try {
			BeanUtils.copyAllPropertys(this, umUserinfoResponse);
		} catch (Exception  e) {
			logger.error(SYS_CODE + ".e", body, e);
		}
		// Any parsed body is treated as success, with no error field checked, even if the copy
		// threw.
		setSuccess(true);
	}
	
	/**
	 * Filled only through the copy in makeDomain; each entry of data is one row kept as a
	 * key-to-value map.
	 */
	private Integer total;
	private Integer row;
	private Integer next_id;
	private List<Map<String, Object>> data;


	public List<Map<String, Object>> getData() {
		return data;
	}

	public void setData(List<Map<String, Object>> data) {
		this.data = data;
	}

	public Integer getNext_id() {
		return next_id;
	}

	public void setNext_id(Integer next_id) {
		this.next_id = next_id;
	}

	public Integer getRow() {
		return row;
	}

	public void setRow(Integer row) {
		this.row = row;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
	
}
