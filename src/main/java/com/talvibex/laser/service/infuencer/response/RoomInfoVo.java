/*
 * Carries one room's numeric id and its goods list, bound from the room_info JSON and iterated
 * room by room to upsert goods.
 */
package com.talvibex.laser.service.infuencer.response;

import java.util.List;

public class RoomInfoVo {

    private Integer roomid;

    private List<RoomInfoGoodsVo> goods;

    public Integer getRoomid() {
        return roomid;
    }

    public void setRoomid(Integer roomid) {
        this.roomid = roomid;
    }

    public List<RoomInfoGoodsVo> getGoods() {
        return goods;
    }

    public void setGoods(List<RoomInfoGoodsVo> goods) {
        this.goods = goods;
    }
}
