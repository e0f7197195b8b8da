/*
 * Shows a report form: the user picks a report type, enters text and submits both through
 * ReportViewModel, while the navigator shows loading, errors and a thank-you message. The view
 * model is set before its report event is observed, since getViewModel throws while it is unset.
 * Status 0 shows loading. Status 2 hides it and passes the error to handleError. Status 3 hides it
 * and shows a message whose confirmation closes the screen. Other statuses are ignored. Close and
 * email actions are separate from the submit flow.
 */
package com.branotia.subtitle.ui.feature.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ridast.ridsub.R;

import app.base.BaseActivity;
import app.binding.DialogBinding;
import app.dialogs.MessageDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.handler.DialogActions;

import report.ReportNavigator;
import report.ReportViewModel;

public final class ReportActivity extends BaseActivity<DialogBinding> {

  
  public ReportViewModel viewModel;
  
  public ReportNavigator navigator;
  
  /**
   * Holds the last type string passed to onTextChanged; it stays empty until then and is sent as
   * is on submit.
   */
  private String typeSelected = "";
  
  public static final Companion companion = new Companion(null);
  
  @Override
  protected int getLayoutId() {
    return R.layout.activity_report;
  }
  
  @Override
  public void initViews() {
    // Create view model
    ViewModel get = new ViewModelProvider(this, getViewModelFactory()).get(ReportViewModel.class);
    Intrinsics.checkNotNullExpressionValue(get, "ViewModelProvider(this, \u2026ortViewModel::class.java]");
    setViewModel((ReportViewModel) get);
    // Init fragment manager
    getNavigator().setFragmentManager(getSupportFragmentManager());
    // Handle action submit report event
    getViewModel().getReportEvent().observe(this, resource -> {
        if (resource == null) {
          return;
        }
        switch(resource.getStatus()) {
          case 0:
            getNavigator().showLoading();
            break;
    
          case 2:
            getNavigator().hideLoading();
            Throwable error = resource.getError();
            // An error-status resource must carry an error, since a null one makes this check
            // throw.
            Intrinsics.checkNotNull(error);
            handleError(error, getNavigator());
            break;
    
          case 3:
            getNavigator().hideLoading();
            getNavigator().showMessage(getString(R.string.thanks_report), new MessageDialog.Callback() {
              @Override
              public void onConfirm() {
                // Confirming the thank-you message closes the report screen.
                finish();
              }
            });
            break;

          default:
            break;
        }
    });
    getBinding().setListener(new DialogActions() {
      
      @Override
      public void onCloseClicked() {
        finish();
      }
  
      @Override
      public void onEmailClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto URI limits handlers to email apps; the recipient and
        // subject travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback about " + getString(R.string.app_name));
        /** verify start activity support the send email intent */
        if (intent.resolveActivity(getPackageManager()) != null) {
          startActivity(intent);
        }
      }
  
      @Override
      public void onTextChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        // Any type choice enables the submit button, and nothing here disables it again.
        getBinding().button.setEnabled(true);
        typeSelected = str;
      }
  
      @Override
      public void onSubmitClicked() {
        // The input is trimmed before sending; for example, "  slow  " is submitted as "slow".
        getViewModel().submitReport(typeSelected, StringsKt.trim(getBinding().input.getText().toString()).toString());
      }
    });
  }
  
  
  /**
   * Throws if initViews has not yet set the view model, so the null return is never reached.
   */
  public final ReportViewModel getViewModel() {
    ReportViewModel reportViewModel = this.viewModel;
    if(reportViewModel != null) {
      return reportViewModel;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      return null;
    }
  }
  
  public final ReportNavigator getNavigator() {
    ReportNavigator reportNavigator = this.navigator;
    if(reportNavigator != null) {
      return reportNavigator;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("navigator");
      return null;
    }
  }
  
  public final void setViewModel(ReportViewModel reportViewModel) {
    Intrinsics.checkNotNullParameter(reportViewModel, "<set-?>");
    this.viewModel = reportViewModel;
  }
  
  public static final class Companion {
    
    private Companion() {
    }
    
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
    
    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      context.startActivity(new Intent(context, ReportActivity.class));
    }
  }
}
