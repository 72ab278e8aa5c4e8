package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a GetBillRequest (the CRM's bill query).
 */
public class GetBillResponse extends SupperResponse {
}
