/*
 * Builds an Announcement from a single message, with a full time and date stamp and empty or zero
 * defaults for missing fields.
 */
package app.mapper;

import ads.DateTimeHelper;
import app.api.MessageResponse;
import app.model.Announcement;

public final class TimeStampedMapper extends BaseMapper<MessageResponse.Message2, Announcement> {

    @Override
    public Announcement map(MessageResponse.Message2 from) {
        int id = (from != null && from.getId() != null) ? from.getId() : 0;
        // Unlike DateItemMapper, no today check is made: every creation time gets both time of day
        // and full date with a four-digit year.
        String timeStamp = DateTimeHelper.INSTANCE.convertDate(from != null ? from.getCreatedAt() : null, "HH:mm dd/MM/yyyy");
        String sender = (from != null && from.getSender() != null) ? from.getSender() : "";
        String title = (from != null && from.getTitle() != null) ? from.getTitle() : "";
        String description = (from != null && from.getContent() != null) ? from.getContent() : "";
        String avatar = (from != null && from.getAvatar() != null) ? from.getAvatar() : "";
        return new Announcement(id, timeStamp, sender, title, description, avatar);
    }
}
