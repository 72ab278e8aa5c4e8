/*
 * Mutable three-string bean for a goods class: its own code and name plus pntreeCode. Setters
 * store values unchanged, and all fields are null until set.
 */
package com.talvibex.laser.service.adapter.resource.model;

/**
 * A goods class as rs.rsClasstree.checkClasstreeName answers it.
 */
public class RsClasstree {
    private String classtreeCode;
    private String classtreeName;
    /**
     * pntreeCode is only a code string; nothing here links it to an RsPntree instance.
     */
    private String pntreeCode;

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
