package com.talvibex.laser.service.potential.parser;

import java.util.List;

import lombok.Data;

/**
 * 三方接口返回: status true and errorCode "0" mark success; data holds the records.
 */
@Data
public class ThirdPartyResponse<T> {

    private Boolean status;

    private String errorCode;

    private String message;

    private List<T> data;
}
