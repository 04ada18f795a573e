/*
 * Immutable notification record with value equality. Id, type and creation date are required,
 * while the channel and article ids may be null. equals, hashCode and toString all cover the same
 * five fields.
 */
package app.content;

import java.util.Date;

import app.notification.article.NotificationType;
import ci.Intrinsics;

public final class ContentNotificationBasic {
	public final long id;
	public final NotificationType type;
	public final Date createdDate;
	public final Long channelId;
	public final Long articleId;

	@Override
	public int hashCode() {
		int result = Long.hashCode(this.id);
		// Each field folds in as result * 31 + fieldHash, and a null channelId or articleId
		// contributes 0. For example, with both ids null the result after createdDate is simply
		// multiplied by 961.
		result = (result * 31
				+ this.type.hashCode()) * 31
				+ this.createdDate.hashCode();
		Long nullableId = this.channelId;
		result = (result * 31
				+ (nullableId != null ? nullableId.hashCode() : 0)) * 31;
		nullableId = this.articleId;
		return result + (nullableId != null ? nullableId.hashCode() : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof ContentNotificationBasic)) {
				return false;
			} else {
				ContentNotificationBasic that = (ContentNotificationBasic) other;
				if (this.id != that.id) {
					return false;
				} else if (this.type != that.type) {
					return false;
				} else if (!Intrinsics.areEqual(this.createdDate, that.createdDate)) {
					return false;
				} else if (!Intrinsics.areEqual(this.channelId, that.channelId)) {
					return false;
				} else if (!Intrinsics.areEqual(this.articleId, that.articleId)) {
					return false;
				} else {
					return true;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public String toString() {
		return "ContentNotificationBasic(id=" + this.id +
				", type=" + this.type +
				", cdate=" + this.createdDate +
				", channelId=" + this.channelId +
				", articleId=" + this.articleId + ')';
	}

	/**
	 * The creation date parameter is named cdate, matching the label that toString prints.
	 */
	public ContentNotificationBasic(long id, NotificationType type, Date cdate, Long channelId, Long articleId) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(cdate, "cdate");
		this.id = id;
		this.type = type;
		this.createdDate = cdate;
		this.channelId = channelId;
		this.articleId = articleId;
	}
}
