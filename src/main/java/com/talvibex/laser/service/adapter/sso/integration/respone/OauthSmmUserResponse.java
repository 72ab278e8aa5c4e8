/*
 * Parses a user-info reply into profile fields, using the same gate as the login response. The
 * response is marked as an error on an empty body, on a code other than "0", or on missing or
 * empty data. Code and msg are copied from any non-empty body before the code is checked, so the
 * server message survives failure. Every profile field stays unset on each failure path and is
 * filled only once data is present.
 */
package com.talvibex.laser.service.adapter.sso.integration.respone;

import com.talvibex.laser.service.adapter.sso.common.ResultEnums;
import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;
import java.util.Objects;

/**
 * 有色网
 */
public class OauthSmmUserResponse extends SupperResponse {

	private static final SupperLogUtil logger = new SupperLogUtil(OauthSmmUserResponse.class);
    private String code;
    private String msg;
    /**
     * user_name, verify_status and smm_user_id keep the snake_case of the JSON keys they are read
     * from.
     */
    private String user_name;
    private String cellphone;

    public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	private String role;

    public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	/**
	 * status and verify_status are stored as the strings received, and no code here gives them any
	 * meaning.
	 */
	private String status;
    private String verify_status;
    private String openid;
    private String unionid;
    private String smm_user_id;
    
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}


	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVerify_status() {
		return verify_status;
	}

	public void setVerify_status(String verify_status) {
		this.verify_status = verify_status;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public String getSmm_user_id() {
		return smm_user_id;
	}

	public void setSmm_user_id(String smm_user_id) {
		this.smm_user_id = smm_user_id;
	}

	@Override
    public void makeDomain(String body) {
        // The whole body is written to the log here, not just its length as in the login response.
        logger.error("==http==", body);
        if (StringUtils.isEmpty(body)) {
            this.setErrorCode(ResultEnums.error.getErrCode());
            this.setMsg("body is null");
            return;
        }
        Map<String, Object> jsonToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
        // A numeric 0 becomes "0" through String.valueOf and passes the check; an absent code
        // becomes "null" and fails it.
        String code=String.valueOf(jsonToMap.get("code"));
        this.setCode(code);
		this.setMsg(String.valueOf(jsonToMap.get("msg")));
		if(!"0".equals(code)){
			this.setErrorCode(ResultEnums.error.getErrCode());
			return;
		}
		// data is cast to a map, so a data value that is not a JSON object throws
		// ClassCastException.
		Map<String, Object> dataMap = (Map<String, Object>) jsonToMap.get("data");
        if (MapUtil.isEmpty(dataMap)) {
            this.setErrorCode(ResultEnums.error.getErrCode());
            this.setMsg(String.valueOf(jsonToMap.get("msg")));
            return;
        }
        // The JSON keys differ from the field names here: open_id goes to openid and union_id goes
        // to unionid. Any missing key is stored as null.
        this.setUser_name(Objects.toString(dataMap.get("user_name"), null));
        this.setCellphone(Objects.toString(dataMap.get("cellphone"), null));
        this.setSmm_user_id(Objects.toString(dataMap.get("smm_user_id"), null));
        this.setOpenid(Objects.toString(dataMap.get("open_id"), null));
        this.setUnionid(Objects.toString(dataMap.get("union_id"), null));
        this.setRole(Objects.toString(dataMap.get("role"), null));
        this.setStatus(Objects.toString(dataMap.get("status"), null));
        this.setVerify_status(Objects.toString(dataMap.get("verify_status"), null));
    }
}
