/*
 * Holds a list of OperatorInfo in ET_R together with an Integer COUNT_ET_R.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import java.util.List;

public class OperatorInfoDomain {
    /**
     * The count is set on its own, not derived from or checked against ET_R's size, and may be
     * null.
     */
    private Integer COUNT_ET_R;

    private List<OperatorInfo> ET_R;

    public Integer getCOUNT_ET_R() {
        return COUNT_ET_R;
    }

    public void setCOUNT_ET_R(Integer COUNT_ET_R) {
        this.COUNT_ET_R = COUNT_ET_R;
    }

    public List<OperatorInfo> getET_R() {
        return ET_R;
    }

    public void setET_R(List<OperatorInfo> ET_R) {
        this.ET_R = ET_R;
    }
}
