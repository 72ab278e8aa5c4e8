package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a GetStateRequest (a Youtu coupon's state).
 */
public class GetStateResponse extends SupperResponse {
}
