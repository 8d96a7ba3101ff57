package pub.devrel.easypermissions;

import android.app.Activity;

/** A permission request with the rationale shown first and the texts of its buttons. */
public final class PermissionRequest {
    final Activity host;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final String positiveButtonText;
    final String negativeButtonText;

    private PermissionRequest(Builder builder) {
        this.host = builder.host;
        this.requestCode = builder.requestCode;
        this.perms = builder.perms;
        this.rationale = builder.rationale;
        this.positiveButtonText = builder.positiveButtonText;
        this.negativeButtonText = builder.negativeButtonText;
    }

    public static final class Builder {
        private final Activity host;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.host = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public PermissionRequest build() {
            // A missing rationale becomes empty here, so no dialog is shown; the library fills in
            // its own default rationale instead.
            if (rationale == null) {
                rationale = "";
            }
            if (positiveButtonText == null) {
                positiveButtonText = host.getString(android.R.string.ok);
            }
            if (negativeButtonText == null) {
                negativeButtonText = host.getString(android.R.string.cancel);
            }
            return new PermissionRequest(this);
        }
    }
}
