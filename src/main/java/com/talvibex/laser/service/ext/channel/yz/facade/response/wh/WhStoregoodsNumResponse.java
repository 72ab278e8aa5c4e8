/*
 * Turns a store stock-query reply body into the inherited success flag, error code, message and
 * data. A blank body, an empty parsed map, a missing key or a nonzero error_code each mark failure
 * and return early. Only a zero code keeps the raw body.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

/**返回类，门店查询库存查询
 *
 */
public class WhStoregoodsNumResponse extends SupperResponse{
	private static final SupperLogUtil logger = new SupperLogUtil(WhStoregoodsNumResponse.class);
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isBlank(body)) {
            this.setSuccess(false);
            // On every failure path the error code is the string "false", not the channel's own
            // code, so callers can tell the cases apart only by message.
            this.setErrorCode("false");
            this.setMsg("返回数据错误");
            return ;
        }

        Map<String, Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // A reply without "error_code" is treated the same as an unparseable one.
        if (MapUtil.isEmpty(returnMap) || !returnMap.containsKey("error_code")) {
            this.setSuccess(false);
            this.setErrorCode("false");
            this.setMsg("返回数据错误1");
            return;
        }

        // Integer.valueOf throws NumberFormatException if the code is not an integer string, such
        // as "0.0".
        if (EmptyUtil.isEmpty(returnMap.get("error_code"))||!(Integer.valueOf(returnMap.get("error_code").toString())==0)) {
            // This uses the same message as the missing-key case, so an absent key and a nonzero
            // code give identical results.
            this.setSuccess(false);
            this.setErrorCode("false");
            this.setMsg("返回数据错误1");
            return ;
        }

        this.setSuccess(true);
        this.setErrorCode("true");
        this.setMsg("操作成功");
        // The unparsed body is stored whole, so readers of the data object must parse it again.
        this.setDataObj(body);
	}

}
