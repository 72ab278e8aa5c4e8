/*
 * Carries the reply to turning a trade document into an order: one htmlStr string, tagged with
 * ApiField("htmlStr") and returned as stored, without any parsing.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 单据生成订单form<br/>
 *
 */
public class SendParticipantByPtradeFormResponse extends LaserResponse {

    private static final long serialVersionUID = 4706296141717147519L;

    @ApiField("htmlStr")
    private String htmlStr;

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }

    public String getHtmlStr() {
        return this.htmlStr;
    }


}
