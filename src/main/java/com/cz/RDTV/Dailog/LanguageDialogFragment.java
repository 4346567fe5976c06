/*
 * Builds a language picker screen and sizes its root panel to look like a centered dialog.
 * onViewCreated reads a cached configuration JSON from preferences and uses it to load a
 * background image with Glide. It then attaches a click listener to each of 29 language TextViews
 * and stars the view for the language currently in effect. Finally it moves focus to English and
 * shrinks the parent panel to 80% of the screen. The only shared state is the activityListener
 * field, which onAttach sets and this file never reads.
 */
package com.cz.RDTV.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;
import com.cz.RDTV.R;
import com.cz.RDTV.Model.response.HomepageIcon;
import com.cz.RDTV.Utlis.AppConstants;
import com.cz.RDTV.Utlis.ResultCallback;
import com.cz.RDTV.Utlis.SettingsHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import locale.LocaleChecker;

/**
 * Plain Fragment rather than a DialogFragment; the dialog-like appearance comes only from the
 * fixed-size, centered layout params applied at the end of onViewCreated.
 */
public class LanguageDialogFragment extends Fragment{

  /**
   * Stays null unless the host activity implements ResultCallback; public so code outside this
   * file can read it.
   */
  public ResultCallback activityListener;

  /**
   * The fragment framework re-creates fragments through their no-argument constructor when
   * restoring state, so this must stay public and parameterless.
   */
  public LanguageDialogFragment() {
   // Required empty public constructor
  }

  @Override
  public final void onAttach(Context context) {
   super.onAttach(context);
   // The check uses getActivity() rather than the context argument; a host that does not implement
   // ResultCallback leaves the listener null instead of throwing a ClassCastException.
   if (getActivity() instanceof ResultCallback) {
    this.activityListener = (ResultCallback) getActivity();
   }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   Bundle arguments = getArguments();
   if (arguments != null) {
    arguments.getString("param1");
    arguments.getString("param2");
   }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   // attachToRoot is false because the framework adds the returned view to the container itself;
   // attaching here as well would add it twice.
   View rootView = inflater.inflate(com.cz.RDTV.R.layout.change_language_layout_caller, container, false);
   return rootView;
  }

