/*
 * Interprets a store goods reply body, setting the inherited success flag, error code, message and
 * data. The parsed map must hold both "data" and "errcode", and errcode must parse as integer
 * zero; otherwise the method marks failure and returns early. On success the raw body becomes the
 * data object, and an empty data value also sets the record count to zero.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.wh;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

public class WhStoregoodsResponse extends SupperResponse {

	private static final SupperLogUtil logger = new SupperLogUtil(WhStoregoodsResponse.class);

	@Override
	public void makeDomain(String body) {
		if (StringUtils.isBlank(body)) {
            this.setSuccess(false);
            this.setErrorCode("false");
            this.setMsg("返回数据错误");
            return ;
        }

        Map<String, Object> returnMap = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
        // A reply holding errcode 0 but no data key fails here, before the code is ever checked.
        if (MapUtil.isEmpty(returnMap) || !returnMap.containsKey("data")|| !returnMap.containsKey("errcode")) {
            this.setSuccess(false);
            this.setErrorCode("false");
            this.setMsg("返回数据错误1");
            return;
        }

        // The errcode value is read through toString, so a numeric 0 and a string "0" both pass.
        if (EmptyUtil.isEmpty(returnMap.get("errcode"))||!(Integer.valueOf(returnMap.get("errcode").toString())==0)) {
            this.setSuccess(false);
            this.setErrorCode("false");
            this.setMsg("返回数据错误1");
            return ;
        }
        
        // An empty data value also records a count of zero. The code then falls through and sets
        // the same success state again.
        if(EmptyUtil.isEmpty(returnMap.get("data"))){
        	this.setSuccess(true);
            this.setErrorCode("true");
            this.setMsg("操作成功");
            this.setDataObj(body);
            // This is the only path where this method sets the record count, and it never derives
            // a count from the data's contents.
            this.setRecordCount(0);
            
        }

        this.setSuccess(true);
        this.setErrorCode("true");
        this.setMsg("操作成功");
        this.setDataObj(body);
	}
}
