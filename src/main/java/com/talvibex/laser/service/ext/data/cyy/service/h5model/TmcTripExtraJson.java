/*
 * Holds a trip reference in two forms each: tripId and itineraryId as Long, and the outside ids
 * outTripId and outItineraryId as String. The four one-line methods return those property names as
 * fixed strings, and the getters and setters store the values unchecked.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

/**
 *   商旅行程
 */
public class TmcTripExtraJson {
    /**
     * 企业差旅行程Id
     */
    private Long tripId;

    /**
     * 在做关联关系时传递的外部关联Id
     */
    private String outTripId;
    /**
     * 商旅行程详情Id
     */
    private Long itineraryId;
    /**
     * 在做关联关系时传递的商旅行程详情外部关联Id
     */
    private String outItineraryId;

    /**
     * Each returns its field's name as a constant string, e.g. outTripId() gives "outTripId".
     */
    public  String tripId() { return  "tripId";}
    public  String outTripId() { return  "outTripId";}
    public  String itineraryId() { return  "itineraryId";}
    public  String outItineraryId() { return  "outItineraryId";}

    public Long getTripId() {
        return tripId;
    }

    /**
     * A Long, so null is accepted and leaves the trip id unset.
     */
    public void setTripId(Long tripId) {
        this.tripId = tripId;
    }

    public String getOutTripId() {
        return outTripId;
    }

    public void setOutTripId(String outTripId) {
        this.outTripId = outTripId;
    }

    public Long getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(Long itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getOutItineraryId() {
        return outItineraryId;
    }

    public void setOutItineraryId(String outItineraryId) {
        this.outItineraryId = outItineraryId;
    }

    public  String JsonToString() {
        return "{\"id\":\"id\",\"name\":\"name\"}";
    }

    /**
     * Long ids print bare and string ids in single quotes, so a null Long shows as null and a null
     * string as 'null'.
     */
    @Override
    public String toString() {
        return "TmcTripExtraJson{" +
                "tripId=" + tripId +
                ", outTripId='" + outTripId + '\'' +
                ", itineraryId=" + itineraryId +
                ", outItineraryId='" + outItineraryId + '\'' +
                '}';
    }
}
