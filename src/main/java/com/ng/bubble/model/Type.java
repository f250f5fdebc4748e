package com.ng.bubble.model;

/**
 * The kinds of bubble: plain colours, and the special ones that draw from their own art.
 */
public enum Type {
    NORMAL, SHRINK, WOOD
}
