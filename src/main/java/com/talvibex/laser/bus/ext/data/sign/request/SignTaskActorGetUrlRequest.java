/*
 * Serializable request of tenant code, sign task id and actor id; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.talvibex.laser.bus.ext.data.sign.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class SignTaskActorGetUrlRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantCode;

    private String signTaskId;

    private String actorId;
}
