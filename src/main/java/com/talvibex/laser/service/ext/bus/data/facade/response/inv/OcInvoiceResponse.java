/*
 * Interprets the invoice service's raw JSON reply: an empty body marks failure with a fixed
 * message, and otherwise the body is parsed into a map and success depends on its code field.
 */
package com.talvibex.laser.service.ext.bus.data.facade.response.inv;

import com.talvibex.laser.service.ext.bus.app.common.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class OcInvoiceResponse extends SupperResponse {
	private static String SYS_CODE = "OcInvoiceResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(OcInvoiceResponse.class);

    @Override
    public void makeDomain(String body) {
    	if(StringUtils.isEmpty(body)) {
    		logger.info(SYS_CODE + ".body", body);
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }
        //返回code为E0000时视为成功
    	Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body,String.class,Object.class);
    	// Success requires code to be exactly the string E0000; a numeric code, a missing code or
    	// an empty map means failure, yet the raw body is kept as dataObj in both cases.
    	if(MapUtil.isNotEmpty(dataObjMap) && "E0000".equals(dataObjMap.get("code"))) {
    		this.setDataObj(body);
            this.setSuccess(true);
        }else{
            this.setDataObj(body);
            this.setSuccess(false);
        }
		
    }

}
