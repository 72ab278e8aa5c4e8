package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A trace push from the express-data service: one answer per waybill. Getter auto-detection is off, so Jackson binds the annotated fields under the
 * service's capitalised key names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class KdniaoPush {

    @JsonProperty("EBusinessID")
    private String EBusinessID;

    @JsonProperty("PushTime")
    private String PushTime;

    @JsonProperty("Count")
    private String Count;

    @JsonProperty("Data")
    private List<KdniaoResponse> Data;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String eBusinessID) {
        this.EBusinessID = eBusinessID;
    }

    public String getPushTime() {
        return PushTime;
    }

    public void setPushTime(String pushTime) {
        this.PushTime = pushTime;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        this.Count = count;
    }

    public List<KdniaoResponse> getData() {
        return Data;
    }

    public void setData(List<KdniaoResponse> data) {
        this.Data = data;
    }

}
