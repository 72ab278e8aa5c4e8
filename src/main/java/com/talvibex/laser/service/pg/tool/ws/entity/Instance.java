/*
 * One packing problem: the container sizes L, W and H, a rotation flag defaulting to true, and the
 * rectangles to place.
 */
package com.talvibex.laser.service.pg.tool.ws.entity;

import java.util.List;

import lombok.Data;

/**
 * 定义实例，包含大矩形的尺寸和待装载的小矩形集合
 */

@Data
public class Instance {
    private double L;

    private double W;

    private double H;

    private boolean isRotateEnable = true;
     // 待装载矩形集合
    private List<Square> squareList;
}
