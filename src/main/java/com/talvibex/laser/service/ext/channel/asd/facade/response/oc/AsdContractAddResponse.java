/*
 * Parses a JSON reply body into an error code, an error message, a cache code and row and page
 * counts, then sets the inherited success flag and message from them. makeDomain binds the body to
 * a generic String-to-Object map, copies five keys into the fields, and judges success only by
 * whether the error code's string form equals "0". An empty body or a null map ends the call early
 * with success false and a fixed message. The main method binds a fixed sample reply both onto
 * this class and into a map and prints the values from each.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class AsdContractAddResponse  extends SupperResponse {
    
    private static String SYS_CODE = "AsdContractAddResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(AsdContractAddResponse.class);

    private String           errcode;
    
    private String           errmsg;
    
    private String           HttpCacheCode;
    
    private Integer           RowCount;
    
    private Integer           PageCount;    


    @Override
    public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE +".makeDomain.body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
		// The body is read as a map of raw Object values, so the Java type of each field depends
		// on what the JSON binder produces for it.
		Map<String, Object> map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class, Object.class);
		if(null == map){
			logger.error(SYS_CODE +".makeDomain.map", body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		try {
			logger.error(SYS_CODE +".makeDomain.map",map);
			// String.valueOf turns a numeric 0 into "0" so it can match the check below; a missing
			// key becomes the text "null", which then fails that check.
			setErrcode(String.valueOf(map.get("errcode")));
			setErrmsg((String)map.get("errmsg"));
			setHttpCacheCode((String)map.get("HttpCacheCode"));
			// These casts throw for any value that is not an Integer; the catch only logs it,
			// leaving later fields unset, and the errcode check below still runs.
			setRowCount((Integer)map.get("RowCount"));
			setPageCount((Integer)map.get("PageCount"));
			logger.error(SYS_CODE +".makeDomain.map1",getPageCount());
		} catch (Exception e) {
			logger.error(SYS_CODE +".makeDomain.e", body,e);
		}
		// Only "0" counts as success, and on success the message is left untouched; any other code
		// copies the reply's errmsg into the message.
		if("0".equals(getErrcode())){
			setSuccess(true);
		}else{
			logger.error(SYS_CODE +".makeDomain.errcode", body);
			setSuccess(false);
			setMsg(getErrmsg());
			return;
		}
}
    
    /**
     * Binds the same sample reply straight onto this class and also into a map, printing the field
     * getters, the map's key set and the map values so the two binding paths can be compared.
     */
    public static void main(String[] args) {
        String json = "{  "
        		+ "\"errcode\":0,"
        		+ "  \"errmsg\":\"\" "
        		+ ",\"HttpCacheCode\":\"D325B56DB62E42879F68F266AAE92D54B3D2300152B090A1EA1474B795F2174490F3037281F645B8D966CA3D5BBE65E61C6A91F90F7294FB74D53858FE266C86FB\" "
        		+ ",\"RowCount\":32589 "
        		+ ",\"PageCount\":326 "
        		+ "}";
        AsdContractAddResponse umUserinfoResponse = (AsdContractAddResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(json, AsdContractAddResponse.class);
        System.out.println(umUserinfoResponse.getErrcode());
        System.out.println(umUserinfoResponse.getHttpCacheCode());
        System.out.println(umUserinfoResponse.getRowCount());
        System.out.println(umUserinfoResponse.getPageCount());
        
        Map<String, Object> map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(json, String.class, Object.class);
        for (String key : map.keySet()) {
			System.out.println(key);
		}
        System.out.println(map.get("errcode"));
        System.out.println(map.get("HttpCacheCode"));
        System.out.println(map.get("RowCount"));
        System.out.println(map.get("PageCount"));
    }


	public String getErrcode() {
		return errcode;
	}


	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}


	public String getErrmsg() {
		return errmsg;
	}


	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}


	public String getHttpCacheCode() {
		return HttpCacheCode;
	}


	public void setHttpCacheCode(String httpCacheCode) {
		HttpCacheCode = httpCacheCode;
	}


	public Integer getRowCount() {
		return RowCount;
	}


	public void setRowCount(Integer rowCount) {
		RowCount = rowCount;
	}


	public Integer getPageCount() {
		return PageCount;
	}


	public void setPageCount(Integer pageCount) {
		PageCount = pageCount;
	}
}
