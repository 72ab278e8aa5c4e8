/*
 * Reads the reply as a JSON array of objects and reports success only when the array is non-empty
 * and each non-null element has TYPE equal to "S". The raw body is stored through setDataObj on
 * every path except an empty body, which fails early with a fixed message. No failure path after
 * parsing sets a message.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.response.oc;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class SapContractResponse  extends SupperResponse {
    
    private static String SYS_CODE = "EsbContractResponse";

    private static final SupperLogUtil logger = new SupperLogUtil(SapContractResponse.class);
    
    private Map<String, Object> dataObjMap;    

    @Override
    public void makeDomain(String body) {
        if(StringUtils.isEmpty(body)){
            logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
		// Each array element is bound as a plain Map, so TYPE is compared as whatever object the
		// binder produced.
		List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(body, Map.class);
		// An empty list fails here with only the raw body stored and no message.
		if(ListUtil.isEmpty(list)){
			setDataObj(body);
			setSuccess(false);
			return;
		}
		// every entry must carry TYPE "S" for the call to count as successful
		for (Map<String, Object> map : list) {
			// Null elements are skipped rather than failing: [{"TYPE":"S"},null] succeeds, while
			// [{"TYPE":"S"},{"TYPE":"E"}] stops at the second entry.
			if(null !=map &&!"S".equals(map.get("TYPE"))){
				setDataObj(body);
				setSuccess(false);
				return;
			}
		}
		setDataObj(body);
		setSuccess(true);
		return;
   }

	public Map<String, Object> getDataObjMap() {
		return dataObjMap;
	}

	public void setDataObjMap(Map<String, Object> dataObjMap) {
		this.dataObjMap = dataObjMap;
	}

}
