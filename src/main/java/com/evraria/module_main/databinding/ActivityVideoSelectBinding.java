/*
 * Holds direct references to the views of the activity_video_select layout so callers can reach
 * them without their own lookups. Both inflate overloads end in bind, which looks up seven child
 * views by ID in a fixed order. It builds the holder only when all seven are found, and otherwise
 * throws naming the first ID not found. The root must be a LinearLayout, because bind casts it to
 * one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

/**
 * Every field is final and set once in the private constructor, so an instance comes only from
 * bind and never changes which views it points to.
 */
public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout rvNull;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TitleBar titleBar;

  private ActivityVideoSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoPermission, @NonNull RecyclerView list, @NonNull LinearLayout ll,
      @NonNull RecyclerView resultList, @NonNull RelativeLayout rvNull,
      @NonNull SearchView search, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivNoPermission = ivNoPermission;
    this.list = list;
    this.ll = ll;
    this.resultList = resultList;
    this.rvNull = rvNull;
    this.search = search;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the parent supply layout params, while the
    // add, when asked for, happens on the next line; parent must then be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds that view's ID; if result_list is absent, the first three lookups succeed and
    // the message names result_list.
    missingId: {
      id = R.id.iv_no_permission;
      ImageView ivNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rv_null;
      RelativeLayout rvNull = ViewBindings.findChildViewById(rootView, id);
      if (rvNull == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityVideoSelectBinding((LinearLayout) rootView, ivNoPermission, list, ll,
          resultList, rvNull, search, titleBar);
    }
    // Reached only through a break; getResourceName turns the failed ID into the readable name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
