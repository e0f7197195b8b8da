/*
 * Maps Android layout resource ids to data binding objects so the data binding library can build a
 * binding for an inflated view. The view overload of getDataBinder turns an R.layout id into a
 * local number from 1 to 59 through a static SparseIntArray. It then reads the root view's tag and
 * hands off to one of two factory methods, chosen by splitting the numbers into groups of 50. Each
 * factory case checks the tag against the one string its layout expects and constructs the paired
 * binding class, throwing on a mismatch. Layout ids missing from the table yield null. The lookup
 * table is filled once at class load and only read afterwards, and collectDependencies adds the
 * library's base adapters mapper.
 */
package com.branotia.subtitle;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.FrameBindingImpl;
import app.binding.ColorEffectListBindingImpl;
import app.binding.ChangePasswordBinding;
import app.binding.PlaceholderBinding;
import app.binding.FrameItemBinding;
import app.binding.NavItemBinding;
import app.binding.VideoOverlayBinding;
import app.binding.FrameBinding2;
import app.binding.ReportBinding;
import app.binding.VideoOverlayBinding2;
import app.binding.MainNavigationBinding2;
import app.binding.ContainerBinding;
import app.binding.ActionMenuBinding;
import app.binding.ItemTextBindingImpl;
import app.binding.TitleBindingImpl;
import app.binding.EditorBinding;
import app.binding.ProductSelectionBinding;
import app.binding.LinearItemBinding;
import app.binding.ClickableTextBinding;
import app.binding.LoginActionBinding;
import app.binding.FeedbackBinding;
import app.binding.FeedbackSectionBinding;
import app.binding.ActionRowBinding;
import app.binding.SingleActionBinding;
import app.binding.ImageItemBinding;
import app.binding.EmptyTextBindingImpl;
import app.binding.EmptyListBindingImpl;
import app.binding.RelativeBindingImpl;
import app.binding.NativeTemplateBinding;
import app.binding.AnnouncementBinding;
import app.binding.CoinListScreenBinding;
import app.binding.SubtitleSettingsBinding;
import app.binding.PlayerControlsBindingImpl;
import app.binding.AdTemplateBinding;
import app.binding.LoginBinding;
import app.binding.LoadingListBinding;
import app.binding.PlayerPanelBinding;
import app.binding.CoinPanelBinding;
import app.binding.RecyclerListBindingImpl;
import app.binding.LoginFormBindingImpl;
import app.binding.AdsProgressBinding;
import app.binding.ListWithLoadingBinding;
import app.binding.TitleItemBinding2;
import app.binding.ContentTitleBinding;
import app.binding.AlignmentItemBinding;
import app.binding.ItemDetailBinding;
import app.binding.ItemBinding;
import app.binding.EffectItemBinding;
import app.binding.ConstraintCardBinding;
import app.binding.DownloadItemBinding;
import app.binding.RetryStateBinding;
import app.binding.ItemDetailBindingImpl;
import app.binding.ProjectItemBindingImpl;
import app.binding.TitleItemBinding;
import app.binding.CoinAmountBinding;
import app.binding.CoinItemBinding;
import app.binding.ContentSubtitleBinding;
import app.binding.LoginStatusBinding;
import app.binding.SimpleLinearBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static lookup table and its own arguments,
 * so a single instance can answer any number of calls in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 59 in alphabetical order of the layout names, with no gaps.
   * Zero is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout it does not handle. Adding a layout takes three changes: a new constant,
   * a put in the static block, and a case in the factory whose range covers the new number.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENT = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYEDIT = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPLAY = 6;

  private static final int LAYOUT_ACTIVITYRENDER = 7;

  private static final int LAYOUT_ACTIVITYREPORT = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYTEST = 10;

  private static final int LAYOUT_ACTIVITYVIDEO = 11;

  private static final int LAYOUT_BOTTOMDIALOGEDITPROJECT = 12;

  private static final int LAYOUT_DIALOGCONFIRM = 13;

  private static final int LAYOUT_DIALOGCONFIRMEFFECT = 14;

  private static final int LAYOUT_DIALOGCONGRATULATION = 15;

  private static final int LAYOUT_DIALOGEDITTEXT = 16;

  private static final int LAYOUT_DIALOGGETMORECOIN = 17;

  private static final int LAYOUT_DIALOGLOADING = 18;

  private static final int LAYOUT_DIALOGMESSAGENEW = 19;

  private static final int LAYOUT_DIALOGNOINTERNET = 20;

  private static final int LAYOUT_DIALOGNOTADDALLKARA = 21;

  private static final int LAYOUT_DIALOGRATE = 22;

  private static final int LAYOUT_DIALOGSPLIT = 23;

  private static final int LAYOUT_DIALOGTUTORIAL = 24;

  private static final int LAYOUT_DIALOGTUTORIALEDIT = 25;

  private static final int LAYOUT_EMPTYLIST = 26;

  private static final int LAYOUT_EMPTYLISTCOLOR = 27;

  private static final int LAYOUT_EMPTYLISTPROJECT = 28;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTDETAIL = 29;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTLIST = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEEFFECT = 31;

  private static final int LAYOUT_FRAGMENTEDIT = 32;

  private static final int LAYOUT_FRAGMENTEDITLINE = 33;

  private static final int LAYOUT_FRAGMENTGUIDE = 34;

  private static final int LAYOUT_FRAGMENTLOGIN = 35;

  private static final int LAYOUT_FRAGMENTMYVIDEO = 36;

  private static final int LAYOUT_FRAGMENTPREVIEWEFFECT = 37;

  private static final int LAYOUT_FRAGMENTPROFILE = 38;

  private static final int LAYOUT_FRAGMENTPROJECT = 39;

  private static final int LAYOUT_FRAGMENTREGISTER = 40;

  private static final int LAYOUT_FRAGMENTRENDER = 41;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 42;

  private static final int LAYOUT_INDICATORMARGINHORIZONTAL = 43;

  private static final int LAYOUT_INDICATORMARGINVERTICAL = 44;

  private static final int LAYOUT_ITEMALIGNMENT = 45;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 46;

  private static final int LAYOUT_ITEMCOLOREFFECT = 47;

  private static final int LAYOUT_ITEMEFFECT = 48;

  private static final int LAYOUT_ITEMEMPTY = 49;

  /**
   * Number 50 is the last one handled by the first factory, because (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMFONT = 50;

  /**
   * Number 51 opens the second group, because (51 - 1) / 50 = 1. This constant and every later one
   * need their case in createSecondGroupBinding, not in the first factory.
   */
  private static final int LAYOUT_ITEMLOADMORE = 51;

  private static final int LAYOUT_ITEMMYVIDEO = 52;

  private static final int LAYOUT_ITEMPROJECT = 53;

  private static final int LAYOUT_ITEMTOOL = 54;

  private static final int LAYOUT_ITEMTOOLLINE = 55;

  private static final int LAYOUT_ITEMVIDEO = 56;

  private static final int LAYOUT_LAYOUTCOIN = 57;

  private static final int LAYOUT_LAYOUTCOINCORNER = 58;

  /**
   * The highest number in use is 59. A new layout numbered 60 to 100 would still route to the
   * second group, while 101 would give (101 - 1) / 50 = 2 and need a third case in getDataBinder.
   */
  private static final int LAYOUT_LAYOUTLOADING = 59;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 59 equals the number of puts in the static block, so the array does not have to grow while it
   * is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table. If a
    // layout has no put here, getDataBinder returns null for it even when a factory case exists
    // for its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_announcement, LAYOUT_ACTIVITYANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_render, LAYOUT_ACTIVITYRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.bottom_dialog_edit_project, LAYOUT_BOTTOMDIALOGEDITPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_confirm_effect, LAYOUT_DIALOGCONFIRMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_congratulation, LAYOUT_DIALOGCONGRATULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_edit_text, LAYOUT_DIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_get_more_coin, LAYOUT_DIALOGGETMORECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_message_new, LAYOUT_DIALOGMESSAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_no_internet, LAYOUT_DIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_not_add_all_kara, LAYOUT_DIALOGNOTADDALLKARA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_split, LAYOUT_DIALOGSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_tutorial, LAYOUT_DIALOGTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.dialog_tutorial_edit, LAYOUT_DIALOGTUTORIALEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.empty_list, LAYOUT_EMPTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.empty_list_color, LAYOUT_EMPTYLISTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.empty_list_project, LAYOUT_EMPTYLISTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_announcement_detail, LAYOUT_FRAGMENTANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_announcement_list, LAYOUT_FRAGMENTANNOUNCEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_choose_effect, LAYOUT_FRAGMENTCHOOSEEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_edit, LAYOUT_FRAGMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_edit_line, LAYOUT_FRAGMENTEDITLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_my_video, LAYOUT_FRAGMENTMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_preview_effect, LAYOUT_FRAGMENTPREVIEWEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_project, LAYOUT_FRAGMENTPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_render, LAYOUT_FRAGMENTRENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.indicator_margin_horizontal, LAYOUT_INDICATORMARGINHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.indicator_margin_vertical, LAYOUT_INDICATORMARGINVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_alignment, LAYOUT_ITEMALIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_color_effect, LAYOUT_ITEMCOLOREFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_effect, LAYOUT_ITEMEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_my_video, LAYOUT_ITEMMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_project, LAYOUT_ITEMPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_tool, LAYOUT_ITEMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_tool_line, LAYOUT_ITEMTOOLLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.layout_coin, LAYOUT_LAYOUTCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.layout_coin_corner, LAYOUT_LAYOUTCOINCORNER);
    // After this put the table holds 59 keys, one per constant. SparseIntArray.put replaces the
    // value for a key that is already present, so a resource id entered twice would keep only the
    // later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ridast.ridsub.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case accepts exactly one tag string of the
   * form layout/<name>_0 and constructs the binding class paired with that layout, passing the
   * component and root view straight through. Any other tag for a covered number raises
   * IllegalArgumentException, and the message names the layout and the tag received.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Switching on the local number keeps the case labels small consecutive constants. Example:
    // item_font maps to 50 and lands in the last case here, and a tag of layout/item_font_0 yields
    // a DownloadItemBinding.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYANNOUNCEMENT: {
        // The string literal is the receiver of equals, so a tag that is not a String, or has
        // other text, simply fails the match without throwing there. getDataBinder has already
        // rejected a null tag before calling this method.
        if ("layout/activity_announcement_0".equals(tag)) {
          return new FrameBindingImpl(component, view);
        }
        // A tag that differs from the expected string stops the lookup with an exception instead
        // of returning null, so the caller sees both the layout name and the received tag in the
        // message.
        throw new IllegalArgumentException("The tag for activity_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDIT: {
        if ("layout/activity_edit_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new FrameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new NavItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAY: {
        if ("layout/activity_play_0".equals(tag)) {
          return new VideoOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENDER: {
        if ("layout/activity_render_0".equals(tag)) {
          return new FrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_render is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new VideoOverlayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new MainNavigationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMDIALOGEDITPROJECT: {
        if ("layout/bottom_dialog_edit_project_0".equals(tag)) {
          return new ActionMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_dialog_edit_project is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMEFFECT: {
        if ("layout/dialog_confirm_effect_0".equals(tag)) {
          return new ColorEffectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONGRATULATION: {
        if ("layout/dialog_congratulation_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_congratulation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITTEXT: {
        if ("layout/dialog_edit_text_0".equals(tag)) {
          return new EditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETMORECOIN: {
        if ("layout/dialog_get_more_coin_0".equals(tag)) {
          return new ProductSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_more_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new LinearItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMESSAGENEW: {
        if ("layout/dialog_message_new_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_message_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOINTERNET: {
        if ("layout/dialog_no_internet_0".equals(tag)) {
          return new LoginActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTADDALLKARA: {
        if ("layout/dialog_not_add_all_kara_0".equals(tag)) {
          return new FeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_not_add_all_kara is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATE: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new FeedbackSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLIT: {
        if ("layout/dialog_split_0".equals(tag)) {
          return new ActionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_split is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTUTORIAL: {
        if ("layout/dialog_tutorial_0".equals(tag)) {
          return new SingleActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTUTORIALEDIT: {
        if ("layout/dialog_tutorial_edit_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tutorial_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLIST: {
        if ("layout/empty_list_0".equals(tag)) {
          return new EmptyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLISTCOLOR: {
        if ("layout/empty_list_color_0".equals(tag)) {
          return new EmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_color is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLISTPROJECT: {
        if ("layout/empty_list_project_0".equals(tag)) {
          return new RelativeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_list_project is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENTDETAIL: {
        if ("layout/fragment_announcement_detail_0".equals(tag)) {
          return new NativeTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTANNOUNCEMENTLIST: {
        if ("layout/fragment_announcement_list_0".equals(tag)) {
          return new AnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_announcement_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEEFFECT: {
        if ("layout/fragment_choose_effect_0".equals(tag)) {
          return new CoinListScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDIT: {
        if ("layout/fragment_edit_0".equals(tag)) {
          return new SubtitleSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITLINE: {
        if ("layout/fragment_edit_line_0".equals(tag)) {
          return new PlayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDE: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new AdTemplateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYVIDEO: {
        if ("layout/fragment_my_video_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEWEFFECT: {
        if ("layout/fragment_preview_effect_0".equals(tag)) {
          return new PlayerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new CoinPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROJECT: {
        if ("layout/fragment_project_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_project is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRENDER: {
        if ("layout/fragment_render_0".equals(tag)) {
          return new AdsProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_render is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new ListWithLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_INDICATORMARGINHORIZONTAL: {
        if ("layout/indicator_margin_horizontal_0".equals(tag)) {
          return new TitleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for indicator_margin_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_INDICATORMARGINVERTICAL: {
        if ("layout/indicator_margin_vertical_0".equals(tag)) {
          return new ContentTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indicator_margin_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALIGNMENT: {
        if ("layout/item_alignment_0".equals(tag)) {
          return new AlignmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_alignment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANNOUNCEMENT: {
        if ("layout/item_announcement_0".equals(tag)) {
          return new ItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLOREFFECT: {
        if ("layout/item_color_effect_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEFFECT: {
        if ("layout/item_effect_0".equals(tag)) {
          return new EffectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ConstraintCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFONT: {
        if ("layout/item_font_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50. getDataBinder sends only that range here, so this
    // null is not returned through it.
    return null;
  }

  /**
   * Follows the same tag-checking pattern as the first factory, for local numbers 51 to 59, which
   * are the layouts from item_load_more through layout_loading in the table.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMLOADMORE: {
        // Example: item_load_more is number 51, so (51 - 1) / 50 = 1 routes it here, and the tag
        // layout/item_load_more_0 yields a RetryStateBinding.
        if ("layout/item_load_more_0".equals(tag)) {
          return new RetryStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYVIDEO: {
        if ("layout/item_my_video_0".equals(tag)) {
          return new ItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROJECT: {
        if ("layout/item_project_0".equals(tag)) {
          return new ProjectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_project is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOL: {
        if ("layout/item_tool_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLLINE: {
        if ("layout/item_tool_line_0".equals(tag)) {
          return new CoinAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEO: {
        if ("layout/item_video_0".equals(tag)) {
          return new CoinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOIN: {
        if ("layout/layout_coin_0".equals(tag)) {
          return new ContentSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOINCORNER: {
        if ("layout/layout_coin_corner_0".equals(tag)) {
          return new LoginStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coin_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new SimpleLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
    }
    // getDataBinder would route numbers up to 100 here, but the lookup table only produces 1 to
    // 59. In practice this null is therefore not returned through getDataBinder.
    return null;
  }

  /**
   * Builds a fresh list on each call naming the base adapters mapper from the data binding
   * library. The library also consults the mappers returned here, for layouts this class does not
   * list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the local number for layoutId, requires the root view to carry a tag, then picks a
   * factory by group of 50. It returns null for layout ids not in the table. It throws
   * RuntimeException for an untagged view of a known layout, and the factory throws
   * IllegalArgumentException for a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no constant is 0, so a result of 0 means
    // the layout is not one of the 59 listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every layout handled here expects a tag string, so a missing tag is reported at once
        // with its own message instead of reaching a factory case's mismatch error.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per factory method
      switch((localizedLayoutId - 1) / 50) {
        // Covers numbers 1 to 50. Subtracting 1 first keeps 50 itself in this group, since 49 / 50
        // = 0, whereas 50 / 50 would be 1.
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Covers numbers 51 to 100. For example, layout_loading is 59, and (59 - 1) / 50 = 58 / 50
        // = 1.
        case 1: {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table. It would also be reached for any group index
    // other than 0 or 1, which the current numbers 1 to 59 cannot produce.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array and for
   * unknown layout ids, and throws when the first view of a known layout has no tag. It builds no
   * binding itself: once those checks pass, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, which would otherwise fail on a null array or throw
    // on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view overload, so 0 again means the layout is not
    // listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts present in the table. The other
      // views in the array are not inspected.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }
}
