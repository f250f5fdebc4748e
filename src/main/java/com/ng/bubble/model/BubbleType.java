package com.ng.bubble.model;

import com.ng.bubble.model.widget.PrimeEntity;

/**
 * A bubble: its kind, its value (the colour slot of a NORMAL bubble, the crack stage of wood) and
 * the name of its art.
 */
public enum BubbleType {
    RED(Type.NORMAL, 0),
    GREEN(Type.NORMAL, 1),
    BLUE(Type.NORMAL, 2),
    YELLOW(Type.NORMAL, 3),
    PURPLE(Type.NORMAL, 4),
    ORANGE(Type.NORMAL, 5),
    CYAN(Type.NORMAL, 6),
    SHRINK(Type.SHRINK, 0, "shrink"),
    WOOD(Type.WOOD, 0, "wood"),
    WOOD_CRACKED(Type.WOOD, 1, "wood"),
    WOOD_EXTREME_CRACKED(Type.WOOD, 2, "wood");

    public final Type type;
    public final int value;
    public final String resourceName;

    BubbleType(Type type, int value) {
        this(type, value, PrimeEntity.objectId_common[value]);
    }

    BubbleType(Type type, int value, String resourceName) {
        this.type = type;
        this.value = value;
        this.resourceName = resourceName;
    }
}
