package announcement;

import androidx.fragment.app.FragmentActivity;

import app.announcement.AnnouncementDetailFragment;
import app.base.Navigator;
import app.binding.FrameBinding;
import app.model.FcmMessage;

/**
 * Shows the announcement list and details inside AnnouncementActivity's frame.
 */
public final class AnnouncementNavigator extends Navigator {

    /**
     * Takes the fragment manager of the activity the frame belongs to; must run before any open
     * call.
     */
    public final void attachContainer(FrameBinding binding) {
        setFragmentManager(((FragmentActivity) binding.getRoot().getContext()).getSupportFragmentManager());
    }

    public final void openDefault() {
        resetTo(AnnouncementListFragment.FACTORY.create());
    }

    public final void openNotification(int id) {
        resetTo(AnnouncementDetailFragment.Companion.newInstance(id));
    }

    public final void openFcmData(FcmMessage fcmMessage) {
        resetTo(AnnouncementDetailFragment.Companion.newInstanceFromFcm(fcmMessage));
    }

    public final void openAnnouncement(int id) {
        open(AnnouncementDetailFragment.Companion.newInstance(id), true);
    }
}
