/*
 * Serializable request holding a tenant code and sign task id; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class GetOwnerDownloadUrlRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;

    private String signTaskId;

}
