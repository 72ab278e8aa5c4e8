/*
 * Turns a raw JSON balance response into a list of Hd82BalanceDTO records and rejects unusable
 * responses with ThirdPartyApiException. A body is rejected if it cannot be parsed, parses to
 * null, or reports failure. A successful response whose data is null or empty yields an empty
 * list. Records missing a customer number or period are counted and logged but still returned.
 */
package com.talvibex.laser.service.potential.parser;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvibex.laser.service.potential.Exception.ThirdPartyApiException;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HD82 解析器
 */
public class Hd82ApiResponseParser {

    private static final Logger log =
            LoggerFactory.getLogger(Hd82ApiResponseParser.class);

    /**
     * A single mapper shared by all calls; it is never reconfigured after creation.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * The private constructor leaves the static parse method as the only entry point.
     */
    private Hd82ApiResponseParser() {
    }

    public static List<Hd82BalanceDTO> parseBalanceResponse(String responseBody) {

        log.info("[Hd82Api] parse start");

        ThirdPartyResponse<Hd82BalanceDTO> response;

        try {

            // The anonymous TypeReference keeps the generic type, so data elements become
            // Hd82BalanceDTO objects rather than plain maps.
            response = OBJECT_MAPPER.readValue(
                    responseBody,
                    new TypeReference<ThirdPartyResponse<Hd82BalanceDTO>>() {
                    });

        } catch (Exception e) {

            // Any exception from reading is logged with the whole body and rethrown as
            // JSON_PARSE_ERROR, without the original exception as cause.
            log.error("[Hd82Api] json parse error, body={}", responseBody, e);

            throw new ThirdPartyApiException(
                    "JSON_PARSE_ERROR",
                    "三方接口返回解析失败"
            );

        }

        // Jackson returns null for a body that is the JSON literal null.
        if (response == null) {

            log.error("[Hd82Api] response is null, body={}", responseBody);

            throw new ThirdPartyApiException(
                    "EMPTY_RESPONSE",
                    "三方接口返回为空"
            );

        }

        // Success requires both a status of exactly true and an error code of "0". For example, a
        // status of true with error code "1" fails, and so does a null status.
        if (!Boolean.TRUE.equals(response.getStatus())
                || !"0".equals(response.getErrorCode())) {

            log.warn(
                    "[Hd82Api] response failed, status={}, errorCode={}, message={}",
                    response.getStatus(),
                    response.getErrorCode(),
                    response.getMessage()
            );

            // The upstream error code is passed through, with a fixed message used when none is
            // given.
            throw new ThirdPartyApiException(
                    response.getErrorCode(),
                    response.getMessage() != null
                            ? response.getMessage()
                            : "三方接口调用失败"
            );

        }

        List<Hd82BalanceDTO> data = response.getData();

        // ⭐ 业务空数据
        if (data == null || data.isEmpty()) {

            log.info("[Hd82Api] response success but data empty");

            // A null list and an empty list both return an empty list, never null.
            return Collections.emptyList();

        }

        // ⭐ 数据校验
        long invalidCount = data.stream()
                .filter(d -> d.getHd82CustomerNumber() == null
                        || d.getPeriod() == null)
                .count();

        // This check only warns; invalid records stay in the returned list.
        if (invalidCount > 0) {

            log.warn(
                    "[Hd82Api] response contains invalid records, count={}",
                    invalidCount
            );

        }

        log.info(
                "[Hd82Api] parse success, recordCount={}",
                data.size()
        );

        return data;

    }

}
