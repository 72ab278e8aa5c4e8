/*
 * Turns the raw reply text into a result: a blank body marks failure with the message "return
 * information is empty", while any other body marks success with "operation succeeded" and is kept
 * unparsed as the return data.
 */
package com.talvibex.laser.service.yankon.oa.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

public class AppAfterSalesResponse extends SupperResponse {

    private static final SupperLogUtil logger = new SupperLogUtil(AppAfterSalesResponse.class);

    @Override
    public void makeDomain(String body) {
        if (StringUtils.isBlank(body)) {
            this.setSuccess(false);
            this.setMsg("返回信息为空");
            return;
        }
        this.setSuccess(true);
        this.setMsg("操作成功");
        this.setReturnData(body);
    }
}
