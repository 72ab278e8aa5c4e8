/*
 * A rectangle to pack, with id, length l and width w; Lombok generates the accessors and
 * constructors.
 */
package com.talvibex.laser.service.pg.tool.ws.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 定义Square（矩形），有宽，有长，有唯一id
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Square {
    private String id;

    private double l;

    private double w;
}
