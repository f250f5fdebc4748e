package com.ng.bubble.model.widget;

public class PrimeEntity {
    /**
     * The prime atlas names of the colour bubbles, by colour slot.
     */
    public static final String[] objectId_common = {
            "bubble (1)",
            "bubble (2)",
            "bubble (3)",
            "bubble (4)",
            "bubble (5)",
            "bubble (6)",
            "bubble (7)"
    };
}
