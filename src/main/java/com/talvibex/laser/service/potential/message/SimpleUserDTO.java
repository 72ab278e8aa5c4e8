package com.talvibex.laser.service.potential.message;

import lombok.Data;

/**
 * 消息接收人
 */
@Data
public class SimpleUserDTO {

    /** 用户ID */
    private String id;

    /** 用户名称 */
    private String name;
}
