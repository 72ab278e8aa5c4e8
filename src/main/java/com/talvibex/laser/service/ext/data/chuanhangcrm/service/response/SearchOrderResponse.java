/*
 * Carries an order search result: a response status and the list of itineraries found.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import java.util.List;

/**
* @Title: SearchOrderResponse
*/
public class SearchOrderResponse {

    private ResponseStatus responseStatus;//响应信息
    private List<ItineraryEntity> ItineraryList;

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public List<ItineraryEntity> getItineraryList() {
        return ItineraryList;
    }

    public void setItineraryList(List<ItineraryEntity> itineraryList) {
        ItineraryList = itineraryList;
    }

    @Override
    public String toString() {
        // Concatenates both fields' own string forms; a null field prints as null, and since
        // ItineraryEntity declares no toString, each itinerary prints as its class name and hash
        // code.
        return "SearchOrderResponse{" +
                "responseStatus=" + responseStatus +
                ", ItineraryList=" + ItineraryList +
                '}';
    }
}
