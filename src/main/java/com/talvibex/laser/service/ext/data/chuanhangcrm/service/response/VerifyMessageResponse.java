package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The CRM's answer to a VerifyMessageRequest (its XML as body; errorCode "error" on failure).
 */
public class VerifyMessageResponse extends SupperResponse {
}
