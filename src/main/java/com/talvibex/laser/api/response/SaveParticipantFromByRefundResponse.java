/*
 * Carries the reply to saving a refund document: the ptradeBackCode string, tagged with ApiField
 * under the same name as the field. It is null until filled.
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 退单存入单据 <br/>
 *
 */
public class SaveParticipantFromByRefundResponse extends LaserResponse {

    private static final long serialVersionUID = -3560770881649765937L;

    @ApiField("ptradeBackCode")
    private String ptradeBackCode;

    public void setPtradeBackCode(String ptradeBackCode) {
        this.ptradeBackCode = ptradeBackCode;
    }

    public String getPtradeBackCode() {
        return this.ptradeBackCode;
    }


}
