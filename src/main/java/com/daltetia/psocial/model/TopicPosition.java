/*
 * An unchangeable holder that pairs a topic with its list index so both travel together;
 * serializing it also needs STopic to be Serializable.
 */
package com.daltetia.psocial.model;

import com.daltetia.common.proto.STopic;

import java.io.Serializable;

public class TopicPosition implements Serializable{
    private STopic topic;
    private int position;

    public TopicPosition(STopic topic, int position) {
        this.topic = topic;
        this.position = position;
    }

    public STopic getTopic() {
        return topic;
    }

    public int getPosition() {
        return position;
    }
}
