/*
 * Parses a JSON array response and reports success only when every non-null element has TYPE "S".
 * Any non-empty body is stored as the data object, whatever the outcome. makeDomain never fills
 * dataObjMap; it holds only what a caller sets.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class SapContractResponse extends SupperResponse {


	private static String SYS_CODE = "EsbContractResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(SapContractResponse.class);

    private Map<String,Object>dataObjMap;

	
	@Override
	public void makeDomain(String body) {
		
        if (StringUtils.isEmpty(body)) {
        	logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        // Each array element is bound as a plain map, so a field like TYPE can be read by name.
        List<Map<String,Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(body, Map.class);
        // An empty array is a failure rather than a success with nothing to check.
        if (ListUtil.isEmpty(list)) {
        	setDataObj(body);
            setSuccess(false);
            return;
        }
        for (Map<String, Object> m : list) {
            // Null elements are skipped, so [null, {"TYPE":"S"}] still succeeds.
            if (null != m) {
            	// The first element whose TYPE is not exactly "S", such as "E" or a missing key,
            	// stops the scan and marks the response as failed.
            	if (!"S".equals(m.get("TYPE"))) {
            		setDataObj(body);
                    setSuccess(false);
                    return;
                }
            }
        }
        
        setDataObj(body);
        setSuccess(true);
		
	}

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}

}
