package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * One flight order of the travel platform's itinerary (ItineraryEntity's FlightOrderInfoList): its
 * basic info, whose status code (W, P, S, ...) 309_service's order state sync reads.
 */
public class FlightOrderInfoEntity {

    private FlightOrderBasicInfo BasicInfo;

    public FlightOrderBasicInfo getBasicInfo() {
        return BasicInfo;
    }

    public void setBasicInfo(FlightOrderBasicInfo basicInfo) {
        BasicInfo = basicInfo;
    }
}
