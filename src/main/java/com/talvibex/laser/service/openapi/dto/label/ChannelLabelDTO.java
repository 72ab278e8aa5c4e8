package com.talvibex.laser.service.openapi.dto.label;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 分销渠道标签组和标签信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ChannelLabelDTO implements Serializable {
    /**
     * 标签分组主键
     */
    private String tagGroupCode;
    /**
     * 标签分组名称
     */
    private String tagGroupName;
    /**
     * 标签主键
     */
    private String tagCode;
    /**
     * 标签名称
     */
    private String tagName;
}
