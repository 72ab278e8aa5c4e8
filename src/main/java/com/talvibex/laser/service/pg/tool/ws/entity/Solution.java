/*
 * Result of a packing run: rate, a success flag, the instance solved, its rectangles and the
 * placed rectangles with positions. Lombok generates the accessors and both constructors.
 */
package com.talvibex.laser.service.pg.tool.ws.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 定义解方案，将可以只用的属性封装到一个类中。
 * 也可以理解为输入参数和输出参数
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Solution {
    private double rate;

    // 是否排样成功
    private boolean success;
    // 问题(示例)
    private Instance instance;
    // 矩形集合
    private List<Square> squareList;
    // 已放置的矩形集合
    private List<PlaceSquare> placeSquareList;
}
