/*
 * Runs profile fetch and logout as RxJava streams on the IO scheduler, observed on the main
 * scheduler. Each stage is republished as a Resource on two EventLiveData streams, which the
 * fragment observes. Login state is read once at construction. The last loaded profile is cached
 * for coin updates. Subscriptions go into the base class's disposables.
 */
package profile;

import app.base.BaseViewModel;

import io.reactivex.disposables.Disposable;

import resource.EventLiveData;
import resource.Resource;

import app.model.Profile;

import app.repository2.AppRepository;

import ads.SchedulerProvider;

public final class ProfileViewModel extends BaseViewModel {
    private final AppRepository mRepository;
    private final SchedulerProvider mSchedulersFacade;

    /**
     * Read with blockingGet in the constructor, so construction waits until hasSavedCookies emits;
     * it is never refreshed afterwards.
     */
    private final Boolean isLogin;

    /**
     * Starts as an empty Profile and is replaced on each successful fetch; the fragment edits its
     * coin count directly.
     */
    private Profile lastProfile;

    public final Profile getLastProfile(){
        return lastProfile;
    }

    private final EventLiveData<Void> mLogoutEvent;

    private final EventLiveData<Profile> mProfileEvent;

    public ProfileViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
        this.mLogoutEvent = new EventLiveData();
        this.mProfileEvent = new EventLiveData();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = mRepository;
        this.isLogin = (Boolean) mRepository.hasSavedCookies().blockingGet();
        this.lastProfile = new Profile();
    }

    /**
     * The loading resource is published from doOnSubscribe, when subscribe is called and before
     * the repository answers.
     */
    private static final void onProfileLoading(ProfileViewModel this$0, Disposable disposable) {
        this$0.mProfileEvent.setValue(Resource.FACTORY.loading());
    }

    private static final void onProfileLoaded(ProfileViewModel this$0, Profile it) {
        // Cached before publishing, so an observer reading getLastProfile sees the new profile.
        this$0.lastProfile = it;
        this$0.mProfileEvent.setValue(Resource.FACTORY.success(it));
    }

    private static final void onProfileError(ProfileViewModel this$0, Throwable throwable) {
        EventLiveData<Profile> eventLiveData = this$0.mProfileEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        eventLiveData.setValue(resourceFactory.error(throwable));
    }

    private static final void onLogoutLoading(ProfileViewModel this$0, Disposable disposable) {
        this$0.mLogoutEvent.setValue(Resource.FACTORY.loading());
    }

    private static final void onLogoutComplete(ProfileViewModel this$0) {
        this$0.mLogoutEvent.setValue(Resource.FACTORY.complete());
    }

    private static final void onLogoutError(ProfileViewModel this$0, Throwable throwable) {
        EventLiveData<Void> eventLiveData = this$0.mLogoutEvent;
        Resource.ResourceFactory resourceFactory = Resource.FACTORY;
        eventLiveData.setValue(resourceFactory.error(throwable));
    }

    public final EventLiveData<Void> getLogoutEvent() {
        return this.mLogoutEvent;
    }

    public final EventLiveData<Profile> getProfileEvent() {
        return this.mProfileEvent;
    }

    public final void fetchProfile(){
        // The catch turns exceptions thrown while building or subscribing the chain into an error
        // resource; errors raised inside the stream reach onProfileError instead.
        try {
            ProfileViewModel $this$with = this;
            getDisposables().add($this$with.mRepository.getRemoteProfile().subscribeOn($this$with.mSchedulersFacade.getIoScheduler()).observeOn($this$with.mSchedulersFacade.getMainScheduler()).doOnSubscribe(disposable -> {
                onProfileLoading($this$with, disposable);
            })
                    .subscribe(profile -> {
                        onProfileLoaded($this$with, profile);
                    }, throwable -> {
                        onProfileError($this$with, throwable);
                    })
            );
        }catch (Exception e){
            this.mProfileEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final Boolean isLogin(){
        return isLogin;
    }

    /**
     * logOut emits no value, so completion publishes complete(), which the fragment answers by
     * opening login. Synchronous failures are caught as in fetchProfile.
     */
    public final void logout() {
        try {
            ProfileViewModel $this$with = this;
            getDisposables().add($this$with.mRepository.logOut().subscribeOn($this$with.mSchedulersFacade.getIoScheduler()).observeOn($this$with.mSchedulersFacade.getMainScheduler()).doOnSubscribe(disposable -> {
                onLogoutLoading($this$with, disposable);
            })
                    .subscribe(() -> {
                        onLogoutComplete($this$with);
                    },
                            throwable -> {
                                onLogoutError($this$with, throwable);
                            })
            );
        }catch (Exception e){
            this.mLogoutEvent.setValue(Resource.FACTORY.error(e));
        }
    }
}
