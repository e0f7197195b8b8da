/*
 * Reads ad-related strings from Firebase Remote Config, with one getter per key such as
 * "interSplash" or "rewardAddCoin". Each getter looks up the shared FirebaseRemoteConfig instance
 * on every call. It returns whatever value was last activated there, or Firebase's string default
 * when the key has no value. None of the getters fetches or activates values.
 */
package ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteAdConfig {
    public static final RemoteAdConfig INSTANCE = new RemoteAdConfig();

    private RemoteAdConfig() {

    }

    public final String getNativeCompleteVideo() {
        String s = FirebaseRemoteConfig.getInstance().getString("nativeCompleteVideo");
        return s;
    }

    public final String getInterNewProject() {
        String s = FirebaseRemoteConfig.getInstance().getString("interNewProject");
        return s;
    }

    public final String getInterEditProject() {
        String s = FirebaseRemoteConfig.getInstance().getString("interEditProject");
        return s;
    }

    public final String getInterSplash() {
        String s = FirebaseRemoteConfig.getInstance().getString("interSplash");
        return s;
    }

    public final String getInterRender() {
        String s = FirebaseRemoteConfig.getInstance().getString("interRender");
        return s;
    }

    public final String getRewardAddCoin() {
        String s = FirebaseRemoteConfig.getInstance().getString("rewardAddCoin");
        return s;
    }

    public final String getNativeTutorial() {
        String s = FirebaseRemoteConfig.getInstance().getString("nativeTutorial");
        return s;
    }

    public final String getNativeAnnouncementDetail() {
        String s = FirebaseRemoteConfig.getInstance().getString("nativeAnnouncementDetail");
        return s;
    }
}
