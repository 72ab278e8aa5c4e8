/*
 * Carries the reply to SendWithdrawFormRequest in a single dataObj string tagged with
 * ApiField("dataObj").
 */
package com.talvibex.laser.api.response;

import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;

/**
 * 提现返回Form <br/>
 *
 */
public class SendWithdrawFormResponse extends LaserResponse {

    private static final long serialVersionUID = -6303224056458450208L;

    @ApiField("dataObj")
    private String dataObj;

    /**
     * Overrides LaserResponse's accessor pair, so code that holds a LaserResponse reference reads
     * and writes this class's own private dataObj field.
     */
    @Override
    public void setDataObj(String dataObj) {
        this.dataObj = dataObj;
    }

    @Override
    public String getDataObj() {
        return this.dataObj;
    }


}
