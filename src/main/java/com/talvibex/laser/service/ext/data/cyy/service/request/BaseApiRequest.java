package com.talvibex.laser.service.ext.data.cyy.service.request;

import lombok.Data;

/**
 * The fields every request to the meal platform's open api carries (SqtClient sets ts and entId
 * before it encrypts the request as the content; the requests set their method).
 */
@Data
public class BaseApiRequest {

    /**
     * 时间戳（秒）
     */
    private Long ts;

    /**
     * 商家id
     */
    private Long entId;

    /**
     * 接口方法
     */
    private String method;
}
