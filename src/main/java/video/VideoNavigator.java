package video;

import app.navigation.ProjectAdapter;

import videolist.VideoListFragment;

/**
 * VideoActivity's navigator, shared with the VideoListFragment it shows.
 */
public final class VideoNavigator extends ProjectAdapter {
    public final void showProject(String nameProject) {
        resetTo(VideoListFragment.Companion.newInstance(nameProject));
    }
}
