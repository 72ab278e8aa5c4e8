/*
 * Carries the reply to a login call: a single tokenkey string, tagged with ApiField("tokenkey") so
 * the response key matches the field name. It is null until the reply fills it.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 登陆 <br/>
 * <br/>
 * 
 */
public class LoginWithNameFormalResponse extends LaserResponse {

    private static final long serialVersionUID = -613804345000188737L;

    @ApiField("tokenkey")
    private String tokenkey;

    public void setTokenkey(String tokenkey) {
        this.tokenkey = tokenkey;
    }

    public String getTokenkey() {
        return this.tokenkey;
    }

}
