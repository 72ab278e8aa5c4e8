package com.talvibex.laser.service.ext.channel.bocom.domain;

import com.bocom.api.BocomResponse;

/**
 * The answer of the bank's pay order service MPNG210005 (v1).
 */
public class MPNG210005ResponseV1 extends BocomResponse {
}
