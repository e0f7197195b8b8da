/*
 * Backs the registration screen with two event streams: one for username availability and one for
 * registration. Names passed to checkUsername go into a subject that the constructor subscribes to
 * once. That pipeline waits for a one-second pause, drops repeats, trims each name, looks it up on
 * the IO scheduler and posts loading, success or error. register starts a separate one-shot
 * repository call and reports loading, completion or error. Both subscriptions are added to the
 * base class's disposables.
 */
package app.register;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import ads.SchedulerProvider;

import app.base.BaseViewModel;
import app.error3.WrappedException;
import resource.EventLiveData;
import resource.Resource;
import app.repository2.AppRepository;
import app.request.RequestRegister;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class RegisterViewModel extends BaseViewModel {
    /**
     * Receives raw usernames from checkUsername. It is subscribed in the constructor, so no value
     * is sent before the pipeline exists.
     */
    private final PublishSubject<String> mCheckUsernameSubject;
    private final EventLiveData<Boolean> mCheckUsernameEvent;
    private final AppRepository mRepository;
    private final EventLiveData<Void> mRegisterEvent;
    private final SchedulerProvider mSchedulersFacade;

    public RegisterViewModel(SchedulerProvider mSchedulersFacade, AppRepository appRepository) {
        super();
        this.mSchedulersFacade = mSchedulersFacade;
        this.mRepository = appRepository;

        PublishSubject<String> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<String>()");
        mCheckUsernameSubject = subject;
        mRegisterEvent = new EventLiveData<>();
        mCheckUsernameEvent = new EventLiveData<>();
        // This must run after the subject and both events are assigned, because the pipeline reads
        // them.
        subscribeUsernameCheck();
    }

    private void subscribeUsernameCheck() {
        try {
            final RegisterViewModel viewModel = this;
            // debounce(1000 ms) means typing "a", "ab" and "abc" within a second emits only "abc".
            // distinctUntilChanged then drops a value equal to the previous one, compared before
            // trimming, so "bob" and "bob " both pass. switchMapSingle disposes the lookup in
            // flight whenever a newer name arrives.
            getDisposables().add(mCheckUsernameSubject
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .distinctUntilChanged()
                    .switchMapSingle(username -> {
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        Intrinsics.checkNotNullParameter(username, "s");
                        // A lookup error is posted to the event, and nothing is handed on in
                        // place of a result; the next keyword switches to a new lookup.
                        return viewModel.mRepository.checkUsernameAvailable(kotlin.text.StringsKt.trim(username).toString())
                                .subscribeOn(viewModel.mSchedulersFacade.getIoScheduler())
                                .doOnSubscribe(disposable -> {
                                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                    // This runs on the thread that delivers the debounced value,
                                    // not the main thread, so postValue is used instead of
                                    // setValue.
                                    viewModel.mCheckUsernameEvent.postValue(Resource.FACTORY.loading());
                                })
                                .observeOn(viewModel.mSchedulersFacade.getMainScheduler())
                                .onErrorResumeNext(throwable -> {
                                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                    Intrinsics.checkNotNullParameter(throwable, "throwable");
                                    // observeOn has already moved this onto the main scheduler, so
                                    // setValue can be called directly.
                                    viewModel.mCheckUsernameEvent.setValue(Resource.FACTORY.error(throwable));
                                    return Single.never();
                                });
                    })
                    .subscribe(
                            result -> {
                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                // Delivered on the main scheduler; the fragment reads this payload
                                // as the lastCheckUsername flag.
                                viewModel.mCheckUsernameEvent.setValue(Resource.FACTORY.success(result));
                            },
                            throwable -> {
                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                // Reached only if the outer stream itself fails. After that the
                                // subscription has ended and later names get no results.
                                viewModel.mCheckUsernameEvent.setValue(Resource.FACTORY.error(throwable));
                            }
                    ));
        } catch (Exception e) {
            // This catches only exceptions thrown while building the pipeline inside the
            // constructor.
            mCheckUsernameEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final void checkUsername(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        try {
            // Hands the name to the debounce stage; the lookup happens later on another thread.
            mCheckUsernameSubject.onNext(keyword);
        } catch (Exception e) {
            mCheckUsernameEvent.setValue(Resource.FACTORY.error(e));
        }
    }

    public final EventLiveData<Boolean> getUsernameCheckEvent() {
        return mCheckUsernameEvent;
    }

    public final EventLiveData<Void> getRegisterEvent() {
        return mRegisterEvent;
    }

    /**
     * Each call starts its own independent subscription. Repeated submits therefore send repeated
     * requests, and each one reports on the same event.
     */
    public final void register(RequestRegister requestRegister) {
        Intrinsics.checkNotNullParameter(requestRegister, "requestRegister");
        try {
            final RegisterViewModel viewModel = this;
            getDisposables().add(mRepository.registerRemote(requestRegister)
                    .subscribeOn(mSchedulersFacade.getIoScheduler())
                    .observeOn(mSchedulersFacade.getMainScheduler())
                    .doOnSubscribe(disposable -> {
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        viewModel.mRegisterEvent.setValue(Resource.FACTORY.loading());
                    })
                    .subscribe(
                            () -> {
                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                // Completion carries no data; the event only signals success.
                                viewModel.mRegisterEvent.setValue(Resource.FACTORY.complete());
                            },
                            e1 -> {
                                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                                viewModel.mRegisterEvent.setValue(Resource.FACTORY.error(e1));
                            }
                    ));
        } catch (Exception e) {
            // A synchronous failure is wrapped in WrappedException before it is posted, while the
            // username path posts exceptions unwrapped.
            mRegisterEvent.setValue(Resource.FACTORY.error(new WrappedException(e)));
        }
    }
}
