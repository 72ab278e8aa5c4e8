/*
 * Carries a set of Integer counters for one userName. Most of them form a ...Pv block and a
 * matching ...Uv block with the same eight prefixes, and six further counts stand alone. It is a
 * plain mutable holder: each accessor only reads or writes its field, and nothing here derives one
 * count from another or checks ranges. Because the fields are Integer rather than int, an unset
 * counter stays null, not zero.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any field change alters it and stops earlier serialized forms from reading back.
 */
public class ContentStatistics extends BaseDomain implements Serializable {
    /**
     * Each of these eight ...Pv fields pairs by prefix with a ...Uv field below, so keep the two
     * blocks in step when adding a measure.
     */
    private Integer channelUploadPv;
    private Integer roadShowSeePv;
    private Integer roadShowUploadPv;
    private Integer roadShowForwardPv;

    private Integer kcpShowSeePv;
    private Integer kcpUploadPv;
    private Integer kcpForwardPv;

    private Integer towPackageShowSeePv;

    /**
     * Same eight prefixes as the ...Pv block, in the same order. No code here ties a Uv value to
     * its Pv partner, so either may be set alone.
     */
    private Integer channelUploadUv;
    private Integer roadShowSeeUv;
    private Integer roadShowUploadUv;
    private Integer roadShowForwardUv;
    private Integer kcpShowSeeUv;
    private Integer kcpUploadUv;
    private Integer kcpForwardUv;
    private Integer towPackageShowSeeUv;
    private String userName;
    /**
     * These two fields start with a capital letter while their accessors follow the lower-case
     * bean form, so field-based reflection sees SelectionRecommendation but property introspection
     * sees selectionRecommendation.
     */
    private Integer SelectionRecommendation;
    private Integer ApplicationSubmission;
    /**
     * The four retailer and applet counters have no Pv/Uv split and no partner field.
     */
    private Integer retailerUpload;
    private Integer appletUpload;
    private Integer retailerSee;
    private Integer appletSee;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getSelectionRecommendation() {
        return SelectionRecommendation;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this.
     * qualifier; renaming either name to match the other would make it assign the parameter to
     * itself.
     */
    public void setSelectionRecommendation(Integer selectionRecommendation) {
        SelectionRecommendation = selectionRecommendation;
    }

    public Integer getApplicationSubmission() {
        return ApplicationSubmission;
    }

    public void setApplicationSubmission(Integer applicationSubmission) {
        ApplicationSubmission = applicationSubmission;
    }

    public Integer getRetailerUpload() {
        return retailerUpload;
    }

    public void setRetailerUpload(Integer retailerUpload) {
        this.retailerUpload = retailerUpload;
    }

    public Integer getAppletUpload() {
        return appletUpload;
    }

    public void setAppletUpload(Integer appletUpload) {
        this.appletUpload = appletUpload;
    }

    public Integer getRetailerSee() {
        return retailerSee;
    }

    public void setRetailerSee(Integer retailerSee) {
        this.retailerSee = retailerSee;
    }

    public Integer getAppletSee() {
        return appletSee;
    }

    public void setAppletSee(Integer appletSee) {
        this.appletSee = appletSee;
    }


    /**
     * The Pv and Uv accessors below are plain pass-throughs. A caller adding totals must treat a
     * null counter as absent, since unboxing null throws NullPointerException.
     */
    public Integer getChannelUploadPv() {
        return channelUploadPv;
    }

    public void setChannelUploadPv(Integer channelUploadPv) {
        this.channelUploadPv = channelUploadPv;
    }

    public Integer getRoadShowSeePv() {
        return roadShowSeePv;
    }

    public void setRoadShowSeePv(Integer roadShowSeePv) {
        this.roadShowSeePv = roadShowSeePv;
    }

    public Integer getRoadShowUploadPv() {
        return roadShowUploadPv;
    }

    public void setRoadShowUploadPv(Integer roadShowUploadPv) {
        this.roadShowUploadPv = roadShowUploadPv;
    }

    public Integer getRoadShowForwardPv() {
        return roadShowForwardPv;
    }

    public void setRoadShowForwardPv(Integer roadShowForwardPv) {
        this.roadShowForwardPv = roadShowForwardPv;
    }

    public Integer getKcpShowSeePv() {
        return kcpShowSeePv;
    }

    public void setKcpShowSeePv(Integer kcpShowSeePv) {
        this.kcpShowSeePv = kcpShowSeePv;
    }

    public Integer getKcpUploadPv() {
        return kcpUploadPv;
    }

    public void setKcpUploadPv(Integer kcpUploadPv) {
        this.kcpUploadPv = kcpUploadPv;
    }

    public Integer getKcpForwardPv() {
        return kcpForwardPv;
    }

    public void setKcpForwardPv(Integer kcpForwardPv) {
        this.kcpForwardPv = kcpForwardPv;
    }

    public Integer getTowPackageShowSeePv() {
        return towPackageShowSeePv;
    }

    public void setTowPackageShowSeePv(Integer towPackageShowSeePv) {
        this.towPackageShowSeePv = towPackageShowSeePv;
    }

    public Integer getChannelUploadUv() {
        return channelUploadUv;
    }

    public void setChannelUploadUv(Integer channelUploadUv) {
        this.channelUploadUv = channelUploadUv;
    }

    public Integer getRoadShowSeeUv() {
        return roadShowSeeUv;
    }

    public void setRoadShowSeeUv(Integer roadShowSeeUv) {
        this.roadShowSeeUv = roadShowSeeUv;
    }

    public Integer getRoadShowUploadUv() {
        return roadShowUploadUv;
    }

    public void setRoadShowUploadUv(Integer roadShowUploadUv) {
        this.roadShowUploadUv = roadShowUploadUv;
    }

    public Integer getRoadShowForwardUv() {
        return roadShowForwardUv;
    }

    public void setRoadShowForwardUv(Integer roadShowForwardUv) {
        this.roadShowForwardUv = roadShowForwardUv;
    }

    public Integer getKcpShowSeeUv() {
        return kcpShowSeeUv;
    }

    public void setKcpShowSeeUv(Integer kcpShowSeeUv) {
        this.kcpShowSeeUv = kcpShowSeeUv;
    }

    public Integer getKcpUploadUv() {
        return kcpUploadUv;
    }

    public void setKcpUploadUv(Integer kcpUploadUv) {
        this.kcpUploadUv = kcpUploadUv;
    }

    public Integer getKcpForwardUv() {
        return kcpForwardUv;
    }

    public void setKcpForwardUv(Integer kcpForwardUv) {
        this.kcpForwardUv = kcpForwardUv;
    }

    public Integer getTowPackageShowSeeUv() {
        return towPackageShowSeeUv;
    }

    public void setTowPackageShowSeeUv(Integer towPackageShowSeeUv) {
        this.towPackageShowSeeUv = towPackageShowSeeUv;
    }
}
