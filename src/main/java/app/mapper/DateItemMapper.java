/*
 * Builds an Announcement from a message list item, with a short timestamp suited to a list row and
 * empty or zero defaults for any missing field or a missing item.
 */
package app.mapper;

import ads.DateTimeHelper;
import app.api.MessageListResponse;
import app.model.Announcement;

public final class DateItemMapper extends BaseMapper<MessageListResponse.MessageListItem, Announcement> {

    @Override
    public Announcement map(MessageListResponse.MessageListItem from) {
        int id = (from != null && from.getId() != null) ? from.getId() : 0;
        // The format is chosen per item: a creation time that DateTimeHelper reports as today
        // shows hour and minute only, such as 14:05, and any other shows day number and short
        // month name.
        String timeStamp = DateTimeHelper.INSTANCE.convertDate(from != null ? from.getCreatedAt() : null, DateTimeHelper.INSTANCE.isToday(from != null ? from.getCreatedAt() : null) ? "HH:mm" : "dd MMM");
        String sender = (from != null && from.getSender() != null) ? from.getSender() : "";
        String title = (from != null && from.getTitle() != null) ? from.getTitle() : "";
        String description = (from != null && from.getContent() != null) ? from.getContent() : "";
        String avatar = (from != null && from.getAvatar() != null) ? from.getAvatar() : "";
        return new Announcement(id, timeStamp, sender, title, description, avatar);
    }
}
