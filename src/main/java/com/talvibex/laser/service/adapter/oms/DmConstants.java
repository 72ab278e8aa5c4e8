/*
 * Two string constants marking debit success and debit error.
 */
package com.talvibex.laser.service.adapter.oms;

public class DmConstants {
    public static final String DEBIT_SUCCESS = "success";

    public static final String DEBIT_ERROR = "error";

}
