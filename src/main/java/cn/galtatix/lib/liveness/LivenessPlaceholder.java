/*
 * Declares an empty package-private class with no members or behaviour.
 */
package cn.galtatix.lib.liveness;

class LivenessPlaceholder {
}
