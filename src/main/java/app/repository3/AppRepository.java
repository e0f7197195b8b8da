/*
 * Keeps small app settings and saved projects in three preference stores and returns each read or
 * write as an RxJava Single or Completable. Session data (cookies, FCM token, user id) goes to one
 * store, and app flags, the last rate time and stored version numbers go to a second. Each project
 * is kept in the third store as a Gson JSON string under its own id. Getters built with
 * Single.just read their value when the method is called. getTutorialView, getAllAss and every
 * write are deferred, so the store is touched only when, and each time, a subscriber subscribes.
 */
package app.repository3;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.model.Project;

import app.prefs.AppPreferences;
import app.prefs.ProjectPreferences;
import app.prefs.SessionPreferences;

import dao.AppDao;

import app.factory.XLocalMapper;

public final class AppRepository {
   private final AppDao mXDao;
   private final AppPreferences mAppPreferenceHelper;
   /**
    * Holds PREF_COOKIES, FCM_TOKEN and USER_ID, and is wiped as a whole by clearSession.
    */
   private final SessionPreferences mSessionPreferenceHelper;
   /**
    * Each entry maps a project id to that project's JSON; getAllAss parses every entry in this
    * store as a Project, so it should hold nothing else.
    */
   private final ProjectPreferences mProjectPreferenceHelper;
   private final XLocalMapper mXLocalMapper;
   /**
    * Used in both directions, so the JSON that saveAss writes is what getAllAss parses back.
    */
   private final Gson mGson;

   public AppRepository(final AppDao mXDao, final AppPreferences mAppPreferenceHelper, final SessionPreferences mSessionPreferenceHelper, final ProjectPreferences mProjectPreferenceHelper, final XLocalMapper mXLocalMapper, final Gson mGson) {
      this.mXDao = mXDao;
      this.mAppPreferenceHelper = mAppPreferenceHelper;
      this.mSessionPreferenceHelper = mSessionPreferenceHelper;
      this.mProjectPreferenceHelper = mProjectPreferenceHelper;
      this.mXLocalMapper = mXLocalMapper;
      this.mGson = mGson;
   }

   /**
    * Reads the cookie string at call time, falling back to the empty default passed to getString,
    * so every subscriber sees that one snapshot even if saveCookies runs later.
    */
   public final Single<String> getCookies() {
      Single single = Single.just(this.mSessionPreferenceHelper.getString("PREF_COOKIES", ""));
      Intrinsics.checkNotNullExpressionValue(single, "just(token)");
      return single;
   }

   public final Single<String> getFcmToken() {
      Single single = Single.just(this.mSessionPreferenceHelper.getString("FCM_TOKEN", ""));
      Intrinsics.checkNotNullExpressionValue(single, "just(token)");
      return single;
   }

   /**
    * Unlike the Single.just getters, defer re-reads tutorial_view on each subscription, so a value
    * written by saveTutorialView after this call is still seen.
    */
   public final Single<String> getTutorialView() {
      Single single = Single.defer(() -> loadTutorialView(this));
      Intrinsics.checkNotNullExpressionValue(single, "defer {\n            val \u2026.just(tutorial)\n        }");
      return single;
   }

   /**
    * Defaults to false, so the tutorial counts as not shown until setDotsTutorialShown(true) has
    * been subscribed at least once.
    */
   public final Single<Boolean> isDotsTutorialShown() {
      Single single = Single.just(this.mAppPreferenceHelper.getBoolean("dots_tutorial", false));
      Intrinsics.checkNotNullExpressionValue(single, "just(isHasNew)");
      return single;
   }

   public final Single<Boolean> isAnnouncement() {
      Single single = Single.just(this.mAppPreferenceHelper.getBoolean("announcement", false));
      Intrinsics.checkNotNullExpressionValue(single, "just(isHasNew)");
      return single;
   }

   public final Single<Boolean> isDialogTutorialShown() {
      Single single = Single.just(this.mAppPreferenceHelper.getBoolean("dialog_tutorial", false));
      Intrinsics.checkNotNullExpressionValue(single, "just(isHasNew)");
      return single;
   }

   /**
    * A missing value yields 0L, which callers cannot tell apart from a stored zero.
    */
   public final Single<Long> getLastTimeRate() {
      Single single = Single.just(this.mAppPreferenceHelper.getLong("last_time_rate", 0L));
      Intrinsics.checkNotNullExpressionValue(single, "just(lastRate)");
      return single;
   }

   /**
    * This and the next two version getters return 0 until the matching saveLastVersion method has
    * been subscribed.
    */
   public final Single<Integer> getLastVersionFontRemote() {
      Single single = Single.just(this.mAppPreferenceHelper.getInt("last_version_font_remote", 0));
      Intrinsics.checkNotNullExpressionValue(single, "just(version)");
      return single;
   }

