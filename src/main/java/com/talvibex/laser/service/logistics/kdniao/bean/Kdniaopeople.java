/*
 * Holds one party's contact details and address as seven Strings with plain accessors;
 * KdniaoWaybill uses it for both Receiver and Sender.
 */
package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A sender or receiver of a waybill. Getter auto-detection is off, so Jackson binds the annotated fields under the
 * service's capitalised key names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class Kdniaopeople {

    /**
     * The annotation fixes the key, so the accessor names do not reach the JSON.
     */
    @JsonProperty("Name")
    private String Name;

    /**
     * Tel and Mobile are Strings, so a value such as "0123" keeps its leading zero instead of
     * becoming a number.
     */
    @JsonProperty("Tel")
    private String Tel;

    @JsonProperty("Mobile")
    private String Mobile;

    /**
     * The place is split over ProvinceName, CityName, ExpAreaName and Address; each is a separate
     * key, and nothing here joins or checks them.
     */
    @JsonProperty("ProvinceName")
    private String ProvinceName;

    @JsonProperty("CityName")
    private String CityName;

    @JsonProperty("ExpAreaName")
    private String ExpAreaName;

    @JsonProperty("Address")
    private String Address;

    public String getName() {
        return Name;
    }

    /**
     * The setters store text unchanged, with no trimming, unlike the setters of the model classes.
     */
    public void setName(String name) {
        this.Name = name;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        this.Tel = tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        this.ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        this.CityName = cityName;
    }

    public String getExpAreaName() {
        return ExpAreaName;
    }

    public void setExpAreaName(String expAreaName) {
        this.ExpAreaName = expAreaName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

}
