/*
 * Response type for the address confirmation call, adding a body field to the shared response
 * base.
 */
package com.talvibex.laser.service.ext.channel.fxg.utils.apim;

import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;

public class AddressConfirmResponse  extends SupperResponse {
    private String body;

    @Override
    public void makeDomain(String body) {

    }
}
