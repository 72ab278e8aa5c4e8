package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The CRM's answer to its deduction (status Y) or release (status N) of locked miles (UpdateUpmRequest): its XML as body; errorCode "error" on failure.
 */
public class UpdateUpmResponse extends SupperResponse {
}