   public final Single<Integer> getLastVersionLua() {
      Single single = Single.just(this.mAppPreferenceHelper.getInt("last_version_lua", 0));
      Intrinsics.checkNotNullExpressionValue(single, "just(version)");
      return single;
   }

   public final Single<Integer> getLastVersionPreview() {
      Single single = Single.just(this.mAppPreferenceHelper.getInt("last_version_preview", 0));
      Intrinsics.checkNotNullExpressionValue(single, "just(version)");
      return single;
   }

   /**
    * Deferred, so the project list is rebuilt from the store on every subscription; loadAllAss
    * does the parsing and ordering.
    */
   public final Single<List<Project>> getAllAss() {
      Single single = Single.defer(() -> loadAllAss(this));
      Intrinsics.checkNotNullExpressionValue(single, "defer {\n            val \u2026ngle.just(list)\n        }");
      return single;
   }

   /**
    * Nothing is written until the returned Completable is subscribed; each extra subscription
    * overwrites the same key again with the same token.
    */
   public final Completable saveFcmToken(String fcmToken) {
      Intrinsics.checkNotNullParameter(fcmToken, "fcmToken");
      Completable completable = Completable.defer(() -> doSaveFcmToken(this, fcmToken));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mSes…able.complete()\n        }");
      return completable;
   }

   public final Completable saveCookies(String cookies) {
      Intrinsics.checkNotNullParameter(cookies, "cookies");
      Completable completable = Completable.defer(() -> doSaveCookies(this, cookies));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mSes…able.complete()\n        }");
      return completable;
   }

   public final Completable setDotsTutorialShown(boolean isHasNew) {
      Completable completable = Completable.defer(() -> doSetDotsTutorialShown(this, isHasNew));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   public final Completable setAnnouncement(boolean isHasNew) {
      Completable completable = Completable.defer(() -> doSetAnnouncement(this, isHasNew));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   public final Completable saveLastTimeRate(long lastRate) {
      Completable completable = Completable.defer(() -> doSaveLastTimeRate(this, lastRate));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   public final Completable saveTutorialView(String view) {
      Intrinsics.checkNotNullParameter(view, "view");
      Completable completable = Completable.defer(() -> doSaveTutorialView(this, view));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   /**
    * Stored under ass.getId(), so saving a project whose id already exists replaces its JSON
    * instead of adding a second entry.
    */
   public final Completable saveAss(Project ass) {
      Intrinsics.checkNotNullParameter(ass, "ass");
      Completable completable = Completable.defer(() -> doSaveAss(this, ass));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mPro…able.complete()\n        }");
      return completable;
   }

   public final Completable setDialogTutorialShown(boolean isHasNew) {
      Completable completable = Completable.defer(() -> doSetDialogTutorialShown(this, isHasNew));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   /**
    * USER_ID goes to the session store, so clearSession removes it together with the cookies and
    * token.
    */
   public final Completable saveUserId(int id) {
      Completable completable = Completable.defer(() -> doSaveUserId(this, id));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mSes…able.complete()\n        }");
      return completable;
   }

   public final Completable saveLastVersionFontRemote(int version) {
      Completable completable = Completable.defer(() -> doSaveLastVersionFontRemote(this, version));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   public final Completable saveLastVersionLua(int version) {
      Completable completable = Completable.defer(() -> doSaveLastVersionLua(this, version));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   public final Completable saveLastVersionPreview(int version) {
      Completable completable = Completable.defer(() -> doSaveLastVersionPreview(this, version));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mApp…able.complete()\n        }");
      return completable;
   }

   /**
    * Clears the whole session store; tutorial flags, the last rate time and version numbers live
    * in the app store and are kept.
    */
   public final Completable clearSession() {
      Completable completable = Completable.defer(() -> doClearSession(this));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mSes…able.complete()\n        }");
      return completable;
   }

   /**
    * Removes the entry under id, the same key saveAss writes, so that project drops out of later
    * getAllAss results.
    */
   public final Completable deleteAss(String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      Completable completable = Completable.defer(() -> doDeleteAss(this, id));
      Intrinsics.checkNotNullExpressionValue(completable, "defer {\n            mPro…able.complete()\n        }");
      return completable;
   }

   private static final SingleSource<String> loadTutorialView(AppRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      return Single.just(repository.mAppPreferenceHelper.getString("tutorial_view", ""));
   }

   /**
    * Builds the list by walking every entry of the project store, parsing each non-empty value and
    * then sorting newest first.
    */
   private static final SingleSource<List<Project>> loadAllAss(AppRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      List<Project> list = new ArrayList<>();
      Iterator iterator = repository.mProjectPreferenceHelper.getAll().entrySet().iterator();
      while (iterator.hasNext()) {
         // The map key is ignored; each value is turned into text with String.valueOf whatever its
         // stored type, and the project's id comes from the JSON itself.
         String json = String.valueOf(((Map.Entry) iterator.next()).getValue());
         // Entries whose text is empty are skipped instead of being handed to Gson.
         if (json.length() > 0) {
            Project ass = repository.mGson.fromJson(json, Project.class);
            Intrinsics.checkNotNullExpressionValue(ass, "mGson.fromJson(json, Ass::class.java)");
            list.add(ass);
         }
      }
      // Lists of zero or one project are returned unsorted. Otherwise the comparator compares
      // second against first, so lastModified values 100, 300, 200 come out as 300, 200, 100. Ties
      // keep their map iteration order because sortWith is stable.
      if (list.size() > 1) {
         // descending by timestamp
         CollectionsKt.sortWith(list, (first, second) -> ComparisonsKt.compareValues(second.getLastModified(), first.getLastModified()));
      }
      // An empty store gives an empty list, not an error.
      return Single.just(list);
   }

   /**
    * Each do helper runs inside a defer lambda: it writes one key synchronously and returns an
    * already completed Completable. An exception thrown by the write therefore reaches the
    * subscriber as an error instead of being thrown by the public method.
    */
   private static final CompletableSource doSaveFcmToken(AppRepository repository, String fcmToken) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(fcmToken, "$fcmToken");
      repository.mSessionPreferenceHelper.putString("FCM_TOKEN", fcmToken);
      return Completable.complete();
   }

   private static final CompletableSource doSaveCookies(AppRepository repository, String cookies) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(cookies, "$cookies");
      // Overwrites any earlier cookie string; getCookies only sees it if it is called after this
      // runs.
      repository.mSessionPreferenceHelper.putString("PREF_COOKIES", cookies);
      return Completable.complete();
   }

   private static final CompletableSource doSetDotsTutorialShown(AppRepository repository, boolean isHasNew) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putBoolean("dots_tutorial", isHasNew);
      return Completable.complete();
   }

   private static final CompletableSource doSetAnnouncement(AppRepository repository, boolean isHasNew) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putBoolean("announcement", isHasNew);
      return Completable.complete();
   }

   private static final CompletableSource doSaveLastTimeRate(AppRepository repository, long lastRate) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putLong("last_time_rate", lastRate);
      return Completable.complete();
   }

   private static final CompletableSource doSaveTutorialView(AppRepository repository, String view) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(view, "$view");
      repository.mAppPreferenceHelper.putString("tutorial_view", view);
      return Completable.complete();
   }

   private static final CompletableSource doSaveAss(AppRepository repository, Project ass) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(ass, "$ass");
      // The project is serialized at subscribe time, so the stored JSON reflects its fields then,
      // not when saveAss was called.
      repository.mProjectPreferenceHelper.putString(ass.getId(), repository.mGson.toJson(ass));
      return Completable.complete();
   }

   private static final CompletableSource doSetDialogTutorialShown(AppRepository repository, boolean isHasNew) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putBoolean("dialog_tutorial", isHasNew);
      return Completable.complete();
   }

   private static final CompletableSource doSaveUserId(AppRepository repository, int id) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mSessionPreferenceHelper.putInt("USER_ID", id);
      return Completable.complete();
   }

   private static final CompletableSource doSaveLastVersionFontRemote(AppRepository repository, int version) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      // Written under the same key getLastVersionFontRemote reads, so a later call to that getter
      // returns this version.
      repository.mAppPreferenceHelper.putInt("last_version_font_remote", version);
      return Completable.complete();
   }

   private static final CompletableSource doSaveLastVersionLua(AppRepository repository, int version) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putInt("last_version_lua", version);
      return Completable.complete();
   }

   private static final CompletableSource doSaveLastVersionPreview(AppRepository repository, int version) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      repository.mAppPreferenceHelper.putInt("last_version_preview", version);
      return Completable.complete();
   }

   private static final CompletableSource doClearSession(AppRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      // Clears every entry of the session store, including any keys this class never writes.
      repository.mSessionPreferenceHelper.clear();
      return Completable.complete();
   }

   private static final CompletableSource doDeleteAss(AppRepository repository, String id) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullParameter(id, "$id");
      // Uses the same id key that doSaveAss derives from getId().
      repository.mProjectPreferenceHelper.remove(id);
      return Completable.complete();
   }
}