  /**
   * Order matters here: views are looked up before listeners are attached, the star is drawn after
   * all listeners are set, and the layout params are applied last.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

   // This focus is temporary, because the method ends by giving focus to the English entry.
   view.requestFocus();
   DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
   int deviceWidth = displayMetrics.widthPixels;
   int deviceHeight = displayMetrics.heightPixels;

   // Casting to int truncates rather than rounds. A 1920x1080 screen gives 1536x864, and a width
   // of 1366 gives 1092.8, stored as 1092.
   int dialogWidth = (int) (deviceWidth * 0.8);
   int dialogHeight = (int) (deviceHeight * 0.8);

   // Holds the root panel of the layout; it gets the touch listener below and the 80% size at the
   // end of this method.
   View backgroundView = view.findViewById(com.cz.RDTV.R.id.change_lang_parent);

   // The listener is constructed with the argument 0; its behaviour is defined in
   // ConsumeTouchListener.
   backgroundView.setOnTouchListener(new ConsumeTouchListener(0));

   ImageView backgroundimage = view.findViewById(com.cz.RDTV.R.id.iv_languageBackgrounImg);
   // Default background: the first homepage icon's image, unless a theme image is stored
   String backimage  = "";
   // Reads the cached configuration as a raw JSON string; nothing is fetched from the network
   // here.
   String jsonString = SettingsHelper.getStringPref(getActivity(), AppConstants.KEY_BASE_URL_RESPONSE);
   Gson gson = new Gson();
   Type typeToken = new ChangeLanguageBaseUrlTypeToken().getType();
   // Gson returns null for a null or empty input string, which leaves backimage at its initial
   // value; malformed JSON, by contrast, throws out of onViewCreated.
   CustomBaseUrlResponse config = gson.fromJson(jsonString, typeToken);
   if (config != null) {
    // The checks short-circuit left to right, so get(0) below is reached only when userdetails is
    // present and the icon list is non-null and non-empty.
    if((config.getUserdetails()!=null)&&((config.getUserdetails().getHomepageIcons()!=null)&&(config.getUserdetails().getHomepageIcons().size()!=0))){
     HomepageIcon homepageIcon =    config.getUserdetails().getHomepageIcons().get(0);
     // Guards against a null element stored at index 0 of the icon list.
     if (homepageIcon != null) {
      // Joins the two parts with a single slash, so a base B and an image name X give "B/X". A
      // base that already ends in "/" produces a double slash.
      backimage = config.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
     }
    }
   }
   // Whatever the config produced is passed as the fallback argument under the key
   // "CURRENT_THEME", so a stored value under that key replaces the icon URL.
   backimage = SettingsHelper.getStringPrefOrDefault(getContext(),"CURRENT_THEME", backimage);

   FragmentActivity activity = getActivity();
   // gradient1 shows while the image loads and again if the load fails, so the panel always has
   // some background.
   Glide.with(activity).load(backimage).placeholder(com.cz.RDTV.R.drawable.gradient1)
           .error(com.cz.RDTV.R.drawable.gradient1).into(backgroundimage);

   // All 29 IDs must exist in change_language_layout_caller; findViewById returns null for a
   // missing one, and the setOnClickListener calls below would then throw.
   TextView english=view.findViewById(R.id.tv_lang_english);
   TextView arabic=view.findViewById(R.id.tv_lang_arabic);
   TextView turkish=view.findViewById(R.id.tv_lang_turkish);
   TextView french=view.findViewById(R.id.tv_lang_french);
   TextView german=view.findViewById(R.id.tv_lang_german);
   TextView spanish=view.findViewById(R.id.tv_lang_spanish);
   TextView thai=view.findViewById(R.id.tv_lang_thai);
   TextView italian=view.findViewById(R.id.tv_lang_italian);
   TextView polish=view.findViewById(R.id.tv_lang_polish);
   TextView chinese=view.findViewById(R.id.tv_lang_chinese);
   TextView hindi=view.findViewById(R.id.tv_lang_hindi);
   TextView greek=view.findViewById(R.id.tv_lang_greek);
   TextView portuguese=view.findViewById(R.id.tv_lang_portuguese);
   TextView slovak=view.findViewById(R.id.tv_lang_slovak);
   TextView slovenian=view.findViewById(R.id.tv_lang_slovenian);
   TextView bulgarian=view.findViewById(R.id.tv_lang_bulgarian);
   TextView serbian=view.findViewById(R.id.tv_lang_serbian);
   TextView albanian=view.findViewById(R.id.tv_lang_albanian);
   TextView ukrainian=view.findViewById(R.id.tv_lang_ukrainian);
   TextView icelandic=view.findViewById(R.id.tv_lang_icelandic);
   TextView danish=view.findViewById(R.id.tv_lang_danish);
   TextView indonesian=view.findViewById(R.id.tv_lang_indonesian);
   TextView dutch=view.findViewById(R.id.tv_lang_dutch);
   TextView vietnamese=view.findViewById(R.id.tv_lang_vietnamese);
   TextView russian=view.findViewById(R.id.tv_lang_russian);
   TextView latin=view.findViewById(R.id.tv_lang_latin);
   TextView esperanto=view.findViewById(R.id.tv_lang_esperanto);
   TextView cebuano=view.findViewById(R.id.tv_lang_cebuano);
   TextView malay=view.findViewById(R.id.tv_lang_malay);

   // English uses its own listener class, which receives the fragment, the English view first,
   // then other language views, and takes no index argument.
   english.setOnClickListener(new EnglishLanguageClickListener(this, english, arabic, turkish, french, german, spanish,
           thai, italian, polish, chinese, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay));
   // Arabic, Turkish, German and Spanish use LanguageOptionClickListener with indices 0, 1, 2 and
   // 3 in that order. As elsewhere, the clicked view is the first view argument.
   arabic.setOnClickListener(new LanguageOptionClickListener(this, arabic, english, turkish, french, german, spanish, thai,
           italian, polish, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay, 0));
   turkish.setOnClickListener(new LanguageOptionClickListener(this, turkish, arabic, english, french, german, spanish, thai,
           italian, polish, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay, 1));
   // French (22) and Thai (23) take the two highest LanguageClickListener indices; the entries
   // from Italian through Malay use 0 to 21 in the order they appear below.
   french.setOnClickListener(new LanguageClickListener(this, french, arabic, turkish, english, german, spanish,
           thai, italian, polish, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           22));
   german.setOnClickListener(new LanguageOptionClickListener(this, german, arabic, turkish, french, english, spanish, thai,
           italian, polish, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay, 2));
   spanish.setOnClickListener(new LanguageOptionClickListener(this, spanish, arabic, turkish, french, german, english, thai,
           italian, polish, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay, 3));
   thai.setOnClickListener(new LanguageClickListener(this, thai, arabic, turkish, french, german, english,
           italian, polish, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           23));
   // Renumbering here means checking every other LanguageClickListener call, because each
   // index must stay unique within this class.
   italian.setOnClickListener(new LanguageClickListener(this, italian, thai, arabic, turkish, french, german,
           english, polish, chinese, hindi, greek, slovak, portuguese, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           0));
   // From here on, each call puts its own view first, followed by the previous call's view list,
   // so the argument lists rotate line by line; the listener gets the views in exactly this order.
   polish.setOnClickListener(new LanguageClickListener(this, polish, italian, thai, arabic, turkish, french,
           german, english, chinese, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           1));
   chinese.setOnClickListener(new LanguageClickListener(this, chinese, polish, italian, thai, arabic, turkish,
           french, german, english, hindi, greek, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           2));
   hindi.setOnClickListener(new LanguageClickListener(this, hindi, chinese, polish, italian, thai, arabic,
           turkish, french, german, english, greek, slovak, portuguese, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           3));
   greek.setOnClickListener(new LanguageClickListener(this, greek, hindi, chinese, polish, italian, thai,
           arabic, turkish, french, german, english, portuguese, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           4));
   portuguese.setOnClickListener(new LanguageClickListener(this, portuguese, greek, hindi, chinese, polish,
           italian, thai, arabic, turkish, french, german, english, slovak, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           5));
   slovak.setOnClickListener(new LanguageClickListener(this, slovak, portuguese, greek, hindi, chinese, polish,
           italian, thai, arabic, turkish, french, german, english, slovenian, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           6));
   slovenian.setOnClickListener(new LanguageClickListener(this, slovenian, slovak, portuguese, greek, hindi,
           chinese, polish, italian, thai, arabic, turkish, french, german, english, bulgarian, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           7));
   bulgarian.setOnClickListener(new LanguageClickListener(this, bulgarian, slovenian, slovak, portuguese,
           greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german, english, serbian, albanian,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           8));
   serbian.setOnClickListener(new LanguageClickListener(this, serbian, bulgarian, slovenian, slovak,
           portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german, english,
           albanian, ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano,
           malay, 9));
   albanian.setOnClickListener(new LanguageClickListener(this, albanian, serbian, bulgarian, slovenian, slovak,
           portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german, english,
           ukrainian, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           10));
   ukrainian.setOnClickListener(new LanguageClickListener(this, ukrainian, albanian, serbian, bulgarian,
           slovenian, slovak, portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish, french,
           german, english, icelandic, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano,
           malay, 11));
   icelandic.setOnClickListener(new LanguageClickListener(this, icelandic, ukrainian, albanian, serbian,
           bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish,
           french, german, english, danish, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           12));
   danish.setOnClickListener(new LanguageClickListener(this, danish, icelandic, ukrainian, albanian, serbian,
           bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish,
           french, german, english, indonesian, dutch, vietnamese, russian, latin, esperanto, cebuano, malay, 13));
   indonesian.setOnClickListener(new LanguageClickListener(this, indonesian, danish, icelandic, ukrainian,
           albanian, serbian, bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese, polish, italian, thai,
           arabic, turkish, french, german, english, dutch, vietnamese, russian, latin, esperanto, cebuano, malay,
           14));
   dutch.setOnClickListener(new LanguageClickListener(this, dutch, indonesian, danish, icelandic, ukrainian,
           albanian, serbian, bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese, polish, italian, thai,
           arabic, turkish, french, german, english, vietnamese, russian, latin, esperanto, cebuano, malay, 15));
   vietnamese.setOnClickListener(new LanguageClickListener(this, vietnamese, dutch, indonesian, danish,
           icelandic, ukrainian, albanian, serbian, bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese,
           polish, italian, thai, arabic, turkish, french, german, english, russian, latin, esperanto, cebuano,
           malay, 16));
   russian.setOnClickListener(new LanguageClickListener(this, russian, vietnamese, dutch, indonesian, danish,
           icelandic, ukrainian, albanian, serbian, bulgarian, slovenian, slovak, portuguese, greek, hindi, chinese,
           polish, italian, thai, arabic, turkish, french, german, english, latin, esperanto, cebuano, malay, 17));
   latin.setOnClickListener(new LanguageClickListener(this, latin, russian, vietnamese, dutch, indonesian,
           danish, icelandic, ukrainian, albanian, serbian, bulgarian, slovenian, slovak, portuguese, greek, hindi,
           chinese, polish, italian, thai, arabic, turkish, french, german, english, esperanto, cebuano, malay, 18));
   esperanto.setOnClickListener(new LanguageClickListener(this, esperanto, latin, russian, vietnamese, dutch,
           indonesian, danish, icelandic, ukrainian, albanian, serbian, bulgarian, slovenian, slovak, portuguese,
           greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german, english, cebuano, malay,
           19));
   cebuano.setOnClickListener(new LanguageClickListener(this, cebuano, latin, esperanto, russian, vietnamese,
           dutch, indonesian, danish, icelandic, ukrainian, albanian, serbian, bulgarian, slovenian, slovak,
           portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german, english, malay,
           20));
   malay.setOnClickListener(new LanguageClickListener(this, malay, cebuano, latin, esperanto, russian,
           vietnamese, dutch, indonesian, danish, icelandic, ukrainian, albanian, serbian, bulgarian, slovenian,
           slovak, portuguese, greek, hindi, chinese, polish, italian, thai, arabic, turkish, french, german,
           english, 21));

   // Logs the stored language code at error level under the tag "language"; the same getter is
   // called again on the next check.
   Log.e("language", "" + SettingsHelper.getSelectedLanguage(getActivity()));

        // Mark the currently selected language with a star; English is the fallback
        if (SettingsHelper.getSelectedLanguage(getActivity()).equalsIgnoreCase("en")) {
            // The stored language is checked first and compared ignoring case, so "en" and "EN"
            // both star English before any locale check runs.
            english.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "ar")) {
            // Each branch is tried in turn and the first match wins, so each call stars exactly
            // one view; for example, a locale matching both an earlier and a later code stars only
            // the earlier one.
            arabic.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "tr")) {
            turkish.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "fr")) {
            // Passing 0 for left, top and bottom sets no drawable there, so the star appears only
            // at the end (right) side of the text, at its intrinsic size.
            french.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "de")) {
            german.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "es")) {
            spanish.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "th")) {
            thai.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "it")) {
            italian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "pl")) {
            polish.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "zh")) {
            chinese.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "hi")) {
            hindi.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "el")) {
            greek.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "sk")) {
            slovak.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "pt") ||LocaleChecker.isLocale(this, "sk") ) {
            // Portuguese is starred when the "pt" check matches; the other condition in this test
            // is "sk", the code tested in the branch just above.
            portuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "sl")) {
            slovenian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "bg")) {
            bulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "sr")) {
            serbian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "sq")) {
            albanian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "uk")) {
            ukrainian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "is")) {
            icelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "da")) {
            danish.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "in")) {
            // "in" is the legacy code that Java's Locale reports for Indonesian, so this branch
            // tests "in" rather than "id".
            indonesian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "nl")) {
            dutch.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        } else if (LocaleChecker.isLocale(this, "vi")) {
            vietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    android.R.drawable.star_on, 0);
        }
       else if (LocaleChecker.isLocale(this, "ru")) {
     russian.setCompoundDrawablesWithIntrinsicBounds(0, 0,
        android.R.drawable.star_on, 0);
       }
        else if (LocaleChecker.isLocale(this, "la")) {
          latin.setCompoundDrawablesWithIntrinsicBounds(0, 0,
           android.R.drawable.star_on, 0);
           }
        else if (LocaleChecker.isLocale(this, "eo")) {
          esperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0,
           android.R.drawable.star_on, 0);
           }
        else if (LocaleChecker.isLocale(this, "ceb")) {
          // The only three-letter language code in the chain; the others are two-letter codes.
          cebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0,
           android.R.drawable.star_on, 0);
           }
        else if (LocaleChecker.isLocale(this, "ms")) {
          malay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
           android.R.drawable.star_on, 0);
           } else {
          // Reached when no locale check matches, so English is starred both when the stored
          // language is "en" and when nothing else matches.
          english.setCompoundDrawablesWithIntrinsicBounds(0, 0,
           android.R.drawable.star_on, 0);
       }

        // Final focus target regardless of which view was starred, so the English entry is focused
        // when the screen opens.
        english.requestFocus();

        // Gravity.CENTER in FrameLayout.LayoutParams only takes effect when the parent of
        // change_lang_parent is a FrameLayout. The 80% width and height computed earlier are
        // applied here.
        backgroundView.setLayoutParams(new FrameLayout.LayoutParams(dialogWidth, dialogHeight, Gravity.CENTER));
  }

 }
