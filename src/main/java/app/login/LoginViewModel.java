/*
 * Performs login through AppRepository and reports progress on a LiveData event. The login runs on
 * the IO scheduler and its results are delivered on the main scheduler. The event becomes loading
 * on subscription, complete on success and an error on failure. The subscription is kept in the
 * base class's disposables.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.repository2.AppRepository;

import ads.SchedulerProvider;

import io.reactivex.disposables.Disposable;

import resource.EventLiveData;
import resource.Resource;
import logging.Logger;

public final class LoginViewModel extends BaseViewModel {
    private final SchedulerProvider mSchedulersFacade;
    private final AppRepository mRepository;

   /**
    * setValue requires the main thread; loading is set on the caller's thread at subscription, and
    * the later states after observeOn moves delivery to the main scheduler.
    */
   private EventLiveData<Void> mLoginEvent = new EventLiveData<>();

   public LoginViewModel(SchedulerProvider mSchedulersFacade, AppRepository mRepository) {
      this.mSchedulersFacade = mSchedulersFacade;
      this.mRepository = mRepository;
   }

   private static final void onLoginSubscribe(LoginViewModel viewModel, Disposable disposable) {
      viewModel.mLoginEvent.setValue(Resource.FACTORY.loading());
   }

   private static final void onLoginFinished(LoginViewModel viewModel) {
      viewModel.mLoginEvent.setValue(Resource.FACTORY.complete());
   }

   private static final void onLoginFailed(LoginViewModel viewModel, Throwable throwable) {
      MutableLiveData loginEvent = viewModel.mLoginEvent;
      Resource.ResourceFactory factory = Resource.FACTORY;
      loginEvent.setValue(factory.error(throwable));
   }

   public final void checkSession() {
      // No schedulers are applied, so clearing starts on the subscribing thread; errors go to
      // Logger.error.
      this.mRepository.clearSession().subscribe(() -> { }, Logger::error);
   }

   public final EventLiveData<Void> getLoginEvent() {
      return this.mLoginEvent;
   }

   public final void login(String username, String password) {
      try {
         app.login.LoginViewModel viewModel = this;
         this.getDisposables().add(this.mRepository.login(username, password).subscribeOn(this.mSchedulersFacade.getIoScheduler()).observeOn(this.mSchedulersFacade.getMainScheduler()).doOnSubscribe((disposable) -> {
            onLoginSubscribe(viewModel, disposable);
         }).subscribe(() -> {
            onLoginFinished(viewModel);
         }, (throwable) -> {
            onLoginFailed(viewModel, throwable);
         }));
      } catch (Exception e) {
         // Catches exceptions thrown while building or subscribing to the chain, such as from
         // mRepository.login itself, and reports them as an error event.
         this.mLoginEvent.setValue(Resource.FACTORY.error(e));
      }

   }
}
