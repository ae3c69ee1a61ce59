/*
 * Two horizontal directions, left and right.
 */
package com.solredex.humanoidjumpgame;

public enum MoveDirection {
    LEFT, RIGHT
}
