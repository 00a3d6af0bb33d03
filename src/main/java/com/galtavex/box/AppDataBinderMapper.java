/*
 * Maps an inflated layout's root view to its generated data binding class. A layout resource id is
 * first reduced to a dense local number from 1 to 158 through INTERNAL_LAYOUT_ID_LOOKUP. A switch
 * on that number then checks the root view's tag string and constructs one binding class per
 * layout. When the id is not in the table, the root tag is turned back into a layout id through
 * InnerLayoutIdLookup and routed the same way. A second table, InnerBrLookup, maps binding
 * property ids 0 to 193 back to names, and collectDependencies returns seven further mappers from
 * other packages.
 */
package com.galtavex.box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.galtavex.box.databinding.AboutBinding;
import com.galtavex.box.databinding.AccountEditBinding2;
import com.galtavex.box.databinding.AccountLoginBinding;
import com.galtavex.box.databinding.ActionDialogBinding;
import com.galtavex.box.databinding.ActivityDetailBinding;
import com.galtavex.box.databinding.ActivityInfoCardBindingImpl;
import com.galtavex.box.databinding.ActivityInfoRowBindingImpl;
import com.galtavex.box.databinding.ActivityListItemBinding;
import com.galtavex.box.databinding.AddressEditBinding;
import com.galtavex.box.databinding.AddressItemBinding;
import com.galtavex.box.databinding.AnswerItemBinding;
import com.galtavex.box.databinding.AppDetailBinding;
import com.galtavex.box.databinding.AppDetailBindingImpl;
import com.galtavex.box.databinding.AppItemBindingImpl;
import com.galtavex.box.databinding.BaseListRefreshBinding;
import com.galtavex.box.databinding.ButtonBinding;
import com.galtavex.box.databinding.ButtonPairBindingImpl;
import com.galtavex.box.databinding.CardAppBinding;
import com.galtavex.box.databinding.CategoryBinding;
import com.galtavex.box.databinding.CategoryDetailBinding;
import com.galtavex.box.databinding.CategoryItemBinding;
import com.galtavex.box.databinding.CategoryLabelBinding;
import com.galtavex.box.databinding.CategoryListBinding;
import com.galtavex.box.databinding.CategoryTextBinding;
import com.galtavex.box.databinding.CheckInBindingImpl;
import com.galtavex.box.databinding.CheckInItemBindingImpl;
import com.galtavex.box.databinding.ClickIconBindingImpl;
import com.galtavex.box.databinding.CommentBinding;
import com.galtavex.box.databinding.CommentItemBinding2;
import com.galtavex.box.databinding.CommentItemBindingImpl;
import com.galtavex.box.databinding.CommentSortBinding;
import com.galtavex.box.databinding.CommentTypeTagBinding;
import com.galtavex.box.databinding.ContactHelpBinding;
import com.galtavex.box.databinding.ContactItemBinding;
import com.galtavex.box.databinding.CouponItemBindingImpl;
import com.galtavex.box.databinding.DialogBindingImpl;
import com.galtavex.box.databinding.DownloadActionBinding;
import com.galtavex.box.databinding.DownloadAppItemBinding;
import com.galtavex.box.databinding.DownloadCardBinding;
import com.galtavex.box.databinding.DownloadIndexBinding;
import com.galtavex.box.databinding.DownloadItemBinding3;
import com.galtavex.box.databinding.DownloadItemBinding4;
import com.galtavex.box.databinding.DownloadItemBinding5;
import com.galtavex.box.databinding.DownloadItemBinding8;
import com.galtavex.box.databinding.DownloadItemBinding9;
import com.galtavex.box.databinding.DownloadItemBinding;
import com.galtavex.box.databinding.DownloadItemBindingImpl2;
import com.galtavex.box.databinding.DownloadItemBindingImpl;
import com.galtavex.box.databinding.DownloadItemCompactBinding;
import com.galtavex.box.databinding.DownloadItemLayoutBinding;
import com.galtavex.box.databinding.DownloadItemTagsBinding;
import com.galtavex.box.databinding.DownloadManageItemBinding;
import com.galtavex.box.databinding.DownloadPageBinding;
import com.galtavex.box.databinding.DownloadTaskBinding;
import com.galtavex.box.databinding.EditUserBindingImpl;
import com.galtavex.box.databinding.EditorLayoutBinding;
import com.galtavex.box.databinding.EmptyBinding;
import com.galtavex.box.databinding.EmptyStateBinding;
import com.galtavex.box.databinding.FeedbackBindingImpl;
import com.galtavex.box.databinding.FeedbackCheckBindingImpl;
import com.galtavex.box.databinding.FilterItemBinding2;
import com.galtavex.box.databinding.FilterItemBindingImpl;
import com.galtavex.box.databinding.FilterItemLayoutBinding;
import com.galtavex.box.databinding.FilterTabBinding;
import com.galtavex.box.databinding.FormSubmitBinding;
import com.galtavex.box.databinding.ForumBlockBinding2;
import com.galtavex.box.databinding.ForumBlockBindingImpl;
import com.galtavex.box.databinding.ForumBlockItemBinding;
import com.galtavex.box.databinding.ForumCommentBinding3;
import com.galtavex.box.databinding.ForumCommentBindingImpl;
import com.galtavex.box.databinding.ForumCommentDetailBinding;
import com.galtavex.box.databinding.ForumCommentItemBinding;
import com.galtavex.box.databinding.ForumFragmentBinding2;
import com.galtavex.box.databinding.ForumFragmentBinding;
import com.galtavex.box.databinding.FragmentNameLoginBinding;
import com.galtavex.box.databinding.FrameBinding;
import com.galtavex.box.databinding.FrameImageBinding;
import com.galtavex.box.databinding.FullTabPagerBinding;
import com.galtavex.box.databinding.GameDetailBinding;
import com.galtavex.box.databinding.GameListBinding;
import com.galtavex.box.databinding.GameNewsItemBindingImpl;
import com.galtavex.box.databinding.GameRankItemBinding;
import com.galtavex.box.databinding.GiftPackageBindingImpl2;
import com.galtavex.box.databinding.GiftPackageBindingImpl;
import com.galtavex.box.databinding.GiftPackageItemBinding2;
import com.galtavex.box.databinding.GiftPackageItemBinding;
import com.galtavex.box.databinding.GoodsExchangeBinding;
import com.galtavex.box.databinding.GoodsItemBinding;
import com.galtavex.box.databinding.HelpBinding;
import com.galtavex.box.databinding.HomeBinding;
import com.galtavex.box.databinding.HomeBlockBindingImpl;
import com.galtavex.box.databinding.HomeItemBinding;
import com.galtavex.box.databinding.HomeRecyclerBinding;
import com.galtavex.box.databinding.HomeSectionLayoutBinding;
import com.galtavex.box.databinding.HomeTitleLayoutBinding;
import com.galtavex.box.databinding.HotSearchItemBindingImpl;
import com.galtavex.box.databinding.IconBindingImpl;
import com.galtavex.box.databinding.InputBinding;
import com.galtavex.box.databinding.IntegralBannerBinding;
import com.galtavex.box.databinding.IntegralExchangeBinding;
import com.galtavex.box.databinding.IntegralListBinding;
import com.galtavex.box.databinding.IntegralMakeBindingImpl;
import com.galtavex.box.databinding.IntegralRecordItemBinding;
import com.galtavex.box.databinding.ItemDetailBinding2;
import com.galtavex.box.databinding.ItemDetailBinding;
import com.galtavex.box.databinding.LoginBindingImpl;
import com.galtavex.box.databinding.MainItemBindingImpl;
import com.galtavex.box.databinding.MainTabsBinding;
import com.galtavex.box.databinding.MallBannerBinding;
import com.galtavex.box.databinding.NoticeDetailBinding2;
import com.galtavex.box.databinding.NoticeDetailBinding;
import com.galtavex.box.databinding.NoticeItemBinding;
import com.galtavex.box.databinding.OrderDividerBinding;
import com.galtavex.box.databinding.OrderRecordDetailBinding;
import com.galtavex.box.databinding.PagerCountBinding;
import com.galtavex.box.databinding.PasswordFormBindingImpl;
import com.galtavex.box.databinding.PayHistoryBindingImpl;
import com.galtavex.box.databinding.PlayingGameItemBinding2;
import com.galtavex.box.databinding.ProfileBinding;
import com.galtavex.box.databinding.PtrListBindingImpl;
import com.galtavex.box.databinding.PtrRecyclerBindingImpl;
import com.galtavex.box.databinding.QmuiTabPagerBinding;
import com.galtavex.box.databinding.QuestionBinding;
import com.galtavex.box.databinding.QuoteItemBinding;
import com.galtavex.box.databinding.RankListBinding;
import com.galtavex.box.databinding.RebateBindingImpl;
import com.galtavex.box.databinding.RebateDetailBinding;
import com.galtavex.box.databinding.RebateItemBindingImpl;
import com.galtavex.box.databinding.RechargeBinding;
import com.galtavex.box.databinding.RefreshListBinding;
import com.galtavex.box.databinding.SearchBinding;
import com.galtavex.box.databinding.SearchFragmentBinding;
import com.galtavex.box.databinding.SelectButtonBindingImpl;
import com.galtavex.box.databinding.SelectedGroupBindingImpl;
import com.galtavex.box.databinding.ServerItemBinding;
import com.galtavex.box.databinding.ServiceTypeItemBinding;
import com.galtavex.box.databinding.SettingsBinding;
import com.galtavex.box.databinding.SightTabPagerBinding;
import com.galtavex.box.databinding.SplashAdBinding;
import com.galtavex.box.databinding.SquareImageBinding;
import com.galtavex.box.databinding.StarScoreBinding;
import com.galtavex.box.databinding.SubCommentBinding;
import com.galtavex.box.databinding.TabPagerBindingImpl2;
import com.galtavex.box.databinding.TabPagerBindingImpl;
import com.galtavex.box.databinding.TabPagerLinearBinding;
import com.galtavex.box.databinding.TabViewPagerBinding2;
import com.galtavex.box.databinding.TabViewPagerBindingImpl;
import com.galtavex.box.databinding.TagBinding;
import com.galtavex.box.databinding.TaskItemBinding;
import com.galtavex.box.databinding.TextItemBinding;
import com.galtavex.box.databinding.TopTabBindingImpl;
import com.galtavex.box.databinding.TopViewBinding;
import com.galtavex.box.databinding.TopViewEditionBinding;
import com.galtavex.box.databinding.UpdateDialogBinding;
import com.galtavex.box.databinding.VideoPageBinding;
import com.galtavex.box.databinding.VideoPlayerBinding;
import com.galtavex.box.databinding.WebDownloadBindingImpl;
import com.galtavex.box.databinding.WebPayBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method answers one question a data binding mapper is asked: which binding object for
 * this view, which layout id for this tag, which name for this property id, and which other
 * mappers exist. There are no instance fields, so every instance behaves the same. All state lives
 * in three static tables that class initialisation fills before any method can read them.
 */
