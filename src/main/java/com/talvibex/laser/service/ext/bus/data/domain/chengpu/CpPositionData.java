/*
 * Wraps a list of CpPosition objects; field Positions is exposed as bean property positions,
 * without copying.
 */
package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

import java.util.List;

public class CpPositionData {
    private List<CpPosition> Positions;


    public List<CpPosition> getPositions() {
        return Positions;
    }

    public void setPositions(List<CpPosition> positions) {
        Positions = positions;
    }
}
