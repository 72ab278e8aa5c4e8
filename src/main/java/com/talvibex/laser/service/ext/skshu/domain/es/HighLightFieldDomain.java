/*
 * Carries one field name to highlight in search results. SearchDomain's highlight list uses the
 * searchengine package's class of this name, not this one.
 */
package com.talvibex.laser.service.ext.skshu.domain.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 高亮字段
 */
public class HighLightFieldDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -3382398136001783438L;
    
    //高亮字段
    private String highLightField;

    public String getHighLightField() {
        return highLightField;
    }

    public void setHighLightField(String highLightField) {
        this.highLightField = highLightField;
    }
}
