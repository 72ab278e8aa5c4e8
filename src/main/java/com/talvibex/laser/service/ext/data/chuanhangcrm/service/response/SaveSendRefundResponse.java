package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The CRM's answer to its return of miles of a refunded or failed order (SaveSendRefundRequest): its XML as body; errorCode "error" on failure.
 */
public class SaveSendRefundResponse extends SupperResponse {
}
