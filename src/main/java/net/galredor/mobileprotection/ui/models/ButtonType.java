/*
 * Selects which template button is visible: Link, Regular, or neither for None.
 */
package net.galredor.mobileprotection.ui.models;

public enum ButtonType {
    None,
    Link,
    Regular,
}
