package com.daltetia.psocial.model;

import com.daltetia.common.proto.SReply;

import java.io.Serializable;

/**
 * A tapped reply and its position in the reply list.
 */
public class ReplyHolder implements Serializable {
    private SReply reply;
    private int position;

    public ReplyHolder(SReply reply, int position) {
        this.reply = reply;
        this.position = position;
    }

    public SReply getReply() {
        return reply;
    }

    public int getPosition() {
        return position;
    }
}
