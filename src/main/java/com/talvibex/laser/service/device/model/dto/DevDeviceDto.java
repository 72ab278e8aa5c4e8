/*
 * Holds a controller list, each entry a string-keyed map of values; the setter stores the given
 * list reference without copying it.
 */
package com.talvibex.laser.service.device.model.dto;

import java.util.List;
import java.util.Map;

public class DevDeviceDto {
    private List<Map<String,Object>> controllerList;

    public List<Map<String, Object>> getControllerList() {
        return controllerList;
    }

    public void setControllerList(List<Map<String, Object>> controllerList) {
        this.controllerList = controllerList;
    }
}
