package essclib.esscpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * Replacement for the permission library: asks Android for runtime permissions and reports the granted
 * or the denied ones. Permissions already held are granted at once; the asking itself is done by the
 * picture library's permission fragment in these stubs (for an Activity), otherwise the missing ones
 * count as denied.
 */
public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public Runtime runtime() {
            return new Runtime(context);
        }
    }

    public static final class Runtime {
        private final Context context;
        private final Set<String> permissions = new LinkedHashSet<>();
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Runtime(Context context) {
            this.context = context;
        }

        public Runtime permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public Runtime permission(String[]... groups) {
            for (String[] group : groups) {
                permissions.addAll(Arrays.asList(group));
            }
            return this;
        }

        public Runtime onGranted(Action<List<String>> action) {
            this.granted = action;
            return this;
        }

        public Runtime onDenied(Action<List<String>> action) {
            this.denied = action;
            return this;
        }

        public void start() {
            final List<String> all = new ArrayList<>(permissions);
            final List<String> missing = new ArrayList<>();
            for (String p : all) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(all);
                }
                return;
            }
            // Without an Activity the missing permissions are reported denied without asking; the
            // permission library still asks the user for them from a plain Context.
            if (!(context instanceof Activity)) {
                if (denied != null) {
                    denied.onAction(missing);
                }
                return;
            }
            final List<String> refused = new ArrayList<>();
            new com.luck.picture.lib.permissions.RxPermissions((Activity) context)
                    .requestEach(missing.toArray(new String[0]))
                    .subscribe(new Consumer<com.luck.picture.lib.permissions.Permission>() {
                        @Override
                        public void accept(com.luck.picture.lib.permissions.Permission permission) {
                            if (!permission.granted) {
                                refused.add(permission.name);
                            }
                            if (permission.name.equals(missing.get(missing.size() - 1))) {
                                if (refused.isEmpty()) {
                                    if (granted != null) {
                                        granted.onAction(all);
                                    }
                                } else if (denied != null) {
                                    denied.onAction(refused);
                                }
                            }
                        }
                    });
        }
    }
}
