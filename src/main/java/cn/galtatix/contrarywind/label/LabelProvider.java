/*
 * Single-method contract for any object that supplies a label string.
 */
package cn.galtatix.contrarywind.label;

public interface LabelProvider {
    String getLabel();
}
