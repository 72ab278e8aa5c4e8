/*
 * Turns a JSON reply body into this response's status and paging fields by reading it as a generic
 * map instead of binding it to the class. makeDomain sets success to false with a fixed message
 * when the body is empty or the map comes back null. Otherwise it copies errcode, errmsg,
 * HttpCacheCode, RowCount and PageCount from the map, and marks success only when errcode reads
 * "0". main runs both class binding and map parsing on a sample reply.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.um;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class AsdCpAddResponse extends SupperResponse {
    
	/**
	 * Prefix for each log key written by makeDomain.
	 */
	private static String SYS_CODE="AsdCpAddResponse";
    
    private static final SupperLogUtil logger = new SupperLogUtil(AsdCpAddResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE+".makeDomain.body",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}   
		Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class,Object.class);
		if(null == map){
			logger.error(SYS_CODE+".makeDomain.map",body);
			setSuccess(false);
			setMsg("返回信息为空");
			return;
		}
		try {
			logger.error(SYS_CODE+".makeDomain.map",map);
			// String.valueOf turns a numeric 0 into "0", which the check below relies on; a
			// missing key gives "null" and so counts as failure.
			setErrcode(String.valueOf(map.get("errcode")));
		    setErrmsg((String)map.get("errmsg"));
		    setHttpCacheCode((String)map.get("HttpCacheCode"));
		    // The casts expect the parser to yield String and Integer values; if one throws, the
		    // catch logs it and skips the later assignments, but errcode is already set and still
		    // decides success.
		    setRowCount((Integer)map.get("RowCount"));
		    setPageCount((Integer)map.get("PageCount"));
		    
		    logger.error(SYS_CODE+".makeDomain.map1",getPageCount());
		} catch (Exception  e) {
			logger.error(SYS_CODE+".makeDomain.e", body, e);
		}
		// On failure the reply's own errmsg becomes the message, e.g. errcode 1001 with errmsg "x"
		// gives success false and msg "x".
		if("0".equals(getErrcode())){
			setSuccess(true);        
    	}else{
    		logger.error(SYS_CODE+".makeDomain.errcode",body);
			setSuccess(false);
			setMsg(getErrmsg());
    	}
	}
	
	// 测试
	public static void main(String[] args) {
		
		String userdata =  "{  \"errcode\":0,  \"errmsg\":\"\" ,\"HttpCacheCode\":\"D325B56DB62E42879F68F266AAE92D54B3D2300152B090A1EA1474B795F2174490F3037281F645B8D966CA3D5BBE65E61C6A91F90F7294FB74D53858FE266C86FB\" ,\"RowCount\":32589 ,\"PageCount\":326 }";
		// Binds the sample straight to this class without calling makeDomain, so success and msg
		// stay unset here.
		AsdCpAddResponse umUserinfoResponse  = JsonUtil.buildNonDefaultBinder().getJsonToObject(userdata, AsdCpAddResponse.class);
		System.out.println(umUserinfoResponse.getErrcode());
		System.out.println(umUserinfoResponse.getHttpCacheCode());
		System.out.println(umUserinfoResponse.getRowCount());
		System.out.println(umUserinfoResponse.getPageCount());
		
		
		Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(userdata, String.class,Object.class);
		for (String key:map.keySet()) {
			System.out.println(key);
		}
		
		System.out.println( map.get("errcode"));
		System.out.println( map.get("HttpCacheCode"));
		System.out.println( map.get("RowCount"));
		System.out.println( map.get("PageCount"));
	}
	
	private String errcode; // 状态编码
	private String errmsg;  // 返回消息
	private String HttpCacheCode;
	private Integer RowCount;
	private Integer PageCount;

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
