/*
 * Shows fragments in one container by tag, creating or reusing them through a FragmentManager and
 * recording each shown fragment in a list. switchTo looks up the tag and asks the attached
 * SwitchCallback whether to reuse, recreate or stop. It then hides the tracked fragments, adds or
 * shows the target, and commits. A tag may carry a suffix after "@", so one class can appear under
 * several tags.
 */
package cn.bribedex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FragmentSwitcher {

    private int containerId;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;

    public FragmentSwitcher(int containerId, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.fragments = new ArrayList<>();
    }

    /**
     * Calls the no-argument constructor by reflection; returns null for an empty name or when
     * lookup, access or instantiation fails.
     */
    public static <T> T instantiate(String className) {
        T t = null;

        if (!TextUtils.isEmpty(className)) {
            try {
                t = (T) Class.forName(className).newInstance();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }

        return t;
    }


    public Fragment createFragment(String className) {
        Fragment fragment = null;

        if (TextUtils.isEmpty(className)) {
            fragment = new RandomColorFragment();
        } else {
            fragment = instantiate(className);
        }

        return fragment;
    }

    /**
     * Sends a refresh to the first visible BaseFragment2 in the tracked list, then stops.
     */
    public void notifyVisibleFragments() {
        if (fragments != null) {
            Iterator<Fragment> iterator = fragments.iterator();

            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof BaseFragment2 && ((Fragment) object).isVisible()) {
                    ((BaseFragment2) object).sendRefreshMessage();
                    break;
                }
            }
        }
    }

    /**
     * An empty tag does nothing, and a null callback is replaced with a DefaultSwitchCallback.
     */
    public final void switchTo(String tag, SwitchCallback callback, Bundle args) {
        if (!TextUtils.isEmpty(tag)) {
            if (callback == null) {
                callback = new DefaultSwitchCallback();
            }

            String fragmentClassName = null;
            Fragment hitFragment = fragmentManager.findFragmentByTag(tag);
            // The existing fragment's own callback decides. If it asks for recreation, the
            // fragment is dropped and rebuilt; otherwise an immediate request returns early and
            // leaves the current state untouched.
            if (hitFragment instanceof BaseFragment2) {
                SwitchCallback callBack = ((BaseFragment2) hitFragment).callback;
                if (callBack != null) {
                    if (callBack.shouldRecreate()) {
                        hitFragment = null;
                    } else if (callback.isImmediate()) {
                        return;
                    }
                }
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (hitFragment == null) {
                // The class name is the part before the first "@": "a.b.HomeFragment@2" creates
                // a.b.HomeFragment under the tag "a.b.HomeFragment@2".
                if (tag.contains("@")) {
                    fragmentClassName = tag.split("@")[0];
                } else {
                    fragmentClassName = tag;
                }


                hitFragment = createFragment(fragmentClassName);


                // The new fragment keeps this callback; with the default callback, shouldRecreate
                // then returns false on later switches to the same tag.
                callback.setReuse(false);
                if (hitFragment instanceof BaseFragment2) {
                    ((BaseFragment2) hitFragment).callback = callback;
                }
            }


            // Arguments are set only on fragments that are not yet added; a reused fragment keeps
            // the arguments it already has.
            if (!hitFragment.isAdded()) {
                hitFragment.setArguments(args);
            }


            // Hides every tracked BaseFragment2, the target included; the show call below makes
            // the target visible again within the same transaction.
            if (callback.shouldHideOthers() == true && fragments != null) {
                Iterator<Fragment> iterator = fragments.iterator();
                while (iterator.hasNext()) {
                    Object fragment = iterator.next();
                    if (fragment instanceof BaseFragment2) {
                        transaction.hide((Fragment) fragment);
                    }
                }
            }

            if (fragments.contains(hitFragment) == false) {
                fragments.add(hitFragment);
            }

            // isAdded is read before the add below, so the callback learns whether the fragment is
            // new or reused.
            if (!hitFragment.isAdded()) {
                callback.onCreated(hitFragment);
            } else {
                callback.onReused(hitFragment);
            }


            callback.configureTransaction(transaction);


            if (!hitFragment.isAdded()) {
                transaction.add(containerId, hitFragment, tag);
            }

            if (callback.isHidden()) {
                transaction.hide(hitFragment);
            } else {
                transaction.show(hitFragment);
            }

            // Uses a state-loss-tolerant commit, so a switch made after onSaveInstanceState is not
            // rejected.
            transaction.commitAllowingStateLoss();

            // Immediate callbacks execute the commit now instead of on a later main-loop pass.
            if (callback.isImmediate()) {
                fragmentManager.executePendingTransactions();
            }

            callback.onEnd();
        }
    }

    /**
     * Options and hooks that switchTo consults; onCreated or onReused runs before the commit, and
     * onEnd runs after it.
     */
    public interface SwitchCallback<T extends Fragment> {
        /**
         * 是立即切换还是延时切换
         *
         * @return true立即,false延时
         */
        boolean isImmediate();

        boolean isHidden();

        boolean shouldHideOthers();


        boolean shouldRecreate();

        void setReuse(boolean reuse);

        void configureTransaction(FragmentTransaction transaction);


        void onCreated(T fragment);

        void onReused(T fragment);

        void onEnd();

    }


}
