/*
 * Forwards a student-sync request for one tenant to a remote HTTP endpoint, posting the caller's
 * remaining parameters as JSON and parsing the reply into a response wrapper.
 */
package com.talvibex.laser.bus.ext.data.hl.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.bus.ext.data.hl.utils.BusBaseService;
import com.talvibex.laser.bus.ext.data.hl.utils.HttpUtils;
import com.talvibex.laser.service.ext.bus.data.api.DataUserInfoService;
import com.talvibex.laser.bus.ext.data.hl.response.ResponseDataVo;
import com.talvibex.laser.bus.ext.data.hl.response.StudentDataVo;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("dataUserInfoServiceImpl")
public class DataUserInfoServiceImpl extends BusBaseService implements DataUserInfoService {

    private static final String SYS_CODE = "dataUserInfoServiceImpl";

    @Override
    public ResponseDataVo<StudentDataVo> synXfStu(Map<String, Object> paramMap) {
        // Removing tenantCode reads it and also keeps it out of the posted body, so the caller's
        // map is changed. A missing key makes toString fail with a NullPointerException.
        String tenantCode = paramMap.remove("tenantCode").toString();
        // getRequestUrl resolves the address from the tenant code plus these two keys.
        String url = getRequestUrl(tenantCode, "hlPrefixUrl", "synXfStu");
        ResponseDataVo<StudentDataVo> responseDataVo = null;
        try {
            String resultStr = HttpUtils.doPostJSON(url, JSON.toJSONString(paramMap), null);
            logger.error(SYS_CODE + ".synXfStu.doPostJSON", resultStr);
            // Read without a bound data type: the platform answers a page of students in data.
            responseDataVo = JSON.parseObject(resultStr, ResponseDataVo.class);
        } catch (Exception e) {
            // Any failure in the post or the parse is rethrown unchecked, with the original
            // exception as its cause.
            throw new RuntimeException(e);
        }
        return responseDataVo;
    }
}
