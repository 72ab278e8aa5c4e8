/*
 * Plain holder for one reply item; Jackson reads the E_TYPE, E_MESSAGE, E_VBELN and E_POSNR keys
 * into the matching fields. OrderSalesUpdateResponse reads the same E_TYPE and E_MESSAGE keys, but
 * from a raw map rather than through this class.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderSalesItemResponse {

    @JsonProperty("E_TYPE")
    private String E_TYPE;

    @JsonProperty("E_MESSAGE")
    private String E_MESSAGE;
    @JsonProperty("E_VBELN")
    private String E_VBELN;
    @JsonProperty("E_POSNR")
    private String E_POSNR;

    public String getE_TYPE() {
        return E_TYPE;
    }

    public void setE_TYPE(String e_TYPE) {
        E_TYPE = e_TYPE;
    }

    public String getE_MESSAGE() {
        return E_MESSAGE;
    }

    public void setE_MESSAGE(String e_MESSAGE) {
        E_MESSAGE = e_MESSAGE;
    }

    public String getE_VBELN() {
        return E_VBELN;
    }

    public void setE_VBELN(String e_VBELN) {
        E_VBELN = e_VBELN;
    }

    public String getE_POSNR() {
        return E_POSNR;
    }

    public void setE_POSNR(String e_POSNR) {
        E_POSNR = e_POSNR;
    }
}
