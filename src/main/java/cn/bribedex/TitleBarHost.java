/*
 * Contract for title bars: coloring the status bar and rendering the bar.
 */
package cn.bribedex;

public interface TitleBarHost {

    void setStatusBarColor();

    void render();
}
