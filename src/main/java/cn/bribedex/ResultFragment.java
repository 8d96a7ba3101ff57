/*
 * Retained fragment that launches an activity for result and forwards the outcome to a single
 * listener stored under key 120, so only the most recent listener is kept.
 */
package cn.bribedex;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class ResultFragment extends Fragment {

    private SparseArray<ResultDispatcher.ResultListener2> callbacks = new SparseArray<>();

    public void startForResult(Intent intent, ResultDispatcher.ResultListener2 l) {
        callbacks.put(120, l);
        // Any result delivered to this fragment reaches the stored listener, whatever its request
        // code.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultDispatcher.ResultListener2 l = callbacks.get(120);
        callbacks.remove(requestCode);
        if (l != null) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
