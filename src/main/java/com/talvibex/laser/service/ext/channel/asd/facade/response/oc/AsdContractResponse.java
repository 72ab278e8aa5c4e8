/*
 * Maps a JSON reply carrying error text, an error code, counts, a next id and a list of data rows
 * onto this response. makeDomain first binds the body to a separate instance of this same class
 * and fails if that bind gives null or if either error field is non-blank. Otherwise it passes
 * this object and the parsed instance to a property-copy helper and marks success. An empty body
 * fails early with a fixed message.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class AsdContractResponse  extends SupperResponse {
    
    private static String SYS_CODE = "AsdContractResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(AsdContractResponse.class);

    private String           error;
    
    private String           errorcode;
    
    private Integer          total;
    
    private Integer          row;
    
    private Integer          next_id;    
    
    /**
     * Each row stays a raw key-value map, with no typed model behind it.
     */
    private List<Map<String, Object>>   data;

    @Override
    public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
		// Binding to a separate instance lets the error fields be checked before anything is
		// passed to the copy step.
		AsdContractResponse umUserinfoResponse = (AsdContractResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, AsdContractResponse.class);
		if(null == umUserinfoResponse){
			logger.error(SYS_CODE + ".umUserinfoResponse", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		// Either field alone fails the call; the message joins error, "=" and errorcode, so a
		// missing one shows as the text null.
		if(StringUtils.isNotBlank(umUserinfoResponse.getError())||StringUtils.isNotBlank(umUserinfoResponse.getErrorcode())){
			logger.error(SYS_CODE + ".umUserinfoResponse.error", body);
			setSuccess(false);
			setMsg("返回信息:"+umUserinfoResponse.getError()+"="+umUserinfoResponse.getErrorcode());
			return;
		}
		try {
			// A copy failure is only logged and does not stop success being set to true below.
			BeanUtils.copyAllPropertys(this, umUserinfoResponse);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".e", body,e);
		}
		setSuccess(true);
		return;
}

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
