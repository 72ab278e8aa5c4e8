/*
 * Defines a fixed catalogue of seven regions, each a two-letter id paired with its Chinese name.
 * getAreaEntityList builds a fresh list on every call, so changing one returned list leaves later
 * calls unaffected.
 */
package com.talvibex.laser.service.ims.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class AreaEntity {
    private String regionId;
    private String regionName;

    /**
     * 获取全部地区实体类
     *
     * @return list
     */
    public static List<AreaEntity> getAreaEntityList() {
        // Regions are added in the order HZ, XB, HD, HB, HN, XN, DB, and callers see them in that
        // order.
        List<AreaEntity> list = new ArrayList<>();
        list.add(AreaEntity.builder().regionId("HZ").regionName("华中").build());
        list.add(AreaEntity.builder().regionId("XB").regionName("西北").build());
        list.add(AreaEntity.builder().regionId("HD").regionName("华东").build());
        list.add(AreaEntity.builder().regionId("HB").regionName("华北").build());
        list.add(AreaEntity.builder().regionId("HN").regionName("华南").build());
        list.add(AreaEntity.builder().regionId("XN").regionName("西南").build());
        list.add(AreaEntity.builder().regionId("DB").regionName("东北").build());
        return list;
    }

    /**
     * The Lombok builder's build() calls this constructor. Being package-private, it steers
     * outside code to the builder.
     */
    AreaEntity(String regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }
}
