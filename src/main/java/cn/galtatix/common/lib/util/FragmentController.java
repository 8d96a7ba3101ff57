/*
 * Switches which fragment is shown in one container, tagging each fragment by name. switchTo
 * either takes a given fragment or looks one up by tag, creating it by class name through
 * reflection when it is absent or when its stored callback asks for recreation. Both paths end in
 * show, which builds and commits one transaction. A Callback2 steers each switch: it decides
 * hiding and immediacy, hears onCreated or onReused, may edit the transaction, and gets onEnd. The
 * fragments list remembers each fragment shown, for hiding the others and for
 * notifyVisibleFragments.
 */
package cn.galtatix.common.lib.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import cn.galtatix.common.lib.fragment.ContentFragment;
import cn.galtatix.common.lib.fragment.base.BaseFragment2;

/**
 * 片段管理处理器
 */

public abstract class FragmentController {

    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * Each fragment passed to show, in first-shown order; nothing here removes entries.
     */
    private List<Fragment> fragments;


    public FragmentController(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        fragments = new ArrayList<>();
    }

    /**
     * Adds the fragment under the tag if it is new, hides the others when the callback asks, and
     * shows it (or keeps it hidden).
     */
    private void show(String tag, Fragment fragment, Callback2 callback) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only BaseFragment2 entries are hidden, so fragments of other types in the list stay as
        // they are.
        if (callback.shouldHideOthers()) {
            for (Fragment other : fragments) {
                if (other != fragment && other instanceof BaseFragment2) {
                    transaction.hide(other);
                }
            }
        }
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        // Checked before the add below, so isAdded tells a first showing (onCreated) from a repeat
        // (onReused).
        if (!fragment.isAdded()) {
            callback.onCreated(fragment);
        } else {
            callback.onReused(fragment);
        }
        callback.configureTransaction(transaction);
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment, tag);
        }
        if (callback.isHidden()) {
            transaction.hide(fragment);
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss lets the switch go through even after the activity has saved its
        // state; the change may then be missing after a restore.
        transaction.commitAllowingStateLoss();
        // A commit otherwise runs later on the main thread, so without this the fragment may not
        // be attached yet when onEnd is called.
        if (callback.isImmediate()) {
            fragmentManager.executePendingTransactions();
        }
        callback.onEnd();
    }

    public static Fragment createFragment(String name) {
        // A null or empty name gives a plain ContentFragment instead of a reflected class.
        if (TextUtils.isEmpty(name)) {
            return new ContentFragment();
        }
        return instantiate(name);
    }

    public final void switchTo(String name, Fragment fragment, Callback2 callback) {
        if (TextUtils.isEmpty(name) || fragment == null) {
            return;
        }
        if (callback == null) {
            callback = new DefaultFragmentCallback();
        }
        // Resets the flag so a later lookup by this name reuses this instance instead of
        // recreating it.
        callback.setReuse(false);
        if (fragment instanceof BaseFragment2) {
            ((BaseFragment2) fragment).callback = callback;
        }
        show(name, fragment, callback);
    }

    public final void switchTo(String name, Callback2 callback, Bundle arguments) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (callback == null) {
            callback = new DefaultFragmentCallback();
        }
        // The lookup drops a fragment whose old callback asks for recreation. An existing fragment
        // with an old callback is left alone when the new callback is immediate.
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment instanceof BaseFragment2) {
            Callback2 old = ((BaseFragment2) fragment).callback;
            if (old != null) {
                if (old.shouldRecreate()) {
                    fragment = null;
                } else if (callback.isImmediate()) {
                    // Returns without showing the fragment or calling any callback method.
                    return;
                }
            }
        }
        if (fragment == null) {
            // "ClassName@suffix" lets one class stand under several tags
            fragment = createFragment(name.contains("@") ? name.split("@")[0] : name);
            // instantiate gives null when the class is missing or cannot be built; the switch is
            // then dropped.
            if (fragment == null) {
                return;
            }
            // Only a new instance takes the new callback; a found fragment keeps the callback it
            // already held.
            callback.setReuse(false);
            if (fragment instanceof BaseFragment2) {
                ((BaseFragment2) fragment).callback = callback;
            }
        }
        // Arguments are set only before the add; a fragment that is already added keeps its
        // earlier arguments.
        if (!fragment.isAdded()) {
            fragment.setArguments(arguments);
        }
        show(name, fragment, callback);
    }

    public final <F> F findFragment(String name) {
        // Unchecked cast to the type the caller expects; a wrong type fails with
        // ClassCastException where the result is assigned.
        return (F) fragmentManager.findFragmentByTag(name);
    }

    public void notifyVisibleFragments() {
        for (Fragment fragment : fragments) {
            // Stops at the first visible BaseFragment2 in list order and fires its callback's
            // onEnd through a().
            if (fragment instanceof BaseFragment2 && fragment.isVisible()) {
                ((BaseFragment2) fragment).a();
                break;
            }
        }
    }

    public static <T> T instantiate(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor; any failure is printed and turned into
            // null.
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callback contract; the methods of the controller call it.
     */
    public interface Callback2<T extends Fragment> {

        void onCreated(T fragment);

        void onReused(T fragment);

        void configureTransaction(FragmentTransaction transaction);

        void setReuse(boolean value);

        void onEnd();

        /**
         * Both runs pending transactions at once in show and, during a lookup, skips re-showing an
         * existing fragment.
         */
        boolean isImmediate();

        boolean isHidden();

        boolean shouldHideOthers();

        boolean shouldRecreate();

    }
}
