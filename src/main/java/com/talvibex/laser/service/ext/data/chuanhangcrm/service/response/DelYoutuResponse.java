package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a DelYoutuRequest (a Youtu coupon withdrawn).
 */
public class DelYoutuResponse extends SupperResponse {
}
