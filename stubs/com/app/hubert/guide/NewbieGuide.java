package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide over an activity: pages that dim the screen except for highlighted views, shown once per
 * label (the label is remembered when the guide is removed).
 */
public class NewbieGuide {
    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String label;
        private final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Controller show() {
            if (label == null || label.length() == 0) {
                throw new IllegalArgumentException("the guide needs a label");
            }
            Controller controller = new Controller(activity, label, pages);
            controller.show();
            return controller;
        }
    }
}
