/*
 * Response holding a pickup code, read by fastjson from the "fetch_code" key.
 */
package com.talvibex.laser.service.ext.channel.fnps.entity.order;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

@Data
public class FetchCodeRes {

    /**
     * 取货码
     */
    @JSONField(name = "fetch_code")
    private String fetchCode;
}
