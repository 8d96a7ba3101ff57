package com.youth.banner;

/** Banner styles: without an indicator, or with a row of dots. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
