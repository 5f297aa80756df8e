/*
 * Specialises getColorTextBottomDocument to obtainStyledAttributes, declaring no members of its
 * own.
 */
package io.unico.sdk.capture;

public interface UnicoCheckLoader extends getColorTextBottomDocument<obtainStyledAttributes> {}
