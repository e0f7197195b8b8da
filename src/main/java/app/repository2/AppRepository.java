package app.repository2;

import app.model.AlignmentItem;
import app.model.Announcement;
import app.model.Effect;
import app.model.Font;
import app.model.IconLabel;
import app.model.Profile;
import app.model.Project;
import app.model.VersionInfo;

import app.request.RequestAddCoin;
import app.request.RequestPurchaseCoin;
import app.request.RequestRegister;
import app.request.RequestReport;

import com.ridast.ridsub.R;

import dd.j_2;

import fc.b_2;
import fc.p_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import od.i_2;

import wd.l_2;

/**
 * Combines a local source (app.repository3) and a remote source (app.repository), and most methods
 * forward a single call. Public names often differ from the source method they reach, so go by the
 * target call. Local getters and setters pair up as follows: getPendingCount/clearLocalItem,
 * getFailedCount/removeLocalEntry, getSuccessCount/clearLocalEntry, isSyncEnabled/setSoundEnabled,
 * isAutoSaveEnabled/setDarkMode, containsTypeSource/setNotificationEnabled,
 * getLocalTimestamp/saveTimestamp.
 */
public final class AppRepository {
    private final app.repository3.AppRepository mLocalDataSource;
    private final app.repository.AppRepository mRemoteDataSource;

