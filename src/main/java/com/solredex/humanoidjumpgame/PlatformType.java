/*
 * Size classes for platforms, chosen by width in Platform.
 */
package com.solredex.humanoidjumpgame;

public enum PlatformType {
    SHORT,
    LONG
}
