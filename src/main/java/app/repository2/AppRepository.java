/*
 * Gives the rest of the app one object for both stored values and server requests, passing each
 * call to one of two injected sources, mLocalDataSource or mRemoteDataSource, and returning RxJava
 * Single or Completable results. Most methods forward a single call. A few chain work: login saves
 * the returned profile id, logOut sends the token before clearing the session, and the project
 * save and delete methods re-read the full project list only after the write finishes. A
 * comma-separated string read through getTutorialView and written through saveTutorialView acts as
 * a list of type names; hasType reads it and addType appends to it. The class also builds fixed
 * lists of alignment and editing-tool entries from app resources.
 */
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

import kotlin.collections.CollectionsKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AppRepository {
    /**
     * Holds the per-user values this class reads and writes: cookies, the FCM token, the user id,
     * stored integers, boolean flags, projects and the comma-separated type list.
     */
    private final app.repository3.AppRepository mLocalDataSource;
    /**
     * Serves every server call here: login, registration, coins, effects, fonts, announcements,
     * profile and version.
     */
    private final app.repository.AppRepository mRemoteDataSource;

    public AppRepository(app.repository3.AppRepository mLocalDataSource, app.repository.AppRepository mRemoteDataSource) {
        // Both sources are required; a null argument throws before either field is set.
        Intrinsics.checkNotNullParameter(mLocalDataSource, "mLocalDataSource");
        Intrinsics.checkNotNullParameter(mRemoteDataSource, "mRemoteDataSource");
        this.mLocalDataSource = mLocalDataSource;
        this.mRemoteDataSource = mRemoteDataSource;
    }

    /**
     * Mapping function for hasSavedCookies; any cookie string with at least one character counts,
     * including one made only of spaces.
     */
    private static final Boolean isCookieNotEmpty(String cookies) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        return cookies.length() > 0;
    }

    /**
     * Splits the stored list on "," and reports whether any element matches type under Intrinsics.a.
     */
    private static final Boolean containsType(String type, String stringList) {
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(stringList, "stringList");
        // There is no split limit (0) and no case folding, so elements are compared exactly.
        // Stored "a,b" with type "b" gives true, but stored "a, b" gives false because the element
        // is " b".
        List list = CollectionsKt.toList(StringsKt.split(stringList, new String[]{","}, false, 0));
        boolean found;
        if (list instanceof Collection && list.isEmpty()) {
            found = false;
        } else {
            Iterator iterator = list.iterator();

            // Each pass takes the next element. Running out returns false; an equal element ends
            // the loop and sets found to true.
            do {
                if (!iterator.hasNext()) {
                    found = false;
                    return found;
                }
            } while(!Intrinsics.areEqual((String)iterator.next(), type));

            found = true;
        }
        return found;
    }

    /**
     * Used by login: once the remote login emits a profile, its id is written through saveUserId,
     * and that write is the Completable login returns.
     */
    private static final io.reactivex.CompletableSource cacheUserId(AppRepository repository, Profile profile) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(profile, "profile");
        return repository.mLocalDataSource.saveUserId(profile.getId());
    }

    private static final io.reactivex.CompletableSource appendType(String type, AppRepository repository, String stringList) {
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(stringList, "stringList");
        // Used by addType: rebuilds the stored list with type added at the end and writes it back
        // through saveTutorialView.
        List list = CollectionsKt.toMutableList(StringsKt.split(stringList, new String[]{","}, false, 0));
        // There is no duplicate check, so adding "b" to "a,b" stores "a,b,b"; hasType reports true
        // either way.
        list.add(type);
        // Joined with "," and limit -1, so every element is kept and the "..." truncation marker
        // never appears.
        return repository.mLocalDataSource.saveTutorialView(CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
    }

    /**
     * Mapping function for isFcmTokenSaved; any token with at least one character counts as saved.
     */
    private static final Boolean isFcmTokenNotEmpty(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        return fcmToken.length() > 0;
    }

    public final Single<VersionInfo> getRemoteUserData() {
        return mRemoteDataSource.getVersion();
    }

    /**
     * Reads the integer stored through getLastVersionFontRemote; clearLocalItem writes the same
     * value.
     */
    public final Single<Integer> getPendingCount() {
        return mLocalDataSource.getLastVersionFontRemote();
    }

    /**
     * Reads the integer stored through getLastVersionLua; removeLocalEntry writes the same value.
     */
    public final Single<Integer> getFailedCount() {
        return mLocalDataSource.getLastVersionLua();
    }

    /**
     * Reads the integer stored through getLastVersionPreview; clearLocalEntry writes the same
     * value.
     */
    public final Single<Integer> getSuccessCount() {
        return mLocalDataSource.getLastVersionPreview();
    }

    /**
     * Reads the flag that setSoundEnabled writes, both through the announcement accessors.
     */
    public final Single<Boolean> isSyncEnabled() {
        return mLocalDataSource.isAnnouncement();
    }

    /**
     * Reads the flag that setDarkMode writes, both through the dialog-tutorial accessors.
     */
    public final Single<Boolean> isAutoSaveEnabled() {
        return mLocalDataSource.isDialogTutorialShown();
    }

    public final Single<Boolean> hasSavedCookies() {
        // Maps the stored cookie string to whether it is non-empty; an error from getCookies
        // passes through unchanged.
        Single result = mLocalDataSource.getCookies().map(AppRepository::isCookieNotEmpty);
        Intrinsics.checkNotNullExpressionValue(result, "mLocalDataSource.getCach\u2026-> cookies.isNotEmpty() }");
        return result;
    }

    /**
     * Logged in means a session cookie is stored (hasSavedCookies).
     */
    public final Single<Boolean> isLoggedIn() {
        return hasSavedCookies();
    }

    public final Single<Boolean> hasType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Reads the stored comma-separated list and tests it with containsType; addType is the
        // matching writer.
        Single result = mLocalDataSource.getTutorialView().map((stringList) -> {
            return containsType(type, stringList);
        });
        Intrinsics.checkNotNullExpressionValue(result, "mLocalDataSource.getList\u2026 { it == type }\n        }");
        return result;
    }

    public final Single<Boolean> containsTypeSource() {
        // Reads the flag that setNotificationEnabled writes, both through the dots-tutorial
        // accessors.
        return mLocalDataSource.isDotsTutorialShown();
    }

    public final Single<List<Effect>> searchRemote(String type, String keyword, int page, int pageSize) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Passes type, keyword and paging values straight to listEffects; page and pageSize are
        // not range-checked here.
        return mRemoteDataSource.listEffects(type, keyword, page, pageSize);
    }

    public final Completable logOut() {
        // blockingGet runs when logOut is called, not when its result is subscribed, so the
        // calling thread waits for the token read, and a failed read throws from logOut itself.
        String fcmToken = (String)mLocalDataSource.getFcmToken().blockingGet();
        app.repository.AppRepository remoteDataSource = mRemoteDataSource;
        Intrinsics.checkNotNullExpressionValue(fcmToken, "fcmToken");
        // onErrorComplete turns a failed sendFcmToken into completion, so clearSession runs
        // whether or not the server call succeeds; only an error from clearSession reaches the
        // subscriber.
        Completable completable = remoteDataSource.sendFcmToken(fcmToken).onErrorComplete().andThen(mLocalDataSource.clearSession());
        Intrinsics.checkNotNullExpressionValue(completable, "mRemoteDataSource.logOut\u2026ataSource.clearSession())");
        return completable;
    }

    public final Completable login(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        AppRepository repository = this;
        // If the remote login fails, the mapping step is skipped and no user id is saved.
        Completable completable = mRemoteDataSource.login(username, password).flatMapCompletable(profile -> cacheUserId(repository, profile));
        Intrinsics.checkNotNullExpressionValue(completable, "mRemoteDataSource.login(\u2026UserIdCache(profile.id) }");
        return completable;
    }

    public final Single<Integer> purchaseCoin(RequestPurchaseCoin requestPurchaseCoin) {
        Intrinsics.checkNotNullParameter(requestPurchaseCoin, "requestPurchaseCoin");
        return mRemoteDataSource.purchaseCoin(requestPurchaseCoin);
    }

    public final Completable removeRemote(int id) {
        return mRemoteDataSource.requestCoinDeletion(id);
    }

    public final Completable registerRemote(RequestRegister requestRegister) {
        Intrinsics.checkNotNullParameter(requestRegister, "requestRegister");
        return mRemoteDataSource.register(requestRegister);
    }

    public final Completable updateFcmToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        return mRemoteDataSource.registerFcmToken(fcmToken);
    }

    public final Completable reportRemote(RequestReport requestReport) {
        Intrinsics.checkNotNullParameter(requestReport, "requestReport");
        return mRemoteDataSource.report(requestReport);
    }

    public final Completable saveFcmToken(String fcmToken) {
        Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
        return mLocalDataSource.saveFcmToken(fcmToken);
    }

    public final Completable setNotificationEnabled(boolean enabled) {
        return mLocalDataSource.setDotsTutorialShown(enabled);
    }

    public final Completable setSoundEnabled(boolean enabled) {
        return mLocalDataSource.setAnnouncement(enabled);
    }

    /**
     * Written value is read back by getLocalTimestamp.
     */
    public final Completable saveTimestamp(long timestamp) {
        return mLocalDataSource.saveLastTimeRate(timestamp);
    }

    public final Completable saveProject(Project ass) {
        Intrinsics.checkNotNullParameter(ass, "ass");
        return mLocalDataSource.saveAss(ass);
    }

    public final Single<List<Project>> saveProjectAndFetchAll(Project ass) {
        Intrinsics.checkNotNullParameter(ass, "ass");
        // andThen subscribes to getAllAss only after saveAss completes, so the list is read after
        // the write. A save error ends the chain without a fetch.
        Single result = mLocalDataSource.saveAss(ass).andThen(mLocalDataSource.getAllAss());
        Intrinsics.checkNotNullExpressionValue(result, "mLocalDataSource.savePro\u2026rce.getAllLocalProject())");
        return result;
    }

    public final Completable setDarkMode(boolean enabled) {
        return mLocalDataSource.setDialogTutorialShown(enabled);
    }

    public final Completable addType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        AppRepository repository = this;
        // Reads the current list, then appendType writes the extended list; the returned
        // Completable finishes when that write does.
        Completable completable = mLocalDataSource.getTutorialView().flatMapCompletable((stringList) -> {
            return appendType(type, repository, stringList);
        });
        Intrinsics.checkNotNullExpressionValue(completable, "mLocalDataSource.getList\u2026nToString(\",\"))\n        }");
        return completable;
    }

    public final Completable clearLocalItem(int id) {
        return mLocalDataSource.saveLastVersionFontRemote(id);
    }

    public final Completable removeLocalEntry(int id) {
        return mLocalDataSource.saveLastVersionLua(id);
    }

    public final Single<Integer> addCoin(RequestAddCoin requestAddCoin) {
        Intrinsics.checkNotNullParameter(requestAddCoin, "requestAddCoin");
        return mRemoteDataSource.addCoin(requestAddCoin);
    }

    public final Completable clearLocalEntry(int id) {
        return mLocalDataSource.saveLastVersionPreview(id);
    }

    public final Completable changePassword(String oldPassword, String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return mRemoteDataSource.changePassword(oldPassword, newPassword);
    }

    public final Single<Boolean> isFcmTokenSaved() {
        // Same pattern as hasSavedCookies, applied to the stored FCM token.
        Single result = mLocalDataSource.getFcmToken().map(AppRepository::isFcmTokenNotEmpty);
        Intrinsics.checkNotNullExpressionValue(result, "mLocalDataSource.getCach\u2026> fcmToken.isNotEmpty() }");
        return result;
    }

    public final Single<Boolean> hasFcmToken() {
        // Always emits true without consulting either source; isFcmTokenSaved is the method that
        // inspects the stored token.
        Single result = Single.just(true);
        Intrinsics.checkNotNullExpressionValue(result, "just(true)");
        return result;
    }

    public final Single<Boolean> checkUsernameAvailable(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        return mRemoteDataSource.checkUsername(username);
    }

    public final Completable clearSession() {
        return mLocalDataSource.clearSession();
    }

    public final Single<List<Project>> deleteProject(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // As in saveProjectAndFetchAll, the list is fetched only after deleteAss completes, and a
        // delete error skips the fetch.
        Single result = mLocalDataSource.deleteAss(id).andThen(mLocalDataSource.getAllAss());
        Intrinsics.checkNotNullExpressionValue(result, "mLocalDataSource.deleteP\u2026rce.getAllLocalProject())");
        return result;
    }

    public final List<AlignmentItem> getAlignmentOptions() {
        // A new list is built on each call, so callers may change it freely. Entries run row by
        // row from top-left to bottom-right, each pairing a drawable with its code: 7, 8, 9 for
        // the top row, 4, 5, 6 for the middle and 1, 2, 3 for the bottom.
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
        // Entry order is the order the tools are listed in; each call returns a fresh list.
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

    public final Single<List<Project>> getAllLocalProjects() {
        return mLocalDataSource.getAllAss();
    }

    /**
     * Loads one announcement's detail by id from the server.
     */
    public final Single<Announcement> getProjectById(int id) {
        return mRemoteDataSource.getAnnouncementDetail(id);
    }

    public final Single<Integer> getRemoteCount() {
        // Fetches the coin count from the server through getCoin.
        return mRemoteDataSource.getCoin();
    }

    public final Single<Effect> getRemoteItem(int id) {
        return mRemoteDataSource.getEffectDetail(id);
    }

    public final Single<List<Font>> getRemoteList() {
        return mRemoteDataSource.getFontList();
    }

    public final Single<Long> getLocalTimestamp() {
        return mLocalDataSource.getLastTimeRate();
    }

    public final Single<List<Announcement>> getRemotePage(int page, int pageSize) {
        return mRemoteDataSource.listAnnouncements(page, pageSize);
    }

    public final Single<Profile> getRemoteProfile() {
        return mRemoteDataSource.getProfile();
    }

    public final Single<Integer> getRemoteTotal() {
        // Fetches the value from the server through getRemainAds.
        return mRemoteDataSource.getRemainAds();
    }
}
