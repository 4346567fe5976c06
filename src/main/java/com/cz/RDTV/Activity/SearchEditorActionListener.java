/*
 * Handles IME actions from search fields, with the action code selecting the host. Codes 0 and 1
 * hide the soft keyboard of FilmsActivity or SeriesActivity for the Previous or Next action on
 * Android M and later. Any other code resubmits a SearchView's current query. Returning true marks
 * the action as consumed, and false leaves it to the default handling.
 */
package com.cz.RDTV.Activity;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  public final KeyEvent.Callback target;
  public final int action;

 public SearchEditorActionListener(KeyEvent.Callback target, int action) {
  this.action = action;
  this.target = target;
 }

 @Override
 public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
  switch (action) {
   case 0:
    KeyEvent.Callback activity = target;
    Log.i("TAG1", "onEditorAction: " + actionId);
    // Previous passes only on API 23 and up, and any other action passes only if it is Next on API
    // 23 and up. So Done or Search, or any action below API 23, returns false.
    if ((actionId == EditorInfo.IME_ACTION_PREVIOUS
      ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.M : actionId == EditorInfo.IME_ACTION_NEXT
      && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
     ((InputMethodManager) ((FilmsActivity) activity)
       .getSystemService(Context.INPUT_METHOD_SERVICE))
       .hideSoftInputFromWindow(((FilmsActivity) activity)
         .getCurrentFocus().getWindowToken(), 0);
     return true;
    } else return false;
   case 1:
    activity = target;
    Log.i("TAG1", "onEditorAction: " + actionId);
    if ((actionId == EditorInfo.IME_ACTION_PREVIOUS
      ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.M : actionId == EditorInfo.IME_ACTION_NEXT
      && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
     ((InputMethodManager) ((SeriesActivity) activity)
       .getSystemService(Context.INPUT_METHOD_SERVICE))
       .hideSoftInputFromWindow(((SeriesActivity) activity)
         .getCurrentFocus().getWindowToken(), 0);
     return true;
    } else return false;
   default:
    ((SearchView) target).setQuery(((SearchView) target).getQuery(), true);
    return true;
  }
 }
}
