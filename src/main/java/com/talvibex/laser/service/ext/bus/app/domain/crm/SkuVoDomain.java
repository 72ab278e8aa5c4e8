/*
 * Serializable BaseDomain subtype for one line of SendOrderNotifyDomain's sku list, holding bn and
 * num as Strings.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SkuVoDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public SkuVoDomain() {
        super();
    }
    
    private String bn;
    /**
     * num is text, so a count such as "3" is stored as given and never parsed or range-checked.
     */
    private String num;
    
	public String getBn() {
		return bn;
	}
	public void setBn(String bn) {
		this.bn = bn;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	
}