public final class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 158 in alphabetical order of the layout resource
   * names. 0 is never used because SparseIntArray.get returns 0 for a missing key, so 0 doubles as
   * the "not one of ours" answer tested in getDataBinder. Adding a layout means adding a constant,
   * a put in the static block, a switch case and an InnerLayoutIdLookup key. The constants are
   * private, so renumbering them affects only this class.
   */
  private static final int LAYOUT_ACTIVITYINTENTFILTER = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYRECHARGE = 3;
  private static final int LAYOUT_ACTIVITYSPLASH = 4;
  private static final int LAYOUT_ACTIVITYWEBPAY = 5;
  /**
   * The constant keeps the resource spelling actvity_update. The put, the case literal and the
   * InnerLayoutIdLookup key use the same spelling, so renaming one alone breaks the tag match for
   * local number 6.
   */
  private static final int LAYOUT_ACTVITYUPDATE = 6;
  /**
   * Groups follow plain ASCII order of the resource names rather than any grouping by kind:
   * activity, actvity, dialog, fragment, gift, item, layout, main, popwindow. "activity" comes
   * before "actvity" because 'i' (105) sorts before 'v' (118).
   */
  private static final int LAYOUT_DIALOGDLAPK = 7;
  private static final int LAYOUT_DIALOGRECEIVEGIFTS = 8;
  /**
   * Fragment layouts take numbers 9 through 73, sixty-five numbers in all.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 9;
  private static final int LAYOUT_FRAGMENTACTIVITYDETAIL = 10;
  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 11;
  private static final int LAYOUT_FRAGMENTAPPDETAIL = 12;
  private static final int LAYOUT_FRAGMENTAPPLYREBATE = 13;
  private static final int LAYOUT_FRAGMENTBINDKEYWORD = 14;
  private static final int LAYOUT_FRAGMENTBINDPACKAGE = 15;
  private static final int LAYOUT_FRAGMENTBINDPHONE = 16;
  private static final int LAYOUT_FRAGMENTBINDREALNAME = 17;
  private static final int LAYOUT_FRAGMENTCATEGORY = 18;
  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 19;
  private static final int LAYOUT_FRAGMENTCATEGORYFILTERLIST = 20;
  private static final int LAYOUT_FRAGMENTCOMMENTDETAIL = 21;
  private static final int LAYOUT_FRAGMENTCOMMENTEDIT = 22;
  private static final int LAYOUT_FRAGMENTCOMMENTPUBLISH = 23;
  private static final int LAYOUT_FRAGMENTCOMMENTTAB = 24;
  private static final int LAYOUT_FRAGMENTCOUPONLISTHEADER = 25;
  private static final int LAYOUT_FRAGMENTDETAILPAGE = 26;
  private static final int LAYOUT_FRAGMENTDLMANAGER = 27;
  private static final int LAYOUT_FRAGMENTENABLEAPPLYREBATELIST = 28;
  private static final int LAYOUT_FRAGMENTFEEDBACK = 29;
  private static final int LAYOUT_FRAGMENTFILTER = 30;
  private static final int LAYOUT_FRAGMENTFILTERPAGE = 31;
  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 32;
  private static final int LAYOUT_FRAGMENTFORUM = 33;
  private static final int LAYOUT_FRAGMENTGAMEDETAIL = 34;
  private static final int LAYOUT_FRAGMENTGAMEFORUM = 35;
  private static final int LAYOUT_FRAGMENTGAMENEWS = 36;
  private static final int LAYOUT_FRAGMENTGAMERANK = 37;
  private static final int LAYOUT_FRAGMENTGIFTDETAIL = 38;
  private static final int LAYOUT_FRAGMENTGIFTS = 39;
  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 40;
  private static final int LAYOUT_FRAGMENTHOME = 41;
  private static final int LAYOUT_FRAGMENTHOMEHEADER = 42;
  private static final int LAYOUT_FRAGMENTINTEGRALORDER = 43;
  /**
   * The name says INVITATION, but the resource it is paired with is fragment_invite. Only the
   * value 44 links the put, the case and the tag at run time, so the wording of the name has no
   * effect.
   */
  private static final int LAYOUT_FRAGMENTINVITATION = 44;
  private static final int LAYOUT_FRAGMENTMAKEINTEGRAL = 45;
  private static final int LAYOUT_FRAGMENTMAKEINTEGRALHEADER = 46;
  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 47;
  private static final int LAYOUT_FRAGMENTMYCOUPON = 48;
  private static final int LAYOUT_FRAGMENTMYGAME = 49;
  private static final int LAYOUT_FRAGMENTMYREBATE = 50;
  private static final int LAYOUT_FRAGMENTNAMELOGIN = 51;
  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 52;
  private static final int LAYOUT_FRAGMENTNOTICEDETAIL = 53;
  private static final int LAYOUT_FRAGMENTOPENSERVER = 54;
  private static final int LAYOUT_FRAGMENTPAYCOUPONSELECTLISTHEADER = 55;
  private static final int LAYOUT_FRAGMENTPAYHISTORYLIST = 56;
  private static final int LAYOUT_FRAGMENTPERSONAL = 57;
  private static final int LAYOUT_FRAGMENTPHONELOGIN = 58;
  private static final int LAYOUT_FRAGMENTPHOTOVIEWER = 59;
  private static final int LAYOUT_FRAGMENTPLATE = 60;
  private static final int LAYOUT_FRAGMENTPLAYER = 61;
  private static final int LAYOUT_FRAGMENTPROFILE = 62;
  private static final int LAYOUT_FRAGMENTRANK = 63;
  private static final int LAYOUT_FRAGMENTRECENTAPKLIST = 64;
  private static final int LAYOUT_FRAGMENTREPLY = 65;
  private static final int LAYOUT_FRAGMENTSEARCH = 66;
  private static final int LAYOUT_FRAGMENTSERVICE = 67;
  private static final int LAYOUT_FRAGMENTSETTING = 68;
  private static final int LAYOUT_FRAGMENTSHOP = 69;
  private static final int LAYOUT_FRAGMENTSHOPHEADER = 70;
  private static final int LAYOUT_FRAGMENTSTATESVIEWTEST = 71;
  private static final int LAYOUT_FRAGMENTTABHOME = 72;
  private static final int LAYOUT_FRAGMENTWEBVIEWER = 73;
  /**
   * gift_hot_layout sits between the fragment and item groups only because 'g' sorts after 'f'. It
   * gets number 74.
   */
  private static final int LAYOUT_GIFTHOTLAYOUT = 74;
  /**
   * Item layouts take numbers 75 through 152, seventy-eight numbers, the largest group.
   */
  private static final int LAYOUT_ITEMADDRESS = 75;
  /**
   * Within the item_apk_style names, the order is 1, 2, 4, 5, guess_like, horizontal_*,
   * vertical_*, because digits sort before letters. "dlmanager" precedes "dlmanager_header"
   * because a shorter shared prefix sorts first.
   */
  private static final int LAYOUT_ITEMAPKSTYLE1DIMAGETITLESIZEDL = 76;
  private static final int LAYOUT_ITEMAPKSTYLE2DIMAGETITLE = 77;
  private static final int LAYOUT_ITEMAPKSTYLE4DIMAGETITLECATEGORYSMALL = 78;
  private static final int LAYOUT_ITEMAPKSTYLE5DIMAGETITLECATEGORYSIZEDESC = 79;
  private static final int LAYOUT_ITEMAPKSTYLEGUESSLIKE = 80;
  private static final int LAYOUT_ITEMAPKSTYLEHORIZONTALCOLLECTION = 81;
  private static final int LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGER = 82;
  private static final int LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGERHEADER = 83;
  private static final int LAYOUT_ITEMAPKSTYLEHORIZONTALPLAYING = 84;
  private static final int LAYOUT_ITEMAPKSTYLEHORIZONTALUPDATEMANAGER = 85;
  private static final int LAYOUT_ITEMAPKSTYLEVERTICALDIFFERENTCOLOR = 86;
  private static final int LAYOUT_ITEMAPPLYREBATERECORD = 87;
  private static final int LAYOUT_ITEMBLOCKHOME1HSIMPLE = 88;
  private static final int LAYOUT_ITEMBLOCKHOME2BIGCARD = 89;
  private static final int LAYOUT_ITEMBLOCKHOME4HCARD = 90;
  private static final int LAYOUT_ITEMBLOCKHOME5V = 91;
  private static final int LAYOUT_ITEMCATEGORYDETAIL = 92;
  private static final int LAYOUT_ITEMCATEGORYDETAILFILTERCONTENT = 93;
  private static final int LAYOUT_ITEMCATEGORYDETAILFILTERTITLE = 94;
  private static final int LAYOUT_ITEMCATEGORYEDITION = 95;
  private static final int LAYOUT_ITEMCATEGORYFILTERLIST = 96;
  private static final int LAYOUT_ITEMCATEGORYFILTERLISTGROUP = 97;
  private static final int LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEM = 98;
  private static final int LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEMSELECTED = 99;
  private static final int LAYOUT_ITEMCATEGORYGROUP = 100;
  private static final int LAYOUT_ITEMCATEGORYGROUPITEM = 101;
  private static final int LAYOUT_ITEMCOMMENT = 102;
  private static final int LAYOUT_ITEMCOMMENTCONTENT = 103;
  private static final int LAYOUT_ITEMCOMMENTDETAIL = 104;
  private static final int LAYOUT_ITEMCOMMENTHEADER = 105;
  private static final int LAYOUT_ITEMCOMMENTIMAGE = 106;
  private static final int LAYOUT_ITEMCOMMENTIMAGEADD = 107;
  private static final int LAYOUT_ITEMCOMMENTLIST = 108;
  private static final int LAYOUT_ITEMCOMMENTTYPE = 109;
  private static final int LAYOUT_ITEMCONTACT = 110;
  private static final int LAYOUT_ITEMCOUPON = 111;
  private static final int LAYOUT_ITEMDAYOFCHECKIN = 112;
  private static final int LAYOUT_ITEMDETAILGIFTLIST = 113;
  private static final int LAYOUT_ITEMENABLEAPPLYREBATELIST = 114;
  private static final int LAYOUT_ITEMFEEDBACKIMAGEADD = 115;
  private static final int LAYOUT_ITEMFEEDBACKIMAGESHOW = 116;
  private static final int LAYOUT_ITEMFEEDBACKTYPELIST = 117;
  private static final int LAYOUT_ITEMFILTER = 118;
  private static final int LAYOUT_ITEMFORUMMYPLATE = 119;
  private static final int LAYOUT_ITEMGAMEACTIVITY = 120;
  private static final int LAYOUT_ITEMGAMEACTIVITYPIC = 121;
  private static final int LAYOUT_ITEMGAMENEWS = 122;
  private static final int LAYOUT_ITEMGAMEPLAYING = 123;
  private static final int LAYOUT_ITEMGAMERANK = 124;
  private static final int LAYOUT_ITEMGIFTCONTENT = 125;
  private static final int LAYOUT_ITEMGIFTSHOTTAB = 126;
  private static final int LAYOUT_ITEMGOODS = 127;
  private static final int LAYOUT_ITEMHELPGROUP = 128;
  private static final int LAYOUT_ITEMHELPGROUPQUESTION = 129;
  private static final int LAYOUT_ITEMHOMEMENU = 130;
  private static final int LAYOUT_ITEMINTEGRAL = 131;
  private static final int LAYOUT_ITEMMAKEINTEGRAL = 132;
  private static final int LAYOUT_ITEMMYAPPMINI = 133;
  private static final int LAYOUT_ITEMMYCOMMENT = 134;
  private static final int LAYOUT_ITEMMYCOMMENTLIST = 135;
  private static final int LAYOUT_ITEMMYPLATELIST = 136;
  private static final int LAYOUT_ITEMNOTICE = 137;
  private static final int LAYOUT_ITEMNOTICELIST = 138;
  private static final int LAYOUT_ITEMOPENSERVER = 139;
  private static final int LAYOUT_ITEMPAYHISTORY = 140;
  private static final int LAYOUT_ITEMPAYHISTORYDIVIDER = 141;
  private static final int LAYOUT_ITEMPLATE = 142;
  private static final int LAYOUT_ITEMPUBLISHIMAGE = 143;
  private static final int LAYOUT_ITEMRANKCONTENTLIST = 144;
  private static final int LAYOUT_ITEMRANKHEADERITEM = 145;
  private static final int LAYOUT_ITEMRANKHEADERLIST = 146;
  private static final int LAYOUT_ITEMRECENTAPK = 147;
  private static final int LAYOUT_ITEMREPLY = 148;
  private static final int LAYOUT_ITEMSEARCHHOT = 149;
  private static final int LAYOUT_ITEMSEARCHRESULTGAME = 150;
  private static final int LAYOUT_ITEMSERVICEDETAIL = 151;
  private static final int LAYOUT_ITEMSERVICETYPE = 152;
  /**
   * The layout_ and main_ layouts take numbers 153 to 157, and popwindow_sort closes the range at
   * 158.
   */
  private static final int LAYOUT_LAYOUTBENEFITHEADER = 153;
  private static final int LAYOUT_LAYOUTTOPVIEW = 154;
  /**
   * main_coordinator_error_layout (155) comes before main_empty_layout (156) because 'c' < 'e'.
   * main_empty comes before main_error (157) because 'm' < 'r'.
   */
  private static final int LAYOUT_MAINCOORDINATORERRORLAYOUT = 155;
  private static final int LAYOUT_MAINEMPTYLAYOUT = 156;
  private static final int LAYOUT_MAINERRORLAYOUT = 157;
  /**
   * 158 is both the highest local number and the count of layouts. That is why this table and
   * InnerLayoutIdLookup are both created with capacity 158.
   */
  private static final int LAYOUT_POPWINDOWSORT = 158;

  /**
   * Maps an R.layout id to the local number above. SparseIntArray keeps its keys sorted and get is
   * a binary search, so with 158 entries a lookup takes at most 8 probes (2^8 = 256 > 158). A
   * missing key yields 0. Capacity 158 covers every put below, so filling the table never grows
   * its backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(158);

  static {
    // The static block runs once, when AppDataBinderMapper is initialised and before any instance
    // method can run, so getDataBinder never sees a half-filled table. Keys are whatever ints
    // R.layout holds; routing through the dense local numbers lets the switch use small contiguous
    // case labels instead of those values. A repeated key would simply overwrite the earlier
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intent_filter, LAYOUT_ACTIVITYINTENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_pay, LAYOUT_ACTIVITYWEBPAY);
    // Same spelling as the constant; see the note on LAYOUT_ACTVITYUPDATE.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_update, LAYOUT_ACTVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dl_apk, LAYOUT_DIALOGDLAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_gifts, LAYOUT_DIALOGRECEIVEGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_detail, LAYOUT_FRAGMENTACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apply_rebate, LAYOUT_FRAGMENTAPPLYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_keyword, LAYOUT_FRAGMENTBINDKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_package, LAYOUT_FRAGMENTBINDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_real_name, LAYOUT_FRAGMENTBINDREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_filter_list, LAYOUT_FRAGMENTCATEGORYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_detail, LAYOUT_FRAGMENTCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_edit, LAYOUT_FRAGMENTCOMMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_publish, LAYOUT_FRAGMENTCOMMENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_tab, LAYOUT_FRAGMENTCOMMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list_header, LAYOUT_FRAGMENTCOUPONLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_page, LAYOUT_FRAGMENTDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dl_manager, LAYOUT_FRAGMENTDLMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_apply_rebate_list, LAYOUT_FRAGMENTENABLEAPPLYREBATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_back, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_page, LAYOUT_FRAGMENTFILTERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forum, LAYOUT_FRAGMENTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_detail, LAYOUT_FRAGMENTGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_forum, LAYOUT_FRAGMENTGAMEFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_news, LAYOUT_FRAGMENTGAMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_rank, LAYOUT_FRAGMENTGAMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_detail, LAYOUT_FRAGMENTGIFTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_header, LAYOUT_FRAGMENTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral_order, LAYOUT_FRAGMENTINTEGRALORDER);
    // R.layout.fragment_invite is paired with the constant named FRAGMENTINVITATION, value 44. A
    // view inflated from fragment_invite is therefore routed to case 44 and must carry the tag
    // layout/fragment_invite_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_integral, LAYOUT_FRAGMENTMAKEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_make_integral_header, LAYOUT_FRAGMENTMAKEINTEGRALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_game, LAYOUT_FRAGMENTMYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_rebate, LAYOUT_FRAGMENTMYREBATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_login, LAYOUT_FRAGMENTNAMELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_detail, LAYOUT_FRAGMENTNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_server, LAYOUT_FRAGMENTOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_coupon_select_list_header, LAYOUT_FRAGMENTPAYCOUPONSELECTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_history_list, LAYOUT_FRAGMENTPAYHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_login, LAYOUT_FRAGMENTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_viewer, LAYOUT_FRAGMENTPHOTOVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plate, LAYOUT_FRAGMENTPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_apk_list, LAYOUT_FRAGMENTRECENTAPKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reply, LAYOUT_FRAGMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_header, LAYOUT_FRAGMENTSHOPHEADER);
    // Every layout registered here needs a case and a tag key. Deleting a layout means removing
    // its put, case, constant and key together; otherwise the leftover references name an R.layout
    // field that no longer exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_states_view_test, LAYOUT_FRAGMENTSTATESVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_viewer, LAYOUT_FRAGMENTWEBVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_hot_layout, LAYOUT_GIFTHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    // Long resource names are stored as they are. The tag checked in case 76 is this name with the
    // layout/ prefix and the _0 suffix added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_1_d_image_title_size_dl, LAYOUT_ITEMAPKSTYLE1DIMAGETITLESIZEDL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_2_d_image_title, LAYOUT_ITEMAPKSTYLE2DIMAGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_4_d_image_title_category_small, LAYOUT_ITEMAPKSTYLE4DIMAGETITLECATEGORYSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_5_d_image_title_category_size_desc, LAYOUT_ITEMAPKSTYLE5DIMAGETITLECATEGORYSIZEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_guess_like, LAYOUT_ITEMAPKSTYLEGUESSLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_horizontal_collection, LAYOUT_ITEMAPKSTYLEHORIZONTALCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_horizontal_dlmanager, LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_horizontal_dlmanager_header, LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_horizontal_playing, LAYOUT_ITEMAPKSTYLEHORIZONTALPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_horizontal_updatemanager, LAYOUT_ITEMAPKSTYLEHORIZONTALUPDATEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apk_style_vertical_different_color, LAYOUT_ITEMAPKSTYLEVERTICALDIFFERENTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_rebate_record, LAYOUT_ITEMAPPLYREBATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_home_1_h_simple, LAYOUT_ITEMBLOCKHOME1HSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_home_2_big_card, LAYOUT_ITEMBLOCKHOME2BIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_home_4_h_card, LAYOUT_ITEMBLOCKHOME4HCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_home_5_v, LAYOUT_ITEMBLOCKHOME5V);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_detail, LAYOUT_ITEMCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_detail_filter_content, LAYOUT_ITEMCATEGORYDETAILFILTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_detail_filter_title, LAYOUT_ITEMCATEGORYDETAILFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_edition, LAYOUT_ITEMCATEGORYEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter_list, LAYOUT_ITEMCATEGORYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter_list_group, LAYOUT_ITEMCATEGORYFILTERLISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter_list_group_item, LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter_list_group_item_selected, LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_group, LAYOUT_ITEMCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_group_item, LAYOUT_ITEMCATEGORYGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_content, LAYOUT_ITEMCOMMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_detail, LAYOUT_ITEMCOMMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_header, LAYOUT_ITEMCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_image, LAYOUT_ITEMCOMMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_image_add, LAYOUT_ITEMCOMMENTIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_type, LAYOUT_ITEMCOMMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_day_of_check_in, LAYOUT_ITEMDAYOFCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_gift_list, LAYOUT_ITEMDETAILGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enable_apply_rebate_list, LAYOUT_ITEMENABLEAPPLYREBATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image_add, LAYOUT_ITEMFEEDBACKIMAGEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_image_show, LAYOUT_ITEMFEEDBACKIMAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_type_list, LAYOUT_ITEMFEEDBACKTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forum_my_plate, LAYOUT_ITEMFORUMMYPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_activity, LAYOUT_ITEMGAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_activity_pic, LAYOUT_ITEMGAMEACTIVITYPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_news, LAYOUT_ITEMGAMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_playing, LAYOUT_ITEMGAMEPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_rank, LAYOUT_ITEMGAMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_content, LAYOUT_ITEMGIFTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifts_hot_tab, LAYOUT_ITEMGIFTSHOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_group, LAYOUT_ITEMHELPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_group_question, LAYOUT_ITEMHELPGROUPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_integral, LAYOUT_ITEMINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_integral, LAYOUT_ITEMMAKEINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_app_mini, LAYOUT_ITEMMYAPPMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment_list, LAYOUT_ITEMMYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_plate_list, LAYOUT_ITEMMYPLATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_list, LAYOUT_ITEMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_server, LAYOUT_ITEMOPENSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_history, LAYOUT_ITEMPAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_history_divider, LAYOUT_ITEMPAYHISTORYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plate, LAYOUT_ITEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_image, LAYOUT_ITEMPUBLISHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_content_list, LAYOUT_ITEMRANKCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_header_item, LAYOUT_ITEMRANKHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_header_list, LAYOUT_ITEMRANKHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_apk, LAYOUT_ITEMRECENTAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_game, LAYOUT_ITEMSEARCHRESULTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_detail, LAYOUT_ITEMSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_type, LAYOUT_ITEMSERVICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_benefit_header, LAYOUT_LAYOUTBENEFITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_view, LAYOUT_LAYOUTTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_coordinator_error_layout, LAYOUT_MAINCOORDINATORERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_empty_layout, LAYOUT_MAINEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_error_layout, LAYOUT_MAINERRORLAYOUT);
    // This is the last of 158 puts. After this block the table is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popwindow_sort, LAYOUT_POPWINDOWSORT);
  }

  /**
   * Builds the binding for a single root view. The layout id is mapped to a local number, falling
   * back to the view's String tag when the id is unknown here. The local number selects a case
   * that accepts exactly one tag and constructs one binding class. Returns null when neither route
   * finds a number. Throws RuntimeException when a known layout's root has no tag, and
   * IllegalArgumentException when the tag is not the one that layout expects. A new binding object
   * is built on every call; nothing is cached.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A miss returns 0 rather than throwing, which is what the fallback below tests for. For
    // example, R.layout.fragment_home gives 41, while any id that was never put gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A short name (R.layout.a5) is an alias with an id of its own: find its layout by the root tag.
    if (localizedLayoutId == 0 && view.getTag() instanceof String) {
      // getLayoutId turns the tag back into an R.layout id, which then goes through the same
      // table. An unlisted tag gives 0, and since no layout resource id is 0, get(0) gives 0 and
      // the method ends with null. The instanceof test also excludes a null tag, so on this route
      // the null check below cannot fire. Example: an unlisted id with tag layout/item_coupon_0
      // resolves to 111 and builds CouponItemBindingImpl.
      localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(getLayoutId((String) view.getTag()));
    }
    // A positive value means one of the 158 layouts this mapper owns. Anything else skips straight
    // to the final return null, leaving the layout to some other mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the null check and for the one case comparison that
      // runs.
      final Object tag = view.getTag();
      // On the direct-id route the tag was never inspected. A known layout whose root has no tag
      // therefore fails here with a plain RuntimeException before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal, return a new binding on a
      // match, throw otherwise. Because each case either returns or throws, no case falls through
      // to the next. Once the switch is entered the method cannot end with null, since every
      // positive number from the table has a case.
      switch(localizedLayoutId) {
        // Local number 1. The binding class and the layout name need not share words; this case
        // alone fixes the pairing. Changing which class a layout gets means editing only its case.
        case  LAYOUT_ACTIVITYINTENTFILTER: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, compares false and reaches the throw instead of causing a ClassCastException.
          // Only the exact form layout/<name>_0 matches. A tag such as
          // layout/activity_intent_filter_1, or one with a different folder prefix, is rejected.
          if ("layout/activity_intent_filter_0".equals(tag)) {
            return new MainItemBindingImpl(bindingComponent, view);
          }
          // The message names the layout and echoes the tag it received. That is the quickest clue
          // when a root view's tag has been replaced, for example by a setTag call on the root
          // after inflation.
          throw new IllegalArgumentException("The tag for activity_intent_filter is invalid. Received: " + tag);
        }
        // Number 2. From here on the cases follow the same ascending order as the constants, one
        // per layout, 158 in all.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new RechargeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBPAY: {
          if ("layout/activity_web_pay_0".equals(tag)) {
            return new WebPayBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_pay is invalid. Received: " + tag);
        }
        // Number 6. The literal keeps the resource spelling actvity_update. It must match the
        // InnerLayoutIdLookup key exactly for the tag fallback to reach this case.
        case  LAYOUT_ACTVITYUPDATE: {
          if ("layout/actvity_update_0".equals(tag)) {
            return new UpdateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for actvity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDLAPK: {
          if ("layout/dialog_dl_apk_0".equals(tag)) {
            return new DialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dl_apk is invalid. Received: " + tag);
        }
        // Number 8 builds GiftPackageBindingImpl2. item_detail_gift_list at 113 builds the
        // different class GiftPackageBindingImpl, so the two similarly named classes are not
        // interchangeable.
        case  LAYOUT_DIALOGRECEIVEGIFTS: {
          if ("layout/dialog_receive_gifts_0".equals(tag)) {
            return new GiftPackageBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_gifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYDETAIL: {
          if ("layout/fragment_activity_detail_0".equals(tag)) {
            return new ActivityDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESSEDIT: {
          if ("layout/fragment_address_edit_0".equals(tag)) {
            return new AddressEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_edit is invalid. Received: " + tag);
        }
        // Number 12 builds AppDetailBindingImpl, while fragment_bind_package at 15 builds
        // AppDetailBinding; each layout is tied to its own class.
        case  LAYOUT_FRAGMENTAPPDETAIL: {
          if ("layout/fragment_app_detail_0".equals(tag)) {
            return new AppDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYREBATE: {
          if ("layout/fragment_apply_rebate_0".equals(tag)) {
            return new RebateDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDKEYWORD: {
          if ("layout/fragment_bind_keyword_0".equals(tag)) {
            return new QuoteItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPACKAGE: {
          if ("layout/fragment_bind_package_0".equals(tag)) {
            return new AppDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_package is invalid. Received: " + tag);
        }
        // Number 16 builds PasswordFormBindingImpl, and fragment_modify_password at 47 builds
        // AccountEditBinding2. Each account form gets its own class, so changing one class affects
        // only its one layout.
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new PasswordFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDREALNAME: {
          if ("layout/fragment_bind_real_name_0".equals(tag)) {
            return new FormSubmitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new TopViewEditionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FilterTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYFILTERLIST: {
          if ("layout/fragment_category_filter_list_0".equals(tag)) {
            return new SelectedGroupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_filter_list is invalid. Received: " + tag);
        }
        // Number 21 builds ForumCommentBindingImpl. ForumCommentBinding3 belongs to
        // item_my_comment at 134, a different layout.
        case  LAYOUT_FRAGMENTCOMMENTDETAIL: {
          if ("layout/fragment_comment_detail_0".equals(tag)) {
            return new ForumCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTEDIT: {
          if ("layout/fragment_comment_edit_0".equals(tag)) {
            return new EditorLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTPUBLISH: {
          if ("layout/fragment_comment_publish_0".equals(tag)) {
            return new SearchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_publish is invalid. Received: " + tag);
        }
        // Number 24 builds RefreshListBinding. This class is separate from BaseListRefreshBinding,
        // which fragment_recent_apk_list at 64 uses.
        case  LAYOUT_FRAGMENTCOMMENTTAB: {
          if ("layout/fragment_comment_tab_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLISTHEADER: {
          if ("layout/fragment_coupon_list_header_0".equals(tag)) {
            return new EmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILPAGE: {
          if ("layout/fragment_detail_page_0".equals(tag)) {
            return new GameDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_page is invalid. Received: " + tag);
        }
        // Number 27 builds TabPagerBindingImpl, while fragment_tab_home at 72 builds
        // TabPagerBindingImpl2.
        case  LAYOUT_FRAGMENTDLMANAGER: {
          if ("layout/fragment_dl_manager_0".equals(tag)) {
            return new TabPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dl_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENABLEAPPLYREBATELIST: {
          if ("layout/fragment_enable_apply_rebate_list_0".equals(tag)) {
            return new PtrListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_apply_rebate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feed_back_0".equals(tag)) {
            return new FeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new TopTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERPAGE: {
          if ("layout/fragment_filter_page_0".equals(tag)) {
            return new GameListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new AccountLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        // Number 33 builds ForumFragmentBinding, and fragment_plate at 60 builds
        // ForumFragmentBinding2.
        case  LAYOUT_FRAGMENTFORUM: {
          if ("layout/fragment_forum_0".equals(tag)) {
            return new ForumFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forum is invalid. Received: " + tag);
        }
        // Number 34 builds VideoPageBinding, while fragment_player at 61 builds the separate
        // VideoPlayerBinding.
        case  LAYOUT_FRAGMENTGAMEDETAIL: {
          if ("layout/fragment_game_detail_0".equals(tag)) {
            return new VideoPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEFORUM: {
          if ("layout/fragment_game_forum_0".equals(tag)) {
            return new CommentSortBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMENEWS: {
          if ("layout/fragment_game_news_0".equals(tag)) {
            return new TabPagerLinearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMERANK: {
          if ("layout/fragment_game_rank_0".equals(tag)) {
            return new RankListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTDETAIL: {
          if ("layout/fragment_gift_detail_0".equals(tag)) {
            return new GiftPackageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_detail is invalid. Received: " + tag);
        }
        // Number 39 builds TabViewPagerBindingImpl, and fragment_rank at 63 builds
        // TabViewPagerBinding2.
        case  LAYOUT_FRAGMENTGIFTS: {
          if ("layout/fragment_gifts_0".equals(tag)) {
            return new TabViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAIL: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new GoodsExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
        }
        // Worked trace: inflating fragment_home passes R.layout.fragment_home, and the table turns
        // it into 41. The root tag must read layout/fragment_home_0, and a fresh HomeBinding then
        // wraps the view. Any other tag, even layout/fragment_home_header_0, throws here, because
        // matching compares whole strings, not prefixes.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // Number 42. Its tag starts with the same text as the tag for 41, but whole-string
        // comparison keeps the two apart.
        case  LAYOUT_FRAGMENTHOMEHEADER: {
          if ("layout/fragment_home_header_0".equals(tag)) {
            return new MallBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRALORDER: {
          if ("layout/fragment_integral_order_0".equals(tag)) {
            return new IntegralExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral_order is invalid. Received: " + tag);
        }
        // Number 44. The literal uses the resource name fragment_invite, not the INVITATION
        // wording of the constant.
        case  LAYOUT_FRAGMENTINVITATION: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new ActionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAKEINTEGRAL: {
          if ("layout/fragment_make_integral_0".equals(tag)) {
            return new IntegralMakeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_integral is invalid. Received: " + tag);
        }
        // Number 46 builds CheckInBindingImpl. The list item item_day_of_check_in at 112 builds
        // the separate CheckInItemBindingImpl.
        case  LAYOUT_FRAGMENTMAKEINTEGRALHEADER: {
          if ("layout/fragment_make_integral_header_0".equals(tag)) {
            return new CheckInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_make_integral_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
          if ("layout/fragment_modify_password_0".equals(tag)) {
            return new AccountEditBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
        }
        // Numbers 48, 49 and 50 are three tabbed pages, each built with a different pager class:
        // FullTabPagerBinding, QmuiTabPagerBinding and SightTabPagerBinding.
        case  LAYOUT_FRAGMENTMYCOUPON: {
          if ("layout/fragment_my_coupon_0".equals(tag)) {
            return new FullTabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYGAME: {
          if ("layout/fragment_my_game_0".equals(tag)) {
            return new QmuiTabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREBATE: {
          if ("layout/fragment_my_rebate_0".equals(tag)) {
            return new SightTabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAMELOGIN: {
          if ("layout/fragment_name_login_0".equals(tag)) {
            return new FragmentNameLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_name_login is invalid. Received: " + tag);
        }
        // Number 52 builds DownloadItemBinding. Classes named DownloadItemBinding* here serve 52,
        // 74, 76, 78, 84, 86, 133 and 147, one layout each. A numeric suffix says nothing about
        // which layout a class serves.
        case  LAYOUT_FRAGMENTNEWSDETAIL: {
          if ("layout/fragment_news_detail_0".equals(tag)) {
            return new DownloadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEDETAIL: {
          if ("layout/fragment_notice_detail_0".equals(tag)) {
            return new NoticeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_detail is invalid. Received: " + tag);
        }
        // Number 54 builds PtrRecyclerBindingImpl. This class differs from PtrListBindingImpl,
        // which fragment_enable_apply_rebate_list at 28 uses.
        case  LAYOUT_FRAGMENTOPENSERVER: {
          if ("layout/fragment_open_server_0".equals(tag)) {
            return new PtrRecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYCOUPONSELECTLISTHEADER: {
          if ("layout/fragment_pay_coupon_select_list_header_0".equals(tag)) {
            return new SelectButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_coupon_select_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYHISTORYLIST: {
          if ("layout/fragment_pay_history_list_0".equals(tag)) {
            return new PayHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new EditUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        // Number 58 builds LoginBindingImpl. fragment_name_login at 51 uses
        // FragmentNameLoginBinding, and fragment_forget_password at 32 uses AccountLoginBinding.
        case  LAYOUT_FRAGMENTPHONELOGIN: {
          if ("layout/fragment_phone_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEWER: {
          if ("layout/fragment_photo_viewer_0".equals(tag)) {
            return new PagerCountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATE: {
          if ("layout/fragment_plate_0".equals(tag)) {
            return new ForumFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new VideoPlayerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new TabViewPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTAPKLIST: {
          if ("layout/fragment_recent_apk_list_0".equals(tag)) {
            return new BaseListRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_apk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLY: {
          if ("layout/fragment_reply_0".equals(tag)) {
            return new InputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new ContactHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // Numbers 69 and 70 pair the shop page and its header with IntegralListBinding and
        // IntegralBannerBinding.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new IntegralListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPHEADER: {
          if ("layout/fragment_shop_header_0".equals(tag)) {
            return new IntegralBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATESVIEWTEST: {
          if ("layout/fragment_states_view_test_0".equals(tag)) {
            return new ButtonPairBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_states_view_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new TabPagerBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        // Number 73 is the last fragment layout. From 74 on come non-fragment layouts, though the
        // switch treats every group the same way.
        case  LAYOUT_FRAGMENTWEBVIEWER: {
          if ("layout/fragment_web_viewer_0".equals(tag)) {
            return new WebDownloadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_viewer is invalid. Received: " + tag);
        }
        // Number 74 builds DownloadItemBindingImpl, while item_apk_style_vertical_different_color
        // at 86 builds DownloadItemBindingImpl2.
        case  LAYOUT_GIFTHOTLAYOUT: {
          if ("layout/gift_hot_layout_0".equals(tag)) {
            return new DownloadItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for gift_hot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        // Number 76. The long literal must match character for character, digits and underscores
        // included. It is the same string used as the key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMAPKSTYLE1DIMAGETITLESIZEDL: {
          if ("layout/item_apk_style_1_d_image_title_size_dl_0".equals(tag)) {
            return new DownloadItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_1_d_image_title_size_dl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLE2DIMAGETITLE: {
          if ("layout/item_apk_style_2_d_image_title_0".equals(tag)) {
            return new DownloadCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_2_d_image_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLE4DIMAGETITLECATEGORYSMALL: {
          if ("layout/item_apk_style_4_d_image_title_category_small_0".equals(tag)) {
            return new DownloadItemBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_4_d_image_title_category_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLE5DIMAGETITLECATEGORYSIZEDESC: {
          if ("layout/item_apk_style_5_d_image_title_category_size_desc_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_5_d_image_title_category_size_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEGUESSLIKE: {
          if ("layout/item_apk_style_guess_like_0".equals(tag)) {
            return new CardAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEHORIZONTALCOLLECTION: {
          if ("layout/item_apk_style_horizontal_collection_0".equals(tag)) {
            return new DownloadItemTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_horizontal_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGER: {
          if ("layout/item_apk_style_horizontal_dlmanager_0".equals(tag)) {
            return new DownloadItemCompactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_horizontal_dlmanager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEHORIZONTALDLMANAGERHEADER: {
          if ("layout/item_apk_style_horizontal_dlmanager_header_0".equals(tag)) {
            return new DownloadActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_horizontal_dlmanager_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEHORIZONTALPLAYING: {
          if ("layout/item_apk_style_horizontal_playing_0".equals(tag)) {
            return new DownloadItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_horizontal_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEHORIZONTALUPDATEMANAGER: {
          if ("layout/item_apk_style_horizontal_updatemanager_0".equals(tag)) {
            return new DownloadManageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_horizontal_updatemanager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPKSTYLEVERTICALDIFFERENTCOLOR: {
          if ("layout/item_apk_style_vertical_different_color_0".equals(tag)) {
            return new DownloadItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apk_style_vertical_different_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYREBATERECORD: {
          if ("layout/item_apply_rebate_record_0".equals(tag)) {
            return new RebateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_rebate_record is invalid. Received: " + tag);
        }
        // Numbers 88 to 91 are the four home block item layouts. Each has its own class:
        // HomeBlockBindingImpl, DownloadPageBinding, HomeSectionLayoutBinding and
        // HomeTitleLayoutBinding.
        case  LAYOUT_ITEMBLOCKHOME1HSIMPLE: {
          if ("layout/item_block_home_1_h_simple_0".equals(tag)) {
            return new HomeBlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_home_1_h_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKHOME2BIGCARD: {
          if ("layout/item_block_home_2_big_card_0".equals(tag)) {
            return new DownloadPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_home_2_big_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKHOME4HCARD: {
          if ("layout/item_block_home_4_h_card_0".equals(tag)) {
            return new HomeSectionLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_home_4_h_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKHOME5V: {
          if ("layout/item_block_home_5_v_0".equals(tag)) {
            return new HomeTitleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_block_home_5_v is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYDETAIL: {
          if ("layout/item_category_detail_0".equals(tag)) {
            return new DownloadItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_detail is invalid. Received: " + tag);
        }
        // Numbers 93 and 94, the filter content and title items, build FilterItemLayoutBinding and
        // FilterItemBinding2. item_filter at 118 builds yet another class, FilterItemBindingImpl.
        case  LAYOUT_ITEMCATEGORYDETAILFILTERCONTENT: {
          if ("layout/item_category_detail_filter_content_0".equals(tag)) {
            return new FilterItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_detail_filter_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYDETAILFILTERTITLE: {
          if ("layout/item_category_detail_filter_title_0".equals(tag)) {
            return new FilterItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_detail_filter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYEDITION: {
          if ("layout/item_category_edition_0".equals(tag)) {
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_edition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYFILTERLIST: {
          if ("layout/item_category_filter_list_0".equals(tag)) {
            return new DownloadTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYFILTERLISTGROUP: {
          if ("layout/item_category_filter_list_group_0".equals(tag)) {
            return new CategoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_filter_list_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEM: {
          if ("layout/item_category_filter_list_group_item_0".equals(tag)) {
            return new CategoryLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_filter_list_group_item is invalid. Received: " + tag);
        }
        // Number 99 is the selected-item variant of 98. The group (97), the group item (98) and
        // this selected item build three separate classes: CategoryListBinding,
        // CategoryLabelBinding and TextItemBinding.
        case  LAYOUT_ITEMCATEGORYFILTERLISTGROUPITEMSELECTED: {
          if ("layout/item_category_filter_list_group_item_selected_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_filter_list_group_item_selected is invalid. Received: " + tag);
        }
        // Numbers 100 and 101 resemble 97 and 98 by name but are separate layouts with their own
        // classes, CategoryDetailBinding and CategoryTextBinding.
        case  LAYOUT_ITEMCATEGORYGROUP: {
          if ("layout/item_category_group_0".equals(tag)) {
            return new CategoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGROUPITEM: {
          if ("layout/item_category_group_item_0".equals(tag)) {
            return new CategoryTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_group_item is invalid. Received: " + tag);
        }
        // Numbers 102 through 109 are the eight item_comment layouts, each with its own binding
        // class.
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ForumCommentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTCONTENT: {
          if ("layout/item_comment_content_0".equals(tag)) {
            return new CommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTDETAIL: {
          if ("layout/item_comment_detail_0".equals(tag)) {
            return new SubCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTHEADER: {
          if ("layout/item_comment_header_0".equals(tag)) {
            return new StarScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTIMAGE: {
          if ("layout/item_comment_image_0".equals(tag)) {
            return new SquareImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTIMAGEADD: {
          if ("layout/item_comment_image_add_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_image_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTLIST: {
          if ("layout/item_comment_list_0".equals(tag)) {
            return new ForumCommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTTYPE: {
          if ("layout/item_comment_type_0".equals(tag)) {
            return new CommentTypeTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ContactItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new CouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYOFCHECKIN: {
          if ("layout/item_day_of_check_in_0".equals(tag)) {
            return new CheckInItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_day_of_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILGIFTLIST: {
          if ("layout/item_detail_gift_list_0".equals(tag)) {
            return new GiftPackageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENABLEAPPLYREBATELIST: {
          if ("layout/item_enable_apply_rebate_list_0".equals(tag)) {
            return new RebateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_enable_apply_rebate_list is invalid. Received: " + tag);
        }
        // Numbers 115 and 116 pair the feedback image add and show layouts with IconBindingImpl
        // and ClickIconBindingImpl.
        case  LAYOUT_ITEMFEEDBACKIMAGEADD: {
          if ("layout/item_feedback_image_add_0".equals(tag)) {
            return new IconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKIMAGESHOW: {
          if ("layout/item_feedback_image_show_0".equals(tag)) {
            return new ClickIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKTYPELIST: {
          if ("layout/item_feedback_type_list_0".equals(tag)) {
            return new FeedbackCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        // Number 119 builds ForumBlockItemBinding. The plate layouts at 136 and 142 build
        // ForumBlockBinding2 and ForumBlockBindingImpl, so there are three distinct classes for
        // three layouts.
        case  LAYOUT_ITEMFORUMMYPLATE: {
          if ("layout/item_forum_my_plate_0".equals(tag)) {
            return new ForumBlockItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_forum_my_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEACTIVITY: {
          if ("layout/item_game_activity_0".equals(tag)) {
            return new ActivityInfoRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEACTIVITYPIC: {
          if ("layout/item_game_activity_pic_0".equals(tag)) {
            return new ActivityInfoCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_activity_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMENEWS: {
          if ("layout/item_game_news_0".equals(tag)) {
            return new GameNewsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_news is invalid. Received: " + tag);
        }
        // Number 123 builds PlayingGameItemBinding2. The horizontal playing style at 84 uses
        // DownloadItemBinding5 instead.
        case  LAYOUT_ITEMGAMEPLAYING: {
          if ("layout/item_game_playing_0".equals(tag)) {
            return new PlayingGameItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_playing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMERANK: {
          if ("layout/item_game_rank_0".equals(tag)) {
            return new GameRankItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_rank is invalid. Received: " + tag);
        }
        // Number 125 builds GiftPackageItemBinding2, while fragment_gift_detail at 38 builds
        // GiftPackageItemBinding.
        case  LAYOUT_ITEMGIFTCONTENT: {
          if ("layout/item_gift_content_0".equals(tag)) {
            return new GiftPackageItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTSHOTTAB: {
          if ("layout/item_gifts_hot_tab_0".equals(tag)) {
            return new HomeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gifts_hot_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new GoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPGROUP: {
          if ("layout/item_help_group_0".equals(tag)) {
            return new HelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_help_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPGROUPQUESTION: {
          if ("layout/item_help_group_question_0".equals(tag)) {
            return new QuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_help_group_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new CategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEGRAL: {
          if ("layout/item_integral_0".equals(tag)) {
            return new IntegralRecordItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEINTEGRAL: {
          if ("layout/item_make_integral_0".equals(tag)) {
            return new TaskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_make_integral is invalid. Received: " + tag);
        }
        // Number 133 builds DownloadItemBinding8, one of the eight DownloadItemBinding* classes
        // listed at number 52.
        case  LAYOUT_ITEMMYAPPMINI: {
          if ("layout/item_my_app_mini_0".equals(tag)) {
            return new DownloadItemBinding8(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_app_mini is invalid. Received: " + tag);
        }
        // Numbers 134 and 135 build ForumCommentBinding3 and CommentItemBinding2. The related
        // classes ForumCommentBindingImpl (21) and CommentItemBindingImpl (148) belong to other
        // layouts.
        case  LAYOUT_ITEMMYCOMMENT: {
          if ("layout/item_my_comment_0".equals(tag)) {
            return new ForumCommentBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMENTLIST: {
          if ("layout/item_my_comment_list_0".equals(tag)) {
            return new CommentItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPLATELIST: {
          if ("layout/item_my_plate_list_0".equals(tag)) {
            return new ForumBlockBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_plate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new NoticeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        // Number 138 builds NoticeDetailBinding2, while fragment_notice_detail at 53 builds
        // NoticeDetailBinding.
        case  LAYOUT_ITEMNOTICELIST: {
          if ("layout/item_notice_list_0".equals(tag)) {
            return new NoticeDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENSERVER: {
          if ("layout/item_open_server_0".equals(tag)) {
            return new ServerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_open_server is invalid. Received: " + tag);
        }
        // Numbers 140 and 141 pair the pay history row and its divider with
        // OrderRecordDetailBinding and OrderDividerBinding.
        case  LAYOUT_ITEMPAYHISTORY: {
          if ("layout/item_pay_history_0".equals(tag)) {
            return new OrderRecordDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYHISTORYDIVIDER: {
          if ("layout/item_pay_history_divider_0".equals(tag)) {
            return new OrderDividerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_history_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATE: {
          if ("layout/item_plate_0".equals(tag)) {
            return new ForumBlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHIMAGE: {
          if ("layout/item_publish_image_0".equals(tag)) {
            return new FrameImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKCONTENTLIST: {
          if ("layout/item_rank_content_list_0".equals(tag)) {
            return new DownloadIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_content_list is invalid. Received: " + tag);
        }
        // Numbers 144 to 146, the rank list layouts, build DownloadIndexBinding,
        // DownloadAppItemBinding and HomeRecyclerBinding.
        case  LAYOUT_ITEMRANKHEADERITEM: {
          if ("layout/item_rank_header_item_0".equals(tag)) {
            return new DownloadAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKHEADERLIST: {
          if ("layout/item_rank_header_list_0".equals(tag)) {
            return new HomeRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_rank_header_list is invalid. Received: " + tag);
        }
        // Number 147 builds DownloadItemBinding9, the highest-numbered layout in that class
        // family.
        case  LAYOUT_ITEMRECENTAPK: {
          if ("layout/item_recent_apk_0".equals(tag)) {
            return new DownloadItemBinding9(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if ("layout/item_reply_0".equals(tag)) {
            return new CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new HotSearchItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTGAME: {
          if ("layout/item_search_result_game_0".equals(tag)) {
            return new AppItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEDETAIL: {
          if ("layout/item_service_detail_0".equals(tag)) {
            return new AnswerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICETYPE: {
          if ("layout/item_service_type_0".equals(tag)) {
            return new ServiceTypeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_service_type is invalid. Received: " + tag);
        }
        // Number 153 is the first of the five layout_ and main_ layouts, 153 to 157.
        case  LAYOUT_LAYOUTBENEFITHEADER: {
          if ("layout/layout_benefit_header_0".equals(tag)) {
            return new ActivityListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_benefit_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPVIEW: {
          if ("layout/layout_top_view_0".equals(tag)) {
            return new TopViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_view is invalid. Received: " + tag);
        }
        // Number 155 builds ItemDetailBinding2. ItemDetailBinding goes with
        // item_apk_style_5_d_image_title_category_size_desc at 79.
        case  LAYOUT_MAINCOORDINATORERRORLAYOUT: {
          if ("layout/main_coordinator_error_layout_0".equals(tag)) {
            return new ItemDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_coordinator_error_layout is invalid. Received: " + tag);
        }
        // Numbers 156 and 157, the shared empty and error layouts, build EmptyStateBinding and
        // ButtonBinding. EmptyBinding at 25 is a different class.
        case  LAYOUT_MAINEMPTYLAYOUT: {
          if ("layout/main_empty_layout_0".equals(tag)) {
            return new EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINERRORLAYOUT: {
          if ("layout/main_error_layout_0".equals(tag)) {
            return new ButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_error_layout is invalid. Received: " + tag);
        }
        // Number 158, the last case. Local numbers come only from the table, so every positive
        // value has a case. The path past the switch is taken only when no number was found.
        case  LAYOUT_POPWINDOWSORT: {
          if ("layout/popwindow_sort_0".equals(tag)) {
            return new TagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_sort is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when neither the id nor the tag route produced a local number. Returning null
    // instead of throwing leaves the layout open to another mapper, such as those from
    // collectDependencies.
    return null;
  }

  /**
   * This overload takes an array of root views. It looks the id up the same way but has no tag
   * fallback and no switch. For a known layout it only requires the first view to carry a tag.
   * Every call that does not throw returns null, so this overload never builds a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Null and empty arrays are answered before any lookup, so view[0] below is never out of
    // bounds.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same table as the single-view method. An unknown id gives 0 and goes straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; tags on view[1] onward are never examined.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout, a tagged first view still ends here. This mapper therefore yields null
    // for every multi-view request that does not throw.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, or to 0. getDataBinder calls it for its tag
   * fallback, and it is also public for any other caller.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning early on null skips the map lookup. If this is the first call, it also leaves
    // InnerLayoutIdLookup uninitialised.
    if (tag == null) {
      return 0;
    }
    // The first lookup here runs InnerLayoutIdLookup's static initialiser, so the 158 tag keys are
    // built only when a tag is first resolved. Keys match by String.equals, so case and every
    // character count: layout/Item_goods_0 gives null and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the "no such layout" answer, matching the 0 default of INTERNAL_LAYOUT_ID_LOOKUP. A 0
    // from here fed back into getDataBinder therefore also ends in null rather than a throw.
    // Worked round trip: "layout/item_goods_0" gives R.layout.item_goods, which the lookup turns
    // into LAYOUT_ITEMGOODS = 127, and case 127 builds GoodsItemBinding.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding property id, or null when the table lacks the id. For
   * example, 83 gives "id" and 173 gives "title". 194 and -1 give null because the keys run only
   * from 0 to 193.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static initialiser. SparseArray.get without a default
    // returns null for an absent key, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers available besides this one. Each call builds a new list of new mapper
   * instances, in the order of the adds below.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Initial capacity 7 equals the number of adds below, so the list never has to grow. If the
    // number of adds changes, a mismatch only costs one internal resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // This is the mapper of the data binding base adapters library, referenced through the import
    // of DataBinderMapperImpl.
    result.add(new DataBinderMapperImpl());
    // The remaining six adds use fully qualified names. Two of those classes are named
    // AppDataBinderMapper like this class, and one is DataBinderMapperImpl like the import, so
    // their simple names would clash.
    result.add(new com.lannetix.databinding.AppDataBinderMapper());
    result.add(new com.lannetix.binding.layout.ViewBinderMapper());
    result.add(new com.lannetix.binding.mapper.AppDataBinderMapper());
    result.add(new com.lannetix.binding.legacy.LibDataBinderMapper());
    result.add(new com.peldevia.module.base.BaseDataBinderMapper());
    result.add(new com.zhihu.matisse.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-id-to-name table. Its static block runs only on the first access
   * to sKeys, from convertBrIdToString, so the table is never built if no name is requested. Class
   * initialisation runs the fill exactly once, even when several threads call at the same time,
   * and they all see the finished table.
   */
  private static final class InnerBrLookup {
    /**
     * Capacity 194 equals the number of ids: keys 0 through 193, each put exactly once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(194);

    static {
      // Id 0 is _all, which data binding uses to signal a change to all properties at once. The
      // names after it run in ASCII order, and _all would sort first anyway, since '_' (95) comes
      // before every lowercase first letter (97 and up).
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "allProgress");
      sKeys.put(3, "apkList");
      sKeys.put(4, "author");
      sKeys.put(5, "avatar");
      sKeys.put(6, "balance");
      sKeys.put(7, "cancel");
      sKeys.put(8, "categoryId");
      sKeys.put(9, "categoryName");
      sKeys.put(10, "checked");
      sKeys.put(11, "children");
      sKeys.put(12, "cid");
      sKeys.put(13, "city");
      sKeys.put(14, "cityCode");
      sKeys.put(15, "code");
      sKeys.put(16, "codeNum");
      sKeys.put(17, "collection");
      sKeys.put(18, "commentBlock");
      sKeys.put(19, "commentBlockId");
      sKeys.put(20, "commentNum");
      sKeys.put(21, "complete");
      sKeys.put(22, "confirm");
      sKeys.put(23, "contact");
      sKeys.put(24, "content");
      sKeys.put(25, "continuitySignDay");
      sKeys.put(26, "count");
      sKeys.put(27, "countInvitationIntegral");
      sKeys.put(28, "countPublishNum");
      sKeys.put(29, "couponId");
      sKeys.put(30, "couponNum");
      sKeys.put(31, "createAccount");
      // createTime (32) and create_time (33) are separate ids. In ASCII 'T' (84) sorts before '_'
      // (95), so the camel-case name gets the lower number.
      sKeys.put(32, "createTime");
      sKeys.put(33, "create_time");
      sKeys.put(34, "creator");
      sKeys.put(35, "currentOffset");
      sKeys.put(36, "currentTimes");
      sKeys.put(37, "cycle");
      sKeys.put(38, "day");
      sKeys.put(39, "des");
      sKeys.put(40, "details");
      sKeys.put(41, "deviceId");
      sKeys.put(42, "direct");
      sKeys.put(43, "directCategory");
      sKeys.put(44, "district");
      sKeys.put(45, "districtCode");
      sKeys.put(46, "dlStates");
      sKeys.put(47, "downloadCount");
      sKeys.put(48, "downloadUrl");
      sKeys.put(49, "downloadedNum");
      sKeys.put(50, "downloadedPath");
      sKeys.put(51, "downloading");
      sKeys.put(52, "downloadingNum");
      sKeys.put(53, "duration");
      sKeys.put(54, "email");
      sKeys.put(55, "enable");
      sKeys.put(56, "endTime");
      sKeys.put(57, "exceed");
      sKeys.put(58, "fabulous");
      sKeys.put(59, "fabulousNum");
      sKeys.put(60, "features");
      sKeys.put(61, "finalScore");
      sKeys.put(62, "firstCategory");
      sKeys.put(63, "firstRecharge");
      sKeys.put(64, "forceUpdate");
      sKeys.put(65, "format");
      sKeys.put(66, "formatWithOutAddress");
      sKeys.put(67, "game");
      sKeys.put(68, "gameGiftNum");
      sKeys.put(69, "gameIcon");
      sKeys.put(70, "gameId");
      sKeys.put(71, "gameName");
      sKeys.put(72, "gameRechargeRatio");
      sKeys.put(73, "gameRole");
      // game_name (74) lands after gameName (71) and gameRole (73) because '_' follows both 'N'
      // and 'R'.
      sKeys.put(74, "game_name");
      sKeys.put(75, "giftNum");
      sKeys.put(76, "giftpackageTypeId");
      sKeys.put(77, "giftpackageTypeName");
      sKeys.put(78, "goodsNum");
      sKeys.put(79, "handler");
      sKeys.put(80, "hot");
      sKeys.put(81, "hotPattern");
      sKeys.put(82, "icon");
      sKeys.put(83, "id");
      sKeys.put(84, "images");
      sKeys.put(85, "index");
      sKeys.put(86, "installNum");
      sKeys.put(87, "installed");
      sKeys.put(88, "installedVersion");
      sKeys.put(89, "integral");
      sKeys.put(90, "introduce");
      sKeys.put(91, "invitationNum");
      sKeys.put(92, "isHot");
      sKeys.put(93, "isLoading");
      sKeys.put(94, "isMultipleUse");
      sKeys.put(95, "isNew");
      sKeys.put(96, "isPlaying");
      sKeys.put(97, "isRebate");
      sKeys.put(98, "isSetPassword");
      sKeys.put(99, "isTodaySign");
      sKeys.put(100, "isTop");
      // isTop (100) and is_check_in (101) follow the same rule: uppercase letters sort before the
      // underscore.
      sKeys.put(101, "is_check_in");
      sKeys.put(102, "key");
      sKeys.put(103, "lastBiTime");
      sKeys.put(104, "lastLoginTime");
      sKeys.put(105, "light");
      sKeys.put(106, "list");
      sKeys.put(107, "localStates");
      // localStates (107) precedes login_status (108) because their third letters differ, 'c'
      // before 'g'. The underscore only decides order after a shared prefix.
      sKeys.put(108, "login_status");
      sKeys.put(109, "maxIntegral");
      sKeys.put(110, "message");
      sKeys.put(111, "minIntegral");
      sKeys.put(112, "money");
      sKeys.put(113, "name");
      sKeys.put(114, "nameLine2");
      sKeys.put(115, "nickname");
      sKeys.put(116, "onItemElementClick");
      sKeys.put(117, "onlyTitle");
      sKeys.put(118, "openTime");
      sKeys.put(119, "originPrice");
      sKeys.put(120, "packageName");
      sKeys.put(121, "phone");
      sKeys.put(122, "phoneModel");
      sKeys.put(123, "pid");
      sKeys.put(124, "playingTime");
      sKeys.put(125, "position");
      sKeys.put(126, "precautions");
      sKeys.put(127, "progress");
      sKeys.put(128, "province");
      sKeys.put(129, "provinceCode");
      sKeys.put(130, "qq");
      sKeys.put(131, "realName");
      sKeys.put(132, "rebate");
      sKeys.put(133, "receiveCodeNum");
      sKeys.put(134, "rechargeDiscount");
      sKeys.put(135, "rechargeRatio");
      // rechargeRatio (135) comes before recharge_money (136), and recommendThumb (137) before
      // recommend_tag (138), by the same uppercase-before-underscore ordering.
      sKeys.put(136, "recharge_money");
      sKeys.put(137, "recommendThumb");
      sKeys.put(138, "recommend_tag");
      sKeys.put(139, "referenceCategory");
      sKeys.put(140, "remark");
      sKeys.put(141, "render");
      sKeys.put(142, "replyComment");
      sKeys.put(143, "replyId");
      sKeys.put(144, "rewardCoin");
      sKeys.put(145, "roleName");
      sKeys.put(146, "score");
      sKeys.put(147, "screen");
      sKeys.put(148, "select");
      sKeys.put(149, "serverName");
      sKeys.put(150, "session");
      sKeys.put(151, "sex");
      sKeys.put(152, "show");
      sKeys.put(153, "showCommentTitle");
      sKeys.put(154, "showRole");
      sKeys.put(155, "sign");
      sKeys.put(156, "signCheckStates");
      sKeys.put(157, "size");
      sKeys.put(158, "slogan");
      sKeys.put(159, "sort");
      sKeys.put(160, "source");
      sKeys.put(161, "span");
      sKeys.put(162, "speed");
      sKeys.put(163, "stars");
      sKeys.put(164, "startTime");
      sKeys.put(165, "status");
      sKeys.put(166, "subComment");
      sKeys.put(167, "subCommentIds");
      sKeys.put(168, "success");
      sKeys.put(169, "systemVersion");
      sKeys.put(170, "thumbs");
      sKeys.put(171, "time");
      sKeys.put(172, "times");
      sKeys.put(173, "title");
      sKeys.put(174, "toast");
      sKeys.put(175, "todayPublishNum");
      sKeys.put(176, "totalSize");
      sKeys.put(177, "transactionNum");
      sKeys.put(178, "type");
      sKeys.put(179, "types");
      sKeys.put(180, "update");
      sKeys.put(181, "updateTime");
      sKeys.put(182, "uri");
      sKeys.put(183, "user");
      sKeys.put(184, "value");
      sKeys.put(185, "version");
      sKeys.put(186, "versionCode");
      sKeys.put(187, "versionName");
      sKeys.put(188, "videoThumb");
      sKeys.put(189, "videoUrl");
      sKeys.put(190, "viewModel");
      sKeys.put(191, "viewNum");
      sKeys.put(192, "wayOfUse");
      // Highest id, 193. An id with no put here makes convertBrIdToString return null for it.
      sKeys.put(193, "wechat");
    }
  }

  /**
   * Holder for the tag-to-layout-id map read by getLayoutId. Like InnerBrLookup, it is filled
   * once, on first access to sKeys.
   */
  private static final class InnerLayoutIdLookup {
    /**
     * Capacity 158 gives 256 buckets with a resize threshold of 192 at the default load factor
     * 0.75, so the 158 puts never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(158);

    static {
      // Keys are the exact strings the switch cases compare against: layout/ plus the resource
      // name plus _0. Values are the same R.layout ids put into INTERNAL_LAYOUT_ID_LOOKUP. That is
      // what makes the tag fallback in getDataBinder reach the case whose literal equals the tag.
      sKeys.put("layout/activity_intent_filter_0", R.layout.activity_intent_filter);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_pay_0", R.layout.activity_web_pay);
      // Keyed with the actvity spelling, matching the literal in case 6.
      sKeys.put("layout/actvity_update_0", R.layout.actvity_update);
      sKeys.put("layout/dialog_dl_apk_0", R.layout.dialog_dl_apk);
      sKeys.put("layout/dialog_receive_gifts_0", R.layout.dialog_receive_gifts);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_activity_detail_0", R.layout.fragment_activity_detail);
      sKeys.put("layout/fragment_address_edit_0", R.layout.fragment_address_edit);
      sKeys.put("layout/fragment_app_detail_0", R.layout.fragment_app_detail);
      sKeys.put("layout/fragment_apply_rebate_0", R.layout.fragment_apply_rebate);
      sKeys.put("layout/fragment_bind_keyword_0", R.layout.fragment_bind_keyword);
      sKeys.put("layout/fragment_bind_package_0", R.layout.fragment_bind_package);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_bind_real_name_0", R.layout.fragment_bind_real_name);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_category_filter_list_0", R.layout.fragment_category_filter_list);
      sKeys.put("layout/fragment_comment_detail_0", R.layout.fragment_comment_detail);
      sKeys.put("layout/fragment_comment_edit_0", R.layout.fragment_comment_edit);
      sKeys.put("layout/fragment_comment_publish_0", R.layout.fragment_comment_publish);
      sKeys.put("layout/fragment_comment_tab_0", R.layout.fragment_comment_tab);
      sKeys.put("layout/fragment_coupon_list_header_0", R.layout.fragment_coupon_list_header);
      sKeys.put("layout/fragment_detail_page_0", R.layout.fragment_detail_page);
      sKeys.put("layout/fragment_dl_manager_0", R.layout.fragment_dl_manager);
      sKeys.put("layout/fragment_enable_apply_rebate_list_0", R.layout.fragment_enable_apply_rebate_list);
      sKeys.put("layout/fragment_feed_back_0", R.layout.fragment_feed_back);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_page_0", R.layout.fragment_filter_page);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_forum_0", R.layout.fragment_forum);
      sKeys.put("layout/fragment_game_detail_0", R.layout.fragment_game_detail);
      sKeys.put("layout/fragment_game_forum_0", R.layout.fragment_game_forum);
      sKeys.put("layout/fragment_game_news_0", R.layout.fragment_game_news);
      sKeys.put("layout/fragment_game_rank_0", R.layout.fragment_game_rank);
      sKeys.put("layout/fragment_gift_detail_0", R.layout.fragment_gift_detail);
      sKeys.put("layout/fragment_gifts_0", R.layout.fragment_gifts);
      sKeys.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_header_0", R.layout.fragment_home_header);
      sKeys.put("layout/fragment_integral_order_0", R.layout.fragment_integral_order);
      // The key uses fragment_invite, matching the literal in case 44. A key spelled after the
      // constant's INVITATION wording would never match a real tag.
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_make_integral_0", R.layout.fragment_make_integral);
      sKeys.put("layout/fragment_make_integral_header_0", R.layout.fragment_make_integral_header);
      sKeys.put("layout/fragment_modify_password_0", R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_my_coupon_0", R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_my_game_0", R.layout.fragment_my_game);
      sKeys.put("layout/fragment_my_rebate_0", R.layout.fragment_my_rebate);
      sKeys.put("layout/fragment_name_login_0", R.layout.fragment_name_login);
      sKeys.put("layout/fragment_news_detail_0", R.layout.fragment_news_detail);
      sKeys.put("layout/fragment_notice_detail_0", R.layout.fragment_notice_detail);
      sKeys.put("layout/fragment_open_server_0", R.layout.fragment_open_server);
      sKeys.put("layout/fragment_pay_coupon_select_list_header_0", R.layout.fragment_pay_coupon_select_list_header);
      sKeys.put("layout/fragment_pay_history_list_0", R.layout.fragment_pay_history_list);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_phone_login_0", R.layout.fragment_phone_login);
      sKeys.put("layout/fragment_photo_viewer_0", R.layout.fragment_photo_viewer);
      sKeys.put("layout/fragment_plate_0", R.layout.fragment_plate);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_recent_apk_list_0", R.layout.fragment_recent_apk_list);
      sKeys.put("layout/fragment_reply_0", R.layout.fragment_reply);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_header_0", R.layout.fragment_shop_header);
      sKeys.put("layout/fragment_states_view_test_0", R.layout.fragment_states_view_test);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_web_viewer_0", R.layout.fragment_web_viewer);
      sKeys.put("layout/gift_hot_layout_0", R.layout.gift_hot_layout);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      // Keys are matched whole. A key that differed from the case literal by even one character
      // would make the fallback route find 0 for that layout.
      sKeys.put("layout/item_apk_style_1_d_image_title_size_dl_0", R.layout.item_apk_style_1_d_image_title_size_dl);
      sKeys.put("layout/item_apk_style_2_d_image_title_0", R.layout.item_apk_style_2_d_image_title);
      sKeys.put("layout/item_apk_style_4_d_image_title_category_small_0", R.layout.item_apk_style_4_d_image_title_category_small);
      sKeys.put("layout/item_apk_style_5_d_image_title_category_size_desc_0", R.layout.item_apk_style_5_d_image_title_category_size_desc);
      sKeys.put("layout/item_apk_style_guess_like_0", R.layout.item_apk_style_guess_like);
      sKeys.put("layout/item_apk_style_horizontal_collection_0", R.layout.item_apk_style_horizontal_collection);
      sKeys.put("layout/item_apk_style_horizontal_dlmanager_0", R.layout.item_apk_style_horizontal_dlmanager);
      sKeys.put("layout/item_apk_style_horizontal_dlmanager_header_0", R.layout.item_apk_style_horizontal_dlmanager_header);
      sKeys.put("layout/item_apk_style_horizontal_playing_0", R.layout.item_apk_style_horizontal_playing);
      sKeys.put("layout/item_apk_style_horizontal_updatemanager_0", R.layout.item_apk_style_horizontal_updatemanager);
      sKeys.put("layout/item_apk_style_vertical_different_color_0", R.layout.item_apk_style_vertical_different_color);
      sKeys.put("layout/item_apply_rebate_record_0", R.layout.item_apply_rebate_record);
      sKeys.put("layout/item_block_home_1_h_simple_0", R.layout.item_block_home_1_h_simple);
      sKeys.put("layout/item_block_home_2_big_card_0", R.layout.item_block_home_2_big_card);
      sKeys.put("layout/item_block_home_4_h_card_0", R.layout.item_block_home_4_h_card);
      sKeys.put("layout/item_block_home_5_v_0", R.layout.item_block_home_5_v);
      sKeys.put("layout/item_category_detail_0", R.layout.item_category_detail);
      sKeys.put("layout/item_category_detail_filter_content_0", R.layout.item_category_detail_filter_content);
      sKeys.put("layout/item_category_detail_filter_title_0", R.layout.item_category_detail_filter_title);
      sKeys.put("layout/item_category_edition_0", R.layout.item_category_edition);
      sKeys.put("layout/item_category_filter_list_0", R.layout.item_category_filter_list);
      sKeys.put("layout/item_category_filter_list_group_0", R.layout.item_category_filter_list_group);
      sKeys.put("layout/item_category_filter_list_group_item_0", R.layout.item_category_filter_list_group_item);
      sKeys.put("layout/item_category_filter_list_group_item_selected_0", R.layout.item_category_filter_list_group_item_selected);
      sKeys.put("layout/item_category_group_0", R.layout.item_category_group);
      sKeys.put("layout/item_category_group_item_0", R.layout.item_category_group_item);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_content_0", R.layout.item_comment_content);
      sKeys.put("layout/item_comment_detail_0", R.layout.item_comment_detail);
      sKeys.put("layout/item_comment_header_0", R.layout.item_comment_header);
      sKeys.put("layout/item_comment_image_0", R.layout.item_comment_image);
      sKeys.put("layout/item_comment_image_add_0", R.layout.item_comment_image_add);
      sKeys.put("layout/item_comment_list_0", R.layout.item_comment_list);
      sKeys.put("layout/item_comment_type_0", R.layout.item_comment_type);
      sKeys.put("layout/item_contact_0", R.layout.item_contact);
      sKeys.put("layout/item_coupon_0", R.layout.item_coupon);
      sKeys.put("layout/item_day_of_check_in_0", R.layout.item_day_of_check_in);
      sKeys.put("layout/item_detail_gift_list_0", R.layout.item_detail_gift_list);
      sKeys.put("layout/item_enable_apply_rebate_list_0", R.layout.item_enable_apply_rebate_list);
      sKeys.put("layout/item_feedback_image_add_0", R.layout.item_feedback_image_add);
      sKeys.put("layout/item_feedback_image_show_0", R.layout.item_feedback_image_show);
      sKeys.put("layout/item_feedback_type_list_0", R.layout.item_feedback_type_list);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_forum_my_plate_0", R.layout.item_forum_my_plate);
      sKeys.put("layout/item_game_activity_0", R.layout.item_game_activity);
      sKeys.put("layout/item_game_activity_pic_0", R.layout.item_game_activity_pic);
      sKeys.put("layout/item_game_news_0", R.layout.item_game_news);
      sKeys.put("layout/item_game_playing_0", R.layout.item_game_playing);
      sKeys.put("layout/item_game_rank_0", R.layout.item_game_rank);
      sKeys.put("layout/item_gift_content_0", R.layout.item_gift_content);
      sKeys.put("layout/item_gifts_hot_tab_0", R.layout.item_gifts_hot_tab);
      sKeys.put("layout/item_goods_0", R.layout.item_goods);
      sKeys.put("layout/item_help_group_0", R.layout.item_help_group);
      sKeys.put("layout/item_help_group_question_0", R.layout.item_help_group_question);
      sKeys.put("layout/item_home_menu_0", R.layout.item_home_menu);
      sKeys.put("layout/item_integral_0", R.layout.item_integral);
      sKeys.put("layout/item_make_integral_0", R.layout.item_make_integral);
      sKeys.put("layout/item_my_app_mini_0", R.layout.item_my_app_mini);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/item_my_comment_list_0", R.layout.item_my_comment_list);
      sKeys.put("layout/item_my_plate_list_0", R.layout.item_my_plate_list);
      sKeys.put("layout/item_notice_0", R.layout.item_notice);
      sKeys.put("layout/item_notice_list_0", R.layout.item_notice_list);
      sKeys.put("layout/item_open_server_0", R.layout.item_open_server);
      sKeys.put("layout/item_pay_history_0", R.layout.item_pay_history);
      sKeys.put("layout/item_pay_history_divider_0", R.layout.item_pay_history_divider);
      sKeys.put("layout/item_plate_0", R.layout.item_plate);
      sKeys.put("layout/item_publish_image_0", R.layout.item_publish_image);
      sKeys.put("layout/item_rank_content_list_0", R.layout.item_rank_content_list);
      sKeys.put("layout/item_rank_header_item_0", R.layout.item_rank_header_item);
      sKeys.put("layout/item_rank_header_list_0", R.layout.item_rank_header_list);
      sKeys.put("layout/item_recent_apk_0", R.layout.item_recent_apk);
      sKeys.put("layout/item_reply_0", R.layout.item_reply);
      sKeys.put("layout/item_search_hot_0", R.layout.item_search_hot);
      sKeys.put("layout/item_search_result_game_0", R.layout.item_search_result_game);
      sKeys.put("layout/item_service_detail_0", R.layout.item_service_detail);
      sKeys.put("layout/item_service_type_0", R.layout.item_service_type);
      sKeys.put("layout/layout_benefit_header_0", R.layout.layout_benefit_header);
      sKeys.put("layout/layout_top_view_0", R.layout.layout_top_view);
      sKeys.put("layout/main_coordinator_error_layout_0", R.layout.main_coordinator_error_layout);
      sKeys.put("layout/main_empty_layout_0", R.layout.main_empty_layout);
      sKeys.put("layout/main_error_layout_0", R.layout.main_error_layout);
      // Last of 158 entries, one per local layout number, so every case in the switch can be
      // reached by tag as well as by id.
      sKeys.put("layout/popwindow_sort_0", R.layout.popwindow_sort);
    }
  }
}
