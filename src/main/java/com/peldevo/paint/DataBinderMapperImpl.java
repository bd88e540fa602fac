/*
 * Turns layout resource ids into data binding objects for the app's nine layouts and answers the
 * reverse lookups that data binding asks for. `getDataBinder` maps a resource id to a local
 * constant from 1 to 9 through `INTERNAL_LAYOUT_ID_LOOKUP`, checks that the root view's tag is
 * `"layout/<name>_0"`, and builds the matching `*BindingImpl`. `getLayoutId` goes the other way,
 * from tag string to resource id through `InnerLayoutIdLookup`, and `convertBrIdToString` names
 * binding variable ids through `InnerBrLookup`. Static initializers fill all three tables when the
 * class loads, and the methods here only read them.
 */
package com.peldevo.paint;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.paint.databinding.ActivityMainBindingImpl;
import com.peldevo.paint.databinding.ActivityWelcomeBindingImpl;
import com.peldevo.paint.databinding.FragmentAboutBindingImpl;
import com.peldevo.paint.databinding.FragmentHomeBindingImpl;
import com.peldevo.paint.databinding.FragmentMoreBindingImpl;
import com.peldevo.paint.databinding.FragmentWbBindingImpl;
import com.peldevo.paint.databinding.FragmentWebwiewBindingImpl;
import com.peldevo.paint.databinding.IncludeAddLayoutBindingImpl;
import com.peldevo.paint.databinding.IncludeEmojiLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0
   * can mean "not one of these layouts" in the `> 0` tests.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWELCOME = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTMORE = 5;

  private static final int LAYOUT_FRAGMENTWB = 6;

  private static final int LAYOUT_FRAGMENTWEBWIEW = 7;

  private static final int LAYOUT_INCLUDEADDLAYOUT = 8;

  private static final int LAYOUT_INCLUDEEMOJILAYOUT = 9;

  /**
   * Sized for the nine layouts put below; each resource id maps to exactly one local constant, and
   * the switch in `getDataBinder` must have a case for each.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wb, LAYOUT_FRAGMENTWB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webwiew, LAYOUT_FRAGMENTWEBWIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_add_layout, LAYOUT_INCLUDEADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_emoji_layout, LAYOUT_INCLUDEEMOJILAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: `R.layout.fragment_home` gives 4 and reaches the `LAYOUT_FRAGMENTHOME` case. A
    // resource id not in the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is an error here, not a null result. A tag that is
      // present but different throws `IllegalArgumentException` with the received tag in the
      // message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling `equals` on the literal means a tag that is not a String simply fails the
          // match and falls through to the throw.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWB: {
          if ("layout/fragment_wb_0".equals(tag)) {
            return new FragmentWbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBWIEW: {
          if ("layout/fragment_webwiew_0".equals(tag)) {
            return new FragmentWebwiewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webwiew is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEADDLAYOUT: {
          if ("layout/include_add_layout_0".equals(tag)) {
            return new IncludeAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEEMOJILAYOUT: {
          if ("layout/include_emoji_layout_0".equals(tag)) {
            return new IncludeEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_emoji_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from `INTERNAL_LAYOUT_ID_LOOKUP`.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2, because `SparseArray.get` yields null for
    // missing keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added. The androidx base adapters mapper is handed
    // back alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for binding variable ids 0 to 2. Id 0 is `"_all"`.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "mFragment");
    }
  }

  /**
   * Keys must be exactly the tag strings that `getDataBinder` compares against. Adding a layout
   * means updating this map, `INTERNAL_LAYOUT_ID_LOOKUP` and the switch together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_main_0", com.peldevo.paint.R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", com.peldevo.paint.R.layout.activity_welcome);
      sKeys.put("layout/fragment_about_0", com.peldevo.paint.R.layout.fragment_about);
      sKeys.put("layout/fragment_home_0", com.peldevo.paint.R.layout.fragment_home);
      sKeys.put("layout/fragment_more_0", com.peldevo.paint.R.layout.fragment_more);
      sKeys.put("layout/fragment_wb_0", com.peldevo.paint.R.layout.fragment_wb);
      sKeys.put("layout/fragment_webwiew_0", com.peldevo.paint.R.layout.fragment_webwiew);
      sKeys.put("layout/include_add_layout_0", com.peldevo.paint.R.layout.include_add_layout);
      sKeys.put("layout/include_emoji_layout_0", com.peldevo.paint.R.layout.include_emoji_layout);
    }
  }
}
