package com.talvibex.laser.service.pg.tool.ws.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A rectangle placed on the sheet: its lower-left corner (x, y) and its placed length and width
 * (swapped when it was rotated).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PlaceSquare {
    private double x;
    private double y;
    private double l;
    private double w;
}
