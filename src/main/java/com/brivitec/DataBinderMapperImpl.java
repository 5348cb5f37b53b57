/*
 * Maps this module's data-binding layouts, given by Android layout resource id or by view tag
 * string, to the binding classes that wrap them, and names the binding variables it knows. A
 * layout id enters getDataBinder and INTERNAL_LAYOUT_ID_LOOKUP turns it into a small local index.
 * A switch on that index then checks the root view's tag string before it builds the matching
 * binding class. getLayoutId runs the other way, turning a tag string back into a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString maps binding-variable ids to names through
 * InnerBrLookup. All tables are filled in static initializers and only read afterwards, so the
 * four places that name a layout (constant, id lookup entry, switch case, tag entry) must stay in
 * step.
 */
package com.brivitec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitec.databinding.ActivityAboutUsBindingImpl;
import com.brivitec.databinding.ActivityAddAddressBindingImpl;
import com.brivitec.databinding.ActivityAddRemindBindingImpl;
import com.brivitec.databinding.ActivityApplyAliveBindingImpl;
import com.brivitec.databinding.ActivityApplyZbBindingImpl;
import com.brivitec.databinding.ActivityBannerListBindingImpl;
import com.brivitec.databinding.ActivityBindPhoneBindingImpl;
import com.brivitec.databinding.ActivityChatBindingImpl;
import com.brivitec.databinding.ActivityCodeLoginBindingImpl;
import com.brivitec.databinding.ActivityCreateLiveBindingImpl;
import com.brivitec.databinding.ActivityCreateOrderBindingImpl;
import com.brivitec.databinding.ActivityCreateOrderSuccessBindingImpl;
import com.brivitec.databinding.ActivityDetailBindingImpl;
import com.brivitec.databinding.ActivityFriendInfoBindingImpl;
import com.brivitec.databinding.ActivityFriendMatchBindingImpl;
import com.brivitec.databinding.ActivityFriendMatchResultBindingImpl;
import com.brivitec.databinding.ActivityFriendSetBindingImpl;
import com.brivitec.databinding.ActivityGoodsDetailBindingImpl;
import com.brivitec.databinding.ActivityHealthRecordBindingImpl;
import com.brivitec.databinding.ActivityHealthResultBindingImpl;
import com.brivitec.databinding.ActivityHealthTestBindingImpl;
import com.brivitec.databinding.ActivityHealthTestStartBindingImpl;
import com.brivitec.databinding.ActivityHomeBindingImpl;
import com.brivitec.databinding.ActivityLifeRemindBindingImpl;
import com.brivitec.databinding.ActivityMallBindingImpl;
import com.brivitec.databinding.ActivityMallSearchBindingImpl;
import com.brivitec.databinding.ActivityMessageBindingImpl;
import com.brivitec.databinding.ActivityMyActivityListBindingImpl;
import com.brivitec.databinding.ActivityMyCollectionListBindingImpl;
import com.brivitec.databinding.ActivityMyFollowListBindingImpl;
import com.brivitec.databinding.ActivityMyFriendBindingImpl;
import com.brivitec.databinding.ActivityMyInfoBindingImpl;
import com.brivitec.databinding.ActivityMyOrderBindingImpl;
import com.brivitec.databinding.ActivityMyRoomBindingImpl;
import com.brivitec.databinding.ActivityMySubRoomBindingImpl;
import com.brivitec.databinding.ActivityMyTalentBindingImpl;
import com.brivitec.databinding.ActivityMyTopicBindingImpl;
import com.brivitec.databinding.ActivityOrderDetailBindingImpl;
import com.brivitec.databinding.ActivitySelectLoginBindingImpl;
import com.brivitec.databinding.ActivitySettingBindingImpl;
import com.brivitec.databinding.ActivitySplashBindingImpl;
import com.brivitec.databinding.ActivitySuggestBindingImpl;
import com.brivitec.databinding.ActivitySupplyFriendBindingImpl;
import com.brivitec.databinding.ActivityTikTokBindingImpl;
import com.brivitec.databinding.ActivityTopicDetailBindingImpl;
import com.brivitec.databinding.ActivityVideoListBindingImpl;
import com.brivitec.databinding.ActivityVideoSearchBindingImpl;
import com.brivitec.databinding.ActivityWebBindingImpl;
import com.brivitec.databinding.ActivityWelcomeBindingImpl;
import com.brivitec.databinding.FragmentAllLiveRoomBindingImpl;
import com.brivitec.databinding.FragmentBBindingImpl;
import com.brivitec.databinding.FragmentCBindingImpl;
import com.brivitec.databinding.FragmentCollectionListBindingImpl;
import com.brivitec.databinding.FragmentHomeBindingImpl;
import com.brivitec.databinding.FragmentJfspBindingImpl;
import com.brivitec.databinding.FragmentMallBindingImpl;
import com.brivitec.databinding.FragmentMeBindingImpl;
import com.brivitec.databinding.FragmentOrderListBindingImpl;
import com.brivitec.databinding.FragmentRoomListBindingImpl;
import com.brivitec.databinding.FragmentTopicBindingImpl;
import com.brivitec.databinding.FragmentVideoCollectionListBindingImpl;
import com.brivitec.databinding.ItemArticleBindingImpl;
import com.brivitec.databinding.ItemBannerBindingImpl;
import com.brivitec.databinding.ItemDiscussBindingImpl;
import com.brivitec.databinding.ItemHomeMenuBindingImpl;
import com.brivitec.databinding.ItemMyRoomBindingImpl;
import com.brivitec.databinding.ItemRoomBindingImpl;
import com.brivitec.databinding.ItemTikTokBindingImpl;
import com.brivitec.databinding.ItemTopicBeanBindingImpl;
import com.brivitec.databinding.ItemTopicScBindingImpl;
import com.brivitec.databinding.ItemUserInfoBeanBindingImpl;
import com.brivitec.databinding.ItemVideoBindingImpl;
import com.brivitec.databinding.LayoutHeadTopicDetailBindingImpl;
import com.brivitec.databinding.PopDiscussBindingImpl;
import com.brivitec.databinding.PopReportBindingImpl;
import com.brivitec.databinding.PopWebchatLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 76 with no gaps, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". Beyond being positive and distinct, the values carry no meaning: they never
   * leave this class except as switch labels and map values.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDREMIND = 3;

  private static final int LAYOUT_ACTIVITYAPPLYALIVE = 4;

  private static final int LAYOUT_ACTIVITYAPPLYZB = 5;

  private static final int LAYOUT_ACTIVITYBANNERLIST = 6;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 9;

  private static final int LAYOUT_ACTIVITYCREATELIVE = 10;

  private static final int LAYOUT_ACTIVITYCREATEORDER = 11;

  /**
   * activity_create_order_success gets its own index, 12, next to activity_create_order at 11; the
   * two layouts never share a case or a binding class.
   */
  private static final int LAYOUT_ACTIVITYCREATEORDERSUCCESS = 12;

  private static final int LAYOUT_ACTIVITYDETAIL = 13;

  private static final int LAYOUT_ACTIVITYFRIENDINFO = 14;

  private static final int LAYOUT_ACTIVITYFRIENDMATCH = 15;

  private static final int LAYOUT_ACTIVITYFRIENDMATCHRESULT = 16;

  private static final int LAYOUT_ACTIVITYFRIENDSET = 17;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 18;

  private static final int LAYOUT_ACTIVITYHEALTHRECORD = 19;

  private static final int LAYOUT_ACTIVITYHEALTHRESULT = 20;

  private static final int LAYOUT_ACTIVITYHEALTHTEST = 21;

  private static final int LAYOUT_ACTIVITYHEALTHTESTSTART = 22;

  private static final int LAYOUT_ACTIVITYHOME = 23;

  private static final int LAYOUT_ACTIVITYLIFEREMIND = 24;

  private static final int LAYOUT_ACTIVITYMALL = 25;

  private static final int LAYOUT_ACTIVITYMALLSEARCH = 26;

  private static final int LAYOUT_ACTIVITYMESSAGE = 27;

  private static final int LAYOUT_ACTIVITYMYACTIVITYLIST = 28;

  private static final int LAYOUT_ACTIVITYMYCOLLECTIONLIST = 29;

  private static final int LAYOUT_ACTIVITYMYFOLLOWLIST = 30;

  private static final int LAYOUT_ACTIVITYMYFRIEND = 31;

  private static final int LAYOUT_ACTIVITYMYINFO = 32;

  private static final int LAYOUT_ACTIVITYMYORDER = 33;

  private static final int LAYOUT_ACTIVITYMYROOM = 34;

  private static final int LAYOUT_ACTIVITYMYSUBROOM = 35;

  private static final int LAYOUT_ACTIVITYMYTALENT = 36;

  private static final int LAYOUT_ACTIVITYMYTOPIC = 37;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 38;

  private static final int LAYOUT_ACTIVITYSELECTLOGIN = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSPLASH = 41;

  private static final int LAYOUT_ACTIVITYSUGGEST = 42;

  private static final int LAYOUT_ACTIVITYSUPPLYFRIEND = 43;

  private static final int LAYOUT_ACTIVITYTIKTOK = 44;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 45;

  private static final int LAYOUT_ACTIVITYVIDEOLIST = 46;

  private static final int LAYOUT_ACTIVITYVIDEOSEARCH = 47;

  private static final int LAYOUT_ACTIVITYWEB = 48;

  private static final int LAYOUT_ACTIVITYWELCOME = 49;

  /**
   * Fragment layouts continue the same numbering at 50, directly after the last activity index,
   * 49.
   */
  private static final int LAYOUT_FRAGMENTALLLIVEROOM = 50;

  private static final int LAYOUT_FRAGMENTB = 51;

  private static final int LAYOUT_FRAGMENTC = 52;

  private static final int LAYOUT_FRAGMENTCOLLECTIONLIST = 53;

  private static final int LAYOUT_FRAGMENTHOME = 54;

  private static final int LAYOUT_FRAGMENTJFSP = 55;

  private static final int LAYOUT_FRAGMENTMALL = 56;

  private static final int LAYOUT_FRAGMENTME = 57;

  private static final int LAYOUT_FRAGMENTORDERLIST = 58;

  private static final int LAYOUT_FRAGMENTROOMLIST = 59;

  private static final int LAYOUT_FRAGMENTTOPIC = 60;

  private static final int LAYOUT_FRAGMENTVIDEOCOLLECTIONLIST = 61;

  /**
   * Row layouts start at 62 and get one case each in getDataBinder, exactly like the screen
   * layouts above.
   */
  private static final int LAYOUT_ITEMARTICLE = 62;

  private static final int LAYOUT_ITEMBANNER = 63;

  private static final int LAYOUT_ITEMDISCUSS = 64;

  private static final int LAYOUT_ITEMHOMEMENU = 65;

  private static final int LAYOUT_ITEMMYROOM = 66;

  private static final int LAYOUT_ITEMROOM = 67;

  private static final int LAYOUT_ITEMTIKTOK = 68;

  private static final int LAYOUT_ITEMTOPICBEAN = 69;

  private static final int LAYOUT_ITEMTOPICSC = 70;

  private static final int LAYOUT_ITEMUSERINFOBEAN = 71;

  private static final int LAYOUT_ITEMVIDEO = 72;

  /**
   * layout_head_topic_detail is the only layout whose file name itself starts with layout_, which
   * is why its tag string reads layout/layout_head_topic_detail_0.
   */
  private static final int LAYOUT_LAYOUTHEADTOPICDETAIL = 73;

  /**
   * The three pop_ layouts take the last indexes, 74 to 76. The highest value, 76, equals the
   * entry count used to presize both lookup tables.
   */
  private static final int LAYOUT_POPDISCUSS = 74;

  private static final int LAYOUT_POPREPORT = 75;

  private static final int LAYOUT_POPWEBCHATLOGIN = 76;

  /**
   * R.layout values are resource ids, not small consecutive numbers, so they pass through this
   * sparse map before reaching the switch. It is presized for the 76 entries the static block
   * below puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Filled once, when the class is initialised, and only read afterwards. Example:
    // R.layout.activity_about_us maps to 1, so a later get with that id yields
    // LAYOUT_ACTIVITYABOUTUS, while an id that was never put yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_add_remind, LAYOUT_ACTIVITYADDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_apply_alive, LAYOUT_ACTIVITYAPPLYALIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_apply_zb, LAYOUT_ACTIVITYAPPLYZB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_banner_list, LAYOUT_ACTIVITYBANNERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_create_live, LAYOUT_ACTIVITYCREATELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_create_order_success, LAYOUT_ACTIVITYCREATEORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_friend_info, LAYOUT_ACTIVITYFRIENDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_friend_match, LAYOUT_ACTIVITYFRIENDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_friend_match_result, LAYOUT_ACTIVITYFRIENDMATCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_friend_set, LAYOUT_ACTIVITYFRIENDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_health_record, LAYOUT_ACTIVITYHEALTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_health_result, LAYOUT_ACTIVITYHEALTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_health_test, LAYOUT_ACTIVITYHEALTHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_health_test_start, LAYOUT_ACTIVITYHEALTHTESTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_life_remind, LAYOUT_ACTIVITYLIFEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_mall_search, LAYOUT_ACTIVITYMALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_activity_list, LAYOUT_ACTIVITYMYACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_collection_list, LAYOUT_ACTIVITYMYCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_follow_list, LAYOUT_ACTIVITYMYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_friend, LAYOUT_ACTIVITYMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_room, LAYOUT_ACTIVITYMYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_sub_room, LAYOUT_ACTIVITYMYSUBROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_talent, LAYOUT_ACTIVITYMYTALENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_my_topic, LAYOUT_ACTIVITYMYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_select_login, LAYOUT_ACTIVITYSELECTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_suggest, LAYOUT_ACTIVITYSUGGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_supply_friend, LAYOUT_ACTIVITYSUPPLYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_video_list, LAYOUT_ACTIVITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_video_search, LAYOUT_ACTIVITYVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // Fragment entries follow. Every key is a different R.layout field, so no put overwrites an
    // earlier one and the map ends with exactly 76 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_all_live_room, LAYOUT_FRAGMENTALLLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_b, LAYOUT_FRAGMENTB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_c, LAYOUT_FRAGMENTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_collection_list, LAYOUT_FRAGMENTCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_jfsp, LAYOUT_FRAGMENTJFSP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.fragment_video_collection_list, LAYOUT_FRAGMENTVIDEOCOLLECTIONLIST);
    // Row layout entries. A wrong pairing here sends the view to another layout's case, where the
    // tag comparison fails and throws instead of building the wrong binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_discuss, LAYOUT_ITEMDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_my_room, LAYOUT_ITEMMYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_tik_tok, LAYOUT_ITEMTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_topic_bean, LAYOUT_ITEMTOPICBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_topic_sc, LAYOUT_ITEMTOPICSC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_user_info_bean, LAYOUT_ITEMUSERINFOBEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.item_video, LAYOUT_ITEMVIDEO);
    // Because each put uses a distinct resource field, reordering these lines changes nothing;
    // only the pairing of key and constant matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.layout_head_topic_detail, LAYOUT_LAYOUTHEADTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.pop_discuss, LAYOUT_POPDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.pop_report, LAYOUT_POPREPORT);
    // Last of the 76 entries. A layout added to the module needs a put here, a new constant, a
    // switch case and a tag entry in InnerLayoutIdLookup; without the put, getDataBinder returns
    // null for it even if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brivitec.R.layout.pop_webchat_login, LAYOUT_POPWEBCHATLOGIN);
  }

  /**
   * Builds the binding for a layout with a single root view. The layout id chooses the case, and
   * the view's tag must then name the same layout. The tag check catches a mismatch between the id
   * the caller passes and the view that was actually inflated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the id belongs to no layout of this module, because SparseIntArray.get
    // falls back to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag test entirely. A view with no tag from another module's layout
    // therefore gets null here instead of an exception.
    if(localizedLayoutId > 0) {
      // getTag may return any Object, but only a String equal to the expected literal can pass the
      // checks in the cases below.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be confirmed, so this throws. Returning
      // null instead would look the same as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: the lookup only ever returns the 76 constants, every positive
      // index has a case, and each case either returns or throws, so nothing falls out of the
      // switch.
      switch(localizedLayoutId) {
        // Every case follows one pattern. The literal comes first in the equals call, so a
        // non-String tag simply compares unequal, and the thrown message includes the received tag
        // through string concatenation.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Only the tag ending in _0 is accepted for each layout. Any other string, including the
          // tag of a different layout, reaches the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A wrong tag is reported as IllegalArgumentException, distinct from the plain
          // RuntimeException for a missing tag, so the two failures can be told apart.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDADDRESS: {
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // The message names the layout this case expects and appends the tag actually found, so
          // one log line shows both sides of the mismatch.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREMIND: {
          if ("layout/activity_add_remind_0".equals(tag)) {
            return new ActivityAddRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYALIVE: {
          if ("layout/activity_apply_alive_0".equals(tag)) {
            return new ActivityApplyAliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_alive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYZB: {
          if ("layout/activity_apply_zb_0".equals(tag)) {
            return new ActivityApplyZbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_zb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANNERLIST: {
          if ("layout/activity_banner_list_0".equals(tag)) {
            return new ActivityBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(component, view, R.layout.activity_chat) looks up 8 and
        // lands in this case. With tag "layout/activity_chat_0" it returns a new
        // ActivityChatBindingImpl; with tag "layout/activity_chat_1" it throws.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATELIVE: {
          if ("layout/activity_create_live_0".equals(tag)) {
            return new ActivityCreateLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDER: {
          if ("layout/activity_create_order_0".equals(tag)) {
            return new ActivityCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
        }
        // The comparison is exact, not by prefix. A view tagged layout/activity_create_order_0 is
        // rejected here even though its text matches up to activity_create_order, because this
        // case belongs to index 12.
        case  LAYOUT_ACTIVITYCREATEORDERSUCCESS: {
          if ("layout/activity_create_order_success_0".equals(tag)) {
            return new ActivityCreateOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDINFO: {
          if ("layout/activity_friend_info_0".equals(tag)) {
            return new ActivityFriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDMATCH: {
          if ("layout/activity_friend_match_0".equals(tag)) {
            return new ActivityFriendMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_match is invalid. Received: " + tag);
        }
        // activity_friend_match and activity_friend_match_result have separate ids, constants and
        // tags. Passing one layout's id with the other's view throws in whichever case the id
        // selects.
        case  LAYOUT_ACTIVITYFRIENDMATCHRESULT: {
          if ("layout/activity_friend_match_result_0".equals(tag)) {
            return new ActivityFriendMatchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_match_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSET: {
          if ("layout/activity_friend_set_0".equals(tag)) {
            return new ActivityFriendSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHRECORD: {
          if ("layout/activity_health_record_0".equals(tag)) {
            return new ActivityHealthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHRESULT: {
          if ("layout/activity_health_result_0".equals(tag)) {
            return new ActivityHealthResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHTEST: {
          if ("layout/activity_health_test_0".equals(tag)) {
            return new ActivityHealthTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHTESTSTART: {
          if ("layout/activity_health_test_start_0".equals(tag)) {
            return new ActivityHealthTestStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_test_start is invalid. Received: " + tag);
        }
        // The id chooses the case and the tag only confirms it. A view tagged
        // layout/fragment_home_0 passed with R.layout.activity_home still throws here rather than
        // being routed to the fragment case.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIFEREMIND: {
          if ("layout/activity_life_remind_0".equals(tag)) {
            return new ActivityLifeRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_life_remind is invalid. Received: " + tag);
        }
        // Similarly named screen and fragment layouts, such as activity_mall here and
        // fragment_mall further down, still get different indexes (25 and 56) and different
        // binding classes.
        case  LAYOUT_ACTIVITYMALL: {
          if ("layout/activity_mall_0".equals(tag)) {
            return new ActivityMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLSEARCH: {
          if ("layout/activity_mall_search_0".equals(tag)) {
            return new ActivityMallSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYACTIVITYLIST: {
          if ("layout/activity_my_activity_list_0".equals(tag)) {
            return new ActivityMyActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTIONLIST: {
          if ("layout/activity_my_collection_list_0".equals(tag)) {
            return new ActivityMyCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOWLIST: {
          if ("layout/activity_my_follow_list_0".equals(tag)) {
            return new ActivityMyFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFRIEND: {
          if ("layout/activity_my_friend_0".equals(tag)) {
            return new ActivityMyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        // activity_my_room and item_my_room are unrelated entries: index 34 builds
        // ActivityMyRoomBindingImpl and index 66 builds ItemMyRoomBindingImpl.
        case  LAYOUT_ACTIVITYMYROOM: {
          if ("layout/activity_my_room_0".equals(tag)) {
            return new ActivityMyRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSUBROOM: {
          if ("layout/activity_my_sub_room_0".equals(tag)) {
            return new ActivityMySubRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_sub_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTALENT: {
          if ("layout/activity_my_talent_0".equals(tag)) {
            return new ActivityMyTalentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_talent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTOPIC: {
          if ("layout/activity_my_topic_0".equals(tag)) {
            return new ActivityMyTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOGIN: {
          if ("layout/activity_select_login_0".equals(tag)) {
            return new ActivitySelectLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // A binding object is constructed only after the tag matches, so a rejected view never has
        // a half-built binding created for it.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGEST: {
          if ("layout/activity_suggest_0".equals(tag)) {
            return new ActivitySuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLYFRIEND: {
          if ("layout/activity_supply_friend_0".equals(tag)) {
            return new ActivitySupplyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supply_friend is invalid. Received: " + tag);
        }
        // activity_tik_tok at 44 and item_tik_tok at 68 are distinct layouts with their own tags;
        // neither case accepts the other's view.
        case  LAYOUT_ACTIVITYTIKTOK: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOLIST: {
          if ("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSEARCH: {
          if ("layout/activity_video_search_0".equals(tag)) {
            return new ActivityVideoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Fragment cases begin here. They use the same id-then-tag check, and the component
        // argument is passed unchanged to every binding constructor, as in the screen cases.
        case  LAYOUT_FRAGMENTALLLIVEROOM: {
          if ("layout/fragment_all_live_room_0".equals(tag)) {
            return new FragmentAllLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_live_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTB: {
          if ("layout/fragment_b_0".equals(tag)) {
            return new FragmentBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_b is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTC: {
          if ("layout/fragment_c_0".equals(tag)) {
            return new FragmentCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_c is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONLIST: {
          if ("layout/fragment_collection_list_0".equals(tag)) {
            return new FragmentCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJFSP: {
          if ("layout/fragment_jfsp_0".equals(tag)) {
            return new FragmentJfspBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jfsp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROOMLIST: {
          if ("layout/fragment_room_list_0".equals(tag)) {
            return new FragmentRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCOLLECTIONLIST: {
          if ("layout/fragment_video_collection_list_0".equals(tag)) {
            return new FragmentVideoCollectionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_collection_list is invalid. Received: " + tag);
        }
        // Row layouts may be bound many times. Each call constructs a fresh binding object, and
        // this method keeps no cache or other state between calls.
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSS: {
          if ("layout/item_discuss_0".equals(tag)) {
            return new ItemDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROOM: {
          if ("layout/item_my_room_0".equals(tag)) {
            return new ItemMyRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIKTOK: {
          if ("layout/item_tik_tok_0".equals(tag)) {
            return new ItemTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICBEAN: {
          if ("layout/item_topic_bean_0".equals(tag)) {
            return new ItemTopicBeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_bean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICSC: {
          if ("layout/item_topic_sc_0".equals(tag)) {
            return new ItemTopicScBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_sc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERINFOBEAN: {
          if ("layout/item_user_info_bean_0".equals(tag)) {
            return new ItemUserInfoBeanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_info_bean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        // The tag literal keeps the file name as it is, so the word layout appears twice in it.
        case  LAYOUT_LAYOUTHEADTOPICDETAIL: {
          if ("layout/layout_head_topic_detail_0".equals(tag)) {
            return new LayoutHeadTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_topic_detail is invalid. Received: " + tag);
        }
        // The pop_ layouts are handled exactly like screens: one accepted tag and one binding
        // class each.
        case  LAYOUT_POPDISCUSS: {
          if ("layout/pop_discuss_0".equals(tag)) {
            return new PopDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_POPREPORT: {
          if ("layout/pop_report_0".equals(tag)) {
            return new PopReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_report is invalid. Received: " + tag);
        }
        // Last case. An index above 76 cannot arrive, because only the puts in the static block
        // feed the switch.
        case  LAYOUT_POPWEBCHATLOGIN: {
          if ("layout/pop_webchat_login_0".equals(tag)) {
            return new PopWebchatLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_webchat_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. It validates the array and the
   * first view's tag the same way the single-view method does, but its switch lists none of the 76
   * layouts here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, which also keeps views[0] below within
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as in the single-view method: 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // For a registered layout, an untagged first view throws, matching the behaviour of the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control always passes straight through to the final
      // return.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null, whatever the layout id.
    return null;
  }

  /**
   * The reverse of the binding lookup: turns a tag string such as layout/activity_home_0 into
   * R.layout.activity_home, or into 0 when the tag is null or not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching InnerLayoutIdLookup, which also avoids initialising that nested
    // class for a null tag; the table holds no null key, so the result is the same 0 an unknown
    // tag would give.
    if (tag == null) {
      return 0;
    }
    // The lookup matches the whole string exactly; a tag with another suffix, such as
    // layout/activity_home_1, is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a missing key is turned into
    // 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding-variable id: 0 gives "_all", 1 gives "viewModel", and any other id gives null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup runs its static initialiser, so the table is filled when it
    // is first needed, not when DataBinderMapperImpl loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding mappers for three other packages in a fixed order.
   * The mapper instances are also created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds that follow, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brivitec.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names by id. As a nested class, its static table is built only when
   * convertBrIdToString first reaches it; the Java class-initialisation rules make that first
   * build run once even if several threads call at the same time.
   */
  private static class InnerBrLookup {
    /**
     * Only ids 0 and 1 are stored; the capacity passed here just presizes the array.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to _all, the name data binding uses for a change notification that covers every
      // property.
      sKeys.put(0, "_all");
      // viewModel is the only named variable listed, at id 1.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId. Like InnerBrLookup, it is loaded lazily, on the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag literals in getDataBinder one for one. A key here with no
     * matching lookup entry and case would let getLayoutId return an id that getDataBinder then
     * maps to null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each entry pairs the string the switch compares with the R.layout field whose case expects
      // it. For example, layout/activity_about_us_0 gives R.layout.activity_about_us, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1.
      sKeys.put("layout/activity_about_us_0", com.brivitec.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_address_0", com.brivitec.R.layout.activity_add_address);
      sKeys.put("layout/activity_add_remind_0", com.brivitec.R.layout.activity_add_remind);
      sKeys.put("layout/activity_apply_alive_0", com.brivitec.R.layout.activity_apply_alive);
      sKeys.put("layout/activity_apply_zb_0", com.brivitec.R.layout.activity_apply_zb);
      sKeys.put("layout/activity_banner_list_0", com.brivitec.R.layout.activity_banner_list);
      sKeys.put("layout/activity_bind_phone_0", com.brivitec.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_chat_0", com.brivitec.R.layout.activity_chat);
      sKeys.put("layout/activity_code_login_0", com.brivitec.R.layout.activity_code_login);
      sKeys.put("layout/activity_create_live_0", com.brivitec.R.layout.activity_create_live);
      sKeys.put("layout/activity_create_order_0", com.brivitec.R.layout.activity_create_order);
      sKeys.put("layout/activity_create_order_success_0", com.brivitec.R.layout.activity_create_order_success);
      sKeys.put("layout/activity_detail_0", com.brivitec.R.layout.activity_detail);
      sKeys.put("layout/activity_friend_info_0", com.brivitec.R.layout.activity_friend_info);
      sKeys.put("layout/activity_friend_match_0", com.brivitec.R.layout.activity_friend_match);
      sKeys.put("layout/activity_friend_match_result_0", com.brivitec.R.layout.activity_friend_match_result);
      sKeys.put("layout/activity_friend_set_0", com.brivitec.R.layout.activity_friend_set);
      sKeys.put("layout/activity_goods_detail_0", com.brivitec.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_health_record_0", com.brivitec.R.layout.activity_health_record);
      sKeys.put("layout/activity_health_result_0", com.brivitec.R.layout.activity_health_result);
      sKeys.put("layout/activity_health_test_0", com.brivitec.R.layout.activity_health_test);
      sKeys.put("layout/activity_health_test_start_0", com.brivitec.R.layout.activity_health_test_start);
      sKeys.put("layout/activity_home_0", com.brivitec.R.layout.activity_home);
      sKeys.put("layout/activity_life_remind_0", com.brivitec.R.layout.activity_life_remind);
      sKeys.put("layout/activity_mall_0", com.brivitec.R.layout.activity_mall);
      sKeys.put("layout/activity_mall_search_0", com.brivitec.R.layout.activity_mall_search);
      sKeys.put("layout/activity_message_0", com.brivitec.R.layout.activity_message);
      sKeys.put("layout/activity_my_activity_list_0", com.brivitec.R.layout.activity_my_activity_list);
      sKeys.put("layout/activity_my_collection_list_0", com.brivitec.R.layout.activity_my_collection_list);
      sKeys.put("layout/activity_my_follow_list_0", com.brivitec.R.layout.activity_my_follow_list);
      sKeys.put("layout/activity_my_friend_0", com.brivitec.R.layout.activity_my_friend);
      sKeys.put("layout/activity_my_info_0", com.brivitec.R.layout.activity_my_info);
      sKeys.put("layout/activity_my_order_0", com.brivitec.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_room_0", com.brivitec.R.layout.activity_my_room);
      sKeys.put("layout/activity_my_sub_room_0", com.brivitec.R.layout.activity_my_sub_room);
      sKeys.put("layout/activity_my_talent_0", com.brivitec.R.layout.activity_my_talent);
      sKeys.put("layout/activity_my_topic_0", com.brivitec.R.layout.activity_my_topic);
      sKeys.put("layout/activity_order_detail_0", com.brivitec.R.layout.activity_order_detail);
      sKeys.put("layout/activity_select_login_0", com.brivitec.R.layout.activity_select_login);
      sKeys.put("layout/activity_setting_0", com.brivitec.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.brivitec.R.layout.activity_splash);
      sKeys.put("layout/activity_suggest_0", com.brivitec.R.layout.activity_suggest);
      sKeys.put("layout/activity_supply_friend_0", com.brivitec.R.layout.activity_supply_friend);
      sKeys.put("layout/activity_tik_tok_0", com.brivitec.R.layout.activity_tik_tok);
      sKeys.put("layout/activity_topic_detail_0", com.brivitec.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_video_list_0", com.brivitec.R.layout.activity_video_list);
      sKeys.put("layout/activity_video_search_0", com.brivitec.R.layout.activity_video_search);
      sKeys.put("layout/activity_web_0", com.brivitec.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.brivitec.R.layout.activity_welcome);
      // Fragment tags follow. The keys are unique strings, so no put replaces another.
      sKeys.put("layout/fragment_all_live_room_0", com.brivitec.R.layout.fragment_all_live_room);
      sKeys.put("layout/fragment_b_0", com.brivitec.R.layout.fragment_b);
      sKeys.put("layout/fragment_c_0", com.brivitec.R.layout.fragment_c);
      sKeys.put("layout/fragment_collection_list_0", com.brivitec.R.layout.fragment_collection_list);
      sKeys.put("layout/fragment_home_0", com.brivitec.R.layout.fragment_home);
      sKeys.put("layout/fragment_jfsp_0", com.brivitec.R.layout.fragment_jfsp);
      sKeys.put("layout/fragment_mall_0", com.brivitec.R.layout.fragment_mall);
      sKeys.put("layout/fragment_me_0", com.brivitec.R.layout.fragment_me);
      sKeys.put("layout/fragment_order_list_0", com.brivitec.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_room_list_0", com.brivitec.R.layout.fragment_room_list);
      sKeys.put("layout/fragment_topic_0", com.brivitec.R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_collection_list_0", com.brivitec.R.layout.fragment_video_collection_list);
      // Row layout tags, with the same _0 suffix as every other key in this table.
      sKeys.put("layout/item_article_0", com.brivitec.R.layout.item_article);
      sKeys.put("layout/item_banner_0", com.brivitec.R.layout.item_banner);
      sKeys.put("layout/item_discuss_0", com.brivitec.R.layout.item_discuss);
      sKeys.put("layout/item_home_menu_0", com.brivitec.R.layout.item_home_menu);
      sKeys.put("layout/item_my_room_0", com.brivitec.R.layout.item_my_room);
      sKeys.put("layout/item_room_0", com.brivitec.R.layout.item_room);
      sKeys.put("layout/item_tik_tok_0", com.brivitec.R.layout.item_tik_tok);
      sKeys.put("layout/item_topic_bean_0", com.brivitec.R.layout.item_topic_bean);
      sKeys.put("layout/item_topic_sc_0", com.brivitec.R.layout.item_topic_sc);
      sKeys.put("layout/item_user_info_bean_0", com.brivitec.R.layout.item_user_info_bean);
      sKeys.put("layout/item_video_0", com.brivitec.R.layout.item_video);
      sKeys.put("layout/layout_head_topic_detail_0", com.brivitec.R.layout.layout_head_topic_detail);
      // The tags of the pop_ layouts end the table.
      sKeys.put("layout/pop_discuss_0", com.brivitec.R.layout.pop_discuss);
      sKeys.put("layout/pop_report_0", com.brivitec.R.layout.pop_report);
      // After this last put the map holds 76 entries, one for each local index from 1 to 76.
      sKeys.put("layout/pop_webchat_login_0", com.brivitec.R.layout.pop_webchat_login);
    }
  }
}
