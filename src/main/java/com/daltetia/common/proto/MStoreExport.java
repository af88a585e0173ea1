/*
 * Describes one export record as a Wire message with an id, time, platform, account, username, an
 * integer state and a count held as text. Construction always goes through the seven-argument
 * constructor, either directly or from the Builder's build. equals and hashCode cover all seven
 * fields in declaration order, and the hash is cached after first use.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MStoreExport extends Message {

    /**
     * Fallback value for state; the class does not apply it, so state stays null until set, and
     * equals treats a null state and a state of 0 as different.
     */
    public static final Integer DEFAULT_STATE = Integer.valueOf(0);

    /**
     * 编号
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 日期时间
     */
    @ProtoField(tag = 2, type = STRING)
    public String time;

    /**
     * 平台
     */
    @ProtoField(tag = 3, type = STRING)
    public String platform;

    /**
     * 账号
     */
    @ProtoField(tag = 4, type = STRING)
    public String account;

    /**
     * 用户名
     */
    @ProtoField(tag = 5, type = STRING)
    public String username;

    /**
     * 状态
     */
    @ProtoField(tag = 6, type = INT32)
    public Integer state;

    /**
     * 数量
     */
    @ProtoField(tag = 7, type = STRING)
    public String num;

    public MStoreExport() {
    }

    private MStoreExport(Builder builder) {
        this(builder.id, builder.time, builder.platform, builder.account, builder.username, builder.state, builder.num);
        setBuilder(builder);
    }

    /**
     * Stores the arguments as given; num is text while state is an Integer, so the count is not
     * parsed or checked here.
     */
    public MStoreExport(String id, String time, String platform, String account, String username, Integer state, String num) {
        this.id = id;
        this.time = time;
        this.platform = platform;
        this.account = account;
        this.username = username;
        this.state = state;
        this.num = num;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreExport)) return false;
        MStoreExport o = (MStoreExport) obj;
        // Because num is a String, "5" and "05" make two records unequal, while state compares by
        // Integer value.
        return equals(id, o.id)
                && equals(time, o.time)
                && equals(platform, o.platform)
                && equals(account, o.account)
                && equals(username, o.username)
                && equals(state, o.state)
                && equals(num, o.num);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: with only state set to 1, the first five steps stay at 0, then the state
            // step gives 1, and the num step gives 37. A record with every field null hashes to 0
            // and is recomputed on every call.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            result = result * 37 + (account != null ? account.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (num != null ? num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreExport> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String time;
        public String platform;
        public String account;
        public String username;
        public Integer state;
        public String num;

        public Builder() {
        }

        public Builder(MStoreExport message) {
            super(message);
            // A null message leaves all seven fields null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.id = message.id;
            this.time = message.time;
            this.platform = message.platform;
            this.account = message.account;
            this.username = message.username;
            this.state = message.state;
            this.num = message.num;
        }

        @Override
        public MStoreExport build() {
            // Each call makes a new record from the builder's current fields.
            return new MStoreExport(this);
        }
    }

}
