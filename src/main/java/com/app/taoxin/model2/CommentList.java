/*
 * Read-only summary filled by JsonParser from JSON, with no setters. The list starts empty, so a
 * fresh instance, which parseComments returns for empty text, has count 0 and no comments. The
 * nested CommentItem carries one review and at most two replies as flat fields.
 */
package com.app.taoxin.model2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页的评价摘要: 评价总数和最新的几条评价
 */
public class CommentList implements Serializable {
	/**
	 * The total from the server, not comments.size(); the list may hold only a few of them.
	 */
	private int count;
	private List<CommentItem> comments = new ArrayList<CommentItem>();

	public int getCount() {
		return count;
	}

	public List<CommentItem> getComments() {
		return comments;
	}

	/**
	 * 一条评价; images 是逗号分隔的图片地址, 最多两条回复
	 */
	public static class CommentItem implements Serializable {
		private String avatar;
		private String nickname;
		private String time;
		/**
		 * A score as a float, so it can carry half stars.
		 */
		private float star;
		private String content;
		/**
		 * One string of comma-separated addresses; callers must split it themselves.
		 */
		private String images;
		private int browseCount;
		private int zanCount;
		private int replyCount;
		/**
		 * The first reply's name and text; replyName2 and replyContent2 hold the second, so a
		 * third reply has no field.
		 */
		private String replyName;
		private String replyContent;
		private String replyName2;
		private String replyContent2;

		public String getAvatar() {
			return avatar;
		}

		public String getNickname() {
			return nickname;
		}

		public String getTime() {
			return time;
		}

		public float getStar() {
			return star;
		}

		public String getContent() {
			return content;
		}

		public String getImages() {
			return images;
		}

		public int getBrowseCount() {
			return browseCount;
		}

		public int getZanCount() {
			return zanCount;
		}

		public int getReplyCount() {
			return replyCount;
		}

		public String getReplyName() {
			return replyName;
		}

		public String getReplyContent() {
			return replyContent;
		}

		public String getReplyName2() {
			return replyName2;
		}

		public String getReplyContent2() {
			return replyContent2;
		}
	}
}
