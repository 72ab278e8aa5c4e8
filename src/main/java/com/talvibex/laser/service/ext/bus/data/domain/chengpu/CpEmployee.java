package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

/**
 * One entry of the EHR's list in CpEmployeeData (218_data); no caller reads or sets a field of it yet.
 */
public class CpEmployee {
}
