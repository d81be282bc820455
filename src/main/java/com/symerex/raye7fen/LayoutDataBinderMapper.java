/*
 * Maps layout resource ids to generated binding classes for the data-binding library.
 * getDataBinder turns a layout id into a local constant through LAYOUT_IDS, checks that the root
 * view's tag equals the exact string that layout expects, and constructs the matching binding.
 * getLayoutId goes the other way, from a root tag to a layout id through TAG_LAYOUT_IDS. The three
 * static tables are filled once when the class loads and must agree with each other and with the
 * switch cases. collectDependencies adds the library's base-adapters mapper, and
 * convertBrIdToString names variable ids from BR_NAMES.
 */
package com.symerex.raye7fen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.symerex.raye7fen.binding.CommunicationItemBinding;
import com.symerex.raye7fen.binding.FabImageBinding;
import com.symerex.raye7fen.binding.LoginItemBinding;
import com.symerex.raye7fen.binding.MenuBinding;
import com.symerex.raye7fen.binding.ProfileBinding;
import com.symerex.raye7fen.binding.ProfileHeaderBinding;
import com.symerex.raye7fen.binding.ProfileHeaderBinding2;
import com.symerex.raye7fen.binding.RideTypeBinding;
import com.symerex.raye7fen.binding.SettingsItemBinding;
import com.symerex.raye7fen.binding.SignUpFormBinding;
import com.symerex.raye7fen.binding.SignUpFormBindingImpl;
import com.symerex.raye7fen.binding.SignupBinding;
import com.symerex.raye7fen.binding.ActionItemBindingImpl;
import com.symerex.raye7fen.binding.UserBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper
{
 @Override
 public ViewDataBinding getDataBinder( DataBindingComponent bindingComponent, View v, int layoutId)
 {
  // SparseIntArray.get returns 0 for a missing key, and the local constants start at 1, so any
  // result that is not positive means the layout isn't mapped here and the method returns null.
  int localizedLayoutId = LAYOUT_IDS.get( layoutId);
  if( localizedLayoutId > 0)
  {
   // The tag has to match the case string exactly. An inflated R.layout.fab maps to 6, so its root
   // must carry "layout/fragment_location_0"; any other tag throws IllegalArgumentException, and
   // no tag at all throws the RuntimeException below.
   final Object tag = v.getTag();
   if( tag == null)
           {
    throw new RuntimeException( "view must have a tag");
   }
   // There is one case for each of the 14 constants, and each case either returns a binding or
   // throws, so none falls through to the next.
   switch( localizedLayoutId)
   {
    case LAYOUT_ACTIVITYCOMMUTEPROFILE:
     {
      if( "layout/activity_communte_profile_0".equals( tag))
      {
       return new ProfileBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for activity_communte_profile is invalid. Received: " + tag);
     }
    case LAYOUT_ACTIVITYLOGINWITHPHONE:
     {
      if( "layout/activity_login_with_phone_0".equals( tag))
      {
       return new UserBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for activity_login_with_phone is invalid. Received: " + tag);
     }
    case LAYOUT_ACTIVITYLOGINWITHTAB:
     {
      if( "layout/activity_login_with_tab_0".equals( tag))
      {
       return new ProfileHeaderBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for activity_login_with_tab is invalid. Received: " + tag);
     }
    case LAYOUT_ACTIVITYSIGNUP:
     {
      if( "layout/activity_signup_0".equals( tag))
      {
       return new MenuBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for activity_signup is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTHAVECAR:
     {
      if( "layout/fragment_have_car_0".equals( tag))
      {
       return new RideTypeBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_have_car is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTLOCATION:
     {
      if( "layout/fragment_location_0".equals( tag))
      {
       return new FabImageBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_location is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTPHOTOPROFILE:
     {
      if( "layout/fragment_photo_profile_0".equals( tag))
      {
       return new ProfileHeaderBinding2( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_photo_profile is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTSIGNUPEMAIL:
     {
      if( "layout/fragment_signup_email_0".equals( tag))
      {
       return new SignUpFormBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_signup_email is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTSIGNUPHOMEFRAGMENT:
     {
      if( "layout/fragment_signup_homefragment_0".equals( tag))
      {
       return new SettingsItemBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_signup_homefragment is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTSIGNUPNAME:
     {
      if( "layout/fragment_signup_name_0".equals( tag))
      {
       return new SignUpFormBindingImpl( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_signup_name is invalid. Received: " + tag);
     }
    case LAYOUT_FRAGMENTSIGNUPWORK:
     {
      if( "layout/fragment_signup_work_0".equals( tag))
      {
       return new ActionItemBindingImpl( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for fragment_signup_work is invalid. Received: " + tag);
     }
    // "framgent" must match the tag and the constant exactly; the layout itself is
    // fragment_verify_email.
    case LAYOUT_FRAMGENTSIGNUPVERIFICATIONMAIL:
     {
      if( "layout/framgent_signup_verification_mail_0".equals( tag))
      {
       return new SignupBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for framgent_signup_verification_mail is invalid. Received: " + tag);
     }
    case LAYOUT_LOCATIONSETTINGS:
     {
      if( "layout/location_settings_0".equals( tag))
      {
       return new CommunicationItemBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for location_settings is invalid. Received: " + tag);
     }
    case LAYOUT_LOGINWITHTABMENU:
     {
      if( "layout/login_with_tab_menu_0".equals( tag))
      {
       return new LoginItemBinding( bindingComponent, v);
      }
      throw new IllegalArgumentException( "The tag for login_with_tab_menu is invalid. Received: " + tag);
     }
   }
  }
  // Reached only when the layout id is not in LAYOUT_IDS, or when a mapped id has no case in the
  // switch.
  return null;
 }
 
 @Override
 public ViewDataBinding getDataBinder( DataBindingComponent bindingComponent, View[] views, int layoutId)
 {
  // None of the mapped layouts is handled here. Once the first root's tag has been checked, this
  // overload returns null whether or not the id is mapped, and it throws only when that tag is
  // missing.
  if( views == null || views.length == 0)
  {
   return null;
  }
  int localizedLayoutId = LAYOUT_IDS.get( layoutId);
  if( localizedLayoutId > 0)
  {
   final Object tag = views[0].getTag();
   if( tag == null)
           {
    throw new RuntimeException( "view must have a tag");
   }
  }
  return null;
 }
 @Override
 public List<DataBinderMapper> collectDependencies()
  {
  // The list is sized for its single entry, the data-binding library's base-adapters mapper.
  ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
  result.add(new DataBinderMapperImpl());
  return result;
 }

 @Override
 public String convertBrIdToString( int localId)
 {
  // Ids with no entry give null; 2, for example, is not in BR_NAMES.
  return BR_NAMES.get( localId);
 }

 @Override
 public int getLayoutId( String tag)
 {
  // Used by DataBindingUtil.bind(View), which knows only the root tag.
  if( tag == null)
  {
   // 0 is the same "not mapped" value that getDataBinder gets from LAYOUT_IDS for an unknown
   // layout.
   return 0;
  }
  // A null result is checked before unboxing. "layout/fragment_location_0" gives R.layout.fab, and
  // LAYOUT_IDS then sends that id to case 6, so each tag here must match its case string.
  Integer layoutId = TAG_LAYOUT_IDS.get( tag);
  return layoutId == null ? 0 : layoutId;
 }

 /**
  * Names of the variable ids the bindings pass to notifyPropertyChanged: 1 is each binding's
  * presenter, view model, listener or fragment; user is 4, and 3 in SignUpFormBinding.
  */
 private static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);

 static
 {
  // Id 0 is the data-binding catch-all name used when every property of a binding changes at once.
  BR_NAMES.put(0, "_all");
  BR_NAMES.put(1, "presenter");
  BR_NAMES.put(3, "user");
  BR_NAMES.put(4, "user");
 }

 /**
  * Sized for the 14 root tags. It runs in the opposite direction to LAYOUT_IDS, so adding a layout
  * means adding an entry to both tables and a case to the switch.
  */
 private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(14);

 /**
  * Static blocks run in textual order when the class loads, so each one must stay below the
  * declaration of the field it fills.
  */
 static
 {
  TAG_LAYOUT_IDS.put("layout/activity_communte_profile_0", R.layout.activity_profile_base);
  TAG_LAYOUT_IDS.put("layout/activity_login_with_phone_0", R.layout.activity_login_with_phone);
  TAG_LAYOUT_IDS.put("layout/activity_login_with_tab_0", R.layout.activity_login_with_tab);
  TAG_LAYOUT_IDS.put("layout/activity_signup_0", R.layout.activity_signup);
  TAG_LAYOUT_IDS.put("layout/fragment_have_car_0", R.layout.fragment_share_base);
  TAG_LAYOUT_IDS.put("layout/fragment_location_0", R.layout.fab);
  TAG_LAYOUT_IDS.put("layout/fragment_photo_profile_0", R.layout.fragment_user_avatar);
  TAG_LAYOUT_IDS.put("layout/fragment_signup_email_0", R.layout.fragment_signup);
  TAG_LAYOUT_IDS.put("layout/fragment_signup_homefragment_0", R.layout.profile_card);
  TAG_LAYOUT_IDS.put("layout/fragment_signup_name_0", R.layout.complete_signup_user_info_layout);
  TAG_LAYOUT_IDS.put("layout/fragment_signup_work_0", R.layout.work_address_layout);
  TAG_LAYOUT_IDS.put("layout/framgent_signup_verification_mail_0", R.layout.fragment_verify_email);
  TAG_LAYOUT_IDS.put("layout/location_settings_0", R.layout.communication_base);
  TAG_LAYOUT_IDS.put("layout/login_with_tab_menu_0", R.layout.login_with_tab_menu);
 }

 /**
  * The values need only be distinct and positive, because 0 is what LAYOUT_IDS returns for an
  * unmapped layout; they exist only as switch labels inside this class.
  */
 private static final int LAYOUT_ACTIVITYCOMMUTEPROFILE = 1;

 private static final int LAYOUT_ACTIVITYLOGINWITHPHONE = 2;

 private static final int LAYOUT_ACTIVITYLOGINWITHTAB = 3;

 private static final int LAYOUT_ACTIVITYSIGNUP = 4;

 private static final int LAYOUT_FRAGMENTHAVECAR = 5;

 private static final int LAYOUT_FRAGMENTLOCATION = 6;

 private static final int LAYOUT_FRAGMENTPHOTOPROFILE = 7;

 private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 8;

 private static final int LAYOUT_FRAGMENTSIGNUPHOMEFRAGMENT = 9;

 private static final int LAYOUT_FRAGMENTSIGNUPNAME = 10;

 private static final int LAYOUT_FRAGMENTSIGNUPWORK = 11;

 private static final int LAYOUT_FRAMGENTSIGNUPVERIFICATIONMAIL = 12;

 private static final int LAYOUT_LOCATIONSETTINGS = 13;

 private static final int LAYOUT_LOGINWITHTABMENU = 14;

 /**
  * Keyed by R.layout resource id, with the local constants above as values; sized for the 14
  * entries.
  */
 private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(14);

 /**
  * Each entry needs a matching case; a mapped id with no case falls out of the switch and returns
  * null without error. The keys are the layouts the code inflates; the root tags keep the names in
  * the cases above.
  */
 static
 {
  LAYOUT_IDS.put(R.layout.activity_profile_base, LAYOUT_ACTIVITYCOMMUTEPROFILE);
  LAYOUT_IDS.put(R.layout.activity_login_with_phone, LAYOUT_ACTIVITYLOGINWITHPHONE);
  LAYOUT_IDS.put(R.layout.activity_login_with_tab, LAYOUT_ACTIVITYLOGINWITHTAB);
  LAYOUT_IDS.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
  LAYOUT_IDS.put(R.layout.fragment_share_base, LAYOUT_FRAGMENTHAVECAR);
  LAYOUT_IDS.put(R.layout.fab, LAYOUT_FRAGMENTLOCATION);
  LAYOUT_IDS.put(R.layout.fragment_user_avatar, LAYOUT_FRAGMENTPHOTOPROFILE);
  LAYOUT_IDS.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUPEMAIL);
  LAYOUT_IDS.put(R.layout.profile_card, LAYOUT_FRAGMENTSIGNUPHOMEFRAGMENT);
  LAYOUT_IDS.put(R.layout.complete_signup_user_info_layout, LAYOUT_FRAGMENTSIGNUPNAME);
  LAYOUT_IDS.put(R.layout.work_address_layout, LAYOUT_FRAGMENTSIGNUPWORK);
  LAYOUT_IDS.put(R.layout.fragment_verify_email, LAYOUT_FRAMGENTSIGNUPVERIFICATIONMAIL);
  LAYOUT_IDS.put(R.layout.communication_base, LAYOUT_LOCATIONSETTINGS);
  LAYOUT_IDS.put(R.layout.login_with_tab_menu, LAYOUT_LOGINWITHTABMENU);
 }
}
