/*
 * Response type for the manual after-sale confirmation call, adding a body field to the shared
 * response base.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

/**
 * 人工同意售后
 *
 */
public class ReturnConfirmationResponse extends SupperResponse {
    private String body;

    @Override
    public void makeDomain(String body) {

    }
}
