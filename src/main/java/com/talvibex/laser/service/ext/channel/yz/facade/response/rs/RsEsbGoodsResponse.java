/*
 * Parses a JSON object response and succeeds only when it has a non-null ET_DATA entry. Any
 * non-empty body is stored as the data object, and the parsed map is used only for this check,
 * then dropped.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.rs;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class RsEsbGoodsResponse extends SupperResponse {


	private static String SYS_CODE = "RsEsbGoodsResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(RsEsbGoodsResponse.class);

	@Override
	public void makeDomain(String body) {
		
        // For an empty body the message is set but no data object is stored.
        if (StringUtils.isEmpty(body)) {
        	logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }
        Map<String,Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class,Object.class);
        // Only presence is checked: an empty ET_DATA array still passes, while a missing key or an
        // explicit JSON null fails.
        if (MapUtil.isNotEmpty(dataObjMap)&&null!=dataObjMap.get("ET_DATA")) {
        	setDataObj(body);
            setSuccess(true);
            return;
        }
        setDataObj(body);
        setSuccess(false);
		
	}

}
