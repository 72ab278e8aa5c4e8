package com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay;

import com.talvibex.laser.service.ext.data.response.BaseApiResponse;

/**
 * 类描述：ThirdPayBaseResponse
 */
public class ThirdPayBaseResponse extends BaseApiResponse<String> {

}