    public AppRepository(app.repository3.AppRepository mLocalDataSource, app.repository.AppRepository mRemoteDataSource) {
        i_2.f(mLocalDataSource, "mLocalDataSource");
        i_2.f(mRemoteDataSource, "mRemoteDataSource");
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    private static final Boolean isCookieNotEmpty(String cookies) {
        i_2.f(cookies, "cookies");
        // An empty stored cookie string counts as having no cookies.
        return cookies.length() > 0;
    }

    /**
     * Splits the stored list on "," and reports whether any element matches type under i_2.a.
     */
    private static final Boolean containsType(String type, String stringList) {
        i_2.f(type, "$type");
        i_2.f(stringList, "stringList");
        List list = j_2.J(l_2.j0(stringList, new String[]{","}, false, 0, 6, null));
        boolean found;
        // A List is always a Collection, so only the emptiness test decides this branch. An empty
        // list gives false.
        if (list instanceof Collection && list.isEmpty()) {
            found = false;
        } else {
            Iterator iterator = list.iterator();

            // The loop returns false once the iterator runs out, and it falls through to true at
            // the first match.
            do {
                if (!iterator.hasNext()) {
                    found = false;
                    return found;
                }
            } while(!i_2.a((String)iterator.next(), type));

            found = true;
        }
        return found;
    }

    /**
     * Saves profile.b() as the local user id. login chains this after the remote call.
     */
    private static final fc.f_2 cacheUserId(AppRepository repository, Profile profile) {
        i_2.f(repository, "this$0");
        i_2.f(profile, "profile");
        return repository.mLocalDataSource.saveUserId(profile.b());
    }

    /**
     * Appends type to the comma-split list and saves the result joined with ",". For example,
     * "a,b" plus "c" is stored as "a,b,c". No hasType check runs first, so an existing type is
     * appended again.
     */
    private static final fc.f_2 appendType(String type, AppRepository repository, String stringList) {
        i_2.f(type, "$type");
        i_2.f(repository, "this$0");
        i_2.f(stringList, "stringList");
        List list = j_2.L(l_2.j0(stringList, new String[]{","}, false, 0, 6, null));
        list.add(type);
        return repository.mLocalDataSource.saveTypes(j_2.A(list, ",", null, null, 0, null, null, 62, null));
    }

    private static final Boolean isFcmTokenNotEmpty(String fcmToken) {
        i_2.f(fcmToken, "fcmToken");
        return fcmToken.length() > 0;
    }

    public final p_2<VersionInfo> getRemoteUserData() {
        return mRemoteDataSource.getVersion();
    }

    /**
     * Reads local getLastVersionFontRemote, which clearLocalItem writes.
     */
    public final p_2<Integer> getPendingCount() {
        return mLocalDataSource.getLastVersionFontRemote();
    }

    /**
     * Reads local getLastVersionLua, which removeLocalEntry writes.
     */
    public final p_2<Integer> getFailedCount() {
        return mLocalDataSource.getLastVersionLua();
    }

    /**
     * Reads local getLastVersionPreview, which clearLocalEntry writes.
     */
    public final p_2<Integer> getSuccessCount() {
        return mLocalDataSource.getLastVersionPreview();
    }

    public final p_2<Boolean> isSyncEnabled() {
        return mLocalDataSource.isAnnouncement();
    }

    public final p_2<Boolean> isAutoSaveEnabled() {
        return mLocalDataSource.isDialogTutorialShown();
    }

    public final p_2<Boolean> hasSavedCookies() {
        p_2 result = mLocalDataSource.getCookies().i(AppRepository::isCookieNotEmpty);
        i_2.e(result, "mLocalDataSource.getCach\u2026-> cookies.isNotEmpty() }");
        return result;
    }

    public final p_2<Boolean> hasType(String type) {
        i_2.f(type, "type");
        p_2 result = mLocalDataSource.getTutorialView().i((stringList) -> {
            return containsType(type, stringList);
        });
        i_2.e(result, "mLocalDataSource.getList\u2026 { it == type }\n        }");
        return result;
    }

    public final p_2<Boolean> containsTypeSource() {
        return mLocalDataSource.isDotsTutorialShown();
    }

    public final p_2<List<Effect>> searchRemote(String type, String keyword, int page, int pageSize) {
        i_2.f(type, "type");
        i_2.f(keyword, "keyword");
        return mRemoteDataSource.listEffects(type, keyword, page, pageSize);
    }

    public final b_2 logOut() {
        // The stored FCM token is read first because the remote logout is sent with it. Clearing
        // the local session is chained onto that same remote call.
        String fcmToken = (String)mLocalDataSource.getFcmToken().b();
        app.repository.AppRepository remoteDataSource = mRemoteDataSource;
        i_2.e(fcmToken, "fcmToken");
        b_2 completable = remoteDataSource.logOut(fcmToken).l().b(mLocalDataSource.clearSession());
        i_2.e(completable, "mRemoteDataSource.logOut\u2026ataSource.clearSession())");
        return completable;
    }

    public final b_2 login(String username, String password) {
        i_2.f(username, "username");
        i_2.f(password, "password");
        AppRepository repository = this;
        // The returned completable also stores the profile's id locally through cacheUserId.
        b_2 completable = mRemoteDataSource.login(username, password).g(profile -> cacheUserId(repository, profile));
        i_2.e(completable, "mRemoteDataSource.login(\u2026UserIdCache(profile.id) }");
        return completable;
    }

    public final p_2<Integer> purchaseCoin(RequestPurchaseCoin requestPurchaseCoin) {
        i_2.f(requestPurchaseCoin, "requestPurchaseCoin");
        return mRemoteDataSource.purchaseCoin(requestPurchaseCoin);
    }

    /**
     * Sends a remote coin deletion request for id. Local data is not touched.
     */
    public final b_2 removeRemote(int id) {
        return mRemoteDataSource.requestCoinDeletion(id);
    }

    public final b_2 registerRemote(RequestRegister requestRegister) {
        i_2.f(requestRegister, "requestRegister");
        return mRemoteDataSource.register(requestRegister);
    }

    public final b_2 updateFcmToken(String fcmToken) {
        i_2.f(fcmToken, "fcmToken");
        return mRemoteDataSource.updateFcmToken(fcmToken);
    }

    public final b_2 reportRemote(RequestReport requestReport) {
        i_2.f(requestReport, "requestReport");
        return mRemoteDataSource.report(requestReport);
    }

    public final b_2 saveFcmToken(String fcmToken) {
        i_2.f(fcmToken, "fcmToken");
        return mLocalDataSource.saveFcmToken(fcmToken);
    }

    public final b_2 setNotificationEnabled(boolean enabled) {
        return mLocalDataSource.setDotsTutorialShown(enabled);
    }

    public final b_2 setSoundEnabled(boolean enabled) {
        return mLocalDataSource.setAnnouncement(enabled);
    }

    public final b_2 saveTimestamp(long timestamp) {
        return mLocalDataSource.saveLastTimeRate(timestamp);
    }

    public final b_2 saveProject(Project ass) {
        i_2.f(ass, "ass");
        return mLocalDataSource.saveProject(ass);
    }

    public final p_2<List<Project>> saveProjectAndFetchAll(Project ass) {
        i_2.f(ass, "ass");
        // The save is chained before the fetch, so the list comes from the same chain as the save.
        // deleteProject follows the same pattern.
        p_2 result = mLocalDataSource.saveProject(ass).d(mLocalDataSource.getAllLocalProject());
        i_2.e(result, "mLocalDataSource.savePro\u2026rce.getAllLocalProject())");
        return result;
    }

    public final b_2 setDarkMode(boolean enabled) {
        return mLocalDataSource.setDialogTutorialShown(enabled);
    }

    public final b_2 addType(String type) {
        i_2.f(type, "type");
        AppRepository repository = this;
        // Reads the stored list and writes it back within one chain. Two concurrent addType calls
        // can each read the same list.
        b_2 completable = mLocalDataSource.getTutorialView().g((stringList) -> {
            return appendType(type, repository, stringList);
        });
        i_2.e(completable, "mLocalDataSource.getList\u2026nToString(\",\"))\n        }");
        return completable;
    }

    public final b_2 clearLocalItem(int id) {
        return mLocalDataSource.saveLastVersionFontRemote(id);
    }

    public final b_2 removeLocalEntry(int id) {
        return mLocalDataSource.saveLastVersionLua(id);
    }

    public final p_2<Integer> addCoin(RequestAddCoin requestAddCoin) {
        i_2.f(requestAddCoin, "requestAddCoin");
        return mRemoteDataSource.addCoin(requestAddCoin);
    }

    public final b_2 clearLocalEntry(int id) {
        return mLocalDataSource.saveLastVersionPreview(id);
    }

    public final b_2 changePassword(String oldPassword, String newPassword) {
        i_2.f(oldPassword, "oldPassword");
        i_2.f(newPassword, "newPassword");
        return mRemoteDataSource.changePassword(oldPassword, newPassword);
    }

    public final p_2<Boolean> isFcmTokenSaved() {
        p_2 result = mLocalDataSource.getFcmToken().i(AppRepository::isFcmTokenNotEmpty);
        i_2.e(result, "mLocalDataSource.getCach\u2026> fcmToken.isNotEmpty() }");
        return result;
    }

    public final p_2<Boolean> hasFcmToken() {
        // Built from the constant true and never reads the local token, unlike isFcmTokenSaved.
        p_2 result = p_2.h(true);
        i_2.e(result, "just(true)");
        return result;
    }

    public final p_2<Boolean> checkUsernameAvailable(String username) {
        i_2.f(username, "username");
        return mRemoteDataSource.checkUsername(username);
    }

    public final b_2 clearSession() {
        return mLocalDataSource.clearSession();
    }

    public final p_2<List<Project>> deleteProject(String id) {
        i_2.f(id, "id");
        p_2 result = mLocalDataSource.deleteProject(id).d(mLocalDataSource.getAllLocalProject());
        i_2.e(result, "mLocalDataSource.deleteP\u2026rce.getAllLocalProject())");
        return result;
    }

    /**
     * The codes follow a numeric keypad: 7-8-9 on the top row, 4-5-6 in the middle, 1-2-3 at the
     * bottom. Each call returns a new list.
     */
    public final List<AlignmentItem> getAlignmentOptions() {
        List<AlignmentItem> list = new ArrayList<>();
        list.add(new AlignmentItem(7, R.drawable.top_left));
        list.add(new AlignmentItem(8, R.drawable.top_center));
        list.add(new AlignmentItem(9, R.drawable.top_right));
        list.add(new AlignmentItem(4, R.drawable.middle_left));
        list.add(new AlignmentItem(5, R.drawable.middle_center));
        list.add(new AlignmentItem(6, R.drawable.middle_right));
        list.add(new AlignmentItem(1, R.drawable.bottom_left));
        list.add(new AlignmentItem(2, R.drawable.bottom_center));
        list.add(new AlignmentItem(3, R.drawable.bottom_right));
        return list;
    }

    public final List<IconLabel> getLineEditTools() {
        List<IconLabel> list = new ArrayList<>();
        list.add(new IconLabel(R.string.edit_add_line, R.drawable.ic_add_line, false));
        list.add(new IconLabel(R.string.edit_change_font, R.drawable.ic_change_font, false, 4, null));
        list.add(new IconLabel(R.string.edit_change_font_size, R.drawable.ic_font_size, false, 4, null));
        list.add(new IconLabel(R.string.edit_change_alignment, R.drawable.ic_align_center, false, 4, null));
        list.add(new IconLabel(R.string.edit_margin, R.drawable.margin, false, 4, null));
        return list;
    }

    public final List<IconLabel> getSplitMergeTools() {
        List<IconLabel> list = new ArrayList<>();
        list.add(new IconLabel(R.string.edit, R.drawable.ic_edit_white, false, 4, null));
        list.add(new IconLabel(R.string.edit_split, R.drawable.ic_split_white, false, 4, null));
        list.add(new IconLabel(R.string.edit_merge, R.drawable.ic_merge, false, 4, null));
        return list;
    }

    public final List<IconLabel> getKaraEditTools() {
        List<IconLabel> list = new ArrayList<>();
        list.add(new IconLabel(R.string.edit_kara, R.drawable.ic_kara_white, false, 4, null));
        list.add(new IconLabel(R.string.edit, R.drawable.ic_edit_white, false, 4, null));
        list.add(new IconLabel(R.string.edit_delete_line, R.drawable.ic_delete_line, false, 4, null));
        list.add(new IconLabel(R.string.copy, R.drawable.ic_copy, false, 4, null));
        return list;
    }

    public final p_2<List<Project>> getAllLocalProjects() {
        return mLocalDataSource.getAllLocalProject();
    }

    /**
     * Fetches a remote announcement detail by id, not a local project.
     */
    public final p_2<Announcement> getProjectById(int id) {
        return mRemoteDataSource.getAnnouncementDetail(id);
    }

    public final p_2<Integer> getRemoteCount() {
        return mRemoteDataSource.getCoin();
    }

    public final p_2<Effect> getRemoteItem(int id) {
        return mRemoteDataSource.getEffectDetail(id);
    }

    public final p_2<List<Font>> getRemoteList() {
        return mRemoteDataSource.getFontList();
    }

    public final p_2<Long> getLocalTimestamp() {
        return mLocalDataSource.getLastTimeRate();
    }

    public final p_2<List<Announcement>> getRemotePage(int page, int pageSize) {
        return mRemoteDataSource.listAnnouncements(page, pageSize);
    }

    public final p_2<Profile> getRemoteProfile() {
        return mRemoteDataSource.getProfile();
    }

    public final p_2<Integer> getRemoteTotal() {
        // Returns the remote getRemainAds value.
        return mRemoteDataSource.getRemainAds();
    }
}
