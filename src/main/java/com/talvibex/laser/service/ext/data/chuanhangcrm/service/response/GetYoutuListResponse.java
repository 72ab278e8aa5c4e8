package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

import com.talvibex.laser.service.ext.data.response.SupperResponse;

/**
 * The answer to a GetYoutuListRequest (the Youtu coupon list).
 */
public class GetYoutuListResponse extends SupperResponse {
}
