/*
 * Subclasses MainActivity without adding anything, so it inherits all its behavior.
 */
package com.solredex;

public class MainActivityic_launcher1 extends MainActivity {
}
