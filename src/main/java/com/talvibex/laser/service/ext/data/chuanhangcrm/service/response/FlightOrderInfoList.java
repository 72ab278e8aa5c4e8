package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
* @Title: FlightOrderInfoList         
*/
public class FlightOrderInfoList {
}
