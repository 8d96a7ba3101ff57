/*
 * Package-private class with no fields, methods or behaviour.
 */
package cn.galtatix.lib_open.ui.activity;

class ActivityStub {
}
