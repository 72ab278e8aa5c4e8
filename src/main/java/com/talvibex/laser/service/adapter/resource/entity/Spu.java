package com.talvibex.laser.service.adapter.resource.entity;

import lombok.Data;

/**
 * The Spu element of Spus; nothing reads its fields.
 */
@Data
public class Spu {
}
