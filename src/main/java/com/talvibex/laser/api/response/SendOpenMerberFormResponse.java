/*
 * Carries the reply to SendOpenMerberFormRequest: a single merberCode string tagged with
 * ApiField("merberCode"). It is null until the reply fills it.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 保存绑定信息 <br/>
 *
 */
public class SendOpenMerberFormResponse extends LaserResponse {

    private static final long serialVersionUID = -8655739730468963546L;

    // 会员编号
    @ApiField("merberCode")
    private String merberCode;

    public void setMerberCode(String merberCode) {
        this.merberCode = merberCode;
    }

    public String getMerberCode() {
        return this.merberCode;
    }


}
