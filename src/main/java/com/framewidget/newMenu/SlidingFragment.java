/*
 * Hosts tab screens in a child fragment container above a bottom row of radio-style tabs, one
 * RadioButton per screen with its title above its icon. Screens, titles and icons are registered
 * with addContentView before the view is created and stay parallel by index. Every tab change runs
 * through select, which updates the checked tab, shows one child fragment and hides the rest,
 * tells a MenuListener screen it is shown, and reports the change to the constructor's listener as
 * a user pick or a program change. current and previous hold the shown tab and the one before,
 * which goBack returns to.
 */
package com.framewidget.newMenu;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab host: the screens added with addContentView fill the area above a row of tabs (title over icon), one
 * shown at a time. The listener given to the constructor hears of tab changes: CheckedChangeListener when the user
 * picks a tab, PageSelectedListener when goWhere/goBack change it; a tab screen that is a MenuListener is told
 * each time it is shown.
 */
public class SlidingFragment extends Fragment {
    private static final String TAG_TAB = "tab";
    /**
     * fragments, titles and icons are filled together by addContentView, so index i in each
     * belongs to tab i.
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private final List<Integer> icons = new ArrayList<Integer>();
    /**
     * Rebuilt on each onCreateView; empty before the view exists, which setBadge checks.
     */
    private final List<RadioButton> buttons = new ArrayList<RadioButton>();
    /**
     * Typed as Object and tested with instanceof, so it may implement CheckedChangeListener,
     * PageSelectedListener, both or neither.
     */
    private Object listener;
    private int mode;
    private int current;
    private int previous;
    private LinearLayout tabBar;
    /**
     * Generated at runtime so the container has an id the child FragmentManager can add fragments
     * to.
     */
    private int contentId;

    public SlidingFragment() {
    }

    public SlidingFragment(Object listener) {
        this.listener = listener;
    }

    public void addContentView(Fragment fragment, String title, int drawableId) {
        fragments.add(fragment);
        titles.add(title);
        icons.add(drawableId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout content = new FrameLayout(getActivity());
        contentId = View.generateViewId();
        content.setId(contentId);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(getActivity());
        tabBar.setId(View.generateViewId());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        // The checked state is listed first because the first matching state wins; unchecked tabs
        // fall through to the empty state set and turn grey.
        ColorStateList textColors = new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_checked }, new int[0] },
                new int[] { 0xFFE8383D, 0xFF666666 });
        buttons.clear();
        for (int i = 0; i < fragments.size(); i++) {
            final int index = i;
            RadioButton button = new RadioButton(getActivity());
            // Removes the radio circle so only text and the top icon show.
            button.setButtonDrawable((Drawable) null);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding, 0, padding);
            button.setText(titles.get(i));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            button.setTextColor(textColors);
            button.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i), 0, 0);
            // The tab chosen before the view existed, for example by goWhere, starts checked.
            button.setChecked(i == current);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buttons are not in a RadioGroup, so select unchecks the others itself.
                    select(index, true);
                }
            });
            buttons.add(button);
            tabBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        // A fragment tagged "tab0" means the tabs were already added, for example after the view
        // was recreated, so adding them again is skipped.
        if (fm.findFragmentByTag(TAG_TAB + 0) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(contentId, fragments.get(i), TAG_TAB + i);
            if (i != current) {
                transaction.hide(fragments.get(i));
            }
        }
        // commitNow adds the fragments at once, so select's isAdded check holds and the callback
        // below reaches an added fragment.
        transaction.commitNow();
        // The range check covers a host with no screens registered.
        if (current < fragments.size() && fragments.get(current) instanceof MenuListener) {
            ((MenuListener) fragments.get(current)).dataLoad_ICallback();
        }
    }

    /** Shows a count on tab index (the cart's goods); 0 shows the plain title. */
    public void setBadge(int index, int count) {
        // Ignored before the view exists or for an index with no tab; a count of 0 or less
        // restores the plain title, and a title "Cart" with 3 becomes "Cart(3)".
        if (index < buttons.size()) {
            buttons.get(index).setText(count > 0 ? titles.get(index) + "(" + count + ")" : titles.get(index));
        }
    }

    /** Shows tab index (a program change: the listener hears OnPageSelseTed). */
    public void goWhere(int index) {
        select(index, false);
    }

    /** Goes back to the tab shown before the last change. */
    public void goBack() {
        // previous is only overwritten by an actual change, so calling goBack twice switches
        // between the same two tabs.
        select(previous, false);
    }

    private void select(int index, boolean byUser) {
        // Out-of-range indexes change nothing and notify no one.
        if (index < 0 || index >= fragments.size()) {
            return;
        }
        // Selecting the tab already shown keeps previous, so goBack still leads to the earlier
        // tab: with 0 shown, goWhere(2) makes previous 0 and current 2, and goBack then makes
        // previous 2 and current 0.
        if (index != current) {
            previous = current;
        }
        current = index;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == index);
        }
        // Before the fragments are added only current and the buttons change; onActivityCreated
        // later shows that tab.
        if (isAdded() && fragments.get(index).isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == index) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            // Allowing state loss keeps a tab change after the activity saved its state from
            // throwing; that visibility change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            // Called on every select, including a tap on the tab already shown, so screens reload
            // each time.
            if (fragments.get(index) instanceof MenuListener) {
                ((MenuListener) fragments.get(index)).dataLoad_ICallback();
            }
        }
        // A user tap reports through CheckedChangeListener with the tab bar's id as group; goWhere
        // and goBack report through PageSelectedListener.
        if (byUser) {
            if (listener instanceof CheckedChangeListener) {
                ((CheckedChangeListener) listener).onCheckedChanged(tabBar.getId(), index);
            }
        } else if (listener instanceof PageSelectedListener) {
            ((PageSelectedListener) listener).OnPageSelseTed(index);
        }
    }
}
