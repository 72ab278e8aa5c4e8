/*
 * Groups the flight and hotel orders that belong to one itinerary in a search result.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.util.List;

/**
* @Title: ItineraryEntity  
*/
public class ItineraryEntity {
    /**
     * Both lists start null rather than empty and are stored and returned by reference, so callers
     * must check for null before iterating.
     */
    private List<FlightOrderInfoEntity> FlightOrderInfoList;//机票订单
    private List<HotelOrderInfoEntity> HotelOrderInfoList;//酒店订单

    public List<HotelOrderInfoEntity> getHotelOrderInfoList() {
        return HotelOrderInfoList;
    }

    public void setHotelOrderInfoList(List<HotelOrderInfoEntity> hotelOrderInfoList) {
        HotelOrderInfoList = hotelOrderInfoList;
    }

    public List<FlightOrderInfoEntity> getFlightOrderInfoList() {
        return FlightOrderInfoList;
    }

    public void setFlightOrderInfoList(List<FlightOrderInfoEntity> flightOrderInfoList) {
        FlightOrderInfoList = flightOrderInfoList;
    }

}
