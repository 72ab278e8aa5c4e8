package com.talvibex.laser.service.adapter.resource.model;

/**
 * A brand as rs.brand.getBrandByName answers it.
 */
public class RsBrand {
    private String brandCode;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
