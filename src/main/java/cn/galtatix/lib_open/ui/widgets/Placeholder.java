/*
 * An empty package-private class with no fields or methods.
 */
package cn.galtatix.lib_open.ui.widgets;

class Placeholder {
}
