/*
 * Resolves an inflated layout to the binding class for this module's screens, dialogs, list items
 * and popups. An R.layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a
 * local index from 1 to 115. getDataBinder uses that index to pick one of three helper methods.
 * The helper compares the root view's tag with the expected "layout/<name>_0" string and then
 * constructs the matching BindingImpl. getLayoutId runs the other way, from a tag string back to
 * an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads BR names from
 * InnerBrLookup. All tables are static and filled once in static initializers, and the class has
 * no instance fields.
 */
package com.calnelio.play;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.databinding.ActivityAccountSafetyBindingImpl;
import com.calnelio.play.databinding.ActivityBackpackBindingImpl;
import com.calnelio.play.databinding.ActivityBindTelBindingImpl;
import com.calnelio.play.databinding.ActivityBlackListBindingImpl;
import com.calnelio.play.databinding.ActivityCallRecordBindingImpl;
import com.calnelio.play.databinding.ActivityCancelAccountBindingImpl;
import com.calnelio.play.databinding.ActivityChargeSettingBindingImpl;
import com.calnelio.play.databinding.ActivityCloseFriendBindingImpl;
import com.calnelio.play.databinding.ActivityCloseYouthBindingImpl;
import com.calnelio.play.databinding.ActivityCommonPhrasesBindingImpl;
import com.calnelio.play.databinding.ActivityDynamicDetailBindingImpl;
import com.calnelio.play.databinding.ActivityExpenditureListBindingImpl;
import com.calnelio.play.databinding.ActivityFeedBackBindingImpl;
import com.calnelio.play.databinding.ActivityIDCardBindingImpl;
import com.calnelio.play.databinding.ActivityIncomeBindingImpl;
import com.calnelio.play.databinding.ActivityIncomeListBindingImpl;
import com.calnelio.play.databinding.ActivityLikeBindingImpl;
import com.calnelio.play.databinding.ActivityLoginTelCodeBindingImpl;
import com.calnelio.play.databinding.ActivityMaleChargeSettingBindingImpl;
import com.calnelio.play.databinding.ActivityMineCertificationBindingImpl;
import com.calnelio.play.databinding.ActivityMineDynamicBindingImpl;
import com.calnelio.play.databinding.ActivityMineUserInfoBindingImpl;
import com.calnelio.play.databinding.ActivityMyGuardBindingImpl;
import com.calnelio.play.databinding.ActivityNewFriendBindingImpl;
import com.calnelio.play.databinding.ActivityNoReplyBindingImpl;
import com.calnelio.play.databinding.ActivityOpenCloseYouthBindingImpl;
import com.calnelio.play.databinding.ActivityOpenYouthBindingImpl;
import com.calnelio.play.databinding.ActivityOtherDynamicBindingImpl;
import com.calnelio.play.databinding.ActivityPerfectInformationBindingImpl;
import com.calnelio.play.databinding.ActivityPermissionsBindingImpl;
import com.calnelio.play.databinding.ActivityPhotoAlbumBindingImpl;
import com.calnelio.play.databinding.ActivityPrivacyBindingImpl;
import com.calnelio.play.databinding.ActivityPublishDynamicBindingImpl;
import com.calnelio.play.databinding.ActivityRealPersonBindingImpl;
import com.calnelio.play.databinding.ActivityRechargeBindingImpl;
import com.calnelio.play.databinding.ActivityRechargeOrderBindingImpl;
import com.calnelio.play.databinding.ActivitySearchUserBindingImpl;
import com.calnelio.play.databinding.ActivitySettingBindingImpl;
import com.calnelio.play.databinding.ActivitySysPermissionBindingImpl;
import com.calnelio.play.databinding.ActivitySystemMsgBindingImpl;
import com.calnelio.play.databinding.ActivityTelVerificationBindingImpl;
import com.calnelio.play.databinding.ActivityVideoPlayerBindingImpl;
import com.calnelio.play.databinding.ActivityWebviewV2BindingImpl;
import com.calnelio.play.databinding.ActivityWhoLookBindingImpl;
import com.calnelio.play.databinding.ActivityWithdrawListBindingImpl;
import com.calnelio.play.databinding.DialogBlindBoxOpeningBindingImpl;
import com.calnelio.play.databinding.DialogFaceVerBindingImpl;
import com.calnelio.play.databinding.DialogGuardInviteBindingImpl;
import com.calnelio.play.databinding.FragmentBackPackBindingImpl;
import com.calnelio.play.databinding.FragmentDynamicBindingImpl;
import com.calnelio.play.databinding.FragmentGuardDialogBindingImpl;
import com.calnelio.play.databinding.FragmentIncomeBindingImpl;
import com.calnelio.play.databinding.FragmentMaleUnreadMsgBindingImpl;
import com.calnelio.play.databinding.FragmentMineFemaleBindingImpl;
import com.calnelio.play.databinding.FragmentMineMaleBindingImpl;
import com.calnelio.play.databinding.FragmentMyGuardBindingImpl;
import com.calnelio.play.databinding.FragmentRechargeBindingImpl;
import com.calnelio.play.databinding.FragmentSettlementBindingImpl;
import com.calnelio.play.databinding.ItemBackPacketBindingImpl;
import com.calnelio.play.databinding.ItemCallRecordBindingImpl;
import com.calnelio.play.databinding.ItemCertificationBindingImpl;
import com.calnelio.play.databinding.ItemChatCommonWordsBindingImpl;
import com.calnelio.play.databinding.ItemCloseFriendBindingImpl;
import com.calnelio.play.databinding.ItemCommonPhrasesBindingImpl;
import com.calnelio.play.databinding.ItemCustomerServiceBindingImpl;
import com.calnelio.play.databinding.ItemDynamicBindingImpl;
import com.calnelio.play.databinding.ItemDynamicCommentBindingImpl;
import com.calnelio.play.databinding.ItemExpenditureBindingImpl;
import com.calnelio.play.databinding.ItemGift2BindingImpl;
import com.calnelio.play.databinding.ItemGiftCountBindingImpl;
import com.calnelio.play.databinding.ItemGiftWallBindingImpl;
import com.calnelio.play.databinding.ItemGuardDialogBindingImpl;
import com.calnelio.play.databinding.ItemGuardEmptyViewBindingImpl;
import com.calnelio.play.databinding.ItemImMsgBindingImpl;
import com.calnelio.play.databinding.ItemIncomeBindingImpl;
import com.calnelio.play.databinding.ItemIndividualizationViewBindingImpl;
import com.calnelio.play.databinding.ItemMineIncomeBindingImpl;
import com.calnelio.play.databinding.ItemMineNewBindingImpl;
import com.calnelio.play.databinding.ItemMyGuardBindingImpl;
import com.calnelio.play.databinding.ItemNewFriendBindingImpl;
import com.calnelio.play.databinding.ItemOneKeyCallBindingImpl;
import com.calnelio.play.databinding.ItemOptionsBindingImpl;
import com.calnelio.play.databinding.ItemPhotoAlbumBindingImpl;
import com.calnelio.play.databinding.ItemPrivacySettingBindingImpl;
import com.calnelio.play.databinding.ItemPublishAddBindingImpl;
import com.calnelio.play.databinding.ItemPublishImgBindingImpl;
import com.calnelio.play.databinding.ItemRechargeBindingImpl;
import com.calnelio.play.databinding.ItemRechargeOrderBindingImpl;
import com.calnelio.play.databinding.ItemSearchIdentityIdBindingImpl;
import com.calnelio.play.databinding.ItemSetting2BindingImpl;
import com.calnelio.play.databinding.ItemSettlementBindingImpl;
import com.calnelio.play.databinding.ItemSnatchBindingImpl;
import com.calnelio.play.databinding.ItemSysMsgBindingImpl;
import com.calnelio.play.databinding.ItemUserCardAlbumBindingImpl;
import com.calnelio.play.databinding.ItemUserInfoHeaderTitleBindingImpl;
import com.calnelio.play.databinding.ItemUserTagBindingImpl;
import com.calnelio.play.databinding.ItemWhoLookBindingImpl;
import com.calnelio.play.databinding.ItemWithdrawListBindingImpl;
import com.calnelio.play.databinding.LayoutArchToolbarBindingImpl;
import com.calnelio.play.databinding.LayoutLoadingBindingImpl;
import com.calnelio.play.databinding.PopBottomOptionBindingImpl;
import com.calnelio.play.databinding.PopConfirmBindingImpl;
import com.calnelio.play.databinding.PopGiftBindingImpl;
import com.calnelio.play.databinding.PopGiftGivingTipsBindingImpl;
import com.calnelio.play.databinding.PopNewMsgBindingImpl;
import com.calnelio.play.databinding.PopOpenPermissionSettingsBindingImpl;
import com.calnelio.play.databinding.PopPayBindingImpl;
import com.calnelio.play.databinding.PopPrivacyAgreementBindingImpl;
import com.calnelio.play.databinding.PopRechargeBindingImpl;
import com.calnelio.play.databinding.PopSelectPhotoBindingImpl;
import com.calnelio.play.databinding.PopShareBindingImpl;
import com.calnelio.play.databinding.PopUserExtraRewardBindingImpl;
import com.calnelio.play.databinding.PopViewVideoBindingImpl;
import com.calnelio.play.databinding.PopWebViewBindingImpl;
import com.calnelio.play.databinding.PopWebViewFullScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overridden DataBinderMapper methods are the entry points; the private helpers and the nested
 * lookup classes serve only them. Each of the 115 layouts appears in four places that must agree:
 * a LAYOUT_ constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the one helper whose chunk
 * covers its index, and an entry in InnerLayoutIdLookup. If one is missing, that layout quietly
 * gets null from getDataBinder or 0 from getLayoutId instead of an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes must stay above 0. SparseIntArray.get returns 0 for a key that was never put,
   * and getDataBinder treats only positive values as known layouts. A layout given index 0 would
   * be indistinguishable from an unknown one and would never get a binding.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSAFETY = 1;

  /**
   * The indexes follow the layout resource names in ascending character order: activity_backpack
   * (2) sorts after activity_account_safety (1) and before activity_bind_tel (3). The code itself
   * needs the indexes only to be unique, positive and handled by the right helper chunk. Inserting
   * a new layout at its place in this order therefore shifts every later index by one, and it can
   * move a layout across a chunk boundary.
   */
  private static final int LAYOUT_ACTIVITYBACKPACK = 2;

  private static final int LAYOUT_ACTIVITYBINDTEL = 3;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 4;

  private static final int LAYOUT_ACTIVITYCALLRECORD = 5;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 6;

  private static final int LAYOUT_ACTIVITYCHARGESETTING = 7;

  private static final int LAYOUT_ACTIVITYCLOSEFRIEND = 8;

  private static final int LAYOUT_ACTIVITYCLOSEYOUTH = 9;

  private static final int LAYOUT_ACTIVITYCOMMONPHRASES = 10;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 11;

  private static final int LAYOUT_ACTIVITYEXPENDITURELIST = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  /**
   * The resource is activity_i_d_card. The constant and the binding class drop its underscores,
   * but the tag strings in internalGetViewDataBinding0 and InnerLayoutIdLookup keep them, because
   * those strings follow the resource name. It sorts at 14, before activity_income at 15, because
   * '_' comes before 'n' in character order.
   */
  private static final int LAYOUT_ACTIVITYIDCARD = 14;

  private static final int LAYOUT_ACTIVITYINCOME = 15;

  private static final int LAYOUT_ACTIVITYINCOMELIST = 16;

  private static final int LAYOUT_ACTIVITYLIKE = 17;

  private static final int LAYOUT_ACTIVITYLOGINTELCODE = 18;

  private static final int LAYOUT_ACTIVITYMALECHARGESETTING = 19;

  private static final int LAYOUT_ACTIVITYMINECERTIFICATION = 20;

  private static final int LAYOUT_ACTIVITYMINEDYNAMIC = 21;

  private static final int LAYOUT_ACTIVITYMINEUSERINFO = 22;

  private static final int LAYOUT_ACTIVITYMYGUARD = 23;

  private static final int LAYOUT_ACTIVITYNEWFRIEND = 24;

  private static final int LAYOUT_ACTIVITYNOREPLY = 25;

  private static final int LAYOUT_ACTIVITYOPENCLOSEYOUTH = 26;

  private static final int LAYOUT_ACTIVITYOPENYOUTH = 27;

  private static final int LAYOUT_ACTIVITYOTHERDYNAMIC = 28;

  private static final int LAYOUT_ACTIVITYPERFECTINFORMATION = 29;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 30;

  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 31;

  private static final int LAYOUT_ACTIVITYPRIVACY = 32;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 33;

  private static final int LAYOUT_ACTIVITYREALPERSON = 34;

  private static final int LAYOUT_ACTIVITYRECHARGE = 35;

  private static final int LAYOUT_ACTIVITYRECHARGEORDER = 36;

  private static final int LAYOUT_ACTIVITYSEARCHUSER = 37;

  private static final int LAYOUT_ACTIVITYSETTING = 38;

  private static final int LAYOUT_ACTIVITYSYSPERMISSION = 39;

  private static final int LAYOUT_ACTIVITYSYSTEMMSG = 40;

  private static final int LAYOUT_ACTIVITYTELVERIFICATION = 41;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 42;

  private static final int LAYOUT_ACTIVITYWEBVIEWV2 = 43;

  private static final int LAYOUT_ACTIVITYWHOLOOK = 44;

  private static final int LAYOUT_ACTIVITYWITHDRAWLIST = 45;

  /**
   * The dialog_ layouts start at 46, directly after the last activity_ layout at 45. Name prefixes
   * have no index ranges of their own. Dialog, fragment, item, layout and pop indexes simply
   * continue one running count, so the helper chunks cut across these groups.
   */
  private static final int LAYOUT_DIALOGBLINDBOXOPENING = 46;

  private static final int LAYOUT_DIALOGFACEVER = 47;

  private static final int LAYOUT_DIALOGGUARDINVITE = 48;

  private static final int LAYOUT_FRAGMENTBACKPACK = 49;

  /**
   * Index 50 is the last one that (50 - 1) / 50 = 0 sends to internalGetViewDataBinding0, so its
   * case has to stay in that helper.
   */
  private static final int LAYOUT_FRAGMENTDYNAMIC = 50;

  /**
   * Index 51 opens the second chunk: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1.
   * Its case sits there and not in the first helper.
   */
  private static final int LAYOUT_FRAGMENTGUARDDIALOG = 51;

  private static final int LAYOUT_FRAGMENTINCOME = 52;

  private static final int LAYOUT_FRAGMENTMALEUNREADMSG = 53;

  private static final int LAYOUT_FRAGMENTMINEFEMALE = 54;

  private static final int LAYOUT_FRAGMENTMINEMALE = 55;

  private static final int LAYOUT_FRAGMENTMYGUARD = 56;

  private static final int LAYOUT_FRAGMENTRECHARGE = 57;

  private static final int LAYOUT_FRAGMENTSETTLEMENT = 58;

  private static final int LAYOUT_ITEMBACKPACKET = 59;

  private static final int LAYOUT_ITEMCALLRECORD = 60;

  private static final int LAYOUT_ITEMCERTIFICATION = 61;

  private static final int LAYOUT_ITEMCHATCOMMONWORDS = 62;

  private static final int LAYOUT_ITEMCLOSEFRIEND = 63;

  private static final int LAYOUT_ITEMCOMMONPHRASES = 64;

  private static final int LAYOUT_ITEMCUSTOMERSERVICE = 65;

  private static final int LAYOUT_ITEMDYNAMIC = 66;

  private static final int LAYOUT_ITEMDYNAMICCOMMENT = 67;

  private static final int LAYOUT_ITEMEXPENDITURE = 68;

  /**
   * The resource is item_gift2, and it takes 69, ahead of item_gift_count at 70, because the digit
   * '2' sorts before '_'. The digit stays in the tag "layout/item_gift2_0" with no separating
   * underscore.
   */
  private static final int LAYOUT_ITEMGIFT2 = 69;

  private static final int LAYOUT_ITEMGIFTCOUNT = 70;

  private static final int LAYOUT_ITEMGIFTWALL = 71;

  private static final int LAYOUT_ITEMGUARDDIALOG = 72;

  private static final int LAYOUT_ITEMGUARDEMPTYVIEW = 73;

  private static final int LAYOUT_ITEMIMMSG = 74;

  private static final int LAYOUT_ITEMINCOME = 75;

  private static final int LAYOUT_ITEMINDIVIDUALIZATIONVIEW = 76;

  private static final int LAYOUT_ITEMMINEINCOME = 77;

  private static final int LAYOUT_ITEMMINENEW = 78;

  private static final int LAYOUT_ITEMMYGUARD = 79;

  private static final int LAYOUT_ITEMNEWFRIEND = 80;

  private static final int LAYOUT_ITEMONEKEYCALL = 81;

  private static final int LAYOUT_ITEMOPTIONS = 82;

  private static final int LAYOUT_ITEMPHOTOALBUM = 83;

  private static final int LAYOUT_ITEMPRIVACYSETTING = 84;

  private static final int LAYOUT_ITEMPUBLISHADD = 85;

  private static final int LAYOUT_ITEMPUBLISHIMG = 86;

  private static final int LAYOUT_ITEMRECHARGE = 87;

  private static final int LAYOUT_ITEMRECHARGEORDER = 88;

  private static final int LAYOUT_ITEMSEARCHIDENTITYID = 89;

  private static final int LAYOUT_ITEMSETTING2 = 90;

  private static final int LAYOUT_ITEMSETTLEMENT = 91;

  private static final int LAYOUT_ITEMSNATCH = 92;

  private static final int LAYOUT_ITEMSYSMSG = 93;

  private static final int LAYOUT_ITEMUSERCARDALBUM = 94;

  private static final int LAYOUT_ITEMUSERINFOHEADERTITLE = 95;

  private static final int LAYOUT_ITEMUSERTAG = 96;

  private static final int LAYOUT_ITEMWHOLOOK = 97;

  private static final int LAYOUT_ITEMWITHDRAWLIST = 98;

  /**
   * The resource is layout_arch_toolbar. The constant repeats the word because the LAYOUT_ prefix
   * is joined to a resource name that itself begins with layout_.
   */
  private static final int LAYOUT_LAYOUTARCHTOOLBAR = 99;

  /**
   * Index 100 is the last one in the second chunk: (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTLOADING = 100;

  /**
   * Index 101 starts the third chunk: (101 - 1) / 50 = 2, which routes it to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_POPBOTTOMOPTION = 101;

  private static final int LAYOUT_POPCONFIRM = 102;

  private static final int LAYOUT_POPGIFT = 103;

  private static final int LAYOUT_POPGIFTGIVINGTIPS = 104;

  private static final int LAYOUT_POPNEWMSG = 105;

  private static final int LAYOUT_POPOPENPERMISSIONSETTINGS = 106;

  private static final int LAYOUT_POPPAY = 107;

  private static final int LAYOUT_POPPRIVACYAGREEMENT = 108;

  private static final int LAYOUT_POPRECHARGE = 109;

  private static final int LAYOUT_POPSELECTPHOTO = 110;

  private static final int LAYOUT_POPSHARE = 111;

  private static final int LAYOUT_POPUSEREXTRAREWARD = 112;

  private static final int LAYOUT_POPVIEWVIDEO = 113;

  private static final int LAYOUT_POPWEBVIEW = 114;

  /**
   * This is the highest index. Both lookup tables are created with capacity 115 to hold one entry
   * per index. (115 - 1) / 50 = 2 keeps it in the third helper.
   */
  private static final int LAYOUT_POPWEBVIEWFULLSCREEN = 115;

  /**
   * Maps an R.layout id to a local index. SparseIntArray keeps its keys sorted and finds them by
   * binary search, so a lookup needs no boxing. Any key that was not put below reads back as 0,
   * the value getDataBinder uses to mean an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // The puts run once, when the class is initialized, before any mapper method can read the
    // table. A repeated R.layout key would overwrite the earlier index rather than add a second
    // entry. The order of the puts does not change the result, because SparseIntArray places each
    // key in sorted position.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safety, LAYOUT_ACTIVITYACCOUNTSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backpack, LAYOUT_ACTIVITYBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_tel, LAYOUT_ACTIVITYBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_record, LAYOUT_ACTIVITYCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_setting, LAYOUT_ACTIVITYCHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_friend, LAYOUT_ACTIVITYCLOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_youth, LAYOUT_ACTIVITYCLOSEYOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_phrases, LAYOUT_ACTIVITYCOMMONPHRASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expenditure_list, LAYOUT_ACTIVITYEXPENDITURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_i_d_card, LAYOUT_ACTIVITYIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income, LAYOUT_ACTIVITYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_list, LAYOUT_ACTIVITYINCOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like, LAYOUT_ACTIVITYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_tel_code, LAYOUT_ACTIVITYLOGINTELCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_male_charge_setting, LAYOUT_ACTIVITYMALECHARGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_certification, LAYOUT_ACTIVITYMINECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_dynamic, LAYOUT_ACTIVITYMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_user_info, LAYOUT_ACTIVITYMINEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_guard, LAYOUT_ACTIVITYMYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_friend, LAYOUT_ACTIVITYNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_reply, LAYOUT_ACTIVITYNOREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_close_youth, LAYOUT_ACTIVITYOPENCLOSEYOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_youth, LAYOUT_ACTIVITYOPENYOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_dynamic, LAYOUT_ACTIVITYOTHERDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_information, LAYOUT_ACTIVITYPERFECTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_person, LAYOUT_ACTIVITYREALPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_order, LAYOUT_ACTIVITYRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_permission, LAYOUT_ACTIVITYSYSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_msg, LAYOUT_ACTIVITYSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tel_verification, LAYOUT_ACTIVITYTELVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_v2, LAYOUT_ACTIVITYWEBVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_who_look, LAYOUT_ACTIVITYWHOLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_list, LAYOUT_ACTIVITYWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blind_box_opening, LAYOUT_DIALOGBLINDBOXOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face_ver, LAYOUT_DIALOGFACEVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guard_invite, LAYOUT_DIALOGGUARDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_pack, LAYOUT_FRAGMENTBACKPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guard_dialog, LAYOUT_FRAGMENTGUARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_male_unread_msg, LAYOUT_FRAGMENTMALEUNREADMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_female, LAYOUT_FRAGMENTMINEFEMALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_male, LAYOUT_FRAGMENTMINEMALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_guard, LAYOUT_FRAGMENTMYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement, LAYOUT_FRAGMENTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_back_packet, LAYOUT_ITEMBACKPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_record, LAYOUT_ITEMCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certification, LAYOUT_ITEMCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_common_words, LAYOUT_ITEMCHATCOMMONWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_close_friend, LAYOUT_ITEMCLOSEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_phrases, LAYOUT_ITEMCOMMONPHRASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_service, LAYOUT_ITEMCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_comment, LAYOUT_ITEMDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expenditure, LAYOUT_ITEMEXPENDITURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift2, LAYOUT_ITEMGIFT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_count, LAYOUT_ITEMGIFTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_wall, LAYOUT_ITEMGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guard_dialog, LAYOUT_ITEMGUARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guard_empty_view, LAYOUT_ITEMGUARDEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_msg, LAYOUT_ITEMIMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income, LAYOUT_ITEMINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_individualization_view, LAYOUT_ITEMINDIVIDUALIZATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_income, LAYOUT_ITEMMINEINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_new, LAYOUT_ITEMMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_guard, LAYOUT_ITEMMYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_friend, LAYOUT_ITEMNEWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_one_key_call, LAYOUT_ITEMONEKEYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options, LAYOUT_ITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_album, LAYOUT_ITEMPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_setting, LAYOUT_ITEMPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_add, LAYOUT_ITEMPUBLISHADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_publish_img, LAYOUT_ITEMPUBLISHIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_order, LAYOUT_ITEMRECHARGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_identity_id, LAYOUT_ITEMSEARCHIDENTITYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting2, LAYOUT_ITEMSETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settlement, LAYOUT_ITEMSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_snatch, LAYOUT_ITEMSNATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_msg, LAYOUT_ITEMSYSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_card_album, LAYOUT_ITEMUSERCARDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info_header_title, LAYOUT_ITEMUSERINFOHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_tag, LAYOUT_ITEMUSERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_who_look, LAYOUT_ITEMWHOLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_list, LAYOUT_ITEMWITHDRAWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_arch_toolbar, LAYOUT_LAYOUTARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bottom_option, LAYOUT_POPBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_confirm, LAYOUT_POPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_gift, LAYOUT_POPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_gift_giving_tips, LAYOUT_POPGIFTGIVINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_new_msg, LAYOUT_POPNEWMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_open_permission_settings, LAYOUT_POPOPENPERMISSIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_pay, LAYOUT_POPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_privacy_agreement, LAYOUT_POPPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_recharge, LAYOUT_POPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_photo, LAYOUT_POPSELECTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_user_extra_reward, LAYOUT_POPUSEREXTRAREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_view_video, LAYOUT_POPVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_web_view, LAYOUT_POPWEBVIEW);
    // This is the last of the 115 puts, which fill the table exactly to its initial capacity. A
    // new layout needs its own put here, or getDataBinder returns null for it no matter what its
    // tag says.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_web_view_full_screen, LAYOUT_POPWEBVIEWFULLSCREEN);
  }

  /**
   * Single-root variant. layoutId is an R.layout id and view is the inflated root. An unknown id
   * returns null rather than throwing. A known id with an untagged root throws RuntimeException,
   * and a tag that differs from the expected string throws IllegalArgumentException from the
   * helper. Example: R.layout.pop_share maps to 111, (111 - 1) / 50 = 2, and
   * internalGetViewDataBinding2 returns a PopShareBindingImpl when the tag is
   * "layout/pop_share_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are registered layouts; 0 skips straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once, checked here and passed to the helper, so the helpers never deal
      // with a null tag themselves.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException. A catch for IllegalArgumentException, which the
        // helpers throw on a mismatched tag, does not catch this missing-tag case.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods in chunks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Cases 0, 1 and 2 cover indexes 1–50, 51–100 and 101–115. An index of 151 or more would
      // give methodIndex 3, drop out of the switch and return null, so layouts beyond 150 need a
      // fourth case and helper.
      switch(methodIndex) {
        case 0: {
          // Example: activity_account_safety has index 1, and (1 - 1) / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Example: item_gift2 has index 69, and (69 - 1) / 50 = 68 / 50 = 1 with integer
          // division.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Example: pop_web_view_full_screen has index 115, and (115 - 1) / 50 = 114 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids not in INTERNAL_LAYOUT_ID_LOOKUP and for any methodIndex without a case.
    return null;
  }

  /**
   * Looks up the R.layout id for a root view's tag string. It returns 0 both for a null tag and
   * for a tag not in InnerLayoutIdLookup, so a caller cannot tell those two cases apart. The first
   * call with a non-null tag initializes InnerLayoutIdLookup, which builds its 115-entry map, and
   * later calls reuse that map.
   */
  @Override
  public int getLayoutId(String tag) {
    // This returns before InnerLayoutIdLookup is touched, so a null tag never causes that class,
    // and its map, to be initialized.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly. Example: "layout/pop_pay_0" yields R.layout.pop_pay, while
    // "layout/pop_pay_1", "pop_pay" or "LAYOUT/pop_pay_0" find nothing and give a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing key from being unboxed, which would throw
    // NullPointerException; unknown tags return 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its name through InnerBrLookup. Only ids 0, 1 and 2 are registered. Any other
   * id, negatives included, gets null from SparseArray.get, and that null goes straight back to
   * the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and its three-entry table; later calls only read
    // it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with six new mapper instances on every call, and nothing is cached between
   * calls. One mapper comes from the data binding base adapters library and five come from
   * com.calnelio packages. The initial capacity of 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The order of these adds is the order in which the caller receives the mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calnelio.app.server.DataBinderMapperImpl());
    result.add(new com.calnelio.arch.app.base.DataBinderMapperImpl());
    result.add(new com.calnelio.component.base.DataBinderMapperImpl());
    result.add(new com.calnelio.net.DataBinderMapperImpl());
    result.add(new com.calnelio.nim.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for any id not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known id it only checks that views[0] carries a tag and
   * throws RuntimeException if it does not. Once the tag is present nothing is constructed, so
   * none of the 115 layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null array returns null before views.length is read. The length test keeps views[0] below
    // from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same index lookup as the single-view method; an unknown id falls through to
    // return null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
    return null;
  }

  /**
   * Handles indexes 1 to 50 and is reached only from getDataBinder with methodIndex 0 and a
   * non-null tag. Each case compares the tag with one exact string and constructs the matching
   * BindingImpl from the given component and root view. Any other tag throws
   * IllegalArgumentException that names the layout and the tag received. An index with no case
   * here falls through to return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The string literal is on the left of equals. A tag that is not a String, such as an
      // Integer, therefore just fails the comparison and reaches the throw rather than causing a
      // ClassCastException.
      case  LAYOUT_ACTIVITYACCOUNTSAFETY: {
        // The expected tag has three parts, the fixed "layout/" prefix, the resource name and the
        // "_0" suffix, and the comparison is exact and case-sensitive.
        if ("layout/activity_account_safety_0".equals(tag)) {
          return new ActivityAccountSafetyBindingImpl(component, view);
        }
        // Throwing here instead of returning null keeps a tagged but mismatched root from looking
        // like an unknown layout to getDataBinder's caller. The message puts in the received tag
        // through string concatenation.
        throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKPACK: {
        if ("layout/activity_backpack_0".equals(tag)) {
          return new ActivityBackpackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backpack is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDTEL: {
        if ("layout/activity_bind_tel_0".equals(tag)) {
          return new ActivityBindTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALLRECORD: {
        if ("layout/activity_call_record_0".equals(tag)) {
          return new ActivityCallRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHARGESETTING: {
        if ("layout/activity_charge_setting_0".equals(tag)) {
          return new ActivityChargeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_charge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEFRIEND: {
        if ("layout/activity_close_friend_0".equals(tag)) {
          return new ActivityCloseFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEYOUTH: {
        if ("layout/activity_close_youth_0".equals(tag)) {
          return new ActivityCloseYouthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_youth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONPHRASES: {
        if ("layout/activity_common_phrases_0".equals(tag)) {
          return new ActivityCommonPhrasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_phrases is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENDITURELIST: {
        if ("layout/activity_expenditure_list_0".equals(tag)) {
          return new ActivityExpenditureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expenditure_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of activity_i_d_card even though the class name
      // ActivityIDCardBindingImpl drops them, so edits to the tag must follow the resource name.
      case  LAYOUT_ACTIVITYIDCARD: {
        if ("layout/activity_i_d_card_0".equals(tag)) {
          return new ActivityIDCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_i_d_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOME: {
        if ("layout/activity_income_0".equals(tag)) {
          return new ActivityIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMELIST: {
        if ("layout/activity_income_list_0".equals(tag)) {
          return new ActivityIncomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIKE: {
        if ("layout/activity_like_0".equals(tag)) {
          return new ActivityLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINTELCODE: {
        if ("layout/activity_login_tel_code_0".equals(tag)) {
          return new ActivityLoginTelCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_tel_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMALECHARGESETTING: {
        if ("layout/activity_male_charge_setting_0".equals(tag)) {
          return new ActivityMaleChargeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_male_charge_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINECERTIFICATION: {
        if ("layout/activity_mine_certification_0".equals(tag)) {
          return new ActivityMineCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEDYNAMIC: {
        if ("layout/activity_mine_dynamic_0".equals(tag)) {
          return new ActivityMineDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEUSERINFO: {
        if ("layout/activity_mine_user_info_0".equals(tag)) {
          return new ActivityMineUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGUARD: {
        if ("layout/activity_my_guard_0".equals(tag)) {
          return new ActivityMyGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWFRIEND: {
        if ("layout/activity_new_friend_0".equals(tag)) {
          return new ActivityNewFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOREPLY: {
        if ("layout/activity_no_reply_0".equals(tag)) {
          return new ActivityNoReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENCLOSEYOUTH: {
        if ("layout/activity_open_close_youth_0".equals(tag)) {
          return new ActivityOpenCloseYouthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_close_youth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOPENYOUTH: {
        if ("layout/activity_open_youth_0".equals(tag)) {
          return new ActivityOpenYouthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_youth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERDYNAMIC: {
        if ("layout/activity_other_dynamic_0".equals(tag)) {
          return new ActivityOtherDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTINFORMATION: {
        if ("layout/activity_perfect_information_0".equals(tag)) {
          return new ActivityPerfectInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSIONS: {
        if ("layout/activity_permissions_0".equals(tag)) {
          return new ActivityPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOALBUM: {
        if ("layout/activity_photo_album_0".equals(tag)) {
          return new ActivityPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new ActivityPublishDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALPERSON: {
        if ("layout/activity_real_person_0".equals(tag)) {
          return new ActivityRealPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEORDER: {
        if ("layout/activity_recharge_order_0".equals(tag)) {
          return new ActivityRechargeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHUSER: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new ActivitySearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSPERMISSION: {
        if ("layout/activity_sys_permission_0".equals(tag)) {
          return new ActivitySysPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMSG: {
        if ("layout/activity_system_msg_0".equals(tag)) {
          return new ActivitySystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTELVERIFICATION: {
        if ("layout/activity_tel_verification_0".equals(tag)) {
          return new ActivityTelVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tel_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      // The class name ActivityWebviewV2BindingImpl follows the resource name activity_webview_v2
      // with each underscore part capitalized, and the tag keeps the underscore before v2.
      case  LAYOUT_ACTIVITYWEBVIEWV2: {
        if ("layout/activity_webview_v2_0".equals(tag)) {
          return new ActivityWebviewV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHOLOOK: {
        if ("layout/activity_who_look_0".equals(tag)) {
          return new ActivityWhoLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_who_look is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWLIST: {
        if ("layout/activity_withdraw_list_0".equals(tag)) {
          return new ActivityWithdrawListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLINDBOXOPENING: {
        if ("layout/dialog_blind_box_opening_0".equals(tag)) {
          return new DialogBlindBoxOpeningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_blind_box_opening is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFACEVER: {
        if ("layout/dialog_face_ver_0".equals(tag)) {
          return new DialogFaceVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_face_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGUARDINVITE: {
        if ("layout/dialog_guard_invite_0".equals(tag)) {
          return new DialogGuardInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guard_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKPACK: {
        if ("layout/fragment_back_pack_0".equals(tag)) {
          return new FragmentBackPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_back_pack is invalid. Received: " + tag);
      }
      // Index 50 is the last case this helper can be sent. A case for index 51 placed here would
      // compile but never run, because getDataBinder routes 51 to the second helper.
      case  LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
    }
    // Reached only when getDataBinder passes an index from 1 to 50 that has no case above.
    return null;
  }

  /**
   * Handles indexes 51 to 100 with the same tag check and construction as
   * internalGetViewDataBinding0. Its cases must be exactly the constants whose value v gives (v -
   * 1) / 50 = 1. A case outside that range compiles but is never selected, and that layout then
   * gets null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51 is the first case of this helper.
      case  LAYOUT_FRAGMENTGUARDDIALOG: {
        if ("layout/fragment_guard_dialog_0".equals(tag)) {
          return new FragmentGuardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guard_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOME: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALEUNREADMSG: {
        if ("layout/fragment_male_unread_msg_0".equals(tag)) {
          return new FragmentMaleUnreadMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_male_unread_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEFEMALE: {
        if ("layout/fragment_mine_female_0".equals(tag)) {
          return new FragmentMineFemaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_female is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEMALE: {
        if ("layout/fragment_mine_male_0".equals(tag)) {
          return new FragmentMineMaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_male is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYGUARD: {
        if ("layout/fragment_my_guard_0".equals(tag)) {
          return new FragmentMyGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGE: {
        if ("layout/fragment_recharge_0".equals(tag)) {
          return new FragmentRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTLEMENT: {
        if ("layout/fragment_settlement_0".equals(tag)) {
          return new FragmentSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBACKPACKET: {
        if ("layout/item_back_packet_0".equals(tag)) {
          return new ItemBackPacketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_back_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCALLRECORD: {
        if ("layout/item_call_record_0".equals(tag)) {
          return new ItemCallRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_call_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCERTIFICATION: {
        if ("layout/item_certification_0".equals(tag)) {
          return new ItemCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATCOMMONWORDS: {
        if ("layout/item_chat_common_words_0".equals(tag)) {
          return new ItemChatCommonWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_common_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOSEFRIEND: {
        if ("layout/item_close_friend_0".equals(tag)) {
          return new ItemCloseFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_close_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONPHRASES: {
        if ("layout/item_common_phrases_0".equals(tag)) {
          return new ItemCommonPhrasesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_phrases is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERSERVICE: {
        if ("layout/item_customer_service_0".equals(tag)) {
          return new ItemCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMIC: {
        if ("layout/item_dynamic_0".equals(tag)) {
          return new ItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICCOMMENT: {
        if ("layout/item_dynamic_comment_0".equals(tag)) {
          return new ItemDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPENDITURE: {
        if ("layout/item_expenditure_0".equals(tag)) {
          return new ItemExpenditureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_expenditure is invalid. Received: " + tag);
      }
      // The expected string "layout/item_gift2_0" keeps the digit joined to "gift", as in the
      // resource name item_gift2.
      case  LAYOUT_ITEMGIFT2: {
        if ("layout/item_gift2_0".equals(tag)) {
          return new ItemGift2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTCOUNT: {
        if ("layout/item_gift_count_0".equals(tag)) {
          return new ItemGiftCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_count is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTWALL: {
        if ("layout/item_gift_wall_0".equals(tag)) {
          return new ItemGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUARDDIALOG: {
        if ("layout/item_guard_dialog_0".equals(tag)) {
          return new ItemGuardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guard_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGUARDEMPTYVIEW: {
        if ("layout/item_guard_empty_view_0".equals(tag)) {
          return new ItemGuardEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guard_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMMSG: {
        if ("layout/item_im_msg_0".equals(tag)) {
          return new ItemImMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOME: {
        if ("layout/item_income_0".equals(tag)) {
          return new ItemIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDIVIDUALIZATIONVIEW: {
        if ("layout/item_individualization_view_0".equals(tag)) {
          return new ItemIndividualizationViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_individualization_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEINCOME: {
        if ("layout/item_mine_income_0".equals(tag)) {
          return new ItemMineIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_income is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINENEW: {
        if ("layout/item_mine_new_0".equals(tag)) {
          return new ItemMineNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYGUARD: {
        if ("layout/item_my_guard_0".equals(tag)) {
          return new ItemMyGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWFRIEND: {
        if ("layout/item_new_friend_0".equals(tag)) {
          return new ItemNewFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONEKEYCALL: {
        if ("layout/item_one_key_call_0".equals(tag)) {
          return new ItemOneKeyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_one_key_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPTIONS: {
        if ("layout/item_options_0".equals(tag)) {
          return new ItemOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPHOTOALBUM: {
        if ("layout/item_photo_album_0".equals(tag)) {
          return new ItemPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRIVACYSETTING: {
        if ("layout/item_privacy_setting_0".equals(tag)) {
          return new ItemPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHADD: {
        if ("layout/item_publish_add_0".equals(tag)) {
          return new ItemPublishAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUBLISHIMG: {
        if ("layout/item_publish_img_0".equals(tag)) {
          return new ItemPublishImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_publish_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGE: {
        if ("layout/item_recharge_0".equals(tag)) {
          return new ItemRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGEORDER: {
        if ("layout/item_recharge_order_0".equals(tag)) {
          return new ItemRechargeOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHIDENTITYID: {
        if ("layout/item_search_identity_id_0".equals(tag)) {
          return new ItemSearchIdentityIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_identity_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTING2: {
        if ("layout/item_setting2_0".equals(tag)) {
          return new ItemSetting2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTLEMENT: {
        if ("layout/item_settlement_0".equals(tag)) {
          return new ItemSettlementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_settlement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSNATCH: {
        if ("layout/item_snatch_0".equals(tag)) {
          return new ItemSnatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_snatch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSMSG: {
        if ("layout/item_sys_msg_0".equals(tag)) {
          return new ItemSysMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sys_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERCARDALBUM: {
        if ("layout/item_user_card_album_0".equals(tag)) {
          return new ItemUserCardAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_card_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERINFOHEADERTITLE: {
        if ("layout/item_user_info_header_title_0".equals(tag)) {
          return new ItemUserInfoHeaderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERTAG: {
        if ("layout/item_user_tag_0".equals(tag)) {
          return new ItemUserTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHOLOOK: {
        if ("layout/item_who_look_0".equals(tag)) {
          return new ItemWhoLookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_who_look is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWITHDRAWLIST: {
        if ("layout/item_withdraw_list_0".equals(tag)) {
          return new ItemWithdrawListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_withdraw_list is invalid. Received: " + tag);
      }
      // "layout/" here is the fixed tag prefix, and the "layout_" that follows belongs to the
      // resource name layout_arch_toolbar, so the word appears twice in the tag.
      case  LAYOUT_LAYOUTARCHTOOLBAR: {
        if ("layout/layout_arch_toolbar_0".equals(tag)) {
          return new LayoutArchToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_arch_toolbar is invalid. Received: " + tag);
      }
      // Index 100 is the last case this helper can be sent; (100 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 51 to 100 that has no case above.
    return null;
  }

  /**
   * Handles indexes 101 to 115, a partial chunk of 15. Indexes 116 to 150 would also route here,
   * so up to 35 more layouts fit before getDataBinder needs another helper.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101 is the first case of this helper: (101 - 1) / 50 = 2.
      case  LAYOUT_POPBOTTOMOPTION: {
        if ("layout/pop_bottom_option_0".equals(tag)) {
          return new PopBottomOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bottom_option is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCONFIRM: {
        if ("layout/pop_confirm_0".equals(tag)) {
          return new PopConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_POPGIFT: {
        if ("layout/pop_gift_0".equals(tag)) {
          return new PopGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_POPGIFTGIVINGTIPS: {
        if ("layout/pop_gift_giving_tips_0".equals(tag)) {
          return new PopGiftGivingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_gift_giving_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_POPNEWMSG: {
        if ("layout/pop_new_msg_0".equals(tag)) {
          return new PopNewMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_new_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_POPOPENPERMISSIONSETTINGS: {
        if ("layout/pop_open_permission_settings_0".equals(tag)) {
          return new PopOpenPermissionSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_open_permission_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPAY: {
        if ("layout/pop_pay_0".equals(tag)) {
          return new PopPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_POPPRIVACYAGREEMENT: {
        if ("layout/pop_privacy_agreement_0".equals(tag)) {
          return new PopPrivacyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_POPRECHARGE: {
        if ("layout/pop_recharge_0".equals(tag)) {
          return new PopRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSELECTPHOTO: {
        if ("layout/pop_select_photo_0".equals(tag)) {
          return new PopSelectPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHARE: {
        if ("layout/pop_share_0".equals(tag)) {
          return new PopShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUSEREXTRAREWARD: {
        if ("layout/pop_user_extra_reward_0".equals(tag)) {
          return new PopUserExtraRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_user_extra_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_POPVIEWVIDEO: {
        if ("layout/pop_view_video_0".equals(tag)) {
          return new PopViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_view_video is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWEBVIEW: {
        if ("layout/pop_web_view_0".equals(tag)) {
          return new PopWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_web_view is invalid. Received: " + tag);
      }
      // Index 115 is the highest index in the class; (115 - 1) / 50 = 2 keeps it here.
      case  LAYOUT_POPWEBVIEWFULLSCREEN: {
        if ("layout/pop_web_view_full_screen_0".equals(tag)) {
          return new PopWebViewFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_web_view_full_screen is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 101 to 150 that has no case above.
    return null;
  }

  /**
   * Keeping the table in a nested class means the SparseArray is built only when
   * convertBrIdToString first reads sKeys, because Java initializes a class on first use of its
   * static field. Keys are the ints 0 to 2, and unknown keys read as null.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "userWord");
    }
  }

  /**
   * Reverse table from a tag string to an R.layout id, used only by getLayoutId. Its keys are the
   * strings the helpers compare tags against, and each value is an R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to a local index. It is built lazily on the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Created with capacity 115 for its 115 entries. An absent String key gives null, which
     * getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // com.calnelio.play.R here is the same class that the unqualified R names in
      // INTERNAL_LAYOUT_ID_LOOKUP, since this file is in package com.calnelio.play and imports no
      // other R.
      sKeys.put("layout/activity_account_safety_0", com.calnelio.play.R.layout.activity_account_safety);
      sKeys.put("layout/activity_backpack_0", com.calnelio.play.R.layout.activity_backpack);
      sKeys.put("layout/activity_bind_tel_0", com.calnelio.play.R.layout.activity_bind_tel);
      sKeys.put("layout/activity_black_list_0", com.calnelio.play.R.layout.activity_black_list);
      sKeys.put("layout/activity_call_record_0", com.calnelio.play.R.layout.activity_call_record);
      sKeys.put("layout/activity_cancel_account_0", com.calnelio.play.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_charge_setting_0", com.calnelio.play.R.layout.activity_charge_setting);
      sKeys.put("layout/activity_close_friend_0", com.calnelio.play.R.layout.activity_close_friend);
      sKeys.put("layout/activity_close_youth_0", com.calnelio.play.R.layout.activity_close_youth);
      sKeys.put("layout/activity_common_phrases_0", com.calnelio.play.R.layout.activity_common_phrases);
      sKeys.put("layout/activity_dynamic_detail_0", com.calnelio.play.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_expenditure_list_0", com.calnelio.play.R.layout.activity_expenditure_list);
      sKeys.put("layout/activity_feed_back_0", com.calnelio.play.R.layout.activity_feed_back);
      sKeys.put("layout/activity_i_d_card_0", com.calnelio.play.R.layout.activity_i_d_card);
      sKeys.put("layout/activity_income_0", com.calnelio.play.R.layout.activity_income);
      sKeys.put("layout/activity_income_list_0", com.calnelio.play.R.layout.activity_income_list);
      sKeys.put("layout/activity_like_0", com.calnelio.play.R.layout.activity_like);
      sKeys.put("layout/activity_login_tel_code_0", com.calnelio.play.R.layout.activity_login_tel_code);
      sKeys.put("layout/activity_male_charge_setting_0", com.calnelio.play.R.layout.activity_male_charge_setting);
      sKeys.put("layout/activity_mine_certification_0", com.calnelio.play.R.layout.activity_mine_certification);
      sKeys.put("layout/activity_mine_dynamic_0", com.calnelio.play.R.layout.activity_mine_dynamic);
      sKeys.put("layout/activity_mine_user_info_0", com.calnelio.play.R.layout.activity_mine_user_info);
      sKeys.put("layout/activity_my_guard_0", com.calnelio.play.R.layout.activity_my_guard);
      sKeys.put("layout/activity_new_friend_0", com.calnelio.play.R.layout.activity_new_friend);
      sKeys.put("layout/activity_no_reply_0", com.calnelio.play.R.layout.activity_no_reply);
      sKeys.put("layout/activity_open_close_youth_0", com.calnelio.play.R.layout.activity_open_close_youth);
      sKeys.put("layout/activity_open_youth_0", com.calnelio.play.R.layout.activity_open_youth);
      sKeys.put("layout/activity_other_dynamic_0", com.calnelio.play.R.layout.activity_other_dynamic);
      sKeys.put("layout/activity_perfect_information_0", com.calnelio.play.R.layout.activity_perfect_information);
      sKeys.put("layout/activity_permissions_0", com.calnelio.play.R.layout.activity_permissions);
      sKeys.put("layout/activity_photo_album_0", com.calnelio.play.R.layout.activity_photo_album);
      sKeys.put("layout/activity_privacy_0", com.calnelio.play.R.layout.activity_privacy);
      sKeys.put("layout/activity_publish_dynamic_0", com.calnelio.play.R.layout.activity_publish_dynamic);
      sKeys.put("layout/activity_real_person_0", com.calnelio.play.R.layout.activity_real_person);
      sKeys.put("layout/activity_recharge_0", com.calnelio.play.R.layout.activity_recharge);
      sKeys.put("layout/activity_recharge_order_0", com.calnelio.play.R.layout.activity_recharge_order);
      sKeys.put("layout/activity_search_user_0", com.calnelio.play.R.layout.activity_search_user);
      sKeys.put("layout/activity_setting_0", com.calnelio.play.R.layout.activity_setting);
      sKeys.put("layout/activity_sys_permission_0", com.calnelio.play.R.layout.activity_sys_permission);
      sKeys.put("layout/activity_system_msg_0", com.calnelio.play.R.layout.activity_system_msg);
      sKeys.put("layout/activity_tel_verification_0", com.calnelio.play.R.layout.activity_tel_verification);
      sKeys.put("layout/activity_video_player_0", com.calnelio.play.R.layout.activity_video_player);
      sKeys.put("layout/activity_webview_v2_0", com.calnelio.play.R.layout.activity_webview_v2);
      sKeys.put("layout/activity_who_look_0", com.calnelio.play.R.layout.activity_who_look);
      sKeys.put("layout/activity_withdraw_list_0", com.calnelio.play.R.layout.activity_withdraw_list);
      sKeys.put("layout/dialog_blind_box_opening_0", com.calnelio.play.R.layout.dialog_blind_box_opening);
      sKeys.put("layout/dialog_face_ver_0", com.calnelio.play.R.layout.dialog_face_ver);
      sKeys.put("layout/dialog_guard_invite_0", com.calnelio.play.R.layout.dialog_guard_invite);
      sKeys.put("layout/fragment_back_pack_0", com.calnelio.play.R.layout.fragment_back_pack);
      sKeys.put("layout/fragment_dynamic_0", com.calnelio.play.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_guard_dialog_0", com.calnelio.play.R.layout.fragment_guard_dialog);
      sKeys.put("layout/fragment_income_0", com.calnelio.play.R.layout.fragment_income);
      sKeys.put("layout/fragment_male_unread_msg_0", com.calnelio.play.R.layout.fragment_male_unread_msg);
      sKeys.put("layout/fragment_mine_female_0", com.calnelio.play.R.layout.fragment_mine_female);
      sKeys.put("layout/fragment_mine_male_0", com.calnelio.play.R.layout.fragment_mine_male);
      sKeys.put("layout/fragment_my_guard_0", com.calnelio.play.R.layout.fragment_my_guard);
      sKeys.put("layout/fragment_recharge_0", com.calnelio.play.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_settlement_0", com.calnelio.play.R.layout.fragment_settlement);
      sKeys.put("layout/item_back_packet_0", com.calnelio.play.R.layout.item_back_packet);
      sKeys.put("layout/item_call_record_0", com.calnelio.play.R.layout.item_call_record);
      sKeys.put("layout/item_certification_0", com.calnelio.play.R.layout.item_certification);
      sKeys.put("layout/item_chat_common_words_0", com.calnelio.play.R.layout.item_chat_common_words);
      sKeys.put("layout/item_close_friend_0", com.calnelio.play.R.layout.item_close_friend);
      sKeys.put("layout/item_common_phrases_0", com.calnelio.play.R.layout.item_common_phrases);
      sKeys.put("layout/item_customer_service_0", com.calnelio.play.R.layout.item_customer_service);
      sKeys.put("layout/item_dynamic_0", com.calnelio.play.R.layout.item_dynamic);
      sKeys.put("layout/item_dynamic_comment_0", com.calnelio.play.R.layout.item_dynamic_comment);
      sKeys.put("layout/item_expenditure_0", com.calnelio.play.R.layout.item_expenditure);
      sKeys.put("layout/item_gift2_0", com.calnelio.play.R.layout.item_gift2);
      sKeys.put("layout/item_gift_count_0", com.calnelio.play.R.layout.item_gift_count);
      sKeys.put("layout/item_gift_wall_0", com.calnelio.play.R.layout.item_gift_wall);
      sKeys.put("layout/item_guard_dialog_0", com.calnelio.play.R.layout.item_guard_dialog);
      sKeys.put("layout/item_guard_empty_view_0", com.calnelio.play.R.layout.item_guard_empty_view);
      sKeys.put("layout/item_im_msg_0", com.calnelio.play.R.layout.item_im_msg);
      sKeys.put("layout/item_income_0", com.calnelio.play.R.layout.item_income);
      sKeys.put("layout/item_individualization_view_0", com.calnelio.play.R.layout.item_individualization_view);
      sKeys.put("layout/item_mine_income_0", com.calnelio.play.R.layout.item_mine_income);
      sKeys.put("layout/item_mine_new_0", com.calnelio.play.R.layout.item_mine_new);
      sKeys.put("layout/item_my_guard_0", com.calnelio.play.R.layout.item_my_guard);
      sKeys.put("layout/item_new_friend_0", com.calnelio.play.R.layout.item_new_friend);
      sKeys.put("layout/item_one_key_call_0", com.calnelio.play.R.layout.item_one_key_call);
      sKeys.put("layout/item_options_0", com.calnelio.play.R.layout.item_options);
      sKeys.put("layout/item_photo_album_0", com.calnelio.play.R.layout.item_photo_album);
      sKeys.put("layout/item_privacy_setting_0", com.calnelio.play.R.layout.item_privacy_setting);
      sKeys.put("layout/item_publish_add_0", com.calnelio.play.R.layout.item_publish_add);
      sKeys.put("layout/item_publish_img_0", com.calnelio.play.R.layout.item_publish_img);
      sKeys.put("layout/item_recharge_0", com.calnelio.play.R.layout.item_recharge);
      sKeys.put("layout/item_recharge_order_0", com.calnelio.play.R.layout.item_recharge_order);
      sKeys.put("layout/item_search_identity_id_0", com.calnelio.play.R.layout.item_search_identity_id);
      sKeys.put("layout/item_setting2_0", com.calnelio.play.R.layout.item_setting2);
      sKeys.put("layout/item_settlement_0", com.calnelio.play.R.layout.item_settlement);
      sKeys.put("layout/item_snatch_0", com.calnelio.play.R.layout.item_snatch);
      sKeys.put("layout/item_sys_msg_0", com.calnelio.play.R.layout.item_sys_msg);
      sKeys.put("layout/item_user_card_album_0", com.calnelio.play.R.layout.item_user_card_album);
      sKeys.put("layout/item_user_info_header_title_0", com.calnelio.play.R.layout.item_user_info_header_title);
      sKeys.put("layout/item_user_tag_0", com.calnelio.play.R.layout.item_user_tag);
      sKeys.put("layout/item_who_look_0", com.calnelio.play.R.layout.item_who_look);
      sKeys.put("layout/item_withdraw_list_0", com.calnelio.play.R.layout.item_withdraw_list);
      sKeys.put("layout/layout_arch_toolbar_0", com.calnelio.play.R.layout.layout_arch_toolbar);
      sKeys.put("layout/layout_loading_0", com.calnelio.play.R.layout.layout_loading);
      sKeys.put("layout/pop_bottom_option_0", com.calnelio.play.R.layout.pop_bottom_option);
      sKeys.put("layout/pop_confirm_0", com.calnelio.play.R.layout.pop_confirm);
      sKeys.put("layout/pop_gift_0", com.calnelio.play.R.layout.pop_gift);
      sKeys.put("layout/pop_gift_giving_tips_0", com.calnelio.play.R.layout.pop_gift_giving_tips);
      sKeys.put("layout/pop_new_msg_0", com.calnelio.play.R.layout.pop_new_msg);
      sKeys.put("layout/pop_open_permission_settings_0", com.calnelio.play.R.layout.pop_open_permission_settings);
      sKeys.put("layout/pop_pay_0", com.calnelio.play.R.layout.pop_pay);
      sKeys.put("layout/pop_privacy_agreement_0", com.calnelio.play.R.layout.pop_privacy_agreement);
      sKeys.put("layout/pop_recharge_0", com.calnelio.play.R.layout.pop_recharge);
      sKeys.put("layout/pop_select_photo_0", com.calnelio.play.R.layout.pop_select_photo);
      sKeys.put("layout/pop_share_0", com.calnelio.play.R.layout.pop_share);
      sKeys.put("layout/pop_user_extra_reward_0", com.calnelio.play.R.layout.pop_user_extra_reward);
      sKeys.put("layout/pop_view_video_0", com.calnelio.play.R.layout.pop_view_video);
      sKeys.put("layout/pop_web_view_0", com.calnelio.play.R.layout.pop_web_view);
      // This is the last entry. A new layout needs its tag added here as well, or getLayoutId
      // returns 0 for it while getDataBinder still binds it.
      sKeys.put("layout/pop_web_view_full_screen_0", com.calnelio.play.R.layout.pop_web_view_full_screen);
    }
  }
}
