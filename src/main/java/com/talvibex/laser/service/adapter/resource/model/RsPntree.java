package com.talvibex.laser.service.adapter.resource.model;

/**
 * A product tree node as rs.pntree.getPntreeByCode answers it.
 */
public class RsPntree {
    private String pntreeName;

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }
}
