/*
 * Holds one store record as a Wire protobuf message with thirty-eight optional fields, each bound
 * by a @ProtoField tag to its wire position. Four of the fields are repeated lists, and three of
 * those hold nested MPromotion, MOperateShortTime and MGoodsMini messages. Values get in through
 * the public all-fields constructor or through Builder, whose build() runs the private
 * constructor; that constructor passes every builder field on in tag order and then hands the
 * builder to the inherited setBuilder. equals compares every declared field, and hashCode folds
 * the same fields into one int that it caches in the inherited hashCode field, so a new field must
 * be added to both.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStore extends Message {

    /**
     * Defaults published for the optional fields. No constructor here reads them, so a field left
     * unset stays null instead of taking the zero or empty value given in these constants.
     */
    public static final List<String> DEFAULT_IMGS = immutableCopyOf(null);
    public static final Integer DEFAULT_GOODSCNT = 0;
    public static final Integer DEFAULT_ACTCNT = 0;
    public static final Integer DEFAULT_NEWCNT = 0;
    public static final Integer DEFAULT_ISCOLLECT = 0;
    public static final Integer DEFAULT_SELLERSTATE = 0;
    public static final Integer DEFAULT_SONCNT = 0;
    public static final List<MPromotion> DEFAULT_PROMOTIONS = immutableCopyOf(null);
    public static final List<MOperateShortTime> DEFAULT_TIME = immutableCopyOf(null);
    public static final List<MGoodsMini> DEFAULT_GOODSES = immutableCopyOf(null);
    public static final Integer DEFAULT_SENDVALUE = 0;
    public static final Integer DEFAULT_ISPREORDER = 0;
    public static final Integer DEFAULT_LOGISTICS = 0;
    public static final Integer DEFAULT_WULIUTIME = 0;
    public static final Integer DEFAULT_ISNEW = 0;
    public static final Integer DEFAULT_DIRECTORDERSUM = 0;
    public static final Integer DEFAULT_ISOPENSHARE = 0;
    public static final Integer DEFAULT_ISOWN = 0;

    /**
     * The tag number, not the Java field name, identifies a field in the protobuf encoding.
     * Renumbering or reusing a tag makes existing encoded data decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String logo;

    /**
     * The initializer gives a message from the no-argument constructor a list made by
     * immutableCopyOf(null) rather than a null reference. The all-fields constructor then replaces
     * it with immutableCopyOf of its argument.
     */
    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REPEATED)
    public List<String> imgs = immutableCopyOf(null);

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String bg;

    /**
     * The INT32 fields are boxed Integers, so null means the field was never set. Unboxing one to
     * int without checking throws NullPointerException.
     */
    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer goodsCnt;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer actCnt;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public Integer newCnt;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer isCollect;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public Integer sellerState;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public String remark;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String qq;

    @ProtoField(tag = 13, type = Datatype.STRING)
    public String address;

    @ProtoField(tag = 14, type = Datatype.INT32)
    public Integer sonCnt;

    @ProtoField(tag = 15, type = Datatype.STRING)
    public String qrMsg;

    /**
     * lat, lng and distance are carried as STRING rather than a numeric type, so any arithmetic on
     * them needs parsing first.
     */
    @ProtoField(tag = 16, type = Datatype.STRING)
    public String lat;

    @ProtoField(tag = 17, type = Datatype.STRING)
    public String lng;

    @ProtoField(tag = 18, type = Datatype.STRING)
    public String distance;

    @ProtoField(tag = 19, type = Datatype.STRING)
    public String mainBusiness;

    @ProtoField(tag = 20, type = Datatype.STRING)
    public String img;

    /**
     * visitCnt and sellCnt are declared STRING, although goodsCnt, actCnt and newCnt are INT32.
     * They cannot be summed or compared numerically without parsing.
     */
    @ProtoField(tag = 21, type = Datatype.STRING)
    public String visitCnt;

    @ProtoField(tag = 22, type = Datatype.STRING)
    public String sellCnt;

    /**
     * For repeated nested messages, messageType names the class Wire uses to encode and decode
     * each element, so it must match the list's element type.
     */
    @ProtoField(tag = 23, label = Label.REPEATED, messageType = MPromotion.class)
    public List<MPromotion> promotions = immutableCopyOf(null);

    @ProtoField(tag = 24, label = Label.REPEATED, messageType = MOperateShortTime.class)
    public List<MOperateShortTime> time = immutableCopyOf(null);

    @ProtoField(tag = 25, type = Datatype.STRING)
    public String closeTime;

    @ProtoField(tag = 26, label = Label.REPEATED, messageType = MGoodsMini.class)
    public List<MGoodsMini> goodses = immutableCopyOf(null);

    @ProtoField(tag = 27, type = Datatype.STRING)
    public String score;

    @ProtoField(tag = 28, type = Datatype.INT32)
    public Integer sendValue;

    @ProtoField(tag = 29, type = Datatype.INT32)
    public Integer isPreorder;

    /**
     * createTime and closeTime are plain strings, so ordering them by time depends on their text
     * format, not on a numeric value.
     */
    @ProtoField(tag = 30, type = Datatype.STRING)
    public String createTime;

    @ProtoField(tag = 31, type = Datatype.INT32)
    public Integer logistics;

    @ProtoField(tag = 32, type = Datatype.INT32)
    public Integer wuliuTime;

    @ProtoField(tag = 33, type = Datatype.STRING)
    public String wuliuPrice;

    @ProtoField(tag = 34, type = Datatype.INT32)
    public Integer isNew;

    @ProtoField(tag = 35, type = Datatype.INT32)
    public Integer directOrderSum;

    @ProtoField(tag = 36, type = Datatype.INT32)
    public Integer isOpenShare;

    @ProtoField(tag = 37, type = Datatype.STRING)
    public String maxDiscount;

    @ProtoField(tag = 38, type = Datatype.INT32)
    public Integer isOwn;

    /**
     * Every scalar field stays null here, and each list keeps its field-initializer value.
     */
    public MStore() {
    }

    /**
     * Only Builder.build() calls this constructor. It passes all 38 builder fields to the public
     * constructor, then calls setBuilder last, after the declared fields are already in place.
     */
    private MStore(Builder builder) {
        // The argument list is positional, and many neighbouring parameters share the type String
        // or Integer. A new field must go at the same position here, in the public constructor and
        // in the Builder copy constructor. A misplaced argument still compiles and silently lands
        // in the wrong field.
        this(builder.id, builder.title, builder.logo, builder.imgs, builder.bg, builder.goodsCnt, builder.actCnt, builder.newCnt, builder.isCollect, builder.sellerState, builder.remark, builder.qq, builder.address, builder.sonCnt, builder.qrMsg, builder.lat, builder.lng, builder.distance, builder.mainBusiness, builder.img, builder.visitCnt, builder.sellCnt, builder.promotions, builder.time, builder.closeTime, builder.goodses, builder.score, builder.sendValue, builder.isPreorder, builder.createTime, builder.logistics, builder.wuliuTime, builder.wuliuPrice, builder.isNew, builder.directOrderSum, builder.isOpenShare, builder.maxDiscount, builder.isOwn);
        setBuilder(builder);
    }

    /**
     * Each of the four lists is wrapped with immutableCopyOf, while every other argument, null
     * included, is assigned directly to its field.
     */
    public MStore(String id, String title, String logo, List<String> imgs, String bg, Integer goodsCnt, Integer actCnt, Integer newCnt, Integer isCollect, Integer sellerState, String remark, String qq, String address, Integer sonCnt, String qrMsg, String lat, String lng, String distance, String mainBusiness, String img, String visitCnt, String sellCnt, List<MPromotion> promotions, List<MOperateShortTime> time, String closeTime, List<MGoodsMini> goodses, String score, Integer sendValue, Integer isPreorder, String createTime, Integer logistics, Integer wuliuTime, String wuliuPrice, Integer isNew, Integer directOrderSum, Integer isOpenShare, String maxDiscount, Integer isOwn) {
        this.id = id;
        this.title = title;
        this.logo = logo;
        this.imgs = immutableCopyOf(imgs);
        this.bg = bg;
        this.goodsCnt = goodsCnt;
        this.actCnt = actCnt;
        this.newCnt = newCnt;
        this.isCollect = isCollect;
        this.sellerState = sellerState;
        this.remark = remark;
        this.qq = qq;
        this.address = address;
        this.sonCnt = sonCnt;
        this.qrMsg = qrMsg;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.mainBusiness = mainBusiness;
        this.img = img;
        this.visitCnt = visitCnt;
        this.sellCnt = sellCnt;
        this.promotions = immutableCopyOf(promotions);
        this.time = immutableCopyOf(time);
        this.closeTime = closeTime;
        this.goodses = immutableCopyOf(goodses);
        this.score = score;
        this.sendValue = sendValue;
        this.isPreorder = isPreorder;
        this.createTime = createTime;
        this.logistics = logistics;
        this.wuliuTime = wuliuTime;
        this.wuliuPrice = wuliuPrice;
        this.isNew = isNew;
        this.directOrderSum = directOrderSum;
        this.isOpenShare = isOpenShare;
        this.maxDiscount = maxDiscount;
        this.isOwn = isOwn;
    }

    /**
     * Two MStore objects are equal when all 38 declared fields match under the inherited
     * two-argument equals helper. Fields are checked in tag order, stopping at the first mismatch.
     * The instanceof test rejects null, and because MStore is final it admits only MStore itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MStore)) return false;
        MStore other = (MStore) o;
        return equals(id, other.id)
                && equals(title, other.title)
                && equals(logo, other.logo)
                && equals(imgs, other.imgs)
                && equals(bg, other.bg)
                && equals(goodsCnt, other.goodsCnt)
                && equals(actCnt, other.actCnt)
                && equals(newCnt, other.newCnt)
                && equals(isCollect, other.isCollect)
                && equals(sellerState, other.sellerState)
                && equals(remark, other.remark)
                && equals(qq, other.qq)
                && equals(address, other.address)
                && equals(sonCnt, other.sonCnt)
                && equals(qrMsg, other.qrMsg)
                && equals(lat, other.lat)
                && equals(lng, other.lng)
                && equals(distance, other.distance)
                && equals(mainBusiness, other.mainBusiness)
                && equals(img, other.img)
                && equals(visitCnt, other.visitCnt)
                && equals(sellCnt, other.sellCnt)
                && equals(promotions, other.promotions)
                && equals(time, other.time)
                && equals(closeTime, other.closeTime)
                && equals(goodses, other.goodses)
                && equals(score, other.score)
                && equals(sendValue, other.sendValue)
                && equals(isPreorder, other.isPreorder)
                && equals(createTime, other.createTime)
                && equals(logistics, other.logistics)
                && equals(wuliuTime, other.wuliuTime)
                && equals(wuliuPrice, other.wuliuPrice)
                && equals(isNew, other.isNew)
                && equals(directOrderSum, other.directOrderSum)
                && equals(isOpenShare, other.isOpenShare)
                && equals(maxDiscount, other.maxDiscount)
                && equals(isOwn, other.isOwn);
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call. Nothing here clears the cache,
     * so reassigning a public field after the first call leaves the stored value describing the
     * old contents.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, wrapping silently on int
            // overflow; a null scalar adds 0, but a null list adds 1. Example: with id, title and
            // logo null and imgs empty, the fold gives ((0*37+0)*37+0)*37+1 = 1. An empty List
            // hashes to 1 by the List contract, the same value a null list gets.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (logo != null ? logo.hashCode() : 0);
            result = result * 37 + (imgs != null ? imgs.hashCode() : 1);
            result = result * 37 + (bg != null ? bg.hashCode() : 0);
            result = result * 37 + (goodsCnt != null ? goodsCnt.hashCode() : 0);
            result = result * 37 + (actCnt != null ? actCnt.hashCode() : 0);
            result = result * 37 + (newCnt != null ? newCnt.hashCode() : 0);
            result = result * 37 + (isCollect != null ? isCollect.hashCode() : 0);
            result = result * 37 + (sellerState != null ? sellerState.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (qq != null ? qq.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (sonCnt != null ? sonCnt.hashCode() : 0);
            result = result * 37 + (qrMsg != null ? qrMsg.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (distance != null ? distance.hashCode() : 0);
            result = result * 37 + (mainBusiness != null ? mainBusiness.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (visitCnt != null ? visitCnt.hashCode() : 0);
            result = result * 37 + (sellCnt != null ? sellCnt.hashCode() : 0);
            result = result * 37 + (promotions != null ? promotions.hashCode() : 1);
            result = result * 37 + (time != null ? time.hashCode() : 1);
            result = result * 37 + (closeTime != null ? closeTime.hashCode() : 0);
            result = result * 37 + (goodses != null ? goodses.hashCode() : 1);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (sendValue != null ? sendValue.hashCode() : 0);
            result = result * 37 + (isPreorder != null ? isPreorder.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (logistics != null ? logistics.hashCode() : 0);
            result = result * 37 + (wuliuTime != null ? wuliuTime.hashCode() : 0);
            result = result * 37 + (wuliuPrice != null ? wuliuPrice.hashCode() : 0);
            result = result * 37 + (isNew != null ? isNew.hashCode() : 0);
            result = result * 37 + (directOrderSum != null ? directOrderSum.hashCode() : 0);
            result = result * 37 + (isOpenShare != null ? isOpenShare.hashCode() : 0);
            result = result * 37 + (maxDiscount != null ? maxDiscount.hashCode() : 0);
            result = result * 37 + (isOwn != null ? isOwn.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder with one public field per message field, all starting null. build() passes
     * whatever is set into a new MStore without checking any field, so any field left null stays
     * null in the message.
     */
    public static final class Builder extends Message.Builder<MStore> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String title;

        public String logo;

        public List<String> imgs;

        public String bg;

        public Integer goodsCnt;

        public Integer actCnt;

        public Integer newCnt;

        public Integer isCollect;

        public Integer sellerState;

        public String remark;

        public String qq;

        public String address;

        public Integer sonCnt;

        public String qrMsg;

        public String lat;

        public String lng;

        public String distance;

        public String mainBusiness;

        public String img;

        public String visitCnt;

        public String sellCnt;

        public List<MPromotion> promotions;

        public List<MOperateShortTime> time;

        public String closeTime;

        public List<MGoodsMini> goodses;

        public String score;

        public Integer sendValue;

        public Integer isPreorder;

        public String createTime;

        public Integer logistics;

        public Integer wuliuTime;

        public String wuliuPrice;

        public Integer isNew;

        public Integer directOrderSum;

        public Integer isOpenShare;

        public String maxDiscount;

        public Integer isOwn;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so its values can be changed and built again.
         * super(message) runs first, and a null message leaves every field null. Scalars and
         * strings are assigned as they are, while the four lists pass through the inherited copyOf
         * helper.
         */
        public Builder(MStore message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.title = message.title;
            this.logo = message.logo;
            this.imgs = copyOf(message.imgs);
            this.bg = message.bg;
            this.goodsCnt = message.goodsCnt;
            this.actCnt = message.actCnt;
            this.newCnt = message.newCnt;
            this.isCollect = message.isCollect;
            this.sellerState = message.sellerState;
            this.remark = message.remark;
            this.qq = message.qq;
            this.address = message.address;
            this.sonCnt = message.sonCnt;
            this.qrMsg = message.qrMsg;
            this.lat = message.lat;
            this.lng = message.lng;
            this.distance = message.distance;
            this.mainBusiness = message.mainBusiness;
            this.img = message.img;
            this.visitCnt = message.visitCnt;
            this.sellCnt = message.sellCnt;
            this.promotions = copyOf(message.promotions);
            this.time = copyOf(message.time);
            this.closeTime = message.closeTime;
            this.goodses = copyOf(message.goodses);
            this.score = message.score;
            this.sendValue = message.sendValue;
            this.isPreorder = message.isPreorder;
            this.createTime = message.createTime;
            this.logistics = message.logistics;
            this.wuliuTime = message.wuliuTime;
            this.wuliuPrice = message.wuliuPrice;
            this.isNew = message.isNew;
            this.directOrderSum = message.directOrderSum;
            this.isOpenShare = message.isOpenShare;
            this.maxDiscount = message.maxDiscount;
            this.isOwn = message.isOwn;
        }

        /**
         * Each call creates a separate MStore from the builder's current fields, so one builder
         * can produce several messages.
         */
        @Override
        public MStore build() {
            return new MStore(this);
        }
    }

}
