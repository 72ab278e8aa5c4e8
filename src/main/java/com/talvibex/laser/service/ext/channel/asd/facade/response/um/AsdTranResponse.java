/*
 * Parses a JSON reply body into a new AsdTranResponse and judges the outcome by its error and
 * errorcode fields. An empty body or a null parse result sets success to false with a fixed
 * message. When neither error field has text, this instance and the parsed one go to
 * BeanUtils.copyAllPropertys and success is set; otherwise the message joins both error values.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class AsdTranResponse extends SupperResponse {
    
	/**
	 * Prefix for the log keys written by makeDomain.
	 */
	private static String SYS_CODE="AsdTranResponse";
    
    private static final SupperLogUtil logger = new SupperLogUtil(AsdTranResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}         
		AsdTranResponse umUserinfoResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, AsdTranResponse.class);
		if(null == umUserinfoResponse){
			logger.error(SYS_CODE + ".umUserinfoResponse", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// Success needs both fields blank; e.g. errorcode "E1" with error unset fails with msg
		// "返回信息:null=E1".
		if (!StringUtils.isNotBlank(umUserinfoResponse.getError()) && !StringUtils.isNotBlank(umUserinfoResponse.getErrorcode())) {
			try {
				BeanUtils.copyAllPropertys(this, umUserinfoResponse);
			} catch (Exception  e) {
				logger.error(SYS_CODE + ".e", body, e);
			}
			setSuccess(true);
		}else{
			logger.error(SYS_CODE + ".umUserinfoResponse.error", body);
			setSuccess(false);
			setMsg("返回信息:"+umUserinfoResponse.getError() +"=" +umUserinfoResponse.getErrorcode());
		}
	}
	
	
	private Integer total;
	private Integer row;
	private String error;
	private String errorcode;
	private Integer next_id;
	/**
	 * Records of the reply, each as an untyped map of field names to values.
	 */
	private List<Map<String, Object>> data;

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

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
