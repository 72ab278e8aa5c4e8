/*
 * A mutable holder that pairs one channel with one SKU and its goods record, plus a boolean flag
 * and two senddata codes. SendChannelSkuPutThread builds one per SKU and passes it to
 * SendService.putQueue, and SendPollThread takes beans of this type from SendService.takeQueue and
 * hands each non-null one to doStart.
 */
package com.talvibex.laser.service.resources.channeles;

import com.talvibex.laser.service.resources.domain.DisChannel;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.resources.model.RsSku;

/**
 * One goods item (or SKU) queued for a channel, with the flag the put thread carries.
 */
public class ChannelGoodsBean {

    /**
     * Defaults to false. SendChannelSkuPutThread sets it from its own constructor flag, so every
     * bean from one put thread carries the same value.
     */
    private boolean flag;

    private DisChannel disChannel;

    private RsResourceGoods rsResourceGoods;

    private RsSku rsSku;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public DisChannel getDisChannel() {
        return disChannel;
    }

    public void setDisChannel(DisChannel disChannel) {
        this.disChannel = disChannel;
    }

    public RsResourceGoods getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoods rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public RsSku getRsSku() {
        return rsSku;
    }

    public void setRsSku(RsSku rsSku) {
        this.rsSku = rsSku;
    }

	/**
	 * SendChannelSkuPutThread never sets this or senddataParentcode, so beans it builds carry null
	 * in both.
	 */
	private String senddataCode;

	private String senddataParentcode;

	public String getSenddataCode() {
		return senddataCode;
	}

	public void setSenddataCode(String senddataCode) {
		this.senddataCode = senddataCode;
	}

	public String getSenddataParentcode() {
		return senddataParentcode;
	}

	public void setSenddataParentcode(String senddataParentcode) {
		this.senddataParentcode = senddataParentcode;
	}
}
