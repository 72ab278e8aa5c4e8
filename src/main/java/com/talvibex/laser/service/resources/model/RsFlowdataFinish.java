package com.talvibex.laser.service.resources.model;

/**
 * One row of the table rs_flowdata_finish: a flow data row copied there once it is handled (same
 * columns as rs_flowdata).
 */
public class RsFlowdataFinish extends RsFlowdata {
}
