/*
 * Maps layout resource ids and root-view tags to the data-binding classes for seven layouts, as a
 * DataBinderMapper for the androidx data-binding runtime. A layout id is first turned into a small
 * internal index through LAYOUT_IDS. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching binding. getLayoutId does the
 * reverse lookup from tag to layout id through InnerLayoutIdLookup, and convertBrIdToString turns
 * binding-variable ids into names through InnerBrLookup. collectDependencies hands back the base
 * adapters' mapper as its one dependency.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ComposeBindingImpl;
import app.databinding.LanguagesBindingImpl;
import app.databinding.LinkShareBindingImpl;
import app.databinding.OnboardingBindingImpl;
import app.databinding.PhoneEntryBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TemplateBindingImpl;

import com.wtsappyy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Internal indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYEDITTEMPLATE = 1;
    private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 2;
    private static final int LAYOUT_ACTIVITYONBOARDING = 3;
    private static final int LAYOUT_ACTIVITYSETTINGS = 4;
    private static final int LAYOUT_FRAGMENTCHATS = 5;
    private static final int LAYOUT_FRAGMENTLINKS = 6;
    private static final int LAYOUT_FRAGMENTTEMPLATES = 7;

    /**
     * Keyed by layout resource id and valued by the internal index; the seven entries match the
     * seven cases in getDataBinder.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(7);

    static {
        LAYOUT_IDS.put(R.layout.activity_edit_template, LAYOUT_ACTIVITYEDITTEMPLATE);
        LAYOUT_IDS.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
        LAYOUT_IDS.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        LAYOUT_IDS.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        LAYOUT_IDS.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
        LAYOUT_IDS.put(R.layout.fragment_links, LAYOUT_FRAGMENTLINKS);
        LAYOUT_IDS.put(R.layout.fragment_templates, LAYOUT_FRAGMENTTEMPLATES);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_links gives 6, while any layout not put in the static
        // block gives 0.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // A non-positive index means the layout is unknown here, and the method falls through to
        // return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout's root view must carry a tag; a missing one is an error, not a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEDITTEMPLATE: {
                    // Only the exact _0 tag is accepted, and calling equals on the literal makes a
                    // tag that is not a String simply fail the match.
                    if ("layout/activity_edit_template_0".equals(tag)) {
                        return new ComposeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
                    if ("layout/activity_language_settings_0".equals(tag)) {
                        return new LanguagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_language_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new OnboardingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHATS: {
                    if ("layout/fragment_chats_0".equals(tag)) {
                        return new PhoneEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLINKS: {
                    if ("layout/fragment_links_0".equals(tag)) {
                        return new LinkShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTEMPLATES: {
                    if ("layout/fragment_templates_0".equals(tag)) {
                        return new TemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts missing from LAYOUT_IDS.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is always present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; after that check the method returns null for
            // every layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value an unknown tag gives.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The boxed value is unboxed only when present, so a missing tag returns 0 instead of
        // throwing.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids other than 0 to 3, so callers get null for unknown
        // ids.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters' mapper is the one dependency returned, in a list sized for one entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        /**
         * Binding-variable ids 0 to 3 mapped to their names for convertBrIdToString.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "currentLanguage");
            sKeys.put(2, "id");
            sKeys.put(3, "presenter");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Inverse of the tag checks in getDataBinder: each accepted tag maps back to its layout
         * resource id.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/activity_edit_template_0", R.layout.activity_edit_template);
            sKeys.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/fragment_chats_0", R.layout.fragment_chats);
            sKeys.put("layout/fragment_links_0", R.layout.fragment_links);
            sKeys.put("layout/fragment_templates_0", R.layout.fragment_templates);
        }
    }
}
