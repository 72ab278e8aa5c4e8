package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a SaveDomeRequest (an order pushed to the CRM).
 */
public class SaveDomeResponse extends SupperResponse {
}
