/*
 * Response type for the package-grouping call, extending the shared response base with a body
 * field.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

/**
 * 商家合包包裹返回信息
 */
public class AddMultiPackResponse extends SupperResponse {
    private String body;

    @Override
    public void makeDomain(String body) {

    }
}
