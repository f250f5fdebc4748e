/*
 * Builds a new Vector2 from x and y, so each caller gets its own vector.
 */
package com.ng.gdxutils.model;

import com.badlogic.gdx.math.Vector2;

public class Position {

    public static Vector2 makePosition(float x, float y) {
        return new Vector2(x, y);
    }
}
