package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

/**
 * One entry of the EHR's list in CpPositionData (218_data); no caller reads or sets a field of it yet.
 */
public class CpPosition {
}
