/*
 * Carries the reply to SendRechargeFormRequest: one htmlStr string, tagged with
 * ApiField("htmlStr") and passed through unparsed.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 充值接口Form <br/>
 *
 */
public class SendRechargeFormResponse extends LaserResponse {

    private static final long serialVersionUID = 5535978968503192957L;

    @ApiField("htmlStr")
    private String htmlStr;

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    public String getHtmlStr() {
        return this.htmlStr;
    }


}
