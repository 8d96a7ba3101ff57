/*
 * Fragment whose view is a plain TextView filled with a random RGB colour each time the view is
 * built. The constructor and the teardown callbacks only write lifecycle lines to the log.
 */
package cn.bribedex;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

public class RandomColorFragment extends BaseFragment2 {

    public RandomColorFragment() {
        Log.i("", RandomColorFragment.class.getName() + " init...");
    }

    /**
     * Builds "#RRGGBB" from three random values in 0–255. For example, 10, 200 and 5 give "a",
     * "c8" and "5", which are padded to "#0ac805".
     */
    private static String randomHexColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256));
        G = Integer.toHexString(random.nextInt(256));
        B = Integer.toHexString(random.nextInt(256));

        // 0 + R is string concatenation. It puts a "0" in front of a single hex digit, so each
        // channel has the two characters Color.parseColor needs.
        R = R.length() == 1 ? 0 + R : R;
        G = G.length() == 1 ? 0 + G : G;
        B = B.length() == 1 ? 0 + B : B;

        return "#" + R + G + B;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(inflater.getContext());
        // The colour is not stored, so a new one is picked whenever the view is created again, for
        // example when the fragment returns from the back stack.
        textView.setBackgroundColor(Color.parseColor(randomHexColor()));
        return textView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("", RandomColorFragment.class.getSimpleName() + " onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("", RandomColorFragment.class.getSimpleName() + " onDestroyView");
    }
}
