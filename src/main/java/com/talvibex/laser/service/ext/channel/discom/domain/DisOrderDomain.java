/*
 * A serializable order holder built on BaseDomain. It carries a callback business-type string,
 * annotated with a ColumnName, and one nested DisPmOrderDomain that it stores and returns by
 * reference without further logic.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisOrderDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps the serialized form compatible; changing it makes Java
     * serialization reject instances written with the old value.
     */
    private static final long serialVersionUID = 7515199238726541964L;


    // 业务类型
    @ColumnName("自增列")
    private String callback_business_type;



    /**
     * Holds the nested order as given; it is null until setDisPmOrderDomain is called.
     */
    private DisPmOrderDomain disPmOrderDomain;


    public String getCallback_business_type() {
        return callback_business_type;
    }

    public void setCallback_business_type(String callback_business_type) {
        this.callback_business_type = callback_business_type;
    }



    public DisPmOrderDomain getDisPmOrderDomain() {
		return disPmOrderDomain;
	}

	public void setDisPmOrderDomain(DisPmOrderDomain disPmOrderDomain) {
		this.disPmOrderDomain = disPmOrderDomain;
	}

	
    
    
}
